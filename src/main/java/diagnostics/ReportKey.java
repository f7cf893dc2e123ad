/*
 * Gives each device-report entry a fixed lowercase string; most facts come paired with an
 * _ELAPSED_TIME key, and string conversion yields that string rather than the constant name.
 */
package diagnostics;

/**
 * The keys under which collectors put their values in the device report.
 */
public enum ReportKey {
    DATE_TIME("date_time"),
    DATE_TIME_ELAPSED_TIME("date_time_elapsed_time"),
    LANGUAGE("language"),
    LANGUAGE_ELAPSED_TIME("language_elapsed_time"),
    MOBILE_MODEL("mobile_model"),
    MOBILE_MODEL_ELAPSED_TIME("mobile_model_elapsed_time"),
    OS_VERSION("os_version"),
    OS_VERSION_ELAPSED_TIME("os_version_elapsed_time"),
    SCREEN_AVAILABLE("screen_available"),
    SCREEN_AVAILABLE_ELAPSED_TIME("screen_available_elapsed_time"),
    /**
     * SYSTEM is the only key here without an _ELAPSED_TIME partner.
     */
    SYSTEM("system"),
    TIMEZONE_AUGUST("timezone_august"),
    TIMEZONE_AUGUST_ELAPSED_TIME("timezone_august_elapsed_time"),
    TIMEZONE_FEBRUARY("timezone_february"),
    TIMEZONE_FEBRUARY_ELAPSED_TIME("timezone_february_elapsed_time"),
    TIMEZONE_NOW("timezone_now"),
    TIMEZONE_NOW_ELAPSED_TIME("timezone_now_elapsed_time"),
    TOTAL_MEMORY("total_memory"),
    TOTAL_MEMORY_ELAPSED_TIME("total_memory_elapsed_time");

    public final String value;

    private ReportKey(String value) {
        this.value = value;
    }

    /**
     * Returns the stored string, so LANGUAGE concatenates or logs as "language", not "LANGUAGE".
     */
    @Override
    public String toString() {
        return value;
    }
}
