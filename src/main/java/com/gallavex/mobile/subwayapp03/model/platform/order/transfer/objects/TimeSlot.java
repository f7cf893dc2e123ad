/*
 * Wraps a slot time sent as "dateTime", either as a given string or formatted from a Date as
 * US-locale "yyyy-MM-dd hh:mm:ss a" in the device's default time zone.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class TimeSlot
{

    @SerializedName("dateTime")
    public String timeSlot;

    public TimeSlot(String timeSlot)
    {
        this.timeSlot = timeSlot;
    }

    public TimeSlot(Date timeSlot) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US);
        this.timeSlot = sdf.format(timeSlot);
    }
}
