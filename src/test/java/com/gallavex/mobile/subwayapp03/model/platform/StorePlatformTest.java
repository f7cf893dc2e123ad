/*
 * Tests store search, store menus, pickup times, driving directions and nearest-delivery lookup
 * through the app's platforms, against the stub server with its clock fixed at 15:00Z by
 * PlatformTestBase. Search results are reduced to store ids in the server's order by ids(), so
 * ordering and content can be compared as lists. The pickup-time test depends on that fixed clock:
 * 15:00Z is 11:00 in the stores' zone.
 */
package com.gallavex.mobile.subwayapp03.model.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationOffersBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationPromoBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.Route;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Store search, the store's menu and its pickup times through the app's order platform, and directions to a store. */
@RunWith(RobolectricTestRunner.class)
public class StorePlatformTest extends PlatformTestBase {

    @Test
    public void storesNearAPointComeNearestFirst() {
        // the arguments as FindStoresInteraction passes them for a search around the user's position
        FindLocationsROResponse found = call(services.getOrderPlatform().findLocations("geo", 40.7506, -73.9935, 10,
                "distance", null, null, "US", null, null, false));

        // The list order is the server's, so this checks both which stores come back and that they
        // are sorted by distance.
        assertEquals(List.of("1001", "1002", "1003"), ids(found));
        // the platform sends the point to three decimals (40.751,-73.994): 0.04 mi from Harbour Street
        assertEquals(0.04, found.getLocations().get(0).getDistance().getDistance(), 0.005);
        assertEquals("mi", found.getLocations().get(0).getDistance().getDistanceUnits());
    }

    @Test
    public void storesFoundBySearchedText() {
        OrderPlatform orders = services.getOrderPlatform();

        assertEquals("1003", ids(call(orders.findLocationsByCity("address", "Mill Road, Riverton", 10, "distance",
                null, null, null, null, false))).get(0));
        // A maximum of 1 with zip 10003 must return exactly store 1002, not merely put it first.
        assertEquals(List.of("1002"), ids(call(orders.findLocationsByZip("zipcode", "10003", 1, "distance",
                null, null, null, null, false))));
    }

    @Test
    public void menuIsPricedAndStockedForTheStore() {
        CompleteMenuResponse riverside = call(services.getOrderPlatform().retrieveCompleteStoreMenu("1003", true, "pickup"));
        CompleteMenuResponse harbour = call(services.getOrderPlatform().retrieveCompleteStoreMenu("1001", true, "pickup"));

        // The same product 1001 is priced per store, 5.99 at 1003 and 5.49 at 1001, so the menu is
        // fetched per location.
        assertEquals(5.99, riverside.categories.get("1").masterProducts.get(0).products.get("1001").prices.get(0).price, 0.001);
        assertEquals(5.49, harbour.categories.get("1").masterProducts.get(0).products.get("1001").prices.get(0).price, 0.001);
        // breakfast only where the store serves it
        assertFalse(riverside.categories.containsKey("5"));
        assertTrue(harbour.categories.containsKey("5"));
    }

    @Test
    public void pickupTimesFollowTheStoreHours() {
        // Riverside Mall: Wednesday 10:00-21:00, 20 minutes to prepare, a slot every 30 minutes; now is 11:00
        List<String> times = call(services.getOrderPlatform().showPickupTimes("1003", "pickup")).getAvailableTimes();

        // The earliest slot is 11:00 plus 20 minutes of preparation, 11:20, rounded up to the next
        // half hour: 11:30 local, 15:30Z.
        assertEquals("2026-06-03T15:30:00Z", times.get(0));
        assertEquals("2026-06-04T00:30:00Z", times.get(times.size() - 1));
        // Half-hour slots from 11:30 to 20:30 local (00:30Z next day) make (20:30 − 11:30) / 0:30
        // + 1 = 19.
        assertEquals(19, times.size());
    }

    @Test
    public void drivingDirectionsAreBoundedByTheirEnds() {
        Route route = call(services.getLocationPlatform().getDrivingDirections(new LatLng(40.7506, -73.9935),
                new LatLng(40.7612, -73.9776))).getRoutes().get(0);

        // The origin lies south-west of the destination, so the northeast corner is the
        // destination and the southwest corner is the origin. The ends are the bounds, matched to
        // 1e-6.
        assertEquals(40.7612, route.getBounds().getNortheast().getLat(), 1e-6);
        assertEquals(-73.9776, route.getBounds().getNortheast().getLng(), 1e-6);
        assertEquals(40.7506, route.getBounds().getSouthwest().getLat(), 1e-6);
        assertEquals(-73.9935, route.getBounds().getSouthwest().getLng(), 1e-6);
    }

    @Test
    public void nearestDeliveryStoreWithoutThePromoCheckIsTheOneForTheAddress() {
        // the bodies as the store search builds them, here with no promotion to check
        DeliveryAddress address = new DeliveryAddress("250 Park Row", "", "Springfield", "NY", "10003", "US");
        // The test takes the reply from the observable that interact() returns, through call(), so
        // the overridden callbacks are left empty.
        NearestLocationResponse nearest = call(new NearestLocationInteraction(presenter, services.getOrderPlatform(), services.getAzurePlatform(),
                false, new NearestLocationOffersBody(address, 0), new NearestLocationPromoBody(address, 0), false) {
            @Override
            public void onNext(NearestLocationResponse response) {
            }

            @Override
            public void onPlatformError(BasicResponse error) {
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.interact());

        // The delivery address is echoed back unchanged, while the pickup store is resolved
        // separately.
        assertEquals("250 Park Row", nearest.getDeliveryAddress().getStreetAddressLine1());
        // Union Square at Park Row does not deliver: Harbour Street, 1.6 km away, does
        assertEquals("1001", nearest.getPickupLocationId());
    }

    /**
     * Keeps the response's order, so callers can assert on both membership and ranking.
     */
    private static List<String> ids(FindLocationsROResponse response) {
        List<String> ids = new ArrayList<>();
        for (ROStore store : response.getLocations()) {
            ids.add(store.getLocationId());
        }
        return ids;
    }
}
