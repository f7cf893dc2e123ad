/*
 * Supplies the ApiInterface by resolving a Context and asking DaggerModule.provideApiInterface,
 * which returns either a CoreApiAdapter or the shared NO_INTERNET_INTERFACE depending on the
 * INTERNET permission.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.protocol.ApiInterface;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvideApiInterfaceFactory(DaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The permission is checked again on every call because the module method runs each time; with
   * the permission granted, each call yields a new CoreApiAdapter.
   */
  @Override public ApiInterface get() {
    ApiInterface result = module.provideApiInterface(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ApiInterface> create(DaggerModule module,
      Provider<Context> contextProvider) {
    return new DaggerModule$$ProvideApiInterfaceFactory(module, contextProvider);
  }
}
