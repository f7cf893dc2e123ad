/*
 * Holds a server time string and turns it into a Date or a 12-hour display string, using a date
 * the caller supplies and a zone set through setTimeZone. setTimeZone must run first, because both
 * parsers read displayTime, which is time plus the zone. A failed parse is logged and yields null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

import com.google.gson.annotations.SerializedName;

public class Time
{

    @SerializedName("dateTime")
    public String time;

    public String displayTime;

    // {YYYY}-{MM}-{DD}
    public Date getDateTime(String date)
    {
        // Create a date format, then a date object from our order string.

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a Z", Locale.US);
        Date d = null;
        try
        {
            d = formatter.parse(date + " " + displayTime);
        }
        catch (ParseException e)
        {
            Logger.log("Error: %s", e.getLocalizedMessage());
        }
        return d;
    }

    /**
     * @return 12-hour format time.
     */
    public String getTime(String date)
    {
        // Create a date format, then a date object from our order string.
        DateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a Z", Locale.US);
        DateFormat formatter2 = new SimpleDateFormat("h:mm a", Locale.US);
        String d = null;
        try
        {
            // For the date plus "07:30:00 PM -0500", the output is "7:30 PM" only when the
            // device's default time zone matches, since formatter2 formats in that zone.
            d = formatter2.format(formatter1.parse(date + " " + displayTime));
        }
        catch (ParseException e)
        {
            Logger.log("Error: %s", e.getLocalizedMessage());
        }
        return d;

    }

    public void setTimeZone(String timeZone)
    {
        displayTime = time + " " + timeZone;
    }

}
