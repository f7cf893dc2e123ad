/*
 * Builds the transfer-balance screen and drives it for the presenter. createView sets up binding,
 * bottomSheet and progressDialog, which every other method reads, so it must run first.
 * onViewCreated then binds the source card and either preselects the only candidate or leaves the
 * screen in list-selection state. Picking a row through either adapter calls onCardSelected, which
 * fills newCard. The transfer button checks the limit, asks for confirmation, shows progress and
 * calls the presenter; the presenter answers through showSuccessDialog or showErrorDialog, and
 * both hide the progress dialog.
 */
package app.giftcard.transfer;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import androidx.databinding.DataBindingUtil;
import app.checkout.ClickableViewHolder;
import app.databinding.CollapsingHeaderBinding;
import app.databinding.TextRowBinding;
import app.decoration.ListDividerDecoration;
import app.mvp.BaseFormDelegate;
import oblebex.ObleBexAdapter;
import app.ui.ProgressDialog;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import java.util.List;

/**
 * Transfer balance between cards
 */
public class TransferBalanceFragment extends BaseFormDelegate<TransferBalancePresenter> implements TransferBalancePresenter.TransferView, ObleBexAdapter.ObleBexListener {
    /**
     * Destination candidates from the presenter; both the inline ObleBexAdapter and
     * CardListAdapter index into this same list, so it must not be replaced while they are
     * attached.
     */
    public List<ObleBex> cards;
    public CollapsingHeaderBinding binding;
    public BottomSheetBehavior<RelativeLayout> bottomSheet;
    public ProgressDialog progressDialog;
    /**
     * Destination card; null until onViewCreated preselects it or the user picks one, and
     * bindSelectedCard and the transfer path dereference it.
     */
    public ObleBex newCard;
    /**
     * Source card, taken from the presenter in onViewCreated.
     */
    public ObleBex card;

    public TransferBalanceFragment(Activity activity) {
        super(activity);
    }

    /**
     * The sheet opens only when there is a real choice; with a single candidate the preselected
     * row stays fixed.
     */
    private void onSelectCardClick(View view) {
        if (cards.size() > 1) {
            showCardSheet();
        }
    }

    /**
     * Pushed into the layout through binding.setState; isSelectingFromList reads it back for the
     * presenter's validation.
     */
    public enum SheetState {
        SELECT_FROM_LIST,
        SELECTED_CARD
    }

    private void announceTitleText() {
        binding.getRoot().announceForAccessibility(getActivity().getString(R.string.accessibility_trasnfer_balance_title));
    }

    /**
     * Example: with a 500 limit, a combined balance of 450 shows the confirmation, while 550 shows
     * the limit error and sends no request.
     */
    private void onTransferClick(View view) {
        if (getPresenter().isWithinTransferLimit(card, newCard))
            showConfirmDialog();
        else
            showLimitError();
    }

