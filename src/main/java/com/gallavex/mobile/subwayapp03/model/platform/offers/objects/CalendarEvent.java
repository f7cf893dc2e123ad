/*
 * Gson-mapped calendar event for a promotion. BasePromotion reads only endDate, as a yyyy-MM-dd
 * string, for hasCalendarEvent and the "Expires" label.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import com.google.gson.annotations.SerializedName;

public class CalendarEvent {

    @SerializedName("title")
    public String title;

    @SerializedName("notes")
    public String notes;

    @SerializedName("isAllDay")
    public boolean isAllDay;

    @SerializedName("startDate")
    public String startDate;

    @SerializedName("endDate")
    public String endDate;

    @SerializedName("availabilityStatus")
    public Integer availabilityStatus;

}
