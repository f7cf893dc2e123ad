// Stand-in for the Adobe Places 1.x extension (not in the tree): hands configuration changes to the Places module.
package com.adobe.marketing.mobile;

class PlacesListenerConfigurationResponseContent extends ModuleEventListener<PlacesExtension> {
    PlacesListenerConfigurationResponseContent(PlacesExtension module, EventType type, EventSource source) {
        super(module, type, source);
    }

    @Override
    void hear(Event event) {
        parentModule.processEvent(event);
    }
}
