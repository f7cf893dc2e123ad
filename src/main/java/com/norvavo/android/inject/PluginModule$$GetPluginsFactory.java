/*
 * Supplies the plugin set by calling PluginModule.getPlugins on each get call.
 */
package com.norvavo.android.inject;

import com.norvavo.android.Plugin;

import java.util.Set;

import dagger.internal.Factory;

public final class PluginModule$$GetPluginsFactory implements Factory<Set<Plugin>> {
  private final PluginModule module;

  public PluginModule$$GetPluginsFactory(
          PluginModule module) {
    this.module = module;
  }

  @Override
  public Set<Plugin> get() {
    Set<Plugin> provided = module.getPlugins();
    // A null set is rejected at once with a NullPointerException rather than passed on to
    // consumers such as the plugin manager factory.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Set<Plugin>> create(PluginModule module) {
    return new PluginModule$$GetPluginsFactory(module);
  }
}
