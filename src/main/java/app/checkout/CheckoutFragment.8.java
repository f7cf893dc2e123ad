package app.checkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.ui.ProgressDialog;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.SplitPaymentBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;

import app.payment.PaymentHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import util.FeatureFlags;

import app.mvp.BaseDialogView;

import org.json.JSONException;
import org.json.JSONObject;

import compat.ResourceCompat;
import app.ui.common.AccessibleDialog;
import app.databinding.CartCheckoutBinding;
import app.databinding.FormBinding;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import wallet.PendingPayment;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {
    public CartCheckoutBinding binding;
    public ROStore store;
    public CartAdapter adapter;
    public BigDecimal remainingBalance;
    public PaymentMethod selectedPayment;
    public OrderFreshCartSummaryResponse cartSummary;
    public ObleBex selectedCard;
    public ProgressDialog progressDialog;
    public TextWatcher phoneWatcher;
    public TextWatcher emailWatcher;
    public PaymentPayWithCreditBody creditPaymentBody;
    public FormBinding cartBinding;
    public PendingPayment cardSelection;
    public TextWatcher firstNameWatcher;
    public TextWatcher lastNameWatcher;
    public TextWatcher cardNumberWatcher;
    public ObleBex giftCard;
    public boolean cardCoversTotal;
    public boolean checkoutInProgress = false;
    public String cardFirstName = "";
    public String couponCode = "";
    public boolean hasCouponApplied = false;
    public boolean artistTipApplied = false;
    public int selectedIndex = -1;
    public AccessibleDialog cartHelper;
    public Map<String, CurbsideConfigurationModel.ConfigurationData> curbsideConfigs = new LinkedHashMap<>();
    public Map<String, CurbsideConfigurationModel.ConfigurationData> colorConfigs = new LinkedHashMap<>();
    public boolean cvvValid = false;
    public Double totalAmount = Double.valueOf(0.0d);
    public String addressText = "";
    public String billingName = "";
    public String currencyCode = "NA";
    public String billingPhone = "";
    public boolean hasComboItems = false;
    public boolean hasUnavailableItems = false;
    /**
     * All lookups are wrapped in one try so a failure in store hours or pickup time parsing leaves
     * the earlier binding state in place instead of crashing the view.
     */
    public final void updateCurbsideAvailability() {
        boolean z = false;
        try {
            this.binding.setCardVisible(getPresenter().hasCurbsideSupport());
            String existingStoreCurbsideTimeRange = this.store.getStoreCurbsideTimeForToday(getHostActivity());
            String selectedPickUpTime = getPresenter().getSelectedPickUpTime();
            // The flag is true only when the selected pickup time falls inside today's curbside
            // window for the store.
            if (getPresenter().isWithinTimeWindow(existingStoreCurbsideTimeRange, PickupTimes.parse(selectedPickUpTime))) {
                z = true;
            }
            String dynammicHoursText = getPresenter().getCartConfig().getDynammicHoursText();
            if (dynammicHoursText != null && Locale.getDefault().equals(Locale.CANADA_FRENCH) && dynammicHoursText.contains("seulement")) {
                dynammicHoursText.replace("seulement", this.store.getStoreCurbsideCanadaTimeForToday(getHostActivity()) + " seulement");
            }
            this.binding.setHasCoupon(z);
        } catch (Exception e) {
        }
    }
    /**
     * All four utensil and straw views start hidden, and each is only shown when the feature flag,
     * the store's location feature and the cart contents all allow it. Either block can reveal the
     * shared slot layout and divider.
     */
    public final void updateUtensilAndStrawOptions() {
        this.store = getPresenter().getStoreInfo();
        this.binding.slotLayout.setVisibility(8);
        this.binding.timeDivider.setVisibility(8);
        this.binding.marketingContainer.setVisibility(8);
        this.binding.termsContainer.setVisibility(8);
        if (FeatureFlags.isUtensilPdpEnabled()) {
            // updateCartFlags must run before the checks below because they read
            // hasUnavailableItems and hasComboItems.
            updateCartFlags();
            if (this.store != null && this.store.getLocationFeatures() != null && this.store.getLocationFeatures().getHasUtensilSelection() && this.hasUnavailableItems) {
                this.binding.slotLayout.setVisibility(0);
                this.binding.timeDivider.setVisibility(0);
                this.binding.marketingContainer.setVisibility(0);
                this.binding.marketingCheckBox.setChecked(getPresenter().isUtensilFlag());
                // The listener is attached after setChecked, so restoring the saved state does not
                // fire onCompoundToggle.
                this.binding.marketingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                        CheckoutFragment.this.onCompoundToggle(compoundButton, z);
                    }
                });
            }
            if (this.store != null && this.store.getLocationFeatures() != null && this.store.getLocationFeatures().getHasStrawSelection() && this.hasComboItems) {
                this.binding.slotLayout.setVisibility(0);
                this.binding.timeDivider.setVisibility(0);
                this.binding.termsContainer.setVisibility(0);
                this.binding.termsCheckBox.setChecked(getPresenter().isStrawRequested());
                this.binding.termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                        CheckoutFragment.this.onSecondaryToggle(compoundButton, z);
                    }
                });
            }
        }
    }
    @Override
    public void showCouponResult(BasicResponse basicResponse) {
        this.adapter.notifyDataSetChanged();
        try {
            // The error body is expected to carry detail.invalidInput.tipsMaxInCents. If any of
            // these keys is missing, the JSONException skips the whole dialog, so no alert is
            // shown at all.
            JSONObject jSONObject = new JSONObject(basicResponse.httpBody);
            String string2 = jSONObject.getJSONObject("detail").getJSONObject("invalidInput").getString("tipsMaxInCents");
            double d = 0.0d;
            try {
                // The maximum arrives in cents. "1500" becomes 15.0, which is formatted as "15.00"
                // with Locale.US so the decimal separator is always a dot. A non-numeric value
                // leaves 0.00.
                d = Double.parseDouble(string2) / 100.0d;
            } catch (NumberFormatException e) {
            }
            String format = String.format(Locale.US, "%.2f", Double.valueOf(d));
            // messageBody is used as a format pattern with the amount prefixed by "$". An empty
            // messageBody is replaced by a fixed string resource after this line.
            String format2 = String.format(basicResponse.messageBody, "$" + format);
            String string = TextUtils.isEmpty(basicResponse.title) ? getHostActivity().getString(R.string.checkout_error_title) : basicResponse.title;
            if (TextUtils.isEmpty(basicResponse.messageBody)) {
                format2 = getHostActivity().getString(R.string.make_it_a_meal_error_message);
            }
            resetPaymentViews();
            this.progressDialog.dismiss();
            CartUtils.trackWarningEvent(getPresenter().getAnalyticsManager(), "checkout error modal", "checkout error modal", "order checkout", format2, basicResponse.getChildErrorCode(), basicResponse.errorCode);
            new AlertDialog.Builder(getHostActivity()).setTitle(string).setMessage(format2).setNegativeButton(R.string.sodium_warning_ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    CheckoutFragment.this.onCancelDialog(dialogInterface, i);
                }
            }).create().show();
        } catch (JSONException e3) {
        }
    }
    @Override
    public void showDiscardDialog() {
        this.binding.setGiftCardApplied(false);
        this.binding.executePendingBindings();
    }
    // Collapses a typed double dash into the single dash character used in name fields.
    public class DashReplacingWatcher implements TextWatcher {
        public final EditText editText;

        public DashReplacingWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // The replacement is posted rather than applied at once because changing an EditText's
            // text from inside onTextChanged would re-enter this watcher mid-edit. After the
            // posted setText the text no longer contains "--", so the loop stops after one pass.
            if (charSequence.toString().contains("--")) {
                final String replaceAll = charSequence.toString().replaceAll("--", CheckoutFragment.getDashChar().toString());
                this.editText.post(new Runnable() {
                    @Override
                    public final void run() {
                        CheckoutFragment.DashReplacingWatcher.this.replaceText(replaceAll);
                    }
                });
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        private void replaceText(String str) {
            this.editText.setText(str);
            // Moves the cursor to the end, since setText would otherwise reset it to the start.
            this.editText.setSelection(str.length());
        }
    }
    /**
     * Each name field gets the dash watcher before its own watcher, and watchers fire in the order
     * they were added.
     */
    public final void attachTextWatchers() {
        this.binding.includedFooter.firstNameInput.addTextChangedListener(new DashReplacingWatcher(this.binding.includedFooter.firstNameInput));
        this.binding.includedFooter.firstNameInput.addTextChangedListener(this.firstNameWatcher);
        this.binding.includedFooter.lastNameInput.addTextChangedListener(new DashReplacingWatcher(this.binding.includedFooter.lastNameInput));
        this.binding.includedFooter.lastNameInput.addTextChangedListener(this.lastNameWatcher);
        this.binding.includedFooter.phoneInput.addTextChangedListener(this.phoneWatcher);
        this.binding.includedFooter.emailInput.addTextChangedListener(this.emailWatcher);
    }
    @Override
    public void showAddressDialog(String str, String str2, String str3, String str4, Boolean bool) {
        this.binding.confirmButton.setEnabled(true);
        this.binding.cancelButton.setEnabled(true);
        resetPaymentViews();
        this.progressDialog.dismiss();
        if (isErrorTrackingEnabled()) {
            getPresenter().trackPaymentError(str2, str3, str4, bool);
        }
        setProgressVisible(false);
        new AlertDialog.Builder(getHostActivity()).setTitle(str).setMessage(str2).setPositiveButton(R.string.checkout_error_positive_button, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                CheckoutFragment.this.onCheckoutErrorRetry(dialogInterface, i);
            }
        }).setNegativeButton(R.string.checkout_error_negative_button, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                CheckoutFragment.onCancelDialogClick(dialogInterface, i);
            }
        }).create().show();
    }
    public void submitPayment() {
        ContactInfo contactInfo;
        ContactInfo bankCardContact = null;
        // Contact details are only gathered from the footer inputs when points are applied. Blank
        // fields are left unset, except phone in address-optional countries, where it is always
        // copied even if empty.
        if (!this.binding.isPointsApplied()) {
            contactInfo = null;
        } else {
            contactInfo = new ContactInfo();
            if (!StringUtils.isNullOrEmpty(this.binding.includedFooter.emailInput.getText().toString())) {
                contactInfo.setEmail(this.binding.includedFooter.emailInput.getText().toString());
            }
            if (isAddressOptionalCountry() || !StringUtils.isNullOrEmpty(this.binding.includedFooter.phoneInput.getText().toString())) {
                contactInfo.setPhone(this.binding.includedFooter.phoneInput.getText().toString());
            }
            if (!StringUtils.isNullOrEmpty(this.binding.includedFooter.firstNameInput.getText().toString())) {
                contactInfo.setFirstName(this.binding.includedFooter.firstNameInput.getText().toString());
            }
            if (!StringUtils.isNullOrEmpty(this.binding.includedFooter.lastNameInput.getText().toString())) {
                contactInfo.setLastName(this.binding.includedFooter.lastNameInput.getText().toString());
            }
        }
        // A card that covers the whole total is paid on its own before any null check of the other
        // selections, so selectedCard must be set whenever cardCoversTotal is true.
        if (this.cardCoversTotal) {
            getPresenter().payWithGiftCard(this.selectedCard.getPaymentId(), contactInfo);
            return;
        }
        // With neither a card nor a payment method chosen there is nothing to charge, so the
        // method returns without contacting the presenter.
        if (this.selectedCard == null && this.selectedPayment == null) {
            return;
        }
        Double valueOf = Double.valueOf(0.0d);
        // With points applied, the stored card counts its combined balance. Otherwise
        // getCardBalance decides how much of the card can be used.
        if (this.binding.isPointsApplied()) {
            ObleBex obleBex = this.selectedCard;
            if (obleBex != null) {
                valueOf = Double.valueOf(obleBex.getCombinedBalance().doubleValue());
            }
        } else {
            ObleBex obleBex2 = this.selectedCard;
            if (obleBex2 != null) {
                valueOf = getCardBalance(obleBex2);
            }
        }
        OrderFreshCartSummaryResponse.Totals totals = this.cartSummary.getTotals();
        String phone = "";
        // A split or partial payment is only attempted when totals exist, a stored card is
        // selected with a positive balance, and a second payment method is also chosen. Otherwise
        // the method falls through to paying with the selected method alone.
        if (totals != null && this.selectedCard != null && valueOf.doubleValue() > 0.0d && this.selectedPayment != null) {
            if (this.binding.isPointsApplied()) {
                setLoadingVisible(false);
                List<SplitPaymentBody> arrayList = new ArrayList<>();
                // The stored-value card entry goes first and is charged its full combined balance.
                // The bank card entry built next only covers what remains.
                SplitPaymentBody splitPaymentBody = new SplitPaymentBody();
                double doubleValue = this.selectedCard.getCombinedBalance().doubleValue();
                splitPaymentBody.setAmount(doubleValue);
                splitPaymentBody.setCardType("Subway");
                splitPaymentBody.setCardNumber(this.selectedCard.getCardNumber());
                arrayList.add(splitPaymentBody);
                SplitPaymentBody splitPaymentBody2 = new SplitPaymentBody();
                // The second split entry takes whatever the cart total leaves after the stored
                // card's combined balance, using BigDecimal so the subtraction has no binary
                // rounding drift. For example, a total of 12.50 against a balance of 4.20 gives
                // 8.30 for the bank card.
                BigDecimal subtract = BigDecimal.valueOf(this.cartSummary.getTotals().getTotal()).subtract(BigDecimal.valueOf(doubleValue));
                BankCardAddBody bankCardBody = getPresenter().getBankCardBody();
                splitPaymentBody2.setCartID(getPresenter().getStorage().getCartSession());
                splitPaymentBody2.setCardType(bankCardBody.cardCompany.getName());
                splitPaymentBody2.setCardNumber(bankCardBody.cardNumber);
                splitPaymentBody2.setCardHolderName(bankCardBody.firstName + " " + bankCardBody.lastName);
                splitPaymentBody2.setCvv2(bankCardBody.cvv);
                splitPaymentBody2.setExpiration(bankCardBody.expirationDate);
                splitPaymentBody2.setZip(bankCardBody.address.zip);
                splitPaymentBody2.setAmount(subtract.doubleValue());
                arrayList.add(splitPaymentBody2);
                buildCreditBody(arrayList);
                getPresenter().payWithGuestSplits(this.creditPaymentBody);
                return;
            }
            BigDecimal subtract2 = BigDecimal.valueOf(this.cartSummary.getTotals().getTotal()).subtract(BigDecimal.valueOf(valueOf.doubleValue()));
            if (getPresenter().getStorage().getAccountProfile().getPhone() != null || getPresenter().getStorage().getAccountProfile().getPhone().equalsIgnoreCase("")) {
                bankCardContact = new ContactInfo();
                bankCardContact.setPhone(this.binding.includedHeaderBar.phoneText.getText().toString());
            }
            getPresenter().applyPaymentDetails(this.selectedPayment, subtract2, this.selectedCard, BigDecimal.valueOf(valueOf.doubleValue()), bankCardContact);
            return;
        }
        PaymentMethod paymentMethod = this.selectedPayment;
        if (paymentMethod != null) {
            // Payment id "0" is handled as a guest payment: the guest contact is saved first so
            // addressText, billingName and billingPhone hold current values before they are read
            // below.
            if (paymentMethod.paymentId.equalsIgnoreCase("0")) {
                saveGuestContact();
                if (this.binding.isPointsApplied()) {
                    bankCardContact = new ContactInfo();
                    bankCardContact.setEmail(this.addressText);
                    if (isAddressOptionalCountry() && getPresenter().isValidPhone(this.billingPhone)) {
                        bankCardContact.setPhone(this.billingPhone);
                    }
                    String str = this.billingName;
                    if (StringUtils.isNullOrEmpty(str)) {
                        str = "";
                    }
                    // The billing name splits at the first space only, so "Ana Maria Lopez" gives
                    // first name "Ana" and last name "Maria Lopez". A single word or an empty name
                    // keeps the whole string as the first name.
                    String[] split = str.split(" ", 2);
                    if (split.length > 1) {
                        bankCardContact.setFirstName(split[0]);
                        bankCardContact.setLastName(split[1]);
                    } else {
                        bankCardContact.setFirstName(split[0]);
                        bankCardContact.setLastName(this.currencyCode);
                    }
                } else if (getPresenter().getStorage().getAccountProfile().getPhone() != null) {
                    if (getPresenter().getStorage().getAccountProfile().getPhone().equalsIgnoreCase("")) {
                        phone = this.binding.includedHeaderBar.phoneText.getText().toString();
                    } else {
                        phone = getPresenter().getStorage().getAccountProfile().getPhone();
                    }
                }
                getPresenter().submitPayment(this.selectedPayment, bankCardContact, phone);
            } else if (this.binding.isPointsApplied()) {
                // Payment id "1" first fetches a client id and then pays. The currency is only set
                // for "ca" and "us" store countries; any other country passes an empty code.
                if (this.cartSummary.getTotals() != null && this.selectedPayment.paymentId.equalsIgnoreCase("1")) {
                    String country = SubwayApplication.getServices().getStoreSession().getStoreCountry();
                    String str2 = "";
                    if (country.equalsIgnoreCase("ca")) {
                        str2 = "CAD";
                    }
                    if (country.equalsIgnoreCase("us")) {
                        str2 = "USD";
                    }
                    setProgressVisible(true);
                    getPresenter().fetchClientIdThenPay(contactInfo, str2, this.cartSummary.getTotals().getTotal());
                } else if (getPresenter().isEuropeanStore()) {
                    buildPaymentRequest();
                    getPresenter().submitPendingPayment(this.cardSelection, false);
                } else {
                    // prepareCreditPayment fills creditPaymentBody, so it must run before
                    // payWithCreditCard reads that field.
                    prepareCreditPayment();
                    getPresenter().payWithCreditCard(this.creditPaymentBody);
                }
            } else {
                if (this.binding.isPointsApplied()) {
                    bankCardContact = new ContactInfo();
                    bankCardContact.setEmail(this.binding.includedFooter.emailInput.getText().toString());
                    if (isAddressOptionalCountry()) {
                        bankCardContact.setPhone(this.binding.includedFooter.phoneInput.getText().toString());
                    }
                    bankCardContact.setFirstName(this.binding.includedFooter.firstNameInput.getText().toString());
                    bankCardContact.setLastName(this.binding.includedFooter.lastNameInput.getText().toString());
                } else if (getPresenter().getStorage().getAccountProfile().getPhone() != null) {
                    if (getPresenter().getStorage().getAccountProfile().getPhone().equalsIgnoreCase("")) {
                        phone = this.binding.includedHeaderBar.phoneText.getText().toString();
                    } else {
                        phone = getPresenter().getStorage().getAccountProfile().getPhone();
                    }
                }
                getPresenter().submitPayment(this.selectedPayment, bankCardContact, phone);
            }
        }
    }
    /**
     * Recomputes the displayed total and the value of totalAmount. A locked cart with a remaining
     * balance shows that balance, floored at zero, and otherwise the cart total. When the name is
     * invalid, the driver tip is left out instead.
     */
    public final void refreshTotalWithGiftCard() {
        if (isNameValid()) {
            // Focus and the keyboard only move to the second input when the footer is visible (0
            // is View.VISIBLE).
            if (this.cartBinding.footerLayout.getVisibility() == 0) {
                this.cartBinding.secondInput.requestFocus();
                KeyboardUtils.showKeyboard(getHostActivity());
            }
            if (this.binding.isLockedFlag() && this.remainingBalance != null) {
                if (this.remainingBalance.doubleValue() > 0.0d) {
                    this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(this.remainingBalance)));
                    this.totalAmount = Double.valueOf(this.remainingBalance.doubleValue());
                } else {
                    this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(0.0d))));
                    this.totalAmount = Double.valueOf(0.0d);
                }
            } else {
                this.binding.historyText.setText(this.cartSummary.getTotalString());
                // With no totals, totalAmount falls back to 0 instead of failing.
                this.totalAmount = Double.valueOf(this.cartSummary.getTotals() != null ? this.cartSummary.getTotals().getTotal() : 0.0d);
            }
            if (this.cardCoversTotal) {
                if (this.cartSummary.getTotals() != null) {
                    this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(Double.valueOf(this.cartSummary.getTotals().getTotal()))));
                }
            } else if (this.binding.isLockedFlag() && this.giftCard != null) {
                this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(this.giftCard.getCurrencyBalance(getPresenter().getAccountCountry()))));
            }
        } else {
            if (this.binding.isLockedFlag() && this.remainingBalance != null) {
                if (this.remainingBalance.doubleValue() > 0.0d) {
                    // The figure shown here is derived from remainingBalance via
                    // getPostGcTotalWithoutDriverTipAmount rather than shown as the raw balance.
                    this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(this.cartSummary.getPostGcTotalWithoutDriverTipAmount(this.remainingBalance))));
                    this.totalAmount = Double.valueOf(this.cartSummary.getPostGcTotalWithoutDriverTipAmount(this.remainingBalance).doubleValue());
                } else {
                    this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(0.0d))));
                    this.totalAmount = Double.valueOf(0.0d);
                }
            } else if (getPresenter().isDelivery()) {
                String totalWithoutDriverTip = this.cartSummary.getTotalWithoutDriverTip();
                this.binding.historyText.setText(totalWithoutDriverTip);
                this.totalAmount = Double.valueOf(this.cartSummary.getTotalWithoutDriverTipAmount());
            }
            if (this.cardCoversTotal) {
                this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(Double.valueOf(this.cartSummary.getTotalWithoutDriverTipAmount()))));
            } else if (this.binding.isLockedFlag() && this.giftCard != null) {
                this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(this.giftCard.getCurrencyBalance(getPresenter().getAccountCountry()))));
            }
        }
        refreshPaymentSecurity();
    }
    public final void clearDeliveryFields() {
        this.binding.couponInput.setText("");
        this.binding.storeNameText.setText("");
        this.binding.addressInputLayout.setBackground(ResourceCompat.getDrawable(getHostActivity(), R.drawable.delivery_details_editview_border));
    }
    /**
     * The same recomputation for the case without a gift card. The card balance of the selected
     * payment is compared with the cart total so the shown amount is the part still owed.
     */
    public final void refreshTotalWithoutGiftCard() {
        Double cardBalance = getCardBalance(this.selectedPayment);
        if (isEmailValid()) {
            if (this.cartBinding.footerLayout.getVisibility() == 0) {
                this.cartBinding.secondInput.requestFocus();
                KeyboardUtils.showKeyboard(getHostActivity());
            }
            if (this.binding.isLockedFlag() && this.remainingBalance != null) {
                if (this.remainingBalance.doubleValue() > 0.0d) {
                    this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(this.remainingBalance)));
                    this.totalAmount = Double.valueOf(this.remainingBalance.doubleValue());
                } else {
                    this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(0.0d))));
                    this.totalAmount = Double.valueOf(0.0d);
                }
            } else if (this.binding.isTipEnabled() && this.cartSummary.getTotals() != null && cardBalance.doubleValue() < this.cartSummary.getTotals().getTotal()) {
                // With the balance below the total, the shown amount is the difference. For
                // example, a total of 10.00 and a balance of 3.50 shows 6.50. totalAmount is left
                // unchanged on this path.
                this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(this.cartSummary.getTotals().getTotal() - cardBalance.doubleValue()))));
            } else if (this.binding.isTipEnabled() && this.cartSummary.getTotals() != null && cardBalance.doubleValue() > this.cartSummary.getTotals().getTotal()) {
                this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                String string = getHostActivity().getResources().getString(R.string.gift_card_applied_text);
                String formatPriceString = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(this.cartSummary.getTotals().getTotal())));
                this.binding.pickupTimeText.setText(String.format(string, formatPriceString));
                String formatPriceString2 = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
                updatePlaceOrderText(formatPriceString2);
                this.totalAmount = Double.valueOf(0.0d);
            } else {
                this.binding.historyText.setText(this.cartSummary.getTotalString());
                this.totalAmount = Double.valueOf(this.cartSummary.getTotals() != null ? this.cartSummary.getTotals().getTotal() : 0.0d);
            }
            if (this.cardCoversTotal) {
                if (this.cartSummary.getTotals() != null) {
                    this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(Double.valueOf(this.cartSummary.getTotals().getTotal()))));
                }
            } else if (this.binding.isLockedFlag() && this.giftCard != null) {
                this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(this.giftCard.getCurrencyBalance(getPresenter().getAccountCountry()))));
            }
        } else {
            if (this.binding.isLockedFlag() && this.remainingBalance != null) {
                if (this.remainingBalance.doubleValue() > 0.0d) {
                    this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(this.remainingBalance)));
                    this.totalAmount = Double.valueOf(this.remainingBalance.doubleValue());
                } else {
                    this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(0.0d))));
                    this.totalAmount = Double.valueOf(0.0d);
                }
            } else if (!getPresenter().isDelivery() && getPresenter().isSaTipSupported() && !isEmailValid() && !this.artistTipApplied) {
                String totalWithoutArtistTip = this.cartSummary.getTotalWithoutArtistTip();
                this.binding.historyText.setText(totalWithoutArtistTip);
                this.totalAmount = Double.valueOf(this.cartSummary.getTotalWithoutArtistTipAmount());
                if (this.binding.isTipEnabled()) {
                    this.binding.pickupTimeText.setText(String.format(getHostActivity().getResources().getString(R.string.gift_card_applied_text), CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(this.cartSummary.getTotalWithoutArtistTipAmount())))));
                }
            } else {
                // Records whether the tip toggle was on, which decides on the next call whether
                // the total without artist tip is shown.
                this.artistTipApplied = this.binding.isTipEnabled();
                this.binding.historyText.setText(this.cartSummary.getTotalString());
                this.totalAmount = Double.valueOf(this.cartSummary.getTotals() != null ? this.cartSummary.getTotals().getTotal() : 0.0d);
            }
            if (this.cardCoversTotal) {
                this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(Double.valueOf(this.cartSummary.getTotalWithoutArtistTipAmount()))));
            } else if (this.binding.isLockedFlag() && this.giftCard != null) {
                this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(this.giftCard.getCurrencyBalance(getPresenter().getAccountCountry()))));
            }
        }
        refreshPaymentSecurity();
    }
    @Override
    public void showProductAddons(ProductDetailsResponse productDetailsResponse, List<QuickAddonData> list) {
        this.binding.setFreeItemAdded(true);
        showQuickAddons(productDetailsResponse, list);
    }
    /**
     * The order matters: the stored submit state is cleared and the payment reselected before
     * artistTipApplied is set true and totals are refreshed, so the refresh sees the current
     * selection.
     */
    @Override
    public void getDriverTipTab() {
        if (this.binding.cardContainer.getVisibility() == 8 && FeatureFlags.isLoyaltyDisabled()) {
            saveStorage(getPresenter().getStorage());
        }
        this.binding.includedTips.tipsLayout.setVisibility(8);
        if (this.cartSummary != null) {
            getPresenter().setContactlessEnabled(true);
            getPresenter().showPromotions(this.cartSummary);
        }
        this.binding.overlayFrame.setVisibility(0);
        this.binding.deliveryOptions.setVisibility(8);
        if (this.binding.isSubscriptionChecked()) {
            this.binding.tipContainer.setVisibility(0);
            this.binding.confirmContainer.setVisibility(8);
        }
        getPresenter().getStorage().clearSubmitState();
        selectPaymentMethod(this.selectedPayment);
        this.binding.setCheckoutEnabled(false);
        this.binding.setSavedCardsVisible(false);
        this.artistTipApplied = true;
        this.binding.setWalletVisible(true);
        // proceedToCart only runs for a single-payment, unlocked cart that still has items.
        if (!this.binding.isSplitPayment() && !this.binding.isCartLocked() && getPresenter().getStorage().getHasItemInCart()) {
            proceedToCart();
        }
        if (getPresenter().isSaTipSupported()) {
            refreshTotalWithoutGiftCard();
            if (PaymentHelper.isObleBex(this.selectedPayment)) {
                setPaymentState(false, "", this.checkoutInProgress);
            }
        }
        updateUtensilAndStrawOptions();
        resetErrorViews();
        clearDeliveryFields();
    }
    public final void clearCouponState() {
        this.binding.noteInput.setText((CharSequence) null);
        // couponCode becomes null here, not "", so later readers must handle null.
        this.couponCode = null;
        getPresenter().setSpecialInstructions(null);
        getPresenter().setCurbsideInstructionsToggle(false);
        getPresenter().setCurbsideInstructions(null);
    }
    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE,
    }
}
