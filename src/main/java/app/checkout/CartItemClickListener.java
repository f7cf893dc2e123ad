/*
 * A click listener that keeps six values fixed at construction and hands them, with the clicked
 * view, to a static handler on CartAdapter.EntreeViewHolder. It holds no other state and does no
 * work of its own, so all behaviour of the click lives in that handler.
 */
package app.checkout;

import android.view.View;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.Map;

import app.databinding.QuantityPickerBinding2;

/**
 * Forwards a cart item click to EntreeViewHolder.onComboPromoClick, using the references captured at
 * construction; reassigning fields elsewhere later has no effect here.
 */
public final class CartItemClickListener implements android.view.View.OnClickListener {
    public final Storage storage;
    public final Map comboMap;
    public final OrderFreshCartSummaryResponse.CartItem cartItem;
    public final CartAdapter.CartListener itemListener;
    public final QuantityPickerBinding2 handler;
    public final OrderFreshCartSummaryResponse.Combo combo;

    public CartItemClickListener(Storage storage, Map comboMap, OrderFreshCartSummaryResponse.CartItem cartItem, CartAdapter.CartListener itemListener, QuantityPickerBinding2 handler, OrderFreshCartSummaryResponse.Combo combo) {
        this.storage = storage;
        this.comboMap = comboMap;
        this.cartItem = cartItem;
        this.itemListener = itemListener;
        this.handler = handler;
        this.combo = combo;
    }

    @Override
    public final void onClick(View view) {
        // The arguments go in a different order from the fields (cartItem third, combo last), so
        // the order here must match the handler's signature.
        CartAdapter.EntreeViewHolder.onComboPromoClick(this.storage, this.comboMap, this.cartItem, this.itemListener, this.handler, this.combo, view);
    }
}
