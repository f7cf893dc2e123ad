/*
 * Fixes the plugin set once, in the constructor, from configuration flags, and turns a given set
 * into a PluginManager on request.
 */
package com.norvavo.android.inject;

import android.content.Context;

import com.norvavo.android.Plugin;
import com.norvavo.android.PluginManager;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.crash.CrashPlugin;
import com.norvavo.android.identify.FrequentIdentifyPlugin;
import com.norvavo.android.notification.NotificationPlugin;
import com.norvavo.android.shake.ShakePlugin;
import com.norvavo.android.survey.SurveyPlugin;
import com.norvavo.android.testcycle.TestCyclePlugin;

import java.util.HashSet;
import java.util.Set;

public class PluginModule {

    Set<Plugin> plugins;

    public PluginModule(Context context, Configuration configuration) {
        plugins = new HashSet<>();

        // withUTest adds TestCyclePlugin and betaEnabled adds SurveyPlugin; with both flags true
        // six plugins are added, with both false four.
        if (configuration.withUTest) {
            plugins.add(new TestCyclePlugin());
        }
        if (configuration.betaEnabled) {
            plugins.add(new SurveyPlugin());
        }

        // These four are added whatever the configuration says.
        plugins.add(new ShakePlugin());
        plugins.add(new CrashPlugin());
        plugins.add(new NotificationPlugin());
        plugins.add(new FrequentIdentifyPlugin());
    }

    public Set<Plugin> getPlugins() {
        return plugins;
    }

    /**
     * Uses the set it is given rather than the field, so the component's plugin provider decides
     * what the manager receives.
     */
    public PluginManager providePluginManager(Set<Plugin> plugins) {
        return new PluginManager((plugins));
    }

}
