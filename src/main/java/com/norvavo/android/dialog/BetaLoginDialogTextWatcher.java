package com.norvavo.android.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Beta login asks for an email only, so the login button is enabled while the email field holds
 * text.
 */
public class BetaLoginDialogTextWatcher implements TextWatcher {

	EditText emailEditText;
	Button loginBtn;

	public BetaLoginDialogTextWatcher(EditText emailEditText, Button loginBtn) {
		this.emailEditText = emailEditText;
		this.loginBtn = loginBtn;
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override public void afterTextChanged(Editable s) {
		loginBtn.setEnabled(!TextUtils.isEmpty(emailEditText.getText()));
	}
}
