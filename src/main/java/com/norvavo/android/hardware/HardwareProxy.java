/*
 * Wraps Android system services handed in at construction to answer device questions: Wi-Fi
 * connectivity, screen size in portrait order, and camera presence. It keeps no state beyond those
 * references, so each call reads the services afresh.
 */
package com.norvavo.android.hardware;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.norvavo.android.conditions.ManifestProvider;

public class HardwareProxy {

    PackageManager packageManager;
    WindowManager windowManager;
    ConnectivityManager connectivityManager;
    ManifestProvider manifestProvider;

    public HardwareProxy(
            PackageManager packageManager,
            WindowManager windowManager,
            ConnectivityManager connectivityManager,
            ManifestProvider manifestProvider) {
        this.packageManager = packageManager;
        this.windowManager = windowManager;
        this.connectivityManager = connectivityManager;
        this.manifestProvider = manifestProvider;
    }

    public boolean isConnectedWithWiFi() {
        // Without the network-state permission the connection cannot be checked, and the method
        // reports connected.
        if (!manifestProvider.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE))
            return true;

        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Only a known Wi-Fi entry that is neither connected nor connecting yields false; a null
        // entry counts as connected.
        if (networkInfo != null && !networkInfo.isConnectedOrConnecting())
            return false;

        return true;
    }

    public Point provideScreenSizePortrait() {
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        int rotation = display.getRotation();
        // At quarter turns, width and height are swapped: a display reporting 1920 wide and 1080
        // high at ROTATION_90 gives x=1080, y=1920.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            size.x = display.getHeight();
            size.y = display.getWidth();
        } else {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        return size;

    }

    public boolean hasCamera() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
