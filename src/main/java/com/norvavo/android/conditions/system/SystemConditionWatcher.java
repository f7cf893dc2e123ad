/*
 * Pushes memory and locale changes to the client as "system" conditions under the SYSTEM filter.
 * hook starts a memory poll on the main looper after one second and registers a receiver for
 * locale changes; unhook removes both. Each poll reads /proc/meminfo, sends only the fields that
 * differ from the previous reading, stores the new reading in lastMemoryInfo and schedules the
 * next poll. The poll, the receiver and lastMemoryInfo are all used from the main thread.
 */
package com.norvavo.android.conditions.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.util.Files;
import com.norvavo.android.util.Utils;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Watches for system changes, such as locale and memory.
 */
public class SystemConditionWatcher {
    /**
     * Delay in milliseconds between memory polls.
     */
    public static final int MEMORY_PROBE_SYNC = 5000;

    Context context;

    Handler handler;
    MemoryInfoProvider memoryInfoProvider;
    /**
     * Reading from the previous poll, compared field by field with the next one.
     */
    MemoryInfo lastMemoryInfo;

    public SystemConditionWatcher(Context context) {
        this.context = context;

        handler = new Handler(Looper.getMainLooper());
        memoryInfoProvider = new MemoryInfoProvider();
        lastMemoryInfo = new MemoryInfo();
    }

    public void hook() {
        // The first poll runs one second after hook; unhook's removeCallbacks cancels any pending
        // poll.
        handler.postDelayed(memoryChecker, 1000);

        context.registerReceiver(systemBroadcastReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    public void unhook() {
        Utils.unregisterReceiverSafely(context, systemBroadcastReceiver);

        handler.removeCallbacks(memoryChecker);
    }

    public static class MemoryInfo {
        /**
         * Starts as empty strings, so the first poll reports both free and total unless
         * /proc/meminfo yields empty values.
         */
        public String memTotal = "";
        public String memFree = "";
    }

    /**
     * Reads the total and free memory figures from /proc/meminfo.
     */
    public static class MemoryInfoProvider {
        public MemoryInfo readMemoryInfo() {
            Map<String, String> sysMemInfo = Files.readMap(new File("/proc/meminfo"));

            MemoryInfo memoryInfo = new MemoryInfo();
            memoryInfo.memTotal = sysMemInfo.get("MemTotal");
            memoryInfo.memFree = sysMemInfo.get("MemFree");

            return memoryInfo;
        }
    }

    Runnable memoryChecker = new Runnable() {

        @Override
        public void run() {
            MemoryInfo memoryInfo = memoryInfoProvider.readMemoryInfo();

            final JSONObject json = new JSONObject();

            // Only changed fields are added; for example, if only MemFree moved, the client
            // receives {"system":{"memory":{"free":"..."}}}.
            if (!lastMemoryInfo.memFree.equals(memoryInfo.memFree)) {
                JsonUtils.safePut(json, "free", memoryInfo.memFree);
            }
            if (!lastMemoryInfo.memTotal.equals(memoryInfo.memTotal)) {
                JsonUtils.safePut(json, "total", memoryInfo.memTotal);
            }

            lastMemoryInfo = memoryInfo;

            // An empty object means nothing changed since the last poll, and nothing is sent.
            if (json.length() != 0) {
                JSONObject memoryJson = new JSONObject();
                JsonUtils.safePut(memoryJson, "memory", json);

                JSONObject systemJson = new JSONObject();
                JsonUtils.safePut(systemJson, "system", memoryJson);

                DaggerInjector.get().getClient()
                        .putCondition(systemJson, BootstrapConfiguration.Filter.SYSTEM);
            }

            // Probe again MEMORY_PROBE_SYNC milliseconds after this run completes.
            handler.postDelayed(memoryChecker, MEMORY_PROBE_SYNC);
        }
    };

    BroadcastReceiver systemBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the locale-change action is acted on; the client receives
            // {"system":{"locale":"..."}} with the new display name.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                JSONObject localeJson = new JSONObject();
                JsonUtils.safePut(localeJson, "locale", Locale.getDefault().getDisplayName());

                JSONObject systemJson = new JSONObject();
                JsonUtils.safePut(systemJson, "system", localeJson);

                DaggerInjector.get().getClient()
                        .putCondition(systemJson, BootstrapConfiguration.Filter.SYSTEM);
            }
        }
    };
}
