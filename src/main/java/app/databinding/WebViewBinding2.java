/*
 * Holds the views of a web page screen: a WebView inside a FrameLayout, an AppCompat Toolbar, a
 * caption TextView and four ImageViews. It declares no bound variables; the constructor only
 * stores the views that a concrete subclass passes in order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {

    public final ImageView iconA;
    public final ImageView iconB;
    public final FrameLayout frame;
    public final ImageView iconC;
    /**
     * Exposed directly, so page loading and WebView settings are handled by whoever holds the
     * binding.
     */
    public final WebView webView;
    public final Toolbar toolbarView;
    public final TextView captionView;
    public final ImageView iconD;

    public WebViewBinding2(Object bindingComponent, View root, int localFieldCount, ImageView iconA, ImageView iconB,
                           FrameLayout frame, ImageView iconC, WebView webView,
                           Toolbar toolbarView, TextView captionView, ImageView iconD) {
        super(bindingComponent, root, localFieldCount);
        this.iconA = iconA;
        this.iconB = iconB;
        this.frame = frame;
        this.iconC = iconC;
        this.webView = webView;
        this.toolbarView = toolbarView;
        this.captionView = captionView;
        this.iconD = iconD;
    }

}
