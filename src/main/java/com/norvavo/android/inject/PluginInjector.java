/*
 * Holds the plugin component statically; get returns null until start runs.
 */
package com.norvavo.android.inject;

public class PluginInjector {

    static PluginComponent component;

    public static PluginComponent get() {
        return component;
    }

    public static void start(PluginModule pluginModule) {
        component = PluginComponent.Initializer.init(pluginModule);
    }

}
