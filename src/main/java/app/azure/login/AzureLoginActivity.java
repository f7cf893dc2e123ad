/*
 * Hosts a web-based sign-in flow whose policy is set to password reset. It turns the redirect
 * reported by the web view into one of three outcomes: going back, showing an error, or passing
 * the authorization code to the presenter to start sign-up.
 */
package app.azure.login;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureBaseWebView;

import logging.Logger;

public class AzureLoginActivity extends AzureBaseWebView implements AzureLoginPresenter.AzureLoginView {

	//region Constructors
	public AzureLoginActivity(Activity activity) {
		super(activity);
		// The same policy value is passed to startSignUp later, so the code exchange matches the
		// reset-password namespace returned below.
		currentPolicy = resetPasswordPolicy;
	}
	//endregion

	//region Methods
	@Override
	public String getIdentityNamespace() {
		return getResetPasswordUrl();
	}

	@Override
	public void handleRedirect(final String url) {
		// The query carries the authorization code, so it is left out of the log
		Logger.debug("Override url-- %s", Uri.parse(url).buildUpon().clearQuery().build());
		// Replacing the configured redirect URI with an http address lets Uri.parse read the code
		// and error_description query parameters from it.
		String newUrl = url.replace(getActivity().getString(R.string.azureRedirectURI), "http://www.app.example");

		Uri uri = Uri.parse(newUrl);
		String authCode = uri.getQueryParameter("code");
		String errorDesc = uri.getQueryParameter("error_description");

		// An error description that begins with this code goes back rather than showing an error.
		if(!TextUtils.isEmpty(errorDesc) && errorDesc.startsWith("AADB2C90091")) {
			goBack();
		} else {
			if (TextUtils.isEmpty(authCode)) {
				showError(getActivity().getString(R.string.alertdialog_default_title),
						getActivity().getString(R.string.azure_password_error_message));
			} else {
				getPresenter().startSignUp(authCode, nonce, currentPolicy, getActivity().getString(R.string.adobePushIntegrationKey));
			}
		}
	}

	@Override
	public View createView() {
		View view = super.createView();
		binding.closeButton.setVisibility(View.VISIBLE);
		return view;
	}
	//endregion
}
