/*
 * Maps the app's cart, order, store-search, menu and profile operations onto API objects and
 * factories inherited from BaseRetrofitOrderPlatform, and returns RxJava Observables for callers
 * to subscribe to. Most methods build an authorization header, take a language tag from getCulture
 * and, for cart and order endpoints, read the preferred region from mStorage, then unwrap the
 * reply with ResultExtractor.extractResult. Calls that change the cart also pass the unwrapped
 * cart through fetchCartItemDetailsForEachCartItem, which writes category ids onto its items using
 * storage. Store searches pick one of four endpoint variants depending on which of promoId and
 * locationId are non-empty. The inherited isFavorite flag is shared state: addFavoriteItemsToCart
 * sets it, and the curbside and pickup start-order methods clear it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrarel.common.candidates.spackle.ResultExtractor;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SslPinningSocketFactory;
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
import com.gallavex.mobile.subwayapp03.model.platform.order.api.AssignGuestOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.api.DineInBody;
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
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderAddUpdateItemBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderInstructionBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderUpdateStoreBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.SddsMessageNotificationBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.StoreSaveFavoriteBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Option;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRules;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.TimeSlot;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Discounts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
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
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderCartItemDetailResponse;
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
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.LocaleUtils;

import okhttp3.ResponseBody;

/**
 * Every public method reads the auth header, culture and region while it runs, not when the
 * Observable is subscribed, because these values are passed as plain Java arguments. An Observable
 * built before a token or locale change still carries the old values.
 */
