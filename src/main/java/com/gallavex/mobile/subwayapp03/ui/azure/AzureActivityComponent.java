/*
 * Assembles the dependencies for AzureActivity. The builder collects the activity module and the
 * application component, checks that both are present, and hands them to
 * AzureActivityComponentImpl. On inject, the impl builds four presenter or view-model objects and
 * passes them, together with the session and storage, to the members injector. Each object gets a
 * view taken from the module plus seven services read from the application component. Nothing is
 * cached, so every inject call creates new objects and reads each service again, and each of those
 * services must come back non-null.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import dagger.internal.Preconditions;
import app.azure.signup.AzureGuestSignUpViewModel;
import app.injection2.AzureActivityMembersInjector;
import app.azure.AzureSignInPresenter;
import logout.LogoutPresenter;
import azure.web.AzureWebPresenter;

public final class AzureActivityComponent {

    /**
     * Returns a new, empty builder; both setters must be called before build.
     */
    public static AzureActivityComponent.AzureActivityComponentBuilder builder() {
        return new AzureActivityComponent.AzureActivityComponentBuilder();
    }

    public static final class AzureActivityComponentBuilder {
        public AzureActivity.AzureActivityComponent.AzureActivityModule azureModule;

        public SubwayApplication.AppComponent applicationComponent;

        public AzureActivityComponentBuilder() {
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when a setter was never called, so
         * a half-configured component fails here instead of at injection time.
         */
        public AzureActivity.AzureActivityComponent build() {
            Preconditions.checkBuilderRequirement(azureModule, AzureActivity.AzureActivityComponent.AzureActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
            return new AzureActivityComponentImpl(azureModule, applicationComponent);
        }

        /**
         * Rejects null right away with checkNotNull, which throws NullPointerException; the setter
         * returns the builder so the calls can be chained.
         */
        public AzureActivityComponentBuilder setAzureModule(AzureActivity.AzureActivityComponent.AzureActivityModule azureModule) {
            this.azureModule = Preconditions.checkNotNull(azureModule);
            return this;
        }

        public AzureActivityComponentBuilder setApplicationComponent(SubwayApplication.AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }


    /**
     * Holds the module and application component for its whole life and builds every object on
     * demand from them, with no scoping or reuse between calls.
     */
    public static final class AzureActivityComponentImpl implements AzureActivity.AzureActivityComponent {

        public final AzureActivity.AzureActivityComponent.AzureActivityModule azureModule;

        public final SubwayApplication.AppComponent applicationComponent;

        public final AzureActivityComponentImpl self = this;

        public AzureActivityComponentImpl(AzureActivity.AzureActivityComponent.AzureActivityModule azureModuleParam, SubwayApplication.AppComponent applicationComponentParam) {

            this.azureModule = azureModuleParam;
            this.applicationComponent = applicationComponentParam;


        }

        @Override
        public AzureActivity inject(AzureActivity target) {
            // Delegates to injectAzureActivity and returns the same instance it was given.
            return injectAzureActivity(target);
        }

        /**
         * Each injector call builds its argument at that point, so the four provide methods run in
         * this order on every injection and each one reads its services from the application
         * component separately.
         */
        public final AzureActivity injectAzureActivity(AzureActivity instance) {
            AzureActivityMembersInjector.injectConfig(instance, providePresenterFactory());
            AzureActivityMembersInjector.injectLogger(instance, provideAuthFactory());
            AzureActivityMembersInjector.injectNavigator(instance, provideLoginFactory());
            AzureActivityMembersInjector.injectTracker(instance, provideSignupFactory());
            // Preconditions.checkNotNullFromComponent rejects a null dependency from the application component at the
            // moment of injection.
            AzureActivityMembersInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
            AzureActivityMembersInjector.injectStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()));
            return instance;
        }

        /**
         * Builds a new AzureSignInPresenter around the sign-in view from the module; any service
         * that comes back null makes checkNotNullFromComponent throw before the presenter exists.
         */
        public final AzureSignInPresenter providePresenterFactory() {
            return new AzureSignInPresenter(AzureSignInViewFactory.provideAzureSignInView(azureModule), Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPlatform()), Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(applicationComponent.getSnaplogicPlatform()), Preconditions.checkNotNullFromComponent(applicationComponent.getSession()), Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()), Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()));

        }

        /**
         * Same seven services as the presenter above, but combined with the guest sign-up
         * callbacks taken from the module.
         */
        public final AzureGuestSignUpViewModel provideAuthFactory() {
            return new AzureGuestSignUpViewModel(AzureGuestSignUpCallbacksFactory.provideAzureGuestSignUpCallbacks(azureModule), Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPlatform()), Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(applicationComponent.getSnaplogicPlatform()), Preconditions.checkNotNullFromComponent(applicationComponent.getSession()), Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()), Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()));

        }

        /**
         * Builds the web presenter on the web view from the module, with the same service list in
         * the same order.
         */
        public final AzureWebPresenter provideLoginFactory() {
            return new AzureWebPresenter(AzureWebViewFactory.provideAzureWebView(azureModule), Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPlatform()), Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(applicationComponent.getSnaplogicPlatform()), Preconditions.checkNotNullFromComponent(applicationComponent.getSession()), Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()), Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()));

        }

        /**
         * Builds a LogoutPresenter from the module's logout view and the same seven application
         * services.
         */
        public final LogoutPresenter provideSignupFactory() {
            return new LogoutPresenter(LogoutViewFactory.provideLogoutView(azureModule), Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPlatform()), Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()), Preconditions.checkNotNullFromComponent(applicationComponent.getSnaplogicPlatform()), Preconditions.checkNotNullFromComponent(applicationComponent.getSession()), Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()), Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()));

        }
    }

}
