package app.productdetails;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.NutritionMasterItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import util.LocaleManager;
import app.util.PriceRounder;

/**
 * Presenter for a product details screen: it turns the chosen product, size and modifier options
 * into calories, add-on prices and option labels, and pushes them to the view. The public fields
 * are working state that the methods below read and overwrite.
 */
public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public interface ProductDetailsView extends BasePresenter.BaseView {
        boolean isEditable();

        List<RoundingRule> getRoundingRules();

        String getStoreCountry();

        void setPrice(double price);

        void addToCart(MasterProductGroupItem pricesResponse, List<ModifierOptions> options, OrderFreshCartSummaryResponse.Combo combo, boolean fullComboAdded, Integer removeIndex, String cartCategory, String itemGroupId, int quantity);

        void showMessage(String message, boolean shouldStayOnCurrentScreen, String itemGroupId);

        void showLoading2();

        void hideLoading2();

        void showLoading();

        void hideLoading();

        void dismiss();

        boolean isEditMode();

        void showWarnings(ArrayList<String> warnings);

        void clearSelections();

        int getQuantity();
    }

    public final Storage storage;
    public List<LocationMenuCategoryDefinition> topLevelCategoryDefinitionList;
    public List<LocationMenuMasterProductSummaryDefinition> productSummaryDefinitionList;
    public Context context;
    public String productName;
    public int categoryIndex;
    public String lastProductId;
    public int productId;
    public int menuId;
    public List<MasterProductDetailsResponse> productDetailsList;
    public List<MasterProductGroupItem> productGroupItems;
    public List<MasterProductGroupItem> comboItems;
    public int sizeIndex;
    public List<MasterProductDetailsResponse> productDetails;
    public List<MasterProductGroupItem> groupItems;
    public List<MasterProductGroupItem> productGroups;
    public String[] buildSizeKeys;
    public DrinkData drinkData;
    public List<MasterProductGroupItem> sideItems;
    public boolean fromCart = false;
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    public List<ModifierOptions> proteinOptions = new ArrayList<>();
    public double calories = 0;
    public int quantity = 1;
    public List<ModifierOptions> pendingOptions = new ArrayList<ModifierOptions>();
    public OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();
    public String cartCategory = "";
    public String lastItemCode = "";
    public int cartCount = 0;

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
                    productName = getLastProductId();
                    // The prices come from the group of the last match and are copied, so later
                    // edits to that group's price list do not change drinkData.
                    drinkData= new DrinkData(selectedDrinkOption.optionId, String.valueOf(productDetails.get(0).id), selectedDrinkOption.orderTranslation, prices, selectedDrinkOption.orderNutrition,"",true,true, selectedDrinkOption.isInStock());
                    productSummaryDefinitionList = new ArrayList<>(summaryDefinitions);
                    getView().showProductDetails(drinkData, null, topLevelCategoryDefinitionList, productSummaryDefinitionList, productDetailsList, productGroupItems, comboItems, productName,  sideItems, sizeIndex, categoryIndex);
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
            } else if (isDrinkProduct() || isComboProduct() || isSnackProduct()) {
                return calories;
            } else if (CartUtils.isPointsValue(storage, menuId)) {
                return calories;
            } else if (CartUtils.isDessertsCategory(storage, menuId) && !CartUtils.getSidekickIds(storage).contains(String.valueOf(productId))) {
                return calories;
            } else if (CartUtils.isSideKicksCategory(storage, menuId) || CartUtils.getSidekickIds(storage).contains(String.valueOf(productId)) || CartUtils.isCrispsCategory(storage, menuId)) {

                if (getSelectedGroupItem() != null && getSelectedGroupItem().nutritionMasterItems != null && !getSelectedGroupItem().nutritionMasterItems.isEmpty()) {
                    // Starts from the first nutrition entry and replaces it with the entry whose
                    // id is "2" when one exists; the last such entry wins. Option calories are
                    // then added on top.
                    nutritionValue = getSelectedGroupItem().nutritionMasterItems.get(0).getNutritionValue();
                    for (NutritionMasterItem nutritionItem : getSelectedGroupItem().nutritionMasterItems) {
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
        return PriceRounder.roundToRule(nutritionValue, storage.getStoreCaloriesRoundingRules(), getRouter().getStoreCountry());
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

                List<String> stringValue = getAttributeLabels(matchObj, sizeIndex);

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
                updateCheeseOption(mod, getCheeseOptions());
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
        int cartCount = getView().getCartCount();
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
                price = getCheesePrice("Extra cheese", cartCount);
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
        String countryCodeVale = LocaleManager.resolveLanguageTag(storage);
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
                    } else if (Boolean.TRUE.equals(!isToasted) && !isPaniniPressed && LocaleManager.getCountryCode().equalsIgnoreCase("FI")) {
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
        if (canBeToasted(mod)) {
            if (!isTasted) {
                selectedTastedAttributeList.add(context.getString(OptionAttribute.Name.TOASTED.getStringResId()));
            }
        }

        if (canBePaniniPressed(mod)) {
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
                        addPrice = addPrice + (getCheesePrice("Extra cheese", countOutLooped));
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
}
