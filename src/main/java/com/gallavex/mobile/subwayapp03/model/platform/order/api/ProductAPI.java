/*
 * Declares the Retrofit service for menu, combo, promotion, product-class, national catalog and
 * nutritional rounding-rule requests. Retrofit generates the implementation, and each call only
 * describes a request that runs when the returned Observable is subscribed. Path templates and
 * placeholder names come from ProductApiEndpoints, so each @Path name must equal a {placeholder}
 * in its template, or Retrofit throws IllegalArgumentException when it parses the method. All
 * methods except getRoundingRules wrap the body in retrofit2.Response, so a non-2xx status reaches
 * the subscriber as a value whose code it must check.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.api;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.NationalMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRules;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.NextChoiceResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ValidateComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion.PromotionResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.ProductClassesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.ProductDetailResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.RewardsPromotionResponse;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for the menu, combo, promotion and nutrition endpoints. Every call returns an
 * Observable wrapping the HTTP response, and most calls pass the caller's bearer token,
 * culture and deviceType as headers.
 */
public interface ProductAPI {

    /**
     * Returns the meal combos available for the given product at a location.
     */

    @GET(ProductApiEndpoints.MIAMA_COMBO)
    Observable<Response<ComboResponse>> freshMiamCombo(@Header("Authorization")String bearerAuth,
                                                             @Header("culture") String culture,
                                                    @Path(ProductApiEndpoints.LOCATION_ID) String locationId,
                                                    @Path(ProductApiEndpoints.PRODUCT_ID) String productIds,
                                                    @Header("deviceType")String deviceType, @Query("fulfillmentType")String fulfillmentType);

    /**
     * Same combo lookup as freshMiamCombo, but its template has only {locationId}, so the product
     * ids travel as the productIds query parameter instead of a path segment. Because encoded =
     * true, Retrofit inserts productId as given without percent-encoding, so the caller must pass
     * an already-encoded value. A null value drops the parameter. The headers come in a different
     * order than in freshMiamCombo, so positional arguments must follow this signature.
     */
    @GET(ProductApiEndpoints.MIAMA_COMBO_WITH_MULTIPLE)
    Observable<Response<ComboResponseWithMultipleProducts>> freshMiamComboWithMultple(@Header("Authorization")String bearerAuth,
                                                                @Header("culture") String culture,
                                                                @Header("deviceType")String deviceType,
                                                                @Path(ProductApiEndpoints.LOCATION_ID) String locationId,
                                                                @Query(value = ProductApiEndpoints.PRODUCT_ID, encoded = true)String productId,
                                                                @Query("fulfillmentType")String fulfillmentType);

    /**
     * Requests the complete menu for a location, narrowed to the given product ids and nutrition
     * ids. productIds is sent pre-encoded (encoded = true), while Retrofit percent-encodes
     * nutritionIds itself. A null query argument leaves that parameter out, and a null header
     * argument leaves that header out.
     */
    @GET(ProductApiEndpoints.FRESH_PRODUCT_DETAILS)
    Observable<Response<FreshProductDetailsResponse>> freshproductDetails(@Header("Authorization")String bearerAuth,
                                                                 @Header("culture") String culture,
                                                                 @Header("deviceType")String deviceType,
                                                                 @Path(ProductApiEndpoints.LOCATION_ID) String storeId,
                                                                 @Query(value=ProductApiEndpoints.PRODUCT_ID, encoded = true) String productIds,
                                                                 @Query("fulfillmentType")String fulfillmentType,
                                                                 @Query("nutritionIds")String nutritionId);

    /**
     * Uses the v1/menu/complete/{storeId} template, which retrieveCompleteStoreMenu and
     * retrieveBestsellerList also use. It narrows the result by masterProductIds and nutritionIds
     * and parses the body as ProductDetailsResponse rather than CompleteMenuResponse. Unlike the
     * product ids in freshproductDetails, masterProductIds is percent-encoded by Retrofit.
     */
    @GET(ProductApiEndpoints.RETRIEVE_LOCATION_MENU)
    Observable<Response<ProductDetailsResponse>> retrieveStoreMenuForSpecificProduct(@Header("Authorization")String auth
            ,@Header("culture") String culture
            ,@Path(ProductApiEndpoints.STORE_ID) String storeId
            ,@Query("masterProductIds")String productId
            ,@Header("deviceType")String deviceType
            , @Query("fulfillmentType")String fulfillmentType
            ,@Query("nutritionIds")String nutritionId);

