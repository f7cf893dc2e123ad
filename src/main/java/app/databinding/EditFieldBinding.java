/*
 * Gives typed access to a phone input field's views: a validity icon, hint and helper labels, the
 * EditText, its TextInputLayout and the container. A required flag is set through an abstract
 * setter, so how it changes the views is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFieldBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Starts false; nothing here reads it, so its effect lives wholly in the subclass.
     */
    public boolean mIsRequired;

    public final EditText phoneInput;

    public final TextView helperLabel;

    public final TextInputLayout inputLayout;

    public abstract void setIsRequired(boolean isRequired);

    public final RelativeLayout container;

    public final ImageView phoneValidIcon;

    public final TextView hintLabel;


    /**
     * hintLabel and helperLabel are both TextViews and come in that order. phoneInput comes before
     * inputLayout.
     */
    public EditFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView phoneValidIcon, TextView hintLabel, TextView helperLabel, EditText phoneInput, TextInputLayout inputLayout, RelativeLayout container) {
        // Stores the views in the same order as the parameters; no view is touched beyond keeping
        // the reference.
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneValidIcon = phoneValidIcon;
        this.hintLabel = hintLabel;
        this.helperLabel = helperLabel;
        this.phoneInput = phoneInput;
        this.inputLayout = inputLayout;
        this.container = container;

    }

}
