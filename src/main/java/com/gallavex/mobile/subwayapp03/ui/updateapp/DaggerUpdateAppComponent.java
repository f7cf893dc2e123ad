/*
 * Builds the dependency graph for the update prompt screen by hand. The builder collects an
 * activity module and the application-wide component, and build() checks that both were given
 * before returning an implementation that fills the activity's fields. Injection creates a fresh
 * presenter wired to the screen from the module, then copies the session, storage and analytics
 * objects from the application component into the activity.
 */
package com.gallavex.mobile.subwayapp03.ui.updateapp;

import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent;
import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPromptActivity.ActivityComponent;
import com.gallavex.mobile.subwayapp03.ui.updateapp.UpdateAppPromptActivity.ActivityComponent.ActivityModule;

import dagger.internal.Preconditions;
import app.updateapp.di.UpdateAppPromptActivityInjector;

public final class DaggerUpdateAppComponent {
  /**
   * Each call returns a new, empty builder, and both setters must be called before build().
   */
  public static DaggerUpdateAppComponentBuilder builder() {
    return new DaggerUpdateAppComponentBuilder();
  }

  public static final class DaggerUpdateAppComponentBuilder {
    public ActivityComponent.ActivityModule activityModule;

    public AppComponent appComponent;

    public DaggerUpdateAppComponentBuilder() {}

    /**
     * Throws IllegalStateException naming the missing type if either setter was skipped, so a
     * half-configured component is never returned.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityComponent.ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUpdateAppComponentImpl(activityModule, appComponent);
    }

    /**
     * Rejects null at once with a NullPointerException instead of failing later in build().
     */
    public DaggerUpdateAppComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public DaggerUpdateAppComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds its two inputs for its whole lifetime and caches nothing, so each injection builds new
   * objects.
   */
  public static final class DaggerUpdateAppComponentImpl implements ActivityComponent {
    public final ActivityComponent.ActivityModule activityModule;

    public final DaggerUpdateAppComponentImpl self = this;

    public final AppComponent appComponent;

    public DaggerUpdateAppComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      activityModule = activityModuleParam;
      appComponent = appComponentParam;

    }

    /**
     * The presenter is built first, then the three shared services are assigned. Each getter
     * result passes through checkNotNullFromComponent, which throws if the application component
     * hands back null. The session is fetched twice, once for the presenter and once for the
     * field.
     */
    public final UpdateAppPromptActivity injectActivity(UpdateAppPromptActivity instance) {
      UpdateAppPromptActivityInjector.injectPromptDialog(instance, providePresenter());
      UpdateAppPromptActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSession()));
      UpdateAppPromptActivityInjector.injectStorage(instance, Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
      UpdateAppPromptActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
      return instance;
    }

    /**
     * Creates a new presenter on every call, with its view taken from the activity module's screen
     * provider.
     */
    public final UpdateAppPresenter providePresenter() {
      return new UpdateAppPresenter(UpdateAppViewModule.provideUpdateAppView(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getSession()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
    }

    /**
     * Entry point declared by the component interface; it returns the same activity it was given.
     */
    @Override
    public UpdateAppPromptActivity inject(UpdateAppPromptActivity activity) {
      return injectActivity(activity);
    }
  }
}
