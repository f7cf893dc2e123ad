/*
 * A thin wrapper over an Android Bundle that dialogs use in saveState and restoreState. Each
 * method passes straight through to the matching Bundle call on the wrapper's own Bundle.
 */
package com.norvavo.android.dialog;

import android.os.Bundle;
import android.os.Parcelable;

public class BundleWrapper {
    Bundle bundle = new Bundle();

    public boolean getBoolean(String key, boolean defaultValue) {
        return bundle.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    /**
     * With no default given, a missing key reads as false or 0, as the Bundle getters return;
     * getParcelable and getString give null.
     */
    public boolean getBoolean(String key) {
        return bundle.getBoolean(key);
    }

    public int getInt(String key) {
        return bundle.getInt(key);
    }

    public Parcelable getParcelable(String key) {
        return bundle.getParcelable(key);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public void putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public void putParcelable(String key, Parcelable p) {
        bundle.putParcelable(key, p);
    }
}
