package com.gallavex.mobile.subwayapp03.model.platform;

import com.gallavex.mobile.subwayapp03.model.platform.account.registration.UpdateNotificationTokenRequestBody;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.TierLevelConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.GuestProfileBody;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.ResponseStatus;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.InsertMissingPointBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.SubmitiMissingStatus;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.PurchaseHistoryBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.recentorderresponse.RecentOrderResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.ArrayList;

/**
 * Facade over the loyalty, guest, order and store endpoints that callers use without passing auth
 * headers. Every result is wrapped in Observable; the Boolean from updateAndroidDeviceID and the
 * ResponseStatus from optInLoyaltyProgram are the only results that are not a raw response model.
 * getLoyaltyHistory takes hasNextStartDate because the history endpoint has two shapes, one
 * without the days and nextStartDate query parameters and one with them. getLoyaltyWallet likewise
 * chooses between the country-scoped wallet path and the Ready API path, which takes the guest id
 * as a query parameter and no country.
 */
public interface SnaplogicPlatform {

    /**
     * Get Recent Order
     *
     * @param deviceType   device type
     * @param acceptLocale locale
     * @return Observable<RecentOrderResponse>
     */
    Observable<RecentOrderResponse> recentOrder(String deviceType, String acceptLocale);

    /**
     * Find all locations for the given search criteria
     *
     * @param zip
     * @param skip
     * @param col
     * @param direction
     * @param open
     * @param col2
     * @return Observable<FindLocationsROResponse>
     */
    Observable<FindLocationsROResponse> findLocations(String zip,
                                               Integer skip, Integer col, String direction, String open, String col2);

    /**
     * Get Loyalty Certificates
     *
     * @return Observable<GuestLookUpResponse>
     */
    Observable<GuestLookUpResponse> getLoyaltyCertificate(String country);

    /**
     * For getting Loyalty Offers
     *
     * @return Observable<GuestLookUpResponse>
     */
    Observable<GuestLookUpResponse> getLoyaltyOffers();

    /**
     * For getting Loyalty Points
     *
     * @return Observable<GuestLookUpResponse>
     */
    Observable<GuestLookUpResponse> getLoyaltyPoints(String country);

    /**
     * Get Loyalty Tokens
     *
     * @return Observable<GuestLookUpResponse>
     */
    Observable<GuestLookUpResponse> getLoyaltyTokens(String offerId);

    /**
     * Update the Android device Token
     *
     * @param guestID     guest whose profile is updated
     * @param requestBody body carrying the notification token
     * @param storage     storage
     * @return Boolean True false
     */
    Observable<Boolean> updateAndroidDeviceID(String guestID, UpdateNotificationTokenRequestBody requestBody, Storage storage);

    /**
     * Get Insert Missing points call
     *
     * @return Observable<SubmitiMissingStatus>
     */
    Observable<SubmitiMissingStatus> insertMissingRequest(ArrayList<InsertMissingPointBody> requestBody);

    /**
     * Make the call for getting purchase / order history for a guest
     *
     * @param body to pass in parameters
     * @return Observable<PurchaseHistoryResponse>
     */
    Observable<PurchaseHistoryResponse> purchaseHistory(PurchaseHistoryBody body);

    /**
     * Used to opt-in the guest to the loyalty program
     *
     * @param accessToken      Token for the call
     * @param guestProfileBody BODY to pass
     * @return ResponseStatus instance
     */
    Observable<ResponseStatus> optInLoyaltyProgram(String accessToken, GuestProfileBody guestProfileBody);

    /**
     * Get getVoucherInquiry
     *
     * @param promoCode PromoCode
     * @return VoucherInquiryResponse
     */
    Observable<VoucherInquiryResponse> getVoucherInquiry(String promoCode);

    /**
     * Get Loyalty Transaction History
     *
     * @param guestId      GuestId
     * @param days         days
     * @param nextStartDate nextStartDate
     * @return LoyaltyHistoryResponse
     */
    Observable<LoyaltyHistoryResponse> getLoyaltyHistory(String guestId, int days, String nextStartDate, String country, boolean hasNextStartDate);

    /**
     * Get Loyalty Wallet
     *
     * @param guestID GuestID
     * @return LoyaltyWalletResponse
     */
    Observable<LoyaltyWalletResponse> getLoyaltyWallet(String guestID, boolean isForReadyApi, String country);

    /**
     * Get Tier Configurations
     *
     * @return TierLevelConfigurationResponse
     */
    Observable<TierLevelConfigurationResponse> getTierConfiguration(String country);


}
