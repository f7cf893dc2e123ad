/*
 * Exposes three token operations as RxJava Observables and writes new tokens into the shared
 * Session or Storage. getToken posts an authorization code to the "token" endpoint through
 * Retrofit and saves the parsed reply in Session. refreshToken, on each subscription, either
 * acquires a token silently through MSAL, converting the result into a GetTokenResponse, or starts
 * interactive acquisition when no policy id is stored. getGuestRefreshToken requests a guest
 * token, wipes guest and cart state in Storage, saves the new token and forwards the response.
 */
package com.gallavex.mobile.subwayapp03.model.platform.azure;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ixrarel.common.candidates.spackle.BaseRetrofitPlatform;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalException;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch.GuestLocatorResponse;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import auth.MsalAuthHelper;

import rx.Observable;
import rx.Subscriber;

import java.net.URLEncoder;

import app.util.ErrorReporter;

import rx.android.schedulers.AndroidSchedulers;

import net.openid.appauth.AuthorizationException;

import okhttp3.OkHttpClient;

import app.mvp.BasePresenter;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.schedulers.Schedulers;

public class RetrofitAzurePlatform extends BaseRetrofitPlatform implements AzurePlatform {

    /**
     * Value sent as grant_type when getToken exchanges an authorization code.
     */
    private static final String GRANT_TYPE_AUTH_CODE = "authorization_code";
    private static final String GRANT_TYPE_REFRESH = "refresh_token";
    /**
     * Bundle key under which logAzureAPIError reports the guest id and message pair.
     */
    private static final String KEY_ERROR_DETAIL = "error_detail";
    private final API api;
    private final String clientId;
    private final String redirectURI;
    private final String scope;
    /**
     * Session receives tokens from getToken and from the silent callback. Storage holds the guest
     * token, the cart state and the MSAL policy id that decides which path refreshToken takes.
     */
    private final Session session;
    private final Storage storage;
    private final Application application;

