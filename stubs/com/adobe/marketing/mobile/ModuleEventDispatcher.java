// Stand-in for the Adobe mobile SDK 1.x (core): lets a module put events on the event hub.
package com.adobe.marketing.mobile;

abstract class ModuleEventDispatcher<T extends Module> {
    protected final EventHub hub;
    protected final T parentModule;

    ModuleEventDispatcher(EventHub hub, T module) {
        this.hub = hub;
        this.parentModule = module;
    }

    void dispatch(Event event) {
        hub.dispatch(event);
    }
}
