/*
 * Holds the views of an app bar header (logo image and name, title, back arrow, two cart icons,
 * message, subtitle, action button, divider and two constraint layouts) plus a nullable visibility
 * flag with an abstract setter. The views are final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding {

  /**
   * A boxed Boolean, so it has three states: null by default, then true or false; code that
   * unboxes it must check for null first or it will throw.
   */
  public Boolean isVisible;

  public final AppBarLayout headerLayout;

  public final TextView logoName;

  public final AppCompatTextView title;

  public final AppCompatImageView backArrow;

  public final AppCompatImageView outsideCartIcon;

  public final AppCompatImageView insideCartIcon;

  public final ImageView logoView;

  public final TextView messageText;

  public final Button actionButton;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout mainContainer;

  public final TextView subtitleText;

  public final View divider;

  public HeaderBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout headerLayout, TextView logoName,
      AppCompatTextView title, AppCompatImageView backArrow,
      AppCompatImageView outsideCartIcon, AppCompatImageView insideCartIcon,
      ImageView logoView, TextView messageText, Button actionButton,
      ConstraintLayout contentLayout, ConstraintLayout mainContainer, TextView subtitleText,
      View divider) {
    // Many arguments share a type (three TextViews, three AppCompatImageViews and two
    // ConstraintLayouts), so the argument order must match the fields one for one.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.logoName = logoName;
    this.title = title;
    this.backArrow = backArrow;
    this.outsideCartIcon = outsideCartIcon;
    this.insideCartIcon = insideCartIcon;
    this.logoView = logoView;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.mainContainer = mainContainer;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setIsVisible(Boolean isVisible);
}
