/*
 * Builds a Retrofit client for the digital-guest v2 service and exposes getToken as an RxJava
 * Observable. The constructor reads the base URL from resources and appends the service path. It
 * wires in an OkHttp client with 20-second timeouts and two interceptors, then creates the
 * GuestAPI proxy that getToken calls. BasePlatform.extractResult unwraps each response before
 * subscribers see it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch;

import android.app.Application;
import android.text.TextUtils;

import com.ixrarel.common.candidates.spackle.BasePlatform;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;

import rx.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implementation of the GuestLocatorPlatform interface with Retrofit REST client.
 */

public class RetrofitGuestLocatorSearchPlatform extends BasePlatform implements GuestLocatorPlatform {

    private final GuestAPI api;
    private final Application application;
    private final Session session;

    public RetrofitGuestLocatorSearchPlatform(final Application application,
                                              final Session session) {

        this.session = session;
        this.application = application;

        // The base URL is built by plain string concatenation, so dddBaseUrl must end in a slash.
        // The appended path ends in one, as Retrofit requires of a base URL.
        String baseUrl = application.getString(R.string.dddBaseUrl);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl + "digital-guest/v2/")
                .client(provideHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        this.api = retrofit.create(GuestAPI.class) ;

    }

    private OkHttpClient provideHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setHttpClientConfiguration(builder);

        // Interceptors run in the order they are added, so the
        // QuantumMetric.getOkHttp3Interceptor() interceptor sees each request before
        // SocketTimeoutCatcherInterceptor does.
        builder.addInterceptor(QuantumMetric.getOkHttp3Interceptor());

        builder.addInterceptor(new SocketTimeoutCatcherInterceptor()) ;

        return builder.build();

    }

    private void setHttpClientConfiguration(OkHttpClient.Builder builder) {

        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.connectTimeout(20, TimeUnit.SECONDS);

    }

    @Override
    public Observable<GuestLocatorResponse> getToken() {

        // Falls back to en-US when SplashActivity.selectedLanguage is null or empty. The value
        // goes out as the culture header, alongside device-type Android and the guestClientId
        // resource as the clientId query.
        String lang = TextUtils.isEmpty(SplashActivity.selectedLanguage) ? "en-US" : SplashActivity.selectedLanguage;

        return api.getToken(lang, "Android", application.getString(R.string.guestClientId)).map(BasePlatform::extractResult);
    }

}
