/*
 * Assembles the account screen's objects: a builder collects the application-wide component and
 * the activity's module, and build() returns an implementation that makes each account presenter
 * from module views and application services. AccountActivity is wired through inject, which
 * builds the AccountPresenter with all of its child presenters and then sets the presenter,
 * session and analytics manager on the activity. No presenter is cached, so every build or inject
 * call constructs a fresh tree. Both builder inputs must be supplied before build().
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import about.AboutPresenter;
import app.accessibility.AccessibilityStatementPresenter;
import accountinjectors.AccountActivityInjector;
import accountmenu.AccountMenuPresenter;
import app.legal.LegalPresenter;
import nutrition.NutritionPresenter;
import app.profile.AccountProfilePresenter;
import app.license.LicensePresenter;

public final class AccountComponent {
    public AccountComponent() {
    }

    /**
     * Each call returns a new builder with both parts unset.
     */
    public static AccountComponentBuilder builder() {
        return new AccountComponentBuilder();
    }

    public static final class AccountComponentBuilder {
        public SubwayApplication.AppComponent applicationComponent;
        /**
         * The activity's module; every view factory call in the implementation receives it.
         */
        public AccountActivity.AccountComponent.AccountModule activityComponent;

        public AccountComponentBuilder() {
        }

        public AccountComponentBuilder applicationComponent(SubwayApplication.AppComponent applicationComponent) {
            // The value passes through dagger.internal.Preconditions.checkNotNull before it is stored.
            this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * As with applicationComponent(...), a null argument throws NullPointerException here
         * rather than at build time.
         */
        public AccountComponentBuilder activityComponent(AccountActivity.AccountComponent.AccountModule activityComponent) {
            this.activityComponent = dagger.internal.Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public AccountActivity.AccountComponent build() {
            // Both parts are checked with dagger.internal.Preconditions.checkBuilderRequirement before the impl is built.
            dagger.internal.Preconditions.checkBuilderRequirement(activityComponent, AccountActivity.AccountComponent.AccountModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
            // Both fields are non-null at this point; a missing one makes checkBuilderRequirement
            // throw IllegalStateException naming that class, and the module is checked first.
            return new AccountComponentImpl(activityComponent, applicationComponent);
        }
    }

    /**
     * Keeps the two inputs for its whole life and builds objects on demand; any
     * application-component getter that returns null makes checkNotNullFromComponent throw
     * NullPointerException at the point of use.
     */
    public static final class AccountComponentImpl implements AccountActivity.AccountComponent {
        public final SubwayApplication.AppComponent applicationComponent;
        public final AccountComponentImpl self = this;
        public final AccountActivity.AccountComponent.AccountModule activityComponent;

        public AccountComponentImpl(AccountActivity.AccountComponent.AccountModule activityComponent, SubwayApplication.AppComponent applicationComponent) {
            this.activityComponent = activityComponent;
            this.applicationComponent = applicationComponent;
        }

        public final AccessibilityStatementPresenter buildStatementPresenter() {
            return new AccessibilityStatementPresenter(AccessibilityStatementViewFactory.provideView(activityComponent));
        }

        /**
         * Builds the LicensePresenter, the page AccountSheetView titles with the app's version
         * name.
         */
        public final LicensePresenter buildVersionPresenter() {
            return new LicensePresenter(LicensesViewFactory.provideLicensesView(activityComponent));
        }

        public final AboutPresenter buildAboutPresenter() {
            return new AboutPresenter(dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()), OverviewViewFactory.provideOverviewView(activityComponent));
        }

        /**
         * Builds the AccountMenuPresenter, the page AccountSheetView titles with the account
         * string.
         */
        public final AccountMenuPresenter buildProfilePresenter() {
            return new AccountMenuPresenter(NavigatorViewFactory.provideNavigatorView(activityComponent));
        }

        /**
         * The view comes first, then storage and session from the application component.
         */
        public final NutritionPresenter buildAllergiesPresenter() {
            return new NutritionPresenter(NutritionViewFactory.provideNutritionView(activityComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
        }

        public final LegalPresenter buildLegalScreenPresenter() {
            return new LegalPresenter(LegalViewFactory.provideLegalView(activityComponent), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
        }

        /**
         * Builds the root presenter and, through the other build methods, a new instance of every
         * child presenter. Storage and session are fetched again for each child that takes them,
         * so whether those are shared depends on what the application component returns. The
         * loading view is the only view made here directly.
         */
        public final AccountPresenter buildAccountPresenter() {
            return new AccountPresenter(
                    LoadingViewFactory.provideLoadingView(activityComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPreferencePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    buildProfilePresenter(),
                    buildSettingsPresenter(),
                    buildAboutPresenter(),
                    buildStatementPresenter(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    buildVersionPresenter(),
                    buildLegalScreenPresenter(),
                    buildAllergiesPresenter(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
        }

        /**
         * Takes the profile form view and seven application services, including the order
         * platform, which no other presenter here receives.
         */
        public final AccountProfilePresenter buildSettingsPresenter() {
            return new AccountProfilePresenter(
                    ProfileFormViewFactory.provideProfileFormView(activityComponent),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAccountPreferencePlatform()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()));
        }

        /**
         * The presenter is set first, then session, then analytics manager. Because the whole
         * presenter tree is built before injectPresenter runs, a null service anywhere in it
         * throws before any activity field is set.
         */
        public final AccountActivity injectActivityMembers(AccountActivity instance) {
            AccountActivityInjector.injectPresenter(instance, buildAccountPresenter());
            AccountActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
            AccountActivityInjector.injectAnalyticsManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
            return instance;
        }

        @Override
        public AccountActivity inject(AccountActivity activity) {
            return injectActivityMembers(activity);
        }
    }
}
