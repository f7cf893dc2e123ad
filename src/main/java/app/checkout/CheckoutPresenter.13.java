package app.checkout;

import android.app.Activity;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetComboInteractionWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetStorePromosInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter.CartCallbacks;

import gf.CartContract;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.ErrorReporter;
import app.util.StringUtils;
import p5.BasePresenter;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract,
        CartCallbacks {

    public boolean isProcessing = false;
    public OrderFreshCartSummaryResponse cartSummary;
    public int cartItemCount2;
    public List<Offer> offers;
    public boolean hasError;
    public String currentCode;
    public Offer promoOffer = null;
    public int selectedIndex;
    public boolean isRefreshing;
    public boolean checkoutInProgress;
    public Map<String, ComboResponse> comboResponses = new HashMap<String, ComboResponse>();
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final LocationPlatform locationPlatform;
    public final Storage storage;
    public xf.LoadingIndicator loadingIndicator;

    public void trackRemovedItem(OrderFreshCartSummaryResponse.CartItem item, boolean isEmpty) {
        List<String> event189List = new LinkedList<>();

        List<String> buildTypes = storage.getBuildTypesName();
        int categoryId = 0;
        String category = "";

        String productName = item.getProductName();
        if(storage.getProductCategoryMapping().containsKey(item.productId))
            categoryId = storage.getProductCategoryMapping().get(item.productId).getCategoryId();
        String sku = item.getProductId();

        // Commas separate product entries in the final event string, so they are replaced inside
        // names. The same is done for extras and bread, while combo items use '.' instead.
        if (productName.contains(",")) {
            productName = productName.replace(",", "/");
        }
        // Flatizza names keep their breakfast wording; all other products go through the
        // breakfast-name cleanup.
        if ( !productName.contains("Flatizza"))
            productName = CartUtils.removeProductNameWithBreakfast(buildTypes, productName);


        String sourceType = "";
        if (item.getAnalytics()!=null && item.getAnalytics().getSourceType()!=null) sourceType = item.getAnalytics().getSourceType();

        category = CartUtils.getCategoryName(storage, categoryId);


        // For sides, drinks and cookies, the first option's name is used as the reported product
        // name. productClassGroupID must be numeric, otherwise parseInt throws
        // NumberFormatException.
        if (item.getOptions()!=null && !item.getOptions().isEmpty() && !TextUtils.isEmpty(item.productClassGroupID) && (CartUtils.isSidesCategory(storage, Integer.parseInt(item.productClassGroupID))
                || CartUtils.matchesDrinkCount(storage, Integer.parseInt(item.productClassGroupID)) || CartUtils.isCookiesCategory(storage, Integer.parseInt(item.productClassGroupID)))) {
            productName = item.getOptions().get(0).getOptionName();;
        }

        Activity activity = (Activity) getView().getActivityContext();
        // When no category was resolved, the stored quick add-on name is used only if it equals
        // the localized quick add-on category label, compared case-insensitively.
        if (category.isEmpty() && storage.getQuickaddonName() != null && activity.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName())){
            category = getStorage().getQuickaddonName();
        }

        int qty = item.getQuantity();
        ArrayList<String> ingredients = new ArrayList<String>();
        String cheese = "n/a";
        String extra = "";
        double totalPrice = 0;



        ArrayList<String> fList = new ArrayList<String>();
        ArrayList<String> lList = new ArrayList<String>();
        ArrayList<String> sList = new ArrayList<String>();
        ArrayList<String> cookingpList = new ArrayList<String>();
        ArrayList<String> stList = new ArrayList<String>();
        ArrayList<String> pList = new ArrayList<String>();
        ArrayList<String> eList = new ArrayList<String>();
        Boolean isToasted = false;
        Boolean isGrilled = false;
        double extraUpcharge = 0d;
        String bread = "n/a";
        String breadType = "";
        String breadWithType = "n/a";


        List<CartOption> options = item.getOptions();
            if (!CollectionUtils.isNullOrEmpty(options)) {
                for (Iterator iter = options.iterator(); iter.hasNext();) {
                    CartOption option = (CartOption) iter.next();

                    String group = option.getModifierGrpId();

                    if(group!=null) {

                        if (group.contentEquals("Protein")) {
                            cookingpList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        } else if (group.contentEquals("Cheese")) {
                            cheese = option.getOptionName().toLowerCase();
                            ingredients.add(option.getOptionName());
                        } else if (group.contentEquals("Vegetable")) {
                            fList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        } else if (group.contentEquals("Sauce")) {
                            sList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        } else if (group.contentEquals("Seasonings")) {

                            stList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        }
                        else if (group.contentEquals("Pasta")) {

                            pList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        }
                        else if (group.contentEquals("Egg")) {

                            eList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        }

                        else if (group.contentEquals("Bread")) {

                            bread = option.getOptionName().toLowerCase();
                            breadType = option.getOptionName().toLowerCase();
                            breadWithType = "Regular";
                        } else if (group.contentEquals("Extra")) {
                            String extraOption = option.getOptionName();
                            if (extraOption.contains(",")) {
                                extraOption = extraOption.replace(",", "/");
                            }
                            extraUpcharge += option.getUnitPrice();
                            extra =  extra.concat("_" + extraOption);
                        }
                        else{
                            ingredients.add(option.getOptionName());
                        }
                    }
                    else{
                        ingredients.add(option.getOptionName());
                    }
                    if(activity!=null ){
                        // toasted and grilled options prefix the bread description, combined when both are chosen
                        List<String> toastedList = Arrays.asList(activity.getResources().getStringArray(R.array.toasted_array));
                        if(toastedList.contains(option.getOptionName().toLowerCase(Locale.ROOT))) {

                            // Here a grilled option was already seen, and its name is joined after
                            // it with a hyphen. Because the earlier branch already prefixed the
                            // bread, it is rebuilt from breadType rather than from bread.
                            if(isToasted.equals(true) && isGrilled.equals(false)) {
                                breadWithType = breadWithType + "-" + option.getOptionName();
                                bread = breadWithType + " " + breadType;
                                isGrilled = true;
                            }
                            else if(isGrilled.equals(false)) {
                                breadWithType = option.getOptionName();
                                bread = breadWithType + " " + bread;
                                isGrilled = true;
                            }
                        }

                        List<String> grilledList = Arrays.asList(activity.getResources().getStringArray(R.array.grilled_array));
                        if((grilledList).contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                            if(isGrilled.equals(true) && isToasted.equals(false)) {
                                breadWithType = option.getOptionName() + "-" + breadWithType;
                                bread = breadWithType + " " + breadType;
                                isToasted = true;
                            }
                            else if(isToasted.equals(false)) {
                                breadWithType = option.getOptionName();
                                bread = breadWithType + " " + bread;
                                isToasted = true;
                            }

                        }
                    }

                    // Every option is added to ingredients again in lower case here, even if it
                    // was already added by the group branches above. ingredients therefore holds
                    // duplicates, but it does not feed the event string.
                    ingredients.add(option.getOptionName().toLowerCase());
                }
            }

        // breadType is overwritten here from the product name, so the bread-group option name set
        // in the loop does not reach eVar81.
        breadType = CartUtils.findMatchingId(storage.getBreadTypesName(), item.getProductName().toUpperCase(Locale.ROOT));

        if(bread!=null && bread.contains(",")) {
            bread = bread.replace(",", "/");
        }
        // Per-unit price is the base unit price plus the summed "Extra" option prices, and the
        // line total multiplies that by the quantity. For example, a 5.00 unit with one 0.75 extra
        // and quantity 2 gives 11.50. totalPrice is still 0 at this point, so it adds nothing.
        double price = item.getUnitPrice() + totalPrice + extraUpcharge;
        totalPrice = price  * qty ;

        OrderFreshCartSummaryResponse.Combo combo = item.getCombo();
        double upsellPriceForPR = 0;
        double upsellPriceOther = 0;
        String comboItems = "";
        String recipeStoryComboItems = "";

        try {
            // The combo upcharge is summed over all combo items first, so each component line
            // reports the bundled price plus the whole upcharge, not a per-item share. "PR" stores
            // fill the recipe-story fields, and all other stores fill the regular combo fields.
            if (combo != null) {
                double upCharge = 0f;
                for (int i = 0; i < combo.getComboItems().size(); i++) {
                    upCharge = combo.getComboItems().get(i).getUpCharge() + upCharge;
                }
                int i;
                for (i = 0; i < ((OrderFreshCartSummaryResponse.Combo) combo).getComboItems().size(); i++) {
                    String componentName = "";
                    if(((OrderFreshCartSummaryResponse.Combo) combo).getComboItems().get(i).getCartOptions()!=null) {
                        // Only the first cart option names the component. A combo item that has
                        // options but an empty list would throw here, and the catch below keeps
                        // whatever was already collected.
                        componentName = ((OrderFreshCartSummaryResponse.Combo) combo).getComboItems().get(i).getCartOptions().get(0).getOptionName();
                    }
                    else {
                        componentName = ((OrderFreshCartSummaryResponse.Combo) combo).getComboItems().get(i).getProductName();
                    }
                    if(storage.getStoreCountry().equalsIgnoreCase("PR")){
                        upsellPriceForPR = combo.getBundledPrice() + upCharge;
                        recipeStoryComboItems = recipeStoryComboItems + "_" + componentName ;
                    }
                    else {
                        upsellPriceOther = combo.getBundledPrice() + upCharge;
                        comboItems = comboItems + "_" + componentName;
                    }
                }
            }
        } catch (Exception e) {
            // keep whatever combo details were collected so far
        }

        // A combo component name containing a comma would break the product-list syntax, so the
        // comma is replaced with a dot.
        if(comboItems!=null && comboItems.contains(",")){
            comboItems = comboItems.replace(",", ".");
            comboItems = comboItems + "";
        }

        String source = CartUtils.getSourceTypeLabel(item, category.toLowerCase());

        String subCategory = "n/a";
        if(item.getAnalytics()!=null && item.getAnalytics().getSubCategoryName() != null){
            subCategory = item.getAnalytics().getSubCategoryName();
        }
        String comboSource = "n/a";
        if( item.getAnalytics()!=null && item.getAnalytics().getComboSource() != null ){
            comboSource = item.getAnalytics().getComboSource();
        }

        // Format for a partial removal: the first three slots are "source;product", quantity and
        // line total, followed by the event22/23/177–179 metrics and the eVar fields. The argument
        // order in the String.format below must match this slot order exactly, since a mismatch
        // either shifts the values or throws an IllegalFormatException.
        String event189 = "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;"+
                "eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
        String trackingLabel= "decrease quantity";
        if(isEmpty){
            // When the bag becomes empty, the same layout is reported under event169/170/174–176.
            // The combo upsell values and item lists are then cleared, so a full removal reports
            // zero upsell and "n/a" for the combo lists.
            event189 = "%s;%d;%.2f;event169=%.2f|event170=%d|event174=%.2f|event175=%.2f|event176=%.2f;"+
                    "eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
            trackingLabel = storage.getStoreCountry().equalsIgnoreCase("PR") ? "remove combo" : "remove miam";
            upsellPriceOther = upsellPriceForPR= 0.0;
            comboItems = recipeStoryComboItems = "";

        }

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder();
        if (isEmpty) {
            analyticsDataModelBuilder.addProductEvent("event169,event170,event174,event175,event176");
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.updateCart", 1);
        } else {
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
            analyticsDataModelBuilder.addProductEvent("scRemove,event22,event23,event177,event178,event179");
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.itemremoved", 1);

        }


        if (source.equalsIgnoreCase(((Activity) getView().getActivityContext())
                .getString(R.string.quick_add_on_category_name)) || source.equalsIgnoreCase("upsell")) {

            // Quick add-on and upsell items are reported with a fixed quantity of 1, zero upsell
            // and extra metrics, and "n/a" for every recipe field. They keep only the source type
            // and the SKU. Locale.US forces a dot decimal separator, for example 4.5 becomes
            // "4.50", whatever the device locale.
            String eventData = String.format(Locale.US,
                    "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;" +
                            "eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                    ((Activity) getView().getActivityContext())
                    .getString(R.string.quick_add_on_category_name),
                    productName.toLowerCase(),
                    1,
                    totalPrice,
                    totalPrice,
                    1,
                    0.0,
                    0.0,
                    0.0,
                    "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a",
                    "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a",
                    sourceType,
                    "n/a", "n/a", "n/a", "n/a",
                    sku
                    );

            event189List.add(eventData);

        } else {
            String eventData = String.format(
                    Locale.US,
                    event189,
                    source+";"+productName.toLowerCase(),
                    qty,
                    totalPrice,
                    totalPrice,
                    qty,
                    upsellPriceOther*qty,
                    extraUpcharge*qty,
                    upsellPriceForPR*qty,
                    (cookingpList.isEmpty() ? "n/a" : TextUtils.join("_", cookingpList)),
                    cheese,
                    (fList.isEmpty() ? "n/a" : TextUtils.join("_", fList)),
                    (sList.isEmpty() ? "n/a" : TextUtils.join("_", sList)),
                    (stList.isEmpty() ? "n/a" : TextUtils.join("_", stList)),
                    bread.toLowerCase(),
                    breadType.toLowerCase(),
                    breadWithType.toLowerCase(),
                    (eList.isEmpty() ? "n/a" : TextUtils.join("_", eList)),
                    "n/a",
                    (pList.isEmpty() ? "n/a" : TextUtils.join("_", pList)),
                    (StringUtils.isNullOrEmpty(recipeStoryComboItems) ? "n/a" : recipeStoryComboItems.substring(1).toLowerCase()+":"+comboSource),
                    sourceType,
                    (StringUtils.isNullOrEmpty(comboItems) ? "n/a" : comboItems.substring(1).toLowerCase()),
                    (StringUtils.isNullOrEmpty(extra) ? "n/a" : extra.substring(1).toLowerCase()),
                    "n/a", subCategory.toLowerCase(), sku
                    );
            event189List.add(eventData);
        }

        StringBuilder sb = new StringBuilder("");

        for (int i = 0; i < event189List.size(); i++) {
            sb.append(event189List.get(i));
            sb.append(",");
        }

        // Every branch above adds exactly one entry, so the list is never empty and the builder
        // always ends with a trailing comma; removing the last character drops that comma. If both
        // branches could be skipped, an empty builder would make this call throw.
        sb.deleteCharAt(sb.length() - 1);

        analyticsDataModelBuilder
                .setExcelId("44f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("item removed from bag")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setActionCTAPageName("bag")
                .setActionCTAName(trackingLabel)
                .addPageName("bag")
                .addSection("bag")
                .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                .addProduct(sb.toString());
        // cartSummary must already be set before this call; otherwise reading the cart ID throws.
        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    public void setPromoState(final boolean hasError, final String code) {
        this.hasError = hasError;
        this.currentCode = code;
    }

    /**
     * The view is allowed to submit before the lookup starts. Every outcome shows the store info
     * for the promo, and when the vanity text is missing it falls back to an empty string. The
     * promo error is tracked only when the call comes from a recommendation error.
     */
    public void applyPromo(Offer promoApplied , boolean isFromRecommendError) {
        getBagView().setAllowSubmit(true);
        List<String> removablePromo = new ArrayList<>();
        removablePromo.add(promoApplied.offerId);
        new GetStorePromosInteraction(this, this.orderPlatform,storage.getStoreId(), removablePromo){
            @Override
            public void onPlatformError(BasicResponse error) {
                getBagView().dismissDialog();
                if(vanityError != null) {
                    getBagView().showStoreInfo(vanityError.getPromoApplied() != null ? vanityError.getPromoApplied() : "", promoApplied.getPromoCode(), promoApplied.description);
                } else {
                    getBagView().showStoreInfo("", promoApplied.getPromoCode(), promoApplied.description);
                }
                if (isFromRecommendError) {
                    if (vanityError != null) {
                        trackPromoError(promoApplied.getPromoCode(), vanityError.getPromoApplied() != null ? vanityError.getPromoApplied() : "");
                    } else {
                        trackPromoError(promoApplied.getPromoCode(), "");
                    }
                }

            }

          @Override
          public void onNext(FindLocationsROResponse response) {
              setUtensilRequested(false);
              getBagView().dismissDialog();

              // If the store returns available promos, the "promo applied" text is shown. If it
              // returns none, the "location not supporting" text is shown instead.
              if(response.getAvailableStorePromos() != null && !response.getAvailableStorePromos().isEmpty()) {
                  if(vanityError != null) {
                      getBagView().showStoreInfo(vanityError.getPromoApplied() != null ? vanityError.getPromoApplied() : "", promoApplied.getPromoCode(), promoApplied.description);
                  } else {
                      getBagView().showStoreInfo("", promoApplied.getPromoCode(), promoApplied.description);
                  }
                  if (isFromRecommendError) {
                      if (vanityError != null) {
                          trackPromoError(promoApplied.getPromoCode(), vanityError.getPromoApplied() != null ? vanityError.getPromoApplied() : "");
                      } else {
                          trackPromoError(promoApplied.getPromoCode(), "");
                      }
                  }
              } else {
                  if(vanityError != null) {
                      getBagView().showStoreInfo(vanityError.getLocationNotSupporting() != null ?
                              vanityError.getLocationNotSupporting() : "", promoApplied.getPromoCode(), promoApplied.description);
                  } else {
                      getBagView().showStoreInfo("", promoApplied.getPromoCode(), promoApplied.description);
                  }
                  if (isFromRecommendError) {
                      if (vanityError != null) {
                          trackPromoError(promoApplied.getPromoCode(), vanityError.getLocationNotSupporting() != null ? vanityError.getLocationNotSupporting() : "");
                      } else {
                          trackPromoError(promoApplied.getPromoCode(), "");
                      }
                  }
              }
          }
        }.start();
    }

    /**
     * Guest checkout skips the combo lookup and applies the cart summary directly, without showing
     * the loading indicator.
     */
    public void fetchCombosAndRefresh(List<String> comboIds, OrderFreshCartSummaryResponse cartSummary, boolean validateOffers,
                                      boolean isUpdateCard) {
        if(getBagView().isGuestCheckout()){
            applyCartSummary(cartSummary, validateOffers, isUpdateCard, false);
            return;
        }
        loadingIndicator.show();

        // The combo IDs are joined with commas into a single request parameter, for example
        // ["12","34"] becomes "12,34". An empty list sends an empty string.
        StringBuilder comboIdes = new StringBuilder();
        for(int i=0;i<comboIds.size();i++){
            if(i==0){
                comboIdes = new StringBuilder(comboIds.get(i));
            }
            else{
                comboIdes.append(",");
                comboIdes.append(comboIds.get(i));
            }
        }
        ErrorReporter.reportEvent(ErrorReporter.ErrorKey.COMBO_ID, comboIdes.toString());
        new GetComboInteractionWithMultipleProducts(this, this.orderPlatform, this.azurePlatform , this.storage.getStoreId() , comboIdes.toString(), this.storage.getFulfillmentType()) {
            @Override
            public void onNext(ComboResponseWithMultipleProducts objects) {
                getBagView().setAllowSubmit(false);
                // A response is cached under its combo ID if any of its master promotions has ID
                // 1. In "PR", "IE" and "GB" stores it is cached whenever it has at least one
                // promotion. Existing entries are overwritten, not cleared.
                for (int i = 0; i < comboIds.size(); i++) {
                    String id = comboIds.get(i);
                    if (objects.getMasterPromotions().containsKey(id)) {
                        ComboResponse response = objects.getMasterPromotions().get(id);

                        if (response != null) {

                            for (MasterPromotion promotion : response.getMasterPromotions().values()) {
                                if (promotion.getMasterPromotionId() == 1) {
                                    comboResponses.put(id, response);
                                } else if (storage.getStoreCountry().equalsIgnoreCase("PR") || storage.getStoreCountry().equalsIgnoreCase("IE") || storage.getStoreCountry().equalsIgnoreCase("GB")) {
                                    comboResponses.put(id, response);
                                }
                            }
                        }
                    }
                }

                // The summary is applied only after the combo responses are stored, so the refresh
                // can see them.
                applyCartSummary(cartSummary, validateOffers, isUpdateCard, false);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // On error the loading indicator is hidden, the error is shown and tracked, and
                // submission is blocked. The cart summary is not applied.
                isRefreshing = true;
                loadingIndicator.hide();
                getBagView().showError(error.title, error.messageBody);
                getBagView().setAllowSubmit(false);
                CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", error);
            }

            @Override
            public void onSessionExpiredError() {
                loadingIndicator.hide();
            }
        }.start();
    }


}
