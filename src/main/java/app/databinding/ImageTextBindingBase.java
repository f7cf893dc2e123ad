/*
 * Abstract binding base for an image with two text views and a button. The subclass passes in the
 * views it has looked up, and the constructor stores each one in the matching final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBindingBase extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;

    public final TextView textView;

    public final TextView textView2;

    public final Button button;

    public ImageTextBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView imageView, TextView textView, TextView textView2, Button button) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.button = button;
    }
}
