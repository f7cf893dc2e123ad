package com.norvavo.android.report.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

/**
 * The system's screen capture service: asks the user for permission to capture the screen and
 * turns the granted result into a projection.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaProjectionManagerWrapper {
    private final MediaProjectionManager manager;

    public MediaProjectionManagerWrapper(Context context) {
        manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * The intent that asks the user to allow screen capture; start it for a result.
     */
    public Intent createScreenCaptureIntent() {
        return manager.createScreenCaptureIntent();
    }

    /**
     * Null when the user did not allow the capture.
     */
    public MediaProjection getMediaProjection(int resultCode, Intent data) {
        if (data == null) {
            return null;
        }
        return manager.getMediaProjection(resultCode, data);
    }
}
