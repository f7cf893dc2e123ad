/*
 * Stores the two buttons, the icon and the two texts of a dialog layout in final fields, set once
 * after the first three arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class DialogButtonsBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.Button positiveButton;
  public final android.widget.Button negativeButton;
  public final android.widget.ImageView iconImage;
  public final TextView titleText;
  public final TextView messageText;

  public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button positiveButton, android.widget.Button negativeButton,
        android.widget.ImageView iconImage, TextView titleText, TextView messageText) {
    // positiveButton and negativeButton have the same type, so the compiler cannot catch a call
    // that passes them in the wrong order.
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
