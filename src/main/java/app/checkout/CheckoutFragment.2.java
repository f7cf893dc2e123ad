package app.checkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AppTextBinding;
import app.databinding.CartCheckoutBinding;
import app.databinding.CounterCardBinding;
import app.databinding.ProductOptionBinding;
import app.mvp.BaseDialogView;
import app.order.OrderHelper;
import app.payment.PaymentHelper;
import app.paymentflow.PendingPayment;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import app.util.TypefaceSpan;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OrderExtraFeeBannerConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Discounts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.GpayAddressInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import wallet.api.i_2;

// Checkout screen: view setup, rewards and tip handling, payment and pickup-time
// callbacks, and order submission helpers.
public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {
    public CartCheckoutBinding binding;
    public PaymentMethod selectedPayment;
    public ProgressDialog progressDialog;
    public OrderFreshCartSummaryResponse cartSummary2;
    public ObleBex selectedCard;
    public FreshOrderPickupCartBody pickupCartBody2 = new FreshOrderPickupCartBody();
    public PendingPayment cardSelection;
    public Animation fabCloseAnimation;
    public OrderFreshPickUpTimesResponse pickUpTimes;
    public boolean contactlessDelivery = false;
    public double tipAmount;
    public boolean awaitingRefresh = false;
    public String currentPaymentType;
    public String cardFirstName = "";
    public String vehicleColor = "";
    public String cardImageUrl = "";
    public String selectedTip = null;
    public OfferAdapter offersAdapter;
    public ProductOptionBinding bottomBinding;
    public boolean checkoutOpened = false;
    public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;

    public int couponProgress, pointsProgress;

    public EditText inputEditText;
    public ROStore store;
    public SeekBar pointsSeekBar;
    public OrderHelper orderHelper;
    public CounterCardBinding sheetBinding;
    public TipAdapter adapter2;
    public GpayAddressInfo googlePayAddress;
    public PointsToRedeem pointsToRedeem = new PointsToRedeem();
    public boolean checkoutInProgress2 = false;
    public boolean pickupRetryPending = false;
    public boolean customTipActive = false;
    public String cardNumber = "";
    public boolean timeSelectionPending = false;
    public String billingName = "";
    public String billingPhone = "";

    private void showCheckoutView2(View view) {
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.CHECKOUT);
        binding.floatingActionButton.setVisibility(View.GONE);
        fabCloseAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fab_close);
        binding.floatingActionButton.startAnimation(fabCloseAnimation);
        getPresenter().setContactlessEnabled(false);

        if (binding.isSubscriptionChecked()) {
            getPresenter().trackVehicleSelected(true);
        }
        binding.setCheckoutEnabled(true);
        binding.setSavedCardsVisible(true);

        checkoutOpened = true;
        if (!getPresenter().isDelivery() && getPresenter().isSaTipSupported()) {
            refreshTotalWithoutGiftCard();
        }
        // Coming back through Edit resets the tip to "no tip" and zero and recomputes the total.
        // The edit flag is cleared, so this runs once per edit.
        if (getPresenter().getStorage().isEditButtonClick() && getPresenter().isSaTipSupported() && cartSummary2 != null) {
            getPresenter().getStorage().setDriverTipTab("");
            getPresenter().clearTips();
            getPresenter().getStorage().isEditButtonClicked(false);
            selectedTip = getHostActivity().getResources().getString(R.string.no_tip);
            tipAmount = 0.0;
            getPresenter().updateTips(tipAmount);
            adapter2.setSelected(selectedTip);
            onTipSelected(getHostActivity().getResources().getString(R.string.no_tip), tipAmount);
            refreshTotalWithoutGiftCard();
        }

        binding.overlayFrame.setVisibility(View.VISIBLE);
        binding.deliveryOptions.setVisibility(View.GONE);

        // The saved card or vehicle details are shown only when the colour, name and image URL are
        // all present.
        if (!TextUtils.isEmpty(vehicleColor) && !TextUtils.isEmpty(cardFirstName) && !TextUtils.isEmpty(cardImageUrl)) {
            binding.setHasErrors(true);
            binding.includedCard.titleText.setVisibility(View.VISIBLE);
            binding.includedCard.subtitleText.setText(vehicleColor + " " + cardFirstName);
            ImageLoader.loadImageSimple(binding.includedCard.rootLayout.getContext(), cardImageUrl, binding.includedCard.rootLayout);
        }
        hideSubmitButtons();

        binding.tipContainer.setVisibility(View.GONE);
        binding.confirmContainer.setVisibility(View.VISIBLE);
        PageLoadTracker.getInstance().finishTimer(ScreenName.CHECKOUT);
        showSplash();
        PaymentType paymentType = PaymentHelper.getPaymentType2(selectedPayment);

        getPresenter().updatePaymentMethod(binding.isSubscriptionChecked(), paymentType);
        // Placing the order stays disabled while a free item is in the cart.
        setPlaceOrderEnabled(!binding.isFreeItemAdded());
        refreshCvvState();
    }

    private void onRemoveConfirmed(boolean primaryAction, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The loading state starts only after the primary button. Either button dismisses the
        // dialog.
        if (primaryAction) {
            getPresenter().showLoadingState();
        }
    }

    @Override
    public void hideLoader() {
        binding.suggestionRecycler.setVisibility(View.VISIBLE);
        binding.suggestionRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        offersAdapter = new OfferAdapter(getHostActivity(), getPresenter().getAvailableOffers(), false, new OfferAdapter.OfferListener() {
            private void removeSelectedOffer(Offer offer, DialogInterface dialog, int which) {
                ((CheckoutPresenter) CheckoutFragment.getPresenter21(CheckoutFragment.this)).removeOffer(offer);
            }

            @Override
            public void onOfferSelected(final Offer offer) {
                CartUtils.trackStateEvent(((CheckoutPresenter) CheckoutFragment.getPresenter2(CheckoutFragment.this)).getAnalyticsManager(), "bag", "bag", "bag",
                        CheckoutFragment.getActivity1(CheckoutFragment.this).getString(R.string.promo_checkout_remove_deal_alert_description));
                // Removal needs the user to confirm. The negative button only closes the dialog.
                new android.app.AlertDialog.Builder(CheckoutFragment.getActivity9(CheckoutFragment.this)).setMessage(R.string.promo_checkout_remove_deal_alert_description)
                        .setPositiveButton(CheckoutFragment.getActivity8(CheckoutFragment.this).getString(R.string.promo_remove_deal_alert_right_cta), (dialog, which) -> removeSelectedOffer(offer, dialog, which))
                        .setNegativeButton(CheckoutFragment.getActivity3(CheckoutFragment.this).getString(R.string.promo_remove_deal_alert_left_cta), (dialog, which) -> closeDialog(dialog, which)).create().show();
            }

            public static void closeDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

            @Override
            public void onLinkSelected(String linkText, String cardId) {
                ((CheckoutPresenter) CheckoutFragment.getPresenter17(CheckoutFragment.this)).showCardConfiguration(linkText, CheckoutFragment.getOfferSelection(CheckoutFragment.this), cardId);
            }
        });
        binding.suggestionRecycler.setAdapter(offersAdapter);
    }

    @Override
    public void setCheckoutEnabled(boolean isEmpty) {
        // The custom tip state follows this flag only while the "other" tip option is selected.
        if (!TextUtils.isEmpty(selectedTip) && selectedTip.equalsIgnoreCase(getHostActivity().getResources().getString(R.string.other))) {
            customTipActive = isEmpty;
        }
    }

    public void applyRewardsRedeem(int s) {
        CheckoutAnalyticsTracker.trackCheckoutClick("rewards redeem", getPresenter().getAnalyticsManager(), 0, 0);
        double total = getCartTotal();

        // The fixed single-reward path runs for a balance of at least one reward step but less
        // than two, or for a cart total above 0 and at most 1. For example, with 100 points per
        // reward, 150 points redeems exactly 100. Any other balance opens the adjustable sheet.
        if ((s >= CartUtils.getPointsForReward2(getPresenter().getStorage()) && s < CartUtils.getPointsForReward2(getPresenter().getStorage()) * 2) ||
                (total > 0 && total <= 1)) {

            int discount = groupIndexOf(CartUtils.getPointsForReward2(getPresenter().getStorage()));
            applyRewardsPoints(CartUtils.getPointsForReward2(getPresenter().getStorage()), discount);
            sheetBinding.setHasBadge(true);
            sheetBinding.setMinCount(CartUtils.getPointsForReward2(getPresenter().getStorage()));
            sheetBinding.setTotal(discount);
        } else {
            // The points are rounded before the amount and totals are derived, and the seek bar is
            // then bounded by the max progress. The rounding has to come first so the progress and
            // max match the rounded value.
            roundTipToStep(s);
            updateRedeemAmount(s);
            updateTotals(groupIndexOf(couponProgress));
            pointsSeekBar.setProgress(couponProgress);
            pointsSeekBar.setMax(pointsProgress);
            animateProgress();
            bottomSheetBehavior.Y0(true);
            bottomSheetBehavior.W0(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.Y0(true);
            CheckoutAnalyticsTracker.trackRedeemModalShown(getPresenter().getAnalyticsManager());
            binding.includedMap.overlayView.setVisibility(View.VISIBLE);
            binding.separator2.setVisibility(View.VISIBLE);
            updateTipButtonState(couponProgress);
            updatePointsButton(couponProgress);
        }

    }

    public final void updateTipButtonState(int progress) {
        // The plus button is disabled once progress reaches the maximum redeemable points, so the
        // stepper cannot go past pointsProgress.
        if (progress >= pointsProgress) {
            bottomBinding.pointsStepper.plusButton.setAlpha(0.6f);
            bottomBinding.pointsStepper.plusButton.setClickable(false);
        } else {
            bottomBinding.pointsStepper.plusButton.setAlpha(1.0f);
            bottomBinding.pointsStepper.plusButton.setClickable(true);
        }

    }

    public final String getPromoCode2() {
        // Any text typed in the coupon field is also passed on as the delivery note before it is
        // returned.
        if (!binding.couponInput.getText().toString().isEmpty()) {
            getPresenter().setDirectDeliveryNote(binding.couponInput.getText().toString());
        }
        return binding.couponInput.getText() != null ? binding.couponInput.getText().toString() : "";
    }

    @Override
    public void showPickUpTimes2(OrderFreshPickUpTimesResponse response) {
        binding.setLocationSelected(false);
        // Delivery orders return early and skip the curbside filtering and time-matching below.
        // When a refresh was awaited, the payment is submitted without checking the time again.
        if (getPresenter().isDelivery()) {
            if (!awaitingRefresh) {
                this.pickUpTimes = response;
                // The first offered time is used only when the list has entries. With an empty
                // list, currentPaymentType keeps its previous value, which may be null, and that
                // value is still passed to setPickupTime.
                if (pickUpTimes.availableTimes != null && !pickUpTimes.availableTimes.isEmpty()) {
                    currentPaymentType = response.availableTimes.get(0);
                }
                getPresenter().refreshMenu();
                getPresenter().setPickupTime(currentPaymentType);
                binding.addCardContainer.setVisibility(View.VISIBLE);
                binding.l();
                dismissDialog();
                getPresenter().updateDriverTip();
            } else {
                awaitingRefresh = false;
                submitPayment();
            }
            return;
        }
        // For curbside orders, only times inside today's curbside window are kept. The response's
        // own list is replaced, so the filtered list is what later lookups in this method see.
        if (isCurbsideTimeValid() && getPresenter().hasCurbsideSupport() && getPresenter().getFulfillmentType6().equals("curbside")) {
            List<String> updatedTimes = new ArrayList<>();
            for (String time : response.availableTimes) {
                if (getPresenter().isWithinTimeWindow(store.getStoreCurbsideTimeForToday(getHostActivity()), TimeFormatUtils.parseIsoDateWithLog(time))) {
                    updatedTimes.add(time);
                }
            }
            pickUpTimes = response;
            pickUpTimes.setAvailableTimes(updatedTimes);
        } else {
            pickUpTimes = response;

        }
        // While awaitingRefresh is set, a selected time that is still offered lets the order go
        // through. Otherwise the first offered time takes its place and the menu is refreshed, and
        // the order is not submitted on this pass.
        if (awaitingRefresh) {
            if (isSelectedTimeAvailable()) {
                awaitingRefresh = false;
                submitPayment();
            } else {
                if (pickUpTimes.availableTimes != null && !pickUpTimes.availableTimes.isEmpty()) {
                    currentPaymentType = response.availableTimes.get(0);

                }
                binding.zipText.setText(DateUtils.formatStoreTime(currentPaymentType));
                getPresenter().refreshMenu();
                getPresenter().setPickupTime(currentPaymentType);
            }
        } else if (checkoutInProgress2) {
            showPickupTimes();
            checkoutInProgress2 = false;
            if (pickUpTimes.availableTimes != null && !pickUpTimes.availableTimes.isEmpty()) {
                currentPaymentType = getPresenter().getSelectedPickUpTime2();
                if (!isSelectedTimeAvailable()) {
                    currentPaymentType = response.availableTimes.get(0);
                    binding.zipText.setText(DateUtils.formatStoreTime(currentPaymentType));
                } else {
                    binding.zipText.setText(DateUtils.formatStoreTime(currentPaymentType));
                }
            }
            updateCurbsideAvailability();
            refreshOrderState();
            binding.addCardContainer.setVisibility(View.VISIBLE);
            binding.l();
            resetPaymentViews();
            progressDialog.dismiss();
        } else {
            if (pickUpTimes.availableTimes != null && !pickUpTimes.availableTimes.isEmpty()) {
                currentPaymentType = getPresenter().getSelectedPickUpTime2();
                // The stored time is kept only if it is still offered, no time selection is
                // pending and the binding marks a time as chosen. Otherwise the first offered time
                // replaces it and the pending flag is cleared.
                if (isSelectedTimeAvailable() && !timeSelectionPending && binding.isTimeSelected()) {

                    binding.zipText.setText(DateUtils.formatStoreTime(currentPaymentType));
                    binding.progressText.setContentDescription(getHostActivity().getString(R.string.edit_time));
                    if (getPresenter().getFulfillmentType6().equalsIgnoreCase("curbside")) {
                        String storeTime = store.getStoreCurbsideTimeForToday(getHostActivity());
                        // The curbside window text is split on "-", and its first part is the
                        // opening time. The favourites flag is set when the chosen time falls
                        // before that opening.
                        if (storeTime.contains("-")) {
                            Date time = TimeFormatUtils.parseTime(storeTime.split("-")[0]);
                            boolean favoritesShown = isBefore(TimeFormatUtils.parseIsoDate(currentPaymentType), time);
                            binding.setFavoritesShown(favoritesShown);
                        }
                    }
                } else {
                    currentPaymentType = response.availableTimes.get(0);

                    binding.zipText.setText(DateUtils.formatStoreTime(currentPaymentType));
                    binding.progressText.setContentDescription(getHostActivity().getString(R.string.edit_time));
                    getPresenter().setPickupTime(currentPaymentType);
                    getPresenter().refreshMenu();
                    timeSelectionPending = false;
                }
                getPresenter().refreshMenu();
            }
            updateCurbsideAvailability();
            binding.addCardContainer.setVisibility(View.VISIBLE);
            binding.l();
            resetPaymentViews();
            progressDialog.dismiss();
            if (pickupRetryPending) {
                pickupRetryPending = false;
            }
        }
    }

    @Override
    public void showRetryPrompt() {
        if (!getPresenter().getStorage().getFulfillmentType().
                equalsIgnoreCase("delivery") && getPresenter().getStorage().getStoreInfo() != null) {
            ROStore storeInfo = getPresenter().getStoreInfo4();
            if (storeInfo != null && storeInfo.getLocationHours() != null && storeInfo.getLocationHours().getRestaurantOperatingHours() != null) {
                if (!storeInfo.getLocationHours().getRestaurantOperatingHours().isOpen24Hours(getHostActivity())) {
                    // A missing cut-off counts as 0, so the prep time alone sets the window.
                    int maxPrepTime = storeInfo.orderCutOffTime != null ? storeInfo.orderCutOffTime : 0;
                    if (storeInfo.getIndividualOrderSettings() != null && storeInfo.getIndividualOrderSettings().getOrderSameDayPreparationTime() != null)
                        maxPrepTime += storeInfo.getIndividualOrderSettings().getOrderSameDayPreparationTime();
                    int predictedPrepTime = maxPrepTime;
                    long predictPickTime = storeInfo.getStoreTimeDiff(getHostActivity(), predictedPrepTime);
                    // Show the closing-soon notice only within 30 minutes of the preparation cut-off
                    if (predictPickTime <= predictedPrepTime + 30 && predictPickTime >= predictedPrepTime
                            && storeInfo.getAboutToStoreCloseTime() != null) {
                        binding.setStoreOpen(true);
                        // All whitespace is removed from the closing-time text before it is bound.
                        binding.setPhoneNumber(storeInfo.getAboutToStoreCloseTime().replaceAll("\\s+", ""));
                        getPresenter().logBagEvent(binding.nameText.getText().toString().toLowerCase(Locale.ROOT));
                    }
                }
                binding.noteIcon.setOnClickListener(this::onSubmitCouponClick);
            }
        }
    }

    @Override
    public void showMessage(String fulfillmentChoice) {
        if (fulfillmentChoice.equalsIgnoreCase("pickup")) {
            binding.setFreshCartActive(false);
            binding.setCheckoutEnabled(true);
            binding.setSavedCardsVisible(true);
        } else if (fulfillmentChoice.equalsIgnoreCase("curbside")) {
            binding.setFreshCartActive(false);
            binding.setCheckoutEnabled(false);
            binding.setSavedCardsVisible(false);
            resetErrorViews();
            clearDeliveryFields();

        }
    }

    @Override
    public void showExtraFeeBanner(OrderExtraFeeBannerConfiguration orderExtraFeeBannerConfiguration, double extraFee, double minOrderFee) {
        AppTextBinding banner = binding.includedPromo;
        if (orderExtraFeeBannerConfiguration != null) {
            if (getPresenter().getFulfillmentType6().equalsIgnoreCase("pickup") && orderExtraFeeBannerConfiguration.isInStorePickup() ||
                    getPresenter().getFulfillmentType6().equalsIgnoreCase("curbside") && orderExtraFeeBannerConfiguration.isCurbsidePickup() ||
                    getPresenter().getFulfillmentType6().equalsIgnoreCase("delivery") && orderExtraFeeBannerConfiguration.isDelivery())
                getPresenter().finishOrder();
            // The extra fee message appears only for delivery, with configured fee text and a
            // positive fee. Every other case hides it.
            if (!TextUtils.isEmpty(orderExtraFeeBannerConfiguration.getExtraDeliveryFees()) && getPresenter().getFulfillmentType6().equalsIgnoreCase("delivery")) {
                if (extraFee > 0) {
                    binding.setCashAllowed(true);
                    banner.messageText.setText(getPresenter().formatExtraDeliveryFees(extraFee, minOrderFee));
                } else {
                    binding.setCashAllowed(false);
                }
            } else {
                binding.setCashAllowed(false);
            }
        }
    }

    @Override
    public void onDialogClosed() {
        resetPaymentViews();
        progressDialog.dismiss();

    }

    private static final String PAYMENT_METHOD_DATA = "paymentMethodData";
    private static final String EMAIL = "email";
    private static final String INFO = "info";
    private static final String BILLING_ADDRESS = "billingAddress";
    private static final String PHONE_NUMBER = "phoneNumber";
    private static final String NAME = "name";

    public String addressText = "";

    /**
     * Reads the email, billing address, phone, name and token from the wallet result JSON. The
     * email, phone and name default to "" when empty. A null payload returns with nothing changed.
     */
    public final void parseWalletPaymentData(i_2 paymentData) {
        JSONObject paymentJson, userInfo, addressInfo;
        String paymentInfo = paymentData.J();
        if (paymentInfo == null)
            return;

        try {
            paymentJson = new JSONObject(paymentInfo).getJSONObject(PAYMENT_METHOD_DATA);
            // The payload is parsed again for each read. It is the same text each time, so the
            // results agree.
            addressText = !StringUtils.isNullOrEmpty(new JSONObject(paymentInfo).getString(EMAIL)) ?
                    new JSONObject(paymentInfo).getString(EMAIL) : "";
            JSONObject tokenizationJson = paymentJson.getJSONObject("tokenizationData");
            addressInfo = paymentJson.getJSONObject(INFO);
            userInfo = addressInfo.getJSONObject(BILLING_ADDRESS);
            googlePayAddress = parseBillingAddress(userInfo);

            billingPhone = !StringUtils.isNullOrEmpty(userInfo.getString(PHONE_NUMBER)) ? userInfo.getString(PHONE_NUMBER) : "";
            billingName = !StringUtils.isNullOrEmpty(userInfo.getString(NAME)) ? userInfo.getString(NAME) : "";

            // Any missing key throws JSONException and stops parsing at that point. Fields set
            // before the missing key keep their new values, and buildOrderBody is not called.
            cardNumber = tokenizationJson.getString("token");
            parseCardInfo(paymentJson);
            buildOrderBody();
        } catch (JSONException e) {
        }

    }

    /**
     * The pickup time is seen as available only if its store-formatted form matches one of the
     * offered times. Times that differ in raw form but format alike still count as a match. The
     * current time is first reloaded from the presenter. An empty or null time list, or an empty
     * current time, clears the presenter's pickup time and returns false.
     */
    public final boolean isSelectedTimeAvailable() {
        if (pickUpTimes.availableTimes != null && !pickUpTimes.availableTimes.isEmpty()
                && currentPaymentType != null && !currentPaymentType.isEmpty()) {
            // This overwrites currentPaymentType with the presenter's selected time, so callers
            // that set the field just before calling see it replaced.
            currentPaymentType = getPresenter().getSelectedPickUpTime2();
            for (String time : pickUpTimes.availableTimes) {
                if (Objects.equals(DateUtils.formatStoreTime(currentPaymentType), DateUtils.formatStoreTime(time))) {
                    return true;
                }
            }
        }
        getPresenter().clearPickUpTime();
        return false;
    }

    public final void refreshOrderState() {
        if (!getPresenter().isDelivery() && getPresenter().isSaTipSupported())
            getPresenter().updateDriverTip();
    }

    /**
     * Only requestCode 1006 is handled here, and every other code just clears the paused state.
     * The flow type from the intent extra overrides the argument, and it defaults to 0 when the
     * extra is missing.
     */
    public final void handleSaferpayResult(int requestCode, int resultCode, Intent data, int flowType) {
        if (requestCode == 1006) {
            PageLoadTracker.getInstance().pauseTimer(ScreenName.PLACE_ORDER);
            getPresenter().setCheckoutPaused(true);
            if (data != null) {
                flowType = data.getIntExtra("saferpay_redirect_flow", 0);
            }

            switch (flowType) {
                // Unknown flow types reset the payment views and clear the paused state. The
                // numbered cases leave checkout paused while their retry or submit runs.
                default:
                    resetPaymentViews();
                    progressDialog.dismiss();
                    setProgressVisible(false);
                    getPresenter().setCheckoutPaused(false);
                    break;

                case 1:
                    getPresenter().retryGooglePay();
                    break;

                case 2:
                    // The retry only runs when a card was selected earlier. Otherwise nothing
                    // resumes and checkout stays paused.
                    if (cardSelection != null) getPresenter().submitPayment(cardSelection, true);
                    break;

                case 3:
                    if (getPresenter().getOrderSummaryHelper() != null) {
                        getPresenter().submitRedirectPayment();
                    }
                    break;
            }
        } else {
            getPresenter().setCheckoutPaused(false);
        }
    }

    /**
     * Builds the payment labels for analytics. A paired gift card adds "|gift card" and "|none".
     * GooglePay is reported as "n/a" and a gift card alone as "none". With no payment method, both
     * labels are empty.
     */
    public void sendCheckoutAnalytics() {
        String paymentCode, paymentType = "";
        String contactlessStatus = contactlessDelivery ? "1" : "0";
        if (selectedCard != null && selectedPayment != null) {
            PaymentType payment = PaymentHelper.getPaymentType2(selectedPayment);
            paymentCode = getPresenter().paymentTypeLabel(payment) + "|gift card";
            paymentType = (payment.name().equalsIgnoreCase("GooglePay") ? "n/a" : payment.name().equalsIgnoreCase("SubwayGiftCard") ?
                    "none" : payment.name()) + "|" + "none";

        } else if (selectedPayment != null) {
            PaymentType payment = PaymentHelper.getPaymentType2(selectedPayment);
            paymentCode = getPresenter().paymentTypeLabel(payment);
            paymentType = (payment.name().equalsIgnoreCase("GooglePay") ? "n/a" : payment.name().equalsIgnoreCase("SubwayGiftCard") ?
                    "none" : payment.name());
        } else {
            paymentCode = "";
        }
        getPresenter().trackTipAndPlaceOrder(contactlessStatus, binding.isFavoritesShown(), selectedTip, paymentCode.toLowerCase(), paymentType.toLowerCase());
    }

    /**
     * Store tips apply only to non-delivery orders that support them. Every other case goes to the
     * driver tip.
     */
    public final void setTipAmount(double amount) {
        if (!getPresenter().isDelivery() && getPresenter().isSaTipSupported()) {
            getPresenter().updateTips(amount);
        } else {
            getPresenter().applyDriverTip(amount);
        }
    }

    @Override
    public void setItemsVisible(boolean checkoutEnabled) {
        if (checkoutEnabled) {
            // The note is set in the bold face and the header in the regular face. A space goes
            // between them.
            SpannableStringBuilder spannableNoteString = new SpannableStringBuilder(binding.priceText.getContext().getString(R.string.checkout_unavailable_items_banner_note).concat(" "));
            SpannableStringBuilder spannableHeaderString = new SpannableStringBuilder(binding.priceText.getContext().getString(R.string.checkout_unavailable_items_banner));
            Typeface boldTypeface = Typeface.createFromAsset(binding.priceText.getContext().getAssets(), "fonts/Gotham-Medium.ttf");
            Typeface regularTypeface = Typeface.createFromAsset(binding.priceText.getContext().getAssets(), "fonts/Gotham-Book.ttf");
            spannableNoteString.setSpan(new TypefaceSpan(boldTypeface), 0, spannableNoteString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableHeaderString.setSpan(new TypefaceSpan(regularTypeface), 0, spannableHeaderString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder priceText = spannableNoteString.append(spannableHeaderString);
            binding.priceText.setText(priceText);
            binding.priceText.setContentDescription(priceText);
            binding.badgeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.badgeLayout.setVisibility(View.GONE);
        }
    }

    public final void updatePaymentMethod(PaymentMethod paymentMethod) {
        // Nothing changes while there are no payment methods. A null method leaves the bound
        // method as it was.
        if (isPaymentMethodsEmpty())
            return;

        if (paymentMethod != null)
            binding.setPaymentMethod(paymentMethod);
        binding.setSubmitting(true);
        binding.badgeCountText.setVisibility(View.GONE);
        // When submit-order status is set, the cart shows as updating only if both the card first
        // name and vehicle colour are present.
        if (getPresenter().getStorage().getSubmitOrderStatus()) {
            if (cardFirstName.isEmpty() || vehicleColor.isEmpty()) {
                binding.setCartUpdating(false);
            } else {
                binding.setCartUpdating(true);
            }
        } else {
            binding.setCartUpdating(true);
        }
    }

    public final void proceedToCart() {
        // An empty cart is tracked only for signed-in users, while a non-empty cart is always
        // tracked.
        if (cartSummary2.getCartItems().isEmpty()) {
            if (!UserManager.getInstance().isGuestUser())
                getPresenter().trackEmptyBagState();
        } else {
            getPresenter().trackBagAnalytics(cartSummary2, "");
        }
    }

    /**
     * This builds the redemption body from tier configuration when it is present. Otherwise it
     * falls back to the vendor "kobie", the unit "points" and the configured points per reward.
     * Forfeiting is accepted only when the configuration says so explicitly, and null counts as
     * false.
     */
    public final void applyRewardsPoints(int points, int convertedAmount) {
        Discounts discount = new Discounts();
        discount.setForfeitingAccepted(getPresenter().getStorage() != null && getPresenter().getStorage().getTierConfigurtionResponse() != null &&
                getPresenter().getStorage().getTierConfigurtionResponse().getForfeitureSupported() != null
                && getPresenter().getStorage().getTierConfigurtionResponse().getForfeitureSupported());
        pointsToRedeem.setConvertedPoints(points);
        // The conversion count is the points scaled to currency units, kept apart from the
        // converted amount passed in by the caller.
        pointsToRedeem.setConversionCount(scaleToCurrencyUnits(points));
        pointsToRedeem.setConvertedAmount(convertedAmount);
        pointsToRedeem.setConvertedCurrency(CurrencyFormatter.currencyCodeForStore());
        pointsToRedeem.setLoyaltyVendor(getPresenter().getStorage() != null && getPresenter().getStorage().getTierConfigurtionResponse() != null &&
                !TextUtils.isEmpty(getPresenter().getStorage().getTierConfigurtionResponse().getLoyaltyVendor()) ? getPresenter().getStorage().getTierConfigurtionResponse().getLoyaltyVendor() : "kobie");
        pointsToRedeem.setUnit(getPresenter().getStorage() != null && getPresenter().getStorage().getTierConfigurtionResponse() != null && !TextUtils.isEmpty(getPresenter().getStorage().getTierConfigurtionResponse().getUnit()) ? getPresenter().getStorage().getTierConfigurtionResponse().getUnit() : "points");
        pointsToRedeem.setConversionIncrement(getPresenter().getStorage() != null && getPresenter().getStorage().getTierConfigurtionResponse() != null && getPresenter().getStorage().getTierConfigurtionResponse().getPointsForReward() != null ?
                getPresenter().getStorage().getTierConfigurtionResponse().getPointsForReward() : CartUtils.getPointsForReward2(getPresenter().getStorage()));
        discount.setPointsToRedeem(pointsToRedeem);
        pickupCartBody2.setDiscounts(discount);
        getPresenter().applyPointsRedemption(pickupCartBody2, 0, 0);
    }

    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE
    }

}
