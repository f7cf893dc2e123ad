package com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.EGiftPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.EgiftPlaceOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCard;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CreditCardValidationData;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.CydeRo;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects.Faceplate;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.BrandConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.GetFacePlatesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.mvp.BasePresenter;
import app.payment.card.CardFormUtils;
import app.mvp.ErrorView;
import app.util.LocaleUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The send-an-e-gift-card step: the sender picks a faceplate and an amount and fills in who the
 * card goes to, when and with which message; with the payment card that the flow hands it, the
 * order is built and the flow moves on to its preview.
 */
public class SendCydeRoPresenter extends BasePresenter<SendCydeRoPresenter.SendCydeRoView, SendCydeRoPresenter.SendCydeRoNavigator> {

    public final EGiftPlatform eGiftPlatform;
    public final Storage storage;
    public final AnalyticsManager analyticsManager;

    /**
     * The brand's configuration (amount ranges per currency), loaded when the step starts.
     */
    public BrandConfigurationResponse brandConfiguration;
    public List<Faceplate> faceplates = new ArrayList<>();
    /**
     * The payment card the order is paid with.
     */
    public BankCardAddBody pendingCard;
    /**
     * Set when the flow comes back to change the card: the form is cleared on the next start.
     */
    public boolean resetRequested = false;

    public SendCydeRoPresenter(SendCydeRoView view, EGiftPlatform eGiftPlatform, Storage storage, AnalyticsManager analyticsManager) {
        super(view);
        this.eGiftPlatform = eGiftPlatform;
        this.storage = storage;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (resetRequested) {
            resetRequested = false;
            pendingCard = null;
            getView().clearForm();
        }
        loadConfiguration();
    }

    public final void loadConfiguration() {
        getView().showProgress();
        eGiftPlatform.getBrandConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BrandConfigurationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        getView().showError(null, e.getMessage());
                    }

                    @Override
                    public void onNext(BrandConfigurationResponse response) {
                        brandConfiguration = response;
                        loadFaceplates();
                    }
                });
    }

    public final void loadFaceplates() {
        eGiftPlatform.getFacePlates(LocaleUtils.resolveLanguageTag(storage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetFacePlatesResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgress();
                        getView().showError(null, e.getMessage());
                    }

                    @Override
                    public void onNext(GetFacePlatesResponse response) {
                        getView().hideProgress();
                        faceplates = response.getFacePlatesForEGifting();
                        getView().showFaceplates(faceplates);
                    }
                });
    }

    public void hideProgress() {
        getView().hideProgress();
    }

    public void setResetRequested(boolean resetRequested) {
        this.resetRequested = resetRequested;
    }

    /**
     * The card and message handed back from the preview: the card is used for the next order built here, the message
     * goes back to the form.
     */
    public void setPendingCard(BankCardAddBody card, String message) {
        this.pendingCard = card;
        getView().setMessage(message);
    }

    /**
     * Send: with the form filled in, the card handed back from the preview goes on to it; without one, the payment
     * card is asked for, with the brand's card rules.
     */
    public void onSendClicked() {
        if (!getView().isFormValid()) {
            getView().showFormError();
        } else if (pendingCard != null) {
            setCardDetails(pendingCard);
        } else {
            getNavigator().showCardValidation(brandConfiguration == null || brandConfiguration.getPayment() == null
                    ? null : brandConfiguration.getPayment().getCreditCardValidationData());
        }
    }

    /**
     * The card to pay with: with the form filled in, the order is built and the preview shown.
     */
    public void setCardDetails(BankCardAddBody card) {
        if (!getNavigator().isCardEditing()) {
            return;
        }
        pendingCard = card;
        if (!getView().isFormValid()) {
            getView().showFormError();
            return;
        }
        Faceplate faceplate = getView().getSelectedFaceplate();
        double amount = getView().getAmount();
        String deliveryDate = String.format(Locale.US, "%04d-%02d-%02d", getView().getDeliveryYear(), getView().getDeliveryMonth(), getView().getDeliveryDay());
        List<CydeRo> cards = new ArrayList<>();
        cards.add(new CydeRo(getView().getMessage(),
                faceplate == null ? null : faceplate.getCode(),
                faceplate == null ? null : faceplate.getImageURL(),
                getView().getSenderName(),
                getView().getRecipientName(),
                null,
                1,
                deliveryDate,
                null,
                getView().getRecipientEmail(),
                amount,
                false));
        // the purchaser is the member, paying with the card entered
        CreditCard creditCard = new CreditCard(null, storage.getAccountProfile() == null ? null : storage.getAccountProfile().getPhone(),
                CardFormUtils.getAddressLine1(card), CardFormUtils.getState(card), CardFormUtils.getCountry(card), CardFormUtils.getCity(card),
                CardFormUtils.getCvv(card), CardFormUtils.getExpirationMonth(card), CardFormUtils.getExpirationYear(card), CardFormUtils.getZip(card),
                CardFormUtils.getCardNumber(card), storage.getAccountProfileFirstName(), storage.getAccountProfileLastName(),
                storage.getAccountProfileEmail(), CardFormUtils.getCardTypeKey(card.cardCompany, brandConfiguration));
        EgiftPlaceOrderBody body = new EgiftPlaceOrderBody(creditCard, BigDecimal.valueOf(amount), LocaleUtils.resolveLanguageTag(storage),
                getView().getCurrencyCode(), cards, EgiftPlaceOrderBody.BRAND_CODE, null, null, null, null, null);
        getNavigator().navigateToPreview(body, brandConfiguration, card, getView().getDeliveryYear(), getView().getDeliveryMonth(), getView().getDeliveryDay());
    }

    public interface SendCydeRoView extends ErrorView {
        void showProgress();

        void hideProgress();

        void showFaceplates(List<Faceplate> faceplates);

        void clearForm();

        boolean isFormValid();

        void showFormError();

        Faceplate getSelectedFaceplate();

        double getAmount();

        String getCurrencyCode();

        String getSenderName();

        String getRecipientName();

        String getRecipientEmail();

        String getMessage();

        void setMessage(String message);

        int getDeliveryYear();

        int getDeliveryMonth();

        int getDeliveryDay();
    }

    public interface SendCydeRoNavigator extends BasePresenter.BaseView {
        void navigateToPreview(EgiftPlaceOrderBody body, BrandConfigurationResponse response, BankCardAddBody card, int secOID, int resultID, int securityGroupID);

        void showCardValidation(CreditCardValidationData errors);

        boolean isCardEditing();
    }
}
