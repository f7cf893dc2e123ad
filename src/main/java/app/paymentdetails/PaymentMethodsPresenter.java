/*
 * Drives the detail screen for one selected payment method: loading gift card data, removing the
 * method, making it the default, and unlinking a card. Each action runs a platform interaction
 * whose callbacks update the view and navigator. setPaymentMethod has to come first, because these
 * actions read selectedPaymentMethod. Successful removals and default changes flag storage so
 * payments are refreshed. The pendingDefaultUpdate and shouldLoadPayments flags record wallet
 * changes: onBackPressed clears them and asks the navigator to refresh, and onResume reloads cards
 * when shouldLoadPayments is set for a gift card.
 */
package app.paymentdetails;

import android.content.Context;

import app.mvp.BasePresenter;
import app.mvp.TitledBasePresenter;
import app.payment.PaymentHelper;
import app.util.CartUtils;
import app.util.LocaleResolver;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.PaymentSetPreferredInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.RemovePaymentMethodInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.UnlinkObleBexInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

import java.util.List;

/**
 * This presenter represents the Payment Method Present for an USER.
 */
public class PaymentMethodsPresenter extends TitledBasePresenter<PaymentMethodsPresenter.PaymentMethodsView, PaymentMethodsPresenter.PaymentMethodsNavigator> {

    /**
     * Replaced by the matching card from the response when loadPaymentMethods finds one.
     */
    public PaymentMethod selectedPaymentMethod;
    /**
     * Set after a default change; onBackPressed uses it to trigger a navigator refresh.
     */
    public boolean pendingDefaultUpdate = false;
    /**
     * Set by markPaymentsForReload and cleared by a matched reload or by onBackPressed.
     */
    public boolean shouldLoadPayments = false;
    /**
     * Holds the outcome of the latest unlink and is passed to the summary screen.
     */
    public boolean cardUnlinked = false;

    public PaymentPlatform paymentPlatform;
    public AzurePlatform azurePlatform;
    public AnalyticsManager analyticsManager;
    public Storage storage;
    public final Session session;

    public PaymentMethodsPresenter(PaymentMethodsView view, PaymentPlatform platform, AzurePlatform azurePlatform, AnalyticsManager analyticsManager, Storage storage, Session session) {
        super(view);
        this.paymentPlatform = platform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.storage = storage;
        this.session = session;
    }

    /**
     * If either flag is set, both are cleared, the navigator refreshes and false is returned;
     * otherwise true. A second back press right after therefore returns true.
     */
    @Override
    public boolean onBackPressed() {
        if (pendingDefaultUpdate || shouldLoadPayments) {
            pendingDefaultUpdate = false;
            shouldLoadPayments = false;
            getNavigator().onRefresh();
            return false;
        }
        return true;
    }

    public final PaymentMethod getPaymentMethod() {
        return selectedPaymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.selectedPaymentMethod = paymentMethod;
    }

    public String getAccountCountry() {
        return storage.getAccountProfileCountry();
    }

    public void loadPaymentMethods() {
        getView().showLoading();
        // The interaction reports results through the anonymous callbacks below; start runs it.
        GetPaymentMethodsInteraction interaction = new GetPaymentMethodsInteraction(this, this.paymentPlatform, this.azurePlatform, false, storage) {
            @Override
            public void onNext(PaymentMethodsResponse response) {
                if (response != null && response.getSubwayGiftCards() != null) {
                    // Gift cards are matched by card number against the selected method's payment
                    // id. The first match replaces the selection, clears the reload flag and is
                    // shown; with no match, or no gift cards, null is shown.
                    for (ObleBex card : response.getSubwayGiftCards()) {
                        if (card.getCardNumber().equals(selectedPaymentMethod.paymentId)) {
                            shouldLoadPayments = false;
                            selectedPaymentMethod = card;
                            getView().showCardLookup(card);
                            return;
                        }
                    }
                }

                getView().showCardLookup(null);
            }

            @Override
            public void onPlatformError(BasicResponse platformError) {
                getView().showError(platformError.title, platformError.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "payment methods", "account:payment methods", platformError);
            }

            @Override
            public void onSessionExpiredError() {

            }
        };
        interaction.start();
    }

