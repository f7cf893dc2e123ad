package com.gallavex.mobile.subwayapp03.ui.storefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryView;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryLocationActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.HomeNavigationView;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storeImpressum.StoreImpressumActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailsView;
import com.gallavex.mobile.subwayapp03.ui.storesearch.StoreSearchActivity;
import com.gallavex.mobile.subwayapp03.ui.storesearch.StoreSearchView;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.ui.storelocator.StoreListAdapter;
import com.launchdarkly.sdk.android.integrations.TestData;
import location.internal.FusedLocationClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Finding a store for an order started from the home: the device stands at 12 Harbour Street; the stand-in server's stores
 * are at 12 Harbour Street, 240 Park Row (about 1.7 km) and 5 Mill Road in Riverton (about 4.7 km, across the river).
 * The list's rows show each store's address.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreFinderTest {

    private StubServer server;
    private StoreFinderActivity finder;
    private StoreFinderView view;
    private View startOrder;
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Before
    public void openStoreFinder() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        Screens.storesOpen(server);
        Screens.phoneAtHarbourStreet();
        // a member without a store signs in and taps Start order on the home
        BaseBottomNavActivity home = (BaseBottomNavActivity) Screens.signInDemoUser();
        Screens.idle();
        startOrder = ((HomeNavigationView) home.presenter.getView()).homeBinding.button;
        startOrder.performClick();
        finder = (StoreFinderActivity) Screens.next(StoreFinderActivity.class);
        view = (StoreFinderView) finder.presenter23.getView();
        until(() -> view.binding.storeList.getAdapter() != null && view.binding.storeList.getAdapter().getItemCount() == 3);
    }

    @After
    public void stopServer() {
        TimeZone.setDefault(deviceZone);
        FusedLocationClient.setDeviceLocation(null);
        server.stop();
    }

    @Test
    public void listsTheStoresNearTheDeviceNearestFirst() {
        assertEquals("[12 Harbour Street, Springfield, NY 10001; 240 Park Row, Springfield, NY 10003; 5 Mill Road, Riverton, NJ 07302]", shownAddresses());
    }

    @Test
    public void aDeliveryPartnersTileHandsItsLinkToThePhone() throws Exception {
        // the partners the flag service lists show as tiles above the stores
        Screens.click(finder, "City Couriers");
        Intent toPartner = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, toPartner.getAction());
        assertEquals("https://order.citycouriers.example.test/", toPartner.getDataString());
    }

    @Test
    public void aTypedStreetFindsItsStores() throws Exception {
        view.binding.searchField.setText("Park Row");
        view.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[240 Park Row, Springfield, NY 10003; 12 Harbour Street, Springfield, NY 10001; 5 Mill Road, Riverton, NJ 07302]",
                listed("[240 Park Row, Springfield, NY 10003; 12 Harbour Street, Springfield, NY 10001; 5 Mill Road, Riverton, NJ 07302]"));
    }

    @Test
    public void theSearchScreenFindsTheStoresOfAZipCode() throws Exception {
        // Riverton's postal code, typed on the search screen that the finder's search bar opens
        view.binding.searchLayout.performClick();
        Intent toSearch = nextIntent(StoreSearchActivity.class);
        StoreSearchActivity search = (StoreSearchActivity) Screens.start(toSearch);
        StoreSearchView searchView = (StoreSearchView) search.presenter.getView();
        searchView.binding.queryInput.setText("07302");
        searchView.binding.queryInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(search.isFinishing());
        shadowOf(finder).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("[5 Mill Road, Riverton, NJ 07302; 240 Park Row, Springfield, NY 10003; 12 Harbour Street, Springfield, NY 10001]",
                listed("[5 Mill Road, Riverton, NJ 07302; 240 Park Row, Springfield, NY 10003; 12 Harbour Street, Springfield, NY 10001]"));
    }

    @Test
    public void theDeliveryFilterNarrowsTheList() throws Exception {
        // the filters the screen offers: order again, delivery and catering
        view.binding.filterButton.performClick();
        Intent toFilter = nextIntent(StoreFilterActivity.class);
        StoreFilterActivity filter = (StoreFilterActivity) Screens.start(toFilter);
        Screens.click(filter, "Delivery");
        Screens.click(filter, "Apply filters");
        assertTrue(filter.isFinishing());
        shadowOf(finder).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertEquals("[12 Harbour Street, Springfield, NY 10001; 5 Mill Road, Riverton, NJ 07302]",
                listed("[12 Harbour Street, Springfield, NY 10001; 5 Mill Road, Riverton, NJ 07302]"));
    }

    @Test
    public void aStoresDetailsShowItsHoursAndPickingItThereStartsTheOrder() throws Exception {
        row(1).rowB.performClick();
        StoreDetailActivity details = (StoreDetailActivity) next(StoreDetailActivity.class);
        StoreDetailsView detailsView = (StoreDetailsView) details.presenter.getView();
        assertEquals("Union Square", detailsView.binding.getStore().getLegalEntityName());
        assertEquals("Open", detailsView.binding.hoursText.getText().toString());
        // the week's hours, one row a day from today: Union Square never closes
        RecyclerView week = laidOut(detailsView.binding.hoursList);
        assertEquals(7, week.getChildCount());
        assertEquals("Open 24 hours", ((TextView) week.getChildAt(6).findViewById(android.R.id.text2)).getText().toString());

        detailsView.binding.pickUpHereButton.performClick();
        // the store's menu opens, and the phone's dialer does not
        Intent intent = Screens.nextIntent();
        for (; intent.getComponent() == null || !intent.getComponent().getClassName().equals(OrderActivity.class.getName()); intent = Screens.nextIntent()) {
            assertNotEquals(Intent.ACTION_DIAL, intent.getAction());
        }
        Screens.start(intent);
        for (Intent more; (more = shadowOf(finder.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_DIAL, more.getAction());
        }
        assertEquals("1002", finder.storage.getStoreId());
    }

    @Test
    public void withCurbsideOnPickingUpAtACurbsideStoreAsksHowAndStartsACurbsideOrder() throws Exception {
        TestData flags = TestData.dataSource();
        flags.update(flags.flag("FF-FULFILLMENT-TYPE-CURBSIDE").variation(true));
        flags.attach(SubwayApplication.getServices().getLaunchDarklyClient());
        // the phone's clock at noon, within Harbour Street's curbside hours (its opening hours)
        int offset = Math.floorMod(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        row(0).rowB.performClick();
        StoreDetailActivity details = (StoreDetailActivity) next(StoreDetailActivity.class);
        ((StoreDetailsView) details.presenter.getView()).binding.pickUpHereButton.performClick();
        Dialog howToPickUp = ShadowDialog.getLatestDialog();
        Screens.idle();
        assertEquals("12 Harbour Street, Springfield, NY 10001", ((TextView) howToPickUp.findViewById(R.id.store_name)).getText().toString());
        howToPickUp.findViewById(R.id.store_select_button).performClick();
        assertEquals(OrderActivity.class, next(OrderActivity.class).getClass());
        assertEquals("curbside", finder.storage.getFulfillmentType());
        assertEquals("1001", finder.storage.getStoreId());
    }

    @Test
    public void aStoreThatHasClosedForTheDayShowsClosedNow() throws Exception {
        // the phone's clock at half past eleven at night, after Harbour Street has closed (at 11 pm at the latest)
        ZonedDateTime utc = ZonedDateTime.now(ZoneOffset.UTC);
        int offset = Math.floorMod(23 * 60 + 30 - (utc.getHour() * 60 + utc.getMinute()) + 720, 1440) - 720;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offset * 60)));
        row(0).rowB.performClick();
        StoreDetailActivity details = (StoreDetailActivity) next(StoreDetailActivity.class);
        assertEquals("Closed now", ((StoreDetailsView) details.presenter.getView()).binding.hoursText.getText().toString());
    }

    @Test
    public void choosingAStoreStartsTheOrderThere() throws Exception {
        row(1).rowF.performClick();
        view.binding.startOrderButton.performClick();
        // the store goes back to the home, whose Start order now opens that store's menu
        until(finder::isFinishing);
        assertTrue(finder.isFinishing());
        startOrder.performClick();
        assertEquals(OrderActivity.class, next(OrderActivity.class).getClass());
        assertEquals("1002", finder.storage.getStoreId());
    }

    @Test
    @Config(shadows = StoreFinderTest.DeviceGeocoder.class)
    public void deliveryTakesTheDevicesAddressAndFindsTheStoreThatDeliversThere() throws Exception {
        Screens.click(finder, "Delivery");
        row(0).rowF.performClick();
        view.binding.startOrderButton.performClick();
        DeliveryLocationActivity delivery = (DeliveryLocationActivity) next(DeliveryLocationActivity.class);
        DeliveryView address = (DeliveryView) delivery.presenter.getView();
        until(() -> "12 Harbour Street".equals(address.binding.confirmInput.getText().toString()));
        assertEquals("12 Harbour Street", address.binding.confirmInput.getText().toString());
        address.binding.submitButton.performClick();
        // the delivery quote of the store that delivers there (the screen then navigates up to the finder with it)
        until(() -> finder.storage.getNearestLocationInfo() != null);
        NearestLocationResponse nearest = finder.storage.getNearestLocationInfo();
        assertEquals("1001", nearest.getPickupLocationId());
        assertEquals("12 Harbour Street", nearest.getDeliveryAddress().getStreetAddressLine1());
    }

    @Test
    @Config(shadows = StoreFinderTest.DeviceGeocoder.class)
    public void aTypedDeliveryAddressIsPickedFromItsSuggestionsAndGetsTheDeliveryQuote() throws Exception {
        Screens.click(finder, "Delivery");
        row(0).rowF.performClick();
        view.binding.startOrderButton.performClick();
        DeliveryLocationActivity delivery = (DeliveryLocationActivity) next(DeliveryLocationActivity.class);
        DeliveryView address = (DeliveryView) delivery.presenter.getView();
        until(() -> "12 Harbour Street".equals(address.binding.confirmInput.getText().toString()));
        // first a street far from every store: no store delivers there, which the dialog's title tells in words
        address.binding.confirmInput.requestFocus();
        address.binding.confirmInput.setText("Far Hill");
        until(() -> address.binding.recycler.getAdapter() != null && address.binding.recycler.getAdapter().getItemCount() > 0);
        laidOut(address.binding.recycler).getChildAt(0).performClick();
        until(() -> "12401".equals(address.binding.zipInput.getText().toString()));
        address.binding.submitButton.performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).isEmpty());
        Dialog noDelivery = ShadowDialog.getLatestDialog();
        assertEquals(List.of("No delivery location", "No store delivers to this address", "OK"), texts(noDelivery.getWindow().getDecorView()));
        Screens.find(noDelivery.getWindow().getDecorView(), "OK").performClick();
        // the member types another street over the device's address and picks the place the Places service suggests
        address.binding.confirmInput.requestFocus();
        address.binding.confirmInput.setText("Park Row");
        until(() -> texts(laidOut(address.binding.recycler)).toString().contains("Park Row"));
        laidOut(address.binding.recycler).getChildAt(0).performClick();
        until(() -> "10003".equals(address.binding.zipInput.getText().toString()));
        assertEquals("Springfield", address.binding.emailInput.getText().toString());
        assertEquals("10003", address.binding.zipInput.getText().toString());
        address.binding.submitButton.performClick();
        until(() -> finder.storage.getNearestLocationInfo() != null);
        assertEquals("250 Park Row", finder.storage.getNearestLocationInfo().getDeliveryAddress().getStreetAddressLine1());
    }

    @Test
    @Config(shadows = StoreFinderTest.DeviceGeocoder.class)
    public void theLocationButtonTappedTwiceFillsInTheDevicesAddress() throws Exception {
        Screens.click(finder, "Delivery");
        row(0).rowF.performClick();
        view.binding.startOrderButton.performClick();
        DeliveryLocationActivity delivery = (DeliveryLocationActivity) next(DeliveryLocationActivity.class);
        DeliveryView address = (DeliveryView) delivery.presenter.getView();
        // the delivery screen covers the finder, which Android stops
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(finder);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(finder);
        until(() -> "12 Harbour Street".equals(address.binding.confirmInput.getText().toString()));
        // the member types another street, then taps the location button twice before the device answers
        address.binding.confirmInput.requestFocus();
        address.binding.confirmInput.setText("Park Row");
        address.binding.nestedHeader.icon.performClick();
        Thread.sleep(200);
        address.binding.nestedHeader.icon.performClick();
        until(() -> "12 Harbour Street".equals(address.binding.confirmInput.getText().toString()));
        assertEquals("12 Harbour Street", address.binding.confirmInput.getText().toString());
    }

    /** The phone's geocoder: it knows the address where the device stands, 12 Harbour Street. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (Math.abs(latitude - 40.7508) > 0.001 || Math.abs(longitude + 73.994) > 0.001) {
                return List.of();
            }
            Address address = new Address(Locale.US);
            address.setSubThoroughfare("12");
            address.setThoroughfare("Harbour Street");
            address.setLocality("Springfield");
            address.setAdminArea("NY");
            address.setPostalCode("10001");
            address.setCountryCode("US");
            return List.of(address);
        }
    }

    @Test
    public void aGermanStoresImpressumShowsItsLegalData() throws Exception {
        // a store's row offers its impressum in Germany: the member searches for the street of one
        view.binding.searchField.setText("Lindenweg");
        view.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[Lindenweg 4, 10115 Neustadt]", listed("[Lindenweg 4, 10115 Neustadt]"));
        Screens.click(finder, "Impressum");
        Activity impressum = next(StoreImpressumActivity.class);
        List<String> shown = texts(impressum.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("+49 30 5550104", "HRB 20001", "DE 200010004", "lindenweg@stores.example.test", "Amtsgericht Neustadt")));
    }

    /** The next screen of the type, past those started before it (the home's location permission request among them). */
    private static Activity next(Class<? extends Activity> type) throws Exception {
        return Screens.start(nextIntent(type));
    }

    private static Intent nextIntent(Class<? extends Activity> type) throws Exception {
        Intent intent = Screens.nextIntent();
        while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            intent = Screens.nextIntent();
        }
        return intent;
    }

    /** Runs the main looper until the condition holds, about a minute at most (a server reply takes the real time it takes). */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) Screens.idle();
    }

    /** The addresses the rows show, once they are the given ones (or after about a minute). */
    private String listed(String expected) throws InterruptedException {
        until(() -> expected.equals(shownAddresses()));
        return shownAddresses();
    }

    /** The list laid out tall enough for all its rows (the default screen shows only the first). */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The row's binding, its store bound (a row laid out off the screen binds on the next frame). */
    private app.databinding.StoreDetailsBinding row(int position) {
        RecyclerView list = laidOut(view.binding.storeList);
        app.databinding.StoreDetailsBinding row = ((StoreListAdapter.StoreViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
        row.executePendingBindings();
        return row;
    }

    /** The non-empty texts shown under the view, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The address each store row shows, top to bottom. */
    private String shownAddresses() {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < view.binding.storeList.getAdapter().getItemCount(); i++) {
            shown.append(shown.length() == 0 ? "" : "; ").append(row(i).nameView.getText());
        }
        return "[" + shown + "]";
    }
}
