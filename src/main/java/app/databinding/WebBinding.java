/*
 * Keeps a single WebView from the layout in a final field after passing the first three arguments
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

public abstract class WebBinding extends androidx.databinding.ViewDataBinding {
  public final WebView webView;

  public WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
