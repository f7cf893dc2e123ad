package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.app.Activity;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatformGuest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import errors.NetworkException;
import errors.ServiceException;

import filters.CartHandler;
import filters.CurrentLocation;
import filters.Listener;
import filters.LocationEntry;
import filters.PendingPickupChange;

import gl.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import presenter.BasePresenter;

import app.util.CartUtils;

public class StoreFinderPresenter extends BasePresenter<StoreFinderPresenter.StoreFinderView, StoreFinderPresenter.ActivityHost> {

    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final LocationPlatform locationPlatform;
    public final AppConfigPlatformGuest appConfigPlatform;
    public RemoveCartItemRequest cartItemRemoval;
    public final SnaplogicPlatform snaplogicPlatform;
    public final DarPlatform darPlatform;
    public boolean hasPendingSearch = false;
    public int retryCount = 0;
    public String promotionJson = "";
    public String directDeliveryKey = "has_direct_delivery";
    public String selectedStoreId = null;
    public ArrayList<LocationEntry> cartItems = new ArrayList<>();
    public boolean isListMode = true;
    public PendingPickupChange pendingCart;
    public Listener listener;
    public CurrentLocation currentLocation;
    public CartHandler dealFilter;
    public final Storage storage;
    public boolean deliveryTabSelected;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public Integer selectedPosition;
    public boolean locationFlag;


