/*
 * Drives the e-gift card preview screen: it holds the order body, brand configuration, card
 * details and a date set by initialize, and places the order in two network steps. placeGiftOrder
 * sends egiftBody through GiftCardPlaceOrderInteraction. If the body has cards, sendGiftCard then
 * copies the typed message into the body and sends it again with the session id from the first
 * response, after which the view names the first recipient in a success dialog. Each step shows
 * progress before it starts and hides it in both callbacks. Navigation and card forms go through
 * the CardPaymentView navigator, while progress, messages and dialogs go through the
 * EgiftPreviewViewContract view.
 */
package app.cydero;

import android.content.Context;
import android.text.TextUtils;

import app.payment.card.CardFormUtils;
import app.payment.PaymentHelper;
import app.mvp.BasePresenter;
import app.util.CartUtils;
import app.util.DateUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.EGiftPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.interaction.GiftCardPlaceOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.EgiftPlaceOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCard;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.BrandConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.EgiftPlaceOrderResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.SubwayGiftApiErrorResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;

public class EgiftPreviewPresenter extends BasePresenter<EgiftPreviewPresenter.EgiftPreviewViewContract, EgiftPreviewPresenter.CardPaymentView> {
    public final EGiftPlatform egiftPlatform;
    public final AnalyticsManager analyticsManager;
    public EgiftPlaceOrderBody egiftBody;
    public BrandConfigurationResponse brandConfig;
    public BankCardAddBody bankCard;
    /**
     * In this class these three fields are set only by initialize and read only by
     * getFormattedExpiry.
     */
    public int monthValue;
    public int yearValue;
    public int dayValue;

    public EgiftPreviewPresenter(EgiftPreviewPresenter.EgiftPreviewViewContract eGiftPreViewContract, EGiftPlatform egiftPlatform, AnalyticsManager analyticsManager) {
        super(eGiftPreViewContract);
        this.egiftPlatform = egiftPlatform;
        this.analyticsManager = analyticsManager;
    }

    public void placeGiftOrder() {
        // With no body set, nothing is sent and no progress is shown.
        if (egiftBody != null) {
            getView().showProgress();
            new GiftCardPlaceOrderInteraction(this, egiftPlatform, egiftBody) {

                @Override
                public void onNext(EgiftPlaceOrderResponse response) {

                    getView().hideProgress();
                    // The second step runs only when the body has at least one card; with an empty
                    // list, progress is hidden and the flow stops there.
                    if (!egiftBody.getEgiftCards().isEmpty()) {
                        sendGiftCard(response);
                    }
                }

                @Override
                public void onPlatformError(SubwayGiftApiErrorResponse error) {
                    getView().hideProgress();
                    getView().showError(error.errorMessage);
                }
            }.start();
        }
    }

    public void sendGiftCard(EgiftPlaceOrderResponse orderResponse) {
        // Needs both the body and its nested object. The message is read from the view at send
        // time, so the latest typed text is sent.
        if (egiftBody != null && egiftBody.getCydeRo() != null) {
            egiftBody.getCydeRo().setMessage(getView().getMessage());
            getView().showProgress();
            // This overload passes the session id from the first response, which ties the second
            // request to the first one.
            new GiftCardPlaceOrderInteraction(this, egiftPlatform, egiftBody, orderResponse.getSessionId()) {
                @Override
                public void onNext(EgiftPlaceOrderResponse response) {
                    getView().hideProgress();
                    if (!egiftBody.getEgiftCards().isEmpty()) {
                        // Only the first card's recipient is named; with two cards, the success
                        // text shows the first card's recipient.
                        getView().showSuccess(egiftBody.getEgiftCards().get(0).getRecipientName());
                    }
                }

                @Override
                public void onPlatformError(SubwayGiftApiErrorResponse error) {
                    getView().hideProgress();
                    // The navigator's activity supplies the Context needed to resolve the
                    // localized error string.
                    Context context = (Context) getNavigator().getActivity();

                    // With a non-empty error code, messageBody is replaced by the localized text
                    // and the error response is tracked. Otherwise a generic state event carrying
                    // that text is tracked. Both paths then pass errorMessage to the view.
                    if (!TextUtils.isEmpty(error.errorCode)) {
                        error.messageBody = context.getString(R.string.preview_cydero_dialog_error_message);
                        CartUtils.trackErrorResponse(analyticsManager, "Egift Card Preview Page".toLowerCase(), "Send Contoso Gift Card".toLowerCase(), error);
                    } else {
                        trackEvent("Send Contoso Gift Card".toLowerCase(), "Egift Card Preview Page".toLowerCase(), "Egift Card Preview Page".toLowerCase(), context.getString(R.string.preview_cydero_dialog_error_message));
                    }
                    getView().showError(error.errorMessage);
                }
            }.start();
        }
    }

