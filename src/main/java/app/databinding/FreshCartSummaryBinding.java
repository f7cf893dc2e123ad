/*
 * Binds a cart summary screen: dozens of final view references, one nested HeaderBinding, and a
 * set of nullable variables headed by an OrderFreshCartSummaryResponse. Callers push state in
 * through the abstract setters, which a concrete subclass implements. Views are fixed once at
 * construction, while the variable fields stay public and mutable. Every reference comes from a
 * single long constructor whose argument order must exactly match the field list.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

public abstract class FreshCartSummaryBinding extends androidx.databinding.ViewDataBinding {
   /**
    * The String and Boolean variables are reference types, so they stay null until set. Code
    * reading them directly has to handle null instead of assuming false or empty.
    */
   public String statusText;
   public OrderFreshCartSummaryResponse cartSummary;
   /**
    * Boxed Boolean has three states: true, false and null. An unset flag here is null, not false,
    * unlike the primitive loading and enabled fields below.
    */
   public Boolean freshCartFlag;
   public Boolean taxIncluded;
   public Boolean deliveryFlag;
   public Boolean pickupFlag;
   public Boolean couponApplied;
   public Boolean loyaltyFlag;
   /**
    * A primitive int, so an unset count reads 0 and can never be null.
    */
   public int itemCount;
   public Boolean checkoutEnabled;
   public Boolean promoVisible;
   /**
    * This field has no setter in this class and can only be changed by assigning it directly.
    */
   public boolean loading;
   /**
    * The cart identifier is kept as a plain String and is null until setCartId or a direct
    * assignment sets it.
    */
   public String cartId;
   public final LinearLayout summaryContainer;
   public final TextView totalLabel;
   public final CardView summaryCard;
   public final View separator;
   public final TextView subtotalText;
   public final TextView taxText;
   public final TextView deliveryText;
   public final TextView discountText;
   public final TextView savingsText;
   public final TextView grandTotalText;
   public final RelativeLayout discountRow;
   public final TextView itemCountText;
   /**
    * Holds a nested HeaderBinding rather than a View, so the section's own views are reached
    * through this object's fields.
    */
   public final HeaderBinding priceSection;
   public final RelativeLayout deliveryRow;
   public final TextView deliveryFeeText;
   public final RelativeLayout taxRow;
   public final TextView taxAmountText;
   public final Button checkoutButton;
   public final View topDivider;
   public final View bottomDivider;
   public final CardView couponCard;
   public final RelativeLayout couponRow;
   public final TextView couponText;
   public final Button applyButton;
   public final TextView couponCodeText;
   public final TextView couponHintText;
   public final RelativeLayout loyaltyRow;
   public final TextView loyaltyText;
   public final RelativeLayout tipRow;
   public final RelativeLayout serviceRow;
   public final Button editButton;
   public final Button removeButton;
   public final TextView emptyText;
   public final RelativeLayout loadingLayout;
   public final ImageView warningIcon;
   public final TextView warningText;
   public final SwipeRefreshLayout refreshLayout;
   public final TextView headerText;
   public final TextView footerText;
   public final CardView infoCard;
   public final RelativeLayout infoRow;
   public final LinearLayout actionBar;
   public final RelativeLayout listRow;
   public final NestedScrollView scrollContainer;
   public final TextView estimateText;
   public final TextView minimumText;
   public final TextView maximumText;
   public final TextView rangeText;
   public final TextView noteText;
   public final RelativeLayout noteRow;
   public final TextView vatText;
   public final ImageView logoIcon;
   public final RelativeLayout bannerRow;
   public final TextView bannerText;
  /**
   * Typed as the general View, so text or button methods need a cast. The same applies to
   * promoIcon below.
   */
  public final android.view.View checkoutText;

  public final android.widget.ImageView iconView;

  public final android.view.View promoIcon;

  public final android.widget.TextView promoText;

  public final android.widget.TextView subtitleText;

  public final android.widget.TextView totalText;


   /**
    * The constructor takes about sixty arguments. Many share a type (TextView, RelativeLayout,
    * CardView), so passing two of them in the wrong order compiles and silently binds the wrong
    * widget. The six trailing arguments after bannerText match the six fields declared separately
    * below.
    */
   public FreshCartSummaryBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout summaryContainer, TextView totalLabel, CardView summaryCard, View separator, TextView subtotalText, TextView taxText, TextView deliveryText, TextView discountText, TextView savingsText, TextView grandTotalText, RelativeLayout discountRow, TextView itemCountText, HeaderBinding priceSection, RelativeLayout deliveryRow, TextView deliveryFeeText, RelativeLayout taxRow, TextView taxAmountText, Button checkoutButton, View topDivider, View bottomDivider, CardView couponCard, RelativeLayout couponRow, TextView couponText, Button applyButton, TextView couponCodeText, TextView couponHintText, RelativeLayout loyaltyRow, TextView loyaltyText, RelativeLayout tipRow, RelativeLayout serviceRow, Button editButton, Button removeButton, TextView emptyText, RelativeLayout loadingLayout, ImageView warningIcon, TextView warningText, SwipeRefreshLayout refreshLayout, TextView headerText, TextView footerText, CardView infoCard, RelativeLayout infoRow, LinearLayout actionBar, RelativeLayout listRow, NestedScrollView scrollContainer, TextView estimateText, TextView minimumText, TextView maximumText, TextView rangeText, TextView noteText, RelativeLayout noteRow, TextView vatText, ImageView logoIcon, RelativeLayout bannerRow, TextView bannerText,
      android.view.View checkoutText,
      android.widget.ImageView iconView,
      android.view.View promoIcon,
      android.widget.TextView promoText,
      android.widget.TextView subtitleText,
      android.widget.TextView totalText) {
      // Java requires the base ViewDataBinding constructor to run before any field of this class
      // is assigned.
      super(bindingComponent, root, localFieldCount);
      this.summaryContainer = summaryContainer;
      this.totalLabel = totalLabel;
      this.summaryCard = summaryCard;
      this.separator = separator;
      this.subtotalText = subtotalText;
      this.taxText = taxText;
      this.deliveryText = deliveryText;
      this.discountText = discountText;
      this.savingsText = savingsText;
      this.grandTotalText = grandTotalText;
      this.discountRow = discountRow;
      this.itemCountText = itemCountText;
      // The included section's binding is stored as given and is never rebuilt here.
      this.priceSection = priceSection;
      this.deliveryRow = deliveryRow;
      this.deliveryFeeText = deliveryFeeText;
      this.taxRow = taxRow;
      this.taxAmountText = taxAmountText;
      this.checkoutButton = checkoutButton;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
      this.couponCard = couponCard;
      this.couponRow = couponRow;
      this.couponText = couponText;
      this.applyButton = applyButton;
      this.couponCodeText = couponCodeText;
      this.couponHintText = couponHintText;
      this.loyaltyRow = loyaltyRow;
      this.loyaltyText = loyaltyText;
      this.tipRow = tipRow;
      this.serviceRow = serviceRow;
      this.editButton = editButton;
      this.removeButton = removeButton;
      this.emptyText = emptyText;
      this.loadingLayout = loadingLayout;
      this.warningIcon = warningIcon;
      this.warningText = warningText;
      this.refreshLayout = refreshLayout;
      this.headerText = headerText;
      this.footerText = footerText;
      this.infoCard = infoCard;
      this.infoRow = infoRow;
      this.actionBar = actionBar;
      this.listRow = listRow;
      this.scrollContainer = scrollContainer;
      this.estimateText = estimateText;
      this.minimumText = minimumText;
      this.maximumText = maximumText;
      this.rangeText = rangeText;
      this.noteText = noteText;
      this.noteRow = noteRow;
      this.vatText = vatText;
      this.logoIcon = logoIcon;
      this.bannerRow = bannerRow;
      this.bannerText = bannerText;
    // These six assignments fill the final fields declared after bannerText. Leaving any of them
    // out would fail compilation, because each final field must be assigned exactly once.
    this.checkoutText = checkoutText;
    this.iconView = iconView;
    this.promoIcon = promoIcon;
    this.promoText = promoText;
    this.subtitleText = subtitleText;
    this.totalText = totalText;
  }

   /**
    * The summary response is the main data object. How its values reach the views is decided
    * entirely by the implementing subclass.
    */
   public abstract void setCartSummary(OrderFreshCartSummaryResponse cartSummary);

   /**
    * Each Boolean setter accepts null, so the implementation has to handle a third, unset state.
    */
   public abstract void setFreshCartFlag(Boolean freshCartFlag);

   public abstract void setTaxIncluded(Boolean taxIncluded);

   public abstract void setDeliveryFlag(Boolean deliveryFlag);

   public abstract void setPickupFlag(Boolean pickupFlag);

   public abstract void setCouponApplied(Boolean couponApplied);

   public abstract void setLoyaltyFlag(Boolean loyaltyFlag);

   public abstract void setCheckoutEnabled(Boolean checkoutEnabled);

   public abstract void setPromoVisible(Boolean promoVisible);

   public abstract void setStatusText(String statusText);

   public abstract void setCartId(String cartId);

   /**
    * Takes a primitive int, so callers cannot pass null. Zero is the same value the field holds
    * before any call.
    */
   public abstract void setItemCount(int itemCount);

  /**
   * These three variable fields are declared after the setters. Java ignores declaration order for
   * fields, so they behave the same as the fields at the top.
   */
  public String storeName;

  public abstract void setStoreName(String storeName);

  /**
   * Primitive boolean, so it reads false until set, unlike the Boolean flags above.
   */
  public boolean enabled;

  public abstract void setEnabled(boolean enabled);

  /**
   * The order id is separate from cartId and starts as null.
   */
  public String orderId;

  public abstract void setOrderId(String orderId);
}
