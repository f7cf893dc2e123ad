// Stand-in for the data-binding runtime (androidx.databinding:databinding-adapters): ImageViewBindingAdapter.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Binding adapters for ImageView attributes.
 */
public class ImageViewBindingAdapter {

    /** android:src given as a drawable. */
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
