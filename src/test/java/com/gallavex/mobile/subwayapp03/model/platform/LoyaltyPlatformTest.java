package com.gallavex.mobile.subwayapp03.model.platform;

import static org.junit.Assert.assertEquals;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistory;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loyalty points, certificates and history through the app's loyalty platform, following an order. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyPlatformTest extends PlatformTestBase {

    @Test
    public void pointsAndHistoryFollowTheOrders() {
        SnaplogicPlatform loyalty = services.getSnaplogicPlatform();
        assertEquals(Integer.valueOf(150), call(loyalty.getLoyaltyWallet("G-1001", false, "US")).getAvailablePoints().getBalance());

        // two footlongs, 17.98 of food: 10 points a dollar earn 179; each 200 points become a certificate
        String order = payWithStoredCard(cart("1001", "1002", "1002").cartId, "19.58").orderNumber;

        LoyaltyWalletResponse after = call(loyalty.getLoyaltyWallet("G-1001", false, "US"));
        assertEquals(Integer.valueOf(129), after.getAvailablePoints().getBalance());
        assertEquals(2, after.getAvailableCertificates().size());
        List<LoyaltyHistory> history = call(loyalty.getLoyaltyHistory("G-1001", 90, null, "US", false)).getLoyaltyHistory();
        assertEquals("CONVERT", history.get(0).getLoyaltyHistoryType());
        assertEquals(order, history.get(1).getLoyaltyHistoryDetails().getOrderId());
        assertEquals(Integer.valueOf(179), history.get(1).getReward().getRewardAmount());
        // the points lookup that the reward selection reads (GuestLookUpResponse.getTokenCount)
        assertEquals(129, call(loyalty.getLoyaltyPoints("US")).getTokenCount());
    }
}
