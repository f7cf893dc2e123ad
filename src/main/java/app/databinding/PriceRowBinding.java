/*
 * Abstract binding for a price row, storing three views and declaring three variables whose
 * setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PriceRowBinding extends ViewDataBinding  {

    public final LinearLayout container;
    public final TextView titleView;
    public final TextView priceView;
    // variables
    public Double price;
    public String title;
    public String subtitle;

    public abstract void setPrice(Double price);
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);

    /**
     * subtitle has no view here; only container, titleView and priceView are stored.
     */
    public PriceRowBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container, TextView titleView, TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.priceView = priceView;
    }

}
