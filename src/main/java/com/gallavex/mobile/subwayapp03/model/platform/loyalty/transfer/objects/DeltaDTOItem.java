/*
 * Describes one loyalty history delta: its bucket list, an untyped item list, net and rolling
 * balances kept as strings, and a reward type. getAmountHistory flattens the buckets into a fresh
 * list.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import java.util.ArrayList;

import app.util.CollectionUtils;

import com.google.gson.annotations.SerializedName;

/**
 * This class will consists of DeltaDTO related information
 */
public class DeltaDTOItem {

	@SerializedName("bucketList")
	private BucketList bucketList;

	@SerializedName("itemList")
	private Object itemList;

	@SerializedName("netBalance")
	private String netBalance;

	@SerializedName("rewardType")
	private String rewardType;

	@SerializedName("rollingBalance")
	private String rollingBalance;

	/**
	 * Always returns a new list that is never null, holding copies of the buckets and skipping any
	 * whose deltaAmount is null; e.g. buckets ("5","A") and (null,"B") give just ("5","A").
	 * Changing the returned list or its items leaves this object unchanged.
	 */
	public ArrayList<BucketDTO> getAmountHistory() {
		ArrayList<BucketDTO> amountHistoryList = new ArrayList<>();
		if (bucketList != null) {
			ArrayList<BucketDTO> bucketDTOList = bucketList.getBucketDTOList();
			if (!CollectionUtils.isNullOrEmpty(bucketDTOList)) {
				for (BucketDTO bucketDTO : bucketDTOList) {
					String amount = bucketDTO.getDeltaAmount();
					if (amount != null) {
						amountHistoryList.add(new BucketDTO(amount, bucketDTO.getBucketId()));
					}
				}
			}
		}
		return amountHistoryList;
	}

	public BucketList getBucketList() {
		return this.bucketList;
	}

	public Object getItemList() {
		return this.itemList;
	}

	public String getNetBalance() {
		return this.netBalance;
	}

	public String getRewardType() {
		return this.rewardType;
	}

	public String getRollingBalance() {
		return this.rollingBalance;
	}

	public void setBucketList(BucketList bucketList) {
		this.bucketList = bucketList;
	}

	public void setItemList(Object itemList) {
		this.itemList = itemList;
	}

	public void setNetBalance(String netBalance) {
		this.netBalance = netBalance;
	}

	public void setRewardType(String rewardType) {
		this.rewardType = rewardType;
	}

	public void setRollingBalance(String rollingBalance) {
		this.rollingBalance = rollingBalance;
	}
}
