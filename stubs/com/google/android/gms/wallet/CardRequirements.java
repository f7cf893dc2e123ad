// Stand-in for Play services wallet (play-services-wallet, not served): which cards a payment request accepts (networks, prepaid, billing address and its format).
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CardRequirements extends AbstractSafeParcelable {
    private final ArrayList<Integer> allowedCardNetworks;
    private final boolean allowPrepaidCards;
    private final boolean billingAddressRequired;
    private final int billingAddressFormat;

    /**
     * Public in this stub; in Play services a CardRequirements is built with
     * CardRequirements.newBuilder().
     */
    public CardRequirements(ArrayList<Integer> allowedCardNetworks, boolean allowPrepaidCards, boolean billingAddressRequired, int billingAddressFormat) {
        this.allowedCardNetworks = allowedCardNetworks;
        this.allowPrepaidCards = allowPrepaidCards;
        this.billingAddressRequired = billingAddressRequired;
        this.billingAddressFormat = billingAddressFormat;
    }

    public ArrayList<Integer> getAllowedCardNetworks() {
        return allowedCardNetworks;
    }

    public boolean isAllowPrepaidCards() {
        return allowPrepaidCards;
    }

    public boolean isBillingAddressRequired() {
        return billingAddressRequired;
    }

    public int getBillingAddressFormat() {
        return billingAddressFormat;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIntegerList(parcel, 1, this.allowedCardNetworks, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.allowPrepaidCards);
        SafeParcelWriter.writeBoolean(parcel, 3, this.billingAddressRequired);
        SafeParcelWriter.writeInt(parcel, 4, this.billingAddressFormat);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<CardRequirements> CREATOR = new Parcelable.Creator<CardRequirements>() {
        @Override
        public CardRequirements createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            ArrayList<Integer> allowedCardNetworks = null;
            boolean allowPrepaidCards = false;
            boolean billingAddressRequired = false;
            int billingAddressFormat = 0;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 1:
                        allowedCardNetworks = SafeParcelReader.createIntegerList(parcel, fieldHeader);
                        break;
                    case 2:
                        allowPrepaidCards = SafeParcelReader.readBoolean(parcel, fieldHeader);
                        break;
                    case 3:
                        billingAddressRequired = SafeParcelReader.readBoolean(parcel, fieldHeader);
                        break;
                    case 4:
                        billingAddressFormat = SafeParcelReader.readInt(parcel, fieldHeader);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new CardRequirements(allowedCardNetworks, allowPrepaidCards, billingAddressRequired, billingAddressFormat);
        }

        @Override
        public CardRequirements[] newArray(int size) {
            return new CardRequirements[size];
        }
    };
}
