/*
 * Declares the abstract binding for a layout with a single text view, stored for subclasses to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView textView;

    /**
     * The field count goes to the parent unchanged and the text view is kept as given.
     */
    public SingleTextBinding(Object component, View view, int localFieldCount, TextView textView) {
        super(component, view, localFieldCount);
        this.textView = textView;
    }
}
