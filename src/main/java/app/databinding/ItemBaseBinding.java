/*
 * Abstract data-binding base for a layout with an image, a text label and a relative container.
 * The constructor passes the binding component, root and local field count to ViewDataBinding and
 * keeps final references to the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding  {

    // views
    public final android.widget.ImageView image;
    public final android.widget.RelativeLayout layout;
    public final android.widget.TextView label;

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.RelativeLayout layout
        , android.widget.TextView label
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.layout = layout;
        this.label = label;
    }
}
