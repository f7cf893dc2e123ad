/*
 * Drives a payment-methods screen: it loads the user's saved payment methods, pushes them to the
 * screen and the navigator, sends analytics events, and finishes page-load timers. Two view roles
 * work together: PaymentMethodsScreen (reached through getView()) handles loading states, the list
 * and gift card balance text, and PaymentMethodsView (reached through getNavigator()) handles
 * navigation, type restrictions and selection. onStart starts each load through a
 * GetPaymentMethodsInteraction, whose callbacks set the shared fields. The cached paymentMethods
 * list is later read by updateHasSelectedPaymentMethod, and pendingCardPaymentId is consumed by
 * updateGiftCardBalance after a successful load. Storage supplies the client id, PayPal notice
 * state and whether the user arrived from the cart.
 */
package app.payment3;

import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import app.payment.PaymentHelper;

import rx.Subscriber;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.CartUtils;
import app.util.AnalyticsBanners;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import app.analytics.ApptentiveHelper;

import app.mvp.BasePresenter;
import app.mvp.TitledBasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.auth.AuthTokenSource;
import app.auth.ClientIdResponse;

/**
 * The screen type and navigator type parameters are the two nested interfaces at the end of the
 * class, so the base class's getView() and getNavigator() return them.
 */
public class PaymentMethodsPresenter extends TitledBasePresenter<PaymentMethodsPresenter.PaymentMethodsScreen, PaymentMethodsPresenter.PaymentMethodsView> {

    public final PaymentPlatform paymentPlatform;
    public final AzurePlatform azurePlatform;
    /**
     * Starts true and is set false only in the load callback outside selection mode, which limits
     * when onStart finishes the PAYMENT_METHODS timer.
     */
    public boolean shouldTrackScreen = true;
    public AnalyticsManager analyticsManager;
    public Storage storage;
    /**
     * Holds a choice locally only; setSelectedPaymentMethod writes it, while selectPaymentMethod
     * forwards a choice to the navigator instead.
     */
    public PaymentMethod selectedPaymentMethod;
    /**
     * Chooses the load branch: when true, the load only refreshes the screen's list and leaves the
     * navigator, the cache and any pending balance untouched.
     */
    public boolean selectingPayment;
    /**
     * Cleared on every failed load and on a successful load outside selection mode.
     */
    public boolean needsDefaultSelection = false;
    public AuthTokenSource authService;
    /**
     * Last list from a successful load outside selection mode; null until then, which
     * updateHasSelectedPaymentMethod treats as having no PayPal method.
     */
    public List<PaymentMethod> paymentMethods;
    /**
     * Payment id of a gift card whose balance should be shown once the next successful load
     * outside selection mode returns.
     */
    public String pendingCardPaymentId = null;
    public ObleBex selectedCard; // Selected gift card, if any

    public PaymentMethodsPresenter(
        PaymentMethodsPresenter.PaymentMethodsScreen view,
        PaymentPlatform paymentPlatform,
        AzurePlatform azurePlatform,
        AnalyticsManager analyticsManager,
        Storage storage,
        AuthTokenSource authService
    )
    {
        // The screen view is passed to the base presenter, and the collaborators are stored with
        // no null checks, so a null here fails only when first used.
        super(view);
        this.paymentPlatform = paymentPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.storage = storage;
        this.authService = authService;
    }

    /**
     * Whether the PayPal removal notice should be shown.
     */
    public boolean shouldShowPayPalExpiry()
    {
        // Null means no expiry date was stored, which is one of the early exits below.
        final String expireDateStr = storage.getPayPalExpireDate();

        //Not shown to new users, without an expire date, when PayPal payment is enabled,
        //when the text was already shown, or when the banner is disabled
        if(storage.isNewUser() || expireDateStr == null || LaunchDarklyFlags.isPaypalPaymentEnabled()
                || storage.isPayPalRemovedTextShown() || !LaunchDarklyFlags.isPaypalBannerEnabled()) {
            return false;
        }

        // A date-only pattern parses to midnight at the start of that day in the device's default
        // time zone. So the check below returns true until that midnight and false from then on,
        // for example at 09:00 on the expiry day itself.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            Date expireDate = format.parse(expireDateStr);
            // If no date came back, control falls through to the final return true.
            if(expireDate != null)
            {
                //If the PayPal Expiry date has passed
                return !new Date().after(expireDate);
            }
        }
        catch (ParseException e) {
            // A stored date that does not match the pattern hides the notice instead of raising an
            // error.
            return false;
        }

