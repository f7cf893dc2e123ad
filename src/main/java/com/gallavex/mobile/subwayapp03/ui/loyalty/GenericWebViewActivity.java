/*
 * Shows a web page full screen: onCreate builds a progress dialog and finds the WebView, then
 * loadUrl sets up the WebView for the current user and loads the address passed in the
 * "adyenURLData" extra. The WebViewClient keeps every navigation inside this WebView and dismisses
 * the dialog when a page finishes. onBackPressed walks back through the WebView's history before
 * leaving the screen.
 */
package com.gallavex.mobile.subwayapp03.ui.loyalty;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;

public class GenericWebViewActivity extends androidx.appcompat.app.AppCompatActivity {

    public WebView webView;
    public ProgressDialog progressDialog;

    public void loadUrl(String url) {
        // Guest sessions drop all stored cookies and bypass the cache, so nothing from an earlier
        // session is reused. Signed-in users keep their cookies and the default cache behaviour.
        if(UserManager.getInstance().isGuestUser()) {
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
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
              // Load errors are ignored.
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load on certificate errors.
                super.onReceivedSslError(view, handler, error);
            }

            // Both overloads load the target in this same WebView and return true to mark the
            // navigation as handled. Older Android versions call the String form and newer
            // versions call the WebResourceRequest form.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
               // progressDialog is read when this callback runs, so it must already exist when
               // loadUrl starts the first load.
               progressDialog.dismiss();
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through page history, and the activity closes only once the first page
        // is reached.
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
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        // The view must be found before loadUrl, which configures it directly. If the extra is
        // absent, getStringExtra yields null and loadUrl receives null.
        webView = (WebView) findViewById(R.id.webView);
        loadUrl(getIntent().getStringExtra("adyenURLData"));
    }
}
