/*
 * Shows one order's details. The static start methods put the order id, a checkout flag and
 * optional extras into an Intent. onCreate runs Dagger injection before the base class sets up, so
 * the injected presenter and session fields are filled. createSupport gives the presenter a
 * navigator that reads those extras back and opens other screens, the browser or the dialer.
 * Injector builds the component from the application services and an ActivityModule, which
 * supplies the view.
 */
package com.gallavex.mobile.subwayapp03.ui.currentorderdetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import javax.inject.Inject;

import dagger.Provides;
import app.mvp.BaseUpdateActivity;
import app.util.LocaleUtils;
import app.util.MapNavigation;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.azure.UnSupportCountryActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

public class CurrentOrderDetailActivity extends BaseUpdateActivity<OrderDetailPresenter, OrderDetailPresenter.OrderDetailNavigator> {

    @Inject
    public OrderDetailPresenter presenter6;

    @Inject
    public Session session;

    /**
     * Each extra key must match the getter in createSupport that reads it. For example, locationId
     * is stored as "cartIdToView" and comes back from getOrderId. The other start methods differ
     * only in the extras they add.
     */
    public static void start(Activity ac, String locationId, boolean isCheckoutFlow) {
        Intent intent = new Intent(ac, CurrentOrderDetailActivity.class);
        intent.putExtra("cartIdToView", locationId);
        intent.putExtra("isCheckout", isCheckoutFlow);
        ac.startActivity(intent);
    }

    /**
     * The payment is read back by getSelectedPayment, which returns null for screens started any
     * other way.
     */
    public static void startWithPayment(Activity ac, String id, boolean isCheckoutFlow, String payment) {
        Intent intent = new Intent(ac, CurrentOrderDetailActivity.class);
        intent.putExtra("cartIdToView", id);
        intent.putExtra("isCheckout", isCheckoutFlow);
        intent.putExtra("selected_payment_method", payment);
        ac.startActivity(intent);
    }

    /**
     * The flag is stored under "should_check_inprogress" and read by isOrderTrackingEnabled, which
     * defaults to false.
     */
    public static void startWithInProgressCheck(Activity ac, String id, boolean isCheckoutFlow, boolean isFromOrderTracking) {
        Intent intent = new Intent(ac, CurrentOrderDetailActivity.class);
        intent.putExtra("cartIdToView", id);
        intent.putExtra("isCheckout", isCheckoutFlow);
        intent.putExtra("should_check_inprogress", isFromOrderTracking);
        ac.startActivity(intent);
    }

    /**
     * isFromOrderTracking goes under "should_call_orderstatus", which hasOrderInProgress reads
     * with a default of true.
     */
    public static void startWithOrderStatus(Activity ac, String id, boolean isCheckoutFlow, boolean isFromOrderTracking, String s) {
        Intent intent = new Intent(ac, CurrentOrderDetailActivity.class);
        intent.putExtra("cartIdToView", id);
        intent.putExtra("isCheckout", isCheckoutFlow);
        intent.putExtra("should_call_orderstatus", isFromOrderTracking);
        intent.putExtra("should_check_inprogress", s);
        ac.startActivity(intent);
    }

    /**
     * isFromGardeLio is read back by isGuestSession and defaults to false when absent.
     */
    public static void startFromGardeLio(Activity ac, String id, boolean isCheckoutFlow, boolean isFromGardeLio
            , boolean isFromOrderTracking) {
        Intent intent = new Intent(ac, CurrentOrderDetailActivity.class);
        intent.putExtra("cartIdToView", id);
        intent.putExtra("isCheckout", isCheckoutFlow);
        intent.putExtra("isFromGardeLio", isFromGardeLio);
        intent.putExtra("should_check_inprogress", isFromOrderTracking);
        ac.startActivity(intent);
    }

    /**
     * The delivery id is read back by getDeliveryId. Other start methods leave it null.
     */
    public static void startWithDelivery(Activity ac, String id, String deliveryId, boolean isCheckoutFlow) {
        Intent intent = new Intent(ac, CurrentOrderDetailActivity.class);
        intent.putExtra("cartIdToView", id);
        intent.putExtra("deliveryIdToView", deliveryId);
        intent.putExtra("isCheckout", isCheckoutFlow);
        ac.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come first: the presenter6 and session fields are only filled after it,
        // and createPresenter hands out presenter6.
        Injector.InjectorFactory.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        // Returns whatever injection stored, so it is null if called before
        // Injector.InjectorFactory.create has run.
        return presenter6;
    }

