// Stand-in for the Adobe mobile SDK 1.x (core): base of the SDK's own extension modules (created by the event hub with its platform services).
package com.adobe.marketing.mobile;

abstract class InternalModule extends Module {
    private final PlatformServices platformServices;

    InternalModule(String moduleName, EventHub hub, PlatformServices platformServices) {
        super(moduleName, hub);
        this.platformServices = platformServices;
    }

    @Override
    PlatformServices getPlatformServices() {
        return platformServices;
    }
}
