/*
 * Offers final references to an image, its container, and a title and subtitle text, with no
 * variables or update logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ImageLabelBinding extends androidx.databinding.ViewDataBinding {
    public final TextView labelSubtitle;
    public final ImageView labelImage;
    public final TextView labelTitle;
    public final RelativeLayout labelContainer;

    /**
     * Views are assigned by parameter name. The image comes first and the container second, ahead
     * of the two texts.
     */
    public ImageLabelBinding(Object component, View root, int index, ImageView labelImage,
                              RelativeLayout labelContainer, TextView labelTitle, TextView labelSubtitle) {
        super(component, root, index);

        this.labelImage = labelImage;
        this.labelContainer = labelContainer;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
    }
}
