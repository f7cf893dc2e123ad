/*
 * Shows order entrees in a RecyclerView where each row can be marked as a favorite and, when
 * expanded, offers a name field for saving it. Each row's expanded state is kept in the static
 * favoriteCache. Whether a product is already a favorite is read from the favorite map of the
 * static storage. Binding uses the cache to decide whether a row is expanded and the storage to
 * pick the heart icon and its description. Tapping the heart caches and expands the row and calls
 * onAddRequested, and the save button hands the trimmed name to onSave, whose callback redraws the
 * row from the returned item.
 */
package com.gallavex.mobile.subwayapp03.ui.currentorderdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.FreshCartItemBinding2;
import app.databinding.SearchFieldBinding;
import app.orderflow.CartItemCallback;
import app.util.AccessibilityUtils;

public class EntreeAdapter extends RecyclerView.Adapter<EntreeAdapter.BaseEntreeViewHolder> {
    /**
     * Shared by every adapter and holder. The constructor clears it and cacheFavorite keeps at
     * most one entry, so only the last row touched reads back as expanded.
     */
    public static HashMap<Integer, Boolean> favoriteCache = new HashMap<>();
    public boolean collapsible;
    public List<OrderFreshCartSummaryResponse.CartItem> items;
    /**
     * Static, so the storage of the most recently constructed adapter serves every static favorite
     * lookup. A constructor must set it before any row is bound.
     */
    public static Storage storage;
    public EntreeListener listener;
    public Map<Integer, Boolean> favoriteStates = new HashMap<>();

    public interface EntreeListener {
        void onAddRequested();

        void onSave(OrderFreshCartSummaryResponse.CartItem item, int productId, String productName, CartItemCallback callback);
    }

    public EntreeAdapter(boolean isEditable, Storage storage, List<OrderFreshCartSummaryResponse.CartItem> items,
                         EntreeListener listener) {
        this.collapsible = isEditable;
        this.items = items;
        this.listener = listener;
        // Clearing here means a new adapter starts with every row collapsed.
        favoriteCache.clear();
        this.storage = storage;
    }

    /**
     * A missing key counts as not cached, so an unknown product reads false instead of failing on
     * a null unboxing.
     */
    public static boolean hasCachedFavorite(int productId) {
        Boolean favorite = favoriteCache.get(productId);
        return favorite != null && favorite;
    }

    /**
     * Scans the stored favorite map entry by entry and returns the value of the first key equal to
     * productId, or false when no key matches. For example, a map of {4=true} gives true for 4 and
     * false for 5.
     */
    public static boolean hasStoredFavorite(int productId) {
        boolean isFavorite = false;
        for (Map.Entry<Integer, Boolean> entry : storage.getFavoriteMap().entrySet()) {
            if (entry.getKey() == productId) {
                return entry.getValue();
            }
        }
        return isFavorite;
    }

    public static void cacheFavorite(int productId, boolean isFavorite) {
        // Clearing before the put makes the cache hold a single product: caching 2 after 1 leaves
        // 1 unknown, so 1 then reads as not cached.
        favoriteCache.clear();
        favoriteCache.put(productId, isFavorite);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseEntreeViewHolder holder, int position) {
        // The row position, not a product id, is passed as bind's productId, so cache keys and
        // favorite lookups for this row use its position.
        OrderFreshCartSummaryResponse.CartItem item = items.get(position);
        ((EntreeViewHolder) holder).bind(item, position, listener, collapsible);
    }

