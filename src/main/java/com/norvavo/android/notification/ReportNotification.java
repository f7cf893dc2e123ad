package com.norvavo.android.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.norvavo.android.R;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.report.ReportDialogWrapper;
import com.norvavo.android.report.video.RecordingSession;

/**
 * The standing notification that opens the report dialog, for reporting without shaking.
 */
public class ReportNotification extends BaseNotification {
    public static final int NOTIFICATION_ID = 0x4e01;
    public static final String REPORT_ACTION = "com.norvavo.android.notification.REPORT";

    ReportDialogWrapper reportDialogWrapper;
    Configuration configuration;
    RecordingSession recordingSession;

    @Override
    public int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public String[] getActions() {
        return new String[]{REPORT_ACTION};
    }

    /**
     * Shown only when the configuration has notifications enabled.
     */
    @Override
    public void show() {
        if (configuration.notificationsEnabled) {
            super.show();
        }
    }

    @Override
    public Notification build(Notification.Builder builder) {
        return builder
                .setContentText(context.getString(R.string.applause_sdk_brand_name))
                .setContentIntent(getBroadcast(REPORT_ACTION))
                .setOngoing(true)
                .build();
    }

    /**
     * A tap during a screen recording does nothing; the recording has its own notification.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (REPORT_ACTION.equals(intent.getAction()) && !recordingSession.isRunning()) {
            reportDialogWrapper.show();
        }
    }
}
