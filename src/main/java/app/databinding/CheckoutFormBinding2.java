/*
 * Holds the views of a long form: header and footer layouts, a scroll view, text inputs wrapped in
 * TextInputLayouts, spinners, error views and action buttons. The constructor takes every view in
 * a fixed order and stores each one in a final field after ViewDataBinding is tied to the root.
 * Nothing here reads or changes the views. Form values such as enabled, loading, valid or agreed
 * live in public fields whose setters are abstract, so a subclass decides how each value reaches
 * the views. Only visible has a getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutFormBinding2 extends ViewDataBinding {

    /**
     * View fields are final, so they never change after construction. A field is null only if the
     * caller passed null for it.
     */
    public final RelativeLayout headerLayout;
    public final RelativeLayout bodyLayout;
    public final TextView headerText;
    public final TextView headerSubtitle;
    public final Button submitButton;
    public final ImageView checkIcon;
    public final ImageView errorIcon;
    public final ImageView infoIcon;
    public final ImageView helpIcon;
    public final TextView helpText;
    /**
     * postcodeLayout, postcodeField, streetField, cityField, countryLayout, stateField and
     * postalCodeLayout are all TextInputLayouts, and the constructor tells them apart only by
     * argument position.
     */
    public final TextInputLayout postcodeLayout;
    public final ImageView birthDayIcon;
    public final TextView postcodeLabel;
    public final EditText postcodeInput;
    public final TextInputLayout postcodeField;
    public final RelativeLayout streetLayout;
    public final TextView streetLabel;
    public final TextView streetHint;
    public final TextView cityLabel;
    public final TextView countryLabel;
    public final TextView stateLabel;
    public final TextView zipLabel;
    /**
     * firstNameInput, lastNameInput, phoneInput, postcodeInput and postalCodeInput are all
     * EditTexts, likewise matched only by position.
     */
    public final EditText firstNameInput;
    public final TextInputLayout streetField;
    public final RelativeLayout cityLayout;
    public final ScrollView scrollView;
    public final EditText lastNameInput;
    public final TextInputLayout cityField;
    public final TextInputLayout countryLayout;
    public final LinearLayout birthdayRow;
    public final TextView optionsText;
    public final ImageView birthMonthIcon;
    public final LinearLayout saveRow;
    public final Button saveButton;
    public final EditText phoneInput;
    public final TextInputLayout stateField;
    public final RelativeLayout zipLayout;
    public final TextView zipText;
    public final TextView zipHint;
    public final View resetPasswordSeparator;
    /**
     * The three Spinner arguments (country, birth day, birth month) also share a type, so their
     * order in the call must match the intended views.
     */
    public final Spinner countrySpinner;
    public final Spinner birthDaySpinner;
    public final Spinner birthMonthSpinner;
    public final TextView termsText;
    public final TextView privacyText;
    public final TextInputLayout postalCodeLayout;
    public final RelativeLayout footerLayout;
    public final EditText postalCodeInput;
    /**
     * Bound variables. The getter below reads visible directly, so it reports what a setter
     * received only when the subclass stores the value into this field.
     */
    public boolean visible;
    public boolean checked;
    public String postcode;
    /**
     * Listener passed in through setSubmitListener; nothing in this class attaches it to a view.
     */
    public View.OnClickListener submitListener;
    public boolean valid;
    public boolean required;
    public boolean editable;
    public boolean enabled;
    public boolean saveAddress;
    /**
     * street and postcode are the String variables and start null. The other bound variables are
     * booleans, which start false until assigned.
     */
    public String street;
    public boolean focused;
    public boolean loading;
    public boolean agreed;
  /**
   * These ten views are declared with the broad View or TextView types, so only those methods are
   * available on them without a cast.
   */
  public final android.view.View firstNameError;

  public final android.view.View lastNameError;

  public final android.view.View phoneError;

  public final android.widget.TextView phoneErrorText;

  public final android.view.View zipError;

  public final android.widget.TextView zipErrorText;

  public final android.widget.TextView linkText;

  public final android.widget.TextView phoneDisplay;

  public final android.widget.TextView profilePageErrorText;

  public final android.view.View resetPasswordRow;


    /**
     * Arguments map to fields strictly by position, headerLayout first and resetPasswordRow last.
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding, where
     * localFieldCount sizes the slots for observed fields.
     */
    public CheckoutFormBinding2(Object bindingComponent, View root, int localFieldCount, RelativeLayout headerLayout, RelativeLayout bodyLayout, TextView headerText, TextView headerSubtitle, Button submitButton, ImageView checkIcon, ImageView errorIcon, ImageView infoIcon, ImageView helpIcon, TextView helpText, TextInputLayout postcodeLayout, ImageView birthDayIcon, TextView postcodeLabel, EditText postcodeInput, TextInputLayout postcodeField, RelativeLayout streetLayout, TextView streetLabel, TextView streetHint, TextView cityLabel, TextView countryLabel, TextView stateLabel, TextView zipLabel, EditText firstNameInput, TextInputLayout streetField, RelativeLayout cityLayout, ScrollView scrollView, EditText lastNameInput, TextInputLayout cityField, TextInputLayout countryLayout, LinearLayout birthdayRow, TextView optionsText, ImageView birthMonthIcon, LinearLayout saveRow, Button saveButton, EditText phoneInput, TextInputLayout stateField, RelativeLayout zipLayout, TextView zipText, TextView zipHint, View resetPasswordSeparator, Spinner countrySpinner, Spinner birthDaySpinner, Spinner birthMonthSpinner, TextView termsText, TextView privacyText, TextInputLayout postalCodeLayout, RelativeLayout footerLayout, EditText postalCodeInput,
      android.view.View firstNameError,
      android.view.View lastNameError,
      android.view.View phoneError,
      android.widget.TextView phoneErrorText,
      android.view.View zipError,
      android.widget.TextView zipErrorText,
      android.widget.TextView linkText,
      android.widget.TextView phoneDisplay,
      android.widget.TextView profilePageErrorText,
      android.view.View resetPasswordRow) {
        // Java requires the superclass constructor to run first, so the binding is tied to root
        // before any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.headerText = headerText;
        this.headerSubtitle = headerSubtitle;
        this.submitButton = submitButton;
        this.checkIcon = checkIcon;
        this.errorIcon = errorIcon;
        this.infoIcon = infoIcon;
        this.helpIcon = helpIcon;
        this.helpText = helpText;
        this.postcodeLayout = postcodeLayout;
        this.birthDayIcon = birthDayIcon;
        this.postcodeLabel = postcodeLabel;
        this.postcodeInput = postcodeInput;
        this.postcodeField = postcodeField;
        this.streetLayout = streetLayout;
        this.streetLabel = streetLabel;
        this.streetHint = streetHint;
        this.cityLabel = cityLabel;
        this.countryLabel = countryLabel;
        this.stateLabel = stateLabel;
        this.zipLabel = zipLabel;
        this.firstNameInput = firstNameInput;
        this.streetField = streetField;
        this.cityLayout = cityLayout;
        this.scrollView = scrollView;
        this.lastNameInput = lastNameInput;
        this.cityField = cityField;
        this.countryLayout = countryLayout;
        this.birthdayRow = birthdayRow;
        this.optionsText = optionsText;
        this.birthMonthIcon = birthMonthIcon;
        this.saveRow = saveRow;
        this.saveButton = saveButton;
        this.phoneInput = phoneInput;
        this.stateField = stateField;
        this.zipLayout = zipLayout;
        this.zipText = zipText;
        this.zipHint = zipHint;
        this.resetPasswordSeparator = resetPasswordSeparator;
        this.countrySpinner = countrySpinner;
        this.birthDaySpinner = birthDaySpinner;
        this.birthMonthSpinner = birthMonthSpinner;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.postalCodeLayout = postalCodeLayout;
        this.footerLayout = footerLayout;
        this.postalCodeInput = postalCodeInput;
    this.firstNameError = firstNameError;
    this.lastNameError = lastNameError;
    this.phoneError = phoneError;
    this.phoneErrorText = phoneErrorText;
    this.zipError = zipError;
    this.zipErrorText = zipErrorText;
    this.linkText = linkText;
    this.phoneDisplay = phoneDisplay;
    this.profilePageErrorText = profilePageErrorText;
    this.resetPasswordRow = resetPasswordRow;
  }

    /**
     * Abstract setters: each implementation decides whether the value is stored in the matching
     * public field and whether a rebind is requested.
     */
    public abstract void setSubmitListener(View.OnClickListener listener);

    public abstract void setPostcode(String postcode);

    public abstract void setRequired(boolean required);

    public abstract void setSaveAddress(boolean saveAddress);

    public abstract void setAgreed(boolean agreed);

    public abstract void setEnabled(boolean enabled);

    public abstract void setFocused(boolean focused);

    public abstract void setLoading(boolean loading);

    public abstract void setValid(boolean valid);

    public abstract void setEditable(boolean editable);

    public abstract void setChecked(boolean checked);

    public abstract void setVisible(boolean visible);

    public abstract void setStreet(String street);

    /**
     * Returns the visible field as stored. It is false until something assigns it, since boolean
     * fields start false.
     */
    public boolean getVisible() {
        return visible;
    }

    /**
     * Declared after the getter, but it is still one of the bound variables; setPuertoRico below
     * is abstract like the other setters.
     */
    public boolean puertoRico;

    public abstract void setPuertoRico(boolean puertoRico);
}
