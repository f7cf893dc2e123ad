package com.gallavex.mobile.subwayapp03.ui.storefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterActivity;
import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterViewImpl;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailsPresenter2;

import app.ui.storelocator.StoreListAdapter;
import location.internal.FusedLocationClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Finding a store as a guest starting an order: the device stands at 12 Harbour Street; the stand-in server's stores
 * are at 12 Harbour Street, 240 Park Row (about 1.7 km) and 5 Mill Road in Riverton (about 4.7 km, across the river).
 * The list's rows show each store's address.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreFinderTest {

    private StubServer server;
    private StoreFinderActivity finder;
    private StoreFinderView view;

    @Before
    public void openStoreFinder() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location("gps");
        here.setLatitude(40.7508);
        here.setLongitude(-73.994);
        FusedLocationClient.setDeviceLocation(here);
        // as the landing and bottom navigation screens open it for a guest's order
        StoreFinderActivity.startAsGuest(Robolectric.buildActivity(Activity.class).setup().get());
        finder = (StoreFinderActivity) Screens.next();
        view = (StoreFinderView) finder.presenter23.getView();
        waitForStores();
    }

    @After
    public void stopServer() {
        FusedLocationClient.setDeviceLocation(null);
        server.stop();
    }

    @Test
    public void listsTheStoresNearTheDeviceNearestFirst() {
        assertEquals("[12 Harbour Street, Springfield, NY 10001; 240 Park Row, Springfield, NY 10003; 5 Mill Road, Riverton, NJ 07302]", shownAddresses());
    }

    @Test
    public void aSearchedTextFindsItsStores() throws Exception {
        // Riverton's postal code: the stores around it, nearest first
        view.binding.searchField.setText("07302");
        view.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForStores();
        assertEquals("[5 Mill Road, Riverton, NJ 07302; 240 Park Row, Springfield, NY 10003; 12 Harbour Street, Springfield, NY 10001]", shownAddresses());
    }

    @Test
    public void theCurbsideFilterNarrowsTheList() throws Exception {
        view.binding.filterButton.performClick();
        Intent toFilter = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        StoreFilterActivity filter = (StoreFilterActivity) Screens.next();
        StoreFilterViewImpl filterView = (StoreFilterViewImpl) filter.presenter.getView();
        filterView.binding.seventhBox.performClick();
        filterView.binding.submitButton.performClick();
        assertTrue(filter.isFinishing());
        shadowOf(finder).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitForStores();
        assertEquals("[12 Harbour Street, Springfield, NY 10001; 5 Mill Road, Riverton, NJ 07302]", shownAddresses());
    }

    @Test
    public void aStoresDetailsShowItsHours() throws Exception {
        row(1).rowB.performClick();
        StoreDetailActivity details = (StoreDetailActivity) Screens.next();
        StoreDetailsPresenter2 detailsView = (StoreDetailsPresenter2) details.presenter.getView();
        assertEquals("Union Square", detailsView.binding.getStore().getLegalEntityName());
        assertEquals("Open", detailsView.binding.hoursText.getText().toString());
        // the week's hours, one row a day from today: Union Square never closes
        RecyclerView week = laidOut(detailsView.binding.hoursList);
        assertEquals(7, week.getChildCount());
        assertEquals("Open 24 hours", ((TextView) week.getChildAt(6).findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void choosingAStoreStartsTheOrderThere() throws Exception {
        row(1).rowF.performClick();
        view.binding.startOrderButton.performClick();
        Activity next = Screens.next();
        assertEquals(OrderActivity.class, next.getClass());
        assertEquals("1002", finder.storage.getStoreId());
    }

    private void waitForStores() throws Exception {
        for (int i = 0; i < 40; i++) {
            Screens.idle();
        }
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

    /** The address each store row shows, top to bottom. */
    private String shownAddresses() {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < view.binding.storeList.getAdapter().getItemCount(); i++) {
            shown.append(shown.length() == 0 ? "" : "; ").append(row(i).nameView.getText());
        }
        return "[" + shown + "]";
    }
}
