// Stand-in for Play services location (added after the 17.0.0 served here): a request for the last known location.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LastLocationRequest implements Parcelable {
    private final long maxUpdateAgeMillis;

    private LastLocationRequest(long maxUpdateAgeMillis) {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }

    public long getMaxUpdateAgeMillis() {
        return maxUpdateAgeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(maxUpdateAgeMillis);
    }

    public static final Creator<LastLocationRequest> CREATOR = new Creator<LastLocationRequest>() {
        @Override
        public LastLocationRequest createFromParcel(Parcel in) {
            return new LastLocationRequest(in.readLong());
        }

        @Override
        public LastLocationRequest[] newArray(int size) {
            return new LastLocationRequest[size];
        }
    };

    public static final class Builder {
        private long maxUpdateAgeMillis = Long.MAX_VALUE;

        public Builder setMaxUpdateAgeMillis(long maxUpdateAgeMillis) {
            this.maxUpdateAgeMillis = maxUpdateAgeMillis;
            return this;
        }

        public LastLocationRequest build() {
            return new LastLocationRequest(maxUpdateAgeMillis);
        }
    }
}
