/*
 * Maps an identify response to one user-facing outcome: a disabled-app dialog, or an optional
 * update prompt followed by the tutorial check. The response must be set with setIdentifyResponse
 * before run, since run reads it directly.
 */
package com.norvavo.android.identify;

import com.norvavo.android.executors.UiRunnable;
import com.norvavo.android.logic.IdentifyResult;
import com.norvavo.android.navigation.NavigationCenter;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.model.Permission;

/**
 * Receives identify response on UI thread and decides how to interact with user.
 */
public class FrequentResultRunnable implements UiRunnable {

    public NavigationCenter navigationCenter;
    public IdentifyResponse identifyResponse;

    public FrequentResultRunnable(NavigationCenter navigationCenter) {
        this.navigationCenter = navigationCenter;
    }

    @Override
    public void run() {
        // OFFLINE is handled like OK; any other result goes straight to the disabled-app dialog.
        if (identifyResponse.getResult() == IdentifyResult.OK
                || identifyResponse.getResult() == IdentifyResult.OFFLINE) {

            // Permission NONE disables the app even for an OK result; otherwise the update prompt,
            // if any, comes before the tutorial.
            if (identifyResponse.getBootstrap().permission == Permission.NONE) {
                navigationCenter.showAppDisabledDialog();
            } else {
                if (identifyResponse.getBootstrap().getUpdate().hasUpdate()) {
                    navigationCenter.showUpdateIfNeeded();
                }

                IdentifyComponentHolder.getComponent().getTutorialDialog().showIfNeeded();
            }
        } else {
            navigationCenter.showAppDisabledDialog();
        }
    }

    public void setIdentifyResponse(IdentifyResponse identifyResponse) {
        this.identifyResponse = identifyResponse;
    }

}
