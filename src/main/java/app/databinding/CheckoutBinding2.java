/*
 * Declares the card checkout layout. The constructor stores 29 references in final fields: text
 * and icon views, two RecyclerViews and a nested CardItemBinding. The abstract setters list the
 * variables a subclass binds into those views. They cover card data (number, holder, expiry month
 * and year, amount), visibility flags for the expiry, CVV, name, street, city, state and zip
 * fields and the save-card row, and form state such as loading, error, checked, enabled, editable
 * and required. Most setters sit beside a public field of the same role, but setCardHolder and
 * setSaveCardChecked have none, while cvv and valid have fields only.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class CheckoutBinding2 extends ViewDataBinding {

    public final ImageView cardClearIcon;

    public final ImageView cardIconImage;

    public final ImageView checkmarkIcon;

    public final ImageView cityIcon;

    public final ImageView expiryCheckmark;

    public final LinearLayout expiryRow;

    public final LinearLayout saveCardRow;

    public final MaterialTextView submitLabel;

    public final RecyclerView countryList;

    public final RecyclerView stateList;

    public final RelativeLayout cardInputLayout;

    public final RelativeLayout loadingLayout;

    public final RelativeLayout zipLayout;

    public final TextView cardNumberHint;

    public final TextView cityText;

    public final TextView cvvHint;

    public final TextView cvvText;

    public final TextView expiryText;

    public final TextView footerLabel;

    public final TextView nameText;

    public final TextView requiredText;

    public final TextView saveCardText;

    public final TextView stateText;

    public final TextView streetText;

    public final TextView titleText;

    public final TextView zipText;

    /**
     * This is a child binding; its views are reached through it rather than directly.
     */
    public final CardItemBinding cardItem;

    public final CheckBox saveCardCheckBox;

    public final View saveCardDivider;

    /**
     * The parameters follow a different order from the field declarations. Callers must match this
     * signature, since many parameters share a type and a swap would still compile.
     */
    public CheckoutBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView cardIconImage, ImageView cardClearIcon, RelativeLayout cardInputLayout, TextView cardNumberHint, TextView expiryText, ImageView expiryCheckmark, LinearLayout expiryRow, TextView cvvText, TextView cvvHint, TextView nameText, TextView streetText, TextView cityText, ImageView cityIcon, TextView stateText, TextView zipText, RecyclerView countryList, RecyclerView stateList, RelativeLayout zipLayout, LinearLayout saveCardRow, TextView saveCardText, View saveCardDivider, CardItemBinding cardItem, ImageView checkmarkIcon, MaterialTextView submitLabel, TextView footerLabel, RelativeLayout loadingLayout, CheckBox saveCardCheckBox, TextView requiredText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.cardIconImage = cardIconImage;
        this.cardClearIcon = cardClearIcon;
        this.cardInputLayout = cardInputLayout;
        this.cardNumberHint = cardNumberHint;
        this.expiryText = expiryText;
        this.expiryCheckmark = expiryCheckmark;
        this.expiryRow = expiryRow;
        this.cvvText = cvvText;
        this.cvvHint = cvvHint;
        this.nameText = nameText;
        this.streetText = streetText;
        this.cityText = cityText;
        this.cityIcon = cityIcon;
        this.stateText = stateText;
        this.zipText = zipText;
        this.countryList = countryList;
        this.stateList = stateList;
        this.zipLayout = zipLayout;
        this.saveCardRow = saveCardRow;
        this.saveCardText = saveCardText;
        this.saveCardDivider = saveCardDivider;
        this.cardItem = cardItem;
        this.checkmarkIcon = checkmarkIcon;
        this.submitLabel = submitLabel;
        this.footerLabel = footerLabel;
        this.loadingLayout = loadingLayout;
        this.saveCardCheckBox = saveCardCheckBox;
        this.requiredText = requiredText;
    }
    /**
     * Stays null until set, and getZipCode returns the field as stored, without any check.
     */
    public String zipCode;
    public abstract void setZipCode(String zipCode);
    public String getZipCode() {
        return zipCode;
    }

    /**
     * One listener serves the whole layout; the subclass decides which views it is attached to.
     */
    public View.OnClickListener clickListener;
    public abstract void setClickListener(View.OnClickListener clickListener);

    public boolean saveCardVisible;
    public abstract void setSaveCardVisible(boolean saveCardVisible);

    public boolean cvvVisible;
    public abstract void setCvvVisible(boolean cvvVisible);

    public boolean expiryVisible;
    public abstract void setExpiryVisible(boolean expiryVisible);

    public boolean nameVisible;
    public abstract void setNameVisible(boolean nameVisible);

    public boolean streetVisible;
    public abstract void setStreetVisible(boolean streetVisible);

    public boolean cityVisible;
    public abstract void setCityVisible(boolean cityVisible);

    public boolean stateVisible;
    public abstract void setStateVisible(boolean stateVisible);

    public boolean zipVisible;
    public abstract void setZipVisible(boolean zipVisible);

    /**
     * This is a plain int, so an unset length reads as 0.
     */
    public int cardLength;
    public abstract void setCardLength(int cardLength);

    public boolean loading;
    public abstract void setLoading(boolean loading);

    public boolean error;
    public abstract void setError(boolean error);

    public boolean checked;
    public abstract void setChecked(boolean checked);

    public boolean enabled;
    public abstract void setEnabled(boolean enabled);

    public boolean editable;
    public abstract void setEditable(boolean editable);

    public boolean required;
    public abstract void setRequired(boolean required);

    public boolean valid;
    /**
     * Returns the field directly. This class declares no setter for valid, so it reads false
     * unless written from outside.
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * No field backs this value here, so keeping it is left to the implementation.
     */
    public abstract void setCardHolder(String cardHolder);

    /**
     * Month and year are ints and read 0 until set.
     */
    public int expiryMonth;
    public abstract void setExpiryMonth(int expiryMonth);

    /**
     * A boxed Double, so unlike the int and boolean variables it can be null, and unboxing a null
     * would throw.
     */
    public Double amount;
    public abstract void setAmount(Double amount);

    public String cardNumber;
    public abstract void setCardNumber(String cardNumber);

    public int expiryYear;
    public abstract void setExpiryYear(int expiryYear);

    /**
     * Declared separately from setChecked, and it has no field of its own here.
     */
    public abstract void setSaveCardChecked(boolean saveCard);

    /**
     * Has a field but no setter in this class.
     */
    public String cvv;
}
