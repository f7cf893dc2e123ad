/*
 * Assembles the migrate-after-update screen's dependencies and fills the activity's presenter and
 * session fields. The Builder takes an activity module and the app-wide component, and build
 * checks that both were set. The component it returns makes a new presenter on each injection,
 * built from a view supplied by the module and the storage taken from the app component. Call both
 * setters, then build, then inject.
 */
package com.gallavex.mobile.subwayapp03.ui.migrateafterupdate;

import app.migrate.MigrateAfterUpdateActivityInjector;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import dagger.internal.Preconditions;

public final class DaggerMigrateAfterUpdateComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public MigrateAfterUpdateActivity.MigrateAfterUpdateComponent.ActivityModule activityModule;

    public SubwayApplication.AppComponent appComponent;

    public Builder() {
    }

    public Builder activityModule(
        MigrateAfterUpdateActivity.MigrateAfterUpdateComponent.ActivityModule activityModule) {
      // A null module throws here, at set time, before build is reached.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(SubwayApplication.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MigrateAfterUpdateActivity.MigrateAfterUpdateComponent build() {
      // build throws if either setter was skipped; the order in which the setters were called does
      // not matter.
      Preconditions.checkBuilderRequirement(activityModule, MigrateAfterUpdateActivity.MigrateAfterUpdateComponent.ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
      return new MigrateAfterUpdateComponentImpl(activityModule, appComponent);
    }
  }

  public static final class MigrateAfterUpdateComponentImpl implements MigrateAfterUpdateActivity.MigrateAfterUpdateComponent {
    public final MigrateAfterUpdateActivity.MigrateAfterUpdateComponent.ActivityModule activityModule;

    public final SubwayApplication.AppComponent appComponent;

    public final MigrateAfterUpdateComponentImpl componentImpl = this;

    public MigrateAfterUpdateComponentImpl(
        MigrateAfterUpdateActivity.MigrateAfterUpdateComponent.ActivityModule activityModuleParam,
        SubwayApplication.AppComponent appComponentParam) {
      this.activityModule = activityModuleParam;
      this.appComponent = appComponentParam;
    }

    /**
     * Each call creates a new presenter and a new MigrateAfterUpdateView, so only the instance
     * handed to the activity is used.
     */
    public final MigrateAfterUpdatePresenter providePresenter() {
      return new MigrateAfterUpdatePresenter(MigrateAfterUpdateModule_ProvideViewFactory.provideView(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
    }

    @Override
    public MigrateAfterUpdateActivity inject(MigrateAfterUpdateActivity activity) {
      injectMembers(activity);
      return activity;
    }

    public final MigrateAfterUpdateActivity injectMembers(MigrateAfterUpdateActivity instance) {
      // A null session from the app component throws here instead of leaving the activity's field
      // null.
      MigrateAfterUpdateActivityInjector.injectController(instance, providePresenter());
      MigrateAfterUpdateActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSession()));
      return instance;
    }
  }
}
