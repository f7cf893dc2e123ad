package com.gallavex.mobile.subwayapp03.model.platform.interceptors;

import java.io.IOException;

import app.util.LocaleUtils;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sets the Accept-Language header of each request to the app's current locale code, replacing any
 * value the request already has.
 */
public class AcceptLanguageHeaderInterceptor implements Interceptor {

    private static final String ACCEPT_LANGUAGE = "Accept-Language";

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header(ACCEPT_LANGUAGE, LocaleUtils.getDefaultLocaleCode())
                .build());
    }
}
