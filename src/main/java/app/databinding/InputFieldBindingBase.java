/*
 * Abstract binding base that stores the EditText a subclass constructor hands in and passes the
 * other arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the InputFieldBinding binding: its views and variables.
 */
public abstract class InputFieldBindingBase extends ViewDataBinding {

    public final android.widget.EditText inputField;

    public InputFieldBindingBase(Object bindingComponent, View root, int localFieldCount,
            android.widget.EditText inputField) {
        // localFieldCount tells ViewDataBinding how many observable fields to track.
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
    }
}
