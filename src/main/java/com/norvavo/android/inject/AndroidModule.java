/*
 * Holds one Context and turns it, or a Context passed in, into the platform objects the graph
 * injects. provideContext and provideHandler take no arguments. Every other method works only on
 * its Context parameter and ignores the stored one, so the caller decides which context is used.
 * Most lookups go through getSystemService with a cast, and the factories that wrap these methods
 * reject a null result.
 */
package com.norvavo.android.inject;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.WindowManager;

/**
 * Provides the Android platform objects of the SDK's graph: the context it was given and the
 * system services reached through a context.
 */
public class AndroidModule {

    /**
     * The module's only state; it is set once and returned by provideContext.
     */
    private final Context context;

    public AndroidModule(Context context) {
        this.context = context;
    }

    /**
     * Returns the context given to the constructor.
     */
    public Context provideContext() {
        return context;
    }

    /**
     * A handler on the main thread, so work posted to it runs on the UI thread.
     */
    public Handler provideHandler() {
        // Makes a new Handler on each call, always on the main looper, so anything posted to it
        // runs on the UI thread.
        return new Handler(Looper.getMainLooper());
    }

    public AudioManager provideAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }

    public LayoutInflater provideLayoutInflater(Context context) {
        // LayoutInflater.from ties the inflater to the given context, including its theme.
        return LayoutInflater.from(context);
    }

    public LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public NfcManager provideNfcManger(Context context) {
        return (NfcManager) context.getSystemService(Context.NFC_SERVICE);
    }

    public PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    public Resources provideResources(Context context) {
        return context.getResources();
    }

    public SensorManager provideSensorManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public TelephonyManager provideTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public WifiManager provideWifiManager(Context context) {
        // Goes through the application context, since a WifiManager taken from an Activity context
        // can keep that Activity alive.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WindowManager provideWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
