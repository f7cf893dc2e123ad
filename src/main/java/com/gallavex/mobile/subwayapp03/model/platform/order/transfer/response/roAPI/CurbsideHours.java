/*
 * Models curbside opening hours per weekday as read by Gson, and turns them into display text and
 * status flags. Each weekday field is a list of open/close string pairs, and the formatting and
 * status methods read only the first entry of a list. getStoreCurbsideTimeForDay converts both
 * times through convertTimeTo12hrs and lets is24Hours swap a midnight-to-midnight day for a
 * localized label; otherwise it joins the two times. The French variant builds its range with
 * TimeFormatUtils instead. isOpenLate and isOpen24Hours pick today's entry through DateUtils and
 * work on the raw stored strings, with minutesOf and compareCloseToLate doing the minute
 * arithmetic. A missing or empty day gives an empty string or false.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.checkout.TimeFormatUtils;
import app.util.DateUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurbsideHours {

    @Expose
    @SerializedName("sunday")
    private List<Sunday> sunday = null;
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

    public List<Sunday> getSunday() {
        return sunday;
    }

    public void setSunday(List<Sunday> sunday) {
        this.sunday = sunday;
    }

    public List<Saturday> getSaturday() {
        return saturday;
    }

    public void setSaturday(List<Saturday> saturday) {
        this.saturday = saturday;
    }

    public List<Tuesday> getTuesday() {
        return tuesday;
    }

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

    public List<Monday> getMonday() {
        return monday;
    }

    public void setMonday(List<Monday> monday) {
        this.monday = monday;
    }

    // day: 0 = Monday ... 6 = Sunday
    public String getStoreCurbsideTimeForDay(int day, Context context, String countryCode) {
        // countryCode must not be null, because equals is called on it. For FI and DE the range
        // shows the stored times as they are, with a spaced dash. Every other code gets 12-hour
        // text joined by a bare dash.
        boolean isFiOrDe = false;
        if (countryCode.equals("FI") || countryCode.equals("DE")) {
            isFiOrDe = true;
        }
        // Each case runs the same steps for its weekday: it returns "" when the day has no entry,
        // converts the first entry's times, and returns the 24-hour label if both ends match;
        // otherwise it builds the range. Example for a code other than FI or DE, with AM/PM
        // markers in the default locale: open "9:00" and close "21:00" become "9:00 am" and "9:00
        // pm", and the result is "9:00 am-9:00 pm".
        switch (day) {
            case 0:
                if (getMonday() == null || getMonday().isEmpty()) {
                    return "";
                }

                // A time that H:mm cannot parse comes back as an empty string here, so a malformed
                // open or close time shows as an empty end of the range.
                String openMonday = convertTimeTo12hrs(Monday.openOf(getMonday().get(0)));
                String closeMonday = convertTimeTo12hrs(Monday.closeOf(getMonday().get(0)));

                // The 24-hour check uses the converted values even on the FI/DE path, so open
                // "00:00" with close "24:00" still returns the open24Hrs text there. The lenient
                // default parse reads "24:00" as the next day's 0:00, so both ends format as
                // "12:00 am".
                if (!is24Hours(openMonday, closeMonday, context).isEmpty())
                    return is24Hours(openMonday, closeMonday, context);

                // Example for FI: stored "09:00" and "21:00" return "09:00 - 21:00" without any
                // conversion. convertTimeTo12hrs never returns null, so the 12-hour branch can
                // always concat.
                return isFiOrDe ? Monday.openOf(getMonday().get(0))
                        .concat(" - ")
                        .concat(Monday.closeOf(getMonday().get(0)))
                        : openMonday.concat("-").concat(closeMonday + "");
            // Tuesday runs the same steps as Monday on its own list.
            case 1:
                if (getTuesday() == null || getTuesday().isEmpty()) {
                    return "";
                }

                String openTuesday = convertTimeTo12hrs(Tuesday.openOf(getTuesday().get(0)));
                String closeTuesday = convertTimeTo12hrs(Tuesday.closeOf(getTuesday().get(0)));

                if (!is24Hours(openTuesday, closeTuesday, context).isEmpty())
                    return is24Hours(openTuesday, closeTuesday, context);

                return isFiOrDe ? Tuesday.openOf(getTuesday().get(0))
                        .concat(" - ")
                        .concat(Tuesday.closeOf(getTuesday().get(0)))
                        : openTuesday.concat("-").concat(closeTuesday + "");
            // Wednesday runs the same steps on its own list.
            case 2:
                if (getWednesday() == null || getWednesday().isEmpty()) {
                    return "";
                }

                String openWednesday = convertTimeTo12hrs(Wednesday.openOf(getWednesday().get(0)));
                String closeWednesday = convertTimeTo12hrs(Wednesday.closeOf(getWednesday().get(0)));

                if (!is24Hours(openWednesday, closeWednesday, context).isEmpty())
                    return is24Hours(openWednesday, closeWednesday, context);

                return isFiOrDe ? Wednesday.openOf(getWednesday().get(0))
                        .concat(" - ")
                        .concat(Wednesday.closeOf(getWednesday().get(0)))
                        : openWednesday.concat("-").concat(closeWednesday + "");
            // Thursday runs the same steps on its own list.
            case 3:
                if (getThursday() == null || getThursday().isEmpty()) {
                    return "";
                }

                String openThursday = convertTimeTo12hrs(Thursday.openOf(getThursday().get(0)));
                String closeThursday = convertTimeTo12hrs(Thursday.closeOf(getThursday().get(0)));

                if (!is24Hours(openThursday, closeThursday, context).isEmpty())
                    return is24Hours(openThursday, closeThursday, context);

                return isFiOrDe ? Thursday.openOf(getThursday().get(0))
                        .concat(" - ")
                        .concat(Thursday.closeOf(getThursday().get(0)))
                        : openThursday.concat("-").concat(closeThursday + "");
            // Friday runs the same steps on its own list.
            case 4:
                if (getFriday() == null || getFriday().isEmpty()) {
                    return "";
                }

                String openFriday = convertTimeTo12hrs(Friday.openOf(getFriday().get(0)));
                String closeFriday = convertTimeTo12hrs(Friday.closeOf(getFriday().get(0)));

                if (!is24Hours(openFriday, closeFriday, context).isEmpty())
                    return is24Hours(openFriday, closeFriday, context);

                return isFiOrDe ? Friday.openOf(getFriday().get(0))
                        .concat(" - ")
                        .concat(Friday.closeOf(getFriday().get(0)))
                        : openFriday.concat("-").concat(closeFriday + "");

            // Saturday runs the same steps on its own list.
            case 5:
                if (getSaturday() == null || getSaturday().isEmpty()) {
                    return "";
                }

                String openSaturday = convertTimeTo12hrs(Saturday.openOf(getSaturday().get(0)));
                String closeSaturday = convertTimeTo12hrs(Saturday.closeOf(getSaturday().get(0)));

                if (!is24Hours(openSaturday, closeSaturday, context).isEmpty())
                    return is24Hours(openSaturday, closeSaturday, context);

                return isFiOrDe ? Saturday.openOf(getSaturday().get(0))
                        .concat(" - ")
                        .concat(Saturday.closeOf(getSaturday().get(0)))
                        : openSaturday.concat("-").concat(closeSaturday + "");
            // Sunday is day 6 here, unlike the 1..7 numbering in the status methods.
            case 6:
                if (getSunday() == null || getSunday().isEmpty()) {
                    return "";
                }

                String openSunday = convertTimeTo12hrs(Sunday.openOf(getSunday().get(0)));
                String closeSunday = convertTimeTo12hrs(Sunday.closeOf(getSunday().get(0)));

                if (!is24Hours(openSunday, closeSunday, context).isEmpty())
                    return is24Hours(openSunday, closeSunday, context);

                return isFiOrDe ? Sunday.openOf(getSunday().get(0))
                        .concat(" - ")
                        .concat(Sunday.closeOf(getSunday().get(0)))
                        : openSunday.concat("-").concat(closeSunday + "");
            // Any other day number, including 7, returns an empty string.
            default:
                return "";
        }
    }

    // day: 0 = Monday ... 6 = Sunday
    public String getStoreCurbsideTimeForDayFrench(int day, Context context) {

        // Builds each range by passing "open-close" to TimeFormatUtils.formatHourRange rather than
        // converting through convertTimeTo12hrs, and takes no country code. The range is computed
        // before the 24-hour check, so it is built even when the label is returned instead. The
        // first entry's open value must be non-null, because concat is called on it.
        switch (day) {
            case 0:
                if (getMonday() == null || getMonday().isEmpty()) {
                    return "";
                }
                // Monday, Tuesday and Thursday pass the stored times to is24Hours as they are, so
                // the label appears only if those strings themselves contain "12:00 am".
                String openMonday = Monday.openOf(getMonday().get(0));
                String closeMonday = Monday.closeOf(getMonday().get(0));
                String rangeMonday = TimeFormatUtils.formatHourRange(openMonday.concat("-").concat(closeMonday));
                if (!is24Hours(openMonday, closeMonday, context).isEmpty())
                    return is24Hours(openMonday, closeMonday, context);

                return rangeMonday;
            case 1:
                if (getTuesday() == null || getTuesday().isEmpty()) {
                    return "";
                }

                String openTuesday = Tuesday.openOf(getTuesday().get(0));
                String closeTuesday = Tuesday.closeOf(getTuesday().get(0));
                String rangeTuesday = TimeFormatUtils.formatHourRange(openTuesday.concat("-").concat(closeTuesday));
                if (!is24Hours(openTuesday, closeTuesday, context).isEmpty())
                    return is24Hours(openTuesday, closeTuesday, context);

                return rangeTuesday;
            case 2:
                if (getWednesday() == null || getWednesday().isEmpty()) {
                    return "";
                }

                // Wednesday, Friday, Saturday and Sunday first pass each time through
                // formatHourRange on its own. Those results then feed both the joined range and
                // the 24-hour check.
                String openWednesday = TimeFormatUtils.formatHourRange(Wednesday.openOf(getWednesday().get(0)));
                String closeWednesday = TimeFormatUtils.formatHourRange(Wednesday.closeOf(getWednesday().get(0)));
                String rangeWednesday = TimeFormatUtils.formatHourRange(openWednesday.concat("-").concat(closeWednesday));

                if (!is24Hours(openWednesday, closeWednesday, context).isEmpty())
                    return is24Hours(openWednesday, closeWednesday, context);

                return rangeWednesday;
            case 3:
                if (getThursday() == null || getThursday().isEmpty()) {
                    return "";
                }

                String openThursday = Thursday.openOf(getThursday().get(0));
                String closeThursday = Thursday.closeOf(getThursday().get(0));
                String rangeThursday = TimeFormatUtils.formatHourRange(openThursday.concat("-").concat(closeThursday));

                if (!is24Hours(openThursday, closeThursday, context).isEmpty())
                    return is24Hours(openThursday, closeThursday, context);

                return rangeThursday;
            case 4:
                if (getFriday() == null || getFriday().isEmpty()) {
                    return "";
                }

                String openFriday = TimeFormatUtils.formatHourRange(Friday.openOf(getFriday().get(0)));
                String closeFriday = TimeFormatUtils.formatHourRange(Friday.closeOf(getFriday().get(0)));
                String rangeFriday = TimeFormatUtils.formatHourRange(openFriday.concat("-").concat(closeFriday));

                if (!is24Hours(openFriday, closeFriday, context).isEmpty())
                    return is24Hours(openFriday, closeFriday, context);

                return rangeFriday;
            case 5:
                if (getSaturday() == null || getSaturday().isEmpty()) {
                    return "";
                }

                String openSaturday = TimeFormatUtils.formatHourRange(Saturday.openOf(getSaturday().get(0)));
                String closeSaturday = TimeFormatUtils.formatHourRange(Saturday.closeOf(getSaturday().get(0)));
                String rangeSaturday = TimeFormatUtils.formatHourRange(openSaturday.concat("-").concat(closeSaturday));

                if (!is24Hours(openSaturday, closeSaturday, context).isEmpty())
                    return is24Hours(openSaturday, closeSaturday, context);

                return rangeSaturday;
            case 6:
                if (getSunday() == null || getSunday().isEmpty()) {
                    return "";
                }

                String openSunday = TimeFormatUtils.formatHourRange(Sunday.openOf(getSunday().get(0)));
                String closeSunday = TimeFormatUtils.formatHourRange(Sunday.closeOf(getSunday().get(0)));
                String rangeSunday = TimeFormatUtils.formatHourRange(openSunday.concat("-").concat(closeSunday));

                if (!is24Hours(openSunday, closeSunday, context).isEmpty())
                    return is24Hours(openSunday, closeSunday, context);

                return rangeSunday;
            // Day numbers outside 0..6 return an empty string, as in the other display method.
            default:
                return "";
        }
    }

    /**
     * Parses "H:mm" text and reformats it as "h:mm a". The result is lowercased, trimmed and
     * stripped of every character other than ASCII letters, digits, colons and spaces. Example:
     * "13:05" becomes "1:05 pm" and "0:00" becomes "12:00 am" when the default locale's markers
     * are AM and PM. Both formatters use the default locale, so the marker text follows it. A null
     * or unparsable input returns "".
     */
    public String convertTimeTo12hrs(String _24HourTime) {
        // Both formatters are created on each call, so no SimpleDateFormat instance is shared
        // between callers.
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("H:mm");
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("h:mm a");
        Date _24HourDt;
        String time = null;
        try {
            // The lenient default parse accepts hours past 23, so "24:00" rolls over to 0:00.
            // Parsing also stops after the minutes, so any trailing text is ignored.
            _24HourDt = _24HourSDF.parse(_24HourTime);
            time = _12HourSDF.format(_24HourDt).toLowerCase()
                    .trim().replaceAll("[^a-zA-Z0-9: ]", "");
        } catch (Exception e) {
            // an unparsable time leaves the result empty
            time = "";
        }
        return time;
    }

    /**
     * Matches only when both texts contain "12:00 am", the 12-hour form of midnight, and then
     * returns the open24Hrs string resource. Otherwise it returns "", which callers read as "not a
     * 24-hour day". Because contains is used, a longer text that holds "12:00 am" also matches.
     */
    private String is24Hours(String openMonday, String closeMonday, Context context) {
        if (openMonday.contains("12:00 am") && closeMonday.contains("12:00 am")) {
            return context.getResources().getString(R.string.open24Hrs);
        }

        return "";
    }

    /**
     * Reports whether today's close time is 22:00 or later, counting a close that passes midnight.
     * A missing entry for today, an unreadable close or a day number outside 1..7 leaves time at
     * -1 and gives false.
     */
    public boolean isOpenLate() {

        // -1 means both "no data" and "closes one minute before 22:00". Both mean not late, so
        // they need no separate handling.
        int time = -1;

        // 1 = Monday ... 7 = Sunday
        switch (DateUtils.getTodayDayOfWeek()) {
            case 1:
                // This compares clock time: "22:00" or "23:30" counts as late, "9:00" does not, and
                // a close earlier than the open time is after midnight and counts as late.
                time = (getMonday() == null || getMonday().isEmpty()) ? -1 : compareCloseToLate(Monday.openOf(getMonday().get(0)), Monday.closeOf(getMonday().get(0)));
                break;
            case 2:
                time = (getTuesday() == null || getTuesday().isEmpty()) ? -1 : compareCloseToLate(Tuesday.openOf(getTuesday().get(0)), Tuesday.closeOf(getTuesday().get(0)));
                break;
            case 3:
                time = (getWednesday() == null || getWednesday().isEmpty()) ? -1 : compareCloseToLate(Wednesday.openOf(getWednesday().get(0)), Wednesday.closeOf(getWednesday().get(0)));
                break;
            case 4:
                time = (getThursday() == null || getThursday().isEmpty()) ? -1 : compareCloseToLate(Thursday.openOf(getThursday().get(0)), Thursday.closeOf(getThursday().get(0)));
                break;
            case 5:
                time = (getFriday() == null || getFriday().isEmpty()) ? -1 : compareCloseToLate(Friday.openOf(getFriday().get(0)), Friday.closeOf(getFriday().get(0)));
                break;
            case 6:
                time = (getSaturday() == null || getSaturday().isEmpty()) ? -1 : compareCloseToLate(Saturday.openOf(getSaturday().get(0)), Saturday.closeOf(getSaturday().get(0)));
                break;
            case 7:
                time = (getSunday() == null || getSunday().isEmpty()) ? -1 : compareCloseToLate(Sunday.openOf(getSunday().get(0)), Sunday.closeOf(getSunday().get(0)));
                break;
        }

        // compareCloseToLate returns minutes past 22:00, so any value from 0 up means late.
        // Example: close "22:00" gives 0 and true, and "21:30" gives -30 and false.
        return time >= 0;
    }

    /**
     * Converts "H:mm" text to minutes since midnight, so " 9:30 " gives 570. Null, text without a
     * colon and non-numeric parts throw inside the try and return -1. Values are not
     * range-checked, so "24:00" gives 1440, and "9:30:15" uses only its first two parts.
     */
    private static int minutesOf(String hhmm) {
        try {
            String[] parts = hhmm.trim().split(":");
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns how many minutes the close time lies past 22:00 (1320 minutes), negative when
     * earlier, or -1 when the close can't be read. Example: open "10:00" (600) and close "1:30"
     * (90) give 90 + 1440 = 1530, and 1530 - 1320 = 210. Being package-level and static, it can be
     * called inside the package without an instance.
     */
    static int compareCloseToLate(String open, String close) {
        int closeMinutes = minutesOf(close);
        if (closeMinutes < 0) {
            return -1;
        }
        int openMinutes = minutesOf(open);
        // The wrap to the next day happens only when the open time is readable; an unreadable open
        // with close "1:30" gives 90 - 1320 = -1230. Equal open and close times do not wrap.
        if (openMinutes >= 0 && closeMinutes < openMinutes) {
            closeMinutes += 24 * 60;
        }
        return closeMinutes - minutesOf("22:00");
    }


    /**
     * True only when today's first entry has open exactly "00:00" and close exactly "24:00",
     * ignoring case. Nothing is parsed here, so "0:00" does not count, although the display
     * methods would show it as midnight.
     */
    public boolean isOpen24Hours() {

        // 1 = Monday ... 7 = Sunday
        switch (DateUtils.getTodayDayOfWeek()) {
            case 1:
                // The element null check guards get(0) before openOf. The open value itself must
                // still be non-null, since equalsIgnoreCase is called on it.
                return !(getMonday() == null || getMonday().isEmpty())
                        && getMonday().get(0) != null
                        && Monday.openOf(getMonday().get(0)).equalsIgnoreCase("00:00")
                        && Monday.closeOf(getMonday().get(0)).equalsIgnoreCase("24:00");
            case 2:
                return !(getTuesday() == null || getTuesday().isEmpty())
                        && getTuesday().get(0) != null
                        && Tuesday.openOf(getTuesday().get(0)).equalsIgnoreCase("00:00")
                        && Tuesday.closeOf(getTuesday().get(0)).equalsIgnoreCase("24:00");
            case 3:
                return !(getWednesday() == null || getWednesday().isEmpty())
                        && getWednesday().get(0) != null
                        && Wednesday.openOf(getWednesday().get(0)).equalsIgnoreCase("00:00")
                        && Wednesday.closeOf(getWednesday().get(0)).equalsIgnoreCase("24:00");
            case 4:
                return !(getThursday() == null || getThursday().isEmpty())
                        && getThursday().get(0) != null
                        && Thursday.openOf(getThursday().get(0)).equalsIgnoreCase("00:00")
                        && Thursday.closeOf(getThursday().get(0)).equalsIgnoreCase("24:00");
            case 5:
                return !(getFriday() == null || getFriday().isEmpty())
                        && getFriday().get(0) != null
                        && Friday.openOf(getFriday().get(0)).equalsIgnoreCase("00:00")
                        && Friday.closeOf(getFriday().get(0)).equalsIgnoreCase("24:00");
            case 6:
                return !(getSaturday() == null || getSaturday().isEmpty())
                        && getSaturday().get(0) != null
                        && Saturday.openOf(getSaturday().get(0)).equalsIgnoreCase("00:00")
                        && Saturday.closeOf(getSaturday().get(0)).equalsIgnoreCase("24:00");
            case 7:
                return !(getSunday() == null || getSunday().isEmpty())
                        && getSunday().get(0) != null
                        && Sunday.openOf(getSunday().get(0)).equalsIgnoreCase("00:00")
                        && Sunday.closeOf(getSunday().get(0)).equalsIgnoreCase("24:00");
        }
        // Reached only for a day number outside 1..7.
        return false;
    }

    /**
     * Holds one Friday open/close pair as the raw strings from the response. As a non-static inner
     * class, each instance is tied to an enclosing CurbsideHours.
     */
    public class Friday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

        /**
         * Reads the field directly from the given element, which must be non-null. The weekday
         * code above uses these static accessors rather than the instance getters.
         */
        public static String closeOf(Friday friday) {
            return friday.close;
        }

        public static String openOf(Friday friday) {
            return friday.open;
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
     * Holds one Monday open/close pair as raw strings, the same shape as every other weekday class
     * here.
     */
    public class Monday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

        /**
         * The argument is the list element itself and must be non-null.
         */
        public static String closeOf(Monday monday) {
            return monday.close;
        }

        public static String openOf(Monday monday) {
            return monday.open;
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
     * Holds one Saturday open/close pair as raw strings, keyed "open" and "close" in JSON.
     */
    public class Saturday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

        public static String closeOf(Saturday saturday) {
            return saturday.close;
        }

        public static String openOf(Saturday saturday) {
            return saturday.open;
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
     * Holds one Sunday open/close pair as raw strings; no format is enforced when it is read.
     */
    public class Sunday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

        public static String closeOf(Sunday sunday) {
            return sunday.close;
        }

        public static String openOf(Sunday sunday) {
            return sunday.open;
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
     * Holds one Thursday open/close pair as raw strings.
     */
    public class Thursday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

        public static String closeOf(Thursday thursday) {
            return thursday.close;
        }

        public static String openOf(Thursday thursday) {
            return thursday.open;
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
     * Holds one Tuesday open/close pair as raw strings.
     */
    public class Tuesday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

        public static String closeOf(Tuesday tuesday) {
            return tuesday.close;
        }

        public static String openOf(Tuesday tuesday) {
            return tuesday.open;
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
     * Holds one Wednesday open/close pair as raw strings.
     */
    public class Wednesday {

        @Expose
        @SerializedName("close")
        private String close;
        @Expose
        @SerializedName("open")
        private String open;

        public static String closeOf(Wednesday wednesday) {
            return wednesday.close;
        }

        public static String openOf(Wednesday wednesday) {
            return wednesday.open;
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
