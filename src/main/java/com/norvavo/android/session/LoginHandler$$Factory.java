/*
 * Builds LoginHandler instances for dependency injection. It first constructs the handler from the
 * client, executor and UI handler providers, then hands the new object to the members injector to
 * fill its remaining fields. Each get call asks every provider again and returns a new handler.
 */
package com.norvavo.android.session;

import android.os.Handler;

import com.norvavo.android.executors.SdkExecutor;
import com.norvavo.android.logic.Client;

import dagger.internal.Factory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginHandler$$Factory implements Factory<LoginHandler> {
  private final MembersInjector<LoginHandler> membersInjector;

  private final Provider<Client> clientProvider;

  private final Provider<SdkExecutor> sdkExecutorProvider;

  private final Provider<Handler> uiHandlerProvider;

  public LoginHandler$$Factory(MembersInjector<LoginHandler> membersInjector,
      Provider<Client> clientProvider,
      Provider<SdkExecutor> sdkExecutorProvider,
      Provider<Handler> uiHandlerProvider) {  
    this.membersInjector = membersInjector;
    this.clientProvider = clientProvider;
    this.sdkExecutorProvider = sdkExecutorProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  @Override public LoginHandler get() {    
    // The providers are read in the constructor's parameter order: client, executor, then UI
    // handler.
    LoginHandler instance = new LoginHandler(clientProvider.get(), sdkExecutorProvider.get(), uiHandlerProvider.get());
    // Field injection runs after construction, so the injected uiHandler replaces the one passed
    // to the constructor. The injected context is also set here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginHandler> create(MembersInjector<LoginHandler> membersInjector, Provider<Client> clientProvider, Provider<SdkExecutor> sdkExecutorProvider, Provider<Handler> uiHandlerProvider) {  
    return new LoginHandler$$Factory(membersInjector, clientProvider, sdkExecutorProvider, uiHandlerProvider);
  }
}
