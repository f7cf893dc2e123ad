/*
 * Base class for the Azure sign-in web screen. It inflates a layout whose secondary web view loads
 * the sign-in, sign-up or reset-password pages, each URL built from one combined string template
 * with a policy and a language. A WebViewClient records which policy the finished page belongs to
 * and intercepts app links. The redirect URI goes to the subclass's handleRedirect, back links
 * walk the history or close the screen, and sign-up or sign-in links reload the matching page.
 * Subclasses supply handleRedirect and the identity namespace, and may block all navigation.
 * createView must run first, because every other method uses the binding it sets.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;
import app.util.LocaleUtils;
import app.util.WebViewUtils;
import app.databinding.WebPagesBinding;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.adobe.marketing.mobile.Identity;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;

import logging.Logger;

import java.net.URLEncoder;
import java.util.UUID;

public abstract class AzureBaseWebView extends BaseDialogView<AzurePresenter> implements AzurePresenter.AzureView {
    public WebPagesBinding binding;
    public String ecid = "";
    public ProgressDialog loadingDialog;
    public String nonce = UUID.randomUUID().toString();

    /**
     * These initializers call getActivity(); Java runs field initializers after super(activity)
     * returns, so they depend on the superclass making the activity available by then.
     */
    public final String signInPolicy = getActivity().getString(R.string.azureSigninPolicy);
    public final String signUpPolicy = getActivity().getString(R.string.azureSignupPolicy);
    public final String resetPasswordPolicy = getActivity().getString(R.string.azureResetPasswordPolicy);
    /**
     * Set only from onPageFinished; a URL that matches none of the three policies leaves the
     * previous value in place.
     */
    public String currentPolicy;

    public AzureBaseWebView(Activity activity) {
        super(activity);

        loadingDialog = new ProgressDialog(activity);
    }

    /**
     * Called with the full redirect URL whenever the web view tries to navigate to the configured
     * redirect URI; loading of that URL is always cancelled.
     */
    public abstract void handleRedirect(String url);

    /**
     * When a subclass returns true, shouldOverrideUrlLoading cancels every navigation, including
     * redirects and app links.
     */
    public boolean shouldBlockNavigation() {
        return false;
    }

    /**
     * Stops any load in progress first so that an unfinished page does not replace the history
     * step; with no history left, the presenter closes the screen.
     */
    public void goBack() {
        binding.secondaryWebView.stopLoading();
        if (binding.secondaryWebView.canGoBack()) {
            binding.secondaryWebView.goBack();
        } else {
            getPresenter().closeScreen();
        }
    }

    public String getResetPasswordUrl() {
        // The loyalty-claim flag in storage picks between two reset-password policies; the rest of
        // the URL matches the sign-in URL.
        String policy = SubwayApplication.getServices().getStorage().getLoyaltyClaim() ? getActivity().getString(R.string.azureResetPasswordPolicyLoyaltyClaim) : getActivity().getString(R.string.azureResetPasswordPolicy);
        // The redirect URI is URL-encoded because it is placed as one value inside the combined
        // URL template; the language comes from the device's default locale tag.
        return getActivity().getString(R.string.azureCombinedUrl,
                getActivity().getString(R.string.azureSigninUrl),
                getActivity().getString(R.string.azureResponseCode),
                getActivity().getString(R.string.azureClientId),
                getActivity().getString(R.string.azureScope),
                URLEncoder.encode(getActivity().getString(R.string.azureRedirectURI)), policy,
                getDefaultLanguage());
    }

    public String getSignInUrl() {
        return getActivity().getString(R.string.azureCombinedUrl,
                getActivity().getString(R.string.azureSigninUrl),
                getActivity().getString(R.string.azureResponseCode),
                getActivity().getString(R.string.azureClientId),
                getActivity().getString(R.string.azureScope),
                URLEncoder.encode(getActivity().getString(R.string.azureRedirectURI)),
                getActivity().getString(R.string.azureSigninPolicy), getDefaultLanguage());
    }

    public String getSignUpUrl() {
        String locale;
        // A stored region language takes priority; TextUtils.isEmpty treats both null and an empty
        // string as absent, so either falls back to the default locale tag.
        String userLocale = SubwayApplication.getServices().getStorage().getChangedSupportedRegionLan();
        if (!TextUtils.isEmpty(userLocale)) {
            locale = userLocale;
        } else {
            locale = getDefaultLanguage();
        }
        return getActivity().getString(R.string.azureCombinedUrl,
                getActivity().getString(R.string.azureSigninUrl),
                getActivity().getString(R.string.azureResponseCode),
                getActivity().getString(R.string.azureClientId),
                getActivity().getString(R.string.azureScope),
                URLEncoder.encode(getActivity().getString(R.string.azureRedirectURI)),
                getActivity().getString(R.string.azureSignupPolicy), locale);
    }

    /**
     * Used by the sign-in and reset-password URLs directly, and by sign-up only when no region
     * language is stored.
     */
    public final String getDefaultLanguage() {
        return LocaleUtils.getDefaultLocaleTag();
    }

    public void loadResetPasswordUrl() {
        binding.secondaryWebView.stopLoading();
        binding.secondaryWebView.loadUrl(getResetPasswordUrl());
    }

    @Override
    public void showPasswordReset() {
        // Logs out before prompting, so the session is cleared even when no dialog appears.
        getPresenter().logout();
        // Showing a dialog on a finishing activity can fail on Android, so the prompt is skipped
        // then. The dialog cannot be cancelled, so only OK dismisses it.
        if (!getActivity().isFinishing()) {
            final AlertDialog.Builder adb = new AlertDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setMessage(getActivity().getString(R.string.login_process_relogin_new_pass))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> this.onReloginConfirmed(dialog, which));
            final AlertDialog dialog = adb.create();
            dialog.show();
        }
    }

    public abstract String getIdentityNamespace();

    public void loadSignInUrl() {
        binding.secondaryWebView.stopLoading();
        binding.secondaryWebView.loadUrl(getSignInUrl());
    }

    public void loadSignUpUrl() {
        binding.secondaryWebView.stopLoading();
        binding.secondaryWebView.loadUrl(getSignUpUrl());
    }

    public final void setupWebView() {
        // The Adobe Identity callback returns the namespace string with visitor information
        // appended, and setEcid stores it.
        Identity.appendVisitorInfoForURL(this.getIdentityNamespace(), id -> this.setEcid(id));
        // Short pause so the callback can store the URL before it is loaded
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again before rethrowing, so code further up can still see
            // that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }

        // Passes whatever ecid holds at this moment. If the callback has not yet run, the earlier
        // value is used.
        WebViewUtils.clearCookiesAndLoad(ecid, binding.secondaryWebView, new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.log("Azure Finished %s", url);
                // The order of the checks decides a URL that contains more than one policy:
                // sign-in wins, then sign-up. Only a reset-password page triggers tracking.
                if (url.contains(signInPolicy)) {
                    currentPolicy = signInPolicy;
                } else if (url.contains(signUpPolicy)) {
                    currentPolicy = signUpPolicy;
                } else if (url.contains(resetPasswordPolicy)) {
                    currentPolicy = resetPasswordPolicy;
                    AzurePresenter presenter = getPresenter();
                    presenter.trackForgotPassword();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the URL itself; false lets it
                // continue normally.
                if (shouldBlockNavigation()) {
                    return true;
                }

                if (url.startsWith(getActivity().getString(R.string.azureRedirectURI))) {
                    handleRedirect(url);
                    return true;
                } else if (url.startsWith("exampleapp://back")
                        || url.startsWith(getActivity().getString(R.string.oldAzureBackSchema))) {
                    view.stopLoading();
                    if (view.canGoBack()) {
                        view.goBack();
                    } else {
                        getPresenter().closeScreen();
                    }
                    return true;
                } else if (url.startsWith("exampleapp://signup")
                        || url.startsWith(getActivity().getString(R.string.oldAzureSignUpSchema))) {
                    loadSignUpUrl();
                    return true;
                } else if (url.startsWith("exampleapp://signin")
                        || url.startsWith(getActivity().getString(R.string.oldAzureSignInSchema))) {
                    loadSignInUrl();
                    return true;
                }
                // Any URL not matched above is loaded by the WebView as usual.
                Logger.log("Azure loading url: %s", view.getUrl());
                return false;
            }
        });
    }

    private void setEcid(String ecid) {
        this.ecid = ecid;
    }

    private void onReloginConfirmed(DialogInterface dialog, int which) {
        // Pressing OK after the password-reset notice ends the flow through the presenter's
        // finishSignUp.
        getPresenter().finishSignUp();
    }

    @Override
    public void dismissProgress() {
        // Instead of only hiding a dialog, this routes to the post-login screen using the
        // presenter's session.
        AzureActivity.routeAfterLogin(getActivity(), getPresenter().getSession());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View createView() {
        try {
            // Inflated without a parent; the view is attached by whatever receives the returned
            // root.
            binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.azure_base_webview, null, false);

            setupWebView();
        } catch (Exception e) {
            // Failures while inflating or setting up the web view are ignored
        }

        return binding.getRoot();
    }

    @Override
    public void showNoConnectivityDialog() {
        // Reacts to lost connectivity by stepping back one page in the web view instead of showing
        // a dialog.
        binding.secondaryWebView.goBack();
    }

    @Override
    public boolean isOnline() {
        return !binding.secondaryWebView.canGoBack();
    }

    @Override
    public void showProgressDialog() {
        // Uses the single ProgressDialog created in the constructor, so repeated show and hide
        // calls reuse one dialog.
        loadingDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        loadingDialog.hide();
    }
}
