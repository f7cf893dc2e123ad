package com.adobe.marketing.mobile;

/**
 * Constants for the Places extension
 */
@SuppressWarnings("WeakerAccess")
final class PlacesConstants {

    private PlacesConstants() {}

    /**
     * Derived from the class name, so renaming PlacesExtension changes the log tag.
     */
    public static final String LOG_TAG = PlacesExtension.class.getSimpleName();

    // Unique name of the Places module.
    static final String EXTENSION_UNIQUE_NAME = "com.adobe.module.places";

    // Request code of the location settings request.
    static final int PLACES_REQUEST_GOOGLE_PLAY_SERVICES_CONNECTION_CODE = 6;

    // Request code of the location permission request.
    static final int PLACES_REQUEST_EXTERNAL_LOCATION_PERMISSION_CODE = 44289;

    public static final class DocsLinks {}

    public static final class EventName {
        private EventName() {}

        /**
         * These names double as event names and as values of the request type key;
         * PlacesExtension.processRequest dispatches on the two request values.
         */
        static final String REQUEST_GET_NEAR_BY_PLACES = "requestgetnearbyplaces";
        static final String REQUEST_PROCESS_REGION_EVENT = "requestprocessregionevent";
        static final String RESPONSE_GET_NEAR_BY_PLACES = "responsegetnearbyplaces";
        static final String RESPONSE_PROCESS_REGION_EVENT = "responseprocessregionevent";
        static final String RESPONSE_GET_USER_WITHIN_PLACES = "responsegetuserwithinplaces";
        static final String RESPONSE_GET_LAST_KNOWN_LOCATION = "responsegetlastknownlocation";
    }

    public static final class EventDataKeys {

        private EventDataKeys() {}

        public static final class Configuration {

            private Configuration() {}

            /**
             * Keys read from the configuration shared state when PlacesConfiguration is built.
             */
            static final String CONFIG_LIBRARIES_KEY = "places.libraries";
            static final String PLACES_ENDPOINT = "places.endpoint";
            static final String PLACES_MEMBERSHIP_TTL = "places.membershipttl";
        }

        public static final class Places {

            private Places() {}

            // Key to retrieve Region Event Id
            static final String REGION_ID = "regionid";

            // Key to retrieve a list of nearby points of interest.
            static final String NEARBY_POINTS_OF_INTEREST = "nearbypois";

            // Key to retrieve a list of points of interest where the user is located.
            static final String USER_WITHIN_POINTS_OF_INTEREST = "userwithinpois";

            // Key to get the type of places request.
            static final String REQUEST_TYPE = "requesttype";

            // Key to get the error status of the Places request.
            static final String STATUS = "status";

            // Key for region event type (ENTRY or EXIT).
            static final String REGION_EVENT_TYPE = "regioneventtype";

            // Key to retrieve last known latitude.
            static final String LAST_KNOWN_LATITUDE = "lastknownlatitude";

            // Key to retrieve last known longitude.
            static final String LAST_KNOWN_LONGITUDE = "lastknownlongitude";

            // Key to retrieve the authorization status value.
            static final String AUTH_STATUS = "authstatus";

            // Key for the latitude of a location.
            static final String LATITUDE = "latitude";

            // Key for the longitude of a location.
            static final String LONGITUDE = "longitude";

            // Key for the number of places to fetch.
            static final String PLACES_COUNT = "count";
        }
    }

    /*
    * Class containing DataStoreKeys.
    */
    public static final class DataStoreKeys {
        private DataStoreKeys() {}
    }

    /**
     * Class containing POIKeys
     */
    public static final class POIKeys {
        private POIKeys() {}
    }

    /**
     * Keys of the Places server data.
     */
    public static final class ServerKeys {

        private ServerKeys() {}
    }

    /**
     * Keys of the Places query response.
     */
    public static final class QueryResponseJsonKeys {

        private QueryResponseJsonKeys() {}
    }

    /**
     * Keys to access shared states.
     */
    public static final class SharedStateKeys {
        private SharedStateKeys() {}

        // Configuration shared state.
        static final String CONFIGURATION_SHARED_STATE = "com.adobe.module.configuration";

        // Places privacy status.
        static final String PRIVACY_STATUS = "global.privacy";

    }

    // Provider name of the last known location.
    static final String LAST_KNOWN_LOCATION_PROVIDER = "com.adobe.places.lastknownlocation";

    /**
     * Module version available through Places.getExtensionVersion()
     */
    static final String EXTENSION_VERSION = "1.4.2";
}
