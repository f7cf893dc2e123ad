// Stand-in for the Kount device data collector SDK: checks its settings and gathers the device facts it can read
// here (model, OS, locale, time zone, screen, and whether location may be used) for the session; the Kount
// collection server is not contacted, so the session id given is the one completed.
package com.kount.api;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;

public class DataCollector {
    public static final int ENVIRONMENT_TEST = 1;
    public static final int ENVIRONMENT_PRODUCTION = 2;

    public enum LocationConfig { COLLECT, SKIP }

    public enum Error { NO_MERCHANT, NO_ENVIRONMENT, NO_SESSION_ID, INVALID_SESSION_ID, CONTEXT_NOT_SET, NETWORK_ERROR, RUNTIME_FAILURE }

    public interface CompletionHandler {
        void completed(String sessionID);

        void failed(String sessionID, Error error);
    }

    private static final DataCollector INSTANCE = new DataCollector();

    private Context context;
    private Integer merchantID;
    private Integer environment;
    private LocationConfig locationConfig = LocationConfig.SKIP;
    private volatile Hashtable<String, String> deviceData;

    private DataCollector() {}

    public static DataCollector getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMerchantID(int merchantID) {
        this.merchantID = merchantID;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public void setLocationCollectorConfig(LocationConfig config) {
        locationConfig = config;
    }

    /** The device data gathered for the last completed session, or null before one completed. */
    public Hashtable<String, String> getDeviceData() {
        return deviceData;
    }

    public void collectForSession(String sessionID, CompletionHandler handler) {
        Error error = context == null ? Error.CONTEXT_NOT_SET : merchantID == null ? Error.NO_MERCHANT
                : environment == null ? Error.NO_ENVIRONMENT : sessionID == null || sessionID.isEmpty() ? Error.NO_SESSION_ID
                : sessionID.length() > 32 || !sessionID.matches("[A-Za-z0-9_-]+") ? Error.INVALID_SESSION_ID : null;
        if (error != null) {
            handler.failed(sessionID, error);
            return;
        }
        Hashtable<String, String> data = new Hashtable<>();
        data.put("session_id", sessionID);
        data.put("merchant_id", String.valueOf(merchantID));
        data.put("device_model", String.valueOf(Build.MODEL));
        data.put("os_version", String.valueOf(Build.VERSION.RELEASE));
        data.put("locale", Locale.getDefault().toString());
        data.put("timezone", TimeZone.getDefault().getID());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        data.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        data.put("location_collection", locationConfig.name());
        deviceData = data;
        handler.completed(sessionID);
    }
}
