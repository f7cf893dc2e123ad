// Stand-in for the Adobe Places 1.x extension (not in the tree): an entry into or exit from a POI's region.
package com.adobe.marketing.mobile;

final class PlacesRegion extends PlacesPOI {
    static final String PLACE_EVENT_ENTRY = "entry";
    static final String PLACE_EVENT_EXIT = "exit";

    private final String placeEventType;
    private final long timestamp;

    PlacesRegion(PlacesPOI poi, String placeEventType, long timestamp) {
        super(poi);
        this.placeEventType = placeEventType;
        this.timestamp = timestamp;
    }

    String getPlaceEventType() {
        return placeEventType;
    }

    long getTimestamp() {
        return timestamp;
    }

    EventData toEventData() throws VariantException {
        EventData data = new EventData();
        data.putTypedObject("triggeringregion", this, new PlacesPOIVariantSerializer());
        data.putString("regioneventtype", placeEventType);
        data.putLong("timestamp", timestamp);
        return data;
    }
}
