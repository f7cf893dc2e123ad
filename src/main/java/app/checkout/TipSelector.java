/*
 * Shows tip labels as selectable cards. A label is highlighted when it equals selectedItem
 * exactly. The listener supplies each card's subtitle and is told of every tap. On a tap, only the
 * R.string.other label marks itself selected here; any other label changes the highlight only when
 * the caller calls setSelected.
 */
package app.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

import app.databinding.CardItemBinding2;
import app.util.CurrencyFormatter;

/**
 * RecyclerView adapter for driver tip options
 */

public class TipSelector extends RecyclerView.Adapter<TipSelector.DriverTipViewHolder> {
    public final String[] items;
    public final DriverTipListener listener;
    public final Context context;
    /**
     * Starts as "", so no card is highlighted unless a label is itself empty.
     */
    public String selectedItem = "";


    public TipSelector(Context context, String[] items, DriverTipListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public DriverTipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_driver_tip, parent, false);
        return new DriverTipViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DriverTipViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Rebinds every row, so the old card loses its highlight and the new one gains it.
     */
    public void setSelected(String name) {
        selectedItem = name;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class DriverTipViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding2 binding;

        public DriverTipViewHolder(View itemView) {
            super(itemView);
            binding = (CardItemBinding2) DataBindingUtil.bind(itemView);
        }

        public void bind(int position) {
            String item = items[position];
            // Compared by exact, case-sensitive string equality.
            binding.setSelected(item.equals(selectedItem));
            binding.setTitle(item);
            // The subtitle is set only for a non-null description that differs from the formatted
            // zero amount; otherwise this bind clears it.
            if (listener != null && listener.getDescription(item) != null
                    && !listener.getDescription(item).equals(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)))) {
                binding.setSubtitle(listener.getDescription(item));

            } else {
                binding.setSubtitle(null);
            }

            // Replaced on every bind, so a recycled card reports its current label.
            binding.getRoot().setOnClickListener(v -> {
                onItemClicked(item, v);
            });
            binding.executePendingBindings();
        }

        private void onItemClicked(String item, View v) {
            // The listener is told before any local selection, so for the other option it runs
            // while the previous highlight is still set.
            listener.onItemSelected(item);
            if (item.equals(context.getResources().getString(R.string.other))) {
                setSelected(item);
            }
        }
    }

    /**
     * Both methods take the card's label text as the amount.
     */
    public interface DriverTipListener {
        void onItemSelected(String amount);
        String getDescription(String amount);
    }

}
