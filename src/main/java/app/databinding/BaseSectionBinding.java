/*
 * Abstract binding base for a section holding six images, a title, a content layout, eight
 * RelativeLayout rows and six divider views. All are stored as final fields in constructor order.
 * A single expanded flag is exposed through an abstract setter, with a public mExpanded field
 * beside it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSectionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView secondImage;
  @NonNull
  public final ImageView thirdImage;
  @NonNull
  public final ImageView fourthImage;
  @NonNull
  public final ImageView fifthImage;
  @NonNull
  public final ImageView sixthImage;
  @NonNull
  public final TextView sectionTitle;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final RelativeLayout accessibilityButton;
  @NonNull
  public final RelativeLayout appTermsButton;
  @NonNull
  public final RelativeLayout rowLayout3;
  @NonNull
  public final RelativeLayout rowLayout4;
  @NonNull
  public final RelativeLayout rowLayout5;
  @NonNull
  public final RelativeLayout mobileOrderTermsButton;
  @NonNull
  public final RelativeLayout privacyStatementButton;
  @NonNull
  public final RelativeLayout rewardsTermsButton;
  /**
   * Dividers are typed only as View, so any view from the layout fits these parameters.
   */
  @NonNull
  public final View divider1;
  @NonNull
  public final View divider2;
  @NonNull
  public final View divider3;
  @NonNull
  public final View divider4;
  @NonNull
  public final View divider5;
  @NonNull
  public final View divider6;

  /**
   * Order is positional. The six ImageViews, eight RelativeLayouts and six Views each share a
   * type, so a subclass that shifts one argument still compiles but assigns views to the wrong
   * fields.
   */
  public BaseSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ImageView fifthImage, ImageView sixthImage, TextView sectionTitle, LinearLayout contentLayout,
      RelativeLayout accessibilityButton, RelativeLayout appTermsButton, RelativeLayout rowLayout3,
      RelativeLayout rowLayout4, RelativeLayout rowLayout5, RelativeLayout mobileOrderTermsButton,
      RelativeLayout privacyStatementButton, RelativeLayout rewardsTermsButton, View divider1, View divider2,
      View divider3, View divider4, View divider5, View divider6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.sectionTitle = sectionTitle;
    this.contentLayout = contentLayout;
    this.accessibilityButton = accessibilityButton;
    this.appTermsButton = appTermsButton;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.rowLayout5 = rowLayout5;
    this.mobileOrderTermsButton = mobileOrderTermsButton;
    this.privacyStatementButton = privacyStatementButton;
    this.rewardsTermsButton = rewardsTermsButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
  }

  /**
   * mExpanded is a plain field with no notification, so writing it directly does not schedule a
   * rebind.
   */
  public abstract void setExpanded(boolean expanded);

  public boolean mExpanded;
}
