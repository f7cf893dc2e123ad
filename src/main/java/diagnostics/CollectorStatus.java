/*
 * Enumerates the outcomes a collector can report; each constant carries a fixed string that
 * toString returns in place of the constant's name.
 */
package diagnostics;

/**
 * The status of the collector.
 */
public enum CollectorStatus {
    /**
     * The first two constants report a string that differs from their name, such as NOT_AVAILABLE
     * here.
     */
    SERVICE_UNAVAILABLE("NOT_AVAILABLE"),
    INSTANT_APP_SERVICE_UNAVAILABLE("NOT_AVAILABLE_INSTANT_APP"),
    UNEXPECTED("UNEXPECTED"),
    SKIPPED("SKIPPED"),
    PERMISSION_DENIED("PERMISSION_DENIED"),
    LOCATION_COLLECTOR_UNAVAILABLE("LOCATION_COLLECTOR_UNAVAILABLE"),
    ADDRESS_FIELD_UNAVAILABLE("ADDRESS_FIELD_UNAVAILABLE"),
    LOCATION_SERVICES_DISABLED("LOCATION_SERVICES_DISABLED"),
    TIME_OUT("TIME_OUT");

    public final String value;

    private CollectorStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
