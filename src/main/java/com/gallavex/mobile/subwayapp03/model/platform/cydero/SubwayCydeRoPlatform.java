/*
 * Implements the e-gift operations over Retrofit, with the overridden provide methods supplying
 * converters, HTTP timeouts, network interceptors, call adapters and the base URL to the
 * BaseRetrofitPlatform parent. getApi() yields the CydeRoAPI proxy used by each public call. Every
 * call builds a fresh Authorization header value, invokes the matching endpoint and maps the
 * Retrofit Response down to its body type.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero;

import android.app.Application;

import com.ixrarel.common.candidates.spackle.ResultExtractor;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.enums.FlavorEnvironment;
import com.gallavex.mobile.subwayapp03.model.platform.BaseRetrofitPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.api.CydeRoAPI;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.EgiftPlaceOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.SessionApiBody;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.BrandConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.EgiftPlaceOrderResponse;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.response.GetFacePlatesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import rx.Observable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubwayCydeRoPlatform extends BaseRetrofitPlatform<CydeRoAPI> implements EGiftPlatform {

    private final Session session;

    public SubwayCydeRoPlatform(Application application, Session session, Storage storage) {
        super(CydeRoAPI.class, application, storage);

        this.session = session;
    }

    /**
     * Builds the Authorization header value as "Token " followed by a key, starting from the
     * staging key and replacing it when the environment matches a production-like case.
     */
    public String createAuthHeaderValue() {

        // Staging credentials by default, overwritten for production environments
        String authKey = "STAGING_API_TOKEN_PLACEHOLDER";

        // The argument is a constant upper-cased with the English locale, so casing never depends
        // on the device locale and valueOf always receives "PRODUCTION", which takes the
        // production branch below.
        switch (FlavorEnvironment.valueOf("production".toUpperCase(Locale.ENGLISH))) {
            // PERF, AWSPERF, PRODUCTION and PRODUCTIONFR share the production key; every other
            // environment falls to default and keeps the staging key.
            case PERF:
            case AWSPERF:
            case PRODUCTION:
            case PRODUCTIONFR:
                authKey = "PRODUCTION_API_TOKEN_PLACEHOLDER";
                break;

            default:
                break;
        }
        return "Token " + authKey;
    }

    @Override
    public void provideConverterFactories(List<Converter.Factory> converterFactories) {
        // Parent converters go in first; Retrofit tries converter factories in list order, so Gson
        // comes after any the parent supplies.
        super.provideConverterFactories(converterFactories);
        converterFactories.add(GsonConverterFactory.create());
    }

    @Override
    public OkHttpClient.Builder provideHttpClientConfiguration(OkHttpClient.Builder okHttpClient) {
        // Read, write and connect each time out after 20 seconds; the builder is changed in place
        // and also returned.
        okHttpClient.readTimeout(20, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(20, TimeUnit.SECONDS);
        okHttpClient.connectTimeout(20, TimeUnit.SECONDS);
        return okHttpClient;
    }

    @Override
    public void provideNetworkInterceptors(List<Interceptor> networkInterceptors) {
        super.provideNetworkInterceptors(networkInterceptors);

        // Network interceptors run in list order, so the Quantum Metric interceptor sees each
        // request before the timeout catcher, and both come after any the parent added.
        networkInterceptors.add(QuantumMetric.getOkHttp3Interceptor());
        networkInterceptors.add(new SocketTimeoutCatcherInterceptor());

    }

    @Override
    public void providerCallAdapters(List<CallAdapter.Factory> callAdapterFactories) {
        super.providerCallAdapters(callAdapterFactories);

        // Lets CydeRoAPI methods return rx Observables instead of Call objects.
        callAdapterFactories.add(RxJavaCallAdapterFactory.create());
    }

    @Override
    public Observable<BrandConfigurationResponse> getBrandConfiguration() {

        // ResultExtractor turns Response<BrandConfigurationResponse> into
        // BrandConfigurationResponse; the header value is rebuilt on every call.
        return getApi().getBrandConfiguration(createAuthHeaderValue())
                .map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<GetFacePlatesResponse> getFacePlates(final String languageCode) {

        // The language code passes through unchanged to the languageCode query parameter.
        return getApi().getFacePlates(createAuthHeaderValue(), languageCode).map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<EgiftPlaceOrderResponse> getSessionId(final SessionApiBody sessionApiBody) {

        return getApi().getSessionId(createAuthHeaderValue(), sessionApiBody)
                .map(ResultExtractor::extractResult);
    }

    @Override
    public Observable<EgiftPlaceOrderResponse> placeEgiftOrder(final EgiftPlaceOrderBody giftPlaceOrderBody, final String sessionID) {

        // The session id goes out as the session-id header, next to the Authorization header.
        return getApi().placeEgiftOrder(createAuthHeaderValue(), giftPlaceOrderBody, sessionID)
                .map(ResultExtractor::extractResult);
    }

    @Override
    public String provideBaseUrl() {
        // Endpoint paths in EGiftApiEndpoints are relative, so Retrofit resolves them against this
        // string resource.
        return mApplication.getString(R.string.cashStarUrl);
    }
}
