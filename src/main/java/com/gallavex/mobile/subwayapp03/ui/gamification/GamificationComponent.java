/*
 * Dagger-style component for the gamification activity. A builder collects the activity module and
 * the application component. The implementation then creates a GamificationPresenter wrapping a
 * ChallengePresenter and injects it, with session and storage, into the activity. Views come from
 * the activity module through CustomizerModule and SummaryModule, and all services come from the
 * application component.
 */
package com.gallavex.mobile.subwayapp03.ui.gamification;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import app.gamification.GamificationActivityInjector;

import dagger.internal.Preconditions;

public final class GamificationComponent {

    public static GamificationComponentBuilder builder() {return new GamificationComponent.GamificationComponentBuilder();}

    public static final class GamificationComponentBuilder {

        private GamificationActivity.ActivityComponent.ActivityModule activityModule;
        private SubwayApplication.AppComponent applicationComponent;

        private GamificationComponentBuilder() {
        }

        /**
         * Both inputs are required; a missing one makes checkBuilderRequirement throw
         * IllegalStateException before anything is built.
         */
        public GamificationActivity.ActivityComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, GamificationActivity.ActivityComponent.ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.applicationComponent, SubwayApplication.AppComponent.class);
            return new GamificationComponentImpl(activityModule, applicationComponent);
        }

        public GamificationComponent.GamificationComponentBuilder activityModule(GamificationActivity.ActivityComponent.ActivityModule activityModule) {
            // A null argument throws NullPointerException here rather than at build time.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public GamificationComponent.GamificationComponentBuilder applicationComponent(SubwayApplication.AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

    }

    private static final class GamificationComponentImpl implements GamificationActivity.ActivityComponent {

        private final GamificationComponentImpl self = this;
        private final GamificationActivity.ActivityComponent.ActivityModule activityModule;
        private final SubwayApplication.AppComponent applicationComponent;

        private GamificationComponentImpl(GamificationActivity.ActivityComponent.ActivityModule activityModuleParam, SubwayApplication.AppComponent applicationComponent) {
            this.activityModule = activityModuleParam;
            this.applicationComponent = applicationComponent;
        }

        @Override
        public GamificationActivity inject(GamificationActivity gamificationActivity) {
            return injectActivity(gamificationActivity);
        }

        /**
         * Each injection creates new presenters and views; a null session or storage from the
         * application component throws through checkNotNullFromComponent.
         */
        private GamificationActivity injectActivity(GamificationActivity gamificationActivity) {
            GamificationActivityInjector.injectHelper(gamificationActivity, createPresenter());
            GamificationActivityInjector.injectSession(gamificationActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
            GamificationActivityInjector.injectStorage(gamificationActivity, Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()));
            return gamificationActivity;
        }

        /**
         * Gives the customizer view, the challenge presenter, storage and the app config platform
         * to the GamificationPresenter; storage is fetched separately for it and for the challenge
         * presenter.
         */
        private GamificationPresenter createPresenter() {
            return new GamificationPresenter(CustomizerModule.provideCustomizerView(activityModule), createSummaryPresenter(), Preconditions.checkNotNullFromComponent(this.applicationComponent.getStorage()), Preconditions.checkNotNullFromComponent(this.applicationComponent.getAppConfigPlatform()));
        }

        private ChallengePresenter createSummaryPresenter() {
            // Pairs the challenge view from SummaryModule with storage and the two platform
            // services that the order-history lookup uses.
            return new ChallengePresenter(SummaryModule.provideSummaryView(activityModule), Preconditions.checkNotNullFromComponent(this.applicationComponent.getStorage()), Preconditions.checkNotNullFromComponent(this.applicationComponent.getOrderPlatform()),
                    Preconditions.checkNotNullFromComponent(this.applicationComponent.getAzurePlatform()));
        }

    }

}
