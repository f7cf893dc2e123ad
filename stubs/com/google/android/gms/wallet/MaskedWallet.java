// Stand-in for Play services wallet (play-services-wallet, not served): the masked wallet (transaction ids, descriptions, addresses, passes, instruments) returned before a full wallet.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MaskedWallet extends AbstractSafeParcelable {
    private final String googleTransactionId;
    private final String merchantTransactionId;
    private final String[] paymentDescriptions;
    private final String email;
    private final Address billingAddress;
    private final Address shippingAddress;
    private final LoyaltyWalletObject[] loyaltyWalletObjects;
    private final OfferWalletObject[] offerWalletObjects;
    private final UserAddress buyerBillingAddress;
    private final UserAddress buyerShippingAddress;
    private final InstrumentInfo[] instrumentInfos;

    public MaskedWallet(String googleTransactionId, String merchantTransactionId, String[] paymentDescriptions, String email, Address billingAddress, Address shippingAddress, LoyaltyWalletObject[] loyaltyWalletObjects, OfferWalletObject[] offerWalletObjects, UserAddress buyerBillingAddress, UserAddress buyerShippingAddress, InstrumentInfo[] instrumentInfos) {
        this.googleTransactionId = googleTransactionId;
        this.merchantTransactionId = merchantTransactionId;
        this.paymentDescriptions = paymentDescriptions;
        this.email = email;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
        this.loyaltyWalletObjects = loyaltyWalletObjects;
        this.offerWalletObjects = offerWalletObjects;
        this.buyerBillingAddress = buyerBillingAddress;
        this.buyerShippingAddress = buyerShippingAddress;
        this.instrumentInfos = instrumentInfos;
    }

    public String getGoogleTransactionId() {
        return googleTransactionId;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public String[] getPaymentDescriptions() {
        return paymentDescriptions;
    }

    public String getEmail() {
        return email;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public LoyaltyWalletObject[] getLoyaltyWalletObjects() {
        return loyaltyWalletObjects;
    }

    public OfferWalletObject[] getOfferWalletObjects() {
        return offerWalletObjects;
    }

    public UserAddress getBuyerBillingAddress() {
        return buyerBillingAddress;
    }

    public UserAddress getBuyerShippingAddress() {
        return buyerShippingAddress;
    }

    public InstrumentInfo[] getInstrumentInfos() {
        return instrumentInfos;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.googleTransactionId, false);
        SafeParcelWriter.writeString(parcel, 3, this.merchantTransactionId, false);
        SafeParcelWriter.writeStringArray(parcel, 4, this.paymentDescriptions, false);
        SafeParcelWriter.writeString(parcel, 5, this.email, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.billingAddress, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.shippingAddress, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 8, this.loyaltyWalletObjects, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 9, this.offerWalletObjects, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.buyerBillingAddress, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.buyerShippingAddress, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 12, this.instrumentInfos, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<MaskedWallet> CREATOR = new Parcelable.Creator<MaskedWallet>() {
        @Override
        public MaskedWallet createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String googleTransactionId = null;
            String merchantTransactionId = null;
            String[] paymentDescriptions = null;
            String email = null;
            Address billingAddress = null;
            Address shippingAddress = null;
            LoyaltyWalletObject[] loyaltyWalletObjects = null;
            OfferWalletObject[] offerWalletObjects = null;
            UserAddress buyerBillingAddress = null;
            UserAddress buyerShippingAddress = null;
            InstrumentInfo[] instrumentInfos = null;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        googleTransactionId = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 3:
                        merchantTransactionId = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 4:
                        paymentDescriptions = SafeParcelReader.createStringArray(parcel, fieldHeader);
                        break;
                    case 5:
                        email = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 6:
                        billingAddress = SafeParcelReader.createParcelable(parcel, fieldHeader, Address.CREATOR);
                        break;
                    case 7:
                        shippingAddress = SafeParcelReader.createParcelable(parcel, fieldHeader, Address.CREATOR);
                        break;
                    case 8:
                        loyaltyWalletObjects = SafeParcelReader.createTypedArray(parcel, fieldHeader, LoyaltyWalletObject.CREATOR);
                        break;
                    case 9:
                        offerWalletObjects = SafeParcelReader.createTypedArray(parcel, fieldHeader, OfferWalletObject.CREATOR);
                        break;
                    case 10:
                        buyerBillingAddress = SafeParcelReader.createParcelable(parcel, fieldHeader, UserAddress.CREATOR);
                        break;
                    case 11:
                        buyerShippingAddress = SafeParcelReader.createParcelable(parcel, fieldHeader, UserAddress.CREATOR);
                        break;
                    case 12:
                        instrumentInfos = SafeParcelReader.createTypedArray(parcel, fieldHeader, InstrumentInfo.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new MaskedWallet(googleTransactionId, merchantTransactionId, paymentDescriptions, email, billingAddress, shippingAddress, loyaltyWalletObjects, offerWalletObjects, buyerBillingAddress, buyerShippingAddress, instrumentInfos);
        }

        @Override
        public MaskedWallet[] newArray(int size) {
            return new MaskedWallet[size];
        }
    };
}