    /**
     * Asks for the next combo choice step for a product under a master promotion. All three path
     * arguments fill placeholders in MIAMA_NEXTCHOICE and must be non-null, because Retrofit
     * refuses a null path value. choiceNumber and both productsChoice values are plain queries, so
     * passing null for one leaves it out of the URL.
     */
    @GET(ProductApiEndpoints.MIAMA_NEXTCHOICE)
    Observable<Response<NextChoiceResponse>> freshMiamNextChoice(@Header("Authorization")String bearerAuth,
                                                                    @Header("culture") String culture,
                                                                    @Path(ProductApiEndpoints.LOCATION_ID) String locationId,
                                                                    @Path(ProductApiEndpoints.PRODUCT_ID) String productIds,
                                                                    @Path(ProductApiEndpoints.MASTER_PROMOTION_ID)String masterPromoId,
                                                                    @Header("deviceType")String deviceType,
                                                                    @Query(ProductApiEndpoints.CHOICE_NUMBER)String choiceNumber,
                                                                    @Query(ProductApiEndpoints.PRODUCT_CHOICE_ONE)String productChoiceOne,
                                                                    @Query(ProductApiEndpoints.PRODUCT_CHOICE_TWO)String productChoiceTwo,
                                                                    @Query("fulfillmentType")String fulfillmentType);

    /**
     * Validates a combo selection on the same path as freshMiamNextChoice, ending in /validate
     * instead. pickupTime and productsChosen are sent as queries. Unlike the other combo calls, it
     * declares no deviceType header.
     */
    @GET(ProductApiEndpoints.MIAMA_VALIDATE)
    Observable<Response<ValidateComboResponse>> freshMiamValidate(@Header("Authorization")String bearerAuth,
                                                                     @Header("culture") String culture,
                                                                     @Path(ProductApiEndpoints.LOCATION_ID) String locationId,
                                                                     @Path(ProductApiEndpoints.PRODUCT_ID) String productIds,
                                                                     @Path(ProductApiEndpoints.MASTER_PROMOTION_ID)String masterPromoId,
                                                                     @Query("pickupTime")String pickupTime,
                                                                     @Query(ProductApiEndpoints.PRODUCTS_CHOSEN)String productChosen,
                                                                     @Query("fulfillmentType")String fulfillmentType);

    /**
     * Fetches one product class inside a class group for a store. It declares none of the
     * Authorization, culture or deviceType headers the other methods take. groupId and classId are
     * boxed Integers written into the path via their string form. Passing null for either makes
     * Retrofit throw IllegalArgumentException while building the request.
     */
    @GET(ProductApiEndpoints.PRODUCT_CLASSES)
    Observable<Response<ProductClassesResponse>> productClasses(
            @Path(ProductApiEndpoints.STORE_ID) String storeId,
            @Path(ProductApiEndpoints.PRODUCT_CLASS_GROUP_ID) Integer groupId,
            @Path(ProductApiEndpoints.PRODUCT_CLASS_ID) Integer classId);

    /**
     * Looks up promotions for a location by promotionIds. rewardsPromotionDetails reuses the same
     * GET_PROMOTION template with a different filter and response type, so editing that constant
     * changes both calls.
     */
    @GET(ProductApiEndpoints.GET_PROMOTION)
    Observable<Response<PromotionResponse>> getPromotions(@Header("Authorization")String bearerAuth,
                                                                   @Header("deviceType")String deviceType,
                                                                   @Header("culture") String culture,
                                                                   @Path(ProductApiEndpoints.LOCATION_ID) String locationId,
                                                                   @Query(ProductApiEndpoints.PROMOTION_IDS)String promotionIds,
                                                                   @Query("fulfillmentType")String fulfillmentType);

