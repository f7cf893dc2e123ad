/*
 * Feeds a RecyclerView with the cart lines of an OrderFreshCartSummaryResponse and picks one of
 * four row layouts for each line: meal, take-away bag fee, side or entree. getItemViewType sorts
 * each CartItem using CartUtils checks against Storage data, onCreateViewHolder inflates the
 * matching static nested holder, and onBindViewHolder gives that holder the item together with the
 * adapter's option-id lists, product flags and showPicker mode. Holders report taps,
 * quantity-picker changes and out-of-stock options through CartListener, which owns the cart state
 * and the dialogs. Analytics events go through the static AnalyticsManager. maxQuantity,
 * checkoutBox and analyticsManager are static, so every adapter instance and every holder reads
 * the same values, and each constructor call overwrites two of them.
 */
package app.checkout;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.BagFeeConfig;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.CheckoutBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.productcarousel.views.CheckoutBlackQuantityPicker;

import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.StringUtils;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callbacks.PositionListener;

import app.databinding.CounterBinding;
import app.databinding.FreshCartItemBinding3;
import app.databinding.ExtrasItemBinding;
import app.databinding.FreshCartItemBinding;
import app.databinding.GuidelineTextBinding;
import app.databinding.OrderItemBinding;
import app.databinding.QuantityPickerBinding2;

import app.analytics.ApptentiveHelper;

/**
 * Uses the base RecyclerView.ViewHolder type so one adapter can hold four unrelated holder
 * classes. onBindViewHolder casts each holder back to its class according to the view type it was
 * created with.
 */
