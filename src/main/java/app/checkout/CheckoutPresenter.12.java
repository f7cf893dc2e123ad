package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.interaction.GetAChallengeRewardsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeResponse;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetStorePromosInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import app.mvp.BasePresenter;
import cart.CartContract;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import util.StringUtils;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, OrderFlowPresenter.CartCallbacks {

    public final OrderPlatform orderPlatform;
    public final AnalyticsManager analyticsManager;

    public final AppConfigPlatform appConfigPlatform;

    public boolean isRefreshing;
    public boolean checkoutPending;
    public boolean isProcessing;
    public final Storage storage;
    public final Session session;

    public OrderFreshCartSummaryResponse cartSummary;


    /**
     * Looks up the store's promos, then tracks the bag with a label for each of the given offers.
     *
     * @param builder     the promo query for the store
     * @param cartSummary the bag response to track
     * @param offers      the offers to label
     */
    public final void trackOfferPromos(final StringBuilder builder, final OrderFreshCartSummaryResponse cartSummary, final List<Offer> offers) {
        new GetStorePromosInteraction(this, orderPlatform, storage.getStoreId(), builder.toString()) {
            @Override
            public void onNext(FindLocationsROResponse response) {

                List<String> offerPLUs = new ArrayList<>();
                if (null != response
                        && null != response.getAvailableStorePromos()
                        && !response.getAvailableStorePromos().isEmpty()) {

                    // Only the last promo with a non-empty PLU list is kept, because each match
                    // replaces offerPLUs instead of adding to it.
                    for (int i = 0; i < response.getAvailableStorePromos().size(); i++) {

                        if (!CollectionUtils.isNullOrEmpty(response.getAvailableStorePromos().get(i)
                                .getOfferPLUs())) {
                            offerPLUs = response.getAvailableStorePromos().get(i).getOfferPLUs();
                        }
                    }

                }

                String offerLabels = "";

                // Every branch appends the same label, so the store promo PLUs found above never
                // change what is tracked. Each label gets a "|" after it.
                for (int i = 0; i < offers.size(); i++) {

                    if (!CollectionUtils.isNullOrEmpty(offerPLUs)) {

                        if (offerPLUs.contains(offers.get(i).offerId)) {
                            offerLabels += getOfferLabel(CheckoutPresenter.this, offers.get(i)) + "|";
                        } else {
                            offerLabels += getOfferLabel(CheckoutPresenter.this, offers.get(i)) + "|";
                        }
                    } else {
                        offerLabels += getOfferLabel(CheckoutPresenter.this, offers.get(i)) + "|";
                    }
                }
                // Drops the last two characters, not just the trailing "|", so the last offer
                // label also loses its final character. An empty offers list leaves an empty
                // string here, and substring(0, -2) then throws.
                offerLabels = offerLabels.substring(0, offerLabels.length() - 2);
                trackBagAnalytics(cartSummary, offerLabels);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // When the promo lookup fails, the bag is still tracked, with an empty offer
                // label.
                trackBagAnalytics(cartSummary, "");
            }
        }.start();
    }


    /**
     * Requests the challenge rewards, then goes on with the given flow whether or not the request succeeded.
     *
     * @param req      the challenge request
     * @param flowType the flow to go on with
     */
    public final void fetchChallengeRewards(ChallengeRequest req, String flowType) {

        // Both outcomes call onPurchaseMade with the same flow type, so a failed challenge request
        // never blocks the purchase flow.
        new GetAChallengeRewardsInteraction(CheckoutPresenter.this, appConfigPlatform, req) {

            @Override
            public void onNext(ChallengeResponse response) {
                onPurchaseMade(flowType);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                onPurchaseMade(flowType);
            }
        }.start();
    }

    public void trackYellowStickerTap() {

        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAPageName("bag")
                .setActionCTAName("yellow sticker")
                .setTrackingLabel("yellow sticker")
                .addSection("bag")
                .addPageName("bag");


        analyticsManager.track(builder, 1);
    }

    /**
     * Only these four store countries count as European here.
     */
    public boolean isEuropeanStore() {
        return CartUtils.isStoreCountry("FI") || CartUtils.isStoreCountry("GB") || CartUtils.isStoreCountry("IE") || CartUtils.isStoreCountry("DE");
    }

    public void startGamificationChallenge(String flowType) {

        // The "1" is passed as it stands, next to the guest and challenge IDs taken from the
        // gamification config in storage.
        fetchChallengeRewards(new ChallengeRequest(storage.getAppConfigObjectForGamification().getGuestID(), storage.getAppConfigObjectForGamification().getChallengeID(), "1"), flowType);
    }

    /**
     * Tracks the removal of items from the bag.
     *
     * @param bagResponse             the bag whose items are reported
     * @param isCheckout              whether the removal happens at checkout
     * @param isOutOfstockItemRemoved whether the removal comes from the out of stock modal
     */
    public void trackCartItemRemoved(OrderFreshCartSummaryResponse bagResponse, boolean isCheckout, boolean isOutOfstockItemRemoved) {

        List<String> itemsList = new LinkedList<>();
        String analyticsItemString;
        String itemName;
        // Declared outside the loop, so an item with no category mapping reuses the category id of
        // the item before it. It is 0 only if no earlier item matched.
        int categoryId = 0;

        for (OrderFreshCartSummaryResponse.CartItem cartItem : bagResponse.getCartItems()) {
            List<String> buildTypesName = storage.getBuildTypesName();
            itemName = CartUtils.removeProductNameWithBreakfast(buildTypesName, cartItem.getProductName());

            String productExpressId = "";
            if (storage.getProductCategoryMapping().containsKey(cartItem.productId)) {
                ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.productId);
                categoryId = productCategoryMapping.getCategoryId();
                productExpressId = productCategoryMapping.getProductId();
            }

            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                // Integer.parseInt throws on a productClassGroupID that is not numeric, which
                // aborts the whole removal event. For sides, drinks, desserts and cookies, the
                // item is named by its first option.
                if (!StringUtils.isNullOrEmpty(cartItem.productClassGroupID) &&
                        ((CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))
                                || (CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)))
                                || (CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))
                                || (CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID))))
                ) {

                    itemName = cartItem.getOptions().get(0).getOptionName();
                }
            }
            if (itemName.contains(",")) {
                itemName = itemName.replace(",", "/");
            }

            // Flatizza names skip the second breakfast-prefix strip. Every other name goes through
            // it again after the option-name swap above.
            if (!itemName.contains("Flatizza")) {
                itemName = CartUtils.removeProductNameWithBreakfast(buildTypesName, itemName);
            }
            String sourceeType = "";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                sourceeType = cartItem.getAnalytics().getSourceType();
            }
            // A reward item is renamed to its first option only when it has options. This runs
            // after the category rename, so it wins over that name.
            if (!sourceeType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                if (sourceeType.equalsIgnoreCase("rewards")) {
                    // reward items are named by their first option
                    itemName = cartItem.getOptions().get(0).getOptionName();
                }

            }

            String category = CartUtils.getCategoryName(storage, categoryId);
            // Needs a live navigator activity. This is read on every loop pass, and a null
            // navigator or activity fails the whole event.
            Context context = (Activity) getNavigator().getActivity();
            // An empty category, or "quick add on" whose stored name matches the localized
            // resource, is replaced by the stored quick add-on name. That name may be null, so
            // category.toLowerCase() further down can throw.
            if (category.isEmpty() || (category.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null && context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
                category = getStorage().getQuickaddonName();
            }

            if (!StringUtils.isNullOrEmpty(category)) {
                // Commas are swapped for "/" in names, categories and breads because the product
                // string uses "," to separate items.
                if (category.contains(",")) {
                    category = category.replace(",", "/");
                }
            }

            int quantity = cartItem.getQuantity();
            List<String> equippedOptions = new ArrayList<>();
            List<String> proteinsType = new ArrayList<>();
            List<String> vegetables = new ArrayList<>();
            List<String> sauces = new ArrayList<>();
            List<String> seasonings = new ArrayList<>();
            List<String> pastas = new ArrayList<>();
            List<String> eggs = new ArrayList<>();
            double extraCharge = 0.0;
            String cheese = "n/a";
            boolean isGrill = false;
            boolean isToasted = false;
            String bread = "n/a";
            String breadType = "n/a";
            StringBuilder extraCategory = new StringBuilder();
            String specialExtra = "n/a";

            if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
                for (CartOption option : cartItem.getOptions()) {

                    if (option != null) {

                        if (option.getOptionName() != null) {

                            if (!TextUtils.isEmpty(option.getModifierGrpId())) {
                                if (option.getModifierGrpId().contentEquals("Protein")) {
                                    proteinsType.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Cheese")) {
                                    cheese = option.getOptionName().toLowerCase();
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Vegetable")) {
                                    vegetables.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Sauce")) {
                                    sauces.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Seasonings")) {
                                    seasonings.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Pasta")) {
                                    pastas.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Egg")) {
                                    eggs.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Bread")) {
                                    bread = option.getOptionName().toLowerCase();
                                    breadType = "Regular";
                                } else if (option.getModifierGrpId().contentEquals("Extra")) {
                                    String optionName = option.getOptionName();
                                    if (optionName.contains(",")) {
                                        optionName = optionName.replace(",", "/");
                                    }
                                    // Extra options add their unit price to extraCharge and their
                                    // name to the "_"-joined extra list. They are not added to
                                    // equippedOptions inside this branch.
                                    extraCharge = extraCharge + option.getUnitPrice();
                                    extraCategory.append("_" + optionName);
                                } else {
                                    equippedOptions.add(option.getOptionName());
                                }
                            } else {

                                equippedOptions.add(option.getOptionName());
                            }

                            // The toasted and grilled flags are independent, so one item can be
                            // both. They only change the bread label after all options are read.
                            if (!isToasted && !TextUtils.isEmpty(option.getOptionName()) && option.getOptionName().equalsIgnoreCase("Toasted")) {
                                isToasted = true;
                            }
                            if (!isGrill && !TextUtils.isEmpty(option.getOptionName()) && option.getOptionName().equalsIgnoreCase("Grilled")) {
                                isGrill = true;
                            }

                            String option_name = option.getOptionName().toLowerCase();

                            // The lower-cased name is added for every named option, so grouped
                            // options appear twice in equippedOptions, once in original case and
                            // once lower-cased.
                            equippedOptions.add(option_name);
                        }
                    }
                }
                if (isGrill && isToasted) {
                    bread = "grilled and toasted " + bread;
                    breadType = "grilled and toasted";
                } else if (isToasted) {
                    bread = "Toasted " + bread;
                    breadType = "Toasted";
                } else if (isGrill) {
                    bread = "Grilled " + bread;
                    breadType = "Grilled";
                }
            }

            // Matches the bread type against the upper-cased product name, using Locale.ROOT so
            // the result does not depend on the device language.
            String matchedBreadType = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));
            if (bread != null && bread.contains(",")) {
                bread = bread.replace(",", "/");
            }

            double bundleProductPrice = 0.0;
            double bundleProductPricePR = 0.0;
            StringBuilder bundleItem = new StringBuilder();
            StringBuilder bundleItemPR = new StringBuilder();
            double upCharges = 0.0;

            if (cartItem.getCombo() != null) {
                try {
                    // All up-charges are summed first, so every pass of the next loop uses the
                    // full total. For example, a bundle price of 5.00 with up-charges of 0.50 and
                    // 1.00 gives 6.50.
                    for (int i = 0; i < cartItem.getCombo().getComboItems().size(); i++) {
                        upCharges += cartItem.getCombo().getComboItems().get(i).getUpCharge();
                    }
                    for (int i = 0; i < cartItem.getCombo().getComboItems().size(); i++) {
                        // getCartOptions().get(0) throws on an empty option list. That exception
                        // is caught below.
                        String bundleItemName = cartItem.getCombo().getComboItems().get(i).getCartOptions() != null ? cartItem.getCombo().getComboItems().get(i).getCartOptions().get(0).getOptionName() : cartItem.getCombo().getComboItems().get(i).getProductName();
                        // PR stores fill separate bundle fields, which are reported in a different
                        // eVar.
                        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                            bundleProductPricePR = cartItem.getCombo().getBundledPrice() + upCharges;
                            bundleItemPR.append("_" + bundleItemName);
                        } else {
                            bundleProductPrice = cartItem.getCombo().getBundledPrice() + upCharges;
                            bundleItem.append("_" + bundleItemName);
                        }
                    }
                } catch (Exception exception) {
                    // an incomplete combo is tracked with what was read before the failure
                }
            }


            // Bundle names use "." in place of ",", unlike the "/" used elsewhere. Only the non-PR
            // bundle list is cleaned this way.
            if (bundleItem.toString().contains(",")) {
                bundleItem = new StringBuilder(bundleItem.toString().replace(",", "."));
            }

            double itemUnitPrice;

            // A positive line price is multiplied by quantity directly. Otherwise the unit price,
            // extras and bundle price are added first. For example, with unit 4.00, extras 1.00,
            // bundle 0 and quantity 2, the total is 10.00.
            if (cartItem.getLineItemPrice() > 0) {
                itemUnitPrice = (cartItem.getLineItemPrice() * cartItem.getQuantity());
            } else {
                itemUnitPrice = (cartItem.getUnitPrice() + extraCharge + bundleProductPrice);
                itemUnitPrice = (itemUnitPrice * cartItem.getQuantity());
            }

            String analyticsSourceType = CartUtils.getSourceTypeLabel(cartItem, category.toLowerCase());

            String subCategoryName = "n/a";
            String comboSource = "n/a";

            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) {
                subCategoryName = cartItem.getAnalytics().getSubCategoryName();
            }
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null)
                comboSource = cartItem.getAnalytics().getComboSource();

            // Quick add-on and upsell items report quantity 1 and "n/a" for all detail eVars, and
            // the format carries an extra leading category field.
            if (analyticsSourceType.equalsIgnoreCase(((Activity) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name)) || analyticsSourceType.equalsIgnoreCase("upsell")) {
                // Locale.US keeps "." as the decimal mark, so "," stays free as the separator
                // between items.
                analyticsItemString = String.format(Locale.US, "%s;%s;%d;%.2f;" + "event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;" + "eVar33=%s|" + "eVar34=%s|" + "eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|" + "eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|" + "eVar106=%s|" + "eVar107=%s|" + "eVar108=%s|" + "eVar48=%s|" + "eVar47=%s", ((Activity) (getNavigator().getActivity())).getString(R.string.quick_add_on_category_name), itemName.toLowerCase(), 1, itemUnitPrice, (itemUnitPrice), 1, 0.0, 0.0, 0.0, "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", sourceeType, "n/a", "n/a", "n/a", "n/a", productExpressId);
            } else {
                // A quantity of 0 is reported as 1 in the count fields, but the bundle, extra and
                // PR amounts are still multiplied by the real quantity. With quantity 0, those
                // amounts come out as 0.
                analyticsItemString = String.format(Locale.US, "%s;%d;%.2f;" + "event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;" + "eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|" + "eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|" + "eVar106=%s|" + "eVar107=%s|" + "eVar108=%s|" + "eVar48=%s|" + "eVar47=%s", analyticsSourceType + ";" + itemName.toLowerCase(), quantity == 0 ? 1 : quantity, itemUnitPrice, itemUnitPrice, quantity == 0 ? 1 : quantity, bundleProductPrice * quantity, extraCharge * quantity, bundleProductPricePR * quantity, !proteinsType.isEmpty() ? TextUtils.join("_", proteinsType) : "n/a", cheese, !vegetables.isEmpty() ? TextUtils.join("_", vegetables) : "n/a", !sauces.isEmpty() ? TextUtils.join("_", sauces) : "n/a", !seasonings.isEmpty() ? TextUtils.join("_", seasonings) : "n/a", bread.toLowerCase(), matchedBreadType.toLowerCase(), breadType.toLowerCase(), !eggs.isEmpty() ? TextUtils.join("_", eggs) : "n/a", "n/a", !pastas.isEmpty() ? TextUtils.join("_", pastas) : "n/a", StringUtils.isNullOrEmpty(bundleItemPR.toString()) ? "n/a" : bundleItemPR.substring(1).toLowerCase() + ":" + comboSource, sourceeType, StringUtils.isNullOrEmpty(bundleItem.toString()) ? "n/a" : bundleItem.substring(1).toLowerCase(), StringUtils.isNullOrEmpty(extraCategory.toString()) ? "n/a" : extraCategory.substring(1).toLowerCase(), specialExtra, subCategoryName.toLowerCase(), productExpressId);

            }
            itemsList.add(analyticsItemString);
        }

        // Every item is followed by a comma, and the trailing comma is removed further down.
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < itemsList.size(); i++) {
            sb.append(itemsList.get(i));
            sb.append(",");
        }
        String sourceString;
        String pageName = "out of stock modal";
        String section;
        String actionName = "out of stock modal-order something else";

        // At checkout, the page stays "out of stock modal" even when the action is a normal
        // removal. Only the bag path without out-of-stock changes the page to "bag".
        if (isCheckout) {
            sourceString = "order checkout";
            if (!isOutOfstockItemRemoved) {
                actionName = "remove item from cart";
            }
            section = sourceString;

        } else {
            sourceString = "bag";
            if (!isOutOfstockItemRemoved) {
                actionName = "clear cart";
                pageName = "bag";
                section = "bag";
            } else {
                section = sourceString;
            }

        }


        // With no cart items, sb is empty and deleteCharAt(-1) throws.
        sb.deleteCharAt(sb.length() - 1);

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("44f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("item removed from bag")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setActionCTAPageName(sourceString)
                .setActionCTAName(actionName)
                .addPageName(pageName)
                .addSection(section)
                .addAnalyticsDataPoint("fwhtrk.event.itemremoved", 1)
                .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                .addProductEvent("scRemove,event22,event23,event177,event178,event179")
                .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                .addProduct(String.valueOf(sb)), 1);

    }

    public final void updateLoyaltyCampaign() {
        GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
        // With no guest lookup stored, the banner is shown with a certificate count of 0.
        int certificateCount = guestLookUpResponse != null ? guestLookUpResponse.getCertificateCount() : 0;
        // The returned count is not used.
        storage.getLastAvailableCertificateCount();
        boolean isFirstCertificate = storage.isFirstCertificateEarned();
        LoyaltyCampaignBox loyaltyCampaignBox = storage.getLoyaltyCampaignBox();
        GetTokenResponse.ProfileInfo profileInfo = session.getProfileInfo();
        getView().showCampaignBanner(loyaltyCampaignBox, certificateCount, isFirstCertificate, profileInfo);
    }


    /**
     * Each supported country returns its own mapped list, or an empty list when that list is null.
     * Other countries, or no mapping at all, also get an empty list, so the result is never null.
     */
    public List<String> getCheeseIds() {

        if (storage.getCheeseMapping() != null) {
            if (storage.getStoreCountry().equalsIgnoreCase("US")) {
                return (storage.getCheeseMapping().getUsCheeseIDs() != null ? storage.getCheeseMapping().getUsCheeseIDs() : new ArrayList<>());

            } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
                return (storage.getCheeseMapping().getCaCheeseIDs() != null ? storage.getCheeseMapping().getCaCheeseIDs() : new ArrayList<>());
            } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
                return (storage.getCheeseMapping().getFiCheeseIDs() != null ? storage.getCheeseMapping().getFiCheeseIDs() : new ArrayList<>());
            } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
                return (storage.getCheeseMapping().getGbCheeseIDs() != null ? storage.getCheeseMapping().getGbCheeseIDs() : new ArrayList<>());
            } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
                return (storage.getCheeseMapping().getIeCheeseIDs() != null ? storage.getCheeseMapping().getIeCheeseIDs() : new ArrayList<>());
            } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
                return (storage.getCheeseMapping().getDeCheeseIDs() != null ? storage.getCheeseMapping().getDeCheeseIDs() : new ArrayList<>());
            }

        }
        return new ArrayList<>();
    }

}
