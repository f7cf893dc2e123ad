// Stand-in for Play services wallet (play-services-wallet, not served): a header/body text block of a wallet pass.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TextModuleData extends AbstractSafeParcelable {
    private final String header;
    private final String body;

    public TextModuleData(String header, String body) {
        this.header = header;
        this.body = body;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.header, false);
        SafeParcelWriter.writeString(parcel, 3, this.body, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<TextModuleData> CREATOR = new Parcelable.Creator<TextModuleData>() {
        @Override
        public TextModuleData createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String header = null;
            String body = null;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        header = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 3:
                        body = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TextModuleData(header, body);
        }

        @Override
        public TextModuleData[] newArray(int size) {
            return new TextModuleData[size];
        }
    };
}
