/*
 * Tests cart handling, promo codes and order placement through the app's order platform, against
 * the stub server that PlatformTestBase starts and signs the demo member into before each test.
 * Each test first builds a fresh pickup cart with cart(storeId, productIds...), then drives it
 * through platform calls and checks the totals or status the server returns. Money is compared as
 * doubles within 0.001. The order test moves the server clock forward to see the order's status
 * change.
 */
package com.gallavex.mobile.subwayapp03.model.platform;

import static org.junit.Assert.assertEquals;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.ApplyPromoCodeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.AddOfferResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails.ORDER_STATUS;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bag, promo codes and the order placed from it, through the app's order platform, as the demo member. */
@RunWith(RobolectricTestRunner.class)
public class OrderPlatformTest extends PlatformTestBase {

    @Test
    public void cartAddUpdateAndRemoveKeepItsTotals() {
        OrderPlatform orders = services.getOrderPlatform();
        // Harbour Street: turkey 6 inch 5.49, cookie 0.99, sales tax 8.875 %
        OrderFreshCartSummaryResponse added = cart("1001", "1001", "4001");
        // Store 1001 with products 1001 (5.49) and 4001 (0.99): subtotal 6.48, tax 6.48 × 0.08875
        // = 0.575 rounded to 0.58, total 7.06.
        assertTotals(added, 6.48, 7.06);

        CartItem turkey = new CartItem();
        // Index 0 is the turkey and index 1 the cookie, because cart() adds the products in the
        // order given.
        turkey.setId(added.getCartItems().get(0).getId());
        turkey.setQuantity(2);
        FreshItems update = new FreshItems();
        update.setUpdateItems(List.of(turkey));
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        body.setFreshItems(update);
        // The same cart id, now with two turkeys: subtotal 2 × 5.49 + 0.99 = 11.97, tax 1.062
        // rounded to 1.06, total 13.03.
        assertTotals(call(orders.updateItem(added.cartId, body)), 11.97, 13.03);

        RemoveCartItemRequest remove = new RemoveCartItemRequest();
        RemoveCartItemRequest.Items items = remove.new Items();
        items.setDeleteItems(List.of(added.getCartItems().get(1).getId()));
        remove.setItems(items);
        // Deleting the cookie by its id leaves 10.98, and tax 0.974 rounds to 0.97, giving 11.95.
        assertTotals(call(orders.removeItem(added.cartId, remove)), 10.98, 11.95);
    }

    @Test
    public void promoCodeIsAppliedByItsRules() {
        OrderPlatform orders = services.getOrderPlatform();
        // Store 1001 with products 1002 and 4001; the subtotal 9.98 puts product 1002 at 8.99.
        String cart = cart("1001", "1002", "4001").cartId;

        // TWOOFF: 2.00 off from 8.00, for members who hold it; OLDDEAL has expired
        AddOfferResponse applied = call(orders.applyPromoCodeOffer(promoCode(cart, "TWOOFF")));
        assertEquals(cart, applied.results.get(0).cartId);
        assertEquals("OFF-2OFF", applied.results.get(0).offers.get(0).offerId);
        // The refused code ends in an HttpError, read here through refused(), instead of failing
        // the test as call() would.
        assertEquals(400, refused(orders.applyPromoCodeOffer(promoCode(cart, "OLDDEAL"))).statusCode);

        // The subtotal stays 9.98 and the discount is taken before tax: (9.98 − 2.00) × 1.08875 =
        // 8.69. Only TWOOFF shows in the total, because OLDDEAL was refused.
        assertTotals(call(orders.cartSummary(cart, services.getStorage(), "pickup")), 9.98, 8.69);
    }

    @Test
    public void orderPlacedFromTheCartHasItsStatusAndHistory() {
        OrderPlatform orders = services.getOrderPlatform();
        String cart = cart("1001", "1001").cartId;
        call(orders.setPickupTime(cart, "2026-06-03T16:00:00Z"));

        // 5.49 plus tax 0.487 rounded to 0.49 is 5.98, the amount the server expects for this
        // cart.
        String orderNumber = payWithStoredCard(cart, "5.98").orderNumber;

        // The base class fixes the clock at 15:00Z, an hour before the pickup time set above.
        assertEquals(ORDER_STATUS.ORDER_IN_PROGRESS, call(orders.orderStatusDetail(cart, "1001")).getStatus());
        server.setClock(Clock.fixed(Instant.parse("2026-06-03T16:00:00Z"), ZoneOffset.UTC));
        // Once the clock reaches the pickup time, the same order reads as complete.
        assertEquals(ORDER_STATUS.ORDER_COMPLETE, call(orders.orderStatusDetail(cart, "1001")).getStatus());
        List<CartSummary> history = call(orders.orderHistory(null, "10")).results;
        // The history holds exactly one entry, the order paid for above.
        assertEquals(1, history.size());
        assertEquals(orderNumber, history.get(0).orderNumber);
        assertEquals(5.98, history.get(0).total, 0.001);
    }

    private static ApplyPromoCodeRequest promoCode(String cart, String code) {
        ApplyPromoCodeRequest.PromoCodeOffer offer = new ApplyPromoCodeRequest.PromoCodeOffer();
        offer.setPromoCode(code);
        ApplyPromoCodeRequest request = new ApplyPromoCodeRequest();
        request.setCartId(cart);
        request.setPromoCodeOffers(List.of(offer));
        return request;
    }

    /**
     * Both values are checked within 0.001, which allows for binary rounding of the server's
     * two-decimal amounts.
     */
    private static void assertTotals(OrderFreshCartSummaryResponse cart, double subtotal, double total) {
        assertEquals(subtotal, cart.totals.getSubTotal(), 0.001);
        assertEquals(total, cart.totals.getTotal(), 0.001);
    }
}
