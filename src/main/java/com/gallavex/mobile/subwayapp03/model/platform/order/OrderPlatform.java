/*
 * Declares the asynchronous operations the app uses for ordering: starting and editing carts,
 * applying offers and certificates, looking up stores, menus and combo choices, and reading order
 * history, favorites and preferences. Each operation yields an rx.Observable of its response type,
 * so an implementation decides how the request is made and a caller receives the result, or an
 * error, by subscribing. The interface holds no state and fixes no call order, but most cart
 * operations are keyed by a cart id. The start-order methods return a create-cart response, and
 * most cart edits return a cart summary.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order;

import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdatePhoneNumberBody;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GetPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UpdatePreferences;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.NationalMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationOffersBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationPromoBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.ApplyPromoCodeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.api.GuestInvitationRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdatePreferanceBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.GuestInvitationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.OrderAddFavoriteItemsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.ProfileGuestListResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.UpdatePhoneNumberValidationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.AddFavoriteItemsBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.CurbsideVehicleResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddressResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.GetStorePromosBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.SddsMessageNotificationBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Option;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRules;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.NextChoiceResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ValidateComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion.PromotionResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.AddOfferResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FavoriteDeleteRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.GetStorePromosResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderReorderResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.ProductClassesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.ProductDetailResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.SddsMessageNoticationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.RewardsPromotionResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Contract for the order-side remote calls. Every method returns an Observable typed to
 * its response, so callers depend only on these signatures and the response types.
 */
public interface OrderPlatform {
    /**
     * Adding and updating a line item take the same FreshOrderPickupCartBody that the pickup and
     * curbside start-order methods take. Both emit the same summary type as cartSummary, so a
     * caller can read the edited cart from the result.
     */
    Observable<OrderFreshCartSummaryResponse> addItem(String cartId, FreshOrderPickupCartBody body);

    Observable<OrderFreshCartSummaryResponse> updateItem(String cartId, FreshOrderPickupCartBody body);

    /**
     * The dine-in flag is a primitive boolean, so a caller must choose true or false; the source
     * string goes alongside it.
     */
    Observable<OrderFreshCartSummaryResponse> setDineIn(String cartId, boolean dineIn, String source);

    /**
     * The adjustPrices flag here and on addOffers is passed by the caller on each call rather than
     * held by the platform.
     */
    Observable<OrderFreshCartSummaryResponse> addCertificates(String cartId, List<Certificate> certificates, boolean adjustPrices);

    /**
     * Names no certificate, only the price flag and a quantity; because quantity is a boxed
     * Integer, a null can be passed where a primitive would reject it.
     */
    Observable<OrderFreshCartSummaryResponse> updateCertificates(String cartId, boolean adjustPrices, Integer quantity);

    Observable<OrderFreshCartSummaryResponse> addOffers(String cartId, List<PaydiantPromotion> offers, boolean adjustPrices);

    /**
     * Takes the PaydiantPromotion type that addOffers takes, while the removeOffers overloads take
     * Offer, so the method must match the type the offer came from.
     */
    Observable<OrderFreshCartSummaryResponse> removeOffersPaydiant(String cartId, List<PaydiantPromotion> offers);

    Observable<OrderFreshCartSummaryResponse> removeOffers(String cartId, List<Offer> offers);

    /**
     * Same as the two-argument removeOffers plus a list of cart item ids, letting a caller narrow
     * the removal to particular items.
     */
    Observable<OrderFreshCartSummaryResponse> removeOffers(String cartId, List<Offer> offers, List<String> cartItemIds);

    Observable<OrderFreshCartSummaryResponse> removeCertificates(String cartId, List<Certificate> certificates);

    Observable<OrderFreshCartSummaryResponse> removeItem(String cartId, RemoveCartItemRequest removeCartItemRequest);

    /**
     * Unlike removeItem, which emits a cart summary, this emits only a BasicResponse, so the
     * updated cart is not part of its result.
     */
    Observable<BasicResponse> removeItems(String cartId,RemoveCartItemRequest removeCartItemRequest);

    /**
     * The Storage instance is handed in by the caller, and flow is a free string; neither is held
     * by the interface.
     */
    Observable<OrderFreshCartSummaryResponse> cartSummary(String cartId, Storage storage, String flow);

    Observable<DeliveryAddressResponse> getDeliveryAddress();

    /**
     * These three lookups differ only in their request body type (plain, offers, promo) and share
     * one response type.
     */
    Observable<NearestLocationResponse> nearestDeliveryLocation(NearestLocationBody body);

