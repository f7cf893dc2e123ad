/*
 * Lists the items of an order in a RecyclerView, one row per cart item, with a heart icon that
 * shows and changes the item's favorite status. The status is read from the favorite map of the
 * static storage, keyed by the value bind receives as productId, which is the row position.
 * Tapping the heart asks the listener to request a new favorite, passing a callback that repaints
 * the icon from the returned item, or to handle an existing one. Each bind also fills the deposit
 * text, a comma-separated line of options and priced extras, and a styled combo line.
 */
package com.gallavex.mobile.subwayapp03.ui.currentorderdetail;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CartItemBinding3;
import app.databinding.SearchFieldBinding;
import app.orderflow.CartItemCallback;
import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CustomTypefaceSpan;
import app.util.StringUtils;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.BaseItemViewHolder> {
    /**
     * Static, so the read-only flag of the latest adapter applies to every holder through
     * isReadOnly.
     */
    public static boolean readOnly;
    public static final HashMap<String, Boolean> favorites = new HashMap<>();
    public final ItemListener listener;
    /**
     * Static like readOnly. The latest constructor's storage serves isFavorite for all rows and
     * must be set before any lookup.
     */
    public static Storage storage;
    public Map<Integer, Boolean> favoriteStates = new HashMap<>();
    public final List<OrderFreshCartSummaryResponse.CartItem> items;
    /**
     * Comes from the highLightDragHandle argument and is handed to each bind, where it sets the
     * binding's in-stock flag.
     */
    public final boolean highlight;
    /**
     * These extra ids are passed to the cart item to choose which extras appear with prices on the
     * options line.
     */
    public List<String> lstExtraID;

    public OrderDetailAdapter(boolean highLightDragHandle, final List<OrderFreshCartSummaryResponse.CartItem> items, final Storage storage,
                              final ItemListener listener, boolean _readOnly, List<String> lstExtraIds) {
        this.items = items;
        this.listener = listener;
        favorites.clear();
        readOnly = _readOnly;
        this.highlight = highLightDragHandle;
        this.storage = storage;
        this.lstExtraID = lstExtraIds;
    }

    public interface ItemListener {
        void onFavorite(OrderFreshCartSummaryResponse.CartItem item, int position);

        void onFavoriteRequested(OrderFreshCartSummaryResponse.CartItem item, int position, CartItemCallback callback);
    }

    // =============================================================================================
    // RecyclerView.Adapter
    // =============================================================================================

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder holder, int position) {
        // The position doubles as bind's productId, so favorite lookups and listener calls for
        // this row receive the position.
        OrderFreshCartSummaryResponse.CartItem item = items.get(position);
        ((ItemViewHolder) holder).bind(item, listener, highlight, position, lstExtraID);
    }

    /**
     * Walks the stored favorite map and returns the value of the first key equal to productId, or
     * false when none matches. With {2=false, 3=true}, 3 gives true and 7 gives false.
     */
    public static boolean isFavorite(int productId) {
        boolean isFavorite = false;
        for (Map.Entry<Integer, Boolean> entry : storage.getFavoriteMap().entrySet()) {
            if (entry.getKey() == productId) {
                return entry.getValue();
            }
        }
        return isFavorite;
    }

    public static boolean isReadOnly() {
        return readOnly;
    }

    public static boolean isFavoriteAt(int productId) {
        return OrderDetailAdapter.isFavorite(productId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Relies on List.indexOf, so matching uses the item's equals and an item not in the list gives
     * -1.
     */
    public int indexOfItem(final OrderFreshCartSummaryResponse.CartItem item) {
        return items.indexOf(item);
    }

    /**
     * Any exception from the cast or the icon update is swallowed, so a holder that is not a
     * BaseItemViewHolder is left unchanged.
     */
    public void updateFavorite(RecyclerView.ViewHolder holder, boolean isFavorite) {
        try {
            ((BaseItemViewHolder) holder).setFavorite(isFavorite);
        } catch (Exception ignore) {
        }
    }

    public static abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
        public BaseItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void setFavorite(boolean isFavorite);
    }

    public static class ItemViewHolder extends BaseItemViewHolder {

        public final Context context;
        public final CartItemBinding3 binding;
        public final SearchFieldBinding sideBinding;

        public ItemViewHolder(View itemView) {
            super(itemView);

            binding = androidx.databinding.DataBindingUtil.bind(itemView);
            sideBinding = binding.searchField;
            context = itemView.getContext();
        }

        public static void onRowClick(View view) {
        }

        private void onFavoriteClick(int productId, final ItemListener listener, OrderFreshCartSummaryResponse.CartItem item, View View) {
            // A product not yet marked as a favorite goes through onFavoriteRequested with
            // toggleFavorite as the callback. One already marked goes to onFavorite, and no icon
            // change happens here.
            if (!isFavoriteAt(productId)) {
                listener.onFavoriteRequested(item, productId, this::toggleFavorite);
            } else {
                listener.onFavorite(item, productId);
            }
        }

        private void toggleFavorite(final OrderFreshCartSummaryResponse.CartItem item) {
            binding.setCartItem(item);
            // A non-null item from the callback is taken as success and shows the filled heart,
            // while null shows the empty heart. In both cases the binding receives that item.
            final boolean isFavorite = item != null;
            if (isFavorite) {
                binding.favoriteIcon.setImageResource(R.drawable.favorite_heart_symbol_redesign);
            } else {
                binding.favoriteIcon.setImageResource(R.drawable.ic_favorite_off_black_unselected);
            }
        }

        public static ItemViewHolder create(final ViewGroup parent) {
            final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_item, parent, false);
            return new ItemViewHolder(root);
        }

        @Override
        public void setFavorite(boolean isFavorite) {
            if (isFavorite) {
                binding.favoriteIcon.setImageResource(R.drawable.favorite_heart_symbol_redesign);
            } else {
                binding.favoriteIcon.setImageResource(R.drawable.ic_favorite_off_black_unselected);
            }
        }

        /**
         * Views are recycled, so every view state set here must be set on both branches.
         */
        public void bind(final OrderFreshCartSummaryResponse.CartItem item, final ItemListener listener, boolean highLightDragHandle,
                         int productId, List<String> lstExtraIds) {

            binding.setCheckoutEnabled(true);
            // The storage section is shown only in read-only mode, and notes are shown only for
            // guest users.
            binding.setStorageVisible(isReadOnly());
            binding.setInStock(highLightDragHandle);
            binding.setHasNotes(UserManager.getInstance().isGuestUser());
            // The name field is hidden for collapsed rows. An expanded row keeps whatever
            // visibility it already had.
            if (!binding.isExpanded()) {
                sideBinding.inputLayout.setVisibility(View.GONE);
            }
            binding.rowLayout.setOnClickListener(view -> onRowClick(view));
            binding.favoriteIcon.setContentDescription(context.getString(isFavoriteAt(productId) ? R.string.accessibility_fav_prompt_already_fav : R.string.accessibility_fav_prompt_add_fav));
            binding.favoriteIcon.setOnClickListener(view -> onFavoriteClick(productId, listener, item, view));
            if (isFavoriteAt(productId))
                binding.favoriteIcon.setImageResource(R.drawable.favorite_heart_symbol_redesign);
            else
                binding.favoriteIcon.setImageResource(R.drawable.ic_favorite_off_black_unselected);
            // A row with a non-empty bottle deposit is marked removable and shows that deposit as
            // both text and description. Any other row is marked not removable.
            if (item != null && item.getAnalytics() != null && !StringUtils.isNullOrEmpty(item.getAnalytics().getBottleAndPrePackedDeposit())) {
                binding.setRemovable(true);
                binding.depositText.setText(item.getAnalytics().getBottleAndPrePackedDeposit());
                binding.depositText.setContentDescription(item.getAnalytics().getBottleAndPrePackedDeposit());
            } else {
                binding.setRemovable(false);
            }

            // A "Non Food" item whose first option id is listed hides the options line
            boolean bIntForFoodDrink = false;
            if (item != null && item.getOptions() != null && !item.getOptions().isEmpty()) {
                // Only the first option is checked, and it is cast to CartOption; a null
                // getModifierGrpId() is not "Non Food".
                if ("Non Food".equals(item.getOptions().get(0).getModifierGrpId())) {
                    if (CartUtils.getBottleDepositIds().contains(item.getOptions().get(0).getOptionId())) {
                        bIntForFoodDrink = true;
                    }
                }
            }
            binding.setCartItem(item);
            binding.setStorage(storage);
            // From here on the item must be non-null, since its name, quantity and options are
            // read without a check.
            final String productName = AccessibilityUtils.removeTrademarks(item.getProductName());
            binding.productNameText.setContentDescription(productName);
            // The quantity reaches the note binding as plain digits.
            binding.setNote(Integer.toString(item.getQuantity()));

            List<OrderFreshCartSummaryResponse.ExtrasListDetails> options = item.getOptionsOnViewForExtras(lstExtraIds);
            StringBuilder optionLine = new StringBuilder()
                    .append(item.getOptionsOnView(storage));
            // The separator is added only when both the base options and the extras list are
            // non-empty. For example, "Lettuce, Tomato" with extras Bacon 0.50 and Cheese 0.30
            // becomes "Lettuce, Tomato, Bacon 0.50, Cheese 0.30", while a blank base gives just
            // "Bacon 0.50, Cheese 0.30".
            if (!StringUtils.isNullOrEmpty(optionLine.toString().trim()) && !CollectionUtils.isNullOrEmpty(options))
                optionLine.append(", ");
            for (int i = 0; i < options.size(); i++) {
                optionLine.append((i != 0) ? ", " : "")
                        .append(options.get(i).getExtraName())
                        .append(" ")
                        .append(options.get(i).getIngredientsExtraPrice())
                ;
            }

            // Bottle-deposit rows get an empty, hidden options line, and all other rows show the
            // built line.
            if (bIntForFoodDrink) {
                binding.optionsText.setText("");
                binding.optionsText.setVisibility(View.GONE);
            } else {
                binding.optionsText.setText(optionLine.toString());
                binding.optionsText.setVisibility(View.VISIBLE);
            }

            // comboText is filled when combo options exist and cleared otherwise, so a recycled
            // row never keeps the previous row's combo text.
            if (!TextUtils.isEmpty(item.getOptionsIfComboString(storage))) {
                // The combo name with a trailing colon is set in the medium font and the options
                // in the regular font, then the two are joined with no space, so "Meal" and
                // "Chips" read as "Meal:Chips". Both fonts are loaded from the app assets on each
                // bind that has combo options.
                SpannableStringBuilder comboName = new SpannableStringBuilder(item.getCombo().getComboName() + ":");
                SpannableStringBuilder comboOptions = new SpannableStringBuilder(item.getOptionsIfComboString(storage));
                Typeface normal = Typeface.createFromAsset(context.getAssets(), "fonts/SubwaySansLCGApp-Medium.ttf");
                Typeface regular = Typeface.createFromAsset(context.getAssets(), "fonts/SubwaySansLCGApp-Regular.ttf");
                comboName.setSpan(new CustomTypefaceSpan(normal), 0, comboName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                comboOptions.setSpan(new CustomTypefaceSpan(regular), 0, comboOptions.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.comboText.setText(comboName.append(comboOptions));
            } else {
                binding.comboText.setText("");
            }

            // Applies the pending binding values to the views immediately instead of on the next
            // frame.
            binding.executePendingBindings();
        }
    }
}
