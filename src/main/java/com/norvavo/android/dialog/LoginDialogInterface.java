package com.norvavo.android.dialog;

/**
 * Receives the credentials that the login form submits.
 */
public interface LoginDialogInterface {

    /**
     * Used until a dialog is set: submitted credentials go nowhere.
     */
    LoginDialogInterface EMPTY = new LoginDialogInterface() {
        @Override
        public void login(CharSequence email, CharSequence password) {
        }
    };

    void login(CharSequence email, CharSequence password);
}
