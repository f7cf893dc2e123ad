/*
 * Declares a form's views and the error state of its inputs as fields for a concrete binding to
 * fill and drive. The constructor takes every view by position and stores it, and the variables
 * are public fields, most with an abstract setter that the subclass implements. Each checked input
 * (store number, terminal id, subtotal, transaction number, transaction date) has its own edit
 * text, TextInputLayout, container, checkmark and error text.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the VerificationFormBinding binding: its views and variables.
 */
public abstract class RegistrationFormBinding extends ViewDataBinding {

    public final android.widget.LinearLayout birthdateLayout;
    public final android.widget.TextView bottomDisclaimer;
    public final android.widget.RelativeLayout bottomLayout;
    public final android.widget.Button continueButton;
    public final android.widget.Button secondaryButton;
    public final android.widget.LinearLayout buttonsLayout;
    public final android.widget.ImageView close;
    /**
     * dividerView, passwordLayout and passwordRowAlt are typed as plain View, so any view type
     * fits them when the subclass passes its mapped views.
     */
    public final android.view.View dividerView;
    public final android.widget.TextView secondaryText;
    public final android.widget.RelativeLayout headingLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final androidx.core.widget.NestedScrollView nestedScrollviewContainer;
    public final android.widget.TextView secondaryText2;
    public final android.widget.LinearLayout secondaryTextLayout;
    public final android.widget.TextView secondaryTextSubmit;
    public final com.google.android.material.textfield.TextInputLayout storeNoInput;
    public final android.widget.RelativeLayout storeNoContainer;
    public final android.widget.LinearLayout storeNoLayout;
    public final com.google.android.material.textfield.TextInputEditText storeNoEditText;
    public final android.widget.TextView storeNoErrorText;
    public final android.widget.ImageView storenoCheckmark;
    public final com.google.android.material.textfield.TextInputEditText subtotalEditText;
    public final android.widget.TextView subtotalErrorText;
    public final android.widget.ImageView subtotalCheckmark;
    public final com.google.android.material.textfield.TextInputLayout subtotalInput;
    public final android.widget.RelativeLayout subtotalContainer;
    public final android.widget.LinearLayout subtotalLayout;
    public final com.google.android.material.textfield.TextInputEditText terminalIdEditText;
    /**
     * terminalIdCheckmarkExpiry is the checkmark among the terminal id views, while
     * terminalIdErrorText is declared further down among the transaction fields, so field order
     * does not group the inputs.
     */
    public final android.widget.ImageView terminalIdCheckmarkExpiry;
    public final com.google.android.material.textfield.TextInputLayout terminalIdInput;
    public final android.widget.RelativeLayout terminalIdContainer;
    public final android.widget.LinearLayout terminalIdLayout;
    public final android.widget.TextView titleText;
    /**
     * The transaction date input has no LinearLayout wrapper field of its own, unlike the other
     * four inputs, and its TextInputLayout field is transactionDateInputLayout rather than a name
     * ending in Input.
     */
    public final com.google.android.material.textfield.TextInputEditText transactionDateEditText;
    public final android.widget.ImageView transactionDateCheckmark;
    public final android.widget.TextView transactionDateErrorText;
    public final com.google.android.material.textfield.TextInputLayout transactionDateInputLayout;
    public final android.widget.RelativeLayout transactionDateContainer;
    public final android.widget.TextView terminalIdErrorText;
    public final com.google.android.material.textfield.TextInputEditText transactionNumberEditText;
    public final android.widget.ImageView transactionNumberCheckmark;
    public final android.widget.TextView transactionNumberErrorText;
    public final com.google.android.material.textfield.TextInputLayout transactionNumberInput;
    public final android.widget.RelativeLayout transactionNumberContainer;
    public final android.widget.LinearLayout transactionNumberLayout;
    /**
     * Each input's error state is a boolean flag plus a separate message field; nothing in this
     * class keeps the two in step.
     */
    public boolean storeNoError;
    public boolean terminalIdError;
    public boolean subtotalError;
    public boolean transactionNumberError;
    /**
     * The message fields are Strings and stay null until set, and each pairs with the boolean flag
     * of the same input above it.
     */
    public String storeNoErrorMessage;
    public String terminalIdErrorMessage;
    public String subtotalErrorMessage;
    public String subtotalValue;
    public String transactionNumberErrorMessage;
    /**
     * This class declares no setter for transactionDateError or transactionDateErrorMessage, so
     * here they are reachable only as public fields.
     */
    public boolean transactionDateError;
    public java.lang.String transactionDateErrorMessage;

