/*
 * Pairs an icon and a text view with a selected flag, whose binding to those views is left to a
 * subclass's setSelected.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CheckableBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This is false until it is written, and this class itself never changes it.
     */
    public boolean selected;

    public final ImageView checkableIcon;
    public final TextView checkableText;

    public CheckableBinding(Object object, View view, int i, ImageView checkableIcon, TextView checkableText) {
        super(object, view, i);

        this.checkableIcon = checkableIcon;
        this.checkableText = checkableText;
    }

    public abstract void setSelected(boolean selected);
}
