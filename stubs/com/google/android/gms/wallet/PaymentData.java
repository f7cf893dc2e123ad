// Stand-in for Play services wallet: the payment data Google Pay returns (its JSON), carried in a result intent.
package com.google.android.gms.wallet;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class PaymentData {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String json;
    private final String email;
    private final CardInfo cardInfo;
    private final UserAddress shippingAddress;
    private final PaymentMethodToken paymentMethodToken;
    private final String googleTransactionId;
    private final Bundle extraData;
    private final Bundle savedState;

    private PaymentData(String json) {
        this(null, null, null, null, null, null, json, null);
    }

    /** The parcel form: the fields in their ids' order 1 to 8; id 7 is the payment data JSON. */
    public PaymentData(String email, CardInfo cardInfo, UserAddress shippingAddress, PaymentMethodToken paymentMethodToken,
            String googleTransactionId, Bundle extraData, String json, Bundle savedState) {
        this.email = email;
        this.cardInfo = cardInfo;
        this.shippingAddress = shippingAddress;
        this.paymentMethodToken = paymentMethodToken;
        this.googleTransactionId = googleTransactionId;
        this.extraData = extraData;
        this.json = json;
        this.savedState = savedState;
    }

    public String getEmail() {
        return email;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public UserAddress getShippingAddress() {
        return shippingAddress;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }

    public String getGoogleTransactionId() {
        return googleTransactionId;
    }

    public Bundle getExtraData() {
        return extraData;
    }

    public Bundle getSavedState() {
        return savedState;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /**
     * This stub reads and puts the payment JSON as a plain string under EXTRA, whereas Play
     * services stores the whole PaymentData as serialized parcel bytes under that key, so such a
     * byte extra gives null here.
     */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }

    public void putIntoIntent(Intent intent) {
        intent.putExtra(EXTRA, json);
    }
}
