/*
 * Builds and drives the guest home screen, a data-bound layout with a banner row, a bottom
 * navigation bar and one main action button. createView must run first, because it inflates the
 * binding and the dialogs that every other method uses. User input is passed to the presenter from
 * getPresenter(): the action button and the menu tab route to fulfillment selection, and the
 * navigation listener records footer clicks before switching screens. The overridden view methods
 * let the caller swap the button's label, listener and accessibility text, toggle bar visibility,
 * or show loading and error dialogs.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.app.Activity;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gallavex.mobile.emea.tuki.R;

import app.analytics.ApptentiveHelper;
import app.databinding.ImageRowBindingBase;
import app.databinding.MainNavigationBinding;
import app.mvp.BaseDialogView;
import sheet.SheetContainerProvider;
import ui.transition.TransitionHelper;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;

/**
 * Guest Home View corresponds to the Guest user homepage which user's see when not signed in. The business
 * logic responding to the actions on this view is backed by GardeLioPresenter.
 */
public class GuestHomeView extends BaseDialogView<GardeLioPresenter> implements GardeLioPresenter.GardeLioView {

    public Resources resources;
    public MainNavigationBinding binding;
    public ProgressDialog progressDialog;

    public ProgressDialog loadingDialog;

    public GuestHomeView(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // Inflated with a null parent and attachToRoot set to false, so the root comes back
        // unattached and the caller decides where it is placed.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.guest_home_navigation, null, false);
        ImageRowBindingBase imageRowBinding = binding.includedView;
        progressDialog = new ProgressDialog(getActivity());

        // Closing the banner hides the included image row and reveals rootLayout. Nothing in this
        // class shows the banner again afterwards.
        imageRowBinding.imageView.setOnClickListener(v -> onBannerCloseClicked(imageRowBinding, v));

        // This first listener only routes and does no tracking. showGuestView or showDefaultView
        // replace it with listeners that also record a start-order click.
        binding.actionButton.setOnClickListener(v -> onOrderButtonClicked(v));
        // A null tint list keeps each icon's own colours instead of tinting them.
        binding.navigationView.setItemIconTintList(null);
        binding.navigationView.setOnNavigationItemSelectedListener(new NavigationItemListener());
        binding.actionButton.setText(getActivity().getString(R.string.bottom_nav_start_order));
        loadingDialog = new ProgressDialog(getActivity());

        // These visibility flags are read only here, so a later flag change does not show or hide
        // the menu or sign-in tabs until createView runs again.
        if (LaunchDarklyFlags.isNationalMenuEnabled()) {
            binding.navigationView.getMenu().findItem(R.id.action_menu).setVisible(true);
        } else {
            binding.navigationView.getMenu().findItem(R.id.action_menu).setVisible(false);
        }

        if (LaunchDarklyFlags.isJoinNowEnabled()) {
            binding.navigationView.getMenu().findItem(R.id.action_signin).setVisible(true);
        } else {
            binding.navigationView.getMenu().findItem(R.id.action_signin).setVisible(false);
        }


        return binding.getRoot();
    }

    private void onOrderButtonClicked(View v) {
        getPresenter().routeFulfillmentSelection();
    }

    private void onBannerCloseClicked(ImageRowBindingBase imageRowBinding, View v) {
        imageRowBinding.relativeLayout.setVisibility(View.GONE);
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public TransitionHelper getNavigator() {
        // A new container provider is built on each call and returns contentFrame. getNavigator
        // therefore must not be called before createView has set binding.
        return new SheetContainerProvider() {
            @Override
            public ViewGroup getContainer() {
                return binding.contentFrame;
            }
        };
    }

    @Override
    public boolean shouldResetTab() {
        return false;
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }


    @Override
    public void showGuestView() {
        // Switches the button to the view-bag label. Clicks still route to fulfillment selection,
        // but they are tracked as "continue order" instead of "start order".
        binding.actionButton.setText(getActivity().getString(R.string.bottom_nav_view_bag));
        binding.actionButton.setOnClickListener(this::onContinueOrderClicked);
        binding.actionButton.setContentDescription(getActivity().getString(R.string.bottom_nav_view_bag));
    }

    @Override
    public void showDefaultView() {
        // Restores the start-order state. Unlike showGuestView, its accessibility text comes from
        // a dedicated string instead of the visible label.
        binding.actionButton.setOnClickListener(this::onStartOrderClicked);
        binding.actionButton.setText(getActivity().getString(R.string.bottom_nav_start_order));
        binding.actionButton.setContentDescription(getActivity().getString(R.string.accessibility_dashboard_start_order));
    }

    @Override
    public void onDashboardShown() {
        binding.navigationContainer.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.navigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProductUnavailable() {
        new AlertDialog.Builder(getActivity())
                .setMessage(resources.getString(R.string.deeplink_product_unavailable_error_message))
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    private void onStartOrderClicked(View view) {
        getPresenter().routeFulfillmentSelection();
        getPresenter().trackStartOrderClick("start order / menu");
    }

    private void onContinueOrderClicked(View view) {
        getPresenter().routeFulfillmentSelection();
        getPresenter().trackStartOrderClick("continue order");
    }

    @Override
    public void selectTab(int position) {
        // position is an index into the menu's items in order, not a menu item id.
        binding.navigationView.getMenu().getItem(position).setChecked(true);
    }

    public class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // The method returns false, so selection depends on the explicit setChecked calls:
            // home and menu check their own item, while sign-in leaves the previously checked tab
            // as it was.
            switch (item.getItemId()) {
                case R.id.action_home:
                    item.setChecked(true);
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    getPresenter().trackFooterClick("home", R.id.action_home);

                    getPresenter().showDashboard();
                    break;
                case R.id.action_menu:
                    PageLoadTracker.getInstance().startScreenTimer(ScreenName.MENU_TAB);
                    item.setChecked(true);
                    // The bottom bar is hidden while the menu tab is active; selecting home makes
                    // it visible again.
                    binding.bottomBar.setVisibility(View.GONE);
                    ApptentiveHelper.engage(binding.getRoot().getContext(), "menu");
                    getPresenter().trackFooterClick("menu", R.id.action_menu);
                    getPresenter().routeFulfillmentSelection();
                    break;

                case R.id.action_signin:
                    // This flag is read on every tap, unlike the visibility flags in createView.
                    // When it is off, no click is tracked and only the profile preference alert is
                    // shown.
                    if(LaunchDarklyFlags.isProfilePreferencesEnabled()) {
                        ApptentiveHelper.engage(binding.getRoot().getContext(), "signin");
                        getPresenter().trackFooterClick("join/sign in", R.id.action_signin);
                        getPresenter().showOrderPage();
                    }else{
                        CartUtils.showProfilePreferenceAlert(getPresenter().getStorage(), getActivity());
                    }
                    break;
            }

            return false;
        }
    }
}
