package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract login form binding. The email, password, helper, error and remember-me fields are
 * declared, but no setters exist here.
 */
public abstract class LoginFormBinding extends h1.g_2 {

    public final ImageView logo;
    public final TextView forgotText;
    public final TextView signupText;
    /**
     * There is a single EditText inside a TextInputLayout. Both are passed separately and must
     * refer to the same field pair.
     */
    public final EditText inputField;
    public final TextInputLayout inputLayout;
    public final LinearLayout buttonRow;
    public final RelativeLayout formContainer;
    public final CardView card;
    public final RelativeLayout footer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout header;
    public final Button submitButton;
    public String email;
    public String helperText;
    public String errorMessage;
    public String password;
    public boolean rememberMe;

    /**
     * Three TextViews and three RelativeLayouts appear in the parameter list. Reordering them
     * compiles but mislabels the views.
     */
    public LoginFormBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo,
                            TextView forgotText, TextView signupText,
                            EditText inputField, TextInputLayout inputLayout,
                            LinearLayout buttonRow, RelativeLayout formContainer,
                            CardView card, RelativeLayout footer, TextView titleText,
                            TextView subtitleText, RelativeLayout header,
                            Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.forgotText = forgotText;
        this.signupText = signupText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.buttonRow = buttonRow;
        this.formContainer = formContainer;
        this.card = card;
        this.footer = footer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.header = header;
        this.submitButton = submitButton;
    }
}
