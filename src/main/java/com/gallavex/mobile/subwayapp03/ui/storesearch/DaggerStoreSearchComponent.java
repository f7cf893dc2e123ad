/*
 * Builds the store search screen's injection component. ComponentBuilder collects an
 * ActivityModule and the application component and requires both before build. ComponentImpl then
 * fills a StoreSearchActivity: it creates a new StoreSearchPresenter from the module's location
 * selection view and five services read from the application component, and it sets the activity's
 * storage. Each inject call builds a fresh presenter, while the services are looked up again from
 * the application component every time.
 */
package com.gallavex.mobile.subwayapp03.ui.storesearch;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import injection.ActivityInjector;
import injection.BuilderToken;
import injection.InjectorToken;

public final class DaggerStoreSearchComponent {

  public static ComponentBuilder builder() {
    // The null token selects the marker constructor, which only delegates to the no-argument one,
    // so both fields stay null until their setters run.
    return new ComponentBuilder(null);
  }

  public static final class ComponentImpl implements StoreSearchActivity.ActivityComponent {
    public final StoreSearchActivity.ActivityComponent.ActivityModule activityModule;
    public final ComponentImpl componentImpl = this;
    public final SubwayApplication.AppComponent applicationComponent;
    public ComponentImpl(
        StoreSearchActivity.ActivityComponent.ActivityModule activityModuleParam,
        SubwayApplication.AppComponent applicationComponentParam) {
      activityModule = activityModuleParam;
      applicationComponent = applicationComponentParam;
    }

    public ComponentImpl(
        StoreSearchActivity.ActivityComponent.ActivityModule activityModuleParam,
        SubwayApplication.AppComponent applicationComponentParam,
        InjectorToken marker) {
      this(activityModuleParam, applicationComponentParam);
    }

    public final StoreSearchActivity injectActivity(StoreSearchActivity instance) {
      ActivityInjector.injectPresenter(instance, providePresenter());
      // checkNotNullFromComponent throws if the application component returns null storage, so
      // injection stops there instead of leaving the field null.
      ActivityInjector.injectStorage(instance, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()));
      return instance;
    }

    public final StoreSearchPresenter providePresenter() {
      // Each call builds a new presenter. The view comes from LocationSelectionViewProvider given
      // this component's activity module, and the five services are checked the same way as
      // storage above.
      return new StoreSearchPresenter(LocationSelectionViewProvider.provideLocationSelectionView(activityModule), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getLocationPlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()));
    }

    @Override
    public StoreSearchActivity inject(StoreSearchActivity storeSearchActivity) {
      return injectActivity(storeSearchActivity);
    }
  }

  public static final class ComponentBuilder {
    public StoreSearchActivity.ActivityComponent.ActivityModule activityModule;

    public SubwayApplication.AppComponent applicationComponent;

    public ComponentBuilder() {
    }

    public ComponentBuilder(BuilderToken marker) {
      this();
    }

    public ComponentBuilder activityModule(
        StoreSearchActivity.ActivityComponent.ActivityModule activityModuleParam) {
      // checkNotNull throws as soon as a null is passed, so a null module never reaches the build
      // checks.
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public ComponentBuilder applicationComponent(
        SubwayApplication.AppComponent applicationComponentParam) {
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    public StoreSearchActivity.ActivityComponent build() {
      // Throws, naming the missing type, if either setter was skipped. With both set, the null
      // marker picks the three-argument constructor, which forwards to the two-argument one.
      dagger.internal.Preconditions.checkBuilderRequirement(activityModule, StoreSearchActivity.ActivityComponent.ActivityModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
      return new ComponentImpl(activityModule, applicationComponent, null);
    }
  }
}
