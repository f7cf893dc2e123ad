package app.checkout;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.CatalogAPI;
import com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.CatalogClient;
import com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.transfer.response.CatalogToken;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.LegalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AssignGuestOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetAllProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetBestsellerInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import app.analytics.Analytics2;
import app.cart.CartContract;
import app.loading.LoadingIndicator;
import app.menu2.ProductSortOrderComparator;
import app.util.AuthHeaders;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.FeatureFlags2;
import app.util.LocaleUtils;
import app.util.StringUtils;
import app.mvp.BasePresenter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout presenter. It loads bestseller add-ons, applies promo codes, resolves the cart
 * disclaimer and sends checkout and bag analytics. It receives cart callbacks from the order flow
 * through CartContract and OrderFlowPresenter.CartCallbacks.
 */
public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, OrderFlowPresenter.CartCallbacks {

    public boolean isProcessing;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final Storage storage;
    public boolean hasError;
    public boolean cartLoaded;
    public int cartItemCount3 = 0;
    public LoadingIndicator loadingIndicator;
    public PaymentPayWithGooglePayBody googlePayBody;

    public List<Offer> offers;
    public Offer pendingOffer = null;
    public String currentFilter = "";
    public List<Offer> availableOffers2;
    public int retryCount;

    public Map<String, ComboResponse> comboResponses = new HashMap<>();

    public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();

    public int selectedIndex;

    /**
     * Fetches details for the given products and builds the quick add-on list. The result keeps
     * the order of locationDefList, and only in-stock entries are included. On a platform or
     * session error only hasError is set, and the view is not updated.
     */
    public void loadQuickAddons(List<Integer> productIds, List<LocationMenuMasterProductSummaryDefinition> locationDefList) {
        loadingIndicator.show();
        new GetAllProductDetailsInteraction(this, this.orderPlatform, this.storage.getStoreId(), productIds, this.storage.getFulfillmentType(), "1,2", azurePlatform) {
            @Override
            public void onNext(ProductDetailsResponse response) {
                loadingIndicator.hide();
                if (response != null) {
                    List<QuickAddonData> addOnList = new ArrayList<>();
                    // masterProducts is copied from the response map into a list so it can be
                    // indexed. Its order does not matter, because the outer loop over
                    // locationDefList decides the output order.
                    ArrayList<MasterProductDetailsResponse> masterProducts = new ArrayList(response.masterProducts.values());
                    for (int i = 0; i < locationDefList.size(); i++) {
                        for (int j = 0; j < masterProducts.size(); j++) {
                            // A product counts only if it appears in both lists and its location
                            // definition is in stock. A product missing from the response is
                            // skipped without any notice.
                            if (locationDefList.get(i).id.equals(masterProducts.get(j).id) && locationDefList.get(i).isInStock()) {
                                // one entry per in-stock modifier option, or a single plain entry if there is none
                                boolean isModifierExist = false;
                                if (masterProducts.get(j) != null
                                        && masterProducts.get(j).products != null
                                        && !masterProducts.get(j).products.isEmpty()) {
                                    for (Map.Entry<String, MasterProductGroupItem> masterProductGroupItemEntry : masterProducts.get(j).products.entrySet()) {
                                        // A null check is done on each entry and on each nested
                                        // collection. An empty or missing level leaves
                                        // isModifierExist false, so that product falls back to one
                                        // plain entry.
                                        if (masterProductGroupItemEntry != null
                                                && masterProductGroupItemEntry.getValue().modifierGroupMasterProduct != null
                                                && !masterProductGroupItemEntry.getValue().modifierGroupMasterProduct.isEmpty()) {
                                            for (Map.Entry<String, ModifierGroupMasterProduct> modifierGroupEntry : masterProductGroupItemEntry.getValue().modifierGroupMasterProduct.entrySet()) {
                                                if (modifierGroupEntry != null
                                                        && modifierGroupEntry.getValue().options != null
                                                        && !modifierGroupEntry.getValue().options.isEmpty()) {
                                                    for (ModifierOptions option : modifierGroupEntry.getValue().options.values()) {
                                                        // Out-of-stock options are dropped. If every option
                                                        // of a product is out of stock, the product still
                                                        // gets one plain entry with a null modifier option.
                                                        if (option.isInStock()) {
                                                            QuickAddonData quickAddonData = new QuickAddonData();
                                                            quickAddonData.setMasterProductDetailsResponse(masterProducts.get(j));
                                                            // Item type 1 is set only on entries that carry a
                                                            // modifier option. Plain entries keep the default
                                                            // item type of QuickAddonData.
                                                            quickAddonData.setItemType(1);
                                                            quickAddonData.setModifierOption(option);
                                                            addOnList.add(quickAddonData);
                                                            isModifierExist = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!isModifierExist) {
                                    QuickAddonData quickAddonData = new QuickAddonData();
                                    quickAddonData.setMasterProductDetailsResponse(masterProducts.get(j));
                                    quickAddonData.setModifierOption(null);
                                    addOnList.add(quickAddonData);
                                }
                            }
                        }
                    }
                    // The view is updated only when the response is not null. A null response
                    // hides the loader and shows nothing.
                    getView().showProductAddons(response, addOnList);

                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                hasError = true;
                loadingIndicator.hide();
            }

            @Override
            public void onSessionExpiredError() {
                hasError = true;
                loadingIndicator.hide();
            }
        }.start();

    }

    public void trackTipDriver(String label) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(label)
                .setActionCTAPageName("order checkout")
                .setTrackingLabel("tip your driver")
                .addSection("order checkout")
                .addPageName("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("order checkout"), 1);
    }

    /**
     * Copies the voucher inquiry offer into a PaydiantPromotion and adds it to the cart session. A
     * region mismatch is not treated as a failure; it triggers a cart update for the current
     * fulfillment instead.
     */
    public void applyPromoCode(String promoCodeConf, VoucherInquiryResponse.OffersList offersList) {
        final String promoCode = promoCodeConf;
        PaydiantPromotion promotion = new PaydiantPromotion();
        promotion.offerId = offersList.getOfferId();
        promotion.offerTitle = offersList.getOfferTitle();
        promotion.offerDescription = offersList.getOfferDescription();
        promotion.offerDetailedDescription = offersList.getOfferDetailedDescription();
        promotion.startDate = offersList.getStartDate();
        promotion.expirationDate = offersList.getExpirationDate();
        promotion.offerStartDateTime = offersList.getOfferStartDateTime();
        promotion.offerExpirationDateTime = offersList.getOfferExpirationDateTime();
        promotion.offerStatus = offersList.getOfferStatus();
        promotion.offerCampaignUri = offersList.getOfferCampaignUri();
        promotion.propositionGuid = offersList.getPropositionGuid();
        // offerUri is filled from the proposition GUID, not from the offer URI. The setter below
        // writes the same value again, but only when the GUID is not empty.
        promotion.offerUri = offersList.getPropositionGuid();
        if (!StringUtils.isNullOrEmpty(offersList.getPropositionGuid())) {
            promotion.setOfferUri(offersList.getPropositionGuid());
        }
        promotion.setOfferType(offersList.getOfferType());
        promotion.setPromoCode(promoCode);

        List<LegalDisclaimer> mLegalDisclaimerList = new ArrayList<>();
        if (offersList.getLegalDisclaimersList() != null && !offersList.getLegalDisclaimersList().isEmpty()) {
            for (VoucherInquiryResponse.LegalDisclaimersList legalDisclaimersList : offersList.getLegalDisclaimersList()) {
                if (legalDisclaimersList != null && legalDisclaimersList.getLegalDisclaimer() != null) {
                    LegalDisclaimer legalDisclaimer = new LegalDisclaimer();
                    legalDisclaimer.legalText = legalDisclaimersList.getLegalDisclaimer();
                    mLegalDisclaimerList.add(legalDisclaimer);
                }
            }
            // The disclaimer list is assigned only when the response has disclaimers. If it has
            // none, promotion.legalDisclaimersList keeps its default value and is not set to an
            // empty list. Entries with null text are skipped.
            promotion.legalDisclaimersList = mLegalDisclaimerList;
        }

        new AddOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), promotion, true) {
            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // When the region does not match, the promo code and offer are passed to
                // CartUtils.updateCartForFulfillment. In that case the dialog stays open and no
                // error is tracked here.
                if (CartUtils.isRegionMismatch(errorResponse, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(null, offersList, null, promoCode, (Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform, 50, presenter, getView().getPaymentConfig()));
                } else {
                    getView().dismissDialog();
                    CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", errorResponse);
                    handleCartError(errorResponse, "");
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().dismissDialog();
                // When the session expires, the cart is cleared before the session reset.
                clearCart();
                handleSessionReset();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse cartSummary) {
                // The cart response is saved and the promo flag is set before
                // onCartSummaryResponse runs. cartLoaded becomes true only after the success
                // message and the stored cards are shown.
                CartUtils.saveCartResponse(storage, cartSummary);
                storage.setIsShopPromoAppliedOnCart(true);
                onCartSummaryResponse(cartSummary, false, true, false);
                Analytics2.logEvent((Context) getNavigator().getActivity(), "promo_code_applied");
                getView().showInfoMessage(((Context) getNavigator().getActivity()).getString(R.string.promo_applied));
                getNavigator().showStoredCards();
                cartLoaded = true;

            }

        }.start();
    }


    public void trackKeepShopping() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("keep shopping")
                .setActionCTAPageName("bag")
                .setTrackingLabel("keep shopping")
                .addSection("bag")
                .addPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("bag"), 1);
    }

    /**
     * Every outcome leads to navigateToCart, including platform and session errors. A failure to
     * assign the guest order never stops the user from reaching the cart.
     */
    public final void assignGuestOrder() {
        new AssignGuestOrderInteraction(this, orderPlatform,azurePlatform, storage.getCartSession(), "cart") {
            @Override
            public void onNext(ResponseBody responseBody) {
                navigateToCart();
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                navigateToCart();
            }

            @Override
            public void onSessionExpiredError() {
                navigateToCart();
            }

        }.start();
    }

    /**
     * Loads bestsellers for the upsell category and passes the first four to loadQuickAddons. The
     * loader is hidden here and then shown again by loadQuickAddons.
     */
    public void loadBestsellers() {

        loadingIndicator.show();

        final String categoryId = CartUtils.getUpsellCategoryId(storage);

        new GetBestsellerInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType(), categoryId) {
            @Override
            public void onNext(CompleteMenuResponse completeMenuResponse) {
                loadingIndicator.hide();

                // A null response, an empty category map or a missing category id returns without
                // calling the view. Only the loader is hidden.
                if (completeMenuResponse == null) return;

                Map<String, LocationMenuCategoryDefinition> categories = completeMenuResponse.categories;
                if (categories == null || categories.size() <= 0)
                    return;

                List<Integer> masterProductIdList = new ArrayList<>();
                List<LocationMenuMasterProductSummaryDefinition> locationMenuMasterProductSummaryDefinitionList = new ArrayList<>();

                if (completeMenuResponse.categories.containsKey(categoryId)) {
                    locationMenuMasterProductSummaryDefinitionList = filterMasterProducts(completeMenuResponse.categories.get(categoryId).masterProducts);
                }

                if (!locationMenuMasterProductSummaryDefinitionList.isEmpty()) {
                    // The list is sorted before it is cut to four, so the four kept are the first
                    // by ProductSortOrderComparator and not the first in response order.
                    Collections.sort(locationMenuMasterProductSummaryDefinitionList, new ProductSortOrderComparator());
                    // only the first four bestsellers are offered
                    if (locationMenuMasterProductSummaryDefinitionList.size() > 4) {
                        // subList returns a view backed by the sorted list, not a copy. That view
                        // is passed to loadQuickAddons and read from its callback.
                        locationMenuMasterProductSummaryDefinitionList = locationMenuMasterProductSummaryDefinitionList.subList(0, 4);
                    }

                    for (int i = 0; i < locationMenuMasterProductSummaryDefinitionList.size(); i++) {
                        masterProductIdList.add(locationMenuMasterProductSummaryDefinitionList.get(i).id);
                    }
                    loadQuickAddons(masterProductIdList, locationMenuMasterProductSummaryDefinitionList);
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                hasError = true;
                loadingIndicator.hide();
            }

            @Override
            public void onSessionExpiredError() {
                hasError = true;
                loadingIndicator.hide();
            }
        }.start();
    }

    public void trackRemoveDeal(String offerDesc, String offerID) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("bag")
                .addSection("bag")
                .setTrackingLabel("remove deal")
                .setActionCTAPageName("bag")
                .setActionCTAName("remove deal")
                .addAnalyticsDataPoint("fwhtrk.offerdesc", offerDesc.toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.offerID", offerID)
                .addAnalyticsDataPoint("fwhtrk.event.dealRemoved", 1)
                .addAnalyticsDataPoint("fwhtrk.rewardName", offerDesc), 1);

    }

    public void trackPaymentError(String errorMsg, String errorCode, String errorChildMessage, Boolean isPaymentAddedClicked) {
        // The detailed error event is sent only when the payment-add action was clicked and
        // errorChildMessage is not empty. Every other case is logged as a warning message.
        // errorMsg must not be null in either branch, because toLowerCase is called on it.
        if (!isPaymentAddedClicked || TextUtils.isEmpty(errorChildMessage)) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("payment processing")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addPageName("payment processing")
                    .addSection("order checkout")
                    .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMsg.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1"), 1);

        } else {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("payment processing")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addPageName("payment processing")
                    .addSection("order checkout")
                    .addAnalyticsDataPoint("fwhtrk.errorMessage", errorMsg.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.parentErrorCode", StringUtils.isNullOrEmpty(errorChildMessage) ? "n/a" : errorChildMessage)
                    .addAnalyticsDataPoint("fwhtrk.childErrorCode", StringUtils.isNullOrEmpty(errorCode) ? "n/a" : errorCode)
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", 1)
                    .addAnalyticsDataPoint("fwhtrk.event.errormessage", 1), 1);

        }
    }

    /**
     * Requires store info, POS capabilities, the feature flag and the store's own SA-tip support.
     * The null checks come first, so the capability call is never made on null.
     */
    public boolean isSaTipSupported() {
        return storage.getStoreInfo() != null && storage.getStoreInfo().getPosCapabilities() != null && FeatureFlags2.isSandwichArtistTipEnabled() && storage.getStoreInfo().getPosCapabilities().isSupportsSATip();
    }
    public void trackSwitchOrderType(String label, String cartOrderType) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("072")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("switch order type modal")
                .addSection("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType", cartOrderType)
                .setTrackingLabel("order checkout")
                .setActionCTAPageName("order checkout")
                .addAnalyticsDataPoint("fwhtrk.event.switchOrderType", "1")
                .setActionCTAName(label), 1);
    }

    public void trackWarning(String message, String section, boolean isOutOfStock, String trackingLabel) {
        // For out-of-stock warnings, the caller's section and tracking label are replaced. The
        // tracking label is also used as the page name.
        if(isOutOfStock) {
            trackingLabel = "out of stock modal";
            section = "order checkout";
        }
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(trackingLabel)
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName(trackingLabel)
                .addSection(section)
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", message)
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", 1), 1);
    }

    /**
     * Returns an empty string when there is no store country or no cart-screen disclaimer. The
     * supportedLanguage list is built but never read.
     */
    public String getCartDisclaimer() {
        String language = storage.getPreferedLanguage();
        String storeCountry = storage.getStoreCountry();
        if (storeCountry != null && !storeCountry.isEmpty()) {
            List<String> supportedLanguage = new ArrayList<>();
            supportedLanguage.add("en-US");
            supportedLanguage.add("en-CA");
            supportedLanguage.add("fr-CA");
            if (storage.getGoProDisclaimer() != null && storage.getGoProDisclaimer().getDisclaimers() != null && storage.getGoProDisclaimer().getDisclaimers().getCartScreenDisclaimer() != null) {

                GoProDisclamier.GoProDisclamiers goProDisclamiers = storage.getGoProDisclaimer().getDisclaimers().getCartScreenDisclaimer();

                // The language tag comes from LocaleUtils, not from the language variable read
                // above. Any tag not listed falls back to the en-US text.
                switch (LocaleUtils.resolveLanguageTag(storage)) {
                    case "en-US":
                        return goProDisclamiers.getEnUs();

                    case "en-CA":
                        return goProDisclamiers.getEnCa();

                    case "fr-CA":
                        return goProDisclamiers.getFrCa();

                    case "en-PR":
                        return goProDisclamiers.getEnPr();

                    case "es-PR":
                        return goProDisclamiers.getEsPr();

                    case "fi-FI":
                        return goProDisclamiers.getFifi();

                    case "en-FI":
                        return goProDisclamiers.getEnfi();

                    case "de-DE":
                        return goProDisclamiers.getDede();

                    case "en-DE":
                        return goProDisclamiers.getEnde();

                    default:
                        return goProDisclamiers.getEnUs();


                }
            } else {
                return "";
            }

        }
        return "";
    }

    public void trackPaymentProcessing() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("payment processing")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("payment processing")
                .addSection("order checkout")
                .addAnalyticsDataPoint("fwhtrk.event.paymentProcessing", 1), 1);
    }

    /**
     * Collects the offers that are not applied into availableOffers2 and into a comma-joined id
     * string. That string keeps a trailing comma; for example, ids 7 and 9 give "7,9,". If at
     * least one offer is not applied, offer promos are tracked; otherwise plain bag analytics are
     * sent.
     */
    public void applyUnappliedOffers(List<Offer> cartOffers, OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        StringBuilder unAppliedOffers = new StringBuilder();
        // availableOffers2 is replaced with a new list on every call, so offers from earlier calls
        // are not kept.
        availableOffers2 = new ArrayList<>();

        for (int i = 0; i < cartOffers.size(); i++) {
            if (!cartOffers.get(i).applied) {
                unAppliedOffers.append(cartOffers.get(i).offerId);
                unAppliedOffers.append(",");
                availableOffers2.add(cartOffers.get(i));
            }
        }
        if (!CollectionUtils.isNullOrEmpty(availableOffers2)) {
            trackOfferPromos(unAppliedOffers, orderFreshCartSummaryResponse, availableOffers2);
        } else {
            trackBagAnalytics(orderFreshCartSummaryResponse, "");
        }
    }

    /**
     * This only shows the loader and registers this presenter as the order listener. Something
     * else has to hide the loader later.
     */
    public void navigateToCart() {
        loadingIndicator.show();
        getNavigator().setOrderListener(this);
    }


    public boolean isStoreInCalifornia() {
        ROStore currentStore = storage.getStoreInfo();
        // The state is matched without regard to case, against either the abbreviation or the full
        // name.
        return currentStore != null && currentStore.getAddress() != null && currentStore.getAddress().getState() != null && (currentStore.getAddress().getState().equalsIgnoreCase("CA") || currentStore.getAddress().getState().equalsIgnoreCase("California"));
    }


    public void trackJoinNow() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAPageName("bag")
                .setActionCTAName("join now")
                .setTrackingLabel("join now")
                .addSection("bag")
                .addPageName("bag"), 1
        );
    }

    /**
     * Requests a client-credentials catalog token and saves the body of any successful response. A
     * guest is registered in loyalty only if isRegisterGuestReq is set.
     */
    public void fetchCatalogToken(boolean isRegisterGuestReq) {
        Call<CatalogToken> call = CatalogClient.getRetrofitInstance().create(CatalogAPI.class).getAccessToken(
                RequestBody.create("grant_type=client_credentials&scope=API://FreshAPI/.default", MediaType.parse("text/plain")),
                "YOUR_CLIENT_ID",
                AuthHeaders.basicAuthHeader(),
                "application/x-www-form-urlencoded");

        call.enqueue(new Callback<CatalogToken>() {
            @Override
            public void onResponse(Call<CatalogToken> call, Response<CatalogToken> response) {
                // A response that is not successful is ignored. There is no retry and nothing is
                // saved.
                if (response.isSuccessful()) {
                    final CatalogToken catalogToken = response.body();
                    storage.savePartnerTokenForCatalog(catalogToken);
                    if (isRegisterGuestReq) {
                        registerGuestInLoyalty();
                    }
                }
            }

            @Override
            public void onFailure(Call<CatalogToken> call, Throwable t) {
                // On a network failure the request is sent again at once with isRegisterGuestReq
                // set to true, no matter what the first call asked for. There is no limit on the
                // number of retries and no delay between them.
                fetchCatalogToken(true);
            }
        });

    }

    public boolean isZipCodeRestricted() {
        ROStore currentStore = storage.getStoreInfo();
        // The zip array is read from resources before the store is checked, so the navigator and
        // its activity must be available even when there is no store.
        String zipcodeListString [] = ((Activity) getNavigator().getActivity()).getResources().getStringArray(R.array.zipcodes_array);
        List<String> zipcodeList = Arrays.asList(zipcodeListString);
        // The zip code must match a resource entry exactly. Case and format are not normalised.
        return currentStore != null && currentStore.getAddress() != null && currentStore.getAddress().getZip() != null && zipcodeListString != null && zipcodeList.contains(currentStore.getAddress().getZip());
    }

    public void trackViewRewards() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAPageName("bag")
                .setActionCTAName("yellow sticker:view my rewards")
                .setTrackingLabel("view my rewards")
                .addSection("bag")
                .addPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.event.viewRewards", 1), 1);
    }
}
