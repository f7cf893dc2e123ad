/*
 * Typed references to the views of a contact form: email, first name, last name and phone inputs
 * with their layouts and rows, an email opt-in checkbox, icons, labels, and views for per-field
 * errors, marketing and footer content. Four @Bindable flags track email and phone validity,
 * password visibility and whether terms are checked. Three more plain boolean fields, firstError,
 * secondError and thirdError, each sit beside an abstract setter. The constructor hands the
 * binding plumbing to ViewDataBinding and then stores each view, and every setter is abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormFieldsBinding extends ViewDataBinding {

    /**
     * The numbered names (iconFirst, firstLayout, secondLabel and so on) say nothing about what
     * each view shows; the constructor assigns them by position, so check the argument order
     * before reordering or renaming.
     */
    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final CheckBox emailOptInCheckbox;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputLayout thirdLayout;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout fourthLayout;

    @NonNull
    public final RelativeLayout phoneRow;

    @NonNull
    public final TextView seventhLabel;

    @Bindable
    public boolean mIsEmailValid;

    @Bindable
    public boolean mIsPasswordVisible;

    @Bindable
    public boolean mIsTermsChecked;

    @Bindable
    public boolean mIsPhoneValid;
  /**
   * Typed only as View (emailOptInText as TextView), so any widget can fill these slots, and using
   * widget-specific methods needs a cast.
   */
  @NonNull
  public final android.view.View emailError;

  @NonNull
  public final android.view.View emailOptInRow;

  @NonNull
  public final android.widget.TextView emailOptInText;

  @NonNull
  public final android.view.View emailOptToggle;

  @NonNull
  public final android.view.View firstNameError;

  @NonNull
  public final android.view.View footerContent;

  @NonNull
  public final android.view.View lastNameError;

  @NonNull
  public final android.view.View marketingRow;

  @NonNull
  public final android.view.View phoneError;


    /**
     * Arguments are matched by position and many share a type (TextView, TextInputLayout,
     * RelativeLayout, View), so a swapped pair compiles but binds the wrong view.
     */
    public FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
        LinearLayout rowOne, TextView firstLabel, TextInputEditText emailInput,
        TextInputLayout firstLayout, RelativeLayout firstRow, CheckBox emailOptInCheckbox,
        TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel,
        TextInputEditText firstNameInput, TextInputLayout secondLayout, RelativeLayout secondRow,
        TextInputEditText lastNameInput, TextInputLayout thirdLayout, RelativeLayout thirdRow,
        LinearLayout rowTwo, TextView sixthLabel, TextInputEditText phoneInput,
        TextInputLayout fourthLayout, RelativeLayout phoneRow, TextView seventhLabel,
      android.view.View emailError,
      android.view.View emailOptInRow,
      android.widget.TextView emailOptInText,
      android.view.View emailOptToggle,
      android.view.View firstNameError,
      android.view.View footerContent,
      android.view.View lastNameError,
      android.view.View marketingRow,
      android.view.View phoneError) {
        // Java requires super first, so ViewDataBinding has the component, root and local field
        // count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.rowOne = rowOne;
        this.firstLabel = firstLabel;
        this.emailInput = emailInput;
        this.firstLayout = firstLayout;
        this.firstRow = firstRow;
        this.emailOptInCheckbox = emailOptInCheckbox;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.firstNameInput = firstNameInput;
        this.secondLayout = secondLayout;
        this.secondRow = secondRow;
        this.lastNameInput = lastNameInput;
        this.thirdLayout = thirdLayout;
        this.thirdRow = thirdRow;
        this.rowTwo = rowTwo;
        this.sixthLabel = sixthLabel;
        this.phoneInput = phoneInput;
        this.fourthLayout = fourthLayout;
        this.phoneRow = phoneRow;
        this.seventhLabel = seventhLabel;
    this.emailError = emailError;
    this.emailOptInRow = emailOptInRow;
    this.emailOptInText = emailOptInText;
    this.emailOptToggle = emailOptToggle;
    this.firstNameError = firstNameError;
    this.footerContent = footerContent;
    this.lastNameError = lastNameError;
    this.marketingRow = marketingRow;
    this.phoneError = phoneError;
  }

    /**
     * Abstract, so the implementing subclass decides how each flag is stored and reaches the
     * views.
     */
    public abstract void setIsPasswordVisible(boolean isPasswordVisible);

    public abstract void setIsEmailValid(boolean isEmailValid);

    public abstract void setIsPhoneValid(boolean isPhoneValid);

    public abstract void setIsTermsChecked(boolean isTermsChecked);

    public boolean firstError;

    public abstract void setFirstError(boolean firstError);

    public boolean secondError;

    public abstract void setSecondError(boolean secondError);

    public boolean thirdError;

    public abstract void setThirdError(boolean thirdError);
}
