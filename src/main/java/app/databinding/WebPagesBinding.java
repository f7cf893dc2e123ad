/*
 * Abstract data-binding holder for two WebViews, a header view and a close button; it only stores
 * the inflated views, the first WebView argument as primary and the second as secondary.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPagesBinding extends ViewDataBinding {
    public final WebView primaryWebView;
    public final WebView secondaryWebView;
    public final View headerView;
    public final ImageView closeButton;
    public WebPagesBinding(Object object, View view, int i, WebView webView, WebView webView2, View headerView, ImageView closeButton) {
        super(object, view, i);
        this.primaryWebView = webView;
        this.secondaryWebView = webView2;
        this.headerView = headerView;
        this.closeButton = closeButton;
    }
}
