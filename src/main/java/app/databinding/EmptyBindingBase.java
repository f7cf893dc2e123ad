/*
 * Abstract binding base with no views or variables; it only forwards its constructor arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class EmptyBindingBase extends androidx.databinding.ViewDataBinding {

    public EmptyBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
