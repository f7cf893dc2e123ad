// Stand-in for Play services wallet (play-services-wallet, not served): one info row (label/value columns) of a wallet pass.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabelValueRow extends AbstractSafeParcelable {
    private final String hexFontColor;
    private final String hexBackgroundColor;
    private final ArrayList<LabelValue> columns;

    public LabelValueRow(String hexFontColor, String hexBackgroundColor, ArrayList<LabelValue> columns) {
        this.hexFontColor = hexFontColor;
        this.hexBackgroundColor = hexBackgroundColor;
        this.columns = columns;
    }

    public String getHexFontColor() {
        return hexFontColor;
    }

    public String getHexBackgroundColor() {
        return hexBackgroundColor;
    }

    public ArrayList<LabelValue> getColumns() {
        return columns;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.hexFontColor, false);
        SafeParcelWriter.writeString(parcel, 3, this.hexBackgroundColor, false);
        SafeParcelWriter.writeTypedList(parcel, 4, this.columns, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<LabelValueRow> CREATOR = new Parcelable.Creator<LabelValueRow>() {
        @Override
        public LabelValueRow createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String hexFontColor = null;
            String hexBackgroundColor = null;
            ArrayList<LabelValue> columns = new ArrayList<>();
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        hexFontColor = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 3:
                        hexBackgroundColor = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 4:
                        columns = SafeParcelReader.createTypedList(parcel, fieldHeader, LabelValue.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LabelValueRow(hexFontColor, hexBackgroundColor, columns);
        }

        @Override
        public LabelValueRow[] newArray(int size) {
            return new LabelValueRow[size];
        }
    };
}
