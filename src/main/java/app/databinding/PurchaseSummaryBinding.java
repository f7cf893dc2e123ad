package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;

/**
 * Abstract binding for the purchase summary layout. Subclasses store the summary object and the
 * delivery, discount and expanded flags in the fields at the bottom.
 */
public abstract class PurchaseSummaryBinding extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.ImageView arrowIcon;
	public final android.widget.LinearLayout bottomRow;
	public final android.widget.LinearLayout deliveryRow;
	public final android.widget.TextView deliveryText;
	public final android.widget.LinearLayout detailsRow;
	public final android.widget.LinearLayout discountRow;
	public final android.widget.TextView discountText;
	public final com.google.android.material.textview.MaterialTextView discountValue;
	public final android.widget.LinearLayout footerRow;
	public final android.widget.LinearLayout headerRow;
	public final android.widget.ImageView infoIcon;
	public final android.widget.TextView savingsText;
	public final android.widget.TextView subtotalText;
	public final android.widget.TextView taxText;
	public final android.widget.TextView title;
	public final android.widget.TextView totalText;
	public final android.widget.TextView expandLabel;
	public final android.widget.RelativeLayout deliveryContainer;
	public final android.widget.RelativeLayout expandContainer;

	// Getters for Boolean fields
	public boolean isExpanded() {
		// Reads the stored field directly, so it only reflects the last value given to setExpanded
		// if the subclass stores it there.
		return expanded;
	}

	public abstract void setPurchaseSummary(PurchaseSummary value);

	public abstract void setShowDelivery(boolean value);

	public abstract void setShowDiscount(boolean value);

	public abstract void setExpanded(boolean value);

	/**
	 * The constructor parameters are not in the same order as the field declarations, so callers
	 * have to follow this parameter order.
	 */
	public PurchaseSummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView deliveryText,
			ImageView arrowIcon, ImageView infoIcon, LinearLayout bottomRow, LinearLayout deliveryRow,
			MaterialTextView discountValue, LinearLayout detailsRow, RelativeLayout deliveryContainer,
			TextView discountText, TextView savingsText, TextView subtotalText, TextView taxText, TextView title,
			TextView totalText, LinearLayout discountRow, LinearLayout footerRow, TextView expandLabel,
			RelativeLayout expandContainer, LinearLayout headerRow) {
		super(bindingComponent, root, localFieldCount);
		this.deliveryText = deliveryText;
		this.arrowIcon = arrowIcon;
		this.infoIcon = infoIcon;
		this.bottomRow = bottomRow;
		this.deliveryRow = deliveryRow;
		this.discountValue = discountValue;
		this.detailsRow = detailsRow;
		this.deliveryContainer = deliveryContainer;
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
		this.headerRow = headerRow;
	}

	// Bound variables
	public PurchaseSummary purchaseSummary;
	public boolean showDelivery;
	public boolean showDiscount;
	public boolean expanded;
}
