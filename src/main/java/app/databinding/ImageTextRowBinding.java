/*
 * Holds the label, icon and container views of an image-and-text row in final fields, for a
 * subclass that locates them and passes them in order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView mLabel;
    @NonNull
    public final android.widget.ImageView mIcon;
    @NonNull
    public final android.widget.RelativeLayout mContainer;

    /**
     * No bindable variables are declared, so subclasses have no abstract setters to implement.
     */
    public ImageTextRowBinding(Object _bindingComponent, View _root, int localFieldCount
        , android.widget.TextView label
        , android.widget.ImageView icon
        , android.widget.RelativeLayout container
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.mLabel = label;
        this.mIcon = icon;
        this.mContainer = container;
    }
}
