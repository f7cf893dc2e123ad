package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import util.StringUtils;
import app.util.CollectionUtils;
import presenter.BasePresenter;

public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {

    public final Storage storage;
    public final LocationPlatform locationPlatform;
    public final AnalyticsManager analyticsManager;


    /**
     * Reports the cart items dropped from the bag by the out of stock modal to analytics.
     */
    public void trackRemovedCartItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems,
                                      boolean showRemovedItems, ArrayList<OrderFreshCartSummaryResponse.CartItem> removedCartItems) {
        List<String> products = new LinkedList<>();
        double subTotal;
        String productCategoryName;
        ArrayList<OrderFreshCartSummaryResponse.CartItem> pItems;
        // The removed list is reported when the modal shows removed items; otherwise the whole
        // cart is.
        if (showRemovedItems) {
            pItems = removedCartItems;
        } else {
            pItems = cartItems;
        }

        for (OrderFreshCartSummaryResponse.CartItem cartItem : pItems) {
            int currentQ = cartItem.getQuantity();
            double uPrice = cartItem.getUnitPrice();
            int catId = 0;

            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
                ProductCategoryMapping productData = storage.getProductCategoryMapping().get(cartItem.getProductId());
                if (productData != null)
                    catId = productData.getCategoryId();
            }

            String pId = cartItem.getProductId();
            String pName = cartItem.getProductName();
            // Commas become slashes because products are later joined with commas, and a comma
            // inside a name would split one product entry in two.
            if (pName.contains(",")) {
                pName = pName.replace(",", "/");
            }
            List<String> bKNames = storage.getBuildTypesName();
            // Names containing "Flatizza" skip the breakfast-prefix stripping and are kept whole.
            if (!pName.contains("Flatizza"))
                pName = CartUtils.removeProductNameWithBreakfast(bKNames, pName);
            productCategoryName = CartUtils.getCategoryName(storage, catId);
            Context context = (Activity) getHost().getActivity();
            // An unmapped category falls back to the stored quick add-on name only when that name
            // matches the localized quick add-on label, ignoring case.
            if (productCategoryName.isEmpty() && storage.getQuickaddonName() != null && context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))
                productCategoryName = getStorage().getQuickaddonName();
            String category = "";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                category = cartItem.getAnalytics().getSourceType();
            }
            List<String> options;
            List<String> protien = new ArrayList<>();
            String cheese = "n/a";
            List<String> vegetables = new ArrayList<>();
            List<String> pasta = new ArrayList<>();
            List<String> sauce = new ArrayList<>();
            List<String> seasoning = new ArrayList<>();
            List<String> egg = new ArrayList<>();
            options = new ArrayList<>();
            double modSubTotal = 0.0;
            String breadName = "n/a";
            String Bread = "n/a";
            Boolean showToast = false;
            Boolean isGrill = false;
            StringBuilder sbProtienValue = new StringBuilder();
            StringBuilder sbPRComboModId = new StringBuilder();
            double comboPrice = 0.0;
            double prcomboSizePrice = 0.0;
            if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
                for (CartOption mod : cartItem.getOptions()) {
                    String modGrpId = mod.getModifierGrpId();
                    String modName = mod.getOptionName().trim();
                    // The same comma rule applies to modifier names, which are joined into the
                    // semicolon and pipe separated product string.
                    if (modName.contains(",")) {
                        modName = modName.replace(",", "/").trim();
                    }
                    if (modGrpId.contentEquals("Protein")) {
                        protien.add(modName.toLowerCase());
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Cheese")) {
                        cheese = modName.toLowerCase();
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Vegetable")) {
                        vegetables.add(modName.toLowerCase(Locale.ROOT));
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Sauce")) {
                        sauce.add(modName.toLowerCase());
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Seasonings")) {
                        seasoning.add(modName.toLowerCase());
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Pasta")) {
                        pasta.add(modName.toLowerCase());
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Egg")) {
                        egg.add(modName.toLowerCase());
                        options.add(modName);
                    } else if (modGrpId.contentEquals("Extra")) {
                        modSubTotal = modSubTotal + mod.getUnitPrice();
                        sbProtienValue.append("_").append(modName);
                    } else if (modGrpId.contentEquals("Bread")) {
                        Bread = modName.toLowerCase();
                        breadName = "regular";
                    } else {
                        options.add(modName);
                    }

                    if (!showToast) {
                        if (modName.equalsIgnoreCase("toasted"))
                            showToast = true;
                    }
                    if (!isGrill) {
                        if (modName.equalsIgnoreCase("grilled"))
                            isGrill = true;
                    }
                    // Every modifier is added a second time in lower case, after any mixed-case
                    // copy from the branches above, so options can hold both forms of one name.
                    options.add(modName.toLowerCase());
                }
                // When both are seen the combined prefix replaces the single ones; the else branch
                // can only apply one of them, since both true is handled here.
                if (isGrill && showToast) {
                    Bread = "grilled and toasted " + Bread;
                    breadName = "grilled and toasted";
                } else {
                    if (showToast) {
                        Bread = "toasted " + Bread;
                        breadName = "toasted";
                    }
                    if (isGrill) {
                        Bread = "grilled " + Bread;
                        breadName = "grilled";
                    }
                }
            }
            String breadType = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));

            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                // For sides and drinks the first option's untrimmed, unreplaced name becomes the
                // reported product name; a non-numeric productClassGroupID throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))
                    pName = cartItem.getOptions().get(0).getOptionName();
                else if (!TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)))
                    pName = cartItem.getOptions().get(0).getOptionName();

            }
            if (Bread != null && Bread.contains(",")) {
                Bread = Bread.replace(",", "/");
            }

            OrderFreshCartSummaryResponse.Combo combo = cartItem.getCombo();
            StringBuilder sbComboModId = new StringBuilder();
            if (combo != null) {
                double itemUpcharge = 0.0d;
                // Combo prices are only set once every upcharge has been summed;
                // a failure while naming the combo items keeps what was gathered so far.
                try {
                    for (int i = 0; i < combo.getComboItems().size(); i++) {
                        itemUpcharge = itemUpcharge + combo.getComboItems().get(i).getUpCharge();
                    }

                    for (int i = 0; i < combo.getComboItems().size(); i++) {
                        String ModifierOptionId;
                        if (combo.getComboItems().get(i).getCartOptions() != null) {
                            // A combo item with a non-null but empty option list throws here, and
                            // the catch below ends naming for the rest of the combo.
                            ModifierOptionId = combo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                        } else {
                            ModifierOptionId = combo.getComboItems().get(i).getProductName();
                        }
                        // PR stores fill only prcomboSizePrice and sbPRComboModId; other stores
                        // fill only comboPrice and sbComboModId, so one pair stays at 0.0 or empty
                        // for every item.
                        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                            prcomboSizePrice = combo.getBundledPrice() + itemUpcharge;
                            sbPRComboModId.append("_").append(ModifierOptionId);
                        } else {
                            // comboPrice feeds the fallback subtotal below, while prcomboSizePrice
                            // only goes into event179; a PR combo therefore adds nothing to a
                            // computed subtotal.
                            comboPrice = combo.getBundledPrice() + itemUpcharge;
                            sbComboModId.append("_").append(ModifierOptionId);
                        }
                    }
                } catch (Exception ex) {
                    // keep the combo data gathered before the failure
                }
            }

            // A positive line item price wins over the summed parts, e.g. 5.50 x 2 gives 11.00
            // whatever the modifiers cost; otherwise (4.00 + 0.75 extra + 1.50 combo) x 2 gives
            // 12.50.
            if (cartItem.getLineItemPrice() > 0) {
                subTotal = cartItem.getLineItemPrice() * cartItem.getQuantity();
            } else {
                subTotal = (uPrice + modSubTotal + comboPrice) * cartItem.getQuantity();
            }

            String cat = CartUtils.getSourceTypeLabel(cartItem, productCategoryName.toLowerCase());
            String subCategory = cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null ? cartItem.getAnalytics().getSubCategoryName() : "n/a";
            String comboSource = cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null ? cartItem.getAnalytics().getComboSource() : "n/a";
            // Quick add-on and upsell items use a shorter entry with quantity 1 and the unit
            // price, and only the source type and product id carry real values.
            if (cat.equalsIgnoreCase(((Activity) getHost().getActivity()).getString(R.string.quick_add_on_category_name)) || cat.equalsIgnoreCase("upsell")) {
                // Locale.US keeps the decimal point in %.2f, since a comma decimal separator would
                // break the comma-delimited product list.
                products.add(
                        String.format(Locale.US, "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                                ((Activity) getHost().getActivity()).getString(R.string.quick_add_on_category_name), pName.toLowerCase(), 1, uPrice, uPrice, 1, 0.0, 0.0, 0.0, "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", category, "n/a", "n/a", "n/a", "n/a", pId));
            } else {
                products.add(
                        String.format(Locale.US,
                                "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                                cat + ";" + pName.toLowerCase(), currentQ, subTotal, subTotal, currentQ == 0 ? 1 : currentQ, comboPrice, modSubTotal, prcomboSizePrice,
                                protien.isEmpty() ? "n/a" : TextUtils.join("_", protien), cheese, vegetables.isEmpty() ? "n/a" : TextUtils.join("_", vegetables),
                                sauce.isEmpty() ? "n/a" : TextUtils.join("_", sauce), seasoning.isEmpty() ? "n/a" : TextUtils.join("_", seasoning), Bread.toLowerCase(),
                                breadType.toLowerCase(), breadName.toLowerCase(), egg.isEmpty() ? "n/a" : TextUtils.join("_", egg), "n/a",
                                pasta.isEmpty() ? "n/a" : TextUtils.join("_", pasta), StringUtils.isNullOrEmpty(sbPRComboModId.toString()) ? "n/a" : sbPRComboModId.substring(1).toLowerCase() + ":" + comboSource,
                                category, StringUtils.isNullOrEmpty(sbComboModId.toString()) ? "n/a" : sbComboModId.substring(1).toLowerCase(), StringUtils.isNullOrEmpty(sbProtienValue.toString()) ? "n/a" : sbProtienValue.substring(1).toLowerCase(), "n/a",
                                subCategory, pId));
            }

        }
        StringBuilder productList = new StringBuilder("");
        for (int i = 0; i < products.size(); i++) {
            productList.append(products.get(i)).append(",");
        }

        AnalyticsDataModelBuilder analyticsDataModel = new AnalyticsDataModelBuilder();
        analyticsDataModel.setActionCTAName("out of stock modal - remove and continue");
        // Removes the comma after the last product; with no products the list stays empty and the
        // event is still tracked.
        if (productList.length() > 0) {
            productList.deleteCharAt(productList.length() - 1);
        }
        analyticsDataModel.setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setTrackingLabel("item removed from bag")
                .setActionCTAPageName("location")
                .addPageName("out of stock modal")
                .addProductEvent("scRemove,event22,event23,event177,event178")
                .addSection("location")
                .addAnalyticsDataPoint("fwhtrk.event.itemRemoved", 1)
                .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addProduct(productList.toString());
        analyticsManager.track(analyticsDataModel, 1);
    }
}
