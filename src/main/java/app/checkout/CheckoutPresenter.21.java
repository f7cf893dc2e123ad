package app.checkout;
import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartInStock;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartPageConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.GuestProfileBody;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Option;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWith;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentAdyenPaypalResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentRedirectResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.account.guestlegals.GuestLegalActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import app.cart.CartContract;
import app.clipboard.ClipboardUtils;
import app.handler.CheckoutHandler;
import app.lifecycle.ActivityLifecycleTracker;
import app.mvp.BasePresenter;
import app.summary.OrderSummaryHelper;
import app.util.AnalyticsBanners;
import app.util.CartUtils;
import app.util.FeatureFlags;
import app.util.StringUtils;
import app.util.ValidationUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator>
          implements CartContract, OrderFlowPresenter.CartCallbacks {

    /**
     * Static, so the value is shared by every presenter instance and outlives any one screen.
     * cacheSummary overwrites it with the result of buildAnalyticsProducts.
     */
    public static String currentOrderId;
    public boolean curbsideEnabled;
    public boolean curbsideOrderPending;
    public boolean guestCheckout;
    public boolean checkoutPaused;
    public boolean promoApplied;
    public List<Offer> offers;
    public List<Offer> availableOffers;
    public BankCardAddBody bankCardAddBody;
    public boolean hasPendingPayment;
    public String currentCode;
    public PaymentAdyenPaypalResponse adyenPaypalResponse;
    public boolean deliveryMode;
    public boolean orderSubmitted;
    public int retryCount;
    public PaymentPayWith selectedPayWith;
    public PaymentRedirectResponse redirectResponse;
    public PaymentPayWithGooglePayBody googlePayBody;
    public OrderSummaryHelper orderSummaryHelper;
    public List<Offer> eligibleOffers;
    public CheckoutHandler checkoutHandler;
    public boolean isAddingItem = false;
    public boolean hasUpdateError = false;
    public boolean checkoutInProgress = false;
    public Offer promoOffer = null;
    public HashMap<String, Boolean> getPaymentMethods = new HashMap<>();
    public String fulfillmentNotes = "";
    public String currentTrackingLabel = "";
    public boolean isCheckoutPending = false;
    public String currentFilter = "";
    public String directDeliveryKey = "has_direct_delivery";
    public String pendingOrderId = "";
    public boolean contactlessEnabled = true;
    public OrderStatusDetails orderStatus = null;
    public final boolean featureToggle;
    public Runnable pendingAction;
    public int pendingCount;
    public int lastStatusCode;
    public final AnalyticsManager analyticsManager;
    public final Storage storage;
    public final Session session;
    public final PushPlatform pushPlatform;
    public ActivityLifecycleTracker cartDataProvider;

    public void copyText(String promoCode) {
        // The navigator's activity is cast to Context so the clipboard helper can reach the system
        // clipboard service.
        ClipboardUtils.copyToClipboard((Context) getNavigator().getActivity(), promoCode);
    }

    /**
     * Intentionally a no-op: combo additions reported through the callback cause no change here.
     */
    @Override
    public void onComboAdded(Integer comboId, String comboName, Integer comboQty, List<Option> comboOptions, Combo combo) {

    }

    public void cacheSummary() {
        currentOrderId = buildAnalyticsProducts();
    }

    public ROStore getStoreInfo() {
        return this.storage.getStoreInfo();
    }

    public boolean getCurbsideInstructionsToggle() {
        return storage.getCurbsideInstructionsToggle();
    }

    public void setCurbsideInstructionsToggle(boolean isEnabled) {
        storage.setCurbsideInstructionsToggle(isEnabled);
    }

    public String getCurbsideInstructions() {
        return storage.getCurbsideInstructions();
    }

    public void setCurbsideInstructions(String curbsideInstructions) {
        storage.setCurbsideInstructions(curbsideInstructions);
    }

    public int getSidesAndDrinksQuantity() {
        return storage.getSidesAndDrinksQuantity();
    }

    public Storage getStorage() {
        return storage;
    }

    public void setDeliveryMode(boolean isDeliveryMode) {
        this.deliveryMode = isDeliveryMode;
    }

    public void showFeedback() {
        getNavigator().showSubmitting();
    }

    public void setUtensilFlag(boolean utensilFlag) {
        storage.setUtensilFlag(utensilFlag);
    }

    public void setStrawFlag(boolean strawFlag) {
        storage.setStrawFlag(strawFlag);
    }

    public boolean isGooglePayDefault() {
        return storage.getGooglePayDefaultPayment();
    }

    public void setSpecialInstructions(String instructions) {
        storage.setSpecialInstructions(instructions);
    }

    public boolean isBeforeCurbside() {
        return storage.getBeforeCurbside();
    }

    public boolean getStrawFlag() {
        return storage.getStrawFlag();
    }

    public boolean getUtensilFlag() {
        return storage.getUtensilFlag();
    }

    /**
     * The name() / valueOf round trip maps the argument onto a constant of the same name. A null
     * paymentType throws before the try-free switch and is not caught. Any constant not listed
     * below falls through and is labelled "none".
     */
    public String paymentTypeLabel(PaymentType paymentType) {
        String paymentMethodType = "none";
        switch (PaymentType.valueOf(paymentType.name())) {
            case AMERICANEXPRESS:
            case VISA:
            case MASTERCARD:
            case CUP:
            case DISCOVER:
            case VENMO:
            case JCB:
            case DINERS:
                paymentMethodType = "credit card";
                break;
            case GOOGLEPAY:
            case ANDROIDPAY:
                paymentMethodType = "google pay";
                break;
            case GIFTCARD:
            case SUBWAYGIFTCARD:
                paymentMethodType = "gift card";
                break;
        }
        return paymentMethodType;
    }

    public void logBagEvent(String type){
        // Impressions are tagged "bag" in both name slots, with the caller's type as the detail.
        AnalyticsBanners.trackBannerImpression(analyticsManager, "bag", "bag", type);
    }

    public void logCheckoutEvent(String type){
        String eventName = "order checkout";
        // The same event name is used for both the first and second argument of the dismiss
        // tracker.
        AnalyticsBanners.trackBannerDismiss(analyticsManager, eventName, eventName, type);
    }

    public void refreshMenu() {
        getView().showAddItemsPrompt();
    }

    public BankCardAddBody getBankCardBody() {
        return this.bankCardAddBody;
    }

    public void setBankCardBody(BankCardAddBody bankCardAddBody) {
        this.bankCardAddBody = bankCardAddBody;
    }

    public void setCheckoutPaused(boolean status) {
        this.checkoutPaused = status;
    }

    /**
     * The throwable is ignored; every error leads to the same empty state.
     */
    private void onError(Throwable e) {
        getView().showEmptyState();
    }

    public String getDeliveryNotes() {
        return storage.getDeliveryNotes();
    }

    public String getImageBaseUrl() {
        // The base URL comes from a string resource, so it depends on the navigator's activity
        // being available.
        return ((Context) getNavigator().getActivity()).getString(com.gallavex.mobile.emea.tuki.R.string.imageBaseUrl);
    }

    /**
     * Reads the field written by setUtensilRequested, not the storage flag behind getUtensilFlag.
     */
    public boolean isUtensilRequestedFlag() {
        return checkoutInProgress;
    }

    public String getFulfillmentType() {
        return storage.getFulfillmentType();
    }

    public void showCurbsideForm() {
        getNavigator().openCurbsideForm();
    }

    public void showDrinksMenu() {
        // Drinks passes "" as the second argument where loadSidesMenu passes null. The category id
        // is looked up from storage by the key "drinks".
        getNavigator().updateCartItem(CartUtils.getMenuCategoryId(storage, "drinks"), "", false, null, null);
    }

    public boolean isCurbsideEnabledFlag() {
        return curbsideEnabled;
    }

    public void setCurbsideEnabled(boolean isCurbAvailable) {
        this.curbsideEnabled = isCurbAvailable;
    }

    public boolean isLoyaltyEnabled() {
        return FeatureFlags.isVanityCodeEnabled();
    }

    public void loadSidesMenu() {
        // The category id is looked up from storage by the key "sides", with null as the second
        // argument.
        getNavigator().updateCartItem(CartUtils.getMenuCategoryId(storage, "sides"), null, false, null, null);
    }

    public void saveFulfillmentType(String orderType) {
        storage.saveFulfillmentTypeForAnalytics(orderType);
    }

    public boolean isDeliveryModeFlag() {
        return deliveryMode;
    }

    public GuestProfileBody getGuestProfile() {
        return getView().getGuestProfileBody();
    }

    public void goBack() {
        getNavigator().dismissLoader();
    }

    public void closeScreen() {
        getNavigator().closeScreen();
    }

    public void registerGuestDevice(String deviceToken) {
        pushPlatform.registerDeviceForGuestUser(deviceToken);
    }

    public boolean isUserLoggedIn() {
        return session.isLoggedIn();
    }

    public boolean isGuestCheckoutFlag() {
        return guestCheckout;
    }

    public void setGuestCheckout(boolean isGuestCheckout) {
        this.guestCheckout = isGuestCheckout;
    }

    /**
     * Treats both null and "" as empty.
     */
    public boolean isNotEmptyText(String text) {
        return !StringUtils.isNullOrEmpty(text);
    }

    public boolean isNotBlankText(String text) {
        return ValidationUtils.isMatchingPattern(text);
    }

    public boolean isViewReady() {
        // Returns the navigator's cart-empty state.
        return getNavigator().isCartEmpty();
    }

    public boolean isFeatureEnabled() {
        // Returns whether the tracked activity is in the foreground, so cartDataProvider must be
        // set before this is called.
        return cartDataProvider.isInForeground();
    }

    public OrderSummaryHelper getOrderSummaryHelper() {
        return this.orderSummaryHelper;
    }

    public boolean isPaymentPending() {
        return hasPendingPayment;
    }

    public List<Offer> getAppliedOffers() {
        return offers;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show up here.
     */
    public HashMap<String, Boolean> getItemSelections() {
        return this.getPaymentMethods;
    }

    public void setFulfillmentNotes(String notes) {
        this.fulfillmentNotes = notes;
    }

    public String getFulfillmentNotes() {
        return fulfillmentNotes;
    }

    public void openScreen(String screenName) {
        getNavigator().showInfo(screenName);
    }

    @Override
    public void onCartSummary(OrderFreshCartSummaryResponse response) {
        getView().onCartSummary(response);
    }

    public void setLoading(boolean isLoading) {
        this.isAddingItem = isLoading;
    }

    public void setLastCheckoutTab(String currentTab) {
        this.currentTrackingLabel = currentTab;
    }

    public String getLastCheckoutTab() {
        return currentTrackingLabel;
    }

    public void openCart() {
        getNavigator().clearPaymentMethod();
    }

    public void openLink(String url) {
        getNavigator().showCartError(url);
    }

    /**
     * The note is held in currentFilter, which getDirectDeliveryNote reads.
     */
    public void setDirectDeliveryNote(String note) {
        this.currentFilter = note;
    }

    public String getDirectDeliveryNote() {
        // Null and empty both come back as "", so callers never receive null.
        return !TextUtils.isEmpty(currentFilter) ? currentFilter : "";
    }

    /**
     * Read-modify-write through storage: a stored 3 becomes 4. The counter grows by exactly one
     * per call.
     */
    public void incrementPlaceOrderCounter() {
        storage.setPlaceOrderCounterForFeedBack(getPlaceOrderCounter() + 1);
    }

    public int getPlaceOrderCounter() {
        return storage.getPlaceOrderCounterForFeedBack();
    }

    public List<Offer> getAvailableOffers() {
        return availableOffers;
    }

    public boolean hasItemInCart() {
        return storage.getHasItemInCart();
    }

    public void setHasItemInCart(boolean hasItem) {
        this.storage.setHasItemInCart(hasItem);
    }

    public void resetGuestLookupTimestamp() {
        // Stores 0L as the guest lookup fetch timestamp.
        storage.setGuestLookupFetchedTimestamp(0L);
    }

    /**
     * Delegates entirely to resetCartLocally.
     */
    public void reloadData() {
        resetCartLocally();
    }

    public void setGooglePayDefault(boolean googlePayDefault) {
        storage.setGooglePayDefaultPayment(googlePayDefault);
    }

    /**
     * Pickup time text is held in pendingOrderId. getPickupTimeText reads it back from there.
     */
    public void setPickupTimeText(String pickupTimeText) {
        this.pendingOrderId = pickupTimeText;
    }

    public String getPickupTimeText() {
        return pendingOrderId;
    }

    public String getSelectedPickUpTime() {
        return storage.getSelectedPickUpTime();
    }

    /**
     * Instruction text is held in currentCode. getInstructionText reads it back from there.
     */
    public void setInstructionText(String instructionText) {
        this.currentCode = instructionText;
    }

    public String getInstructionText() {
        return this.currentCode;
    }

    public void setContactlessEnabled(boolean contactlessEnabled) {
        this.contactlessEnabled = contactlessEnabled;
    }

    public boolean isContactlessDelivery() {
        return storage.getPrefContactlessDeliveryToggle();
    }

    public void setContactlessDelivery(boolean setContactlessDelivery) {
        storage.setPrefContactlessDeliveryToggle(setContactlessDelivery);
    }

    public void setPaypalAccountName(String paypalAccountName, String orderId) {
        storage.setPaypalAccountNameForOrder(paypalAccountName, orderId);
    }

    public String getSpecialInstructions() {
        return storage.getSpecialInstructions();
    }

    public boolean isDriverTipEnabled() {
        return FeatureFlags.isDriverTipEnabled();
    }

    public boolean isGooglePayEnabled() {
        return FeatureFlags.isGooglePayEnabled();
    }

    public void setDriverTipTab(String tab) {
        storage.setDriverTipTab(tab);
    }

    public String getDriverTipTab() {
        return storage.getDriverTipTab();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isCurbsideOrderPendingFlag() {
        return curbsideOrderPending;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    /**
     * Both ends are inclusive. With start at 10, end at 20 and compare at 10, 15 or 20, the result
     * is true; 9 or 21 gives false. If start is after end, only an exact match on either bound
     * returns true. A null date throws inside the try and yields false instead of propagating.
     */
    public final boolean isWithinRange(Date compare, Date startDate, Date endDate) {
        try {
            return (compare.getTime() == startDate.getTime()) || (compare.after(startDate) && compare.before(endDate)) || (compare.getTime() == endDate.getTime());
        } catch (Exception e) {
            return false;
        }
    }

    private void forwardLocation(Location location) {
        getView().updateLocation(location);
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    /**
     * The stored config is returned as is, including null when nothing is stored.
     */
    public CurbsideConfigurationModel getCurbsideConfig() {
        CurbsideConfigurationModel selectedConfig = storage.getCurbsideConfig();
        if (selectedConfig == null) {
            return null;
        } else {
            return selectedConfig;
        }
    }

    public CartInStock getCartInStock() {
        return storage.getCartInStockData();
    }

    public boolean isPromoAppliedFlag() {
        return promoApplied;
    }

    public void setPromoApplied(boolean promoApplied) {
        this.promoApplied = promoApplied;
    }

    public void setAddressValid(boolean isValidated) {
        // The validity flag is kept in hasUpdateError. isAddressValidFlag reads the same field, so
        // the two must stay paired if the field changes.
        this.hasUpdateError = isValidated;
    }

    public boolean isAddressValidFlag() {
        return hasUpdateError;
    }

    /**
     * Null and empty device ids both give "". Storage is read twice, once to test and once to
     * return.
     */
    public String getDeviceIdOrEmpty() {
        if (!TextUtils.isEmpty(storage.getDeviceId())) {
            return storage.getDeviceId();
        } else {
            return "";
        }
    }

    /**
     * The requested state is kept in checkoutInProgress, which isUtensilRequestedFlag returns.
     * Changing one without the other breaks the pairing.
     */
    public void setUtensilRequested(boolean isRequested) {
        this.checkoutInProgress = isRequested;
    }

    public CartPageConfigurations getCartConfig() {
        return storage.getCartConfigData();
    }

    public void dismissProgress() {
        getView().getCardsConfigOrDefault();
    }

    public void dismissDialog() {
        getView().dismissDialog();
    }

    public final void showPromoDetails() {
        // promoOffer starts as null, so it must be assigned before this runs or the call throws.
        getView().showPromoDialog(promoOffer.getPromoCode(), promoOffer.description);
    }

    public String getAccountCountry() {
        return storage.getAccountProfileCountry();
    }

    public Account getAccountProfile() {
        return storage.getAccountProfile();
    }

    /**
     * The stored description is returned as is, including null when nothing is stored.
     */
    public QuickRegistrationDescription getQuickRegistration() {
        final QuickRegistrationDescription registrationDescription = storage.getQuickRegistrationDescription();
        if (registrationDescription == null) {
            return null;
        } else {
            return registrationDescription;
        }
    }

    /**
     * The total is split between a shopper card amount and a gift card amount. Both pairs are
     * forwarded unchanged to payWithMultipleMethods.
     */
    public void applyPaymentDetails(PaymentMethod shopperCreditCard, BigDecimal amountToBePaid, PaymentMethod giftCard, BigDecimal giftCardAmount, ContactInfo aliasAddress) {
        payWithMultipleMethods(shopperCreditCard, amountToBePaid, giftCard, giftCardAmount, aliasAddress);
    }

    public void openGuestLegal() {
        GuestLegalActivity.start(getView().getActivityContext());
    }

}
