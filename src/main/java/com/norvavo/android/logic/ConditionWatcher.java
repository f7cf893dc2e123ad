/*
 * Owns one watcher per device subsystem and starts or stops them in groups keyed by a
 * configuration filter, recording in an EnumSet which filters are active. Client.finalizeLogin
 * hooks each filter listed by the bootstrap configuration, and Client.finish calls unhookAll to
 * stop them. Separately, the static getFullCondition builds a one-off JSON snapshot from new
 * condition objects, independent of any hooked watcher. Client's constructor uses that snapshot as
 * the initial condition of a new session.
 */
package com.norvavo.android.logic;

import android.content.Context;

import com.norvavo.android.conditions.BuildCondition;
import com.norvavo.android.conditions.audio.AudioConditionWatcher;
import com.norvavo.android.conditions.bluetooth.BluetoothConditionWatcher;
import com.norvavo.android.conditions.location.LocationCondition;
import com.norvavo.android.conditions.location.LocationConditionWatcher;
import com.norvavo.android.conditions.network.NetworkConditionWatcher;
import com.norvavo.android.conditions.network.NetworkingCondition;
import com.norvavo.android.conditions.nfc.NfcConditionWatcher;
import com.norvavo.android.conditions.power.PowerCondition;
import com.norvavo.android.conditions.power.PowerConditionWatcher;
import com.norvavo.android.conditions.screen.ScreenCondition;
import com.norvavo.android.conditions.screen.ScreenConditionWatcher;
import com.norvavo.android.conditions.system.SystemCondition;
import com.norvavo.android.conditions.system.SystemConditionWatcher;
import com.norvavo.android.conditions.telephony.TelephonyCondition;
import com.norvavo.android.conditions.telephony.TelephonyConditionWatcher;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;

import java.util.EnumSet;

import org.json.JSONObject;

/**
 * Hooks and unhooks the device condition watchers selected by configuration filters,
 * and collects a snapshot of all device conditions.
 */
public class ConditionWatcher {
    public static final String TAG = "ConditionWatcher";

    /**
     * These watchers are created once in the constructor and reused by every hook and unhook call.
     * Some filters drive more than one of them.
     */
    ScreenConditionWatcher screenConditionWatcher;
    PowerConditionWatcher powerConditionWatcher;
    TelephonyConditionWatcher telephonyConditionWatcher;
    SystemConditionWatcher systemConditionWatcher;
    LocationConditionWatcher locationConditionWatcher;
    NetworkConditionWatcher networkConditionWatcher;
    BluetoothConditionWatcher bluetoothConditionWatcher;
    NfcConditionWatcher nfcConditionWatcher;
    AudioConditionWatcher audioConditionWatcher;

    /**
     * Holds the filters that are currently hooked. hook adds a filter only after its watchers have
     * been started, and unhook removes it after they have been stopped. Because this is a set,
     * hooking the same filter twice leaves one entry.
     */
    private EnumSet<BootstrapConfiguration.Filter> hooks;

    /**
     * Fails fast on a null context because seven of the nine watchers take it. The location and
     * bluetooth watchers are built without one.
     */
    public ConditionWatcher(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        hooks = EnumSet.noneOf(BootstrapConfiguration.Filter.class);
        screenConditionWatcher = new ScreenConditionWatcher(context);
        powerConditionWatcher = new PowerConditionWatcher(context);
        telephonyConditionWatcher = new TelephonyConditionWatcher(context);
        systemConditionWatcher = new SystemConditionWatcher(context);
        locationConditionWatcher = new LocationConditionWatcher();
        networkConditionWatcher = new NetworkConditionWatcher(context);

        bluetoothConditionWatcher = new BluetoothConditionWatcher();
        nfcConditionWatcher = new NfcConditionWatcher(context);
        audioConditionWatcher = new AudioConditionWatcher(context);
    }

