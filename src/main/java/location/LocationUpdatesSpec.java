package location;

import com.google.android.gms.location.LocationRequest;

/**
 * A location request as the service takes it: the request and the tag of who asked.
 */
public final class LocationUpdatesSpec {
    public final LocationRequest request;
    public final String tag;

    public LocationUpdatesSpec(LocationRequest request, String tag) {
        this.request = request;
        this.tag = tag;
    }
}