    /**
     * The literal path here is identical to ProductApiEndpoints.PRODUCT_DETAILS, so the two must
     * be kept in step by hand. The apiKey argument is sent as the Authorization header, and no
     * culture or deviceType header is declared.
     */
    @GET("v3/stores/{storeId}/products/{productId}")
    Observable<Response<ProductDetailResponse>> productDetails(@Header("Authorization")String apiKey
            ,@Path(ProductApiEndpoints.STORE_ID) String storeId,
            @Path("productId") String productId);

    /**
     * Reads the v3 store menu using a single $filter query. The whole filter expression comes from
     * the productId argument, so the caller builds that text. A null value omits the filter
     * entirely. No headers are declared.
     */
    @GET(ProductApiEndpoints.RETRIEVE_STORE_MENU)
    Observable<Response<CompleteMenuResponse>> retrieveStoreMenu(@Path(ProductApiEndpoints.STORE_ID)String storeId
            , @Query("$filter")String productId);

    /**
     * Retrieves a store's full menu. isMaster is a primitive boolean, so inclMasterProducts is
     * always sent as "true" or "false". Unlike a null String query, it can never be omitted.
     */
    @GET(ProductApiEndpoints.RETRIEVE_LOCATION_MENU)
    Observable<Response<CompleteMenuResponse>> retrieveCompleteStoreMenu(@Header("Authorization") String auth
            , @Header("culture") String culture, @Path(ProductApiEndpoints.STORE_ID) String storeId, @Query("inclMasterProducts") boolean isMaster,
                                                                                  @Header("deviceType")String deviceType
            , @Query("fulfillmentType")String fulfillmentType );

    /**
     * Loads a country-level catalog component rather than a store menu. The culture argument goes
     * out as the lang query parameter, not as the culture header used elsewhere in this interface.
     * Both path values are required.
     */
    @GET(ProductApiEndpoints.RETRIEVE_NATIONAL_MENU)
    Observable<Response<NationalMenuResponse>> retrieveNationalMenu(@Header("Authorization") String auth,
                                                            @Path(ProductApiEndpoints.COUNTRY_CODE) String code,
                                                            @Path(ProductApiEndpoints.COMPONENT) String component,
                                                            @Query("lang") String culture);

    /**
     * Bestseller request on the complete-menu template, narrowed by categoryIds. The DigitalOrder
     * header and the inclMasterProducts query are both primitive booleans, so each is always
     * present as "true" or "false".
     */
    @GET(ProductApiEndpoints.RETRIEVE_BESTSELLER)
    Observable<Response<CompleteMenuResponse>> retrieveBestsellerList(@Header("Authorization") String auth
            , @Header("culture") String culture, @Path(ProductApiEndpoints.STORE_ID) String storeId, @Query("inclMasterProducts") boolean isMaster
            , @Header("deviceType")String deviceType,@Query("fulfillmentType")String fulfillmentType,
                                                                                        @Query("categoryIds")String categoryIds
                                                                                        ,@Header("DigitalOrder")boolean isDigitalOrder
                                                                                       );

   /**
    * The only method here whose Observable emits the parsed body directly instead of a
    * retrofit2.Response. With Retrofit's RxJava adapter, a non-2xx status therefore reaches the
    * subscriber through onError as an HttpException, not as a value to inspect.
    */
   @GET(ProductApiEndpoints.ROUNDING_RULE)
   Observable<RoundingRules> getRoundingRules(@Header("Authorization") String authorization,
		   									                @Path(ProductApiEndpoints.COUNTRY_CODE) String countryCode);

    /**
     * Shares GET_PROMOTION with getPromotions but filters by offerPLUs and parses into
     * RewardsPromotionResponse. The query name is written literally and equals
     * ProductApiEndpoints.OFFER_ID. Headers come in the same deviceType-then-culture order as
     * getPromotions.
     */
    @GET(ProductApiEndpoints.GET_PROMOTION)
    Observable<Response<RewardsPromotionResponse>> rewardsPromotionDetails(@Header("Authorization") String auth
            ,@Header("deviceType")String deviceType, @Header("culture") String culture
            ,@Path(ProductApiEndpoints.LOCATION_ID)String storeId,
                                                                             @Query("offerPLUs")String offerPLUs,
                                                                             @Query("fulfillmentType")String fulfillmentType);
}
