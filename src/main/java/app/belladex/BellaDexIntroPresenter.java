/*
 * Drives the rewards sign-up prompt shown to a guest after an order is placed. The screen passes
 * in the order id and contact info, and onCreate records whether the user started as a guest. When
 * a login is seen later, onStart attaches the guest order to the new account through
 * assignGuestOrder, while handleLoginResult keeps the pickup time and leaves through
 * skipWithLoginState. Join Now asks the order platform for a guest invitation and hands it to the
 * navigator's updateCart. Both exit methods, closeFlow and skipWithLoginState, hide the loading
 * indicator and record a "no thanks" analytics action.
 */
package app.belladex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AssignGuestOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetGuestInvitationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.GuestInvitationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import java.util.Locale;

import app.mvp.ErrorView;
import app.mvp.BasePresenter;
import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import okhttp3.ResponseBody;

public class BellaDexIntroPresenter extends BasePresenter<BellaDexIntroPresenter.RewardsIntroView,
        BellaDexIntroPresenter.SignUpNavigator> {

    public final AzurePlatform azurePlatform;
    public final OrderPlatform orderPlatform;
    public final AnalyticsManager analyticsManager;
    public final Storage storage;
    public final Session session;
    public String promoCode;
    public ContactInfo contactInfo;
    /**
     * True while the user is treated as a guest. It is set in onCreate and cleared once a login is
     * seen, so later onStart calls do not assign the guest order again.
     */
    public boolean isGuest;
    /**
     * Empty until setOrderId is called. It is sent with the assignment request and passed to the
     * confirmation and checkout-error navigation, so it must be set before the screen starts.
     */
    public String orderId = "";
    /**
     * Order type sent with the guest order assignment; nothing in this class changes it.
     */
    public String orderType = "order";

    public BellaDexIntroPresenter(final RewardsIntroView spinnerView, final AzurePlatform azurePlatform,
                                      final OrderPlatform orderPlatform, final AnalyticsManager analyticsManager,
                                      final Storage storage,
                                      final Session session) {
        super(spinnerView);
        this.azurePlatform = azurePlatform;
        this.orderPlatform = orderPlatform;
        this.analyticsManager = analyticsManager;
        this.storage = storage;
        this.session = session;
    }

    public final void assignGuestOrder() {
        // The loading indicator shown here is hidden again in closeFlow.
        getView().setLoading(true);

        // Success, platform error and expired session all end in closeFlow, so the user reaches
        // order confirmation whether or not the assignment succeeded.
        new AssignGuestOrderInteraction(this, orderPlatform, azurePlatform, orderId, orderType) {
            @Override
            public void onNext(ResponseBody responseBody) {
                closeFlow();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                closeFlow();
            }

            @Override
            public void onSessionExpiredError() {
                closeFlow();
            }
        }.start();
    }

    public void trackSignUpModalShown() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .addPageName("sign up for rewards modal")
                        .setTrackingLabel("sign up for rewards modal")
                        .addSection("order checkout"),
                1);
    }

    /**
     * Lower-cases with Locale.ROOT so the label does not depend on the device language; for
     * example "No thanks" is sent as "no thanks" for both the CTA name and the tracking label.
     */
    public void trackExcellentChoicesAction(String ctaName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName(ctaName.toLowerCase(Locale.ROOT))
                        .setActionCTAPageName("order checkout")
                        .setTrackingLabel(ctaName.toLowerCase(Locale.ROOT))
                        .addSection("order checkout")
                        .addPageName("excellent choices modal"),
                1);
    }

    /**
     * Ends the flow on the confirmation screen and is reached from every outcome of
     * assignGuestOrder.
     */
    public void closeFlow() {
        getView().setLoading(false);
        getNavigator().showOrderConfirmation(orderId);
        trackExcellentChoicesAction("No thanks");

    }

    /**
     * Leaves through the checkout-error navigation instead. The flag goes to the navigator's
     * second parameter, and handleLoginResult passes false.
     */
    public void skipWithLoginState(boolean loginState) {
        getView().setLoading(false);
        getNavigator().showCheckoutError(orderId, loginState);
        trackExcellentChoicesAction("No thanks");

    }

    /**
     * When the profile preferences flag is off, only the preference alert is shown and nothing is
     * tracked. When the flag is on but contactInfo is still null, the click is tracked and no
     * request is made.
     */
    public void onJoinNowClicked() {
        if (LaunchDarklyFlags.isProfilePreferencesEnabled()) {
            trackExcellentChoicesAction("join now");
            if (contactInfo != null) {
                getView().setLoading(true);
                new GetGuestInvitationInteraction(this, orderPlatform, azurePlatform, contactInfo) {
                    @Override
                    public void onNext(GuestInvitationResponse response) {
                        // Only a non-null response with a non-empty invitation updates the cart.
                        // Loading is turned off in this callback either way, and in both error
                        // callbacks.
                        if (response != null && !TextUtils.isEmpty(response.getInvitation())) {
                            BellaDexIntroPresenter.this.getNavigator().updateCart(response.getInvitation());
                        }
                        BellaDexIntroPresenter.this.getView().setLoading(false);
                    }

                    @Override
                    public void onPlatformError(BasicResponse basicResponse) {
                        BellaDexIntroPresenter.this.getView().setLoading(false);
                    }

                    @Override
                    public void onSessionExpiredError() {
                        BellaDexIntroPresenter.this.getView().setLoading(false);
                    }
                }.start();
            }

        } else {
            CartUtils.showProfilePreferenceAlert(storage, getView().getActivity());
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Captures guest status at creation so that onStart can detect a login that happened while
        // the screen was open.
        isGuest = !session.isLoggedIn();

    }

    /**
     * contactInfo must not be null. A null phone is replaced with an empty string before the
     * object is stored.
     */
    public void setContactInfo(ContactInfo contactInfo) {
        if (contactInfo.getPhone() == null) {
            contactInfo.setPhone("");
        }
        this.contactInfo = contactInfo;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Stops the place-order page-load timer when this screen starts.
        PageLoadTracker.getInstance().finishTimer(ScreenName.PLACE_ORDER);
        Log.i("GuestEarnRewardIntro", "Inside onStart() -------");
        boolean isLoggedIn = session.isLoggedIn();
        // Keeps the shared user manager's guest flag in step with the session on each start.
        UserManager.getInstance().setGuestUser(!isLoggedIn);
        // Runs only when no Azure sign-in is pending and the user has gone from guest at onCreate
        // to logged in. isGuest is cleared before the request so that a second onStart does not
        // repeat it.
        if (!AzureActivity.isAwaitingSignIn() && isGuest && isLoggedIn) {
            this.isGuest = false;
            assignGuestOrder();

        }
    }

    /**
     * Leaves this screen once the user is logged in, keeping the selected pickup time.
     */
    public void handleLoginResult() {
        boolean isLoggedin = session.isLoggedIn();
        this.isGuest = !isLoggedin;
        // isGuest was just set to the negation of the login state, so this reduces to being logged
        // in with no pending sign-in. Clearing isGuest also stops a later onStart from assigning
        // the guest order.
        if (!AzureActivity.isAwaitingSignIn() && !isGuest && isLoggedin) {
            this.isGuest = false;
            // Do not assign guest order
            storage.setCurrentPickupTime(orderId, storage.getSelectedPickUpTimeInLoyaltyAcquisition());
            skipWithLoginState(false);
        }

    }

    public QuickRegistrationDescription getRegistrationDescription() {
        // Returns the stored description as it is, or null when storage has none; the fragment
        // treats null as having no custom text.
        QuickRegistrationDescription description = storage.getQuickRegistrationDescription();
        if (description != null)
            return description;
        else
            return null;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the value as promoCode.
     */
    public void setSource(String promoCode) {
        this.promoCode = promoCode;
    }


    /**
     * Implemented by RewardsIntroFragment, where setLoading shows or dismisses a progress dialog.
     */
    public interface RewardsIntroView extends ErrorView {

        Activity getActivity();

        void setLoading(boolean loading);
    }

    /**
     * Launch screens listener
     */

    public interface SignUpNavigator extends BasePresenter.BaseView {

        void showOrderConfirmation(String orderId);

        /**
         * Receives the flag given to skipWithLoginState.
         */
        void showCheckoutError(String orderId, boolean isGuest);

        void updateCart(String invitation);

        void goBack();

    }


}
