/*
 * Holds typed references to five views of one layout, namely two text views, a button and two
 * image views, so callers can reach them directly. The constructor passes the first three
 * arguments to ViewDataBinding and stores each view in a final field, so the set is fixed once
 * built.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.TextView titleText;
	public final android.widget.Button primaryButton;
	public final android.widget.ImageView leftIcon;
	public final android.widget.ImageView rightIcon;
	public final android.widget.TextView subtitleText;

	public ActionButtonsBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText,
			Button primaryButton, ImageView leftIcon, ImageView rightIcon, TextView subtitleText) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.primaryButton = primaryButton;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.subtitleText = subtitleText;
	}
}
