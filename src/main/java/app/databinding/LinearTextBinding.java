/*
 * Declares the abstract binding for a linear container holding one label, storing both views for
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView label;

    /**
     * count is handed to the parent unchanged as its field count.
     */
    public LinearTextBinding(Object component, View view, int count, LinearLayout container, TextView label) {
        super(component, view, count);
        this.container = container;
        this.label = label;
    }
}
