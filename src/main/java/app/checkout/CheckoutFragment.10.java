package app.checkout;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.CardPaymentAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.FulfillmentAddress;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.RiskInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;

import analytics.FormAnalytics;
import app.ui.common.AccessibleDialog;
import app.databinding.BaseFormBinding;
import app.databinding.CartCheckoutBinding;
import app.databinding.FormBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import app.mvp.BaseDialogView;
import app.payment.PaymentHelper;
import app.ui.ProgressDialog;
import app.util.AccessibilityUtils;
import app.util.CurrencyFormatter;
import util.FeatureFlags;
import app.util.ImageLoader;
import app.util.KeyboardUtils;
import util.PendingPayment;
import app.util.StringUtils;
import widget.CheckoutWidget;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, ComboAdapter.ComboListener {

    public BottomSheetBehavior<RelativeLayout> addressSheet;
    public BottomSheetBehavior<RelativeLayout> comboSheet;
    public ROStore store;
    public CheckoutWidget checkoutWidget;
    public FormBinding cartBinding;
    public BottomSheetHolder bottomSheetHolder;
    public double driverTipAmount;
    public CartCheckoutBinding binding;
    public BaseFormBinding promoBinding;
    public ProgressDialog progressDialog;
    public DriverTipAdapter driverTipAdapter;
    public PaymentMethodsResponse paymentMethodsResponse;
    public PaymentMethod selectedPayment;
    public ObleBex selectedCard;
    public List<ObleBex> cards;
    public boolean artistTipApplied;
    public boolean cardCoversTotal;
    public OrderFreshCartSummaryResponse cartSummary;
    public PaymentPayWithCreditBody creditPaymentBody;
    public AccessibleDialog cartHelper;
    public PendingPayment pendingPayment;
    public boolean cardCoversOrder = false;
    public boolean awaitingRefresh = false;
    public String cardFirstName = "";
    public String vehicleColor = "";
    public String cardImageUrl = "";
    public String couponCode = "";
    public boolean giftCardFlag = false;
    public boolean driverTipIncluded = false;
    public String selectedTip = null;
    public Double totalAmount = 0.0;

    public enum PromoAction {APPLY, MANAGE, REMOVE}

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
                binding.includedCard.firstCard.setVisibility(View.VISIBLE);
                binding.includedCard.secondCard.setText(vehicleColor + " " + cardFirstName);
                ImageLoader.loadImageSimple(binding.includedCard.cardImage.getContext(), cardImageUrl, binding.includedCard.cardImage);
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

        refreshScreen();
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
        updatePlaceOrderText(cartSummary.getTotals() == null ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)) : cartSummary.getTotals().getTotalString());
        binding.totalText.setText(cartSummary.getTotals() == null ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0)) : cartSummary.getTotals().getTotalString());

        // Kept in step with the displayed total. It is 0.0 when the summary has no totals.
        totalAmount = cartSummary.getTotals() == null ? 0.0 : cartSummary.getTotals().getTotal();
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
                        ((CheckoutPresenter) CheckoutFragment.presenterOf(CheckoutFragment.this))
                                .openPrivacyPolicy(CheckoutFragment.activityOf(CheckoutFragment.this));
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
        String currentCode = String.valueOf(promoBinding.promoCodeInput.getText());
        if (clearInput) {
            promoBinding.promoCodeInput.setText("");
        } else if (!currentCode.isEmpty()) {
            promoBinding.promoCodeInput.setText(currentCode);
            promoBinding.promoCodeInput.setSelection(currentCode.length());
        }
        String shownError = String.valueOf(promoBinding.promoErrorText.getText());
        if (!shownError.isEmpty()) {
            promoBinding.promoErrorText.setVisibility(View.VISIBLE);
            // The error icon and error border appear only when the shown text equals the given
            // message, or the default promo error when none is given. Any other text gets the
            // plain border.
            if (shownError.equalsIgnoreCase(StringUtils.isNullOrEmpty(errorMessage)
                    ? getHostActivity().getString(R.string.promo_error_msg) : errorMessage)) {
                promoBinding.promoErrorIcon.setVisibility(View.VISIBLE);
                promoBinding.promoInputContainer.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.bg_error_promo_code));
            } else {
                promoBinding.promoErrorIcon.setVisibility(View.GONE);
                promoBinding.promoInputContainer.setBackground(ContextCompat.getDrawable(getHostActivity(),
                        R.drawable.delivery_details_editview_border));
            }
        } else {
            promoBinding.promoErrorText.setVisibility(View.GONE);
            promoBinding.promoErrorIcon.setVisibility(View.GONE);
            promoBinding.promoInputContainer.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.delivery_details_editview_border));
        }
        if (FeatureFlags.isPromoInfoEnabled()) {
            promoBinding.promoInfoView.setVisibility(View.VISIBLE);
        } else {
            promoBinding.promoInfoView.setVisibility(View.GONE);
        }
        // Success, applied and remove views are always hidden here, and this method only ever
        // shows the input state.
        promoBinding.promoSuccessView.setVisibility(View.GONE);
        promoBinding.promoAppliedView.setVisibility(View.GONE);
        promoBinding.promoRemoveView.setVisibility(View.GONE);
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
        resetPaymentViews();

        progressDialog.dismiss();
        // Payment errors are tracked only while a submission is in progress, not for errors raised
        // while browsing.
        if (isSubmitting()) {
            getPresenter().trackPaymentError(message, detail, errorCode, errorResourceNotFound);
        }

        setProgressVisible(false);
        new AlertDialog.Builder(getHostActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.txt_ok, this::onConfirmClearBag)
                .create()
                .show();
    }

    @Override
    public void onResumeView() {
        super.onResumeView();

        initWatchers();
        removeAllWatchers();
        binding.l();
    }

    public final void showClearBagDialog(String title, String listOfExpiryItems) {
        // The dialog cannot be cancelled, so the user must either keep the bag or clear it.
        new AlertDialog.Builder(getHostActivity())
                .setTitle(title)
                .setMessage(listOfExpiryItems)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, this::onDialogCancel)
                .setNegativeButton(R.string.checkout_clear_bag, this::onDialogUpdate)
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
        if (cartSummary != null) {
            getPresenter().setContactlessEnabled(true);
            getPresenter().showPromotions(cartSummary);
        }
        KeyboardUtils.hideKeyboard(getHostActivity());
        if (FeatureFlags.isLoyaltyDisabled()) {
            saveStorage(getPresenter().getStorage());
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
        if (!FeatureFlags.isPayPalEnabled() && PaymentHelper.getPaymentType(preselected).equals(PaymentType.PAYPAL)) {
            preselected = null;
        }
        // Removal goes through the iterator so the list can shrink during the walk without a
        // ConcurrentModificationException.
        if (methods != null && !FeatureFlags.isPayPalEnabled()) {
            Iterator<PaymentMethod> iterator = methods.iterator();
            while (iterator.hasNext()) {
                if (PaymentHelper.getPaymentType(iterator.next()) == PaymentType.PAYPAL) {
                    iterator.remove();
                }
            }
        }
        binding.setPaymentsLoading(false);
        cartBinding.setPaymentsLoading(false);
        if (isGooglePayAvailable() && !binding.isGooglePayHidden()) {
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
                PaymentHelper.getDisplayNumber(selectedPayment);
            }
            if (PaymentHelper.isObleBex(selectedPayment)) {
                paymentText = getHostActivity().getString(R.string.checkout_default_payment,
                        getHostActivity().getString(PaymentHelper.getPaymentType(selectedPayment).getDescription()),
                        PaymentHelper.getDisplayNumber(selectedPayment));
            } else {
                paymentText = getHostActivity().getString(R.string.checkout_default_payment,
                        getHostActivity().getString(R.string.card), PaymentHelper.getDisplayNumber(selectedPayment));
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
    public void onViewHidden() {
        super.onViewHidden();
        // BottomSheetBehavior state 5 is STATE_HIDDEN. Hiding the view collapses the address sheet
        // fully.
        if (addressSheet.getState() != 5) {
            addressSheet.setState(5);
        }
    }

    public final void showComboSheet(ComboResponse response, OrderFreshCartSummaryResponse.CartItem item,
            Map<String, ComboResponse> comboMap, List<MasterPromotion> promotions) {
        binding.comboSheetLayout.setVisibility(View.VISIBLE);
        // State 3 is STATE_EXPANDED, so the combo sheet opens fully.
        comboSheet.setState(3);
        comboSheet.J0(false);
        comboSheet.Y0(true);
        ComboAdapter comboAdapter = new ComboAdapter(this, response, getPresenter().getStorage(), getPresenter().getComboConfig(), item, comboMap, promotions);
        // Orientation 0 is HORIZONTAL, so the combo cards scroll sideways without reversing.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext(), 0, false);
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
                        CheckoutFragment::onRemovePaymentCancel)
                .setPositiveButton(getHostActivity().getString(R.string.checkout_deals_remove),
                        this::onDialogConfirm)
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
}
