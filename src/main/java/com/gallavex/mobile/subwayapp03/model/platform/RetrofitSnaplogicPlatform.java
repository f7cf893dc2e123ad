/*
 * Builds one Retrofit client for the snaplogicBaseUrl service and turns each SnaplogicPlatform
 * call into a SnaplogicAPI request. Most methods add a Bearer header from the session and unwrap
 * the reply through BasePlatform.extractResult. The header is built when the method is called, not
 * when the Observable is subscribed, so it carries the session token of that moment. Storage
 * supplies the culture tag for the offers and voucher calls.
 */
package com.gallavex.mobile.subwayapp03.model.platform;

import android.app.Application;

import com.ixrarel.common.candidates.spackle.BasePlatform;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.account.registration.UpdateNotificationTokenRequestBody;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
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
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.util.LocaleUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of the SnaplogicPlatform using Retrofit: the loyalty, offers, guest and order
 * history services at the base URL of the snaplogicBaseUrl setting. Every call is made with the
 * signed-in user's token unless the caller hands one in.
 */
public class RetrofitSnaplogicPlatform extends BasePlatform implements SnaplogicPlatform {

    /**
     * Sent as the content-type argument on the certificate, offers, points, history, wallet and
     * tier calls.
     */
    private static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * Made once by Retrofit in the constructor; every request in this class goes through this
     * instance.
     */
    private final SnaplogicAPI api;
    /**
     * Read again on each call for the current token, so the header follows whatever token the
     * session holds at that moment.
     */
    private final Session session;
    private final Storage storage;

