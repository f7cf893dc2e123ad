// Stand-in for the Facebook SDK (core): keeps the data-processing options and the auto-logging switch the app sets,
// and knows the app's context and the Graph API version; nothing is sent to the vendor.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;
    private static volatile String[] dataProcessingOptions = new String[0];
    private static volatile int dataProcessingCountry;
    private static volatile int dataProcessingState;
    private static volatile boolean autoLogAppEventsEnabled = true;
    private static volatile String facebookDomain = "facebook.com";

    private FacebookSdk() {}

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /** The application's context: the one given to sdkInitialize, else the running application's. */
    public static Context getApplicationContext() {
        // Unlike the Facebook SDK, which throws its not-initialized exception when sdkInitialize
        // has not run, this stub falls back to the running application found by reflection and
        // throws IllegalStateException only when none is found.
        if (applicationContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    applicationContext = (Context) app;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.", e);
            }
        }
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }

    public static String getGraphApiVersion() {
        // A fixed value in this stub, whereas the Facebook SDK's version can be changed with
        // setGraphApiVersion.
        return "v12.0";
    }

    public static String getFacebookDomain() {
        return facebookDomain;
    }

    public static void setFacebookDomain(String domain) {
        facebookDomain = domain;
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        dataProcessingOptions = options == null ? new String[0] : options.clone();
        dataProcessingCountry = country;
        dataProcessingState = state;
    }

    public static String[] getDataProcessingOptions() {
        return dataProcessingOptions.clone();
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }
}
