package com.norvavo.android.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.model.Permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShakeDetector {
    boolean enabled = false;
    boolean lock = false;

    /** Minimum time between two reported shakes */
    private static final int SHAKE_DURATION = 1000; // 1000 ms

    /** When did the last shake take place? */
    private long mLastShake;

    private static final int SHAKE_TIMEOUT = 500; // 500 ms

    /** When did the last force take place? */
    private long mLastForce;

    private static final int FORCE_THRESHOLD = 2000;


    private static final int TIME_THRESHOLD = 150;


    /** The time when the last acceleration took place */
    private long mLastTime;

    /**
     * With a count of 1, a single reading above the force threshold is enough to report a shake.
     */
    private static final int SHAKE_COUNT = 1;
    private float mLastX = -1.0f, mLastY = -1.0f, mLastZ = -1.0f;
    private int mShakeCount = 0;

    private SensorManager sensorManager;
    private Configuration configuration;
    private boolean listening = false;
    private final DeviceShakenListener deviceShakenListener;


    /**
     * Both add and notify also lock on ShakeDetector.class, so a listener cannot be added while
     * notification iterates.
     */
    List<OnDeviceShakenListener> deviceShakenListeners =
            Collections.synchronizedList(new ArrayList<OnDeviceShakenListener>());

    public void addOnDeviceShakenListener(final OnDeviceShakenListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener must not be null");
        }

        // The lock is class-wide, so every ShakeDetector instance shares it.
        synchronized (ShakeDetector.class) {
            deviceShakenListeners.add(listener);
        }
    }

    public interface OnDeviceShakenListener {
        boolean onDeviceShaken();
    }

    /** Detects shakes from accelerometer readings and notifies the registered listeners */
    SensorEventListener sensorListener = new SensorEventListener() {
        /**
         * We don't care when the accuracy changes in the accelerometer
         */
        public void onAccuracyChanged(final Sensor sensor, final int accuracy) {}

        /**
         * On sensor changed, check to see if the user just did a shake that
         * might be saying to them "I'm giving my application feedback"
         */
        @Override
        public void onSensorChanged(final SensorEvent event) {
            float[] currentValues = event.values;
            float x = currentValues[0];
            float y = currentValues[1];
            float z = currentValues[2];


            // Record the time that is right now
            long now = System.currentTimeMillis();

            // if it's been a long time since we saw an acceleration, reset shake count
            if ((now - mLastForce) > SHAKE_TIMEOUT) {
                // A gap of more than 500 ms since the last strong reading starts the count again.
                mShakeCount = 0;
            }

            // if the last time a moment was registered is longer than a certain threshold - then check it
            if ((now - mLastTime) > TIME_THRESHOLD) {
                // Only readings spaced more than 150 ms apart are compared, so diff is always
                // above 150 and never zero.
                long diff = now - mLastTime;
                // Example: a change of 40 in the summed axes over 200 ms gives 40 / 200 * 10000 =
                // 2000, which is not above the threshold.
                float speed = Math.abs(x + y + z - mLastX - mLastY - mLastZ) / diff * 10000;

                // If the speed was above a particular threshold
                if (speed > FORCE_THRESHOLD) {
                    // If the shake count is above a particular threshold and the shakeduration is above a certain range
                    if ((++mShakeCount >= SHAKE_COUNT) && (now - mLastShake > SHAKE_DURATION)) {
                        mLastShake = now;
                        mShakeCount = 0;
                        notifyListeners();
                    }

                    mLastForce = now;
                }

                // The baseline moves only on compared readings, so skipped readings never become
                // the reference.
                mLastTime = now;
                mLastX = x;
                mLastY = y;
                mLastZ = z;
            }
        }

        public void notifyListeners() {

            synchronized (ShakeDetector.class) {

                // No listener is told about a shake while a recording session runs.
                if (DaggerInjector.get().getRecordingSession().isRunning()) {
                    return;
                }

                // call all listeners with message
                for (OnDeviceShakenListener listener : deviceShakenListeners) {
                    // The return value is ignored, so a listener cannot stop the others from being
                    // called.
                    listener.onDeviceShaken();
                }
            }
        }
    };


    /**
     * Construct the shake detector so that it can take action on changes in the
     * accelerometer
     */
    public ShakeDetector(SensorManager sensorManager, Configuration config){
        this.configuration = config;
        this.sensorManager = sensorManager;

        // Register the default listener that opens the report dialog
        deviceShakenListener = new DeviceShakenListener();
        // Every detector starts with this default listener, so each shake opens the report dialog.
        addOnDeviceShakenListener(deviceShakenListener);
    }


    /**
     * Stops listening for shakes when this detector is collected.
     */
    public void finalize() {
        // Removes the sensor listener when collected; setEnabled may return early and leave it
        // registered.
        disable();
        try {
            super.finalize();
        } catch (Throwable throwable) {
            // eat the throwable
        }
    }

    public void pause() {
        // The listening flag keeps unregister and register from being called twice.
        if (listening) {
            sensorManager.unregisterListener(sensorListener);
            listening = false;
        }
    }

    public void resume() {
        // Registers only when enabled, so resume() after disable() has no effect.
        if (enabled && !listening) {
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            listening = true;
        }
    }


    /**
     * Enables or disables this ShakeDetector. Ignored when shake reporting is not
     * allowed or the detector is locked.
     *
     * @param enabled true when the detector should attempt to detect shakes.
     * False when it should not.
     */
    public void setEnabled(final boolean enabled) {
        Permission permission = DaggerInjector.get().getBootstrapPermission();
        // If reporting on shake is off or not permitted, both enabling and disabling are ignored.
        if(!configuration.reportOnShakeEnabled || !permission.canShake()){
            return;
        }

        // While locked, the enabled state cannot change in either direction.
        if(lock){
            return;
        }

        this.enabled = enabled;

        LibLog.dbg("Is shake detector enabled? " + enabled);

        if(enabled){
            resume();
        }
        else {
            pause();
        }
    }

    public void disable() {
        setEnabled(false);
    }

    public void enable() {
        setEnabled(true);
    }

    public void lock(){
        lock = true;
    }

    public void unlock(){
        lock = false;
    }
}
