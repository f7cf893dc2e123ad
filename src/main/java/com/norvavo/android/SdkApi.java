package com.norvavo.android;

import com.norvavo.android.inject.DaggerInjector;

/**
 * What features built on the SDK, such as surveys, may ask of its core.
 */
public interface SdkApi {

    SdkApi IMPLEMENTATION = new SdkApi() {
        @Override
        public void goOnline() {
            DaggerInjector.get().getSession().switchToOnlineMode();
        }
    };

    /**
     * Uploads what is waiting; plugins then get their network turn as well.
     */
    void goOnline();
}
