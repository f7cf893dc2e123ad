/*
 * Implements PublicIpPlatform on top of Retrofit. The constructor builds the whole HTTP stack
 * once: an OkHttp client with fixed timeouts and two interceptors, a base URL taken from a string
 * resource, Gson for bodies and an RxJava call adapter. getPublicIpAddress then calls the
 * generated PublicIpApi and passes each emitted response through ResultExtractor::extractResult
 * before subscribers receive it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.publicIp;

import android.app.Application;

import com.ixrarel.common.candidates.spackle.ResultExtractor;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.api.PublicIpApi;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.response.GetPublicIpResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;

import rx.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitPublicIpPlatform extends ResultExtractor implements PublicIpPlatform {

    private final PublicIpApi api;
    private final Session session;

    public RetrofitPublicIpPlatform(Application app, Session session) {
        this.session = session;
        // The base URL is resolved from the app's resources at construction time. The generated
        // API is bound to it for the lifetime of this object.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(app.getString(R.string.publicIpBaseUrl))
                .client(provideHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        api = retrofit.create(PublicIpApi.class);
    }
    
    /**
     * Timeouts are set before the interceptors are added. OkHttp application interceptors run in
     * the order they were added, so the QuantumMetric interceptor sees each request first and sees
     * each response after SocketTimeoutCatcherInterceptor.
     */
    private OkHttpClient provideHttpClient() {
        final OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        setHttpClientConfiguration(okHttpClient);
        okHttpClient.addInterceptor(QuantumMetric.getOkHttp3Interceptor());
        okHttpClient.addInterceptor(new SocketTimeoutCatcherInterceptor());

        return okHttpClient.build();
    }

    private void setHttpClientConfiguration(OkHttpClient.Builder okHttpClient) {
        // Read, write and connect timeouts are each 20 seconds, so a slow connect can use up to 20
        // seconds on its own before any reading starts.
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(20, TimeUnit.SECONDS);
        okHttpClient.connectTimeout(20, TimeUnit.SECONDS);
    }

    @Override
    public Observable<GetPublicIpResponse> getPublicIpAddress() {
        // Mapping happens on each emission, so errors from the HTTP call pass through the
        // Observable unchanged.
        return api.getPublicIpAddress().map(ResultExtractor::extractResult);
    }

}
