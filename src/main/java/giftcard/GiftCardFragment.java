/*
 * Builds and drives the gift card screen for GiftCardPresenter. createView inflates the layout,
 * wires each tap to a presenter call and sets up the card list. The presenter then calls back
 * through the GiftCardView methods to show progress, cards, balances and errors. The shared
 * progressDialog is shown by showProgress and dismissed by showCards or showCardError, and binding
 * must exist before any view callback, so createView has to run first. Acknowledging a card-load
 * error hands control back to the presenter through onErrorAcknowledged.
 */
package giftcard;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import app.analytics.ApptentiveHelper;

import app.databinding.CollapsingToolbarBinding;
import app.databinding.MaterialCardBinding;
import app.mvp.BaseFormDelegate;
import app.ui.ProgressDialog;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import androidx.databinding.DataBindingUtil;

import java.util.List;
import java.util.Locale;

import oblebex.ObleBexAdapter;

/**
 * View class for gift card information
 * Shows card details and logic for sending an eGift card
 */

public class GiftCardFragment extends BaseFormDelegate<GiftCardPresenter> implements GiftCardPresenter.GiftCardView {

    /**
     * Created once in createView and reused across every load, so repeated showProgress calls show
     * the same dialog.
     */
    public ProgressDialog progressDialog;
    public CollapsingToolbarBinding binding;

    /**
     * Replaced on each showCards call that has cards; when the list is cleared, the field still
     * holds the previous adapter.
     */
    public ObleBexAdapter adapter;

    @Override
    public View createView() {
        // Inflated with no parent and attachToRoot false, so the root returned by createView is
        // attached by whoever calls it.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.subwaycardsection, null, false);
        progressDialog = new ProgressDialog(getActivity());
        final MaterialCardBinding materialCard = binding.footerView;

        binding.header.setOnClickListener(this::onBackClicked);
        // Requests accessibility focus on the header so screen readers start on the back control.
        binding.header.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);

        //Add a Card Button
        binding.rootView.setOnClickListener(this::onAddCardClicked);
        //French locales don't use all caps labels

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String region = locale.getCountry();
        // Labels stay in their original case for French in Canada and for any language in France:
        // fr_CA and en_FR both match, while fr_BE and en_CA do not.
        boolean isQCFR = (language.equalsIgnoreCase("fr") && region.equalsIgnoreCase("CA"));
        boolean isFr = region.equalsIgnoreCase("FR");
        if (isQCFR || isFr) {
            binding.title.setAllCaps(false);
            binding.subtitle.setAllCaps(false);
            materialCard.actionLabel.setAllCaps(false);
            materialCard.titleLabel.setAllCaps(false);
        }
        materialCard.actionLabel.setOnClickListener(this::onAddCardSecondaryClicked);

        //Send an e-Gift Card
        materialCard.contentRow.setOnClickListener(this::onSendGiftCardClicked);

        //add e-gift card option to gift cards screen
        binding.footerContainer.setOnClickListener(this::onSendGiftCardTapped);


        // The layout manager and animator are set once here; the adapter is attached later by
        // showCards.
        setupRecyclerView();

