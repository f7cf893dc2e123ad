/*
 * Resolves color resource ids through the injector's current Context, which is fetched again on
 * every call.
 */
package com.norvavo.android.navigation;

import com.norvavo.android.inject.DaggerInjector;

public class ColorResource {
    public int getColor(int id) {
        return DaggerInjector.get().getContext().getResources().getColor(id);
    }
}
