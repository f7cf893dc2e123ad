/*
 * Assembles the maintenance page's dependencies and fills the activity's presenter, session,
 * storage and analytics fields. The Builder takes an activity module and the app-wide component,
 * and build refuses to proceed unless both were set. The component it returns makes a new
 * presenter and a new view on each injection: the view comes from the activity module and the
 * analytics manager from the app component. Call both setters, then build, then inject.
 */
package com.gallavex.mobile.subwayapp03.ui.maintenancepage;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import dagger.internal.Preconditions;

import maintenance.MaintenancePageActivityInjector;

public final class DaggerMaintenancePageComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public MaintenancePageActivity.MaintenancePageComponent.ActivityModule activityModule;

    public SubwayApplication.AppComponent appComponent;

    public Builder() {
    }

    public Builder activityModule(
        MaintenancePageActivity.MaintenancePageComponent.ActivityModule activityModule) {
      // checkNotNull throws on a null module here, at set time, rather than later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(SubwayApplication.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MaintenancePageActivity.MaintenancePageComponent build() {
      // Both requirements are checked only here, so a builder with a setter never called fails at
      // build and not at inject; the order of the two setter calls does not matter.
      Preconditions.checkBuilderRequirement(activityModule, MaintenancePageActivity.MaintenancePageComponent.ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
      return new MaintenancePageComponentImpl(activityModule, appComponent);
    }
  }

  public static final class MaintenancePageComponentImpl implements MaintenancePageActivity.MaintenancePageComponent {
    public final MaintenancePageActivity.MaintenancePageComponent.ActivityModule activityModule;

    public final SubwayApplication.AppComponent appComponent;

    public final MaintenancePageComponentImpl componentImpl = this;

    public MaintenancePageComponentImpl(
        MaintenancePageActivity.MaintenancePageComponent.ActivityModule activityModuleParam,
        SubwayApplication.AppComponent appComponentParam) {
      this.activityModule = activityModuleParam;
      this.appComponent = appComponentParam;
    }

    /**
     * Each call builds a fresh presenter and a fresh MaintenancePageView, so two calls would give
     * two unrelated presenter and view pairs.
     */
    public final MaintenancePagePresenter providePresenter() {
      return new MaintenancePagePresenter(MaintenancePageModule_ProvideViewFactory.provideView(activityModule), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
    }

    @Override
    public MaintenancePageActivity inject(MaintenancePageActivity activity) {
      injectMembers(activity);
      return activity;
    }

    public final MaintenancePageActivity injectMembers(MaintenancePageActivity instance) {
      // The presenter is created during injection, so the activity owns the only reference to it;
      // each app-component value is checked, and a null from the app component throws instead of
      // being stored.
      MaintenancePageActivityInjector.injectController(instance, providePresenter());
      MaintenancePageActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSession()));
      MaintenancePageActivityInjector.injectStorage(instance, Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
      MaintenancePageActivityInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
      return instance;
    }
  }
}
