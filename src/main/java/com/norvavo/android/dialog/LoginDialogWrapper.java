/*
 * Builds a dialog from the injector's password login dialog, attaches the identify response, and
 * shows it either plainly or flagged as opened from settings. The flag is set before show because
 * PasswordLoginDialog reads it during show.
 */
package com.norvavo.android.dialog;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.identify.IdentifyResponse;

public class LoginDialogWrapper {

    public LoginDialog buildDialog(IdentifyResponse identifyResponse) {
        final LoginDialog dialog = DaggerInjector.get().getPasswordLoginDialog();
        dialog.setIdentifyResponse(identifyResponse);
        return dialog;
    }

    public void show(IdentifyResponse identifyResponse) {
        LoginDialog dialog = buildDialog(identifyResponse);
        dialog.show();
    }

    public void showFromSettings(IdentifyResponse identifyResponse) {
        LoginDialog dialog = buildDialog(identifyResponse);
        dialog.setShowFromSettings();
        dialog.show();
    }

}
