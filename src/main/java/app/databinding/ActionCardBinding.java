/*
 * Holds direct references to the views of an action card layout: two buttons, an icon, two text
 * views and the card container. Each reference is final and set once in the constructor, and the
 * class keeps no bound data of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class ActionCardBinding extends androidx.databinding.ViewDataBinding {

  public final Button primaryButton;

  public final Button secondaryButton;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final CardView container;

  public ActionCardBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, Button secondaryButton,
      ImageView iconView, TextView titleView, TextView subtitleView, CardView container) {
    // The first three arguments go to ViewDataBinding unchanged, and the view arguments are stored
    // in the order given, so callers must pass them in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
  }
}
