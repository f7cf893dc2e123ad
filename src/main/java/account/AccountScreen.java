/*
 * Builds and drives the account menu screen, a dialog-style view whose navigation and storage
 * access go through AccountPresenter. createView inflates the layout, applies feature-flag
 * visibility bits and accessibility labels, and hands a single MenuClickListener to the binding;
 * each tap handled there records an analytics value and asks the presenter to navigate. The view
 * methods the presenter calls show the logout confirmation (showRecentOrders), the catering popup
 * (showPaymentMethods), the refreshed title and the loyalty banner. The sign-out tap, the banner
 * and its dismissal share one application-wide analytics switch: sign-out turns it off, and
 * dismissing the banner turns it back on. The catering popup is kept in cateringDialog so its
 * buttons and repeat calls can check whether it is still on screen.
 */
package account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.analytics.ApptentiveHelper;
import app.base.AccessibleDialog;
import app.databinding.PromoBindingBase;
import app.databinding.ScreenBaseBinding;
import app.mvp.BaseDialogView;
import app.util.CartUtils;
import app.util.LaunchDarklyFlags;
import app.util.CurrencyFormatter;
import app.util.PageLoadTracker;
import app.util.ImageLoader;
import app.util.LocaleUtils;
import app.util.ScreenName;

import java.util.Locale;

public class AccountScreen extends BaseDialogView<AccountPresenter> implements AccountPresenter.AccountView {
    /**
     * Assigned only in createView; refreshView, saveStorage, showSignInPrompt and dismissBanner
     * all dereference it, so createView must have run first.
     */
    public ScreenBaseBinding binding;
    /**
     * Null until showPaymentMethods first runs; the popup button handlers test both non-null and
     * isShowing, so a click arriving after dismissal does nothing.
     */
    public AccessibleDialog cateringDialog;

    /**
     * Dismissing keeps the reference, so the next showPaymentMethods finds it not showing and
     * builds a fresh popup.
     */
    private void onCloseClicked(View view) {
        if (null != cateringDialog && cateringDialog.isShowing()) {
            cateringDialog.dismiss();
        }
    }

    /**
     * Does not dismiss the popup; it only asks the presenter to open the catering site, and only
     * while the popup is visible.
     */
    private void onConfirmClicked(View view) {
        if (null != cateringDialog && cateringDialog.isShowing()) {
            getPresenter().openCateringSite();
        }
    }

    private void onCancelClicked(View view) {
        if (null != cateringDialog && cateringDialog.isShowing()) {
            cateringDialog.dismiss();
        }
    }

