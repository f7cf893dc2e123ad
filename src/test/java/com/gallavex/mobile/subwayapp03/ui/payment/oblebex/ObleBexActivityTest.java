package com.gallavex.mobile.subwayapp03.ui.payment.oblebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.paymentdetails.PaymentDetailsPresenter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.integrations.TestData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The member's gift cards: the card list with each card's balance, a card's details, and a reload paid with the stored card. */
@RunWith(RobolectricTestRunner.class)
public class ObleBexActivityTest {

    private StubServer server;
    private Activity opener;
    private Activity home;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        home = Screens.signInDemoUser();
        // the gift card flags as the flag service serves them
        TestData flags = TestData.dataSource();
        flags.update(flags.flag("FF-ENABLED_GIFT_CARD").variation(true));
        flags.update(flags.flag("FF-GIFT_CARD_PROVIDER").variation(LDValue.parse(
                "{\"apiHeaderKey\":\"X-GiftCard-Provider\",\"apiHeaderValue\":\"local\",\"giftCardServiceProvider\":\"SVS\"}")));
        flags.attach(SubwayApplication.getServices().getLaunchDarklyClient());
        opener = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void giftCardListShowsTheCardsBalanceAndItsDetails() throws Exception {
        home.findViewById(R.id.action_account).performClick();
        Screens.idle();
        home.findViewById(R.id.rl_gift_cards).performClick();
        Activity cards = Screens.next();

        List<String> shown = waitFor(cards, "25.00 USD");
        // data.json: the member's card 6000111122223333 holds 25.00 USD
        assertTrue(shown.toString(), shown.contains("3333") && shown.toString().contains("25.00 USD"));

        // the card's row opens its details: its number, its balance, and its removal from the wallet
        View row = Screens.find(cards.getWindow().getDecorView(), "3333");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        clickable(row).performClick();
        shown = waitFor(cards, "ending in 3333");
        assertTrue(shown.toString(), shown.toString().contains("ending in 3333") && shown.toString().contains("25.00 USD"));
        PaymentDetailsPresenter details = (PaymentDetailsPresenter) ((ObleBexActivity) cards).getPresenter().cardListStep.getView();
        details.binding.statusText.performClick();
        AlertDialog remove = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(remove.isShowing());
        remove.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void reloadAddsTheAmountToTheCard() throws Exception {
        Storage storage = SubwayApplication.getServices().getStorage();
        List<ObleBex> saved = SubwayApplication.getServices().getPaymentPlatform().getWallet(false, storage)
                .toBlocking().single().getSubwayGiftCards();
        ObleBexActivity.startForResult(opener, saved, saved.get(0));
        Activity reload = Screens.next();
        waitFor(reload, "Reload 10");
        // the member's stored card (PM-1, ending 1111) pays for the reload once the wallet is in
        waitFor(reload, "1111");

        click(reload.getWindow().getDecorView(), "Reload 10");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !reload.isFinishing(); i++) Screens.idle();

        assertTrue(reload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reload).getResultCode());
        assertEquals(35.0, SubwayApplication.getServices().getPaymentPlatform().getWallet(false, storage)
                .toBlocking().single().getSubwayGiftCards().get(0).getCurrencyBalance("US"), 0.001);
    }

    private static List<String> waitFor(Activity activity, String text) throws Exception {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.toString().contains(text); i++) {
            Screens.idle();
            shown = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        }
        return shown;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
