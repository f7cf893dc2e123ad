/*
 * Shows a list of past orders and drives reordering from it through alert dialogs, a confirmation
 * dialog and bottom sheets. createView inflates the layout, hides the bottom sheet, draws the bag
 * badge and then asks the presenter to load recent orders. showRecentOrders builds the list
 * adapter, whose listeners call back here to fetch order details or start a reorder. The presenter
 * answers through showOrderDetail, showCartItems, showStoreForOrder and reorder, which branch on
 * cart contents, the stored fulfillment type and the current store to choose the next presenter
 * call or dialog. purchaseSummaries, selectedSummary and removeAndContinue carry state between
 * these callbacks, so the list has to be shown before order details arrive.
 */
package com.gallavex.mobile.subwayapp03.ui.account.purchasehistory;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseDialogView;
import app.storelocator.AccessibleDialogWrapper;
import app.ui.LayoutUtils;
import app.ui.ProgressDialog;
import app.ui.common.AccessibleDialog;
import app.ui.common.CartItemAdapter;
import app.injection.ConfirmCallback;
import app.databinding.ModifierListBindingBase;
import app.databinding.OrderSummaryBinding5;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ToggleRowBinding2;
import app.analytics.ApptentiveHelper;
import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.SnackbarMessage;
import app.util.DateUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import androidx.core.content.ContextCompat;
import app.checkout.TimeFormatUtils;
import app.decoration.ListDividerDecoration;
import androidx.databinding.DataBindingUtil;
import purchasehistory.injection.PurchaseHistoryListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.recentorderresponse.Location;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PurchaseHistoryView extends BaseDialogView<PurchaseHistoryPresenter> implements PurchaseHistoryPresenter.PurchaseHistoryView {
    /**
     * Assigned in createView and null until then, so any method that touches the layout needs
     * createView to have run first.
     */
    public OrderSummaryBinding5 binding;

    /**
     * The list from the last showRecentOrders call. showOrderDetail and showOrderItems iterate it
     * without a null check, so a list must have been shown before they are called.
     */
    public List<PurchaseSummary> purchaseSummaries;
    /**
     * Created in createView. showProgress and hideProgress check both null and the showing state,
     * so repeated calls do nothing extra.
     */
    public ProgressDialog loadingDialog;
    /**
     * Kept so that showCallbackAlert can skip opening a second store-closed popup while one is
     * still visible.
     */
    public AccessibleDialog mStoreErrorDialog;
    /**
     * Replaced on each showCartItems call and closed through dismissOrderConfirmation or the
     * dialog's close icon.
     */
    public AccessibleDialogWrapper mLastConfirmDialog;
    /**
     * Held so that showStoreForOrder can tell whether a curbside sheet is already on screen.
     */
    public CurbsideDialog curbsideDialog;
    /**
     * The row last expanded through the adapter's loadDetails callback. showOrderItems looks up
     * its adapter position to refresh that row.
     */
    public PurchaseSummary selectedSummary;
    /**
     * The bag snackbar currently or last shown. refreshBagView replaces it, and onSnackbarTimeout
     * and resetBagState dismiss it.
     */
    public SnackbarMessage mMessage;
    public PurchaseHistoryAdapter adapter;
    /**
     * A one-shot flag. onItemOptionClick sets it and the next showCartItems clears it, forcing the
     * remove-and-continue label on the add button whatever the cart state.
     */
    public boolean removeAndContinue = false;
    /**
     * Passed as reorder's display text when a dialog's action link is used. The add button passes
     * its own lowercased label instead.
     */
    public String displayItemList = "";
    /**
     * Controls the sheet in binding.mRowB. It starts hidden and is hidden again in onStop.
     */
    public BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    public boolean loggedIn;

    public PurchaseHistoryView(Activity activity) {
        super(activity);
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        this.loggedIn = isLoggedIn;
    }

    @Override
    public ProgressDialog getProgressDialog() {
        return loadingDialog;
    }

    @Override
    public Activity getActivity() {
        return getHostActivity();
    }

    @Override
    public void showTimedAlert(String message, StoreChangeCallback callback) {
        super.showTimedAlert(message, callback);
    }

    @Override
    public void showProgress() {
        // Shows the spinner only if it exists and is not already showing, so back-to-back calls
        // open one spinner.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Puts the screen into its loading layout. The spinner and placeholder are shown and the list
     * is hidden until showRecentOrders reverses all three.
     */
    public void setLoadingState(boolean isEmpty) {
        showProgress();
        binding.setLoadingState(isEmpty);
        binding.setFlagShown(true);
        binding.mRecycler.setVisibility(View.GONE);
    }

    @Override
    public View createView() {
        // The binding must exist before any listener, the bottom sheet or the bag icon is set up
        // below, because each of them reads views from it.
        binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.purchasehistory, null, false);
        binding.setClickListener(this::onNewOrderClicked);
        loadingDialog = new ProgressDialog(getHostActivity());
        binding.setFlagShown(true);
        binding.mIcon.setOnClickListener(this::onBackClicked);
        binding.setEmptyState(isBagEnabled());
        getHostActivity().setTitle(getHostActivity().getString(R.string.account_order_history_title));

        // The sheet begins hidden. The callback hides the divider only in the hidden state and
        // shows it for dragging, settling, collapsed or expanded states.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.mRowB);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        binding.mDivider.setVisibility(View.GONE);
                        break;
                    default:
                        binding.mDivider.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Draws the badge from the presenter's current cart before the first list load.
        updateBagIcon();
        binding.mIconA.setOnClickListener(this::onCloseClicked);
        // Requested last, so that any callback arriving from the presenter finds binding and
        // loadingDialog already set.
        getPresenter().loadRecentOrders();
        return binding.getRoot();
    }

    /**
     * A non-cancellable alert, so the user has to press a button. Continue hands the order to
     * findStoreAndProceed, and Cancel only closes the alert.
     */
    public void showReorderConfirmDialog(PurchaseSummary summary, String displayText, boolean rapidReorder, int index) {
        new AlertDialog.Builder(getHostActivity())
                .setCancelable(false)
                .setTitle(getHostActivity().getString(R.string.reorder_title))
                .setMessage(displayText)
                .setPositiveButton(getHostActivity().getString(R.string.continue_label), (dialog1, which) -> onReorderConfirmed(summary, rapidReorder, index, dialog1, which))
                .setNegativeButton(getHostActivity().getString(R.string.clear_dialog_cancel_label), PurchaseHistoryView::onReorderCancelled)
                .create()
                .show();
    }

    private void onReorderConfirmed(PurchaseSummary summary, boolean rapidReorder, int index, DialogInterface dialog, int which) {
        // The dialog and button arguments are ignored. The order goes on with true as the second
        // flag and an empty string as the last argument.
        getPresenter().findStoreAndProceed(summary, true, rapidReorder, index, "");
    }

    /**
     * Stores fetched details on every list entry with the same cartId and on the tapped summary,
     * then picks the next step. With autoAdd and an active order, it finds the nearest location
     * only when the cart is empty, no store is set and the stored type is delivery; otherwise it
     * checks item availability. With autoAdd and no active order, a stored delivery type finds the
     * nearest location; any other type closes the spinner and opens the cart-item screen. Without
     * autoAdd, the order's own fulfillment type decides between the nearest-location search and
     * the availability check.
     */
    @Override
    public void showOrderDetail(OrderFreshCartSummaryResponse order, PurchaseSummary summary, boolean autoAdd, int index) {
        // Update the purchaseSummaries list, and the tapped row's summary, which a reload of the list replaces
        for (PurchaseSummary s : purchaseSummaries) {
            // The comparison is called on each summary's cartId, so every summary in the list
            // needs a non-null cartId. Duplicate entries for one cart are all updated.
            if (s.cartId.equals(order.cartId)) {
                s.freshOrderDetails = order;
            }
        }
        // Also set directly, because the tapped summary may not be the same object as the list
        // entry.
        summary.freshOrderDetails = order;
        if (autoAdd) {
            if (getPresenter().getActiveOrder() != null) {
                // The fulfillment type is null-checked before the case-insensitive comparison. For
                // example, "Delivery" matches, while a missing type falls through to the
                // availability check.
                if(!getPresenter().hasItemInCart() && !getPresenter().hasStoreInfo() && getPresenter().getStorage().getFulfillmentType() != null && getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")){
                    getPresenter().findNearestLocation(summary, autoAdd, index);
                }
                else {
                    getPresenter().checkCartItemAvailability(summary, autoAdd, index);
                }
            }
            else {
                if (getPresenter().getStorage().getFulfillmentType() != null && getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
                    getPresenter().findNearestLocation(summary, autoAdd, index);
                } else {
                    // Closes the loading spinner before leaving for the cart-item screen.
                    dismissDialog();
                    getPresenter().openCartItemScreen(summary, index);
                }
            }
        } else {
            // Uses the fulfillment type stored on the order, not the one in storage. A null or
            // empty value counts as not delivery.
            if (!StringUtils.isNullOrEmpty(summary.fulfillmentType) && summary.fulfillmentType.equalsIgnoreCase("delivery")) {
                dismissDialog();
                getPresenter().findNearestLocation(summary, autoAdd, index);
            } else {
                getPresenter().checkCartItemAvailability(summary, autoAdd, index);
            }
        }
    }

    /**
     * Chooses how to add a past order to the cart from three facts: whether the bag has items,
     * whether a store is set, and whether this is a rapid reorder. For example, with items in the
     * bag, a store set and no rapid reorder, the whole order goes to addOrderToCart. With an empty
     * bag, no rapid reorder and a matching store, it goes to addSummaryToCart. A different or
     * missing store asks for confirmation first.
     */
    @Override
    public void reorder(PurchaseSummary summary, boolean isRapidReorder, int index, String displayText) {
        // A rapid reorder always works on position 0, whatever index the caller passed.
        if (isRapidReorder)
            index = 0;
        if (getPresenter().hasItemInCart()) {
            if (getPresenter().hasStoreInfo()) {
                if (isRapidReorder) {
                    // Rapid reorders need a non-empty current location id. Without one, the
                    // cart-item screen opens so the order can be handled there.
                    if (getPresenter().getCurrentLocationId() != null && !getPresenter().getCurrentLocationId().isEmpty()) {
                        getPresenter().updateCart(summary, isRapidReorder, index, displayText, null);
                    } else {
                        getPresenter().openCartItemScreen(summary, index);
                    }
                } else {
                    getPresenter().addOrderToCart(summary, isRapidReorder, index, displayText);
                }
            } else {
                if (isRapidReorder) {
                    if (getPresenter().getCurrentLocationId() != null && !getPresenter().getCurrentLocationId().isEmpty()) {
                        getPresenter().addSummaryToCart(summary, isRapidReorder, index);
                    } else {
                        getPresenter().openCartItemScreen(summary, index);
                    }
                } else {
                    // A null order location fails this test and leads to the different-store
                    // confirmation, as does a location id that differs from the current one.
                    if (summary.location != null && summary.location.getLocationId().equals(getPresenter().getCurrentLocationId())) {
                        getPresenter().addSummaryToCart(summary, isRapidReorder, index);
                    } else {
                        showReorderConfirmDialog(summary, getHostActivity().getString(R.string.reorder_no_active_session_different_store), isRapidReorder, index);
                    }
                }
            }
        } else {
            // With an empty bag, store info does not change the outcome. The rapid and non-rapid
            // branches match the no-store branch above.
            if (isRapidReorder) {
                if (getPresenter().getCurrentLocationId() != null && !getPresenter().getCurrentLocationId().isEmpty()) {
                    getPresenter().addSummaryToCart(summary, isRapidReorder, index);
                } else {
                    getPresenter().openCartItemScreen(summary, index);
                }
            } else {
                if (summary.location != null && summary.location.getLocationId().equals(getPresenter().getCurrentLocationId())) {
                    getPresenter().addSummaryToCart(summary, isRapidReorder, index);
                } else {
                    showReorderConfirmDialog(summary, getHostActivity().getString(R.string.reorder_no_active_session_different_store), isRapidReorder, index);
                }
            }
        }
    }

    @Override
    public void showRecentOrders(PurchaseHistoryResponse history) {
        // Reverses setLoadingState: the spinner and placeholder go away and the list becomes
        // visible.
        hideProgress();
        binding.setFlagShown(false);
        binding.mRecycler.setVisibility(View.VISIBLE);
        purchaseSummaries = history.getCartSummaries();
        binding.setItems(purchaseSummaries);
        // The expand listener fetches details for an opened row, and cartItemListener handles the
        // reorder buttons on each row.
        adapter = new PurchaseHistoryAdapter(history.getCartSummaries(), getPresenter().getStorage(), new PurchaseHistoryAdapter.ExpandListener() {

            @Override
            public void loadDetails(PurchaseSummary summary) {
                // Only non-kiosk orders fetch details, and an order with a null or empty source
                // type fetches nothing. The selection is still recorded either way, so
                // showOrderItems can find its row.
                if (!StringUtils.isNullOrEmpty(summary.orderSourceType) && !summary.orderSourceType.equalsIgnoreCase("kiosk_fixed")) {
                    getPresenter().loadOrderForReorder(summary.cartId, false);
                }
                selectedSummary = summary;
            }

            @Override
            public void trackLocationToggle(String cartId, String status) {
                // Forwards the row's cart id and the toggle status for tracking.
                getPresenter().trackRecentOrderClick(cartId, status);
            }
        }, getPresenter().getCurrentLocationId(), cartItemListener, isBagEnabled());
        setupRecyclerView();
        binding.mRecycler.setAdapter(adapter);
        // Runs after the adapter is attached, so the presenter works on a list that is already
        // displayed.
        getPresenter().reorderDeliveryOrders(history);
        // Applies the pending flagShown and items bindings at once instead of on the next frame.
        binding.executePendingBindings();
    }

    /**
     * Decides whether a curbside reorder needs the curbside sheet, using today's curbside hours
     * string and the current time. If the order was curbside and the store is closed now, a range
     * in the hours string is split at its first '-' and its start is parsed. openNext becomes true
     * when now is before that start, meaning curbside opens later today. If the store has no
     * curbside feature but storage holds curbside, the sheet opens with openNext false. Otherwise
     * curbside is saved and the order detail loads with index -1.
     */
    @Override
    public void showStoreForOrder(PurchaseSummary summary, ROStore store) {
        Date dateObj = Calendar.getInstance().getTime();
        String time = store.getStoreCurbsideTimeForToday(getHostActivity());
        boolean storeHours = TimeFormatUtils.isOpenAt(time, dateObj);

        // summary.fulfillmentType is dereferenced here, so it has to be non-null for any store
        // passed in.
        if (summary.fulfillmentType.equalsIgnoreCase("curbside") && !storeHours) {
            // An hours string without '-' opens no sheet and triggers no further step.
            if (time.contains("-")) {
                Date startTime = TimeFormatUtils.parseTime(time.split("-")[0]);
                boolean openNext = isBefore(dateObj, startTime);
                // If a curbside dialog is already being shown, do nothing.
                if (curbsideDialog != null && curbsideDialog.getDialog().isShowing()) {
                    return;
                }
                curbsideDialog = new CurbsideDialog(getHostActivity(), openNext, store, time, summary);
                curbsideDialog.showDialog();
            }
        } else if (!store.getLocationFeatures().hasCurbSide && getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("curbside")) {
            curbsideDialog = new CurbsideDialog(getHostActivity(), false, store, time, summary);
            curbsideDialog.showDialog();
        } else {
                // Clears the before-curbside flag because curbside is being used directly rather
                // than chosen in the sheet.
                getPresenter().getStorage().saveBeforeCurbside(false);
                getPresenter().getStorage().saveFulfillmentType("curbside");
                getPresenter().loadOrderDetail(summary.cartId, summary, false, -1);
            }
    }

    /**
     * Wraps Date.before so that any exception, such as a null startTime, gives false. A failed
     * parse is then treated as curbside not opening later today.
     */
    public final boolean isBefore(Date dateObj, Date startTime) {
        try {
            return dateObj.before(startTime);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Changes the given list in place, so the list must be modifiable. CartUtils picks the
     * matching item from storage, and the first equal element is moved to the end. For example,
     * [A, B, C] with B matched becomes [A, C, B]. Without a match the list is left as it was.
     */
    public final void moveMatchingItemToEnd(List<CartItem> items) {
        // Find an item in the list that matches our selected item.
        CartItem selected = CartUtils.findCartItem(items, getPresenter().getStorage(), null);

        // If there is a match, move this item to the end of the list.
        if (selected != null) {
            items.remove(selected);
            items.add(selected);
        }
    }

    @Override
    public void setAddingToCart(boolean showConfirmation) {
        // Closes the spinner in all cases. The cart screen opens only when a confirmation was
        // requested.
        hideProgress();
        if (showConfirmation) {
            getPresenter().openCartScreen();
        }
    }

    /**
     * Stores the fetched details on every list entry with a matching cartId, then refreshes the
     * row recorded in selectedSummary. findViewHolderForAdapterPosition returns null when that row
     * is not laid out, for example when it is scrolled off screen. In that case the row's wait
     * dialog is left alone and no refresh happens, though the details are still stored.
     */
    @Override
    public void showOrderItems(OrderFreshCartSummaryResponse freshOrder) {
        // Update the purchaseSummary freshCart
        for (PurchaseSummary summary : purchaseSummaries) {
            if (summary.cartId.equals(freshOrder.cartId)) {
                summary.freshOrderDetails = freshOrder;
            }
        }
        // Update the layout item
        int index = adapter.positionOf(selectedSummary);
        PurchaseHistoryAdapter.OrderViewHolder item = (PurchaseHistoryAdapter.OrderViewHolder) binding.mRecycler.findViewHolderForAdapterPosition(index);
        if (item != null) {
            adapter.dismissWaitDialog(item);
            adapter.refresh();
        }
    }

    @Override
    public void showCallbackAlert(ConfirmCallback callback) {
        // Tracking runs before the guard, so it is recorded even when a popup is already showing.
        CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManager(), "account");
        if(mStoreErrorDialog != null && mStoreErrorDialog.isShowing()){
            return;
        }
        mStoreErrorDialog = new AccessibleDialog(getHostActivity());
        // This local binding hides the field of the same name; from here on, "binding" means the
        // popup layout.
        ProfileHeaderBinding binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);
        // The popup's only button closes the popup and then confirms. Closing with back or an
        // outside touch skips the callback, because the popup is cancelable.
        binding.pointsText.setOnClickListener(view -> onStoreCloseDismissClicked(callback, view));
        Window window = mStoreErrorDialog.getWindow();
        mStoreErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mStoreErrorDialog.setContentView(binding.getRoot());
        mStoreErrorDialog.setCancelable(true);
        DisplayMetrics displayMetrics = getHostActivity().getResources().getDisplayMetrics();
        int displayWidth = displayMetrics.widthPixels;
        // Stretches the popup to the full display width, with its height following the content.
        if(window != null) {
            window.setLayout(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mStoreErrorDialog.show();
    }

    private void onStoreCloseDismissClicked(ConfirmCallback callback, View view) {
        // Dismissal comes before the callback, so a callback that opens another dialog is not
        // covered by this popup.
        mStoreErrorDialog.dismiss();
        callback.onConfirm();
    }

    @Override
    public void dismissDialog() {
        // Closes only the loading spinner. The confirmation and alert dialogs are closed by their
        // own handlers.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void onNewOrderClicked(View view) {
        getPresenter().startOrder();
    }

    private void onCloseClicked(View view) {
        dismissOrderConfirmation();
    }

    /**
     * An empty or null message falls back to the generic error text. Pressing OK closes the alert
     * and then navigates back off this screen.
     */
    @Override
    public void setErrorMessage(String message) {
        hideProgress();

        new AlertDialog.Builder(getHostActivity())
                .setCancelable(false)
                .setTitle(getHostActivity().getResources().getString(R.string.alertdialog_default_title))
                .setMessage(TextUtils.isEmpty(message) ? getHostActivity().getString(R.string.platform_default_message_unexpected_error) : message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onMessageOkClicked(dialog, which))
                .create()
                .show();
    }

    @Override
    public void showOrderError(String heading, String errorBody) {
        // Empty body and heading each fall back to a default string. Unlike setErrorMessage, OK
        // keeps the user on this screen and also closes the spinner.
        String body = TextUtils.isEmpty(errorBody) ? getHostActivity().getString(R.string.platform_default_message_unexpected_error) : errorBody;
        AlertDialog.Builder dialog = new AlertDialog.Builder(getHostActivity());
        dialog.setTitle(TextUtils.isEmpty(heading) ? getHostActivity().getString(R.string.alertdialog_default_title) : heading)
                .setMessage(body)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onAlertOkClicked(dialogInterface, i))
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Builds a new last-order confirmation dialog on each call. It sets the add-button label, the
     * total, the payment lines, the item list, the ready time and the store warning, then wires
     * every button into reorder or navigation. summary.freshOrderDetails must already be set,
     * normally by showOrderDetail, because its cart items are read without a null check.
     */
    @Override
    public void showCartItems(PurchaseSummary summary, ArrayList<CartItem> items, boolean isRapidReorder,
                                          boolean storeDetails, boolean eligible, boolean isEmptyCart, int index) {
        getPresenter().getActiveOrder();
        mLastConfirmDialog = new AccessibleDialogWrapper(getHostActivity());
        ModifierListBindingBase binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.last_order_confirmation_dialog, null, false);
        mLastConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLastConfirmDialog.setContentView(binding.getRoot());
        mLastConfirmDialog.setCancelable(false);
        binding.setEmptyCart(isEmptyCart);
        // An empty bag has no secondary footer action.
        if (isEmptyCart)
            binding.footerText.setVisibility(View.GONE);
        // Label priority: the one-shot flag wins, then a non-empty cart with a store set.
        // Everything else gets the plain remove-items label.
        if (removeAndContinue) {
            removeAndContinue = false;
            binding.addButton.setText(R.string.remove_and_continue_items_button);
        } else if (!isEmptyCart && getPresenter().hasStoreInfo()) {
            binding.addButton.setText(R.string.remove_and_continue_items_button);
        } else {
            binding.addButton.setText(R.string.remove_items_button);
        }
        binding.iconView.setOnClickListener(this::onConfirmationCloseClicked);
        OrderFreshCartSummaryResponse freshCart = summary.freshOrderDetails;
        StringBuilder displayDialogText = new StringBuilder();
        for (CartItem item : freshCart.getCartItems()) {
            if (displayDialogText.length() > 0) {
                displayDialogText.append(", ");
            }
            String productName = item.productName;
            displayDialogText.append(productName);
        }
        // The total appears only when the order carries totals. Otherwise the layout's default
        // text stays.
        if (freshCart.getTotals() != null)
            binding.priceText.setText(CurrencyFormatter.formatAmountWithSymbol(freshCart.getTotals().getTotal()));
        if (freshCart.getPayments() != null) {
            if (!freshCart.getPayments().isEmpty()) {

                binding.subtitleText.setText(getHostActivity().getString(R.string.checkout_payment_used,
                        freshCart.getPayments().get(0).getIssuerName() == 0 ? String.valueOf(freshCart.getPayments().get(0).getIssuer())
                                : getHostActivity().getString(freshCart.getPayments().get(0).getIssuerName()),
                        String.valueOf(freshCart.getPayments().get(0).getCardAccountIdentifier())));
            }
        }

        // Writes the payment subtitle. No payments shows the no-payment text, and one payment
        // shows issuer and card identifier. Several payments get one formatted line each, joined
        // by newlines; for example, two cards give two lines. A zero issuer-name resource id means
        // the raw issuer string is used instead of a string resource.
        if(freshCart.getPayments() != null) {
            if (freshCart.getPayments().isEmpty()) {
                binding.subtitleText.setText(getHostActivity().getString(R.string.order_history_total_no_payment_methods));
            } else if (freshCart.getPayments().size() == 1) {
                binding.subtitleText.setText(getHostActivity().getString(R.string.order_history_total, freshCart.getPayments().get(0).getIssuerName() == 0 ? freshCart.getPayments().get(0).getIssuer() : getHostActivity().getString(freshCart.getPayments().get(0).getIssuerName()), freshCart.getPayments().get(0).getCardAccountIdentifier()));
                // The spoken description always uses the raw issuer with trademark symbols
                // removed, even when the visible text uses the issuer-name resource.
                binding.subtitleText.setContentDescription(getHostActivity().getString(R.string.order_history_total, AccessibilityUtils.removeTrademarks(freshCart.getPayments().get(0).getIssuer()), freshCart.getPayments().get(0).getCardAccountIdentifier()));
            } else {
                StringBuilder accounts = new StringBuilder();
                // The counter only marks the first pass, so no newline comes before the first
                // line.
                int i = 0;
                for (OrderFreshCartSummaryResponse.Payments payment : freshCart.getPayments()) {
                    if (i > 0) {
                        accounts.append("\n");
                    }
                    accounts.append(String.format(getHostActivity().getString(R.string.order_history_total), payment.getIssuerName() == 0 ? payment.getIssuer() : getHostActivity().getString(payment.getIssuerName()), payment.getCardAccountIdentifier()));
                    i++;
                }
                binding.subtitleText.setText(accounts.toString());
                binding.subtitleText.setContentDescription(AccessibilityUtils.removeTrademarks(accounts.toString()));
            }
        }

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mmaa");

        try {
            String dateString = summary.expectedReadyTime;
            if (dateString != null) {
                Date date = inputFormat.parse(dateString);

                if (date != null) {
                    outputFormat.format(date);
                }
            }
        } catch (ParseException e) {
        }

        // An order without items keeps the hasItems flag false, and no list adapter is set.
        if(freshCart.getCartItems() != null && !freshCart.getCartItems().isEmpty()){
            binding.setHasItems(true);
            if(isRapidReorder) {
                // For a rapid reorder, every item counts as available when the items argument is
                // empty.
                binding.setAllItemsAvailable(items.isEmpty());
            }
            List<CartItem> items2 = new ArrayList<>();
            // An empty bag shows only the first item of the order. A three-item order therefore
            // lists one row.
            if(isEmptyCart) {
                items2.add(freshCart.getCartItems().get(0));
            }
            else{
                // Copies into a new list, so reordering below leaves the order's own item list
                // unchanged.
                items2.addAll(freshCart.getCartItems());
            }
            // Stays empty unless the whole location, address and country chain is present and the
            // country is non-empty.
            String countryCode = "";
            if (summary.freshOrderDetails != null && summary.freshOrderDetails.getLocation() != null && summary.freshOrderDetails.getLocation().getAddress() != null
                    && summary.freshOrderDetails.getLocation().getAddress().getCountry() != null && !TextUtils.isEmpty(summary.freshOrderDetails.getLocation().getAddress().getCountry())) {
                countryCode = summary.freshOrderDetails.getLocation().getAddress().getCountry();
            }
            moveMatchingItemToEnd(items2);
            // The adapter is built from the reordered copy and receives the country code and
            // storage.
            CartItemAdapter adapter = new CartItemAdapter(items2, getPresenter().getAnalyticsManager(), true, isEmptyCart, getPresenter().getStorage(), countryCode);
            adapter.notifyDataSetChanged();
            binding.optionList.setAdapter(adapter);
            binding.optionList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        }
        else{
            binding.setHasItems(false);
        }
        binding.setStoreDetails(storeDetails);
        binding.setEligible(eligible);
        binding.setRapidReorder(isRapidReorder);
        // For an empty bag with the item list hidden, the primary button becomes keep-shopping and
        // the footer is hidden.
        if(isEmptyCart){
            if(!binding.isItemListShown()) {
                binding.doneButton.setText(getHostActivity().getResources().getString(R.string.order_history_keep_shopping));
                binding.footerText.setVisibility(View.GONE);
            }
        }
        // The ready time is formatted for display only when the order has one.
        if(summary.expectedReadyTime != null)
            binding.setReadyTime(DateUtils.formatDateTimeForDisplay(summary.expectedReadyTime));

            // With store warnings on, four cases are checked in order: a different store and an
            // empty bag, a different store with bag items, the same store with bag items, and
            // anything else. The anything-else case covers a null order location and the same
            // store with an empty bag. Each case sets its warning text and visibility, then points
            // both buttons at reorder.
            if (getPresenter().isStoreWarningEnabled()){
                // summary.location.getLocationId() is compared with equals, so a non-null location
                // must also have a non-null id.
                if(summary.location != null && !summary.location.getLocationId().equals(getPresenter().getCurrentLocationId()) && !getPresenter().hasItemInCart()) {
                    binding.errorText.setText(getHostActivity().getString(R.string.recent_order_warning_message_one));
                    // The first warning is visible only when the cart is not empty.
                    if(!isEmptyCart) {
                    binding.errorText.setVisibility(View.VISIBLE);
                    }
                    else{
                        binding.errorText.setVisibility(View.GONE);
                    }
                    binding.actionButton.setOnClickListener(v -> onFirstWarningLinkClicked(summary, isEmptyCart, index, v));
                    binding.addButton.setOnClickListener(v -> onFirstWarningButtonClicked(summary, isEmptyCart, index, binding, v));
                }
                else if(summary.location != null && !summary.location.getLocationId().equals(getPresenter().getCurrentLocationId()) && getPresenter().hasItemInCart() ) {
                    binding.errorText.setText(getHostActivity().getString(R.string.recent_odrer_warning_message_two));
                    binding.errorText.setVisibility(View.GONE);
                    if (!isEmptyCart) {
                        if(getPresenter().hasStoreInfo()) {
                            binding.doneButton.setText(getHostActivity().getResources().getString(R.string.order_history_keep_shopping));
                            binding.footerText.setText(getHostActivity().getResources().getString(R.string.order_history_keep_shopping));
                        }
                    }
                    binding.actionButton.setOnClickListener(v -> onSecondWarningLinkClicked(summary, isEmptyCart, index, v));
                    binding.addButton.setOnClickListener(v -> onSecondWarningButtonClicked(summary, isEmptyCart, index, binding, v));
                }
                else if(summary.location != null && summary.location.getLocationId().equals(getPresenter().getCurrentLocationId()) && getPresenter().hasItemInCart()){
                    binding.errorText.setText(getHostActivity().getString(R.string.recent_order_warning_message_three));
                    if (!isEmptyCart) {
                        if (getPresenter().hasStoreInfo()) {
                            binding.doneButton.setText(getHostActivity().getResources().getString(R.string.order_history_keep_shopping));
                            binding.footerText.setText(getHostActivity().getResources().getString(R.string.order_history_keep_shopping));
                        }
                    }
                    binding.errorText.setVisibility(View.GONE);
                    binding.actionButton.setOnClickListener(v -> onThirdWarningLinkClicked(summary, isEmptyCart, index, v));
                    binding.addButton.setOnClickListener(v -> onThirdWarningButtonClicked(summary, isEmptyCart, index, binding, v));
                }
                else {
                    binding.errorText.setVisibility(View.GONE);
                    binding.actionButton.setOnClickListener(v -> onDefaultLinkClicked(summary, isEmptyCart, index, v));
                    binding.addButton.setOnClickListener(v -> onDefaultButtonClicked(summary, isEmptyCart, index, binding, v));
                }
            }
            else{
            binding.errorText.setVisibility(View.GONE);
            binding.addButton.setOnClickListener(v -> onNoTrackingButtonClicked(summary, isEmptyCart, index, binding, v));
            binding.actionButton.setOnClickListener(v -> onNoTrackingLinkClicked(summary, isEmptyCart, index, v));
            }


        // Both secondary actions close the dialog before navigating. Tracking depends on the label
        // each one shows.
        binding.doneButton.setOnClickListener(v -> onPrimaryActionClicked(binding, v));
        binding.footerText.setOnClickListener(v -> onSecondaryActionClicked(binding, v));
        // The missing-item title is used when the list is hidden or either the missing or the
        // unavailable notice is shown.
        if(!binding.isItemListShown() || binding.isMissingNoticeShown() || binding.isUnavailableNoticeShown()) {
            binding.noteText.setText(getHostActivity().getResources().getString(R.string.missing_item_title));
        }
        else{
            binding.noteText.setText(getHostActivity().getResources().getString(R.string.your_order));
        }
        Resources resources = getHostActivity().getResources();
        // Caps the item list at 75% of the usable height from getScreenHeight, adjusted by the
        // surrounding layout heights and an extra margin dimension exactly as written. For a
        // usable height of 2000 px, the starting value is 1500 px.
        int recentOrderMaxHeight = (int) (getScreenHeight(getHostActivity()) * 0.75) - binding.leftLayout.getHeight() - -binding.bottomLayout.getHeight() - binding.summaryLayout.getHeight() - (int) resources.getDimension(R.dimen.recent_order_extra_margin);
        binding.optionList.setMaxHeight(recentOrderMaxHeight);
        binding.optionList.invalidate();
        // The dialog spans the full display width, with its height following the content, as in
        // the store-closed popup.
        DisplayMetrics displayMetrics = getHostActivity().getResources().getDisplayMetrics();
        int displayWidth = displayMetrics.widthPixels;
        Window window = mLastConfirmDialog.getWindow();
        if(window != null) {
            window.setLayout(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mLastConfirmDialog.show();
    }

    /**
     * Every dialog handler closes the dialog before calling reorder. isEmptyCart goes into
     * reorder's rapid-reorder slot, so an empty-bag dialog takes the rapid branches with index 0.
     */
    private void onFirstWarningLinkClicked(PurchaseSummary summary, boolean isEmptyCart, int index, View v) {
        dismissOrderConfirmation();
        reorder(summary, isEmptyCart, index, displayItemList);
    }

    /**
     * Button handlers pass the add button's label in lower case as display text, while link
     * handlers pass displayItemList.
     */
    private void onFirstWarningButtonClicked(PurchaseSummary summary, boolean isEmptyCart, int index, ModifierListBindingBase binding, View v) {
        dismissOrderConfirmation();
        reorder(summary, isEmptyCart, index, binding.addButton.getText().toString().toLowerCase());
    }

    private void onSecondWarningLinkClicked(PurchaseSummary summary, boolean isEmptyCart, int index, View v) {
        dismissOrderConfirmation();
        reorder(summary, isEmptyCart, index, displayItemList);
    }

    private void onSecondWarningButtonClicked(PurchaseSummary summary, boolean isEmptyCart, int index, ModifierListBindingBase binding, View v) {
        dismissOrderConfirmation();
        reorder(summary, isEmptyCart, index, binding.addButton.getText().toString().toLowerCase());
    }

    private void onThirdWarningLinkClicked(PurchaseSummary summary, boolean isEmptyCart, int index, View v) {
        dismissOrderConfirmation();
        reorder(summary, isEmptyCart, index, displayItemList);
    }

    private void onThirdWarningButtonClicked(PurchaseSummary summary, boolean isEmptyCart, int index, ModifierListBindingBase binding, View v) {
        dismissOrderConfirmation();
        reorder(summary, isEmptyCart, index, binding.addButton.getText().toString().toLowerCase());
    }

    private void onDefaultLinkClicked(PurchaseSummary summary, boolean isEmptyCart, int index, View v) {
        dismissOrderConfirmation();
        reorder(summary, isEmptyCart, index, displayItemList);
    }

    private void onDefaultButtonClicked(PurchaseSummary summary, boolean isEmptyCart, int index, ModifierListBindingBase binding, View v) {
        dismissOrderConfirmation();
        reorder(summary, isEmptyCart, index, binding.addButton.getText().toString().toLowerCase());
    }

    /**
     * Used when store warnings are off. It behaves like the other button handlers.
     */
    private void onNoTrackingButtonClicked(PurchaseSummary summary, boolean isEmptyCart, int index, ModifierListBindingBase binding, View v) {
        dismissOrderConfirmation();
        reorder(summary, isEmptyCart, index, binding.addButton.getText().toString().toLowerCase());
    }

    private void onNoTrackingLinkClicked(PurchaseSummary summary, boolean isEmptyCart, int index, View v) {
        dismissOrderConfirmation();
        reorder(summary, isEmptyCart, index, displayItemList);
    }

    private void onAlertOkClicked(DialogInterface dialogInterface, int i) {
        // Closes the spinner as well, because showOrderError does not hide it itself.
        dialogInterface.dismiss();
        loadingDialog.dismiss();
    }

    /**
     * Tracking compares the footer text with string resources, exactly for keep-shopping and
     * case-insensitively for start-new-order. Navigation then goes to the menu when a store is set
     * and to the store picker otherwise.
     */
    private void onSecondaryActionClicked(ModifierListBindingBase binding, View v) {
        if (binding.footerText.getText().toString().equals(getHostActivity().getResources().getString(R.string.order_history_keep_shopping))) {
            getPresenter().trackStartOrderClick(getHostActivity().getResources().getString(R.string.order_history_keep_shopping));
        }
        if (binding.footerText.getText().toString().equalsIgnoreCase(getHostActivity().getResources().getString(R.string.start_new_order))) {
            getPresenter().trackStartOrderClick(getHostActivity().getResources().getString(R.string.start_new_order));
        }
        dismissOrderConfirmation();
        if (getPresenter().hasStoreInfo()) {
            getPresenter().openMenuScreen();
        }
        else {
            getPresenter().goToStorePicker();
        }
    }

    private void onPrimaryActionClicked(ModifierListBindingBase binding, View v) {
        if (binding.doneButton.getText().toString().equals(getHostActivity().getResources().getString(R.string.order_history_keep_shopping))) {
            getPresenter().trackStartOrderClick(getHostActivity().getResources().getString(R.string.order_history_keep_shopping));
        }
        if (binding.doneButton.getText().toString().equalsIgnoreCase(getHostActivity().getResources().getString(R.string.start_new_order))) {
            getPresenter().trackStartOrderClick(getHostActivity().getResources().getString(R.string.start_new_order));
        }
        dismissOrderConfirmation();
        // The stored fulfillment type is dereferenced here, so it must be set before this button
        // is pressed. Delivery goes to the address screen, and any other type goes to the menu.
        if (getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
            getPresenter().openAddressScreen();
        } else {
            getPresenter().openMenuScreen();
        }
    }

    private void onBagClicked(View v) {
        // Records the event with Apptentive, opens the cart and then tracks the click.
        ApptentiveHelper.engage(v.getContext(), "my_bag");
        getPresenter().openCartScreen();
        getPresenter().trackBagIconClick();
    }

    private void onConfirmationCloseClicked(View v) {
        if (mLastConfirmDialog != null && mLastConfirmDialog.isShowing()) {
            mLastConfirmDialog.dismiss();
        }
    }


    /**
     * Returns the usable window height in pixels. On API 30 and later it takes the window bounds
     * minus the top and bottom system-bar insets, counted even when those bars are hidden. For
     * example, bounds 2400 with insets 100 and 48 give 2252. Older versions use the default
     * display's heightPixels.
     */
    public static int getScreenHeight(Activity activity) {
        int screenHeight = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 and above
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            screenHeight = windowMetrics.getBounds().height() - insets.top - insets.bottom;
        } else {
            // Android 10 and below
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        }

        return screenHeight;
    }


    private void onBackClicked(View view) {
        // Records the event with Apptentive before leaving the screen.
        ApptentiveHelper.engage(view.getContext(), "recent_orders_back");
        getPresenter().navigateBack();
    }

    /**
     * Bound to the main looper, so the hide task runs on the UI thread. refreshBagView posts
     * hideSnackbarTask with a 3000 ms delay.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideSnackbarTask = () -> onSnackbarTimeout();


    /**
     * Runs when the snackbar delay ends. It dismisses and tracks only if the message is still
     * shown, so a snackbar already closed by resetBagState is not tracked again.
     */
    private void onSnackbarTimeout() {

        String message = getHostActivity().getString(R.string.fav_item_added);

        if (mMessage != null && mMessage.isShown()) {
            mMessage.dismiss();

            if (!StringUtils.isNullOrEmpty(message)) {
                // Locale.ROOT keeps the lowercased tracking label the same whatever the device
                // language.
                String lowercaseMessage = message.toLowerCase(Locale.ROOT);
                getPresenter().trackBanner(lowercaseMessage);
            }
        }
    }

    public final void dismissOrderConfirmation() {
        if (mLastConfirmDialog != null && mLastConfirmDialog.isShowing()) {
            mLastConfirmDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the sheet when the screen stops, so it does not reappear open on return.
        if (bottomSheetBehavior.getState() !=  BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void onMessageOkClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Leaves the screen after any message from setErrorMessage is acknowledged.
        getPresenter().navigateBack();
    }


    @Override
    public void resetBagState() {
        // Clears a visible bag snackbar without tracking it.
        if (mMessage != null && mMessage.isShown()) {
            mMessage.dismiss();
        }
    }

    @Override
    public void refreshBagView() {
        // A snackbar already shown is kept when LayoutUtils.isAtOrAfter reports false for HIGH.
        // Otherwise it is dismissed and replaced by a fresh added-to-bag message.
        if (mMessage != null && mMessage.isShown()) {
            if (!LayoutUtils.isAtOrAfter(mMessage, SnackbarMessage.Priority.HIGH)) {
                return;
            }
            mMessage.dismiss();
        }
        mMessage = new SnackbarMessage
                .Builder(binding.mCoordinator, getHostActivity().getString(R.string.fav_item_added), R.color.white, R.color.kelley_green)
                .setActionType(SnackbarMessage.ActionType.ACTION_ICON)
                .setIconRes(R.drawable.ic_success_checkmark)
                .setAnimations(R.anim.snackbar_show, R.anim.snackbar_hide)
                .setTopMargin((int) LayoutUtils.dpToPx(56.0F, getHostActivity()))
                .build();
        mMessage.show();
        handler.postDelayed(hideSnackbarTask, 3000);
    }

    /**
     * A vertical list with a divider drawable between rows.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(
                getHostActivity(), RecyclerView.VERTICAL, false);

        binding.mRecycler.setLayoutManager(verticalLayoutManager);
        binding.mRecycler.addItemDecoration(new ListDividerDecoration(getHostActivity(), R.drawable.list_item_divider));
    }

    /**
     * Shows the full or empty bag badge. When the bag has items and the animation flag is set, the
     * Lottie view is swapped for the image once and the flag is cleared, so the animation plays a
     * single time. The spoken description is the item count followed by the in-bag text, for
     * example 2 followed by that string.
     */
    public final void updateBagIcon() {
        if (getPresenter().hasItemInCart()) {
            if (getPresenter().isBagAnimationShown()) {
                CartUtils.swapLottieAndImage(binding.mLottie, binding.mIconB);
                getPresenter().setShowBagAnimation(false);
            }
            binding.mIconB.setImageResource(R.drawable.bag_full);
            binding.mTitle.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.white));
            binding.mTitle.setText(String.valueOf(getPresenter().getCartItemsQuantity()));
            binding.mIconB.setContentDescription(getPresenter().getCartItemsQuantity() + getHostActivity().getResources().getString(R.string.dashboard_item_in_bag));
        } else {
            binding.mIconB.setImageResource(R.drawable.bag_empty);
            binding.mTitle.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.black));
            binding.mTitle.setText("0");
            binding.mIconB.setContentDescription("0" + getHostActivity().getResources().getString(R.string.dashboard_item_in_bag));
        }
        // The click listener is set in both branches, so an empty bag also opens the cart screen.
        binding.mIconB.setOnClickListener(this::onBagClicked);
    }

    @Override
    public void updateBagBadge() {
        updateBagIcon();
    }

    /**
     * Static so it can be passed as a method reference to the reorder alert's Cancel button.
     */
    public static void onReorderCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public PurchaseHistoryAdapter.Marker itemListener = new PurchaseHistoryListener(this);
    /**
     * Row button callbacks from the adapter. The add-items option loads details with autoAdd true
     * and the row index. In-store reorder loads them with autoAdd false and index -1, and curbside
     * reorder starts a store search.
     */
    public final PurchaseHistoryAdapter.OrderActionListener cartItemListener = new PurchaseHistoryAdapter.OrderActionListener() {

        @Override
        public void onItemOptionClick(PurchaseSummary summary, int index) {
            // Sets the one-shot flag read by showCartItems to choose the button label.
            removeAndContinue = true;
            // The spinner is opened here and closed later by the presenter path, for example
            // through hideProgress or dismissDialog.
            showProgress();
            PageLoadTracker.getInstance().startScreenTimer(ScreenName.ADD_TO_CART);
            getPresenter().loadOrderDetail(summary.cartId, summary, true, index);
        }

        @Override
        public void onRapidReorder(PurchaseSummary summary) {
            // Null, empty or kiosk source types start no rapid reorder, matching the check in
            // loadDetails.
            if (!StringUtils.isNullOrEmpty(summary.orderSourceType)) {
                if (!summary.orderSourceType.equalsIgnoreCase("kiosk_fixed")) {
                    getPresenter().loadOrderForReorder(summary.cartId, true);
                }
            }
        }

        @Override
        public void onInStoreReorder(PurchaseSummary summary) {
            showProgress();
            getPresenter().loadOrderDetail(summary.cartId, summary, false, -1);
        }

        @Override
        public void onCurbsideReorder(PurchaseSummary summary) {
            getPresenter().findStoresForLocation(summary);
        }

        @Override
        public boolean isFulfillmentSet() {
            // Counts as set whenever the presenter holds store information.
            return getPresenter().hasStoreInfo();
        }
    };

    /**
     * A bottom sheet offering curbside or pickup for a reorder. Touching outside or pressing back
     * cannot close it, so one of its three controls must be used.
     */
    public class CurbsideDialog {

        public BottomSheetDialog dialog;

        public CurbsideDialog(Context context,boolean openNext,ROStore store,String time, PurchaseSummary summary) {
            dialog = new BottomSheetDialog(context);
            ToggleRowBinding2 mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.reorder_curbside_dialog, null, false);
            dialog.setContentView(mBinding.getRoot());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // When curbside opens later today, the scheduling part is expanded and enabled.
            // Otherwise both are off.
            mBinding.setExpanded(openNext);
            mBinding.setEnabledState(openNext);
            // Shows the not-available title under the same condition showStoreForOrder uses for
            // its second case. Otherwise the title is the scheduling text followed by the hours
            // string.
            if (!store.getLocationFeatures().hasCurbSide && getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("curbside")) {
                mBinding.toggleTitle.setText(context.getString(R.string.curbsideLocationNotAvailable));
            } else {
                mBinding.toggleTitle.setText(context.getString(R.string.shedule_curbside_reorder) + " " +time);
            }
            mBinding.rowAction.setOnClickListener(v -> onCurbsideChosen(summary, v));
            mBinding.toggleButton.setOnClickListener(v -> onPickupChosen(summary, v));
            mBinding.toggleIcon.setOnClickListener(v -> onCancelCurbside(v));
        }

        /**
         * Sets curbside on both the order and storage, loads the order detail, and marks that
         * curbside was chosen in this sheet.
         */
        private void onCurbsideChosen(PurchaseSummary summary, View view) {
            summary.setFulfillmentType("curbside");
            getPresenter().getStorage().saveFulfillmentType("curbside");
            getPresenter().loadOrderDetail(summary.cartId, summary, false, -1);
            getPresenter().getStorage().saveBeforeCurbside(true);
            closeDialog();
        }

        /**
         * Only the order switches to pickup; the stored fulfillment type is not changed here. Two
         * storage flags record that pickup was chosen instead of curbside.
         */
        private void onPickupChosen(PurchaseSummary summary, View view) {
            summary.setFulfillmentType("pickup");
            getPresenter().loadOrderDetail(summary.cartId, summary, false, -1);
            getPresenter().getStorage().saveBeforeCurbside(false);
            getPresenter().getStorage().saveBeforeCurbsideFullfilmentype(true);
            closeDialog();
        }

        /**
         * Closes the sheet without changing the order or storage.
         */
        private void onCancelCurbside(View view) {
            closeDialog();
        }

        public BottomSheetDialog getDialog() {
            return dialog;
        }

        public void showDialog() {
            dialog.show();
        }

        public final void closeDialog() {
             dialog.dismiss();
        }
    }

    /**
     * The bag and empty-state behaviour follow the presenter's favourites setting.
     */
    public final boolean isBagEnabled(){
        return getPresenter().isFavouritesOn();
    }
}
