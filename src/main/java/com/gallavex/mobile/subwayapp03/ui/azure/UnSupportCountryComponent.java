/*
 * Assembles the dependencies for UnSupportCountryActivity. The builder requires both the country
 * module and the application component before build, then hands them to
 * UnSupportCountryComponentImpl. On inject, the impl creates an AccountCreatePresenter from the
 * module's account-create screen and the analytics manager, then injects it with the session,
 * storage and analytics manager from the application component. No object is cached, so each
 * injection builds a new presenter and reads each service again.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.account.AccountCreatePresenter;
import dagger.internal.Preconditions;
import app.injection2.UnSupportCountryActivityMembersInjector;

public final class UnSupportCountryComponent {

    public static UnSupportCountryComponentBuilder builder() {
        return new UnSupportCountryComponentBuilder();
    }

    public static final class UnSupportCountryComponentBuilder {
        public UnSupportCountryActivity.UnSupportCountryComponent.UnSupportCountryModule countryModule;

        public SubwayApplication.AppComponent applicationComponent;

        public UnSupportCountryComponentBuilder() {
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if either setter was skipped,
         * naming the missing class.
         */
        public UnSupportCountryActivity.UnSupportCountryComponent build() {
            Preconditions.checkBuilderRequirement(countryModule, UnSupportCountryActivity.UnSupportCountryComponent.UnSupportCountryModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
            return new UnSupportCountryComponentImpl(countryModule, applicationComponent);
        }

        /**
         * A null module is rejected here with NullPointerException instead of surfacing later in
         * build.
         */
        public UnSupportCountryComponentBuilder setCountryModule(UnSupportCountryActivity.UnSupportCountryComponent.UnSupportCountryModule countryModule) {
            this.countryModule = Preconditions.checkNotNull(countryModule);
            return this;
        }

        public UnSupportCountryComponentBuilder setApplicationComponent(SubwayApplication.AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Keeps the two inputs for its lifetime and builds every object on demand from them.
     */
    public static final class UnSupportCountryComponentImpl implements UnSupportCountryActivity.UnSupportCountryComponent {

        public final UnSupportCountryActivity.UnSupportCountryComponent.UnSupportCountryModule countryModule;

        public final SubwayApplication.AppComponent applicationComponent;

        public final UnSupportCountryComponentImpl self = this;

        public UnSupportCountryComponentImpl(UnSupportCountryActivity.UnSupportCountryComponent.UnSupportCountryModule countryModuleParam, SubwayApplication.AppComponent applicationComponentParam) {

            this.countryModule = countryModuleParam;
            this.applicationComponent = applicationComponentParam;


        }

        @Override
        public UnSupportCountryActivity inject(UnSupportCountryActivity target) {
            return injectUnSupportCountryActivity(target);
        }

        /**
         * The presenter is built first, then the three services are read from the application
         * component; a null from any of them makes checkNotNullFromComponent throw part-way
         * through, so some fields may already have been injected.
         */
        public final UnSupportCountryActivity injectUnSupportCountryActivity(UnSupportCountryActivity instance) {
            UnSupportCountryActivityMembersInjector.injectConfig(instance, provideBuilderFactory());
            UnSupportCountryActivityMembersInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
            UnSupportCountryActivityMembersInjector.injectStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()));
            // The analytics manager is read here again, separately from the read inside
            // provideBuilderFactory.
            UnSupportCountryActivityMembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
            return instance;
        }

        /**
         * Builds a new presenter on each call from the screen the module provides and the
         * analytics manager.
         */
        public final AccountCreatePresenter provideBuilderFactory() {
            return new AccountCreatePresenter(AccountCreateScreenProvider.provideAccountCreateScreen(countryModule), Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
        }
    }
}
