// Stand-in for the OneTrust consent SDK's internal helper class (minified name the app's consent screens use): reads a configuration flag.
package com.onetrust.otpublishers.headless.Internal;

public final class b_2 {
    private b_2() {}

    /** Whether a configuration flag holds "true" (any letter case). */
    public static boolean a(String flag) {
        return flag != null && "true".equalsIgnoreCase(flag.trim());
    }
}
