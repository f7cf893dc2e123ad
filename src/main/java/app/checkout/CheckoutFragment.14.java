package app.checkout;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.LayoutUtils;
import app.ui.ProgressDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.AddOn;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentBalanceResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;

import app.payment.PaymentHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import app.util.CartUtils;
import app.util.AccessibilityUtils;
import app.util.CurrencyFormatter;
import app.util.CustomSnackbar;
import app.util.FeatureFlags2;
import app.util.StringUtils;

import app.mvp.BaseDialogView;
import app.databinding.CounterCardBinding;
import app.databinding.CartCheckoutBinding;
import app.databinding.FormBinding;

/**
 * Checkout screen that works out how much is left to pay once a stored-value card balance is set
 * against the cart total, and drives the payment label, the place-order text and analytics from
 * that figure.
 */
public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView,
        PaymentDialogHost.CardSelectionListener{

    /**
     * Many of these fields are read and written across callbacks, so the order in which
     * setPaymentState runs against them changes what the screen shows.
     */
    public BottomSheetBehavior<RelativeLayout> bottomSheet;
    public FormBinding cartBinding;
    public String[] labels;
    public CartCheckoutBinding binding;
    public CounterCardBinding sheetBinding;
    public ProgressDialog loadingDialog;
    /**
     * Holds the amount still due after the card balance is deducted; only the last-checkout-tab
     * branch inside the points-applied path writes it, and every other branch leaves it as it was.
     */
    public BigDecimal remainingBalance;
    public String currentPaymentType;
    public PaymentMethodsResponse paymentMethods;
    public PaymentMethod selectedPayment;
    public ObleBex selectedCard;
    /**
     * Set to true only when the card balance is strictly greater than the cart total, so a balance
     * exactly equal to the total leaves this false.
     */
    public boolean cardCoversTotal;
    public boolean cardCoversOrder;
    public OrderFreshCartSummaryResponse cartSummary;
    public CustomSnackbar snackbar;
    public FreshOrderPickupCartBody pickupCartBody = new FreshOrderPickupCartBody();
    public boolean autoApply = false;
    public boolean cartLoaded2 = false;
    public boolean refreshPending = false;
    public boolean artistTipApplied = false;
    /**
     * Amount still due after card balances, clamped to zero when the balance covers the total;
     * every balance branch in setPaymentState rewrites it.
     */
    public Double totalAmount = 0.00;

    public enum GiftCardAction {
        APPLY,
        MANAGE,
        REMOVE
    }

    /**
     * The list built here stays local and nothing reads it after the method returns, so calling
     * this changes no screen state.
     */
    public void createSampleAddOns() {
        AddOn doritos = new AddOn();
        doritos.setCalories("240");
        doritos.setPrice("$2.50");
        doritos.setName("Doritos");
        AddOn bakedLays = new AddOn();
        bakedLays.setCalories("210");
        bakedLays.setPrice("$3.50");
        bakedLays.setName("Baked Lays");
        AddOn sunChips = new AddOn();
        sunChips.setCalories("110");
        sunChips.setPrice("$1.50");
        sunChips.setName("Sun Chips Harvest Cheddar");
        List<AddOn> addOns = new ArrayList<>();
        addOns.add(doritos);
        addOns.add(bakedLays);
        addOns.add(sunChips);
    }

    /**
     * Recomputes the displayed amount due, the card-applied text and the payment selection from
     * the current cart and card state, then refreshes the security info and the checkout button;
     * it runs on every call, whichever branches are taken.
     */
    @Override
    public void setPaymentState(boolean isCurbside, String distanceText, boolean isWaved){
        // The balance and selection work needs both a loaded cart and a chosen payment; without
        // them only the points-applied block and the trailing refresh run.
        if(cartLoaded2 && selectedPayment != null){

            // Any exception in here, including a null from getTotals() or an unboxing of a null
            // balance, is swallowed, so the labels can be left half updated.
            try {
                PaymentType pt = PaymentHelper.getPaymentType2(selectedPayment);
                if(PaymentHelper.isObleBex(selectedPayment)) {
                    Double balance =  getCardBalance(selectedPayment);
                    // This branch runs when a second card other than the selected payment is
                    // chosen; both balances are summed before being compared with the total.
                    if(cartSummary.getTotals() != null && selectedCard != null && selectedCard.paymentId != null && !selectedCard.paymentId.equals(selectedPayment.paymentId)) {
                        balance += getCardBalance(selectedCard);
                        // Strict comparison: with a total of 10.00 and a combined balance of 10.00
                        // this takes the else branch and shows 0.00 due, reaching the same figure
                        // by subtraction.
                        if(balance > cartSummary.getTotals().getTotal()) {
                            binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                            binding.pickupTimeText.setText(String.format(activity().getResources().getString(R.string.gift_card_applied_text),CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotals().getTotal()))));
                            updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                            totalAmount=0.00;
                        } else {
                            binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotals().getTotal() - balance)));
                            updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotals().getTotal() - balance)));
                            binding.pickupTimeText.setText(String.format(activity().getResources().getString(R.string.gift_card_applied_text),CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(balance))));
                            totalAmount=cartSummary.getTotals().getTotal() - balance;
                        }
                    } else {
                        // Here the selected card either is the payment itself or has no distinct
                        // id, so its balance is added once more to the payment balance.
                        balance += getCardBalance(selectedCard);
                        if(cartSummary.getTotals() != null && balance > cartSummary.getTotals().getTotal()) {
                            binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                            // With the tip shown but not yet applied, the applied amount is taken
                            // from the total without the artist tip, so the tip is not counted as
                            // covered.
                            if(binding.isTipEnabled() && !isEmailValid() && presenter().isSaTipSupported() && !presenter().isDelivery() && !artistTipApplied) {
                                binding.pickupTimeText.setText(String.format(activity().getResources().getString(R.string.gift_card_applied_text),CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotalWithoutArtistTipAmount()))));
                            } else {
                                artistTipApplied = false ;
                                binding.pickupTimeText.setText(String.format(activity().getResources().getString(R.string.gift_card_applied_text),CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotals().getTotal()))));
                            }
                            updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                            totalAmount=0.00;
                        } else {
                            // Which pre-tip total to subtract from depends on whether rewards,
                            // tips and split payment are enabled; the place-order text below
                            // always uses the full total.
                            if(binding.isRewardsEnabled() && !binding.isDriverTipApplied()) {
                                binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotalWithoutDriverTipAmount() - balance)));
                            }else if (!binding.isRewardsEnabled()&&presenter().isSaTipSupported()&&!binding.isSplitPayment()){
                                if(binding.isTipEnabled() && !isEmailValid() && presenter().isSaTipSupported() && !presenter().isDelivery() && !artistTipApplied) {
                                    binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotalWithoutArtistTipAmount() - balance)));
                                } else {
                                    artistTipApplied = false ;
                                    binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotals().getTotal() - balance)));
                                }
                            } else {
                                binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotals().getTotal() - balance)));
                            }
                            binding.pickupTimeText.setText(String.format(activity().getResources().getString(R.string.gift_card_applied_text),CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(balance))));
                            updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotals().getTotal() - balance)));
                            totalAmount=cartSummary.getTotals().getTotal() - balance;
                        }
                    }

                    boolean processedInApp = false;
                    // Unlike the display branches above, this uses >=, so a balance exactly equal
                    // to the total counts as paid in app.
                    if(cartSummary.getTotals() != null && balance >= cartSummary.getTotals().getTotal()) {
                        processedInApp = true;
                    } else {
                        processedInApp = false;
                    }
                    // Failing to cover the total while the fee is waived logs an
                    // insufficient-balance state rather than the checkout event.
                    if(!processedInApp && binding.isDeliveryFeeWaived()){
                        CartUtils.trackStateEvent(
                                presenter().getAnalyticsManager(),
                                "order checkout", "order checkout", "order checkout",
                                activity().getString(R.string.insufficent_balance_checkout_text2)
                        );
                    } else {
                        // autoApply suppresses analytics so that programmatic re-selection is not
                        // logged as a user checkout.
                        if(binding.isDeliveryFeeWaived() && !autoApply) {
                            presenter().trackCheckoutEvent(
                                    isCurbside, distanceText, pt,
                                    binding.isFreeItemAdded()
                            );
                        }
                    }

                    binding.setLinkedAccount(processedInApp);
                } else {
                    if(binding.isDeliveryFeeWaived() && !autoApply) {
                        presenter().trackCheckoutEvent(
                                isCurbside, distanceText, pt,
                                binding.isFreeItemAdded()
                        );
                    }

                    // Payments that are not stored-value cards are always treated as linked and
                    // processed in app.
                    binding.setLinkedAccount(true);
                }
            } catch(Exception ex){

            }

            // The payment method is re-validated only when points are not applied; a zero or null
            // total skips the allowed check and keeps the current method.
            if(!binding.isPointsApplied() && cartSummary.getTotals() != null) {
                Double cartTotal = cartSummary.getTotals().getTotal();
                if (cartTotal != null && cartTotal != 0) {
                    if (selectedCard != null && getCardBalance(selectedCard) > 0) {
                        boolean isCardAllowed = presenter().isPaymentMethodAllowed(selectedCard);
                        boolean isPaymentMethodAllowed = presenter().isPaymentMethodAllowed(selectedPayment);
                        if (isCardAllowed) {
                            // A card that covers the whole total makes the restriction on the
                            // primary method irrelevant.
                            if (cardCoversTotal || isPaymentMethodAllowed) {
                                updatePaymentMethod(selectedPayment);
                            } else {
                                updatePaymentError(selectedPayment);
                            }
                        } else {
                            updatePaymentError(selectedCard);
                        }
                    } else {
                        selectPaymentMethod(selectedPayment);
                    }
                } else {
                    updatePaymentMethod(selectedPayment);
                }
            }
        }

        if(binding.isPointsApplied()){
            // Ids "0" and "1" survive here; any other selection is cleared when there is no
            // pending bank card body, so a stale card is not submitted.
            if (presenter().getBankCardBody() == null && selectedPayment != null && !selectedPayment.getPaymentId().equalsIgnoreCase("0")
                    && !selectedPayment.getPaymentId().equalsIgnoreCase("1")) {
                binding.setSubmitting(false);
                selectedPayment = null;

            }
            // Id "1" gets the dedicated button label carrying the total on both buttons; the
            // bullet is stripped from the accessibility text.
            if(selectedPayment != null && selectedPayment.getPaymentId().equalsIgnoreCase("1")) {
                String paypalButton = activity().getString(R.string.checkout_place_order_button_selectPaypalOption, cartSummary.getTotals().getTotalString());
                binding.confirmButton.setText(paypalButton);
                binding.confirmButton.setContentDescription(paypalButton.replace("•", ""));
                binding.cancelButton.setText(paypalButton);
                binding.cancelButton.setContentDescription(paypalButton.replace("•", ""));
            }

            // A pending bank card body takes priority over summary-ready and last-tab handling; it
            // is turned into a synthetic stored payment.
            if(presenter().getBankCardBody() != null){
                setLoadingVisible(false);

                BankCardAddBody bankCardAddBody = presenter().getBankCardBody();
                if(bankCardAddBody != null && bankCardAddBody.isEMEAGuestCardSelected()) {
                    selectCreditCard();
                } else {
                    // Without split payment a new bank card replaces any stored-value card, so
                    // card state and the saved tab and notes are reset.
                    if(!FeatureFlags2.isSplitPaymentEnabled()) {
                        cardCoversTotal = false;
                        binding.setRewardsEnabled(true);
                        this.selectedCard = null;
                        binding.setSubmitting(true);

                        binding.setAddonVisible(false);
                        binding.setMealDealExpanded(false);

                        presenter().setLastCheckoutTab("");
                        presenter().setFulfillmentNotes("");
                    }

                    StoredPayment stored = new StoredPayment();
                    // The synthetic entry uses fixed id "2", rank 9, and is marked as the default
                    // card.
                    stored.paymentId = "2";

                    if (bankCardAddBody != null) {
                        stored.lastFour = bankCardAddBody.cardNumber;
                    }

                    stored.rank = 9;
                    stored.defaultCard = true;
                    stored.scannable = false;
                    // bankCardAddBody is dereferenced here without a null check, unlike the
                    // lastFour assignment above.
                    stored.paymentType = PaymentHelper.getCardNetworkName(bankCardAddBody.cardCompany);

                    selectedPayment = stored;

                    stored.setEMEAGuestCardSelected(false);
                    binding.setDefaultPayment(selectedPayment);
                    binding.setSubmitting(true);

                    String text;

                    if(PaymentHelper.isObleBex(selectedPayment)){
                        text = activity().getString(R.string.checkout_default_payment,
                                activity().getString(PaymentHelper.getPaymentType2(selectedPayment).getDescription()),
                                PaymentHelper.getLastFour2(selectedPayment));
                    } else {
                        text = activity().getString(
                                R.string.checkout_default_payment,
                                activity().getString(R.string.card),
                                PaymentHelper.getLastFour2(selectedPayment)
                        );
                    }
                    binding.locationIcon.setVisibility(View.GONE);
                    binding.pointsText.setVisibility(View.VISIBLE);
                    binding.pointsText.setText(activity().getString(R.string.edit));
                    binding.pointsText.setContentDescription(activity().getString((R.string.accessibility_edit_payment)));
                    binding.rewardsText.setText(text);
                    binding.rewardsText.setContentDescription(AccessibilityUtils.removeTrademarks(text));
                }

                if(selectedCard != null && cartSummary.getTotals() != null){

                    setLoadingVisible(false);
                    binding.feeLabelText.setText(activity()
                            .getString(R.string.gift_card_ending_in, selectedCard.getLastFour()));
                    binding.feeLabelText.setContentDescription(activity()
                            .getString(R.string.gift_card_ending_in, selectedCard.getLastFour()));
                    binding.discountAmountText.setText(activity().getString(R.string.gift_card_available_balance, "$"+selectedCard.getCombinedBalance()));
                    binding.setLocked(hasSufficientGiftCardBalance(selectedCard) && !binding.isAllergenWarning());

                    double giftCardBalance = selectedCard.getCombinedBalance (). doubleValue();
                    // Strict: a balance of 10.00 against a total of 10.00 leaves cardCoversTotal
                    // false but remainingBalance at 0.
                    cardCoversTotal = giftCardBalance > cartSummary.getTotals().getTotal() ? true : false;

                    // Total minus balance, clamped to zero below: total 12.50 and balance 20.00
                    // gives -7.50, which shows as 0.00.
                    BigDecimal remainingBalance = BigDecimal.valueOf(cartSummary.getTotals().getTotal())
                            .subtract(BigDecimal.valueOf(giftCardBalance));

                    if (remainingBalance.doubleValue() >= 0) {
                        remainingBalance =  BigDecimal.valueOf(cartSummary.getTotals().getTotal())
                        .subtract(BigDecimal.valueOf(giftCardBalance));
                        updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                        binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                        totalAmount=remainingBalance.doubleValue();

                    } else {
                        remainingBalance = new BigDecimal(0);
                        updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                        binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                        totalAmount=remainingBalance.doubleValue();
                    }

                } else if(!StringUtils.isNullOrEmpty(presenter().getLastCheckoutTab()) && cartSummary.getTotals() != null){
                    ObleBex newSV = new ObleBex();
                    newSV.paymentId = presenter().getLastCheckoutTab();
                    newSV.rank = 1;
                    newSV.defaultCard = false;
                    newSV.scannable = false;
                    newSV.status = "ACTIVE";

                    if (!TextUtils.isEmpty(presenter().getFulfillmentNotes())) {
                        Gson fulfillmentDataObject = new Gson();
                        PaymentBalanceResponse balance = fulfillmentDataObject.fromJson(
                                presenter().getFulfillmentNotes(), PaymentBalanceResponse.class);
                        // For the "SVS" provider the amount is already in major units and is only
                        // floored to 2 decimals; any other provider sends minor units, which are
                        // divided by 100 with FLOOR, so 1234 becomes 12.34.
                        if (FeatureFlags2.getGiftCardProvider() != null && FeatureFlags2.getGiftCardProvider().getGiftCardServiceProvider() != null &&
                                !FeatureFlags2.getGiftCardProvider().getGiftCardServiceProvider().isEmpty() &&
                                FeatureFlags2.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
                            // A missing amount becomes zero, so the card shows a zero balance
                            // instead of failing.
                            balance.amount = balance.amount != null ? balance.amount.setScale(2, RoundingMode.FLOOR) : BigDecimal.valueOf(0);
                        } else {
                            balance.amount = balance.amount != null ? balance.amount.setScale(2, RoundingMode.FLOOR).divide(new BigDecimal(100), RoundingMode.FLOOR) : BigDecimal.valueOf(0);
                        }
                        ArrayList<PaymentBalanceResponse> obleBexBalances = new ArrayList<>();
                        obleBexBalances.add(balance);
                        newSV.setObleBexBalances(obleBexBalances);
                    }
                    selectedCard = newSV;
                    setLoadingVisible(false);

                    binding.setMealDealExpanded(true);
                    cartBinding.setAgreed(true);

                    binding.feeLabelText.setText(activity()
                            .getString(R.string.gift_card_ending_in, newSV.getLastFour()));
                    binding.feeLabelText.setContentDescription(activity()
                            .getString(R.string.gift_card_ending_in, newSV.getLastFour()));
                    binding.discountAmountText.setText(activity().
                            getString(R.string.gift_card_available_balance, "$"+newSV.getCombinedBalance()));
                    binding.discountAmountText.setContentDescription(activity().
                            getString(R.string.gift_card_available_balance, "$"+newSV.getCombinedBalance()));
                    binding.setLocked(hasSufficientGiftCardBalance(newSV) && !binding.isAllergenWarning());

                    double giftCardBalance = selectedCard.getCombinedBalance (). doubleValue();

                    cardCoversTotal = giftCardBalance > cartSummary.getTotals().getTotal() ? true : false;

                    BigDecimal remainingBalance = BigDecimal.valueOf(cartSummary.getTotals().getTotal())
                            .subtract(BigDecimal.valueOf(giftCardBalance));

                    if (remainingBalance.doubleValue() >= 0.0) {
                        remainingBalance =  BigDecimal.valueOf(cartSummary.getTotals().getTotal())
                                .subtract(BigDecimal.valueOf(giftCardBalance));
                        updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                        binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                        totalAmount=remainingBalance.doubleValue();

                    } else {
                        remainingBalance = new BigDecimal(0);
                        updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                        binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                        totalAmount=remainingBalance.doubleValue();
                    }
                    this.remainingBalance = remainingBalance;
                }

                // The label comparison in this branch discards its result, so it has no effect.
                String paymentType = presenter().getPaymentTypeLabel(PaymentHelper.getPaymentType2(selectedPayment));
                if(isGiftCardPayment()) {
                    paymentType.equalsIgnoreCase("none");
                }
            } else if(presenter().getSummaryReady()){
                if(!TextUtils.isEmpty(presenter().getInstructionText())){
                    setCheckoutEnabled(false);
                    setProgressVisible(true);
                    presenter().startPaypalPayment(presenter().getInstructionText());
                }
            } else if(!TextUtils.isEmpty(presenter().getLastCheckoutTab())){
                ObleBex newSV = new ObleBex();
                newSV.paymentId = presenter().getLastCheckoutTab();
                newSV.rank = 1;
                newSV.defaultCard = false;
                newSV.scannable = false;
                newSV.status = "ACTIVE";
                if (!TextUtils.isEmpty(presenter().getFulfillmentNotes())) {
                    Gson fulfillmentDataObject = new Gson();
                    PaymentBalanceResponse balance = fulfillmentDataObject.fromJson(
                            presenter().getFulfillmentNotes(), PaymentBalanceResponse.class);
                    if (FeatureFlags2.getGiftCardProvider() != null && FeatureFlags2.getGiftCardProvider().getGiftCardServiceProvider() != null &&
                            !FeatureFlags2.getGiftCardProvider().getGiftCardServiceProvider().isEmpty() &&
                            FeatureFlags2.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
                        balance.amount = balance.amount != null ? balance.amount.setScale(2, RoundingMode.FLOOR) : BigDecimal.valueOf(0);
                    } else {
                        balance.amount = balance.amount != null ? balance.amount.setScale(2, RoundingMode.FLOOR).divide(new BigDecimal(100), RoundingMode.FLOOR) : BigDecimal.valueOf(0);
                    }
                    ArrayList<PaymentBalanceResponse> obleBexBalances = new ArrayList<>();
                    obleBexBalances.add(balance);
                    newSV.setObleBexBalances(obleBexBalances);
                }
                selectedCard = newSV;
                setLoadingVisible(false);

                binding.setMealDealExpanded(true);
                cartBinding.setAgreed(true);

                binding.feeLabelText.setText(activity()
                        .getString(R.string.gift_card_ending_in, newSV.getLastFour()));
                binding.feeLabelText.setContentDescription(activity()
                        .getString(R.string.gift_card_ending_in, newSV.getLastFour()));
                binding.discountAmountText.setText(activity().
                        getString(R.string.gift_card_available_balance, "$"+newSV.getCombinedBalance()));
                binding.discountAmountText.setContentDescription(activity().
                        getString(R.string.gift_card_available_balance, "$"+newSV.getCombinedBalance()));
                binding.setLocked(hasSufficientGiftCardBalance(newSV) && !binding.isAllergenWarning());

                double giftCardBalance = selectedCard.getCombinedBalance (). doubleValue();

                // cardCoversOrder is set only in this branch, strictly alongside cardCoversTotal.
                if(cartSummary.getTotals() != null && giftCardBalance > cartSummary.getTotals().getTotal()) {
                    cardCoversTotal = true;
                    cardCoversOrder = true;
                } else {
                    cardCoversTotal = false;
                    cardCoversOrder = false;
                }
                // A null totals is taken as 0 here, but the >= 0 branch below reads getTotals()
                // again without a check.
                BigDecimal remainingBalance = cartSummary.getTotals() != null  ? BigDecimal.valueOf(cartSummary.getTotals().getTotal()) : BigDecimal.valueOf(0);
                            remainingBalance = remainingBalance
                            .subtract(BigDecimal.valueOf(giftCardBalance));

                if (remainingBalance.doubleValue() >= 0) {
                    remainingBalance =  BigDecimal.valueOf(cartSummary.getTotals().getTotal())
                            .subtract(BigDecimal.valueOf(giftCardBalance));
                    updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                    binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                    totalAmount=remainingBalance.doubleValue();

                } else {
                    remainingBalance = new BigDecimal(0);
                    updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                    binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(remainingBalance)));
                    totalAmount=remainingBalance.doubleValue();
                }

                // When the card covers everything, the deduction shown is the full total rather
                // than the card balance.
                if(remainingBalance.compareTo(BigDecimal.ZERO) ==0) {
                    binding.pickupTimeText.setText("-"+CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartSummary.getTotals().getTotal())));
                }else {
                    if(newSV.balance != null) {
                        String alternativeCurrencyAvalBalance = formatAvailableBalance(newSV);
                        if (!presenter().getStoreCountry3().equals(presenter().getAccountCountry())) {
                            // The last three characters of the formatted balance are dropped, and
                            // the currency label is added only when the store country differs from
                            // the account country.
                            binding.pickupTimeText.setText("-"+alternativeCurrencyAvalBalance.substring(0, alternativeCurrencyAvalBalance.length()-3)+
                                    CurrencyFormatter.getCurrencyLabel());
                        } else {
                            binding.pickupTimeText.setText("-"+alternativeCurrencyAvalBalance.substring(0, alternativeCurrencyAvalBalance.length()-3));
                        }
                    } else {
                        binding.pickupTimeText.setText("-"+CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(newSV.getCombinedBalance())));
                    }
                }

                String paymentType = presenter().getPaymentTypeLabel(PaymentHelper.getPaymentType2(selectedPayment));
                if(isGiftCardPayment()) {
                    // A gift card is reported alone when there is no other method, otherwise
                    // joined to the other type with a pipe.
                    if(paymentType.equalsIgnoreCase("none"))
                    {
                        paymentType = "gift card";
                    } else {
                        paymentType = "gift card" + "|" + paymentType;
                    }

                }
                presenter().trackPaymentSelection(paymentType);
            } else {
                // With no card or summary data yet the loader stays visible until a later call.
                setLoadingVisible(true);
            }

            setPlaceOrderEnabled(isFormValid());

            if(binding.isDeliveryFeeWaived() && !autoApply) {
                presenter().trackCurbsideEvent(isCurbside, distanceText);
            }
        }

        refreshPaymentSecurity();
        updateCheckoutButton(cartSummary);

        binding.refreshLayout();
    }

    /**
     * Shows a success snackbar unless a shown one has higher priority; one at HIGH or above is
     * replaced.
     */
    public void showSuccessMessage(String message){

        if(snackbar == null || !snackbar.isShown() || LayoutUtils.isAtOrAfter(snackbar, CustomSnackbar.Priority.HIGH)){
            if(snackbar != null && snackbar.isShown()){
                snackbar.dismiss();
            }

            snackbar = new CustomSnackbar.Builder(
                    binding.itemsRecycler,
                    message,
                    R.color.white,
                    R.color.kelley_green
            ).setActionType(CustomSnackbar.ActionType.ACTION_ICON)
                    .setIconRes(R.drawable.ic_success_checkmark)
                    .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                    .setTopMargin(
                            (int)LayoutUtils.dpToPx(56.0F, activity()))
                    .build();

            // The event is logged only when the snackbar is actually shown.
            presenter().logBagEvent(message);
            snackbar.show();

            // Three seconds after showing, a pending load is cancelled on the main thread, whether
            // or not the snackbar is still visible.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                cancelPendingLoad();
            }, 3000L);
        }
    }

}
