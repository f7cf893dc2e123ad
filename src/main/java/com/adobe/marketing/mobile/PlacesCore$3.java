package com.adobe.marketing.mobile;

/*
 * Passes the last known location of the response event to the callback,
 * or null if it is missing or invalid.
 */
class PlacesCore$3 implements Module.OneTimeListenerBlock {

    public final PlacesCore core;
    public final AdobeCallback callback;

    public PlacesCore$3(final PlacesCore core, final AdobeCallback callback) {
        this.core = core;
        this.callback = callback;
    }

    @Override
    public void call(final Event event) {

        final EventData eventData = event.getData();

        // Null or empty data gives null, so callers must check for a missing location.
        if (eventData == null || eventData.isEmpty()) {
            this.callback.call(null);
            return;
        }

        // 999.999 marks a missing coordinate
        final double lat = eventData.optDouble(PlacesConstants.EventDataKeys.Places.LAST_KNOWN_LATITUDE, 999.999);
        final double lon =  eventData.optDouble(PlacesConstants.EventDataKeys.Places.LAST_KNOWN_LONGITUDE, 999.999);

        // The sentinel 999.999 is out of range for both coordinates, so it fails these checks and
        // yields null.
        if (PlacesUtil.isValidLat(lat) && PlacesUtil.isValidLon(lon)) {
            this.callback.call(new PlacesGpsLocation(lat, lon));
        }
        else {
            this.callback.call(null);
        }
    }
}
