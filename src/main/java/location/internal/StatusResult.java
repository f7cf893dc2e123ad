/*
 * A Parcelable Result that wraps one Status for the status callbacks. It is written and read as a
 * single nullable Status through ParcelHelper, so a null status survives the round trip as null.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * The status a fused location call answered with.
 */
public final class StatusResult implements Result, Parcelable {
    /**
     * ResultCallbackBase passes this creator to ParcelHelper.readParcelable when it reads call 1.
     */
    public static final Parcelable.Creator<StatusResult> CREATOR = new Parcelable.Creator<StatusResult>() {
        @Override
        public StatusResult createFromParcel(Parcel parcel) {
            return new StatusResult(ParcelHelper.readParcelable(parcel, Status.CREATOR));
        }

        @Override
        public StatusResult[] newArray(int size) {
            return new StatusResult[size];
        }
    };

    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.writeParcelable(parcel, this.status);
    }
}
