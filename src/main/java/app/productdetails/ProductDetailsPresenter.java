package app.productdetails;
import android.content.Context;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.NutritionMasterItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

import mvp.BasePresenter;
import app.util.CartUtils;
import util.LocaleManager;
import app.util.PriceRounder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public interface ProductDetailsView extends BasePresenter.BaseScreenView {
        void clearSelections();
        List<RoundingRule> getRoundingRules();
        String getStoreCountry();
        void showWarnings(ArrayList<String> warnings);
        void setPrice(double price);
        void addToCart(MasterProductGroupItem item, List<ModifierOptions> options, OrderFreshCartSummaryResponse.Combo combo, boolean editMode, Integer quantity, String comboName, String secondaryName, int articleId);
        boolean isEditMode();
        int getQuantity();
        void showMessage(String title, boolean isSuccess, String message);
        boolean isEditable();
        void dismiss();
        void showLoading2();
        void hideLoading2();
        void refreshView();
        void updateView();
    }

    public static ProductDetailsResponse sharedDetails = null;
    public static boolean sharedFlag = false;
    public String productName;
    public boolean awaitingCombo;
    public String[] sizeKeys;
    public MasterProductGroupItem selectedItem;
    public Context context;
    public boolean breadChanged;
    public MasterPromotion promotion;
    public boolean drinkOrSoupSelected;
    public MasterPromotion secondaryPromotion;
    public boolean comboSelected;
    public ArrayList<String> warningMessages;
    public MasterProductGroupItem baseProduct;
    public boolean dirty;
    public DrinkData drinkData;
    public LocationMenuMasterProductSummaryDefinition productSummary;
    public List<LocationMenuCategoryDefinition> categories;
    public RemoveCartItemRequest removeCartItemRequest;
    public List<LocationMenuMasterProductSummaryDefinition> productSummaries;
    public List<MasterProductDetailsResponse> productDetailsList;
    public List<MasterProductGroupItem> productGroups;
    public List<MasterProductGroupItem> comboItems;
    public List<MasterProductGroupItem> sideItems;
    public List<MasterProductDetailsResponse> productDetails;
    public List<DrinkData> drinks;
    public List<MasterProductGroupItem> groupItems;
    public int categoryIndex;
    public List<MasterProductDetailsResponse> detailedProducts;
    public int sizeIndex;
    public List<MasterProductGroupItem> productGroups2;
    public String lastProductId;
    public String currentItemId;
    public int productId;
    public int menuId;
    public int itemPosition;
    public String categoryName;
    public String itemName;
    public List<QuickAddonData> quickAddons = new ArrayList<>();
    public List<LocationMenuMasterProductSummaryDefinition> menuProducts = new ArrayList<>();
    public boolean extraMode = false;
    public boolean fromCart = false;
    public boolean favorite = false;
    public boolean isFirstLoad = true;
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    public final List<ModifierOptions> defaultOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.Combo combo = null;
    public OrderFreshCartSummaryResponse.Combo originalCombo = null;
    public List<MasterPromotion> promotions = new ArrayList<>();
    public List<ModifierOptions> breadOptions = new ArrayList<>();
    public List<ModifierOptions> cheeseOptions = new ArrayList<>();
    public List<ModifierOptions> proteinOptions = new ArrayList<>();
    public List<ModifierOptions> vegetableOptions = new ArrayList<>();
    public List<ModifierOptions> sauceOptions = new ArrayList<>();
    public List<ModifierOptions> seasoningOptions = new ArrayList<>();
    public List<ModifierOptions> extraOptions = new ArrayList<>();
    public List<ModifierOptions> eggOptions = new ArrayList<>();
    public List<ModifierOptions> packagingOptions = new ArrayList<>();
    public List<ModifierOptions> pastaOptions = new ArrayList<>();
    public List<ModifierOptions> sideOptions = new ArrayList<>();
    public List<ModifierOptions> comboOptions = new ArrayList<>();
    public List<ModifierOptions> currentModifiers = new ArrayList<>();
    public List<ModifierOptions> otherAddons = new ArrayList<>();
    public double calories = 0.0;
    public int quantity = 1;
    public boolean allowModify = false;
    public int selectedIndex = 0;
    public String cheeseName = "";
    public double price = 0.0;
    public String breadName = "";
    public String choiceKey = "";
    public List<ModifierOptions> initialOptions = new ArrayList<>();
    public List<ModifierOptions> addOnOptions = new ArrayList<>();
    public List<ModifierOptions> previousOptions = new ArrayList<>();
    public List<List<ModifierOptions>> optionGroups = new ArrayList<>();
    public List<List<ModifierOptions>> alternateGroups = new ArrayList<>();
    public List<List<ModifierOptions>> extraCheeseOptions = new ArrayList<>();
    public List<ModifierOptions> pendingOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();
    public boolean hasDuplicateError = false;
    public int currentItemIndex = 0;
    public String cartCategory = "";
    public String deluxeName = "";
    public String otherCategoryKey = "other";
    public String footlongProKey = "footlongPro";
    public String footlongKey = "footlong";
    // Sort rank of each size category
    public final Map<String, Integer> categoryPriority = MapBuilder.of("6", 0, footlongKey, 1, footlongProKey, 2, otherCategoryKey, 3);
    public String lastItemCode = "";
    public String nutritionText = "";
    public int cartCount = 0;
    public String categoryMappingKey = "";
    public boolean isAnalyticsTracked = false;
    public String lastOptionId = "";
    public final Storage storage;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final MBoxABTestPlatform mboxPlatform;
    public final AnalyticsManager analyticsManager;
    public final Session session;


    public MasterProductGroupItem getSelectedItemAt(int index) {
        // An index past the end is clamped to the last item. A negative index, or an empty list,
        // still throws.
        if (this.getProductCount() > index) {
            return this.groupItems.get(index);
        }
        return this.groupItems.get(this.getProductCount() - 1);
    }

    public ProductDetailsPresenter(CartUpdateCallback callback, Storage storage, OrderPlatform orderPlatform, AzurePlatform azurePlatform, MBoxABTestPlatform mboxPlatform, AnalyticsManager analyticsManager, Session session, DarPlatform darPlatform) {
        super(callback);
        this.storage = storage;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.mboxPlatform = mboxPlatform;
        this.analyticsManager = analyticsManager;
        this.session = session;
    }



    public boolean isAboveMin(ModifierGroupMasterProduct group) {
        // This is a strict comparison: a group holding exactly its minimum is not above it.
        return countSelectedOptions(group) > group.min;
    }

    public List<LocationMenuMasterProductSummaryDefinition> sortInStockFirst(List<LocationMenuMasterProductSummaryDefinition> summaries) {
        List<LocationMenuMasterProductSummaryDefinition> inStock = new ArrayList<>();
        List<LocationMenuMasterProductSummaryDefinition> outOfStock = new ArrayList<>();
        List<LocationMenuMasterProductSummaryDefinition> sorted = new ArrayList<>();

        for (LocationMenuMasterProductSummaryDefinition def : summaries) {
            // This is a stable partition: the original order is kept within the in-stock group and
            // within the out-of-stock group.
            if (def.isInStock()) {
                inStock.add(def);
            } else {
                outOfStock.add(def);
            }
        }

        sorted.addAll(inStock);
        sorted.addAll(outOfStock);

        return sorted;
    }

    public boolean isMaxSelected(ModifierGroupMasterProduct group) {
        if (group.getCustomizationType() == ModifierGroupMasterProduct.CUSTOMIZATION_TYPE.CUSTOMIZATION_TYPE_MIN_0_MAX_N ||
                group.getCustomizationType() == ModifierGroupMasterProduct.CUSTOMIZATION_TYPE.CUSTOMIZATION_TYPE_MIN_M_MAX_N) {
            // Only the two min/max customization types can report the maximum as reached, and they
            // need exactly max selections.
            return countSelectedOptions(group) == group.max;
        } else {
            return false;
        }
    }

    public void applyDefaultAttributes() {
        for (ModifierOptions option : selectedOptions) {
            if (!option.isBread()) {
                OptionAttribute attr = new OptionAttribute(OptionAttribute.Name.REGULAR, option.isProtein());
                option.selectedAttribute = (attr);
            } else {
                applyBreadAttribute(option);
            }
        }
    }

    public final void applyDefaultAttribute(ModifierOptions option) {
        if (!option.isBread()) {
            OptionAttribute attr;

                if (option.isProtein()) {
                    attr = new OptionAttribute(OptionAttribute.Name.REGULAR, true);
                } else {
                    attr = new OptionAttribute(OptionAttribute.Name.REGULAR, false);

                }
                option.selectedAttribute = (attr);
            }
        }


    public boolean isBuildAvailable() {
        boolean isBuild = false;
        if (baseProduct != null) {
            isBuild = CartUtils.isMeltBuildInUs(storage, Integer.valueOf(baseProduct.getBuild().getId()));
        }
        return isBuild;
    }

    public boolean isCategoryAvailable() {
        boolean isCategory = false;
        // categoryIndex has to be inside categories; the null check covers the element, not the
        // index.
        if (categories != null && !categories.isEmpty() && categories.get(categoryIndex) != null) {
            isCategory = CartUtils.isHotSidesSoup(storage, categories.get(categoryIndex).getId());
        }
        return isCategory;
    }

    public void removeOption(ModifierOptions option) {
        selectedOptions.remove(option);
        // The removed option's attribute is reset, for bread and non-bread alike, so it comes back
        // to a default if it is selected again.
        applyDefaultAttribute(option);
        applyBreadAttribute(option);
        // This subtracts the option's current calorie value from the running total, so the option
        // has to have been counted in it already.
        setRoundedCalories(calories - option.getCurrentModifierCalorieValue());
    }

    // Toasting and panini pressing decide the bread's attribute; in Finland the fallback is "not toasted"
    public void applyBreadAttribute(ModifierOptions option) {
        if (option.isBread()) {
            boolean attributeApplied = false;
            if (isToastedSelected(option)) {
                attributeApplied = true;
                if (hasInStockToastedOption(option)) {
                    OptionAttribute attrToasted = new OptionAttribute(OptionAttribute.Name.TOASTED, false);
                    option.selectedAttribute = attrToasted;
                } else if (LocaleManager.getCountryCode().equalsIgnoreCase("FI")) {
                    OptionAttribute attrToasted = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                    option.selectedAttribute = attrToasted;
                } else {
                    OptionAttribute attrRegular = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                    option.selectedAttribute = attrRegular;
                }
            }
            if (hasDefaultPaniniPress(option)) {
                attributeApplied = true;
                if (isPaniniBreadPressed(option)) {
                    OptionAttribute attrToasted = new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED, false);
                    option.selectedAttribute = attrToasted;
                } else if (LocaleManager.getCountryCode().equalsIgnoreCase("FI")) {
                    OptionAttribute attrToasted = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                    option.selectedAttribute = attrToasted;
                } else {
                    OptionAttribute attrRegular = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                    option.selectedAttribute = attrRegular;
                }
            }
            // This block runs after both of the blocks above and overwrites their attribute
            // whenever panini press and toasting both apply. So TOASTED_AND_GRILLED wins only if a
            // toasted option is in stock and the bread is pressed; otherwise the country fallback
            // replaces any single attribute set above.
            if (hasDefaultPaniniPress(option) && isToastedSelected(option)) {
                attributeApplied = true;
                if (hasInStockToastedOption(option) && isPaniniBreadPressed(option)) {
                    OptionAttribute attrToastedAndGrilled = new OptionAttribute(OptionAttribute.Name.TOASTED_AND_GRILLED, false);
                    option.selectedAttribute = attrToastedAndGrilled;
                } else if (LocaleManager.getCountryCode().equalsIgnoreCase("FI")) {
                    OptionAttribute attrToasted = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                    option.selectedAttribute = attrToasted;
                } else {
                    OptionAttribute attrRegular = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                    option.selectedAttribute = attrRegular;
                }
            }
            // When neither toasting nor panini pressing applies, the bread still gets an
            // attribute, so a bread option never keeps a stale one from an earlier selection.
            if (attributeApplied == false) {
                if (LocaleManager.getCountryCode().equalsIgnoreCase("FI")) {
                    OptionAttribute attrToasted = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                    option.selectedAttribute = attrToasted;
                } else {
                    OptionAttribute attrRegular = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                    option.selectedAttribute = attrRegular;
                }
            }
        }
    }



    public boolean isOptionLocked(ModifierOptions option) {
        return (isToastedSelected(option) && !isToastedChangeable(option)) || (hasDefaultPaniniPress(option) && !isPressChangeable(option));
    }

    public void clearPendingRemovals() {
        if (pendingOptions != null) {
            pendingOptions.clear();
        }
    }

    public String getDrinkCalories(MasterProductGroupItem item) {
        String drinkName = drinkData.getTranslatedName();
        Map<String, ModifierOptions> options = item.modifierGroupMasterProduct.get("Drinks").options;
        double calories = 0.0;
        for (String key : options.keySet()) {
            List<LocationMenuImageTranslation> translations = options.get(key).orderTranslation;
            if (translations.get(0).displayName.equals(drinkName)) {
                List<NutritionMasterItem> nutritionMasterItems = options.get(key).orderNutrition;
                for (int i = 0; i < nutritionMasterItems.size(); i++) {
                    if (nutritionMasterItems.get(i).getId().equals("2")) {
                        calories = nutritionMasterItems.get(i).getNutritionValue();
                    }
                }
            }
        }
        // Calories come from the nutrition entry with id "2" of the option whose first
        // translation's display name matches the drink's translated name; if nothing matches, the
        // value stays 0.0. The result is rounded by the store's calorie rounding rules and then
        // truncated to an int, so 0.0 becomes "0".
        return String.valueOf((int) PriceRounder.roundToRule(Double.valueOf(calories), storage.getStoreCaloriesRoundingRules(), getView().getStoreCountry()).doubleValue());
    }

    public String getSoupCalories(MasterProductGroupItem item) {
        String drinkName = drinkData.getTranslatedName();
        Map<String, ModifierOptions> options = item.modifierGroupMasterProduct.get("Soup").options;
        double calories = 0.0;
        for (String key : options.keySet()) {
            List<LocationMenuImageTranslation> translations = options.get(key).orderTranslation;
            if (translations.get(0).displayName.equals(drinkName)) {
                List<NutritionMasterItem> nutritionMasterItems = options.get(key).orderNutrition;
                for (int i = 0; i < nutritionMasterItems.size(); i++) {
                    if (nutritionMasterItems.get(i).getId().equals("2")) {
                        calories = nutritionMasterItems.get(i).getNutritionValue();
                    }
                }
            }
        }
        // This matches against drinkData's translated name even though it searches the "Soup"
        // group, so a soup gets calories only when its first display name equals that name. It is
        // rounded and truncated to an int the same way as getDrinkCalories.
        return String.valueOf((int) PriceRounder.roundToRule(Double.valueOf(calories), storage.getStoreCaloriesRoundingRules(), getView().getStoreCountry()).doubleValue());
    }

    public void clearSelection() {
        selectedOptions.clear();
        calories = 0;
    }

    public void updateActivityCheese(ModifierOptions option, List<ModifierOptions> selectedOptions) {
        String currentActivity = "";
        // This fires only for cheese with an attribute other than REGULAR. The loop ends holding
        // the last selection's id; otherwise the shared currentScreen is set to the empty string.
        if (option.isCheese() && option.selectedAttribute.getName() != OptionAttribute.Name.REGULAR) {
            for (ModifierOptions selection : selectedOptions) {
                currentActivity = selection.getOptionId();
            }
        }
        OrderActivity.currentScreen = currentActivity;
    }

    public void replaceOutOfStockPasta(MasterProductGroupItem item) {
        if (!selectedOptions.isEmpty()) {
            ModifierOptions originalPasta = pickPastaOption(selectedOptions.get(0), selectedOptions.get(selectedOptions.size() - 1));
            if (item.isPastaOutOfStock(originalPasta)) {
                selectedOptions.remove(originalPasta);
                // Any entry that already holds the substitute's optionId is removed first, so
                // appending the substitute does not duplicate it. Only the first match is removed,
                // and the ids are compared without regard to case.
                for (int x = 0; x < selectedOptions.size(); x++) {
                    if (selectedOptions.get(x).optionId != null && item.getSubstitutePasta().optionId != null &&
                            item.getSubstitutePasta().optionId.equalsIgnoreCase(selectedOptions.get(x).optionId)) {
                        selectedOptions.remove(x);
                        break;
                    }
                }
                selectedOptions.add(item.getSubstitutePasta());
            }
        }
    }

    public void moveOutOfStockBreadLast(MasterProductGroupItem item) {
        if (!selectedOptions.isEmpty()) {
            ModifierOptions originalBread = pickBread(selectedOptions.get(0), selectedOptions.get(selectedOptions.size() - 1));
            if (item.isBreadOutOfStock(originalBread)) {
                selectedOptions.remove(originalBread);
                // The existing copy of the substitute bread is removed before it is appended, so
                // the bread appears once and comes last.
                for (int i = 0; i < selectedOptions.size(); i++) {
                    if (selectedOptions.get(i).optionId != null && item.getSubstituteBread().optionId != null &&
                            item.getSubstituteBread().optionId.equalsIgnoreCase(selectedOptions.get(i).optionId)) {
                        selectedOptions.remove(i);
                        break;
                    }
                }
                selectedOptions.add(item.getSubstituteBread());
            }
        }
    }

    public void swapOutOfStockPasta(MasterProductGroupItem item) {
        if (!selectedOptions.isEmpty()) {
            // If no pasta is found, x stays 0, so the first and last selections are what get
            // passed to pickPastaOption.
            int x = 0;
            for (int i = 0; i < selectedOptions.size(); i++) {
                if (selectedOptions.get(i).isPasta()) {
                    x = i;
                    break;
                }
            }
            ModifierOptions originalPasta = pickPastaOption(selectedOptions.get(x), selectedOptions.get(selectedOptions.size() - 1));
            if (item.isPastaOutOfStock(originalPasta)) {
                List<ModifierOptions> modifierOptionsList = new ArrayList<>();
                selectedOptions.remove(originalPasta);
                modifierOptionsList.add(item.getSubstitutePasta());
                modifierOptionsList.addAll(selectedOptions);
                // Here selectedOptions is replaced by a new list instead of changed in place. Any
                // caller that kept a reference to the old list will not see the substitute, and
                // the substitute is placed first instead of last.
                selectedOptions = modifierOptionsList;
            }
        }
    }

    public void swapOutOfStockBread(MasterProductGroupItem item) {
        if (!selectedOptions.isEmpty()) {
            int x = 0;
            for (int i = 0; i < selectedOptions.size(); i++) {
                if (selectedOptions.get(i).isBread()) {
                    x = i;
                    break;
                }
            }
            ModifierOptions originalBread = pickBread(selectedOptions.get(x), selectedOptions.get(selectedOptions.size() - 1));
            if (item.isBreadOutOfStock(originalBread)) {
                List<ModifierOptions> modifierOptionsList = new ArrayList<>();
                selectedOptions.remove(originalBread);
                modifierOptionsList.add(item.getSubstituteBread());
                modifierOptionsList.addAll(selectedOptions);
                // As with pasta, the list object is replaced and the substitute bread goes to
                // index 0. moveOutOfStockBreadLast edits the list in place and appends instead.
                selectedOptions = modifierOptionsList;
            }
        }
    }

    public List<ModifierOptions> getCurrentOptionGroup() {
        // addOnOptions is cleared and refilled on every call, so the list returned is the same
        // shared object each time, and earlier results change along with it.
        addOnOptions.clear();
        if (alternateGroups != null && !alternateGroups.isEmpty()) {
            int i = 0;
            if (alternateGroups.size() > 1) {
                // With more than one alternate group, the callback's cart count picks the group,
                // so that count has to stay below alternateGroups.size(). With exactly one group,
                // index 0 is always used.
                i = getCallback().getCartCount();
            }
            addOnOptions.addAll(alternateGroups.get(i));
        }
        return addOnOptions;
    }

    // Irish bottle deposit added to the base price of a non-food item
    public Double getBasePriceAddon(MasterProductGroupItem item) {
        Collection<ModifierGroupMasterProduct> modifierGroupMasterProductsCollection;
        if (item != null && item.modifierGroupMasterProduct != null) {
            modifierGroupMasterProductsCollection = item.modifierGroupMasterProduct.values();
        } else {
            modifierGroupMasterProductsCollection = new ArrayList();
        }

        List<ModifierGroupMasterProduct> modifierGroupMasterProductsList = new ArrayList<>(modifierGroupMasterProductsCollection);
        Collection<ModifierOptions> modifierOptionsCollection;
        if (!modifierGroupMasterProductsList.isEmpty() && modifierGroupMasterProductsList.get(0) != null && modifierGroupMasterProductsList.get(0).options != null) {
            modifierOptionsCollection = modifierGroupMasterProductsList.get(0).options.values();
        } else {
            modifierOptionsCollection = new ArrayList<>();
        }

        List<ModifierOptions> modifierOptionsList = new ArrayList<>(modifierOptionsCollection);
        Double basePriceAddon = 0.0;
        // The deposit is read only from the first modifier group and its first option, and only in
        // IE stores for a "Non Food" group whose option id is a bottle deposit id. Which entry
        // counts as "first" depends on the order of the map's values.
        if (storage.getStoreCountry().equalsIgnoreCase("IE") &&
                !modifierOptionsList.isEmpty() && !modifierGroupMasterProductsList.isEmpty() && modifierGroupMasterProductsList.get(0) != null &&
                modifierGroupMasterProductsList.get(0).modifierName.equalsIgnoreCase("Non Food") &&
                CartUtils.getBottleDepositIds().contains(modifierOptionsList.get(0).optionId)) {
            if (modifierOptionsList.get(0).addToBasePrice) {
                for (int i = 0; i < modifierOptionsList.get(0).orderPrice.size(); i++) {
                    // Only the price with pricing scheme 1 is used; if several entries have scheme
                    // 1, the last one wins. If there is none, the addon stays 0.0.
                    if (modifierOptionsList.get(0).orderPrice.get(i).pricingScheme.equals(1)) {
                        basePriceAddon = modifierOptionsList.get(0).orderPrice.get(i).price;
                    }
                }
            }
        }
        return basePriceAddon;
    }

    public boolean isToasted(ModifierOptions modifierOptions) {
        // An option with no selected attribute is never toasted, even when its bread offers
        // "Toasted".
        if (modifierOptions.selectedAttribute == null) return false;
        if (modifierOptions.selectedAttribute.getName() != null) {
            if (modifierOptions.isBread() && modifierOptions.getBreadAttributes() != null && !modifierOptions.getBreadAttributes().isEmpty()) {
                for (ModifierOptions options : modifierOptions.getBreadAttributes()) {
                    if (options.getOrderName().equalsIgnoreCase("Toasted")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isPaniniPressed(ModifierOptions modifierOptions) {
        if (modifierOptions.selectedAttribute == null) return false;
        if (modifierOptions.selectedAttribute.getName() != null) {
            if (modifierOptions.isBread() && modifierOptions.getBreadAttributes() != null && !modifierOptions.getBreadAttributes().isEmpty()) {
                for (ModifierOptions options : modifierOptions.getBreadAttributes()) {
                    if (options.getOrderName().equalsIgnoreCase("Panini-Bread-Press")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isIrishLocale() {
        return LocaleManager.resolveLanguageTag(storage).equalsIgnoreCase("en-IE");
    }

    public void recalculateCalories() {
        // The total is rebuilt from scratch, unlike removeOption, which subtracts from the running
        // total.
        calories = 0.0;
        for (ModifierOptions option : selectedOptions) {
            if (option != null) {
                Double optionPrice = getOptionPrice(option);
                // Options whose value is null or 0 are skipped, so they add nothing to the total.
                // The value is rounded per option before summing, so the total is a sum of rounded
                // values, not a rounding of the sum.
                if (optionPrice != null && optionPrice != 0) {
                    Double calorie = PriceRounder.roundToRule(optionPrice, storage.getStoreCaloriesRoundingRules(), getView().getStoreCountry());
                    if (calorie != 0) {
                        calories += calorie;
                    }
                }
            }
        }
    }

    public MasterProductDetailsResponse findMatchingDetails() {
        MasterProductDetailsResponse m = null;
        if (isCategoryEligible() && !isSpecialCategory()) {
            // The map is looked up by the summary's name, and its result is dereferenced without a
            // null check, so that name has to be present in it.
            Map masterProductGroupItemMap = productSummary.getProducts(comboItems);
            MasterProductGroupItem masterProductGroupItem = (MasterProductGroupItem) masterProductGroupItemMap.get((productSummary.name));
            Map<String, ModifierGroupMasterProduct> modifierGroupMasterProductMap = masterProductGroupItem.modifierGroupMasterProduct;
            if (modifierGroupMasterProductMap != null && !modifierGroupMasterProductMap.isEmpty()) {
                for (int i = 0; i < productDetailsList.size(); i++) {
                    if (productSummary.id.equals(productDetailsList.get(i).id)) {
                        m = productDetailsList.get(i);
                        // This flag is set only when a matching details entry is found. It is
                        // never reset here.
                        isAnalyticsTracked = true;
                        break;
                    }
                }
            }
        }
        return m;
    }

    @Override
    public boolean onBackPressed() {
        // Only editable screens reset the callback and re-arm the combo wait and first-load flags
        // before the spinner shows.
        if (getView().isEditable()) {
            getCallback().reset();
            awaitingCombo = true;
            isFirstLoad = true;
            getCallback().showSpinner();
            getCallback().clearSelection();
        }

        // The promotion is cleared on every back press, whether the screen is editable or not.
        setPromotion(false, null);
        return super.onBackPressed();
    }
}
