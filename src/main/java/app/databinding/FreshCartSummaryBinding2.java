/*
 * Abstract binding for a cart summary that keeps twenty-two view references and ten bindable
 * values, from the OrderFreshCartSummaryResponse to total and status strings. Only five values
 * have abstract setters: summary, orderId, storeName, enabled and itemCount. expanded, total,
 * taxes, deliveryFee and status are plain public fields, and this class runs no code when they
 * change. The constructor forwards component, rootView and index to ViewDataBinding and stores the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import androidx.databinding.ViewDataBinding;

public abstract class FreshCartSummaryBinding2 extends ViewDataBinding {

    public final LinearLayout root;
    public final TextView headerText;
    public final TextView subtitleText;
    /**
     * Typed as a plain View, so any View subclass in the layout fits and no widget-specific
     * behaviour is relied on.
     */
    public final View divider;
    public final LinearLayout contentLayout;
    public final TextView checkoutText;
    public final Button checkoutButton;
    public final LinearLayout summaryLayout;
    public final TextView subtotalText;
    public final CardView cardView;
    public final RelativeLayout bottomBar;
    public final ImageView iconView;
    public final TextView taxText;
    public final LinearLayout itemsLayout;
    public final TextView deliveryText;
    public final TextView discountText;
    public final TextView totalText;
    public final RelativeLayout promoLayout;
    public final TextView promoText;
    public final ImageView promoIcon;
    public final RelativeLayout emptyLayout;
    public final TextView summaryText;

    public OrderFreshCartSummaryResponse summary;

    public String orderId;

    public String storeName;

    /**
     * A boxed Boolean, so null is a third state besides true and false, and code that reads it
     * must handle null before unboxing.
     */
    public Boolean enabled;

    /**
     * Primitive fields default to false and 0 until something assigns them.
     */
    public boolean expanded;
    public int itemCount;

    /**
     * Money and status values are held as ready-made Strings, so this class does no formatting or
     * arithmetic on them.
     */
    public String total;

    public String taxes;

    public String deliveryFee;

    public String status;

    /**
     * All twenty-two views are assigned in parameter order with no null checks; the field root is
     * distinct from rootView, which only ViewDataBinding receives.
     */
    public FreshCartSummaryBinding2(
            Object component,
            View rootView,
            int index,
            LinearLayout root,
            TextView headerText,
            TextView subtitleText,
            View divider,
            LinearLayout contentLayout,
            TextView checkoutText,
            Button checkoutButton,
            LinearLayout summaryLayout,
            TextView subtotalText,
            CardView cardView,
            RelativeLayout bottomBar,
            ImageView iconView,
            TextView taxText,
            LinearLayout itemsLayout,
            TextView deliveryText,
            TextView discountText,
            TextView totalText,
            RelativeLayout promoLayout,
            TextView promoText,
            ImageView promoIcon,
            RelativeLayout emptyLayout,
            TextView summaryText
    ) {
        super(component, rootView, index);
        this.root = root;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.checkoutText = checkoutText;
        this.checkoutButton = checkoutButton;
        this.summaryLayout = summaryLayout;
        this.subtotalText = subtotalText;
        this.cardView = cardView;
        this.bottomBar = bottomBar;
        this.iconView = iconView;
        this.taxText = taxText;
        this.itemsLayout = itemsLayout;
        this.deliveryText = deliveryText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.promoLayout = promoLayout;
        this.promoText = promoText;
        this.promoIcon = promoIcon;
        this.emptyLayout = emptyLayout;
        this.summaryText = summaryText;
    }

    public abstract void setSummary(OrderFreshCartSummaryResponse summary);

    public abstract void setOrderId(String orderId);

    public abstract void setStoreName(String storeName);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setItemCount(int itemCount);
}
