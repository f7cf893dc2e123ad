/*
 * Holds the view references and bound variables for a fresh cart item row: twenty views and a
 * QuantityPickerBinding2 stepper declared first, and six more views declared among the setters.
 * Eleven abstract setters let a subclass push the cart item, storage, pricing and name strings and
 * four state flags into the row. The only concrete accessor is getCartItem, which reads the public
 * field. Construction forwards to ViewDataBinding and then stores every reference once. The
 * stepper is typed as a binding class rather than a view class.
 */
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

public abstract class FreshCartItemBinding3 extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.RelativeLayout badgeContainer;
	public final android.widget.RelativeLayout checkContainer;
	public final android.widget.RelativeLayout nameView;
	public final android.widget.RelativeLayout footerContainer;
	public final android.widget.ImageView badgeIcon;
	public final android.widget.ImageView checkIcon;
	public final android.widget.ImageView editIcon;
	public final android.widget.ImageView comboButton;
	public final android.widget.LinearLayout extrasLayout;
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
	public final androidx.cardview.widget.CardView mealPickerView;
	public final QuantityPickerBinding2 stepper;

	/**
	 * Returns the public cartItem field as it is: null until assigned. It reflects setCartItem
	 * only if the subclass's setter stores into this field.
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

	public abstract void setSelected(boolean value);

	public abstract void setStorage(Storage value);
  /**
   * These views are declared after the setters, but each is still a final field. Each needs a
   * constructor parameter and exactly one assignment, or the class will not compile.
   */
  public final android.widget.TextView depositText;

  public final android.widget.Button editButton;

  public final android.widget.Button removeButton;

  public final android.view.View promoLayout;

  public final android.widget.TextView promoText;

  public final android.widget.TextView unavailableText;


	/**
	 * stepper comes third in this list, among plain views. The argument order has to follow
	 * this signature, not the field order.
	 */
	public FreshCartItemBinding3(Object bindingComponent, View root, int localFieldCount, TextView badgeText,
			RelativeLayout badgeContainer, QuantityPickerBinding2 stepper, TextView discountText,
			ImageView badgeIcon, RelativeLayout checkContainer, ImageView checkIcon, LinearLayout extrasLayout,
			ImageView editIcon, TextView helperText, TextView labelText, TextView noteText,
			RelativeLayout nameView, ImageView comboButton, TextView originalPriceText, CardView mealPickerView,
			RelativeLayout footerContainer, TextView savingsText, TextView titleText, TextView totalText,
			TextView unitText,
      android.widget.TextView depositText,
      android.widget.Button editButton,
      android.widget.Button removeButton,
      android.view.View promoLayout,
      android.widget.TextView promoText,
      android.widget.TextView unavailableText) {
		// localFieldCount sizes the library's table of observed local fields. The references are
		// stored only after this call returns, as Java requires.
		super(bindingComponent, root, localFieldCount);
		this.badgeText = badgeText;
		this.badgeContainer = badgeContainer;
		this.stepper = stepper;
		this.discountText = discountText;
		this.badgeIcon = badgeIcon;
		this.checkContainer = checkContainer;
		this.checkIcon = checkIcon;
		this.extrasLayout = extrasLayout;
		this.editIcon = editIcon;
		this.helperText = helperText;
		this.labelText = labelText;
		this.noteText = noteText;
		this.nameView = nameView;
		this.comboButton = comboButton;
		this.originalPriceText = originalPriceText;
		this.mealPickerView = mealPickerView;
		this.footerContainer = footerContainer;
		this.savingsText = savingsText;
		this.titleText = titleText;
		this.totalText = totalText;
		this.unitText = unitText;
	    // The six later views are the last six parameters, after unitText, in the same order as
	    // their declarations.
	    this.depositText = depositText;
    this.editButton = editButton;
    this.removeButton = removeButton;
    this.promoLayout = promoLayout;
    this.promoText = promoText;
    this.unavailableText = unavailableText;
  }

	// Bound variables
	public OrderFreshCartSummaryResponse.CartItem cartItem;
	/**
	 * Java defaults apply until these are assigned: null for the cart item, storage and strings,
	 * and false for the four flags editing, hasDiscount, removable and selected.
	 */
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

  /**
   * Pairs with the removable field above. Like the other setters it is abstract, so its effect is
   * up to the subclass.
   */
  public abstract void setRemovable(boolean removable);
}
