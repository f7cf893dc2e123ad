package com.gallavex.mobile.subwayapp03.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.google.gson.JsonParser;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.integrations.TestData;

import app.paymentdetails.PaymentDetailsPresenter;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The payment methods of the demo member (stored Visa ending 1111), from the account tab of the home: a card's details, PayPal linked. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // the wallet's gift card provider as the flag service serves it (the payment requests name it)
        TestData flags = TestData.dataSource();
        flags.update(flags.flag("FF-GIFT_CARD_PROVIDER").variation(LDValue.parse(
                "{\"apiHeaderKey\":\"X-GiftCard-Provider\",\"apiHeaderValue\":\"local\",\"giftCardServiceProvider\":\"SVS\"}")));
        flags.attach(SubwayApplication.getServices().getLaunchDarklyClient());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void storedCardOpensItsDetailsWhichOfferItsRemoval() throws Exception {
        PaymentActivity payments = openPaymentMethods();
        View card = shown(payments, "Ending in 1111");
        assertTrue("the stored card is listed", card != null);

        tapRow(card);
        PaymentDetailsPresenter details = (PaymentDetailsPresenter) payments.getPresenter().obleBexStep.getView();
        assertEquals("Visa", details.binding.balanceText.getText().toString());
        assertEquals("ending in 1111", details.binding.brandText.getText().toString());

        details.binding.editButton.performClick();
        AlertDialog remove = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(remove.isShowing());
        remove.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void payPalIsLinkedThroughItsPage() throws Exception {
        PaymentActivity payments = openPaymentMethods();
        tap(shown(payments, "Add payment method"));
        tap(shown(payments, "PayPal"));
        Intent page = Screens.nextIntent();
        AdyenPaypalActivity paypal = (AdyenPaypalActivity) Screens.start(page);

        // the member approves on the PayPal page it shows, which goes on to the payment service's return page
        String approval = shadowOf(paypal.webView).getLastLoadedUrl();
        try (InputStream in = new URL(approval).openStream()) {
            String back = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("redirectUrl").getAsString();
            shadowOf(paypal.webView).getWebViewClient().onPageFinished(paypal.webView, back);
        }
        assertTrue(paypal.isFinishing());
        shadowOf(payments).receiveResult(page, shadowOf(paypal).getResultCode(), shadowOf(paypal).getResultIntent());
        // PayPal listed by the member's PayPal account
        assertTrue(shown(payments, "alex@example.test") != null);
    }

    private static PaymentActivity openPaymentMethods() throws Exception {
        Activity home = Screens.signInDemoUser();
        home.findViewById(R.id.action_account).performClick();
        Screens.idle();
        home.findViewById(R.id.rl_payment_methods).performClick();
        return (PaymentActivity) Screens.next();
    }

    /** The view showing the text, once the screen shows it (null after about 10 s). */
    private static View shown(Activity activity, String text) throws InterruptedException {
        View view = null;
        for (int i = 0; i < 100 && view == null; i++) {
            Screens.idle();
            view = Screens.find(activity.getWindow().getDecorView(), text);
        }
        return view;
    }

    /** A tap on the view, or on the nearest one around it that takes clicks. */
    private static void tap(View view) throws InterruptedException {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
    }

    /** A tap on the list row that shows the view: the first view of the row that takes clicks. */
    private static void tapRow(View shown) throws InterruptedException {
        View row = shown;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        clickable(row).performClick();
        Screens.idle();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
