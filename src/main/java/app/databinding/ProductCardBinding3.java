/*
 * Describes a product card layout with sixteen view references and ten abstract setters covering
 * availability, favorite, highlight, selection, stock, promotion, image, price, subtitle and
 * quantity. Three of the flags use a boxed Boolean, so they can be null as well as true or false;
 * the rest are primitives. The constructor stores the views in its own parameter order once
 * ViewDataBinding is initialized.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding3 extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final androidx.cardview.widget.CardView card;
	public final android.widget.ImageView thumbnail;
	public final android.widget.LinearLayout actionContainer;
	public final android.widget.LinearLayout infoContainer;
	public final android.widget.RelativeLayout centerSection;
	public final android.widget.RelativeLayout endSection;
	public final android.widget.RelativeLayout startSection;
	public final android.view.View availabilityOverlay;
	public final android.view.View bottomDivider;
	public final android.view.View highlightBorder;
	public final android.view.View promoBadge;
	public final android.view.View selectionOverlay;
	public final android.view.View stockIndicator;
	public final android.view.View topDivider;
	public final android.widget.TextView badgeText;
	public final android.widget.TextView quantityLabel;

	public abstract void setAvailable(boolean value);

	/**
	 * Takes a boxed Boolean, so null is a legal value distinct from false. Code that unboxes the
	 * stored value must check for null first, or it throws NullPointerException. The same applies
	 * to setInStock and setPromoted.
	 */
	public abstract void setFavorite(Boolean value);

	public abstract void setHighlighted(boolean value);

	public abstract void setSelected(boolean value);

	public abstract void setInStock(Boolean value);

	public abstract void setImageUrl(String value);

	public abstract void setPrice(String value);

	public abstract void setSubtitle(String value);

	public abstract void setPromoted(Boolean value);

	/**
	 * Takes a primitive int, so the quantity field starts at 0 and can never be null.
	 */
	public abstract void setQuantity(int value);

	/**
	 * thumbnail is the first parameter and card the twelfth, even though card is declared first.
	 * The seven plain View parameters sit together in positions five to eleven and are easy to
	 * swap without a compile error.
	 */
	public ProductCardBinding3(Object bindingComponent, View root, int localFieldCount, ImageView thumbnail,
			LinearLayout actionContainer, LinearLayout infoContainer, TextView badgeText, View availabilityOverlay,
			View bottomDivider, View highlightBorder, View promoBadge, View selectionOverlay, View stockIndicator,
			View topDivider, CardView card, RelativeLayout centerSection, RelativeLayout endSection,
			RelativeLayout startSection, TextView quantityLabel) {
		super(bindingComponent, root, localFieldCount);
		this.thumbnail = thumbnail;
		this.actionContainer = actionContainer;
		this.infoContainer = infoContainer;
		this.badgeText = badgeText;
		this.availabilityOverlay = availabilityOverlay;
		this.bottomDivider = bottomDivider;
		this.highlightBorder = highlightBorder;
		this.promoBadge = promoBadge;
		this.selectionOverlay = selectionOverlay;
		this.stockIndicator = stockIndicator;
		this.topDivider = topDivider;
		this.card = card;
		this.centerSection = centerSection;
		this.endSection = endSection;
		this.startSection = startSection;
		this.quantityLabel = quantityLabel;
	}

	// Bound variables
	public boolean available;
	/**
	 * Defaults until assigned: the boxed favorite, inStock and promoted start as null, the
	 * primitive flags as false, quantity as 0, and the strings as null.
	 */
	public Boolean favorite;
	public boolean highlighted;
	public String imageUrl;
	public Boolean inStock;
	public String price;
	public Boolean promoted;
	public int quantity;
	public boolean selected;
	public String subtitle;
	public String title;
}
