/*
 * Fills a LoginHandler's context and uiHandler fields from two providers, after the object already
 * exists. A null instance is rejected with a NullPointerException before any provider is read.
 */
package com.norvavo.android.session;

import android.content.Context;
import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginHandler$$MembersInjector implements MembersInjector<LoginHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Handler> uiHandlerProvider;

  public LoginHandler$$MembersInjector(Provider<Context> contextProvider,
      Provider<Handler> uiHandlerProvider) {  
    this.contextProvider = contextProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  @Override
  public void injectMembers(LoginHandler instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    instance.context = contextProvider.get();
    // This overwrites the handler the constructor stored.
    instance.uiHandler = uiHandlerProvider.get();
  }

  public static MembersInjector<LoginHandler> create(Provider<Context> contextProvider, Provider<Handler> uiHandlerProvider) {  
    return new LoginHandler$$MembersInjector(contextProvider, uiHandlerProvider);
  }
}
