/*
 * Holds a relative layout container and an icon image view as final fields fixed at construction;
 * the other three arguments pass unchanged to the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeImageBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final ImageView iconView;

    public RelativeImageBinding(Object component, View root, int localFieldCount, RelativeLayout containerView, ImageView iconView) {
        super(component, root, localFieldCount);
        this.container = containerView;
        this.iconView = iconView;
    }
}