    /**
     * Interceptors run in the order they are added, so the instrumentation interceptor is
     * outermost. It and the timeout catcher both see each request before the innermost lambda
     * attaches the client headers, and that lambda reads the azureHost resource on every request.
     */
    public RetrofitAzurePlatform(Application application,Session session, Storage storage) {

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(QuantumMetric.getOkHttp3Interceptor());
        httpClientBuilder.addInterceptor(new SocketTimeoutCatcherInterceptor());
        // Adds the client headers sent with every token request.
        httpClientBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                                            .addHeader("Accept", "application/json")
                                                            .addHeader("Host", application.getString(R.string.azureHost))
                                                            .addHeader("x-client-Ver", "2.0.1-alpha")
                                                            .addHeader("x-client-DM", URLEncoder.encode(Build.MODEL))
                                                            .addHeader("x-client-OS", Build.VERSION.SDK_INT+"")
                                                            .addHeader("x-client-SKU", "Android")
                                                            .addHeader("DeviceVersion", "").build()));

        clientId = application.getString(R.string.azureClientId);
        scope = application.getString(R.string.azureScope);
        redirectURI = application.getString(R.string.azureRedirectURI);
        this.session = session;
        this.storage = storage;
        this.application = application;

        // Gson converts JSON bodies into GetTokenResponse and the RxJava adapter lets API methods
        // return Observables; no request is sent until a caller subscribes.
        api = new Retrofit.Builder()
                .baseUrl(application.getString(R.string.azureBaseUrl))
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(API.class);
    }
    private static final String DELIMITER = "|";

    private static final String KEY_AZURE_ERROR_DATA = "azureErrorData";
    /**
     * Fetches a new guest token and resets the guest cart session
     */
    private void checkAccessTokenExpiryForGuest(Subscriber<? super GuestLocatorResponse> simpleSubscriber) {

        // The request runs on the io scheduler and its callbacks arrive on the main thread, so the
        // Storage writes in onNext happen on the main thread.
        SubwayApplication.getServices().getGuestLocatorPlatform()
                .getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GuestLocatorResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors with a message are logged; every error is passed on to the outer
                        // subscriber.
                        if (e.getMessage() != null && !TextUtils.isEmpty(e.getMessage())) {
                            Log.e("error", e.getMessage());
                        }
                        simpleSubscriber.onError(e);
                    }
                    @Override
                    public void onNext(GuestLocatorResponse guestLocatorResponse) {
                        // Each new guest token starts from an empty guest session and cart: guest
                        // data and cart are cleared, the in-cart flag is set to false and the item
                        // count to zero before the token is saved.
                        storage.clearGuestSessionData();
                        storage.clearCartSession();
                        storage.setHasItemInCart(false);
                        storage.setCartItemsQuantity(0);
                        // The quote id is cleared only when the fulfillment type equals
                        // "delivery", ignoring case; for any other type it is kept.
                        if (storage.getFulfillmentType().equalsIgnoreCase("delivery"))
                            storage.clearQuoteId();
                        // The token is saved only when both the response and its access token are
                        // non-null. The response, even a null one, is still passed to onNext after
                        // the clearing above.
                        if(guestLocatorResponse != null
                                && guestLocatorResponse.getAccessToken() != null)
                            storage.setGuestToken(guestLocatorResponse.getAccessToken());
                        simpleSubscriber.onNext(guestLocatorResponse);
                    }

                    @Override
                    public void onCompleted() {
                        simpleSubscriber.onCompleted();
                    }
                });

    }

    public static final String ERROR = "Error: %s";
    /**
     * Reports an authorization failure as two entries under "AZURE_REFRESH_TOKEN_FAILURE": a
     * pipe-joined record of ids and timing, and the guest id with the error message. The clientId
     * parameter shadows the field, so the caller's value is the one used.
     */
    private void logAzureAPIError(AuthorizationException authException, String clientId, String refreshToken) {
        GetTokenResponse.ProfileInfo profileInfo = session.getProfileInfo();
        String guestAzureId = "";
        if (profileInfo != null && !TextUtils.isEmpty(profileInfo.guestId))
            guestAzureId = profileInfo.guestId;
        String latest4CrmIdDigits = "";
        String latest4RefTokenDigits = "";
        // Only values longer than four characters contribute, and only their last four: clientId
        // "abcdef12" gives "ef12", while "ab12" gives an empty string. The refresh token is cut
        // the same way.
        if (!TextUtils.isEmpty(clientId) && clientId.length() > 4)
            latest4CrmIdDigits = clientId.substring(clientId.length() - 4);
        if (!TextUtils.isEmpty(refreshToken) && refreshToken.length() > 4)
            latest4RefTokenDigits = refreshToken.substring(refreshToken.length() - 4);
        String timestamp = "";
        String corrID = "";
        // The default message is "error: description", leaving out either part when it is empty.
        // When a description exists, the message is rebuilt below without the correlation id and
        // timestamp text.
        String msg = ((TextUtils.isEmpty(authException.error)) ? "" : authException.error + ": ") +
                ((TextUtils.isEmpty(authException.errorDescription)) ? "" :  authException.errorDescription);

        // With error "invalid_grant" and description "Bad grant Correlation ID: c1 Timestamp: t1",
        // timestamp becomes "t1", corrID becomes "c1" and msg becomes "invalid_grant: Bad grant ".
        // If a marker is missing, its value stays empty and msg keeps the text that was not split
        // off.
        if (!TextUtils.isEmpty(authException.errorDescription)) {
            String[] timestampMessages = authException.errorDescription.split("Timestamp:");
            timestamp = (timestampMessages.length>1) ?timestampMessages[1].trim():"";
            String[] corrIDMessages = timestampMessages[0].split("Correlation ID:");
            msg = ((TextUtils.isEmpty(authException.error)) ? "" : authException.error + ": ") +corrIDMessages[0];
            corrID = (corrIDMessages.length>1) ?corrIDMessages[1].trim():"";
        }

        // The record has six fields in a fixed order: guest id, an empty field, the last four of
        // clientId, the last four of the refresh token, the correlation id and the timestamp. With
        // guest id "g1" and a token ending "9xyz", the example above gives "g1||ef12|9xyz|c1|t1".
        String azureErrorData = guestAzureId +DELIMITER+ "" + DELIMITER+
                latest4CrmIdDigits +DELIMITER+ latest4RefTokenDigits + DELIMITER +
                corrID + DELIMITER + timestamp;

        ErrorReporter.createRequestBundle("AZURE_REFRESH_TOKEN_FAILURE",
                KEY_AZURE_ERROR_DATA, azureErrorData);

        String errorDetail = guestAzureId + DELIMITER + msg ;
        ErrorReporter.createRequestBundle("AZURE_REFRESH_TOKEN_FAILURE",
                KEY_ERROR_DETAIL, errorDetail);
    }

    /**
     * Sends the code with the policy as query parameter p and the state as the client-request-id
     * header. The parsed reply is stored in Session before it is emitted, so a subscriber's onNext
     * already sees the updated session.
     */
    @Override
    public Observable<GetTokenResponse> getToken(String authCode, String state, String policy) {
        return api.getToken(policy, GRANT_TYPE_AUTH_CODE, authCode, clientId, redirectURI, state)
                   .map(BaseRetrofitPlatform::extractResult)
                   .map((getTokenResponse) -> {
                       session.setSession(getTokenResponse);
                       return getTokenResponse;
                   });
    }

    /**
     * Bridges MSAL's silent callback to one subscriber. A failure is reported through
     * ErrorReporter and then passed on. A result with an access token updates Session and is
     * emitted as a GetTokenResponse, followed by completion.
     */
    private SilentAuthenticationCallback getAuthSilentCallback(Subscriber<? super GetTokenResponse> simpleSubscriber) {
        return new SilentAuthenticationCallback() {
            @Override
            public void onError(MsalException e) {
                ErrorReporter.reportException(ERROR, e.getMessage());
                // onError receives the MsalException, so subscribers can read the cause from it.
                simpleSubscriber.onError(e);
                simpleSubscriber.onCompleted();
            }

            @Override
            public void onSuccess(IAuthenticationResult result) {
                if (MsalAuthHelper.getAccessToken(result) != null) {
                    // The access token goes to setSessionTokenMSAL and also, wrapped in a new
                    // GetTokenResponse with both token fields set to that same value, to
                    // setSession.
                    session.setSessionTokenMSAL(MsalAuthHelper.getAccessToken(result));

                    GetTokenResponse getTokenResponse = new GetTokenResponse();
                    getTokenResponse.accessToken = MsalAuthHelper.getAccessToken(result);
                    getTokenResponse.refreshToken = MsalAuthHelper.getAccessToken(result);
                    session.setSession(getTokenResponse);
                    simpleSubscriber.onNext(getTokenResponse);
                    simpleSubscriber.onCompleted();
                } else {
                    simpleSubscriber.onError(null);
                    simpleSubscriber.onCompleted();
                }
            }
        };
    }

    /**
     * Gets a new guest token
     */
    @Override
    public Observable<GuestLocatorResponse> getGuestRefreshToken() {
        // Nothing runs until subscription; each subscriber starts its own guest token request and
        // receives that request's response, error or completion.
        return Observable.create(new Observable.OnSubscribe<GuestLocatorResponse>() {
            @Override
            public void call(Subscriber<? super GuestLocatorResponse> simpleSubscriber) {
                checkAccessTokenExpiryForGuest(simpleSubscriber);
            }
        });
    }

    /**
     * Refreshes an existing OAuth token if needed
     */
    @Override
    public Observable<GetTokenResponse> refreshToken(BasePresenter basicPresenter) {
        return Observable.create(new Observable.OnSubscribe<GetTokenResponse>() {
            @Override
            public void call(Subscriber<? super GetTokenResponse> simpleSubscriber) {
                // A stored policy id selects silent acquisition, whose callback signals the
                // subscriber. Without one, interactive acquisition starts from the presenter's
                // view activity, so the presenter needs a view whose getActivity returns an
                // Activity, and this subscriber gets no event from this code.
                if (storage.getMsalAuthPolicyId() != null)
                    MsalAuthHelper.acquireTokenSilent(application.getApplicationContext(), storage, getAuthSilentCallback(simpleSubscriber));
                else
                    MsalAuthHelper.acquireTokenInteractive((Activity) basicPresenter.getView().getActivity());
            }
        });
    }

    public interface API {

        @FormUrlEncoded
        @POST("token")
        Observable<Response<GetTokenResponse>> getToken(@Query("p") String policy,
                                                                      @Field("grant_type") String grantType,
                                                                      @Field("code") String authCode,
                                                                      @Field("client_id") String clientId,
                                                                      @Field("redirect_uri") String redirectURI,
                                                                      @Header("client-request-id") String state);

        /**
         * scope is declared with encoded = true, so Retrofit sends it as given without escaping it
         * again, and callers must pass it already form-encoded.
         */
        @FormUrlEncoded
        @POST("token")
        Observable<Response<GetTokenResponse>> refreshToken(@Field("grant_type") String grantType,
                                                        @Field("client_id") String clientId,
                                                        @Field(value = "scope", encoded = true) String scope,
                                                        @Field("refresh_token") String refreshToken,
                                                        @Field("redirect_uri") String redirectURI,
                                                        @Query("p") String policy);

    }

}
