/*
 * Drives the scan-at-register loyalty screen. It shows the guest's points balance and lets the
 * guest choose how many points to redeem, in whole multiples of the per-reward threshold from
 * CartUtils. It also lets offers be applied and a payment method be linked, then asks the
 * presenter to render a QR code that carries those choices. Point state lives in availablePoints,
 * redeemedPoints, maxProgress and the seek bar; offers live in promotions and the payment switch
 * in redeemToggled. Changes funnel into onPaymentDataLoaded, which waits for the next layout pass
 * and calls generateQrCode, whose bitmap returns through showQrCode.
 */
package app.loyalty.rewards;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RecentOrderBindingBase;
import app.databinding.ScrollableDetailBinding;
import app.mvp.BaseFormDelegate;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import app.payment.PaymentHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

import wallet.PayApi;
import wallet.PaymentStatusClient;

/**
 * Acts both as the presenter's view and as the offer adapter's redeem listener. The presenter
 * reaches the screen through the overridden interface methods such as showGuestLookUp,
 * refreshPaymentUi, onPaymentDataLoaded and showQrCode.
 */
public class ScanToEarnView extends BaseFormDelegate<ScanToEarnPresenter>
        implements ScanToEarnPresenter.ScanToEarnView, RewardsAdapter.RedeemListener {

    public RecentOrderBindingBase binding;
    /**
     * Slider position captured when a drag starts and after each release. onSeekTouch compares the
     * released position with it to choose between increase and decrease tracking.
     */
    public int lastProgress;
    public SeekBar seekBar;
    /**
     * Upper bound of the slider in points, set by setMaxSteps as a step count times the threshold.
     * updatePlusButton disables the plus icon once progress reaches it.
     */
    public int maxProgress;
    public PaymentStatusClient barcodeWriter;
    public ScrollableDetailBinding cardBinding;
    /**
     * Mirrors the payment switch and is passed into QR regeneration; shouldScrollToTop also
     * returns it.
     */
    public boolean redeemToggled;
    /**
     * Copy of the stored toggle state, read in refreshPaymentUi to restore the switch position.
     */
    public boolean paymentToggled;

    public ScanToEarnTracker analytics = new ScanToEarnTracker();
    /**
     * Offers from the guest lookup. The adapter, onRedeem and QR generation all work on this list,
     * so applied flags set by onRedeem carry into the next generated code.
     */
    public List<PaydiantPromotion> promotions = new ArrayList<>();

    /**
     * Points balance. prepareScreen loads it from stored wallet data and falls back to 0 when that
     * data or its points object is missing.
     */
    public int availablePoints = 0;
    /**
     * Count of whole reward steps being redeemed (points divided by the threshold), not a point
     * count. The reset and refresh actions set it back to 0.
     */
    public int redeemedPoints = 0;
    public RewardsAdapter offersAdapter;

    public ScanToEarnView(Activity hostActivity) {
        super(hostActivity);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "StringFormatInvalid"})
    public View createView() {
        // Inflated detached, with a null parent and false, because the root is returned to the
        // caller at the end of this method.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()), R.layout.scan_at_register_layout, null, false);
        binding.resetButton.setOnClickListener(this::onResetClick);
        // Wallet client that bindSubscriptions queries to decide whether the add-to-wallet badge
        // is shown.
        barcodeWriter = PayApi.createPaymentClient(getHostActivity());

        binding.setCheckedState(LaunchDarklyFlags.isLoyaltyWalletEnabled());
        binding.imageBinding.image.setImageDrawable(CartUtils.getAddToWalletBadge(getHostActivity(), getPresenter().getStorage()));

        binding.nestedScrollView.setSmoothScrollingEnabled(true);
        binding.customScrollView.fullScroll(View.FOCUS_UP);

        cardBinding = binding.scrollableDetailBinding;
        setPointsVisible(false);

        seekBar = cardBinding.footerSection.seekBar;
        // The slider panel starts hidden; onPageForwardClick reveals it only when at least two
        // rewards' worth of points are available.
        binding.scanLayout.setVisibility(View.INVISIBLE);
        getPresenter().startRefresh();

        // The two checks split on the per-reward threshold. Below it, redeeming is disabled and
        // the info texts show the points-to-money line for an amount of 1. At or above it,
        // redeeming is enabled and the page index receives the whole step count; with a threshold
        // of 200, 450 points gives 2.
        if (availablePoints < CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) {
            setRedeemEnabled(false);
            binding.textView6.setText(String.format(getHostActivity().getResources().getString(R.string.points_to_money_info), CurrencyFormatter.formatWholeAmount(1)));
            cardBinding.secondText.setText(String.format(getHostActivity().getResources().getString(R.string.points_to_money_info), CurrencyFormatter.formatWholeAmount(1)));
        }
        if (availablePoints >= CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) {
            setPointsVisible(false);
            setRedeemEnabled(true);
            int maxAmountSel = pointsToSteps(availablePoints);
            binding.setPageIndex(maxAmountSel);
        }

        binding.button.setOnClickListener(this::onPageForwardClick);
        binding.scrollableDetailBinding.backgroundImage.setOnClickListener(this::onHideScanClick);

        binding.button2.setOnClickListener(this::onRefreshClick);

        cardBinding.actionButton.setOnClickListener(this::onRedeemClick);

        binding.scrollableDetailBinding.footerSection.leftIcon.setOnClickListener(this::onMinusStepClick);
        binding.scrollableDetailBinding.footerSection.rightIcon.setOnClickListener(this::onPlusStepClick);
        // Each slider change is snapped down to a multiple of the threshold before the money and
        // point labels are set, so the slider rests only on whole rewards. With a threshold of
        // 200, a raw value of 530 becomes 400 and the money label shows 2.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress = (progress / CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) * CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
                seekBar.setProgress(progress);
                // The value is already a multiple of the threshold after the snap above, so this
                // subtraction leaves it unchanged.
                progress = progress - progress % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
                int amount = (progress / CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) * 1;
                binding.scrollableDetailBinding.descriptionText.setText(CurrencyFormatter.formatWholeAmount(amount));
                binding.scrollableDetailBinding.setAddressLine(CartUtils.formatCount(progress));

                // Both step icons are re-evaluated on each change, so they dim at one threshold
                // and at maxProgress.
                updateMinusButton(progress);
                updatePlusButton(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Baseline for the direction check in onSeekTouch.
                lastProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // This touch listener runs alongside the change listener and reports the slider direction
        // on release.
        seekBar.setOnTouchListener(this::onSeekTouch);
        binding.cardView.setOnClickListener(this::onLinkPaymentClick);
        binding.textView.setOnClickListener(this::onChangePaymentClick);
        bindPaymentToggle();

        // Runs after barcodeWriter has been created above, because the subscription queries that
        // client.
        bindSubscriptions();
        return binding.getRoot();
    }

    public final void bindSubscriptions() {
        // Asks the wallet client for the card state. On success the returned status decides
        // visibility; failure and cancellation both hide the badge.
        barcodeWriter.loadCardState(2)
                .addOnSuccessListener(status -> updateWalletVisibility(status))
                .addOnFailureListener(error -> onWalletError(error))
                .addOnCanceledListener(() -> hideWalletButton());

        binding.imageBinding.image.setOnClickListener(v -> onAddToWalletClick(v));
    }

    /**
     * Dims and disables the minus icon when progress is at or below one threshold, matching
     * onStepDown, which never goes under one reward.
     */
    public final void updateMinusButton(int progress) {
        if (progress <= CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) {
            cardBinding.footerSection.leftIcon.setAlpha(0.6f);
            cardBinding.footerSection.leftIcon.setClickable(false);
        } else {
            cardBinding.footerSection.leftIcon.setAlpha(1.0f);
            cardBinding.footerSection.leftIcon.setClickable(true);
        }

    }

    /**
     * Dims and disables the plus icon once progress reaches maxProgress; otherwise it is restored
     * to full opacity and made clickable.
     */
    public final void updatePlusButton(int progress) {
        if (progress >= maxProgress) {
            cardBinding.footerSection.rightIcon.setAlpha(0.6f);
            cardBinding.footerSection.rightIcon.setClickable(false);
        } else {
            cardBinding.footerSection.rightIcon.setAlpha(1.0f);
            cardBinding.footerSection.rightIcon.setClickable(true);
        }
    }

    /**
     * Clears the presenter's modal and points. Only when the redeem controls are editable does it
     * restore the unredeemed display and regenerate the code with zero redeemed steps.
     */
    private void onResetClick(View v) {

        getPresenter().dismissModal();
        getPresenter().setPoints(0);

        if (binding.isEditable()) {
            int maxAmount = pointsToSteps(availablePoints);
            redeemedPoints = 0;
            renderLoyaltyState(availablePoints, maxAmount);
            onPaymentDataLoaded(promotions, getPresenter().getCurrentPayment(), redeemedPoints, redeemToggled);
        }
    }

    /**
     * Reports the points being removed before clearing them, then rebuilds the balance display and
     * the code. Unlike onResetClick, it does not check isEditable.
     */
    private void onRefreshClick(View v) {
        getPresenter().trackRemovePoints(binding.getSelectedIndex(), binding.getPageIndex());

        int maxAmount = pointsToSteps(availablePoints);
        redeemedPoints = 0;
        renderLoyaltyState(availablePoints, maxAmount);
        onPaymentDataLoaded(promotions, getPresenter().getCurrentPayment(), redeemedPoints, redeemToggled);
    }

    private void onWalletError(Exception er) {
        binding.imageBinding.image.setVisibility(View.GONE);
    }

    private void hideWalletButton() {
        binding.imageBinding.image.setVisibility(View.GONE);
    }

    /**
     * Status 0 is the only value that shows the badge; any other value hides it.
     */
    private void updateWalletVisibility(Integer status) {
        if (status == 0) {
            binding.imageBinding.image.setVisibility(View.VISIBLE);

        } else {
            binding.imageBinding.image.setVisibility(View.GONE);
        }
    }

    /**
     * Tracks the action only if opening the wallet link did not throw. Any exception is caught, so
     * a failed open leaves the screen unchanged.
     */
    private void onAddToWalletClick(View v) {

        try {
            openGoogleWallet();
            analytics.trackAction("add to google wallet", getPresenter().getAnalytics());
        } catch (Exception ex) {

        }
    }

    /**
     * Tracks the choice, tells the presenter a payment selection is starting and starts the load
     * timer for the payment-choice screen.
     */
    private void onLinkPaymentClick(View v) {
        getPresenter().trackModalAction("link to payment method");
        getPresenter().notifySelection();
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.SCAN_CHOOSE_PAYMENT);
    }

    private void onChangePaymentClick(View v) {
        getPresenter().trackModalAction("change payment method");
        getPresenter().confirmPayment();
    }

    public void bindPaymentToggle() {
        binding.toggleButton.setOnCheckedChangeListener(this::onPaymentToggled);
    }

    /**
     * Derives a lowercase card-type label used only for tracking. Payment id "0" uses the pay
     * string, a gift-card method uses "gift card", and any other method uses the stored payment's
     * type. The confirmed payment is read without a null check; refreshPaymentUi shows the switch
     * only when one exists.
     */
    private void onPaymentToggled(CompoundButton compoundButton, boolean toggledOn) {
        String backingCardType;

        if (getPresenter().getConfirmedPayment().paymentId.equalsIgnoreCase("0")) {
            backingCardType = getHostActivity().getString(R.string.google_pay).toLowerCase();
        } else {
            if (getPresenter().getConfirmedPayment() instanceof StoredPayment &&
                    ((StoredPayment) getPresenter().getConfirmedPayment()).paymentType.equalsIgnoreCase(getHostActivity().getString(R.string.paypal)))
                backingCardType = ((StoredPayment) getPresenter().getConfirmedPayment()).paymentType.toLowerCase();
            if (PaymentHelper.isObleBex(getPresenter().getConfirmedPayment()))
                backingCardType = "gift card";
            else backingCardType = ((StoredPayment) getPresenter().getConfirmedPayment()).paymentType.toLowerCase();
        }

        // Both branches persist the switch state to storage, so refreshPaymentUi can restore it,
        // and keep the change-payment link enabled.
        if (toggledOn) {
            redeemToggled = true;
            binding.textView.setEnabled(true);
            getPresenter().getStorage().setToggleState(true);
            getPresenter().trackPaymentToggleOn(backingCardType);

        } else {
            redeemToggled = false;
            binding.textView.setEnabled(true);
            getPresenter().getStorage().setToggleState(false);
            getPresenter().trackPaymentToggleOff(backingCardType);
        }

        // Regenerates the code so it reflects whether payment is included.
        onPaymentDataLoaded(promotions, getPresenter().getCurrentPayment(), redeemedPoints, redeemToggled);

    }

    @Override
    public boolean shouldScrollToTop() {
        return redeemToggled;
    }

    /**
     * Reports direction on release: progress above lastProgress counts as an increase, and equal
     * or lower counts as a decrease. Returning false on move lets the seek bar process the drag.
     * Returning true for any other action means the seek bar's own touch handling does not receive
     * that event.
     */
    private boolean onSeekTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            seekBar.setProgress(seekBar.getProgress());
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            try {
                if (seekBar.getProgress() - lastProgress > 0)
                    getPresenter().trackIncreaseSlider();
                else getPresenter().trackDecreaseSlider();

                lastProgress = seekBar.getProgress();
            } catch (Exception ex) {
            }
        }

        return true;
    }

    /**
     * Fills the slider card with the money label for the given step count, the total balance, and
     * the slider maximum rounded down to a threshold multiple, then tracks the modal as shown.
     */
    public void updateBalanceDisplay(int pageIndex) {
        int remainder = maxProgress % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
        cardBinding.descriptionText.setText(CurrencyFormatter.formatWholeAmount(pageIndex));
        cardBinding.setCityLine(CartUtils.formatCount(availablePoints));
        cardBinding.setAddressLine(CartUtils.formatCount(maxProgress - remainder));
        getPresenter().trackRedeemModalShown();
    }

    @Override
    public void showGuestLookUp(GuestLookUpResponse guestLookUpResponse) {
        // The shimmer starts before the response is applied, and applyGuestLookUp stops it when it
        // finishes.
        showProgress();
        applyGuestLookUp(guestLookUpResponse);
    }

    /**
     * Chooses how to redeem from the balance. With at least one threshold but under two, the
     * single reward is redeemed at once; with two or more, the slider opens. With a threshold of
     * 200, 350 points redeems 200 directly, while 950 points opens the slider. Below one threshold
     * only the tracking call runs.
     */
    private void onPageForwardClick(View view) {

        int maxAmount = pointsToSteps(availablePoints);
        int maxSelIndex = availablePoints - (availablePoints % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()));
        getPresenter().trackRedeemPoints(maxAmount, maxSelIndex);
        if (availablePoints >= CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) && availablePoints < (CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) * 2)) {
            int selIndex = availablePoints - (availablePoints % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()));
            int maxAmountSel = pointsToSteps(selIndex);
            applyRedeem(selIndex, maxAmountSel);
        } else if (availablePoints >= CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) * 2) {
            // maxProgress must be computed before the display, the animation and the seek bar
            // maximum read it.
            setMaxSteps(availablePoints);
            int baseStep = pointsToSteps(maxProgress);
            updateBalanceDisplay(baseStep);
            startBalanceAnimation();
            seekBar.setMax(maxProgress);
            // SeekBar.setMin exists only from API 26, so older devices keep the default minimum of
            // 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seekBar.setMin(CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()));
            }


            binding.scanLayout.setVisibility(View.VISIBLE);
            // While the slider panel is shown, the element behind it is taken out of accessibility
            // and focus.
            binding.accessibilityTarget.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            binding.accessibilityTarget.setFocusable(false);
            binding.accessibilityTarget.setFocusableInTouchMode(false);
        }

    }

    private void onHideScanClick(View view) {
        binding.scanLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the slider, converts its position to reward steps and applies that redemption. An
     * exception from the detail tracking is swallowed after the redemption has already been
     * applied.
     */
    private void onRedeemClick(View view) {
        binding.scanLayout.setVisibility(View.INVISIBLE);
        int sel = seekBar.getProgress();
        int maxAmount = pointsToSteps(sel);
        getPresenter().trackRedeemPointsAmount(maxAmount, sel);
        applyRedeem(sel, maxAmount);

        try {
            getPresenter().trackRedeemDetails(promotions, availablePoints);

        } catch (Exception er) {
        }
    }

    private void onMinusStepClick(View v) {
        onStepDown();
    }

    private void onPlusStepClick(View v) {
        onStepUp();
    }

    /**
     * Adds one threshold only when the result stays within the seek bar maximum, so at the top the
     * value is unchanged. With a threshold of 200 and a maximum of 600, 400 becomes 600 and 600
     * stays 600. Labels are set before setProgress, whose listener then re-derives them.
     */
    public final void onStepUp() {
        getPresenter().trackIncreasePoints();
        if (seekBar != null) {
            int sel = seekBar.getProgress();
            int max = seekBar.getMax();
            if (CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) + sel <= max)
                sel = sel + CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());

            int ct = pointsToSteps(sel);

            binding.scrollableDetailBinding.descriptionText.setText(CurrencyFormatter.formatWholeAmount(ct));
            binding.scrollableDetailBinding.setAddressLine(CartUtils.formatCount(sel));
            seekBar.setProgress(sel);
        }
    }

    /**
     * Converts points to whole reward steps by dropping the remainder. For 450 points and a
     * threshold of 200, 50 is left over, 400 remains and 2 is returned. A threshold of 0 would
     * make the modulo throw ArithmeticException.
     */
    public int pointsToSteps(int points) {
        int remainder = points % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
        int balance = points - remainder;

        int steps = (balance / CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) * 1;
        return steps;
    }

    /**
     * Subtracts one threshold only while the result is still at least one threshold, so the lowest
     * reachable position is one reward: 400 becomes 200, and 200 stays 200.
     */
    public final void onStepDown() {
        getPresenter().trackDecreasePoints();
        if (seekBar != null) {
            int sel = seekBar.getProgress();

            if (sel - CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) >= CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) {
                sel = sel - CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
            }
            seekBar.setProgress(sel);

            // Same step conversion as pointsToSteps, written inline.
            int ct = ((sel - sel % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) / CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) * 1;

            binding.scrollableDetailBinding.descriptionText.setText(CurrencyFormatter.formatWholeAmount(ct));
            binding.scrollableDetailBinding.setAddressLine(CartUtils.formatCount(sel));
        }
    }

    /**
     * Caps the slider at the smaller of the presenter's maximum step count and the steps the given
     * balance affords, converted back to points. With a threshold of 200, 950 points and a maximum
     * of 3 steps, the 4 affordable steps are capped to 3 and maxProgress becomes 600.
     */
    public void setMaxSteps(int pointsPage) {
        int maxSteps = getPresenter().getMaxPoints();
        int currentSteps = pointsToSteps(pointsPage);
        maxProgress = (currentSteps < maxSteps ? currentSteps : maxSteps) / 1 * CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
    }

    /**
     * Animates the slider from one threshold up to the full balance. The animation sets progress
     * on each frame, so the seek bar listener snaps and relabels as it runs.
     */
    public void startBalanceAnimation() {
        ProgressAnimation animation = new ProgressAnimation(binding.scrollableDetailBinding.footerSection.seekBar, CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()), availablePoints);
        cardBinding.footerSection.seekBar.startAnimation(animation);
    }

    /**
     * Stops both shimmers and hides the loading overlay that showProgress shows.
     */
    public void hideProgress() {
        binding.shimmerFrameLayout.stopShimmer();
        binding.shimmerFrameLayout2.stopShimmer();
        binding.errorView.setVisibility(View.GONE);
    }

    /**
     * Replaces promotions with the valid offers from the response and shows them in a new adapter,
     * or shows the empty view instead when there are none. A null response leaves the previous
     * promotions in place, but loading still ends and the details are still tracked.
     */
    public final void applyGuestLookUp(GuestLookUpResponse guestLookUpResponse) {
        if (guestLookUpResponse != null) {
            promotions = guestLookUpResponse.getValidOffers(getHostActivity().getString(R.string.api_value_nonsnd_desc), LaunchDarklyFlags.isNonSndOffersEnabled(), getPresenter().getStorage());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
            if (promotions == null || promotions.isEmpty()) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyOffersView.setVisibility(View.VISIBLE);
            } else {

                offersAdapter = new RewardsAdapter(getPresenter().getStorage(), promotions, getHostActivity(), this);
                binding.recyclerView.setAdapter(offersAdapter);
            }
        }

        hideProgress();

        // The detail tracking is posted one second later on a Handler bound to the current
        // thread's looper. It reads promotions and availablePoints as they are when it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().trackRedeemDetails(promotions, availablePoints);
            }
        }, 1000);
    }

    @Override
    public void onPaymentDataLoaded(List<PaydiantPromotion> offers, PaymentMethod currPayment, int redeemedPoints, boolean redeemToggled) {
        binding.customScrollView.fullScroll(View.FOCUS_UP);
        binding.executePendingBindings();
        // Clearing the bitmap keeps the previous code from showing while the new one is generated.
        binding.imageView4.setImageBitmap(null);

        binding.imageView4.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Remove after the first run so it doesn't fire forever
                binding.imageView4.getViewTreeObserver().removeOnPreDrawListener(this);
                int qrColour = ContextCompat.getColor(getHostActivity(), R.color.white);
                getPresenter().generateQrCode(binding.imageView4.getWidth(), binding.imageView4.getHeight(), qrColour, promotions, currPayment, redeemedPoints, redeemToggled);

                return true;
            }
        });
    }

    /**
     * Shows payment linking only when the flag is on. Without a confirmed payment, only the link
     * card is visible. With one, the switch is restored from storage and the paying-with title and
     * description are built from the kind of payment.
     */
    @Override
    public void refreshPaymentUi() {
        if (LaunchDarklyFlags.isScanToPayLinkEnabled()) {
            binding.linearLayout2.setVisibility(View.VISIBLE);
            if (getPresenter().getConfirmedPayment() == null) {
                binding.cardView.setVisibility(View.VISIBLE);
                binding.toggleButton.setVisibility(View.GONE);
                binding.relativeLayout2.setVisibility(View.GONE);
            } else {
                binding.relativeLayout2.setVisibility(View.VISIBLE);
                binding.cardView.setVisibility(View.GONE);
                binding.toggleButton.setVisibility(View.VISIBLE);
                // Setting the checked state here can fire onPaymentToggled, which tracks the
                // change and regenerates the code.
                paymentToggled = getPresenter().getStorage().getToggleState();
                if (paymentToggled)
                    binding.toggleButton.setChecked(true);
                else binding.toggleButton.setChecked(false);

                String backingCard = "";
                String backingCardDescription = "";
                // Payment id "0" shows the pay name with an empty description. Gift-card and other
                // stored payments get their type description as the title and "card ending with"
                // plus the last four digits as the description.
                if (getPresenter().getConfirmedPayment().paymentId.equalsIgnoreCase("0"))
                    backingCard = getHostActivity().getString(R.string.google_pay);
                else {
                    if (getPresenter().getConfirmedPayment() instanceof StoredPayment &&
                            ((StoredPayment) getPresenter().getConfirmedPayment()).paymentType.equalsIgnoreCase(getHostActivity().getString(R.string.paypal)))
                        backingCard = PaymentHelper.getLastFour(getPresenter().getConfirmedPayment());

                    if (PaymentHelper.isObleBex(getPresenter().getConfirmedPayment())) {
                        backingCardDescription = getHostActivity().getString(R.string.card_ending_with) + " " + PaymentHelper.getLastFour(getPresenter().getConfirmedPayment());
                        backingCard = getHostActivity().getString(((ObleBex) getPresenter().getConfirmedPayment()).getPaymentType().getDescription());
                    } else {
                        backingCardDescription = getHostActivity().getString(R.string.card_ending_with) + " " + PaymentHelper.getLastFour(getPresenter().getConfirmedPayment());
                        backingCard = getHostActivity().getString(((StoredPayment) getPresenter().getConfirmedPayment()).getPaymentType().getDescription());
                    }
                }

                binding.payingWithTitle.setText(getHostActivity().getString(R.string.reload_paying_with) + " " + backingCard);
                binding.payingWithText.setText(backingCardDescription);
                binding.setPaymentMethod(getPresenter().getConfirmedPayment());

            }
        } else {
            binding.linearLayout2.setVisibility(View.GONE);
            binding.relativeLayout2.setVisibility(View.GONE);
            binding.cardView.setVisibility(View.GONE);
            binding.toggleButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        // A null bitmap shows the error dialog instead of updating the image; the scroll still
        // resets in both cases.
        if (bitmap == null) {
            showScanErrorDialog();
        } else {
            binding.imageView4.setImageBitmap(bitmap);
        }
        binding.customScrollView.fullScroll(View.FOCUS_UP);

        // This screen's page-load timer finishes here unless the presenter reports that a saved
        // payment is in use.
        if (!getPresenter().shouldUseSavedPayment()) {
            PageLoadTracker.getInstance().finishTimer(ScreenName.SCAN_AT_REGISTER);
        }
    }

    public final void showScanErrorDialog() {
        new AlertDialog.Builder(getHostActivity())
                .setTitle(R.string.scantopay_dialog_title)
                .setMessage(R.string.scantopay_dialog_body)
                .setPositiveButton(android.R.string.ok, ScanToEarnView::onDialogOk)
                .create()
                .show();
    }

    /**
     * Static so it can serve as a method reference for the dialog's OK button.
     */
    public static void onDialogOk(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Moves the bar linearly from fromProgress to toProgress over the animation. At
     * interpolatedTime 0.5, going from 200 to 950 sets 575.
     */
    public class ProgressAnimation extends Animation {
        public ProgressBar progressBar;

        public int toProgress;
        public int fromProgress;

        public ProgressAnimation(ProgressBar progressBar, int fromProgress, int toProgress) {
            this.progressBar = progressBar;
            this.fromProgress = fromProgress;
            this.toProgress = toProgress;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            super.applyTransformation(interpolatedTime, transformation);
            float value = fromProgress + (toProgress - fromProgress) * interpolatedTime;
            progressBar.setProgress((int) value);
        }
    }

    @Override
    public void prepareScreen() {

        if (getPresenter().getStorage().getLoyaltyWalletResponse() != null && getPresenter().getStorage().getLoyaltyWalletResponse().getAvailablePoints() != null)
            availablePoints = getPresenter().getStorage().getLoyaltyWalletResponse().getAvailablePoints().getBalance();
        else availablePoints = 0;

        // The screen starts with the redeemed panel hidden and the selected count set to the whole
        // balance.
        binding.setVisible(false);
        binding.setSelectedCount(availablePoints);

    }

    /**
     * Restores the unredeemed state: hides the redeemed panel, enables editing when the balance
     * reaches one threshold, and shows the "worth up to" text for maxAmount steps as HTML. It
     * never sets editable to false, so an enabled state persists.
     */
    public void renderLoyaltyState(int balance, int maxAmount) {
        binding.setVisible(false);
        if (balance >= CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()))
            binding.setEditable(true);

        binding.setSelectedCount(balance);
        binding.setPageIndex(maxAmount);

        String formattedPoints = CurrencyFormatter.formatWholeAmount(maxAmount);

        String rewardAmountText = String.format(getHostActivity().getResources().getString(R.string.worth_upto_text), formattedPoints);
        binding.textView6.setText(HtmlCompat.fromHtml(rewardAmountText, HtmlCompat.FROM_HTML_MODE_COMPACT));

        cardBinding.secondText.setText(String.format(getHostActivity().getResources().getString(R.string.points_to_money_info), CurrencyFormatter.formatWholeAmount(1)));

    }

    /**
     * Records a redemption, where points is the slider value and redeem is its step count.
     * redeemedPoints is recomputed as steps, so 400 points with a threshold of 200 gives 2. The
     * panel is then shown, the labels are set and the code is regenerated.
     */
    public void applyRedeem(int points, int redeem) {
        redeemedPoints = points / CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
        binding.setVisible(true);
        binding.setMaxCount(redeem);
        binding.setSelectedIndex(points);

        String rewardAmountText = getHostActivity().getResources().getString(R.string.points_redeemed, CartUtils.formatCount(points));
        String redeemedText = String.format(getHostActivity().getResources().getString(R.string.amt_redeemed_txt), redeem);
        int color = ContextCompat.getColor(getHostActivity(), R.color.scan_loyalty);
        SpannableString ss = new SpannableString(redeemedText);
        // Colours only the first three characters of the formatted text, so that text must be at
        // least three characters long or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(color), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.redeemedText.setText(ss);

        binding.textView6.setText(rewardAmountText);
        cardBinding.secondText.setText(String.format(getHostActivity().getResources().getString(R.string.points_to_money_info), CurrencyFormatter.formatWholeAmount(1)));
        onPaymentDataLoaded(promotions, getPresenter().getCurrentPayment(), redeemedPoints, redeemToggled);

    }

    @Override
    public void updateRedeemInfo() {

        String amountToMoney = "";

        if (!binding.isVisibleState()) {
            String amtMoney = CurrencyFormatter.formatWholeAmount(1);
            amountToMoney = String.format(getHostActivity().getResources().getString(R.string.points_to_money_info), amtMoney);
        } else {
            if (binding.isEditable()) {
                int selectionIndex = availablePoints - availablePoints % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
                amountToMoney = getHostActivity().getResources().getString(R.string.points_redeemed, CartUtils.formatCount(selectionIndex));

            } else {

                int amt = pointsToSteps(availablePoints);
                String formattedAmount = CurrencyFormatter.formatWholeAmount(amt);

                String rewardAmountText = String.format(getHostActivity().getResources().getString(R.string.worth_upto_text), formattedAmount);
                binding.textView6.setText(HtmlCompat.fromHtml(rewardAmountText, HtmlCompat.FROM_HTML_MODE_COMPACT));
                cardBinding.secondText.setText(String.format(getHostActivity().getResources().getString(R.string.points_to_money_info), CurrencyFormatter.formatWholeAmount(1)));
                String redeemedText = String.format(getHostActivity().getResources().getString(R.string.amt_redeemed_txt), amt);
                int color = ContextCompat.getColor(getHostActivity(), R.color.scan_loyalty);
                SpannableString ss = new SpannableString(redeemedText);
                ss.setSpan(new ForegroundColorSpan(color), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.scrollableDetailBinding.descriptionText.setText(CurrencyFormatter.formatWholeAmount(amt));
                binding.redeemedText.setText(ss);
            }
        }

        // The currency icon follows the store country: FI, DE and IE get the euro icon, GB gets
        // the pound, and any other country gets the dollar. Without a store country, a preferred
        // language of en-GB gives the pound and anything else gives the euro.
        if (!StringUtils.isNullOrEmpty(getPresenter().getStorage().getStoreCountry())) {
            if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("IE"))
                binding.imageView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_euro_));
            else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("GB"))
                binding.imageView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_pound_symbol));
            else
                binding.imageView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_dollar_green));
        } else if (!StringUtils.isNullOrEmpty(getPresenter().getStorage().getPreferedLanguage()) && getPresenter().getStorage().getPreferedLanguage().equalsIgnoreCase("en-GB")) {
            binding.imageView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_pound_symbol));
        } else {
            binding.imageView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_euro_));
        }
    }

    @Override
    public void onScreenStart() {
        try {
            // Raises window brightness to full while the screen is shown; any exception while
            // doing so is ignored.
            WindowManager.LayoutParams layout = getHostActivity().getWindow().getAttributes();
            layout.screenBrightness = 1F;
            getHostActivity().getWindow().setAttributes(layout);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onScreenStop() {
        try {
            WindowManager.LayoutParams layout = getHostActivity().getWindow().getAttributes();
            // -1 is the WindowManager value that removes the override and returns to the user's
            // brightness.
            layout.screenBrightness = -1F;
            getHostActivity().getWindow().setAttributes(layout);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onRedeem(PaydiantPromotion item) {

        for (int i = 0; i < promotions.size(); i++) {
            if (item.propositionGuid.equals(promotions.get(i).propositionGuid)) {
                promotions.get(i).setApplied(!promotions.get(i).isApplied());
                if (!promotions.get(i).isApplied()) // if it was toggled to not applied
                    getPresenter().trackRemoveRewards(promotions.get(i).offerTitle.toLowerCase());
                else
                    getPresenter().trackRedeemRewards(item);
            }
        }

        onPaymentDataLoaded(promotions, getPresenter().getCurrentPayment(), redeemedPoints, redeemToggled);
    }

    /**
     * Shows the loading overlay and starts both shimmers; hideProgress reverses each step.
     */
    public void showProgress() {
        binding.errorView.setVisibility(View.VISIBLE);
        binding.shimmerFrameLayout.startShimmer();
        binding.shimmerFrameLayout2.startShimmer();
    }

    /**
     * The binding's editable flag gates onResetClick and picks a branch in updateRedeemInfo.
     */
    public void setRedeemEnabled(boolean isEnabled) {
        binding.setEditable(isEnabled);
    }

    public void setPointsVisible(boolean isVisible) {
        binding.setVisible(isVisible);
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Builds the wallet link from the stored config URL, adding Points, TIER (uppercased), exid,
     * barcode (the guest id with a fixed prefix) and lowercased locale tags, each only when its
     * value is non-empty. It then opens the link with ACTION_VIEW. startActivity sits outside any
     * try block here, so a missing handler throws back to onAddToWalletClick, which catches it.
     */
    public void openGoogleWallet() {
        String tierLevel = getPresenter().getStorage().getTierLevel();

        Uri.Builder configBuilder = Uri.parse(getPresenter().getStorage().getLoyaltyGoogleWalletConfigURl()).buildUpon();
        String tags = "";
        Locale userLocale = LocaleUtils.resolveLocale(getPresenter().getSession(), getPresenter().getStorage());
        if (userLocale != null) {
            String googleWallet = getHostActivity().getString(R.string.google_wallet_tags_program);
            String userLanguage = userLocale.getLanguage();
            String userCountry = userLocale.getCountry();
            // Formatted with Locale.US so the result does not vary with the device locale. The
            // arguments are the language, the program string and the country, for example "en" and
            // "US" for an en-US locale.
            tags = String.format(Locale.US, getHostActivity().getString(R.string.google_wallet_tags), userLanguage, googleWallet, userCountry);
        }

        try {
            String pointsBalance = CartUtils.formatCount(availablePoints);


            if (!StringUtils.isNullOrEmpty(pointsBalance))
                configBuilder.appendQueryParameter("Points", pointsBalance);

        } catch (Exception ex) {

        }


        if (!TextUtils.isEmpty(tierLevel)) {
            try {
                configBuilder.appendQueryParameter("TIER", tierLevel.toUpperCase());

            } catch (Exception ex) {

            }
        }

        // Both guest parameters are added only when a wallet response exists and its guest id is
        // non-empty.
        if (getPresenter().getStorage().getLoyaltyWalletResponse() != null && !TextUtils.isEmpty(getPresenter().getStorage().getLoyaltyWalletResponse().getGuestId())) {

            try {
                configBuilder.appendQueryParameter("exid", getPresenter().getStorage().getLoyaltyWalletResponse().getGuestId());
                configBuilder.appendQueryParameter("barcode", "SubwayGuest-" + getPresenter().getStorage().getLoyaltyWalletResponse().getGuestId());
            } catch (Exception ex) {

            }
        }

        if (!TextUtils.isEmpty(tags)) {
            try {
                configBuilder.appendQueryParameter("tags", tags.toLowerCase());
            } catch (Exception ex) {

            }
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(configBuilder.build());

        getHostActivity().startActivity(intent);
    }

}
