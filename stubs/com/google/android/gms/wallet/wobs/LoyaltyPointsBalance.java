// Stand-in for Play services wallet (play-services-wallet, not served): the balance of a loyalty program (int, string, double or money amount).
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LoyaltyPointsBalance extends AbstractSafeParcelable {
    private final int intValue;
    private final String stringValue;
    private final double doubleValue;
    private final String currencyCode;
    private final long currencyMicros;
    private final int type;

    public LoyaltyPointsBalance(int intValue, String stringValue, double doubleValue, String currencyCode, long currencyMicros, int type) {
        this.intValue = intValue;
        this.stringValue = stringValue;
        this.doubleValue = doubleValue;
        this.currencyCode = currencyCode;
        this.currencyMicros = currencyMicros;
        this.type = type;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public double getDoubleValue() {
        return doubleValue;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getCurrencyMicros() {
        return currencyMicros;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.intValue);
        SafeParcelWriter.writeString(parcel, 3, this.stringValue, false);
        SafeParcelWriter.writeDouble(parcel, 4, this.doubleValue);
        SafeParcelWriter.writeString(parcel, 5, this.currencyCode, false);
        SafeParcelWriter.writeLong(parcel, 6, this.currencyMicros);
        SafeParcelWriter.writeInt(parcel, 7, this.type);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<LoyaltyPointsBalance> CREATOR = new Parcelable.Creator<LoyaltyPointsBalance>() {
        @Override
        public LoyaltyPointsBalance createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int intValue = 0;
            String stringValue = null;
            double doubleValue = 0.0;
            String currencyCode = null;
            long currencyMicros = 0L;
            int type = 0;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        intValue = SafeParcelReader.readInt(parcel, fieldHeader);
                        break;
                    case 3:
                        stringValue = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 4:
                        doubleValue = SafeParcelReader.readDouble(parcel, fieldHeader);
                        break;
                    case 5:
                        currencyCode = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 6:
                        currencyMicros = SafeParcelReader.readLong(parcel, fieldHeader);
                        break;
                    case 7:
                        type = SafeParcelReader.readInt(parcel, fieldHeader);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LoyaltyPointsBalance(intValue, stringValue, doubleValue, currencyCode, currencyMicros, type);
        }

        @Override
        public LoyaltyPointsBalance[] newArray(int size) {
            return new LoyaltyPointsBalance[size];
        }
    };
}
