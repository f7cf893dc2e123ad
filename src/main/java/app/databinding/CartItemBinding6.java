/*
 * Declares the view fields and bound variables for a cart row built around an item from the fresh
 * cart summary response. A concrete subclass supplies the three setters. The constructor only
 * forwards the binding component, root and observed-field count to ViewDataBinding, then keeps
 * each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public abstract class CartItemBinding6 extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.LinearLayout container;
	public final android.widget.RelativeLayout contentRow;
	public final android.widget.TextView discountText;
	public final android.widget.TextView nameText;
	public final android.widget.TextView priceText;
	public final android.widget.TextView quantityText;
	public final android.widget.TextView totalText;

	/**
	 * Abstract, like the two setters below, so any effect on the seven views comes from the
	 * subclass and not from this class.
	 */
	public abstract void setCartItem(OrderFreshCartSummaryResponse.CartItem value);

	public abstract void setEditing(boolean value);

	public abstract void setStorage(Storage value);

	public CartItemBinding6(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
			RelativeLayout contentRow, TextView discountText, TextView nameText, TextView priceText,
			TextView quantityText, TextView totalText) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.contentRow = contentRow;
		this.discountText = discountText;
		this.nameText = nameText;
		this.priceText = priceText;
		this.quantityText = quantityText;
		this.totalText = totalText;
	}

	// Bound variables
	public OrderFreshCartSummaryResponse.CartItem cartItem;
	/**
	 * These start as null, false and null by Java defaults. Nothing in this class writes them.
	 */
	public boolean editing;
	public Storage storage;
}
