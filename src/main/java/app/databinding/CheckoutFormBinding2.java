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

/**
 * Holds the views and state for an address form with postcode, street, city, state and zip fields,
 * spinners, and submit and save buttons.
 */
public abstract class CheckoutFormBinding2 extends ViewDataBinding {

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
    public final TextInputLayout postcodeLayout;
    public final ImageView postcodeIcon;
    public final TextView postcodeLabel;
    /**
     * Each field comes as an EditText plus the TextInputLayout that wraps it; set hints and errors
     * on the layout and read the text from the EditText.
     */
    public final EditText postcodeInput;
    public final TextInputLayout postcodeField;
    public final RelativeLayout streetLayout;
    public final TextView streetLabel;
    public final TextView streetHint;
    public final TextView cityLabel;
    public final TextView countryLabel;
    public final TextView stateLabel;
    public final TextView zipLabel;
    public final EditText streetInput;
    public final TextInputLayout streetField;
    public final RelativeLayout cityLayout;
    public final ScrollView formScroll;
    public final EditText cityInput;
    public final TextInputLayout cityField;
    public final TextInputLayout countryLayout;
    public final LinearLayout optionsRow;
    public final TextView optionsText;
    public final ImageView optionsIcon;
    public final LinearLayout saveRow;
    public final Button saveButton;
    public final EditText stateInput;
    public final TextInputLayout stateField;
    public final RelativeLayout zipLayout;
    public final TextView zipText;
    public final TextView zipHint;
    public final View divider;
    /**
     * The spinners sit alongside the matching EditTexts; nothing here decides which of the two is
     * used.
     */
    public final Spinner countrySpinner;
    public final Spinner stateSpinner;
    public final Spinner citySpinner;
    public final TextView termsText;
    public final TextView privacyText;
    public final TextInputLayout zipField;
    public final RelativeLayout footerLayout;
    public final EditText zipInput;
    /**
     * Form state is set through the abstract setters; only visible has a getter.
     */
    public boolean visible;
    public boolean checked;
    public String postcode;
    /**
     * Stored here when subclasses handle setSubmitListener; nothing in this class attaches it to
     * submitButton.
     */
    public View.OnClickListener submitListener;
    public boolean valid;
    public boolean required;
    public boolean editable;
    public boolean enabled;
    public boolean saveAddress;
    public String street;
    public boolean focused;
    public boolean loading;
    public boolean agreed;

    /**
     * Fifty views in field order, with many EditText, TextView and TextInputLayout arguments side
     * by side. A swapped pair compiles and binds input to the wrong field, so change the signature
     * and its subclass call together.
     */
    public CheckoutFormBinding2(Object bindingComponent, View root, int localFieldCount, RelativeLayout headerLayout, RelativeLayout bodyLayout, TextView headerText, TextView headerSubtitle, Button submitButton, ImageView checkIcon, ImageView errorIcon, ImageView infoIcon, ImageView helpIcon, TextView helpText, TextInputLayout postcodeLayout, ImageView postcodeIcon, TextView postcodeLabel, EditText postcodeInput, TextInputLayout postcodeField, RelativeLayout streetLayout, TextView streetLabel, TextView streetHint, TextView cityLabel, TextView countryLabel, TextView stateLabel, TextView zipLabel, EditText streetInput, TextInputLayout streetField, RelativeLayout cityLayout, ScrollView formScroll, EditText cityInput, TextInputLayout cityField, TextInputLayout countryLayout, LinearLayout optionsRow, TextView optionsText, ImageView optionsIcon, LinearLayout saveRow, Button saveButton, EditText stateInput, TextInputLayout stateField, RelativeLayout zipLayout, TextView zipText, TextView zipHint, View divider, Spinner countrySpinner, Spinner stateSpinner, Spinner citySpinner, TextView termsText, TextView privacyText, TextInputLayout zipField, RelativeLayout footerLayout, EditText zipInput) {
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
        this.postcodeIcon = postcodeIcon;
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
        this.streetInput = streetInput;
        this.streetField = streetField;
        this.cityLayout = cityLayout;
        this.formScroll = formScroll;
        this.cityInput = cityInput;
        this.cityField = cityField;
        this.countryLayout = countryLayout;
        this.optionsRow = optionsRow;
        this.optionsText = optionsText;
        this.optionsIcon = optionsIcon;
        this.saveRow = saveRow;
        this.saveButton = saveButton;
        this.stateInput = stateInput;
        this.stateField = stateField;
        this.zipLayout = zipLayout;
        this.zipText = zipText;
        this.zipHint = zipHint;
        this.divider = divider;
        this.countrySpinner = countrySpinner;
        this.stateSpinner = stateSpinner;
        this.citySpinner = citySpinner;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.zipField = zipField;
        this.footerLayout = footerLayout;
        this.zipInput = zipInput;
    }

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

    public boolean getVisible() {
        return visible;
    }
}
