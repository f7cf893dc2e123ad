/*
 * Serves as the OkHttp interceptor for payment calls, stacking headers onto the request from
 * BaseHeaderInterceptor.addCommonHeader. Every request gets device type, IP and ID, a numeric
 * country code, AWS region and store ID. Gift card paths get an API key pair for most countries,
 * and the pay endpoint gets a client token. Values come from the constructor's Storage, and the
 * gift card decision reads the application-wide storage from SubwayApplication.
 * getCountryForHeader supplies the country, using the selected currency for reload card posts and
 * the store or profile country otherwise.
 */
package com.gallavex.mobile.subwayapp03.model.platform.interceptors;

import android.app.Application;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import app.util.CartUtils;
import app.util.StringUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This class is used to add the header parameters in the payment specific API calls.
 */

public class PaymentPlatformHeaderInterceptor extends BaseHeaderInterceptor implements Interceptor {

    private Application mApplication;
    /**
     * intercept reads storage on every request, so it needs the instance built with the
     * two-argument constructor. Only getCountryForHeader checks this field for null.
     */
    private Storage storage = null;

    private final static String USD_CURRENCY = "USD";

    //Header Keys
    //Common
    private static final String HEADER_DEVICE_IP = "DeviceIp";
    private final static String HEADER_AWS_PREFERRED_REGION = "aws-preferred-region";
    private static final String HEADER_DEVICE_ID = "DeviceId";


    public PaymentPlatformHeaderInterceptor(Application application) {
        mApplication = application;
    }

    public PaymentPlatformHeaderInterceptor(Application application, Storage storage) {
        mApplication = application;
        this.storage = storage;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = addCommonHeader(chain,storage);
        Request.Builder request = original.newBuilder();

        String country = getCountryForHeader(chain.request().url().encodedPath(), chain.request().method());

        // The device IP header uses the stored public IP when present. Otherwise it uses
        // getIpAddress, which returns the first non-loopback IPv4 address or an empty string.
        request.addHeader(BaseHeaderInterceptor.HEADER_DEVICE_TYPE, BaseHeaderInterceptor.DEVICE_TYPE_MOBILE)
                .addHeader(HEADER_DEVICE_IP, StringUtils.isNullOrEmpty(storage.getPublicIp()) ? getIpAddress() : storage.getPublicIp())
                .addHeader(HEADER_DEVICE_ID, CartUtils.getAndroidId(mApplication))
                .addHeader(BaseHeaderInterceptor.HEADER_COUNTRY, getCountryCodeHeader(country))
                .addHeader(HEADER_AWS_PREFERRED_REGION, storage.getAWSPreferredRegion());
        // The store ID header is always sent, with an empty value when no store ID is stored.
        if (!StringUtils.isNullOrEmpty(storage.getStoreId())) {
            request.addHeader(BaseHeaderInterceptor.HEADER_STORE_ID, storage.getStoreId());
        } else {
            request.addHeader(BaseHeaderInterceptor.HEADER_STORE_ID, "");
        }

        // Gift card endpoints get the gift card API header, depending on the profile or store country
        if ((SubwayApplication.getServices().getStorage() != null) && (!StringUtils.isNullOrEmpty(SubwayApplication.getServices().getStorage().getAccountProfileCountry()) ? (!SubwayApplication.getServices().getStorage().getAccountProfileCountry().equalsIgnoreCase("FI") && !SubwayApplication.getServices().getStorage().getAccountProfileCountry().equalsIgnoreCase("GB") && !SubwayApplication.getServices().getStorage().getAccountProfileCountry().equalsIgnoreCase("IE") && !SubwayApplication.getServices().getStorage().getAccountProfileCountry().equalsIgnoreCase("DE")) :
                (!StringUtils.isNullOrEmpty(SubwayApplication.getServices().getStorage().getStoreCountry()) && (!SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI") && !SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("GB") && !SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("IE") && !SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE")))) && isGiftCardPaymentMethod(chain.request().url().encodedPath())) {
            // The header pair is added only on a gift card path whose country is none of FI, GB,
            // IE or DE. The country is the account profile country when non-empty, otherwise the
            // store country, which must then be non-empty. A GB profile never gets the pair, while
            // an empty profile with a US store calling v3/payments/svabalance does.
            request.addHeader(CartUtils.getGiftCardApiKey(), CartUtils.getGiftCardApiValue());
        }

        if (isAdyenPayURL(chain.request().url().encodedPath(), chain.request().method())) {
            request.addHeader(X_CLIENT_TOKEN, storage.getClientID());
        }

        return chain.proceed(request.build());
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * Inet4Address as text. Finding none yields an empty string, and so does any exception during
     * enumeration, which is swallowed.
     */
    private String getIpAddress() {

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {

                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());

                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {

                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (isIPv4) {
                            return sAddr;
                        } else {

                            int delim = sAddr.indexOf('%'); // drop ip6 zone suffix

                            return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                        }

                    }

                }

            }

        } catch (Exception ex) {
        }

        return "";
    }

    /**
     * The check matches substrings of the encoded path, so these segments count wherever they
     * appear in it.
     */
    private boolean isGiftCardPaymentMethod(String apiName) {
        return apiName.contains("v3/payments/svalink") || apiName.contains("v3/payments/submitsubway") ||
                apiName.contains("v3/payments/svabalance")|| apiName.contains("v3/payments/wallet") ||
                apiName.contains("v3/payments/splittender")|| apiName.contains("v3/payments/svaget") ||
                apiName.contains("v3/payments/svatransfer")|| apiName.contains("v3/payments/loadsvastored") ||
                apiName.contains("v3/payments/loadsvastored") || apiName.contains("v3/payments/preferred");
    }

    /**
     * The check requires both the path suffix and a POST method, compared case-insensitively, so
     * other methods on the same path carry no X-Client-Token.
     */
    private boolean isAdyenPayURL(String urlEncodedPath, String method) {
        return urlEncodedPath.endsWith("v3/payments/pay") && method.equalsIgnoreCase("POST");
    }

    //Reload card requests use the country of the selected currency, others the store or profile country.
    public String getCountryForHeader(String apiName,String method) {

        // Stays empty without storage, and getCountryCodeHeader turns an empty country into 1.
        String country = "";
        if (storage == null) {
            return country;
        }

        if (isReloadCardURL(apiName, method)) {
            country = getHeaderCountry();
        } else {
            // The store country wins when set. Otherwise the profile country is returned as is.
            if (StringUtils.isNullOrEmpty(this.storage.getStoreCountry())) {

                country = this.storage.getAccountProfileCountry();

            } else {

                country = this.storage.getStoreCountry();

            }
        }

        return country;
    }

    private String getHeaderCountry() {
        // USD selects US and every other currency selects CA. CAD, for example, gives CA, which
        // becomes 100 in the country header.
        if (this.storage.getSelectedCurrency().equalsIgnoreCase(USD_CURRENCY)) {
            return "US";
        } else {
            return "CA";
        }
    }

    /**
     * Reload posts to loadsvastored take their country from the selected currency instead of from
     * the store.
     */
    private boolean isReloadCardURL(String urlEncodedPath, String method) {
        return urlEncodedPath.endsWith("v3/payments/loadsvastored") && method.equalsIgnoreCase("POST");
    }
}
