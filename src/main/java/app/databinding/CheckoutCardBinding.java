/*
 * Holds the views of a card layout plus two boolean flags, and leaves to a concrete subclass how
 * those flags reach the views. The subclass passes the already-inflated views to this constructor,
 * which stores each one in a final field so the view set never changes for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutCardBinding extends ViewDataBinding {
    public final RelativeLayout containerLayout;
    public final CardView cardView;
    public final TextView titleView;
    public final ImageView iconView;
    public final RelativeLayout footerLayout;
    public final TextView subtitleView;
    public final TextView priceView;
    public final RelativeLayout actionLayout;
    /**
     * Both flags are plain public fields, so assigning them directly skips whatever setSelected
     * and setExpanded do: a field write cannot be overridden or intercepted.
     */
    public boolean mSelected;
    public boolean mExpanded;

    public CheckoutCardBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout containerLayout,
        CardView cardView, TextView titleView, ImageView iconView, RelativeLayout footerLayout,
        TextView subtitleView, TextView priceView, RelativeLayout actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.actionLayout = actionLayout;
    }
    public abstract void setSelected(boolean mSelected);

    public abstract void setExpanded(boolean mExpanded);
}
