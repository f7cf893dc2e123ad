/*
 * Drives the payment methods screen: it fetches the user's saved payment methods, shows them,
 * reports screen and action analytics, and fetches a selected card's balance, a client ID and
 * store tender codes. It sends work to two view roles: getView() returns the PaymentMethodsScreen
 * given to the constructor, and getNavigator() returns the PaymentMethodsListView, which also
 * answers questions such as isCartCheckout and hasStoredCards. Loads run through
 * GetPaymentMethodsInteraction and GetTendersInteraction, whose callbacks update shared fields.
 * The shared fields are needsRefresh, awaitingPaymentMethods, selectedCardId, paymentMethods,
 * tenderCodes and pendingRefresh. onResume starts the main load, and selectCard, refreshClientId
 * and loadTenders depend on the state that earlier loads leave behind.
 */
package app.payment2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetTendersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import rx.Subscriber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.CartUtils;
import app.util.ScreenName;
import app.util.PageLoadTracker;
import app.util.AnalyticsBanners;
import app.util.CollectionUtils;
import app.util.LaunchDarklyFlags;

import app.mvp.TitledBasePresenter;
import app.mvp.BasePresenter;
import app.payment.PaymentHelper;
import app.analytics.ApptentiveHelper;
import app.auth.AuthTokenSource;
import app.auth.ClientIdResponse;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The first type argument is the screen role reached by getView(), and the second is the list role
 * reached by getNavigator().
 */
