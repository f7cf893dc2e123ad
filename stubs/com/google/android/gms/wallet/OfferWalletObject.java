// Stand-in for Play services wallet (play-services-wallet, not served): an offer pass (id, redemption code and its common part).
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class OfferWalletObject extends AbstractSafeParcelable {
    private final int versionCode;
    private final String id;
    private final String redemptionCode;
    private final CommonWalletObject wrapper;

    public OfferWalletObject(int versionCode, String id, String redemptionCode, CommonWalletObject wrapper) {
        this.versionCode = versionCode;
        this.id = id;
        this.redemptionCode = redemptionCode;
        this.wrapper = wrapper;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getId() {
        return id;
    }

    public String getRedemptionCode() {
        return redemptionCode;
    }

    public CommonWalletObject getWrapper() {
        return wrapper;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeString(parcel, 2, this.id, false);
        SafeParcelWriter.writeString(parcel, 3, this.redemptionCode, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.wrapper, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<OfferWalletObject> CREATOR = new Parcelable.Creator<OfferWalletObject>() {
        @Override
        public OfferWalletObject createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int versionCode = 0;
            String id = null;
            String redemptionCode = null;
            CommonWalletObject wrapper = null;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 1:
                        versionCode = SafeParcelReader.readInt(parcel, fieldHeader);
                        break;
                    case 2:
                        id = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 3:
                        redemptionCode = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    case 4:
                        wrapper = SafeParcelReader.createParcelable(parcel, fieldHeader, CommonWalletObject.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new OfferWalletObject(versionCode, id, redemptionCode, wrapper);
        }

        @Override
        public OfferWalletObject[] newArray(int size) {
            return new OfferWalletObject[size];
        }
    };
}
