/*
 * Passes a click on an action row to the static MiamChoiceAdapter.ActionViewHolder.handleClick,
 * with the holder kept at construction and the clicked view.
 */
package app.choice;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
	public final MiamChoiceAdapter.ActionViewHolder target;

	public ReloadClickListener(MiamChoiceAdapter.ActionViewHolder target, MiamChoiceAdapter.ChoiceClickListener clickListener) {
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		MiamChoiceAdapter.ActionViewHolder.handleClick(this.target, null, view);
	}
}
