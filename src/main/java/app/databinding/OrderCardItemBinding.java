/*
 * Abstract binding for an order card that holds seven view references and four bindable values
 * (title, subtitle, status and count), each paired with an abstract setter that a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderCardItemBinding extends ViewDataBinding {

    public final CardView card;
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView priceText;
    public final TextView detailText;
    public final TextView statusText;
    public final RelativeLayout footerLayout;

    public String title;

    public String subtitle;

    public String status;

    /**
     * A primitive int, so it starts at 0 and can never be null, unlike the three String values.
     */
    public int count;

    /**
     * The seven views are stored as passed, in parameter order, and the int goes unchanged to
     * ViewDataBinding's constructor.
     */
    public OrderCardItemBinding(
            Object component,
            View root,
            int index,
            CardView card,
            TextView titleText,
            ImageView iconView,
            TextView priceText,
            TextView detailText,
            TextView statusText,
            RelativeLayout footerLayout
    ) {
        super(component, root, index);
        this.card = card;
        this.titleText = titleText;
        this.iconView = iconView;
        this.priceText = priceText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setStatus(String status);

    public abstract void setCount(int count);
}