        return binding.getRoot();
    }

    /**
     * Logs the back event; the presenter then marks the list for reload and closes the screen.
     */
    private void onBackClicked(View view) {
        ApptentiveHelper.engage(getActivity(), "gift_cards_back");
        getPresenter().navigateBack();
    }

    private void onAddCardClicked(View view) {
        ApptentiveHelper.engage(getActivity(), "add_gift_card");
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.ADD_GIFT_CARDS);
        getPresenter().addCard();
    }

    /**
     * Both add-card entry points start the same page timer and presenter call; only the header
     * button also logs an engagement event.
     */
    private void onAddCardSecondaryClicked(View view) {
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.ADD_GIFT_CARDS);
        getPresenter().addCard();
    }

    private void onSendGiftCardClicked(View view) {
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.SEND_E_GIFT_CARD);
        getPresenter().sendCydeRo();
    }

    /**
     * Differs from onSendGiftCardClicked only by logging send_gift_card_tapped; both open the
     * e-gift page through sendCydeRo.
     */
    private void onSendGiftCardTapped(View view) {
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.SEND_E_GIFT_CARD);
        ApptentiveHelper.engage(getActivity(), "send_gift_card_tapped");
        getPresenter().sendCydeRo();
    }

    /**
     * Runs when a card-load error is acknowledged; the presenter then navigates back, which closes
     * the screen.
     */
    private void onErrorDismissed(DialogInterface dialog, int dId) {
        dialog.dismiss();
        getPresenter().onErrorAcknowledged();
    }

    @Override
    public void showCards(List<ObleBex> payList, boolean cardsPresent) {
        // When there are no cards, the header neither scrolls nor elevates, and the list is emptied.
        binding.setScrollable(cardsPresent);
        // With cards, the header is scrollable and not elevated; with none, it is fixed and
        // elevated.
        binding.setElevated(!cardsPresent);
        // Closes the dialog that showProgress opened and re-expands the header it collapsed.
        progressDialog.dismiss();
        binding.setCollapsed(false);
        if (cardsPresent) {
            //Attach recycler view if cards are present
            adapter = new ObleBexAdapter(payList, new ObleBexAdapter.ObleBexListener() {
                @Override
                public void onCardSelected(ObleBex card) {
                    PageLoadTracker.getInstance().startScreenTimer(ScreenName.PAYMENT_DETAILS);
                    getPresenter().selectPaymentMethod(card);
                }

                @Override
                public String getLocale() {
                    // Cards format amounts using the account profile country from storage, not the
                    // device locale.
                    return getPresenter().getAccountCountry();
                }
            });
            binding.contentLayout.setAdapter(adapter);
        } else {
            // Setting a null adapter removes any previously shown cards when the list is empty.
            binding.contentLayout.setAdapter(null);
        }

    }

    /**
     * Announces the screen title for accessibility
     **/
    private void announceTitle() {
        binding.getRoot().announceForAccessibility(getActivity().getString(R.string.accessibilty_subway_gift_card_title));
    }


    public final void setupRecyclerView() {
        binding.contentLayout.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.contentLayout.setItemAnimator(new DefaultItemAnimator());
        // With motion-event splitting off, a second finger cannot tap another card row while one
        // row is being touched.
        binding.contentLayout.setMotionEventSplittingEnabled(false);
    }

    @Override
    public void showBalanceDialog(String balance) {
        // The dialog is not cancelable, so only the button closes it. The presenter passes either
        // the formatted balance or the added-card description as the message, the latter when both
        // the US and CA balances are zero.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.after_adding_subway_card_message))
                .setMessage(balance)
                .setCancelable(false)
                .setPositiveButton(getActivity().getString(R.string.rewards_info_got_it_button), (dialog12, which) -> dialog12.dismiss())
                .create();

        dialog.show();
        // AlertDialog creates its buttons only in show(), so the lowercase content description has
        // to be set after that call.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getActivity().getString(R.string.rewards_info_got_it_button).toLowerCase());
    }

    @Override
    public void showRemoveSuccess(String cardName) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getActivity().getString(R.string.remove_from_wallet_success_msg, cardName))
                .setPositiveButton(getActivity().getString(R.string.remove_from_wallet_got_it_cta), (dialog1, which) -> dialog1.dismiss())
                .setCancelable(false)
                .create();

        dialog.show();
        // Set after show() for the same reason as in showBalanceDialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getActivity().getString(R.string.remove_from_wallet_got_it_cta).toLowerCase());
    }

    @Override
    public void showRemoveError() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getActivity().getString(R.string.remove_from_wallet_error_msg))
                .setPositiveButton(getActivity().getString(R.string.remove_from_wallet_got_it_cta), (dialog12, which) -> dialog12.dismiss())
                .setCancelable(false)
                .create();

        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getActivity().getString(R.string.remove_from_wallet_got_it_cta).toLowerCase());
    }

    @Override
    public void showProgress() {
        // Collapses the header while loading; showCards expands it again.
        progressDialog.show();
        binding.setCollapsed(true);
    }

    @Override
    public String getAddedCardDescription() {
        return  getActivity().getString(R.string.after_adding_subway_card_description);
    }

    @Override
    public String getAddedCardBalanceLabel() {
        // The presenter uses this text as a format string with the balance as its single argument.
        return getActivity().getString(R.string.after_adding_subway_card_balance);
    }

    @Override
    public void showCardError(String errorMessage) {
        // showCards never runs on this failure path, so the loading dialog is dismissed here.
        progressDialog.dismiss();
        // A null or empty message falls back to the generic unexpected-error text. OK goes through
        // onErrorDismissed, after which the presenter closes the screen.
        new AlertDialog.Builder(getActivity())
                .setMessage(TextUtils.isEmpty(errorMessage) ? getActivity().getString(R.string.platform_default_message_unexpected_error) : errorMessage)
                .setPositiveButton(android.R.string.ok, (dialog, dId) -> onErrorDismissed(dialog, dId))
                .setCancelable(false)
                .create().show();
    }

    public GiftCardFragment(Activity activity) {
        super(activity);
    }

    @Override
    public void announceCardAdded() {
        // Runs announceTitle on the main looper after 100 ms, whichever thread calls this method.
        new Handler(Looper.getMainLooper()).postDelayed(this::announceTitle, 100);
    }
}
