/*
 * Builds the store finder's injection graph. The Builder collects a module and the application
 * component, and build checks that both were set before returning the implementation. Injecting an
 * activity gives it a newly constructed presenter plus storage, analytics manager and session from
 * the application component. The presenter's view comes from the module through
 * StoreFinderViewFactory. Each value taken from the application component is null-checked, so a
 * missing binding fails at injection time.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import dagger.internal.Preconditions;

import app.storelocator.StoreFinderActivityInjector;

/**
 * Wires the store finder screen from its module and the application component.
 */
public final class StoreFinderComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class StoreFinderComponentImpl implements StoreFinderActivity.Component {
    public final StoreFinderComponentImpl storeFinderComponentImpl = this;
    public final StoreFinderActivity.Component.StoreFinderModule storeFinderModule;
    public final SubwayApplication.AppComponent appComponent;

    public StoreFinderComponentImpl(StoreFinderActivity.Component.StoreFinderModule storeFinderModule,
                                    SubwayApplication.AppComponent appComponent) {
      this.storeFinderModule = storeFinderModule;
      this.appComponent = appComponent;
    }

    /**
     * The presenter is injected first; each later value is fetched from the application component
     * on every call and checked for null.
     */
    public final StoreFinderActivity injectStoreFinderActivity(StoreFinderActivity activity) {
      // Every injection constructs a new presenter instead of reusing an earlier one.
      StoreFinderActivityInjector.injectPresenter(activity, storeFinderPresenter());
      StoreFinderActivityInjector.injectStorage(activity, Preconditions.checkNotNullFromComponent(appComponent.getStorage()));
      StoreFinderActivityInjector.injectAnalyticsManager(activity, Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()));
      StoreFinderActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(appComponent.getSession()));
      return activity;
    }

    @Override
    public StoreFinderActivity inject(StoreFinderActivity activity) {
      return injectStoreFinderActivity(activity);
    }

    /**
     * Constructs a new presenter from the module's view and ten application dependencies. The
     * argument order must match the presenter constructor.
     */
    public final StoreFinderPresenter storeFinderPresenter() {
      // checkNotNullFromComponent throws if the application component returns null for any of
      // these values.
      return new StoreFinderPresenter(StoreFinderViewFactory.provideStoreFinderView(storeFinderModule),
                                      Preconditions.checkNotNullFromComponent(appComponent.getOrderPlatform()),
                                      Preconditions.checkNotNullFromComponent(appComponent.getAzurePlatform()),
                                      Preconditions.checkNotNullFromComponent(appComponent.getLocationPlatform()),
                                      Preconditions.checkNotNullFromComponent(appComponent.getStorage()),
                                      Preconditions.checkNotNullFromComponent(appComponent.getSession()),
                                      Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsManager()),
                                      Preconditions.checkNotNullFromComponent(appComponent.getMBoxABTestPlatform()),
                                      Preconditions.checkNotNullFromComponent(appComponent.getSnaplogicPlatform()),
                                      Preconditions.checkNotNullFromComponent(appComponent.getAppConfigPlatformGuest()),
                                      Preconditions.checkNotNullFromComponent(appComponent.getDarPlatform()));
    }
  }

  public static final class Builder {
    /**
     * Stays null until setStoreFinderModule is called.
     */
    public StoreFinderActivity.Component.StoreFinderModule storeFinderModule;
    /**
     * Stays null until setApplicationComponent is called.
     */
    public SubwayApplication.AppComponent appComponent;

    public Builder() {}

    public StoreFinderActivity.Component build() {
      // Throws, naming the missing type, if either setter was never called.
      Preconditions.checkBuilderRequirement(storeFinderModule, StoreFinderActivity.Component.StoreFinderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, SubwayApplication.AppComponent.class);
      return new StoreFinderComponentImpl(storeFinderModule, appComponent);
    }

    public Builder setStoreFinderModule(StoreFinderActivity.Component.StoreFinderModule module) {
      // Null is rejected here, so an unset field in build can only mean that the setter was
      // skipped.
      storeFinderModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setApplicationComponent(SubwayApplication.AppComponent applicationComponent) {
      // Same null rule as the module setter; the builder is returned for chaining.
      appComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
