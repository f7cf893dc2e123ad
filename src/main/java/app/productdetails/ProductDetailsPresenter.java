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
import app.mvp.BasePresenter;
import app.util.CartUtils;
import app.util.LocaleUtils;
import app.util.PriceRounder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import app.util.CurrencyFormatter;
import android.app.Activity;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction.GetUpsellModelBoxInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.UpsellModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import app.util.ScreenName;
import app.util.PageLoadTracker;
import app.util.LaunchDarklyFlags;
import app.util.DateUtils;
import app.injection.ConfirmCallback;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.Analytics;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.Combo;
import java.util.Locale;
import app.util.AnalyticsBanners;
import app.util.StringUtils;
import logging.Logger;
import java.util.Collections;
import java.util.Iterator;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import java.util.LinkedHashMap;
import android.annotation.SuppressLint;
import app.util.CollectionUtils;
import java.util.LinkedList;
import android.net.Uri;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetAllProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetBestsellerInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetComboInteractionWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import app.util.CartUtils2;
import app.menu2.SortIndexComparator;
import app.menu2.ProductSortOrderComparator;
import app.menu2.StockAvailabilityComparator;
import java.util.HashMap;
import app.util.ErrorReporter;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptionsComparator;
import java.util.Comparator;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest.GuestUserDialogModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LaunchScreenModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import app.mvp.ErrorView;
import app.ui.AbTestCallback;
import app.ui.ProgressDialog;

// Presenter of the product details screen: price calculation, upsell lookup and adding items to the cart.
// Presenter of the product details screen. It holds the screen's state, sorts and expands
// modifier options, and answers price, selection and store queries.
/**
 * Presenter for a product details screen: it turns the chosen product, size and modifier options
 * into calories, add-on prices and option labels, and pushes them to the view. The public fields
 * are working state that the methods below read and overwrite.
 *
 * Presenter for the product details screen. In the shown code it builds and sends the add-to-bag
 * and update-cart analytics event. The public fields are set by the screen before trackAddToBag
 * runs, and that method reads them as they are at that moment.
 *
 * Presenter for the product details screen; builds the cart analytics product string and sends
 * upsell modal tracking events. Public fields are set from outside and read when the string is
 * built.
 *
 * Presenter for the product details screen. It decides which list of group items to show for the
 * current menu category, and it builds cart requests for the chosen item. Most state sits in
 * public mutable fields that the caller fills before onStart, so all of them must be set for the
 * branch that onStart will take.
 */
