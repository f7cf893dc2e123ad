/*
 * Declares the Retrofit service for store search, store details, breakfast availability, store
 * promotions and favorites. Almost every search method sends a GET to the single relative path
 * locations. The variants differ only in which query parameters they attach: a zip, address or geo
 * search key, optionally joined by offer PLU and promotion filters, or an EMEA form with a status
 * flag and a free query map. Retrofit drops any query whose argument is null, so calling a
 * filtered variant with null filters sends the same URL as the plainer variant. Each request runs
 * when its Observable is subscribed, and every body arrives wrapped in retrofit2.Response, so the
 * subscriber checks the HTTP status itself.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.api;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.GetStorePromosBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.StoreSaveFavoriteBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BreakfastResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.GetStorePromosResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The Interface which defines an API to interact with the store endpoints
 */
public interface StoreAPI {

    /**
     * Searches for stores by zip code in the locations endpoint
     *
     * @param bearerAuth
     * @param culture
     * @param searchBy
     * @param code
     * @return
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByZip(@Header("Authorization") String bearerAuth,
                                                                              @Header("culture") String culture,
                                                                              @Query("searchBy") String searchBy,
                                                                              @Query("zipcode") String code,
                                                                              @Query("maxLimit") Integer maxLimit,
                                                                              @Query("orderBy") String orderBy,
                                                                              @Query("fltrByLocFeatures") String fltrByLocFeatures,
                                                                              @Query("offset") String offset);


    /**
     * Zip search plus fltrByOfferPLUs. The filter is one String that Retrofit percent-encodes as a
     * single query value, so several PLUs can only travel inside that one string.
     * findLocationsByOffers instead repeats the parameter once per list element. maxLimit is a
     * boxed Integer, so a null omits it from the URL.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByZipWithOfferPLU(@Header("Authorization") String bearerAuth,
                                                                                          @Header("culture") String culture,
                                                                                          @Query("searchBy") String searchBy,
                                                                                          @Query("zipcode") String code,
                                                                                          @Query("maxLimit") Integer maxLimit,
                                                                                          @Query("orderBy") String orderBy,
                                                                                          @Query("fltrByLocFeatures") String fltrByLocFeatures,
                                                                                          @Query("offset") String offset,
                                                                                          @Query("fltrByOfferPLUs") String fltrByOfferPLUs);


    /**
     * Zip search plus fltrByPromotionId. Apart from that last parameter, the signature matches
     * findLocationsByZip argument for argument, so offset stays second to last and the new filter
     * goes last.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByZipWithPromoId(@Header("Authorization") String bearerAuth,
                                                                                         @Header("culture") String culture,
                                                                                         @Query("searchBy") String searchBy,
                                                                                         @Query("zipcode") String code,
                                                                                         @Query("maxLimit") Integer maxLimit,
                                                                                         @Query("orderBy") String orderBy,
                                                                                         @Query("fltrByLocFeatures") String fltrByLocFeatures,
                                                                                         @Query("offset") String offset,
                                                                                         @Query("fltrByPromotionId") String fltrByPromotionId);

    /**
     * Zip search with both filters, offer PLUs before promotion id. Passing null for one filter
     * gives the same request as the single-filter variant. Passing null for both gives exactly the
     * findLocationsByZip request.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByZipWithBothId(@Header("Authorization") String bearerAuth,
                                                                                         @Header("culture") String culture,
                                                                                         @Query("searchBy") String searchBy,
                                                                                         @Query("zipcode") String code,
                                                                                         @Query("maxLimit") Integer maxLimit,
                                                                                         @Query("orderBy") String orderBy,
                                                                                         @Query("fltrByLocFeatures") String fltrByLocFeatures,
                                                                                         @Query("offset") String offset,
                                                                                         @Query("fltrByOfferPLUs") String fltrByOfferPLUs,
                                                                                         @Query("fltrByPromotionId") String fltrByPromotionId);


    /**
     * EMEA zip search. fltrByLocStatus is a primitive boolean, so it is always sent as true or
     * false, and it precedes offset here. Each entry of searchByWithinCountry becomes an extra
     * query parameter after the fixed ones. Retrofit rejects a null map, or a null key or value
     * inside it, with IllegalArgumentException while building the request.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByZipEmea(@Header("Authorization") String bearerAuth,
                                                                              @Header("culture") String culture,
                                                                              @Query("searchBy") String searchBy,
                                                                              @Query("zipcode") String code,
                                                                              @Query("maxLimit") Integer maxLimit,
                                                                              @Query("orderBy") String orderBy,
                                                                              @Query("fltrByLocFeatures") String fltrByLocFeatures,
                                                                              @Query("fltrByLocStatus") boolean status,
                                                                              @Query("offset") String offset,
                                                                              @QueryMap Map<String, String> searchByWithinCountry);

    /**
     * Searches for stores by address in the locations endpoint
     *
     * @param bearerAuth
     * @param culture
     * @param searchBy
     * @param address
     * @return
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByCity(@Header("Authorization") String bearerAuth,
                                                                               @Header("culture") String culture,
                                                                               @Query("searchBy") String searchBy,
                                                                               @Query("address") String address,
                                                                               @Query("maxLimit") Integer maxLimit,
                                                                               @Query("orderBy") String orderBy,
                                                                               @Query("fltrByLocFeatures") String fltrByLocFeatures,
                                                                               @Query("offset") String offset);

    /**
     * Address search plus fltrByOfferPLUs. Same shape as findLocationsByZipWithOfferPLU, with
     * address in place of zipcode.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByCityWithOfferPLU(@Header("Authorization") String bearerAuth,
                                                                                            @Header("culture") String culture,
                                                                                            @Query("searchBy") String searchBy,
                                                                                            @Query("address") String address,
                                                                                            @Query("maxLimit") Integer maxLimit,
                                                                                            @Query("orderBy") String orderBy,
                                                                                            @Query("fltrByLocFeatures") String fltrByLocFeatures,
                                                                                            @Query("offset") String offset,
                                                                                            @Query("fltrByOfferPLUs") String fltrByOfferPLUs);


    /**
     * Address search plus fltrByPromotionId, mirroring findLocationsByZipWithPromoId. A null
     * promotion id makes the request identical to findLocationsByCity.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByCityWithPromoId(@Header("Authorization") String bearerAuth,
                                                                                           @Header("culture") String culture,
                                                                                           @Query("searchBy") String searchBy,
                                                                                           @Query("address") String address,
                                                                                           @Query("maxLimit") Integer maxLimit,
                                                                                           @Query("orderBy") String orderBy,
                                                                                           @Query("fltrByLocFeatures") String fltrByLocFeatures,
                                                                                           @Query("offset") String offset,
                                                                                           @Query("fltrByPromotionId") String fltrByPromotionId);

    /**
     * Address search with both filters after offset: offer PLUs first, then promotion id. With
     * both null it matches findLocationsByCity.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByCityWithBothId(@Header("Authorization") String bearerAuth,
                                                                                           @Header("culture") String culture,
                                                                                           @Query("searchBy") String searchBy,
                                                                                           @Query("address") String address,
                                                                                           @Query("maxLimit") Integer maxLimit,
                                                                                           @Query("orderBy") String orderBy,
                                                                                           @Query("fltrByLocFeatures") String fltrByLocFeatures,
                                                                                           @Query("offset") String offset,
                                                                                           @Query("fltrByOfferPLUs") String fltrByOfferPLUs,
                                                                                           @Query("fltrByPromotionId") String fltrByPromotionId);

    /**
     * EMEA address search. As in findLocationsByZipEmea, the boolean status is always sent and
     * sits before offset. The query map must be non-null and free of null keys and values.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByCityEmea(@Header("Authorization") String bearerAuth,
                                                                                   @Header("culture") String culture,
                                                                                   @Query("searchBy") String searchBy,
                                                                                   @Query("address") String address,
                                                                                   @Query("maxLimit") Integer maxLimit,
                                                                                   @Query("orderBy") String orderBy,
                                                                                   @Query("fltrByLocFeatures") String fltrByLocFeatures,
                                                                                   @Query("fltrByLocStatus") boolean status,
                                                                                   @Query("offset") String offset,
                                                                                   @QueryMap Map<String, String> searchByWithinCountry);

    /**
     * Search for all stores using the user location
     *
     * @param bearerAuth
     * @param culture
     * @param searchBy -geo
     * @param geo
     * @return
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByGeo(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture
            , @Query("searchBy") String searchBy
            , @Query("geo") String geo
            , @Query("maxLimit") Integer maxLimit
            , @Query("orderBy") String orderBy
            , @Query("fltrByLocFeatures") String fltrByLocFeatures
            , @Query("offset") String offset
            , @Query("countryCode") String countryCode);


    /**
     * Geo search plus fltrByOfferPLUs. Geo variants also take countryCode, placed after offset and
     * before any filter, so argument position differs from the zip and address forms when adding a
     * parameter.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByGeoWithOfferPLU(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture
            , @Query("searchBy") String searchBy
            , @Query("geo") String geo
            , @Query("maxLimit") Integer maxLimit
            , @Query("orderBy") String orderBy
            , @Query("fltrByLocFeatures") String fltrByLocFeatures
            , @Query("offset") String offset
            , @Query("countryCode") String countryCode
            , @Query("fltrByOfferPLUs") String fltrByOfferPLUs);


    /**
     * Geo search plus fltrByPromotionId, placed after countryCode. A null promotion id makes the
     * request identical to findLocationsByGeo.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByGeoWithPromoId(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture
            , @Query("searchBy") String searchBy
            , @Query("geo") String geo
            , @Query("maxLimit") Integer maxLimit
            , @Query("orderBy") String orderBy
            , @Query("fltrByLocFeatures") String fltrByLocFeatures
            , @Query("offset") String offset
            , @Query("countryCode") String countryCode
            , @Query("fltrByPromotionId") String fltrByPromotionId);

    /**
     * Geo search with both filters after countryCode: offer PLUs first, then promotion id.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByGeoWithBothId(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture
            , @Query("searchBy") String searchBy
            , @Query("geo") String geo
            , @Query("maxLimit") Integer maxLimit
            , @Query("orderBy") String orderBy
            , @Query("fltrByLocFeatures") String fltrByLocFeatures
            , @Query("offset") String offset
            , @Query("countryCode") String countryCode
            , @Query("fltrByOfferPLUs") String fltrByOfferPLUs
            , @Query("fltrByPromotionId") String fltrByPromotionId);


    /**
     * EMEA geo search. Here the status flag comes after both offset and countryCode, whereas the
     * zip and address EMEA forms put it before offset. Each map entry adds a query parameter, and
     * the map may hold no nulls.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByGeoEmea(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture
            , @Query("searchBy") String searchBy
            , @Query("geo") String geo
            , @Query("maxLimit") Integer maxLimit
            , @Query("orderBy") String orderBy
            , @Query("fltrByLocFeatures") String fltrByLocFeatures
            , @Query("offset") String offset
            , @Query("countryCode") String countryCode
            , @Query("fltrByLocStatus") boolean status
            , @QueryMap Map<String, String> searchByWithinCountry);

    /**
     * Searches for stores filtered by offer PLUs
     *
     * @param bearerAuth
     * @param culture
     * @param searchBy
     * @return
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByOffers(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture, @Query("fltrByOfferPLUs") List<String> fltrByOfferPLUs,
                                                                                  @Query("locId") String locId, @Query("searchBy") String searchBy);

    /**
     * Same request as findLocationsByOffers, except fltrByOfferPLUs is a single String and appears
     * once with whatever text the caller passed. The List form emits one pair per element, so
     * ["1","2"] gives fltrByOfferPLUs=1&fltrByOfferPLUs=2, and Retrofit skips null elements. The
     * argument order here (culture, filter, locId, searchBy) differs from the other search
     * methods.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> findLocationsByOffersIds(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture, @Query("fltrByOfferPLUs") String fltrByOfferPLUs,
                                                                                     @Query("locId") String locId, @Query("searchBy") String searchBy);


    /**
     * Fetches one store through the GET_LOCATION template, substituting code into {locationId},
     * the name held by StoreApiEndpoints.LOCATION_ID_RO. The body is parsed as a single ROStore.
     * code must be non-null, because Retrofit refuses null path values.
     */
    @GET(StoreApiEndpoints.GET_LOCATION)
    Observable<Response<ROStore>> storeDetails(@Header("Authorization") String bearerAuth,
                                                         @Header("culture") String culture,
                                                         @Path(StoreApiEndpoints.LOCATION_ID_RO) String code);



