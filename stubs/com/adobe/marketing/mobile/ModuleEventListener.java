// Stand-in for the Adobe mobile SDK 1.x (core): a module's listener for one event type and source.
package com.adobe.marketing.mobile;

abstract class ModuleEventListener<T extends Module> {
    protected final T parentModule;
    private final EventType type;
    private final EventSource source;

    protected ModuleEventListener(T module, EventType type, EventSource source) {
        this.parentModule = module;
        this.type = type;
        this.source = source;
    }

    boolean matches(Event event) {
        return (type.equals(EventType.WILDCARD) || type.equals(event.getEventType()))
                && (source.equals(EventSource.WILDCARD) || source.equals(event.getEventSource()));
    }

    EventType getEventType() {
        return type;
    }

    EventSource getEventSource() {
        return source;
    }

    abstract void hear(Event event);
}
