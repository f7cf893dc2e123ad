package app.checkout;

import android.view.View;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

/**
 * Forwards a meal click to MealViewHolder.onComboEditClick with the holder and data captured when
 * this listener was built.
 */
public final class ComboClickListener implements android.view.View.OnClickListener {
    /**
     * The meal holder itself, passed as the first argument to onComboEditClick.
     */
    public final CartAdapter.MealViewHolder listener;
    public final CartAdapter.CartListener itemListener;
    public final OrderFreshCartSummaryResponse.CartItem cartItem;
    public final OrderFreshCartSummaryResponse.Combo combo;
    public final Storage storage;

    public ComboClickListener(CartAdapter.MealViewHolder listener, CartAdapter.CartListener itemListener, OrderFreshCartSummaryResponse.CartItem cartItem, OrderFreshCartSummaryResponse.Combo combo, Storage storage) {
        this.listener = listener;
        this.itemListener = itemListener;
        this.cartItem = cartItem;
        this.combo = combo;
        this.storage = storage;
    }

    @Override
    public final void onClick(View view) {
        CartAdapter.MealViewHolder.onComboEditClick(this.listener, this.itemListener, this.cartItem, this.combo, this.storage, view);
    }
}
