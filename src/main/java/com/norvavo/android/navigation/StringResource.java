/*
 * Formats a string resource with one argument, using the Context obtained from DaggerInjector.
 */
package com.norvavo.android.navigation;

import com.norvavo.android.inject.DaggerInjector;

public class StringResource {
    public String getString(int id, Object formatArg) {
        return DaggerInjector.get().getContext().getString(id, formatArg);
    }
}
