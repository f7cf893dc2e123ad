/*
 * Resolves integer resource ids through the injector's current Context, which is fetched again on
 * every call.
 */
package com.norvavo.android.navigation;

import com.norvavo.android.inject.DaggerInjector;

public class IntegerResource {
    public int getInteger(int id) {
        return DaggerInjector.get().getContext().getResources().getInteger(id);
    }
}
