/*
 * Carries the paging hints of a loyalty history reply: a start date string and a day count for the
 * next page request.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paging {

    /**
     * A boxed Integer, so null marks a reply with no nextDays value.
     */
    @SerializedName("nextDays")
    @Expose
    private Integer nextDays;

    @SerializedName("nextStartDate")
    @Expose
    private String nextStartDate;

    public Integer getNextDays() {
        return nextDays;
    }

    public String getNextStartDate() {
        return nextStartDate;
    }

    public void setNextDays(Integer nextDays) {
        this.nextDays = nextDays;
    }

    public void setNextStartDate(String nextStartDate) {
        this.nextStartDate = nextStartDate;
    }
}
