/*
 * Drives a scan-at-register payment screen for a loyalty app, acting as the view for
 * ScanToPayPresenter: it inflates the layout in createView, forwards clicks to the presenter, and
 * renders what the presenter pushes back. createView must run before any other method that touches
 * binding or progressDialog, because both are created there. Once loading finishes, hideLoading
 * waits for the image view's first measurement and then asks the presenter for a code image sized
 * to it, which arrives through showQrBitmap. A redeem-rewards modal offers two buttons and a
 * "don't show again" checkbox, and the second button also starts applying rewards.
 */
package app.loyalty.rewards;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.AlertDialog;

import app.ui.ProgressDialog;

import app.databinding.ChoiceBindingBase;
import app.ui.common.AccessibleDialog;
import app.databinding.ScanToPayBinding;

import androidx.databinding.DataBindingUtil;

import app.payment.PaymentHelper;

import app.util.ScreenName;
import app.util.PageLoadTracker;

import app.mvp.BaseFormDelegate;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

public class ScanToPayScreen extends BaseFormDelegate<ScanToPayPresenter> implements ScanToPayPresenter.RewardsModalView {

    /**
     * Holds the current redeem modal so showRedeemRewardsModal can skip a second one while it is
     * open.
     */
    public AccessibleDialog dialog;
    public ScanToPayBinding binding;
    public ProgressDialog progressDialog;

    public ScanToPayScreen(Activity ac) {
        super(ac);
    }

