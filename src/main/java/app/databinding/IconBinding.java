/*
 * Abstract binding holding a single ImageView, stored by the constructor after it passes the
 * binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding  {

    public final ImageView iconView;

    public IconBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }

}
