/*
 * Sends account profile requests over HTTP with Retrofit, using a base URL from the accountBaseUrl
 * string resource and an OkHttp client with 20-second timeouts and two interceptors. Each public
 * method attaches a bearer token read from the shared Session and returns an RxJava Observable
 * built on AccountApi. Profile reads drop preferences whose type is empty before BasePlatform
 * extracts the body. Both update calls reduce the HTTP reply to a Boolean that is true only for
 * status 200.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account;

import android.app.Application;
import android.text.TextUtils;

import com.ixrarel.common.candidates.spackle.BasePlatform;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.account.api.AccountApi;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateAccountBody;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdateCommPrefsAccountBody;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.session.Session;

import rx.Observable;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of the AccountPlatform using Retrofit.
 */
public class RetrofitAccountPlatform extends BasePlatform implements AccountPlatform {

    private final AccountApi api;
    private final Session session;

    /**
     * Retrofit requires the base URL to end in a slash, so the accountBaseUrl resource must keep
     * one or Builder.baseUrl throws; relative paths such as UserProfile resolve against it.
     */
    public RetrofitAccountPlatform(Application application, Session session) {
        this.session = session;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(application.getString(R.string.accountBaseUrl))
                .client(provideHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        this.api = retrofit.create(AccountApi.class);
    }

    private OkHttpClient provideHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setHttpClientConfiguration(builder);
        // Application interceptors run in the order they are added, so the metrics interceptor
        // sees each call before the timeout catcher does.
        builder.addInterceptor(QuantumMetric.getOkHttp3Interceptor()); //add Quantum Metrics
        builder.addInterceptor(new SocketTimeoutCatcherInterceptor());

        return builder.build();
    }

    private void setHttpClientConfiguration(OkHttpClient.Builder builder) {
        int timeout = 20;
        builder.readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .connectTimeout(timeout, TimeUnit.SECONDS);
    }

    @Override
    public Observable<GetAccountResponse> getProfile(String guestId, String identityId) {
        return api.getProfile(createAuthHeader(), guestId, identityId)
                .flatMap(response -> {
                    GetAccountResponse getAccountResponse = response.body();

                    // Drop preferences that have no type
                    if (getAccountResponse != null && getAccountResponse.preferences != null) {
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // that a for-each loop over a fail-fast list such as ArrayList raises when
                        // the list shrinks mid-loop. The response body is changed in place before
                        // extraction.
                        Iterator<Preferences> iter = getAccountResponse.preferences.iterator();
                        while (iter.hasNext()) {
                            Preferences pref = iter.next();
                            // TextUtils.isEmpty is true for null and for an empty string, so a
                            // prefType of null or "" is dropped, while " " is kept.
                            if (TextUtils.isEmpty(pref.prefType)) {
                                iter.remove();
                            }
                        }
                    }
                    return Observable.just(response);
                })
                .map(BasePlatform::extractResult);
    }

    private String createAuthHeader() {
        // The token is read each time a request method is called, not at construction, so a token
        // replaced in the Session is used by the next request.
        return "Bearer " + session.getSessionToken();
    }

    @Override
    public Observable<Boolean> updateCommunicationPreferences(UpdateCommPrefsAccountBody updateCommPrefsAccountBody) {
        // Sends the communication preferences body through the same UserProfile PATCH call that
        // updateProfile uses. Retrofit emits non-2xx replies as a Response rather than an error,
        // so status 200 gives true and any other status, including 204, gives false.
        return api.updateProfile(createAuthHeader(), updateCommPrefsAccountBody)
                .map(response -> response.code() == HttpURLConnection.HTTP_OK);
    }

    @Override
    public Observable<Boolean> updateProfile(UpdateAccountBody updateAccountBody) {
        return api.updateProfile(createAuthHeader(), updateAccountBody)
                .map(response -> response.code() == HttpURLConnection.HTTP_OK);
    }


}
