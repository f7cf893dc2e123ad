/*
 * Turns a list of available pickup timestamps into display text. getDisplayStrings splits each
 * entry into its date and time parts and stores the time in the displayTime field through
 * getAvilableTime. getDateTime and getTime then read that field to rebuild the instant and format
 * the clock time, so getAvilableTime must run before either of them for each entry. Each line
 * pairs the formatted time with how far it lies from now in hours and minutes.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderFreshPickUpTimesResponse extends
        BasicRoResponse<OrderFreshPickUpTimesResponse> {

    /**
     * Zone in which getTime and getDateTime parse the date-and-time strings.
     */
    public static final String TIME_ZONE = "UTC";
    /**
     * Pattern for the "date displayTime" string that getTime and getDateTime parse.
     */
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT = "h:mm a";
    /**
     * 24-hour pattern used by getTime for FI and DE stores; TIME_FORMAT is used otherwise.
     */
    public static final String TIME_FORMAT_FL = "HH:mm";
    public static final String SPACE = " ";
    public static final String MESSAGE_FORMATE = "Error: %s";
    /**
     * Raw times from the server; getDisplayStrings expects each to hold a date, a T, and a time
     * with one trailing character that it cuts off.
     */
    @SerializedName("availableTimes")
    @Expose
    public List<String> availableTimes = null;

    public List<String> getAvailableTimes() {
        return availableTimes;
    }

    public void setAvailableTimes(List<String> availableTimes) {
        this.availableTimes = availableTimes;
    }

    /**
     * Example for one entry whose time part is 12:30:00Z: displayTime becomes 12:30:00, and the
     * parsed instant is compared with now. A gap of 95 minutes gives hours 1 and minutes 35, so
     * the plural pattern with hours is used; a gap of 20 minutes gives hours 0 and the shorter
     * pattern. The gap is absolute, so past times are shown the same way as future ones.
     */
    public List<String> getDisplayStrings(final Context context) {
        List<String> displayStrings = new ArrayList<>();

        if (availableTimes == null) {
            return displayStrings;
        }

        for (String time : availableTimes) {
            try {
                String[] formattedTimeDate = time.split("T");
                String date = formattedTimeDate[0];
                String displayTime = formattedTimeDate[1];
                // Must run before getDateTime and getTime below, which both read the displayTime
                // it sets.
                getAvilableTime(displayTime.substring(0, displayTime.length() - 1));
                long timeDifference =
                        Math.abs(getDateTimeToday().getTime() - getDateTime(date).getTime());

                TimeUnit timeUnit = TimeUnit.MILLISECONDS;

                int hours = (int) timeUnit.toHours(timeDifference);
                int minutes = (int) timeUnit.toMinutes(timeDifference) - (int) TimeUnit.HOURS.toMinutes(hours);
                final String quantityString =
                        context.getResources().getQuantityString(R.plurals.checkout_times_list_item_minutes, minutes, minutes);

                if (hours == 0) {
                    displayStrings.add(context.getResources().getString(R.string.checkout_times_list_item,
                            getTime(date),
                            quantityString));
                } else {
                    displayStrings.add(context.getResources().getQuantityString(R.plurals.checkout_times_list_item,
                            hours,
                            getTime(date),
                            hours,
                            quantityString));
                }
            } catch (Exception e) {
                // Entries that cannot be parsed are skipped
            }
        }

        return displayStrings;
    }


    /**
     * Time part of the entry being processed; written by getAvilableTime and read by getTime and
     * getDateTime.
     */
    String displayTime;

    /**
     * Parses a full timestamp with a literal Z in the device zone, then formats it with
     * TIME_FORMAT. Because setCalendar installs cal1, whose zone is UTC, the output is in UTC
     * despite the earlier setTimeZone call. Any failure returns an empty string. It neither reads
     * nor changes displayTime.
     */
    public String getDisplayTime(String pickUpTimeInterval) {
        String getDateTime = "";

        try {
            //String to Date-Time
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            DateFormat dateFormat1 = new SimpleDateFormat(TIME_FORMAT, Locale.US);
            //Change timezone to DateFormat of date-time
            Calendar cal1 = Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE));
            dateFormat.setTimeZone(TimeZone.getDefault());
            dateFormat1.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
            cal1.setTime(dateFormat.parse(pickUpTimeInterval));

            Date date = cal1.getTime();
            dateFormat1.setCalendar(cal1);
            getDateTime = dateFormat1.format(date);
        } catch (Exception e) {
        }
        return getDateTime;
    }

    /**
     * Reads date plus displayTime as UTC and formats it in the store's zone (the device zone when the
     * store's offset is unknown), using 24-hour format
     * for stores in "FI" or "DE"; returns null when parsing fails.
     */
    public String getTime(String date) {
        String getDateTime = "";
        try {
            //String to Date-Time
            DateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.US);
            DateFormat dateFormat1;
            if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI")
                    || SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
                dateFormat1 = new SimpleDateFormat(TIME_FORMAT_FL, Locale.US);
            } else {
                dateFormat1 = new SimpleDateFormat(TIME_FORMAT, Locale.US);
            }
            //Change timezone to DateFormat of date-time: the store's, as the bag shows its chosen time
            ROStore store = SubwayApplication.getServices().getStorage().getStoreInfo();
            // The offset text loses its UTC prefix and gains GMT, so UTC+02:00 becomes GMT+02:00.
            Calendar cal1 = Calendar.getInstance(store != null && store.utcOffset != null && !store.utcOffset.isEmpty()
                    ? TimeZone.getTimeZone("GMT" + store.utcOffset.replace("UTC", "")) : TimeZone.getDefault());
            dateFormat1.setTimeZone(TimeZone.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
            cal1.setTime(dateFormat.parse(date + SPACE + displayTime));

            Date date2 = cal1.getTime();
            // Installing cal1 replaces the formatter's calendar, so the store zone on cal1, not
            // the device zone set above, decides the printed time.
            dateFormat1.setCalendar(cal1);
            getDateTime = dateFormat1.format(date2.getTime());
        } catch (ParseException e) {
            Logger.error(MESSAGE_FORMATE, e.getLocalizedMessage());
            return null;
        }
        return getDateTime;
    }

    /**
     * Parses date plus displayTime as UTC. It returns null on a parse error, so the subtraction in
     * getDisplayStrings throws and that entry is skipped. Setting the zone after setTime does not
     * move the instant.
     */
    public Date getDateTime(String date) {

        Date getDate = null;
        DateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.US);
        DateFormat dateFormat1 = new SimpleDateFormat(FORMAT, Locale.US);
        try {
            dateFormat1.setTimeZone(TimeZone.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(dateFormat.parse(date + SPACE + displayTime));
            cal1.setTimeZone(TimeZone.getDefault());
            getDate = cal1.getTime();
        } catch (ParseException e) {
            Logger.error(MESSAGE_FORMATE, e.getLocalizedMessage());
        }

        return getDate;
    }


    /**
     * Returns the current instant; the zone settings and formatter here do not change it.
     */
    public Date getDateTimeToday() {
        Date date;

        date = null;
        DateFormat dateFormat = new SimpleDateFormat(FORMAT, Locale.US);
        try {
            Calendar cal1 = Calendar.getInstance();
            dateFormat.setTimeZone(TimeZone.getDefault());
            cal1.setTimeZone(TimeZone.getDefault());

            date = cal1.getTime();
            dateFormat.setCalendar(cal1);
        } catch (Exception e) {
            Logger.error(MESSAGE_FORMATE, e.getLocalizedMessage());
        }
        return date;
    }

    /**
     * Returns pickupTime unchanged when it appears in availableTimes, and an empty string
     * otherwise or when the list is null; no 24-hour conversion happens here.
     */
    public String getSelectedPickupDateTimein24Hrs(String pickupTime) {
        String selectedPicUpDate = "";
        if (availableTimes == null) {
            return selectedPicUpDate;
        }
        for (String time : availableTimes) {
            if (pickupTime.equals(time)) {
                selectedPicUpDate = time;
                break;
            }
        }
        return selectedPicUpDate;
    }

    /**
     * Setter for displayTime: stores the given text and returns nothing.
     */
    public void getAvilableTime(String avilableTime) {
        this.displayTime = avilableTime;
    }
}
