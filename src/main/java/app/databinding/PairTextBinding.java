/*
 * Holds a label text view, a value text view and an action button for a two-text row. The
 * constructor takes them as label, value, button, which differs from the declaration order, and
 * the class has no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PairTextBinding extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final android.widget.Button actionButton;
	public final android.widget.TextView labelText;
	public final android.widget.TextView valueText;

	public PairTextBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText,
			TextView valueText, Button actionButton) {
		super(bindingComponent, root, localFieldCount);
		this.labelText = labelText;
		this.valueText = valueText;
		this.actionButton = actionButton;
	}
}
