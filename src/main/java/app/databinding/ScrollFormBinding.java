/*
 * Holds the views of a scrolling form: a header and two side icons, a title and subtitle, a
 * container and two buttons. The nine references are final and set once in the constructor, and
 * the class holds no bound data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class ScrollFormBinding extends androidx.databinding.ViewDataBinding {

  public final ScrollView scrollView;

  public final Button button;

  public final Button footerButton;

  public final ImageView header;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final LinearLayout container;

  public final TextView title;

  public final TextView subtitle;

  public ScrollFormBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView, Button button, Button footerButton,
      ImageView header, ImageView iconLeft, ImageView iconRight, LinearLayout container,
      TextView title, TextView subtitle) {
    // The two buttons, the three ImageViews, and title and subtitle each share a type, so argument
    // order decides which view each field gets.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.button = button;
    this.footerButton = footerButton;
    this.header = header;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }
}
