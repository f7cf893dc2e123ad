/*
 * Stores the views of a titled section: title, subtitle, footer, a RecyclerView and its container.
 * It declares checked and expanded flags for a subclass to bind, each with a public field of the
 * same name.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionBinding extends ViewDataBinding {

    public final TextView footerText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final RecyclerView recyclerView;

    public final RelativeLayout container;

    /**
     * The parameters follow a different order from the fields, so callers must match this
     * signature.
     */
    public SectionBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, RecyclerView recyclerView, TextView subtitleText, RelativeLayout container, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.container = container;
        this.footerText = footerText;
    }
    public boolean checked;
    public abstract void setChecked(boolean checked);

    public boolean expanded;
    public abstract void setExpanded(boolean expanded);

}
