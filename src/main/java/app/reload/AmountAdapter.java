/*
 * Shows a fixed row of reload amounts as buttons and tracks which one is selected.
 * onBindViewHolder hands each position to AmountViewHolder.bind. bind sets the dollar label,
 * accessibility text, click handler, edge margins and selected or unselected styling, all from the
 * shared selectedIndex. A tap stores the new index, reports the amount string to the
 * AmountListener and redraws every row, so only one button looks selected.
 */
package app.reload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.ButtonBinding;

public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.AmountViewHolder> {

	public interface AmountListener {
		void onAmountChosen(String amount);
	}

	public Context context;
	public AmountListener listener;
	/**
	 * Both the item count and the labels come from this array, and the listener receives the
	 * string itself; position 1, for example, reports "25".
	 */
	public String[] amounts = {"10", "25", "50", "100"};
	/**
	 * Starts on the first amount. The index is only compared, never used to index, so a value
	 * outside 0..3 leaves every button unselected.
	 */
	public int selectedIndex = 0;

	public AmountAdapter(Context context, AmountListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		final View view = LayoutInflater
				.from(parent.getContext()).inflate(R.layout.list_item_select_value, parent, false);

		return new AmountViewHolder(view);
	}

	/**
	 * Moves the highlight without calling the listener, then rebinds all rows.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	/**
	 * Changes only the left margin and keeps the other three. The layout params must be
	 * MarginLayoutParams or the cast throws, and the margin is rounded to whole pixels, so 2.6
	 * becomes 3.
	 */
	public void setStartMargin(View v, float margin) {
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
		mlp.setMargins(Math.round(margin), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		v.setLayoutParams(mlp);
	}

	public void setEndMargin(View v, float margin) {
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
		mlp.setMargins(mlp.leftMargin, mlp.topMargin, Math.round(margin), mlp.bottomMargin);
		v.setLayoutParams(mlp);
	}

	@Override
	public void onBindViewHolder(AmountViewHolder holder, int position) {
		holder.bind(position);
	}

	@Override
	public int getItemCount() {
		return amounts.length;
	}

	public class AmountViewHolder extends RecyclerView.ViewHolder  {

		public ButtonBinding binding;

		public AmountViewHolder(View itemView) {
			super(itemView);
			binding = (ButtonBinding) androidx.databinding.DataBindingUtil.bind(itemView);
		}

		@SuppressLint("NewApi")
		public void bind(int position) {

			// The _dollar format receives the raw amount string, so position 2 shows "50" inside
			// that pattern.
			binding.button.setText(String.format(context.getString(R.string._dollar),amounts[position]));

			if (selectedIndex == position) {
				binding.button.setContentDescription(context.getString(R.string.accessibility_reload_select_value, amounts[position]));
			}
			else {
				binding.button.setContentDescription(context.getString(R.string.accessibility_reload_tap_select_value, amounts[position]));
			}

			binding.button.setOnClickListener(v -> onAmountClicked(position, v));

			// Only the outer edges get the extra 2dp margin: with four amounts, the start of
			// position 0 and the end of position 3.
			if (position == 0) {
				setStartMargin(binding.button, context.getResources().getDimension(R.dimen._2dp));
			}

			if (position == amounts.length - 1) {
				setEndMargin(binding.button, context.getResources().getDimension(R.dimen._2dp));
			}

			if (selectedIndex == position) {
				binding.button.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_select_value_solid));
				binding.button.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
			} else {
				binding.button.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.color.white));
				binding.button.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.dark_green));
			}

		}

		/**
		 * The listener is told before the rows are redrawn, and it receives the amount string
		 * rather than the position.
		 */
		private void onAmountClicked(int position, View v) {
			selectedIndex = position;
			listener.onAmountChosen(amounts[position]);
			notifyDataSetChanged();
		}
	}

}