    public void loadAppConfig() {
        appConfigPlatform
                .getAppConfigGuest()
                .D(ul.a_2.d())
                .t(jl.a_2.b())
                .z(new j_2<AppConfig>() {
                    @Override
                    public void onNext(AppConfig appConfig) {
                        // A null config leaves every stored setting unchanged. A non-null config
                        // overwrites each one with its getter's value.
                        if (appConfig != null) {

                            storage.setAmpMediaTypeIdMapping(appConfig.getAmpMediaTypeIdMapping());
                            storage.setRefreshTokenExpirationTime(
                                    appConfig.getRefreshTokenExpirationTimes());
                            storage.setPhoneNumberConfiguration(
                                    appConfig.getPhoneNumberConfiguration());
                            storage.setPhoneNumberPopupFrequency(
                                    appConfig.getPhoneNumberPopupFrequency());
                            storage.setLoyaltyGoogleWalletConfigUrl(
                                    appConfig.getLoyaltyGoogleWalletUrl()
                            );
                            storage.setInAppNotification(appConfig.getInAppNotification());
                            storage.setTiersData(appConfig.getTiersData());
                            storage.setMiamOptionsToHidden(
                                    appConfig.getMiamOptionsToHidden());
                            storage.setBreakfastCookiesMapping(appConfig.getBreakfastCookiesMapping());
                            storage.setDeliveryFeesNotification(appConfig.getDeliveryFeesNotification());
                            storage.setGenericToyMapping(appConfig.getGenericToyMapping());
                            storage.setProductFiltering(appConfig.getProductFiltering());
                            storage.setShareableDessertIdMapping(appConfig.getShareableDessertIdMapping());
                            storage.setHotDrinkBuildIdForDE(appConfig.getHotDrinkBuildIdForDE());
                            storage.setSidekicksMapping(appConfig.getSidekickMapping());
                            storage.setPayPalExpireDate(appConfig.getPaypalRemovaldate());
                            storage.setQuickRegistrationDescription(
                                    appConfig.getQuickRegistrationDescription());
                            storage.setOrderAgainModifier(appConfig.getorderAgainSpecialModifiers());
                            storage.setSmsOptionEnabled(appConfig.getIsSmsShowOption());
                            storage.setBreadTypeNames(appConfig.getBreadTypeNames());
                            storage.setCartConfigData(appConfig.getCartConfigurationData());
                            storage.setCurbsideSelectedData(appConfig.getCurbsideSelectedData());
                            storage.setCurbsideNotSelectedData(appConfig.getCurbsideNotSelectedData());
                            storage.setMenuProductCategories(appConfig.getMenuProductCategories());
                            storage.setMenuBuildSortOrder(appConfig.getMenuBuildSortOrder());
                            storage.setCustomizerMapping(appConfig.getCustomizerMapping());
                            storage.setVanityCodeError(appConfig.getVanityCodeError());
                            storage.setAllergenDisclaimer(appConfig.getNutritionalDisclaimer());
                            storage.setBreadMapping(appConfig.getBreadMapping());
                            storage.setPastaMapping(appConfig.getPastaMapping());
                            storage.setCheeseMapping(appConfig.getCheesedMapping());
                            storage.setBottleDepositMapping(appConfig.getBottleIDMapping());
                            storage.setCheeseIdMapping(appConfig.getCheeseIdMapping());
                            storage.setProteinMapping(appConfig.getProteinMapping());
                            storage.setHowItWorksConfiguration(appConfig.getHowItWorksConfiguration());
                            storage.setProfilePreferenceUnavailability(appConfig.getProfilePreferenceUnavailability());
                            storage.setCartClearDefaultTimeInterval(appConfig
                                    .getCartClearDefaultTimeInterval());
                            storage.seBottleDepositPDPDescription(appConfig.getBottleDepositPDPDescription());
                            storage.setCaliforniaLegislation(appConfig.getCaliforniaLegislation());
                            storage.setDeliveryNearby(appConfig.getDeliveryNearby());
                            storage.setBestSellerData(appConfig.getBestseller());
                            storage.setMenuDefaultCountryStore(appConfig.getMenuDefaultCountryStore());
                            storage.setUpSellData(appConfig.getUpsell());
                            storage.setSideKickProductConfigurations(appConfig.sideKickProductConfigurations());
                            storage.setFootLongProMappingBuildIds(appConfig.getFootLongProMappingBuildIds());
                            storage.setBuildSizeMapping(appConfig.getBuildSizeMapping());

                            storage.setMeltMapping(appConfig.getMeltMapping());

                            storage.setCookiesMapping(appConfig.getCookiesMapping());
                            storage.setBuildTypesName(appConfig.getBuildTypeNames());

                            storage.setMediaChannelIdMappingData(appConfig.getMediaChannelIdMappingData());

                            storage.setOrderExtraFeeBannerConfig(appConfig.getOrderExtraFeeBanner());

                            storage.setDisclaimersForMenuPDP(appConfig.getDisclaimersForMenuPDP());

                            storage.setProductBadgeConfig(appConfig.getProductBadgeConfig());
                            storage.setCategoryBadgeConfig(appConfig.getCategoryBadgeConfig());
                            storage.setLegalCopyText(appConfig.getLegalCopyData());
                            storage.setLoyaltyDisableBannerText(appConfig.getLoyaltyDisableBannerData());
                            storage.setNutritionAllergenSOT(appConfig.getNutritionAllergenSOT());
                            storage.setMenuCategory(appConfig.getMenuSortingCategory());

                            storage.setUltimateBreakfastIds(appConfig.getUltimateBreakfastIds());
                            storage.setBottledDrinksProductIds(appConfig.getBottledDrinksProductIds());
                            storage.setSideOfBaconIdMapping(appConfig.getSideOfBaconIdMapping());
                            storage.setPhoneValidationMessage(appConfig.getphoneValidationMessage());
                            storage.setContextualUpsellMappingTimeInterval(appConfig.getContextualUpsellMappingTimeInterval());
                            storage.setRewardsExpirationYearValue(appConfig.getRewardsExpirationYearValue());
                            storage.setTakeAwayBagFeeConfiguration(appConfig.getBagFeeConfiguration());

                            storage.setNewUserRewardsTile(appConfig.getNewUserRewardsTile());

                            storage.setMissingPointsDesc(appConfig.getMissingPointsDesc());

                            // The pro flag is written only when a configuration is present.
                            // Otherwise the stored value is left as it was.
                            if(appConfig.getGoProConfiguration() != null) {
                                storage.setGoProFlag(appConfig.getGoProConfiguration().isProEnabled());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                        String error = null;
                        if (throwable.getMessage() != null) {
                            error = throwable.getMessage();
                            TextUtils.isEmpty(error);
                        }
                    }
                });


    }

   public void saveNearestLocation(NearestLocationResponse loc) {

       // A null or empty pickup location id leaves storage unchanged. The info, the id and the
       // delivery address are written together or not at all.
       if (TextUtils.isEmpty(loc.getPickupLocationId())) {
           return;
       }

       storage.setNearestLocationInfo(loc);
       storage.setNearestLocationId(loc.getPickupLocationId());
       storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(loc));
   }
    public void removeCartItems(final ArrayList<OrderFreshCartSummaryResponse.CartItem> freshCartItems,
                         final FreshOrderPickupCartBody updateRequestItems,
                         final String deliveryType,
                         final NearestLocationResponse nearestLoc,
                         final ROStore store, final boolean
                                 isNotAuthorized, RemoveCartItemRequest request) {

        // A request passed in by the caller is sent as is; otherwise one is built from the unavailable items
        cartItemRemoval = new RemoveCartItemRequest();
        if (request == null) {
            // Items is an inner class of RemoveCartItemRequest, so it is created through the
            // request instance it belongs to.
            RemoveCartItemRequest.Items items = cartItemRemoval. new Items();
            List<String> cartItems = new ArrayList<String>();
            for (OrderFreshCartSummaryResponse.CartItem cartItem : freshCartItems) {
                if (cartItem.isShowAsUnavailable()) {
                    // retryCount is a field and is never reset here, so each call keeps adding to
                    // it. The quantity update after the response subtracts this running total.
                    retryCount++;
                    cartItems.add(cartItem.getId());
                }
            }
            // The tip is zeroed only for a non-delivery fulfillment type, at a store whose POS
            // reports SA tip support, and only while delivery is available. In every other case no
            // tip is set on the request.
            if (!getFulfillmentType().equalsIgnoreCase("delivery") && store != null)
                if (store.getPosCapabilities() != null && store
                        .getPosCapabilities().isSupportsSATip()) {
                    if (isDeliveryAvailable()) {
                        cartItemRemoval.setTips(0);
                    }
                }
            items.setDeleteItems(cartItems);
            cartItemRemoval.setItems(items);
        }
        else{
            cartItemRemoval = request;
        }
        // The response is saved to storage before the quantity is adjusted, and the cart update
        // runs after that, so it reads the new cart state.
        new RemoveCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(),
                cartItemRemoval) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {

                CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
                try {

                    // Runs only when the stored quantity is already positive; a zero or negative
                    // quantity is left untouched. The new value is the old quantity minus
                    // retryCount, capped at 99. For example, a stored 5 with 2 removed items gives
                    // min(3, 99) = 3. A stored 120 with 0 removed gives 99.
                    if (storage.getCartItemsQuantity() > 0) {
                        storage.setCartItemsQuantity(Math.min(
                                (storage.getCartItemsQuantity() - retryCount), 99));
                        if (retryCount > 0) {
                            storage.setItemRemoved(true);
                        }
                    }

                } catch (Exception ex) {

                }
                // After removal, the cart update runs with isNotAuthorized passed through and both
                // trailing flags false.
                StoreFinderPresenter.this.updateCartItem(updateRequestItems, deliveryType, nearestLoc, store,
                        isNotAuthorized, false, false);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // A region mismatch hands every original argument, including the request just
                // sent, to the fulfillment update path. Other non-null error responses are only
                // tracked in analytics, and a null response is ignored.
                if (CartUtils.isRegionMismatch(response, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(freshCartItems,
                            updateRequestItems,
                            deliveryType,
                            nearestLoc,
                            store,
                            isNotAuthorized,
                            cartItemRemoval,
                            (Activity) StoreFinderPresenter.this.getHost().getActivity(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            57,
                            presenter,
                            StoreFinderPresenter.this.getView().getContext()));
                } else if (response != null) {
                    CartUtils.trackErrorResponse(analyticsManager, "Product details page", "product details", response);
                }
            }

            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }
    public final void showError(Throwable th, boolean fromCheckout) {
        if (th instanceof NetworkException) {
            getView().showNetworkError((NetworkException) th);
        } else if (th instanceof ServiceException) {
            if (fromCheckout) {
                getHost().showServiceError((ServiceException) th);
            } else {
                getView().showServiceError((ServiceException) th);
            }
        } else {
            getView().showErrorMessage(th.getMessage());
        }
    }

    public void clearPendingChange(LocationEntry entry) {
        if (entry instanceof Listener) {
            listener = null;
            isListMode = true;
        }
        // Not chained to the Listener check above, so an entry implementing several of these types
        // has each matching field cleared. CurrentLocation and PendingPickupChange are exclusive
        // of each other.
        if (entry instanceof CurrentLocation) {
            currentLocation = null;
            isListMode = true;
        } else if (entry instanceof PendingPickupChange) {
            pendingCart = null;
            isListMode = true;
            // The host is told only when a pending pickup change is cleared, not for the other
            // entry types.
            getHost().onPendingPickupCleared();
        }
        // A CartHandler entry clears only dealFilter. Every other entry type is also removed from
        // cartItems by key.
        if (entry instanceof CartHandler) {
            dealFilter = null;
            isListMode = true;
        } else {
            // Walks backwards so removals do not shift indexes that are still to be visited. It
            // removes the entry object itself, not the element at i, so a stored entry that only
            // shares the key (ignoring case) stays in the list.
            for (int i = cartItems.size()-1; i >=0; i--) {
                if (cartItems.get(i).getKey().equalsIgnoreCase(entry.getKey())) {
                    cartItems.remove(entry);
                }
            }
        }
        refreshView();
    }




    public int findFavoriteCategoryId(FreshFavoriteItem.FavoriteItem favItem,
                                      Integer favoriteid) {
        Map<String, ProductCategoryMapping> categoryIdMapping = storage
                .getProductCategoryMapping();
        for (Map.Entry<String, ProductCategoryMapping> categoryMappingEntry : categoryIdMapping
                .entrySet()
        ) {
            // An exact productId match in the stored mapping wins. Otherwise the category is
            // resolved from the favorites menu using favoriteid.
            if (categoryMappingEntry.getKey().equals(favItem.item.productId)) {
                return categoryMappingEntry.getValue().getCategoryId();
            }
        }
        return CartUtils.findCategoryForProduct(storage, favoriteid, storage
                .getMenuForMappingFavorites());
    }

    /**
     * Saves the nearest location, location id and delivery address to storage
     */

    public void setDeliveryLocation(final String data, final NearestLocationResponse
            nearestLocation) {
        saveFulfillmentType("delivery");
        saveFulfillmentTypeForAnalytics("Delivery");
        // saving selected the delivery address
        storage.setDeliveryAddress(data);
        storage.setNearestLocationInfo(nearestLocation);
        // These two writes are repeated by saveNearestLocation below. That call also skips
        // everything when the pickup location id is empty, but the writes here have already
        // happened by then.
        storage.setNearestLocationId(nearestLocation.getPickupLocationId());
        saveNearestLocation(nearestLocation);
        storage.setHasOffersInCart(false);
        getHost().onDeliveryLocationSelected();

    }

    public String getPendingCartChangeId() {
        return dealFilter != null ? dealFilter.getKey() : null;
    }

    public final void applyServiceSelection(final String deliveryType, final NearestLocationResponse
            nearestLoc, final ROStore rostore, boolean isClose, final boolean isFromCheckout,
                                       final boolean fromDeal, final OrderFreshCartSummaryResponse
                                               orderFreshCartSummaryResponse) {

        // The store info is written unconditionally, including null. The guarded write below only
        // repeats it when rostore is present.
        storage.setStoreInfo(rostore);
        getView().hideLoading();
        CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
        if (rostore != null)
            storage.setStoreInfo(rostore);
        saveFulfillmentType(deliveryType);
        // Fulfillment types other than delivery, curbside and pickup are still saved, but get no
        // analytics label. A null deliveryType throws here, before the isEmpty check below.
        if (deliveryType.equalsIgnoreCase("delivery")) {
            saveFulfillmentTypeForAnalytics("Delivery");
        } else if (deliveryType.equalsIgnoreCase("curbside"))
            saveFulfillmentTypeForAnalytics("Curbside Pickup");
        else if (deliveryType.equalsIgnoreCase("pickup"))
            saveFulfillmentTypeForAnalytics("In-Store Pickup");

        if (!TextUtils.isEmpty(deliveryType) && deliveryType.equalsIgnoreCase("delivery")) {
            StringBuilder str = new StringBuilder();
            // nearestLoc and its delivery address must be non-null on the delivery path. The
            // result is line1, an optional line2 and then "city, state zip, country", one per
            // line. For example: "1 Main St\nAustin, TX 78701, US".
            DeliveryAddress address = nearestLoc.getDeliveryAddress();
            str.append(address.getStreetAddressLine1());
            String addressLine2 = address.getStreetAddressLine2();
            if (!TextUtils.isEmpty(addressLine2)) {
                str.append("\n");
                str.append(addressLine2);
            }
            str.append("\n");
            str.append(address.getCity() + ", " + address.getState() + " " + address.getZip() + ", " +
                    address.getCountry());
            final String deliveryLocationString = str.toString();
            storage.setDeliveryAddress(deliveryLocationString);
            storage.setNearestLocationInfo(nearestLoc);
            storage.setNearestLocationId(nearestLoc.getPickupLocationId());
            storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(nearestLoc));


        }
        // Coming from checkout, a pending promotion is re-sent first. Otherwise the selected offer
        // is handled, either as a voucher check or a promo recycle. Routing happens only when
        // neither applies or when parsing fails.
        if (isFromCheckout) {
            if ((getHost().getNearestLocation() != null) && (!TextUtils.isEmpty(deliveryType)) && (deliveryType
                    .equalsIgnoreCase("delivery"))) {
                if (!TextUtils.isEmpty(promotionJson)) {
                    try {
                        Gson gson = new Gson();
                        AdobePromotion adobePromotion = gson.fromJson(promotionJson,
                                AdobePromotion.class);
                        // Recycling needs both a promo code and a pickup location id on the host's
                        // nearest location. If either is missing, or if parsing throws, the flow
                        // routes on instead.
                        if (adobePromotion != null && (!TextUtils.isEmpty(adobePromotion
                                .getPromoCode())) && !TextUtils.isEmpty(getHost().getNearestLocation()
                                .getPickupLocationId()))
                            recyclePromoAPI(true, promotionJson, null);
                        else
                            routeAfterLocationSelected(isClose);
                    } catch (Exception ex) {
                        routeAfterLocationSelected(isClose);
                    }
                } else if (getHost().getSelectedOffer() != null) {
                    try {
                        if ((!TextUtils.isEmpty(getHost().getSelectedOffer().getOfferId())) && (!TextUtils
                                .isEmpty(getHost().getNearestLocation().getPickupLocationId())))
                            if (!TextUtils.isEmpty(
                                    getHost().getOfferCode()) && getHost().isVoucherOffer()) {
                                checkVoucher(getHost().getVoucherId());
                            } else {
                                Gson gson = new Gson();
                                recyclePromoAPI(true, null, gson.toJson(getHost().getSelectedOffer()));
                            }
                        else {
                            routeAfterLocationSelected(isClose);
                        }
                    } catch (Exception ex) {
                        routeAfterLocationSelected(isClose);
                    }
                } else {
                    routeAfterLocationSelected(isClose);
                }

            } else {
                // On this path a promotion that is unparseable or has no code neither recycles nor
                // routes.
                if (!TextUtils.isEmpty(promotionJson)) {
                    AdobePromotion adobePromotion = null;
                    try {
                        Gson gson = new Gson();
                        adobePromotion = gson.fromJson(promotionJson,
                                AdobePromotion.class);
                    } catch (Exception ex) {

                    }
                    if (adobePromotion != null && (!TextUtils
                            .isEmpty(adobePromotion.getPromoCode()))) {
                        recyclePromoAPI(true, promotionJson, null);
                    }
                } else if (isRewardsEnabledOrDefault() && !hasPendingSearch && !getHost().isVoucherOffer()) {
                    Gson gson = new Gson();
                    recyclePromoAPI(true, null, gson.toJson(getHost().getSelectedOffer()));
                } else {
                    routeAfterLocationSelected(isClose);
                }

            }
        } else {
            // A selection coming from a deal does not route here, and nothing else happens either.
            if (!fromDeal) {
                routeAfterLocationSelected(isClose);
            }
        }
    }

