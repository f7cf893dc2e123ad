/*
 * Reacts to a device shake by showing the problem-report dialog, but only when the bootstrap
 * permission allows logging.
 */
package com.norvavo.android.shake;

import android.util.Log;

import com.norvavo.android.dialog.report.ReportDialogWrapper;
import com.norvavo.android.inject.DaggerInjector;

/**
 * A callback for when the device is shaken. Opens the dialog for reporting problems.
 */
public class DeviceShakenListener implements ShakeDetector.OnDeviceShakenListener {
    ReportDialogWrapper reportDialogWrapper;

    public DeviceShakenListener() {
        // Injection runs in the constructor, so reportDialogWrapper is set before any shake can
        // reach onDeviceShaken.
        DaggerInjector.get().inject(this);
    }

    /**
     * Returns true only when the dialog was shown; false means silent mode ignored the shake.
     */
    public boolean onDeviceShaken() {
        if(!DaggerInjector.get().getBootstrapPermission().canLog()) {
            Log.w("Applause", "onDeviceShaken used in silent mode and was ignored");
            return false;
        }

        Log.v("Applause", "Device shake detected -- opening window for reporting problems");

        reportDialogWrapper.show();
        return true;
    }
}