public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {
    /**
     * View contract the presenter talks to. getCategoryId doubles as the category id fallback in
     * trackAddToBag, so its return value feeds the category lookup there.
     *
     * Callbacks the presenter uses to read the user's choices from the screen and to drive
     * loading, pricing, warnings and add to cart.
     */
    public interface ProductDetailsView extends BasePresenter.BaseView {

        void clearSelections();
        List<RoundingRule> getRoundingRules();
        String getStoreCountry();
        /**
         * Shows the list of warning messages the caller passes in.
         */
        void showWarnings(ArrayList<String> warnings);

        void setPrice(final double price);
        /**
         * Hands the fully configured product and its options to the screen so it can add the item
         * to the cart. The price is boxed and may be null.
         */
        void addToCart(MasterProductGroupItem item, List<ModifierOptions> options, OrderFreshCartSummaryResponse.Combo combo, boolean editMode, Integer quantity, String comboName, String secondaryName, int articleId);
        boolean isEditMode();
        void showMessage(String title, boolean isSuccess, String message);
        boolean isEditable();
        void dismiss();
        void returnToCheckout();
        void hideSecondaryLoading();

        void showLoading();

        void hideLoading();

        void hideKeyboard();

        int getCategoryId();

        boolean isLoggedIn();

        void navigateBack();

        void navigateToCart();
    }

    public static ProductDetailsResponse sharedDetails = null;
    public static boolean sharedFlag = false;
    public String productName;
    public boolean awaitingCombo;
    public String[] buildSizeKeys;
    public MasterProductGroupItem selectedItem;
    public Context context;
    public boolean breadChanged;
    public MasterPromotion promotion;
    public boolean drinkOrSoupSelected;
    public MasterPromotion secondaryPromotion;
    public boolean comboSelected;
    public ArrayList<String> warnings;
    public MasterProductGroupItem baseProduct;
    public boolean dirty;
    public DrinkData drinkData;
    public LocationMenuMasterProductSummaryDefinition productSummary;
    public List<LocationMenuCategoryDefinition> categories;
    public RemoveCartItemRequest removeCartItemRequest;
    public List<LocationMenuMasterProductSummaryDefinition> productSummaries = new ArrayList<>();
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

    // selected options
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    /**
     * The reference is final, so the list is filled or cleared in place rather than replaced.
     */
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
    /**
     * The quantity starts at 1, and the total multiplies by it.
     */
    public int quantity = 1;
    public boolean allowModify = false;
    public int selectedIndex = 0;
    public String cheeseName = "";

    // pricing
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
    /**
     * Starts as an empty cart item, so getCartItem() never returns null unless the field is
     * reassigned.
     */
    public OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();
    public boolean hasDuplicateError = false;
    public int currentItemIndex = 0;

    // portion labels for cheese and protein
    public String cartCategory = "";
    public String deluxeName = "";
    public String otherCategoryKey = "other";
    public String footlongProKey = "footlongPro";
    public String footlongKey = "footlong";
    // Sort rank of each size category
    // Sort priority of the size categories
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
                } else if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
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
                } else if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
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
                } else if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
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
                if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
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
        return String.valueOf((int) PriceRounder.roundToRule(Double.valueOf(calories), storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry()).doubleValue());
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
        return String.valueOf((int) PriceRounder.roundToRule(Double.valueOf(calories), storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry()).doubleValue());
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
            ModifierOptions originalBread = getBreadOption(selectedOptions.get(0), selectedOptions.get(selectedOptions.size() - 1));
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
            ModifierOptions originalBread = getBreadOption(selectedOptions.get(x), selectedOptions.get(selectedOptions.size() - 1));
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
                i = getView().getSelectedQuantity();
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
        return LocaleUtils.resolveLanguageTag(storage).equalsIgnoreCase("en-IE");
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
                    Double calorie = PriceRounder.roundToRule(optionPrice, storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry());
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
        if (getNavigator().isEditable()) {
            getView().reset();
            awaitingCombo = true;
            isFirstLoad = true;
            getView().showProgress();
            getView().clearSelection();
        }

        // The promotion is cleared on every back press, whether the screen is editable or not.
        setPromotion(false, null);
        return super.onBackPressed();
    }
    public List<MasterProductGroupItem> productGroupItems;

    public final boolean applyDrinkOption() {


        // Only points-value and breakfast menus take part. Inside them, only a product whose id is
        // in the breakfast-cookies list is rebuilt as a drink; every other path returns false.
        if (CartUtils.isPointsValue(storage, menuId) || CartUtils.isBreakfastCategory(storage, menuId)) {
            if (cartItem != null && productDetails != null && !productDetails.isEmpty() && (productDetails.get(0).id != null) && CartUtils.getBreakfastCookies(storage, UserManager.getInstance().isGuestUser()).contains(String.valueOf(productDetails.get(0).id))) {
                List<Object> productTranslations = new ArrayList<>();
                List<Object> nutritionList = new ArrayList<>();
                ModifierOptions selectedDrinkOption = null;
                String lastDrink = "";
                // On a points-value menu the drink to find is the last product id. Otherwise it is
                // the first pending option, and with no pending options it stays empty, so nothing
                // can match.
                if (CartUtils.isPointsValue(storage,menuId)) {
                    lastDrink = lastProductId;
                } else {
                    if (pendingOptions != null && !pendingOptions.isEmpty()) {
                        lastDrink = pendingOptions.get(0).optionId;
                    }
                }
                List<LocationMenuMasterProductSummaryDefinition> summaryDefinitions = new ArrayList<>();
                ArrayList prices = new ArrayList<>();

                for (int i = 0; i < groupItems.size(); i++) {
                    if (groupItems.get(i).modifierGroupMasterProduct == null || groupItems.get(i).modifierGroupMasterProduct.isEmpty()) {
                        continue;
                    }
                    for (ModifierGroupMasterProduct modifierObj : groupItems.get(i).modifierGroupMasterProduct.values()) {
                        // An empty lastDrink skips every group, so selectedDrinkOption stays null
                        // and the method returns false.
                        if (modifierObj.options != null && !modifierObj.options.isEmpty() && !TextUtils.isEmpty(lastDrink)) {
                            ArrayList<ModifierOptions> optionModifierList = modifierObj.getSortedOptionsList();
                            for (int j = 0; j < optionModifierList.size(); j++) {
                                // Every match overwrites the earlier one, so the last matching
                                // option wins for nutrition, translations, sizeIndex and prices.
                                // Each match still appends a summary definition, so duplicate
                                // matches leave duplicate entries.
                                if (lastDrink.equalsIgnoreCase(optionModifierList.get(j).optionId)) {
                                    nutritionList.clear();
                                    productTranslations.clear();
                                    nutritionList.addAll(optionModifierList.get(j).orderNutrition);
                                    productTranslations.addAll(optionModifierList.get(j).orderTranslation);
                                    selectedDrinkOption = optionModifierList.get(j);
                                    // sizeIndex is the position in the sorted option list, not in
                                    // groupItems. For example, a match at sorted position 2 of
                                    // group 0 sets sizeIndex to 2.
                                    sizeIndex = j;
                                    LocationMenuMasterProductSummaryDefinition itemDefinitions = new LocationMenuMasterProductSummaryDefinition();
                                    itemDefinitions.setId(productDetails.get(0).id);
                                    itemDefinitions.setName(productDetails.get(0).name);
                                    itemDefinitions.setTranslations((productDetails.get(0).translations));
                                    summaryDefinitions.add(itemDefinitions);
                                    prices = new ArrayList<>(groupItems.get(i).prices);
                                }
                            }
                        }
                    }
                }
                if (selectedDrinkOption != null) {
                    // The drink option is taken off the view before the drink is shown as a
                    // product of its own.
                    getView().removeOption(selectedDrinkOption);
                    sideItems = new ArrayList<>();
                    sideItems.addAll(groupItems);
                    productName = lastProductId;
                    // The prices come from the group of the last match and are copied, so later
                    // edits to that group's price list do not change drinkData.
                    drinkData= new DrinkData(selectedDrinkOption.optionId, String.valueOf(productDetails.get(0).id), selectedDrinkOption.orderTranslation, prices, selectedDrinkOption.orderNutrition,"",true,true, selectedDrinkOption.isInStock());
                    productSummaries = new ArrayList<>(summaryDefinitions);
                    getView().showDrinkSelection(drinkData, null, categories, productSummaries, productDetailsList, productGroupItems, comboItems, productName,  sideItems, sizeIndex, categoryIndex);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Keeps items whose build reports in stock, in their original order. An empty input gives an
     * empty list, and an item with a null build throws.
     */
    public final List<MasterProductGroupItem> filterInStock(List<MasterProductGroupItem> group) {
        List<MasterProductGroupItem> inStock = new ArrayList<>();
        for (MasterProductGroupItem item : group) {
            if (item.build.isInStock()) {
                inStock.add(item);
            }
        }
        return inStock;
    }


    /**
     * Returns calories rounded by the store's rounding rules. Sauce with a pack, non-sidekick
     * sides, drinks, combos, snacks, points-value menus and non-sidekick desserts skip the sum and
     * return the stored calories field. Those branches return before the rounding step, so that
     * value is not rounded here.
     */
    public double calculateCalories() {
        double nutritionValue = 0;
        try {

            // && binds tighter than ||, so this reads as (sauce and pack selected) or (side that
            // is not a sidekick).
            if (isSauceProduct() && isSaucePackSelected() || (isSidesProduct() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId)))) {
                return calories;
            } else if (isDrinkProduct() || isComboProduct() || isSnack()) {
                return calories;
            } else if (CartUtils.isPointsValue(storage, menuId)) {
                return calories;
            } else if (CartUtils.isDessertsCategory(storage, menuId) && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))) {
                return calories;
            } else if (CartUtils.isSideKicksCategory(storage, menuId) || CartUtils.getSidekickIds(storage).contains(String.valueOf(productId)) || CartUtils.isCrispsCategory(storage, menuId)) {

                if (getSelectedProduct() != null && getSelectedProduct().nutritionMasterItems != null && !getSelectedProduct().nutritionMasterItems.isEmpty()) {
                    // Starts from the first nutrition entry and replaces it with the entry whose
                    // id is "2" when one exists; the last such entry wins. Option calories are
                    // then added on top.
                    nutritionValue = getSelectedProduct().nutritionMasterItems.get(0).getNutritionValue();
                    for (NutritionMasterItem nutritionItem : getSelectedProduct().nutritionMasterItems) {
                        if (nutritionItem.getId().equals("2")) {
                            nutritionValue = nutritionItem.getNutritionValue();
                        }
                    }
                    if (selectedOptions != null) {
                        for (ModifierOptions modObj : selectedOptions) {
                            if(modObj != null) {
                                nutritionValue += getOptionCalories(modObj);
                            }
                        }
                    }
                }
            } else {
                if (selectedOptions != null) {
                    for (ModifierOptions modObj : selectedOptions) {
                        if(modObj != null) {
                            nutritionValue += getOptionCalories(modObj);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // the calories summed up so far are rounded and returned
        }
        return PriceRounder.roundToRule(nutritionValue, storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry());
    }

    /**
     * Copies selectedAttribute onto options whose translated names match a selected option,
     * ignoring case. If several selected options share a name, the last one wins. Nothing happens
     * when there are no selections.
     */
    public void copySelectedAttributes(ArrayList<ModifierGroupMasterProduct> optionModifierList) {
        if (selectedOptions == null || selectedOptions.isEmpty()) {
            return;
        }
        for (ModifierGroupMasterProduct mod : optionModifierList) {
            if (mod != null) {
                for (ModifierOptions optionObj : mod.getSortedOptionsList()) {
                    if (optionObj != null) {
                        for (ModifierOptions selectedOption : selectedOptions) {
                            if (selectedOption != null) {
                                if (optionObj.getTranslatedName().equalsIgnoreCase(selectedOption.getTranslatedName())) {
                                    optionObj.selectedAttribute = selectedOption.selectedAttribute;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For every entry in matchObjectList whose orderName equals matchObj's (ignoring case) while
     * matchObj is in stock, tries to copy that entry's selectedAttribute onto matchObj. matchObj
     * is appended once per matching entry, so the result can hold the same object more than once.
     */
    public List<ModifierOptions> addMatchingOptions(List<ModifierOptions> addTomatchedOptions, ModifierOptions matchObj, List<ModifierOptions> matchObjectList, int sizeIndex) {

        for (int itemVal = 0; itemVal < matchObjectList.size(); itemVal++) {
            if (matchObjectList.get(itemVal).orderName.equalsIgnoreCase(matchObj.orderName) && matchObj.inStock) {

                List<String> stringValue = getOptionLabels(matchObj, sizeIndex);

                for (int byName = 0; byName < stringValue.size(); byName++) {

                    String protein = stringValue.get(byName);
                    // drop the price suffix so only the attribute name is compared
                    if (stringValue.get(byName).contains("+")) {
                        // For example, "Extra + €0.50" becomes "Extra".
                        protein = (stringValue.get(byName).substring(0, stringValue.get(byName).indexOf('+'))).trim();
                    }

                    if (matchObjectList.get(itemVal).isCheese()) {
                        // Cheese entries compare against the cheese name when present, and
                        // otherwise against the localized attribute name.
                        if (!TextUtils.isEmpty(matchObjectList.get(itemVal).selectedAttribute.getCheeseName())) {
                            if (protein.equalsIgnoreCase(matchObjectList.get(itemVal).selectedAttribute.getCheeseName().toString().trim()))
                                matchObj.selectedAttribute = matchObjectList.get(itemVal).selectedAttribute;
                        } else {
                            if (protein.equalsIgnoreCase(context.getString(matchObjectList.get(itemVal).selectedAttribute.getName().getStringResId()))) {
                                matchObj.selectedAttribute = matchObjectList.get(itemVal).selectedAttribute;
                            }
                        }
                    } else {
                        // Non-cheese entries prefer the deluxe name. With neither a deluxe name
                        // nor an attribute name, nothing is copied.
                        if (!TextUtils.isEmpty(matchObjectList.get(itemVal).selectedAttribute.getDeluxeName())) {
                            if (protein.equalsIgnoreCase(matchObjectList.get(itemVal).selectedAttribute.getDeluxeName().trim()))
                                matchObj.selectedAttribute = matchObjectList.get(itemVal).selectedAttribute;

                        } else if (matchObjectList.get(itemVal).selectedAttribute.getName() != null) {
                            if (protein.equalsIgnoreCase(context.getString(matchObjectList.get(itemVal).selectedAttribute.getName().getStringResId()))) {
                                matchObj.selectedAttribute = matchObjectList.get(itemVal).selectedAttribute;
                            }
                        }
                    }

                }
                addTomatchedOptions.add(matchObj);

            }
        }
        return addTomatchedOptions;
    }

    /**
     * Builds the display label for one option, then adds its price when the price is above zero.
     * Non-protein options get " + price" at the end. A protein gets a "(kind + price) " prefix,
     * but only when it is the first option in proteinOptions.
     */
    public String buildOptionLabel(ModifierOptions mod, Context context) {

        String modLabel;
        // A REGULAR or NOT_TOASTED attribute gets a plain label with no attribute word in front.
        if (mod.selectedAttribute.getName() != OptionAttribute.Name.REGULAR && mod.selectedAttribute.getName() != OptionAttribute.Name.NOT_TOASTED) {
            if (mod.isCheese()) {
                modLabel = mod.selectedAttribute.getCheeseName() + " - " + cartCategory.trim() + " " + mod.getTranslatedName();
                // The cheese label is built before updateCheeseOption runs.
                updateActivityCheese(mod, getCheeseOptions());
            } else if (mod.isProtein()) {

                if (mod.selectedAttribute.getName() != null) {
                    if (lastItemCode.isEmpty()) {
                        modLabel = context.getString(mod.selectedAttribute.getName().getStringResId()).trim() + " " + mod.getTranslatedName();
                    } else {
                        modLabel = context.getString(mod.selectedAttribute.getName().getStringResId()).trim() + " " + lastItemCode.trim() + " " + mod.getTranslatedName();
                    }

                } else {
                    // With no attribute name, a deluxe name equal to the localized "regular"
                    // counts as regular and adds no word to the label.
                    final String regularString = context.getString(R.string.productdetails_product_attribute_regular);
                    if (mod.selectedAttribute.getDeluxeName().trim().equalsIgnoreCase(regularString)) {
                        if (lastItemCode.isEmpty()) {
                            modLabel = mod.getTranslatedName();
                        } else {
                            modLabel = lastItemCode.trim() + " " + mod.getTranslatedName();
                        }
                    } else {
                        if (lastItemCode.isEmpty()) {
                            modLabel = mod.selectedAttribute.getDeluxeName().trim() + " " + mod.getTranslatedName();
                        } else {
                            modLabel = mod.selectedAttribute.getDeluxeName().trim() + " " + lastItemCode.trim() + " " + mod.getTranslatedName();
                        }
                    }
                }
            } else if (!CartUtils.getSideOfBaconIds(storage, UserManager.getInstance().isGuestUser()).isEmpty()) {
                if (CartUtils.getSideOfBaconIds(storage, UserManager.getInstance().isGuestUser()).contains(mod.optionId)) {
                    modLabel = mod.getTranslatedName();
                } else {
                    if (mod.selectedAttribute.getName() != null) {
                        modLabel = context.getString(mod.selectedAttribute.getName().getStringResId()) + " " + mod.getTranslatedName();
                    } else {
                        modLabel = mod.selectedAttribute.getDeluxeName().trim() + " " + mod.getTranslatedName();
                    }
                }
            } else {
                modLabel = context.getString(mod.selectedAttribute.getName().getStringResId()) + " " + mod.getTranslatedName();
            }
        } else {
            //If Regular 3X cheese
            if (isTripleCheese() && mod.isCheese()) {
                modLabel = "3X " + mod.getTranslatedName();
            } else if (mod.isCheese()) {
                if (cartCategory.isEmpty()) {
                    modLabel = mod.getTranslatedName();
                } else {
                    modLabel = cartCategory.trim() + " " + mod.getTranslatedName();
                }
            } else if (mod.isProtein()) {
                if (lastItemCode.isEmpty()) {
                    modLabel = mod.getTranslatedName();
                } else {
                    modLabel = lastItemCode.trim() + " " + mod.getTranslatedName();
                }
            } else {
                modLabel = mod.getTranslatedName();
            }
        }

        // The price lookups depend on the count in the cart, read from the view. This local hides
        // the cartCount field.
        int cartCount = getView().getSelectedQuantity();
        double price = 0;
        if (mod.isProtein()) {
            if (mod.selectedAttribute.getName() == OptionAttribute.Name.DELUXE || !TextUtils.isEmpty(mod.selectedAttribute.getDeluxeName())) {
                // A deluxe name of "Double" is priced as double meat; any other deluxe name is
                // priced as deluxe.
                if (mod.selectedAttribute.getDeluxeName().trim().equalsIgnoreCase("Double")) {

                    price = findOptionPrice("DoubleMeat", cartCount);

                } else {
                    price = findOptionPrice("Deluxe", cartCount);
                }
            } else if (mod.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT) {
                price = findOptionPrice("DoubleMeat", cartCount);
            }
        } else if (mod.isCheese()) {
            if (mod.selectedAttribute.getName() != OptionAttribute.Name.REGULAR) {
                price = findOptionPrice("Extra cheese", cartCount);
            }
        } else if (mod.isExtra() || mod.isBread()) {
            price = mod.getPrice();
        } else if (mod.isPackaging()) {
            price = mod.getPrice();
        }
        if (price > 0) {
            String priceStr = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(price));
            if (!mod.isProtein()) {
                modLabel = modLabel + " + " + priceStr;
            } else if (!CartUtils.getSideOfBaconIds(storage, UserManager.getInstance().isGuestUser()).isEmpty()) {
                if (!CartUtils.getSideOfBaconIds(storage, UserManager.getInstance().isGuestUser()).contains(mod.optionId)) {
                    if(!proteinOptions.isEmpty()) {
                        String proteinString;
                        if (proteinOptions.get(0).selectedAttribute.getName() == OptionAttribute.Name.DELUXE) {
                            proteinString = this.context.getString(R.string.text_deluxe_protein);
                        } else {
                            // Keeps only the first word of the localized double-protein text.
                            proteinString = this.context.getString(R.string.text_double_protein).split(" ")[0];
                        }
                        // A deluxe name, when present, overrides the localized word.
                        if (!TextUtils.isEmpty(proteinOptions.get(0).selectedAttribute.getDeluxeName())) {
                            proteinString = proteinOptions.get(0).selectedAttribute.getDeluxeName().trim();
                        }
                        if(proteinOptions.get(0).optionId.equalsIgnoreCase(mod.optionId)) {
                            modLabel = "(" + proteinString + " " + "+" + " " + priceStr + ") " + modLabel;
                        }
                    }
                }
            } else if ((CartUtils.isAccountProfileCanada() || CartUtils.isUkOrIeStore()) && !proteinOptions.isEmpty()) {
                String proteinString;
                if (proteinOptions.get(0).selectedAttribute.getName() == OptionAttribute.Name.DELUXE) {
                    proteinString = this.context.getString(R.string.text_deluxe_protein);
                } else {
                    proteinString = this.context.getString(R.string.text_double_protein).split(" ")[0];
                }
                if (!TextUtils.isEmpty(proteinOptions.get(0).selectedAttribute.getDeluxeName())) {
                    proteinString = proteinOptions.get(0).selectedAttribute.getDeluxeName().trim();
                }
                if(proteinOptions.get(0).optionId.equalsIgnoreCase(mod.optionId)) {
                    modLabel = "(" + proteinString + " " + "+" + " " + priceStr + ") " + modLabel;
                }
            }
        }
        return modLabel;
    }
    public boolean isPuertoRicoLocale() {
        String countryCodeVale = LocaleUtils.resolveLanguageTag(storage);
        // Both Spanish and English Puerto Rico language tags count, ignoring case.
        return countryCodeVale.equalsIgnoreCase("es-PR") || countryCodeVale.equalsIgnoreCase("en-PR");

    }

    /**
     * Sets each selected bread's toasting attribute from the cart item's option names, which are
     * compared case-insensitively with localized strings. When both toasted and panini-pressed are
     * present, the result is TOASTED_AND_GRILLED. Finland uses NOT_TOASTED where other countries
     * use REGULAR.
     */
    public void applyToastingAttributes() {

        Boolean isToasted = false;
        Boolean isPaniniPressed = false;
        if (cartItem != null && cartItem.getOptions() != null) {
            for (CartOption option : cartItem.getOptions()) {
                if (option.getOptionName().equalsIgnoreCase(context.getString(OptionAttribute.Name.TOASTED.getStringResId()))) {
                    isToasted = true;
                }

                if (option.getOptionName().equalsIgnoreCase(context.getString(OptionAttribute.Name.PANINI_PRESSED.getStringResId()))) {
                    isPaniniPressed = true;
                }
            }
        }
        if (selectedOptions != null) {
            for (ModifierOptions mod : selectedOptions) {
                if (mod.isBread()) {
                    if (isToasted && isPaniniPressed) {
                        mod.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED_AND_GRILLED, false);
                    } else if (isToasted) {
                        mod.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, false);
                    } else if (isPaniniPressed) {
                        mod.selectedAttribute = new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED, false);
                    } else if (Boolean.TRUE.equals(!isToasted) && !isPaniniPressed && LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
                        mod.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                    } else {
                        mod.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                    }
                }

            }
        }
    }

    /*This method for handling Options Toasting attributes for panini and none selected mods.*/
    public final void addToastingLabels(ModifierOptions mod, boolean isTasted, boolean isPanniPressed, ArrayList<String> selectedTastedAttributeList) {
        // Appends localized labels for toasting or pressing that the option allows but does not
        // already have. The caller's list is changed in place.
        if (isToastedChangeable(mod)) {
            if (!isTasted) {
                selectedTastedAttributeList.add(context.getString(OptionAttribute.Name.TOASTED.getStringResId()));
            }
        }

        if (isPressChangeable(mod)) {
            if (!isPanniPressed) {
                selectedTastedAttributeList.add(context.getString(OptionAttribute.Name.PANINI_PRESSED.getStringResId()));
            }

        }
    }

    /**
     * Matches a group named "Bread", ignoring case. An empty list gives false.
     */
    public boolean hasBreadGroup(ArrayList<ModifierGroupMasterProduct> optionModifierList) {
        boolean breadExists = false;
        for (ModifierGroupMasterProduct mod : optionModifierList) {
            if (mod.modifierName.equalsIgnoreCase("Bread")) {
                breadExists = true;
            }
        }
        return breadExists;
    }

    /**
     * Sums the protein and cheese upcharges for one sandwich, multiplies by quantity, stores the
     * result as a string and returns it. For example, a deluxe price of 1.00 plus an extra-cheese
     * price of 0.50, with quantity 2, gives 3.00.
     */
    public double updateExtraAddedPrice(int countOutLooped) {
        double addPrice = 0;
        // keep track of first protein attribute to ignore protein attribute on other modifiers.
        boolean doProcess = true;
        for (ModifierOptions selectedObj : selectedOptions) {
            if (selectedObj.isProtein()) {
                if (selectedObj.selectedAttribute.getName() == OptionAttribute.Name.DELUXE || !TextUtils.isEmpty(selectedObj.selectedAttribute.getDeluxeName())) {
                    // Only the first priced protein adds a charge; later deluxe or double proteins
                    // add nothing.
                    if (doProcess) {
                        if (selectedObj.selectedAttribute.getDeluxeName().trim().equalsIgnoreCase("Double")) {
                            addPrice = addPrice + findOptionPrice("DoubleMeat", countOutLooped);
                        } else {
                            addPrice = addPrice + findOptionPrice("Deluxe", countOutLooped);
                        }
                        doProcess = false;
                    }
                } else if (selectedObj.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT) {
                    if (doProcess) {
                        addPrice = addPrice + findOptionPrice("DoubleMeat", countOutLooped);
                        doProcess = false;
                    }
                }
            } else if (selectedObj.isCheese()) {
                if (selectedObj.selectedAttribute.getName() != OptionAttribute.Name.REGULAR) {
                    // Cheese is charged only when a cheese name is set as well as a non-regular
                    // attribute.
                    if (!TextUtils.isEmpty(selectedObj.selectedAttribute.getCheeseName())) {
                        addPrice = addPrice + (findOptionPrice("Extra cheese", countOutLooped));
                    }
                }
            }
        }

        addPrice = addPrice * quantity;
        storage.setExtraAddedPrice(String.valueOf(addPrice));
        return addPrice;
    }



    /**
     * Records each group's build id by index. A null or empty groupItems leaves buildSizeKeys as
     * it was.
     */
    public final void buildGroupIdArray() {
        if (groupItems != null && !groupItems.isEmpty()) {
            buildSizeKeys = new String[groupItems.size()];
            for(int i = 0;i < groupItems.size() ; i++){
                buildSizeKeys[i]=groupItems.get(i).build.getId();
            }
        }
    }

    /**
     * quantity and cartCount both start from the cart item's quantity. A null cartItem throws
     * before any field is set.
     */
    public void setCartItem(OrderFreshCartSummaryResponse.CartItem cartItem) {
        this.quantity = cartItem.getQuantity();
        this.cartCount = cartItem.getQuantity();
        this.cartItem = cartItem;
    }

    public static boolean cartUpdatePending;
    public ArrayList<String> selectedIds;

    /**
     * Shared by every instance and overwritten by each successful response from either
     * loadProductDetails or loadQuickAddons, so it always holds the most recent non-empty
     * response.
     */
    public static ProductDetailsResponse cachedProductDetails;

    /**
     * Builds the displayed total for the current selection. The base price comes from baseProduct,
     * and each selected option adds to it by kind. The sum is multiplied by quantity and formatted
     * with the currency symbol. Example: base 5.00, a combo option at 2.50 and quantity 2 give a
     * total of 15.00 on the else branch.
     */
    public String calculateTotalPrice(int groupId) {
        double price = this.baseProduct.getPrice();
        double total = 0;
        // A zero base price only logs an analytics state event and dismisses the dialog. The
        // calculation still runs afterwards, so the string returned can read zero.
        if (price == 0.0) {
            getView().close();
            CartUtils.trackStateEvent(analyticsManager, "Product details", "Product details", "product page", context.getString(com.gallavex.mobile.emea.tuki.R.string.product_price_error_message));
        }
        // Only the first protein that carries a deluxe or double-meat upgrade adds a charge. This
        // flag turns off after that first charge. Later upgraded proteins are skipped, and so are
        // proteins with no upgrade.
        boolean isFirst = true;
        double comboPrice = 0.0;
        for (ModifierOptions mo : selectedOptions) {
            if (mo.isCombo()) {
                // The combo price is kept apart because the else branch below shows the per-item
                // price without it. The total still includes it. If several combo options are
                // selected, only the last one's price is remembered here, while every one of them
                // is added to price.
                comboPrice = mo.getPrice();
                price += mo.getPrice();
            } else if (mo.isProtein()) {
                double priceAdded = 0.0;
                // An option counts as deluxe either by its attribute name or by having a non-empty
                // deluxe name. In the first case getDeluxeName is still trimmed on the next line,
                // so it must not be null there.
                if ((mo.selectedAttribute.getName() == OptionAttribute.Name.DELUXE || (!TextUtils.isEmpty(mo.selectedAttribute.getDeluxeName())))
                        && isFirst) {
                    // A deluxe name of "Double", with case and surrounding spaces ignored, is
                    // priced as double meat rather than deluxe.
                    if (mo.selectedAttribute.getDeluxeName().trim().equalsIgnoreCase("Double")) {
                        priceAdded = findOptionPrice("DoubleMeat", groupId);
                    } else {
                        priceAdded = findOptionPrice("Deluxe", groupId);
                    }
                } else if (isFirst && (mo.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT)) {
                    priceAdded = findOptionPrice("DoubleMeat", groupId);
                } else {
                    // only the first upgraded protein is charged
                    continue;
                }
                price += priceAdded;
                isFirst = false;
            } else if (mo.isCheese()) {
                double price_extra = 0.0;
                // Extra cheese is charged only for a non-regular attribute that also has a cheese
                // name. Otherwise the cheese option adds nothing.
                if (mo.selectedAttribute.getName() != OptionAttribute.Name.REGULAR &&
                        !TextUtils.isEmpty(mo.selectedAttribute.getCheeseName())) {
                    price_extra = getOptionPrice("Extra cheese", groupId);
                }
                price += price_extra;
            } else if (mo.isExtra() || mo.isBread() || mo.isPackaging()) {
                price += mo.getPrice();
            }
        }
        // On this branch the view price is not set, and the combo price is not subtracted. The
        // up-charge of every combo item in cartItem is added per unit before multiplying by
        // quantity. Example: price 6.00, up-charges 0.50 and 1.00, quantity 2 give 15.00.
        if((isPuertoRicoLocale() || isFinnishLocale()) && (hasProductId() || isAddingToCart())){
            double compoundPriceAdded = 0;
            if(cartItem.getCombo()!= null &&cartItem.getCombo().getComboItems() !=null) {
                for (int i = 0; i < cartItem.getCombo().getComboItems().size(); i++) {
                    // Each combo item is cast to ComboItem, so the list must hold only that type,
                    // or a ClassCastException is thrown.
                    compoundPriceAdded += cartItem.getCombo().getComboItems().get(i).getUpCharge();
                }
            }
            total = (price + compoundPriceAdded) * quantity;
        }else{
            // The view shows the single-item price without the combo portion. The returned total
            // keeps the combo portion. Example: price 7.50 with combo 2.50 shows 5.00, and
            // quantity 1 returns 7.50.
            getNavigator().setPrice(price - comboPrice);
            total = (price * quantity);
        }
        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(total));
    }

    /**
     * Rebuilds extraCheeseOptions so it holds a single list at index 0. That list gathers the
     * extra-cheese options from every modifier group named exactly "Extra". If no group matches,
     * the list at index 0 is empty but still present.
     */
    public void loadExtras(MasterProductGroupItem sandwich) {
        extraCheeseOptions.clear();
        List<ModifierGroupMasterProduct> extraModifiers = new ArrayList<>(sandwich.modifierGroupMasterProduct.values());
        List<ModifierOptions> cheeseList = new ArrayList<>();
        for (ModifierGroupMasterProduct modifierGroupMasterProduct : extraModifiers) {
            if (modifierGroupMasterProduct.modifierName.contentEquals("Extra")) {
                List<ModifierOptions> optionsList = new ArrayList<>(modifierGroupMasterProduct.options.values());
                for (ModifierOptions modifierOptions : optionsList) {
                    // An option qualifies either by its order name or by its EXTRA_CHEESE
                    // attribute. The match is case sensitive, so "extra cheese" does not count.
                    if (modifierOptions.orderName.contentEquals("Extra cheese") ||
                            modifierOptions.selectedAttribute.getName() == OptionAttribute.Name.EXTRA_CHEESE) {
                        cheeseList.add(modifierOptions);
                    }
                }
            }
        }
        extraCheeseOptions.add(0,cheeseList);
    }

    /**
     * Asks for upsell models and shows at most one upsell per matching category. A product is
     * offered only when it is in stock, its model lists the key from readMaxQuantity among its
     * applicable ids, and that key was not stamped within the configured day interval. Platform
     * and session errors are ignored, so no upsell is shown in those cases.
     */
    public void fetchUpsellModel() {
        GetUpsellModelBoxInteraction interaction = new GetUpsellModelBoxInteraction(this, mboxPlatform, azurePlatform) {
            @Override
            public void onNext(List<UpsellModel> upsellModels) {
                Map<Integer, String> upsellModelMap = ProductDetailsPresenter.this.storage.getUpsellModelMap();
                List<LocationMenuCategoryDefinition> categories = ProductDetailsPresenter.this.storage.getMenuForMappingFavorites();
                if (upsellModels != null) {
                    for (int i = 0; i < upsellModels.size(); i++) {
                        if (upsellModels.get(i) != null && upsellModels.get(i).getApplicableProductIds() != null && upsellModels.get(i).getApplicableProductIds().contains(String.valueOf(ProductDetailsPresenter.this.productId))) {
                            // The map records the day an upsell was last shown for a key. A
                            // missing entry, or one older than the interval, allows showing again.
                            if (!upsellModelMap.containsKey(ProductDetailsPresenter.this.productId) || DateUtils.isDaysPast(upsellModelMap.get(ProductDetailsPresenter.this.productId), ProductDetailsPresenter.this.storage.getContextualUpsellMappingTimeInterval())) {
                                if (DateUtils.hasExpired(upsellModels.get(i).getExpirationDate()) && categories != null) {
                                    for (int j = 0; j < categories.size(); j++) {
                                        // The bestseller category is skipped. Integer.parseInt
                                        // throws if the configured id is not numeric.
                                        if (categories.get(j).getId().intValue() != Integer.parseInt(CartUtils.getBestsellerCategoryId(ProductDetailsPresenter.this.storage))) {
                                            List<LocationMenuMasterProductSummaryDefinition> productSummaryDefinitions = categories.get(j).masterProducts;
                                            String categoryDisplayName = "";
                                            // Because && binds tighter than ||, this branch is
                                            // also taken for a category with no nested categories
                                            // even when masterProducts is null or empty. The null
                                            // check just below guards that case. The else branch
                                            // is reached only when there are nested categories and
                                            // no direct products.
                                            if (productSummaryDefinitions != null && !categories.get(j).masterProducts.isEmpty() || (categories.get(j).nestedCategories == null || categories.get(j).nestedCategories.isEmpty())) {
                                                if (categories.get(j).masterProducts != null) {
                                                    for (int k = 0; k < categories.get(j).masterProducts.size(); k++) {
                                                        if (String.valueOf(categories.get(j).masterProducts.get(k).id).equalsIgnoreCase(upsellModels.get(i).getProductId()) && categories.get(j).masterProducts.get(k).isInStock()) {
                                                            // The date is saved before the upsell is shown, so
                                                            // the interval starts from today's showing.
                                                            upsellModelMap.put(ProductDetailsPresenter.this.productId, DateUtils.getTodayString());
                                                            ProductDetailsPresenter.this.storage.setUpsellModelMap(upsellModelMap);
                                                            // The display name falls back to the empty string
                                                            // when the first translation or its display name is
                                                            // missing.
                                                            if (categories.get(j) != null && !categories.get(j).masterProducts.isEmpty() && categories.get(j).masterProducts.get(k) != null && categories.get(j).masterProducts.get(k).translations != null && !categories.get(j).masterProducts.get(k).translations.isEmpty() && categories.get(j).masterProducts.get(k).translations.get(0) != null && !TextUtils.isEmpty(categories.get(j).masterProducts.get(k).translations.get(0).displayName)) {
                                                                categoryDisplayName = categories.get(j).masterProducts.get(k).translations.get(0).displayName;
                                                            }
                                                            ProductDetailsPresenter.this.getView().showUpsell(upsellModels.get(i), categoryDisplayName);
                                                            // This break ends only the product loop. The outer
                                                            // loops keep going, so later categories or models
                                                            // can show more upsells.
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                List<LocationMenuCategoryDefinition> menuCategoryDefinitions = new ArrayList<>(categories.get(j).nestedCategories.values());
                                                if (!menuCategoryDefinitions.isEmpty()) {
                                                    for (LocationMenuCategoryDefinition subCatLocationMenuCategoryDefinition : menuCategoryDefinitions) {
                                                        for (LocationMenuMasterProductSummaryDefinition subCatLocationMasterProductSummaryDefinition : subCatLocationMenuCategoryDefinition.masterProducts) {
                                                            if (String.valueOf(subCatLocationMasterProductSummaryDefinition.id).equalsIgnoreCase(upsellModels.get(i).getProductId()) && subCatLocationMasterProductSummaryDefinition.isInStock()) {
                                                                upsellModelMap.put(ProductDetailsPresenter.this.productId, DateUtils.getTodayString());
                                                                ProductDetailsPresenter.this.storage.setUpsellModelMap(upsellModelMap);
                                                                List<LocationMenuImageTranslation> translationList = subCatLocationMasterProductSummaryDefinition.translations;
                                                                String productDisplayName = "";
                                                                if (translationList != null && !translationList.isEmpty() && subCatLocationMasterProductSummaryDefinition.translations.get(0) != null && !TextUtils.isEmpty(subCatLocationMasterProductSummaryDefinition.translations.get(0).displayName)) {
                                                                    productDisplayName = subCatLocationMasterProductSummaryDefinition.translations.get(0).displayName;
                                                                }
                                                                ProductDetailsPresenter.this.getView().showUpsell(upsellModels.get(i), productDisplayName);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
            }

            @Override
            public void onSessionExpiredError() {

            }
        };
        interaction.start();
    }

    public void handleAddToCart(String productId) {
        // The combo promotions are reloaded unless a secondary promotion already exists together
        // with one of two cases. The first case is a Puerto Rico or Finnish locale with a combo
        // selected. The second is an ultimate breakfast product. In those cases the existing
        // promotion is shown at position 1 instead.
        if (!((isPuertoRicoLocale() || isFinnishLocale()) && isComboSelected() && getSecondaryPromotion() != null) && !(CartUtils.isUltimateBreakfastProduct(storage, productId) && getSecondaryPromotion() != null))
            loadComboPromotions(productId);
        else
            getView().showPromotion(1, getSecondaryPromotion());
    }

    /**
     * Returns the per-item price with protein, cheese, extra and bread options. It leaves out
     * combo and packaging, and it ignores quantity. The protein and cheese rules are the same as
     * in calculateTotalPrice.
     */
    public double calculateOptionsPrice(int groupId) {
        double price = this.baseProduct.getPrice();
        boolean isFirst = true;
        for (ModifierOptions mo : selectedOptions) {
            if (mo.isProtein()) {
                double priceAdded = 0.0;
                if ((mo.selectedAttribute.getName() == OptionAttribute.Name.DELUXE || (!TextUtils.isEmpty(mo.selectedAttribute.getDeluxeName())))
                        && isFirst) {
                    if (mo.selectedAttribute.getDeluxeName().trim().equalsIgnoreCase("Double")) {
                        priceAdded = findOptionPrice("DoubleMeat", groupId);
                    } else {
                        priceAdded = findOptionPrice("Deluxe", groupId);
                    }
                } else if (isFirst && (mo.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT)) {
                    priceAdded = findOptionPrice("DoubleMeat", groupId);
                } else {
                    // only the first upgraded protein is charged
                    continue;
                }
                price += priceAdded;
                isFirst = false;
            } else if (mo.isCheese()) {
                double price_extra = 0.0;
                if (mo.selectedAttribute.getName() != OptionAttribute.Name.REGULAR
                        && !TextUtils.isEmpty(mo.selectedAttribute.getCheeseName())) {
                    price_extra = getOptionPrice("Extra cheese", groupId);
                }
                price += price_extra;
            } else if (mo.isExtra() || mo.isBread()) {
                price += mo.getPrice();
            }
        }
        return price;
    }

    /**
     * Saves the request body to storage and then sends it. On success the cart response is stored.
     * When bag fees apply and the bag is not yet in the cart, this method calls itself once more
     * to add the bag-fee product with quantity 1.
     */
    public void addItemToCart(final String productId, final Integer quantity, FreshOrderPickupCartBody cartBody, final boolean validateItem, int isPack, int isFromDuplicateScreen, boolean isFromAddToCart, String mappingKey) {
        storage.setUpdateCartRequestBody(cartBody);
        OrderAddItemInteraction interaction = new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), cartBody, storage,
                new ProductCategoryMapping(isPack, isFromDuplicateScreen, productId, mappingKey)) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse orderCartFresh) {
                String pId = "";
                if (CartUtils.getTakeAwayBagFeeConfig(ProductDetailsPresenter.this.storage, null) != null)
                    pId = CartUtils.getTakeAwayBagFeeConfig(ProductDetailsPresenter.this.storage, null).getProductId();
                String cartProductId = pId;

                CartUtils.saveCartResponse(ProductDetailsPresenter.this.storage, orderCartFresh);
                ProductDetailsPresenter.this.getView().hideKeyboard();
                ProductDetailsPresenter.this.storage.setHasItemInCart(true);
                if (isFromAddToCart) {
                    // The cart badge count is capped at 99. If the count was zero before this add,
                    // the bag animation is flagged.
                    int pQuantity = ProductDetailsPresenter.this.storage.getCartItemsQuantity() + quantity.intValue();
                    if (ProductDetailsPresenter.this.storage.getCartItemsQuantity() == 0) {
                        ProductDetailsPresenter.this.storage.setShowBagAnimation(true);
                    }
                    ProductDetailsPresenter.this.storage.setProductAdded(true);
                    ProductDetailsPresenter.this.storage.setCartItemsQuantity(Math.min(pQuantity, 99));
                } else {
                    ProductDetailsPresenter.this.getView().updateCartCount();
                }
                OrderFreshCartSummaryResponse.CartItem cartItem1 = new OrderFreshCartSummaryResponse.CartItem();
                // The analytics of the first added item are copied onto the item passed to
                // updateCartItem. That update happens only when validateItem is false.
                if (cartBody!=null && cartBody.getFreshItems()!=null && !cartBody.getFreshItems().getAdd().isEmpty() && cartBody.getFreshItems().getAdd().get(0).getAnalytics() != null) {
                    cartItem1.setAnalytics(cartBody.getFreshItems().getAdd().get(0).getAnalytics());
                }
                if (!validateItem) {
                    ProductDetailsPresenter.this.getView().onCartItemUpdated(false, cartItem1);
                }

                    if (ProductDetailsPresenter.this.storage.getStoreInfo().getLocationFeatures().isHasBagFee() && LaunchDarklyFlags.isBagFeeEnabled() && CartUtils.getTakeAwayBagFeeConfig(ProductDetailsPresenter.this.storage, null) != null &&
                            CartUtils.findCartItem(orderCartFresh.getCartItems(), ProductDetailsPresenter.this.storage, null) == null) {
                        ProductDetailsPresenter.this.getNavigator().dismiss();
                        // The recursive call passes -1 for the pack and duplicate markers and an
                        // empty mapping key. Once the bag item is in the cart, findCartItem
                        // returns it, so the next success takes the restart branch instead of
                        // recursing again.
                        ProductDetailsPresenter.this.addItemToCart(cartProductId, 1, CartUtils.addBagFeeToCart(ProductDetailsPresenter.this.storage, new FreshOrderPickupCartBody()), false, -1, -1,isFromAddToCart,"");
                    } else {
                    if(isFromAddToCart)
                        OrderActivity.restartOrder((Activity) ProductDetailsPresenter.this.getNavigator().getActivity());
                    }

            }

            @Override
            public void onPlatformError(BasicResponse res) {
                PageLoadTracker.getInstance().finishTimer(ScreenName.ADD_TO_CART);
                String pId = "";
                if (CartUtils.getTakeAwayBagFeeConfig(ProductDetailsPresenter.this.storage, null) != null)
                    pId = CartUtils.getTakeAwayBagFeeConfig(ProductDetailsPresenter.this.storage, null).getProductId();
                String cartProductId = pId;
                // If the only failing item is the bag-fee product, the order restarts instead of
                // showing an error, and only for add-to-cart flows.
                if (res != null && res.detail.getItems() != null && res.detail.getItems().size() == 1 && res.detail.getItems().contains(cartProductId) && isFromAddToCart) {
                    OrderActivity.restartOrder((Activity) ProductDetailsPresenter.this.getNavigator().getActivity());
                } else if (CartUtils.isRegionMismatch(res, ProductDetailsPresenter.this.storage)) {
                    // On a region mismatch, the cart is updated for fulfilment with the same
                    // arguments as this call.
                    CartUtils.updateCartForFulfillment(new UpdateCartData(productId, quantity, validateItem, isPack, isFromDuplicateScreen, isFromAddToCart, mappingKey, (Activity) ProductDetailsPresenter.this.getNavigator().getActivity(), ProductDetailsPresenter.this.storage, ProductDetailsPresenter.this.orderPlatform, ProductDetailsPresenter.this.azurePlatform, 80, presenter, ProductDetailsPresenter.this.getView().getProgressDialog()));
                } else if (res != null && !TextUtils.isEmpty(res.messageBody)) {
                    CartUtils.trackErrorResponse(ProductDetailsPresenter.this.analyticsManager, "Product details page", "product details", res);
                    // This specific parent and child error pair shows a warning, and its action
                    // closes the view. Either errorCode or getChildErrorCode being null would
                    // throw here.
                    if (res.errorCode.equals("DORD-9999") && res.getChildErrorCode().equalsIgnoreCase("ORDR-3000")) {
                        ProductDetailsPresenter.this.getView().showWarning(new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                ProductDetailsPresenter.this.getNavigator().dismiss();
                            }
                        });
                    } else {
                        ProductDetailsPresenter.this.getView().showError(res.title, res.messageBody);
                        // This flag records whether the last error was the duplicate-item code, so
                        // other code can react to it. Any other error resets it.
                        if (res.errorCode.contentEquals("DORD-3007")) {
                            hasDuplicateError = true;
                        } else {
                            hasDuplicateError = false;
                        }
                    }

                } else {
                    ProductDetailsPresenter.this.getView().showProgress();
                }
            }

            @Override
            public void onSessionExpiredError() {
                ProductDetailsPresenter.this.getView().showError(ProductDetailsPresenter.this.context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title), ProductDetailsPresenter.this.context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
            }
        };
        interaction.start();
    }

    /**
     * Like calculateTotalPrice, but the secondary promotion's bundled price is added per unit and
     * combo and packaging options are not counted. Null options are skipped. Here deluxe is
     * recognised only by its attribute name, and the deluxe name is not trimmed.
     */
    public String calculateBundledPrice(int groupId) {
        double price = this.baseProduct.getPrice();
        if (price == 0.0) {
            getView().close();
            CartUtils.trackStateEvent(analyticsManager, "Product details", "Product details", "product page", context.getString(com.gallavex.mobile.emea.tuki.R.string.product_price_error_message));
        }

        boolean isFirst = true;
        for (ModifierOptions mo : selectedOptions) {
            if (mo != null && mo.isProtein()) {
                double priceAdded = 0;
                if ((mo.selectedAttribute.getName() == OptionAttribute.Name.DELUXE) && isFirst) {
                    if (mo.selectedAttribute.getDeluxeName().equalsIgnoreCase("Double")) {
                        priceAdded = findOptionPrice("DoubleMeat", groupId);
                    } else {
                        priceAdded = findOptionPrice("Deluxe", groupId);
                    }
                } else if (isFirst && (mo.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT)) {
                    priceAdded = findOptionPrice("DoubleMeat", groupId);
                } else {
                    // only the first upgraded protein is charged
                    continue;
                }
                price += priceAdded;
                isFirst = false;

            } else if (mo != null && mo.isCheese()) {
                double price_extra = 0;
                if (mo.selectedAttribute.getName() != OptionAttribute.Name.REGULAR &&
                        !TextUtils.isEmpty(mo.selectedAttribute.getCheeseName())) {
                    price_extra = getOptionPrice("Extra cheese", groupId);
                }

                price += price_extra;
            } else if ((mo != null && mo.isExtra()) || (mo != null && mo.isBread())) {
                price += mo.getPrice();

            }
        }
        double promoPrice;
        double total1 = 0;
        if (getSecondaryPromotion() != null) {
            promoPrice = getSecondaryPromotion().getBundledPrice();
        } else {
            promoPrice = 0;
        }
        if(!hasProductId() && !isAddingToCart()){
            // The view shows the price without the promotion, while the total includes it.
            // Example: price 5.00, bundled 3.00 and quantity 2 give 16.00.
            getNavigator().setPrice(price);
            total1 = (price + promoPrice) * quantity;
        }else{
            double compoundPriceAdded = 0;
            if(cartItem.getCombo()!= null &&cartItem.getCombo().getComboItems() !=null) {
                for (int i = 0; i < cartItem.getCombo().getComboItems().size(); i++) {
                    compoundPriceAdded += cartItem.getCombo().getComboItems().get(i).getUpCharge();
                }
            }
            total1 = (price + promoPrice + compoundPriceAdded) * quantity;
        }

        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(total1));
    }


    public String selectedName;
    public List<MasterProductGroupItem> masterProductGroupItems;
    public boolean initialized = false;
    public List<ModifierOptions> addedOptions = new ArrayList<>();
    public List<ModifierOptions> removedOptions = new ArrayList<>();
    public List<ModifierOptions> updatedOptions = new ArrayList<>();
    public int initialQuantity = 0;
    public String selectedSizeName = "";
    public String selectedBreadName = "";
    public String selectedCategory = "";

    public boolean isAddToCartEnabled() {
        // && binds tighter than ||, so the last clause reads as (isCategoryEligible() &&
        // !isAnalyticsTracked).
        return (CartUtils.matchesDrinkCount(storage, menuId) && isQuickAddEligible()) ||
                CartUtils.isSidesCategory(storage, menuId) ||
                isCategoryEligible() && !isAnalyticsTracked;
    }

    public final void resetSelectedAttributes(ArrayList<ModifierGroupMasterProduct> sortedProductGroups) {
        for (ModifierGroupMasterProduct modifierGroup : sortedProductGroups) {
            List<ModifierOptions> options = modifierGroup.getSortedOptionsList();
            for (ModifierOptions option : options) {
                // Finland bread defaults to NOT_TOASTED. Every other option, and every other
                // country, defaults to REGULAR.
                if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI") && option.isBread()) {
                    option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                } else {
                    option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                }
            }
        }
    }

    public void addQuickAddOnsToCart(final String quickAddOnId, final String quickAddOnUuid, final Double quickAddOnPrice,
                                     final Integer quantity, FreshOrderPickupCartBody requestBody, final int productGroupId,
                                     final int categoryId, final CartItem cartItem, final String categoryName, final int cartFlag) {
        storage.setUpdateCartRequestBody(requestBody);
        ProductCategoryMapping productCategoryMapping = new ProductCategoryMapping(productGroupId, categoryId, quickAddOnUuid, categoryName);
        // The request body is saved to storage before the interaction starts, so it is available
        // for a replay.
        OrderAddItemInteraction orderAddItemInteraction = new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), requestBody, storage, productCategoryMapping) {

            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(storage, response);

                getView().hideKeyboard();

                // quickAddOnUuid must parse as an integer, or this callback throws.
                addError(buildAnalyticsTag(Integer.parseInt(quickAddOnUuid), quickAddOnPrice, cartItem));

                storage.setHasItemInCart(true);
                // This check runs before the quantity is added below, so the bag animation plays
                // only when the cart was empty before this add.
                if (storage.getCartItemsQuantity() == 0) {
                    storage.setShowBagAnimation(true);
                }
                storage.setProductAdded(true);
                int itemsQuantity = storage.getCartItemsQuantity() + quantity;
                // This uses the same cap of 99 as the cart update path.
                storage.setCartItemsQuantity(Math.min(itemsQuantity, 99));
                showToast(quickAddOnId + "_quick_add-ons_pdp");
                getView().updateCartCount();
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                PageLoadTracker.getInstance().finishTimer(ScreenName.ADD_TO_CART);
                // On a region mismatch the add is replayed through the fulfillment flow instead of
                // being reported as an error.
                if (CartUtils.isRegionMismatch(response, storage)) {
                    UpdateCartData updateCartData = new UpdateCartData(quickAddOnId, quickAddOnUuid, quickAddOnPrice, quantity, productGroupId, categoryId,
                            cartItem, categoryName, cartFlag, (Activity) getView().getActivity(), storage, orderPlatform, azurePlatform,
                            29, presenter, getView().getProgressDialog());
                    CartUtils.updateCartForFulfillment(updateCartData);
                } else {
                    handleAddToCartError(response, cartFlag);
                }
            }

            @Override
            public void onSessionExpiredError() {
                showUnexpectedError();
            }
        };
        orderAddItemInteraction.start();
    }

    public Integer getSummaryId() {
        // This returns 0 when there is no summary or the summary has no id.
        if (productSummary != null && productSummary.id != null) {
            return productSummary.id;
        }
        return 0;
    }

    public final String buildAnalyticsTag(int categoryId, double price, CartItem cartItem) {
        Map<String, ProductCategoryMapping> categoryMap = storage.getProductCategoryMapping();

        // The category id is looked up as a string key. If it is not in the mapping, the store id
        // is parsed as a number instead, and that throws if the id is not numeric.
        int subCategoryIdInt = categoryMap.containsKey(String.valueOf(categoryId))
                ? categoryMap.get(String.valueOf(categoryId)).getCategoryId()
                : Integer.parseInt(getStoreId());

        String subCategoryId = String.valueOf(categoryId);

        String productGroupName = CartUtils.getCategoryName(getStorage(), subCategoryIdInt);

        //Taking category name from quickAddName for "quick add on" category
        final String quickAddOnName = storage.getQuickaddonName();

        // An empty group name, or the generic "quick add on" group whose stored add-on name
        // matches the localized category name, is replaced by the stored quick add-on name.
        if (productGroupName.isEmpty() ||
                (productGroupName.equalsIgnoreCase("quick add on") && quickAddOnName != null && ((Context) getView().getActivity()).getString(R.string.quick_add_on_category_name).equalsIgnoreCase(quickAddOnName))) {
            productGroupName = getStorage().getQuickaddonName();
        }

        // If the name is still empty, the stored product group name is used next.
        if (TextUtils.isEmpty(productGroupName)) {
            productGroupName = getStorage().productGroupName();
        }

        String bestSellerName;
        if (cartItem != null && cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
            bestSellerName = cartItem.getAnalytics().getSourceType();
        } else if (storage.isBestSellerClicked()) {
            bestSellerName = "best sellers";
        } else {
            bestSellerName = "regular";
        }

        String productDetails = getCurrentProductDetails().getTranslatedName();

        if (productDetails != null) {
            productDetails = getCurrentProductDetails().getTranslatedName();
        } else {
            productDetails = "";
        }

        String menuProductName = "";

        // Commas are replaced with "/" because ";" and "|" already separate fields in the tag, so
        // names should not carry their own separators.
        if (productDetails.contains(",")) {
            productDetails = productDetails.replace(",", "/");
        }

        // When this condition holds, the menu product name comes from the screen's product name.
        // Otherwise it comes from the first product's translated name, or stays empty.
        if ((isBelowMinQuantity() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId)))
                || isFavorite() || isCategoryEligible()) {
            menuProductName = getView().getProductName().toLowerCase();
        } else if (getFirstProductDetails().getTranslatedName() != null) {
            menuProductName = getFirstProductDetails().getTranslatedName().toLowerCase();
        }

        if (menuProductName.contains(",")) {
            menuProductName = menuProductName.replace(",", "/");
        }
        if (TextUtils.isEmpty(productGroupName)) {
            productGroupName = "";
        } else {
            productGroupName = productGroupName.toLowerCase();
        }
        if (!TextUtils.isEmpty(productDetails)) {
            productDetails = productDetails.toLowerCase().trim();
        } else {
            productDetails = "";
        }

        // Locale.US keeps "." as the decimal separator whatever the device locale is. For example,
        // a price of 4.5 is written as "4.50" twice: once as the item price and once as event20.
        return String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;" +
                        "eVar23=%s|eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|" +
                        "eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|" +
                        "eVar103=%s|" +
                        "eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|" +
                        "eVar48=%s|" +
                        "eVar47=%s",
                productGroupName, productDetails, 1, price, price, 1, 0.0, 0.0, 0.0, "product details",
                menuProductName, "pdp upsell carousel", "n/a", "n/a", "n/a", "n/a", "n/a",
                "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", bestSellerName,
                "n/a", "n/a", "fl:n/a", "n/a", subCategoryId);
    }

    public void applyBreadSelections(ArrayList<ModifierGroupMasterProduct> sortedProductGroups,
                                            boolean isEditable) {


        // Without a bread group the details are refreshed once here, and the loop below changes no
        // attribute.
        if (!hasBreadGroup(sortedProductGroups)) {
            getView().showModifiers();
        }

        boolean isBannerShown = false;
        for (ModifierGroupMasterProduct modifierGroup : sortedProductGroups) {
            List<ModifierOptions> options = modifierGroup.getSortedOptionsList();
            for (ModifierOptions option : options) {
                option.modifierGroupId = modifierGroup.modifierName;
                boolean optionWasModifiedByToasted = false;

                if (option.isBread()) {
                    // toasted selected: show a banner when toasting is unavailable
                    if (isToastedSelected(option)) {
                        if (!hasInStockToastedOption(option)) {
                            getView().showErrorMessage(context.getString(R.string.toasted_unavailable_banner));

                            // Only the first unavailable banner in one pass is tracked, and only
                            // in editable mode. The banner itself may still be shown several
                            // times.
                            if (!isBannerShown && isEditable) {
                                AnalyticsBanners.trackBannerImpression(analyticsManager,
                                        "Product details", "Product details",
                                        context.getString(R.string.toasted_unavailable_banner));
                                isBannerShown = true;
                            }
                        } else {
                            getView().showModifiers();
                        }
                        // panini pressed by default: show a banner when grilling is unavailable
                    } else if (hasDefaultPaniniPress(option)) {
                        if (!isPaniniBreadPressed(option)) {
                            getView().showErrorMessage(context.getString(R.string.grilled_unavailable_banner));

                            if (!isBannerShown && isEditable) {
                                AnalyticsBanners.trackBannerImpression(analyticsManager,
                                        "Product details page", "Product details page",
                                        context.getString(R.string.grilled_unavailable_banner));
                                isBannerShown = true;
                            }
                        } else {
                            getView().showModifiers();
                        }
                    } else {
                        getView().showModifiers();
                    }
                    // toasted
                    if (isToastedSelected(option)) {
                        if (hasInStockToastedOption(option)) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, false);
                        } else if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                        } else {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                        }
                        optionWasModifiedByToasted = true;
                    }
                    // grilled
                    if (hasDefaultPaniniPress(option)) {
                        if (isPaniniBreadPressed(option)) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED, false);
                        } else if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                        } else {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                        }
                        optionWasModifiedByToasted = true;
                    }
                    // toasted and grilled
                    if (hasDefaultPaniniPress(option) && isToastedSelected(option)) {
                        if (hasInStockToastedOption(option) && isPaniniBreadPressed(option)) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED_AND_GRILLED, false);
                        } else if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                        } else {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                        }
                        optionWasModifiedByToasted = true;
                    }

                    // This repeats the toasted block above. By this point that block has always
                    // set the flag whenever toasted is selected, so this branch does not run.
                    if (isToastedSelected(option) && !optionWasModifiedByToasted) {

                        if (hasInStockToastedOption(option)) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, false);
                        } else if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                        } else {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                        }
                        optionWasModifiedByToasted = true;
                    }

                    // Bread with neither toasted nor a default panini press falls back to
                    // NOT_TOASTED in Finland and REGULAR everywhere else.
                    if (!optionWasModifiedByToasted && LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                    } else if (!optionWasModifiedByToasted) {
                        option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                    }
                }
            }
        }
    }

    public void handleAddToCartError(BasicResponse basicResponse, int cartFlag) {
        if (basicResponse != null && !TextUtils.isEmpty(basicResponse.messageBody)) {
            getView().showError(basicResponse.title, basicResponse.messageBody);
            // Error code DORD-3007 sets the duplicate flag, and any other error with a message
            // clears it. Errors with no message leave the flag as it was.
            if (basicResponse.errorCode.contentEquals("DORD-3007")) {
                hasDuplicateError = true;
            } else {
                hasDuplicateError = false;
            }
            CartUtils.trackErrorResponse(analyticsManager, "Product details page",
                    "product details", basicResponse);
        } else {
            getView().showDefaultError(cartFlag);
        }
    }

    public boolean isToastedSelected(ModifierOptions option) {
        OptionAttribute selectedAttribute = option.selectedAttribute;
        // This returns true only for bread with a selected attribute whose bread attributes
        // include a default "Toasted" entry, compared without regard to case.
        if (selectedAttribute != null && selectedAttribute.getName() != null) {
            if (option.isBread()) {
                if (option.getBreadAttributes() != null && !option.getBreadAttributes().isEmpty()) {
                    List<ModifierOptions> breadAttributes = option.getBreadAttributes();
                    for (ModifierOptions attribute : breadAttributes) {
                        if (attribute.getOrderName().equalsIgnoreCase("Toasted") && attribute.isDefault()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void showUnexpectedError() {
        getView().showError(context.getString(R.string.default_error_title),
                context.getString(R.string.platform_default_message_unexpected_error_title));
    }

    public boolean isToastedChangeable(ModifierOptions option) {
        if (option != null) {
            ModifierOptions toasted = option.getToastedOption();
            if (toasted != null) {
                return toasted.isDefaultChangeable();
            }
        }
        // no toasted option: treat as changeable
        return true;
    }

    public void setPromotion(boolean isBreadChanged, MasterPromotion promotion) {
        breadChanged = isBreadChanged;
        secondaryPromotion = promotion;
    }

    public void updateCartItem(MasterProductGroupItem productGroupItem, Integer itemQuantity,
                           List<ModifierOptions> cartOptions, CartItem cartItem, Combo combo,
                           boolean shouldProceed, FreshOrderPickupCartBody body) {
        FreshOrderPickupCartBody freshOrderPickupCartBody = new FreshOrderPickupCartBody();
        // With no prepared body, a new update request is built from cartItem and stored before
        // sending. A non-null body is sent as given, and storage is left untouched.
        if (body == null) {
            FreshItems freshItems = new FreshItems();

            String sourceTypeValue = (cartItem != null && cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) ? cartItem.getAnalytics().getSourceType() : "";
            // The nested conditionals pick a value in this order: when there is a cart item, its
            // analytics value or "n/a"; with no cart item, the value from storage.
            String subCategoryName = (cartItem != null) ? cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null ? cartItem.getAnalytics().getSubCategoryName() : "n/a" : storage.getSubCategoryNameForAnalyticsPR();
            // With a cart item but no combo, the combo source comes from storage. With a combo it
            // comes from the item's analytics, or "n/a". With no cart item it also comes from
            // storage.
            String sourcePageTypeValue = (cartItem != null) ? cartItem.getCombo() == null ? storage.getsourcePageTypeComboAnalytics() : cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null ? cartItem.getAnalytics().getComboSource() : "n/a" : storage.getsourcePageTypeComboAnalytics();

            Analytics tempAnalytics = new Analytics();
            tempAnalytics.setSubCategoryName(subCategoryName);
            tempAnalytics.setComboSource(sourcePageTypeValue);
            tempAnalytics.setSourceType(sourceTypeValue);

            if (!StringUtils.isNullOrEmpty(getBottleDepositLabel(productGroupItem))) {
                // Only the text before the first "=" is kept, and its last four characters are
                // then dropped. A label shorter than four characters before the "=" would throw
                // here.
                String bottleLabelValue = (getBottleDepositLabel(productGroupItem).split("="))[0];
                tempAnalytics.setBottleAndPrePackedDeposit(bottleLabelValue.substring(0, (bottleLabelValue.length() - 4)));
                // The deposit flag is false only when the product name contains the disposable
                // text.
                if (!productGroupItem.productName.contains(context.getString(R.string.disposable_text))) {
                    tempAnalytics.setBottleDeposit(true);
                } else {
                    tempAnalytics.setBottleDeposit(false);
                }
            } else if (!StringUtils.isNullOrEmpty(getBottleDepositLabel(productGroupItem))) {
                tempAnalytics.setBottleAndPrePackedDeposit(nutritionText + context.getString(R.string.packing));
            } else if(!StringUtils.isNullOrEmpty(getBottleDepositDescription(productGroupItem))) {
                tempAnalytics.setBottleAndPrePackedDeposit(getBottleDepositDescription(productGroupItem));
            } else {
                tempAnalytics.setBottleAndPrePackedDeposit("");
            }

            if (cartItem != null) {
                cartItem.setAnalytics(tempAnalytics);
            }

            if (combo != null && cartItem != null) {
                cartItem.setCombo(combo);
            }

            List<CartItem> updateItemsList = new ArrayList<>();
            // The cart update callback fires before the item is changed, even when cartItem is
            // null and the update list ends up empty.
            getView().showProgress();
            // If context was never set, it falls back to the view's activity, because building the
            // options below needs it.
            if (context == null) {
                context = (Context) getView().getActivity();
            }
            if (cartItem != null) {
                cartItem.setOptions(CartUtils.buildCartOptions(cartOptions, getCurrentOptionGroup(),
                        getExtraOptions(), productGroupItem.getBottleOptionsList(), context, productGroupItem.getDefaultOrderedIngredientCategories(), LaunchDarklyFlags.isCoreIngredientEnabled()));
                cartItem.setQuantity(itemQuantity);
                updateItemsList.add(cartItem);
            }
            freshItems.setUpdateItems(updateItemsList);

            freshOrderPickupCartBody.setFulfillmentType(storage.getFulfillmentType());
            freshOrderPickupCartBody.setFreshItems(freshItems);

            // Saving the request in the storage
            storage.setUpdateCartRequestBody(freshOrderPickupCartBody);
        } else {
            freshOrderPickupCartBody = body;
        }

        UpdateCartItemInteraction updateCartItemInteraction = new UpdateCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), freshOrderPickupCartBody) {

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(storage, response);
                getView().reset();
                storage.setUpdateClick(true);
                // readCartCount is the quantity this item had before the edit, and 0 means nothing
                // is known, so the badge is left alone. The badge moves by the difference only.
                // For example, a badge of 7 with the old count 3 and the new count 5 becomes 7 +
                // (5 - 3) = 9.
                if ((ProductDetailsPresenter.this.cartCount != 0) && (ProductDetailsPresenter.this.cartCount > itemQuantity)) {
                    int itemsQuantity = storage.getCartItemsQuantity() - (ProductDetailsPresenter.this.cartCount - itemQuantity);
                    // The badge count is capped at 99, so it never shows more than two digits.
                    storage.setCartItemsQuantity(Math.min(itemsQuantity, 99));
                } else if ((ProductDetailsPresenter.this.cartCount != 0) && (ProductDetailsPresenter.this.cartCount < itemQuantity)) {
                    int itemsQuantity = storage.getCartItemsQuantity() + (itemQuantity - ProductDetailsPresenter.this.cartCount);
                    storage.setCartItemsQuantity(Math.min(itemsQuantity, 99));
                }
                if (!shouldProceed) {
                    getView().onCartItemUpdated(true, cartItem);
                }

                // Puerto Rico stores step forward twice when the flow should continue, or when the
                // item is a favourite or a below-minimum non-sidekick item. Every other case steps
                // once. Other regions step only when shouldProceed is true.
                if (CartUtils.isStoreInPuertoRico(storage)) {
                    if (shouldProceed) {
                        proceedToNextStep();
                        proceedToNextStep();
                    } else if (isFavorite() || (isBelowMinQuantity() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(menuId)))) {
                        proceedToNextStep();
                        proceedToNextStep();
                    } else {
                        proceedToNextStep();
                    }
                } else {
                    if (shouldProceed) {
                        proceedToNextStep();
                    }
                }
                // This runs after every successful update, whichever branch was taken above.
                getNavigator().returnToCheckout();
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // A null error response is dropped without any message to the user.
                if (response != null) {
                    if (CartUtils.isRegionMismatch(response, storage)) {
                        // On a region mismatch the same update is handed to the fulfillment flow
                        // and replayed there, using every argument of this call. The value 10
                        // marks this caller, just as 29 marks the quick add-on path.
                        UpdateCartData updateCartData = new UpdateCartData(productGroupItem, itemQuantity, cartOptions, cartItem,
                                combo, shouldProceed, orderPlatform, azurePlatform, 10,
                                (Activity) getView().getActivity(), storage, presenter, getView().getProgressDialog());

                        CartUtils.updateCartForFulfillment(updateCartData);
                    } else {
                        Logger.logError("Error %s", response.messageBody);
                        getView().showError(response.title, response.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", response);
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().showError(context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));

            }
        };
        updateCartItemInteraction.start();
    }

    public final ModifierOptions findModifierOption(final ModifierGroupMasterProduct modifierGroupMasterProduct) {
        for (ModifierOptions selectedOption: selectedOptions) {
            // The first selected option in the given modifier group is returned. Null entries are
            // skipped, and null is returned when nothing matches.
            if (selectedOption != null && selectedOption.modifierGroupId.contentEquals(modifierGroupMasterProduct.modifierName)) {
                return selectedOption;
            }
        }
        return null;
    }
    public String productBadge;
    public boolean isFavorite = false;
    public String productItemId = "";
    public String extraCheeseName = "";

    /**
     * Starts the cart over, then adds the product with a combo built from the promotion. Quantity
     * is fixed at 1 and makeMeal is false.
     */
    public void addCombo(MasterProductGroupItem productGroupItem, MasterPromotion promotion) {
        getView().reset();
        // A null selectedIds is passed on as an empty list, so the view never receives null.
        getNavigator().showWarnings(selectedIds == null ? new ArrayList<>() : selectedIds);
        OrderFreshCartSummaryResponse.Combo combo = new OrderFreshCartSummaryResponse.Combo();
        combo.setComboId(promotion.getMasterPromotionId().toString());
        combo.setComboName(promotion.getTranslatedName());
        combo.setBundledPrice(promotion.getBundledPrice());

        // A null productBadge is sent as an empty tag.
        getNavigator().addToCart(productGroupItem, sortOptionsByCategory(), combo, false, 1, getFirstProductDetails().getTranslatedName(), productBadge == null ? "" : productBadge, menuId);
    }

    /**
     * True only for a bread with a named selected attribute that offers a "Toasted" attribute
     * marked default-changeable; any other input gives false.
     */
    public boolean isToastedByDefault(ModifierOptions productOptions) {
        if (productOptions.selectedAttribute != null && productOptions.selectedAttribute.getName() != null) {
            if (productOptions.isBread() && productOptions.getBreadAttributes() != null && !productOptions.getBreadAttributes().isEmpty()) {
                for (ModifierOptions modifierOption : productOptions.getBreadAttributes()) {
                    if (modifierOption.getOrderName().equalsIgnoreCase("Toasted") && modifierOption.isDefaultChangeable()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void markOutOfStockBreadOptions(ArrayList<ModifierGroupMasterProduct> products) {
        for (ModifierGroupMasterProduct modifierProduct : products) {
            if (modifierProduct != null && modifierProduct.modifierName != null && modifierProduct.modifierName.equalsIgnoreCase("Bread")) {
                List<ModifierOptions> options = modifierProduct.getSortedOptionsList();
                for (ModifierOptions productOptions : options) {
                    for (ModifierOptions modifierOption : productOptions.getBreadAttributes()) {
                        if (!modifierOption.isInStock() && !modifierOption.isDefaultChangeable()) {
                            productOptions.setStock(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reopens an existing cart line for editing. menuId must be a decimal integer string, or
     * parseInt throws before any state is set.
     */
    public void editCartItem(OrderFreshCartSummaryResponse.CartItem item, String
            orderKey, String itemId, MasterProductGroupItem productGroupItem
            , List<ModifierOptions> productSelectedOptions, String instructions, int productId,
                             String menuId) {

        // The clear comes first so that options from a previous product never mix with this cart
        // line's options.
        pendingOptions.clear();
        // initOrder runs before the fields below are set, so values it may reset are overwritten
        // with the cart line's own.
        setProduct(Integer.parseInt(menuId), productId, orderKey);
        setSpecialInstructions(instructions);
        fromCart = true;
        pendingOptions.addAll(productSelectedOptions);
        currentItemId = itemId;
        cartItem = item;
        // quantity and cartCount both start from the cart line; quantity can then change while
        // cartCount keeps the original count.
        quantity = item.getQuantity();
        cartCount = item.getQuantity();
        productItemId = productGroupItem.id;
        selectedItem = productGroupItem;
    }

    /**
     * Builds the labels offered for an option: toasting choices for bread, less/regular/more
     * for vegetables, sauces and seasonings, and "Regular" plus Deluxe, Double Meat or Extra
     * cheese for proteins and cheese, where an extra carries its price, e.g. "Deluxe + $1.00".
     */
    public ArrayList<String> getOptionLabels(ModifierOptions productOptions, int productGroupPosition) {
        ArrayList<String> labelList = new ArrayList<>();

        if (productOptions.isBread()) {
            boolean isToasted = false;
            boolean isPressed = false;
            // A locked bread offers no plain "Regular"/"Not toasted" entry. Toasted or pressed is
            // shown as fixed only when it is selected and cannot be changed.
            boolean isPreSelected = isOptionLocked(productOptions);
            if (isPreSelected) {
                isToasted = isToastedSelected(productOptions) && !isToastedChangeable(productOptions);
                isPressed = hasDefaultPaniniPress(productOptions) && !isPressChangeable(productOptions);
            }
            // The label set depends on the bread's min/max attribute counts: min 0 adds a plain
            // entry, and max 2 adds the combined toasted-and-grilled label. A min/max pair not
            // listed here produces no bread labels.
            if (getBreadMinCount(productOptions) == 0 && getBreadMaxCount(productOptions) == 1) {
                if (!isPreSelected) {
                    // In Finland the plain entry reads "Not toasted" instead of "Regular".
                    if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
                        labelList.add(context.getString(OptionAttribute.Name.NOT_TOASTED.getStringResId()));
                    } else {
                        labelList.add(context.getString(OptionAttribute.Name.REGULAR.getStringResId()));
                    }
                }
                addToastingLabels(productOptions, isPressed, isToasted, labelList);
            }
            if (getBreadMinCount(productOptions) == 0 && getBreadMaxCount(productOptions) == 2) {
                if (!isPreSelected) {
                    if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
                        labelList.add(context.getString(OptionAttribute.Name.NOT_TOASTED.getStringResId()));
                    } else {
                        labelList.add(context.getString(OptionAttribute.Name.REGULAR.getStringResId()));
                    }
                }
                addToastingLabels(productOptions, isPressed, isToasted, labelList);
                if (isToasted(productOptions) && isPaniniPressed(productOptions)) {
                    labelList.add(context.getString(OptionAttribute.Name.TOASTED_AND_GRILLED.getStringResId()));
                }
            }
            if (getBreadMinCount(productOptions) == 1 && getBreadMaxCount(productOptions) == 1) {
                addToastingLabels(productOptions, isPressed, isToasted, labelList);
            }
            if (getBreadMinCount(productOptions) == 1 && getBreadMaxCount(productOptions) == 2) {
                addToastingLabels(productOptions, isPressed, isToasted, labelList);
                if (isToasted(productOptions) && isPaniniPressed(productOptions)) {
                    labelList.add(context.getString(OptionAttribute.Name.TOASTED_AND_GRILLED.getStringResId()));
                }
            }
            if (getBreadMinCount(productOptions) == 2 && getBreadMaxCount(productOptions) == 2) {
                if (isToasted(productOptions) && isPaniniPressed(productOptions)) {
                    labelList.add(context.getString(OptionAttribute.Name.TOASTED_AND_GRILLED.getStringResId()));
                }
            }
        } else if (productOptions.isVegetable() || productOptions.isSauce() || productOptions.isSeasonings()) {
            if (hasLessOption(productOptions)) {
                labelList.add(context.getString(R.string.pdp_less));
            }
            labelList.add(context.getString(R.string.pdp_regular));
            if (hasMoreOption(productOptions)) {
                labelList.add(context.getString(R.string.pdp_more));
            }
        } else if (productOptions.isProtein()) {
            // "Regular" is always the first protein label. The other entries come from the option
            // group at productGroupPosition, sorted in place.
            labelList.add(context.getString(OptionAttribute.Name.REGULAR.getStringResId()));
            // With a combo the plain comparator is used; otherwise the stable one is used. Either
            // way the shared group list is reordered.
            if (comboSelected) {
                if (getOptionGroups().size() > productGroupPosition) {
                    List<ModifierOptions> options = getOptionGroups().get(productGroupPosition);
                    Collections.sort(options, (o1, o2) -> ProductDetailsPresenter.compareOrderNames(o1, o2));
                    for (ModifierOptions option : options) {
                        // Deluxe adds a priced label such as "Deluxe + $1.00" and saves its
                        // translated name to storage for later use.
                        if (option.orderName.contentEquals("Deluxe")) {
                            String deluxePrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(findOptionPrice("Deluxe", productGroupPosition)));
                            deluxeName = option.getTranslatedName();
                            getStorage().setDeluxeName(deluxeName);
                            labelList.add(option.getTranslatedName() + " + " + deluxePrice);
                        } else if (productGroupPosition == 1 && option.orderName.contentEquals("DoubleMeat")) {
                            if (containsFootlong()) {
                                if (LaunchDarklyFlags.isFootlongDoubleProteinEnabled()) {
                                    String doubleMeatPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(findOptionPrice("DoubleMeat", productGroupPosition)));
                                    labelList.add(context.getString(OptionAttribute.Name.DOUBLE_MEAT.getStringResId()) + " + " + doubleMeatPrice);
                                }
                            } else {
                                addDoubleMeatDescription(productGroupPosition, labelList);
                            }
                        } else if (productGroupPosition != 1 && option.orderName.contentEquals("DoubleMeat")) {
                            addDoubleMeatDescription(productGroupPosition, labelList);
                        }
                    }
                }
            } else if (getOptionGroups() != null && !getOptionGroups().isEmpty() && getOptionGroups().size() > productGroupPosition) {
                List<ModifierOptions> options = getOptionGroups().get(productGroupPosition);
                Collections.sort(options, (o1, o2) -> ProductDetailsPresenter.compareOrderNamesStable(o1, o2));
                for (ModifierOptions option : options) {
                    if (option.orderName.contentEquals("Deluxe")) {
                        String deluxePrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(findOptionPrice("Deluxe", productGroupPosition)));
                        deluxeName = option.getTranslatedName();
                        getStorage().setDeluxeName(deluxeName);
                        labelList.add(option.getTranslatedName() + " + " + deluxePrice);
                    } else if (productGroupPosition == 1 && option.orderName.contentEquals("DoubleMeat")) {
                        if (containsFootlong()) {
                            if (LaunchDarklyFlags.isFootlongDoubleProteinEnabled()) {
                                String doubleMeatPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(findOptionPrice("DoubleMeat", productGroupPosition)));
                                labelList.add(context.getString(OptionAttribute.Name.DOUBLE_MEAT.getStringResId()) + " + " + doubleMeatPrice);
                            }
                        } else {
                            addDoubleMeatDescription(productGroupPosition, labelList);
                        }
                    } else if (productGroupPosition != 1 && option.orderName.contentEquals("DoubleMeat")) {
                        addDoubleMeatDescription(productGroupPosition, labelList);
                    }
                }
            }
        } else if (productOptions.isCheese()) {
            labelList.add(context.getString(OptionAttribute.Name.REGULAR.getStringResId()));
            // Cheese reads from the snapshot of the option groups, not the live list, and does not
            // sort it.
            if (getOptionGroups().size() > productGroupPosition) {
                List<ModifierOptions> options = getOptionGroups().get(productGroupPosition);
                for (ModifierOptions option : options) {
                    if (option.orderName.contentEquals("Extra cheese")) {
                        String extraCheesePrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(getOptionPrice("Extra cheese", productGroupPosition)));
                        labelList.add(option.getTranslatedName() + " + " + extraCheesePrice);

                        // Stores the order name rather than the translated one, unlike deluxeName.
                        extraCheeseName = option.orderName;
                    }
                }
            }
        }
        return labelList;
    }

    /**
     * Like addCombo, but keeps the current cart and strips combo options from the sorted list
     * before adding.
     */
    public void addMealCombo(boolean makeMeal, MasterProductGroupItem productGroupItem, MasterPromotion promotion) {
        getNavigator().showWarnings(selectedIds == null ? new ArrayList<>() : selectedIds);
        OrderFreshCartSummaryResponse.Combo combo = new OrderFreshCartSummaryResponse.Combo();
        combo.setComboId(promotion.getMasterPromotionId().toString());
        combo.setComboName(promotion.getTranslatedName());
        combo.setBundledPrice(promotion.getBundledPrice());
        List<ModifierOptions> options = sortOptionsByCategory();
        // The iterator's remove is used because calling remove on the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<ModifierOptions> iterator = options.iterator();
        while (iterator.hasNext()) {
            ModifierOptions option = iterator.next();
            if (option.isCombo()) iterator.remove();
        }
        getNavigator().addToCart(productGroupItem, options, combo, makeMeal, 1, getFirstProductDetails().getTranslatedName(), productBadge == null ? "" : productBadge, menuId);
    }

    /**
     * Same checks as isToastedByDefault, but here the "Toasted" attribute only has to be in stock.
     */
    public boolean hasInStockToastedOption(ModifierOptions productOptions) {
        if (productOptions.selectedAttribute != null && productOptions.selectedAttribute.getName() != null) {
            if (productOptions.isBread() && productOptions.getBreadAttributes() != null && !productOptions.getBreadAttributes().isEmpty()) {
                for (ModifierOptions modifierOption : productOptions.getBreadAttributes()) {
                    if (modifierOption.getOrderName().equalsIgnoreCase("Toasted") && modifierOption.isInStock()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Turns a chosen label back into a selected attribute, matching against the same localized
     * strings getOptionLabels produced, so both methods must keep the same wording.
     */
    public void applySelectedAttribute(String label, ModifierOptions selec,
                                       List<ModifierOptions> options) {
        if (selec.isBread()) {
            if (label.equalsIgnoreCase(context.getString(OptionAttribute.Name.TOASTED_AND_GRILLED.getStringResId()))) {
                selec.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED_AND_GRILLED, false);
            } else if (label.equalsIgnoreCase(context.getString(OptionAttribute.Name.TOASTED.getStringResId()))) {
                selec.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, false);
            } else if (label.equalsIgnoreCase(context.getString(OptionAttribute.Name.PANINI_PRESSED.getStringResId()))) {
                selec.selectedAttribute = new OptionAttribute(OptionAttribute.Name.PANINI_PRESSED, false);
            } else {
                // Any bread label that is not recognized falls back to the plain attribute for the
                // locale.
                if (LocaleUtils.getCountryCode().equalsIgnoreCase("FI")) {
                    selec.selectedAttribute = new OptionAttribute(OptionAttribute.Name.NOT_TOASTED, false);
                } else {
                    selec.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                }
            }
        } else if (selec.isVegetable() || selec.isSauce() || selec.isSeasonings()) {
            if (label.equalsIgnoreCase(context.getString(OptionAttribute.Name.LESS.getStringResId()))) {
                selec.selectedAttribute = new OptionAttribute(OptionAttribute.Name.LESS, false);
            } else if (label.equalsIgnoreCase(context.getString(OptionAttribute.Name.MORE.getStringResId()))) {
                selec.selectedAttribute = new OptionAttribute(OptionAttribute.Name.MORE, false);
            } else {
                selec.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
            }
        } else if (selec.isProtein()) {
            // A Deluxe label or a size label applies to every protein in options. Any price suffix
            // after "+" is dropped, so "Deluxe + $1.00" becomes "Deluxe " with its trailing space
            // kept.
            if (label.startsWith(context.getString(OptionAttribute.Name.DELUXE.getStringResId())) || (!TextUtils.isEmpty(getSizeName()) && label.startsWith(getSizeName().trim()))) {
                for (ModifierOptions option : options) {
                    if (option.isProtein()) {
                        if (label.contains("+")) {
                            String[] result = label.split("\\+");
                            option.selectedAttribute = new OptionAttribute(result[0]);
                        } else {
                            option.selectedAttribute = new OptionAttribute(label);
                        }
                        // Remove-then-add moves the option to the end of the selection without
                        // creating a duplicate.
                        selectedOptions.remove(option);
                        selectedOptions.add(option);
                    }
                }
            } else {
                if (label.startsWith(context.getString(OptionAttribute.Name.DOUBLE_MEAT.getStringResId()))) {
                    for (ModifierOptions option : options) {
                        if (option.isProtein()) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.DOUBLE_MEAT, true);
                            selectedOptions.remove(option);
                            selectedOptions.add(option);
                        }
                    }
                } else {
                    for (ModifierOptions option : options) {
                        if (option.isProtein()) {
                            option.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, true);
                            selectedOptions.remove(option);
                            selectedOptions.add(option);
                        }
                    }
                }

            }
        } else if (selec.isCheese()) {
            // An empty cheese label means Regular.
            if (!TextUtils.isEmpty(label)) {
                if (label.startsWith(context.getString(OptionAttribute.Name.REGULAR.getStringResId()))) {
                    selec.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
                } else {
                    if (label.contains("+")) {
                        String[] result = label.split("\\+");
                        selec.selectedAttribute = new OptionAttribute(result[0], false);
                    } else {
                        selec.selectedAttribute = new OptionAttribute(label, false);
                    }

                }
            } else {
                selec.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, false);
            }
        }
        // Proteins were already moved to the end of the selection in the loops above
        if (!selec.isProtein()) {
            selectedOptions.remove(selec);
            selectedOptions.add(selec);
        }
    }

    /**
     * Counts the selected options whose group id equals the modifier group's name. The comparison
     * throws if an option's modifierGroupId is null.
     */
    public int countSelectedOptions(ModifierGroupMasterProduct modifierProduct) {
        int counter = 0;
        for (ModifierOptions productOptions : selectedOptions) {
            if (productOptions != null && productOptions.modifierGroupId.contentEquals(modifierProduct.modifierName)) {
                counter++;
            }
        }
        return counter;
    }


    /**
     * Builds comma-joined analytics product strings, one per extra option plus one for the combo.
     */
    public final String buildAnalyticsEvents(MasterProductGroupItem productGroupItem, int count, List<ModifierOptions> options, String productName, OrderFreshCartSummaryResponse.CartItem cart) {
        String sourceType = "";
        // The source type comes from the cart's analytics when present, then from the best-seller
        // flag, and otherwise defaults to "regular".
        if (cart != null && cart.getAnalytics() != null && cart.getAnalytics().getSourceType() != null) {
            sourceType = cart.getAnalytics().getSourceType();
        } else if (storage.isBestSellerClicked()) {
            sourceType = "best sellers";
        } else {
            sourceType = "regular";
        }
        ArrayList<String> events = new ArrayList<>();
        int categoryId = 0;
        // The category comes from the stored product mapping when one exists, otherwise from the
        // view. A mapping key holding null leaves the category at 0.
        if (storage.getProductCategoryMapping().containsKey(productGroupItem.id)) {
            ProductCategoryMapping mapping = storage.getProductCategoryMapping().get(productGroupItem.id);

            if (mapping != null)
                categoryId = mapping.getCategoryId();
        } else {
            categoryId = getNavigator().getCategoryId();
        }
        String categoryName = CartUtils.getCategoryName(getStorage(), categoryId);
        if (isBelowMinQuantity() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId)) ||
                isAvailable() || isCategoryEligible()) {
            productName = productName != null ? productName : "";
        } else if (getFirstProductDetails().getTranslatedName() != null) {
            productName = getFirstProductDetails().getTranslatedName();
        } else
            productName = "";

        // Commas are replaced with "/" because the events themselves are joined with commas.
        if (productName.contains(","))
            productName = productName.replace(",", "/");

        if (extraOptions != null && categoryName != null) {
            for (ModifierOptions groupItem : extraOptions) {
                String itemName = groupItem.getOrderName();
                if (itemName.contains(",")) {
                    itemName = itemName.replace(",", "/");
                }
                // The formatter uses Locale.US so decimals always print with a dot. For example,
                // count 2 at price 1.5 gives "3.00".
                events.add(String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s:interstitial|eVar65=%s", "extras", itemName.toLowerCase(), count, count * groupItem.getPrice(), count * groupItem.getPrice(), 1, productName.toLowerCase(), hasSelectionChanged(productGroupItem.getDefaultIngredientsAsOptions(), options) ? "customizer" : "product details", sourceType));
            }
        }

        if (combo != null) {
            // Parses productGroupItem.id as an int, so a non-numeric id throws here.
            events.add(String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s|eVar65=%s", "make it a meal", combo.getComboId(), count, count * combo.getBundledPrice(), count * combo.getBundledPrice(), count, Integer.parseInt(productGroupItem.id), hasSelectionChanged(productGroupItem.getDefaultIngredientsAsOptions(), options) ? "customizer" : "product details", sourceType));
        }

        return TextUtils.join(",", events);
    }

    /**
     * Returns whichever of the default or selected option is pasta, checking the default first. If
     * neither is, a new empty option is returned rather than null.
     */
    public final ModifierOptions pickPastaOption(ModifierOptions defaultOption, ModifierOptions selected) {
        if (defaultOption.isPasta()) {
            return defaultOption;
        } else if (selected.isPasta()) {
            return selected;
        } else {
            return new ModifierOptions();
        }
    }

    /**
     * Applies a tap according to the group's min/max rule. It returns true when the selection
     * changed or was accepted, and false when it was refused.
     */
    public boolean applySelection(ModifierGroupMasterProduct modifierGroup, ModifierOptions productOptions) {
        ModifierOptions existingOption = findModifierOption(modifierGroup);
        switch (modifierGroup.getCustomizationType()) {
            case CUSTOMIZATION_TYPE_MIN_1_MAX_1: {
                if (existingOption == null) {
                    addModifier(productOptions);
                    return true;
                } else {
                    // In a single-choice group, a fixed default, or tapping the same option again,
                    // is refused.
                    if (existingOption != productOptions
                            && !existingOption.isDefaultAndIsNotDefaultChangeable())
                        removeOption(existingOption);
                    else
                        return false;
                    addModifier(productOptions);
                    return true;
                }
            }
            case CUSTOMIZATION_TYPE_MIN_0_MAX_1: {
                if (existingOption == null) {
                    addModifier(productOptions);
                    return true;
                } else {
                    // In an optional single-choice group, tapping the selected option again clears
                    // it.
                    if (existingOption != productOptions) {
                        if (!existingOption.isDefaultAndIsNotDefaultChangeable()) {
                            removeOption(existingOption);
                            addModifier(productOptions);
                            return true;
                        } else
                            return false;
                    } else {
                        removeOption(existingOption);
                        return true;
                    }
                }

            }
            case CUSTOMIZATION_TYPE_MIN_0_MAX_N: {
                if (existingOption == null) {
                    addModifier(productOptions);
                    return true;
                } else if (containsOption(productOptions)) {
                    removeOption(productOptions);
                } else if (countSelectedOptions(modifierGroup) < modifierGroup.max) {
                    addModifier(productOptions);
                    return true;
                } else {
                    getView().showItemError(modifierGroup.max, !StringUtils.isNullOrEmpty(modifierGroup.getTranslatedName()) ? modifierGroup.getTranslatedName().toLowerCase() : modifierGroup.getTranslatedName());
                    return false;
                }
                return true;
            }
            case CUSTOMIZATION_TYPE_MIN_M_MAX_N:
            case CUSTOMIZATION_TYPE_MIN_N_MAX_N:
                if (existingOption == null) {
                    addModifier(productOptions);
                    return true;
                } else if (containsOption(productOptions)) {
                    // A group with a minimum will not let a deselect take the count to min or
                    // below.
                    if (countSelectedOptions(modifierGroup) > modifierGroup.min) {
                        removeOption(productOptions);
                    } else {
                        return false;
                    }
                } else if (countSelectedOptions(modifierGroup) < modifierGroup.max) {
                    addModifier(productOptions);
                } else {
                    getView().showItemError(modifierGroup.max, !StringUtils.isNullOrEmpty(modifierGroup.getTranslatedName()) ? modifierGroup.getTranslatedName().toLowerCase() : modifierGroup.getTranslatedName());
                    return false;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * True only for a points-value menu whose first product id is on the breakfast-cookies list
     * for the current user type. Any null or empty detail gives false.
     */
    public boolean isPreferredProduct() {
        return CartUtils.isPointsValue(storage, menuId) && cartItem != null &&
                productDetails != null && !productDetails.isEmpty() && productDetails.get(0).id != null &&
                CartUtils.getBreakfastCookies(storage, UserManager.getInstance().isGuestUser())
                        .contains(String.valueOf(productDetails.get(0).id));
    }
    public String orderKey;
    public int hotBeverageIndex;

    /**
     * Returns the item for the given position.
     * When a promotion applies, the position is offset by the quick add-ons listed before the items.
     *
     * @param index selected index
     * @return adjusted MasterProductGroupItem object
     */
    public MasterProductGroupItem getItem(int index) {
        // The offset branch applies only when a promotion exists and the item is neither available
        // nor in an eligible breakfast-sides category, and either the minimum quantity is met or
        // this summary is a sidekick; every other case indexes productGroups directly.
        if ((!isBelowMinQuantity() || CartUtils.getSidekickIds(storage).contains(String.valueOf(getSummaryId())))
                && !isAvailable() && !isCategoryEligible() && promotion != null) {
            // Positions before the items belong to quick add-ons, so subtracting
            // quickAddons.size() minus getCount() shifts the index back; for example, with 3
            // add-ons and a count of 1, position 5 reads productGroups.get(3).
            int adjustedIndex = quickAddons.size() - getCount();
            return productGroups.get(index - adjustedIndex); //offset the index
        } else
            return productGroups.get(index);
    }

    /*
     * Builds the portion labels (e.g. "2X") for cheese and protein.
     * */
    public void updatePortionLabels(ArrayList<ModifierGroupMasterProduct> extraList){
        // Both labels are reset first so a group list without a portion above 1.0 leaves them
        // empty rather than keeping the previous product's values.
        cartCategory = "";
        lastItemCode = "";
        for (ModifierGroupMasterProduct group : extraList) {
            // A portion of exactly 1.0 gets no label; only larger portions produce text such as
            // "2X". Null groups are skipped.
            if (group != null && group.portionSize > 1.0) {
                // If several groups share the name, the last matching one decides the label.
                if (group.modifierName.equalsIgnoreCase("Cheese")) {
                    cartCategory = CartUtils.formatNumber(group.portionSize) + "X";
                }
                if (group.modifierName.equalsIgnoreCase("Protein")) {
                    lastItemCode = CartUtils.formatNumber(group.portionSize) + "X";
                }
            }
        }
    }
    /*
     * checks if the utensil modifier is present.
     * */
    public boolean hasUtensils(List<ModifierGroupMasterProduct> extraList){
        for (ModifierGroupMasterProduct group : extraList) {
            // This is a case-sensitive substring match, so any group name containing "Utensils"
            // counts.
            if (group.modifierName.contains("Utensils")) {
                return true;
            }
        }
        return false;
    }

    public void setProduct(int menuId, int productId, String orderKey) {
        this.menuId = menuId;
        this.productId = productId;
        this.orderKey = orderKey;
        // The combo flag is raised before the callbacks run, so reloadOptions and reloadPrice
        // already see awaitingCombo as true.
        awaitingCombo = true;
        getView().showModifiers();
        getView().refreshPrice();
    }

    /*
    * Gets the list of sauces from modifier list.
    * */
    public List<ModifierOptions> getSauces(ArrayList<ModifierGroupMasterProduct> extraList){
        List<ModifierOptions> sauces = new ArrayList<>();
        for (ModifierGroupMasterProduct group : extraList) {
            List<ModifierOptions> options = group.getSortedOptionsList();
            for (ModifierOptions ext : options) {
                // Each option is tagged with its group's name as a side effect, so options keep
                // this tag even when they are not returned as sauces.
                ext.modifierGroupId = group.modifierName;
                if (ext.isSauce()) {
                    sauces.add(ext);
                }
            }
        }
        return sauces;
    }

    public String getPackingText(MasterProductGroupItem pgItem){
        // Read the nutrition value from the list of nutrition data
        List<NutritionMasterItem> nutritionMasterItemList = pgItem != null && pgItem.nutritionMasterItems != null ? pgItem.nutritionMasterItems : new ArrayList<>();

        // The list is copied so the loop below works on a snapshot rather than on the item's own
        // list.
        List<NutritionMasterItem> nutritionItemList = new ArrayList<>(nutritionMasterItemList);
        String nutritionValue1 = "";
        // Non-packaged items, a null item or missing nutrition data all report no stock and yield
        // an empty string.
        if (pgItem != null && !nutritionItemList.isEmpty() && pgItem.getPackagedItem()) {
            Double value1 = 0.0;
            for (NutritionMasterItem item : nutritionItemList) {
                // Only the nutrition entry whose id reads "1" supplies the value; when several
                // match, the last one wins, and with none the value stays 0.0.
                if (item.getId().toString().equalsIgnoreCase("1")) {
                    value1 = item.getNutritionValue();
                }
            }
            // if the location is Germany, then nutrition value should be in comma separated format.
            if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
                // German stores use a decimal comma, so 12.5 becomes "12,5".
                nutritionValue1 = value1.toString().replaceAll("\\.", "\\,");
            } else {
                nutritionValue1 = value1.toString();
            }
            nutritionValue1 += " ";
            String servingSizeUom1 = !StringUtils.isNullOrEmpty(pgItem.getServingSizeUOM()) ? pgItem.getServingSizeUOM() : "";
            nutritionValue1 += servingSizeUom1 + " ";

            // nutritionText keeps the value and unit even when the packing part below returns an
            // empty string.
            nutritionText = nutritionValue1;
        } else {
            getView().showOutOfStock();
            return "";
        }

        if (pgItem.uomPrices != null && pgItem.uomPrices.getPrices() != null) {
            List<PricingSchema> pricingSchemeList = pgItem.uomPrices.getPrices();
            // Only the first price entry is considered, and the packing text appears only when its
            // pricing scheme is 1.
            PricingSchema pricingSchema = pricingSchemeList.get(0);
            if (pricingSchema != null && pgItem.uomPrices.getPrices().get(0).pricingScheme != null && pgItem.uomPrices.getPrices().get(0).pricingScheme.toString().equalsIgnoreCase("1")) {
                String details = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrency(pgItem.uomPrices.getPrices().get(0).price));

                Integer qty1 = pgItem.uomPrices.getQuantity() != null ? pgItem.uomPrices.getQuantity().intValue() : 0;
                String uom1 = !StringUtils.isNullOrEmpty(pgItem.uomPrices.getUom()) ? pgItem.uomPrices.getUom() : "";
                // The result has the form value, unit, the packing label, then "( quantity unit =
                // price )"; a missing quantity shows as 0.
                String packagedDetails = nutritionValue1 + context.getString(R.string.packing) + " ( " + qty1 + " " + uom1 + " = " + details + " )";

                return packagedDetails;
            } else {
                return "";
            }
        } else {
            return "";
        }

    }

    public void setProducts(int menuId, Integer productId, String orderKey,
            LocationMenuMasterProductSummaryDefinition productSummary, DrinkData drinkData,
            List<LocationMenuCategoryDefinition> categories, List<LocationMenuMasterProductSummaryDefinition> productSummaries,
            List<MasterProductDetailsResponse> productDetailsList, List<MasterProductGroupItem> productGroupItems,
            List<DrinkData> drinks, int categoryIndex, List<MasterProductGroupItem> comboItems,
            List<MasterProductGroupItem> sideItems, int hotBeverageIndex, boolean fromCart, boolean extraMode) {
        this.menuId = menuId;
        this.productId = productId;
        this.fromCart = fromCart;
        // The flag is raised before the callbacks, but hotBeverageIndex and extraMode are assigned
        // after them, so during reloadOptions and reloadPrice those two still hold their old
        // values.
        awaitingCombo = true;
        this.productSummary = productSummary;
        this.drinkData = drinkData;
        this.categories = categories;
        this.productSummaries = productSummaries;
        this.productDetailsList = productDetailsList;
        this.comboItems = comboItems;
        this.sideItems = sideItems;
        this.productGroupItems = productGroupItems;
        this.categoryIndex = categoryIndex;
        this.drinks = drinks;
        getView().showModifiers();
        getView().refreshPrice();
        this.hotBeverageIndex = hotBeverageIndex;
        this.extraMode = extraMode;
    }

    // Describes the bottle deposit for Irish stores; empty otherwise.
    public String getBottleDepositDescription(MasterProductGroupItem selectedGroupItem) {
        // read the bottle deposit item from the selected group item.
        List<ModifierGroupMasterProduct> list = selectedGroupItem != null && selectedGroupItem.modifierGroupMasterProduct != null
                ? new ArrayList(selectedGroupItem.modifierGroupMasterProduct.values()) : new ArrayList();

        // Only the first modifier group and its first option are examined; the order comes from
        // the map's values().
        List<ModifierOptions> optionList = list.isEmpty() || list.get(0) == null || list.get(0).options == null ? new ArrayList() :
                new ArrayList(list.get(0).options.values());


        String modifierGroup = "";
        String optionName = "";
        String optionId = "";
        double dCost = 0.0d;
        boolean addToBasePrice = false;

        if (selectedGroupItem != null && !list.isEmpty() && !optionList.isEmpty()) {
            modifierGroup = !StringUtils.isNullOrEmpty(list.get(0).modifierName) ? list.get(0).modifierName : "";
            addToBasePrice = optionList.get(0).isAddToBasePrice();
            optionName = !StringUtils.isNullOrEmpty(optionList.get(0).orderName) ? optionList.get(0).orderName : "";
            optionId = !StringUtils.isNullOrEmpty(optionList.get(0).optionId) ? optionList.get(0).optionId : "";

        }

        // only for Irish stores; bottle deposit item should be displayed
        if (modifierGroup.equalsIgnoreCase("Non Food") && storage.getStoreCountry().equalsIgnoreCase("IE") && CartUtils.getBottleDepositIds().contains(optionId)) {

            // take the deposit price of pricing scheme 1
            for (int i=0; i<optionList.get(0).orderPrice.size();  i++) {
                // Where several prices have scheme 1, the last one is used; with none, the deposit
                // shows as zero.
                if(optionList.get(0).orderPrice.get(i).pricingScheme.equals(1)) {
                    dCost = optionList.get(0).orderPrice.get(i).price;
                }
            }

            String costStr = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrency(dCost));

            // Generate the string by substituting the cost of bottle deposit
            return addToBasePrice ? String.format(storage.getBottleDepositPDPDescription().getPriceIncluded(), costStr) :  String.format(storage.getBottleDepositPDPDescription().getPriceExcluded(), costStr);
        }

        return "";
    }

    public double getOptionPrice(String orderName, int i) {
        // The index is bounds-checked against the snapshot; an out-of-range group index or an
        // unmatched name gives 0.00.
        if (getOptionGroups().size() > i) {
            for (ModifierOptions option : getOptionGroups().get(i)) {
                if (option.orderName.contentEquals(orderName)) {
                    return option.getPrice();
                }
            }
        }
        return 0.00d;
    }

    public boolean allOutOfStock(List<LocationMenuMasterProductSummaryDefinition> locationMenuMasterProductSummaryDefinitionList) {
        if (locationMenuMasterProductSummaryDefinitionList != null) {
            // An empty list counts as not all out of stock, while a null list counts as all out of
            // stock.
            boolean isEmpty = true;
            for (LocationMenuMasterProductSummaryDefinition d : locationMenuMasterProductSummaryDefinitionList) {
                if (d.isInStock()) return false;
                isEmpty = false;
            }
            return !isEmpty;
        }
        return true;
    }

    public double findOptionPrice(String orderName, int i) {
        if (getOptionGroups().size() > i) {
            for (ModifierOptions option : getOptionGroups().get(i)) {
                // Unlike getOptionPrice, this reads the live option groups and also matches the
                // translated name.
                if (option.orderName.contentEquals(orderName) || option.getTranslatedName().contentEquals(orderName)) {
                    return option.getPrice();
                }
            }
        }
        return 0.00d;
    }

    public void onOptionSelected(String text) {
        trackSignInModal(text);
        getNavigator().clearSelections();
    }

    /*
     * Collects the double meat and deluxe options of the "Extra" group as the first alternate group.
     * */
    public void loadExtraOptions(MasterProductGroupItem item) {
        // Any earlier alternate groups are discarded, so after this call the list holds only the
        // extras.
        alternateGroups.clear();
        List<ModifierGroupMasterProduct> groups = new ArrayList<>(item.modifierGroupMasterProduct.values());
        List<ModifierOptions> extraOptions = new ArrayList<>();
        for (ModifierGroupMasterProduct group : groups) {
            if (group.modifierName.contentEquals("Extra")) {
                for (ModifierOptions option : new ArrayList<>(group.options.values())) {
                    if (option.orderName.contentEquals("DoubleMeat") || option.orderName.contentEquals("Deluxe")
                            || !TextUtils.isEmpty(option.selectedAttribute.getDeluxeName())) {
                        extraOptions.add(option);
                    }
                }
            }
        }
        // Only groups named exactly "Extra" contribute; if there are none, an empty list is still
        // inserted at position 0.
        alternateGroups.add(0, extraOptions);
    }

    public String getBottleDepositLabel(MasterProductGroupItem selectedGroupItem) {
        String bottleDepositLabel = "";
        // read the bottle deposit item from the selected group item.
        List<ModifierGroupMasterProduct> list = selectedGroupItem != null && selectedGroupItem.modifierGroupMasterProduct != null
                ? new ArrayList(selectedGroupItem.modifierGroupMasterProduct.values()) : new ArrayList();

        List<ModifierOptions> optionList = list.isEmpty() || list.get(0) == null || list.get(0).options == null ? new ArrayList() :
                new ArrayList(list.get(0).options.values());

        String modifierGroup = "";
        String optionName = "";
        double dCost = 0.0d;
        boolean addToBasePrice = false;

        if (selectedGroupItem != null && !list.isEmpty() && !optionList.isEmpty()) {
            modifierGroup = !StringUtils.isNullOrEmpty(list.get(0).modifierName) ? list.get(0).modifierName : "";
            addToBasePrice = optionList.get(0).isAddToBasePrice();
            optionName = !StringUtils.isNullOrEmpty(optionList.get(0).orderName) ? optionList.get(0).orderName : "";
        }

        // only for bundle selection; bottle deposit item should be displayed
        if (modifierGroup.equalsIgnoreCase("Non Food") && addToBasePrice && optionName.equalsIgnoreCase("Bottle Deposit")) {

            // take the deposit price of pricing scheme 1
            for (int i=0; i<optionList.get(0).orderPrice.size();  i++) {
                if(optionList.get(0).orderPrice.get(i).pricingScheme.equals(1)) {
                    dCost = optionList.get(0).orderPrice.get(i).price;
                }
            }

            String costStr = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrency(dCost));

            // Generate the string by substituting the cost of bottle deposit
            String bottleDespritionValue = "";
            // The wording comes from string resources, giving text such as "incl. 1.23€ Pfand".
            bottleDespritionValue += context.getString(R.string.inkl_text) + " " +costStr;  // Example value for bottle deposit: incl. 1.23€
            bottleDespritionValue += " " + context.getString(R.string.pfand_text); // Example value for bottle deposit: incl. 1.23€ Pfand
            String bottleDeposit = bottleDespritionValue;

            // The label is produced only when the first unit price uses pricing scheme 1;
            // otherwise it stays empty even if a deposit exists.
            if (selectedGroupItem.uomPrices != null && selectedGroupItem.uomPrices.getPrices() != null && selectedGroupItem.uomPrices.getPrices().get(0) != null && selectedGroupItem.uomPrices.getPrices().get(0).pricingScheme != null && selectedGroupItem.uomPrices.getPrices().get(0).pricingScheme.toString().equalsIgnoreCase("1")) {

                // Prepare text for packaging
                String details = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrency(selectedGroupItem.uomPrices.getPrices().get(0).price));

                Integer qty = selectedGroupItem.uomPrices.getQuantity() != null ? selectedGroupItem.uomPrices.getQuantity().intValue() : 0;
                String uom = !StringUtils.isNullOrEmpty(selectedGroupItem.uomPrices.getUom()) ? selectedGroupItem.uomPrices.getUom() : "";

                // Quantity and unit are joined without a space, so 500 and "ml" give "500ml = "
                // followed by the price.
                bottleDepositLabel = !StringUtils.isNullOrEmpty(bottleDeposit) ? bottleDeposit
                        + " . " + qty + uom + " = " + details : qty + uom + " = " + details;
            }
        }
        return bottleDepositLabel;
    }

    public boolean isCategoryEligible(){
        List<LocationMenuCategoryDefinition> list = categories;
        // This checks that both the menu and the selected category are breakfast sides;
        // categoryIndex must be within the bounds of categories.
        return list != null && !list.isEmpty() && categories.get(categoryIndex) != null && CartUtils.isBreakfastCategory(storage, menuId) && CartUtils.isBreakfastSidesCategory(storage, categories.get(categoryIndex).getId());
    }

    public void onOptionRemoved(String text) {
        trackSignInModal(text);
        getNavigator().hideLoading();
    }

    // Returns whichever of the two options is the bread, or null.
    public final ModifierOptions getBreadOption(ModifierOptions first, ModifierOptions second) {
        // The first option is checked before the second, so if both are bread, first is returned.
        if (first.isBread()) {
            return first;
        }
        if (second.isBread()) {
            return second;
        }
        return null;
    }

    public String getCaloriesText(MasterProductGroupItem pgItem) {
        // Calories are rounded by the store's rules, then printed with no decimals using US
        // formatting, so the result is always a plain integer string.
        return String.format(Locale.US, "%.0f", PriceRounder.roundToRule(pgItem.getCaloriesInDouble(), storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry()));
    }


    public String itemLabel;


    /**
     * Builds one analytics action for adding or updating a product and sends it with a single
     * track call at the end. The event is assembled in three steps: state shared by every branch
     * (the action name, the source type, the customized flag, the category), then branch-specific
     * fields chosen by the badge, the events string, add-to-cart availability, customization and
     * cart state, and finally the send. remoteSelectedOptions and masterProductGroupItem must not
     * be null, because both are dereferenced without a check. This method also resets two stored
     * flags, the new-cart-id flag and the sandwich-customized flag, so calling it more than once
     * for the same add changes what the later calls report.
     */
    public void trackAddToBag(MasterProductGroupItem masterProductGroupItem, String productId, int currentQuantity, List<ModifierOptions> remoteSelectedOptions,
                              String sourceType, boolean isUpdatingAnExistingCartItem, OrderFreshCartSummaryResponse.CartItem cartItem) {

        boolean itemAdded = false;
        String eventData = "";
        StringBuilder modifierProductVariant = new StringBuilder();
        if (selectedIds != null && !selectedIds.isEmpty()) {
            itemAdded = true;
            eventData = "done";

            // Every selected id is prefixed with a comma, so the string can be appended directly
            // to productId. For example, ids ["12","34"] with productId "100" produce the product
            // value "100,12,34". When there is no selection, the builder stays empty and itemAdded
            // stays false, so only productId is sent.
            for (int i = 0; i < selectedIds.size(); i++) {
                modifierProductVariant.append(",");
                modifierProductVariant.append(selectedIds.get(i));
            }
        } else {
            // The no-selection label becomes the action name, and the tracking label suffix,
            // unless the update path overrides it with "update".
            eventData = "no, thanks";
        }

        if (!isUpdatingAnExistingCartItem && getView().isPromoApplied()) {
            // A promo being applied sends the event down the update path even for a first add.
            // That changes three things: the action name becomes "update", the product events
            // become the update set, and page names become "product page" and "product details"
            // instead of the upsell-modal names. Removing this line would report promo adds as new
            // items added to the bag.
            isUpdatingAnExistingCartItem = true;
        }

        String actionName = (isUpdatingAnExistingCartItem ? "update" : eventData);
        boolean customized = false;
        // Source type precedence. The cart item's own analytics source type wins when the cart
        // item, its analytics and its source type are all non-null. Otherwise the value depends on
        // the stored best-seller click: "best sellers" if it is set, "regular" if not. The result
        // is never null, which the equalsIgnoreCase calls further down rely on.
        String orderSourceType = cartItem == null || cartItem.getAnalytics() == null || cartItem.getAnalytics().getSourceType() == null ? storage.isBestSellerClicked() ? "best sellers" : "regular" : cartItem.getAnalytics().getSourceType();
        // The item counts as customized if the chosen options differ from the product's default
        // ingredients by equals, or if the stored customized flag is already set. The stored flag
        // carries customization made elsewhere before this screen reports it. That flag is cleared
        // further down, but only in the branches where add-to-cart and availability are both
        // false.
        if (!remoteSelectedOptions.equals(masterProductGroupItem.getDefaultIngredientsAsOptions()) || storage.isSandwitchCustomized()) {
            customized = true;
        }

        // Category id from the stored mapping, otherwise from the view
        int masterGroupId;
        // The mapping lookup is used only when the map holds this product id. A missing map or key
        // falls through to the view instead of throwing.
        if (storage.getProductCategoryMapping() != null && storage.getProductCategoryMapping().size() > 0 && storage.getProductCategoryMapping().containsKey(masterProductGroupItem.id)) {
            masterGroupId = storage.getProductCategoryMapping().get(masterProductGroupItem.id).getCategoryId();
        } else {
            masterGroupId = getNavigator().getCategoryId();
        }
        // categoryName must be non-null here, because the next line calls isEmpty on it directly.
        String categoryName = CartUtils.getCategoryName(getStorage(), masterGroupId);

        // An empty mapped name falls back to the stored product group name, which may itself be
        // null or empty. The checks that follow allow for both.
        if (categoryName.isEmpty()) {
            categoryName = getStorage().productGroupName();
        }
        // Commas are swapped for slashes, likely because this code uses commas as the separator in
        // the product and event strings. For example, "Wraps, Salads" becomes "Wraps/ Salads", and
        // then "wraps/ salads" after the lowercase step below.
        if (!StringUtils.isNullOrEmpty(categoryName) && categoryName.contains(",")) {
            categoryName = categoryName.replace(",", "/");
        }

        // These source-type overrides run after the fallback and comma handling, so they replace
        // whatever category was derived above. A "recent order" source always reports "recent
        // order". A cookies product from "rewards" reports the product name itself.
        if (orderSourceType.equalsIgnoreCase("recent order")) {
            categoryName = "recent order";
        } else if (masterProductGroupItem.productName != null && masterProductGroupItem.productName.equalsIgnoreCase("cookies") && orderSourceType.equalsIgnoreCase("rewards")) {
            categoryName = masterProductGroupItem.productName;
        }
        // A null or empty category is passed through unchanged. Only a non-empty name is
        // lowercased, which avoids a null dereference.
        categoryName = categoryName != null && !categoryName.isEmpty() ? categoryName.toLowerCase() : categoryName;

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder();
        // An item with selected ids reports the upsell-added event even when it was not
        // customized.
        if (itemAdded) {
            analyticsDataModelBuilder.addAdobeUpsellEvent(".upsellProductAdded");
        }
        masterProductGroupItem.getPrice();
        String events = buildAnalyticsEvents(masterProductGroupItem, currentQuantity, remoteSelectedOptions, sourceType, cartItem);
        // The upsell event is also added when the events string is non-empty and the item is
        // customized. This is independent of the itemAdded check above.
        if (!StringUtils.isNullOrEmpty(events) && customized) {
            analyticsDataModelBuilder.addAdobeUpsellEvent(".upsellProductAdded");
        }

        if (!StringUtils.isNullOrEmpty(events)) {
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.upsellProductAdded", 1);
        }
        String productEvents;
        // The two product event sets are mutually exclusive. An update sends only the update-cart
        // data point and its event list. A new add sends the bag event plus the toasted and
        // customized data points. allowModify is reported as the toasted flag, as 1 or 0.
        if (isUpdatingAnExistingCartItem) {
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.updateCart", 1);
            productEvents = "event169,event170,event174,event175,event176";
        } else {
            analyticsDataModelBuilder.addAdobeEvent(".itemAddedtoBag");
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.page.event.toasted", allowModify ? 1 : 0);
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.sandwichcustomized", customized ? 1 : 0);
            productEvents = "scAdd,event20,event21,event171,event172,event173";
        }
        // The currency is attached on every path before branching, so every variant below carries
        // it.
        analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
        // Branch tree, outermost first. First, whether a product badge exists. Only badge branches
        // add the productBadge data point. Second, whether the events string is non-empty. Third,
        // whether add-to-cart is disabled and the item is unavailable. Only that case looks at
        // customization and clears the customized flag. Fourth, the cart state. Within each leaf,
        // the cart-state test picks one of two shapes. If the cart already has a session and no
        // new cart id was just generated, only productEvents are sent. Otherwise the cart is
        // treated as newly opened: "scOpen" is prefixed to the product events and the cartOpen
        // data point is set.
        if (!StringUtils.isNullOrEmpty(productBadge)) {
            if (!StringUtils.isNullOrEmpty(events)) {
                if (!isAddToCartEnabled() && !isAvailable()) {
                    if (getStorage().isSandwitchCustomized()) {
                        if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                            // Existing cart with a session: productEvents are sent with no scOpen
                            // prefix. sandwichcustomized is forced to 1 here, overriding the 0 or
                            // 1 set earlier on the add path.
                            analyticsDataModelBuilder.setExcelId("065")
                                    .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                    .setActionCTAName(actionName).
                                    setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                    setTrackingLabel("item added to bag:" + actionName).
                                    addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                    .addAnalyticsDataPoint("fwhtrk.event.sandwichcustomized", 1).
                                    addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                    addProductEvent(productEvents)
                                    .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                    .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                                    .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                        } else {
                            // New or sessionless cart: open events are prefixed. When a new cart
                            // id was generated, the prefix carries the cart and store ids, as in
                            // "scOpen:" + ids + ",scAdd,event20,..."; otherwise it is the bare
                            // "scOpen,..." prefix. The cart ID data point may be empty here,
                            // because no session is required on this path.
                            analyticsDataModelBuilder.setExcelId("065")
                                    .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                    .setActionCTAName(actionName).
                                    setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                    setTrackingLabel("item added to bag:" + actionName).
                                    addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                    .addAnalyticsDataPoint("fwhtrk.event.sandwichcustomized", 1).
                                    addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                    addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                                    .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                                    .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                    .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                                    .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                            // Clearing the flag after the open has been reported means the next
                            // add to the same cart takes the existing-cart shape. If this line is
                            // dropped, later adds would keep reporting a new cart open with ids.
                            storage.isNewCartIdGenerated(false);
                        }
                        // The customized flag is consumed once it has been reported, so the next
                        // product starts out uncustomized. This reset happens only in the
                        // disabled-and-unavailable branches. On other paths the flag survives and
                        // still feeds the customized check at the top of the next call.
                        getStorage().setIsSandwitchCustomized(false);
                    } else {
                        // Not customized: same two cart shapes as above, but with no forced
                        // sandwichcustomized data point.
                        if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                            analyticsDataModelBuilder.setExcelId("065")
                                    .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                    .setActionCTAName(actionName).
                                    setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                    setTrackingLabel("item added to bag:" + actionName).
                                    addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType).
                                    addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                    addProductEvent(productEvents)
                                    .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                    .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                    .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                        } else {
                            analyticsDataModelBuilder.setExcelId("065")
                                    .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                    .setActionCTAName(actionName).
                                    setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                    setTrackingLabel("item added to bag:" + actionName).
                                    addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType).
                                    addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                    addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                                    .addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                                    .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                    .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                    .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                            // Consumes the new-cart flag after the open event has been sent with
                            // ids, just like the customized branch.
                            storage.isNewCartIdGenerated(false);
                        }

                    }
                } else if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                    analyticsDataModelBuilder.setExcelId("065")
                            .addPageName("product page")
                            .setActionCTAName(actionName).
                            setActionCTAPageName("product details:upsell modal")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                            setTrackingLabel("item added to bag:" + actionName).
                            addSection("product details")
                            .addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType).
                            addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                            addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge).
                            addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                            .addProductEvent(productEvents)
                            .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                            .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                } else {
                    // Add-to-cart enabled or item available, with a new or sessionless cart: open
                    // events are reported, and then the new-cart flag is cleared below.
                    analyticsDataModelBuilder.setExcelId("065")
                            .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                            .setActionCTAName(actionName).
                            setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                            setTrackingLabel("item added to bag:" + actionName).
                            addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType).
                            addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                            addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                            .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                            .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                            .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                            .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                            .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                    storage.isNewCartIdGenerated(false);
                }
            } else {
                if (!isAddToCartEnabled() && !isAvailable()) {
                    if (getStorage().isSandwitchCustomized()) {
                        if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                            // Customized, existing cart: plain productEvents with
                            // sandwichcustomized forced to 1.
                            analyticsDataModelBuilder
                                    .setExcelId("065")
                                    .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                    .setActionCTAName(actionName).
                                    setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                    setTrackingLabel("item added to bag:" + actionName).
                                    addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                    .addAnalyticsDataPoint("fwhtrk.event.sandwichcustomized", 1).
                                    addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                    addProductEvent(productEvents)
                                    .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                    .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                    .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                        } else {
                            // Customized, new or sessionless cart: scOpen-prefixed events plus
                            // cartOpen, after which the new-cart flag is cleared.
                            analyticsDataModelBuilder.setExcelId("065")
                                    .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                    .setActionCTAName(actionName).
                                    setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                    setTrackingLabel("item added to bag:" + actionName).
                                    addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                    .addAnalyticsDataPoint("fwhtrk.event.sandwichcustomized", 1).
                                    addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                    addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                                    .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                                    .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                    .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                    .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                            storage.isNewCartIdGenerated(false);

                        }
                        // Reset only after customization has been reported, so it is not counted
                        // again for the next item.
                        getStorage().setIsSandwitchCustomized(false);
                    } else {
                        // Not customized: the sandwichcustomized data point is not forced, so the
                        // value set on the add path stays in place.
                        if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                            analyticsDataModelBuilder.setExcelId("065")
                                    .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                    .setActionCTAName(actionName).
                                    setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                    setTrackingLabel("item added to bag:" + actionName).
                                    addSection("product details")
                                    .addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType).
                                    addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                    addProductEvent(productEvents)
                                    .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                    .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                    .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                        } else {
                            analyticsDataModelBuilder.setExcelId("065")
                                    .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                    .setActionCTAName(actionName).
                                    setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                    setTrackingLabel("item added to bag:" + actionName).
                                    addSection("product details")
                                    .addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType).
                                    addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                    addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                                    .addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                                    .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                    .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                    .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                            storage.isNewCartIdGenerated(false);
                        }

                    }
                } else if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                    analyticsDataModelBuilder.setExcelId("065")
                            .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                            .setActionCTAName(actionName).
                            setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                            setTrackingLabel("item added to bag:" + actionName).
                            addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType).
                            addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                            addProductEvent(productEvents)
                            .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                            .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                            .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                            .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                } else {
                    analyticsDataModelBuilder.setExcelId("065")
                            .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                            .setActionCTAName(actionName).
                            setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                            setTrackingLabel("item added to bag:" + actionName).
                            addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType).
                            addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                            addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                            .addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                            .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                            .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                            .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                            .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                    storage.isNewCartIdGenerated(false);
                }
            }
        } else if (!StringUtils.isNullOrEmpty(events)) {
            if (!isAddToCartEnabled() && !isAvailable()) {
                if (getStorage().isSandwitchCustomized()) {
                    // Existing cart with a session: no scOpen prefix, so the add is counted
                    // against the open cart.
                    if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                        analyticsDataModelBuilder
                                .setExcelId("065")
                                .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                .setActionCTAName(actionName).
                                setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                setTrackingLabel("item added to bag:" + actionName).
                                addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                .addAnalyticsDataPoint("fwhtrk.event.sandwichcustomized", 1).
                                addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                addProductEvent(productEvents)
                                .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                    } else {
                        // New or sessionless cart: reports the cart open, with ids when a new cart
                        // id was generated.
                        analyticsDataModelBuilder.setExcelId("065")
                                .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                .setActionCTAName(actionName).
                                setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                setTrackingLabel("item added to bag:" + actionName).
                                addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                .addAnalyticsDataPoint("fwhtrk.event.sandwichcustomized", 1).
                                addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                                .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                                .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                        // Clears the new-cart flag so the open is reported only once per cart.
                        storage.isNewCartIdGenerated(false);
                    }
                    // Consumes the customized flag after it has been reported.
                    getStorage().setIsSandwitchCustomized(false);
                } else {
                    if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                        analyticsDataModelBuilder.setExcelId("065")
                                .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                .setActionCTAName(actionName).
                                setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                setTrackingLabel("item added to bag:" + actionName).
                                addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                .addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                addProductEvent(productEvents)
                                .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));

                    } else {
                        // Not customized, new or sessionless cart: scOpen-prefixed events, then
                        // the flag is cleared below.
                        analyticsDataModelBuilder.setExcelId("065")
                                .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                .setActionCTAName(actionName).
                                setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                setTrackingLabel("item added to bag:" + actionName).
                                addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                .addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                                .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                                .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                        storage.isNewCartIdGenerated(false);
                    }

                }
            } else if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                analyticsDataModelBuilder.setExcelId("065")
                        .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                        .setActionCTAName(actionName).
                        setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                        setTrackingLabel("item added to bag:" + actionName).
                        addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                        .addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                        addProductEvent(productEvents)
                        .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                        .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));

            } else {
                // Same case without an existing session: reports the open and clears the new-cart
                // flag.
                analyticsDataModelBuilder.setExcelId("065")
                        .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                        .setActionCTAName(actionName).
                        setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                        setTrackingLabel("item added to bag:" + actionName).
                        addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                        .addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                        addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                        .addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                        .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                        .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                storage.isNewCartIdGenerated(false);
            }
        } else {
            if (!isAddToCartEnabled() && !isAvailable()) {
                if (getStorage().isSandwitchCustomized()) {
                    if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                        // Customized, existing cart: plain productEvents with sandwichcustomized
                        // forced to 1.
                        analyticsDataModelBuilder
                                .setExcelId("065")
                                .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                .setActionCTAName(actionName).
                                setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                setTrackingLabel("item added to bag:" + actionName).
                                addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                .addAnalyticsDataPoint("fwhtrk.event.sandwichcustomized", 1).
                                addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                addProductEvent(productEvents)
                                .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                    } else {
                        // Customized, new or sessionless cart: open events with ids when a new
                        // cart id exists.
                        analyticsDataModelBuilder.setExcelId("065")
                                .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                .setActionCTAName(actionName).
                                setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                setTrackingLabel("item added to bag:" + actionName).
                                addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                .addAnalyticsDataPoint("fwhtrk.event.sandwichcustomized", 1).
                                addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId)
                                .addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                                .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                                .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                        // Clears the new-cart flag after the open has been reported.
                        storage.isNewCartIdGenerated(false);
                    }
                    // Consumes the customized flag, so the next product is judged only on its own
                    // options.
                    getStorage().setIsSandwitchCustomized(false);
                } else {

                    // Not customized, existing cart with a session: plain productEvents.
                    if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                        analyticsDataModelBuilder.setExcelId("065")
                                .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                .setActionCTAName(actionName).
                                setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                setTrackingLabel("item added to bag:" + actionName).
                                addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                .addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                addProductEvent(productEvents)
                                .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));

                    } else {
                        // Not customized, new or sessionless cart: open events, then the flag is
                        // cleared.
                        analyticsDataModelBuilder.setExcelId("065")
                                .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                                .setActionCTAName(actionName).
                                setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                                setTrackingLabel("item added to bag:" + actionName).
                                addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                                .addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                                addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                                .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                                .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                                .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                        storage.isNewCartIdGenerated(false);
                    }

                }
            } else if (!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())) {
                analyticsDataModelBuilder.setExcelId("065")
                        .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                        .setActionCTAName(actionName).
                        setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                        setTrackingLabel("item added to bag:" + actionName).
                        addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                        .addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                        addProductEvent(productEvents)
                        .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                        .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
            } else {
                // Same case without a session or with a new cart id: reports the open and consumes
                // the new-cart flag.
                analyticsDataModelBuilder.setExcelId("065")
                        .addPageName(isUpdatingAnExistingCartItem ? "product page" : "product page upsell modal")
                        .setActionCTAName(actionName).
                        setActionCTAPageName(isUpdatingAnExistingCartItem ? "product details" : "product details:upsell modal")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).
                        setTrackingLabel("item added to bag:" + actionName).
                        addSection("product details").addAnalyticsDataPoint("fwhtrk.orderSourceType", orderSourceType)
                        .addProduct(itemAdded ? productId + modifierProductVariant.toString() : productId).
                        addProductEvent(storage.isNewCartIdGenerated() ? "scOpen:" + getStorage().getCartIdAndStoreIdForScOpen() + "," + productEvents : "scOpen" + "," + productEvents)
                        .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                        .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                        .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()));
                storage.isNewCartIdGenerated(false);
            }
        }
        // Exactly one track call is made per invocation, with every branch's fields merged into
        // the same builder. The data points set before the branch tree are therefore always
        // included.
        analyticsManager.track(analyticsDataModelBuilder, 1);

    }

    public void setProductItem(MasterProductGroupItem item, int hotbeverage) {
        List<LocationMenuImageTranslation> translations = null;
        if (item != null && item.getBuild() != null && item.getBuild().getTranslations() != null)
            translations = item.getBuild().getTranslations();
        double calorie = 0;
        // Drinks and other products that pass this check, and soups below, take their calories
        // from the option whose first translated name equals the drink data's translated name.
        // Calories stay 0 when there is no drink data, no matching option, or no nutrition entry
        // with id "2".
        if (isAvailable() && isNonShareableDessert()) {
            this.drinkOrSoupSelected = true;
            this.baseProduct = item;
            clearSelection();

            if (drinkData != null) {
                String name = drinkData.getTranslatedName();
                if (item.modifierGroupMasterProduct != null && item.modifierGroupMasterProduct.get("Drinks") != null) {
                    Map<String, ModifierOptions> options = item.modifierGroupMasterProduct.get("Drinks").options;

                    for (String key : options.keySet()) {
                        ModifierOptions or = options.get(key);
                        // Reads only the first translation of each option, so an option with an
                        // empty translation list throws here. When several options match, the last
                        // matching option, in map order, sets the calories.
                        if (or.orderTranslation.get(0).displayName.equals(name)) {
                            List<NutritionMasterItem> nutritions = or.orderNutrition;
                            for (int i = 0; i < nutritions.size(); i++) {
                                if (nutritions.get(i).getId().equals("2"))
                                    calorie = nutritions.get(i).getNutritionValue();
                            }
                        }
                    }
                }
            }

            price = item.getPrice();
            // choiceKey keeps its previous value when the build has no translations.
            if (translations != null && !translations.isEmpty())
                choiceKey = translations.get(0).displayName;

            calories = PriceRounder.roundToRule(calorie, storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry());

            getView().showPrice(choiceKey, price);
            getView().showSizes(productGroupItems, hotBeverageIndex);
            getView().showEmptyState();

        } else if (item.productName.trim().equalsIgnoreCase("Soups Sides") || item.productName.trim().equalsIgnoreCase("Soup")) {

            drinkOrSoupSelected = true;
            this.baseProduct = item;

            clearSelection();
            if (drinkData != null) {
                String name = drinkData.getTranslatedName();

                if (item.modifierGroupMasterProduct != null && item.modifierGroupMasterProduct.get("Soup") != null) {
                    Map<String, ModifierOptions> options = item.modifierGroupMasterProduct.get("Soup").options;
                    for (String key : options.keySet()) {
                        ModifierOptions or = options.get(key);
                        if (or.orderTranslation.get(0).displayName.equals(name)) {
                            List<NutritionMasterItem> nutritions = or.orderNutrition;
                            for (int i = 0; i < nutritions.size(); i++) {
                                if (nutritions.get(i).getId().equals("2"))
                                    calorie = nutritions.get(i).getNutritionValue();
                            }
                        }
                    }
                }
            }
            price = item.getPrice();
            if (translations != null && !translations.isEmpty())
                choiceKey = translations.get(0).displayName;

            calories = PriceRounder.roundToRule(calorie, storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry());
            getView().showPrice(choiceKey, price);
            getView().showSizes(productGroupItems, hotBeverageIndex);
            getView().showEmptyState();


        } else {

            Map<String, ModifierGroupMasterProduct> masterProductAttr = item.modifierGroupMasterProduct;

            this.baseProduct = item;
            clearSelection();
            ArrayList<ModifierGroupMasterProduct> attributes = new ArrayList<>();
            Map<String, ModifierGroupMasterProduct> attrs = new LinkedHashMap<>();
            for (Map.Entry<String, ModifierGroupMasterProduct> entry : masterProductAttr.entrySet()) {
                attrs.put(entry.getKey(), entry.getValue());
                attributes.add(entry.getValue());
            }

            // Options saved earlier are applied in place of the defaults. Out-of-stock bread goes
            // last and out-of-stock pasta is replaced. Without saved options, the sorted defaults
            // are applied and the attributes are reset, with bread selections applied and
            // out-of-stock bread marked.
            if (pendingOptions != null && !pendingOptions.isEmpty()) {
                selectedOptions.clear();

                addModifiers(pendingOptions, item);
                moveOutOfStockBreadLast(item);
                replaceOutOfStockPasta(item);

            } else {
                addModifiers(collectModifierOptions(item), item);
                resetSelectedAttributes(attributes);
                applyBreadSelections(attributes, false);
                markOutOfStockBreadOptions(attributes);
            }

            List<ModifierOptions> selectedOptions = getView().getSelectedOptions();
            defaultOptions.clear();
            defaultOptions.addAll(collectModifierOptions(item));
            if (!selectedOptions.isEmpty()) {
                List<ModifierOptions> allOptions = item.getAllgetModifierOptionsList();

                // The options from the view's selection are merged in by orderName, ignoring case.
                // Missing ones are added to both the selected and the default lists, then anything
                // not among the expanded options is removed from both lists. Matching only by name
                // means two options with the same name count as one.
                List<ModifierOptions> options = expandOptions(allOptions, selectedOptions, hotbeverage);
                // add the options that are not selected yet
                for (int i = 0; i < options.size(); i++) {
                    boolean isPresent = false;
                    for (int j = 0; j < this.selectedOptions.size(); j++) {
                        if (this.selectedOptions.get(j).orderName.equalsIgnoreCase(options.get(i).orderName))
                            isPresent = true;
                    }
                    if (!isPresent) {
                        this.selectedOptions.add(options.get(i));
                        defaultOptions.add(options.get(i));
                    }
                }

                // drop the selections that are no longer among the options
                for (Iterator<ModifierOptions> it = this.selectedOptions.iterator(); it.hasNext();)
                {
                    ModifierOptions option = it.next();
                    boolean isOptionNotPresent = true;
                    for (int j = 0; j < options.size(); j++) {
                        if (options.get(j).orderName.equalsIgnoreCase(option.orderName))
                            isOptionNotPresent = false;
                    }
                    if (isOptionNotPresent) {
                        it.remove();
                    }
                }

                for (Iterator<ModifierOptions> it = defaultOptions.iterator(); it.hasNext();)
                {
                    ModifierOptions option = it.next();
                    boolean isOptionNotPresent = true;
                    for (int j = 0; j < options.size(); j++) {
                        if (options.get(j).orderName.equalsIgnoreCase(option.orderName))
                            isOptionNotPresent = false;
                    }
                    if (isOptionNotPresent) {
                        it.remove();
                    }
                }
            }

            // The product's attribute map is cleared and refilled from the copy made before option
            // handling. This keeps the original groups and their insertion order even if the steps
            // above changed the map.
            this.baseProduct.modifierGroupMasterProduct.clear();
            this.baseProduct.modifierGroupMasterProduct.putAll(attrs);
            // Calories for the built product are taken from the default-sorted options after the
            // attribute map is restored. They are rounded with the store's calorie rules for the
            // store country.
            calories = PriceRounder.roundToRule(this.baseProduct.getTotalCalories(collectModifierOptions(this.baseProduct)), storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry());

        }
    }

    public MasterProductDetailsResponse getFirstProductDetails() {
        // Side, drink, dessert and combo products read from the full details list, and so do
        // sidekicks not in the stored sidekick ids. Other products read whatever productDetails
        // already holds. Either list must be non-empty, or get(0) throws.
        if ((isSidekickProduct() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId)))
                || (isAvailable() && isNonShareableDessert())
                || (isComboProduct() && !isAnalyticsTracked)
                || isSidesProduct()
                || isDrinkProduct()
                || isNonShareableDessert())
            productDetails = productDetailsList;
        return productDetails.get(0);
    }

    public boolean hasBuildSizeMatch() {
        boolean hasBuildSize = false;
        // When adding to cart is enabled, this returns true without checking build sizes.
        // Otherwise it needs at least one build size key found in the stored mapping, and it
        // returns false when the mapping or the keys are null.
        if (isAddToCartEnabled())
            return true;
        if (storage.getBuildSizeMapping() != null && buildSizeKeys != null) {
            for (String buildSize : buildSizeKeys) {
                if (storage.getBuildSizeMapping().contains(buildSize)) {
                    hasBuildSize = true;
                    break;
                }
            }
        }
        return hasBuildSize;
    }

    public void trackPromotionalModalView()
    {
        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("product details:promotional modal")
                .addPageName("product details:promotional modal")
                .addSection("product details"), 1);
    }

    public void showProductItem(MasterProductGroupItem item) {
        this.baseProduct = item;

        clearSelection();
        // Unlike setProductItem, this expects a non-null build with a non-null translation list
        // and a non-null nutrition list. breadName is only overwritten when a translation exists.
        List<LocationMenuImageTranslation> translations = item.getBuild().getTranslations();
        double calorie = 0;

        List<NutritionMasterItem> nutritions = item.getNutritionMasterItems();
        for (int i = 0; i < nutritions.size(); i++) {
            if (nutritions.get(i).getId().equals("2"))
                calorie = nutritions.get(i).getNutritionValue();
        }

        // This local price only feeds the display, and the field price is left unchanged.
        double price = item.getPrice();

        if (!translations.isEmpty())
            breadName = translations.get(0).displayName;

        calories = PriceRounder.roundToRule(calorie, storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry());

        getView().showPrice(breadName, price);
        getView().showProducts(productGroupItems, hotBeverageIndex);
    }

    // Calories of one option from its nutrition entry with id "2", scaled by the selected attribute
    public final Double getOptionCalories(ModifierOptions option) {
        for (NutritionMasterItem nutrition : option.orderNutrition ) {
            if (nutrition.getId().contentEquals("2")) {
                if (option.isBread())
                    return nutrition.getNutritionValue();

                if (option.isProtein()) {
                    if (option.selectedAttribute.getName() == OptionAttribute.Name.REGULAR)
                        return nutrition.getNutritionValue();

                    // A protein counts as deluxe either by its attribute name or by a non-empty
                    // deluxe name, and then gets 1.5 times its calories. The REGULAR check above
                    // runs first, so a REGULAR attribute keeps its plain value even if it has a
                    // deluxe name.
                    if (option.selectedAttribute.getName() == OptionAttribute.Name.DELUXE || !TextUtils.isEmpty(option.selectedAttribute.getDeluxeName()))
                        return nutrition.getNutritionValue() * 1.5d;

                    if (option.selectedAttribute.getName() == OptionAttribute.Name.DOUBLE_MEAT) {
                        // Options listed in the side-of-bacon id set keep their plain calories
                        // under double meat. Every other protein is doubled, and so is every
                        // protein when that set is empty.
                        if (!CartUtils.getSideOfBaconIds(storage, UserManager.getInstance().isGuestUser()).isEmpty()) {
                            if (CartUtils.getSideOfBaconIds(storage, UserManager.getInstance().isGuestUser()).contains(option.optionId))
                                return nutrition.getNutritionValue();
                            else return nutrition.getNutritionValue() * 2.0d;
                        } else return nutrition.getNutritionValue() * 2.0d;
                    }

                } else {
                    // A "Deluxe" or "DoubleMeat" modifier has no calories of its own. It returns
                    // the extra calories of every protein in selectedOptions, so its value changes
                    // with the current selection, and it is 0.0 when no protein is selected.
                    if (option.orderName.contentEquals("Deluxe") || option.orderName.contentEquals("DoubleMeat") || !TextUtils.isEmpty(option.selectedAttribute.getDeluxeName())) {
                        double additionalCalories = 0.0;
                        for (ModifierOptions protein : selectedOptions ) {
                            if (!protein.isProtein())
                                continue;

                            if (option.orderName.contentEquals("Deluxe") || !TextUtils.isEmpty(option.selectedAttribute.getDeluxeName())) {
                                // For a deluxe modifier, each protein adds 1.5 times its calories.
                                // For example, a 200-calorie protein adds 300.
                                additionalCalories += protein.getCalories() * 1.5d;
                                continue;
                            }

                            if (option.orderName.contentEquals("DoubleMeat")) {
                                // For a double-meat modifier, each protein adds twice its
                                // calories. For example, a 200-calorie protein adds 400.
                                additionalCalories += protein.getCalories() * 2.0d;
                            }
                        }
                        return additionalCalories;
                    }

                    if (option.selectedAttribute.getName() == OptionAttribute.Name.REGULAR)
                        return nutrition.getNutritionValue();

                    if (option.selectedAttribute.getName() == OptionAttribute.Name.LESS)
                        return nutrition.getNutritionValue() * option.getLess();

                    if (option.selectedAttribute.getName() == OptionAttribute.Name.MORE)
                        return nutrition.getNutritionValue() * option.getMore();
                }
            }
        }
        return 0.0;
    }

    public String selectedProductName;

    /**
     * Builds one analytics product entry in the form "id;name;quantity;total;events;eVars". The
     * format uses Locale.US, so decimals always print with a dot (2.5 prints as "2.50") whatever
     * the device locale is.
     */
    @SuppressLint("DefaultLocale")
    public final String buildCartAnalyticsString(OrderFreshCartSummaryResponse.CartItem cartItem, MasterProductGroupItem selectedProduct, List<ModifierOptions> selectedOptions, String productName, boolean pdpRevampPhase2, int position) {
        List<String> analyticsStrings = new LinkedList<>();
        String category;
        String currentCategory = "";
        String breadToasted = "n/a";
        String breadName = "n/a";
        String buildFlatizza = "n/a";
        String cheeseName = "n/a";
        double priceExtra = 0.0;
        // selectionChanged compares the product's default ingredients with the current selection.
        // It chooses "customizer" or "product details" for eVar23.
        boolean selectionChanged = hasSelectionChanged(selectedProduct.getDefaultIngredientsAsOptions(), selectedOptions);
        String analyticsForDefaultComboProductsSource = "regular";
        Context mContext = (Context) getView().getActivity();
        ArrayList<String> proteinList = new ArrayList<>();
        ArrayList<String> vegetableList = new ArrayList<>();
        ArrayList<String> saucesList = new ArrayList<>();
        ArrayList<String> seasoningsList = new ArrayList<>();
        ArrayList<String> eggList = new ArrayList<>();
        ArrayList<String> pasta = new ArrayList<>();
        double priceCombo = 0.0;
        StringBuilder addedExtraAddonStringBuilder = new StringBuilder();

        getMenuId();
        // The mapping is looked up by product id. When there is no entry, categoryId falls back to
        // the view's quantity value and analyticsProductId stays "".
        ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(selectedProduct.id);
        int categoryId;
        if (storage.getProductCategoryMapping().containsKey(selectedProduct.id)) {
            categoryId = productCategoryMapping.getCategoryId();
        } else {
            categoryId = getNavigator().getCategoryId();
        }
        String analyticsProductId = "";
        if(productCategoryMapping != null) {
            analyticsProductId = productCategoryMapping.getProductId();
        }
        category = CartUtils.getCategoryName(getStorage(), categoryId);
        if (TextUtils.isEmpty(category)) {
            category = getStorage().productGroupName();
        }
        // Commas become "/" here because "," separates entries in the joined analytics string. A
        // stray comma would split one product into two.
        if (!(StringUtils.isNullOrEmpty(category)) && category.contains(",")) {
            category = category.replace(",", "/");
        }
        String name = "";
        // Eligible products use the caller's productName. All others use the translated name of
        // the first product details entry. In both cases name stays "" when the source is null.
        if ((isBelowMinQuantity() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))
                || isAvailable() || (isAvailable() && isNonShareableDessertOnSide())) || isCategoryEligible()) {
            if (productName != null) {
                name = productName;
            }
        } else {
            if (getFirstProductDetails().getTranslatedName() != null) {
                name = getFirstProductDetails().getTranslatedName();
            }
        }
        final List<String> buildProductName = storage.getBuildTypesName();
        // Build type names are removed from the product name, except for Flatizza names, which are
        // kept whole.
        if (!name.contains("Flatizza")) {
            name = CartUtils.removeProductName(buildProductName, name);
        }
        String productReplaceComma = name;
        if (name.contains(",")) {
            productReplaceComma = name.replace(",", "/");
        }
        int quantity = getQuantity();
        // When add to cart is enabled or the item is available, price is the stored cart total.
        // Otherwise it is the price of the options at position. The stored total must parse as a
        // double, or parseDouble throws.
        double price = (isAddToCartEnabled() || isAvailable()) ? Double.parseDouble(storage.getCartTotalPrice()) : calculateOptionsPrice(position);
        updateExtraAddedPrice(position);
        ArrayList<String> itemNames = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(selectedOptions)) {
            // Options are sorted into eVar buckets by their first matching type, so an option only
            // ever lands in one bucket. Extras and bread are priced into priceExtra and are not
            // added to itemNames.
            for (ModifierOptions option : selectedOptions) {
                if (option.isProtein()) {
                    proteinList.add(option.getTranslatedName().toLowerCase().replace(",", "/").trim());
                    itemNames.add(option.getTranslatedName());
                } else if (option.isCheese()) {
                    cheeseName = option.getTranslatedName().toLowerCase();
                    itemNames.add(option.getTranslatedName());
                } else if (option.isVegetable()) {
                    vegetableList.add(option.getOptionNameForCart(context).toLowerCase());
                    itemNames.add(option.getTranslatedName().toLowerCase());
                } else if (option.isSauce()) {
                    saucesList.add(option.getOptionNameForCart(context).toLowerCase());
                    itemNames.add(option.getTranslatedName().toLowerCase());
                } else if (option.isPastaType()) {
                    pasta.add(option.getTranslatedName().toLowerCase());
                    itemNames.add(option.getTranslatedName());
                } else if (option.isEgg()) {

                    eggList.add(option.getTranslatedName().toLowerCase());
                    itemNames.add(option.getTranslatedName());
                } else if (option.isSeasonings()) {
                    seasoningsList.add(option.getOptionNameForCart(context).toLowerCase());
                    itemNames.add(option.getTranslatedName().toLowerCase());

                } else if (option.isExtra()) {
                    String add = option.getTranslatedName();
                    if (add.contains(",")) {
                        add = add.replace(",", "/");
                    }
                    priceExtra += option.getPrice();
                    addedExtraAddonStringBuilder.append("_");
                    addedExtraAddonStringBuilder.append(add);

                } else if (option.isBread()) {
                    priceExtra = priceExtra + option.getPrice();
                    // allowModify is a field, so it keeps the value from the last bread option
                    // processed and is visible after this method returns.
                    allowModify = isToastedOrGrilled(option);

                    breadName = buildOptionLabel(option, mContext).toLowerCase();
                    // Panini pressed and toasted-and-grilled breads get their own labels; every
                    // other bread is reported as toasted.
                    if (option.selectedAttribute.getName().name().toLowerCase().equals("panini_pressed")) {
                        breadToasted = context.getString(R.string.pdp_more);
                    } else if (option.selectedAttribute.getName().name().equalsIgnoreCase("toasted_and_grilled")) {
                        breadToasted = context.getString(R.string.pdp_toasted_grilled_for_analytics);
                    } else {
                        breadToasted = context.getString(R.string.pdp_toasted).toLowerCase();
                    }
                    if (hasBuildSizeMatch()) {
                        buildFlatizza = getSelectedProduct().getBuild().getName().toLowerCase();
                    }
                } else {
                    itemNames.add(option.getTranslatedName());
                }
            }
            // This drops the leading "_" added before each extra. For example, "_bacon_egg"
            // becomes "bacon_egg".
            if(!TextUtils.isEmpty(addedExtraAddonStringBuilder)){
                addedExtraAddonStringBuilder = new StringBuilder(addedExtraAddonStringBuilder.substring(1));
            }
        }

        // The source type from the cart item wins. "best sellers" is used only when the cart item
        // has none and a best seller was clicked. Otherwise "regular" stays.
        if (cartItem != null && cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
            analyticsForDefaultComboProductsSource = cartItem.getAnalytics().getSourceType();
        } else if (storage.isBestSellerClicked()) {
            analyticsForDefaultComboProductsSource = "best sellers";
        }

        if (!CollectionUtils.isNullOrEmpty(itemNames)) {
            StringBuilder joinedItemNames = new StringBuilder("");
            for (String itemName : itemNames) {
                if (joinedItemNames.length() > 0) {
                    joinedItemNames.append("_");
                }
                joinedItemNames.append(itemName);
            }
        }
        currentCategory = TextUtils.isEmpty(category) ? "" : category.toLowerCase();
        StringBuilder sauceStringBuilder = new StringBuilder();
        double price2 = 0.0;
        // extraOptions feed price2 and eVar106 in the non-phase-2 format only. The substring(1)
        // call runs only when the list is non-empty, so there is always a leading "_" to strip.
        if (extraOptions != null && !extraOptions.isEmpty() && currentCategory != null) {
            for (ModifierOptions modifierOptions : extraOptions) {
                String addedExtra = modifierOptions.getTranslatedName();
                if (addedExtra.contains(",")) {
                    addedExtra = addedExtra.replace(",", "/");
                }
                price2 = price2 + modifierOptions.getPrice();
                sauceStringBuilder.append("_");
                sauceStringBuilder.append(addedExtra);
            }
            sauceStringBuilder = new StringBuilder(sauceStringBuilder.substring(1));
        }
        if (breadName != null && breadName.contains(",")) {
            breadName = breadName.replace(",", "/");
        }
        StringBuilder comboNames = new StringBuilder();
        StringBuilder priceComo = new StringBuilder();
        // This starts as an empty Combo. It is replaced by the cart item's combo when there is a
        // cart item, and that combo may be null.
        OrderFreshCartSummaryResponse.Combo cartItemCombo = new OrderFreshCartSummaryResponse.Combo();
        double totalPriceSelectedProduct = 0.0;
        double RoundedBundleAddedPrice = 0.0;
        if (cartItem != null) {
            cartItemCombo = cartItem.getCombo();
        }
        if (cartItemCombo != null) {
            // Any failure while reading the combo items stops the combo pricing.
            try{
                // The first pass adds up all item upcharges before the names are read. For
                // example, upcharges of 0.50 and 1.00 give a total of 1.50.
                for (int index = 0; index < cartItemCombo.getComboItems().size(); index++) {
                    double bundledAddOn = cartItemCombo.getComboItems().get(index).getUpCharge();
                    totalPriceSelectedProduct += bundledAddOn;
                }
                for (int index = 0; index < cartItemCombo.getComboItems().size(); index++) {
                    if (cartItemCombo.getComboItems() == null || cartItemCombo.getComboItems().get(index) == null) {
                        continue;
                    }
                    String comboProductName;
                    if (cartItemCombo.getComboItems().get(index).getCartOptions() == null || cartItemCombo.getComboItems().get(index).getCartOptions().isEmpty()) {
                        comboProductName = cartItemCombo.getComboItems().get(index).getProductName();
                    } else {
                        comboProductName = cartItemCombo.getComboItems().get(index).getCartOptions().get(0).getOptionName();
                    }
                    // For stores in PR, the combo total and names go to priceCombo and priceComo.
                    // Everywhere else they go to RoundedBundleAddedPrice and comboNames. Either
                    // way the total is the bundled price plus all upcharges, and it is reassigned
                    // on each item to the same value.
                    if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                        priceCombo = cartItemCombo.getBundledPrice() + totalPriceSelectedProduct;
                        priceComo.append("_");
                        priceComo.append(comboProductName);
                    } else {
                        RoundedBundleAddedPrice = cartItemCombo.getBundledPrice() + totalPriceSelectedProduct;
                        comboNames.append("_");
                        comboNames.append(comboProductName);
                    }
                }
            }
            catch (Exception e){

            }
        }
        // Combo names swap commas for "." here, unlike the "/" used for other names.
        if (comboNames.toString().contains(",")) {
            comboNames = new StringBuilder(comboNames.toString().replace(",", "."));
        }
        String productName2 = "";
        if (!TextUtils.isEmpty(productReplaceComma)) {
            productName2 = productReplaceComma.toLowerCase().trim();
        }
        final String categoryName;
        // When there is a product id, or in phase 2, the subcategory comes from the cart item's
        // analytics. That branch calls cartItem.getAnalytics(), so it needs a non-null cartItem.
        if (!hasProductId() && !pdpRevampPhase2) {
            if ((isAddToCartEnabled() || isAvailable() || isShareableDessert()
                    || (menuId == CartUtils.getMenuCategoryId(storage, "subwaySeries")))) {
                if (storage.getProductCategoryMapping() != null && storage.getProductCategoryMapping().size() > 0
                    && storage.getProductCategoryMapping().containsKey(categoryMappingKey)) {
                    categoryName = getSubCategoryName(categoryMappingKey);
                } else {
                    if (!(StringUtils.isNullOrEmpty(CartUtils.getLowerCaseCategoryName(categories, categoryIndex)))) {
                        categoryName = CartUtils.getLowerCaseCategoryName(categories, categoryIndex);
                    } else {
                        categoryName = "n/a";
                    }
                }
            } else {
                categoryName = storage.getSubCategoryNameForAnalyticsPR();
            }
        } else {
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) {
                categoryName = cartItem.getAnalytics().getSubCategoryName();
            } else {
                categoryName = "n/a";
            }
        }
        double totalPrice;
        // When the price came from the cart total, it is taken as already covering quantity. An
        // options price is multiplied by quantity. For example, (4.00 + 1.50) * 2 = 11.00.
        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
            if (isAddToCartEnabled() || isAvailable()) {
                totalPrice = price + priceCombo;
            } else {
                totalPrice = (price + priceCombo) * quantity;
            }
        } else {
            if (isAddToCartEnabled() || isAvailable()) {
                totalPrice = price + RoundedBundleAddedPrice;
            } else {
                totalPrice = (price + RoundedBundleAddedPrice) * quantity;
            }
        }
        String productIdentifier = CartUtils.getSourceTypeLabel(cartItem, currentCategory.toLowerCase());
        // Phase 2 reports under events 169/170/174-176 and multiplies the bundle, extra and combo
        // prices by quantity. The other format uses events 20/21/171-173 with unscaled prices,
        // except price2.
        if (pdpRevampPhase2) {
            String notSureYet = String.format(Locale.US, "%s;" +
                            "%s;" +
                            "%d;" +
                            "%.2f;" +
                            "event169=%.2f|event170=%d|event174=%.2f|event175=%.2f|event176=%.2f;" +
                            "eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|" +
                            "eVar78=%s|eVar79=%s|eVar80=%s|" +
                            "eVar82=%s|eVar83=%s|eVar102=%s|" +
                            "eVar103=%s|eVar104=%s|eVar105=%s|" +
                            "eVar65=%s|" +
                            "eVar106=%s|eVar107=%s|eVar108=%s|" +
                            "eVar48=%s|" +
                            "eVar47=%s",
                    productIdentifier,
                    productName2,
                    quantity,
                    totalPrice, totalPrice, quantity, RoundedBundleAddedPrice * quantity, priceExtra * quantity, priceCombo * quantity,
                    selectionChanged ? "customizer" : "product details",
                    proteinList.isEmpty() ? "n/a" : TextUtils.join("_", proteinList),
                    cheeseName,
                    vegetableList.isEmpty() ? "n/a" : TextUtils.join("_", vegetableList),
                    saucesList.isEmpty() ? "n/a" : TextUtils.join("_", saucesList),
                    seasoningsList.isEmpty() ? "n/a" : TextUtils.join("_", seasoningsList),
                    breadName,
                    buildFlatizza,
                    breadToasted,
                    eggList.isEmpty() ? "n/a" : TextUtils.join("_", eggList),
                    "n/a",
                    pasta.isEmpty() ? "n/a" : TextUtils.join("_",pasta),
                    priceComo.toString().isEmpty() ? "n/a" : priceComo.substring(1).toLowerCase()+":"+storage.getsourcePageTypeComboAnalytics(),
                    currentCategory.equalsIgnoreCase("bestseller") ? "bestseller" : analyticsForDefaultComboProductsSource,
                    comboNames.toString().isEmpty() ? "n/a" : comboNames.substring(1).toLowerCase(),
                    !TextUtils.isEmpty(addedExtraAddonStringBuilder.toString()) ? addedExtraAddonStringBuilder.toString().toLowerCase() : "n/a",
                    "fl:"+"n/a",
                    categoryName.toLowerCase(),
                    analyticsProductId
            );
            analyticsStrings.add(notSureYet);
        } else {
            String notSureYet = String.format(Locale.US, "%s;" +
                            "%s;" +
                            "%d;" +
                            "%.2f;" +
                            "event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;" +
                            "eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|" +
                            "eVar78=%s|eVar79=%s|eVar80=%s|" +
                            "eVar82=%s|eVar83=%s|eVar102=%s|" +
                            "eVar103=%s|eVar104=%s|eVar105=%s|" +
                            "eVar65=%s|" +
                            "eVar106=%s|eVar107=%s|eVar108=%s|" +
                            "eVar48=%s|" +
                            "eVar47=%s",
                    productIdentifier,
                    productName2,
                    quantity,
                    totalPrice,
                    totalPrice, quantity, RoundedBundleAddedPrice, quantity * price2, priceCombo,
                    selectionChanged ? "customizer" : "product details",
                    proteinList.isEmpty() ? "n/a" : TextUtils.join("_", proteinList),
                    cheeseName,
                    vegetableList.isEmpty() ? "n/a" : TextUtils.join("_", vegetableList),
                    saucesList.isEmpty() ? "n/a" : TextUtils.join("_", saucesList),
                    seasoningsList.isEmpty() ? "n/a" : TextUtils.join("_", seasoningsList),
                    breadName,
                    buildFlatizza,
                    breadToasted,
                    eggList.isEmpty() ? "n/a" : TextUtils.join("_", eggList),
                    "n/a",
                    pasta.isEmpty() ? "n/a" : TextUtils.join("_",pasta),
                    priceComo.toString().isEmpty() ? "n/a" : priceComo.substring(1).toLowerCase()+":"+cartItem.getAnalytics().getSourceType(),
                    currentCategory.equalsIgnoreCase("bestseller") ? "bestseller" : analyticsForDefaultComboProductsSource,
                    comboNames.toString().isEmpty() ? "n/a" : comboNames.substring(1).toLowerCase(),
                    !TextUtils.isEmpty(sauceStringBuilder.toString()) ? sauceStringBuilder.toString().toLowerCase() : "n/a",
                    "fl:"+"n/a",
                    categoryName,
                    analyticsProductId
            );

            analyticsStrings.add(notSureYet);
        }
        // Entries are joined with "," and the trailing comma is removed. There is always at least
        // one entry, so deleteCharAt never runs on an empty builder.
        StringBuilder analyticsString = new StringBuilder("");
        for (int index = 0; index < analyticsStrings.size(); index++) {
            analyticsString.append(analyticsStrings.get(index));
            analyticsString.append(",");
        }
        analyticsString.deleteCharAt(analyticsString.length() - 1);
        return analyticsString.toString();
    }

    /**
     * Sends an upsell modal action event. The event name is lowercased for both the CTA name and
     * the tracking label, and the position point is sent as "modalLevel|filteredCount".
     */
    public void trackUpsellModal(String event, String modalLevel, String filteredCount) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
            .setActionCTAName(event.toLowerCase())
            .setActionCTAPageName("product details:upsell modal")
            .setTrackingLabel(event.toLowerCase())
            .addPageName("product page upsell modal")
            .addSection("product details")
            .addAnalyticsDataPoint("fwhtrk.position", modalLevel + "|" + filteredCount), 1);
    }
