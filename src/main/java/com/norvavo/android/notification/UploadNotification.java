/*
 * Posts an ongoing upload progress notification whose bar is driven by setProgress. Each call
 * stores the counts and reposts under the same id; cancel removes it and resets the counts to
 * zero. It declares no broadcast actions, so registerIfNeeded never registers it as a receiver.
 */
package com.norvavo.android.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.norvavo.android.R;

/**
 * Shows the progress of an attachment upload.
 */
public class UploadNotification extends BaseNotification {
    public static final int NOTIFICATION_ID = 0x4e03;

    int bytesSent = 0;
    int totalBytes = 0;

    @Override
    public int getNotificationId() {
        return NOTIFICATION_ID;
    }

    /**
     * Updates the progress bar; a total of zero shows it as indeterminate.
     */
    public void setProgress(int bytesSent, int totalBytes) {
        this.bytesSent = bytesSent;
        this.totalBytes = totalBytes;
        show();
    }

    @Override
    public void cancel() {
        super.cancel();
        bytesSent = 0;
        totalBytes = 0;
    }

    @Override
    public Notification build(Notification.Builder builder) {
        // Example: setProgress(700, 500) draws a full bar at 500 of 500, because the sent count is
        // clamped to the total; setProgress(0, 0), or any total of zero or below, draws an
        // indeterminate bar.
        return builder
                .setContentText(context.getString(R.string.applause_sdk_brand_name))
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setProgress(totalBytes, Math.min(bytesSent, totalBytes), totalBytes <= 0)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
