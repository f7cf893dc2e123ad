/*
 * Robolectric tests that drive the gift card screens through their UI against a StubServer, which
 * is started before each test's demo sign-in and stopped after it. Each test opens screens from
 * the signed-in home activity, then finds views by their visible text, taps them, types into
 * fields picked by position and polls until the expected text appears. Recursive helpers walk the
 * view tree: texts gathers the text of visible TextViews, edits gathers visible EditTexts, and
 * found gathers exact-text matches. Polling runs Screens.idle for up to 60 s, and most waits
 * return what was last seen, so the assertion that follows is what reports a timeout.
 */
package com.gallavex.mobile.subwayapp03.ui.payment.oblebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.paymentdetails.PaymentDetailsView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard.SendCydeRoFragment;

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

/**
 * The member's gift cards from the account tab: the card list with each card's balance, a card's details and its
 * removal; a card added with its PIN, one reloaded with the stored card, a balance moved to another card; an e-gift
 * card sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ObleBexActivityTest {

    /**
     * The server the app's calls reach during a test, on StubServer.DEFAULT_PORT.
     */
    private StubServer server;
    /**
     * The signed-in home activity; openGiftCards clicks through it, so any test using
     * openGiftCards relies on signIn having run.
     */
    private Activity home;

    @Before
    public void signIn() throws Exception {
        // The server is started before the demo member signs in.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        home = Screens.signInDemoUser();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void giftCardListShowsTheCardsBalanceItsDetailsAndItsRemoval() throws Exception {
        Activity cards = openGiftCards();
        // The list check needs one view whose whole text is "3333", but the balance may be any
        // part of the joined text.
        List<String> shown = texts(cards.getWindow().getDecorView(), new ArrayList<>());
        // data.json: the member's card 6000111122223333 holds 25.00 USD
        assertTrue(shown.toString(), shown.contains("3333") && shown.toString().contains("25.00 USD"));

        // the card's row opens its details: its number, its balance, and its removal from the wallet
        openCard(cards, "3333");
        // The last-seen texts come back even after 60 s without a match, and the assertion below
        // then prints them.
        shown = waitFor(cards, "ending in 3333");
        assertTrue(shown.toString(), shown.toString().contains("ending in 3333") && shown.toString().contains("25.00 USD"));
        // The details view comes from the presenter's cardListStep; its statusText click is what
        // opens the removal dialog picked up below.
        PaymentDetailsView details = (PaymentDetailsView) ((ObleBexActivity) cards).getPresenter().cardListStep.getView();
        details.binding.statusText.performClick();
        AlertDialog remove = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(remove.isShowing());
        remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // back on the list, reloaded from the server without the card
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && !(shown.contains("Add gift card") && !shown.toString().contains("3333")); ) {
            // On the first pass shown still holds the details screen, which contains "3333", so
            // the loop idles and reads the screen at least once.
            Screens.idle();
            shown = texts(cards.getWindow().getDecorView(), new ArrayList<>());
        }
        assertTrue(shown.toString(), shown.contains("Add gift card") && !shown.toString().contains("3333"));
    }

    @Test
    public void reloadAddsTheAmountToTheCard() throws Exception {
        // Unlike the other tests, this one reads the wallet straight from the payment platform,
        // blocking on its single result.
        Storage storage = SubwayApplication.getServices().getStorage();
        List<ObleBex> saved = SubwayApplication.getServices().getPaymentPlatform().getWallet(false, storage)
                .toBlocking().single().getSubwayGiftCards();
        // The reload screen is started for a result from a bare Robolectric activity, with the
        // full card list and the first card as the one to reload.
        ObleBexActivity.startForResult(Robolectric.buildActivity(Activity.class).setup().get(), saved, saved.get(0));
        Activity reload = Screens.next();
        waitFor(reload, "Reload 10");
        // the member's stored card (PM-1, ending 1111) pays for the reload once the wallet is in
        waitFor(reload, "1111");

        clickableAround(Screens.find(reload.getWindow().getDecorView(), "Reload 10")).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing marks the end of the reload, so the loop polls for it rather than for any
        // text.
        for (long end = System.currentTimeMillis() + 60_000; !reload.isFinishing() && System.currentTimeMillis() < end; ) Screens.idle();

        assertTrue(reload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reload).getResultCode());
        // The first card starts at 25.00 and gains the 10 reload, giving 35.0 under the "US" key,
        // within 0.001.
        assertEquals(35.0, SubwayApplication.getServices().getPaymentPlatform().getWallet(false, storage)
                .toBlocking().single().getSubwayGiftCards().get(0).getCurrencyBalance("US"), 0.001);
    }

    @Test
    public void cardAddedWithItsPinJoinsTheList() throws Exception {
        Activity cards = openGiftCards();
        // data.json: card 6000444455556669, PIN 4321, holds 10.00 USD
        addCard(cards, "6000444455556669", "4321");
        // The confirmation must show as an AlertDialog holding a view whose text is exactly "Tuki
        // card added" within 60 s, or dialog throws.
        AlertDialog added = dialog("Tuki card added");
        assertTrue(texts(added.getWindow().getDecorView(), new ArrayList<>()).toString().contains("10.00 USD"));
        added.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new card's row shows its last four, 6669, and the 10.00 USD the server holds for it.
        List<String> shown = waitFor(cards, "10.00 USD");
        assertTrue(shown.toString(), shown.contains("6669") && shown.toString().contains("10.00 USD"));
    }

    @Test
    public void reloadFromTheCardsDetailsAddsToItsBalance() throws Exception {
        Activity cards = openGiftCards();
        openCard(cards, "3333");
        tap(cards, "Add funds");
        // the member's stored card (ending 1111) pays for the reload once the wallet is in
        waitFor(cards, "1111");
        // The $25 amount plus the card's 25.00 gives the 50.00 USD waited for below.
        tap(cards, "$25");
        tap(cards, "Reload 25");
        dialog("Confirm reload").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        List<String> shown = waitFor(cards, "50.00 USD");
        assertTrue(shown.toString(), shown.contains("ending in 3333") && shown.toString().contains("50.00 USD"));
    }

    @Test
    public void anEmptyFieldIsFlaggedWhenLeftNotWhenEntered() throws Exception {
        Activity cards = openGiftCards();
        tap(cards, "Add gift card");
        waitFor(cards, "Save card to my account");
        // The fields are collected once, so the error checks below read the same EditText objects
        // that type later focuses.
        List<EditText> fields = edits(cards.getWindow().getDecorView(), new ArrayList<>());
        // the member taps into the card number, then on into the PIN, typing nothing
        type(cards, 0, "");
        assertNull(error(fields.get(0)));
        type(cards, 1, "");
        // Only once focus has left the empty card number for the PIN does the number's layout show
        // an error, while the PIN, still focused, shows none.
        assertNotNull(error(fields.get(0)));
        assertNull(error(fields.get(1)));
    }

    @Test
    public void balanceMovesToAnotherCard() throws Exception {
        Activity cards = openGiftCards();
        addCard(cards, "6000444455556669", "4321");
        dialog("Tuki card added").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(cards, "6669");

        openCard(cards, "3333");
        tap(cards, "Transfer balance");
        // The second Transfer balance tap is the transfer screen's own button, pressed once the
        // target card 6669 is offered.
        waitFor(cards, "Balance 6669");
        tap(cards, "Transfer balance");
        dialog("Transfer balance").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog("The balance was transferred.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 25.00 from 3333 plus 10.00 on 6669 makes 35.00 USD; the check wants that total and a
        // "0.00 USD" entry directly followed by "6669" in the joined texts.
        List<String> shown = waitFor(cards, "35.00 USD");
        assertTrue(shown.toString(), shown.toString().contains("0.00 USD, 6669") && shown.toString().contains("35.00 USD"));
    }

    @Test
    public void eGiftCardIsPreviewedAndOrdered() throws Exception {
        Activity cards = openGiftCards();
        tap(cards, "Send an e-gift card");
        waitFor(cards, "Recipient name");
        // the form's back arrow goes back to the card list
        ((SendCydeRoFragment) ((ObleBexActivity) cards).getPresenter().sendEgiftStep.getView()).binding.backButton.performClick();
        // The list must hold a view whose whole text is exactly this balance line.
        assertTrue(waitFor(cards, "Gift cards").contains("Balance £25.00 USD"));
        tap(cards, "Send an e-gift card");
        waitFor(cards, "Recipient name");
        // Index 0 is left alone; indexes 1 to 4 are the form's visible fields counted in view-tree
        // order.
        type(cards, 1, "Sam Lee");
        type(cards, 2, "sam@example.test");
        type(cards, 3, "Alex");
        // the delivery date, a month from today, as the form reads it (yyyy-MM-dd)
        String date = java.time.LocalDate.now().plusMonths(1).toString();
        type(cards, 4, date);
        tap(cards, "$25");
        tap(cards, "Send");

        // the paying card, on the payment screen the form opens
        Intent pay = Screens.nextIntent();
        // Robolectric only records the payment screen's intent, so the test starts that screen
        // itself and later hands its result back with receiveResult.
        Activity card = Screens.start(pay);
        type(card, 0, "4111111111111111");
        type(card, 1, "1230");
        type(card, 2, "123");
        tap(card, "Use this payment method");
        // Use this payment method finishes the screen, which is what makes its result code and
        // intent available.
        assertTrue(card.isFinishing());
        shadowOf(cards).receiveResult(pay, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());

        List<String> preview = waitFor(cards, "Send gift card");
        assertTrue(preview.toString(), preview.contains("25 USD") && preview.contains("Sam Lee") && preview.contains("Ending in 1111"));
        assertTrue(preview.toString(), preview.contains(date));
        // back on the form, Send goes on with the card the preview handed back, without asking for it again
        cards.onBackPressed();
        tap(cards, "Send");
        // No activity was started, so the form reused the card from the preview instead of opening
        // the payment screen again.
        assertEquals(null, shadowOf(cards).getNextStartedActivity());
        preview = waitFor(cards, "Send gift card");
        assertTrue(preview.toString(), preview.contains(date) && preview.contains("Ending in 1111"));
        tap(cards, "Send gift card");
        assertTrue(texts(dialog("Gift card sent").getWindow().getDecorView(), new ArrayList<>()).toString()
                .contains("Your gift card is on its way to Sam Lee."));
        // the order the stand-in server got carries the typed date
        assertEquals(date, server.egiftOrders().values().iterator().next().getAsJsonArray("egiftCards").get(0)
                .getAsJsonObject().get("deliveryDate").getAsString());
    }

    /** Account tab, Gift cards: the member's cards, once their balances show. */
    private Activity openGiftCards() throws Exception {
        home.findViewById(R.id.action_account).performClick();
        Screens.idle();
        home.findViewById(R.id.rl_gift_cards).performClick();
        Activity cards = Screens.next();
        waitFor(cards, "25.00 USD");
        return cards;
    }

    /** Add gift card, the card's number and PIN typed, then the form's Add gift card. */
    private static void addCard(Activity cards, String number, String pin) throws Exception {
        tap(cards, "Add gift card");
        waitFor(cards, "Save card to my account");
        type(cards, 0, number);
        type(cards, 1, pin);
        View add = null;
        // The loop keeps the last shown view whose text is exactly "Add gift card" in tree order,
        // so a later match wins over one higher up the tree.
        for (View button : found(cards.getWindow().getDecorView(), "Add gift card", new ArrayList<>())) add = button;
        clickableAround(add).performClick();
    }

    /** The dialog the app shows with the text, once it shows it. */
    private static AlertDialog dialog(String text) throws Exception {
        // Every shown dialog is checked on each pass, not just the latest, since the match can be
        // a dialog other than the newest one.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            Screens.idle();
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && shown.isShowing()
                        && texts(shown.getWindow().getDecorView(), new ArrayList<>()).contains(text)) {
                    return (AlertDialog) shown;
                }
            }
        }
        // On timeout the error lists the latest dialog's texts, or null when no dialog was ever
        // shown.
        throw new AssertionError("no dialog shows " + text + ": " + (ShadowDialog.getLatestDialog() == null ? null
                : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())));
    }

    private static void openCard(Activity cards, String lastFour) throws Exception {
        // The last four are looked up once, without waiting, so the list must already show them.
        View row = Screens.find(cards.getWindow().getDecorView(), lastFour);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The row is the ancestor that sits directly in the RecyclerView; its first view with a
        // click listener, depth-first, takes the tap.
        clickable(row).performClick();
        waitFor(cards, "ending in " + lastFour);
    }

    /** A tap on the shown text's view, or the nearest one around it that takes clicks, once the screen shows it. */
    private static void tap(Activity activity, String text) throws Exception {
        waitFor(activity, text);
        // After the wait the view is found again, because waitFor returns only texts.
        clickableAround(Screens.find(activity.getWindow().getDecorView(), text)).performClick();
        Screens.idle();
    }

    /**
     * Climbs to the nearest ancestor with a click listener; with none, it stops at the topmost
     * View.
     */
    private static View clickableAround(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }

    /** Typed a key at a time into the screen's field shown at the index. */
    private static void type(Activity activity, int index, String text) throws Exception {
        // The field list is rebuilt on each call and is not waited for, so the field at the index
        // must already be visible.
        EditText field = edits(activity.getWindow().getDecorView(), new ArrayList<>()).get(index);
        field.requestFocus();
        // Characters are appended one at a time, so listeners on the text see every keystroke
        // rather than one whole change.
        for (char c : text.toCharArray()) field.getText().append(c);
        Screens.idle();
    }

    private static List<String> waitFor(Activity activity, String text) throws Exception {
        List<String> shown = new ArrayList<>();
        // The match is against the joined list, so part of one view's text is enough, for example
        // "1111" inside "Ending in 1111".
        for (long end = System.currentTimeMillis() + 60_000; !shown.toString().contains(text) && System.currentTimeMillis() < end; ) {
            Screens.idle();
            shown = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        }
        return shown;
    }

    private static View clickable(View view) {
        // Depth-first, so a parent with a listener wins over its children; returns null when no
        // view in the subtree has one.
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The error the field's layout shows, if any. */
    private static CharSequence error(EditText field) {
        View layout = field;
        while (!(layout instanceof TextInputLayout)) layout = (View) layout.getParent();
        return ((TextInputLayout) layout).getError();
    }

    private static List<EditText> edits(View view, List<EditText> out) {
        // Only the view's own visibility flag is checked, and a view that is not VISIBLE hides its
        // whole subtree from the list.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof EditText) out.add((EditText) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) edits(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    private static List<View> found(View view, String text, List<View> out) {
        // isShown also checks ancestors, so text inside a hidden container is skipped.
        if (!view.isShown()) return out;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found(((ViewGroup) view).getChildAt(i), text, out);
        return out;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        // Buttons and EditTexts are TextViews too, so labels and typed text both land in the list,
        // in tree order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
