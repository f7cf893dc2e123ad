/*
 * Shows two currency buttons labelled from string resources and keeps one selected. bind sets the
 * text, accessibility description, click handler and background from selectedIndex. A tap updates
 * the index, reports the label and position to CurrencyListener, calls onSelectionFinished and
 * redraws all rows.
 */
package app.reload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.ButtonBinding;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {

	public interface CurrencyListener {
		void onCurrencyChosen(String amount, int position);
		void onSelectionFinished();
	}

	public Context context;
	public CurrencyListener listener;
	public int selectedIndex = 0;
	/**
	 * The array order fixes the positions: 0 is the USD label and 1 the CAD label. bind relies on
	 * this when it treats position 0 specially.
	 */
	public int[] currencyLabelIds = {
			R.string.send_cydero_card_usd_balance,
			R.string.send_cydero_card_cad_balance
	};

	public CurrencyAdapter(Context context, CurrencyListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		final View view = LayoutInflater
				.from(parent.getContext()).inflate(R.layout.list_item_select_value, parent, false);

		return new CurrencyViewHolder(view);
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(CurrencyViewHolder holder, int position) {
		holder.bind(position);
	}

	@Override
	public int getItemCount() {
		return currencyLabelIds.length;
	}

	public class CurrencyViewHolder extends RecyclerView.ViewHolder  {

		public ButtonBinding binding;

		public CurrencyViewHolder(View itemView) {
			super(itemView);
			binding = (ButtonBinding) androidx.databinding.DataBindingUtil.bind(itemView);
		}

		public void bind(int position) {

			final String text = context.getString(currencyLabelIds[position]);
			binding.button.setText(text);

			// When selected, position 0 is described with the separate accessibility_usd_text
			// string. Any other selected position uses its visible label text.
			if (selectedIndex == position) {
				if (position == 0) {
					binding.button.setContentDescription(context.getString(R.string.accessibility_reload_select_currency, context.getString(R.string.accessibility_usd_text)));
				} else {
					binding.button.setContentDescription(context.getString(R.string.accessibility_reload_select_currency, text));
				}

			}
			else {
				binding.button.setContentDescription(context.getString(R.string.accessibility_reload_tap_select_currency, text));
			}

			binding.button.setOnClickListener(v -> onCurrencySelected(position, v));

			// Only the background follows the selection here; the text color is left as the layout
			// sets it.
			if (selectedIndex == position) {
				binding.button.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_select_value_solid));
			} else {
				binding.button.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.color.white));
			}

		}

		/**
		 * The listener receives the label text, not its resource id, plus the position, and
		 * onSelectionFinished always follows in the same tap before the redraw.
		 */
		private void onCurrencySelected(int position, View v) {
			selectedIndex = position;

			listener.onCurrencyChosen(context.getString(currencyLabelIds[position]), selectedIndex);

			listener.onSelectionFinished();
			notifyDataSetChanged();
		}
	}

}
