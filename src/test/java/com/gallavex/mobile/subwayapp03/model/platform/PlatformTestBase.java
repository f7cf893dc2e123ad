package com.gallavex.mobile.subwayapp03.model.platform;

import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPayWithResponse;

import java.math.BigDecimal;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ixrarel.common.candidates.spackle.HttpPlatform;

import com.gallavex.mobile.subwayapp03.ui.Screens;

import app.mvp.BasePresenter;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import server.StubServer;

/**
 * The stand-in server on the port of the app's base-URL settings, its clock at Wednesday 2026-06-03 11:00 in the
 * stores' time zone, the demo member signed in, and the app's own platforms from SubwayApplication.getServices().
 */
public abstract class PlatformTestBase {

    protected StubServer server;
    protected SubwayApplication.AppComponent services;
    /** The presenter that the interactions of these tests belong to, with no screen. */
    protected final BasePresenter<BasePresenter.BaseView, Object> presenter = new BasePresenter<BasePresenter.BaseView, Object>(null) {
    };

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        server.setClock(Clock.fixed(Instant.parse("2026-06-03T15:00:00Z"), ZoneOffset.UTC));
        services = SubwayApplication.getServices();
        Screens.installDevice(RuntimeEnvironment.getApplication());
        signIn();
    }

    /**
     * The demo member's token in the session, as the app's sign-in callback keeps it (these tests call the platforms
     * without screens).
     */
    protected void signIn() {
        GetTokenResponse response = new GetTokenResponse();
        response.accessToken = DemoUser.TOKEN;
        response.refreshToken = DemoUser.TOKEN;
        services.getSession().setSessionTokenMSAL(DemoUser.TOKEN);
        services.getSession().setSession(response);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The platform call's result; a refused request fails with what the server answered. */
    protected static <T> T call(Observable<T> observable) {
        try {
            return observable.toBlocking().single();
        } catch (HttpPlatform.HttpError e) {
            throw new AssertionError("HTTP " + e.statusCode + " " + e.url + ": " + e.body, e);
        }
    }

    /** The error a refused platform call ends with. */
    protected static HttpPlatform.HttpError refused(Observable<?> observable) {
        try {
            observable.toBlocking().single();
        } catch (HttpPlatform.HttpError e) {
            return e;
        }
        throw new AssertionError("the server accepted the request");
    }

    /** A new pickup cart at the store with the products (quantity 1 each, default options). */
    protected OrderFreshCartSummaryResponse cart(String storeId, String... productIds) {
        OrderNewCartBody start = new OrderNewCartBody();
        start.setLocationId(storeId);
        start.setFulfillmentType("pickup");
        String cartId = call(services.getOrderPlatform().startNewOrder(start)).getCartId();
        List<CartItem> items = new ArrayList<>();
        for (String id : productIds) {
            items.add(new CartItem(id, null, 1, "", Collections.emptyList()));
        }
        FreshItems fresh = new FreshItems();
        fresh.setAdd(items);
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        body.setFreshItems(fresh);
        return call(services.getOrderPlatform().addItem(cartId, body));
    }

    /** Pays the amount with the demo member's stored card, which places the order. */
    protected PaymentPayWithResponse payWithStoredCard(String cartId, String amount) {
        PaymentPayWithStoredBody body = new PaymentPayWithStoredBody(cartId, "PM-1", new BigDecimal(amount), null, null);
        return call(services.getPaymentPlatform().payWithStored(body, services.getStorage()));
    }
}
