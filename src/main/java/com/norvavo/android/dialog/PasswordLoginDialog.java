/*
 * A LoginDialog whose form is a LoginDialogPasswordAuthView. show makes this dialog that view's
 * login target, sets a brand-prefixed header and may log in anonymously at once. Saving state is
 * delegated to the auth view, and restoring it also resets the header container's top padding from
 * a dimension resource.
 */
package com.norvavo.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;

@SuppressLint("ViewConstructor") public class PasswordLoginDialog extends LoginDialog {

	public LoginDialogPasswordAuthView loginDialogPasswordAuthView;
    public View container;
    TextView header;

	public PasswordLoginDialog(Context context) {
		// Supplies the standard form layout that LoginDialog inflates.
		this(context, R.layout.applause_login_normal);
	}

	public PasswordLoginDialog(Context context, int loginDialogId) {
		super(context, loginDialogId);
	}

	@Override public void restoreState(BundleWrapper bundle) {
        loginDialogPasswordAuthView.restoreState(bundle);
        // Left, right and bottom padding are read back so that setPadding changes only the top.
        int left = container.getPaddingLeft();
        int right = container.getPaddingRight();
        int bottom = container.getPaddingBottom();
        int top = (int) getResources().getDimension(R.dimen.applause_login_header_top_padding);
        container.setPadding(left, top, right, bottom);
    }

	@Override public BundleWrapper saveState() {
		return loginDialogPasswordAuthView.saveState();
	}

	@Override public void show() {
		super.show();
		loginDialogPasswordAuthView = (LoginDialogPasswordAuthView) findViewById(R.id.applause_login_dialog_password_auth_view);
		loginDialogPasswordAuthView.setLoginInterface(this);
        container = findViewById(R.id.applause_login_header_container);
		Configuration configuration = DaggerInjector.get().getConfiguration();
		// Auto-login requires both that the dialog was not opened from settings and that the
		// default user equals the anonymous address, compared without case.
		if (!showFromSettings && "anonymous@sdk.example".equalsIgnoreCase(configuration.defaultUser)) {
			loginDialogPasswordAuthView.performAnonymousLogin();
		}
        header = (TextView) findViewById(R.id.applause_login_header2);
        String title = getBrandName();
        String loginText = context.getString(R.string.applause_login_prefixed_title, title);
        header.setText(loginText);
    }

    public String getBrandName() {return context.getString(R.string.applause_sdk_brand_name);}
}
