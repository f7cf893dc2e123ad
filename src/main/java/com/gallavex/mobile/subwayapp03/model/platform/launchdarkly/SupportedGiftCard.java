/*
 * Gson-mapped format rule for one gift card kind, held in GiftCardProvider's supportedGiftCards
 * list: one valid number count and a list of allowed PIN number counts.
 */
package com.gallavex.mobile.subwayapp03.model.platform.launchdarkly;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportedGiftCard {
    /**
     * A boxed Integer, so a missing JSON key leaves null rather than zero, and callers must check
     * for null before unboxing.
     */
    @Expose
    @SerializedName(value = "giftCardValidNumberCount")
    private Integer giftCardValidNumberCount;
    @Expose
    @SerializedName(value = "giftCardValidPinNumberCounts")
    private List<Integer> giftCardValidPinNumberCounts = null;

    public Integer getGiftCardValidNumberCount() {
        return giftCardValidNumberCount;
    }

    public List<Integer> getGiftCardValidPinNumberCounts() {
        return giftCardValidPinNumberCounts;
    }

    public void setGiftCardValidNumberCount(Integer giftCardValidNumberCount) {
        this.giftCardValidNumberCount = giftCardValidNumberCount;
    }

    public void setGiftCardValidPinNumberCounts(List<Integer> giftCardValidPinNumberCounts) {
        this.giftCardValidPinNumberCounts = giftCardValidPinNumberCounts;
    }
}
