/*
 * Holds the views of a notification card with a Lottie animation, image, header, title,
 * description, terms, dismiss image, two text call-to-action views and a button. All twelve
 * references are final and set once in the constructor, and the class holds no bound data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieCardBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Typed as LottieAnimationView, so playback is controlled through the Lottie library's methods
   * on this reference.
   */
  public final LottieAnimationView confetti;

  public final ImageView dismissButton;

  public final TextView cta2Button;

  public final TextView cta1Button;

  public final ImageView image;

  public final CardView notificationContainer;

  public final RelativeLayout header;

  public final TextView termsText;

  public final TextView descriptionText;

  public final TextView titleText;

  public final Button actionButton;

  public final TextView subdescriptionText;

  public LottieCardBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView confetti, ImageView dismissButton,
      TextView cta2Button, TextView cta1Button, ImageView image, CardView notificationContainer,
      RelativeLayout header, TextView termsText, TextView descriptionText,
      TextView titleText, Button actionButton, TextView subdescriptionText) {
    // Six parameters are TextViews, so argument order alone decides which text view lands in which
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.confetti = confetti;
    this.dismissButton = dismissButton;
    this.cta2Button = cta2Button;
    this.cta1Button = cta1Button;
    this.image = image;
    this.notificationContainer = notificationContainer;
    this.header = header;
    this.termsText = termsText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subdescriptionText = subdescriptionText;
  }
}
