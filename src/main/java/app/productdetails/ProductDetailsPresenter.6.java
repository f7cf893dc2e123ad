package app.productdetails;

import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.DrinkData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.NutritionMasterItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.PriceRounder;
import util.StringUtils;

public class ProductDetailsPresenter extends presenter.BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public boolean awaitingCombo;
    public boolean fromCart = false;
    public boolean extraMode = false;
    public int menuId;
    public int productId;
    public String orderKey;
    public Context context;
    public List<List<ModifierOptions>> alternateGroups = new ArrayList<>();
    public List<QuickAddonData> quickAddons = new ArrayList<>();

    public List<MasterProductGroupItem> productGroups;
    public List<MasterProductDetailsResponse> productDetailsList;
    public List<MasterProductGroupItem> productGroupItems;
    public List<MasterProductGroupItem> comboItems;
    public List<MasterProductGroupItem> sideItems;
    public List<LocationMenuMasterProductSummaryDefinition> productSummaries;
    public List<LocationMenuCategoryDefinition> categories;
    public LocationMenuMasterProductSummaryDefinition productSummary;
    public DrinkData drinkData;
    public int categoryIndex;
    public List<DrinkData> drinks;
    public int hotBeverageIndex;

    // portion labels for cheese and protein
    public String cartCategory = "";
    public String lastItemCode = "";

    public String nutritionText = "";
    public String productBadge;
    public MasterPromotion promotion;
    public String productName;
    public final Storage storage;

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
        getCallback().reloadOptions();
        getCallback().reloadPrice();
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
            if (SubwayApplication.getInstance().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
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
            getCallback().showNoStock();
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

    public void setProductWithMenu(int menuId, Integer productId, String orderKey,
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
        getCallback().reloadOptions();
        getCallback().reloadPrice();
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
                new ArrayList(((ModifierGroupMasterProduct) list.get(0)).options.values());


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
        if (getOptionGroupsSnapshot().size() > i) {
            for (ModifierOptions option : getOptionGroupsSnapshot().get(i)) {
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
        getView().clearSelections();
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
                new ArrayList(((ModifierGroupMasterProduct) list.get(0)).options.values());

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
        getView().hideLoading();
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
        return String.format(Locale.US, "%.0f", PriceRounder.roundToRule(pgItem.getCaloriesInDouble(), storage.getStoreCaloriesRoundingRules(), getView().getStoreCountry()));
    }

    public interface ProductDetailsView extends presenter.BasePresenter.BaseView {
        void showLoading2();

        void hideLoading2();

        void hideLoading();

        void setPrice(final double price);

        void dismiss();

        void clearSelections();

        void addToCart(MasterProductGroupItem details, List<ModifierOptions> options, OrderFreshCartSummaryResponse.Combo combo, boolean quickAdd,
                       Integer categoryProductSelectionSequenceNumber, String productImage,String productId, int pgiSequence);

        void showWarnings(ArrayList<String> warnings);

        boolean isEditMode();

        boolean isEditable();

        String getStoreCountry();

        int getQuantity();

        List<RoundingRule> getRoundingRules();

        void showLoading();

        void showMessage(String errorMessage, boolean b, String textMessage);

      }


}
