/*
 * Gives typed access to the views of a checkout item row, including a CheckoutQuantityPicker from
 * the product carousel views package. It declares five abstract setters for the title, subtitle,
 * unit price and two flags. The constructor takes the views in its own parameter order, which
 * differs from the field order, and stores each in a final field once ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views.CheckoutQuantityPicker;

public abstract class CheckoutItemBinding extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.Button addButton;
	public final android.widget.RelativeLayout footerContainer;
	public final android.widget.RelativeLayout quantityContainer;
	public final android.view.View divider;
	public final android.widget.TextView badgeText;
	public final android.widget.TextView discountText;
	public final android.widget.TextView priceText;
	public final android.widget.TextView ratingText;
	public final android.widget.TextView stockText;
	public final android.widget.TextView totalText;
	public final com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views.CheckoutQuantityPicker quantityPicker;

	public abstract void setSubtitle(String value);

	public abstract void setInCart(boolean value);

	public abstract void setTitle(String value);

	public abstract void setUnitPrice(String value);

	public abstract void setRemovable(boolean value);

	/**
	 * Callers must pass views in this parameter order. badgeText comes second here but is declared
	 * after divider, so swapping two TextView arguments still compiles but stores the wrong view
	 * in each field.
	 */
	public CheckoutItemBinding(Object bindingComponent, View root, int localFieldCount, Button addButton,
			TextView badgeText, TextView discountText, TextView priceText, TextView ratingText,
			RelativeLayout footerContainer, View divider, RelativeLayout quantityContainer, TextView stockText,
			TextView totalText, CheckoutQuantityPicker quantityPicker) {
		super(bindingComponent, root, localFieldCount);
		this.addButton = addButton;
		this.badgeText = badgeText;
		this.discountText = discountText;
		this.priceText = priceText;
		this.ratingText = ratingText;
		this.footerContainer = footerContainer;
		this.divider = divider;
		this.quantityContainer = quantityContainer;
		this.stockText = stockText;
		this.totalText = totalText;
		this.quantityPicker = quantityPicker;
	}

	// Bound variables
	public boolean inCart;
	/**
	 * These are plain public state with Java defaults until assigned: false for both flags and
	 * null for the three strings.
	 */
	public boolean removable;
	public String subtitle;
	public String title;
	public String unitPrice;
}
