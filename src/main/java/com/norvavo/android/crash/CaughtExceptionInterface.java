package com.norvavo.android.crash;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.CrashModel;

/**
 * Takes the exceptions that the crash handler intercepts.
 */
public interface CaughtExceptionInterface {

    /**
     * Stores the crash in the active session, which queues it for upload.
     */
    CaughtExceptionInterface IMPL = new CaughtExceptionInterface() {
        @Override
        public void reportCrash(Throwable throwable) {
            CrashModel crash = new CrashModel();
            crash.setMessage(throwable);
            crash.setDebugInfo(throwable);
            DaggerInjector.get().getSession().put(crash);
        }
    };

    void reportCrash(Throwable throwable);
}
