/*
 * Carries three Gson-parsed numbers, price, minimum and maximum, and passes them between Android
 * components as a Parcelable.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductBulkPrice implements Parcelable {

    @SerializedName("price") public Double price;
    @SerializedName("minimum") public Double minimum;
    @SerializedName("maximum") public Double maximum;

    public ProductBulkPrice(Parcel in) {
        price = in.readDouble();
        minimum = in.readDouble();
        maximum = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as 0.0 and the Parcel constructor reads them back in the same
        // order, so a restored object never holds null.
        dest.writeDouble(price == null ? 0.0 : price);
        dest.writeDouble(minimum == null ? 0.0 : minimum);
        dest.writeDouble(maximum == null ? 0.0 : maximum);
    }

    public static final Creator<ProductBulkPrice> CREATOR = new Creator<ProductBulkPrice>() {
        @Override
        public ProductBulkPrice createFromParcel(Parcel in) {
            return new ProductBulkPrice(in);
        }

        @Override
        public ProductBulkPrice[] newArray(int size) {
            return new ProductBulkPrice[size];
        }
    };
}
