/*
 * Models a store's breakfast hours as Gson reads them from JSON, and turns one weekday's entries
 * into display text. Seven lists of open/close pairs hold the data. getStoreTimeForDay picks the
 * entry for the requested day. When that span runs past midnight, it joins the entry to the next
 * day's first entry, then formats the times. Formatting goes through convertTimeTo12hrs and
 * is24Hours. convertTimeTo12hrs picks its 12-hour style from the country that getStoreTimeForDay
 * last saved in the shared storeCountryy field. is24Hours swaps a midnight-to-midnight range for a
 * localized resource string. A direct call to convertTimeTo12hrs before any getStoreTimeForDay
 * call uses the default spaced style.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every day field holds a list of open/close entries as read from JSON. A day whose key is missing
 * stays null, and both null and empty lists make getStoreTimeForDay return an empty string for
 * that day.
 */
public class BreakfastHours {

    /**
     * Midnight as the spaced 12-hour pattern prints it; is24Hours looks for it in both ends of a
     * converted range.
     */
    public static final String TWELVE_HOURS = "12:00 am";
    /**
     * Midnight in the unspaced form that convertTimeTo12hrs produces for IE and GB, so the 24-hour
     * check works in both styles.
     */
    public static final String TWELVE_HOURS_TUKI = "12:00am";

    /**
     * Besides Monday's own entries, its first entry is read by the Sunday case to finish an
     * overnight span that runs past midnight.
     */
    @SerializedName("monday")
    @Expose
    private List<Monday> monday = null;
    /**
     * Its first entry is also read by the Monday case when Monday's span ends at "24:00".
     */
    @SerializedName("tuesday")
    @Expose
    private List<Tuesday> tuesday = null;
    @SerializedName("wednesday")
    @Expose
    private List<Wednesday> wednesday = null;
    @SerializedName("thursday")
    @Expose
    private List<Thursday> thursday = null;
    @SerializedName("friday")
    @Expose
    private List<Friday> friday = null;
    @SerializedName("saturday")
    @Expose
    private List<Saturday> saturday = null;
    /**
     * Sunday's overnight span looks ahead to the monday list, so the week wraps around.
     */
    @SerializedName("sunday")
    @Expose
    private List<Sunday> sunday = null;

    /**
     * Country code last passed to getStoreTimeForDay; convertTimeTo12hrs reads it to pick its
     * pattern. It starts empty, which selects the spaced "h:mm a" style, and it keeps its value
     * between calls.
     */
    String storeCountryy ="";

    /**
     * Returns the localized open-24-hours text when both converted ends contain midnight in either
     * spacing. Otherwise it returns an empty string, which callers test with isEmpty to fall back
     * to a plain range. For example, "00:00" and "24:00" both convert to "12:00 am", so that pair
     * matches. Both inputs must be non-null. A conversion that failed gives an empty string, which
     * never matches.
     */
    private String is24Hours(String timeStart, String timeEnd, Context context){
        if((timeStart.contains(TWELVE_HOURS) || timeStart.contains(TWELVE_HOURS_TUKI)) && (timeEnd.contains(TWELVE_HOURS) || timeEnd.contains(TWELVE_HOURS_TUKI))){
            // The context is used only here, to read the resource string.
            return context.getResources().getString(R.string.open24Hrs);
        }
        return "";
    }


