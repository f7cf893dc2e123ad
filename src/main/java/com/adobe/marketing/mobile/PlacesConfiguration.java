package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Configuration manager for the Places extension.
 */
class PlacesConfiguration {

    public boolean enabled;
    public String endpoint;
    public long membershipTtl;
    public List<PlacesLibrary> libraries;

    /**
     * Constructor: builds the configuration data from the configuration event.
     *
     * @param eventData        eventData {@link EventData}
     * @param platformServices {@link PlatformServices}
     */
    public PlacesConfiguration(final EventData eventData, final PlatformServices platformServices) {
        // Starts from the default state, so any early return leaves enabled false and the other
        // fields unset or partly set.
        this();

        Map<String, String> libraryMap;

        // Without the JSON service the configuration is always disabled, whatever the event data
        // holds.
        if (platformServices == null || platformServices.getJsonUtilityService() == null) {
            enabled = false;
            Log.warning(PlacesConstants.LOG_TAG,
                    "Places Configuration : JSONService not available");
            return;
        }

        // eventData is null, no valid configuration
        if (eventData == null) {
            enabled = false;
            Log.warning(PlacesConstants.LOG_TAG,
                    "Places Configuration : Configuration eventData is null");
            return;
        }

        libraries = new ArrayList<>();
        final List<Variant> variantList = eventData.optVariantList(PlacesConstants.EventDataKeys.Configuration.CONFIG_LIBRARIES_KEY,
                null);

        // parse libraries array in event
        if (variantList == null) {
            enabled = false;
            Log.warning(PlacesConstants.LOG_TAG,
                    "Places Configuration : No places libraries found in configuration");
            return;
        }

        // Entries that are not maps, or that have no non-empty "id", are skipped silently.
        for (final Variant libraryVariant : variantList) {
            libraryMap = libraryVariant.optStringMap(null);
            if (libraryMap != null && !libraryMap.isEmpty()) {
                final String id = libraryMap.get("id");
                if (!StringUtils.isNullOrEmpty(id)) {
                    libraries.add(new PlacesLibrary(id));
                }
            }
        }

        // At least one valid library is required; an empty or all-invalid libraries array disables
        // Places.
        if (libraries.isEmpty()) {
            enabled = false;
            Log.warning(PlacesConstants.LOG_TAG,
                    "Places Configuration : No valid libraries found in configuration");
            return;
        }

        // parsing endpoint
        this.endpoint = eventData.optString(PlacesConstants.EventDataKeys.Configuration.PLACES_ENDPOINT, "");

        // A missing endpoint defaults to "" and so also disables Places.
        if (StringUtils.isNullOrEmpty(this.endpoint)) {
            enabled = false;
            Log.warning(PlacesConstants.LOG_TAG,
                    "Places Configuration : No valid endpoint found in configuration");
            return;
        }

        // parsing membership ttl, defaults to 3600 seconds
        this.membershipTtl = eventData.optLong(PlacesConstants.EventDataKeys.Configuration.PLACES_MEMBERSHIP_TTL,
                3600L);

        // Only reached when the libraries and the endpoint are both valid.
        this.enabled = true;
    }

    private PlacesConfiguration() {}


    /**
     * Constructs a string with the configured libraries
     *
     * @return string that has the configured Libraries with the API call
     */
    public String buildLibraryQuery() {

        final StringBuilder librariesBuilder = new StringBuilder();

        // Each library gives its own parameter, e.g. ids "a" and "b" give "&library=a&library=b".
        // A disabled configuration may leave libraries null, so call this only when isEnabled is
        // true.
        for (final PlacesLibrary library : libraries) {
            librariesBuilder.append("&library=");
            librariesBuilder.append(library.getId());
        }

        return librariesBuilder.toString();
    }

    /**
     * Returns whether the configuration is valid.
     *
     * The configuration is considered invalid if there are no libraries or endpoint has an invalid value.
     *
     * @return true if the {@code Configuration} is valid
     */
    public boolean isEnabled() {
        return enabled;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public long getMembershipTtl() {
        return membershipTtl;
    }
}
