/*
 * Renders the e-gift preview screen for EgiftPreviewPresenter: it binds the order and payment
 * card, counts down the characters left in the message, and turns presenter callbacks into
 * progress and alert dialogs. createView inflates the layout and wires the close, send and edit
 * buttons to presenter calls. onStart rebinds the order, stored payment and expiry on every start,
 * so changes made elsewhere appear on return. The send button starts placeGiftOrder, which reads
 * the typed text back through getMessage. A successful send opens a non-cancelable dialog whose OK
 * button calls the presenter's onAddCardClicked.
 */
package app.cydero;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.mvp.BaseFormDelegate;
import app.databinding.EgiftCheckoutBinding;
import app.payment.PaymentHelper;
import app.analytics.ApptentiveHelper;
import app.ui.ProgressDialog;
import app.util.KeyboardUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.EgiftPlaceOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

public class EgiftPreviewView extends BaseFormDelegate<EgiftPreviewPresenter> implements EgiftPreviewPresenter.EgiftPreviewViewContract {
    public ProgressDialog loadingDialog;
    public EgiftCheckoutBinding binding;

    public EgiftPreviewView(Activity host) {
        super(host);
    }

    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.previewegiftcard, null, false);
        // showError dismisses this dialog without a null check, so createView must run before any
        // presenter callback.
        loadingDialog = new ProgressDialog(getActivity());
        binding.mLogo.setOnClickListener(this::onBackClicked);
        // 64: request accessibility focus
        binding.mLogo.performAccessibilityAction(64, null);
        binding.mLogo.setOnClickListener(this::onCloseClicked);
        binding.mActionButton.setOnClickListener(this::onSendClicked);
        binding.mEditCardButton.setOnClickListener(this::onEditClicked);
        // The message limit is 250 characters, and the counter starts by showing all of them as
        // remaining.
        binding.setCount(250);
        binding.mCharacterCount.setText(Integer.toString(250));
        binding.mClearableInput.addTextChangedListener(new TextWatcher() {
            // The bold font is loaded from the assets folder once per watcher and reused on every
            // change.
            public Typeface boldTypeface = Typeface.createFromAsset(binding.mCharacterCount.getContext().getAssets(), "fonts/" + getActivity().getString(R.string.bold));

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining = 250 minus the text length. For example, 240 typed characters leave
                // 10, which is 19 or less, so the counter turns red; 100 characters leave 150,
                // which stays grey.
                int count1 = 250;
                count1 = count1 - s.length();
                // Empty text is handled in afterTextChanged, which resets the counter.
                if (s.length() > 0) {
                    binding.mCharacterCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_17));
                    binding.mCharacterCount.setText(Integer.toString(count1));
                    binding.mCharacterCount.setTypeface(boldTypeface);
                    if (count1 <= 19) {
                        binding.mCharacterCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
                        if (count1 == 0) {
                            binding.mCharacterCount.setTypeface(boldTypeface);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared field gets the grey colour and the full 250 back.
                if (s.length() == 0) {
                    binding.mCharacterCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_17));
                    binding.mCharacterCount.setText(Integer.toString(250));
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EgiftPlaceOrderBody egiftBody = getPresenter().getEgiftBody();
        binding.setEgiftOrder(egiftBody);
        binding.setPaymentMethod(getPresenter().toStoredPayment());
        updatePaymentDescription(getPresenter().toStoredPayment());
        showExpiry();
    }

    @Override
    public void onStop() {
        // The keyboard is hidden before the superclass stop runs.
        KeyboardUtils.hideKeyboard(getActivity());
        super.onStop();
    }

    @Override
    public void scheduleScreenAnnouncement() {
        // Posts to the main looper with a 100 ms delay before announcing the screen title.
        new Handler(Looper.getMainLooper()).postDelayed(this::announceScreenTitle, 100);
    }

    private void announceScreenTitle() {
        binding.getRoot().announceForAccessibility(getActivity().getString(R.string.preview_cydero_screen_title));
    }

    public final void showExpiry() {
        binding.mDateText.setText(getPresenter().getFormattedExpiry());
    }

    private void onBackClicked(View v) {
        getPresenter().goBack();
    }

    private void onCloseClicked(View v) {
        getPresenter().goBack();
    }

    private void onSendClicked(View v) {
        getPresenter().placeGiftOrder();
    }

    private void onEditClicked(View v) {
        getPresenter().applyCardValidation();
    }

    @Override
    public void refreshPaymentMethod() {
        PaymentMethod paymentMethod = getPresenter().toStoredPayment();
        binding.setPaymentMethod(paymentMethod);
        // Applies the binding immediately so the new card is on screen before its accessibility
        // description is updated.
        binding.executePendingBindings();
        updatePaymentDescription(paymentMethod);
    }

    @Override
    public void showProgress() {
        // The isShowing checks keep repeated calls from showing or dismissing the dialog twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showSuccess(String recipientName) {
        ApptentiveHelper.engage(getActivity().getBaseContext(), "gift_card_sent_success");
        // The recipient name is inserted into the localized success format.
        String message = String.format(getActivity().getResources().getString(R.string.preview_cydero_dialog_success_message), recipientName);
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(getActivity().getString(R.string.preview_cydero_dialog_success_title))
                .setMessage(message)
                .setPositiveButton(getActivity().getString(R.string.txt_ok), this::onSuccessDismissed)
                .create()
                .show();
    }

    @Override
    public void showError(String error) {
        // The alert text comes from a fixed string resource, so every error shows the same
        // message.
        loadingDialog.dismiss();
        String message = getActivity().getString(R.string.preview_cydero_dialog_error_message);
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(getActivity().getString(R.string.preview_cydero_dialog_error_title))
                .setMessage(message)
                .setPositiveButton(getActivity().getString(R.string.txt_ok), EgiftPreviewView::onErrorDismissed)
                .create()
                .show();
    }

    @Override
    public String getMessage() {
        return binding.mClearableInput.getText().toString();
    }

    /**
     * After closing the dialog, the presenter is asked to open the add-card form.
     */
    private void onSuccessDismissed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        getPresenter().onAddCardClicked();
    }

    public static void onErrorDismissed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * A null payment leaves the description unchanged. When the type text matches the paypal
     * string resource, only the type is read out; other cards also include the last four digits.
     */
    public final void updatePaymentDescription(PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            String cardType = getActivity().getString(PaymentHelper.getPaymentType(paymentMethod).getDescription());
            String cardNumber = PaymentHelper.getLastFour(paymentMethod);
            if (cardType.equalsIgnoreCase(getActivity().getString(R.string.paypal))) {
                binding.mCard.setContentDescription(String.format(getActivity().getString(R.string.paying_with_accessibility_for_paypal), cardType));
            } else {
                binding.mCard.setContentDescription(String.format(getActivity().getString(R.string.paying_with_accessibility), cardType, cardNumber));
            }
        }
    }
}
