/*
 * Price entry that Gson fills from either key spelling, price or Price and pricingScheme or
 * PriceTypeId, and that Android passes between components as a Parcelable.
 */
package com.gallavex.mobile.subwayapp03.model.platform.completemenu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PricingSchema implements Parcelable {

	@SerializedName(value= "price", alternate ="Price")
	public double price;

	@SerializedName(value= "pricingScheme", alternate ="PriceTypeId")
	public Integer pricingScheme;

	public PricingSchema(Parcel in) {
		price = in.readDouble();
		if (in.readByte() == 0) {
			pricingScheme = null;
		} else {
			pricingScheme = in.readInt();
		}
	}

	public static final Creator<PricingSchema> CREATOR = new Creator<PricingSchema>() {
		@Override
		public PricingSchema createFromParcel(Parcel in) {
			return new PricingSchema(in);
		}

		@Override
		public PricingSchema[] newArray(int size) {
			return new PricingSchema[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(price);
		// A presence byte precedes the Integer so that null survives the round trip: 0 means null
		// and 1 means an int follows. The Parcel constructor must read in exactly this order.
		if (pricingScheme == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(pricingScheme);
		}
	}
}
