package app.databinding;

import android.view.View;
import android.webkit.WebView;

import h1.g_2;

/**
 * The binding exposes two WebView instances, taken in constructor order, first then second.
 */
public abstract class WebPagesBinding extends g_2 {
    public final WebView primaryWebView;
    public final WebView secondaryWebView;
    public WebPagesBinding(Object object, View view, int i, WebView webView, WebView webView2) {
        super(object, view, i);
        this.primaryWebView = webView;
        this.secondaryWebView = webView2;
    }
}
