/*
 * Binds a single TextView from a text item layout: it passes the ViewDataBinding arguments up and
 * stores the view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {

    public final TextView textVieww;

    public TextItemBinding(Object bindingComponent, View root, int localFieldCount, TextView textViewwArg) {
        super(bindingComponent, root, localFieldCount);
        textVieww = textViewwArg;
    }
}
