/*
 * RecyclerView adapter that shows ObleBex cards as rows, each with its alias and balance, and
 * reports a tapped card back to a listener. The adapter keeps the caller's list and listener.
 * onCreateViewHolder inflates a row through ObleBexViewHolder.create, and onBindViewHolder passes
 * the card at that position, together with the listener, to the holder's bind.
 */
package oblebex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PromoCardBinding;
import app.giftcard.transfer.TransferBalanceFragment;
import app.payment.PaymentHelper;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import java.util.List;

public class ObleBexAdapter extends RecyclerView.Adapter<ObleBexAdapter.ObleBexViewHolder> {
    public List<ObleBex> cards;
    public ObleBexListener listener;

    public ObleBexAdapter(List<ObleBex> cards, ObleBexListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public ObleBexAdapter.ObleBexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ObleBexViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(ObleBexViewHolder holder, int position) {
        holder.bind(cards.get(position), listener);
    }

    /**
     * The count is read from the held list each time. Changes to that list show on screen only
     * after the caller notifies the adapter.
     */
    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class ObleBexViewHolder extends RecyclerView.ViewHolder {
        public PromoCardBinding binding;

        public ObleBexViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public static ObleBexViewHolder create(ViewGroup parent) {
            return new ObleBexViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_subway_card, parent, false));
        }

        /**
         * The balance text for the title and for the accessibility description is formatted with
         * the listener's locale.
         */
        public void bind(final ObleBex card, ObleBexListener listener) {
            binding.setSubtitle(PaymentHelper.getObleBexAlias(card));
            binding.setTitle(card.getObleBexBalance(listener.getLocale()));

            String obleBexAlias = PaymentHelper.getObleBexAlias(card);

            // Screen readers get the transfer description string when the listener is a
            // TransferBalanceFragment, and the other description string otherwise. Both format
            // strings take the alias first, then the balance.
            if(listener instanceof TransferBalanceFragment)
            itemView.setContentDescription(String.format(itemView.getContext().getString(R.string.accessibility_transfer_layout), obleBexAlias,
                            card.getObleBexBalanceForAccessibility(listener.getLocale())));
            else
                itemView.setContentDescription(String.format(itemView.getContext().getString(R.string.accessibilty_subway_gift_card_balance), obleBexAlias, card.getObleBexBalanceForAccessibility(listener.getLocale())));

            // The click listener is replaced on every bind, so a recycled row reports its current
            // card rather than an earlier one. executePendingBindings then applies the new texts
            // at once.
            itemView.setOnClickListener(view -> onCardClicked(listener, card, view));
            binding.executePendingBindings();
        }

        public static void onCardClicked(ObleBexListener listener, ObleBex card, View view) {
            listener.onCardSelected(card);
        }
    }

    public interface ObleBexListener {
        String getLocale();
        void onCardSelected(ObleBex paymentMethod);
    }
}
