/*
 * Creates FrequentQueryRunnable instances by pulling one value from each of four providers and
 * passing them to the constructor in a fixed order. Nothing is cached: every get() asks all four
 * providers again and returns a new runnable, so two calls never share an instance.
 */
package com.norvavo.android.identify;

import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.identify.IdentifyRequest;

import dagger.Factory;

import javax.inject.Provider;

public final class FrequentQueryRunnable$$Factory implements Factory<FrequentQueryRunnable> {

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<IdentifyRequest> identifyRequestProvider;

  public FrequentQueryRunnable$$Factory(Provider<ApiInterface> apiInterfaceProvider, Provider<ApiResponseCache> apiResponseCacheProvider, Provider<UiExecutor> uiExecutorProvider, Provider<IdentifyRequest> identifyRequestProvider) {  
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.identifyRequestProvider = identifyRequestProvider;
  }

  @Override
  public FrequentQueryRunnable get() {  
    // Argument order must match the FrequentQueryRunnable constructor: API interface, response
    // cache, UI executor, identify request.
    return new FrequentQueryRunnable(apiInterfaceProvider.get(), apiResponseCacheProvider.get(), uiExecutorProvider.get(), identifyRequestProvider.get());
  }

  /**
   * Same as the constructor; the package component uses it to wire this factory into its graph.
   */
  public static Factory<FrequentQueryRunnable> create(Provider<ApiInterface> apiInterfaceProvider, Provider<ApiResponseCache> apiResponseCacheProvider, Provider<UiExecutor> uiExecutorProvider, Provider<IdentifyRequest> identifyRequestProvider) {  
    return new FrequentQueryRunnable$$Factory(apiInterfaceProvider, apiResponseCacheProvider, uiExecutorProvider, identifyRequestProvider);
  }
}
