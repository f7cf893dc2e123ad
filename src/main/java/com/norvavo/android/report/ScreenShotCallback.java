package com.norvavo.android.report;

/**
 * Told when a screenshot has been written to a file.
 */
public interface ScreenShotCallback {
    void screenShotTaken(String fileUri);
}
