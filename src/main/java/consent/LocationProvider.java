package consent;

import com.adobe.marketing.mobile.PlacesMonitor;

/**
 * Location monitoring that follows the user's consent: the app's place monitoring runs only while
 * the user allows it, and stopping it also drops the places data gathered so far.
 */
public class LocationProvider {

    private boolean enabled = false;

    public void enable() {
        enabled = true;
        PlacesMonitor.start();
    }

    public void disable() {
        enabled = false;
        PlacesMonitor.stop(true);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
