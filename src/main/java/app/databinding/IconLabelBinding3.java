package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import h1.g_2;

/**
 * Holds an icon and a label view, with no bound variables.
 */
public abstract class IconLabelBinding3 extends g_2 {

    public final ImageView icon;

    public final TextView label;

    public IconLabelBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