public class PaymentMethodsPresenter extends
        TitledBasePresenter<PaymentMethodsPresenter.PaymentMethodsScreen, PaymentMethodsPresenter.PaymentMethodsListView> {

    public final PaymentPlatform paymentPlatform;
    public final AzurePlatform azurePlatform;
    /**
     * Starts true so the first onResume loads. Only a successful, non-pending load in
     * loadPaymentMethods sets it false, and markNeedsRefresh or resetPaymentCache set it true
     * again.
     */
    public boolean needsRefresh = true;
    /**
     * Set by resetPaymentCache and cleared by whichever callback of the next loadPaymentMethods
     * runs first: success, session expiry or platform error.
     */
    public boolean awaitingPaymentMethods = false;
    /**
     * Payment ID of the card whose balance should be shown. showGiftCardBalance always resets it
     * to null, so each selection shows a balance at most once.
     */
    public String selectedCardId = null;
    /**
     * The last list cached by a non-pending load. It stays null until then, and
     * notifyHasSavedPayment treats null as no saved methods.
     */
    public List<PaymentMethod> paymentMethods;

    /**
     * Tender codes from the last successful loadTenders response. loadTenders only pushes checkout
     * methods to the view when this list contains "GOOGLEPAY".
     */
    public List<String> tenderCodes;
    // When set, a reload only updates the list view and leaves the cached state untouched
    public boolean pendingRefresh;
    public AnalyticsManager analyticsManager;
    public Storage storage;
    public AuthTokenSource tokenService;

    public PaymentMethodsPresenter(PaymentMethodsScreen view,
                                   PaymentPlatform paymentPlatform,
                                   AzurePlatform azurePlatform,
                                   AnalyticsManager analyticsManager,
                                   Storage storage,
                                   final AuthTokenSource tokenService) {
        super(view);
        this.paymentPlatform = paymentPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.storage = storage;
        this.tokenService = tokenService;
    }

    public boolean usesBackNavigation() { return true; }

    @Override
    public void onResume() {
        super.onResume();

        // Uses the storage flag, not isCartCheckout(), to choose between checkout and account page
        // names. The same is true of the banner and add-method tracking below.
        if(storage.isPaymentNavigationFromCart()) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("034")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("order checkout:payment methods")
                    .addPageName("order checkout:payment methods")
                    .addSection("order checkout"), 1);
        } else {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("034")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("account:payment methods")
                    .addPageName("account:payment methods")
                    .addSection("account"), 1);
        }

        // Loading is skipped while a sign-in is still pending in AzureActivity, so needsRefresh
        // stays true and the next resume tries again.
        if (needsRefresh && !AzureActivity.isAwaitingSignIn()) {
            // With the isGooglePayEnabled flag on and no stored cards, the saved-cards empty state
            // is shown and no request is made. needsRefresh stays true, so each resume checks this
            // again.
            if(isGooglePayEnabled() && !hasStoredCards()) {
                getView().showSavedCardsEmpty();
            } else {
                getView().showLoadingState();
                loadPaymentMethods();
            }
            // Finishes the page-load timer on both branches, whether or not a network load was
            // started.
            PageLoadTracker.getInstance().finishTimer(ScreenName.PAYMENT_METHODS);
        }
    }

    /**
     * Sends a banner dismiss event under the checkout or account page name, depending on the
     * storage navigation flag.
     */
    public void trackPaymentMethodsShown(String promoName) {
        if(storage.isPaymentNavigationFromCart()) {
            AnalyticsBanners.trackBannerDismiss(analyticsManager,
                    "order checkout:payment methods", "order checkout", promoName);
        } else {
            AnalyticsBanners.trackBannerDismiss(analyticsManager,
                    "account:payment methods", "account", promoName);
        }
    }

    /**
     * Sends a banner impression event with the same page and section choice as
     * trackPaymentMethodsShown.
     */
    public void trackPaymentMethodsTapped(String promoName) {
        if(storage.isPaymentNavigationFromCart()) {
            AnalyticsBanners.trackBannerImpression(analyticsManager,
                    "order checkout:payment methods", "order checkout", promoName);
        } else {
            AnalyticsBanners.trackBannerImpression(analyticsManager,
                    "account:payment methods", "account", promoName);
        }
    }

    /**
     * Unlike the other trackers, this one picks checkout or account wording from the list view's
     * isCartCheckout() on each of its three ternaries.
     */
    public void trackChoosePaymentMethod() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("036")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(isCartCheckout() ?
                        "order checkout:choose payment method".toLowerCase() :
                        "account:choose payment method".toLowerCase())
                .addPageName(isCartCheckout() ?
                        "order checkout:choose payment method".toLowerCase() :
                        "account:choose payment method".toLowerCase())
                .addSection(isCartCheckout() ? "order checkout" : "account"), 1);
    }

    /**
     * Records the add-payment-method action. The page name gets a ":payment methods:add a payment
     * method" suffix, and the CTA page is the section name.
     */
    public void trackAddPaymentMethod() {
        if(storage.isPaymentNavigationFromCart()) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("035")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("add payment method")
                    .addPageName("order checkout:payment methods:add a payment method")
                    .setActionCTAName("add payment method")
                    .setActionCTAPageName("order checkout")
                    .addSection("order checkout"), 1);
        } else {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("035")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("add payment method")
                    .addPageName("account:payment methods:add a payment method")
                    .setActionCTAName("add payment method")
                    .setActionCTAPageName("account")
                    .addSection("account"), 1);
        }
    }

    public void showErrorMessage(String errorMsg) {
        getView().showErrorMessage(errorMsg);
    }

    public String getPaymentLabel() { return getNavigator().getPaymentLabel(); }

    public void showAddPaymentScreen() {
        getView().showAddPaymentScreen();
    }

    public void selectPaymentMethod(PaymentMethod selectedItem) {
        getNavigator().showPaymentMethod(selectedItem);
    }

    public List<PaymentMethod> getCurrentPaymentMethods() {
        return getNavigator().getCurrentPaymentMethods();
    }

    public String getLocale() {
        return getNavigator().getLocale();
    }

    public void deletePaymentMethod(PaymentMethod paymentMethod) {
        getNavigator().deletePaymentMethod(paymentMethod);
    }

    public Storage getAppStorage() {
        return storage;
    }

    public boolean isGooglePayEnabled() {
        return LaunchDarklyFlags.isGooglePayEnabled();
    }

    public boolean isGooglePayDefault() {
        return storage.getGooglePayDefaultPayment();
    }

    public void showEmptyState() {
        getView().showNoCards();
    }

    public void setGooglePayDefault(boolean isDefault) {
        storage.setGooglePayDefaultPayment(isDefault);
    }

    public void markNeedsRefresh() {
        needsRefresh = true;
    }

    /**
     * The members from here to getPaymentTypes forward directly to the list view, and they need a
     * list view to be present.
     */
    public void clearPaymentMethods() { getNavigator().clearPaymentMethods(); }

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public void reloadPaymentState() {
        getNavigator().onRefresh();
    }

    public void setLoading(boolean loading) {
        getNavigator().setLoading(loading);
    }

    public boolean isPaymentEnabled() {
        return getNavigator().isPaymentEnabled();
    }

    public boolean isCartCheckout() {
        return getNavigator().isCartCheckout();
    }

    public boolean isGiftCardEnabled() {
        return getNavigator().isGiftCardEnabled();
    }

    public boolean hasStoredCards() {
        return getNavigator().hasStoredCards();
    }

    /**
     * The details timer is finished right after openPaymentDetails is asked to open the screen,
     * not when the screen reports that it has loaded.
     */
    public void onPaymentMethodClicked(PaymentMethod paymentMethod, View view) {
        getNavigator().openPaymentDetails(paymentMethod, view);
        PageLoadTracker.getInstance().finishTimer(ScreenName.PAYMENT_DETAILS);
    }

    public ArrayList<PaymentType> getPaymentTypes() {
        return getNavigator().getPaymentTypes();
    }

    /**
     * Each call starts a new interaction, and the hasStoredCards value is read once when the call
     * is made.
     */
    public void loadPaymentMethods() {
        getView().showLoading();
        new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform, getNavigator().hasStoredCards(), storage) {
            @Override
            public void onSessionExpiredError() {
                getNavigator().showPaymentMethods(new ArrayList<PaymentMethod>());
                getView().showError("Session expired");
                awaitingPaymentMethods = false;
            }

            @Override
            public void onNext(PaymentMethodsResponse response) {
                List<PaymentMethod> paymentMethod = response.getAllPaymentMethods();
                Context c = (Context) getNavigator().getActivity();
                // Records as person data whether the response held any payment method at all. This
                // runs before the pending-refresh branch, so it happens on every successful load.
                ApptentiveHelper.addBooleanPersonData("has_saved_payment", !paymentMethod.isEmpty(), c, storage);

                // A pending refresh only redraws the screen list. The list view, the cache,
                // needsRefresh and any selected-card balance are left untouched.
                if (pendingRefresh) {
                    getView().showPaymentMethodsList(paymentMethod);
                } else {
                    getNavigator().showPaymentMethods(paymentMethod);
                    getView().showPaymentMethodsList(paymentMethod);
                    needsRefresh = false;
                    paymentMethods = paymentMethod;

                    // The result of this loop is not stored or passed on. The only lasting effect
                    // of the branch is clearing awaitingPaymentMethods.
                    if (awaitingPaymentMethods) {
                        awaitingPaymentMethods = false;
                        boolean hasPayPal = false;
                        for (PaymentMethod method : paymentMethods) {
                            if (PaymentHelper.isPayPal(method)) {
                                hasPayPal = true;
                                break;
                            }
                        }
                    }
                    // A card chosen through selectCard before this load finished has its balance
                    // shown from the same response, with no second request.
                    if (selectedCardId != null) {
                        showGiftCardBalance(response.getSubwayGiftCards());
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // Same clearing as on session expiry, but it shows the platform's own messageBody.
                getNavigator().showPaymentMethods(new ArrayList<PaymentMethod>());
                getView().showError(errorResponse.messageBody);
                awaitingPaymentMethods = false;
            }
        }.start();
    }

    /**
     * Linear search for the gift card whose payment ID equals selectedCardId, taking the first
     * match. With no match, or a null selectedCardId, nothing is shown.
     */
    public void showGiftCardBalance(List<ObleBex> subwayCards) {
        ObleBex selectedObleBex = null;
        for (ObleBex obleBex : subwayCards) {
            if (obleBex.getPaymentId().equals(selectedCardId)) {
                selectedObleBex = obleBex;
                break;
            }
        }
        if (selectedObleBex != null) {
            String selectedCardBalance = selectedObleBex.getObleBexBalance(getLocale());
            // An empty balance string shows nothing. Otherwise the US and CA currency balances
            // decide the text.
            if (!TextUtils.isEmpty(selectedCardBalance)) {
                double balanceUS = selectedObleBex.getCurrencyBalance("US");
                double balanceCA = selectedObleBex.getCurrencyBalance("CA");
                // For example, a card with US 0.0 and CA 0.0 shows the error title text. A card
                // with US 5.0 has its locale balance string put into the cancel label format.
                if (balanceUS == 0 && balanceCA == 0) {
                    getView().showBalanceText(getView().getErrorTitle());
                } else {
                    String cardBalance = String.format(getView().getCancelLabel(), selectedCardBalance);
                    getView().showBalanceText(cardBalance);
                }
            }
        }
        // Cleared on every path, even when no card matched, so a later load will not show a
        // balance left over from an earlier selection.
        selectedCardId = null;
    }

    /**
     * Only sets flags and starts no load. The next onResume or loadPaymentMethods call acts on
     * them.
     */
    public void resetPaymentCache() {
        needsRefresh = true;
        awaitingPaymentMethods = true;
    }

    /**
     * A null card number is ignored and leaves any earlier selection in place.
     */
    public void selectCard(String cardNumber) {
        if (cardNumber == null) return;
        selectedCardId = cardNumber;
        loadGiftCardBalances();
    }

    /**
     * Fetches the full payment-method response only to read gift card balances. Its error
     * callbacks are empty, so on failure selectedCardId stays set until a later successful load
     * shows and clears it.
     */
    public final void loadGiftCardBalances() {
        new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform, getNavigator().hasStoredCards(), storage) {
            @Override
            public void onSessionExpiredError() {
            }

            @Override
            public void onNext(PaymentMethodsResponse response) {
                showGiftCardBalance(response.getSubwayGiftCards());
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
            }
        }.start();
    }

    /**
     * Returns false for a new user, a missing expiry, the isPaypalPaymentEnabled flag being on,
     * the removed text already being shown, or the banner flag being off. Otherwise the expiry
     * date decides the result.
     */
    public boolean shouldShowPayPalExpiry() {
        String expiry = storage.getPayPalExpireDate();

        boolean isNewUser = storage.isNewUser();
        boolean isPayPalEOL = LaunchDarklyFlags.isPaypalPaymentEnabled();
        boolean isPayPalRemovedTextShown = storage.isPayPalRemovedTextShown();
        boolean isPayPalBannerEnabled = LaunchDarklyFlags.isPaypalBannerEnabled();

        if(isNewUser || expiry == null || isPayPalEOL || isPayPalRemovedTextShown || !isPayPalBannerEnabled) return false;

        // The yyyy-MM-dd pattern parses to midnight at the start of that day in the device time
        // zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateExpiry = dateFormat.parse(expiry);
            Date now = new Date();

            // Shows the banner while now is at or before that midnight, so on the expiry day
            // itself the result is already false.
            return dateExpiry == null || !now.after(dateExpiry);
        } catch (ParseException ignored) {
        }

        return false;
    }

    public void setPayPalRemovedTextShown(boolean isPayPalRemovedTextShown) {
        storage.setIsPayPalRemovedTextShown(isPayPalRemovedTextShown);
    }

    public void refreshClientId() {
        // With the flag on, notifyHasSavedPayment waits until the token fetch completes or fails.
        // With it off, it runs at once.
        if(LaunchDarklyFlags.isPaypalPaymentEnabled()) {
            // The token request runs on the IO scheduler, and its callbacks come back on the
            // Android main thread, where storage and the list view are used.
            tokenService.getToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ClientIdResponse>() {
                        @Override
                        public void onNext(ClientIdResponse clientIdResponse) {
                            // Only a received token updates the stored client ID. An error leaves
                            // the previous value in place.
                            storage.setClientID(clientIdResponse.getClientId());
                            // On success the timer is finished here and again in onCompleted. Each
                            // path, success, error or flag off, finishes it at least once.
                            PageLoadTracker.getInstance().finishTimer(ScreenName.CHOOSE_PAYMENT_METHOD);
                        }

                        @Override
                        public void onCompleted() {
                            notifyHasSavedPayment();
                            PageLoadTracker.getInstance().finishTimer(ScreenName.CHOOSE_PAYMENT_METHOD);
                        }

                        @Override
                        public void onError(Throwable e) {
                            notifyHasSavedPayment();
                            PageLoadTracker.getInstance().finishTimer(ScreenName.CHOOSE_PAYMENT_METHOD);
                        }
                    });
        } else {
            notifyHasSavedPayment();
            PageLoadTracker.getInstance().finishTimer(ScreenName.CHOOSE_PAYMENT_METHOD);
        }
    }

    /**
     * Outside cart checkout every type is allowed, and a null allowed list from the list view
     * allows every type too. Only a non-null list during checkout restricts types.
     */
    public boolean isPaymentTypeAllowed(PaymentType paymentType) {
        if(isCartCheckout()) {
            ArrayList<PaymentType> allowedPaymentTypes = getPaymentTypes();
            if (allowedPaymentTypes != null) {
                return allowedPaymentTypes.contains(paymentType);
            }
        }

        return true;
    }

    /**
     * Sends a state event through CartUtils and passes an empty string as the last argument.
     */
    public void trackEvent(String state, String section, String prop5, String prop9) {
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE,
                analyticsManager, state, section, prop5, prop9, "");
    }

    /**
     * hideLoading runs on all three callbacks, so the loading indicator started here is always
     * taken down when the request ends.
     */
    public void loadTenders(final List<PaymentMethod> paymentMethods) {
        getView().showLoading();
        new GetTendersInteraction(this, paymentPlatform, azurePlatform) {
            @Override
            public void onNext(TendersResponse tendersResponse) {
                getView().hideLoading();
                if (tendersResponse != null) {
                    // The tender response is tagged with the current store ID before it is saved
                    // to storage.
                    tendersResponse.setStoreIdForTenders(storage.getStoreId());
                    tenderCodes = tendersResponse.getTenders();
                    storage.setTenderInfo(tendersResponse);
                    // When the codes are empty or lack "GOOGLEPAY", nothing is shown beyond hiding
                    // the loader.
                    if(!CollectionUtils.isNullOrEmpty(tenderCodes) && tenderCodes.contains("GOOGLEPAY")) {
                        getView().showPaymentMethodsForCheckout(paymentMethods);
                        getView().showGooglePayMethods(paymentMethods);
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                getView().hideLoading();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
            }
        }.start();
    }

    /**
     * Counts only methods that PaymentHelper.isPayPal accepts, and reads the cached list from the
     * last non-pending load. A null or empty cache reports false to the list view.
     */
    public final void notifyHasSavedPayment() {
        boolean hasSavedPayment = false;
        if (paymentMethods != null) {
            for (PaymentMethod paymentMethod: paymentMethods) {
                if (PaymentHelper.isPayPal(paymentMethod)) {
                    hasSavedPayment = true;
                    break;
                }
            }
        }
        getNavigator().setHasSavedPayment(hasSavedPayment);
    }

    /**
     * Returns true at the first method whose type isPaymentTypeAllowed rejects. It returns false
     * when every method passes or the list is empty, and a null list is not guarded.
     */
    public boolean hasSupportedMethod(List<PaymentMethod> paymentMethods) {
        for (PaymentMethod paymentMethod: paymentMethods) {
            PaymentType type = PaymentHelper.getPaymentType(paymentMethod);
            if (!isPaymentTypeAllowed(type))
                return true;
        }
        return false;
    }

    /**
     * The screen role reached through getView(). It draws lists, loading and error states, and
     * balance text, and it supplies the title and label strings used to format balances.
     */
    public interface PaymentMethodsScreen extends TitledBasePresenter.TitledView {
        void showPaymentMethodsList(List<PaymentMethod> paymentMethod);
        void showErrorMessage(String msg);
        void showPaymentMethodsForCheckout(List<PaymentMethod> paymentMethods);
        void showAddPaymentScreen();
        void showBalanceText(String balance);
        String getErrorTitle();
        String getCancelLabel();
        void showError(String error);
        void showLoading();
        void showNoCards();
        void showSavedCardsEmpty();
        void showLoadingState();
        void hideLoading();
        void showGooglePayMethods(List<PaymentMethod> paymentMethods);
    }

    /**
     * The list role reached through getNavigator(). It holds the shown methods, opens details, and
     * answers checkout, feature and locale questions for the presenter.
     */
    public interface PaymentMethodsListView extends BasePresenter.BaseView {
        void showPaymentMethods(List<PaymentMethod> paymentMethods);
        void showPaymentMethod(PaymentMethod selectedItem);
        String getPaymentLabel();
        void deletePaymentMethod(PaymentMethod paymentMethod);
        List<PaymentMethod> getCurrentPaymentMethods();
        void setLoading(boolean loading);
        void clearPaymentMethods();
        boolean isCartCheckout();
        boolean isPaymentEnabled();
        boolean isGiftCardEnabled();
        String getLocale();
        void openPaymentDetails(PaymentMethod paymentMethod, View paymentMethodView);
        boolean hasStoredCards();
        ArrayList<PaymentType> getPaymentTypes();
        void setHasSavedPayment(boolean hasSavedPayment);
    }
}