    public void updateCartItems(
            final ArrayList<OrderFreshCartSummaryResponse.CartItem> freshCartItems, final
    ROStore store, final FreshOrderPickupCartBody updateRequestItems, final String deliveryType, final NearestLocationResponse nearestLoc, final boolean isFromCheckout,
            final ArrayList<OrderFreshCartSummaryResponse.CartItem> unavilableItems) {
        ArrayList<OrderFreshCartSummaryResponse.CartItem>
                updatedCartResponseList =
                new ArrayList
                        <OrderFreshCartSummaryResponse.CartItem>();

        if(freshCartItems != null) {
            for (OrderFreshCartSummaryResponse.CartItem cartItemObject : freshCartItems) {
                OrderFreshCartSummaryResponse.CartItem cartItem =
                        new OrderFreshCartSummaryResponse.CartItem();

                List<CartOption> filteredOptions = new ArrayList<CartOption>();
                // Only items still available, but with unavailable options or an unavailable
                // combo, are rebuilt. Their unavailable options are dropped, while fully
                // unavailable items are left to the removal request.
                if (!cartItemObject.isShowAsUnavailable() && (cartItemObject.getUnavailableOptions() != null &&
                        !cartItemObject.getUnavailableOptions().isEmpty() || cartItemObject.isComboUnavailable())) {
                    if (cartItemObject.getOptions() != null && !cartItemObject.getOptions().isEmpty()) {
                        for (CartOption option : cartItemObject.getOptions()) {
                            if (cartItemObject.getUnavailableOptions() != null && !cartItemObject.getUnavailableOptions().isEmpty()) {
                                if (!cartItemObject.getUnavailableOptions().contains(option
                                        .getOptionId())) {
                                    filteredOptions.add(option);
                                }
                            } else {
                                filteredOptions.add(option);
                            }
                        }
                    }
                    cartItem.setId(cartItemObject.getId());
                    cartItem.setProductId(cartItemObject.getProductId());
                    cartItem.setProductName(cartItemObject.getProductName());
                    cartItem.setQuantity(cartItemObject.getQuantity());
                    cartItem.setAnalytics(cartItemObject.getAnalytics());
                    cartItem.setLineItemPrice(cartItemObject.getLineItemPrice());
                    cartItem.setCombo(cartItemObject.getCombo());
                    cartItem.setOptions(filteredOptions);

                    updatedCartResponseList.add(cartItem);
                    // The combo was copied above and is cleared only after the item is added to
                    // the list. The list holds the same object, so it ends up without the combo.
                    if (cartItemObject.isComboUnavailable()) {
                        cartItem.setCombo(null);
                        storage.setItemRemoved(true);
                    }
                }
            }
        }
        trackRemovedCartItems(unavilableItems, isFromCheckout, updatedCartResponseList);
        FreshItems items = new FreshItems();
        items.setUpdateItems(updatedCartResponseList);
        // With a null body the filtered items are built and tracked but not attached to anything
        // sent.
        if(updateRequestItems != null) {
            updateRequestItems.setFreshItems(items);
        }
        getView().showLoading();
        // The null request makes removeCartItems build its own deletion list from the items marked
        // unavailable.
        removeCartItems(freshCartItems, updateRequestItems, deliveryType, nearestLoc, store, false, null);
    }

