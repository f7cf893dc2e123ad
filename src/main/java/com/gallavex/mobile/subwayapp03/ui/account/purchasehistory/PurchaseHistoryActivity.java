/*
 * Opens the purchase or order history screen and connects its presenter to Android navigation. In
 * onCreate, the injector supplies the presenter and storage. A navigator built here lets the
 * presenter open the store finder, menu, cart and address screens without touching Android
 * classes. The static start records which dashboard presenter launched the screen and passes the
 * order-history flag as an intent extra. Resume, destroy and a successful store-selection result
 * are all forwarded to the presenter.
 */
package com.gallavex.mobile.subwayapp03.ui.account.purchasehistory;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;

import app.mvp.BaseUpdateActivity;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

public class PurchaseHistoryActivity extends BaseUpdateActivity<PurchaseHistoryPresenter, PurchaseHistoryPresenter.PurchaseHistoryNavigator> {
    /**
     * Static, so it is shared by every instance of this screen and holds the last dashboard
     * presenter passed to start until start is called again.
     */
    public static DashboardPresenter sourceScreen;

    /**
     * Expected to be filled during injection in onCreate; createPresenter hands back this same
     * instance.
     */
    public PurchaseHistoryPresenter presenter;

    public Storage storage;

    /**
     * The static source is set before the activity is launched, so it is already in place when the
     * new screen is created; the boolean travels as the "orderHistoryClicked" extra.
     */
    public static void start(Activity activity, DashboardPresenter source, boolean isOrderHistory) {
        sourceScreen = source;
        activity.startActivity(new Intent(activity, PurchaseHistoryActivity.class).putExtra("orderHistoryClicked", isOrderHistory));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIn) {
        super.onActivityResult(requestCode, resultCode, dataIn);
        // Only a RESULT_OK reply to request code 10 notifies the presenter; every other result
        // goes only to the base class.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 10)) {
            presenter.onStoreSelected();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter and storage fields are already set
        // while base-class setup runs, because createPresenter only returns the field.
        PurchaseHistoryInjector.InjectorHolder.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told after the base class finishes its own teardown.
        presenter.onActivityDestroyed();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onActivityResumed();
    }

    @Override
    public PurchaseHistoryPresenter createPresenter() {
        return presenter;
    }

    @Override
    public PurchaseHistoryPresenter.PurchaseHistoryNavigator createSupport() {
        return new PurchaseHistoryPresenter.PurchaseHistoryNavigator() {// provide the navigation actions that presenter need to navigate.

            public void navigateBack() {
                PurchaseHistoryActivity.this.onBackPressed();
            }

            @Override
            public void openStoreLocator() {
                // The store locator and openAddressEntry make the same call with a false cart
                // flag, while openStoreSelector passes whether storage reports an item in the
                // cart.
                StoreFinderActivity.startWithDeeplinkAndPromotion(PurchaseHistoryActivity.this, false,null,null);
            }

            @Override
            public void openMenu() {
                OrderActivity.openMenuScreen(PurchaseHistoryActivity.this);
            }

            @Override
            public void openStoreSelector() {
                StoreFinderActivity.startWithDeeplinkAndPromotion(PurchaseHistoryActivity.this, storage.getHasItemInCart(),null,null);
            }

            @Override
            public void openCart() {
                OrderActivity.openCheckoutCart(PurchaseHistoryActivity.this);
            }

            @Override
            public void openCartItem(PurchaseSummary summary, int index) {
                // The presenter is passed along with the summary and its index, so the store
                // finder can report back to this presenter.
                StoreFinderActivity.startFromPurchaseHistory(PurchaseHistoryActivity.this, presenter, summary, index);
            }

            @Override
            public void openAddressEntry() {
                StoreFinderActivity.startWithDeeplinkAndPromotion(PurchaseHistoryActivity.this, false, null,null);
            }

            @Override
            public boolean isOrderHistoryClicked() {
                // Reads the flag written by start; a launch without that extra counts as false.
                return getIntent().getBooleanExtra("orderHistoryClicked", false);
            }

            @Override
            public void showAddressDialog(Activity activity, String eventName, String eventAction, double latitude, double longitude, Address address) {
                // Starts from the activity given as an argument rather than this screen.
                StoreFinderActivity.startWithErrorMessage(activity, latitude, longitude, address, false, false, true, eventName, eventAction);
            }


            @Override
            public Object getActivity() {
                return PurchaseHistoryActivity.this;
            }
        };
    }

    /** This is a dagger specific interface. dagger PurchaseHistoryInjector need this. Write in the same way - Specific to the activity interface/presenter/view. */
    public interface PurchaseHistoryInjector {
        PurchaseHistoryActivity inject(PurchaseHistoryActivity activity);

        // -------------------------------------- internal dagger based classes to link the view/router and platforms -------------------
        class InjectorHolder {
            public static PurchaseHistoryInjector inject(PurchaseHistoryActivity activity) {
                // Builds a new component from the application services and a module wrapping this
                // activity, then injects it; onCreate ignores the returned injector.
                PurchaseHistoryInjector injector = PurchaseHistoryComponent.builder().applicationComponent(SubwayApplication.getServices()).activityModule(new ActivityModule(activity)).build();
                injector.inject(activity);
                return injector;
            }
        }

        /** Internal dagger specific class. Don't modify */
        class ActivityModule {
            public Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            /**
             * Creates a new view on every call; the component calls it once for each presenter it
             * builds.
             */
            public PurchaseHistoryPresenter.PurchaseHistoryView provideRouter() {
                return new PurchaseHistoryView(activity);
            }
        }
    }
}
