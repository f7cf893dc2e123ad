/*
 * Checks that a listener registered for updates through a GoogleApiClient built with
 * LocationApis.API receives the locations pushed with FusedLocationClient.setDeviceLocation, and
 * receives nothing once removeLocationUpdates has run. The test first polls until the client
 * reports connected. After each later step it idles the Robolectric main looper so that posted
 * work runs before the asserts.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import location.internal.FusedLocationClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Location updates through the client-based location API: a listener registered on a connected
 * GoogleApiClient gets the locations the device reports, until it is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class FusedLocationApiTest {

    @Test
    public void requestedUpdatesDeliverDeviceLocationsUntilRemoved() throws InterruptedException {
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(LocationApis.API).build();
        client.connect();
        // the client checks the device on a worker thread, then connects on the main looper
        for (int i = 0; i < 1000 && !client.isConnected(); i++) {
            // idleFor moves the paused main looper's clock 50 ms ahead and runs what is due, and
            // the real 10 ms sleep gives the worker thread time; after 1000 rounds (about 10 s of
            // sleeping alone) the loop gives up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Fails here if the loop ran out before the connection came through.
        assertTrue(client.isConnected());

        List<Location> received = new ArrayList<>();
        LocationListener listener = received::add;
        LocationApis.FusedLocationApi.requestLocationUpdates(client, new LocationRequest.Builder(1000).build(), listener);
        // Runs whatever the request posted to the main looper, so the registration is done before
        // the first location is pushed.
        shadowOf(Looper.getMainLooper()).idle();

        Location first = new Location("gps");
        first.setLatitude(48.1372);
        first.setLongitude(11.5756);
        // setDeviceLocation is static and reaches whatever listener is registered; the idle that
        // follows runs the delivery.
        FusedLocationClient.setDeviceLocation(first);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        // 1e-9 tolerance: the delivered latitude must equal the 48.1372 set above.
        assertEquals(48.1372, received.get(0).getLatitude(), 1e-9);
        // Non-null only because a location has been reported since the request.
        assertNotNull(LocationApis.FusedLocationApi.getLastLocation(client));

        LocationApis.FusedLocationApi.removeLocationUpdates(client, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // A second location pushed after removal must not reach the list, so its size stays at 1.
        FusedLocationClient.setDeviceLocation(new Location("gps"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