    public final void loadProductCategories(final FreshProductDetailsResponse productDetails, final PurchaseSummary purchaseSummary,
                                       final boolean isFromCart,
                                       final ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems,
                                       final boolean fromEditItem, final boolean updateCart, final NearestLocationResponse nearestLocation) {

        // nearestLocation must be non-null. The menu is always fetched with the "delivery" type.
        new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, nearestLocation.getPickupLocationId(), "delivery") {
            // This holds the stored mapping read when the interaction is created. New entries are
            // added into it and written back, so existing keys are overwritten.
            public Map<String, ProductCategoryMapping> productCategories = storage.getProductCategoryMapping();

            @Override
            public void onNext(CompleteMenuResponse completeMenuResponse) {
                ArrayList list = new ArrayList<>(completeMenuResponse.categories.values());
                Iterator<Map.Entry<String, String>> itMa = productDetails.productIdMapping.entrySet().iterator();
                while (itMa.hasNext()) {
                    Map.Entry<String, String> prodMap = itMa.next();
                    productCategories.put(prodMap.getKey(), new ProductCategoryMapping
                            (CartUtils.getCategoryIdForMasterProduct(prodMap.getValue(), list), Integer.parseInt(prodMap.getValue()), prodMap.getKey()));
                }

                storage.setProductCategoryMapping(productCategories);
                StoreFinderPresenter.this.getView().hideLoading();
                StoreFinderPresenter.this.getView().onProductCategoriesLoaded(purchaseSummary, cartItems, isFromCart, fromEditItem, updateCart, nearestLocation);

            }

            @Override
            public void onPlatformError(BasicResponse message) {
                StoreFinderPresenter.this.getView().hideLoading();
                StoreFinderPresenter.this.getView().showErrorDialog(message.title, message.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "select location", "location", message);
            }

            @Override
            public void onSessionExpiredError() {
                StoreFinderPresenter.this.getView().hideLoading();
            }
        }.start();
    }

}
