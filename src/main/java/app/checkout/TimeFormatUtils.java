/*
 * Static helpers for store hours and timestamps. One pair parses "yyyy-MM-ddTHH:mm:ssZ" text as
 * UTC. formatHourRange rewrites an "open-close" range as French text, using normalizeTime to put
 * each side in 24-hour form. isOpenAt splits a range, uses parseTime to anchor each side to
 * today's date, then checks with isBetween, inclusive at both ends.
 */
package app.checkout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtils {
    public static Date parseIsoDate(String isoDate) {
        try {
            // A new formatter is made on each call. The 'Z' is a literal, so the zone must be set
            // to UTC by hand. Any failure, including null input, returns null.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return dateFormat.parse(isoDate);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date parseIsoDateWithLog(String isoDate) {
        Date newDate = null;
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            newDate = dateFormat.parse(isoDate);
            // Also prints the parsed instant as local "h:mma" to standard output. It returns the
            // parsed date, or null on any failure.
            DateFormat dateFormat2 = new SimpleDateFormat("h:mma");
            dateFormat2.setTimeZone(TimeZone.getDefault());
            System.out.println(dateFormat2.format(newDate));
        } catch (Exception e) {
        }
        return newDate;
    }

    /**
     * Uses only the first two pieces split on "-". Example: "07:00AM-10:00PM" normalizes to
     * "07:00" and "22:00", drops ":00" to get "07" and "22", and returns "07 h à 22 h".
     * "00:00-00:00" returns "24 heures". Null or text without "-" comes back unchanged.
     */
    public static String formatHourRange(String hours) {
        if (hours != null && hours.contains("-")) {
            String[] split = hours.split("-");
            // Removing ":00" removes only whole hours; "07:30" stays "07:30".
            String open = normalizeTime(split[0]).replace(":00", "");
            String close = normalizeTime(split[1]).replace(":00", "");
            if (open.equals("00") && close.equals("00")) {
                return "24 heures";
            } else {
                return open + " h à " + close + " h";
            }
        }
        return hours;
    }

    /**
     * Text containing AM or PM is read as 12-hour US time; anything else is read as 24-hour in the
     * default locale. Both are written back as HH:mm. Text that will not parse is returned
     * unchanged.
     */
    public static String normalizeTime(String time) {
        try {
            Date newDate;
            if (time.contains("AM") || time.contains("PM")) {
                SimpleDateFormat spf = new SimpleDateFormat("hh:mmaa", Locale.US);
                newDate = spf.parse(time);
            } else {
                SimpleDateFormat spf = new SimpleDateFormat("HH:mm");
                newDate = spf.parse(time);
            }

            SimpleDateFormat spf = new SimpleDateFormat("HH:mm");
            time = spf.format(newDate);
        } catch (Exception e) {
            // Unparseable time
        }
        return time;
    }

    /**
     * Joins today's local date with the time, for example "9:00 AM" on today's date, and reads it
     * as "yyyy-MM-dd h:mm a". When parsing fails, it returns the moment the call began.
     */
    public static Date parseTime(String timeString) {
        Date date = new Date();
        try {
            String dateStr = android.text.format.DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString();
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US);
            dateFormat.setTimeZone(TimeZone.getDefault());
            return dateFormat.parse(dateStr + " " + timeString);
        } catch (ParseException e) {
            // keep the current time
        }
        return date;
    }

    /**
     * Both ends count as inside. When close comes before open, only the two exact endpoints match.
     * Any exception, such as a null argument, gives false.
     */
    public static boolean isBetween(Date now, Date open, Date close) {
        try {
            if (now.getTime() == open.getTime()
                    || (now.after(open) && now.before(close))
                    || now.getTime() == close.getTime()) {
                return true;
            }
        } catch (Exception e) {
            //Unparseable date
        }
        return false;
    }

    public static boolean isOpenAt(String hours, Date time) {
        boolean isOpen = false;
        if (hours != null) {
            // Any text containing "24" counts as open, before the range is even looked at.
            if (hours.contains("24")) {
                isOpen = true;
            } else if (hours.contains("-")) {
                String[] hs = hours.split("-");
                Date open = parseTime(hs[0]);
                Date close = parseTime(hs[1]);
                // Null hours, or text with neither "24" nor "-", leaves the result false.
                isOpen = isBetween(time, open, close);
            }
        }

        return isOpen;
    }
}
