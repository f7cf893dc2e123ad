/*
 * Posts an ongoing notification while the screen is recorded. It shows a chronometer counting from
 * recordingSession.getWhen() and two buttons that broadcast finish or cancel actions back to this
 * receiver. Tapping the body sends the same finish action as the OK button. Both actions are
 * registered when show calls registerIfNeeded, and each received broadcast is passed unchanged to
 * the recording session.
 */
package com.norvavo.android.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.norvavo.android.R;
import com.norvavo.android.report.video.RecordingSession;

/**
 * Shown while the screen is recorded: one button attaches the recording to the report, the other
 * throws it away.
 */
public class VideoNotification extends BaseNotification {
    public static final int NOTIFICATION_ID = 0x4e02;
    public static final String FINISH_ACTION = "com.norvavo.android.notification.VIDEO_FINISH";
    public static final String CANCEL_ACTION = "com.norvavo.android.notification.VIDEO_CANCEL";

    RecordingSession recordingSession;

    @Override
    public int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public String[] getActions() {
        return new String[]{FINISH_ACTION, CANCEL_ACTION};
    }

    @Override
    @SuppressWarnings("deprecation")
    public Notification build(Notification.Builder builder) {
        // getBroadcast uses the notification id as the request code for both actions. The intents
        // differ by action, so the finish and cancel PendingIntents stay distinct and do not
        // overwrite each other.
        return builder
                .setContentText(context.getString(R.string.applause_video_display_name))
                .setContentIntent(getBroadcast(FINISH_ACTION))
                .addAction(0, context.getString(android.R.string.ok), getBroadcast(FINISH_ACTION))
                .addAction(0, context.getString(android.R.string.cancel), getBroadcast(CANCEL_ACTION))
                .setOngoing(true)
                .setWhen(recordingSession.getWhen())
                .setUsesChronometer(true)
                .build();
    }

    /**
     * The recording session tells finish from cancel by the intent's action.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        recordingSession.stopRecording(intent);
    }
}
