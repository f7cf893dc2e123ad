/*
 * Holds the member's present tier from the wallet reply: a tier code, a numeric rank, and the
 * tier's start and expiration dates as unparsed strings. Gson sets each one from the JSON key of
 * the same name.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentTier {

    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    @SerializedName("tierCode")
    @Expose
    private String tierCode;

    /**
     * A boxed Integer. NextTier carries the same tierRank key, so the two ranks can be compared
     * once both are known to be non-null.
     */
    @SerializedName("tierRank")
    @Expose
    private Integer tierRank;


    public String getExpirationDate() {
        return expirationDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTierCode() {
        return tierCode;
    }

    public Integer getTierRank() {
        return tierRank;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTierCode(String tierCode) {
        this.tierCode = tierCode;
    }

    public void setTierRank(Integer tierRank) {
        this.tierRank = tierRank;
    }

}
