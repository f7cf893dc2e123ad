/*
 * TextWatcher that re-evaluates the login button after any edit. It reads both fields rather than
 * the edited text, so one instance can be attached to both fields and the button follows their
 * combined state.
 */
package com.norvavo.android.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Enables the login button only while both the email and the password field hold text.
 */
public class LoginDialogTextWatcher implements TextWatcher {

	EditText emailEditText;
	EditText passwordEditText;
	Button loginBtn;

	public LoginDialogTextWatcher(EditText emailEditText, EditText passwordEditText, Button loginBtn) {
		this.emailEditText = emailEditText;
		this.passwordEditText = passwordEditText;
		this.loginBtn = loginBtn;
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override public void afterTextChanged(Editable s) {
		// Only empty fields count as missing; a password of a single space enables the button.
		loginBtn.setEnabled(!TextUtils.isEmpty(emailEditText.getText())
				&& !TextUtils.isEmpty(passwordEditText.getText()));
	}
}
