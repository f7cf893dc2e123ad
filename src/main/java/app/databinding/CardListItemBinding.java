/*
 * Keeps final references to the views of a list-item card so callers can reach them directly:
 * header, content, footer and bottom layouts, two icons, three texts and an action button. Binding
 * itself is left to ViewDataBinding, and the class declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardListItemBinding extends ViewDataBinding {

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final Button actionButton;

  public final TextView subtitleText;

  public final TextView footerText;

  public final LinearLayout footerLayout;

  public final LinearLayout bottomLayout;

  /**
   * Argument order alone decides which view lands in which field; nothing is checked, so passing
   * views out of order would quietly swap, for example, the two icons or the text views.
   */
  public CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout contentLayout, TextView titleText,
      ImageView leftIcon, ImageView rightIcon, Button actionButton, TextView subtitleText,
      TextView footerText, LinearLayout footerLayout, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
  }
}
