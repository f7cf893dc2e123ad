/*
 * Renders a delivery order's status screen inside a dialog and passes user actions to its
 * presenter. createView inflates the layout and sets up default flags and listeners, and it must
 * run first because the other methods use the binding and loading dialog without null checks.
 * showProgress hides the content behind the loading dialog. showOrderStatus then fills the screen
 * from the response, choosing a branch by delivery status and re-binding buttons to lambdas that
 * capture that response. The two error dialogs cannot be cancelled, and their OK buttons close the
 * screen.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupdelivery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.FreshCartSummaryBinding;
import app.databinding.HeaderBinding;
import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;

import androidx.appcompat.app.AlertDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import androidx.databinding.DataBindingUtil;

import app.analytics.ApptentiveHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DeliveryOrderStatusView extends BaseDialogView<DeliveryOrderStatusPresenter> implements DeliveryOrderStatusPresenter.DeliveryOrderStatusView {

    /**
     * Assigned in createView; showProgress, hideProgress and showOrderStatus dereference these
     * without null checks.
     */
    public FreshCartSummaryBinding binding;
    public ProgressDialog loadingDialog;
    public HeaderBinding includedBinding;
    /**
     * Bound to the main thread's looper, so any Runnable posted to it runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Method reference to the empty doNothing, so running this task has no effect.
     */
    public Runnable noOpTask = DeliveryOrderStatusView::doNothing;

    public DeliveryOrderStatusView(Activity activity) {
        super(activity);
    }

    /**
     * Records the "order_status_close" engagement before asking the presenter to close, so the
     * event is sent while the view is still attached.
     */
    private void onCloseClicked(View view) {
        ApptentiveHelper.engage(view.getContext(), "order_status_close");
        getPresenter().closeScreen();
    }

    /**
     * OK handler for showError: dismisses the dialog first, then closes the screen.
     */
    private void onErrorOkClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().closeScreen();
    }

    /**
     * OK handler for showPlatformError; same two steps as onErrorOkClicked.
     */
    private void onAlertOkClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().closeScreen();
    }

    /**
     * TextUtils.isEmpty covers both null and "", so those return null without reaching the
     * presenter. The received branch calls the presenter's parseDate directly, so only the other
     * three status branches go through this guard.
     */
    public final Date parseDate(String in) {
        return TextUtils.isEmpty(in) ? null : getPresenter().parseDate(in);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View createView() {
        // Inflated with no parent and attachToRoot false; the root is returned to BaseDialogView
        // to host.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.order_delivery_screen, null, false);
        // Included header layout; besides the logo and action button, its messageText later shows
        // the order id for cancelled and couldNotDeliver orders.
        includedBinding = binding.priceSection;
        loadingDialog = new ProgressDialog(getActivity());

        // Defaults only. showOrderStatus replaces several of these listeners with
        // response-capturing ones, and nothing restores them. For example, after an onTheWay
        // render, checkoutButton keeps dialing the driver even if a later render is "received".
        binding.logoIcon.setOnClickListener(view -> onCloseClicked(view));
        includedBinding.logoView.setOnClickListener(view -> onBackClicked(view));
        includedBinding.actionButton.setOnClickListener(view -> onDoneClicked(view));
        // A touch listener that returns true stops the icon's own touch handling, so it never
        // reacts to taps. The SuppressLint covers the lint warning about not calling performClick.
        binding.warningIcon.setOnTouchListener((view, motionEvent) -> consumeTouch(view, motionEvent));
        // Initial data-binding variables. showOrderStatus resets all but the pickup flag on every
        // render.
        binding.setPickupFlag(true);
        binding.setLoyaltyFlag(false);
        binding.setCheckoutEnabled(false);
        binding.setPromoVisible(false);
        binding.setCouponApplied(false);
        binding.setDeliveryFlag(false);
        binding.checkoutButton.setOnClickListener(view -> onStoreInfoClicked(view));
        binding.applyButton.setOnClickListener(view -> onOrderHelpClicked(view));
        binding.couponCodeText.setOnClickListener(view -> onMapClicked(view));
        binding.removeButton.setOnClickListener(view -> onDirectionsClicked(view));
        // A pull-to-refresh asks the presenter to reload. showOrderStatus stops the spinner, but
        // the error dialogs leave it running.
        binding.refreshLayout.setOnRefreshListener(() -> onRefreshed());
        binding.editButton.setOnClickListener(view -> onMenuClicked(view));


        return binding.getRoot();
    }

    // Swallows every touch on the icon
    public static boolean consumeTouch(View view, MotionEvent motionEvent) {
        // Returning true marks every event as handled.
        return true;
    }

    @Override
    public void showError(String title, String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Not cancelable: back presses and outside taps do nothing, so the only exit is OK, which
        // closes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setCancelable(false);

        builder.setTitle(getActivity().getResources().getString(R.string.alertdialog_default_title));

        // A null or empty message is replaced by the generic unexpected-error text.
        if (TextUtils.isEmpty(message)) {
            message = getActivity().getString(R.string.platform_default_message_unexpected_error);
        }

        builder.setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onErrorOkClicked(dialog, which))
                .create().show();
    }

    @Override
    public void hideProgress() {
        // Reverses showProgress by dismissing the loading dialog and making the content visible
        // again.
        loadingDialog.dismiss();
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrderStatus(OrderFreshCartSummaryResponse pickupResponse, ROStore location) {
        // Clears progress and the refresh spinner, then resets the per-status flags to false so
        // state from the previous render does not carry over.
        hideProgress();
        binding.refreshLayout.setRefreshing(false);
        binding.setLoyaltyFlag(false);
        binding.setCheckoutEnabled(false);
        binding.setPromoVisible(false);
        binding.setCouponApplied(false);
        binding.setDeliveryFlag(false);

        // Scroll back to the top
        binding.scrollContainer.fullScroll(View.FOCUS_UP);
        // A null response or an empty cart skips all content, leaving only the reset flags. This
        // expects getCartItems() to be non-null whenever the response is.
        if (pickupResponse != null && !pickupResponse.getCartItems().isEmpty()) {
            binding.setCartSummary(pickupResponse);
            // Null when there is no delivery object. Every status comparison below ignores case,
            // so "RECEIVED" matches "received".
            String deliveryStatus = pickupResponse.getDelivery() != null ? pickupResponse.getDelivery().getDeliveryStatus() : null;
            // Received is the only branch that also tracks a page view. It does not set
            // itemCountText, so that field keeps whatever an earlier render wrote.
            if (pickupResponse.getDelivery() != null && deliveryStatus != null && deliveryStatus.equalsIgnoreCase("received")) {
                binding.setCheckoutEnabled(true);
                binding.setStatusText(getActivity().getResources().getString(R.string.delivery_status_1));
                // Store address formatted as "City, State Postal", e.g. Springfield, IL, 62701
                // gives "Springfield, IL 62701"; the same text also goes into savingsText.
                binding.footerText.setText(pickupResponse.getLocation().getAddress().getCity() + ", " + pickupResponse.getLocation().getAddress().getState() + " " + pickupResponse.getLocation().getAddress().getPostalCode());
                binding.savingsText.setText(pickupResponse.getLocation().getAddress().getCity() + ", " + pickupResponse.getLocation().getAddress().getState() + " " + pickupResponse.getLocation().getAddress().getPostalCode());
                getPresenter().trackOrderStatus("received");
                getPresenter().trackPageView();
                binding.setItemCount(1);
                // This method only ever makes totalLabel and taxAmountText visible and never hides
                // them, so once shown they stay visible across refreshes.
                if (pickupResponse.getDelivery().isContactlessDelivery()) {
                    binding.totalLabel.setVisibility(View.VISIBLE);
                }
                if (pickupResponse.getDelivery().getDeliveryInstructions() != null) {
                    binding.taxAmountText.setVisibility(View.VISIBLE);
                    // The instructions are inserted into the contacless_instruction format string.
                    binding.taxAmountText.setText(getActivity().getResources().getString(R.string.contacless_instruction, pickupResponse.getDelivery().getDeliveryInstructions()));
                }
                Date estimateTime = getPresenter().parseDate(pickupResponse.getDelivery().getEstimatedDeliveryTime());
                if (estimateTime != null) {
                    // Formats in the device's time zone with a 12-hour clock, e.g. 14:05 local
                    // becomes "02:05PM". It is stored through setCartId, and an empty string is
                    // stored when there is no parsable time.
                    DateFormat df3 = new SimpleDateFormat("hh:mma", Locale.US);
                    df3.setTimeZone(TimeZone.getDefault());
                    String timeEstimated = df3.format(estimateTime);
                    binding.setCartId(timeEstimated);
                } else {
                    binding.setCartId("");
                }
                // Re-binds the call button to dial the store with the "restaurantcall" tag, and
                // editButton to open order details by cartId.
                binding.couponCodeText.setOnClickListener(v -> onReceivedCallClicked(pickupResponse, v));
                // Concatenates initials, e.g. "Jane" and "Doe" give "JD". A null name would throw
                // inside initialOf.
                String itemName = initialOf(pickupResponse.getCustomer().getFirstName()) + initialOf(pickupResponse.getCustomer().getLastName());
                binding.editButton.setOnClickListener(v -> onReceivedCartClicked(pickupResponse, v));
            } else if (deliveryStatus != null && deliveryStatus.equalsIgnoreCase("preparing")) {
                binding.setCheckoutEnabled(true);
                binding.setStatusText(getActivity().getResources().getString(R.string.pickupstatus_title_txt_middle));
                binding.footerText.setText(pickupResponse.getLocation().getAddress().getCity() + ", " + pickupResponse.getLocation().getAddress().getState() + " " + pickupResponse.getLocation().getAddress().getPostalCode());
                binding.itemCountText.setText(pickupResponse.getDelivery().getDeliveryAddress().getCity() + ", " + pickupResponse.getDelivery().getDeliveryAddress().getState() + " " + pickupResponse.getDelivery().getDeliveryAddress().getPostalCode());
                binding.savingsText.setText(pickupResponse.getLocation().getAddress().getCity() + ", " + pickupResponse.getLocation().getAddress().getState() + " " + pickupResponse.getLocation().getAddress().getPostalCode());
                getPresenter().trackOrderStatus("preparing");
                if (pickupResponse.getDelivery().isContactlessDelivery()) {
                    binding.totalLabel.setVisibility(View.VISIBLE);
                }
                if (pickupResponse.getDelivery().getDeliveryInstructions() != null) {
                    binding.taxAmountText.setVisibility(View.VISIBLE);
                    binding.taxAmountText.setText(getActivity().getResources().getString(R.string.contacless_instruction, pickupResponse.getDelivery().getDeliveryInstructions()));
                }
                Date estimateTime = parseDate(pickupResponse.getDelivery().getEstimatedDeliveryTime());
                if (estimateTime != null) {
                    DateFormat df3 = new SimpleDateFormat("hh:mma", Locale.US);
                    df3.setTimeZone(TimeZone.getDefault());
                    String timeEstimated = df3.format(estimateTime);
                    binding.setCartId(timeEstimated);
                } else {
                    binding.setCartId("");
                }
                binding.couponCodeText.setOnClickListener(v -> onPreparingCallClicked(pickupResponse, v));
                String itemName = initialOf(pickupResponse.getCustomer().getFirstName()) + initialOf(pickupResponse.getCustomer().getLastName());
                binding.setItemCount(1);
                binding.editButton.setOnClickListener(v -> onPreparingCartClicked(pickupResponse, v));
            } else if (deliveryStatus != null && deliveryStatus.equalsIgnoreCase("onTheWay")) {
                binding.setCheckoutEnabled(false);
                binding.setPromoVisible(true);
                binding.setStatusText(getActivity().getResources().getString(R.string.delivery_status_2));
                binding.footerText.setText(pickupResponse.getLocation().getAddress().getCity() + ", " + pickupResponse.getLocation().getAddress().getState() + " " + pickupResponse.getLocation().getAddress().getPostalCode());
                binding.itemCountText.setText(pickupResponse.getDelivery().getDeliveryAddress().getCity() + ", " + pickupResponse.getDelivery().getDeliveryAddress().getState() + " " + pickupResponse.getDelivery().getDeliveryAddress().getPostalCode());
                binding.savingsText.setText(pickupResponse.getLocation().getAddress().getCity() + ", " + pickupResponse.getLocation().getAddress().getState() + " " + pickupResponse.getLocation().getAddress().getPostalCode());
                getPresenter().trackOrderStatus("onTheWay");
                if (pickupResponse.getDelivery().isContactlessDelivery()) {
                    binding.totalLabel.setVisibility(View.VISIBLE);
                }
                if (pickupResponse.getDelivery().getDeliveryInstructions() != null) {
                    binding.taxAmountText.setVisibility(View.VISIBLE);
                    binding.taxAmountText.setText(getActivity().getResources().getString(R.string.contacless_instruction, pickupResponse.getDelivery().getDeliveryInstructions()));
                }
                Date estimateTime = parseDate(pickupResponse.getDelivery().getEstimatedDeliveryTime());
                if (estimateTime != null) {
                    DateFormat df3 = new SimpleDateFormat("hh:mma", Locale.US);
                    df3.setTimeZone(TimeZone.getDefault());
                    String timeEstimated = df3.format(estimateTime);
                    binding.setCartId(timeEstimated);
                } else {
                    binding.setCartId("");
                }
                binding.couponCodeText.setOnClickListener(v -> onOnTheWayCallClicked(pickupResponse, v));
                binding.setItemCount(2);
                String itemName = initialOf(pickupResponse.getCustomer().getFirstName()) + initialOf(pickupResponse.getCustomer().getLastName());
                // These three listeners read the driver's phone and tracking URL only when tapped,
                // so the delivery's driver must be non-null at that time.
                binding.checkoutButton.setOnClickListener(v -> onDriverCallClicked(pickupResponse, v));
                binding.applyButton.setOnClickListener(v -> onDriverPhoneClicked(pickupResponse, v));
                binding.editButton.setOnClickListener(v -> onOnTheWayCartClicked(pickupResponse, v));
                binding.removeButton.setOnClickListener(v -> onTrackingClicked(pickupResponse, v));
            } else if (deliveryStatus != null && deliveryStatus.equalsIgnoreCase("delivered")) {
                binding.setCheckoutEnabled(false);
                binding.setDeliveryFlag(true);
                binding.setStatusText(getActivity().getResources().getString(R.string.delivery_status_3));
                binding.footerText.setText(pickupResponse.getLocation().getAddress().getCity() + ", " + pickupResponse.getLocation().getAddress().getState() + " " + pickupResponse.getLocation().getAddress().getPostalCode());
                binding.itemCountText.setText(pickupResponse.getDelivery().getDeliveryAddress().getCity() + ", " + pickupResponse.getDelivery().getDeliveryAddress().getState() + " " + pickupResponse.getDelivery().getDeliveryAddress().getPostalCode());
                binding.savingsText.setText(pickupResponse.getLocation().getAddress().getCity() + ", " + pickupResponse.getLocation().getAddress().getState() + " " + pickupResponse.getLocation().getAddress().getPostalCode());
                getPresenter().trackOrderStatus("delivered");
                if (pickupResponse.getDelivery().isContactlessDelivery()) {
                    binding.totalLabel.setVisibility(View.VISIBLE);
                }
                if (pickupResponse.getDelivery().getDeliveryInstructions() != null) {
                    binding.taxAmountText.setVisibility(View.VISIBLE);
                    binding.taxAmountText.setText(getActivity().getResources().getString(R.string.contacless_instruction, pickupResponse.getDelivery().getDeliveryInstructions()));
                }
                Date estimateTime = parseDate(pickupResponse.getDelivery().getEstimatedDeliveryTime());
                if (estimateTime != null) {
                    DateFormat df3 = new SimpleDateFormat("hh:mma", Locale.US);
                    df3.setTimeZone(TimeZone.getDefault());
                    String timeEstimated = df3.format(estimateTime);
                    binding.setCartId(timeEstimated);
                } else {
                    binding.setCartId("");
                }
                binding.setItemCount(3);
                ApptentiveHelper.engage(binding.getRoot().getContext(), "delivered_successfully");
                // taxText dials the store with the "helpline" tag, unlike the "restaurantcall" tag
                // used by the other branches.
                binding.taxText.setOnClickListener(v -> onHelplineClicked(pickupResponse, v));
                binding.couponText.setText(R.string.delivered_to);
                String itemName = initialOf(pickupResponse.getCustomer().getFirstName()) + initialOf(pickupResponse.getCustomer().getLastName());
                binding.editButton.setOnClickListener(v -> onDeliveredCartClicked(pickupResponse, v));
            }

            // Error statuses: voided, cancelled, could not deliver
            if (deliveryStatus != null && deliveryStatus.equalsIgnoreCase("voided")) {
                binding.setLoyaltyFlag(true);
                binding.setCartId(getActivity().getString(R.string.txt_na));
                binding.setStatusText("Order has been voided.");
                getPresenter().trackOrderStatus("voided");
            } else {
                binding.setLoyaltyFlag(false);
            }

            if (deliveryStatus != null && deliveryStatus.equalsIgnoreCase("cancelled")) {
                binding.setTaxIncluded(true);
                // Fills the delivery_order_id template with the receipt short number and writes it
                // to the header's messageText. Only one of cancelled and couldNotDeliver can
                // match, so only one writes it.
                String orderId = String.format(getActivity().getString(R.string.delivery_order_id), pickupResponse.getReceiptShortNumber());
                includedBinding.messageText.setText(orderId);
                getPresenter().trackOrderStatus("cancelled");
            } else {
                binding.setTaxIncluded(false);
            }

            if (deliveryStatus != null && deliveryStatus.equalsIgnoreCase("couldNotDeliver")) {
                binding.setFreshCartFlag(true);
                String orderId = String.format(getActivity().getString(R.string.delivery_order_id), pickupResponse.getReceiptShortNumber());
                includedBinding.messageText.setText(orderId);
                getPresenter().trackOrderStatus("couldNotDeliver");
            } else {
                binding.setFreshCartFlag(false);
            }
        }
        // Repeats hideProgress so the content is visible after any path, including a null or empty
        // response.
        loadingDialog.dismiss();
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // The root is set to GONE, not INVISIBLE, so it takes no layout space until hideProgress
        // or showOrderStatus restores it.
        loadingDialog.show();
        binding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showPlatformError(String title, String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setCancelable(false);

        builder.setTitle(getActivity().getResources().getString(R.string.alertdialog_default_title));

        if (TextUtils.isEmpty(message)) {
            message = getActivity().getString(R.string.platform_default_message_unexpected_error);
        }

        builder.setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onAlertOkClicked(dialog, which))
                .create().show();
    }

    /**
     * Default editButton action only records analytics. Each status branch replaces it with a
     * handler that opens order details.
     */
    private void onMenuClicked(View view) {
        getPresenter().trackViewOrderDetails();
    }

    private void onBackClicked(View view) {
        getPresenter().closeScreen();
    }

    private void onDoneClicked(View view) {
        getPresenter().closeScreen();
    }

    /**
     * This and the next two defaults only report analytics. The real call, SMS and tracking
     * actions are bound by showOrderStatus.
     */
    private void onStoreInfoClicked(View view) {
        getPresenter().trackDetailsClick();
    }

    private void onOrderHelpClicked(View view) {
        getPresenter().trackMessageDriver();
    }

    private void onMapClicked(View view) {
        getPresenter().trackRestaurantCall();
    }

    private void onDirectionsClicked(View view) {
        getPresenter().trackCallDriver();
    }

    /**
     * The presenter reloads, and its result is expected to come back through showOrderStatus or
     * one of the error methods.
     */
    private void onRefreshed() {
        getPresenter().loadOrderDetails();
    }

    public static void doNothing(){

    }

    /**
     * Returns the first character, or "" for an empty string, e.g. "Alex" gives "A".
     */
    private static String initialOf(String name) {
        return name.isEmpty() ? "" : name.substring(0, 1);
    }

    /**
     * The status-specific handlers below act on the response captured when that branch rendered,
     * not on a later refresh unless the branch runs again.
     */
    private void onReceivedCallClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        getPresenter().onCallTapped(pickupResponse.getLocation().getLocationPhoneNumber(),"restaurantcall");
    }

    private void onReceivedCartClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        getPresenter().openOrderDetails(pickupResponse.cartId);
    }

    private void onPreparingCallClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        getPresenter().onCallTapped(pickupResponse.getLocation().getLocationPhoneNumber(),"restaurantcall");
    }

    private void onPreparingCartClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        getPresenter().openOrderDetails(pickupResponse.cartId);
    }

    private void onOnTheWayCallClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        getPresenter().onCallTapped(pickupResponse.getLocation().getLocationPhoneNumber(),"restaurantcall");
    }

    private void onDriverCallClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        // Dials the driver's customer-facing number with the "drivercall" tag, which is how it
        // differs from the store calls.
        getPresenter().onCallTapped(pickupResponse.getDelivery().getDriver().getPhoneNumberForCustomer(),"drivercall");
    }

    private void onDriverPhoneClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        // Hands the driver's same number to the presenter's sendSms instead of placing a call.
        getPresenter().sendSms(pickupResponse.getDelivery().getDriver().getPhoneNumberForCustomer());
    }

    private void onOnTheWayCartClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        getPresenter().openOrderDetails(pickupResponse.cartId);
    }

    private void onTrackingClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        // The tracking URL is read from the captured delivery when tapped and passed to the
        // presenter unchanged.
        getPresenter().openUrl(pickupResponse.getDelivery().getDeliveryTrackingURL());
    }

    private void onHelplineClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        getPresenter().onCallTapped(pickupResponse.getLocation().getLocationPhoneNumber(),"helpline");
    }

    private void onDeliveredCartClicked(OrderFreshCartSummaryResponse pickupResponse,View view) {
        getPresenter().openOrderDetails(pickupResponse.cartId);
    }

}
