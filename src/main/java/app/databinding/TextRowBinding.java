/*
 * Abstract binding for a text row: the constructor stores two views, and two string variables have
 * setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding  {

    public final LinearLayout container;
    public final TextView titleView;
    // variables
    public String title;
    /**
     * subtitle has no view field here; only container and titleView are kept.
     */
    public String subtitle;

    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);

    public TextRowBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }

}
