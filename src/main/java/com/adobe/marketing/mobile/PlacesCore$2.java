package com.adobe.marketing.mobile;

import java.util.ArrayList;

/*
 * Passes the user-within points of interest of the response event to the callback,
 * or an empty list if they are unavailable.
 */
class PlacesCore$2 implements Module.OneTimeListenerBlock {

    public final PlacesCore core;
    public final AdobeCallback callback;

    public PlacesCore$2(final PlacesCore core, final AdobeCallback callback) {
        this.core = core;
        this.callback = callback;
    }

    @Override
    public void call(final Event event) {

        final EventData eventData = event.getData();

        // Missing data or a deserialization failure gives an empty list, so the callback is always
        // invoked.
        if (eventData == null) {
            callback.call(new ArrayList<PlacesPOI>());
            return;
        }

        try {
            callback.call(eventData.getTypedList(PlacesConstants.EventDataKeys.Places.USER_WITHIN_POINTS_OF_INTEREST, new PlacesPOIVariantSerializer()));
        } catch (final VariantException vue) {
            callback.call(new ArrayList<PlacesPOI>());
        }
    }
}