    /**
     * Must run before placeGiftOrder, attachCard and buildCreditCard, which dereference the stored
     * body, card and configuration.
     */
    public void initialize(EgiftPlaceOrderBody egiftBody, BrandConfigurationResponse brandConfig, BankCardAddBody paymentBody, int year, int month, int day) {
        this.egiftBody = egiftBody;
        this.brandConfig = brandConfig;
        this.bankCard = paymentBody;
        this.monthValue = year;
        this.yearValue = month;
        this.dayValue = day;
    }

    public void goBack() {
        getNavigator().dismissView();
    }

    public void onAddCardClicked() {
        getNavigator().showAddCardForm();
    }

    /**
     * Records a state event with lowercased page and section names, then stops the page-load timer
     * for this screen.
     */
    @Override
    public void trackScreenView() {
        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setExcelId("75f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("Egift Card Preview Page".toLowerCase())
                .addPageName("Egift Card Preview Page".toLowerCase())
                .setActionCTAName("Send")
                .addSection("Send Contoso Gift Card".toLowerCase());
        analyticsManager.track(analyticsDataModelBuilder, 1);
        PageLoadTracker.getInstance().finishTimer(ScreenName.E_GIFT_CARD_PREVIEW);
    }

    /**
     * Forwards to CartUtils as a state event with an empty final argument.
     */
    public void trackEvent(String section, String pageName, String label, String messages) {
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, analyticsManager, section, pageName, label, messages, "");
    }

    /**
     * The navigator receives null validation data when the brand configuration or its payment
     * section is missing.
     */
    public void applyCardValidation() {
        CreditCardValidationData validationData = null;
        if (brandConfig != null && brandConfig.getPayment() != null) {
            validationData = brandConfig.getPayment().getCreditCardValidationData();
        }
        getNavigator().showCardValidation(validationData);
    }

    /**
     * Keeps the phone number and purchaser name and email from the existing card. The address,
     * CVV, expiry, zip and number come from bankCard, the card type key comes from the card
     * company and brandConfig, and the first argument is null.
     */
    public CreditCard buildCreditCard(CreditCard creditCard) {
        return new CreditCard(null, creditCard.getPhone(),
                CardFormUtils.getAddressLine1(bankCard),
                CardFormUtils.getState(bankCard),
                CardFormUtils.getCountry(bankCard),
                CardFormUtils.getCity(bankCard),
                CardFormUtils.getCvv(bankCard),
                CardFormUtils.getExpirationMonth(bankCard),
                CardFormUtils.getExpirationYear(bankCard),
                CardFormUtils.getZip(bankCard),
                CardFormUtils.getCardNumber(bankCard),
                creditCard.getPurchaserFirstName(),
                creditCard.getPurchaserLastName(),
                creditCard.getPurchaserEmail(),
                CardFormUtils.getCardTypeKey(bankCard.cardCompany, brandConfig));
    }

    /**
     * A null card is ignored. bankCard is assigned before buildCreditCard runs because that method
     * reads the field rather than taking it as a parameter.
     */
    public void attachCard(BankCardAddBody paymentViewData) {
        if (paymentViewData != null) {
            bankCard = paymentViewData;
            egiftBody.setCreditCard(buildCreditCard(egiftBody.getCreditCard()));
            getView().refreshPaymentMethod();
        }
    }

    public EgiftPlaceOrderBody getEgiftBody() {
        return egiftBody;
    }

    /**
     * Returns null when no card is set, and the view then leaves its payment description
     * unchanged. The payment type comes from the card company's network name.
     */
    public PaymentMethod toStoredPayment() {
        PaymentMethod payment = null;
        if (bankCard != null) {
            StoredPayment storedPayment = new StoredPayment();
            storedPayment.paymentId = bankCard.cardNumber;
            storedPayment.paymentType = PaymentHelper.getCardNetworkName(bankCard.cardCompany);
            storedPayment.lastFour = bankCard.cardNumber;
            payment = storedPayment;
        }
        return payment;
    }

    public String getFormattedExpiry() {
        return DateUtils.formatDate(monthValue, yearValue, dayValue);
    }

    /**
     * When payment is editable, the card and current message go to the navigator and the back
     * press counts as handled; otherwise default handling applies.
     */
    @Override
    public boolean onBackPressed() {
        if (getNavigator().isPaymentEditable()) {
            getNavigator().updateCard(bankCard, getView().getMessage());
            return true;
        }
        return super.onBackPressed();
    }

    public void dismissKeyboard() {
        // Only schedules the view's delayed screen-title announcement.
        getView().scheduleScreenAnnouncement();
    }

    /**
     * View side of the screen: the typed message, progress, and the success and error dialogs.
     */
    public interface EgiftPreviewViewContract extends BasePresenter.PresenterView {
        String getMessage();

        void scheduleScreenAnnouncement();

        void refreshPaymentMethod();

        void showProgress();

        void hideProgress();

        void showSuccess(String name);

        void showError(String error);
    }

    /**
     * Navigation side: closing the screen, card editing and card validation.
     */
    public interface CardPaymentView extends BasePresenter.BaseView {
        void dismissView();

        boolean isPaymentEditable();

        void updateCard(BankCardAddBody bankCard, String message);

        void showAddCardForm();

        void showCardValidation(CreditCardValidationData validationData);
    }
}
