/*
 * Holds the views of an in-app web page screen: a WebView, a toolbar with a title, back, refresh,
 * new-window and close icons, and a loading frame. The eight references are final and set once in
 * the constructor, and the class holds no bound data.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView back;

  public final ImageView refreshIcon;

  public final FrameLayout loading;

  public final ImageView newWindowIcon;

  public final WebView webView;

  public final Toolbar header;

  public final TextView headerTitle;

  public final ImageView closeIcon;

  public WebViewBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView refreshIcon, FrameLayout loading,
      ImageView newWindowIcon, WebView webView, Toolbar header, TextView headerTitle,
      ImageView closeIcon) {
    // Four of the arguments are ImageViews, so their order alone decides which icon field gets
    // which view.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.refreshIcon = refreshIcon;
    this.loading = loading;
    this.newWindowIcon = newWindowIcon;
    this.webView = webView;
    this.header = header;
    this.headerTitle = headerTitle;
    this.closeIcon = closeIcon;
  }
}
