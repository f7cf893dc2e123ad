package consent;

import com.adobe.marketing.mobile.PlacesMonitor;

/**
 * Location tracking that follows the user's consent: while enabled the places monitor follows
 * the device's location (for location-based offers and messages); disabling stops it and drops
 * the location it last had.
 */
public class LocationProvider {

    private boolean enabled;

    public void enable() {
        if (!enabled) {
            PlacesMonitor.start();
            enabled = true;
        }
    }

    public void disable() {
        PlacesMonitor.stop(true);
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
