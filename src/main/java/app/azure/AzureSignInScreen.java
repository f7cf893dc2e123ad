package app.azure;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureBaseWebView;

import logging.Logger;

/**
 * Web view screen that runs the sign-in policy and passes the code from the redirect to the
 * presenter.
 */
public class AzureSignInScreen extends AzureBaseWebView implements AzureSignInPresenter.AzureSignInView {

    public AzureSignInScreen(Activity activity) {
        super(activity);
        // Set before the page loads, so a redirect is handled under the sign-in policy.
        currentPolicy = signInPolicy;
    }

    @Override
    public String getIdentityNamespace() {
        return getSignInUrl();
    }

    @Override
    public void handleRedirect(String url) {
        // The query holds the authorization code, so it is left out of the log
        Logger.log("Redirect url-- %s", Uri.parse(url).buildUpon().clearQuery().build());
        // The app's redirect scheme is swapped for a parseable URL so that Uri can read the query.
        url = url.replace(getActivity().getString(R.string.azureRedirectURI), "http://www.signin.example");
        Uri uri = Uri.parse(url);
        String code = uri.getQueryParameter("code");
        if (TextUtils.isEmpty(code)) {
            showError(getActivity().getString(R.string.alertdialog_default_title),
                    getActivity().getString(R.string.generic_error_message));
        } else {
            getPresenter().startSignUp(code, nonce, currentPolicy, getActivity().getString(R.string.adobePushIntegrationKey));
        }
    }
}
