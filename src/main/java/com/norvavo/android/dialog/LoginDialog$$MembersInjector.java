/*
 * Fills the injectable field of a LoginDialog. injectMembers first hands the instance to the
 * ApplauseDialog supertype injector and then sets loginHandler from its provider. The provider is
 * asked once per injection, so whether dialogs share a handler depends on how that provider is
 * bound. create is a static factory over the same two collaborators.
 */
package com.norvavo.android.dialog;

import com.norvavo.android.session.LoginHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDialog$$MembersInjector implements MembersInjector<LoginDialog> {
  private final MembersInjector<ApplauseDialog> supertypeInjector;
  private final Provider<LoginHandler> loginHandlerProvider;

  public LoginDialog$$MembersInjector(MembersInjector<ApplauseDialog> supertypeInjector,
      Provider<LoginHandler> loginHandlerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.loginHandlerProvider = loginHandlerProvider;
  }

  @Override
  public void injectMembers(LoginDialog instance) {
    // A null instance throws before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.loginHandler = loginHandlerProvider.get();
  }

  public static MembersInjector<LoginDialog> create(
      MembersInjector<ApplauseDialog> supertypeInjector,
      Provider<LoginHandler> loginHandlerProvider) {  
    return new LoginDialog$$MembersInjector(supertypeInjector, loginHandlerProvider);
  }
}
