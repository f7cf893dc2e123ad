/*
 * Keeps references to a RelativeLayout container, an icon, a label TextView and a LinearLayout of
 * details for one layout, with no bound values or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class TileBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;
    public final TextView labelText;
    public final LinearLayout detailsLayout;
    public final RelativeLayout container;

    /**
     * Each parameter has a distinct view type, so passing typed views in the wrong order fails to
     * compile unless they are cast.
     */
    public TileBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container,
                       ImageView icon, TextView labelText,
                       LinearLayout detailsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.labelText = labelText;
        this.detailsLayout = detailsLayout;
    }
}
