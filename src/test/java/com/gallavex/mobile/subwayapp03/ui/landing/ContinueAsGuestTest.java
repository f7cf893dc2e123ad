package com.gallavex.mobile.subwayapp03.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import location.internal.FusedLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContinueAsGuestTest {

    /**
     * A new user continues as a guest: the guest home lists the server's promotions, with no error over it; Start
     * order asks for a store, the nearest one to the device (12 Harbour Street, where the device stands, location
     * allowed), and the next Start order opens that store's menu with its best sellers, one of which goes into the
     * guest's bag at that store.
     */
    @Test
    public void newUserContinuesAsGuestAndStartsAnOrderAtTheNearestStore() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        Screens.storesOpen(server);
        Screens.phoneAtHarbourStreet();
        try {
            Screens.launch();
            Activity landing = Screens.next();
            assertEquals(LandingActivity.class, landing.getClass());

            assertTrue(landing.findViewById(R.id.continue_as_guest_layout).performClick());
            Activity home = Screens.next();

            assertEquals(GardeLioActivity.class, home.getClass());
            View root = home.getWindow().getDecorView();
            ViewPager promos = home.findViewById(R.id.promo_viewpager_deals);
            for (int i = 0; i < 400 && promos.getAdapter() == null; i++) {
                Screens.idle();
            }
            BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
            assertTrue(nav.getMenu().findItem(R.id.action_home).isChecked());
            assertTrue("the server's promotions are listed", promos.isShown() && promos.getAdapter().getCount() > 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse("no error over the guest home", dialog != null && dialog.isShowing());

            // a new guest has an empty bag and no store: Start order asks for the nearest store
            TextView order = (TextView) ((ViewGroup) home.findViewById(R.id.start_button)).getChildAt(0);
            assertEquals(home.getString(R.string.bottom_nav_start_order), order.getText().toString());
            order.performClick();
            TextView store = home.findViewById(R.id.store_selected_address);
            for (int i = 0; i < 400 && !store.isShown(); i++) {
                Screens.idle();
            }
            assertEquals("12 Harbour Street, Springfield, NY 10001", store.getText().toString());
            // the home lists the store's best sellers
            RecyclerView bestSellers = home.findViewById(R.id.best_seller_recycler);
            for (int i = 0; i < 400 && !bestSellers.isShown(); i++) {
                Screens.idle();
            }
            assertTrue(bestSellers.isShown() && bestSellers.getAdapter().getItemCount() > 0);

            order.performClick();
            for (int i = 0; i < 400 && Screens.find(root, "Turkey Sandwich") == null; i++) {
                Screens.idle();
            }
            View bestSeller = Screens.find(root, "Turkey Sandwich");
            assertNotNull("the store's best seller is listed", bestSeller);

            // the guest orders it there: its page's Add to bag starts the guest's order at the store
            while (!bestSeller.hasOnClickListeners()) {
                bestSeller = (View) bestSeller.getParent();
            }
            bestSeller.performClick();
            Activity product = Screens.next(OrderActivity.class);
            View add = null;
            for (int i = 0; i < 400 && add == null; i++) {
                Screens.idle();
                add = Screens.find(product.getWindow().getDecorView(), "Add to bag");
            }
            assertNotNull(add);
            add.performClick();
            // back on the store's menu, whose bag holds the sandwich
            Activity menu = Screens.next(OrderActivity.class);
            Screens.idle();
            assertNotNull(Screens.find(menu.getWindow().getDecorView(), "12 Harbour Street, Springfield, NY 10001"));
            assertEquals("1", ((TextView) menu.findViewById(R.id.bagText)).getText().toString());
        } finally {
            FusedLocationClient.setDeviceLocation(null);
            server.stop();
        }
    }

    /**
     * A guest who denies the location asks for a store in the store finder instead: a typed street finds its stores, the
     * one picked there starts the order, and the guest home, come back to, shows that store and its best sellers.
     */
    @Test
    public void guestWhoDeniesLocationPicksAStoreInTheFinderAndTheHomeListsItsBestSellers() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.launch();
            Screens.next(LandingActivity.class).findViewById(R.id.continue_as_guest_layout).performClick();
            Activity home = Screens.next(GardeLioActivity.class);
            Screens.click(home, home.getString(R.string.bottom_nav_start_order));
            // the guest answers the location request with Deny
            ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
            home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            Activity finder = Screens.next(StoreFinderActivity.class);

            EditText search = finder.findViewById(R.id.searchField);
            search.setText("Park Row");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Screens.click(finder, "240 Park Row, Springfield, NY 10003");
            assertTrue(finder.findViewById(R.id.startOrderButton).performClick());
            assertEquals(OrderActivity.class, Screens.next(OrderActivity.class).getClass());
            assertTrue(finder.isFinishing());

            // back on the guest home
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
            Screens.waitFor(home, "Turkey Sandwich");
            assertEquals("240 Park Row, Springfield, NY 10003", ((TextView) home.findViewById(R.id.store_selected_address)).getText().toString());
            assertNotNull("the store's best seller is listed", Screens.find(home.getWindow().getDecorView(), "Turkey Sandwich"));
        } finally {
            server.stop();
        }
    }
}
