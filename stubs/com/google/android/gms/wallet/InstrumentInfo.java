// Stand-in for Play services wallet (play-services-wallet, not served): the payment instrument (type, details, card class) a masked wallet carries.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class InstrumentInfo extends AbstractSafeParcelable {
    private final String instrumentType;
    private final String instrumentDetails;
    private final int cardClass;

    /**
     * This constructor is public here, unlike play-services-wallet, where an InstrumentInfo is
     * built only inside the library and reaches the app inside a masked wallet.
     */
    public InstrumentInfo(String instrumentType, String instrumentDetails, int cardClass) {
        this.instrumentType = instrumentType;
        this.instrumentDetails = instrumentDetails;
        this.cardClass = cardClass;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    public String getInstrumentDetails() {
        return instrumentDetails;
    }

    public int getCardClass() {
        return cardClass;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.instrumentType, false);
        SafeParcelWriter.writeString(parcel, 3, this.instrumentDetails, false);
        SafeParcelWriter.writeInt(parcel, 4, this.cardClass);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<InstrumentInfo> CREATOR = new Parcelable.Creator<InstrumentInfo>() {
        @Override
        public InstrumentInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String instrumentType = null;
            String instrumentDetails = null;
            int cardClass = 0;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        instrumentType = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 3:
                        instrumentDetails = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 4:
                        cardClass = SafeParcelReader.readInt(parcel, fieldHeader);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new InstrumentInfo(instrumentType, instrumentDetails, cardClass);
        }

        @Override
        public InstrumentInfo[] newArray(int size) {
            return new InstrumentInfo[size];
        }
    };
}
