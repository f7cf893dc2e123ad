package com.norvavo.android.navigation;

import android.widget.Toast;

import com.norvavo.android.inject.DaggerInjector;

/**
 * Shows short messages with the injector's current Context, resolved on every call like
 * {@link StringResource}.
 */
public class Toaster {
    public void show(String text) {
        Toast.makeText(DaggerInjector.get().getContext(), text, Toast.LENGTH_LONG).show();
    }

    public void show(int textRes) {
        Toast.makeText(DaggerInjector.get().getContext(), textRes, Toast.LENGTH_LONG).show();
    }
}
