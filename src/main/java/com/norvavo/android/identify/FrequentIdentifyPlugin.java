/*
 * Plugin that answers network-connection events with an identify query runnable once login has
 * finished, and with a no-op before that.
 */
package com.norvavo.android.identify;

import com.norvavo.android.Plugin;
import com.norvavo.android.inject.DaggerAppComponent;
import com.norvavo.android.protocol.login.LoginResponse;

public class FrequentIdentifyPlugin extends Plugin.SimplePluginImpl {

    /**
     * False until onLoginFinished; this class never resets it.
     */
    boolean readyToWork = false;

    @Override
    public void onLoginFinished(LoginResponse loginResponse) {
        readyToWork = true;
    }

    @Override
    public Runnable onNetworkConnection() {
        // Requires setupInjector to have run first, because the holder's component is null until
        // installed.
        return readyToWork
                ? IdentifyComponentHolder.getComponent().getFrequentQueryRunnable()
                : Plugin.NOOP;
    }

    @Override
    public void setupInjector(DaggerAppComponent appComponent) {
        IdentifyComponentHolder.install(appComponent);
    }

}
