/*
 * Builds Places response events with source RESPONSE_CONTENT and sends them through the
 * ModuleEventDispatcher base. Last known location, nearby places and user-within results carry the
 * requester's pair ID, so the one-time listener registered for that request receives them.
 * PlacesExtension calls the same methods again with a null pair ID to reach other listeners.
 * Region events carry no pair ID, and their data comes from the region itself.
 */
package com.adobe.marketing.mobile;

import java.util.List;

/*
 * Helper class to dispatch various Places response content.
 */
class PlacesDispatcherPlacesResponseContent extends ModuleEventDispatcher<PlacesExtension> {

    public PlacesDispatcherPlacesResponseContent(final EventHub eventHub, final PlacesExtension parentModule) {
        super(eventHub, parentModule);
    }

    /*
     * Dispatch last known location event when PlacesExtension handles last known location request event.
     */
    public void dispatchLastKnownLocation(final double latitude, final double longitude, final String pairId) {
        final EventData data = new EventData();
        // When no location is stored, both values are 999.999, and PlacesCore$3 turns such
        // out-of-range coordinates into null for the caller.
        data.putDouble(PlacesConstants.EventDataKeys.Places.LAST_KNOWN_LATITUDE, latitude);
        data.putDouble(PlacesConstants.EventDataKeys.Places.LAST_KNOWN_LONGITUDE, longitude);
        Log.debug(PlacesConstants.LOG_TAG, "Dispatching last known location event with latitude: %s and longitude: %s", latitude, longitude);
        final Event nearbyPlaceEvent = new Event.Builder(PlacesConstants.EventName.RESPONSE_GET_LAST_KNOWN_LOCATION, EventType.PLACES, EventSource.RESPONSE_CONTENT)
                .setData(data)
                .setPairID(pairId)
                .build();
        dispatch(nearbyPlaceEvent);
    }

    /*
     * Dispatch nearby places event when Places event from user is handled.
     */
    public void dispatchNearbyPlaces(final List<PlacesPOI> pois, final PlacesRequestError errorStatus, final String pairId) {
        final EventData data = new EventData();
        // The same serializer decodes this list in PlacesCore. pois must not be null, because its
        // size is logged below.
        data.putTypedList(PlacesConstants.EventDataKeys.Places.NEARBY_POINTS_OF_INTEREST, pois, new PlacesPOIVariantSerializer());
        // The status is stored as its int value, and PlacesCore maps it back with
        // PlacesRequestError.fromInt; only OK makes the request a success.
        data.putInteger(PlacesConstants.EventDataKeys.Places.STATUS, errorStatus.getValue());
        Log.debug(PlacesConstants.LOG_TAG, "Dispatching nearby places event with %s POIs", pois.size());
        final Event nearbyPlaceEvent = new Event.Builder(PlacesConstants.EventName.RESPONSE_GET_NEAR_BY_PLACES, EventType.PLACES, EventSource.RESPONSE_CONTENT)
                .setData(data)
                .setPairID(pairId)
                .build();
        dispatch(nearbyPlaceEvent);
    }

    /*
     * Creates and dispatches visit region event.
     */
    public void dispatchRegionEvent(final PlacesRegion placesRegion) {

        // A null region dispatches nothing.
        if (placesRegion == null) {
            return;
        }

        final EventData data;

        try {
            data = placesRegion.toEventData();
        } catch (final VariantException e) {
             Log.warning(PlacesConstants.LOG_TAG,
                    "Exception occurred while preparing eventData for region event. For more details refer to https://docs.adobe.com/content/help/en/places/using/places-ext-aep-sdks/places-extension/places-api-reference.html#processgeofence-android");
             return;
        }

        // With no pair ID, this event reaches general response listeners rather than a one-time
        // requester listener.
        final Event regionEvent = new Event.Builder(PlacesConstants.EventName.RESPONSE_PROCESS_REGION_EVENT, EventType.PLACES, EventSource.RESPONSE_CONTENT)
                .setData(data)
                .build();

        Log.debug(PlacesConstants.LOG_TAG, "Dispatching Places Region Event for %s with eventType %s",
                placesRegion.getName(), placesRegion.getPlaceEventType());

        dispatch(regionEvent);
    }

    /*
     * Dispatch user within places event when Places event from user is handled.
     */
    public void dispatchUserWithinPlaces(final List<PlacesPOI> pois, final String pairId) {
        final EventData data = new EventData();
        // No status key is written; PlacesCore$2 reads only this list and falls back to an empty
        // list if decoding fails. pois must not be null, because its size is logged.
        data.putTypedList(PlacesConstants.EventDataKeys.Places.USER_WITHIN_POINTS_OF_INTEREST, pois, new PlacesPOIVariantSerializer());
        Log.debug(PlacesConstants.LOG_TAG, "Dispatching user within POIs event with %s POIs", pois.size());
        final Event userWithinPlaceEvent = new Event.Builder(PlacesConstants.EventName.RESPONSE_GET_USER_WITHIN_PLACES, EventType.PLACES, EventSource.RESPONSE_CONTENT)
                .setData(data)
                .setPairID(pairId)
                .build();
        dispatch(userWithinPlaceEvent);
    }
}
