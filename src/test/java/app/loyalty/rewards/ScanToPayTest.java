package app.loyalty.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.notification.SubwayFirebaseMessagingService;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.integrations.TestData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/** Scan to pay from the member's rewards screen (as the account page opens it): its Scan at register button opens the code drawn for the default card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanToPayTest {

    @Test
    public void memberCodeIsDrawnForTheDefaultCard() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity home = Screens.signInDemoUser();
            // scan to pay and the wallet's gift card settings as the flag service serves them
            TestData flags = TestData.dataSource();
            flags.update(flags.flag("FF-SCAN-TO-PAY").variation(true));
            flags.update(flags.flag("FF-GIFT_CARD_PROVIDER").variation(LDValue.parse(
                    "{\"apiHeaderKey\":\"X-GiftCard-Provider\",\"apiHeaderValue\":\"local\",\"giftCardServiceProvider\":\"SVS\"}")));
            flags.attach(SubwayApplication.getServices().getLaunchDarklyClient());
            // the home's Your rewards card
            Screens.click(home, "Skip");
            Screens.click(home, "Your rewards");
            Activity rewards = Screens.next(LoyaltyActivity.class);
            Screens.waitFor(rewards, "$2 in rewards");
            // the card's pending rewards line, none pending yet
            assertTrue(Screens.waitFor(rewards, "$0 in pending rewards").contains("$0 in pending rewards"));

            Screens.click(rewards, "Scan at register");
            home = Screens.next();
            assertEquals(BaseBottomNavActivity.class, home.getClass());
            String read = memberCode(home);
            // the member's id leads the code the register reads (member|card token|certificate|count|offers)
            assertTrue(read, read.startsWith(DemoUser.GUEST_ID + "|"));
        } finally {
            server.stop();
        }
    }

    /** The scan-to-pay link of a push message (its ctaURL), tapped: the home opens on the member's code and card. */
    @Test
    public void scanToPayLinkOpensTheMembersCode() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity home = Screens.signInDemoUser();
            TestData flags = TestData.dataSource();
            flags.update(flags.flag("FF-SCAN-TO-PAY").variation(true));
            flags.attach(SubwayApplication.getServices().getLaunchDarklyClient());
            Screens.click(home, "Skip");
            Robolectric.setupService(SubwayFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                    .addData("_msg", "Pay at the register").addData("ctaURL", "tuki://scantopay").build());
            Screens.idle();
            Notification shown = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            Screens.start(shadowOf(shown.contentIntent).getSavedIntent());
            Activity linked = Screens.next(BaseBottomNavActivity.class);

            assertTrue(memberCode(linked).startsWith(DemoUser.GUEST_ID + "|"));
            assertTrue(Screens.waitFor(linked, "VISA 1111").contains("VISA 1111"));
        } finally {
            server.stop();
        }
    }

    /** The text of the code that the scan-to-pay page draws, once drawn. */
    private static String memberCode(Activity home) throws Exception {
        Bitmap code = null;
        for (int i = 0; i < 400 && code == null; i++) {
            Screens.idle();
            home.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            ImageView view = home.findViewById(R.id.qrCode);
            Drawable drawable = view == null ? null : view.getDrawable();
            code = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        }
        assertNotNull("no code was drawn", code);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** The member skips the home's onboarding and looks at the Rewards tab (its New badge, which the app marks seen) before scan to pay: no onboarding over the page. */
    @Test
    public void onboardingSkippedOnTheHomeStaysOffScanToPay() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            home.findViewById(R.id.action_rewards).performClick();
            Screens.waitFor(home, "Free cookie");
            home.findViewById(R.id.action_home).performClick();
            Screens.click(home, "Your rewards");
            Screens.click(Screens.next(LoyaltyActivity.class), "Scan at register");
            List<String> shown = Screens.waitFor(Screens.next(), "Skip");
            assertFalse(shown.toString(), shown.contains("Skip"));
            assertTrue(shown.toString(), shown.contains("VISA 1111"));
        } finally {
            server.stop();
        }
    }
}