    Observable<NearestLocationResponse> nearestDeliveryLocationWithOffers(NearestLocationOffersBody body);

    Observable<NearestLocationResponse> nearestDeliveryLocationWithPromo(NearestLocationPromoBody body);

    Observable<OrderFreshPickUpTimesResponse> showPickupTimes(String storeId, String pickupType);

    /**
     * Takes the cart id as an Integer, while every other cart-keyed method in this interface takes
     * a String, so callers must convert.
     */
    Observable<CurbsideVehicleResponse> getCurbsideVehicle(Integer cartId);

    /**
     * Shares its response type with sddsMessageNotification, which adds a request body to the
     * order id.
     */
    Observable<SddsMessageNoticationResponse> postCurbsideNotification(String orderId);

    /**
     * Adding instructions needs the cart id, the text and a further id; removing them needs only
     * the cart id.
     */
    Observable<BasicResponse> addInstructions(String cartId , String instructions, String id);

    Observable<BasicResponse> removeInstructions(String cartId);

    Observable<UpdatePhoneNumberValidationResponse> updatePhoneNumber(UpdatePhoneNumberBody body , String customerId);

    Observable<SddsMessageNoticationResponse> sddsMessageNotification(SddsMessageNotificationBody body , String orderId);
    /**
     * Takes both a customer id and a guest id, so one method serves either kind of history lookup.
     */
    Observable<OrderHistoryResponse> orderHistory(String customerId, String guestId);

    Observable<OrderFreshCartSummaryResponse> orderDetail(String sessionId);

    Observable<OrderStatusDetails> orderStatusDetail(String orderId, String customerId);

    Observable<ProductClassesResponse> productClasses(String storeId,Integer productId, Integer catPosition);

    Observable<ProductDetailResponse> productDetails(String storeId,String productId);

    Observable<AddOfferResponse> applyPromoCodeOffer(ApplyPromoCodeRequest applyPromoCodeRequest);

    Observable<PromotionResponse> getPromotions(String mode, String customerId, String language);

    Observable<RewardsPromotionResponse> rewardsPromotionDetails(String language , String country, String storeId);

    /**
     * Emits one value holding a list, one response per favorite added, not a stream of separate
     * items.
     */
    Observable<List<OrderAddFavoriteItemsResponse>> addFavoriteItemsToCart(CartSummary cartSummary, String languageCode);

    /**
     * Identifies the item by store number and numeric item id, with its options and an optional
     * combo, instead of a cart id.
     */
    Observable<OrderAddFavoriteItemsResponse> addFavoriteItem(String storeNumber, Integer quantity, Integer itemId,
                                                                       List<Option> optionLists, Combo combo);

    Observable<PurchaseHistoryResponse> purchaseHistory();

    /**
     * The one-argument overload omits the ignoreRoStore flag that the two-argument one takes.
     */
    Observable<PurchaseHistoryResponse> getRecentOrders(int max);

    Observable<PurchaseHistoryResponse> getRecentOrders(int max, boolean ignoreRoStore);

    Observable<GetPreferencesResponse> getPreferencesData();

    Observable<UpdatePreferences> updatePreferenceData(UpdatePreferanceBody updatePreferanceBody, String customerId);

    Observable<CartSummary> purchaseHistoryDetail(String transactionId);

    /**
     * includeProducts is a primitive boolean, while maxData is a boxed Integer that may be null;
     * every other filter here is a String.
     */
    Observable<FindLocationsROResponse> findLocationsByCity(String city, String state, Integer maxData, String zipCodes,
                                                                     String type, String country, String zoneId, String locationfullTaxes
            , boolean includeProducts);

    /**
     * Same parameter pattern as findLocationsByCity, but keyed by site and postal code with paging
     * and distance given as strings.
     */
    Observable<FindLocationsROResponse> findLocationsByZip(String site, String postalCode, Integer maxData, String level,
                                                                    String levelObject, String distance, String page, String zoneId
            , boolean includeProducts);

    Observable<GetStorePromosResponse> getStorePromos(String storeId, GetStorePromosBody getStorePromosBody);

    /**
     * Offer ids come as one String here but as a List with a zone id in findLocationsByOffers.
     */
    Observable<FindLocationsROResponse> findLocationsByOfferIds(String offerIds, String description);

    Observable<FindLocationsROResponse> findLocationsByOffers(List<String> offerIds, String zoneId);

    /**
     * This storeDetails overload emits a single ROStore, while the eight-argument overload further
     * down emits a FindLocationsROResponse.
     */
    Observable<ROStore> storeDetails(String storeId);