    @Override
    public OrderDetailPresenter.OrderDetailNavigator createSupport() {
        // The anonymous navigator keeps a reference to this activity. Each query reads from the
        // activity's current getIntent(), not from a copy taken here.
        return new OrderDetailPresenter.OrderDetailNavigator() {
            @Override
            public void openUrl(String urlToShow) {
                try {
                    // TextUtils.isEmpty is true for both null and "", so no Intent is built for
                    // either.
                    if (!TextUtils.isEmpty(urlToShow)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToShow));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void navigateTo(String destination) {
                // The destination is a web page (the delivery tracking page), opened like openUrl.
                openUrl(destination);
            }

            @Override
            public void showMessage(String mobile) {
                // ACTION_DIAL opens the dialer with the number filled in from the "tel:" URI. It
                // does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobile));
                // resolveActivityInfo returns null when no installed app handles dialing. The
                // method then does nothing instead of letting startActivity throw.
                boolean isCallable = intent.resolveActivityInfo(getPackageManager(), 0) != null;
                if (isCallable) {
                    startActivity(intent);
                }
            }

            @Override
            public void navigateBack() {
                // The default sign-up policy is used unless the storage's loyalty-claim flag is
                // set, in which case the loyalty variant is passed on.
                int signUpPolicyKey = R.string.azureSignupPolicy;

                if (presenter6.getStorage().getLoyaltyClaim()) {
                    signUpPolicyKey = R.string.azureSignupPolicyLoyaltyClaim;
                }

                // With no default tag from LocaleUtils, the unsupported-country screen opens.
                // Otherwise the fresh-launch flag is set and the landing screen starts with the
                // chosen policy and the "msal_sign_up_action" action.
                if (TextUtils.isEmpty(LocaleUtils.getDefaultGbIeTag())) {
                    UnSupportCountryActivity.start(CurrentOrderDetailActivity.this, true);
                } else {
                    presenter6.getStorage().setIsFreshLaunch(true);
                    LandingActivity.startWithPolicy(CurrentOrderDetailActivity.this, signUpPolicyKey, null, "msal_sign_up_action", null);
                }
            }

            @Override
            public void showHome() {
                BaseBottomNavActivity.launchClearTop(CurrentOrderDetailActivity.this);
            }

            @Override
            public void goBack() {
                onBackPressed();
            }

            @Override
            public void showGuestSignIn() {
                LandingActivity.start(CurrentOrderDetailActivity.this);
            }

            @Override
            public boolean hasOrderInProgress() {
                // The default is true, so every start method except startWithOrderStatus makes
                // this report true.
                return getIntent().getBooleanExtra("should_call_orderstatus", true);
            }

            @Override
            public boolean isOrderTrackingEnabled() {
                // Returns true only when a start method stored the boolean true under this key.
                return getIntent().getBooleanExtra("should_check_inprogress", false);
            }

            @Override
            public void openGuestLogin() {
                GardeLioActivity.start(CurrentOrderDetailActivity.this);
            }

            @Override
            public boolean isConfirmationScreen() {
                return getIntent().getBooleanExtra("isCheckout", false);
            }

            @Override
            public boolean isGuestSession() {
                return getIntent().getBooleanExtra("isFromGardeLio", false);
            }

            @Override
            public boolean isWithinRange(String locationId, Double latitude, Double longitude) {
                // Passes this activity and the location to MapNavigation.openNavigation and
                // returns its boolean result unchanged.
                return MapNavigation.openNavigation(CurrentOrderDetailActivity.this, locationId, latitude, longitude);
            }

            @Override
            public String getSelectedPayment() {
                return getIntent().getStringExtra("selected_payment_method");
            }

            @Override
            public String getDeliveryId() {
                return getIntent().getStringExtra("deliveryIdToView");
            }

            @Override
            public String getOrderId() {
                return getIntent().getStringExtra("cartIdToView");
            }

            @Override
            public Object getActivity() {
                // The activity is returned as Object, so callers must cast it to use it.
                return CurrentOrderDetailActivity.this;
            }
        };
    }

    public interface Injector {

        CurrentOrderDetailActivity inject(CurrentOrderDetailActivity activity);

        class InjectorFactory {

            public static Injector create(CurrentOrderDetailActivity activity) {
                Injector component = OrderDetailComponent.builder()
                        .appComponent(SubwayApplication.getServices())
                        .activityModule(new ActivityModule(activity))
                        .build();
                component.inject(activity);
                return component;
            }
        }

        @dagger.Module
        class ActivityModule {
            public Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            @Provides
            public OrderDetailPresenter.OrderDetailView provideView() {
                // Each call builds a new OrderDetailView bound to the activity the module was
                // constructed with.
                return new OrderDetailView(activity);
            }
        }

    }
}
