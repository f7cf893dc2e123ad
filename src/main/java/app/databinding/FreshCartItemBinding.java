/*
 * Abstract data-binding holder for a cart-item row: it stores the row's text, image and layout
 * views, a nested quantity-stepper binding, a CartItem, a title and subtitle, and enabled, on-sale
 * and selected flags. Each of those values has an abstract setter for subclasses to implement, and
 * getCartItem returns the stored item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import androidx.databinding.ViewDataBinding;

public abstract class FreshCartItemBinding extends ViewDataBinding {
    public OrderFreshCartSummaryResponse.CartItem cartItem;
    public final ImageView imageView;
    /**
     * A nested binding rather than a View; the stepper's own views are reached through it.
     */
    public final QuantityPickerBinding2 stepper;
    public final TextView subtitleView;
    public boolean mEnabled;
    public boolean mOnSale;
    public boolean mSelected;
    public String mSubtitle;
    public String mTitle;
    public final ImageView badgeView;
    public final RelativeLayout bottomLayout;
    public final TextView detailView;
    public final RelativeLayout footerLayout;
    public final LinearLayout detailsLayout;
    public final TextView quantityView;
    public final TextView titleView;
    public final RelativeLayout topLayout;
    public final TextView totalView;

    public abstract void setCartItem(OrderFreshCartSummaryResponse.CartItem cartItem);

    public abstract void setEnabled(boolean enabled);

    public abstract void setOnSale(boolean onSale);

    public abstract void setSelected(boolean selected);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public OrderFreshCartSummaryResponse.CartItem getCartItem() {
        return this.cartItem;
    }
  /**
   * Typed as a plain View and passed as the last constructor argument, after the third
   * RelativeLayout.
   */
  public final android.view.View priceView;


    /**
     * The three RelativeLayout arguments arrive as top, bottom and footer layouts in that order,
     * although topLayout is assigned after the other two; i is the local field count handed to
     * ViewDataBinding.
     */
    public FreshCartItemBinding(Object obj, View view, int i, TextView textView, QuantityPickerBinding2 quantityPickerBinding2, TextView textView2, ImageView imageView, LinearLayout linearLayout, TextView textView3, TextView textView4, TextView textView5, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageView imageView2, RelativeLayout relativeLayout3,
      android.view.View priceView) {
        super(obj, view, i);
        this.titleView = textView;
        this.stepper = quantityPickerBinding2;
        this.quantityView = textView2;
        this.imageView = imageView;
        this.detailsLayout = linearLayout;
        this.subtitleView = textView3;
        this.detailView = textView4;
        this.totalView = textView5;
        this.bottomLayout = relativeLayout2;
        this.footerLayout = relativeLayout3;
        this.topLayout = relativeLayout;
        this.badgeView = imageView2;
    this.priceView = priceView;
  }
}
