// Stand-in for the Adobe mobile SDK 1.x (core): the event hub. It registers extension modules, hands each
// dispatched event to the listeners registered for its type and source and to the one-time listener
// waiting on its pair id, and keeps each module's versioned shared states. Dispatch runs on the caller's thread.
package com.adobe.marketing.mobile;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

class EventHub {
    /** Returned by getSharedEventState while the owning module has not yet set a state for that event. */
    static final EventData SHARED_STATE_PENDING = new EventData();
    /** Marks a shared state that a module found no data for. */
    static final EventData SHARED_STATE_INVALID = new EventData();

    private final String name;
    private final PlatformServices platformServices;
    private final Map<String, Module> modules = new LinkedHashMap<>();
    private final List<ModuleEventListener<?>> listeners = new ArrayList<>();
    private final Map<String, Module.OneTimeListenerBlock> oneTimeListeners = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Integer, EventData>> sharedStates = new ConcurrentHashMap<>();
    private int eventNumber;

    EventHub(String name, PlatformServices platformServices) {
        this.name = name;
        this.platformServices = platformServices;
    }

    String getName() {
        return name;
    }

    PlatformServices getPlatformServices() {
        return platformServices;
    }

    void registerModule(Class<? extends Module> moduleClass, ModuleDetails moduleDetails) throws InvalidModuleException {
        try {
            Constructor<? extends Module> constructor = moduleClass.getDeclaredConstructor(EventHub.class, PlatformServices.class);
            constructor.setAccessible(true);
            Module module = constructor.newInstance(this, platformServices);
            module.setModuleDetails(moduleDetails);
            synchronized (this) {
                modules.put(module.getModuleName(), module);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new InvalidModuleException("Unable to register module " + moduleClass.getName(), e);
        }
    }

    void registerModule(Class<? extends Module> moduleClass) throws InvalidModuleException {
        registerModule(moduleClass, null);
    }

    synchronized Module getModule(String moduleName) {
        return modules.get(moduleName);
    }

    synchronized boolean isRegistered(String moduleName) {
        return modules.containsKey(moduleName);
    }

    synchronized void addListener(ModuleEventListener<?> listener) {
        listeners.add(listener);
    }

    void registerOneTimeListener(String pairID, Module.OneTimeListenerBlock block) {
        if (pairID != null && block != null) {
            oneTimeListeners.put(pairID, block);
        }
    }

    void dispatch(Event event) {
        if (event == null) {
            return;
        }
        List<ModuleEventListener<?>> matching = new ArrayList<>();
        synchronized (this) {
            event.setEventNumber(eventNumber++);
            for (ModuleEventListener<?> listener : listeners) {
                if (listener.matches(event)) {
                    matching.add(listener);
                }
            }
        }
        if (event.getPairID() != null) {
            Module.OneTimeListenerBlock block = oneTimeListeners.remove(event.getPairID());
            if (block != null) {
                block.call(event);
            }
        }
        for (ModuleEventListener<?> listener : matching) {
            listener.hear(event);
        }
    }

    synchronized int currentEventNumber() {
        return eventNumber;
    }

    void createSharedState(String moduleName, int version, EventData state) {
        TreeMap<Integer, EventData> states = sharedStates.computeIfAbsent(moduleName, key -> new TreeMap<>());
        synchronized (states) {
            states.put(version, state == null ? SHARED_STATE_INVALID : state);
        }
        dispatch(new Event.Builder("Shared state change", EventType.HUB, EventSource.SHARED_STATE)
                .setData(new EventData().putString("stateowner", moduleName))
                .build());
    }

    void clearSharedStates(String moduleName) {
        sharedStates.remove(moduleName);
    }

    /**
     * The newest state of the named module at or before the event, SHARED_STATE_PENDING when the
     * module has set none yet, or null when no such module is known.
     */
    EventData getSharedEventState(String stateName, Event event) {
        TreeMap<Integer, EventData> states = sharedStates.get(stateName);
        if (states == null) {
            return isRegistered(stateName) ? SHARED_STATE_PENDING : null;
        }
        synchronized (states) {
            if (states.isEmpty()) {
                return SHARED_STATE_PENDING;
            }
            Map.Entry<Integer, EventData> entry = event == null || event == Event.SHARED_STATE_NEWEST
                    ? states.lastEntry() : states.floorEntry(event.getEventNumber());
            return entry == null ? SHARED_STATE_PENDING : entry.getValue();
        }
    }
}
