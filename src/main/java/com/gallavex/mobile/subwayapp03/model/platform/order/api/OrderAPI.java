/*
 * Declares the Retrofit service for carts, orders, favorites, pickup times, offers and guest
 * profile requests. Each method takes a relative URL template from OrderApiEndpoints. Retrofit
 * fills the template's {placeholder} from the @Path argument of the same name, then adds the
 * annotated headers, query parameters and body. Each call returns an RxJava 1 Observable of a
 * Retrofit Response, so the subscriber gets the HTTP status and headers along with the parsed
 * body. startNewOrder posts to the bare cart path with no id, while cart-scoped calls such as
 * addItem, cartSummary, setDineIn, setPickupTime and addInstructions each need a cart id in their
 * path. Several methods share one URL and verb and differ only in the body the caller builds.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.api;

import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdatePhoneNumberBody;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UpdatePreferences;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.ApplyPromoCodeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdatePreferanceBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.GuestInvitationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.OrderAddFavoriteItemsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.ProfileGuestListResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.UpdatePhoneNumberValidationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.AddFavoriteItemsBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderAddUpdateItemBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderInstructionBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderUpdateStoreBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.TimeSlot;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.AddOfferResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FavoriteDeleteRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.GetFavoriteItemsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderCartItemDetailResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderReorderResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.SddsMessageNoticationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;

import rx.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Methods here only describe requests. A Retrofit instance with an RxJava 1 call adapter and a
 * converter for the body and response types turns them into calls, and the relative paths resolve
 * against its base URL.
 */
public interface OrderAPI {

    @POST(OrderApiEndpoints.START_NEW_ORDER)
    Observable<Response<OrderFreshCreateCartResponse>> startNewOrder(
            @Header("Authorization") String authorization,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("orderSourceType") String sourceType,
            @Body OrderNewCartBody cartBody,
            @Header("Accept-Encoding") String acceptEncoding);

