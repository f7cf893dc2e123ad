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
        // The public constructor always registers the extension with the hub.
        this(eventHub, moduleDetails, true);
    }

    public PlacesCore(final EventHub eventHub, final ModuleDetails moduleDetails, final boolean registerModule) {
        // no extension registration required if eventHub is null
        if (eventHub == null) {
            final String logMessage = "Core initialization was successful (No EventHub instance found!)";
            Log.b(TAG, logMessage);
            return;
        }

        this.eventHub = eventHub;

        if (registerModule) {
            try {
                eventHub.P(PlacesExtension.class, moduleDetails);
                Log.a(TAG, "Registered %s extension", PlacesExtension.class.getSimpleName());
            } catch (final InvalidModuleException e) {
                Log.a(TAG,"Failed to register %s module (%s)", PlacesExtension.class.getSimpleName(), e);
            }
        }

        Log.a(TAG,"Core initialization was successful");
    }


    /**
     * Dispatches a request event for each region event to update the Places Visit information
     */
    public void processRegionEvents(final List<EventData> regionEvents) {

        // The request type is set here so that PlacesExtension.processRequest routes the event as
        // a region event.
        for (final EventData regionEvent : regionEvents) {
            regionEvent.Q(PlacesConstants.EventDataKeys.Places.REQUEST_TYPE, PlacesConstants.EventName.REQUEST_PROCESS_REGION_EVENT);
            final Event event =
                    new Event.Builder(PlacesConstants.EventName.REQUEST_PROCESS_REGION_EVENT, EventType.t,
                            EventSource.g)
                    .b(regionEvent)
                    .a();

            eventHub.y(event);
        }
    }


    /*
     * Dispatches a get nearby places request event.
     */
    public void getNearbyPlaces(final PlacesGpsLocation gpsLocation, final int numberOfPlaces, final AdobeCallback<List<PlacesPOI>> nearbyPoiCallback, final AdobeCallback<PlacesRequestError> requestErrorCallback) {
        final EventData eventData = new EventData();
        // Latitude, longitude and count are read back by the query service from the request
        // event's data.
        eventData.M(PlacesConstants.EventDataKeys.Places.LATITUDE, gpsLocation.a());
        eventData.M(PlacesConstants.EventDataKeys.Places.LONGITUDE, gpsLocation.b());
        eventData.N(PlacesConstants.EventDataKeys.Places.PLACES_COUNT, numberOfPlaces);
        eventData.Q(PlacesConstants.EventDataKeys.Places.REQUEST_TYPE, PlacesConstants.EventName.REQUEST_GET_NEAR_BY_PLACES);

        final Event event =
                new Event.Builder(PlacesConstants.EventName.REQUEST_GET_NEAR_BY_PLACES, EventType.t, EventSource.g)
                        .b(eventData)
                        .a();

        // A one-time response listener is registered only when a callback exists, and before the
        // event is dispatched so a fast response is not missed.
        if (nearbyPoiCallback != null || requestErrorCallback != null) {

            // invoke the provided callback with the POIs that are fetched
            eventHub.S(event.x(), new Module.OneTimeListenerBlock() {

                public final void notifySuccess(final List<PlacesPOI> pois) {
                    if (nearbyPoiCallback != null) {
                        nearbyPoiCallback.call(pois);
                    }
                }

                public final void notifyError(final PlacesRequestError errorStatus) {
                    Log.a(PlacesConstants.LOG_TAG, "Error occurred while retrieving nearbyPOIs, Status code: " +
                            errorStatus + ". For more details refer to https://docs.adobe.com/content/help/en/places/using/places-ext-aep-sdks/places-extension/places-api-reference.html#getnearbypointsofinterest-android");

                    if (requestErrorCallback != null) {
                        requestErrorCallback.call(errorStatus);
                    }
                }

                @Override
                public void a(final Event eventResponse) {
                    final EventData data = eventResponse.o();

                    // Missing response data is reported as UNKNOWN_ERROR rather than as an empty
                    // success.
                    if (data == null) {
                        notifyError(PlacesRequestError.UNKNOWN_ERROR);
                        return;
                    }

                    try {
                        final List<PlacesPOI> nearbyPois = data.n(PlacesConstants.EventDataKeys.Places.NEARBY_POINTS_OF_INTEREST, new PlacesPOIVariantSerializer());
                        final int status = data.g(PlacesConstants.EventDataKeys.Places.STATUS);
                        // Any status other than OK goes to the error callback, and the POI list is
                        // then ignored.
                        final PlacesRequestError errorStatus = PlacesRequestError.a(status);

                        if (errorStatus == PlacesRequestError.OK)
                            notifySuccess(nearbyPois);
                        else
                            notifyError(errorStatus);
                    } catch (final VariantException exception) {
                        notifyError(PlacesRequestError.UNKNOWN_ERROR);
                    }
                }
            });
        }

        eventHub.y(event);
    }

}
