/*
 * Abstract ViewDataBinding base that keeps one TextView of its layout as a final field; a subclass
 * finds that view and passes it to the constructor, which forwards the other arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the RegularTextLinearBinding binding: its views and variables.
 */
public abstract class RegularTextLinearBindingBase extends ViewDataBinding {

    public final android.widget.TextView titleText;

    public RegularTextLinearBindingBase(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
