/*
 * Builds and drives the detail screen for one payment method supplied by PaymentMethodsPresenter.
 * createView inflates the data-bound layout, wires the click handlers and sends the starting
 * default state to the presenter. bindPaymentMethod, which onRefreshScreen runs again, fills in
 * the icon, colours, texts and buttons for the PaymentType. Taps on the default checkbox, default
 * button, remove and transfer controls go to the presenter, which answers through the
 * PaymentMethodsView callbacks; these close the shared loadingDialog and show dialogs or errors.
 * The default toggles also store the chosen method name in app storage, and when that name changed
 * they rebuild the LaunchDarklyFlags context.
 */
package app.paymentdetails;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import app.databinding.PaymentMethodItemBinding2;
import app.payment.PaymentHelper;
import app.mvp.BaseFormDelegate;
import app.ui.ProgressDialog;
import app.util.AccessibilityUtils;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import java.util.List;
import java.util.Locale;

/**
 * Acts as the form delegate for PaymentMethodsPresenter and as the view the presenter calls back.
 * getPresenter() supplies the payment method that every bind and click handler reads.
 */
public class PaymentDetailsView extends BaseFormDelegate<PaymentMethodsPresenter>
        implements PaymentMethodsPresenter.PaymentMethodsView {

    /**
     * Created in createView and read by nearly every other method, so createView has to run first.
     */
    public PaymentMethodItemBinding2 binding;
    /**
     * Created in createView, shown by showLoading and showRemoveLoading, and dismissed by the
     * lookup, error and update callbacks.
     */
    public ProgressDialog loadingDialog;
    /**
     * Holds the last non-null value passed to showCardLookup; onRemoveWalletConfirmed asks the
     * presenter to unlink its payment id.
     */
    public ObleBex obleBex;

    public PaymentDetailsView(Activity activity) {
        super(activity);
    }

    /**
     * Handles the select checkbox. The checked state goes to the presenter as a card default when
     * binding.isSelected() is true, or as the Google Pay default when the payment id is "0"
     * (compared ignoring case). Storage then gets "Gift Card" or "Google Pay" as the default
     * method name whatever the checked state, and nothing is stored when neither branch matches.
     */
    private void onDefaultToggleClicked(View view) {

        // This flag stays true until showDefaultUpdated, showDefaultError or showNothingChanged
        // resets it to false.
        binding.setDefault(binding.selectCheckBox.isChecked());
        if (binding.isSelected())
            getPresenter().setDefaultPayment(binding.selectCheckBox.isChecked());
        else if (getPresenter().getPaymentMethod().getPaymentId().equalsIgnoreCase("0")) {
            getPresenter().setGooglePayDefault(binding.selectCheckBox.isChecked());
        }

        // Uses the same branch order as above, so a selected binding stores "Gift Card" even when
        // its id is "0".
        if (binding.isSelected()) {
            // The change flag is raised only when the stored name differs. A stored "Card"
            // followed by "Gift Card" sets it; a stored "gift card" in any case leaves it alone; a
            // null stored value also leaves it alone, so the first save never triggers a rebuild.
            if (SubwayApplication.getServices().getStorage().getDefaultPaymentMethod() != null && SubwayApplication.getServices().getStorage().
                    getDefaultPaymentMethod().equalsIgnoreCase("Gift Card") == false)
                SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(true);
            SubwayApplication.getServices().getStorage().saveDefaultPaymentMethod("Gift Card");
        } else if (getPresenter().getPaymentMethod().getPaymentId().equalsIgnoreCase("0")) {
            if (SubwayApplication.getServices().getStorage().getDefaultPaymentMethod() != null && SubwayApplication.getServices().getStorage()
                    .getDefaultPaymentMethod().equalsIgnoreCase("Google Pay") == false)
                SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(true);
            SubwayApplication.getServices().getStorage().saveDefaultPaymentMethod("Google Pay");
        }

        // Rebuilds the LaunchDarklyFlags context only while the flag is set, passing the
        // application context rather than the activity, then clears the flag so the next tap
        // starts from false.
        if (SubwayApplication.getServices().getStorage().getIsDataUpdatedForPreferredPaymentMethodLD()) {
            LaunchDarklyFlags.setAppContext(getActivity().getApplicationContext());
            LaunchDarklyFlags.buildLaunchDarklyContext();
            SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(false);
        }
    }

    /**
     * Starts the GIFT_CARDS_TRANSFER_BALANCE screen timer before asking the presenter for the
     * details, so the timed span includes that request.
     */
    private void onTransferBalanceClicked(View view) {
        PageLoadTracker.getInstance(). startScreenTimer(ScreenName.GIFT_CARDS_TRANSFER_BALANCE);
        getPresenter().showObleBexDetails();
    }

    /**
     * Handles setDefaultButton. Unlike the checkbox path, it always sends the checkbox state to
     * the presenter and always saves "Card" as the stored name, even when the box is unchecked.
     * The change flag needs the box checked and a different non-null stored name.
     */
    private void onCardToggleClicked(View view) {
        getPresenter().setDefaultPayment(binding.selectCheckBox.isChecked());
        if (binding.selectCheckBox.isChecked() && SubwayApplication.getServices().getStorage().getDefaultPaymentMethod() != null
                && SubwayApplication.getServices().getStorage().getDefaultPaymentMethod().equalsIgnoreCase("Card") == false)
            SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(true);

        SubwayApplication.getServices().getStorage().saveDefaultPaymentMethod("Card");

        if (SubwayApplication.getServices().getStorage().getIsDataUpdatedForPreferredPaymentMethodLD()) {
            LaunchDarklyFlags.setAppContext(getActivity().getApplicationContext());
            LaunchDarklyFlags.buildLaunchDarklyContext();
            SubwayApplication.getServices().getStorage().setIsDataUpdatedForPreferredPaymentLD(false);
        }
    }

    /**
     * Wired to removeButton in createView, so that button opens the add-payment flow.
     */
    private void onAddFundsClicked(View view) {
        getPresenter().openAddPaymentMethod();
    }

    /**
     * Wired to statusText; it only opens the confirmation dialog, and the unlink happens in
     * onRemoveWalletConfirmed.
     */
    private void onRemoveWalletClicked(View view) {
        showRemoveWalletDialog();
    }

    /**
     * Speaks the gift-card title string through the root view's accessibility announcement;
     * showLoading schedules it.
     */
    private void announceGiftCardTitle() {
        binding.getRoot().announceForAccessibility(getActivity().getString(R.string.accessibility_hamburger_menu_subway_gift_card));
    }

    /**
     * Positive button of the remove-card dialog: closes the dialog first, then asks the presenter
     * to remove the payment method shown on this screen.
     */
    private void onRemoveCardConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().removePaymentMethod();
    }

    /**
     * The title uses the PayPal text only for PaymentType.PAYPAL. The message is formatted with
     * Locale.US from the current balanceText, which bindPaymentMethod set to the type description
     * or gift-card name, and from the last-four number passed in.
     */
    private void showRemoveCardDialog(final PaymentType paymentType, final String number, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String title = paymentType.equals(PaymentType.PAYPAL) ? getActivity().getString(R.string.payment_detail_remove_paypal_dialog_title) :
                getActivity().getString(R.string.payment_detail_remove_card_dialog_title);

        builder.setTitle(title).setMessage(String.format(Locale.US, getActivity()
                .getString(R.string.payment_detail_remove_card_dialog_message), binding.balanceText.getText().toString(), number))
                .setPositiveButton(getActivity().getString(R.string.payment_detail_remove_card_dialog_confirmation_button),
                        (dialog, which) -> onRemoveCardConfirmed(dialog, which))
                .setNegativeButton(getActivity().getString(R.string.payment_detail_remove_card_dialog_cancel_button),
                        (dialog, which) -> dismissCancel(dialog, which)).create().show();
    }

    /**
     * Cancel handler of the remove-card dialog; it only closes the dialog and leaves the payment
     * method as it is.
     */
    public static void dismissCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Yes handler of the remove-wallet dialog. If showCardLookup has not yet stored a value, there
     * is nothing to unlink and the dialog just closes; otherwise the spinner is shown before the
     * presenter unlinks by payment id.
     */
    private void onRemoveWalletConfirmed(DialogInterface dialog, int which) {
        if (obleBex != null) {
            showRemoveLoading();
            getPresenter().unlinkObleBex(obleBex.getPaymentId());
        }
        dialog.dismiss();
    }

    /**
     * No handler of the remove-wallet dialog; it closes the dialog without calling the presenter.
     */
    public static void dismissNo(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * OK handler for the error dialog of showDefaultError. It resets the checkbox and the default
     * label's visibility to the presenter's stored defaultCard, which reverts the checkbox tap
     * that led to the error.
     */
    private void onBalanceErrorDismissed(DialogInterface dialog, int which) {
        boolean isDefault = getPresenter().getPaymentMethod().defaultCard;
        binding.selectCheckBox.setChecked(isDefault);
        binding.expiryText.setVisibility(isDefault ? View.VISIBLE : View.GONE);
        dialog.dismiss();
    }

    /**
     * Sends the starting state to the presenter. A selected binding sends the checkbox state;
     * otherwise a non-null id of "0" marks Google Pay as default unconditionally, and any other id
     * does nothing.
     */
    public final void updateDefaultState() {
        if (binding.isSelected())
            getPresenter().setDefaultPayment(binding.selectCheckBox.isChecked());
        else if (getPresenter().getPaymentMethod().getPaymentId() != null) {
            if (getPresenter().getPaymentMethod().getPaymentId().equalsIgnoreCase("0")) {
                getPresenter().setGooglePayDefault(true);
            }
        }
    }

    /**
     * Splits the text at the first "|": the part up to and including the bar stays, a newline
     * follows, and the trimmed rest comes last. For example, "$5.00 | CA$3.00" becomes "$5.00 |",
     * a newline, then "CA$3.00". Text without a bar comes back unchanged.
     */
    public final String formatBalanceText(String balance) {
        if (!balance.contains("|")) {
            return balance;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(balance.substring(0, balance.indexOf("|") + 1));
        buffer.append("\n");
        buffer.append(balance.substring(balance.indexOf("|") + 1, balance.length()).trim());
        return buffer.toString();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> announceGiftCardTitle(), 300);
    }

    @Override
    public void showCardLookup(ObleBex obleBex) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (obleBex != null) {
            this.obleBex = obleBex;
            // The expired flag is true for a zero balance. When the provider is "SVS" (ignoring
            // case) it reads getAvailableBalance; otherwise both the USD and CAD balances must be
            // 0, so USD 0 with CAD 2 is not expired.
            binding.setExpired(LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS") ?
                    obleBex.getAvailableBalance().doubleValue() == 0.0 : obleBex.getUSDBalance() == 0 && obleBex.getCADBalance() == 0);
            // The raw balance goes into the content descriptions, while the visible numberText
            // gets the line-broken version from formatBalanceText, so screen readers hear it
            // without the break.
            String balance = obleBex.getObleBexBalance(getPresenter().getAccountCountry());
            String formattedBalance = formatBalanceText(balance);
            binding.nameText.setText(getActivity().getString(R.string.payment_detail_subway_card_balance));
            binding.nameText.setContentDescription(getActivity().getString(R.string.payment_detail_subway_card_balance) + " " + balance);
            binding.numberText.setContentDescription(getActivity().getString(R.string.payment_detail_subway_card_balance) + " " + balance);
            binding.numberText.setText(formattedBalance);
            // The last four digits come from the presenter's payment method, not from the value
            // passed in.
            binding.brandText.setText(String.format(getActivity().getString(R.string.subway_card_ending_in),
                    PaymentHelper.getLastFour(getPresenter().getPaymentMethod())));
        }
    }

    /**
     * Resets the visibilities, texts and auto-pay flag that an earlier bind or the gift-card case
     * may have changed, because onRefreshScreen calls this method again on an already-bound view.
     */
    public final void bindPaymentMethod() {
        // Stays 0 for types with no case below, GIFTCARD among them, and that 0 is what reaches
        // setImageResource.
        int drawable = 0;
        binding.selectCheckBox.setVisibility(View.VISIBLE);
        binding.switchRow.setVisibility(View.VISIBLE);
        binding.cardContainer.setVisibility(View.VISIBLE);
        binding.nameText.setText("");
        binding.numberText.setText("");
        binding.setAutoPay(false);
        PaymentMethod paymentMethod = getPresenter().getPaymentMethod();
        PaymentType paymentType = PaymentHelper.getPaymentType(paymentMethod);

        // The switch picks the icon. Only SUBWAYGIFTCARD also changes the layout: it turns
        // auto-pay on, hides the switch row, shows the remove button and sets the position to the
        // presenter's gift-card count.
        switch (paymentType) {
            case VISA:
                drawable = R.drawable.ic_payment_methods_visa;
                break;
            case MASTERCARD:
                drawable = R.drawable.ic_mastercard;
                break;
            case AMERICANEXPRESS:
                drawable = R.drawable.ic_express_2;
                break;
            case DISCOVER:
            case DINERS:
                drawable = R.drawable.ic_discovercard;
                break;
            case JCB:
                drawable = R.drawable.ic_jcb;
                break;
            case CUP:
                drawable = R.drawable.ic_cup;
                break;
            case VENMO:
                drawable = R.drawable.ic_venmo_2;
                break;
            case PAYPAL:
                drawable = R.drawable.ic_paypal;
                break;
            case GOOGLEPAY:
                drawable = R.drawable.ic_paywithgoogle;
                break;
            case ANDROIDPAY:
                drawable = R.drawable.ic_androidpay;
                break;
            case SUBWAYGIFTCARD:
                drawable = R.drawable.ic_subwaygift_1;
                binding.setAutoPay(true);
                binding.switchRow.setVisibility(View.GONE);
                binding.setPosition(getGiftCardCount());
                binding.removeButton.setVisibility(View.VISIBLE);
                break;
        }

        // A payment id of "0" leaves the normal bind here and gets the Google Pay layout instead,
        // so none of the steps below, including colours and the edit listener, run for it.
        if (getPresenter().getPaymentMethod().getPaymentId().equalsIgnoreCase("0")) {
            bindGooglePay();
            return;
        }

        binding.expiryText.setText(getActivity().getString(R.string.payment_detail_default));

        binding.setPaymentMethod(paymentMethod);

        String suffix = PaymentHelper.getLastFour(paymentMethod);

        // PayPal hides both default controls and shows the last-four value on its own. ObleBex
        // values show their balance through showCardLookup, and other types get the "ending in"
        // text.
        if (paymentType == PaymentType.PAYPAL) {
            binding.selectCheckBox.setVisibility(View.GONE);
            binding.setDefaultButton.setVisibility(View.GONE);
            binding.brandText.setText(suffix);
        } else if (PaymentHelper.isObleBex(paymentMethod)) {
            binding.setDefaultButton.setVisibility(View.VISIBLE);
            showCardLookup((ObleBex) paymentMethod);
        } else {
            binding.setDefaultButton.setVisibility(View.VISIBLE);
            binding.brandText.setText(getActivity().getString(R.string.subway_card_ending_in, suffix));
        }

        // VISA gets its own background and blue text but keeps the existing nameText and
        // numberText colours. Gift cards get black text, and every other type gets its type colour
        // as background with white text.
        if (paymentType == PaymentType.VISA) {
            binding.divider.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_payment_detail_view));
            binding.balanceText.setTextColor(ContextCompat.getColor(getActivity(), R.color.visa_blue));
            binding.brandText.setTextColor(ContextCompat.getColor(getActivity(), R.color.visa_blue));
            binding.expiryText.setTextColor(ContextCompat.getColor(getActivity(), R.color.visa_blue));
        } else if (paymentType == PaymentType.SUBWAYGIFTCARD || paymentType == PaymentType.GIFTCARD) {
            binding.divider.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_subway_giftcard));
            binding.balanceText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.brandText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.expiryText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.nameText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.numberText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        } else {
            binding.divider.setBackgroundColor(ContextCompat.getColor(getActivity(), paymentType.getColor()));
            binding.balanceText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.brandText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.expiryText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.nameText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.numberText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }

        // Gift cards show a fixed name, with trademarks removed for the accessibility text; other
        // types show their type description.
        if (paymentType == PaymentType.SUBWAYGIFTCARD || paymentType == PaymentType.GIFTCARD) {
            binding.balanceText.setText(getActivity().getResources().getString(R.string.subway_gift_card));
            binding.balanceText.setContentDescription(AccessibilityUtils.removeTrademarks(getActivity().getResources().getString(R.string.subway_gift_card)));
        } else {
            binding.balanceText.setText(paymentType.getDescription());
            binding.balanceText.setContentDescription(AccessibilityUtils.getCleanString(getActivity(), paymentType.getDescription()));
        }
        binding.brandIcon.setImageResource(drawable);

        // Set again on every bind, replacing the previous listener, so the dialog uses this bind's
        // type and suffix.
        binding.editButton.setOnClickListener(view -> showRemoveCardDialog(paymentType, suffix, view));
    }

    /**
     * Returns the size of the presenter's gift-card list; the gift-card case in bindPaymentMethod
     * uses it as the position.
     */
    public final int getGiftCardCount() {
        PaymentMethodsPresenter paymentMethodsPresenter = getPresenter();
        List<?> giftCards = paymentMethodsPresenter.getSubwayGiftCards();
        return giftCards.size();
    }

    @Override
    public void showNothingChanged() {
        showDefaultError("", "");
        binding.setDefault(false);
    }

    /**
     * Hides the card block and brand text. It copies the presenter's Google Pay default into the
     * method's defaultCard before binding, so later defaultCard reads in showDefaultUpdated,
     * showDefaultError and onBalanceErrorDismissed see the Google Pay setting.
     */
    public final void bindGooglePay() {
        binding.cardContainer.setVisibility(View.GONE);
        binding.brandText.setVisibility(View.GONE);
        binding.setAutoPay(false);
        binding.balanceText.setText(getActivity().getResources().getString(R.string.google_pay));
        binding.balanceText.setContentDescription(AccessibilityUtils.removeTrademarks(getActivity().getResources().getString(R.string.google_pay)));
        binding.brandIcon.setImageResource(R.drawable.ic_paywithgoogle);
        binding.divider.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.google_pay_card));
        PaymentMethod paymentMethod = getPresenter().getPaymentMethod();
        paymentMethod.defaultCard = getPresenter().isGooglePayDefault();
        binding.setPaymentMethod(paymentMethod);
        binding.expiryText.setText("");
    }

    /**
     * Shows the yes/no dialog and records the page state at once, before the user answers.
     */
    public final void showRemoveWalletDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.remove_from_wallet_subwyay_card_dialog_title))
                .setMessage(getActivity().getString(R.string.remove_from_wallet_description))
                .setPositiveButton(getActivity().getString(R.string.dialog_yes), (dialog, which) -> onRemoveWalletConfirmed(dialog, which))
                .setNegativeButton(getActivity().getString(R.string.no_label), (dialog, which) -> dismissNo(dialog, which)).show();

        getPresenter().trackPageState("account", "payment method removed",
                getActivity().getString(R.string.remove_from_wallet_description));
    }

    @Override
    public void showRemoveLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showDefaultError(String errorCode, String errorMessage) {
        // stop spinner
        loadingDialog.dismiss();

        binding.setDefault(false);

        if (TextUtils.isEmpty(errorMessage)) {
            boolean isDefault = getPresenter().getPaymentMethod().defaultCard;
            binding.selectCheckBox.setChecked(isDefault);
            binding.expiryText.setVisibility(isDefault ? View.VISIBLE : View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String title = TextUtils.isEmpty(errorCode) ? "Error" : errorCode;
            builder.setTitle(title).setMessage(errorMessage).setPositiveButton(android.R.string.ok, (dialog, which) -> onBalanceErrorDismissed(dialog, which))
                    .setCancelable(false).create().show();
        }
    }

    @Override
    public void hideRemoveLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showDefaultUpdated() {
        binding.setDefault(false);
        // stop spinner
        loadingDialog.dismiss();
        binding.expiryText.setVisibility(getPresenter().getPaymentMethod().defaultCard ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefreshScreen() {
        super.refreshContent();
        bindPaymentMethod();
    }

    @Override
    public String getTitle() {
        if (PaymentHelper.isObleBex(getPresenter().getPaymentMethod())) {
            return getActivity().getResources().getString(R.string.subway_gift_card);
        }
        if (getPresenter().getPaymentMethod().getPaymentId().equalsIgnoreCase("0")) {
            return getActivity().getResources().getString(R.string.google_pay);
        }
        return getActivity().getString(PaymentHelper.getPaymentType(getPresenter().getPaymentMethod()).getDescription()).toUpperCase();
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String title = TextUtils.isEmpty(errorCode) ? "Error" : errorCode;
            builder.setTitle(title).setMessage(errorMessage).setPositiveButton(android.R.string.ok, (dialog, which) -> dismissOk(dialog, which))
                    .setCancelable(false).create().show();
        }
    }

    public static void dismissOk(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public View createView() {
        binding = (PaymentMethodItemBinding2) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.paymentdetails, null, false);

        // remove title from top of screen
        getActivity().setTitle(null);

        // set the default
        binding.setDefault(false);

        // handle clicks
        binding.selectCheckBox.setOnClickListener(view -> onDefaultToggleClicked(view));

        loadingDialog = new ProgressDialog(getActivity());

        binding.setAutoPay(false);

        binding.removeButton.setOnClickListener(view -> onAddFundsClicked(view));

        binding.setAutoPay(false);

        binding.setPosition(0);

        binding.hintText.setOnClickListener(view -> onTransferBalanceClicked(view));

        binding.statusText.setOnClickListener(view -> onRemoveWalletClicked(view));

        binding.setDefaultButton.setOnClickListener(view -> onCardToggleClicked(view));

        // Runs last, once the binding and listeners exist, to send the starting default state to
        // the presenter.
        updateDefaultState();

        return binding.getRoot();
    }
}
