package app.productdetails;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.NutritionMasterItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.util.CartUtils;
import app.util.PriceRounder;
import presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {
    public String productName;
    public String[] buildSizeKeys;
    public MasterProductGroupItem baseProduct;
    public boolean drinkOrSoupSelected;
    public DrinkData drinkData;
    public List<MasterProductDetailsResponse> productDetailsList;
    public List<MasterProductGroupItem> productGroupItems;
    public List<MasterProductDetailsResponse> productDetails;
    public List<MasterProductGroupItem> productGroups;
    public int productId;
    public int hotBeverageIndex;
    public boolean fromCart = false;
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    public final List<ModifierOptions> defaultOptions = new ArrayList<>();
    public double calories = 0.0;
    public String choiceKey = "";
    public double price = 0.0;
    public String breadName = "";
    public List<ModifierOptions> pendingOptions = new ArrayList<>();
    public boolean isAnalyticsTracked = false;
    public final Storage storage;
    public final AnalyticsManager analyticsManager;

    public interface ProductDetailsView extends BasePresenter.BaseView {
        void setPrice(double totalPrice);
        void showWarnings(ArrayList<String> warnings);
        void dismiss();
        void addToCart(MasterProductGroupItem baseProduct, List<ModifierOptions> selectedOptions,
                       OrderFreshCartSummaryResponse.Combo combo, boolean isEditQuantity,
                       Integer instanceNumber,
                       String errorMessage, String groupKey,
                       int quantity);
        int getQuantity();
        boolean isEditable();
        void clearSelections();
        void showLoading();
        void hideLoading();
        void showLoading2();
        void hideLoading2();
        boolean isEditMode();
        List<RoundingRule> getRoundingRules();
        String getStoreCountry();
        void showMessage(String message, boolean isError,
                         String subtitle);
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

            calories = PriceRounder.roundToRule(calorie, storage.getStoreCaloriesRoundingRules(), A().getStoreCountry());

            B().showPrice(choiceKey, price);
            B().showItems(productGroupItems, hotBeverageIndex);
            B().showEmptyState();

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

            calories = PriceRounder.roundToRule(calorie, storage.getStoreCaloriesRoundingRules(), A().getStoreCountry());
            B().showPrice(choiceKey, price);
            B().showItems(productGroupItems, hotBeverageIndex);
            B().showEmptyState();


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
                addModifiers(sortOptions(item), item);
                resetSelectedAttributes(attributes);
                applyBreadSelections(attributes, false);
                markOutOfStockBreadOptions(attributes);
            }

            List<ModifierOptions> selectedOptions = B().getSelectedOptions();
            defaultOptions.clear();
            defaultOptions.addAll(sortOptions(item));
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
            calories = PriceRounder.roundToRule(this.baseProduct.getTotalCalories(sortOptions(this.baseProduct)), storage.getStoreCaloriesRoundingRules(), A().getStoreCountry());

        }
    }

    public MasterProductDetailsResponse getFirstProductDetails() {
        // Side, drink, dessert and combo products read from the full details list, and so do
        // sidekicks not in the stored sidekick ids. Other products read whatever productDetails
        // already holds. Either list must be non-empty, or get(0) throws.
        if ((isSidekickProduct() && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId)))
                || (isAvailable() && isNonShareableDessert())
                || (isComboProduct() && !isAnalyticsTracked)
                || isSideProduct()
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

        calories = PriceRounder.roundToRule(calorie, storage.getStoreCaloriesRoundingRules(), A().getStoreCountry());

        B().showPrice(breadName, price);
        B().showSuggestions(productGroupItems, hotBeverageIndex);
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

}
