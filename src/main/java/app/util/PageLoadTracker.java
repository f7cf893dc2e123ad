/*
 * Times screen loads and reports them through QuantumMetric: startScreenTimer records a start time
 * per event name, and finishTimer sends the elapsed milliseconds and then clears the entry.
 * PLACE_ORDER can also be timed in segments: startTimer marks it active, resumeTimer stamps a
 * segment start, and pauseTimer stores a computed start value for finishTimer to use. One shared
 * instance comes from getInstance.
 */
package app.util;

import android.util.Log;

import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.subwayapp03.SubwayApplication;

import java.util.HashMap;
import java.util.Map;

public class PageLoadTracker {

    public static PageLoadTracker instance;
    /**
     * Despite its name, this field holds a timestamp set by startTimer; a nonzero value marks
     * PLACE_ORDER as active.
     */
    public Long accumulatedTime = 0L;
    public Long segmentStart = 0L;

    public final Map<String, Long> startTimes = new HashMap<>();

    public static PageLoadTracker getInstance() {
        if (instance == null) {
            instance = new PageLoadTracker();
        }
        return instance;
    }

    public void pauseTimer(ScreenName screenName) {
        if (ScreenName.PLACE_ORDER.equals(screenName) && accumulatedTime != 0) {
            Long currentTime = System.currentTimeMillis();
            Long newAccumulatedTime = accumulatedTime + (currentTime - segmentStart);
            startTimes.put(screenName.getEventName(), newAccumulatedTime);
        } else{
            finishTimer(screenName);
        }
    }

    public void startTimer(ScreenName screenName) {
        if (ScreenName.PLACE_ORDER.equals(screenName)) {
            accumulatedTime = System.currentTimeMillis();
        }
    }

    public void resumeTimer(ScreenName screenName) {
        if (ScreenName.PLACE_ORDER.equals(screenName) && accumulatedTime !=0) {
            segmentStart = System.currentTimeMillis();
        }
    }

    public void finishTimer(ScreenName screenName) {
        // A start value comes from startScreenTimer or pauseTimer; e.g. a start at 1000 and a
        // finish at 3500 send 2500 under the screen's id, after event 154 has carried the screen's
        // name.
        Long startTime = startTimes.get(screenName.getEventName());

        if (startTime == null) {
            Log.e("Quantum Error", "Staring point doesn't exist");
            return;
        }
        Long endTime = System.currentTimeMillis();
        try {
            Long duration = endTime - startTime;
            // Durations of five minutes or more are not reported
            if (duration < 300000 && SubwayApplication.isRemoteFlagsEnabled()) {
                QuantumMetric.sendEvent(154, String.format("%s", screenName.getEventName()));
                QuantumMetric.sendEvent(screenName.getEventId(), String.format("%s", duration));
            }
        } catch (Exception e) {
        }

        // The key stays in the map with a null value, so finishing again without a new start logs
        // the error.
        startTimes.put(screenName.getEventName(), null);

        if (ScreenName.PLACE_ORDER.equals(screenName) && accumulatedTime !=0) {
            accumulatedTime = 0L;
            segmentStart = 0L;
        }
    }

    public void startScreenTimer(ScreenName eventName) {
        Long currentTime = System.currentTimeMillis();
        startTimes.put(eventName.getEventName(), currentTime);
    }

}
