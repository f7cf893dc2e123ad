/*
 * Wires the purchase history screen by hand in Dagger's component style. The builder collects the
 * activity module and the application component, checks that both were given, and creates the
 * implementation. inject builds a presenter from a view made by the module plus five services from
 * the application component, adds the session, and then hands the activity that presenter and the
 * storage. Each inject call produces a new presenter and view.
 */
package com.gallavex.mobile.subwayapp03.ui.account.purchasehistory;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import purchasehistory.injection.PurchaseHistoryFragmentInjector;
import injection.BuilderToken;
import injection.InjectorToken;
import purchasehistory.injection.PurchaseHistoryActivityInjector;

/** This is a dagger specific class. Don't modify this class.
 * Rather go to PurchaseHistoryActivity and modify the interface. */
public final class PurchaseHistoryComponent {
  public static PurchaseHistoryComponentBuilder builder() {
    // The null token only selects the overload, which delegates to the no-argument constructor.
    return new PurchaseHistoryComponentBuilder(null);
  }

  public static final class PurchaseHistoryComponentImpl implements PurchaseHistoryActivity.PurchaseHistoryInjector {
    public final PurchaseHistoryActivity.PurchaseHistoryInjector.ActivityModule activityModule;

    public final SubwayApplication.AppComponent applicationComponent;

    /**
     * Refers to the instance itself and is not read anywhere in this class.
     */
    public final PurchaseHistoryComponentImpl self = this;

    public PurchaseHistoryComponentImpl(PurchaseHistoryActivity.PurchaseHistoryInjector.ActivityModule activityModuleParam,
        SubwayApplication.AppComponent applicationComponentParam) {
      this.activityModule = activityModuleParam;
      this.applicationComponent = applicationComponentParam;
    }

    public PurchaseHistoryComponentImpl(PurchaseHistoryActivity.PurchaseHistoryInjector.ActivityModule activityModuleParam,
        SubwayApplication.AppComponent applicationComponentParam, InjectorToken tag) {
      // The tag is ignored; this overload exists only for the build call.
      this(activityModuleParam, applicationComponentParam);
    }

    public final PurchaseHistoryPresenter providePresenter() {
      // A new view comes first, then the Azure, order, storage, analytics and location services,
      // each required to be non-null, and the session is added afterward through injectPresenter.
      return injectPresenter(PurchaseHistoryPresenterFactory.create(PurchaseHistoryFactory.provideView(activityModule), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAzurePlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getOrderPlatform()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getAnalyticsManager()), dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getLocationPlatform())));
    }

    public final PurchaseHistoryActivity injectActivity(PurchaseHistoryActivity instance)  {
      PurchaseHistoryActivityInjector.injectFragment(instance, providePresenter());
      // The activity receives storage from the same getStorage accessor used for the presenter.
      PurchaseHistoryActivityInjector.injectStorage(instance, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getStorage()));
      return instance;
    }

    public final PurchaseHistoryPresenter injectPresenter(PurchaseHistoryPresenter instance)  {
      // The session is set after construction instead of being passed to the factory.
      PurchaseHistoryFragmentInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(applicationComponent.getSession()));
      return instance;
    }

    @Override
    public PurchaseHistoryActivity inject(PurchaseHistoryActivity purchasehistoryactivity) {
      // Entry point reached from InjectorHolder.inject; returns the same activity after filling
      // it.
      return injectActivity(purchasehistoryactivity);
    }
  }

  public static final class PurchaseHistoryComponentBuilder {
    public PurchaseHistoryActivity.PurchaseHistoryInjector.ActivityModule activityModule;

    public SubwayApplication.AppComponent applicationComponent;

    public PurchaseHistoryComponentBuilder() {
    }

    public PurchaseHistoryComponentBuilder(BuilderToken tag) {
      this();
    }

    public PurchaseHistoryComponentBuilder activityModule(PurchaseHistoryActivity.PurchaseHistoryInjector.ActivityModule activityModule) {
      // Each setter passes its argument through dagger.internal.Preconditions.checkNotNull before storing it.
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    public PurchaseHistoryComponentBuilder applicationComponent(SubwayApplication.AppComponent applicationComponent) {
      // Returns the builder so the setters can be chained, as PurchaseHistoryActivity does.
      this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PurchaseHistoryActivity.PurchaseHistoryInjector build() {
      // Both modules are checked by dagger.internal.Preconditions.checkBuilderRequirement before the component is built, so neither setter may
      // be skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(activityModule, PurchaseHistoryActivity.PurchaseHistoryInjector.ActivityModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(applicationComponent, SubwayApplication.AppComponent.class);
      // The null token picks the three-argument constructor, which ignores it and stores both
      // modules.
      return new PurchaseHistoryComponentImpl(activityModule, applicationComponent, null);
    }
  }
}
