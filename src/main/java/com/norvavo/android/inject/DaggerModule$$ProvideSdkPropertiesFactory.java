/*
 * Supplies SdkProperties by resolving a Context and passing it to
 * DaggerModule.provideSdkProperties; a null result throws.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.common.SdkProperties;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DaggerModule$$ProvideSdkPropertiesFactory implements Factory<SdkProperties> {
  private final DaggerModule module;
  private final Provider<Context> contextProvider;

  public DaggerModule$$ProvideSdkPropertiesFactory(DaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context comes from contextProvider on each call, not from the module's stored application
   * context, and a new SdkProperties is built around it every time.
   */
  @Override public SdkProperties get() {
    SdkProperties result = module.provideSdkProperties(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SdkProperties> create(DaggerModule module,
      Provider<Context> contextProvider) {
    return new DaggerModule$$ProvideSdkPropertiesFactory(module, contextProvider);
  }
}
