/*
 * Tests the wallet and paying for a cart through the app's payment platform, against the stub
 * server and demo sign-in set up by PlatformTestBase. Stored payment method PM-1 belongs to the
 * demo member. A payment must name a method from the wallet and carry exactly the cart's total, or
 * the server refuses it.
 */
package com.gallavex.mobile.subwayapp03.model.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails.ORDER_STATUS;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet and the payment of a bag through the app's payment platform. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPlatformTest extends PlatformTestBase {

    @Test
    public void walletIsKeptPerUser() {
        PaymentPlatform payments = services.getPaymentPlatform();
        // Clearing the session and setting a guest token makes the wallet call go out as a user
        // with no cards. signIn() below restores the demo member.
        services.getSession().clearSession();
        services.getSession().setGuestToken("guest-without-cards");
        assertTrue(call(payments.getWallet(false, services.getStorage())).getStoredPayments().isEmpty());

        signIn();
        List<StoredPayment> stored = call(payments.getWallet(false, services.getStorage())).getStoredPayments();
        assertEquals(1, stored.size());
        assertEquals("1111", stored.get(0).getLastFour());
        // making it the default succeeds as the app reads the answer (a BasicResponse)
        assertTrue(call(payments.setPreferredPaymentMethod("PM-1")).isSuccess());
    }

    @Test
    public void paymentMustMatchTheTotalAndUseAMethodOfTheWallet() {
        PaymentPlatform payments = services.getPaymentPlatform();
        String cart = cart("1001", "1001").cartId; // 5.49 + 8.875 % tax = 5.98

        // The amounts are BigDecimal, so 5.00 is compared exactly against the total 5.98.
        PaymentPayWithStoredBody tooLittle = new PaymentPayWithStoredBody(cart, "PM-1", new BigDecimal("5.00"), null, null);
        PaymentPayWithStoredBody notMine = new PaymentPayWithStoredBody(cart, "PM-9", new BigDecimal("5.98"), null, null);
        assertTrue(refused(payments.payWithStored(tooLittle, services.getStorage())).body.contains("does not match the total 5.98"));
        // PM-9 is not in the wallet, and the server answers 402 even though the amount is right.
        assertEquals(402, refused(payments.payWithStored(notMine, services.getStorage())).statusCode);
        // After the two refused payments, the cart's order reads as an error, not as in progress.
        assertEquals(ORDER_STATUS.ORDER_ERROR, call(services.getOrderPlatform().orderStatusDetail(cart, "1001")).getStatus());
    }
}
