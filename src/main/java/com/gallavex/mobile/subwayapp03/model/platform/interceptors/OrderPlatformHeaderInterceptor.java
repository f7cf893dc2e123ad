/*
 * Serves as the OkHttp interceptor for order calls. It adds the common headers from
 * BaseHeaderInterceptor without storage, then adds a CountryCode header to every path except store
 * location lookups.
 */
package com.gallavex.mobile.subwayapp03.model.platform.interceptors;

import java.io.IOException;
import java.util.Locale;

import app.util.StringUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OrderPlatformHeaderInterceptor extends BaseHeaderInterceptor implements Interceptor{

    private final FetchStoreCountryListener listener;

    public OrderPlatformHeaderInterceptor(FetchStoreCountryListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the first non-empty country among the selected store country, the user profile country
     * and the default locale's country. With no listener it goes straight to the locale. A locale
     * country of US matches no branch in getCountryCodeHeader and yields 1.
     */
    private String getHeaderCountryCode() {
        if (listener == null) {
            return getCountryCodeHeader(Locale.getDefault().getCountry());
        }
        String storeCountry = listener.getSelectedStoreCountry();
        String profileCountry = listener.getUserProfileCountry();
        if (!StringUtils.isNullOrEmpty(storeCountry)) {
            return getCountryCodeHeader(storeCountry);
        } else if (!StringUtils.isNullOrEmpty(profileCountry)) {
            return getCountryCodeHeader(profileCountry);
        } else {
            return getCountryCodeHeader(Locale.getDefault().getCountry());
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = addCommonHeader(chain, null);
        Request.Builder request = original.newBuilder();

        // The check uses contains, so any path that includes v3/stores/locations anywhere skips
        // the country header.
        if (!chain.request().url().encodedPath().contains("v3/stores/locations")) {
            request.addHeader(BaseHeaderInterceptor.HEADER_COUNTRY, getHeaderCountryCode());
        }

        return chain.proceed(request.build());
    }

    public interface FetchStoreCountryListener {

        String getSelectedStoreCountry();

        String getUserProfileCountry();
    }

}
