/*
 * Holds nineteen view references for a store card, plus a store name string and an ROStore value,
 * for a concrete binding to use. The constructor stores each view in a final field and forwards
 * the component, root and local field count to ViewDataBinding. This class declares no setters and
 * binds nothing, so any use of storeName and store happens outside this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

public abstract class StoreCardBinding extends ViewDataBinding {

    public final TextView nameView;
    public final TextView addressView;
    public final TextView phoneView;
    public final ImageView logoView;
    public final ImageView badgeView;
    public final TextView hoursView;
    public final TextView distanceView;
    public final LinearLayout detailsLayout;
    public final LinearLayout actionsLayout;
    public final ImageView iconView;
    public final LinearLayout statusLayout;
    public final ImageView arrowView;
    public final ImageView checkView;
    public final ImageView favoriteView;
    public final TextView priceView;
    public final RelativeLayout headerLayout;
    public final TextView ratingView;
    /**
     * cardView is typed as androidx CardView, so the layout's card must be that class or a
     * subclass of it.
     */
    public final CardView cardView;
    public final TextView ctaView;
    /**
     * storeName and store start as null until something assigns them, so code reading them must
     * allow for null.
     */
    public String storeName;
    public ROStore store;

    /**
     * Parameter order must match the caller's. Views of the same type, such as the TextViews or
     * the ImageViews, could be swapped without a compile error.
     */
    public StoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
        , TextView addressView
        , TextView phoneView
        , ImageView logoView
        , ImageView badgeView
        , TextView hoursView
        , TextView distanceView
        , LinearLayout detailsLayout
        , LinearLayout actionsLayout
        , ImageView iconView
        , LinearLayout statusLayout
        , ImageView arrowView
        , ImageView checkView
        , ImageView favoriteView
        , TextView priceView
        , RelativeLayout headerLayout
        , TextView ratingView
        , CardView cardView
        , TextView ctaView
    ) {
        // The component, the root and the number of observable local fields go to ViewDataBinding
        // before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.addressView = addressView;
        this.phoneView = phoneView;
        this.logoView = logoView;
        this.badgeView = badgeView;
        this.hoursView = hoursView;
        this.distanceView = distanceView;
        this.detailsLayout = detailsLayout;
        this.actionsLayout = actionsLayout;
        this.iconView = iconView;
        this.statusLayout = statusLayout;
        this.arrowView = arrowView;
        this.checkView = checkView;
        this.favoriteView = favoriteView;
        this.priceView = priceView;
        this.headerLayout = headerLayout;
        this.ratingView = ratingView;
        this.cardView = cardView;
        this.ctaView = ctaView;
    }

}
