/*
 * Defines the views and bound state for a purchase summary card. It has nineteen views declared
 * first, eight more declared after the setters, a PurchaseSummary model object and four display
 * flags. Five abstract setters take the summary and the flags, while isExpanded and
 * getShowRewardsRedeemed read the public fields directly. The constructor forwards to
 * ViewDataBinding and assigns all twenty-seven views; the later eight are the last parameters, in
 * declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;

public abstract class PurchaseSummaryBinding extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.ImageView arrowIcon;
	public final android.widget.LinearLayout cartItemsContainer;
	public final android.widget.LinearLayout paymentsContainer;
	public final android.widget.TextView deliveryText;
	public final android.widget.LinearLayout detailsRow;
	public final android.widget.LinearLayout discountRow;
	public final android.widget.TextView discountText;
	/**
	 * MaterialTextView is a TextView subclass from the Material Components library, so it can be
	 * passed anywhere a TextView is expected.
	 */
	public final com.google.android.material.textview.MaterialTextView discountValue;
	public final android.widget.LinearLayout footerRow;
	public final android.widget.LinearLayout singlePaymentLayout;
	public final android.widget.ImageView paymentIcon;
	public final android.widget.TextView savingsText;
	public final android.widget.TextView subtotalText;
	public final android.widget.TextView taxText;
	public final android.widget.TextView title;
	public final android.widget.TextView totalText;
	public final android.widget.TextView expandLabel;
	public final android.widget.RelativeLayout headerLayout;
	public final android.widget.RelativeLayout expandContainer;

	// Getters for Boolean fields
	public boolean isExpanded() {
		// Returns the expanded field, which is false until assigned. It reflects setExpanded only
		// if the subclass stores the value in that field.
		return expanded;
	}

	/**
	 * Abstract. This class never reads the PurchaseSummary itself, so any use of its contents
	 * happens in the subclass.
	 */
	public abstract void setPurchaseSummary(PurchaseSummary value);

	public abstract void setShowDelivery(boolean value);

	public abstract void setShowDiscount(boolean value);

	public abstract void setExpanded(boolean value);
  public final android.widget.TextView addressText;

  public final android.widget.TextView dateTimeText;

  public final android.view.View expandButton;

  public final android.widget.TextView paymentDetailText;

  public final android.widget.TextView priceText;

  public final android.widget.TextView redeemedTokensText;

  public final android.view.View reorderButton;

  public final android.view.View statusDetailsLayout;


	/**
	 * The first nineteen parameters follow their own order, starting with deliveryText, not the
	 * declaration order. The eight views after singlePaymentLayout match the order of their
	 * declarations above.
	 */
	public PurchaseSummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView deliveryText,
			ImageView arrowIcon, ImageView paymentIcon, LinearLayout cartItemsContainer, LinearLayout paymentsContainer,
			MaterialTextView discountValue, LinearLayout detailsRow, RelativeLayout headerLayout,
			TextView discountText, TextView savingsText, TextView subtotalText, TextView taxText, TextView title,
			TextView totalText, LinearLayout discountRow, LinearLayout footerRow, TextView expandLabel,
			RelativeLayout expandContainer, LinearLayout singlePaymentLayout,
      android.widget.TextView addressText,
      android.widget.TextView dateTimeText,
      android.view.View expandButton,
      android.widget.TextView paymentDetailText,
      android.widget.TextView priceText,
      android.widget.TextView redeemedTokensText,
      android.view.View reorderButton,
      android.view.View statusDetailsLayout) {
		// The super call comes first, as Java requires. Only then are the twenty-seven final view
		// fields assigned, each once.
		super(bindingComponent, root, localFieldCount);
		this.deliveryText = deliveryText;
		this.arrowIcon = arrowIcon;
		this.paymentIcon = paymentIcon;
		this.cartItemsContainer = cartItemsContainer;
		this.paymentsContainer = paymentsContainer;
		this.discountValue = discountValue;
		this.detailsRow = detailsRow;
		this.headerLayout = headerLayout;
		this.discountText = discountText;
		this.savingsText = savingsText;
		this.subtotalText = subtotalText;
		this.taxText = taxText;
		this.title = title;
		this.totalText = totalText;
		this.discountRow = discountRow;
		this.footerRow = footerRow;
		this.expandLabel = expandLabel;
		this.expandContainer = expandContainer;
		this.singlePaymentLayout = singlePaymentLayout;
	    this.addressText = addressText;
    this.dateTimeText = dateTimeText;
    this.expandButton = expandButton;
    this.paymentDetailText = paymentDetailText;
    this.priceText = priceText;
    this.redeemedTokensText = redeemedTokensText;
    this.reorderButton = reorderButton;
    this.statusDetailsLayout = statusDetailsLayout;
  }

	// Bound variables
	public PurchaseSummary purchaseSummary;
	/**
	 * Defaults until assigned: purchaseSummary is null and every flag here, along with
	 * showRewardsRedeemed below, is false.
	 */
	public boolean showDelivery;
	public boolean showDiscount;
	public boolean expanded;

  public boolean showRewardsRedeemed;

  public abstract void setShowRewardsRedeemed(boolean showRewardsRedeemed);

  /**
   * Returns showRewardsRedeemed, which is false until assigned. It is named with get rather than
   * is, unlike isExpanded, so it must be looked up by this exact name.
   */
  public boolean getShowRewardsRedeemed() {
    return showRewardsRedeemed;
  }
}
