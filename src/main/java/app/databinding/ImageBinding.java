/*
 * Keeps a single ImageView reference for one layout, stored after ViewDataBinding receives the
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView image;

    public ImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
