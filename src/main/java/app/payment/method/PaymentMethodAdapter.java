/*
 * Renders a list of PaymentType values as rows, each with an icon, a label and an accessibility
 * description, and reports a tap on a row to a listener. The adapter holds the list and listener
 * given to its constructor. RecyclerView calls onCreateViewHolder to inflate a row, then
 * onBindViewHolder, which passes the type at that position and the same listener to the holder's
 * bind. The list is read on every count and bind, so changing it without notifying the adapter
 * leaves the rows out of step with it.
 */
package app.payment.method;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardImageItemBinding;
import app.util.AccessibilityUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so a null list makes both throw a
     * NullPointerException.
     */
    public List<PaymentType> paymentTypes;
    public OnPaymentTypeListener listener;

    public PaymentMethodAdapter(List<PaymentType> paymentTypes, OnPaymentTypeListener listener) {
        this.paymentTypes = paymentTypes;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        // RecyclerView passes a position in 0..getItemCount()-1, so get stays in range as long as
        // the list is unchanged.
        holder.bind(paymentTypes.get(position), listener);
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return PaymentMethodViewHolder.create(parent);
    }

    @Override
    public int getItemCount() {
        return paymentTypes.size();
    }

    public static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

        public CardImageItemBinding binding;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            // Attaches data binding to the row view that is already inflated; the cast expects
            // this layout's binding class to be CardImageItemBinding.
            binding = (CardImageItemBinding) DataBindingUtil.bind(itemView);
        }

        public static PaymentMethodViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent still
            // supplies the layout params.
            return new PaymentMethodViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_payment, parent, false));
        }

        public void bind(PaymentType paymentType, OnPaymentTypeListener listener) {
            // getDescription goes to both setText and getString, so it is a string resource id,
            // not text.
            binding.mLabel.setText(paymentType.getDescription());
            // The resolved description text, which is formatted into add_payment_method in every
            // branch except credit card and the gift cards.
            String accessbililty = itemView.getContext().getString(paymentType.getDescription());
            if (paymentType == PaymentType.CREDITCARD) {
                binding.mImageView.setImageResource(R.drawable.ic_payment_card_green);
                // Credit card uses a fixed accessibility string instead of the formatted
                // description.
                binding.mLabel.setContentDescription(itemView.getContext().getString(R.string.assesibilty_add_credit_debit_card));
            } else if (paymentType == PaymentType.SUBWAYGIFTCARD || paymentType == PaymentType.GIFTCARD) {
                // Both gift-card types share one icon, and this branch sets no content
                // description.
                binding.mImageView.setImageResource(R.drawable.ic_subwaygift_1);
            }
            else if (paymentType == PaymentType.PAYPAL){
                binding.mImageView.setImageResource(R.drawable.ic_payment_methods_pay_pal);
                // The description text is formatted into add_payment_method and passed through
                // AccessibilityUtils.replaceSlashSymbol before it becomes the label's content
                // description.
                binding.mLabel.setContentDescription(AccessibilityUtils.replaceSlashSymbol(itemView.getContext(),itemView.getContext().getString(R.string.add_payment_method, accessbililty)));
            }
            else if (paymentType == PaymentType.ANDROIDPAY){
                binding.mImageView.setImageResource(R.drawable.ic_androidpay);
                binding.mLabel.setContentDescription(AccessibilityUtils.replaceSlashSymbol(itemView.getContext(),itemView.getContext().getString(R.string.add_payment_method, accessbililty)));
            }
            else if (paymentType == PaymentType.VENMO){
                binding.mImageView.setImageResource(R.drawable.ic_venmo_1);
                binding.mLabel.setContentDescription(AccessibilityUtils.replaceSlashSymbol(itemView.getContext(),itemView.getContext().getString(R.string.add_payment_method, accessbililty)));
            }
            else{
                // Any other type keeps the image from the layout and only gets the formatted
                // description.
                binding.mLabel.setContentDescription(AccessibilityUtils.replaceSlashSymbol(itemView.getContext(),itemView.getContext().getString(R.string.add_payment_method, accessbililty)));
            }

            // A new click listener is set on each bind, so a recycled row reports the type it was
            // most recently bound to.
            itemView.setOnClickListener(v -> listener.onPaymentTypeSelected(paymentType));
            // Applies pending binding changes now instead of on the next frame, so the row is
            // measured with its new content.
            binding.executePendingBindings();
        }
    }

    public interface OnPaymentTypeListener {
        void onPaymentTypeSelected(PaymentType paymentType);
    }
}
