/*
 * Owns a ShakeDetector for as long as the plugin is loaded. load injects the sensor manager and
 * configuration and builds the detector. Finished login, failed identify and showing SDK features
 * enable it; hiding features and unloading disable it.
 */
package com.norvavo.android.shake;

import android.content.Context;
import android.hardware.SensorManager;

import com.norvavo.android.Plugin;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.login.LoginResponse;

public class ShakePlugin extends Plugin.SimplePluginImpl {
    Configuration configuration;
    SensorManager sensorManager;

    ShakeDetector shakeDetector;

    @Override
    public void load(Context context) {
        LibLog.log("Loading Shake plugin");

        // This must run before the detector is built, because the constructor needs both injected
        // fields.
        DaggerInjector.get().inject(this);

        // Create the shake detector, which registers the default shake listener
        shakeDetector = new ShakeDetector(sensorManager, configuration);
    }

    @Override
    public void unload() {
        LibLog.log("Unloading Shake plugin");
        // Every callback except load dereferences shakeDetector, so they rely on load having run
        // and unload not having run yet.
        shakeDetector.disable();
        shakeDetector = null;
    }

    @Override
    public void hideSdkFeatures() {
        shakeDetector.disable();
    }

    @Override
    public void onIdentifyFailed() {
        // enable can still have no effect: ShakeDetector.setEnabled returns early when the
        // configuration or permission forbids shake reporting, or when the detector is locked.
        shakeDetector.enable();
    }

    @Override
    public Runnable onNetworkConnection() {
        // No work is needed when the network connects.
        return Plugin.NOOP;
    }

    @Override
    public void showSdkFeatures() {
        shakeDetector.enable();
    }

    @Override
    public void onLoginFinished(LoginResponse response) {
        shakeDetector.enable();
    }
}
