/*
 * Exercises the loyalty platform for the seeded member: the wallet balance, certificates and
 * history after paying a cart with the stored card; the summary interaction when storage holds
 * only the offers lookup; and two requests refused with 401 at once when the session cannot be
 * renewed. services, presenter, call, cart and payWithStoredCard come from PlatformTestBase.
 */
package com.gallavex.mobile.subwayapp03.model.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltySummaryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistory;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.ixrarel.common.candidates.spackle.HttpPlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.mvp.BasePresenter;
import rx.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loyalty points, certificates and history through the app's loyalty platform, following an order. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyPlatformTest extends PlatformTestBase {

    @Test
    public void pointsAndHistoryFollowTheOrders() {
        SnaplogicPlatform loyalty = services.getSnaplogicPlatform();
        // The seeded member G-1001 starts with 150 points.
        assertEquals(Integer.valueOf(150), call(loyalty.getLoyaltyWallet("G-1001", false, "US")).getAvailablePoints().getBalance());

        // two footlongs, 17.98 of food: 10 points a dollar earn 179; each 200 points become a certificate
        String order = payWithStoredCard(cart("1001", "1002", "1002").cartId, "19.58").orderNumber;

        LoyaltyWalletResponse after = call(loyalty.getLoyaltyWallet("G-1001", false, "US"));
        // 17.98 at 10 points a dollar is 179.8, earned as 179; 150 + 179 = 329, and one 200-point
        // conversion leaves 129.
        assertEquals(Integer.valueOf(129), after.getAvailablePoints().getBalance());
        assertEquals(2, after.getAvailableCertificates().size());
        // The conversion is listed before the order's earning, at index 0 and 1.
        List<LoyaltyHistory> history = call(loyalty.getLoyaltyHistory("G-1001", 90, null, "US", false)).getLoyaltyHistory();
        assertEquals("CONVERT", history.get(0).getLoyaltyHistoryType());
        assertEquals(order, history.get(1).getLoyaltyHistoryDetails().getOrderId());
        assertEquals(Integer.valueOf(179), history.get(1).getReward().getRewardAmount());
        // the points lookup that the reward selection reads (GuestLookUpResponse.getTokenCount)
        assertEquals(129, call(loyalty.getLoyaltyPoints("US")).getTokenCount());
    }

    @Test
    public void summaryIsFetchedWhenTheStoredLookupHoldsOnlyTheOffers() {
        // the Rewards tab keeps the member's offers alone as the recent lookup
        services.getStorage().setGuestLookUpResponse(call(services.getSnaplogicPlatform().getLoyaltyOffers()));

        // The stored lookup holds only offers, so the expected 150 is the seeded balance that a
        // fresh fetch returns.
        GuestLookUpResponse summary = call(new GetLoyaltySummaryInteraction(presenter, services.getSnaplogicPlatform(),
                services.getAzurePlatform(), DemoUser.GUEST_ID) {
            // The callbacks are empty because the result is read from the observable that
            // interact() returns.
            @Override
            public void onNext(GuestLookUpResponse response) {
            }

            @Override
            public void onPlatformError(BasicResponse error) {
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.interact());
        assertEquals(150, summary.getTokenCount());
    }

    @Test
    public void requestsRefusedTogetherEachHearWhenTheSessionCannotBeRenewed() throws Exception {
        // the sign-in vendor no longer has the member's account, so the session is not renewed
        services.getStorage().setMsalAuthPolicyId("B2C_1_signin");
        List<String> heard = new ArrayList<>();
        // Both requests count down when they are subscribed; the result of await is not checked,
        // so after a timeout the loop below still decides.
        CountDownLatch refused = new CountDownLatch(2);
        new Refused(presenter, heard, refused).start();
        new Refused(presenter, heard, refused).start();
        refused.await(5, TimeUnit.SECONDS);
        // Up to 100 rounds of a 50 ms sleep and a main-looper idle, about 5 s, to drain the
        // callbacks to the main thread.
        for (int i = 0; i < 100 && heard.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each refused request must get exactly one callback, one "session expired" and one
        // "error", in that order.
        assertEquals(List.of("session expired", "error"), heard);
    }

    /** A loyalty request of the member's that the server refuses with 401, the token being no longer taken. */
    private static class Refused extends AuthenticatedPlatformInteraction<GuestLookUpResponse, BasicResponse, SnaplogicPlatform> {
        private final List<String> heard;
        private final CountDownLatch refused;

        Refused(BasePresenter presenter, List<String> heard, CountDownLatch refused) {
            super(presenter, BasicResponse.class, null, SubwayApplication.getServices().getAzurePlatform());
            this.heard = heard;
            this.refused = refused;
        }

        @Override
        public Observable<GuestLookUpResponse> interact(SnaplogicPlatform platform) {
            // defer runs the countdown and the error on each subscription rather than once at
            // construction, so every attempt counts down.
            return Observable.defer(() -> {
                refused.countDown();
                // An HttpError with status 401, "Unauthorized" and a null body.
                return Observable.error(new HttpPlatform.HttpError(401, "Unauthorized", null));
            });
        }

        @Override
        public void onNext(GuestLookUpResponse response) {
            // A success would add "points" and fail the assertion.
            heard.add("points");
        }

        @Override
        public void onPlatformError(BasicResponse error) {
            heard.add("error");
        }

        @Override
        public void onSessionExpiredError() {
            heard.add("session expired");
        }
    }
}
