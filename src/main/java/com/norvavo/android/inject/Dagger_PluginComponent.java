/*
 * Implements PluginComponent with one provider per binding. The plugin set provider asks the
 * PluginModule on every call. The manager provider is cached, so the first getManager call builds
 * a PluginManager from the plugin set and later calls return that same manager. The Builder must
 * receive a non-null module before build.
 */
package com.norvavo.android.inject;

import com.norvavo.android.Plugin;
import com.norvavo.android.PluginManager;

import java.util.Set;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class Dagger_PluginComponent implements PluginComponent {
  private Provider<PluginManager> providePluginManagerProvider;
  private Provider<Set<Plugin>> getPluginsProvider;
  private final PluginModule pluginModule;

  /**
   * The plugin provider is created first because the manager factory captures it.
   */
  private void initialize() {
    this.getPluginsProvider =
        PluginModule$$GetPluginsFactory.create(
            pluginModule);
    // the plugin manager is created once and then reused
    this.providePluginManagerProvider =
        ScopedProvider.create(PluginModule$$ProvidePluginManagerFactory.create(
            pluginModule, getPluginsProvider));
  }

  private Dagger_PluginComponent(Builder builder) {
    pluginModule = builder.pluginModule;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public PluginManager getManager() {
    return providePluginManagerProvider.get();
  }

  /**
   * Not cached here; which set instance comes back is decided by PluginModule.getPlugins.
   */
  @Override
  public Set<Plugin> getPlugins() {
    return getPluginsProvider.get();
  }

  public static final class Builder {
    private PluginModule pluginModule;

    private Builder() {}

    public PluginComponent build() {
      if (pluginModule == null) {
        throw new IllegalStateException("pluginModule must be set");
      }
      return new Dagger_PluginComponent(this);
    }

    public Builder pluginModule(PluginModule pluginModule) {
      if (pluginModule == null) {
        throw new NullPointerException("pluginModule");
      }
      this.pluginModule = pluginModule;
      return this;
    }
  }
}
