package app.checkout;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import auth.AuthTokenSource;
import cart.CartContract;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OrderExtraFeeBannerConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.GuestProfileBody;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.RiskInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.GpayAddressInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import app.ui.AbTestCallback;
import common.PaymentConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mvp.BasePresenter;
import promo.PromoConfig;
import screen.BaseScreenView;

/**
 * Presenter for the bag and checkout screen. It drives a BagView and a BagNavigator through
 * BasePresenter, and also takes cart callbacks from the order flow.
 */
public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator>
        implements CartContract,
        OrderFlowPresenter.CartCallbacks {

    /**
     * No initializer, so this is null until something assigns it. Readers must check for null
     * before iterating.
     */
    public List<Offer> availableOffers;
    /**
     * Starts at zero as an int field. Nothing here bounds it, so any retry limit has to be checked
     * where it is incremented.
     */
    public int retryCount;
    /**
     * Null until assigned, the same as availableOffers.
     */
    public List<Certificate> certificates;
    /**
     * Created empty, so reads are safe before the first cart summary arrives. Replacing the list
     * instead of clearing it drops any reference other code still holds.
     */
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread. This makes it
     * the route for view calls that follow background work.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Final, so it has to be supplied during construction and cannot be swapped afterwards.
     */
    public final LocationPlatform locationPlatform;
    /**
     * Not final and has no initializer, so it stays null until injected or set.
     */
    public AuthTokenSource authTokenSource;

    // View contract driven by the presenter.
    public interface BagView extends BaseScreenView, AbTestCallback {

        void showOrderSummary();

        void setCheckoutEnabled(boolean enabled);

        void showPickUpTimes(OrderFreshPickUpTimesResponse response);

        void showCheckoutPage();

        void showStoreName(String name);

        /**
         * Takes both the current and previous subtotals so the view can compare them; the
         * presenter supplies both values.
         */
        void showExtraFeeBanner(OrderExtraFeeBannerConfiguration configuration, double currentSubtotal, double previousSubtotal);

        void updatePickupState(boolean isPickup);

        /**
         * isVoucher is a boxed Boolean, so a caller may pass null, and the view must treat null as
         * a distinct case.
         */
        void showPaymentResult(BasicResponse response, String errorCode, String referenceId, String title, String message, Boolean isVoucher);

        void showLoyaltyBanner();

        void showVoucherOffers(String s, String couponCode, String id, VoucherInquiryResponse.OffersList offers);

        void reloadCart();

        /**
         * Getter on the view. The presenter reads this state from the UI instead of keeping its
         * own copy.
         */
        GpayAddressInfo getGpayAddress();

        PaymentMethod getSelectedPaymentMethod();

        boolean isPickupSelected();

        void showPhone(String phone);

        void onCartSummary(OrderFreshCartSummaryResponse response);

        boolean isLoggedIn();

        void setRewardsVisible(boolean visible);

        void showLinkError(String title, String message);

        void showDeliveryError(String date, String time);

        /**
         * isQuickAddon tells the view which flow produced the summary. comboResponseMap is keyed
         * by String.
         */
        void showComboItems(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, Map<String, ComboResponse> comboResponseMap, boolean isQuickAddon);

        void resetCart();

        String getPhoneNumber();

        void showEmail(String email);

        void onCartError(BasicResponse response, String productName);

        /**
         * addressRequestCode is passed separately from requestCode, so the view can tell the
         * address flow's result apart from other activity results.
         */
        void handleActivityResult(int requestCode, int resultCode, Intent data, int addressRequestCode);

        void showFreshPickup();

        void storage(Storage storage);

        void showCartResult(BasicResponse response);

        void showItemCount(int size, int itemCount);

        void openGuestLegal();

        boolean isGuestCheckout();

        boolean isGiftCardApplied();

        void showTaxInfo(String errorDescription, String responseCode);

        void finishView();

        void updateLocation(Location location);

        ObleBex getObleBex();

        ContactInfo getContactInfo();

        boolean isTermsAccepted();

        void showOrderTypeDialog();

        void showLocationPrompt();

        void setAddressVisible(boolean visible);

        void showLoyaltyPrompt();

        void showPromoError(String title, String message);

        boolean isPromoValid();

        GuestProfileBody getGuestProfile();

        /**
         * Builds risk data from the given cart summary, so the summary passed in should be the one
         * being paid for.
         */
        RiskInfo buildRiskInfo(OrderFreshCartSummaryResponse cartSummary);

        String getCouponCode();

        void showTimeSlot(String slot);

        PaymentConfig getPaymentConfig();

        void showAddressResult(BasicResponse response);

        String getOrderNote();

        void onRefreshRequested();

        void showPromoBanner();

        /**
         * showCancel is a boxed Boolean, the same as in showContactDialog, so null is a possible
         * argument.
         */
        void showAddressDialog(String titleText, String messageText, String okText, String cancelText, Boolean showCancel);

        boolean isOrderReady();

        void showProductAddons(ProductDetailsResponse response, List<QuickAddonData> addonsList);

        void showRetryPrompt();

        Activity getActivityContext();

        boolean isSubmitting();

        void setItemsVisible(boolean visible);

        void showPaymentMethods(PaymentMethodsResponse response);

        void showAddressError(String message, String code);

        void dismissDialog();

        void showLoader();

        boolean isCardValid();

        void showRewardsPrompt();

        OrderFreshCartSummaryResponse getCurrentOrderDetails();

        boolean isPromoStarted();

        void showEmptyState();

        void onDeliverySelected(boolean readyAt, String deliveryCategory);

        void showContactDialog(String titleText, String messageText, String okText, String cancelText, Boolean showCancel);

        /**
         * Returns void despite its is-prefix. It is a notification to the view, not a query.
         */
        void isEmptyCart();

        OrderFreshCartSummaryResponse.Location getOrderLocation();

        void showDiscardDialog();

        void showOrderConfirmation();

        void showSelectedPayment(PaymentMethodsResponse card, PaymentMethod selectedPayment);

        void setSwitchStore(boolean switchStore);

        void goBack();

        boolean isModeChanged();

        void showAddItemsPrompt();

        void showPickerPrompt();

        void showErrorDialog(String title, String message, String buttonText);

        void showInfoMessage(String message);

        void trackBagAction(String action);

        void setProgressVisible(boolean visible);

        PromoConfig getPromoConfig();

        void showCouponError(String title, String message);

        String getDeviceId();

        void hideLoader();

        void showSelectTipPrompt();

        void showOptionsPrompt();

        void showPhoneError();

        void showCouponResult(BasicResponse response);

        void setAllowSubmit(boolean allowSubmit);

        void showDialogMessage(String title, String message);

        void setPaymentState(boolean enabled, String message, boolean apple);

        void showVehicleErrorPrompt();

        /**
         * Receives both the refreshed and the previous item lists plus the product ids.
         * isBackPress tells the view whether a back navigation triggered the call.
         */
        void showCartChanges(boolean isBackPress, ArrayList<OrderFreshCartSummaryResponse.CartItem> refreshedItems, ArrayList<String> productIds,
                ArrayList<OrderFreshCartSummaryResponse.CartItem> previousItems, OrderFreshCartSummaryResponse orderSummaryResponse);

        boolean checkClearTimeDialog();

        void showPromotions(List<PaydiantPromotion> promotions);

        String formatPrice(String savingText);

        void setContactlessEnabled(boolean contactless);

        String getEmailAddress();

        String getDisplayName(String name);

        void showGiftCardPrompt();

        void showSlotError(String message);

        void showMessage(String message);

        /**
         * rewardPointBalance is a plain int, so a guest user still has to pass some value;
         * isGuestUser distinguishes that case.
         */
        void showCampaignBanner(LoyaltyCampaignBox response, int rewardPointBalance, boolean isGuestUser, GetTokenResponse.ProfileInfo profileInfo);

        void showCartUpdated();
    }

}
