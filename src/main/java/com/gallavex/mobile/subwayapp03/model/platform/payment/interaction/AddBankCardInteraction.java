/*
 * Adds a bank card through PaymentPlatform, choosing between a plain call and an encrypted one
 * based on the store check against Storage. When CartUtils.isPuertoRicoStore is true, it first
 * fetches a public key and encrypts the card number, expiry month, expiry year and CVV with it. It
 * then sends the body together with that key's token id. Otherwise the body goes out unchanged
 * with a null token id.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentEncryption;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.GetPublicKeyResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.util.CartUtils;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class AddBankCardInteraction extends AuthenticatedPlatformInteraction<BasicResponse, BasicResponse, PaymentPlatform> {

    /**
     * Shared with the caller and overwritten in place on the encrypted path, so after that path
     * runs the caller's body holds the encrypted strings.
     */
    private final BankCardAddBody creditCardRequest;
    private final Storage mStorage;

    public AddBankCardInteraction(BasePresenter presenter, PaymentPlatform platform, AzurePlatform azurePlatform, BankCardAddBody ccBody, Storage storage) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.creditCardRequest = ccBody;
        this.mStorage = storage;

    }

    @Override
    public Observable<BasicResponse> interact(PaymentPlatform platform) {
        // Storage is checked on each interact call, so the branch follows the store state at that
        // moment rather than at construction.
        if (CartUtils.isPuertoRicoStore(mStorage)) {
            // Card fields are encrypted with the fetched public key before the card is added
            return platform
                    .getPublicKey(mStorage)
                    .flatMap((GetPublicKeyResponse publicKeyResponse) -> {
                        // All four fields are encrypted with the public key from one response, and
                        // the token id from that same response is passed along with the request
                        // below.
                        String encryptedCardNumber = PaymentEncryption.getEncryptedDataInFormat(publicKeyResponse.getPublicKey(), this.creditCardRequest.cardNumber);
                        String encryptedExpMonth = PaymentEncryption.getEncryptedDataInFormat(publicKeyResponse.getPublicKey(), this.creditCardRequest.expMonth);
                        String encryptedExpYear = PaymentEncryption.getEncryptedDataInFormat(publicKeyResponse.getPublicKey(), this.creditCardRequest.expYear);
                        String encryptedCvv = PaymentEncryption.getEncryptedDataInFormat(publicKeyResponse.getPublicKey(), this.creditCardRequest.cvv);
                        this.creditCardRequest.cardNumber = encryptedCardNumber;
                        this.creditCardRequest.expMonth = encryptedExpMonth;
                        this.creditCardRequest.expYear = encryptedExpYear;
                        this.creditCardRequest.cvv = encryptedCvv;
                        // expirationDate is cleared, leaving the encrypted month and year fields
                        // as the only expiry values in the body.
                        this.creditCardRequest.expirationDate = null;
                        return platform.addBankCard(this.creditCardRequest, publicKeyResponse.getTokenId(), mStorage);
                    });
        }
        // Plain path: the body is sent as built, with no token id.
        return platform.addBankCard(creditCardRequest, null, mStorage);
    }
}