    /**
     * Converts "H:mm" to lowercase 12-hour text. For example, "13:30" becomes "1:30 pm", or
     * "1:30pm" when the stored country is IE or GB. Any parse failure is swallowed and an empty
     * string is returned.
     */
    public String convertTimeTo12hrs(String openTimeOf) {
        // Stays empty when parsing throws, so input that does not fit "H:mm", such as "noon",
        // gives an empty string.
        String formattedTime = "";
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
            // Java groups this condition as (non-empty and IE) or GB, so either code selects
            // "h:mma". The unset empty field or any other code selects the spaced "h:mm a".
            final SimpleDateFormat sdfs = (!StringUtils.isNullOrEmpty(storeCountryy) && storeCountryy.equals("IE") || storeCountryy.equals("GB"))
                    ? new SimpleDateFormat("h:mma") : new SimpleDateFormat("h:mm a");
            // Parsing uses the default lenient setting, so "24:00" is accepted and rolls over to
            // midnight, which then formats as "12:00 am". The 24-hour check depends on this.
            final Date dt = sdf.parse(openTimeOf);
            // Lowercasing turns the AM/PM marker into "am" or "pm", which the lowercase midnight
            // constants need in order to match.
            formattedTime = sdfs.format(dt).toLowerCase();
            // Drops every character other than ASCII letters, digits, colon and space, so a marker
            // written with dots such as "p.m." ends up as "pm".
            formattedTime = formattedTime.trim().replaceAll("[^a-zA-Z0-9: ]", "");
        } catch (final Exception e) {
        }
        // Returns text such as "6:00 am", or an empty string, never null.
        return formattedTime;
    }

    /**
     * Builds the display text for dayNumber 0 (Monday) through 6 (Sunday). storeCountry must be
     * non-null, since equals is called on it. Each day case follows the same ladder and looks
     * ahead to the next day's list. A returned range takes one of three forms: the open-24-hours
     * resource text, the raw stored times for FI and DE, or converted 12-hour times.
     */
    public String getStoreTimeForDay(int dayNumber, Context context, String storeCountry) {
        // FI and DE get the stored 24-hour strings joined with " - ", unconverted. The 24-hour
        // check still runs on converted times, so those stores also get the resource text for a
        // midnight-to-midnight span.
        boolean storeCntry=(storeCountry.equals("FI") || storeCountry.equals("DE")) ? true : false;
        // Saved before the switch because every branch below converts through convertTimeTo12hrs,
        // which reads this field. The value remains for later direct calls.
        storeCountryy = storeCountry;
        // Values outside 0 to 6 match no case and fall through to the final empty string.
        switch (dayNumber) {
            // Monday; an overnight span is completed from Tuesday's first entry.
            case 0:
                // A null list means the day was absent from the JSON; control reaches the break
                // and an empty string is returned.
                if ( (monday != null)) {
                    // The branches run in this order. With two or more entries, only the second
                    // entry is used. It is joined to the next day's first close time when it
                    // closes at "24:00" and the next day opens at "00:00"; otherwise it is shown
                    // alone. With exactly one entry, the same overnight join is tried on that
                    // entry. The first entry of a longer list is never shown. Each return computes
                    // is24Hours once to decide and again to produce the returned text.
                    if (monday.isEmpty())
                        return "";
                    else if (getMonday().size() > 1 && getMonday().get(1).getClose().equalsIgnoreCase("24:00") && getTuesday() != null && !getTuesday().isEmpty() && getTuesday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(1))),(convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)))), context).isEmpty() ? (storeCntry ? Monday.openTimeOf(getMonday().get(1)).concat(" - ").concat(Tuesday.closeTimeOf(getTuesday().get(0))) : (convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(1)) )).concat("-").concat((convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)) ))) ) : is24Hours(convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(1))),(convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)))), context);
                    else if ((getMonday().size() > 1 && !getMonday().get(1).getClose().equalsIgnoreCase("24:00")) || (getMonday().size() > 1 && getMonday().get(1).getClose().equalsIgnoreCase("24:00") && (getTuesday() == null || getTuesday().isEmpty() || !getTuesday().get(0).getOpen().equalsIgnoreCase("00:00"))))
                        return is24Hours(convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(1))),convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(1))), context).isEmpty() ? (storeCntry ? (Monday.openTimeOf(getMonday().get(1))).concat(" - ").concat((Monday.closeTimeOf(getMonday().get(1)))) : (convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(1)))).concat(" - ").concat((convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(1))))) ) : is24Hours(convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(1))),(convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(1)) )), context);
                    else if (getMonday().size() == 1 && !getTuesday().isEmpty() && getMonday().get(0).getClose().equalsIgnoreCase("24:00") && getTuesday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0))),(convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)) )), context).isEmpty() ? (storeCntry ? Monday.openTimeOf(getMonday().get(0)).concat(" - ").concat(Tuesday.closeTimeOf(getTuesday().get(0))) : (convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)) ))) ) : is24Hours(convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0))),(convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)) )), context);
                    // Reached with one entry that is not joined to the next day. Example for
                    // country "US" with {open "06:00", close "11:00"}: the converted ends are
                    // "6:00 am" and "11:00 am", is24Hours gives an empty string, and the result is
                    // "6:00 am - 11:00 am".
                    return is24Hours(convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0))),(convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)))), context).isEmpty() ? (storeCntry ? Monday.openTimeOf(getMonday().get(0)).concat(" - ").concat(Monday.closeTimeOf(getMonday().get(0))) : (convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0)))).concat(" - ").concat((convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)) ))) ) : is24Hours(convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0))),(convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)) )), context);
                }
                // Reached only when the Monday list is null.
                break;
            // Tuesday; looks ahead to Wednesday.
            case 1:
                if (tuesday != null) {
                    // Overnight example for country "US": Tuesday [{00:00, 06:00}, {22:00, 24:00}]
                    // and Wednesday [{00:00, 02:00}] take the first branch. The result is "10:00
                    // pm - 2:00 am", built from Tuesday's second open time and Wednesday's first
                    // close time.
                    if (tuesday.isEmpty())
                        return "";
                    else if (getTuesday().size() > 1 && getTuesday().get(1).getClose().equalsIgnoreCase("24:00") && getWednesday() != null && !getWednesday().isEmpty() && getWednesday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(1))),(convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)))), context).isEmpty() ? (storeCntry ? Tuesday.openTimeOf(getTuesday().get(1)).concat(" - ").concat(Wednesday.closeTimeOf(getWednesday().get(0))) : (convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(1)) )).concat(" - ").concat((convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(1))),(convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)))), context);
                    else if ((getTuesday().size() > 1 && !getTuesday().get(1).getClose().equalsIgnoreCase("24:00")) || (getTuesday().size() > 1 && getTuesday().get(1).getClose().equalsIgnoreCase("24:00") && (getWednesday() == null || getWednesday().isEmpty() || !getWednesday().get(0).getOpen().equalsIgnoreCase("00:00"))))
                        return is24Hours(convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(1))),(convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(1)))), context).isEmpty() ? (storeCntry ? Tuesday.openTimeOf(getTuesday().get(1)).concat(" - ").concat(Tuesday.closeTimeOf(getTuesday().get(1))) : (convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(1)) )).concat(" - ").concat((convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(1)) ))) ) :  is24Hours(convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(1))),(convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(1)))), context);
                    else if (getTuesday().size() == 1 && !getWednesday().isEmpty() && getTuesday().get(0).getClose().equalsIgnoreCase("24:00") && getWednesday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0))),(convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)))), context).isEmpty() ? (storeCntry ? Tuesday.openTimeOf(getTuesday().get(0)).concat(" - ").concat(Wednesday.closeTimeOf(getWednesday().get(0))) : (convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0))),(convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)))), context);
                    // Example: a single entry {00:00, 24:00}, with Wednesday not opening at
                    // "00:00", converts to "12:00 am" at both ends. The resource text for open 24
                    // hours is returned instead of a range.
                    return is24Hours(convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0))),(convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)) )), context).isEmpty() ? (storeCntry ? Tuesday.openTimeOf(getTuesday().get(0)).concat(" - ").concat(Tuesday.closeTimeOf(getTuesday().get(0))) : (convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0))),(convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)) )), context);
                }
                // Reached only when the Tuesday list is null.
                break;
            // Wednesday; looks ahead to Thursday.
            case 2:
                if (wednesday != null) {
                    // A Wednesday list of [{06:00, 09:00}, {07:00, 10:00}] is shown as the 07:00
                    // to 10:00 entry, since lists longer than one take the open time from index 1.
                    if (wednesday.isEmpty())
                        return "";
                    else if (getWednesday().size() > 1 && getWednesday().get(1).getClose().equalsIgnoreCase("24:00") && getThursday() != null && !getThursday().isEmpty() && getThursday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(1) )),(convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)))), context).isEmpty() ? (storeCntry ? Wednesday.openTimeOf(getWednesday().get(1)).concat(" - ").concat(Thursday.closeTimeOf(getThursday().get(0))) : (convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(1)) )).concat(" - ").concat((convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(1))),(convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)))), context);
                    else if ((getWednesday().size() > 1 && !getWednesday().get(1).getClose().equalsIgnoreCase("24:00")) || (getWednesday().size() > 1 && getWednesday().get(1).getClose().equalsIgnoreCase("24:00") && (getThursday() == null || getThursday().isEmpty() || !getThursday().get(0).getOpen().equalsIgnoreCase("00:00"))))
                        return is24Hours(convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(1))),(convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(1) )) ), context).isEmpty() ? (storeCntry ? Wednesday.openTimeOf(getWednesday().get(1)).concat(" - ").concat(Wednesday.closeTimeOf(getWednesday().get(1))) : (convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(1)) )).concat(" - ").concat((convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(1)) ))) ) :  is24Hours(convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(1))),(convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(1) )) ), context);
                    else if (getWednesday().size() == 1 && !getThursday().isEmpty() && getWednesday().get(0).getClose().equalsIgnoreCase("24:00") && getThursday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0))),(convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0) ))), context).isEmpty() ? (storeCntry ? Wednesday.openTimeOf(getWednesday().get(0)).concat(" - ").concat(Thursday.closeTimeOf(getThursday().get(0))) : (convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0))),(convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)) )), context);
                    // FI or DE example: {06:00, 11:00} returns "06:00 - 11:00", with the stored
                    // strings unchanged.
                    return is24Hours(convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0))),(convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)) )), context).isEmpty() ? (storeCntry ? Wednesday.openTimeOf(getWednesday().get(0)).concat(" - ").concat(Wednesday.closeTimeOf(getWednesday().get(0))) : (convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0))),(convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)) )), context);
                }
                // Reached only when the Wednesday list is null.
                break;
            // Thursday; looks ahead to Friday.
            case 3:
                if (thursday != null) {
                    // The single-entry overnight test calls isEmpty on the next day's list without
                    // a null check. So when this list has exactly one entry, the Friday list must
                    // be non-null. The multi-entry tests do check for null.
                    if (thursday.isEmpty())
                        return "";
                    else if (getThursday().size() > 1 && getThursday().get(1).getClose().equalsIgnoreCase("24:00") && getFriday() != null && !getFriday().isEmpty() && getFriday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(1))),(convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)))), context).isEmpty() ? (storeCntry ? Thursday.openTimeOf(getThursday().get(1)).concat(" - ").concat(Friday.closeTimeOf(getFriday().get(0))) : (convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(1)) )).concat(" - ").concat((convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(1))),(convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)))), context);
                    else if ((getThursday().size() > 1 && !getThursday().get(1).getClose().equalsIgnoreCase("24:00")) || (getThursday().size() > 1 && getThursday().get(1).getClose().equalsIgnoreCase("24:00") && (getFriday() == null || getFriday().isEmpty() || !getFriday().get(0).getOpen().equalsIgnoreCase("00:00"))))
                        return is24Hours(convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(1))),(convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(1) )) ), context).isEmpty() ? (storeCntry ? Thursday.openTimeOf(getThursday().get(1)).concat(" - ").concat(Thursday.closeTimeOf(getThursday().get(1) )) : (convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(1)))).concat(" - ").concat((convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(1) )))) ) : is24Hours(convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(1))),(convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(1)))), context);
                    else if (getThursday().size() == 1 && !getFriday().isEmpty() && getThursday().get(0).getClose().equalsIgnoreCase("24:00") && getFriday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0))),(convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)))), context).isEmpty() ? (storeCntry ? Thursday.openTimeOf(getThursday().get(0)).concat(" - ").concat(Friday.closeTimeOf(getFriday().get(0))) : (convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0))),(convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0))) ) ,context);
                    // Example for "GB": {06:00, 11:00} becomes "6:00am - 11:00am", using the
                    // unspaced pattern chosen from the saved country.
                    return is24Hours(convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0))),(convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)) )), context).isEmpty() ? (storeCntry ? Thursday.openTimeOf(getThursday().get(0)).concat(" - ").concat(Thursday.closeTimeOf(getThursday().get(0))) : (convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0))),(convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)) )), context);
                }
                // Reached only when the Thursday list is null.
                break;
            // Friday; looks ahead to Saturday.
            case 4:
                if (friday != null) {
                    // Suppose Friday's second entry closes at "24:00" but Saturday is null, empty
                    // or does not open at "00:00". Then the second branch shows that entry alone.
                    // With country "US", {20:00, 24:00} gives "8:00 pm - 12:00 am", because
                    // "24:00" rolls over to midnight.
                    if (friday.isEmpty())
                        return "";
                    else if (getFriday().size() > 1 && getFriday().get(1).getClose().equalsIgnoreCase("24:00") && getSaturday() != null && !getSaturday().isEmpty() && getSaturday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(1))),(convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)))), context).isEmpty() ? (storeCntry ? Friday.openTimeOf(getFriday().get(1)).concat(" - ").concat(Saturday.closeTimeOf(getSaturday().get(0))) : (convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(1)) )).concat(" - ").concat((convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)) ))) ) :   is24Hours(convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(1))),(convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)) )), context);
                    else if ((getFriday().size() > 1 && !getFriday().get(1).getClose().equalsIgnoreCase("24:00")) || (getFriday().size() > 1 && getFriday().get(1).getClose().equalsIgnoreCase("24:00") && (getSaturday() == null || getSaturday().isEmpty() || !getSaturday().get(0).getOpen().equalsIgnoreCase("00:00"))))
                        return is24Hours(convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(1))),(convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(1)))), context).isEmpty() ? (storeCntry ? Friday.openTimeOf(getFriday().get(1)).concat(" - ").concat(Friday.closeTimeOf(getFriday().get(1) )) : (convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(1)))).concat(" - ").concat((convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(1) )))) ) :  is24Hours(convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(1))),(convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(1)))), context);
                    else if (getFriday().size() == 1 && !getSaturday().isEmpty() && getFriday().get(0).getClose().equalsIgnoreCase("24:00") && getSaturday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0))),(convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)))), context).isEmpty() ? (storeCntry ? Friday.openTimeOf(getFriday().get(0)).concat(" - ").concat(Saturday.closeTimeOf(getSaturday().get(0))) : (convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)) ))) ): is24Hours(convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0))),(convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)) )), context);
                    // An entry that fails to parse converts to an empty string, so an open of
                    // "6am" with a close of "11:00" produces " - 11:00 am".
                    return is24Hours(convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0))),(convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)) )), context).isEmpty() ? (storeCntry ? Friday.openTimeOf(getFriday().get(0)).concat(" - ").concat(Friday.closeTimeOf(getFriday().get(0))) : (convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)) )))) :  is24Hours(convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0))),(convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)) )), context);
                }
                // Reached only when the Friday list is null.
                break;
            // Saturday; looks ahead to Sunday.
            case 5:
                if (saturday != null) {
                    // Returns before any get call, so the index reads below always have at least
                    // one entry.
                    if (saturday.isEmpty())
                        return "";
                    else if (getSaturday().size() > 1 && getSaturday().get(1).getClose().equalsIgnoreCase("24:00") && getSunday() != null && !getSunday().isEmpty() && getSunday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(1))), (convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)))), context).isEmpty() ? (storeCntry ? Saturday.openTimeOf(getSaturday().get(1)).concat(" - ").concat(Sunday.closeTimeOf(getSunday().get(0))) : (convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(1)) )).concat(" - ").concat((convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(1))),(convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)))), context);
                    else if ((getSaturday().size() > 1 && !getSaturday().get(1).getClose().equalsIgnoreCase("24:00")) || (getSaturday().size() > 1 && getSaturday().get(1).getClose().equalsIgnoreCase("24:00") && (getSunday() == null || getSunday().isEmpty() || !getSunday().get(0).getOpen().equalsIgnoreCase("00:00"))))
                        return is24Hours(convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(1))),(convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(1)))), context).isEmpty() ? (storeCntry ? Saturday.openTimeOf(getSaturday().get(1)).concat(" - ").concat(Saturday.closeTimeOf(getSaturday().get(1)))  : (convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(1)))).concat(" - ").concat((convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(1)) ))) ) :  is24Hours(convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(1))),(convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(1)))), context);
                    else if (getSaturday().size() == 1 && !getSunday().isEmpty() && getSaturday().get(0).getClose().equalsIgnoreCase("24:00") && getSunday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0))),(convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)) )), context).isEmpty() ? (storeCntry ? Saturday.openTimeOf(getSaturday().get(0)).concat(" - ").concat(Sunday.closeTimeOf(getSunday().get(0))) : (convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0))),(convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0))) ), context);
                    // Default for one Saturday entry that is not joined to Sunday's first entry.
                    return is24Hours(convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0))),(convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)) ) ), context).isEmpty() ? (storeCntry ? Saturday.openTimeOf(getSaturday().get(0)).concat(" - ").concat(Saturday.closeTimeOf(getSaturday().get(0))) : (convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)) )))) :  is24Hours(convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0))),(convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)) ) ), context);
                }
                // Reached only when the Saturday list is null.
                break;

            // Sunday wraps around to the Monday list for its overnight join. So Sunday {22:00,
            // 24:00} followed by Monday {00:00, 02:00} shows as one range ending at Monday's
            // close.
            case 6:
                if (sunday != null) {
                    if (sunday.isEmpty())
                        return "";
                    else if (getSunday().size() > 1 && getSunday().get(1).getClose().equalsIgnoreCase("24:00") && getMonday() != null && !getMonday().isEmpty() && getMonday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(1) )),(convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)))), context).isEmpty() ? (storeCntry ? Sunday.openTimeOf(getSunday().get(1)).concat(" - ").concat(Monday.closeTimeOf(getMonday().get(0))) : (convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(1)) )).concat(" - ").concat((convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(1))),(convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)))), context);
                    else if ((getSunday().size() > 1 && !getSunday().get(1).getClose().equalsIgnoreCase("24:00")) || (getSunday().size() > 1 && getSunday().get(1).getClose().equalsIgnoreCase("24:00") && (getMonday() == null || getMonday().isEmpty() || !getMonday().get(0).getOpen().equalsIgnoreCase("00:00"))))
                        return is24Hours(convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(1))),(convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(1)) )), context).isEmpty() ? (storeCntry ? Sunday.openTimeOf(getSunday().get(1)).concat(" - ").concat(Sunday.closeTimeOf(getSunday().get(1))) : (convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(1)) )).concat(" - ").concat((convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(1)) ))) ) :  is24Hours(convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(1))),(convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(1)) )), context);
                    else if (getSunday().size() == 1 && !getMonday().isEmpty() && getSunday().get(0).getClose().equalsIgnoreCase("24:00") && getMonday().get(0).getOpen().equalsIgnoreCase("00:00"))
                        return is24Hours(convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0))),(convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)) )), context).isEmpty() ? (storeCntry ? Sunday.openTimeOf(getSunday().get(0)).concat(" - ").concat(Monday.closeTimeOf(getMonday().get(0)))  : (convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)) ))) ) :  is24Hours(convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0))),(convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0))) ), context);
                    // Default single Sunday entry; the test and the returned value call is24Hours
                    // with the same arguments.
                    return is24Hours(convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0))),(convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)) ) ), context).isEmpty() ? (storeCntry ? Sunday.openTimeOf(getSunday().get(0)).concat(" - ").concat(Sunday.closeTimeOf(getSunday().get(0))) : (convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0)) )).concat(" - ").concat((convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0))))) ) :  is24Hours(convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0))), (convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)) ) ), context);
                }
                break;

        }
        // Reached for a null day list or for a dayNumber outside 0 to 6.
        return "";
    }


    /**
     * Returns the field itself, not a copy, and may return null. getStoreTimeForDay reads every
     * day through these getters.
     */
    public List<Monday> getMonday() {
        return monday;
    }

    /**
     * Replacing this list changes the next Monday result and also Sunday's overnight join, which
     * reads Monday's first entry.
     */
    public void setMonday(List<Monday> monday) {
        this.monday = monday;
    }

    public List<Tuesday> getTuesday() {
        return tuesday;
    }

    /**
     * Monday's single-entry overnight test reads this list without a null check.
     */
    public void setTuesday(List<Tuesday> tuesday) {
        this.tuesday = tuesday;
    }

    public List<Wednesday> getWednesday() {
        return wednesday;
    }

    public void setWednesday(List<Wednesday> wednesday) {
        this.wednesday = wednesday;
    }

    public List<Thursday> getThursday() {
        return thursday;
    }

    public void setThursday(List<Thursday> thursday) {
        this.thursday = thursday;
    }

    public List<Friday> getFriday() {
        return friday;
    }

    public void setFriday(List<Friday> friday) {
        this.friday = friday;
    }

    public List<Saturday> getSaturday() {
        return saturday;
    }

    public void setSaturday(List<Saturday> saturday) {
        this.saturday = saturday;
    }

    /**
     * Also used by the Saturday case to complete a span that closes at "24:00".
     */
    public List<Sunday> getSunday() {
        return sunday;
    }

    public void setSunday(List<Sunday> sunday) {
        this.sunday = sunday;
    }

    /**
     * One open/close pair for Monday, held as "H:mm" strings. A close of "24:00" together with the
     * next day's open of "00:00" marks a span that continues across midnight. As a non-static
     * inner class, each instance belongs to an enclosing BreakfastHours.
     */
    public class Monday {

        @SerializedName("close")
        @Expose
        private String close;
        @SerializedName("open")
        @Expose
        private String open;

        /**
         * Static reader equivalent to getClose on the given entry; the argument must be non-null.
         */
        public static String closeTimeOf(Monday myStoreBreakTimes)
        {
            return myStoreBreakTimes.close;
        }

        /**
         * Static reader equivalent to getOpen on the given entry; the argument must be non-null.
         */
        public static String openTimeOf(Monday myStoreBreakTimes)
        {
            return myStoreBreakTimes.open;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

    }

    /**
     * Same open/close pair as Monday. Its close also serves as the end of Monday's overnight span.
     */
    public class Tuesday {

        @SerializedName("close")
        @Expose
        private String close;
        @SerializedName("open")
        @Expose
        private String open;

        /**
         * Reads close directly from the given non-null entry.
         */
        public static String closeTimeOf(Tuesday myStoreBreakTimes)
        {
            return myStoreBreakTimes.close;
        }

        public static String openTimeOf(Tuesday myStoreBreakTimes)
        {
            return myStoreBreakTimes.open;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

    }

    /**
     * Same open/close pair. Its close also ends Tuesday's overnight span.
     */
    public class Wednesday {

        @SerializedName("close")
        @Expose
        private String close;
        @SerializedName("open")
        @Expose
        private String open;

        public static String closeTimeOf(Wednesday myStoreBreakTimes)
        {
            return myStoreBreakTimes.close;
        }

        public static String openTimeOf(Wednesday myStoreBreakTimes)
        {
            return myStoreBreakTimes.open;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

    }

    /**
     * Same open/close pair. Its close also ends Wednesday's overnight span.
     */
    public class Thursday {

        @SerializedName("close")
        @Expose
        private String close;
        @SerializedName("open")
        @Expose
        private String open;

        public static String closeTimeOf(Thursday myStoreBreakTimes)
        {
            return myStoreBreakTimes.close;
        }

        public static String openTimeOf(Thursday myStoreBreakTimes)
        {
            return myStoreBreakTimes.open;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

    }

    /**
     * Same open/close pair. Its close also ends Thursday's overnight span.
     */
    public class Friday {

        @SerializedName("close")
        @Expose
        private String close;
        @SerializedName("open")
        @Expose
        private String open;

        public static String closeTimeOf(Friday myStoreBreakTimes)
        {
            return myStoreBreakTimes.close;
        }

        public static String openTimeOf(Friday myStoreBreakTimes)
        {
            return myStoreBreakTimes.open;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

    }

    /**
     * Same open/close pair. Its close also ends Friday's overnight span.
     */
    public class Saturday {

        @SerializedName("close")
        @Expose
        private String close;
        @SerializedName("open")
        @Expose
        private String open;

        public static String closeTimeOf(Saturday myStoreBreakTimes)
        {
            return myStoreBreakTimes.close;
        }

        public static String openTimeOf(Saturday myStoreBreakTimes)
        {
            return myStoreBreakTimes.open;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

    }

    /**
     * Same open/close pair. Its open time is joined to Monday's first close for the overnight span
     * that wraps the week, and its close ends Saturday's overnight span.
     */
    public class Sunday {

        @SerializedName("close")
        @Expose
        private String close;
        @SerializedName("open")
        @Expose
        private String open;

        public static String closeTimeOf(Sunday myStoreBreakTimes)
        {
            return myStoreBreakTimes.close;
        }

        public static String openTimeOf(Sunday myStoreBreakTimes)
        {
            return myStoreBreakTimes.open;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

    }



}
