package com.gallavex.mobile.subwayapp03.model.platform.order;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixrarel.common.candidates.spackle.ResultExtractor;
import com.quantummetric.instrument.QuantumMetric;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SslPinningSocketFactory;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.api.DeliveryAPI;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.OrderPlatformHeaderInterceptor;
import com.gallavex.mobile.subwayapp03.model.platform.interceptors.SocketTimeoutCatcherInterceptor;
import com.gallavex.mobile.subwayapp03.model.platform.order.api.OrderAPI;
import com.gallavex.mobile.subwayapp03.model.platform.order.api.ProductAPI;
import com.gallavex.mobile.subwayapp03.model.platform.order.api.SddsMessageAPI;
import com.gallavex.mobile.subwayapp03.model.platform.order.api.StoreAPI;
import com.gallavex.mobile.subwayapp03.model.session.Session;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the order platform: the order, cart, store, product and delivery
 * services at the order base URL (R.string.orderBaseUrl), the digital-guest endpoints (favorites,
 * profile, preferences) under R.string.dddBaseUrl, and the store-notification (SDDS) service per
 * market. Every client sends the common order headers (OrderPlatformHeaderInterceptor, with the
 * country of the selected store or the profile) and uses the SSL pinning factory for https.
 */
public abstract class BaseRetrofitOrderPlatform extends ResultExtractor
        implements OrderPlatform, OrderPlatformHeaderInterceptor.FetchStoreCountryListener {

    private static final String DIGITAL_GUEST_PATH = "digital-guest/";
    private static final int TIMEOUT_SECONDS = 20;

    protected final Application application;
    protected final Session session;
    private final SslPinningSocketFactory sslPinningSocketFactory;

    /**
     * Set when favorite items are being added to a cart, cleared when a new pickup or curbside
     * order starts.
     */
    protected boolean isFavorite;

    private final OkHttpClient client;

    protected final StoreAPI storeAPI;
    protected final ProductAPI productAPI;
    protected final DeliveryAPI deliveryAPI;
    protected final OrderAPI orderAPIRecentOrder;
    protected final SddsMessageAPI sddsMessagAPI;
    protected final SddsMessageAPI sddsMessagCAAPI;

    private final OrderAPI orderAPI;
    private final OrderAPI guestOrderAPI;

    public BaseRetrofitOrderPlatform(@NonNull final Application application,
                                     @NonNull final Session session,
                                     final SslPinningSocketFactory sslPinningSocketFactory) {
        this.application = application;
        this.session = session;
        this.sslPinningSocketFactory = sslPinningSocketFactory;
        this.client = provideHttpClient();

        Retrofit order = createRetrofit(application.getString(R.string.orderBaseUrl));
        Retrofit guest = createRetrofit(application.getString(R.string.dddBaseUrl) + DIGITAL_GUEST_PATH);
        this.orderAPI = order.create(OrderAPI.class);
        this.guestOrderAPI = guest.create(OrderAPI.class);
        this.orderAPIRecentOrder = orderAPI;
        this.storeAPI = order.create(StoreAPI.class);
        this.productAPI = order.create(ProductAPI.class);
        this.deliveryAPI = order.create(DeliveryAPI.class);
        this.sddsMessagAPI = createRetrofit(application.getString(R.string.sddsMessageUsBaseUrl)).create(SddsMessageAPI.class);
        this.sddsMessagCAAPI = createRetrofit(application.getString(R.string.sddsMessageCaBaseUrl)).create(SddsMessageAPI.class);
    }

    private OkHttpClient provideHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Pinning applies to https connections only; a plain http base URL never uses it.
        if (sslPinningSocketFactory != null) {
            builder.sslSocketFactory(sslPinningSocketFactory, sslPinningSocketFactory.getX509TrustManager());
        }
        builder.addInterceptor(new OrderPlatformHeaderInterceptor(this));
        builder.addInterceptor(QuantumMetric.getOkHttp3Interceptor());
        builder.addInterceptor(new SocketTimeoutCatcherInterceptor());
        return builder.build();
    }

    private Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The order API: the digital-guest endpoints (favorites, guest profile, preferences) when
     * digitalGuest is true, the order service otherwise.
     */
    protected OrderAPI createAPIRO(boolean digitalGuest) {
        return digitalGuest ? guestOrderAPI : orderAPI;
    }

    /**
     * The cart service (new carts), at the same hosts as createAPIRO.
     */
    protected OrderAPI createCartAPIV3(boolean digitalGuest) {
        return createAPIRO(digitalGuest);
    }

    /**
     * The cart service for changes to an existing cart (items, offers, certificates, dine-in).
     */
    protected OrderAPI updateCartV3() {
        return createCartAPIV3(false);
    }

    /**
     * The order service for the status of a placed order.
     */
    protected OrderAPI createAPIROOrder() {
        return orderAPI;
    }

    protected OrderAPI createAPIPurchaseHistory() {
        return orderAPI;
    }

    /**
     * The guest invitation service (sign-up invitations for guest orders).
     */
    protected OrderAPI createInvitationAPIRequest() {
        return orderAPI;
    }

    protected DeliveryAPI createDeliveryAPI() {
        return deliveryAPI;
    }

    /**
     * The guest preferences ("preferences") of the digital-guest service.
     */
    protected DeliveryAPI createGetPreferenceAPI() {
        return createRetrofit(application.getString(R.string.dddBaseUrl) + DIGITAL_GUEST_PATH).create(DeliveryAPI.class);
    }

    /**
     * The Authorization header: the signed-in user's token, or the guest token before sign-in.
     */
    protected String createAuthHeaderValue() {
        return "Bearer " + currentToken();
    }

    /**
     * The value of the SDDS service's "Bearer" header: the current token itself.
     */
    protected String createSddsAuthHeaderValue() {
        return currentToken();
    }

    private String currentToken() {
        return session.isLoggedIn() ? session.getSessionToken() : session.getGuestToken();
    }

    @Override
    public String getSelectedStoreCountry() {
        return session.getSelectedStoreCountry();
    }

    @Override
    public String getUserProfileCountry() {
        return session.getUserProfileCountry();
    }
}
