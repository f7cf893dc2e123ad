package app.checkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ProgressDialog;
import app.ui.LayoutUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;

import app.payment.PaymentHelper;
import app.payment.Optional;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import util.DateUtils;

import injection.Callback;

import app.mvp.BaseDialogView;
import org.json.JSONObject;

import app.databinding.CounterCardBinding;
import app.databinding.CartCheckoutBinding;
import app.databinding.BannerBinding;
import app.databinding.FormBinding;
import app.util.CartUtils;
import app.util.CustomSnackbar;
import util.StringUtils;

public class CheckoutFragment extends BaseDialogView<CheckoutPresenter>
        implements CheckoutPresenter.BagView, PaymentDialogHost.CardSelectionListener {
    private static final String GOOGLE_PAY_PAYMENT_ID = "0";
    private static final String EXTERNAL_GIFT_CARD_PAYMENT_ID = "1";

    public CartCheckoutBinding binding;
    public FormBinding cartBinding;
    public CounterCardBinding sheetBinding;
    public CartAdapter adapter;

    public int pointsIndex;
    public int listPosition;
    public List<ObleBex> cards;
    public ObleBex selectedCard;
    public PaymentMethod selectedPayment;
    public boolean cardCoversTotal;
    public BottomSheetBehavior<RelativeLayout> addressSheet;
    public BottomSheetBehavior<RelativeLayout> bottomSheet;
    public OrderFreshPickUpTimesResponse pickUpTimes;
    public boolean cartLoaded = false;
    public boolean driverTipIncluded = false;
    public boolean tipDisplayed = false;
    public boolean cardsLoaded = false;
    public boolean timesShown = false;
    public boolean googlePayEnabled = false;

    public boolean favItemAdded;
    public boolean favItemUpdated;
    public boolean cartItemRemoved;

    public String[] values;
    public String text;
    public ProgressDialog progressDialog;
    public OrderFreshCartSummaryResponse cartSummary;
    public ROStore store;
    public PaymentMethodsResponse paymentMethodsResponse;
    public Double totalAmount = 0.0;
    public String addressText = "";
    public w8.m_2 paymentsClient;
    public CustomSnackbar snackbar;
    public TextWatcher firstNameWatcher;
    public TextWatcher lastNameWatcher;
    public TextWatcher phoneWatcher;
    public TextWatcher emailWatcher;
    public FreshOrderPickupCartBody pickupCartBody = new FreshOrderPickupCartBody();
    public FreshOrderPickupCartBody updatedCartBody = new FreshOrderPickupCartBody();
    public PointsToRedeem pointsToRedeem = new PointsToRedeem();
    public int[] paymentIcons;

    public boolean hasComboItems = false;

    public void bindGiftCard(ObleBex obleBex) {
        if (obleBex != null) {
            // If the card is the selected payment, its balance is shown and discount eligibility
            // follows from the balance check. Otherwise the card is appended to cards, so calling
            // this repeatedly with the same card adds duplicates.
            if (selectedPayment != null && selectedPayment.paymentId.equals(obleBex.paymentId)) {
                binding.setAddonVisible(true);
                cartBinding.setSubmitting(true);
                binding.grandTotalText.setText(getContext().getString(R.string.gift_card_available_balance, formatObleBexBalance(obleBex)));
                binding.grandTotalText.setContentDescription(getContext().getString(R.string.gift_card_available_balance, formatObleBexBalanceForAccessibility(obleBex)));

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
        CartUtils.trackStateEvent(getPresenter().getAnalyticsManager(), "bag", "bag", "bag", getContext().getResources().getString(R.string.maximum_quantity_message));

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.maximum_quantity_title))
                .setMessage(getContext().getString(R.string.maximum_quantity_message))
                .setPositiveButton(getContext().getString(R.string.maximum_quantity_alert_button), (dialog1, which) -> onNegativeDialog(dialog1, which)).setCancelable(false)
                .create();
        dialog.show();

        // The button exists only after show(), so the content description must be set afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getContext().getString(R.string.maximum_quantity_alert_button).toLowerCase());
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
        w8.f_2 readyToPayRequest = w8.f_2.H(isReadyToPayRequestOptional.get().toString());
        paymentsClient.b(readyToPayRequest).c(getContext(), task -> onReadyToPayResult(task));
    }

    public final void showPickupTimes() {

        binding.setPickupTimeEditable(false);

        // With no available times, only an error dialog is shown and the list is not built. The
        // pickup-time field was already made non-editable above.
        if (pickUpTimes.availableTimes == null || pickUpTimes.getAvailableTimes() == null || pickUpTimes.getAvailableTimes().isEmpty()) {
            CartUtils.trackStateEvent(getPresenter().getAnalyticsManager(), "order checkout", "order checkout", "order checkout", getContext().getString(R.string.checkout_pickup_times_error));
            new AlertDialog.Builder(getContext()).setMessage(R.string.checkout_pickup_times_error).setPositiveButton("OK", (dialog, which) -> {
                onPositiveDialog(dialog, which);
            }).create().show();
            return;
        }
        getPresenter().trackPickupTimeModal();
        binding.accountText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        binding.accountText.setText(getContext().getString(R.string.select_a_pickup_time_header));
        binding.accountText.setContentDescription(getContext().getString(R.string.accessibility_pickup_time_carat));
        // A new layout manager and divider are attached on every call. Item decorations
        // accumulate, so repeated calls add further dividers.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());
        Drawable dividerDrawable = l0.a_2.e(getContext(), R.drawable.list_item_divider);
        if (dividerDrawable != null) {
            decoration.setDrawable(dividerDrawable);
        }
        binding.addonsRecycler.setLayoutManager(linearLayoutManager);
        binding.addonsRecycler.addItemDecoration(decoration);
        binding.addonsRecycler.setAdapter(new RecyclerView.Adapter<ClickableViewHolder>() {

            // Display strings are computed once, when the adapter is created. They index in
            // parallel with availableTimes, and position 0 is treated as ASAP.
            public List<String> displayStrings = getPickUpTimes(CheckoutFragment.this).getDisplayStrings(getDisplayStringsActivity(CheckoutFragment.this));

            private void selectTime(BannerBinding binding, int position) {
                try {
                    // Taps at positions past the end of availableTimes are ignored, but the sheet
                    // below is still hidden. Any exception in selection is swallowed for the same
                    // reason, so the sheet closes regardless.
                    if (displayStrings != null && getPickUpTimes(CheckoutFragment.this) != null && getPickUpTimes(CheckoutFragment.this).availableTimes != null && position < getPickUpTimes(CheckoutFragment.this).availableTimes.size()) {

                        // Position 0 is tracked as "ASAP" instead of its display text. Other
                        // positions are tracked only when a display string exists for them.
                        if (position == 0)
                            ((CheckoutPresenter) getAsapTrackingPresenter(CheckoutFragment.this)).trackPickupTimeSelected("ASAP");
                        else if (position < displayStrings.size())
                            ((CheckoutPresenter) getTimeTrackingPresenter(CheckoutFragment.this)).trackPickupTimeSelected(displayStrings.get(position));

                        String selectedTime = getPickUpTimes(CheckoutFragment.this).availableTimes.get(position);
                        ((CheckoutPresenter) getPickupTimePresenter(CheckoutFragment.this)).setPickupTime(selectedTime);

                        if (((CheckoutPresenter) getSelectedTimePresenter(CheckoutFragment.this)).getSelectedPickUpTime().equalsIgnoreCase(selectedTime)) {
                            binding.iconImage.setVisibility(View.VISIBLE);
                        } else {
                            binding.iconImage.setVisibility(View.GONE);
                        }

                        getBinding(CheckoutFragment.this).zipText.setText(DateUtils.formatStoreTime(selectedTime));
                        ((CheckoutPresenter) getMenuRefreshPresenter(CheckoutFragment.this)).refreshMenu();
                        // update the cart with pick up time
                        FreshOrderPickupCartBody cartBody = new FreshOrderPickupCartBody();
                        cartBody.setPickupTime(selectedTime);
                        ((CheckoutPresenter) getCartUpdatePresenter(CheckoutFragment.this)).submitCartUpdate(null, cartBody);
                        getProgressDialog(CheckoutFragment.this).show();
                    }

                    getBottomSheet(CheckoutFragment.this).setState(BottomSheetBehavior.STATE_HIDDEN);
                } catch (Exception e) {
                }
            }

            @Override
            public void onBindViewHolder(ClickableViewHolder holder, int position) {

                holder.setPosition(position);

                setCardSelector(CheckoutFragment.this, (BannerBinding) h1.f_2.a(holder.itemView));

                if (getCardSelector(CheckoutFragment.this) != null) {
                    // Row 0 gets the "next available" label and the last row gets the "last call"
                    // label. With a single time, row 0 wins, because it is checked first.
                    if (position == 0) {
                        getCardSelector(CheckoutFragment.this).titleText.setText(getNextAvailableActivity(CheckoutFragment.this).getString(R.string.checkout_pickup_times_next_available));
                    } else if (position == getPickUpTimes(CheckoutFragment.this).availableTimes.size() - 1) {
                        getCardSelector(CheckoutFragment.this).titleText.setText(getLastCallActivity(CheckoutFragment.this).getString(R.string.checkout_pickup_times_last_call));
                    } else {
                        getCardSelector(CheckoutFragment.this).titleText.setText("");
                    }
                }

                if (getCardSelector(CheckoutFragment.this) != null && displayStrings != null && position < displayStrings.size()) {
                    if (position == 0) {
                        // The check icon shows only on the row whose time equals the presenter's
                        // selected pickup time, ignoring case.
                        if (getPickUpTimes(CheckoutFragment.this) != null && getPickUpTimes(CheckoutFragment.this).availableTimes != null && position < getPickUpTimes(CheckoutFragment.this).availableTimes.size() && ((CheckoutPresenter) getFirstTimePresenter(CheckoutFragment.this)).getSelectedPickUpTime().equalsIgnoreCase(getPickUpTimes(CheckoutFragment.this).availableTimes.get(position))) {
                            getCardSelector(CheckoutFragment.this).iconImage.setVisibility(View.VISIBLE);
                        } else {
                            getCardSelector(CheckoutFragment.this).iconImage.setVisibility(View.GONE);
                        }
                        // Only the text before the first period of the first display string is
                        // kept. For example, "12:30. Today" yields "12:30", which is appended
                        // after the "ready by" label.
                        String readyBy = displayStrings.get(0).trim().split("[.]")[0];
                        getCardSelector(CheckoutFragment.this).subtitleText.setText(getFirstPositionActivity(CheckoutFragment.this).getString(R.string.pickupTimeFirstPositionText) + " " + getReadyByActivity(CheckoutFragment.this).getString(R.string.order_confirm_ready_by) + " " + readyBy);
                    } else {
                        if (getPickUpTimes(CheckoutFragment.this) != null && getPickUpTimes(CheckoutFragment.this).availableTimes != null && position < getPickUpTimes(CheckoutFragment.this).availableTimes.size() && ((CheckoutPresenter) getTimeCheckPresenter(CheckoutFragment.this)).getSelectedPickUpTime().equalsIgnoreCase(getPickUpTimes(CheckoutFragment.this).availableTimes.get(position))) {
                            getCardSelector(CheckoutFragment.this).iconImage.setVisibility(View.VISIBLE);
                        } else {
                            getCardSelector(CheckoutFragment.this).iconImage.setVisibility(View.GONE);
                        }
                        getCardSelector(CheckoutFragment.this).subtitleText.setText(displayStrings.get(position));
                    }
                    setEditing(CheckoutFragment.this, true);
                }

                if (getCardSelector(CheckoutFragment.this) != null) {
                    if (getPickUpTimes(CheckoutFragment.this) != null && getPickUpTimes(CheckoutFragment.this).availableTimes != null && position < getPickUpTimes(CheckoutFragment.this).availableTimes.size() && ((CheckoutPresenter) getCurbsidePresenter(CheckoutFragment.this)).isWithinTimeWindow(store.getStoreCurbsideTimeForToday(getCurbsideTimeActivity(CheckoutFragment.this)), TimeFormatUtils.parseIsoDateWithLog(getPickUpTimes(CheckoutFragment.this).availableTimes.get(position)))) {
                        getCardSelector(CheckoutFragment.this).actionText.setVisibility(View.GONE);
                    } else {
                        getCardSelector(CheckoutFragment.this).actionText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BannerBinding binding = (BannerBinding) h1.f_2.g(getInflaterActivity(CheckoutFragment.this).getLayoutInflater(), R.layout.checkout_times_list_item, null, false);
                return new ClickableViewHolder(binding, position -> selectTime(binding, position));
            }

            @Override
            public int getItemCount() {
                return getPickUpTimes(CheckoutFragment.this).availableTimes.size();
            }
        });

        // The sheet is collapsed to the default peek height after the list adapter is in place.
        int peekHeight = (int) getContext().getResources().getDimension(R.dimen.bottom_sheet_default_peek_height);
        addressSheet.setPeekHeight(peekHeight);
        addressSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void showRemovalSnackbar(String message) {
        // A visible snackbar is replaced only when LayoutUtils reports it at or past HIGH
        // priority. Otherwise this message is dropped.
        if (snackbar != null && snackbar.isShown()) {
            if (!LayoutUtils.isAtOrAfter(snackbar, CustomSnackbar.Priority.HIGH)) {
                return;
            }
            snackbar.dismiss();
        }

        snackbar = new CustomSnackbar.Builder(binding.itemsRecycler,
                message,
                R.color.white,
                R.color.grey_3)
                .setActionType(CustomSnackbar.ActionType.ACTION_ICON)
                .setIconRes(R.drawable.ic_trash)
                .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                .setTopMargin((int) LayoutUtils.dpToPx(56.0F, getContext()))
                .build();

        getPresenter().logBagEvent(message);
        snackbar.show();

        Handler handler = new Handler(Looper.getMainLooper());
        // cancelPendingUpdate runs on the main thread three seconds after the snackbar is shown,
        // independent of whether it was dismissed earlier.
        handler.postDelayed(() -> cancelPendingUpdate(), 3000L);
    }

    @Override
    public void showCartMessages() {
        if (favItemAdded) {
            favItemAdded = false;
            showSuccessMessage(getContext().getString(R.string.fav_item_added));
        }

        // The "updated" message needs both the local flag and the stored update-click flag. Both
        // are cleared together so it shows only once.
        if (favItemUpdated && getPresenter().getStorage().isUpdateClick()) {
            favItemUpdated = false;
            getPresenter().getStorage().setUpdateClick(false);
            showSuccessMessage(getContext().getString(R.string.fav_item_updated));
        }

        // Both the local flag and the stored flag can request a removal snackbar. If both are set,
        // the second call goes through the priority check above.
        if (cartItemRemoved) {
            cartItemRemoved = false;
            showRemovalSnackbar(getContext().getString(R.string.cart_item_removed));
        }

        if (getPresenter().getStorage().isItemRemoved()) {
            getPresenter().getStorage().setItemRemoved(false);
            showRemovalSnackbar(getContext().getString(R.string.cart_item_removed));
        }
    }

    public final void updateCheckoutButton(OrderFreshCartSummaryResponse summaryResponse) {
        try {
            // Java binds && tighter than ||, so the button is disabled when pointsIndex lies in 0
            // up to (but not including) the reward's point count, or whenever totalAmount is zero
            // or below. A negative pointsIndex alone never disables it.
            if (pointsIndex >= 0 && pointsIndex < CartUtils.getPointsForReward(getPresenter().getStorage()) || totalAmount <= 0.0) {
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
                String pointValue = String.valueOf((int) (BigDecimal.valueOf(cartSummary != null && cartSummary.getTotals() != null ? CartUtils.getCartTotal(cartSummary) : 0.0).setScale(2, RoundingMode.HALF_EVEN).doubleValue() * 10.0));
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
                getPresenter().getStorage().setTotalRewardsPoint(cartSummary.getTotals() != null ? "" + cartSummary.getTotals().getSubTotal() : "0.00");
                Drawable drawable;
                // The French logo is used only when the default locale exactly equals Canadian
                // French. Other French locales get the standard icon.
                if (Locale.getDefault().equals(Locale.CANADA_FRENCH)) {
                    drawable = l0.a_2.e(getContext(), R.drawable.french_logo);
                } else {
                    drawable = l0.a_2.e(getContext(), R.drawable.icon_mvp_rewards);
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
            if (cartSummary != null && cartSummary.getCartItems() != null) {
                // When the address flag is valid, the cart items are cleared in place on the
                // summary object before the warning is shown.
                cartSummary.getCartItems().clear();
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
            binding.setAccountLinked(getPresenter().isSaTipSupported());
        }
    }

    public final void applyPaymentSelection(boolean isSelectNothing) {
        // This branch runs only when points are applied and totals exist. Otherwise payment
        // proceeds directly with the selected card's id, or null.
        if (binding.isPointsApplied() && cartSummary.getTotals() != null) {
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

                updatePlaceOrderText(cartSummary.getTotals().getTotalString());
                binding.historyText.setText(cartSummary.getTotals().getTotalString());

                totalAmount = cartSummary.getTotals().getTotal();
            } else if (!selectedPayment.getPaymentId().equalsIgnoreCase(GOOGLE_PAY_PAYMENT_ID) && !selectedPayment.getPaymentId().equalsIgnoreCase(EXTERNAL_GIFT_CARD_PAYMENT_ID)) {
                // For European stores with a guest card, the selection is cleared along with the
                // stored bank card body, so no stale body is reopened later.
                if (getPresenter().isEuropeanStore() && selectedPayment != null && selectedPayment.isEMEAGuestCardSelected()) {
                    if (selectedPayment.getPaymentId().equalsIgnoreCase(EXTERNAL_GIFT_CARD_PAYMENT_ID)) {
                        updatePlaceOrderText(cartSummary.getTotals().getTotalString());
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
                    updatePlaceOrderText(cartSummary.getTotals().getTotalString());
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
            getPresenter().proceedToPayment(selectedCard != null ? selectedCard.getPaymentId() : null, getPresenter().getPaymentTypes(), googlePayEnabled, PaymentHelper.getPaymentDataRequest(selectedPayment).toString());
        }

        // Payment security views are refreshed in both the points and the direct-payment paths.
        refreshPaymentSecurity();
    }

    @Override
    public void showPromoError(String errorTitle, String errorMessage) {
        resetPaymentViews();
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
            errorTitle = getContext().getString(R.string.checkout_error_title);
        }
        if (response != null && !TextUtils.isEmpty(response.messageBody)) {
            errorMessage = response.messageBody;
        } else {
            errorMessage = getContext().getString(R.string.make_it_a_meal_error_message);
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
        resetPaymentViews();
        progressDialog.dismiss();

        if (isViewActive()) {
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
                    ((CheckoutPresenter) getOpenCartPresenter(CheckoutFragment.this)).openCart();
                }
            });
        } else {
            new AlertDialog.Builder(getContext())
                    .setTitle(errorTitle)
                    .setMessage(errorMessage)
                    .setNegativeButton(R.string.sodium_warning_ok, (dialog, which) -> {
                        onErrorDialogOk(dialog, which);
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
        binding.shimmerHeader.o();
        binding.shimmerItem1.o();
        binding.shimmerItem2.o();
        binding.shimmerItem3.o();
        binding.shimmerItem4.o();
        binding.shimmerItem5.o();
        binding.shimmerItem6.o();
        binding.shimmerItem7.o();
        binding.shimmerItem8.o();
    }

    public enum PromoAction {
        APPLY,
        MANAGE,
        REMOVE
    }

}
