/*
 * Holds one chosen option for an item, with an id, a value, a quantity and a display name, for
 * Gson and for parcelling. Equality and hashing look only at value, so options with the same value
 * but a different id or quantity count as equal in sets and in list lookups.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Option implements Parcelable {
    @SerializedName("id")
    public Integer id;
    @SerializedName("value")
    public String value;
    @SerializedName("quantity")
    public Integer quantity;
    @SerializedName("choice")
    public String userVisibleName;

    public Option(Integer optionId, String value, Integer quantity) {
        this.id = optionId;
        this.value = value;
        this.quantity = quantity;
        // Starts the display name as "" rather than null, which is also what writeToParcel sends
        // for a missing name.
        this.userVisibleName = "";
    }

    public Option(Parcel in) {
        id = in.readInt();
        value = in.readString();
        quantity = in.readInt();
        userVisibleName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null id or quantity is written as 0 and a null name as "", so after a round trip those
        // fields hold 0 and "" rather than null.
        parcel.writeInt(id == null ? 0 : id);
        parcel.writeString(value);
        parcel.writeInt(quantity == null ? 0 : quantity);
        parcel.writeString(userVisibleName == null ? "" : userVisibleName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Two options with value "x" and ids 1 and 2 are equal, and two options whose values are
        // both null also match through Objects.equals.
        return (obj instanceof Option) && Objects.equals(value, ((Option)obj).value);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal options always share a hash
        // code.
        return Objects.hash(value);
    }
}
