package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.utils.AspectRatioImageView;

/**
 * Base binding for a product card; pressed is a plain field with no change notification here.
 */
public abstract class ProductCardBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleView;
    public final AspectRatioImageView imageView;
    public final View divider;
    public final RelativeLayout contentRoot;
    public final TextView subtitleView;
    public final TextView priceView;
    public final RelativeLayout footerLayout;
    public boolean pressed;

    /**
     * Argument order must match what subclasses pass from their binding slots.
     */
    public ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , Button primaryButton
        , Button secondaryButton
        , TextView titleView
        , AspectRatioImageView imageView
        , View divider
        , RelativeLayout contentRoot
        , TextView subtitleView
        , TextView priceView
        , RelativeLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.imageView = imageView;
        this.divider = divider;
        this.contentRoot = contentRoot;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerLayout = footerLayout;
    }

    /**
     * Subclasses store the flag and schedule a rebind.
     */
    public abstract void setExpanded(boolean Expanded);

}
