/*
 * Wraps a layout whose only referenced view is one LinearLayout container, stored as a final field
 * once the base binding is set up; it adds no variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

    public final LinearLayout mContainer;

    public LinearContainerBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.mContainer = container;
    }

}
