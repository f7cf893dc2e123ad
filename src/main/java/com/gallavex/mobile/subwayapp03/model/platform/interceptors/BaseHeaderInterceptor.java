/*
 * Supplies shared header logic for the order and payment OkHttp interceptors, which call
 * addCommonHeader first and then add their own headers to the returned request. addCommonHeader
 * picks the Accept-Language value and attaches the content type, program type and device version.
 * For guest users on a set of payment paths, it switches Accept-Language to a language tag
 * resolved from storage. getCountryCodeHeader turns a two-letter country string into the numeric
 * code that subclasses send in the CountryCode header.
 */
package com.gallavex.mobile.subwayapp03.model.platform.interceptors;

import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.io.IOException;

import app.util.LocaleUtils;

import okhttp3.Interceptor;
import okhttp3.Request;

public class BaseHeaderInterceptor {

    //Header Keys
    private static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";
    private static final String HEADER_CONTENT = "Content-Type";
    private static final String HEADER_PROGRAM_TYPE = "ProgramType";
    protected static final String HEADER_COUNTRY = "CountryCode";

    protected static final String HEADER_STORE_ID = "X-StoreID";
    protected static final String HEADER_DEVICE_TYPE = "DeviceType";
    protected static final String HEADER_DEVICE_VERSION = "DeviceVersion";
    private static final String PROGRAM_TYPE_EXPRESS = "1";
    protected static final String DEVICE_TYPE_MOBILE = "1";
    protected static final String X_CLIENT_TOKEN = "X-Client-Token";

    private static final String CONTENT_JSON = "application/json" ;

    protected String profileCountry = "CA";

    /**
     * Returns a new Request built from chain.request() and does not proceed the chain, so the
     * caller must pass the result on. When mStorage is null, the default locale code is kept.
     */
    public Request addCommonHeader(Interceptor.Chain chain, Storage mStorage) throws IOException {

        String language = LocaleUtils.getDefaultLocaleCode();
        // Guest users get the language resolved from storage on these payment endpoints
        String path = chain.request().url().encodedPath();
        boolean isAdaPaymentMethod = false;
        // endsWith matches only the final path segments, so these exact payment endpoints take the
        // guest language branch whatever prefix comes before v3.
        if (path.endsWith("v3/payments/submit") ||
                path.endsWith("v3/payments/splittender") ||
                path.endsWith("v3/payments/submitsubway") ||
                path.endsWith("v3/payments/submitgoogle") ||
                path.endsWith("v3/payments/paypal-detail")) {
            isAdaPaymentMethod = true;
        }

        if (mStorage != null && UserManager.getInstance().isGuestUser() && isAdaPaymentMethod) {

            language = LocaleUtils.resolveLanguageTag(mStorage);

        }

        String newDeviceType = chain.request().headers().get(BaseHeaderInterceptor.HEADER_DEVICE_TYPE);

        if( null != newDeviceType && !newDeviceType.isEmpty()){

            return chain.request().newBuilder()
                    .addHeader(HEADER_CONTENT, CONTENT_JSON)
                    .addHeader(HEADER_ACCEPT_LANGUAGE, language)
                    .addHeader(HEADER_PROGRAM_TYPE, PROGRAM_TYPE_EXPRESS)
                    .addHeader(HEADER_DEVICE_VERSION, "1.1.0")
                    .build();

        }else{

            return chain.request().newBuilder()
                    .addHeader(HEADER_CONTENT, CONTENT_JSON)
                    .addHeader(HEADER_ACCEPT_LANGUAGE, language)
                    .addHeader(HEADER_PROGRAM_TYPE, PROGRAM_TYPE_EXPRESS)
                    .addHeader(HEADER_DEVICE_VERSION, "1.1.0")
                    .build();

        }

    }

    /**
     * The lookup ignores case: CA and FR map to 100, PR and ES to 630, and gb, for example, yields
     * 826. Any unmatched value, including an empty string, yields 1. The argument must not be
     * null.
     */
    public String getCountryCodeHeader(String profileCountry) {

        if(profileCountry.equalsIgnoreCase("CA") || profileCountry.equalsIgnoreCase("FR")){
            return "100";
        }else if(profileCountry.equalsIgnoreCase("PR") || profileCountry.equalsIgnoreCase("ES")){
            return "630";
        }else if(profileCountry.equalsIgnoreCase("FI")){
            return "246";
        }else if(profileCountry.equalsIgnoreCase("GB")){
            return "826";
        }else if(profileCountry.equalsIgnoreCase("IE")){
            return "372";
        }else if(profileCountry.equalsIgnoreCase("DE")){
            return "276";
        }else{
            return "1";
        }

    }

}