   /**
    * Overload of storeDetails that queries the locations search endpoint instead. It passes the id
    * through the location_Ids query and returns the list-shaped FindLocationsROResponse. Java
    * picks between the two overloads by their argument lists: three Strings versus this
    * seven-argument form.
    */
   @GET(StoreApiEndpoints.LOCATIONS)
   Observable<Response<FindLocationsROResponse>> storeDetails(@Header("Authorization") String bearerAuth
		   , @Header("culture") String culture, @Query("searchBy") String searchBy,  @Query("location_Ids") String code
           , @Query("maxLimit") Integer maxLimit, @Query("orderBy") String orderBy, @Query("fltrByLocFeatures") String fltrByLocFeatures);



    /**
     * Id lookup as in the seven-argument storeDetails, with fltrByOfferPLUs appended. A null PLU
     * string gives the same URL as storeDetails.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> storeDetailsWithPLU(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture, @Query("searchBy") String searchBy, @Query("location_Ids") String code
            , @Query("maxLimit") Integer maxLimit, @Query("orderBy") String orderBy, @Query("fltrByLocFeatures") String fltrByLocFeatures
            , @Query("fltrByOfferPLUs") String offerPLUs);


    /**
     * Id lookup with fltrByPromotionId appended. A null promotion id gives the same request as the
     * seven-argument storeDetails.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> storeDetailsWithPromoId(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture, @Query("searchBy") String searchBy, @Query("location_Ids") String code
            , @Query("maxLimit") Integer maxLimit, @Query("orderBy") String orderBy, @Query("fltrByLocFeatures") String fltrByLocFeatures
            , @Query("fltrByPromotionId") String promoId);



    /**
     * Id lookup with both filters, offer PLUs then promotion id. Either may be null to leave it
     * out.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> storeDetailsWithBothId(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture, @Query("searchBy") String searchBy, @Query("location_Ids") String code
            , @Query("maxLimit") Integer maxLimit, @Query("orderBy") String orderBy, @Query("fltrByLocFeatures") String fltrByLocFeatures
            , @Query("fltrByOfferPLUs") String offerPLUs , @Query("fltrByPromotionId") String promoId);



    /**
     * EMEA id lookup. The status flag is always sent, and each map entry becomes an additional
     * query parameter. The map and its keys and values must all be non-null, or Retrofit throws
     * while building the request.
     */
    @GET(StoreApiEndpoints.LOCATIONS)
    Observable<Response<FindLocationsROResponse>> storeDetailsEmea(@Header("Authorization") String bearerAuth
            , @Header("culture") String culture, @Query("searchBy") String searchBy, @Query("location_Ids") String code
            , @Query("maxLimit") Integer maxLimit, @Query("orderBy") String orderBy, @Query("fltrByLocFeatures") String fltrByLocFeatures
            , @Query("fltrByLocStatus") boolean status, @QueryMap Map<String, String> searchByWithinCountry);

