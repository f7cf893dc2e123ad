/*
 * Holds the single TextView of a one-label layout for a concrete subclass; it declares no bound
 * variables, so all text updates come from outside.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    public final TextView labelView;

    public SingleTextBinding4(Object bindingComponent, View root, int localFieldCount,
                              TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }
}