    /**
     * Emits the raw okhttp3 ResponseBody, so the subscriber must read and close the body itself.
     */
    Observable<ResponseBody> assignGuestOrder(String orderId, String guestId);

    Observable<GuestInvitationResponse> getGuestInvitation(GuestInvitationRequest guestInvitationRequest);

    Observable<FreshFavoriteItem> getFavoriteItems(String ownerId, String customerId, String language, String country);

    Observable<BasicResponse> removeFavorite(FavoriteDeleteRequest favoriteDeleteRequest, String cartId,
                                                      String offerId, String ownerId, String country);

    Observable<BasicResponse> addFreshFavoriteItem(AddFavoriteItemsBody addFavoriteItemsBody, String cartId,
                                                            String offerId, String ownerId);

    Observable<BasicResponse> removeFavoriteStore(String customerId);

    Observable<BasicResponse> saveFavoriteStore(String storeNumber, String customerId);

    Observable<ProfileGuestListResponse> getProfile(String ownerId, String language, String country);

    /**
     * Complete-menu, store-menu and bestseller requests all emit CompleteMenuResponse and differ
     * in their store key and filters.
     */
    Observable<CompleteMenuResponse> retrieveCompleteStoreMenu(String storeId, boolean includeAllMedia, String householdType);

    Observable<BasicResponse> breakfastAvailable(String storeId);

    Observable<CompleteMenuResponse> retrieveStoreMenu(String storeNumber, String level);

    Observable<BasicResponse> setStore(String cartId, String storeNumber);

    Observable<OrderReorderResponse> reorder(String storeId);

    Observable<CompleteMenuResponse> retrieveBestsellerList(String storeId, boolean includeAllMedia,
                                                                     String householdType, String roAPICountryCode);

    /**
     * Same inputs as freshMiamCombo but a response type that carries several products.
     */
    Observable<ComboResponseWithMultipleProducts> freshMiamComboWithMultipleProducts(String storeId, String productId, String comboId);
    Observable<ComboResponse> freshMiamCombo(String storeId, String productId, String comboId);

    /**
     * Product ids are passed as a single String, as in freshMiamValidateCombo, not as a list.
     */
    Observable<NextChoiceResponse> freshMiamNextChoice(String storeId, String productId, String comboId, String groupId, String productIds, String paginationId, String query);

    Observable<ValidateComboResponse> freshMiamValidateCombo(String storeId, String productId, String comboId, String productIds, String validationContext, String choices);

    /**
     * Fetches one product's menu entry for a store in a given currency and household type.
     */
    Observable<ProductDetailsResponse> retrieveStoreMenuForSpecificProduct(String storeId, String productId, String currency, String householdType);

    Observable<OrderFreshCreateCartResponse> startNewOrderForPickup(FreshOrderPickupCartBody body);

    Observable<OrderFreshCreateCartResponse> startNewOrderForCurbside(FreshOrderPickupCartBody body);

    Observable<OrderFreshCreateCartResponse> startNewOrder(OrderNewCartBody body);

    /**
     * Two overloads accept the pickup time either as a java.util.Date or as a preformatted String.
     */
    Observable<BasicResponse> setPickupTime(String cartId, Date pickupTime);

    Observable<BasicResponse> setPickupTime(String cartId, String pickupTime);

    /**
     * fields is a caller-chosen string passed with the cart and cart item ids.
     */
    Observable<BasicResponse> saveFavorite(AddFavoriteItemsBody favoriteItemsRequest, String cartId, String cartItemId, String fields);

    Observable<FreshProductDetailsResponse> freshproductDetails(String storeNumber, String offerId, String languageCode, String fields);

    Observable<RoundingRules> getRoundingRules(String cartId);

    Observable<NationalMenuResponse> retrieveNationalMenu(String roAPIStoreAddressInfo, String roAPILanguageCode, String currencyCode);

    /**
     * signedRequest is a primitive flag, required on each call, as it is on findLocations.
     */
    Observable<FindLocationsROResponse> storeDetails(String fulfillment, String storeNumber, Integer max, String level, String status,
                                                              String surroundingStoreNumber, String source, boolean signedRequest);

    /**
     * Latitude and longitude are boxed Doubles, so null can be passed where a coordinate is
     * absent.
     */
    Observable<FindLocationsROResponse> findLocations(String fulfillment, Double latitude, Double longitude, Integer max, String language,
                                                               String surroundingStoreNumber, String store, String preOrderStoreNumber, String source,
                                                               String status, boolean signedRequest);

}