    /**
     * These four views are declared after the variables and are taken last by the constructor,
     * after transactionNumberLayout.
     */
    public final android.widget.TextView labelText;

    public final android.view.View passwordLayout;

    public final android.view.View passwordRowAlt;

    public final android.widget.TextView subHeader;

    /**
     * Unlike the other variables, this field carries the m prefix; the abstract setPasswordError
     * below takes the same String type.
     */
    public String mPasswordError;

    /**
     * Views arrive by position and many share a type, such as the five TextInputEditText fields,
     * so passing two of them in swapped order compiles and silently binds each input to the
     * other's field. localFieldCount goes straight to ViewDataBinding.
     */
    public RegistrationFormBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout birthdateLayout,
            android.widget.TextView bottomDisclaimer,
            android.widget.RelativeLayout bottomLayout,
            android.widget.Button continueButton,
            android.widget.Button secondaryButton,
            android.widget.LinearLayout buttonsLayout,
            android.widget.ImageView close,
            android.view.View dividerView,
            android.widget.TextView secondaryText,
            android.widget.RelativeLayout headingLayout,
            android.widget.RelativeLayout rootLayout,
            androidx.core.widget.NestedScrollView nestedScrollviewContainer,
            android.widget.TextView secondaryText2,
            android.widget.LinearLayout secondaryTextLayout,
            android.widget.TextView secondaryTextSubmit,
            com.google.android.material.textfield.TextInputLayout storeNoInput,
            android.widget.RelativeLayout storeNoContainer,
            android.widget.LinearLayout storeNoLayout,
            com.google.android.material.textfield.TextInputEditText storeNoEditText,
            android.widget.TextView storeNoErrorText,
            android.widget.ImageView storenoCheckmark,
            com.google.android.material.textfield.TextInputEditText subtotalEditText,
            android.widget.TextView subtotalErrorText,
            android.widget.ImageView subtotalCheckmark,
            com.google.android.material.textfield.TextInputLayout subtotalInput,
            android.widget.RelativeLayout subtotalContainer,
            android.widget.LinearLayout subtotalLayout,
            com.google.android.material.textfield.TextInputEditText terminalIdEditText,
            android.widget.ImageView terminalIdCheckmarkExpiry,
            com.google.android.material.textfield.TextInputLayout terminalIdInput,
            android.widget.RelativeLayout terminalIdContainer,
            android.widget.LinearLayout terminalIdLayout,
            android.widget.TextView titleText,
            com.google.android.material.textfield.TextInputEditText transactionDateEditText,
            android.widget.ImageView transactionDateCheckmark,
            android.widget.TextView transactionDateErrorText,
            com.google.android.material.textfield.TextInputLayout transactionDateInputLayout,
            android.widget.RelativeLayout transactionDateContainer,
            android.widget.TextView terminalIdErrorText,
            com.google.android.material.textfield.TextInputEditText transactionNumberEditText,
            android.widget.ImageView transactionNumberCheckmark,
            android.widget.TextView transactionNumberErrorText,
            com.google.android.material.textfield.TextInputLayout transactionNumberInput,
            android.widget.RelativeLayout transactionNumberContainer,
            android.widget.LinearLayout transactionNumberLayout, android.widget.TextView labelText, android.view.View passwordLayout, android.view.View passwordRowAlt, android.widget.TextView subHeader) {
        // Java requires the super call to come first, so the base constructor runs before any
        // field is assigned; after that, each argument is stored in the field of the same name.
        super(bindingComponent, root, localFieldCount);
        this.birthdateLayout = birthdateLayout;
        this.bottomDisclaimer = bottomDisclaimer;
        this.bottomLayout = bottomLayout;
        this.continueButton = continueButton;
        this.secondaryButton = secondaryButton;
        this.buttonsLayout = buttonsLayout;
        this.close = close;
        this.dividerView = dividerView;
        this.secondaryText = secondaryText;
        this.headingLayout = headingLayout;
        this.rootLayout = rootLayout;
        this.nestedScrollviewContainer = nestedScrollviewContainer;
        this.secondaryText2 = secondaryText2;
        this.secondaryTextLayout = secondaryTextLayout;
        this.secondaryTextSubmit = secondaryTextSubmit;
        this.storeNoInput = storeNoInput;
        this.storeNoContainer = storeNoContainer;
        this.storeNoLayout = storeNoLayout;
        this.storeNoEditText = storeNoEditText;
        this.storeNoErrorText = storeNoErrorText;
        this.storenoCheckmark = storenoCheckmark;
        this.subtotalEditText = subtotalEditText;
        this.subtotalErrorText = subtotalErrorText;
        this.subtotalCheckmark = subtotalCheckmark;
        this.subtotalInput = subtotalInput;
        this.subtotalContainer = subtotalContainer;
        this.subtotalLayout = subtotalLayout;
        this.terminalIdEditText = terminalIdEditText;
        this.terminalIdCheckmarkExpiry = terminalIdCheckmarkExpiry;
        this.terminalIdInput = terminalIdInput;
        this.terminalIdContainer = terminalIdContainer;
        this.terminalIdLayout = terminalIdLayout;
        this.titleText = titleText;
        this.transactionDateEditText = transactionDateEditText;
        this.transactionDateCheckmark = transactionDateCheckmark;
        this.transactionDateErrorText = transactionDateErrorText;
        this.transactionDateInputLayout = transactionDateInputLayout;
        this.transactionDateContainer = transactionDateContainer;
        this.terminalIdErrorText = terminalIdErrorText;
        this.transactionNumberEditText = transactionNumberEditText;
        this.transactionNumberCheckmark = transactionNumberCheckmark;
        this.transactionNumberErrorText = transactionNumberErrorText;
        this.transactionNumberInput = transactionNumberInput;
        this.transactionNumberContainer = transactionNumberContainer;
        this.transactionNumberLayout = transactionNumberLayout;
        this.labelText = labelText;
        this.passwordLayout = passwordLayout;
        this.passwordRowAlt = passwordRowAlt;
        this.subHeader = subHeader;
    }

    /**
     * Each error setter is abstract, and whether it also updates the matching public field, and
     * which views show the result, is up to the subclass.
     */
    public abstract void setStoreNoError(boolean storeNoError);

    public abstract void setTerminalIdError(boolean terminalIdError);

    public abstract void setSubtotalError(boolean subtotalError);

    public abstract void setTransactionNumberError(boolean transactionNumberError);

    /**
     * The message setters take a String, and nothing in this class rejects null or limits the
     * value.
     */
    public abstract void setStoreNoErrorMessage(String storeNoErrorMessage);

    public abstract void setTerminalIdErrorMessage(String terminalIdErrorMessage);

    public abstract void setSubtotalErrorMessage(String subtotalErrorMessage);

    public abstract void setSubtotalValue(String subtotalValue);

    public abstract void setTransactionNumberErrorMessage(String transactionNumberErrorMessage);

    /**
     * setPasswordError is the last abstract setter, and a concrete subclass has to implement it
     * along with the nine above or it cannot be instantiated.
     */
    public abstract void setPasswordError(String passwordError);
}
