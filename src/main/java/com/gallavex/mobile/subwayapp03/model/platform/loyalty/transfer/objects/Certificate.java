/*
 * Models one reward certificate that Gson binds from JSON and that Android components pass as a
 * Parcelable. Besides the server fields it keeps a local isUnusedCert flag, which also travels
 * through the parcel. The constructor and writeToParcel must read and write in the same order
 * (int, String, String, byte, String, byte), or values shift into the wrong fields, so adding a
 * field means changing both.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * This class contains related information of a particular certificate card
 */
public class Certificate implements Parcelable {

	public static final double CERTIFICATE_AMOUNT = 2.0;
	public static final int MAX_TOTAL_CERTS = 25;
	/**
	 * Derived at class load: 25 certificates times 2.0 gives 50.0.
	 */
	public static final double MAX_TOTAL_VALUE = MAX_TOTAL_CERTS * CERTIFICATE_AMOUNT;

	public static final Creator<Certificate> CREATOR = new Creator<Certificate>() {
		@Override
		public Certificate createFromParcel(Parcel in) {
			return new Certificate(in);
		}

		@Override
		public Certificate[] newArray(int size) {
			return new Certificate[size];
		}
	};

	/**
	 * Either key fills amount; Gson writes amount when serializing.
	 */
	@SerializedName(alternate = {"certificateValue"}, value = "amount")
	public int amount;

	@SerializedName(value = "applied")
	public boolean applied;

	@SerializedName(value = "expirationDate")
	public String expirationDate;

	@SerializedName(value = "serialNumber")
	public String serialNumber;

	/**
	 * Either spelling of the key fills redeemedAmount; serialization writes the value name,
	 * certficateRedeemedValue.
	 */
	@SerializedName(value = "certficateRedeemedValue", alternate = "certificateRedeemedValue")
	public String redeemedAmount;

	private boolean isUnusedCert = false;

	public Certificate(Parcel in) {

		this.amount = in.readInt();
		this.expirationDate = in.readString();
		this.serialNumber = in.readString();
		this.applied = in.readByte() != 0;
		this.redeemedAmount = in.readString();
		this.isUnusedCert = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.amount);
		dest.writeString(this.expirationDate);
		dest.writeString(this.serialNumber);
		dest.writeByte((byte) (this.applied ? 1 : 0));
		dest.writeString(this.redeemedAmount);
		dest.writeByte((byte) (isUnusedCert ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getAmount() {
		return amount;
	}

	public double getAmountAsDouble() {
		// Converts through text, e.g. 3 becomes "3" and then 3.0; the result equals a plain
		// widening of the int.
		return Double.parseDouble("" + this.amount);
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public String getRedeemedAmount() {
		return redeemedAmount;
	}

	public double getRedeemedAmountAsDouble() {
		// Double.parseDouble throws NullPointerException when redeemedAmount is null and
		// NumberFormatException when it is not numeric, so callers must guard against both.
		return Double.parseDouble(this.redeemedAmount);
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public boolean isApplied() {
		return applied;
	}

	public boolean isUnusedCert() {
		return isUnusedCert;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setApplied(boolean applied) {
		this.applied = applied;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setIsUnusedCert(boolean value) {
		isUnusedCert = value;
	}

	public void setRedeemedAmount(String redeemedAmount) {
		this.redeemedAmount = redeemedAmount;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	@Override
	public String toString() {
		// Leaves out applied, redeemedAmount and the unused flag.
		return "Certificate{" +
				"amount='" + amount + '\'' +
				", expirationDate='" + expirationDate + '\'' +
				", serialNumber='" + serialNumber + '\'' +
				'}';
	}
}
