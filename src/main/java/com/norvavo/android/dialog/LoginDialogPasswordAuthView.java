/*
 * An email and password form that forwards its input to a LoginDialogInterface. onFinishInflate
 * binds the child views and, outside the layout editor, runs init, which wires the text watchers,
 * prefills the fields and routes both buttons to onClick. Until the owning dialog calls
 * setLoginInterface, clicks go to LoginDialogInterface.EMPTY. saveState and restoreState carry
 * field contents and focus across recreation.
 */
package com.norvavo.android.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvavo.android.R;
import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.ui.widget.MagicLabel;

public class LoginDialogPasswordAuthView extends LinearLayout implements View.OnClickListener {

	public static final String EMAIL_KEY = "email";
	public static final String EMIAL_FOCUS_KEY = "email_focus";
	public static final String PASSWORD_FOCUS_KEY = "password_focus";
	public static final String PASSWORD_KEY = "password";
	public static final String ERROR_KEY = "error";
	public static final String ERROR_BOX = "error_box";
	public static final String PROGRESS_VISIBLE_KEY = "progress_visible";

	MagicLabel emailLabel;
	MagicLabel passwordLabel;
	EditText emailEditText;
	EditText passwordEditText;
	Button loginBtn;
	View anonymousBtn;
	/**
	 * The EMPTY default gives a click before setLoginInterface a target instead of a null
	 * reference.
	 */
	LoginDialogInterface loginInterface = LoginDialogInterface.EMPTY;
	LoginDialogTextWatcher loginDialogTextWatcher;

	public LoginDialogPasswordAuthView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoginDialogPasswordAuthView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void init() {
		// The button starts disabled. One LoginDialogTextWatcher watches both fields and is handed
		// the button, and each field also gets its own label watcher.
		loginBtn.setEnabled(false);
		loginDialogTextWatcher = new LoginDialogTextWatcher(emailEditText, passwordEditText, loginBtn);
		emailEditText.addTextChangedListener(loginDialogTextWatcher);
		emailEditText.addTextChangedListener(new LoginDialogLabelWatcher(emailLabel));
		passwordEditText.addTextChangedListener(loginDialogTextWatcher);
		passwordEditText.addTextChangedListener(new LoginDialogLabelWatcher(passwordLabel));
		Configuration configuration = DaggerInjector.get().getConfiguration();
		// A configured default user is written first and a stored username then overwrites it, so
		// stored credentials take precedence when both exist.
		if (!TextUtils.isEmpty(configuration.defaultUser)) {
			emailEditText.setText(configuration.defaultUser);
		}

		loginBtn.setOnClickListener(this);
		anonymousBtn.setOnClickListener(this);
		// With withUTest set, the button is hidden, but performAnonymousLogin still reaches the
		// anonymous path through onClick.
		if (configuration.withUTest) {
			anonymousBtn.setVisibility(View.GONE);
		}
		AuthStorage authStorage = DaggerInjector.get().getAuthStorage();
		if (!TextUtils.isEmpty(authStorage.getUsername())) {
			emailEditText.setText(authStorage.getUsername());
		}
		if (!TextUtils.isEmpty(authStorage.getPassword())) {
			passwordEditText.setText(authStorage.getPassword());
		}
	}

	/**
	 * Both branches compare references to the bound buttons. The anonymous branch sends a fixed
	 * address with a null password.
	 */
	@Override public void onClick(View v) {
		if (v == loginBtn) {
			loginInterface.login(emailEditText.getText(), passwordEditText.getText());
		}
		if (v == anonymousBtn) {
			String anonymousLogin = "anonymous@sdk.example";
			loginInterface.login(anonymousLogin, null);
		}
	}

	@Override public void onFinishInflate() {
		super.onFinishInflate();
		emailEditText = (EditText) findViewById(R.id.applause_login_email_edit);
		emailLabel = (MagicLabel) findViewById(R.id.applause_login_email_label);
		passwordEditText = (EditText) findViewById(R.id.applause_login_password_edit);
		passwordLabel = (MagicLabel) findViewById(R.id.applause_login_password_label);
		loginBtn = (Button) findViewById(R.id.applause_login_btn_login);
		anonymousBtn = findViewById(R.id.applause_login_btn_anon_login);
		// The check keeps the layout editor from reaching DaggerInjector or the stored
		// credentials.
		if (!isInEditMode()) {
			init();
		}
	}

	/**
	 * Each field's text comes back through its own saved instance state. If both focus flags are
	 * true, the password field is requested last and ends up focused.
	 */
	public void restoreState(BundleWrapper bundle) {
		emailEditText.onRestoreInstanceState(bundle.getParcelable(EMAIL_KEY));
		passwordEditText.onRestoreInstanceState(bundle.getParcelable(PASSWORD_KEY));
		if (bundle.getBoolean(EMIAL_FOCUS_KEY)) {
			emailEditText.requestFocus();
		}
		if (bundle.getBoolean(PASSWORD_FOCUS_KEY)) {
			passwordEditText.requestFocus();
		}
	}

	/**
	 * Reuses onClick so the anonymous path matches a real tap, even when the button is hidden.
	 */
	public void performAnonymousLogin() {
		onClick(anonymousBtn);
	}

	public BundleWrapper saveState() {
		BundleWrapper bundle = new BundleWrapper();
		bundle.putParcelable(EMAIL_KEY, emailEditText.onSaveInstanceState());
		bundle.putParcelable(PASSWORD_KEY, passwordEditText.onSaveInstanceState());
		bundle.putBoolean(EMIAL_FOCUS_KEY, emailEditText.hasFocus());
		bundle.putBoolean(PASSWORD_FOCUS_KEY, passwordEditText.hasFocus());
		return bundle;
	}

	public void setLoginInterface(LoginDialogInterface loginInterface) {
		this.loginInterface = loginInterface;
	}
}
