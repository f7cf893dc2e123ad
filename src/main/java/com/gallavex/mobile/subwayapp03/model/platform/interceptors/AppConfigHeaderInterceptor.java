/*
 * Adds fixed JSON, OS and device version headers to every request passing through this OkHttp
 * interceptor, plus the default locale code as Accept-Language.
 */
package com.gallavex.mobile.subwayapp03.model.platform.interceptors;

import java.io.IOException;

import app.util.LocaleUtils;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor to set the basic header properties on all requests
 */
public class AppConfigHeaderInterceptor implements Interceptor {

    // Header fields
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String ACCEPT_LANGUAGE = "Accept-Language";
    private static final String ACCEPT = "Accept";
    private static final String HEADER_OS = "OS";
    private static final String HEADER_DEVICE_VERSION = "DeviceVersion";

    // Header values
    private static final String CONTENT_JSON = "application/json" ;
    /**
     * Lets the server return any media type.
     */
    private static final String ACCEPT_VALUE = "*/*" ;
    private static final String OS_NAME = "Android";

    @Override
    public Response intercept(Chain chain) throws IOException {

        String languageCode = LocaleUtils.getDefaultLocaleCode();

        // addHeader appends rather than replaces, so a request that already carries one of these
        // header names ends up sending both values. The device version is the same literal that
        // BaseHeaderInterceptor sends.
        return chain.proceed(chain.request().newBuilder()
                .addHeader(ACCEPT_LANGUAGE, languageCode)
                .addHeader(HEADER_CONTENT_TYPE, CONTENT_JSON)
                .addHeader(HEADER_OS, OS_NAME)
                .addHeader(ACCEPT, ACCEPT_VALUE)
                .addHeader(HEADER_DEVICE_VERSION, "1.1.0")
                .build());

    }

}
