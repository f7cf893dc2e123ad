/*
 * Holds the views of a detail screen (scrolling content, title and subtitle texts, back and close
 * images and an action button) plus a BellaDexIntroPresenter field with an abstract setter. The
 * views are final and set once in the constructor, and detail stays null until something assigns
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import app.belladex.BellaDexIntroPresenter;

/**
 * Base for a detail screen bound to a BellaDexIntroPresenter.
 */
public abstract class DetailBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Public and mutable; setDetail is abstract, so whether the field is written and the views
   * refreshed depends on the concrete subclass.
   */
  public BellaDexIntroPresenter detail;

  public final LinearLayout container;

  public final NestedScrollView contentLayout;

  public final AppCompatImageView closeButton;

  public final RelativeLayout content;

  public final AppCompatTextView titleText;

  public final TextView subtitle;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView backArrow;

  public final Button actionButton;

  public DetailBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, NestedScrollView contentLayout,
      AppCompatImageView closeButton, RelativeLayout content, AppCompatTextView titleText,
      TextView subtitle, AppCompatTextView subtitleText, AppCompatImageView backArrow,
      Button actionButton) {
    // Two parameters are AppCompatImageView and two are AppCompatTextView, so swapping a pair
    // still compiles but stores the views in the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.content = content;
    this.titleText = titleText;
    this.subtitle = subtitle;
    this.subtitleText = subtitleText;
    this.backArrow = backArrow;
    this.actionButton = actionButton;
  }

  public abstract void setDetail(BellaDexIntroPresenter detail);
}
