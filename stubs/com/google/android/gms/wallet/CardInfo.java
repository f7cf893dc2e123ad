// Stand-in for Play services wallet (play-services-wallet, not served): the card a payment was made with (description, network, details, billing address, class).
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CardInfo extends AbstractSafeParcelable {
    private final String cardDescription;
    private final String cardNetwork;
    private final String cardDetails;
    private final UserAddress billingAddress;
    private final int cardClass;

    /**
     * This constructor is public here, unlike play-services-wallet, where a CardInfo is built only
     * inside the library and reaches the app with the payment data.
     */
    public CardInfo(String cardDescription, String cardNetwork, String cardDetails, UserAddress billingAddress, int cardClass) {
        this.cardDescription = cardDescription;
        this.cardNetwork = cardNetwork;
        this.cardDetails = cardDetails;
        this.billingAddress = billingAddress;
        this.cardClass = cardClass;
    }

    public String getCardDescription() {
        return cardDescription;
    }

    public String getCardNetwork() {
        return cardNetwork;
    }

    public String getCardDetails() {
        return cardDetails;
    }

    public UserAddress getBillingAddress() {
        return billingAddress;
    }

    public int getCardClass() {
        return cardClass;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.cardDescription, false);
        SafeParcelWriter.writeString(parcel, 2, this.cardNetwork, false);
        SafeParcelWriter.writeString(parcel, 3, this.cardDetails, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.billingAddress, flags, false);
        SafeParcelWriter.writeInt(parcel, 5, this.cardClass);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String cardDescription = null;
            String cardNetwork = null;
            String cardDetails = null;
            UserAddress billingAddress = null;
            int cardClass = 0;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 1:
                        cardDescription = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 2:
                        cardNetwork = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 3:
                        cardDetails = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 4:
                        billingAddress = SafeParcelReader.createParcelable(parcel, fieldHeader, UserAddress.CREATOR);
                        break;
                    case 5:
                        cardClass = SafeParcelReader.readInt(parcel, fieldHeader);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new CardInfo(cardDescription, cardNetwork, cardDetails, billingAddress, cardClass);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };
}
