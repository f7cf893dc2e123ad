/*
 * Holds a restaurant's weekly opening hours as one list of open/close slots per weekday, with
 * times as "H:mm" strings, and turns them into display text and yes/no checks. The display methods
 * pick a day's slot, or join a slot ending "24:00" with a next-day slot starting "00:00" into one
 * span across midnight. They convert times through convertTimeTo12hrs and let is24Hours replace an
 * all-day pair with a localized label. convertTimeTo12hrs formats by storeCountryy, which only the
 * methods taking a country set, and isMidnightRest reports the latest getStoreTimeTillUntil
 * result, so call order matters. Day numbering differs between methods.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantOperatingHours {
    /**
     * Each element is one opening slot for the day. The methods here read only index 0 as the
     * first slot and index 1 as the later slot. Slots past index 1 are never consulted, and
     * is24by7hours rejects any day with more than one slot.
     */
    @Expose
    @SerializedName("sunday")
    private List<Sunday> sunday = null;
    /**
     * Every overnight check pairs a day with the day after it, so Saturday's next day is Sunday
     * and Sunday's next day is Monday, which closes the loop of the week.
     */
    @Expose
    @SerializedName("saturday")
    private List<Saturday> saturday = null;
    @Expose
    @SerializedName("tuesday")
    private List<Tuesday> tuesday = null;
    @Expose
    @SerializedName("wednesday")
    private List<Wednesday> wednesday = null;
    @Expose
    @SerializedName("thursday")
    private List<Thursday> thursday = null;
    @Expose
    @SerializedName("friday")
    private List<Friday> friday = null;
    @Expose
    @SerializedName("monday")
    private List<Monday> monday = null;

    /**
     * Raw open value that marks the start of the day. Display methods compare slot open times to
     * it ignoring case. is24Hours looks for it as a substring, which can only match unconverted
     * "H:mm" text such as the FL method passes, because 12-hour text never contains "00:00".
     */
    public static final String ZERO_HOURS = "00:00";
    /**
     * Raw close value meaning the slot runs to the end of the day. A slot closing at this value,
     * followed by a next-day slot opening at ZERO_HOURS, is treated as one span across midnight.
     * convertTimeTo12hrs turns it into midnight, because the lenient parser rolls hour 24 over to
     * 0:00 of the next day.
     */
    public static final String TWENTY_FOUR_HOURS = "24:00";
    /**
     * Midnight as convertTimeTo12hrs writes it in the spaced "h:mm a" form under an English
     * default locale. Both "00:00" and "24:00" come out this way, so is24Hours treats an open and
     * a close that both contain it as an all-day slot.
     */
    public static final String TWELVE_HOURS = "12:00 am";
    /**
     * Midnight in the compact "h:mma" form that convertTimeTo12hrs uses for IE and GB, for example
     * "12:00am" from "00:00" or from "24:00".
     */
    public static final String TWELVE_HOURS_TUKI = "12:00am";

    /**
     * Set only by getStoreTimeTillUntil, and true when the close it returned was taken from the
     * next day's first slot. Each such call resets it to false at the start, and isMidnightRest
     * reads it.
     */
    boolean isMidnightRestaurant = false;
    /**
     * Country code that convertTimeTo12hrs reads to choose between "h:mma" (IE, GB) and "h:mm a".
     * getStoreTime and getStoreTimeForDayFromDay overwrite it on every call. getStoreTimeForDay
     * and getStoreTimeTillUntil format with whatever value was stored last. Before any such call
     * it is "", which selects the spaced form.
     */
    String storeCountryy = "";

    /*Generic method to display sToreOpen Hours*/
    public String getStoreTime(int dayOfWeekNumber, Context pContext, String storeCountryy) {
        // Calls equals on the country argument, so that argument must not be null. DE and FI both
        // take the raw-time branch below.
        boolean isInFinnish = false;
        if (storeCountryy.equals("DE") || storeCountryy.equals("FI")) {
            isInFinnish = true;
        }
        // Stored before any conversion because convertTimeTo12hrs reads the field, not the
        // argument. The value also stays for later calls such as getStoreTimeForDay and
        // getStoreTimeTillUntil.
        this.storeCountryy = storeCountryy;
        switch (dayOfWeekNumber) {
            case 0:
                // Example with an English default locale and a US store, Monday [{open "07:00",
                // close "22:00"}]: the converted strings are "7:00 am" and "10:00 pm", is24Hours
                // finds no midnight pair, and the result is "7:00 am - 10:00 pm". For a GB store
                // the result is "7:00am - 10:00pm".
                if (getMonday() != null && !getMonday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)));
                    // The all-day check runs on the converted text even for DE and FI. "00:00" to
                    // "24:00" therefore becomes "12:00 am" on both sides and returns
                    // R.string.open24Hrs for every country. is24Hours is called a second time to
                    // produce the returned value; it only reads resources, so both calls agree.
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        if (isInFinnish) {
                            // DE and FI show the times exactly as received, for example "07:00 -
                            // 22:00", without the 12-hour conversion that was used for the check
                            // above.
                            return Monday.openTimeOf(getMonday().get(0)).concat(" - ").concat(Monday.closeTimeOf(getMonday().get(0)));
                        } else {
                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }

                    }

                }
                // Reached when Monday's list is null or empty. Control leaves the switch and falls
                // to the final return of "".
                break;
            // Tuesday (1) through Saturday (5) repeat Monday's steps, each against its own list.
            case 1:
                if (getTuesday() != null && !getTuesday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        if (isInFinnish) {
                            return Tuesday.openTimeOf(getTuesday().get(0)).concat(" - ").concat(Tuesday.closeTimeOf(getTuesday().get(0)));
                        } else {
                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            case 2:
                if (getWednesday() != null && !getWednesday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        if (isInFinnish) {
                            return Wednesday.openTimeOf(getWednesday().get(0)).concat(" - ").concat(Wednesday.closeTimeOf(getWednesday().get(0)));
                        } else {
                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            case 3:
                if (getThursday() != null && !getThursday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        if (isInFinnish) {
                            return Thursday.openTimeOf(getThursday().get(0)).concat(" - ").concat(Thursday.closeTimeOf(getThursday().get(0)));
                        } else {
                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            case 4:
                if (getFriday() != null && !getFriday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        if (isInFinnish) {
                            return Friday.openTimeOf(getFriday().get(0)).concat(" - ").concat(Friday.closeTimeOf(getFriday().get(0)));
                        } else {
                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            case 5:
                if (getSaturday() != null && !getSaturday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        if (isInFinnish) {
                            return Saturday.openTimeOf(getSaturday().get(0)).concat(" - ").concat(Saturday.closeTimeOf(getSaturday().get(0)));
                        } else {
                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            // Sunday is 6 here, whereas getStoreTimeForDayFromDay numbers it 1, so a caller must
            // use the numbering of the method it calls.
            case 6:
                if (getSunday() != null && !getSunday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        if (isInFinnish) {
                            return Sunday.openTimeOf(getSunday().get(0)).concat(" - ").concat(Sunday.closeTimeOf(getSunday().get(0)));
                        } else {
                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
        }
        // Shared fallback. An out-of-range day number and a missing or empty day both yield "", so
        // a caller cannot tell a closed day from a bad number.
        return "";
    }

    /*Generic method to display sToreOpen Hours*/
    public String getStoreTimeForDay(int day, Context pContext) {
        switch (day) {
            case 0:
                if (getMonday() != null && !getMonday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)));
                    // An "00:00" to "24:00" slot is replaced by R.string.open24Hrs here as well,
                    // because both ends convert to midnight.
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        return openHoursStore.concat("-").concat(closeHourStore);
                    }

                }
                break;
            case 1:
                if (getTuesday() != null && !getTuesday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        return openHoursStore.concat("-").concat(closeHourStore);
                    }

                }
                break;
            case 2:
                if (getWednesday() != null && !getWednesday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        return openHoursStore.concat("-").concat(closeHourStore);
                    }

                }
                break;
            case 3:
                if (getThursday() != null && !getThursday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        return openHoursStore.concat("-").concat(closeHourStore);
                    }

                }
                break;
            case 4:
                if (getFriday() != null && !getFriday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        return openHoursStore.concat("-").concat(closeHourStore);
                    }

                }
                break;
            case 5:
                if (getSaturday() != null && !getSaturday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        return openHoursStore.concat("-").concat(closeHourStore);
                    }

                }
                break;
            // Sunday is 6 here, matching getStoreTime and getStoreTimeTillUntil.
            case 6:
                if (getSunday() != null && !getSunday().isEmpty()) {
                    String openHoursStore = convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0)));
                    String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)));
                    if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                        return is24Hours(openHoursStore, closeHourStore, pContext);
                    } else {
                        return openHoursStore.concat("-").concat(closeHourStore);
                    }

                }
                break;
        }
        return "";
    }

    /**
     * Converts "H:mm" to 12-hour text in lower case. It uses "h:mma" for IE and GB ("13:30" gives
     * "1:30pm") and "h:mm a" otherwise ("1:30 pm"). On any failure, including a null or unparsable
     * input, it returns an empty string instead of throwing.
     */
    public String convertTimeTo12hrs(String time) {


        try {
            // "H:mm" accepts a one- or two-digit hour, so "7:05" and "07:05" parse alike. Parsing
            // is lenient by default, which is why "24:00" becomes midnight of the next day instead
            // of failing.
            DateFormat originalFormat = new SimpleDateFormat("H:mm");
            SimpleDateFormat targetFormat;
            // && binds tighter than ||, so this reads as (country non-empty and IE) or GB. A null
            // country skips the first part, then throws on the GB comparison, and the catch below
            // returns "".
            if (!StringUtils.isNullOrEmpty(storeCountryy) && storeCountryy.equals("IE") || storeCountryy.equals("GB"))
                targetFormat = new SimpleDateFormat("h:mma");
            else targetFormat = new SimpleDateFormat("h:mm a");
            // DateFormat.parse(String) reads from the start of the text and need not consume all
            // of it, so characters after the minutes, as in "07:00:00", are ignored. Text that
            // does not begin with a time throws ParseException, which the catch handles.
            Date date = originalFormat.parse(time);
            // The am/pm marker comes from the device's default locale, because neither format
            // names a locale; toLowerCase then turns "PM" into "pm". Example: "22:15" gives "10:15
            // pm", or "10:15pm" for IE and GB.
            String formattedDate = targetFormat.format(date).toLowerCase().trim();
            /*Keeps only letters, digits, ':' and spaces of the formatted time*/
            return formattedDate.replaceAll("[^a-zA-Z0-9: ]", "");
        } catch (Exception e) {
            // The empty result lets callers carry on. A failed time shows as an empty side of the
            // range, such as " - 10:00 pm", and is24Hours receives text with no midnight marker.
            return "";
        }
    }

    /*Generic method to display sToreOpen Hours*/
    public String getStoreTimeForDayFromDay(int dayOfWeekNumber, Context pContext, String storeCountryy) {
        // Saved first so that every convertTimeTo12hrs call below, and later calls made without a
        // country, format for this store.
        this.storeCountryy = storeCountryy;
        switch (dayOfWeekNumber) {
            case 1:
                if (sunday != null) {
                    // An empty Sunday list returns "" at once. A null list skips the whole block
                    // and reaches the same "" through the final return.
                    if (sunday.isEmpty())
                        return "";
                    else if ((getSunday().size() > 1) && getSunday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getMonday() != null && !getMonday().isEmpty() && getMonday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        // Overnight join for the later slot. Sunday [{"07:00","11:00"},
                        // {"12:00","24:00"}] with Monday [{"00:00","03:00"}] shows "12:00 pm -
                        // 3:00 am": the open of Sunday's second slot with the close of Monday's
                        // first.
                        String openHoursStore = convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (((getSunday().size() > 1 && !getSunday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) ||
                            (getSunday().size() > 1 && getSunday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                    (getMonday() == null || getMonday().isEmpty() || !getMonday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS))))) {
                        // This condition holds for every two-slot day that the join above did not
                        // take, so a day with two slots never reaches the single-slot branches
                        // below. Example: Sunday [{"07:00","11:00"}, {"17:00","23:00"}] shows
                        // "5:00 pm - 11:00 pm". With a "24:00" close and no Monday slot at
                        // "00:00", the range ends in "12:00 am".
                        String openHoursStore = convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(1)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getSunday().size() == 1 && getSunday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getSunday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        // From here on the day has exactly one slot. A full "00:00" to "24:00"
                        // slot is taken as it stands, without looking at Monday, so is24Hours
                        // turns it into R.string.open24Hrs.
                        String openHoursStore = convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getSunday().size() == 1 && !getMonday().isEmpty() && getSunday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getMonday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        // A single slot that runs to "24:00" and meets a Monday slot opening at
                        // "00:00" is joined with it. Sunday [{"08:00","24:00"}] and Monday
                        // [{"00:00","02:00"}] give "8:00 am - 2:00 am".
                        String openHoursStore = convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else {
                        // Any other single slot is shown alone. "09:00" to "21:00" shows as "9:00
                        // am - 9:00 pm", and a "24:00" close with no Monday slot at "00:00" ends
                        // in "12:00 am".
                        String openHoursStore = convertTimeTo12hrs(Sunday.openTimeOf(getSunday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            // Monday (2) runs the same five checks in the same order, with Tuesday as the next
            // day.
            case 2:
                if (monday != null) {
                    if (monday.isEmpty())
                        return "";
                    else if ((getMonday().size() > 1) && getMonday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getTuesday() != null && !getTuesday().isEmpty() && getTuesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        // Example of the join: Monday [{"06:00","10:00"}, {"18:00","24:00"}] and
                        // Tuesday [{"00:00","01:30"}] give "6:00 pm - 1:30 am".
                        String openHoursStore = convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (((getMonday().size() > 1 && !getMonday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) ||
                            (getMonday().size() > 1 && getMonday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                    (getTuesday() == null || getTuesday().isEmpty() || !getTuesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS))))) {
                        String openHoursStore = convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(1)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getMonday().size() == 1 && getMonday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getMonday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getMonday().size() == 1 && !getTuesday().isEmpty() && getMonday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getTuesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        // Example: Monday [{"10:00","24:00"}] and a Tuesday list whose first slot
                        // is {"00:00","02:00"} give "10:00 am - 2:00 am". Only Tuesday's first
                        // slot is read for the close.
                        String openHoursStore = convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = convertTimeTo12hrs(Monday.openTimeOf(getMonday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            // Tuesday (3) through Saturday (7) keep the same order of checks, each looking ahead
            // to the following day.
            case 3:
                if (tuesday != null) {
                    if (tuesday.isEmpty()) {
                        return "";
                    } else if ((getTuesday().size() > 1) && getTuesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getWednesday() != null && !getWednesday().isEmpty() && getWednesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if ((getTuesday().size() > 1 && !getTuesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) ||
                            (getTuesday().size() > 1 && getTuesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                    (getWednesday() == null || getWednesday().isEmpty() || !getWednesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)))) {
                        String openHoursStore = convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(1)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getTuesday().size() == 1 && getTuesday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getTuesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getTuesday().size() == 1 && !getWednesday().isEmpty() && getTuesday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getWednesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = convertTimeTo12hrs(Tuesday.openTimeOf(getTuesday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            case 4:
                if (wednesday != null) {
                    if (wednesday.isEmpty())
                        return "";
                    else if ((getWednesday().size() > 1) && getWednesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getThursday() != null && !getThursday().isEmpty() && getThursday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        // Example: Wednesday [{"11:00","15:00"}, {"17:00","24:00"}] and Thursday
                        // [{"00:00","00:30"}] give "5:00 pm - 12:30 am", since "00:30" converts to
                        // "12:30 am".
                        String openHoursStore = convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (((getWednesday().size() > 1 && !getWednesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) ||
                            (getWednesday().size() > 1 && getWednesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                    (getThursday() == null || getThursday().isEmpty() || !getThursday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS))))) {
                        String openHoursStore = convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(1)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getWednesday().size() == 1 && getWednesday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getWednesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getWednesday().size() == 1 && !getThursday().isEmpty() && getWednesday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getThursday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = convertTimeTo12hrs(Wednesday.openTimeOf(getWednesday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            // Thursday (5) looks ahead to Friday for its joins.
            case 5:
                if (thursday != null) {
                    if (thursday.isEmpty())
                        return "";
                    else if ((getThursday().size() > 1) && getThursday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getFriday() != null && !getFriday().isEmpty() && getFriday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (((getThursday().size() > 1 && !getThursday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) ||
                            (getThursday().size() > 1 && getThursday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                    (getFriday() == null || getFriday().isEmpty() || !getFriday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS))))) {
                        String openHoursStore = convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(1)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getThursday().size() == 1 && getThursday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getThursday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getThursday().size() == 1 && !getFriday().isEmpty() && getThursday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getFriday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        // Example: Thursday [{"09:00","24:00"}] with Friday [{"00:00","01:00"}]
                        // gives "9:00 am - 1:00 am".
                        String openHoursStore = convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = convertTimeTo12hrs(Thursday.openTimeOf(getThursday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            case 6:
                // Friday (6) looks ahead to Saturday for its joins.
                if (friday != null) {
                    if (friday.isEmpty())
                        return "";
                    else if ((getFriday().size() > 1) && getFriday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getSaturday() != null && !getSaturday().isEmpty() && getSaturday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (((getFriday().size() > 1 && !getFriday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) ||
                            (getFriday().size() > 1 && getFriday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                    (getSaturday() == null || getSaturday().isEmpty() || !getSaturday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS))))) {
                        String openHoursStore = convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(1)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getFriday().size() == 1 && getFriday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getFriday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getFriday().size() == 1 && !getSaturday().isEmpty() && getFriday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getSaturday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        // Example: Friday [{"16:00","24:00"}] with Saturday [{"00:00","04:00"}]
                        // gives "4:00 pm - 4:00 am".
                        String openHoursStore = convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = convertTimeTo12hrs(Friday.openTimeOf(getFriday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
            // Saturday's next day is Sunday, so a late Saturday slot can join the first Sunday
            // slot and the week wraps around.
            case 7:
                if (saturday != null) {
                    if (saturday.isEmpty())
                        return "";
                    else if ((getSaturday().size() > 1) && getSaturday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getSunday() != null && !getSunday().isEmpty() && getSunday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (((getSaturday().size() > 1 && !getSaturday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) ||
                            (getSaturday().size() > 1 && getSaturday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                    (getSunday() == null || getSunday().isEmpty() || !getSunday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS))))) {
                        String openHoursStore = convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(1)));
                        String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(1)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getSaturday().size() == 1 && getSaturday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getSaturday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else if (getSaturday().size() == 1 && !getSunday().isEmpty() && getSaturday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                            getSunday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                        String openHoursStore = convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = convertTimeTo12hrs(Saturday.openTimeOf(getSaturday().get(0)));
                        String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat(" - ").concat(closeHourStore);
                        }
                    }
                }
                break;
        }
        // Reached for numbers outside 1 to 7, including 0, which the 0-based methods use for
        // Monday, and for a null day list.
        return "";
    }

    /**
     * Uses the same 1-for-Sunday numbering as getStoreTimeForDayFromDay but does no conversion:
     * times are shown as received and joined by "-" with no spaces, and storeCountryy is neither
     * read nor changed. Its join rules differ. A two-slot day ending "24:00" joins the next day's
     * first slot whatever that slot's open time. A one-slot day ending "24:00" joins only when the
     * next day has two or more slots.
     */
    public String getStoreTimeForDayFromDayFL(int dayOfWeekNumber, Context pContext) {
        switch (dayOfWeekNumber) {
            case 1:
                if (sunday != null) {
                    if (sunday.isEmpty())
                        return "";
                    else if ((getSunday().size() > 1) && getSunday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) && getMonday() != null && !getMonday().isEmpty()) {
                        // Example: Sunday [{"07:00","11:00"}, {"18:00","24:00"}] and Monday
                        // [{"06:00","14:00"}] give "18:00-14:00", because the next day's open time
                        // is not checked in this method.
                        String openHoursStore = Sunday.openTimeOf(getSunday().get(1));
                        String closeHourStore = Monday.closeTimeOf(getMonday().get(0));
                        // On raw "H:mm" text only the second test in is24Hours can match, so
                        // "00:00" with "24:00" returns R.string.open24Hrs_fi rather than
                        // R.string.open24Hrs.
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if ((getSunday().size() > 1)) {
                        // Any other two-slot day shows its second slot alone, such as
                        // "17:00-23:00".
                        String openHoursStore = Sunday.openTimeOf(getSunday().get(1));
                        String closeHourStore = Sunday.closeTimeOf(getSunday().get(1));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if (getSunday().size() == 1 && (getMonday().size() > 1) && getSunday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                        // A single slot ending "24:00" takes Monday's first close only when Monday
                        // has more than one slot. Sunday [{"10:00","24:00"}] with Monday
                        // [{"00:00","03:00"}, {"10:00","22:00"}] gives "10:00-03:00". With Monday
                        // holding only [{"00:00","03:00"}], it falls to the branch below and gives
                        // "10:00-24:00".
                        String openHoursStore = Sunday.openTimeOf(getSunday().get(0));
                        String closeHourStore = Monday.closeTimeOf(getMonday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else {
                        // Every remaining single slot is shown as received, for example
                        // "09:00-21:00".
                        String openHoursStore = Sunday.openTimeOf(getSunday().get(0));
                        String closeHourStore = Sunday.closeTimeOf(getSunday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    }
                }
                break;
            // Monday (2) applies the same four checks, with Tuesday as the next day.
            case 2:
                if (monday != null) {
                    if (monday.isEmpty())
                        return "";
                    else if ((getMonday().size() > 1) && getMonday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) && getTuesday() != null && !getTuesday().isEmpty()) {
                        String openHoursStore = Monday.openTimeOf(getMonday().get(1));
                        String closeHourStore = Tuesday.closeTimeOf(getTuesday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if ((getMonday().size() > 1)) {
                        String openHoursStore = Monday.openTimeOf(getMonday().get(1));
                        String closeHourStore = Monday.closeTimeOf(getMonday().get(1));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if (getMonday().size() == 1 && (getTuesday().size() > 1) && getMonday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                        // Example: Monday [{"12:00","24:00"}] and Tuesday [{"00:00","02:00"},
                        // {"11:00","23:00"}] give "12:00-02:00".
                        String openHoursStore = Monday.openTimeOf(getMonday().get(0));
                        String closeHourStore = Tuesday.closeTimeOf(getTuesday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = Monday.openTimeOf(getMonday().get(0));
                        String closeHourStore = Monday.closeTimeOf(getMonday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    }
                }
                break;
            case 3:
                if (tuesday != null) {
                    if (tuesday.isEmpty()) {
                        return "";
                    } else if ((getTuesday().size() > 1) && getTuesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) && getWednesday() != null && !getWednesday().isEmpty()) {
                        String openHoursStore = Tuesday.openTimeOf(getTuesday().get(1));
                        String closeHourStore = Wednesday.closeTimeOf(getWednesday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if ((getTuesday().size() > 1)) {
                        String openHoursStore = Tuesday.openTimeOf(getTuesday().get(1));
                        String closeHourStore = Tuesday.closeTimeOf(getTuesday().get(1));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if (getTuesday().size() == 1 && (getWednesday().size() > 1) && getTuesday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                        String openHoursStore = Tuesday.openTimeOf(getTuesday().get(0));
                        String closeHourStore = Wednesday.closeTimeOf(getWednesday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = Tuesday.openTimeOf(getTuesday().get(0));
                        String closeHourStore = Tuesday.closeTimeOf(getTuesday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    }
                }
                break;
            case 4:
                if (wednesday != null) {
                    if (wednesday.isEmpty())
                        return "";
                    else if ((getWednesday().size() > 1) && getWednesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) && getThursday() != null && !getThursday().isEmpty()) {
                        // Example: Wednesday [{"08:00","12:00"}, {"18:00","24:00"}] and Thursday
                        // [{"07:00","22:00"}] give "18:00-22:00", pairing the late open with
                        // Thursday's close.
                        String openHoursStore = Wednesday.openTimeOf(getWednesday().get(1));
                        String closeHourStore = Thursday.closeTimeOf(getThursday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {
                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if ((getWednesday().size() > 1)) {
                        String openHoursStore = Wednesday.openTimeOf(getWednesday().get(1));
                        String closeHourStore = Wednesday.closeTimeOf(getWednesday().get(1));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if (getWednesday().size() == 1 && (getThursday().size() > 1) && getWednesday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                        String openHoursStore = Wednesday.openTimeOf(getWednesday().get(0));
                        String closeHourStore = Thursday.closeTimeOf(getThursday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = Wednesday.openTimeOf(getWednesday().get(0));
                        String closeHourStore = Wednesday.closeTimeOf(getWednesday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    }
                }
                break;
            case 5:
                if (thursday != null) {
                    if (thursday.isEmpty())
                        return "";
                    else if ((getThursday().size() > 1) && getThursday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) && getFriday() != null && !getFriday().isEmpty()) {
                        // Thursday (5) joins with Friday's first slot under the same loose rule.
                        String openHoursStore = Thursday.openTimeOf(getThursday().get(1));
                        String closeHourStore = Friday.closeTimeOf(getFriday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if ((getThursday().size() > 1)) {
                        String openHoursStore = Thursday.openTimeOf(getThursday().get(1));
                        String closeHourStore = Thursday.closeTimeOf(getThursday().get(1));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if (getThursday().size() == 1 && (getFriday().size() > 1) && getThursday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                        String openHoursStore = Thursday.openTimeOf(getThursday().get(0));
                        String closeHourStore = Friday.closeTimeOf(getFriday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = Thursday.openTimeOf(getThursday().get(0));
                        String closeHourStore = Thursday.closeTimeOf(getThursday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    }
                }
                break;
            case 6:
                if (friday != null) {
                    if (friday.isEmpty())
                        return "";
                    else if ((getFriday().size() > 1) && getFriday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) && getSaturday() != null && !getSaturday().isEmpty()) {
                        String openHoursStore = Friday.openTimeOf(getFriday().get(1));
                        String closeHourStore = Saturday.closeTimeOf(getSaturday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if ((getFriday().size() > 1)) {
                        String openHoursStore = Friday.openTimeOf(getFriday().get(1));
                        String closeHourStore = Friday.closeTimeOf(getFriday().get(1));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if (getFriday().size() == 1 && (getSaturday().size() > 1) && getFriday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                        // Example: Friday [{"20:00","24:00"}] and Saturday [{"00:00","05:00"},
                        // {"10:00","23:00"}] give "20:00-05:00".
                        String openHoursStore = Friday.openTimeOf(getFriday().get(0));
                        String closeHourStore = Saturday.closeTimeOf(getSaturday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = Friday.openTimeOf(getFriday().get(0));
                        String closeHourStore = Friday.closeTimeOf(getFriday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    }
                }
                break;
            // Saturday (7) looks ahead to Sunday for its joins.
            case 7:
                if (saturday != null) {
                    if (saturday.isEmpty())
                        return "";
                    else if ((getSaturday().size() > 1) && getSaturday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) && getSunday() != null && !getSunday().isEmpty()) {
                        String openHoursStore = Saturday.openTimeOf(getSaturday().get(1));
                        String closeHourStore = Sunday.closeTimeOf(getSunday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if ((getSaturday().size() > 1)) {
                        String openHoursStore = Saturday.openTimeOf(getSaturday().get(1));
                        String closeHourStore = Saturday.closeTimeOf(getSaturday().get(1));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else if (getSaturday().size() == 1 && (getSunday().size() > 1) && getSaturday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                        String openHoursStore = Saturday.openTimeOf(getSaturday().get(0));
                        String closeHourStore = Sunday.closeTimeOf(getSunday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    } else {
                        String openHoursStore = Saturday.openTimeOf(getSaturday().get(0));
                        String closeHourStore = Saturday.closeTimeOf(getSaturday().get(0));
                        if (!is24Hours(openHoursStore, closeHourStore, pContext).isEmpty()) {
                            return is24Hours(openHoursStore, closeHourStore, pContext);
                        } else {

                            return openHoursStore.concat("-").concat(closeHourStore);
                        }
                    }
                }
                break;
        }
        // Out-of-range numbers and null day lists end here with "".
        return "";
    }

    /*Closing time of the given day; a slot ending at 24:00 followed by one opening at 00:00 closes the next day*/
    public String getStoreTimeTillUntil(int dayOfWeekNumber) {
        // Cleared first, so that every exit, including the ones that return "", leaves the flag
        // false unless a next-day close is returned below. isMidnightRest therefore reports only
        // the latest call.
        isMidnightRestaurant = false;
        switch (dayOfWeekNumber) {
            case 0:
                if (getMonday() != null) {
                    if (getMonday().isEmpty())
                        return "";
                    else if (getTuesday() != null && !getTuesday().isEmpty()) {

                        // Checked only when Tuesday has a slot. A second slot closing at "24:00"
                        // while Tuesday opens later returns midnight. Monday [{"07:00","11:00"},
                        // {"12:00","24:00"}] with Tuesday [{"08:00","20:00"}] gives "12:00 am",
                        // and the flag stays false.
                        if ((getMonday().size() > 1) && (getMonday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                (!getTuesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)))) {
                            String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else if ((getMonday().size() > 1) && getMonday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getTuesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {

                            // Same second slot, but Tuesday opens at "00:00", so the close moves
                            // to Tuesday's first slot. Tuesday [{"00:00","02:00"}] gives "2:00 am"
                            // and sets the flag.
                            String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if (getMonday().size() == 1 && getMonday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getTuesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {

                            // Single-slot form of the same rule. Monday [{"06:00","24:00"}] and
                            // Tuesday [{"00:00","01:00"}] give "1:00 am" with the flag set. A full
                            // "00:00" to "24:00" Monday slot also lands here whenever Tuesday
                            // opens at "00:00".
                            String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if ((getMonday().size() > 1)) {
                            // A second slot closing before "24:00" gives its own close; for
                            // example, "23:00" becomes "11:00 pm".
                            String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else {
                            // One slot without an overnight join gives its own close. That close
                            // is "12:00 am" when the slot ends at "24:00" but Tuesday does not
                            // open at "00:00".
                            String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        }

                    } else if ((getMonday().size() > 1)) {
                        // With no Tuesday slot to join, only Monday's own slots count: the second
                        // slot's close if there is one, otherwise the first slot's close.
                        String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(1)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    } else {
                        String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)));
                        isMidnightRestaurant = false;
                        return closeHourStore;

                    }

                }
                break;
            // Tuesday (1) through Saturday (5) apply the same checks against the following day.
            case 1:
                if (getTuesday() != null) {
                    if (getTuesday().isEmpty())
                        return "";
                    else if (getWednesday() != null && !getWednesday().isEmpty()) {
                        if ((getTuesday().size() > 1) && (getTuesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                (!getWednesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)))) {
                            String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else if ((getTuesday().size() > 1) && getTuesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getWednesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if (getTuesday().size() == 1 && getTuesday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getWednesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if ((getTuesday().size() > 1)) {
                            String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else {
                            String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        }
                    } else if ((getTuesday().size() > 1)) {
                        String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(1)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    } else {
                        String closeHourStore = convertTimeTo12hrs(Tuesday.closeTimeOf(getTuesday().get(0)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    }
                }
                break;
            case 2:
                if (getWednesday() != null) {
                    if (getWednesday().isEmpty())
                        return "";
                    else if (getThursday() != null && !getThursday().isEmpty()) {
                        if ((getWednesday().size() > 1) && (getWednesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                (!getThursday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)))) {
                            String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else if ((getWednesday().size() > 1) && getWednesday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getThursday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if (getWednesday().size() == 1 && getWednesday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getThursday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if ((getWednesday().size() > 1)) {
                            String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else {
                            String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        }
                    } else if ((getWednesday().size() > 1)) {
                        String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(1)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    } else {
                        String closeHourStore = convertTimeTo12hrs(Wednesday.closeTimeOf(getWednesday().get(0)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    }
                }
                break;
            case 3:
                if (getThursday() != null) {
                    if (getThursday().isEmpty())
                        return "";
                    else if (getFriday() != null && !getFriday().isEmpty()) {
                        if ((getThursday().size() > 1) && (getThursday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                (!getFriday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)))) {
                            String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else if ((getThursday().size() > 1 && getThursday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) &&
                                getFriday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if (getThursday().size() == 1 && getThursday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getFriday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if ((getThursday().size() > 1)) {
                            String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else {
                            String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        }
                    } else if ((getThursday().size() > 1)) {
                        String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(1)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    } else {
                        String closeHourStore = convertTimeTo12hrs(Thursday.closeTimeOf(getThursday().get(0)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    }
                }
                break;
            case 4:
                if (getFriday() != null) {
                    if (getFriday().isEmpty())
                        return "";
                    else if (getSaturday() != null && !getSaturday().isEmpty()) {
                        if ((getFriday().size() > 1) && (getFriday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                (!getSaturday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)))) {
                            String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else if ((getFriday().size() > 1) && getFriday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getSaturday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            // Example: Friday [{"10:00","14:00"}, {"17:00","24:00"}] and Saturday
                            // [{"00:00","03:00"}] give "3:00 am" with the flag set.
                            String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if (getFriday().size() == 1 && getFriday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getSaturday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if ((getFriday().size() > 1)) {
                            String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else {
                            String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        }
                    } else if ((getFriday().size() > 1)) {
                        String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(1)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    } else {
                        String closeHourStore = convertTimeTo12hrs(Friday.closeTimeOf(getFriday().get(0)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    }
                }
                break;
            case 5:
                if (getSaturday() != null) {
                    if (getSaturday().isEmpty())
                        return "";
                    else if (getSunday() != null && !getSunday().isEmpty()) {
                        if ((getSaturday().size() > 1) && (getSaturday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                (!getSunday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)))) {
                            String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else if ((getSaturday().size() > 1) && getSaturday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getSunday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if (getSaturday().size() == 1 && getSaturday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getSunday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if ((getSaturday().size() > 1)) {
                            String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else {
                            String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        }
                    } else if ((getSaturday().size() > 1)) {
                        String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(1)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    } else {
                        String closeHourStore = convertTimeTo12hrs(Saturday.closeTimeOf(getSaturday().get(0)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    }
                }
                break;
            // Sunday (6) looks ahead to Monday, so a late Sunday slot can close on Monday morning.
            case 6:
                if (getSunday() != null) {
                    if (getSunday().isEmpty())
                        return "";
                    else if (getMonday() != null && !getMonday().isEmpty()) {
                        if ((getSunday().size() > 1) && (getSunday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                (!getMonday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)))) {
                            String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else if ((getSunday().size() > 1) && getSunday().get(1).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getMonday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            // Example: Sunday [{"09:00","13:00"}, {"18:00","24:00"}] and Monday
                            // [{"00:00","00:45"}] give "12:45 am" with the flag set.
                            String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if (getSunday().size() == 1 && getSunday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS) &&
                                getMonday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS)) {
                            String closeHourStore = convertTimeTo12hrs(Monday.closeTimeOf(getMonday().get(0)));
                            isMidnightRestaurant = true;
                            return closeHourStore;
                        } else if ((getSunday().size() > 1)) {
                            String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(1)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        } else {
                            String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)));
                            isMidnightRestaurant = false;
                            return closeHourStore;
                        }
                    } else if ((getSunday().size() > 1)) {
                        String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(1)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    } else {
                        String closeHourStore = convertTimeTo12hrs(Sunday.closeTimeOf(getSunday().get(0)));
                        isMidnightRestaurant = false;
                        return closeHourStore;
                    }
                }
                break;
        }
        return "";
    }

    /**
     * Returns a localized all-day label, or "" when the pair is not an all-day slot; callers show
     * a non-empty result in place of the time range. The first test matches converted 12-hour
     * text, where both "00:00" and "24:00" become midnight, and yields R.string.open24Hrs. The
     * second matches raw "H:mm" text from getStoreTimeForDayFromDayFL and yields
     * R.string.open24Hrs_fi.
     */
    private String is24Hours(String openHours, String closeHour, Context pContext) {
        // Either spelling of midnight is accepted on each side, so "12:00 am" with "12:00am" also
        // matches. The tests use contains, so a raw "00:00" to "00:00" slot, converted to midnight
        // on both sides, counts as all day too.
        if ((openHours.contains(TWELVE_HOURS) || openHours.contains(TWELVE_HOURS_TUKI)) && (closeHour.contains(TWELVE_HOURS) || closeHour.contains(TWELVE_HOURS_TUKI))) {
            return pContext.getResources().getString(R.string.open24Hrs);
        } else if ((openHours.contains(ZERO_HOURS)) && (closeHour.contains(TWENTY_FOUR_HOURS))) {
            return pContext.getResources().getString(R.string.open24Hrs_fi);
        } else {
            return "";
        }
    }

    /**
     * Looks only at the first slot of today. The switch reads the number from
     * DateUtils.getTodayDayOfWeek as 1 for Monday through 7 for Sunday, which differs from
     * getStoreTimeForDayFromDay, where 1 is Sunday. The comparison itself is done by
     * CurbsideHours.compareCloseToLate, using the slot's raw open and close strings.
     */
    public boolean isOpenLate() {
        // Starts below zero, so a missing or empty list for today, or a day number outside 1 to 7,
        // gives false.
        int compareHours = -1;  //closeTime

        switch (DateUtils.getTodayDayOfWeek()) {
            case 1:
                if ((getMonday() != null) && (!getMonday().isEmpty())) {
                    // This compares clock time: "23:30" and "24:00" count as late, "9:00" does not,
                    // and a close earlier than the open time is after midnight and counts as late.
                    compareHours = CurbsideHours.compareCloseToLate(getMonday().get(0).getOpen(), getMonday().get(0).getClose());
                }
                break;
            case 2:
                if ((getTuesday() != null) && (!getTuesday().isEmpty())) {
                    compareHours = CurbsideHours.compareCloseToLate(getTuesday().get(0).getOpen(), getTuesday().get(0).getClose());
                }
                break;
            case 3:
                if ((getWednesday() != null) && (!getWednesday().isEmpty())) {
                    compareHours = CurbsideHours.compareCloseToLate(getWednesday().get(0).getOpen(), getWednesday().get(0).getClose());
                }
                break;
            case 4:
                if ((getThursday() != null) && (!getThursday().isEmpty())) {
                    compareHours = CurbsideHours.compareCloseToLate(getThursday().get(0).getOpen(), getThursday().get(0).getClose());
                }
                break;
            case 5:
                if (getFriday() != null && (!getFriday().isEmpty())) {
                    compareHours = CurbsideHours.compareCloseToLate(getFriday().get(0).getOpen(), getFriday().get(0).getClose());
                }
                break;
            case 6:
                if (getSaturday() != null && (!getSaturday().isEmpty())) {
                    compareHours = CurbsideHours.compareCloseToLate(getSaturday().get(0).getOpen(), getSaturday().get(0).getClose());
                }
                break;
            // Sunday is 7 in this numbering.
            case 7:
                if (getSunday() != null && (!getSunday().isEmpty())) {
                    compareHours = CurbsideHours.compareCloseToLate(getSunday().get(0).getOpen(), getSunday().get(0).getClose());
                }
                break;
        }

        // Zero or above means the close time is at or after "22:00".
        return (compareHours >= 0 ? true : false);
    }

    /**
     * True only when each of the seven days holds exactly one slot that reads exactly "00:00" to
     * "24:00". A day with two or more slots returns false at once, even if together they cover the
     * whole day. An empty day leaves its entry false, which fails the final loop. Example: six
     * all-day days plus Sunday [{"06:00","24:00"}] gives false.
     */
    public boolean is24by7hours() {
        // Entries start false; each is set true only by a matching slot.
        boolean[] listOfDays = new boolean[7];

        if (getMonday().size() > 1) {
            return false;
        } else {
            for (Monday mondayTime : getMonday()) {
                // The static openTimeOf and closeTimeOf are called through an instance here and
                // read the same fields as getOpen and getClose. Matching uses equals, so the raw
                // text must be exactly "00:00" and "24:00".
                if (mondayTime.openTimeOf(mondayTime).equals(ZERO_HOURS) && mondayTime.closeTimeOf(mondayTime).equals(TWENTY_FOUR_HOURS)) {
                    listOfDays[0] = true;
                    break;
                } else {
                    listOfDays[0] = false;
                }
            }
        }

        if (getTuesday().size() > 1) {
            return false;
        } else {
            for (Tuesday tuesdayTime : getTuesday()) {
                if (tuesdayTime.openTimeOf(tuesdayTime).equals(ZERO_HOURS) && tuesdayTime.closeTimeOf(tuesdayTime).equals(TWENTY_FOUR_HOURS)) {
                    listOfDays[1] = true;
                    break;
                } else {
                    listOfDays[1] = false;
                }
            }
        }

        if (getWednesday().size() > 1) {
            return false;
        } else {
            for (Wednesday wednesdayTime : getWednesday()) {
                if (wednesdayTime.openTimeOf(wednesdayTime).equals(ZERO_HOURS) && wednesdayTime.closeTimeOf(wednesdayTime).equals(TWENTY_FOUR_HOURS)) {
                    listOfDays[2] = true;
                    break;
                } else {
                    listOfDays[2] = false;
                }
            }
        }

        if (getThursday().size() > 1) {
            return false;
        } else {
            for (Thursday thursdayTime : getThursday()) {
                if (thursdayTime.openTimeOf(thursdayTime).equals(ZERO_HOURS) && thursdayTime.closeTimeOf(thursdayTime).equals(TWENTY_FOUR_HOURS)) {
                    listOfDays[3] = true;
                    break;
                } else {
                    listOfDays[3] = false;
                }
            }
        }

        if (getFriday().size() > 1) {
            return false;
        } else {
            for (Friday fridayTime : getFriday()) {
                if (fridayTime.openTimeOf(fridayTime).equals(ZERO_HOURS) && fridayTime.closeTimeOf(fridayTime).equals(TWENTY_FOUR_HOURS)) {
                    listOfDays[4] = true;
                    break;
                } else {
                    listOfDays[4] = false;
                }
            }
        }

        if (getSaturday().size() > 1) {
            return false;
        } else {
            for (Saturday saturdayTime : getSaturday()) {
                if (saturdayTime.openTimeOf(saturdayTime).equals(ZERO_HOURS) && saturdayTime.closeTimeOf(saturdayTime).equals(TWENTY_FOUR_HOURS)) {
                    listOfDays[5] = true;
                    break;
                } else {
                    listOfDays[5] = false;
                }
            }
        }

        if (getSunday().size() > 1) {
            return false;
        } else {
            for (Sunday sundayTime : getSunday()) {
                if (sundayTime.openTimeOf(sundayTime).equals(ZERO_HOURS) && sundayTime.closeTimeOf(sundayTime).equals(TWENTY_FOUR_HOURS)) {
                    listOfDays[6] = true;
                    break;
                } else {
                    listOfDays[6] = false;
                }
            }
        }

        // All seven entries must be true; the first false entry ends the check.
        for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
            if (!listOfDays[dayOfWeek]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Like isOpenLate, this reads today's number as 1 for Monday through 7 for Sunday and checks
     * only today's first slot. It is true when that slot runs "00:00" to "24:00", ignoring case. A
     * second slot, or a full day made from today's late slot and tomorrow's early one, does not
     * count.
     */
    public boolean isOpen24Hours(Context pContext) {
        boolean isOpenstatus = false;
        switch (DateUtils.getTodayDayOfWeek()) {
            case 1:
                // The null test on the first element covers a JSON array whose first entry is
                // null.
                if (getMonday() != null && !getMonday().isEmpty() &&
                        getMonday().get(0) != null && getMonday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS) &&
                        getMonday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                    isOpenstatus = true;
                }
                break;
            case 2:
                if (getTuesday() != null && !getTuesday().isEmpty() &&
                        getTuesday().get(0) != null && getTuesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS) &&
                        getTuesday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                    isOpenstatus = true;
                }
                break;
            case 3:
                if (getWednesday() != null && !getWednesday().isEmpty() &&
                        getWednesday().get(0) != null && getWednesday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS) &&
                        getWednesday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                    isOpenstatus = true;
                }
                break;
            case 4:
                if (getThursday() != null && !getThursday().isEmpty() &&
                        getThursday().get(0) != null && getThursday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS) &&
                        getThursday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                    isOpenstatus = true;
                }
                break;
            case 5:
                if (getFriday() != null && !getFriday().isEmpty() &&
                        getFriday().get(0) != null && getFriday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS) &&
                        getFriday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                    isOpenstatus = true;
                }
                break;
            case 6:
                if (getSaturday() != null && !getSaturday().isEmpty() &&
                        getSaturday().get(0) != null && getSaturday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS) &&
                        getSaturday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                    isOpenstatus = true;
                }
                break;
            case 7:
                if (getSunday() != null && !getSunday().isEmpty() &&
                        getSunday().get(0) != null && getSunday().get(0).getOpen().equalsIgnoreCase(ZERO_HOURS) &&
                        getSunday().get(0).getClose().equalsIgnoreCase(TWENTY_FOUR_HOURS)) {
                    isOpenstatus = true;
                }
                break;
        }
        return isOpenstatus;
    }

    /**
     * Returns the list held by this object, not a copy, so changes made through it, like those
     * from setEndTimeToHoliday, are seen by every method here. The value is null when the day was
     * never set.
     */
    public List<Sunday> getSunday() {
        return sunday;
    }

    public List<Saturday> getSaturday() {
        return saturday;
    }

    public List<Tuesday> getTuesday() {
        return tuesday;
    }

    public List<Wednesday> getWednesday() {
        return wednesday;
    }

    public List<Thursday> getThursday() {
        return thursday;
    }

    public List<Friday> getFriday() {
        return friday;
    }

    public List<Monday> getMonday() {
        return monday;
    }

    /**
     * Replaces the whole list. A null or empty list makes the display methods return "" when asked
     * for Sunday itself.
     */
    public void setSunday(List<Sunday> sunday) {
        this.sunday = sunday;
    }

    public void setSaturday(List<Saturday> saturday) {
        this.saturday = saturday;
    }

    public void setTuesday(List<Tuesday> tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(List<Wednesday> wednesday) {
        this.wednesday = wednesday;
    }

    public void setThursday(List<Thursday> thursday) {
        this.thursday = thursday;
    }

    public void setFriday(List<Friday> friday) {
        this.friday = friday;
    }

    public void setMonday(List<Monday> monday) {
        this.monday = monday;
    }

    /**
     * Meaningful only after getStoreTimeTillUntil: it reports whether that call's last result came
     * from the next day's first slot. No other method sets or clears the flag.
     */
    public boolean isMidnightRest() {
        return isMidnightRestaurant;
    }

    /**
     * One opening slot for a Sunday, with open and close kept as the raw JSON strings. The outer
     * methods parse them as "H:mm" and compare them with "00:00" and "24:00". As a non-static
     * inner class, each instance belongs to an enclosing RestaurantOperatingHours.
     */
    public class Sunday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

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

        /**
         * Reads the field straight from the given slot, giving the same value as getOpen. The
         * display methods call it in the static form Sunday.openTimeOf(slot).
         */
        public static String openTimeOf(Sunday sunday) {
            return sunday.open;
        }

        public static String closeTimeOf(Sunday sunday) {
            return sunday.close;
        }
    }

    /**
     * Saturday slot, laid out like Sunday. Sunday's overnight checks never read it; only
     * Saturday's own look-ahead pairs it with Sunday.
     */
    public class Saturday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

        public static final String TIME_FORMATE = "00:00";
        public static final String TIME_FORMATE_TWO = "24:00";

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

        public static String openTimeOf(Saturday saturday) {
            return saturday.open;
        }

        public static String closeTimeOf(Saturday saturday) {
            return saturday.close;
        }
    }

    /**
     * Tuesday slot; Tuesday's first slot is where Monday's overnight spans take their close.
     */
    public class Tuesday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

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

        public static String openTimeOf(Tuesday tuesday) {
            return tuesday.open;
        }

        public static String closeTimeOf(Tuesday tuesday) {
            return tuesday.close;
        }
    }

    /**
     * Wednesday slot; Wednesday's first slot supplies the close for Tuesday's overnight spans.
     */
    public class Wednesday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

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

        public static String openTimeOf(Wednesday wednesday) {
            return wednesday.open;
        }

        public static String closeTimeOf(Wednesday wednesday) {
            return wednesday.close;
        }
    }

    /**
     * Thursday slot; its first slot supplies the close for Wednesday's overnight spans.
     */
    public class Thursday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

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

        public static String openTimeOf(Thursday thursday) {
            return thursday.open;
        }

        public static String closeTimeOf(Thursday thursday) {
            return thursday.close;
        }
    }

    /**
     * Friday slot; its first slot supplies the close for Thursday's overnight spans.
     */
    public class Friday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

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

        public static String openTimeOf(Friday friday) {
            return friday.open;
        }

        public static String closeTimeOf(Friday friday) {
            return friday.close;
        }
    }

    /**
     * Monday slot; Monday's first slot is also where Sunday's overnight spans look for their
     * close.
     */
    public class Monday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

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

        public static String openTimeOf(Monday monday) {
            return monday.open;
        }

        public static String closeTimeOf(Monday monday) {
            return monday.close;
        }
    }

    //Sets the close time of the first slot of the given day
    public void setEndTimeToHoliday(String day, String sToreClosedtime) {
        // Only the exact lowercase names "monday" to "sunday" match; any other text changes
        // nothing, and a null day throws, as a switch on a null String does. The new close
        // replaces the first slot's close in place, so later display calls show it. Replacing a
        // "24:00" close also stops that slot joining the next day. Example: Monday
        // [{"07:00","24:00"}] set to "15:00" makes getStoreTime(0, ...) show "7:00 am - 3:00 pm";
        // text not in "H:mm" form would convert to "".
        switch (day) {
            case "monday":
                if ((getMonday() != null) && (!getMonday().isEmpty())) {
                    getMonday().get(0).setClose(sToreClosedtime);
                }
                break;
            case "tuesday":
                if ((getTuesday() != null) && (!getTuesday().isEmpty())) {
                    getTuesday().get(0).setClose(sToreClosedtime);
                }
                break;
            case "wednesday":
                if ((getWednesday() != null) && (!getWednesday().isEmpty())) {
                    getWednesday().get(0).setClose(sToreClosedtime);
                }
                break;
            case "thursday":
                if ((getThursday() != null) && (!getThursday().isEmpty())) {
                    getThursday().get(0).setClose(sToreClosedtime);
                }
                break;
            case "friday":
                if (getFriday() != null && (!getFriday().isEmpty())) {
                    getFriday().get(0).setClose(sToreClosedtime);
                }
                break;
            case "saturday":
                if (getSaturday() != null && (!getSaturday().isEmpty())) {
                    getSaturday().get(0).setClose(sToreClosedtime);
                }
                break;
            case "sunday":
                if (getSunday() != null && (!getSunday().isEmpty())) {
                    getSunday().get(0).setClose(sToreClosedtime);
                }
                break;
        }
    }
}
