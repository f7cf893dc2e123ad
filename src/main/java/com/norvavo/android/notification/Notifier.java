package com.norvavo.android.notification;

import com.norvavo.android.inject.DaggerInjector;

/**
 * Shows and hides the SDK's notifications: the report shortcut, the screen recording controls and
 * the upload progress.
 */
public class Notifier {
    ReportNotification reportNotification;
    VideoNotification videoNotification;
    UploadNotification uploadNotification;

    public Notifier() {
        DaggerInjector.get().inject(this);
    }

    public void showReportNotification() {
        reportNotification.show();
    }

    public void hideReportNotification() {
        reportNotification.cancel();
    }

    public void showVideoNotification() {
        videoNotification.show();
    }

    public void hideVideoNotification() {
        videoNotification.cancel();
    }

    /**
     * Starts as an indeterminate bar until the first progress arrives.
     */
    public void showUploadNotification() {
        uploadNotification.setProgress(0, 0);
    }

    public void updateUploadNotificationProgress(int bytesSent, int totalBytes) {
        uploadNotification.setProgress(bytesSent, totalBytes);
    }

    public void cancelUploadNotification() {
        uploadNotification.cancel();
    }

    public void clearNotifications() {
        reportNotification.cancel();
        videoNotification.cancel();
        uploadNotification.cancel();
    }
}
