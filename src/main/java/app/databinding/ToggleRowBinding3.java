/*
 * Holds references to seventeen views of a row layout: eight icons, eight RelativeLayout
 * containers and one label. It also carries a click listener and an enabled flag as bound
 * variables. The two setters are abstract, so how the listener and flag affect the views is up to
 * a subclass. The constructor forwards to ViewDataBinding and assigns each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleRowBinding3 extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.ImageView actionIcon;
	public final android.widget.ImageView badgeIcon;
	public final android.widget.ImageView chevronIcon;
	public final android.widget.ImageView checkIcon;
	public final android.widget.ImageView infoIcon;
	public final android.widget.ImageView leadingIcon;
	public final android.widget.ImageView statusIcon;
	public final android.widget.ImageView trailingIcon;
	public final android.widget.RelativeLayout actionContainer;
	public final android.widget.RelativeLayout checkContainer;
	public final android.widget.RelativeLayout chevronContainer;
	public final android.widget.RelativeLayout infoContainer;
	public final android.widget.RelativeLayout leadingContainer;
	public final android.widget.RelativeLayout rootContainer;
	public final android.widget.RelativeLayout statusContainer;
	public final android.widget.RelativeLayout trailingContainer;
	public final android.widget.TextView labelText;

	/**
	 * The signature allows null. The onClickListener field starts null until something assigns it.
	 */
	public abstract void setOnClickListener(android.view.View.OnClickListener value);

	public abstract void setEnabled(boolean value);

	/**
	 * actionContainer leads the parameters ahead of the eight icons, and labelText sits between
	 * rootContainer and statusContainer, so the order differs from the declarations. The eight
	 * ImageView parameters are interchangeable to the compiler.
	 */
	public ToggleRowBinding3(Object bindingComponent, View root, int localFieldCount, RelativeLayout actionContainer,
			ImageView actionIcon, ImageView badgeIcon, ImageView chevronIcon, ImageView checkIcon,
			ImageView infoIcon, ImageView leadingIcon, ImageView statusIcon, ImageView trailingIcon,
			RelativeLayout checkContainer, RelativeLayout chevronContainer, RelativeLayout infoContainer,
			RelativeLayout leadingContainer, RelativeLayout rootContainer, TextView labelText,
			RelativeLayout statusContainer, RelativeLayout trailingContainer) {
		// localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
		// local fields.
		super(bindingComponent, root, localFieldCount);
		this.actionContainer = actionContainer;
		this.actionIcon = actionIcon;
		this.badgeIcon = badgeIcon;
		this.chevronIcon = chevronIcon;
		this.checkIcon = checkIcon;
		this.infoIcon = infoIcon;
		this.leadingIcon = leadingIcon;
		this.statusIcon = statusIcon;
		this.trailingIcon = trailingIcon;
		this.checkContainer = checkContainer;
		this.chevronContainer = chevronContainer;
		this.infoContainer = infoContainer;
		this.leadingContainer = leadingContainer;
		this.rootContainer = rootContainer;
		this.labelText = labelText;
		this.statusContainer = statusContainer;
		this.trailingContainer = trailingContainer;
	}

	// Bound variables
	public android.view.View.OnClickListener onClickListener;
	/**
	 * Defaults until assigned: the listener is null and enabled is false.
	 */
	public boolean enabled;
}