    /**
     * Starts the timer for the payment-methods screen before closing this page. The tracked label
     * joins the visible button and status texts with a space.
     */
    private void onScanPaymentClick(View view) {
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.PAYMENT_METHODS);
        getPresenter().trackScanToPayAction(binding.payButtonText.getText().toString() + " " + binding.statusText.getText().toString());
        getPresenter().closeRewardsPage();
    }

    private void onScanClick(View view) {
        getPresenter().closeRewardsPage();
    }

    private void onRewardsClick(View view) {
        getPresenter().trackScanToPayAction(getActivity().getString(R.string.scan_to_pay_redeem_text) + " " + getActivity().getString(R.string.scan_to_pay_rewards_text));
        startScanToPay();
    }

    /**
     * A ticked checkbox tells the presenter to remember the dismissal; the dialog closes either
     * way.
     */
    private void onDismissClick(ChoiceBindingBase dialogBinding, View view) {
        if (dialogBinding.checkBox.isChecked()) {
            getPresenter().markRedeemModalDismissed();
        }
        dialog.dismiss();
    }

    private void onRedeemFirstClick(ChoiceBindingBase dialogBinding, View view) {
        getPresenter().trackActionClick(dialogBinding.button.getText().toString());
        if (dialogBinding.checkBox.isChecked()) {
            getPresenter().markRedeemModalDismissed();
        }
        dialog.dismiss();
    }

    /**
     * Dismisses before startScanToPay, so the modal is closed by the time the applied items are
     * shown.
     */
    private void onRedeemSecondClick(ChoiceBindingBase dialogBinding, View view) {
        getPresenter().trackActionClick(dialogBinding.button2.getText().toString());
        if (dialogBinding.checkBox.isChecked()) {
            getPresenter().markRedeemModalDismissed();
        }
        dialog.dismiss();
        startScanToPay();
    }

    private void onPointsLinkClick() {
        getPresenter().scheduleModalCheck();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void showRedeemRewardsModal() {

        // A modal already on screen is kept, so repeated presenter calls never stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new AccessibleDialog(getActivity());

        ChoiceBindingBase dialogBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.redeem_rewards_modal_pop_up,
                null,
                false);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        // Not cancelable, so back or an outside tap does nothing; only the close image or one of
        // the two buttons closes it.
        dialog.setCancelable(false);
        // Stretches the dialog to the full display width. The window can be null before it is
        // attached, hence the check.
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        if(dialog.getWindow() != null)
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        dialogBinding.imageView.setOnClickListener((v) -> onDismissClick(dialogBinding, v));
        dialogBinding.button.setOnClickListener((v) -> onRedeemFirstClick(dialogBinding, v));
        dialogBinding.button2.setOnClickListener((v) -> onRedeemSecondClick(dialogBinding, v));
        dialog.show();
    }

    /**
     * Uses countSelected as the first format argument and total as the second, bolding each
     * number. active, meaning countSelected above zero, also switches the torch flag and the
     * footer background.
     */
    public final Spannable formatRewardsInfo(int countSelected, int total) {
        boolean active = countSelected > 0;

        String remainingString = String.valueOf(total);
        String totalString = String.valueOf(countSelected);

        binding.setTorchOn(active);

        if(active) {
            binding.footer.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(),R.drawable.bg_button_white_background_greencorner));
        } else {
            binding.footer.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(),R.color.white));
        }

        String rewardsInfo = String.format(getActivity().getString(R.string.scan_at_register_rewards_info_text), totalString, remainingString);

        Spannable span = new SpannableString(rewardsInfo);

        // Bolds from index 0 for the length of the first number, so this relies on the formatted
        // text starting with that number.
        span.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                totalString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The search starts after the first number so the match cannot land inside it. With
        // countSelected 12 and total 1, the strings are "12" and "1", and searching from index 2
        // skips the "1" within "12".
        int startPosition = rewardsInfo.indexOf(remainingString, totalString.length());

        span.setSpan(
                new StyleSpan(Typeface.BOLD),
                startPosition,
                startPosition + remainingString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    /**
     * The selected count sets the binding mode. The fee text is rewritten only when at least one
     * reward is selected; at zero it keeps its previous text.
     */
    public final void updateRewardsCount() {
        int selectedRewards = getPresenter().countSelectedRewards();

        binding.setMode(selectedRewards);

        if(selectedRewards > 0) {
            // Passes the all-rewards count as countSelected and the remaining count as total, so
            // the bold first number is the all-rewards count.
            binding.feeText.setText(formatRewardsInfo(getPresenter().countAllRewards(), getPresenter().countRemainingRewards()));
        }
    }

    @Override
    public void updateRewardsUi() {
        updateRewardsCount();
    }

    /**
     * The OK button only closes the dialog; nothing else happens on confirmation.
     */
    public final void showScanErrorDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.scantopay_dialog_title)
                .setMessage(R.string.scantopay_dialog_body)
                .setPositiveButton(android.R.string.ok, ScanToPayScreen::dismissDialog)
                .create().show();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showQrBitmap(Bitmap bmp) {
        // A null bitmap means the code could not be produced, so an error dialog is shown instead
        // of an image.
        if(bmp == null) {
            showScanErrorDialog();
        } else {
            binding.flashIcon.setImageBitmap(bmp);
        }
    }

    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.scantopay,
                null,
                false);

        // Adds a named click action so accessibility services announce what tapping the card does.
        binding.scanCard.setAccessibilityDelegate(new View.AccessibilityDelegate(){
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                AccessibilityNodeInfo.AccessibilityAction accessibilityAction = new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, getActivity().getResources().getText(R.string.select_payment_method));
                info.addAction(accessibilityAction);
            }
        });

        // The scan card starts the page-load timer and tracks the tap before closing; the amount
        // card only closes.
        binding.scanCard.setOnClickListener(this::onScanPaymentClick);
        binding.amountCard.setOnClickListener(this::onScanClick);
        binding.infoCard.setOnClickListener(this::onRewardsClick);

        binding.infoCard.setAccessibilityDelegate(new View.AccessibilityDelegate(){
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                AccessibilityNodeInfo.AccessibilityAction accessibilityAction = new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, getActivity().getResources().getText(R.string.change_reward));
                info.addAction(accessibilityAction);
            }
        });

        binding.touchLayout.setListener(this::onPointsLinkClick);
        getActivity().getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(getActivity(),R.color.white));
        // Created here, so showLoading and hideLoading must not be called before createView.
        progressDialog = new ProgressDialog(getActivity());
        getActivity().setTitle(getActivity().getString(R.string.rewards_scan_at_register));

        return binding.getRoot();
    }

    @Override
    public void showLoyaltyStatus(boolean status) {
        binding.setShowOverlay(status);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Reports the modal as shown and flushes pending binding changes before clearing the old
        // code image.
        progressDialog.dismiss();
        getPresenter().trackModalShown();
        binding.executePendingBindings();
        binding.flashIcon.setImageBitmap(null);
        // Request the code image once the view has been measured
        binding.flashIcon.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removes itself first so the presenter request runs only once, on the
                        // first draw after measurement, when width and height are no longer zero.
                        binding.flashIcon.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The colour comes from the grey_5 resource and is passed along with the
                        // measured size.
                        int whiteColor = androidx.core.content.ContextCompat.getColor(getActivity(), R.color.grey_5);
                        getPresenter().sendAppliedRewards(binding.flashIcon.getWidth(),binding.flashIcon.getHeight(), whiteColor);
                        return true;
                    }
                });

        PaymentMethod selectedPaymentMethod = getPresenter().getSelectedPaymentMethod();

        // With no selected method the camera flag is off and the overlay gets a plain white
        // background.
        if(selectedPaymentMethod == null) {
            binding.setCameraReady(false);
            binding.overlayContainer.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(),R.color.white));
        } else {
            boolean isPayPal =
                    PaymentHelper.getPaymentType(selectedPaymentMethod) == PaymentType.PAYPAL;

            binding.setCameraReady(true);
            binding.setSelectedMethod(selectedPaymentMethod);
            binding.overlayContainer.setBackground(androidx.core.content.ContextCompat.getDrawable(getActivity(),R.drawable.bg_button_white_background_greencorner));
            // PayPal shows its own name. Any other method shows its type description, upper-cased,
            // and last four digits inserted into the checkout_default_payment string.
            binding.setMerchantName( isPayPal ? getActivity().getString(R.string.paypal) :
                    (getActivity().getString(R.string.checkout_default_payment,
                            getActivity().getString(PaymentHelper.getPaymentType(selectedPaymentMethod).getDescription()).toUpperCase(),
                            PaymentHelper.getLastFour(selectedPaymentMethod))));
            // The busy flag is true only for PayPal, the same test as isPayPal.
            binding.setBusy(PaymentHelper.getPaymentType(selectedPaymentMethod) == PaymentType.PAYPAL);
        }

        // The flash flag follows the presenter's payment-token-disabled state, whether or not a
        // method is selected.
        binding.setFlashEnabled(getPresenter().isPaymentTokenDisabled());
    }

    @Override
    public void showAccountCountry(String country) {
        // A null country gives false; the match with "CA" ignores case.
        binding.setPermissionGranted(country != null && country.equalsIgnoreCase("CA"));
    }

    /**
     * Hands the presenter's certificates and promotions back to it to show as applied items. The
     * rewards card and the modal's second button both reach it.
     */
    public final void startScanToPay() {
        getPresenter().showAppliedItems(getPresenter().getCertificates(), getPresenter().getPromotions());
    }
}
