package app.checkout;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.ProgressDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.AddressInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.CardPaymentAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.SplitPaymentBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;

import app.payment.PaymentHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import app.util.FeatureFlags2;

import app.mvp.BaseDialogView;
import app.databinding.CartCheckoutBinding;
import app.databinding.FormBinding;
import app.util.CartUtils;
import app.util.StringUtils;
import app.pending.PendingPayment;
import app.compat.ContextColorCompat;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter>
        implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

    public BottomSheetBehavior<RelativeLayout> bottomSheet2;

    public CartCheckoutBinding binding;
    public FormBinding cartBinding;
    public int pointsProgress;
    public ProgressDialog progressDialog;
    public String[] timeSlots;

    public EditText field;
    public boolean cvvValid = false;
    public PaymentMethod selectedPayment;
    public String couponCode2 = "";

    public TipSelector adapter2;
    public String selectedTip = null;
    public boolean customTipActive = false;
    public double tipAmount;
    public boolean refreshing = false;
    public String cardFirstName = "";
    public boolean googlePayEnabled = false;
    public boolean artistTipApplied = false;

    public ROStore store;

    public OrderFreshCartSummaryResponse cartSummary2;
    public PaymentMethodsResponse paymentMethodsResponse2;

    public PendingPayment cardSelection;
    public PaymentPayWithCreditBody creditPaymentBody;
    public boolean cartLoaded2 = false;
    public boolean hasAddressError = false;
    public int[] paymentIcons;

    @Override
    public void showItemCount(int startRange, int endRange) {
        binding.extraText.setText(
                binding.extraText
                        .getContext()
                        .getString(
                                R.string.estimated_order_arrival_time,
                                startRange,
                                endRange));
        // The error text is filled in with the arrival range but then hidden below.
        cartBinding.errorText.setText(
                getActivity().getString(R.string.estimated_order_arrival_time, startRange, endRange));
        // The arrival range is shown as "start-end mins", for example 10 and 20 give "10-20 mins".
        binding.zipText.setText(startRange + "-" + endRange + " mins");
        cartBinding.errorText.setVisibility(View.GONE);
    }

    public TextWatcher amountWatcher;

    /**
     * Compares the stored store country case-insensitively, so "de" also matches.
     */
    public final boolean isGermanyStore() {
        return SubwayApplication.getServices()
                .getStorage()
                .getStoreCountry()
                .equalsIgnoreCase("DE");
    }

    // Pads the typed amount so that it always shows two decimal places.
    public final void formatAmountInput(String text) {
        if (text.contains(".")) {
            String decimalSeparator = ".";
            // String.split takes a regex, so the dot is escaped. A lone "." splits into an empty
            // array (length 0), and "5." drops its trailing empty part (length 1).
            if (text.split("\\" + decimalSeparator).length == 0) {
                cartBinding.secondInput.setText("0.00");
                cartBinding.secondInput.setSelection(
                        cartBinding.secondInput.getText().toString().length());
            } else if (text.split("\\" + decimalSeparator).length == 1) {
                cartBinding.secondInput.setText(text + "00");
                cartBinding.secondInput.setSelection(
                        cartBinding.secondInput.getText().toString().length());
            } else {
                // Only the first two parts are read, so any text after a second dot is ignored
                // here.
                String firstValue = text.split("\\" + decimalSeparator)[0];
                String endValue = text.split("\\" + decimalSeparator)[1];

                if (TextUtils.isEmpty(firstValue)) {
                    // A leading empty part means the input started with the dot. The zero is added
                    // before the one-decimal check, so ".5" ends up as "0.50".
                    text = "0" + text;
                }
                if (!TextUtils.isEmpty(endValue)) {
                    // Only a single decimal digit is padded. Two digits already match the format,
                    // and more than two are not trimmed.
                    if (endValue.length() == 1) {
                        cartBinding.secondInput.setText(text + "0");
                        cartBinding.secondInput.setSelection(
                                cartBinding.secondInput.getText().toString().length());
                    }
                }
            }
        } else {
            cartBinding.secondInput.setText(text + ".00");
            cartBinding.secondInput.setSelection(
                    cartBinding.secondInput.getText().toString().length());
        }
    }

    /**
     * On failure, the first-name field becomes the focus target unconditionally. The last-name,
     * phone and card validators only set field when it is still null. Running them in that order
     * therefore keeps the first invalid field.
     */
    public final boolean validateFirstName() {
        if (!getPresenter()
                .isNotEmptyText(binding.includedFooter.secondInput.getText().toString())) {
            field = binding.includedFooter.secondInput;
            binding.includedFooter.setFirstError(true);
            return false;

        } else {
            binding.includedFooter.setFirstError(false);
            binding.clearErrors();
        }
        return true;
    }

    @Override
    public void refreshCart2() {
        // Hides the sheet only when it is expanded. Collapsed or hidden states are left alone.
        if (bottomSheet2.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet2.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Picks the tip to show and applies it through onTipSelected. A stored tip tab takes priority
     * over the default. The default is 15% for delivery and no tip otherwise. The one case that
     * skips onTipSelected is an "other" tip while custom entry is not active: the footer is shown
     * and the method returns early.
     */
    public final void updateTipAmount() {
        if (TextUtils.isEmpty(selectedTip)) {
            cartBinding.footerLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(getPresenter().getDriverTipTab())) {
                // This local shadows the selectedTip field, so the field stays empty on this path.
                String selectedTip = getPresenter().getDriverTipTab();

                // Delivery orders, and stores without SA tip support, read the driver tip total.
                // All others read the general tips total. A missing totals object gives 0.0.
                if (getPresenter().isDelivery() || !getPresenter().isSaTipSupported()) {
                    tipAmount =
                            cartSummary2.getTotals() != null ? cartSummary2.getTotals().getDriverTipAmount() : 0.0;
                } else {
                    tipAmount = cartSummary2.getTotals() != null ? cartSummary2.getTotals().getTips() : 0.0;
                }

                List timeList = Arrays.asList(timeSlots);
                // A stored tab that is not one of timeSlots falls back to the default, but the
                // stored value is still passed to onTipSelected below.
                if (TextUtils.isEmpty(selectedTip) || !timeList.contains(selectedTip)) {
                    if (getPresenter().isDelivery()) {
                        adapter2.setSelectedTip("15%");
                    } else {
                        adapter2.setSelectedTip(getActivity().getResources().getString(R.string.no_tip));
                    }
                } else {
                    adapter2.setSelectedTip(selectedTip);
                }

                if (selectedTip.equalsIgnoreCase(getActivity().getResources().getString(R.string.other))) {
                    // The watcher is removed while the text is set in code, so filling in the
                    // stored amount does not trigger it. It is added back right after. Keep the
                    // remove and the add paired.
                    cartBinding.secondInput.removeTextChangedListener(amountWatcher);
                    // Locale.US keeps a dot as the decimal separator, for example 3.5 becomes
                    // "3.50". This matches the dot-based parsing in formatAmountInput.
                    cartBinding.secondInput.setText(String.format(Locale.US, "%.2f", tipAmount));
                    cartBinding.secondInput.setSelection(
                            cartBinding.secondInput.getText().toString().length());
                    cartBinding.secondInput.clearFocus();
                    cartBinding.secondInput.addTextChangedListener(amountWatcher);
                    cartBinding.helperText.setVisibility(View.GONE);
                    setDealsHighlighted(false);
                    customTipActive = true;
                    setDeliveryVisibility(false);
                }

                onTipSelected(selectedTip, tipAmount);
            } else {
                if (getPresenter().isDelivery()) {
                    selectedTip = "15%";
                    tipAmount =
                            getPresenter()
                                    .calculateTipAmount(
                                            selectedTip, cartSummary2.getOrderTotalAmountForDriverTip(getPresenter().getStorage()));
                    adapter2.setSelectedTip(selectedTip);
                    onTipSelected(selectedTip, tipAmount);
                } else {
                    tipAmount = 0;
                    selectedTip = getActivity().getResources().getString(R.string.no_tip);
                    adapter2.setSelectedTip(selectedTip);
                    onTipSelected(getActivity().getResources().getString(R.string.no_tip), tipAmount);
                }
            }
        } else {
            tipAmount =
                    cartSummary2.getTotals() != null
                            ? (getPresenter().isDelivery() || !getPresenter().isSaTipSupported()
                            ? cartSummary2.getTotals().getDriverTipAmount()
                            : cartSummary2.getTotals().getTips())
                            : 0.0;
            // A zero tip from the cart totals is recomputed from the chosen percentage tab.
            // "Other" is excluded because it has no percentage to apply.
            if (tipAmount == 0
                    && !selectedTip.equalsIgnoreCase(getActivity().getResources().getString(R.string.other))) {
                tipAmount =
                        getPresenter()
                                .calculateTipAmount(
                                        selectedTip, cartSummary2.getOrderTotalAmountForDriverTip(getPresenter().getStorage()));
            }

            cartBinding.footerLayout.setVisibility(View.GONE);
            adapter2.setSelectedTip(selectedTip);

            if (selectedTip.equalsIgnoreCase(getActivity().getResources().getString(R.string.other))) {

                // Custom entry already active: refill the field with the cart's tip. Otherwise
                // only the footer is shown, so the user can type an amount first.
                if (customTipActive) {
                    cartBinding.secondInput.removeTextChangedListener(amountWatcher);
                    cartBinding.secondInput.setText(String.format(Locale.US, "%.2f", tipAmount));
                    cartBinding.secondInput.setSelection(
                            cartBinding.secondInput.getText().toString().length());
                    cartBinding.secondInput.clearFocus();
                    cartBinding.secondInput.addTextChangedListener(amountWatcher);
                    cartBinding.helperText.setVisibility(View.GONE);
                    setDealsHighlighted(false);
                    customTipActive = true;
                    setDeliveryVisibility(false);
                } else {
                    cartBinding.footerLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }

            onTipSelected(selectedTip, tipAmount);
        }
    }

    public final boolean validateLastName() {
        if (!getPresenter()
                .isNotEmptyText(binding.includedFooter.thirdInput.getText().toString())) {
            // Only set when no earlier validator has already claimed the focus target.
            if (field == null) {
                field = binding.includedFooter.thirdInput;
            }
            binding.includedFooter.setSecondError(true);
            return false;
        } else {
            binding.includedFooter.setSecondError(false);
            binding.clearErrors();
        }
        return true;
    }

    /**
     * Must stay the exact complement of isAddressOptionalCountry. Keep the country lists of both
     * methods in sync.
     */
    public final boolean isAddressRequiredCountry() {
        String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();
        return storeCountry.equalsIgnoreCase("FI")
                || storeCountry.equalsIgnoreCase("GB")
                || storeCountry.equalsIgnoreCase("IE")
                || storeCountry.equalsIgnoreCase("DE");
    }

    /**
     * Resource 0 removes the background.
     */
    public final void setDealsHighlighted(boolean enabled) {
        if (enabled) {
            cartBinding.buttonLayout.setBackgroundResource(
                    R.drawable.checkout_deals_unapplied_background);
        } else {
            cartBinding.buttonLayout.setBackgroundResource(0);
        }
    }

    public final boolean validatePhone() {
        if (!getPresenter()
                .isValidPhone(binding.includedFooter.fourthInput.getText().toString())) {
            if (field == null) {
                field = binding.includedFooter.fourthInput;
            }
            binding.includedFooter.setThirdError(true);

            // An empty input gets the "required" message. A non-empty input that fails the check
            // gets the "invalid" message.
            if (TextUtils.isEmpty(binding.includedFooter.fourthInput.getText().toString())) {
                binding.includedFooter.fifthLabel.setText(R.string.error_fields_required_delivery_loc);
            } else {
                binding.includedFooter.fifthLabel.setText(R.string.info_edit_invalid_field);
            }

            return false;
        } else {
            binding.includedFooter.setThirdError(false);
            binding.clearErrors();
        }

        return true;
    }

    // True when the selected payment is a supported American Express card.
    @Override
    public boolean isLoggedIn() {
        if (selectedPayment != null
                && PaymentHelper.isSupportedCard(selectedPayment)
                && (PaymentHelper.getPaymentTypeName(selectedPayment).equalsIgnoreCase("Amex")
                || PaymentHelper.getPaymentTypeName(selectedPayment).equalsIgnoreCase("American Express")
                || PaymentHelper.getPaymentTypeName(selectedPayment)
                .equalsIgnoreCase("americanexpress"))) {
            return true;
        }
        return false;
    }

    @Override
    public void showTaxInfo(String totalTag, String message)
    {
        // The loading placeholders are hidden and the card container is shown before the error
        // dialog appears.
        getCardsConfigOrDefault();
        // progressDialog must already exist here, since it is dismissed without a null check.
        progressDialog.dismiss();
        AlertDialog alertDialog =
                new AlertDialog.Builder(this.getActivity())
                        .setTitle(totalTag)
                        .setMessage(message)
                        .setPositiveButton(
                                R.string.checkout_error_positive_button,
                                (dialog, which) -> onRetryClick2(dialog, which))
                        .setNegativeButton(
                                R.string.checkout_error_negative_button,
                                (dialog, which) -> onCancelDialogClick4(dialog, which))
                        .create();

        alertDialog.show();
    }

    public final boolean isFinlandStore() {
        return SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI");
    }

    /**
     * Each form field reports focus changes to its own handler.
     */
    public final void attachFocusListeners() {
        binding.includedFooter.secondInput.setOnFocusChangeListener(
                (v, h) -> onFirstNameFocusChanged(v, h));
        binding.includedFooter.thirdInput.setOnFocusChangeListener(
                (v, h) -> onLastNameFocusChanged(v, h));

        binding.includedFooter.fourthInput.setOnFocusChangeListener(
                (v, h) -> onPhoneFocusChanged(v, h));

        binding.includedFooter.firstInput.setOnFocusChangeListener(
                (v, h) -> onEmailFocusChanged(v, h));
    }

    public final boolean validateCardNumber() {
        if (!getPresenter()
                .isValidPhone(binding.includedContact.labelText.getText().toString())) {
            if (field == null) {
                field = binding.includedContact.labelText;
            }
            binding.includedContact.setAgreed(true);
            // The error state forces the text to show unmasked.
            binding.includedContact.labelText.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
            // Empty input and wrongly formed input get different error texts. The background
            // switches to the error border on failure and back to the normal border on success.
            if (TextUtils.isEmpty(binding.includedContact.labelText.getText().toString())) {
                binding.includedContact.formLayout.setText(R.string.error_fields_required_delivery_loc);
            } else {
                binding.includedContact.formLayout.setText(R.string.update_phone_invalid_field);
            }

            binding.includedContact.fieldsLayout.setBackground(
                    ContextColorCompat.getDrawable(
                            getActivity(), R.drawable.bg_error_promo_code));
            return false;
        } else {
            binding.includedContact.fieldsLayout.setBackground(
                    ContextColorCompat.getDrawable(
                            getActivity(), R.drawable.delivery_details_editview_border));
            binding.includedContact.setAgreed(false);

            binding.clearErrors();
        }

        return true;
    }

    /**
     * Negation of isAddressRequiredCountry. Phone and card address are sent only for these
     * countries.
     */
    public final boolean isAddressOptionalCountry() {
        String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();
        return !storeCountry.equalsIgnoreCase("FI")
                && !storeCountry.equalsIgnoreCase("GB")
                && !storeCountry.equalsIgnoreCase("IE")
                && !storeCountry.equalsIgnoreCase("DE");
    }

    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE
    }

    public final void setupPaymentMethodsGrid() {
        // LinkedHashMap keeps insertion order, so Credit/Debit is always the first tile, followed
        // by Google Pay and then Paypal when enabled.
        LinkedHashMap<String, String> offlinePaymentMethodsMap = new LinkedHashMap<>();
        offlinePaymentMethodsMap.put("Credit/Debit", getActivity().getResources().getString(R.string.payment_type));
        // Google Pay needs both its own flag and driver tips enabled.
        if (googlePayEnabled && getPresenter().isDriverTipEnabled()) {
            offlinePaymentMethodsMap.put("Google Pay", "Google Pay");
        }

        if (FeatureFlags2.isPaypalPaymentEnabled()) {
            offlinePaymentMethodsMap.put("Paypal", "Paypal");
        }

        // Two columns in the payment method grid.
        binding.drinksRecycler.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        PaymentMethodAdapter paymentMethodAdapter =
                new PaymentMethodAdapter(
                        this.getActivity(),
                        offlinePaymentMethodsMap,
                        paymentIcons,
                        (text, position) -> showMessage(text, position));
        binding.drinksRecycler.setAdapter(paymentMethodAdapter);
    }

    /**
     * The id "0" goes straight to onPaymentSelected without the presenter's allowed check. Null or
     * disallowed methods return false, and disallowed ones also show an error.
     */
    public final boolean selectPaymentMethod(PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            if (paymentMethod.paymentId.equalsIgnoreCase("0")) {
                onPaymentSelected(paymentMethod);
                return true;
            } else if (getPresenter().isPaymentMethodAllowed(paymentMethod)) {
                updatePaymentMethod(paymentMethod);
                return true;
            } else {
                updatePaymentError(paymentMethod);
            }
        }
        return false;
    }

    /**
     * Builds the pending payment from the cart session and the contact form. A missing totals
     * object gives an amount of 0.00.
     */
    public final void buildPaymentRequest() {
        cardSelection = new PendingPayment();
        cardSelection.setCartID(getPresenter().getStorage().getCartSession());
        cardSelection.setReturnUrl("https://scheme.app.example");
        cardSelection.setAmount(
                cartSummary2.getTotals() != null ? cartSummary2.getTotals().getTotal() : 0.00);
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.setEmail(binding.includedFooter.firstInput.getText().toString());

        // Phone is only read from the form in address-optional countries. It is then normalized so
        // the body always carries a non-null phone, "" when absent.
        if (isAddressOptionalCountry()) {
            contactInfo.setPhone(binding.includedFooter.fourthInput.getText().toString());
        }

        contactInfo.setFirstName(binding.includedFooter.secondInput.getText().toString());
        contactInfo.setLastName(binding.includedFooter.thirdInput.getText().toString());
        contactInfo.setDevicePushToken(getPresenter().getDeviceIdOrEmpty());
        contactInfo.setPhone(
                !StringUtils.isNullOrEmpty(contactInfo.getPhone()) ? contactInfo.getPhone() : "");
        cardSelection.setContactInfo(contactInfo);
        cardSelection.setRisBody(buildRiskInfo(cartSummary2));
    }

    /**
     * A null methods response counts as an empty list. The add-card dialog is offered only when
     * there is also no selected payment.
     */
    public final boolean isPaymentMethodsEmpty() {
        List<PaymentMethod> paymentMethods =
                paymentMethodsResponse2 != null
                        ? paymentMethodsResponse2.getAllPaymentMethods()
                        : new ArrayList<>();
        if (paymentMethods.isEmpty() && selectedPayment == null) {
            showAddCardDialogIfNecessary();
            return true;
        }
        return false;
    }

    /**
     * Snaps the points slider to a step and stores points = step × points per reward. If the step
     * is at or above the max conversion limit, it is capped at that limit. If the total is below
     * both the step and the limit, the total is rounded to an even step. Examples: total 7.3 gives
     * 8, total 6.0 gives 6, total 6.4 gives 7.
     */
    public void roundTipToStep(int progress) {
        double total = getCartTotal();
        int maxConLimit = getPresenter().getMaxConversionLimit();

        int y = groupIndexOf(progress);

        if (total > y && y >= maxConLimit) {
            y = maxConLimit;

            // if the next highest milestone is more than max limit
        } else if (total < y && total >= maxConLimit) {
            y = maxConLimit;

        } else if (total < y && total < maxConLimit) {
            // Floor first, then go up by one for an odd value, or for an even value that had a
            // fraction.
            y = (int) Math.floor(total);

            if (y % 2 != 0) {
                y = y + 1;
            } else {
                // between two values go up to the next point
                if (y != total) {
                    y = y + 1;
                }
            }
        }

        // The division by 1 leaves y unchanged. Example: y = 8 with 50 points per reward gives
        // 400.
        pointsProgress = y / 1 * CartUtils.getPointsForReward2(getPresenter().getStorage());
    }

    /**
     * Returns null unless points are applied. Callers must handle null.
     */
    @Override
    public ContactInfo getContactInfo() {
        ContactInfo contactInfo = null;
        if (binding.isPointsApplied()) {
            contactInfo = new ContactInfo();
            contactInfo.setEmail(binding.includedFooter.firstInput.getText().toString());
            if (isAddressOptionalCountry()) {
                contactInfo.setPhone(binding.includedFooter.fourthInput.getText().toString());
            }
            contactInfo.setFirstName(binding.includedFooter.secondInput.getText().toString());
            contactInfo.setLastName(binding.includedFooter.thirdInput.getText().toString());
        }
        return contactInfo;
    }

    /**
     * Does nothing when the presenter has no bank card body, leaving creditPaymentBody as it was.
     */
    public final void buildCreditBody(List<SplitPaymentBody> splitPaymentBodies) {
        if (getPresenter().getBankCardBody() != null) {
            creditPaymentBody = new PaymentPayWithCreditBody();
            CardPaymentAddBody bankCard = getPresenter().getBankCardBody();
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.setEmail(binding.includedFooter.firstInput.getText().toString());
            if (isAddressOptionalCountry()) {
                contactInfo.setPhone(binding.includedFooter.fourthInput.getText().toString());
            }
            contactInfo.setFirstName(binding.includedFooter.secondInput.getText().toString());
            contactInfo.setLastName(binding.includedFooter.thirdInput.getText().toString());
            contactInfo.setDevicePushToken(getPresenter().getDeviceIdOrEmpty());
            AddressInfo addressInfo = new AddressInfo();
            // Outside address-optional countries, an empty AddressInfo is still attached.
            if (isAddressOptionalCountry()) {
                addressInfo.setAddress1(bankCard.address.addressLine1);
                addressInfo.setAddress2(bankCard.address.addressLine2);
                addressInfo.setCity(bankCard.address.city);
                addressInfo.setState(bankCard.address.state);
                addressInfo.setCountry(bankCard.address.country);
            }
            creditPaymentBody.setCartID(getPresenter().getStorage().getCartSession());
            creditPaymentBody.setContactInfo(contactInfo);
            creditPaymentBody.setAddressInfo(addressInfo);
            creditPaymentBody.setPayments(splitPaymentBodies);

            // Risk info is attached only when the network is available.
            if (getPresenter().hasNetwork()) {
                creditPaymentBody.setRisBody(buildRiskInfo2(cartSummary2));
            }
        }
    }

    /**
     * Needs a "start-end" pair with both sides non-empty. "11:00-14:00" passes. "-14:00" fails on
     * the empty start. "11:00-" fails because split drops the trailing empty part: parts[1] then
     * throws, the exception is caught, and endTime stays null.
     */
    public final boolean isCurbsideTimeValid() {
        String time = store.getStoreCurbsideTimeForToday(getActivity());
        if (time.contains("-")) {
            String[] parts = time.split("-");
            String startTime = null;
            String endTime = null;
            try {
                startTime = parts[0];
            } catch (Exception ignored) {
            }
            try {
                endTime = parts[1];
            } catch (Exception ignored) {
            }
            return startTime != null && !startTime.isEmpty() && endTime != null && !endTime.isEmpty();
        }
        return false;
    }

    public final void updateOrderTypeUi() {
        if (!TextUtils.isEmpty(getPresenter().getFulfillmentType6())) {
            String orderType = getPresenter().getFulfillmentType6();

            if (store != null) {
                // Pickup and curbside also need a store country. Delivery is checked without one.
                if (orderType.equalsIgnoreCase("pickup") && store.getStoreCountry() != null) {
                    if (CartUtils.isServiceAvailableForStore("pickup", store)) {
                        binding.stepCountText.setVisibility(View.VISIBLE);

                    } else {
                        binding.stepCountText.setVisibility(View.GONE);
                    }

                    store.getStoreCountry().equalsIgnoreCase("FI");
                    binding.rankText.setText(
                            binding.rankText.getContext().getString(R.string.in_restaurant_pickup));
                    store.getStoreCountry().equalsIgnoreCase("FI");

                    binding.stepCountText.setContentDescription(
                            binding.stepCountText.getContext().getString(R.string.edit_button_accessibilty)
                                    + binding.stepCountText
                                    .getContext()
                                    .getString(R.string.in_restaurant_pickup)
                                    + getActivity().getResources().getString(R.string.button));

                    binding.avatarImage.setImageResource(R.drawable.ic_pickup);
                    binding.giftCardContainer.setVisibility(View.GONE);
                    // When the edit button was clicked on a pickup order with SA tip support, the
                    // tip resets to no tip. The edit flag is cleared at the same time, so the
                    // reset runs once per edit.
                    if (getPresenter().getStorage().isEditButtonClick()
                            && getPresenter().isSaTipSupported()
                            && cartSummary2 != null) {
                        getPresenter().getStorage().setDriverTipTab("");
                        getPresenter().clearTips();
                        getPresenter().getStorage().isEditButtonClicked(false);
                        selectedTip = getActivity().getResources().getString(R.string.no_tip);

                        tipAmount =
                                getPresenter()
                                        .calculateTipAmount(
                                                selectedTip, cartSummary2.getOrderTotalAmountForDriverTip(getPresenter().getStorage()));
                        getPresenter().updateTips(tipAmount);
                        adapter2.setSelectedTip(selectedTip);
                        onTipSelected(
                                getActivity().getResources().getString(R.string.no_tip), tipAmount);
                        // Totals are refreshed after the tip update so the shown total includes
                        // the reset tip.
                        refreshTotalWithoutGiftCard();
                    }

                    refreshCardBalance();

                } else if (orderType.equalsIgnoreCase("curbside")
                        && store.getStoreCountry() != null) {
                    if (CartUtils.isServiceAvailableForStore("curbside", store)) {
                        binding.stepCountText.setVisibility(View.VISIBLE);

                    } else {
                        binding.stepCountText.setVisibility(View.GONE);
                    }

                    binding.rankText.setText(
                            binding.rankText.getContext().getString(R.string.curbside_pickup_order_type));
                    binding.stepCountText.setContentDescription(
                            binding.stepCountText.getContext().getString(R.string.edit_button_accessibilty)
                                    + binding.stepCountText
                                    .getContext()
                                    .getString(R.string.curbside_pickup_order_type)
                                    + getActivity().getResources().getString(R.string.button));
                    binding.avatarImage.setImageResource(R.drawable.ic_curbside_pickup1);
                    binding.giftCardContainer.setVisibility(View.GONE);

                    refreshCardBalance();

                } else if (orderType.equalsIgnoreCase("delivery")) {
                    if (CartUtils.isServiceAvailableForStore("delivery", store)) {
                        binding.stepCountText.setVisibility(View.VISIBLE);

                    } else {
                        binding.stepCountText.setVisibility(View.GONE);
                    }

                    binding.rankText.setText(
                            binding.rankText.getContext().getString(R.string.order_type_delivery));
                    binding.stepCountText.setContentDescription(
                            binding.stepCountText.getContext().getString(R.string.edit_button_accessibilty)
                                    + binding.stepCountText.getContext().getString(R.string.order_type_delivery)
                                    + getActivity().getResources().getString(R.string.button));
                    binding.stepText.setContentDescription(
                            binding.stepText.getContext().getString(R.string.edit_time_delivery));
                    binding.avatarImage.setImageResource(R.drawable.ic_delivery);
                }
            }
        }
    }

    @Override
    public void getCardsConfigOrDefault() {
        binding.shimmerHeader.p();
        binding.shimmerItem1.p();
        binding.shimmerItem2.p();
        binding.shimmerItem3.p();
        binding.shimmerItem4.p();
        binding.shimmerItem5.p();
        binding.shimmerItem6.p();
        binding.shimmerItem7.p();
        binding.shimmerItem8.p();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.addCardContainer.setVisibility(View.VISIBLE);
    }
}