public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction and given to the entree, meal and side holders when they are created.
     * They bind it as their selected or available flag. The take-away bag holder never receives
     * it.
     */
    public final boolean readOnly;
    /**
     * The list returned by cartSummary.getCartItems(). getItemCount, getItemViewType and
     * onBindViewHolder all index into it, so it must be non-null and every position RecyclerView
     * asks about must lie within its size.
     */
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems;
    public OrderFreshCartSummaryResponse cartSummary;
    public CartListener listener;
    public String pageSource;
    /**
     * Passed unchanged to every holder's bind, which calls getFlag with the cart item's id.
     */
    public final HashMap<String, Boolean> productFlags;
    /**
     * Static and shared by every adapter. No code in this class assigns it, so it holds whatever
     * was last set from outside. Every reader in this class checks it for null and falls back to
     * fixed defaults.
     */
    public static CheckoutBox checkoutBox;

    /**
     * Static. Each constructor call overwrites it for all adapters. SideViewHolder reads it
     * through getMaxQuantity when its quantity picker reports a removal.
     */
    public static int maxQuantity;

    public Storage storage;
    /**
     * Option ids that make the entree and meal holders show the blocked dialog for an out-of-stock
     * option. getItemViewType does not read this field; it asks listener.getBlockedOptionIds()
     * instead.
     */
    public List<String> blockedOptionIds;
    /**
     * Option ids that make the entree and meal holders show the sold-out dialog for an
     * out-of-stock option. They are checked only after the blocked list has not matched.
     */
    public List<String> soldOutOptionIds;
    /**
     * Passed to getOptionsOnViewForExtras by the entree and meal holders. The side holder passes a
     * fresh empty list in this place.
     */
    public List<String> restrictedOptionIds;

    /**
     * Static, so the static nested holders and trackWarning can reach it without holding an
     * adapter reference. A constructor must have run before any tracking call.
     */
    public static AnalyticsManager analyticsManager;

    /**
     * Combo promotions keyed by a cart item's productId. EntreeViewHolder shows its promo row only
     * when its product has an entry here.
     */
    public Map<String, ComboResponse> comboResponses;
    /**
     * When true, the entree, meal and side holders hide a set of views after binding, for example
     * the line total and the edit and remove controls on entrees. The take-away bag row ignores
     * it.
     */
    public boolean showPicker;

    /**
     * Create the adapter
     *
     * @param productFlags     flags of the cart products, looked up by product id
     * @param listener         the listener for click events
     */
    public CartAdapter(Storage storage,
                       final OrderFreshCartSummaryResponse cartSummary,
                       final String pageSource,
                       final HashMap<String, Boolean> productFlags,
                       final boolean readOnly,
                       final boolean showPicker,
                       int maxQuantity,
                       final CartListener listener,
                       Map<String, ComboResponse> comboResponses,
                       List<String> blockedOptionIds,
                       List<String> soldOutOptionIds,
                       final List<String> restrictedOptionIds,
                       AnalyticsManager analyticsManager) {
        this.storage = storage;
        // Both cartSummary and the list it returns must be non-null, because getItemCount calls
        // size() on the list.
        this.cartItems = cartSummary.getCartItems();
        this.cartSummary = cartSummary;
        this.listener = listener;
        this.pageSource = pageSource;
        this.readOnly = readOnly;
        this.productFlags = productFlags;
        // Writes the static field through this, so building a second adapter changes the limit
        // that the holders of the first adapter see.
        this.maxQuantity = maxQuantity;
        this.comboResponses = comboResponses;
        this.blockedOptionIds = blockedOptionIds;
        this.soldOutOptionIds = soldOutOptionIds;
        this.restrictedOptionIds = restrictedOptionIds;
        // Also static: edit, combo and warning tracking from every holder goes to the manager
        // passed to the most recent constructor call.
        this.analyticsManager = analyticsManager;
        this.showPicker = showPicker;
    }

    public void showMessage(String message) {

    }

    /**
     * The order type the bag was opened for; kept with the adapter.
     */
    public String orderType;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        switch (viewType) {
            case ITEM_ENTREE:
                return EntreeViewHolder.create(parent, readOnly, storage);
            case ITEM_MEAL:
                return MealViewHolder.create(parent, readOnly, storage);
            case ITEM_TAKE_AWAY_BAG:
                return TakeAwayViewHolder.create(parent, storage);
            // ITEM_SIDE and any other value both fall through to the side layout.
            case ITEM_SIDE:
            default: return SideViewHolder.create(parent, readOnly, storage);
        }
    }
    /**
     * View type ids returned by getItemViewType. They only need to differ from each other, and
     * both onCreateViewHolder and onBindViewHolder switch on them.
     */
    private final static  int ITEM_TAKE_AWAY_BAG = 3;

    private final static int ITEM_SIDE = 2;
    private final static int ITEM_ENTREE = 0;
    private final static int ITEM_MEAL = 1;

    /**
     * Checks run in a fixed order and the first match wins. A meal line beats a bag-fee line, and
     * both beat the category checks, so a meal whose product is also a bag-fee item still becomes
     * ITEM_MEAL.
     */
    @Override
    public int getItemViewType(final int position) {
        if (cartItems.get(position).isAMeal()) {
            return ITEM_MEAL;
        } else if (CartUtils.isBagFeeItem(cartItems.get(position), storage, null)){
            return ITEM_TAKE_AWAY_BAG;
        } else {

            // Fills a missing productClassGroupID from the product-to-category mapping and stores
            // it on the item itself. Later binds and SideViewHolder.onEditClick then find a value
            // to parse. The stored string is the category result appended to an empty string.
            if (cartItems.get(position).productClassGroupID == null) {
                cartItems.get(position)
                        .setProductClassGroupID("" + CartUtils.getCategoryIdForProduct(cartItems.get(position).getProductId(), storage.getProductCategoryMapping()));
            }
            // Master product id of this line. It is checked below against the listener's blocked
            // ids and the shareable dessert list.
            final String masterProductID = CartUtils.getMasterProductId(cartItems.get(position).getProductId(), storage.getProductCategoryMapping());
            // && binds tighter than ||, so this condition has five alternatives: a sides category
            // whose master id is not blocked; a drink-count category when a shareable dessert
            // mapping exists and its getUsShareableDessertIDs list lacks the master id; hot sides;
            // a points value; or a breakfast category holding a cookie item. Any match makes a
            // side row. Integer.parseInt throws NumberFormatException if productClassGroupID is
            // not a decimal integer.
            if (cartItems.get(position).productClassGroupID != null &&
                    (
                            (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItems.get(position).productClassGroupID))
                                    && !listener.getBlockedOptionIds().contains(masterProductID))
                            ||
                            CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItems.get(position).productClassGroupID))
                                    && storage.getShareableDessertIdMapping() != null &&
                                    !storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(masterProductID)
                            ||
                            CartUtils.isHotSides(storage, Integer.parseInt(cartItems.get(position).productClassGroupID))
                            ||
                            CartUtils.isPointsValue(storage, Integer.parseInt(cartItems.get(position).productClassGroupID))

                            ||
                            (CartUtils.isBreakfastCategory(storage, Integer.parseInt(cartItems.get(position).productClassGroupID))
                                    && isCookieItem(cartItems.get(position)))
                    )
            ) {
                return ITEM_SIDE;
            } else {
                // Everything else renders as an entree row, including a sides-category product
                // whose master id is blocked.
                return ITEM_ENTREE;
            }
        }
    }

    /**
     * True only when the first option's modifier group name equals "cookies" ignoring case, for
     * example "Cookies" or "COOKIES". The && chain returns false for null or empty options, or an
     * empty group name, before get(0) can run.
     */
    public boolean isCookieItem(OrderFreshCartSummaryResponse.CartItem item) {
        return (!(CollectionUtils.isNullOrEmpty(item.getOptions())) && !(TextUtils.isEmpty(item.getOptions().get(0).getModifierGrpName())) && item.getOptions().get(0).getModifierGrpName().equalsIgnoreCase("cookies"));
    }

    /**
     * Switches on the holder's own stored view type instead of calling getItemViewType again. The
     * cast therefore matches the class that onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (viewHolder.getItemViewType()) {
            case ITEM_ENTREE:
            // The default shares the entree path.
            default:
                ((EntreeViewHolder) viewHolder).bind(cartItems.get(position), pageSource, listener, productFlags, comboResponses, blockedOptionIds, soldOutOptionIds, restrictedOptionIds, storage, showPicker);
                break;
            case ITEM_MEAL:
                ((MealViewHolder) viewHolder).bind(cartItems.get(position), pageSource, listener, productFlags, blockedOptionIds, soldOutOptionIds, restrictedOptionIds, storage, showPicker);
                // Every meal bind asks the listener to recompute totals, so scrolling a meal row
                // back into view triggers it again.
                listener.refreshTotals();
                break;
            case ITEM_SIDE:
                ((SideViewHolder) viewHolder).bind(cartItems.get(position), pageSource, listener, productFlags, showPicker);
                break;
            case ITEM_TAKE_AWAY_BAG:
                ((TakeAwayViewHolder) viewHolder).bind(cartItems.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per cart line, and the bag-fee line counts as a row.
        return cartItems.size();
    }

    /**
     * Callbacks the holders use for every cart change and dialog. Implementations own the cart
     * state. The two id getters also feed getItemViewType and MealViewHolder's restricted-item
     * check, so they must answer before the list is laid out.
     */
    public interface CartListener {
        void onMealEdit();

        void onComboEdit(OrderFreshCartSummaryResponse.CartItem item, final int quantity, final OrderFreshCartSummaryResponse.Combo combo);

        void removeItem(OrderFreshCartSummaryResponse.CartItem item);

        void onItemEdit(OrderFreshCartSummaryResponse.CartItem cartItem, int position);

        /**
         * deleted is false when the picker moves to a new position and true when its removal
         * callback fires. The side holder can turn a removal into onMaxQuantityReached instead.
         */
        void onQuantityChanged(OrderFreshCartSummaryResponse.CartItem item, int quantity, boolean deleted);

        void onMaxQuantityReached();

        /**
         * Raised when a picker reaches its minimum, and also by every delete or remove tap except
         * the meal holder's makeItAMealRemove, which calls removeItem instead.
         */
        void onLimitReached(OrderFreshCartSummaryResponse.CartItem item);

        void refreshTotals();

        void onItemDelete(OrderFreshCartSummaryResponse.CartItem item);

        void trackComboAction(String title);

        /**
         * Read by getItemViewType each time a row's type is computed, so it must return a non-null
         * list from the first layout pass onwards.
         */
        List<String> getBlockedOptionIds();

        List<String> getRestrictedOptionIds();

        void showSoldOutDialog(DialogInterface.OnClickListener listener, String productName, String optionName);

        void showBlockedDialog(DialogInterface.OnClickListener listener, String productName, String optionName);

        void cancelRemove();

        void confirmRemove();

        void addMeal();

        /**
         * MealViewHolder only ever passes true, and only when a combo item has an unavailable
         * option.
         */
        void setUnavailableComboFlag(boolean isUnavailable);
    }

    /**
     * Row for a take-away bag fee. It shows the name, the configured description and the price,
     * with no picker and no click handling.
     */
    public static class TakeAwayViewHolder extends RecyclerView.ViewHolder {

        public GuidelineTextBinding binding;
        public Storage storage;

        public TakeAwayViewHolder(final View itemView, Storage storage) {
            super(itemView);
            // DataBindingUtil.bind attaches to the view that was already inflated, so the layout
            // must generate GuidelineTextBinding.
            binding = DataBindingUtil.bind(itemView);
            this.storage = storage;
        }

        public static TakeAwayViewHolder create(ViewGroup parent, Storage storage) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new TakeAwayViewHolder(inflater.inflate(R.layout.checkout_take_away_bag_item, parent, false), storage);
        }

        /**
         * Takes the fee config from CartUtils with a null third argument, in the same way
         * getItemViewType checks for bag-fee items.
         */
        public void bind(OrderFreshCartSummaryResponse.CartItem cartItem) {
            binding.secondLabel.setText(cartItem.productName);
            BagFeeConfig config = CartUtils.getTakeAwayBagFeeConfig(storage, null);
            // With no bag fee config the description label keeps the text it already had.
            if(config != null) {
                binding.firstLabel.setText(config.getProductDescription());
            }
            // The line total is quantity times line item price, e.g. 2 × 0.10 = 0.20, formatted
            // with the currency symbol.
            binding.thirdLabel.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartItem.getQuantity() * cartItem.getLineItemPrice())));
        }
    }

    /**
     * Row for sides, drinks, hot sides, points items and breakfast cookie items. The label logic
     * depends on the category and on whether the first option is a soup, a packaging entry or a
     * non-food deposit entry.
     */
    public static class SideViewHolder extends RecyclerView.ViewHolder {

        public boolean readOnly;
        public FreshCartItemBinding binding;
        public Context context;
        public Storage storage;

        public static SideViewHolder create(ViewGroup parent, final boolean readOnly, Storage storage) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            return new SideViewHolder(inflater.inflate(R.layout.checkout_item_side, parent, false), readOnly, storage);
        }

        /**
         * Keeps the view's context for string lookups and for inflating extra rows during bind.
         */
        public SideViewHolder(final View itemView, final boolean readOnly, Storage storage) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.context = itemView.getContext();
            this.readOnly = readOnly;
            this.storage = storage;
        }

        /**
         * Builds the name label in two passes. The first pass chooses the text by quantity and
         * category. The second pass may append the first option's name or move the product name
         * into quantityView. The second pass reads totalView's current text, so it must stay after
         * the first.
         */
        public void bind(final OrderFreshCartSummaryResponse.CartItem item, final String pageSource, CartListener listener, HashMap<String, Boolean> productFlags, final boolean showPicker) {

            // Shows the deposit text only when analytics carries a non-empty value. Otherwise the
            // title is hidden, so a recycled row does not keep an earlier item's deposit.
            if (item != null && item.getAnalytics() != null && !StringUtils.isNullOrEmpty(item.getAnalytics().getBottleAndPrePackedDeposit())) {
                binding.titleView.setVisibility(View.VISIBLE);
                binding.titleView.setText(item.getAnalytics().getBottleAndPrePackedDeposit());
                binding.titleView.setContentDescription(item.getAnalytics().getBottleAndPrePackedDeposit());
            } else {
                binding.titleView.setVisibility(View.GONE);
            }
            // isNonFoodItemForm_DE_IE is true only when the first option's modifier group id is
            // exactly "Non Food" and its option id is in CartUtils.getBottleDepositIds(). Such
            // lines keep a plain product name, and their extras are hidden.
            boolean isNonFoodItemForm_DE_IE = false;
            if(item != null && item.getOptions() != null && !item.getOptions().isEmpty() && "Non Food".equals(item.getOptions().get(0).getModifierGrpId()) && CartUtils.getBottleDepositIds().contains(item.getOptions().get(0).getOptionId())) {
                isNonFoodItemForm_DE_IE = true;
            }
            // readOnly, the item and showPicker go into the layout's data-binding variables, and
            // the layout decides which views they drive.
            binding.setSelected(readOnly);
            binding.setCartItem(item);
            binding.setEnabled(showPicker);

            getFlag(productFlags, item.getId());
            // A quantity above one uses checkout_side_name_quantity with the count and the name. A
            // quantity of one or less shows the name alone.
            if (item.getQuantity() > 1) {
                if(!TextUtils.isEmpty(item.productClassGroupID) && CartUtils.isSidesCategory(storage, Integer.parseInt(item.productClassGroupID))){
                    // For a sides-category soup, the first option's name becomes the label. Other
                    // sides use the product name.
                    if(item.getOptions() != null && !item.getOptions().isEmpty() && "Soup".equalsIgnoreCase(item.getOptions().get(0).getModifierGrpId()) && !isNonFoodItemForm_DE_IE){
                        binding.totalView.setText(context.getString(R.string.checkout_side_name_quantity, item.getQuantity(), StringUtils.cleanForFrenchCanada(item.getOptions().get(0).getOptionName().toUpperCase())));
                    } else {
                        binding.totalView.setText(context.getString(R.string.checkout_side_name_quantity, item.getQuantity(), StringUtils.cleanForFrenchCanada(item.getProductName()).toUpperCase()));
                    }
                } else if(!TextUtils.isEmpty(item.productClassGroupID)
                        && (CartUtils.matchesDrinkCount(storage, Integer.parseInt(item.productClassGroupID))
                        || CartUtils.isHotSides(storage, Integer.parseInt(item.productClassGroupID)))){

                    if(item.getOptions() != null && !item.getOptions().isEmpty()){

                        // Non-food deposit lines use the product name in its own case here, while
                        // the single-quantity path below uppercases it.
                        if(isNonFoodItemForm_DE_IE) {
                            binding.totalView.setText(context.getString(R.string.checkout_side_name_quantity, item.getQuantity(), StringUtils.cleanForFrenchCanada(item.productName)));
                        } else if(item.getOptions().get(0) != null && !StringUtils.isNullOrEmpty(item.getOptions().get(0).getModifierGrpId())  && item.getOptions().get(0).getModifierGrpId().equalsIgnoreCase("Packaging")) {
                            // Packaging lines show only the uppercased product name without a
                            // count, or an empty label when the name is empty.
                            binding.totalView.setText(!StringUtils.isNullOrEmpty(item.getProductName()) ? item.getProductName().toUpperCase() : "");
                        }else {
                            binding.totalView.setText(context.getString(R.string.checkout_side_name_quantity, item.getQuantity(), StringUtils.cleanForFrenchCanada(item.getOptions().get(0).getOptionName().toUpperCase())));
                        }

                    }
                } else if(!TextUtils.isEmpty(item.productClassGroupID)
                        && (CartUtils.isPointsValue(storage, Integer.parseInt(item.productClassGroupID)) || CartUtils.isBreakfastCategory(storage, Integer.parseInt(item.productClassGroupID)))) {
                    // Points and breakfast items show the count and the uppercased product name. A
                    // category that matches none of these branches keeps the label's previous
                    // text.
                    binding.totalView.setText(context.getString(R.string.checkout_side_name_quantity, item.getQuantity(), StringUtils.cleanForFrenchCanada(item.getProductName().toUpperCase())));
                }
            } else {
                // Same branches as above for a quantity of one, in the same category and option
                // order, but with no count in the label.
                if(!TextUtils.isEmpty(item.productClassGroupID) && CartUtils.isSidesCategory(storage, Integer.parseInt(item.productClassGroupID))){
                    if(item.getOptions() != null && !item.getOptions().isEmpty() && "Soup".equalsIgnoreCase(item.getOptions().get(0).getModifierGrpId()) && !isNonFoodItemForm_DE_IE){
                        binding.totalView.setText(StringUtils.cleanForFrenchCanada(item.getOptions().get(0).getOptionName().toUpperCase()));
                    } else {
                        binding.totalView.setText(StringUtils.cleanForFrenchCanada(item.getProductName()).toUpperCase());
                    }
                } else if(!TextUtils.isEmpty(item.productClassGroupID) && (CartUtils.matchesDrinkCount(storage, Integer.parseInt(item.productClassGroupID)) || CartUtils.isHotSides(storage, Integer.parseInt(item.productClassGroupID)))){

                    if(item.getOptions() != null && !item.getOptions().isEmpty()){
                        if(isNonFoodItemForm_DE_IE) {
                            binding.totalView.setText(StringUtils.cleanForFrenchCanada(item.productName.toUpperCase()));
                        } else if(item.getOptions().get(0) != null && !StringUtils.isNullOrEmpty(item.getOptions().get(0).getModifierGrpId())  && item.getOptions().get(0).getModifierGrpId().equalsIgnoreCase("Packaging")) {
                            binding.totalView.setText(!StringUtils.isNullOrEmpty(item.getProductName()) ? item.getProductName().toUpperCase() : "");
                        } else {
                            binding.totalView.setText(StringUtils.cleanForFrenchCanada(item.getOptions().get(0).getOptionName().toUpperCase()));
                        }
                    }
                } else if(!TextUtils.isEmpty(item.productClassGroupID)
                        && (CartUtils.isPointsValue(storage, Integer.parseInt(item.productClassGroupID)) || CartUtils.isBreakfastCategory(storage, Integer.parseInt(item.productClassGroupID)))) {
                    binding.totalView.setText(StringUtils.cleanForFrenchCanada(item.getProductName().toUpperCase()));
                }
            }
            // this product shows its line price without multiplying by the quantity
            if (item.getProductId().equals("32053")) {
                binding.subtitleView.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(item.getLineItemPrice())));
            } else {
                // Other products show quantity times line price, e.g. 3 × 1.50 = 4.50.
                binding.subtitleView.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(item.getQuantity() * item.getLineItemPrice())));
            }
            // Tapping the name only refreshes its accessibility description.
            binding.totalView.setOnClickListener(v -> {
                onNameClick(item, v);
            });
            binding.setTitle(pageSource);
            binding.setSubtitle(item.getImageUrl());
            // Second pass over the label. It runs only when the item has options and reads
            // totalView as the first pass left it.
            if(item.getOptions() != null && !item.getOptions().isEmpty()){
                if(!TextUtils.isEmpty(item.productClassGroupID) && (CartUtils.isSidesCategory(storage, Integer.parseInt(item.productClassGroupID)) ||
                        CartUtils.isPointsValue(storage, Integer.parseInt(item.productClassGroupID)) || CartUtils.isBreakfastCategory(storage, Integer.parseInt(item.productClassGroupID)))){
                    if(item.getOptions() != null && !item.getOptions().isEmpty()){
                        // For a soup the option name is already the label, so the product name
                        // goes into quantityView under it.
                        if("Soup".equalsIgnoreCase(item.getOptions().get(0).getModifierGrpId()) && !isNonFoodItemForm_DE_IE){
                            if(!TextUtils.isEmpty(item.getProductName())) {
                                binding.quantityView.setText(StringUtils.cleanForFrenchCanada(item.getProductName()));
                                binding.quantityView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            if(isNonFoodItemForm_DE_IE) {
                                binding.totalView.setText(binding.totalView.getText().toString());
                            } else {
                                // Appends " - " and the first option's name in its own case, so
                                // "COOKIE" becomes "COOKIE - Chocolate". Non-food deposit lines
                                // keep their label as it is.
                                binding.totalView.setText(binding.totalView.getText().toString().concat(" - ").concat(item.getOptions().get(0).getOptionName()));
                            }
                            binding.quantityView.setText("");
                            binding.quantityView.setVisibility(View.GONE);
                        }
                    }
                }

                if(!TextUtils.isEmpty(item.productClassGroupID) && (CartUtils.matchesDrinkCount(storage, Integer.parseInt(item.productClassGroupID)) || CartUtils.isHotSides(storage, Integer.parseInt(item.productClassGroupID)))){
                    if(!TextUtils.isEmpty(item.getProductName())) {
                        // Drinks and hot sides show the product name in quantityView under the
                        // option label. Packaging and non-food lines hide quantityView, because
                        // their label already is the product name.
                        if(isNonFoodItemForm_DE_IE || (item.getOptions().get(0) != null && !StringUtils.isNullOrEmpty(item.getOptions().get(0).getModifierGrpId()) &&  item.getOptions().get(0).getModifierGrpId().equalsIgnoreCase("Packaging"))) {
                            binding.quantityView.setText("");
                            binding.quantityView.setVisibility(View.GONE);
                        } else {
                            binding.quantityView.setText(StringUtils.cleanForFrenchCanada(item.getProductName()));
                            binding.quantityView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Without options there is no option label. Sides hide quantityView, while drinks
                // and hot sides rebuild totalView from the product name, replacing what the first
                // pass wrote.
                if(!TextUtils.isEmpty(item.productClassGroupID) && CartUtils.isSidesCategory(storage, Integer.parseInt(item.productClassGroupID))){
                    binding.quantityView.setText("");
                    binding.quantityView.setVisibility(View.GONE);
                } else if(!TextUtils.isEmpty(item.productClassGroupID) && (CartUtils.matchesDrinkCount(storage, Integer.parseInt(item.productClassGroupID)) || CartUtils.isHotSides(storage, Integer.parseInt(item.productClassGroupID)))){
                    if(!TextUtils.isEmpty(item.getProductName())) {
                        // Same quantity rule as the first pass: a quantity above one includes the
                        // count.
                        if (item.getQuantity() > 1) {
                            if(!TextUtils.isEmpty(item.getProductName())) {
                                binding.totalView.setText(context.getString(R.string.checkout_side_name_quantity, item.getQuantity(), StringUtils.cleanForFrenchCanada(item.getProductName().toUpperCase())));

                                binding.quantityView.setText("");
                                binding.quantityView.setVisibility(View.GONE);
                            }
                        } else {
                            if(!TextUtils.isEmpty(item.getProductName())) {
                                binding.totalView.setText(StringUtils.cleanForFrenchCanada(item.getProductName().toUpperCase()));

                                binding.quantityView.setText("");
                                binding.quantityView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            // The delete icon, like the picker's label, reports onLimitReached instead of removing
            // the item.
            binding.imageView.setOnClickListener(v -> {
                onDeleteClick(listener, item, v);
            });
            // The description is the pencil text followed by the finished label, so it must be set
            // after every label pass.
            binding.priceView.setContentDescription(context.getString(R.string.accessibility_pencil_icon) + binding.totalView.getText());
            binding.priceView.setOnClickListener(v -> {
                onEditClick(listener, item, v);
            });
            applyAccessibilityText(item.getProductName(), binding.totalView);

            // Without checkoutBox the quantity picker section is shown.
            if (getCheckoutBox() != null) {
                binding.setOnSale(getCheckoutBox().isShowQuantityPicker());
            } else {
                binding.setOnSale(true);
            }

            QuantityPickerBinding2 pickerBinding = binding.stepper;
            CounterBinding counterBinding = pickerBinding.quantityPicker.binding;
            counterBinding.decrementButton.setContentDescription(context.getString(R.string.accessibility_increase_quantity_button) + " " + binding.totalView.getText());
            counterBinding.incrementButton.setContentDescription(context.getString(R.string.accessibility_decrease_quantity_button) + " " + binding.totalView.getText());
            // The picker starts at the item's quantity. Its callbacks report new positions through
            // the listener and do not change the item here.
            pickerBinding.quantityPicker.setQuantity(item.getQuantity());
            pickerBinding.quantityPicker.setOnQtyChangeListenerhListener(new PositionListener() {
                @Override
                public void onPositionChanged(final int position) {
                    if (listener != null) {
                        listener.onQuantityChanged(item, position, false);
                    }
                }

                @Override
                public void onPositionRemoved(int position) {
                    // A removal becomes a max-quantity signal when the static limit is 25 or more.
                    // With a limit of 25 it calls onMaxQuantityReached; with a limit of 10 it
                    // calls onQuantityChanged with deleted set to true. The limit comes from the
                    // most recently built adapter.
                    int count = getMaxQuantity();
                    if (count >= 25) {
                        if (listener != null) {
                            listener.onMaxQuantityReached();
                        }
                    } else {
                        if (listener != null) {
                            listener.onQuantityChanged(item, position, true);
                        }
                    }
                }

            });
            // Reaching the minimum asks the listener to handle removal. Reaching the maximum does
            // nothing here.
            pickerBinding.quantityPicker.setOnLimitReachListener(new CheckoutBlackQuantityPicker.BlackLimitReachListener() {
                @Override
                public void onMinimumReached() {
                    if (listener != null) {
                        listener.onLimitReached(item);
                    }
                }

                @Override
                public void onMaximumReached() {
                }
            });

            // The picker label also works as a delete control, and its description is built from
            // the finished label.
            pickerBinding.label.setContentDescription(context.getString(R.string.accessibility_delete_icon) + binding.totalView.getText());
            pickerBinding.label.setOnClickListener(v -> {
                onQuantityDeleteClick(listener, item, v);
            });
            if (item.getProductId().equals("32053")) {
                // For this product the unit price shown is total price divided by quantity, e.g.
                // 6.00 / 3 = 2.00, not getUnitPrice.
                pickerBinding.priceView.setText(context.getString(R.string.checkout_item_price_text,
                        CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(item.getTotalPrice() / item.getQuantity()))));
            } else {
                pickerBinding.priceView.setText(context.getString(R.string.checkout_item_price_text,
                        CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(item.getUnitPrice()))));
            }

            // Picker mode hides the price, the delete icon and the bottom layout. All holders from
            // one adapter share the same showPicker value.
            if (showPicker) {
                binding.subtitleView.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
            }

            // The side row passes a fresh empty list where the entree and meal rows pass
            // restrictedOptionIds.
            List<OrderFreshCartSummaryResponse.ExtrasListDetails> extrasLists = item.getOptionsOnViewForExtras(new ArrayList<>());
            // Get The Extra Detail Layout//
            binding.detailsLayout.removeAllViews();

            // Intializing and Validating the Extras//
            int count = extrasLists.size();
            // Extras stay hidden for non-food deposit lines even when the list has entries.
            if (count > 0 && !isNonFoodItemForm_DE_IE) {
                binding.detailsLayout.setVisibility(View.VISIBLE);
            } else {
                binding.detailsLayout.setVisibility(View.GONE);
            }
            for (int index = 0; index < count; index++) {
                // Each extra row is inflated without a parent and inserted at index 0, so the list
                // shows in reverse order: extras A, B, C appear as C, B, A. The removeAllViews
                // call above stops a rebind from stacking duplicates.
                ExtrasItemBinding extras = (ExtrasItemBinding) DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.list_extra_item_bag, null, false));
                if (extras != null) {
                    extras.setExtrasListDetails(extrasLists.get(index));
                    binding.detailsLayout.addView(extras.getRoot(), 0);
                }
            }

            // Applies pending data-binding updates now, so the row is measured with this item's
            // values and not on a later frame.
            binding.executePendingBindings();
        }

        /**
         * Only refreshes the name's accessibility description.
         */
        private void onNameClick(final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            applyAccessibilityText(item.getProductName(), binding.totalView);
        }

        /**
         * Breakfast-category items open the editor with the bound item at this row's adapter
         * position. Every other side goes to onItemDelete, and the storage flag is cleared with
         * isNewCartIdGenerated(false). Both paths then track a "product edit" action.
         * productClassGroupID must hold a numeric string here.
         */
        private void onEditClick(final CartListener listener, final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            if (listener != null) {
                if(CartUtils.isBreakfastCategory(storage, Integer.parseInt(item.productClassGroupID))) {
                    listener.onItemEdit(binding.getCartItem(), getAdapterPosition());
                } else {
                    listener.onItemDelete(item);
                    storage.isNewCartIdGenerated(false);
                }
                analyticsManager.track(new AnalyticsDataModelBuilder()
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                                .addPageName("bag")
                                .addSection("bag")
                                .setActionCTAName("product edit")
                                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                                .setTrackingLabel("product edit")
                                .setActionCTAPageName("bag")
                        , 1);
            }
        }

        /**
         * Static helpers used by the click lambdas. This one and the next both pass the item to
         * onLimitReached.
         */
        public static void onDeleteClick(final CartListener listener, final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            listener.onLimitReached(item);
        }

        public static void onQuantityDeleteClick(final CartListener listener, final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            listener.onLimitReached(item);
        }
    }

    /**
     * Row for an entree: name, total, extras, quantity picker, an optional combo promo, and an
     * unavailable-option warning that can open the blocked or sold-out dialog.
     */
    public static class EntreeViewHolder extends RecyclerView.ViewHolder {

        public boolean readOnly;
        public FreshCartItemBinding3 binding;
        public Context context;
        /**
         * Joins the promo name, the connector text and the price in the promo line.
         */
        public String separator = " ";

        /**
         * storage is not passed to the holder; bind receives it as a parameter instead.
         */
        public static EntreeViewHolder create(ViewGroup parent, final boolean readOnly, Storage storage) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            return new EntreeViewHolder(inflater.inflate(R.layout.checkout_item_entree, parent, false), readOnly);
        }

        public EntreeViewHolder(final View itemView, final boolean readOnly) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
            this.context = itemView.getContext();
            this.readOnly = readOnly;
        }

        /**
         * Tracked per holder, not per item. Once this holder has tracked an unavailable-option
         * warning it never tracks another, even after it is recycled for a different item.
         */
        public boolean warningShown = false;

        /**
         * Binds in a fixed order: texts and the promo first, then click handlers, picker, extras,
         * the unavailable-option scan, and finally the picker-mode hiding that overrides earlier
         * visibility.
         */
        public void bind(final OrderFreshCartSummaryResponse.CartItem item, final String pageSource,
                         final CartListener listener, final HashMap<String, Boolean> productFlags,
                         final Map<String, ComboResponse> comboResponses, final List<String> blockedOptionIds,
                         final List<String> soldOutOptionIds, final List<String> restrictedOptionIds,
                         Storage storage, final boolean showPicker) {
            QuantityPickerBinding2 pickerBinding = binding.stepper;

            binding.setSelected(readOnly);

            binding.setCartItem(item);
            // priceText gets the title from getItemTitle, e.g. a name that cleans to "Wrap" with
            // quantity 2 gives "WRAP (x2)".
            binding.setPriceText(CartAdapter.getItemTitle(item));

            binding.setStorage(storage);

            getFlag(productFlags, item.getId());

            if (item.getAnalytics() != null && !StringUtils.isNullOrEmpty(item.getAnalytics().getBottleAndPrePackedDeposit())) {
                binding.depositText.setVisibility(View.VISIBLE);
                binding.depositText.setText(item.getAnalytics().getBottleAndPrePackedDeposit());
                binding.depositText.setContentDescription(item.getAnalytics().getBottleAndPrePackedDeposit());
            } else {
                binding.depositText.setVisibility(View.GONE);
            }

            binding.setProductName(pageSource);
            binding.setProductId(item.getImageUrl());
            // The make-it-a-meal text comes from checkoutBox.getMiamText, with the default string
            // as its argument. Without checkoutBox the default string is used directly.
            if (getCheckoutBox() != null) {
                String makeItAMealText = getCheckoutBox().getMiamText(context.getString(R.string.checkout_make_it_a_meal));
                binding.setQuantityText(makeItAMealText);

            } else {
                String makeItAMealText = context.getString(R.string.checkout_make_it_a_meal);
                binding.setQuantityText(makeItAMealText);
            }

            binding.nameView.setOnClickListener(v -> {
                onNameClick(item, v);
            });
            binding.editButton.setOnClickListener(view -> onMealClick(listener, view));

            binding.editButton.setContentDescription(context.getString(R.string.accessibility_pencil_icon) + getItemTitle(item));
            binding.removeButton.setContentDescription(context.getString(R.string.accessibility_delete_icon) + getItemTitle(item));
            // Combo handed to the combo button. It stays empty when this product has no combo
            // response.
            OrderFreshCartSummaryResponse.Combo combo = new OrderFreshCartSummaryResponse.Combo();
            ComboResponse comboResponse = null;
            // Any exception in the promo block is caught and ignored, for example a
            // NoSuchElementException from next() when the promotions map is empty. In that case
            // promoLayout keeps the visibility it had before this block.
            try {
                comboResponse = comboResponses.get(item.productId);
                if (comboResponse != null) {
                    // Uses the first value the promotions map yields, so the promotion shown
                    // depends on that map's iteration order.
                    MasterPromotion comboData = comboResponses.get(item.productId).getMasterPromotions().values().iterator().next();
                    binding.promoLayout.setVisibility(View.VISIBLE);
                    // For store country "PR" with more than one promotion, the generic combo list
                    // text is shown instead of a single price.
                    if (storage.getStoreCountry().equalsIgnoreCase("PR") && comboResponses.get(item.productId).getMasterPromotions().size() > 1) {
                        binding.promoText.setText(context.getString(R.string.combolist_cta_name));
                    } else {

                        Double cost = comboData.getBundledPrice();
                        if (cost != null) {
                            String cPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cost));

                            // For "FI", "GB", "IE" and "DE" the connector string is appended
                            // straight onto the name. Elsewhere a space separates them. Both forms
                            // then add a space and the price, so name "Meal", connector "for" and
                            // price "2.00" give "Meal for 2.00" in the second form.
                            if (storage.getStoreCountry().equalsIgnoreCase("FI") || storage.getStoreCountry().equalsIgnoreCase("GB") || storage.getStoreCountry().equalsIgnoreCase("IE") || storage.getStoreCountry().equalsIgnoreCase("DE")) {
                                String cPromoName = comboData.getTranslatedName();
                                cPromoName = cPromoName + context.getString(R.string.checkout_text_for_FL);
                                binding.promoText.setText((cPromoName.concat(separator + cPrice)));

                            } else {
                                String cPromoName = comboData.getTranslatedName();
                                cPromoName = cPromoName + separator + context.getString(R.string.checkout_text_for);
                                binding.promoText.setText((cPromoName.concat(separator + cPrice)));
                            }
                        } else {
                            // With no bundled price the promo text is cleared, but the promo row
                            // stays visible.
                            binding.promoText.setText(null);
                        }
                    }
                    // Id, name and bundled price come from the same promotion whose text is shown,
                    // so the combo button sends that promotion.
                    combo.setComboId(comboData.getMasterPromotionId().toString());
                    combo.setComboName(comboData.getTranslatedName());
                    combo.setBundledPrice(comboData.getBundledPrice());

                    // CartItemClickListener receives the picker binding and the combo built above.
                    binding.comboButton.setOnClickListener(new CartItemClickListener(storage, comboResponses, item,
                            listener, pickerBinding, combo));
                    binding.setImageUrl(comboData.getImagePath());

                } else {
                    binding.promoLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }

            // Replaces the onMealClick listener set on editButton earlier, so a tap reaches
            // onEditProduct.
            binding.editButton.setOnClickListener(v -> {
                onEditProduct(listener, storage, v);
            });
            // Remove taps go to onLimitReached, and the listener handles confirmation and removal.
            binding.removeButton.setOnClickListener(v -> {
                onRemoveClick(listener, item, v);
            });
            // The row total is line price times quantity, e.g. 4.00 × 2 = 8.00. The picker's price
            // label below shows the line price on its own.
            double cost = item.getLineItemPrice() * item.getQuantity();
            binding.totalText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cost)));
            //Quantity picker//
            pickerBinding.quantityPicker.setQuantity(item.getQuantity());
            // Unlike the side holder, a removal is always passed on with deleted set to true, with
            // no max-quantity check.
            pickerBinding.quantityPicker.setOnQtyChangeListenerhListener(new PositionListener() {
                @Override
                public void onPositionChanged(final int position) {
                    listener.onQuantityChanged(item, position, false);
                }

                @Override
                public void onPositionRemoved(int position) {
                    listener.onQuantityChanged(item, position, true);
                }
            });
            pickerBinding.quantityPicker.setOnLimitReachListener(new CheckoutBlackQuantityPicker.BlackLimitReachListener() {
                @Override
                public void onMinimumReached() {
                    listener.onLimitReached(item);
                }

                @Override
                public void onMaximumReached() {
                }
            });
            pickerBinding.label.setOnClickListener(v -> {
                onQuantityRemoveClick(listener, item, v);
            });
            pickerBinding.label.setContentDescription(context.getString(R.string.accessibility_delete_icon) + getItemTitle(item));
            pickerBinding.priceView.setText(context.getString(R.string.checkout_item_price_text,
                    CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(item.getLineItemPrice()))));

            CounterBinding counterBinding = pickerBinding.quantityPicker.binding;
            counterBinding.decrementButton.setContentDescription(context.getString(R.string.accessibility_increase_quantity_button) + " " + getItemTitle(item));
            counterBinding.incrementButton.setContentDescription(context.getString(R.string.accessibility_decrease_quantity_button) + " " + getItemTitle(item));

            applyAccessibilityText(item.getProductName(), binding.nameView);

            // Without checkoutBox the duplicate section is off and the remove control is shown.
            if (getCheckoutBox() != null) {
                binding.setEditing(getCheckoutBox().isShowDuplicateSection());
                binding.setRemovable(getCheckoutBox().isShowQuantityPicker());
            } else {
                binding.setEditing(false);
                binding.setRemovable(true);
            }

            // Extras are filtered with the adapter's restricted option ids.
            List<OrderFreshCartSummaryResponse.ExtrasListDetails> extrasLists = item.getOptionsOnViewForExtras(restrictedOptionIds);

            // Same non-food deposit test as in the side holder. Here it only hides the extras.
            boolean isNonFoodItemForm_DE_IE = item.getOptions() != null && !item.getOptions().isEmpty() && "Non Food".equals(item.getOptions().get(0).getModifierGrpId()) && CartUtils.getBottleDepositIds().contains(item.getOptions().get(0).getOptionId());

            // Get The Extra Detail Layout//
            binding.extrasLayout.removeAllViews();

            // Intializing and Validating the Extras//
            int count = extrasLists.size();
            if (count > 0 && !isNonFoodItemForm_DE_IE) {
                binding.extrasLayout.setVisibility(View.VISIBLE);
            } else {
                binding.extrasLayout.setVisibility(View.GONE);
            }
            for (int index = 0; index < count; index++) {
                ExtrasItemBinding extras = (ExtrasItemBinding) DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.list_extra_item_bag, null, false));
                if (extras != null) {
                    extras.setExtrasListDetails(extrasLists.get(index));
                    binding.extrasLayout.addView(extras.getRoot(), 0);

                }
            }

            // Collects the names of options that are out of stock or unavailable. The scan stops
            // at the first blocked or sold-out option, after showing its dialog.
            List<CartOption> cartOptionList = item.getOptions();
            String optionName = "";
            if (cartOptionList != null && !item.getOptions().isEmpty()) {
                cartOptionList = item.getOptions();
                int length = cartOptionList.size();
                for (int i = 0; i < length; i++) {
                    CartOption cartOption = cartOptionList.get(i);
                    if (!cartOption.isInStock() || !cartOption.isAvailable()) {
                        // Only the last index skips the ", " suffix, so a list that stops earlier
                        // ends with a comma and a space, which the trim and endsWith steps below
                        // remove. Options [Lettuce out, Tomato ok, Onion out] give "Lettuce,
                        // Onion". Options [Lettuce out, Tomato ok] give "Lettuce, ", which becomes
                        // "Lettuce".
                        if (i == length - 1) {
                            optionName = optionName.concat(cartOption.getOptionName());
                        } else {
                            optionName = optionName.concat(cartOption.getOptionName().concat(", "));
                        }

                    }
                    // Blocked ids are checked before sold-out ids, so an option in both lists gets
                    // the blocked dialog. Either dialog ends the scan with break, and later
                    // options are neither named nor checked.
                    if (!cartOption.isInStock() && blockedOptionIds.contains(cartOption.getOptionId())) {
                        listener.showBlockedDialog((dialog, which) ->
                                        onKeepItem(listener, dialog, which)
                                , item.getProductName(), cartOption.getOptionName());
                        break;
                    } else if (!cartOption.isInStock() && soldOutOptionIds.contains(cartOption.getOptionId())) {
                        listener.showSoldOutDialog((dialog, which) ->
                                        onDeleteItem(listener, dialog, which)
                                , item.getProductName(), cartOption.getOptionName());
                        break;
                    }
                }
            }
            // Trimming turns a trailing ", " into ",", which the next step strips.
            if (optionName != null && !optionName.trim().isEmpty()) {
                optionName = optionName.trim();
            } else {
                optionName = "";
            }
            if (optionName.endsWith(",")) {
                optionName = optionName.substring(0, optionName.length() - 1);
            }
            // A non-empty name list shows the warning text and may send analytics. An empty list
            // hides the warning.
            if (!optionName.isEmpty()) {
                binding.unavailableText.setVisibility(View.VISIBLE);
                binding.unavailableText.setText(context.getString(R.string.checkout_unavailable_items, optionName));
                // The warning is tracked once per holder and then warningShown blocks it.
                if (!warningShown) {
                    trackWarning(context.getString(R.string.checkout_unavailable_items_analytics, optionName), "bag");
                    warningShown = true;
                }
            } else {
                binding.unavailableText.setVisibility(View.GONE);
            }

            // Picker mode hides the total, the edit and remove controls, the promo, the meal
            // picker, the warning and the extras after they were bound.
            if (showPicker) {
                binding.totalText.setVisibility(View.GONE);
                binding.removeButton.setVisibility(View.GONE);
                binding.editButton.setVisibility(View.GONE);
                binding.promoLayout.setVisibility(View.GONE);
                binding.mealPickerView.setVisibility(View.GONE);
                binding.unavailableText.setVisibility(View.GONE);
                binding.extrasLayout.setVisibility(View.GONE);

            }

            binding.executePendingBindings();
        }

        /**
         * Only refreshes the name's accessibility description.
         */
        private void onNameClick(final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            applyAccessibilityText(item.getProductName(), binding.nameView);
        }

        /**
         * Opens the editor for the item currently bound to this holder at its adapter position. It
         * then tracks a "product edit" action with the fulfillment type from storage.
         */
        private void onEditProduct(final CartListener listener, Storage storage, View view) {
            listener.onItemEdit(binding.getCartItem(), getAdapterPosition());
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .addPageName("bag")
                            .addSection("bag")
                            .setActionCTAName("product edit")
                            .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                            .setTrackingLabel("product edit")
                            .setActionCTAPageName("bag"),
                    1);
        }

        /**
         * Calls onMealEdit only. It is editButton's listener until bind replaces it.
         */
        public static void onMealClick(final CartListener listener, final View view) {
            listener.onMealEdit();
        }

        /**
         * Forwards its arguments to applyComboPromotion unchanged.
         */
        public static void onComboPromoClick(Storage storage, Map comboResponseMap,
                                             OrderFreshCartSummaryResponse.CartItem item, CartListener listener,
                                             QuantityPickerBinding2 stringComboData, OrderFreshCartSummaryResponse.Combo stringOrder,
                                             final View view) {
            applyComboPromotion(storage, comboResponseMap, item, listener,
                    stringComboData, stringOrder, view);
        }

        /**
         * Marks the combo analytics source as "cart" and engages the "miam_cart" event. For store
         * "PR" with several promotions for this product it tracks "combo apply"; otherwise it
         * calls addMeal. In both cases it then opens the combo editor. comboResponseMap is a raw
         * Map whose values must be ComboResponse.
         */
        public static void applyComboPromotion(final Storage storage,
                                               final Map comboResponseMap,
                                               OrderFreshCartSummaryResponse.CartItem item,
                                               final CartListener listener,
                                               final QuantityPickerBinding2 stringComboData,
                                               final OrderFreshCartSummaryResponse.Combo stringOrder,
                                               final View view) {
            storage.setsourcePageTypeComboAnalytics("cart");
            ApptentiveHelper.engage(view.getContext(), "miam_cart");

            if ((storage.getStoreCountry().equalsIgnoreCase("PR")) && (comboResponseMap != null) && ((item != null && ((ComboResponse) comboResponseMap.get(item.productId)).getMasterPromotions().size() > 1))) {
                listener.trackComboAction("combo apply");

            } else {
                listener.addMeal();
            }
            // Quantity is read from the picker when the tap happens, not from the item, so a
            // picker change made since binding is carried into the combo editor.
            listener.onComboEdit(item, stringComboData.quantityPicker.getQuantity(), stringOrder);
        }

        /**
         * This and onRemoveClick both call onLimitReached, so the picker label and the remove
         * button behave the same.
         */
        public static void onQuantityRemoveClick(final CartListener listener, final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            listener.onLimitReached(item);
        }

        public static void onRemoveClick(final CartListener listener, final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            listener.onLimitReached(item);

        }

        /**
         * Callback for the blocked-option dialog: dismisses the dialog, calls confirmRemove, then
         * opens the editor for the bound item.
         */
        private void onKeepItem(CartListener listener, DialogInterface dialog, int which) {
            dialog.dismiss();
            listener.confirmRemove();
            listener.onItemEdit(binding.getCartItem(), getAdapterPosition());

        }

        /**
         * Callback for the sold-out dialog: dismisses the dialog, calls cancelRemove, then opens
         * the editor for the bound item. Both dialogs end in the editor and differ only in which
         * remove callback runs first.
         */
        private void onDeleteItem(CartListener listener, DialogInterface dialog, int which) {
            dialog.dismiss();
            listener.cancelRemove();
            listener.onItemEdit(binding.getCartItem(), getAdapterPosition());
        }
    }

    /**
     * Row for a meal line: the main product plus up to three combo item labels, the line total,
     * remove controls, and warnings for unavailable options on the line and on its combo items.
     */
    public static class MealViewHolder extends RecyclerView.ViewHolder {

        public boolean readOnly;
        public OrderItemBinding binding;
        public Context context;
        public Storage storage;

        public static MealViewHolder create(ViewGroup parent, final boolean readOnly, Storage storage) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            return new MealViewHolder(inflater.inflate(R.layout.checkout_item_meal, parent, false), readOnly, storage);
        }

        public MealViewHolder(final View itemView, final boolean readOnly, Storage storage) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.context = itemView.getContext();
            this.readOnly = readOnly;
            this.storage = storage;
        }

        /**
         * item.getCombo() must be non-null, because bind reads its image, combo items, name and
         * bundled price.
         */
        public void bind(final OrderFreshCartSummaryResponse.CartItem item,
                         final String pageSource, final CartListener listener, final HashMap<String, Boolean> productFlags,
                         final List<String> blockedOptionIds, final List<String> soldOutOptionIds, final List<String> restrictedOptionIds,
                         Storage storage, final boolean showPicker) {

            getFlag(productFlags, item.getId());
            //Bind Data Items//
            binding.setAvailable(readOnly);
            // The layout receives readOnly as available and showPicker as editable.
            binding.setEditable(showPicker);
            binding.setCartItem(item);
            binding.setTitle(pageSource);
            binding.setPrice(item.getImageUrl());
            binding.setImageUrl(item.getCombo().getImageUrl());
            binding.setStorage(storage);

            // && binds tighter than ||, so the remove control is hidden for a FreshFitKids
            // category, or for an UltimateBreakfast product even when productClassGroupID is null.
            if(item.productClassGroupID != null && CartUtils.isFreshFitKids(storage, Integer.parseInt(item.productClassGroupID))
            ||  CartUtils.isUltimateBreakfastProduct(storage, item.getProductId()))
            {
                binding.makeItAMealRemove.setVisibility(View.GONE);
            } else {
                binding.makeItAMealRemove.setVisibility(View.VISIBLE);
            }

            String option = "";
            String options = "";

            // Builds one label per combo item and also joins them with ", " into options for
            // codeText. Index 0 fills the subtitle, index 1 storeName and index 2 note. Items past
            // index 2 get no label.
            List<OrderFreshCartSummaryResponse.ComboItem> comboItemsList = item.getCombo().getComboItems();
            int length = comboItemsList.size();
            for (int i = 0; i < length; i++) {
                // size is -1 when cartOptions is null and 0 when it is empty. Slots 0 and 1 treat
                // both cases alike; slot 2 does not.
                int size = -1;
                if(comboItemsList.get(i).getCartOptions() == null){
                    size = -1;
                } else {
                    size = comboItemsList.get(i).getCartOptions().size();
                }
                switch (i) {
                    case 0:
                        // With options present only the first option (j == 0) is labelled, so an
                        // item's later options never appear here.
                        if (size != -1 && size != 0) {
                            for (int j = 0; j < size; j++) {
                                if (j == 0) {
                                    option = buildComboItemLabel(comboItemsList.get(i), j);
                                    if (TextUtils.isEmpty(options)) {
                                        options = options.concat(option);
                                    } else {
                                        options = options.concat(", " + option);
                                    }
                                    binding.setSubtitle(option);
                                }
                            }
                        }else {
                            // Without options the label comes from the product name.
                            // buildComboItemLabel receives -1, but its null-or-empty check takes
                            // the branch that never indexes the option list.
                            option = buildComboItemLabel(comboItemsList.get(i), -1);
                            if (TextUtils.isEmpty(options)) {
                                options = options.concat(option);
                            } else {
                                options = options.concat(", " + option);
                            }
                            binding.setSubtitle(option);
                        }
                        break;
                    case 1:
                        if (size != -1 && size != 0) {
                            for (int j = 0; j < size; j++) {
                                if (j == 0) {
                                    option = buildComboItemLabel(comboItemsList.get(i), j);
                                    if (TextUtils.isEmpty(options)) {
                                        options = options.concat(option);
                                    } else {
                                        options = options.concat(", " + option);
                                    }
                                    binding.setStoreName(option);
                                }
                            }
                        }else {
                            option = buildComboItemLabel(comboItemsList.get(i), -1);
                            if (TextUtils.isEmpty(options)) {
                                options = options.concat(option);
                            } else {
                                options = options.concat(", " + option);
                            }
                            binding.setStoreName(option);
                        }
                        break;
                    case 2:
                        // Slot 2 with null options is shown only when its productId is set and not
                        // in the listener's restricted ids. The break leaves the switch, so a
                        // restricted item adds nothing. With an empty option list the loop below
                        // runs zero times and the slot also adds nothing.
                        if (size == -1) {
                            option = buildComboItemLabel(comboItemsList.get(i), -1);
                            if (!TextUtils.isEmpty(comboItemsList.get(i).getProductId())) {
                                if (listener.getRestrictedOptionIds().contains(comboItemsList.get(i).getProductId())) {
                                    break;
                                } else {
                                    if (TextUtils.isEmpty(options)) {
                                        options = options.concat(option);
                                    } else {
                                        options = options.concat(", " + option);
                                    }
                                    binding.setNote(option);
                                }
                            }
                        } else {
                            for (int j = 0; j < size; j++) {
                                if (j == 0) {
                                    option = buildComboItemLabel(comboItemsList.get(i), j);
                                    if (TextUtils.isEmpty(options)) {
                                        options = options.concat(option);
                                    } else {
                                        options = options.concat(", " + option);
                                    }
                                    binding.setNote(option);
                                }
                            }
                        }
                }
            }
            // Example: a sandwich with option "Italian", chips with no options and product name
            // "Chips", and a drink with option "Cola" give "Italian, Chips, Cola" when no
            // up-charge applies.
            binding.codeText.setText(options);

            // The meal total is line price times quantity, e.g. 7.50 × 2 = 15.00.
            double cost = item.getLineItemPrice() * item.getQuantity();
            binding.quantityText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cost)));

            // Preparing a combo response object//
            OrderFreshCartSummaryResponse.Combo comboResponse = new OrderFreshCartSummaryResponse.Combo();
            // Copy of the item's combo with comboItems set to null, passed to ComboClickListener
            // for nameText.
            comboResponse.setComboId(item.getCombo().getComboId());
            comboResponse.setComboName(item.getCombo().getComboName());
            comboResponse.setBundledPrice(item.getCombo().getBundledPrice());
            comboResponse.setImageUrl(item.getCombo().getImageUrl());
            comboResponse.setComboItems(null);

            binding.nameText.setContentDescription(context.getString(R.string.accessibility_pencil_icon) + options);
            // ComboClickListener receives this holder, the listener, the item, the combo copy and
            // storage.
            binding.nameText.setOnClickListener(new ComboClickListener(this, listener, item, comboResponse, storage));
            binding.priceText.setContentDescription(context.getString(R.string.accessibility_pencil_icon) + getItemTitle(item));
            // priceText edits the product itself at this holder's position.
            binding.priceText.setOnClickListener(v -> {
                onEditProduct(listener, item, v);
            });
            binding.descriptionText.setOnClickListener(v -> {
                onProductNameClick(item, v);
            });
            binding.setDescription(getItemTitle(item));
            binding.actionText.setText(item.getCombo().getComboName());
            // The bundled price is read as a primitive double for the make-it-a-meal accessibility
            // text.
            final double price = item.getCombo().getBundledPrice();
            binding.makeItAMealLayout.setContentDescription(context.getString(R.string.accessibility_click_make_it_meal, context.getString(R.string.checkout_make_it_a_meal_added_amount,
                    CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(price)))));

            //Add Events//
            binding.titleText.setOnClickListener(v -> {
                // titleText calls onLimitReached, while makeItAMealRemove below calls removeItem
                // directly.
                onDeleteClick(listener, item, v);
            });
            binding.makeItAMealRemove.setContentDescription(context.getString(R.string.accessibility_delete_icon) + item.getCombo().getComboName());
            binding.makeItAMealRemove.setOnClickListener(v -> {
                onRemoveClick(listener, item, v);
            });
            applyAccessibilityText(item.getProductName(), binding.descriptionText);

            List<OrderFreshCartSummaryResponse.ExtrasListDetails> extrasLists = item.getOptionsOnViewForExtras(restrictedOptionIds);
            // Get The Extra Detail Layout//
            binding.extralayout.removeAllViews();
            //Initializing and Validating the Extras//
            int count = extrasLists.size();
            // Unlike the side and entree holders, meal rows have no non-food check, so any extras
            // show.
            if (count > 0) {
                binding.extralayout.setVisibility(View.VISIBLE);
            } else {
                binding.extralayout.setVisibility(View.GONE);
            }
            for (int index = 0; index < count; index++) {
                ExtrasItemBinding extras = (ExtrasItemBinding) DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.list_extra_item_bag, null, false));
                if (extras != null) {
                    extras.setExtrasListDetails(extrasLists.get(index));
                    binding.extralayout.addView(extras.getRoot(), 0);
                }
            }


            // Without checkoutBox the row is expanded and not selected.
            if (getCheckoutBox() != null) {
                binding.setSelected(getCheckoutBox().isShowDuplicateSection());
                binding.setExpanded(getCheckoutBox().isShowQuantityPicker());
            } else {
                binding.setExpanded(true);
                binding.setSelected(false);
            }

            QuantityPickerBinding2 pickerBinding = binding.quantityPicker;
            CounterBinding counterBinding = pickerBinding.quantityPicker.binding;
            counterBinding.decrementButton.setContentDescription(context.getString(R.string.accessibility_increase_quantity_button) + " " + getItemTitle(item));
            counterBinding.incrementButton.setContentDescription(context.getString(R.string.accessibility_decrease_quantity_button) + " " + getItemTitle(item));
            pickerBinding.quantityPicker.setQuantity(item.getQuantity());


            // Position changes and removals both go to onQuantityChanged, with deleted set to
            // false and true respectively.
            pickerBinding.quantityPicker.setOnQtyChangeListenerhListener(new PositionListener() {
                @Override
                public void onPositionChanged(final int position) {
                    if (listener != null) {
                        listener.onQuantityChanged(item, position, false);
                    }
                }

                @Override
                public void onPositionRemoved(int position) {
                    if (listener != null) {
                        listener.onQuantityChanged(item, position, true);
                    }
                }
            });

            pickerBinding.quantityPicker.setOnLimitReachListener(new CheckoutBlackQuantityPicker.BlackLimitReachListener() {
                @Override
                public void onMinimumReached() {
                    listener.onLimitReached(item);
                }

                @Override
                public void onMaximumReached() {
                }
            });

            pickerBinding.label.setContentDescription(context.getString(R.string.accessibility_delete_icon) + getItemTitle(item));
            // The picker label calls onLimitReached, like the entree and side labels.
            pickerBinding.label.setOnClickListener(v -> {
                onRemoveItemClick(listener, item, v);
            });
            pickerBinding.priceView.setText(context.getString(R.string.checkout_item_price_text,
                    CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(item.getLineItemPrice()))));

            List<CartOption> cartOptionList;
            String unavailableItemOptions = "";
            // Same collection and dialog rules as the entree holder. Here onKeepItem and
            // onDeleteItem take the item as a parameter instead of reading binding.getCartItem().
            if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                cartOptionList = item.getOptions();
                int size = cartOptionList.size();
                for (int i = 0; i < size; i++) {
                    CartOption cartOption = cartOptionList.get(i);
                    if (!cartOption.isInStock() || !cartOption.isAvailable()) {
                        if (i == size - 1) {
                            unavailableItemOptions = unavailableItemOptions.concat(cartOption.getOptionName());
                        } else {
                            unavailableItemOptions = unavailableItemOptions.concat(cartOption.getOptionName().concat(", "));
                        }

                    }
                    if (!cartOption.isInStock() && blockedOptionIds.contains(cartOption.getOptionId())) {
                        listener.showBlockedDialog((dialog, which) ->
                                        onKeepItem(listener, item, dialog, which)
                                , item.getProductName(), cartOption.getOptionName());
                        break;
                    } else if (!cartOption.isInStock() && soldOutOptionIds.contains(cartOption.getOptionId())) {
                        listener.showSoldOutDialog((dialog, which) ->
                                        onDeleteItem(listener, item, dialog, which)
                                , item.getProductName(), cartOption.getOptionName());
                        break;
                    }
                }
            }
            if (unavailableItemOptions != null && !unavailableItemOptions.trim().isEmpty()) {
                unavailableItemOptions = unavailableItemOptions.trim();
            } else {
                unavailableItemOptions = "";
            }
            // Strips the comma left after trimming when the scan stopped before the last option.
            if (unavailableItemOptions.endsWith(",")) {
                unavailableItemOptions = unavailableItemOptions.substring(0, unavailableItemOptions.length() - 1);
            }
            if (!unavailableItemOptions.isEmpty()) {
                binding.totalText.setVisibility(View.VISIBLE);
                binding.totalText.setText(context.getString(R.string.checkout_unavailable_items, unavailableItemOptions));
                // There is no per-holder guard here, so the warning is tracked on every bind that
                // finds unavailable options.
                trackWarning(context.getString(R.string.checkout_unavailable_items_analytics, unavailableItemOptions), "bag");
            } else {
                binding.totalText.setVisibility(View.GONE);
            }

            // Checks every option of every combo item without stopping early. The result goes into
            // taxText together with a note to make the meal selections again.
            String comboUnavailableOptions = "";
            if (item.getCombo() != null && item.getCombo().getComboItems() != null && !item.getCombo().getComboItems().isEmpty()) {
                for (OrderFreshCartSummaryResponse.ComboItem comboItem : item.getCombo().getComboItems()) {
                    if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                        cartOptionList = comboItem.getCartOptions();
                        int size = cartOptionList.size();
                        for (int i = 0; i < size; i++) {
                            CartOption cartOption = cartOptionList.get(i);
                            // Within one combo item only the last index leaves out ", ", so
                            // options [Cola out, Ice out] give "Cola, Ice".
                            if (!cartOption.isAvailable() || !cartOption.isInStock()) {
                                if (i == size - 1) {
                                    comboUnavailableOptions = comboUnavailableOptions.concat(cartOption.getOptionName());
                                } else {
                                    comboUnavailableOptions = comboUnavailableOptions.concat(cartOption.getOptionName().concat(", "));
                                }
                            }
                        }
                    }
                }
            }

            if (!comboUnavailableOptions.trim().isEmpty()) {
                binding.taxText.setVisibility(View.VISIBLE);
                binding.taxText.setText(context.getString(R.string.checkout_unavailable_items, comboUnavailableOptions)
                        .concat("\n").concat(context.getString(R.string.checkout_please_make_your_meal_selections_again)));
                // The flag is only ever set to true here; this holder never clears it.
                listener.setUnavailableComboFlag(true);
            } else {
                binding.taxText.setVisibility(View.GONE);
            }

            // Picker mode hides the content, the name, title and price controls, the remove
            // control, totals, warnings and the picker container.
            if (showPicker) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.nameText.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.GONE);
                binding.makeItAMealRemove.setVisibility(View.GONE);
                binding.quantityText.setVisibility(View.GONE);
                binding.totalText.setVisibility(View.GONE);
                binding.taxText.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                pickerBinding.container.setVisibility(View.GONE);
            }

            binding.executePendingBindings();
        }

        /**
         * Opens the editor for the passed item at this holder's position and tracks a "product
         * edit" action.
         */
        private void onEditProduct(CartListener listener, OrderFreshCartSummaryResponse.CartItem item, View v) {
            listener.onItemEdit(item, getAdapterPosition());
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .addPageName("bag")
                            .addSection("bag")
                            .setActionCTAName("product edit")
                            .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                            .setTrackingLabel("product edit")
                            .setActionCTAPageName("bag"),
                    1);
        }

        /**
         * Calls onLimitReached with the item.
         */
        public static void onDeleteClick(final CartListener listener, final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            listener.onLimitReached(item);
        }

        /**
         * Static entry point that forwards to the given holder's private onEditCombo.
         */
        public static void onComboEditClick(final MealViewHolder mealViewHolder,
                                            final CartListener listener,
                                            final OrderFreshCartSummaryResponse.CartItem item,
                                            final OrderFreshCartSummaryResponse.Combo comboResponse,
                                            final Storage storage, final View v) {
            mealViewHolder.onEditCombo(listener, item, comboResponse, storage, v);
        }

        /**
         * Opens the combo editor with the item's stored quantity, then tracks the action. Store
         * "PR" always sends "combo edit" through the listener. Elsewhere, FreshFitKids or
         * UltimateBreakfast items send the kids meal edit event and all other items the miam edit
         * event.
         */
        private void onEditCombo(CartListener listener, OrderFreshCartSummaryResponse.CartItem item, OrderFreshCartSummaryResponse.Combo comboResponse, final Storage storage, View v) {
            listener.onComboEdit(item, item.getQuantity(), comboResponse);
            if (item.productClassGroupID != null && CartUtils.isFreshFitKids(storage, Integer.parseInt(item.productClassGroupID))
                    || CartUtils.isUltimateBreakfastProduct(storage, item.getProductId())) {
                if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                    listener.trackComboAction("combo edit");
                } else {
                    trackKidsMealEdit();
                }
            } else {
                if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                    listener.trackComboAction("combo edit");
                } else {
                    trackMiamEdit();
                }
            }
        }

        /**
         * The only remove path that calls removeItem instead of onLimitReached.
         */
        public static void onRemoveClick(final CartListener listener, final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            listener.removeItem(item);
        }

        public static void onRemoveItemClick(final CartListener listener, final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            listener.onLimitReached(item);
        }

        /**
         * Returns a combo item's label. With options whose first group is not "Packaging", it
         * gives the option name at position, or for a "Non Food" option listed in the bottle
         * deposit ids it gives product name, up-charge and option name. Otherwise it gives the
         * product name plus the default up-charge suffix. position must be a valid option index
         * whenever the item has non-packaging options.
         */
        @NonNull
        public final String buildComboItemLabel(final OrderFreshCartSummaryResponse.ComboItem item, final int position) {
            // Default suffix: " • " and the formatted up-charge when it is positive, otherwise
            // empty.
            String upCharge = (item.getUpCharge() > 0) ? " • " + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(item.getUpCharge())) : "";
            String labelValue;
            if (item.getCartOptions() != null && !item.getCartOptions().isEmpty() && (item.getCartOptions().get(0).getModifierGrpId() == null || !item.getCartOptions().get(0).getModifierGrpId().equalsIgnoreCase("Packaging"))) {
                // storage.getBottleDepositMapping() must be non-null here, though either of its
                // two id lists may be null.
                if(item.getCartOptions().get(position).getModifierGrpId() !=null && item.getCartOptions().get(position).getModifierGrpId().equalsIgnoreCase("Non Food") &&
                        ((storage.getBottleDepositMapping().getIeBottleDepositIDs() != null && storage.getBottleDepositMapping().getIeBottleDepositIDs().contains(item.getCartOptions().get(position).getOptionId())) || (storage.getBottleDepositMapping().getDeBottleDepositIDs() != null && storage.getBottleDepositMapping().getDeBottleDepositIDs().contains(item.getCartOptions().get(position).getOptionId())))) {
                    // Deposit lines switch the up-charge joiner to " + ". With no up-charge the
                    // empty default is kept, e.g. "Water • Bottle".
                    upCharge = (item.getUpCharge() > 0) ? " + " + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(item.getUpCharge())) : upCharge;
                    labelValue = item.getProductName() + upCharge + " • " + item.getCartOptions().get(position).getOptionName();
                } else {
                    labelValue = item.getCartOptions().get(position).getOptionName();
                }
            } else {
                // Packaging, null or empty options: product name plus the default suffix.
                labelValue = item.getProductName() + upCharge;
            }
            return labelValue;
        }

        /**
         * Tracks a "kids meal edit" action on the bag page with the fulfillment type from storage.
         */
        public void trackKidsMealEdit() {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .setTrackingLabel("bag")
                            .addPageName("bag")
                            .addSection("bag")
                            .setActionCTAName("kids meal edit")
                            .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                            .setTrackingLabel("kids meal edit")
                            .setActionCTAPageName("bag"),
                    1);
        }

        /**
         * Same event as trackKidsMealEdit, but with the "miam edit" CTA name and label.
         */
        public void trackMiamEdit() {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .setTrackingLabel("bag")
                            .addPageName("bag")
                            .addSection("bag")
                            .setActionCTAName("miam edit")
                            .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                            .setTrackingLabel("miam edit")
                            .setActionCTAPageName("bag"),
                    1);
        }

        /**
         * Only refreshes the description's accessibility text.
         */
        private void onProductNameClick(final OrderFreshCartSummaryResponse.CartItem item, final View v) {
            applyAccessibilityText(item.getProductName(), binding.descriptionText);
        }

        /**
         * Callback for the meal's blocked-option dialog: dismisses it, calls confirmRemove, then
         * opens the editor for the passed item.
         */
        private void onKeepItem(CartListener listener, OrderFreshCartSummaryResponse.CartItem item, DialogInterface dialog, int which) {
            dialog.dismiss();
            listener.confirmRemove();
            listener.onItemEdit(item, getAdapterPosition());

        }

        /**
         * Callback for the meal's sold-out dialog: dismisses it, calls cancelRemove, then opens
         * the editor for the passed item.
         */
        private void onDeleteItem(CartListener listener, OrderFreshCartSummaryResponse.CartItem item, DialogInterface dialog, int which) {
            dialog.dismiss();
            listener.cancelRemove();
            listener.onItemEdit(item, getAdapterPosition());

        }
    }

    /**
     * Sends a state event for an unavailable-option warning on the bag page, with excel id "74f",
     * the given section, the message and a count of 1. The static analyticsManager must be set by
     * a constructor first.
     */
    public static void trackWarning(final String warningMessage, final String section) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("74f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("bag")
                        .addPageName("bag")
                        .addSection(section)
                        .addAnalyticsDataPoint("fwhtrk.page.warningMessage", warningMessage)
                        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", 1),
                1);
    }

    /**
     * Delegates to the case-insensitive lookup below.
     */
    public static boolean getFlag(HashMap<String, Boolean> listOfProductFlags, String productId) {
        return getFlagIgnoreCase(listOfProductFlags, productId);
    }

    /**
     * Returns false unless the key is present exactly, because the ignore-case loop only runs
     * after that check. With {"abc": true}, "abc" gives true and "ABC" gives false. When several
     * keys match ignoring case, the value of the first key iterated is returned.
     */
    public static boolean getFlagIgnoreCase(HashMap<String, Boolean> map, String key) {
        if (map.containsKey(key)) {
            for (String mapKey : map.keySet()) {
                if (mapKey.equalsIgnoreCase(key)) {
                    return map.get(mapKey);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Cleaned, uppercased product name plus " (xN)" when quantity exceeds one. Quantity 3 gives
     * "NAME (x3)"; quantity 1 gives "NAME".
     */
    public static String getItemTitle(final OrderFreshCartSummaryResponse.CartItem item) {
        StringBuilder builder = new StringBuilder(StringUtils.cleanForFrenchCanada(item.getProductName()).toUpperCase());
        if (item.getQuantity() > 1) {
            builder.append(" (x");
            builder.append(item.getQuantity());
            builder.append(")");
        }
        return builder.toString();
    }

    /**
     * Sets the description to the message after AccessibilityUtils.removeTrademarks.
     */
    public static void applyAccessibilityText(final String message, final View component) {
        String label = AccessibilityUtils.removeTrademarks(message);
        component.setContentDescription(label);
    }

    /**
     * The view's layout params must be MarginLayoutParams. Only the top margin changes, and the
     * float is truncated to an int, e.g. 12.7f becomes 12.
     */
    public static void setTopMargin(final View view, final float pixels) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, (int) pixels, params.rightMargin, params.bottomMargin);
        view.setLayoutParams(params);
    }

    //Getters
    public static int getMaxQuantity() {
        // Static limit from the latest constructor call.
        return maxQuantity;
    }

    /**
     * May return null, and callers in this class then fall back to defaults.
     */
    public static CheckoutBox getCheckoutBox() {
        return checkoutBox;
    }

    /**
     * Manager from the latest constructor call, shared by all adapters.
     */
    public static AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }
}
