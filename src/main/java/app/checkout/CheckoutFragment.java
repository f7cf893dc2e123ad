package app.checkout;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.ProgressDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.GpayAddressInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;

import app.payment.PaymentHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.ScreenName;
import app.util.PageLoadTracker;
import app.util.FeatureFlags2;
import app.util.KeyboardUtils;
import app.util.CustomSnackbar;

import app.mvp.BaseDialogView;

import app.ui.common.AccessibleDialog;
import wallet.api.WalletClient;
import app.databinding.CounterCardBinding;
import app.databinding.ProductOptionBinding;
import app.databinding.CartCheckoutBinding;
import app.databinding.BannerBinding;
import app.databinding.BaseFormBinding;
import app.databinding.FormBinding;
import app.elrinex.PromoDetailsPresenter;
import pay.PendingPayment;
import tasks.TaskResult;
import compat.ContextColorCompat;

/*
 * Checkout screen view: holds the screen's state, its text watchers, and its click, focus and
 * result handlers.
 */
public class CheckoutFragment extends BaseDialogView<CheckoutPresenter>
        implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

    /**
     * Actions the promo-code area can offer.
     */
    public enum PromoAction {APPLY, MANAGE, REMOVE}

    public static final Character DASH = '-';
    public BottomSheetBehavior<RelativeLayout> bottomSheet;
    public TextWatcher emailWatcher;
    public BottomSheetBehavior<RelativeLayout> bottomSheet2;
    public EditText promoCodeField;
    public BottomSheetBehavior<RelativeLayout> addressSheet;
    public boolean isSubmitting;
    public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    public CheckoutHelper checkoutHelper;
    public OrderFreshPickUpTimesResponse pickUpTimes;
    public int selectedCardIndex;
    public OrderFreshCartSummaryResponse.Location storeLocation;
    public boolean cardCoversTotal;
    public String orderType;
    public boolean cartItemRemoved;
    public boolean favItemAdded;
    public PromoDetailsPresenter.PendingOfferAction cardOptions;
    public Animation fabCloseAnimation;
    public ROStore store;
    public int pointsValue;
    public int pointsIndex;
    public SeekBar pointsSeekBar;
    public int lastPointsProgress;
    public int pointsProgress;
    public int couponProgress;
    public AccessibleDialog cartHelper;
    public FormBinding cartBinding;
    public AccessibleDialog accessibleDialog;
    public BottomSheetHolder bottomSheetHolder;
    public DriverTipAdapter adapter2;
    public double driverTipAmount;
    public String[] timeSlots;
    public CartCheckoutBinding binding;
    public BaseFormBinding baseFormBinding;
    public BannerBinding cardSelector;
    public ProductOptionBinding bottomBinding;
    public double tipAmount;
    public CounterCardBinding counterCardBinding;
    public ObleBex giftCard;
    public ProgressDialog progressDialog;
    public BigDecimal remainingBalance;
    public String phoneNumber;
    public OfferAdapter offersAdapter;
    public PaymentMethodsResponse paymentMethodsResponse2;
    public WalletClient walletClient;
    public PaymentMethod selectedPayment;
    public ObleBex selectedCard;
    public List<ObleBex> cards;
    public GpayAddressInfo googlePayAddress;
    public boolean isTipEnabled;
    public boolean favItemUpdated;
    public OrderFreshCartSummaryResponse cartSummary2;
    public PaymentPayWithCreditBody creditPaymentBody;
    public Map<String, ComboResponse> comboResponses2;
    public PendingPayment cardSelection;
    public CustomSnackbar snackbar;
    public TextWatcher phoneWatcher;
    public TextWatcher cardNumberWatcher;
    public TextWatcher cardNumberWatcher2;
    public List<MasterPromotion> promotions = new ArrayList<>();
    public FreshOrderPickupCartBody pickupCartBody = new FreshOrderPickupCartBody();
    public FreshOrderPickupCartBody pickupCartBody2 = new FreshOrderPickupCartBody();
    public PointsToRedeem pointsToRedeem = new PointsToRedeem();
    public boolean isCouponValid = false;
    public boolean hasComboItems = false;
    public boolean autoApply2 = false;
    public boolean isApplying = false;
    public boolean hasUnavailableItems = false;
    public String selectedOption = "";
    public String selectedColor = "";
    public String selectedOptionValue = "";
    public String selectedColorValue = "";
    public boolean checkoutVisible = false;
    public boolean colorSelected = false;
    /**
     * -1 means no payment option has been picked yet. It is set from the list position in
     * onPaymentOptionSelected.
     */
    public int selectedOptionIndex = -1;
    /**
     * -1 means no color has been picked yet. It is set from the list position in onOptionSelected.
     */
    public int selectedColorIndex = -1;
    public Map<String, CurbsideConfigurationModel.ConfigurationData> colorConfigs = new LinkedHashMap<>();
    public Map<String, CurbsideConfigurationModel.ConfigurationData> curbsideConfigs = new LinkedHashMap<>();
    public boolean awaitingRefresh = false;
    public boolean refreshPending = false;
    public boolean driverTipIncluded = false;
    public String selectedTip = null;
    public boolean cvvValid = false;
    public boolean ageCheckPassed = false;
    public boolean cartLoaded = false;
    public boolean termsAccepted = false;
    public boolean googlePayEnabled = false;
    public String cardNumber = "";
    public String billingName = "";
    public String billingPhone = "";
    public Double totalAmount = 0.0;
    public boolean tipSelected = false;
    public String cardNetwork = "";
    public String addressText = "";
    public String currencyCode = "NA";
    public String cardDetails = "";
    public boolean contactlessDelivery = false;
    public boolean orderPlaced = false;
    public final boolean isReadOnly;
    public final boolean isFinal;
    public int[] paymentIcons = {
            R.drawable.ic_payment_card_green,
            R.drawable.ic_paywithgoogle_small,
            R.drawable.ic_payment_methods_pay_pal
    };
    public TextWatcher promoCodeWatcher;
    public TextWatcher amountWatcher;
    public TextWatcher tipPercentWatcher;

    public CheckoutFragment(Activity context) {
        super(context);
        this.isReadOnly = true;
        this.isFinal = true;
        // Rechecks the CSC on every edit. The promo-code error shows only while promo codes are
        // enabled and the presenter does not report the current code as applied.
        promoCodeWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkCscInput(CheckoutFragment.this, true, false);
                if (getBinding(CheckoutFragment.this).isPromoCodeEnabled()
                        && !((CheckoutPresenter) presenterOf(CheckoutFragment.this))
                        .isPromoCodeApplied(getPromoCode2(CheckoutFragment.this))) {
                    getBinding(CheckoutFragment.this).promoCodeError.setVisibility(View.VISIBLE);
                } else {
                    getBinding(CheckoutFragment.this).promoCodeError.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        };
        // Formats the typed digits as an amount with two decimals
        amountWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    setTermsAccepted(CheckoutFragment.this, false);
                    setTipEdited(CheckoutFragment.this, true);
                }
                // ".00" is the watcher's own output for a zero amount, so the cursor only moves to
                // the end and the text is not reformatted again.
                if (editable.toString().equals(".00")) {
                    int length = getCartStore(CheckoutFragment.this).tipAmountInput.getText().toString().length();
                    getCartStore(CheckoutFragment.this).tipAmountInput.setSelection(length);
                    return;
                }
                // The listener is removed before setText and added back at the end. Otherwise each
                // setText would call this watcher again and loop.
                getCartStore(CheckoutFragment.this).tipAmountInput.removeTextChangedListener(this);
                // Stripping "$", "," and "." leaves only digits, and those digits are read as
                // cents. An empty field counts as "0".
                String digits = !TextUtils.isEmpty(editable.toString()) ? editable.toString().replaceAll("[$,.]", "") : "0";
                try {
                    // Rounding mode 3 is floor. Because the scale stays at 2, the digits shift two
                    // places. For example, typing "1234" gives 1234.00 / 100 = "12.34", and
                    // "12.345" becomes digits "12345", which gives "123.45".
                    String amount = new BigDecimal(digits).setScale(2, 3).divide(new BigDecimal(100), 3).toString();
                    String decimals = null;
                    String whole = null;
                    try {
                        whole = amount.split("\\.")[0];
                    } catch (NumberFormatException e) {}
                    try {
                        decimals = amount.split("\\.")[1];
                    } catch (NumberFormatException e) {}
                    if (whole != null && decimals != null) {
                        // A whole part that starts with 0 is dropped, so 0.05 is shown as ".05"
                        // and the cursor goes after the two decimals.
                        if (!whole.matches("^[0].*$")) {
                            getCartStore(CheckoutFragment.this).tipAmountInput.setText(amount);
                            getCartStore(CheckoutFragment.this).tipAmountInput.setSelection(amount.length());
                        } else {
                            getCartStore(CheckoutFragment.this).tipAmountInput.setText(String.format(".%s", decimals));
                            getCartStore(CheckoutFragment.this).tipAmountInput.setSelection(decimals.length() + 1);
                        }
                    }
                } catch (Exception e) {}
                getCartStore(CheckoutFragment.this).tipAmountInput.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        };
        // Keeps the input to at most two digits before and two after the decimal point
        tipPercentWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    setTermsAccepted(CheckoutFragment.this, false);
                    setTipEdited(CheckoutFragment.this, true);
                }
                // The listener is detached while its own setText calls run, so it does not fire on
                // them.
                getCartStore(CheckoutFragment.this).tipAmountInput.removeTextChangedListener(this);
                if (!editable.toString().isEmpty()) {
                    if (editable.toString().contains(".")) {
                        String text = editable.toString();
                        String decimals = null;
                        String whole = null;
                        try {
                            whole = text.split("\\.")[0];
                        } catch (Exception e) {}
                        try {
                            decimals = text.split("\\.")[1];
                        } catch (Exception e) {}
                        // Decimals are cut to two places, so "12.345" becomes "12.34".
                        if (decimals != null && !decimals.isEmpty() && decimals.length() > 2) {
                            decimals = decimals.substring(0, 2);
                        }
                        if (whole != null && decimals != null) {
                            getCartStore(CheckoutFragment.this).tipAmountInput.setText(whole + String.format(".%s", decimals));
                            getCartStore(CheckoutFragment.this).tipAmountInput.setSelection(getCartStore(CheckoutFragment.this).tipAmountInput.getText().toString().length());
                        } else if (whole != null) {
                            getCartStore(CheckoutFragment.this).tipAmountInput.setText(editable.toString());
                            getCartStore(CheckoutFragment.this).tipAmountInput.setSelection(getCartStore(CheckoutFragment.this).tipAmountInput.getText().toString().length());
                        } else if (decimals != null) {
                            getCartStore(CheckoutFragment.this).tipAmountInput.setText(String.format(".%s", decimals));
                            getCartStore(CheckoutFragment.this).tipAmountInput.setSelection(getCartStore(CheckoutFragment.this).tipAmountInput.getText().toString().length());
                        }
                    } else {
                        try {
                            // A leading zero is dropped from two-digit input, so "05" becomes "5".
                            if (editable.toString().substring(0, 1).equalsIgnoreCase("0")
                                    && editable.toString().length() == 2) {
                                getCartStore(CheckoutFragment.this).tipAmountInput.setText(editable.toString().substring(1, 2));
                                getCartStore(CheckoutFragment.this).tipAmountInput.setSelection(getCartStore(CheckoutFragment.this).tipAmountInput.getText().toString().length());
                            } else if (!(Double.parseDouble(editable.toString()) > 100.0)
                                    && editable.toString().length() <= 2) {
                                getCartStore(CheckoutFragment.this).tipAmountInput.setText(editable.toString());
                                getCartStore(CheckoutFragment.this).tipAmountInput.setSelection(getCartStore(CheckoutFragment.this).tipAmountInput.getText().toString().length());
                            } else {
                                getCartStore(CheckoutFragment.this).tipAmountInput.setText(editable.toString().substring(0, 2));
                                getCartStore(CheckoutFragment.this).tipAmountInput.setSelection(getCartStore(CheckoutFragment.this).tipAmountInput.getText().toString().length());
                            }
                        } catch (NumberFormatException e) {}
                    }
                } else {
                    // An emptied field is reset to "0". That setText does not re-enter this
                    // watcher, because the listener is detached at that moment.
                    getCartStore(CheckoutFragment.this).tipAmountInput.setText("0");
                    getCartStore(CheckoutFragment.this).tipAmountInput.setSelection(getCartStore(CheckoutFragment.this).tipAmountInput.getText().toString().length());
                }
                getCartStore(CheckoutFragment.this).tipAmountInput.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        };
    }




    /**
     * Submits the order. It stops at the first failed check, in this order: CSC, gift-card number,
     * then tip. The request body is only filled in after those checks pass.
     */
    private void placeOrder(View view) {
        autoApply2 = true;
        sendCheckoutAnalytics();
        getPresenter().getStorage().setDoNotShowUpdatePhoneNumberDialog(true);
        resetPaymentViews();
        saveGuestContact();

        // This result is not used. The gift-card case below calls validateCardNumber again and
        // uses that result.
        validateCardNumber();
        if (!validateCscInput(true, false)) {
            return;
        }

        if (binding.isGiftCardApplied() && binding.isFreshCartActive() && !validateCardNumber()) {
            return;
        }

        if (!validateTip()) {
            return;
        }

        // A payment id of "0" takes the price path instead of building the order body. The total
        // falls back to 0 when totals are missing.
        if (selectedPayment != null && selectedPayment.paymentId.equalsIgnoreCase("0")) {
            showPrice(cartSummary2.getTotals() != null ? cartSummary2.getTotals().getTotal() : Double.valueOf(0));
        } else {
            buildOrderBody();
        }
        if (binding.isRewardsEnabled()) {
            boolean contactlessDelivery = cartBinding.agreeCheckBox.isChecked();
            DeliveryData deliveryData = new DeliveryData();
            deliveryData.setContactlessDelivery(contactlessDelivery);
            deliveryData.setDeliveryInstructions(cartBinding.firstInput.getText().toString());

            if (cartSummary2.getTotals() != null) {
                // The driver tip is sent in minor units, so 2.50 becomes 250. Going through
                // BigDecimal avoids double errors; for example, 0.29 * 100 would come out as
                // 28.999… if done in double.
                deliveryData.setDriverTip(
                        BigDecimal.valueOf(cartSummary2.getTotals().getDriverTipAmount())
                                .multiply(BigDecimal.valueOf(100)).intValue());
            }

            pickupCartBody.setDelivery(deliveryData);
        }
        // This tip is only set when rewards are off and the presenter supports this tip type. It
        // is converted to minor units the same way as the driver tip.
        if (!binding.isRewardsEnabled() && getPresenter().isSaTipSupported()){
            if (cartSummary2.getTotals() != null) {
                BigDecimal tipsPerItem = BigDecimal.valueOf(cartSummary2.getTotals().getTips()).multiply(BigDecimal.valueOf(100));
                pickupCartBody.setTips(tipsPerItem.intValue());
            }

        }
        FreshItems freshItems;
        List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
        freshItems = new FreshItems();
        if (cartSummary2.getCartItems() != null) {
            for (int i = 0; i < cartSummary2.getCartItems().size(); i++) {
                if (cartSummary2.getCartItems().get(i).getOptions() != null && !cartSummary2.getCartItems().get(i).getOptions().isEmpty()) {
                    // Options are removed from a copy while the loop runs over the original list.
                    // Removing from the list being iterated would throw
                    // ConcurrentModificationException.
                    List<CartOption> options = new ArrayList<>();
                    options.addAll(cartSummary2.getCartItems().get(i).getOptions());

                        for (CartOption option : cartSummary2.getCartItems().get(i).getOptions()) {
                            // An option is dropped if it is unavailable or out of stock. The item
                            // is then updated in place with the remaining options.
                            if (!option.isAvailable() || !option.isInStock()) {
                                options.remove(option);
                            }
                        }
                        cartSummary2.getCartItems().get(i).setOptions(options);
                    // Only items that had at least one option are added to the update list. That
                    // stays true even if every option was filtered out.
                    cartItems.add(cartSummary2.getCartItems().get(i));
                }
            }

            freshItems.setUpdateItems(cartItems);
            pickupCartBody.setFreshItems(freshItems);
        }

        if (binding.isSubscriptionChecked()) {
            getPresenter().trackVehicleSelected(true);
        }


        // The place-order timer starts only for a payment id other than "0". European stores use a
        // different timer method.
        if (selectedPayment != null && !selectedPayment.paymentId.equalsIgnoreCase("0")) {
            if (getPresenter().isEuropeanStore()) {
                PageLoadTracker.getInstance().startTimer(ScreenName.PLACE_ORDER);
            } else {
                PageLoadTracker.getInstance().startScreenTimer(ScreenName.PLACE_ORDER);
            }

        }
    }



    /**
     * Returning true consumes the Done action after the CSC is checked and the keyboard is hidden.
     * Other actions fall through to the default handling.
     */
    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateCscInput(true, true);
            KeyboardUtils.hideKeyboard(getActivity());
            return true;
        }
        return false;
    }

    private void onEditClicked(View view) {
        getPresenter().getStorage().isEditButtonClicked(true);
        getPresenter().trackOrderDetailAction(getPresenter().getStorage().getFulfillmentTypeForAnalytics() + " - edit");
        // A new sheet holder is created on every tap, using the current fulfillment type and the
        // delivery flag.
        bottomSheetHolder = new BottomSheetHolder(getActivity(), getPresenter().getFulfillmentType(), FeatureFlags2.isDeliveryEnabled());
        bottomSheetHolder.showSheet();
        getPresenter().trackOrderTypeSwitchModal();
    }

    /**
     * Moves to the confirm step with delivery options shown. Unlike showCheckoutView, this keeps
     * the overlay hidden and fills in the vehicle type and color text.
     */
    private void onContinueOrderClicked(View view) {

        binding.floatingActionButton.setVisibility(View.GONE);
        fabCloseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        binding.floatingActionButton.startAnimation(fabCloseAnimation);
        getPresenter().setContactlessEnabled(false);
        binding.cardContainer.setVisibility(View.GONE);
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.CHECKOUT);
        getPresenter().copyText("continue_order");
        checkoutVisible = true;
        binding.overlayFrame.setVisibility(View.GONE);
        binding.deliveryOptions.setVisibility(View.VISIBLE);
        binding.paymentLayout.setBackgroundColor(ContextColorCompat.getColor(getActivity(), R.color.white));
        hideSubmitButtons();
        binding.tipContainer.setVisibility(View.GONE);
        binding.confirmContainer.setVisibility(View.VISIBLE);
        // The vehicle type and color fall back to empty text when there is no cart config. The
        // same values are used as the content descriptions.
        binding.slotStatusText.setText(getPresenter().getStorage().getCartConfigData() != null ? getPresenter().getStorage().getCartConfigData().getVehicleType() : "");
        binding.slotEndText.setText(getPresenter().getStorage().getCartConfigData() != null ? getPresenter().getStorage().getCartConfigData().getVehicleColor() : "");
        binding.slotStatusText.setContentDescription(getPresenter().getStorage().getCartConfigData() != null ? getPresenter().getStorage().getCartConfigData().getVehicleType() : "");
        binding.slotEndText.setContentDescription(getPresenter().getStorage().getCartConfigData() != null ? getPresenter().getStorage().getCartConfigData().getVehicleColor() : "");
        // When points are applied, the event is tracked with the checkout button's label in
        // lowercase.
        if (binding.isPointsApplied()) {
            getPresenter().trackCheckoutStarted(binding.checkoutButton.getText().toString().toLowerCase());
        } else {
            getPresenter().trackCartContinue();
        }
        if (binding.isSubscriptionChecked()) {
            getPresenter().trackCurbsideVehicleSelection();
        }
        updateSubmitButton();
        refreshCartViews();
    }

    /**
     * A failed task turns Google Pay off and also resets the presenter's Google Pay default. A
     * successful task sets only the local flag.
     */
    private void onProfileLoaded(TaskResult<Boolean> result) {
        if (result.isSuccessful()) {
            googlePayEnabled = result.getResult();
        } else {
            googlePayEnabled = false;
            getPresenter().setGooglePayDefault(googlePayEnabled);
        }

        // Only guest users get the payment methods grid built here.
        if (UserManager.getInstance().isGuestUser()) {
            setupPaymentMethodsGrid();
        }
    }



    /**
     * Moves to the confirm step with the overlay shown and the delivery options hidden. After
     * that, it refreshes the payment method and moves accessibility focus to the side container.
     */
    private void showCheckoutView(View view) {

        binding.floatingActionButton.setVisibility(View.GONE);
        fabCloseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        binding.floatingActionButton.startAnimation(fabCloseAnimation);
        getPresenter().setContactlessEnabled(false);
        binding.cardContainer.setVisibility(View.GONE);
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.CHECKOUT);
        getPresenter().copyText("continue_order");
        binding.setCheckoutEnabled(true);
        binding.setSavedCardsVisible(true);
        checkoutVisible = true;

        // For non-delivery orders where this tip type is supported, the total is recalculated
        // without the gift card.
        if (!getPresenter().isDelivery() && getPresenter().isSaTipSupported()) {
            refreshTotalWithoutGiftCard();
        }
        binding.overlayFrame.setVisibility(View.VISIBLE);
        binding.deliveryOptions.setVisibility(View.GONE);
        hideSubmitButtons();
        binding.tipContainer.setVisibility(View.GONE);
        binding.confirmContainer.setVisibility(View.VISIBLE);
        if (binding.isPointsApplied()) {
            getPresenter().trackCheckoutStarted(binding.checkoutButton.getText().toString().toLowerCase());
        } else {
            getPresenter().trackCartContinue();
        }
        refreshCartViews();
        PaymentType paymentType = PaymentHelper.getPaymentType2(selectedPayment);
        getPresenter().updatePaymentMethod(binding.isSubscriptionChecked(), paymentType);
        binding.sideContainer.requestFocus();
        binding.sideContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }


    /**
     * The bar is set to GONE only when the one-second slide-out ends, so it stays visible while it
     * animates.
     */
    private void hideSnackbar(View view) {
        Animation slideOut5 = AnimationUtils.loadAnimation(getActivity(), R.anim.snackbar_hide);
        slideOut5.setDuration(1000);
        slideOut5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getBinding(CheckoutFragment.this).includedBottomBar.subtitleText.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });


        binding.includedBottomBar.subtitleText.startAnimation(slideOut5);
    }



    private void onFirstNameFocusChanged(View v, boolean hasFocus) {
        // Validation runs only when the field loses focus, and an error is tracked only when it
        // fails.
        if (hasFocus == false) {
            validateFirstName();
            if (!validateFirstName()) {
                getPresenter().trackValidationError(binding.includedFooter.firstNameInput.getText().toString(), "first name");
            }

        }
    }

    /**
     * Goes back to the cart view. It clears the stored submit state and reapplies the selected
     * payment method.
     */
    private void showCartView(View view) {
        binding.overlayFrame.setVisibility(View.VISIBLE);
        binding.deliveryOptions.setVisibility(View.GONE);
        binding.tipContainer.setVisibility(View.VISIBLE);
        binding.confirmContainer.setVisibility(View.GONE);
        binding.paymentLayout.setBackground(ContextColorCompat.getDrawable(getActivity(), R.drawable.view_top_shadow_bg));
        getPresenter().getStorage().clearSubmitState();
        selectPaymentMethod(selectedPayment);
        getPresenter().showCurbsideForm();
        // Storage is saved only when the card container is hidden and loyalty is disabled.
        if (binding.cardContainer.getVisibility() == View.GONE && FeatureFlags2.isLoyaltyDisabled()) {
            saveStorage(getPresenter().getStorage());
        }


    }

    private void onLastNameFocusChanged(View v, boolean hasFocus) {
        // Validation runs only when the field loses focus, and an error is tracked only when it
        // fails.
        if (hasFocus == false) {
            validateLastName();
            if (!validateLastName()) {
                getPresenter().trackValidationError(binding.includedFooter.lastNameInput.getText().toString(), "last name");
            }

        }
    }

    /**
     * values and keys are parallel lists, both indexed by the clicked position.
     */
    private void onPaymentOptionSelected(ArrayList values, ArrayList keys, PaymentListAdapter adapter, AdapterView parent, View view, int pos, long id) {
        selectedOption = (String) values.get(pos);
        selectedOptionValue = (String) keys.get(pos);
        updateSubmitButton();
        selectedOptionIndex = pos;
        adapter.notifyDataSetChanged();

    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        // Validation runs only when the field loses focus, and an error is tracked only when it
        // fails.
        if (hasFocus == false) {
            validatePhone();
            if (!validatePhone()) {
                getPresenter().trackValidationError(binding.includedFooter.phoneInput.getText().toString(), "phone number");
            }

        }
    }

    private void onOptionSelected(ArrayList keys, ColorListAdapter adapter, AdapterView parent, View view, int position, long id) {
        selectedColor = (String) keys.get(position);
        selectedColorIndex = position;
        updateSubmitButton();
        adapter.notifyDataSetChanged();


    }

    private void onEmailFocusChanged(View v, boolean hasFocus) {
        // Failures here are tracked as "email address", even though the method called is
        // validateDeliveryLocation.
        if (hasFocus == false) {
            validateDeliveryLocation();
            if (!validateDeliveryLocation()) {
                getPresenter().trackValidationError(binding.includedFooter.emailInput.getText().toString(), "email address");
            }
        }
    }

    private void onShopMenuClicked(View view) {
        getPresenter().trackBagAction2(getActivity().getString(R.string.shop_the_menu_analytics));
        getPresenter().showLoadingState();
        // A new cart id is flagged only when there is no item in the cart and no cart session.
        if (!getPresenter().getStorage().getHasItemInCart() && TextUtils.isEmpty(getPresenter().getStorage().getCartSession())) {
            getPresenter().getStorage().isNewCartIdGenerated(true);
        }
    }

    private void onFindRestaurantClicked(View view) {
        getPresenter().trackBagAction2(getActivity().getString(R.string.find_a_restaurant_analytics));
        getPresenter().openCart();
    }

    private void onPayClicked(View view) {

        // No card is passed. The selected payment type is sent as a string.
        getPresenter().proceedToPayment(null, getPresenter().getPaymentTypes(), googlePayEnabled, PaymentHelper.getPaymentType2(selectedPayment).toString());
    }
}
