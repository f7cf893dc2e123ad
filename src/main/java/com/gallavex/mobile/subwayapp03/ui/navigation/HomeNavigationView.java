/*
 * Builds and runs the home screen shell: a bottom navigation bar with a start-order or view-bag
 * button, two bottom sheets (in-app notifications and quick add-on products), a paged loyalty
 * onboarding overlay, a promo popup and several alert dialogs. createView must run first, because
 * every other method works through the bindings, sheet behaviours and loading dialog it stores in
 * fields. The presenter calls the NavigationView methods to show or hide these pieces. User taps
 * go back to the presenter for navigation, cart changes, preference updates and analytics. One
 * spacer view is shared by both sheets. Each in-app notification button builds a preference-update
 * body, sends it, hides the notification sheet and brings back the bottom navigation.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdatePreferanceBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.loyalty.OnboardingPagerAdapter;
import app.loyalty.QuickAddonAdapter;
import app.analytics.ApptentiveHelper;
import app.injection.ConfirmCallback;
import sheet.SheetContainerProvider;
import app.databinding.CartSummaryBinding3;
import app.databinding.ImageRowBindingBase;
import app.databinding.LottieCardBinding;
import app.databinding.NavigationBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ViewPagerButtonsBinding;
import app.ui.common.AccessibleDialog;
import app.mvp.BaseDialogView;
import ui.transition.TransitionHelper;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.ui.ProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts both as the presenter's view and as the listener for quick add-on picks, so the
 * QuickAddonAdapter built in showQuickAddons calls onQuickAddSelected on this same instance.
 */
