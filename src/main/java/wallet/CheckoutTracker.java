package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Checkout-tracker result of the Pay service's callback 5. The app reads none of its fields, so
 * they are skipped when it is read and none are written.
 */
public final class CheckoutTracker extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CheckoutTracker> CREATOR = new Parcelable.Creator<CheckoutTracker>() {
        @Override
        public CheckoutTracker createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new CheckoutTracker();
        }

        @Override
        public CheckoutTracker[] newArray(int size) {
            return new CheckoutTracker[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
