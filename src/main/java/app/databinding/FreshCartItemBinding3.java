package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

/**
 * Abstract binding for a fresh cart item with badges, price texts, action icons and a nested
 * quantity picker binding.
 */
public abstract class FreshCartItemBinding3 extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.RelativeLayout badgeContainer;
	public final android.widget.RelativeLayout checkContainer;
	public final android.widget.RelativeLayout contentRow;
	public final android.widget.RelativeLayout footerContainer;
	public final android.widget.ImageView badgeIcon;
	public final android.widget.ImageView checkIcon;
	public final android.widget.ImageView editIcon;
	public final android.widget.ImageView removeIcon;
	public final android.widget.LinearLayout actionRow;
	public final android.widget.TextView badgeText;
	public final android.widget.TextView discountText;
	public final android.widget.TextView helperText;
	public final android.widget.TextView labelText;
	public final android.widget.TextView noteText;
	public final android.widget.TextView originalPriceText;
	public final android.widget.TextView savingsText;
	public final android.widget.TextView titleText;
	public final android.widget.TextView totalText;
	public final android.widget.TextView unitText;
	public final androidx.cardview.widget.CardView cardView;
	/**
	 * This is a child binding for an included layout, so its views are reached through it.
	 */
	public final QuantityPickerBinding2 quantityPicker;

	/**
	 * This is the only getter. It returns null until setCartItem has stored an item.
	 */
	public OrderFreshCartSummaryResponse.CartItem getCartItem() {
		return cartItem;
	}

	public abstract void setImageUrl(String value);

	public abstract void setPriceText(String value);

	public abstract void setCartItem(OrderFreshCartSummaryResponse.CartItem value);

	public abstract void setProductId(String value);

	public abstract void setEditing(boolean value);

	public abstract void setHasDiscount(boolean value);

	public abstract void setProductName(String value);

	public abstract void setQuantityText(String value);

	/**
	 * The removable field has no abstract setter, unlike the other bound fields.
	 */
	public abstract void setSelected(boolean value);

	public abstract void setStorage(Storage value);

	/**
	 * quantityPicker comes third in this list, among plain views. The argument order has to follow
	 * this signature, not the field order.
	 */
	public FreshCartItemBinding3(Object bindingComponent, View root, int localFieldCount, TextView badgeText,
			RelativeLayout badgeContainer, QuantityPickerBinding2 quantityPicker, TextView discountText,
			ImageView badgeIcon, RelativeLayout checkContainer, ImageView checkIcon, LinearLayout actionRow,
			ImageView editIcon, TextView helperText, TextView labelText, TextView noteText,
			RelativeLayout contentRow, ImageView removeIcon, TextView originalPriceText, CardView cardView,
			RelativeLayout footerContainer, TextView savingsText, TextView titleText, TextView totalText,
			TextView unitText) {
		super(bindingComponent, root, localFieldCount);
		this.badgeText = badgeText;
		this.badgeContainer = badgeContainer;
		this.quantityPicker = quantityPicker;
		this.discountText = discountText;
		this.badgeIcon = badgeIcon;
		this.checkContainer = checkContainer;
		this.checkIcon = checkIcon;
		this.actionRow = actionRow;
		this.editIcon = editIcon;
		this.helperText = helperText;
		this.labelText = labelText;
		this.noteText = noteText;
		this.contentRow = contentRow;
		this.removeIcon = removeIcon;
		this.originalPriceText = originalPriceText;
		this.cardView = cardView;
		this.footerContainer = footerContainer;
		this.savingsText = savingsText;
		this.titleText = titleText;
		this.totalText = totalText;
		this.unitText = unitText;
	}

	// Bound variables
	public OrderFreshCartSummaryResponse.CartItem cartItem;
	public boolean editing;
	public boolean hasDiscount;
	public String imageUrl;
	public String priceText;
	public String productId;
	public String productName;
	public String quantityText;
	public boolean removable;
	public boolean selected;
	public Storage storage;
}
