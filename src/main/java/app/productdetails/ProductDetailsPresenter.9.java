package app.productdetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.util.CartUtils;
import app.util.CollectionUtils;
import util.StringUtils;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import base.BasePresenter;

/**
 * Presenter for the product details screen; builds the cart analytics product string and sends
 * upsell modal tracking events. Public fields are set from outside and read when the string is
 * built.
 */
public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public List<LocationMenuCategoryDefinition> categories;
    public int categoryIndex;
    public List<ModifierOptions> extraOptions = new ArrayList<>();
    public final Storage storage;
    public int menuId;

    public Context context;
    public boolean allowModify = false;

    public String selectedProductName;
    public int productId;
    public String categoryMappingKey = "";
    public final AnalyticsManager analyticsManager;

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
            categoryId = getView().getQuantity();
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
                || isItemAvailable() || (isAvailable() && isNonShareableDessertOnSide())) || isCategoryEligible()) {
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
        double price = (isAddToCartEnabled() || isItemAvailable()) ? Double.parseDouble(storage.getCartTotalPrice()) : calculateOptionsPrice(position);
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
            if ((isAddToCartEnabled() || isItemAvailable() || isShareableDessert()
                    || (menuId == CartUtils.getMenuCategoryId(storage, "subwaySeries")))) {
                if (storage.getProductCategoryMapping() != null && storage.getProductCategoryMapping().size() > 0
                    && storage.getProductCategoryMapping().containsKey(categoryMappingKey)) {
                    categoryName = getSubCategoryName2(categoryMappingKey);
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
            if (isAddToCartEnabled() || isItemAvailable()) {
                totalPrice = price + priceCombo;
            } else {
                totalPrice = (price + priceCombo) * quantity;
            }
        } else {
            if (isAddToCartEnabled() || isItemAvailable()) {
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
     * Callbacks the presenter uses to read the user's choices from the screen and to drive
     * loading, pricing, warnings and add to cart.
     */
    public interface ProductDetailsView extends BasePresenter.BaseView {
        boolean isEditMode();

        void showLoading2();

        void hideLoading2();

        void showLoading();

        void hideLoading();

        int getQuantity();

        void clearSelections();

        List<RoundingRule> getRoundingRules();

        String getStoreCountry();

        void setPrice(double price);

        void addToCart(MasterProductGroupItem selectedProduct, List<ModifierOptions> selectedOptions,
                       OrderFreshCartSummaryResponse.Combo combo, boolean cartOptionsUpdated, Integer quantity,
                       String cartItemGuidToReplace, String metadata, int position);

        boolean isEditable();

        void showWarnings(ArrayList<String> warningList);

        void dismiss();

        void showMessage(String language, boolean b, String shopFreshPill);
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
    };
}
