/*
 * Reacts to the end of device identification by caching the response and choosing the next screen
 * or action. A failed identification only notifies navigation. A finished one leads to a
 * disabled-app dialog, a login dialog or a silent login with stored credentials, depending on the
 * result, the granted permission and whether a username is stored.
 */
package com.norvavo.android.logic;

import android.text.TextUtils;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.session.LoginHandler;

public class IdentifyFinishedListener implements IdentifyHandler.OnIdentifyFinishedListener {
    NavigationCenter navigationCenter;
    ApiResponseCache apiResponseCache;
    AuthStorage authStorage;
    LoginHandler loginHandler;

    public IdentifyFinishedListener(NavigationCenter navigationCenter, ApiResponseCache apiResponseCache,
            AuthStorage authStorage, LoginHandler loginHandler) {
        this.navigationCenter = navigationCenter;
        this.apiResponseCache = apiResponseCache;
        this.authStorage = authStorage;
        this.loginHandler = loginHandler;
    }

    @Override
    public void onIdentifyFailed(IdentifyResponse identifyResponse) {
        apiResponseCache.setIdentifyResponse(identifyResponse);
        navigationCenter.onIdentifyFailed();
    }

    @Override
    public void onIdentifyFinished(IdentifyResponse identifyResponse) {
        // The response is cached and navigation is notified before any branch, so both happen even
        // when the app ends up disabled.
        apiResponseCache.setIdentifyResponse(identifyResponse);
        navigationCenter.onIdentifyFinished();

        IdentifyResult identifyResult = identifyResponse.getResult();
        // Only OK and OFFLINE continue. Any other result, including null, shows the disabled
        // dialog.
        if (identifyResult == IdentifyResult.OK || identifyResult == IdentifyResult.OFFLINE) {
            final Permission upPermission = identifyResponse.getBootstrap().permission;
            if (upPermission == Permission.NONE) {
                navigationCenter.showAppDisabledDialog();
            } else {
                String username = authStorage.getUsername();
                // TextUtils.isEmpty treats null and the empty string alike, so a storage holding
                // no saved credentials leads to the login dialog.
                if (TextUtils.isEmpty(username)) {
                    navigationCenter.showLoginDialog(identifyResponse);
                } else {
                    // The listener is set before login is called, so that the result login reports
                    // goes to this silent-login listener.
                    loginHandler.setOnLoginFinishedListener(new SilentLoginFinishedListener(identifyResponse));
                    loginHandler.login(username, authStorage.getPassword());
                }
            }
        } else {
            navigationCenter.showAppDisabledDialog();
        }
    }
}
