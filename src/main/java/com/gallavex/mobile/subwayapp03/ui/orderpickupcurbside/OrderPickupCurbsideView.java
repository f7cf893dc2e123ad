/*
 * Drives the curbside pickup order status screen: it inflates a data-bound layout, fills in store
 * address, phone, directions, vehicle and pickup time, and shows dialogs for arrival confirmation,
 * not-ready alerts, notify failures and errors, while the presenter supplies data and carries out
 * actions. createView must run first, because it creates the binding and loading dialog that every
 * other method writes to or dismisses. showLoading hides the root view, and showStoreDetail picks
 * either the notified layout or bindStoreInfo and then reveals it again. A countdown re-posts
 * itself on a main-looper handler at the 15-minute and zero-minute marks before pickup. The
 * waitDismissed flag, set from the notify-failure dialog, makes later rechecks send the arrival
 * message without asking first.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupcurbside;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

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
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AlertDialog;

import app.analytics.ApptentiveHelper;

import app.mvp.BaseDialogView;

import scheduler.LocalNotificationScheduler;

import app.ui.common.AccessibleDialog;

import app.databinding.CartSummaryBinding;
import app.databinding.TextLabelsBinding;
import app.databinding.ThreeLabelBinding;

public class OrderPickupCurbsideView extends BaseDialogView<OrderPickupCurbsidePresenter> implements OrderPickupCurbsidePresenter.OrderPickupCurbsideView {

    /**
     * Created in createView and written by every show and update method below, so none of them may
     * run before createView.
     */
    public CartSummaryBinding curbsideBinding;
    /**
     * Shown by showLoading and dismissed by showStoreDetail, the error dialogs and dismissDialog;
     * it is created in createView, so it is null before that.
     */
    public ProgressDialog loadingDialog;
    public int retryCount = 0;
    /**
     * 0 until the skip-wait option in the notify-failure dialog sets it to 1. While it is 1,
     * checkWaitPeriod sends the arrival message directly instead of showing the wait dialog.
     * Nothing in this class sets it back to 0.
     */
    public int waitDismissed = 0;
    /**
     * Bound to the main looper so that delayed countdown refreshes run on the UI thread, where the
     * binding may be changed.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance is kept so that hideLoading can cancel pending posts with removeCallbacks,
     * which matches by this exact reference.
     */
    public Runnable refreshRunnable;

    public OrderPickupCurbsideView(Activity activity) {
        super(activity);
        // Each run of updateCountdown may post this same runnable again, which makes the countdown
        // chain itself.
        refreshRunnable = () -> updateCountdown();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View createView() {

        // inflate the layout resource that defines the UI using data binding
        curbsideBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.order_curbside_screen, null, false);

        loadingDialog = new ProgressDialog(getActivity());

        // close the screen when the close button is clicked
        curbsideBinding.closeButton.setOnClickListener((view) -> onCloseClicked(view));

        // the overlay consumes every touch
        curbsideBinding.touchOverlay.setOnTouchListener((view, event) -> {
            return true;
        });

        // Passes the presenter's cart page configuration to the layout's data variable, so bound
        // expressions in the layout can read it.
        curbsideBinding.setCartPageConfig(getPresenter().getCartPageConfigurations());

        return curbsideBinding.getRoot();
    }

    /**
     * Dismisses the notify-failure dialog before dialing so it does not stay open behind the
     * dialer. It dials the formatted number, whereas onTelephoneClicked dials the raw
     * telephoneNumber.
     */
    private void onCallStoreClicked(AccessibleDialog dialog, ROStore store, View view) {
        dialog.dismiss();
        getPresenter().dialPhone(store.getFormattedNumber());
    }

    /**
     * Only records the choice and closes the dialog; the flag changes what the next
     * checkWaitPeriod does inside the wait window.
     */
    private void onSkipWaitClicked(AccessibleDialog dialog, View view) {
        waitDismissed = 1;
        dialog.dismiss();
    }

    /**
     * Confirms arrival from the notify-failure dialog: it sends the message for this order and
     * store, records the yes-I'm-here event, then closes the dialog.
     */
    private void onConfirmPickupClicked(OrderFreshCartSummaryResponse orderFresh, ROStore store, AccessibleDialog dialog, View view) {
        getPresenter().sendSddsMessage(orderFresh, store);

        getPresenter().trackYesImHere();
        dialog.dismiss();
    }

    /**
     * handleWaitChoice(0) records nothing, so this button only closes the wait dialog.
     */
    private void onWaitNoClicked(AccessibleDialog dialog, View view) {
        handleWaitChoice(0);
        dialog.dismiss();
    }

    /**
     * handleWaitChoice(1) records the not-here-yet event before the dialog closes.
     */
    private void onWaitYesClicked(AccessibleDialog dialog, View view) {
        handleWaitChoice(1);
        dialog.dismiss();
    }

    /**
     * Wired in the notified branch of showStoreDetail; onAddressClicked does the same for the
     * default screen.
     */
    private void onDirectionsClicked(Address address, ROStore store, View view) {
        getPresenter().openDirections(address.getFormattedAddress(), store.latitude, store.longitude);
    }

    /**
     * Records the close event under "order_status_close" before the presenter finishes the screen.
     */
    private void onCloseClicked(View view) {
        ApptentiveHelper.engage(view.getContext(), "order_status_close");
        getPresenter().finishScreen();
    }

    /**
     * Used by the notified branch of showStoreDetail; onRecheckWaitFromInfoClicked is the same
     * action wired from bindStoreInfo.
     */
    private void onRecheckWaitClicked(OrderFreshCartSummaryResponse orderFresh, ROStore store, View view) {

        checkWaitPeriod(orderFresh, store);
    }

    private void onRecheckWaitFromInfoClicked(OrderFreshCartSummaryResponse orderFresh, ROStore store, View view) {
        checkWaitPeriod(orderFresh, store);
    }

    /**
     * Dials the raw telephoneNumber field, not the formatted number shown on screen.
     */
    private void onTelephoneClicked(ROStore store, View view) {
        getPresenter().dialPhone(store.telephoneNumber);
    }

    /**
     * The error dialog cannot be cancelled, so this OK button is its only exit, and it also closes
     * the whole screen.
     */
    private void onErrorOkClicked(DialogInterface dialog, int which) {
        // dispose the dialog
        dialog.dismiss();

        // finish the screen
        getPresenter().finishScreen();
    }

    /**
     * Same exit path as onErrorOkClicked, used by showPlatformError.
     */
    private void onErrorTitleOkClicked(DialogInterface dialog, int which) {
        // dispose the dialog
        dialog.dismiss();

        // finish the screen
        getPresenter().finishScreen();
    }

    private void onAddressClicked(Address address, ROStore store, View view) {
        getPresenter().openDirections(address.getFormattedAddress(), store.latitude, store.longitude);
    }

    private void onPhoneClicked(ROStore store, View view) {
        getPresenter().dialPhone(store.getFormattedNumber());
    }

    /**
     * Opens order detail by cart id; it is attached only when cartId is non-null.
     */
    private void onCancelOrderClicked(OrderFreshCartSummaryResponse orderFresh, View view) {
        getPresenter().openOrderDetail(orderFresh.cartId);
    }

    private void onCancelOrderFromInfoClicked(OrderFreshCartSummaryResponse orderFresh, View view) {
        getPresenter().openOrderDetail(orderFresh.cartId);
    }

    /**
     * Chooses between the notified layout and the default store info. The map of notified orders
     * comes from storage; if it holds this order's receipt short number, the notified state and
     * store fields are bound inline, and otherwise bindStoreInfo runs. In every case it ends by
     * dismissing the loading dialog and making the root visible, which undoes showLoading.
     */
    @Override
    public void showStoreDetail(OrderFreshCartSummaryResponse orderFresh, ROStore store) {

        // Keys are receipt short numbers, as the containsKey check below shows.
        Map<String, Integer> posNotified = getPresenter().getStorage().getPosNotified();
        // no order has been notified yet, so show the default screen
        if (posNotified.size() == 0) {
            loadingDialog.dismiss();
            bindStoreInfo(orderFresh, store);

        } else {
            // The body runs once: the notified screen if any entry matches this order, otherwise
            // the default store info.
            for (Map.Entry<String, Integer> tempEnry : posNotified.entrySet()) {
                // The test uses the whole map, not the loop entry. For example, with a map {A12:
                // 1} and receipt A12 the notified branch runs, and with receipt B07 the default
                // info is shown.
                if (posNotified.containsKey(orderFresh.getReceiptShortNumber())) {
                    showOrderNotified();
                    // store information
                    if (store != null && store.locationId != null) {
                        Address address = store.getAddress();

                        curbsideBinding.addressLine1View.setText(address.getFormattedAddressLine1());
                        curbsideBinding.addressLine2View.setText(address.getFormattedAddressLine2());
                        // the third address line is optional
                        if (store.hasValidAddressLine3()) {
                            curbsideBinding.addressLine3View.setVisibility(View.VISIBLE);
                            curbsideBinding.addressLine3View.setText(address.getAddressLine3());
                        } else {
                            curbsideBinding.addressLine3View.setVisibility(View.GONE);
                        }

                        curbsideBinding.recheckWaitButton.setOnClickListener((view) -> onRecheckWaitClicked(orderFresh, store, view));

                        curbsideBinding.phoneView.setText(store.getFormattedNumber());
                        // The accessibility string resource is formatted with the phone number so
                        // screen readers announce it.
                        curbsideBinding.phoneView.setContentDescription(String.format(getActivity().getString(R.string.accessibility_phone),
                                store.getFormattedNumber()));
                        curbsideBinding.phoneView.setOnClickListener((view) -> onPhoneClicked(store, view));

                        // sign up for click notification for the directions button
                        curbsideBinding.directionsButton.setOnClickListener((view) -> onDirectionsClicked(address, store, view));

                        // Thanks and confirmation texts come from the order-status section of the
                        // stored curbside configuration.
                        curbsideBinding.setThanksMessage(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getThanksMessage());
                        curbsideBinding.setConfirmationMessage(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getConfirmationMessage());

                        if (orderFresh.cartId != null) {
                            // present the pickup information on the screen
                            curbsideBinding.setFreshCartSummary(orderFresh);

                            // sign up for the click notification for the cancel order button
                            curbsideBinding.cancelOrderButton.setOnClickListener((view) -> onCancelOrderClicked(orderFresh, view));
                        }

                        try {
                            // Any exception while reading instructions or building the bundle is
                            // caught below and only logged, and the vehicle fields are then left
                            // unchanged.
                            final BaseBundle bundle = getPresenter().buildVehicleBundle(orderFresh.getCurbsideInstructions().getCurbsideInstructions());
                            curbsideBinding.setVehicleType(bundle.getString("VEHICLE_TYPE_RES"));
                            curbsideBinding.setVehicleName(bundle.getString("VEHICLE_TYPE_NAME"));
                            // The colour gets two trailing spaces here, while bindStoreInfo adds
                            // one.
                            curbsideBinding.setVehicleColor(bundle.getString("VEHICLE_COLOR_NAME") + "  ");
                            curbsideBinding.setFreshCartSummary(orderFresh);
                        } catch (Exception e) {
                            Log.e(this.getClass().getName(), e.getMessage());
                        }
                    }

                    Date date = getPresenter().getPickupTime();
                    if (date != null) {

                        // Formats in US locale and the device's default zone; a pickup at 14:05
                        // local time is shown as "02:05PM".
                        DateFormat df = new SimpleDateFormat("hh:mma", Locale.US);
                        df.setTimeZone(TimeZone.getDefault());
                        final String time = df.format(date);
                        curbsideBinding.setPickupTime(time);
                    }

                    // A voided order is detected by a case-insensitive match with the status
                    // resource string. It switches the layout to its empty state, status title -1
                    // and the not-available pickup text.
                    if (orderFresh.getOrderStatus() != null && orderFresh.getOrderStatus().equalsIgnoreCase(getActivity().getString(R.string.key_status_voided))) {
                        curbsideBinding.setIsEmpty(true);
                        curbsideBinding.setStatusText(getPresenter().getPickupStatusTitle(-1));
                        curbsideBinding.setPickupTime(getActivity().getString(R.string.txt_na));
                    } else {
                        curbsideBinding.setIsEmpty(false);
                        // Sets item count and status and may post the next refresh. The next line
                        // then replaces the status with the thanks message until a posted refresh
                        // writes it again.
                        updateCountdown();
                        curbsideBinding.setStatusText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getThanksMessage());

                        // schedule a notification 5 minutes before pickup
                        try {
                            // The reminder fires 5 minutes before pickup. For a 12:30 pickup it is
                            // set for 12:25, and after 12:25 nothing is scheduled. A null pickup
                            // time makes setTime throw, and the empty catch swallows that as it
                            // does any scheduler failure.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(getPresenter().getPickupTime());
                            calendar.add(Calendar.MINUTE, -5);
                            Calendar now = Calendar.getInstance();

                            if (!now.getTime().after(calendar.getTime())) {
                                LocalNotificationScheduler.scheduleNotification(getActivity(), calendar, orderFresh.cartId, false);
                                LocalNotificationScheduler.refresh(getActivity());
                            }
                        } catch (Exception ex) { //do nothing
                        }
                    }

                    loadingDialog.dismiss();
                }
                else {

                    loadingDialog.dismiss();
                    bindStoreInfo(orderFresh, store);
                }
                break;
            }
        }
        // Runs on every path, so the loading dialog is gone even after the notified branch.
        loadingDialog.dismiss();
        // Reveals the root that showLoading set to GONE.
        curbsideBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Makes the root visible, shows the confirmation message, sets the thanks text as status,
     * hides the recheck button and records the ready event with the presenter.
     */
    @Override
    public void showOrderNotified() {
        curbsideBinding.getRoot().setVisibility(View.VISIBLE);
        curbsideBinding.messageView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getConfirmationMessage());
        curbsideBinding.setStatusText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getThanksMessage());
        curbsideBinding.recheckWaitButton.setVisibility(View.GONE);
        getPresenter().trackReady();
    }

    /**
     * The title argument is not used; the dialog takes the default alert title. It cannot be
     * cancelled, and OK finishes the screen.
     */
    @Override
    public void showError(String title, String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Resolved from resources whatever title the caller passed.
        final String resolvedTitle = getActivity().getResources().getString(R.string.alertdialog_default_title);
        String resolvedMessage = error;

        // sanity check on the message; if undefined use the default
        if (TextUtils.isEmpty(resolvedMessage)) {
            resolvedMessage = getActivity().getString(R.string.platform_default_message_unexpected_error);
        }

        // generate the dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(resolvedTitle)
                .setMessage(resolvedMessage)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onErrorOkClicked(dialog, which));

        // The loading dialog was dismissed above, so only this alert remains over the screen.
        builder.create().show();
    }

    /**
     * Behaves the same as showError, including ignoring the title, but routes OK through
     * onErrorTitleOkClicked, which also finishes the screen.
     */
    @Override
    public void showPlatformError(String title, String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        final String resolvedTitle = getActivity().getResources().getString(R.string.alertdialog_default_title);
        String resolvedMessage = error;

        // sanity check on the message; if undefined use the default
        if (TextUtils.isEmpty(resolvedMessage)) {
            resolvedMessage = getActivity().getString(R.string.platform_default_message_unexpected_error);
        }

        // generate the dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(resolvedTitle)
                .setMessage(resolvedMessage)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onErrorTitleOkClicked(dialog, which));

        builder.create().show();
    }

    /**
     * Shows a three-option dialog whose texts come from the configured error message. The CT1 view
     * confirms pickup, CT2 calls the store and CT3 skips the wait. The body fills the title view
     * and the title fills the footer, so view names do not match their roles.
     */
    @Override
    public void showNotifyFailure(OrderFreshCartSummaryResponse orderFresh, ROStore store) {
        // Makes the screen container visible under the dialog.
        curbsideBinding.container.setVisibility(View.VISIBLE);
        final AccessibleDialog tradeAreaDialog = new AccessibleDialog(getActivity());

        final TextLabelsBinding labelBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.alert_dialog_curbside_threebtn, null, false);

        labelBinding.dateView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getErrorMessage().getCT2());
        labelBinding.dateView.setOnClickListener((view -> onCallStoreClicked(tradeAreaDialog, store, view)));

        labelBinding.subtitleView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getErrorMessage().getCT3());
        labelBinding.subtitleView.setOnClickListener((view) -> onSkipWaitClicked(tradeAreaDialog, view));

        labelBinding.statusView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getErrorMessage().getCT1());
        labelBinding.statusView.setOnClickListener((view) -> onConfirmPickupClicked(orderFresh, store, tradeAreaDialog, view));

        labelBinding.titleView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getErrorMessage().getBody());

        labelBinding.footerView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getErrorMessage().getTitle());

        // set the content and show the dialog
        tradeAreaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tradeAreaDialog.setContentView(labelBinding.getRoot());

        tradeAreaDialog.show();
    }

    /**
     * Sends the arrival message like onConfirmPickupClicked but records no tracking event.
     */
    private void onWaitConfirmClicked(OrderFreshCartSummaryResponse orderFresh, ROStore store, AccessibleDialog dialog, View view) {
        getPresenter().sendSddsMessage(orderFresh, store);

        dialog.dismiss();
    }

    /**
     * Hides the root view until showStoreDetail makes it visible again.
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
        curbsideBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Only cancels a pending countdown refresh and leaves the loading dialog alone.
     * updateCountdown calls it first, so at most one refresh is queued.
     */
    @Override
    public void hideLoading() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Sets one of three phases from the time left until pickup. Over 15 minutes gives phase 1,
     * with a refresh when 15 minutes remain. From 15 minutes down to just above zero gives phase
     * 2, with a refresh at pickup time. At or past pickup gives phase 3, which posts no refresh
     * and records analytics. A pickup 20 minutes away refreshes after 5 minutes, then after 15
     * more, then stops.
     */
    public final void updateCountdown() {
        if (getPresenter().getPickupTime() == null) {
            // Returns before hideLoading, so a refresh that is already queued stays queued.
            return;
        }
        // Measured against the device's current clock, so a negative value means the pickup time
        // has passed.
        long millisUntilFinished = getPresenter().getPickupTime().getTime() - Calendar.getInstance().getTimeInMillis();

        hideLoading();
        if (millisUntilFinished > TimeUnit.MINUTES.toMillis(15)) {

            curbsideBinding.setItemCount(1);
            curbsideBinding.setStatusText(getPresenter().getPickupStatusTitle(1));
            // The delay is the time left minus 15 minutes, so the next run falls just at the
            // phase-2 boundary.
            handler.postDelayed(refreshRunnable, millisUntilFinished - TimeUnit.MINUTES.toMillis(15));
        } else if (millisUntilFinished <= TimeUnit.MINUTES.toMillis(15) && millisUntilFinished > TimeUnit.MINUTES.toMillis(0)) {
            // the pickup time is within the next 15 minues
            // update the text view accordingly
            curbsideBinding.setItemCount(2);
            curbsideBinding.setStatusText(getPresenter().getPickupStatusTitle(2));
            // Subtracting zero makes the delay equal the remaining time, so the next run lands in
            // phase 3.
            handler.postDelayed(refreshRunnable, millisUntilFinished - TimeUnit.MINUTES.toMillis(0));
        } else {
            // Reached when millisUntilFinished is zero or negative; the chain of refreshes ends
            // here.
            curbsideBinding.setItemCount(3);
            curbsideBinding.setStatusText(getPresenter().getPickupStatusTitle(3));
            //write to analytics
            ApptentiveHelper.engage(curbsideBinding.getRoot().getContext(), "curbside_pickup_ready");
        }
    }

    /**
     * Closes the not-ready alert and does nothing else.
     */
    private void onAlertDismissClicked(AccessibleDialog dialog, View view) {

        dialog.dismiss();

    }

    /**
     * Needs a non-null pickup time. The minutes are truncated toward zero, so 9 minutes 59 seconds
     * gives 9 and 30 seconds past pickup gives 0.
     */
    public int getMinutesUntilPickup() {
        long diff = getPresenter().getPickupTime().getTime() - Calendar.getInstance().getTimeInMillis();
        int minDiff = (int) (TimeUnit.MILLISECONDS.toMinutes(diff));

        Log.d("mindiff1", "" + minDiff);
        return minDiff;
    }

    /**
     * Parses the configured wait period as whole minutes; a non-numeric value throws
     * NumberFormatException out of this method. If pickup is fewer minutes away than that, the
     * user is inside the wait window. For example, with a wait of 10, a pickup in 7 minutes opens
     * the wait dialog, or sends the message at once if skip-wait was chosen. A pickup in 25
     * minutes shows the not-ready alert.
     */
    public final void checkWaitPeriod(OrderFreshCartSummaryResponse orderFresh, ROStore store) {
        String waitPeriod = getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getWaitPeriod();
        final int waitTime = Integer.parseInt(waitPeriod);

        final int minuteDiference = getMinutesUntilPickup();
        if (minuteDiference < waitTime) {
            //Wait dialog
            if (waitDismissed == 0) {
                final AccessibleDialog waitDialog = new AccessibleDialog(getActivity());
                final TextLabelsBinding labelBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                        R.layout.alert_dialog_curbside_threebtn, null, false);

                // Option 2 only closes the dialog, the left-CTA string marks not-here-yet, and
                // option 1 sends the arrival message.
                labelBinding.dateView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getOption2());
                labelBinding.dateView.setOnClickListener((view -> onWaitNoClicked(waitDialog, view)));

                // These write the header and options into the main screen binding too, not only
                // into the dialog.
                curbsideBinding.setHeader(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getHeader());
                curbsideBinding.setOption1(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getOption1());
                curbsideBinding.setOption2(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getOption2());

                labelBinding.subtitleView.setText(getActivity().getResources().getString(R.string.promo_remove_deal_alert_left_cta));
                labelBinding.subtitleView.setOnClickListener((view) -> onWaitYesClicked(waitDialog, view));

                labelBinding.statusView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getOption1());
                labelBinding.statusView.setOnClickListener((view) -> onWaitConfirmClicked(orderFresh, store, waitDialog, view));

                labelBinding.titleView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getHeader());

                // The footer is hidden because this dialog uses only the title and three options.
                labelBinding.footerView.setVisibility(View.GONE);
                waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                waitDialog.setContentView(labelBinding.getRoot());
                waitDialog.show();

            }
            else {

                getPresenter().sendSddsMessage(orderFresh, store);
            }

            // Recorded as soon as the dialog is shown or the message is sent, before the user
            // picks an option.
            getPresenter().trackImHere();
        } else {
            //call api again alert dialog
            getPresenter().trackNotReady();
            final AccessibleDialog alertDialog = new AccessibleDialog(getActivity());

            final ThreeLabelBinding threeLabelBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.alert_dialog_curbside, null, false);
            threeLabelBinding.labelOne.setOnClickListener((view -> onAlertDismissClicked(alertDialog, view)));
            threeLabelBinding.labelTwo.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getAlertMessage().getBody());
            threeLabelBinding.labelThree.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getAlertMessage().getHeader());

            // set the content and show the dialog
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(threeLabelBinding.getRoot());
            alertDialog.show();
        }
    }

    /**
     * Only value 1 records an event; 0 and every other value do nothing.
     */
    public final void handleWaitChoice(int buttonPressed) {
        if (buttonPressed == 1) {
            getPresenter().trackNotHereYet();
        }
    }

    /**
     * Binds the default screen. Store fields are filled only for a store with a location id, and
     * order fields are guarded against a null order. Pickup time and countdown depend only on the
     * presenter's pickup time.
     */
    public final void bindStoreInfo(OrderFreshCartSummaryResponse orderFresh, ROStore store) {
        if (store != null && store.locationId != null) {
            Address address = store.getAddress();

            final String commaAppend = TextUtils.isEmpty(address.getFormattedAddressLine1()) ? "" : ", ";

            final String addressString = address.getFormattedAddressLine1() + commaAppend;

            curbsideBinding.addressLine1View.setText(addressString);
            curbsideBinding.addressLine2View.setText(address.getFormattedAddressLine2());
            // the third address line is optional
            if (store.hasValidAddressLine3()) {
                curbsideBinding.addressLine3View.setVisibility(View.VISIBLE);
                curbsideBinding.addressLine3View.setText(address.getAddressLine3());
            } else {
                curbsideBinding.addressLine3View.setVisibility(View.GONE);
            }
            // The message comes from the instruction text of the curbside option the presenter has
            // selected.
            curbsideBinding.messageView.setText(getPresenter().getCurbsideSelected().getInstructionText());

            curbsideBinding.phoneView.setText(store.getFormattedNumber());
            // The announced number is the raw telephoneNumber, while the visible text uses the
            // formatted one.
            curbsideBinding.phoneView.setContentDescription(String.format(getActivity().getString(R.string.accessibility_phone), store.telephoneNumber));
            curbsideBinding.phoneView.setOnClickListener((view) -> onTelephoneClicked(store, view));

            // sign up for click notification for the directions button
            curbsideBinding.directionsButton.setOnClickListener((view) -> onAddressClicked(address, store, view));

            // Resolves the store's open-status string resource, formatted with its time text.
            final String openString = getActivity().getString(store.getOpenString(getActivity()), store.getOpenStringTime(getActivity()));

            curbsideBinding.setHeader(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getHeader());
            curbsideBinding.setOption1(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getOption1());
            curbsideBinding.setOption2(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getOption2());
            curbsideBinding.setThanksMessage(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getThanksMessage());
            curbsideBinding.setConfirmationMessage(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getConfirmationMessage());

            try {
                // Null instructions are passed as an empty string to the bundle builder.
                final BaseBundle bundle = getPresenter().buildVehicleBundle(orderFresh.getCurbsideInstructions() != null ? orderFresh.getCurbsideInstructions().getCurbsideInstructions() : "");
                curbsideBinding.setVehicleType(bundle.getString("VEHICLE_TYPE_RES"));
                // The vehicle name is also set as this view's accessibility description.
                curbsideBinding.vehicleNameView.setContentDescription(bundle.getString("VEHICLE_TYPE_NAME"));
                curbsideBinding.setVehicleType(bundle.getString("VEHICLE_TYPE_RES"));
                curbsideBinding.setVehicleName(bundle.getString("VEHICLE_TYPE_NAME"));
                curbsideBinding.setVehicleColor(bundle.getString("VEHICLE_COLOR_NAME") + " ");

            } catch (Exception e) {
                Log.e(this.getClass().getName(), e.getMessage());
            }
        }


        // The cart summary and cancel button are bound only when the order has a cart id.
        if (orderFresh != null && orderFresh.cartId != null) {
            // present the pickup information on the screen
            curbsideBinding.setFreshCartSummary(orderFresh);

            // sign up for the click notification for the cancel order button
            curbsideBinding.cancelOrderButton.setOnClickListener((view) -> onCancelOrderFromInfoClicked(orderFresh, view));
        }

        Date date = getPresenter().getPickupTime();
        if (date != null) {

            DateFormat df = new SimpleDateFormat("hh:mma", Locale.US);
            df.setTimeZone(TimeZone.getDefault());
            final String time = df.format(date);
            curbsideBinding.setPickupTime(time);
        }

        // hookup the recheck wait button
        if (orderFresh != null && orderFresh.cartId != null) {
            // The recheck button gets a listener only when there is an order with a cart id.
            curbsideBinding.recheckWaitButton.setOnClickListener((view) -> onRecheckWaitFromInfoClicked(orderFresh, store, view));
        }

        // Same voided check as in showStoreDetail, with an extra guard for a null order.
        if (orderFresh != null && orderFresh.getOrderStatus() != null && orderFresh.getOrderStatus().equalsIgnoreCase(getActivity().getString(R.string.key_status_voided))) {
            curbsideBinding.setIsEmpty(true);
            curbsideBinding.setStatusText(getPresenter().getPickupStatusTitle(-1));
            curbsideBinding.setPickupTime(getActivity().getString(R.string.txt_na));
        } else {
            curbsideBinding.setIsEmpty(false);
            // For non-voided orders the countdown starts here. Like the time label above, it
            // allows for a null date.
            updateCountdown();
            // schedule a notification 5 minutes before pickup
            if (orderFresh != null) {
                // Same 5-minute reminder as the notified branch; a null pickup time or a scheduler
                // failure is swallowed by the empty catch.
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(getPresenter().getPickupTime());
                    calendar.add(Calendar.MINUTE, -5);

                    Calendar now = Calendar.getInstance();

                    if (!now.getTime().after(calendar.getTime())) {
                        LocalNotificationScheduler.scheduleNotification(getActivity(), calendar, orderFresh.cartId, false);
                        LocalNotificationScheduler.refresh(getActivity());
                    }
                } catch (Exception ex) { //do nothing
                }
            }
        }
    }

    /**
     * Dismisses only the loading dialog; any alert dialog stays open.
     */
    @Override
    public void dismissDialog() {
        loadingDialog.dismiss();
    }
}
