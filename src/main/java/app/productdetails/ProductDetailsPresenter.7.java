package app.productdetails;

import android.text.TextUtils;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import util.StringUtils;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;

/**
 * Presenter for the product details screen. In the shown code it builds and sends the add-to-bag
 * and update-cart analytics event. The public fields are set by the screen before trackAddToBag
 * runs, and that method reads them as they are at that moment.
 */
public class ProductDetailsPresenter extends BasePresenter<ProductDetailsPresenter.CartUpdateCallback, ProductDetailsPresenter.ProductDetailsView> {

    public String itemLabel;
    public ArrayList<String> selectedIds;
    public String productBadge;
    public boolean fromCart = false;
    public boolean allowModify = false;
    public final Storage storage;
    public final AnalyticsManager analyticsManager;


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

        if (!isUpdatingAnExistingCartItem && getCallback().isPromoApplied()) {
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
            masterGroupId = getView().getQuantity();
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
                if (!isAddToCartEnabled() && !isItemAvailable()) {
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
                if (!isAddToCartEnabled() && !isItemAvailable()) {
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
            if (!isAddToCartEnabled() && !isItemAvailable()) {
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
            if (!isAddToCartEnabled() && !isItemAvailable()) {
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


    /**
     * View contract the presenter talks to. getQuantity doubles as the category id fallback in
     * trackAddToBag, so its return value feeds the category lookup there.
     */
    public interface ProductDetailsView extends BasePresenter.BaseView {

        boolean isEditMode();

        List<RoundingRule> getRoundingRules();

        void showLoading();

        String getStoreCountry();

        void hideLoading();

        int getQuantity();

        boolean isEditable();

        void setPrice(double price);

        void showMessage(String message, boolean isError, String barcodeData);

        void showLoading2();

        void hideLoading2();

        void clearSelections();

        void dismiss();

        /**
         * Hands the fully configured product and its options to the screen so it can add the item
         * to the cart. The price is boxed and may be null.
         */
        void addToCart(MasterProductGroupItem remoteProductWithMods, List<ModifierOptions> remoteSelectedOptions, OrderFreshCartSummaryResponse.Combo nutritionObj,
                       boolean showPrice, Integer price, String itemSize, String productSelectedProductVariantId, int masterProductGroupParentId);

        /**
         * Shows the list of warning messages the caller passes in.
         */
        void showWarnings(ArrayList<String> warnings);

    }
}
