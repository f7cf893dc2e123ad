/*
 * Holds final references to the views of a card layout, which a subclass supplies through one long
 * constructor. The constructor passes the binding component, root view and observable-field count
 * to ViewDataBinding and stores each remaining argument in a field, so the order of the arguments
 * decides which view ends up in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutBaseBinding extends ViewDataBinding {
    public final RelativeLayout containerLayout;
    public final CardView cardContainer;
    public final TextInputLayout addressInputLayout;
    public final EditText codeEditText;
    public final CardView cardView;
    public final EditText addressEditText;

    public final ImageView promoImage;
    public final ImageView nonQualifyingImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView helperText;
    public final TextView removeText;
    public final TextView appliedText;

    public final TextInputLayout errorInputLayout;
    public final RelativeLayout promoLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout errorLayout;
    public final ImageView iconImage;
    public final View separatorView;
    public final Button applyButton;
    public final CheckBox termsCheckBox;

    /**
     * The full android.widget name refers to the same TextView class as the imported one.
     */
    public final android.widget.TextView cardNumberPreview;

    public final android.widget.TextView errorText;

    public final android.widget.TextView pinPreview;

    /**
     * Arguments are matched by position, not by name. The first CardView becomes cardView and the
     * second becomes cardContainer. The four RelativeLayouts go to containerLayout, headerLayout,
     * promoLayout and errorLayout in that order. The first TextInputLayout and EditText form the
     * address pair, while the second pair becomes errorInputLayout and codeEditText. Swapping two
     * arguments of the same type still compiles but binds the wrong view.
     */
    public LayoutBaseBinding(Object bindingComponent, View view, int localFieldCount,
    RelativeLayout relativeLayout, CardView cardView, RelativeLayout relativeLayout2, ImageView imageView, View view2, CardView cardView2,
    TextInputLayout textInputLayout, EditText editText, ImageView imageView2, ImageView imageView3, TextView textView,
    TextView textView2, TextView textView3, RelativeLayout relativeLayout3, TextView textView4, TextView textView5, EditText editText2,
    TextInputLayout textInputLayout2, RelativeLayout relativeLayout4, Button button, CheckBox checkBox, android.widget.TextView cardNumberPreview, android.widget.TextView errorText, android.widget.TextView pinPreview) {
        // bindingComponent is the binding component, and localFieldCount is the count of observable fields, which the
        // superclass tracks.
        super(bindingComponent, view, localFieldCount);
        containerLayout = relativeLayout;
        // this. is needed because the cardView parameter shadows the field of the same name, and
        // the last three assignments rely on it the same way.
        this.cardView = cardView;
        headerLayout = relativeLayout2;
        iconImage = imageView;
        separatorView = view2;
        cardContainer = cardView2;
        addressInputLayout = textInputLayout;
        addressEditText = editText;
        promoImage = imageView2;
        nonQualifyingImage = imageView3;
        titleText = textView;
        subtitleText = textView2;
        helperText = textView3;
        promoLayout = relativeLayout3;
        removeText = textView4;
        appliedText = textView5;
        codeEditText = editText2;
        errorInputLayout = textInputLayout2;
        errorLayout = relativeLayout4;
        applyButton = button;
        termsCheckBox = checkBox;
        this.cardNumberPreview = cardNumberPreview;
        this.errorText = errorText;
        this.pinPreview = pinPreview;
    }
}
