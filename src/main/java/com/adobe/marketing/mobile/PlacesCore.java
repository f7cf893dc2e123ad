/*
 * Turns Places API calls into request events and dispatches them through the event hub stored at
 * construction. Each region event is tagged with a request type and sent as its own event. A
 * nearby places request carries latitude, longitude and count. When either callback is given, a
 * one-time listener keyed on the event's response pair ID is registered before dispatch, and it
 * decodes the response into POIs and a status that choose the success or error path.
 */
package com.adobe.marketing.mobile;

import java.util.List;

/**
 * Sends Places requests to the event hub.
 */
@SuppressWarnings("WeakerAccess")
class PlacesCore {
    public static final String TAG = "PlacesCore";

    public EventHub eventHub;

    public PlacesCore(final EventHub eventHub, final ModuleDetails moduleDetails) {
        // Delegates with registerModule set to true, so PlacesExtension is registered with the
        // hub.
        this(eventHub, moduleDetails, true);
    }

    public PlacesCore(final EventHub eventHub, final ModuleDetails moduleDetails, final boolean registerModule) {
        // no extension registration required if eventHub is null
        if (eventHub == null) {
            // With no hub the constructor returns before storing anything, so eventHub stays null
            // and no module is registered.
            Log.error(TAG, "Core initialization was successful (No EventHub instance found!)");
            return;
        }

        this.eventHub = eventHub;

        // When registerModule is false, only the hub is stored.
        if (registerModule) {
            try {
                eventHub.registerModule(PlacesExtension.class, moduleDetails);
                Log.debug(TAG, "Registered %s extension", PlacesExtension.class.getSimpleName());
            } catch (final InvalidModuleException e) {
                // A registration failure is logged at debug level and swallowed, so construction
                // still completes.
                Log.debug(TAG,"Failed to register %s module (%s)", PlacesExtension.class.getSimpleName(), e);
            }
        }

        Log.debug(TAG,"Core initialization was successful");
    }


    /**
     * Dispatches a request event for each region event to update the Places Visit information
     */
    public void processRegionEvents(final List<EventData> regionEvents) {

        // Each EventData in the list is changed in place by adding the request type; an empty list
        // dispatches nothing.
        for (final EventData regionEvent : regionEvents) {
            // PlacesExtension.processRequest routes on this key, sending
            // REQUEST_PROCESS_REGION_EVENT to handleRegionEvent.
            regionEvent.putString(PlacesConstants.EventDataKeys.Places.REQUEST_TYPE, PlacesConstants.EventName.REQUEST_PROCESS_REGION_EVENT);
            final Event event =
                    new Event.Builder(PlacesConstants.EventName.REQUEST_PROCESS_REGION_EVENT, EventType.PLACES,
                            EventSource.REQUEST_CONTENT)
                    .setData(regionEvent)
                    .build();

            eventHub.dispatch(event);
        }
    }


    /*
     * Dispatches a get nearby places request event.
     */
    public void getNearbyPlaces(final PlacesGpsLocation gpsLocation, final int numberOfPlaces, final AdobeCallback<List<PlacesPOI>> nearbyPoiCallback, final AdobeCallback<PlacesRequestError> requestErrorCallback) {
        final EventData eventData = new EventData();
        // gpsLocation must not be null. Only latitude, longitude and count are sent; accuracy,
        // altitude and speed are dropped.
        eventData.putDouble(PlacesConstants.EventDataKeys.Places.LATITUDE, gpsLocation.getLatitude());
        eventData.putDouble(PlacesConstants.EventDataKeys.Places.LONGITUDE, gpsLocation.getLongitude());
        eventData.putInteger(PlacesConstants.EventDataKeys.Places.PLACES_COUNT, numberOfPlaces);
        eventData.putString(PlacesConstants.EventDataKeys.Places.REQUEST_TYPE, PlacesConstants.EventName.REQUEST_GET_NEAR_BY_PLACES);

        final Event event =
                new Event.Builder(PlacesConstants.EventName.REQUEST_GET_NEAR_BY_PLACES, EventType.PLACES, EventSource.REQUEST_CONTENT)
                        .setData(eventData)
                        .build();

        // With both callbacks null the request is still dispatched, but no listener is registered
        // for its response.
        if (nearbyPoiCallback != null || requestErrorCallback != null) {

            // invoke the provided callback with the POIs that are fetched
            eventHub.registerOneTimeListener(event.getResponsePairID(), new Module.OneTimeListenerBlock() {

                public final void notifySuccess(final List<PlacesPOI> pois) {
                    if (nearbyPoiCallback != null) {
                        nearbyPoiCallback.call(pois);
                    }
                }

                public final void notifyError(final PlacesRequestError errorStatus) {
                    Log.debug(PlacesConstants.LOG_TAG, "Error occurred while retrieving nearbyPOIs, Status code: " +
                            errorStatus + ". For more details refer to https://docs.adobe.com/content/help/en/places/using/places-ext-aep-sdks/places-extension/places-api-reference.html#getnearbypointsofinterest-android");

                    if (requestErrorCallback != null) {
                        requestErrorCallback.call(errorStatus);
                    }
                }

                @Override
                public void call(final Event eventResponse) {
                    final EventData data = eventResponse.getData();

                    if (data == null) {
                        // A response without data counts as UNKNOWN_ERROR.
                        notifyError(PlacesRequestError.UNKNOWN_ERROR);
                        return;
                    }

                    try {
                        final List<PlacesPOI> nearbyPois = data.getTypedList(PlacesConstants.EventDataKeys.Places.NEARBY_POINTS_OF_INTEREST, new PlacesPOIVariantSerializer());
                        final int status = data.getInteger(PlacesConstants.EventDataKeys.Places.STATUS);
                        // Only OK leads to the success callback. For example, an empty list sent
                        // with CONFIGURATION_ERROR goes to notifyError, and the POI list is
                        // discarded.
                        final PlacesRequestError errorStatus = PlacesRequestError.fromInt(status);

                        if (errorStatus == PlacesRequestError.OK)
                            notifySuccess(nearbyPois);
                        else
                            notifyError(errorStatus);
                    } catch (final VariantException exception) {
                        // A VariantException from reading the POI list or the status, for example
                        // a missing key, is reported as UNKNOWN_ERROR.
                        notifyError(PlacesRequestError.UNKNOWN_ERROR);
                    }
                }
            });
        }

        // Dispatching after the listener is registered means the response cannot arrive before
        // anything is listening for it.
        eventHub.dispatch(event);
    }

}
