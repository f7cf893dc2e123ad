/*
 * Holds final references to the views of a dialog layout: a title, a message, an icon, an action
 * button, a card and a container. It passes the binding component, root view and local field count
 * to ViewDataBinding, which does the binding work, and it declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionDialogBinding extends ViewDataBinding {

  public final TextView titleText;

  public final Button actionButton;

  public final CardView card;

  public final TextView messageText;

  public final ImageView icon;

  public final RelativeLayout container;

  /**
   * Each view argument is stored as given and never read or checked here, so a null passed in
   * stays null in its field.
   */
  public ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button actionButton, CardView card, TextView messageText, ImageView icon,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.card = card;
    this.messageText = messageText;
    this.icon = icon;
    this.container = container;
  }
}
