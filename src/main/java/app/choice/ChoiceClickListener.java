/*
 * Forwards a click on a choice row to the static handleClick of
 * MiamChoiceAdapter.ChoiceViewHolder, along with the holder and Choice captured at construction.
 * The fields are final, so each instance stays tied to one row and one choice.
 */
package app.choice;

import android.view.View;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;

public final class ChoiceClickListener implements View.OnClickListener {
	public final MiamChoiceAdapter.ChoiceViewHolder target;
	public final Choice choice;
	private final MiamChoiceAdapter.ChoiceClickListener clickListener;

	public ChoiceClickListener(MiamChoiceAdapter.ChoiceViewHolder target, Choice choice, MiamChoiceAdapter.ChoiceClickListener clickListener) {
		this.target = target;
		this.choice = choice;
		this.clickListener = clickListener;
	}

	@Override
	public final void onClick(View view) {
		// The click listener passed to the constructor is handed on.
		MiamChoiceAdapter.ChoiceViewHolder.handleClick(this.target, this.choice, this.clickListener, view);
	}
}
