/*
 * Abstract binding base for a row made of an image inside linear and relative layouts. The
 * constructor keeps the three views as final fields for the subclass and its callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class ImageRowBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;

    public final LinearLayout linearLayout;

    public final RelativeLayout relativeLayout;

    public ImageRowBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
    }
}
