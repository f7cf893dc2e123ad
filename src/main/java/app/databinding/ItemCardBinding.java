/*
 * Abstract base for an item card binding. It keeps the card, icon, subtitle and title views, and
 * declares setters for four bound values whose storage fields are public here. Concrete subclasses
 * implement the setters and decide how the stored values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public abstract class ItemCardBinding extends ViewDataBinding {
	public final CardView cardView;

	public final ImageView iconView;

	public final TextView subtitleView;

	public final TextView titleView;

	public LocationMenuMasterProductSummaryDefinition productSummary;

	public boolean expanded;

	public Storage storage;

	public String label;

	
	/**
	 * Hands the component, root and local field count to ViewDataBinding and keeps the four views
	 * in final fields, so the views cannot be swapped for the binding's lifetime.
	 */
	public ItemCardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView iconView, TextView subtitleView, TextView titleView) {
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.iconView = iconView;
		this.subtitleView = subtitleView;
		this.titleView = titleView;
	}

	public abstract void setExpanded(boolean expanded);

	public abstract void setLabel(String label);

	public abstract void setProductSummary(LocationMenuMasterProductSummaryDefinition productSummary);

	public abstract void setStorage(Storage storage);
}
