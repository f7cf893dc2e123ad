package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartPageConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the cart summary. Several variables (subtotal, total, tax, deliveryFee) are
 * preformatted strings, so this binding does no number math.
 */
public abstract class CartSummaryBinding extends ViewDataBinding  {

    public final Button cartActionButton;
    public final Button checkoutButton;
    public final CardView checkoutCard;
    public final ImageView infoIcon;
    public final TextView itemCountText;
    public final TextView subtitleText;
    public final TextView deliveryText;
    public final TextView deliveryLabelText;
    public final TextView promoText;
    public final RelativeLayout promoRow;
    public final TextView promoLabel;
    public final ImageView promoIcon;
    public final RelativeLayout loyaltyRow;
    public final TextView loyaltyText;
    public final AppCompatImageView loyaltyIcon;
    public final RelativeLayout totalRow;
    public final TextView totalText;
    public final LinearLayout footerLayout;
    public final LinearLayout emptyLayout;
    public final TextView subtotalText;
    public final TextView taxText;
    /**
     * dividerOne is a TextView, while dividerTwo and dividerThree are plain Views. The constructor
     * takes it as dividerOneText.
     */
    public final TextView dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final LinearLayout container;
    public final LinearLayout totalsLayout;
    public final TextView discountLabel;
    // variables
    public CartPageConfigurations cartPageConfig;
    public String subtotal;
    /**
     * Boxed Boolean, so isEmpty can be null. The other flags are primitive.
     */
    public Boolean isEmpty;
    public String subtotalLabel;
    public String total;
    public String taxLabel;
    /**
     * itemCount has its own int setter. itemCountLabel has no setter.
     */
    public int itemCount;
    public String checkoutText;
    public String checkoutSubtitle;
    public String tax;
    public String emptySubtitle;
    public String totalLabel;
    public String emptyTitle;
    public String itemCountLabel;
    public OrderFreshCartSummaryResponse freshCartSummary;
    /**
     * enabled, deliveryFee, deliveryFeeLabel, promoCode and itemCountLabel have no abstract setter
     * and are set only as fields.
     */
    public boolean enabled;
    public String deliveryFee;
    public String deliveryFeeLabel;
    public String promoCode;

    public abstract void setSubtotal(String subtotal);
    public abstract void setTax(String tax);
    public abstract void setTotal(String total);
    public abstract void setIsEmpty(Boolean isEmpty);
    public abstract void setSubtotalLabel(String subtotalLabel);
    public abstract void setTaxLabel(String taxLabel);
    public abstract void setTotalLabel(String totalLabel);
    public abstract void setCheckoutText(String checkoutText);
    public abstract void setItemCount(int itemCount);
    public abstract void setCheckoutSubtitle(String checkoutSubtitle);
    public abstract void setEmptyTitle(String emptyTitle);
    public abstract void setEmptySubtitle(String emptySubtitle);
    public abstract void setFreshCartSummary(OrderFreshCartSummaryResponse freshCartSummary);
    public abstract void setCartPageConfig(CartPageConfigurations cartPageConfig);

    /**
     * Parameter order differs from field order. Callers must follow this list, since the many
     * same-typed TextViews would not be caught at compile time if swapped.
     */
    public CartSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container, Button cartActionButton, TextView itemCountText, TextView subtitleText
        , TextView dividerOneText, View dividerTwo, View dividerThree, LinearLayout totalsLayout
        , TextView discountLabel, Button checkoutButton, LinearLayout emptyLayout, TextView subtotalText
        , CardView checkoutCard, TextView taxText, RelativeLayout totalRow, ImageView infoIcon
        , TextView totalText, LinearLayout footerLayout, TextView deliveryText, TextView deliveryLabelText
        , TextView promoText, RelativeLayout promoRow, TextView promoLabel, ImageView promoIcon
        , RelativeLayout loyaltyRow, TextView loyaltyText, AppCompatImageView loyaltyIcon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.cartActionButton = cartActionButton;
        this.itemCountText = itemCountText;
        this.subtitleText = subtitleText;
        this.dividerOne = dividerOneText;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.totalsLayout = totalsLayout;
        this.discountLabel = discountLabel;
        this.checkoutButton = checkoutButton;
        this.emptyLayout = emptyLayout;
        this.subtotalText = subtotalText;
        this.checkoutCard = checkoutCard;
        this.taxText = taxText;
        this.totalRow = totalRow;
        this.infoIcon = infoIcon;
        this.totalText = totalText;
        this.footerLayout = footerLayout;
        this.deliveryText = deliveryText;
        this.deliveryLabelText = deliveryLabelText;
        this.promoText = promoText;
        this.promoRow = promoRow;
        this.promoLabel = promoLabel;
        this.promoIcon = promoIcon;
        this.loyaltyRow = loyaltyRow;
        this.loyaltyText = loyaltyText;
        this.loyaltyIcon = loyaltyIcon;
    }

}
