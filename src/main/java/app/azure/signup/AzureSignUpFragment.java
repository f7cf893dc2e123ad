/*
 * Shows the Azure sign-up web flow. The base web view loads the sign-up URL under the sign-up
 * policy. When the redirect arrives, handleRedirect takes the authorization code from it and
 * passes it to the presenter's startSignUp, or shows an error dialog when no code is present.
 */
package app.azure.signup;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureBaseWebView;

import logging.Logger;

public class AzureSignUpFragment extends AzureBaseWebView implements AzureGuestSignUpViewModel.Callbacks {

    public AzureSignUpFragment(final Activity activity) {
        super(activity);

        // Set after super so that the inherited policy field names the sign-up policy before any
        // redirect reads it in handleRedirect.
        currentPolicy = signUpPolicy;
    }


    @Override
    public View createView() {
        View view = super.createView();

        binding.headerView.setVisibility(View.GONE);
        return view;
    }


    @Override
    public String getIdentityNamespace() {
        return getSignUpUrl();
    }


    @Override
    public void handleRedirect(String url) {

        // The query holds the authorization code, so it is left out of the log
        Logger.log("Redirect url-- %s", Uri.parse(url).buildUpon().clearQuery().build());
        String azureDefaultRedirectUri = getActivity().getString(R.string.azureRedirectURI);
        String realAzureDefaultRedirectUri = "http://www.signup.example";

        // Swaps the configured redirect prefix for a fixed web address and then reads the code
        // query parameter; a missing or empty code takes the error branch.
        url = url.replace(azureDefaultRedirectUri, realAzureDefaultRedirectUri);
        Uri uri = Uri.parse(url);
        String code = uri.getQueryParameter("code");
        if (TextUtils.isEmpty(code)) {
            showError(getActivity().getString(R.string.alertdialog_default_title),
                    getActivity().getString(R.string.azure_signup_error_message));
        } else {
            getPresenter().startSignUp(code, nonce, currentPolicy, getActivity().getString(R.string.adobePushIntegrationKey));
        }
    }
}
