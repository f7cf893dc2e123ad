package app.checkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ProgressDialog;
import app.injection.Callback2;
import app.mvp.BaseDialogView;
import app.elrinex.PromoDetailsPresenter;
import app.databinding.CartCheckoutBinding;
import app.databinding.FormBinding;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.KeyboardUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.Locale;

import app.compat.ContextColorCompat;

import org.json.JSONException;
import org.json.JSONObject;

import wallet.api.WalletData;
import wallet.api.WalletResultParser;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter> implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {
    public CartAdapter adapter;
    public PromoDetailsPresenter.PendingOfferAction cardOptions;
    public int couponProgress;
    public int pointsIndex;
    public BottomSheetBehavior<RelativeLayout> bottomSheet;
    public CartCheckoutBinding binding;
    public FormBinding cartBinding;
    public ProgressDialog progressDialog;

    public DriverTipAdapter tipAdapter;

    public String[] timeSlots;

    public PaymentMethodsResponse paymentMethodsResponse;
    public OrderFreshCartSummaryResponse cartSummary;
    public FreshOrderPickupCartBody pickupCartBody = new FreshOrderPickupCartBody();

    public double driverTipAmount, tipAmount;
    public boolean checkoutInProgress = false;

    public boolean awaitingRefresh = false;
    public boolean driverTipIncluded = false;

    public EditText promoCodeField;
    public TextWatcher cardNumberWatcher;
    public String cardFirstName = "";
    public boolean hasBillingAddress = false;

    public int selectedTipIndex = -1;
    public boolean autoApply = false;
    public String selectedTip = null;
    public boolean customTipActive = false;
    public String cardNetwork = "";

    /**
     * Re-validates the delivery form field it is attached to after each edit.
     */
    public class FieldValidationWatcher implements TextWatcher {
        public View view;

        public FieldValidationWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any field that is not the primary field is treated as the secondary one. The shared
            // step always runs afterwards.
            if (view == getCheckoutBinding(CheckoutFragment.this).deliveryLocationForm.primaryField) {
                CheckoutFragment fragment = CheckoutFragment.this;
                onFieldEdited(fragment, getCheckoutBinding(fragment).deliveryLocationForm.primaryField);
                afterPrimaryFieldEdited(CheckoutFragment.this);
            } else {
                CheckoutFragment fragment = CheckoutFragment.this;
                onFieldEdited(fragment, getCheckoutBinding(fragment).deliveryLocationForm.secondaryField);
                afterSecondaryFieldEdited(CheckoutFragment.this);
            }
            afterFieldEdited(CheckoutFragment.this);
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    }

    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE,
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

        tipAdapter = new DriverTipAdapter(getHostActivity(), timeSlots, new DriverTipAdapter.DriverTipListener() {
            @Override
            public void onItemSelected(String data) {
                selectedTip = data;

                getCartStore(CheckoutFragment.this).itemList.announceForAccessibility(data + " " + activityForTabAnnouncement(CheckoutFragment.this).getString(R.string.delivery_checkout_selected_tab));
                // Choosing Other opens the custom amount input with a ".00" placeholder, resizes
                // the window for the keyboard and clears terms acceptance.
                if (data.equals(activityForOtherTipCheck(CheckoutFragment.this).getResources().getString(R.string.other))) {
                    String storeName = "driver tip - " + data + "s";
                    getCartStore(CheckoutFragment.this).secondInput.setText(".00");
                    activityForTipWindow(CheckoutFragment.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    getCartStore(CheckoutFragment.this).footerLayout.setVisibility(View.VISIBLE);
                    getCartStore(CheckoutFragment.this).secondInput.requestFocus();
                    KeyboardUtils.showKeyboard(activityForShowKeyboard(CheckoutFragment.this));
                    setTermsAccepted(CheckoutFragment.this, false);
                    toggleDeliveryVisibility(CheckoutFragment.this, true);
                    if (((CheckoutPresenter) presenterForOtherTipCheck(CheckoutFragment.this)).isDelivery()) {
                        ((CheckoutPresenter) presenterForOtherTipTracking(CheckoutFragment.this)).trackTipDriver(storeName);
                    }
                } else {
                    KeyboardUtils.hideKeyboard(activityForHideKeyboard(CheckoutFragment.this));
                    getCartStore(CheckoutFragment.this).footerLayout.setVisibility(View.GONE);
                    getCartStore(CheckoutFragment.this).helperText.setVisibility(View.GONE);
                    setTipInputVisible(CheckoutFragment.this, false);
                }
                // Percentage tips are priced right away from the order total, for delivery orders
                // only.
                if (((CheckoutPresenter) presenterForDeliveryTipCheck(CheckoutFragment.this)).isDelivery() && !data.equals(activityForDeliveryTipCheck(CheckoutFragment.this).getResources().getString(R.string.other))) {
                    String tipType = "driver tip - " + data + "percent";
                    CheckoutFragment c = CheckoutFragment.this;
                    c.driverTipAmount = ((CheckoutPresenter) presenterForDeliveryTipAmount(CheckoutFragment.this)).calculateTipAmount(selectedTip, getCartSummary(CheckoutFragment.this).getOrderTotalAmountForDriverTip(((CheckoutPresenter) presenterForDeliveryTipStorage(CheckoutFragment.this)).getStorage()));
                    CheckoutFragment c1 = CheckoutFragment.this;
                    onDriverTipCalculated(c1, c1.driverTipAmount);
                    ((CheckoutPresenter) presenterForDeliveryTipTracking(CheckoutFragment.this)).trackTipDriver(tipType);
                }
                // In-store tips are calculated only when SA tips are supported. "No tip" also goes
                // through calculateTipAmount here.
                if (!((CheckoutPresenter) presenterForStoreTipCheck(CheckoutFragment.this)).isDelivery() && ((CheckoutPresenter) presenterForStoreTipSupport(CheckoutFragment.this)).isSaTipSupported()) {
                    if (!data.equals(activityForStoreTipCheck(CheckoutFragment.this).getResources().getString(R.string.other))) {
                        CheckoutFragment c = CheckoutFragment.this;
                        c.driverTipAmount = ((CheckoutPresenter) presenterForStoreTipAmount(CheckoutFragment.this)).calculateTipAmount(selectedTip, getCartSummary(CheckoutFragment.this).getOrderTotalAmountForDriverTip(((CheckoutPresenter) presenterForStoreTipStorage(CheckoutFragment.this)).getStorage()));
                        CheckoutFragment c1 = CheckoutFragment.this;
                        onDriverTipCalculated(c1, c1.driverTipAmount);
                    }
                }
            }

            @Override
            public String getDescription(String title) {
                // "No tip" shows zero. A percentage shows its computed amount. "Other" shows the
                // order total only once a custom tip tab is stored; otherwise it returns null.
                if(title.equals(activityForNoTipLabel(CheckoutFragment.this).getResources().getString(R.string.no_tip))) {
                    return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
                } else if(!title.equals(activityForPercentTipLabel(CheckoutFragment.this).getResources().getString(R.string.other))) {
                        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(((CheckoutPresenter) presenterForPercentTipAmount(CheckoutFragment.this)).calculateTipAmount(title, getCartSummary(CheckoutFragment.this).getOrderTotalAmountForDriverTip(((CheckoutPresenter) getPresenterForTip(CheckoutFragment.this)).getStorage()))));
                    } else {
                        String customTipApplied = ((CheckoutPresenter) presenterForCustomTipTab(CheckoutFragment.this)).getDriverTipTab();
                        if (customTipApplied != null && customTipApplied.equals(activityForCustomTipLabel(CheckoutFragment.this).getResources().getString(R.string.other))) {
                            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(getOrderTotal(CheckoutFragment.this)));
                        }
                    }
                return null;
            }
        });
        // Stable ids let the grid keep its item views when the data is refreshed.
        tipAdapter.setHasStableIds(true);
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
        int pointsLeft = this.couponProgress % CartUtils.getPointsForReward(getPresenter().getStorage());
        binding.includedMap.totalPointsText.setText(CurrencyFormatter.formatWholeAmount(totalPoints));
        binding.includedMap.setPointsBalance(CartUtils.formatCount(pointsIndex));
        binding.includedMap.setPointsProgress(CartUtils.formatCount(couponProgress - pointsLeft));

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
        // the service fee and the county disclaimer. Everything else hides all three.
        if (getPresenter().isStoreInCalifornia()) {
            binding.setPointsApplied(true);
            binding.setTipsVisible(true);
            showCaliforniaDisclaimer();
        } else if(getPresenter().isZipCodeRestricted()){
            binding.setPointsApplied(true);
            binding.setServiceFeeShown(true);
            binding.loyaltyText.setText(getHostActivity().getString(R.string.disclaimer_for_suffolk_county));
        }else {
            binding.setPointsApplied(false);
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
        // Validation fails only when a free item is added and the code is empty or invalid. In
        // every other case it passes and the error views are reset.
        if (binding.isFreeItemAdded() && (StringUtils.isNullOrEmpty(promoCode) || getPresenter().isInvalidSecurityCode(promoCode))) {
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
                binding.addressInputLayout.setBackground(ContextColorCompat.getDrawable(getHostActivity(), R.drawable.bg_error_promo_code));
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
                CartUtils.trackStateEvent(((CheckoutPresenter) presenterForRemoveDealTracking(CheckoutFragment.this)).getAnalyticsManager(), "bag", "bag", "bag",
                        activityForRemoveDealTracking(CheckoutFragment.this).getString(R.string.promo_checkout_remove_deal_alert_description));
                // Removal needs explicit confirmation. The negative button only dismisses the
                // dialog.
                new AlertDialog.Builder(getDialogContext(CheckoutFragment.this)).setMessage(R.string.promo_checkout_remove_deal_alert_description)
                        .setPositiveButton(getRightCtaContext(CheckoutFragment.this).getString(R.string.promo_remove_deal_alert_right_cta), (dialog, which) -> onRemoveOfferConfirmed(offer, dialog, which))
                        .setNegativeButton(getLeftCtaContext(CheckoutFragment.this).getString(R.string.promo_remove_deal_alert_left_cta), (dialog, which) -> {
                            dismissDialog(dialog, which);
                        })
                        .create().show();
            }

            @Override
            public void onLinkSelected(String offerTitle, String offerSubTitle) {
                ((CheckoutPresenter) presenterForDealLink(CheckoutFragment.this)).showCardConfiguration(offerTitle, PromoDetailsPresenter.PendingOfferAction.REMOVE_DEAL, offerSubTitle);
            }

            private void onRemoveOfferConfirmed(Offer offer, DialogInterface dialog, int which) {
                ((CheckoutPresenter) getPresenterForOffer(CheckoutFragment.this)).removeOffer(offer);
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
                showStoreClosedPopup(new Callback2() {
                    @Override
                    public void execute() {

                        ((CheckoutPresenter) presenterForStoreClosed(CheckoutFragment.this)).openCart();
                    }
                });
            } else {
                binding.includedBottomBar.bottomBarLayout.setVisibility(View.VISIBLE);
                binding.setLocationSelected(true);
                binding.setWarningShown(false);
                cartSummary = new OrderFreshCartSummaryResponse();
                cartSummary.setCartItems(response.getDetail().getCartItems());
                loadCartImages(getPresenter().getImageBaseUrl());
                binding.setFreshCartSummary(cartSummary);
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
                        showErrorDialog(response.title, response.messageBody);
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
                    WalletData walletData = WalletData.fromIntent(data);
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
                    resetPaymentViews();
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
                    Status status = WalletResultParser.getStatus(data);
                    if (status != null) {
                        showWalletError(status.getStatusCode());
                    }
                    resetPaymentViews();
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
            tipAmount = getPresenter().calculateTipAmount(tip, cartSummary.getOrderTotalAmountForDriverTip(getPresenter().getStorage()));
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
        if (!getPresenter().isValidDeliveryLocation(binding.deliveryLocationForm.locationInput.getText().toString())) {
            // Only the first invalid field is recorded, because an existing reference is never
            // overwritten.
            if (promoCodeField == null) {
                promoCodeField = binding.deliveryLocationForm.locationInput;
            }
            binding.deliveryLocationForm.setErrorShown(true);
            // Empty input gets the required-field message. Non-empty invalid input gets the
            // invalid-field message.
            if (TextUtils.isEmpty(binding.deliveryLocationForm.locationInput.getText().toString())) {
                binding.deliveryLocationForm.errorText.setText(R.string.error_fields_required_delivery_loc);
            } else {
                binding.deliveryLocationForm.errorText.setText(R.string.info_edit_invalid_field);
            }
            return false;
        }
        binding.deliveryLocationForm.setErrorShown(false);
        binding.refreshBindings();
        return true;
    }

    @Override
    public void updateStorageNotice(Storage storage) {
        // The notice is shown only when the feature is enabled, the text is non-empty and the user
        // has not hidden it.
        if (getPresenter().isStorageNoticeEnabled() && !TextUtils.isEmpty(CartUtils.getStorageNotice(storage)) && !SubwayApplication.isNoticeHidden()) {
            binding.noticeLayout.setVisibility(View.VISIBLE);
            binding.noticeText.setText(CartUtils.getStorageNotice(storage));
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

            resetPaymentViews();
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
}
