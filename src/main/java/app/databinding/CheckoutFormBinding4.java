/*
 * Gives typed access to every view of a long form layout: name, email, phone, city, zip, state,
 * country, password, confirmation and note fields, most inputs paired with a TextInputLayout, plus
 * a row of icons and submit and reset buttons. Seven @Bindable values (five flags, an error
 * message and a step count) hold the state the layout binds against. The constructor forwards the
 * component, root and local field count to ViewDataBinding before storing the views. Every setter
 * is abstract, so a concrete subclass turns new values into view updates, and only the error
 * message and step count have getters here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.subwayapp03.ui.common.NoMenuEditText;

public abstract class CheckoutFormBinding4 extends ViewDataBinding {

    /**
     * Each TextInputEditText below sits next to the TextInputLayout that wraps it; in the Material
     * library, hints and error text are set on the layout, while the entered text is read from the
     * input.
     */
    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final LinearLayout nameRow;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final RelativeLayout phoneRow;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputLayout cityLayout;

    /**
     * Eleven icon views, clear through menu, are kept only as references; nothing in this class
     * sets their images or visibility.
     */
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView showIcon;

    @NonNull
    public final ImageView hideIcon;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final ImageView successIcon;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final ImageView menuIcon;

    /**
     * Zip, state and note use plain AppCompatEditText rather than TextInputEditText, and each also
     * has a separate TextView label held beside its layout.
     */
    @NonNull
    public final AppCompatEditText zipInput;

    @NonNull
    public final TextView zipLabel;

    @NonNull
    public final TextInputLayout zipLayout;

    @NonNull
    public final AppCompatEditText stateInput;

    @NonNull
    public final TextView stateLabel;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final NoMenuEditText countryInput;

    @NonNull
    public final TextInputLayout countryLayout;

    @NonNull
    public final TextView dobLabel;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final TextView nationalityLabel;

    /**
     * A second email input with its own layout, emailFieldLayout, which is a different field from
     * emailLayout declared earlier; wiring validation to the wrong one would compile without
     * complaint.
     */
    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailFieldLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextView passwordHint;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final ScrollView formScroll;

    @NonNull
    public final AppCompatEditText noteInput;

    @NonNull
    public final TextView noteLabel;

    @NonNull
    public final TextInputLayout noteLayout;

    @NonNull
    public final TextView submitHint;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final TextInputEditText confirmInput;

    @NonNull
    public final TextView confirmHint;

    @NonNull
    public final TextInputLayout confirmLayout;

    @Bindable
    public boolean mIsRequired;

    @Bindable
    public boolean mIsLoading;

    /**
     * May be null; getErrorMessage returns it unchanged.
     */
    @Bindable
    public String mErrorMessage;

    @Bindable
    public boolean mIsFocused;

    @Bindable
    public boolean mIsTouched;

    /**
     * A plain int with no range check in this class.
     */
    @Bindable
    public int mStepCount;

    @Bindable
    public boolean mIsEditable;

    public final android.view.View stateHint;

    /**
     * Arguments are matched purely by position, and many share a type (TextInputEditText,
     * ImageView, TextView), so swapping two of them still compiles but binds the wrong view to a
     * field.
     */
    public CheckoutFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText firstNameInput, TextInputLayout firstNameLayout,
        TextInputEditText lastNameInput, TextInputLayout lastNameLayout, LinearLayout nameRow,
        ImageView infoIcon, TextInputLayout emailLayout, RelativeLayout phoneRow,
        TextInputEditText phoneInput, TextView helperText, TextInputEditText cityInput,
        TextInputLayout cityLayout, ImageView clearIcon, ImageView showIcon, ImageView hideIcon,
        ImageView errorIcon, ImageView successIcon, ImageView warningIcon, ImageView editIcon,
        ImageView deleteIcon, ImageView searchIcon, ImageView refreshIcon, ImageView menuIcon,
        AppCompatEditText zipInput, TextView zipLabel, TextInputLayout zipLayout,
        AppCompatEditText stateInput, TextView stateLabel, TextInputLayout stateLayout,
        TextView countryLabel, NoMenuEditText countryInput, TextInputLayout countryLayout,
        TextView dobLabel, TextView genderLabel, TextView nationalityLabel,
        TextInputEditText emailInput, TextInputLayout emailFieldLayout,
        TextInputEditText passwordInput, TextView passwordHint, TextInputLayout passwordLayout,
        ScrollView formScroll, AppCompatEditText noteInput, TextView noteLabel,
        TextInputLayout noteLayout, TextView submitHint, TextView footerText, Button submitButton,
        Button resetButton, TextInputEditText confirmInput, TextView confirmHint,
        TextInputLayout confirmLayout, android.view.View stateHint) {
        // Java requires super to run first, so ViewDataBinding records the component, root and
        // count of observed local fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.nameRow = nameRow;
        this.infoIcon = infoIcon;
        this.emailLayout = emailLayout;
        this.phoneRow = phoneRow;
        this.phoneInput = phoneInput;
        this.helperText = helperText;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.clearIcon = clearIcon;
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.errorIcon = errorIcon;
        this.successIcon = successIcon;
        this.warningIcon = warningIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.searchIcon = searchIcon;
        this.refreshIcon = refreshIcon;
        this.menuIcon = menuIcon;
        this.zipInput = zipInput;
        this.zipLabel = zipLabel;
        this.zipLayout = zipLayout;
        this.stateInput = stateInput;
        this.stateLabel = stateLabel;
        this.stateLayout = stateLayout;
        this.countryLabel = countryLabel;
        this.countryInput = countryInput;
        this.countryLayout = countryLayout;
        this.dobLabel = dobLabel;
        this.genderLabel = genderLabel;
        this.nationalityLabel = nationalityLabel;
        this.emailInput = emailInput;
        this.emailFieldLayout = emailFieldLayout;
        this.passwordInput = passwordInput;
        this.passwordHint = passwordHint;
        this.passwordLayout = passwordLayout;
        this.formScroll = formScroll;
        this.noteInput = noteInput;
        this.noteLabel = noteLabel;
        this.noteLayout = noteLayout;
        this.submitHint = submitHint;
        this.footerText = footerText;
        this.submitButton = submitButton;
        this.resetButton = resetButton;
        this.confirmInput = confirmInput;
        this.confirmHint = confirmHint;
        this.confirmLayout = confirmLayout;
        this.stateHint = stateHint;
    }

    /**
     * Each setter is abstract, so the concrete subclass decides how the value is stored and when
     * the views change.
     */
    public abstract void setRequired(boolean isRequired);

    public abstract void setLoading(boolean isLoading);

    public abstract void setHelperText(@Nullable String errorMessage);

    public abstract void setFocused(boolean isFocused);

    public abstract void setTouched(boolean isTouched);

    public abstract void setStepCount(int stepCount);

    public abstract void setEditable(boolean isEditable);

    /**
     * Returns the field directly with no default, so a caller sees null until a value has been
     * stored.
     */
    @Nullable
    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Returns 0 until a value is stored, since the int field starts at Java's default.
     */
    public int getStepCount() {
        return mStepCount;
    }

}
