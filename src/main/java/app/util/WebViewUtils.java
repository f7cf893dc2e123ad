/*
 * Clears WebView cookies and then loads a page. clearCookiesAndLoad starts clearCookies. When
 * removal completes, its callback runs onCookiesCleared, which flushes the cookie store and passes
 * the result on to loadAfterCookies and then configureAndLoad. So the page request waits until
 * cookie removal has finished.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import logging.Logger;

public class WebViewUtils {
    public static void clearCookies(Context context, final ValueCallback<Boolean> successCallback) {
        // On API 22 and up, all cookies are removed in one call that reports through its callback.
        // Below that, all cookies are removed without a callback, then session cookies are removed
        // with the callback, and the store is flushed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Logger.log("Using clearCookies code for API >=" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieManager.getInstance().removeAllCookies(b -> onCookiesCleared(successCallback, b));
        } else {
            Logger.log("Using clearCookies code for API <" + String.valueOf(Build.VERSION_CODES.LOLLIPOP_MR1));
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            cookieManager.removeSessionCookies(b -> onCookiesCleared(successCallback, b));
            cookieManager.flush();
        }
    }

    public static void onCookiesCleared(ValueCallback<Boolean> successCallback, Boolean success) {
        // Flushing writes the removal to persistent storage before the callback continues, for
        // example with a page load.
        CookieManager.getInstance().flush();
        successCallback.onReceiveValue(success);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void configureAndLoad(WebView webView, WebViewClient client, String urlToLoad) {
        // This is a static, process-wide switch, so it turns off remote debugging for every
        // WebView, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);

        // No HTTP cache is used, and clearCache(true) also deletes cached files on disk, so every
        // load is fetched fresh.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // JavaScript is enabled here, which is why the SetJavaScriptEnabled lint is suppressed.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(client);
        Logger.log("Azure urlToLoad %s", urlToLoad);
        webView.loadUrl(urlToLoad);
    }

    public static void loadAfterCookies(WebView webView, WebViewClient client, String urlToLoad, Boolean success) {
        // The success flag is ignored, so the page loads even if cookie clearing reported false.
        configureAndLoad(webView, client, urlToLoad);
    }

    /**
     * Clear all cookies and load a specific URL
     * @param url to load
     */
    public static void clearCookiesAndLoad(String url, WebView webView, WebViewClient client) {
        Context context = webView.getContext();
        // Loading happens inside the callback, so the page is requested only after the cookies are
        // gone.
        clearCookies(context, b -> loadAfterCookies(webView, client, url, b));
    }
}
