/*
 * Lists stored payment methods plus one trailing add-payment row. onBindViewHolder gives bind the
 * PaymentMethod for each list position, or null with the add-payment flag for the extra row. bind
 * fills the data binding and wires a row click that reports the holder's current adapter position
 * to PaymentSelectionListener. A reported position equal to payments.size() therefore means the
 * extra row.
 */
package app.reload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

import java.util.List;

import app.databinding.PaymentMethodBinding2;
import app.payment.PaymentHelper;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

	public interface PaymentSelectionListener {
		void onPaymentSelected(int position);
	}

	public List<PaymentMethod> payments;
	public PaymentSelectionListener listener;

	public PaymentMethodAdapter(List<PaymentMethod> paymentMethods, PaymentSelectionListener listener) {
		this.payments = paymentMethods;
		this.listener = listener;
	}

	@Override
	public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return PaymentMethodViewHolder.create(parent);
	}

	@Override
	public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
		// the extra row past the end of the list is the "add payment" entry
		if (payments == null || position >= payments.size()) {
			holder.bind(true, null, listener);
		} else {
			final PaymentMethod paymentMethod = payments.get(position);
			holder.bind(false, paymentMethod, listener);
		}
	}

	@Override
	public int getItemCount() {
		// One more than the list size: with three stored methods, rows 0-2 show them and row 3 is
		// the add row.
		return payments.size() + 1;
	}

	public static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

		public PaymentMethodBinding2 binding;

		public PaymentMethodViewHolder(View itemView) {
			super(itemView);
			binding = (PaymentMethodBinding2) androidx.databinding.DataBindingUtil.bind(itemView);
		}

		public static PaymentMethodViewHolder create(ViewGroup parent) {
			return new PaymentMethodViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.reload_choose_payment_list_item, parent, false));
		}

		/**
		 * The add-row flag goes into the binding's selected variable. For a real method,
		 * detailText gets the payment type description and nameText the last four digits through
		 * payment_ending_in.
		 */
		public void bind(boolean isAddPaymentButton, PaymentMethod paymentMethod, PaymentSelectionListener listener) {
			binding.setSelected(isAddPaymentButton);
			if (paymentMethod != null) {
				binding.setPaymentMethod(paymentMethod);
				binding.detailText.setText(PaymentHelper.getPaymentType(paymentMethod).getDescription());
				binding.nameText.setText(itemView.getContext().getString(R.string.payment_ending_in, PaymentHelper.getLastFour(paymentMethod)));
			}

			itemView.setOnClickListener(v -> onRowClick(listener, v));

			// Applies the pending binding changes immediately, so the row shows them within this
			// bind pass.
			binding.executePendingBindings();
		}

		private void onRowClick(PaymentSelectionListener listener, View view) {
			// The position is read at click time, so it follows item moves. It can be
			// RecyclerView.NO_POSITION (-1) while the row is being removed.
			listener.onPaymentSelected(getAdapterPosition());
		}
	}
}
