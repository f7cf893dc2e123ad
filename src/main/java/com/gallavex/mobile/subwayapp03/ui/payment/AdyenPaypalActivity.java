/*
 * Shows a payment web page in an embedded WebView and returns to the caller once a page on the
 * app's redirect host finishes loading. onCreate reads the URL and two mode extras, then
 * loadAdyenUrl configures the WebView and installs a client whose onPageFinished checks the host
 * of each loaded URL. When the host matches, the mode fields pick the result: a bare OK for the
 * secure flow, an OK or CANCELED result carrying the redirect payload when the redirect flow is 0,
 * or otherwise an OK result that echoes the flow number. All navigation stays inside the same
 * WebView.
 */
package com.gallavex.mobile.subwayapp03.ui.payment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.mvp.BaseLocalizedActivity;
import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;

public class AdyenPaypalActivity extends BaseLocalizedActivity {

    public WebView webView;
    public ProgressDialog progressDialog;
    /**
     * Set from the secureFlowRedirectData extra. When true, reaching the redirect host finishes
     * with a bare RESULT_OK and the query string is ignored.
     */
    public boolean secureFlowRedirect;
    /**
     * Set from the saferpay_redirect_flow extra. 0 selects payload parsing, and any other value is
     * handed back unchanged in the result under the same key.
     */
    public int redirectFlow;


    /**
     * These defaults match the ones onCreate uses when the extras are absent.
     */
    public AdyenPaypalActivity() {
        this.redirectFlow = 0;
        this.secureFlowRedirect = false;
    }

    /**
     * Must run after webView is assigned. Guest users have their cookies cleared and caching
     * turned off before the page loads, while signed-in users keep the default cache mode.
     */
    public void loadAdyenUrl(final String adyenUrlVal) {


        if (UserManager.getInstance().isGuestUser()) {
            CookieManager.getInstance().removeAllCookie();
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);


        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setSupportZoom(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Uri redirectURL = Uri.parse(url);
                String domain = redirectURL.getHost();
                // Dismissed on every finished page, intermediate ones included, so the spinner
                // shown in onCreate goes away after the first load.
                getProgressDialog(AdyenPaypalActivity.this).dismiss();
                // Only the redirect back to the app host ends the flow
                if (isAppRedirectHost(domain)) {
                    if (isSecureFlowRedirect(AdyenPaypalActivity.this)) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (getRedirectFlow(AdyenPaypalActivity.this) == 0) {
                        String payloadData = "";
                        if (!(TextUtils.isEmpty(redirectURL.getQueryParameter("redirectResult")))) {
                            payloadData = redirectURL.getQueryParameter("redirectResult");
                        } else if (!(TextUtils.isEmpty(redirectURL.getQueryParameter("payload")))) {
                            payloadData = redirectURL.getQueryParameter("payload");
                        }
                        // resultCode may be absent from the redirect; a missing value is not
                        // treated as cancelled.
                        String resultCode = redirectURL.getQueryParameter("resultCode");
                        Intent intent = new Intent();
                        // The comparison ignores case, so resultCode=Cancelled gives
                        // RESULT_CANCELED with an empty payload extra.
                        if ("cancelled".equalsIgnoreCase(resultCode)) {
                            intent.putExtra("adyen_paypal_payload_data", "");
                            setResult(RESULT_CANCELED, intent);
                        } else {
                            intent.putExtra("adyen_paypal_payload_data", TextUtils.isEmpty(payloadData) ? "" : payloadData);
                            setResult(RESULT_OK, intent);
                        }


                        finish();
                    } else {
                        // Any nonzero flow skips query parsing and only returns the flow number to
                        // the caller.
                        Intent intent = new Intent();
                        intent.putExtra("saferpay_redirect_flow", getRedirectFlow(AdyenPaypalActivity.this));
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlVal) {
                // Every link, the final redirect included, loads in this WebView and the method
                // returns true, so onPageFinished sees the redirect URL instead of another app
                // taking it.
                view.loadUrl(urlVal);
                return true;
            }

            // The request-based overload does the same with the request's URL, so both callback
            // paths behave alike.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        webView.loadUrl(adyenUrlVal);
    }


    @Override
    public void onBackPressed() {
        // Steps back through the page history first. With no history, back leaves without calling
        // setResult, so the caller gets the default canceled result.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adyen_paypal);
        // Shown before the page starts loading and dismissed in onPageFinished.
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        webView = findViewById(R.id.webView);
        Intent intent = getIntent();
        // If the launcher omits secureFlowRedirectData and saferpay_redirect_flow, the fields keep
        // false and 0, which selects the payload-parsing branch.
        String adyenUrlVal = intent.getStringExtra("adyenURLData");
        secureFlowRedirect = intent.getBooleanExtra("secureFlowRedirectData", false);
        this.redirectFlow = intent.getIntExtra("saferpay_redirect_flow", 0);
        loadAdyenUrl(adyenUrlVal);
    }

    public static boolean isSecureFlowRedirect(AdyenPaypalActivity activity) {
        return activity.secureFlowRedirect;
    }

    public static ProgressDialog getProgressDialog(AdyenPaypalActivity activity) {
        return activity.progressDialog;
    }

    public static int getRedirectFlow(AdyenPaypalActivity activity) {
        return activity.redirectFlow;
    }

    /**
     * Matches the exact host or any subdomain, ignoring case. Pay.Redirect.Shop.Example matches,
     * but evilredirect.shop.example does not, because the suffix needs the leading dot. A URL with
     * no host gives null and returns false.
     */
    private static boolean isAppRedirectHost(String domain) {
        if (domain == null) {
            return false;
        }
        String host = domain.toLowerCase(java.util.Locale.ROOT);
        return host.equals("redirect.shop.example") || host.endsWith(".redirect.shop.example");
    }
}
