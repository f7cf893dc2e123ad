/*
 * Holds the single TextView of a layout that shows one label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding2 extends androidx.databinding.ViewDataBinding {

    public final TextView label;


    public SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;

    }

}