        return true;
    }

    public void loadClientId()
    {
        // The token request runs on the io scheduler and its callbacks run on the main thread, so
        // storage and navigator calls below happen on the UI thread.
        authService.getToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<ClientIdResponse>()
            {
                @Override
                public void onNext(ClientIdResponse response)
                {
                    // Stores the client id from the response. The CHOOSE_PAYMENT_METHOD timer is
                    // finished here and again in onCompleted or onError.
                    storage.setClientID(response.getClientId());
                    PageLoadTracker.getInstance().finishTimer(ScreenName.CHOOSE_PAYMENT_METHOD);
                }

                @Override
                public void onCompleted()
                {
                    // Update has-payment flag
                    updateHasSelectedPaymentMethod();

                    PageLoadTracker.getInstance().finishTimer(ScreenName.CHOOSE_PAYMENT_METHOD);
                }

                @Override
                public void onError(Throwable e)
                {
                    // Update has-payment flag
                    updateHasSelectedPaymentMethod();

                    // If client id could not be fetched continue without client id

                    PageLoadTracker.getInstance().finishTimer(ScreenName.CHOOSE_PAYMENT_METHOD);
                }
            });
    }

    /**
     * Sends one action event with the method's brand key and wallet category. The category stays
     * an empty string when paymentMethod is null.
     */
    public void trackPaymentMethodLinked(PaymentMethod paymentMethod)
    {
        // Throws if paymentMethod is null here, ahead of the null checks below, unless
        // getPaymentType handles null.
        final String paymentType = getPaymentTypeKey(PaymentHelper.getPaymentType(paymentMethod));
        String paymentTypeCategoty = "";

        if(selectedCard != null && paymentMethod != null)
        {
            paymentTypeCategoty = getPaymentTypeCategory(PaymentHelper.getPaymentType(paymentMethod));
        }
        else if(paymentMethod != null)
        {
            paymentTypeCategoty = getPaymentTypeCategory(PaymentHelper.getPaymentType(paymentMethod));
        }


        AnalyticsDataModelBuilder dataModel =
                new AnalyticsDataModelBuilder()
                        .setExcelId("035")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("link to this payment method")
                        .addPageName("your payment methods:select a payment method modal")
                        .setActionCTAName("link to this payment method")
                        .setActionCTAPageName("scan to earn/redeem")
                        .addAnalyticsDataPoint("fwhtrk.paymentMethod", paymentType)
                        .addAnalyticsDataPoint("fwhtrk.event.paymentMethodLinked", "1")
                        .addAnalyticsDataPoint("fwhtrk.walletType", paymentTypeCategoty)
                        .addSection("scan to earn/redeem");
        analyticsManager.track(dataModel, 1);
    }
    public String getPaymentTypeKey(PaymentType paymentType)
    {
        // A switch on a null enum throws NullPointerException. Every non-card type, including
        // GOOGLEPAY and SUBWAYGIFTCARD, falls to "none".
        switch (paymentType)
        {
            case VISA:
                return "visa";
            case AMERICANEXPRESS:
                return "americanexpress";
            case MASTERCARD:
                return "mastercard";
            case CUP:
                return "cup";
            case DISCOVER:
                return "discover";
            case VENMO:
                return "venmo";
            case JCB:
                return "jcb";
            case DINERS:
                return "diners";
            default:
                return "none";
        }
    }

    public String getPaymentTypeCategory(PaymentType paymentType)
    {
        // All eight card brands and Venmo count as "credit card". For example, VENMO yields the
        // key "venmo" and the category "credit card", while GOOGLEPAY yields the key "none" and
        // the category "google pay".
        switch (paymentType)
        {
            case AMERICANEXPRESS:
            case VISA:
            case MASTERCARD:
            case CUP:
            case DISCOVER:
            case VENMO:
            case JCB:
            case DINERS:
                return "credit card";

            case GOOGLEPAY:
                return "google pay";

            case SUBWAYGIFTCARD:
                return "gift card";

            default:
                return "none";
        }
    }

    /**
     * Shows the spinner, then starts the interaction with the navigator's selecting flag. The
     * result arrives in one of the three overridden callbacks.
     */
    public void loadPaymentMethods()
    {
        // Show loading
        getView().showLoadingSpinner();

        new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform, getNavigator().isSelectingPayment(), storage) {

            @Override
            public void onNext(PaymentMethodsResponse response) {
                final List<PaymentMethod> paymentMethods = response.getAllPaymentMethods();

                // The navigator's activity is cast to Context because Apptentive person data needs
                // one, so the navigator must return a Context here.
                final Context activityContext = (Context) getNavigator().getActivity();
                // Records a "has_saved_payment" person flag that is true exactly when the returned
                // list is non-empty.
                if (paymentMethods.isEmpty()) {
                    ApptentiveHelper.addBooleanPersonData("has_saved_payment", false, activityContext, storage);
                } else {
                    ApptentiveHelper.addBooleanPersonData("has_saved_payment", true, activityContext, storage);
                }

                // analytics
                if(paymentMethods.isEmpty())
                {
                    trackPaymentMethodsWarning("no payment methods in wallet");
                }
                else
                {
                    trackPaymentMethodsState();
                }

                // Update list, then proceed
                if(selectingPayment)
                {
                    getView().showPaymentMethodsList(paymentMethods);
                }
                else
                {
                    // The navigator and the screen both get the same list instance.
                    getNavigator().showPaymentMethods(paymentMethods);
                    getView().showPaymentMethodsList(paymentMethods);

                    // If we have started the screen before, don't track the screen load
                    shouldTrackScreen = false;

                    // The qualified name is needed because the local list shadows the field.
                    // Caching it lets updateHasSelectedPaymentMethod see this list later.
                    PaymentMethodsPresenter.this.paymentMethods = paymentMethods;
                    if(needsDefaultSelection)
                    {
                        // Cleared before the scan, so the scan runs at most once per request.
                        needsDefaultSelection = false;

                        // Look for a PayPal method in the list
                        for (PaymentMethod paymentMethod : paymentMethods)
                        {
                            if (PaymentHelper.isPayPal(paymentMethod))
                            {
                                break;
                            }
                        }
                    }

                    // Update balance, if we were waiting for this card
                    if(pendingCardPaymentId != null)
                    {
                        // Applies the awaited gift card's balance. updateGiftCardBalance clears
                        // pendingCardPaymentId, so a later load does not apply it again.
                        updateGiftCardBalance(response.getSubwayGiftCards());
                    }
                }

                // Reached on both branches of a successful load, after the list is shown.
                getView().hideLoading();
                PageLoadTracker.getInstance().finishTimer(ScreenName.SCAN_CHOOSE_PAYMENT);
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse)
            {
                // On a platform error the navigator receives a new empty list, and the screen
                // shows the message body from the error response.
                getNavigator().showPaymentMethods(new ArrayList<PaymentMethod>());
                getView().showError(errorResponse.messageBody);

                // If we fail, make sure we reset flag
                needsDefaultSelection = false;
            }

            @Override
            public void onSessionExpiredError()
            {
                // A session expiry follows the same path as a platform error, but shows a fixed
                // message instead of a server one.
                getNavigator().showPaymentMethods(new ArrayList<PaymentMethod>());
                getView().showError("Session expired");

                // If we fail, make sure we reset flag
                needsDefaultSelection = false;
            }
        }.start();
    }

    /**
     * Checks if the given payment methods list contains any payment method
     * that isn't allowed
     * @return true if the given list contains any payment method that isn't allowed. false otherwise.
     */
    public boolean hasDisallowedPaymentMethod(List<PaymentMethod> paymentMethods) {

        // Stops at the first type that is not allowed. An empty list returns false, and a null
        // list throws.
        for (PaymentMethod paymentMethod : paymentMethods) {

            if (!isPaymentTypeAllowed(PaymentHelper.getPaymentType(paymentMethod))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if the given payment type is allowed.
     * @return true if the given payment type is allowed or there's no payment type restriction.
     * false otherwise.
     */
    public boolean isPaymentTypeAllowed(PaymentType paymentType) {

        // A restriction applies only when the navigator reports one and returns a non-null list.
        // Otherwise every type, including null, is allowed.
        if (hasAllowedPaymentTypes()) {
            List<PaymentType> allowedPaymentTypes = getAllowedPaymentTypes();

            if (allowedPaymentTypes != null) {
                return allowedPaymentTypes.contains(paymentType);
            }
        }

        return true;
    }
    /**
     * Sends a banner dismiss event. Its page name and section depend on the stored flag that says
     * whether the user came from the cart.
     */
    public void trackPageView(String pageNameBanner)
    {
        // order checkout > payment methods
        if (storage.isPaymentNavigationFromCart())
        {
            AnalyticsBanners.trackBannerDismiss(this.analyticsManager, "order checkout:payment methods",
                    "order checkout", pageNameBanner);
        }
        // account > payment methods
        else
        {
            AnalyticsBanners.trackBannerDismiss(this.analyticsManager, "account:payment methods", "account", pageNameBanner);
        }
    }

    /**
     * Same page choice as trackPageView, but it sends a banner impression instead of a dismiss.
     */
    public void trackPageAction(String pageNameBanner)
    {
        // order checkout > payment methods
        if (storage.isPaymentNavigationFromCart())
        {
            AnalyticsBanners.trackBannerImpression(this.analyticsManager, "order checkout:payment methods",
                    "order checkout", pageNameBanner);
        }
        // account > payment methods
        else
        {
            AnalyticsBanners.trackBannerImpression(this.analyticsManager, "account:payment methods", "account", pageNameBanner);
        }
    }

    /**
     * Sent after a load that returns at least one method, with the tier level fixed to "n/a".
     */
    public void trackPaymentMethodsState()
    {

        AnalyticsDataModelBuilder dataModel =
                new AnalyticsDataModelBuilder()
                        .setExcelId("093")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("your payment methods:select a payment method modal")
                        .addPageName("your payment methods:select a payment method modal")
                        .addSection("scan to earn/redeem")
                        .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        analyticsManager.track(dataModel, 1);
    }

    /**
     * Same event as trackPaymentMethodsState, plus the warning text and an integer count of 1. It
     * is used when the wallet is empty.
     */
    public void trackPaymentMethodsWarning(String warning)
    {

        AnalyticsDataModelBuilder dataModel =
                new AnalyticsDataModelBuilder()
                        .setExcelId("093")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("your payment methods:select a payment method modal")
                        .addPageName("your payment methods:select a payment method modal")
                        .addSection("scan to earn/redeem")
                        .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a")
                        .addAnalyticsDataPoint("fwhtrk.page.warningMessage", warning)
                        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", 1);
        analyticsManager.track(dataModel, 1);
    }

    @Override
    public void onStart()
    {
        // The base onStart runs first, before any view calls here.
        super.onStart();

        // The page loading state is shown before loadPaymentMethods adds its spinner. The list is
        // reloaded on every start.
        getView().showPageLoading();

        // Rebuild list
        loadPaymentMethods();

        // Track the screen unless awaiting sign-in
        if (shouldTrackScreen && !AzureActivity.isAwaitingSignIn())
        {
            PageLoadTracker.getInstance().finishTimer(ScreenName.PAYMENT_METHODS);
        }
    }

    /**
     * Navigates first, then finishes the PAYMENT_DETAILS timer.
     */
    public void openPaymentDetails(PaymentMethod paymentMethod)
    {
        // Open details
        getNavigator().openPaymentDetails(paymentMethod);

        // Track screen
        PageLoadTracker.getInstance().finishTimer(ScreenName.PAYMENT_DETAILS);
    }

    /**
     * Refresh payment method list state
     */
    public final void updateHasSelectedPaymentMethod()
    {
        // The flag becomes true only if the cached list holds a PayPal method. A null cache and a
        // list without PayPal both report false to the navigator.
        boolean hasPayPal = false;
        if(paymentMethods != null)
        {
            for (PaymentMethod paymentMethod : paymentMethods)
            {
                if (PaymentHelper.isPayPal(paymentMethod))
                {
                    hasPayPal = true;
                    break;
                }
            }
            getNavigator().setHasSelectedPaymentMethod(hasPayPal);
        }
        else
        {
            getNavigator().setHasSelectedPaymentMethod(hasPayPal);
        }

    }

    /**
     * Finds the first card whose payment id equals pendingCardPaymentId. When none matches, the
     * balance stays null and the text is left unchanged.
     */
    public void updateGiftCardBalance(List<ObleBex> cards)
    {
        ObleBex cardUpdate = null;
        for (ObleBex card : cards)
        {
            if (card.getPaymentId().equals(pendingCardPaymentId))
            {
                cardUpdate = card;
                break;
            }
        }

        String balance = null;
        if (cardUpdate != null)
        {
            // Show the balance - if available
            balance = cardUpdate.getObleBexBalance(getCountryCode());
        }

        // TextUtils.isEmpty also covers null, so cardUpdate is non-null inside this block.
        if (!TextUtils.isEmpty(balance))
        {
            double balanceDouble_US = cardUpdate.getCurrencyBalance("US");
            double balanceDouble_CA = cardUpdate.getCurrencyBalance("CA");
            // A balance string is shown only if the US or CA currency balance is non-zero. When
            // both are zero, the screen's empty-balance text is used instead.
            if ((balanceDouble_US == 0.0) && (balanceDouble_CA == 0.0))
            {
                getView().setBalanceText(getView().getEmptyBalanceText());
            }
            else
            {
                // For example, a format of "Balance: %s" with a balance string "$5.00" gives
                // "Balance: $5.00".
                final String formattedText = String.format(getView().getBalanceFormat(), balance);
                getView().setBalanceText(formattedText);
            }
        }

        // Cleared whether or not a card matched, so each pending id is handled by a single load.
        pendingCardPaymentId = null;
    }

    /**
     * Set payment method user has selected
     */
    public void setSelectedPaymentMethod(PaymentMethod paymentMethod)
    {
        this.selectedPaymentMethod = paymentMethod;
    }

    /**
     * Let the view refresh its selection state
     */
    public void refreshPaymentMethods()
    {
        // Delegates the refresh to the navigator and does not use the cached list.
        getNavigator().updateHasSelectedPaymentMethod();
    }

    /**
     * Always true, whatever the state.
     */
    public boolean isLoginRequired()
    {
        return true;
    }

    public String getClientId()
    {
        return this.getNavigator().getClientId();
    }

    public String getCountryCode()
    {
        return this.getNavigator().getCountryCode();
    }

    public PaymentMethod getSelectedPaymentMethod()
    {
        return this.selectedPaymentMethod;
    }

    public Storage getStorage()
    {
        return this.storage;
    }

    /**
     * May be null, and isPaymentTypeAllowed treats a null list as no restriction.
     */
    public List<PaymentType> getAllowedPaymentTypes()
    {
        return getNavigator().getAllowedPaymentTypes();
    }

    public void showAddPaymentMethod()
    {
        this.getNavigator().showAddPaymentMethod();
    }

    public void setAddButtonEnabled(boolean addButtonEnabled)
    {
        this.getNavigator().setAddButtonEnabled(addButtonEnabled);
    }

    public boolean canAddPaymentMethod()
    {
        return this.getNavigator().canAddPaymentMethod();
    }

    public boolean hasAllowedPaymentTypes()
    {
        return this.getNavigator().hasAllowedPaymentTypes();
    }

    public boolean isSelectingPayment()
    {
        // Returns the presenter's own field, which can differ from the navigator's
        // isSelectingPayment.
        return this.selectingPayment;
    }

    public boolean isUserLoggedIn()
    {
        return this.getNavigator().isSelectingPayment();
    }

    /**
     * Track screen as an event
     */
    public void trackEvent(String event, String action, String label, String screenName)
    {
        // Always sends an EVENT_STATE event, passing an empty string as the last argument.
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, this.analyticsManager, event, action, label, screenName, "");
    }

    public void selectPaymentMethod(PaymentMethod paymentMethod)
    {
        // Forwards the choice to the navigator, unlike setSelectedPaymentMethod, which keeps it
        // only in this presenter.
        this.getNavigator().setSelectedPaymentMethod(paymentMethod);
    }

    public void setPayPalRemovedTextShown(boolean wasShown)
    {
        // Once stored as true, shouldShowPayPalExpiry returns false from then on.
        this.storage.setIsPayPalRemovedTextShown(wasShown);
    }

    /**
     * Called through getView(): loading states, the list, errors and gift card balance text.
     */
    public interface PaymentMethodsScreen extends TitledBasePresenter.TitledView
    {
        void showPageLoading();

        String getEmptyBalanceText();

        String getBalanceFormat();

        void setBalanceText(String balanceText);

        void hideLoading();

        void showPaymentMethodsList(List<PaymentMethod> paymentMethods);

        void showLoadingSpinner();

        void showError(String error);
    }

    /**
     * Called through getNavigator(): navigation, allowed-type restrictions, selection, the add
     * button, and the client id and country code.
     */
    public interface PaymentMethodsView extends BasePresenter.BaseView
    {
        void showPaymentMethods(List<PaymentMethod> paymentMethods);

        boolean isSelectingPayment();

        ArrayList<PaymentType> getAllowedPaymentTypes();

        boolean hasAllowedPaymentTypes();

        void setSelectedPaymentMethod(PaymentMethod paymentMethod);

        void openPaymentDetails(PaymentMethod paymentMethod);

        void setHasSelectedPaymentMethod(boolean hasPayment);

        void setAddButtonEnabled(boolean selectable);

        boolean canAddPaymentMethod();

        String getClientId();

        String getCountryCode();

        void updateHasSelectedPaymentMethod();

        void showAddPaymentMethod();
    }
}