    /**
     * Marks payments for reload before leaving, so onResume reloads when the user returns, if the
     * selection is a gift card and sign-in is not pending.
     */
    public void openAddPaymentMethod() {
        markPaymentsForReload();
        getNavigator().navigateTo(LocaleResolver.getPaymentMethodsUrl((Context) getNavigator().getActivity(), storage, session));
    }

    public void removePaymentMethod() {
        getView().showRemoveLoading();
        // With no selection an empty payment id is sent.
        RemovePaymentMethodInteraction removePaymentMethod = new RemovePaymentMethodInteraction(this, this.paymentPlatform, this.azurePlatform, selectedPaymentMethod != null ? selectedPaymentMethod.getPaymentId() : "") {
            @Override
            public void onNext(BasicResponse response) {
                getView().hideRemoveLoading();
                // On success storage is flagged, two analytics events are sent and the navigator
                // refreshes. On failure onPlatformError hides loading again, shows the error and
                // tracks it, followed by a failure event.
                if (response.isSuccess()) {
                    storage.setUpdatePayments(true);
                    String paymentMethodString = PaymentHelper.getPaymentTypeName(selectedPaymentMethod).toLowerCase();
                    // The page name depends on whether the user reached payments from the cart.
                    String pageRefName = !storage.isPaymentNavigationFromCart()
                            ? "account:payment methods"
                            : "order checkout:payment methods";
                    analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setExcelId("039")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .setActionCTAName("remove from wallet")
                            .setActionCTAPageName("account:payment methods:payment details")
                            .setTrackingLabel("payment method removed")
                            .addAdobeEvent(".paymentMethodRemoved")
                            .addAnalyticsDataPoint("fwhtrk.paymentMethod", paymentMethodString)
                            .addPageName(pageRefName), 1);

                    analyticsManager.track(new AnalyticsDataModelBuilder()
                            .addAnalyticsSuccessFailureEvent("Added Payment Info", true), 6);
                    getNavigator().onRefresh();
                } else {
                    onPlatformError(response);
                    analyticsManager.track(new AnalyticsDataModelBuilder()
                            .addAnalyticsSuccessFailureEvent("Added Payment Info", false), 6);
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                getView().hideRemoveLoading();
                getView().showError(errorResponse.title, errorResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "payment methods", "account:payment methods", errorResponse);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideRemoveLoading();
            }
        };
        removePaymentMethod.start();

    }

    public void setDefaultPayment(boolean checked) {
        // A request is sent only when checked is true and the method is not already the default.
        // Example: defaultCard false and checked true sends it; defaultCard true with checked
        // either way, or checked false, shows nothing changed.
        if (checked != selectedPaymentMethod.defaultCard && checked) {
            getView().showLoading();
            PaymentSetPreferredInteraction preferredInteraction = new PaymentSetPreferredInteraction(this, this.paymentPlatform, this.azurePlatform, selectedPaymentMethod.getPaymentId()) {
                @Override
                public void onNext(BasicResponse response) {
                    if (!response.isSuccess()) {
                        getView().showDefaultError(response.title, response.messageBody);
                    } else {
                        storage.setUpdatePayments(true);
                        pendingDefaultUpdate = true;
                        // The local copy is updated only after the platform confirms, and the
                        // Google Pay default is then cleared, which also sets
                        // pendingDefaultUpdate.
                        selectedPaymentMethod.defaultCard = checked;
                        setGooglePayDefault(false);
                        getView().showDefaultUpdated();
                        getNavigator().onRefresh();
                    }
                }

                @Override
                public void onPlatformError(BasicResponse platformError) {
                    getView().showDefaultError(platformError.title, platformError.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "payment methods", "account:payment methods", platformError);
                }

                @Override
                public void onSessionExpiredError() {

                }
            };
            preferredInteraction.start();
        } else {
            getView().showNothingChanged();
        }
    }

