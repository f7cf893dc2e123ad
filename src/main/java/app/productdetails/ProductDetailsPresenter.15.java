package app.productdetails;

import android.content.Context;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptionsComparator;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import mvp.BasePresenter;
import app.util2.Analytics2;
import app.util.CartUtils;

// Presenter of the product details screen. It holds the screen's state, sorts and expands
// modifier options, and answers price, selection and store queries.
public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public static ProductDetailsResponse cachedProductDetails;
    public Context context;
    public final Storage storage;
    public final AzurePlatform azurePlatform;
    public boolean fromCart = false;
    public LocationMenuMasterProductSummaryDefinition productSummary;
    public List<LocationMenuCategoryDefinition> menuCategories;
    public List<LocationMenuMasterProductSummaryDefinition> productSummaries;
    public MasterProductGroupItem selectedItem;
    public DrinkData drinkData;
    public List<DrinkData> drinks;

    public List<MasterProductGroupItem> groupItems;
    public int sizeIndex;
    public int categoryIndex;
    public int comboIndex;


    public RemoveCartItemRequest removeCartItemRequest;

    public List<MasterProductDetailsResponse> productDetails;

    public String productName;
    public List<MasterProductDetailsResponse> productDetailsList;
    public List<MasterProductGroupItem> productGroupItems;
    public List<MasterProductGroupItem> availableGroupItems;
    public List<MasterProductGroupItem> comboGroupItems;
    public MasterProductGroupItem baseProduct;
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    public final List<ModifierOptions> defaultOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.Combo combo = null;
    public OrderFreshCartSummaryResponse.Combo originalCombo = null;
    public int menuId;
    public int productId;
    public String currentItemId;
    public String lastProductId;
    public ArrayList<String> warnings;


    public boolean comboSelected;
    public boolean awaitingCombo;
    public boolean breadChanged;
    public boolean dirty;
    public boolean drinkOrSoupSelected;


    public MasterPromotion promotion;
    public MasterPromotion secondaryPromotion;
    public List<MasterPromotion> promotions = new ArrayList<>();
    public String breadName = "";
    public String cheeseName = "";
    public List<ModifierOptions> breadOptions = new ArrayList<>();
    public List<ModifierOptions> cheeseOptions = new ArrayList<>();
    public List<ModifierOptions> comboOptions2 = new ArrayList<>();
    public List<ModifierOptions> breadOptions2 = new ArrayList<>();
    public List<ModifierOptions> riceOptions = new ArrayList<>();
    public List<ModifierOptions> cheeseOptions2 = new ArrayList<>();
    public List<ModifierOptions> proteinOptions = new ArrayList<>();
    public List<ModifierOptions> vegetableOptions = new ArrayList<>();
    public List<ModifierOptions> sauceOptions = new ArrayList<>();
    public List<ModifierOptions> pastaOptions = new ArrayList<>();
    public List<ModifierOptions> seasoningOptions = new ArrayList<>();
    public List<ModifierOptions> extraOptions = new ArrayList<>();
    public List<ModifierOptions> eggOptions = new ArrayList<>();
    public List<ModifierOptions> packagingOptions = new ArrayList<>();

    public double calories = 0.0;
    public int quantity = 1;

    public boolean allowModify = false;
    public int selectedIndex = 0;
    public String choiceKey = "";

    public double price = 0.0;
    public List<ModifierOptions> currentModifiers = new ArrayList<>();
    public List<ModifierOptions> addOnOptions = new ArrayList<>();
    public List<ModifierOptions> comboOptions = new ArrayList<>();
    public List<List<ModifierOptions>> optionGroups = new ArrayList<>();
    public List<List<ModifierOptions>> alternateGroups = new ArrayList<>();
    public List<List<ModifierOptions>> extraCheeseOptions = new ArrayList<>();
    public List<ModifierOptions> pendingOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();
    public boolean hasDuplicateError = false;
    public int currentItemIndex = 0;
    public String lastOptionId = "";
    public final AnalyticsManager analyticsManager;
    public String deluxeName = "";
    public String otherCategoryKey = "other";
    public String footlongProKey = "footlongPro";
    public String footlongKey = "footlong";

    // Sort priority of the size categories
    public final Map<String, Integer> categoryPriority = MapBuilder.of("6", 0, footlongKey, 1, footlongProKey, 2, otherCategoryKey, 3);

    public String cartCategory = "";
    public String lastItemCode = "";
    public int cartCount = 0;
    public final OrderPlatform orderPlatform;
    public String categoryMappingKey = "";
    public boolean isAnalyticsTracked = false;
    public String nutritionText = "";


    public static boolean cartUpdatePending;

    public interface ProductDetailsView extends BasePresenter.BaseView {
        int getQuantity();
        boolean isEditable();
        void addToCart(MasterProductGroupItem masterProductGroupItem, List<ModifierOptions> defaultOptions, OrderFreshCartSummaryResponse.Combo combo, boolean fromCart, Integer i, String menuItemId, String menuItemName, int quantity);
        void clearSelections();
        void dismiss();
        void showWarnings(ArrayList<String> warnings);
        void showMessage(String message, boolean showIcon, String messageType);
        void setPrice(double price);
        void hideLoading();
        void showLoading();
        void hideLoading2();
        void showLoading2();
        boolean isEditMode();
        String getStoreCountry();
        List<RoundingRule> getRoundingRules();
    }

    // Groups the selected options by category, each group sorted by name with defaults first.
    public List<ModifierOptions> sortOptionsByCategory() {
        // Returns null, not an empty list, when selectedOptions is null or empty, so callers must
        // check for null before using the result.
        List<ModifierOptions> sortedList = new ArrayList<>();
        if (this.selectedOptions != null && !this.selectedOptions.isEmpty()) {
            // Every category list is cleared first because they are fields reused across calls;
            // without this, options from an earlier call would be appended twice.
            this.pastaOptions.clear();
            this.breadOptions2.clear();
            this.riceOptions.clear();
            this.cheeseOptions2.clear();
            this.proteinOptions.clear();
            this.vegetableOptions.clear();
            this.sauceOptions.clear();
            this.seasoningOptions.clear();
            this.extraOptions.clear();
            this.eggOptions.clear();
                        this.eggOptions.clear();
                        this.comboOptions2.clear();
                        this.breadOptions.clear();
                        this.cheeseOptions.clear();
                        packagingOptions.clear();
                        // Each option lands in at most one list: the first matching category check
                        // wins and continue skips the rest. Options that match no category,
                        // including non-egg leftovers, are dropped from the result.
                        for (ModifierOptions modifierOptions: selectedOptions) {
                            // The checks run in a fixed order, so an option that reports more than
                            // one category goes to the earliest one, for example an extra cheese
                            // goes to extraOptions rather than cheeseOptions2.
                            if (modifierOptions.isPastaType()) {
                                this.pastaOptions.add(modifierOptions);
                                // The list is re-sorted after every add. Collections.sort is
                                // stable, so sorting by the name comparator and then by
                                // DefaultFirstComparator leaves defaults first with each part
                                // still in name order.
                                Collections.sort(this.pastaOptions, new ModifierOptionsComparator());
                                Collections.sort(this.pastaOptions, new DefaultFirstComparator());
                                continue;
                            }
                            if (modifierOptions.isExtra()) {
                                this.extraOptions.add(modifierOptions);
                                Collections.sort(this.extraOptions, new ModifierOptionsComparator());
                                Collections.sort(this.extraOptions, new DefaultFirstComparator());
                                continue;
                            }
                            if (modifierOptions.isPackaging()) {
                                this.packagingOptions.add(modifierOptions);
                                Collections.sort(this.packagingOptions, new ModifierOptionsComparator());
                                Collections.sort(this.packagingOptions, new DefaultFirstComparator());
                                continue;
                            }
                            if (modifierOptions.isCheese()) {
                                this.cheeseOptions2.add(modifierOptions);
                                Collections.sort(this.cheeseOptions2, new ModifierOptionsComparator());
                                Collections.sort(this.cheeseOptions2, new DefaultFirstComparator());
                                continue;
                            }
                            if (modifierOptions.isProtein()) {
                                this.proteinOptions.add(modifierOptions);
                                Collections.sort(this.proteinOptions, new ModifierOptionsComparator());
                                Collections.sort(this.proteinOptions, new DefaultFirstComparator());
                                continue;
                            }
                            if (modifierOptions.isSauce()) {
                                this.sauceOptions.add(modifierOptions);
                                Collections.sort(this.sauceOptions, new ModifierOptionsComparator());
                                Collections.sort(this.sauceOptions, new DefaultFirstComparator());
                                continue;
                            }
                            if (modifierOptions.isSeasonings()) {
                                this.seasoningOptions.add(modifierOptions);
                                Collections.sort(this.seasoningOptions, new ModifierOptionsComparator());
                                Collections.sort(this.seasoningOptions, new DefaultFirstComparator());
                                continue;
                            }
                            if (modifierOptions.isVegetable()) {
                                this.vegetableOptions.add(modifierOptions);
                                Collections.sort(this.vegetableOptions, new ModifierOptionsComparator());
                                Collections.sort(this.vegetableOptions, new DefaultFirstComparator());
                                continue;
                            }
                            if (modifierOptions.isBread()) {
                                this.breadOptions2.add(modifierOptions);
                                Collections.sort(this.breadOptions2, new ModifierOptionsComparator());
                                Collections.sort(this.breadOptions2, new DefaultFirstComparator());
                                continue;
                            }
                            if (modifierOptions.isCombo()) {
                                this.comboOptions2.add(modifierOptions);
                                Collections.sort(this.comboOptions2, new ModifierOptionsComparator());
                                Collections.sort(this.comboOptions2, new DefaultFirstComparator());
                                continue;
                            }
                            if (modifierOptions.isRice()) {
                                this.riceOptions.add(modifierOptions);
                                Collections.sort(this.riceOptions, new ModifierOptionsComparator());
                                Collections.sort(this.riceOptions, new DefaultFirstComparator());
                                continue;
                            }
                            // Egg is the last category, so a non-egg option reaching this check
                            // matches nothing and is skipped.
                            if (!modifierOptions.isEgg())
                                continue;
                            this.eggOptions.add(modifierOptions);
                            Collections.sort(this.eggOptions, new ModifierOptionsComparator());
                            Collections.sort(this.eggOptions, new DefaultFirstComparator());
                        }
                        // Output order is pasta, bread, rice, protein, cheese, vegetable, sauce,
                        // seasoning, extra, egg, combo, packaging. This differs from the
                        // classification order above, so moving a check changes which list an
                        // option joins but not where that list appears.
                        sortedList.addAll(this.pastaOptions);
                        sortedList.addAll(this.breadOptions2);
                        sortedList.addAll(this.riceOptions);
                        sortedList.addAll(this.proteinOptions);
                        sortedList.addAll(this.cheeseOptions2);
                        sortedList.addAll(this.vegetableOptions);
                        sortedList.addAll(this.sauceOptions);
                        sortedList.addAll(this.seasoningOptions);
                        sortedList.addAll(this.extraOptions);
                        sortedList.addAll(this.eggOptions);
                        sortedList.addAll(this.comboOptions2);
                        sortedList.addAll(this.packagingOptions);
                        return sortedList;
        }
        return null;
    }

    /**
     * True only for a bread option with a selected attribute name and at least one in-stock bread
     * attribute whose order name equals "Panini-Bread-Press", ignoring case.
     */
    public boolean isPaniniBreadPressed(ModifierOptions modifierOption) {
        if (modifierOption.selectedAttribute != null && modifierOption.selectedAttribute.getName() != null && modifierOption.isBread() && modifierOption.getBreadAttributes() != null && !modifierOption.getBreadAttributes().isEmpty()) {
            for (ModifierOptions options : modifierOption.getBreadAttributes()) {
                // getOrderName() is dereferenced directly, so every bread attribute needs a
                // non-null order name.
                if (options.getOrderName().equalsIgnoreCase("Panini-Bread-Press") && options.isInStock()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Orders defaults before non-defaults and treats every other pair as equal, so that when
     * applied last in a stable sort it keeps the earlier name order inside each group.
     */
    public class DefaultFirstComparator implements Comparator<ModifierOptions> {
        public DefaultFirstComparator() {}

        @Override
        public int compare(ModifierOptions object1, ModifierOptions object2) {
            if (object1.isDefault() && !object2.isDefault()) {
                return -1;
            }
            if (!object1.isDefault() && object2.isDefault()) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Uses the cart item's own combo when it has one and falls back to the combo argument
     * otherwise. item.getAnalytics() is dereferenced on both paths and must not be null.
     */
    public void applyCartItem(OrderFreshCartSummaryResponse.CartItem item,MasterProductGroupItem masterProductGroupItem, List<ModifierOptions> defaultOptions, Integer i, OrderFreshCartSummaryResponse.Combo combo, boolean fromCart, boolean isEdit) {
        if (item.getCombo() == null) {
            this.addItemToFreshCart( masterProductGroupItem,defaultOptions, i, combo, fromCart, isEdit, item.getAnalytics().getSourceType());
        } else {
            this.addItemToFreshCart( masterProductGroupItem,defaultOptions, i, item.getCombo(), fromCart, isEdit, item.getAnalytics().getSourceType());
        }
    }

    /**
     * Calls addMatchingOptions for each fallback option in list order, passing preferredOptions
     * and i unchanged; the results build up in one new list, which is empty when fallbackOptions
     * is empty.
     */
    public List<ModifierOptions> expandOptions(List<ModifierOptions> fallbackOptions, List<ModifierOptions> preferredOptions, int i) {
        ArrayList<ModifierOptions> list = new ArrayList<>();
        for (int i2 = 0; i2 < fallbackOptions.size(); i2++) {
            this.addMatchingOptions(list, fallbackOptions.get(i2), preferredOptions, i);
        }
        return list;
    }

    /**
     * Natural String order of order names, which is case-sensitive, so uppercase sorts before
     * lowercase. Both names must be non-null.
     */
    public static int compareOrderNames(ModifierOptions modifierOption, ModifierOptions modifierOption2) {
        return modifierOption.getOrderName().compareTo(modifierOption2.getOrderName());
    }

    /**
     * Same comparison as compareOrderNames.
     */
    public static int compareOrderNamesStable(ModifierOptions modifierOption, ModifierOptions modifierOption2) {
        return modifierOption.getOrderName().compareTo(modifierOption2.getOrderName());
    }


    public MasterPromotion getSecondaryPromotion() {
        return secondaryPromotion;
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    public MasterProductGroupItem getProductAt(int index, List<MasterProductGroupItem> items) {
        return items.get(index);
    }

    public MasterProductGroupItem getBaseProduct() {
        return baseProduct;
    }

    public List<ModifierOptions> getSelectedOptions() {
        return selectedOptions;
    }

    public boolean isReadyToSubmit() {
        return getView().isEditMode();
    }

    public boolean hasLessOption(ModifierOptions modifierOption) {
        return modifierOption.getLess() > 0.0;
    }

    public GuestUserDialogModel getGuestDialog() {
        return storage.getGuestUserDialog();
    }

    public int getQuantity() {
        return this.quantity;
    }

    public boolean isProductAvailable(int index) {
        return CartUtils.matchesStorageCode(storage, index);
    }

    public boolean hasSelectionChanged(List<ModifierOptions> selectedOptions, List<ModifierOptions> initialOptions) {
        // Reports a change when the lists differ, when the dirty flag is set, or when storage
        // marks the sandwich as customized. It is false only when the lists are equal, nothing is
        // dirty and storage reports no customization.
        return !(selectedOptions.equals(initialOptions) && !isDirty()) || storage.isSandwitchCustomized();
    }
    public ROStore getStoreInfo() {
        return storage.getStoreInfo();
    }

    public String getImageBaseUrl() {
        return context.getString(R.string.imageBaseUrl);
    }

    public Storage getStorage() {
        return storage;
    }

    public List<ModifierOptions> fetchSelectedOptions() {
        return selectedOptions;
    }

    public String getStoreCountry() {
        return getView().getStoreCountry();
    }

    public boolean containsOption(ModifierOptions other) {
        return selectedOptions.contains(other);
    }




    public void showToast(String message) {
        // Casts the view's activity to Context, so getActivity() must return a Context instance.
        Analytics2.show((Context) this.getView().getActivity(), message);
    }

    public boolean hasMoreOption(ModifierOptions modifierOption) {
        return modifierOption.getMore() > 0.0;
    }


    /**
     * Returns the calories field, not price.
     */
    public double getTotalPrice() {
        return this.calories;
    }



    public boolean isPaniniPressed(ModifierOptions modifierOption) {
        // Compares the enum with ==, which is valid for enum constants. selectedAttribute must be
        // non-null when the option is non-null; getName() is not null-checked here.
        return modifierOption != null && modifierOption.selectedAttribute.getName() == OptionAttribute.Name.PANINI_PRESSED;
    }

    public boolean isComboSelected() {
        // Returns breadChanged, not comboSelected.
        return this.breadChanged;
    }

    public double calculatePrice(double basePrice) {
        // Example: a quantity of 3 and a base price of 4.50 give 13.50. The quantity is not
        // range-checked here, so 0 gives 0.
        return this.getQuantity() * basePrice;
    }

    public boolean isPlainOption(ModifierOptions modifierOption) {
        return modifierOption != null && modifierOption.selectedAttribute.getName() == OptionAttribute.Name.PLAIN;
    }


    public LaunchScreenModel getLaunchScreenModel() {
        return storage.getLaunchScreenModel();
    }
    public boolean shouldShowBagAnimation() {
        return storage.isShowBagAnimation();
    }

    public boolean isBelowMinQuantity() {
        return CartUtils.isSidesCategory(storage, menuId);
    }

    public void setPendingRefresh(boolean b) {
        // Sets the same dirty flag that hasSelectionChanged reads, so passing true makes every
        // later comparison report a change.
        this.dirty = b;

    }

    public int getMaxQuantity() {
        // Returns productId.
        return this.productId;
    }

    public boolean isToastedOrGrilled(ModifierOptions modifierOption) {
        // True when the selected attribute is TOASTED or TOASTED_AND_GRILLED. The && operators
        // bind tighter than ||, so each half checks for null before it dereferences.
        return modifierOption != null && modifierOption.selectedAttribute.getName() == OptionAttribute.Name.TOASTED || modifierOption != null && modifierOption.selectedAttribute.getName() == OptionAttribute.Name.TOASTED_AND_GRILLED;
    }

    /**
     * A null option gives 0 instead of throwing.
     */
    public int getBreadMaxCount(ModifierOptions modifierOption) {
        if (modifierOption != null) {
            return modifierOption.getBreadMaxCustomizationCount();
        }
        return 0;
    }

    public String getStoreId() {
        return CartUtils.getUpsellCategoryId(storage);
    }

    public void setInitialized(boolean b) {
        // Writes fromCart, which applyCartItem's callers pass on as the fromCart argument.
        this.fromCart = b;
    }

    /**
     * A null option gives 0, the same as getBreadMaxCount.
     */
    public int getBreadMinCount(ModifierOptions modifierOption) {
        if (modifierOption != null) {
            return modifierOption.getBreadMinCustomizationCount();
        }
        return 0;
    }

    public void proceedToNextStep() {
        getView().proceed();
    }

    public int getProductCount() {
        // groupItems has no initializer, so calling this before it is assigned throws
        // NullPointerException.
        return this.groupItems.size();
    }

    public void requestReset() {
        // Only hides the secondary loading indicator; no state is reset here.
        this.getView().hideLoading2();
    }



}