    @Override
    public Activity getActivity() {
        return getHostActivity();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void refreshView() {
        // Only the catering flag is re-read here; the flag-driven bits set in createView keep
        // their first values.
        binding.setShowBackArrow(LaunchDarklyFlags.isCateringEnabled());
    }

    /**
     * One instance serves every menu row by switching on the clicked view's id. Most branches send
     * a heat-map value to the presenter before the navigation call; the profile branch with its
     * flag off and the cookie-preference branch do not.
     */
    public class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_favorties:
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_FAVORITES);
                    getPresenter().openFavorites();
                    break;
                case R.id.rl_rewards:
                    // Rewards, profile, payment, gift card and catering taps start a page-load
                    // timer keyed by screen name; the catering timer is finished in
                    // showPaymentMethods once the popup is shown.
                    PageLoadTracker.getInstance().startScreenTimer(ScreenName.MY_REWARDS);
                    ApptentiveHelper.engage(getHostActivity(),"view_rewards_tapped");
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_SUBWAY_REWARDS);
                    getPresenter().openRewards();
                    break;
                case R.id.rl_customer_profile:
                    // With profile preferences flagged off, an alert is shown instead and no tap
                    // is tracked.
                    if (LaunchDarklyFlags.isProfilePreferencesEnabled()) {
                        PageLoadTracker.getInstance().startScreenTimer(ScreenName.CUSTOMER_PROFILE);
                        ApptentiveHelper.engage(v.getContext(),"customer_profile");
                        getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_ACCOUNT_INFO);
                        getPresenter().openAccountSettings();
                    } else {
                        CartUtils.showProfilePreferenceAlert(getPresenter().getStorage(), getHostActivity());
                    }
                    break;
                case R.id.rl_order_history:
                    // Without a selected store, fall back to US dollars
                    if (getPresenter().getStorage().getStoreInfo() == null) {
                        // These are static fields, so the dollar values outlast this screen rather
                        // than applying only to the orders view.
                        CurrencyFormatter.symbolOverride = "$";
                        CurrencyFormatter.currencyCodeOverride = "USD";
                    }
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_RECENT_ORDERS);
                    getPresenter().openRecentOrders();
                    break;
                case R.id.rl_payment_methods:
                    PageLoadTracker.getInstance().startScreenTimer(ScreenName.PAYMENT_METHODS);
                    // Cleared so the payment and gift card screens treat this visit as coming from
                    // the menu, not from the cart.
                    getPresenter().getStorage().setPaymentNavigationFromCart(false);
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_PAYMENT_METHODS);
                    getPresenter().openPaymentMethods();
                    break;
                case R.id.rl_gift_cards:
                    PageLoadTracker.getInstance().startScreenTimer(ScreenName.GIFT_CARD);
                    getPresenter().getStorage().setPaymentNavigationFromCart(false);
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_SUBWAY_GIFT_CARDS);
                    getPresenter().openGiftCards();
                    break;
                case R.id.rl_catering:
                    PageLoadTracker.getInstance().startScreenTimer(ScreenName.CATERING);
                    ApptentiveHelper.engage(getHostActivity(), "catering_tapped");
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_CATERING);
                    getPresenter().showDashboard();
                    break;
                case R.id.rlLegal:
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_LEGAL);
                    getPresenter().openAccountPreferences();
                    break;
                case R.id.tv_about_this_app:
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_ABOUT_THIS_APP);
                    getPresenter().openAccountOverview();
                    break;
                case R.id.tv_help:
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_HELP);
                    getPresenter().openHelp();
                    break;
                case R.id.tv_ingredient_list:
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_INGREDIENTS_LIST);
                    getPresenter().openIngredientInfo();
                    break;
                case R.id.sign_out:
                    // The analytics switch is turned off before the tap is tracked and before the
                    // logout confirmation appears.
                    SubwayApplication.setAdobeEnabled(false);
                    getPresenter().trackMoreMenuTapped(AdobeAnalyticsValues.HeatMapForMoreMenu.MORE_MENU_LOG_OUT);
                    // On this view, showRecentOrders is the method that builds the logout
                    // confirmation dialog; the actual logout happens in onLogOutConfirmed.
                    getPresenter().showRecentOrders();
                    break;
                case R.id.one_trust_text:
                    // Records a cookie-preference event instead of a heat-map value, then opens
                    // the consent SDK in the host activity.
                    CartUtils.trackCookiePreferences(getPresenter().getAnalyticsManager(),"account details",
                            "account","account");
                    getPresenter().initConsentSdk(getHostActivity());
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Positive-button handler of the logout dialog; locale is the system locale captured when the
     * dialog was built. The dialog is dismissed first, before either branch starts another
     * activity.
     */
    private void onLogOutConfirmed(Locale locale, DialogInterface dialog, int which) {
            dialog.dismiss();
            // With biometrics required the user returns to the landing screen instead of being logged out
            if ((getPresenter().getStorage().isBiometricRequired()==1 ) && LaunchDarklyFlags.isBiometricEnabled()) {
                // The fresh-launch flag is set before the landing screen starts and the host
                // activity finishes.
                getPresenter().getStorage().setIsFreshLaunch(true);
                LandingActivity.start(getHostActivity());
                getHostActivity().finish();
            }else {
                getPresenter().getStorage().clearLastPromo();
                // Resets the app default locale to the captured system locale.
                LocaleUtils.setDefaultLocale(locale);
                // Routing starts before presenter.logOut and before the storage resets below,
                // using the session currently held by the application services.
                AzureActivity.routeAfterLogin(getActivity(), SubwayApplication.getServices().getSession());
                getPresenter().logOut();
                // These resets leave storage in its logged-out state: promo, analytics, preference
                // and sodium-warning data cleared, guest and biometric-popup flags lowered, and
                // the order-clearing and country-updated flags raised.
                getPresenter().getStorage().clearAnalyticsData();
                getPresenter().getStorage().clearPreferenceData();
                getPresenter().getStorage().clearSodiumWarningResponse();
                getPresenter().getStorage().setLoggedInFromGuest(false);
                getPresenter().getStorage().setClearOrdersForLoggedIn(true);
                getPresenter().getStorage().setIsCountryUpdated(true);
                getPresenter().getStorage().setIsShopPromoAppliedOnCart(false);
                getPresenter().getStorage().setBiometricPopUpDisplayed(false);
            }
        }

    @Override
    public void showRecentOrders() {
        Locale locale;
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older releases expose a single locale field. Resources.getSystem reads the
        // device configuration, not the app's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        Locale logoutLocale = locale;

        // Not cancelable, so only the two buttons close it; the negative button just dismisses.
        AlertDialog logoutDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_log_out_body)
                .setPositiveButton(R.string.account_log_out_positive, (dialog, which) -> onLogOutConfirmed(logoutLocale, dialog, which))
                .setNegativeButton(R.string.dialog_log_out_negative, AccountScreen::dismissDialog)
                .setCancelable(false)
                .create();
        logoutDialog.show();
        // AlertDialog creates its buttons when shown, so getButton is only usable after show();
        // turning off all-caps keeps the labels in their string-resource casing.
        logoutDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        logoutDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
    }

    /**
     * Static with the DialogInterface.OnClickListener signature so it can be passed as a method
     * reference; which is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Turning analytics back on makes saveStorage's condition false, so later calls keep the
     * banner hidden.
     */
    private void dismissBanner(View view) {
        binding.headerLayout.setVisibility(View.GONE);
        SubwayApplication.setAdobeEnabled(true);
    }

    @Override
    public void showSignInPrompt() {
        // Moving accessibility focus to the title makes screen readers announce the updated name.
        binding.setTitleText(getPresenter().getDisplayFirstName());
        binding.titleText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }

    @Override
    public void saveStorage(Storage s) {
        // The banner shows only when the loyalty-disabled text is non-empty and analytics is off;
        // with text present but analytics on, it is hidden. The badge image becomes the banner's
        // dismiss control.
        if (!TextUtils.isEmpty(CartUtils.getLoyaltyDisableBannerText(s)) && !SubwayApplication.isAdobeEnabled()) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.loyaltyBannerText.setText(CartUtils.getLoyaltyDisableBannerText(s));
            binding.badgeImage.setOnClickListener(view -> dismissBanner(view));
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPaymentMethods() {
        // Only one catering dialog is kept in cateringDialog. A second call while it is showing does
        // nothing, so the dialog is never stacked or its reference lost.
        if (null != cateringDialog && cateringDialog.isShowing()) {
            return;
        }
        // Each call makes a new dialog and binding; the previous, already hidden dialog is
        // dropped.
        cateringDialog = new AccessibleDialog(getHostActivity());
        PromoBindingBase promoBinding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.catering_popup, null, false);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        cateringDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated popup layout visible.
        cateringDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        cateringDialog.setContentView(promoBinding.getRoot());
        cateringDialog.setCancelable(false);
        // The catering order string, localized against the stored settings, is shown through the
        // popup's promo-code field.
        promoBinding.setPromoCode(ImageLoader.localizeUrl(getHostActivity().getString(R.string.cateringOrder), getPresenter().getStorage()));
        promoBinding.imageView.setOnClickListener(view -> onCloseClicked(view));
        promoBinding.button.setOnClickListener(view -> onConfirmClicked(view));
        promoBinding.button2.setOnClickListener(view -> onCancelClicked(view));
        // The popup spans the full screen width in pixels; its height wraps the content.
        int width = getHostActivity().getResources().getDisplayMetrics().widthPixels;
        if (cateringDialog.getWindow() != null) {
            cateringDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cateringDialog.show();
        PageLoadTracker.getInstance().finishTimer(ScreenName.CATERING);
    }

    public AccountScreen(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // Inflated without a parent; the base class receives the root returned at the end. Each
        // flag here is read once, at creation.
        binding = DataBindingUtil.inflate(getHostActivity().getLayoutInflater(), R.layout.account_screen_view, null, false);
        binding.setShowDivider(LaunchDarklyFlags.isLoyaltyDisabled());
        binding.setShowBackCross(LaunchDarklyFlags.isGiftCardEnabled());
        binding.setShowProgress(LaunchDarklyFlags.isOrderHistoryEnabled());
        binding.setTitleText(getPresenter().getDisplayFirstName());
        binding.titleText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        // Each label gets a literal English " Button" suffix appended to its localized text so
        // screen readers announce it as a button.
        binding.signOut.setContentDescription(getHostActivity().getResources().getString(R.string.closed_frozen_account_sign_out) + " Button");
        binding.topLayout.setContentDescription(getHostActivity().getResources().getString(R.string.customer_profile) + " Button");
        binding.extraLayout.setContentDescription(getHostActivity().getResources().getString(R.string.overview_payment_methods) + " Button");
        binding.outerLayout.setContentDescription(getHostActivity().getResources().getString(R.string.account_order_history_title) + " Button");
        binding.centerLayout.setContentDescription(getHostActivity().getResources().getString(R.string.my_favorites) + " Button");
        binding.extraLayoutTwo.setContentDescription(getHostActivity().getResources().getString(R.string.checkout_rewards_header) + " Button");
        binding.leftLayout.setContentDescription(getHostActivity().getResources().getString(R.string.gift_cards_title) + " Button");
        binding.bottomLayout.setContentDescription(getHostActivity().getResources().getString(R.string.catering_option_text) + " Button");
        binding.rightLayout.setContentDescription(getHostActivity().getResources().getString(R.string.account_page_legal) + " Button");
        // A single listener is passed to the binding variable; MenuClickListener tells rows apart
        // by view id.
        MenuClickListener listner = new MenuClickListener();
        binding.setOnClickListener(listner);
        // Only made visible here; otherwise the layout's own default visibility stays in effect.
        if (SubwayApplication.isCountryEnabled()) {
            binding.countryOption.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }
}