;
    public String productSummaryId;
    public List<ModifierOptions> comboOptions2 = new ArrayList<>();
    public List<ModifierOptions> breadOptions2 = new ArrayList<>();

    public void loadProductDetails() {
            // The cart is opened before the details request starts.
            getView().openCart();

            // The request always asks for exactly one product, this.productId.
            List <Integer> productId = new ArrayList<>();
            productId.add(this.productId);

            new GetAllProductDetailsInteraction(this, orderPlatform, storage.getStoreId(), productId, storage.getFulfillmentType(), "1,2", azurePlatform) {
                @Override
                public void onNext(ProductDetailsResponse productDetailsResponse) {
                    if (productDetailsResponse != null){
                        if(productDetailsResponse.masterProducts != null && !productDetailsResponse.masterProducts.values().isEmpty()) {
                            cachedProductDetails = productDetailsResponse;
                            ProductDetailsPresenter.this.productDetailsList = ProductDetailsPresenter.this.productDetails = new ArrayList<>(productDetailsResponse.masterProducts.values());

                            // Only the first master product in the response is checked for stock.
                            // When it is out of stock, the error is shown and tracked, and none of
                            // the later setup runs.
                            if(!ProductDetailsPresenter.this.productDetailsList.get(0).isInStock()){
                                ProductDetailsPresenter.this.getView().showError(ProductDetailsPresenter.this.context.getString(R.string.product_price_error_title),
                                        ProductDetailsPresenter.this.context.getString(R.string.product_price_error_message));

                                CartUtils.trackStateEvent(ProductDetailsPresenter.this.analyticsManager,
                                        "Product details",
                                        "Product details",
                                        "product page",
                                        ProductDetailsPresenter.this.context.getString(R.string.product_price_error_message)
                                );
                                return;
                            }


                            // The deal promotion is taken from the product groups of the first
                            // master product only, after they pass through filterProductList.
                            ProductDetailsPresenter.this.productGroups = ProductDetailsPresenter.this.groupItems = filterInStock(new ArrayList<>(ProductDetailsPresenter.this.productDetailsList.get(0).products.values()));

                            // When checkHasChanges reports a change, the cart is reset and loading
                            // stops here. Sorting, option building and tracking are skipped for
                            // this response.
                            if (ProductDetailsPresenter.this.dirty) {
                                ProductDetailsPresenter.this.getView().reset();
                                return;
                            }

                            // The sort has to run before the two option builders below. Both index
                            // their results by position in this list, so sorting afterwards would
                            // pair each group with the wrong options.
                            Collections.sort(ProductDetailsPresenter.this.productGroups, new SizeComparator());

                            buildExtraOptions(ProductDetailsPresenter.this.productGroups);
                            // After this call, extraCheeseOptions.get(k) belongs to the k-th group
                            // in the sorted list.
                            buildExtraCheeseOptions(ProductDetailsPresenter.this.productGroups);
                            ProductDetailsPresenter.this.lastProductId = getImageBaseUrl();

                            ProductDetailsPresenter.this.getView().updateCartCount();

                            // When a bag line is being edited (its item id set by editCartItem) and
                            // its item resolves, that item is shown. Otherwise the base product item
                            // is looked up and shown in its place.
                            if(!TextUtils.isEmpty(ProductDetailsPresenter.this.currentItemId) && ProductDetailsPresenter.this.selectedItem != null){
                                setProductItem(ProductDetailsPresenter.this.selectedItem, ProductDetailsPresenter.this.getView().getSelectedQuantity());
                                ProductDetailsPresenter.this.getView().setSelectedSize(findSameSizeIndex(ProductDetailsPresenter.this.context, ProductDetailsPresenter.this.selectedItem));
                            } else {
                                MasterProductGroupItem productItemTemp = getDefaultSizeItem(ProductDetailsPresenter.this.context);
                                setProductItem(productItemTemp, ProductDetailsPresenter.this.getView().getSelectedQuantity());
                                ProductDetailsPresenter.this.getView().setSelectedSize(findSameSizeIndex(ProductDetailsPresenter.this.context, productItemTemp));
                            }

                            // Order of precedence for the analytics subcategory: "n/a" when there
                            // are no category definitions, then the stored subcategory name in
                            // lower case, then the first category of the first master product in
                            // lower case.
                            if (ProductDetailsPresenter.this.categories == null){
                                ProductDetailsPresenter.this.storage.setSubCategoryNameForAnalyticsPR("n/a");
                            } else if(!TextUtils.isEmpty(ProductDetailsPresenter.this.storage.getSubCategoryNameForAnalytics())){
                                ProductDetailsPresenter.this.storage.setSubCategoryNameForAnalyticsPR(ProductDetailsPresenter.this.storage.getSubCategoryNameForAnalytics().toLowerCase());
                            }
                            else
                                ProductDetailsPresenter.this.storage.setSubCategoryNameForAnalyticsPR(ProductDetailsPresenter.this.productDetailsList.get(0).getCategories().get(0).toLowerCase());


                            // For these two locales the details are applied in the presenter.
                            // Every other locale hands the whole response to the view and clears
                            // the customized flag.
                            if (isPuertoRicoLocale() || isFinnishLocale()){
                                fetchComboForProducts(ProductDetailsPresenter.this.productGroups, productDetailsResponse);
                            } else {
                                ProductDetailsPresenter.this.getView().showProductDetails(productDetailsResponse, ProductDetailsPresenter.this.lastProductId);
                                ProductDetailsPresenter.this.modified = false;
                            }

                            // Any exception thrown while deciding on or sending the tracking call
                            // is swallowed. The page-load timer below still finishes.
                            try {
                                // && binds tighter than ||, so a shareable dessert is always
                                // tracked. Any other product is tracked only when all four negated
                                // checks hold.
                                if (!CartUtils.isSidesCategory(ProductDetailsPresenter.this.storage, ProductDetailsPresenter.this.menuId) &&
                                        !CartUtils.matchesDrinkCount(ProductDetailsPresenter.this.storage, ProductDetailsPresenter.this.menuId) &&
                                        !isCategoryEligible() && !ProductDetailsPresenter.this.storage.getMakeItMealFlagAnalytics() ||
                                        isShareableDessert() ) {
                                        String productId = getSelectedProduct().id;
                                    // Every step from the product list down to the display name is
                                    // null-checked. If any step is null or the product id is
                                    // empty, tracking still fires, with empty strings.
                                    if (ProductDetailsPresenter.this.productDetailsList != null && ProductDetailsPresenter.this.productDetailsList.get(0) != null
                                            && ProductDetailsPresenter.this.productDetailsList.get(0).translations != null
                                            && ProductDetailsPresenter.this.productDetailsList.get(0).translations.get(0) != null &&
                                            ProductDetailsPresenter.this.productDetailsList.get(0).translations.get(0).displayName != null && !StringUtils.isNullOrEmpty(productId)) {
                                        trackProductDetails(ProductDetailsPresenter.this.productDetailsList.get(0).translations.get(0).displayName, productId);
                                    } else {
                                        trackProductDetails("", "");
                                    }
                                }
                            } catch (Exception ex) {

                            }
                        }
                    }
                    // This runs for null or empty responses too, but not after either early return
                    // above.
                    PageLoadTracker.getInstance().finishTimer(ScreenName.PRODUCT_DETAILS);
                }

                @Override
                public void onSessionExpiredError() {
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // A null error response does nothing: no error is shown, and the page-load
                    // timer is left running.
                    if(basicResponse != null) {
                        PageLoadTracker.getInstance().finishTimer(ScreenName.PRODUCT_DETAILS);
                        ProductDetailsPresenter.this.getView().showError(basicResponse.title, basicResponse.messageBody);
                        CartUtils.trackErrorResponse(ProductDetailsPresenter.this.analyticsManager, "Product details page", "product details", basicResponse);
                    }
                }
            }.start();
    }

    // One list of "Extra cheese" options per product group, at the group's index
    public void buildExtraCheeseOptions(List<MasterProductGroupItem> productGroups){
        // The list is rebuilt on every call. add(k, ...) below is valid because the list size
        // equals k at each iteration.
        extraCheeseOptions.clear();

        for (int k = 0; k < productGroups.size(); k++) {

            // Every group needs a non-null modifierGroupMasterProduct map, or this line throws.
            List<ModifierGroupMasterProduct> modifierGroupMasterProducts = new ArrayList(productGroups.get(k).modifierGroupMasterProduct.values());
            List<ModifierOptions> tempExtraOptions = new ArrayList<>();

            for (ModifierGroupMasterProduct modifierGroupMasterProduct : modifierGroupMasterProducts) {
                switch (modifierGroupMasterProduct.modifierName) {
                    case "Extra":
                        List<ModifierOptions> modifierOptions = new ArrayList<>(modifierGroupMasterProduct.options.values());
                        for (ModifierOptions modifierOption : modifierOptions) {
                            // The match is exact and case-sensitive. Groups that are not named
                            // "Extra" add nothing, but an empty list is still stored for that
                            // index.
                            if (modifierOption.orderName.contentEquals("Extra cheese")) {
                                tempExtraOptions.add(modifierOption);
                            }
                        }
                        break;
                }
            }
            extraCheeseOptions.add(k, tempExtraOptions);
        }
    }

    /**
     * The first branch that matches wins. With "%s %s", a build name such as "6 inch" and a name
     * "Ham" give "6 inch Ham".
     */
    public final String buildProductName (MasterProductGroupItem productItem, List <ModifierOptions> modifierOptions){
        String productName = "";

        if (CartUtils.isPersonalPizza(storage, menuId)){
            productName = String.format("%s %s", productItem.getBuild().getName(), getFirstProductDetails().getTranslatedName());
            return productName;
        } else if(isAvailable() && isNonShareableDessertOnSide() ||
                isBelowMinQuantity() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))||
                isCategoryEligible() && !fromCart || isPreferredProduct() || isOrderable() ||
                isNonShareableDessert()){
            if (!modifierOptions.isEmpty()) {
                // Packaging items format an empty build name, so the result starts with a space,
                // for example " Ham".
                if (productItem.modifierGroupMasterProduct.containsKey("Packaging")) {
                    productName = String.format("%s %s", "", productItem.getNewTranslateName() != null ?
                            productItem.getNewTranslateName() : "");
                } else {
                    productName = String.format("%s %s", productItem.getBuild().getName(), productItem.getNewTranslateName() != null ?
                            productItem.getNewTranslateName() : "");
                }
            } else {
                // When no modifiers are given, the build name is prefixed only if the summary
                // product is available. Otherwise the translated name is used alone, or "" when it
                // is null.
                productName = isProductAvailable(getSummaryId()) ? String.format("%s %s", productItem.getBuild().getName(), productItem.getNewTranslateName() != null ?
                        productItem.getNewTranslateName() : "") : productItem.getNewTranslateName() != null ?
                        productItem.getNewTranslateName() : "";
            }
        } else if (CartUtils.isPointsValue(storage, menuId)){
            // The points-value branch falls back to "" when the translated name is null.
            productName = getFirstProductDetails().getTranslatedName() != null ? getFirstProductDetails().getTranslatedName() : "";
        } else if (isAvailable() || isAvailable() && isShareableDessert()){
            productName = String.format("%s", getFirstProductDetails().getTranslatedName());
        } else if (CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))){
            productName = getFirstProductDetails().getTranslatedName();
        } else {
            productName = String.format("%s %s", productItem.getBuild().getName(), getFirstProductDetails().getTranslatedName());
        }

        return productName;
    }

    public void setRoundedCalories(double pCalories) {

        // Read with Java precedence: isAvailable() || (isBelowMinQuantity() && not a sidekick) ||
        // isCategoryEligible() || points value. When none of these holds, the calories are stored
        // unrounded.
        calories = isAvailable() || isBelowMinQuantity() &&
                !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId)) || isCategoryEligible()
                || CartUtils.isPointsValue(storage, menuId)
                ? PriceRounder.roundToRule(pCalories, storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry())
                : pCalories;
    }

    /**
     * Scans the mapping for an exact key match. Returns "" when the id is absent.
     */
    public String getSubCategoryName (String masterProductId){
        Map<String, ProductCategoryMapping> prodMapping = storage.getProductCategoryMapping();
        for(Map.Entry<String, ProductCategoryMapping> entry : prodMapping.entrySet()) {
            if(entry.getKey().equals(masterProductId)) {
                return entry.getValue().getSubCategoryName();
            }
        }
        return "";
    }

    public boolean isSpecialCategory(){
        // categoryIndex must be a valid index into categories, or get throws before the null check
        // runs.
        return (categories != null && categories.get(categoryIndex) != null && categories.get(categoryIndex).getGroupName().contains("Cookies")) ||
                (drinkData != null && CartUtils.getBreakfastCookies(storage, UserManager.getInstance().isGuestUser()).contains(drinkData.getMasterProductId()));
    }

    public boolean isEligibleForUpsell(){
        int personalPizzaId = CartUtils.getMenuCategoryId(storage, "personalPizza");
        int freshFitId = CartUtils.getMenuCategoryId(storage, "freshFit");
        int sliderId = CartUtils.getMenuCategoryId(storage, "subwaySlider");
        int sidesId = CartUtils.getMenuCategoryId(storage, "sides");
        int drinksId = CartUtils.getMenuCategoryId(storage, "drinks");

        // Returns false for personal pizza outside "PR" and for slider, fresh fit, sides and
        // drinks categories. Returns true for everything else.
        return (personalPizzaId == getNavigator().getCategoryId()
                && !getStoreCountry().equalsIgnoreCase("PR"))
                || (sliderId == getNavigator().getCategoryId()
                || freshFitId == getNavigator().getCategoryId()
                || sidesId == getNavigator().getCategoryId()
                || drinksId == getNavigator().getCategoryId()) ? false : true;
    }

    public void trackUpsellModalView(){
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("product page upsell modal")
                .addPageName("product page upsell modal")
                .addSection("product details"), 1);
    }

    /**
     * Builds the quick add-on list: promotions first as type 0, then in-stock products as type 1.
     */
    public void loadQuickAddons(List<LocationMenuMasterProductSummaryDefinition> productSummaries, List <Integer> productGroupIds){
        new GetAllProductDetailsInteraction(this, orderPlatform, storage.getStoreId(), productGroupIds, storage.getFulfillmentType(), "1,2",
                azurePlatform) {
            @Override
            public void onNext(ProductDetailsResponse productDetailsResponse) {
                if (productDetailsResponse != null){
                    if(productDetailsResponse.masterProducts != null && !productDetailsResponse.masterProducts.values().isEmpty()) {
                        cachedProductDetails = productDetailsResponse;

                        detailedProducts = new ArrayList<>(productDetailsResponse.masterProducts.values());
                        productGroups = new ArrayList<>();
                        quickAddons = new ArrayList<>();

                        // Promotions come first, then the in-stock add-on products
                        for (int i = 0; i < ProductDetailsPresenter.this.promotions.size(); i++){
                            QuickAddonData data = new QuickAddonData();
                            data.setMasterPromotion(ProductDetailsPresenter.this.promotions.get(i));
                            data.setItemType(0);
                            quickAddons.add(data);
                        }

                        for (int i = 0; i < productSummaries.size(); i++){
                            for (int k = 0; k < detailedProducts.size(); k++){
                                // A summary produces entries only if it is in stock and its id
                                // matches a detailed product.
                                if (productSummaries.get(i).id.equals(detailedProducts.get(k).id) && productSummaries.get(i).isInStock()){
                                    boolean customized = false;

                                    if (detailedProducts.get(k) != null && detailedProducts.get(k).products != null && !detailedProducts.get(k).products.isEmpty()) {
                                        for (Map.Entry<String, MasterProductGroupItem> entry : detailedProducts.get(k).products.entrySet()) {
                                            if (entry != null && entry.getValue().modifierGroupMasterProduct != null && !entry.getValue().modifierGroupMasterProduct.isEmpty()) {
                                                for (Map.Entry<String, ModifierGroupMasterProduct> entry1 : entry.getValue().modifierGroupMasterProduct.entrySet()) {
                                                    if (entry1 != null && entry1.getValue().options != null && !entry1.getValue().options.isEmpty()) {

                                                        for (ModifierOptions modifierOption : entry1.getValue().options.values()) {
                                                            // There is one add-on entry for each in-stock
                                                            // option, and the owning group is appended once for
                                                            // each such option. A group with several in-stock
                                                            // options therefore appears in productGroups more
                                                            // than once.
                                                            if (modifierOption.isInStock()){
                                                                productGroups.add(entry.getValue());
                                                                QuickAddonData data = new QuickAddonData();
                                                                data.setMasterProductDetailsResponse(detailedProducts.get(k));
                                                                data.setItemType(1);
                                                                data.setModifierOption(modifierOption);
                                                                quickAddons.add(data);
                                                                customized = true;
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                    // When no option is in stock, every group is appended once and
                                    // a single entry is added. That entry carries the summary and
                                    // the deal promotion, with a null option.
                                    if (!customized){
                                        for (Map.Entry<String, MasterProductGroupItem> entry : detailedProducts.get(k).products.entrySet()) {
                                            productGroups.add(entry.getValue());
                                        }

                                        QuickAddonData data = new QuickAddonData();
                                        data.setMasterProductDetailsResponse(detailedProducts.get(k));
                                        data.setLocationMenuMasterProductSummaryDefinition(productSummaries.get(i));
                                        data.setMasterPromotion(ProductDetailsPresenter.this.promotion);
                                        data.setModifierOption(null);
                                        data.setItemType(1);
                                        quickAddons.add(data);
                                    }
                                }
                            }
                        }

                        // The save action is enabled only when there is no deal promotion and the
                        // summary list is empty. In every other case the add-ons are shown.
                        if (ProductDetailsPresenter.this.promotion == null && productSummaries.isEmpty()){
                            ProductDetailsPresenter.this.getView().setAddButtonEnabled(true);
                        } else {
                            ProductDetailsPresenter.this.getView().setVisible(false);
                            ProductDetailsPresenter.this.getView().showQuickAddons(productSummaries, productGroups, quickAddons, ProductDetailsPresenter.this.promotions.size());
                        }
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                if(basicResponse != null) {
                    ProductDetailsPresenter.this.getView().showError(basicResponse.title, basicResponse.messageBody);
                    CartUtils.trackErrorResponse(ProductDetailsPresenter.this.analyticsManager, "Product details page", "product details", basicResponse);
                }
            }
        }.start();
    }


    public void trackPromotionalModalAction(String trackingLabel) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("product details:promotional modal")
                .addSection("product details")
                .setActionCTAPageName("product details:promotional modal")
                .setTrackingLabel(trackingLabel)
                .setActionCTAName(trackingLabel), 1);
    }

    public void trackFloatingHeaderAction(String label){
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("customizer:floating header")
                .addPageName("product page")
                .setActionCTAName("floating header:" + label)
                .setActionCTAPageName("customizer")
                .addSection("product details")
                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType())), 1);
    }

    public void trackPromotionalModalProduct(String quantity, String deeplink, String productName) {
        String cateaogryName = "";
        Uri deeplinkParse = Uri.parse(deeplink);
        // At least two path segments are needed. The first segment is parsed as a category id, and
        // a non-numeric value throws NumberFormatException.
        if (deeplinkParse != null && deeplinkParse.getPathSegments() != null && deeplinkParse.getPathSegments().size() > 1 && !TextUtils.isEmpty(deeplinkParse.getPathSegments()
                .get(0))) {
            cateaogryName = CartUtils.getCategoryName(getStorage(), Integer.parseInt(deeplinkParse.getPathSegments()
                    .get(0)));
        }
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("product details:promotional modal")
                .addSection("product details")
                .setActionCTAPageName("product details:promotional modal")
                .setTrackingLabel(quantity)
                .setActionCTAName(quantity)
                .addProduct(!TextUtils.isEmpty(cateaogryName) ? cateaogryName.toLowerCase() + ";" + productName.toLowerCase() : ";" + productName.toLowerCase()), 1);
    }

    public void trackClearAll(){
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("clear all")
                .addPageName("product page")
                .setActionCTAName("clear all")
                .setActionCTAPageName("product details")
                .addSection("product details")
                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType())), 1);
    }

    public boolean isGermanLocale() {
        String locale = LocaleUtils.resolveLanguageTag(storage);
        // The comparison ignores case, and only these two locale codes count as German.
        return locale.equalsIgnoreCase("en-DE") || locale.equalsIgnoreCase("de-DE");
    }

    public void trackFloatingHeader(String tappedItem) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setTrackingLabel("customizer:floating header")
                .addPageName("product page")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addSection("product details")
                .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()))
                .setActionCTAName("floating header:" + tappedItem.toLowerCase())
                .setActionCTAPageName("customizer")
                , 1);
    }

    public final void loadComboPromotions(String searchProductId) {
        getNavigator().dismiss();

        new GetComboInteractionWithMultipleProducts(this, orderPlatform, azurePlatform, storage.getStoreId(), String.valueOf(searchProductId), storage.getFulfillmentType()) {

            @Override
            public void onNext(ComboResponseWithMultipleProducts comboResponse) {
                String storeCountryCode = storage.getStoreCountry();
                // The promotion list is cleared before every response, so results from an earlier
                // search never mix with this one.
                promotions.clear();
                // Promotions are processed only if the response, its map and at least one entry
                // exist and upsell is allowed. Everything else falls through to
                // handleNoComboPromotions.
                if (comboResponse != null && comboResponse.getMasterPromotions() != null && comboResponse.getMasterPromotions().size() != 0 && isEligibleForUpsell()) {
                    for (String comboProductId : comboResponse.getMasterPromotions().keySet()) {
                        ComboResponse responseWithPromos = comboResponse.getMasterPromotions().get(comboProductId);
                        if (responseWithPromos != null && responseWithPromos.getMasterPromotions().size() != 0 && isEligibleForUpsell()) {
                            boolean promoFound = false;
                            for (MasterPromotion promo : responseWithPromos.getMasterPromotions().values()) {
                                // The fresh-fit-kids path only keeps a promotion with id 2 and
                                // does not add to the promotion list. It applies the stored deal
                                // once per promotion in the response.
                                if (CartUtils.isFreshFitKids(storage, getNavigator().getCategoryId())) {
                                    if (promo.getMasterPromotionId().equals(2)) {
                                        promotion = promo;
                                    }
                                    getView().applyPromotion(responseWithPromos.getMasterPromotions().size(), promotion);
                                } else {
                                    if (promo.getMasterPromotionId().equals(1)) {
                                        promotions.add(promo);
                                        promotion = promo;
                                        promoFound = true;
                                    } else if (storeCountryCode.equalsIgnoreCase("PR") || storeCountryCode.equalsIgnoreCase("GB") || storeCountryCode.equalsIgnoreCase("IE")) {
                                        promotions.add(promo);
                                        promotion = promo;
                                        promoFound = true;
                                    }
                                }
                            }

                            // Selections are reset once per product after the loop, and only if at
                            // least one promotion was kept.
                            if (promoFound) {
                                getNavigator().clearSelections();
                                getView().showComboOptions();
                            }

                        } else {
                            if (CartUtils.isFreshFitKids(storage, getNavigator().getCategoryId())) {
                                if (responseWithPromos != null) {
                                    getView().applyPromotion(responseWithPromos.getMasterPromotions().size(), promotion);
                                }
                            } else {
                                // For non-kids products with no promotions, the stored deal is
                                // cleared before the reset, so a previous deal cannot remain
                                // applied.
                                promotion = null;
                                getNavigator().clearSelections();
                            }

                        }
                    }
                } else {
                    handleNoComboPromotions();
                }
            }

            // Session expiry is ignored here, so loading simply stops.
            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse response) {
                if (response != null) {
                    getView().showError(response.title, response.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "product details", "product details", response);
                }
                // After an error, selections are reset only when a deal promotion had been stored.
                if (promotion != null) {
                    getNavigator().clearSelections();
                }


            }
        }.start();
    }

    public void buildExtraOptions(List<MasterProductGroupItem> modifierList) {
        alternateGroups.clear();
        // alternateGroups gets exactly one entry per input group, at the same index. A group with
        // no "Extra" modifier still gets an empty list, so indexes stay aligned. A null
        // modifierList throws before anything is added.
        for (int alternateGroupCount = 0; alternateGroupCount < modifierList.size(); alternateGroupCount++) {
            List<ModifierGroupMasterProduct> modifiersList = new ArrayList<>(modifierList.get(alternateGroupCount).modifierGroupMasterProduct.values());
            List<ModifierOptions> extraOptions = new ArrayList<>();
            for (ModifierGroupMasterProduct modifier : modifiersList) {

                if (modifier.modifierName.contentEquals("Extra")) {
                    List<ModifierOptions> options = (new ArrayList<>(modifier.options.values()));
                    for (ModifierOptions option : options) {

                        // An option counts as extra when its order name is DoubleMeat or Deluxe,
                        // or when its selected attribute carries a deluxe name.
                        if (option.orderName.contentEquals("DoubleMeat") || option.orderName.contentEquals("Deluxe") || !TextUtils.isEmpty(option.selectedAttribute.getDeluxeName())) {
                            extraOptions.add(option);
                        }
                    }
                }
            }
            alternateGroups.add(alternateGroupCount, extraOptions);
        }
    }

    /*
       Non Shareable Desert In United States
    */
    public boolean isNonShareableDessert() {
        // Like isNonShareableDessertOnSide but gated on isItemAvailable. Both return false when no
        // dessert mapping is stored.
        return (isAvailable() && storage.getShareableDessertIdMapping() != null && !storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(productId)));
    }

    public void trackKidsMealContinue(String tappedItem) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(tappedItem.toLowerCase())
                .setActionCTAPageName("product details")
                .addSection("product details")
                .addPageName("product page")
                .setTrackingLabel("product page continue")
                .addAnalyticsDataPoint("fwhtrk.page.event.kidsMealContinue", "1")
                , 1);
    }

    public final void addDoubleMeatDescription(int i, ArrayList<String> unitaryAnchorDescription) {
        // The DoubleMeat option price at index i is formatted with the currency symbol and
        // appended after the localized name, giving "<name> + <price>".
        String unitaryAnchorPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(findOptionPrice("DoubleMeat", i)));
        String description = context.getString(OptionAttribute.Name.DOUBLE_MEAT.getStringResId()) + " + " + unitaryAnchorPrice;
        unitaryAnchorDescription.add(description);
    }

    public final void fetchComboForProducts(List<MasterProductGroupItem> productGroupItems, ProductDetailsResponse selectedProduct) {
        getNavigator().dismiss();
        StringBuilder searchProductId = new StringBuilder();
        // Builds a comma-separated id list, e.g. ids 12, 34 and 56 give "12,34,56". An empty list
        // leaves the builder empty, so the request gets "".
        for (int i = 0; i < productGroupItems.size(); i++) {
            if (i == 0) {
                searchProductId = new StringBuilder(productGroupItems.get(i).id);
            } else {
                searchProductId.append(",").append(productGroupItems.get(i).id);
            }
        }
        new GetComboInteractionWithMultipleProducts(this, orderPlatform, azurePlatform, storage.getStoreId(), String.valueOf(searchProductId), storage.getFulfillmentType()) {
            @Override
            public void onNext(ComboResponseWithMultipleProducts comboResponse) {

                handleComboResponse(comboResponse, selectedProduct);
            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse response) {
                handleComboError(response);
            }
        }.start();
    }

    /*
       Non Shareable Desert In United States
    */
    public boolean isNonShareableDessertOnSide() {
        return (isAvailable() && storage.getShareableDessertIdMapping() != null && !storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(productId)));
    }

    public void trackAddSomethingElse() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setTrackingLabel("product page")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("product page")
                .addSection("product details")
                .setActionCTAName("add something else")
                .setActionCTAPageName("product details")
                , 1);
    }

    public void handleComboResponse(ComboResponseWithMultipleProducts comboResponse, ProductDetailsResponse selectedProduct) {
        // getSelectedProduct() is used here rather than the selectedProduct argument. The argument
        // is only used for showing details.
        List<MasterPromotion> promotions = extractMasterPromotions(comboResponse, getSelectedProduct());
        ModifierGroupMasterProduct comboModifierGroup = buildComboModifierGroup(comboResponse, getSelectedProduct());
        getView().showComboDetails(comboResponse, promotions, comboModifierGroup);
        // Ultimate breakfast products automatically get the first returned promotion. Other
        // products leave the choice to the user.
        if (CartUtils.isUltimateBreakfastProduct(storage, getBaseProduct().getId()) &&
                !promotions.isEmpty()) {
            setPromotion(true, promotions.get(0));
        }
        getView().showProductDetails(selectedProduct, lastProductId);
        // The waiting flag is cleared only after the combo and the details have both been shown.
        awaitingCombo = false;
    }

    /**
     * Mirrors isNonShareableDessertOnSide with the membership test negated. With a mapping
     * present, exactly one of the two is true when isAvailable holds.
     */
    public boolean isShareableDessert() {
        return (isAvailable() && storage.getShareableDessertIdMapping() != null && storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(productId)));
    }

    public void trackGoToCheckout() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("065")
                .setTrackingLabel("product page")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("product page")
                .addSection("product details")
                .setActionCTAName("go to checkout")
                .setActionCTAPageName("product details")
                , 1);
    }

    public void setDeliveryTabSelection(String categoryName) {
        // The delivery-tab flag is true exactly when categoryName is non-null. The same value is
        // then shown as the message text.
        storage.saveIsDeliveryTabSelected(categoryName != null);

        getNavigator().showMessage(null, false, categoryName);
    }

    public final void addItemToFreshCart(MasterProductGroupItem newProductFresh, List<ModifierOptions> selectedModifiers, Integer quotedPrice, OrderFreshCartSummaryResponse.Combo combo, boolean isPriceChanged, boolean isProductLaunch, String productName) {
        getNavigator().dismiss();
        FreshOrderPickupCartBody modifiedCartBody = new FreshOrderPickupCartBody();
        // setClear(false) adds to the existing cart contents instead of replacing them.
        modifiedCartBody.setClear(false);
        modifiedCartBody.setPricingScheme(storage.getPricingScheme());
        modifiedCartBody.setFulfillmentType(storage.getFulfillmentType());
        //CREATE FRESH ITEMS
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> items = new ArrayList<>();
        getView().getSelectedQuantity();
        OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(newProductFresh.getId(), buildProductName(newProductFresh, selectedModifiers), quotedPrice, getFirstProductDetails().getThumbnailImagePath(CartUtils.getMediaChannelId(storage)), CartUtils.buildCartOptions(selectedModifiers, getCurrentOptionGroup(), getSelectedModifiers(), newProductFresh.getBottleOptionsList(), context,newProductFresh.getDefaultOrderedIngredientCategories(), LaunchDarklyFlags.isCoreIngredientEnabled()));
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
        // Analytics
        if (storage.isBestSellerClicked()) {
            analytics.setSourceType("best sellers");
        } else if (productName.equalsIgnoreCase("recent order")) {
            analytics.setSourceType("recent order");
        } else if (productName.equalsIgnoreCase("rewards")) {
            analytics.setSourceType("rewards");
        } else {
            analytics.setSourceType("regular");
        }
        analytics.setSubCategoryName(storage.getSubCategoryNameForAnalyticsPR());
        analytics.setComboSource(storage.getsourcePageTypeComboAnalytics());

        // getBottleDepositLabel is called again inside this branch, so it must return the same
        // non-empty value on the second call.
        if (!StringUtils.isNullOrEmpty(getBottleDepositLabel(newProductFresh))) {
            // Only the text before the first "=" is kept, and its last four characters are then
            // dropped. For example, "abcdefgh=xyz" becomes "abcdefgh" and then "abcd". The part
            // before "=" must be at least four characters long, or substring throws
            // StringIndexOutOfBoundsException.
            String bottleDepositLabel = getBottleDepositLabel(newProductFresh).split("=")[0];
            analytics.setBottleAndPrePackedDeposit(bottleDepositLabel.substring(0, bottleDepositLabel.length() - 4));
            if (!newProductFresh.productName.contains(context.getString(R.string.disposable_text))) {
                analytics.setBottleDeposit(true);
            } else {
                analytics.setBottleDeposit(false);
            }

        } else if (!StringUtils.isNullOrEmpty(getPackingText(newProductFresh))) {
            analytics.setBottleAndPrePackedDeposit(nutritionText + context.getString(R.string.packing));
        } else if (!StringUtils.isNullOrEmpty(getBottleDepositDescription(newProductFresh))) {
            analytics.setBottleAndPrePackedDeposit(getBottleDepositDescription(newProductFresh));

        } else {
            analytics.setBottleAndPrePackedDeposit("");
        }
        cartItem.setAnalytics(analytics);

        // A null combo leaves the cart item without a combo.
        if (combo != null) {
            cartItem.setCombo(combo);
        }
        items.add(cartItem);
        freshItems.setAdd(items);
        modifiedCartBody.setFreshItems(freshItems);

        String storeId;
        // Delivery orders start their cart at the nearest location, and every other fulfillment
        // type uses the selected store.
        if (storage.getFulfillmentType().equals("delivery")) {
            storeId = storage.getNearestLocationId();
        } else {
            storeId = storage.getStoreId();
        }
        String categoryProduct = "";
        if (!TextUtils.isEmpty(CartUtils.getLowerCaseCategoryName(categories, categoryIndex))) {
            categoryProduct = CartUtils.getLowerCaseCategoryName(categories, categoryIndex);
        }

        // With an existing cart session the item goes straight into that cart. Otherwise a cart is
        // created first, its id is stored, and only then is the item added.
        if (CartUtils2.hasCartSession(storage)) {
            // For delivery, the address, quote id and nearest location id are attached to the body
            // before adding. Pickup bodies carry none of these.
            if (storage.getFulfillmentType().equals("delivery")) {
                DeliveryData deliveryData = new DeliveryData();
                CartDeliveryAddress cartDeliveryAddress = new CartDeliveryAddress(storage.getCurrentDeliveryAddress().getStreetAddress(), storage.getCurrentDeliveryAddress().getOptionalAddress()
                        , storage.getCurrentDeliveryAddress().getCity(), storage.getCurrentDeliveryAddress().getState(), storage.getCurrentDeliveryAddress().getPostalCodeAlt(),
                        storage.getCurrentDeliveryAddress().getCountry());
                deliveryData.setQuoteId(storage.getNearestLocationQuoteId());
                deliveryData.setCartDeliveryAddress(cartDeliveryAddress);
                modifiedCartBody.setDelivery(deliveryData);
                modifiedCartBody.setLocationId(storage.getNearestLocationId());

            }
            addItemToCart(newProductFresh.getId(), quotedPrice, modifiedCartBody, isPriceChanged, getMenuId(), getFirstProductDetails().id, isProductLaunch, categoryProduct);
        } else {
            // categoryProduct is reassigned above, so it is not effectively final. This copy is
            // what lets the anonymous class capture it.
            String selectedCategory = categoryProduct;
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, storeId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse orderFreshCreateCartResponse) {
                    // A null response creates no session and adds nothing, and the user is not
                    // told.
                    if (orderFreshCreateCartResponse != null) {
                        storage.setCartSession(orderFreshCreateCartResponse.getCartId());
                        // Guest users get an extra marker that a new cart id was just generated.
                        if (UserManager.getInstance().isGuestUser()) {
                            storage.isNewCartIdGenerated(true);
                        }
                        addItemToCart(newProductFresh.getId(), quotedPrice, modifiedCartBody, isPriceChanged, getMenuId(), getFirstProductDetails().id, isProductLaunch, selectedCategory);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    showDefaultErrorDialog();
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    handleCartError(basicResponse);
                }

            }.start();
        }
    }

    public void handleComboError(BasicResponse response) {
        if (response != null) {
            getView().showError(response.title, response.messageBody);
            CartUtils.trackErrorResponse(analyticsManager, "product details", "product details", response);
        }

    }

    public final void loadBestsellers() {
        String quickAddonCategoryId = CartUtils.getUpsellCategoryId(storage);
        String bestsellerCategoryId = CartUtils.getBestsellerCategoryId(storage);

        // When the store id is null, the bestseller category id is passed in the store-id position
        // instead.
        new GetBestsellerInteraction(ProductDetailsPresenter.this, orderPlatform, azurePlatform, storage.getStoreId() != null ? storage.getStoreId() : bestsellerCategoryId, storage.getFulfillmentType(), quickAddonCategoryId) {
            @Override
            public void onNext(CompleteMenuResponse responseData) {
                LocationMenuCategoryDefinition quickAddonCategory = responseData.categories.get(quickAddonCategoryId);
                // The category must exist in the response and have at least one product in stock.
                // Otherwise the lists are emptied and only stored promotions are shown.
                if (responseData.categories.size() > 0 && quickAddonCategory != null && !allOutOfStock(quickAddonCategory.masterProducts)) {
                    // GET PRODUCT LIST
                    menuProducts = sortInStockFirst(quickAddonCategory.masterProducts);
                    // Collections.sort is stable, so ProductSortOrderComparator sets the order.
                    // The in-stock-first order from the previous line survives only among products
                    // that compare equal.
                    Collections.sort(menuProducts, new ProductSortOrderComparator());
                    List<Integer> idList = new ArrayList<>();
                    // The id list follows the final sorted order of menuProducts.
                    for (int i = 0; i < menuProducts.size(); i++) {
                        idList.add(menuProducts.get(i).id);
                    }

                    loadQuickAddons(menuProducts, idList);
                } else {
                    menuProducts = new ArrayList<>();
                    productGroups = new ArrayList<>();
                    quickAddons = new ArrayList<>();
                    // Each stored promotion becomes a quick add-on with item type 0. Without a
                    // deal promotion, only saving is enabled.
                    if (promotion != null) {
                        for (int i = 0; i < promotions.size(); i++) {
                            QuickAddonData quickAddonData = new QuickAddonData();
                            quickAddonData.setMasterPromotion(promotions.get(i));
                            quickAddonData.setItemType(0);
                            quickAddons.add(quickAddonData);
                        }
                        getView().setVisible(true);
                        getView().showQuickAddons(menuProducts, productGroups, quickAddons, promotions.size());
                    } else {
                        getView().setAddButtonEnabled(true);
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().reset();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().reset();
            }
        }.start();
    }

    public final void trackSignInModal(String tappedItem) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("092")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("modal sign in/ sign up")
                .addPageName("modal sign in/ sign up")
                .addSection("product details")
                .setActionCTAPageName("product details")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setActionCTAName(tappedItem)
                , 1);
    }

    public final void sortDrinks(List<MasterProductGroupItem> modifierItems, String optionAttributeChoice) {
        if (modifierItems == null) {
            // A null list is left untouched and nothing is sorted.
            return; // prevent possible NPE
        }

        Map<String, Map<String, Integer>> drinksMap;
        // Matching uses contains, and fountain drinks are checked first. A choice string naming
        // both kinds is sorted as fountain drinks. Any other choice leaves the list in its
        // incoming order.
        if (optionAttributeChoice.contains("Fountain Drinks")) {
            drinksMap = storage.getMenuBuildSortOrder().getFountainDrinks();
        } else if (optionAttributeChoice.contains("Hot Drinks")) {
            drinksMap = storage.getMenuBuildSortOrder().getHotDrinks();
        } else {
            return;
        }

        if (drinksMap == null) {
            return;
        }

        // The lookup is by store country. A country missing from drinksMap passes a null map to
        // SortIndexComparator.
        Map<String, Integer> map = drinksMap.get(storage.getStoreCountry());
        // Collections.sort is stable, so the second sort decides the final order. Stock
        // availability becomes the primary key, and the store-country sort index only breaks ties
        // among items with equal availability.
        Collections.sort(modifierItems, new SortIndexComparator(map));
        Collections.sort(modifierItems, new StockAvailabilityComparator());
    }

    public void handleCartError(BasicResponse basicResponse) {
        if (basicResponse != null) {
            getView().showError(basicResponse.title, basicResponse.messageBody);
            CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", basicResponse);
        }

    }

    public List<MasterPromotion> extractMasterPromotions(ComboResponseWithMultipleProducts comboResponse, MasterProductGroupItem selectedProductFresh) {
        List<MasterPromotion> masterPromotions = new ArrayList<>();

        if (comboResponse != null) {
            ComboResponse comboResponses = findComboResponse(selectedProductFresh, comboResponse);

            if (comboResponses != null) {
                for (MasterPromotion masterPromotion : comboResponses.getMasterPromotions().values()) {
                    // Promotions with a null id are dropped, so the returned list is empty rather
                    // than null when nothing matches.
                    if (masterPromotion.getMasterPromotionId() != null) {
                        masterPromotions.add(masterPromotion);
                    }
                }
            }
        }
        return masterPromotions;
    }

    // Switches to the full product details list for below-minimum sidekicks, available items and eligible categories,
    // then returns the details of the current quick add-on.
    public MasterProductDetailsResponse getCurrentProductDetails() {
        // The three conditions are OR-ed. Any one of them points detailedProducts at
        // productDetailsList, and when none holds detailedProducts is left as it was.
        if ((isBelowMinQuantity() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))) || isAvailable() || isCategoryEligible()) {
            detailedProducts = productDetailsList;
        }
        // currentItemIndex must be a valid index into quickAddons. An empty list or a stale index
        // throws IndexOutOfBoundsException.
        return quickAddons.get(currentItemIndex).getMasterProductDetailsResponse();
    }


    public String productTitle;
    public int defaultQuantity = 1;

    public void trackSignInModal() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("092")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("modal sign in/ sign up")
                .addPageName("modal sign in/ sign up")
                .addSection("product details")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);
    }

    /*
     Orders soup items by the fountain drink sort order of the store country.
     */
    public final void sortSoups(List<MasterProductGroupItem> items, String categoryName) {
        if (items == null) {
            return;
        }
        // Both spellings are checked, though any name containing "Soups" also contains "Soup". A
        // null categoryName throws here, because items is the only argument checked for null.
        if (!categoryName.contains("Soups") && !categoryName.contains("Soup")) {
            return;
        }
        Map<String, Map<String, Integer>> fountainDrinks = storage.getMenuBuildSortOrder().getFountainDrinks();
        // Without a fountain drink sort order the list is left in its incoming order.
        if (fountainDrinks == null) {
            return;
        }
        // The comparator is built from this store country's entry; if the country has no entry it
        // receives null.
        Collections.sort(items, new SortIndexComparator(fountainDrinks.get(storage.getStoreCountry())));
        // Sorted second so stock availability decides the final order; Collections.sort is stable,
        // so items with equal availability keep the sort-index order from the pass above.
        Collections.sort(items, new StockAvailabilityComparator());
    }

    /*
     This method displays the default error dialog
     */
    public void showDefaultErrorDialog() {
        Context context = (Context) getView().getActivity();
        getView().showError(context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title),
                context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
    }

    /*
     Builds a "Combo" modifier group with one option per master promotion of the product's combo.
     */
    public ModifierGroupMasterProduct buildComboModifierGroup(ComboResponseWithMultipleProducts products, MasterProductGroupItem item) {
        if (products != null) {
            ComboResponse comboResponse = findComboResponse(item, products);
            if (comboResponse != null) {
                Map<String, ModifierOptions> comboOptions = new LinkedHashMap<>();
                int sortOrder = 1;
                // Options are kept in a LinkedHashMap, so their order is the promotions' iteration
                // order, and sortOrder counts 1, 2, 3 over the promotions that are kept. With
                // promotions A, null-id, B, option A gets 1 and option B gets 2.
                for (MasterPromotion promotion : comboResponse.getMasterPromotions().values()) {
                    // Promotions without an id are skipped, so they neither consume a sort-order
                    // number nor reach the map.
                    if (promotion.getMasterPromotionId() != null) {
                        ModifierOptions option = new ModifierOptions();
                        option.optionId = String.valueOf(promotion.getMasterPromotionId());
                        option.modifierGroupId = "Combo";
                        option.orderName = promotion.getMasterPromotionName();
                        option.orderSortOrder = sortOrder++;
                        option.isDefault = false;
                        option.setOrderTranslation(promotion.getTranslations() != null ? promotion.getTranslations()
                                : new ArrayList<>());
                        option.setOrderPrice(promotion.getMinBundledPrice());
                        option.setDefaultChangeable(false);
                        option.setStock(true);
                        // Keyed by promotion id, so two promotions sharing an id leave only the
                        // later option, while its sortOrder has still been counted.
                        comboOptions.put(String.valueOf(promotion.getMasterPromotionId()), option);
                    }
                }
                // If no promotion had an id, no group is built and the method returns null, just
                // as it does for null products or no matching combo.
                if (!comboOptions.isEmpty()) {
                    ModifierGroupMasterProduct comboGroup = new ModifierGroupMasterProduct();
                    comboGroup.modifierName = "Combo";
                    // min 0 and max 1 let the shopper skip the combo or choose at most one of
                    // them.
                    comboGroup.min = 0;
                    comboGroup.max = 1;
                    LocationMenuImageTranslation translation = new LocationMenuImageTranslation();
                    translation.displayName = context.getString(com.gallavex.mobile.emea.tuki.R.string.make_it_a_combo_modifier);
                    List<LocationMenuImageTranslation> translations = new ArrayList<>();
                    translations.add(translation);
                    comboGroup.setModifierTranslation(translations);
                    // The new group's options are cleared before filling, so it holds only the
                    // combo options built above.
                    comboGroup.options.clear();
                    comboGroup.options.putAll(comboOptions);
                    return comboGroup;
                }
            }
        }
        return null;
    }

    public final String getTranslatedProductName() {
        return String.format("%s", getCurrentProductDetails().getTranslatedName() != null ? (getCurrentProductDetails().getTranslatedName()) : "");
    }

    public void trackBagIconClicked() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("product page")
                .setTrackingLabel("header bag icon clicked")
                .setActionCTAPageName("product details")
                .addSection("product details")
                .setActionCTAName("bag icon")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);
    }

    public final void addItemToCart(MasterProductGroupItem item, Integer quantity, List<ModifierOptions> modifiers,
                                    OrderFreshCartSummaryResponse.CartItem cartItem, OrderFreshCartSummaryResponse.Combo combo, boolean editMode) {
        getView().showProgress();
        getNavigator().showLoading();
        // Delivery orders use the nearest location and every other fulfillment type uses the
        // selected store. A null fulfillment type throws here.
        String locationId = storage.getFulfillmentType().equals("delivery") ? storage.getNearestLocationId() : storage.getStoreId();
        // With an active cart the item is posted at once; otherwise a cart is started first and
        // the item is posted only after its id is stored.
        if (CartUtils2.hasAnyCartItems(storage)) {
            updateItem(item, quantity, modifiers, cartItem, combo, editMode, null);
        } else {
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, locationId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse response) {
                    // A null response ends the flow silently: no cart id is stored, nothing is
                    // posted, and no error is shown, although loading was shown above.
                    if (response != null) {
                        // The cart session must be saved before posting, so the post goes to the
                        // cart just created.
                        ProductDetailsPresenter.this.storage.setCartSession(response.getCartId());
                        ProductDetailsPresenter.this.updateItem(item, quantity, modifiers, cartItem, combo, editMode, null);
                    }
                }

                @Override
                public void onPlatformError(BasicResponse response) {
                    ProductDetailsPresenter.this.showPlatformError(response);
                }

                @Override
                public void onSessionExpiredError() {
                    ProductDetailsPresenter.this.showSessionExpiredError();
                }
            }.start();
        }
    }

    public void addModifier(ModifierOptions modifier) {
        selectedOptions.add(modifier);
        // Calories accumulate per added modifier and pass through the rounding setter, so repeated
        // adds build on the running rounded total.
        setRoundedCalories(calories + modifier.getCurrentModifierCalorieValue());
    }

    public boolean isFinnishLocale() {
        String languageTag = LocaleUtils.resolveLanguageTag(storage);
        return languageTag.equalsIgnoreCase("en-FI") || languageTag.equalsIgnoreCase("fi-FI");
    }

    public void trackProductView(String productName, String category, String productNameForAnalytics) {
        String subCategory = productName.toLowerCase();
        // Commas in the category become slashes, which keeps them apart from the
        // semicolon-separated product string built below.
        if (!StringUtils.isNullOrEmpty(category) && category.contains(",")) {
            category = category.replace(",", "/");
        }
        String product;
        // A stored drinks-and-sides product name takes precedence over the name passed in.
        if (storage != null && storage.getProductNameDrinkAndSides() != null) {
            product = storage.getProductNameDrinkAndSides();
            if (product.contains(",")) {
                product = product.replace(",", "/");
            }
        } else {
            product = subCategory;
        }
        String eVar47 = "eVar47=" + productNameForAnalytics;
        // The product string runs category;product, then four empty fields, then eVar47. For
        // category "sides" and product "chips" this gives "sides;chips;;;;eVar47=<name>". A null
        // category throws here.
        String analyticsString = category.toLowerCase(Locale.ROOT) + ";" + product.toLowerCase() + ";" + ";" + ";" + ";" + eVar47;

        String fulfillmentType;
        if (storage != null) {
            fulfillmentType = storage.getFulfillmentType();
        } else {
            fulfillmentType = "curbside";
        }

        // Both branches send the same event; the productBadge data point is added only when a
        // badge is set.
        if (!StringUtils.isNullOrEmpty(productBadge)) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("011")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("product page")
                    .addPageName("product page")
                    .addProductEvent("prodView")
                    .addSection("product details")
                    .addProduct(analyticsString)
                    .addAnalyticsDataPoint(" fwhtrk.page.event.itemViewed", "1")
                    .addAnalyticsDataPoint("fwhtrk.page.product.category", category.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.page.product.subCategory", TextUtils.isEmpty(subCategory) ? "n/a" : subCategory)
                    .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(fulfillmentType)), 1);
        } else {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("011")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("product page")
                    .addPageName("product page")
                    .addProductEvent("prodView")
                    .addSection("product details")
                    .addProduct(analyticsString)
                    .addAnalyticsDataPoint(" fwhtrk.page.event.itemViewed", "1")
                    .addAnalyticsDataPoint("fwhtrk.page.product.category", category.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.page.product.subCategory", TextUtils.isEmpty(subCategory) ? "n/a" : subCategory)
                    .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(fulfillmentType)), 1);
        }
    }

    public void showPlatformError(BasicResponse response) {
        if (response != null) {
            getView().showError(response.title, response.messageBody);
            CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", response);
        }
    }

    public final void addModifiers(List<ModifierOptions> modifiers, MasterProductGroupItem product) {
        // An empty list shows the product only when it is available or a shareable dessert;
        // modifiers are appended in every case.
        if (modifiers.isEmpty() && (isAvailable() || isShareableDessert())) {
            getView().showSelectedProduct(product);
        }
        selectedOptions.addAll(modifiers);
    }

    public List<ModifierOptions> getDefaultModifiers(MasterProductGroupItem product) {
        List<ModifierOptions> defaultModifiers = new ArrayList<>();

        if (!product.getDefaultIngredientsAsOptions().isEmpty()) {

            // Only the first and last default ingredients are passed to the bread and pasta
            // pickers.
            ModifierOptions firstDefaultBread = product.getDefaultIngredientsAsOptions().get(0);
            ModifierOptions lastDefaultBread = product.getDefaultIngredientsAsOptions().get(product.getDefaultIngredientsAsOptions().size() - 1);

            ModifierOptions availableDefaultBread = getBreadOption(firstDefaultBread, lastDefaultBread);
            ModifierOptions availableDefaultPasta = pickPastaOption(firstDefaultBread, lastDefaultBread);

            // Out-of-stock default bread or pasta is replaced by its substitute
            if (product.isBreadOutOfStock(availableDefaultBread)) {

                // With no substitute bread the product is marked out of stock and the returned
                // list stays empty.
                if (product.getSubstituteBread() == null) {
                    getView().setOutOfStock(true);
                } else {
                    defaultModifiers.add(product.getSubstituteBread());
                    // The substitute is placed in front of all the defaults, including the
                    // out-of-stock bread.
                    defaultModifiers.addAll(product.getDefaultIngredientsAsOptions());

                }

            } else if (product.isPastaOutOfStock(availableDefaultPasta)) {
                // The pasta substitute is added without a null check, so the list may hold null
                // here.
                defaultModifiers.add(product.getSubstitutePasta());
                defaultModifiers.addAll(product.getDefaultIngredientsAsOptionsPasta());

            } else {
                defaultModifiers.addAll(product.getDefaultIngredientsAsOptions());
            }
        }
        return defaultModifiers;
    }

    public PriceRounder.LabeledValue buildNutritionValue(ModifierOptions selectedOption) {
        List<NutritionMasterItem> nutritions = selectedOption.orderNutrition;
        Double calorieValue;
        String readablePrice;

        if (nutritions != null && !nutritions.isEmpty()) {
            // Cheese takes its calories from the modifier calculation, while every other group
            // uses the option calculation.
            if (selectedOption.modifierGroupId.contentEquals("Cheese")) {
                calorieValue = getModifierCalories(selectedOption);
                readablePrice = "" + (calorieValue);
            } else {
                calorieValue = getOptionCalories(selectedOption);
                readablePrice = "" + (calorieValue);
            }
        } else {
            calorieValue = null;
            readablePrice = null;
        }

        // The label stays null when no nutrition data exists, but the numeric value falls back to
        // 0.0.
        Double value = calorieValue == null ? Double.valueOf(0.0) : calorieValue;

        return new PriceRounder.LabeledValue(readablePrice, value);
    }

    public boolean containsFootlong() {
        boolean containFootlong = false;
        // The loop does not stop at the first match; the result is true if any size is a footlong.
        for (int i = 0; i < groupItems.size(); i++) {
            if (groupItems.get(i).getBuild().isFootlong(this.context)) {
                containFootlong = true;
            }
        }
        return containFootlong;
    }

    public void trackProductDetails(String productNameForAnalytics, String fromCartAnalytics) {

        if (cartItem != null) {
            if (cartItem.productClassGroupID != null) {
                // A cart item's product class group id replaces menuId, so the field changes as a
                // side effect. A non-numeric id throws NumberFormatException.
                menuId = Integer.parseInt(cartItem.productClassGroupID);
            }
        }
        String categoryName = CartUtils.getCategoryName(storage, menuId);
        HashMap<Integer, String> categoryNameMap;
        if (storage.getProductCategoryNameMap().size() != 0) {
            // The cast assumes the stored map is a HashMap; an empty stored map is replaced by a
            // new one.
            categoryNameMap = (HashMap<Integer, String>) storage.getProductCategoryNameMap();
        } else {
            categoryNameMap = new HashMap<>();
        }
        // The quick add-on name is used only when no category name was found and the stored name
        // equals the localized quick add-on category name.
        if (categoryName.isEmpty() && storage.getQuickaddonName() != null
                && ((Context) getView().getActivity()).getString(com.gallavex.mobile.emea.tuki.R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName())) {
            categoryName = getStorage().getQuickaddonName();
        }
        if (!StringUtils.isNullOrEmpty(categoryName) && categoryName.contains(",")) {
            categoryName = categoryName.replace(",", "/");
        }
        // The category name for this menuId is recorded and stored back, overwriting any earlier
        // entry for the same menuId.
        categoryNameMap.put(menuId, categoryName);
        storage.setProductCategoryNameMap(categoryNameMap);
        String productName = (cartItem == null || cartItem.getProductName() == null) ? productNameForAnalytics : cartItem.getProductName();
        if (productName != null) {
            List<String> breakfastName = storage.getBuildTypesName();
            // The breakfast prefix is stripped from every name except those containing "Flatizza".
            if (!productName.contains("Flatizza")) {
                productName = CartUtils.removeProductNameWithBreakfast(breakfastName, productName);
            }
            if (productName.contains(",")) {
                productName = productName.replace(",", "/");
            }
            String subCategoryName = "";
            if (isAddToCartEnabled() || isShareableDessert() || menuId == CartUtils.getMenuCategoryId(storage, "subwaySeries") || menuId == CartUtils.getMenuCategoryId(storage, "breakfast")) {
                if (!favorite) {
                    subCategoryName = CartUtils.getLowerCaseCategoryName(categories, categoryIndex);
                } else {
                    // The favorite flag is reset after one use, so only the next tracking call
                    // takes the mapping-key path.
                    favorite = false;
                    if (storage.getProductCategoryMapping() != null
                            && storage.getProductCategoryMapping().size() > 0
                            && storage.getProductCategoryMapping().containsKey(categoryMappingKey)) {
                        subCategoryName = getSubCategoryName(categoryMappingKey);
                    }
                }
            }

            String eVar47 = "eVar47=" + fromCartAnalytics;
            String analyticsString = (categoryName != null ? categoryName.toLowerCase() : "") + ";" + productName.toLowerCase() + ";" + ";" + ";" + ";" + eVar47;

            if (!TextUtils.isEmpty(productBadge)) {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("047")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("product page")
                        .addPageName("product page")
                        .addSection("product details")
                        .addAdobePageEvent(".itemViewed")
                        .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName != null ? categoryName.toLowerCase() : "")
                        .addAnalyticsDataPoint("fwhtrk.page.product.subCategory", TextUtils.isEmpty(subCategoryName) ? "n/a" : subCategoryName)
                        .addAnalyticsDataPoint("fwhtrk.product.productBadge", productBadge)
                        .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()))
                        .addProduct(analyticsString)
                        .addProductEvent("prodView"), 1);
            } else {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("047")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("product page")
                        .addPageName("product page")
                        .addSection("product details")
                        .addAdobePageEvent(".itemViewed")
                        .addAnalyticsDataPoint("fwhtrk.page.product.category", categoryName != null ? categoryName.toLowerCase() : "")
                        .addAnalyticsDataPoint("fwhtrk.page.product.subCategory", TextUtils.isEmpty(subCategoryName) ? "n/a" : subCategoryName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", AdobeAnalyticsValues.modifyOrderTypeForAnalytics(storage.getFulfillmentType()))
                        .addProduct(analyticsString)
                        .addProductEvent("prodView"), 1);
            }
        }
    }

    public void showSessionExpiredError() {
        Context context = (Context) getView().getActivity();
        getView().showError(context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title),
                context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
    }

    public void updateCartItem(MasterProductGroupItem productDetails, List<ModifierOptions> modifiers, Integer quantity,
                               OrderFreshCartSummaryResponse.Combo combo, OrderFreshCartSummaryResponse.CartItem cartItem,
                               boolean editMode, boolean updateProductInFavorite, String clickedItemId) {
        if (!StringUtils.isNullOrEmpty(clickedItemId)) {
            currentItemId = clickedItemId;
            if (cartItem != null) {
                this.cartItem = cartItem;
            }
        }
        // When a cart item is already being added, the same product id is updated in place, while
        // a different product id removes the old item and adds the new one.
        if (isAddingToCart()) {
            if (productDetails.id.contentEquals(this.cartItem.productId)) {
                addItemToCart(productDetails, quantity, modifiers, this.cartItem, combo, editMode);
            } else {
                removeAndUpdateCartItem(this.cartItem, productDetails, modifiers, quantity, combo, editMode, updateProductInFavorite, null);
            }
        } else if (!StringUtils.isNullOrEmpty(currentItemId) && (cheeseName.isEmpty() || productDetails.id.equalsIgnoreCase(cheeseName))) {
            addItemToCart(productDetails, quantity, modifiers, this.cartItem, combo, editMode);
        } else if (!cheeseName.isEmpty() && !productDetails.id.equalsIgnoreCase(cheeseName) && this.cartItem != null && this.cartItem.getId() != null && !this.cartItem.getId().isEmpty()) {
            removeAndUpdateCartItem(this.cartItem, productDetails, modifiers, quantity, combo, editMode, updateProductInFavorite, null);
        } else {
            addItemToFreshCart(productDetails, modifiers, quantity, combo, editMode, updateProductInFavorite, "");
        }
    }

    public final MasterProductGroupItem getDefaultSizeItem(Context context) {
        // The footlong size is preferred, then six inch, then the first item; an empty groupItems
        // throws at the last step.
        for (int i = 0; i < groupItems.size(); i++) {
            MasterProductGroupItem item = groupItems.get(i);
            if (item.getBuild().isFootlong(context))
                return item;
        }
        for (int i = 0; i < groupItems.size(); i++) {
            MasterProductGroupItem item = groupItems.get(i);
            if (item.getBuild().isSixInch(context))
                return item;
        }
        return groupItems.get(0);
    }

    public boolean isFootlongProBuild(String buildId) {
        if (storage.getFootLongProMappingBuildIds() != null) {
            for (String mappedBuildId : storage.getFootLongProMappingBuildIds()) {
                if (mappedBuildId.equalsIgnoreCase(buildId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addOrEditCartItem(MasterProductGroupItem item, Integer quantity, List<ModifierOptions> modifiers,
                                  OrderFreshCartSummaryResponse.CartItem cartItem, OrderFreshCartSummaryResponse.Combo combo,
                                  boolean updateProductInFavorite, String clickedItemId) {
        Integer itemQuantity;
        if (cartItem != null) {
            itemQuantity = cartItem.getQuantity();
            // The item is reloaded with its extras before updating, so pendingOptions must be set
            // first for that reload to use.
            pendingOptions = modifiers;
            setProductItem(item, getView().getSelectedQuantity());
            loadExtraOptions(item);
            loadExtras(item);
        } else {
            itemQuantity = defaultQuantity;
        }
        // The item id is stored as cheeseName, which updateCartItem compares against when it
        // chooses between an in-place edit and a replacement.
        cheeseName = item.getId();
        updateCartItem(item, modifiers, itemQuantity, combo, cartItem, true, updateProductInFavorite, clickedItemId);
    }

    public void applyModifierChanges() {
        applyDefaultAttributes();
        List<ModifierOptions> optionList = collectModifierOptions(baseProduct);
        // The loop runs over a copy, so removing options does not invalidate the iteration.
        for (ModifierOptions option : new ArrayList<>(optionList)) {
            // Changeable defaults with a zero minimum are dropped, but protein defaults are always
            // kept.
            if (option.getMinValue() == 0 && !option.modifierGroupId.contains("Protein") && option.isDefault
                    && option.isDefaultChangeable()) {
                optionList.remove(option);
            }
        }
        for (ModifierOptions selectedOption : selectedOptions) {
            // Non-default proteins are appended and skip the combo check.
            if (selectedOption.modifierGroupId.contains("Protein") && !selectedOption.isDefault) {
                optionList.add(selectedOption);
                continue;
            }
            // Combo selections are kept only in the Puerto Rico or Finnish locale and only when a
            // product id is set or a cart add is in progress; any other selection that is neither
            // kept nor a protein is discarded.
            if (selectedOption.isCombo() && (isPuertoRicoLocale() || isFinnishLocale())
                    && (hasProductId() || isAddingToCart())) {
                optionList.add(selectedOption);
            }
        }
        // selectedOptions is replaced with the rebuilt list before calories are recalculated from
        // it.
        selectedOptions.clear();
        selectedOptions.addAll(optionList);
        recalculateCalories();
    }

    public void trackAddToBagForItem(MasterProductGroupItem item, List<ModifierOptions> modifiers, String productNameForAnalytics,
                                     boolean updateProductInFavorite, OrderFreshCartSummaryResponse.CartItem cartItem,
                                     int allergenNotIncludeCount) {
        List<ModifierOptions> options = new ArrayList<>();
        if (modifiers != null && !modifiers.isEmpty()) {
            options.addAll(modifiers);
        }
        // Without a cart item nothing is tracked.
        if (cartItem != null) {
            trackAddToBag(item, buildCartAnalyticsString(cartItem, item, options, productNameForAnalytics, updateProductInFavorite, allergenNotIncludeCount),
                    getQuantity(), options, productNameForAnalytics, updateProductInFavorite, cartItem);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.PRODUCT_DETAILS);
        selectedIds = new ArrayList<>();
        isAnalyticsTracked = false;
        getView().showProgress();
        getView().clearSelection();
        getView().hideProgress();
        getView().getActivity();
        this.context = (Context) getNavigator().getActivity();
        comboSelected = CartUtils.isSpecialCategory(storage, getMenuId());

        // Only when awaitingCombo is set is any product content prepared. Otherwise the empty
        // state is shown, and the shared tail below still runs.
        if (awaitingCombo) {
            if (!CartUtils.isSidesCategory(storage, menuId) && !CartUtils.matchesDrinkCount(storage, menuId)
                    && !CartUtils.isHotSides(storage, menuId) && !CartUtils.isDessertsCategory(storage, menuId)
                    && !isCategoryEligible()) {
                loadProductDetails();
            } else if (!CartUtils.isDessertsCategory(storage, menuId) && !CartUtils.matchesDrinkCount(storage, menuId)
                    || categories != null) {
                if (CartUtils.isSidesCategory(storage, menuId) && storage.getSidekickMapping() != null && CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))) {
                    loadProductDetails();
                } else {
                    getNavigator().clearSelections();

                    // From here on, categories must be non-null and must hold an entry at
                    // categoryIndex, or get throws.
                    String catGroupName = categories.get(categoryIndex).getGroupName();
                    if (CartUtils.matchesDrinkCount(storage, menuId)) {
                        if (isNonShareableDessertOnSide()) {
                            lastProductId = getImageBaseUrl();
                            String name = categories.get(categoryIndex).getName();
                            storage.setSubCategoryNameForAnalyticsPR(name);

                            // A group that is neither fountain nor hot is shown straight from
                            // productSummary. A hot group is also shown this way in extraMode, or
                            // when the group is exactly "Hot Drinks - Apollo" or "Hot Drinks -
                            // Kiosk" in any letter case. Every other drink group is filtered below
                            // before it is shown.
                            if (!catGroupName.contains("Fountain Drinks") && !catGroupName.contains("Fountain beverages")
                                    && (!catGroupName.contains("Hot Drinks") && !catGroupName.contains("Hot Beverages") || extraMode
                                    || catGroupName.equalsIgnoreCase("Hot Drinks - Apollo")
                                    || catGroupName.equalsIgnoreCase("Hot Drinks - Kiosk"))) {
                                getView().showDrinkSelection(null, productSummary, categories,
                                        productSummaries, productDetailsList, productGroupItems,
                                        comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                            } else {
                                if (catGroupName.contains("Fountain Drinks") || catGroupName.contains("Fountain beverages")) {
                                    List<MasterProductGroupItem> temp = new ArrayList<>();
                                    for (int i = 0; i < productGroupItems.size(); i++) {
                                        // The contains check already matches both exact names, so
                                        // any item whose name contains "Fountain" is kept.
                                        if (productGroupItems.get(i).productName.equals("Fountain Beverage") || productGroupItems.get(i).productName.equals("Fountain beverages") || productGroupItems.get(i).productName.contains("Fountain")) {
                                            temp.add(productGroupItems.get(i));
                                        }
                                    }

                                    productGroupItems = temp;
                                }
                                // This is a separate if, not an else. A group name that contains
                                // both a fountain name and "Hot Drinks" is filtered twice, and the
                                // hot filter runs on the fountain-filtered list.
                                if (catGroupName.contains("Hot Drinks")) {
                                    List<MasterProductGroupItem> temp = new ArrayList<>();
                                    for (int i = 0; i < productGroupItems.size(); i++) {
                                        if (productGroupItems.get(i).productName.equals("Hot Beverage") || productGroupItems.get(i).productName.contains("Hot")) {
                                            temp.add(productGroupItems.get(i));
                                        }
                                    }
                                    productGroupItems = temp;
                                } else if (catGroupName.contains("Hot Beverages")) {

                                    List<MasterProductGroupItem> temp = new ArrayList<MasterProductGroupItem>();
                                    List<MasterProductGroupItem> tempChemicalsList = new ArrayList<MasterProductGroupItem>();

                                    // hotBeverageIndex points into this list without "Fountain
                                    // drink" entries, not into sideItems. It must be below that
                                    // list's size, or get throws.
                                    for (int i = 0; i < sideItems.size(); i++) {
                                        if (!sideItems.get(i).productName.equalsIgnoreCase("Fountain drink")) {
                                            tempChemicalsList.add(sideItems.get(i));
                                        }
                                    }

                                    for (int i = 0; i < productGroupItems.size(); i++) {
                                        if (productGroupItems.get(i).productName.equalsIgnoreCase(tempChemicalsList.get(hotBeverageIndex).productName)) {
                                            temp.add(productGroupItems.get(i));
                                        }
                                    }
                                    productGroupItems = temp;
                                    // The filtered list is only a lookup for the hot beverage name
                                    // and is dropped once productGroupItems holds the matches.
                                    tempChemicalsList.clear();
                                }
                                // Sorting must come before the in-stock search so that the first
                                // in-stock item is chosen in display order.
                                sortDrinks(productGroupItems, catGroupName);
                                setProductItem(findFirstInStockItem(), getView().getSelectedQuantity());
                                if (catGroupName.contains("Hot Beverages")) {
                                    // The index is reset only after the filtering above has used
                                    // it, so the next entry into this screen starts again at the
                                    // first hot beverage.
                                    hotBeverageIndex = 0;
                                }
                                getView().showDrinkSelection(drinkData, null, categories,
                                        productSummaries, productDetailsList, productGroupItems,
                                        comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                            }
                        }
                    }

                    List<MasterProductGroupItem> modifierGroupMasterProducts = new ArrayList<>();

                    // productDetailsList must have more than categoryIndex entries. Only a null
                    // list or a null entry is tolerated; a short list throws.
                    if (productDetailsList != null && productDetailsList.get(categoryIndex) != null && productDetailsList.get(categoryIndex).products != null) {
                        modifierGroupMasterProducts = new ArrayList<>(
                                productDetailsList.get(categoryIndex).products.values());
                    }


                    // This block runs even after the drink block above has already shown details,
                    // so showProductDetails can be called more than once in one onStart.
                    if (CartUtils.isSidesCategory(storage, menuId) || (isCategoryEligible())) {

                        lastProductId = getImageBaseUrl();
                        String name = categories.get(categoryIndex).getName();
                        // The analytics sub-category is stored in lower case, or as "" when the
                        // name is null or empty.
                        storage.setSubCategoryNameForAnalyticsPR(!StringUtils.isNullOrEmpty(name) ? name.toLowerCase() : "");


                        // modifierGroupMasterProducts is indexed by categoryIndex as well. In this
                        // branch it therefore needs more than categoryIndex entries, since the
                        // list is empty when productDetailsList had no products.
                        if (storage.getStoreInfo().isGermanCountry() && isSpecialCategory() && categories.get(categoryIndex).getId().equals(CartUtils.getMenuCategoryId(storage, "cookies")) && modifierGroupMasterProducts.get(categoryIndex) != null && (((modifierGroupMasterProducts.get(categoryIndex).modifierGroupMasterProduct == null) || (modifierGroupMasterProducts.get(categoryIndex).modifierGroupMasterProduct.isEmpty())))) {

                            getView().showDrinkSelection(null, productSummary, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);

                            // These steps repeat the tail of onStart because the return below
                            // skips it. A change to one copy has to be made to the other.
                            lastProductId = getImageBaseUrl();
                            getView().showTitle(String.valueOf(productId));

                            // Guest users pass true
                            if (session.isLoggedIn()) {
                                UserManager.getInstance().setGuestUser(false);
                                getView().setLoading(false);
                            } else {
                                getView().setLoading(true);
                            }
                            getView().updateCartCount();

                            if (!awaitingCombo) {
                                if (storage.getGuestMakeItMealFlag() && !UserManager.getInstance().isGuestUser()) {
                                    getView().showComboOptions();
                                }
                            }
                            ErrorReporter.reportEvent(ErrorReporter.ErrorKey.STORE_ID, storage.getStoreId() == null ? " " : storage.getStoreId());
                            ErrorReporter.reportEvent(ErrorReporter.ErrorKey.CART_ID, storage.getCartSession() != null ? storage.getCartSession() : " ");

                            // Leaves onStart early, so the hot sides, dessert and shared tail
                            // steps below do not run for this case.
                            return;
                        }


                        if (isSpecialCategory()) {
                            getView().showDrinkSelection(drinkData, null, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                        } else if (CartUtils.getMenuCategoryId(storage, "hotSidesSoup").equals(categories.get(categoryIndex).getId())) {
                            List<MasterProductGroupItem> temp = new ArrayList<>();

                            for (int i = 0; i < productGroupItems.size(); i++) {
                                if (productGroupItems.get(i).productName.trim().equalsIgnoreCase("Soups Sides")) {
                                    temp.add(productGroupItems.get(i));
                                }
                            }
                            productGroupItems = temp;

                            // Only the filtered soup items are sorted. catGroupName decides the
                            // order used.
                            sortSoups(temp, catGroupName);

                            // The soup item is picked by a country-aware in-stock search, unlike
                            // the drink branches, which take the first in-stock item.
                            setProductItem(findInStockItemForCountry(), getView().getSelectedQuantity());

                            getView().showDrinkSelection(drinkData, null, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);

                        } else if (isProductAvailable(productSummary.id)) {
                            showProductItem(findFirstInStockItem());
                            getView().showDrinkSelection(null, productSummary, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                        } else if (isCategoryEligible()
                                && !isSpecialCategory()) {

                            if (findMatchingDetails() != null) {
                                loadProductDetails();
                            } else {
                                getView().showDrinkSelection(null, productSummary, categories,
                                        productSummaries, productDetailsList, productGroupItems,
                                        comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                            }

                        } else {
                            getView().showDrinkSelection(null, productSummary, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                        }
                    }


                    // This is checked on its own, so it can run after the sides block has already
                    // shown details. In that case it narrows productGroupItems again to items
                    // named "Soup" (ignoring case and surrounding spaces) and shows them a second
                    // time.
                    if (CartUtils.isHotSides(storage, menuId) && productGroupItems != null) {
                        lastProductId = getImageBaseUrl();
                        List<MasterProductGroupItem> temp = new ArrayList<>();

                        for (int i = 0; i < productGroupItems.size(); i++) {
                            // Items with a null name are skipped here. The other filters call
                            // methods on productName with no null check.
                            if ((productGroupItems.get(i).productName != null && productGroupItems.get(i).productName.trim().equalsIgnoreCase("Soup"))) {
                                temp.add(productGroupItems.get(i));
                            }
                        }

                        productGroupItems = temp;

                        sortSoups(temp, catGroupName);
                        setProductItem(findInStockItemForCountry(), getView().getSelectedQuantity());

                        getView().showDrinkSelection(drinkData, null, categories,
                                productSummaries, productDetailsList, productGroupItems, comboItems,
                                lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                    }

                    // This runs on every path through this branch. A shareable dessert id reloads
                    // the details, and any other id may show details again for cookie, donut dots
                    // or churro groups.
                    if (storage.getShareableDessertIdMapping() != null && storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(productId))) {
                        loadProductDetails();
                    } else {
                        lastProductId = getImageBaseUrl();
                        String name = categories.get(categoryIndex).getName();
                        storage.setSubCategoryNameForAnalyticsPR(!StringUtils.isNullOrEmpty(name) ? name.toLowerCase() : "");
                        if (catGroupName.contains("Cookies")) {
                            Map<String, MasterProductGroupItem> favoritesWithCookies = new HashMap<>();
                            for (MasterProductGroupItem groupItem : productGroupItems) {
                                // Items that share a product name collapse to the last one put
                                // into the map.
                                favoritesWithCookies.put(groupItem.getProductName(), groupItem);
                            }

                            getView().showDrinkSelection(drinkData, null, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                        } else if ((catGroupName.contains("Donut Dots")) || (catGroupName.contains("Churro"))) {
                            getView().showDrinkSelection(null, productSummary, categories,
                                    productSummaries, productDetailsList, productGroupItems,
                                    comboItems, lastProductId, sideItems, hotBeverageIndex, categoryIndex);
                        }
                    }
                }
            } else if (storage.getShareableDessertIdMapping() != null && storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(String.valueOf(productId))) {
                loadProductDetails();
            }
        } else {
            getView().showEmptyState();
        }

        // Shared tail. It runs for the empty state and for every branch above except the early
        // return.
        getView().showTitle(String.valueOf(productId));

        // Guest users pass true
        if (session.isLoggedIn()) {
            UserManager.getInstance().setGuestUser(false);
            getView().setLoading(false);
        } else {
            getView().setLoading(true);
        }
        getView().updateCartCount();

        if (!awaitingCombo) {
            if (storage.getGuestMakeItMealFlag() && !UserManager.getInstance().isGuestUser()) {
                getView().showComboOptions();
            }
        }
        // A single space is reported when the store id or the cart session is null, so the
        // reported key always has a value.
        ErrorReporter.reportEvent(ErrorReporter.ErrorKey.STORE_ID, storage.getStoreId() == null ? " " : storage.getStoreId());
        ErrorReporter.reportEvent(ErrorReporter.ErrorKey.CART_ID, storage.getCartSession() != null ? storage.getCartSession() : " ");
    }

    /**
     * Adds the item to the current cart, creating the cart first when there is none.
     */
    public final void createCartWithItem(MasterProductGroupItem item, List<ModifierOptions> options, Integer quantity,
            OrderFreshCartSummaryResponse.Combo combo, boolean isSingleItem, boolean isEditMode, int index) {
        getView().showProgress();
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        // The body is always sent with clear set to false.
        body.setClear(Boolean.FALSE);
        body.setPricingScheme(storage.getPricingScheme());
        body.setFulfillmentType(storage.getFulfillmentType());
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
        OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(item.getId(), getTranslatedProductName(), quantity,
                getCurrentProductDetails().getThumbnailImagePath(CartUtils.getMediaChannelId(storage)),
                CartUtils.buildCartOptions(options, getCurrentOptionGroup(), getSelectedModifiers(), item.getBottleOptionsList(), context,
                        item.getDefaultOrderedIngredientCategories(), LaunchDarklyFlags.isCoreIngredientEnabled()));
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
        // The analytics source is "best sellers" only when that flag is set in storage. Every
        // other item is tagged "regular".
        if (storage.isBestSellerClicked()) {
            analytics.setSourceType("best sellers");
        } else {
            analytics.setSourceType("regular");
        }
        // The bottle deposit description is looked up again rather than kept in a variable. An
        // empty string is sent when there is none.
        if (!StringUtils.isNullOrEmpty(getBottleDepositDescription(item))) {
            analytics.setBottleAndPrePackedDeposit(getBottleDepositDescription(item));
        } else {
            analytics.setBottleAndPrePackedDeposit("");
        }
        cartItem.setAnalytics(analytics);
        if (combo != null) {
            cartItem.setCombo(combo);
        }
        cartItems.add(cartItem);
        freshItems.setAdd(cartItems);
        body.setFreshItems(freshItems);
        // Delivery orders are sent to the nearest location; every other fulfillment type goes to
        // the store id. The comparison with "delivery" is case-sensitive.
        String locationId = storage.getFulfillmentType().equals("delivery") ? storage.getNearestLocationId() : storage.getStoreId();
        String categoryName;
        if (!TextUtils.isEmpty(CartUtils.getCategoryName(categories, categoryIndex))) {
            categoryName = CartUtils.getCategoryName(categories, categoryIndex);
        } else {
            categoryName = "";
        }
        if (CartUtils2.hasCartSession(storage)) {
            // Delivery needs a current delivery address and a nearest-location quote id in
            // storage. The location id on the body is replaced with the nearest location.
            if (storage.getFulfillmentType().equals("delivery")) {
                DeliveryData deliveryData = new DeliveryData();
                CartDeliveryAddress address = new CartDeliveryAddress(storage.getCurrentDeliveryAddress().getStreetAddress(),
                        storage.getCurrentDeliveryAddress().getOptionalAddress(), storage.getCurrentDeliveryAddress().getCity(),
                        storage.getCurrentDeliveryAddress().getState(), storage.getCurrentDeliveryAddress().getPostalCodeAlt(),
                        storage.getCurrentDeliveryAddress().getCountry());
                deliveryData.setQuoteId(storage.getNearestLocationQuoteId());
                deliveryData.setCartDeliveryAddress(address);
                body.setDelivery(deliveryData);
                body.setLocationId(storage.getNearestLocationId());
            }
            // getStoreId must be a decimal integer string, or parseInt throws
            // NumberFormatException before the add call is made.
            addQuickAddOnsToCart(getTranslatedProductName(), item.getId(), item.getPrice(), quantity, body,
                    Integer.parseInt(getStoreId()), getCurrentProductDetails().id, cartItem, categoryName, index);
        } else {
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, locationId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse response) {
                    // A null response from cart creation does nothing. No session is stored and no
                    // item is added.
                    if (response != null) {
                        // The new cart id is stored before the add call, so later calls take the
                        // existing-session path.
                        ProductDetailsPresenter.this.storage.setCartSession(response.getCartId());
                        ProductDetailsPresenter.this.addQuickAddOnsToCart(ProductDetailsPresenter.this.productSummaryId, item.getId(), item.getPrice(), quantity, body,
                                Integer.parseInt(ProductDetailsPresenter.this.getStoreId()),
                                ProductDetailsPresenter.this.getCurrentProductDetails().id, cartItem, categoryName, index);
                    }
                }

                @Override
                public void onPlatformError(BasicResponse response) {
                    ProductDetailsPresenter.this.showErrorResponse(response);
                }

                @Override
                public void onSessionExpiredError() {
                    ProductDetailsPresenter.this.showDefaultError();
                }
            }.start();
        }
    }

    /**
     * Returns the first group item with the same size class as the selected item. A footlong that
     * is also a footlong pro is matched only as a pro. When nothing matches, 0 is returned, so
     * groupItems must not be empty for that index to be used.
     */
    public final int findSameSizeIndex(Context context, MasterProductGroupItem selectedItem) {
        for (int i = 0; i < groupItems.size(); i++) {
            if (selectedItem.getBuild().isFootlong(context) && !selectedItem.getBuild().isFootLongPro(getStorage())
                    && groupItems.get(i).getBuild().isFootlong(context)) {
                return i;
            }
            if (selectedItem.getBuild().isSixInch(context) && groupItems.get(i).getBuild().isSixInch(context)) {
                return i;
            }
            if (selectedItem.getBuild().isFootLongPro(getStorage()) && groupItems.get(i).getBuild().isFootLongPro(getStorage())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Get selected modifiers for cart call
     */
    public List<ModifierOptions> getSelectedModifiers() {

        // The same list field is cleared and refilled on each call. Callers holding an earlier
        // result see it change.
        currentModifiers.clear();

        if (extraCheeseOptions != null && !extraCheeseOptions.isEmpty()) {
            int index = 0;
            // With more than one cheese variant, the cart count picks the variant. It must be
            // below extraCheeseOptions.size(), or get throws. A single variant is always used as
            // it stands.
            if (extraCheeseOptions.size() > 1) {
                index = getView().getSelectedQuantity();
            }
            currentModifiers.addAll(extraCheeseOptions.get(index));
        }
        return currentModifiers;
    }

    public void resetProteinSelections() {
        // Only protein options are changed. A non-bread protein is set back to REGULAR, and a
        // bread protein gets its bread attribute instead.
        for (ModifierOptions selectedModifiers : selectedOptions) {
            if (selectedModifiers.isProtein()) {
                if (!selectedModifiers.isBread()) {
                    selectedModifiers.selectedAttribute = new OptionAttribute(OptionAttribute.Name.REGULAR, selectedModifiers.isProtein());
                } else {
                    applyBreadAttribute(selectedModifiers);
                }
            }
        }
    }

    /**
     * Whether the bread option has a panini press attribute marked as default.
     */
    public boolean hasDefaultPaniniPress(ModifierOptions attribute) {
        // An option with no selected attribute, or with an unnamed one, never counts as having a
        // default press.
        if (attribute.selectedAttribute != null && attribute.selectedAttribute.getName() != null) {
            if (attribute.isBread() && attribute.getBreadAttributes() != null && !attribute.getBreadAttributes().isEmpty()) {
                for (ModifierOptions items : attribute.getBreadAttributes()) {
                    if (items.getOrderName().equalsIgnoreCase("Panini-Bread-Press") && items.isDefault()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores the new calorie value of the modifier; when a previous positive value differs,
     * the difference is rounded and the calories are recalculated.
     */
    public boolean updateCalories(double calories, ModifierOptions item) {
        boolean calorieCountChanged = false;
        // No recalculation happens when the old value is 0 or less. The new value is still stored,
        // and false is returned. For example, old 200 and new 260 give a difference of 60; old 260
        // and new 200 also give 60.
        double oldCalories = item.getCurrentModifierCalorieValue();
        if (oldCalories > 0) {
            if (calories > oldCalories) {
                calorieCountChanged = true;
                double flatten = calories - oldCalories;
                setRoundedCalories(flatten);
            } else if (calories < oldCalories) {
                calorieCountChanged = true;
                double flatten = oldCalories - calories;
                setRoundedCalories(flatten);
            }
        }
        if (calories != oldCalories) {
            item.setCurrentModifierCalorieValue(calories);
        }
        if (calorieCountChanged)
           recalculateCalories();
        return calorieCountChanged;
    }

    /**
     * Whether the store's locale is en-GB.
     */
    public boolean isEnglishLocale(){
        String local = LocaleUtils.resolveLanguageTag(storage);
        // The check ignores case, so "en-gb" also matches.
        return local.equalsIgnoreCase("en-GB");
    }

    /**
     * Uses the first nutrition entry whose id is "2". The value is doubled for a non-REGULAR
     * attribute that has a cheese name, so 50 becomes 100. The result is 0.0 when no entry has
     * that id. A selected attribute is required once a matching entry exists.
     */
    public final Double getModifierCalories(ModifierOptions modifier){
        double calories=0.0;
        for (NutritionMasterItem nutritionMasterItem : modifier.orderNutrition) {
            if (nutritionMasterItem.getId().contentEquals("2")) {
                if(modifier.selectedAttribute.getName() != OptionAttribute.Name.REGULAR && !TextUtils.isEmpty(modifier.selectedAttribute.getCheeseName())) {
                    calories= 2*nutritionMasterItem.getNutritionValue();
                } else {
                    calories =  nutritionMasterItem.getNutritionValue();
                }
                break;
            }
        }
        return calories;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is static, so stopping any instance clears it for every presenter.
        cartUpdatePending = false;
    }
    public List<ModifierOptions> riceOptions = new ArrayList<>();
    public List<ModifierOptions> cheeseOptions2 = new ArrayList<>();

    /**
     * The cart error is shown after the base detach has run. getView() must still return a
     * screen at that point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getView().showCartError();
    }

    /**
     * A null response is ignored. Otherwise the error is shown and then tracked under this page's
     * analytics labels.
     */
    public void showErrorResponse(BasicResponse response) {
        if (response != null) {
            getView().showError(response.title, response.messageBody);
            CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", response);
        }
    }

    /**
     * Orders default options ahead of non-default ones.
     *
     * Orders defaults before non-defaults and treats every other pair as equal, so that when
     * applied last in a stable sort it keeps the earlier name order inside each group.
     */
    public class DefaultFirstComparator implements Comparator<ModifierOptions> {

        public DefaultFirstComparator() {
        }

        /**
         * Returns 0 when both options are default or both are not. Stable sorts therefore keep
         * their earlier relative order.
         */
        @Override
        public int compare(ModifierOptions o1, ModifierOptions o2) {
            if (o1.isDefault() && !o2.isDefault()) {
                return -1;
            } else if (!o1.isDefault() && o2.isDefault()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Builds the cart-line summary from defaultOptions. Each option goes into the first category
     * whose check it passes, in the order below, so an option that passes two checks lands only in
     * the earlier one. The category lists are fields, and most are cleared first so repeated calls
     * don't pile up entries. When defaultOptions is null or empty, nothing is cleared and an empty
     * string is returned.
     */
    public String buildCartSummary() {
        StringBuilder summaryBuilder = new StringBuilder();

        if (defaultOptions != null && !defaultOptions.isEmpty()) {
            breadOptions2.clear();
            riceOptions.clear();
            cheeseOptions2.clear();
            proteinOptions.clear();
            vegetableOptions.clear();
            sauceOptions.clear();
            seasoningOptions.clear();
            extraOptions.clear();
            eggOptions.clear();
            pastaOptions.clear();
            packagingOptions.clear();

            for (ModifierOptions option : defaultOptions) {
                if (option != null) {
                    if (option.isExtra()) {
                        extraOptions.add(option);
                        // Collections.sort is stable, so sorting by DefaultFirstComparator second
                        // keeps the ModifierOptionsComparator order inside the default group and
                        // inside the non-default group. Sorting after every add gives the same
                        // final order as one sort after the loop.
                        Collections.sort(extraOptions, new ModifierOptionsComparator());
                        Collections.sort(extraOptions, new DefaultFirstComparator());
                    } else if (option.isPackaging()) {
                        packagingOptions.add(option);
                        Collections.sort(packagingOptions, new ModifierOptionsComparator());
                        Collections.sort(packagingOptions, new DefaultFirstComparator());
                    } else if (option.isCheese()) {
                        cheeseOptions2.add(option);
                        Collections.sort(cheeseOptions2, new ModifierOptionsComparator());
                        Collections.sort(cheeseOptions2, new DefaultFirstComparator());
                    } else if (option.isProtein()) {
                        proteinOptions.add(option);
                        Collections.sort(proteinOptions, new ModifierOptionsComparator());
                        Collections.sort(proteinOptions, new DefaultFirstComparator());
                    } else if (option.isSauce()) {
                        sauceOptions.add(option);
                        Collections.sort(sauceOptions, new ModifierOptionsComparator());
                        Collections.sort(sauceOptions, new DefaultFirstComparator());
                    } else if (option.isPastaType()) {
                        pastaOptions.add(option);
                        Collections.sort(pastaOptions, new ModifierOptionsComparator());
                        Collections.sort(pastaOptions, new DefaultFirstComparator());
                    } else if (option.isSeasonings()) {
                        seasoningOptions.add(option);
                        Collections.sort(seasoningOptions, new ModifierOptionsComparator());
                        Collections.sort(seasoningOptions, new DefaultFirstComparator());
                    } else if (option.isVegetable()) {
                        vegetableOptions.add(option);
                        Collections.sort(vegetableOptions, new ModifierOptionsComparator());
                        Collections.sort(vegetableOptions, new DefaultFirstComparator());
                    } else if (option.isBread()) {
                        breadOptions2.add(option);
                        Collections.sort(breadOptions2, new ModifierOptionsComparator());
                        Collections.sort(breadOptions2, new DefaultFirstComparator());
                    } else if (option.isRice()) {
                        riceOptions.add(option);
                        Collections.sort(riceOptions, new ModifierOptionsComparator());
                        Collections.sort(riceOptions, new DefaultFirstComparator());
                    } else if (option.isEgg()) {
                        eggOptions.add(option);
                        Collections.sort(eggOptions, new ModifierOptionsComparator());
                        Collections.sort(eggOptions, new DefaultFirstComparator());
                    } else if (option.isCombo()) {
                        // comboOptions2 is not in the clear list above, so it keeps entries from
                        // earlier calls. This method never appends it.
                        comboOptions2.add(option);
                        Collections.sort(comboOptions2, new ModifierOptionsComparator());
                        Collections.sort(comboOptions2, new DefaultFirstComparator());
                    }
                }
            }

            // The build name leads this summary and is added only when a product is selected and
            // hasBuildSizeMatch() holds.
            if (getSelectedProduct() != null && hasBuildSizeMatch()) {
                summaryBuilder.append(getSelectedProduct().getBuild().getName());
            }

            // Bread goes first here, or last at the end of the summary
            if (!getNavigator().isLoggedIn()) {
                for (ModifierOptions option : breadOptions2) {
                    String optionStr = buildOptionLabel(option, context);
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(", ");
                    }
                    summaryBuilder.append(optionStr);
                }
            }

            // Every append adds ", " only when the builder already has text. This keeps a
            // separator off the front whichever category turns out to be the first non-empty one.
            for (ModifierOptions option : riceOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : proteinOptions) {
                // selectedIndex is never reset here, so it counts non-REGULAR proteins across
                // every call to either summary method. selectedAttribute must be non-null for
                // every protein option, or this line throws.
                if (option.selectedAttribute.getName() != OptionAttribute.Name.REGULAR) {
                    selectedIndex++;
                }
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : eggOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : cheeseOptions2) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : vegetableOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : sauceOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : seasoningOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : extraOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : packagingOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : pastaOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }


            // The same bread list is printed here instead of at the top, depending on login state,
            // so bread appears exactly once.
            if (getNavigator().isLoggedIn()) {
                for (ModifierOptions option : breadOptions2) {
                    String optionStr = buildOptionLabel(option, context);
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(", ");
                    }
                    summaryBuilder.append(optionStr);
                }
            }

        }

        return summaryBuilder.toString();
    }

    /**
     * Returns the combo entry whose key matches the product group id, ignoring case. Only an entry
     * with at least one master promotion counts, and the first such key found wins. Returns null
     * when combos is missing or empty, when isEligibleForUpsell() is false, or when no key
     * matches. A null productGroup is compared as "".
     */
    public ComboResponse findComboResponse(MasterProductGroupItem
                                                   productGroup, ComboResponseWithMultipleProducts combos) {

        ComboResponse comboResponse = null;

        if (combos != null && combos.getMasterPromotions() != null && combos.getMasterPromotions().size() != 0 && isEligibleForUpsell()) {
            for (String tempKey : combos.getMasterPromotions().keySet()) {
                if (tempKey.equalsIgnoreCase(productGroup != null ? productGroup.getId() : "")) {
                    comboResponse = combos.getMasterPromotions().get(tempKey);
                    if (comboResponse != null && comboResponse.getMasterPromotions().size() != 0) {
                        return comboResponse;
                    }
                }

            }


        }
        return null;
    }

    /**
     * With no protein or no panini-press option, the press counts as changeable. Only an existing
     * option can lock it.
     */
    public boolean isPressChangeable(ModifierOptions selectedProtein) {
        if (selectedProtein != null && selectedProtein.getPaniniPressedOption() != null) {
            return selectedProtein.getPaniniPressedOption().isDefaultChangeable();
        }
        return true;
    }


    /**
     * Fresh objects are assigned instead of clearing the old ones, so any code still holding the
     * previous cart item or list keeps its contents.
     */
    public void resetCartState() {
        currentItemId = "";
        cartItem = new OrderFreshCartSummaryResponse.CartItem();
        pendingOptions = new ArrayList<>();
    }

    /**
     * Scans in list order and returns the first in-stock item whose build id fits the store
     * country. The view's selected index moves only on such a match. If nothing matches, the first
     * item is returned without moving the view index. Returns null only for an empty list.
     * productGroupItems must be non-null, and every item must have a build.
     */
    public MasterProductGroupItem findFirstInStockItem() {
        for (int i = 0; i < productGroupItems.size(); i++) {
            MasterProductGroupItem item1 = productGroupItems.get(i);
            // The country is read on each pass through the loop, and it must be non-null or equals
            // throws.
            if (storage.getStoreCountry().equals("CA")) {
                if (item1.getBuild().getId().equals("31")) {
                    if (item1.getBuild().isInStock()) {
                        getView().setSelectedSize(i);
                        return item1;
                    }
                } else if (item1.getBuild().getId().equals(CartUtils.getMacAndCheeseBuildCa(storage))) {
                    if (item1.getBuild().isInStock()) {
                        getView().setSelectedSize(i);
                        return item1;
                    }
                }
            } else if (item1.getBuild().getId().equals("64")) {
                if (item1.getBuild().isInStock()) {
                    getView().setSelectedSize(i);
                    return item1;
                }
            } else {
                if (item1.getBuild().getId().equals(CartUtils.getMacAndCheeseBuildCa(storage))) {
                    if (item1.getBuild().isInStock()) {
                        getView().setSelectedSize(i);
                        return item1;
                    }
                }
            }
        }

        // This fallback ignores stock, so it can return an out-of-stock item.
        if (!productGroupItems.isEmpty()) {
            return productGroupItems.get(0);
        }

        return null;
    }

    /**
     * Like buildCartSummary but built from selectedOptions, and this version also clears the
     * combo, cookie and dessert lists. Category checks run in a different order here: pasta is
     * tested first, and packaging last.
     */
    public String buildSelectedOptionsSummary() {
        StringBuilder summaryBuilder = new StringBuilder();

        if (selectedOptions != null && !selectedOptions.isEmpty()) {

            breadOptions2.clear();
            riceOptions.clear();
            cheeseOptions2.clear();
            proteinOptions.clear();
            vegetableOptions.clear();
            sauceOptions.clear();
            seasoningOptions.clear();
            extraOptions.clear();
            eggOptions.clear();
            pastaOptions.clear();
            comboOptions2.clear();
            breadOptions.clear();
            cheeseOptions.clear();
            packagingOptions.clear();


            for (ModifierOptions option : selectedOptions) {
                if (option != null) {
                    if (option.isPastaType()) {
                        pastaOptions.add(option);
                        Collections.sort(pastaOptions, new ModifierOptionsComparator());
                        Collections.sort(pastaOptions, new DefaultFirstComparator());
                    } else if (option.isExtra()) {
                        extraOptions.add(option);
                        Collections.sort(extraOptions, new ModifierOptionsComparator());
                        Collections.sort(extraOptions, new DefaultFirstComparator());
                    } else if (option.isCheese()) {
                        cheeseOptions2.add(option);
                        Collections.sort(cheeseOptions2, new ModifierOptionsComparator());
                        Collections.sort(cheeseOptions2, new DefaultFirstComparator());
                    } else if (option.isProtein()) {
                        proteinOptions.add(option);
                        Collections.sort(proteinOptions, new ModifierOptionsComparator());
                        Collections.sort(proteinOptions, new DefaultFirstComparator());
                    } else if (option.isSauce()) {
                        sauceOptions.add(option);
                        Collections.sort(sauceOptions, new ModifierOptionsComparator());
                        Collections.sort(sauceOptions, new DefaultFirstComparator());
                    } else if (option.isSeasonings()) {
                        seasoningOptions.add(option);
                        Collections.sort(seasoningOptions, new ModifierOptionsComparator());
                        Collections.sort(seasoningOptions, new DefaultFirstComparator());
                    } else if (option.isVegetable()) {
                        vegetableOptions.add(option);
                        Collections.sort(vegetableOptions, new ModifierOptionsComparator());
                        Collections.sort(vegetableOptions, new DefaultFirstComparator());
                    } else if (option.isBread()) {
                        breadOptions2.add(option);
                        Collections.sort(breadOptions2, new ModifierOptionsComparator());
                        Collections.sort(breadOptions2, new DefaultFirstComparator());
                    } else if (option.isRice()) {
                        riceOptions.add(option);
                        Collections.sort(riceOptions, new ModifierOptionsComparator());
                        Collections.sort(riceOptions, new DefaultFirstComparator());
                    } else if (option.isEgg()) {
                        eggOptions.add(option);
                        Collections.sort(eggOptions, new ModifierOptionsComparator());
                        Collections.sort(eggOptions, new DefaultFirstComparator());
                    } else if (option.isCombo()) {
                        comboOptions2.add(option);
                        Collections.sort(comboOptions2, new ModifierOptionsComparator());
                        Collections.sort(comboOptions2, new DefaultFirstComparator());
                    } else if (option.isCookie()) {
                        // Cookies are collected in breadOptions, not breadOptions2. breadOptions2
                        // holds real breads.
                        breadOptions.add(option);
                        Collections.sort(breadOptions, new ModifierOptionsComparator());
                        Collections.sort(breadOptions, new DefaultFirstComparator());
                    } else if (isShareableDessert() && option.isDesertDrink()) {
                        cheeseOptions.add(option);
                        Collections.sort(cheeseOptions, new ModifierOptionsComparator());
                        Collections.sort(cheeseOptions, new DefaultFirstComparator());
                    } else if (option.isPackaging()) {
                        packagingOptions.add(option);
                        Collections.sort(packagingOptions, new ModifierOptionsComparator());
                        Collections.sort(packagingOptions, new DefaultFirstComparator());
                    }

                }
            }

            // Combo, cookie and dessert entries are printed ahead of the build name.
            for (ModifierOptions option : comboOptions2) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : breadOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : cheeseOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }


            // For sides menus the build name is left out.
            if (getSelectedProduct() != null && hasBuildSizeMatch()) {
                if (!CartUtils.isSidesCategory(storage, menuId)) {
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(", ");
                    }
                    summaryBuilder.append(getSelectedProduct().getBuild().getName());

                }
            }

            for (ModifierOptions option : pastaOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            if (!getNavigator().isLoggedIn()) {
                for (ModifierOptions option : breadOptions2) {
                    String optionStr = buildOptionLabel(option, context);
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(", ");
                    }
                    summaryBuilder.append(optionStr);
                }
            }

            for (ModifierOptions option : riceOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : proteinOptions) {

                // Same counter as in buildCartSummary, and it keeps growing across calls.
                if (option.selectedAttribute.getName() != OptionAttribute.Name.REGULAR) {
                    selectedIndex++;
                }
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : eggOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : cheeseOptions2) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : vegetableOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : sauceOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : seasoningOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }
            for (ModifierOptions option : extraOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                summaryBuilder.append(optionStr);
            }

            for (ModifierOptions option : packagingOptions) {
                String optionStr = buildOptionLabel(option, context);
                if (summaryBuilder.length() > 0) {
                    summaryBuilder.append(", ");
                }
                // When available, the packaging label replaces everything built so far
                if (isAvailable()) {
                    // This wipes everything appended so far, the ", " just added included. Only
                    // the last packaging label survives, followed by bread when the user is logged
                    // in.
                    summaryBuilder.setLength(0);
                }
                summaryBuilder.append(optionStr);
            }
            if (getNavigator().isLoggedIn()) {
                for (ModifierOptions option : breadOptions2) {
                    String optionStr = buildOptionLabel(option, context);
                    if (summaryBuilder.length() > 0) {
                        summaryBuilder.append(", ");
                    }
                    summaryBuilder.append(optionStr);
                }
            }

        }

        return summaryBuilder.toString();

    }


    /**
     * True only for a bread option with a selected attribute whose bread attributes include a
     * "Panini-Bread-Press" entry, matched ignoring case, that is default-changeable. Every other
     * case returns false.
     */
    public boolean hasPaniniPressOption(ModifierOptions modifierOptions) {
        if (modifierOptions.selectedAttribute != null && modifierOptions.selectedAttribute.getName() != null) {
            if (modifierOptions.isBread() && modifierOptions.getBreadAttributes() != null && !modifierOptions.getBreadAttributes().isEmpty()) {
                for (ModifierOptions modifierOption : modifierOptions.getBreadAttributes()) {
                    // getOrderName() must be non-null for each bread attribute, or this call
                    // throws.
                    if (modifierOption.getOrderName().equalsIgnoreCase("Panini-Bread-Press") && modifierOption.isDefaultChangeable()) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * Deletes the existing cart line, then re-adds it through applyCartItem with the new
     * selections. A fresh request is built on every call and kept in the field, so the
     * region-mismatch path below can resend it.
     */
    public void removeAndUpdateCartItem(OrderFreshCartSummaryResponse.CartItem
                                                item, MasterProductGroupItem selectedProduct, List<ModifierOptions> combinedOptions,
                                        Integer comboPromotion, OrderFreshCartSummaryResponse.Combo
                                                selectedCombo, boolean isCheckedSticky, boolean isEligibleForUpsell, RemoveCartItemRequest
                                                removeCartItemBody) {
        removeCartItemRequest = new RemoveCartItemRequest();

        // With no caller-supplied body, the request deletes just this item by its id. item must
        // then be non-null.
        if (removeCartItemBody == null) {
            RemoveCartItemRequest.Items tempItem = removeCartItemRequest.new Items();
            List<String> deleteItems = new ArrayList<>();
            deleteItems.add(item.getId());
            tempItem.setDeleteItems(deleteItems);
            removeCartItemRequest.setItems(tempItem);
        } else removeCartItemRequest = removeCartItemBody;

        new RemoveCartItemInteraction(this, orderPlatform, azurePlatform,
                storage.getCartSession(), removeCartItemRequest) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {

                // The cart response is stored before applyCartItem runs, so the re-add sees the
                // cart without the removed line.
                CartUtils.saveCartResponse(storage, response);
                applyCartItem(item, selectedProduct, combinedOptions, comboPromotion, selectedCombo, isCheckedSticky, isEligibleForUpsell);

            }

            // An expired session is ignored here, so no error is shown and the item is not
            // re-added.
            @Override
            public void onSessionExpiredError() {
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // On a region mismatch, the whole edit, removal request included, is handed to the
                // fulfillment cart update to retry. Any other platform error is only tracked.
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {

                    // The host activity must be an Activity for this cast to succeed.
                    UpdateCartData updateCartData = new UpdateCartData(item, selectedProduct, combinedOptions, comboPromotion, selectedCombo, isCheckedSticky, isEligibleForUpsell, removeCartItemRequest, (Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform, 59, presenter, getView().getProgressDialog());
                    CartUtils.updateCartForFulfillment(updateCartData);
                } else
                    trackResponse(basicResponse);
            }
        }.start();
    }

    public void showDefaultError() {
        // The host activity is cast to Context to resolve string resources. It must be non-null.
        Context context = (Context) getNavigator().getActivity();
        String title = context.getString(R.string.default_error_title);
        String message = context.getString(R.string.platform_default_message_unexpected_error_title);
        getView().showError(title, message);
    }

    /**
     * Same scan-and-fallback rules as findFirstInStockItem, but with different build ids per
     * country. CA and PR share the same ids. Every other country takes the default branch.
     */
    public MasterProductGroupItem findInStockItemForCountry() {
        for (int i = 0; i < productGroupItems.size(); i++) {
            MasterProductGroupItem item = productGroupItems.get(i);
            switch (storage.getStoreCountry()) {
                case "CA":
                    if (item.getBuild().getId().equals("38") || item.getBuild().getId().equals("41")) {
                        if (item.getBuild().isInStock()) {
                            getView().setSelectedSize(i);
                            return item;
                        }
                    } else {
                        if (item.getBuild().getId().equals(CartUtils.getMacAndCheeseBuildCa(storage))) {
                            if (item.getBuild().isInStock()) {
                                getView().setSelectedSize(i);
                                return item;
                            }
                        }

                    }
                    break;
                case "PR":
                    if (item.getBuild().getId().equals("38") || item.getBuild().getId().equals("41")) {
                        if (item.getBuild().isInStock()) {
                            getView().setSelectedSize(i);
                            return item;
                        }
                    } else {
                        if (item.getBuild().getId().equals(CartUtils.getMacAndCheeseBuildCa(storage))) {
                            if (item.getBuild().isInStock()) {
                                getView().setSelectedSize(i);
                                return item;
                            }
                        }

                    }
                    break;
                default:
                    if (item.getBuild().getId().equals("39") || item.getBuild().getId().equals("41")) {
                        if (item.getBuild().isInStock()) {
                            getView().setSelectedSize(i);
                            return item;
                        }
                    } else {
                        if (item.getBuild().getId().equals(CartUtils.getMacAndCheeseBuildCa(storage))) {
                            if (item.getBuild().isInStock()) {
                                getView().setSelectedSize(i);
                                return item;
                            }
                        }

                    }
                    break;
            }
        }

        // If nothing in stock matches, the first item is returned without changing the view's
        // selected index. Null is returned only when the list is empty.
        if (!productGroupItems.isEmpty()) {
            return productGroupItems.get(0);
        }

        return null;
    }
    public List<LocationMenuCategoryDefinition> menuCategories;
    public int comboIndex;
    public List<MasterProductGroupItem> availableGroupItems;
    public List<MasterProductGroupItem> comboGroupItems;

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
     * and sizeIndex unchanged; the results build up in one new list, which is empty when fallbackOptions
     * is empty.
     */
    public List<ModifierOptions> expandOptions(List<ModifierOptions> fallbackOptions, List<ModifierOptions> preferredOptions, int sizeIndex) {
        ArrayList<ModifierOptions> list = new ArrayList<>();
        for (int i = 0; i < fallbackOptions.size(); i++) {
            this.addMatchingOptions(list, fallbackOptions.get(i), preferredOptions, sizeIndex);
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
        return getNavigator().isEditMode();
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
        return getNavigator().getStoreCountry();
    }

    public boolean containsOption(ModifierOptions other) {
        return selectedOptions.contains(other);
    }




    public void showToast(String message) {
        // Casts the view's activity to Context, so getActivity() must return a Context instance.
        analytics.Analytics.toast((Context) this.getView().getActivity(), message);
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
        this.getNavigator().hideSecondaryLoading();
    }
    public List<MasterProductGroupItem> productSizes;
    public String itemId;
    public String sandwichName;
    public String sizeName;
    public boolean modified = false;
    public List<List<ModifierOptions>> optionGroups2 = new ArrayList<>();
    /**
     * The string ids start as "" rather than null, so callers can test them with
     * TextUtils.isEmpty.
     */
    public String cartItemId = "";
    public String comboId = "";
    public String specialInstructions = "";

    public boolean isToastedAndGrilled (ModifierOptions currentOption) {

        // Option attribute names are compared with ==, which compares enum identity. A non-null
        // option must have a non-null selectedAttribute, or this throws.
        return currentOption != null && currentOption.selectedAttribute.getName() == OptionAttribute.Name.TOASTED_AND_GRILLED;
    }

    public void setProductName(String menuName) {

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

    /**
     * The product's badge text as the menu showed it ("" when the menu shows no badge); it goes
     * with the item to the customizer and into the add-to-bag analytics.
     */
    public void setPromoMessage(String badge) {

        this.productBadge = badge;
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
        return getNavigator().getRoundingRules();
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

    /**
     * True while a cart line reopened by editCartItem is being changed.
     */
    public boolean isEditing() {
        return fromCart;
    }

    public void setCalories(double value) {

        // Calories are rounded with the store's calorie rules for the view's store country. A view
        // must be attached, because getView() is read here.
        calories = PriceRounder.roundToRule(value, storage.getStoreCaloriesRoundingRules(), getNavigator().getStoreCountry());
    }

    public List<List<ModifierOptions>> getOptionGroups2() {

        return optionGroups2;
    }

    public double getItemTotal(int count, List<MasterProductGroupItem> items, int index) {

        // The count is multiplied by the price of the product that findProduct picks for the
        // index. For example, 3 items at 5.49 give about 16.47, since this is double arithmetic
        // with no rounding applied.
        return count * getProductAt(index, items).getPrice();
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

        getNavigator().navigateBack();
    }

    public List<List<ModifierOptions>> getOptionGroups() {

        return optionGroups;
    }

    public void navigateToCart() {

        getNavigator().navigateToCart();
    }

    public final void reloadProductDetails() {

        // This is final, so subclasses cannot change how a reload starts. retryLoading goes
        // through here as well.
        loadProductDetails();
    }

    public boolean isSnack() {

        return CartUtils.isCrispsCategory(storage, menuId);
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
        createCartWithItem(item, options, position, combo, replace, fromUpsell, count);
    }

    public final List<ModifierOptions> collectModifierOptions(MasterProductGroupItem item) {

        // This is final and delegates to getModifierOptions for the given item.
        return getDefaultModifiers(item);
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
            CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", response);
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
            String firstKey = ProductDetailsPresenter.this.otherCategoryKey;
            // The foot long pro test reads storage, while the footlong and six inch tests read the
            // context. Both must be available whenever sorting runs.
            boolean footLongPro = first.getBuild().isFootLongPro(ProductDetailsPresenter.this.getStorage());
            String secondKey = "6";
            // Foot long pro is tested before footlong, so it wins when a build answers true to
            // both. Keep this order in both blocks.
            if (footLongPro) {
                firstKey = ProductDetailsPresenter.this.footlongProKey;
            } else if (first.getBuild().isFootlong(ProductDetailsPresenter.this.context)) {
                firstKey = ProductDetailsPresenter.this.footlongKey;
            } else if (first.getBuild().isSixInch(ProductDetailsPresenter.this.context)) {
                firstKey = "6";
            }
            String defaultKey = ProductDetailsPresenter.this.otherCategoryKey;
            if (second.getBuild().isFootLongPro(ProductDetailsPresenter.this.getStorage())) {
                secondKey = ProductDetailsPresenter.this.footlongProKey;
            } else if (second.getBuild().isFootlong(ProductDetailsPresenter.this.context)) {
                secondKey = ProductDetailsPresenter.this.footlongKey;
            } else if (!second.getBuild().isSixInch(ProductDetailsPresenter.this.context)) {
                secondKey = defaultKey;
            }
            // Both keys are looked up in the size code map and compared by their integer rank.
            // This returns -1 only when the first rank is strictly lower, and 0 in every other
            // case.
            if (ProductDetailsPresenter.this.categoryPriority.get(firstKey).intValue()
                    < ProductDetailsPresenter.this.categoryPriority.get(secondKey).intValue()) {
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

    public boolean isDrinkProduct() {
        return CartUtils.matchesDrinkCount(storage, menuId);
    }

    public boolean isComboProduct() {
        return CartUtils.isSpecialCategory(storage, menuId);
    }

    public boolean isSidesProduct() {
        return CartUtils.isSidesCategory(storage, menuId);
    }

    public boolean isSidekickProduct() {
        return CartUtils.isSideKicksCategory(storage, menuId);
    }

    /**
     * A product whose options are sauces, as a dipping sauce sold by the pack is.
     */
    public boolean isSauceProduct() {
        return !sauceOptions.isEmpty();
    }

    public boolean isSaucePackSelected() {
        for (ModifierOptions option : getSelectedOptions()) {
            if (option.isSauce()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Three cheese portions are chosen.
     */
    public boolean isTripleCheese() {
        int cheeseCount = 0;
        for (ModifierOptions option : getSelectedOptions()) {
            if (option.isCheese()) {
                cheeseCount++;
            }
        }
        return cheeseCount >= 3;
    }

    /**
     * A product that can go to the bag without customising: it has no option groups.
     */
    public boolean isQuickAddEligible() {
        MasterProductGroupItem item = getSelectedProduct();
        return item != null && (item.getOptionsList() == null || item.getOptionsList().isEmpty());
    }

    public boolean isDirty() {
        return dirty;
    }

    public String getSizeName() {
        return sizeName;
    }

    public List<ModifierOptions> getExtraOptions() {
        return extraOptions;
    }

    public List<ModifierOptions> getCheeseOptions() {
        return cheeseOptions;
    }

    /**
     * Posts the item to the cart that is now open: a bag line being edited (a cart item with its id)
     * is updated in place, any other item is added to the bag and its count; the source names where
     * the add came from for the analytics.
     */
    public void updateItem(MasterProductGroupItem item, Integer quantity, List<ModifierOptions> modifiers,
                             OrderFreshCartSummaryResponse.CartItem cartItem, OrderFreshCartSummaryResponse.Combo combo,
                             boolean editMode, String source) {
        if (cartItem != null && !TextUtils.isEmpty(cartItem.getId())) {
            updateCartItem(item, quantity, modifiers, cartItem, combo, false, null);
        } else {
            addItemToFreshCart(item, modifiers, quantity, combo, editMode, true, source != null ? source : "");
        }
    }

    public void trackResponse(BasicResponse response) {
        CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", response);
    }

    /**
     * No promotion offers a meal for this product: the meal choice goes away.
     */
    public void handleNoComboPromotions() {
        promotions.clear();
        promotion = null;
        getView().hideComboOptions();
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

        void setCallback(ConfirmCallback callback);

        void showProductDetails(ProductDetailsResponse details, String name);

        void showOutOfStock();

        void showSizes(List<MasterProductGroupItem> sizes, int selected);

        void hideProgress();

        void hideKeyboard();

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

        String getProductName();

        boolean isPromoApplied();

        void openCart();

        void proceed();

        void removeOption(ModifierOptions option);

        void setOutOfStock(boolean outOfStock);

        void setVisible(boolean visible);

        void showCartError();

        void showDefaultError(int cartFlag);

        void showWarning(ConfirmCallback callback);
    }

    /**
     * The menu product's nested option id, handed over when the category opens this page.
     */
    public void setAction(String optionId) {
        this.lastOptionId = optionId;
    }
}
