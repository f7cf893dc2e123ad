/*
 * Web-based Azure screen that reports a fixed identity namespace and ignores the redirect and
 * password-reset callbacks. It also forces the primary web view visible, leaving all other
 * behaviour to AzureBaseWebView.
 */
package azure.web;

import android.app.Activity;
import android.view.View;

import com.gallavex.mobile.subwayapp03.ui.azure.AzureBaseWebView;

public class AzureWebScreen extends AzureBaseWebView implements AzureWebPresenter.AzureWebView {
    @Override
    public String getIdentityNamespace()
    {
        return "https://www.google.com";
    }

    @Override
    public void handleRedirect(String redirectUrl) {
        // noop
    }

    @Override
    public void showPasswordReset() {
        // noop
    }


    @Override
    public View createView() {
        // The base view is built first so that binding is populated before the web view's
        // visibility is forced.
        View v = super.createView();

        // always show web view
        binding.primaryWebView.setVisibility(View.VISIBLE);
        return v;
    }

    /**
     * Constructor
     * @param context is the activity
     */
    public AzureWebScreen(Activity context) {
        super(context);
    }

}