    /**
     * CART_ID equals the {cartId} placeholder in CART_SUMMARY, so the cartId argument is
     * substituted there, and Retrofit rejects a null path value with an IllegalArgumentException.
     * The DigitalOrder boolean goes out as the text "true" or "false". updateItem, the three
     * certificate methods and the two offer methods POST to this same URL, so the server can only
     * tell them apart by the FreshOrderPickupCartBody contents and the headers.
     */
    @POST(OrderApiEndpoints.CART_SUMMARY)
    Observable<Response<OrderFreshCartSummaryResponse>> addItem(
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Header("Authorization") String authorization,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("orderSourceType") String sourceType,
            @Body FreshOrderPickupCartBody body,
            @Header("DigitalOrder") boolean isDigitalOrder,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * The value passed as checkRecalculatePrice travels in a header named "type", not as a query
     * parameter. The reply is parsed into the same OrderFreshCartSummaryResponse that the
     * cart-changing POSTs return.
     */
    @GET(OrderApiEndpoints.CART_SUMMARY)
    Observable<Response<OrderFreshCartSummaryResponse>> cartSummary(
            @Header("Authorization") String authorization,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("orderSourceType") String sourceType,
            @Header("type") String checkRecalculatePrice,
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Header("DigitalOrder") boolean isDigitalOrder,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * DINE_IN holds the same template as CART_SUMMARY, so this POST hits the same URL as addItem.
     * The difference is the DineInBody, which carries the clear, pricingScheme, fulfillmentType
     * and dineIn fields.
     */
    @POST(OrderApiEndpoints.DINE_IN)
    Observable<Response<OrderFreshCartSummaryResponse>> setDineIn(
            @Header("Authorization") String authorization,
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("orderSourceType") String sourceType,
            @Header("Accept-Encoding") String indentity,
            @Body DineInBody body,
            @Header("aws-preferred-region") String preferredRegion);

    @POST(OrderApiEndpoints.REMOVE_CART_ITEM)
    Observable<Response<OrderFreshCartSummaryResponse>> removeItem(
            @Header("Authorization") String authorization,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("orderSourceType") String sourceType,
            @Header(OrderApiEndpoints.ACCEPT_ENCODING) String acceptEncoding,
            @Header(OrderApiEndpoints.CONTENT_TYPE) String contentType,
            @Path(OrderApiEndpoints.CART_FRESH_ID) String cartId,
            @Body RemoveCartItemRequest body,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * Unlike addItem, this sends no orderSourceType or DigitalOrder header. The parameter named
     * cardId holds the value for the {cartId} placeholder.
     */
    @POST(OrderApiEndpoints.CART_SUMMARY)
    Observable<Response<OrderFreshCartSummaryResponse>> addCertificates(
            @Header("Authorization") String authentication,
            @Body FreshOrderPickupCartBody body,
            @Path(OrderApiEndpoints.CART_ID) String cardId,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * Builds the same request as addCertificates: same URL, verb, headers and body type. Only the
     * body content the caller builds makes it an update.
     */
    @POST(OrderApiEndpoints.CART_SUMMARY)
    Observable<Response<OrderFreshCartSummaryResponse>> updateCertificates(
            @Header("Authorization") String authentication,
            @Body FreshOrderPickupCartBody body,
            @Path(OrderApiEndpoints.CART_ID) String cardId,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * Also builds the same request as addCertificates. The removal is carried entirely by the body
     * content.
     */
    @POST(OrderApiEndpoints.CART_SUMMARY)
    Observable<Response<OrderFreshCartSummaryResponse>> removeCertificates(
            @Header("Authorization") String authentication,
            @Body FreshOrderPickupCartBody body,
            @Path(OrderApiEndpoints.CART_ID) String cardId,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * Posts a TimeSlot to the cart's pickup-times path with no culture or device headers, and
     * parses the reply as a BasicResponse.
     */
    @POST(OrderApiEndpoints.SET_PICKUP_TIME)
    Observable<Response<BasicResponse>> setPickupTime(
            @Header("Authorization") String authorization,
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Body TimeSlot body,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * Sends only the Authorization header and the OrderAddUpdateItemBody to a path with no
     * placeholders, so no cart id travels in the URL.
     */
    @POST(OrderApiEndpoints.ADD_ITEM)
    Observable<Response<OrderAddFavoriteItemsResponse>> addFavoriteItem(
            @Header("Authorization") String authorization,
            @Body OrderAddUpdateItemBody items);

    /**
     * Same URL, verb and body type as addItem, but without the orderSourceType header.
     */
    @POST(OrderApiEndpoints.CART_SUMMARY)
    Observable<Response<OrderFreshCartSummaryResponse>> updateItem(
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Header("Authorization") String authorization,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Body FreshOrderPickupCartBody body,
            @Header("DigitalOrder") boolean isDigitalOrder,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * Two path values fill {cartId} and {cartItemId}, and both must be non-null.
     * freshCartItemDetail requests the same URL but parses the reply into
     * OrderFreshCartSummaryResponse.CartItem.
     */
    @GET(OrderApiEndpoints.CART_ITEM_SUMMARY)
    Observable<Response<OrderCartItemDetailResponse>> cartItemDetail(
            @Header("Authorization") String authorization,
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Path(OrderApiEndpoints.CART_ITEM_ID) String cartItemId,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * The store id travels in the X-StoreID header, not in the path. Only the cart id is
     * substituted into the URL.
     */
    @GET(OrderApiEndpoints.ORDER_STATUS)
    Observable<Response<OrderStatusDetails>> orderStatusDetail(
            @Header("Authorization") String authorization,
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Header("X-StoreID") String storeId,
            @Header("DigitalOrder") boolean isDigitalOrder,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * This overloads the next method. Java picks this one for three String arguments; it requests
     * the v3 order path by cart id and parses an OrderDetailsResponse.
     */
    @GET(OrderApiEndpoints.ORDER_DETAIL)
    Observable<Response<OrderDetailsResponse>> orderDetail(
            @Header("Authorization") String authorization,
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * Five String arguments select this overload. It requests order/{orderId} and parses the reply
     * as the cart summary type used by the cart calls.
     */
    @GET(OrderApiEndpoints.FRESH_ORDER_DETAIL)
    Observable<Response<OrderFreshCartSummaryResponse>> orderDetail(
            @Header("Authorization") String authorization,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Path(OrderApiEndpoints.ORDER_ID) String orderId,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * The culture goes in the X-accept-locale header rather than "culture". The URL, verb, headers
     * and body type match addFreshFavoriteItem exactly, so both produce the same request.
     */
    @POST(OrderApiEndpoints.ADD_FRESH_ITEM)
    Observable<Response<BasicResponse>> saveFavorite(
            @Header("Authorization") String authorization,
            @Header("device-type") String deviceType,
            @Header("X-accept-locale") String culture,
            @Header("guestId") String guestId,
            @Body AddFavoriteItemsBody body);

    /**
     * Same request as saveFavorite, to the favorites path.
     */
    @POST(OrderApiEndpoints.ADD_FRESH_ITEM)
    Observable<Response<BasicResponse>> addFreshFavoriteItem(
            @Header("Authorization") String authorization,
            @Header("device-type") String deviceType,
            @Header("X-accept-locale") String culture,
            @Header("guestId") String guestId,
            @Body AddFavoriteItemsBody body);

    /**
     * Overloaded with the next method. Two String arguments select this one, and its reply is
     * parsed as a GetFavoriteItemsResponse.
     */
    @GET(OrderApiEndpoints.GET_FAVORITE_ITEMS)
    Observable<Response<GetFavoriteItemsResponse>> getFavoriteItems(
            @Header("Authorization") String authorization,
            @Path(value = OrderApiEndpoints.STORE_ID) String storeId);

    /**
     * Four String arguments select this overload. The last one is sent as the "fulfillmentType"
     * query parameter and is left out when null. The reply is parsed as a FreshFavoriteItem.
     */
    @GET(OrderApiEndpoints.GET_FAVORITE_ITEMS)
    Observable<Response<FreshFavoriteItem>> getFavoriteItems(
            @Header("Authorization") String authorization,
            @Header("device-type") String type,
            @Header("X-accept-locale") String culture,
            @Query(value = "fulfillmentType") String type1
    );

    /**
     * Removal is a POST of a FavoriteDeleteRequest to the favorites path used for saving and
     * listing, not a DELETE. The argument named culture1 is sent as the device-type header, and
     * the caller supplies the Content-Type value.
     */
    @POST(OrderApiEndpoints.GET_FAVORITE_ITEMS)
    Observable<Response<BasicResponse>> removeFavorite(
            @Header("Authorization") String authorization,
            @Header(OrderApiEndpoints.CONTENT_TYPE) String contentType,
            @Header("X-accept-locale") String culture,
            @Header("device-type") String culture1,
            @Header("guestId") String guestId,
            @Body FavoriteDeleteRequest body);

    /**
     * removeInstructions sends a DELETE to the same instructions path under the cart.
     */
    @POST(OrderApiEndpoints.ADD_INSTRUCTIONS)
    Observable<Response<BasicResponse>> addInstructions(
            @Header("Authorization") String authorization,
            @Path(OrderApiEndpoints.CART_ID) String fresh_cartId,
            @Body OrderInstructionBody body,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * Sends only the path value and the region header; no Authorization header is part of this
     * request.
     */
    @DELETE(OrderApiEndpoints.REMOVE_INSTRUCTIONS)
    Observable<Response<BasicResponse>> removeInstructions(
            @Path(OrderApiEndpoints.CART_ID) String fresh_cartId,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * Posts the OrderUpdateStoreBody to the v3 cart path filled with the cart id.
     */
    @POST(OrderApiEndpoints.SET_STORE)
    Observable<Response<BasicResponse>> setStore(
            @Header("Authorization") String authorization,
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Body OrderUpdateStoreBody body,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * The body is a plain String that goes through the configured converter like any other body.
     * The cart id fills {cartId} in the reorder path.
     */
    @POST(OrderApiEndpoints.REORDER)
    Observable<Response<OrderReorderResponse>> reorder(
            @Header("Authorization") String authorization,
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Body String empty_body,
            @Header("aws-preferred-region") String preferredRegion);

    // The full request URL is passed in through @Url
    @GET
    Observable<Response<OrderHistoryResponse>> orderHistory(
            @Url String URL,
            @Header("Authorization") String authorization,
            @Query(value = "$filter") String filter,
            @Query(value = "$orderby") String orderBy,
            @Header("aws-preferred-region") String preferredRegion
    );

    /**
     * Unlike cartItemDetail on the same URL, this sends no region header and returns a single cart
     * item.
     */
    @GET(OrderApiEndpoints.CART_ITEM_SUMMARY)
    Observable<Response<OrderFreshCartSummaryResponse.CartItem>> freshCartItemDetail(
            @Header("Authorization") String authorization,
            @Path(OrderApiEndpoints.CART_ID) String cartId,
            @Path(OrderApiEndpoints.CART_ITEM_ID) String cartItemId);

    /**
     * The location id fills {locationId}, and START_PICKUP names the "start" query parameter that
     * carries startPickupTime. A null start time leaves the parameter out.
     */
    @GET(OrderApiEndpoints.SHOW_PICKUP_TIMES)
    Observable<Response<OrderFreshPickUpTimesResponse>> showPickupTimes(
            @Header("Authorization") String authorization,
            @Path(OrderApiEndpoints.LOCATION_ID) String locationId,
            @Header("device-type") String deviceType,
            @Header("culture") String culture,
            @Query(OrderApiEndpoints.START_PICKUP) String startPickupTime,
            @Header("aws-preferred-region") String preferredRegion
    );

    /**
     * Same URL and verb as addItem; the offers to add are described only in the body. removeOffers
     * has an identical signature.
     */
    @POST(OrderApiEndpoints.CART_SUMMARY)
    Observable<Response<OrderFreshCartSummaryResponse>> addOffers(
            @Header("Authorization") String authentication,
            @Path(OrderApiEndpoints.CART_ID) String cardId,
            @Body FreshOrderPickupCartBody body,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * ADD_OFFER begins with "/", so Retrofit resolves it against the host root of the base URL and
     * drops any path segments the base URL has.
     */
    @POST(OrderApiEndpoints.ADD_OFFER)
    Observable<Response<AddOfferResponse>> applyPromoCodeOffer(
            @Header("Authorization") String authentication,
            @Body ApplyPromoCodeRequest applyPromoCode,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * Identical to addOffers at the HTTP level; the body decides which offers are removed.
     */
    @POST(OrderApiEndpoints.CART_SUMMARY)
    Observable<Response<OrderFreshCartSummaryResponse>> removeOffers(
            @Header("Authorization") String authentication,
            @Path(OrderApiEndpoints.CART_ID) String cardId,
            @Body FreshOrderPickupCartBody body,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("aws-preferred-region") String preferredRegion);

    /**
     * The lookup criteria go out as the searchBy, number and countryCode query parameters. Any
     * null one is left out.
     */
    @GET(OrderApiEndpoints.GET_PROFILE)
    Observable<Response<ProfileGuestListResponse>> getProfileWithPhone(
            @Header("Authorization") String authentication,
            @Query(value = "searchBy") String searchBy,
            @Query(value = "number") String number,
            @Query(value = "countryCode") String countryCode
    );

    /**
     * The limit is passed as a String in the "limit" query parameter named by LIMIT.
     */
    @GET(OrderApiEndpoints.FRESH_PURCHASE_HISTORY)
    Observable<Response<PurchaseHistoryResponse>> purchaseHistory(
            @Header("Authorization") String authentication,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Query(value = OrderApiEndpoints.LIMIT) String limit
    );

    /**
     * Six arguments select this overload. includeLoyalty is a boolean query parameter sent as
     * "true" or "false".
     */
    @GET(OrderApiEndpoints.FRESH_RECENT_ORDERS)
    Observable<Response<PurchaseHistoryResponse>> getRecentOrders(
            @Header("Authorization") String authentication,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Query(value = OrderApiEndpoints.LIMIT) String limit,
            @Query(value = "includeLoyalty") boolean isLoyaltyEnable,
            @Header("aws-preferred-region") String preferredRegion
    );

    /**
     * Five arguments select this overload, which targets the guest recent-orders path and sends
     * the culture as X-accept-locale.
     */
    @GET(OrderApiEndpoints.FRESH_RECENT_ORDERS_ORDERAGAIN)
    Observable<Response<PurchaseHistoryResponse>> getRecentOrders(
            @Header("Authorization") String authentication,
            @Header("X-accept-locale") String culture,
            @Header("device-type") String deviceType,
            @Query(value = OrderApiEndpoints.LIMIT) String limit,
            @Header("aws-preferred-region") String preferredRegion
    );

    /**
     * A POST with no body: the order id in the path and the headers carry everything the server
     * receives.
     */
    @POST(OrderApiEndpoints.CURBSIDE_MESSAGE_NOTIFICATION)
    Observable<Response<SddsMessageNoticationResponse>> postCurbsideNotification(
            @Header("Authorization") String authentication,
            @Path(value=OrderApiEndpoints.ORDER_ID) String orderID,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Header("aws-preferred-region") String preferredRegion
            );

    /**
     * Sends an AssignGuestOrderBody, which serializes as "id" and "type". The reply is kept as a
     * raw ResponseBody rather than parsed into a model.
     */
    @POST(OrderApiEndpoints.ASSIGN_GUEST_ORDER)
    Observable<Response<ResponseBody>> assignGuestOrder(
            @Header("Authorization") String authentication,
            @Header("culture") String culture,
            @Header("device-type") String deviceType,
            @Body AssignGuestOrderBody body,
            @Header("DigitalOrder") boolean isDigitalOrder,
            @Header("aws-preferred-region") String preferredRegion
    );

    /**
     * Carries an x-functions-key header along with Authorization, and no region header.
     */
    @POST(OrderApiEndpoints.GET_GUEST_INVITATION)
    Observable<Response<GuestInvitationResponse>> getGuestInvitation(
            @Header("Authorization") String authentication,
            @Header("x-functions-key") String functionKey,
            @Body GuestInvitationRequest body,
            @Header("DigitalOrder") boolean isDigitalOrder
    );

    /**
     * Uses PATCH. The isCategory string fills the {category} placeholder in UPDATE_PREFERENCE.
     */
    @PATCH(OrderApiEndpoints.UPDATE_PREFERENCE)
    Observable<Response<UpdatePreferences>> updatePreference(
            @Header("Authorization") String authentication,
            @Body UpdatePreferanceBody body,
            @Path(value = "category") String isCategory
    );

    /**
     * The guest id fills {guestId} in VALIDATE_PHONE_NUMBER, and the new number travels in the
     * UpdatePhoneNumberBody.
     */
    @POST(OrderApiEndpoints.VALIDATE_PHONE_NUMBER)
    Observable<Response<UpdatePhoneNumberValidationResponse>> updatePhoneNumber(
            @Header("Authorization") String authentication,
            @Body UpdatePhoneNumberBody body,
            @Path(value = "guestId") String guestId
    );

}