    public boolean isGooglePayDefault() {
        return storage.getGooglePayDefaultPayment();
    }

    /**
     * Any write, true or false, marks a pending default update, so the next back press triggers a
     * refresh.
     */
    public void setGooglePayDefault(boolean checked) {
        storage.setGooglePayDefaultPayment(checked);
        pendingDefaultUpdate = true;
    }

    public void unlinkObleBex(String serialNumber) {
        // No loading is shown here, but every callback hides the remove loading. Success sets
        // cardUnlinked to true, while error or session expiry sets it to false.
        new UnlinkObleBexInteraction(this, this.paymentPlatform, this.azurePlatform, serialNumber, this.storage) {
            @Override
            public void onNext(BasicResponse response) {
                getView().hideRemoveLoading();
                cardUnlinked = true;
                // On success only the last four characters are shown, for example "9876543210"
                // gives "3210"; an empty serial shows no summary. Failure paths pass the full
                // serial.
                if (serialNumber.length() != 0) {
                    getNavigator().showObleBexSummary(serialNumber.substring(serialNumber.length() - 4, serialNumber.length()), cardUnlinked);
                }
            }

            @Override
            public void onPlatformError(BasicResponse platformError) {
                getView().hideRemoveLoading();
                cardUnlinked = false;
                getNavigator().showObleBexSummary(serialNumber, cardUnlinked);
                CartUtils.trackErrorResponse(analyticsManager, "payment methods", "account:payment methods", platformError);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideRemoveLoading();
                cardUnlinked = false;
                getNavigator().showObleBexSummary(serialNumber, cardUnlinked);
            }
        }.start();
    }

    public List<ObleBex> getSubwayGiftCards() {
        return getNavigator().getSubwayCards();
    }

    public void showObleBexDetails() {
        // The cast succeeds only when the selected method is a ObleBex.
        getNavigator().openObleBexDetails((ObleBex) selectedPaymentMethod);
    }

    public void trackPageState(String fwhtrkPageType, String pageRefName, String title) {
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, analyticsManager, fwhtrkPageType, pageRefName, pageRefName, title, "");
    }

    /**
     * The reload runs only when a reload is pending, the selection is a gift card and no sign-in
     * is awaited. The page-state event is then tracked on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shouldLoadPayments && PaymentHelper.isObleBex(selectedPaymentMethod) && !AzureActivity.isAwaitingSignIn()) {
            loadPaymentMethods();
        }
        // The payment type name is lowercased into the page name, so a type name of "Gift Card"
        // would give "account:add a payment method:gift card".
        String pageName = String.format("account:add a payment method:%s", PaymentHelper.getPaymentTypeName(selectedPaymentMethod)).toLowerCase();
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("036")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("account:add a payment method")
                .addPageName(pageName)
                .addSection("account"), 1);
    }

    /**
     * Called by openAddPaymentMethod before navigating away.
     */
    public void markPaymentsForReload() {
        shouldLoadPayments = true;
    }

    /**
     * Screen callbacks the presenter drives: loading states, results and errors.
     */
    public interface PaymentMethodsView extends TitledBasePresenter.TitledView {
        void showLoading();

        void showNothingChanged();

        void showCardLookup(ObleBex card);

        void showDefaultError(String title, String messageBody);

        void showError(String title, String messageBody);

        void showRemoveLoading();

        void hideRemoveLoading();

        void showDefaultUpdated();
    }

    /**
     * Navigation and data the presenter asks of its host: gift card list, URL navigation and the
     * card summary and detail screens.
     */
    public interface PaymentMethodsNavigator extends BasePresenter.BaseView {

        List<ObleBex> getSubwayCards();

        void navigateTo(String url);

        void showObleBexSummary(String displayValue, boolean isCardUnlinked);

        void openObleBexDetails(ObleBex selectedCard);
    }
}
