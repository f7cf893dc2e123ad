/*
 * Abstract binding for a list row, with four views and three variables whose setters a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding2 extends ViewDataBinding  {

    public final TextView titleView;
    public final TextView subtitleView;
    public final RelativeLayout root;
    public final ImageView checkIcon;
    // variables
    public List items;
    public boolean loading;
    public boolean selected;

    public abstract void setSelected(boolean selected);
    public abstract void setLoading(boolean loading);
    public abstract void setItems(List items);

    /**
     * The root parameter is the layout root handed to ViewDataBinding, while root2 fills the field
     * named root; the two need not be the same view.
     */
    public ListItemBinding2(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout root2, TextView titleView, TextView subtitleView, ImageView checkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.checkIcon = checkIcon;
    }

}
