/*
 * Builds the splash-screen component and fills a SplashActivity's dependencies from an
 * application-level component. A caller gets a builder from newBuilder, must set appComponent
 * before calling build, and then passes the activity to inject on the result. build wraps the app
 * component in a SplashActivityInjector, whose injectInto pulls eight services from it one by one
 * and hands each to a static setter. The only state is the app component reference, held first by
 * the builder and then by the injector.
 */
package com.gallavex.mobile.subwayapp03.ui;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

public final class SplashComponentFactory {

    /**
     * Passes null as the token; the token constructor ignores its argument, so this is the same as
     * using the no-argument constructor.
     */
    public static SplashComponentBuilder newBuilder() {
        return new SplashComponentBuilder(null);
    }

    public static final class SplashComponentBuilder {
        public SubwayApplication.AppComponent appComponent;

        public SplashComponentBuilder(){
        }

        public SplashComponentBuilder(injection.BuilderToken token) {
            this();
        }

        public SplashActivity.SplashComponent build() {
            // Throws dagger's builder-requirement error if appComponent was never set, so build
            // never creates an injector without a source component.
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent,SubwayApplication.AppComponent.class);
            return new SplashActivityInjector(appComponent, null);
        }

        @Deprecated
        public SplashComponentBuilder splashModule(SplashActivity.SplashComponent.SplashModule splashModule){
            // The module is passed to dagger.internal.Preconditions.checkNotNull but never stored, so calling this has no effect on
            // build().
            dagger.internal.Preconditions.checkNotNull(splashModule);
            return this;
        }

        public SplashComponentBuilder appComponent(SubwayApplication.AppComponent appComponent){
            // Only the value returned by dagger.internal.Preconditions.checkNotNull is kept, and build() later reads that value.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }


    public static final class SplashActivityInjector implements SplashActivity.SplashComponent {
        public final SplashActivityInjector self = this;
        /**
         * Source of every value injectInto hands to the activity; set once in the constructor and
         * never replaced.
         */
        public final SubwayApplication.AppComponent appComponent;

        public SplashActivityInjector(SubwayApplication.AppComponent appComponent) {

            this.appComponent = appComponent;
        }

        public SplashActivityInjector(SubwayApplication.AppComponent appComponent, injection.InjectorToken token) {
            // The token is not kept; it only selects this overload.
            this(appComponent);
        }

        @Override
        public SplashActivity inject(SplashActivity activity){
            return injectInto(activity);
        }

        /**
         * Each getter result goes through checkNotNullFromComponent, so a null service from the
         * app component throws before it reaches the activity. The steps run in order, so a
         * failure partway leaves the earlier setters already applied. Returns the same activity
         * that was passed in.
         */
        public final SplashActivity injectInto(SplashActivity activity){
            app.injection.SplashActivityInjector.injectSession(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSession()));
            app.injection.SplashActivityInjector.injectStorage(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
            app.injection.SplashActivityInjector.injectAppConfigPlatform(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAppConfigPlatform()));
            app.injection.SplashActivityInjector.injectOrderPlatform(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()));
            app.injection.SplashActivityInjector.injectAccountPlatform(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAccountPlatform()));
            app.injection.SplashActivityInjector.injectAzurePlatform(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()));
            app.injection.SplashActivityInjector.injectAnalyticsManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
            app.injection.SplashActivityInjector.injectAdobeAnalyticsPlatform(activity, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAdobeAnalyticsPlatform()));
            return activity;
        }
    }
}
