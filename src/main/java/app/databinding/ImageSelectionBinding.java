/*
 * Holds one ImageView plus two bound strings, alt text and an image URL. Concrete subclasses
 * implement the abstract setters for both strings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageSelectionBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView image;
    /**
     * Both strings stay null until assigned; the constructor sets only the image.
     */
    public String altText;
    public String imageUrl;

    public ImageSelectionBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setAltText(String altText);

    public abstract void setImageUrl(String imageUrl);
}
