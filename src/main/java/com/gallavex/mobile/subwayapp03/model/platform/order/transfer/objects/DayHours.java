/*
 * Holds one day's entry, with a day number, a day label and time text, as read by Gson.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class DayHours {
    @SerializedName("dayNumber")
    public Integer dayNumber;

    @SerializedName("day")
    public String day;

    @SerializedName("time")
    public String time;
}