    /**
     * Each call creates and acquires new condition objects, so two calls can return different
     * values. Results are stored under the keys location, networking, telephony, system, build,
     * screen and power through JsonUtils.safePut.
     */
    public static JSONObject getFullCondition() {
        // The context comes from the injector rather than from a field, which is why this method
        // can be static and needs no instance.
        Context context = DaggerInjector.get().getContext();
        JSONObject condition = new JSONObject();

        LocationCondition locationCondition = new LocationCondition();
        locationCondition.acquire();
        JsonUtils.safePut(condition, "location", locationCondition.toJson());

        NetworkingCondition networkingCondition = new NetworkingCondition();
        networkingCondition.acquire();
        JsonUtils.safePut(condition, "networking", networkingCondition.toJson());

        TelephonyCondition telephonyCondition = new TelephonyCondition(context);
        telephonyCondition.acquire();
        JsonUtils.safePut(condition, "telephony", telephonyCondition.toJson());

        SystemCondition systemCondition = new SystemCondition(context);
        systemCondition.acquire();
        JsonUtils.safePut(condition, "system", systemCondition.toJson());

        BuildCondition buildCondition = new BuildCondition();
        buildCondition.acquire();
        JsonUtils.safePut(condition, "build", buildCondition.toJson());

        ScreenCondition screenCondition = new ScreenCondition(context);
        screenCondition.acquire();
        JsonUtils.safePut(condition, "screen", screenCondition.toJson());

        PowerCondition powerCondition = new PowerCondition(context);
        powerCondition.acquire();
        JsonUtils.safePut(condition, "power", powerCondition.toJson());

        return condition;
    }

    /**
     * A null filter is rejected before any watcher is started. NETWORK starts both the network and
     * bluetooth watchers, and SYSTEM starts the system, NFC and audio watchers. A filter with no
     * case starts nothing but is still recorded in hooks.
     */
    public void hook(BootstrapConfiguration.Filter filterType) {
        if (filterType == null) {
            throw new IllegalArgumentException("Filter cannot be null");
        }
        switch (filterType) {
            case SCREEN:
                screenConditionWatcher.hook();
                break;
            case POWER:
                powerConditionWatcher.hook();
                break;
            case LOCATION:
                locationConditionWatcher.hook();
                break;
            case NETWORK:
                networkConditionWatcher.hook();
                bluetoothConditionWatcher.hook();
                break;
            case TELEPHONY:
                telephonyConditionWatcher.hook();
                break;
            case SYSTEM:
                systemConditionWatcher.hook();
                nfcConditionWatcher.hook();
                audioConditionWatcher.hook();
                break;
            default:
                break;
        }
        hooks.add(filterType);
    }

    /**
     * Calling unhook twice in a row for the same filter stops its watchers only once, because the
     * second call finds the filter no longer hooked. Each case stops the same group of watchers
     * that the matching case in hook started.
     */
    public void unhook(BootstrapConfiguration.Filter filterType) {
        if (!isHooked(filterType)) {
            LibLog.log(TAG, "Attempted to unhook condition filter " + filterType.toString() + " when it wasn't hooked");
            return;
        }
        switch (filterType) {
            case SCREEN:
                screenConditionWatcher.unhook();
                break;
            case POWER:
                powerConditionWatcher.unhook();
                break;
            case LOCATION:
                locationConditionWatcher.unhook();
                break;
            case NETWORK:
                networkConditionWatcher.unhook();
                bluetoothConditionWatcher.unhook();
                break;
            case TELEPHONY:
                telephonyConditionWatcher.unhook();
                break;
            case SYSTEM:
                systemConditionWatcher.unhook();
                nfcConditionWatcher.unhook();
                audioConditionWatcher.unhook();
                break;
            default:
                break;
        }
        hooks.remove(filterType);
    }

    public void unhookAll() {
        LibLog.log(TAG, "Unhooking all condition watcher subsystems");
        // The loop walks Filter.values() instead of the hooks set, so unhook can remove entries
        // from hooks without disturbing the iteration. With nothing hooked, only the two log lines
        // are written.
        for (BootstrapConfiguration.Filter filterType : BootstrapConfiguration.Filter.values()) {
            if (isHooked(filterType)) {
                unhook(filterType);
            }
        }
        LibLog.log(TAG, "Unhooked all condition watcher subsystems");
    }

    /**
     * A null filter returns false, since EnumSet.contains accepts null.
     */
    public boolean isHooked(BootstrapConfiguration.Filter filterType) {
        return hooks.contains(filterType);
    }
}
