/*
 * Does the same job as the account platform for preference data. It builds its own Retrofit client
 * against the accountPreferenceBaseUrl resource, with the same 20-second timeouts and
 * interceptors, and calls the guest profile endpoint of AccountApi keyed by guestId. Reads return
 * the extracted preferences body and writes return a Boolean.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account;

import android.app.Application;

import com.ixrarel.common.candidates.spackle.BasePlatform;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.account.api.AccountApi;
import com.gallavex.mobile.subwayapp03.model.platform.account.response.AccountPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.UpdatePreferenceBody;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.session.Session;

import rx.Observable;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of the AccountPreferencePlatform using Retrofit.
 */
public class RetrofitPreferencesAccountPlatform extends BasePlatform implements AccountPreferencePlatform {

    private final AccountApi api;
    private final Session session;

    public RetrofitPreferencesAccountPlatform(Application application, Session session) {
        this.session = session;
        // Uses the same AccountApi interface as the account platform, but relative paths resolve
        // against this separate base URL, which must end in a slash for Retrofit to accept it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(application.getString(R.string.accountPreferenceBaseUrl))
                .client(provideHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        this.api = retrofit.create(AccountApi.class);
    }

    private OkHttpClient provideHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setHttpClientConfiguration(builder);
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
    public Observable<AccountPreferencesResponse> getPreferences(String guestId) {
        // Each Response is passed on as is, and BasePlatform.extractResult then turns it into the
        // AccountPreferencesResponse that subscribers receive.
        return api.getPreferences(createAuthHeader(), guestId)
                .flatMap(response -> Observable.just(response))
                .map(BasePlatform::extractResult);
    }

    private String createAuthHeader() {
        // Read when the request method is called, so the token current at that moment goes into
        // the Authorization header.
        return "Bearer " + session.getSessionToken();
    }

    @Override
    public Observable<Boolean> updatePreferences(UpdatePreferenceBody updatePreferenceBody, String guestId) {
        // The reply carries an AccountPreferencesResponse body, but only its status is used.
        // Retrofit emits every status as a Response, so 200 maps to true and any other status to
        // false.
        return api.updatePreferences(createAuthHeader(), updatePreferenceBody, guestId)
                .map(response -> response.code() == HttpURLConnection.HTTP_OK);
    }

}