public class RetrofitOrderPlatform
        extends BaseRetrofitOrderPlatform {

    /**
     * Sent as the device-type argument on cart, order, delivery and history requests. Several
     * product and menu calls pass their own literal "mobile" instead, so changing this constant
     * does not reach them.
     */
    private final String DEVICE_TYPE_MOBILE = "mobile";
    /**
     * Fixed value that retrieveNationalMenu passes after the category arguments and before the
     * culture.
     */
    private final String CATEGORIES_NATIONAL_MENU = "categories";
    /**
     * Source-type argument sent by addItem, removeItem, setDineIn, cartSummary and startNewOrder.
     */
    private final String SOURCE_TYPE = "subway_mobile_app_android";
    /**
     * Used only by removeItem, the one call that passes a content type explicitly.
     */
    private final String CONTENT_TYPE = "application/json";
    /**
     * The HTTP "identity" coding asks the server for an uncompressed body. It is sent by
     * removeItem, setDineIn and startNewOrder.
     */
    private final String ACCEPT_ENCODING = "identity";
    private final String LIMIT = "100";
    /**
     * Page size sent as text by purchaseHistory. The getRecentOrders overloads instead convert
     * their int argument with String.valueOf.
     */
    private final String PURCHASE_HISTORY_LIMIT = "10";
    /**
     * Supplies the preferred region attached to cart and order requests, the fulfillment type used
     * when cart replies are post-processed, and the language tag read by getCulture. It is
     * assigned once in the constructor.
     */
    private Storage mStorage;

    /**
     * The application, session and pinned socket factory go to the base class, which owns the API
     * objects used below. Storage is kept here because it is read on almost every call.
     */
    public RetrofitOrderPlatform(@NonNull final Application application,
                                 @NonNull final Session session,
                                 @NonNull final Storage storage,
                                 @NonNull final SslPinningSocketFactory sslPinningSocketFactory) {
        super(application, session, sslPinningSocketFactory);
        mStorage = storage;
    }

    /**
     * Emits the given cart summary exactly once, after setCategoryIdInCartItem has run on its own
     * item list with the supplied storage. The response is changed in place, and that same
     * instance reaches the subscriber. The just(...).toList() wrapper only supplies one emission
     * to attach the map to; no per-item network requests are made. Cart mutators pass mStorage
     * here, while cartSummary passes the storage its caller gave it.
     */
    private Observable<OrderFreshCartSummaryResponse> fetchCartItemDetailsForEachCartItem(OrderFreshCartSummaryResponse response, Storage storage, String fulfillmentType) {
        return Observable.just(response.getCartItems())
                .toList()
                .map(orderCartItems -> {
                    response.setCategoryIdInCartItem(response.getCartItems(), storage);
                    return response;
                });
    }


    /**
     * Linear scan that returns the first store whose location id equals storeId ignoring case, or
     * null when nothing matches. storeId must be non-null because equalsIgnoreCase is called on
     * it. A store whose id is null simply never matches, since equalsIgnoreCase(null) returns
     * false. Example: "ab12" finds a store with id "AB12".
     */
    private ROStore findStoreById(String storeId, List<ROStore> stores) {
        for (ROStore store : stores) {
            if (storeId.equalsIgnoreCase(store.getLocationId())) {
                return store;
            }
        }
        return null;
    }


    /**
     * Rebuilds storesWithIds in the order given by idsInOriginalOrder, resolving each location id
     * through findStoreById. Ids with no match are dropped, and a repeated id yields a repeated
     * entry. Example: the order [B, A, C] against the stores [A, B] gives [B, A]. The cost grows
     * with the product of the two list sizes.
     */
    private List<ROStore> getStoresInOriginalOrder(List<ROStore> idsInOriginalOrder, List<ROStore> storesWithIds) {

        List<ROStore> orderedStores = new ArrayList<>();

        ROStore store;
        for (ROStore storeId : idsInOriginalOrder) {
            store = findStoreById(storeId.getLocationId(), storesWithIds);
            if (store != null) {
                orderedStores.add(store);
            }
        }
        return orderedStores;
    }

    /**
     * Sets the order's instructions. The body's third flag is true for any non-empty text: ""
     * sends false, while a single space still sends true.
     */
    @Override
    public Observable<BasicResponse> addInstructions(@NonNull final String orderId,
                                                              @NonNull final String country,
                                                              @NonNull final String instructions) {
        return createAPIRO(false).addInstructions(createAuthHeaderValue(),
                orderId, new OrderInstructionBody(country, instructions, !instructions.equals("")), mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);

    }

    /**
     * Unlike addInstructions, this call sends no authorization header, only the order id and the
     * preferred region.
     */
    @Override
    public Observable<BasicResponse> removeInstructions(@NonNull final String orderId) {
        return createAPIRO(false).removeInstructions(orderId, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);

    }

    /**
     * Removes promotions from the cart. The Discounts call receives false as its second argument
     * here but true in addOffers, and the last flag is fixed to false. The unwrapped cart then
     * gets category ids from mStorage and its stored fulfillment type.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> removeOffersPaydiant(@NonNull final String orderId,
                                                                                   @NonNull final List<PaydiantPromotion> promoCodes) {
        return updateCartV3().removeOffers(createAuthHeaderValue(), orderId,
                new FreshOrderPickupCartBody(new Discounts(promoCodes, false, false)),
                getCulture(),
                DEVICE_TYPE_MOBILE,
                mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));

    }

    /**
     * The delete request object goes last, after the fulfillment, brand, country and loyalty-link
     * strings. createAPIRO is called with true, as in the other favorite-item and profile calls.
     */
    @Override
    public Observable<BasicResponse> removeFavorite(@NonNull final FavoriteDeleteRequest orderId,
                                                             @NonNull final String fulfillmentType,
                                                             @NonNull final String brandCode,
                                                             @NonNull final String countryCode,
                                                             @NonNull final String isLoyaltyLinked) {

        return createAPIRO(true).removeFavorite(createAuthHeaderValue(),
                fulfillmentType, brandCode, countryCode, isLoyaltyLinked, orderId)
                .map(ResultExtractor::extractResult);

    }

    @Override
    public Observable<BasicResponse> removeItems(@NonNull final String orderId, @NonNull final RemoveCartItemRequest removeCartItemRequest) {
        return null;
    }

    /**
     * Removes a single cart item. This is the only call that sends CONTENT_TYPE together with
     * SOURCE_TYPE and ACCEPT_ENCODING. The returned cart is post-processed like the other cart
     * mutators.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> removeItem(@NonNull final String orderId, @NonNull final RemoveCartItemRequest removeCartItemRequest) {
        return updateCartV3().removeItem(createAuthHeaderValue(),
                getCulture(), DEVICE_TYPE_MOBILE, SOURCE_TYPE, ACCEPT_ENCODING, CONTENT_TYPE, orderId, removeCartItemRequest, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));
    }

    /**
     * Same argument order as removeFavorite, but without the loyalty-link string; the body goes
     * last.
     */
    @Override
    public Observable<BasicResponse> saveFavorite(@NonNull final AddFavoriteItemsBody orderId,
                                                           @NonNull final String fulfillmentType,
                                                           @NonNull final String brandCode,
                                                           @NonNull final String countryCode) {
        return createAPIRO(true).saveFavorite(createAuthHeaderValue(),
                fulfillmentType, brandCode, countryCode, orderId)
                .map(ResultExtractor::extractResult);

    }

    /**
     * Both store-favorite calls go straight through the storeAPI field, with no authorization
     * header, culture or region.
     */
    @Override
    public Observable<BasicResponse> removeFavoriteStore(@NonNull final String id) {
        return storeAPI.removeFavorite(id).map(ResultExtractor::extractResult);
    }

    /**
     * The phone body is passed before rewardId, and the typed validation response is unwrapped for
     * the caller.
     */
    @Override
    public Observable<UpdatePhoneNumberValidationResponse> updatePhoneNumber(@NonNull final UpdatePhoneNumberBody updatePhoneNumberBody, @NonNull String rewardId) {
        return createAPIRO(true).updatePhoneNumber(createAuthHeaderValue(), updatePhoneNumberBody, rewardId).map(ResultExtractor::extractResult);

    }

    /**
     * Looks up one store by location id and returns the store object itself, not a search response
     * like the overload further down.
     */
    @Override
    public Observable<ROStore> storeDetails(String locationId) {
        return storeAPI.storeDetails(createAuthHeaderValue(), getCulture(), locationId).map(ResultExtractor::extractResult);
    }

    /**
     * Wraps the store id and email in one body. Unlike most calls it sends no header, so the
     * session token is not involved.
     */
    @Override
    public Observable<BasicResponse> saveFavoriteStore(@NonNull final String id, @NonNull final String email) {
        return storeAPI.saveFavorite(new StoreSaveFavoriteBody(id, email)).map(ResultExtractor::extractResult);
    }

    /**
     * Points the order at another store. The location id travels in the body, and the order id and
     * region travel as separate arguments.
     */
    @Override
    public Observable<BasicResponse> setStore(@NonNull final String orderId,
                                                       @NonNull final String locationId) {
        return createAPIRO(false).setStore(createAuthHeaderValue(), orderId, new OrderUpdateStoreBody(locationId), mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);

    }

    /**
     * Adds one product with its options and an optional combo; both may be null and go into the
     * body unchanged. addFavoriteItemsToCart passes a cart id in the promotionId position.
     */
    @Override
    public Observable<OrderAddFavoriteItemsResponse> addFavoriteItem(@NonNull final String promotionId,
                                                                              @NonNull final Integer productId,
                                                                              @NonNull final Integer quantity,
                                                                              @Nullable final List<Option> options,
                                                                              @Nullable final Combo selectedCombo) {

        return createAPIRO(true).addFavoriteItem(createAuthHeaderValue(),
                new OrderAddUpdateItemBody(promotionId, productId, quantity, options, selectedCombo))
                .map(ResultExtractor::extractResult);
    }

    /**
     * Copies every item of an existing cart into the cart cartId. First it fetches each item's
     * detail from cartSummary.cartId. flatMap merges those replies as they arrive, so details can
     * come back in a different order than the cart, and toList waits for all of them; one failed
     * detail lookup therefore fails the whole batch. Each detail then becomes an add request, and
     * zip runs them and returns one response per detail.
     */
    @Override
    public Observable<List<OrderAddFavoriteItemsResponse>> addFavoriteItemsToCart(CartSummary cartSummary, String cartId) {
        // Set at call time, before any request runs. startNewOrderForCurbside and
        // startNewOrderForPickup reset it to false.
        isFavorite = true;
        // Integer.valueOf on productID throws NumberFormatException for a non-numeric id. That
        // happens inside map, outside onErrorResumeNext, so it ends the stream with an error
        // instead of producing a FAIL entry.
        return Observable.from(cartSummary.getCartItems())
                .flatMap(cartItem -> cartItemDetail(cartSummary.cartId, cartItem.cartItemId))
                .toList()
                .flatMapIterable(cartItemDetails -> cartItemDetails)
                .map(cartItemDetail -> addFavoriteItem(cartId, Integer.valueOf(cartItemDetail.productID), cartItemDetail.quantity,
                        cartItemDetail.options, cartItemDetail.selectedCombo)
                        .onErrorResumeNext(throwable -> {
                            // a failed item is reported as a FAIL response instead of breaking the whole batch
                            OrderAddFavoriteItemsResponse failedResponse = new OrderAddFavoriteItemsResponse();
                            // failedCartItemId is filled only when getResponse() on the newly
                            // built object is non-null. Nothing is read from the throwable.
                            if (failedResponse.getResponse() != null) {
                                failedResponse.failedCartItemId = failedResponse.getResponse().cartItemId;
                            }
                            // The zip combiner below checks for this exact literal, so the two
                            // must stay in step.
                            failedResponse.status = "FAIL";
                            return Observable.just(failedResponse);
                        }))
                .toList()
                .flatMap(requests -> Observable.zip(requests, results -> {
                    // zip subscribes to every add request built above. It calls this combiner once
                    // each has emitted, passing the results in the order of the requests list, not
                    // the order in which they finished.
                    List<OrderAddFavoriteItemsResponse> responses = new ArrayList<>();
                    for (Object result : results) {
                        // Entries that are not OrderAddFavoriteItemsResponse instances are left
                        // out of the returned list.
                        if (result != null && result instanceof OrderAddFavoriteItemsResponse) {
                            OrderAddFavoriteItemsResponse addResponse = (OrderAddFavoriteItemsResponse) result;
                            // Any status other than "FAIL" is overwritten with "OK", including
                            // whatever the server sent. Example: statuses [null, "FAIL", "X"]
                            // become ["OK", "FAIL", "OK"].
                            if (!"FAIL".equals(addResponse.status)) {
                                addResponse.status = "OK";
                            }
                            responses.add(addResponse);
                        }
                    }
                    return responses;
                }));
    }

    /**
     * brandId comes before fulfillmentType here, which is the reverse of saveFavorite and
     * removeFavorite; keep the order when editing.
     */
    @Override
    public Observable<BasicResponse> addFreshFavoriteItem(AddFavoriteItemsBody addFavoriteItemsBody, String fulfillmentType, String brandId, String countryId) {
        return createAPIRO(true).addFreshFavoriteItem(createAuthHeaderValue(),
                brandId, fulfillmentType, countryId, addFavoriteItemsBody)
                .map(ResultExtractor::extractResult);
    }

    /**
     * Adds items to an existing cart. userId goes first, ahead of the header, together with a
     * fixed true flag. The resulting cart is post-processed with mStorage.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> addItem(String userId, FreshOrderPickupCartBody freshFavoriteAddItemsBody) {
        return updateCartV3().addItem(userId,
                createAuthHeaderValue(),
                getCulture(),
                DEVICE_TYPE_MOBILE,
                SOURCE_TYPE,
                freshFavoriteAddItemsBody, true,
                mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));
    }

    /**
     * Same as addItem, but no SOURCE_TYPE is sent.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> updateItem(String userId, FreshOrderPickupCartBody freshFavoriteAddItemsBody) {
        return updateCartV3().updateItem(userId,
                createAuthHeaderValue(),
                getCulture(),
                DEVICE_TYPE_MOBILE,
                freshFavoriteAddItemsBody, true,
                mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));
    }


    /**
     * Store-level flag lookup, with no authorization header or culture.
     */
    @Override
    public Observable<BasicResponse> breakfastAvailable(final String locationId) {
        return storeAPI.breakfastAvailable(locationId).map(ResultExtractor::extractResult);
    }

    /**
     * Culture and paging come from the caller rather than getCulture, and no header is sent.
     */
    @Override
    public Observable<ProductClassesResponse> productClasses(@NonNull final String culture,
                                                                      @NonNull final Integer pageIndex,
                                                                      @NonNull final Integer pageSize) {
        return productAPI.productClasses(culture, pageIndex, pageSize).map(ResultExtractor::extractResult);
    }

    /**
     * Returns the API observable directly, without ResultExtractor, so subscribers get whatever
     * the API method emits.
     */
    @Override
    public Observable<RoundingRules> getRoundingRules(String locationId) {
        return productAPI.getRoundingRules(createAuthHeaderValue(), locationId);
    }

    /**
     * Sends a literal "mobile" device type and the current culture along with the caller's filter,
     * sort and location.
     */
    @Override
    public Observable<PromotionResponse> getPromotions(String promotionFilter, String promotionsSort, String locationId
    ) {
        return productAPI.getPromotions(createAuthHeaderValue(), "mobile", getCulture(), promotionFilter, promotionsSort, locationId).map(ResultExtractor::extractResult);
    }

    /**
     * The culture comes from the caller, not from getCulture. Only culture, fulfillmentType and
     * countryId are forwarded.
     */
    @Override
    public Observable<FreshFavoriteItem> getFavoriteItems(final String getFavoriteItems,
                                                                   final String culture,
                                                                   final String fulfillmentType,
                                                                   final String countryId) {
        return createAPIRO(true).getFavoriteItems(createAuthHeaderValue(), culture, fulfillmentType, countryId).map(ResultExtractor::extractResult);
    }

    /**
     * Uses the deliveryAPI field, whereas getCurbsideVehicle and getDeliveryAddress build a fresh
     * client through createDeliveryAPI on each call.
     */
    @Override
    public Observable<NearestLocationResponse> nearestDeliveryLocationWithOffers(@NonNull final NearestLocationOffersBody defaultDeliveryLocation) {
        return deliveryAPI
                .nearestLocationWithOffers(createAuthHeaderValue(), defaultDeliveryLocation, getCulture(), DEVICE_TYPE_MOBILE)
                .map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<CurbsideVehicleResponse> getCurbsideVehicle(@NonNull final Integer id) {
        return createDeliveryAPI().getCurbsideVehicle(createAuthHeaderValue(), id).map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<DeliveryAddressResponse> getDeliveryAddress() {
        return createDeliveryAPI().getDeliveryAddress(createAuthHeaderValue()).map(ResultExtractor::extractResult);
    }

    /**
     * Picks an endpoint by which optional ids are present. Both empty gives the plain lookup; both
     * set gives storeDetailsWithBothId; only promoId gives the promo variant; only locationId
     * gives the PLU variant. Example: promoId null with locationId "123" calls
     * storeDetailsWithPLU. The caller's culture and getCulture() are both sent.
     */
    @Override
    public Observable<FindLocationsROResponse> storeDetails(
            @NonNull final String culture,
            @NonNull final String brandCode,
            @NonNull final Integer countryCode,
            @NonNull final String locationId,
            @NonNull final String fulfillmentType,
            @NonNull final String appStatus,
            @Nullable final String promoId,
            boolean isLoyaltyLinked) {

        // TextUtils.isEmpty treats null and "" alike, so a null promoId and an empty locationId
        // both count as absent.
        if (TextUtils.isEmpty(promoId) && TextUtils.isEmpty(locationId)) {
            return storeAPI
                    .storeDetails(createAuthHeaderValue(), getCulture(), culture, brandCode, countryCode, fulfillmentType, appStatus)
                    .map(ResultExtractor::extractResult);
        } else if (!TextUtils.isEmpty(promoId) && !TextUtils.isEmpty(locationId)) {

            return storeAPI
                    .storeDetailsWithBothId(createAuthHeaderValue(), getCulture(), culture, brandCode, countryCode, fulfillmentType, appStatus, locationId, promoId)
                    .map(ResultExtractor::extractResult);

        } else if (!TextUtils.isEmpty(promoId)) {

            return storeAPI
                    .storeDetailsWithPromoId(createAuthHeaderValue(), getCulture(), culture, brandCode, countryCode, fulfillmentType, appStatus, promoId)
                    .map(ResultExtractor::extractResult);

        } else {
            // Reached only when locationId is non-empty and promoId is empty.
            return storeAPI.storeDetailsWithPLU(createAuthHeaderValue(), getCulture(), culture, brandCode, countryCode, fulfillmentType, appStatus, locationId)
                    .map(ResultExtractor::extractResult);
        }
    }

    /**
     * Overload resolution picks between this String slot id version and the Date version below at
     * compile time, based on the argument's declared type.
     */
    @Override
    public Observable<BasicResponse> setPickupTime(String orderId, String timeSlotId) {
        return createAPIRO(false).setPickupTime(createAuthHeaderValue(), orderId,
                new TimeSlot(timeSlotId), mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);

    }

    /**
     * The order id, device type, culture and fulfillment type select the slots; the region is
     * appended last, as for other order calls.
     */
    @Override
    public Observable<OrderFreshPickUpTimesResponse> showPickupTimes(@NonNull final String id, @NonNull final String fulfillmentType) {
        return createAPIRO(false).showPickupTimes(
                createAuthHeaderValue(), id, DEVICE_TYPE_MOBILE, getCulture(), fulfillmentType, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);

    }

    @Override
    public Observable<BasicResponse> setPickupTime(String orderId, Date timeSlotId) {
        return createAPIRO(false).setPickupTime(createAuthHeaderValue(), orderId,
                new TimeSlot(timeSlotId), mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);

    }

    /**
     * The caller supplies the full url, which is handed to storeAPI as is, with no auth header.
     */
    @Override
    public Observable<GetStorePromosResponse> getStorePromos(@NonNull final String url,
                                                                      @NonNull final GetStorePromosBody getStorePromosBody) {

        return storeAPI.getStorePromos(url, getStorePromosBody).map(ResultExtractor::extractResult);
    }

    /**
     * The body comes before orderId in this call, which is the reverse of addOffers and
     * removeOffers. Keep argument positions when editing.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> updateCertificates(@NonNull String orderId, boolean isPhoiveValid, Integer nCertificatesNumber) {
        return updateCartV3().updateCertificates(createAuthHeaderValue(), new FreshOrderPickupCartBody(new Discounts(isPhoiveValid, nCertificatesNumber)), orderId, getCulture(), DEVICE_TYPE_MOBILE, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));
    }

    @Override
    public Observable<FindLocationsROResponse> findLocations(
            @NonNull final String country,
            @NonNull final Double lat,
            @NonNull final Double lng,
            @NonNull final Integer radius,
            @NonNull final String brand,
            @NonNull final String advanceOrder,
            @NonNull final String fulfillmentType,
            @NonNull final String status,
            @NonNull final String locationId,
            @Nullable final String promoId,
            boolean isLoyaltyLinked
    ) {

        // Same four-way choice as storeDetails, made on promoId and locationId.
        if (TextUtils.isEmpty(promoId) && TextUtils.isEmpty(locationId)) {
            // Locale.US keeps the decimal point a dot even where the device locale uses a comma,
            // which would otherwise break the comma-separated pair. Example: lat 40.71278 and lng
            // -74.00597 become "40.713,-74.006".
            return storeAPI
                    .findLocationsByGeo(createAuthHeaderValue(), getCulture(), country, String.format(Locale.US, "%.3f,%.3f", lat, lng),
                            radius, brand, advanceOrder, fulfillmentType, status)
                    .map(ResultExtractor::extractResult);
        } else if (!TextUtils.isEmpty(promoId) && !TextUtils.isEmpty(locationId)) {

            return storeAPI
                    .findLocationsByGeoWithBothId(createAuthHeaderValue(), getCulture(), country, String.format(Locale.US, "%.3f,%.3f", lat, lng),
                            radius, brand, advanceOrder, fulfillmentType, status, locationId, promoId)
                    .map(ResultExtractor::extractResult);

        } else if (!TextUtils.isEmpty(promoId)) {

            return storeAPI
                    .findLocationsByGeoWithPromoId(createAuthHeaderValue(), getCulture(), country, String.format(Locale.US, "%.3f,%.3f", lat, lng),
                            radius, brand, advanceOrder, fulfillmentType, status, promoId)
                    .map(ResultExtractor::extractResult);

        } else {
            return storeAPI.findLocationsByGeoWithOfferPLU(createAuthHeaderValue(), getCulture(), country, String.format(Locale.US, "%.3f,%.3f", lat, lng),
                    radius, brand, advanceOrder, fulfillmentType, status, locationId)
                    .map(ResultExtractor::extractResult);
        }
    }

    /**
     * Same four-way endpoint choice as findLocations, with a city name in place of coordinates and
     * no status argument.
     */
    @Override
    public Observable<FindLocationsROResponse> findLocationsByCity(
            @NonNull final String country,
            @NonNull final String city,
            @NonNull final Integer radius,
            @NonNull final String brand,
            @NonNull final String advanceOrder,
            @NonNull final String fulfillmentType,
            @NonNull final String locationId,
            @Nullable final String promoId,
            boolean isLoyaltyLinked
    ) {
        if (TextUtils.isEmpty(promoId) && TextUtils.isEmpty(locationId)) {
            return storeAPI
                    .findLocationsByCity(createAuthHeaderValue(), getCulture(), country, city,
                            radius, brand, advanceOrder, fulfillmentType)
                    .map(ResultExtractor::extractResult);
        } else if (!TextUtils.isEmpty(promoId) && !TextUtils.isEmpty(locationId)) {

            return storeAPI
                    .findLocationsByCityWithBothId(createAuthHeaderValue(), getCulture(), country, city,
                            radius, brand, advanceOrder, fulfillmentType, locationId, promoId)
                    .map(ResultExtractor::extractResult);

        } else if (!TextUtils.isEmpty(promoId)) {

            return storeAPI
                    .findLocationsByCityWithPromoId(createAuthHeaderValue(), getCulture(), country, city,
                            radius, brand, advanceOrder, fulfillmentType, promoId)
                    .map(ResultExtractor::extractResult);

        } else {
            return storeAPI.findLocationsByCityWithOfferPLU(createAuthHeaderValue(), getCulture(), country, city,
                    radius, brand, advanceOrder, fulfillmentType, locationId)
                    .map(ResultExtractor::extractResult);
        }
    }

    /**
     * Same four-way choice; the value in the parameter named city is what the zip endpoints
     * receive.
     */
    @Override
    public Observable<FindLocationsROResponse> findLocationsByZip(
            @NonNull final String country,
            @NonNull final String city,
            @NonNull final Integer radius,
            @NonNull final String brand,
            @NonNull final String advanceOrder,
            @NonNull final String fulfillmentType,
            @NonNull final String locationId,
            @Nullable final String promoId,
            boolean isLoyaltyLinked
    ) {

        if (TextUtils.isEmpty(promoId) && TextUtils.isEmpty(locationId)) {
            return storeAPI
                    .findLocationsByZip(createAuthHeaderValue(), getCulture(), country, city,
                            radius, brand, advanceOrder, fulfillmentType)
                    .map(ResultExtractor::extractResult);
        } else if (!TextUtils.isEmpty(promoId) && !TextUtils.isEmpty(locationId)) {

            return storeAPI
                    .findLocationsByZipWithBothId(createAuthHeaderValue(), getCulture(), country, city,
                            radius, brand, advanceOrder, fulfillmentType, locationId, promoId)
                    .map(ResultExtractor::extractResult);

        } else if (!TextUtils.isEmpty(promoId)) {

            return storeAPI
                    .findLocationsByZipWithPromoId(createAuthHeaderValue(), getCulture(), country, city,
                            radius, brand, advanceOrder, fulfillmentType, promoId)
                    .map(ResultExtractor::extractResult);

        } else {
            return storeAPI.findLocationsByZipWithOfferPLU(createAuthHeaderValue(), getCulture(), country, city,
                    radius, brand, advanceOrder, fulfillmentType, locationId)
                    .map(ResultExtractor::extractResult);
        }
    }

    /**
     * The ids arrive as a single preformatted string. The fixed "location_Ids" value is passed
     * last, as in findLocationsByOffers.
     */
    @Override
    public Observable<FindLocationsROResponse> findLocationsByOfferIds(@NonNull String params, @NonNull String status) {
        return storeAPI.findLocationsByOffersIds(createAuthHeaderValue(), getCulture(), params, status, "location_Ids").map(ResultExtractor::extractResult);
    }

    /**
     * The list form of the offer search, sent with a tag instead of a status.
     */
    @Override
    public Observable<FindLocationsROResponse> findLocationsByOffers(List<String> params, String tag) {
        return storeAPI.findLocationsByOffers(createAuthHeaderValue(), getCulture(), params, tag, "location_Ids").map(ResultExtractor::extractResult);
    }

    /**
     * @param id product identifier
     * @return product detail
     */
    @Override
    public Observable<ProductDetailResponse> productDetails(@NonNull final String locationId, @NonNull final String id) {
        return productAPI.productDetails(createAuthHeaderValue(), locationId, id).map(ResultExtractor::extractResult);
    }

    /**
     * The plain, offers and promo nearest-location calls differ only in body type and endpoint.
     * All three send the culture and device type after the body.
     */
    @Override
    public Observable<NearestLocationResponse> nearestDeliveryLocation(@NonNull final NearestLocationBody nearestLocationBody) {
        return deliveryAPI
                .nearestLocation(createAuthHeaderValue(), nearestLocationBody, getCulture(), DEVICE_TYPE_MOBILE)
                .map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<NearestLocationResponse> nearestDeliveryLocationWithPromo(@NonNull final NearestLocationPromoBody nearestLocationBody) {
        return deliveryAPI
                .nearestLocationWithPromo(createAuthHeaderValue(), nearestLocationBody, getCulture(), DEVICE_TYPE_MOBILE)
                .map(ResultExtractor::extractResult);
    }

    /**
     * isCoupon becomes the third Discounts argument, and the second is fixed to true. The cart
     * comes back post-processed.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> addOffers(@NonNull final String orderId, @NonNull final List<PaydiantPromotion> offers, boolean isCoupon) {
        return updateCartV3().addOffers(createAuthHeaderValue(), orderId, new FreshOrderPickupCartBody(new Discounts(offers, true, isCoupon)), getCulture(), DEVICE_TYPE_MOBILE, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));
    }

    /**
     * Certificates and the phone-validation flag form the body, which goes before orderId, as in
     * updateCertificates.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> addCertificates(@NonNull final String orderId, @NonNull final List<Certificate> paydiantPromotionCertificates, boolean phoneNumberValidation) {
        return updateCartV3().addCertificates(createAuthHeaderValue(),
                new FreshOrderPickupCartBody(new Discounts(paydiantPromotionCertificates, phoneNumberValidation)), orderId, getCulture(), DEVICE_TYPE_MOBILE, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));
    }

    /**
     * The order id is placed both inside the Discounts body and in the request arguments.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> removeCertificates(@NonNull final String orderId, @NonNull final List<Certificate> paydiantPromotionCertificates) {
        return updateCartV3().removeCertificates(createAuthHeaderValue(),
                new FreshOrderPickupCartBody(new Discounts(orderId, paydiantPromotionCertificates)), orderId, getCulture(), DEVICE_TYPE_MOBILE, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));
    }

    /**
     * Removes offers only. The overload below also deletes cart items in the same request.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> removeOffers(final @NonNull String orderId, final @NonNull List<Offer> offers) {
        return updateCartV3().removeOffers(createAuthHeaderValue(),
                orderId, new FreshOrderPickupCartBody(new Discounts(offers)), getCulture(), DEVICE_TYPE_MOBILE, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));
    }

    /**
     * Offer removal and cart item deletion share one body, so both changes travel in a single
     * request.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> removeOffers(final @NonNull String orderId, final @NonNull List<Offer> offers, List<String> cartItemIds) {
        FreshItems freshItems = new FreshItems();
        // The ids are placed in the delete list of FreshItems, which is then attached next to the
        // discounts.
        freshItems.setDelete(cartItemIds);
        FreshOrderPickupCartBody cartBody = new FreshOrderPickupCartBody(new Discounts(offers), freshItems);
        return updateCartV3().removeOffers(createAuthHeaderValue(),
                orderId, cartBody, getCulture(), DEVICE_TYPE_MOBILE, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));
    }

    /**
     * Unlike cartSummary, this reply is not passed through fetchCartItemDetailsForEachCartItem, so
     * category ids are not written onto its items.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> orderDetail(@NonNull final String orderId) {
        return createAPIRO(false).orderDetail(createAuthHeaderValue(), getCulture(), DEVICE_TYPE_MOBILE, orderId, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);
    }

    /**
     * Uses the createAPIROOrder factory and the caller's culture, with a fixed true flag.
     */
    @Override
    public Observable<OrderStatusDetails> orderStatusDetail(@NonNull final String orderId, @NonNull String culture) {
        return createAPIROOrder().orderStatusDetail(createAuthHeaderValue(), orderId, culture, true, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);
    }

    /**
     * Returns only results.get(0). An empty results list makes get throw inside map, which
     * subscribers receive as onError.
     */
    @Override
    public Observable<CartSummary> purchaseHistoryDetail(final String orderId) {
        return createAPIRO(false).orderDetail(createAuthHeaderValue(), orderId, mStorage.getAWSPreferredRegion()).map(ResultExtractor::extractResult).map(response -> response.results.get(0));
    }

    /**
     * The third argument is fixed to an empty string.
     */
    @Override
    public Observable<OrderReorderResponse> reorder(@NonNull final String orderId) {
        return createAPIRO(false).reorder(createAuthHeaderValue(), orderId, "", mStorage.getAWSPreferredRegion()).map(ResultExtractor::extractResult);

    }

    /**
     * Sends both getCulture() and the caller's culture, plus a literal "mobile".
     */
    @Override
    public Observable<CompleteMenuResponse> retrieveCompleteStoreMenu(String storeNo, boolean getMenuImageslist, String culture) {

        return productAPI.retrieveCompleteStoreMenu(createAuthHeaderValue(), getCulture(), storeNo, getMenuImageslist, "mobile", culture).map(ResultExtractor::extractResult);
    }

    /**
     * A fixed true is passed as the last argument after the caller's culture.
     */
    @Override
    public Observable<CompleteMenuResponse> retrieveBestsellerList(String providerId, boolean isBestSeller, String storeNo, String culture) {

        return productAPI.retrieveBestsellerList(createAuthHeaderValue(), getCulture(), providerId, isBestSeller, "mobile", storeNo, culture, true).map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<ProductDetailsResponse> retrieveStoreMenuForSpecificProduct(String productId, String providerId, String storeNo, String culture) {
        return productAPI.retrieveStoreMenuForSpecificProduct(createAuthHeaderValue(), getCulture(), productId, providerId, "mobile", storeNo, culture).map(ResultExtractor::extractResult);
    }

    /**
     * Only the restaurant id and culture are sent: no header, device type or region.
     */
    @Override
    public Observable<CompleteMenuResponse> retrieveStoreMenu(String restaurantId, String culture) {
        return productAPI.retrieveStoreMenu(restaurantId, culture).map(ResultExtractor::extractResult);
    }

    /**
     * The sub-category is passed ahead of the category, followed by CATEGORIES_NATIONAL_MENU and
     * the culture.
     */
    @Override
    public Observable<NationalMenuResponse> retrieveNationalMenu(String featureCategory, String featureSubCategory, String culture) {
        return productAPI.retrieveNationalMenu(featureSubCategory, featureCategory, CATEGORIES_NATIONAL_MENU, culture).map(ResultExtractor::extractResult);
    }


    /**
     * Not part of the interface; addFavoriteItemsToCart uses it to fetch each item's detail. The
     * emitted CartItemDetail is what response.getCartItemId() returns.
     */
    public Observable<OrderCartItemDetailResponse.CartItemDetail> cartItemDetail(@NonNull final String orderId, @NonNull final String cartItemId) {
        return createAPIRO(false).cartItemDetail(createAuthHeaderValue(), orderId, cartItemId, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).map(response -> response.getCartItemId());
    }

    /**
     * Post-processing uses the storage and fulfillmentType passed in, while the region still comes
     * from mStorage.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> cartSummary(@NonNull String orderId, Storage storage, String fulfillmentType) {
        return createAPIRO(false).cartSummary(createAuthHeaderValue(), getCulture(), DEVICE_TYPE_MOBILE, SOURCE_TYPE, fulfillmentType, orderId, true, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, storage, fulfillmentType));

    }

    /**
     * The body fixes its first two values to false and "1", then adds the location and isDelivery.
     * The returned cart is post-processed with mStorage.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> setDineIn(@NonNull String userId, boolean isDelivery, String locationId) {
        return updateCartV3().setDineIn(createAuthHeaderValue(), userId, getCulture(), DEVICE_TYPE_MOBILE,
                SOURCE_TYPE,
                ACCEPT_ENCODING,
                new DineInBody(false, "1", locationId, isDelivery), mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult).flatMap(orderCartItems -> fetchCartItemDetailsForEachCartItem(orderCartItems, mStorage, mStorage.getFulfillmentType()));
    }

    /**
     * Returns the raw OkHttp ResponseBody instead of a typed model, so the caller must read and
     * close it.
     */
    @Override
    public Observable<ResponseBody> assignGuestOrder(@NonNull String orderId, @NonNull String order2Id) {
        return createAPIRO(false).assignGuestOrder(createAuthHeaderValue(),
                getCulture(), DEVICE_TYPE_MOBILE,
                new AssignGuestOrderBody(orderId, order2Id), true, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);
    }

    /**
     * Authenticates with the session's guest token as a Bearer header and an API key string
     * resource, rather than createAuthHeaderValue.
     */
    @Override
    public Observable<GuestInvitationResponse> getGuestInvitation(GuestInvitationRequest guestInvitationRequest) {
        // Writes the client id into the caller's request object before sending, so the caller sees
        // the change.
        guestInvitationRequest.setClientId(application.getString(R.string.azureClientId));
        return createInvitationAPIRequest().getGuestInvitation(String.format(Locale.US, "Bearer %s", session.getGuestToken()),
                application.getString(R.string.signupInvitationApiKey), guestInvitationRequest, true).map(ResultExtractor::extractResult);

    }

    /**
     * Fixed page size from PURCHASE_HISTORY_LIMIT, sent through a client built by
     * createAPIPurchaseHistory.
     */
    @Override
    public Observable<PurchaseHistoryResponse> purchaseHistory() {
        return createAPIPurchaseHistory().purchaseHistory(createAuthHeaderValue(), getCulture(), DEVICE_TYPE_MOBILE, PURCHASE_HISTORY_LIMIT)
                .map(ResultExtractor::extractResult);
    }

    /**
     * Uses the orderAPIRecentOrder field. The two-argument overload builds its client through
     * createAPIRO and also sends isRecent.
     */
    @Override
    public Observable<PurchaseHistoryResponse> getRecentOrders(int limit) {
        return orderAPIRecentOrder.getRecentOrders(createAuthHeaderValue(), getCulture(), DEVICE_TYPE_MOBILE, String.valueOf(limit), mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<PurchaseHistoryResponse> getRecentOrders(int limit, boolean isRecent) {
        return createAPIRO(false).getRecentOrders(createAuthHeaderValue(), getCulture(), DEVICE_TYPE_MOBILE, String.valueOf(limit), isRecent, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);
    }

    /**
     * The "v3/orders" path text is passed as the first argument, with the caller's tag and limit
     * strings.
     */
    @Override
    public Observable<OrderHistoryResponse> orderHistory(@NonNull String tag, @NonNull String limit) {
        return createAPIRO(false).orderHistory("v3/orders", createAuthHeaderValue(), tag, limit, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);

    }

    /**
     * Sends the order id with culture, device type and region to post a curbside arrival notice.
     */
    @Override
    public Observable<SddsMessageNoticationResponse> postCurbsideNotification(@NonNull String id) {
        return createAPIRO(false).postCurbsideNotification(createAuthHeaderValue(),
                id, getCulture(), DEVICE_TYPE_MOBILE, mStorage.getAWSPreferredRegion())
                .map(ResultExtractor::extractResult);
    }

    private Observable<OrderHistoryResponse> fetchOrderDetailsForEachOrder(OrderHistoryResponse response) {
        return null;

    }

    /**
     * Resolved again on every request from mStorage, so a language change applies to the next call
     * that is built.
     */
    private String getCulture() {
        return LocaleUtils.resolveLanguageTag(mStorage);
    }

    ///////////////////FRESH APIs//////////

    @Override
    public Observable<AddOfferResponse> applyPromoCodeOffer(ApplyPromoCodeRequest applyPromoCodeRequest) {
        // The request object goes between the header and the region, and the reply is unwrapped to
        // an AddOfferResponse.
        return createAPIRO(false).applyPromoCodeOffer(createAuthHeaderValue(), applyPromoCodeRequest, mStorage.getAWSPreferredRegion()).map(ResultExtractor::extractResult);
    }

    /**
     * Every combo selection string is passed through untouched; the caller encodes the options.
     */
    @Override
    public Observable<ValidateComboResponse> freshMiamValidateCombo(@NonNull String comboId, @NonNull String comboTreeModifiersId, @NonNull String partnerId, @NonNull String comboOptions, @NonNull String selectedOptions, @NonNull String storeNumber) {
        return productAPI.freshMiamValidate(createAuthHeaderValue(), getCulture(), comboId, comboTreeModifiersId, partnerId, comboOptions, selectedOptions, storeNumber).map(ResultExtractor::extractResult);
    }

    /**
     * comboModifierPluId may be null and is forwarded as is. A literal "mobile" sits between
     * filterOption and comboOptions.
     */
    @Override
    public Observable<NextChoiceResponse> freshMiamNextChoice(@NonNull String promotionId, @Nullable String comboModifierPluId, String filterOption, String comboOptions, String selectedOptions, String partnerId, String storeNumber) {
        return productAPI.freshMiamNextChoice(createAuthHeaderValue(), getCulture(), promotionId, comboModifierPluId, filterOption, "mobile", comboOptions, selectedOptions, partnerId, storeNumber).map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<ComboResponse> freshMiamCombo(@NonNull String comboId, @NonNull String partnerId, @NonNull String storeNumber) {
        return productAPI.freshMiamCombo(createAuthHeaderValue(), getCulture(), comboId, partnerId, "mobile", storeNumber).map(ResultExtractor::extractResult);
    }

    /**
     * Here "mobile" precedes comboId, unlike freshMiamCombo, where it follows partnerId. Argument
     * positions differ between these API methods.
     */
    @Override
    public Observable<ComboResponseWithMultipleProducts> freshMiamComboWithMultipleProducts(@NonNull String comboId, @NonNull String partnerId, @NonNull String storeNumber) {
        return productAPI.freshMiamComboWithMultple(createAuthHeaderValue(), getCulture(), "mobile", comboId, partnerId, storeNumber).map(ResultExtractor::extractResult);
    }

    /**
     * standardProductDetail is forwarded unchanged between providerId and storeNumber.
     */
    @Override
    public Observable<FreshProductDetailsResponse> freshproductDetails(@NonNull String productId, @NonNull String providerId, @NonNull String standardProductDetail, @NonNull String storeNumber) {
        return productAPI.freshproductDetails(createAuthHeaderValue(), getCulture(), "mobile", productId, providerId, standardProductDetail, storeNumber).map(ResultExtractor::extractResult);
    }


    @Override
    public Observable<RewardsPromotionResponse> rewardsPromotionDetails( @NonNull String promotionId,@NonNull String partnerId, @NonNull String storeNumber) {

        // The device text comes before the culture in this call, the reverse of most product
        // calls.
        return productAPI.rewardsPromotionDetails(createAuthHeaderValue(), "mobile",getCulture(),promotionId, partnerId, storeNumber).map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<OrderFreshCreateCartResponse> startNewOrder(@NonNull OrderNewCartBody orderNewCartBody) {
        // Starts a cart through createCartAPIV3(false). Unlike the cart updates, it sends no
        // region and ends with ACCEPT_ENCODING.
        return createCartAPIV3(false).startNewOrder(createAuthHeaderValue(),
                getCulture(),
                DEVICE_TYPE_MOBILE,
                SOURCE_TYPE,
                orderNewCartBody,
                ACCEPT_ENCODING)
                .map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<OrderFreshCreateCartResponse> startNewOrderForCurbside(FreshOrderPickupCartBody freshOrderPickupCartBody) {
        // Clears the inherited flag that addFavoriteItemsToCart sets.
        isFavorite = false;
        return null;
    }

    @Override
    public Observable<OrderFreshCreateCartResponse> startNewOrderForPickup(FreshOrderPickupCartBody freshOrderPickupCartBody) {
        // Clears the inherited favorite flag in the same way as the curbside variant.
        isFavorite = false;
        return null;
    }

    @Override
    public Observable<GetPreferencesResponse> getPreferencesData() {
        // Built through createGetPreferenceAPI with only the auth header.
        return createGetPreferenceAPI().getPreferences(createAuthHeaderValue()).map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<SddsMessageNoticationResponse> sddsMessageNotification(@NonNull SddsMessageNotificationBody sddsMessageNotificationBody, String market) {

        // "US" in any letter case selects sddsMessagAPI, and every other market uses
        // sddsMessagCAAPI. A null market throws here before any request is built.
        if (market.equalsIgnoreCase("US")) {
            return sddsMessagAPI.sddsMessageNotification(createSddsAuthHeaderValue(), sddsMessageNotificationBody).map(ResultExtractor::extractResult);
        } else {
            return sddsMessagCAAPI.sddsMessageNotification(createSddsAuthHeaderValue(), sddsMessageNotificationBody).map(ResultExtractor::extractResult);

        }
    }

    @Override
    public Observable<UpdatePreferences> updatePreferenceData(UpdatePreferanceBody infoBody, String id) {
        // Sent through createAPIRO(true) with the body before the id.
        return createAPIRO(true).updatePreference(createAuthHeaderValue( ), infoBody,id).map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<ProfileGuestListResponse> getProfile(@NonNull String countryCode, @NonNull String tag, @NonNull String phoneNumber) {
        // Looks up profiles by country code, tag and phone number through createAPIRO(true).
        return createAPIRO(true).getProfileWithPhone(createAuthHeaderValue(), countryCode, tag, phoneNumber).map(ResultExtractor::extractResult);
    }

}