public class HomeNavigationView extends BaseDialogView<NavigationPresenter>
        implements NavigationPresenter.NavigationView, QuickAddonAdapter.QuickAddonListener {

    /**
     * One indicator per onboarding page, where the array index equals the pager position.
     * setupPageIndicators rebuilds it and onPageSelected recolours it.
     */
    public ImageView[] dotIndicators;
    /**
     * Binding and window of the promo popup shown last. showPromo replaces both.
     * isTouchOutsidePopup, onPromoCloseClicked and onPromoCtaClicked read the popup field when
     * they run, not the window that existed when they were wired.
     */
    public CartSummaryBinding3 promoBinding;
    public PopupWindow promoPopup;
    /**
     * Both start at 0. currentPage is the last onboarding page reported by onPageSelected, and
     * pageCount is the number of indicator dots built by setupPageIndicators.
     */
    public int currentPage, pageCount = 0;
    /**
     * Duration in milliseconds of the two slide-in animations in onCartUpdated.
     */
    public int animDuration = 400;

    /**
     * All of these are assigned in createView and stay null before it runs, so any other method
     * called earlier fails on them.
     */
    public NavigationBinding homeBinding;
    /**
     * The same object as homeBinding.banner, so a change made through either field reaches the
     * same views.
     */
    public ImageRowBindingBase headerBinding;
    public LottieCardBinding inAppNotificationBinding;
    public BottomSheetBehavior<androidx.cardview.widget.CardView> inAppSheet;
    public BottomSheetBehavior<RelativeLayout> productSheet;
    /**
     * Display density, read once in createView and passed to the onboarding pager adapter.
     */
    public float density;
    public ProgressDialog loadingDialog;
    /**
     * Kept so showCartError can skip building a second dialog while one is already showing.
     */
    public AccessibleDialog storeErrorDialog;
    public OnboardingPagerAdapter pagerAdapter;
    public Resources resources;
    /**
     * Assigned only in showLoyaltyOnboarding (it is homeBinding.footer), so clearNotifications
     * needs onboarding to have been shown first.
     */
    public ViewPagerButtonsBinding onboardingBinding;
    public QuickAddonAdapter productAdapter;
    /**
     * Holds at most one modifier. It is cleared and refilled on each quick-add pick, and the same
     * list object is handed to the presenter every time.
     */
    public List<ModifierOptions> selectedModifiers = new ArrayList<>();
    /**
     * Group items from the latest quick-add pick. showCartQuantity reads them to name the product
     * that failed to add.
     */
    public List<MasterProductGroupItem> selectedProductGroupItems = new ArrayList<>();
    /**
     * Fallback analytics name for an onboarding page with no title. On each page change it becomes
     * "onboarding step" plus the 1-based page number.
     */
    public String currentScreenName = "onboarding step1";
    /**
     * Set when a page-selected event has been tracked, and cleared when the pager comes to rest.
     */
    public boolean onboardingFlag = false;

    public HomeNavigationView(Activity activity) {
        super(activity);
        // Cached so the dialog builders in showCartQuantity and onCartLoaded can fetch strings
        // without going back to the activity.
        resources = activity.getResources();
    }

    @Override
    public View createView() {
        // Inflated with no parent and not attached. The root returned at the end is attached by
        // whoever calls createView.
        NavigationBinding binding =
                androidx.databinding.DataBindingUtil.inflate(
                        getHostActivity().getLayoutInflater(), R.layout.home_navigation, null, false);
        homeBinding = binding;
        headerBinding = binding.banner;
        inAppNotificationBinding = binding.panel;
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view sits directly
        // in a CoordinatorLayout with a bottom-sheet behaviour, so the layout must keep that
        // structure for both sheets.
        inAppSheet = BottomSheetBehavior.from(inAppNotificationBinding.notificationContainer);
        productSheet = BottomSheetBehavior.from(homeBinding.sheet.loadingOverlay);

        // Both sheets start hidden, so neither appears until showInAppNotifications or
        // showQuickAddons expands it.
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        productSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        // The start button's first listener is onStartOrderTapped. showBag and hideBag later swap
        // in onViewBagClicked or onStartOrderClicked.
        headerBinding.linearLayout.setOnClickListener(this::onOverlayDismissClicked);
        homeBinding.button.setOnClickListener(this::onStartOrderTapped);
        homeBinding.sheet.emptyIcon.setOnClickListener(this::onCloseSheetClicked);
        // A null tint list lets each menu icon keep its own drawable colours instead of the
        // navigation view's tint.
        homeBinding.navigation.setItemIconTintList(null);

        // The deals, menu and account tabs are shown or hidden from feature flags read once here.
        // A later flag change has no effect until the view is created again.
        if (LaunchDarklyFlags.isDealsEnabled()) {
            homeBinding.navigation.getMenu().findItem(R.id.action_deals).setVisible(true);
        } else {
            homeBinding.navigation.getMenu().findItem(R.id.action_deals).setVisible(false);
        }

        if (LaunchDarklyFlags.isNationalMenuEnabled()) {
            homeBinding.navigation.getMenu().findItem(R.id.action_menu).setVisible(true);
        } else {
            homeBinding.navigation.getMenu().findItem(R.id.action_menu).setVisible(false);
        }

        if (LaunchDarklyFlags.isAccountTabEnabled()) {
            homeBinding.navigation.getMenu().findItem(R.id.action_account).setVisible(true);
        } else {
            homeBinding.navigation.getMenu().findItem(R.id.action_account).setVisible(false);
        }

        homeBinding.navigation.setOnNavigationItemSelectedListener(new BottomNavItemListener());
        homeBinding.button.setText(getHostActivity().getString(R.string.bottom_nav_start_order));
        // Created here, so showLoading and hideLoading only guard against null for calls made
        // before createView.
        loadingDialog = new ProgressDialog(getHostActivity());

        density = getHostActivity().getResources().getDisplayMetrics().density;

        // While the notification sheet is in any state but hidden, the spacer is visible,
        // focusable and clickable, so it takes the touches and focus meant for content behind it.
        // Hiding the sheet releases the spacer.
        inAppSheet.addBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int i) {
                        if (BottomSheetBehavior.STATE_HIDDEN == i) {
                            homeBinding.spacer.setVisibility(View.GONE);
                            homeBinding.spacer.setFocusable(false);
                            homeBinding.spacer.setFocusableInTouchMode(false);
                            homeBinding.spacer.setClickable(false);
                        } else {
                            homeBinding.spacer.setVisibility(View.VISIBLE);
                            homeBinding.spacer.setFocusable(true);
                            homeBinding.spacer.setFocusableInTouchMode(true);
                            homeBinding.spacer.setClickable(true);
                        }
                    }
                    @Override
                    public void onSlide(@NonNull View view, float v) {
                    }
                });

        // Same spacer rule for the product sheet. Because both sheets share one spacer, hiding
        // either sheet hides the spacer even if the other sheet is still open.
        productSheet.addBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int i) {
                        if (BottomSheetBehavior.STATE_HIDDEN == i) {
                            homeBinding.spacer.setVisibility(View.GONE);
                            homeBinding.spacer.setFocusable(false);
                            homeBinding.spacer.setFocusableInTouchMode(false);
                            homeBinding.spacer.setClickable(false);
                        } else {
                            homeBinding.spacer.setVisibility(View.VISIBLE);
                            homeBinding.spacer.setFocusable(true);
                            homeBinding.spacer.setFocusableInTouchMode(true);
                            homeBinding.spacer.setClickable(true);
                        }
                    }
                    @Override
                    public void onSlide(@NonNull View view, float v) {
                    }
                });

        // When preferences are loaded but have no notifications object, or one without an
        // onboarding entry, the window is allowed to draw past the system bars. With no
        // preferences response at all the flag is left alone. The onboarding exit paths clear the
        // flag again.
        if (getPresenter()
                .getStorage()
                .getGetPreferencesResponse() != null) {
            if (getPresenter().getStorage()
                    .getGetPreferencesResponse()
                    .getNotifications() == null ||
                    (getPresenter().getStorage()
                            .getGetPreferencesResponse().getNotifications() != null
                            && getPresenter().getStorage()
                            .getGetPreferencesResponse().getNotifications().getOnboarding() == null)) {
                getHostActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
        return homeBinding.getRoot();
    }

    /**
     * Installed by hideBag. Unlike onStartOrderTapped, the listener set in createView, it also
     * fires the start_order engagement event before asking the presenter to start the order.
     */
    private void onStartOrderClicked(View view) {
        ApptentiveHelper.engage(getHostActivity(), "start_order");
        getPresenter().startOrder();
        getPresenter().
                trackCtaClickWithOrder(getHostActivity().getString(R.string.bottom_nav_start_order_analytics));
    }

    /**
     * Installed by showBag. It reuses the presenter's startOrder and reports the view-bag label to
     * analytics in place of the start-order one.
     */
    private void onViewBagClicked(View view) {
        getPresenter().startOrder();
        getPresenter().trackCtaClick(getHostActivity().getResources().getString(R.string.bottom_nav_view_bag_analytics));
    }

    /**
     * Slides the bottom container and the order button into view.
     */
    @Override
    public void onCartUpdated() {
        View frame = homeBinding.frameContainer;
        View button = homeBinding.button;

        // Made visible before the animation starts so there is something to draw. The heights
        // below come from the last layout pass, so a view that was GONE and never measured reports
        // 0 and does not visibly slide.
        frame.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);

        // Starts one frame height below its place and ends at rest. A 120 px frame moves up 120 px
        // over animDuration (400 ms). setFillAfter keeps the end position once the animation is
        // over.
        Animation frameSlide = new TranslateAnimation(0, 0, frame.getHeight(), 0);
        frameSlide.setDuration(animDuration);
        frameSlide.setFillAfter(true);

        Animation buttonSlide = new TranslateAnimation(0, 0, button.getHeight(), 0);
        buttonSlide.setDuration(animDuration);
        buttonSlide.setFillAfter(true);

        frame.startAnimation(frameSlide);
        button.startAnimation(buttonSlide);
    }

    @Override
    public void selectTab(int id) {
        // The argument is a position in the menu, counted in menu order, not a menu item id.
        // selectTab(3) checks the fourth item.
        homeBinding.navigation.getMenu().getItem(id).setChecked(true);
    }

    @Override
    public void hideBottomNav() {
        // Hides exactly the four pieces that showBottomNav shows again.
        homeBinding.frameContainer.setVisibility(View.GONE);
        homeBinding.button.setVisibility(View.GONE);
        homeBinding.toolbarContainer.setVisibility(View.GONE);
        homeBinding.navigation.setVisibility(View.GONE);
    }

    @Override
    public void showLoyaltyOnboarding(LoyaltyOnboarding loyaltyOnboarding) {
        // The window draws past the system bars while onboarding is up. Both ways out of
        // onboarding clear this flag.
        getHostActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        homeBinding.onboardingOverlay.setVisibility(View.VISIBLE);
        onboardingBinding = homeBinding.footer;
        // Starts with the dismiss button. The end of this method corrects the choice once the
        // adapter's page count is known.
        onboardingBinding.secondButton.setVisibility(View.GONE);
        onboardingBinding.firstButton.setVisibility(View.VISIBLE);
        pagerAdapter = new OnboardingPagerAdapter(getHostActivity().getApplicationContext(),
                loyaltyOnboarding, density);
        onboardingBinding.pager.setAdapter(pagerAdapter);

        // Tracks the first page's title in lower case. If the list is empty, its first entry is
        // null, or the title is null or empty, it sends "onboarding step1" instead.
        getPresenter().trackWelcomeView(!loyaltyOnboarding.getOnboarding().isEmpty()
                && loyaltyOnboarding.getOnboarding().get(0) != null && !StringUtils.isNullOrEmpty(loyaltyOnboarding.getOnboarding().get(0).getTitle())
                ? loyaltyOnboarding.getOnboarding().get(0).getTitle().toLowerCase() : "onboarding step1");

        // Needs pagerAdapter to be set above, because the number of dots comes from its page
        // count.
        setupPageIndicators();
        homeBinding.onboardingOverlay.setBackgroundResource(R.color.white);
        onboardingBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 gives "onboarding step1" and position 2 gives "onboarding step3".
                currentPage = position;
                currentScreenName = "onboarding step" + (position + 1);
                // Resets every dot first. The white variant is used when the selected page's
                // description colour equals "#" plus the hex of R.color.white without alpha. If
                // that colour resolves to 0xFFFFFFFF the string is "#ffffff", and "#FFFFFF" also
                // matches because the compare ignores case. toHexString drops leading zeros, so a
                // stored colour only matches in that short form.
                for (int i = 0; i < pageCount; i++) {
                    if (loyaltyOnboarding != null && loyaltyOnboarding.getOnboarding() != null) {
                        if (loyaltyOnboarding.getOnboarding().get(position) != null && loyaltyOnboarding.getOnboarding().get(position).getDescriptionTextColor() != null &&
                                loyaltyOnboarding.getOnboarding().get(position).getDescriptionTextColor().equalsIgnoreCase("#" +
                                        Integer.toHexString(androidx.core.content.ContextCompat.getColor(getHostActivity(), R.color.white) & 0x00ffffff))) {
                            dotIndicators[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getHostActivity().getApplicationContext(), R.drawable.tab_indicator_default));
                        } else {
                            dotIndicators[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getHostActivity().getApplicationContext(), R.drawable.tab_indicator_default_green));
                        }

                    } else
                        dotIndicators[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getHostActivity().getApplicationContext(), R.drawable.tab_indicator_default));
                }

                // Then highlights the selected dot, using the same white test to choose the white
                // or green selected drawable. Without onboarding data it uses the plain selected
                // drawable.
                if (loyaltyOnboarding != null && loyaltyOnboarding.getOnboarding() != null) {
                    if (loyaltyOnboarding.getOnboarding().get(position) != null && loyaltyOnboarding.getOnboarding().get(position).getDescriptionTextColor() != null &&
                            loyaltyOnboarding.getOnboarding().get(position).getDescriptionTextColor().equalsIgnoreCase("#" +
                                    Integer.toHexString(androidx.core.content.ContextCompat.getColor(getHostActivity(), R.color.white) & 0x00ffffff))) {
                        dotIndicators[position].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getHostActivity().getApplicationContext(), R.drawable.tab_indicator_white_selected));
                    } else {
                        dotIndicators[position].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getHostActivity().getApplicationContext(), R.drawable.tab_indicator_green_selected));
                    }
                } else
                    dotIndicators[position].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getHostActivity().getApplicationContext(), R.drawable.tab_indicator_selected));


                // The first button shows this page's CTA, and the second always shows the last
                // page's CTA. Each is formatted through the underline_text string and parsed as
                // HTML, where 63 is HtmlCompat.FROM_HTML_MODE_COMPACT.
                if (loyaltyOnboarding != null && !loyaltyOnboarding.getOnboarding().isEmpty()) {
                    onboardingBinding.firstButton.setText(androidx.core.text.HtmlCompat.fromHtml(String.format(getActivity().getResources()
                            .getString(R.string.underline_text), loyaltyOnboarding.getOnboarding().get(position).getCta()), 63));
                    onboardingBinding.secondButton.setText(androidx.core.text.HtmlCompat.fromHtml(String.format(getActivity().getResources()
                            .getString(R.string.underline_text), loyaltyOnboarding.getOnboarding().get(loyaltyOnboarding.getOnboarding().size() - 1).getCta()), 63));
                    // Adds the underline paint flag as well, so the text is underlined even where
                    // the HTML markup does not do it.
                    onboardingBinding.firstButton.setPaintFlags(onboardingBinding.firstButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    onboardingBinding.secondButton.setPaintFlags(onboardingBinding.firstButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                    // Colours are applied only when both the CTA text colour and the background
                    // colour are present. Color.parseColor throws IllegalArgumentException on any
                    // string it cannot parse, such as one without a leading '#'.
                    if (loyaltyOnboarding.getOnboarding() != null && loyaltyOnboarding.getOnboarding().get(position) != null && loyaltyOnboarding.getOnboarding().get(position).getCtaTextColor() != null &&
                            loyaltyOnboarding.getOnboarding().get(position).getBackgroundColor() != null) {
                        onboardingBinding.firstButton.setTextColor(Color.parseColor(loyaltyOnboarding.getOnboarding().get(position).getCtaTextColor()));
                        onboardingBinding.secondButton.setTextColor(Color.parseColor(loyaltyOnboarding.getOnboarding().get(position).getCtaTextColor()));
                        onboardingBinding.footer.setBackgroundColor(Color.parseColor(loyaltyOnboarding.getOnboarding().get(position).getBackgroundColor()));
                    }
                }
                // The last page shows the "get started" button. Every other page shows the dismiss
                // button, and each handler is wired again here so it tracks the page that was
                // current when it was set.
                if (currentPage == pagerAdapter.getCount() - 1) {
                    onboardingBinding.secondButton.setVisibility(View.VISIBLE);
                    onboardingBinding.firstButton.setVisibility(View.GONE);
                    // Tracks with the title of the page current at wiring time and then runs the
                    // same teardown as onOnboardingGetStarted. A change to one of these sequences
                    // should be made in the other as well.
                    onboardingBinding.secondButton.setOnClickListener((view -> {
                        getPresenter().trackWelcomeClick(!loyaltyOnboarding.getOnboarding().isEmpty()
                                && loyaltyOnboarding.getOnboarding().get(position) != null && !StringUtils.isNullOrEmpty(loyaltyOnboarding.getOnboarding().get(position).getTitle())
                                ? loyaltyOnboarding.getOnboarding().get(position).getTitle().toLowerCase() : currentScreenName, "get started");
                        getHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        homeBinding.onboardingOverlay.setVisibility(View.GONE);
                        homeBinding.footerLayout.setVisibility(View.GONE);
                        getPresenter().refreshDashboardIfVisible();
                        getPresenter().getStorage().setIsOnBoardingFlag(true);
                        getPresenter().refreshBottomBar(true);
                        getPresenter().checkBiometricPrompt();
                        onOffersRefreshed();
                        getPresenter().setOnboardingSeen();
                    }));
                } else {
                    onboardingBinding.secondButton.setVisibility(View.GONE);
                    onboardingBinding.firstButton.setVisibility(View.VISIBLE);
                    // Dismiss variant. It has the same teardown as onOnboardingDismissed and
                    // tracks the action "dismiss" instead of "get started".
                    onboardingBinding.firstButton.setOnClickListener((view -> {
                        getPresenter().trackWelcomeClick(!loyaltyOnboarding.getOnboarding().isEmpty()
                                && loyaltyOnboarding.getOnboarding().get(position) != null && !StringUtils.isNullOrEmpty(loyaltyOnboarding.getOnboarding().get(position).getTitle())
                                ? loyaltyOnboarding.getOnboarding().get(position).getTitle().toLowerCase() : currentScreenName, "dismiss");
                        getHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        homeBinding.onboardingOverlay.setVisibility(View.GONE);
                        homeBinding.footerLayout.setVisibility(View.GONE);
                        getPresenter().refreshDashboardIfVisible();
                        getPresenter().getStorage().setIsOnBoardingFlag(true);
                        getPresenter().refreshBottomBar(true);
                        getPresenter().checkBiometricPrompt();
                        onOffersRefreshed();
                        getPresenter().setOnboardingSeen();
                    }));
                }

                // Tracks the page view only once per scroll gesture
                if (!onboardingFlag) {
                    onboardingFlag = true;
                    getPresenter().trackWelcomeView(!loyaltyOnboarding.getOnboarding().isEmpty()
                            && loyaltyOnboarding.getOnboarding().get(position) != null && !StringUtils.isNullOrEmpty(loyaltyOnboarding.getOnboarding().get(position).getTitle())
                            ? loyaltyOnboarding.getOnboarding().get(position).getTitle().toLowerCase() : currentScreenName);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Reaching idle re-arms the once-per-gesture tracking for the next swipe.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    onboardingFlag = false;
                }
            }
        });
        // Initial button choice before any swipe. currentPage keeps whatever an earlier page
        // change left, which is 0 on the first show, so a one-page adapter shows "get started" at
        // once.
        if (currentPage == pagerAdapter.getCount() - 1) {
            onboardingBinding.secondButton.setVisibility(View.VISIBLE);
            onboardingBinding.firstButton.setVisibility(View.GONE);
            onboardingBinding.secondButton.setOnClickListener(view -> onOnboardingGetStarted(loyaltyOnboarding, view));
        } else {
            onboardingBinding.secondButton.setVisibility(View.GONE);
            onboardingBinding.firstButton.setVisibility(View.VISIBLE);
            onboardingBinding.firstButton.setOnClickListener(view -> onOnboardingDismissed(loyaltyOnboarding, view));
        }
    }

    /**
     * Builds one dot per adapter page in the footer container and highlights dot 0. It needs
     * pagerAdapter and onboardingBinding to be set, and at least one page: with none the array is
     * empty and indexing slot 0 throws.
     */
    public void setupPageIndicators() {
        pageCount = pagerAdapter.getCount();
        dotIndicators = new ImageView[pageCount];

        // Clears old dots so that calling this again does not pile up indicators.
        onboardingBinding.container.removeAllViews();

        for (int i = 0; i < pageCount; i++) {

            dotIndicators[i] = new ImageView(getHostActivity().getApplicationContext());
            dotIndicators[i].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getHostActivity().getApplicationContext(),
                    R.drawable.tab_indicator_default_green));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so each dot gets 8 px on both sides and neighbouring dots
            // sit 16 px apart.
            final int _8dp = 8;
            params.setMargins(_8dp, 0, _8dp, 0);

            onboardingBinding.container.addView(dotIndicators[i], params);

        }
        // Page 0 starts selected. onPageSelected takes over highlighting from the first swipe on.
        dotIndicators[0].setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getHostActivity().getApplicationContext(),
                R.drawable.tab_indicator_green_selected));
    }


    @Override
    public void showQuickAddons(
            List<QuickAddonData> productAddons,
            String accountCode,
            List<RoundingRule> roundingRules,
            Storage storage,
            String customerFriendlyName,
            PaydiantPromotion promotion,
            List<MasterProductGroupItem> masterProductGroupItem) {

        // Reads the sheet's state before it is expanded. A sheet not yet expanded turns the spacer
        // on here, and the state callback keeps it on once the state changes.
        if (productSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            homeBinding.spacer.setVisibility(View.VISIBLE);
            homeBinding.spacer.setFocusable(true);
            homeBinding.spacer.setFocusableInTouchMode(true);
            homeBinding.spacer.setClickable(true);
        } else {
            homeBinding.spacer.setVisibility(View.GONE);
            homeBinding.spacer.setFocusable(false);
            homeBinding.spacer.setFocusableInTouchMode(false);
            homeBinding.spacer.setClickable(false);
        }
        getPresenter().trackRedeemItemModal();
        // The coordinator holding the sheet must be visible, or expanding the sheet shows nothing.
        // showCartUpdated hides it again.
        homeBinding.coordinatorRoot.setVisibility(View.VISIBLE);
        productSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        // With dragging off, the sheet closes only through the close icon (onCloseSheetClicked) or
        // showCartUpdated.
        productSheet.setDraggable(false);
        // While the sheet is expanded, its sibling views are marked not important for
        // accessibility, so screen readers stay inside the sheet.
        productSheet.setUpdateImportantForAccessibilityOnSiblings(true);
        homeBinding.sheet.loadingOverlay.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);


        // Passes this view as the listener, so a pick in any card comes back to
        // onQuickAddSelected.
        productAdapter =
                new QuickAddonAdapter(
                        this, productAddons, accountCode, roundingRules, getPresenter().getStorage(), customerFriendlyName, promotion,
                        masterProductGroupItem);
        // Cards scroll horizontally. The delegate below uses this same layout manager to scroll
        // them.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(
                homeBinding.getRoot().getContext(),  LinearLayoutManager.HORIZONTAL, false);
        homeBinding.sheet.recyclerView.setLayoutManager(layoutManager);
        homeBinding.sheet.recyclerView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                // Scrolls the focused item into view for screen readers
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    // The child's tag must be an Integer position set by the adapter, because a
                    // null tag throws NullPointerException on unboxing. The focused card is
                    // scrolled so that it sits 100 px from the start edge.
                    int position = (int) child.getTag();
                    layoutManager.scrollToPositionWithOffset(position,100);
                }
                // The event is still passed on, so the screen reader gets it after the scroll.
                return super.onRequestSendAccessibilityEvent(host, child, event);
            }
        });
        homeBinding.sheet.recyclerView.setAdapter(productAdapter);
    }

    @Override
    public void onQuickAddSelected(double price, int position, PaydiantPromotion promotion,
                                   int quantity, boolean hasRequiredModifiers, ModifierOptions modifierOptions,
                                   List<MasterProductGroupItem> masterProductGroupItems, List<QuickAddonData> productAddons) {
        // The presenter resolves the group item for the picked position, and the whole list is
        // kept for showCartQuantity's error message.
        MasterProductGroupItem masterProductGroupItem = getPresenter().getMasterProductGroupItem(position, masterProductGroupItems);
        selectedProductGroupItems = masterProductGroupItems;
        selectedModifiers.clear();
        // Only a required modifier is sent. An optional one is dropped and the list stays empty.
        if (hasRequiredModifiers) {
            selectedModifiers.add(modifierOptions);
        }

        // A logged-in user, or one who already has items in the cart, gets the item added straight
        // away. Anyone else first goes through starting an order, with the item carried along.
        if (getPresenter().isLoggedIn() || CartUtils2.hasAnyCartItems(getPresenter().getStorage())) {
            getPresenter().addCustomizedItemToCart(price, position, promotion, selectedModifiers, masterProductGroupItem, productAddons);
        } else {
            getPresenter().startOrderThenAddItem(position, promotion, selectedModifiers, masterProductGroupItem, productAddons);
        }

    }

    @Override
    public void hideProgress() {
        // Besides hiding the toolbar, this fires the same scan_pay engagement event as the rewards
        // tab.
        homeBinding.toolbarContainer.setVisibility(View.GONE);
        ApptentiveHelper.engage(homeBinding.getRoot().getContext(),"scan_pay");
    }

    @Override
    public void showPromoModal(NewPromoModalWindow promoModalWindow, PopupWindow promoPopup) {
        // Same three steps as closePromoPopup, applied to the popup passed in rather than the
        // promoPopup field.
        promoPopup.dismiss();
        getPresenter().getStorage().setLastPromo(promoModalWindow.getPromoHeaderText());
        homeBinding.overlay.setVisibility(View.GONE);
    }

    /**
     * Hides the product customization sheet.
     */
    @Override
    public void showCartUpdated() {
        // Does nothing when the sheet was never created or is already hidden, so it can be called
        // freely after any cart change.
        if (productSheet != null && productSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            homeBinding.spacer.setVisibility(View.GONE);
            homeBinding.coordinatorRoot.setVisibility(View.GONE);
            productSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The presenter's flag is updated first. true adds a badge to the deals tab, and calling
        // with true twice adds two badges. false removes the badge through onRedDotCleared.
        getPresenter().setDealLoading(isLoading);
        if (isLoading) {
            addBadgeView(getHostActivity(), homeBinding.navigation, R.id.action_deals,
                    getHostActivity().getResources()
                            .getString(R.string.availabe_deals_accessibility) +
                            getHostActivity().getResources().getString(R.string.show_badge_hint));
        } else {
            onRedDotCleared();
        }
    }

    @Override
    public void showLoading() {
        // Null until createView runs.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so an extra call is harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showCartQuantity(int position) {
        // Not null-guarded like hideLoading, so createView must have run. The message names the
        // product at this position in selectedProductGroupItems, which the latest
        // onQuickAddSelected set.
        loadingDialog.dismiss();
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getHostActivity())
                        .setTitle(
                                getHostActivity()
                                        .getResources()
                                        .getString(R.string.alertdialog_default_title))
                        .setMessage(
                                resources.
                                        getString(R.string.detail_add_to_bag_fail,
                                                getPresenter().getProductName(position, selectedProductGroupItems)))
                        .setPositiveButton(
                                android.R.string.ok,
                                (dialog, which) -> onAddToBagFailOk(dialog, which));
        builder.create().show();
    }

    @Override
    public void showCartError(ConfirmCallback callback) {
        // The unavailable restaurant is tracked on every call, even when the dialog below is
        // already showing.
        CartUtils.trackRestaurantUnavailable(getPresenter().analytics, "dashboard");
        // An open dialog is left as it is, and the new callback is dropped.
        if (storeErrorDialog != null && storeErrorDialog.isShowing()) {
            return;
        }

        storeErrorDialog = new AccessibleDialog(getHostActivity());
        ProfileHeaderBinding dialogContent =
                androidx.databinding.DataBindingUtil.inflate(
                        getHostActivity().getLayoutInflater(), R.layout.store_close_error_popup, null, false);

        // pointsText acts as the dismiss control. It closes the dialog and then runs the caller's
        // callback.
        dialogContent.pointsText.setOnClickListener(
                (view) -> onStoreErrorDismissed(callback, view));

        storeErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeErrorDialog.setContentView(dialogContent.getRoot());
        storeErrorDialog.setCancelable(true);
        // The dialog spans the full screen width in pixels, and its height wraps the content.
        int width = getHostActivity().getResources().getDisplayMetrics().widthPixels;
        if (storeErrorDialog.getWindow() != null) {
            storeErrorDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        storeErrorDialog.show();
    }

    @Override
    public void onCartLoaded() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getHostActivity())
                        .setMessage(
                                resources.getString(R.string.deeplink_product_unavailable_error_message))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> onDeeplinkErrorOk(dialog, which));
        builder.create().show();
    }

    @Override
    public void openUrl(String uri) {
        // Shows the uri as plain message text and does not open it. Any exception while building
        // or showing the dialog is swallowed, so a failure leaves no dialog.
        try {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getHostActivity())
                            .setTitle(
                                    getHostActivity()
                                            .getResources()
                                            .getString(R.string.alertdialog_default_title))
                            .setMessage(uri)
                            .setPositiveButton(
                                    android.R.string.ok,
                                    (dialog, which) -> onAlertOkClicked(dialog, which));
            builder.create().show();
        } catch (Exception e) {
        }
    }

    // Consumes touches that land outside the popup content
    private boolean isTouchOutsidePopup(View v, MotionEvent event) {
        // Coordinates are relative to the popup content. With content 600 px wide, a touch at x =
        // 650 is outside and returns true, and true makes the interceptor consume the event.
        return
                (event.getX() < 0) || (event.getX() > promoPopup.getContentView()
                        .getWidth()) || (event.getY() < 0) || (event.getY() > promoPopup.getContentView()
                            .getHeight());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showPromo(NewPromoModalWindow promoModalWindow) {
        // Both the CTA text and the header text must be non-null, because each is lower-cased for
        // tracking.
        getPresenter().trackFullScreenPromoView(promoModalWindow.getPromoCTAText().toLowerCase(), promoModalWindow.getPromoHeaderText().toLowerCase());
        getHostActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        promoBinding =
                androidx.databinding.DataBindingUtil.inflate(
                        getHostActivity().getLayoutInflater(), R.layout.promo_dialog, null, false);
        // The dim overlay shows behind the popup. closePromoPopup and showPromoModal hide it
        // again.
        homeBinding.overlay.setVisibility(View.VISIBLE);
        // Only one promo popup is kept open: a previous one is dismissed before the field is
        // replaced.
        if (promoPopup != null) {
            promoPopup.dismiss();
        }
        // The final true makes the popup focusable, so it takes key events such as back.
        promoPopup =
                new PopupWindow(
                        promoBinding.getRoot(),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true);
        // Outside touches are not passed on, and the interceptor consumes them as well, so tapping
        // outside does not close the promo.
        promoPopup.setOutsideTouchable(false);
        promoPopup.setFocusable(true);

        promoPopup.setTouchInterceptor(
                (v, event) -> isTouchOutsidePopup(v, event));

        // Centred with no offset.
        promoPopup.showAtLocation(
                promoBinding.getRoot(), Gravity.CENTER, 0, 0);
        // The image loads are posted to run after the views are queued for layout, and only when a
        // URL is present. An empty URL leaves the layout's default image.
        if (!StringUtils.isNullOrEmpty(promoModalWindow.getPromoImageUrl())) {
            promoBinding.summaryArrow.post(
                    () -> loadPromoImage(promoModalWindow));
        }
        if (!StringUtils.isNullOrEmpty(promoModalWindow.getCloseIconUrl())) {
            promoBinding.summaryIcon.post(
                    () -> loadPromoCloseIcon(promoModalWindow));
        }
        // The close icon stores the header as the last promo before closing, through
        // closePromoPopup.
        promoBinding.summaryIcon.setOnClickListener((view) -> onPromoCloseClicked(promoModalWindow, view));

        // getFullScreenConfiguration must be non-null. SRC_ATOP paints the configured colour over
        // the drawable's opaque pixels, so the rounded-corner shape keeps its outline and takes on
        // the new colour.
        if (!StringUtils.isNullOrEmpty(promoModalWindow.getFullScreenConfiguration().getBackgroundColor())) {
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getHostActivity(), R.drawable.promo_bg_button_white_background_corner);
            drawable.setColorFilter(Color.parseColor(promoModalWindow.getFullScreenConfiguration().getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);
            promoBinding.summaryLayout.setBackground(drawable);
        }

        promoBinding.summaryTitle.setText(promoModalWindow.getPromoHeaderText());
        promoBinding.summaryTitle.setContentDescription(promoModalWindow.getPromoHeaderText());
        // All text sizes are required: Float.parseFloat throws on null or non-numeric text. A
        // missing or malformed text colour leaves the default colour in place.
        ViewUtils.setTextColor(promoBinding.summaryTitle, promoModalWindow.getPromoHeaderTextColor());
        // setTextSize(float) reads the value as scaled pixels, so the text "18" gives an 18 sp
        // title.
        promoBinding.summaryTitle.setTextSize(Float.parseFloat(promoModalWindow.getPromoHeaderTextSize()));

        promoBinding.summaryAmount.setText(promoModalWindow.getPromoSubHeaderText());
        ViewUtils.setTextColor(promoBinding.summaryAmount, promoModalWindow.getPromoSubHeaderTextColor());
        promoBinding.summaryAmount.setTextSize(Float.parseFloat(promoModalWindow.getPromoSubHeaderTextSize()));
        promoBinding.summaryAmount.setContentDescription(promoModalWindow.getPromoSubHeaderText());

        promoBinding.summaryLabel.setText(promoModalWindow.getPromoTermsAndConditionsText());
        promoBinding.summaryLabel.setTextSize(Float.parseFloat(promoModalWindow.getPromoTermsAndConditionsSize()));
        ViewUtils.setTextColor(promoBinding.summaryLabel, promoModalWindow.getPromoTermsAndConditionsTextColor());
        promoBinding.summaryLabel.setContentDescription(promoModalWindow.getPromoTermsAndConditionsText());

        // The CTA leaves the click to the presenter and passes the popup field, which is the
        // window opened just above.
        promoBinding.summaryButton.setOnClickListener((view) -> onPromoCtaClicked(promoModalWindow, view));
        promoBinding.summaryButton.setText(promoModalWindow.getPromoCTAText());
        promoBinding.summaryButton.setContentDescription(promoModalWindow.getPromoCTAText());
    }

    @Override
    public void showBottomNav() {
        // Reverses hideBottomNav for the same four views.
        homeBinding.frameContainer.setVisibility(View.VISIBLE);
        homeBinding.button.setVisibility(View.VISIBLE);
        homeBinding.toolbarContainer.setVisibility(View.VISIBLE);
        homeBinding.navigation.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBag() {
        // Switches the main button to view-bag mode: label, listener and spoken description change
        // together. The binding's loading variable is set to false here and to true in hideBag.
        homeBinding.button.setText(getHostActivity().getString(R.string.bottom_nav_view_bag));
        homeBinding.button.setOnClickListener(this::onViewBagClicked);
        homeBinding.setLoading(false);
        homeBinding.button.setContentDescription(getHostActivity().getString(R.string.bottom_nav_view_bag));
    }

    @Override
    public void hideBag() {
        // Start-order mode. The listener is onStartOrderClicked, which also fires the start_order
        // engagement event.
        homeBinding.button.setOnClickListener(this::onStartOrderClicked);
        homeBinding.button.setText(getHostActivity().getString(R.string.bottom_nav_start_order));
        homeBinding.setLoading(true);
        homeBinding.button.setContentDescription(getHostActivity().getString(R.string.accessibility_dashboard_start_order));
    }

    @Override
    public void clearNotifications() {
        // Needs onboardingBinding, which only showLoyaltyOnboarding sets.
        onboardingBinding.pager.setVisibility(View.GONE);
        homeBinding.onboardingOverlay.setVisibility(View.GONE);
    }

    @Override
    public void dismissTutorial() {
        // Removes the rewards badge added by setBottomBarVisible(true) and clears the presenter's
        // loaded-menu flag.
        removeBadgeView(homeBinding.navigation, R.id.action_rewards);
        getPresenter().setHasLoadedMenu(false);
    }

    /**
     * Sets the deals tab's spoken description to the deals label followed by the badge hint. The
     * badge view itself is not touched.
     */
    @Override
    public void dismissPromo() {
        ((com.google.android.material.bottomnavigation.BottomNavigationItemView) homeBinding.navigation.findViewById(R.id.action_deals)).setContentDescription(
                getHostActivity().getResources().
                        getString(R.string.availabe_deals_accessibility) +
                        getHostActivity().getResources().getString(R.string.show_badge_hint));
    }

    /**
     * Dismisses the given popup, stores its header text as the last promo shown, and hides the dim
     * overlay.
     */
    public final void closePromoPopup(PopupWindow promoPopup, NewPromoModalWindow promoModalWindow) {
        promoPopup.dismiss();
        getPresenter().getStorage().setLastPromo(promoModalWindow.getPromoHeaderText());
        homeBinding.overlay.setVisibility(View.GONE);
    }

    /**
     * Reads the promoBinding field when it runs, so a newer showPromo call made before this posted
     * task runs loads into the newer binding.
     */
    private void loadPromoImage(NewPromoModalWindow promoModalWindow) {
        ViewUtils.loadGlideImage(
                promoBinding.summaryArrow,
                promoModalWindow.getPromoImageUrl());
    }

    /**
     * Same posted-load rule as loadPromoImage, for the close icon.
     */
    private void loadPromoCloseIcon(NewPromoModalWindow promoModalWindow) {
        ViewUtils.loadGlideImage(
                promoBinding.summaryIcon,
                promoModalWindow.getCloseIconUrl()
        );
    }

    @Override
    public void showMessage(String message) {
        // Handed to the layout through a data-binding variable.
        homeBinding.setMessage(message);
    }

    public void navigateToRewards() {
        // Moves to rewards through the presenter's openPayment. openNewRewards uses this for
        // notification-type items.
        getPresenter().openPayment();
    }

    /**
     * Shows the scan-to-pay page with the member's code, as the loyalty path's start does.
     */
    @Override
    public void showScanCode() {
        getPresenter().setInitialChild(getPresenter().navigationPresenter);
    }

    // A deep-linked product that the store's menu lacks, or has only out of stock.
    @Override
    public void onProductNotFound() {
        // The OK button only dismisses the dialog, and nothing else follows the error.
        new AlertDialog.Builder(getHostActivity())
                .setMessage(getHostActivity().getString(R.string.deeplink_product_unavailable_error_message))
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    public ProgressDialog getCartView() {
        // Null before createView.
        return loadingDialog;
    }

    @Override
    public Activity getActivity() {
        return getHostActivity();
    }

    @Override
    public void onOrderStarted() {
        // Hides the toolbar only. The navigation bar and the button stay as they are.
        homeBinding.toolbarContainer.setVisibility(View.GONE);
    }

    private void onOverlayDismissClicked(View view) {
        // Stores the dismissal so it persists, tracks it, hides the banner content and shows the
        // main root. homeBinding.banner is the same binding as headerBinding.
        getPresenter().getStorage().setIsOverlayDismiss(true);
        getPresenter().trackTutorialDismiss();
        homeBinding.banner.relativeLayout.setVisibility(View.GONE);
        homeBinding.root.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOffersRefreshed() {
        // Acts only when storage says the recent-order button is showing. Otherwise both views
        // stay as they are.
        if (getPresenter().getStorage().isRecentOrderBtnShow()) {
            headerBinding.relativeLayout.setVisibility(View.GONE);
            homeBinding.root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TransitionHelper getNavigator() {
        // Each call returns a new provider. Child screens are placed into homeBinding.frame.
        return new SheetContainerProvider() {
            @Override
            public ViewGroup getContainer() {
                return homeBinding.frame;
            }
        };
    }

    private void onCloseSheetClicked(View view) {
        // The close icon reuses showCartUpdated, so it hides the spacer, the coordinator and the
        // sheet together.
        showCartUpdated();
    }

    /**
     * Handles bottom-navigation taps. Each known tab checks itself, sets the toolbar, sends
     * analytics and passes the navigation to the presenter.
     */
    public class BottomNavItemListener implements com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_home:
                    item.setChecked(true);
                    // Home is the only tab that shows the toolbar. Every other tab hides it.
                    homeBinding.toolbarContainer.setVisibility(View.VISIBLE);
                    getPresenter().trackNavigationTap("home", R.id.action_home);
                    getPresenter().navigateToDashboardScreen();
                    break;
                case R.id.action_rewards:
                    item.setChecked(true);
                    homeBinding.toolbarContainer.setVisibility(View.GONE);
                    ApptentiveHelper.engage(homeBinding.getRoot().getContext(),"scan_pay");
                    getPresenter().trackNavigationTap("rewards", R.id.action_rewards);
                    getPresenter().showRewards();
                    break;
                case R.id.action_menu:
                    // The screen timer starts before the presenter is called, so the measured load
                    // time includes that work.
                    PageLoadTracker.getInstance().startScreenTimer(ScreenName.MENU_TAB);
                    item.setChecked(true);
                    homeBinding.toolbarContainer.setVisibility(View.GONE);
                    ApptentiveHelper.engage(homeBinding.getRoot().getContext(),"menu");
                    getPresenter().trackNavigationTap("menu", R.id.action_menu);
                    getPresenter().openFulfillmentScreen();
                    break;
                case R.id.action_deals:
                    PageLoadTracker.getInstance().startScreenTimer(ScreenName.DEALS_LIST);
                    item.setChecked(true);
                    homeBinding.toolbarContainer.setVisibility(View.GONE);
                    ApptentiveHelper.engage(homeBinding.getRoot().getContext(),"deals_tapped");
                    getPresenter().trackNavigationTap("deals", R.id.action_deals);
                    getPresenter().loadPromotions();
                    break;
                case R.id.action_account:
                    PageLoadTracker.getInstance().startScreenTimer(ScreenName.ACCOUNT);
                    item.setChecked(true);
                    homeBinding.toolbarContainer.setVisibility(View.GONE);
                    ApptentiveHelper.engage(homeBinding.getRoot().getContext(),"account_tapped");
                    getPresenter().trackNavigationTap("account", R.id.action_account);
                    getPresenter().onAccountMenuItemSelected(item);
                    break;
                default:
                    break;
            }
            // Returning false means the navigation view does not apply the selection itself. That
            // is why each case calls setChecked(true), and an unknown item changes nothing.
            return false;
        }
    }

    @Override
    public void setBottomBarVisible(boolean isVisible) {
        // The presenter's flag follows the visibility. true adds a rewards badge, and false
        // removes it through dismissTutorial.
        getPresenter().setHasLoadedMenu(isVisible);
        if (isVisible) {
            addBadgeView(getHostActivity(), homeBinding.navigation, R.id.action_rewards,
                    getHostActivity().getResources().getString(R.string.available_rewards_accessibility) +
                            getHostActivity().getResources().getString(R.string.show_badge_hint));
        } else {
            dismissTutorial();
        }
    }

    @Override
    public void showInAppNotifications(ArrayList<InAppNotification> notifications, String string,
                                       String string1, List<String> offersSeen, String string2,
                                       AdobePromotion bonusTime) {
        // Only the first notification is shown. An empty list throws IndexOutOfBoundsException,
        // and each shown item must have a non-null type.
        InAppNotification inAppNotification = notifications.get(0);
        if (inAppNotification != null) {
            // Terms are hidden by default on every call. Only BonusTime with a promotion, and
            // FreeChipFriday, show them again.
            inAppNotificationBinding.termsText.setVisibility(View.GONE);

            if (inAppNotification.getType().equalsIgnoreCase("Birthday")) {
                if (!TextUtils.isEmpty(getPresenter().getProfileFirstName())) {
                    // The title is the notification title, a comma and space, the first name and
                    // "!". Without a first name it falls back to the title alone.
                    inAppNotificationBinding.titleText.setText(
                            inAppNotification.getTitle() + ", " + getPresenter().getProfileFirstName() + "!");
                    inAppNotificationBinding.titleText.setContentDescription(
                            inAppNotification.getTitle() + ", " + getPresenter().getProfileFirstName() + "!");
                } else {
                    inAppNotificationBinding.titleText.setText(inAppNotification.getTitle());
                    inAppNotificationBinding.titleText.setContentDescription(inAppNotification.getTitle());
                }
                inAppNotificationBinding.descriptionText.setText(inAppNotification.getDescription());
                inAppNotificationBinding.descriptionText.setContentDescription(inAppNotification.getDescription());

            } else if (inAppNotification.getType().equalsIgnoreCase("TierLevelUp")) {
                // Only filled in when the wallet, the current tier and the tier code are all
                // present. Otherwise title and description keep the text of an earlier
                // notification.
                if (getPresenter().getStorage().getLoyaltyWalletResponse() != null &&
                        getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier() != null &&
                        getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier().getTierCode() != null) {
                    String description = inAppNotification.getDescription();
                    String tierToReplace = CartUtils.getTierName(getPresenter().getStorage(),
                            getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier().getTierCode(),
                            getHostActivity().getApplicationContext());
                    // A missing tier name becomes "" so that replace never receives null.
                    String replacementTier = TextUtils.isEmpty(tierToReplace) ? "" : tierToReplace;
                    // Every "%@" is replaced. "You reached %@ tier" with tier name "Gold" becomes
                    // "You reached Gold tier".
                    description = description.replace("%@", replacementTier);
                    inAppNotificationBinding.titleText.setText(inAppNotification.getTitle());
                    inAppNotificationBinding.descriptionText.setText(description);
                    inAppNotificationBinding.titleText.setContentDescription(inAppNotification.getTitle());
                    inAppNotificationBinding.descriptionText.setContentDescription(description);
                }

            } else if (inAppNotification.getType().equalsIgnoreCase("BonusTime")) {
                // Text comes from the promotion passed in, while the terms come from the
                // notification. The spoken terms use the promotion's legal disclaimer text. With
                // no promotion, the title and description are left unchanged.
                if (bonusTime != null) {
                    inAppNotificationBinding.titleText.setText(bonusTime.getTitleDisplayText());
                    inAppNotificationBinding.descriptionText.setText(bonusTime.getDescriptionDisplayText());
                    inAppNotificationBinding.termsText.setVisibility(View.VISIBLE);
                    inAppNotificationBinding.termsText.setText(inAppNotification.getTermsAndCondition());
                    inAppNotificationBinding.titleText.setContentDescription(bonusTime.getTitleDisplayText());
                    inAppNotificationBinding.descriptionText.setContentDescription(bonusTime.getDescriptionDisplayText());
                    inAppNotificationBinding.termsText.setContentDescription(bonusTime.getLegalDisclaimersDisplayText());
                } else {
                    inAppNotificationBinding.termsText.setVisibility(View.GONE);
                }

            } else {
                // Any other type, FreeChipFriday included, uses the notification's own title and
                // description.
                inAppNotificationBinding.titleText.setText(inAppNotification.getTitle());
                inAppNotificationBinding.descriptionText.setText(inAppNotification.getDescription());
                inAppNotificationBinding.titleText.setContentDescription(inAppNotification.getTitle());
                inAppNotificationBinding.descriptionText.setContentDescription(inAppNotification.getDescription());
            }

            // FreeChipFriday also shows its terms, after the title and description set above.
            if (inAppNotification.getType().equalsIgnoreCase("FreeChipFriday")) {
                inAppNotificationBinding.termsText.setVisibility(View.VISIBLE);
                inAppNotificationBinding.termsText.setText(inAppNotification.getTermsAndCondition());
            }

            Drawable subwayLogo;
            // Locale.equals needs an exact match with Canada French (fr_CA). Plain French, or
            // French for another country, gets the rewards icon.
            if (Locale.getDefault().equals(Locale.CANADA_FRENCH)) {
                subwayLogo = androidx.core.content.ContextCompat.getDrawable(getHostActivity(), R.drawable.french_logo);
            } else
                subwayLogo = androidx.core.content.ContextCompat.getDrawable(getHostActivity(), R.drawable.icon_mvp_rewards);

            inAppNotificationBinding.image.setImageDrawable(subwayLogo);

            // Only cta1 gets a spoken description here. cta2 keeps whatever the layout gives it.
            inAppNotificationBinding.cta1Button.setText(inAppNotification.getCta1());
            inAppNotificationBinding.cta2Button.setText(inAppNotification.getCta2());
            inAppNotificationBinding.cta1Button.setContentDescription(inAppNotification.getCta1());
            inAppNotificationBinding.subdescriptionText.setText(inAppNotification.getSubdescription());

            // Notification-type items hide the dismiss button and show the subdescription. Other
            // items do the reverse.
            inAppNotificationBinding.dismissButton.setVisibility(
                    inAppNotification.isNotificationType() ? View.GONE : View.VISIBLE);
            inAppNotificationBinding.subdescriptionText.setVisibility(
                    inAppNotification.isNotificationType() ? View.VISIBLE : View.GONE);

            String screenName = getNotificationScreenName(inAppNotification);
            getPresenter().trackMvpRewardsView(screenName);
        }
        // Effectively final copy for the lambdas. A null notification still wires all three
        // buttons, but their handlers do nothing for it beyond tracking.
        InAppNotification finalNotificationItem = inAppNotification;
        inAppNotificationBinding.cta2Button.setOnClickListener(view ->
                onNotificationPrimaryClicked(finalNotificationItem, string, string1, offersSeen, string2, view));
        inAppNotificationBinding.dismissButton.setOnClickListener(view ->
                onNotificationSecondaryClicked(finalNotificationItem, string, string1, offersSeen, string2, view));
        inAppNotificationBinding.cta1Button.setOnClickListener(view ->
                onNotificationCtaClicked(finalNotificationItem, string, string1, offersSeen, string2, view));
        // The spacer is set visible at once, as well as through the sheet callback, so it covers
        // the content before the expand starts.
        homeBinding.spacer.setVisibility(View.VISIBLE);
        inAppSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Not draggable and with no peek height, so the sheet leaves only when a button handler
        // sets it hidden.
        inAppSheet.setDraggable(false);
        inAppSheet.setPeekHeight(0);
        // Confetti plays for NewRewards, TierLevelUp, Birthday and FreeChipFriday. BonusTime,
        // NewRewardsAvailable and other types get none.
        if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "NewRewards") ||
                inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                        "TierLevelUp") ||
                inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                        "Birthday") ||
                inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                        "FreeChipFriday")) {
            inAppNotificationBinding.confetti.setAnimation(R.raw.confetti);
            inAppNotificationBinding.confetti.playAnimation();
        }
        // Moves screen-reader focus to the sheet and announces it, so the notification is read as
        // soon as it appears.
        inAppNotificationBinding.notificationContainer.performAccessibilityAction(
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        inAppNotificationBinding.notificationContainer.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED);
        inAppNotificationBinding.notificationContainer.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        inAppNotificationBinding.notificationContainer.setClickable(true);
    }

    /**
     * Handles cta2. NewRewards leads to acceptNewRewards, Birthday to
     * saveBirthdayLastSeen(string), TierLevelUp to dismissTierLevelUp, FreeChipFriday to
     * acceptFreeChipFriday(string1), NewRewardsAvailable to acceptOffersList and BonusTime to
     * acceptBonusTime(string2). A null or unknown type does nothing and leaves the sheet open.
     */
    private void onNotificationPrimaryClicked(InAppNotification inAppNotification, String string,
                                              String string1, List offersSeen, String string2, View view) {
        if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "NewRewards")) {
            acceptNewRewards();
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "Birthday")) {
            saveBirthdayLastSeen(string);
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "TierLevelUp")) {
            dismissTierLevelUp();
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "FreeChipFriday")) {
            acceptFreeChipFriday(string1);
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "NewRewardsAvailable")) {
            acceptOffersList(offersSeen);
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "BonusTime")) {
            acceptBonusTime(string2);
        }
    }

    /**
     * Handles the dismiss button with exactly the same mapping as onNotificationPrimaryClicked, so
     * the two buttons behave alike and a change to one should be made in both.
     */
    private void onNotificationSecondaryClicked(InAppNotification inAppNotification, String string,
                                                String string1, List offersSeen, String string2, View view) {
        if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "NewRewards")) {

            acceptNewRewards();
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "Birthday")) {
            saveBirthdayLastSeen(string);
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "TierLevelUp")) {
            dismissTierLevelUp();
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "FreeChipFriday")) {
            acceptFreeChipFriday(string1);
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "NewRewardsAvailable")) {
            acceptOffersList(offersSeen);
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "BonusTime")) {
            acceptBonusTime(string2);
        }
    }

    /**
     * Handles cta1 with the "open" variants, which hide the sheet and then go to rewards or start
     * an order. Tracking runs first.
     */
    private void onNotificationCtaClicked(InAppNotification inAppNotification, String string,
                                          String string1, List offersSeen, String string2, View view) {
        String screenName = getNotificationScreenName(inAppNotification);

        if (inAppNotification != null) {
            // The click is tracked as "view rewards" only when cta1's text equals the view_rewards
            // string, ignoring case. Any other label counts as "start order".
            if (inAppNotificationBinding.cta1Button.getText().toString().equalsIgnoreCase(
                    getHostActivity().getResources().getString(R.string.view_rewards))) {
                getPresenter().trackMvpRewardsClick("view rewards", screenName);
            } else {
                getPresenter().trackMvpRewardsClick("start order", screenName);
            }
        }

        if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "NewRewards")) {
            openNewRewards(inAppNotification);
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "Birthday")) {
            openBirthdayNotification(string);
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "TierLevelUp")) {
            acceptTierLevelUp();
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "FreeChipFriday")) {
            openFreeChipFriday(string1);
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "NewRewardsAvailable")) {
            openOffersList(offersSeen);
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase(
                "BonusTime")) {
            openBonusTime(string2);
        }
    }

    /**
     * Maps the notification type, ignoring case, to its analytics screen name. A null notification
     * or an unknown type gives "".
     */
    public String getNotificationScreenName(InAppNotification inAppNotification) {
        String screenName = "";

        if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase("Birthday")) {
            screenName = "birthday modal";
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase("NewRewards")) {
            screenName = "new user modal";
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase("BonusTime")) {
            screenName = "bonus time  modal";
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase("FreeChipFriday")) {
            screenName = "free chip friday modal";
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase("NewRewardsAvailable")) {
            screenName = "new rewards available modal";
        } else if (inAppNotification != null && inAppNotification.getType().equalsIgnoreCase("TierLevelUp")) {
            screenName = "leveled up modal";
        }
        return screenName;
    }

    private void onStoreErrorDismissed(ConfirmCallback callback, View view) {
        // Dismisses before the callback, so anything the callback shows is not hidden behind this
        // dialog.
        storeErrorDialog.dismiss();
        callback.onConfirm();
    }

    /**
     * The three static OK handlers below only dismiss their dialog.
     */
    public static void onAddToBagFailOk(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onAlertOkClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onDeeplinkErrorOk(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onOnboardingGetStarted(LoyaltyOnboarding loyaltyOnboarding, View view) {
        // Uses the title of currentPage in lower case. When the list is empty or the entry or its
        // title is missing, it uses currentScreenName instead.
        String screenName = !loyaltyOnboarding.getOnboarding().isEmpty() && loyaltyOnboarding.getOnboarding().get(currentPage) != null && !StringUtils.isNullOrEmpty(loyaltyOnboarding.getOnboarding().get(currentPage).getTitle()) ?
                loyaltyOnboarding.getOnboarding().get(currentPage).getTitle().toLowerCase() : "";
        getPresenter().trackWelcomeClick(StringUtils.isNullOrEmpty(screenName) ? currentScreenName : screenName, "get started");
        // Tears down onboarding in this order: clear the window flag, hide the overlay and footer,
        // refresh the dashboard, store the onboarding flag, refresh the bottom bar, check for a
        // biometric prompt, refresh offers, and mark onboarding as seen.
        getHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        homeBinding.onboardingOverlay.setVisibility(View.GONE);
        homeBinding.footerLayout.setVisibility(View.GONE);
        getPresenter().refreshDashboardIfVisible();
        getPresenter().getStorage().setIsOnBoardingFlag(true);
        getPresenter().refreshBottomBar(true);
        getPresenter().checkBiometricPrompt();
        onOffersRefreshed();
        getPresenter().setOnboardingSeen();
    }

    private void onOnboardingDismissed(LoyaltyOnboarding loyaltyOnboarding, View view) {
        // Same as onOnboardingGetStarted except that the tracked action is "dismiss".
        String screenName = !loyaltyOnboarding.getOnboarding().isEmpty() && loyaltyOnboarding.getOnboarding().get(currentPage) != null && !StringUtils.isNullOrEmpty(loyaltyOnboarding.getOnboarding().get(currentPage).getTitle()) ?
                loyaltyOnboarding.getOnboarding().get(currentPage).getTitle().toLowerCase() : "";
        getPresenter().trackWelcomeClick(StringUtils.isNullOrEmpty(screenName) ? currentScreenName : screenName, "dismiss");
        getHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        homeBinding.onboardingOverlay.setVisibility(View.GONE);
        homeBinding.footerLayout.setVisibility(View.GONE);
        getPresenter().refreshDashboardIfVisible();
        getPresenter().getStorage().setIsOnBoardingFlag(true);
        getPresenter().refreshBottomBar(true);
        getPresenter().checkBiometricPrompt();
        onOffersRefreshed();
        getPresenter().setOnboardingSeen();
    }

    private void onPromoCloseClicked(NewPromoModalWindow promoModalWindow, View view) {
        // Closes the popup held in the field, which showPromo set to the popup now on screen.
        closePromoPopup(promoPopup, promoModalWindow);
    }

    private void onPromoCtaClicked(NewPromoModalWindow promoModalWindow, View view) {
        // The presenter decides what the CTA does. It gets the model and the current popup so it
        // can close the popup.
        getPresenter().handlePromoClick(promoModalWindow, promoPopup);
    }

    private void onStartOrderTapped(View view) {
        // The listener installed in createView. Unlike onStartOrderClicked, it fires no engagement
        // event.
        getPresenter().startOrder();
        getPresenter().trackCtaClickWithOrder(getHostActivity().getString(R.string.bottom_nav_start_order_analytics));
    }

    /**
     * Marks new rewards as seen. Every preference method below builds the same shape: an empty
     * delete list, plus a modify part whose notifications object has exactly one field set.
     */
    public final void acceptNewRewards() {
        // The loading dialog opens before the update is sent. The sheet then hides and the
        // navigation bar returns without waiting for the result.
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        // Modify and Notifications are inner classes, so they are built through the outer body
        // instance.
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        notifications.setNewRewards(true);
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        showBottomNav();
    }

    /**
     * Stores the tier name as the seen tier level, closes the sheet and then starts an order.
     */
    public final void acceptTierLevelUp() {
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();

        // Stores the current tier's name, or the name for an empty code when no wallet, current
        // tier or tier code is known.
        notifications.setCurrentTierLevel(getPresenter().getStorage().getLoyaltyWalletResponse() != null &&
                getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier() != null &&
                getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier().getTierCode() != null ?
                CartUtils.getTierName(getPresenter().getStorage(),
                        getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier().getTierCode(),
                        getHostActivity().getApplicationContext()) : CartUtils.getTierName(getPresenter().getStorage(), "",
                        getHostActivity().getApplicationContext()));
        updatePreferanceBody.setDelete(new ArrayList<>());

        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        showBottomNav();
        getPresenter().startOrder();
    }

    public final void dismissTierLevelUp() {
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        // Stores the same tier name as acceptTierLevelUp, written with the fallback inside the
        // call, and closes without starting an order.
        notifications.setCurrentTierLevel(CartUtils.getTierName(getPresenter().getStorage(),
                getPresenter().getStorage().getLoyaltyWalletResponse() != null &&
                getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier() != null &&
                getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier().getTierCode() != null ?
                        getPresenter().getStorage().getLoyaltyWalletResponse().getCurrentTier().getTierCode() : "",
                getHostActivity().getApplicationContext()));
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        showBottomNav();
    }

    /**
     * The sheet closes first, then the same new-rewards update as acceptNewRewards is sent. The
     * notification must be non-null, because its type decides where the user goes next.
     */
    public final void openNewRewards(InAppNotification inAppNotification) {

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        showBottomNav();
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        notifications.setNewRewards(true);
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);
        // Notification-type items go to rewards through navigateToRewards. Other items start an
        // order.
        if (inAppNotification.isNotificationType()) {
            navigateToRewards();
        } else {
            getPresenter().startOrder();
        }
    }

    /**
     * Stores the birthday date as last seen, then opens rewards with the toolbar hidden and the
     * menu item at position 3 checked.
     */
    public final void openBirthdayNotification(String birthdayDate) {

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        showBottomNav();
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        notifications.setBirthdayLastSeen(birthdayDate);
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);
        homeBinding.toolbarContainer.setVisibility(View.GONE);
        // Position 3 is an index into the menu, as in every selectTab(3) in this file. Reordering
        // the menu changes which tab gets checked.
        selectTab(3);
        getPresenter().showRewards();
    }

    /**
     * Stores the date shown for the free-chip offer and closes the sheet without navigating.
     */
    public final void acceptFreeChipFriday(String date) {
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        // null and "" both become "", since TextUtils.isEmpty is true for both.
        notifications.setFreeChipFriday(TextUtils.isEmpty(date) ? "" : date);
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        showBottomNav();
    }

    /**
     * Same preference update as acceptFreeChipFriday, then opens rewards in the same way as
     * openBirthdayNotification.
     */
    public final void openFreeChipFriday(String date) {

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        showBottomNav();
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        notifications.setFreeChipFriday(TextUtils.isEmpty(date) ? "" : date);
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);
        homeBinding.toolbarContainer.setVisibility(View.GONE);
        selectTab(3);
        getPresenter().showRewards();
    }

    /**
     * Stores the bonus-time date, then opens rewards at menu position 3 with the toolbar hidden.
     */
    public final void openBonusTime(String date) {

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        showBottomNav();
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        notifications.setBonusTime(TextUtils.isEmpty(date) ? "" : date);
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);
        homeBinding.toolbarContainer.setVisibility(View.GONE);
        selectTab(3);
        getPresenter().showRewards();
    }

    /**
     * Same update as openBonusTime, but it only closes the sheet and does not navigate.
     */
    public final void acceptBonusTime(String date) {
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        notifications.setBonusTime(TextUtils.isEmpty(date) ? "" : date);
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        showBottomNav();
    }

    /**
     * Stores the offers the user has seen and closes the sheet.
     */
    public final void acceptOffersList(List<String> offersSeen) {
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        // A null list is sent as a new empty list, never as null.
        notifications.setOffersList(offersSeen == null ? new ArrayList<String>() : offersSeen);
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        showBottomNav();
    }

    /**
     * Stores the birthday date as last seen and closes the sheet without navigating. A null date
     * is passed through unchanged.
     */
    public final void saveBirthdayLastSeen(String birthdayDate) {
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        notifications.setBirthdayLastSeen(birthdayDate);
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);

        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        showBottomNav();
    }

    /**
     * Same offers update as acceptOffersList, then opens rewards at menu position 3.
     */
    public final void openOffersList(List<String> offersSeen) {
        homeBinding.spacer.setVisibility(View.GONE);
        inAppSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        showBottomNav();
        this.showLoading();
        UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();
        UpdatePreferanceBody.Notifications notifications = updatePreferanceBody.new Notifications();
        notifications.setOffersList(offersSeen == null ? new ArrayList<String>() : offersSeen);
        updatePreferanceBody.setDelete(new ArrayList<>());
        modify.setNotifications(notifications);
        updatePreferanceBody.setModify(modify);

        getPresenter().updateNotificationPreferences(updatePreferanceBody);
        homeBinding.toolbarContainer.setVisibility(View.GONE);
        selectTab(3);
        getPresenter().showRewards();
    }

    // The third child of a navigation item is the badge added by addBadgeView
    public void removeBadgeView(BottomNavigationView bottomNavigation, @IdRes int menuId) {
        // The item is looked up by menu id and must exist, or the null result throws. Only an item
        // with exactly three children loses its last one, so an item holding two badges keeps
        // both.
        ViewGroup view = bottomNavigation.findViewById(menuId);
        if (view.getChildCount() == 3) {
            view.removeViewAt(2);
        }
    }

    public void addBadgeView(Context context, BottomNavigationView bottomNavigation,
                             @IdRes int menuId, String number) {
        // Inflates the badge against the navigation view without attaching it, then adds it as the
        // last child of the item view. Each call adds one more badge.
        ViewGroup view = bottomNavigation.findViewById(menuId);
        View badge = LayoutInflater.from(context).inflate(R.layout.layout_dashboard_badge, bottomNavigation, false);
        view.addView(badge);
    }

    /**
     * Sets the rewards tab's spoken description to the rewards label followed by the badge hint.
     */
    @Override
    public void onDealsRefreshed() {
        ((com.google.android.material.bottomnavigation.BottomNavigationItemView) homeBinding.navigation.findViewById(R.id.action_rewards)).setContentDescription(
                getHostActivity().getResources().getString(R.string.available_rewards_accessibility) +
                        getHostActivity().getResources().getString(R.string.show_badge_hint));
    }

    @Override
    public void onRedDotCleared() {
        // Removes the deals badge and then clears the presenter's deal-loading flag. It is the
        // false branch of setLoading.
        removeBadgeView(homeBinding.navigation, R.id.action_deals);
        getPresenter().setDealLoading(false);
    }

    @Override
    public void setUserName(String userFullName) {
        // Handed to the layout through a data-binding variable, as setUserEmail does with the
        // subtitle.
        homeBinding.setTitle(userFullName);
    }

    @Override
    public void setUserEmail(String userEmail) {
        homeBinding.setSubtitle(userEmail);
    }
}
