/*
 * After hook is called, listens for telephony changes and forwards each one as a small JSON
 * condition to the client under the TELEPHONY filter. Service-state changes send carrier name and
 * roaming at once, while signal-strength changes are throttled to one report per 30-second window.
 * hook registers service-state events first, then tries to add signal-strength and cell-location
 * events, each guarded against a missing permission; unhook clears them all.
 */
package com.norvavo.android.conditions.telephony;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;

import org.json.JSONObject;

public class TelephonyConditionWatcher {
    private static final String TAG = "TelephonyConditionWatcher";
    /**
     * Minimum gap between signal reports in seconds; it is multiplied by 1000 to compare with
     * millisecond timestamps.
     */
    private static final int SIGNAL_LEVEL_REPORT_INTERVAL = 30;

    TelephonyManager telephonyManager;

    /**
     * Time of the last signal report in milliseconds; because the constructor sets it, the first
     * report waits a full interval after construction.
     */
    private long lastReportTime;

    Context context;

    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            JSONObject telephonyJson = new JSONObject();
            JsonUtils.safePut(telephonyJson, "carrier", serviceState.getOperatorAlphaLong());
            JsonUtils.safePut(telephonyJson, "roaming", serviceState.getRoaming());
            JSONObject telephonyJsonRoot = new JSONObject();
            JsonUtils.safePut(telephonyJsonRoot, "telephony", telephonyJson);
            // The fields are wrapped under a "telephony" key, the same shape the signal report
            // uses.
            DaggerInjector.get().getClient().putCondition(telephonyJsonRoot, BootstrapConfiguration.Filter.TELEPHONY);
        }

        @Override
        public void onSignalStrengthChanged(int level) {
            long now = System.currentTimeMillis();
            long timeSinceLastReport = now - lastReportTime;
            // Drops any change inside the window: last report at 10,000 ms and a change at 35,000
            // ms gives 25,000 < 30,000, so it is ignored and that level is not kept for later.
            // Only reports that pass move the window forward.
            if (timeSinceLastReport < SIGNAL_LEVEL_REPORT_INTERVAL * 1000) {
                return;
            }
            lastReportTime = now;

            JSONObject telephonyJson = new JSONObject();
            JsonUtils.safePut(telephonyJson, "signal-level", level);
            JSONObject telephonyJsonRoot = new JSONObject();
            JsonUtils.safePut(telephonyJsonRoot, "telephony", telephonyJson);
            DaggerInjector.get().getClient().putCondition(telephonyJsonRoot, BootstrapConfiguration.Filter.TELEPHONY);
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            // Routes the newer callback into the single-int one so both share the same throttle
            // and JSON shape; only the GSM strength value is passed on.
            onSignalStrengthChanged(signalStrength.getGsmSignalStrength());
        }
    };

    public TelephonyConditionWatcher(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        lastReportTime = System.currentTimeMillis();
    }

    public void hook() {
        // Each listen call replaces the previous event mask for this listener rather than adding
        // to it, so each call repeats the events already granted.
        int events = PhoneStateListener.LISTEN_SERVICE_STATE;
        telephonyManager.listen(phoneStateListener, events);
        try {
            telephonyManager.listen(phoneStateListener, events | PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
            // events is widened only after the listen call succeeds, so a denied signal request
            // does not carry that flag into the cell-location call.
            events |= PhoneStateListener.LISTEN_SIGNAL_STRENGTH;
        } catch (SecurityException e) {
            LibLog.log(TAG, "Permission denied for requesting singnal strength updates (READ_PHONE_STATE)");
        }
        try {
            // A denial here is only logged, so hook still returns normally with service-state
            // events registered.
            telephonyManager.listen(phoneStateListener, events | PhoneStateListener.LISTEN_CELL_LOCATION);
        } catch (SecurityException e) {
            LibLog.log(TAG, "Permission denied for requesting cell location updates (ACCESS_COARSE_LOCATION)");
        }
    }

    public void unhook() {
        // LISTEN_NONE replaces the whole mask, removing every event that hook registered in one
        // call.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
}
