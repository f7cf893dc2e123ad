/*
 * Holds five final TextView references that a subclass passes in, after the base ViewDataBinding
 * is set up with the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextLabelsBinding extends ViewDataBinding {

  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView dateView;
  public final TextView statusView;
  public final TextView footerView;

  /**
   * All five parameters are TextViews assigned by position, so swapping two at a call site still
   * compiles but binds the wrong views.
   */
  public TextLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView dateView, TextView statusView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.footerView = footerView;
  }
}
