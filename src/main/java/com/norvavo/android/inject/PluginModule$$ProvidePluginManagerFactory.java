/*
 * Builds a PluginManager on each get by fetching the plugin set from its provider and passing it
 * to PluginModule.providePluginManager. Dagger_PluginComponent wraps this factory in a
 * ScopedProvider, so this happens once per component.
 */
package com.norvavo.android.inject;

import com.norvavo.android.Plugin;
import com.norvavo.android.PluginManager;

import java.util.Set;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PluginModule$$ProvidePluginManagerFactory implements Factory<PluginManager> {
  private final PluginModule module;
  private final Provider<Set<Plugin>> pluginsProvider;

  public PluginModule$$ProvidePluginManagerFactory(
          PluginModule module, Provider<Set<Plugin>> pluginsProvider) {
    this.module = module;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public PluginManager get() {
    // A null plugin set already throws inside the set factory, before the module is called; a null
    // manager throws below.
    PluginManager provided = module.providePluginManager(pluginsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PluginManager> create(
          PluginModule module, Provider<Set<Plugin>> pluginsProvider) {
    return new PluginModule$$ProvidePluginManagerFactory(module, pluginsProvider);
  }
}
