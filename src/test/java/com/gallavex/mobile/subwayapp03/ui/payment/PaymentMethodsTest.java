package com.gallavex.mobile.subwayapp03.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.integrations.TestData;

import app.paymentdetails.PaymentDetailsPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The payment methods of the demo member (stored Visa ending 1111), from the account tab of the home. */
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
        Activity home = Screens.signInDemoUser();
        home.findViewById(R.id.action_account).performClick();
        Screens.idle();
        home.findViewById(R.id.rl_payment_methods).performClick();
        PaymentActivity payments = (PaymentActivity) Screens.next();
        View card = null;
        for (int i = 0; i < 100 && card == null; i++) {
            Screens.idle();
            card = Screens.find(payments.getWindow().getDecorView(), "Ending in 1111");
        }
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
