/*
 * Shows the card for one store, using data from StoreDetailsPresenter, and turns the user's pickup
 * choice into an order route. createView builds everything in order: it reads an optional purchase
 * summary from the launching Intent, gets the selected store and user location from the presenter,
 * fills hours, status, distance and feature badges, and then wires the buttons. A pickup tap goes
 * either to pickUpHere or to the pickup type dialog. Those handlers test their routing branches in
 * the same order: purchase summary, then a cart held for a different store or fulfillment, then a
 * cart update, then a plain store selection. The presenter calls back into showCartItems,
 * showOutOfStockItems and showUnavailableItems to open cart dialogs, and activeDialog holds the
 * last custom dialog, which the dialog buttons dismiss.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Insets;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvp.BaseDialogView;
import app.storelocator.AccessibleDialogWrapper;
import app.ui.ProgressDialog;
import app.ui.common.CartItemAdapter;
import app.checkout.TimeFormatUtils;
import app.databinding.BaseCheckoutBinding;
import app.databinding.LocatorProductUnavailableDialogBinding;
import app.databinding.StoreDetailBinding;
import app.databinding.StoreSelectionBinding2;
import app.util.DateUtils;
import app.util.LaunchDarklyFlags;
import app.util.CartUtils2;
import app.util.MapNavigation;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import storehours.StoreHoursAdapter;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import app.analytics.ApptentiveHelper;

public class StoreDetailsView extends BaseDialogView<StoreDetailsPresenter> implements StoreDetailsPresenter.StoreDetailsView {


    /**
     * Created at the start of createView, so every bind and click method depends on createView
     * having run first.
     */
    public StoreDetailBinding binding;
    public StoreHoursAdapter hoursAdapter;
    public ROStore store;
    public Location userLocation;

    /**
     * Set only by onToggleHoursClicked; the toggle itself decides from the hours list's
     * visibility, not from this flag.
     */
    public boolean hoursExpanded = false;

    public ProgressDialog loadingDialog;
    /**
     * Static, so all instances share it; each createView overwrites it from the Intent extra, and
     * it is null when the extra is absent. A non-null value takes routing precedence in pickUpHere
     * and in every pickup dialog handler.
     */
    public static PurchaseSummary purchaseSummary;
    /**
     * The pickup type dialog will not open while this is showing, and every dialog button handler
     * dismisses through it.
     */
    public AccessibleDialogWrapper activeDialog;

    public StoreDetailsView(Activity activity) {
        super(activity);
    }

    /**
     * Method for Accessing the Window height
     */
    public static int getWindowHeight(Activity activity) {
        // From API 30 the height is the window bounds minus the system bar insets, counted even
        // while those bars are hidden; for example, bounds of 2400 with a 80 top and 120 bottom
        // inset give 2200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            // Gets all excluding insets
            Insets windowInsets = metrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            return metrics.getBounds().height()
                    - windowInsets.top
                    - windowInsets.bottom;
        } else {
            // Before API 30 the raw heightPixels of the default display is returned, with no inset
            // subtraction.
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        }
    }

    @Override
    public View createView() {
        // The order below matters: the binding must exist before any setup method touches it, and
        // the store and user location must be loaded before setupHoursList, bindStoreDetails and
        // the badge checks read them.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.storefinder_card_details, null, false);
        loadingDialog = new ProgressDialog(getActivity());
        showLoading();

        // Replaces the shared static summary every time the view is built, including with null
        // when the Intent has no such extra.
        purchaseSummary = getActivity().getIntent().getParcelableExtra("purchase_summary");

        setupStoreInfoHeader();
        binding.storeInfoHeader.closeButton.setOnClickListener(v->onCloseClicked(v));

        store = getPresenter().getSelectedStore();
        String curbsideTime = store.getStoreCurbsideTimeForToday(getActivity());
        // An empty curbside time for today clears the curbside feature and saves the store through
        // storage, so the curbside badge, the curbside hours text and the pickup choice all treat
        // the store as having no curbside.
        if (curbsideTime.isEmpty()) {
            store.getLocationFeatures().setHasCurbSide(false);
            getPresenter().getStorageInstance().setStoreInfo(store);
        }
        // Read before bindStoreDetails because bindDistance uses it.
        userLocation = getPresenter().getUserLocation();

        // The loading dialog is shown at the start and hidden here after the synchronous binding
        // finishes.
        setupHoursList();
        bindStoreDetails();
        hideLoading();


        // The flag is read once and captured by the pickup listener, so a click uses the value
        // from when the view was created.
        boolean isCurbsideEnabled = LaunchDarklyFlags.isCurbsideEnabled();
        if (isCurbsideEnabled && store.locationFeatures.hasCurbSide)
            binding.curbsideBadge.setVisibility(View.VISIBLE);
        else binding.curbsideBadge.setVisibility(View.GONE);

        if (LaunchDarklyFlags.isDeliveryEnabled() && store.locationFeatures.hasDirectDelivery)
            binding.deliveryBadge.setVisibility(View.VISIBLE);
        else binding.deliveryBadge.setVisibility(View.GONE);

        if (store!=null  &&  store.locationFeatures!=null  &&  store.locationFeatures.hasHalal)
            binding.halalBadge.setVisibility(View.VISIBLE);
        else binding.halalBadge.setVisibility(View.GONE);

        // Badges appear only when both the feature flag and the store feature are true; the halal
        // badge needs no flag.
        binding.pickUpHereButton.setOnClickListener(v->onPickUpHereClicked(isCurbsideEnabled, v));

        // The content container is revealed only after all binding and listeners are set.
        getPresenter().trackStoreDetailsView();

        binding.contentContainer.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    private void onPickUpHereClicked(boolean isCurbsideEnabled, android.view.View v) {
        if (store != null && store.locationFeatures != null) {
            // The presenter gets today's curbside time, the current time and a pick_up_here label
            // before the route is chosen.
            getPresenter().isOpenAt(store.getStoreCurbsideTimeForToday(getActivity()), new Date());
            getPresenter().dialPhoneNumber("pick_up_here");
            // Curbside stores open the in-store or curbside choice dialog only while the flag is
            // on; every other case goes straight to in-store pickup.
            if (store.locationFeatures.hasCurbSide) {
                if (isCurbsideEnabled)
                    showPickupTypeDialog();
                else
                    pickUpHere();
            } else {
                pickUpHere();
            }
        }
    }

    public final void bindStoreDetails() {
        // Sets the layout variables first, because the distance code reads the store back from the
        // binding.
        binding.setStore(store);
        binding.setFavorite(false);
        binding.phoneText.setOnClickListener(v->onCallClicked(v));
        binding.addressText.setOnClickListener(v->onDirectionsClicked(v));
        binding.setAddress(store.locationId);
        // The hours list starts open, and the toggle closes it on the first tap.
        binding.setOpen(true);
        binding.setPhone(store.getFormattedNumber());

        bindHoursToggle();

        // Adds a click action with a spoken label to the hours toggle, so accessibility services
        // announce what activating it does.
        ViewCompat.setAccessibilityDelegate(binding.hoursToggle, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                String actionString = getHostActivity(StoreDetailsView.this).getResources().getString(R.string.accessibility_toggle_view);
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, actionString));
            }
        });
        bindDistance();
        bindOperatingHours();
        // Status depends on three store states: an open, online store shows its hours line; an
        // open but offline store shows the status text with whatever it already holds; a closed
        // store shows the closed string; a store without the RO feature shows neither line.
        if (store.getLocationFeatures().isROEnabled()) {
            if (store.isOpen()) {
                if (store.isOnline()) {
                    binding.hoursText.setVisibility(View.VISIBLE);
                    binding.statusText.setVisibility(View.GONE);
                } else {
                    binding.hoursText.setVisibility(View.GONE);
                    binding.statusText.setVisibility(View.VISIBLE);
                }
            } else {
                binding.hoursText.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.statusText.setText(getActivity().getResources().getString(R.string.store_closed));
            }
        } else {
            binding.hoursText.setVisibility(View.GONE);
            binding.statusText.setVisibility(View.GONE);
        }
        // Runs last so that it sees the curbside flag already cleared in createView when the
        // curbside time was empty.
        bindCurbsideAndBreakfastHours();
    }

    public final void bindOperatingHours() {
        // With any hours level missing, hoursText keeps its previous text.
        if (store == null || store.locationHours == null || store.locationHours.restaurantOperatingHours == null)
            return;
        // getOpenString returns a string resource id, which is then formatted with the time from
        // getOpenStringTime.
        int fullDay = store.getOpenString(getActivity());
        String openString = getActivity().getString(fullDay, store.getOpenStringTime(getActivity()));
        binding.hoursText.setText(openString);
    }

    public final HashMap<Integer, String> getWeekHours(ROStore store) {
        HashMap<Integer, String> hours = new HashMap<Integer, String>();
        // Both formatters use the default locale, so day names follow the device language.
        DateFormat df = new SimpleDateFormat("EEEE");
        Calendar cal = new GregorianCalendar();
        SimpleDateFormat dateFormatOut = new SimpleDateFormat("yyyy-MM-dd");
        if (store != null) {
            // Key 0 is today and keys 1 to 6 are the following days. A fresh calendar is built
            // each pass and moved forward i days, so if today is Friday, key 1 gets Saturday, its
            // ISO date and Calendar day 7. A null store gives an empty map.
            for (int i = 0; i < 7; i++) {
                cal = new GregorianCalendar();
                cal.add(Calendar.DATE, i);
                String dateString = dateFormatOut.format(cal.getTime());
                String day = df.format(cal.getTime());
                String s = store.getStoreHours(getActivity(), dateString, day, cal.get(Calendar.DAY_OF_WEEK));
                hours.put(i, s);
            }
        }
        return hours;
    }

    public final void setupStoreInfoHeader() {
        binding.storeInfoHeader.closeButton.setVisibility(View.VISIBLE);
        binding.storeInfoHeader.infoBackButton.setVisibility(View.GONE);
        binding.storeInfoHeader.infoTitle.setText(getActivity().getString(R.string.storefinder_card_store_info));
    }

    public final void setupHoursList() {
        // The adapter is filled once from getWeekHours and is not refreshed afterwards.
        hoursAdapter = new StoreHoursAdapter(getWeekHours(store));
        binding.hoursList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.hoursList.setAdapter(hoursAdapter);
    }

    private void onToggleHoursClicked(View view) {
        // A visible list collapses and its icon turns 180 degrees; a list in any other state opens
        // and its icon goes back to 0.
        if (binding.hoursList.getVisibility() == View.VISIBLE) {
            binding.setOpen(false);
            binding.hoursToggleIcon.setRotation(180);
            hoursExpanded = false;
        } else {
            binding.setOpen(true);
            binding.hoursToggleIcon.setRotation(0);
            hoursExpanded = true;
        }
    }

    private void onCallClicked(View view) {
        try{
            Intent intent1 = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; request code 100 is passed with it.
            intent1.setData(Uri.parse("tel:" + store.getTelephoneNumber()));
            getActivity().startActivityForResult(intent1, 100);
            // Tracks the displayed phone text in lower case. If launching the dialer throws, the
            // catch skips this tracking and the user sees nothing.
            getPresenter().trackClickToCall(binding.phoneText.getText().toString().toLowerCase());
        }catch (Exception e){

        }
    }

    private void onDirectionsClicked(View view) {
        // Sends the store's formatted address and coordinates to the presenter, then tracks the
        // address text as displayed.
        getPresenter().setDeliveryLocation(store.getAddress().getFormattedAddress(), store.getLatitude(), store.getLongitude());
        getPresenter().trackStoreInfoAction(binding.addressText.getText().toString());
    }

    private void onCloseClicked(View view) {
        // Logs a close label through the presenter and then opens the menu.
        getPresenter().dialPhoneNumber("restaurant_details_closed");
        getPresenter().openMenu();
    }

    private void onCartExpiredOk(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The dialog is dismissed before the presenter clears the cart session.
        getPresenter().clearCartSession();
    }

    @Override
    public void showLoading() {
        // Both loading methods do nothing until createView has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showErrorAlert(String title, String reason) {
        showAlert(title, reason);
    }

    @Override
    public void showCartItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItem, ROStore store, boolean curbFlag, boolean mccFlag, boolean dtoFlag, boolean isReorder, FreshOrderPickupCartBody orderPickupCartBody, String purchaseSum, NearestLocationResponse nearestLocationResponse, ArrayList<String> brandsList) {

        // activeDialog is shared with the pickup type dialog. Opening this one replaces the reference
        // to any earlier dialog.
        activeDialog = new AccessibleDialogWrapper(getActivity());
        // Builds a full-width dialog without a title and without cancel, so the user can leave it
        // only through one of its four buttons.
        LocatorProductUnavailableDialogBinding dialogBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.locator_product_unavailable_dialog, null, false);
        activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activeDialog.setContentView(dialogBinding.getRoot());
        activeDialog.setCancelable(false);
        // Each flag goes unchanged into a layout variable, and the last variable comes from the
        // presenter's store selection state.
        dialogBinding.setLoading(curbFlag);
        dialogBinding.setEnabled(mccFlag);
        dialogBinding.setVisible(isReorder);
        dialogBinding.setExpanded(dtoFlag);
        dialogBinding.setCollapsed(getPresenter().isStoreSelected());


        // Every button dismisses activeDialog first. Replace passes on the item list, while switch
        // store calls resetCartAndAddItems with null as its last argument.
        dialogBinding.dismissButton.setOnClickListener(v->onDismissDialogClicked(v));
        dialogBinding.replaceCartButton.setOnClickListener(v->onReplaceCartClicked(cartItem, store, orderPickupCartBody, purchaseSum, nearestLocationResponse, v));
        dialogBinding.switchStoreButton.setOnClickListener(v->onSwitchStoreClicked(store, orderPickupCartBody, purchaseSum, nearestLocationResponse, v));
        dialogBinding.cancelButton.setOnClickListener(v->onCancelClicked(v));

        // The adapter is built with two true options and gets the presenter's analytics manager.
        CartItemAdapter cartItemAdapterOutOf = new CartItemAdapter(cartItem, getPresenter().getAnalyticsManagerInstance(), true, true);
        cartItemAdapterOutOf.notifyDataSetChanged();
        dialogBinding.itemsRecyclerView.setAdapter(cartItemAdapterOutOf);
        dialogBinding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        final Resources resources = getActivity().getResources();
        // The list is capped at 75 percent of the usable window height minus the header, footer
        // and margin; for example, a 2000 pixel window with a 200 header, 150 footer and 48 margin
        // gives 1500 - 398 = 1102.
        final double screenHeight = getWindowHeight(getActivity());
        final int topBottomMargin = (int) resources.getDimension(R.dimen.recent_order_extra_margin);
        final int maxHeight = (int) (screenHeight*0.75)
                - dialogBinding.headerView.getHeight()
                - dialogBinding.footerLayout.getHeight()
                - topBottomMargin;
        dialogBinding.itemsRecyclerView.setMaxHeight(maxHeight);
        dialogBinding.itemsRecyclerView.invalidate();
        int displayWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        // The window is widened to the full display width; its height follows the content.
        if (activeDialog.getWindow() != null) {
            activeDialog.getWindow().setLayout(displayWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        activeDialog.show();

    }

    private void onDismissDialogClicked(View view) {
        // The same guard appears in each dialog button handler, so a second tap after the dialog
        // has closed dismisses nothing.
        if (activeDialog != null && activeDialog.isShowing()){
            activeDialog.dismiss();
        }
    }

    private void onReplaceCartClicked(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItem, ROStore store, FreshOrderPickupCartBody orderPickupCartBody, String purchaseSum, NearestLocationResponse nearestLocationResponse, View view) {
        if (activeDialog != null && activeDialog.isShowing()){
            activeDialog.dismiss();
        }
        // The dialog is dismissed before the presenter call, so any dialog that call opens is not
        // closed here.
        getPresenter().updateUnavailableCartItems(cartItem,store, orderPickupCartBody, purchaseSum, nearestLocationResponse);
    }

    private void onSwitchStoreClicked(ROStore store, FreshOrderPickupCartBody orderPickupCartBody, String purchaseSum, NearestLocationResponse nearestLocationResponse, View view) {
        if (activeDialog != null && activeDialog.isShowing()){
            activeDialog.dismiss();
        }
       getPresenter().resetCartAndAddItems(store, orderPickupCartBody, purchaseSum, nearestLocationResponse, null);
    }

    @Override
    public ProgressDialog getRequestManager() {
        return loadingDialog;
    }

    private void onCancelClicked(View view) {
        if (activeDialog != null && activeDialog.isShowing()){
            activeDialog.dismiss();
        }
        getPresenter().cancelUnavailableItems();
    }

    @Override
    public void showOutOfStockItems(ROStore lastViewedStore, FreshOrderPickupCartBody retrievedStoreForSessionId, String purchaseSummary, NearestLocationResponse freshCartAny) {
        // A non-cancelable alert, so the only way out is OK, which also clears the cart session
        // through onCartExpiredOk.
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(R.string.cart_session_expired_title)
                .setMessage(R.string.cart_session_expired_message)
                .setPositiveButton(R.string.txt_ok, (dialogInterface, i)->onCartExpiredOk(dialogInterface, i))
                .create().show();
    }

    @Override
    public void showUnavailableItems(ROStore lastViewedStore, FreshOrderPickupCartBody retrievedStoreForSessionId, String purchaseSummary, NearestLocationResponse freshCartAny) {
        // This alert can be cancelled, and cancelling it changes nothing; the button passes all
        // four arguments to resetCartAndAddItems.
        new AlertDialog.Builder(getActivity())
                .setMessage(getActivity().getString(R.string.storefinder_create_new_order_message))
                .setPositiveButton(getActivity().getString(R.string.start_new_order), (dialog, which)->onStartNewOrderClicked(lastViewedStore, retrievedStoreForSessionId, purchaseSummary, freshCartAny, dialog, which))
                .create().show();
    }


    public final void showAlert(String title, String message) {
        // The button label is a fixed English string, and the handler only dismisses.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialogInterface, i)->onAlertOkClicked(dialogInterface, i))
                .create()
                .show();
    }

    public final void bindCurbsideAndBreakfastHours() {
        if (store.getLocationHours() != null && store.getLocationHours().getRestaurantOperatingHours() != null && store.getLocationFeatures() != null) {
            // Does nothing unless operating hours and features are both present; curbside and
            // breakfast text is set only for stores with that feature, and the index passed is one
            // less than DateUtils' day value.
            int dayOfWeek = DateUtils.getTodayDayOfWeek();
            if (store.getLocationFeatures().hasCurbSide) {
                binding.curbsideHoursText.setText(store.getLocationHours().getCurbsideHours().getStoreCurbsideTimeForDay(dayOfWeek - 1, getActivity(), store.getStoreCountry()));
            }
            if (store.getLocationFeatures().hasBreakfast) {
                binding.breakfastHoursText.setText(store.getLocationHours().getBreakfastHours().getStoreTimeForDay(dayOfWeek - 1, getActivity(), store.getStoreCountry()));
            }
        }
    }

    public final void bindDistance() {
        Float distanceMiles = null;
        // A distance is computed only when the user location, the bound store and its address all
        // exist.
        if (userLocation != null && binding.getStore() != null && binding.getStore().getAddress() != null) {
            LatLng currentLatLong = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            // Every path through this method leaves distanceIcon GONE, and distanceText is made
            // visible only when a distance was found.
            Float fromMeters = MapNavigation.distanceMeters(currentLatLong, binding.getStore().getLatLng());
            if (fromMeters != null) {
                binding.distanceIcon.setVisibility(View.GONE);
            }
            distanceMiles = fromMeters;
            if (distanceMiles != null) {
                binding.distanceText.setVisibility(View.VISIBLE);
            } else {
                binding.distanceIcon.setVisibility(View.GONE);
            }
        }
        // When no distance is available the text is cleared, but its visibility is left as it was.
        if (distanceMiles == null) {
            binding.distanceText.setText("");
            binding.distanceIcon.setVisibility(View.GONE);
        } else {
            // US and GB stores show miles. A value of 1234.5 becomes "1234.50" and, for US, is
            // reformatted to "1,234.5" by the US number format, which drops trailing zeros and
            // adds grouping; GB keeps "1234.50".
            if ("US".equals(store.getStoreCountry()) || "GB".equals(store.getStoreCountry())) {
                Double miles = MapNavigation.metersToMiles(distanceMiles);
                DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                String formatMiles = format.format(miles);
                // Parsing is safe here because the text came from a "0.00" pattern with US
                // symbols.
                if (!"GB".equals(store.getStoreCountry()))
                    formatMiles = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(formatMiles));
                binding.distanceText.setText(formatMiles + " " +
                        getActivity().getString(R.string.storefinder_card_detail_mi));
                binding.distanceText.setContentDescription(formatMiles + getActivity().getString(R.string.storefinder_card_detail_distance_mi_away));
            } else {
                // All other countries show kilometres, with the same two-decimal first pass.
                Double kilometers = MapNavigation.metersToKilometers(distanceMiles);
                DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                String formatKM = format.format(kilometers);
                Double checkNumberKm = null;
                // If the text will not parse, checkNumberKm stays null and the two-decimal text is
                // shown unchanged.
                try {
                    checkNumberKm = Double.parseDouble(formatKM);
                } catch (NumberFormatException nfe) {
                    checkNumberKm = null;
                }
                // IE keeps exactly two decimals; the other countries get the US grouped form, for
                // example "12.30" becoming "12.3".
                if (checkNumberKm != null)
                    if (!"IE".equals(store.getStoreCountry()))
                        formatKM = NumberFormat.getNumberInstance(Locale.US).format(checkNumberKm);
                // The visible text has a space before the unit, but the content description joins
                // number and unit string without a separator.
                binding.distanceText.setText(String.format("%s %s", formatKM, getActivity().getString(R.string.storefinder_detail_km)));
                binding.distanceText.setContentDescription(String.format("%s%s", formatKM, getActivity().getString(R.string.accessibility_distance_km_away)));
            }
        }
    }

    public final void bindHoursToggle() {
        binding.hoursToggle.setOnClickListener(v->onToggleHoursClicked(v));
    }

    /**
     * Gives the anonymous accessibility delegate in bindStoreDetails a way to reach the host
     * activity.
     */
    public static Activity getHostActivity(StoreDetailsView activity3) {
        return activity3.getActivity();
    }

    public static void onAlertOkClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public void pickUpHere() {
        // Records the store's locationId as last_store on every in-store pickup, before any route
        // is chosen.
        ApptentiveHelper.addStringPersonData("last_store", store.locationId, getActivity().getApplicationContext(), getPresenter().getStorageInstance());
        // With a purchase summary, the store is saved and routing goes through the dashboard view,
        // and the cart branches are skipped.
        if (purchaseSummary != null) {
            getPresenter().getStorageInstance().saveFulfillmentTypeForAnalytics("In-Store Pickup");
            getPresenter().updateStoreSelection(store, "pickup here");
            getPresenter().getDashboardView().routeWithPurchaseSummary(purchaseSummary , store, getActivity(), false, -1);
        }
        else if (getPresenter().getCurrentStore() != null && (!getPresenter().getCurrentStore().getLocationId().equals(getPresenter().getSelectedLocationId()) ||
                !getPresenter().getFulfillmentType().equalsIgnoreCase("pickup")) && CartUtils2.hasItemInCart(getPresenter().getStorageInstance())) {
            // Reached when the current store differs from the selected location or the fulfillment
            // is not pickup and the cart has items. For example, with current store A, selected
            // store B and a non-empty cart, pickup is selected for A's locationId, not for this
            // store.
            getPresenter().selectFulfillment(getPresenter().getCurrentStore().getLocationId(), "pickup", null);
        }
        else if (CartUtils2.hasCartSession(getPresenter().getStorageInstance())) {
            // This check needs only a cart session, while the dialog handlers below check whether
            // delivery is enabled instead.
            getPresenter().updateCartFulfillment(store, "pickup", null);
        }else {
            // With no summary and no cart, the fulfillment type is saved, the store is selected
            // and routing continues after promotion.
            getPresenter().saveFulfillmentType("pickup");
            getPresenter().saveFulfillmentTypeForAnalytics("In-Store Pickup");
            getPresenter().updateStoreSelection(store, "pickup here");
            getPresenter().routeAfterPromotion(store);
        }
    }

    /**
     * Returns false when either Date is null, because the call then throws and the catch turns
     * that into false; the dialog then treats the time as not past closing.
     */
    public final boolean isAfter(Date currentTime, Date endTime) {
        try {
            return currentTime.after(endTime);
        }catch (Exception e){
            return false;
        }
    }

    /**
     * Returns false on a null Date in the same way, so an unparsed opening time never counts as
     * "before start".
     */
    public final boolean isBefore(Date currentTime, Date startTime) {
        try {
            return currentTime.before(startTime);
        }catch (Exception e){
            return false;
        }
    }

    public void showPickupTypeDialog() {
        // Returns early so that repeated taps cannot stack a second dialog over the cart dialog or
        // an open pickup dialog.
        if (activeDialog != null && activeDialog.isShowing())
            return;

        // openStoreMenuDefault runs before the dialog is built, even when the user then closes it.
        getPresenter().openStoreMenuDefault();

        activeDialog = new AccessibleDialogWrapper(getActivity());
        // This local binding holds the dialog layout and hides the view's own binding field inside
        // this method.
        StoreSelectionBinding2 binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_confirm_pickup_type, null, false);
        activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activeDialog.setContentView(binding.getRoot());
        activeDialog.setCancelable(false);

        int displayWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        if (activeDialog.getWindow() != null) {
            activeDialog.getWindow().setLayout(displayWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        binding.setStore(store);
        binding.storeDetailsButton.setOnClickListener(v->onInStoreConfirmClicked(v));

        // Upper-cased before it is checked and split, so the open and close parts have the same
        // case as the displayed range.
        String curbsideTime = store.getStoreCurbsideTimeForToday(getActivity()).toUpperCase();
        Date currentTime = Calendar.getInstance().getTime();

        boolean isCurbsideOpen = getPresenter().isOpenAt(curbsideTime, currentTime);

        if (!isCurbsideOpen) {
            // Example: "10:00 AM-2:00 PM" gives openTime "10:00 AM" and closeTime "2:00 PM". At
            // 8:00 the user may schedule curbside for the opening time, and after 14:00 the
            // curbside button is disabled. A range without "-", or times that parse to null, leave
            // the button as the layout defines it.
            if (curbsideTime.contains("-")) {
                String[] time = curbsideTime.split("-");
                String openTime = time[0];
                String closeTime = time[1];

                Date startTime = TimeFormatUtils.parseTime(openTime);
                Date endTime = TimeFormatUtils.parseTime(closeTime);

                boolean isBeforeStartTime = isBefore(currentTime, startTime);
                boolean isAfterEndTime = isAfter(currentTime, endTime);

                // Only the schedule case gets a click handler on the curbside button, so a
                // disabled or untouched button does nothing.
                if (isBeforeStartTime) {
                    binding.storeAddress.setVisibility(View.VISIBLE);
                    binding.storeAddress.setText(getActivity().getString(R.string.shedule_curbside) + " " + curbsideTime);
                    binding.storeSelectButton.setText(getActivity().getString(R.string.shedule_curbside_butto) + "  " + openTime);
                    binding.storeSelectButton.setContentDescription(getActivity().getString(R.string.shedule_curbside_butto) + "  " + openTime);
                    binding.storeSelectButton.setOnClickListener(v->onCurbsideScheduledClicked(v));
                } else if (isAfterEndTime) {
                    // After closing, the range is still shown, but the button is dimmed to 40
                    // percent and disabled.
                    binding.storeAddress.setVisibility(View.VISIBLE);
                    binding.storeAddress.setText(getActivity().getString(R.string.shedule_curbside) + " " + curbsideTime);
                    binding.storeSelectButton.setEnabled(false);
                    binding.storeSelectButton.setAlpha(0.4f);
                }
            }

        } else {
            // An open curbside window hides the schedule text and restores full opacity and
            // clicks, in case the view was reused.
            binding.storeAddress.setVisibility(View.GONE);
            binding.storeSelectButton.setEnabled(true);
            binding.storeSelectButton.setAlpha(1);
            binding.storeSelectButton.setOnClickListener(v->onCurbsideConfirmClicked(v));
        }
        // The close icon dismisses the dialog without selecting anything.
        binding.storeIcon.setOnClickListener(v->onClosePickupTypeClicked(v));

        activeDialog.show();
    }

    private void onClosePickupTypeClicked(View view) {
        // The close label is logged only when the dialog was actually showing.
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
            getPresenter().dialPhoneNumber("close_pickup_type");
        }
    }

    private void onCurbsideConfirmClicked(View view) {
        // activeDialog is dismissed before routing and is not null-checked here, because this
        // handler runs only from a button inside that dialog.
        ApptentiveHelper.addStringPersonData("last_store", store.locationId, getActivity().getApplicationContext(), getPresenter().getStorageInstance());

        activeDialog.dismiss();
        // Routing order matches pickUpHere, but the cart branch here fires on a changed store or
        // on "delivery", and the third branch depends on delivery being enabled rather than on a
        // cart session.
        if (purchaseSummary != null) {
            getPresenter().getStorageInstance().saveFulfillmentTypeForAnalytics("Curbside Pickup");
            getPresenter().updateStoreSelection(store, "curbside");
            getPresenter().getDashboardView().routeWithPurchaseSummary(purchaseSummary , store, getActivity(), false, -1);

        } else if (getPresenter().getCurrentStore() != null && (!getPresenter().getCurrentStore().getLocationId().equals(getPresenter().getSelectedLocationId())
                || getPresenter().getFulfillmentType().equalsIgnoreCase("delivery")) && CartUtils2.hasItemInCart(getPresenter().getStorageInstance())) {
            getPresenter().selectFulfillment(getPresenter().getCurrentStore().getLocationId(), "curbside", null);
        }
        else if (getPresenter().isDeliveryEnabled()) {
            // With delivery enabled, the cart's fulfillment for this store changes to curbside.
            getPresenter().updateCartFulfillment(store, "curbside", null);
        }
        else {
            getPresenter().saveFulfillmentType("curbside");
            getPresenter().saveFulfillmentTypeForAnalytics("Curbside Pickup");
            getPresenter().updateStoreSelection(store, "curbside");
            getPresenter().routeAfterPromotion(store);
        }
    }

    private void onInStoreConfirmClicked(View view) {
        // Logs an in-store label, then dismisses, then routes with "In-Store Pickup" as the
        // selection label, where pickUpHere uses "pickup here".
        ApptentiveHelper.addStringPersonData("last_store", store.locationId, getActivity().getApplicationContext(), getPresenter().getStorageInstance());

        getPresenter().dialPhoneNumber("in-store");
        activeDialog.dismiss();

        if (purchaseSummary != null) {
            getPresenter().getStorageInstance().saveFulfillmentTypeForAnalytics("In-Store Pickup");
            getPresenter().updateStoreSelection(store, "In-Store Pickup");
            getPresenter().getDashboardView().routeWithPurchaseSummary(purchaseSummary , store, getActivity(), false, -1);
        }
        else if (getPresenter().getCurrentStore() != null && (!getPresenter().getCurrentStore().getLocationId().equals(getPresenter().getSelectedLocationId())
                || !getPresenter().getFulfillmentType().equalsIgnoreCase("pickup")) && CartUtils2.hasItemInCart(getPresenter().getStorageInstance())) {
            getPresenter().selectFulfillment(getPresenter().getCurrentStore().getLocationId(), "pickup", null);
        } else if (getPresenter().isDeliveryEnabled()) {
            // As with curbside confirm, the third branch depends on delivery being enabled, not on
            // a cart session.
            getPresenter().updateCartFulfillment(store, "pickup", null);
        }
        else {
            getPresenter().saveFulfillmentType("pickup");
            getPresenter().saveFulfillmentTypeForAnalytics("In-Store Pickup");
            getPresenter().updateStoreSelection(store, "In-Store Pickup");
            getPresenter().routeAfterPromotion(store);
        }
    }

    private void onCurbsideScheduledClicked(View view) {
        // Follows the same routing as onCurbsideConfirmClicked; a scheduled choice is recorded as
        // plain "curbside".
        ApptentiveHelper.addStringPersonData("last_store", store.locationId, getActivity().getApplicationContext(), getPresenter().getStorageInstance());

        activeDialog.dismiss();
        if (purchaseSummary != null) {
            getPresenter().getStorageInstance().saveFulfillmentTypeForAnalytics("Curbside Pickup");
            getPresenter().updateStoreSelection(store, "curbside");
            getPresenter().getDashboardView().routeWithPurchaseSummary(purchaseSummary , store, getActivity(), false, -1);

        } else if (getPresenter().getCurrentStore() != null && (!getPresenter().getCurrentStore().getLocationId().equals(getPresenter().getSelectedLocationId()) ||
                getPresenter().getFulfillmentType().equalsIgnoreCase("delivery")) && CartUtils2.hasItemInCart(getPresenter().getStorageInstance())) {
            getPresenter().selectFulfillment(getPresenter().getCurrentStore().getLocationId(), "curbside", null);
        }
        else if (getPresenter().isDeliveryEnabled()) {
            getPresenter().updateCartFulfillment(store, "curbside", null);
        }
        else {
            getPresenter().saveFulfillmentType("curbside");
            getPresenter().saveFulfillmentTypeForAnalytics("Curbside Pickup");
            getPresenter().updateStoreSelection(store, "curbside");
            getPresenter().routeAfterPromotion(store);
        }
    }

    private void onStartNewOrderClicked(ROStore lastViewedStore, FreshOrderPickupCartBody retrievedStoreForSessionId, String purchaseSummary, NearestLocationResponse freshCartAny, DialogInterface dialog, int which) {
        // AlertDialog closes itself after a button click, so this handler only starts the cart
        // reset.
        getPresenter().resetCartAndAddItems(lastViewedStore, retrievedStoreForSessionId, purchaseSummary, freshCartAny, null);
    }
}
