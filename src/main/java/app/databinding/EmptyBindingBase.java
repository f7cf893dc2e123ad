package app.databinding;

import android.view.View;

/**
 * Abstract binding with no bound variables and no child view handles; only the root view is kept.
 */
public abstract class EmptyBindingBase extends androidx.databinding.ViewDataBinding {

    public EmptyBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
