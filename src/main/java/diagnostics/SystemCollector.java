/*
 * Gathers device properties (date and time, model, OS version, total memory, locale, screen size
 * and three timezone offsets) and stores each, with the milliseconds it took, through putValue.
 * collect runs the steps in a fixed order; the screen, locale and timezone getters each set their
 * own elapsed-time field and report entry as a side effect. Those fields are the state shared with
 * collect, which sums all nine once every step has run, stores the total under SYSTEM and then
 * calls finish. Timezone offsets are reported in minutes with the sign inverted.
 */
package diagnostics;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <p>
 * This collector reports on properties related to the device such as
 * its current date/time, display language, screen size, memory, etc.
 * </p>
 */
@SuppressWarnings("unused")
public class SystemCollector extends BaseCollector {
    /**
     * Returned by getScope through getLocalScope, so instances and static callers get the same
     * scope.
     */
    private static final String LOCAL_SCOPE = "LOCAL";
    /**
     * Null if the context returns no window service; getScreenDimensions checks for that before
     * using it.
     */
    public final WindowManager windowManager;

    /**
     * Per-step timings in milliseconds, starting at 0 until the step that names them runs; collect
     * adds all nine together.
     */
    public float modelElapsedTime;
    public float osVersionElapsedTime;
    public float languageElapsedTime;
    public float screenElapsedTime;
    public float totalMemoryElapsedTime;
    public float augustElapsedTime;
    public float februaryElapsedTime;
    public float timezoneNowElapsedTime;
    public float dateTimeElapsedTime;

    public SystemCollector(Object user, Context context) {
        super(user);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override public final String getDisplayName() {
        return "System Collector";
    }
    @Override public void collect() {
        // This window times only the Date construction, not the logging or storing that follows.
        long time = System.nanoTime();

        long dateTime = new Date().getTime();
        dateTimeElapsedTime = TimeUtil.elapsedMillis(time, System.nanoTime());

        logMessage("Date and Time: " + dateTime);
        putValue(ReportKey.DATE_TIME.toString(), Long.toString(dateTime));
        putValue(ReportKey.DATE_TIME_ELAPSED_TIME.toString(), String.valueOf(dateTimeElapsedTime));

        // Unlike the date step, this window also includes the logMessage call.
        long modelTime = System.nanoTime();
        String model = Build.MODEL;

        logMessage("Model: " + model);
        modelElapsedTime = TimeUtil.elapsedMillis(modelTime, System.nanoTime());
        putValue(ReportKey.MOBILE_MODEL.toString(), model);
        putValue(ReportKey.MOBILE_MODEL_ELAPSED_TIME.toString(), String.valueOf(modelElapsedTime));

        long osTime = System.nanoTime();
        String osVersion = Build.VERSION.RELEASE;
        logMessage("OS Version: " + osVersion);
        osVersionElapsedTime = TimeUtil.elapsedMillis(osTime, System.nanoTime());
        putValue(ReportKey.OS_VERSION.toString(), osVersion);
        putValue(ReportKey.OS_VERSION_ELAPSED_TIME.toString(), String.valueOf(osVersionElapsedTime));

        long totalMemoryInitTime = System.nanoTime();
        // Converts bytes to MiB with integer division; a -1 read failure becomes 0, because -1 /
        // 1048576 truncates toward zero.
        long totalMemory = getTotalMemory() / (1024 * 1024);
        logMessage("Total Memory: " + totalMemory);
        totalMemoryElapsedTime = TimeUtil.elapsedMillis(totalMemoryInitTime, System.nanoTime());
        putValue(ReportKey.TOTAL_MEMORY.toString(), Long.toString(totalMemory));
        putValue(ReportKey.TOTAL_MEMORY_ELAPSED_TIME.toString(), String.valueOf(totalMemoryElapsedTime));


        // Each of these calls records its own elapsed field and report entry, and that must happen
        // before the sum below reads the fields.
        putValue(ReportKey.LANGUAGE.toString(), getLanguageAndCountry());
        putValue(ReportKey.SCREEN_AVAILABLE.toString(), getScreenDimensions());
        putValue(ReportKey.TIMEZONE_AUGUST.toString(), Long.toString(getTimezoneOffsetAugust()));
        putValue(ReportKey.TIMEZONE_FEBRUARY.toString(), Long.toString(getTimezoneOffsetFebruary()));
        putValue(ReportKey.TIMEZONE_NOW.toString(), Long.toString(getTimezoneOffsetNow()));

        // Adds only the timed windows, so the logging and storing that fall outside them are not
        // counted in this total.
        float reportableTime = modelElapsedTime + osVersionElapsedTime + totalMemoryElapsedTime + languageElapsedTime + screenElapsedTime + augustElapsedTime + februaryElapsedTime + timezoneNowElapsedTime + dateTimeElapsedTime;
        putValue(ReportKey.SYSTEM.toString(), String.valueOf(reportableTime));

        // Called last, after every value and timing has been stored.
        finish(true, null);
    }

    @Override public String getScope() {
        return getLocalScope();
    }

    public static String getLocalScope() {
        return LOCAL_SCOPE;
    }

    @SuppressWarnings("deprecation")
    public String getLanguageAndCountry() {
        long languageTime = System.nanoTime();
        // Joins the language and country codes with a hyphen; a locale with no country gives a
        // value such as "en-".
        String result = Locale.getDefault().getLanguage() + "-" +  Locale.getDefault().getCountry();
        languageElapsedTime = TimeUtil.elapsedMillis(languageTime, System.nanoTime());
        putValue(ReportKey.LANGUAGE_ELAPSED_TIME.toString(), String.valueOf(languageElapsedTime));
        logMessage("Language and Country: " + result);
        return result;
    }

    public String getScreenDimensions() {
        long screenTime = System.nanoTime();
        String result;
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            display.getWidth();
            display.getHeight();

            DisplayMetrics metrics = new DisplayMetrics();
            // Real metrics cover the full physical display; the result puts height first, e.g.
            // "2340x1080" for a portrait screen.
            display.getRealMetrics(metrics);

            int realHeight = metrics.heightPixels;
            int realWidth = metrics.widthPixels;
            screenElapsedTime = TimeUtil.elapsedMillis(screenTime, System.nanoTime());
            putValue(ReportKey.SCREEN_AVAILABLE_ELAPSED_TIME.toString(), String.valueOf(screenElapsedTime));
            logMessage("Screen Dimensions: " + realHeight + "x" + realWidth);

            result = realHeight +"x" +realWidth;
        } else {
            // The timing is still recorded without a window manager, and a message string is
            // returned in place of the dimensions.
            screenElapsedTime = TimeUtil.elapsedMillis(screenTime, System.nanoTime());
            putValue(ReportKey.SCREEN_AVAILABLE_ELAPSED_TIME.toString(), String.valueOf(screenElapsedTime));
            logMessage("Screen Dimensions: windowManager is not a supported system service");
            result = "windowManager is not a supported system service";
        }


        return result;
    }

