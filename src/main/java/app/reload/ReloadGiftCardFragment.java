/*
 * Drives a card reload screen: it shows the card's name and balance, lets the user pick a preset
 * amount or type one, pick a currency, and choose a payment method from a bottom sheet, then
 * confirms and asks the presenter to submit the reload. View listeners call private handlers that
 * read and write state on the presenter. The presenter reports back through the CardReloadView
 * callbacks, such as setPaymentOptionsEnabled, showError and showReloadFailed. The binding, the
 * sheet behavior and the progress dialog are created in createView, so it must run before onStart,
 * onPause or any handler.
 */
package app.reload;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvp.BaseFormDelegate;
import app.databinding.PaymentSelectionBinding;
import app.payment.PaymentHelper;
import app.ui.ProgressDialog;
import app.util.KeyboardUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.ui.common.ClearableTextInputEditText;

import java.util.ArrayList;

public class ReloadGiftCardFragment extends BaseFormDelegate<ReloadPresenter> implements ReloadPresenter.CardReloadView,
    AmountAdapter.AmountListener, CurrencyAdapter.CurrencyListener {

  public PaymentSelectionBinding binding;
  public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
  /**
   * True for the US market and false for CA. It is set from the presenter's country in
   * setupRecyclerViews and overwritten by onCurrencyChosen, and it picks between "US"/"CA" and
   * "USD"/"CAD" in validation, dialogs and submission.
   */
  public boolean isUsRegion;
  public AmountAdapter amountAdapter;
  /**
   * Shown before submitReload and dismissed by onReloadSuccess, which the success, error and
   * failure callbacks all call.
   */
  public ProgressDialog progressDialog;

  public ReloadGiftCardFragment(Activity activity) {
    super(activity);
  }

  @Override public View createView() {
    binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.reloadgiftcard, null, false);

    binding.backButton.setOnClickListener(view -> onBackClick(view));
    binding.backButton.setContentDescription(getActivity().getString(R.string.accessibilty_back_button));
    // Moves accessibility focus to the back button, so screen readers start there when the screen
    // opens.
    binding.backButton.performAccessibilityAction(
        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    binding.headerTitleText.setContentDescription(
        getActivity().getString(R.string.accessibility_reload_subway_card_title));
    binding.hintText.setText(getActivity().getResources()
        .getString(
            R.string.subway_card_ending, getPresenter().getCardDisplayName(), getPresenter().getBalance()));

    // The spoken description uses the accessibility form of the balance, not the display form that
    // hintText shows.
    binding.progressLayout.setContentDescription(
        String.format(getActivity().getResources()
                .getString(R.string.accessibility_reload_subway_card_info),
            getPresenter().getCardDisplayName(), getPresenter().getBalanceForAccessibility()));

    binding.secondaryButton.setOnClickListener(view -> onReloadClick(view));

    progressDialog = new ProgressDialog(getActivity());

    // The header layout acts as the payment-method sheet; it starts hidden and only
    // showPaymentMethodSheet opens it.
    bottomSheetBehavior = BottomSheetBehavior.from(binding.headerLayout);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {
      }

      // The divider is only shown while the payment sheet is visible
      @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
          binding.divider.setVisibility(View.GONE);
        } else {
          binding.divider.setVisibility(View.VISIBLE);
        }
      }
    });

    binding.divider.setOnClickListener(view -> onCloseSheetClick(view));
    binding.footerLayout.setOnClickListener(view -> onPaymentMethodsClick(view));
    binding.rootLayout.setOnClickListener(view -> onNextClick(view));
    binding.primaryButton.setOnClickListener(view -> onClearClick(view));

    binding.searchInput.setOnEditorActionListener((textView, actionId, keyEvent) ->
        onEditorAction(textView, actionId, keyEvent));

    binding.searchInput.setOnEditTextImeBackListener((ctrl, text) -> onImeBack(ctrl, text));

    getActivity().setTitle(getActivity().getString(R.string.accessibility_reload_subway_card_title));
    return binding.getRoot();
  }

  @Override public void onSelectionFinished() {

  }

  /**
   * Exit needs confirming only while the payment sheet is open; showExitDialog then just hides the
   * sheet instead of showing a dialog.
   */
  @Override public boolean shouldConfirmExit() {
    return bottomSheetBehavior != null &&
        bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN;
  }

  @Override public void showExitDialog() {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }

  public final void setupRecyclerViews() {
    String nation = getPresenter().getCountry();
    // Any country other than "CA", compared case-insensitively, counts as US.
    isUsRegion = !nation.equalsIgnoreCase("CA");

    amountAdapter = new AmountAdapter(getActivity(), this);
    CurrencyAdapter currencyAdapter = new CurrencyAdapter(getActivity(), this);
    // Row 0 of the currency list is preselected for US and row 1 otherwise.
    currencyAdapter.setSelectedIndex(isUsRegion ? 0 : 1);

    LinearLayoutManager amountLayoutManager =
        new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    binding.tertiaryList.setLayoutManager(amountLayoutManager);
    binding.tertiaryList.setAdapter(amountAdapter);

    LinearLayoutManager currencyLayoutManager =
        new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    binding.secondaryList.setLayoutManager(currencyLayoutManager);
    binding.secondaryList.setAdapter(currencyAdapter);
  }

  /**
   * Does nothing for a null or empty list. The peek height is the header height plus room for one
   * more row than there are methods. For example, a 100px header, 50.5px items and 3 methods give
   * (int)(50.5*4)=202, so 302px, and the sheet opens collapsed at that height.
   */
  public final void showPaymentMethodSheet(ArrayList<PaymentMethod> paymentMethods) {
    if (paymentMethods != null && !paymentMethods.isEmpty()) {
      binding.paymentMethodList.setLayoutManager(new LinearLayoutManager(getActivity()));
      PaymentMethodAdapter adapter =
          new PaymentMethodAdapter(paymentMethods, index -> onPaymentMethodSelected(paymentMethods, index));
      binding.paymentMethodList.setAdapter(adapter);

      Resources resources = getActivity().getResources();
      int maxAllowedHeight = (int) resources.getDimension(R.dimen.reload_choose_payment_sheet_header_height);
      float itemHeight = resources.getDimension(R.dimen.reload_choose_payment_sheet_item_height);
      int numItemsMaxHeight = (int) (itemHeight * (paymentMethods.size() + 1));
      int totalMaxHeight = maxAllowedHeight + numItemsMaxHeight;

      bottomSheetBehavior.setPeekHeight(totalMaxHeight);
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
  }

  /**
   * An index at or past the end of the list calls onSelectionReady instead of selecting a method;
   * either way the sheet closes afterwards.
   */
  private void onPaymentMethodSelected(ArrayList<PaymentMethod> paymentMethods, int index) {
    if (index < paymentMethods.size()) {
      PaymentMethod paymentMethod = paymentMethods.get(index);
      getPresenter().setSelectedMethod(paymentMethod);
      updatePaymentState(getPresenter().hasPaymentMethods());
    } else {
      getPresenter().onSelectionReady();
    }

    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }

  /**
   * The presenter calls this when loading finishes. It dismisses the progress dialog, refreshes
   * the balance text and its spoken description, then applies the flag through updatePaymentState.
   */
  @Override public void setPaymentOptionsEnabled(boolean enabled) {
    onReloadSuccess();
    binding.hintText.setText(getActivity().getResources()
        .getString(
            R.string.subway_card_ending, getPresenter().getCardDisplayName(), getPresenter().getBalance()));

    binding.progressLayout.setContentDescription(
        String.format(getActivity().getResources()
                .getString(R.string.accessibility_reload_subway_card_info),
            getPresenter().getCardDisplayName(), getPresenter().getBalanceForAccessibility()));

    updatePaymentState(enabled);
  }

  private void onReloadClick(View view) {
    // The amount is validated against the market code "US" or "CA". A valid amount leads to the
    // confirmation dialog and an invalid one to an error alert.
    if (getPresenter().isValidAmount(getPresenter().getReloadAmount(), isUsRegion ? "US" : "CA")) {
      showConfirmationDialog();
    } else {
      showErrorDialog();
    }
  }

  /**
   * The dialog shows the display message while screen readers get the separate accessibility
   * message. The message view exists only after show(), so its content description is set
   * afterwards, and skipped if the view is not found. Cancelling is disabled, so the user must
   * answer with one of the two buttons.
   */
  public void showConfirmationDialog() {
    String msg =
        String.format(getActivity().getString(R.string.relaod_subwyay_card_confirmation_dialog_message),
            getPresenter().getReloadAmount(), isUsRegion ? "USD" : "CAD", getPresenter().getCardDisplayName());

    String marketSpecificMsg = String.format(
         getActivity().getString(R.string.accessibility_relaod_subwyay_card_confirmation_dialog_message),
        getPresenter().getReloadAmount(), isUsRegion ? "USD":"CAD"   , getPresenter().getCardDisplayName());


    androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setTitle(R.string.relaod_subwyay_card_confirmation_dialog_title)
        .setMessage(msg)
        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onConfirmPayment(dialogInterface, i))
        .setNegativeButton(R.string.clear_dialog_cancel_label, (dialog1, which) -> onDialogCancel(dialog1, which))
        .setCancelable(false)
        .create();

    dialog.show();

    TextView textView = (TextView) dialog.findViewById(android.R.id.message);

    if (!(textView == null)) textView.setContentDescription(marketSpecificMsg);


  }

  public final void showErrorDialog() {
    // When both the US and CA currency balances are non-zero, a generic error is shown; otherwise
    // the message names the current market's currency.
    if (getPresenter().getCurrencyBalance("US") != 0.0
        && getPresenter().getCurrencyBalance("CA") != 0.0) {
      showAlert(getActivity().getResources().getString(R.string.relaod_subwyay_card_dialog_title),
          getActivity().getResources().getString(R.string.reload_error_description));
    } else {
      showAlert(getActivity().getResources().getString(R.string.relaod_subwyay_card_dialog_title),
          getActivity().getResources()
              .getString(R.string.reload_error_description_message, isUsRegion ? "USD" : "CAD"));
    }
  }

  public final void showAlert(String title, String msg) {
    new AlertDialog.Builder(getActivity()).setTitle(title)
        .setMessage(msg)
        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onAlertOk(dialogInterface, i))
        .setCancelable(false)
        .create()
        .show();
  }

  public static void onDialogCancel(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }

  /**
   * The currency is set before submitReload, so the submission uses the market confirmed in the
   * dialog. The progress dialog stays up until a presenter callback dismisses it through
   * onReloadSuccess.
   */
  private void onConfirmPayment(DialogInterface dialogInterface, int i) {
    getPresenter().setSelectedCurrency(isUsRegion ? "USD" : "CAD");
    dialogInterface.dismiss();
    showProgressDialog();
    getPresenter().submitReload();

  }

  /**
   * Clearing the typed amount and disabling continue after an alert makes the user enter a new
   * amount.
   */
  private void onAlertOk(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    binding.searchInput.getText().clear();
    setContinueEnabled(false);
  }

  private void onBackClick(View view) {
    getPresenter().onContinue();
  }

  private void onCloseSheetClick(View view) {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }

  private void onPaymentMethodsClick(View view) {
    showPaymentMethodSheet(getPresenter().getPaymentMethods());
  }

  private void onNextClick(View view) {
    getPresenter().onSelectionReady();
  }

  /**
   * The Enter key or the Done action commits the typed amount and hides the keyboard. Returning
   * true consumes the event; other actions fall through to default handling.
   */
  private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
      KeyboardUtils.hideKeyboard(getActivity());
      updateAmount();
      return true;
    }
    return false;
  }

  /**
   * Closing the keyboard with back also commits the typed amount, so it is not lost.
   */
  private void onImeBack(ClearableTextInputEditText ctrl, String text) {
    updateAmount();
  }

  /**
   * Switches to typing mode: it clears the text, unselects every preset amount with index -1,
   * resets the button label and disables continue until updateAmount accepts a value.
   */
  private void onClearClick(View view) {
    binding.setDeleting(true);
    binding.setSaveEnabled(true);
    binding.searchInput.requestFocus();
    KeyboardUtils.showKeyboard(getActivity());
    binding.searchInput.getText().clear();
    amountAdapter.setSelectedIndex(-1);
    binding.secondaryButton.setText(getActivity().getString(R.string.reload_title));
    setContinueEnabled(false);
  }

  /**
   * The presenter's canReload decides, so passing true still leaves the form non-editable if it
   * refuses.
   */
  public final void setContinueEnabled(boolean enabled) {
    binding.setEditable(getPresenter().canReload(enabled));
  }

  /**
   * The typed text is stored on the presenter before the range check, so an out-of-range value is
   * still saved as the reload amount while continue stays disabled. The text is parsed as a whole
   * number; "25" in range labels the button with 25 and enables continue. Empty text resets the
   * label and disables continue.
   */
  public final void updateAmount() {
    String amount = binding.searchInput.getText().toString();

    if (!TextUtils.isEmpty(amount)) {
      getPresenter().setReloadAmount(amount);

      if (getPresenter().isAmountInRange(Integer.parseInt(amount))) {
        binding.setDeleting(true);
        setContinueEnabled(true);
        binding.secondaryButton.setText(String.format(getActivity().getString(R.string.reload_value), amount));

        binding.secondaryButton.setContentDescription(
            String.format(getActivity().getString(R.string.accessibility_reload_button), amount));
      } else {
        binding.setDeleting(false);
        setContinueEnabled(false);
        binding.secondaryButton.setText(getActivity().getString(R.string.reload_title));
      }
    } else {
      binding.setDeleting(false);
      setContinueEnabled(false);
      binding.secondaryButton.setText(getActivity().getString(R.string.reload_title));
    }
  }

  /**
   * A null or empty message falls back to the generic unexpected-error text. OK dismisses the
   * alert and calls onContinue on the presenter.
   */
  @Override public void showError(String errorMsg) {
    onReloadSuccess();
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(TextUtils.isEmpty(errorMsg)
        ? getActivity().getString(R.string.platform_default_message_unexpected_error)
        : errorMsg)
        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onRetryConfirmed(dialogInterface, i))
        .setCancelable(false)
        .create()
        .show();
  }

  /**
   * Picking a preset clears any typed amount and hides the keyboard, so only the chosen amount
   * stays set on the presenter. onStart also runs this with the default amount.
   */
  @Override public void onAmountChosen(String amount) {
    getPresenter().setReloadAmount(amount);
    String msg = String.format(getActivity().getString(R.string.reload_value), amount);
    binding.secondaryButton.setText(msg);
    binding.secondaryButton.setContentDescription(String.format(getActivity().getString(R.string.accessibility_reload_button), amount));
    binding.searchInput.clearFocus();
    binding.setSaveEnabled(false);
    binding.setDeleting(true);
    setContinueEnabled(true);
    binding.searchInput.getText().clear();
    KeyboardUtils.hideKeyboard(getActivity());
  }

  @Override public void onCurrencyChosen(String currency, int index) {
    // Only "CAD", compared case-insensitively, switches to CA; any other currency means US.
    isUsRegion = !currency.equalsIgnoreCase("CAD");
  }

  @Override public void showProgress() {
    showProgressDialog();
  }

  public void showProgressDialog() {
    // The guard keeps repeated calls from showing the dialog again while it is already up.
    if (progressDialog != null && !progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  @Override public void showReloadFailed() {
    onReloadSuccess();
    showAlert(getActivity().getResources().getString(R.string.relaod_subwyay_card_dialog_failure_title),
        getActivity().getResources().getString(R.string.relaod_subwyay_card_dialog_failure_message));
  }

  /**
   * Used by the success, error and failure paths alike; it only dismisses the progress dialog if
   * it is showing.
   */
  @Override public void onReloadSuccess() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * The loading flag mirrors hasPaymentSource. If a card is selected and text is typed,
   * updateAmount decides. Otherwise continue needs a payment source and either a disabled input or
   * non-empty text; an enabled input with empty text gives false. With a source, the footer's
   * spoken description names the payment type and last four digits.
   */
  public final void updatePaymentState(boolean hasPaymentSource) {
    binding.setLoading(hasPaymentSource);
    if (binding.isCardSelected()
        && !TextUtils.isEmpty(binding.searchInput.getText().toString().trim())) {
      updateAmount();
    } else {
      boolean isEnabled = !binding.searchInput.isEnabled()
          || !TextUtils.isEmpty(binding.searchInput.getText().toString().trim());
      isEnabled = isEnabled && hasPaymentSource;
      setContinueEnabled(isEnabled);
    }

    if (hasPaymentSource) {
      PaymentMethod selectedSource = getPresenter().getSelectedMethod();
      binding.setPaymentMethod(selectedSource);
      PaymentType paymentType = PaymentHelper.getPaymentType(selectedSource);
      String lastFourDigits = PaymentHelper.getLastFour(selectedSource);
      binding.footerLayout.setContentDescription(String.format(getActivity().getString(R.string.accessibility_reload_paying_with), paymentType,
          lastFourDigits));
    }
    // Applies pending binding changes now rather than on the next frame, so the views show them at
    // once.
    binding.executePendingBindings();
  }

  private void onRetryConfirmed(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    getPresenter().onContinue();
  }

  /**
   * The lists are built here. The form starts non-editable until onAmountChosen applies the
   * default amount and calls setContinueEnabled(true).
   */
  @Override public void onStart() {
    super.onStart();
    setupRecyclerViews();
    binding.setDeleting(true);
    binding.setEditable(false);
    onAmountChosen(getPresenter().getDefaultAmount());
  }

  @Override public void onPause() {
    super.onPause();
    // Hides the sheet when leaving, so it is not still open on return.
    if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
  }
}
