/*
 * Declares the cart summary's view references and bound variables for a subclass that implements
 * the setters and the binding pass. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and then copies each view argument into its final field, so
 * callers must pass the arguments in its exact order. A second group of views and variables, for
 * address lines, vehicle details and order messages, comes after the cart fields, and each of its
 * variables is paired with an abstract setter.
 */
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
 * Holds references only; there are no dirty flags or executeBindings here, so all binding logic
 * lives in a subclass.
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
     * Filled from the constructor argument dividerOneText and typed TextView.
     */
    public final TextView dividerOne;
    /**
     * dividerTwo and dividerThree are plain Views, unlike dividerOne.
     */
    public final View dividerTwo;
    public final View dividerThree;
    public final LinearLayout container;
    public final LinearLayout totalsLayout;
    public final TextView discountLabel;
    // variables
    public CartPageConfigurations cartPageConfig;
    public String subtotal;
    public Boolean isEmpty;
    public String subtotalLabel;
    public String total;
    public String taxLabel;
    public int itemCount;
    public String checkoutText;
    public String checkoutSubtitle;
    public String tax;
    public String emptySubtitle;
    public String totalLabel;
    public String emptyTitle;
    public String itemCountLabel;
    public OrderFreshCartSummaryResponse freshCartSummary;
    public boolean enabled;
    public String deliveryFee;
    public String deliveryFeeLabel;
    public String promoCode;

    /**
     * These setters are abstract, so whether each one marks a dirty bit and requests a rebind
     * depends on the subclass.
     */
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
   * These eleven views are typed by fully qualified names and are assigned at the end of the
   * constructor, after the cart views.
   */
  public final android.widget.TextView addressLine1View;

  public final android.widget.TextView addressLine2View;

  public final android.widget.TextView addressLine3View;

  public final android.view.View cancelOrderButton;

  public final android.view.View closeButton;

  public final android.view.View directionsButton;

  public final android.widget.TextView messageView;

  public final android.widget.TextView phoneView;

  public final android.view.View recheckWaitButton;

  public final android.view.View touchOverlay;

  public final android.view.View vehicleNameView;


    /**
     * The parameter order differs from the field declaration order; for example, container comes
     * first here but is declared near the end. Several neighbours share a type, such as
     * deliveryText and deliveryLabelText, so swapped arguments still compile and land in the wrong
     * fields.
     */
    public CartSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container, Button cartActionButton, TextView itemCountText, TextView subtitleText
        , TextView dividerOneText, View dividerTwo, View dividerThree, LinearLayout totalsLayout
        , TextView discountLabel, Button checkoutButton, LinearLayout emptyLayout, TextView subtotalText
        , CardView checkoutCard, TextView taxText, RelativeLayout totalRow, ImageView infoIcon
        , TextView totalText, LinearLayout footerLayout, TextView deliveryText, TextView deliveryLabelText
        , TextView promoText, RelativeLayout promoRow, TextView promoLabel, ImageView promoIcon
        , RelativeLayout loyaltyRow, TextView loyaltyText, AppCompatImageView loyaltyIcon,
      android.widget.TextView addressLine1View,
      android.widget.TextView addressLine2View,
      android.widget.TextView addressLine3View,
      android.view.View cancelOrderButton,
      android.view.View closeButton,
      android.view.View directionsButton,
      android.widget.TextView messageView,
      android.widget.TextView phoneView,
      android.view.View recheckWaitButton,
      android.view.View touchOverlay,
      android.view.View vehicleNameView) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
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
    this.addressLine1View = addressLine1View;
    this.addressLine2View = addressLine2View;
    this.addressLine3View = addressLine3View;
    this.cancelOrderButton = cancelOrderButton;
    this.closeButton = closeButton;
    this.directionsButton = directionsButton;
    this.messageView = messageView;
    this.phoneView = phoneView;
    this.recheckWaitButton = recheckWaitButton;
    this.touchOverlay = touchOverlay;
    this.vehicleNameView = vehicleNameView;
  }

    /**
     * Each variable from here on is paired with an abstract setter that a subclass implements.
     */
    public String thanksMessage;

    public abstract void setThanksMessage(String thanksMessage);

    public String confirmationMessage;

    public abstract void setConfirmationMessage(String confirmationMessage);

    public String vehicleType;

    public abstract void setVehicleType(String vehicleType);

    public String vehicleName;

    public abstract void setVehicleName(String vehicleName);

    public String vehicleColor;

    public abstract void setVehicleColor(String vehicleColor);

    public String pickupTime;

    public abstract void setPickupTime(String pickupTime);

    public String statusText;

    public abstract void setStatusText(String statusText);

    public String header;

    public abstract void setHeader(String header);

    public String option1;

    public abstract void setOption1(String option1);

    public String option2;

    public abstract void setOption2(String option2);
}
