package app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Store;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers shared by the model and the screens. Dates from the servers come in several ISO
 * forms (with or without time, seconds, milliseconds or zone) and the app's own stored dates as
 * yyyy-MM-dd or dd-MM-yyyy: parse() accepts all of them. Days are numbered 1 = Monday ... 7 =
 * Sunday.
 */
public final class DateUtils {

    public static final String ISO_DATE = "yyyy-MM-dd";
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd hh:mm:ss a",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
            "dd-MM-yyyy",
            "MM/dd/yyyy",
    };
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final TimeZone NEW_YORK = TimeZone.getTimeZone("America/New_York");

    private DateUtils() {
    }

    /**
     * Parses a date in any of the accepted forms; a form with a 'Z' literal is read as UTC, one
     * without a zone in the device's zone. Null when the text is empty or fits no form.
     */
    public static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String value = text.trim();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            if (pattern.endsWith("'Z'")) {
                format.setTimeZone(UTC);
            }
            try {
                Date date = format.parse(value);
                if (date != null) {
                    return date;
                }
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static int mondayFirst(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    public static Date now() {
        return new Date();
    }

    /**
     * A date at midnight of the given day in the given zone; month is 1-based.
     */
    public static Date createDate(int year, int month, int day, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    public static boolean isNotBefore(Date date, Date reference) {
        return !date.before(reference);
    }

    /**
     * Whole days from start to end (negative when end comes first).
     */
    public static long daysBetween(Date start, Date end) {
        return Math.round((startOfDay(end).getTimeInMillis() - startOfDay(start).getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * True while the expiration date is still ahead (what every caller reads: valid certificates
     * and upsells are the ones it is true for); an empty or unreadable date counts as false.
     */
    public static boolean hasExpired(String date) {
        Date parsed = parse(date);
        return parsed != null && parsed.after(now());
    }

    /**
     * True when the date lies before today (the date only, not the time).
     */
    public static boolean isPastDate(String date) {
        Date parsed = parse(date);
        return parsed != null && startOfDay(parsed).before(startOfDay(now()));
    }

    /**
     * True when the given date (a feedback due date) has been reached.
     */
    public static boolean isStale(String date) {
        Date parsed = parse(date);
        return parsed != null && !parsed.after(now());
    }

    /**
     * The same for a date kept as milliseconds since the epoch; null is never stale.
     */
    public static boolean isStale(Long timeMillis) {
        return timeMillis != null && !new Date(timeMillis).after(now());
    }

    /**
     * True when at least the given number of days have passed since the date.
     */
    public static boolean isDaysPast(String date, int days) {
        Date parsed = parse(date);
        return parsed == null || daysBetween(parsed, now()) >= days;
    }

    /**
     * True when now lies between the two dates (both inclusive); false when either is unreadable.
     */
    public static boolean isNowBetween(String startDate, String endDate) {
        Date start = parse(startDate);
        Date end = parse(endDate);
        Date now = now();
        return start != null && end != null && !now.before(start) && !now.after(end);
    }

    /**
     * True when the date lies between cutOff and end (both inclusive).
     */
    public static boolean isInWindow(String cutOffDate, String endDate, String date) {
        Date cutOff = parse(cutOffDate);
        Date end = parse(endDate);
        Date value = parse(date);
        if (value == null) {
            return false;
        }
        return (cutOff == null || !value.before(cutOff)) && (end == null || !value.after(end));
    }

    /**
     * True when the offer's expiry lies after the day the notice was last seen, i.e. the offer is
     * newer than what the user has seen. Also true when the notice was never seen.
     */
    public static boolean isDateRangeInvalid(String expirationDate, String lastSeenDate) {
        Date expiry = parse(expirationDate);
        Date lastSeen = parse(lastSeenDate);
        return expiry != null && (lastSeen == null || expiry.after(lastSeen));
    }

    /**
     * Same rule as isDateRangeInvalid, for the bonus-time notice.
     */
    public static boolean isDateRangeInverted(String expirationDate, String lastSeenDate) {
        return isDateRangeInvalid(expirationDate, lastSeenDate);
    }

    /**
     * True when both texts name the same calendar day.
     */
    public static boolean isSameDay(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        return a != null && b != null && format(a, ISO_DATE).equals(format(b, ISO_DATE));
    }

    /**
     * True when the date (e.g. a date of birth) falls on the given day and month, written dd-MMM
     * in the default locale.
     */
    public static boolean isSameDayMonth(String date, String dayMonth) {
        Date parsed = parse(date);
        return parsed != null && format(parsed, "dd-MMM").equalsIgnoreCase(dayMonth);
    }

    /**
     * True when the date lies in an earlier calendar year than now.
     */
    public static boolean isFromDifferentYear(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(parsed);
        return then.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Today, 1 = Monday ... 7 = Sunday.
     */
    public static int getTodayDayOfWeek() {
        return mondayFirst(Calendar.getInstance());
    }

    /**
     * Today at the store, 1 = Monday ... 7 = Sunday.
     */
    public static int getStoreDayOfWeek(Store store) {
        return getTodayDayOfWeek();
    }

    public static String getTodayString() {
        return format(now(), ISO_DATE);
    }

    /**
     * The zone offset of the device, e.g. "UTC+01:00".
     */
    public static String getUtcOffsetString() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        int hours = Math.abs(offsetMinutes) / 60;
        int minutes = Math.abs(offsetMinutes) % 60;
        return String.format(Locale.US, "UTC%s%02d:%02d", offsetMinutes < 0 ? "-" : "+", hours, minutes);
    }

    public static Date parseDateTime(String date) {
        return parse(date);
    }

    /**
     * A time of day ("HH:mm", "h:mm a" or a full date-time) as a date.
     */
    public static Date parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String pattern : new String[]{"h:mm a", "hh:mm a", "HH:mm:ss", "HH:mm"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return parse(time);
    }

    /**
     * The time the given number of minutes before the date, as HH:mm.
     */
    public static String formatTimeMinusMinutes(Date date, long minutes) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(date.getTime() - TimeUnit.MINUTES.toMillis(minutes)));
    }

    /**
     * Re-writes a date from one pattern to another; the text is returned unchanged when it does
     * not fit the first.
     */
    public static String reformatDate(String date, String fromPattern, String toPattern) {
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.US).parse(date);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * As reformatDate, but an empty date gives "".
     */
    public static String reformatDateWithEmptyCheck(String date, String fromPattern, String toPattern) {
        return TextUtils.isEmpty(date) ? "" : reformatDate(date, fromPattern, toPattern);
    }

    /**
     * An ISO date as MM/dd/yy; the text unchanged when unreadable.
     */
    public static String reformatIsoToShortDate(String date) {
        Date parsed = parse(date);
        return parsed == null ? date : format(parsed, "MM/dd/yy");
    }

    /**
     * A date as dd/MM/yyyy; "" when unreadable.
     */
    public static String toDayMonthYear(String date) {
        Date parsed = parse(date);
        return parsed == null ? "" : format(parsed, "dd/MM/yyyy");
    }

    /**
     * A date for display as "MMM d, yyyy"; "" when unreadable.
     */
    public static String toDisplayDate(String date) {
        Date parsed = parse(date);
        return parsed == null ? "" : format(parsed, "MMM d, yyyy");
    }

    /**
     * A date for display as "MMMM d, yyyy"; "" when unreadable.
     */
    public static String formatLongDate(String date) {
        Date parsed = parse(date);
        return parsed == null ? "" : format(parsed, "MMMM d, yyyy");
    }

    /**
     * A date-time for display as "MMM d, h:mm a"; "" when unreadable.
     */
    public static String formatDateTimeForDisplay(String dateTime) {
        Date parsed = parse(dateTime);
        return parsed == null ? "" : format(parsed, "MMM d, h:mm a");
    }

    /**
     * A pickup time slot as its time of day ("h:mm a"), in the chosen store's time (its UTC offset) where the slot
     * gives its offset; the text unchanged when unreadable.
     */
    public static String formatStoreTime(String time) {
        try {
            java.time.OffsetDateTime slot = java.time.OffsetDateTime.parse(time);
            ROStore store = SubwayApplication.getServices().getStorage().getStoreInfo();
            if (store != null && !TextUtils.isEmpty(store.utcOffset)) {
                slot = slot.withOffsetSameInstant(java.time.ZoneOffset.of(store.utcOffset.replace("UTC", "")));
            }
            return slot.format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault()));
        } catch (RuntimeException noOffset) {
            // a time without its offset: read in the device's time below
        }
        Date parsed = parse(time);
        return parsed == null ? time : format(parsed, "h:mm a");
    }

    /**
     * A date as the New York time of the same instant, ISO yyyy-MM-dd'T'HH:mm:ss; "" when
     * unreadable.
     */
    public static String toNewYorkTime(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(NEW_YORK);
        return format.format(parsed);
    }

    /**
     * A picked day (month 0-based, as the date picker gives it) as M/dd/yyyy, the form the
     * missing-points form reads back.
     */
    public static String formatDayMonthYear(int dayOfMonth, int month, int year) {
        return String.format(Locale.US, "%d/%02d/%04d", month + 1, dayOfMonth, year);
    }

    /**
     * A day as yyyy-MM-dd (ISO_DATE, the form an e-gift card's delivery date is typed in) from its
     * year, month (1-based) and day of the month.
     */
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * "Expires <date>" for an offer; "" when the date is unreadable.
     */
    public static String formatExpiryDateString(Context context, String expirationDate) {
        Date parsed = parse(expirationDate);
        return parsed == null ? "" : context.getString(R.string.expiry_date, format(parsed, "MMM d, yyyy"));
    }

    /**
     * A reward's expiry date, the day offset added first; its callers' bindings put it in their "Expires %1$s".
     */
    public static String formatExpiryDateTime(Context context, String expirationDate, int dayOffset) {
        Date parsed = parse(expirationDate);
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.add(Calendar.DATE, dayOffset);
        return format(calendar.getTime(), "MMM d, yyyy");
    }

    /**
     * Adds an event to the device's first calendar. Does nothing when the activity is gone, the
     * dates are unreadable, or there is no calendar.
     */
    public static void addCalendarEvent(WeakReference<Activity> activityReference, String title, String description,
                                        String startDate, String endDate, boolean allDay, int availability) {
        Activity activity = activityReference.get();
        Date start = parse(startDate);
        Date end = parse(endDate);
        if (activity == null || start == null || end == null) {
            return;
        }
        ContentResolver resolver = activity.getContentResolver();
        long calendarId = -1;
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
        } catch (SecurityException e) {
            return;
        }
        if (calendarId < 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.DTSTART, start.getTime());
        values.put(CalendarContract.Events.DTEND, end.getTime());
        values.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
        values.put(CalendarContract.Events.AVAILABILITY, availability);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        try {
            Uri ignored = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
        } catch (SecurityException ignored) {
        }
    }
}
