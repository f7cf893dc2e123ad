/*
 * Response of the nearest-location request, filled by Gson and parcelable so it can pass between
 * Android components. It carries the quote id, pickup and delivery times, a delivery time range,
 * the pickup location id and the delivery address. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. On writing, null strings become "" and null range bounds
 * become 0, so a parceled copy has no null strings or bounds; only the address can still be null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;

import com.google.gson.annotations.SerializedName;

public class NearestLocationResponse implements Parcelable {

    @SerializedName("quoteId")
    private String quoteId;

    @SerializedName("pickupTime")
    private String pickupTime;

    @SerializedName("deliveryTime")
    private String deliveryTime;

    @SerializedName("deliveryTimeRangeMin")
    private Integer deliveryTimeRangeMin;

    @SerializedName("deliveryTimeRangeMax")
    private Integer deliveryTimeRangeMax;

    @SerializedName("pickupLocationId")
    private String pickupLocationId;

    @SerializedName("deliveryAddress")
    private DeliveryAddress deliveryAddress;

    /**
     * readInt fills the Integer range fields, so a bound that was null before parceling comes back
     * as 0, not null.
     */
    public NearestLocationResponse(Parcel in) {
        quoteId = in.readString();
        pickupTime = in.readString();
        deliveryTime = in.readString();
        deliveryTimeRangeMin = in.readInt();
        deliveryTimeRangeMax = in.readInt();
        pickupLocationId = in.readString();
        deliveryAddress = in.readParcelable(DeliveryAddress.class.getClassLoader());
    }

    public static final Creator<NearestLocationResponse> CREATOR = new Creator<NearestLocationResponse>() {
        @Override
        public NearestLocationResponse createFromParcel(Parcel in) {
            return new NearestLocationResponse(in);
        }

        @Override
        public NearestLocationResponse[] newArray(int size) {
            return new NearestLocationResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(quoteId == null ? "" : quoteId);
        dest.writeString(pickupTime == null ? "" : pickupTime);
        dest.writeString(deliveryTime == null ? "" : deliveryTime);
        // Worked case: min null and max 45 are written as 0 and 45, so the copy's
        // getDeliveryTimeRangeMin() returns 0.
        dest.writeInt(deliveryTimeRangeMin == null ? 0 : deliveryTimeRangeMin);
        dest.writeInt(deliveryTimeRangeMax == null ? 0 : deliveryTimeRangeMax);
        dest.writeString(pickupLocationId == null ? "" : pickupLocationId);
        // The address is nested through its own Parcelable implementation. A null address is
        // written as null and comes back null from readParcelable.
        dest.writeParcelable(deliveryAddress, flags);
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress == null ? null : deliveryAddress;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public Integer getDeliveryTimeRangeMax() {
        return deliveryTimeRangeMax;
    }

    public Integer getDeliveryTimeRangeMin() {
        return deliveryTimeRangeMin;
    }

    public String getPickupLocationId() {
        return pickupLocationId;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setDeliveryAddress(DeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
