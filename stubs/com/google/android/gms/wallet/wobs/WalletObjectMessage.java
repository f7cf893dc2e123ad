// Stand-in for Play services wallet (play-services-wallet, not served): a message shown on a wallet pass.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class WalletObjectMessage extends AbstractSafeParcelable {
    private final String header;
    private final String body;
    private final TimeInterval displayInterval;
    private final UriData actionUri;
    private final UriData imageUri;

    public WalletObjectMessage(String header, String body, TimeInterval displayInterval, UriData actionUri, UriData imageUri) {
        this.header = header;
        this.body = body;
        this.displayInterval = displayInterval;
        this.actionUri = actionUri;
        this.imageUri = imageUri;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    public TimeInterval getDisplayInterval() {
        return displayInterval;
    }

    public UriData getActionUri() {
        return actionUri;
    }

    public UriData getImageUri() {
        return imageUri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.header, false);
        SafeParcelWriter.writeString(parcel, 3, this.body, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.displayInterval, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.actionUri, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.imageUri, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<WalletObjectMessage> CREATOR = new Parcelable.Creator<WalletObjectMessage>() {
        @Override
        public WalletObjectMessage createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String header = null;
            String body = null;
            TimeInterval displayInterval = null;
            UriData actionUri = null;
            UriData imageUri = null;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        header = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 3:
                        body = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 4:
                        displayInterval = SafeParcelReader.createParcelable(parcel, fieldHeader, TimeInterval.CREATOR);
                        break;
                    case 5:
                        actionUri = SafeParcelReader.createParcelable(parcel, fieldHeader, UriData.CREATOR);
                        break;
                    case 6:
                        imageUri = SafeParcelReader.createParcelable(parcel, fieldHeader, UriData.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new WalletObjectMessage(header, body, displayInterval, actionUri, imageUri);
        }

        @Override
        public WalletObjectMessage[] newArray(int size) {
            return new WalletObjectMessage[size];
        }
    };
}
