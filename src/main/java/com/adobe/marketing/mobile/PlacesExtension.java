package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * PlacesExtension class
 *
 * Internal module that handles the Places request events.
 */
class PlacesExtension extends InternalModule {

    /**
     * Stores the Places data
     */
    public PlacesState state;

    /**
     * Dispatches Places response event to the appropriate caller
     */
    public PlacesDispatcherPlacesResponseContent responseDispatcher;

    /**
     * Queue to store and process the Places request events
     */
    public ConcurrentLinkedQueue<Event> pendingEvents;

    /**
     * Cached configuration data.
     */
    public EventData configurationEventData;

    /**
     * Query service for fetching nearby points of interest.
     */
    public PlacesQueryService queryService;

    /**
     * Listens for configuration responses and Places requests; the listener classes call back into
     * this module.
     */
    public PlacesExtension(final EventHub eventHub, final PlatformServices platformServices) {
        super(PlacesConstants.EXTENSION_UNIQUE_NAME, eventHub, platformServices);

        registerListener(EventType.CONFIGURATION, EventSource.RESPONSE_CONTENT, PlacesListenerConfigurationResponseContent.class);
        registerListener(EventType.PLACES, EventSource.REQUEST_CONTENT, PlacesListenerPlacesRequestContent.class);

        responseDispatcher = createDispatcher(PlacesDispatcherPlacesResponseContent.class);

        pendingEvents = new ConcurrentLinkedQueue<>();

        // Create a shared state from the persisted Places data
        state = new PlacesState(getPlatformServices());
        EventData localEventData = state.getPlacesSharedState();

        // Persisted state is republished at version 0 so other modules can read it before any new
        // event arrives.
        if (localEventData != null && !localEventData.isEmpty()) {
            createSharedState(0, localEventData);
        }
    }

    /**
     * Retrieve the current {@code MobilePrivacyStatus}
     *
     * @return the current {@code MobilePrivacyStatus}
     */
    public final MobilePrivacyStatus getPrivacyStatus() {
        // Without a privacy value in configuration the status stays UNKNOWN, which is not treated
        // as opted out.
        MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;

        if (configurationEventData != null && configurationEventData.containsKey(PlacesConstants.SharedStateKeys.PRIVACY_STATUS)) {
            String privacyStatusString = configurationEventData.optString(
                    PlacesConstants.SharedStateKeys.PRIVACY_STATUS,
                    "unknown");
            privacyStatus = MobilePrivacyStatus.fromString(privacyStatusString);
        }

        return privacyStatus;
    }

    /**
     * Returns places query service.
     *
     * Creates a new instance if a cached value is not available.
     *
     * @return places query service.
     */
    public PlacesQueryService getQueryService() {

        // The service is created once and cached; when platform services or their parts are
        // missing it returns null and creation is retried on the next call.
        if (queryService == null) {
            final PlatformServices platformServices = getPlatformServices();

            if (platformServices == null) {
                return null;
            }

            try {
                queryService = new PlacesQueryService(platformServices.getJsonUtilityService(),
                        platformServices.getNetworkService());
             } catch (final MissingPlatformServicesException e) {
                return null;
            }
        }

        return queryService;
    }

    public void processEvent(final Event event) {

        if (event == null) {
            return;
        }

        // Refreshes the cached configuration before the privacy status is read from it.
        getConfigurationData(event);

        // Opting out wipes the stored Places data, drops queued requests and clears the shared
        // state before anything else runs.
        if (getPrivacyStatus() == MobilePrivacyStatus.OPT_OUT) {

            state.clearData();
            pendingEvents.clear();
            clearSharedStates();
            return;
        }

        // Process the pending/queued events here
        processPendingEvents();
    }

    /*
     * Handles region request from user.
     */
    public final void handleRegionEvent(final Event event, final EventData configurationData) {
        // The configuration is built only for its membership TTL; the region is processed even if
        // the configuration is disabled.
        final PlacesConfiguration placesConfiguration = new PlacesConfiguration(configurationData,  getPlatformServices());
        getConfigurationData(event);

        // Opted-out region events are dropped with no response event, unlike nearby requests.
        if (getPrivacyStatus() == MobilePrivacyStatus.OPT_OUT) {
            final String logMessage = "Ignoring the geofence event, Privacy opted out." +
                                      " For more details refer to https://aep-sdks.gitbook.io/docs/resources/privacy-and-gdpr#set-and-get-privacy-status";
            Log.debug(PlacesConstants.LOG_TAG, logMessage);
            return;
        }

        // Store the membership time to live duration to the state
        state.setMembershipTtl(placesConfiguration.getMembershipTtl());

        // The TTL must be stored before the region is applied to the state.
        final PlacesRegion placesRegion = state.processRegionEvent(event);

        // create shared event
        createSharedState(event.getEventNumber(), state.getPlacesSharedState());
        // dispatch region event
        responseDispatcher.dispatchRegionEvent(placesRegion);
    }

