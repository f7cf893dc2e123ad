/*
 * Exposes the plugin graph, a PluginManager and the plugin set; Initializer builds it from a
 * PluginModule.
 */
package com.norvavo.android.inject;

import com.norvavo.android.Plugin;
import com.norvavo.android.PluginManager;

import java.util.Set;

/**
 * Plugin components for injectable objects related to plugins.
 */
public interface PluginComponent {

    PluginManager getManager();
    Set<Plugin> getPlugins();

    final class Initializer {

        /**
         * Throws if pluginModule is null.
         */
        public static PluginComponent init(PluginModule pluginModule) {
            return Dagger_PluginComponent.builder()
                    .pluginModule(pluginModule)
                    .build();
        }

    }

}
