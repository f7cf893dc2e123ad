/*
 * Holds the one price TextView of a binding as a final field, set once by the constructor after
 * ViewDataBinding receives the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the CondMediumTextBinding binding: its views and variables.
 */
public abstract class CondMediumTextBindingBase extends ViewDataBinding {

    public final android.widget.TextView priceText;

    public CondMediumTextBindingBase(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
    }
}
