/*
 * Wraps a layout with one TextView, stored in label after ViewDataBinding receives the component,
 * root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding6 extends ViewDataBinding {

    @NonNull
    public final TextView label;

    public SingleTextBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