   /**
    * Get the breakfast availablity
    * Implementation of /v3/stores/{storeId}/breakfastavailable
    *
    * @param storeId
    * @return
    */
   @GET(StoreApiEndpoints.BREAKFAST_AVAILABLE)
   Observable<Response<BreakfastResponse>> breakfastAvailable(@Path(StoreApiEndpoints.STORE_ID) String storeId);

    /**
     * Returns a list of the current promotions that are valid for the
     * chosen store
     * Implementation of /v3/stores/{storeId}/offerpromos
     *
     * @param storeId
     * @param body
     * @return
     */
    @POST(StoreApiEndpoints.GET_STORE_PROMOS)
    Observable<Response<GetStorePromosResponse>> getStorePromos(@Path(StoreApiEndpoints.STORE_ID) String storeId
            , @Body GetStorePromosBody body);

    /**
     * Saves a store id as a favorite to the mobile endpoint
     * Implementation of /v3/savefavorite
     * @param body
     * @return
     */
    @POST(StoreApiEndpoints.SAVE_FAVORITE)
    Observable<Response<BasicResponse>> saveFavorite(@Body StoreSaveFavoriteBody body);

    /**
     * Remove a store as a favorite
     * Implementation of /v3/removefavorite/{storeId}
     * @param storeId
     * @return
     */
    @DELETE(StoreApiEndpoints.REMOVE_FAVORITE)
    Observable<Response<BasicResponse>> removeFavorite(@Path(StoreApiEndpoints.STORE_ID) String storeId);
}
