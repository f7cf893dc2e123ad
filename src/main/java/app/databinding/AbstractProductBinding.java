/*
 * Holds four non-null view references for a product layout on top of ViewDataBinding. Subclasses
 * pass in the views they have located, and the constructor stores them once the base class is set
 * up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProductBinding extends ViewDataBinding
{
	@NonNull
	public final View firstView;
	@NonNull
	public final CardView cardView;
	@NonNull
	public final View secondView;
	@NonNull
	public final View thirdView;

	public AbstractProductBinding(Object bindingComponent, View root, int localFieldCount, View firstView,
			CardView cardView, View secondView, View thirdView)
	{
		// localFieldCount is handed straight to ViewDataBinding, before the view fields are assigned.
		super(bindingComponent, root, localFieldCount);
		this.firstView = firstView;
		this.cardView = cardView;
		this.secondView = secondView;
		this.thirdView = thirdView;
	}
}
