package com.norvavo.android.testcycle;

import com.norvavo.android.Plugin;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.login.LoginResponse;

/**
 * Test cycle Plugin: under uTest, a tester picks the test cycle the session belongs to after each
 * login, from the cycles the login answered with.
 */
public class TestCyclePlugin extends Plugin.SimplePluginImpl {

    @Override
    public void onLoginFinished(LoginResponse response) {
        LibLog.log("Asking for the test cycle of the session");
        DaggerInjector.get().getTestCycleDialog().show(response.testCycles);
    }
}
