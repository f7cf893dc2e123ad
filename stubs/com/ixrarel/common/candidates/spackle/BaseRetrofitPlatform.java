// Stand-in for the in-house "spackle" platform library (com.ixrarel, not published): a platform that builds its
// Retrofit client (OkHttp, the converter and call-adapter factories its subclass provides, Gson and the RxJava 1
// adapter when it provides none) at the base URL the subclass gives, and creates the API interface from it.
package com.ixrarel.common.candidates.spackle;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRetrofitPlatform<T> extends RetrofitPlatformBase {

    private final Class<T> apiClass;
    private T api;

    /**
     * For a platform that builds its own client; getApi() is not used then.
     */
    public BaseRetrofitPlatform() {
        this.apiClass = null;
    }

    public BaseRetrofitPlatform(Class<T> apiClass) {
        this.apiClass = apiClass;
    }

    /**
     * The API, built on first use, so that the subclass's fields (set after this constructor) can be read by its
     * provide methods.
     */
    public synchronized T getApi() {
        if (api == null) {
            api = createRetrofit().create(apiClass);
        }
        return api;
    }

    protected Retrofit createRetrofit() {
        OkHttpClient.Builder client = provideHttpClientConfiguration(new OkHttpClient.Builder());
        List<Interceptor> interceptors = new ArrayList<>();
        provideInterceptors(interceptors);
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        List<Interceptor> networkInterceptors = new ArrayList<>();
        provideNetworkInterceptors(networkInterceptors);
        for (Interceptor interceptor : networkInterceptors) {
            client.addNetworkInterceptor(interceptor);
        }
        List<Converter.Factory> converterFactories = new ArrayList<>();
        provideConverterFactories(converterFactories);
        if (converterFactories.isEmpty()) {
            converterFactories.add(GsonConverterFactory.create());
        }
        List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
        providerCallAdapters(callAdapterFactories);
        if (callAdapterFactories.isEmpty()) {
            callAdapterFactories.add(RxJavaCallAdapterFactory.create());
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(provideBaseUrl())
                .client(client.build());
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        return builder.build();
    }

    /**
     * The base URL the client is built at; a subclass that uses getApi() gives it.
     */
    public String provideBaseUrl() {
        return null;
    }

    public OkHttpClient.Builder provideHttpClientConfiguration(OkHttpClient.Builder client) {
        return client;
    }

    /**
     * Application interceptors (run once per call); none by default.
     */
    public void provideInterceptors(List<Interceptor> interceptors) {
    }

    /**
     * Network interceptors (run for each network request); none by default.
     */
    public void provideNetworkInterceptors(List<Interceptor> networkInterceptors) {
    }

    public void provideConverterFactories(List<Converter.Factory> factories) {
    }

    public void providerCallAdapters(List<CallAdapter.Factory> factories) {
    }
}
