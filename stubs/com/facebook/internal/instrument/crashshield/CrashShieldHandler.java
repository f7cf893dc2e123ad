// Stand-in for the Facebook SDK's crash shield: remembers the objects (or classes) whose SDK code threw, so that
// code is skipped for them afterwards; the throwable is logged here, nothing is reported to the vendor.
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {
    private static final String TAG = "CrashShieldHandler";
    private static final Set<Object> crashingObjects = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
    private static volatile boolean enabled = false;

    private CrashShieldHandler() {}

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static boolean isObjectCrashing(Object o) {
        synchronized (crashingObjects) {
            return crashingObjects.contains(o);
        }
    }

    public static void handleThrowable(Throwable e, Object o) {
        if (!enabled) {
            return;
        }
        synchronized (crashingObjects) {
            crashingObjects.add(o);
        }
        Log.w(TAG, "Shielded " + o, e);
    }

    public static void resetCrashingObjects() {
        synchronized (crashingObjects) {
            crashingObjects.clear();
        }
    }
}
