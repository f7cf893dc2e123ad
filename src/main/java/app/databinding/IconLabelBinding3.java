/*
 * Holds final references to an icon ImageView and a label TextView, which the constructor receives
 * along with the base binding arguments; it declares no variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding3 extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    public IconLabelBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
