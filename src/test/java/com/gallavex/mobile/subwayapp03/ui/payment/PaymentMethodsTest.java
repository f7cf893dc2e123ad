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
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.google.gson.JsonParser;

import app.paymentdetails.PaymentDetailsView;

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

/** The payment methods of the demo member (stored Visa ending 1111), from the account tab of the home: the gift card made default, the card made default again and removed, PayPal linked. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void giftCardMadeDefaultThenTheStoredCardAgainAndRemoved() throws Exception {
        Activity home = Screens.signInDemoUser();
        PaymentActivity payments = openPaymentMethods(home);
        View card = shown(payments, "Ending in 1111");
        assertTrue("the stored card is listed", card != null);

        // the gift card's details: its Default payment box makes it the default, which the list then shows first
        tapRow(shown(payments, "Tuki gift card ending in 3333"));
        tap(shown(payments, "Default payment"));
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && row(shown(payments, "Tuki gift card ending in 3333")) > row(shown(payments, "Ending in 1111")); ) Screens.idle();
        assertTrue(row(shown(payments, "Tuki gift card ending in 3333")) < row(shown(payments, "Ending in 1111")));

        // the stored card's details: its Default payment box, ticked, lets Make default payment method make it the
        // default again, first in the list
        tapRow(shown(payments, "Ending in 1111"));
        tap(shown(payments, "Default payment"));
        tap(shown(payments, "Make default payment method"));
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && row(shown(payments, "Ending in 1111")) > row(shown(payments, "Tuki gift card ending in 3333")); ) Screens.idle();
        assertTrue(row(shown(payments, "Ending in 1111")) < row(shown(payments, "Tuki gift card ending in 3333")));

        // the stored card's details again, and its removal
        tapRow(shown(payments, "Ending in 1111"));
        PaymentDetailsView details = (PaymentDetailsView) payments.getPresenter().obleBexStep.getView();
        assertEquals("Visa", details.binding.balanceText.getText().toString());
        assertEquals("ending in 1111", details.binding.brandText.getText().toString());
        // and not the gift card's balance, which its details showed before
        assertEquals("", details.binding.numberText.getText().toString());
        details.binding.editButton.performClick();
        AlertDialog remove = (AlertDialog) ShadowDialog.getLatestDialog();
        remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // back on the list, reloaded without the card
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && (Screens.find(payments.getWindow().getDecorView(), "Ending in 1111") != null
                || Screens.find(payments.getWindow().getDecorView(), "Tuki gift card ending in 3333") == null); ) Screens.idle();
        assertTrue(Screens.find(payments.getWindow().getDecorView(), "Ending in 1111") == null);

        // the payment methods opened again from the account tab: the gift card alone
        payments.finish();
        payments = openPaymentMethods(home);
        assertTrue(shown(payments, "Tuki gift card ending in 3333") != null);
        assertTrue(Screens.find(payments.getWindow().getDecorView(), "Ending in 1111") == null);
    }

    @Test
    public void cardAddedFromTheAccountTabIsListed() throws Exception {
        Activity home = Screens.signInDemoUser();
        PaymentActivity payments = openPaymentMethods(home);
        tap(shown(payments, "Add payment method"));
        tap(shown(payments, "Credit card"));
        type(payments, "Card number", "5555555555554444");
        type(payments, "Expiry date", "1230");
        type(payments, "CVV", "123");
        tap(shown(payments, "Save card"));
        // the card page's steps answered (its token, the entered card, the stored method), the wallet lists the new card
        assertTrue(shown(payments, "Ending in 4444") != null);
        assertTrue(shown(payments, "Ending in 1111") != null);
    }

    @Test
    public void payPalIsLinkedThroughItsPage() throws Exception {
        Activity home = Screens.signInDemoUser();
        PaymentActivity payments = openPaymentMethods(home);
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

    @Test
    public void payPalReturnWithoutAResultCodeStillLinksIt() throws Exception {
        Activity home = Screens.signInDemoUser();
        PaymentActivity payments = openPaymentMethods(home);
        tap(shown(payments, "Add payment method"));
        tap(shown(payments, "PayPal"));
        Intent page = Screens.nextIntent();
        AdyenPaypalActivity paypal = (AdyenPaypalActivity) Screens.start(page);

        // the payment service's return page, here without its resultCode parameter
        try (InputStream in = new URL(shadowOf(paypal.webView).getLastLoadedUrl()).openStream()) {
            String back = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("redirectUrl").getAsString();
            shadowOf(paypal.webView).getWebViewClient().onPageFinished(paypal.webView, back.replace("resultCode=Authorised&", ""));
        }
        assertTrue(paypal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paypal).getResultCode());
        shadowOf(payments).receiveResult(page, shadowOf(paypal).getResultCode(), shadowOf(paypal).getResultIntent());
        assertTrue(shown(payments, "alex@example.test") != null);
    }

    private static PaymentActivity openPaymentMethods(Activity home) throws Exception {
        home.findViewById(R.id.action_account).performClick();
        Screens.idle();
        home.findViewById(R.id.rl_payment_methods).performClick();
        return (PaymentActivity) Screens.next();
    }

    /** The view showing the text, once the screen shows it (null after 60 s). */
    private static View shown(Activity activity, String text) throws InterruptedException {
        View view = null;
        for (long end = System.currentTimeMillis() + 60_000; view == null && System.currentTimeMillis() < end; ) {
            Screens.idle();
            view = Screens.find(activity.getWindow().getDecorView(), text);
        }
        return view;
    }

    /** Typed into the shown field whose hint is given. */
    private static void type(Activity activity, String hint, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; edit(activity.getWindow().getDecorView(), hint) == null
                && System.currentTimeMillis() < end; ) Screens.idle();
        android.widget.EditText field = edit(activity.getWindow().getDecorView(), hint);
        field.requestFocus();
        field.setText(text);
        Screens.idle();
    }

    private static android.widget.EditText edit(View view, String hint) {
        if (view instanceof android.widget.EditText && view.isShown() && hint.contentEquals(((android.widget.EditText) view).getHint())) {
            return (android.widget.EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText found = edit(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** A tap on the view, or on the nearest one around it that takes clicks. */
    private static void tap(View view) throws InterruptedException {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
    }

    /** The place in its list of the row that shows the view. */
    private static int row(View shown) {
        while (!(shown.getParent() instanceof RecyclerView)) shown = (View) shown.getParent();
        return ((RecyclerView) shown.getParent()).indexOfChild(shown);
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