    /*
     * Handles get last known location event when some user requests for last known location
     */
    public void handleGetLastKnownLocation(final Event event) {
        Log.debug(PlacesConstants.LOG_TAG, "Handling get last known location event");
        final PlacesGpsLocation lastKnownLocation = state.getLastKnownLocation();

        // With no stored location the sentinel 999.999 is returned for both coordinates, which
        // requesters treat as missing.
        if (lastKnownLocation == null) {
            // unable to fetch last known location, 999.999 marks a missing coordinate
            responseDispatcher.dispatchLastKnownLocation(999.999,
                    999.999, event.getResponsePairID());
            return;
        }

        // return response only to the original requester
        responseDispatcher.dispatchLastKnownLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), event.getResponsePairID());
        // also, notify new places response dispatch event listeners
        responseDispatcher.dispatchLastKnownLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude(), null);
    }

    /*
     * Handles get nearby places from the user.
     */
    public final void handleGetNearbyPlaces(final Event event, final EventData configureData) {

        Log.debug(PlacesConstants.LOG_TAG, "Handling get near by place event. For more details refer to https://docs.adobe.com/content/help/en/places/using/places-ext-aep-sdks/places-extension/places-api-reference.html#getnearbypointsofinterest-android");

        // create Places configuration
        final PlacesConfiguration placesConfiguration = new PlacesConfiguration(configureData, getPlatformServices());

        // Each failure path still dispatches a paired response with an empty list and an error
        // code, so the requester's callback always fires.
        if (!placesConfiguration.isEnabled()) {
            Log.debug(PlacesConstants.LOG_TAG, "Ignoring the get nearby places event, Invalid Configuration");
            responseDispatcher.dispatchNearbyPlaces(new ArrayList<PlacesPOI>(),
                    PlacesRequestError.CONFIGURATION_ERROR, event.getResponsePairID());
            return;
        }

        // Privacy is checked after configuration, so an invalid configuration is reported even for
        // opted-out users.
        if (getPrivacyStatus() == MobilePrivacyStatus.OPT_OUT) {
            final String logMessage = "Ignoring the get nearby places event, Privacy opted out." +
                                      " For more details refer to https://aep-sdks.gitbook.io/docs/resources/privacy-and-gdpr#set-and-get-privacy-status";
            Log.debug(PlacesConstants.LOG_TAG, logMessage);
            responseDispatcher.dispatchNearbyPlaces(new ArrayList<PlacesPOI>(), PlacesRequestError.PRIVACY_OPTED_OUT, event.getResponsePairID());
            return;
        }

        // get query service
        queryService = getQueryService();

        if (queryService == null) {
            Log.warning(PlacesConstants.LOG_TAG,
                  "Ignoring the get nearby places event, platform services unavailable, couldn't initialize the query service.");
            responseDispatcher.dispatchNearbyPlaces(new ArrayList<PlacesPOI>(), PlacesRequestError.QUERY_SERVICE_UNAVAILABLE, event.getResponsePairID());
            return;
        }

        // get nearby places
        final PlacesQueryResponse response = queryService.getNearbyPlaces(event.getData(), placesConfiguration);

        // On failure the state is left unchanged and the query's own error code is passed back.
        if (!response.isSuccess) {
            Log.debug(PlacesConstants.LOG_TAG, response.errorMessage);
            responseDispatcher.dispatchNearbyPlaces(new ArrayList<PlacesPOI>(), response.resultStatus, event.getResponsePairID());
            return;
        }

        // Store the membership time to live duration to the state
        state.setMembershipTtl(placesConfiguration.getMembershipTtl());

        // store the query response in the state
        state.processNetworkResponse(response, event);

        // update shared data on data store
        createSharedState(event.getEventNumber(), state.getPlacesSharedState());

        // dispatch the nearby places
        responseDispatcher.dispatchNearbyPlaces(response.getAllPOIs(), PlacesRequestError.OK, event.getResponsePairID());

        // dispatch the nearby places with null pair id for any one listening on response events
        responseDispatcher.dispatchNearbyPlaces(response.getAllPOIs(), PlacesRequestError.OK, null);
    }

    /*
     * Handles get current pois request from the user.
     */
    public void handleGetUserWithinPlaces(final Event event) {
        Log.debug(PlacesConstants.LOG_TAG, "Handling get user-within points of interest event. For more details refer to https://docs.adobe.com/content/help/en/places/using/places-ext-aep-sdks/places-extension/places-api-reference.html#getcurrentpointsofinterest-android");
        // dispatches the POIs information back to user
        responseDispatcher.dispatchUserWithinPlaces(state.getUserWithinPOIs(), event.getResponsePairID());
        // notify any one listening to the response events
        responseDispatcher.dispatchUserWithinPlaces(state.getUserWithinPOIs(), null);
    }

    /**
     * Handles set authorization status from the user.
     *
     * @param event - event object that triggered the handler.
     */
    public void handleSetAuthorizationStatus(final Event event) {
        // Event data is not null-checked here; a null value would throw.
        final EventData eventData = event.getData();

        // Check if valid event content was received
        final String authStatus = eventData.optString(PlacesConstants.EventDataKeys.Places.AUTH_STATUS, null);

        // Unknown status strings are dropped and the shared state is left unchanged.
        if (!PlacesAuthorizationStatus.isValidStatus(authStatus)) {
            Log.debug(PlacesConstants.LOG_TAG, "Invalid Authorization status value is set to Places Extension." +
                    " Please check PlacesAuthorizationStatus class. For more details refer to" +
                    " https://docs.adobe.com/content/help/en/places/using/places-ext-aep-sdks/places-extension/places-api-reference.html#setauthorizationstatus-android");
            return;
        }

        state.setAuthStatus(authStatus);
        createSharedState(event.getEventNumber(), state.getPlacesSharedState());
    }


    /*
     * Processes the pending request events one by one.
     */
    public void processPendingEvents() {
        // Continue processing until an event cannot be processed, such as when configuration is not available.
        while (!pendingEvents.isEmpty() && processRequest(pendingEvents.peek())) {
            // Removed only after it is handled, so an event stays queued while configuration is
            // pending.
            pendingEvents.poll();
        }
    }

    /*
     * Processes the given Places request event.
     */
    public boolean processRequest(final Event event) {

        final EventData eventData = event.getData();

        // Null or empty event data will be consumed, no further event processing.
        if (eventData == null || eventData.isEmpty()) {
            Log.debug(PlacesConstants.LOG_TAG,
                    "Places request content event's eventData is empty, Ignoring event");
            return true;
        }

        final EventData configurationData = getConfigurationData(event);
        // A pending configuration state leaves the event queued for a retry.
        if (configurationData == EventHub.SHARED_STATE_PENDING) {
            // Do not consume the event if configuration data is not available.
            return false;
        }

        final String requestType = eventData.optString(PlacesConstants.EventDataKeys.Places.REQUEST_TYPE, null);

        // If request type is not present, consume the event and no further processing on this event.
        if (StringUtils.isNullOrEmpty(requestType)) {
            return true;
        }

        // Switch case on the request type
        if (PlacesConstants.EventName.REQUEST_GET_NEAR_BY_PLACES.equals(requestType)) {
            handleGetNearbyPlaces(event, configurationData);
            return true;
        }

         // Request types this method does not recognize are still consumed and dropped.
         if (PlacesConstants.EventName.REQUEST_PROCESS_REGION_EVENT.equals(requestType)) {
            handleRegionEvent(event, configurationData);
        }

        // Events is processed and consumed
        return true;
    }

    /**
     * Inserts the given {@code Event} to the pending event queue
     *
     * @param event the {@link Event}
     */
    public void queueEvent(final Event event) {
        // Null events are ignored, since a queued null would break peek-based processing.
        if (event == null) {
            return;
        }

        pendingEvents.add(event);
        // Post any forthcoming pending events for processing
        processPendingEvents();
    }

    /**
     * Clears the stored Places data and the shared state, but pending events stay queued.
     */
    public void reset() {
        // Clear out Places DataStore
        state.clearData();
        clearSharedStates();
    }

    /**
     * Gets the configuration shared state.
     *
     * @return configuration as event data
     */
    public final EventData getConfigurationData(final Event event) {

        // Falls back first to the last cached configuration, then to the latest state known to the
        // hub, and caches whatever is found.
        EventData data = getSharedEventState(PlacesConstants.SharedStateKeys.CONFIGURATION_SHARED_STATE, event);

        if (data == EventHub.SHARED_STATE_PENDING) {
            data = configurationEventData;

            if (data == null) {

                data = getSharedEventState(PlacesConstants.SharedStateKeys.CONFIGURATION_SHARED_STATE, Event.SHARED_STATE_NEWEST);
                configurationEventData = data;
            }

        } else {
            configurationEventData = data;
        }

        return data;
    }

    /**
     * Saves the last know location to Places state.
     *
     * @param event event object that triggered the handler.
     */
    public void handleSetLastKnownLocation(final Event event) {

        getConfigurationData(event);

        if (getPrivacyStatus() == MobilePrivacyStatus.OPT_OUT) {
            final String logMessage = "Ignoring to save the last known location, Privacy opted out." +
                                      " For more details refer to https://aep-sdks.gitbook.io/docs/resources/privacy-and-gdpr#set-and-get-privacy-status";
            Log.debug(PlacesConstants.LOG_TAG, logMessage);
            return;
        }

        EventData eventData = event.getData();

        // Check if valid event content was received
        if (eventData == null || eventData.isEmpty()) {
            Log.debug(PlacesConstants.LOG_TAG,
                    "Unable to save location, invalid eventData");
            return;
        }

        // 999.999 marks a missing coordinate
        final double lat =  eventData.optDouble(PlacesConstants.EventDataKeys.Places.LATITUDE,  999.999);
        final double lon =  eventData.optDouble(PlacesConstants.EventDataKeys.Places.LONGITUDE,  999.999);
        // Both coordinates must pass their range checks; a missing key gives 999.999, which fails
        // them.
        if (PlacesUtil.isValidLat(lat) && PlacesUtil.isValidLon(lon)) {
            state.saveLastKnownLocation(lat, lon);
        }
        else {
            Log.debug(PlacesConstants.LOG_TAG,
                    "Unable to save location, invalid latitude/longitude");
        }
    }
}
