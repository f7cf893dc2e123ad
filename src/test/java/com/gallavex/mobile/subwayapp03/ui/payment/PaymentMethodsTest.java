package com.gallavex.mobile.subwayapp03.ui.payment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.DemoUser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The payment methods screen as the account screen opens it, for the demo member (stored Visa ending 1111). */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        DemoUser.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheUsersStoredCards() throws Exception {
        Activity account = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentActivity.startForResult(account);
        Intent intent = shadowOf(account).getNextStartedActivity();
        Activity payments = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String shown = texts(payments.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[Ending in 1111]"));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
