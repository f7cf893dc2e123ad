/*
 * Base for a row binding that keeps final references to an icon, the row layout and an action
 * button. A subclass constructor hands these in once the ViewDataBinding base is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding2 extends ViewDataBinding {

  public final ImageView iconView;
  public final RelativeLayout rowLayout;
  public final Button actionButton;

  public ButtonRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RelativeLayout rowLayout, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rowLayout = rowLayout;
    this.actionButton = actionButton;
  }
}
