package app.checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.databinding.BaseFormBinding;
import app.databinding.CartCheckoutBinding;
import app.databinding.FormBinding;
import app.mvp.BaseDialogView;
import payment.PendingPayment;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.RiskInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.GpayAddressInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import java.util.Date;
import java.util.List;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter250> implements CheckoutPresenter250.BagView, PaymentDialogHost.CardSelectionListener {
    public BottomSheetBehavior<RelativeLayout> bottomSheet;
    public BottomSheetBehavior<RelativeLayout> paymentSheet;
    public BottomSheetBehavior<RelativeLayout> addressSheet;
    public boolean loyaltyEnabled;
    public BottomSheetBehavior<RelativeLayout> detailsSheet;
    public int selectedTipPosition;
    public OrderFreshCartSummaryResponse.Location orderLocation;
    public String scheduleTime;
    public boolean customTipActive;
    public ROStore store;
    public int lastPointsProgress;
    public FormBinding cartBinding;
    public BottomSheetHolder bottomSheetHolder;
    public CartCheckoutBinding binding;
    public BaseFormBinding promoBinding;
    public ProgressDialog progressDialog;
    public PaymentMethod selectedPayment;
    public ObleBex selectedObleBex;
    public List<ObleBex> subwayCards;
    public GpayAddressInfo gpayAddressInfo;
    public boolean cardCoversTotal;
    public OrderFreshCartSummaryResponse currentOrder;
    public PendingPayment pendingPayment;
    /**
     * Turned off by clearPaymentEnabled; no code shown here turns it back on.
     */
    public boolean paymentEnabled = false;
    public boolean refreshing = false;
    public boolean isSubmitting = false;
    public String storeName = "";
    public boolean ageCheckPassed = false;
    public boolean artistTipApplied = false;
    public boolean favItemUpdated = false;
    public boolean promoApplied = false;
    /**
     * Stays null until an order id is assigned; getOrderId returns it as is.
     */
    public String orderId = null;
    public boolean tipEnabled = false;
    public boolean googlePayEnabled = false;
    /**
     * Empty strings rather than null, so getters return a non-null value before any payment data
     * arrives.
     */
    public String paymentNonce = "";
    public String paymentDeviceData = "";
    public String paymentToken = "";
    /**
     * Boxed Double, initialized to 0.0 so reading it before a tip is chosen does not fail on
     * unboxing.
     */
    public Double tipAmount = 0.0;
    public boolean rewardsApplied = false;
    public int[] paymentIcons;
    public TextWatcher cardNumberWatcher;

    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE
    }

    private void hideBottomSheet(View view) {
        bottomSheet.W0(5);
    }

    private void hidePaymentSheet(View view) {
        paymentSheet.W0(5);
    }

    private void onPaymentSheetCloseClick(View view) {
        paymentSheet.W0(5);
    }

    public static void onCancelDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void notifyPresenterRefresh() {
        getPresenter().trackEmptyBagState();
    }

    private void onRetryClick(DialogInterface dialog, int which) {
        // Retrying resubmits the payment using the token, nonce and device data currently held in
        // the fields.
        submitPayment();
    }

    public static void onDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onOkClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onTryAgainClick(DialogInterface dialog, int which) {
        // Behaves the same as onRetryClick.
        submitPayment();
    }

    public static void onCloseDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void onRememberCardChanged() {
        // Sends the state of the marketing checkbox to the presenter's utensil flag.
        getPresenter().setUtensilFlag(binding.marketingCheckBox.isChecked());
    }

    @Override
    public void showOrderSummary() {}

    /**
     * Shows the background view while the details sheet is open and hides it once the sheet is hidden.
     */
    public final void observeDetailsSheet() {
        detailsSheet.c0(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int state) {
                // Applies all four settings together so that the background cannot take focus or
                // clicks while it is not shown, and blocks touches behind the sheet in every other
                // state.
                if (5 == state) {
                    CheckoutFragment.bindingOf(CheckoutFragment.this).sheetBackground.setVisibility(8);
                    CheckoutFragment.bindingOf(CheckoutFragment.this).sheetBackground.setFocusable(false);
                    CheckoutFragment.bindingOf(CheckoutFragment.this).sheetBackground.setFocusableInTouchMode(false);
                    CheckoutFragment.bindingOf(CheckoutFragment.this).sheetBackground.setClickable(false);
                } else {
                    CheckoutFragment.bindingOf(CheckoutFragment.this).sheetBackground.setVisibility(0);
                    CheckoutFragment.bindingOf(CheckoutFragment.this).sheetBackground.setFocusable(true);
                    CheckoutFragment.bindingOf(CheckoutFragment.this).sheetBackground.setFocusableInTouchMode(true);
                    CheckoutFragment.bindingOf(CheckoutFragment.this).sheetBackground.setClickable(true);
                }
            }

            @Override
            public void onSlide(View view, float offset) {}
        });
    }

    @Override
    public GpayAddressInfo getGpayAddress() {
        return gpayAddressInfo;
    }

    @Override
    public PaymentMethod getSelectedPaymentMethod() {
        return selectedPayment;
    }

    @Override
    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }

    @Override
    public void showCartUpdated() {
        progressDialog.show();
    }

    @Override
    public String getPaymentToken() {
        return paymentToken;
    }

    public final void updateLayout() {}

    public boolean isFamilyPack() {
        return binding.isFamilyPack();
    }

    public boolean isLockedFlag() {
        return binding.isLockedFlag();
    }

    @Override
    public boolean trackCurbsideVehicleSelection() {
        // Returns the state of the agree checkbox in the cart form.
        return cartBinding.agreeCheckBox.isChecked();
    }

    @Override
    public void clearPaymentEnabled() {
        paymentEnabled = false;
    }

    @Override
    public void onLocationUpdated(Location location) {
        getPresenter().onLocationChanged();
    }

    @Override
    public ObleBex getSelectedObleBex() {
        return selectedObleBex;
    }

    @Override
    public boolean isPreCheckoutEnabled() {
        return binding.isPreCheckout();
    }

    /**
     * Any exception, such as a null date, is treated as "not before", so callers get false instead
     * of a crash.
     */
    public final boolean isBefore(Date date, Date otherDate) {
        try {
            return date.before(otherDate);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isDetailsSheetVisible() {
        // Reports not visible while the sheet is still null, so the check is safe before setup.
        BottomSheetBehavior<RelativeLayout> behavior = detailsSheet;
        return behavior != null && behavior.u0() != 5;
    }

    @Override
    public RiskInfo buildRiskInfo(OrderFreshCartSummaryResponse response) {
        // Returns null when the presenter reports risk info is not required, so callers must
        // accept a null value.
        return getPresenter().isRiskInfoRequired() ? createRiskInfo(response) : null;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void showSlotError(String localizedMessage) {
        // A null message leaves the current hint unchanged.
        if (localizedMessage != null) {
            promoBinding.inputLayout.setHint(localizedMessage);
        }
    }

    @Override
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public String getOrderNote() {
        // An empty delivery note gives an empty string instead of a formatted note.
        return !getPresenter().getDirectDeliveryNote().isEmpty() ? CartUtils.formatDeliveryNote(getPresenter().getDirectDeliveryNote(), getHostActivity()) : "";
    }

    @Override
    public void hideNotesLayout() {
        binding.notesLayout.setVisibility(8);
    }

    @Override
    public boolean isBottomSheetVisible() {
        // Same null guard as isDetailsSheetVisible, applied to the main bottom sheet.
        BottomSheetBehavior<RelativeLayout> behavior = bottomSheet;
        return behavior != null && behavior.u0() != 5;
    }

    @Override
    public void onItemSelected(int first, int second, String name) {
        // The two ints are converted to strings, and the name goes first in the presenter call.
        getPresenter().trackItemSelection(name, String.valueOf(first), String.valueOf(second));
    }

    @Override
    public Activity provideActivity() {
        return getHostActivity();
    }

    @Override
    public boolean isGooglePayEnabled() {
        return googlePayEnabled;
    }

    @Override
    public void showPaymentMethods(PaymentMethodsResponse response) {
        // Passes null as the second argument, so no particular payment is chosen in advance.
        showSelectedPayment(response, null);
    }

    @Override
    public void dismissDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void scheduleRefresh() {
        // The 100 ms delay runs the refresh on the main thread after the current event finishes;
        // calls made in quick succession each post their own refresh.
        new Handler(Looper.getMainLooper()).postDelayed(() -> refreshCartView(), 100L);
    }

    @Override
    public boolean isSlotLocked() {
        return binding.isSlotLocked();
    }

    @Override
    public OrderFreshCartSummaryResponse getCurrentOrderDetails() {
        return currentOrder;
    }

    public String formatAvailableBalance(ObleBex card) {
        // Formats the balance for the presenter's account country. formatObleBexBalance and
        // formatObleBexBalanceForAccessibility follow the same pattern.
        return card.getAvailableCardBalance(getPresenter().getAccountCountry());
    }

    @Override
    public OrderFreshCartSummaryResponse.Location getOrderLocation() {
        return orderLocation;
    }

    /**
     * Counts whole rewards only, and the remainder is dropped: 250 points at 100 per reward gives
     * 2. Zero or negative points always give 0 without reading the rate.
     */
    public int toRewardCount(int points) {
        if (points > 0) {
            return points / CartUtils.toInt(getPresenter().getPointsPerReward());
        }
        return 0;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean isCurbside() {
        return binding.isCurbside();
    }

    private String formatObleBexBalance(ObleBex card) {
        return card.getObleBexBalance(getPresenter().getAccountCountry());
    }

    private String formatObleBexBalanceForAccessibility(ObleBex card) {
        return card.getObleBexBalanceForAccessibility(getPresenter().getAccountCountry());
    }

    @Override
    public void setLoyaltyEnabled(boolean enabled) {
        loyaltyEnabled = enabled;
    }

    @Override
    public PendingPayment getPendingPayment() {
        return pendingPayment;
    }

    @Override
    public void showMessage(String title, String message) {
        showDialog(title, message);
    }

    @Override
    public String getPaymentNonce() {
        return paymentNonce;
    }

    @Override
    public void reloadCart() {
        bottomSheet.W0(5);
    }

    @Override
    public void setDefaultPaymentMethod() {}

    // Rounds an odd value down to the next even one.
    public final int roundDownToEven(int value) {
        return value % 2 != 0 ? value - 1 : value;
    }

    private void applyPromoCode(String promoCode) {
        getPresenter().applyVoucher(promoCode);
    }

    private void bindSubmitClickListener() {
        binding.clearCartButton.setOnClickListener(view -> onKeepShoppingClick(view));
    }

    @Override
    public void submitPromoCode() {
        // Sends the raw input text to the presenter, without trimming, even when it is empty.
        getPresenter().onPromoCodeSubmitted(binding.promoCodeInput.getText().toString());
    }

    public final void updateTipView(int position) {}

    @Override
    public boolean isDelivery() {
        return binding.isDelivery();
    }

    @Override
    public String getPaymentDeviceData() {
        return paymentDeviceData;
    }

    @Override
    public void setScheduleTime(String time) {
        scheduleTime = time;
    }

    public void onAutoApplyChanged() {
        // Sends the state of the terms checkbox to the presenter's straw flag.
        getPresenter().setStrawFlag(binding.termsCheckBox.isChecked());
    }

    /**
     * Represents an animation effect that changes the percentage within a progress bar.
     */
    public class ProgressAnimation extends Animation {
        public ProgressBar progressBar;
        public int fromProgress;
        public int toProgress;

        public ProgressAnimation(ProgressBar progressBar, int fromProgress, int toProgress) {
            this.progressBar = progressBar;
            this.fromProgress = fromProgress;
            this.toProgress = toProgress;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            int from = fromProgress;
            // Also works when the range runs downward, because (toProgress - from) is then
            // negative.
            float progress = from + (toProgress - from) * interpolatedTime;
            progressBar.setProgress((int) progress);
        }
    }

    /**
     * Revalidates the email field of the guest form after each edit.
     */
    public class CardHolderWatcher implements TextWatcher {
        public View view;

        public CardHolderWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable s) {
            CheckoutFragment fragment = CheckoutFragment.this;
            CheckoutFragment.refreshInputState(fragment, CheckoutFragment.bindingOf(fragment).guestForm.emailInput);
            CheckoutFragment.validateEmail(CheckoutFragment.this);
            CheckoutFragment.updateSubmitButton(CheckoutFragment.this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    }

    /**
     * Revalidates the first or last name field of the guest form, depending on the watched view.
     */
    public class FieldValidationWatcher implements TextWatcher {
        public View view;

        public FieldValidationWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (view == CheckoutFragment.bindingOf(CheckoutFragment.this).guestForm.firstNameInput) {
                CheckoutFragment fragment = CheckoutFragment.this;
                CheckoutFragment.refreshInputState(fragment, CheckoutFragment.bindingOf(fragment).guestForm.firstNameInput);
                CheckoutFragment.validateFirstName(CheckoutFragment.this);
            } else {
                CheckoutFragment fragment = CheckoutFragment.this;
                CheckoutFragment.refreshInputState(fragment, CheckoutFragment.bindingOf(fragment).guestForm.lastNameInput);
                CheckoutFragment.validateLastName(CheckoutFragment.this);
            }
            // Runs after either branch, so the submit button always reflects the newest field
            // state.
            CheckoutFragment.updateSubmitButton(CheckoutFragment.this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    }

    /**
     * Groups the typed number with separators after the third and sixth digits and revalidates it.
     */
    public class CardNumberGroupingWatcher implements TextWatcher {
        public View view;

        public CardNumberGroupingWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removes a separator left at the end when the text shrinks back to length 4 or 8, so
            // that deleting the digit after a separator also removes that separator.
            if (s.length() > 0 && (s.length() == 4 || s.length() == 8)) {
                char c = s.charAt(s.length() - 1);
                if (CheckoutFragment.getSeparator().charValue() == c) {
                    s.delete(s.length() - 1, s.length());
                }
            }
            // Inserts the separator in front of the last typed digit: "1234" becomes "123" +
            // separator + "4", and length 8 gives the second group after the sixth digit. The
            // split count of at most two pieces keeps a third separator from being added.
            if (s.length() > 0 && (s.length() == 4 || s.length() == 8)
                    && Character.isDigit(s.charAt(s.length() - 1))
                    && TextUtils.split(s.toString(), String.valueOf(CheckoutFragment.getSeparator())).length <= 2) {
                s.insert(s.length() - 1, String.valueOf(CheckoutFragment.getSeparator()));
            }
            // Runs on every edit, including the one caused by the insert above, and validates the
            // guest form's phone input rather than a card field.
            CheckoutFragment fragment = CheckoutFragment.this;
            CheckoutFragment.refreshInputState(fragment, CheckoutFragment.bindingOf(fragment).guestForm.phoneInput);
            CheckoutFragment.validatePhone(CheckoutFragment.this);
            CheckoutFragment.updateSubmitButton(CheckoutFragment.this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    }

    /**
     * Replaces a double dash with a single separator character.
     */
    public class DashReplacingWatcher implements TextWatcher {
        public final EditText editText;

        public DashReplacingWatcher(EditText editText) {
            this.editText = editText;
        }

        private void replaceText(String replacement) {
            editText.setText(replacement);
            // Moves the cursor to the end of the replaced text, since setText would otherwise
            // reset the cursor position.
            editText.setSelection(replacement.length());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Changing the text inside onTextChanged is not allowed, so the replacement is posted
            // to run after the current edit completes.
            if (s.toString().contains("--")) {
                String replaced = s.toString().replaceAll("--", CheckoutFragment.getSeparator().toString());
                // setText calls this watcher again; it stops acting once the text no longer
                // contains "--".
                editText.post(() -> replaceText(replaced));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    }

    /**
     * Holds a bottom sheet dialog.
     */
    public class BottomSheetHolder {
        public com.google.android.material.bottomsheet.a_2 dialog;
    }
}
