/*
 * Exposes a flag's enabled state synchronously and by callback, plus a callback-driven sync.
 */
package app.flags;

import com.launchdarkly.sdk.LDContext;

public interface FlagProvider {
    boolean isEnabled(boolean defaultValue, LDContext context);

    void fetchEnabled(Callback<Boolean> callback);

    void sync(Callback<Void> callback);
}
