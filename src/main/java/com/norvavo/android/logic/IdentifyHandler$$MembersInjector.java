/*
 * Fills the six package-private dependency fields of an IdentifyHandler from providers. Each
 * provider is asked once per injectMembers call, so whether the instances are shared or fresh
 * depends on the providers given to the constructor. create() only wraps that constructor.
 */
package com.norvavo.android.logic;

import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.identify.IdentifyRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifyHandler$$MembersInjector implements MembersInjector<IdentifyHandler> {
  private final Provider<IdentifyRequest> identifyRequestProvider;
  private final Provider<ApiInterface> apiInterfaceProvider;
  private final Provider<UiExecutor> uiExecutorProvider;
  private final Provider<IdentifyFinishedListener> identifyFinishedListenerProvider;
  private final Provider<SdkExecutor> applauseExecutorProvider;
  private final Provider<Client> clientProvider;

  public IdentifyHandler$$MembersInjector(
      Provider<IdentifyRequest> identifyRequestProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<IdentifyFinishedListener> identifyFinishedListenerProvider,
      Provider<SdkExecutor> applauseExecutorProvider,
      Provider<Client> clientProvider) {
    this.identifyRequestProvider = identifyRequestProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.identifyFinishedListenerProvider = identifyFinishedListenerProvider;
    this.applauseExecutorProvider = applauseExecutorProvider;
    this.clientProvider = clientProvider;
  }

  @Override public void injectMembers(IdentifyHandler instance) {
    // A null target fails with NullPointerException before any provider is called, so no provider
    // runs for a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // Fields are assigned in declaration order, so a provider that throws leaves the later fields
    // of the instance unset.
    instance.identifyRequest = identifyRequestProvider.get();
    instance.apiInterface = apiInterfaceProvider.get();
    instance.uiExecutor = uiExecutorProvider.get();
    instance.identifyFinishedListener = identifyFinishedListenerProvider.get();
    instance.applauseExecutor = applauseExecutorProvider.get();
    instance.client = clientProvider.get();
  }

  public static MembersInjector<IdentifyHandler> create(
      Provider<IdentifyRequest> identifyRequestProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<IdentifyFinishedListener> identifyFinishedListenerProvider,
      Provider<SdkExecutor> applauseExecutorProvider,
      Provider<Client> clientProvider) {
    // Arguments are passed through in the same order as the constructor's parameters.
    return new IdentifyHandler$$MembersInjector(identifyRequestProvider, apiInterfaceProvider, uiExecutorProvider, identifyFinishedListenerProvider, applauseExecutorProvider, clientProvider);
  }
}
