/*
 * A login dialog where the user enters only an email. After the parent dialog is shown, it hides
 * the password field, its label and the anonymous-login view. It also replaces the email field's
 * text watcher with one that drives the login button from the email alone. The email is filled in
 * from the configured default user, or from the stored username when there is one.
 */
package com.norvavo.android.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;

public class BetaPasswordLoginDialog extends PasswordLoginDialog {

    EditText emailEditText;
    EditText passwordEditText;
    TextView passwordLabel;
    View anonymousLoginView;

    public BetaPasswordLoginDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();

        anonymousLoginView = findViewById(R.id.applause_login_btn_anon_login);
        passwordEditText = loginDialogPasswordAuthView.passwordEditText;
        emailEditText = loginDialogPasswordAuthView.emailEditText;
        passwordLabel = loginDialogPasswordAuthView.passwordLabel;

        // The parent's watcher is taken off both fields before the beta watcher is added, so the
        // login button's state depends only on the email text.
        emailEditText.removeTextChangedListener(loginDialogPasswordAuthView.loginDialogTextWatcher);
        emailEditText.addTextChangedListener(new BetaLoginDialogTextWatcher(emailEditText, loginDialogPasswordAuthView.loginBtn));

        // Hiding the password field also removes its watcher, so the empty hidden field no longer
        // affects the login button.
        passwordEditText.setVisibility(View.GONE);
        passwordEditText.removeTextChangedListener(loginDialogPasswordAuthView.loginDialogTextWatcher);
        passwordLabel.setVisibility(View.GONE);
        anonymousLoginView.setVisibility(View.GONE);

        // The stored username is applied second, so when both are set it replaces the configured
        // default.
        Configuration configuration = DaggerInjector.get().getConfiguration();
        if (!TextUtils.isEmpty(configuration.defaultUser)) {
            emailEditText.setText(configuration.defaultUser);
        }

        AuthStorage authStorage = DaggerInjector.get().getAuthStorage();
        if (!TextUtils.isEmpty(authStorage.getUsername())) {
            emailEditText.setText(authStorage.getUsername());
        }
    }

    @Override
    public String getBrandName() {
        return context.getString(R.string.applause_beta_brand_name);
    }
}
