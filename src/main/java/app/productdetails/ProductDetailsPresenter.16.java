package app.productdetails;

import android.content.Context;
import android.text.TextUtils;

import app.injection.Callback2;
import app.mvp.BasePresenter;
import app.mvp.ErrorView;
import app.ui.AbTestCallback;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.PriceRounder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.UpsellModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView>  {
    public String productName;
    public boolean favorite;
    public ArrayList<String> selectedIds;
    public MasterProductGroupItem baseProduct;
    public List<LocationMenuCategoryDefinition> categories;
    public RemoveCartItemRequest removeCartItemRequest;
    public List<MasterProductDetailsResponse> detailedProducts;
    public List<DrinkData> drinks;
    public List<MasterProductGroupItem> productGroups;
    public int categoryIndex;
    public List<MasterProductDetailsResponse> productDetailsList;
    public List<MasterProductGroupItem> productSizes;
    public String itemId;
    public int menuId;
    public String sandwichName;
    public String sizeName;
    public boolean fromCart = false;
    public boolean modified = false;

    // selected options
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    /**
     * The reference is final, so the list is filled or cleared in place rather than replaced.
     */
    public final List<ModifierOptions> defaultOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.Combo combo = null;
    public OrderFreshCartSummaryResponse.Combo originalCombo = null;
    public List<ModifierOptions> comboOptions2 = new ArrayList<>();
    public List<ModifierOptions> eggOptions = new ArrayList<>();
    public double calories = 0.0;
    /**
     * The quantity starts at 1, and the total multiplies by it.
     */
    public int quantity = 1;

    // pricing
    public double price = 0.0;
    public String breadName = "";
    public List<List<ModifierOptions>> optionGroups = new ArrayList<>();
    public List<List<ModifierOptions>> optionGroups2 = new ArrayList<>();
    /**
     * Starts as an empty cart item, so getCartItem() never returns null unless the field is
     * reassigned.
     */
    public OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();
    public int selectedIndex = 0;
    /**
     * The string ids start as "" rather than null, so callers can test them with
     * TextUtils.isEmpty.
     */
    public String cartItemId = "";
    public String comboId = "";
    public String specialInstructions = "";
    public boolean isAnalyticsTracked = false;
    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;

    public boolean isToastedAndGrilled (ModifierOptions currentOption) {

        // Option attribute names are compared with ==, which compares enum identity. A non-null
        // option must have a non-null selectedAttribute, or this throws.
        return currentOption != null && currentOption.selectedAttribute.getName() == OptionAttribute.Name.TOASTED_AND_GRILLED;
    }

    public void setMenuName(String menuName) {

        this.productName = menuName;
    }

    public void setSizeName(String sizeName) {

        this.sizeName = sizeName;
    }

    public boolean isStoreOpen() {

        // Returns whether storage reports an item in the cart, through CartUtils2.
        return CartUtils2.hasItemInCart(storage);
    }

    public boolean hasProductId() {

        return !TextUtils.isEmpty(itemId);
    }

    public AnalyticsManager getAnalyticsManager() {

        return analyticsManager;
    }

    public void setSandwichName(String sandwichName) {

        this.sandwichName = sandwichName;
    }

    public boolean isInCart() {

        // Returns the breakfast category check for the current menuId.
        return CartUtils.isBreakfastCategory(storage, menuId);
    }

    public List<MasterProductGroupItem> getItems() {

        return productGroups;
    }

    public void setSelectedProduct(MasterProductGroupItem baseProduct) {

        this.baseProduct = baseProduct;
    }

    public boolean isReadyToAdd() {

        // Returns the analytics-tracked flag.
        return isAnalyticsTracked;
    }

    public List<RoundingRule> getRoundingRules() {

        // Rounding rules come from the view, so a view must be attached when this is called.
        return getView().getRoundingRules();
    }

    public boolean isButtered (ModifierOptions currentOption) {

        // Same rule as isToastedAndGrilled. A null option gives false, and a non-null option needs
        // a selectedAttribute.
        return currentOption != null && currentOption.selectedAttribute.getName() == OptionAttribute.Name.BUTTERED;
    }

    public void setQuantity(int quantity) {

        this.quantity = quantity;
    }

    public OrderFreshCartSummaryResponse.CartItem getCartItem() {

        return cartItem;
    }

    public void setShowBagAnimation(boolean show) {

        storage.setShowBagAnimation(show);
    }

    public int getCartItemsQuantity() {

        return storage.getCartItemsQuantity();
    }

    public void setSpecialInstructions(String instructions) {

        // Null and empty input both become "", so specialInstructions is never null after this
        // call.
        specialInstructions = TextUtils.isEmpty(instructions) ? "" : instructions;
    }

    public int getMenuId() {

        return menuId;
    }

    public boolean isCookiesCategory() {

        // categories must be loaded and categoryIndex must be a valid index into it. The match is
        // a case-sensitive substring test on the category name.
        return categories.get(categoryIndex).getName().contains("Cookies");
    }

    public boolean isFavorite() {

        return favorite;
    }

    public void setCalories(double value) {

        // Calories are rounded with the store's calorie rules for the view's store country. A view
        // must be attached, because getView() is read here.
        calories = PriceRounder.round(value, storage.getStoreCaloriesRoundingRules(), getView().getStoreCountry());
    }

    public List<List<ModifierOptions>> getOptionGroups2() {

        return optionGroups2;
    }

    public double getItemTotal(int count, List<MasterProductGroupItem> items, int index) {

        // The count is multiplied by the price of the product that findProduct picks for the
        // index. For example, 3 items at 5.49 give about 16.47, since this is double arithmetic
        // with no rounding applied.
        return count * findProduct(index, items).getPrice();
    }

    public void setSelectedIndex(int index) {

        selectedIndex = index;
    }

    public String getCartItemId() {

        return cartItemId;
    }

    public double getTotal(int count, double unitPrice) {

        // Plain multiplication with no rounding, for example 2 * 4.25 = 8.5. A count of zero gives
        // 0.0.
        return count * unitPrice;
    }

    public boolean isAvailable() {

        // Returns the drink count match for the current menuId.
        return CartUtils.matchesDrinkCount(storage, menuId);
    }

    public void navigateBack() {

        getView().navigateBack();
    }

    public List<List<ModifierOptions>> getOptionGroups() {

        return optionGroups;
    }

    public void navigateToCart() {

        getView().navigateToCart();
    }

    public final void reloadProductDetails() {

        // This is final, so subclasses cannot change how a reload starts. retryLoading goes
        // through here as well.
        loadProductDetails();
    }

    public boolean isSnack() {

        return CartUtils.isSnackCategory(storage, menuId);
    }

    public boolean isModified() {

        return modified;
    }

    public boolean isAddingToCart() {

        // Returns the fromCart flag.
        return fromCart;
    }

    public Context getContext() {

        // The view's activity is cast to Context, so getActivity() must return a Context instance.
        return (Context) getView().getActivity();
    }

    public MasterProductGroupItem getSelectedProduct() {

        return baseProduct;
    }

    public Double getOptionPrice(ModifierOptions modifierOption) {

        // The option price is read from the nutrition value built for the option, so the value
        // here is a Double taken from that result.
        return buildNutritionValue(modifierOption).getValue();
    }

    public final void retryLoading() {

        reloadProductDetails();
    }

    public void addToCart(MasterProductGroupItem item, List<ModifierOptions> options, Integer position,
            OrderFreshCartSummaryResponse.Combo combo, boolean replace, boolean fromUpsell, int count) {

        // The public entry point passes every argument through unchanged to addToCartInternal.
        addToCartInternal(item, options, position, combo, replace, fromUpsell, count);
    }

    public final List<ModifierOptions> collectModifierOptions(MasterProductGroupItem item) {

        // This is final and delegates to getModifierOptions for the given item.
        return getModifierOptions(item);
    }

    public int getCount() {

        // productSizes must be set before this is called. An empty list gives 0.
        return productSizes.size();
    }

    public void addError(String error) {

        // Null and empty errors are both stored as "". The list therefore keeps one entry per
        // call, and selectedIds must be set before the first call.
        selectedIds.add(error == null || TextUtils.isEmpty(error) ? "" : error);
    }

    public String getComboId() {

        return comboId;
    }

    public boolean isOrderable() {

        // Returns the hot sides check for the current menuId.
        return CartUtils.isHotSides(storage, menuId);
    }

    public void trackError(BasicResponse response) {

        if (response != null) {
            // A null response is ignored and produces no analytics event.
            CartUtils.trackApiError(analyticsManager, "Product details page", "product details", response);
        }
    }

    // Orders products by the rank of their size key (six inch, footlong, footlong pro or default)
    public class SizeComparator implements Comparator<MasterProductGroupItem> {
        public SizeComparator() {}

        @Override
        public int compare(MasterProductGroupItem first, MasterProductGroupItem second) {
            // The first key starts at the default size key. The second key starts at "6" and
            // changes to the default key only when the second build is not six inch. The two items
            // are resolved by different fallbacks, so keep that asymmetry in mind before you merge
            // the two blocks.
            String firstKey = ProductDetailsPresenter.defaultSizeKeyOf(ProductDetailsPresenter.this);
            // The foot long pro test reads storage, while the footlong and six inch tests read the
            // context. Both must be available whenever sorting runs.
            boolean footLongPro = first.getBuild().isFootLongPro(ProductDetailsPresenter.this.getStorage());
            String secondKey = "6";
            // Foot long pro is tested before footlong, so it wins when a build answers true to
            // both. Keep this order in both blocks.
            if (footLongPro) {
                firstKey = ProductDetailsPresenter.footlongProKeyOf(ProductDetailsPresenter.this);
            } else if (first.getBuild().isFootlong(ProductDetailsPresenter.contextOf(ProductDetailsPresenter.this))) {
                firstKey = ProductDetailsPresenter.footlongKeyOf(ProductDetailsPresenter.this);
            } else if (first.getBuild().isSixInch(ProductDetailsPresenter.contextOf(ProductDetailsPresenter.this))) {
                firstKey = "6";
            }
            String defaultKey = ProductDetailsPresenter.defaultSizeKeyOf(ProductDetailsPresenter.this);
            if (second.getBuild().isFootLongPro(ProductDetailsPresenter.this.getStorage())) {
                secondKey = ProductDetailsPresenter.footlongProKeyOf(ProductDetailsPresenter.this);
            } else if (second.getBuild().isFootlong(ProductDetailsPresenter.contextOf(ProductDetailsPresenter.this))) {
                secondKey = ProductDetailsPresenter.footlongKeyOf(ProductDetailsPresenter.this);
            } else if (!second.getBuild().isSixInch(ProductDetailsPresenter.contextOf(ProductDetailsPresenter.this))) {
                secondKey = defaultKey;
            }
            // Both keys are looked up in the size code map and compared by their integer rank.
            // This returns -1 only when the first rank is strictly lower, and 0 in every other
            // case.
            if (((Integer) ProductDetailsPresenter.sizeCodesOf(ProductDetailsPresenter.this).get(firstKey)).intValue()
                    < ((Integer) ProductDetailsPresenter.sizeCodesOf(ProductDetailsPresenter.this).get(secondKey)).intValue()) {
                return -1;
            }
            return 0;
        }
    }

    // Puts default options before non-default ones
    public class DefaultOptionComparator implements Comparator<ModifierOptions> {
        public DefaultOptionComparator() {}

        /**
         * Default options sort before non-default ones. Two options on the same side compare
         * equal, so a stable sort such as List.sort keeps their original relative order.
         */
        @Override
        public int compare(ModifierOptions first, ModifierOptions second) {
            if (first.isDefault() && !second.isDefault()) {
                return -1;
            }
            if (!first.isDefault() && second.isDefault()) {
                return 1;
            }
            return 0;
        }
    }

    public interface ProductDetailsView extends BasePresenter.Contract {
        boolean isLoggedIn();

        List<RoundingRule> getRoundingRules();

        void navigateBack();

        String getStoreCountry();

        void hideKeyboard();

        int getSelectedTab();

        boolean isFromCart();

        void updateTotal(double total);

        void navigateToMenu(String menuId, boolean reset, String categoryName);

        void navigateToCart();

        void showCart();

        void navigateHome();

        void navigateToLogin();

        void navigateToCustomization(MasterProductGroupItem item, List<ModifierOptions> options, OrderFreshCartSummaryResponse.Combo combo, boolean replace,
                Integer position, String productName, String sizeName, int quantity);

        void showSelectedIds(ArrayList<String> ids);
    }

    public interface CartUpdateCallback extends ErrorView, AbTestCallback {
        void showTitle(String title);

        void setAddButtonEnabled(boolean enabled);

        void showUpsell(UpsellModel upsell, String source);

        void showAddedToCart();

        int getSelectedQuantity();

        void showComboOptions();

        void hideComboOptions();

        void showFavorite(boolean favorite);

        void setLoading(boolean loading);

        void showDrinkSelection(DrinkData drink, LocationMenuMasterProductSummaryDefinition product, List<LocationMenuCategoryDefinition> categories,
                List<LocationMenuMasterProductSummaryDefinition> products, List<MasterProductDetailsResponse> details,
                List<MasterProductGroupItem> groups, List<MasterProductGroupItem> sizes, String name,
                List<MasterProductGroupItem> drinks, int position, int count);

        String getSpecialInstructions();

        void showComboDetails(ComboResponseWithMultipleProducts combo, List<MasterPromotion> promotions, ModifierGroupMasterProduct group);

        void showProductUnavailable();

        void showErrorMessage(String message);

        void showSelectedProduct(MasterProductGroupItem item);

        void refreshPrice();

        List<ModifierOptions> getSelectedOptions();

        void showNutrition();

        ProgressDialog getProgressDialog();

        void showProgress();

        void updateCartCount();

        void showStoreClosed();

        void setCallback(Callback2 callback);

        void showProductDetails(ProductDetailsResponse details, String name);

        void showOutOfStock();

        void showSizes(List<MasterProductGroupItem> sizes, int selected);

        void hideProgress();

        void showComboButton(boolean show);

        void close();

        boolean isComboSelected();

        void updateQuantity(int quantity);

        void onCartItemUpdated(boolean success, OrderFreshCartSummaryResponse.CartItem item);

        void showProducts(List<MasterProductGroupItem> products, int selected);

        void scrollToPosition(int position);

        void showPrice(String label, double price);

        void showEmptyState();

        void showPromotion(int position, MasterPromotion promotion);

        void clearSelection();

        void showCustomization();

        boolean isCustomized();

        void reset();

        void showModifiers();

        void showQuickAddons(List<LocationMenuMasterProductSummaryDefinition> products, List<MasterProductGroupItem> groups,
                List<QuickAddonData> addons, int position);

        void showItemError(int position, String message);

        void applyPromotion(int position, MasterPromotion promotion);

        void showCalories();

        void showSelectedOption(ModifierOptions option);

        void onAddedToCart();

        void showBreadOptions();

        void setSelectedSize(int size);
    }

}
