/*
 * Runs a login form inside a dialog: the constructor takes the form layout, show inflates it and
 * binds the spinner, error box and footer, and the form then calls login. login registers this
 * dialog as the LoginHandler's listener, starts the request and shows the spinner. onLoginFinished
 * then either shows a mapped error message or dismisses and passes control to navigationCenter.
 * The view fields are set only in show, so the progress, login and state methods depend on show
 * having run first.
 */
package com.norvavo.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.session.LoginHandler;

@SuppressLint("ViewConstructor") public class LoginDialog extends ApplauseDialog implements LoginDialogInterface,
		LoginHandler.OnLoginFinishedListener {

	/**
	 * These keys are written into the same bundle that super.saveState returns and read back by
	 * restoreState.
	 */
	public static final String ERROR_BOX = "error_box";
	public static final String ERROR_KEY = "error";
	public static final String PROGRESS_VISIBLE_KEY = "progress_visible";
	public static final String FOOTER_VISIBLE_KEY = "footer_visible";
	private final int loginDialogId;
	LoginHandler loginHandler;
	View loadingContainer;
	FrameLayout loginContainer;
	View footerContainer;
	/**
	 * String resource id of the last error shown; it becomes -1 after a restore whose bundle holds
	 * no error.
	 */
	int errorTextId;
	LoginErrorBox errorContainer;
    IdentifyResponse identifyResponse;
    boolean showFromSettings = false;

	public LoginDialog(Context context, int loginDialogId) {
		super(context, R.layout.applause_login_container);
		this.loginDialogId = loginDialogId;
		// Injection in the constructor sets loginHandler before any login call, but the views stay
		// unbound until show.
		DaggerInjector.get().inject(this);
	}

	public void hideProgress() {
		loginContainer.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.GONE);
		footerContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * The listener is registered before the request starts. String.valueOf turns a null
	 * CharSequence into the text "null", and the anonymous button sends a null password.
	 */
	@Override public void login(CharSequence email, CharSequence password) {
		loginHandler.setOnLoginFinishedListener(this);
		loginHandler.login(String.valueOf(email), String.valueOf(password));
		showProgress();
	}

	@Override public int getHorizontalMargin() {
		return 0;
	}

	@Override public int getVerticalMargin() {
		return 0;
	}

	/**
	 * When the session already has a user, cancelling just closes the dialog; with an empty user
	 * it kills the whole process.
	 */
	@Override public void onCancelled() {
		if (!DaggerInjector.get().getSession().hasEmptyUser()) {
			dismiss();
		} else {
			killApp();
		}
	}

	public void killApp() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Any status other than OK brings the form back and slides in an error; for example
	 * TOO_MANY_DEVICES selects its own string, and any status without a case uses the default
	 * credentials message. On OK the dialog is dismissed first, then a permission of NONE opens
	 * the app-disabled dialog and any other permission hands the full response to
	 * navigationCenter.
	 */
	@Override public void onLoginFinished(LoginResponse response) {
		if (response.status != LoginResponse.Status.OK) {
			hideProgress();
            switch(response.status) {
                case BAD_APPLICATION:
                    errorTextId = R.string.applause_login_error_BAD_APPLICATION;
                    break;
                case TOO_MANY_DEVICES:
                    errorTextId = R.string.applause_login_error_TOO_MANY_DEVICES;
                    break;
                case APPLICATION_INACTIVE:
                    errorTextId = R.string.applause_login_error_APPLICATION_INACTIVE;
                    break;
                case API_EXCEPTION:
                    errorTextId = R.string.applause_login_error_API_EXCEPTION;
                    break;
                case BAD_ENVIRONMENT:
                    errorTextId = R.string.applause_login_error_BAD_ENVIRONMENT;
                    break;
                case INTERNAL_ERROR:
                    errorTextId = R.string.applause_login_error_BAD_ENVIRONMENT;
                    break;
                default:
                    errorTextId = R.string.applause_login_error_BAD_CREDENTIALS;
            }
			errorContainer.showError(errorTextId);
		} else {
            if (response.bootstrap.permission == Permission.NONE) {
                dismiss();
                navigationCenter.showAppDisabledDialog();
            } else {
                dismiss();
                navigationCenter.onLoginFinished(response);
            }
		}
	}

	@Override public void restoreState(BundleWrapper bundle) {
		super.restoreState(bundle);
		// -1 means no saved error. The box reappears only if it was saved as VISIBLE and an id
		// exists, and it shows without the slide-in.
		errorTextId = bundle.getInt(ERROR_KEY, -1);
		if (bundle.getInt(ERROR_BOX) == View.VISIBLE && errorTextId != -1) {
			errorContainer.showErrorWithoutAnimation(errorTextId);
		}
		// A missing flag reads as false, which leaves that container hidden.
		loadingContainer.setVisibility(bundle.getBoolean(PROGRESS_VISIBLE_KEY, false) ? View.VISIBLE : View.GONE);
		footerContainer.setVisibility(bundle.getBoolean(FOOTER_VISIBLE_KEY, false) ? View.VISIBLE : View.GONE);
	}

	@Override public BundleWrapper saveState() {
		final BundleWrapper bundle = super.saveState();
		bundle.putInt(ERROR_KEY, errorTextId);
		bundle.putInt(ERROR_BOX, errorContainer.getVisibility());
		bundle.putBoolean(PROGRESS_VISIBLE_KEY, loadingContainer.getVisibility() == View.VISIBLE);
		bundle.putBoolean(FOOTER_VISIBLE_KEY, footerContainer.getVisibility() == View.VISIBLE);
		return bundle;
	}

	/**
	 * The spinner and error box start hidden, while the form and footer keep the visibility set in
	 * the layout.
	 */
	@Override public void show() {
		super.show();
		loginContainer = (FrameLayout) findViewById(R.id.applause_login_container);
		loginContainer.addView(LayoutInflater.from(context).inflate(loginDialogId, null));
		loadingContainer = findViewById(R.id.applause_login_loading_container);
		errorContainer = (LoginErrorBox) findViewById(R.id.applause_login_error_container);
		footerContainer = findViewById(R.id.applause_version_container);
		loadingContainer.setVisibility(View.GONE);
		errorContainer.setVisibility(View.GONE);
	}

	/**
	 * Closes the soft keyboard through the form's window token. hideProgress restores everything
	 * here except the error box, which onLoginFinished fills.
	 */
	public void showProgress() {
		loginContainer.setVisibility(View.GONE);
		loadingContainer.setVisibility(View.VISIBLE);
		errorContainer.setVisibility(View.GONE);
		footerContainer.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(loginContainer.getWindowToken(), 0);
	}

    public void setIdentifyResponse(IdentifyResponse identifyResponse) {
        this.identifyResponse = identifyResponse;
    }

    /**
     * PasswordLoginDialog.show reads this flag to skip its automatic anonymous login, so it must
     * be set before show.
     */
    public void setShowFromSettings() {
        showFromSettings = true;
    }

}
