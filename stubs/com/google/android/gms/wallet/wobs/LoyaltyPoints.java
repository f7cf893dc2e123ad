// Stand-in for Play services wallet (play-services-wallet, not served): the points of a loyalty pass.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LoyaltyPoints extends AbstractSafeParcelable {
    private final String label;
    private final LoyaltyPointsBalance balance;
    private final TimeInterval validTimeInterval;

    public LoyaltyPoints(String label, LoyaltyPointsBalance balance, TimeInterval validTimeInterval) {
        this.label = label;
        this.balance = balance;
        this.validTimeInterval = validTimeInterval;
    }

    public String getLabel() {
        return label;
    }

    public LoyaltyPointsBalance getBalance() {
        return balance;
    }

    public TimeInterval getValidTimeInterval() {
        return validTimeInterval;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.balance, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.validTimeInterval, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<LoyaltyPoints> CREATOR = new Parcelable.Creator<LoyaltyPoints>() {
        @Override
        public LoyaltyPoints createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String label = null;
            LoyaltyPointsBalance balance = null;
            TimeInterval validTimeInterval = null;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        label = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 3:
                        balance = SafeParcelReader.createParcelable(parcel, fieldHeader, LoyaltyPointsBalance.CREATOR);
                        break;
                    case 5:
                        validTimeInterval = SafeParcelReader.createParcelable(parcel, fieldHeader, TimeInterval.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LoyaltyPoints(label, balance, validTimeInterval);
        }

        @Override
        public LoyaltyPoints[] newArray(int size) {
            return new LoyaltyPoints[size];
        }
    };
}
