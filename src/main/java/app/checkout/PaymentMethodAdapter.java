/*
 * Shows payment providers in a RecyclerView, one row per map entry with its label and a background
 * chosen from its key. The constructor splits the map into parallel key and label arrays, and each
 * bind reads both at the same position. A tap passes the row's key and position to the
 * OnPaymentSelectedListener.
 */
package app.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

import java.util.LinkedHashMap;

import app.databinding.IconLabelBinding;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentViewHolder> {
    public final OnPaymentSelectedListener listener;
    public LayoutInflater inflater;
    public String[] labels;
    public String[] keys;
    public int[] backgroundResIds;

    public PaymentMethodAdapter(Context context,
                                LinkedHashMap<String, String> paymentProviders,
                                int[] backgroundResIds,
                                OnPaymentSelectedListener listener) {
        inflater = LayoutInflater.from(context);
        // A LinkedHashMap returns its values and keys in the same insertion order, so labels[i]
        // and keys[i] always describe the same provider.
        this.labels = paymentProviders.values().toArray(new String[paymentProviders.size()]);
        this.keys = paymentProviders.keySet().toArray(new String[paymentProviders.size()]);
        this.backgroundResIds = backgroundResIds;
        this.listener = listener;
    }

    /**
     * Matches the key case-insensitively to a fixed slot: Credit/Debit is 0, Google Pay is 1 and
     * Paypal is 2. Any other key falls back to slot 0. A "paypal" key reads backgroundResIds[2],
     * so the array needs at least three entries whenever that key can occur.
     */
    public int getBackgroundResource(String paymentMethodKey, int[] backgroundResIds) {
        int pos = 0;
        if (paymentMethodKey.equalsIgnoreCase("Credit/Debit")) {
            pos = 0;
        } else if (paymentMethodKey.equalsIgnoreCase("Google Pay")) {
            pos = 1;
        } else if (paymentMethodKey.equalsIgnoreCase("Paypal")) {
            pos = 2;
        }
        return backgroundResIds[pos];
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.guest_payments_item, parent, false);

        return new PaymentViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    public interface OnPaymentSelectedListener {
        void onPaymentSelected(String paymentName, int position);
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final IconLabelBinding binding;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(int position) {
            binding.label.setText(labels[position]);
            binding.icon.setBackgroundResource(getBackgroundResource(keys[position], backgroundResIds));
            // The lambda captures this bind's position, so a recycled holder reports whichever row
            // it was last bound to.
            binding.getRoot().setOnClickListener(v -> onItemClicked(position, v));
            binding.executePendingBindings();
        }

        private void onItemClicked(int position, View v) {
            // Reports the map key, not the label shown on screen.
            listener.onPaymentSelected(keys[position], position);
        }
    }
}
