// Stand-in for the Adobe mobile SDK 1.x (core): the running SDK: its event hub, with the configuration module registered.
package com.adobe.marketing.mobile;

import android.content.Context;

class Core {
    final EventHub eventHub;

    Core(Context context) {
        eventHub = new EventHub("AMSEventHub", new AndroidPlatformServices(context));
        try {
            eventHub.registerModule(ConfigurationExtension.class);
        } catch (InvalidModuleException e) {
            Log.error("Core", "Unable to register the configuration module (%s)", e);
        }
    }

    ConfigurationExtension getConfiguration() {
        return (ConfigurationExtension) eventHub.getModule(ConfigurationExtension.MODULE_NAME);
    }
}
