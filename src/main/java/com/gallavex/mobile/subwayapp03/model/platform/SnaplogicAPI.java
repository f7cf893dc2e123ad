package com.gallavex.mobile.subwayapp03.model.platform;

import com.gallavex.mobile.subwayapp03.model.platform.account.registration.UpdateNotificationTokenRequestBody;
import com.gallavex.mobile.subwayapp03.model.platform.account.response.AccountPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.TierLevelConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.GuestLookUpBody;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.GuestProfileBody;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.ResponseStatus;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.InsertMissingPointBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.SubmitiMissingStatus;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.PurchaseHistoryBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.recentorderresponse.RecentOrderResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;

import rx.Observable;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface for all Snaplogic endpoints.
 */

public interface SnaplogicAPI {

    /**
     * Update Android Device ID only
     *
     * @param accessToken
     * @param requestBodyString body carrying the notification token update
     * @param guestID
     * @return
     */
    @PATCH("digital-guest/v2/guest/profile/{guestId}")
    Observable<Response<AccountPreferencesResponse>> updateAndroidDeviceID(
            @Header("Authorization") String accessToken,
            @Body UpdateNotificationTokenRequestBody requestBodyString,
            @Path("guestId") String guestID
    );

    /**
     * Call to obtain tokens
     *
     * @param accessToken
     * @return
     */
    @POST("GuestTransaction/LoyaltyGuestLookupMobileAppService")
    Observable<Response<GuestLookUpResponse>> getLoyaltyTokens(@Header("Authorization") String accessToken,
                                                        @Body GuestLookUpBody body);



    /**
     * Looks up location by zip
     *
     * @param zip
     * @param top
     * @param skip
     * @param orderby
     * @param filter
     * @param Plus
     * @return
     */
    @GET("Store/StoreLocatorZipService")
    Observable<Response<FindLocationsROResponse>> findLocationsByZip(
            @Query("zip") String zip,
            @Query("$top") Integer top,
            @Query("$skip") Integer skip,
            @Query("$orderby") String orderby,
            @Query("$filter") String filter,
            @Query("Plus") String Plus
    );

    /**
     * Check that the vanity code is valid
     *
     * @param accessToken
     * @param voucherNumber
     * @param digitalOrder
     * @param culture
     * @return
     */
    @GET("v2/offers/promoCode/{promocode}")
    Observable<Response<VoucherInquiryResponse>> getVoucherInquiry(@Header("Authorization") String accessToken,
                                                            @Path("promocode") String voucherNumber,
                                                            @Header("DigitalOrder") boolean digitalOrder,
                                                            @Header("culture") String culture);


    /**
     * Get the loyalty points
     *
     * @param accessToken
     * @param contentType
     * @param country
     * @return
     */
    @GET("digital-loyalty/v2/points")
    Observable<Response<GuestLookUpResponse>> getLoyaltyPoints(@Header("Authorization") String accessToken,
                                                        @Header("Content-Type") String contentType,
                                                        @Query("country") String country);


    /**
     * Get loyalty offers
     *
     * @param accessToken
     * @param contentType
     * @param culture
     * @return
     */
    @GET("digital-offers/v2/offers")
    Observable<Response<GuestLookUpResponse>> getLoyaltyOffers(@Header("Authorization") String accessToken,
                                                        @Header("Content-Type") String contentType,
                                                        @Header("culture") String culture);

    /**
     * Get certificate
     *
     * @param accessToken
     * @param contentType
     * @param country
     * @return
     */
    @GET("digital-loyalty/v2/certificates")
    Observable<Response<GuestLookUpResponse>> getLoyaltyCertificates(@Header("Authorization") String accessToken,
                                                              @Header("Content-Type") String contentType,
                                                              @Query("country") String country);


    /**
     * Get the purchase history
     *
     * @param bearerToken
     * @param body        A PurchaseHistoryBody instance
     * @return
     */
    @POST("Order/PurchaseHistoryServices")
    Observable<Response<PurchaseHistoryResponse>> purchaseHistory(@Header("Authorization") String bearerToken,
                                                           @Body PurchaseHistoryBody body);


