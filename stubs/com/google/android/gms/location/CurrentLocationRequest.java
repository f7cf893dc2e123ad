// Stand-in for Play services location (added after the 17.0.0 served here): a request for one fresh location fix.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class CurrentLocationRequest implements Parcelable {
    private final int priority;
    private final long maxUpdateAgeMillis;
    private final long durationMillis;

    private CurrentLocationRequest(int priority, long maxUpdateAgeMillis, long durationMillis) {
        this.priority = priority;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.durationMillis = durationMillis;
    }

    public int getPriority() { return priority; }
    public long getMaxUpdateAgeMillis() { return maxUpdateAgeMillis; }
    public long getDurationMillis() { return durationMillis; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(priority);
        dest.writeLong(maxUpdateAgeMillis);
        dest.writeLong(durationMillis);
    }

    public static final Creator<CurrentLocationRequest> CREATOR = new Creator<CurrentLocationRequest>() {
        @Override
        public CurrentLocationRequest createFromParcel(Parcel in) {
            return new CurrentLocationRequest(in.readInt(), in.readLong(), in.readLong());
        }

        @Override
        public CurrentLocationRequest[] newArray(int size) {
            return new CurrentLocationRequest[size];
        }
    };

    public static final class Builder {
        private int priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        private long maxUpdateAgeMillis = 60000;
        private long durationMillis = Long.MAX_VALUE;

        public Builder setPriority(int priority) { this.priority = priority; return this; }
        public Builder setMaxUpdateAgeMillis(long millis) { this.maxUpdateAgeMillis = millis; return this; }
        public Builder setDurationMillis(long millis) { this.durationMillis = millis; return this; }

        public CurrentLocationRequest build() {
            return new CurrentLocationRequest(priority, maxUpdateAgeMillis, durationMillis);
        }
    }
}
