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

/**
 * Base for a form binding with four input rows, a terms checkbox and four validity or visibility
 * flags.
 */
public abstract class FormFieldsBinding extends ViewDataBinding {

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
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final TextInputLayout thirdLayout;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextInputEditText fourthInput;

    @NonNull
    public final TextInputLayout fourthLayout;

    @NonNull
    public final RelativeLayout fourthRow;

    @NonNull
    public final TextView seventhLabel;

    /**
     * These four flags default to false until their setters run, so the layout first renders as
     * invalid, hidden and unchecked.
     */
    @Bindable
    public boolean mIsEmailValid;

    @Bindable
    public boolean mIsPasswordVisible;

    @Bindable
    public boolean mIsTermsChecked;

    @Bindable
    public boolean mIsPhoneValid;

    public FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
        LinearLayout rowOne, TextView firstLabel, TextInputEditText firstInput,
        TextInputLayout firstLayout, RelativeLayout firstRow, CheckBox termsCheckBox,
        TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel,
        TextInputEditText secondInput, TextInputLayout secondLayout, RelativeLayout secondRow,
        TextInputEditText thirdInput, TextInputLayout thirdLayout, RelativeLayout thirdRow,
        LinearLayout rowTwo, TextView sixthLabel, TextInputEditText fourthInput,
        TextInputLayout fourthLayout, RelativeLayout fourthRow, TextView seventhLabel) {
        // Base setup comes first. Constructor arguments must keep this exact order, because
        // subclasses pass views positionally.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.rowOne = rowOne;
        this.firstLabel = firstLabel;
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.firstRow = firstRow;
        this.termsCheckBox = termsCheckBox;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
        this.secondRow = secondRow;
        this.thirdInput = thirdInput;
        this.thirdLayout = thirdLayout;
        this.thirdRow = thirdRow;
        this.rowTwo = rowTwo;
        this.sixthLabel = sixthLabel;
        this.fourthInput = fourthInput;
        this.fourthLayout = fourthLayout;
        this.fourthRow = fourthRow;
        this.seventhLabel = seventhLabel;
    }

    /**
     * Each setter is expected to update its matching m-field and request a rebind. Reading the
     * field alone does not refresh the views.
     */
    public abstract void setIsPasswordVisible(boolean isPasswordVisible);

    public abstract void setIsEmailValid(boolean isEmailValid);

    public abstract void setIsPhoneValid(boolean isPhoneValid);

    public abstract void setIsTermsChecked(boolean isTermsChecked);

}
