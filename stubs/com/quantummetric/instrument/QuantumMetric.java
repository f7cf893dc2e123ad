// Stand-in for the Quantum Metric SDK: a session that, once started, records the events and errors the app
// sends and the HTTP calls its OkHttp interceptor sees, on the device; nothing is sent to the vendor.
package com.quantummetric.instrument;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

public class QuantumMetric {
    private static volatile boolean started;
    private static volatile String subscription;
    private static volatile String uid;
    private static final List<String> recorded = Collections.synchronizedList(new ArrayList<>());

    private QuantumMetric() {}

    public static Builder initialize(String subscription, String uid, Context context) {
        return new Builder(subscription, uid, context);
    }

    public static void stop() {
        if (!started) {
            throw new IllegalStateException("QuantumMetric session was not started");
        }
        started = false;
    }

    public static void resume() {
        if (subscription != null) {
            started = true;
        }
    }

    public static boolean isStarted() {
        return started;
    }

    public static void sendEvent(int eventId, String value) {
        if (started) {
            recorded.add("event " + eventId + ": " + value);
        }
    }

    public static void sendError(int eventId, String message) {
        if (started) {
            recorded.add("error " + eventId + ": " + message);
        }
    }

    /** What the session recorded so far, oldest first ("event id: value", "error id: message", "http METHOD url code"). */
    public static List<String> getRecorded() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    public static Interceptor getOkHttp3Interceptor() {
        return chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            if (started) {
                recorded.add("http " + chain.request().method() + " " + chain.request().url() + " " + response.code());
            }
            return response;
        };
    }

    public static class Builder {
        private final String subscription;
        private final String uid;
        private final Context context;

        Builder(String subscription, String uid, Context context) {
            this.subscription = subscription;
            this.uid = uid;
            this.context = context;
        }

        public void start() {
            QuantumMetric.subscription = subscription;
            QuantumMetric.uid = uid;
            started = true;
        }
    }
}
