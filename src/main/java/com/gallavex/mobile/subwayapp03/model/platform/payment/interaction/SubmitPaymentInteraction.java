/*
 * Submits a payment through the payment platform using the request body the caller supplied. Each
 * constructor sets a single body field plus the storage. interact checks the fields in a fixed
 * order (card, PayPal, ObleBex, stored, multiple, Google Pay) and calls the matching platform
 * method. For a card payment in a store that CartUtils identifies as a Puerto Rico store, it first
 * fetches a public key and encrypts the card fields with it. Only then does it pay, chaining the
 * two requests in one Observable.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentEncryption;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithMultipleBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithSubwayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.GetPublicKeyResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPayWithResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import app.util.CartUtils;

import app.mvp.BasePresenter;

/**
 * Provides an interaction to interact with the payment API.
 */
public abstract class SubmitPaymentInteraction
        extends AuthenticatedPlatformInteraction<PaymentPayWithResponse, BasicResponse, PaymentPlatform> {

    /**
     * Card body; on the Puerto Rico path its number, expiry parts and CVV are replaced in place
     * with encrypted strings.
     */
    private PaymentPayWithCreditBody ccBody;
    private PaymentPayWithPaypalBody paypalBody;
    private PaymentPayWithSubwayBody subwayBody;
    private PaymentPayWithStoredBody storedBody;
    private PaymentPayWithMultipleBody multipleBody;
    private PaymentPayWithGooglePayBody googlePayBody;
    /**
     * Passed to the card, stored, multiple and Google Pay calls and used to choose the Puerto Rico
     * path; the PayPal and ObleBex calls do not take it.
     */
    private Storage mStorage;

    public SubmitPaymentInteraction(BasePresenter presenter, PaymentPlatform orderPlatform, AzurePlatform tokenAuthenticator, PaymentPayWithCreditBody body, Storage storage) {
        super(presenter, BasicResponse.class, orderPlatform, tokenAuthenticator);
        this.ccBody = body;
        this.mStorage = storage;
    }

    public SubmitPaymentInteraction(BasePresenter presenter, PaymentPlatform orderPlatform, AzurePlatform tokenAuthenticator, PaymentPayWithSubwayBody body, Storage storage) {
        super(presenter, BasicResponse.class, orderPlatform, tokenAuthenticator);
        this.subwayBody = body;
        this.mStorage = storage;
    }

    public SubmitPaymentInteraction(BasePresenter presenter, PaymentPlatform orderPlatform, AzurePlatform tokenAuthenticator, PaymentPayWithStoredBody body, Storage storage) {
        super(presenter, BasicResponse.class, orderPlatform, tokenAuthenticator);
        this.storedBody = body;
        this.mStorage = storage;
    }

    public SubmitPaymentInteraction(BasePresenter presenter, PaymentPlatform orderPlatform, AzurePlatform tokenAuthenticator, PaymentPayWithMultipleBody body, Storage storage) {
        super(presenter, BasicResponse.class, orderPlatform, tokenAuthenticator);
        this.multipleBody = body;
        this.mStorage = storage;
    }

    public SubmitPaymentInteraction(BasePresenter presenter, PaymentPlatform orderPlatform, AzurePlatform tokenAuthenticator, PaymentPayWithGooglePayBody body, Storage storage) {
        super(presenter, BasicResponse.class, orderPlatform, tokenAuthenticator);
        this.googlePayBody = body;
        this.mStorage = storage;
    }

    @Override
    public Observable<PaymentPayWithResponse> interact(PaymentPlatform platform) {
        // The first non-null body in this order decides which platform call is made.
        if (ccBody != null) {
            if (CartUtils.isPuertoRicoStore(mStorage)) {
                // encrypt the card details with the fetched public key before paying
                return platform.getPublicKey(mStorage)
                        .flatMap((GetPublicKeyResponse publicKeyResponse) -> {
                            // Runs only after getPublicKey emits, because flatMap subscribes to
                            // the payment call for each emitted key response; each of the four
                            // values is encrypted separately with the same key.
                            String encryptedDataCardNumber = PaymentEncryption.getEncryptedDataInFormat(publicKeyResponse.getPublicKey(), ccBody.getCardNumber());
                            String encryptedDataExpMonth = PaymentEncryption.getEncryptedDataInFormat(publicKeyResponse.getPublicKey(), ccBody.getExpMonth());
                            String encryptedDataExpYear = PaymentEncryption.getEncryptedDataInFormat(publicKeyResponse.getPublicKey(), ccBody.getExpYear());
                            String encryptedDataCVV = PaymentEncryption.getEncryptedDataInFormat(publicKeyResponse.getPublicKey(), ccBody.getCvv2());

                            // Writes the encrypted strings back into ccBody itself, so after this
                            // point the instance no longer holds the plain card values.
                            ccBody.setCardNumber(encryptedDataCardNumber);
                            ccBody.setExpMonth(encryptedDataExpMonth);
                            ccBody.setExpYear(encryptedDataExpYear);
                            ccBody.setCvv2(encryptedDataCVV);
                            // Clears the combined expiration, leaving the encrypted month and year
                            // as the body's only expiry values.
                            ccBody.setExpiration(null);
                            // Passes the token id from the key response; the plain call below
                            // passes null in this position.
                            return platform.payWithCreditCard(ccBody, publicKeyResponse.getTokenId(), mStorage);
                        });
            } else {
                // Other stores send the card body unencrypted and with no token id.
                return platform.payWithCreditCard(ccBody, null, mStorage);
            }
        } else if (paypalBody != null) {
            return platform.payWithPaypal(paypalBody);
        } else if (subwayBody != null) {
            // The PayPal and ObleBex calls receive only the body, with no storage.
            return platform.payWithObleBex(subwayBody);
        } else if (storedBody != null) {
            return platform.payWithStored(storedBody, mStorage);
        } else if (multipleBody != null) {
            return platform.payWithMultiple(multipleBody, mStorage);
        } else if (googlePayBody != null) {
            return platform.payWithGooglePay(googlePayBody, mStorage);
        } else {
            return null;
        }
    }


}
