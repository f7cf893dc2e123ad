/*
 * Abstract binding base holding a single label TextView, which each subclass supplies through this
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public TextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    @NonNull
    public final android.widget.TextView label;

}
