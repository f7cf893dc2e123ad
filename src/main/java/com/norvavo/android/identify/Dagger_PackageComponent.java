/*
 * Builds the object graph for the identify package on top of an app-level component. The builder
 * requires the app component and supplies a default module. Construction then wires, in one pass,
 * bridging providers that read shared services from the app component and factories that build
 * FrequentQueryRunnable, FrequentResultRunnable and IdentifyRequest from them. The bridging
 * providers and the two runnable factories keep nothing between calls, so each getter asks again;
 * for the runnables that means a new instance every call.
 */
package com.norvavo.android.identify;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.common.SdkProperties;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.tutorial.TutorialDialog;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.inject.DaggerAppComponent;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.identify.IdentifyRequest$$Factory;
import com.norvavo.android.protocol.identify.IdentifyRequest$$MembersInjector;

import dagger.Factory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Dagger_PackageComponent implements PackageComponent {
  private final PackageModule packageModule;

  /**
   * Source of every shared service below; set once by the builder and required to be non-null.
   */
  private final DaggerAppComponent daggerAppComponent;

  /**
   * Bridging providers, one per app-component getter, each assigned in initialize.
   */
  private Provider<ApiInterface> getApiInterfaceProvider;

  private Provider<ApiResponseCache> getApiResponseCacheProvider;

  private Provider<UiExecutor> getUiExecutorProvider;

  private Provider<Configuration> getConfigurationProvider;

  private Provider<SdkProperties> getPropertiesProvider;

  private Provider<AppInfo> getAppInfoProvider;

  /**
   * Fills an IdentifyRequest with configuration, SDK properties and app info; feeds
   * identifyRequestProvider.
   */
  private MembersInjector<IdentifyRequest> identifyRequestMembersInjector;

  private Provider<IdentifyRequest> identifyRequestProvider;

  private Provider<NavigationCenter> getNavigationCenterProvider;

  private Provider<TutorialDialog> getTutorialDialogProvider;

  private Provider<FrequentResultRunnable> frequentResultRunnableProvider;

  private Provider<FrequentQueryRunnable> frequentQueryRunnableProvider;

  private MembersInjector<FrequentQueryRunnable> frequentQueryRunnableMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing app
   * component.
   */
  private Dagger_PackageComponent(Builder builder) {  
    this.packageModule = builder.packageModule;
    this.daggerAppComponent = builder.daggerAppComponent;
    initialize();
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize() {
    // Each bridging factory asks the app component on every get() and turns a null result into a
    // NullPointerException at that moment, not here during wiring.
    this.getApiInterfaceProvider = new Factory<ApiInterface>() {
      @Override
      public ApiInterface get() {
        ApiInterface provided = daggerAppComponent.getApiInterface();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.getApiResponseCacheProvider = new Factory<ApiResponseCache>() {
      @Override
      public ApiResponseCache get() {
        ApiResponseCache provided = daggerAppComponent.getApiResponseCache();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.getUiExecutorProvider = new Factory<UiExecutor>() {
      @Override
      public UiExecutor get() {
        UiExecutor provided = daggerAppComponent.getUiExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.getConfigurationProvider = new Factory<Configuration>() {
      @Override
      public Configuration get() {
        Configuration provided = daggerAppComponent.getConfiguration();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.getPropertiesProvider = new Factory<SdkProperties>() {
      @Override
      public SdkProperties get() {
        SdkProperties provided = daggerAppComponent.getProperties();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.getAppInfoProvider = new Factory<AppInfo>() {
      @Override
      public AppInfo get() {
        AppInfo provided = daggerAppComponent.getAppInfo();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Order matters: each create call stores the provider references it is given, so a provider
    // must be assigned before it is passed on; swapping these statements would hand null into the
    // factories.
    this.identifyRequestMembersInjector =
        IdentifyRequest$$MembersInjector.create(getConfigurationProvider, getPropertiesProvider, getAppInfoProvider);

    this.identifyRequestProvider = IdentifyRequest$$Factory.create(identifyRequestMembersInjector);

    // Every get() builds a new FrequentQueryRunnable from the API interface, response cache, UI
    // executor and a request from identifyRequestProvider.
    this.frequentQueryRunnableProvider =
        FrequentQueryRunnable$$Factory.create(getApiInterfaceProvider, getApiResponseCacheProvider, getUiExecutorProvider, identifyRequestProvider);

    this.getNavigationCenterProvider = new Factory<NavigationCenter>() {
      @Override
      public NavigationCenter get() {
        NavigationCenter provided = daggerAppComponent.getNavigationCenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.getTutorialDialogProvider = new Factory<TutorialDialog>() {
      @Override
      public TutorialDialog get() {
        TutorialDialog provided = daggerAppComponent.getTutorialDialog();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Needs only the navigation center; FrequentQueryRunnable sets the identify response on the
    // instance afterwards.
    this.frequentResultRunnableProvider =
        FrequentResultRunnable$$Factory.create(getNavigationCenterProvider);

    // A no-op injector: inject(FrequentQueryRunnable) leaves the runnable's fields as they are,
    // since its dependencies arrive through its constructor.
    this.frequentQueryRunnableMembersInjector = MembersInjectors.noOp();
  }

  @Override
  public FrequentQueryRunnable getFrequentQueryRunnable() {
    // Returns a fresh runnable on each call, not a shared one.
    return frequentQueryRunnableProvider.get();
  }

  @Override
  public FrequentResultRunnable getFrequentResultRunnable() {
    return frequentResultRunnableProvider.get();
  }

  @Override
  public TutorialDialog getTutorialDialog() {
    // Delegates to the app component on each call through the bridging provider, which throws on
    // null.
    return getTutorialDialogProvider.get();
  }

  public void inject(FrequentQueryRunnable runnable) {
    frequentQueryRunnableMembersInjector.injectMembers(runnable);
  }

  public static final class Builder {
    private PackageModule packageModule;
    private DaggerAppComponent daggerAppComponent;
  
    private Builder() {  }
    
    /**
     * A missing module is replaced with a new empty one, while a missing app component is fatal
     * because every bridging provider reads from it.
     */
    public PackageComponent build() {
      if (packageModule == null) {
        this.packageModule = new PackageModule();
      }
      if (daggerAppComponent == null) {
        throw new IllegalStateException("daggerAppComponent must be set");
      }
      return new Dagger_PackageComponent(this);
    }
    
    /**
     * Both setters reject null immediately, so build only sees null for a field that was never
     * set.
     */
    public Builder packageModule(PackageModule packageModule) {
      if (packageModule == null) {
        throw new NullPointerException("packageModule");
      }
      this.packageModule = packageModule;
      return this;
    }
    
    public Builder daggerAppComponent(DaggerAppComponent daggerAppComponent) {
      if (daggerAppComponent == null) {
        throw new NullPointerException("daggerAppComponent");
      }
      this.daggerAppComponent = daggerAppComponent;
      return this;
    }
  }
}