    /**
     * Opt-In into the loyalty program
     *
     * @param authorization
     * @param guestProfileBody A GuestProfileBody object
     * @return
     */
    @POST("digital-guest/v2/guest/profile")
    Observable<Response<ResponseStatus>> guestInLoyaltyProgram(@Header("Authorization") String authorization,
                                                        @Body GuestProfileBody guestProfileBody);

    /**
     * Get Recent Order
     *
     * @param authorization
     * @param deviceType    device type header value
     * @param acceptLocale  value of locale
     * @return
     */
    @GET("RECENT_ORDERS")
    Observable<Response<RecentOrderResponse>> recentOrder(@Header("Authorization") String authorization,
                                                   @Header("device-type") String deviceType,
                                                   @Header("X-accept-locale") String acceptLocale);

    /**
     * Get Loyalty Transaction History
     *
     * @param accessToken
     * @param contentType
     * @param guestId
     * @param localeId
     * @return
     */
    @GET("digital-loyalty/v2/loyalty/{country}/guest/{guestId}/history")
    Observable<Response<LoyaltyHistoryResponse>> getLoyaltyHistory(@Header("Authorization") String accessToken,
                                                            @Header("Content-Type") String contentType,
                                                            @Path("guestId") String guestId,
                                                            @Path("country") String localeId
    );

    /**
     * Submit Insert Missing Points
     *
     * @param accessToken
     * @param requestBody list of objects
     * @return
     */
    @POST("digital-loyalty/v1/insert-missing-points")
    Observable<Response<SubmitiMissingStatus>> updateInsertMissingRequest(@Header("Authorization") String accessToken,
                                                                   @Body ArrayList<InsertMissingPointBody> requestBody);


    /**
     * Get Loyalty Transaction History for loading more
     *
     * @param accessToken
     * @param contentType
     * @param guestId
     * @param localeId
     * @param days
     * @param startDate
     * @return
     */
    @GET("digital-loyalty/v2/loyalty/{country}/guest/{guestId}/history")
    Observable<Response<LoyaltyHistoryResponse>> getLoyaltyHistoryForLoadMore(@Header("Authorization") String accessToken,
                                                                       @Header("Content-Type") String contentType,
                                                                       @Path("guestId") String guestId,
                                                                       @Path("country") String localeId,
                                                                       @Query("days") int days,
                                                                       @Query("nextStartDate") String startDate);

    /**
     * Get Loyalty Wallet
     *
     * @param accessToken
     * @param contentType
     * @param guestID
     * @param localeId
     * @return
     */
    @GET("digital-loyalty/v3/loyalty/{country}/guest/{guestId}/wallet")
    Observable<Response<LoyaltyWalletResponse>> getLoyaltyWallet(@Header("Authorization") String accessToken,
                                                          @Header("Content-Type") String contentType,
                                                          @Path("guestId") String guestID,
                                                          @Path("country") String localeId
    );

    /**
     * Get Loyalty Wallet for the Ready API
     *
     * @param accessToken
     * @param contentType
     * @param guestID
     * @return
     */
    @GET("v3/loyalty/wallet")
    Observable<Response<LoyaltyWalletResponse>> getLoyaltyWalletForReadyApi(
            @Header("Authorization") String accessToken,
            @Header("Content-Type") String contentType,
            @Query("guestId") String guestID
    );


    /**
     * Get Loyalty Tiers
     *
     * @param accessToken
     * @param contentType
     * @param locale
     * @return
     */
    @GET("digital-loyalty/v3/loyalty/{country}/tier/configuration")
    Observable<Response<TierLevelConfigurationResponse>> getTierConfiguration(@Header("Authorization") String accessToken,
                                                                       @Header("Content-Type") String contentType,
                                                                       @Path("country") String locale);
}
