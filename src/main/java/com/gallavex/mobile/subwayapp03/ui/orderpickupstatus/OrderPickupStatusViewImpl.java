/*
 * Renders the pickup status screen for the presenter. It inflates the layout and shows a progress
 * dialog while data loads. It then fills in the store address, phone, directions and order summary
 * and starts a countdown to the pickup time. The countdown reads the pickup time from the
 * presenter on each run, picks one of three stages by the minutes left, and reposts itself on a
 * main-thread Handler until the final stage. Error dialogs and the close icon both end the screen
 * through the presenter's close.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupstatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.ProgressDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.Address;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import androidx.databinding.DataBindingUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.mvp.BaseDialogView;

import app.databinding.FreshCartSummaryBinding;

import app.analytics.ApptentiveHelper;

import androidx.core.content.ContextCompat;

public class OrderPickupStatusViewImpl extends BaseDialogView<OrderPickupStatusPresenter> implements OrderPickupStatusPresenter.OrderPickupStatusView {

    private FreshCartSummaryBinding binding;
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper so countdown updates touch the views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public OrderPickupStatusViewImpl(final Activity activity) {
        super(activity);

    }

    /**
     * Returning true marks every touch on the icon as handled, so the icon view does no further
     * touch handling of its own.
     */
    private static boolean ignoreTouch(View view, MotionEvent event) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View createView() {

        // Inflated without a parent. The binding and progress dialog must exist before showLoading
        // or showStoreDetails, which use them without null checks.
        binding = (FreshCartSummaryBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.order_pickup_screen, null, false);
        progressDialog = new ProgressDialog(getActivity());

        // The promo icon in this layout acts as the close button.
        binding.promoIcon.setOnClickListener(this::onCloseClicked);
        binding.iconView.setOnTouchListener(OrderPickupStatusViewImpl::ignoreTouch);

        return binding.getRoot();
    }

    private void onCloseClicked(View view) {
        // Records an "order_status_close" event before closing the screen.
        ApptentiveHelper.engage(view.getContext(), "order_status_close");
        getPresenter().close();
    }

    @Override
    public void showError(final String title, final String errorMessage) {
        // The null check covers an error arriving before createView has made the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(getActivity().getResources().getString(R.string.alertdialog_default_title));

        // Falls back to the default unexpected-error text when the message is null or empty. The
        // dialog cannot be cancelled, so OK, which closes the screen, is the only way out.
        builder.setMessage((TextUtils.isEmpty(errorMessage)) ? getActivity().getString(R.string.platform_default_message_unexpected_error) : errorMessage)
                .setPositiveButton(android.R.string.ok, this::onMessageDismissed)
                .create().show();
    }

    private void onMessageDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().close();
    }

    private void onPhoneClicked(ROStore aStoreDetail, View v) {
        getPresenter().dialPhone(aStoreDetail.getFormattedNumber());
    }

    @Override
    public void showStoreDetails(OrderFreshCartSummaryResponse summary, ROStore storeDetail) {
        if (storeDetail != null && storeDetail.address != null) {

            Address address = storeDetail.address;
            //Address Line 1
            String addressStreetLine = (TextUtils.isEmpty(address.getFormattedAddressLine1())) ? "" : ", ";
            String addressLine1 = address.getFormattedAddressLine1() + addressStreetLine;
            binding.deliveryText.setText(addressLine1);

            //Address Line 2
            binding.discountText.setText(address.getFormattedAddressLine2());

            //Address Line 3
            if (storeDetail.hasValidAddressLine3()) {
                binding.totalText.setVisibility(View.VISIBLE);
                binding.totalText.setText(address.getAddressLine3());
            } else {
                binding.totalText.setVisibility(View.GONE);
            }

            //Phone Number
            binding.promoText.setText(storeDetail.getFormattedNumber());
            // Gives screen readers a description built from the accessibility_phone format with
            // the number inserted.
            binding.promoText.setContentDescription(String.format(getActivity().getString(R.string.accessibility_phone), storeDetail.getFormattedNumber()));
            // The listener captures this storeDetail, so a later call with a different store
            // replaces it.
            binding.promoText.setOnClickListener(view -> onPhoneClicked(storeDetail, view));

            //Directions Button
            binding.checkoutText.setOnClickListener(view -> onDirectionsClicked(address, storeDetail, view));

            //Open or Closed
            getActivity().getString(storeDetail.getOpenString(getActivity())
                    , storeDetail.getOpenStringTime(getActivity()));
            binding.subtitleText.setText(getActivity().getString(R.string.pickup_instruction_description));
            binding.subtitleText.setContentDescription(getActivity().getString(R.string.pickup_instruction_description));
        }

        // The summary binding and the order detail button are set only when a cart id exists,
        // because the button opens the detail screen by that id.
        if (summary != null && summary.cartId != null) {
            binding.setCartSummary(summary);
            binding.checkoutButton.setOnClickListener(view -> onOrderDetailClicked(summary, view));
        }

        Date pickupTime = getPresenter().getPickupTime();
        if (pickupTime != null) {
            // Formats on a 12-hour clock in the device's zone, e.g. 18:30 UTC shows as "06:30 PM"
            // on a device set to UTC.
            DateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
            sdf.setTimeZone(TimeZone.getDefault());
            String dateText = sdf.format(pickupTime);
            binding.setStoreName(dateText);
        }

        //If Status is Voided show the screen as unavailable
        if (summary != null && summary.getOrderStatus() != null && summary.getOrderStatus()
                .equalsIgnoreCase(getActivity().getString(R.string.key_status_voided))) {
            // Voided orders skip the countdown entirely; the title comes from status -1, and the
            // time set above is overwritten with the txt_na text.
            binding.setEnabled(true);
            binding.iconView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.progressbar_bg));
            binding.setOrderId(getPresenter().getStatusTitle(-1));
            binding.setStoreName(getActivity().getString(R.string.txt_na));
        } else {
            // Non-voided orders start the countdown, which sets the stage and the title.
            binding.setEnabled(false);
            // updateCountdown shows no countdown stage when the stored time cannot be parsed.
            updateCountdown();
        }
        // Only now is the loading dialog removed and the content revealed, reversing showLoading.
        progressDialog.dismiss();
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    private void onOrderDetailClicked(OrderFreshCartSummaryResponse summary, View view) {
        getPresenter().openOrderDetail(summary.cartId);
    }

    private void onDirectionsClicked(Address address, ROStore store, View view) {
        getPresenter().openDirections(address.getFormattedAddress(), store.latitude, store.longitude);
    }

    @Override
    public void showLoading() {
        // Uses progressDialog and binding directly, so it must run after createView.
        progressDialog.show();
        binding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showPlatformError(String title, String errorMessage) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(getActivity().getResources().getString(R.string.alertdialog_default_title));

        builder.setMessage((TextUtils.isEmpty(errorMessage)) ? getActivity().getString(R.string.platform_default_message_unexpected_error) : errorMessage)
                .setPositiveButton(android.R.string.ok, this::onDialogOkClicked)
                .create().show();
    }

    private void onDialogOkClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().close();

    }

    /**
     * Kept in one field so that removeCallbacks finds the same instance that postDelayed queued.
     */
    private Runnable countdownRunnable = () -> updateCountdown();

    @Override
    public void cancelCountdown() {
        handler.removeCallbacks(countdownRunnable);
    }

    private void updateCountdown() {
        long currentMills = Calendar.getInstance().getTimeInMillis();

        //Get Pickup time
        Date pickupTime = getPresenter().getPickupTime();
        if (pickupTime == null) {
            return;
        }
        // Negative once the pickup time has passed, which falls into the final stage.
        long timeLeftMillis = pickupTime.getTime() - currentMills;

        // Removing any pending run first keeps at most one countdown callback queued, even when
        // showStoreDetails calls this again.
        cancelCountdown();

        // Trace with pickup at 12:30: at 12:00, 30 minutes left gives stage 1 and a rerun after 15
        // minutes. At 12:15, 15 minutes left gives stage 2 and a rerun after the remaining 15
        // minutes. At 12:30 nothing is left, so stage 3 is shown and no rerun is posted.
        if (timeLeftMillis > TimeUnit.MINUTES.toMillis(15)) {
            //Far Until
            binding.setItemCount(1);
            binding.setOrderId(getPresenter().getStatusTitle(1));
            handler.postDelayed(countdownRunnable, timeLeftMillis - TimeUnit.MINUTES.toMillis(15));
        } else if (timeLeftMillis <= TimeUnit.MINUTES.toMillis(15) && timeLeftMillis > TimeUnit.MINUTES.toMillis(0)) {
            //Middle Until
            binding.setItemCount(2);
            binding.setOrderId(getPresenter().getStatusTitle(2));
            // Subtracting zero minutes leaves the full remaining time as the delay, so the next
            // run lands at the pickup time.
            handler.postDelayed(countdownRunnable, timeLeftMillis - TimeUnit.MINUTES.toMillis(0));
        } else {
            //Final Until
            binding.setItemCount(3);
            binding.setOrderId(getPresenter().getStatusTitle(3));

            // Fires each time the final stage is reached, including when the screen opens after
            // the pickup time has passed.
            ApptentiveHelper.engage(binding.getRoot().getContext(), "instore_pickup_ready");
        }
    }
}
