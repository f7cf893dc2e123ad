/*
 * Drives the Places extension inside the core's event hub. A point of interest is seeded in
 * Places' shared preferences, a listener records the region event type of each Places response,
 * and geofence transitions are fed in three phases: before configuration nothing is heard, after
 * configuration entry and exit are heard but dwell is not, and after opt-out nothing more is
 * heard.
 */
package com.adobe.marketing.mobile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import com.google.android.gms.location.Geofence;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// a plain Application: the app's own onCreate registers Places before the test could store its points of interest
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlacesTest {

    @Test
    public void regionEntryAndExitWaitForConfigurationAndStopOnOptOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the point of interest is stored before the extension is
        // registered.
        app.getSharedPreferences("placesdatastore", Context.MODE_PRIVATE).edit().putString("nearbypois",
                "[{\"regionid\":\"store-7\",\"regionname\":\"Store 7\",\"latitude\":47.1,\"longitude\":8.5,\"radius\":100}]").commit();
        MobileCore.setApplication(app);
        Places.registerExtension();
        EventHub hub = MobileCore.getCore().eventHub;
        final List<String> heard = new ArrayList<>();
        // The listener sits in the SDK's package so it can override the package-private hear; it
        // records the regioneventtype, or null when the event has none.
        hub.addListener(new ModuleEventListener<Module>(hub.getModule(PlacesConstants.EXTENSION_UNIQUE_NAME),
                EventType.PLACES, EventSource.RESPONSE_CONTENT) {
            @Override
            void hear(Event event) {
                heard.add(event.getData().optString("regioneventtype", null));
            }
        });
        Geofence store = new Geofence.Builder().setRequestId("store-7").setCircularRegion(47.1, 8.5, 100)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT).build();

        Places.processGeofence(store, Geofence.GEOFENCE_TRANSITION_ENTER);
        // No configuration has been given yet, so the entry is not reported.
        assertEquals(Collections.emptyList(), heard);

        MobileCore.updateConfiguration(Collections.<String, Object>singletonMap("places.membershipttl", 3600));
        // A dwell transition adds nothing, so the list holds only the entry and the exit.
        Places.processGeofence(store, Geofence.GEOFENCE_TRANSITION_DWELL);
        Places.processGeofence(store, Geofence.GEOFENCE_TRANSITION_EXIT);
        assertEquals(Arrays.asList("entry", "exit"), heard);

        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_OUT);
        Places.processGeofence(store, Geofence.GEOFENCE_TRANSITION_ENTER);
        // After opt-out a new entry is not reported, and the list is unchanged.
        assertEquals(Arrays.asList("entry", "exit"), heard);
    }
}
