package app.checkout;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

import analytics.Analytics2;
import app.databinding.BaseFormBinding;
import app.databinding.CartCheckoutBinding;
import app.databinding.CounterCardBinding;
import app.databinding.FormBinding;
import app.injection.Callback2;
import app.mvp.BaseDialogView;
import app.payment.PaymentHelper;
import app.ui.common.AccessibleDialog;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.SnackbarMessage;
import app.util.KeyboardUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import util.SessionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Cart and checkout screen: shows the bag, then a checkout step with delivery, tip, points,
 * promotions and payment. It handles clicks here and hands the cart work to the presenter.
 */
public class CheckoutFragment extends BaseDialogView<CheckoutPresenter>
        implements CheckoutPresenter.BagView, ComboListAdapter.ComboActionListener {
    public BottomSheetBehavior<RelativeLayout> bottomSheet;
    public BottomSheetBehavior<RelativeLayout> pointsBottomSheet;
    public boolean favItemAdded;
    public Animation fabCloseAnimation;
    public SeekBar pointsSeekBar;
    public int lastPointsProgress;
    public AccessibleDialog cartHelper;
    public FormBinding cartBinding;
    public AccessibleDialog cartTotals;
    public BottomSheetHolder bottomSheetHolder;
    public CartCheckoutBinding binding;
    public BaseFormBinding promoBinding;
    public double tipAmount;
    public CounterCardBinding sheetBinding;
    public DriverTipAdapter adapter;
    public PaymentMethod selectedPayment;
    public OrderFreshCartSummaryResponse cartSummary;
    public SnackbarMessage snackbar;
    public List<MasterPromotion> promotions = new ArrayList<>();
    public FreshOrderPickupCartBody pickupCartBody = new FreshOrderPickupCartBody();
    public PointsToRedeem pointsToRedeem = new PointsToRedeem();
    public boolean checkoutInProgress = false;
    public boolean autoApply = false;
    public boolean driverTipIncluded = false;
    public String cardFirstName = "";
    public boolean curbsideRequested = false;
    public boolean artistTipApplied = false;
    public String selectedTip = null;
    public boolean contactlessDelivery = false;

    /**
     * Actions that can be taken on a promo code.
     */
    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE
    }

    private void selectItem(MasterProductGroupItem item, MasterProductDetailsResponse menu, int position, int groupId,
            int itemPosition, ArrayList options) {
        // The flag is set before the presenter call, so it stays true even if the add fails.
        favItemAdded = true;
        getPresenter().addQuickAddItemToCart(item, options, menu);
    }

    private void confirmCartClear(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        getPresenter().clearCartSession();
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
            promoBinding.promoCodeInput.clearFocus();
            // An empty or null entry only hides the keyboard and clears focus, and the method
            // returns false.
            if (promoBinding.promoCodeInput.getText() != null
                    && !promoBinding.promoCodeInput.getText().toString().isEmpty()) {
                applyPromoCode(promoBinding.promoCodeInput.getText().toString());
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
        promoBinding.promoCodeInput.clearFocus();
        if (promoBinding.promoCodeInput.getText() != null
                && !promoBinding.promoCodeInput.getText().toString().isEmpty()) {
            // The applying flag is raised only when there is a code, so an empty field leaves the
            // presenter state alone.
            getPresenter().setPromoApplying(true);
            applyPromoCode(promoBinding.promoCodeInput.getText().toString());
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
        getPresenter().resetCart();
    }

    private void announceCheckoutLanding() {
        binding.getRoot().announceForAccessibility(getActivity()
                .getString(com.gallavex.mobile.emea.tuki.R.string.accessibility_checkout_landing));
    }

    private void onEditDeliveryClick(View view) {
        getPresenter().trackDeliveryEdit(binding.deliveryAddressText.getText().toString().toLowerCase());
        (bottomSheetHolder = new BottomSheetHolder(getActivity(), "delivery", SessionUtils.isNewDeliverySheet()))
                .showSheet();
    }

    private void onApplyDriverTipClick(View view) {
        if (!cartBinding.secondInput.getText().toString().isEmpty()) {
            KeyboardUtils.hideKeyboard(getActivity());
            // The raw text is normalized first; if that yields an empty string nothing is parsed
            // and no tip is applied.
            String tip = normalizeTipInput(cartBinding.secondInput.getText().toString());
            if (!TextUtils.isEmpty(tip)) {
                try {
                    applyDriverTip(Double.parseDouble(tip));
                } catch (NumberFormatException exception) {
                    // an unparsable tip is ignored
                }
            }
            // Tracking runs whether or not the tip parsed, as long as the field was not empty.
            if (getPresenter().isTipTrackingEnabled()) {
                getPresenter().trackTipAction("driver tip:" + cartBinding.tipText.getText().toString().toLowerCase(Locale.ROOT));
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
        getPresenter().showPromotionsList(list);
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
        Analytics2.trackClick(view.getContext(), "drinks_cart");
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
        binding.promotionsSheet.sheetContent.setVisibility(View.GONE);
        // The summary is saved only when one has been loaded; the bottom bar is shown again either
        // way.
        if (cartSummary != null) {
            getPresenter().saveCartSummary(cartSummary);
        }
        binding.bottomBar.setVisibility(View.VISIBLE);
    }

    private void onSidesCartClick(View view) {
        Analytics2.trackClick(view.getContext(), "sides_cart");
        getPresenter().resetPendingLogin();
        getPresenter().trackQuickAddOn("sides");
        getPresenter().showSidesMenu();
    }

    private void onCloseClick(View view) {
        getPresenter().setAddressValid(false);
        getPresenter().goBack();
    }

    private void onMenuCartClick(View view) {
        Analytics2.trackClick(view.getContext(), "menu_cart");
        getPresenter().resetPendingLogin();
        getPresenter().trackQuickAddOn("menu");
        getPresenter().showLoadingState();
    }

    private void onTaxesClick(View view) {
        // Zero is formatted the same way as the totals string, so the comparison is like for like.
        // The breakdown toggles only when taxes and fees are not zero. cartSummary must not be
        // null here.
        String zeroPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        if (cartSummary.getTotals() != null
                && !cartSummary.getTotals().getTaxesAndFeesTotalString(binding.getIsDelivery()).equalsIgnoreCase(zeroPrice)) {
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
        showPaydiantPromotions(list);
        getPresenter().trackPromotionsShown();
    }

    private void onEditLocationClick(View view) {
        getPresenter().setEditingLocation(true);
        getPresenter().trackEditAction("location - edit");
        // The delivery tab choice is stored before the location screen opens.
        getPresenter().getStorage().saveIsDeliveryTabSelected("delivery".equalsIgnoreCase(getPresenter().getFulfillmentType()));
        // Only the first offer is checked. The presenter gets true when it has an offer id or
        // promo code and permission is not granted; in every other case it gets false.
        if (cartSummary.getOffers() != null && !cartSummary.getOffers().isEmpty()
                && (cartSummary.getOffers().get(0).offerId != null
                || cartSummary.getOffers().get(0).getPromoCode() != null)) {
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
        confirmPointsRedemption();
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
        pointsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.dimBackground.setVisibility(View.GONE);
        binding.pointsSheet.dimView.setVisibility(View.GONE);
        sheetBinding.setPointsVisible(false);
    }

    private void onBannerClose(View view) {
        binding.bannerLayout.setVisibility(View.GONE);
        getPresenter().trackBannerDismiss(binding.bannerText.getText().toString());
    }

    private void onCartTotalsAction(Callback2 callback, View view) {
        cartTotals.dismiss();
        callback.onAction();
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
                    CheckoutAnalyticsTracker.trackAction("slider increase points", "increase points", getPresenter().getAnalyticsManager());
                } else {
                    CheckoutAnalyticsTracker.trackAction("slider decrease points", "decrease points", getPresenter().getAnalyticsManager());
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
        getPresenter().trackRemovePromotions(binding.removePromotionsText.getText().toString());
    }

    private void onPointsApplyClick(View view) {
        binding.dimBackground.setVisibility(View.GONE);
        binding.pointsSheet.dimView.setVisibility(View.GONE);
        ProgressBar bar = pointsSeekBar;
        // Points are applied only when the slider exists; the sheet is hidden in both cases.
        if (bar != null) {
            int progress = bar.getProgress();
            // The progress value picks both the amount and its group, so both come from the same
            // reading.
            applyRedeemPoints(progress, groupIndexOf(progress));
        }
        pointsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void onCloseBagClick(View view) {
        // Storage is saved only when the tooltip is already gone and tooltips are enabled.
        if (binding.tooltipLayout.getVisibility() == View.GONE && SessionUtils.isTooltipEnabled()) {
            saveStorage(getPresenter().getStorage());
        }
        // autoApply is cleared before any branch, so an early return still leaves it false.
        autoApply = false;
        if (binding.getIsDelivery() && binding.getIsCheckoutStep()) {
            openGuestLegal();
            // On the delivery checkout path the view resets only when it is not expanded.
            if (!binding.getIsExpanded()) {
                resetCheckoutView();
            }
            return;
        }
        if (!binding.getIsDelivery() && binding.getIsCheckoutStep() && getPresenter().isSaTipSupported()) {
            getDriverTipTab();
            return;
        }
        if (cartSummary != null) {
            getPresenter().setBagVisible(true);
            getPresenter().saveCartSummary(cartSummary);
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
                resetCheckoutView();
            }
            updateCheckoutButton();
            refreshPaymentViews();
        }
        Analytics2.trackClick(view.getContext(), "close_bag");
        KeyboardUtils.hideKeyboard(getActivity());
        getPresenter().getStorage().clearSubmitState();
        getPresenter().getStorage().setSubmitOrderStatus(Boolean.FALSE);
        // The button is refreshed again at the end, because the curbside branch above may have
        // changed the checkout state.
        updateCheckoutButton();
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
        Analytics2.trackClick(view.getContext(), "close_bag");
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
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setDraggable(false);
        bottomSheet.setUpdateImportantForAccessibilityOnSiblings(true);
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
        getPresenter().trackCartItemRemoved(cartSummary, false, false);
        // Reorder data is cleared here before the sheet closes; the cancel path below leaves it in
        // place.
        getPresenter().getStorage().clearReorderData();
        getPresenter().getStorage().isReorderClick(false);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        getPresenter().addItemToCart(null);
        getPresenter().resetCheckout();
    }

    private void onCancelReorderClick(View view) {
        getPresenter().trackCartItemRemoved(cartSummary, false, false);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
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
            showOffersSheet();
        } else {
            showPromotionsSheet();
        }
    }

    private void onOrderErrorDismiss(DialogInterface dialogInterface, int i) {
        getPresenter().clearOrderError();
        // The error is cleared before the reload so the reloaded cart does not show it again.
        getPresenter().reloadCart();
    }

    private void onContinueOrderClick(View view) {
        // The checkout trace starts before any view change, so the timing includes the transition.
        PageLoadTracker.getInstance().startTrace(ScreenName.CHECKOUT);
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
                getPresenter().trackContinueOrder(binding.continueButton.getText().toString().toLowerCase());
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
                    getPresenter().clearTips();
                    getPresenter().getStorage().isEditButtonClicked(false);
                    selectedTip = "15%";
                    adapter.setSelectedTip("15%");
                    onTipSelected("15%", tipAmount);
                }
                // The tip is applied with the current tipAmount whether or not the reset above
                // ran.
                applyDriverTip(tipAmount);
                showDriverTipSection();
            }
            showPaymentSection();
            updateTotals();
            // The presenter is told the payment type before any card flow starts.
            PaymentType type = PaymentHelper.getPaymentType(selectedPayment);
            getPresenter().updatePaymentMethod(binding.getIsPickup(), type);
            if (PaymentHelper.isObleBex(selectedPayment)) {
                launchPaymentFlow(false, "", driverTipIncluded);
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
        validatePhoneNumber();
        if (!validateContactInfo(true, false)) {
            return;
        }
        if (binding.getIsPhoneRequired() && binding.getIsPhoneVisible() && !validatePhoneNumber()) {
            return;
        }
        if (!validateFulfillment()) {
            return;
        }
        PaymentMethod payment = selectedPayment;
        // A payment id of "0" places the order with the cart total, or 0.0 when there are no
        // totals. Any other payment goes through submitOrder. cartSummary must not be null.
        if (payment != null && payment.paymentId.equalsIgnoreCase("0")) {
            placeOrderWithTotal(cartSummary.getTotals() != null ? cartSummary.getTotals().getTotal() : 0.0);
        } else {
            submitOrder();
        }
        // The tips and items are put on the body after the submit call above has already been
        // made.
        if (!binding.getIsDelivery() && getPresenter().isSaTipSupported() && cartSummary.getTotals() != null) {
            // tips are sent in cents
            BigDecimal tipsInCents = BigDecimal.valueOf(cartSummary.getTotals().getTips()).multiply(BigDecimal.valueOf(100L));
            // intValue drops any fraction of a cent. For example, a tip of 2.505 becomes 250.5 and
            // is sent as 250.
            pickupCartBody.setTips(tipsInCents.intValue());
        }
        List<OrderFreshCartSummaryResponse.CartItem> updateItems = new ArrayList<>();
        FreshItems freshItems = new FreshItems();
        if (cartSummary.getCartItems() != null) {
            // Items with null or empty options are left out of the update list entirely.
            for (int index = 0; index < cartSummary.getCartItems().size(); index++) {
                if (cartSummary.getCartItems().get(index).getOptions() != null
                        && !cartSummary.getCartItems().get(index).getOptions().isEmpty()) {
                    // keep only options that are available and in stock
                    List<CartOption> availableOptions = new ArrayList<>(cartSummary.getCartItems().get(index).getOptions());
                    // The loop reads the original list while removing from the copy, so nothing is
                    // changed during the loop.
                    for (CartOption option : cartSummary.getCartItems().get(index).getOptions()) {
                        if (option.isAvailable() && option.isInStock()) {
                            continue;
                        }
                        availableOptions.remove(option);
                    }
                    // An item whose options were all filtered out is still sent, with an empty
                    // option list.
                    cartSummary.getCartItems().get(index).setOptions(availableOptions);
                    updateItems.add(cartSummary.getCartItems().get(index));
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
                PageLoadTracker.getInstance().restartTrace(ScreenName.PLACE_ORDER);
            } else {
                PageLoadTracker.getInstance().startTrace(ScreenName.PLACE_ORDER);
            }
        }
    }
}
