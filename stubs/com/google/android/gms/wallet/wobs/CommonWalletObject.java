// Stand-in for Play services wallet: the common part of a wallet pass (read from a parcel by the in-tree wallet code).
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommonWalletObject implements Parcelable {
    private final String id;
    private final String classId;
    private final String name;
    private final String issuerName;

    public CommonWalletObject(String id, String classId, String name, String issuerName) {
        this.id = id;
        this.classId = classId;
        this.name = name;
        this.issuerName = issuerName;
    }

    public String getId() { return id; }
    public String getClassId() { return classId; }
    public String getName() { return name; }
    public String getIssuerName() { return issuerName; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the four strings bare and in a fixed order, unlike Play services, whose wallet
        // objects use the SafeParcel header and field-id format.
        dest.writeString(id);
        dest.writeString(classId);
        dest.writeString(name);
        dest.writeString(issuerName);
    }

    public static final Creator<CommonWalletObject> CREATOR = new Creator<CommonWalletObject>() {
        @Override
        public CommonWalletObject createFromParcel(Parcel in) {
            return new CommonWalletObject(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public CommonWalletObject[] newArray(int size) {
            return new CommonWalletObject[size];
        }
    };
}
