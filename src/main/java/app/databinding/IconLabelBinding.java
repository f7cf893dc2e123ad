/*
 * Holds an ImageView and a TextView for a layout showing an icon next to a label.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconLabelBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;

    public final TextView label;


    public IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;

    }

}
