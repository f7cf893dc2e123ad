/*
 * Holds the single TextView of a layout that only shows a label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class LabelBinding extends androidx.databinding.ViewDataBinding {

    public final TextView label;


    public LabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;

    }

}
