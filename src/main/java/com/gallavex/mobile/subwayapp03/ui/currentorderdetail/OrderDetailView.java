/*
 * Shows one order's status, addresses, totals, payments and cart items in a dialog view driven by
 * OrderDetailPresenter. createView fills binding and progressDialog, wires the buttons and starts
 * the map, and later methods that use binding depend on that. The presenter then hands
 * showStoreDetails the cart summary and store, and that method sets the view flags, progress
 * steps, price rows, payment rows and cart adapter. It then reveals the root and reports the
 * purchase. The curbside here button leads through checkCurbsideWait and its dialogs to
 * presenter.checkSddsMessage, while the favourite dialogs call presenter.addFavorite or
 * removeFavoriteForItem, and showFavoriteSaved and showFavoriteRemoved write the outcome into
 * storage's favorite map.
 */
package com.gallavex.mobile.subwayapp03.ui.currentorderdetail;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.ApptentiveHelper;
import app.orderflow.CartItemCallback;
import app.ui.common.AccessibleDialog;
import app.orderflow.OrderConfirmationAnalytics;
import app.databinding.OrderSummaryBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.TextLabelsBinding;
import app.databinding.ThreeLabelBinding;
import com.google.android.gms.maps.GoogleMap;
import app.mvp.BaseDialogView;
import curbside.CurbsideManager;
import scheduler.LocalNotificationScheduler;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.DividerDecoration;
import app.util.LaunchDarklyFlags;
import app.util.KeyboardUtils;
import app.util.LocaleUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import app.ui.ProgressDialog;
import app.ui.TaxAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ShowCurbSideSelected;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.Address;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithMultipleBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.SelectedPaymentDetails;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * View half of the order detail screen. It implements the presenter's callback interface, and its
 * public fields carry the state that showStoreDetails, the click handlers and the favourite
 * dialogs share. A method that reads binding, progressDialog or cartAdapter needs createView, and
 * for cartAdapter also showStoreDetails, to have run first.
 */
