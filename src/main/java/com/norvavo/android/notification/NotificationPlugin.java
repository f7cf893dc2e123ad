package com.norvavo.android.notification;

import android.content.Context;

import com.norvavo.android.Plugin;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.login.LoginResponse;

/**
 * Notification Plugin: keeps the report notification up while the host app is in the foreground,
 * and the recording controls up while the screen is recorded.
 */
public class NotificationPlugin extends Plugin.SimplePluginImpl {
    Notifier notifier;

    @Override
    public void load(Context context) {
        LibLog.log("Loading Notification plugin");
        DaggerInjector.get().inject(this);
    }

    @Override
    public void unload() {
        LibLog.log("Unloading Notification plugin");
        notifier.clearNotifications();
    }

    @Override
    public void onLoginFinished(LoginResponse response) {
        showSdkFeatures();
    }

    /**
     * While a recording runs, its controls replace the report notification.
     */
    @Override
    public void showSdkFeatures() {
        if (DaggerInjector.get().getRecordingSession().isRunning()) {
            notifier.hideReportNotification();
            notifier.showVideoNotification();
        } else {
            notifier.showReportNotification();
        }
    }

    /**
     * The recording controls stay, so a recording can always be stopped.
     */
    @Override
    public void hideSdkFeatures() {
        notifier.hideReportNotification();
    }

    @Override
    public void onScreenRecordingStopped() {
        notifier.hideVideoNotification();
    }
}
