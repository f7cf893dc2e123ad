/*
 * An Activity that shows one store's details. start puts launch options into intent extras and
 * stores location, promotion, store id and tab state in static fields, which the navigator later
 * reads back through the static getters. onCreate runs injection before the base class's onCreate,
 * so presenter and storage are already set when createPresenter is called. The navigator turns
 * presenter requests into reads of the launch intent and OrderActivity launches, and
 * finishWithResult decides whether to start ordering or return a result to the caller.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import app.mvp.BaseUpdateActivity;
import app.util.MapNavigation;

import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

/**
 * Shows the store's details
 */
public class StoreDetailActivity extends BaseUpdateActivity<StoreDetailsPresenter, StoreDetailsPresenter.StoreDetailsNavigator> {

    /**
     * Set by injection in onCreate and returned as-is by createPresenter.
     */
    public StoreDetailsPresenter presenter;
    public Storage storage;

    private ROStore store;
    /**
     * The static fields outlive the activity: each start overwrites them, and nothing clears them
     * when it finishes.
     */
    private static Location launchLocation;
    private static PaydiantPromotion launchPromotion;
    private static String launchStoreId;
    private static DashboardPresenter launchTabState;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK triggers a refresh.
        if (resultCode == RESULT_OK && requestCode == 10) {
            presenter.refresh();
        }
    }

    public static void start(Activity activity, String store_info, final Location location,
                             final PaydiantPromotion promotion, boolean fromGoogle, PurchaseSummary purchaseSummary,
                             DashboardPresenter tabState, boolean isClickAndCollect, String storeId, String deepLinkCode) {
        final Intent intent = new Intent(activity, StoreDetailActivity.class);
        intent.putExtra("start_order", fromGoogle);
        intent.putExtra("purchase_summary", purchaseSummary);
        intent.putExtra("is_from_checkout", isClickAndCollect);
        intent.putExtra("store_info", store_info);
        intent.putExtra("deeplink", deepLinkCode);
        // The tab state is stored before startActivity and the other three values after it.
        launchTabState = tabState;
        activity.startActivity(intent);
        launchLocation = location;
        launchPromotion = promotion;
        launchStoreId = storeId;
    }

    public void finishWithResult() {
        final Storage storage = this.storage;
        // Order history is flagged for update on every exit path.
        storage.setUpdateOrderHistory(true);
        // Chooses the ordering path when start_order is set and set_result is not: the plain order
        // flow without a deep-link code, or the upsell deep link with one. It then finishes
        // without setting a result.
        if (getIntent().getBooleanExtra("start_order", false)
                && !getIntent().getBooleanExtra("set_result", false)) {
            String deepLinkCode = getIntent().getStringExtra("deeplink");
            if (TextUtils.isEmpty(deepLinkCode)) {
                OrderActivity.startOrder(this);
            } else {
                OrderActivity.openUpsellDeeplink(this, deepLinkCode, false);
            }
            finish();
            return;
        }

        // Returns the launch intent itself as the result.
        if (getIntent().getBooleanExtra("purchase_history", false)) {
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }

        final Intent intent = new Intent();
        if (getIntent().getBooleanExtra("deepLinkStoreUpdated", false)) {
            intent.putExtra("deepLinkStoreUpdated", true);
        }
         if (getIntent().getStringExtra("favoriteItemId") != null) {
          intent.putExtra("favoriteItemId", getIntent().getStringExtra("favoriteItemId"));
        }
        if (getIntent().getBooleanExtra("isForRewards", false)) {
            intent.putExtra("isForRewards", true);
        }
        // String.valueOf turns a null store id into the text "null" rather than leaving the extra
        // unset.
        intent.putExtra("STORE_UPDATED", String.valueOf(storage.getStoreId()));
        intent.putExtra("start_order", getIntent().getBooleanExtra("start_order", false));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so the injected presenter exists when the base class
        // asks for it.
        ActivityComponent.Injector.inject(this);
        super.onCreate(savedInstanceState);
    }

    public static DashboardPresenter getLaunchTabState() {
        return launchTabState;
    }

    public static PaydiantPromotion getLaunchPromotion() {
        return launchPromotion;
    }

    public static Location getLaunchLocation() {
        return launchLocation;
    }

    public static String getLaunchStoreId() {
        return launchStoreId;
    }


    @Override
    public StoreDetailsPresenter createPresenter() {
        return presenter;
    }

    @Override
    public StoreDetailsPresenter.StoreDetailsNavigator createSupport() {
        return new StoreDetailsPresenter.StoreDetailsNavigator() {
            @Override
            public ROStore getSelectedStore() {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("store_info"))) {
                    Gson gson = new Gson();
                    store = gson.fromJson(getIntent().getStringExtra("store_info"), ROStore.class);
                }
                return store;
            }

            @Override
            public boolean isStoreSelected() {
                // The store counts as selected only when the activity was launched with
                // is_from_checkout.
                return getIntent().getBooleanExtra("is_from_checkout", false);
            }

            @Override
            public String getSelectedLocationId() {
                return storage.getStoreId();
            }

            @Override
            public PaydiantPromotion getCartPromotion() {
                return getLaunchPromotion();
            }

            @Override
            public void setDeliveryLocation(String type, Double dateTime, Double avg_order_time) {
                MapNavigation.openNavigation(StoreDetailActivity.this, type, dateTime, avg_order_time);
            }

            @Override
            public void openDefaultMenu() {
                onBackPressed();
            }

            @Override
            public void openMenu() {
                OrderActivity.startDirectCheckout(StoreDetailActivity.this);
            }

            @Override
            public void setPickupOption(boolean b, String storeId, String locationId) {
                OrderActivity.startOrderWithPromos(StoreDetailActivity.this, b, storeId, locationId);            }

            @Override
            public void openDeliveryScreen() {
                OrderActivity.startCartCheckout(StoreDetailActivity.this);
            }

            @Override
            public String getPromotionJson() {
                // Returns the static launch store id, or "" when it is null or empty.
                return !TextUtils.isEmpty(getLaunchStoreId()) ? getLaunchStoreId() : "";
            }

            @Override
            public DashboardPresenter getDashboardView() {
                return getLaunchTabState();
            }

            @Override
            public void showStoreMenu(ROStore storeResult) {
                // The store argument is ignored; this always goes through finishWithResult.
                finishWithResult();
            }

            @Override
            public Location getUserLocation() {
                return getLaunchLocation();
            }

            @Override
            public void openOrderScreen() {
                OrderActivity.openMenu(StoreDetailActivity.this);
            }

            @Override
            public Object getActivity() {
                return StoreDetailActivity.this;
            }

        };
    }


    public interface ActivityComponent {
        StoreDetailActivity inject(StoreDetailActivity instance);

        class Injector {
            /**
             * Builds a component from the app-wide services and a module that wraps this activity,
             * then injects into the activity straight away.
             */
            public static ActivityComponent inject(StoreDetailActivity activity) {
                ActivityComponent component = DaggerStoreDetailComponent
                        .builder()
                        .appComponent(SubwayApplication.getServices())
                        .activityModule(new StoreDetailActivityModule(activity))
                        .build();
                component.inject(activity);
                return component;
            }
        }

        /**
         * Holds the activity so the component can build the view from it; provideView creates a
         * new StoreDetailsView on each call.
         */
        class StoreDetailActivityModule {
            public final Activity activity;

            public StoreDetailActivityModule(Activity activity) {
                this.activity = activity;
            }

            public StoreDetailsPresenter.StoreDetailsView provideView() {
                return new StoreDetailsView(activity);
            }
        }

    }
}
