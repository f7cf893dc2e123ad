package app.checkout;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LayoutUtils;
import app.ui.ProgressDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.BillingAddress;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.GpayAddressInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.CardCompany;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;

import app.payment.PaymentHelper;
import app.util.AccessibilityUtils;
import app.util.CurrencyFormatter;
import app.util.CustomSnackbar;
import app.util.StringUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.mvp.BaseDialogView;

import org.json.JSONException;
import org.json.JSONObject;
import wallet.api.WalletClient;
import widget.ListDividerDecoration;
import app.databinding.CounterCardBinding;
import app.databinding.LegalCopyBindingBase;
import app.databinding.CartCheckoutBinding;
import app.databinding.BaseFormBinding;
import app.databinding.FormBinding;
import app.databinding.CheckableBinding;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {

    @Override
    public void showRewardsPrompt() {
        cartLoaded = false;
        binding.suggestionLayout.setVisibility(View.GONE);
        // A visible delivery or payment section resets payment views and shows progress; with no
        // cart session only the payment views reset, and otherwise the checkout views reset.
        if (binding.deliveryOptions.getVisibility() == View.VISIBLE) {
            resetPaymentViews();
            progressDialog.show();
        } else if (binding.paymentOptionsLayout.getVisibility() == View.VISIBLE) {
            resetPaymentViews();
            progressDialog.show();
        } else if (getPresenter().getStorage().getCartSession() == null) {
            resetPaymentViews();
        } else {
            resetCheckoutViews();
        }
    }
    public String addressText = "";

    public Double totalAmount = 0.0;
    @Override
    public void showLoyaltyBanner() {
        // Returns the screen to its empty bag state: totals zeroed, summary sections hidden, tip
        // and stored total cleared, and submit disabled.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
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
    public ROStore store;

    public static final String METHOD_PAYPAL = "Paypal";

    private static final String METHOD_CREDIT_CARD = "Credit/Debit";

    private static final String METHOD_GOOGLE_PAY = "Google Pay";

    public Animation fabCloseAnimation;

    public PaymentMethod selectedPayment;

    public boolean cardCoversTotal;

    public String[] timeSlots;

    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE
    }

    public BottomSheetBehavior<RelativeLayout> bottomSheet;

    public BottomSheetBehavior<RelativeLayout> addressSheet;

    public List<MasterPromotion> promotions = new ArrayList<>();

    public CustomSnackbar snackbar;

    public String currentPaymentType;

    public boolean checkoutInProgress = false;

    public ProgressDialog progressDialog;

    public boolean autoApply = false;

    public boolean cartLoaded = false;

    public String couponCode = "";

    public boolean cardFormEnabled = false;

    public int couponProgress;

    public boolean artistTipApplied = false;

    public boolean ageCheckPassed = false;

    public String selectedTip = null;

    public boolean customTipActive = false;

    public String cardNetwork = "";

    public String cardDetails = "";

    public ObleBex selectedCard;

    public WalletClient errorDialog;

    public boolean hasComboItems = false;

    public CartCheckoutBinding binding;

    public FormBinding cartBinding;

    public BaseFormBinding promoBinding;

    public CounterCardBinding sheetBinding;

    public BottomSheetHolder bottomSheetHolder;

    public PaymentMethodsResponse paymentMethodsResponse;

    public OrderFreshCartSummaryResponse cartSummary;

    public FreshOrderPickupCartBody pickupCartBody = new FreshOrderPickupCartBody();

    public FreshOrderPickupCartBody previousPickupCartBody = new FreshOrderPickupCartBody();

    public PointsToRedeem pointsToRedeem = new PointsToRedeem();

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
        // Does nothing unless a submission is already under way, so the Google Pay choice is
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
        String confirmText = getHostActivity().getString(R.string.checkout_place_order_button_selectPaypalOption, cartSummary.getTotals() != null  ? cartSummary.getTotals().getTotalString() :  CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(0.0))));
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
        if (cartSummary.getCartItems().isEmpty()) {
            getPresenter().setCartValid(false);
            return getHostActivity().getString(R.string.checkout_no_items);
        }
        return "";
    }

    public void showRemoveItemsFailedDialog(int count, boolean removeAll) {
        resetPaymentViews();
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
            if (LayoutUtils.isAtOrAfter(snackbar, CustomSnackbar.Priority.HIGH)) {
                snackbar.dismiss();
            } else {
                return;
            }
        }
        snackbar = new CustomSnackbar.Builder(binding.itemsRecycler, strMessage, R.color.white, R.color.kelley_green)
                .setActionType(CustomSnackbar.ActionType.ACTION_ICON)
                .setIconRes(R.drawable.ic_success_checkmark)
                .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                .setTopMargin((int)LayoutUtils.dpToPx(56.0F, getHostActivity()))
                .build();
        snackbar.show();
        // Three seconds after the message is shown, cancelPendingRequest runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(
                this::cancelPendingRequest,
                3000L);
    }

    /**
     * Card network and details stay unchanged when "info" or either key is missing.
     */
    public final void parseCardInfo(JSONObject response) {
        try {
            JSONObject cardInfo = response.getJSONObject("info");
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
        binding.includedTips.skipButton.setOnClickListener(this::showCartSheet);
        // The apply button receives the promotions passed to this call, not the promotions field.
        binding.includedTips.applyButton.setOnClickListener(view -> onPromotionsApplied(promotions, view));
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
                final CheckableBinding binding = (CheckableBinding) DataBindingUtil.inflate(CheckoutFragment.activityForInflater(CheckoutFragment.this).getLayoutInflater(), R.layout.checkout_giftcards_list_item, null, false);
                // The add and cancel rows are never shown as checked; only card rows get a
                // selected state from binding.
                if (itemType == 0 || itemType == 2) {
                    binding.setSelected(false);
                }
                return new ClickableViewHolder(binding, pos -> onGiftCardClick(itemType, pos));
            }
            private void onGiftCardClick(int itemType, int pos) {
                CheckoutFragment.getBottomSheet(CheckoutFragment.this).setState(BottomSheetBehavior.STATE_HIDDEN);
                if (itemType == 0) {
                    ((CheckoutPresenter) CheckoutFragment.presenterForAddCard(CheckoutFragment.this)).refreshCart();
                } else if (2 == itemType) {
                    // The remove row behaves in two ways: with points applied it clears the
                    // payment, the card and the agreement and recomputes the shown total;
                    // otherwise it only unlocks and clears the gift card selection.
                    if (CheckoutFragment.getBinding(CheckoutFragment.this).isPointsApplied()) {
                        CheckoutFragment.getBinding(CheckoutFragment.this).setSubmitting(false);
                        CheckoutFragment.setPaymentMethod(CheckoutFragment.this, null);
                        CheckoutFragment.setDialogShown(CheckoutFragment.this, false);
                        CheckoutFragment.setSelectedObleBex(CheckoutFragment.this, null);
                        CheckoutFragment.setTotalText(CheckoutFragment.this, CheckoutFragment.getCartSummary(CheckoutFragment.this).getTotalString());
                        CheckoutFragment.getBinding(CheckoutFragment.this).setMealDealExpanded(false);
                        CheckoutFragment.getCartStore(CheckoutFragment.this).setAgreed(false);
                        if (CheckoutFragment.getBinding(CheckoutFragment.this).isRewardsEnabled()) {
                            // Rewards totals take priority; a tip choice is offered only for non
                            // delivery orders where the tip is supported, and otherwise the plain
                            // cart total is shown and passed on, using 0.0 when totals are absent.
                            CheckoutFragment.applyRewardsTotals(CheckoutFragment.this);
                        } else if (!((CheckoutPresenter) CheckoutFragment.presenterForDeliveryCheck(CheckoutFragment.this)).isDelivery()
                                && ((CheckoutPresenter) CheckoutFragment.presenterForTipCheck(CheckoutFragment.this)).isSaTipSupported()) {
                            CheckoutFragment.showTipSelection(CheckoutFragment.this);
                        } else {
                            CheckoutFragment.getBinding(CheckoutFragment.this).historyText.setText(CheckoutFragment.getCartSummary(CheckoutFragment.this).getTotalString());
                            CheckoutFragment.setTipAmount(CheckoutFragment.this,
                                    CheckoutFragment.getCartSummary(CheckoutFragment.this).getTotals() != null ? CheckoutFragment.getCartSummary(CheckoutFragment.this).getTotals().getTotal() : 0.0);
                        }
                    } else {
                        CheckoutFragment.getBinding(CheckoutFragment.this).setLocked(false);
                        CheckoutFragment.selectGiftCard(CheckoutFragment.this, null);
                    }
                    // Runs for both branches of the remove row so the sheet reflects the cleared
                    // selection.
                    CheckoutFragment.refreshSheetState(CheckoutFragment.this);
                } else{
                    // Card rows sit one below their list index because row 0 is the add row, so
                    // position 3 maps to card index 2.
                    CheckoutFragment.selectGiftCard(CheckoutFragment.this, (ObleBex) CheckoutFragment.getCards(CheckoutFragment.this).get(pos - 1));
                    CheckoutFragment.getBinding(CheckoutFragment.this).refreshList();
                }
            }// End of onGiftCardClick()
            @Override
            public void onBindViewHolder(ClickableViewHolder holder, int index) {
                CheckableBinding binding = (CheckableBinding) DataBindingUtil.getBinding(holder.itemView);
                if (getItemViewType(index) == 0) {
                    if (binding != null) {
                        binding.checkableText.setText(R.string.checkout_bottom_sheet_add_giftcard);
                        binding.checkableText.setContentDescription(AccessibilityUtils
                                .removeTrademarks(CheckoutFragment.activityForAddLabel(CheckoutFragment.this).getString(R.string.checkout_bottom_sheet_add_giftcard)));
                    }
                }else if (getItemViewType(index) == 1) {
                    // A row shows as selected only when a card is selected and its paymentId
                    // matches the card at that row.
                    holder.updateSelectedState(CheckoutFragment.getSelectedCard(CheckoutFragment.this) != null
                            && ((ObleBex) CheckoutFragment.getCards(CheckoutFragment.this).get(index - 1)).paymentId.equals(CheckoutFragment.getSelectedCard(CheckoutFragment.this).paymentId));
                    if (binding != null) {
                        binding.checkableText.setText(CheckoutFragment.activityForCardLabel(CheckoutFragment.this).getString(R.string.checkout_giftcard_sheet_item,
                                CheckoutFragment.getCardLabel(CheckoutFragment.this, (ObleBex) CheckoutFragment.getCards(CheckoutFragment.this).get(index - 1))));
                        binding.checkableText.setContentDescription(AccessibilityUtils
                                .removeTrademarks(CheckoutFragment.activityForCardDescription(CheckoutFragment.this).getString(R.string.checkout_giftcard_sheet_item,
                                        CheckoutFragment.getCardDescription(CheckoutFragment.this, (ObleBex) CheckoutFragment.getCards(CheckoutFragment.this).get(index - 1)))));
                    }
                } else{
                    if (binding != null) {
                        binding.checkableText.setText(CheckoutFragment.getSelectedCard(CheckoutFragment.this) == null
                                ? R.string.checkout_giftcard_sheet_cancel : R.string.checkout_bottom_sheet_remove_selected_giftcard);
                        binding.checkableText.setContentDescription(AccessibilityUtils
                                .removeTrademarks(CheckoutFragment.activityForRemoveLabel(CheckoutFragment.this).getString(CheckoutFragment.getSelectedCard(CheckoutFragment.this) != null ? R.string.checkout_bottom_sheet_remove_selected_giftcard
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
                return CheckoutFragment.getCards(CheckoutFragment.this).size() + 2;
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
}