    @Override
    public BaseEntreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return EntreeViewHolder.create(parent);
    }

    public static abstract class BaseEntreeViewHolder extends RecyclerView.ViewHolder {
        public BaseEntreeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class EntreeViewHolder extends BaseEntreeViewHolder {

        public FreshCartItemBinding2 binding;
        public SearchFieldBinding sideBinding;
        public Context context;

        public EntreeViewHolder(View itemView) {
            super(itemView);

            binding = androidx.databinding.DataBindingUtil.bind(itemView);
            sideBinding = binding.priceDetails;
            context = itemView.getContext();
        }

        /**
         * Flips the cached and the displayed expansion together, both based on the selection
         * before it changes, and the arrow description then follows the new state. A product
         * already stored as a favorite gets its name field hidden on every toggle.
         */
        private void onExpandClick(int productId, View View) {
            setFavoriteCached(productId, !binding.isSelected());
            binding.setSelectedState(!binding.isSelected());
            binding.removeIcon.setContentDescription(binding.isSelected() ?
                    context.getString(R.string.accessibility_fav_prompt_arrow_collapse) : context.getString(R.string.accessibility_fav_prompt_arrow_expand));
            if (isFavorite(productId))
                sideBinding.inputLayout.setVisibility(View.GONE);
        }

        /**
         * Does nothing for a product that storage already marks as a favorite. Otherwise it caches
         * and shows the row as expanded and reveals the name field, and only then asks the
         * listener to start adding.
         */
        private void onAddClick(int productId, final EntreeListener listener, View View) {
            if (!isFavorite(productId)) {
                setFavoriteCached(productId, true);
                binding.setSelectedState(true);
                sideBinding.inputLayout.setVisibility(View.VISIBLE);
                listener.onAddRequested();
                binding.removeIcon.setContentDescription(binding.isSelected() ?
                        context.getString(R.string.accessibility_fav_prompt_arrow_collapse) : context.getString(R.string.accessibility_fav_prompt_arrow_expand));
            }

        }

        private void onSaveClick(final EntreeListener listener, OrderFreshCartSummaryResponse.CartItem item, int productId, View view) {
            // The entered name is trimmed before saving. The callback runs toggleFavoriteState
            // with whatever item the listener returns, which may be null.
            listener.onSave(item, productId, sideBinding.nameInput.getText().toString().trim(), savedItem -> toggleFavoriteState(productId, savedItem));
        }

        /**
         * The filled heart appears and the row collapses only when a non-null item came back and
         * storage already lists productId as a favorite when the callback runs. Every other case
         * shows the empty heart and leaves the selection as it was.
         */
        private void toggleFavoriteState(int productId, final OrderFreshCartSummaryResponse.CartItem item) {
            binding.setCartItem(item);
            final boolean isFavorit = (item != null) ? true : false;
            if (isFavorit && isFavorite(productId)) {
                binding.setSelectedState(false);
                binding.productImage.setImageResource(R.drawable.favorite_heart_symbol_redesign);
            } else {
                binding.productImage.setImageResource(R.drawable.ic_favorite_off_black_unselected);
            }

        }

        public static EntreeViewHolder create(final ViewGroup parent) {
            final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_item_entree, parent, false);
            return new EntreeViewHolder(root);
        }

        public void bind(final OrderFreshCartSummaryResponse.CartItem item, int productId,
                         final EntreeListener listener, boolean isEditable) {
            // The cast requires the action layout's parent to supply RecyclerView.LayoutParams.
            // The end margin is set again on each bind.
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.actionsLayout.getLayoutParams();
            layoutParams.setMarginEnd((int) context.getResources().getDimension(R.dimen.margin_18dp));
            binding.actionsLayout.setLayoutParams(layoutParams);
            binding.setEditable(isEditable);
            binding.setShowQuantity(true);
            binding.setStorage(storage);
            binding.setImageUrl("");
            // Expansion comes from the shared cache, so a recycled holder shows the state of the
            // position it now binds. A null item is always collapsed.
            binding.setSelectedState((item != null) ? isFavoriteCached(productId) : false);
            if (!binding.isSelected()) {
                sideBinding.inputLayout.setVisibility(View.GONE);
            } else {
                sideBinding.inputLayout.setVisibility(View.VISIBLE);
            }
            binding.removeIcon.setVisibility(View.VISIBLE);
            binding.removeIcon.setContentDescription(binding.isSelected() ?
                    context.getString(R.string.accessibility_fav_prompt_arrow_collapse) : context.getString(R.string.accessibility_fav_prompt_arrow_expand));
            sideBinding.saveButton.setContentDescription(context.getString(R.string.accessibility_fav_prompt_save));
            // The name field is emptied on every bind so that text typed into a recycled row does
            // not carry over.
            sideBinding.nameInput.setText("");
            binding.priceText.setVisibility(View.GONE);
            binding.rowLayout.setOnClickListener(view -> onExpandClick(productId, view));
            binding.productImage.setContentDescription(context.getString(isFavorite(productId) ? R.string.accessibility_fav_prompt_already_fav : R.string.accessibility_fav_prompt_add_fav));
            binding.productImage.setOnClickListener(view -> onAddClick(productId, listener, view));
            if (item != null) {
                sideBinding.nameInput.setHint(item.productName);
            }
            sideBinding.saveButton.setOnClickListener(view -> onSaveClick(listener, item, productId, view));
            if (isFavorite(productId))
                binding.productImage.setImageResource(R.drawable.favorite_heart_symbol_redesign);
            else
                binding.productImage.setImageResource(R.drawable.ic_favorite_off_black_unselected);
            binding.setCartItem(item);
            String productName = AccessibilityUtils.removeTrademarks((item != null) ? item.productName : "");
            if (item != null) {
                // When the quantity is above one, the description is built from the format string
                // with the name and the count, so a quantity of 3 fills in the name and 3. A
                // quantity of one reads only the name.
                binding.quantityText.setContentDescription(item.quantity > 1 ? String.format(context.getString(R.string.accessibility_order_details_multiple_items), productName, item.quantity) : productName);
            }
            binding.taxText.setVisibility(View.GONE);
            binding.executePendingBindings();
        }
    }

    /**
     * Like the two helpers below, this only forwards to a lookup above.
     */
    public static boolean isFavorite(int productId) {
        return hasStoredFavorite(productId);
    }

    public static boolean isFavoriteCached(int productId) {
        return hasCachedFavorite(productId);
    }


    public static void setFavoriteCached(int productId, boolean isFavorite) {
        cacheFavorite(productId, isFavorite);
    }
}
