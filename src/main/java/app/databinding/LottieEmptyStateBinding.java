/*
 * Holds the views of an empty state: a Lottie animation, a container, and title and subtitle
 * MaterialTextViews, each final and set once.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LottieEmptyStateBinding extends androidx.databinding.ViewDataBinding {

  public final LottieAnimationView lottieView;

  public final RelativeLayout contentLayout;

  public final MaterialTextView title;

  public final MaterialTextView subtitle;

  public LottieEmptyStateBinding(java.lang.Object _bindingComponent,
      View _root, int _localFieldCount, LottieAnimationView lottieView,
      RelativeLayout contentLayout, MaterialTextView title, MaterialTextView subtitle) {
    // title and subtitle share a type, so swapping their arguments would compile but send each
    // text to the other view.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.contentLayout = contentLayout;
    this.title = title;
    this.subtitle = subtitle;
  }
}
