/*
 * Routes a login result to navigation. For any status other than OK it shows the login dialog with
 * the identify response captured at construction; otherwise it passes the login response on.
 */
package com.norvavo.android.logic;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.session.LoginHandler;

public class SilentLoginFinishedListener implements LoginHandler.OnLoginFinishedListener {

    private IdentifyResponse identifyResponse;

    NavigationCenter navigationCenter;

    public SilentLoginFinishedListener(IdentifyResponse identifyResponse) {
        // Injection runs before the response is stored and gives navigationCenter its value.
        DaggerInjector.get().inject(this);
        this.identifyResponse = identifyResponse;
    }

    @Override
    public void onLoginFinished(LoginResponse loginResponse) {
        if (loginResponse.status != LoginResponse.Status.OK) {
            navigationCenter.showLoginDialog(identifyResponse);
        } else {
            navigationCenter.onLoginFinished(loginResponse);
        }
    }
}
