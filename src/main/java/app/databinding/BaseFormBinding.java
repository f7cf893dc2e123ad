/*
 * Abstract data-binding base that holds direct references to the views of one form layout: an edit
 * field inside a TextInputLayout, two cards, icons, five panels, labels, titles, buttons, and
 * status, message and promo views. A generated subclass finds the views and passes them all to the
 * single constructor. That constructor gives the binding component, root view and local field
 * count to ViewDataBinding, then stores each view in a final field. Callers read the public fields
 * instead of looking views up by id. The class adds no binding logic; executeBindings and the
 * other abstract ViewDataBinding methods are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFormBinding extends ViewDataBinding {

    public final TextInputLayout inputLayout;
    public final CardView firstCard, secondCard;
    public final AppCompatEditText searchInput;
    public final ImageView firstIcon, secondIcon, thirdIcon;
    /**
     * Each of the five LinearLayouts receives the parameter with the matching ordinal, so
     * firstLinearLayout goes to firstPanel and fifthLinearLayout to fifthPanel.
     */
    public final LinearLayout firstPanel, secondPanel, thirdPanel, fourthPanel,
        fifthPanel;
    public final RelativeLayout headerContainer;
    public final TextView firstLabel, secondLabel;
    public final Button actionButton;
    public final AppCompatTextView firstTitle, secondTitle;
    public final TextView thirdLabel;
    public final AppCompatTextView fourthTitle;
    public final TextView fifthLabel, fifthTitle;
    public final ImageView firstImage, secondImage;
  /**
   * The eleven fields from here on use fully qualified types but behave like those above: final,
   * and set once from the parameter of the same name.
   */
  public final android.widget.TextView promoCode;

  public final android.widget.TextView statusText;

  public final android.widget.ImageView statusIcon;

  public final android.view.View statusDivider;

  public final android.widget.Button statusButton;

  public final android.widget.TextView messageText;

  public final android.widget.ImageView messageIcon;

  public final android.widget.Button messageButton;

  public final android.widget.TextView promoErrorText;

  public final android.view.View promoInfoView;

  public final android.view.View promoSuccessView;


    /**
     * Arguments are matched only by position, and many neighbours share a type (three ImageViews,
     * five LinearLayouts, several TextViews). A caller that swaps two of them still compiles but
     * binds the wrong view, so the call order must stay identical to this list. No argument is
     * checked, so a null passed here stays null in its field.
     */
    public BaseFormBinding(Object bindingComponent, View view, int localFieldCount, TextInputLayout textInputLayout,
        CardView firstCardView, CardView secondCardView, AppCompatEditText searchEditText,
        ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView,
        LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
        LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout,
        LinearLayout fifthLinearLayout, RelativeLayout relativeLayout, TextView firstTextView,
        TextView secondTextView, Button button, AppCompatTextView firstTitleTextView,
        AppCompatTextView secondTitleTextView, TextView thirdTextView,
        AppCompatTextView fourthTitleTextView, TextView fifthTextView, TextView fifthTitleTextView,
        ImageView firstImg, ImageView secondImg ,
      android.widget.TextView promoCode,
      android.widget.TextView statusText,
      android.widget.ImageView statusIcon,
      android.view.View statusDivider,
      android.widget.Button statusButton,
      android.widget.TextView messageText,
      android.widget.ImageView messageIcon,
      android.widget.Button messageButton,
      android.widget.TextView promoErrorText,
      android.view.View promoInfoView,
      android.view.View promoSuccessView) {
        // Passed on unchanged to ViewDataBinding before any field is assigned.
        super(bindingComponent, view, localFieldCount);
        inputLayout = textInputLayout;
        firstCard = firstCardView;
        secondCard = secondCardView;
        searchInput = searchEditText;
        firstIcon = firstImageView;
        secondIcon = secondImageView;
        thirdIcon = thirdImageView;
        firstPanel = firstLinearLayout;
        secondPanel = secondLinearLayout;
        thirdPanel = thirdLinearLayout;
        fourthPanel = fourthLinearLayout;
        fifthPanel = fifthLinearLayout;
        headerContainer = relativeLayout;
        firstLabel = firstTextView;
        secondLabel = secondTextView;
        actionButton = button;
        firstTitle = firstTitleTextView;
        secondTitle = secondTitleTextView;
        thirdLabel = thirdTextView;
        fourthTitle = fourthTitleTextView;
        fifthLabel = fifthTextView;
        fifthTitle = fifthTitleTextView;
        firstImage = firstImg;
        secondImage = secondImg;
    // These parameters shadow the fields, so this. is required; without it each parameter would be
    // assigned to itself and the final field would stay unassigned, which does not compile.
    this.promoCode = promoCode;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.statusDivider = statusDivider;
    this.statusButton = statusButton;
    this.messageText = messageText;
    this.messageIcon = messageIcon;
    this.messageButton = messageButton;
    this.promoErrorText = promoErrorText;
    this.promoInfoView = promoInfoView;
    this.promoSuccessView = promoSuccessView;
  }
}