@SuppressWarnings("ConstantConditions")
public class OrderDetailView extends BaseDialogView<OrderDetailPresenter>
        implements OrderDetailPresenter.OrderDetailView {

    /**
     * Assigned only in createView. Until then it is null, and any callback that touches it would
     * throw.
     */
    public OrderSummaryBinding binding;
    /**
     * Created in createView against the host activity. The show and hide helpers use this one
     * instance, and onDialogClosed and the error handlers dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Replaced by a new adapter on each call to setupCartItems, which showStoreDetails makes. The
     * favourite dialogs and showFavoriteRemoved find rows through it with indexOfItem, so they
     * need showStoreDetails to have run at least once.
     */
    public OrderDetailAdapter cartAdapter;
    /**
     * Rebuilt each time showFavoritePrompt opens. The adapter's own listener calls
     * notifyDataSetChanged on this field, so it must be assigned before the adapter reports
     * anything.
     */
    public EntreeAdapter favoritesAdapter;
    /**
     * Set by the fulfilment branch of showStoreDetails: true for "delivery", false for "curbside"
     * and every other type. isDeliveryModeEnabled returns it, and it selects the taxes-and-fees
     * total string.
     */
    public boolean deliveryOrder = false;
    /**
     * Only onRefresh sets it, and only to true. Once it is set, showStoreDetails no longer opens
     * the favourite prompt while the feedback cancel count is under 3.
     */
    public boolean refreshRequested;
    /**
     * Set to true by the close and done buttons, and to the argument of setRefreshing.
     * shouldKeepOrderUpdates reports it back to the presenter.
     */
    public boolean orderClosed;
    /**
     * 0 until the later button in the curbside error dialog sets it to 1. While it is 1,
     * checkCurbsideWait skips the wait dialog and goes straight to presenter.checkSddsMessage.
     */
    public int curbsideAlertShown = 0;
    /**
     * Key read from each untyped payment-method map in buildPayments, to tell a "subway" card
     * entry from a stored payment entry.
     */
    public final String cardTypeKey = "cardType";
    /**
     * Start at 0,0. The map's onMapLoaded callback highlights whatever values these hold when it
     * runs, so if the map loads before showLocation or showStoreDetails updates them, the marker
     * sits at 0,0 until one of them moves it.
     */
    public Double latitude = 0.0, longitude = 0.0;
    /**
     * Sends the analytics events for the rewards banner's legal link and join-now button.
     */
    public OrderConfirmationAnalytics paymentHelper = new OrderConfirmationAnalytics();


    /**
     * The host activity goes to BaseDialogView. No view exists until createView runs.
     */
    public OrderDetailView(Activity activity) {
        super(activity);
    }

    /**
     * Inflates the layout with no parent and keeps the root GONE, so nothing shows until
     * showStoreDetails or showSddsMessage makes it VISIBLE. Then it wires the buttons, copies the
     * presenter's curbside, confirmation and guest flags into the binding and picks the logo.
     * Finally it starts the map, which needs binding to be set.
     */
    @Override
    public View createView() {
        binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.orderdetail, null, false);
        progressDialog = new ProgressDialog(getHostActivity());
        binding.getRoot().setVisibility(View.GONE);
        binding.closeButton.setOnClickListener(view -> onCloseOrderClicked(view));
        binding.doneButton.setOnClickListener(view -> onDoneClicked(view));
        binding.backButton.setOnClickListener(view -> onBackClicked(view));
        // Marks in storage that order-confirmation analytics are due. This is done on every view
        // creation, before any order data arrives.
        getPresenter().getStorage().setAnalyticsFlagForOrderConfirmation(true);
        binding.orderHomeButton.setOnClickListener(view -> onOrderHomeClicked(view));
        binding.setCurbsideEnabled(getPresenter().isCurbsideEnabled());
        binding.setConfirmationScreen(getPresenter().isConfirmationScreen());
        binding.setGuestUser(UserManager.getInstance().isGuestUser());
        // The spacer gets a description of one non-breaking space instead of an empty one.
        binding.accessibilitySpacer.setContentDescription("\u00a0");
        // When the storage language tag is empty the logo stays as the layout set it. "fr-CA", in
        // any letter case, selects the French logo, and any other non-empty tag selects the white
        // one.
        if (!TextUtils.isEmpty(LocaleUtils.resolveLanguageTag(getPresenter().getStorage()))) {
            if (LocaleUtils.resolveLanguageTag(getPresenter().getStorage()).equalsIgnoreCase("fr-CA")) {
                binding.myWayLogo.setImageResource(R.drawable.ic_logo_my_way_fr);
            } else {
                binding.myWayLogo.setImageResource(R.drawable.ic_logo_my_way_white);
            }
        }
        // Pull-to-refresh goes through onRefresh. That sets refreshRequested and asks the
        // presenter to reload, and showStoreDetails later stops the spinner.
        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());
        initMap();
        return binding.getRoot();
    }

    /**
     * Chooses the title by the confirmation-screen flag and uses the same text as the toolbar's
     * accessibility description, so screen readers hear the visible title.
     */
    @Override
    public void onStart() {
        super.onStart();
        String title = getHostActivity().getString(getPresenter().isConfirmationScreen() ? R.string.order_details_button : R.string.checkout_your_order);
        getHostActivity().setTitle(title);
        binding.toolbarTitle.setContentDescription(title);
    }

    /**
     * Uses case-sensitive equals, so only the exact string "Paypal" matches. A null issuer throws
     * NullPointerException.
     */
    @SuppressWarnings("SameParameterValue")
    public final boolean isPaypal(String issuer) {
        return issuer.equals("Paypal");
    }

    /**
     * Returns false until showStoreDetails has handled a delivery order. After that it returns
     * whatever the last summary set.
     */
    @Override
    public boolean isDeliveryModeEnabled() {
        return deliveryOrder;
    }

    /**
     * Reveals the root, shows the arrival confirmation message from the curbside config as both
     * text and accessibility description, hides the here button and records the ready event.
     * showStoreDetails calls it when the order's receipt number is among the POS-notified keys in
     * storage.
     */
    @Override
    public void showSddsMessage() {
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.curbsideInstructionText.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getConfirmationMessage());
        binding.curbsideInstructionText.setContentDescription(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getConfirmationMessage());
        binding.curbsideHereButton.setVisibility(View.GONE);
        getPresenter().trackCurbsideReady();

    }

    /**
     * The null check covers a dialog closed before createView has created the progress dialog.
     */
    @Override
    public void onDialogClosed() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Keeps the map out of keyboard and focus navigation, then starts it with a callback. Only
     * onMapLoaded does anything: it turns off the compass and the map toolbar and highlights the
     * current latitude and longitude fields.
     */
    public void initMap() {
        binding.mapView.setFocusable(false);
        binding.mapView.setFocusableInTouchMode(false);
        binding.mapView.initMap(new StoreFinderMapView.MapCallback() {
            @Override
            public void onSetupComplete() {

            }

            @Override
            public void onMapLoaded(GoogleMap mapHandle) {
                mapHandle.getUiSettings().setCompassEnabled(false);
                mapHandle.getUiSettings().setMapToolbarEnabled(false);
                // Reads the fields when the map finishes loading, not when initMap runs, so
                // coordinates stored in the meantime are used.
                binding.mapView.setHighlightLocation(new LatLng(latitude, longitude));
            }

            @Override
            public void onLocationButtonClicked() {

            }

            @Override
            public void onStoreClicked(ROStore store) {

            }

        });
    }

    /**
     * Reports orderClosed, which only the close and done buttons and setRefreshing change.
     */
    @Override
    public boolean shouldKeepOrderUpdates() {
        return orderClosed;
    }


    /**
     * When b is true, the points total string has its bold markers turned into HTML by CartUtils
     * and is then parsed in compact mode so the markup renders styled. When b is false the row is
     * hidden.
     */
    @Override
    public void setLoyaltyPoints(int points, boolean b) {

        if (b) {
            binding.pointsTotalText.setVisibility(View.VISIBLE);
            String s = CartUtils.applyBoldMarkers(getHostActivity().getString(R.string.order_history_points_total, points));
            binding.pointsTotalText.setText(HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_COMPACT));
        } else {
            binding.pointsTotalText.setVisibility(View.GONE);
        }


    }

    /**
     * Builds one line from the cash redemption and the earned total, and shows it only when it is
     * non-empty and the order is not marked cancelled in the binding.
     */
    @Override
    public void showPurchaseHistory(PurchaseHistoryResponse purchaseHistory, int position, OrderFreshCartSummaryResponse summary, int earnedPoints, boolean showTotal) {
        String earnedText = "";
        // Both redemption values must be non-null and have a positive intValue. Because intValue
        // truncates, a converted value of 0.5 counts as 0 and no redemption text is built.
        if (summary != null && summary.getSubwayCashRedemption() != null
                && summary.getSubwayCashRedemption().getConvertedCurrencyValue() != null
                && summary.getSubwayCashRedemption().getPointsConverted() != null
                && summary.getSubwayCashRedemption().getConvertedCurrencyValue().intValue() > 0
                && summary.getSubwayCashRedemption().getPointsConverted().intValue() > 0) {
            // Only stores in FI or DE put the currency symbol directly after the amount. With an
            // amount of 5 and symbol S, FI and DE give "5S" while other countries give "S 5".
            if (getPresenter().getStorage() != null && !StringUtils.isNullOrEmpty(getPresenter().getStorage().getStoreCountry())
                    && (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI")
                    || getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("DE"))) {
                earnedText = getHostActivity().getString(R.string.order_history_earned_points_detail,
                        summary.getSubwayCashRedemption().getConvertedCurrencyValue().toString() + CurrencyFormatter.getCurrencySymbol(),
                        summary.getSubwayCashRedemption().getPointsConverted().toString());
            } else {
                earnedText = getHostActivity().getString(R.string.order_history_earned_points_detail,
                        CurrencyFormatter.getCurrencySymbol() + " " + summary.getSubwayCashRedemption().getConvertedCurrencyValue().toString(),
                        summary.getSubwayCashRedemption().getPointsConverted().toString());
            }
        }
        // The total is always appended with a leading space. With no redemption text and showTotal
        // true the result is " " plus the total string, which is non-empty and so is shown.
        if (showTotal) {
            earnedText = earnedText + " " + getHostActivity().getString(R.string.order_history_earned_total, String.valueOf(earnedPoints));
        }
        if (!TextUtils.isEmpty(earnedText) && !binding.getOrderCancelled()) {
            binding.earnedPointsContainer.setVisibility(View.VISIBLE);
            binding.earnedPointsText.setVisibility(View.VISIBLE);
            binding.earnedPointsText.setText(earnedText);
        } else {
            binding.earnedPointsContainer.setVisibility(View.GONE);
            binding.earnedPointsText.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the coordinates so a later onMapLoaded uses them too, and clears the old marker
     * before placing the new one so only one highlight remains.
     */
    @Override
    public void showLocation(LatLng locationValue) {
        latitude = locationValue.latitude;
        longitude = locationValue.longitude;
        binding.mapView.clearHighlightMarker();
        binding.mapView.setHighlightLocation(new LatLng(latitude, longitude));


    }


    /**
     * Hides the guest rewards banner that showRewardsBanner may have shown.
     */
    @Override
    public void showLoggedInOrder() {
        binding.rewardsBanner.setVisibility(View.GONE);
    }


    /**
     * Builds a three-action dialog from the curbside error-message config. CT2 on dateView shows
     * the store number and closes, CT3 on subtitleView sets curbsideAlertShown and closes, and CT1
     * on statusView retries the check. Body and title fill titleView and footerView.
     */
    @Override
    public void showSddsError(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, ROStore storeInformation) {
        final AccessibleDialog errorDialog = new AccessibleDialog(getHostActivity());
        final TextLabelsBinding errorPanel = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.alert_dialog_curbside_threebtn, null, false);

        errorPanel.dateView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getErrorMessage().getCT2());
        errorPanel.dateView.setOnClickListener(view -> onCurbsideCallStoreClicked(errorDialog, storeInformation, view));
        errorPanel.subtitleView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getErrorMessage().getCT3());
        errorPanel.subtitleView.setOnClickListener(view -> onCurbsideLaterClicked(errorDialog, view));
        errorPanel.statusView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getErrorMessage().getCT1());
        errorPanel.statusView.setOnClickListener(view -> onCurbsideRetryClicked(orderFreshCartSummaryResponse, storeInformation, errorDialog, view));
        errorPanel.titleView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getErrorMessage().getBody());
        errorPanel.footerView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getErrorMessage().getTitle());

        // requestWindowFeature has to come before setContentView, because Android rejects window
        // feature requests once content has been added.
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        errorDialog.setContentView(errorPanel.getRoot());

        errorDialog.show();
    }

    /**
     * The null check lets this run before createView without throwing.
     */
    @Override
    public void showFavoriteProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Unlike showProgress, this has no null or isShowing check, so it needs createView to have
     * run.
     */
    @Override
    public void showSddsProgress() {
        progressDialog.show();
    }

    @Override
    public void hideSddsProgress() {
        progressDialog.dismiss();
    }

    /**
     * Hides only the points total row that setLoyaltyPoints controls.
     */
    @Override
    public void hideOrderList() {
        binding.pointsTotalText.setVisibility(View.GONE);
    }

    /**
     * The isShowing guard makes repeated calls show the dialog once.
     */
    @Override
    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses only when showing, so it can be called on every finish path, including
     * showErrorMessage and the end of showStoreDetails.
     */
    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Falls back to default strings for an empty title or message. The resolved message, not the
     * raw one, is tracked along with the error code and path. The dialog cannot be cancelled, so
     * the OK button is the only way out, and it also dismisses the progress dialog.
     */
    @Override
    public void showError(final String title, final String message, String errorCode, String path) {
        final String errorMessage = TextUtils.isEmpty(message) ? getHostActivity().getString(R.string.platform_default_message_unexpected_error) : message;
        getPresenter().trackOrderSummaryError(errorMessage, errorCode, path);
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        String dialogTitle = TextUtils.isEmpty(title) ? getHostActivity().getString(R.string.alertdialog_default_title) : title;
        builder.setTitle(dialogTitle)
                .setMessage(errorMessage)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onErrorDialogClicked(dialogInterface, i)).setCancelable(false).create().show();

    }


    /**
     * Dismissal errors are swallowed so the OK handler cannot throw. The progress dialog is closed
     * separately, and its own errors are swallowed too, so a leftover spinner does not stay over
     * the screen.
     */
    private void onErrorDialogClicked(DialogInterface dialog, int which) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides progress before building the dialog, so the spinner is gone even if showing the dialog
     * fails. The title is always the default alert title, and an empty message becomes the
     * unexpected-error text.
     */
    @Override
    public void showErrorMessage(String message) {
        hideProgress();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setCancelable(false)
                .setTitle(getHostActivity().getResources().getString(R.string.alertdialog_default_title))
                .setMessage(TextUtils.isEmpty(message) ? getHostActivity().getString(R.string.platform_default_message_unexpected_error) : message)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onErrorOkClicked(dialogInterface, i))
                .create()
                .show();
    }

    /**
     * Closes the progress dialog first, so the base class's error display is not left under a
     * spinner.
     */
    @Override
    public void showError(String title, String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.showError(title, message);
    }


    /**
     * Picks one step bar's background from its step number and the current final step. Equal gives
     * the final look, -1 gives inactive, and lower gives the start look. With final 2: step 1 is
     * start, 2 is final and -1 is inactive. A step above final that is not -1 keeps its current
     * background. Equality is tested first.
     */
    public final void setProgressStepBackground(View view, int state, int finalState) {
        if (state == finalState) {
            view.setBackground(getHostActivity().getDrawable(R.drawable.bg_order_progress_final_state));
        } else if (state == -1) {
            view.setBackground(getHostActivity().getDrawable(R.drawable.bg_order_progress_inactive_state));
        } else if (state < finalState) {
            view.setBackground(getHostActivity().getDrawable(R.drawable.bg_order_progress_start_state));
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void showStoreDetails(final OrderFreshCartSummaryResponse summary, final ROStore info) {

        // The three analytics strings are assigned on every branch of the payment section below,
        // because trackPurchase reads them at the end.
        double itemPrice;
        String subwayCashAmount = "";
        String cardNetworks;
        String paymentTypesText;

        // Has to run before any code reads the cart items, so that the item CartUtils picks out
        // from storage is last in the adapter and in the favourite prompt's copy.
        moveCurrentItemToEnd(summary);
        PageLoadTracker.getInstance().finishTimer(ScreenName.PLACE_ORDER);
        // Clears the cancelled-status flag and the refresh spinner first, so a reload starts from
        // the non-cancelled state unless the checks below set it again.
        binding.setShowCancelledStatus(false);
        binding.swipeRefresh.setRefreshing(false);

        binding.orderStatusText.setVisibility(View.GONE);


        // First pass: sets the status and layout flags by fulfilment type. A delivery order reads
        // its status from the delivery object, while curbside and other orders use the summary's
        // order status.
        if (summary != null && summary.getFulfillmentType().equalsIgnoreCase("delivery")) {
            String orderStatus = "";
            if (summary.getDelivery() != null)
                orderStatus = summary.getDelivery().getDeliveryStatus();
            // && binds tighter than ||, so this is (status is cancelled) or (status is
            // couldNotDeliver). Both lead to the same cancelled display as voided and failed.
            if (orderStatus != null && orderStatus.equalsIgnoreCase(getHostActivity().getString(R.string.key_status_cancelled)) || orderStatus != null && orderStatus.equalsIgnoreCase(getHostActivity().getString(R.string.key_status_couldNotDeliver))) {
                binding.setOrderCancelled(true);
                binding.setShowCancelledStatus(true);
                binding.setShowStoreSection(false);
                binding.setShowOrderStatus(false);
                binding.cancelledText.setText(getHostActivity().getString(R.string.order_cancel_voided));
                binding.cancelledText.setContentDescription(getHostActivity().getString(R.string.order_cancel_voided));
                binding.orderStatusText.setVisibility(View.GONE);
                resetOrderState();
            } else if (orderStatus != null && orderStatus.equalsIgnoreCase(getHostActivity().getString(R.string.key_status_voided))) {
                binding.setOrderCancelled(true);
                binding.setShowCancelledStatus(true);
                binding.setShowStoreSection(false);
                binding.setShowOrderStatus(false);
                binding.cancelledText.setText(getHostActivity().getString(R.string.order_cancel_voided));
                binding.cancelledText.setContentDescription(getHostActivity().getString(R.string.order_cancel_voided));
                binding.orderStatusText.setVisibility(View.GONE);
                resetOrderState();
            } else if (orderStatus != null && orderStatus.equalsIgnoreCase(getHostActivity().getString(R.string.key_status_failed))) {
                binding.setOrderCancelled(true);
                binding.setShowCancelledStatus(true);
                binding.setShowStoreSection(false);
                binding.setShowOrderStatus(false);
                binding.cancelledText.setText(getHostActivity().getString(R.string.order_cancel_voided));
                binding.cancelledText.setContentDescription(getHostActivity().getString(R.string.order_cancel_voided));
                binding.orderStatusText.setVisibility(View.GONE);
                binding.orderStatusText.setText(getHostActivity().getString(R.string.order_status_failed));
                binding.orderStatusText.setContentDescription(getHostActivity().getString(R.string.order_status_failed));
                resetOrderState();
            }


            // These run after the status checks for every delivery order.
            // setShowStoreSection(false) and setShowOrderStatus(true) therefore replace whatever
            // the status branch set, and deliveryOrder becomes true.
            binding.setShowStoreSection(false);
            binding.setShowOrderStatus(true);
            binding.setCurbside(false);
            binding.setDelivery(true);
            deliveryOrder = true;
            binding.setShowPickupDetails(false);
            binding.setShowCurbsideDetails(false);
            binding.setShowDriverActions(false);
            binding.setShowOrderActions(false);
            binding.setShowStoreMap(false);

        } else if (summary != null && summary.getFulfillmentType().equalsIgnoreCase("curbside")) {

            // A curbside order whose status is non-null and neither voided nor failed gets a local
            // reminder five minutes before pickup.
            String orderStatus = summary.getOrderStatus();
            if (orderStatus != null && !orderStatus.equalsIgnoreCase(getHostActivity().getString(R.string.key_status_voided)) && !orderStatus.equalsIgnoreCase(getHostActivity().getString(R.string.key_status_failed))) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(getPresenter().getPickupDate());
                // Example: with pickup twenty minutes away, the reminder is due in fifteen. With
                // pickup three minutes away, its time has passed, so nothing is scheduled or
                // refreshed.
                calendar.add(Calendar.MINUTE, -5);

                // Scheduling errors are swallowed so a failed reminder does not stop the screen
                // from rendering.
                try {
                    Date todayDate = Calendar.getInstance().getTime();
                    if (!todayDate.after(calendar.getTime())) {
                        LocalNotificationScheduler.scheduleNotification(getHostActivity(), calendar, summary.cartId, false);
                        LocalNotificationScheduler.refresh(getHostActivity());

                    }
                } catch (Exception ex) {
                }
                binding.setShowStoreSection(false);
                binding.setShowOrderStatus(false);

            } else if (orderStatus != null && orderStatus.equalsIgnoreCase(getHostActivity().getString(R.string.key_status_cancelled))) {
                binding.setOrderCancelled(true);
                binding.setShowCancelledStatus(true);
                binding.cancelledText.setText(getHostActivity().getString(R.string.order_cancel_voided));
                binding.cancelledText.setContentDescription(getHostActivity().getString(R.string.order_cancel_voided));
                // Removes this cart's entry from the stored notification time mapping before the
                // cancelled display is set.
                clearLocalNotification(summary);
                binding.orderStatusText.setVisibility(View.GONE);
                binding.setShowStoreSection(false);
                binding.setShowOrderStatus(false);
                resetOrderState();

            } else if (orderStatus != null && orderStatus.equalsIgnoreCase(getHostActivity().getString(R.string.key_status_voided))) {
                binding.setOrderCancelled(true);
                binding.setShowCancelledStatus(true);
                binding.cancelledText.setText(getHostActivity().getString(R.string.order_cancel_voided));
                binding.cancelledText.setContentDescription(getHostActivity().getString(R.string.order_cancel_voided));
                clearLocalNotification(summary);
                binding.orderStatusText.setVisibility(View.GONE);
                binding.setShowStoreSection(false);
                binding.setShowOrderStatus(false);
                resetOrderState();

            } else if (orderStatus != null && orderStatus.equalsIgnoreCase(getHostActivity().getString(R.string.key_status_failed))) {
                binding.setOrderCancelled(true);
                binding.setShowCancelledStatus(true);
                binding.cancelledText.setText(getHostActivity().getString(R.string.order_cancel_voided));
                binding.cancelledText.setContentDescription(getHostActivity().getString(R.string.order_cancel_voided));
                binding.orderStatusText.setVisibility(View.GONE);
                binding.orderStatusText.setText(getHostActivity().getString(R.string.order_status_failed));
                binding.orderStatusText.setContentDescription(getHostActivity().getString(R.string.order_status_failed));
                clearLocalNotification(summary);
                binding.setShowStoreSection(false);
                binding.setShowOrderStatus(false);
                resetOrderState();
            }
            // Runs after the status checks for every curbside order, so the store section and
            // order status end up shown and deliveryOrder false whatever the branch above set.
            binding.setShowStoreSection(true);
            binding.setShowOrderStatus(true);
            binding.setCurbside(true);
            binding.setDelivery(false);
            deliveryOrder = false;

        } else {
            // Pickup and any other fulfilment type use the summary's order status. Cancelled,
            // voided and failed each show the cancelled text and stop updates.
            if (summary != null && summary.getOrderStatus() != null && summary.getOrderStatus().equalsIgnoreCase(getHostActivity().getString(R.string.key_status_cancelled))) {
                binding.setOrderCancelled(true);
                binding.setShowCancelledStatus(true);
                binding.setShowStoreSection(false);
                binding.setShowOrderStatus(false);
                binding.cancelledText.setText(getHostActivity().getString(R.string.order_cancel_voided));
                binding.cancelledText.setContentDescription(getHostActivity().getString(R.string.order_cancel_voided));
                binding.orderStatusText.setVisibility(View.GONE);
                resetOrderState();

            } else if (summary != null && summary.getOrderStatus() != null && summary.getOrderStatus().equalsIgnoreCase(getHostActivity().getString(R.string.key_status_voided))) {
                binding.setOrderCancelled(true);
                binding.setShowCancelledStatus(true);
                binding.cancelledText.setText(getHostActivity().getString(R.string.order_cancel_voided));
                binding.cancelledText.setContentDescription(getHostActivity().getString(R.string.order_cancel_voided));
                binding.orderStatusText.setVisibility(View.GONE);
                resetOrderState();
                binding.setShowStoreSection(false);
                binding.setShowOrderStatus(false);

            } else if (summary != null && summary.getOrderStatus() != null && summary.getOrderStatus().equalsIgnoreCase(getHostActivity().getString(R.string.key_status_failed))) {
                binding.setOrderCancelled(true);
                binding.orderStatusText.setVisibility(View.GONE);
                binding.setShowCancelledStatus(true);
                binding.cancelledText.setText(getHostActivity().getString(R.string.order_cancel_voided));
                binding.cancelledText.setContentDescription(getHostActivity().getString(R.string.order_cancel_voided));
                binding.orderStatusText.setText(getHostActivity().getString(R.string.order_status_failed));
                binding.orderStatusText.setContentDescription(getHostActivity().getString(R.string.order_status_failed));
                resetOrderState();
                binding.setShowStoreSection(false);
                binding.setShowOrderStatus(false);

            }

            // As in the curbside branch, these trailing flags are set for every non-delivery,
            // non-curbside order after the status checks.
            binding.setCurbside(false);
            binding.setShowStoreSection(true);
            binding.setShowOrderStatus(true);
            binding.setDelivery(false);
            deliveryOrder = false;
        }

        // The call button dials the store from info, whatever the fulfilment type.
        binding.callStoreButton.setOnClickListener(view -> onDialStoreClicked(info, view));

        // Once the server summary has a receipt number, the stored current order details are
        // cleared. From then on every check below that tests getCurrentOrderDetails() sees null.
        if (summary != null && !StringUtils.isNullOrEmpty(summary.getReceiptShortNumber())) {
            getPresenter().getStorage().setCurrentOrderDetails(null);
        }
        binding.setHasOrderDetails(getPresenter().getStorage().getCurrentOrderDetails() != null);


        // The presenter decides the tip flag from the store info.
        binding.setSatTipEnabled(getPresenter().isSatTipEnabled(info));

        // An empty string, not null, goes to the binding when there is no receipt number.
        String dt = (summary == null || TextUtils.isEmpty(summary.getReceiptShortNumber())) ? "" : summary.getReceiptShortNumber();
        binding.setSummaryResponse(summary);
        binding.setReceiptNumber(dt);

        Map<String, Integer> posNotified = getPresenter().getStorage().getPosNotified();
        // With no notified entries, the instructions are shown. Otherwise the confirmation message
        // is shown when this order is among the notified ones, and the instructions when not.
        if (posNotified.size() == 0) {
            showCurbsideInstruction();
        } else if (posNotified.containsKey(summary.getReceiptShortNumber())) {
            showSddsMessage();
        } else {
            showCurbsideInstruction();
        }
        // Both the vehicle colour and the vehicle type must be non-null and non-empty for the
        // vehicle row to count as present.
        binding.setHasVehicleInfo((summary.getCurbsideInstructions() != null
                && summary.getCurbsideInstructions().getVehicleColor() != null &&
                summary.getCurbsideInstructions().getVehicleType() != null) &&
                (!StringUtils.isNullOrEmpty(summary.getCurbsideInstructions().getVehicleColor())
                        && !StringUtils.isNullOrEmpty(summary.getCurbsideInstructions().getVehicleType())));

        // The no-instructions view appears only when the instructions value exists and is empty. A
        // null value hides it as well.
        binding.curbsideNoInstructionsView.setVisibility(summary.getCurbsideInstructions() != null &&
                summary.getCurbsideInstructions().getCurbsideInstructions() != null &&
                summary.getCurbsideInstructions().getCurbsideInstructions().isEmpty() ? View.VISIBLE : View.GONE);

        // Second pass: fills the fulfilment card's title, icon, progress steps and map.
        if (summary.getFulfillmentType().equalsIgnoreCase("pickup")) {

            binding.instructionDescription.setText(getHostActivity().getResources().getString(R.string.pickup_instruction_description));
            binding.instructionDescription.setContentDescription(getHostActivity().getResources().getString(R.string.pickup_instruction_description));

            // Whenever storage has a non-empty store country the in-restaurant title is used. Only
            // a missing or empty country gives the in-store title.
            if (getPresenter().getStorage() != null &&
                    !TextUtils.isEmpty(getPresenter().getStorage().getStoreCountry())) {
                if (getPresenter().getStorage().getStoreCountry().equalsIgnoreCase("FI")) {
                }
                binding.fulfillmentTitle.setText(getHostActivity().getResources().getString(R.string.order_confirm_inrestaurant_pickup));

            } else {
                binding.fulfillmentTitle.setText(getHostActivity().getResources().getString(R.string.order_confirm_instore_pickup));
            }

            binding.fulfillmentIcon.setImageResource(R.drawable.bag_empty);

            // Milliseconds until pickup. If getPickupDate fails or returns null, the exception is
            // caught and the value stays 0.
            long milis = 0;
            try {
                milis = getPresenter().getPickupDate().getTime() - Calendar.getInstance().getTimeInMillis();
            } catch (Exception e) {

            }

            // With stored current order details the received step is shown regardless of time.
            // Without them, more than 15 minutes away gives received, from 15 minutes down to just
            // above zero gives building, and zero or past gives ready. Example: 10 minutes is
            // 600000 ms, which is at most 900000 and above 0, so building. A failed pickup date
            // gives 0, which is ready.
            if (milis <= TimeUnit.MINUTES.toMillis(15) && getPresenter().getStorage().getCurrentOrderDetails() == null) {  // here is the 15 min condition
                if (milis <= TimeUnit.MINUTES.toMillis(15) && milis > TimeUnit.MINUTES.toMillis(0)) {// 15 min to ready
                    binding.setOrderStep(2);
                    binding.buildingStepLabel.setContentDescription(getHostActivity().getResources().getString(R.string.building_accessibilty));

                    // Each bar uses the current step as finalState, so earlier steps get the start
                    // look, the current one gets the final look and later ones (-1) are inactive.
                    setProgressStepBackground(binding.receivedProgress, 1, 2);
                    setProgressStepBackground(binding.buildingProgress, 2, 2);
                    setProgressStepBackground(binding.readyProgress, -1, 2);

                    animateProgressBar(binding.buildingProgress);
                    updateAccessibilityLabels();

                } else {// ready state

                    binding.setOrderStep(3);
                    binding.readyStepLabel.setContentDescription(getHostActivity().getResources().getString(R.string.ready_accessibilty));
                    ApptentiveHelper.engage(binding.getRoot().getContext(), "instore_pickup_ready");
                    setProgressStepBackground(binding.receivedProgress, 1, 3);
                    setProgressStepBackground(binding.buildingProgress, 2, 3);
                    setProgressStepBackground(binding.readyProgress, 3, 3);

                    animateProgressBar(binding.readyProgress);
                    // The ready step also stops order updates, since nothing further is expected
                    // for this pickup.
                    resetOrderState();
                    updateAccessibilityLabels();
                }
            } else {     // received state
                binding.setOrderStep(1);
                binding.receivedStepLabel.setContentDescription(getHostActivity().getResources().getString(R.string.received_accessibilty));
                setProgressStepBackground(binding.receivedProgress, 1, 1);
                setProgressStepBackground(binding.buildingProgress, -1, 1);
                setProgressStepBackground(binding.readyProgress, -1, 1);

                animateProgressBar(binding.receivedProgress);
                updateAccessibilityLabels();

            }

            // Both the fields and the marker move to the store location, so a map that loads later
            // highlights the same place.
            latitude = summary.getLocation().getLatitude();
            longitude = summary.getLocation().getLongitude();
            binding.mapView.clearHighlightMarker();
            binding.mapView.setHighlightLocation(new LatLng(summary.getLocation().getLatitude(), summary.getLocation().getLongitude()));


        } else if (summary.getFulfillmentType().equalsIgnoreCase("curbside")) {

            binding.fulfillmentTitle.setText(getHostActivity().getResources().getString(R.string.order_confirm_curbside_pickup));
            binding.instructionDescription.setText(getHostActivity().getResources().getString(R.string.curbside_instruction_description));
            binding.instructionDescription.setContentDescription(getHostActivity().getResources().getString(R.string.curbside_instruction_description));
            binding.fulfillmentIcon.setImageResource(R.drawable.ic_curbside_pickup1);
            // The here button starts the curbside arrival check with this summary and store.
            binding.curbsideHereButton.setOnClickListener(view -> onCurbsideSelected(summary, info, view));
            long milis = 0;
            try {
                milis = getPresenter().getPickupDate().getTime() - Calendar.getInstance().getTimeInMillis();
            } catch (Exception e) {

            }

            // Same timing rule as pickup: more than 15 minutes or stored order details gives
            // received, above 0 up to 15 minutes gives building, and 0 or less gives ready.
            if (milis <= TimeUnit.MINUTES.toMillis(15) && getPresenter().getStorage().getCurrentOrderDetails() == null) {  // here is the 15 min condition
                if (milis <= TimeUnit.MINUTES.toMillis(15) && milis > TimeUnit.MINUTES.toMillis(0)) {// 15 min to ready
                    binding.setOrderStep(2);
                    binding.buildingStepLabel.setContentDescription(getHostActivity().getResources().getString(R.string.building_accessibilty));

                    setProgressStepBackground(binding.receivedProgress, 1, 2);
                    setProgressStepBackground(binding.buildingProgress, 2, 2);
                    setProgressStepBackground(binding.readyProgress, -1, 2);

                    animateProgressBar(binding.buildingProgress);
                    updateAccessibilityLabels();


                } else {// ready state

                    binding.setOrderStep(3);
                    binding.readyStepLabel.setContentDescription(getHostActivity().getResources().getString(R.string.ready_accessibilty));
                    ApptentiveHelper.engage(binding.getRoot().getContext(), "curbside_pickup_ready");
                    setProgressStepBackground(binding.receivedProgress, 1, 3);
                    setProgressStepBackground(binding.buildingProgress, 2, 3);
                    setProgressStepBackground(binding.readyProgress, 3, 3);

                    animateProgressBar(binding.readyProgress);
                    resetOrderState();
                    updateAccessibilityLabels();

                }
            } else {     // received state

                binding.setOrderStep(1);
                binding.receivedStepLabel.setContentDescription(getHostActivity().getResources().getString(R.string.received_accessibilty));
                setProgressStepBackground(binding.receivedProgress, 1, 1);
                setProgressStepBackground(binding.buildingProgress, -1, 1);
                setProgressStepBackground(binding.readyProgress, -1, 1);

                animateProgressBar(binding.receivedProgress);
                updateAccessibilityLabels();

            }


            // The vehicle row is filled only when both the colour and the type are present. The
            // presenter's bundle supplies a type resource name and the colour and type display
            // names, joined with a space.
            if (summary.getCurbsideInstructions() != null &&
                    summary.getCurbsideInstructions().getVehicleColor() != null &&
                    summary.getCurbsideInstructions().getVehicleType() != null &&
                    !StringUtils.isNullOrEmpty(summary.getCurbsideInstructions().getVehicleColor()) &&
                    !StringUtils.isNullOrEmpty(summary.getCurbsideInstructions().getVehicleType())) {
                BaseBundle extras = getPresenter().buildCurbsideBundle(summary.getCurbsideInstructions());
                binding.setVehicleTypeRes(extras.getString("VEHICLE_TYPE_RES"));
                binding.vehicleText.setText(extras.getString("VEHICLE_COLOR_NAME") + " " + extras.getString("VEHICLE_TYPE_NAME"));
            }

            latitude = summary.getLocation().getLatitude();
            longitude = summary.getLocation().getLongitude();
            binding.mapView.clearHighlightMarker();
            binding.mapView.setHighlightLocation(new LatLng(summary.getLocation().getLatitude(), summary.getLocation().getLongitude()));


        } else if (summary.getFulfillmentType().equalsIgnoreCase("delivery")) {

            // For delivery the address lines show the customer's delivery address, not the
            // store's.
            binding.
                    fulfillmentTitle.setText(getHostActivity().getResources().getString(R.string.delivery_to));
            binding.deliveryIcon.setImageResource(R.drawable.ic_delivery);
            binding.pickupInfoContainer.setVisibility(View.GONE);


            String separator = TextUtils.isEmpty(summary.getDelivery().getDeliveryAddress().getStreetAddressLine1()) ? "" : ", ";
            String line1 = summary.getDelivery().getDeliveryAddress().getStreetAddressLine1() + separator;

            binding.
                    addressLine1Text.setText(
                    line1
            );

            binding.
                    addressLine2Text.setText(summary.getDelivery().getDeliveryAddress().getFormattedAddressLine3());

            if (!StringUtils.isNullOrEmpty(summary.getDelivery().getDeliveryAddress().getStreetAddressLine2())) {
                binding.
                        addressLine3Text.setVisibility(View.VISIBLE);
                binding.
                        addressLine3Text.setText(summary.getDelivery().getDeliveryAddress().getStreetAddressLine2());
            } else {
                binding.
                        addressLine3Text.setVisibility(View.GONE);
            }


            // Contactless is only ever set to true here. A summary without it does not reset an
            // earlier true value.
            if (summary.getDelivery().isContactlessDelivery()) {
                binding.setContactlessDelivery(true);
            }

            binding.contactRestaurantButton.setOnClickListener(view -> onContactRestaurantClicked(summary, info, view));

            // City, state and postal code become "City, ST 12345". Any failure leaves the store
            // city text unchanged.
            try {
                line1 = summary.getLocation().getAddress().getCity() + ", " + summary.getLocation().getAddress().getState() + " " +
                        summary.getLocation().getAddress().getPostalCode();
                binding.storeCityText.setText(line1);
            } catch (Exception ignored) {

            }

            // Delivery instructions are inserted into the localized template, and the section flag
            // is set only when there are instructions.
            if (!TextUtils.isEmpty(summary.getDelivery().getDeliveryInstructions())) {      // Checking for not empty delivery Additional instruction
                binding.setHasDeliveryInstructions(true);
                String message = String.format(getHostActivity().getString(R.string.delivery_instruction_msg), summary.getDelivery().getDeliveryInstructions());
                binding.deliveryInstructionsText.setText(message);

            }

            binding.storePhoneText.setVisibility(View.GONE);
            String currentStep = summary.getDelivery().getDeliveryStatus();

            // Stored current order details force the received step. Otherwise the delivery status
            // chooses the step: "received" gives 1, "preparing" 2, "onTheWay" 3 with the driver
            // buttons, and "delivered" 4, which also stops updates. Any other status leaves the
            // step and bars as they were.
            if (summary.getDelivery() != null && !TextUtils.isEmpty(currentStep) && currentStep.equalsIgnoreCase("received") || getPresenter().getStorage().getCurrentOrderDetails() != null) {
                binding.setOrderStep(1);

                binding.receivedStepLabel.setContentDescription(getHostActivity().getResources().getString(R.string.received_accessibilty));

                // Each delivery label gets a completed, in-progress or not-started description, so
                // screen readers report the state of every step, not just the current one.
                binding.deliveryReceivedLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_inProgress_received));//received step status
                binding.deliveryPreparingLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_notStarted_preparing));//cooking step status
                binding.deliveryOnTheWayLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_notStarted_onTheWay));//on the way step status
                binding.deliveryDeliveredLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_notStarted_delivered));// delivered step status

                setProgressStepBackground(binding.deliveryReceivedProgress, 1, 1);
                setProgressStepBackground(binding.deliveryPreparingProgress, -1, 1);
                setProgressStepBackground(binding.deliveryOnTheWayProgress, -1, 1);
                setProgressStepBackground(binding.deliveryDeliveredProgress, -1, 1);

                animateProgressBar(binding.deliveryReceivedProgress);

            } else if (currentStep.equalsIgnoreCase("preparing")) {
                binding.setOrderStep(2);
                binding.buildingStepLabel.setContentDescription(getHostActivity().getResources().getString(R.string.building_accessibilty));

                binding.deliveryReceivedLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_completed_received));//received step status
                binding.deliveryPreparingLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_inProgress_preparing));//cooking step status
                binding.deliveryOnTheWayLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_notStarted_onTheWay));//on the way step status
                binding.deliveryDeliveredLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_notStarted_delivered));// delivered step status


                setProgressStepBackground(binding.deliveryReceivedProgress, 1, 2);
                setProgressStepBackground(binding.deliveryPreparingProgress, 2, 2);
                setProgressStepBackground(binding.deliveryOnTheWayProgress, -1, 2);
                setProgressStepBackground(binding.deliveryDeliveredProgress, -1, 2);

                animateProgressBar(binding.deliveryPreparingProgress);
            } else if (currentStep.equalsIgnoreCase("onTheWay")) {
                binding.setOrderStep(3);
                binding.readyStepLabel.setContentDescription(getHostActivity().getResources().getString(R.string.ready_accessibilty));

                binding.deliveryReceivedLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_completed_received));//received step status
                binding.deliveryPreparingLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_completed_preparing));//cooking step status
                binding.deliveryOnTheWayLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_inProgress_onTheWay));//on the way step status
                binding.deliveryDeliveredLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_notStarted_delivered));// delivered step status

                setProgressStepBackground(binding.deliveryReceivedProgress, 1, 3);
                setProgressStepBackground(binding.deliveryPreparingProgress, 2, 3);
                setProgressStepBackground(binding.deliveryOnTheWayProgress, 3, 3);
                setProgressStepBackground(binding.deliveryDeliveredProgress, -1, 3);

                animateProgressBar(binding.deliveryOnTheWayProgress);
                binding.setShowDriverActions(true);

                binding.contactDriverButton.setOnClickListener(view -> onContactDriverClicked(summary, view));
                binding.trackDeliveryButton.setOnClickListener(view -> onTrackDeliveryClicked(summary, view));

            } else if (currentStep.equalsIgnoreCase("delivered")) {

                binding.setOrderStep(4);
                binding.deliveryReceivedLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_completed_received));//received step status
                binding.deliveryPreparingLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_completed_preparing));//cooking step status
                binding.deliveryOnTheWayLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_completed_onTheWay));//on the way step status
                binding.deliveryDeliveredLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_completed_delivered));// delivered step status

                setProgressStepBackground(binding.deliveryReceivedProgress, 1, 4);
                setProgressStepBackground(binding.deliveryPreparingProgress, 2, 4);
                setProgressStepBackground(binding.deliveryOnTheWayProgress, 3, 4);
                setProgressStepBackground(binding.deliveryDeliveredProgress, 4, 4);

                animateProgressBar(binding.deliveryDeliveredProgress);
                resetOrderState();
                ApptentiveHelper.engage(binding.getRoot().getContext(), "delivered_successfully");
            }

            // A cancelled order hides the whole delivery progress block, including any step that
            // was just set.
            if (binding.getOrderCancelled()) {
                binding.deliveryStatusContainer.setVisibility(View.GONE);
            } else {
                binding.deliveryStatusContainer.setVisibility(View.VISIBLE);
            }
        }

        // store address is shown for every order that is not a delivery
        if (summary.getLocation().getAddress() != null && !summary.getFulfillmentType().equalsIgnoreCase("delivery")) {
            // The address comes from the store info, not from the summary, and its layout is
            // chosen by the store's country field.
            Address address = info.address;
            if (address.getCountry().equalsIgnoreCase("FI")) {
                String separator = StringUtils.isNullOrEmpty(address.getAddressLine3()) ? "" : ", ";
                String addressLine2 = address.getAddressLine3() + separator;
                binding.
                        addressLine1Text.setText(
                        addressLine2
                );

                binding.
                        addressLine2Text.setText(address.getStreetAddress1And2() + ",");

                if (!StringUtils.isNullOrEmpty(address.getFormattedAddressLine2())) {
                    binding.
                            addressLine3Text.setVisibility(View.VISIBLE);
                    binding.
                            addressLine3Text.setText(address.getFormattedAddressLine2());
                } else {
                    binding.
                            addressLine3Text.setVisibility(View.GONE);
                }


            } else if (address.getCountry().equalsIgnoreCase("DE")) {

                String line1 = address.getOrderConfirmationAddressLine1DE();

                binding.
                        addressLine1Text.setText(
                        line1
                );
                binding.
                        addressLine2Text.setText(address.getOrderConfirmationAddressLine2DE());

                if (!StringUtils.isNullOrEmpty(address.getAddressLine3())) {
                    binding.
                            addressLine3Text.setVisibility(View.VISIBLE);
                    binding.
                            addressLine3Text.setText(address.getAddressLine3());
                } else {
                    binding.
                            addressLine3Text.setVisibility(View.GONE);
                }

            } else {
                String separator = StringUtils.isNullOrEmpty(address.getStreetAddress1And2()) ? "" : ", ";
                String addressLine1 = address.getStreetAddress1And2() + separator;

                binding.
                        addressLine1Text.setText(
                        addressLine1
                );
                binding.
                        addressLine2Text.setText(address.getFormattedAddressLine2());
                if (!StringUtils.isNullOrEmpty(address.getAddressLine3())) {
                    binding.
                            addressLine3Text.setVisibility(View.VISIBLE);
                    binding.
                            addressLine3Text.setText(address.getAddressLine3());
                } else {
                    binding.
                            addressLine3Text.setVisibility(View.GONE);
                }

            }

            // The store number is shown underlined through HTML <u> markup. Its accessibility
            // description uses the phone template, so it is read as a phone number and not as
            // markup.
            binding.storePhoneText.setText(Html.fromHtml("<u>" + info.getFormattedNumber() + "</u>"));
            binding.storePhoneText.setContentDescription(String.format(getHostActivity().getString(R.string.accessibility_phone), info.getFormattedNumber()));
        }

        // Directions always go through the presenter's area check with the store's address and
        // coordinates.
        bindClickAction(binding.directionsButton, () -> onDirectionsClicked(summary));

        if (summary.getDelivery() != null && summary.getDelivery().getDeliveryAddress() != null) {
            String addressLine1 = "";
            if (StringUtils.isNullOrEmpty(summary.getDelivery().getDeliveryAddress().getStreetAddressLine1())) {
                addressLine1 = "";
            } else {
                addressLine1 = summary.getDelivery().getDeliveryAddress().getStreetAddressLine1() + ", ";
            }
            String addressLine2 = "";
            if (StringUtils.isNullOrEmpty(summary.getDelivery().getDeliveryAddress().getStreetAddressLine2())) {
                addressLine2 = "";
            } else {
                addressLine2 = summary.getDelivery().getDeliveryAddress().getStreetAddressLine2() + ", ";
            }
            String address = addressLine1 +
                    addressLine2
                    + (StringUtils.isNullOrEmpty(summary.getDelivery().getDeliveryAddress().getFormattedAddressLine3()) ? "" :
                    summary.getDelivery().getDeliveryAddress().getFormattedAddressLine3());
            getPresenter().loadAddressLocation(address);
        }

        // The order number description is lowercased after formatting, so the whole spoken string
        // is lowercase.
        binding.orderNumberView.setContentDescription(String.format(getHostActivity().getString(R.string.accessibility_order_number), summary.receiptShortNumber).toLowerCase());
        Date cartDate = getPresenter().getPickupDate();
        String dateString = "";
        if (cartDate != null) {
            DateFormat df;
            // FI and DE stores get a 24-hour "HH:mm" time such as 14:05, others a US-locale "h:mm
            // a" time such as 2:05 PM. Both use the device's default time zone, and the country
            // comes from the application-wide storage.
            if (SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("FI") ||
                    SubwayApplication.getServices().getStorage().getStoreCountry().equalsIgnoreCase("DE")) {
                df = new SimpleDateFormat("HH:mm", Locale.US);
            } else {
                Locale currentLocale = Locale.US;
                df = new SimpleDateFormat("h:mm a", currentLocale);
            }

            df.setTimeZone(TimeZone.getDefault());
            dateString = df.format(cartDate);
        }
        // With stored current order details the pickup time row is shown without new text.
        // Otherwise it shows the formatted time, or is hidden when there is no pickup date.
        if (getPresenter().getStorage().getCurrentOrderDetails() != null) {
            binding.pickupTimeContainer.setVisibility(View.VISIBLE);
        } else {
            if (!StringUtils.isNullOrEmpty(dateString)) {
                binding.pickupTimeText.setText(dateString);
                binding.pickupTimeContainer.setVisibility(View.VISIBLE);
            } else {
                binding.pickupTimeContainer.setVisibility(View.GONE);
            }
        }

        // On the confirmation screen the spoken amounts go through formatPriceString like the
        // visible ones. Elsewhere the descriptions use the plain formatAmountWithSymbol output.
        boolean isConfirm = getPresenter().isConfirmationScreen();
        binding.subtotalText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getTotals().getSubTotal())));
        binding.subtotalRow.setContentDescription(getHostActivity().getString(R.string.order_detail_subtotal) + " " + (isConfirm ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getTotals().getSubTotal())) :
                CurrencyFormatter.formatAmountWithSymbol(summary.getTotals().getSubTotal())));

        // The tax layout depends on the country of the summary's store address. setupTaxes shows a
        // single row or a list.
        setupTaxes(summary.getTotals().getTaxes(), summary.getLocation().getAddress().getCountry());
        binding.orderTotalText.setText(CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getOrderTotalAmount(getPresenter().getStorage()))));
        binding.orderTotalRow.setContentDescription(getHostActivity().getString(R.string.checkout_order_total_header) + " " +
                (isConfirm ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getOrderTotalAmount(getPresenter().getStorage()))) :
                        CurrencyFormatter.formatAmountWithSymbol(summary.getOrderTotalAmount(getPresenter().getStorage()))));

        // The deal total starts at zero and adds the summary's total discount only when a discount
        // list exists. Exactly 0.0 hides the deals row.
        BigDecimal offerAmountTotal = new BigDecimal(0);

        if (summary.totals.getDiscounts() != null) {
            offerAmountTotal = offerAmountTotal.add(summary.getTotalDiscount());
        }

        if (offerAmountTotal.doubleValue() == 0.0) {
            binding.dealsContainer.setVisibility(View.GONE);
        } else {
            binding.dealsAmountText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied,
                    CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(offerAmountTotal))));

            binding.dealsRow.setContentDescription(getHostActivity().getString(R.string.order_detail_deals) + " " + getHostActivity().getString(R.string.checkout_giftcard_amount_applied, (isConfirm ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(offerAmountTotal)) :
                    CurrencyFormatter.formatBigDecimal(offerAmountTotal))));
        }
        // The rewards row uses the same positive-intValue rule as showPurchaseHistory, so
        // redemptions under 1 in either value are not shown.
        if (summary.getSubwayCashRedemption() != null && summary.getSubwayCashRedemption().getPointsConverted() != null
                && summary.getSubwayCashRedemption().getConvertedCurrencyValue() != null
                && summary.getSubwayCashRedemption().getConvertedCurrencyValue().intValue() > 0 && summary.getSubwayCashRedemption().getPointsConverted().intValue() > 0) {
            binding.rewardsContainer.setVisibility(View.VISIBLE);
            binding.rewardsAmountText.setText(getHostActivity().getString(R.string.checkout_giftcard_amount_applied, summary.getSubwayCashAmount()));
            binding.rewardsRow.setContentDescription(getHostActivity().getString(R.string.order_detail_rewards) + " " + getHostActivity().getString(R.string.checkout_giftcard_amount_applied, (isConfirm ? CurrencyFormatter.formatPriceString(summary.getSubwayCashAmount())
                    : CurrencyFormatter.formatBigDecimal(summary.getTotalDiscountSubwayCashAmount()))));
        } else {
            binding.rewardsContainer.setVisibility(View.GONE);
        }

        // The discount section is visible when the rewards row qualifies or the deal total is
        // above zero.
        binding.discountsSection.setVisibility((summary.getSubwayCashRedemption() != null && summary.getSubwayCashRedemption().getPointsConverted() != null &&
                summary.getSubwayCashRedemption().getConvertedCurrencyValue() != null && summary.getSubwayCashRedemption().getConvertedCurrencyValue().intValue() > 0 && summary.getSubwayCashRedemption().getPointsConverted().intValue() > 0)
                || offerAmountTotal.doubleValue() > 0 ? View.VISIBLE : View.GONE);

        // Keeps only the text before the first "; " and deletes the localized utensils and straws
        // strings from it. For "X; Y" only X remains. If removing those strings leaves X empty,
        // the instructions section is hidden.
        String instructions = "";
        if (summary.getSpecialInstructions() != null) {
            instructions = summary.getSpecialInstructions().split("; ")[0].replace(getHostActivity().getString(R.string.checkout_utensils), "").replace(getHostActivity().getString(R.string.checkout_straws), "");
        }
        if (!StringUtils.isNullOrEmpty(instructions)) {
            binding.specialInstructionsContainer.setVisibility(View.VISIBLE);
            binding.setHasSpecialInstructions(true);
            binding.specialInstructionsText.setText(instructions);
            binding.specialInstructionsText.setContentDescription(instructions);
        } else {
            binding.specialInstructionsContainer.setVisibility(View.GONE);
            binding.setHasSpecialInstructions(false);
        }

        // Delivery fee and driver tip are written only when non-empty. An empty value leaves the
        // row's previous text.
        if (!StringUtils.isNullOrEmpty(summary.getTotals().getDeliveryFeeString())) {
            binding.deliveryFeeText.setText(summary.getTotals().getDeliveryFeeString());
        }

        if (!StringUtils.isNullOrEmpty(summary.getTotals().getDriverTipString())) {
            binding.driverTipText.setText(summary.getTotals().getDriverTipString());
        }
        // Extra deals are shown with a leading minus, as in "-2.00", and both the label and the
        // value are hidden when the string is empty.
        if (!StringUtils.isNullOrEmpty(summary.getTotals().getExtraDealsString())) {
            binding.extraDealsText.setText(String.format("-%s", summary.getTotals().getExtraDealsString()));
            binding.extraDealsLabel.setVisibility(View.VISIBLE);
            binding.extraDealsText.setVisibility(View.VISIBLE);
        } else {
            binding.extraDealsLabel.setVisibility(View.GONE);
            binding.extraDealsText.setVisibility(View.GONE);
        }

        binding.serviceFeeText.setText(summary.getTotals() != null ? summary.getTotals().getServiceFeeString() : "");
        binding.smallOrderFeeText.setText(summary.getTotals() != null ? summary.getTotals().getSmallOrderFeeString() : "");
        binding.otherFeeText.setText(summary.getTotals() != null ? summary.getTotals().getOtherFeeString() : "");

        // The small order fee and prop22 fee rows are shown only for amounts above zero. A zero or
        // negative amount hides them.
        if (summary.getTotals().getSmallOrderFeeAmount() > 0) {
            binding.smallOrderFeeRow.setVisibility(View.VISIBLE);
        } else {
            binding.smallOrderFeeRow.setVisibility(View.GONE);
        }

        if (summary.getTotals().getProp22FeeAmount() > 0) {
            binding.prop22FeeRow.setVisibility(View.VISIBLE);
        } else {
            binding.prop22FeeRow.setVisibility(View.GONE);
        }

        // The taxes-and-fees total depends on deliveryOrder, which the fulfilment branch above has
        // just set.
        binding.taxesAndFeesText.setText(summary.getTotals().getTaxesAndFeesTotalString(deliveryOrder));
        binding.totalRow.setContentDescription(getHostActivity().getString(R.string.order_detail_total) + " " + (isConfirm ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getTotals().getTotal())) :
                CurrencyFormatter.formatAmountWithSymbol(summary.getTotals().getTotal())));
        // Offers that are applied or have a description are joined with newlines. The container is
        // made visible only when the result is non-empty, and otherwise keeps its current
        // visibility.
        if (summary.getOffers() == null || CollectionUtils.isNullOrEmpty(summary.getOffers())) {
            binding.offersContainer.setVisibility(View.GONE);
        } else {
            StringBuilder offerDescription = new StringBuilder();
            for (Offer item : summary.getOffers()) {
                if (item.applied || !StringUtils.isNullOrEmpty(item.description)) {
                    if (offerDescription.length() > 0) {
                        offerDescription.append("\n");
                    }
                    offerDescription.append(item.description);
                }
            }

            if (!offerDescription.toString().isEmpty() && offerDescription.length() > 0) {
                binding.offersText.setText(offerDescription.toString());
                binding.offersContainer.setVisibility(View.VISIBLE);
            }


        }
        // Parallel lists: entry i of each comes from payment i, and both feed the analytics
        // strings built further down.
        List<String> issuers = new ArrayList<>();
        List<String> paymentTypeList = new ArrayList<>();
        // While stored current order details exist, the summary's payments are replaced by ones
        // rebuilt from the locally saved selection for this cart id. The first matching entry
        // wins, and an empty rebuilt list keeps the server's payments.
        if (getPresenter().getStorage().getCurrentOrderDetails() != null && !CollectionUtils.isNullOrEmpty(getPresenter().getStorage().getSelectedPaymentDetails())) {
            SelectedPaymentDetails selectedPaymentDetails = null;
            for (int i = 0; i < getPresenter().getStorage().getSelectedPaymentDetails().size(); i++) {
                if (summary.cartId.equalsIgnoreCase(getPresenter().getStorage().getSelectedPaymentDetails().get(i).getCartId())) {
                    selectedPaymentDetails = getPresenter().getStorage().getSelectedPaymentDetails().get(i);
                    break;
                }
            }

            if (selectedPaymentDetails != null) {
                ArrayList<OrderFreshCartSummaryResponse.Payments> items = buildPayments(selectedPaymentDetails, summary);
                if (!CollectionUtils.isNullOrEmpty(items)) {
                    summary.setPayments(items);
                }
            }
        }
        String currencySymbol = "";
        // Voided or cancelled orders show the voided text in the first payment row, hide the
        // second row, show the full total as the amount paid and send empty analytics strings.
        if (summary.getOrderStatus() != null &&
                (summary.getOrderStatus().equalsIgnoreCase(getHostActivity().getString(R.string.key_status_voided))
                        || binding.getOrderCancelled())) {
            binding.firstPaymentText.setText(getHostActivity().getString(R.string.txt_voided));
            binding.firstPaymentContainer.setVisibility(View.VISIBLE);
            binding.secondPaymentContainer.setVisibility(View.GONE);
            try {
                itemPrice = summary.getTotals().getTotal();
                currencySymbol = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(itemPrice));
                binding.amountPaidText.setText(currencySymbol);
            } catch (Exception ignored) {

            }
            cardNetworks = "";
            subwayCashAmount = "";
            paymentTypesText = "";
        } else {

            // With no payments the first row says no payment was used and the amount paid is the
            // full total.
            if (CollectionUtils.isNullOrEmpty(summary.getPayments())) {
                binding.firstPaymentText.setText(getHostActivity().getString(R.string.checkout_no_payment_used));
                binding.firstPaymentContainer.setVisibility(View.VISIBLE);

                itemPrice = summary.getTotals().getTotal();

                currencySymbol = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(itemPrice));
                binding.amountPaidText.setText(currencySymbol);

                cardNetworks = "";
                subwayCashAmount = "";
                paymentTypesText = "";
            } else if (summary.getPayments() != null) {
                Double subwayCashTotal = 0.d;

                StringBuilder cardnetwork = new StringBuilder("");
                StringBuilder paymentTypes = new StringBuilder("");

                // Each payment adds its issuer and type to the parallel lists. A PayPal issuer
                // takes its account text from the presenter for this cart, and issuers equal to
                // "subway" add their amounts to a running total.
                for (int i = 0; i < summary.getPayments().size(); i++) {

                    String cardAccountIdentifier = summary.getPayments().get(i).getCardAccountIdentifier();
                    issuers.add(summary.getPayments().get(i).getIssuer());
                    paymentTypeList.add(summary.getPayments().get(i).getPaymentType());
                    if (isPaypal(summary.getPayments().get(i).getIssuer())) {
                        cardAccountIdentifier = getPresenter().getPaypalAccountName(summary.cartId);
                    }

                    if (summary.getPayments().get(i).getIssuer().equalsIgnoreCase("subway")) {
                        subwayCashTotal = subwayCashTotal + summary.getPayments().get(i).getAmount();
                        // The running total becomes a string after each "subway" payment. Payments
                        // of 2.5 and 1.0 give "3.5".
                        subwayCashAmount = String.valueOf(subwayCashTotal);
                    }

                    // Payment 0 fills the first row. Every later payment writes the second row, so
                    // with three payments the third one is the one left showing.
                    if (i == 0) {
                        binding.firstPaymentContainer.setVisibility(View.VISIBLE);

                        if (summary.getPayments().get(0).getPaymentType().equalsIgnoreCase("giftcard")) {
                            if (Boolean.TRUE.equals(binding.getOrderCancelled()))
                                binding.firstPaymentContainer.setVisibility(View.GONE);
                            else
                                binding.firstPaymentContainer.setVisibility(View.VISIBLE);

                            binding.firstPaymentIcon.setImageResource(R.drawable.ic_gift_card_order_history);
                            // Template arguments are the formatted amount, the issuer label and
                            // the account identifier. An issuer name resource id of 0 means the
                            // raw issuer string is used in place of a resource.
                            String first = String.format(getHostActivity().getString(R.string.payment_card),
                                    CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getPayments().get(0).getAmount())),
                                    summary.getPayments().get(0).getIssuerName() == 0 ? summary.getPayments().get(0).getIssuer() : getHostActivity().getString(summary.getPayments().get(0).getIssuerName()),
                                    cardAccountIdentifier);
                            binding.firstPaymentText.setText(first);
                        } else {
                            // With stored current order details, "paywithgoogle" and "paypal"
                            // payments use the template without an account identifier.
                            if (getPresenter().getStorage().getCurrentOrderDetails() != null && (summary.getPayments().get(0).getPaymentType().equalsIgnoreCase("paywithgoogle") || summary.getPayments().get(0).getPaymentType().equalsIgnoreCase("paypal"))) {
                                binding.firstPaymentIcon.setImageResource(R.drawable.ic_payment_card_green);
                                String first = String.format(getHostActivity().getString(R.string.gpay_payment_card),
                                        CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getPayments().get(0).getAmount())),
                                        summary.getPayments().get(0).getIssuerName() == 0 ? summary.getPayments().get(0).getIssuer() : getHostActivity().getString(summary.getPayments().get(0).getIssuerName()));
                                binding.firstPaymentText.setText(first);
                            } else {
                                binding.firstPaymentIcon.setImageResource(R.drawable.ic_payment_card_green);
                                String first = String.format(getHostActivity().getString(R.string.payment_card),
                                        CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getPayments().get(0).getAmount())),
                                        summary.getPayments().get(0).getIssuerName() == 0 ? summary.getPayments().get(0).getIssuer() : getHostActivity().getString(summary.getPayments().get(0).getIssuerName()),
                                        cardAccountIdentifier);
                                binding.firstPaymentText.setText(first);
                            }
                        }

                    } else {
                        if (Boolean.TRUE.equals(binding.getOrderCancelled()))
                            binding.secondPaymentContainer.setVisibility(View.GONE);
                        else
                            binding.secondPaymentContainer.setVisibility(View.VISIBLE);
                        if (summary.getPayments().get(i).getPaymentType().equalsIgnoreCase("giftcard")) {
                            binding.secondPaymentIcon.setImageResource(R.drawable.ic_gift_card_order_history);
                            String first = String.format(getHostActivity().getString(R.string.payment_card),
                                    CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getPayments().get(i).getAmount())),
                                    summary.getPayments().get(i).getIssuerName() == 0 ? summary.getPayments().get(i).getIssuer() : getHostActivity().getString(summary.getPayments().get(i).getIssuerName()),
                                    cardAccountIdentifier);
                            binding.secondPaymentText.setText(first);
                        } else {
                            if (getPresenter().getStorage().getCurrentOrderDetails() != null && (summary.getPayments().get(0).getPaymentType().equalsIgnoreCase("paywithgoogle") || summary.getPayments().get(0).getPaymentType().equalsIgnoreCase("paypal"))) {
                                binding.firstPaymentIcon.setImageResource(R.drawable.ic_payment_card_green);
                                String first = String.format(getHostActivity().getString(R.string.gpay_payment_card),
                                        CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getPayments().get(0).getAmount())),
                                        summary.getPayments().get(0).getIssuerName() == 0 ? summary.getPayments().get(0).getIssuer() : getHostActivity().getString(summary.getPayments().get(0).getIssuerName()));
                                binding.firstPaymentText.setText(first);
                            } else {
                                binding.secondPaymentIcon.setImageResource(R.drawable.ic_payment_card_green);
                                String first = String.format(getHostActivity().getString(R.string.payment_card),
                                        CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getPayments().get(i).getAmount())),
                                        summary.getPayments().get(i).getIssuerName() == 0 ? summary.getPayments().get(i).getIssuer() : getHostActivity().getString(summary.getPayments().get(i).getIssuerName()),
                                        cardAccountIdentifier);
                                binding.secondPaymentText.setText(first);
                            }
                        }

                    }
                }


                // Subway cash is shown as a negative row, and the amount paid is the total minus
                // it. A total of 10.00 with 3.50 of subway cash shows "-3.50" and 6.50 paid, each
                // with the currency symbol.
                if (!StringUtils.isNullOrEmpty(subwayCashAmount)) {
                    binding.subwayCashRow.setVisibility(View.VISIBLE);
                    binding.subwayCashText.setText("-" + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.parseDouble(subwayCashAmount))));

                    String subwayCashtotalPrice = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(summary.getTotals().getTotal() - Double.parseDouble(subwayCashAmount)));
                    binding.amountPaidText.setText(subwayCashtotalPrice);
                } else {
                    binding.subwayCashRow.setVisibility(View.GONE);
                    itemPrice = summary.getTotals().getTotal();

                    currencySymbol = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(itemPrice));
                    binding.amountPaidText.setText(currencySymbol);
                }

                // With two or more entries, a leading "subway" issuer and a leading "giftcard"
                // type are each moved to second place. Only positions 0 and 1 are swapped, and the
                // two lists are checked separately.
                if (issuers.size() > 1 && paymentTypeList.size() > 1) {
                    if (issuers.get(0).equalsIgnoreCase("subway")) {
                        Collections.swap(issuers, 0, 1);
                    }
                    if (paymentTypeList.get(0).equalsIgnoreCase("giftcard")) {
                        Collections.swap(paymentTypeList, 0, 1);
                    }
                }
                // Builds the card network field: "none" for "subway", "n/a" for the type "google
                // pay", and otherwise getCardNetwork, each followed by "|". Issuers
                // ["visa","subway"] with types ["credit","giftcard"] give "visa|none".
                for (int i = 0; i < issuers.size(); i++) {
                    if (issuers.get(i).equalsIgnoreCase("subway")) {
                        cardnetwork.append("none");
                    } else {
                        String cardNetwork = paymentTypeList.get(i).equalsIgnoreCase("google pay") ? "n/a" : getCardNetwork(summary, issuers.get(i), paymentTypeList.get(i));
                        cardnetwork.append(cardNetwork);

                    }
                    cardnetwork.append("|");
                }

                // Removes the trailing "|". The list cannot be empty here, because this branch
                // runs only when payments exist.
                cardnetwork.deleteCharAt(cardnetwork.length() - 1);
                cardNetworks = cardnetwork.toString();

                // Types are joined with "|" in the same way, with "credit" written as "credit
                // card", so ["credit","giftcard"] gives "credit card|giftcard".
                for (int j = 0; j < paymentTypeList.size(); j++) {
                    String paymentType = paymentTypeList.get(j).equalsIgnoreCase("credit") ? "credit card" : paymentTypeList.get(j);

                    paymentTypes.append(paymentType);
                    paymentTypes.append("|");
                }
                paymentTypes.deleteCharAt(paymentTypes.length() - 1);
                paymentTypesText = paymentTypes.toString();


            } else {
                cardNetworks = "";
                subwayCashAmount = "";
                paymentTypesText = "";
            }
        }

        // Tapping the store phone shows the location phone number through the presenter's toast.
        binding.storePhoneText.setOnClickListener(view -> onCallLocationClicked(summary, view));

        // Only the underlined_substring part of the cancel-order sentence is clickable. That
        // string has to occur in order_detail_cancel_order: if it does not, indexOf returns -1 and
        // setSpan throws.
        String phone = getHostActivity().getString(R.string.order_detail_cancel_order);
        String changeText = getHostActivity().getString(R.string.underlined_substring);
        Spannable getSpannableString = new SpannableString(phone);

        // The link shows the location phone number as a toast. It is drawn underlined in black, in
        // place of the default link colour.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getPresenter().showToast(summary.getLocation().getLocationPhoneNumber());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.BLACK);
            }
        };

        int startIndexOfLink = phone.indexOf(changeText);
        getSpannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + changeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan gets taps only when the TextView has LinkMovementMethod, and the black
        // highlight colour keeps the pressed state from using the theme colour.
        binding.cancelOrderText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.cancelOrderText.setHighlightColor(Color.BLACK);
        binding.cancelOrderText.setText(getSpannableString);

        // The taxes start collapsed. totalTax is the formatted zero amount, and when the
        // taxes-and-fees text equals it the expand icon is hidden and the row click does nothing.
        binding.setTaxesExpanded(false);
        final String totalTax = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        binding.taxesRow.setOnClickListener(view -> onTaxToggled(summary, totalTax, view));

        if (summary.getTotals().getTaxesAndFeesTotalString(binding.getDelivery()).equalsIgnoreCase(totalTax)) {
            binding.taxesExpandIcon.setVisibility(View.GONE);
        }

        // Fills the cart list and the banner before the header is updated from the same item list.
        setupCartItems(summary);
        updateOrderHeader(summary.getCartItems());

        // With curbside enabled and fewer than three feedback cancels, a pending feedback resets
        // the counters and returns early. In that case the root is not made visible here, progress
        // is not hidden, recent orders are not loaded and no purchase is tracked. Otherwise the
        // prompt opens unless a refresh was requested. From three cancels on, it opens every time.
        if (binding.getCurbsideEnabled()) {
            if (getPresenter().getFeedbackCancelCount() < 3) {

                if (getPresenter().shouldShowFeedback()) {
                    getPresenter().resetFeedbackCounters();
                    return;
                } else if (!refreshRequested) {
                    showFavoritePrompt(summary);
                }
            } else {
                showFavoritePrompt(summary);
            }
        }
        // Reveals the screen only after every section is filled, and then removes the spinner.
        binding.getRoot().setVisibility(View.VISIBLE);
        hideProgress();
        if (!UserManager.getInstance().isGuestUser()) {
            getPresenter().loadRecentOrders(summary);
        }
        // Reports the purchase with the card networks, the subway cash string and the payment
        // types built above. All three are empty for voided, cancelled or unpaid orders.
        getPresenter().trackPurchase(summary, cardNetworks, info, binding.getSatTipEnabled(), subwayCashAmount, paymentTypesText);

    }

    /**
     * Stops order updates before recording b as orderClosed, whatever b is.
     */
    @Override
    public void setRefreshing(boolean b) {
        resetOrderState();
        orderClosed = b;
    }

    /**
     * Closes progress, stores the chosen name on the item and posts the callback to the main
     * looper, so it runs after this method returns. Saves from the prompt skip the success dialog,
     * and the item's position is marked true in storage's favorite map, which is written back.
     */
    @Override
    public void showFavoriteSaved(OrderFreshCartSummaryResponse.CartItem item, String favoriteName, boolean fromPrompt, CartItemCallback callback, int position) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        item.favoriteName = favoriteName;
        new Handler(Looper.getMainLooper()).post(() -> notifyFavoriteUpdated(callback, item));
        if (!fromPrompt) {
            showFavoriteAddedDialog(item);
        }
        Map<Integer, Boolean> favoriteMap = getPresenter().getStorage().getFavoriteMap();
        favoriteMap.put(position, Boolean.TRUE);
        getPresenter().getStorage().setFavoriteMap(favoriteMap);
    }

    /**
     * Forwards the saved item to the caller's callback, for example the adapter row that asked for
     * the save.
     */
    public static void notifyFavoriteUpdated(CartItemCallback callback, OrderFreshCartSummaryResponse.CartItem item) {
        callback.onCartItemAction(item);
    }

    /**
     * Marks the position false in the stored favorite map, clears the item's name and redraws only
     * that item's row, found by indexOfItem.
     */
    @Override
    public void showFavoriteRemoved(OrderFreshCartSummaryResponse.CartItem removedItem, int position) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        Map<Integer, Boolean> favoriteMap = getPresenter().getStorage().getFavoriteMap();
        favoriteMap.put(position, false);
        getPresenter().getStorage().setFavoriteMap(favoriteMap);

        removedItem.favoriteName = null;
        cartAdapter.notifyItemChanged(cartAdapter.indexOfItem(removedItem));
    }

    /**
     * Moves the cart item CartUtils finds from storage to the end of the summary's own list. The
     * list must be mutable, and nothing changes when no item is found.
     */
    public final void moveCurrentItemToEnd(OrderFreshCartSummaryResponse summary) {
        OrderFreshCartSummaryResponse.CartItem currentCartItem = CartUtils.findCartItem(summary.getCartItems(), getPresenter().getStorage(), null);
        if (currentCartItem != null) {
            summary.getCartItems().remove(currentCartItem);
            summary.getCartItems().add(currentCartItem);
        }

    }

    /**
     * Rebuilds the summary payments from the locally saved payment selection. The type code
     * chooses which body is read. A missing body, no matching stored payment or an unlisted code
     * gives an empty list, which the caller treats as "keep the server's payments".
     */
    public final ArrayList<OrderFreshCartSummaryResponse.Payments> buildPayments(SelectedPaymentDetails paymentDetails, OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {

        ArrayList<OrderFreshCartSummaryResponse.Payments> payments = new ArrayList<>();
        OrderFreshCartSummaryResponse.Payments payment = new OrderFreshCartSummaryResponse.Payments();
        switch (paymentDetails.getPaymentType()) {
            // Type 1 with its body gives one "subway" issuer with type "giftcard", the body's
            // amount and last four digits.
            case 1:

                if (paymentDetails.getPayWithSubwayBody() != null) {
                    payment.setAmount(paymentDetails.getPayWithSubwayBody().amount.doubleValue());
                    payment.setIssuer("subway");
                    payment.setPaymentType("giftcard");
                    payment.setCardAccountIdentifier(paymentDetails.getPayWithSubwayBody().getLastFour());
                    payments.add(payment);
                }
                break;


            // Type 2 looks up the wallet entry whose paymentId matches either the stored body or
            // the saved-card body, taking the first match. Issuer is the stored type lowercased,
            // and the type stays as stored for "paypal" and becomes "credit" for anything else,
            // including null.
            case 2:
                if (getPresenter().getStorage().getWalletApiResponse() != null && !CollectionUtils.isNullOrEmpty(getPresenter().getStorage().getWalletApiResponse().getStoredPayments())) {
                    for (int j = 0; j < getPresenter().getStorage().getWalletApiResponse().getStoredPayments().size(); j++) {
                        StoredPayment storedPayment = getPresenter().getStorage().getWalletApiResponse().getStoredPayments().get(j);
                        if (paymentDetails.getPayWithStoredBody() != null && storedPayment.paymentId.equalsIgnoreCase(paymentDetails.getPayWithStoredBody().paymentId)) {
                            payment.setAmount(paymentDetails.getPayWithStoredBody().amount.doubleValue());
                            payment.setIssuer(storedPayment.paymentType != null ? storedPayment.paymentType.toLowerCase() : "");
                            payment.setPaymentType(storedPayment.paymentType != null ? (storedPayment.paymentType.equalsIgnoreCase("paypal") ? storedPayment.paymentType : "credit") : "credit");
                            payment.setCardAccountIdentifier(storedPayment.getLastFour());
                            payments.add(payment);
                            break;
                        } else if (paymentDetails.getPayWithSaferPayStoredBody() != null && storedPayment.paymentId.equalsIgnoreCase(paymentDetails.getPayWithSaferPayStoredBody().getPaymentID())) {
                            payment.setAmount(paymentDetails.getPayWithSaferPayStoredBody().getAmount().doubleValue());
                            payment.setIssuer(storedPayment.paymentType != null ? storedPayment.paymentType.toLowerCase() : "");
                            payment.setPaymentType(storedPayment.paymentType != null ? (storedPayment.paymentType.equalsIgnoreCase("paypal") ? storedPayment.paymentType : "credit") : "credit");
                            payment.setCardAccountIdentifier(storedPayment.getLastFour());
                            payments.add(payment);
                            break;
                        }
                    }
                }
                break;
            // Type 3 uses the credit body: the issuer is the lowercased card type, or empty when
            // there is none, and the type is "credit".
            case 3:
                if (paymentDetails.getPayWithCreditBody() != null) {
                    payment.setAmount(paymentDetails.getPayWithCreditBody().getAmount());
                    payment.setIssuer(!TextUtils.isEmpty(paymentDetails.getPayWithCreditBody().getCardType()) ? paymentDetails.getPayWithCreditBody().getCardType().toLowerCase() : "");
                    payment.setPaymentType("credit");
                    payment.setCardAccountIdentifier(paymentDetails.getPayWithCreditBody().getLastFour());
                    payments.add(payment);
                }

                break;
            // Type 4 reads a list of untyped maps that Gson produced. Entries whose cardType is
            // "subway" become gift card payments, and the rest are matched against the wallet by
            // paymentId, as for type 2. Any exception ends the loop and keeps what was already
            // added.
            case 4:
                try {
                    if (paymentDetails.getPayWithMultipleBody() != null && paymentDetails.getPayWithMultipleBody().paymentMethods != null) {
                        for (int i = 0; i < paymentDetails.getPayWithMultipleBody().paymentMethods.size(); i++) {
                            LinkedTreeMap protMap = (LinkedTreeMap) paymentDetails.getPayWithMultipleBody().paymentMethods.get(i);
                            if (protMap != null) {
                                String cardType = (String) protMap.get(cardTypeKey);
                                if ("subway".equalsIgnoreCase(cardType)) {
                                    // The map's toString output is parsed again with Gson into the
                                    // typed gift card class, to read its amount and last four
                                    // digits.
                                    PaymentPayWithMultipleBody.GiftCardPaymentMethod giftCard = new Gson().fromJson(protMap.toString(), PaymentPayWithMultipleBody.GiftCardPaymentMethod.class);
                                    OrderFreshCartSummaryResponse.Payments paymentSub = new OrderFreshCartSummaryResponse.Payments();
                                    paymentSub.setAmount(giftCard.getAmount().doubleValue());
                                    paymentSub.setIssuer("subway");
                                    paymentSub.setPaymentType("giftcard");
                                    paymentSub.setCardAccountIdentifier(giftCard.getLastFour());
                                    payments.add(paymentSub);
                                } else {
                                    PaymentPayWithMultipleBody.StoredPaymentMethod storedPaymentMethod = new Gson().fromJson(protMap.toString(), PaymentPayWithMultipleBody.StoredPaymentMethod.class);
                                    if (getPresenter().getStorage().getWalletApiResponse() != null && !CollectionUtils.isNullOrEmpty(getPresenter().getStorage().getWalletApiResponse().getStoredPayments())) {
                                        for (int j = 0; j < getPresenter().getStorage().getWalletApiResponse().getStoredPayments().size(); j++) {
                                            StoredPayment storedPayment = getPresenter().getStorage().getWalletApiResponse().getStoredPayments().get(j);
                                            if (storedPaymentMethod != null && storedPayment.paymentId.equalsIgnoreCase(storedPaymentMethod.getPaymentId())) {
                                                payment.setAmount(storedPaymentMethod.getAmount().doubleValue());
                                                payment.setIssuer(storedPayment.paymentType != null ? storedPayment.paymentType.toLowerCase() : "");
                                                payment.setPaymentType(storedPayment.paymentType != null ? (storedPayment.paymentType.equalsIgnoreCase("paypal") ? storedPayment.paymentType : "credit") : "credit");
                                                payment.setCardAccountIdentifier(storedPayment.getLastFour());
                                                payments.add(payment);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                }
                break;
            // Type 5 gives one payment with issuer "Google Pay", type "paywithgoogle" and no
            // account identifier.
            case 5:
                if (paymentDetails.getPayWithGooglePayBody() != null) {
                    payment.setAmount(paymentDetails.getPayWithGooglePayBody().getAmount().getValue());
                    payment.setIssuer("Google Pay");
                    payment.setPaymentType("paywithgoogle");
                    payment.setCardAccountIdentifier("");
                    payments.add(payment);
                }
                break;
            // Types 6 and 7 take the amount from the order total, not from their body, and use 0.0
            // when the summary or its totals are missing.
            case 6:
                if (paymentDetails.getPayWithAdyenPaypalBody() != null) {
                    Double totalPrice = (orderFreshCartSummaryResponse != null && orderFreshCartSummaryResponse.getTotals() != null) ? orderFreshCartSummaryResponse.getTotals().getTotal() : 0.0;
                    payment.setAmount(totalPrice);
                    payment.setIssuer("paypal");
                    payment.setPaymentType("paypal");
                    payment.setCardAccountIdentifier("");
                    payments.add(payment);
                }
                break;
            case 7:
                if (paymentDetails.getPayWithPaypalDetailsBody() != null) {
                    Double totalPrice = (orderFreshCartSummaryResponse != null && orderFreshCartSummaryResponse.getTotals() != null) ? orderFreshCartSummaryResponse.getTotals().getTotal() : 0.0;
                    payment.setAmount(totalPrice);
                    payment.setIssuer("paypal");
                    payment.setPaymentType("paypal");
                    payment.setCardAccountIdentifier("");
                    payments.add(payment);
                }
                break;
        }
        return payments;
    }

    /**
     * Iterates cartItems before setting the header, so a null list throws NullPointerException
     * before any text changes.
     */
    @SuppressWarnings("ConstantConditions")
    public final void updateOrderHeader(List<OrderFreshCartSummaryResponse.CartItem> cartItems) {
        int totalItems = 0;
        for (OrderFreshCartSummaryResponse.CartItem item : cartItems) {
            totalItems += item.quantity;
        }
        binding.yourOrderHeader.setText(getHostActivity().getResources().getString(R.string.order_confirm_your_order));
    }

    /**
     * Removes this cart's entry from the application-wide notification time mapping and saves the
     * map back. Errors are swallowed, so a missing mapping leaves nothing changed.
     */
    public final void clearLocalNotification(OrderFreshCartSummaryResponse summary) {
        try {
            Map<String, Calendar> localNotificationTimeMapping = SubwayApplication.getServices().getStorage().getLocalNotificationTimeMapping();
            localNotificationTimeMapping.remove(summary.cartId);
            SubwayApplication.getServices().getStorage().setLocalNotificationTimeMapping(localNotificationTimeMapping);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the presenter's curbside instruction text, using an empty string when there is no data
     * or no text, and sets the same value as the accessibility description.
     */
    public final void showCurbsideInstruction() {
        ShowCurbSideSelected showCurbSideSelected = getPresenter().getCurbsideSelectedData();
        if (showCurbSideSelected != null) {
            String instructions = getPresenter().getCurbsideSelectedData().getInstructionText();
            instructions = instructions != null ? instructions : "";
            binding.curbsideInstructionText.setText(instructions);
        } else {
            binding.curbsideInstructionText.setText("");
        }
        if (getPresenter().getCurbsideSelectedData() != null) {
            String description = getPresenter().getCurbsideSelectedData().getInstructionText();
            description = description != null ? description : "";
            binding.curbsideInstructionText.setContentDescription(description);
        } else {
            binding.curbsideInstructionText.setContentDescription("");
        }
    }

    /**
     * Exactly one tax and a store country other than "CA" (case-sensitive) gives a single tax row.
     * Anything else, including zero taxes or a CA store with one tax, gives the list built by
     * TaxAdapter. On the confirmation screen the amounts pass through formatPriceString.
     */
    public final void setupTaxes(List<OrderFreshCartSummaryResponse.Tax> taxes, String storeCountry) {
        final boolean isConfirm = getPresenter().isConfirmationScreen();

        if (taxes.size() == 1 && !"CA".equals(storeCountry)) {
            binding.taxRow.setVisibility(View.VISIBLE);
            binding.taxAmountText.setVisibility(View.VISIBLE);
            binding.taxList.setVisibility(View.GONE);
            binding.taxAmountText.setText(isConfirm ? CurrencyFormatter.formatPriceString(taxes.get(0).getFormattedTaxAmount()) : taxes.get(0).getFormattedTaxAmount());
            binding.taxRow.setContentDescription(getHostActivity().getString(R.string.checkout_tax) + " " + (isConfirm ? CurrencyFormatter.formatPriceString(taxes.get(0).getFormattedTaxAmount()) : taxes.get(0).getFormattedTaxAmount()));
        } else {
            binding.taxRow.setVisibility(View.GONE);
            binding.taxAmountText.setVisibility(View.GONE);
            binding.taxList.setVisibility(View.VISIBLE);

            binding.taxList.setAdapter(new TaxAdapter(taxes, isConfirm));
            binding.taxList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        }
    }

    /**
     * Returns the issuer unless the type is "paywithgoogle" and stored current order details
     * exist. In that case the saved selection for this cart supplies its network in lowercase, so
     * "VISA" becomes "visa". Any exception gives an empty string.
     */
    public final String getCardNetwork(OrderFreshCartSummaryResponse summaryResponse, String issuer, String paymentType) {
        String cardNetwork = issuer;
        try {
            if ("paywithgoogle".equalsIgnoreCase(paymentType)) {
                if (getPresenter().getStorage().getCurrentOrderDetails() != null && !CollectionUtils.isNullOrEmpty(getPresenter().getStorage().getSelectedPaymentDetails())) {
                    SelectedPaymentDetails selectedPaymentDetails = null;
                    for (int i = 0; i < getPresenter().getStorage().getSelectedPaymentDetails().size(); i++) {
                        if (summaryResponse.cartId.equalsIgnoreCase(getPresenter().getStorage().getSelectedPaymentDetails().get(i).getCartId())) {
                            selectedPaymentDetails = getPresenter().getStorage().getSelectedPaymentDetails().get(i);
                            break;
                        }
                    }
                    if (selectedPaymentDetails != null && !TextUtils.isEmpty(selectedPaymentDetails.getGooglePayCardNetwork())) {
                        cardNetwork = selectedPaymentDetails.getGooglePayCardNetwork().toLowerCase();
                    }
                }
            }

        } catch (Exception e) {
            cardNetwork = "";
        }
        return cardNetwork;
    }

    /**
     * Truncates toward zero, so 90 seconds gives 1 and 90 seconds in the past gives -1. A failed
     * or null pickup date gives 0.
     */
    public int getMinutesUntilPickup() {
        int elapsedTimeInMinutes = 0;
        try {
            final long milis = getPresenter().getPickupDate().getTime() - Calendar.getInstance().getTimeInMillis();
            elapsedTimeInMinutes = (int) (TimeUnit.MILLISECONDS.toMinutes(milis));
        } catch (Exception ignored) {
        }
        return elapsedTimeInMinutes;

    }


    /**
     * Shows the config's not-ready alert header and body. labelOne only closes it. The local
     * binding hides the screen's binding field within this method.
     */
    private void showCurbsideCalling(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, ROStore storeInformation) {
        final AccessibleDialog alertDialog = new AccessibleDialog(getHostActivity());
        final ThreeLabelBinding binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.alert_dialog_curbside, null, false);
        binding.labelOne.setOnClickListener(view -> onCurbsideDismissClicked(alertDialog, view));
        binding.labelTwo.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getAlertMessage().getBody());
        binding.labelThree.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getAlertMessage().getHeader());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(binding.getRoot());
        alertDialog.show();
    }

    /**
     * Shows the arrival confirmation choices from the curbside config. option1 confirms and runs
     * the check, option2 counts as not here yet, and the cancel label counts as cancel. The footer
     * is hidden, and the local binding hides the screen binding field here.
     */
    private void showCurbsideWait(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, ROStore storeInformation) {
        final AccessibleDialog alertDialog = new AccessibleDialog(getHostActivity());
        final TextLabelsBinding binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.alert_dialog_curbside_threebtn, null, false);

        binding.dateView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getOption2());
        binding.dateView.setOnClickListener(view -> onCurbsideOptionTwoClicked(alertDialog, view));
        binding.subtitleView.setText(getHostActivity().getResources().getString(R.string.promo_remove_deal_alert_left_cta));
        binding.subtitleView.setOnClickListener(view -> onCurbsideOptionThreeClicked(alertDialog, view));
        binding.statusView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getOption1());
        binding.statusView.setOnClickListener(view -> onCurbsideOptionOneClicked(orderFreshCartSummaryResponse, storeInformation, alertDialog, view));
        binding.titleView.setText(getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getConfirmationMessage().getHeader());
        binding.footerView.setVisibility(View.GONE);

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(binding.getRoot());
        alertDialog.show();

    }

    /**
     * Gives the presenter the same activity the view was built with.
     */
    @Override
    public Activity getActivity() {
        return getHostActivity();
    }

    /**
     * The wait period is parsed from the config string, so a value that is not an integer throws
     * NumberFormatException. With a period of "10" and pickup 4 minutes away, 4 < 10 opens the
     * wait dialog, or goes straight to the check once curbsideAlertShown is 1. With pickup 25
     * minutes away, not ready is tracked and the calling alert opens.
     */
    public final void checkCurbsideWait(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, ROStore storeInformation) {
        String storesString = getPresenter().getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getWaitPeriod();
        int waitPeriod = Integer.parseInt(storesString);
        int minutes = getMinutesUntilPickup();
        if (minutes < waitPeriod) {
            if (curbsideAlertShown == 0) {
                showCurbsideWait(orderFreshCartSummaryResponse, storeInformation);
            } else {
                getPresenter().checkSddsMessage(orderFreshCartSummaryResponse, storeInformation);
            }
            getPresenter().trackImHere();
        } else {
            getPresenter().trackNotReady();
            showCurbsideCalling(orderFreshCartSummaryResponse, storeInformation);
        }
    }

    /**
     * Option index 1 tracks not here yet, and then the dialog closes.
     */
    private void onCurbsideOptionTwoClicked(AccessibleDialog alertDialog, View view) {
        onCurbsideOptionSelected(1);
        alertDialog.dismiss();
    }

    /**
     * Any index other than 0 or 1 counts as cancel, and index 2 is used here.
     */
    private void onCurbsideOptionThreeClicked(AccessibleDialog alertDialog, View view) {
        onCurbsideOptionSelected(2);
        alertDialog.dismiss();
    }

    /**
     * Index 0 tracks the confirmation, then asks the presenter to check the arrival message before
     * the dialog closes.
     */
    private void onCurbsideOptionOneClicked(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, ROStore storeInformation, AccessibleDialog alertDialog, View view) {
        onCurbsideOptionSelected(0);
        getPresenter().checkSddsMessage(orderFreshCartSummaryResponse, storeInformation);
        alertDialog.dismiss();
    }

    /**
     * Maps the option index to one tracking call: 0 confirm here, 1 not here yet, and any other
     * value cancel.
     */
    public final void onCurbsideOptionSelected(int option) {
        if (option == 0) {
            getPresenter().trackConfirmHere();
        } else if (option == 1) {
            getPresenter().trackNotHereYet();
        } else {
            getPresenter().trackCancel();
        }
    }

    /**
     * Recomputes the time to pickup with the same 15-minute and stored-details rules as
     * showStoreDetails, and gives each step label a completed, in-progress or not-started
     * description. Unlike showStoreDetails, a failed or null pickup date throws here and the
     * labels are left unchanged.
     */
    public final void updateAccessibilityLabels() {
        try {
            Date storeDate = getPresenter().getPickupDate();
            long milis;
            milis = storeDate.getTime() - Calendar.getInstance().getTimeInMillis();

            if (milis <= TimeUnit.MINUTES.toMillis(15) && getPresenter().getStorage().getCurrentOrderDetails() == null) {  // here is the 15 min condition
                if (milis <= TimeUnit.MINUTES.toMillis(15) && milis > TimeUnit.MINUTES.toMillis(0)) {
                    binding.receivedStepLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_completed_received));//completed received step status
                    binding.buildingStepLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_inProgress_building));//in progress building step status
                    binding.readyStepLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_notStarted_ready));//not started ready step status

                } else {
                    binding.receivedStepLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_completed_received));
                    binding.buildingStepLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_completed_building));
                    binding.readyStepLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_inProgress_ready));

                }
            } else {
                binding.receivedStepLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_inProgress_received));
                binding.buildingStepLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_notStarted_building));
                binding.readyStepLabel.setContentDescription(getHostActivity().getString(R.string.accessibility_notStarted_ready));

            }
        } catch (Exception ignored) {

        }


    }

    /**
     * Marks that a refresh was asked for, which suppresses the favourite prompt, then asks the
     * presenter to reload. The new data comes back through showStoreDetails.
     */
    public void onRefresh() {
        refreshRequested = true;
        getPresenter().loadOrderDetails();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. DE
     * stores use the raw telephone number and other countries the formatted one. Any failure to
     * start the dialer is swallowed.
     */
    private void onDialStoreClicked(ROStore info, View view) {

        try {
            getPresenter().trackStoreActions("contact restaurant", 1, 0);
            Intent callIntent = new Intent(Intent.ACTION_DIAL);

            if (info.getStoreCountry().equalsIgnoreCase("DE")) {
                callIntent.setData(Uri.parse("tel:" + info.getTelephoneNumber()));
            } else {
                callIntent.setData(Uri.parse("tel:" + info.getFormattedNumberOrderConfirmation()));
            }
            getHostActivity().startActivityForResult(callIntent, 100);
        } catch (Exception ignored) {

        }

    }


    /**
     * Marks the order closed and stops updates before leaving. The confirmation screen goes to
     * checkout and other screens clear the order. The sub-category mapping is then cleared in
     * storage.
     */
    private void onCloseOrderClicked(View view) {
        orderClosed = true;
        resetOrderState();
        ApptentiveHelper.engage(view.getContext(), "close_successful_order");

        if (getPresenter().isConfirmationScreen()) {
            getPresenter().goToCheckout();
        } else {
            getPresenter().clearOrder();
        }

        getPresenter().getStorage().clearSubCategoryMapping();
    }


    /**
     * Same as close, except that a delivery order on the confirmation screen also clears the
     * stored store, and the sub-category mapping is not cleared.
     */
    private void onDoneClicked(View view) {
        orderClosed = true;
        resetOrderState();
        ApptentiveHelper.engage(view.getContext(), "close_successful_order");

        if (getPresenter().isConfirmationScreen()) {
            if (getPresenter().getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
                getPresenter().getStorage().clearStore();
            }
            getPresenter().goToCheckout();
        } else {
            getPresenter().clearOrder();
        }
    }

    /**
     * Opens the legal page and tracks the click through paymentHelper.
     */
    private void onRewardsDetailsClicked(View view) {
        getPresenter().openLegal();
        paymentHelper.trackLegalClick(getPresenter().getAnalyticsManager(), getPresenter().getStorage());
    }

    /**
     * With profile preferences enabled: track the join, navigate back, and set the storage flags
     * for logging in from the guest flow. Otherwise show the profile preference alert.
     */
    private void onRewardsActionClicked(View view) {
        if (LaunchDarklyFlags.isProfilePreferencesEnabled()) {
            paymentHelper.trackJoinNow(getPresenter().getAnalyticsManager(), getPresenter().getStorage());
            getPresenter().navigateBack();
            getPresenter().getStorage().setLoggedInFromGuest(false);
            getPresenter().getStorage().setClearOrdersForLoggedIn(true);
        } else {
            CartUtils.showProfilePreferenceAlert(getPresenter().getStorage(), getHostActivity());
        }
    }

    /**
     * Called on terminal or ready statuses, on close and done, and on setRefreshing. It
     * unregisters the presenter's order receiver and stops curbside tracking.
     */
    public final void resetOrderState() {
        getPresenter().unregisterOrderReceiver();
        CurbsideManager.stopTracking();
    }

    /**
     * The view must be a Button, since its text is read for tracking, and otherwise the cast
     * throws ClassCastException. The navigation rule is the same as the close button's.
     */
    private void onOrderHomeClicked(View view) {
        final String buttonText = ((Button) view).getText().toString();
        getPresenter().trackConfirmationAction(buttonText);
        if (getPresenter().isConfirmationScreen()) {
            getPresenter().goToCheckout();
        } else {
            getPresenter().clearOrder();
        }
        ApptentiveHelper.engage(view.getContext(), "order_details_home");

    }

    /**
     * Back always returns to checkout, whatever the screen mode.
     */
    private void onBackClicked(View view) {
        getPresenter().goToCheckout();
    }

    /**
     * The here button goes through the wait-period check instead of notifying the store at once.
     */
    private void onCurbsideSelected(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, ROStore storeInformation, View view) {
        checkCurbsideWait(orderFreshCartSummaryResponse, storeInformation);
    }

    /**
     * Expands or collapses the tax breakdown only when the taxes-and-fees total is not the zero
     * string computed in showStoreDetails.
     */
    private void onTaxToggled(OrderFreshCartSummaryResponse summary, String totalTax, View view) {
        if (!summary.getTotals().getTaxesAndFeesTotalString(binding.getDelivery()).equalsIgnoreCase(totalTax)) {
            binding.setTaxesExpanded(!binding.getTaxesExpanded());
        }
    }

    /**
     * Prefers the summary's location phone and falls back to the store info's formatted number.
     * When both are empty nothing is tracked or shown.
     */
    private void onContactRestaurantClicked(OrderFreshCartSummaryResponse summary, ROStore info, View view) {
        if (summary.getLocation() != null && !TextUtils.isEmpty(summary.getLocation().getLocationPhoneNumber())) {
            getPresenter().trackStoreActions("contact restaurant", 1, 0);
            getPresenter().showToast(summary.getLocation().getLocationPhoneNumber());
        } else if (!TextUtils.isEmpty(info.getFormattedNumber()))  {
            getPresenter().trackStoreActions("contact restaurant", 1, 0);
            getPresenter().showToast(info.getFormattedNumber());
        }
    }

    /**
     * Tracks the button's visible text, then shows the driver's customer-facing phone number.
     */
    private void onContactDriverClicked(OrderFreshCartSummaryResponse summary, View view) {
        getPresenter().trackAction(binding.contactDriverButton.getText().toString());
        getPresenter().showToast(summary.getDelivery().getDriver().getPhoneNumberForCustomer());
    }

    /**
     * Tracks the button's visible text, then hands the delivery tracking URL to the presenter.
     */
    private void onTrackDeliveryClicked(OrderFreshCartSummaryResponse summary, View view) {
        getPresenter().trackAction(binding.trackDeliveryButton.getText().toString());
        getPresenter().navigateTo(summary.getDelivery().getDeliveryTrackingURL());
    }

    /**
     * Only closes the dialog. Unlike the four-argument showError handler, it leaves the progress
     * dialog alone.
     */
    public static void onErrorOkClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /** Runs the action when the view is clicked. */
    private void bindClickAction(View view, Runnable action) {
        view.setOnClickListener(v -> action.run());
    }

    /**
     * Tracks the directions tap, then passes the store's formatted address and coordinates to the
     * presenter's delivery-area check.
     */
    private void onDirectionsClicked(OrderFreshCartSummaryResponse summary) {
        getPresenter().trackStoreActions("get direction", 0, 1);
        getPresenter().isWithinDeliveryArea(summary.getLocation().getAddress().getFormattedAddress(), summary.getLocation().getLatitude(),
                summary.getLocation().getLongitude());
    }

    /**
     * Closes the error dialog, then shows the store's formatted number.
     */
    private void onCurbsideCallStoreClicked(AccessibleDialog errorDialog, ROStore storeInformation, View view) {
        errorDialog.dismiss();
        getPresenter().showToast(storeInformation.getFormattedNumber());

    }

    /**
     * Setting 1 means the next here tap skips the wait dialog and goes straight to the arrival
     * check.
     */
    private void onCurbsideLaterClicked(AccessibleDialog errorDialog, View view) {
        curbsideAlertShown = 1;
        errorDialog.dismiss();
    }


    /**
     * Retries the arrival check and tracks it as a confirmation before closing the error dialog.
     */
    private void onCurbsideRetryClicked(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, ROStore storeInformation, AccessibleDialog errorDialog, View view) {
        getPresenter().checkSddsMessage(orderFreshCartSummaryResponse, storeInformation);
        getPresenter().trackConfirmHere();
        errorDialog.dismiss();

    }

    /**
     * Shows the summary's location phone number, the same one the cancel-order link shows.
     */
    private void onCallLocationClicked(OrderFreshCartSummaryResponse summary, View view) {
        getPresenter().showToast(summary.getLocation().getLocationPhoneNumber());
    }

    /**
     * Marks the item's row as a favourite through the view holder at the item's current index in
     * cartAdapter.
     */
    private void onFavoriteConfirmed(OrderFreshCartSummaryResponse.CartItem item, DialogInterface dialog, int which) {
        cartAdapter.updateFavorite(binding.cartItemsList.findViewHolderForAdapterPosition(cartAdapter.indexOfItem(item)), true);
    }


    /**
     * Not cancellable, so the got-it button is the way out, and it marks the row as a favourite.
     * The button is read after show() because AlertDialog creates its buttons only when shown, and
     * its description is lowercased.
     */
    public final void showFavoriteAddedDialog(OrderFreshCartSummaryResponse.CartItem item) {
        final AlertDialog dlg = new AlertDialog.Builder(getHostActivity())
                .setTitle(getHostActivity().getString(R.string.favorite_success_title))
                .setMessage(getHostActivity().getString(R.string.favorite_success_message))
                .setPositiveButton(getHostActivity().getString(R.string.rewards_info_got_it_button), (dialog, which) -> onFavoriteConfirmed(item, dialog, which))
                .setCancelable(false)
                .create();

        dlg.show();

        String accessibilityButtonText = getHostActivity().getString(R.string.rewards_info_got_it_button).toLowerCase();
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).setContentDescription(accessibilityButtonText);
    }

    /**
     * Remove closes the dialog, asks the presenter to remove the favourite and marks the row as
     * not a favourite. Keep closes it and marks the row as a favourite again.
     */
    public final void showRemoveFavoriteDialog(OrderFreshCartSummaryResponse.CartItem item, int position) {
        new AlertDialog.Builder(getHostActivity())
                .setTitle(R.string.order_favorites_remove_title)
                .setMessage(getHostActivity().getString(R.string.favorite_remove_message_order, item.productName))
                .setPositiveButton(R.string.favorite_edit_remove, (dialog, which) -> onRemoveFavoriteConfirmed(item, position, dialog, which))
                .setNegativeButton(R.string.favorite_edit_keep, (dialog, which) -> onKeepFavoriteClicked(item, dialog, which))
                .create()
                .show();
    }

    private void onRemoveFavoriteConfirmed(OrderFreshCartSummaryResponse.CartItem item, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().removeFavoriteForItem(item, position);
        cartAdapter.updateFavorite(binding.cartItemsList.findViewHolderForAdapterPosition(cartAdapter.indexOfItem(item)), false);
    }

    private void onKeepFavoriteClicked(OrderFreshCartSummaryResponse.CartItem item, DialogInterface dialog, int which) {
        dialog.dismiss();
        cartAdapter.updateFavorite(binding.cartItemsList.findViewHolderForAdapterPosition(cartAdapter.indexOfItem(item)), true);
    }

    /**
     * The product name becomes the hint only when the item has a product id. defaultName is that
     * hint, or empty when the trimmed hint is blank.
     */
    public final void showFavoriteNameDialog(OrderFreshCartSummaryResponse.CartItem item, int position, CartItemCallback callback) {
        View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.dialog_favorite_name, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setView(view);
        EditText nameInput = view.findViewById(R.id.editTextName);
        if (!TextUtils.isEmpty(item.getProductId())) {
            nameInput.setHint(item.getProductName());
        }
        String defaultName = !TextUtils.isEmpty(nameInput.getHint().toString().trim()) ? nameInput.getHint().toString() : "";
        // Save sends the typed text when its trimmed form is non-empty, keeping the untyped spaces
        // as typed, and otherwise sends defaultName. So "  Lunch" is kept as typed and "   "
        // becomes the default. The dialog cannot be cancelled by tapping outside.
        builder.setCancelable(false)
                .setPositiveButton(R.string.favorites_save_name, (dialog, which) -> onFavoriteNameSaved(item, position, nameInput, defaultName, callback, dialog, which))
                .setNegativeButton(R.string.favorites_cancel_name, (dialog, which) -> onFavoriteNameCancelled(dialog, which));
        builder.create().show();
    }

    private void onFavoriteNameSaved(OrderFreshCartSummaryResponse.CartItem item, int position, EditText nameInput, String defaultName, CartItemCallback callback, DialogInterface dialog, int which) {
        getPresenter().addFavorite(item, position, !TextUtils.isEmpty(nameInput.getText().toString().trim()) ? nameInput.getText().toString() : defaultName, false, callback);
    }

    /**
     * Only closes the name dialog. Nothing is saved.
     */
    public static void onFavoriteNameCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    /**
     * Skipped when the prompt is suppressed, curbside is disabled or the user is a guest. Inside,
     * binding is the prompt's own layout and not the screen's field.
     */
    public final void showFavoritePrompt(OrderFreshCartSummaryResponse summary) {

        if (getPresenter().isFavoritePromptSuppressed() || !getPresenter().isCurbsideEnabled() || UserManager.getInstance().isGuestUser()) {
            return;
        }

        final AccessibleDialog itemsDialog = new AccessibleDialog(getHostActivity());
        final SelectableItemBinding binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.favorite_prompt, null, false);
        binding.icClose.setContentDescription(getHostActivity().getString(R.string.accessibility_close_fav_prompt));
        binding.selectCheckBox.setContentDescription(getHostActivity().getString(R.string.accessibility_fav_prompt_do_not_show_unchecked));

        binding.listCartItems.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getHostActivity()));
        // Works on a copy, so removing the current item from the prompt list leaves the summary's
        // cart items and cartAdapter untouched.
        List<OrderFreshCartSummaryResponse.CartItem> currentOrder = new ArrayList<>(summary.getCartItems());
        currentOrder.remove(CartUtils.findCartItem(currentOrder, getPresenter().getStorage(), null));
        favoritesAdapter = new EntreeAdapter(getPresenter().isCurbsideEnabled(), getPresenter().getStorage(), currentOrder, new EntreeAdapter.EntreeListener() {
            @Override
            public void onAddRequested() {
                favoritesAdapter.notifyDataSetChanged();
            }

            // A custom name that differs from the product name reopens the keyboard on the prompt
            // dialog. The save is sent with fromPrompt true, so showFavoriteSaved skips the
            // success dialog.
            @Override
            public void onSave(OrderFreshCartSummaryResponse.CartItem saveItem, int pos, String customNameCart, CartItemCallback callback) {
                if (!StringUtils.isNullOrEmpty(customNameCart) && !saveItem.productName.equals(customNameCart)) {
                    KeyboardUtils.showDialogKeyboard(itemsDialog);
                }
                getPresenter().addFavorite(saveItem, pos, customNameCart, true, callback);
            }
        });
        binding.selectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onDoNotShowCheckedChanged(binding, buttonView, isChecked));
        binding.listCartItems.setAdapter(favoritesAdapter);
        binding.icClose.setOnClickListener(view -> onFavoritePromptClosed(binding, itemsDialog, view));
        itemsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        itemsDialog.setContentView(binding.getRoot());
        // The window size is set after setContentView. Full width and 85% of the screen height: a
        // 2000 px tall display gives 1700 px.
        DisplayMetrics displayMetrics = getHostActivity().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = (int) (displayMetrics.heightPixels * 0.85f);
        if (itemsDialog.getWindow() != null) {
            itemsDialog.getWindow().setLayout(width, height);
        }
        itemsDialog.setCancelable(false);
        // The dialog cannot be cancelled, so the close icon is the way out. Closing refreshes the
        // whole cart list, so its rows show favourites saved from the prompt.
        itemsDialog.setOnDismissListener(dialogInterface -> onFavoritePromptDismissed(dialogInterface));
        itemsDialog.show();
    }

    private void onFavoritePromptDismissed(DialogInterface dialogInterface) {
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * A checked box suppresses future prompts through the presenter. Closing also clears the
     * stored sub-category mapping.
     */
    private void onFavoritePromptClosed(SelectableItemBinding binding, AccessibleDialog itemsDialog, View view) {
        if (binding.selectCheckBox.isChecked()) {
            getPresenter().suppressFavoritePrompt();
        }

        itemsDialog.dismiss();
        getPresenter().getStorage().clearSubCategoryMapping();
    }

    /**
     * Changes the checkbox description to match its new state, so screen readers announce checked
     * or unchecked.
     */
    private void onDoNotShowCheckedChanged(SelectableItemBinding binding, CompoundButton buttonView, boolean isChecked) {
        String value = binding.selectCheckBox.isChecked() ? getHostActivity().getString(R.string.accessibility_fav_prompt_do_not_show_checked) : getHostActivity().getString(R.string.accessibility_fav_prompt_do_not_show_unchecked);
        binding.selectCheckBox.setContentDescription(value);
    }

    /**
     * Only closes the not-ready alert.
     */
    public static void onCurbsideDismissClicked(AccessibleDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Updates the rewards banner, then builds a new adapter over the summary's own item list.
     * Favourite add and remove requests from rows open their dialogs only while curbside is
     * enabled.
     */
    public final void setupCartItems(OrderFreshCartSummaryResponse summary) {
        showRewardsBanner(summary);
        cartAdapter = new OrderDetailAdapter(getPresenter().isCurbsideEnabled(), summary.getCartItems(), getPresenter().getStorage(), new OrderDetailAdapter.ItemListener() {
            @Override
            public void onFavoriteRequested(OrderFreshCartSummaryResponse.CartItem cartItem, int position, CartItemCallback callback) {
                if (getPresenter().isCurbsideEnabled()) {
                    showFavoriteNameDialog(cartItem, position, callback);
                }
            }

            @Override
            public void onFavorite(OrderFreshCartSummaryResponse.CartItem cartItem, int position) {
                if (getPresenter().isCurbsideEnabled()) {
                    showRemoveFavoriteDialog(cartItem, position);
                }
            }
        }, getPresenter().isConfirmationScreen(), getPresenter().getCheeseIds());

        // Each call sets a fresh layout manager, adds a divider decoration and attaches the new
        // adapter.
        binding.cartItemsList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        binding.cartItemsList.addItemDecoration(new DividerDecoration(
                ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.divider_modifier_list)));
        binding.cartItemsList.setAdapter(cartAdapter);
    }

    /**
     * The target's background must be a GradientDrawable, such as the ones
     * setProgressStepBackground assigns, or the cast throws. The view is made visible, and its
     * gradient is animated left to right over 1.5 s, restarting without end.
     */
    public final void animateProgressBar(View target) {
        int originalColor = Color.parseColor("#008938");
        int targetColor = Color.parseColor("#008938");
        int midColor = Color.parseColor("#97d700");

        ArgbEvaluator evaluator = new ArgbEvaluator();

        target.setVisibility(View.VISIBLE);
        GradientDrawable drawable = (GradientDrawable) target.getBackground();
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

        animator.addUpdateListener(animation -> updateGradientColors(evaluator, originalColor, midColor, targetColor, drawable, animation));
        animator.start();
    }

    /**
     * Each frame blends three gradient stops by the animated fraction. animateProgressBar passes
     * the same colour A as original and target, with M as mid, so fraction 0 gives [A, A, M], 0.5
     * gives midpoints, and 1 gives [M, A, A]: the light stop moves from right to left.
     */
    public static void updateGradientColors(ArgbEvaluator evaluator, int originalColor, int midColor, int targetColor, GradientDrawable gradientDrawable, ValueAnimator animation) {
        Float fraction = animation.getAnimatedFraction();
        int color1 = (int) evaluator.evaluate(fraction, originalColor, midColor);
        int color2 = (int) evaluator.evaluate(fraction, targetColor, originalColor);
        int color3 = (int) evaluator.evaluate(fraction, midColor, targetColor);
        gradientDrawable.setColors(new int[]{color1, color2, color3});
    }

    /**
     * Hidden when storage holds an account profile. Otherwise it is shown and filled from the
     * presenter's quick registration content, with the points figure put in place of "%@" in the
     * title. Any exception is swallowed, leaving the banner visible with whatever was set before
     * the failure.
     */
    public final void showRewardsBanner(OrderFreshCartSummaryResponse summary) {
        if (getPresenter().getStorage() != null && getPresenter().getStorage().getAccountProfile() != null) {
            binding.rewardsBanner.setVisibility(View.GONE);
        } else {
            binding.rewardsBanner.setVisibility(View.VISIBLE);
            String pointSize = "";
            try {
                if ((getPresenter().getQuickRegistrationDescription()) != null) {
                    // Rounds the cart total to two decimals, half even, before the points figure
                    // is computed.
                    double total = BigDecimal.valueOf(CartUtils.getCartTotal(summary)).setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();

                    // Points shown to a guest are the cart total rounded to two decimals (half
                    // even), times ten, with the fraction dropped. For example,
                    // 12.345 becomes 12.34, then 123.4, then "123". A total of 0 gives "0", which
                    // is then cleared so that no number is put into the title.
                    pointSize = String.valueOf((int) (total * 10));
                    String textJoin = getPresenter().getQuickRegistrationDescription().getTitle();


                    if (pointSize.equalsIgnoreCase("0")) {
                        pointSize = "";
                    }

                    // The join-now button's visibility follows the join-now flag, while its text
                    // and click handler are set in both cases.
                    if (LaunchDarklyFlags.isJoinNowEnabled()) {
                        binding.joinNowButton.setVisibility(View.VISIBLE);
                    } else
                        binding.joinNowButton.setVisibility(View.GONE);

                    textJoin = textJoin.replace("%@", StringUtils.isNullOrEmpty(pointSize) ? "" : pointSize);

                    binding.rewardsTitle.setText(textJoin);
                    binding.rewardsDescription.setText(!StringUtils.isNullOrEmpty(getPresenter().getQuickRegistrationDescription().getDescription()) ?
                            getPresenter().getQuickRegistrationDescription().getDescription() : "");
                    binding.joinNowButton.setText(!StringUtils.isNullOrEmpty(getPresenter().getQuickRegistrationDescription().getCTA1()) ?
                            getPresenter().getQuickRegistrationDescription().getCTA1() : "");
                    binding.rewardsDetailsLink.setText(!(getPresenter().getQuickRegistrationDescription().getCTA2().isEmpty()) ?
                            getPresenter().getQuickRegistrationDescription().getCTA2() : "");
                    binding.rewardsDetailsLink.setPaintFlags(binding.rewardsDetailsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                    binding.rewardsDetailsLink.setOnClickListener(view -> onRewardsDetailsClicked(view));
                    binding.joinNowButton.setOnClickListener(view -> onRewardsActionClicked(view));


                    Drawable d = null;
                    // The logo follows the device's default locale, not the storage language tag
                    // that createView uses for the header logo.
                    if (Locale.getDefault().equals(Locale.CANADA_FRENCH)) {
                        d = ContextCompat.getDrawable(getHostActivity(), R.drawable.french_logo);
                    } else {
                        d = ContextCompat.getDrawable(getHostActivity(), R.drawable.icon_mvp_rewards);

                    }
                    binding.rewardsLogo.setImageDrawable(d);
                }
            } catch (Exception ignored) {
            }
        }

    }

}
