/*
 * RecyclerView adapter listing tax lines for either checkout or order detail. The checkout flag
 * chosen at construction gives every row the same view type, which selects one of two holder
 * classes, each with its own layout. The same flag is passed to bind as each row's visibility
 * flag.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.databinding.TaxBinding;
import app.databinding.TaxBinding2;

public class TaxAdapter extends RecyclerView.Adapter<TaxAdapter.TaxViewHolder> {

    /**
     * Instance field: each adapter keeps its own list, so two live adapters show their own taxes.
     */
    public List<OrderFreshCartSummaryResponse.Tax> taxes;

    public boolean checkout = false;

    /**
     * taxes must be non-null; it is kept as given, so later changes need a notify call to show.
     */
    public TaxAdapter(List<OrderFreshCartSummaryResponse.Tax> taxes, boolean checkout) {
        this.taxes = taxes;
        this.checkout = checkout;
    }

    @Override
    public TaxAdapter.TaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gives the checkout layout; 1 or any other value gives the order detail layout.
        switch (viewType) {
            case 0:
                return CheckoutTaxViewHolder.create(parent);
            case 1:
            default:
                return OrderDetailTaxViewHolder.create(parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the flag, not on position; e.g. checkout true makes every row
        // type 0.
        if (checkout) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(TaxAdapter.TaxViewHolder holder, int position) {
        // checkout doubles as the visibility flag, so checkout rows always bind true and order
        // detail rows always bind false.
        holder.bind(taxes.get(position), checkout, position);
    }


    @Override
    public int getItemCount() {
        return taxes.size();
    }

    /**
     * Shared base so onBindViewHolder can call bind without knowing which layout the holder uses.
     */
    public abstract static class TaxViewHolder extends RecyclerView.ViewHolder {

        public TaxViewHolder(View view) {
            super(view);
        }

        public abstract void bind(OrderFreshCartSummaryResponse.Tax tax, boolean isvisible, int position);
    }

    public static class CheckoutTaxViewHolder extends TaxViewHolder {
        public TaxBinding binding;

        public CheckoutTaxViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public static TaxViewHolder create(ViewGroup viewGroup) {
            return new CheckoutTaxViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_tax_checkout, viewGroup, false));

        }

        @Override
        public void bind(OrderFreshCartSummaryResponse.Tax tax, boolean isVisible, int position) {
                    // Sets the checkout binding's isVisible and tax, then flushes so a recycled
                    // row updates before layout.
                    binding.setIsVisible(isVisible);
                    binding.setTax(tax);
                    binding.executePendingBindings();
        }

    }

    public static class OrderDetailTaxViewHolder extends TaxViewHolder {
        public TaxBinding2 binding;

        public OrderDetailTaxViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);

        }

        public static TaxViewHolder create(ViewGroup viewGroup) {
            return new OrderDetailTaxViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_tax_orderdetail, viewGroup, false));
        }

        @Override
        public void bind(OrderFreshCartSummaryResponse.Tax tax, boolean isVisible, int position) {
            // Same steps as the checkout holder, but through TaxBinding2's showTax variable.
            binding.setShowTax(isVisible);
            binding.setTax(tax);
            binding.executePendingBindings();
        }

    }
}
