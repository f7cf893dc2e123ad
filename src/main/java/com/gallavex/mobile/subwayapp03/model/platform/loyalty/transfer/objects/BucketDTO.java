/*
 * One bucket entry from a loyalty history delta: a bucket id and the change applied to it. The
 * delta stays the raw String from the JSON with no parsing, so callers must convert it before
 * doing arithmetic.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

/**
 * This class contains BucketDTO related information
 */
public class BucketDTO {

	@SerializedName("deltaAmount")
	private String deltaAmount;

	@SerializedName("bucketId")
	private String bucketId;

	public BucketDTO(String deltaAmount, String bucketId) {
		this.deltaAmount = deltaAmount;
		this.bucketId = bucketId;
	}

	public String getBucketId() {
		return this.bucketId;
	}

	public String getDeltaAmount() {
		return this.deltaAmount;
	}

	public void setBucketId(String bucketId) {
		this.bucketId = bucketId;
	}

	public void setDeltaAmount(String deltaAmount) {
		this.deltaAmount = deltaAmount;
	}
}