    public RetrofitSnaplogicPlatform(Application application, Session session, Storage storage) {
        this.session = session;
        this.storage = storage;
        // Retrofit rejects a base URL whose path does not end in a slash, so the resource value
        // must end with one. Gson turns the JSON bodies into the response types, and the RxJava
        // adapter lets the SnaplogicAPI methods return rx Observables.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(application.getString(R.string.snaplogicBaseUrl))
                .client(provideHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        this.api = retrofit.create(SnaplogicAPI.class);
    }

    private OkHttpClient provideHttpClient() {
        // Read, write and connect each allow 20 seconds before the call fails.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS);
        // OkHttp runs application interceptors in the order they are added, so QuantumMetric sees
        // each request before SocketTimeoutCatcherInterceptor does.
        builder.addInterceptor(QuantumMetric.getOkHttp3Interceptor());
        builder.addInterceptor(new SocketTimeoutCatcherInterceptor());
        return builder.build();
    }

    private String createAuthHeader() {
        // A token "abc" gives "Bearer abc". A null token gives the text "Bearer null".
        return "Bearer " + session.getSessionToken();
    }

    private String getCulture() {
        // The language tag that LocaleUtils works out from storage, sent as the culture.
        return LocaleUtils.resolveLanguageTag(storage);
    }

    @Override
    public Observable<RecentOrderResponse> recentOrder(String deviceType, String acceptLocale) {
        return api.recentOrder(createAuthHeader(), deviceType, acceptLocale).map(BasePlatform::extractResult);
    }

    /**
     * The stores around a zip code: col is the page size, skip the offset, direction the sort,
     * open the filter and col2 the offer PLUs the stores must carry.
     */
    @Override
    public Observable<FindLocationsROResponse> findLocations(String zip, Integer skip, Integer col, String direction, String open, String col2) {
        // The API takes col before skip, so the arguments are reordered here:
        // findLocations("10001", 20, 10, …) sends a page size of 10 and an offset of 20. This call
        // carries no Authorization header.
        return api.findLocationsByZip(zip, col, skip, direction, open, col2).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<GuestLookUpResponse> getLoyaltyCertificate(String country) {
        return api.getLoyaltyCertificates(createAuthHeader(), CONTENT_TYPE_JSON, country).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<GuestLookUpResponse> getLoyaltyOffers() {
        // Sends the culture from storage instead of a country.
        return api.getLoyaltyOffers(createAuthHeader(), CONTENT_TYPE_JSON, getCulture()).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<GuestLookUpResponse> getLoyaltyPoints(String country) {
        return api.getLoyaltyPoints(createAuthHeader(), CONTENT_TYPE_JSON, country).map(BasePlatform::extractResult);
    }

    /**
     * The guest lookup (tokens, certificates and offers) of the guest with this id.
     */
    @Override
    public Observable<GuestLookUpResponse> getLoyaltyTokens(String offerId) {
        // The argument is wrapped in a GuestLookUpBody and sent as the request body.
        return api.getLoyaltyTokens(createAuthHeader(), new GuestLookUpBody(offerId)).map(BasePlatform::extractResult);
    }

    /**
     * Only an exact 200 counts as success; the profile in the answer is not kept.
     */
    @Override
    public Observable<Boolean> updateAndroidDeviceID(String guestID, UpdateNotificationTokenRequestBody requestBody, Storage storage) {
        // The raw Response is mapped, so a 201, a 204 or any error status gives false instead of
        // an error. Only a failure to get a response at all reaches the subscriber as an error.
        return api.updateAndroidDeviceID(createAuthHeader(), requestBody, guestID)
                .map(response -> response.code() == HttpURLConnection.HTTP_OK);
    }

    @Override
    public Observable<SubmitiMissingStatus> insertMissingRequest(ArrayList<InsertMissingPointBody> requestBody) {
        // The whole list goes in one request as the body.
        return api.updateInsertMissingRequest(createAuthHeader(), requestBody).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<PurchaseHistoryResponse> purchaseHistory(PurchaseHistoryBody body) {
        return api.purchaseHistory(createAuthHeader(), body).map(BasePlatform::extractResult);
    }

    /**
     * Joins the loyalty program with the token given (the catalog token of a guest checkout).
     */
    @Override
    public Observable<ResponseStatus> optInLoyaltyProgram(String accessToken, GuestProfileBody guestProfileBody) {
        // The caller's token is passed unchanged instead of createAuthHeader(), so no "Bearer "
        // prefix is added here.
        return api.guestInLoyaltyProgram(accessToken, guestProfileBody).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<VoucherInquiryResponse> getVoucherInquiry(String promoCode) {
        // The third argument is always true, sent along with the culture tag.
        return api.getVoucherInquiry(createAuthHeader(), promoCode, true, getCulture()).map(BasePlatform::extractResult);
    }

    /**
     * The first page of the history, or, when there is a next start date, the page that starts
     * there and covers the given days.
     */
    @Override
    public Observable<LoyaltyHistoryResponse> getLoyaltyHistory(String guestId, int days, String nextStartDate, String country, boolean hasNextStartDate) {
        // With hasNextStartDate false, the days and nextStartDate arguments are not sent at all.
        if (hasNextStartDate) {
            return api.getLoyaltyHistoryForLoadMore(createAuthHeader(), CONTENT_TYPE_JSON, guestId, country, days, nextStartDate)
                    .map(BasePlatform::extractResult);
        }
        return api.getLoyaltyHistory(createAuthHeader(), CONTENT_TYPE_JSON, guestId, country).map(BasePlatform::extractResult);
    }

    /**
     * The country's wallet path, or the Ready API path, which takes the guest id as a query and no
     * country.
     */
    @Override
    public Observable<LoyaltyWalletResponse> getLoyaltyWallet(String guestID, boolean isForReadyApi, String country) {
        // The Ready API request sends no country, so the country argument is dropped on this path.
        if (isForReadyApi) {
            return api.getLoyaltyWalletForReadyApi(createAuthHeader(), CONTENT_TYPE_JSON, guestID).map(BasePlatform::extractResult);
        }
        return api.getLoyaltyWallet(createAuthHeader(), CONTENT_TYPE_JSON, guestID, country).map(BasePlatform::extractResult);
    }

    @Override
    public Observable<TierLevelConfigurationResponse> getTierConfiguration(String country) {
        // The country decides which tier configuration is returned.
        return api.getTierConfiguration(createAuthHeader(), CONTENT_TYPE_JSON, country).map(BasePlatform::extractResult);
    }
}
