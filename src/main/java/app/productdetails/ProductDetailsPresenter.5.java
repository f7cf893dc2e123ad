package app.productdetails;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.presenter.BasePresenter;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.FeatureFlags2;
import app.util.LocaleUtils;
import app.util.StringUtils;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public final Storage storage;
    public MasterProductGroupItem selectedItem;
    public List<MasterProductDetailsResponse> productDetails;
    public String productName;
    public int menuId;
    public int productId;
    public boolean comboSelected;
    public List<ModifierOptions> pendingOptions = new ArrayList<>();
    public String currentItemId;
    public boolean fromCart = false;
    public String productBadge;
    public Context context;
    public OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem();
    public boolean isFavorite = false;
    public List<ModifierOptions> selectedOptions = new ArrayList<>();
    public OrderFreshCartSummaryResponse.Combo combo = null;

    public List<ModifierOptions> extraOptions = new ArrayList<>();
    public String productItemId = "";
    public ArrayList<String> selectedIds;
    public List<MasterProductGroupItem> productGroups;
    public int quantity = 1;
    public String extraCheeseName = "";
    public String deluxeName = "";
    public int cartCount = 0;

    public interface ProductDetailsView extends BasePresenter.BaseView {

        void showMessage(String msg, boolean iserror, String tag);

        void addToCart(MasterProductGroupItem productGroupItem, List<ModifierOptions> selectedOptions,
                       OrderFreshCartSummaryResponse.Combo combo, boolean makeMeal, Integer quantity, String productName,
                       String productTag, int menuId);

        void showLoading();

        void hideLoading();

        void showLoading2();

        void hideLoading2();

        void dismiss();

        boolean isEditMode();

        void showWarnings(ArrayList<String> keyList);

        boolean isEditable();

        void clearSelections();

        List<RoundingRule> getRoundingRules();

        int getCategoryId();

        String getStoreCountry();

        void setPrice(double price);
    }

    /**
     * Starts the cart over, then adds the product with a combo built from the promotion. Quantity
     * is fixed at 1 and makeMeal is false.
     */
    public void addCombo(MasterProductGroupItem productGroupItem, MasterPromotion promotion) {
        B().resetCart();
        // A null selectedIds is passed on as an empty list, so the view never receives null.
        A().showWarnings(selectedIds == null ? new ArrayList<>() : selectedIds);
        OrderFreshCartSummaryResponse.Combo combo = new OrderFreshCartSummaryResponse.Combo();
        combo.setComboId(promotion.getMasterPromotionId().toString());
        combo.setComboName(promotion.getTranslatedName());
        combo.setBundledPrice(promotion.getBundledPrice());

        // A null productBadge is sent as an empty tag.
        A().addToCart(productGroupItem, sortOptionsByCategory(), combo, false, 1, getFirstProductDetails().getTranslatedName(), productBadge == null ? "" : productBadge, menuId);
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
    public void loadCartItem(OrderFreshCartSummaryResponse.CartItem item, String
            orderKey, String itemId, MasterProductGroupItem productGroupItem
            , List<ModifierOptions> productSelectedOptions, String instructions, int productId,
                             String menuId) {

        // The clear comes first so that options from a previous product never mix with this cart
        // line's options.
        pendingOptions.clear();
        // initOrder runs before the fields below are set, so values it may reset are overwritten
        // with the cart line's own.
        initOrder(Integer.parseInt(menuId), productId, orderKey);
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
                                if (FeatureFlags2.isFootlongDoubleProteinEnabled()) {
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
                            if (FeatureFlags2.isFootlongDoubleProteinEnabled()) {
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
            if (getOptionGroupsSnapshot().size() > productGroupPosition) {
                List<ModifierOptions> options = getOptionGroupsSnapshot().get(productGroupPosition);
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
        A().showWarnings(selectedIds == null ? new ArrayList<>() : selectedIds);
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
        A().addToCart(productGroupItem, options, combo, makeMeal, 1, getFirstProductDetails().getTranslatedName(), productBadge == null ? "" : productBadge, menuId);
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
            categoryId = A().getCategoryId();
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
                events.add(String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s:interstitial|eVar65=%s", "extras", itemName.toLowerCase(), count, count * groupItem.getPrice(), (double) (count * groupItem.getPrice()), 1, productName.toLowerCase(), hasSelectionChanged(productGroupItem.getDefaultIngredientsAsOptions(), options) ? "customizer" : "product details", sourceType));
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
                    B().showSize(modifierGroup.max, !StringUtils.isNullOrEmpty(modifierGroup.getTranslatedName()) ? modifierGroup.getTranslatedName().toLowerCase() : modifierGroup.getTranslatedName());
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
                    B().showSize(modifierGroup.max, !StringUtils.isNullOrEmpty(modifierGroup.getTranslatedName()) ? modifierGroup.getTranslatedName().toLowerCase() : modifierGroup.getTranslatedName());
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
}
