package app.checkout;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ui.ProgressDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Discounts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;

import app.payment.PaymentHelper;
import app.elrinex.PromoDetailsPresenter;
import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.FeatureFlags2;
import app.injection.Callback2;
import app.mvp.BaseDialogView;
import app.databinding.CartCheckoutBinding;
import app.databinding.BaseFormBinding;
import app.databinding.CounterCardBinding;
import app.databinding.FormBinding;
import app.databinding.ProductOptionBinding;
import app.compat.ContextColorCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

    public List<MasterPromotion> promotions = new ArrayList<>();


    public int pointsIndex;
    public int pointsValue;
    public int couponProgress;
    public ROStore store;

    public FreshOrderPickupCartBody pickupCartBody2 = new FreshOrderPickupCartBody();
    public PointsToRedeem pointsToRedeem = new PointsToRedeem();
    public ObleBex giftCard;

    public boolean awaitingRefresh = false;
    public boolean driverTipIncluded = false;

    public String cardImageUrl = "";
    public String couponCode2 = "";
    public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    public ProductOptionBinding bottomBinding;
    public CounterCardBinding sheetBinding;
    public CartCheckoutBinding binding;
    public PaymentMethod selectedPayment;
    public BaseFormBinding promoBinding;
    public PromoDetailsPresenter.PendingOfferAction cardOptions;
    public PaymentMethodsResponse paymentMethodsResponse2;
    public OrderFreshCartSummaryResponse cartSummary2;
    public boolean cardCoversTotal;
    public BigDecimal remainingBalance;
    public ObleBex selectedCard;
    public FormBinding cartBinding;
    public ProgressDialog progressDialog;
    public boolean sheetExpanded = false;
    public boolean artistTipApplied = false;
    public int selectedTipIndex = -1;
    public boolean isApplying = false;
    public String cardNetwork = "";
    public Double totalAmount = 0.0d;

    /**
     * Animates a ProgressBar linearly between two values. The value is truncated to int on every
     * frame. For example, from 0 to 300 at time 0.5 sets 150.
     */
    public class ProgressAnimation extends Animation {

        public ProgressAnimation(final ProgressBar progressBar, final int from, final int to) {
            this.progressBar = progressBar;
            this.fromProgress = from;
            this.toProgress = to;
        }

        @Override
        public void applyTransformation(final float interpolatedTime, final Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            final float progress = fromProgress + (toProgress - fromProgress) * interpolatedTime;
            progressBar.setProgress((int) progress);
        }

        public ProgressBar progressBar;
        public int fromProgress;
        public int toProgress;
    }

    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE
    }

    @Override
    public void showPaymentResult(BasicResponse result, String title, String message, String deliveryType, String code, Boolean customerResponseTaken_toContinue) {
        progressDialog.dismiss();
        awaitingRefresh = false;
        if (getVehicleColor2())
            getPresenter().trackPaymentError(message,deliveryType,code,customerResponseTaken_toContinue);
        setProgressVisible(false);
        // This specific error code is tracked as restaurant unavailable. With the delivery fee
        // waived, a store-closed popup returns to the cart. Otherwise the bottom bar is restored
        // and the cart items from the error detail replace the summary.
        if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase("DORD-3006")) {
            getPresenter().trackRestaurantUnavailable(deliveryType,code);
            if (binding.isDeliveryFeeWaived()) {
                showStoreClosedPopup(new Callback2() {
                    @Override
                    public void execute() {
                        ((CheckoutPresenter) getPresenter18(CheckoutFragment.this)).openCart();
                    }
                });
            } else {
                binding.includedBottomBar.bottomBarLayout.setVisibility(View.VISIBLE);
                binding.setLocationSelected(true);
                binding.setWarningShown(false);

                if (result != null && result.getDetail() != null) {
                    if (result.getDetail().getCartItems() != null) {
                        // A fresh summary holding only the returned items is built here. Totals
                        // from the earlier summary are not carried over.
                        cartSummary2 = new OrderFreshCartSummaryResponse();
                        cartSummary2.setCartItems(result.getDetail().getCartItems());
                        loadHeaderImage(getPresenter().getImageBaseUrl());
                        binding.setFreshCartSummary(cartSummary2);

                    }
                }
            }

        }else {
            binding.setLocationSelected(false);
            showConfirmDialog(title, message);
        }
    }

    /**
     * The message depends on the number of payment methods. With a single method, a default card
     * gets its own message. With several, the message depends on whether any supported method
     * remains.
     */
    public final void updatePaymentError(final PaymentMethod method) {
        if (isPaymentMethodsEmpty()) return;
        final List<PaymentMethod> methods =
                paymentMethodsResponse2 == null
                ? new ArrayList<>()
                : paymentMethodsResponse2.getAllPaymentMethods();
        final String invalidMessage;
        if (methods.size() == 1) {
            if (method.isDefaultCard()) {
                invalidMessage = getContext().getString(R.string.checkout_single_payment_error);
            } else {
                invalidMessage = getContext().getString(R.string.checkout_unspported_all_payment_error);
            }
        } else {
            if (getPresenter().hasSupportedPaymentMethod(methods)) {
                invalidMessage = getContext().getString(R.string.checkout_unspported_payment_error);
            } else {
                invalidMessage = getContext().getString(R.string.checkout_unspported_all_payment_error);
            }
        }
        // The error text is the default alert title and the message joined by ':'.
        String message = getContext().getString(R.string.alertdialog_default_title)+":"+invalidMessage;
        binding.badgeCountText.setText(message);
        if (binding.isSplitPayment() || binding.isDineIn()) {
            if (binding.isDeliveryFeeWaived()) {
                binding.setSubmitting(true);
            }
        }
        binding.setCartUpdating(false);
    }

    /**
     * Starts at the points-per-reward value, not at zero, and animates to couponProgress. Call
     * updateRedeemAmount first so couponProgress is current.
     */
    public void animateProgress() {
        ProgressAnimation anim = new ProgressAnimation(
                binding.includedMap.rewardsProgress.progressBar,
                CartUtils.getPointsForReward2(getPresenter().getStorage()),
                couponProgress
        );
        binding.includedMap.rewardsProgress.progressBar.startAnimation(anim);
    }

    /**
     * The converted points and amount are read into locals before the shared object is zeroed. The
     * presenter therefore gets the values the user chose, while the body carries a reset
     * conversion plus vendor, unit and increment settings.
     */
    public final void applyPointsRedemption() {
        Discounts discounts = new Discounts();
        discounts.setForfeitingAccepted(false);
        int points = 0;
        int amount = 0;

        if (pointsToRedeem != null) {
            if (pointsToRedeem.getConvertedPoints() != null) {
                points = pointsToRedeem.getConvertedPoints();
            }
            if (pointsToRedeem.getConvertedAmount() != null) {
                amount = pointsToRedeem.getConvertedAmount();
            }
            pointsToRedeem.setConvertedPoints(0);
            pointsToRedeem.setConversionCount(0);
            pointsToRedeem.setConvertedAmount(0);
            pointsToRedeem.setConvertedCurrency(CurrencyFormatter.currencyCodeForStore());
            // Each tier setting falls back to a fixed default when the storage, the tier
            // configuration or the value is missing or empty. The increment falls back to
            // CartUtils.getPointsForReward2.
            pointsToRedeem.setLoyaltyVendor(getPresenter().getStorage() != null
                    && getPresenter().getStorage().getTierConfigurtionResponse() != null
                    && !TextUtils.isEmpty(getPresenter().getStorage()
                    .getTierConfigurtionResponse().getLoyaltyVendor())
                    ? getPresenter().getStorage().getTierConfigurtionResponse().getLoyaltyVendor()
                    : "kobie");
            pointsToRedeem.setUnit(getPresenter().getStorage() != null
                    && getPresenter().getStorage().getTierConfigurtionResponse() != null
                    && !TextUtils.isEmpty(getPresenter().getStorage()
                    .getTierConfigurtionResponse().getUnit())
                    ? getPresenter().getStorage().getTierConfigurtionResponse().getUnit()
                    : "points");
            pointsToRedeem.setConversionIncrement(getPresenter().getStorage() != null
                    && getPresenter().getStorage().getTierConfigurtionResponse() != null
                    && getPresenter().getStorage().getTierConfigurtionResponse().getPointsForReward() != null
                    ? getPresenter().getStorage().getTierConfigurtionResponse().getPointsForReward().intValue()
                    : CartUtils.getPointsForReward2(getPresenter().getStorage()));
            discounts.setPointsToRedeem(pointsToRedeem);
            pickupCartBody2.setDiscounts(discounts);
        }
         // After the reset above, both getters return non-null whenever pointsToRedeem exists, so
         // this branch is taken in that case with the saved locals. The zero call is made only
         // when pointsToRedeem is null.
         if (pointsToRedeem != null && pointsToRedeem.getConvertedPoints() != null && pointsToRedeem.getConvertedAmount() != null) {
            getPresenter().applyPointsRedemption(pickupCartBody2,points,amount);
         }else {
             getPresenter().applyPointsRedemption(pickupCartBody2,0,0);
         }


    }

    public final void showInvalidCsc() {
        binding.storeNameText.setVisibility(View.VISIBLE);
        binding.storeNameText.setText(getContext().getString(R.string.csc_invalid_message));
    }

    @Override
    public void showVoucherOffers(String code, String voucherImageUrl, String title, VoucherInquiryResponse.OffersList offer) {
        promoBinding.headerContainer.setBackground(ContextColorCompat.getDrawable(getContext(), R.drawable.bg_error_promo_code));
        promoBinding.firstTitle.setText(code);
        promoBinding.fourthTitle.setText(title);
        promoBinding.firstTitle.setVisibility(View.VISIBLE);
        promoBinding.firstPanel.setVisibility(View.VISIBLE);
        promoBinding.actionButton.setEnabled(false);
        promoBinding.actionButton.setAlpha(0.4f);
        promoBinding.firstPanel.setOnClickListener(view ->

                onOfferClick(offer, voucherImageUrl, view));
    }

    public final void setupCardNumberWatcher() {
        // Reads getPhone() without the null checks used just below, so a profile and a phone value
        // must be present here. Address entry shows only when points are not applied and the
        // stored phone is empty.
        binding.setAddressVisible(!binding.isPointsApplied() && getPresenter().getStorage().getAccountProfile().getPhone().equalsIgnoreCase(""));

        if (FeatureFlags2.isPhoneNumberEnabled()){

            // Only an empty stored phone makes the typed number matter. With any stored phone, or
            // with the feature off, the address is treated as valid.
            if (getPresenter().getStorage().getAccountProfile() != null && getPresenter().getStorage().getAccountProfile().getPhone() != null && getPresenter().getStorage().getAccountProfile().getPhone().equalsIgnoreCase("")) {
                binding.setAddressValid(getPresenter().isValidPhone(binding.includedHeaderBar.phoneInput.getText().toString()));
            }else {
                binding.setAddressValid(true);
            }
        }else
            binding.setAddressValid(true);
        binding.includedHeaderBar.phoneInput
                .addTextChangedListener(new TextWatcher() {


                    @Override
                    public void beforeTextChanged(final CharSequence s,
                                                  final int start,
                                                  final int count,
                                                  final int after) {
                    }

                    @Override
                    public void onTextChanged(final CharSequence s,
                                              final int start,
                                              final int before,
                                              final int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        // Runs after every edit. When the text reaches 4 or 8 characters and the
                        // last character is the dash, that dash is removed first, so backspacing
                        // over an auto-inserted dash does not leave it stranded.
                        if (s.length() > 0 && (s.length() == 4 || s.length() == 8)) {
                            final char c = s.charAt(s.length() - 1);
                            if (getDashChar() == c) {
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                        // A dash is inserted before the last character only when that character is
                        // a digit and the text holds at most one dash so far. Typing "1234" gives
                        // "123-4", and at 8 characters "123-4567" gives "123-456-7". Inserting
                        // re-enters this watcher, but the new length (5 or 9) skips both branches.
                        if (s.length() > 0 && (s.length() == 4 || s.length() == 8) &&
                                Character.isDigit(s.charAt(s.length() - 1)) &&
                                TextUtils.split(s.toString(),
                                        String.valueOf(getDashChar())).length <= 2) {
                            s.insert(s.length() - 1, String.valueOf(getDashChar()));
                        }
                        // Validation reads the field again rather than using s, so it sees the
                        // text after the delete or insert above. The check icon and the form's
                        // address-valid flag always change together.
                        if (((CheckoutPresenter) presenterAccessor26(CheckoutFragment.this)).isValidPhone(getBinding(CheckoutFragment.this).includedHeaderBar.phoneInput.getText().toString())){
                            getBinding(CheckoutFragment.this).includedHeaderBar.phoneValidIcon.setVisibility(View.VISIBLE);
                            getBinding(CheckoutFragment.this).setAddressValid(true);
                        }else {
                            getBinding(CheckoutFragment.this).includedHeaderBar.phoneValidIcon.setVisibility(View.GONE);
                            getBinding(CheckoutFragment.this).setAddressValid(false);

                        }

                        // Called after every keystroke, whether or not the number became valid.
                        forwardQpFlag(CheckoutFragment.this);
                    }
                });

    }

    /**
     * count is converted by groupIndexOf before comparing. The result is clamped to the conversion
     * limit whenever the cart total or the grouped count reaches it. Below the limit it falls to
     * the cart total, floored and then passed to roundDownToEven.
     */
    public void updateRedeemAmount(int count) {
        int minPoints = getPresenter().getMaxConversionLimit();
        double totalPoints = getCartTotal();
        int displayCount = groupIndexOf(count);

        // Pick the amount the rewards progress bar animates to
        if (totalPoints > displayCount && displayCount >= minPoints ||
                totalPoints < displayCount && totalPoints >= minPoints) {
            displayCount = minPoints;
        } else if (totalPoints < displayCount && totalPoints < minPoints) {
            displayCount = roundDownToEven((int) Math.floor(totalPoints));
        }

        // Dividing by 1 leaves the value unchanged. The count is scaled by the points per reward.
        // For example, 3 with 100 points per reward gives 100 * 3 = 300 as the animation target.
        couponProgress = displayCount / 1 *
                CartUtils.getPointsForReward2(getPresenter().getStorage());

    }

    public final void refreshCvvState() {
        if (binding.isPointsApplied()) {
            setPlaceOrderEnabled(isFormValid());
        }
    }

    @Override
    public void onRefreshRequested() {
        resetPaymentViews();
        progressDialog.dismiss();
        binding.includedPickup.setStoreAvailable(store != null);
        binding.includedPickup.setPickupEnabled(true);
        setProgressVisible(false);
        showSessionExpired();
    }

    /**
     * cardType is not used. The CVV field accepts 4 characters when logged in and 3 otherwise.
     */
    public void applyCvvLengthFilter(final String cardType) {
        boolean authenticated = isLoggedIn();
        final InputFilter[] filters = {
                new InputFilter.LengthFilter(authenticated ? 4 : 3)
        };
        binding.couponInput.setFilters(filters);
    }

    /**
     * Nothing changes when the item count is 0. One applied certificate on a single item allows
     * removal, and any other applied combination opens management.
     */
    public final void updateCertificateAction(final OrderFreshCartSummaryResponse cart) {
        final int itemCount = binding.getItemCount();
        final int appliedCount = cart.getNumAppliedCertificates();
        if (itemCount > 0) {
            if (appliedCount == 0) {
                binding.setAvailableOffer(PromoAction.APPLY);
            } else if (appliedCount == 1 && itemCount == 1) {
                binding.setAvailableOffer(PromoAction.REMOVE);
            } else {
                binding.setAvailableOffer(PromoAction.MANAGE);
            }
        }
    }


    @Override
    public boolean isOrderReady() {
        // The order counts as ready only when split payment, subscription and the waived delivery
        // fee are all set. That path also clears the saved-card list and the delivery fields.
        if (binding.isSplitPayment() && binding.isSubscriptionChecked()) {
            if (binding.isDeliveryFeeWaived()) {
                binding.setSavedCardsVisible(false);
                resetErrorViews();
                clearDeliveryFields();
                return true;
            }
        }
        return false;
    }

    @Override
    public void showTimeSlot(String slot) {
        // Slot names are matched without regard to case. Only curbside turns tips and auto-refresh
        // on, and favorites show only when the presenter reports the time as before curbside.
        if (!TextUtils.isEmpty(slot) && slot.equalsIgnoreCase("delivery")) {
            binding.setPickupMode(true);
            binding.includedContact.setDeliverySelected(true);
            binding.setTipEnabled(false);
            binding.setFavoritesShown(false);
            binding.setTipEnabled(false);
        } else if (!TextUtils.isEmpty(slot) && slot.equalsIgnoreCase("pickup")) {
            binding.setTipEnabled(false);
            binding.autoRefreshSwitch.setChecked(false);
            binding.setPickupMode(false);
            binding.includedContact.setDeliverySelected(false);
            binding.setFavoritesShown(false);

        } else if (!TextUtils.isEmpty(slot) && slot.equalsIgnoreCase("curbside")) {
            binding.setTipEnabled(true);
            binding.autoRefreshSwitch.setChecked(true);
            binding.setPickupMode(false);
            binding.includedContact.setDeliverySelected(false);
            isApplying = getPresenter().isBeforeCurbside();
            binding.setFavoritesShown(isApplying);
        }
    }


    /**
     * The footer hides while loading and shows otherwise.
     */
    public void setLoadingVisible(final boolean visible) {
        if (visible) {
            binding.includedFooter.footerContent.setVisibility(View.GONE);
        } else {
            binding.includedFooter.footerContent.setVisibility(View.VISIBLE);
        }
    }

    public final void resetErrorViews() {
        binding.storeNameText.setVisibility(View.GONE);
        binding.closeImage.setVisibility(View.GONE);
        binding.addressInputLayout.setBackground(ContextColorCompat.getDrawable(getContext(), R.drawable.delivery_details_editview_border));
    }



    /**
     * The gift card flow. A payment whose id is "0" forces rewards on and clears the card, so the
     * no-card branch below runs. Any other case applies the card against the cart total.
     */
    public final void updateGiftCardView(ObleBex card) {
        binding.setRewardsEnabled(cartSummary2.getCartItems() == null || cartSummary2.getCartItems().isEmpty());
        binding.applyCouponButton.setContentDescription(getContext().getString(R.string.add_gift_card));

        // card is reassigned here, so the card passed in is ignored for this payment id.
        if (selectedPayment != null && selectedPayment.paymentId.equalsIgnoreCase("0")) {
            if (binding.isDeliveryFeeWaived() || binding.isDineIn()) {
                binding.tipsContainer.setVisibility(View.VISIBLE);

            }
                binding.setRewardsEnabled(true);
            card = null;
        } else {
            if (binding.isDeliveryFeeWaived() || binding.isDineIn()) {
                binding.tipsContainer.setVisibility(View.VISIBLE);

            }
        }
        boolean subCheck = binding.isPointsApplied();

        if (!subCheck)
            subCheck = FeatureFlags2.isSplitPaymentEnabled();

        binding.setSubscriptionChecked(subCheck);

        binding.setGiftCardVisible(FeatureFlags2.isGiftCardEnabled());
        if (binding.isPointsApplied()) {
            if (selectedPayment!=null && selectedPayment.paymentId.equalsIgnoreCase("1"))
                binding.setRewardsEnabled(true);
        }


        // With no card, every gift-card state is reset and the total shown is the full cart total.
        // The displayed total comes from one of three paths: rewards enabled, SA tip supported, or
        // neither.
        if (card == null) {
            cardCoversTotal = false;
            selectedCard = null;
            updatePlaceOrderText(cartSummary2.getTotalString());
            binding.setMealDealExpanded(false);
            cartBinding.setAgreed(false);
            if (binding.isRewardsEnabled()) {
                refreshTotalWithGiftCard();
            } else if (getPresenter().isSaTipSupported()) {
                refreshTotalWithoutGiftCard();
            } else {
                binding.historyText.setText(cartSummary2.getTotalString());
                // totalAmount is kept in step with the shown total because refreshPaymentSecurity
                // compares it with the CVM threshold.
                totalAmount = cartSummary2.getTotals()!=null ? cartSummary2.getTotals().getTotal() : 0.0;
            }
            setPaymentState(false, "", driverTipIncluded);
            return;
        }

        selectedCard = card;
        binding.setMealDealExpanded(true);
        cartBinding.setAgreed(true);

        // A missing totals object counts as a zero order total.
        BigDecimal orderTotal = cartSummary2.getTotals()!=null? BigDecimal.valueOf(cartSummary2.getTotals().getTotal()): BigDecimal.valueOf(0);

        // A balance strictly greater than the total pays for the whole order, so the label shows
        // the order total and the amount due becomes zero. An equal balance takes the else branch
        // but still leaves zero remaining below.
        if (getCardBalance(card) > orderTotal.doubleValue()) {
            binding.discountLabelText.setText(getContext().getString(R.string.checkout_giftcard_amount_applied,
                    getPresenter().formatPrice(cartSummary2.getTotals().getTotal())));
            cardCoversTotal = true;
            orderTotal = new BigDecimal(0);
        } else {
            cardCoversTotal = false;
            binding.discountLabelText.setText(getContext().getString(R.string.checkout_giftcard_amount_applied,
                    getPresenter().formatPrice(card.getCurrencyBalance(getPresenter().getAccountCountry()))));
            giftCard = card;
        }

        binding.feeLabelText.setText(getContext().getString(R.string.gift_card_ending_in, card.getLastFour()));
        binding.feeLabelText.setContentDescription(getContext().getString(R.string.gift_card_ending_in, card.getLastFour()));
        binding.discountAmountText.setText(getContext().getString(R.string.gift_card_available_balance,
                formatObleBexBalance(card)));
        binding.discountAmountText.setContentDescription(getContext().getString(R.string.gift_card_available_balance,
                formatObleBexBalanceForAccessibility(card)));
        binding.setLocked(hasSufficientGiftCardBalance(card) && !binding.isGiftCardDisabled());

        // The remainder is the total minus the card balance, and never goes below zero. For
        // example, a total of 12.50 with a balance of 5.00 leaves 7.50, while a balance of 20.00
        // leaves 0. When the card covers everything, orderTotal was zeroed, so the difference is
        // negative and the result is 0.
        BigDecimal remaining = cartSummary2.getTotals()!=null && orderTotal.subtract(BigDecimal.valueOf(getCardBalance(card))).doubleValue() >= 0 ? BigDecimal.valueOf(cartSummary2.getTotals().getTotal()).subtract(BigDecimal.valueOf(getCardBalance(card))) : new BigDecimal(0);
        remainingBalance = remaining;
        if (binding.isRewardsEnabled()) {
            refreshTotalWithGiftCard();
        } else {
            binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remaining)));
            totalAmount = remaining.doubleValue();
        }
        // A zero remainder shows the full order total as the deduction. Otherwise the deduction is
        // the card's formatted available balance.
        if (remaining.compareTo(BigDecimal.ZERO)==0){
            binding.pickupTimeText.setText("-"+CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary2.getTotals().getTotal())));

        }else {
            if (card.balance != null ) {
                String balanceFormat = formatAvailableBalance(card);
                if (!getPresenter().getStoreCountry3().equals(getPresenter().getAccountCountry())) {
                    // The last three characters of the formatted balance are dropped. When the
                    // store country differs from the account country, the currency label is
                    // appended in their place. The formatted string must be at least three
                    // characters long.
                    binding.pickupTimeText.setText("-" + balanceFormat.substring(0, balanceFormat.length() - 3) + CurrencyFormatter.getCurrencyLabel());
                } else {
                    binding.pickupTimeText.setText("-" + balanceFormat.substring(0, balanceFormat.length() - 3));
                }
            } else {
                binding.pickupTimeText.setText("-" + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(card.getCombinedBalance())));

            }
        }

        // The place-order text, the payment state and the CVV requirement are refreshed last,
        // because they depend on totalAmount and remainingBalance set above.
        updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remaining)));
        setPaymentState(false, "", driverTipIncluded);
        refreshPaymentSecurity();
        binding.refreshCartViews();
    }


    @Override
    public void onCartSummary(final OrderFreshCartSummaryResponse cart) {
        // Hide the bottom sheet unless it is expanded.
        if (!sheetExpanded) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        // Check if we should show rewards
        if (cart != null && cart.getPointsToRedeem() != null &&
                cart.getPointsToRedeem().getConvertedPoints() != null &&
                cart.getPointsToRedeem().getConvertedAmount() != null &&
                cart.getPointsToRedeem().getConvertedPoints() > 0 &&
                cart.getPointsToRedeem().getConvertedAmount() > 0) {
            sheetBinding.setHasBadge(true);
            sheetBinding.setMinCount(cart.getPointsToRedeem().getConvertedPoints());
            sheetBinding.setTotal(cart.getPointsToRedeem().getConvertedAmount());

        } else {
            // The behavior is re-read from the sheet view before hiding it again.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomBinding.bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            binding.separator2.setVisibility(View.GONE);
            getPresenter().updateLoyaltyPointsBalance();
            pointsIndex = getPresenter().getPendingCount();
            // Check if we should show rewards
            if (pointsIndex == -1) {
                sheetBinding.setHasDiscount(false);
            } else {
                sheetBinding.setHasDiscount(true);
                pointsValue = groupIndexOf(pointsIndex);
                sheetBinding.setCount(pointsIndex);
                sheetBinding.setMaxCount(pointsValue);
                sheetBinding.setHasBadge(false);
                updateCheckoutButton(cartSummary2);

            }

        }
    }

    @Override
    public void setProgressVisible(final boolean visible) {
        // The progress state is carried by the cart-empty binding flag. When shown, the progress
        // view gets delayed accessibility clicks.
        binding.setCartEmpty(visible);

        if (visible) {
            getPresenter().trackPaymentProcessing();
            View view = binding.includedProfile.progressView;
            AccessibilityUtils.performClickDelayed(view, 1000, 4, view.getContext());
        }
    }

    @Override
    public void showAddressError(String title, String message) {
        binding.confirmButton.setEnabled(true);
        binding.cancelButton.setEnabled(true);
        resetPaymentViews();
        progressDialog.dismiss();
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(R.string.sodium_warning_ok, (dialog1, id) -> {
                    onCancelDialogClick3(dialog1, id);
                })
                .create()
                .show();
    }

    public final void hideSubmitButtons() {
        binding.timeDivider.setVisibility(View.GONE);
        binding.slotLayout.setVisibility(View.GONE);
    }

    /**
     * Any exception while evaluating the CVV state is swallowed, so the form can be left partly
     * updated.
     */
    public final void refreshPaymentSecurity() {
        try {
            resetErrorViews();
            // CVV is shown only for a supported card when a CVM threshold with a CVV value exists.
            // The check is whether totalAmount for this fulfillment type meets that threshold.
            if (cartSummary2 != null && paymentMethodsResponse2 != null &&
                    paymentMethodsResponse2.getCVMThreshold() != null &&
                    paymentMethodsResponse2.getCVMThreshold().getCvv()!=null &&
                    PaymentHelper.isSupportedCard(selectedPayment)) {
                boolean check = getPresenter()
                        .isOrderAmountSufficient(cartSummary2.getFulfillmentType(),totalAmount,
                        paymentMethodsResponse2.getCVMThreshold().getCvv());
                binding.setFamilyPack(check);
                applyCvvLengthFilter(PaymentHelper.getPaymentTypeName(selectedPayment));
            } else {
                binding.setFamilyPack(false);
                clearDeliveryFields();
            }
            validateCscInput(false, false);
        } catch (final Exception ignored) {
        }
    }

    /**
     * The badge values are set after applyRewardsPoints, with count as the minimum and total as
     * the amount.
     */
    public final void applyRedeemPoints(int count, int total) {
        int conversionValue = count;
        applyRewardsPoints(conversionValue, total);
        sheetBinding.setHasBadge(true);
        sheetBinding.setTotal(total);
        sheetBinding.setMinCount(count);
    }

    @Override
    public void showCouponError(String title, String message) {
        resetPaymentViews();
        progressDialog.dismiss();
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getContext().getString(R.string.txt_ok), (dialog, id) -> {
                    onCancelDialogClick1(dialog, id);
                })
                .create()
                .show();
    }
}
