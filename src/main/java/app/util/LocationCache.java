/*
 * Holds a String-keyed map of LatLng values. getLocations creates an empty map when none is set,
 * so it never returns null.
 */
package app.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class LocationCache {
    public HashMap<String, LatLng> locations;

    public HashMap<String, LatLng> getLocations() {
        if(locations == null) {
            locations = new HashMap<>();
        }
        return locations;
    }

    public void setLocations(HashMap<String, LatLng> locations) {
        this.locations = locations;
    }
}
