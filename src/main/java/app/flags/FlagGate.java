/*
 * Answers true for any provider, default value and context, consulting none of them.
 */
package app.flags;

import com.launchdarkly.sdk.LDContext;

public final class FlagGate {
    public static boolean isAllowed(FlagProvider provider, boolean defaultValue, LDContext context) {
        return true;
    }
}
