/*
 * Pairs a date string with the list of Hours entries for that date, both read by Gson from the
 * "date" and "hours" keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HolidayHour {

    /**
     * The date is kept as the raw response text; nothing here parses or checks it.
     */
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("hours")
    private List<Hours> hours = null;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Hours> getHours() {
        return hours;
    }

    public void setHours(List<Hours> hours) {
        this.hours = hours;
    }

}
