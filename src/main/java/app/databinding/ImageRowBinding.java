/*
 * Gives typed access to a row layout: a RelativeLayout root, a label, left and right images, a
 * LinearLayout of buttons, and primary and secondary labels. It stores only view references, with
 * no data fields or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ImageRowBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView rightImage;

    public final TextView secondaryLabel;

    public final LinearLayout buttons;

    public final TextView label;

    public final RelativeLayout root;

    public final ImageView leftImage;

    public final TextView primaryLabel;


    /**
     * label, primaryLabel and secondaryLabel are all TextViews, so their positions here must match
     * the caller's; the images likewise share a type.
     */
    public ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, TextView label, ImageView leftImage, ImageView rightImage, LinearLayout buttons, TextView primaryLabel, TextView secondaryLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.label = label;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.buttons = buttons;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;

    }

}
