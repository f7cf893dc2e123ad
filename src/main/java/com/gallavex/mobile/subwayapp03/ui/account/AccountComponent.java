package com.gallavex.mobile.subwayapp03.ui.account;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import about.AboutPresenter;
import app.accessibility.AccessibilityStatementPresenter;
import accountinjectors.AccountActivityInjector;
import accountmenu.AccountMenuPresenter;
import app.legal.LegalPresenter;
import nutrition.NutritionPresenter;
import app.profile.AccountProfilePresenter;
import version.VersionPresenter;

/**
 * This builds the account activity's object graph by hand. Each build method creates a new
 * instance, so nothing is shared between calls.
 */
public final class AccountComponent {
    public AccountComponent() {
    }

    public static AccountComponentBuilder builder() {
        return new AccountComponentBuilder();
    }

    public static final class AccountComponentBuilder {
        public SubwayApplication.AppComponent applicationComponent;
        public AccountActivity.AccountComponent.AccountModule activityComponent;

        public AccountComponentBuilder() {
        }

        public AccountComponentBuilder applicationComponent(SubwayApplication.AppComponent applicationComponent) {
            // The value passes through fj.b_2.b before it is stored.
            this.applicationComponent = fj.b_2.b(applicationComponent);
            return this;
        }

        public AccountComponentBuilder activityComponent(AccountActivity.AccountComponent.AccountModule activityComponent) {
            this.activityComponent = fj.b_2.b(activityComponent);
            return this;
        }

        public AccountActivity.AccountComponent build() {
            // Both parts are checked with fj.b_2.a before the impl is built.
            fj.b_2.a(activityComponent, AccountActivity.AccountComponent.AccountModule.class);
            fj.b_2.a(applicationComponent, SubwayApplication.AppComponent.class);
            return new AccountComponentImpl(activityComponent, applicationComponent);
        }
    }

    public static final class AccountComponentImpl implements AccountActivity.AccountComponent {
        public final SubwayApplication.AppComponent applicationComponent;
        /**
         * self is only a reference back to this instance; none of the shown code reads it.
         */
        public final AccountComponentImpl self = this;
        public final AccountActivity.AccountComponent.AccountModule activityComponent;

        public AccountComponentImpl(AccountActivity.AccountComponent.AccountModule activityComponent, SubwayApplication.AppComponent applicationComponent) {
            this.activityComponent = activityComponent;
            this.applicationComponent = applicationComponent;
        }

        public final AccessibilityStatementPresenter buildStatementPresenter() {
            return new AccessibilityStatementPresenter(AccountViewFactory.provideView(activityComponent));
        }

        public final VersionPresenter buildVersionPresenter() {
            return new VersionPresenter(AccountCallbackFactory.provideCallback(activityComponent));
        }

        public final AboutPresenter buildAboutPresenter() {
            return new AboutPresenter(fj.b_2.c(applicationComponent.getStorage()), AccountPresenterFactory.providePresenter(activityComponent));
        }

        /**
         * This method returns the account menu presenter, even though its name mentions the
         * profile.
         */
        public final AccountMenuPresenter buildProfilePresenter() {
            return new AccountMenuPresenter(AccountNavigatorFactory.provideNavigator(activityComponent));
        }

        public final NutritionPresenter buildAllergiesPresenter() {
            return new NutritionPresenter(AccountHelperFactory.provideHelper(activityComponent),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getSession()));
        }

        public final LegalPresenter buildLegalScreenPresenter() {
            return new LegalPresenter(AccountTrackerFactory.provideTracker(activityComponent), fj.b_2.c(applicationComponent.getAnalyticsManager()), fj.b_2.c(applicationComponent.getStorage()), fj.b_2.c(applicationComponent.getSession()));
        }

        /**
         * buildAccountPresenter creates fresh child presenters on each call, and the argument
         * order must match the AccountPresenter constructor.
         */
        public final AccountPresenter buildAccountPresenter() {
            return new AccountPresenter(
                    AccountStoreFactory.provideStore(activityComponent),
                    fj.b_2.c(applicationComponent.getAccountPlatform()),
                    fj.b_2.c(applicationComponent.getAccountPreferencePlatform()),
                    fj.b_2.c(applicationComponent.getAzurePlatform()),
                    buildProfilePresenter(),
                    buildSettingsPresenter(),
                    buildAboutPresenter(),
                    buildStatementPresenter(),
                    fj.b_2.c(applicationComponent.getStorage()),
                    buildVersionPresenter(),
                    buildLegalScreenPresenter(),
                    buildAllergiesPresenter(),
                    fj.b_2.c(applicationComponent.getSession()));
        }

        /**
         * The AccountProfilePresenter instance is the one passed to AccountPresenter in the
         * settings position.
         */
        public final AccountProfilePresenter buildSettingsPresenter() {
            return new AccountProfilePresenter(
                    AccountRouterFactory.provideRouter(activityComponent),
                    fj.b_2.c(applicationComponent.getAzurePlatform()),
                    fj.b_2.c(applicationComponent.getAccountPlatform()),
                    fj.b_2.c(applicationComponent.getAccountPreferencePlatform()),
                    fj.b_2.c(applicationComponent.getStorage()),
                    fj.b_2.c(applicationComponent.getSession()),
                    fj.b_2.c(applicationComponent.getAnalyticsManager()),
                    fj.b_2.c(applicationComponent.getOrderPlatform()));
        }

        public final AccountActivity injectActivityMembers(AccountActivity instance) {
            // The presenter is injected before the session and analytics manager. All three come
            // from this component.
            AccountActivityInjector.injectPresenter(instance, buildAccountPresenter());
            AccountActivityInjector.injectSession(instance, fj.b_2.c(applicationComponent.getSession()));
            AccountActivityInjector.injectAnalyticsManager(instance, fj.b_2.c(applicationComponent.getAnalyticsManager()));
            return instance;
        }

        @Override
        public AccountActivity inject(AccountActivity activity) {
            return injectActivityMembers(activity);
        }
    }
}
