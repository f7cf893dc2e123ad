/*
 * Describes a detail row layout with ten view references, five abstract setters for two flags and
 * three strings, and getters for the label and value strings. The getters read the public
 * bound-variable fields directly, so they report only what a subclass or caller stored there,
 * because the setters themselves are abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBinding extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.ImageView iconStart;
	public final android.widget.TextView titleText;
	public final android.widget.LinearLayout contentRow;
	public final android.widget.TextView subtitleText;
	public final androidx.cardview.widget.CardView cardView;
	public final android.widget.RelativeLayout trailingContainer;
	public final android.widget.ImageView iconTrailing;
	public final android.widget.TextView valueLabel;
	public final android.widget.RelativeLayout leadingContainer;
	public final android.widget.LinearLayout labelContainer;

	// Getters for the instance fields.
	public String getValueText() {
		// Returns null until valueText is assigned, because the field has no initializer.
		// getLabelText below behaves the same way for labelText.
		return valueText;
	}

	public String getLabelText() {
		return labelText;
	}

	/**
	 * Abstract, so whether calling it updates the expanded field or any view depends on the
	 * subclass.
	 */
	public abstract void setExpandedFlag(boolean value);

	public abstract void setSelectedFlag(boolean value);

	public abstract void setHintText(String value);

	public abstract void setLabelText(String value);

	public abstract void setValueText(String value);

	/**
	 * Argument order follows this signature. Several parameters share a type, such as the three
	 * TextViews, two ImageViews and two RelativeLayouts, so a swapped pair still compiles.
	 */
	public DetailRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconStart,
			TextView titleText, LinearLayout contentRow, TextView subtitleText, CardView cardView,
			RelativeLayout trailingContainer, ImageView iconTrailing, TextView valueLabel,
			RelativeLayout leadingContainer, LinearLayout labelContainer) {
		super(bindingComponent, root, localFieldCount);
		this.iconStart = iconStart;
		this.titleText = titleText;
		this.contentRow = contentRow;
		this.subtitleText = subtitleText;
		this.cardView = cardView;
		this.trailingContainer = trailingContainer;
		this.iconTrailing = iconTrailing;
		this.valueLabel = valueLabel;
		this.leadingContainer = leadingContainer;
		this.labelContainer = labelContainer;
	}

	// Bound variables
	public boolean expanded;
	public boolean selected;
	public String labelText;
	public String valueText;
	public String hintText;
}
