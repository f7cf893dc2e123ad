package app.databinding;

import android.view.View;
import android.widget.TextView;

import h1.g_2;

/**
 * Holds a single TextView for layouts that bind only one label.
 */
public abstract class SingleTextBinding5 extends g_2 {

    public final TextView labelView;

    public SingleTextBinding5(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }
}
