// Stand-in for the Adobe Places 1.x extension (not in the tree): routes each Places request to the Places module
// by its request type; nearby and region requests wait in its queue for the configuration.
package com.adobe.marketing.mobile;

class PlacesListenerPlacesRequestContent extends ModuleEventListener<PlacesExtension> {
    PlacesListenerPlacesRequestContent(PlacesExtension module, EventType type, EventSource source) {
        super(module, type, source);
    }

    @Override
    void hear(Event event) {
        EventData data = event.getData();
        String requestType = data == null ? null : data.optString("requesttype", null);
        if (StringUtils.isNullOrEmpty(requestType)) {
            return;
        }
        switch (requestType) {
            case "requestgetuserwithinplaces":
                parentModule.handleGetUserWithinPlaces(event);
                break;
            case "requestgetlastknownlocation":
                parentModule.handleGetLastKnownLocation(event);
                break;
            case "requestsetauthorizationstatus":
                parentModule.handleSetAuthorizationStatus(event);
                break;
            case "requestsetlastknownlocation":
                parentModule.handleSetLastKnownLocation(event);
                break;
            case "requestreset":
                parentModule.reset();
                break;
            default:
                parentModule.queueEvent(event);
                break;
        }
    }
}
