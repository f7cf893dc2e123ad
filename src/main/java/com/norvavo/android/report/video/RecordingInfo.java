/*
 * Chooses the pixel size and density for a screen recording from the real display metrics, the
 * current orientation and the high-quality camcorder profile. getRecordingInfo gathers these
 * values and passes them to calculateRecordingInfo. If the camera frame can hold the display size,
 * that size is kept. Otherwise one side is capped at the camera limit and the other is scaled to
 * keep the display's aspect ratio.
 */
package com.norvavo.android.report.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.media.CamcorderProfile;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.norvavo.android.log.LibLog;

public class RecordingInfo {
    static final String TAG = RecordingInfo.class.getSimpleName();

    /**
     * Width and height are in pixels and density is in dpi; RecordingSession reads these fields
     * directly.
     */
    final int width;
    final int height;
    final int density;

    public RecordingInfo(int width, int height, int density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    private static RecordingInfo calculateRecordingInfo(int displayWidth, int displayHeight,
                                                        int displayDensity, boolean isLandscapeDevice,
                                                        int cameraWidth, int cameraHeight,
                                                        int sizePercentage) {
        // Scale the display size before any maximum size calculations.
        displayWidth = displayWidth * sizePercentage / 100;
        displayHeight = displayHeight * sizePercentage / 100;

        // The pair -1/-1 is the value getRecordingInfo passes when CamcorderProfile.get returned
        // null.
        if (cameraWidth == -1 && cameraHeight == -1) {
            // No cameras. Fall back to the display size.
            return new RecordingInfo(displayWidth, displayHeight, displayDensity);
        }

        int maxWidth = cameraWidth;
        int maxHeight = cameraHeight;
        // On a portrait device the camera dimensions are swapped so they are compared against the
        // display in the same orientation.
        if (!isLandscapeDevice) {
            maxWidth = cameraHeight;
            maxHeight = cameraWidth;
        }

        int width;
        int height;
        if (maxWidth >= displayWidth && maxHeight >= displayHeight) {
            width = displayWidth;
            height = displayHeight;
        } else {
            // Max out at either max-width or max-height.
            if (!isLandscapeDevice) {
                width = maxWidth;
                height = (displayHeight * maxWidth) / displayWidth;
            } else {
                width = (displayWidth * maxHeight) / displayHeight;
                height = maxHeight;
            }
        }
        return new RecordingInfo(width, height, displayDensity);
    }

    /**
     * getRealMetrics needs API 17; the annotation only silences lint, so callers must already be
     * on that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static RecordingInfo getRecordingInfo(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager display = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display.getDefaultDisplay().getRealMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        int displayHeight = metrics.heightPixels;
        int displayDensity = metrics.densityDpi;
        LibLog.log(TAG, "Display size: " + displayWidth + "x" + displayHeight + "@" + displayDensity);
        boolean isLandscapeDevice = context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
        LibLog.log(TAG, "Display landscape: " + isLandscapeDevice);

        // A null profile leaves the -1 sentinels in place, which selects the display-size
        // fallback.
        CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        int cameraWidth = -1;
        int cameraHeight = -1;
        if (null != camcorderProfile) {
            cameraWidth = camcorderProfile.videoFrameWidth;
            cameraHeight = camcorderProfile.videoFrameHeight;
        }
        LibLog.log(TAG, "Camera size: " + cameraWidth + "x" + cameraHeight);

        // Fixed at 100, so the scaling step in calculateRecordingInfo leaves the display size
        // unchanged.
        int sizePercentage = 100;
        LibLog.log(TAG, "Size percentage: " + sizePercentage);

        return calculateRecordingInfo(displayWidth, displayHeight, displayDensity, isLandscapeDevice,
                cameraWidth, cameraHeight, sizePercentage);
    }
}
