/*
 * Builds the dependency graph for the store filter screen. The builder takes an ActivityModule and
 * the app component and refuses to build unless both are set. The component builds a new
 * StoreFilterPresenter from the module's dialog view plus storage, location platform and analytics
 * manager from the app component. It then sets that presenter and the storage on the activity.
 */
package com.gallavex.mobile.subwayapp03.ui.storefilter;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterActivity.StoreFilterComponent;
import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterActivity.StoreFilterComponent.ActivityModule;

import dagger.internal.Preconditions;
import injection.BuilderToken;
import injection.InjectorToken;
import injector.StoreFilterActivityMembersInjector;

public final class DaggerStoreFilterComponent {
  /**
   * The null token goes to a constructor that only delegates to the no-argument one, so the
   * builder starts with both fields null.
   */
  public static StoreFilterComponentBuilder builder() {
    return new StoreFilterComponentBuilder(null);
  }

  public static final class StoreFilterComponentImpl implements StoreFilterComponent {
    public final SubwayApplication.AppComponent applicationComponent;

    public final ActivityModule activityModule;

    public final StoreFilterComponentImpl self = this;

    public StoreFilterComponentImpl(
        ActivityModule activityModuleParam, SubwayApplication.AppComponent applicationComponentParam) {
      this.activityModule = activityModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * The token argument is ignored; this form only delegates to the two-argument constructor.
     */
    public StoreFilterComponentImpl(
        ActivityModule activityModuleParam, SubwayApplication.AppComponent applicationComponentParam,
        InjectorToken holder) {
      this(activityModuleParam, applicationComponentParam);
    }

    @Override
    public StoreFilterActivity injectActivity(StoreFilterActivity activity) {
      injectStoreFilterActivity(activity);
      return activity;
    }

    /**
     * Each call builds a new presenter and, through StoreFilterModule, a new StoreFilterViewImpl
     * for the same activity. Each checkNotNullFromComponent throws at once if the app component
     * returns null for that dependency.
     */
    public final StoreFilterPresenter providePresenter() {
      return new StoreFilterPresenter(
          StoreFilterModule.providePresenterComponent(activityModule),
          Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()),
          Preconditions.checkNotNullFromComponent(applicationComponent.getLocationPlatform()),
          Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()));
    }

    /**
     * The presenter is set first, then storage. Storage is fetched again from the app component,
     * so the activity's storage and the presenter's storage come from separate getStorage calls.
     */
    public final StoreFilterActivity injectStoreFilterActivity(StoreFilterActivity instance) {
      StoreFilterActivityMembersInjector.injectPresenter(instance, providePresenter());
      StoreFilterActivityMembersInjector.injectStorage(
          instance, Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()));
      return instance;
    }
  }

  public static final class StoreFilterComponentBuilder {
    public ActivityModule activityModule;

    public SubwayApplication.AppComponent applicationComponent;

    public StoreFilterComponentBuilder() {}

    public StoreFilterComponentBuilder(BuilderToken holder) {
      this();
    }

    public StoreFilterComponentBuilder activityModule(ActivityModule activityModule) {
      // checkNotNull throws on null, so this field is either unset or non-null.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public StoreFilterComponentBuilder applicationComponent(SubwayApplication.AppComponent applicationComponent) {
      // Same rule as activityModule: a null argument throws instead of being stored.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public StoreFilterComponent build() {
      // checkBuilderRequirement throws IllegalStateException if the matching setter was never
      // called. Both setters must therefore run before build.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
      return new StoreFilterComponentImpl(activityModule, applicationComponent, null);
    }
  }
}