    public int getTimezoneOffsetNow() {
        long nowTime = System.nanoTime();
        // Uses the current instant, so the result follows whatever daylight-saving rule applies
        // now.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int result = getTimezoneOffset(calendar);
        timezoneNowElapsedTime = TimeUtil.elapsedMillis(nowTime, System.nanoTime());
        putValue(ReportKey.TIMEZONE_NOW_ELAPSED_TIME.toString(), String.valueOf(timezoneNowElapsedTime));
        logMessage("Timezone Offset: " + result);
        return result;
    }

    /**
     * Only the calendar's instant is used; the zone always comes from TimeZone.getDefault, not
     * from the calendar.
     */
    public int getTimezoneOffset(Calendar calendar) {
        TimeZone zone = TimeZone.getDefault();
        // The offset from UTC, including daylight saving, is negated, so zones east of UTC give
        // negative minutes: +2h is 7200000 ms, which becomes -120.
        long offset = zone.getOffset(calendar.getTimeInMillis()) * -1;  // in msec
        offset = offset / 1000; // in second
        offset = offset / 60; // in minutes

        return (int) offset;
    }

    public int getTimezoneOffsetAugust() {
        long augustTime = System.nanoTime();
        Calendar calendar = Calendar.getInstance();
        // set keeps the current time of day; fixed August and February dates yield one summer and
        // one winter offset, and they differ where the zone observes daylight saving.
        calendar.set(2007, Calendar.AUGUST, 1);
        int result = getTimezoneOffset(calendar);
        augustElapsedTime = TimeUtil.elapsedMillis(augustTime, System.nanoTime());
        putValue(ReportKey.TIMEZONE_AUGUST_ELAPSED_TIME.toString(), String.valueOf(augustElapsedTime));
        logMessage("Timezone Offset August: " + result);
        return result;
    }

    public int getTimezoneOffsetFebruary() {
        long februaryTime = System.nanoTime();
        Calendar calendar = Calendar.getInstance();
        calendar.set(2007, Calendar.FEBRUARY, 1);
        int result = getTimezoneOffset(calendar);
        februaryElapsedTime = TimeUtil.elapsedMillis(februaryTime, System.nanoTime());
        putValue(ReportKey.TIMEZONE_FEBRUARY_ELAPSED_TIME.toString(), String.valueOf(februaryElapsedTime));
        logMessage("Timezone Offset February: " + result);
        return result;
    }

    /**
     * Return the total memory of the device, as read from /proc/meminfo.
     *
     * @return Total memory in bytes, or -1 if it cannot be read.
     */
    public long getTotalMemory() {
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            // Reads only the first line, takes its second whitespace-separated token as kilobytes
            // and multiplies by the long 1024L to avoid int overflow: "MemTotal: 3800000 kB" gives
            // 3891200000 bytes. A missing or non-integer token throws out of this method, since
            // only IOException is caught.
            long result = Integer.valueOf(localBufferedReader.readLine().split("\\s+")[1]).intValue() * 1024L;
            localBufferedReader.close();

            return result;
        } catch (IOException e) {
            return -1;
        }
    }
}
