/*
 * Binds an order summary panel: seventeen views declared up front, three more plain views added
 * among the setters, and eighteen abstract setters for coupon, delivery, tip, tax, loyalty, promo,
 * payment, subtotal and total values plus display flags. Public fields hold the bound variables.
 * The constructor hands the first three arguments to ViewDataBinding and stores the twenty views
 * in its own parameter order. How each setter affects the panel is left to a concrete subclass;
 * this class only fixes the shape of that contract.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding4 extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.Button applyCouponButton;
	public final android.widget.Button removeCouponButton;
	public final android.widget.ImageView chevronIcon;
	public final android.widget.ImageView deliveryIcon;
	public final android.widget.ImageView infoIcon;
	public final android.widget.LinearLayout container;
	public final android.widget.LinearLayout deliveryRow;
	public final android.widget.LinearLayout summaryRow;
	public final android.widget.LinearLayout taxRow;
	public final android.widget.RelativeLayout footerContainer;
	public final android.view.View divider;
	public final android.widget.TextView discountLabel;
	public final android.widget.TextView labelText;
	public final android.widget.TextView loyaltyLabel;
	public final android.widget.TextView taxLabel;
	public final android.widget.TextView totalLabel;
	public final androidx.cardview.widget.CardView loyaltyCard;

	public abstract void setCouponCode(String value);

	public abstract void setDeliveryFee(String value);

	public abstract void setLoyaltyText(String value);

	public abstract void setPaymentMethod(String value);

	public abstract void setPromoText(String value);

	public abstract void setSubtotalText(String value);

	public abstract void setExpanded(boolean value);

	public abstract void setHasCoupon(boolean value);

	public abstract void setHasDelivery(boolean value);

	public abstract void setHasTip(boolean value);

	public abstract void setShowLoyalty(boolean value);

	public abstract void setShowPromo(boolean value);

	public abstract void setShowSavings(boolean value);

	public abstract void setHasTax(boolean value);

	public abstract void setTaxAmount(String value);

	public abstract void setTipAmount(String value);

	public abstract void setTotalText(String value);

	/**
	 * These three views are declared among the setters, and they are also the last three
	 * constructor parameters, in this same order.
	 */
	public final android.view.View addCalendarButton;

	public final android.view.View imageBackground;

	public final android.view.View promoDetailsLink;

	/**
	 * Public flag with no initializer, so it starts false. setShowDetailImage at the bottom is the
	 * setter declared for it.
	 */
	public boolean mShowDetailImage;

	/**
	 * Parameter order differs from field declaration order: container comes first and the two
	 * coupon buttons come tenth and eleventh. Same-typed arguments must therefore be matched by
	 * position, not by name.
	 */
	public OrderSummaryBinding4(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
			ImageView chevronIcon, ImageView deliveryIcon, LinearLayout deliveryRow, TextView discountLabel,
			LinearLayout summaryRow, View divider, TextView labelText, LinearLayout taxRow,
			Button applyCouponButton, Button removeCouponButton, ImageView infoIcon, CardView loyaltyCard,
			TextView loyaltyLabel, RelativeLayout footerContainer, TextView taxLabel, TextView totalLabel, android.view.View addCalendarButton, android.view.View imageBackground, android.view.View promoDetailsLink) {
		// ViewDataBinding receives the component, root and observed-field count first. The twenty
		// view assignments follow, and each final field is set exactly once.
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.chevronIcon = chevronIcon;
		this.deliveryIcon = deliveryIcon;
		this.deliveryRow = deliveryRow;
		this.discountLabel = discountLabel;
		this.summaryRow = summaryRow;
		this.divider = divider;
		this.labelText = labelText;
		this.taxRow = taxRow;
		this.applyCouponButton = applyCouponButton;
		this.removeCouponButton = removeCouponButton;
		this.infoIcon = infoIcon;
		this.loyaltyCard = loyaltyCard;
		this.loyaltyLabel = loyaltyLabel;
		this.footerContainer = footerContainer;
		this.taxLabel = taxLabel;
		this.totalLabel = totalLabel;
		this.addCalendarButton = addCalendarButton;
		this.imageBackground = imageBackground;
		this.promoDetailsLink = promoDetailsLink;
	}

	// Bound variables
	public boolean expanded;
	/**
	 * All of these start at Java defaults: the eight flags are false and the nine strings are
	 * null.
	 */
	public boolean hasCoupon;
	public boolean hasDelivery;
	public boolean hasTip;
	public boolean showLoyalty;
	public boolean showPromo;
	public boolean showSavings;
	public boolean showTax;
	public String couponCode;
	public String deliveryFee;
	public String loyaltyText;
	public String paymentMethod;
	public String promoText;
	public String subtotalText;
	public String taxAmount;
	public String tipAmount;
	public String totalText;

	/**
	 * Declared apart from the other setters. It pairs with mShowDetailImage above and, like them,
	 * is abstract.
	 */
	public abstract void setShowDetailImage(boolean showDetailImage);
}
