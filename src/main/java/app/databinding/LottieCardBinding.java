package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for a card that pairs a Lottie animation with a static thumbnail and text. It holds only
 * view references; no variables are bound.
 */
public abstract class LottieCardBinding extends androidx.databinding.ViewDataBinding {

  public final LottieAnimationView lottieView;

  public final ImageView thumbnailView;

  public final TextView title;

  public final TextView subtitle;

  public final ImageView iconView;

  public final CardView card;

  public final RelativeLayout header;

  public final TextView secondaryTitle;

  public final TextView descriptionView;

  public final TextView footerText;

  public final Button actionButton;

  public LottieCardBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottieView, ImageView thumbnailView,
      TextView title, TextView subtitle, ImageView iconView, CardView card,
      RelativeLayout header, TextView secondaryTitle, TextView descriptionView,
      TextView footerText, Button actionButton) {
    // The views are assigned in the same order as the constructor arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.thumbnailView = thumbnailView;
    this.title = title;
    this.subtitle = subtitle;
    this.iconView = iconView;
    this.card = card;
    this.header = header;
    this.secondaryTitle = secondaryTitle;
    this.descriptionView = descriptionView;
    this.footerText = footerText;
    this.actionButton = actionButton;
  }
}
