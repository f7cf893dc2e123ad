/*
 * Abstract binding base whose layout exposes a single ImageView, stored as a final field after
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;

    public ImageBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
    }
}