    /**
     * Reached from the success dialog's OK, so a finished transfer closes the screen through the
     * navigator.
     */
    private void onCloseSheetDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().closeView();
    }

    /**
     * Progress is shown before the request starts; only showSuccessDialog or showErrorDialog hides
     * it again.
     */
    private void onConfirmYes(DialogInterface dialog, int which) {
        dialog.dismiss();
        showProgress();
        getPresenter().transferBalance(card.getPaymentId(), newCard.getPaymentId());

    }

    @Override
    public boolean isSelectingFromList() {
        return binding.getState() == SheetState.SELECT_FROM_LIST;
    }

    @Override
    public void announceTitle() {
        // Posting to the main looper lets the announcement run on the UI thread about 100 ms
        // later, whatever thread called this.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::announceTitleText, 100);
    }

    @Override
    public String getLocale() {
        // Returns the account profile country rather than a language tag.
        return getPresenter().getCountry();
    }

    @Override
    public void collapseSheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public boolean isSheetExpanded() {
        // Any state other than hidden counts as expanded, including collapsed at peek height.
        return bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN;
    }

    @Override
    public void showSelectionList() {
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        // The sheet is hidden before the state switches; executePendingBindings applies the new
        // layout state immediately instead of on the next frame.
        binding.setState(SheetState.SELECT_FROM_LIST);
        binding.executePendingBindings();
    }

    public final void bindSelectedCard() {
        binding.promoCard.setTitle(newCard.getLastFour());
        binding.promoCard.setSubtitle(newCard.getObleBexBalance(getPresenter().getCountry()));
    }

    public final void setupCardList() {
        binding.cardList.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        binding.cardList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Rebuilds the sheet list over cards with a new CardListAdapter and opens it collapsed at the
     * card peek height.
     */
    public final void showCardSheet() {
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        binding.itemsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.itemsList.addItemDecoration(new ListDividerDecoration(getActivity()));

        binding.itemsList.setAdapter(new CardListAdapter());
        // getDimension gives pixels as a float; the cast truncates the fraction.
        int peekHeight = (int) getActivity().getResources().getDimension(R.dimen.bottom_sheet_default_peek_height_card);
        bottomSheet.setPeekHeight(peekHeight);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public final void showDialog(String title, String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismissDialog(dialog, which))
                .setCancelable(false)
                .create()
                .show();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Chooses the message from the source card's two balances. Example: USD 0 and CAD 20 names
     * CAD; USD 30 and CAD 0 names USD; both non-zero or both zero use the combined message. The
     * chosen text is also sent to analytics as the event scope.
     */
    public final void showLimitError() {
        String message;
        double fromCardUSDBalance = card.getUSDBalance();
        double fromCardCADBalance = card.getCADBalance();

        if (fromCardUSDBalance == 0 && fromCardCADBalance > 0) {
            message = getActivity().getString(R.string.subway_card_max_limit_error, "CAD");
        } else if (fromCardCADBalance == 0 && fromCardUSDBalance > 0) {
            message = getActivity().getString(R.string.subway_card_max_limit_error, "USD");
        } else {
            message = getActivity().getString(R.string.subway_card_max_limit_error_with_both_balance);
        }
        getPresenter().trackGiftCardState("gift cards", "account", message);


        showDialog(getActivity().getString(R.string.relaod_subwyay_card_dialog_title), message);
    }

    public final void showConfirmDialog() {
        // The message is filled with the source balance and the last four digits of both cards;
        // neither button can be skipped because the dialog is not cancelable.
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.text_transfer_balance))
                .setMessage(getActivity().getString(R.string.transfer_confirm_message, card.getFormattedBalanceByAmount(), card.getLastFour(), newCard.getLastFour()))
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> onConfirmYes(dialog, which))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissCancelDialog(dialog, which))
                .setCancelable(false)
                .create()
                .show();
        // Analytics receives the template text fetched without format arguments, not the filled
        // message.
        getPresenter().trackGiftCardState("gift cards", "account", getActivity().getString(R.string.transfer_confirm_message));
    }

    public static void dismissCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void showProgress() {
        // The null and isShowing guards make repeated calls no-ops.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The continue button goes through presenter validation, which may hide the sheet or switch to
     * list state instead of proceeding.
     */
    private void onTransferPressed(View view) {
        getPresenter().onTransferRequested();
    }

    private void onDismissSheet(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void onCloseSheet(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Reads presenter state, so the presenter must already hold the source card and
        // candidates.
        card = getPresenter().getSelectedCard();

        String headerText = getActivity().getString(R.string.subway_card_detail_header_transfer_balance);
        String balanceText = getActivity().getString(R.string.subway_card_balance_transfer_balance);

        String cardLastFourDigits = card.getLastFour();
        String obleBexBalance = card.getObleBexBalance(getPresenter().getCountry());

        binding.headerTitle.setText(headerText + " " + cardLastFourDigits);
        binding.balanceText.setText(obleBexBalance + " " + balanceText);

        cards = getPresenter().getSelectedCards();

        // Exactly one candidate is preselected; zero or several leave the list-selection state,
        // and with zero the list is empty.
        if (cards.size() == 1) {
            newCard = cards.get(0);
            bindSelectedCard();
            binding.setState(SheetState.SELECTED_CARD);
        } else {
            binding.setState(SheetState.SELECT_FROM_LIST);
        }
        // This fragment is passed as the adapter's ObleBexListener, so onCardSelected is the
        // callback it can invoke.
        ObleBexAdapter adapter = new ObleBexAdapter(cards, this);
        binding.cardList.setAdapter(adapter);

        binding.promoCard.getRoot().setOnClickListener(view -> onSelectCardClick(view));

        binding.contentLayout.setContentDescription(String.format(getActivity().getString(R.string.accessibility_transfer_layout),
                card.getLastFour(),card.getObleBexBalanceForAccessibility(getPresenter().getCountry())));

        // Only a preselected card gets this description here; with several candidates
        // onCardSelected sets a different one later.
        if (cards.size() == 1) {
            binding.promoCard.getRoot().setContentDescription(String.format(getActivity().getString(R.string.accessibility_transfer_layout),
                    newCard.getLastFour(), newCard.getObleBexBalanceForAccessibility(getPresenter().getCountry())));
        }
        PageLoadTracker.getInstance().finishTimer(ScreenName.GIFT_CARDS_TRANSFER_BALANCE);
    }

    @Override
    public View createView() {
        // The root is inflated without a parent, so the caller decides layout params when
        // attaching it.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.transfer_balance_reorder, null, false);
        progressDialog = new ProgressDialog(getActivity());
        binding.continueButton.setOnClickListener(this::onTransferPressed);
        setupCardList();
        // The sheet starts hidden; the callback shows the divider whenever the sheet is in any
        // other state, and tapping the divider hides it again.
        bottomSheet = BottomSheetBehavior.from(binding.headerLayout);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                binding.divider.setVisibility(BottomSheetBehavior.STATE_HIDDEN == newState ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        binding.divider.setOnClickListener(this::onDismissSheet);
        binding.transferButton.setOnClickListener(this::onTransferClick);
        binding.closeButton.setOnClickListener(this::onCloseSheet);
        return binding.getRoot();
    }

    @Override
    public void showSuccessDialog() {
        hideProgress();
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.relaod_subwyay_card_dialog_success_title))
                .setMessage(getActivity().getString(R.string.transfer_balance_success_message))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onCloseSheetDialogClick(dialog, which))
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Rows for the bottom sheet over the shared cards list; tapping a row selects that card and
     * hides the sheet.
     */
    public class CardListAdapter extends RecyclerView.Adapter<ClickableViewHolder> {

        @Override
        public void onBindViewHolder(ClickableViewHolder holder, int position) {
            // The holder keeps the bound position so its click callback can report which card was
            // tapped.
            holder.setPosition(position);
            TextRowBinding row = DataBindingUtil.bind(holder.itemView);
            row.setTitle(cards.get(position).getLastFour());
            row.setSubtitle(cards.get(position).getObleBexBalance(getPresenter().getCountry()));
            row.container.setContentDescription(String.format(getActivity().getResources().getString(R.string.accessibility_transfer_layout), cards.get(position).getLastFour(),
                    cards.get(position).getObleBexBalanceForAccessibility(getPresenter().getCountry())));
        }

        @Override
        public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextRowBinding row = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.list_item_subway_card_bottom_sheet, null, false);
            // The holder is given selectCard, which receives the clicked position.
            return new ClickableViewHolder(row, this::selectCard);
        }

        private void selectCard(int position) {
            onCardSelected(cards.get(position));
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }

    /**
     * Shared by both lists: stores the destination, rebinds the summary row and switches to
     * SELECTED_CARD. With more than one candidate, the row's description becomes a prompt to
     * change the selection.
     */
    @Override
    public void onCardSelected(ObleBex card) {
        newCard = card;
        bindSelectedCard();
        if (cards.size() > 1) {
            binding.promoCard.getRoot().setContentDescription(String.format(getActivity()
                    .getString(R.string.accessibility_change_selected_card_list)));
        }
        binding.setState(SheetState.SELECTED_CARD);
    }

    @Override
    public void showErrorDialog(String failureTitle, String failureMessage) {
        // Progress is hidden first so the error dialog is not shown over a spinner.
        hideProgress();
        showDialog(failureTitle,failureMessage);
    }
}
