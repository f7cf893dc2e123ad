package analytics;

import com.google.android.gms.common.util.Clock;

/**
 * What hosts the measurement: its event service, timers, clock and stored settings.
 */
public interface AppMeasurementHost {
    EventService getEventService();

    Timers getTimers();

    Clock getClock();

    Settings getSettings();

    /**
     * Named timers, stamped with the host clock's elapsed time.
     */
    interface Timers {
        void beginTimer(String timerId, long elapsedRealtime);

        void endTimer(String timerId, long elapsedRealtime);
    }

    /**
     * Settings the host keeps between runs.
     */
    interface Settings {
        long getLastEventTime();
    }
}
