/*
 * Wraps a single RecyclerView for a list layout and carries two bound variables, a click listener
 * and a checked flag. Neither has a setter here; they start as null and false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding4 extends ViewDataBinding {

	// Views managed by this DataBinding class
	public final androidx.recyclerview.widget.RecyclerView itemList;

	public ListBinding4(Object bindingComponent, View root, int localFieldCount, RecyclerView itemList) {
		super(bindingComponent, root, localFieldCount);
		this.itemList = itemList;
	}

	// Bound variables
	public android.view.View.OnClickListener onClickListener;
	public boolean checked;
}
