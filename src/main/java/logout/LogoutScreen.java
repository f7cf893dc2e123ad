package logout;

import android.app.Activity;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureBaseWebView;

/**
 * Web view screen of the identity service's sign-out page: once the service redirects back to the
 * app, the presenter finishes the sign-out in the app.
 */
public class LogoutScreen extends AzureBaseWebView implements LogoutPresenter.LogoutView {

    public LogoutScreen(Activity activity) {
        super(activity);
        currentPolicy = signInPolicy;
    }

    /**
     * The sign-out page of the signed-in policy, which redirects back to the app's redirect URI.
     */
    @Override
    public String getIdentityNamespace() {
        return getActivity().getString(R.string.azureBaseUrl) + "logout?p=" + currentPolicy
                + "&post_logout_redirect_uri=" + getActivity().getString(R.string.azureRedirectURI);
    }

    @Override
    public void handleRedirect(String url) {
        getPresenter().finishScreen();
    }
}
