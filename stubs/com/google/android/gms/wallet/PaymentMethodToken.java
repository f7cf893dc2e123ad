// Stand-in for Play services wallet (play-services-wallet, not served): the tokenized payment credential (tokenization type and token).
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PaymentMethodToken extends AbstractSafeParcelable {
    private final int paymentMethodTokenizationType;
    private final String token;

    public PaymentMethodToken(int paymentMethodTokenizationType, String token) {
        this.paymentMethodTokenizationType = paymentMethodTokenizationType;
        this.token = token;
    }

    public int getPaymentMethodTokenizationType() {
        return paymentMethodTokenizationType;
    }

    public String getToken() {
        return token;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.paymentMethodTokenizationType);
        SafeParcelWriter.writeString(parcel, 3, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public static final Parcelable.Creator<PaymentMethodToken> CREATOR = new Parcelable.Creator<PaymentMethodToken>() {
        @Override
        public PaymentMethodToken createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int paymentMethodTokenizationType = 0;
            String token = null;
            while (parcel.dataPosition() < end) {
                int fieldHeader = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(fieldHeader)) {
                    case 2:
                        paymentMethodTokenizationType = SafeParcelReader.readInt(parcel, fieldHeader);
                        break;
                    case 3:
                        token = SafeParcelReader.createString(parcel, fieldHeader);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PaymentMethodToken(paymentMethodTokenizationType, token);
        }

        @Override
        public PaymentMethodToken[] newArray(int size) {
            return new PaymentMethodToken[size];
        }
    };
}
