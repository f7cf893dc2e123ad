/*
 * Holds a row's container layout and a checked flag for a concrete binding. The constructor stores
 * the layout and forwards the component, root and local field count to ViewDataBinding. setActive
 * is left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleRowBinding extends ViewDataBinding {

    public final LinearLayout container;
    /**
     * checked starts false, and nothing in this class writes it.
     */
    public boolean checked;

    public ToggleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Whether setActive touches checked is left to the implementing class.
     */
    public abstract void setActive(boolean Active);

}
