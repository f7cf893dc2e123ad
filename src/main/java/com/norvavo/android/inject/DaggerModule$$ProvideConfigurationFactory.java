/*
 * Supplies the Configuration that was passed to DaggerModule's constructor, fetched via
 * provideConfiguration and checked for null.
 */
package com.norvavo.android.inject;

import com.norvavo.android.config.Configuration;

import dagger.internal.Factory;

public final class DaggerModule$$ProvideConfigurationFactory implements Factory<Configuration> {
  private final DaggerModule module;

  public DaggerModule$$ProvideConfigurationFactory(DaggerModule module) {
    this.module = module;
  }

  /**
   * Every call returns that same Configuration object; if the module was built with a null
   * configuration, every get throws NullPointerException.
   */
  @Override public Configuration get() {
    Configuration result = module.provideConfiguration();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Configuration> create(DaggerModule module) {
    return new DaggerModule$$ProvideConfigurationFactory(module);
  }
}
