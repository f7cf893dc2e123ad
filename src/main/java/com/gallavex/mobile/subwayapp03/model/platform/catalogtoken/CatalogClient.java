package com.gallavex.mobile.subwayapp03.model.platform.catalogtoken;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;

import java.util.concurrent.TimeUnit;

import app.util.LaunchDarklyFlags;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the catalog token endpoint, built on first use at the base URL of the
 * catalogTokenBaseUrl setting (read through the application context the app hands to
 * LaunchDarklyFlags when it starts).
 */
public final class CatalogClient {

    private static Retrofit retrofit;

    private CatalogClient() {
    }

    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new SocketTimeoutCatcherInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(LaunchDarklyFlags.appContext.getString(R.string.catalogTokenBaseUrl))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
