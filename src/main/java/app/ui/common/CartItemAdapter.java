/*
 * RecyclerView adapter that shows cart items from a recent order, one row each, with optional
 * single selection and an unavailable-item warning. The selection map, the analytics manager and
 * both mode flags are static, so each new adapter overwrites them for every holder. Each
 * constructor also empties the selection. View holders read these statics through the static
 * getters each time a row is bound. Selecting a row goes through selectOnly, which keeps at most
 * one entry, so the map never holds more than one id. A row that shows an unavailable item can
 * send an analytics warning event through the shared analytics manager.
 */
package app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.HashMap;
import java.util.List;

import app.databinding.CartItemBinding;

public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.BaseViewHolder> {

    public List<CartItem> cartItems;
    // Selection state shared by all instances, keyed by cart item id
    public static HashMap<String,Boolean> selectedItems = new HashMap<>();
    /**
     * Set by every constructor. trackWarning reads it, so the most recently constructed adapter's
     * manager receives every event.
     */
    public static AnalyticsManager analytics;
    /**
     * When true, rows are shown already selected and cannot be toggled. When false, rows get a
     * select button backed by selectedItems.
     */
    public static boolean selectionMode = false;
    /**
     * Passed to each row as its enabled state. When true, it also stops the unavailable-item
     * analytics event.
     */
    public static boolean showUnavailable = false;
    /**
     * Only the six-argument constructor sets storage and locationId. With the other constructors,
     * rows are bound with null for both.
     */
    public Storage storage;
    public String locationId;

    public static boolean isSelectionMode() {
        return selectionMode;
    }

    public static AnalyticsManager getAnalytics() {
        return analytics;
    }

    public static boolean isShowUnavailable() { return showUnavailable; }

    /**
     * Clears the map before storing, so selecting item B after item A leaves only {B: true}.
     * Deselecting stores an explicit false for that one id.
     */
    public static void selectOnly(CartItem selectedItem, boolean selected) {
        selectedItems.clear();
        selectedItems.put(selectedItem.getId(), selected);
    }

    /**
     * An id with no entry counts as not selected, so the lookup never unboxes a null Boolean.
     */
    public static boolean isSelected(String orderId) {
        if (selectedItems.get(orderId) == null) {
            return false;
        }
        return selectedItems.get(orderId);
    }

    public static boolean isItemSelected(String id) {
        return isSelected(id);
    }
    /**
     * Clearing the shared map here resets any selection left over from an earlier adapter.
     */
    public CartItemAdapter(List<CartItem> cartItems, AnalyticsManager analytics, boolean selectionMode) {
        this.cartItems = cartItems;
        CartItemAdapter.analytics = analytics;
        CartItemAdapter.selectionMode = selectionMode;
        selectedItems.clear();
    }

    public CartItemAdapter(List<CartItem> cartItems,
                           AnalyticsManager analytics,
                           boolean selectionMode, boolean showUnavailable, Storage storage,
        String locationId) {
        this.cartItems = cartItems;
        CartItemAdapter.analytics = analytics;
        CartItemAdapter.selectionMode = selectionMode;
        selectedItems.clear();
        CartItemAdapter.showUnavailable = showUnavailable;
        this.storage = storage;
        this.locationId = locationId;
    }

    public CartItemAdapter(List<CartItem> cartItems,
                           AnalyticsManager analytics,
                           boolean selectionMode, boolean showUnavailable) {
        this.cartItems = cartItems;
        CartItemAdapter.analytics = analytics;
        CartItemAdapter.selectionMode = selectionMode;
        selectedItems.clear();
        CartItemAdapter.showUnavailable = showUnavailable;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the view type.
        return CartItemViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // getItemViewType is not overridden, so the default type 0 always equals CART_ITEM_TYPE
        // and every row is bound.
        if (holder.getItemViewType() == BaseViewHolder.CART_ITEM_TYPE) {
            ((CartItemViewHolder) holder).bind(cartItems.get(position), storage, locationId);
        }
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        static final int CART_ITEM_TYPE = 0;

        public BaseViewHolder(View itemView) {
            super(itemView);
            }
        }

    public static class CartItemViewHolder extends BaseViewHolder {

            public Context context;
            public CartItemBinding binding;

            public CartItemViewHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
                context = itemView.getContext();
            }

            public static CartItemViewHolder create(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recent_order_items_list, parent, false);
                return new CartItemViewHolder(view);
            }

            /**
             * The third argument receives the adapter's locationId and is bound as the row's text.
             */
            public void bind(CartItem cartItem, Storage storage, String text) {
                binding.setCartItem(cartItem);
                binding.setEnabled(CartItemAdapter.isShowUnavailable());
                binding.setStorage(storage);
                binding.setText(text);
                // Holders are recycled, so the expanded state is reset on each bind rather than
                // kept from a previous item.
                binding.setExpanded(false);

                // Outside selection mode, the row's checked state is read from the shared map, and
                // the button toggles it for this item.
                if (!CartItemAdapter.isSelectionMode()) {
                    binding.setSelected(CartItemAdapter.isItemSelected(cartItem.getId()));
                    binding.selectButton.setVisibility(View.VISIBLE);
                    binding.selectButton.setOnClickListener(v -> toggleSelection(cartItem, v));
                    binding.setSelectable(true);
                } else {
                    binding.setSelectable(false);
                    binding.setSelected(true);
                }
                binding.setAvailable(!cartItem.isShowAsUnavailable());

                // The event is sent each time such a row is bound, but only when the item is
                // unavailable, selection mode is off and showUnavailable is false.
                if (cartItem.isShowAsUnavailable() && !CartItemAdapter.isSelectionMode()
                    && !CartItemAdapter.isShowUnavailable())
                    trackWarning(context.getString(R.string.product_unavailable_at_selected_location),
                        "purchase history");

                // The warning is shown only for items that are unavailable; available items hide
                // it.
                if (cartItem.isShowAsUnavailable()) {
                    binding.setShowWarning(true);
                    // For an unavailable meal, the missing-ingredients line comes first when there
                    // is one, followed by the meal message on a new line. Without missing
                    // ingredients, only the meal message is shown.
                    if (cartItem.isComboUnavailable()) {
                        if (cartItem.getMissingIngredients() != null
                                && !cartItem.getMissingIngredients().isEmpty()) {
                            binding.warningText.setText(
                                    context.getString(R.string.favorite_modal_error_msg_for_items)
                                            + " " + cartItem.getMissingIngredients() + "\n" + context
                                            .getString(R.string.meal_items_unavailable_message));
                        } else {
                            binding.warningText.setText(
                                    context.getString(R.string.meal_items_unavailable_message));
                        }
                    } else {
                        // For a non-meal item with no missing ingredients, warningText is not set
                        // here.
                        if (cartItem.getMissingIngredients() != null
                                && !cartItem.getMissingIngredients().isEmpty()) {
                            binding.warningText.setText(
                                    context.getString(R.string.favorite_modal_error_msg_for_items)
                                            + " " + cartItem.getMissingIngredients());
                        }
                    }
                } else binding.setShowWarning(false);
            }

            /**
             * The new state is the opposite of what the row shows. It is stored first, then shown.
             * Other visible rows are not rebound, so a row selected earlier keeps showing as
             * selected until it is bound again.
             */
            private void toggleSelection(CartItem cartItem, View view) {
                selectOnly(cartItem, !binding.getSelected());
                binding.setSelected(!binding.getSelected());
            }

            /**
             * Sends one action event for the purchase history page, carrying the warning text and
             * the given section. It relies on the static analytics manager that a constructor set.
             */
            public void trackWarning(String warningMessage, String purchaseHistorySection) {
                CartItemAdapter.getAnalytics().track(
                        new AnalyticsDataModelBuilder()
                                .setExcelId("74f")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                                .setTrackingLabel("Purchase history page")
                                .addPageName("Purchase history page")
                                .addSection(purchaseHistorySection)
                                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", warningMessage)
                                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1"), 1);
            }
        }
    }
