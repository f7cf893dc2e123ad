/*
 * Declares the view references and variable state for a checkout form layout, built on androidx
 * data binding's ViewDataBinding. A concrete subclass finds each view in the inflated hierarchy
 * and passes it to the single constructor. That constructor hands the binding component, root and
 * local field count to ViewDataBinding, then stores each view in a public final field, so callers
 * reach views directly without lookups. Four public mutable fields carry variable state. Two of
 * them are exposed through plain getters, while setting and reading the label, expanded, enabled
 * and row-count values is left abstract for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.subwayapp03.ui.common.NoMenuEditText;

public abstract class CheckoutFormBinding3 extends androidx.databinding.ViewDataBinding {
    /**
     * Nothing in this class writes these four fields, so what they hold depends entirely on code
     * outside it. getText and getValue read two of them directly.
     */
    public boolean mPrimaryFlag;
    public String mText;
    public int mValue;
    public boolean mSecondaryFlag;
    /**
     * Every view field from here down is public final and set exactly once in the constructor, so
     * it points at the same view object for the life of the binding.
     */
    public final TextInputEditText inputEditText1;
    public final TextInputLayout inputLayout1;
    public final LinearLayout linearLayout1;
    public final ImageView imageView1;
    public final TextInputLayout inputLayout2;
    public final RelativeLayout relativeLayout;
    public final TextInputEditText inputEditText2;
    public final TextView textView1;
    public final LinearLayout linearLayout2;
    public final TextInputEditText inputEditText3;
    public final TextInputLayout inputLayout3;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final AppCompatEditText appCompatEditText1;
    public final TextView textView2;
    public final TextInputLayout inputLayout4;
    public final TextView textView3;
    /**
     * Typed as NoMenuEditText rather than a stock edit text. Changing the field type also means
     * changing the matching constructor parameter and every subclass call that passes it.
     */
    public final NoMenuEditText cardInput;
    public final TextInputLayout inputLayout5;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextInputEditText inputEditText4;
    public final TextInputLayout inputLayout6;
    public final TextInputEditText inputEditText5;
    public final TextView textView7;
    public final TextInputLayout inputLayout7;
    public final CardView summaryCard;
    public final ScrollView scrollView;
    public final AppCompatEditText appCompatEditText2;
    public final TextView textView8;
    public final TextInputLayout inputLayout8;
    public final TextView textView9;
    public final CheckBox contactSaveCheck;
    public final Button primaryButton;
    public final TextInputEditText inputEditText6;
    public final TextView textView10;
    public final TextInputLayout inputLayout9;

    /**
     * The address, city, code, email, name, phone and postcode inputs are declared as plain
     * android.widget.EditText, so any TextInputEditText-specific call needs a cast at the call
     * site.
     */
    public final android.widget.EditText addressInput;

    public final com.google.android.material.textfield.TextInputLayout addressLayout;

    public final com.google.android.material.textfield.TextInputLayout cardLayout;

    public final android.widget.EditText cityInput;

    public final com.google.android.material.textfield.TextInputLayout cityLayout;

    public final android.widget.EditText codeInput;

    /**
     * codeLayout and notesLayout are typed only as View, unlike their sibling TextInputLayout
     * fields, so hint or error methods are not reachable through them without a cast.
     */
    public final android.view.View codeLayout;

    public final android.widget.EditText emailInput;

    public final com.google.android.material.textfield.TextInputLayout emailLayout;

    public final com.google.android.material.textfield.TextInputLayout footerLayout;

    public final android.widget.EditText nameInput;

    public final com.google.android.material.textfield.TextInputLayout nameLayout;

    /**
     * notesInput is declared as TextView, not EditText, so editable-text methods are not available
     * through this reference.
     */
    public final android.widget.TextView notesInput;

    public final android.view.View notesLayout;

    public final android.widget.EditText phoneInput;

    public final com.google.android.material.textfield.TextInputLayout phoneLayout;

    public final android.widget.EditText postcodeInput;

    /**
     * Arguments are taken by position and many share a type. Swapping two TextInputLayout or
     * ImageView arguments in a subclass call still compiles but wires the wrong view to a field,
     * so this parameter order is the contract every caller must match.
     */
    public CheckoutFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText inputEditText1, TextInputLayout inputLayout1, LinearLayout linearLayout1,
            ImageView imageView1, TextInputLayout inputLayout2, RelativeLayout relativeLayout,
            TextInputEditText inputEditText2, TextView textView1, LinearLayout linearLayout2,
            TextInputEditText inputEditText3, TextInputLayout inputLayout3, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, ImageView imageView9,
            AppCompatEditText appCompatEditText1, TextView textView2, TextInputLayout inputLayout4,
            TextView textView3, NoMenuEditText cardInput, TextInputLayout inputLayout5,
            TextView textView4, TextView textView5, TextView textView6, TextInputEditText inputEditText4,
            TextInputLayout inputLayout6, TextInputEditText inputEditText5, TextView textView7,
            TextInputLayout inputLayout7, CardView summaryCard, ScrollView scrollView,
            AppCompatEditText appCompatEditText2, TextView textView8, TextInputLayout inputLayout8,
            TextView textView9, CheckBox contactSaveCheck, Button primaryButton,
            TextInputEditText inputEditText6, TextView textView10, TextInputLayout inputLayout9, android.widget.EditText addressInput, com.google.android.material.textfield.TextInputLayout addressLayout, com.google.android.material.textfield.TextInputLayout cardLayout, android.widget.EditText cityInput, com.google.android.material.textfield.TextInputLayout cityLayout, android.widget.EditText codeInput, android.view.View codeLayout, android.widget.EditText emailInput, com.google.android.material.textfield.TextInputLayout emailLayout, com.google.android.material.textfield.TextInputLayout footerLayout, android.widget.EditText nameInput, com.google.android.material.textfield.TextInputLayout nameLayout, android.widget.TextView notesInput, android.view.View notesLayout, android.widget.EditText phoneInput, com.google.android.material.textfield.TextInputLayout phoneLayout, android.widget.EditText postcodeInput) {
        // super must run first: ViewDataBinding stores the binding component and root, and uses
        // _localFieldCount to size its listeners for observable locals.
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is checked for null, so a view missing from the inflated layout leaves its
        // field null, and the failure shows only at the first dereference.
        this.inputEditText1 = inputEditText1;
        this.inputLayout1 = inputLayout1;
        this.linearLayout1 = linearLayout1;
        this.imageView1 = imageView1;
        this.inputLayout2 = inputLayout2;
        this.relativeLayout = relativeLayout;
        this.inputEditText2 = inputEditText2;
        this.textView1 = textView1;
        this.linearLayout2 = linearLayout2;
        this.inputEditText3 = inputEditText3;
        this.inputLayout3 = inputLayout3;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.appCompatEditText1 = appCompatEditText1;
        this.textView2 = textView2;
        this.inputLayout4 = inputLayout4;
        this.textView3 = textView3;
        this.cardInput = cardInput;
        this.inputLayout5 = inputLayout5;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.inputEditText4 = inputEditText4;
        this.inputLayout6 = inputLayout6;
        this.inputEditText5 = inputEditText5;
        this.textView7 = textView7;
        this.inputLayout7 = inputLayout7;
        this.summaryCard = summaryCard;
        this.scrollView = scrollView;
        this.appCompatEditText2 = appCompatEditText2;
        this.textView8 = textView8;
        this.inputLayout8 = inputLayout8;
        this.textView9 = textView9;
        this.contactSaveCheck = contactSaveCheck;
        this.primaryButton = primaryButton;
        this.inputEditText6 = inputEditText6;
        this.textView10 = textView10;
        this.inputLayout9 = inputLayout9;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.cardLayout = cardLayout;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.footerLayout = footerLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.notesInput = notesInput;
        this.notesLayout = notesLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.postcodeInput = postcodeInput;
    }

    /**
     * Returns the field as it stands, with no locking, so it reports whatever was last written to
     * mText.
     */
    public String getText() {
        return mText;
    }

    /**
     * Like getText, a direct unsynchronized read; mValue is 0 until something assigns it.
     */
    public int getValue() {
        return mValue;
    }

    /**
     * The four setters are abstract, so each concrete binding decides how a new value is stored
     * and when views refresh.
     */
    public abstract void setLabel(String text);

    public abstract void setExpanded(boolean primaryFlag);

    public abstract void setEnabled(boolean secondaryFlag);

    public abstract void setRowCount(int value);

    /**
     * getLabel and getRowCount are also left to subclasses; nothing here ties their results to
     * mText or mValue.
     */
    public abstract String getLabel();

    public abstract int getRowCount();
}
