/*
 * Pays through SaferPay with one of three kinds of body: a pending card payment, a Google Pay body
 * or a stored payment. Each constructor fills just one body field and records the
 * isDetailsApiCalled flag and the storage, leaving the other body fields null. interact then picks
 * the platform call from which body is set and from the flag. It returns the
 * PaymentRedirectResponse Observable of that call.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentRedirectResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.util.StringUtils;

import paymentbody.PendingPayment;

import app.saferpay.SaferPayStoredBody;

import app.mvp.BasePresenter;

/**
 * Provides an interaction to pay through SaferPay with a credit card, Google Pay or a stored payment.
 */
public abstract class SaferPayPaymentInteraction
        extends AuthenticatedPlatformInteraction<PaymentRedirectResponse, BasicResponse, PaymentPlatform> {

    /**
     * Card payment body; which call it takes depends on its token, its return URL and the flag
     * together.
     */
    private PendingPayment ccSaferPayBody;
    /**
     * When true, interact uses the platform calls whose names end in Details; when false, it uses
     * the other call for the same body.
     */
    private boolean isDetailsApiCalled;
    private Storage mStorage;
    private PaymentPayWithGooglePayBody googlePayBody;
    private SaferPayStoredBody storedBody;

    public SaferPayPaymentInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform tokenAuthenticator, PendingPayment ccSaferPayBody, Storage storage, boolean isDetailsApiCalled) {
        super(presenter, BasicResponse.class, platform, tokenAuthenticator);
        this.ccSaferPayBody = ccSaferPayBody;
        this.isDetailsApiCalled = isDetailsApiCalled;
        mStorage = storage;
    }

    public SaferPayPaymentInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform tokenAuthenticator, PaymentPayWithGooglePayBody googlePayBody, Storage storage, boolean isDetailsApiCalled) {
        super(presenter, BasicResponse.class, platform, tokenAuthenticator);
        this.googlePayBody = googlePayBody;
        this.isDetailsApiCalled = isDetailsApiCalled;
        mStorage = storage;
    }

    public SaferPayPaymentInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform tokenAuthenticator, SaferPayStoredBody storedBody, Storage storage, boolean isDetailsApiCalled) {
        super(presenter, BasicResponse.class, platform, tokenAuthenticator);
        this.storedBody = storedBody;
        this.isDetailsApiCalled = isDetailsApiCalled;
        mStorage = storage;
    }


    @Override
    public Observable<PaymentRedirectResponse> interact(PaymentPlatform platform) {

        // The card path needs a token for the details call but a return URL for the other call.
        // For example, a body with a return URL and no token, with the flag true, matches neither
        // card branch, and because the other bodies are null it falls past every branch.
        if (ccSaferPayBody != null && !StringUtils.isNullOrEmpty(ccSaferPayBody.getToken()) && isDetailsApiCalled) {
            return platform.payWithCreditCardDetails(ccSaferPayBody, null, mStorage);
        } else if (ccSaferPayBody != null && !StringUtils.isNullOrEmpty(ccSaferPayBody.getReturnUrl()) && !isDetailsApiCalled) {
            return platform.payWithSaferPayCreditCard(ccSaferPayBody, null, mStorage);
        } else if (googlePayBody != null && isDetailsApiCalled) {
            return platform.payWithGooglePayDetails(googlePayBody, mStorage);
        } else if (googlePayBody != null) {
            return platform.payWithGoogleSaferPay(googlePayBody, mStorage);
        } else if (storedBody != null && isDetailsApiCalled) {
            return platform.payWithSaferPayStoredDetails(storedBody, mStorage);
        } else if (storedBody != null) {
            return platform.payWithSaferPayStored(storedBody, mStorage);
        } else {
            return null;
        }
    }

}
