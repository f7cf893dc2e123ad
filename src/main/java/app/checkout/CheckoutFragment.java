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
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.util.ScreenName;
import app.util.PageLoadTracker;
import app.util.LaunchDarklyFlags;
import app.util.KeyboardUtils;
import app.handler.CheckoutHandler;
import app.util.SnackbarMessage;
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
import paymentbody.PendingPayment;
import com.google.android.gms.tasks.Task;
import androidx.core.content.ContextCompat;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.InputType;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.databinding.AppTextBinding;
import app.order.OrderHelper;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.StringUtils;
import android.text.style.TypefaceSpan;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OrderExtraFeeBannerConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Discounts;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.wallet.PaymentData;
import android.text.InputFilter;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import app.util.AccessibilityUtils;
import ui.transition.TransitionHelper.Callback;
import static app.util.StringUtils.isNullOrEmpty;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.Address;
import android.view.WindowManager;
import androidx.recyclerview.widget.GridLayoutManager;
import com.google.android.gms.common.api.Status;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.BaseABTestBox;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.google.android.gms.wallet.AutoResolveHelper;
import android.text.method.HideReturnsTransformationMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.AddressInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.CardPaymentAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.SplitPaymentBody;
import java.util.Arrays;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import androidx.core.text.HtmlCompat;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.GuestProfileBody;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.PrimaryPhone;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.PrivacyPreferences;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.privacypreferences.Email;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.privacypreferences.Sms;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardCompany;
import app.util.BooleanConstants;
import java.text.SimpleDateFormat;
import android.widget.CompoundButton;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.view.Window;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import app.ui.TaxAdapter;
import app.databinding.ProfileHeaderBinding;
import android.os.Handler;
import android.os.Looper;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.FulfillmentAddress;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.RiskInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import analytics.FormAnalytics;
import java.util.HashMap;
import java.util.Iterator;
import widget.CheckoutWidget;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.RadioGroup;
import app.checkout.CartAdapter;
import common.CheckoutHelper;
import app.databinding.CheckoutSectionBinding;
import java.util.Set;
import android.text.Html;
import app.ui.LayoutUtils;
import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.BillingAddress;
import app.decoration.ListDividerDecoration;
import app.databinding.LegalCopyBindingBase;
import app.databinding.CheckableBinding;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.payment.Optional;
import java.math.RoundingMode;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.AddOn;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentBalanceResponse;
import app.analytics.ApptentiveHelper;
import app.databinding.ButtonRowBinding;
import app.databinding.DeliveryOptionsBinding;
import app.databinding.PromoCodeBinding;
import app.util.LoyaltyUtils;
import com.apptentive.android.sdk.Apptentive;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartInStock;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Curbside;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import android.location.Location;
import android.content.Context;
import android.view.LayoutInflater;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.adapter.ItemAdapter;
import app.databinding.SettingsBinding;
import app.elrinex.PromoDetailsPresenter.PendingOfferAction;
import java.util.Calendar;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.view.inputmethod.InputMethodManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import util.SessionUtils;

// Checkout screen: view setup, rewards and tip handling, payment and pickup-time
// callbacks, and order submission helpers.
// Checkout screen: builds the checkout view, wires its listeners and holds
// the state used by those listeners.
/**
 * Checkout screen view: holds the screen's state, its text watchers, and its click, focus and
 * result handlers.
 *
 * Checkout screen that renders the cart summary, fees, tips, pickup times and the store or
 * delivery address, and acts on card selection from the payment dialog.
 *
 * Checkout screen that works out how much is left to pay once a stored-value card balance is set
 * against the cart total, and drives the payment label, the place-order text and analytics from
 * that figure.
 *
 * Bag screen shown as a dialog. Its bottom sheets, vehicle pickers and promo field all report to
 * the CheckoutPresenter.
 */
public class CheckoutFragment extends BaseDialogView<CheckoutPresenter>
        implements CheckoutPresenter.BagView, ComboListAdapter.ComboActionListener {
    /**
     * Actions the promo-code area can offer.
     *
     * These are the actions the promo code field can take.
     */
    public enum PromoAction {APPLY, MANAGE, REMOVE}

    public static final Character DASH = '-';
    /**
     * Many of these fields are read and written across callbacks, so the order in which
     * setPaymentState runs against them changes what the screen shows.
     */
    public TextWatcher emailWatcher;
    public EditText promoCodeField;
    public BottomSheetBehavior<RelativeLayout> addressSheet;
    public boolean isSubmitting = false;
    public CheckoutHelper checkoutHelper;
    public OrderFreshPickUpTimesResponse pickUpTimes;
    public int selectedCardIndex;
    public OrderFreshCartSummaryResponse.Location storeLocation;
    /**
     * Set to true only when the card balance is strictly greater than the cart total, so a balance
     * exactly equal to the total leaves this false.
     */
    public boolean cardCoversTotal;
    public String orderType = "";
    public boolean cartItemRemoved;
    public boolean favItemAdded = false;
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
    public TipSelector tipSelector;
    public double driverTipAmount;
    public String[] timeSlots;
    public CartCheckoutBinding binding;
    public BaseFormBinding promoBinding;
    public BannerBinding cardSelector;
    public ProductOptionBinding bottomBinding;
    /**
     * Boxed Double, initialized to 0.0 so reading it before a tip is chosen does not fail on
     * unboxing.
     */
    public double tipAmount;
    public CounterCardBinding sheetBinding;
    public ObleBex giftCard;
    public ProgressDialog progressDialog;
    /**
     * Holds the amount still due after the card balance is deducted; only the last-checkout-tab
     * branch inside the points-applied path writes it, and every other branch leaves it as it was.
     */
    public BigDecimal remainingBalance;
    public String phoneNumber;
    public OfferAdapter offersAdapter;
    public PaymentMethodsResponse paymentMethodsResponse2;
    public com.google.android.gms.wallet.PaymentsClient paymentsClient;
    public PaymentMethod selectedPayment;
    public ObleBex selectedCard;
    public List<ObleBex> cards;
    public GpayAddressInfo googlePayAddress;
    public boolean isTipEnabled = false;
    public boolean favItemUpdated = false;
    public OrderFreshCartSummaryResponse currentCartSummary;
    public PaymentPayWithCreditBody creditPaymentBody;
    public Map<String, ComboResponse> comboResponses;
    public PendingPayment cardSelection;
    public SnackbarMessage snackbar;
    public TextWatcher phoneWatcher;
    public TextWatcher cardNumberWatcher2;
    public List<MasterPromotion> promotions = new ArrayList<>();
    public FreshOrderPickupCartBody pickupCartBody = new FreshOrderPickupCartBody();
    public FreshOrderPickupCartBody pointsRedemptionBody = new FreshOrderPickupCartBody();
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
    /**
     * LinkedHashMap keeps entries in insertion order, so anything iterating the configurations
     * sees them in the order they were added.
     */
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
    /**
     * Amount still due after card balances, clamped to zero when the balance covers the total;
     * every balance branch in setPaymentState rewrites it.
     */
    public Double totalAmount = Double.valueOf(0.0d);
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
                CheckoutFragment.this.validateCscInput(true, false);
                if (CheckoutFragment.this.binding.isPromoCodeEnabled()
                        && !CheckoutFragment.this.getPresenter()
                        .isPromoCodeApplied(CheckoutFragment.this.getPromoCode())) {
                    CheckoutFragment.this.binding.promoCodeError.setVisibility(View.VISIBLE);
                } else {
                    CheckoutFragment.this.binding.promoCodeError.setVisibility(View.GONE);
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
                    CheckoutFragment.this.termsAccepted = false;
                    CheckoutFragment.this.tipChanged = true;
                }
                // ".00" is the watcher's own output for a zero amount, so the cursor only moves to
                // the end and the text is not reformatted again.
                if (editable.toString().equals(".00")) {
                    int length = CheckoutFragment.this.cartBinding.secondInput.getText().toString().length();
                    CheckoutFragment.this.cartBinding.secondInput.setSelection(length);
                    return;
                }
                // The listener is removed before setText and added back at the end. Otherwise each
                // setText would call this watcher again and loop.
                CheckoutFragment.this.cartBinding.secondInput.removeTextChangedListener(this);
                // Stripping "$", "," and "." leaves only digits, and those digits are read as
                // cents. An empty field counts as "0".
                String digits = !TextUtils.isEmpty(editable.toString()) ? editable.toString().replaceAll("[$,.]", "") : "0";
                try {
                    // Rounding mode 3 is floor. Because the scale stays at 2, the digits shift two
                    // places. For example, typing "1234" gives 1234.00 / 100 = "12.34", and
                    // "12.345" becomes digits "12345", which gives "123.45".
                    String amount = new BigDecimal(digits).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR).toString();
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
                            CheckoutFragment.this.cartBinding.secondInput.setText(amount);
                            CheckoutFragment.this.cartBinding.secondInput.setSelection(amount.length());
                        } else {
                            CheckoutFragment.this.cartBinding.secondInput.setText(String.format(".%s", decimals));
                            CheckoutFragment.this.cartBinding.secondInput.setSelection(decimals.length() + 1);
                        }
                    }
                } catch (Exception e) {}
                CheckoutFragment.this.cartBinding.secondInput.addTextChangedListener(this);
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
                    CheckoutFragment.this.termsAccepted = false;
                    CheckoutFragment.this.tipChanged = true;
                }
                // The listener is detached while its own setText calls run, so it does not fire on
                // them.
                CheckoutFragment.this.cartBinding.secondInput.removeTextChangedListener(this);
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
                            CheckoutFragment.this.cartBinding.secondInput.setText(whole + String.format(".%s", decimals));
                            CheckoutFragment.this.cartBinding.secondInput.setSelection(CheckoutFragment.this.cartBinding.secondInput.getText().toString().length());
                        } else if (whole != null) {
                            CheckoutFragment.this.cartBinding.secondInput.setText(editable.toString());
                            CheckoutFragment.this.cartBinding.secondInput.setSelection(CheckoutFragment.this.cartBinding.secondInput.getText().toString().length());
                        } else if (decimals != null) {
                            CheckoutFragment.this.cartBinding.secondInput.setText(String.format(".%s", decimals));
                            CheckoutFragment.this.cartBinding.secondInput.setSelection(CheckoutFragment.this.cartBinding.secondInput.getText().toString().length());
                        }
                    } else {
                        try {
                            // A leading zero is dropped from two-digit input, so "05" becomes "5".
                            if (editable.toString().substring(0, 1).equalsIgnoreCase("0")
                                    && editable.toString().length() == 2) {
                                CheckoutFragment.this.cartBinding.secondInput.setText(editable.toString().substring(1, 2));
                                CheckoutFragment.this.cartBinding.secondInput.setSelection(CheckoutFragment.this.cartBinding.secondInput.getText().toString().length());
                            } else if (!(Double.parseDouble(editable.toString()) > 100.0)
                                    && editable.toString().length() <= 2) {
                                CheckoutFragment.this.cartBinding.secondInput.setText(editable.toString());
                                CheckoutFragment.this.cartBinding.secondInput.setSelection(CheckoutFragment.this.cartBinding.secondInput.getText().toString().length());
                            } else {
                                CheckoutFragment.this.cartBinding.secondInput.setText(editable.toString().substring(0, 2));
                                CheckoutFragment.this.cartBinding.secondInput.setSelection(CheckoutFragment.this.cartBinding.secondInput.getText().toString().length());
                            }
                        } catch (NumberFormatException e) {}
                    }
                } else {
                    // An emptied field is reset to "0". That setText does not re-enter this
                    // watcher, because the listener is detached at that moment.
                    CheckoutFragment.this.cartBinding.secondInput.setText("0");
                    CheckoutFragment.this.cartBinding.secondInput.setSelection(CheckoutFragment.this.cartBinding.secondInput.getText().toString().length());
                }
                CheckoutFragment.this.cartBinding.secondInput.addTextChangedListener(this);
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
        getCardsConfigOrDefault();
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
            showPrice(currentCartSummary.getTotals() != null ? currentCartSummary.getTotals().getTotal() : Double.valueOf(0));
        } else {
            buildOrderBody();
        }
        if (binding.isRewardsEnabled()) {
            boolean contactlessDelivery = cartBinding.agreeCheckBox.isChecked();
            DeliveryData deliveryData = new DeliveryData();
            deliveryData.setContactlessDelivery(contactlessDelivery);
            deliveryData.setDeliveryInstructions(cartBinding.firstInput.getText().toString());

            if (currentCartSummary.getTotals() != null) {
                // The driver tip is sent in minor units, so 2.50 becomes 250. Going through
                // BigDecimal avoids double errors; for example, 0.29 * 100 would come out as
                // 28.999… if done in double.
                deliveryData.setDriverTip(
                        BigDecimal.valueOf(currentCartSummary.getTotals().getDriverTipAmount())
                                .multiply(BigDecimal.valueOf(100)).intValue());
            }

            pickupCartBody.setDelivery(deliveryData);
        }
        // This tip is only set when rewards are off and the presenter supports this tip type. It
        // is converted to minor units the same way as the driver tip.
        if (!binding.isRewardsEnabled() && getPresenter().isSaTipSupported()){
            if (currentCartSummary.getTotals() != null) {
                BigDecimal tipsPerItem = BigDecimal.valueOf(currentCartSummary.getTotals().getTips()).multiply(BigDecimal.valueOf(100));
                pickupCartBody.setTips(tipsPerItem.intValue());
            }

        }
        FreshItems freshItems;
        List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
        freshItems = new FreshItems();
        if (currentCartSummary.getCartItems() != null) {
            for (int i = 0; i < currentCartSummary.getCartItems().size(); i++) {
                if (currentCartSummary.getCartItems().get(i).getOptions() != null && !currentCartSummary.getCartItems().get(i).getOptions().isEmpty()) {
                    // Options are removed from a copy while the loop runs over the original list.
                    // Removing from the list being iterated would throw
                    // ConcurrentModificationException.
                    List<CartOption> options = new ArrayList<>();
                    options.addAll(currentCartSummary.getCartItems().get(i).getOptions());

                        for (CartOption option : currentCartSummary.getCartItems().get(i).getOptions()) {
                            // An option is dropped if it is unavailable or out of stock. The item
                            // is then updated in place with the remaining options.
                            if (!option.isAvailable() || !option.isInStock()) {
                                options.remove(option);
                            }
                        }
                        currentCartSummary.getCartItems().get(i).setOptions(options);
                    // Only items that had at least one option are added to the update list. That
                    // stays true even if every option was filtered out.
                    cartItems.add(currentCartSummary.getCartItems().get(i));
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
        bottomSheetHolder = new BottomSheetHolder(getActivity(), getPresenter().getFulfillmentType(), LaunchDarklyFlags.isDeliveryEnabled());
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
        binding.paymentLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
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
        showSplash();
    }

    /**
     * A failed task turns Google Pay off and also resets the presenter's Google Pay default. A
     * successful task sets only the local flag.
     */
    private void onProfileLoaded(Task<Boolean> result) {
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
        showSplash();
        PaymentType paymentType = PaymentHelper.getPaymentType(selectedPayment);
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
                CheckoutFragment.this.binding.includedBottomBar.subtitleText.setVisibility(View.GONE);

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
        binding.paymentLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.view_top_shadow_bg));
        getPresenter().getStorage().clearSubmitState();
        selectPaymentMethod(selectedPayment);
        getPresenter().showCurbsideForm();
        // Storage is saved only when the card container is hidden and loyalty is disabled.
        if (binding.cardContainer.getVisibility() == View.GONE && LaunchDarklyFlags.isLoyaltyDisabled()) {
            updateStorageNotice(getPresenter().getStorage());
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
        getPresenter().trackEmptyBagAction(getActivity().getString(R.string.shop_the_menu_analytics));
        getPresenter().showLoadingState();
        // A new cart id is flagged only when there is no item in the cart and no cart session.
        if (!getPresenter().getStorage().getHasItemInCart() && TextUtils.isEmpty(getPresenter().getStorage().getCartSession())) {
            getPresenter().getStorage().isNewCartIdGenerated(true);
        }
    }

    private void onFindRestaurantClicked(View view) {
        getPresenter().trackEmptyBagAction(getActivity().getString(R.string.find_a_restaurant_analytics));
        getPresenter().openCart();
    }

    private void onPayClicked(View view) {

        // No card is passed. The selected payment type is sent as a string.
        getPresenter().proceedToPayment(null, getPresenter().getPaymentTypes(), googlePayEnabled, PaymentHelper.getPaymentType(selectedPayment).toString());
    }
    public String currentPaymentType;
    public String cardFirstName = "";
    public String vehicleColor = "";
    public String cardImageUrl = "";
    public boolean checkoutOpened = false;

    public EditText inputEditText;
    public OrderHelper orderHelper;
    public boolean pickupRetryPending = false;
    public boolean customTipActive = false;
    public boolean timeSelectionPending = false;

    private void showCheckoutViewForEdit(View view) {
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
        if (getPresenter().getStorage().isEditButtonClick() && getPresenter().isSaTipSupported() && currentCartSummary != null) {
            getPresenter().getStorage().setDriverTipTab("");
            getPresenter().clearTipsData();
            getPresenter().getStorage().isEditButtonClicked(false);
            selectedTip = getHostActivity().getResources().getString(R.string.no_tip);
            tipAmount = 0.0;
            getPresenter().updateTips(tipAmount);
            tipSelector.setSelected(selectedTip);
            onTipSelected(getHostActivity().getResources().getString(R.string.no_tip), tipAmount);
            refreshTotalWithoutGiftCard();
        }

        binding.overlayFrame.setVisibility(View.VISIBLE);
        binding.deliveryOptions.setVisibility(View.GONE);

        // The saved card or vehicle details are shown only when the colour, name and image URL are
        // all present.
        if (!TextUtils.isEmpty(vehicleColor) && !TextUtils.isEmpty(cardFirstName) && !TextUtils.isEmpty(cardImageUrl)) {
            binding.setHasErrors(true);
            binding.includedCard.container.setVisibility(View.VISIBLE);
            binding.includedCard.label.setText(vehicleColor + " " + cardFirstName);
            ImageLoader.loadImageSimple(binding.includedCard.icon.getContext(), cardImageUrl, binding.includedCard.icon);
        }
        hideSubmitButtons();

        binding.tipContainer.setVisibility(View.GONE);
        binding.confirmContainer.setVisibility(View.VISIBLE);
        PageLoadTracker.getInstance().finishTimer(ScreenName.CHECKOUT);
        showSplash();
        PaymentType paymentType = PaymentHelper.getPaymentType(selectedPayment);

        getPresenter().updatePaymentMethod(binding.isSubscriptionChecked(), paymentType);
        // Placing the order stays disabled while the card's CVV is asked.
        setPlaceOrderEnabled(!binding.isFamilyPack());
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
                CheckoutFragment.this.getPresenter().removeOffer(offer);
            }

            @Override
            public void onOfferSelected(final Offer offer) {
                CartUtils.trackStateEvent(CheckoutFragment.this.getPresenter().getAnalyticsManager(), "bag", "bag", "bag",
                        CheckoutFragment.this.getActivity().getString(R.string.promo_checkout_remove_deal_alert_description));
                // Removal needs the user to confirm. The negative button only closes the dialog.
                new android.app.AlertDialog.Builder(CheckoutFragment.this.getActivity()).setMessage(R.string.promo_checkout_remove_deal_alert_description)
                        .setPositiveButton(CheckoutFragment.this.getActivity().getString(R.string.promo_remove_deal_alert_right_cta), (dialog, which) -> removeSelectedOffer(offer, dialog, which))
                        .setNegativeButton(CheckoutFragment.this.getActivity().getString(R.string.promo_remove_deal_alert_left_cta), (dialog, which) -> closeDialog(dialog, which)).create().show();
            }

            public static void closeDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

            @Override
            public void onLinkSelected(String linkText, String cardId) {
                CheckoutFragment.this.getPresenter().showCardConfiguration(linkText, CheckoutFragment.this.cardOptions, cardId);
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
        if ((s >= CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) && s < CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) * 2) ||
                (total > 0 && total <= 1)) {

            int discount = groupIndexOf(CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()));
            applyRewardsPoints(CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()), discount);
            sheetBinding.setHasBadge(true);
            sheetBinding.setMinCount(CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()));
            sheetBinding.setTotal(discount);
        } else {
            // The points are rounded before the amount and totals are derived, and the seek bar is
            // then bounded by the max progress. The rounding has to come first so the progress and
            // max match the rounded value.
            roundTipToStep(s);
            updateRedeemAmount(s);
            updateTotals(groupIndexOf(couponProgress));
            pointsSeekBar.setMax(pointsProgress);
            pointsSeekBar.setProgress(couponProgress);
            animateProgress();
            pointsSheet.setUpdateImportantForAccessibilityOnSiblings(true);
            pointsSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            pointsSheet.setUpdateImportantForAccessibilityOnSiblings(true);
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
            bottomBinding.stepper.rightIcon.setAlpha(0.6f);
            bottomBinding.stepper.rightIcon.setClickable(false);
        } else {
            bottomBinding.stepper.rightIcon.setAlpha(1.0f);
            bottomBinding.stepper.rightIcon.setClickable(true);
        }

    }

    public final String getPromoCode() {
        // Any text typed in the coupon field is also passed on as the delivery note before it is
        // returned.
        if (!binding.couponInput.getText().toString().isEmpty()) {
            getPresenter().setDirectDeliveryNote(binding.couponInput.getText().toString());
        }
        return binding.couponInput.getText() != null ? binding.couponInput.getText().toString() : "";
    }

    @Override
    public void showPickUpTimes(OrderFreshPickUpTimesResponse response) {
        binding.setLocationSelected(false);
        // Delivery orders return early and skip the curbside filtering and time-matching below.
        // When a refresh was awaited, the payment is submitted without checking the time again.
        if (getPresenter().isDelivery()) {
            if (!awaitingRefresh) {
                this.pickUpTimes = response;
                // The first offered time is used only when the list has entries. With an empty
                // list, currentPaymentType keeps its previous value, which may be null, and that
                // value is still passed to setPickupTime.
                if (pickUpTimes != null && pickUpTimes.availableTimes != null && !pickUpTimes.availableTimes.isEmpty()) {
                    currentPaymentType = response.availableTimes.get(0);
                }
                getPresenter().refreshMenu();
                getPresenter().setPickupTime(currentPaymentType);
                binding.addCardContainer.setVisibility(View.VISIBLE);
                binding.executePendingBindings();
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
        if (isCurbsideTimeValid() && getPresenter().hasCurbsideSupport() && getPresenter().getFulfillmentType().equals("curbside")) {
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
        } else if (checkoutInProgress) {
            // Edit pickup time was tapped: the times it loaded are offered
            showPickupTimes();
            checkoutInProgress = false;
            if (pickUpTimes.availableTimes != null && !pickUpTimes.availableTimes.isEmpty()) {
                currentPaymentType = getPresenter().getSelectedPickUpTime();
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
            binding.executePendingBindings();
            getCardsConfigOrDefault();
            progressDialog.dismiss();
        } else {
            if (pickUpTimes.availableTimes != null && !pickUpTimes.availableTimes.isEmpty()) {
                currentPaymentType = getPresenter().getSelectedPickUpTime();
                // The stored time is kept only if it is still offered, no time selection is
                // pending and the binding marks a time as chosen. Otherwise the first offered time
                // replaces it and the pending flag is cleared.
                if (isSelectedTimeAvailable() && !timeSelectionPending && binding.isTimeSelected()) {

                    binding.zipText.setText(DateUtils.formatStoreTime(currentPaymentType));
                    binding.progressText.setContentDescription(getHostActivity().getString(R.string.edit_time));
                    if (getPresenter().getFulfillmentType().equalsIgnoreCase("curbside")) {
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
            binding.executePendingBindings();
            getCardsConfigOrDefault();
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
            ROStore storeInfo = getPresenter().getStoreInfo();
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
        AppTextBinding banner = binding.includedLayout5;
        if (orderExtraFeeBannerConfiguration != null) {
            if (getPresenter().getFulfillmentType().equalsIgnoreCase("pickup") && orderExtraFeeBannerConfiguration.isInStorePickup() ||
                    getPresenter().getFulfillmentType().equalsIgnoreCase("curbside") && orderExtraFeeBannerConfiguration.isCurbsidePickup() ||
                    getPresenter().getFulfillmentType().equalsIgnoreCase("delivery") && orderExtraFeeBannerConfiguration.isDelivery())
                getPresenter().finishOrder();
            // The extra fee message appears only for delivery, with configured fee text and a
            // positive fee. Every other case hides it.
            if (!TextUtils.isEmpty(orderExtraFeeBannerConfiguration.getExtraDeliveryFees()) && getPresenter().getFulfillmentType().equalsIgnoreCase("delivery")) {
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
        getCardsConfigOrDefault();
        progressDialog.dismiss();

    }

    private static final String PAYMENT_METHOD_DATA = "paymentMethodData";
    private static final String EMAIL = "email";
    private static final String INFO = "info";
    private static final String BILLING_ADDRESS = "billingAddress";
    private static final String PHONE_NUMBER = "phoneNumber";
    private static final String NAME = "name";

    /**
     * Reads the email, billing address, phone, name and token from the wallet result JSON. The
     * email, phone and name default to "" when empty. A null payload returns with nothing changed.
     */
    public final void parseWalletPaymentData(PaymentData paymentData) {
        JSONObject paymentJson, userInfo, addressInfo;
        String paymentInfo = paymentData.toJson();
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
            currentPaymentType = getPresenter().getSelectedPickUpTime();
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
                    getCardsConfigOrDefault();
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
            PaymentType payment = PaymentHelper.getPaymentType(selectedPayment);
            paymentCode = getPresenter().paymentTypeLabel(payment) + "|gift card";
            paymentType = (payment.name().equalsIgnoreCase("GooglePay") ? "n/a" : payment.name().equalsIgnoreCase("SubwayGiftCard") ?
                    "none" : payment.name()) + "|" + "none";

        } else if (selectedPayment != null) {
            PaymentType payment = PaymentHelper.getPaymentType(selectedPayment);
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
        if (currentCartSummary.getCartItems().isEmpty()) {
            if (!UserManager.getInstance().isGuestUser())
                getPresenter().trackEmptyBagState();
        } else {
            getPresenter().trackBagAnalytics(currentCartSummary, "");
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
        pointsToRedeem.setConversionCount(toRewardCount(points));
        pointsToRedeem.setConvertedAmount(convertedAmount);
        pointsToRedeem.setConvertedCurrency(CurrencyFormatter.currencyCodeForStore());
        pointsToRedeem.setLoyaltyVendor(getPresenter().getStorage() != null && getPresenter().getStorage().getTierConfigurtionResponse() != null &&
                !TextUtils.isEmpty(getPresenter().getStorage().getTierConfigurtionResponse().getLoyaltyVendor()) ? getPresenter().getStorage().getTierConfigurtionResponse().getLoyaltyVendor() : "kobie");
        pointsToRedeem.setUnit(getPresenter().getStorage() != null && getPresenter().getStorage().getTierConfigurtionResponse() != null && !TextUtils.isEmpty(getPresenter().getStorage().getTierConfigurtionResponse().getUnit()) ? getPresenter().getStorage().getTierConfigurtionResponse().getUnit() : "points");
        pointsToRedeem.setConversionIncrement(getPresenter().getStorage() != null && getPresenter().getStorage().getTierConfigurtionResponse() != null && getPresenter().getStorage().getTierConfigurtionResponse().getPointsForReward() != null ?
                getPresenter().getStorage().getTierConfigurtionResponse().getPointsForReward() : CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()));
        discount.setPointsToRedeem(pointsToRedeem);
        pointsRedemptionBody.setDiscounts(discount);
        getPresenter().applyPointsRedemption(pointsRedemptionBody, 0, 0);
    }
    public String couponCode2 = "";
    public boolean sheetExpanded = false;
    public boolean artistTipApplied = false;
    /**
     * -1 means no tip option is selected.
     */
    public int selectedTipIndex = -1;

    /**
     * Animates a ProgressBar linearly between two values. The value is truncated to int on every
     * frame. For example, from 0 to 300 at time 0.5 sets 150.
     *
     * Represents an animation effect that changes the percentage within a progress bar.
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

    @Override
    public void showPaymentResult(BasicResponse result, String title, String message, String deliveryType, String code, Boolean customerResponseTaken_toContinue) {
        progressDialog.dismiss();
        awaitingRefresh = false;
        if (isSubmitting())
            getPresenter().trackPaymentError(message,deliveryType,code,customerResponseTaken_toContinue);
        setProgressVisible(false);
        // This specific error code is tracked as restaurant unavailable. With the delivery fee
        // waived, a store-closed popup returns to the cart. Otherwise the bottom bar is restored
        // and the cart items from the error detail replace the summary.
        if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase("DORD-3006")) {
            getPresenter().trackRestaurantUnavailableModal(deliveryType,code);
            if (binding.isDeliveryFeeWaived()) {
                showStoreClosedPopup(new Callback() {
                    @Override
                    public void onComplete() {
                        CheckoutFragment.this.getPresenter().openCart();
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
                        currentCartSummary = new OrderFreshCartSummaryResponse();
                        currentCartSummary.setCartItems(result.getDetail().getCartItems());
                        initCartAdapter(getPresenter().getImageBaseUrl());
                        binding.setFreshCartSummary(currentCartSummary);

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
                invalidMessage = getActivity().getString(R.string.checkout_single_payment_error);
            } else {
                invalidMessage = getActivity().getString(R.string.checkout_unspported_all_payment_error);
            }
        } else {
            if (getPresenter().hasSupportedPaymentMethod(methods)) {
                invalidMessage = getActivity().getString(R.string.checkout_unspported_payment_error);
            } else {
                invalidMessage = getActivity().getString(R.string.checkout_unspported_all_payment_error);
            }
        }
        // The error text is the default alert title and the message joined by ':'.
        String message = getActivity().getString(R.string.alertdialog_default_title)+":"+invalidMessage;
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
                binding.includedMap.stepper.seekBar,
                CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()),
                couponProgress
        );
        binding.includedMap.stepper.seekBar.startAnimation(anim);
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
                    : CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()));
            discounts.setPointsToRedeem(pointsToRedeem);
            pointsRedemptionBody.setDiscounts(discounts);
        }
         // After the reset above, both getters return non-null whenever pointsToRedeem exists, so
         // this branch is taken in that case with the saved locals. The zero call is made only
         // when pointsToRedeem is null.
         if (pointsToRedeem != null && pointsToRedeem.getConvertedPoints() != null && pointsToRedeem.getConvertedAmount() != null) {
            getPresenter().applyPointsRedemption(pointsRedemptionBody,points,amount);
         }else {
             getPresenter().applyPointsRedemption(pointsRedemptionBody,0,0);
         }


    }

    public final void showInvalidCsc() {
        binding.storeNameText.setVisibility(View.VISIBLE);
        binding.storeNameText.setText(getActivity().getString(R.string.csc_invalid_message));
    }

    @Override
    public void showVoucherOffers(String code, String voucherImageUrl, String title, VoucherInquiryResponse.OffersList offer) {
        promoBinding.headerContainer.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_error_promo_code));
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

        if (LaunchDarklyFlags.isPhoneNumberEnabled()){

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
                            if (DASH == c) {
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
                                        String.valueOf(DASH)).length <= 2) {
                            s.insert(s.length() - 1, String.valueOf(DASH));
                        }
                        // Validation reads the field again rather than using s, so it sees the
                        // text after the delete or insert above. The check icon and the form's
                        // address-valid flag always change together.
                        if (CheckoutFragment.this.getPresenter().isValidPhone(CheckoutFragment.this.binding.includedHeaderBar.phoneInput.getText().toString())){
                            CheckoutFragment.this.binding.includedHeaderBar.phoneValidIcon.setVisibility(View.VISIBLE);
                            CheckoutFragment.this.binding.setAddressValid(true);
                        }else {
                            CheckoutFragment.this.binding.includedHeaderBar.phoneValidIcon.setVisibility(View.GONE);
                            CheckoutFragment.this.binding.setAddressValid(false);

                        }

                        // Called after every keystroke, whether or not the number became valid.
                        CheckoutFragment.this.refreshCvvState();
                    }
                });

    }

    /**
     * count is converted by groupIndexOf before comparing. The result is clamped to the conversion
     * limit whenever the cart total or the grouped count reaches it. Below the limit it falls to
     * the cart total, floored and then passed to roundDownToEven.
     */
    public void updateRedeemAmount(int count) {
        int minPoints = getPresenter().getMaxConversions();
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
                CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());

    }

    public final void refreshCvvState() {
        if (binding.isPointsApplied()) {
            setPlaceOrderEnabled(isFormValid());
        }
    }

    @Override
    public void onRefreshRequested() {
        getCardsConfigOrDefault();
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
        // the member's reward certificates that the cart lists: what they are worth, or what is applied, and a tap
        // that opens the manage rewards modal
        int worth = 0, applied = 0;
        for (Certificate certificate : cart.getCertificates() == null ? new ArrayList<Certificate>() : cart.getCertificates()) {
            worth += certificate.amount;
            applied += certificate.applied ? certificate.amount : 0;
        }
        binding.rewardPointsButton.setVisibility(worth > 0 ? View.VISIBLE : View.GONE);
        binding.rewardPointsButton.setText(applied > 0 ? getHostActivity().getString(R.string.manage_rewards_applied, CurrencyFormatter.formatWholeAmount(applied))
                : CurrencyFormatter.formatWholeAmount(worth) + " " + getHostActivity().getString(R.string.in_rewards));
        binding.rewardPointsButton.setOnClickListener(v -> getPresenter().showCertificates());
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
            binding.setDeliverySelected(true);
            binding.setTipEnabled(false);
            binding.setFavoritesShown(false);
            binding.setTipEnabled(false);
        } else if (!TextUtils.isEmpty(slot) && slot.equalsIgnoreCase("pickup")) {
            binding.setTipEnabled(false);
            binding.autoRefreshSwitch.setChecked(false);
            binding.setPickupMode(false);
            binding.setDeliverySelected(false);
            binding.setFavoritesShown(false);

        } else if (!TextUtils.isEmpty(slot) && slot.equalsIgnoreCase("curbside")) {
            binding.setTipEnabled(true);
            binding.autoRefreshSwitch.setChecked(true);
            binding.setPickupMode(false);
            binding.setDeliverySelected(false);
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
        binding.addressInputLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.delivery_details_editview_border));
    }



    /**
     * The gift card flow. A payment whose id is "0" forces rewards on and clears the card, so the
     * no-card branch below runs. Any other case applies the card against the cart total.
     */
    public final void updateGiftCardView(ObleBex card) {
        binding.setRewardsEnabled(currentCartSummary.getCartItems() == null || currentCartSummary.getCartItems().isEmpty());
        binding.applyCouponButton.setContentDescription(getActivity().getString(R.string.add_gift_card));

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
            subCheck = LaunchDarklyFlags.isSplitPaymentEnabled();

        binding.setSubscriptionChecked(subCheck);

        binding.setGiftCardVisible(LaunchDarklyFlags.isGiftCardEnabled());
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
            updatePlaceOrderText(currentCartSummary.getTotalString());
            binding.setMealDealExpanded(false);
            cartBinding.setAgreed(false);
            if (binding.isRewardsEnabled()) {
                refreshTotalWithGiftCard();
            } else if (getPresenter().isSaTipSupported()) {
                refreshTotalWithoutGiftCard();
            } else {
                binding.historyText.setText(currentCartSummary.getTotalString());
                // totalAmount is kept in step with the shown total because refreshPaymentSecurity
                // compares it with the CVM threshold.
                totalAmount = currentCartSummary.getTotals()!=null ? currentCartSummary.getTotals().getTotal() : 0.0;
            }
            setPaymentState(false, "", driverTipIncluded);
            return;
        }

        selectedCard = card;
        binding.setMealDealExpanded(true);
        cartBinding.setAgreed(true);

        // A missing totals object counts as a zero order total.
        BigDecimal orderTotal = currentCartSummary.getTotals()!=null? BigDecimal.valueOf(currentCartSummary.getTotals().getTotal()): BigDecimal.valueOf(0);

        // A balance strictly greater than the total pays for the whole order, so the label shows
        // the order total and the amount due becomes zero. An equal balance takes the else branch
        // but still leaves zero remaining below.
        if (getCardBalance(card) > orderTotal.doubleValue()) {
            binding.discountLabelText.setText(getActivity().getString(R.string.checkout_giftcard_amount_applied,
                    getPresenter().formatPrice(currentCartSummary.getTotals().getTotal())));
            cardCoversTotal = true;
            orderTotal = new BigDecimal(0);
        } else {
            cardCoversTotal = false;
            binding.discountLabelText.setText(getActivity().getString(R.string.checkout_giftcard_amount_applied,
                    getPresenter().formatPrice(card.getCurrencyBalance(getPresenter().getAccountCountry()))));
            giftCard = card;
        }

        binding.feeLabelText.setText(getActivity().getString(R.string.gift_card_ending_in, card.getLastFour()));
        binding.feeLabelText.setContentDescription(getActivity().getString(R.string.gift_card_ending_in, card.getLastFour()));
        binding.discountAmountText.setText(getActivity().getString(R.string.gift_card_available_balance,
                formatObleBexBalance(card)));
        binding.discountAmountText.setContentDescription(getActivity().getString(R.string.gift_card_available_balance,
                formatObleBexBalanceForAccessibility(card)));
        binding.setLocked(hasSufficientGiftCardBalance(card) && !binding.isGiftCardDisabled());

        // The remainder is the total minus the card balance, and never goes below zero. For
        // example, a total of 12.50 with a balance of 5.00 leaves 7.50, while a balance of 20.00
        // leaves 0. When the card covers everything, orderTotal was zeroed, so the difference is
        // negative and the result is 0.
        BigDecimal remaining = currentCartSummary.getTotals()!=null && orderTotal.subtract(BigDecimal.valueOf(getCardBalance(card))).doubleValue() >= 0 ? BigDecimal.valueOf(currentCartSummary.getTotals().getTotal()).subtract(BigDecimal.valueOf(getCardBalance(card))) : new BigDecimal(0);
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
            binding.pickupTimeText.setText("-"+CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotals().getTotal())));

        }else {
            if (card.balance != null ) {
                String balanceFormat = formatAvailableBalance(card);
                if (!getPresenter().getStoreAddressCountry().equals(getPresenter().getAccountCountry())) {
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
        binding.executePendingBindings();
    }


    @Override
    public void onCartSummary(final OrderFreshCartSummaryResponse cart) {
        // Hide the bottom sheet unless it is expanded.
        if (!sheetExpanded) {
            pointsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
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
            pointsSheet = BottomSheetBehavior.from(bottomBinding.detailsRow);
            pointsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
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
                updateCheckoutButton(currentCartSummary);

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
            View view = binding.includedProfile.lottieView;
            AccessibilityUtils.performClickDelayed(view, 1000, 4, view.getContext());
        }
    }

    @Override
    public void showAddressError(String title, String message) {
        binding.confirmButton.setEnabled(true);
        binding.cancelButton.setEnabled(true);
        getCardsConfigOrDefault();
        progressDialog.dismiss();
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(R.string.sodium_warning_ok, (dialog1, id) -> {
                    onDismissDialog(dialog1, id);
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
            if (currentCartSummary != null && paymentMethodsResponse != null &&
                    paymentMethodsResponse.getCVMThreshold() != null &&
                    paymentMethodsResponse.getCVMThreshold().getCvv()!=null &&
                    PaymentHelper.isSupportedCard(selectedPayment)) {
                boolean check = getPresenter()
                        .isOrderAmountSufficient(currentCartSummary.getFulfillmentType(),totalAmount,
                        paymentMethodsResponse.getCVMThreshold().getCvv());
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
        getCardsConfigOrDefault();
        progressDialog.dismiss();
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getActivity().getString(R.string.txt_ok), (dialog, id) -> {
                    onOkClick(dialog, id);
                })
                .create()
                .show();
    }
    public boolean cartLoaded2 = false;


    /**
     * Renders the given cart summary: totals and fees, tip options, pickup times, the store or
     * delivery address and the offers of the cart.
     *
     * @param cartSummary    The {@link OrderFreshCartSummaryResponse} containing the details of the user's cart.
     * @param comboResponses The combos of the cart, by key.
     * @param isRefresh      A boolean indicating whether this is a refresh of the cart data or an initial load.
     */
    @Override
    public void showComboItems(OrderFreshCartSummaryResponse cartSummary, Map<String, ComboResponse> comboResponses, boolean isRefresh) {
        // This only clears the empty-cart flag. It never sets the flag back to true, so an empty
        // cart has to be recorded elsewhere.
        if (getPresenter().getStorage().getHasItemInCart()) {
            getPresenter().getStorage().setIsEmptyCart(false);
        }

        binding.setLocationSelected(false);
        store = getPresenter().getStoreInfo();
        this.currentCartSummary = cartSummary;
        this.comboResponses = comboResponses;
        // The summary and combos are stored in fields before any of the update calls below run, so
        // later steps such as setupOffers and submitPayment use this call's data.
        cartLoaded2 = true;

        updateCheckoutSections();
        binding.setSplitPaymentEnabled(CartUtils.isStoreInPuertoRico(getPresenter().getStorage()));

        binding.orderStatusText.setVisibility(View.VISIBLE);
        binding.orderNumberText.setVisibility(View.VISIBLE);
        binding.historyText.setVisibility(View.VISIBLE);
        binding.setDeliveryTime(getPresenter().getCartDisclaimer());
        updateEarnPoints();

        if (store != null) {
            binding.includedPickup.setActive(true);
            if (this.currentCartSummary.getCartItems().isEmpty()) {
                binding.includedPickup.setEmptyState(true);
            }
        }
        updateRewardsBanner();

        binding.setFreshCartSummary(cartSummary);
        updateCertificateAction(cartSummary);

        initCartAdapter(getPresenter().getImageBaseUrl());

        getEmptyCartMessage();

        if (this.currentCartSummary.getCartItems().isEmpty()) {
            getPresenter().getStorage().setHasItemInCart(false);
            if (!UserManager.getInstance().isGuestUser()) {
                getPresenter().trackEmptyBagState();
            }
            cartBinding.errorText.setVisibility(View.GONE);
        }

        boolean isProductsAvailable = getPresenter().hasDineInTax();
        binding.setOrderPlaced(isProductsAvailable);
        // The dine-in or take-out choice is preselected only for pickup, when dine-in tax applies,
        // and when the delivery fee is not waived.
        if (isProductsAvailable && getPresenter().getFulfillmentType().equalsIgnoreCase("pickup")) {
            if (!binding.isDeliveryFeeWaived()) {
                if (getPresenter().isDineIn()) {
                    binding.includedBanner.firstOption.setChecked(true);
                } else {
                    binding.includedBanner.secondOption.setChecked(true);
                }
            }
        }
        // Zero is formatted through the same currency helpers as the totals. This lets the
        // case-insensitive string comparison detect a zero taxes-and-fees total, and in that case
        // the share icon is hidden. Nothing in this method shows the icon again.
        String string = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        if (this.currentCartSummary.getTotals() != null && this.currentCartSummary.getTotals().getTaxesAndFeesTotalString(binding.isRewardsEnabled()).equalsIgnoreCase(string)) {
            binding.shareIcon.setVisibility(View.GONE);
        }

        showTaxes(this.currentCartSummary);

        // Totals are rendered one of three ways. Delivery shows the fee rows and tips.
        // Non-delivery with tip support shows tips but no fee rows. Everything else shows only the
        // total. When totals are null, a zero total is shown instead.
        if (this.currentCartSummary.getTotals() != null) {
            if (getPresenter().isDelivery()) {
                if (this.currentCartSummary.getCartItems() != null && !this.currentCartSummary.getCartItems().isEmpty()) {
                    if (this.currentCartSummary.getTotals().getServiceFeeAmount() > 0) {
                        binding.nutritionText.setText(this.currentCartSummary != null && this.currentCartSummary.getTotals() != null
                                ? this.currentCartSummary.getTotals().getServiceFeeString()
                                : "");
                        binding.menuContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.menuContainer.setVisibility(View.GONE);
                    }

                    if (this.currentCartSummary.getTotals().getSmallOrderFeeAmount() > 0) {
                        binding.priceLabelText.setText(this.currentCartSummary != null && this.currentCartSummary.getTotals() != null
                                ? this.currentCartSummary.getTotals().getSmallOrderFeeString()
                                : "");
                        binding.historyContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.historyContainer.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(this.currentCartSummary.getTotals().getExtraDealsString())) {
                        // The deals amount is shown as a discount with a leading minus, so "$2.00"
                        // becomes "-$2.00".
                        binding.taxAmountText.setText(String.format("-%s", this.currentCartSummary.getTotals().getExtraDealsString()));
                        binding.taxLabelText.setVisibility(View.VISIBLE);
                        binding.taxAmountText.setVisibility(View.VISIBLE);
                    } else {
                        binding.taxLabelText.setVisibility(View.GONE);
                        binding.taxAmountText.setVisibility(View.GONE);
                    }

                    // Visibility depends on the Prop 22 fee amount, but the text comes from the
                    // other-fee string.
                    if (this.currentCartSummary.getTotals().getProp22FeeAmount() > 0) {
                        binding.unitPriceText.setText(this.currentCartSummary != null && this.currentCartSummary.getTotals() != null
                                ? this.currentCartSummary.getTotals().getOtherFeeString()
                                : "");
                        binding.favoriteContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.favoriteContainer.setVisibility(View.GONE);
                    }

                    // Tip options and the tip amount are set up before the adapter is attached and
                    // notified, so the list renders with the current options.
                    setupTipOptions();
                    updateTipAmount();
                    cartBinding.itemList.setAdapter(tipSelector);
                    tipSelector.notifyDataSetChanged();
                } else {
                    // A delivery cart with no items clears the saved driver tip tab, and its total
                    // is taken straight from the totals.
                    getPresenter().getStorage().setDriverTipTab("");
                    updatePlaceOrderText(this.currentCartSummary.getTotals().getTotalString());
                    binding.historyText.setText(this.currentCartSummary.getTotals().getTotalString());
                    totalAmount = this.currentCartSummary.getTotals().getTotal();
                }

                updateDeliveryFeesNotice();
            } else if (!getPresenter().isDelivery() && getPresenter().isSaTipSupported()) {
                if (this.currentCartSummary.getCartItems() != null && !this.currentCartSummary.getCartItems().isEmpty()) {
                    updatePlaceOrderText(this.currentCartSummary.getTotals().getTotalString());
                    binding.historyText.setText(this.currentCartSummary.getTotals().getTotalString());
                    totalAmount = this.currentCartSummary.getTotals().getTotal();
                    binding.historyContainer.setVisibility(View.GONE);
                    binding.menuContainer.setVisibility(View.GONE);
                    binding.taxLabelText.setVisibility(View.GONE);
                    binding.taxAmountText.setVisibility(View.GONE);
                    binding.favoriteContainer.setVisibility(View.GONE);
                    binding.setLoyaltyVisible(false);
                    setupTipOptions();
                    updateTipAmount();
                    cartBinding.itemList.setAdapter(tipSelector);
                    tipSelector.notifyDataSetChanged();
                } else {
                    getPresenter().getStorage().setDriverTipTab("");
                    updatePlaceOrderText(this.currentCartSummary.getTotals().getTotalString());
                    binding.historyText.setText(this.currentCartSummary.getTotals().getTotalString());
                    totalAmount = this.currentCartSummary.getTotals().getTotal();
                }
            } else {
                updatePlaceOrderText(this.currentCartSummary.getTotals().getTotalString());
                binding.historyText.setText(this.currentCartSummary.getTotals().getTotalString());
                totalAmount = this.currentCartSummary.getTotals().getTotal();
                binding.historyContainer.setVisibility(View.GONE);
                binding.menuContainer.setVisibility(View.GONE);
                binding.taxLabelText.setVisibility(View.GONE);
                binding.taxAmountText.setVisibility(View.GONE);
                binding.favoriteContainer.setVisibility(View.GONE);
                binding.setLoyaltyVisible(false);
            }
        } else {
            // With no totals, the total falls back to a formatted 0.0, and totalAmount is reset so
            // a stale amount is not kept.
            updatePlaceOrderText(CurrencyFormatter.formatAmountWithSymbol(0.0));
            binding.historyText.setText(CurrencyFormatter.formatAmountWithSymbol(0.0));
            totalAmount = 0.0;
            // Fee rows are hidden only when the fulfillment type is known and is not delivery. An
            // empty type leaves them unchanged.
            if (!getPresenter().getFulfillmentType().isEmpty() && !getPresenter().getFulfillmentType().equalsIgnoreCase("delivery")) {
                binding.historyContainer.setVisibility(View.GONE);
                binding.menuContainer.setVisibility(View.GONE);
                binding.taxLabelText.setVisibility(View.GONE);
                binding.taxAmountText.setVisibility(View.GONE);
                binding.favoriteContainer.setVisibility(View.GONE);
            }

        }
        refreshPaymentSecurity();
        setupOffers();
        updateGiftCardView(selectedCard);
        // Pickup times are requested only on the first render, never on a refresh. The branches
        // are checked in order and the first match wins. The waived-fee branch only shows the
        // times already cached, which may still be null.
        if (!isRefresh) {
            if (pickUpTimes == null && ("pickup".equalsIgnoreCase(getPresenter().getFulfillmentType()) || "curbside".equalsIgnoreCase(getPresenter().getFulfillmentType()))) {
                getPresenter().loadPickupTimes();
            } else if (getPresenter().isFeatureEnabled() && ("pickup".equalsIgnoreCase(getPresenter().getFulfillmentType()) || "curbside".equalsIgnoreCase(getPresenter().getFulfillmentType()))) {
                getPresenter().loadPickupTimes();
            } else if (isTipEnabled && ("pickup".equalsIgnoreCase(getPresenter().getFulfillmentType()) || "curbside".equalsIgnoreCase(getPresenter().getFulfillmentType()))) {
                getPresenter().loadPickupTimes();
            } else if (binding.isDeliveryFeeWaived()) {
                // While a refresh is awaited, the dialog stays open.
                if (!awaitingRefresh) {
                    dismissDialog();
                }
                showPickUpTimes(pickUpTimes);
            } else if ("pickup".equalsIgnoreCase(getPresenter().getFulfillmentType()) || "curbside".equalsIgnoreCase(getPresenter().getFulfillmentType())) {
                getPresenter().loadPickupTimes();
            }
        }
        if (!binding.isDeliveryFeeWaived()) {
            updateOrderTypeUi();
        }
        // A new location is built on every call. If the address copy below throws, it is kept
        // without an address or coordinates.
        storeLocation = new OrderFreshCartSummaryResponse.Location();
        OrderFreshCartSummaryResponse.Address address = new OrderFreshCartSummaryResponse.Address();
        // The address source depends on fulfillment. Non-delivery with a store uses the store's
        // address, or the cart location if the store has none. Non-delivery without a store uses
        // the cart location. Delivery uses the delivery address.
        if (store != null && !currentCartSummary.getFulfillmentType().equalsIgnoreCase("delivery")) {
            Address address2 = store.getAddress();
            if (address2 == null) {
                if (currentCartSummary != null && currentCartSummary.getLocation() != null && currentCartSummary.getLocation().getAddress() != null) {
                    if (currentCartSummary.getLocation().getAddress().getStreetAddress1() != null && !currentCartSummary.getLocation().getAddress().getStreetAddress1().isEmpty()) {
                        binding.setScheduleEnabled(true);
                        binding.badgeLabelText.setText(currentCartSummary.getLocation().getAddress().getStreetAddress1());
                        binding.badgeLabelText.setContentDescription(currentCartSummary.getLocation().getAddress().getStreetAddress1());
                    }
                    String cityLine = "";
                    if (currentCartSummary.getLocation().getAddress().getCity() != null && !currentCartSummary.getLocation().getAddress().getCity().isEmpty()) {
                        // Every part is followed by ", ", so the line ends with a trailing
                        // separator, e.g. "Springfield, IL, 62701, ".
                        cityLine = "".concat(currentCartSummary.getLocation().getAddress().getCity()).concat(", ");
                    }
                    if (currentCartSummary.getLocation().getAddress().getState() != null && !currentCartSummary.getLocation().getAddress().getState().isEmpty()) {
                        cityLine = cityLine.concat(currentCartSummary.getLocation().getAddress().getState()).concat(", ");
                    }
                    if (currentCartSummary.getLocation().getAddress().getPostalCode() != null && !currentCartSummary.getLocation().getAddress().getPostalCode().isEmpty()) {
                        cityLine = cityLine.concat(currentCartSummary.getLocation().getAddress().getPostalCode()).concat(", ");
                    }
                    if (!cityLine.isEmpty()) {
                        binding.setOnlineOrder(true);
                        binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + cityLine);
                    }

                    if (currentCartSummary.getLocation().getAddress().getStreetAddress3() != null && !currentCartSummary.getLocation().getAddress().getStreetAddress3().isEmpty()) {
                        binding.setCardEnabled(true);
                        binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + currentCartSummary.getLocation().getAddress().getStreetAddress3());
                        binding.badgeLabelText.setContentDescription(binding.badgeLabelText.getText().toString() + " " + currentCartSummary.getLocation().getAddress().getStreetAddress3());
                    }
                    // Any exception while copying is swallowed, so storeLocation may end up with
                    // only part of its data.
                    try {
                        address.setCity(currentCartSummary.getLocation().getAddress().getCity());
                        address.setState(currentCartSummary.getLocation().getAddress().getState());
                        address.setCountry(currentCartSummary.getLocation().getAddress().getCountry());
                        address.setStreetAddress1(currentCartSummary.getLocation().getAddress().getStreetAddress1());
                        address.setStreetAddress2(currentCartSummary.getLocation().getAddress().getStreetAddress2());
                        address.setStreetAddress3(currentCartSummary.getLocation().getAddress().getStreetAddress3());
                        address.setPostalCode(currentCartSummary.getLocation().getAddress().getPostalCode());
                        storeLocation.setLongitude(store.getLongitude());
                        storeLocation.setLatitude(store.getLatitude());
                        storeLocation.setAddress(address);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                String cityLine = "";
                if (!isNullOrEmpty(address2.getStreetAddress3())) {
                    // This branch is reached only when streetAddress3 is set. The country helpers
                    // then pick the line format.
                    if (isFinlandStore() || isGermanyStore()) {
                        if (!isNullOrEmpty(address2.getFormattedAddressLineForCheckout())) {
                            binding.setScheduleEnabled(true);
                            binding.badgeLabelText.setText(address2.getFormattedAddressLineForCheckout());
                            binding.badgeLabelText.setContentDescription(address2.getFormattedAddressLineForCheckout());
                            binding.stepText.setContentDescription(binding.stepCountText.getContext().getString(R.string.edit_pickup_time));
                        }
                        if (address2.getZip() != null && !isNullOrEmpty(address2.getZip())) {
                            // The zip is wrapped in separators and the city is appended, e.g. zip
                            // "12345" and city "Town" give ", 12345, Town".
                            cityLine = ", " + "".concat(address2.getZip()).concat(", ");
                        }
                        if (address2.getCity() != null && !isNullOrEmpty(address2.getCity())) {
                            cityLine = cityLine + address2.getCity();
                        }
                        if (!cityLine.isEmpty()) {
                            binding.setOnlineOrder(true);
                            binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + cityLine);
                        }
                    } else if (isUkOrIreland()) {

                        if (!isNullOrEmpty(address2.getFormattedAddressForCheckout())) {
                            binding.setScheduleEnabled(true);
                            binding.badgeLabelText.setText(address2.getFormattedAddressForCheckout());
                            binding.badgeLabelText.setContentDescription(address2.getFormattedAddressForCheckout());
                            binding.stepText.setContentDescription(binding.stepCountText.getContext().getString(R.string.edit_pickup_time));

                        }
                        String streetAddr = "";
                        if (binding.badgeLabelText.getText().toString().isEmpty()) {
                        }
                        if (!isNullOrEmpty(address2.getCity()) && !isNullOrEmpty(address2.getZip())) {
                            // Both city and zip are required. For example, city "Town", state "ST"
                            // and zip "AB1" give "Town,ST AB1", which is then joined to the label
                            // with ", ".
                            streetAddr = streetAddr + "".concat(address2.getCity() + "," + address2.getState().concat(" ") + address2.getZip());
                            binding.badgeLabelText.getText().toString();
                        }
                        if (!streetAddr.isEmpty()) {
                            binding.setOnlineOrder(true);
                            String fullAddr = binding.badgeLabelText.getText().toString() + ", " + streetAddr;
                            binding.badgeLabelText.setText(fullAddr);
                        }
                    } else {
                        if (!isNullOrEmpty(address2.getStreetAddress1And2())) {
                            binding.setScheduleEnabled(true);
                            binding.badgeLabelText.setText(address2.getStreetAddress1And2());
                            binding.badgeLabelText.setContentDescription(address2.getStreetAddress1And2());
                            binding.stepText.setContentDescription(binding.stepCountText.getContext().getString(R.string.edit_pickup_time));
                        }
                        String streetAddr = "";
                        if (address2.getCity() != null && !isNullOrEmpty(address2.getCity())) {
                            streetAddr = streetAddr + "".concat(address2.getCity()).concat(", ");
                        }
                        if (address2.getState() != null && !isNullOrEmpty(address2.getState())) {
                            streetAddr = streetAddr + address2.getState().concat(" ");
                        }
                        if (address2.getZip() != null && !isNullOrEmpty(address2.getZip())) {
                            streetAddr = streetAddr + address2.getZip();
                        }
                        if (!streetAddr.isEmpty()) {
                            binding.setOnlineOrder(true);
                            binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + streetAddr);
                        }
                        if (!isNullOrEmpty(address2.getStreetAddress3())) {
                            binding.setCardEnabled(true);
                            binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + address2.getStreetAddress3());
                            binding.badgeLabelText.setContentDescription(binding.badgeLabelText.getText().toString() + " " + address2.getStreetAddress3());
                        }
                    }
                } else {
                    if (address2.getStreetAddress1() != null && !isNullOrEmpty(address2.getStreetAddress1())) {
                        binding.setScheduleEnabled(true);
                        binding.badgeLabelText.setText(address2.getStreetAddress1());
                        binding.badgeLabelText.setContentDescription(address2.getStreetAddress1());
                    }
                    binding.setCardEnabled(false);
                    String streetAddr = "";
                    String fullAddr = "";
                    fullAddr = binding.badgeLabelText.getText().toString();
                    // The separator is a single space when the label is still empty and ", " after
                    // a street line.
                    boolean flag = TextUtils.isEmpty(binding.badgeLabelText.getText().toString());
                    if (flag) {
                        streetAddr = streetAddr + " ";
                    } else {
                        streetAddr = streetAddr + ", ";
                    }

                    fullAddr = fullAddr + streetAddr;
                    // Finnish addresses put the zip before the city with no space, e.g.
                    // "12345,Town".
                    if (address2.getCountry().equalsIgnoreCase("FI") && !isNullOrEmpty(address2.getCity()) && !isNullOrEmpty(address2.getZip())) {
                        cityLine = cityLine + "".concat(address2.getZip() + "," + address2.getCity());
                        streetAddr = binding.badgeLabelText.getText().toString() + streetAddr + cityLine;
                    } else if (!address2.getCountry().equalsIgnoreCase("GB") && !address2.getCountry().equalsIgnoreCase("IE")) {
                        // Outside GB and IE, the city line is used only when city, state and zip
                        // are all present.
                        if (!isNullOrEmpty(address2.getCity()) && !isNullOrEmpty(address2.getState()) && !isNullOrEmpty(address2.getZip())) {
                            cityLine = cityLine + "".concat(address2.getCity().concat(",") + address2.getState().concat(" ") + address2.getZip());
                            streetAddr = binding.badgeLabelText.getText().toString() + streetAddr + cityLine;
                        }
                    } else {
                        // UK and Irish addresses are joined part by part without doubling the separators
                        String streetAddr2 = "";
                        boolean shouldFetchStreet = true;
                        if (!isNullOrEmpty(address2.getStreetAddress2())) {
                            streetAddr2 = address2.getStreetAddress2();
                        }

                        // A part gets a ", " prefix only when the text does not already end in a
                        // comma. For example, "1 High St, " plus "Flat 2", "Leeds", state "" and
                        // zip "LS1" gives "1 High St, Flat 2, Leeds LS1".
                        if (fullAddr.endsWith(", ") || fullAddr.endsWith(",")) {
                            shouldFetchStreet = false;
                        }
                        if (shouldFetchStreet) {
                            if (!isNullOrEmpty(streetAddr2))
                                streetAddr2 = ", " + streetAddr2;
                            else streetAddr2 = "";
                        }


                        fullAddr = fullAddr + streetAddr2;
                        String city2 = "";
                        if (!isNullOrEmpty(address2.getCity())) {
                            city2 = address2.getCity();
                        }
                        boolean shouldFetchCity = true;
                        if (fullAddr.endsWith(", ") || fullAddr.endsWith(",")) {
                            shouldFetchCity = false;
                        }
                        if (shouldFetchCity) {
                            if (!isNullOrEmpty(city2)) {
                                city2 = ", " + city2;
                            }
                        }
                        fullAddr = fullAddr + city2;
                        String state2 = "";

                        if (!isNullOrEmpty(address2.getState())) {
                            state2 = address2.getState();
                        }
                        boolean shouldFetchState = true;
                        if (fullAddr.endsWith(", ") || fullAddr.endsWith(",")) {
                            shouldFetchState = false;
                        }

                        if (shouldFetchState) {
                            if (!isNullOrEmpty(state2)) {
                                state2 = ", " + state2;
                            }
                        }
                        fullAddr = fullAddr + state2;
                        String zip2 = "";
                        if (!isNullOrEmpty(address2.getZip())) {
                            zip2 = address2.getZip();
                        }
                        boolean shouldFetchZip = true;
                        // The zip is preceded by one space unless the text already ends in a
                        // space. If the zip is empty, only the space is added.
                        if (fullAddr.endsWith(" ")) {
                            shouldFetchZip = false;
                        }
                        if (shouldFetchZip) {
                            zip2 = " " + zip2;
                        }
                        fullAddr = fullAddr + zip2;
                        // Both strings are cleared so the generic step below does not overwrite
                        // the label. The UK/IE text is applied separately from fullAddr.
                        cityLine = "";
                        streetAddr = "";
                    }
                    // The label is replaced with the combined line only when a country-specific
                    // city line was built.
                    if (!cityLine.isEmpty()) {
                        binding.setOnlineOrder(true);
                        binding.badgeLabelText.setText(streetAddr);
                    }

                    if (address2.getCountry().equalsIgnoreCase("GB") || address2.getCountry().equalsIgnoreCase("IE")) {
                        if (!isNullOrEmpty(fullAddr))
                            binding.badgeLabelText.setText(fullAddr);
                    }

                }
                try {
                    address.setCity(address2.getCity());
                    address.setState(address2.getState());
                    address.setCountry(address2.getCountry());
                    address.setStreetAddress1(address2.getStreetAddress1());
                    address.setStreetAddress2(address2.getStreetAddress2());
                    address.setStreetAddress3(address2.getStreetAddress3());
                    address.setPostalCode(address2.getZip());
                    storeLocation.setLongitude(store.getLongitude());
                    storeLocation.setLatitude(store.getLatitude());
                    storeLocation.setAddress(address);
                } catch (Exception ignored) {
                }
            }


        } else if (!currentCartSummary.getFulfillmentType().equalsIgnoreCase("delivery")) {
            if (currentCartSummary != null && currentCartSummary.getLocation() != null && currentCartSummary.getLocation().getAddress() != null) {
                if (currentCartSummary.getLocation().getAddress().getStreetAddress1() != null && !currentCartSummary.getLocation().getAddress().getStreetAddress1().isEmpty()) {
                    binding.setScheduleEnabled(true);
                    binding.badgeLabelText.setText(currentCartSummary.getLocation().getAddress().getStreetAddress1());
                    binding.badgeLabelText.setContentDescription(currentCartSummary.getLocation().getAddress().getStreetAddress1());
                }
                String cityLine = "";
                if (currentCartSummary.getLocation().getAddress().getCity() != null && !currentCartSummary.getLocation().getAddress().getCity().isEmpty()) {
                    cityLine = "".concat(currentCartSummary.getLocation().getAddress().getCity()).concat(", ");
                }
                if (currentCartSummary.getLocation().getAddress().getState() != null && !currentCartSummary.getLocation().getAddress().getState().isEmpty()) {
                    cityLine = cityLine.concat(currentCartSummary.getLocation().getAddress().getState()).concat(", ");
                }
                if (currentCartSummary.getLocation().getAddress().getPostalCode() != null && !currentCartSummary.getLocation().getAddress().getPostalCode().isEmpty()) {
                    cityLine = cityLine.concat(currentCartSummary.getLocation().getAddress().getPostalCode()).concat(", ");
                }
                if (!cityLine.isEmpty()) {
                    binding.setOnlineOrder(true);
                    binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + cityLine);
                }
                if (currentCartSummary.getLocation().getAddress().getStreetAddress3() != null && !currentCartSummary.getLocation().getAddress().getStreetAddress3().isEmpty()) {
                    binding.setCardEnabled(true);
                    binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + " " + currentCartSummary.getLocation().getAddress().getStreetAddress3());
                    binding.badgeLabelText.setContentDescription(binding.badgeLabelText.getText().toString() + " " + currentCartSummary.getLocation().getAddress().getStreetAddress3());
                }
            }
            try {
                address.setCity(currentCartSummary.getLocation().getAddress().getCity());
                address.setState(currentCartSummary.getLocation().getAddress().getState());
                address.setCountry(currentCartSummary.getLocation().getAddress().getCountry());
                address.setStreetAddress1(currentCartSummary.getLocation().getAddress().getStreetAddress1());
                address.setStreetAddress2(currentCartSummary.getLocation().getAddress().getStreetAddress2());
                address.setStreetAddress3(currentCartSummary.getLocation().getAddress().getStreetAddress3());
                address.setPostalCode(currentCartSummary.getLocation().getAddress().getPostalCode());
                // Without a store, the coordinates come from the cart's own location.
                storeLocation.setLongitude(currentCartSummary.getLocation().getLongitude());
                storeLocation.setLatitude(currentCartSummary.getLocation().getLatitude());
                storeLocation.setAddress(address);
            } catch (Exception ignored) {
            }
        } else {
            if (currentCartSummary != null && currentCartSummary.getDelivery() != null && currentCartSummary.getDelivery().getDeliveryAddress() != null) {
                if (currentCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine1() != null && !currentCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine1().isEmpty()) {
                    binding.setScheduleEnabled(true);
                    binding.badgeLabelText.setText(currentCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine1());
                    binding.badgeLabelText.setContentDescription(currentCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine1());
                }
                String deliveryLine = "";
                if (currentCartSummary.getDelivery().getDeliveryAddress().getCity() != null && !currentCartSummary.getDelivery().getDeliveryAddress().getCity().isEmpty()) {
                    deliveryLine = "".concat(currentCartSummary.getDelivery().getDeliveryAddress().getCity());
                }
                if (currentCartSummary.getDelivery().getDeliveryAddress().getState() != null && !currentCartSummary.getDelivery().getDeliveryAddress().getState().isEmpty()) {
                    deliveryLine = deliveryLine.concat(", " + currentCartSummary.getDelivery().getDeliveryAddress().getState());
                }
                if (currentCartSummary.getDelivery().getDeliveryAddress().getPostalCode() != null && !currentCartSummary.getDelivery().getDeliveryAddress().getPostalCode().isEmpty()) {
                    deliveryLine = deliveryLine.concat(", " + currentCartSummary.getDelivery().getDeliveryAddress().getPostalCode());
                }
                if (!deliveryLine.isEmpty()) {
                    binding.setOnlineOrder(true);
                    // The delivery address is split across lines, e.g. "1 Main St,\nTown, ST,
                    // 12345", with address line 2 on its own line after that.
                    binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + ",\n" + deliveryLine);
                }
                if (currentCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine2() != null && !currentCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine2().isEmpty()) {
                    binding.setCardEnabled(true);
                    binding.badgeLabelText.setText(binding.badgeLabelText.getText().toString() + "\n" + currentCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine2());
                    binding.badgeLabelText.setContentDescription(binding.badgeLabelText.getText().toString() + " " + currentCartSummary.getDelivery().getDeliveryAddress().getStreetAddressLine2());
                }
                // For delivery, storeLocation takes the pickup address and no coordinates. This is
                // skipped when there is no delivery address.
                try {
                    address.setCity(currentCartSummary.getDelivery().getPickupAddress().getCity());
                    address.setState(currentCartSummary.getDelivery().getPickupAddress().getState());
                    address.setCountry(currentCartSummary.getDelivery().getPickupAddress().getCountry());
                    address.setStreetAddress1(currentCartSummary.getDelivery().getPickupAddress().getStreetAddressLine1());
                    address.setStreetAddress2(currentCartSummary.getDelivery().getPickupAddress().getStreetAddressLine2());
                    address.setPostalCode(currentCartSummary.getDelivery().getPickupAddress().getPostalCode());
                    storeLocation.setAddress(address);
                } catch (Exception ignored) {
                }
            }
        }
        showMessage(getPresenter().getFulfillmentType());
        updateOrderTypeUi();
        // These accessibility announcements fire once each. Their flags are reset right after so
        // later renders stay silent.
        if (getPresenter().isCurbsideEnabledFlag()) {
            binding.getRoot().announceForAccessibility(getActivity().getText(R.string.checkout_ada_quantity_success_msg));
            getPresenter().setCurbsideEnabled(false);
        }

        if (getPresenter().isDeliveryModeFlag()) {
            binding.getRoot().announceForAccessibility(getActivity().getText(R.string.checkout_ada_miam_success_msg));
            getPresenter().setDeliveryMode(false);
        }

        // When a delivery cart is refreshed, the method stops here. Pickup-time loading has
        // already run, but CVV prompting, offer auto-apply, analytics and updateCheckoutButton are
        // skipped. If a refresh was awaited, the flag is cleared before submitPayment so the next
        // refresh does not submit again.
        if (isRefresh && getPresenter().isDelivery()) {
            if (!awaitingRefresh)
                getPresenter().updateDriverTip();
            else {
                awaitingRefresh = false;
                submitPayment();
            }
            return;
        }
        // The CVV prompt is based on the fulfillment type in storage, not the presenter's
        // isDelivery.
        if (getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
            showCvvPrompt();
        }
        if (getPresenter().isGuestCheckoutFlag()) {
            updateFulfillmentView();
        }
        // The place-order state is recomputed here only when points are applied.
        if(binding.isPointsApplied()) setPlaceOrderEnabled(isFormValid());
        binding.setAutoRefresh(LaunchDarklyFlags.isPhoneNumberEnabled());
        setupCardNumberWatcher();

        try {
            // Unapplied offers are applied automatically only on a first render of a non-empty
            // cart, outside split payment, processing or submission. Otherwise bag analytics is
            // tracked unless the delivery fee is waived. Exceptions from either call are
            // swallowed.
            if (!currentCartSummary.getCartItems().isEmpty() && !binding.isSplitPayment() && !binding.isProcessing() && !isRefresh && !isSubmitting
                    && currentCartSummary.getOffers() != null && !currentCartSummary.getOffers().isEmpty()) {
                isSubmitting = false;
                getPresenter().applyUnappliedOffers(currentCartSummary.getOffers(), currentCartSummary);
            } else if (!binding.isDeliveryFeeWaived()) {
                getPresenter().trackBagAnalytics(currentCartSummary, "");
                isSubmitting = false;
            }
        } catch (Exception ignored) {
        }

        // This runs after the offer step even if that step threw. It does not run on a delivery
        // refresh.
        updateCheckoutButton(currentCartSummary);
        // the utensil and straw choices follow the items of the cart just shown
        updateUtensilAndStrawOptions();
    }

    public CartAdapter adapter;

    public PaymentMethodsResponse paymentMethodsResponse;
    public boolean checkoutInProgress = false;
    public boolean hasBillingAddress = false;
    public boolean autoApply = false;

	// Re-validates the contact field it watches after each edit.
	/**
	 * Watches the first-name and last-name fields; after each edit it validates the field and
	 * refreshes the place-order state.
	 *
	 * Re-validates the delivery form field it is attached to after each edit.
	 *
	 * Revalidates the first or last name field of the guest form, depending on the watched view.
	 */
	public class FieldValidationWatcher implements TextWatcher {
		public View view;

		public FieldValidationWatcher(View view) {
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Any view other than the first-name input is handled as the last-name input.
			if (view == binding.includedFooter.firstNameInput) {
				CheckoutFragment.this.validateField(binding.includedFooter.firstNameInput);
				CheckoutFragment.this.validateFirstName();
			} else {
				CheckoutFragment.this.validateField(binding.includedFooter.lastNameInput);
				CheckoutFragment.this.validateLastName();
			}
			CheckoutFragment.this.refreshCvvState();
		}
	}

    public final void setupTipOptions() {
        // Delivery offers 15/20/25% plus Other. In-store offers 10/15%, Other and No tip. These
        // labels are the strings that calculateTipAmount and the "Other" comparisons receive.
        if (getPresenter().isDelivery()) {
            timeSlots = new String[]{"15%", "20%", "25%", getHostActivity().getResources().getString(R.string.other)};
        } else {
            timeSlots = new String[]{"10%", "15%", getHostActivity().getResources().getString(R.string.other), getHostActivity().getResources().getString(R.string.no_tip)};
        }
        cartBinding.itemList.setHasFixedSize(true);

        tipSelector = new TipSelector(getHostActivity(), timeSlots, new TipSelector.DriverTipListener() {
            @Override
            public void onItemSelected(String data) {
                selectedTip = data;

                CheckoutFragment.this.cartBinding.itemList.announceForAccessibility(data + " " + CheckoutFragment.this.getActivity().getString(R.string.delivery_checkout_selected_tab));
                // Choosing Other opens the custom amount input with a ".00" placeholder, resizes
                // the window for the keyboard and clears terms acceptance.
                if (data.equals(CheckoutFragment.this.getActivity().getResources().getString(R.string.other))) {
                    String storeName = "driver tip - " + data + "s";
                    CheckoutFragment.this.cartBinding.secondInput.setText(".00");
                    CheckoutFragment.this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    CheckoutFragment.this.cartBinding.footerLayout.setVisibility(View.VISIBLE);
                    CheckoutFragment.this.cartBinding.secondInput.requestFocus();
                    KeyboardUtils.showKeyboard(CheckoutFragment.this.getActivity());
                    CheckoutFragment.this.termsAccepted = false;
                    CheckoutFragment.this.customTipActive = true;
                    if (CheckoutFragment.this.getPresenter().isDelivery()) {
                        CheckoutFragment.this.getPresenter().trackTipDriver(storeName);
                    }
                } else {
                    KeyboardUtils.hideKeyboard(CheckoutFragment.this.getActivity());
                    CheckoutFragment.this.cartBinding.footerLayout.setVisibility(View.GONE);
                    CheckoutFragment.this.cartBinding.helperText.setVisibility(View.GONE);
                    CheckoutFragment.this.customTipActive = false;
                }
                // Percentage tips are priced right away from the order total, for delivery orders
                // only.
                if (CheckoutFragment.this.getPresenter().isDelivery() && !data.equals(CheckoutFragment.this.getActivity().getResources().getString(R.string.other))) {
                    String tipType = "driver tip - " + data + "percent";
                    CheckoutFragment c = CheckoutFragment.this;
                    c.driverTipAmount = CheckoutFragment.this.getPresenter().calculateTipAmount(selectedTip, CheckoutFragment.this.currentCartSummary.getOrderTotalAmountForDriverTip(CheckoutFragment.this.getPresenter().getStorage()));
                    CheckoutFragment c1 = CheckoutFragment.this;
                    c1.setTipAmount(c1.driverTipAmount);
                    CheckoutFragment.this.getPresenter().trackTipDriver(tipType);
                }
                // In-store tips are calculated only when SA tips are supported. "No tip" also goes
                // through calculateTipAmount here.
                if (!CheckoutFragment.this.getPresenter().isDelivery() && CheckoutFragment.this.getPresenter().isSaTipSupported()) {
                    if (!data.equals(CheckoutFragment.this.getActivity().getResources().getString(R.string.other))) {
                        CheckoutFragment c = CheckoutFragment.this;
                        c.driverTipAmount = CheckoutFragment.this.getPresenter().calculateTipAmount(selectedTip, CheckoutFragment.this.currentCartSummary.getOrderTotalAmountForDriverTip(CheckoutFragment.this.getPresenter().getStorage()));
                        CheckoutFragment c1 = CheckoutFragment.this;
                        c1.setTipAmount(c1.driverTipAmount);
                    }
                }
            }

            @Override
            public String getDescription(String title) {
                // "No tip" shows zero. A percentage shows its computed amount. "Other" shows the
                // order total only once a custom tip tab is stored; otherwise it returns null.
                if(title.equals(CheckoutFragment.this.getActivity().getResources().getString(R.string.no_tip))) {
                    return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
                } else if(!title.equals(CheckoutFragment.this.getActivity().getResources().getString(R.string.other))) {
                        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(CheckoutFragment.this.getPresenter().calculateTipAmount(title, CheckoutFragment.this.currentCartSummary.getOrderTotalAmountForDriverTip(CheckoutFragment.this.getPresenter().getStorage()))));
                    } else {
                        String customTipApplied = CheckoutFragment.this.getPresenter().getDriverTipTab();
                        if (customTipApplied != null && customTipApplied.equals(CheckoutFragment.this.getActivity().getResources().getString(R.string.other))) {
                            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(CheckoutFragment.this.orderTotal));
                        }
                    }
                return null;
            }
        });
        // Stable ids let the grid keep its item views when the data is refreshed.
        tipSelector.setHasStableIds(true);
        GridLayoutManager gridlayoutManager = new GridLayoutManager(getHostActivity(), 2);
        cartBinding.itemList.setLayoutManager(gridlayoutManager);
    }

    public final void onOrderTypeSelected(int checkedId) {
        // Other ids fall through without showing progress or submitting.
        switch (checkedId) {
            case R.id.radio_dine_in:
                progressDialog.show();
                getPresenter().submitDineInCheckout(true);
                break;
            case R.id.radio_to_go:
                progressDialog.show();
                getPresenter().submitDineInCheckout(false);
                break;
        }
    }

    /**
     * Refreshes the points summary.
     *
     * @param totalPoints - The points shown as the total.
     */
    public void updateTotals(int totalPoints) {
        // Shows progress rounded down to whole rewards. With 1250 points and 500 per reward,
        // pointsLeft is 250 and 1000 is shown. getPointsForReward must not return zero, or the
        // modulo throws ArithmeticException.
        int pointsLeft = this.couponProgress % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
        binding.includedMap.totalText.setText(CurrencyFormatter.formatWholeAmount(totalPoints));
        binding.includedMap.setPointsBalance(CartUtils.formatCount(pointsIndex));
        binding.includedMap.setPriceLabel(CartUtils.formatCount(couponProgress - pointsLeft));

    }

    /**
     * Cancelling the tip dialog reopens an empty custom input with the keyboard and marks no
     * custom tip as applied.
     */
    public final void onTipDialogCancelled(DialogInterface dialogInterface) {
        cartBinding.secondInput.setText(".00");
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        cartBinding.secondInput.requestFocus();
        KeyboardUtils.showKeyboard(getHostActivity());
        customTipActive = false;
        setDeliveryVisibility(true);
        dialogInterface.dismiss();
    }

    public void updateCheckoutSections() {
        // California shows points and tips with a disclaimer. Restricted zip codes show points,
        // the service fee and the county disclaimer. Everything else hides all three; there the
        // flag stays set for a guest, whose contact fields and own card the order is paid with.
        if (getPresenter().isStoreInCalifornia()) {
            binding.setPointsApplied(true);
            binding.setTipsVisible(true);
            showCaliforniaDisclaimer();
        } else if(getPresenter().isZipCodeRestricted()){
            binding.setPointsApplied(true);
            binding.setServiceFeeShown(true);
            binding.loyaltyText.setText(getHostActivity().getString(R.string.disclaimer_for_suffolk_county));
        }else {
            binding.setPointsApplied(getPresenter().isGuestUser());
            binding.setTipsVisible(false);
            binding.setServiceFeeShown(false);
        }
    }

    /**
     * Validates whether the {@link EditText} for the csc, that an entry has been made.
     *
     * @return boolean, whether valid csc has been entered
     */
    public final boolean validateCscInput(boolean show, boolean trackAnalytics) {
        String promoCode = getPromoCode();
        // Validation fails only when the CVV is asked and the code is empty or invalid. In
        // every other case it passes and the error views are reset.
        if (binding.isFamilyPack() && (StringUtils.isNullOrEmpty(promoCode) || getPresenter().isInvalidSecurityCode(promoCode))) {
            // cscError is filled only when show is true, so analytics are tracked only for errors
            // actually shown.
            String cscError = "";
            if (TextUtils.isEmpty(promoCode)) {
                if (show) {
                    showCscEmptyMessage();
                    cscError = getHostActivity().getString(R.string.csc_empty_message);
                }
                binding.setDineInSelected(false);
            } else if (getPresenter().isInvalidSecurityCode(promoCode)) {
                if (show) {
                    showInvalidCsc();
                    cscError = getHostActivity().getString(R.string.csc_invalid_message);
                }
                binding.setDineInSelected(false);
            }
            if (show) {
                binding.addressInputLayout.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.bg_error_promo_code));
            }
            // equalsIgnoreCase("") skips tracking when no message was set.
            if (trackAnalytics && !cscError.equalsIgnoreCase("")) {
                CartUtils.trackStateEvent(getPresenter().getAnalyticsManager(), "order checkout",
                        "order checkout",
                        "order checkout", cscError
                );
            }
            return false;
        } else {
            binding.setDineInSelected(true);
            resetErrorViews();
            return true;
        }
    }

    @Override
    public void showStoreName(String storeName) {
        // The progress dialog is dismissed before the message appears, so it does not stay over
        // the message.
        progressDialog.dismiss();
        showMessage(storeName);

    }

    /**
     * Method to show a list of deals' that can apply
     */
    public final void setupOffers() {
        binding.walletRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        binding.walletRecycler.setAdapter(new OfferAdapter(getHostActivity(), getPresenter().getAppliedOffers(), true, new OfferAdapter.OfferListener() {
            @Override
            public void onOfferSelected(Offer offer) {
                CartUtils.trackStateEvent(CheckoutFragment.this.getPresenter().getAnalyticsManager(), "bag", "bag", "bag",
                        CheckoutFragment.this.getActivity().getString(R.string.promo_checkout_remove_deal_alert_description));
                // Removal needs explicit confirmation. The negative button only dismisses the
                // dialog.
                new AlertDialog.Builder(CheckoutFragment.this.getActivity()).setMessage(R.string.promo_checkout_remove_deal_alert_description)
                        .setPositiveButton(CheckoutFragment.this.getActivity().getString(R.string.promo_remove_deal_alert_right_cta), (dialog, which) -> onRemoveOfferConfirmed(offer, dialog, which))
                        .setNegativeButton(CheckoutFragment.this.getActivity().getString(R.string.promo_remove_deal_alert_left_cta), (dialog, which) -> {
                            dismissDialog(dialog, which);
                        })
                        .create().show();
            }

            @Override
            public void onLinkSelected(String offerTitle, String offerSubTitle) {
                CheckoutFragment.this.getPresenter().showCardConfiguration(offerTitle, PromoDetailsPresenter.PendingOfferAction.REMOVE_DEAL, offerSubTitle);
            }

            private void onRemoveOfferConfirmed(Offer offer, DialogInterface dialog, int which) {
                CheckoutFragment.this.getPresenter().removeOffer(offer);
            }

            public static void dismissDialog(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }));
        // The pending action depends on whether any offer is already applied: remove if so,
        // otherwise add missing items.
        if (!getPresenter().getAvailableOffers().isEmpty()) {

            if (!getPresenter().getAppliedOffers().isEmpty()) {
                cardOptions = PromoDetailsPresenter.PendingOfferAction.REMOVE_DEAL;
            } else {
                cardOptions = PromoDetailsPresenter.PendingOfferAction.ADD_MISSING_ITEMS;
            }

            if (getPresenter().isUtensilRequestedFlag() && (!TextUtils.isEmpty(getPresenter().getStorage().getStoreId()))) {
                // Only the first available offer, at index 0, is validated here. That call, not
                // this method, is then responsible for the loader.
                getPresenter().validateOfferPromos(0, getPresenter().getAvailableOffers().get(0));
            } else {
                hideLoader();
            }

        } else {
            // With no available offers, the suggestions list is hidden and the loader is left
            // unchanged.
            binding.suggestionRecycler.setVisibility(View.GONE);
        }
    }

    public final boolean validateTip() {
        // Tip checks run only for delivery, or for in-store orders where SA tips are supported.
        // Any other order always passes.
        if (getPresenter().getFulfillmentType().equalsIgnoreCase("delivery") || (!getPresenter().isDelivery() && getPresenter().isSaTipSupported())) {
            // The order of checks matters: an empty custom field is reported before a typed but
            // unapplied amount. Both block checkout and highlight the section.
            if (!TextUtils.isEmpty(selectedTip) && selectedTip.equalsIgnoreCase(getHostActivity().getResources().getString(R.string.other)) && cartBinding.secondInput.getText().toString().isEmpty()) {
                cartBinding.secondInput.requestFocus();
                cartBinding.helperText.setText(getHostActivity().getString(R.string.err_please_enter_a_tip_for_your_driver));
                cartBinding.helperText.setVisibility(View.VISIBLE);
                CartUtils.trackStateEvent(getPresenter().getAnalyticsManager(), "order checkout",
                        "order checkout",
                        "order checkout",
                        getHostActivity().getString(R.string.err_please_enter_a_tip_for_your_driver));
                setDealsHighlighted(true);
                return false;
            } else if (!customTipActive && !TextUtils.isEmpty(selectedTip) && selectedTip.equalsIgnoreCase(getHostActivity().getResources().getString(R.string.other))) {
                cartBinding.secondInput.requestFocus();
                cartBinding.helperText.setText(getHostActivity().getString(R.string.err_please_apply_tip_amount));
                cartBinding.helperText.setVisibility(View.VISIBLE);
                CartUtils.trackStateEvent(getPresenter().getAnalyticsManager(), "order checkout",
                        "order checkout",
                        "order checkout",
                        getHostActivity().getString(R.string.err_please_apply_tip_amount)
                );
                setDealsHighlighted(true);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Handles an error response from the cart endpoint.
     *
     * @param response  - the error response.
     * @param errorType - the operation that failed, or empty for a general error.
     */
    @Override
    public void onCartError(BasicResponse response, String errorType) {
        progressDialog.dismiss();
        setProgressVisible(false);
        // An empty or invalid cart clears the cart rather than showing an error. The check matches
        // on the message text, not on an error code.
        if (response.messageBody.contains(getHostActivity().getString(R.string.api_value_cart_empty_error))
                || response.messageBody.contains(getHostActivity().getString(R.string.api_value_cart_invalid_error))) {
            binding.setWarningShown(false);
            getPresenter().clearCart();
        } else if (response.detail != null && response.detail.getErrorStack() != null
                && !response.detail.getErrorStack().isEmpty() && response.detail.getErrorStack().get(0) != null
                && response.detail.getErrorStack().get(0).errorCode.equals("ORDR-3000")) {
            binding.setWarningShown(false);
            getPresenter().logStoreClosedError(response.getChildErrorCode(), response.errorCode);
            // With delivery fee waived, the store-closed popup sends the user back to the cart.
            // Otherwise the returned cart items are rebuilt into a new summary and displayed.
            if (binding.isDeliveryFeeWaived()) {
                showStoreClosedPopup(new Callback() {
                    @Override
                    public void onComplete() {

                        CheckoutFragment.this.getPresenter().openCart();
                    }
                });
            } else {
                binding.includedBottomBar.bottomBarLayout.setVisibility(View.VISIBLE);
                binding.setLocationSelected(true);
                binding.setWarningShown(false);
                currentCartSummary = new OrderFreshCartSummaryResponse();
                currentCartSummary.setCartItems(response.getDetail().getCartItems());
                initCartAdapter(getPresenter().getImageBaseUrl());
                binding.setFreshCartSummary(currentCartSummary);
            }
        } else {
            binding.setLocationSelected(false);
            if (!TextUtils.isEmpty(errorType)) {
                // An unrecognised errorType shows nothing. UPDATE_CART_FAILED is silent while a
                // promo is applied.
                switch (errorType) {
                    case "DRIVER_TIP_ERROR":
                        showAddressResult(response);
                        break;
                    case "ARTIST_TIP":
                        showCouponResult(response);
                        break;
                    case "UPDATE_CART_FAILED":
                        if (!getPresenter().isPromoAppliedFlag()) {
                            showCartResult(response);
                        }
                        break;
                    case "MULTIPLE_ITEM_REMOVE_FAILED":
                        showRemoveItemsFailedDialog(getPresenter().getRetryCount(), getPresenter().isCurbsideOrderPendingFlag());
                        break;
                    case "ITEM_REMOVE_FAILED":
                        // A single removal failure always reports a count of 1 and no curbside
                        // flag.
                        showRemoveItemsFailedDialog(1, false);
                        break;
                    case "DINE_IN":
                        showError(response.title, response.messageBody);
                        break;
                }
            } else {
                // With no errorType, the generic server popup appears unless the first stack error
                // is ORDR-3052.
                if (response.detail == null ||  response.detail.getErrorStack() == null || response.errorStack.isEmpty() || response.detail.getErrorStack().get(0) == null
                        || !response.detail.getErrorStack().get(0).errorCode.equals("ORDR-3052")) {
                    //Service error popup from server
                    showError(response.title, response.messageBody);
                }
            }
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data, int name) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Request code 1006 always goes to handleSaferpayResult, whatever the result code.
                // Every other request is treated as a wallet result.
                if (requestCode == 1006) {
                    handleSaferpayResult(requestCode, resultCode, data, name);
                } else {
                    // The place-order timer starts only when wallet data could be read. An OK
                    // result with no data does nothing.
                    PaymentData walletData = PaymentData.getFromIntent(data);
                    if (walletData != null) {
                        if(getPresenter().isEuropeanStore()) {
                            PageLoadTracker.getInstance().startTimer(ScreenName.PLACE_ORDER);
                        } else {
                            PageLoadTracker.getInstance().startScreenTimer(ScreenName.PLACE_ORDER);
                        }
                        parseWalletPaymentData(walletData);
                    }
                }
                break;
            case Activity.RESULT_CANCELED:
                if (requestCode == 1006) {
                    handleSaferpayResult(requestCode, resultCode, data, name);
                } else {
                    getCardsConfigOrDefault();
                    progressDialog.dismiss();
                    setProgressVisible(false);
                    getPresenter().setCheckoutPaused(false);
                }
                break;
            // Result code 1 carries a wallet status. Its code is shown if present, and the payment
            // UI is reset just as it is on cancel.
            case 1:
                if (requestCode == 1006) {
                    handleSaferpayResult(requestCode, resultCode, data, name);
                } else {
                    // setCheckoutPaused(false) lets checkout resume after a wallet failure or
                    // cancel.
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    if (status != null) {
                        showWalletError(status.getStatusCode());
                    }
                    getCardsConfigOrDefault();
                    progressDialog.dismiss();
                    setProgressVisible(false);
                    getPresenter().setCheckoutPaused(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddItemsPrompt() {
        updateCurbsideAvailability();
        // The flag is cleared before submitPayment, so a later call to this method does not submit
        // the payment a second time.
        if (awaitingRefresh) {
            awaitingRefresh = false;
            submitPayment();
        }
    }

    public final void onTipSelected(String index, double amount) {
        String tip = index;
        // The tab is stored before the check below reads it back through getDriverTipTab.
        getPresenter().setDriverTipTab(index);
        // Preset tips are recalculated from the order total. A custom tip takes the passed amount,
        // and its label updates only when the stored tab is Other.
        if(!tip.equals(getHostActivity().getResources().getString(R.string.other))) {
            tipAmount = getPresenter().calculateTipAmount(tip, currentCartSummary.getOrderTotalAmountForDriverTip(getPresenter().getStorage()));
            binding.sauceText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(tipAmount)));
        }
        else
        {
            tipAmount = amount;
            String customTipApplied = getPresenter().getDriverTipTab();
            if(customTipApplied!=null && customTipApplied.equals(getHostActivity().getResources().getString(R.string.other))) {
                binding.sauceText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(tipAmount)));
            }
        }
    }

    public final boolean validateDeliveryLocation() {
        if (!getPresenter().isValidDeliveryLocation(binding.includedFooter.emailInput.getText().toString())) {
            // Only the first invalid field is recorded, because an existing reference is never
            // overwritten.
            if (promoCodeField == null) {
                promoCodeField = binding.includedFooter.emailInput;
            }
            binding.includedFooter.setIsTermsChecked(true);
            // Empty input gets the required-field message. Non-empty invalid input gets the
            // invalid-field message.
            if (TextUtils.isEmpty(binding.includedFooter.emailInput.getText().toString())) {
                binding.includedFooter.secondLabel.setText(R.string.error_fields_required_delivery_loc);
            } else {
                binding.includedFooter.secondLabel.setText(R.string.info_edit_invalid_field);
            }
            return false;
        }
        binding.includedFooter.setIsTermsChecked(false);
        binding.executePendingBindings();
        return true;
    }

    @Override
    public void updateStorageNotice(Storage storage) {
        // The notice is shown only when the feature is enabled, the text is non-empty and the user
        // has not hidden it.
        if (getPresenter().isStorageNoticeEnabled() && !TextUtils.isEmpty(CartUtils.getLoyaltyDisableBannerText(storage)) && !SubwayApplication.isNoticeHidden()) {
            binding.noticeLayout.setVisibility(View.VISIBLE);
            binding.noticeText.setText(CartUtils.getLoyaltyDisableBannerText(storage));
            binding.noticeButton.setOnClickListener(view -> onNoticeClicked(view));
        } else {
            binding.noticeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddressResult(BasicResponse driverTipResponse) {
        adapter.notifyDataSetChanged();
        try {
            // Expects httpBody shaped as detail.invalidInput.driverTipMaxInCents. If any key is
            // missing, the JSONException below is swallowed and no dialog appears, although the
            // adapter has already been refreshed.
            JSONObject jsonObj = new JSONObject(driverTipResponse.httpBody);
            JSONObject detailObj = jsonObj.getJSONObject("detail");
            JSONObject tipObj = detailObj.getJSONObject("invalidInput");
            String maxTip = tipObj.getString("driverTipMaxInCents");

            double parsedAmount;

            try {
                // The limit comes in cents. "1500" becomes 15.0, and a value that is not numeric
                // falls back to 0.0.
                parsedAmount = Double.parseDouble(maxTip) / 100;
            } catch (NumberFormatException e) {
                // Handle the case when the input is not a valid number
                parsedAmount = 0.0; // Set a default value
            }

            // Locale.US keeps a dot as the decimal separator whatever the device locale is. 15.0
            // becomes "15.00".
            String maxTipText = String.format(Locale.US, "%.2f", parsedAmount);
            String addressSubtitle;
            String addressTitle = (TextUtils.isEmpty(driverTipResponse.title)) ? getHostActivity().getString(R.string.checkout_error_title)
                    : driverTipResponse.title;

            if (TextUtils.isEmpty(driverTipResponse.messageBody)) {
                addressSubtitle = getHostActivity().getString(R.string.make_it_a_meal_error_message);
            } else {
                // The server message is used as the format pattern, and its first placeholder
                // receives the limit with a dollar sign, e.g. "$15.00". A message with no
                // placeholder is shown unchanged.
                addressSubtitle = String.format(driverTipResponse.messageBody, "$" + maxTipText);
            }

            getCardsConfigOrDefault();
            progressDialog.dismiss();
            CartUtils.trackWarningEvent(getPresenter().getAnalyticsManager(), "checkout error modal",
                    "checkout error modal",
                    "order checkout",
                    addressSubtitle,
                    driverTipResponse.getChildErrorCode(),
                    driverTipResponse.errorCode
            );
            new AlertDialog.Builder(getHostActivity())
                    .setTitle(addressTitle)
                    .setMessage(addressSubtitle)
                    .setNegativeButton(R.string.sodium_warning_ok, (dialogInterface, i) -> {
                        onCancelDialogAlt(dialogInterface, i);
                    })
                    .create()
                    .show();
        } catch (JSONException e) {
            //DO NOTHING..
        }

    }

    public EditText field;
    public boolean refreshing = false;
    public boolean hasAddressError = false;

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
                .isNotEmptyText(binding.includedFooter.firstNameInput.getText().toString())) {
            field = binding.includedFooter.firstNameInput;
            binding.includedFooter.setIsPasswordVisible(true);
            return false;

        } else {
            binding.includedFooter.setIsPasswordVisible(false);
            binding.executePendingBindings();
        }
        return true;
    }

    @Override
    public void hideDetailsSheet() {
        // Hides the sheet only when it is expanded. Collapsed or hidden states are left alone.
        if (detailsSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            detailsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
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
                            currentCartSummary.getTotals() != null ? currentCartSummary.getTotals().getDriverTipAmount() : 0.0;
                } else {
                    tipAmount = currentCartSummary.getTotals() != null ? currentCartSummary.getTotals().getTips() : 0.0;
                }

                List timeList = Arrays.asList(timeSlots);
                // A stored tab that is not one of timeSlots falls back to the default, but the
                // stored value is still passed to onTipSelected below.
                if (TextUtils.isEmpty(selectedTip) || !timeList.contains(selectedTip)) {
                    if (getPresenter().isDelivery()) {
                        tipSelector.setSelected("15%");
                    } else {
                        tipSelector.setSelected(getActivity().getResources().getString(R.string.no_tip));
                    }
                } else {
                    tipSelector.setSelected(selectedTip);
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
                                            selectedTip, currentCartSummary.getOrderTotalAmountForDriverTip(getPresenter().getStorage()));
                    tipSelector.setSelected(selectedTip);
                    onTipSelected(selectedTip, tipAmount);
                } else {
                    tipAmount = 0;
                    selectedTip = getActivity().getResources().getString(R.string.no_tip);
                    tipSelector.setSelected(selectedTip);
                    onTipSelected(getActivity().getResources().getString(R.string.no_tip), tipAmount);
                }
            }
        } else {
            tipAmount =
                    currentCartSummary.getTotals() != null
                            ? (getPresenter().isDelivery() || !getPresenter().isSaTipSupported()
                            ? currentCartSummary.getTotals().getDriverTipAmount()
                            : currentCartSummary.getTotals().getTips())
                            : 0.0;
            // A zero tip from the cart totals is recomputed from the chosen percentage tab.
            // "Other" is excluded because it has no percentage to apply.
            if (tipAmount == 0
                    && !selectedTip.equalsIgnoreCase(getActivity().getResources().getString(R.string.other))) {
                tipAmount =
                        getPresenter()
                                .calculateTipAmount(
                                        selectedTip, currentCartSummary.getOrderTotalAmountForDriverTip(getPresenter().getStorage()));
            }

            cartBinding.footerLayout.setVisibility(View.GONE);
            tipSelector.setSelected(selectedTip);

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
                .isNotEmptyText(binding.includedFooter.lastNameInput.getText().toString())) {
            // Only set when no earlier validator has already claimed the focus target.
            if (field == null) {
                field = binding.includedFooter.lastNameInput;
            }
            binding.includedFooter.setIsEmailValid(true);
            return false;
        } else {
            binding.includedFooter.setIsEmailValid(false);
            binding.executePendingBindings();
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
                .isValidPhone(binding.includedFooter.phoneInput.getText().toString())) {
            if (field == null) {
                field = binding.includedFooter.phoneInput;
            }
            binding.includedFooter.setIsPhoneValid(true);

            // An empty input gets the "required" message. A non-empty input that fails the check
            // gets the "invalid" message.
            if (TextUtils.isEmpty(binding.includedFooter.phoneInput.getText().toString())) {
                binding.includedFooter.fifthLabel.setText(R.string.error_fields_required_delivery_loc);
            } else {
                binding.includedFooter.fifthLabel.setText(R.string.info_edit_invalid_field);
            }

            return false;
        } else {
            binding.includedFooter.setIsPhoneValid(false);
            binding.executePendingBindings();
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
                                (dialog, which) -> onRetryClick(dialog, which))
                        .setNegativeButton(
                                R.string.checkout_error_negative_button,
                                (dialog, which) -> onCancelDialogClick(dialog, which))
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
        binding.includedFooter.firstNameInput.setOnFocusChangeListener(
                (v, h) -> onFirstNameFocusChanged(v, h));
        binding.includedFooter.lastNameInput.setOnFocusChangeListener(
                (v, h) -> onLastNameFocusChanged(v, h));

        binding.includedFooter.phoneInput.setOnFocusChangeListener(
                (v, h) -> onPhoneFocusChanged(v, h));

        binding.includedFooter.emailInput.setOnFocusChangeListener(
                (v, h) -> onEmailFocusChanged(v, h));
    }

    public final boolean validateCardNumber() {
        if (!getPresenter()
                .isValidPhone(binding.includedHeaderBar.phoneInput.getText().toString())) {
            if (field == null) {
                field = binding.includedHeaderBar.phoneInput;
            }
            binding.includedHeaderBar.setIsRequired(true);
            // The error state forces the text to show unmasked.
            binding.includedHeaderBar.phoneInput.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
            // Empty input and wrongly formed input get different error texts. The background
            // switches to the error border on failure and back to the normal border on success.
            if (TextUtils.isEmpty(binding.includedHeaderBar.phoneInput.getText().toString())) {
                binding.includedHeaderBar.helperLabel.setText(R.string.error_fields_required_delivery_loc);
            } else {
                binding.includedHeaderBar.helperLabel.setText(R.string.update_phone_invalid_field);
            }

            binding.includedHeaderBar.container.setBackground(
                    ContextCompat.getDrawable(
                            getActivity(), R.drawable.bg_error_promo_code));
            return false;
        } else {
            binding.includedHeaderBar.container.setBackground(
                    ContextCompat.getDrawable(
                            getActivity(), R.drawable.delivery_details_editview_border));
            binding.includedHeaderBar.setIsRequired(false);

            binding.executePendingBindings();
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

    public final void setupPaymentMethodsGrid() {
        // LinkedHashMap keeps insertion order, so Credit/Debit is always the first tile, followed
        // by Google Pay and then Paypal when enabled.
        LinkedHashMap<String, String> offlinePaymentMethodsMap = new LinkedHashMap<>();
        offlinePaymentMethodsMap.put(METHOD_CREDIT_CARD, getActivity().getResources().getString(R.string.payment_type));
        // Google Pay needs both its own flag and driver tips enabled.
        if (googlePayEnabled && getPresenter().isDriverTipEnabled()) {
            offlinePaymentMethodsMap.put(METHOD_GOOGLE_PAY, "Google Pay");
        }

        if (LaunchDarklyFlags.isPaypalPaymentEnabled()) {
            offlinePaymentMethodsMap.put(METHOD_PAYPAL, "Paypal");
        }

        // Two columns in the payment method grid.
        binding.drinksRecycler.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        PaymentMethodAdapter paymentMethodAdapter =
                new PaymentMethodAdapter(
                        this.getActivity(),
                        offlinePaymentMethodsMap,
                        paymentIcons,
                        (text, position) -> selectPaymentMethod(text));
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
                currentCartSummary.getTotals() != null ? currentCartSummary.getTotals().getTotal() : 0.00);
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.setEmail(binding.includedFooter.emailInput.getText().toString());

        // Phone is only read from the form in address-optional countries. It is then normalized so
        // the body always carries a non-null phone, "" when absent.
        if (isAddressOptionalCountry()) {
            contactInfo.setPhone(binding.includedFooter.phoneInput.getText().toString());
        }

        contactInfo.setFirstName(binding.includedFooter.firstNameInput.getText().toString());
        contactInfo.setLastName(binding.includedFooter.lastNameInput.getText().toString());
        contactInfo.setDevicePushToken(getPresenter().getDeviceIdOrEmpty());
        contactInfo.setPhone(
                !StringUtils.isNullOrEmpty(contactInfo.getPhone()) ? contactInfo.getPhone() : "");
        cardSelection.setContactInfo(contactInfo);
        cardSelection.setRisBody(buildRiskInfo(currentCartSummary));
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
        int maxConLimit = getPresenter().getMaxConversions();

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
        pointsProgress = y / 1 * CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
    }

    /**
     * Returns null unless points are applied. Callers must handle null.
     */
    @Override
    public ContactInfo getContactInfo() {
        ContactInfo contactInfo = null;
        if (binding.isPointsApplied()) {
            contactInfo = new ContactInfo();
            contactInfo.setEmail(binding.includedFooter.emailInput.getText().toString());
            if (isAddressOptionalCountry()) {
                contactInfo.setPhone(binding.includedFooter.phoneInput.getText().toString());
            }
            contactInfo.setFirstName(binding.includedFooter.firstNameInput.getText().toString());
            contactInfo.setLastName(binding.includedFooter.lastNameInput.getText().toString());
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
            contactInfo.setEmail(binding.includedFooter.emailInput.getText().toString());
            if (isAddressOptionalCountry()) {
                contactInfo.setPhone(binding.includedFooter.phoneInput.getText().toString());
            }
            contactInfo.setFirstName(binding.includedFooter.firstNameInput.getText().toString());
            contactInfo.setLastName(binding.includedFooter.lastNameInput.getText().toString());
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
                creditPaymentBody.setRisBody(buildRiskInfo(currentCartSummary));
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
        if (!TextUtils.isEmpty(getPresenter().getFulfillmentType())) {
            String orderType = getPresenter().getFulfillmentType();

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
                            && currentCartSummary != null) {
                        getPresenter().getStorage().setDriverTipTab("");
                        getPresenter().clearTipsData();
                        getPresenter().getStorage().isEditButtonClicked(false);
                        selectedTip = getActivity().getResources().getString(R.string.no_tip);

                        tipAmount =
                                getPresenter()
                                        .calculateTipAmount(
                                                selectedTip, currentCartSummary.getOrderTotalAmountForDriverTip(getPresenter().getStorage()));
                        getPresenter().updateTips(tipAmount);
                        tipSelector.setSelected(selectedTip);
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
        binding.shimmerHeader.stopShimmer();
        binding.shimmerItem1.stopShimmer();
        binding.shimmerItem2.stopShimmer();
        binding.shimmerItem3.stopShimmer();
        binding.shimmerItem4.stopShimmer();
        binding.shimmerItem5.stopShimmer();
        binding.shimmerItem6.stopShimmer();
        binding.shimmerItem7.stopShimmer();
        binding.shimmerItem8.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.addCardContainer.setVisibility(View.VISIBLE);
    }
	public boolean pendingUpdate = false;
    public boolean cardCoversOrder = false;
	public EditText lastFocusedInput;
	public int selectedPosition;
	public TextWatcher firstNameWatcher;
	public TextWatcher lastNameWatcher;

	/**
	 * Each watcher is created only once, so repeated calls keep the existing instances and never
	 * stack duplicate listeners on the same field.
	 */
	public final void initWatchers() {
		if (firstNameWatcher == null) {
			firstNameWatcher = new FieldValidationWatcher(binding.includedFooter.firstNameInput);
		}
		if (lastNameWatcher == null) {
			lastNameWatcher = new FieldValidationWatcher(binding.includedFooter.lastNameInput);
		}
		if (phoneWatcher == null) {
			phoneWatcher = new CardNumberGroupingWatcher(binding.includedFooter.phoneInput);
		}
		if (emailWatcher == null) {
			emailWatcher = new CardHolderWatcher(binding.includedFooter.emailInput);
		}
	}


	@Override
	public void showCheckoutPage() {
		pointsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
		binding.separator2.setVisibility(View.GONE);
		binding.includedMap.mapContainer.setVisibility(View.GONE);
		sheetBinding.setHasBadge(false);
	}

	/**
	 * Builds the credit payment request from the new card body and the contact footer fields.
	 */
	public final void buildCreditPaymentRequest() {

		// Returns without building anything when no new card has been entered, so
		// creditPaymentBody keeps whatever value it held before.
		if (getPresenter().getBankCardBody() == null) {
			return;
		}
		BankCardAddBody selectedCard = getPresenter().getBankCardBody();
		creditPaymentBody = new PaymentPayWithCreditBody();
		creditPaymentBody.setCartID(getPresenter().getStorage().getCartSession());

		// The card type is only set for Puerto Rico stores and address-optional countries; for
		// other stores it is left unset.
		if (getPresenter().isPuertoRicoStore()) {

			// An AMEX card sends the enum's toString() value instead of its name; any other card
			// sends its name.
			if (selectedCard.cardCompany != null && !TextUtils.isEmpty(selectedCard.cardCompany.getName()) && selectedCard.cardCompany.getName().equalsIgnoreCase(CardCompany.AMEX.getName())) {
				creditPaymentBody.setCardType(selectedCard.cardCompany.toString());
			} else if (selectedCard.cardCompany != null) {
				creditPaymentBody.setCardType(selectedCard.cardCompany.getName());
			}

		} else if (isAddressOptionalCountry()) {
			creditPaymentBody.setCardType(selectedCard.cardCompany.getName());
		}
		creditPaymentBody.setCardNumber(selectedCard.cardNumber);

		creditPaymentBody.setCardHolderName(selectedCard.firstName + " " + selectedCard.lastName);

		creditPaymentBody.setCvv2(selectedCard.cvv);
		creditPaymentBody.setExpiration(selectedCard.expirationDate);
		creditPaymentBody.setExpMonth(selectedCard.expMonth);
		creditPaymentBody.setExpYear(selectedCard.expYear);
		if (isAddressOptionalCountry()) {
			creditPaymentBody.setZip(selectedCard.address.zip);
		}

		// The amount falls back to 0 when the cart summary has no totals.
		creditPaymentBody.setAmount(currentCartSummary.getTotals() != null ? currentCartSummary.getTotals().getTotal() : 0);

		ContactInfo contactInfo = new ContactInfo();
		contactInfo.setEmail(binding.includedFooter.emailInput.getText().toString());
		// The phone number and the full billing address are only sent for address-optional
		// countries, so other countries send an empty AddressInfo.
		if (isAddressOptionalCountry()) {
			contactInfo.setPhone(binding.includedFooter.phoneInput.getText().toString());
		}
		contactInfo.setFirstName(binding.includedFooter.firstNameInput.getText().toString());
		contactInfo.setLastName(binding.includedFooter.lastNameInput.getText().toString());
		contactInfo.setDevicePushToken(getPresenter().getDeviceIdOrEmpty());

		AddressInfo addressInfo = new AddressInfo();
		if (isAddressOptionalCountry()) {
			addressInfo.setAddress1(selectedCard.address.addressLine1);
			addressInfo.setAddress2(selectedCard.address.addressLine2);
			addressInfo.setCity(selectedCard.address.city);
			addressInfo.setState(selectedCard.address.state);
			addressInfo.setCountry(selectedCard.address.country);
			addressInfo.setZip(selectedCard.address.zip);
		}
		creditPaymentBody.setContactInfo(contactInfo);
		creditPaymentBody.setAddressInfo(addressInfo);

		// Risk information is only attached when a network connection is available.
		if (getPresenter().hasNetwork()) {
			creditPaymentBody.setRisBody(buildRiskInfo(currentCartSummary));
		}
	}
	public final boolean isUkOrIreland() {
		String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();
		return storeCountry.equalsIgnoreCase("GB") || storeCountry.equalsIgnoreCase("IE");
	}

	public double getCartTotal() {
		if (currentCartSummary != null && currentCartSummary.getTotals() != null) {
			return currentCartSummary.getTotals().getSubTotal() + currentCartSummary.getTotals().getTotalTax();
		} else if (currentCartSummary != null && currentCartSummary.getTotals() != null) {
			return currentCartSummary.getTotals().getSubTotal();
		} else {
			return 0;
		}
	}


	/**
	 * The form counts as valid only when the name and email fields are filled and a payment is
	 * usable. A payment is usable when a payment method is selected, or when a card is selected, a
	 * checkout tab is known and the card covers the order. The promo code must also pass its
	 * check.
	 */
	public final boolean isFormValid() {
		if (isAddressRequiredCountry()) {
			return (getPresenter().isNotEmptyText(binding.includedFooter.firstNameInput.getText().toString()) && getPresenter().isNotEmptyText(binding.includedFooter.lastNameInput.getText().toString()) && getPresenter()
					.isNotBlankText(binding.includedFooter.emailInput.getText().toString()) && (selectedPayment != null || (selectedCard != null && !TextUtils.isEmpty(getPresenter().getLastCheckoutTab()) && cardCoversOrder)) && isPromoCodeValid());


		} else {
			// The phone number is validated only in this branch, not for address-required
			// countries.
			return (getPresenter().isNotEmptyText(binding.includedFooter.firstNameInput.getText().toString()) && getPresenter().isNotEmptyText(binding.includedFooter.lastNameInput.getText().toString()) && getPresenter()
					.isValidPhone(binding.includedFooter.phoneInput.getText().toString()) && getPresenter().isNotBlankText(binding.includedFooter.emailInput.getText().toString()) && (selectedPayment != null || (
					selectedCard != null && !TextUtils.isEmpty(getPresenter().getLastCheckoutTab()) && cardCoversOrder)) && isPromoCodeValid());
		}

	}

	public final boolean isPromoCodeValid() {
		String promoCode = getPromoCode();
		return !(binding.isFamilyPack() && StringUtils.isNullOrEmpty(promoCode) && getPresenter().isInvalidSecurityCode(promoCode));
	}

	public final void updateEarnPoints() {
		if (currentCartSummary != null) {
			try {
				// The total is rounded to 2 decimals with half-even rounding before points are
				// calculated, so 12.345 becomes 12.34 and 12.355 becomes 12.36.
				BigDecimal amountDecimal = BigDecimal.valueOf(getCartTotal()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
				int loyaltyPoints = getPresenter().calculateLoyaltyPoints(amountDecimal.doubleValue(), CartUtils.MAX_ITEM_QUANTITY);
				String text = getActivity().getString(R.string.cart_earn_token, loyaltyPoints);
				String txt = CartUtils.applyBoldMarkers(text);
				// The same bold-marked text is shown in both the subtotal and the earn-points
				// views.
				binding.subtotalText.setText(HtmlCompat.fromHtml(txt, HtmlCompat.FROM_HTML_MODE_COMPACT));
				binding.earnPointsText.setText(HtmlCompat.fromHtml(txt, HtmlCompat.FROM_HTML_MODE_COMPACT));
			} catch (Exception e) {
				// Leave the earn text unchanged if it cannot be built.
			}
		}
	}

	@Override
	public void setContactlessEnabled(boolean isEnabled) {
		// The controls are disabled when contactless is off, except when the selected payment has
		// id "0" and the user is a guest; in that case they stay enabled.
		if (!isEnabled && (selectedPayment == null || !selectedPayment.paymentId.equalsIgnoreCase("0") || !UserManager.getInstance().isGuestUser())) {
			binding.setAllergenWarning(false);
			binding.cancelButton.setAlpha(0.4f);
			binding.confirmButton.setAlpha(0.4f);
			binding.confirmButton.setEnabled(false);
			binding.cancelButton.setEnabled(false);
		} else {
			// The allergen warning is shown only to users who are not logged in.
			binding.setAllergenWarning(!getPresenter().isUserLoggedIn());
			binding.cancelButton.setAlpha(1f);
			binding.confirmButton.setAlpha(1f);
			binding.confirmButton.setEnabled(true);
			binding.cancelButton.setEnabled(true);
		}
	}

	public final void resetPromoUi() {

		promoBinding.promoCode.setText("");
		promoBinding.promoCode.setVisibility(View.GONE);
		promoBinding.firstIcon.setVisibility(View.GONE);
		promoBinding.actionButton.setEnabled(true);
		promoBinding.actionButton.setAlpha(1.0f);
		// The padding values are raw pixels, not dp.
		promoBinding.inputLayout.setPadding(0, 15, 0, 0);
		promoBinding.headerContainer.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.delivery_details_editview_border));

		// The fourth panel is shown only when digital offers are enabled; the title and the other
		// panels are always hidden on reset.
		if (LaunchDarklyFlags.isDigitalOffersEnabled()) {
			promoBinding.fourthPanel.setVisibility(View.VISIBLE);

		} else {
			promoBinding.fourthPanel.setVisibility(View.GONE);

		}
		promoBinding.fourthTitle.setVisibility(View.GONE);
		promoBinding.secondPanel.setVisibility(View.GONE);
		promoBinding.thirdPanel.setVisibility(View.GONE);
	}

	@Override
	public void showSplash() {
		// The checkout page-load timer is finished for every fulfillment type except curbside.
		if (!getPresenter().getFulfillmentType().equalsIgnoreCase("curbside")) {
			PageLoadTracker.getInstance().finishTimer(ScreenName.CHECKOUT);
		}
		// The scroll is posted so that it runs after the pending layout pass.
		binding.scrollView.post(this::scrollToTop);
	}

	@Override
	public void showDeliveryError(String error, String desc) {
		promoBinding.headerContainer.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_error_promo_code));
		// The error text reads as the default alert title, then " : ", then the error message.
		String errorTxt = promoBinding.promoCode.getContext().getString(R.string.alertdialog_default_title) + " : ";
		promoBinding.promoCode.setText(errorTxt.concat(error));
		promoBinding.fourthTitle.setText(desc);
		promoBinding.promoCode.setVisibility(View.VISIBLE);
	}

	@Override
	public GuestProfileBody buildGuestProfile() {
		String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()).format(new Date());
		GuestProfileBody body = new GuestProfileBody();
		body.setEmail(binding.includedFooter.emailInput.getText().toString());
		body.setFirstName(binding.includedFooter.firstNameInput.getText().toString());
		body.setLastName(binding.includedFooter.lastNameInput.getText().toString());
		body.setSourceCode("MobileAppAndroid");

		if (getPresenter().getBankCardBody() == null || getPresenter().getBankCardBody().address == null || getPresenter().getBankCardBody().address.country == null) {
			String country = Locale.getDefault().getCountry();
			// A French device locale is mapped to Canada; any locale not listed falls back to
			// "US".
			if (country.equalsIgnoreCase("CA") || country.equalsIgnoreCase("FR")) {
				body.setCountry("CA");
			} else if (country.equalsIgnoreCase("PR")) {
				body.setCountry("PR");
			} else if (country.equalsIgnoreCase("GB")) {
				body.setCountry("GB");
			} else if (country.equalsIgnoreCase("IE")) {
				body.setCountry("IE");
			} else if (country.equalsIgnoreCase("DE")) {
				body.setCountry("DE");
			} else {
				body.setCountry("US");
			}
		} else {
			CardPaymentAddBody selectedCard = getPresenter().getBankCardBody();
			String country = selectedCard.address.country;
			// A card country of "USA" is shortened to its first two letters, "US"; any other value
			// is passed through as given.
			body.setCountry(
					country.equalsIgnoreCase("USA") ? selectedCard.address.country.substring(0, 2) : country);

		}
		PrimaryPhone primaryPhone = new PrimaryPhone();
		primaryPhone.setCountryCode("+1");
		// Dashes are removed before sending, so "555-123-4567" becomes "5551234567". The country
		// code is always "+1".
		primaryPhone.setNumber(binding.includedFooter.phoneInput.getText().toString().replace("-", ""));
		body.setPrimaryPhone(primaryPhone);

		PrivacyPreferences privacyPreferences = new PrivacyPreferences();
		Sms sms = new Sms();
		sms.setOptOut(BooleanConstants.TRUE_VALUE);
		sms.setLastUpdated(date);
		sms.setSourceCode("MobileAppAndroid");

		Email email = new Email();
		// The email opt-out flag is the inverse of the opt-in checkbox.
		email.setOptOut(!binding.includedFooter.emailOptInCheckbox.isChecked());
		email.setLastUpdated(date);
		email.setSourceCode("MobileAppAndroid");

		privacyPreferences.setSms(sms);
		privacyPreferences.setEmail(email);
		body.setPrivacyPreferences(privacyPreferences);
		return body;
	}

	/**
	 * Returns true when the gift card has some balance but not enough to cover the cart total.
	 */
	public final boolean hasSufficientGiftCardBalance(ObleBex obleBex) {

		String storeCountry = SubwayApplication.getServices().getStorage().getStoreCountry();
		// Any store country other than "US" is treated as a CAD cart.
		String cartCountry = storeCountry.equalsIgnoreCase("US") ? "USD" : "CAD";
		Double giftCardCAD = obleBex.getCADBalance();
		Double giftCardUSD = obleBex.getUSDBalance();
		Double giftCardBalance = obleBex.getAvailableBalance();
		// The SVS provider checks the single available balance and applies only to USD carts.
		if (LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
			return currentCartSummary != null && currentCartSummary.getTotals() != null && currentCartSummary.getTotals().getTotal() >= 0 && cartCountry.equalsIgnoreCase("USD") && giftCardBalance < currentCartSummary.getTotals().getTotal() && giftCardBalance > 0.0;

		} else {
			// Other providers compare the balance in the cart's currency against the total, while
			// requiring a positive balance in the other currency.
			return  ((currentCartSummary != null && currentCartSummary.getTotals() != null && currentCartSummary.getTotals().getTotal() >= 0) && ((cartCountry.equalsIgnoreCase("USD") && giftCardUSD < currentCartSummary.getTotals().getTotal() && giftCardCAD > 0.0)
					|| (cartCountry.equalsIgnoreCase("CAD") && giftCardCAD < currentCartSummary.getTotals().getTotal() && giftCardUSD > 0.0)));
		}

	}

	public final void updatePlaceOrderText(String placeOrderText) {
		String finalString = getActivity().getString(R.string.checkout_place_order_button, placeOrderText);
		binding.confirmButton.setText(finalString);
		// The bullet character is removed from the content description so screen readers do not
		// announce it.
		binding.confirmButton.setContentDescription(finalString.replace("•", ""));
		binding.cancelButton.setText(finalString);
		binding.cancelButton.setContentDescription(finalString.replace("•", ""));
	}

	/**
	 * Watches the email field and runs the same handle, validate and refresh sequence.
	 *
	 * Revalidates the email field of the guest form after each edit.
	 */
	public class CardHolderWatcher implements TextWatcher {
		public View view;

		public CardHolderWatcher(View view) {
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			CheckoutFragment.this.validateField(binding.includedFooter.emailInput);
			CheckoutFragment.this.validateDeliveryLocation();
			CheckoutFragment.this.refreshCvvState();
		}
	}

	@Override
	public void onComboSelected(int position, OrderFreshCartSummaryResponse.Combo combo, OrderFreshCartSummaryResponse.CartItem cartItem) {
		// The bottom sheet is collapsed before the item details are loaded, with a quantity of 1.
		collapseBottomSheet();
		getPresenter().loadCartItemDetails(cartItem, 1, combo);
		getPresenter().setDeliveryMode(true);
		favItemUpdated = true;
	}

	public void updateDeliveryFeesNotice() {
		binding.setLoyaltyVisible(true);
		// The US and PR branches set plain text; only the CA branch builds a span with a
		// disclaimer link and an info icon.
		if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification() != null) {
			if (getPresenter().getStorage().getStoreInfo().getStoreCountry().equalsIgnoreCase("US")) {
				if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationUS() != null) {
					if (!TextUtils.isEmpty(getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationUS().getDeliveryFeesNotificationText())) {
						String title = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationUS().getDeliveryFeesNotificationText();
						binding.giftCardText.setText(title);
					}
				}
			} else if (getPresenter().getStorage().getStoreInfo().getStoreCountry().equalsIgnoreCase("CA")) {
				if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA() != null) {
					if (!TextUtils.isEmpty(getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryFeesNotificationText())) {
						String promoMsg = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryFeesNotificationText();
						String linkTxt = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryDisclaimerHyperLinkText();
						String messageTxt = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationCA().getDeliveryDisclaimerDetailText();
						// The link starts one character after the message, past the single
						// separating space, and ends at the end of the link text.
						int msgLinkStartIndex = promoMsg.length();
						String all = promoMsg + " " + linkTxt;
						int msgLinkEndIndex = all.length();

						SpannableStringBuilder promoText = new SpannableStringBuilder();
						promoText.append(promoMsg);
						promoText.append(" ");
						promoText.append(linkTxt);
						// The last of these two spaces is replaced by the icon; the first one
						// keeps the icon apart from the link text.
						promoText.append("  "); // Adding 2 spaces to add the icon.
						Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_info_1);
						TextPaint paint = binding.giftCardText.getPaint();
						Paint.FontMetrics metrics = paint.getFontMetrics();
						// The icon is sized to the font's line height (descent minus ascent) so
						// that it matches the surrounding text.
						float size = metrics.descent - metrics.ascent;

						if (drawable != null) {
							drawable.setBounds(0, 0, (int) size, (int) size);
							ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
							int start = promoText.length() - 1;
							int end = promoText.length();
							promoText.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						ClickableSpan clickableSpan = new ClickableSpan() {
							@Override
							public void updateDrawState(TextPaint ds) {
								super.updateDrawState(ds);
								ds.setUnderlineText(false);
							}

							@Override
							public void onClick(View view) {
								CartUtils.showDisclaimerPopup(messageTxt, CheckoutFragment.this.getActivity());
							}
						};
						// This covers the same final character as the icon, so tapping the icon
						// also opens the disclaimer.
						promoText.setSpan(clickableSpan, promoText.length() - 1, promoText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

						//Add clickable text
						ClickableSpan linkPolicySpan = new ClickableSpan() {
							@Override
							public void updateDrawState(TextPaint ds) {
								super.updateDrawState(ds);
								ds.setUnderlineText(true);
							}

							@Override
							public void onClick(View view) {
								CartUtils.showDisclaimerPopup(messageTxt, CheckoutFragment.this.getActivity());
							}
						};
						// The span runs from msgLinkStartIndex + 1 to the end of the link text,
						// which leaves out the leading space and the two trailing spaces.
						promoText.setSpan(linkPolicySpan, msgLinkStartIndex + 1, msgLinkEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						binding.giftCardText.setText(promoText);
						// LinkMovementMethod is needed for ClickableSpan taps to reach onClick;
						// the transparent highlight hides the tap color.
						binding.giftCardText.setMovementMethod(LinkMovementMethod.getInstance());
						binding.giftCardText.setHighlightColor(Color.TRANSPARENT);
					}
				}
			} else if (getPresenter().getStorage().getStoreInfo().getStoreCountry().equalsIgnoreCase("PR")) {
				if (getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationPR() != null) {
					if (!TextUtils.isEmpty(getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationPR().getDeliveryFeesNotificationText())) {
						String title = getPresenter().getStorage().getLocationBasedDeliveryFeesNotification().getLocationBasedDeliveryFeesNotificationPR().getDeliveryFeesNotificationText();
						binding.giftCardText.setText(title);
					}
				}
			}
		}
	}

	/**
	 * Both flags are reset first, so stale values never survive a cart change. The loop stops as
	 * soon as both flags are true.
	 */
	public final void updateCartFlags() {
		hasComboItems = false;
		hasUnavailableItems = false;

		if (currentCartSummary != null && currentCartSummary.getCartItems() != null) {
			for (OrderFreshCartSummaryResponse.CartItem item : currentCartSummary.getCartItems()) {
				// A drink product sets only hasComboItems; every product that is not a drink sets
				// hasUnavailableItems, and it sets hasComboItems too when it carries combo items.
				if (CartUtils.isDrinkProduct(getPresenter().getStorage(), item.productId)) {
					hasComboItems = true;
				} else {
					if (item.getCombo() != null && item.getCombo().getComboItems() != null && !item.getCombo().getComboItems().isEmpty()) {
						hasComboItems = true;
					}
					hasUnavailableItems = true;
				}

				if (hasComboItems && hasUnavailableItems) {
					break;
				}
			}
		}
	}
    public String couponCode = "";
    public boolean hasCouponApplied = false;
    /**
     * -1 means no vehicle type is chosen. No adapter position matches it, so every row draws as
     * unselected.
     */
    public int selectedIndex = -1;
    /**
     * All lookups are wrapped in one try so a failure in store hours or pickup time parsing leaves
     * the earlier binding state in place instead of crashing the view.
     */
    public final void updateCurbsideAvailability() {
        boolean withinCurbsideWindow = false;
        try {
            this.binding.setCardVisible(getPresenter().hasCurbsideSupport());
            String existingStoreCurbsideTimeRange = this.store.getStoreCurbsideTimeForToday(getHostActivity());
            String selectedPickUpTime = getPresenter().getSelectedPickUpTime();
            // The flag is true only when the selected pickup time falls inside today's curbside
            // window for the store.
            if (getPresenter().isWithinTimeWindow(existingStoreCurbsideTimeRange, TimeFormatUtils.parseIsoDateWithLog(selectedPickUpTime))) {
                withinCurbsideWindow = true;
            }
            String dynammicHoursText = getPresenter().getCartConfig().getDynammicHoursText();
            if (dynammicHoursText != null && Locale.getDefault().equals(Locale.CANADA_FRENCH) && dynammicHoursText.contains("seulement")) {
                dynammicHoursText.replace("seulement", this.store.getStoreCurbsideCanadaTimeForToday(getHostActivity()) + " seulement");
            }
            this.binding.setHasCoupon(withinCurbsideWindow);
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
        this.binding.slotLayout.setVisibility(View.GONE);
        this.binding.timeDivider.setVisibility(View.GONE);
        this.binding.marketingContainer.setVisibility(View.GONE);
        this.binding.termsContainer.setVisibility(View.GONE);
        if (LaunchDarklyFlags.isUtensilPdpEnabled()) {
            // updateCartFlags must run before the checks below because they read
            // hasUnavailableItems and hasComboItems.
            updateCartFlags();
            if (this.store != null && this.store.getLocationFeatures() != null && this.store.getLocationFeatures().getHasUtensilSelection() && this.hasUnavailableItems) {
                this.binding.slotLayout.setVisibility(View.VISIBLE);
                this.binding.timeDivider.setVisibility(View.VISIBLE);
                this.binding.marketingContainer.setVisibility(View.VISIBLE);
                this.binding.marketingCheckBox.setChecked(getPresenter().getUtensilFlag());
                // The listener is attached after setChecked, so restoring the saved state does not
                // fire onCompoundToggle.
                this.binding.marketingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        CheckoutFragment.this.onRememberCardChanged();
                    }
                });
            }
            if (this.store != null && this.store.getLocationFeatures() != null && this.store.getLocationFeatures().getHasStrawSelection() && this.hasComboItems) {
                this.binding.slotLayout.setVisibility(View.VISIBLE);
                this.binding.timeDivider.setVisibility(View.VISIBLE);
                this.binding.termsContainer.setVisibility(View.VISIBLE);
                this.binding.termsCheckBox.setChecked(getPresenter().getStrawFlag());
                this.binding.termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        CheckoutFragment.this.onAutoApplyChanged();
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
            getCardsConfigOrDefault();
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
    /**
     * Replaces a double dash with a single separator character.
     */
    public class DashReplacingWatcher implements TextWatcher {
        public final EditText editText;

        public DashReplacingWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The replacement is posted rather than applied at once because changing an EditText's
            // text from inside onTextChanged would re-enter this watcher mid-edit. After the
            // posted setText the text no longer contains "--", so the loop stops after one pass.
            if (charSequence.toString().contains("--")) {
                final String replaceAll = charSequence.toString().replaceAll("--", CheckoutFragment.DASH.toString());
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

        private void replaceText(String text) {
            this.editText.setText(text);
            // Moves the cursor to the end, since setText would otherwise reset it to the start.
            this.editText.setSelection(text.length());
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
    public void showAddressDialog(String title, String message, String childErrorCode, String errorCode, Boolean isPaymentAddedClicked) {
        this.binding.confirmButton.setEnabled(true);
        this.binding.cancelButton.setEnabled(true);
        getCardsConfigOrDefault();
        this.progressDialog.dismiss();
        if (isSubmitting()) {
            getPresenter().trackPaymentError(message, childErrorCode, errorCode, isPaymentAddedClicked);
        }
        setProgressVisible(false);
        new AlertDialog.Builder(getHostActivity()).setTitle(title).setMessage(message).setPositiveButton(R.string.checkout_error_positive_button, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                CheckoutFragment.this.onTryAgainClick(dialogInterface, i);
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
        OrderFreshCartSummaryResponse.Totals totals = this.currentCartSummary.getTotals();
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
                SplitPaymentBody bankCardPaymentBody = new SplitPaymentBody();
                // The second split entry takes whatever the cart total leaves after the stored
                // card's combined balance, using BigDecimal so the subtraction has no binary
                // rounding drift. For example, a total of 12.50 against a balance of 4.20 gives
                // 8.30 for the bank card.
                BigDecimal subtract = BigDecimal.valueOf(this.currentCartSummary.getTotals().getTotal()).subtract(BigDecimal.valueOf(doubleValue));
                BankCardAddBody bankCardBody = getPresenter().getBankCardBody();
                bankCardPaymentBody.setCartID(getPresenter().getStorage().getCartSession());
                bankCardPaymentBody.setCardType(bankCardBody.cardCompany.getName());
                bankCardPaymentBody.setCardNumber(bankCardBody.cardNumber);
                bankCardPaymentBody.setCardHolderName(bankCardBody.firstName + " " + bankCardBody.lastName);
                bankCardPaymentBody.setCvv2(bankCardBody.cvv);
                bankCardPaymentBody.setExpiration(bankCardBody.expirationDate);
                bankCardPaymentBody.setZip(bankCardBody.address.zip);
                bankCardPaymentBody.setAmount(subtract.doubleValue());
                arrayList.add(bankCardPaymentBody);
                buildCreditBody(arrayList);
                getPresenter().payWithGuestSplits(this.creditPaymentBody);
                return;
            }
            BigDecimal subtract2 = BigDecimal.valueOf(this.currentCartSummary.getTotals().getTotal()).subtract(BigDecimal.valueOf(valueOf.doubleValue()));
            if (getPresenter().getStorage().getAccountProfile().getPhone() != null && getPresenter().getStorage().getAccountProfile().getPhone().equalsIgnoreCase("")) {
                bankCardContact = new ContactInfo();
                bankCardContact.setPhone(this.binding.includedHeaderBar.phoneInput.getText().toString());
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
                    String name = this.billingName;
                    if (StringUtils.isNullOrEmpty(name)) {
                        name = "";
                    }
                    // The billing name splits at the first space only, so "Ana Maria Lopez" gives
                    // first name "Ana" and last name "Maria Lopez". A single word or an empty name
                    // keeps the whole string as the first name.
                    String[] split = name.split(" ", 2);
                    if (split.length > 1) {
                        bankCardContact.setFirstName(split[0]);
                        bankCardContact.setLastName(split[1]);
                    } else {
                        bankCardContact.setFirstName(split[0]);
                        bankCardContact.setLastName(this.currencyCode);
                    }
                } else if (getPresenter().getStorage().getAccountProfile().getPhone() != null) {
                    if (getPresenter().getStorage().getAccountProfile().getPhone().equalsIgnoreCase("")) {
                        phone = this.binding.includedHeaderBar.phoneInput.getText().toString();
                    } else {
                        phone = getPresenter().getStorage().getAccountProfile().getPhone();
                    }
                }
                getPresenter().submitPayment(this.selectedPayment, bankCardContact, phone);
            } else if (this.binding.isPointsApplied()) {
                // Payment id "1" first fetches a client id and then pays. The currency is only set
                // for "ca" and "us" store countries; any other country passes an empty code.
                if (this.currentCartSummary.getTotals() != null && this.selectedPayment.paymentId.equalsIgnoreCase("1")) {
                    String country = SubwayApplication.getServices().getStorage().getStoreCountry();
                    String currency = "";
                    if (country.equalsIgnoreCase("ca")) {
                        currency = "CAD";
                    }
                    if (country.equalsIgnoreCase("us")) {
                        currency = "USD";
                    }
                    setProgressVisible(true);
                    getPresenter().requestClientIdAndPay(contactInfo, currency, this.currentCartSummary.getTotals().getTotal());
                } else if (getPresenter().isEuropeanStore()) {
                    buildPaymentRequest();
                    getPresenter().submitPayment(this.cardSelection, false);
                } else {
                    // buildCreditPaymentRequest fills creditPaymentBody, so it must run before
                    // payWithCreditCard reads that field.
                    buildCreditPaymentRequest();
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
                        phone = this.binding.includedHeaderBar.phoneInput.getText().toString();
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
            // Focus and the keyboard only move to the second input when the footer is visible.
            if (this.cartBinding.footerLayout.getVisibility() == View.VISIBLE) {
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
                this.binding.historyText.setText(this.currentCartSummary.getTotalString());
                // With no totals, totalAmount falls back to 0 instead of failing.
                this.totalAmount = Double.valueOf(this.currentCartSummary.getTotals() != null ? this.currentCartSummary.getTotals().getTotal() : 0.0d);
            }
            if (this.cardCoversTotal) {
                if (this.currentCartSummary.getTotals() != null) {
                    this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(Double.valueOf(this.currentCartSummary.getTotals().getTotal()))));
                }
            } else if (this.binding.isLockedFlag() && this.giftCard != null) {
                this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(this.giftCard.getCurrencyBalance(getPresenter().getAccountCountry()))));
            }
        } else {
            if (this.binding.isLockedFlag() && this.remainingBalance != null) {
                if (this.remainingBalance.doubleValue() > 0.0d) {
                    // The figure shown here is derived from remainingBalance via
                    // getPostGcTotalWithoutDriverTipAmount rather than shown as the raw balance.
                    this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(this.currentCartSummary.getPostGcTotalWithoutDriverTipAmount(this.remainingBalance))));
                    this.totalAmount = Double.valueOf(this.currentCartSummary.getPostGcTotalWithoutDriverTipAmount(this.remainingBalance).doubleValue());
                } else {
                    this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(0.0d))));
                    this.totalAmount = Double.valueOf(0.0d);
                }
            } else if (getPresenter().isDelivery()) {
                String totalWithoutDriverTip = this.currentCartSummary.getTotalWithoutDriverTip();
                this.binding.historyText.setText(totalWithoutDriverTip);
                this.totalAmount = Double.valueOf(this.currentCartSummary.getTotalWithoutDriverTipAmount());
            }
            if (this.cardCoversTotal) {
                this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(Double.valueOf(this.currentCartSummary.getTotalWithoutDriverTipAmount()))));
            } else if (this.binding.isLockedFlag() && this.giftCard != null) {
                this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(this.giftCard.getCurrencyBalance(getPresenter().getAccountCountry()))));
            }
        }
        refreshPaymentSecurity();
    }
    public final void clearDeliveryFields() {
        this.binding.couponInput.setText("");
        this.binding.storeNameText.setText("");
        this.binding.addressInputLayout.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.delivery_details_editview_border));
    }
    /**
     * The same recomputation for the case without a gift card. The card balance of the selected
     * payment is compared with the cart total so the shown amount is the part still owed.
     */
    public final void refreshTotalWithoutGiftCard() {
        Double cardBalance = getCardBalance(this.selectedPayment);
        if (isEmailValid()) {
            if (this.cartBinding.footerLayout.getVisibility() == View.VISIBLE) {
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
            } else if (this.binding.isTipEnabled() && this.currentCartSummary.getTotals() != null && cardBalance.doubleValue() < this.currentCartSummary.getTotals().getTotal()) {
                // With the balance below the total, the shown amount is the difference. For
                // example, a total of 10.00 and a balance of 3.50 shows 6.50. totalAmount is left
                // unchanged on this path.
                this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(this.currentCartSummary.getTotals().getTotal() - cardBalance.doubleValue()))));
            } else if (this.binding.isTipEnabled() && this.currentCartSummary.getTotals() != null && cardBalance.doubleValue() > this.currentCartSummary.getTotals().getTotal()) {
                this.binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                String string = getHostActivity().getResources().getString(R.string.gift_card_applied_text);
                String formatPriceString = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(this.currentCartSummary.getTotals().getTotal())));
                this.binding.pickupTimeText.setText(String.format(string, formatPriceString));
                updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                this.totalAmount = Double.valueOf(0.0d);
            } else {
                this.binding.historyText.setText(this.currentCartSummary.getTotalString());
                this.totalAmount = Double.valueOf(this.currentCartSummary.getTotals() != null ? this.currentCartSummary.getTotals().getTotal() : 0.0d);
            }
            if (this.cardCoversTotal) {
                if (this.currentCartSummary.getTotals() != null) {
                    this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(Double.valueOf(this.currentCartSummary.getTotals().getTotal()))));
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
                String totalWithoutArtistTip = this.currentCartSummary.getTotalWithoutArtistTip();
                this.binding.historyText.setText(totalWithoutArtistTip);
                this.totalAmount = Double.valueOf(this.currentCartSummary.getTotalWithoutArtistTipAmount());
                if (this.binding.isTipEnabled()) {
                    this.binding.pickupTimeText.setText(String.format(getHostActivity().getResources().getString(R.string.gift_card_applied_text), CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(this.currentCartSummary.getTotalWithoutArtistTipAmount())))));
                }
            } else {
                // Records whether the tip toggle was on, which decides on the next call whether
                // the total without artist tip is shown.
                this.artistTipApplied = this.binding.isTipEnabled();
                this.binding.historyText.setText(this.currentCartSummary.getTotalString());
                this.totalAmount = Double.valueOf(this.currentCartSummary.getTotals() != null ? this.currentCartSummary.getTotals().getTotal() : 0.0d);
            }
            if (this.cardCoversTotal) {
                this.binding.discountLabelText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, getPresenter().formatPrice(Double.valueOf(this.currentCartSummary.getTotalWithoutArtistTipAmount()))));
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
        if (this.binding.cardContainer.getVisibility() == View.GONE && LaunchDarklyFlags.isLoyaltyDisabled()) {
            updateStorageNotice(getPresenter().getStorage());
        }
        this.binding.includedTips.tipsLayout.setVisibility(View.GONE);
        if (this.currentCartSummary != null) {
            getPresenter().setContactlessEnabled(true);
            getPresenter().showPromotions(this.currentCartSummary);
        }
        this.binding.overlayFrame.setVisibility(View.VISIBLE);
        this.binding.deliveryOptions.setVisibility(View.GONE);
        if (this.binding.isSubscriptionChecked()) {
            this.binding.tipContainer.setVisibility(View.VISIBLE);
            this.binding.confirmContainer.setVisibility(View.GONE);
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

    public AccessibleDialog ad;
    public boolean isPointsApplied = false;

    public boolean isSheetDismissed = false;
    public String[] paymentMethodNames;

    //--------------------------------------------------------------------------------------//
    public final void initCartAdapter(String channel) {
        adapter = new CartAdapter(getPresenter().getStorage(), currentCartSummary, channel,
                getPresenter().getItemSelections(), binding.isSavedCardsVisible(), binding.isLoading(), getPresenter().getSidesAndDrinksQuantity(),
                new CartAdapter.CartListener() {

                    @Override
                    public void refreshTotals() {

                    }

                    @Override
                    public void onMealEdit() {

                    }

                    @Override
                    public void onQuantityChanged(OrderFreshCartSummaryResponse.CartItem cartItem, int index, boolean increment) {
                        // Every quantity change turns utensils and curbside back on and clears the
                        // submitting flag before the presenter updates the item.
                        getPresenter().setUtensilRequested(true);
                        getPresenter().setCurbsideEnabled(true);
                        CheckoutFragment.this.isSubmitting = false;
                        getPresenter().updateCartItemQuantity(cartItem, index, null, increment, false, null);
                    }

                    @Override
                    public void showSoldOutDialog(DialogInterface.OnClickListener okListener, String sandwichName, String breadName) {
                        // When auto-apply is active the sold-out alert is skipped entirely. No
                        // tracking runs and the progress state is left as it is.
                        if(!CheckoutFragment.this.autoApply) {

                            CheckoutFragment.this.hasBillingAddress = true;
                            CheckoutFragment.this.isSubmitting = false;

                            if(isSubmitting()) {
                                getPresenter().trackPaymentError(getActivity().getString(R.string.pasta_unavailable_message, sandwichName, breadName), "", "", Boolean.FALSE);
                            }

                            // The progress indicator is hidden before the alert is built, so the
                            // alert is not shown behind it. Because the alert cannot be cancelled,
                            // okListener is the only way out.
                            setProgressVisible(false);

                            new AlertDialog.Builder(getActivity())
                                    .setTitle(getActivity().getString(R.string.order_status_title))
                                    .setMessage(getActivity().getString(R.string.pasta_unavailable_message, sandwichName, breadName))
                                    .setPositiveButton(android.R.string.ok, okListener)
                                    .setCancelable(false)
                                    .create()
                                    .show();

                        }
                    }

                    @Override
                    public void showBlockedDialog(DialogInterface.OnClickListener okListener, String sandwichName, String mainProductName) {
                        // This mirrors the sold-out flow, but it is gated on promo visibility. It
                        // also sends a warning event after the alert is shown.
                        if(!CheckoutFragment.this.autoApply) {
                            CheckoutFragment.this.hasBillingAddress = true;
                            CheckoutFragment.this.isSubmitting = false;

                            if(isSubmitting()) {
                                getPresenter().trackPaymentError(getActivity().getString(R.string.bread_unavailable_message, sandwichName, mainProductName), "", "", Boolean.FALSE);
                            }

                            setProgressVisible(false);

                            new AlertDialog.Builder(getActivity())
                                    .setTitle(getActivity().getString(R.string.order_status_title))
                                    .setMessage(getActivity().getString(R.string.bread_unavailable_message, sandwichName, mainProductName))
                                    .setPositiveButton(android.R.string.ok, okListener)
                                    .setCancelable(false)
                                    .create()
                                    .show();

                            // 추가 분석 이벤트용
                            getPresenter().trackWarning(getActivity().getString(R.string.bread_unavailable_message_analytics,
                                    sandwichName, mainProductName), "bag", false, "bag");
                        }
                    }

                    @Override
                    public void onComboEdit(OrderFreshCartSummaryResponse.CartItem item, int position, OrderFreshCartSummaryResponse.Combo combo) {
                        // This check applies only to stores whose country is "PR", compared
                        // ignoring case. Other countries always open the item details with
                        // quantity 1.
                        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("PR")) {

                            int quantity = 1;
                            ComboResponse comboResponse = CheckoutFragment.this.comboResponses.get(item.productId);

                            // A promotion picker is shown only when the product has more than one
                            // master promotion and the cart item has no combo yet. Every other
                            // case goes straight to the item details. The null and empty checks
                            // come before size(), so a product with no combo entry never reaches
                            // size().
                            if (comboResponse != null && CheckoutFragment.this.comboResponses.get(item.productId) != null
                                    && CheckoutFragment.this.comboResponses.get(item.productId).getMasterPromotions() != null
                                    && !CheckoutFragment.this.comboResponses.get(item.productId).getMasterPromotions().isEmpty()
                                    && CheckoutFragment.this.comboResponses.get(item.productId).getMasterPromotions().size() > 1
                                    && item.getCombo() == null) {

                                // The shared promotions list is cleared before refilling, so the
                                // picker never shows promotions left over from an earlier product.
                                CheckoutFragment.this.promotions.clear();
                                CheckoutFragment.this.promotions.addAll(
                                        CheckoutFragment.this.comboResponses.get(item.productId).getMasterPromotions().values());

                                getPresenter().showGenericError();
                                CheckoutFragment.this.showComboSheet(comboResponse, item, CheckoutFragment.this.comboResponses, CheckoutFragment.this.promotions);

                            } else {
                                getPresenter().loadCartItemDetails(item, quantity, combo);
                                getPresenter().setDeliveryMode(true);

                                CheckoutFragment.this.isSheetDismissed = true;
                            }
                        } else {
                            getPresenter().loadCartItemDetails(item, 1, combo);
                            getPresenter().setDeliveryMode(true);

                            CheckoutFragment.this.isSheetDismissed = true;
                        }
                    }

                    @Override
                    public void onItemDelete(OrderFreshCartSummaryResponse.CartItem cartItem) {
                        CheckoutFragment.this.isSheetDismissed = true;
                        getPresenter().editItem(cartItem);
                    }

                    @Override
                    public List<String> getBlockedOptionIds() {
                        return CartUtils.getSidekickIds(getPresenter().getStorage());
                    }

                    @Override
                    public List<String> getRestrictedOptionIds() {
                        return getPresenter().getGenericToyIds();
                    }

                    @Override
                    public void addMeal() {
                        getPresenter().trackMiamApplyEvent();
                    }

                    @Override
                    public void onItemEdit(OrderFreshCartSummaryResponse.CartItem item, int position) {
                        CheckoutFragment.this.isSheetDismissed = true;
                        getPresenter().editSandwich(item);
                    }

                    @Override
                    public void cancelRemove() {
                        CheckoutFragment.this.hasBillingAddress = false;
                    }

                    @Override
                    public void confirmRemove() {
                        CheckoutFragment.this.hasBillingAddress = false;
                    }

                    @Override
                    public void removeItem(OrderFreshCartSummaryResponse.CartItem item) {
                        // Removing a side asks for confirmation first. Only the negative button
                        // removes the item, and the positive button just dismisses the dialog.
                        String msg = getActivity().getResources().getString(R.string.checkout_edit_bag_sides_remove);
                        CartUtils.trackStateEvent(
                                getPresenter().getAnalyticsManager(),
                                "bag",
                                "bag",
                                "bag",
                                getActivity().getResources().getString(R.string.checkout_edit_item_title));

                        new AlertDialog.Builder(getActivity())
                                .setCancelable(false)
                                .setTitle(getActivity().getResources().getString(R.string.checkout_edit_item_title))
                                .setMessage(msg)
                                .setNegativeButton(getActivity().getString(R.string.checkout_edit_remove), (dialog, which) -> {
                                    getPresenter().removeCartItem(item);
                                })
                                .setPositiveButton(getActivity().getString(R.string.checkout_edit_cancel), (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    }

                    @Override
                    public void onLimitReached(OrderFreshCartSummaryResponse.CartItem item) {

                        // The message depends on whether the item is a meal, but the title is
                        // always the same edit-item title.
                        String msg = ((item.isAMeal()) ? getActivity().getResources().getString(R.string.checkout_edit_item_remove) : getActivity().getResources().getString(R.string.checkout_edit_item_remove_without_meal));
                        CartUtils.trackStateEvent(
                                getPresenter().getAnalyticsManager(),
                                "bag",
                                "bag",
                                "bag",
                                getActivity().getResources().getString(R.string.checkout_edit_item_remove));

                        new AlertDialog.Builder(getActivity())
                                .setCancelable(false)
                                .setTitle(getActivity().getResources().getString(R.string.checkout_edit_item_title))
                                .setMessage(msg)
                                .setNegativeButton(getActivity().getString(R.string.checkout_edit_remove), (dialog, which) -> {
                                    getPresenter().removeCartItem(item, null);
                                })
                                .setPositiveButton(getActivity().getString(R.string.checkout_edit_cancel), (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    }

                    @Override
                    public void onMaxQuantityReached() {
                        showMaxQuantityAlert();
                    }

                    @Override
                    public void trackComboAction(String actionType) {
                        getPresenter().trackBagAction(actionType); // Call presenter tracking
                    }

                    @Override
                    public void setUnavailableComboFlag(boolean isUnavailable) {
                        setItemsVisible(isUnavailable);
                    }

                }, comboResponses, getPresenter().getBreadIds(), getPresenter().getPastaProductIds(), getPresenter().getCheeseIds(), getPresenter().getAnalyticsManager());

        binding.cartRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The order type is passed on only when it is non-empty, so the adapter keeps its own
        // default otherwise.
        if (!TextUtils.isEmpty(this.orderType)) {
            adapter.setOrderType(this.orderType);
        }


        // While loading, the adapter goes into the bottom bar's list instead of the cart list.
        // Each list gets its own layout manager, because a RecyclerView cannot share one with
        // another list.
        if (binding.isLoading()) {
            binding.includedBottomBar.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.includedBottomBar.recycler.setAdapter(adapter);
        } else {
            binding.cartRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.cartRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void setLoadingState(boolean isEnabled) {
        // Only a selected tip equal to the localized "other" label, compared ignoring case, links
        // the custom tip field to the loading state. A null or empty tip changes nothing.
        if(!TextUtils.isEmpty(selectedTip)) {
            if(selectedTip.equalsIgnoreCase(getActivity().getResources().getString(R.string.other))) {
                customTipActive = isEnabled;
            }
        }

    }


    @Override
    public void showDialogMessage(final String label, final String message) {
        // The status row and the message row share one area, so the status row is cleared and
        // hidden before the message is shown. The message button stays hidden.
        promoBinding.statusText.setText("");
        promoBinding.statusText.setVisibility(View.GONE);
        promoBinding.statusIcon.setVisibility(View.GONE);
        promoBinding.statusDivider.setVisibility(View.GONE);
        promoBinding.statusButton.setVisibility(View.GONE);

        promoBinding.messageText.setText(message);
        promoBinding.secondLabel.setText(label);
        promoBinding.messageText.setVisibility(View.VISIBLE);
        promoBinding.messageIcon.setVisibility(View.VISIBLE);
        promoBinding.messageButton.setVisibility(View.GONE);
    }

    public int groupIndexOf(int position) {
        // Rounds the position down to a multiple of the group size and returns which group it is
        // in. With a group size of 5, position 12 gives offset 2 and (12 - 2) / 5 = group 2. A
        // group size of 0 throws ArithmeticException. A negative position gives a negative offset,
        // so the result still rounds toward zero.
        int offset = position % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
        return (position - offset) / CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
    }

    public final void showQuickAddons(ProductDetailsResponse masterProductDetailsResponse, List<QuickAddonData> quickAddons) {

        new ArrayList<>(masterProductDetailsResponse.masterProducts.values());

        QuickAddonAdapter adapter = new QuickAddonAdapter(
                quickAddons, getPresenter().getStorage(), getPresenter().getImageBaseUrl(),
                (groupItem, detailsResponse, quantity, index, categoryId, items) ->

                        CheckoutFragment.this.selectItem(
                                groupItem, detailsResponse, quantity, index, categoryId, items),

                getPresenter().getAnalyticsManager(), getActivity(),
                CartUtils.getUpsellCategoryId(getPresenter().getStorage()));

        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

        binding.itemsRecycler.setLayoutManager(lm);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        binding.itemsRecycler.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.itemsRecycler);

        binding.itemsRecycler.setAdapter(adapter);

        binding.itemsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int totalScrolled = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // If scroll state is idle, store the current position
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int currentItem = lm.findFirstCompletelyVisibleItemPosition();
                    CheckoutFragment.this.selectedCardIndex = currentItem;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalScrolled += dy; // Update the total scrolled position
            }
        });

        binding.invalidateAll();
    }

    public final void disableGooglePay() {
        // The local flag and the presenter's default are both cleared, so Google Pay stays off
        // even if the default is read again.
        googlePayEnabled = false;
        getPresenter().setGooglePayDefault(false);
    }

    public final void showCaliforniaDisclaimer() {
        String text = getActivity().getString(R.string.disclaimer_for_california_restaurants);
        binding.loyaltyBalanceText.setText(text);
        // The disclaimer replaces the loyalty balance text, and the whole loyalty container
        // becomes clickable.
        binding.loyaltyContainer.setOnClickListener(v -> onDisclaimerClick(v));
    }

    public final void showTaxes(OrderFreshCartSummaryResponse cartSummary) {
        if (cartSummary != null && cartSummary.getTotals() != null) {
            List<OrderFreshCartSummaryResponse.Tax> taxes = null;

            // This is always true here, because the outer condition already checked getTotals().
            if (cartSummary.getTotals() != null) {
                taxes = cartSummary.getTotals().getTaxes();
            }

            if (taxes != null) {

                // Exactly one tax line outside "CA" is shown as the single amount and note.
                // Several lines, or any store in "CA", use the tax list instead.
                if (taxes.size() == 1 && !"CA".equals(getPresenter().getStoreAddressCountry())) {
                    binding.confirmAmountText.setVisibility(View.VISIBLE);
                    binding.confirmNoteText.setVisibility(View.VISIBLE);
                    binding.confirmRecycler.setVisibility(View.GONE);
                } else {

                    binding.confirmAmountText.setVisibility(View.GONE);
                    binding.confirmNoteText.setVisibility(View.GONE);
                    binding.confirmRecycler.setVisibility(View.VISIBLE);

                    TaxAdapter adapter = new TaxAdapter(taxes, true);
                    binding.confirmRecycler.setAdapter(adapter);
                    binding.confirmRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                }
            } else if (!"CA".equals(getPresenter().getStoreAddressCountry())) {
                binding.confirmAmountText.setVisibility(View.VISIBLE);
                binding.confirmNoteText.setVisibility(View.VISIBLE);
                binding.confirmRecycler.setVisibility(View.GONE);
            }
        } else {
            // If cartSummary or getTotals() is null, hide all tax views
            binding.confirmAmountText.setVisibility(View.GONE);
            binding.confirmNoteText.setVisibility(View.GONE);
            binding.confirmRecycler.setVisibility(View.GONE);
        }
    }

    public void showStoreClosedPopup(Callback confirmClickListener) {
        // Only one store-closed dialog is shown at a time. Repeat calls while it is showing do
        // nothing.
        if (ad == null || !ad.isShowing()) {
            ad = new AccessibleDialog(getActivity());

            ProfileHeaderBinding profile2 = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);

            profile2.pointsText.setOnClickListener(view -> onDialogCallbackClick(confirmClickListener, view));

            ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ad.setContentView(profile2.getRoot());
            // The user can cancel this dialog with back or an outside touch without triggering
            // confirmClickListener.
            ad.setCancelable(true);

            // The window is stretched to the full screen width. The null check guards against a
            // dialog that has no window yet.
            int width = getActivity().getResources().getDisplayMetrics().widthPixels;
            if (ad.getWindow() != null) {
                ad.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            ad.show();
        }
    }


    public final void linkifyText(TextView textView, String[] textsToLinkify, ClickableSpan[] spans) {
        Spannable spannable = new SpannableString(textView.getText());

        // spans must have at least as many entries as textsToLinkify, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < textsToLinkify.length; i++) {
            ClickableSpan span = spans[i];
            String textToLinkify = textsToLinkify[i];
            // Both strings are lowercased so the match ignores case. Only the first occurrence of
            // each text gets a span, and text that is not found is skipped.
            String textViewContent = textView.getText().toString().toLowerCase();
            String textToLinkifyLowerCase = textToLinkify.toLowerCase();

            int start = textViewContent.indexOf(textToLinkifyLowerCase);

            if (start != -1) {
                // The end index is taken from the original text's length, so a phrase whose
                // lowercase form has a different length can get a span that is cut short or runs
                // past the phrase.
                int end = start + textToLinkify.length();
                spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        // Make the ClickableSpans respond to touches
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Links are drawn black rather than in the theme's link color.
        textView.setLinkTextColor(Color.BLACK);
        // Set the spannable string with ClickableSpan to the TextView
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public final void showSessionExpired() {
        CartUtils.trackStateEvent(
                getPresenter().getAnalyticsManager(),
                "order checkout",
                "order checkout",
                "order checkout",
                getActivity().getString(R.string.cart_session_expired_message));

        // Any open progress dialog is dismissed first, so the expiry alert is the only thing on
        // screen.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();


        // The alert cannot be cancelled, so OK, which clears the cart, is the only way to leave
        // it.
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(R.string.cart_session_expired_title)
                .setMessage(R.string.cart_session_expired_message)
                .setPositiveButton(R.string.txt_ok, (dialog, which) -> {
                    confirmCartClear(dialog, which);
                })
                .create()
                .show();
    }

    @Override
    public void isLoyaltyEnabled() {
        // The payment state is reset only when points are not applied. With points applied,
        // nothing here changes.
        if (!binding.isPointsApplied()) {
            paymentMethodsResponse2 = null;
            binding.setSubmitting(false);

            binding.badgeCountText.setVisibility(View.GONE);
            binding.setCartUpdating(false);
        }
    }

/**
 * Each time the bag shows, after onResume has made the watchers and taken off those of its last showing.
 */
@Override
public void onStart() {
	super.onStart();

	// The watchers and focus listeners are attached before the first validation, so the fields are
	// validated once with their listeners already in place.
	attachTextWatchers();
	attachFocusListeners();
	validateContactFields();
	setupEmailOptIn(binding.includedFooter.emailOptInText);
	refreshCvvState();

}
    public BottomSheetBehavior<RelativeLayout> comboSheet;
    public CheckoutWidget checkoutWidget;
    public boolean giftCardFlag = false;

    public RiskInfo buildRiskInfo(OrderFreshCartSummaryResponse order) {
        RiskInfo riskInfo = new RiskInfo();
        riskInfo.setDdcSessionID(FormAnalytics.getSessionId());
        CardPaymentAddBody cardBody = getPresenter().getBankCardBody();
        FulfillmentAddress fulfillmentAddress = new FulfillmentAddress();
        // A delivery order uses the customer's delivery address. Anything else falls back to the
        // store address. If neither is available, an empty FulfillmentAddress is still attached.
        if (getPresenter().getFulfillmentType().equalsIgnoreCase("delivery") && order != null && order.getDelivery() != null
                && order.getDelivery().getDeliveryAddress() != null) {
            fulfillmentAddress.setStreetAddressLine1(order.getDelivery().getDeliveryAddress().getStreetAddressLine1());
            fulfillmentAddress.setStreetAddressLine2(order.getDelivery().getDeliveryAddress().getStreetAddressLine2());
            fulfillmentAddress.setCity(order.getDelivery().getDeliveryAddress().getCity());
            fulfillmentAddress.setState(order.getDelivery().getDeliveryAddress().getState());
            fulfillmentAddress.setZip(order.getDelivery().getDeliveryAddress().getPostalCode());
            fulfillmentAddress.setCountry(order.getDelivery().getDeliveryAddress().getCountry());
        } else {
            // Only the store address carries a third street line and a county. Delivery addresses
            // never set them.
            if (store != null && store.getAddress() != null) {
                fulfillmentAddress.setStreetAddressLine1(this.store.getAddress().getStreetAddress1());
                fulfillmentAddress.setStreetAddressLine2(this.store.getAddress().getStreetAddress2());
                fulfillmentAddress.setStreetAddressLine3(this.store.getAddress().getStreetAddress3());
                fulfillmentAddress.setCity(this.store.getAddress().getCity());
                fulfillmentAddress.setState(this.store.getAddress().getState());
                fulfillmentAddress.setZip(this.store.getAddress().getZip());
                fulfillmentAddress.setCountry(this.store.getAddress().getCountry());
                fulfillmentAddress.setCounty(this.store.getAddress().getCounty());
            }
        }
        riskInfo.setFulfillmentAddress(fulfillmentAddress);
        // Only guest users with a typed card number send a masked card and "CARD". Everyone else
        // sends empty strings for both fields.
        if (UserManager.getInstance().isGuestUser() && cardBody != null && !TextUtils.isEmpty(cardBody.cardNumber)) {
            try {
                // Keep the first six and last four digits, mask the rest with X
                StringBuilder creditString = new StringBuilder();
                // Masking keeps the first six and the last four digits and puts one X for each
                // digit between. A 16-digit number "1234567890123456" becomes "123456XXXXXX3456",
                // and a 10-digit number gets no X at all. A number shorter than ten throws in
                // substring, and that exception is swallowed. The card and penc fields are then
                // left unset rather than emptied.
                String creditCard = cardBody.cardNumber.substring(0, 6);
                String lastDigits = cardBody.cardNumber.substring(cardBody.cardNumber.length() - 4, cardBody.cardNumber.length());
                int dif = cardBody.cardNumber.length() - 10;
                for (int i = 0; i < dif; i++) {
                    creditString.append("X");
                }
                creditCard = creditCard + creditString;
                lastDigits = creditCard + lastDigits;
                riskInfo.setCreditCard(lastDigits);
                riskInfo.setPenc("CARD");
            } catch (Exception ignored) {
            }
        } else {
            riskInfo.setPenc("");
            riskInfo.setCreditCard("");
        }
        // Product details are attached only when the cart has at least one item. Otherwise the
        // field is never set.
        if (order != null && order.getCartItems() != null && !order.getCartItems().isEmpty()) {
            // Each item goes in its own map, with keys suffixed by its list index, such as
            // "PROD_ITEM[0]" and "PROD_ITEM[1]". The index must match the item's position in the
            // cart.
            List itemDetails = new ArrayList<>();
            for (int i = 0; i < order.getCartItems().size(); i++) {
                try {
                    Map<String, Object> item = new HashMap<>();
                    item.put("PROD_DESC[" + i + "]", "Subway fresh Menu " + order.getCartItems().get(i).getProductName());
                    item.put("PROD_ITEM[" + i + "]", order.getCartItems().get(i).getProductName());
                    item.put("PROD_PRICE[" + i + "]", order.getCartItems().get(i).getUnitPrice());
                    item.put("PROD_QUANT[" + i + "]", order.getCartItems().get(i).getQuantity());
                    item.put("PROD_TYPE[" + i + "]", "Subway menu");
                    itemDetails.add(item);
                } catch (Exception e) {
                    // A failure on any single item aborts the whole build instead of skipping that
                    // item.
                    throw new RuntimeException(e);
                }
            }
            riskInfo.setProductDetails(itemDetails);
        }
        return riskInfo;
    }

    public final void updateFulfillmentView() {
        // These checks are exact, case-sensitive matches. A type that matches none of them skips
        // straight to the shared view setup below.
        if (getPresenter().getFulfillmentType().equals("pickup")) {
            binding.setCheckoutEnabled(true);
            binding.setFreshCartActive(false);
            binding.setSavedCardsVisible(true);
            if (!getPresenter().isDelivery() && getPresenter().isSaTipSupported()) {
                refreshTotalWithoutGiftCard();
            }
        }
        if (getPresenter().getFulfillmentType().equals("delivery")) {
            // Delivery starts with checkout disabled, while pickup and curbside enable it
            // immediately.
            binding.setCheckoutEnabled(false);
            binding.setFreshCartActive(true);
            binding.setSavedCardsVisible(true);
            if (binding.isRewardsEnabled()) {
                refreshTotalWithGiftCard();
            }
        }
        if (getPresenter().getFulfillmentType().equals("curbside")) {
            binding.setCheckoutEnabled(true);
            binding.setFreshCartActive(false);
            binding.setSavedCardsVisible(true);
            if (!getPresenter().isDelivery() && getPresenter().isSaTipSupported()) {
                refreshTotalWithoutGiftCard();
            }

            // The curbside vehicle card is shown only when colour, name and image are all
            // non-empty.
            if (!TextUtils.isEmpty(vehicleColor) && !TextUtils.isEmpty(cardFirstName) && !TextUtils.isEmpty(cardImageUrl)) {
                binding.setHasErrors(true);
                binding.includedCard.container.setVisibility(View.VISIBLE);
                binding.includedCard.label.setText(vehicleColor + " " + cardFirstName);
                ImageLoader.loadImageSimple(binding.includedCard.icon.getContext(), cardImageUrl, binding.includedCard.icon);
            }
        }

        // Raised on every path through this method, whatever the fulfillment type.
        // isGiftCardApplied consumes it.
        giftCardFlag = true;
        binding.overlayFrame.setVisibility(View.VISIBLE);
        binding.deliveryOptions.setVisibility(View.GONE);
        hideSubmitButtons();
        binding.tipContainer.setVisibility(View.GONE);
        binding.confirmContainer.setVisibility(View.VISIBLE);

        showSplash();
    }

    @Override
    public boolean isGiftCardApplied() {
        // Reading the flag also clears it, so only the first call after it was raised returns
        // true. Later calls return false until updateFulfillmentView or showCurbsideDetails raise
        // it again.
        if (giftCardFlag) {
            giftCardFlag = false;
            return true;
        }
        giftCardFlag = false;
        return false;
    }

    @Override
    public void removeGiftCard() {
        // Clearing the selected card and the promo and tip state returns the bag to its plain
        // total shown below.
        selectedCard = null;

        binding.setMealDealExpanded(false);
        cartBinding.setPromoApplied(false);
        artistTipApplied = false;

        getPresenter().setLastCheckoutTab("");
        getPresenter().setFulfillmentNotes("");

        // Missing totals show a formatted zero, so the button and the total text never read blank.
        updatePlaceOrderText(currentCartSummary.getTotals() == null ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)) : currentCartSummary.getTotals().getTotalString());
        binding.totalText.setText(currentCartSummary.getTotals() == null ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)) : currentCartSummary.getTotals().getTotalString());

        // Kept in step with the displayed total. It is 0.0 when the summary has no totals.
        totalAmount = currentCartSummary.getTotals() == null ? 0.0 : currentCartSummary.getTotals().getTotal();
    }

    public final void setupEmailOptIn(TextView emailText) {
        String hyperlink =
                getHostActivity()
                        .getResources()
                        .getString(R.string.checkout_contactInfo_emailOptIn_EMEA_hyperlink);

        ClickableSpan legalHyperLink =
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        CheckoutFragment.this.getPresenter()
                                .openPrivacyPolicy(CheckoutFragment.this.getActivity());
                    }
                };

        linkifyText(emailText, new String[] {hyperlink}, new ClickableSpan[] {legalHyperLink});
    }

    public final void showConfirmDialog(String message, String remainingNonDigitalCouponsMessage) {
        new AlertDialog.Builder(getHostActivity())
                .setTitle(message)
                .setMessage(remainingNonDigitalCouponsMessage)
                .setPositiveButton(android.R.string.ok,
                        this::onDialogDismissRefresh)
                .setNegativeButton(R.string.checkout_clear_bag,
                        this::onRemoveAllClick)
                .create()
                .show();
    }

    @Override
    public void updatePromoCodeView(boolean clearInput, String errorMessage) {
        String currentCode = String.valueOf(promoBinding.searchInput.getText());
        if (clearInput) {
            promoBinding.searchInput.setText("");
        } else if (!currentCode.isEmpty()) {
            promoBinding.searchInput.setText(currentCode);
            promoBinding.searchInput.setSelection(currentCode.length());
        }
        String shownError = String.valueOf(promoBinding.promoErrorText.getText());
        if (!shownError.isEmpty()) {
            promoBinding.promoErrorText.setVisibility(View.VISIBLE);
            // The error icon and error border appear only when the shown text equals the given
            // message, or the default promo error when none is given. Any other text gets the
            // plain border.
            if (shownError.equalsIgnoreCase(StringUtils.isNullOrEmpty(errorMessage)
                    ? getHostActivity().getString(R.string.promo_error_msg) : errorMessage)) {
                promoBinding.thirdIcon.setVisibility(View.VISIBLE);
                promoBinding.headerContainer.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.bg_error_promo_code));
            } else {
                promoBinding.thirdIcon.setVisibility(View.GONE);
                promoBinding.headerContainer.setBackground(ContextCompat.getDrawable(getHostActivity(),
                        R.drawable.delivery_details_editview_border));
            }
        } else {
            promoBinding.promoErrorText.setVisibility(View.GONE);
            promoBinding.thirdIcon.setVisibility(View.GONE);
            promoBinding.headerContainer.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.delivery_details_editview_border));
        }
        if (LaunchDarklyFlags.isPromoInfoEnabled()) {
            promoBinding.promoInfoView.setVisibility(View.VISIBLE);
        } else {
            promoBinding.promoInfoView.setVisibility(View.GONE);
        }
        // Success, applied and remove views are always hidden here, and this method only ever
        // shows the input state.
        promoBinding.promoSuccessView.setVisibility(View.GONE);
        promoBinding.secondPanel.setVisibility(View.GONE);
        promoBinding.firstImage.setVisibility(View.GONE);
    }

    @Override
    public void showContactDialog(String title, String message, String detail, String errorCode, Boolean errorResourceNotFound) {
        // Only delivery orders drop the stored quote and store info before the error is shown.
        if (getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery"))
            getPresenter().getStorage().clearQuoteIdandStoreInfo();

        // Buttons and payment views are restored before the dialog, so the user can retry once it
        // is dismissed.
        binding.confirmButton.setEnabled(true);
        binding.cancelButton.setEnabled(true);
        getCardsConfigOrDefault();

        progressDialog.dismiss();
        // Payment errors are tracked only where the phone can pay with Google Pay.
        if (isSubmitting()) {
            getPresenter().trackPaymentError(message, detail, errorCode, errorResourceNotFound);
        }

        setProgressVisible(false);
        new AlertDialog.Builder(getHostActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.txt_ok, CheckoutFragment::onOkClick)
                .create()
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();

        initWatchers();
        removeAllWatchers();
        binding.executePendingBindings();
    }

    public final void showClearBagDialog(String title, String listOfExpiryItems) {
        // The dialog cannot be cancelled, so the user must either keep the bag or clear it.
        new AlertDialog.Builder(getHostActivity())
                .setTitle(title)
                .setMessage(listOfExpiryItems)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, this::onDialogCancel)
                .setNegativeButton(R.string.checkout_clear_bag, this::onClearCartConfirm)
                .create()
                .show();
    }

    @Override
    public void isEmptyCart() {
        if (getPresenter().getStorage().isEmptyCart()) {
            // The refresh runs one second later on the main thread, and only when storage reports
            // an empty cart. The fragment may be gone by the time it fires.
            new Handler(Looper.getMainLooper()).postDelayed(this::notifyPresenterRefresh, 1000);
        }
    }

    @Override
    public void showCurbsideDetails() {
        giftCardFlag = true;
        binding.setSavedCardsVisible(false);
        binding.setWalletVisible(true);
        binding.overlayFrame.setVisibility(View.GONE);
        binding.deliveryOptions.setVisibility(View.VISIBLE);
        binding.paymentLayout.setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.white));
        binding.tipContainer.setVisibility(View.GONE);
        binding.confirmContainer.setVisibility(View.VISIBLE);
        // Missing cart config leaves the vehicle fields blank rather than failing.
        binding.vehicleTypeText.setText(getPresenter().getStorage().getCartConfigData() != null ? getPresenter().getStorage().getCartConfigData().getVehicleType() : "");
        binding.vehicleColorText.setText(getPresenter().getStorage().getCartConfigData() != null ? getPresenter().getStorage().getCartConfigData().getVehicleColor() : "");
        binding.vehicleTypeText.setContentDescription(getPresenter().getStorage().getCartConfigData() != null ? getPresenter().getStorage().getCartConfigData().getVehicleType() : "");
        binding.vehicleColorText.setContentDescription(getPresenter().getStorage().getCartConfigData() != null ? getPresenter().getStorage().getCartConfigData().getVehicleColor() : "");
        resetErrorViews();
        clearDeliveryFields();
    }

    @Override
    public void onCheckoutUpdated() {
        // Promotions are refreshed only when a cart summary is held.
        if (currentCartSummary != null) {
            getPresenter().setContactlessEnabled(true);
            getPresenter().showPromotions(currentCartSummary);
        }
        KeyboardUtils.hideKeyboard(getHostActivity());
        if (LaunchDarklyFlags.isLoyaltyDisabled()) {
            updateStorageNotice(getPresenter().getStorage());
        }

        binding.setFreshCartActive(false);
        binding.setSavedCardsVisible(false);
        if (binding.isRewardsEnabled()) {
            refreshTotalWithGiftCard();
            // A Subway card payment is refreshed after the gift-card total changes, so its covered
            // state follows the new total.
            if (PaymentHelper.isObleBex(selectedPayment)) {
                setPaymentState(false, "", awaitingRefresh);
            }
        }

        updateUtensilAndStrawOptions();
        resetErrorViews();
        clearDeliveryFields();
    }

    @Override
    public void onPaymentMethodsLoaded(PaymentMethodsResponse response, PaymentMethod preselected) {
        paymentMethodsResponse = response;
        List<PaymentMethod> methods;
        if (response == null) {
            methods = new ArrayList<>();
        } else {
            methods = response.getAllPaymentMethods();
        }
        if (cards != null) {
            cards.clear();
        }
        // With PayPal turned off, a PayPal preselection is dropped, so the default or the first
        // method wins instead.
        if (!LaunchDarklyFlags.isPaypalPaymentEnabled() && PaymentHelper.getPaymentType(preselected).equals(PaymentType.PAYPAL)) {
            preselected = null;
        }
        // Removal goes through the iterator so the list can shrink during the walk without a
        // ConcurrentModificationException.
        if (methods != null && !LaunchDarklyFlags.isPaypalPaymentEnabled()) {
            Iterator<PaymentMethod> iterator = methods.iterator();
            while (iterator.hasNext()) {
                if (PaymentHelper.getPaymentType(iterator.next()) == PaymentType.PAYPAL) {
                    iterator.remove();
                }
            }
        }
        binding.setPaymentsLoading(false);
        cartBinding.setPaymentsLoading(false);
        if (isGooglePayEnabled() && !binding.isGooglePayHidden()) {
            // The payment with id "0" stands for Google Pay
            PaymentMethod googlePay = new PaymentMethod();
            googlePay.paymentId = "0";
            googlePay.rank = 0;
            // Google Pay is the default only when it is the sole method. isGooglePayDefault below
            // can override that.
            googlePay.defaultCard = methods.isEmpty();
            googlePay.scannable = Boolean.FALSE;
            // Inserted at index 0, so it becomes the first-choice fallback when no method is
            // marked default.
            methods.add(0, googlePay);
            if (getPresenter().isGooglePayDefault()) {
                // This makes Google Pay the one and only default, clearing the flag on every other
                // method.
                for (int i = 0; i < methods.size(); i++) {
                    if (methods.get(i).paymentId.equalsIgnoreCase("0")) {
                        methods.get(i).defaultCard = Boolean.TRUE;
                    } else {
                        methods.get(i).defaultCard = Boolean.FALSE;
                    }
                }
            }
        }
        if (preselected != null) {
            selectedPayment = preselected;
            selectPaymentMethod(preselected);
            binding.setPaymentSelected(true);
        } else {
            boolean defaultFound = false;
            if (methods != null) {
                for (PaymentMethod method : methods) {
                    if (method.defaultCard) {
                        selectedPayment = method;
                        selectPaymentMethod(method);
                        binding.setPaymentSelected(true);
                        defaultFound = true;
                        break;
                    }
                }
            }
            // With no default and no preselection, the first method in the list is used, which is
            // Google Pay whenever it was added.
            if (!defaultFound && !methods.isEmpty()) {
                selectPaymentMethod(selectedPayment = methods.get(0));
                binding.setPaymentSelected(true);
            }
        }
        String paymentText;
        // Payment id "0" marks the synthetic Google Pay entry built above.
        if (selectedPayment.paymentId.equalsIgnoreCase("0")) {
            paymentText = getHostActivity().getString(R.string.google_pay);
        } else {
            if (selectedPayment instanceof StoredPayment && ((StoredPayment) selectedPayment).paymentType
                    .equalsIgnoreCase(getHostActivity().getString(R.string.paypal))) {
                PaymentHelper.getLastFour(selectedPayment);
            }
            if (PaymentHelper.isObleBex(selectedPayment)) {
                paymentText = getHostActivity().getString(R.string.checkout_default_payment,
                        getHostActivity().getString(PaymentHelper.getPaymentType(selectedPayment).getDescription()),
                        PaymentHelper.getLastFour(selectedPayment));
            } else {
                paymentText = getHostActivity().getString(R.string.checkout_default_payment,
                        getHostActivity().getString(R.string.card), PaymentHelper.getLastFour(selectedPayment));
            }
        }
        binding.defaultPaymentText.setText(paymentText);
        binding.defaultPaymentText.setContentDescription(AccessibilityUtils.toContentDescription(paymentText));
        selectedPayment.setEMEAGuestCardSelected(false);
        binding.setPaymentMethod(selectedPayment);
        if (!TextUtils.isEmpty(selectedPayment.paymentId)) {
            binding.paymentMethodRow.setOnClickListener(this::onCardRemoveClicked);
        }
        // Every gift card in the response is bound, whichever method ends up selected.
        if (paymentMethodsResponse != null && paymentMethodsResponse.getSubwayGiftCards() != null) {
            for (ObleBex card : paymentMethodsResponse.getSubwayGiftCards()) {
                bindGiftCard(card);
            }
        }
        if (!PaymentHelper.isObleBex(selectedPayment)) {
            binding.setBalanceVisible(false);
        }
        // Puerto Rico stores paying by Subway card never show the split-payment or balance views.
        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("PR") && PaymentHelper.isObleBex(selectedPayment)) {
            binding.setSplitPaymentVisible(false);
            binding.setBalanceVisible(false);
        }
        clearDeliveryFields();
        refreshPaymentSecurity();
        // Place-order availability is recomputed last, after the selection and the card views have
        // settled.
        setPlaceOrderEnabled(isFormValid());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the view collapses the address sheet fully.
        if (addressSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            addressSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public final void showComboSheet(ComboResponse response, OrderFreshCartSummaryResponse.CartItem item,
            Map<String, ComboResponse> comboMap, List<MasterPromotion> promotions) {
        binding.comboSheetLayout.setVisibility(View.VISIBLE);
        // The combo sheet opens fully.
        comboSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        comboSheet.setDraggable(false);
        comboSheet.setUpdateImportantForAccessibilityOnSiblings(true);
        ComboListAdapter comboAdapter = new ComboListAdapter(this, response, getPresenter().getStorage(), getPresenter().getImageBaseUrl(), item, comboMap, promotions);
        // The combo cards scroll sideways without reversing.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.comboRecycler.setLayoutManager(layoutManager);
        binding.comboRecycler.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup group, View view, AccessibilityEvent event) {
                // Scroll the item that gained accessibility focus into view
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    // Each item view must carry its adapter position as an Integer tag. Otherwise
                    // this cast fails.
                    int position = (Integer) view.getTag();
                    // The 100-pixel offset keeps the focused card from sitting flush against the
                    // leading edge.
                    layoutManager.scrollToPositionWithOffset(position, 100);
                }
                return super.onRequestSendAccessibilityEvent(group, view, event);
            }
        });
        binding.comboRecycler.setAdapter(comboAdapter);
    }

    /**
     * Only Subway cards carry a balance, read in the presenter's currency. Other methods report
     * 0.0.
     */
    public final Double getCardBalance(PaymentMethod method) {
        if (PaymentHelper.isObleBex(method)) {
            return ((ObleBex) method).getCurrencyBalance(getPresenter().getCurrency());
        }
        return 0.0;
    }

    public void showRemovePaymentDialog() {
        new AlertDialog.Builder(getHostActivity())
                .setTitle(R.string.remove_payment_title)
                .setMessage(getHostActivity().getString(R.string.remove_payment_description))
                .setNegativeButton(getHostActivity().getString(R.string.feedback_popup_negative_button),
                        CheckoutFragment::onCloseDialogClick)
                .setPositiveButton(getHostActivity().getString(R.string.checkout_deals_remove),
                        this::onApplyPaymentConfirm)
                .setCancelable(false)
                .show();
    }

    @Override
    public void saveOptInPreferences() {
        // When opt-in is not offered, the preference is forced off whatever the checkbox shows.
        if (getPresenter().isOptInEnabled()) {
            getPresenter().setOptIn(binding.optInCheckbox.isChecked());
        } else {
            getPresenter().setOptIn(false);
        }
        // The coupon code is saved alongside the opt-in, even when it is empty.
        getPresenter().setCouponCode(couponCode);
    }
    public TextWatcher couponTextWatcher;
    public BottomSheetBehavior<RelativeLayout> paymentSheet;
    public BottomSheetBehavior<RelativeLayout> detailsSheet;
    public BottomSheetBehavior<RelativeLayout> pointsSheet;
    public CartAdapter.CartListener cartItemCallback;
    public Animation animation;
    public ROStore selectedStore;
    public CheckoutHandler checkoutHandler;
    public CheckoutSectionBinding sectionBinding;
    public FreshOrderPickupCartBody secondaryPickupCartBody = new FreshOrderPickupCartBody();
    public boolean isMealSelected = false;
    public boolean isApplyClicked = false;
    public String vehicleType = "";
    public String vehicleImage = "";
    public String curbsideInstructions = "";
    public boolean isPickUpTimeEnabled = false;
    public boolean isDriverTipApplied = false;
    public int selectedVehicleIndex = -1;
    public Map<String, CurbsideConfigurationModel.ConfigurationData> vehicleConfigs = new LinkedHashMap<>();
    public String paymentId = null;
    public boolean isEmptyCart = false;
    public boolean isSelectionLocked = false;
    public boolean isPaymentNavigation = false;
    public String deliveryNotes = "";
    public String cvv = "";
    public boolean hasPendingTip = false;
    public String cardOptionId = "";
    public boolean isLoyaltyApplied = false;
    public int[] carDecorationImages;
    public TextWatcher driverTipWatcher;
    public TextWatcher textWatcher;

    // Flips the layout's clickable state whenever an accessibility event is sent.
    // Flips the layout's clickable state on every accessibility event it sends.
    public static class ClickableToggleDelegate extends View.AccessibilityDelegate {
        public final RelativeLayout layout;

        public ClickableToggleDelegate(RelativeLayout layout2) {
            layout = layout2;
        }

        @Override
        public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
            super.sendAccessibilityEventUnchecked(view, event);
            View target = layout;
            // The delegate toggles rather than sets. An even number of events leaves the layout as
            // it started, and an odd number inverts it.
            target.setClickable(!target.isClickable());
        }
    }

    // Flips the text view's clickable state whenever an accessibility event is sent.
    // Toggles the text view's clickable state on every accessibility event sent for the host.
    // Flips the text view's clickable state on every accessibility event it sends.
    public static class TextClickableToggleDelegate extends View.AccessibilityDelegate {
        public TextView textView;

        public TextClickableToggleDelegate(TextView textView2) {
            textView = textView2;
        }

        @Override
        public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event) {
            super.sendAccessibilityEventUnchecked(view, event);
            // Inverts the current clickable state on every event sent through this delegate.
            if (textView.isClickable()) {
                textView.setClickable(false);
            } else {
                textView.setClickable(true);
            }
        }
    }

    public enum OfferAction {
        APPLY,
        MANAGE,
        REMOVE
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View createView() {
        // The binding must be assigned before anything below reads this.binding or the field
        // helpers.
        CartCheckoutBinding inflate = (CartCheckoutBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.checkout, null, false);
        binding = inflate;

        // With the wallet enabled, a payments client is created and pickup times are loaded.
        // Otherwise special instructions load, and only guests get the payment methods grid.
        if (getPresenter().isWalletEnabled()) {
            this.paymentsClient = PaymentHelper.createPaymentsClient(getActivity());
            checkGooglePayReady();
        } else {
            disableGooglePay();
            if (UserManager.getInstance().isGuestUser()) {
                setupPaymentMethodsGrid();
            }
        }
        inflate.setStorage(getPresenter().getStorage());
        // cartBinding must be set here, because later watchers and listeners read it through
        // getCartBinding.
        cartBinding = binding.includedHeader;
        if (!LaunchDarklyFlags.isSpecialInstructionEnabled()) {
            binding.setTermsAccepted(false);
        } else {
            binding.setTermsAccepted(true);
        }

        // Country-specific toggles. FI shows the coupon entry, GB and IE expand delivery, and DE
        // preselects the meal deal. Other countries keep the binding defaults.
        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI")) {
            binding.setCouponVisible(true);
            binding.setDeliveryExpanded(false);
            binding.setMealDealSelected(false);
        }
        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("GB") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("IE")) {
            binding.setDeliveryExpanded(true);
            binding.setCouponVisible(false);
            binding.setMealDealSelected(false);
        }
        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
            binding.setDeliveryExpanded(false);
            binding.setCouponVisible(false);
            binding.setMealDealSelected(true);
        }

        // Signed-in users get the order headings. Guests see the loading state, and for FI they
        // get the bag headings and quick add-ons text instead.
        if (getPresenter().isUserLoggedIn()) {
            binding.hintText2.setText(getActivity().getResources().getString(R.string.your_order_tuki));
            binding.hintText3.setText(getActivity().getResources().getString(R.string.your_order_tuki));
            binding.hintText1.setText(getActivity().getResources().getString(R.string.back_emea));
            binding.emailText.setText(R.string.more_fav);
            binding.setLoyaltyApplied(false);
        } else {
            setLoadingVisible(true);
            if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI")) {
                binding.hintText1.setText(getActivity().getResources().getString(R.string.back_emea));
                // For supported stores, the opt-in, phone and marketing rows are removed entirely
                // with View.GONE.
                if (CartUtils.isSupportedStore()) {
                    binding.includedFooter.emailOptInRow.setVisibility(View.GONE);
                    binding.includedFooter.phoneRow.setVisibility(View.GONE);
                    binding.includedFooter.marketingRow.setVisibility(View.GONE);
                }
                binding.includedFooter.emailOptInText.setText(getActivity().getResources().getString(R.string.checkout_contactInfo_emailOptIn_EMEA));
                binding.includedContact.constraintLayout.setVisibility(View.GONE);
                binding.hintText3.setText(getActivity().getResources().getString(R.string.your_bag));
                binding.hintText2.setText(getActivity().getResources().getString(R.string.your_bag));
                binding.emailText.setText(R.string.checkout_quick_add_ons);
            } else {
                binding.hintText2.setText(getActivity().getResources().getString(R.string.your_order_tuki));
                binding.hintText3.setText(getActivity().getResources().getString(R.string.your_order_tuki));
                binding.hintText1.setText(getActivity().getResources().getString(R.string.back_emea));
                if (CartUtils.isSupportedStore()) {
                    binding.includedFooter.emailOptInRow.setVisibility(View.GONE);
                    binding.includedFooter.phoneRow.setVisibility(View.GONE);
                    binding.includedFooter.marketingRow.setVisibility(View.GONE);
                }
                binding.emailText.setText(R.string.more_fav);
                binding.includedFooter.emailOptInText.setText(getActivity().getResources().getString(R.string.checkout_contactInfo_emailOptIn_EMEA));
                binding.includedContact.constraintLayout.setVisibility(View.GONE);
            }
        }
        binding.setPromoApplied(LaunchDarklyFlags.isVanityCodeEnabled());
        // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG. It is ORed in so the existing flags are kept.
        this.binding.feeAmountText.setPaintFlags(this.binding.stepText.getPaintFlags() | 8);
        getPresenter().loadStoreInfo();

        ROStore store = getPresenter().getStoreInfo();
        this.selectedStore = store;
        // A curbside order at a store with no curbside hours today turns curbside off on the
        // stored store info and sets the pending-tip flag. The change is written back to storage
        // so later screens see it.
        if (store != null && store.getStoreCurbsideTimeForToday(getActivity()).isEmpty() && getPresenter().getFulfillmentType().equalsIgnoreCase("curbside")) {
            this.selectedStore.getLocationFeatures().setHasCurbSide(false);
            getPresenter().getStorage().setStoreInfo(this.selectedStore);
            binding.setHasPendingTip(true);
        } else {
            binding.setHasPendingTip(false);
        }
        getPresenter().getStorage().setPaymentNavigationFromCart(true);
        updateOrderTypeUi();
        getPresenter().getStorage().isBestSellerClicked(false);
        // The latest location is observed only once the presenter reports that the view is ready.
        if (this.getPresenter().isViewReady()) {
            this.getPresenter().observeLatestLocation();
        }

        // Attaches the CSC watcher built in the constructor.
        binding.couponInput.addTextChangedListener(this.promoCodeWatcher);
        inflate.autoRefreshSwitch.setChecked(getPresenter().getCurbsideInstructionsToggle());
        // The tip section's enabled state mirrors the curbside switch as restored from the
        // presenter.
        inflate.setTipEnabled(inflate.autoRefreshSwitch.isChecked());
        inflate.setGiftCardApplied(UserManager.getInstance().isGuestUser());
        getPresenter().getStorage().clearSubmitState();
        createSampleAddOns();
        String menuCartUrl = ImageLoader.localizeUrl(getActivity().getString(R.string.menuCart), getPresenter().getStorage());
        String drinksCartUrl = ImageLoader.localizeUrl(getActivity().getString(R.string.drinksCart), getPresenter().getStorage());
        String sidesCartUrl = ImageLoader.localizeUrl(getActivity().getString(R.string.sidesCart), getPresenter().getStorage());
        inflate.setMenuCartUrl(menuCartUrl);
        inflate.setDrinksCartUrl(drinksCartUrl);
        inflate.setSidesCartUrl(sidesCartUrl);
        // Restores the saved vehicle only when both type and colour are non-null and non-empty.
        // Otherwise both selected indexes stay at -1.
        if (!(getPresenter().getVehicleType() == null || getPresenter().getVehicleColor() == null || getPresenter().getVehicleType().isEmpty() || getPresenter().getVehicleColor().isEmpty())) {
            String savedVehicleType = getPresenter().getVehicleType();
            String savedVehicleColor = getPresenter().getVehicleColor();
            vehicleType = savedVehicleType;
            vehicleColor = savedVehicleColor;
            if (getPresenter().getCurbsideConfig() != null) {
                if (getPresenter().getCurbsideConfig().getCurbsideConfiguration() != null) {
                    // Only replaces the default empty maps when the presenter has a curbside
                    // configuration. With no configuration, the loops below run over empty maps
                    // and the indexes stay at -1.
                    this.vehicleConfigs = getPresenter().getCurbsideConfig().getCurbsideConfiguration().getVechileConfiguration();
                    this.colorConfigs = getPresenter().getCurbsideConfig().getCurbsideConfiguration().getVechileColorConfiguration();
                }
            }
            for (Map.Entry<String, CurbsideConfigurationModel.ConfigurationData> next : this.vehicleConfigs.entrySet()) {
                if (next.getValue().getName().equals(vehicleType)) {
                    // Config keys are treated as 1-based numeric strings: key "3" becomes index 2.
                    // A non-numeric key throws NumberFormatException. If several entries share the
                    // name, the last one wins.
                    selectedVehicleIndex = Integer.parseInt(next.getKey()) - 1;
                }
            }
            for (Map.Entry<String, CurbsideConfigurationModel.ConfigurationData> next2 : this.colorConfigs.entrySet()) {
                if (next2.getValue().getName().equals(vehicleColor)) {
                    // Uses the same 1-based key rule as the vehicle lookup, applied to the colour
                    // configs.
                    selectedColorIndex = Integer.parseInt(next2.getKey()) - 1;
                }
            }
            updateSubmitButton();
        }
        bindSubmitClickListener();
        this.binding.includedPickup.actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onCheckoutProceed(view);
            }
        });
        this.binding.includedTimeSlot.continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBagContinueClick(view);
            }
        });
        this.binding.includedBottomBar.skipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onSkipClick(view);
            }
        });
        this.binding.includedBottomBar.submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onBagDoneClick(view);
            }
        });
        binding.includedBottomBar.hideButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.hideSnackbar(view);
            }
        });
        this.binding.includedTimeSlot.secondaryAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onSecondaryContinueClick(view);
            }
        });
        this.binding.includedTimeSlot.closeAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onCloseClick(view);
            }
        });
        // Moves focus to the side container and sends a focus accessibility event (type 8), so
        // screen readers start there.
        this.binding.sideContainer.requestFocus();
        this.binding.sideContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        this.binding.closeBagButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onCloseBagClick(view);
            }
        });
        this.binding.bottomImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onRemoveItemsClick(view);
            }
        });
        this.binding.sideImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onUpdateCartClick(view);
            }
        });
        // This replaces the listener set just above on the same view. A view holds one click
        // listener, so only onRemoveItemClick runs.
        this.binding.sideImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onRemoveItemsClick(view);
            }
        });
        this.binding.setHasUnsavedCart(true);
        this.binding.setFamilyPack(true);

        this.binding.locationIcon.setVisibility(View.GONE);
        ROStore rOStore = this.selectedStore;
        // For stores outside PR, or when no store is loaded, contactless follows curbside support
        // alone. PR stores also require the phone-number flag, plus direct delivery for the fee
        // waiver.
        if (rOStore == null || !rOStore.getStoreCountry().equalsIgnoreCase("PR")) {
            this.binding.setContactlessSelected(getPresenter().hasCurbsideSupport());
            this.binding.setDeliveryFeeWaived(LaunchDarklyFlags.isDeliveryEnabled());
        } else {
            this.binding.setContactlessSelected(LaunchDarklyFlags.isPhoneNumberEnabled() && getPresenter().hasCurbsideSupport());
            this.binding.setDeliveryFeeWaived(this.selectedStore.getLocationFeatures().hasDirectDelivery() && LaunchDarklyFlags.isDeliveryEnabled());
        }
        this.progressDialog = new ProgressDialog(getActivity());
        getActivity().setTitle((CharSequence) null);
        this.binding.stepText.setPaintFlags(this.binding.stepText.getPaintFlags() | 8);
        this.binding.stepCountText.setPaintFlags(this.binding.stepCountText.getPaintFlags() | 8);
        this.binding.progressText.setPaintFlags(this.binding.progressText.getPaintFlags() | 8);

        this.cards = new ArrayList<>();
        this.binding.serviceFeeContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onDrinksCartClick(view);
            }
        });
        this.binding.qrContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onSidesCartClick(view);
            }
        });
        this.binding.walletContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onMenuCartClick(view);
            }
        });
        this.binding.progressText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onEditPickupTimeClick(view);
            }
        });
        this.binding.stepText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onEditLocationClick(view);
            }
        });
        binding.includedBanner.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                CheckoutFragment.this.onOrderTypeSelected(i);
            }
        });

        if (LaunchDarklyFlags.isJoinNowEnabled()) {
            this.binding.primaryButton.setVisibility(View.VISIBLE);
            this.binding.setPromoVisible(true);
            this.binding.retryButton.setVisibility(View.VISIBLE);
        } else {
            this.binding.primaryButton.setVisibility(View.GONE);
            this.binding.setPromoVisible(false);
            this.binding.retryButton.setVisibility(View.GONE);
        }

        this.binding.setContinueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onCartUpdateContinueClick(view);
            }
        });
        this.binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onCheckoutOptionClick(view);
            }
        });
        this.binding.feeAmountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onHelpClick(view);
            }
        });
        if (!StringUtils.isNullOrEmpty(getPresenter().getSpecialInstructions())) {
            // Stored special instructions are joined with "; ". Only the first segment goes back
            // into the note field. If no separator is present, the whole string is used.
            String[] split = getPresenter().getSpecialInstructions().split("; ");
            this.binding.noteInput.setText(split[0]);
        }

        if (getPresenter().getCartConfig() != null) {
            binding.deliveryFeeText.setText(getPresenter().getCartConfig().getToggleHeader());
            binding.etaText.setText(getPresenter().getCartConfig().getToggleHeaderUnavailable());
        }
        if (getPresenter().getCurbsideConfig() != null) {
            // Reloads the configs without the null check on getCurbsideConfiguration used above.
            // Here a null configuration object makes this line throw.
            this.vehicleConfigs = getPresenter().getCurbsideConfig().getCurbsideConfiguration().getVechileConfiguration();
            this.colorConfigs = getPresenter().getCurbsideConfig().getCurbsideConfiguration().getVechileColorConfiguration();
        }

        binding.originalPriceText.setText(binding.originalPriceText.getContext().getResources().getString(R.string.characters, Integer.valueOf(144)));
        cartBinding.valueText.setText(binding.originalPriceText.getContext().getResources().getString(R.string.characters, Integer.valueOf(130)));
        binding.noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The note allows 144 characters. After 10 characters typed, the counter shows 134
                // remaining. An empty field goes back to the plain "144 characters" text.
                int characterLimit = 144 - editable.length();
                if (editable.length() > 0) {
                    CheckoutFragment.this.binding.originalPriceText.setText(CheckoutFragment.this.binding.originalPriceText.getContext().getResources().getString(R.string.characters_remaining, Integer.valueOf(characterLimit)));
                } else {
                    CheckoutFragment.this.binding.originalPriceText.setText(CheckoutFragment.this.binding.originalPriceText.getContext().getResources().getString(R.string.characters, Integer.valueOf(144)));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Repeats the same counter update on every change, so the label stays current
                // whether or not afterTextChanged runs.
                int characterLimit = 144 - charSequence.length();
                if (charSequence.length() > 0) {
                    CheckoutFragment.this.binding.originalPriceText.setText(CheckoutFragment.this.binding.originalPriceText.getContext().getResources().getString(R.string.characters_remaining, Integer.valueOf(characterLimit)));
                } else {
                    CheckoutFragment.this.binding.originalPriceText.setText(CheckoutFragment.this.binding.originalPriceText.getContext().getResources().getString(R.string.characters, Integer.valueOf(144)));
                }
            }
        });
        // The Done action, on plain text.
        cartBinding.firstInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        cartBinding.firstInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        cartBinding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The delivery note allows 130 characters. After 30 characters typed, the counter
                // shows 100 remaining.
                int characterLimit = 130 - editable.length();
                if (editable.length() > 0) {
                    CheckoutFragment.this.cartBinding.valueText.setText(CheckoutFragment.this.cartBinding.valueText.getContext().getResources().getString(R.string.characters_remaining, Integer.valueOf(characterLimit)));
                } else {
                    CheckoutFragment.this.cartBinding.valueText.setText(CheckoutFragment.this.cartBinding.valueText.getContext().getResources().getString(R.string.characters, Integer.valueOf(130)));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int characterLimit = 130 - charSequence.length();
                if (charSequence.length() > 0) {
                    CheckoutFragment.this.cartBinding.valueText.setText(CheckoutFragment.this.binding.originalPriceText.getContext().getResources().getString(R.string.characters_remaining, Integer.valueOf(characterLimit)));
                } else {
                    CheckoutFragment.this.cartBinding.valueText.setText(CheckoutFragment.this.binding.originalPriceText.getContext().getResources().getString(R.string.characters, Integer.valueOf(130)));
                }
            }
        });
        this.binding.noteInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return CheckoutFragment.this.onNoteEditorAction(textView, i, keyEvent);
            }
        });

        updateUtensilAndStrawOptions();
        if (!StringUtils.isNullOrEmpty(getPresenter().getCurbsideInstructions())) {
            curbsideInstructions = getPresenter().getCurbsideInstructions();
        }
        this.addressSheet = BottomSheetBehavior.from(binding.summaryContainer);
        this.addressSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        this.addressSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // 5 is BottomSheetBehavior.STATE_HIDDEN. The separator is shown only while the
                // address sheet is visible.
                if (5 == i) {
                    CheckoutFragment.this.binding.separator1.setVisibility(View.GONE);
                } else {
                    CheckoutFragment.this.binding.separator1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {
            }
        });
        binding.clearPromotionsText.setPaintFlags(binding.clearPromotionsText.getPaintFlags() | 8);
        binding.clearPromotionsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onRemovePromotionsClick(view);
            }
        });
        this.detailsSheet = BottomSheetBehavior.from(binding.phoneContainer);
        this.detailsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        this.detailsSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // Shares separator1 with the address sheet, so whichever of the two sheets changed
                // state last decides its visibility.
                if (5 == i) {
                    CheckoutFragment.this.binding.separator1.setVisibility(View.GONE);
                } else {
                    CheckoutFragment.this.binding.separator1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {
            }
        });

        binding.separator1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onAddressCloseClicked(view);
            }
        });
        this.paymentSheet = BottomSheetBehavior.from(binding.totalContainer);
        this.paymentSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        this.paymentSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                // Shows separator2 only while the payment sheet is not hidden.
                if (5 == i) {
                    CheckoutFragment.this.binding.separator2.setVisibility(View.GONE);
                } else {
                    CheckoutFragment.this.binding.separator2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {
            }
        });

        binding.separator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPaymentSheetCloseClick(view);
            }
        });
        this.binding.promoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPromotionsClose(view);
            }
        });
        this.binding.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.expandSheet(view);
            }
        });
        this.binding.overlayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onReorderClick(view);
            }
        });
        this.binding.overlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onCancelReorderClick(view);
            }
        });

        binding.pointsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onTipSelected(view);
            }
        });
        this.binding.headerContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.binding.tipsContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Each accessibility event sent from tipsContainer toggles headerContainer's clickable
        // state, instead of setting it to a fixed value.
        binding.tipsContainer.setAccessibilityDelegate(new ClickableToggleDelegate(binding.headerContainer));
        // Each accessibility event sent from headerContainer toggles the apply button's clickable
        // state.
        binding.headerContainer.setAccessibilityDelegate(new TextClickableToggleDelegate(binding.applyCouponButton));
        // Add gift card opens the sheet of the member's gift cards, one of which goes beside the way to pay
        binding.applyCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.setupGiftCardSheet();
            }
        });
        this.binding.addressLabelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPaymentClick(view);
            }
        });
        // Action 64 requests accessibility focus on the button.
        this.binding.confirmButton.performAccessibilityAction(64, (Bundle) null);
        this.binding.cancelButton.performAccessibilityAction(64, (Bundle) null);
        this.binding.placeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onContinueOrderClick(view);
            }
        });
        this.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPlaceOrderClick(view);
            }
        });
        this.binding.editCartButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onEditCartClick(view);
            }
        });
        this.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.placeOrder(view);
            }
        });
        this.binding.couponInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return CheckoutFragment.this.onPromoEditorDone(textView, i, keyEvent);
            }
        });
        ROStore rOStore2 = this.selectedStore;
        // With no store, location id or address, the bag is reported as empty and the pickup
        // action is left untouched.
        if (rOStore2 == null || rOStore2.getLocationId() == null || this.selectedStore.getAddress() == null) {
            getPresenter().trackEmptyBagState();
        } else {
            if (getPresenter().hasItemInCart()) {
                getPresenter().getStorage().setIsEmptyCart(false);
            }
            // Pickup orders always enable the action. Delivery orders enable it only once a
            // nearest-location quote id exists.
            if (!getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")
                || !TextUtils.isEmpty(getPresenter().getStorage().getNearestLocationQuoteId())) {
                binding.includedPickup.setActionEnabled(true);
                if (!getPresenter().hasItemInCart()) {
                    binding.includedPickup.setActionVisible(true);
                }
            } else {
                binding.includedPickup.setActionEnabled(false);
                binding.includedPickup.setActionVisible(false);
            }
        }
        this.binding.stepCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onContinueOrderClicked(view);
            }
        });
        this.binding.removeCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onEditClicked(view);
            }
        });
        this.binding.locationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onFabClosed(view);
            }
        });
        this.binding.checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.showCheckoutView(view);
            }
        });
        this.binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.showCartView(view);
            }
        });
        // Builds the vehicle and colour grids from the configs. This is skipped when either map is
        // null.
        if (!(vehicleConfigs == null || colorConfigs == null)) {
            Set<String> keySet = vehicleConfigs.keySet();
            ArrayList arrayList = new ArrayList<>();
            ArrayList arrayList2 = new ArrayList<>();
            for (String next2 : keySet) {
                // Entries with an empty name add neither a name nor an image. This keeps the two
                // lists the same length and in step, so an entry's position in one matches its
                // position in the other.
                if (!StringUtils.isNullOrEmpty(vehicleConfigs.get(next2).getName())) {
                    arrayList.add(vehicleConfigs.get(next2).getName());
                }
                if (!StringUtils.isNullOrEmpty(vehicleConfigs.get(next2).getName())) {
                    arrayList2.add(vehicleConfigs.get(next2).getImage());
                }
            }
            int vehicleIndex = selectedVehicleIndex;
            if (vehicleIndex == -1) {
                vehicleImage = "";
            } else {
                // selectedVehicleIndex comes from the config key, but arrayList2 holds only the
                // named entries in map order. The lookup assumes keys run 1..n in that same order.
                // A larger index throws IndexOutOfBoundsException.
                vehicleImage = (String) arrayList2.get(vehicleIndex);
            }
            final PaymentListAdapter vehicleListAdapter = new PaymentListAdapter(com.facebook.FacebookSdk.getApplicationContext(), vehicleConfigs);
            binding.vehicleGrid.setAdapter(vehicleListAdapter);
            binding.vehicleGrid.setExpanded(true);
            binding.vehicleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The name and image lists are captured here, so a click handler uses the
                    // lists built at view creation, not later changes to the configs.
                    CheckoutFragment.this.onPaymentOptionSelected(arrayList, arrayList2, vehicleListAdapter, adapterView, view, position, id);
                }
            });
            Set<String> keySet2 = colorConfigs.keySet();
            ArrayList arrayList3 = new ArrayList<>();

            for (String colorKey : keySet2) {
                if (!StringUtils.isNullOrEmpty(colorConfigs.get(colorKey).getName())) {
                    arrayList3.add(colorConfigs.get(colorKey).getName());
                }
            }
            final ColorListAdapter colorListAdapter = new ColorListAdapter(com.facebook.FacebookSdk.getApplicationContext(), colorConfigs);
            binding.colorGrid.setAdapter(colorListAdapter);
            binding.colorGrid.setExpanded(true);
            binding.colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    CheckoutFragment.this.onOptionSelected(arrayList3, colorListAdapter, adapterView, view, position, id);
                }
            });
        }
        binding.includedPickup.shopMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onShopMenuClicked(view);
            }
        });
        binding.includedPickup.findRestaurantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onFindRestaurantClicked(view);
            }
        });
        binding.logoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onAccountClick(view);
            }
        });
        binding.scanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPayClicked(view);
            }
        });
        binding.insufficientBalanceText.setContentDescription(getActivity().getString(R.string.insufficent_balance_checkout_text2).toLowerCase());
        // The index 130 matches the delivery note's character limit.
        cartBinding.setSelectedIndex(130);
        binding.loyaltyContainer.performAccessibilityAction(64, (Bundle) null);
        binding.autoRefreshSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                CheckoutFragment.this.onCurbsideToggleChanged(compoundButton, isChecked);
            }
        });
        binding.setItemCount(75);
        binding.setLoyaltyEnabled(getPresenter().isLoyaltyEnabled());
        promoBinding = binding.includedPromo;
        // The visible-password text variation turns off suggestions for promo codes.
        promoBinding.searchInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The custom filter runs first, then AllCaps upper-cases whatever it passes through.
        promoBinding.searchInput.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        return CheckoutFragment.this.filterPromoCodeInput(source, start, end, dest, dstart, dend);
                    }
                },
                new InputFilter.AllCaps()
        });
        promoBinding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                CheckoutFragment.this.onPromoFocusChanged(view, hasFocus);
            }
        });
        promoBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The apply button is enabled only while the promo field holds at least one
                // character.
                CheckoutFragment.this.promoBinding.actionButton.setEnabled(charSequence.length() > 0);
            }
        });
        promoBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return CheckoutFragment.this.onPromoCodeEditorAction(textView, i, keyEvent);
            }
        });
        promoBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onApplyPromoClick(view);
            }
        });
        promoBinding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.resetPromoUi();
            }
        });
        promoBinding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.resetPromoUi();
            }
        });
        this.resetPromoUi();
        binding.deliveryTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onEditDeliveryClick(view);
            }
        });
        cartBinding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onApplyDriverTipClick(view);
            }
        });
        cartBinding.secondInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                CheckoutFragment.this.onDriverTipFocusChange(view, hasFocus);
            }
        });
        cartBinding.secondInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return CheckoutFragment.this.onDriverTipEditorAction(textView, i, keyEvent);
            }
        });
        // Restores the contactless checkbox before its listener is attached, so restoring the
        // saved value does not trigger onContactlessChanged.
        this.cartBinding.agreeCheckBox.setChecked(this.getPresenter().isContactlessDelivery());
        if (this.getPresenter().getDeliveryNotes() != null && !this.getPresenter().getDeliveryNotes().isEmpty()) {
            this.cartBinding.firstInput.setText(this.getPresenter().getDeliveryNotes());
        }

        this.cartBinding.agreeCheckBox.setContentDescription(this.cartBinding.agreeCheckBox.getText() + " " + this.getActivity().getString(R.string.delivery_checkout_contacless_delivery));
        cartBinding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                CheckoutFragment.this.onContactlessChanged(compoundButton, isChecked);
            }
        });
        // Limits the driver tip to 7 characters. This replaces any filters set on the field
        // before.
        cartBinding.secondInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        cartBinding.secondInput.addTextChangedListener(this.amountWatcher);
        binding.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.showCheckoutViewForEdit(view);
            }
        });
        binding.taxesInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onTaxesClick(view);
            }
        });
        binding.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPromotionsToggle(view);
            }
        });
        // The contact section is hidden for FI, GB, IE and DE, and also when storage or the
        // country is missing. Only other countries show it together with the terms and privacy
        // text.
        if (getPresenter().getStorage() == null || StringUtils.isNullOrEmpty(getPresenter().getStorage().getStoreCountry()) || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("GB") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("IE") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
            binding.includedContact.constraintLayout.setVisibility(View.GONE);
        } else {
            binding.includedContact.constraintLayout.setVisibility(View.VISIBLE);
            showTermsAndPrivacy();
        }
        if (UserManager.getInstance().isGuestUser()) {
            binding.includedFooter.emailInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // The email opt-in status in storage defaults to true for guests and false for
            // signed-in users.
            getPresenter().getStorage().setEmailOptStatus(true);
            binding.includedFooter.emailOptToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckoutFragment.this.onEmailOptChanged(view);
                }
            });
        } else {
            getPresenter().getStorage().setEmailOptStatus(false);
        }
        CartCheckoutBinding cartCheckoutBinding = this.binding;
        this.bottomBinding = cartCheckoutBinding.includedMap;
        this.sheetBinding = cartCheckoutBinding.includedSearch;
        this.pointsSeekBar = this.bottomBinding.stepper.seekBar;
        this.pointsSheet = BottomSheetBehavior.from(this.bottomBinding.detailsRow);
        this.pointsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        // separator2 starts hidden, matching the payment sheet, which starts hidden.
        this.binding.separator2.setVisibility(View.GONE);
        getPresenter().updateLoyaltyPointsBalance();
        this.pointsIndex = getPresenter().getPendingCount();
        // A pending count of -1 means no points are pending, so the discount badge is hidden and
        // no maximum is computed.
        if (this.pointsIndex == -1) {
            this.sheetBinding.setHasDiscount(false);
        } else {
            this.sheetBinding.setHasDiscount(true);
            // The maximum shown on the sheet is derived from the pending count through
            // groupIndexOf.
            this.pointsValue = groupIndexOf(this.pointsIndex);
            this.sheetBinding.setCount(this.pointsIndex);
            this.sheetBinding.setMaxCount(this.pointsValue);
            this.sheetBinding.setHasBadge(false);
            int pointsCount = this.pointsIndex;
            // The add button stays usable when the count is at least one reward's worth of points.
            // Between zero and just under one reward, it is disabled and dimmed to 40% opacity.
            // The alpha is never reset to 1 in this method.
            if (pointsCount < 0 || pointsCount >= CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) {
                this.sheetBinding.addButton.setClickable(true);
                this.sheetBinding.addButton.setEnabled(true);
            } else {
                this.sheetBinding.addButton.setClickable(false);
                this.sheetBinding.addButton.setEnabled(false);
                this.sheetBinding.addButton.setAlpha(0.4f);
            }
        }
        this.sheetBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.applyRewardsRedeem(CheckoutFragment.this.pointsIndex);
            }
        });
        this.sheetBinding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onResetClick(view);
            }
        });
        this.bottomBinding.hideSheetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPointsCancelClick(view);
            }
        });
        // Chooses the currency symbol from the store country: euro for FI, DE and IE, pound for
        // GB, and dollar for every other country.
        if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE") || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("IE")) {
            this.sheetBinding.currencySymbol.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_euro_));
        } else if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("GB")) {
            this.sheetBinding.currencySymbol.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_pound_symbol));
        } else {
            this.sheetBinding.currencySymbol.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.ic_dollar_green));
        }
        binding.includedMap.stepper.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onRedeemPointsClick(view);
            }
        });
        binding.includedMap.stepper.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onPointsApplyClick(view);
            }
        });
        // Bottom sheets created above are all hidden (state 5) before their callbacks are
        // registered.
        this.pointsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Snap the slider to whole rewards.
                int pointsPerReward = CartUtils.getPointsForRewardOrDefault(CheckoutFragment.this.getPresenter().getStorage());
                // Snaps the slider down to a whole number of rewards. With 100 points per reward,
                // a raw progress of 250 becomes 200. Points per reward must be positive, or the
                // division throws.
                int steppedProgress = progress / pointsPerReward * pointsPerReward;
                // Setting progress from inside onProgressChanged calls this listener again, this
                // time with the snapped value. That second pass changes nothing, because the value
                // is already a multiple of points per reward.
                seekBar.setProgress(steppedProgress);
                // The progress is already a multiple, so the remainder here is zero and
                // redeemedPoints equals steppedProgress. The subtraction only matters if the snap
                // above is removed.
                int redeemedPoints = steppedProgress - steppedProgress % CartUtils.getPointsForRewardOrDefault(CheckoutFragment.this.getPresenter().getStorage());
                // Converts points to a reward count. Continuing the example, 200 points at 100 per
                // reward gives 2.
                int rewardCount = redeemedPoints / CartUtils.getPointsForRewardOrDefault(CheckoutFragment.this.getPresenter().getStorage()) * 1;
                CheckoutFragment.this.binding.includedMap.labelText.setText(CurrencyFormatter.formatWholeAmount(rewardCount));
                CheckoutFragment.this.binding.includedMap.setPriceLabel(CartUtils.formatCount(redeemedPoints));
                // The stored progress and the selection are updated after the labels, so both
                // always see the snapped value and never the raw touch position.
                CheckoutFragment.this.pointsProgress = steppedProgress;
                CheckoutFragment.this.updatePointsButton(steppedProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Records where the drag started, so the value from before the drag is kept.
                CheckoutFragment.this.lastPointsProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        observeDetailsSheet();
        View seekBar = this.pointsSeekBar;
        // The touch listener is attached only when the seek bar exists in the layout.
        if (seekBar != null) {
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return CheckoutFragment.this.onPointsSliderTouch(view, motionEvent);
                }
            });
        }
        this.bottomBinding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckoutFragment.this.onRedeemPointsClick(view);
            }
        });
        refreshCardBalance();
        return binding.getRoot();
    }


    @Override
    public void showRewardsPrompt() {
        cartLoaded = false;
        binding.suggestionLayout.setVisibility(View.GONE);
        // A visible delivery or payment section resets payment views and shows progress; with no
        // cart session only the payment views reset, and otherwise the checkout views reset.
        if (binding.deliveryOptions.getVisibility() == View.VISIBLE) {
            getCardsConfigOrDefault();
            progressDialog.show();
        } else if (binding.paymentOptionsLayout.getVisibility() == View.VISIBLE) {
            getCardsConfigOrDefault();
            progressDialog.show();
        } else if (getPresenter().getStorage().getCartSession() == null) {
            getCardsConfigOrDefault();
        } else {
            resetCheckoutViews();
        }
    }
    @Override
    public void showLoyaltyBanner() {
        // Returns the screen to its empty bag state: totals zeroed, summary sections hidden, tip
        // and stored total cleared, and submit disabled.
        paymentSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        getPresenter().reloadData();
        binding.setFreshCartSummary(null);
        binding.setCashAllowed(false);
        cartBinding.errorText.setVisibility(View.GONE);
        updatePlaceOrderText(CurrencyFormatter.formatAmountWithSymbol(0.0));
        binding.historyText.setText(CurrencyFormatter.formatAmountWithSymbol(0.0));
        binding.cheeseText.setVisibility(View.GONE);
        binding.orderStatusText.setVisibility(View.GONE);
        binding.confirmAmountText.setVisibility(View.GONE);
        binding.confirmNoteText.setVisibility(View.GONE);
        binding.confirmRecycler.setVisibility(View.GONE);
        binding.confirmMessageText.setVisibility(View.GONE);
        binding.orderNumberText.setVisibility(View.GONE);
        binding.historyText.setVisibility(View.GONE);
        binding.pointsContainer.setVisibility(View.GONE);
        // Pickup shows as available only when a store has been set.
        binding.includedPickup.setStoreAvailable((store != null));
        binding.includedPickup.setPickupEnabled(true);
        binding.setLinkedAccount(true);
        binding.setRewardsEnabled(true);
        selectedTip = "";
        totalAmount = 0.0;
        refreshPaymentSecurity();
        getPresenter().getStorage().setDriverTipTab("");
        getPresenter().getStorage().saveOrderTotalAmount("");
        setAllowSubmit(false);
        getPresenter().trackEmptyBagState();
    }

    public static final String METHOD_PAYPAL = "Paypal";

    private static final String METHOD_CREDIT_CARD = "Credit/Debit";

    private static final String METHOD_GOOGLE_PAY = "Google Pay";

    public boolean cardFormEnabled = false;

    public WalletClient errorDialog;

    public FreshOrderPickupCartBody previousPickupCartBody = new FreshOrderPickupCartBody();

    /**
     * Pads a decimal price string to at least two fraction digits and a leading zero; extra
     * fraction digits are kept. Examples: "5" gives "5.00", "5.5" gives "5.50", ".5" gives "0.50",
     * "5." gives "5.00". A null value throws on the first call.
     */
    public final String normalizePrice(String value) {
        if (value.contains(".")) {
            String[] split = value.split("\\.");
            // Only reached for inputs made solely of dots, such as ".", because split drops
            // trailing empty strings and returns an empty array.
            if (split.length == 0) {
                value = "0.00";
            } else if (value.split("\\.").length == 1) {
                value = value + "00";
            } else {
                String valueBeforeDecimal = value.split("\\.")[0];
                String valueAfterDecimal = value.split("\\.")[1];
                if (TextUtils.isEmpty(valueBeforeDecimal)) {
                    // A leading dot gets a zero in front, so ".75" becomes "0.75".
                    value = "0" + value;
                }
                // Two or more fraction digits are left as they are, so "1.234" stays "1.234".
                if (!TextUtils.isEmpty(valueAfterDecimal) && valueAfterDecimal.length() == 1) {
                    value = value + "0";
                }
            }
        } else {
            // Whole numbers get a full fraction, so "7" becomes "7.00".
            value = value + ".00";
        }
        return value;
    }

    public final void showTermsAndPrivacy() {
        LegalCopyBindingBase binding = this.binding.includedContact;
        binding.setLegalCopy(getPresenter().getLegalCopy());
        // Html text is set only when legal copy and its text exist, while the link handling and
        // color are always applied.
        if (getPresenter().getLegalCopy() != null && getPresenter().getLegalCopy().getTermsAndPrivacyText() != null) {
            binding.bodyText.setText(Html.fromHtml(getPresenter().getLegalCopy().getTermsAndPrivacyText()));
        }

        binding.bodyText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.bodyText.setLinkTextColor(ContextCompat.getColor(getHostActivity(), R.color.grey_17));
    }

    public final void showCscEmptyMessage(){
        binding.storeNameText.setVisibility(View.VISIBLE);
        binding.storeNameText.setText(getHostActivity().getString(R.string.csc_empty_message));
    }
    @Override
    public void showStoreInfo(String storeName, String storeAddress, String slot) {
        // Only the third panel stays visible, carrying the store name, address and slot.
        promoBinding.firstPanel.setVisibility(View.GONE);
        promoBinding.secondPanel.setVisibility(View.GONE);
        promoBinding.fourthPanel.setVisibility(View.GONE);

        promoBinding.thirdLabel.setText(storeAddress);

        promoBinding.fifthLabel.setText(slot);

        promoBinding.secondTitle.setText(storeName);
        promoBinding.thirdPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void trackBagAction(String id) {
        // The stored total and tip tab are cleared first, so a later checkout starts without them.
        getPresenter().getStorage().saveOrderTotalAmount("");
        getPresenter().getStorage().setDriverTipTab("");
        if (PaymentHelper.isPayPal(selectedPayment)) {
            getPresenter().setPaypalAccountName(id, PaymentHelper.getLastFour(selectedPayment));
        }
        binding.confirmButton.setEnabled(true);
        binding.cancelButton.setEnabled(true);
        // A failure in caching the summary is ignored so that checkout still finishes and coupon
        // state is still cleared.
        try {
            getPresenter().cacheSummary();
        } catch (Exception e) {
            // no-op
        }
        // The category mapping is removed before finishCheckout so it does not carry over into the
        // next order.
        getPresenter().getStorage().deleteProductCategoryMapping();
        getPresenter().finishCheckout(id);
        clearCouponState();
    }

    public final void selectCreditCard() {
        try {
            selectedCard = null;
            setLoadingVisible(false);
            binding.setMealDealExpanded(false);
            cardCoversTotal = false;
            binding.setRewardsEnabled(true);
            // Guest card payment starts with empty card details; VISA is only the starting company
            // value, and the network name shown is taken from it.
            BankCardAddBody b = new BankCardAddBody(PaymentType.CREDITCARD, CardCompany.VISA, "", "", null, "", "", null,false);
            b.setEMEAGuestCardSelected(true);
            getPresenter().setBankCardBody(b);
            StoredPayment storedPayment = new StoredPayment();
            // The payment ids "0", "1" and "2" mark Google Pay, PayPal and the guest card that
            // these methods build; ranks are 0, 11 and 9.
            storedPayment.paymentId = "2";
            storedPayment.lastFour = b.cardNumber;
            storedPayment.rank = 9;
            storedPayment.defaultCard = Boolean.TRUE;
            storedPayment.scannable = Boolean.FALSE;
            storedPayment.setEMEAGuestCardSelected(true);
            storedPayment.paymentType = PaymentHelper.getCardNetworkName(b.cardCompany);
            selectedPayment = storedPayment;
            storedPayment.setEMEAGuestCardSelected(true);
            binding.setDefaultPayment(selectedPayment);
            binding.setSubmitting(true);
            binding.setAddonVisible(false);
            binding.setMealDealExpanded(false);
            binding.locationIcon.setVisibility(View.VISIBLE);
            binding.pointsText.setVisibility(View.GONE);
            binding.rewardsText.setText(getHostActivity().getString(R.string.credit_card));
            binding.rewardsText.setContentDescription(AccessibilityUtils.removeTrademarks(getHostActivity().getString(R.string.credit_card)));
            // Place order depends on the form being valid here, unlike Google Pay, which enables
            // it unconditionally.
            setPlaceOrderEnabled(isFormValid());
        } catch (Exception e ) {
            // no-op
        }
    }
    public final void selectGooglePay() {
        // Does nothing unless the phone can pay with Google Pay, so the Google Pay choice is
        // ignored otherwise.
        if (isSubmitting()) {
            setLoadingVisible(true);
            getPresenter().setBankCardBody(null);
            cardCoversTotal = false;
            binding.setRewardsEnabled(true);
            selectedCard = null;
            selectedPayment = new PaymentMethod();
            selectedPayment.paymentId = "0";
            selectedPayment.rank = 0;
            selectedPayment.defaultCard = Boolean.TRUE;
            selectedPayment.scannable = Boolean.FALSE;
            binding.setSubmitting(true);
            selectedPayment.setEMEAGuestCardSelected(false);
            binding.setDefaultPayment(selectedPayment);
            binding.setAddonVisible(false);
            binding.setMealDealExpanded(false);
            binding.locationIcon.setVisibility(View.VISIBLE);
            binding.pointsText.setVisibility(View.GONE);
            getPresenter().setLastCheckoutTab("");
            getPresenter().setFulfillmentNotes("");
            binding.rewardsText.setText(getHostActivity().getString(R.string.google_pay));
            binding.rewardsText.setContentDescription(AccessibilityUtils.removeTrademarks(getHostActivity().getString(R.string.google_pay)));
            setPlaceOrderEnabled(true);
        }
    }
    public final void selectPaypal() {
        getPresenter().setBankCardBody(null);
        setLoadingVisible(false);
        selectedCard = null;
        binding.setMealDealExpanded(false);
        cardCoversTotal = false;
        binding.setRewardsEnabled(true);
        StoredPayment storedPayment = new StoredPayment();
        storedPayment.paymentId = "1";
        storedPayment.rank = 11;
        storedPayment.defaultCard = Boolean.TRUE;
        storedPayment.scannable = Boolean.FALSE;
        storedPayment.paymentType = getHostActivity().getString(R.string.paypal);
        selectedPayment = storedPayment;
        storedPayment.setEMEAGuestCardSelected(false);
        binding.setSubmitting(true);
        binding.setDefaultPayment(selectedPayment);
        binding.setAddonVisible(false);
        binding.locationIcon.setVisibility(View.VISIBLE);
        binding.pointsText.setVisibility(View.GONE);
        getPresenter().setLastCheckoutTab("");
        getPresenter().setFulfillmentNotes("");
        binding.rewardsText.setText(getHostActivity().getString(R.string.paypal));
        binding.rewardsText.setContentDescription(AccessibilityUtils.getCleanString(getHostActivity(),R.string.paypal));
        // Falls back to a formatted zero amount when the cart has no totals. cartSummary itself
        // must not be null here.
        String confirmText = getHostActivity().getString(R.string.checkout_place_order_button_selectPaypalOption, currentCartSummary.getTotals() != null  ? currentCartSummary.getTotals().getTotalString() :  CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(0.0))));
        binding.confirmButton.setText(confirmText);
        // The bullet character is removed from the spoken description so screen readers don't read
        // it aloud.
        binding.confirmButton.setContentDescription(confirmText.replace("•",""));
        binding.cancelButton.setText(confirmText);
        binding.cancelButton.setContentDescription(confirmText.replace("•",""));
        setPlaceOrderEnabled(isFormValid());
    }

    public final void validateContactFields() {
        validateField(binding.includedFooter.emailInput);
        validateField(binding.includedFooter.firstNameInput);
        validateField(binding.includedFooter.lastNameInput);
        validateField(binding.includedFooter.phoneInput);
    }

    public final String getEmptyCartMessage() {
        getPresenter().setCartValid(true);
        // Marks the cart invalid and returns the no items text when it is empty; otherwise the
        // cart is marked valid and an empty string is returned.
        if (currentCartSummary.getCartItems().isEmpty()) {
            getPresenter().setCartValid(false);
            return getHostActivity().getString(R.string.checkout_no_items);
        }
        return "";
    }

    public void showRemoveItemsFailedDialog(int count, boolean removeAll) {
        getCardsConfigOrDefault();
        progressDialog.dismiss();
        new AlertDialog.Builder(getHostActivity()).setCancelable(false)
                .setMessage(getHostActivity().getResources()
                        .getQuantityString(R.plurals.checkout_failed_to_remove_items, count, Integer.valueOf(count)))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onRemoveConfirmed(removeAll, dialog, which))
                .create()
                .show();
    }

    public final void validateField(EditText editText) {
        switch (editText.getId()) {
            case R.id.first_name:
                // The error shows when the presenter check returns true, so these checks mark
                // invalid input despite their names.
                if (getPresenter().isNotEmptyText(editText.getText().toString())) {
                    binding.includedFooter.firstNameError.setVisibility(View.VISIBLE);
                } else {
                    binding.includedFooter.firstNameError.setVisibility(View.GONE);
                }
                break;
            case R.id.last_name:
                if (getPresenter().isNotEmptyText(editText.getText().toString())) {
                    binding.includedFooter.lastNameError.setVisibility(View.VISIBLE);
                } else {
                    binding.includedFooter.lastNameError.setVisibility(View.GONE);
                }
                break;
            case R.id.email:
                if (getPresenter().isNotBlankText(editText.getText().toString())) {
                    binding.includedFooter.emailError.setVisibility(View.VISIBLE);
                } else {
                    binding.includedFooter.emailError.setVisibility(View.GONE);
                }
                break;
            case R.id.phone:
                if (getPresenter().isValidPhone(editText.getText().toString())) {
                    binding.includedFooter.phoneError.setVisibility(View.VISIBLE);
                } else {
                    binding.includedFooter.phoneError.setVisibility(View.GONE);
                }
                break;
            default:
                // nothing to do here
        }

        // The place order state is recomputed only while points are applied.
        if (binding.isPointsApplied()) {
            setPlaceOrderEnabled(isFormValid());
        }
    }

    @Override
    public void showInfoMessage(String strMessage) {
        // A shown snackbar is replaced only when its priority is HIGH or later; a lower priority
        // one is kept and this message is dropped.
        if (snackbar != null && snackbar.isShown()) {
            if (LayoutUtils.isAtOrAfter(snackbar, SnackbarMessage.Priority.HIGH)) {
                snackbar.dismiss();
            } else {
                return;
            }
        }
        snackbar = new SnackbarMessage.Builder(binding.itemsRecycler, strMessage, R.color.white, R.color.kelley_green)
                .setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                .setIconRes(R.drawable.ic_success_checkmark)
                .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                .setTopMargin((int)LayoutUtils.dpToPx(56.0F, getHostActivity()))
                .build();
        snackbar.show();
        // Three seconds after the message is shown, cancelPendingRequest runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(
                this::dismissShownSnackbar,
                3000L);
    }

    /**
     * Card network and details stay unchanged when "info" or either key is missing.
     */
    public final void parseCardInfo(JSONObject response) {
        try {
            JSONObject cardInfo = response.getJSONObject(INFO);
            cardNetwork = cardInfo.getString("cardNetwork");
            cardDetails = cardInfo.getString("cardDetails");
        } catch (JSONException e) {
            // no-op
        }
    }

    /**
     * The type strings must match the METHOD constants exactly; any other value does nothing.
     */
    public final void selectPaymentMethod(String type) {
        switch (type) {
            case METHOD_CREDIT_CARD:
                // Guests get the in-place card form; signed-in users go to another screen with the
                // loading state shown.
                if (getPresenter().isGuestUser()) {
                    selectCreditCard();
                    return;
                }
                setLoadingVisible(true);
                getPresenter().openScreen("");
                break;
            case METHOD_PAYPAL:
                selectPaypal();
                break;
            case METHOD_GOOGLE_PAY:
                selectGooglePay();
                break;
            default:
                // nothing to do here
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public void showPromotions(List<PaydiantPromotion> promotions) {
        binding.floatingActionButton.setVisibility(View.GONE);
        binding.scrollView.setOnTouchListener((view, motionEvent) -> onTouchAccept(view, motionEvent));
        binding.rightContainer.setVisibility(View.GONE);
        fabCloseAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fab_close);
        binding.floatingActionButton.startAnimation(fabCloseAnimation);
        binding.includedTips.promoLayout.setVisibility(View.VISIBLE);
        binding.includedTips.skipButton.setOnClickListener(this::onPromotionsClose);
        // The apply button receives the promotions passed to this call, not the promotions field.
        binding.includedTips.applyButton.setOnClickListener(view -> onPromotionsClick(promotions, view));
    }

    public final GpayAddressInfo parseBillingAddress(JSONObject billingAddress) {
        GpayAddressInfo gpayAddress = null;
        BillingAddress address = new Gson().fromJson(billingAddress.toString(), BillingAddress.class);
        // An address with no country code gives null. The two letter code is turned into the three
        // letter ISO code that GpayAddressInfo expects.
        if (address != null && !StringUtils.isNullOrEmpty(address.getCountryCode())) {
            Locale locale = new Locale("en", address.getCountryCode());
            gpayAddress = new GpayAddressInfo(
                    address.getAddress1(),
                    address.getAddress2(),
                    address.getLocality(),
                    address.getAdministrativeArea(),
                    locale.getISO3Country(),
                    address.getPostalCode());
        }
        return gpayAddress;
    }

    public final void setupGiftCardSheet() {
        binding.addonsRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        binding.addonsRecycler.addItemDecoration(new ListDividerDecoration(getHostActivity()));
        // First row adds a gift card, the last row cancels or removes the selection, the rows between are stored cards.
        binding.addonsRecycler.setAdapter(new RecyclerView.Adapter<ClickableViewHolder>() {
            @Override
            public ClickableViewHolder onCreateViewHolder(ViewGroup parent, final int itemType) {
                final CheckableBinding binding = (CheckableBinding) DataBindingUtil.inflate(CheckoutFragment.this.getActivity().getLayoutInflater(), R.layout.checkout_giftcards_list_item, null, false);
                // The add and cancel rows are never shown as checked; only card rows get a
                // selected state from binding.
                if (itemType == 0 || itemType == 2) {
                    binding.setSelected(false);
                }
                return new ClickableViewHolder(binding, pos -> onGiftCardClick(itemType, pos));
            }
            private void onGiftCardClick(int itemType, int pos) {
                CheckoutFragment.this.addressSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (itemType == 0) {
                    CheckoutFragment.this.getPresenter().refreshCart();
                } else if (2 == itemType) {
                    // The remove row behaves in two ways: with points applied it clears the
                    // payment, the card and the agreement and recomputes the shown total;
                    // otherwise it only unlocks and clears the gift card selection.
                    if (CheckoutFragment.this.binding.isPointsApplied()) {
                        CheckoutFragment.this.binding.setSubmitting(false);
                        CheckoutFragment.this.selectedPayment = null;
                        CheckoutFragment.this.cardCoversTotal = false;
                        CheckoutFragment.this.selectedCard = null;
                        CheckoutFragment.this.updatePlaceOrderText(CheckoutFragment.this.currentCartSummary.getTotalString());
                        CheckoutFragment.this.binding.setMealDealExpanded(false);
                        CheckoutFragment.this.cartBinding.setAgreed(false);
                        if (CheckoutFragment.this.binding.isRewardsEnabled()) {
                            // Rewards totals take priority; a tip choice is offered only for non
                            // delivery orders where the tip is supported, and otherwise the plain
                            // cart total is shown and passed on, using 0.0 when totals are absent.
                            CheckoutFragment.this.refreshTotalWithGiftCard();
                        } else if (!CheckoutFragment.this.getPresenter().isDelivery()
                                && CheckoutFragment.this.getPresenter().isSaTipSupported()) {
                            CheckoutFragment.this.refreshTotalWithoutGiftCard();
                        } else {
                            CheckoutFragment.this.binding.historyText.setText(CheckoutFragment.this.currentCartSummary.getTotalString());
                            CheckoutFragment.this.setTipAmount(CheckoutFragment.this.currentCartSummary.getTotals() != null ? CheckoutFragment.this.currentCartSummary.getTotals().getTotal() : 0.0);
                        }
                    } else {
                        CheckoutFragment.this.binding.setLocked(false);
                        CheckoutFragment.this.updateGiftCardView(null);
                    }
                    // Runs for both branches of the remove row so the sheet reflects the cleared
                    // selection.
                    CheckoutFragment.this.binding.executePendingBindings();
                } else{
                    // Card rows sit one below their list index because row 0 is the add row, so
                    // position 3 maps to card index 2.
                    CheckoutFragment.this.updateGiftCardView(CheckoutFragment.this.cards.get(pos - 1));
                    CheckoutFragment.this.binding.executePendingBindings();
                }
            }// End of onGiftCardClick()
            @Override
            public void onBindViewHolder(ClickableViewHolder holder, int index) {
                CheckableBinding binding = (CheckableBinding) DataBindingUtil.getBinding(holder.itemView);
                if (getItemViewType(index) == 0) {
                    if (binding != null) {
                        binding.checkableText.setText(R.string.checkout_bottom_sheet_add_giftcard);
                        binding.checkableText.setContentDescription(AccessibilityUtils
                                .removeTrademarks(CheckoutFragment.this.getActivity().getString(R.string.checkout_bottom_sheet_add_giftcard)));
                    }
                }else if (getItemViewType(index) == 1) {
                    // A row shows as selected only when a card is selected and its paymentId
                    // matches the card at that row.
                    holder.updateSelectedState(CheckoutFragment.this.selectedCard != null
                            && CheckoutFragment.this.cards.get(index - 1).paymentId.equals(CheckoutFragment.this.selectedCard.paymentId));
                    if (binding != null) {
                        binding.checkableText.setText(CheckoutFragment.this.getActivity().getString(R.string.checkout_giftcard_sheet_item,
                                CheckoutFragment.this.formatObleBexBalance(CheckoutFragment.this.cards.get(index - 1))));
                        binding.checkableText.setContentDescription(AccessibilityUtils
                                .removeTrademarks(CheckoutFragment.this.getActivity().getString(R.string.checkout_giftcard_sheet_item,
                                        CheckoutFragment.this.formatObleBexBalanceForAccessibility(CheckoutFragment.this.cards.get(index - 1)))));
                    }
                } else{
                    if (binding != null) {
                        binding.checkableText.setText(CheckoutFragment.this.selectedCard == null
                                ? R.string.checkout_giftcard_sheet_cancel : R.string.checkout_bottom_sheet_remove_selected_giftcard);
                        binding.checkableText.setContentDescription(AccessibilityUtils
                                .removeTrademarks(CheckoutFragment.this.getActivity().getString(CheckoutFragment.this.selectedCard != null ? R.string.checkout_bottom_sheet_remove_selected_giftcard
                                        : R.string.checkout_giftcard_sheet_cancel)));
                    }
                }
                holder.setPosition(index);
            }
            @Override
            public int getItemViewType(int position) {
                if (position == 0) {
                    return 0;
                }
                if (position == getItemCount() - 1) {
                    return 2;
                }
                return 1;
            }
            @Override
            public int getItemCount() {
                // Two rows more than the stored cards: the add row at the top and the cancel or
                // remove row at the bottom.
                return CheckoutFragment.this.cards.size() + 2;
            }
        });
        binding.setFavoritesShown(false);
        binding.supportText.setText(getHostActivity().getString(R.string.select_a_giftcard_header));
        binding.supportText.requestFocus();
        binding.supportText.setContentDescription(getHostActivity().getString(R.string.accessibility_gift_card_carat));
        // The sheet opens collapsed at the default peek height from resources.
        int defaultPeekHeight = (int) getHostActivity().getResources().getDimension(R.dimen.bottom_sheet_default_peek_height);
        addressSheet.setPeekHeight(defaultPeekHeight);
        addressSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private static final String GOOGLE_PAY_PAYMENT_ID = "0";
    private static final String EXTERNAL_GIFT_CARD_PAYMENT_ID = "1";
    public int listPosition;
    public boolean tipDisplayed = false;
    public boolean cardsLoaded = false;
    public boolean timesShown = false;

    public String[] values;
    public String text;
    public FreshOrderPickupCartBody updatedCartBody = new FreshOrderPickupCartBody();

    public void bindGiftCard(ObleBex obleBex) {
        if (obleBex != null) {
            // If the card is the selected payment, its balance is shown and discount eligibility
            // follows from the balance check. Otherwise the card is appended to cards, so calling
            // this repeatedly with the same card adds duplicates.
            if (selectedPayment != null && selectedPayment.paymentId.equals(obleBex.paymentId)) {
                binding.setAddonVisible(true);
                cartBinding.setSubmitting(true);
                binding.grandTotalText.setText(getActivity().getString(R.string.gift_card_available_balance, formatObleBexBalance(obleBex)));
                binding.grandTotalText.setContentDescription(getActivity().getString(R.string.gift_card_available_balance, formatObleBexBalanceForAccessibility(obleBex)));

                if (hasSufficientGiftCardBalance(obleBex)) {
                    binding.setDiscountEligible(true);
                    binding.setLocked(false);
                } else {
                    binding.setDiscountEligible(false);
                }
            } else {
                cards.add(obleBex);
            }

            // The gift card view is refreshed only for the currently selected card. Otherwise the
            // payment state is reset with an empty message, and only when the tip is displayed.
            if (selectedCard != null && selectedCard.paymentId.equals(obleBex.paymentId)) {
                updateGiftCardView(obleBex);
            } else if (tipDisplayed) {
                setPaymentState(false, "", driverTipIncluded);
            }
        }

        // The addons list is refreshed even when obleBex is null.
        if (binding.addonsRecycler.getAdapter() != null) {
            binding.addonsRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    public void showMaxQuantityAlert() {
        adapter.notifyDataSetChanged();
        CartUtils.trackStateEvent(getPresenter().getAnalyticsManager(), "bag", "bag", "bag", getActivity().getResources().getString(R.string.maximum_quantity_message));

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.maximum_quantity_title))
                .setMessage(getActivity().getString(R.string.maximum_quantity_message))
                .setPositiveButton(getActivity().getString(R.string.maximum_quantity_alert_button), (dialog1, which) -> onCloseDialogClick(dialog1, which)).setCancelable(false)
                .create();
        dialog.show();

        // The button exists only after show(), so the content description must be set afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getActivity().getString(R.string.maximum_quantity_alert_button).toLowerCase());
    }

    public final void checkGooglePayReady() {
        Optional<JSONObject> isReadyToPayRequestOptional = PaymentHelper.getIsReadyToPayRequest();
        // No request object means Google Pay readiness is never checked, so googlePayEnabled keeps
        // its current value.
        if (!isReadyToPayRequestOptional.isPresent()) {
            return;
        }
        // The JSON request is passed as a string, and the ready-to-pay result is delivered
        // asynchronously to onReadyToPayResult.
        com.google.android.gms.wallet.IsReadyToPayRequest readyToPayRequest = com.google.android.gms.wallet.IsReadyToPayRequest.fromJson(isReadyToPayRequestOptional.get().toString());
        paymentsClient.isReadyToPay(readyToPayRequest).addOnCompleteListener(getActivity(), task -> onProfileLoaded(task));
    }

    public final void showPickupTimes() {

        binding.setPickupTimeEditable(false);

        // With no available times, only an error dialog is shown and the list is not built. The
        // pickup-time field was already made non-editable above.
        if (pickUpTimes.availableTimes == null || pickUpTimes.getAvailableTimes() == null || pickUpTimes.getAvailableTimes().isEmpty()) {
            CartUtils.trackStateEvent(getPresenter().getAnalyticsManager(), "order checkout", "order checkout", "order checkout", getActivity().getString(R.string.checkout_pickup_times_error));
            new AlertDialog.Builder(getActivity()).setMessage(R.string.checkout_pickup_times_error).setPositiveButton("OK", (dialog, which) -> {
                onOkClick(dialog, which);
            }).create().show();
            return;
        }
        getPresenter().trackPickupTimeModal();
        binding.accountText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        binding.accountText.setText(getActivity().getString(R.string.select_a_pickup_time_header));
        binding.accountText.setContentDescription(getActivity().getString(R.string.accessibility_pickup_time_carat));
        // A new layout manager and divider are attached on every call. Item decorations
        // accumulate, so repeated calls add further dividers.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), linearLayoutManager.getOrientation());
        Drawable dividerDrawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.list_item_divider);
        if (dividerDrawable != null) {
            decoration.setDrawable(dividerDrawable);
        }
        binding.addonsRecycler.setLayoutManager(linearLayoutManager);
        binding.addonsRecycler.addItemDecoration(decoration);
        binding.addonsRecycler.setAdapter(new RecyclerView.Adapter<ClickableViewHolder>() {

            // Display strings are computed once, when the adapter is created. They index in
            // parallel with availableTimes, and position 0 is treated as ASAP.
            public List<String> displayStrings = CheckoutFragment.this.pickUpTimes.getDisplayStrings(CheckoutFragment.this.getActivity());

            private void selectTime(BannerBinding binding, int position) {
                try {
                    // Taps at positions past the end of availableTimes are ignored, but the sheet
                    // below is still hidden. Any exception in selection is swallowed for the same
                    // reason, so the sheet closes regardless.
                    if (displayStrings != null && CheckoutFragment.this.pickUpTimes != null && CheckoutFragment.this.pickUpTimes.availableTimes != null && position < CheckoutFragment.this.pickUpTimes.availableTimes.size()) {

                        // Position 0 is tracked as "ASAP" instead of its display text. Other
                        // positions are tracked only when a display string exists for them.
                        if (position == 0)
                            CheckoutFragment.this.getPresenter().trackPickupTimeSelected("ASAP");
                        else if (position < displayStrings.size())
                            CheckoutFragment.this.getPresenter().trackPickupTimeSelected(displayStrings.get(position));

                        String selectedTime = CheckoutFragment.this.pickUpTimes.availableTimes.get(position);
                        CheckoutFragment.this.getPresenter().setPickupTime(selectedTime);
                        // the member chose this time: the bag's reload of its times keeps it while it is offered
                        CheckoutFragment.this.binding.setTimeSelected(true);

                        if (CheckoutFragment.this.getPresenter().getSelectedPickUpTime().equalsIgnoreCase(selectedTime)) {
                            binding.iconImage.setVisibility(View.VISIBLE);
                        } else {
                            binding.iconImage.setVisibility(View.GONE);
                        }

                        CheckoutFragment.this.binding.zipText.setText(DateUtils.formatStoreTime(selectedTime));
                        CheckoutFragment.this.getPresenter().refreshMenu();
                        // update the cart with pick up time
                        FreshOrderPickupCartBody cartBody = new FreshOrderPickupCartBody();
                        cartBody.setPickupTime(selectedTime);
                        CheckoutFragment.this.getPresenter().submitCartUpdate(null, cartBody);
                        CheckoutFragment.this.getProgressDialog().show();
                    }

                    CheckoutFragment.this.addressSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                } catch (Exception e) {
                }
            }

            @Override
            public void onBindViewHolder(ClickableViewHolder holder, int position) {

                holder.setPosition(position);

                CheckoutFragment.this.cardSelector = (BannerBinding) androidx.databinding.DataBindingUtil.bind(holder.itemView);

                if (CheckoutFragment.this.cardSelector != null) {
                    // Row 0 gets the "next available" label and the last row gets the "last call"
                    // label. With a single time, row 0 wins, because it is checked first.
                    if (position == 0) {
                        CheckoutFragment.this.cardSelector.titleText.setText(CheckoutFragment.this.getActivity().getString(R.string.checkout_pickup_times_next_available));
                    } else if (position == CheckoutFragment.this.pickUpTimes.availableTimes.size() - 1) {
                        CheckoutFragment.this.cardSelector.titleText.setText(CheckoutFragment.this.getActivity().getString(R.string.checkout_pickup_times_last_call));
                    } else {
                        CheckoutFragment.this.cardSelector.titleText.setText("");
                    }
                }

                if (CheckoutFragment.this.cardSelector != null && displayStrings != null && position < displayStrings.size()) {
                    if (position == 0) {
                        // The check icon shows only on the row whose time equals the presenter's
                        // selected pickup time, ignoring case.
                        if (CheckoutFragment.this.pickUpTimes != null && CheckoutFragment.this.pickUpTimes.availableTimes != null && position < CheckoutFragment.this.pickUpTimes.availableTimes.size() && CheckoutFragment.this.getPresenter().getSelectedPickUpTime().equalsIgnoreCase(CheckoutFragment.this.pickUpTimes.availableTimes.get(position))) {
                            CheckoutFragment.this.cardSelector.iconImage.setVisibility(View.VISIBLE);
                        } else {
                            CheckoutFragment.this.cardSelector.iconImage.setVisibility(View.GONE);
                        }
                        // Only the text before the first period of the first display string is
                        // kept. For example, "12:30. Today" yields "12:30", which is appended
                        // after the "ready by" label.
                        String readyBy = displayStrings.get(0).trim().split("[.]")[0];
                        CheckoutFragment.this.cardSelector.subtitleText.setText(CheckoutFragment.this.getActivity().getString(R.string.pickupTimeFirstPositionText) + " " + CheckoutFragment.this.getActivity().getString(R.string.order_confirm_ready_by) + " " + readyBy);
                    } else {
                        if (CheckoutFragment.this.pickUpTimes != null && CheckoutFragment.this.pickUpTimes.availableTimes != null && position < CheckoutFragment.this.pickUpTimes.availableTimes.size() && CheckoutFragment.this.getPresenter().getSelectedPickUpTime().equalsIgnoreCase(CheckoutFragment.this.pickUpTimes.availableTimes.get(position))) {
                            CheckoutFragment.this.cardSelector.iconImage.setVisibility(View.VISIBLE);
                        } else {
                            CheckoutFragment.this.cardSelector.iconImage.setVisibility(View.GONE);
                        }
                        CheckoutFragment.this.cardSelector.subtitleText.setText(displayStrings.get(position));
                    }
                    CheckoutFragment.this.editing = true;
                }

                if (CheckoutFragment.this.cardSelector != null) {
                    if (CheckoutFragment.this.pickUpTimes != null && CheckoutFragment.this.pickUpTimes.availableTimes != null && position < CheckoutFragment.this.pickUpTimes.availableTimes.size() && CheckoutFragment.this.getPresenter().isWithinTimeWindow(store.getStoreCurbsideTimeForToday(CheckoutFragment.this.getActivity()), TimeFormatUtils.parseIsoDateWithLog(CheckoutFragment.this.pickUpTimes.availableTimes.get(position)))) {
                        CheckoutFragment.this.cardSelector.actionText.setVisibility(View.GONE);
                    } else {
                        CheckoutFragment.this.cardSelector.actionText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BannerBinding binding = (BannerBinding) androidx.databinding.DataBindingUtil.inflate(CheckoutFragment.this.getActivity().getLayoutInflater(), R.layout.checkout_times_list_item, null, false);
                return new ClickableViewHolder(binding, position -> selectTime(binding, position));
            }

            @Override
            public int getItemCount() {
                return CheckoutFragment.this.pickUpTimes.availableTimes.size();
            }
        });

        // The sheet is collapsed to the default peek height after the list adapter is in place.
        int peekHeight = (int) getActivity().getResources().getDimension(R.dimen.bottom_sheet_default_peek_height);
        addressSheet.setPeekHeight(peekHeight);
        addressSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void showRemovalSnackbar(String message) {
        // A visible snackbar is replaced only when LayoutUtils reports it at or past HIGH
        // priority. Otherwise this message is dropped.
        if (snackbar != null && snackbar.isShown()) {
            if (!LayoutUtils.isAtOrAfter(snackbar, SnackbarMessage.Priority.HIGH)) {
                return;
            }
            snackbar.dismiss();
        }

        snackbar = new SnackbarMessage.Builder(binding.itemsRecycler,
                message,
                R.color.white,
                R.color.grey_3)
                .setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                .setIconRes(R.drawable.ic_trash)
                .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                .setTopMargin((int) LayoutUtils.dpToPx(56.0F, getActivity()))
                .build();

        getPresenter().logBagEvent(message);
        snackbar.show();

        Handler handler = new Handler(Looper.getMainLooper());
        // cancelPendingUpdate runs on the main thread three seconds after the snackbar is shown,
        // independent of whether it was dismissed earlier.
        handler.postDelayed(() -> hideVisibleSnackbar(), 3000L);
    }

    @Override
    public void showCartMessages() {
        if (favItemAdded) {
            favItemAdded = false;
            showSuccessMessage(getActivity().getString(R.string.fav_item_added));
        }

        // The "updated" message needs both the local flag and the stored update-click flag. Both
        // are cleared together so it shows only once.
        if (favItemUpdated && getPresenter().getStorage().isUpdateClick()) {
            favItemUpdated = false;
            getPresenter().getStorage().setUpdateClick(false);
            showSuccessMessage(getActivity().getString(R.string.fav_item_updated));
        }

        // Both the local flag and the stored flag can request a removal snackbar. If both are set,
        // the second call goes through the priority check above.
        if (cartItemRemoved) {
            cartItemRemoved = false;
            showRemovalSnackbar(getActivity().getString(R.string.cart_item_removed));
        }

        if (getPresenter().getStorage().isItemRemoved()) {
            getPresenter().getStorage().setItemRemoved(false);
            showRemovalSnackbar(getActivity().getString(R.string.cart_item_removed));
        }
    }

    public final void updateCheckoutButton(OrderFreshCartSummaryResponse summaryResponse) {
        try {
            // Java binds && tighter than ||, so the button is disabled when pointsIndex lies in 0
            // up to (but not including) the reward's point count, or whenever totalAmount is zero
            // or below. A negative pointsIndex alone never disables it.
            if (pointsIndex >= 0 && pointsIndex < CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) || totalAmount <= 0.0) {
                sheetBinding.checkoutButton.setClickable(false);
                sheetBinding.checkoutButton.setEnabled(false);
                sheetBinding.checkoutButton.setAlpha(.4f);
            } else {
                sheetBinding.checkoutButton.setClickable(true);
                sheetBinding.checkoutButton.setEnabled(true);
                sheetBinding.checkoutButton.setAlpha(1.0f);
            }
        } catch (Exception e) {
        }
    }

    public final void updateRewardsBanner() {
        try {
            if (getPresenter().getQuickRegistration() != null) {

                // Points shown are ten times the cart total, first rounded to cents with HALF_EVEN
                // and then truncated by the int cast. For example, 12.345 becomes 12.34, then
                // 123.4, then "123". A missing summary or missing totals gives "0".
                String pointValue = String.valueOf((int) (BigDecimal.valueOf(currentCartSummary != null && currentCartSummary.getTotals() != null ? CartUtils.getCartTotal(currentCartSummary) : 0.0).setScale(2, RoundingMode.HALF_EVEN).doubleValue() * 10.0));
                // A value of "0" is replaced by an empty string, so the title's "%@" placeholder
                // is removed rather than showing zero points.
                String pointsText = getPresenter().getQuickRegistration().getTitle().replace("%@", pointValue.equalsIgnoreCase("0") ? "" : (StringUtils.isNullOrEmpty(pointValue) ? "" : pointValue));

                binding.phoneText.setText(pointsText);
                binding.distanceText.setText(getPresenter().getQuickRegistration().getDescription() != null ? getPresenter().getQuickRegistration().getDescription() : null);
                binding.retryButton.setText(getPresenter().getQuickRegistration().getCTA1());
                binding.feeAmountText.setText(getPresenter().getQuickRegistration().getCTA2());

                getPresenter().setPickupTimeText(pointsText);

                // This reads cartSummary without a null check, unlike the line above. A null
                // summary throws here, and the catch below swallows it, which leaves the banner
                // half updated.
                getPresenter().getStorage().setTotalRewardsPoint(currentCartSummary.getTotals() != null ? "" + currentCartSummary.getTotals().getSubTotal() : "0.00");
                Drawable drawable;
                // The French logo is used only when the default locale exactly equals Canadian
                // French. Other French locales get the standard icon.
                if (Locale.getDefault().equals(Locale.CANADA_FRENCH)) {
                    drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.french_logo);
                } else {
                    drawable = androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.icon_mvp_rewards);
                }
                binding.vegIcon.setImageDrawable(drawable);

            }
        } catch (Exception e) {
        }
    }

    /**
     * The same watcher instances must be passed here that were added, or the listeners stay
     * attached.
     */
    public final void removeAllWatchers() {
        binding.includedFooter.firstNameInput.removeTextChangedListener(firstNameWatcher);
        binding.includedFooter.lastNameInput.removeTextChangedListener(lastNameWatcher);
        binding.includedFooter.phoneInput.removeTextChangedListener(phoneWatcher);
        binding.includedFooter.emailInput.removeTextChangedListener(emailWatcher);
    }

    @Override
    public void showFreshPickup() {
        if (getPresenter().isAddressValidFlag()) {
            if (currentCartSummary != null && currentCartSummary.getCartItems() != null) {
                // When the address flag is valid, the cart items are cleared in place on the
                // summary object before the warning is shown.
                currentCartSummary.getCartItems().clear();
            }
            binding.setWarningShown(true);
        } else {
            binding.setWarningShown(false);
        }
    }


    public final void refreshCardBalance() {
        // Applies only to non-delivery orders where the tip is supported, so both bindings are set
        // to true. Otherwise they are left unchanged.
        if (!getPresenter().isDelivery() && getPresenter().isSaTipSupported()) {
            cartBinding.setEditable(getPresenter().isSaTipSupported());
            binding.setLinkedAccount(getPresenter().isSaTipSupported());
        }
    }

    public final void applyPaymentSelection(boolean isSelectNothing) {
        // This branch runs only when points are applied and totals exist. Otherwise payment
        // proceeds directly with the selected card's id, or null.
        // a guest's card (its body, which only the guest's card tile makes) is edited on the guest card form, as it is here
        if ((binding.isPointsApplied() || getPresenter().getBankCardBody() != null) && currentCartSummary.getTotals() != null) {
            // Clearing the card restores the full cart total as the amount due and hides the
            // card-related views.
            if (selectedCard != null && isSelectNothing) {
                selectedCard = null;
                binding.setMealDealExpanded(false);
                cartBinding.setAgreed(false);
                cardCoversTotal = false;

                setLoadingVisible(true);
                getPresenter().setLastCheckoutTab("");
                getPresenter().setFulfillmentNotes("");

                updatePlaceOrderText(currentCartSummary.getTotals().getTotalString());
                binding.historyText.setText(currentCartSummary.getTotals().getTotalString());

                totalAmount = currentCartSummary.getTotals().getTotal();
            } else if (selectedPayment == null || !selectedPayment.getPaymentId().equalsIgnoreCase(GOOGLE_PAY_PAYMENT_ID) && !selectedPayment.getPaymentId().equalsIgnoreCase(EXTERNAL_GIFT_CARD_PAYMENT_ID)) {
                // For European stores with a guest card, the selection is cleared along with the
                // stored bank card body, so no stale body is reopened later.
                if (getPresenter().isEuropeanStore() && selectedPayment != null && selectedPayment.isEMEAGuestCardSelected()) {
                    if (selectedPayment.getPaymentId().equalsIgnoreCase(EXTERNAL_GIFT_CARD_PAYMENT_ID)) {
                        updatePlaceOrderText(currentCartSummary.getTotals().getTotalString());
                    }
                    binding.setSubmitting(false);
                    selectedPayment = null;
                    selectedCard = null;
                    cardCoversTotal = false;
                    binding.setRewardsEnabled(false);
                    binding.setMealDealExpanded(false);
                    cartBinding.setAgreed(false);
                    getPresenter().setPromoState(false, "");
                    getPresenter().setBankCardBody(null);
                } else if (getPresenter().getBankCardBody() != null) {
                    String cardBody = new Gson().toJson(getPresenter().getBankCardBody());
                    setLoadingVisible(false);
                    getPresenter().openScreen(cardBody);
                } else {
                    setLoadingVisible(true);
                }
            } else {
                if (selectedPayment.getPaymentId().equalsIgnoreCase(EXTERNAL_GIFT_CARD_PAYMENT_ID)) {
                    updatePlaceOrderText(currentCartSummary.getTotals().getTotalString());
                }
                binding.setSubmitting(false);
                selectedPayment = null;
                selectedCard = null;
                cardCoversTotal = false;
                binding.setRewardsEnabled(false);
                binding.setMealDealExpanded(false);
                cartBinding.setAgreed(false);
                getPresenter().setPromoState(false, "");
            }

            // Place-order availability is recomputed after every branch above from the current
            // form validity.
            setPlaceOrderEnabled(isFormValid());

        } else {
            getPresenter().proceedToPayment(selectedCard != null ? selectedCard.getPaymentId() : null, getPresenter().getPaymentTypes(), googlePayEnabled, PaymentHelper.getPaymentTypeName(selectedPayment).toString());
        }

        // Payment security views are refreshed in both the points and the direct-payment paths.
        refreshPaymentSecurity();
    }

    @Override
    public void showPromoError(String errorTitle, String errorMessage) {
        getCardsConfigOrDefault();
        // progressDialog must be set before an error arrives, since it is dismissed
        // unconditionally.
        progressDialog.dismiss();
        showClearBagDialog(errorTitle, errorMessage);
    }

    @Override
    public void showCartResult(BasicResponse response) {
        adapter.notifyDataSetChanged();
        String errorTitle = null;
        String errorMessage = null;
        String childErrorCode = "";
        String errorCode = "";
        boolean iserrorResponse = false;
        // Each field falls back to a local string when the response is null or empty, so the
        // dialog always has a title and a message.
        if (response != null && !TextUtils.isEmpty(response.title)) {
            errorTitle = response.title;

        } else {
            errorTitle = getActivity().getString(R.string.checkout_error_title);
        }
        if (response != null && !TextUtils.isEmpty(response.messageBody)) {
            errorMessage = response.messageBody;
        } else {
            errorMessage = getActivity().getString(R.string.make_it_a_meal_error_message);
        }
        if (response != null) {
            childErrorCode = response.getChildErrorCode();
        }
        if (response != null) {
            errorCode = response.errorCode;
        }
        // The error-response flag passed to tracking is true only when a response object was
        // received, even if its title and message were empty.
        if (response != null) {
            iserrorResponse = true;
        }
        getCardsConfigOrDefault();
        progressDialog.dismiss();

        if (isSubmitting()) {
            getPresenter().trackPaymentError(errorMessage, childErrorCode, errorCode, iserrorResponse);
        }
        setProgressVisible(false);

        // Only this exact pair of error code and child error code leads to the store-closed popup
        // and then back to the cart. Every other error, including a null response, gets the
        // generic dialog. Both codes start as "" so that equalsIgnoreCase never runs on a null.
        if (errorCode.equalsIgnoreCase("DORD-9999") && childErrorCode.equalsIgnoreCase("ORDR-3000")) {
            showStoreClosedPopup(new Callback() {
                @Override
                public void onComplete() {
                    CheckoutFragment.this.getPresenter().openCart();
                }
            });
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle(errorTitle)
                    .setMessage(errorMessage)
                    .setNegativeButton(R.string.sodium_warning_ok, (dialog, which) -> {
                        onDismissDialog(dialog, which);
                    })
                    .create()
                    .show();
        }

    }

    @Override
    public void setAddressVisible(boolean visible) {
        binding.setTipEnabled(visible);
        binding.setOrderPlaced(getPresenter().hasDineInTax());
        getPresenter().setCurbsideInstructionsToggle(visible);

        // The payment method is reselected before the payment state is reset with an empty
        // message.
        selectPaymentMethod(selectedPayment);
        setPaymentState(false, "", driverTipIncluded);
    }

    public final void saveGuestContact() {
        if (UserManager.getInstance().isGuestUser()) {
            // Google Pay guests register with addressText. Other guests register with the typed
            // email, and only if it is non-empty.
            if (selectedPayment != null && selectedPayment.paymentId.equalsIgnoreCase(GOOGLE_PAY_PAYMENT_ID)) {
                getPresenter().registerGuestDevice(addressText);
            } else if (!StringUtils.isNullOrEmpty(binding.includedFooter.emailInput.getText().toString())) {
                getPresenter().registerGuestDevice(binding.includedFooter.emailInput.getText().toString());
            }
        }
    }


    /**
     * Shows the shimmer placeholders and hides the add-card container while checkout content
     * loads.
     */
    public void resetCheckoutViews() {
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.addCardContainer.setVisibility(View.GONE);
        binding.shimmerHeader.startShimmer();
        binding.shimmerItem1.startShimmer();
        binding.shimmerItem2.startShimmer();
        binding.shimmerItem3.startShimmer();
        binding.shimmerItem4.startShimmer();
        binding.shimmerItem5.startShimmer();
        binding.shimmerItem6.startShimmer();
        binding.shimmerItem7.startShimmer();
        binding.shimmerItem8.startShimmer();
    }
    public String[] labels;
    public PaymentMethodsResponse paymentMethods;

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
                PaymentType pt = PaymentHelper.getPaymentType(selectedPayment);
                if(PaymentHelper.isObleBex(selectedPayment)) {
                    Double balance =  getCardBalance(selectedPayment);
                    // This branch runs when a second card other than the selected payment is
                    // chosen; both balances are summed before being compared with the total.
                    if(currentCartSummary.getTotals() != null && selectedCard != null && selectedCard.paymentId != null && !selectedCard.paymentId.equals(selectedPayment.paymentId)) {
                        balance += getCardBalance(selectedCard);
                        // Strict comparison: with a total of 10.00 and a combined balance of 10.00
                        // this takes the else branch and shows 0.00 due, reaching the same figure
                        // by subtraction.
                        if(balance > currentCartSummary.getTotals().getTotal()) {
                            binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                            binding.pickupTimeText.setText(String.format(getActivity().getResources().getString(R.string.gift_card_applied_text),CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotals().getTotal()))));
                            updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                            totalAmount=0.00;
                        } else {
                            binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotals().getTotal() - balance)));
                            updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotals().getTotal() - balance)));
                            binding.pickupTimeText.setText(String.format(getActivity().getResources().getString(R.string.gift_card_applied_text),CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(balance))));
                            totalAmount=currentCartSummary.getTotals().getTotal() - balance;
                        }
                    } else {
                        // Here the selected card either is the payment itself or has no distinct
                        // id, so its balance is added once more to the payment balance.
                        balance += getCardBalance(selectedCard);
                        if(currentCartSummary.getTotals() != null && balance > currentCartSummary.getTotals().getTotal()) {
                            binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                            // With the tip shown but not yet applied, the applied amount is taken
                            // from the total without the artist tip, so the tip is not counted as
                            // covered.
                            if(binding.isTipEnabled() && !isEmailValid() && getPresenter().isSaTipSupported() && !getPresenter().isDelivery() && !artistTipApplied) {
                                binding.pickupTimeText.setText(String.format(getActivity().getResources().getString(R.string.gift_card_applied_text),CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotalWithoutArtistTipAmount()))));
                            } else {
                                artistTipApplied = false ;
                                binding.pickupTimeText.setText(String.format(getActivity().getResources().getString(R.string.gift_card_applied_text),CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotals().getTotal()))));
                            }
                            updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)));
                            totalAmount=0.00;
                        } else {
                            // Which pre-tip total to subtract from depends on whether rewards,
                            // tips and split payment are enabled; the place-order text below
                            // always uses the full total.
                            if(binding.isRewardsEnabled() && !binding.isDriverTipApplied()) {
                                binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotalWithoutDriverTipAmount() - balance)));
                            }else if (!binding.isRewardsEnabled()&&getPresenter().isSaTipSupported()&&!binding.isSplitPayment()){
                                if(binding.isTipEnabled() && !isEmailValid() && getPresenter().isSaTipSupported() && !getPresenter().isDelivery() && !artistTipApplied) {
                                    binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotalWithoutArtistTipAmount() - balance)));
                                } else {
                                    artistTipApplied = false ;
                                    binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotals().getTotal() - balance)));
                                }
                            } else {
                                binding.historyText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotals().getTotal() - balance)));
                            }
                            binding.pickupTimeText.setText(String.format(getActivity().getResources().getString(R.string.gift_card_applied_text),CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(balance))));
                            updatePlaceOrderText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotals().getTotal() - balance)));
                            totalAmount=currentCartSummary.getTotals().getTotal() - balance;
                        }
                    }

                    boolean processedInApp = false;
                    // Unlike the display branches above, this uses >=, so a balance exactly equal
                    // to the total counts as paid in app.
                    if(currentCartSummary.getTotals() != null && balance >= currentCartSummary.getTotals().getTotal()) {
                        processedInApp = true;
                    } else {
                        processedInApp = false;
                    }
                    // Failing to cover the total while the fee is waived logs an
                    // insufficient-balance state rather than the checkout event.
                    if(!processedInApp && binding.isDeliveryFeeWaived()){
                        CartUtils.trackStateEvent(
                                getPresenter().getAnalyticsManager(),
                                "order checkout", "order checkout", "order checkout",
                                getActivity().getString(R.string.insufficent_balance_checkout_text2)
                        );
                    } else {
                        // autoApply suppresses analytics so that programmatic re-selection is not
                        // logged as a user checkout.
                        if(binding.isDeliveryFeeWaived() && !autoApply) {
                            getPresenter().trackCheckoutEvent(
                                    isCurbside, distanceText, pt,
                                    binding.isFamilyPack()
                            );
                        }
                    }

                    binding.setLinkedAccount(processedInApp);
                } else {
                    if(binding.isDeliveryFeeWaived() && !autoApply) {
                        getPresenter().trackCheckoutEvent(
                                isCurbside, distanceText, pt,
                                binding.isFamilyPack()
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
            if(!binding.isPointsApplied() && currentCartSummary.getTotals() != null) {
                Double cartTotal = currentCartSummary.getTotals().getTotal();
                if (cartTotal != null && cartTotal != 0) {
                    if (selectedCard != null && getCardBalance(selectedCard) > 0) {
                        boolean isCardAllowed = getPresenter().isPaymentMethodAllowed(selectedCard);
                        boolean isPaymentMethodAllowed = getPresenter().isPaymentMethodAllowed(selectedPayment);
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
            if (getPresenter().getBankCardBody() == null && selectedPayment != null && !selectedPayment.getPaymentId().equalsIgnoreCase("0")
                    && !selectedPayment.getPaymentId().equalsIgnoreCase("1")) {
                binding.setSubmitting(false);
                selectedPayment = null;

            }
            // Id "1" gets the dedicated button label carrying the total on both buttons; the
            // bullet is stripped from the accessibility text.
            if(selectedPayment != null && selectedPayment.getPaymentId().equalsIgnoreCase("1")) {
                String paypalButton = getActivity().getString(R.string.checkout_place_order_button_selectPaypalOption, currentCartSummary.getTotals().getTotalString());
                binding.confirmButton.setText(paypalButton);
                binding.confirmButton.setContentDescription(paypalButton.replace("•", ""));
                binding.cancelButton.setText(paypalButton);
                binding.cancelButton.setContentDescription(paypalButton.replace("•", ""));
            }

            // A pending bank card body takes priority over summary-ready and last-tab handling; it
            // is turned into a synthetic stored payment.
            if(getPresenter().getBankCardBody() != null){
                setLoadingVisible(false);

                BankCardAddBody bankCardAddBody = getPresenter().getBankCardBody();
                if(bankCardAddBody != null && bankCardAddBody.isEMEAGuestCardSelected()) {
                    selectCreditCard();
                } else {
                    // Without split payment a new bank card replaces any stored-value card, so
                    // card state and the saved tab and notes are reset.
                    if(!LaunchDarklyFlags.isSplitPaymentEnabled()) {
                        cardCoversTotal = false;
                        binding.setRewardsEnabled(true);
                        this.selectedCard = null;
                        binding.setSubmitting(true);

                        binding.setAddonVisible(false);
                        binding.setMealDealExpanded(false);

                        getPresenter().setLastCheckoutTab("");
                        getPresenter().setFulfillmentNotes("");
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
                        text = getActivity().getString(R.string.checkout_default_payment,
                                getActivity().getString(PaymentHelper.getPaymentType(selectedPayment).getDescription()),
                                PaymentHelper.getLastFour(selectedPayment));
                    } else {
                        text = getActivity().getString(
                                R.string.checkout_default_payment,
                                getActivity().getString(R.string.card),
                                PaymentHelper.getLastFour(selectedPayment)
                        );
                    }
                    binding.locationIcon.setVisibility(View.GONE);
                    binding.pointsText.setVisibility(View.VISIBLE);
                    binding.pointsText.setText(getActivity().getString(R.string.edit));
                    binding.pointsText.setContentDescription(getActivity().getString((R.string.accessibility_edit_payment)));
                    binding.rewardsText.setText(text);
                    binding.rewardsText.setContentDescription(AccessibilityUtils.removeTrademarks(text));
                }

                if(selectedCard != null && currentCartSummary.getTotals() != null){

                    setLoadingVisible(false);
                    binding.feeLabelText.setText(getActivity()
                            .getString(R.string.gift_card_ending_in, selectedCard.getLastFour()));
                    binding.feeLabelText.setContentDescription(getActivity()
                            .getString(R.string.gift_card_ending_in, selectedCard.getLastFour()));
                    binding.discountAmountText.setText(getActivity().getString(R.string.gift_card_available_balance, "$"+selectedCard.getCombinedBalance()));
                    binding.setLocked(hasSufficientGiftCardBalance(selectedCard) && !binding.isAllergenWarning());

                    double giftCardBalance = selectedCard.getCombinedBalance (). doubleValue();
                    // Strict: a balance of 10.00 against a total of 10.00 leaves cardCoversTotal
                    // false but remainingBalance at 0.
                    cardCoversTotal = giftCardBalance > currentCartSummary.getTotals().getTotal() ? true : false;

                    // Total minus balance, clamped to zero below: total 12.50 and balance 20.00
                    // gives -7.50, which shows as 0.00.
                    BigDecimal remainingBalance = BigDecimal.valueOf(currentCartSummary.getTotals().getTotal())
                            .subtract(BigDecimal.valueOf(giftCardBalance));

                    if (remainingBalance.doubleValue() >= 0) {
                        remainingBalance =  BigDecimal.valueOf(currentCartSummary.getTotals().getTotal())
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

                } else if(!StringUtils.isNullOrEmpty(getPresenter().getLastCheckoutTab()) && currentCartSummary.getTotals() != null){
                    ObleBex newSV = new ObleBex();
                    newSV.paymentId = getPresenter().getLastCheckoutTab();
                    newSV.rank = 1;
                    newSV.defaultCard = false;
                    newSV.scannable = false;
                    newSV.status = "ACTIVE";

                    if (!TextUtils.isEmpty(getPresenter().getFulfillmentNotes())) {
                        Gson fulfillmentDataObject = new Gson();
                        PaymentBalanceResponse balance = fulfillmentDataObject.fromJson(
                                getPresenter().getFulfillmentNotes(), PaymentBalanceResponse.class);
                        // For the "SVS" provider the amount is already in major units and is only
                        // floored to 2 decimals; any other provider sends minor units, which are
                        // divided by 100 with FLOOR, so 1234 becomes 12.34.
                        if (LaunchDarklyFlags.getGiftCardProvider() != null && LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider() != null &&
                                !LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().isEmpty() &&
                                LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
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

                    binding.feeLabelText.setText(getActivity()
                            .getString(R.string.gift_card_ending_in, newSV.getLastFour()));
                    binding.feeLabelText.setContentDescription(getActivity()
                            .getString(R.string.gift_card_ending_in, newSV.getLastFour()));
                    binding.discountAmountText.setText(getActivity().
                            getString(R.string.gift_card_available_balance, "$"+newSV.getCombinedBalance()));
                    binding.discountAmountText.setContentDescription(getActivity().
                            getString(R.string.gift_card_available_balance, "$"+newSV.getCombinedBalance()));
                    binding.setLocked(hasSufficientGiftCardBalance(newSV) && !binding.isAllergenWarning());

                    double giftCardBalance = selectedCard.getCombinedBalance (). doubleValue();

                    cardCoversTotal = giftCardBalance > currentCartSummary.getTotals().getTotal() ? true : false;

                    BigDecimal remainingBalance = BigDecimal.valueOf(currentCartSummary.getTotals().getTotal())
                            .subtract(BigDecimal.valueOf(giftCardBalance));

                    if (remainingBalance.doubleValue() >= 0.0) {
                        remainingBalance =  BigDecimal.valueOf(currentCartSummary.getTotals().getTotal())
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
                String paymentType = getPresenter().paymentTypeLabel(PaymentHelper.getPaymentType(selectedPayment));
                if(isGiftCardPayment()) {
                    paymentType.equalsIgnoreCase("none");
                }
            } else if(getPresenter().getSummaryReady()){
                if(!TextUtils.isEmpty(getPresenter().getInstructionText())){
                    setCheckoutEnabled(false);
                    setProgressVisible(true);
                    getPresenter().startPaypalPayment(getPresenter().getInstructionText());
                }
            } else if(!TextUtils.isEmpty(getPresenter().getLastCheckoutTab())){
                ObleBex newSV = new ObleBex();
                newSV.paymentId = getPresenter().getLastCheckoutTab();
                newSV.rank = 1;
                newSV.defaultCard = false;
                newSV.scannable = false;
                newSV.status = "ACTIVE";
                if (!TextUtils.isEmpty(getPresenter().getFulfillmentNotes())) {
                    Gson fulfillmentDataObject = new Gson();
                    PaymentBalanceResponse balance = fulfillmentDataObject.fromJson(
                            getPresenter().getFulfillmentNotes(), PaymentBalanceResponse.class);
                    if (LaunchDarklyFlags.getGiftCardProvider() != null && LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider() != null &&
                            !LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().isEmpty() &&
                            LaunchDarklyFlags.getGiftCardProvider().getGiftCardServiceProvider().equalsIgnoreCase("SVS")) {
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

                binding.feeLabelText.setText(getActivity()
                        .getString(R.string.gift_card_ending_in, newSV.getLastFour()));
                binding.feeLabelText.setContentDescription(getActivity()
                        .getString(R.string.gift_card_ending_in, newSV.getLastFour()));
                binding.discountAmountText.setText(getActivity().
                        getString(R.string.gift_card_available_balance, "$"+newSV.getCombinedBalance()));
                binding.discountAmountText.setContentDescription(getActivity().
                        getString(R.string.gift_card_available_balance, "$"+newSV.getCombinedBalance()));
                binding.setLocked(hasSufficientGiftCardBalance(newSV) && !binding.isAllergenWarning());

                double giftCardBalance = selectedCard.getCombinedBalance (). doubleValue();

                // cardCoversOrder is set only in this branch, strictly alongside cardCoversTotal.
                if(currentCartSummary.getTotals() != null && giftCardBalance > currentCartSummary.getTotals().getTotal()) {
                    cardCoversTotal = true;
                    cardCoversOrder = true;
                } else {
                    cardCoversTotal = false;
                    cardCoversOrder = false;
                }
                // A null totals is taken as 0 here, but the >= 0 branch below reads getTotals()
                // again without a check.
                BigDecimal remainingBalance = currentCartSummary.getTotals() != null  ? BigDecimal.valueOf(currentCartSummary.getTotals().getTotal()) : BigDecimal.valueOf(0);
                            remainingBalance = remainingBalance
                            .subtract(BigDecimal.valueOf(giftCardBalance));

                if (remainingBalance.doubleValue() >= 0) {
                    remainingBalance =  BigDecimal.valueOf(currentCartSummary.getTotals().getTotal())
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
                    binding.pickupTimeText.setText("-"+CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(currentCartSummary.getTotals().getTotal())));
                }else {
                    if(newSV.balance != null) {
                        String alternativeCurrencyAvalBalance = formatAvailableBalance(newSV);
                        if (!getPresenter().getStoreAddressCountry().equals(getPresenter().getAccountCountry())) {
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

                String paymentType = getPresenter().paymentTypeLabel(PaymentHelper.getPaymentType(selectedPayment));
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
                getPresenter().trackPaymentSelection(paymentType);
            } else {
                // With no card or summary data yet the loader stays visible until a later call.
                setLoadingVisible(true);
            }

            setPlaceOrderEnabled(isFormValid());

            if(binding.isDeliveryFeeWaived() && !autoApply) {
                getPresenter().trackCurbsideEvent(isCurbside, distanceText);
            }
        }

        refreshPaymentSecurity();
        updateCheckoutButton(currentCartSummary);

        binding.executePendingBindings();
    }

    /**
     * Shows a success snackbar unless a shown one has higher priority; one at HIGH or above is
     * replaced.
     */
    public void showSuccessMessage(String message){

        if(snackbar == null || !snackbar.isShown() || LayoutUtils.isAtOrAfter(snackbar, SnackbarMessage.Priority.HIGH)){
            if(snackbar != null && snackbar.isShown()){
                snackbar.dismiss();
            }

            snackbar = new SnackbarMessage.Builder(
                    binding.itemsRecycler,
                    message,
                    R.color.white,
                    R.color.kelley_green
            ).setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                    .setIconRes(R.drawable.ic_success_checkmark)
                    .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                    .setTopMargin(
                            (int)LayoutUtils.dpToPx(56.0F, getActivity()))
                    .build();

            // The event is logged only when the snackbar is actually shown.
            getPresenter().logBagEvent(message);
            snackbar.show();

            // Three seconds after showing, a pending load is cancelled on the main thread, whether
            // or not the snackbar is still visible.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                cancelPendingLoad();
            }, 3000L);
        }
    }
    public String[] optionLabels;
    public FreshOrderPickupCartBody pendingCartBody = new FreshOrderPickupCartBody();
    public String vehicleDetails = "";
    public boolean promoApplied = false;
    /**
     * -1 means no selection.
     */
    public int selectedIndex3 = -1;
    public boolean pointsRedeemed = false;
    public String lastPromoCode = "";

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void showPromotionsButton(final List<PaydiantPromotion> promotions) {
        if (getPresenter().isPaymentEnabled()) {
            binding.includedTips.tipsLayout.setVisibility(View.GONE);
            binding.scrollView.setOnTouchListener((view, motionEvent) -> CheckoutFragment.onTouchIgnoreAlt(view, motionEvent));

            binding.rightContainer.setVisibility(View.VISIBLE);
            binding.floatingActionButton.setVisibility(View.VISIBLE);

            // Both branches replace the stored animation with the one just started.
            fabCloseAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fab_open);
            binding.floatingActionButton.startAnimation(fabCloseAnimation);
            binding.floatingActionButton.setOnClickListener(v -> onPromotionsOpen(promotions, v));

        } else {
            binding.floatingActionButton.setVisibility(View.GONE);
            fabCloseAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.fab_close);
            binding.floatingActionButton.startAnimation(fabCloseAnimation);
        }
    }

    @Override
    public String formatPrice(String number) {
        // Without an adapter, an empty string is returned.
        if (offersAdapter != null) {
            return offersAdapter.getErrorDescription(number);
        } else
            return "";
    }

    public final void onPaymentSelected(final PaymentMethod selectedMethod) {
        if (selectedMethod != null)
            binding.setPaymentMethod(selectedMethod);

        refreshPaymentSecurity();
        binding.setSubmitting(true);
        binding.paymentWarningView.setVisibility(View.GONE);
        // When the stored submit status is set, the cart counts as updating only if both the first
        // name and the vehicle colour are filled in. Otherwise it always counts as updating.
        if (getPresenter().getStorage().getSubmitOrderStatus()) {
            binding.setCartUpdating(cardFirstName.isEmpty() || vehicleColor.isEmpty() ? false : true);
        } else {
            binding.setCartUpdating(true);
        }
    }

    public void showPrice(double value) {
        try {
            final Optional<JSONObject> opt = PaymentHelper
                    .getPaymentDataRequest(String.format(Locale.US, "%.2f", value));
            // If no payment request can be built, nothing is shown and no error is raised.
            if (!opt.isPresent()) {
                return;
            }
            final com.google.android.gms.wallet.PaymentDataRequest request = com.google.android.gms.wallet.PaymentDataRequest.fromJson(opt.get().toString());
            getPresenter().isEuropeanStore();
            if (request != null)
                com.google.android.gms.wallet.AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), getHostActivity(), 991);

        } catch (Exception je) {
            throw new RuntimeException("The price cannot be deserialized from the JSON object.");
        }
    }

    public final void updateSubmitButton() {
        // If any of the required fields is empty, or no option is selected (-1), both buttons are
        // disabled and dimmed to 40%, and the submit status is stored as true.
        if (cardFirstName.isEmpty() || vehicleColor.isEmpty() || TextUtils.isEmpty(vehicleDetails) || selectedIndex3 == -1) {
            binding.editCartButton.setEnabled(false);
            binding.editCartButton.setAlpha(.4f);

            binding.cancelButton.setEnabled(false);
            binding.cancelButton.setAlpha(.4f);
            getPresenter().getStorage().setSubmitOrderStatus(true);

        } else {
            binding.editCartButton.setAlpha(1f);
            binding.editCartButton.setEnabled(true);

            // The cancel button is re-enabled only when all four flags agree. Otherwise it keeps
            // whatever state it already had.
            if (binding.isDiscountEligible() && binding.isPickupMode() && binding.isContactlessSelected() && !binding.isPointsApplied()) {
                binding.cancelButton.setAlpha(1f);
                binding.cancelButton.setEnabled(true);
            }
            couponCode2 = "";
        }
    }

    @Override
    public void setAllowSubmit(final boolean allowSubmit) {
        // True shows the progress dialog and false dismisses it.
        if (allowSubmit) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public String getDisplayName(String s) {
        // The argument is not used. The title shown in the third panel takes priority over the
        // first title, and an empty string is returned when neither is visible.
        if (promoBinding.thirdPanel.getVisibility() == View.VISIBLE)
            return promoBinding.secondTitle.getText().toString();
        else if (promoBinding.firstTitle.getVisibility() == View.VISIBLE)
            return promoBinding.firstTitle.getText().toString();
        else
            return "";
    }

    @Override
    public void showCartChanges(final boolean fromCart, final ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItems, final ArrayList<String> matched,
                                final ArrayList<OrderFreshCartSummaryResponse.CartItem> availableItem, final OrderFreshCartSummaryResponse cartSummary) {
        this.awaitingRefresh = false;
        setProgressVisible(false);

        // If the unavailable-items dialog is already on screen, nothing is rebuilt. This keeps a
        // second dialog from stacking over the first, though progress has already been hidden
        // above.
        if (cartHelper != null && cartHelper.isShowing()) {
            return;
        }

        CartInStock cartInStock = getPresenter().getCartInStock();

        String header = "";
        String content = "";
        // If the config or its title or content is missing, an empty string is shown instead.
        if (cartInStock != null && cartInStock.getTitle() != null) {
            header = cartInStock.getTitle();
        }

        if (cartInStock != null && cartInStock.getMainContent() != null) {
            content = cartInStock.getMainContent();
        }

        cartHelper = new AccessibleDialog(getHostActivity());
        final ButtonRowBinding view = androidx.databinding.DataBindingUtil.inflate(getHostActivity().getLayoutInflater(),
                R.layout.cart_unavailable_products_popup, null, false);

        String formattedHeader = header;
        String formattedContent = content;
        view.titleText.setText(formattedHeader);
        view.titleText.setContentDescription(formattedHeader);
        view.contentText.setText(formattedContent);
        view.contentText.setContentDescription(formattedContent);

        if (fromCart) {
            view.actionButton.setText(view.actionButton.getContext().getString(R.string.checkout_remove_items_from_bag));
            view.actionButton.setContentDescription(view.actionButton.getContext().getString(R.string.checkout_remove_items_from_bag));
        } else {
            view.actionButton.setText(view.actionButton.getContext().getString(R.string.checkout_order_something_else));
            view.actionButton.setContentDescription(view.actionButton.getContext().getString(R.string.checkout_order_something_else));
        }

        view.actionButton.setOnClickListener(v -> onCartLoaded(availableItem, unavailableItems,
                fromCart, cartSummary, v));

        String allUnavailableDelimited = "";
        String allUnavailableApostrophe = "";
        // Each item becomes a " • item" line, and the newline is left off the last one. For ["A",
        // "B"] the text is " • A\n • B". The spoken description joins the bare names with nothing
        // between them.
        for (int i = 0, size = matched.size(); i < size; i++) {
            String item = matched.get(i);
            allUnavailableApostrophe += item;
            if (i == size - 1) {
                allUnavailableDelimited += " \u2022 ".concat(item);
            } else {
                allUnavailableDelimited += " \u2022 ".concat(item).concat("\n");
            }
        }
        String allUnavailable = allUnavailableDelimited;
        String allUnavailableSpeak = allUnavailableApostrophe;

        getPresenter().trackWarning("Certain item(s) from your order have become unavailable and will be removed from your cart " + allUnavailable,
                "bag", autoApply, "out of stock modal");

        view.itemsText.setText(allUnavailable);
        view.itemsText.setContentDescription(allUnavailableSpeak);

        cartHelper.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cartHelper.setContentView(view.getRoot());
        // The dialog cannot be dismissed by back or an outside touch, so the user has to choose
        // the action button.
        cartHelper.setCancelable(false);

        final int widthPixels = getHostActivity().getResources().getDisplayMetrics().widthPixels;

        // The window is stretched to the full screen width. Its height follows the content.
        if (cartHelper.getWindow() != null)
            cartHelper.getWindow().setLayout(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

        cartHelper.show();
    }

    public void onOutOfStockConfirmed(final ArrayList<OrderFreshCartSummaryResponse.CartItem> inStockItems) {
        cartItemRemoved = true;
        getPresenter().setCartItems(inStockItems);
    }

    public final void buildOrderBody() {
        setProgressVisible(true);
        // This is cleared again in showCartChanges. It marks that a cart update has been sent and
        // its reply is pending.
        awaitingRefresh = true;

        if (pickUpTimes != null)
            pickupCartBody.setPickupTime(pickUpTimes.getSelectedPickupDateTimein24Hrs(getPresenter().getSelectedPickUpTime()));

        boolean curbsideSelected;
        if (getPresenter().hasCurbsideSupport() && binding.autoRefreshSwitch.isChecked())
            curbsideSelected = true;
        else
            curbsideSelected = false;

        pickupCartBody.setFulfillmentType(getPresenter().getFulfillmentType());

        // The note starts with the typed text. The utensils and straws lines get a "; " separator
        // only when something comes before them. With typed "no onions" and both boxes checked,
        // the note becomes "no onions; <utensils>; <straws>". With only straws checked and no
        // text, it is just "<straws>" with its newlines removed.
        final StringBuilder note = new StringBuilder();
        note.append(binding.noteInput.getText().toString());
        if (note.length() > 0) {
            if (binding.marketingCheckBox.isChecked()) {
                final String utensils = "; " + getHostActivity().getResources().getString(R.string.checkout_utensils);
                note.append(utensils);
            }
            if (binding.termsCheckBox.isChecked()) {
                final String straws = "; " + getHostActivity().getResources().getString(R.string.checkout_straws).replace("\n", "");
                note.append(straws);
            }
        } else if (binding.marketingCheckBox.isChecked() && binding.termsCheckBox.isChecked()) {
            final String utensils = getHostActivity().getResources().getString(R.string.checkout_utensils);
            final String straws = "; " + getHostActivity().getResources().getString(R.string.checkout_straws).replace("\n", "");
            note.append(utensils);
            note.append(straws);
        } else if (binding.marketingCheckBox.isChecked()) {
            final String utensils = getHostActivity().getResources().getString(R.string.checkout_utensils);
            note.append(utensils);
        } else if (binding.termsCheckBox.isChecked()) {
            final String straws = getHostActivity().getResources().getString(R.string.checkout_straws).replace("\n", "");
            note.append(straws);
        }

        // Both flags are cleared on every build, whichever boxes are checked.
        resetOrderFlags();
        pickupCartBody.setSpecialInstructions(note.toString());

        // If curbside is not selected, an empty Curbside object is sent rather than leaving the
        // previous vehicle details in the body.
        if (curbsideSelected) {
            final Curbside curbside = new Curbside();
            curbside.setCurbsideInstructions(couponCode2);
            curbside.setVehicleType(cardFirstName);
            curbside.setVehicleColor(vehicleColor);
            pickupCartBody.setCurbside(curbside);
        } else {
            pickupCartBody.setCurbside(new Curbside());
        }

        if (binding.isRewardsEnabled()) {
            final boolean isContactless = cartBinding.agreeCheckBox.isChecked();
            final DeliveryData deliveryData = new DeliveryData();
            deliveryData.setContactlessDelivery(isContactless);
            deliveryData.setDeliveryInstructions(cartBinding.firstInput.getText().toString());
            try {
                if (currentCartSummary != null) {
                    if (currentCartSummary.getTotals() != null) {
                        // amount in cents
                        deliveryData.setDriverTip(BigDecimal.valueOf(currentCartSummary.getTotals().getDriverTipAmount()).multiply(BigDecimal.valueOf(100)).intValue());
                    }
                }
            } catch (Exception e) {
                //Do nothing
            }
            pickupCartBody.setDelivery(deliveryData);
        }

        // The tip is scaled to cents the same way, for example 1.75 becomes 175. It applies only
        // when rewards mode is off and the presenter reports tip support.
        if (!binding.isRewardsEnabled() && getPresenter().isSaTipSupported() && currentCartSummary.getTotals() != null) {
            final BigDecimal tips = BigDecimal.valueOf(currentCartSummary.getTotals().getTips()).multiply(BigDecimal.valueOf(100));
            pickupCartBody.setTips(tips.intValue());
        }

        final List<OrderFreshCartSummaryResponse.CartItem> updatedCartItems = new ArrayList<>();
        final FreshItems freshItems = new FreshItems();

        // keep only options that are available and in stock
        if (currentCartSummary.getCartItems() != null) {
            for (int i = 0; i < currentCartSummary.getCartItems().size(); i++) {
                // Items whose options list is null or empty are not added to the update list at
                // all.
                if (currentCartSummary.getCartItems().get(i).getOptions() != null && !currentCartSummary.getCartItems().get(i).getOptions().isEmpty()) {
                    // Options are removed from a copy while the loop reads the original list.
                    // Removing from the list being iterated would throw
                    // ConcurrentModificationException. An item keeps only options that are both
                    // available and in stock.
                    final List<CartOption> cartOptionsToBeSent = new ArrayList<>(currentCartSummary.getCartItems().get(i).getOptions());
                    for (CartOption cartOptions : currentCartSummary.getCartItems().get(i).getOptions()) {
                        if (!(cartOptions.isAvailable() && cartOptions.isInStock())) {
                            cartOptionsToBeSent.remove(cartOptions);
                        }
                    }

                    currentCartSummary.getCartItems().get(i).setOptions(cartOptionsToBeSent);
                    updatedCartItems.add(currentCartSummary.getCartItems().get(i));
                }
            }
            freshItems.setUpdateItems(updatedCartItems);
            pickupCartBody.setFreshItems(freshItems);
        }
        // The body is submitted before the tracking call below, so tracking runs whether or not
        // the update later succeeds.
        getPresenter().submitCartUpdate(null, pickupCartBody);

        if (!getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("curbside") && binding.isSubscriptionChecked())
            getPresenter().trackVehicleSelected(true);
    }

    @Override
    public void showPhone(final String phoneNumber) {
        promoBinding.headerContainer.setBackground(androidx.core.content.ContextCompat.getDrawable(getHostActivity(),
                R.drawable.bg_error_promo_code));

        final String errorPrefix = promoBinding.firstTitle.getContext().getString(R.string.alertdialog_default_title).concat(" : ");

        promoBinding.firstTitle.setText(errorPrefix.concat(phoneNumber));
        promoBinding.fourthTitle.setVisibility(View.GONE);
        promoBinding.firstTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCampaignBanner(final LoyaltyCampaignBox freeItemCountPromotion, final int totalQty, final boolean isTipZero, final GetTokenResponse.ProfileInfo profileInfo) {
        final boolean showPendingReward = LoyaltyUtils.shouldShowPendingReward(freeItemCountPromotion, profileInfo, totalQty, isTipZero);

        binding.setWalletEnabled(showPendingReward);
        binding.setMaxItems(totalQty);
    }

    @Override
    public void showLoyaltyPrompt() {
        // First and last name are joined by one space, so both empty gives " ".
        final String name = binding.includedFooter.firstNameInput.getText().toString() + " " + binding.includedFooter.lastNameInput.getText().toString();

        String language;
        // Only fr-CA and en-CA are passed through, with the case normalised. Any other selection
        // is reported as en-US.
        if (SplashActivity.selectedLanguage.equalsIgnoreCase("fr-CA")) {
            language = "fr-CA";
        } else if (SplashActivity.selectedLanguage.equalsIgnoreCase("en-CA")) {
            language = "en-CA";
        } else {
            language = "en-US";
        }

        ApptentiveHelper.addStringPersonData("name", name, getHostActivity().getApplicationContext(), getPresenter().getStorage());
        ApptentiveHelper.addStringPersonData("email", binding.includedFooter.emailInput.getText().toString(), getHostActivity().getApplicationContext(), getPresenter().getStorage());
        ApptentiveHelper.addStringPersonData("phone_number", binding.includedFooter.phoneInput.getText().toString(), getHostActivity().getApplicationContext(), getPresenter().getStorage());
        ApptentiveHelper.addStringPersonData("language", language, getHostActivity().getApplicationContext(), getPresenter().getStorage());

        Apptentive.setPersonEmail(binding.includedFooter.emailInput.getText().toString());
    }

    private void onFabClosed(final View v) {
        applyPaymentSelection(false);
    }

    private void scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0);
    }

    public final void updatePointsButton(int progressPoints) {
        // The minus button is dimmed and made unclickable once progress is at or below one step.
        // This matches the floor that decreasePoints keeps.
        if (progressPoints <= CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) {
            bottomBinding.stepper.leftIcon.setAlpha(0.6f);
            bottomBinding.stepper.leftIcon.setClickable(false);
        } else {
            bottomBinding.stepper.leftIcon.setAlpha(1f);
            bottomBinding.stepper.leftIcon.setClickable(true);
        }
    }

    private void onCardRemoveClicked(View v) {
        try {
            getPresenter().showObleBex((ObleBex) selectedPayment);
        } catch (Exception ignored) {

        }
    }

    public final void increasePoints() {
        int progressPoints = pointsSeekBar.getProgress();
        int maxPoints = pointsSeekBar.getMax();

        // Progress moves up by one full step only if it stays within the seek bar maximum.
        // Otherwise it stays where it is, and the display is still refreshed.
        if (progressPoints + CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) <= maxPoints) {
            progressPoints = progressPoints + CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
        }

        // The step count is the whole number of reward steps in the current progress, rounded
        // down. With a step of 500 points and progress 1200, (1200 - 1200 % 500) / 500 gives 2.
        // The trailing "* 1" leaves the value unchanged.
        final int c = (progressPoints - progressPoints % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) / (CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) * 1;
        binding.includedMap.labelText.setText(CurrencyFormatter.formatWholeAmount(c));
        binding.includedMap.setPriceLabel(CartUtils.formatCount(progressPoints));
        pointsSeekBar.setProgress(progressPoints);

        CheckoutAnalyticsTracker.trackCheckoutAction("increase points", "increase points", getPresenter().getAnalyticsManager());
    }

    public final void decreasePoints() {
        int progressPoints = pointsSeekBar.getProgress();

        // Progress moves down only if at least one full step would remain. With a step of 500,
        // progress 1000 drops to 500, but progress 500 stays at 500.
        if (progressPoints - CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage()) >= CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) {
            progressPoints = progressPoints - CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
        }

        pointsSeekBar.setProgress(progressPoints);
        final int c = (progressPoints - progressPoints % CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) / (CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage())) * 1;
        binding.includedMap.labelText.setText(CurrencyFormatter.formatWholeAmount(c));
        binding.includedMap.setPriceLabel(CartUtils.formatCount(progressPoints));

        CheckoutAnalyticsTracker.trackCheckoutAction("decrease points", "decrease points", getPresenter().getAnalyticsManager());
    }

    public final void resetOrderFlags() {
        getPresenter().setUtensilFlag(false);
        getPresenter().setStrawFlag(false);
    }

    public final void setDeliveryVisibility(final boolean isSelected) {
        cartBinding.footerText.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        if (customTipActive) {
            cartBinding.footerLayout.setVisibility(View.GONE);
        } else {
            cartBinding.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void onDismissDialog(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onCancelDialog(final DialogInterface i, int which) {
        onTipDialogCancelled(i);
    }

    private void onCancelDialogAlt(final DialogInterface i, int which) {
        onTipDialogCancelled(i);
    }

    @Override
    public void showOrderTypeDialog() {
        this.artistTipApplied = false;
        if (binding != null) {
            binding.setWalletVisible(false);
        }
    }
    public boolean loyaltyEnabled;
    public int selectedTipPosition;
    public String scheduleTime;
    /**
     * Turned off by clearPaymentEnabled; no code shown here turns it back on.
     */
    public boolean paymentEnabled = false;
    public String storeName = "";
    /**
     * Stays null until an order id is assigned; getOrderId returns it as is.
     */
    public String orderId = null;
    public boolean tipEnabled = false;
    /**
     * Empty strings rather than null, so getters return a non-null value before any payment data
     * arrives.
     */
    public String paymentNonce = "";
    public String paymentDeviceData = "";
    public String paymentToken = "";
    public boolean rewardsApplied = false;

    private void hideBottomSheet(View view) {
        paymentSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void hidePaymentSheet(View view) {
        paymentSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void onPaymentSheetCloseClick(View view) {
        paymentSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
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
        detailsSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int state) {
                // Applies all four settings together so that the background cannot take focus or
                // clicks while it is not shown, and blocks touches behind the sheet in every other
                // state.
                if (5 == state) {
                    CheckoutFragment.this.binding.sheetBackground.setVisibility(View.GONE);
                    CheckoutFragment.this.binding.sheetBackground.setFocusable(false);
                    CheckoutFragment.this.binding.sheetBackground.setFocusableInTouchMode(false);
                    CheckoutFragment.this.binding.sheetBackground.setClickable(false);
                } else {
                    CheckoutFragment.this.binding.sheetBackground.setVisibility(View.VISIBLE);
                    CheckoutFragment.this.binding.sheetBackground.setFocusable(true);
                    CheckoutFragment.this.binding.sheetBackground.setFocusableInTouchMode(true);
                    CheckoutFragment.this.binding.sheetBackground.setClickable(true);
                }
            }

            @Override
            public void onSlide(View view, float offset) {}
        });
    }

    @Override
    public GpayAddressInfo getGpayAddress() {
        return googlePayAddress;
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
        return selectedCard;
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
        return behavior != null && behavior.getState() != 5;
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
        binding.notesLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean isBottomSheetVisible() {
        // Same null guard as isDetailsSheetVisible, applied to the main bottom sheet.
        BottomSheetBehavior<RelativeLayout> behavior = paymentSheet;
        return behavior != null && behavior.getState() != 5;
    }

    @Override
    public void onPromotionSelected(int first, int second, String name) {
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
        onPaymentMethodsLoaded(response, null);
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
        return currentCartSummary;
    }

    public String formatAvailableBalance(ObleBex card) {
        // Formats the balance for the presenter's account country. formatObleBexBalance and
        // formatObleBexBalanceForAccessibility follow the same pattern.
        return card.getAvailableCardBalance(getPresenter().getAccountCountry());
    }

    @Override
    public OrderFreshCartSummaryResponse.Location getOrderLocation() {
        return storeLocation;
    }

    /**
     * Counts whole rewards only, and the remainder is dropped: 250 points at 100 per reward gives
     * 2. Zero or negative points always give 0 without reading the rate.
     */
    public int toRewardCount(int points) {
        if (points > 0) {
            return points / CartUtils.getPointsForRewardOrDefault(getPresenter().getStorage());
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
        return cardSelection;
    }

    @Override
    public void showError(String title, String message) {
        super.showError(title, message);
    }

    @Override
    public String getPaymentNonce() {
        return paymentNonce;
    }

    @Override
    public void reloadCart() {
        paymentSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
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
        getPresenter().applyVoucher(binding.promoCodeInput.getText().toString());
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
                if (CheckoutFragment.DASH.charValue() == c) {
                    s.delete(s.length() - 1, s.length());
                }
            }
            // Inserts the separator in front of the last typed digit: "1234" becomes "123" +
            // separator + "4", and length 8 gives the second group after the sixth digit. The
            // split count of at most two pieces keeps a third separator from being added.
            if (s.length() > 0 && (s.length() == 4 || s.length() == 8)
                    && Character.isDigit(s.charAt(s.length() - 1))
                    && TextUtils.split(s.toString(), String.valueOf(CheckoutFragment.DASH)).length <= 2) {
                s.insert(s.length() - 1, String.valueOf(CheckoutFragment.DASH));
            }
            // Runs on every edit, including the one caused by the insert above, and validates the
            // guest form's phone input rather than a card field.
            CheckoutFragment.this.validateField(CheckoutFragment.this.binding.includedFooter.phoneInput);
            CheckoutFragment.this.validatePhone();
            CheckoutFragment.this.updateSubmitButton();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    }

    /**
     * Holds a bottom sheet dialog.
     *
     * Click handlers for the checkout bottom sheet. Every handler uses callback, so callback must
     * be set before the sheet can be clicked.
     */
    public class BottomSheetHolder {

        public com.google.android.material.bottomsheet.BottomSheetDialog dialog;


        public BottomSheetDialog callback;

        /**
         * Builds the order-type switch sheet. The sheet can only be closed through its own
         * buttons, because cancel and outside touches are turned off below. The order type picks
         * which listeners go on each view. useGiftCard is only forwarded to applyDeliveryState.
         */
        public BottomSheetHolder(Context context, String orderType, boolean useGiftCard) {
            this.callback = new BottomSheetDialog(context);
            SettingsBinding dialogView = androidx.databinding.DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.order_type_bottom_dialog_new, null, false);
            dialogView.hintView.setText(CheckoutFragment.this.getActivity().getString(R.string.switch_your_order_type));
            callback.setContentView(dialogView.getRoot());
            // With cancel disabled, every path that opens this sheet must wire at least one view
            // that dismisses it. Otherwise the user cannot leave.
            callback.setCancelable(false);
            callback.setCanceledOnTouchOutside(false);

            String storeHoursMsgCanada;
            // The localized hours message is fetched only for the Canadian French and France
            // French locales, once a store is loaded. Otherwise it is an empty string, and each later branch tests
            // isEmpty() to choose between this text and the plain hours string.
            if (store != null && (Locale.getDefault().equals(Locale.CANADA_FRENCH)
                    || Locale.getDefault().equals(Locale.FRANCE))) {
                storeHoursMsgCanada = store.getStoreCurbsideCanadaTimeForToday(CheckoutFragment.this.getActivity());
            } else {
                storeHoursMsgCanada = "";
            }
            // Both branches produce the same AND of the two conditions in a different order. The
            // evaluation order only decides whether hasCurbsideSupport() runs when the feature
            // flag is off.
            if (store != null && store.getStoreCountry().equalsIgnoreCase("PR")) {
                dialogView.setCompact(LaunchDarklyFlags.isCurbsideEnabled() && getPresenter().hasCurbsideSupport());
            } else {
                dialogView.setCompact(getPresenter().hasCurbsideSupport() && LaunchDarklyFlags.isCurbsideEnabled());
            }
            // The order type is matched exactly against "curbside" and "pickup", but only by
            // containment for "delivery". So any string containing "delivery" takes the delivery
            // branch.
            if (orderType.equals("curbside")) {
                // Every named order type turns the utensil request on. An unrecognised type skips
                // this call and leaves the presenter's previous value.
                getPresenter().setUtensilRequested(true);
                dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                dialogView.setRounded(false);
                dialogView.setFilled(true);
                updateDeliveryOption(dialogView, useGiftCard);
                dialogView.setShadowed(true);
                dialogView.titleView.setVisibility(View.VISIBLE);
                dialogView.tertiaryButton.setOnClickListener(v -> switchToPickup(v));
                dialogView.closeIconView.setOnClickListener(v -> onSwitchToInStoreClicked(v));
                dialogView.secondaryButton.setOnClickListener(v -> onProceedClicked(v));
                dialogView.thumbnailView.setOnClickListener(v -> onContinueClicked(v));
            } else {
                if (orderType.equals("pickup")) {
                    getPresenter().setUtensilRequested(true);
                    dialogView.setFilled(false);
                    binding.setLoading(false);
                    dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                    dialogView.setRounded(getPresenter().hasCurbsideSupport());
                    updateDeliveryOption(dialogView, useGiftCard);
                    dialogView.setShadowed(true);
                    dialogView.priceView.setVisibility(View.VISIBLE);

                    if (getPresenter().hasCurbsideSupport()) {
                        // The hours string is upper-cased before the window check and the split.
                        // Parsing and the displayed title therefore both see the upper-case form,
                        // for example "7:00 AM-9:00 PM".
                        String storeCurbsideMsg = store.getStoreCurbsideTimeForToday(CheckoutFragment.this.getActivity())
                                .toUpperCase();

                        // The window check uses the pickup time the presenter already holds, not
                        // the current clock. A scheduled pickup inside curbside hours therefore
                        // keeps curbside selectable even while the store is closed right now.
                        boolean isValid = getPresenter().isWithinTimeWindow(storeCurbsideMsg,
                                TimeFormatUtils.parseIsoDateWithLog(getPresenter().getSelectedPickUpTime()));

                        // With no hyphen there are no two times to compare. This case gets a
                        // direct switch to curbside with no window or closing checks.
                        if (storeCurbsideMsg.contains("-")) {

                            // The hours text is split on every hyphen and only the first two
                            // pieces are read. With "7:00 AM-9:00 PM", hora1 is "7:00 AM" and
                            // hora2 is "9:00 PM". Any piece after a second hyphen is ignored.
                            String[] parts = storeCurbsideMsg.split("-");
                            String hora1 = parts[0];
                            String hora2 = parts[1];

                            Date fechaHora1 = TimeFormatUtils.parseTime(hora1);
                            Date fechaHora2 = TimeFormatUtils.parseTime(hora2);
                            Date currentDateTime = Calendar.getInstance().getTime();

                            // Both comparisons use the device's current time against times parsed
                            // from the day's hours string. They only decide which message and
                            // state to show once the selected time has failed the window check.
                            boolean before = isBefore(currentDateTime, fechaHora1);
                            boolean after = isAfter(currentDateTime, fechaHora2);

                            // Branch order matters. A selected time inside the window wins first.
                            // Then comes the before-opening case, then after-closing. The last
                            // else covers the remaining case, where now falls between the parsed
                            // times but the selected time does not.
                            if (isValid) {
                                dialogView.primaryButton.setOnClickListener(v -> onSwitchToCurbsideClicked(v));
                                dialogView.badgeIconView.setOnClickListener(v -> onCurbsideOptionClicked(v));
                                dialogView.secondaryButton.setOnClickListener(v -> onConfirmClicked(v));
                                dialogView.thumbnailView.setOnClickListener(v -> onCheckoutClicked(v));
                            } else if (before) {

                                // Pickup availability follows isApplying() here, but only in the
                                // before-opening branch. The other branches leave that binding
                                // flag as it was.
                                binding.setPickupEnabled(isApplying);
                                dialogView.titleView.setVisibility(View.VISIBLE);

                                if (storeHoursMsgCanada.isEmpty()) {
                                    dialogView.primaryButton.setContentDescription(getActivity().getString(R.string.shedule_curbside_butto) + " " + hora1);
                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                    dialogView.primaryButton.setText(getActivity().getString(R.string.shedule_curbside_butto) + " " + hora1);
                                } else {

                                    // The button shows only the opening time, the part before "à"
                                    String openingTime = storeHoursMsgCanada.split("(?iu)à")[0];
                                    dialogView.primaryButton.setContentDescription(getActivity().getString(R.string.shedule_curbside_butto) + " " + openingTime);
                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    dialogView.primaryButton.setText(getActivity().getString(R.string.shedule_curbside_butto) + " " + openingTime);

                                }


                                // The opening time is captured by the lambdas, so the handlers
                                // receive the hour shown on the button for scheduling, not a value
                                // read later.
                                dialogView.primaryButton.setOnClickListener(v -> onCurbsideCodeClicked(hora1, v));
                                dialogView.badgeIconView.setOnClickListener(v -> onCurbsideCodeOptionClicked(hora1, v));
                                dialogView.secondaryButton.setOnClickListener(v -> onDoneClicked(v));
                                dialogView.thumbnailView.setOnClickListener(v -> onOkClicked(v));

                            } else if (after) {

                                dialogView.titleView.setVisibility(View.VISIBLE);
                                dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                                dialogView.setRounded(getPresenter().hasCurbsideSupport());
                                updateDeliveryOption(dialogView, useGiftCard);
                                dialogView.setShadowed(true);
                                if (storeHoursMsgCanada.isEmpty()) {

                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                } else {
                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                }

                                // These four calls grey out the curbside button without removing
                                // its click listener. Any listener set earlier in this constructor
                                // stays attached, so the button still responds to taps.
                                dialogView.primaryButton.setTextColor(androidx.core.content.ContextCompat.getColor(CheckoutFragment.this.getActivity(), R.color.grey_2));
                                dialogView.badgeIconView.setImageResource(R.drawable.order_type_modal_curbside_grey);
                                dialogView.primaryButton.setBackgroundResource(R.drawable.disabled_btn_bg);
                                dialogView.primaryButton.setAlpha(0.4f);
                            } else {
                                dialogView.titleView.setVisibility(View.VISIBLE);
                                dialogView.setShadowed(true);
                                updateDeliveryOption(dialogView, useGiftCard);
                                dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                                dialogView.setRounded(getPresenter().hasCurbsideSupport());

                                if (storeHoursMsgCanada.isEmpty()) {

                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeCurbsideMsg);
                                } else {
                                    dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                }

                                dialogView.primaryButton.setTextColor(androidx.core.content.ContextCompat.getColor(CheckoutFragment.this.getActivity(), R.color.grey_2));
                                dialogView.badgeIconView.setImageResource(R.drawable.order_type_modal_curbside_grey);
                                dialogView.primaryButton.setBackgroundResource(R.drawable.disabled_btn_bg);
                                dialogView.primaryButton.setAlpha(0.4f);
                            }
                        } else {
                            // These handlers are used when the hours text has no range, so no
                            // opening-time argument is passed.
                            dialogView.primaryButton.setOnClickListener(v -> onCurbsideButtonClicked(v));
                            dialogView.badgeIconView.setOnClickListener(v -> onCurbsideRowClicked(v));
                            dialogView.secondaryButton.setOnClickListener(v -> onKeepOrderClicked(v));
                            dialogView.thumbnailView.setOnClickListener(v -> onPlaceOrderClicked(v));
                        }


                    } else {
                        // This path applies when the store has no curbside support. The disabled
                        // look is set unconditionally. The title uses the plain hours text only
                        // when a store is present; otherwise the title is left with its layout
                        // text.
                        dialogView.titleView.setVisibility(View.VISIBLE);
                        if (storeHoursMsgCanada.isEmpty()) {
                            if (store != null) {

                                String mensaje = store.getStoreCurbsideTimeForToday(CheckoutFragment.this.getActivity()
                                );
                                dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + mensaje);
                                dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + mensaje
                                );
                            }
                        } else {
                            dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                            dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);

                        }
                        dialogView.primaryButton.setTextColor(androidx.core.content.ContextCompat.getColor(CheckoutFragment.this.getActivity(), R.color.grey_2));
                        dialogView.badgeIconView.setImageResource(R.drawable.order_type_modal_curbside_grey);
                        dialogView.primaryButton.setBackgroundResource(R.drawable.disabled_btn_bg);
                        dialogView.primaryButton.setAlpha(0.4f);
                        dialogView.secondaryButton.setOnClickListener(v -> onAcceptClicked(v));
                        dialogView.thumbnailView.setOnClickListener(v -> onSubmitClicked(v));
                    }
                } else {
                    if (orderType.contains("delivery")) {
                        getPresenter().setUtensilRequested(true);
                        dialogView.setFilled(true);
                        dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                        dialogView.setRounded(getPresenter().hasCurbsideSupport());
                        updateDeliveryOption(dialogView, useGiftCard);
                        dialogView.setShadowed(false);
                        dialogView.subtitleView.setVisibility(View.VISIBLE);


                        // Delivery repeats the pickup window logic but wires only the primary
                        // button and the badge. The secondary and thumbnail views keep whatever
                        // listeners the layout gave them.
                        if (getPresenter().hasCurbsideSupport()) {
                            String future = store.getStoreCurbsideTimeForToday(CheckoutFragment.this.getActivity());

                            boolean isValid = getPresenter().isWithinTimeWindow(future,
                                    TimeFormatUtils.parseIsoDateWithLog(getPresenter().getSelectedPickUpTime()));

                            if (future.contains("-")) {
                                String[] parts = future.split("-");
                                String hora1 = parts[0];
                                String hora2 = parts[1];

                                Date fechaHora1 = TimeFormatUtils.parseTime(hora1);
                                Date fechaHora2 = TimeFormatUtils.parseTime(hora2);
                                Date currentDateTime = Calendar.getInstance().getTime();

                                boolean before = isBefore(currentDateTime, fechaHora1);
                                boolean after = isAfter(currentDateTime, fechaHora2);

                                if (isValid) {
                                    dialogView.primaryButton.setOnClickListener(v -> onChooseCurbsideClicked(v));
                                    dialogView.badgeIconView.setOnClickListener(v -> onCurbsideLinkClicked(v));

                                } else if (before) {

                                    binding.setPickupEnabled(isApplying);
                                    dialogView.titleView.setVisibility(View.VISIBLE);

                                    if (storeHoursMsgCanada.isEmpty()) {

                                        dialogView.primaryButton.setContentDescription(getActivity().getString(R.string.shedule_curbside_butto) + " " + hora1);
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + future);

                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + future);
                                        dialogView.primaryButton.setText(getActivity().getString(R.string.shedule_curbside_butto) + " " + hora1);
                                    } else {
                                        // The text is split on "à" without regard to case. Only
                                        // the first piece, the opening time, goes on the button,
                                        // while the title keeps the whole message. If the message
                                        // has no "à", the whole message becomes the button text.
                                        String[] partes = storeHoursMsgCanada.split("(?iu)à");
                                        String openingTime = partes[0];
                                        dialogView.primaryButton.setContentDescription(getActivity().getString(R.string.shedule_curbside_butto) + " " + openingTime);
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                        dialogView.primaryButton.setText(getActivity().getString(R.string.shedule_curbside_butto) + " " + openingTime);
                                    }

                                    dialogView.primaryButton.setOnClickListener(v -> onCurbsideCodeButtonClicked(hora1, v));
                                    dialogView.badgeIconView.setOnClickListener(v -> onCurbsideCodeRowClicked(hora1, v));

                                } else if (after) {

                                    dialogView.titleView.setVisibility(View.VISIBLE);
                                    dialogView.setOutlined(getPresenter().hasCurbsideSupport());

                                    dialogView.setRounded(getPresenter().hasCurbsideSupport());

                                    if (storeHoursMsgCanada.isEmpty()) {
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + future);
                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + future);
                                    } else {
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    }

                                    dialogView.primaryButton.setTextColor(androidx.core.content.ContextCompat.getColor(CheckoutFragment.this.getActivity(), R.color.grey_2));
                                    dialogView.badgeIconView.setImageResource(R.drawable.order_type_modal_curbside_grey);
                                    dialogView.primaryButton.setBackgroundResource(R.drawable.disabled_btn_bg);
                                    dialogView.primaryButton.setAlpha(0.4f);
                                } else {
                                    dialogView.titleView.setVisibility(View.VISIBLE);
                                    dialogView.setOutlined(getPresenter().hasCurbsideSupport());
                                    dialogView.setRounded(getPresenter().hasCurbsideSupport());
                                    if (storeHoursMsgCanada.isEmpty()) {
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + future);
                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + future);

                                    } else {
                                        dialogView.titleView.setContentDescription(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                        dialogView.titleView.setText(getActivity().getString(R.string.shedule_curbside) + " " + storeHoursMsgCanada);
                                    }

                                    dialogView.primaryButton.setTextColor(androidx.core.content.ContextCompat.getColor(CheckoutFragment.this.getActivity(), R.color.grey_2));
                                    dialogView.badgeIconView.setImageResource(R.drawable.order_type_modal_curbside_grey);
                                    dialogView.primaryButton.setBackgroundResource(R.drawable.disabled_btn_bg);
                                    dialogView.primaryButton.setAlpha(0.4f);
                                }
                            } else {
                                dialogView.primaryButton.setOnClickListener(v -> onSwitchToInStoreHidingCurbside(v));
                                dialogView.badgeIconView.setOnClickListener(v -> onSwitchToInStoreHidingCurbside(v));
                            }
                        } else {
                            // Without curbside support the whole curbside option is hidden,
                            // instead of being shown greyed out as in the pickup path.
                            ((DeliveryOptionsBinding) dialogView).pickupOptionLayout.setVisibility(View.GONE);
                        }
                        dialogView.tertiaryButton.setOnClickListener(v -> onSwitchToInStoreWithGiftCard(v));
                        dialogView.closeIconView.setOnClickListener(v -> onCloseClicked(v));
                    }
                }
            }

            // This listener is attached after all branches, so every order type shares it.
            dialogView.iconView.setOnClickListener(v -> onCloseClicked(v));
        }

        /**
         * The sheet is dismissed first, then the switch is tracked and saved. After that the cart
         * is updated with a fresh body whose only field set here is the fulfillment type "pickup".
         * Checkout stays disabled until the cart update completes elsewhere.
         */
        private void switchToPickup(View v) {
            dismissSheet();
            FreshOrderPickupCartBody pickupBody = new FreshOrderPickupCartBody();
            pickupBody.setFulfillmentType("pickup");
            getPresenter().trackSwitchOrderType("Switch to in-store pickup", "In-store pickup");
            getPresenter().saveFulfillmentType("In-Store Pickup");
            // The first argument is null and the flags are false, then true. This mirrors the
            // presenter's signature for the update, which is not shown here.
            getPresenter().updateCartFulfillment(null, pickupBody, false, true);
            binding.setLoading(false);
            binding.setCheckoutEnabled(false);
            // Switching to pickup turns gift card use back on, whatever the value passed to this
            // sheet.
            CheckoutFragment.this.giftCardFlag = true;
        }

        /**
         * Each handler dismisses the sheet before calling the presenter. Any dialog or screen
         * change the presenter starts then does not stack on an open sheet.
         */
        private void onSwitchToInStoreHidingCurbside(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            // The pickup handlers pass false as the third updateFulfillment argument, and the
            // curbside handlers pass true. Keep the flag matched to the fulfillment type set on
            // the body.
            body.setFulfillmentType("pickup");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to in-store pickup", "In-store pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("In-Store Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, false, true);
            // The curbside section is hidden only after the pickup update has been requested. The
            // other pickup handlers leave it as it is.
            CheckoutFragment.this.binding.setCurbsideVisible(false);
        }

        private void onProceedClicked(View view) {
            dismissSheet();
            CheckoutFragment.this.getPresenter().submitCheckout();
        }

        private void onContinueClicked(View view) {
            dismissSheet();
            CheckoutFragment.this.getPresenter().submitCheckout();
        }

        private void onSwitchToCurbsideClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
        }

        private void onCurbsideOptionClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
        }

        private void onConfirmClicked(View view) {
            dismissSheet();
            CheckoutFragment.this.getPresenter().submitCheckout();
        }

        private void onCheckoutClicked(View view) {
            dismissSheet();
            CheckoutFragment.this.getPresenter().submitCheckout();
        }

        private void onDoneClicked(View view) {
            dismissSheet();
            CheckoutFragment.this.getPresenter().submitCheckout();
        }

        private void onOkClicked(View view) {
            dismissSheet();
            CheckoutFragment.this.getPresenter().submitCheckout();
        }

        private void onCurbsideButtonClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
        }

        private void onCurbsideRowClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
        }

        private void onKeepOrderClicked(View view) {
            dismissSheet();
            CheckoutFragment.this.getPresenter().submitCheckout();
        }

        private void onCurbsideCodeClicked(String code, View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
            // code must be non-null. toUpperCase() uses the device's default locale, so the shown
            // text can differ by locale for some letters.
            CheckoutFragment.this.binding.curbsideCodeText.setText(code.toUpperCase());
        }

        private void onCurbsideCodeOptionClicked(String code, View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
            CheckoutFragment.this.binding.curbsideCodeText.setText(code.toUpperCase());
        }

        private void onChooseCurbsideClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
        }

        private void onCurbsideLinkClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
        }

        private void onSwitchToInStoreWithGiftCard(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("pickup");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to in-store pickup", "In-store pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("In-Store Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, false, true);
            // The gift card flag is set after the switch to pickup is requested. The other pickup
            // handlers leave it unchanged.
            CheckoutFragment.this.giftCardFlag = true;
        }

        private void onSwitchToInStoreClicked(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("pickup");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to in-store pickup", "In-store pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("In-Store Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, false, true);
        }

        /**
         * The prompt-showing flag is cleared on the presenter before the sheet closes. This is the
         * only handler here that does not submit or change fulfillment.
         */
        private void onCloseClicked(View view) {
            CheckoutFragment.this.getPresenter().setCheckoutPromptShowing(false);
            dismissSheet();
        }

        private void onPlaceOrderClicked(View view) {
            dismissSheet();
            CheckoutFragment.this.getPresenter().submitCheckout();
        }

        private void onCurbsideSelected(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
        }

        private void onCurbsideChosen(View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
        }

        private void onAcceptClicked(View view) {
            dismissSheet();
            CheckoutFragment.this.getPresenter().submitCheckout();
        }

        private void onSubmitClicked(View view) {
            dismissSheet();
            CheckoutFragment.this.getPresenter().submitCheckout();
        }

        private void onCurbsideCodeButtonClicked(String code, View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
            CheckoutFragment.this.binding.curbsideCodeText.setText(code.toUpperCase());
        }

        private void onCurbsideCodeRowClicked(String code, View view) {
            dismissSheet();
            FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
            body.setFulfillmentType("curbside");
            CheckoutFragment.this.getPresenter().trackSwitchOrderType("Switch to curbside pickup", "Curbside pickup");
            CheckoutFragment.this.getPresenter().trackFulfillmentOption("Curbside Pickup");
            CheckoutFragment.this.getPresenter().updateCartFulfillment(null, body, true, true);
            CheckoutFragment.this.binding.curbsideCodeText.setText(code.toUpperCase());
        }

        /**
         * A null binding makes this do nothing. For stores whose country equals "PR" (ignoring
         * case), delivery shows only when the store has direct delivery, the flag is on, and
         * available is true. Every other store uses available alone.
         */
        public final void updateDeliveryOption(SettingsBinding binding, boolean available) {
            if (binding != null) {
                ROStore store = CheckoutFragment.this.selectedStore;
                // Stores in country "PR" also need direct delivery and the feature flag.
                if (store != null && store.getStoreCountry().equalsIgnoreCase("PR")) {
                    binding.setBordered(CheckoutFragment.this.selectedStore.getLocationFeatures().hasDirectDelivery() && LaunchDarklyFlags.isDeliveryEnabled() && available);
                } else {
                    binding.setBordered(available);
                }
            }
        }

        /**
         * A null date throws inside the try, so this returns false. That means a null on either
         * side is never "after". Callers cannot tell a null input from a real false.
         */
        public final boolean isAfter(Date date, Date other) {
            try {
                return date.after(other);
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Same rule as isAfter: a null date returns false rather than throwing. So isAfter and
         * isBefore can both be false for the same pair, for example when either date is null or
         * when the dates are equal.
         */
        public final boolean isBefore(Date date, Date other) {
            try {
                return date.before(other);
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Throws if callback was never assigned. Every click handler calls this first, so none of
         * them runs past it without a dialog.
         */
        public final void dismissSheet() {
            callback.dismiss();
        }

        public void showSheet() {
            callback.show();
        }
    }


    public BottomSheetBehavior<RelativeLayout> primarySheetBehavior;
    public BottomSheetBehavior<RelativeLayout> secondarySheetBehavior;
    public EditText inputField;
    public BottomSheetBehavior<RelativeLayout> tertiarySheetBehavior;
    public BottomSheetBehavior<RelativeLayout> quaternarySheetBehavior;
    public ItemAdapter itemAdapter;
    public ItemAdapter extraItemAdapter;
    public String[] options;
    /**
     * Created eagerly so that code using the cart body does not need a null check before the first
     * server response.
     */
    public FreshOrderPickupCartBody cartBody = new FreshOrderPickupCartBody();
    public boolean dataLoaded = false;
    public boolean editing = false;
    public boolean cartRefreshing = false;
    public boolean tipChanged = false;
    public String pendingMessage = null;


    public BottomSheetBehavior<RelativeLayout> pickupSheetBehavior;
    public EditText promoCodeEditText;
    public BottomSheetBehavior<RelativeLayout> vehicleTypeSheetBehavior;
    public BottomSheetBehavior<RelativeLayout> vehicleColorSheetBehavior;
    public String fulfillmentType;
    public flow.OrderFlow.Mode orderFlowMode;
    public AccessibleDialog confirmationDialog;
    public double orderTotal;
    public boolean isCurbsideSelected = false;
    public boolean isDeliverySelected = false;
    public boolean isPromoApplied = false;
    public boolean isGuestCheckout = false;
    public boolean isPaymentReady = false;
    public String promoCode = "";
    public String curbsideCode = "";
    public boolean isVehicleTypeSelected = false;
    public boolean isVehicleColorSelected = false;
    /**
     * -1 means no vehicle color is chosen. It works the same way as selectedIndex, but for the
     * color list.
     */
    public int secondaryIndex = -1;
    /**
     * LinkedHashMap keeps insertion order. The adapters index rows by iteration order, so a given
     * position always maps to the same entry.
     */
    public Map<String, CurbsideConfigurationModel.ConfigurationData> vehicleTypeConfigs = new LinkedHashMap<>();
    public Map<String, CurbsideConfigurationModel.ConfigurationData> vehicleColorConfigs = new LinkedHashMap<>();
    public boolean isFirstLoad = false;
    public boolean isRefreshing = false;
    public String errorMessage = null;
    public boolean isAgeVerified = false;
    public int[] viewLocation;


    /**
     * Grid of vehicle colors. The selected row is the one at the fragment's secondary index.
     */
    public class ColorListAdapter extends BaseAdapter {
        public Context context;
        public Map<String, CurbsideConfigurationModel.ConfigurationData> configs;

        public ColorListAdapter(Context context, Map<String, CurbsideConfigurationModel.ConfigurationData> configs) {
            this.context = context;
            this.configs = configs;
        }

        @Override
        public int getCount() {
            // The count is the number of map entries, but getView indexes lists that skip empty
            // names and images. Positions stay in range and aligned only when every entry has both
            // a name and an image.
            return configs.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the config. Callers look the data up in the map by
            // order.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(com.gallavex.mobile.emea.tuki.R.layout.layout_color_list, parent, false);
            }

            // Rows are recycled through convertView, so text, image, description and background
            // are all reset on every call. Without this, a recycled row would keep the old
            // selection look.
            ImageView image = (ImageView) convertView.findViewById(com.facebook.stetho.R.id.image);
            TextView colorName = (TextView) convertView.findViewById(com.gallavex.mobile.emea.tuki.R.id.color_name);
            RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(com.gallavex.mobile.emea.tuki.R.id.rl_color_list);

            // The lists are rebuilt from the map on every getView call. For example, with 3
            // colors, drawing one row still walks all 3 entries.
            Set<String> keys = configs.keySet();

            List<String> getColorName = new ArrayList<>();
            List<String> getColorImage = new ArrayList<>();

            for (String key : keys) {

                // Null or empty images and names are skipped, and each list is filtered
                // separately. If entry 2 of 3 has no name, position 2 reads past the end of the
                // names list.
                if (!StringUtils.isNullOrEmpty(configs.get(key).getImage())) {
                    getColorImage.add(configs.get(key).getImage());
                }

                if (!StringUtils.isNullOrEmpty(configs.get(key).getName())) {
                    getColorName.add(configs.get(key).getName());
                }
            }

            colorName.setText(getColorName.get(position));
            ImageLoader.loadImageSimple(parent.getContext(), getColorImage.get(position), image);

            // Selection is matched by position, so it is correct only while the map order is the
            // same as when the index was stored.
            if (position == CheckoutFragment.this.secondaryIndex) {
                // The content description states whether the color is selected, so screen readers
                // announce the state that the background shows visually.
                convertView.setContentDescription(CheckoutFragment.this.getActivity().getResources().getString(com.gallavex.mobile.emea.tuki.R.string.vehicle_color_selected_for_accessibility, getColorName.get(position)));
                relativeLayout.setBackground(ContextCompat.getDrawable(CheckoutFragment.this.getActivity(),
                        com.gallavex.mobile.emea.tuki.R.drawable.vehicle_selected_bg));

            } else {
                convertView.setContentDescription(CheckoutFragment.this.getActivity().getResources().getString(com.gallavex.mobile.emea.tuki.R.string.vehicle_color_un_selected_for_accessibility, getColorName.get(position)));
                relativeLayout.setBackground(ContextCompat.getDrawable(CheckoutFragment.this.getActivity(),
                        com.gallavex.mobile.emea.tuki.R.drawable.vehicle_deselected_bg));

            }
            return convertView;
        }
    }


    /**
     * Same layout logic as ColorListAdapter, but it lists vehicle types and matches the fragment's
     * selected index.
     */
    public class PaymentListAdapter extends BaseAdapter {
        public Context context;
        public Map<String, CurbsideConfigurationModel.ConfigurationData> configs;

        public PaymentListAdapter(Context context, Map<String, CurbsideConfigurationModel.ConfigurationData> configs) {
            this.context = context;
            this.configs = configs;
        }

        @Override
        public int getCount() {
            // Same rule as the color list: every entry needs a non-empty name and image for its
            // position to stay valid.
            return configs.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(com.gallavex.mobile.emea.tuki.R.layout.layout_image_list, parent, false);
            }

            // Every field is rewritten below, because a recycled convertView may still show
            // another row's vehicle and selection state.
            ImageView image = (ImageView) convertView.findViewById(com.facebook.stetho.R.id.image);
            TextView vehicleName = (TextView) convertView.findViewById(com.gallavex.mobile.emea.tuki.R.id.vehicle_name);
            RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(com.gallavex.mobile.emea.tuki.R.id.rl_image_list);

            Set<String> keys = configs.keySet();

            List<String> getName = new ArrayList<>();
            List<String> getImage = new ArrayList<>();

            // The names and images are filtered separately. An entry with an image but no name
            // shifts every later name by one position relative to its image.
            for (String key : keys) {

                if (!StringUtils.isNullOrEmpty(configs.get(key).getImage())) {
                    getImage.add(configs.get(key).getImage());
                }

                if (!StringUtils.isNullOrEmpty(configs.get(key).getName())) {
                    getName.add(configs.get(key).getName());
                }
            }

            vehicleName.setText(getName.get(position));
            ImageLoader.loadImageSimple(parent.getContext(), getImage.get(position), image);

            // With the index at -1, no row takes the selected background or the "selected"
            // announcement.
            if (position == CheckoutFragment.this.selectedVehicleIndex) {
                convertView.setContentDescription(CheckoutFragment.this.getActivity().getResources().getString(com.gallavex.mobile.emea.tuki.R.string.vehicle_type_selected_for_accessibility, getName.get(position)));
                relativeLayout.setBackground(ContextCompat.getDrawable(CheckoutFragment.this.getActivity(),
                        com.gallavex.mobile.emea.tuki.R.drawable.vehicle_selected_bg));

            } else {
                convertView.setContentDescription(CheckoutFragment.this.getActivity().getResources().getString(com.gallavex.mobile.emea.tuki.R.string.vehicle_type_un_selected_for_accessibility, getName.get(position)));
                relativeLayout.setBackground(ContextCompat.getDrawable(CheckoutFragment.this.getActivity(),
                        com.gallavex.mobile.emea.tuki.R.drawable.vehicle_deselected_bg));

            }
            return convertView;
        }
    }
    public boolean curbsideRequested = false;

    private void selectItem(MasterProductGroupItem item, MasterProductDetailsResponse menu, int position, int groupId,
            int itemPosition, ArrayList options) {
        // The flag is set before the presenter call, so it stays true even if the add fails.
        favItemAdded = true;
        getPresenter().addQuickAddItemToCart(item, options, menu);
    }

    private void confirmCartClear(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        getPresenter().clearCart();
    }

    private void cancelPendingLoad() {
        // The field is read once into a local so the null check and isShown() test the same
        // object.
        SnackbarMessage snackbar = this.snackbar;
        if (snackbar != null && snackbar.isShown()) {
            this.snackbar.dismiss();
        }
    }

    private void dismissShownSnackbar() {
        SnackbarMessage snackbar = this.snackbar;
        if (snackbar != null && snackbar.isShown()) {
            this.snackbar.dismiss();
        }
    }

    private void hideVisibleSnackbar() {
        SnackbarMessage snackbar = this.snackbar;
        if (snackbar != null && snackbar.isShown()) {
            this.snackbar.dismiss();
        }
    }

    private boolean onPromoCodeEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true consumes the Done action; any other action returns false so the default
        // editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
            promoBinding.searchInput.clearFocus();
            // An empty or null entry only hides the keyboard and clears focus, and the method
            // returns false.
            if (promoBinding.searchInput.getText() != null
                    && !promoBinding.searchInput.getText().toString().isEmpty()) {
                applyPromoCode(promoBinding.searchInput.getText().toString());
                return true;
            }
        }
        return false;
    }

    private void onDialogDismissRefresh(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        onDialogClosed();
    }

    private void onApplyPromoClick(View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        promoBinding.searchInput.clearFocus();
        if (promoBinding.searchInput.getText() != null
                && !promoBinding.searchInput.getText().toString().isEmpty()) {
            // The applying flag is raised only when there is a code, so an empty field leaves the
            // presenter state alone.
            getPresenter().setPromoApplied(true);
            applyPromoCode(promoBinding.searchInput.getText().toString());
        }
    }

    private void onRemoveAllClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        getPresenter().clearCart();
    }

    private void onDialogCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        onDialogClosed();
    }

    private void onClearCartConfirm(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        getPresenter().resetCartLocally();
    }

    private void announceCheckoutLanding() {
        binding.getRoot().announceForAccessibility(getActivity()
                .getString(com.gallavex.mobile.emea.tuki.R.string.accessibility_checkout_landing));
    }

    private void onEditDeliveryClick(View view) {
        getPresenter().trackEditAction(binding.deliveryAddressText.getText().toString().toLowerCase());
        (bottomSheetHolder = new BottomSheetHolder(getActivity(), "delivery", SessionUtils.isNewDeliverySheet()))
                .showSheet();
    }

    private void onApplyDriverTipClick(View view) {
        if (!cartBinding.secondInput.getText().toString().isEmpty()) {
            KeyboardUtils.hideKeyboard(getActivity());
            // The raw text is normalized first; if that yields an empty string nothing is parsed
            // and no tip is applied.
            String tip = normalizePrice(cartBinding.secondInput.getText().toString());
            if (!TextUtils.isEmpty(tip)) {
                try {
                    setTipAmount(Double.parseDouble(tip));
                } catch (NumberFormatException exception) {
                    // an unparsable tip is ignored
                }
            }
            // Tracking runs whether or not the tip parsed, as long as the field was not empty.
            if (getPresenter().isTipTrackingEnabled()) {
                getPresenter().trackTipDriver("driver tip:" + cartBinding.footerText.getText().toString().toLowerCase(Locale.ROOT));
            }
        }
    }

    private void onApplyPaymentConfirm(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        applyPaymentSelection(true);
    }

    private void onCheckoutProceed(View view) {
        // A new cart id is flagged only when there is no item and no cart session; either one on
        // its own is enough to skip this.
        if (!getPresenter().getStorage().getHasItemInCart()
                && TextUtils.isEmpty(getPresenter().getStorage().getCartSession())) {
            getPresenter().getStorage().isNewCartIdGenerated(true);
        }
        // Order matters: delivery at the checkout step goes to the legal screen first. Pickup at
        // the checkout step with tip support goes to the tip tab. Only the remaining cases reach
        // the form and reset the submit state.
        if (binding.getIsDelivery() && binding.getIsCheckoutStep()) {
            openGuestLegal();
            return;
        }
        if (!binding.getIsDelivery() && binding.getIsCheckoutStep() && getPresenter().isSaTipSupported()) {
            getDriverTipTab();
            return;
        }
        getPresenter().showCurbsideForm();
        KeyboardUtils.hideKeyboard(getActivity());
        // The submit state is cleared and the submit status set to false on every path that
        // reaches here, so a later submit starts fresh.
        getPresenter().getStorage().clearSubmitState();
        getPresenter().getStorage().setSubmitOrderStatus(Boolean.FALSE);
    }

    private void onDriverTipFocusChange(View view, boolean hasFocus) {
        // This only checks when focus is lost while the tip field is visible; a hidden field is
        // never validated.
        if (!hasFocus && cartBinding.secondInput.getVisibility() == View.VISIBLE) {
            if (cartBinding.secondInput.getText().toString().isEmpty()) {
                cartBinding.helperText.setText(getActivity().getString(com.gallavex.mobile.emea.tuki.R.string.err_please_enter_a_tip_for_your_driver));
                cartBinding.helperText.setVisibility(View.VISIBLE);
                // An empty tip shows the error text and highlights; a non-empty tip hides both and
                // formats the amount.
                setDealsHighlighted(true);
            } else {
                cartBinding.helperText.setVisibility(View.GONE);
                setDealsHighlighted(false);
                formatAmountInput(cartBinding.secondInput.getText().toString());
            }
        }
    }

    private void onPromotionsClick(List list, View view) {
        getPresenter().showPromotions(list);
        getPresenter().trackPromotionsClick();
    }

    private void onBagContinueClick(View view) {
        if (binding.getIsDelivery() && binding.getIsCheckoutStep()) {
            openGuestLegal();
            return;
        }
        if (!binding.getIsDelivery() && binding.getIsCheckoutStep() && getPresenter().isSaTipSupported()) {
            getDriverTipTab();
            return;
        }
        getPresenter().showCurbsideForm();
        KeyboardUtils.hideKeyboard(getActivity());
        getPresenter().getStorage().clearSubmitState();
        getPresenter().getStorage().setSubmitOrderStatus(Boolean.FALSE);
    }

    private boolean onDriverTipEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The same rule as on focus loss. The keyboard is hidden and the Done action is
            // consumed either way.
            if (cartBinding.secondInput.getText().toString().isEmpty()) {
                cartBinding.helperText.setText(getActivity().getString(com.gallavex.mobile.emea.tuki.R.string.err_please_enter_a_tip_for_your_driver));
                cartBinding.helperText.setVisibility(View.VISIBLE);
                setDealsHighlighted(true);
            } else {
                cartBinding.helperText.setVisibility(View.GONE);
                setDealsHighlighted(false);
                formatAmountInput(cartBinding.secondInput.getText().toString());
            }
            KeyboardUtils.hideKeyboard(getActivity());
            return true;
        }
        return false;
    }

    private void onCartUpdateContinueClick(View view) {
        if (binding.getIsDelivery() && binding.getIsCheckoutStep()) {
            openGuestLegal();
            return;
        }
        // The removed and update flags are reset before the form is shown. This path skips the tip
        // tab check that the other continue handlers make.
        getPresenter().getStorage().setItemRemoved(false);
        getPresenter().getStorage().setUpdateClick(false);
        getPresenter().showCurbsideForm();
        KeyboardUtils.hideKeyboard(getActivity());
        getPresenter().getStorage().clearSubmitState();
        getPresenter().getStorage().setSubmitOrderStatus(Boolean.FALSE);
    }

    private void onContactlessChanged(CompoundButton button, boolean checked) {
        contactlessDelivery = checked;
        // Both branches announce the same text; only the value passed to the presenter differs.
        if (checked) {
            cartBinding.contactlessSwitch.announceForAccessibility(cartBinding.contactlessSwitch.getText() + " "
                    + getActivity().getString(com.gallavex.mobile.emea.tuki.R.string.delivery_checkout_contacless_delivery));
            getPresenter().setContactlessDelivery(true);
        } else {
            cartBinding.contactlessSwitch.announceForAccessibility(cartBinding.contactlessSwitch.getText() + " "
                    + getActivity().getString(com.gallavex.mobile.emea.tuki.R.string.delivery_checkout_contacless_delivery));
            getPresenter().setContactlessDelivery(false);
        }
    }

    private void onDrinksCartClick(View view) {
        ApptentiveHelper.engage(view.getContext(), "drinks_cart");
        getPresenter().resetPendingLogin();
        getPresenter().trackQuickAddOn("drinks");
        getPresenter().showDrinksMenu();
    }

    private void onPromotionsClose(View view) {
        // This undoes what opening the promotions sheet does: it restores the touch listener,
        // accessibility and focus on the content behind the sheet.
        binding.contentLayout.setOnTouchListener((view1, event) -> onContentTouchEnabled(view1, event));
        binding.contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.contentLayout.setFocusable(true);
        binding.contentLayout.setFocusableInTouchMode(true);
        binding.includedTips.promoLayout.setVisibility(View.GONE);
        // The summary is saved only when one has been loaded; the bottom bar is shown again either
        // way.
        if (currentCartSummary != null) {
            getPresenter().saveCartSummary(currentCartSummary);
        }
        binding.bottomBar.setVisibility(View.VISIBLE);
    }

    private void onSidesCartClick(View view) {
        ApptentiveHelper.engage(view.getContext(), "sides_cart");
        getPresenter().resetPendingLogin();
        getPresenter().trackQuickAddOn("sides");
        getPresenter().showSidesMenu();
    }

    private void onCloseClick(View view) {
        getPresenter().setAddressValid(false);
        getPresenter().goBack();
    }

    private void onMenuCartClick(View view) {
        ApptentiveHelper.engage(view.getContext(), "menu_cart");
        getPresenter().resetPendingLogin();
        getPresenter().trackQuickAddOn("menu");
        getPresenter().showLoadingState();
    }

    private void onTaxesClick(View view) {
        // Zero is formatted the same way as the totals string, so the comparison is like for like.
        // The breakdown toggles only when taxes and fees are not zero. cartSummary must not be
        // null here.
        String zeroPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        if (currentCartSummary.getTotals() != null
                && !currentCartSummary.getTotals().getTaxesAndFeesTotalString(binding.getIsDelivery()).equalsIgnoreCase(zeroPrice)) {
            CartCheckoutBinding binding = this.binding;
            binding.setShowTaxesBreakdown(!binding.getShowTaxesBreakdown());
        }
    }

    private void onEditPickupTimeClick(View view) {
        getPresenter().trackEditAction("pick-up time - edit");
        // Only pickup and curbside open the time picker, compared ignoring case.
        // checkoutInProgress is set for every fulfillment type.
        if ("pickup".equalsIgnoreCase(getPresenter().getFulfillmentType())
                || "curbside".equalsIgnoreCase(getPresenter().getFulfillmentType())) {
            getPresenter().showPickupTimePicker();
        }
        checkoutInProgress = true;
    }

    private void onPromotionsOpen(List list, View view) {
        // While the sheet is open, the content behind it is hidden from accessibility and loses
        // focus, and touches are sent to the blocking handler.
        binding.contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        binding.contentLayout.setOnTouchListener((view1, event) -> onContentTouchBlocked(view1, event));
        binding.contentLayout.setFocusable(false);
        binding.contentLayout.setFocusableInTouchMode(false);
        showPromotions(list);
        getPresenter().trackPromotionsShown();
    }

    private void onEditLocationClick(View view) {
        getPresenter().setEditingLocation(true);
        getPresenter().trackEditAction("location - edit");
        // The delivery tab choice is stored before the location screen opens.
        getPresenter().getStorage().saveIsDeliveryTabSelected("delivery".equalsIgnoreCase(getPresenter().getFulfillmentType()));
        // Only the first offer is checked. The presenter gets true when it has an offer id or
        // promo code and permission is not granted; in every other case it gets false.
        if (currentCartSummary.getOffers() != null && !currentCartSummary.getOffers().isEmpty()
                && (currentCartSummary.getOffers().get(0).offerId != null
                || currentCartSummary.getOffers().get(0).getPromoCode() != null)) {
            getPresenter().showLocationSelection(!getPresenter().getStorage().getIsPermissionGranted());
        } else {
            getPresenter().showLocationSelection(false);
        }
    }

    private void onTooltipClose(View view) {
        binding.tooltipLayout.setVisibility(View.GONE);
        SubwayApplication.setTooltipDismissed(true);
    }

    private void onSecondaryContinueClick(View view) {
        // An incomplete profile shows the preference alert instead, and the continue action is not
        // tracked.
        if (SessionUtils.isProfileComplete()) {
            getPresenter().trackBagContinueAction(binding.secondaryButton.getText().toString().toLowerCase());
            getPresenter().continueCheckout();
        } else {
            CartUtils.showProfilePreferenceAlert(getPresenter().getStorage(), getActivity());
        }
    }

    private void onRedeemPointsClick(View view) {
        onPointsApplyClick(view);
        // The points view is hidden after the confirmation call, whatever its result.
        sheetBinding.setPointsVisible(false);
    }

    private void onAccountClick(View view) {
        if (SessionUtils.isProfileComplete()) {
            getPresenter().trackAccountAction();
            getPresenter().openAccount();
        } else {
            CartUtils.showProfilePreferenceAlert(getPresenter().getStorage(), getActivity());
        }
    }

    private void onPointsCancelClick(View view) {
        // Cancel hides both dim layers and the points view, so nothing stays dimmed after the
        // sheet closes.
        pointsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.dimBackground.setVisibility(View.GONE);
        binding.includedMap.overlayView.setVisibility(View.GONE);
        sheetBinding.setPointsVisible(false);
    }

    private void onBannerClose(View view) {
        binding.bannerLayout.setVisibility(View.GONE);
        getPresenter().trackBagAction(binding.bannerText.getText().toString());
    }

    private void onDialogCallbackClick(Callback callback, View view) {
        ad.dismiss();
        callback.onComplete();
    }

    private boolean onPromoEditorDone(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
            showLocationPrompt();
            binding.noteInput.clearFocus();
            return true;
        }
        return false;
    }

    private boolean onPointsSliderTouch(View v, MotionEvent event) {
        // On move the bar keeps its current progress, and false is returned so the move still
        // reaches the SeekBar.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ProgressBar bar = pointsSeekBar;
            bar.setProgress(bar.getProgress());
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            try {
                // A change of zero counts as a decrease. For example, a move from 40 to 40 is
                // tracked as "decrease points".
                if (pointsSeekBar.getProgress() - lastPointsProgress > 0) {
                    CheckoutAnalyticsTracker.trackCheckoutAction("slider increase points", "increase points", getPresenter().getAnalyticsManager());
                } else {
                    CheckoutAnalyticsTracker.trackCheckoutAction("slider decrease points", "decrease points", getPresenter().getAnalyticsManager());
                }
                // The baseline is updated only after tracking succeeds. If tracking throws, the
                // old value is kept for the next comparison.
                lastPointsProgress = pointsSeekBar.getProgress();
            } catch (Exception exception) {
                // tracking failures must not block the slider
            }
        }
        // Returning true consumes down, up and any other non-move event, so the SeekBar's own
        // touch handling does not get them.
        return true;
    }

    private void onCartLoaded(ArrayList productsList, ArrayList removedProductsList, boolean firstTimeLoad,
            OrderFreshCartSummaryResponse cartSummary, View v) {
        // The early return happens only when both lists are non-null and empty. A null list falls
        // through and still dismisses the helper.
        if (productsList != null && removedProductsList != null && productsList.isEmpty() && removedProductsList.isEmpty()) {
            return;
        }
        cartHelper.dismiss();
        if (firstTimeLoad) {
            // On first load, the out-of-stock handling runs only when both lists have entries.
            // Later loads remove the items whenever the removed list is non-null, even if it is
            // empty.
            if (removedProductsList != null && productsList != null && !removedProductsList.isEmpty() && !productsList.isEmpty()) {
                onOutOfStockConfirmed(productsList);
            }
        } else if (removedProductsList != null) {
            getPresenter().removeCartItems(removedProductsList, true, false, autoApply, cartSummary, true, firstTimeLoad, null);
        }
        // When the current mode is pickup, the form request is made a second time.
        if (curbsideRequested) {
            getPresenter().showCurbsideForm();
            if (binding.getIsPickup()) {
                getPresenter().showCurbsideForm();
            }
        }
    }

    private void onRemovePromotionsClick(View view) {
        // The list is emptied before the refresh so the views show no promotions.
        promotions.clear();
        refreshPromotions();
        getPresenter().trackBagAction(binding.removePromotionsText.getText().toString());
    }

    private void onPointsApplyClick(View view) {
        binding.dimBackground.setVisibility(View.GONE);
        binding.includedMap.overlayView.setVisibility(View.GONE);
        ProgressBar bar = pointsSeekBar;
        // Points are applied only when the slider exists; the sheet is hidden in both cases.
        if (bar != null) {
            int progress = bar.getProgress();
            // The progress value picks both the amount and its group, so both come from the same
            // reading.
            applyRedeemPoints(progress, groupIndexOf(progress));
        }
        pointsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void onCloseBagClick(View view) {
        // Storage is saved only when the tooltip is already gone and tooltips are enabled.
        if (binding.tooltipLayout.getVisibility() == View.GONE && SessionUtils.isTooltipEnabled()) {
            updateStorageNotice(getPresenter().getStorage());
        }
        // autoApply is cleared before any branch, so an early return still leaves it false.
        autoApply = false;
        if (binding.getIsDelivery() && binding.getIsCheckoutStep()) {
            openGuestLegal();
            // On the delivery checkout path the view resets only when it is not expanded.
            if (!binding.getIsExpanded()) {
                resetCheckoutViews();
            }
            return;
        }
        if (!binding.getIsDelivery() && binding.getIsCheckoutStep() && getPresenter().isSaTipSupported()) {
            getDriverTipTab();
            return;
        }
        if (currentCartSummary != null) {
            getPresenter().setBagVisible(true);
            getPresenter().saveCartSummary(currentCartSummary);
        }
        getPresenter().showCurbsideForm();
        // Only with curbside available and the box ticked does this return to the bag view. It
        // leaves the checkout step, shows the items and summary, and restores the selected
        // payment.
        if (getPresenter().isCurbsideAvailable() && binding.curbsideCheckBox.isChecked()) {
            curbsideRequested = false;
            binding.setIsReviewMode(false);
            binding.setIsCheckoutStep(false);
            binding.cartItemsList.setVisibility(View.VISIBLE);
            binding.checkoutDetails.setVisibility(View.GONE);
            binding.cartSummaryContainer.setVisibility(View.VISIBLE);
            binding.checkoutPanel.setVisibility(View.GONE);
            binding.bottomContainer.setBackground(ContextCompat.getDrawable(getActivity(), com.gallavex.mobile.emea.tuki.R.drawable.view_top_shadow_bg));
            selectPaymentMethod(selectedPayment);
            if (!binding.getIsExpanded() && !binding.getIsCheckoutStep()) {
                resetCheckoutViews();
            }
            updateCheckoutButton(currentCartSummary);
            getPresenter().refreshPaymentView();
        }
        ApptentiveHelper.engage(view.getContext(), "close_bag");
        KeyboardUtils.hideKeyboard(getActivity());
        getPresenter().getStorage().clearSubmitState();
        getPresenter().getStorage().setSubmitOrderStatus(Boolean.FALSE);
        // The button is refreshed again at the end, because the curbside branch above may have
        // changed the checkout state.
        updateCheckoutButton(currentCartSummary);
    }

    private void onRemoveItemsClick(View view) {
        if (binding.getIsDelivery() && binding.getIsCheckoutStep()) {
            openGuestLegal();
            return;
        }
        getPresenter().getStorage().setUpdateClick(false);
        getPresenter().showCurbsideForm();
        // Removing items also drops the artist tip and hides the wallet before the form is shown.
        artistTipApplied = false;
        binding.setWalletVisible(false);
        getPresenter().getStorage().setItemRemoved(false);
        ApptentiveHelper.engage(view.getContext(), "close_bag");
        KeyboardUtils.hideKeyboard(getActivity());
        getPresenter().getStorage().clearSubmitState();
        getPresenter().getStorage().setSubmitOrderStatus(Boolean.FALSE);
    }

    private void onUpdateCartClick(View view) {
        if (binding.getIsDelivery() && binding.getIsCheckoutStep()) {
            openGuestLegal();
            return;
        }
        // Unlike the remove path, this keeps the artist tip and the wallet as they are.
        getPresenter().getStorage().setUpdateClick(false);
        getPresenter().showCurbsideForm();
        getPresenter().getStorage().setItemRemoved(false);
        KeyboardUtils.hideKeyboard(getActivity());
        getPresenter().getStorage().clearSubmitState();
        getPresenter().getStorage().setSubmitOrderStatus(Boolean.FALSE);
    }

    private void expandSheet(View view) {
        paymentSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        paymentSheet.setDraggable(false);
        paymentSheet.setUpdateImportantForAccessibilityOnSiblings(true);
        binding.totalContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    private void onKeepShoppingClick(View view) {
        getPresenter().copyText("keep_shopping");
        getPresenter().resetPendingLogin();
        getPresenter().trackKeepShopping();
        getPresenter().trackMenuOverview();
        getPresenter().showLoadingState();
        getPresenter().getStorage().setStoreMenuWarningBannerFlag(false);
    }

    private void onReorderClick(View view) {
        getPresenter().trackCartItemRemoved(currentCartSummary, false, false);
        // Reorder data is cleared here before the sheet closes; the cancel path below leaves it in
        // place.
        getPresenter().getStorage().clearReorderData();
        getPresenter().getStorage().isReorderClick(false);
        paymentSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        getPresenter().addItemToCart(null);
        getPresenter().resetCheckout();
    }

    private void onCancelReorderClick(View view) {
        getPresenter().trackCartItemRemoved(currentCartSummary, false, false);
        paymentSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        getPresenter().addItemToCart(null);
        getPresenter().resetCheckout();
    }

    private void onIncludeTipClick(View view) {
        driverTipIncluded = true;
        // The include flag is set first so the payment selection sees the tip as included.
        applyPaymentSelection(false);
    }

    private void onSeePromotionsClick(View view) {
        binding.promotionsTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // The title gets accessibility focus before the sheet opens, so screen readers start at
        // the title.
        binding.promotionsTitle.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        getPresenter().trackPromotionsOpen();
        showPromotionsSheet();
    }

    private void onBagDoneClick(View view) {
        if (binding.getIsDelivery() && binding.getIsCheckoutStep()) {
            openGuestLegal();
            return;
        }
        getPresenter().showCurbsideForm();
        KeyboardUtils.hideKeyboard(getActivity());
        getPresenter().getStorage().clearSubmitState();
        getPresenter().getStorage().setSubmitOrderStatus(Boolean.FALSE);
    }

    private void onPromotionsToggle(View view) {
        // Signed-in users see offers; guests see the general promotions sheet.
        if (binding.getIsSignedIn()) {
            hideLoader();
        } else {
            showPromotionsSheet();
        }
    }

    private void onOrderErrorDismiss(DialogInterface dialogInterface, int i) {
        getPresenter().clearOrderError();
        // The error is cleared before the reload so the reloaded cart does not show it again.
        getPresenter().refreshCart();
    }

    // Hides the storage notice for the rest of the process (SubwayApplication.isNoticeHidden reads it).
    private void onNoticeClicked(View view) {
        binding.noticeLayout.setVisibility(View.GONE);
        SubwayApplication.setTooltipDismissed(true);
    }

    // The note is read from the field when the order is placed; Done only closes the keyboard.
    private boolean onNoteEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(getActivity());
            textView.clearFocus();
            return true;
        }
        return false;
    }

    // Promo codes hold letters and digits only (the next filter upper-cases them); null keeps the input as typed.
    private CharSequence filterPromoCodeInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (Character.isLetterOrDigit(source.charAt(i))) {
                kept.append(source.charAt(i));
            }
        }
        return kept.length() == end - start ? null : kept.toString();
    }

    private void onPromoFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    // The guest's email opt-in toggle flips the stored opt-in status.
    private void onEmailOptChanged(View view) {
        getPresenter().getStorage().setEmailOptStatus(!getPresenter().getStorage().getEmailOptStatus());
    }

    // The address sheet closes when the dimmed separator behind it is tapped.
    private void onAddressCloseClicked(View view) {
        addressSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    // While the promotions list covers the bag, touches on the scroll view are taken so the bag does not scroll.
    private boolean onTouchAccept(View view, MotionEvent motionEvent) {
        return true;
    }

    private static boolean onTouchIgnoreAlt(View view, MotionEvent motionEvent) {
        return false;
    }

    // The content behind the promotions sheet takes touches again once the sheet closes.
    private boolean onContentTouchEnabled(View view, MotionEvent motionEvent) {
        return false;
    }

    // While the promotions sheet is open, touches on the content behind it are consumed.
    private boolean onContentTouchBlocked(View view, MotionEvent motionEvent) {
        return true;
    }

    // Picking a combo item collapses the combo sheet before the item's details load.
    private void collapseBottomSheet() {
        comboSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    // The bag runs no A/B test of its own (nothing in checkout asks for a box), so a box that arrives changes nothing.
    @Override
    public void onAbTestBoxReceived(BaseABTestBox box) {
    }

    private void onContinueOrderClick(View view) {
        // The checkout trace starts before any view change, so the timing includes the transition.
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.CHECKOUT);
        binding.tooltipLayout.setVisibility(View.GONE);
        binding.floatingButton.setVisibility(View.GONE);
        // The animation is kept in the field and started on the button that was just hidden.
        Animation animation = fabCloseAnimation = AnimationUtils.loadAnimation(getActivity(), com.gallavex.mobile.emea.tuki.R.anim.fab_close);
        binding.floatingButton.startAnimation(animation);
        getPresenter().setBagVisible(false);
        getPresenter().copyText("continue_order");
        // Everything below runs only for delivery; for other types this method only hides the
        // buttons, starts the trace and tracks.
        if (binding.getIsDelivery()) {
            if (binding.getIsSignedIn()) {
                getPresenter().trackBagContinueAction(binding.continueButton.getText().toString().toLowerCase());
            } else {
                getPresenter().trackGuestContinue();
            }
            curbsideRequested = true;
            binding.setIsCheckoutStep(true);
            binding.setIsContinueClicked(true);
            binding.setIsCheckoutStep(true);
            if (binding.getIsDelivery()) {
                // after an edit the driver tip starts again from the default 15%
                if (getPresenter().getStorage().isEditButtonClick()) {
                    // The stored tab and tips are cleared and the edit flag lowered, so the reset
                    // happens once per edit.
                    getPresenter().getStorage().setDriverTipTab("");
                    getPresenter().clearTipsData();
                    getPresenter().getStorage().isEditButtonClicked(false);
                    selectedTip = "15%";
                    tipSelector.setSelected("15%");
                    onTipSelected("15%", tipAmount);
                }
                // The tip is applied with the current tipAmount whether or not the reset above
                // ran.
                getPresenter().applyDriverTip(tipAmount);
                showDriverTipSection();
            }
            showPaymentSection();
            updateGiftCardView(selectedCard);
            // The presenter is told the payment type before any card flow starts.
            PaymentType type = PaymentHelper.getPaymentType(selectedPayment);
            getPresenter().updatePaymentMethod(binding.getIsPickup(), type);
            if (PaymentHelper.isObleBex(selectedPayment)) {
                setPaymentState(false, "", driverTipIncluded);
            }
        }
    }

    private void onPlaceOrderClick(View view) {
        // autoApply stays true even if a validation below fails and returns early.
        autoApply = true;
        getPresenter().getStorage().setDoNotShowUpdatePhoneNumberDialog(true);
        saveGuestContact();
        // This result is discarded; the check that can stop the order is the one further down, and
        // only when a phone number is required and visible.
        validatePhone();
        if (!validateCscInput(true, false)) {
            return;
        }
        if (binding.getIsPhoneRequired() && binding.getIsPhoneVisible() && !validatePhone()) {
            return;
        }
        if (!validateTip()) {
            return;
        }
        PaymentMethod payment = selectedPayment;
        // A payment id of "0" places the order with the cart total, or 0.0 when there are no
        // totals. Any other payment goes through submitOrder. cartSummary must not be null.
        if (payment != null && payment.paymentId.equalsIgnoreCase("0")) {
            showPrice(currentCartSummary.getTotals() != null ? currentCartSummary.getTotals().getTotal() : 0.0);
        } else {
            buildOrderBody();
        }
        // The tips and items are put on the body after the submit call above has already been
        // made.
        if (!binding.getIsDelivery() && getPresenter().isSaTipSupported() && currentCartSummary.getTotals() != null) {
            // tips are sent in cents
            BigDecimal tipsInCents = BigDecimal.valueOf(currentCartSummary.getTotals().getTips()).multiply(BigDecimal.valueOf(100L));
            // intValue drops any fraction of a cent. For example, a tip of 2.505 becomes 250.5 and
            // is sent as 250.
            pickupCartBody.setTips(tipsInCents.intValue());
        }
        List<OrderFreshCartSummaryResponse.CartItem> updateItems = new ArrayList<>();
        FreshItems freshItems = new FreshItems();
        if (currentCartSummary.getCartItems() != null) {
            // Items with null or empty options are left out of the update list entirely.
            for (int index = 0; index < currentCartSummary.getCartItems().size(); index++) {
                if (currentCartSummary.getCartItems().get(index).getOptions() != null
                        && !currentCartSummary.getCartItems().get(index).getOptions().isEmpty()) {
                    // keep only options that are available and in stock
                    List<CartOption> availableOptions = new ArrayList<>(currentCartSummary.getCartItems().get(index).getOptions());
                    // The loop reads the original list while removing from the copy, so nothing is
                    // changed during the loop.
                    for (CartOption option : currentCartSummary.getCartItems().get(index).getOptions()) {
                        if (option.isAvailable() && option.isInStock()) {
                            continue;
                        }
                        availableOptions.remove(option);
                    }
                    // An item whose options were all filtered out is still sent, with an empty
                    // option list.
                    currentCartSummary.getCartItems().get(index).setOptions(availableOptions);
                    updateItems.add(currentCartSummary.getCartItems().get(index));
                }
            }
            freshItems.setUpdateItems(updateItems);
            // The fresh items are set only when the cart has an item list; otherwise the body
            // keeps its earlier value.
            pickupCartBody.setFreshItems(freshItems);
        }
        PaymentMethod orderPayment = selectedPayment;
        // The place-order trace runs only for payment ids other than "0"; a retried order restarts
        // the existing trace.
        if (orderPayment != null && !orderPayment.paymentId.equalsIgnoreCase("0")) {
            if (getPresenter().isOrderRetried()) {
                PageLoadTracker.getInstance().resumeTimer(ScreenName.PLACE_ORDER);
            } else {
                PageLoadTracker.getInstance().startTimer(ScreenName.PLACE_ORDER);
            }
        }
    }

    @Override
    public boolean isPickupSelected() {
        return binding.getIsPickup();
    }

    @Override
    public void setRewardsVisible(boolean visible) {
        binding.setLoyaltyVisible(visible);
    }

    @Override
    public void showLinkError(String title, String message) {
        showError(title, message);
    }

    /**
     * The cart was cleared: the payment area goes back to its loading placeholders.
     */
    @Override
    public void resetCart() {
        resetCheckoutViews();
    }

    /**
     * An item of the cart was updated: its rows are drawn again.
     */
    @Override
    public void showEmail(String cartItemId) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void openGuestLegal() {
        getPresenter().openGuestLegal();
    }

    @Override
    public boolean isGuestCheckout() {
        return getPresenter().isGuestCheckoutFlag();
    }

    @Override
    public void finishView() {
        setProgressVisible(false);
    }

    @Override
    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    @Override
    public void showLocationPrompt() {
        dismissDialog();
    }

    /**
     * The tip chosen on the screen (a percentage label, "other" or no tip), which the presenter
     * prices against the order total.
     */
    @Override
    public String getCouponCode() {
        return selectedTip;
    }

    @Override
    public void showPromoBanner() {
        showCheckoutPage();
    }

    // The bag's question, under its name in the presenter's view: can the phone pay with Google Pay
    @Override
    public boolean isSubmitting() {
        return isGooglePayEnabled();
    }

    @Override
    public boolean isCardValid() {
        return cvvValid;
    }

    @Override
    public void goBack() {
        hideDetailsSheet();
    }

    @Override
    public boolean isFavoritesVisible() {
        return binding.isFavoritesShown();
    }

    /**
     * The payment methods could not be loaded: the message is shown.
     */
    @Override
    public void filterValidPromotions(String message) {
        showError(getActivity().getString(R.string.alertdialog_default_title), message);
    }

    @Override
    public void setPlaceOrderEnabled(boolean enabled) {
        // The guest's contact form and card decide Place order; a member fills no such form.
        if (!getPresenter().isGuestUser()) return;
        binding.confirmButton.setEnabled(enabled);
        binding.confirmButton.setAlpha(enabled ? 1.0f : .4f);
    }

    @Override
    public void setArtistTipEnabled(boolean enabled) {
        artistTipApplied = enabled;
    }

    @Override
    public void setDriverTipEnabled(boolean enabled) {
        isDriverTipApplied = enabled;
    }

    /**
     * Asks for the card's security code when its field is shown: the field takes the focus and the keyboard opens.
     */
    @Override
    public void showCvvPrompt() {
        if (binding.isFamilyPack()) {
            binding.couponInput.requestFocus();
            KeyboardUtils.showKeyboard(getHostActivity());
        }
    }

    @Override
    public void showPromoDialog(String promoCode, String description) {
        new AlertDialog.Builder(getActivity())
                .setTitle(promoCode)
                .setMessage(description)
                .setPositiveButton(getActivity().getString(R.string.txt_ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The network of the card that Google Pay returned.
     */
    @Override
    public String getCardNetwork() {
        return cardNetwork;
    }

    /**
     * Whether the driver tip is applied, so the totals include it.
     */
    public final boolean isNameValid() {
        return isDriverTipApplied;
    }

    /**
     * Whether the sandwich artist tip is applied, so the totals include it.
     */
    public final boolean isEmailValid() {
        return artistTipApplied;
    }

    /**
     * Whether a gift card pays (part of) the order.
     */
    public final boolean isGiftCardPayment() {
        return selectedCard != null;
    }

    /**
     * Redraws the cart rows with the current summary, once the summary has given the bag its rows.
     */
    public final void refreshCartView() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Google Pay returned an error status; the payment views are reset by the caller.
     */
    /** Google Pay answered the payment with a failure: the member is told, with the wallet's status code. */
    public final void showWalletError(int statusCode) {
        logging.Logger.logWarning("Google Pay payment data failed, status %d", statusCode);
        showError(getHostActivity().getString(R.string.google_pay),
                getHostActivity().getString(R.string.platform_default_message_unexpected_error_title) + " (" + statusCode + ")");
    }

    /**
     * With no payment method at all, offers once to add a card.
     */
    public final void showAddCardDialogIfNecessary() {
        if (addCardOffered) {
            return;
        }
        addCardOffered = true;
        new AlertDialog.Builder(getHostActivity())
                .setMessage(R.string.no_payments_text)
                .setPositiveButton(R.string.add_payment_method_button, (dialog, which) -> selectPaymentMethod(METHOD_CREDIT_CARD))
                .setNegativeButton(R.string.feedback_popup_negative_button, CheckoutFragment::onCloseDialogClick)
                .show();
    }

    public boolean addCardOffered = false;

    /**
     * Redraws the combo sheet's promotions; before the sheet was first shown it has no list yet.
     */
    public final void refreshPromotions() {
        if (binding.comboRecycler.getAdapter() != null) {
            binding.comboRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    public final void showPromotionsSheet() {
        getPresenter().showPromotions(currentCartSummary);
    }

    public final void showDriverTipSection() {
        binding.tipContainer.setVisibility(View.VISIBLE);
    }

    public final void showPaymentSection() {
        binding.paymentLayout.setVisibility(View.VISIBLE);
    }

    private void onSkipClick(View view) {
        binding.includedBottomBar.bottomBarLayout.setVisibility(View.GONE);
    }

    /**
     * The quick registration banner's first action: the guest joins the loyalty program.
     */
    private void onCheckoutOptionClick(View view) {
        getPresenter().trackJoinNow();
        getPresenter().registerGuestInLoyalty();
    }

    /**
     * The quick registration banner's second action: the account screen.
     */
    private void onHelpClick(View view) {
        getPresenter().trackBagAction(binding.feeAmountText.getText().toString());
        getPresenter().openAccount();
    }

    /**
     * The promo the store does not take: its offer opens the search for a store that does.
     */
    private void onOfferClick(VoucherInquiryResponse.OffersList offer, String code, View view) {
        getPresenter().showVoucherOffer(offer, code, false);
    }

    private void onCurbsideToggleChanged(CompoundButton compoundButton, boolean checked) {
        getPresenter().setCurbsideInstructionsToggle(checked);
        binding.setTipEnabled(checked);
    }

    private void onEditCartClick(View view) {
        showCartView(view);
    }

    private void onPaymentClick(View view) {
        getPresenter().openStoredCards();
    }

    /**
     * Takes back the points redeemed on the card.
     */
    private void onResetClick(View view) {
        applyRewardsPoints(0, 0);
        sheetBinding.setHasBadge(false);
    }

    /**
     * Hides the store-closing notice.
     */
    private void onSubmitCouponClick(View view) {
        binding.setStoreOpen(false);
    }

    private void onDisclaimerClick(View view) {
        new AlertDialog.Builder(getHostActivity())
                .setMessage(binding.loyaltyBalanceText.getText())
                .setPositiveButton(android.R.string.ok, CheckoutFragment::onOkClick)
                .show();
    }

    /**
     * The tip option the view shows becomes the selected tip.
     */
    private void onTipSelected(View view) {
        selectedTip = ((TextView) view).getText().toString();
        tipSelector.setSelected(selectedTip);
        onTipSelected(selectedTip, tipAmount);
    }
}
