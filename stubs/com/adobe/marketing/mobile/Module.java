// Stand-in for the Adobe mobile SDK 1.x (core): base of every extension module: its name, its listeners,
// its dispatchers and its shared states on the event hub.
package com.adobe.marketing.mobile;

import java.lang.reflect.Constructor;

/**
 * registerListener uses the first constructor with three parameters whose first accepts this
 * module, and createDispatcher one taking (EventHub, module); if none fits or creation fails, this
 * is only logged: no listener is added and createDispatcher returns null. Shared states are filed
 * under the module's name.
 */
abstract class Module {
    private final String moduleName;
    private final EventHub parentHub;
    private ModuleDetails moduleDetails;

    interface OneTimeListenerBlock {
        void call(Event event);
    }

    Module(String moduleName, EventHub hub) {
        this.moduleName = moduleName;
        this.parentHub = hub;
    }

    String getModuleName() {
        return moduleName;
    }

    EventHub getEventHub() {
        return parentHub;
    }

    void setModuleDetails(ModuleDetails moduleDetails) {
        this.moduleDetails = moduleDetails;
    }

    ModuleDetails getModuleDetails() {
        return moduleDetails;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void registerListener(EventType type, EventSource source, Class listenerClass) {
        try {
            for (Constructor<?> constructor : listenerClass.getDeclaredConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 3 && parameters[0].isInstance(this)) {
                    constructor.setAccessible(true);
                    parentHub.addListener((ModuleEventListener<?>) constructor.newInstance(this, type, source));
                    return;
                }
            }
            Log.error(moduleName, "No listener constructor (module, type, source) in %s", listenerClass.getName());
        } catch (ReflectiveOperationException e) {
            Log.error(moduleName, "Unable to create listener %s (%s)", listenerClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    <T extends ModuleEventDispatcher<?>> T createDispatcher(Class<T> dispatcherClass) {
        try {
            for (Constructor<?> constructor : dispatcherClass.getDeclaredConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 2 && parameters[0] == EventHub.class && parameters[1].isInstance(this)) {
                    constructor.setAccessible(true);
                    return (T) constructor.newInstance(parentHub, this);
                }
            }
            Log.error(moduleName, "No dispatcher constructor (hub, module) in %s", dispatcherClass.getName());
        } catch (ReflectiveOperationException e) {
            Log.error(moduleName, "Unable to create dispatcher %s (%s)", dispatcherClass.getName(), e);
        }
        return null;
    }

    void createSharedState(int version, EventData state) {
        parentHub.createSharedState(moduleName, version, state);
    }

    void clearSharedStates() {
        parentHub.clearSharedStates(moduleName);
    }

    EventData getSharedEventState(String stateName, Event event) {
        return parentHub.getSharedEventState(stateName, event);
    }

    PlatformServices getPlatformServices() {
        return parentHub.getPlatformServices();
    }
}
