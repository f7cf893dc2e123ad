package com.gallavex.mobile.subwayapp03.ui.navigation;

import account.AccountPresenter;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.PopupWindow;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DealsListRedDot;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GetPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Notifications;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.RewardsListRedDot;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ScanToPayResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UpdatePreferences;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdatePreferanceBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.updatePreferenceApiInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import component.ViewComponent;
import app.deals.DealsPresenter;
import app.drinks.DrinksCarouselPresenter;
import app.mvp.ErrorHandler;
import app.belladex.BellaDexIntroPresenter;
import app.injection.Callback2;
import app.lifecycle.ActivityLifecycleTracker;
import app.loyalty.RewardsPresenter;
import app.menu2.StoreMenuPresenter;
import mvp.BasePresenter;
import mvp.BasePresenter2;
import app.payment3.PaymentMethodsPresenter;
import app.promo.PromoPresenter;
import app.loyalty.rewards.ScanToEarnPresenter;
import ui.transition.TransitionHelper;
import app.util.CartUtils;
import app.util.DateUtils;
import app.util.FeatureFlags2;
import util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NavigationPresenter extends BasePresenter2<NavigationPresenter.NavigationView, NavigationPresenter.ContextProvider> {

    public LoyaltyWalletResponse loyaltyWallet;
    public Context context;
    public int currentTabIndex;
    public final DashboardPresenter dashboard;
    public final Storage storage;
    public final AnalyticsManager analytics;
    public final OrderPlatform orderPlatform;
    public ActivityLifecycleTracker orderSession;
    public final AzurePlatform azurePlatform;
    public final MBoxABTestPlatform mboxAbTestPlatform;
    public AccountPresenter checkoutController;
    public final DrinksCarouselPresenter couponRepo;
    public final BellaDexIntroPresenter bellaDexPresenter;
    public PaymentMethodsPresenter cartManager;


    public interface NavigationView extends ErrorHandler, NavigationListener {
        void setBottomBarVisible(boolean visible);

        void showCartQuantity(int itemCount);

        void selectTab(int tab);

        void showLoading();

        void hideLoading();

        void setLoading(boolean visible);

        void showPromo(NewPromoModalWindow promo);

        void showPromoModal(NewPromoModalWindow promosModalWindow, PopupWindow popup);

        void showMessage(String messageText);

        void onDealsRefreshed();
        void onOffersRefreshed();

        void dismissTutorial();

        boolean isAttached();

        void clearNotifications();

        void hideBottomNav();

        void showInAppNotifications(ArrayList<InAppNotification> inAppNotifications,
                                    String birthdayDate, String freeChipFridayDate, List<String> planCodes, String bonusTimeDate, AdobePromotion adobePromotion);

        void showCartError(Callback2 callback);

        void onOrderStarted();

        void setUserName(String userFirstName);

        void setUserEmail(String userEmail);

        void showLoyaltyOnboarding(LoyaltyOnboarding landing);

        void onRedDotCleared();

        void dismissDialog3();

        void showCartUpdated();

        void showBag();

        void hideBag();

        void hideDialog();

        void hideProgress();

        void openUrl(String faqWebUrl);

        void onCartUpdated();

        void onCartLoaded();

        Activity getActivity();

        ViewComponent getComponent();
    }


    // Saves the chosen scan-to-pay payment, keeps the stored red dots and notifications, then opens scan to earn
    public void updateScanToPayPreference(UpdatePreferanceBody body, PaymentMethod paymentMethod) {
        // Posts the body under the "scan_to_pay" key. Every callback hides the loading indicator,
        // so a caller is expected to show it before calling.
        new updatePreferenceApiInteraction(this, orderPlatform, azurePlatform, body, "scan_to_pay") {
            @Override
            public void onNext(UpdatePreferences preferences) {
                // The response object is taken from storage and changed in place. If storage holds
                // no preferences yet, the setters below are called on null and fail.
                NavigationPresenter.this.getView().hideLoading();
                GetPreferencesResponse getPreferencesResponse = storage.getGetPreferencesResponse();
                DealsListRedDot dealsRedDot = new DealsListRedDot();
                RewardsListRedDot rewardsRedDot = new RewardsListRedDot();
                Notifications notifications = new Notifications();
                ScanToPayResponse scanToPayResponse = new ScanToPayResponse();
                // The payment id is copied into a new ScanToPayResponse rather than reusing the
                // server object. A null response or a missing scan-to-pay block leaves the stored
                // value unchanged.
                if (preferences != null && preferences.getScanToPayResponse() != null) {
                    scanToPayResponse.setPaymentId(preferences.getScanToPayResponse().getPaymentId());
                    getPreferencesResponse.setScanToPay(scanToPayResponse);
                }
                // The deals red-dot offer list is copied from what storage already holds, so
                // saving a scan-to-pay choice does not clear the deal badges.
                if (storage.getGetPreferencesResponse() != null
                        && storage.getGetPreferencesResponse().getDealsListRedDot() != null) {
                    dealsRedDot.setOffersList(storage.getGetPreferencesResponse().getDealsListRedDot().getOffersList());
                    getPreferencesResponse.setDealsListRedDot(dealsRedDot);
                }
                // The rewards red-dot offer list is kept the same way. Only its offer list is
                // carried over into a new object.
                if (storage.getGetPreferencesResponse() != null
                        && storage.getGetPreferencesResponse().getRewardsListRedDot() != null) {
                    rewardsRedDot.setOffersList(storage.getGetPreferencesResponse().getRewardsListRedDot()
                            .getOffersList());
                    getPreferencesResponse.setRewardsListRedDot(rewardsRedDot);
                }
                // Notification fields come from the server reply, not from storage. Each field is
                // copied one by one, so any field not listed here is dropped from the stored
                // notifications.
                if (preferences != null && preferences.getNotifications() != null) {
                    notifications.setBirthdayLastSeen(preferences.getNotifications().getBirthdayLastSeen());
                    notifications.setFreeChipFriday(preferences.getNotifications().getFreeChipFriday());
                    notifications.setNewRewards(preferences.getNotifications().getNewRewards());
                    notifications.setCurrentTierLevel(preferences.getNotifications().getCurrentTierLevel());
                    notifications.setBonusTime(preferences.getNotifications().getBonusTime());
                    notifications.setOffersList(preferences.getNotifications().getOffersList());
                    getPreferencesResponse.setNotifications(notifications);
                }
                // Scan to earn opens only after the stored preferences have been updated, and it
                // opens whether or not the reply carried any data.
                scanToEarnPresenter.setSelectedPaymentMethod(paymentMethod, true);
                NavigationPresenter.this.showPresenter(scanToEarnPresenter, TransitionHelper.Direction.FORWARD);
                // The merged response is written back after navigation. Code that reads
                // preferences during showPresenter still sees the old stored object, although the
                // changes made above were already applied to that same object in place.
                storage.setGetPrefeenceResponse(getPreferencesResponse);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                scanToEarnPresenter.setSelectedPaymentMethod(paymentMethod, true);
                NavigationPresenter.this.showPresenter(scanToEarnPresenter, TransitionHelper.Direction.FORWARD);
                NavigationPresenter.this.getView().hideLoading();
                NavigationPresenter.this.getView().showError(response.title, response.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
                NavigationPresenter.this.getView().hideLoading();
            }
        }.start();
    }


    @Override
    public void onPresenterChanged(BasePresenter presenter) {
        super.onPresenterChanged(presenter);

        if (presenter instanceof DashboardPresenter) {
            currentTabIndex = 0;
            // Only the dashboard dismisses this dialog. Every other tab calls onOrderStarted
            // instead.
            getView().dismissDialog3();
            getView().selectTab(0);
        }

        if (presenter instanceof DealsPresenter) {
            currentTabIndex = 1;
            getView().selectTab(1);
            getView().onOrderStarted();
        }

        if (presenter instanceof StoreMenuPresenter) {
            currentTabIndex = 2;
            getView().selectTab(2);
            getView().onOrderStarted();
        }

        if (presenter instanceof RewardsPresenter) {
            currentTabIndex = 3;
            getView().selectTab(3);
            getView().onOrderStarted();
        }

        if (presenter instanceof AccountPresenter) {
            currentTabIndex = 4;
            getView().selectTab(4);
            getView().onOrderStarted();
        }

        if (presenter instanceof PromoPresenter) {
            getView().hideBottomNav();
        }

        if (presenter instanceof ScanToEarnPresenter) {
            getView().hideBottomNav();
        }
    }

    public final void updateProfileHeader() {
        // Missing names and email become empty strings, so the substring and concat calls below
        // never see null.
        String firstName = StringUtils.isNullOrEmpty(storage.getAccountProfileFirstName()) ? "" : storage.getAccountProfileFirstName();
        String lastName = StringUtils.isNullOrEmpty(storage.getAccountProfileLastName()) ? "" : storage.getAccountProfileLastName();
        String email = StringUtils.isNullOrEmpty(storage.getAccountProfileEmail()) ? "" : storage.getAccountProfileEmail();
        // Initials take the first character of each name. With first name "ann" and last name
        // "lee", this gives "al", which is shown as "AL". If both names are empty, the initials
        // are empty.
        String initials = (firstName.length() > 0 ? firstName.substring(0, 1) : "")
                .concat(lastName.length() > 0 ? lastName.substring(0, 1) : "");
        // If both names are empty, the full name is a single space.
        String fullName = firstName + " " + lastName;

        getView().setUserName(fullName);
        getView().showMessage(initials.toUpperCase());
        getView().setUserEmail(email);
    }


    /**
     * Does nothing when showRedDot is false. When it is true, promosList must not be null.
     */
    public void sendRewardsRedDot(boolean showRedDot, List<PaydiantPromotion> promosList) {
        if (showRedDot) {
            final RewardsListRedDot redDotModel = new RewardsListRedDot();
            List<String> offersList = new ArrayList<>();

            // Each promotion adds one analytics PLU to the list. Duplicates are kept, and the
            // order follows the input list.
            for (PaydiantPromotion data : promosList) {
               offersList.add(data.getOfferPLUForAnalytics());
            }
            redDotModel.setOffersList(offersList);
            UpdatePreferanceBody preferenceBody = new UpdatePreferanceBody();
            UpdatePreferanceBody.Modify modify = preferenceBody.new Modify();
            modify.setRewardsListRedDot(redDotModel);
            preferenceBody.setModify(modify);
            // An empty delete list is sent explicitly, so this request only adds or replaces the
            // rewards red dot.
            preferenceBody.setDelete(new ArrayList<>());
            updateRedDotPreference(preferenceBody, "rewards_list_red_dot");
        }

    }

    public void refreshBottomBar(boolean readySoon) {
        // orderSession must be set before this is called. Offers reload only away from the
        // dashboard, and only once the bottom navigation has started.
        if (!(currentPresenter() instanceof DashboardPresenter) && orderSession.isBottomNavStarted()) {
            getView().showLoading();
            loadLoyaltyOffers();
        }

        // The consent SDK starts on the dashboard if either the bottom navigation or the launch
        // screen is already up.
        if (currentPresenter() instanceof DashboardPresenter && (orderSession.isBottomNavStarted() || orderSession.isLaunchScreenCreated())) {
            initOneTrustSdk();
        }

        if (currentPresenter() instanceof DashboardPresenter) {
            // readySoon unpauses the dashboard and trims the phone number. When it is false, the
            // dashboard stays paused.
            if (readySoon) {
                dashboard.setPaused(false);
                dashboard.trimPhoneNumber();
            } else {
                dashboard.setPaused(true);
            }

        }
    }

    public void refreshDashboard() {
        if (currentPresenter() instanceof DashboardPresenter) {
            dashboard.loadFavorites();
        }
    }

    public final void updateBagButton() {
        // The bag shows only if an order is in progress and the cart holds at least one item. An
        // empty cart hides it even while an order is in progress.
        if (dashboard.isOrderInProgress() && storage.getCartItemsQuantity() > 0) {
            getView().showBag();
            return;
        }
        getView().hideBag();
    }

    /**
     * Only the first entry is used; the rest of the list is ignored. A null or empty list returns
     * "". The date changes from yyyy-MM-dd to dd-MM-yyyy, so 2024-03-09 becomes 09-03-2024.
     */
    public String getFirstOfferExpirationDate(List<AdobePromotion> list) {
        String orderExpirationDate = "";
        if (list != null && !list.isEmpty()) {
            orderExpirationDate = DateUtils.reformatDate(list.get(0).getExpirationDate(), "yyyy-MM-dd", "dd-MM-yyyy");
        }
        return orderExpirationDate;
    }

    public final void openUrlInCustomTab(String urlParamVal) {
        Activity activity = getView().getActivity();
        Uri webpage = Uri.parse(urlParamVal);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        final int color1 = ContextCompat.getColor(activity, R.color.green);
        final int color2 = ContextCompat.getColor(activity, R.color.darkgreen);
        // Builds the toolbar colour parameters from green and dark green for the dark scheme only.
        // The light scheme keeps the default colours.
        u.a_2 defaultColors = new u.a_2.a_3()
                .c(color1)
                .b(color2)
                .a();
        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, defaultColors);
        builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_right);
        builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();

        customTabsIntent.launchUrl(activity, webpage);

    }

    /**
     * getGuestLookUpResponse() must not be null. The match against the configured FreeChipFriday
     * offer id ignores case.
     */
    public final boolean hasFreeChipFridayOffer() {
        List<PaydiantPromotion> promotions = null;
        if (storage.getGuestLookUpResponse().getOffersList() != null) {
            promotions = filterAndSortPromotions(storage.getGuestLookUpResponse().getOffersList());
        }
        if (promotions != null && !promotions.isEmpty()) {
            for (int index = 0; index < promotions.size(); index++) {
                // getOfferId() must not be null for any filtered promotion.
                if (promotions.get(index).getOfferId().equalsIgnoreCase(CartUtils.getInAppOfferId(storage, "FreeChipFriday"))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void trackTutorialDismiss() {
        analytics.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addSection("dashboard").addPageName("dashboard")
                .setTrackingLabel("tutorial overlay")
                .setActionCTAName("tutorial overlay:dismiss")
                .setActionCTAPageName("dashboard")
                .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(getStorage().getFulfillmentType())), 1);
    }

    /**
     * Uses the same matching as hasFreeChipFridayOffer, but returns the first match's expiry as
     * dd-MM-yyyy, or "" if nothing matches.
     */
    public String getFreeChipFridayExpirationDate() {
        List<PaydiantPromotion> promotions = null;
        if (storage.getGuestLookUpResponse().getOffersList() != null) {
            promotions = filterAndSortPromotions(storage.getGuestLookUpResponse().getOffersList());
        }
        if (promotions != null && !promotions.isEmpty()) {
            for (int index = 0; index < promotions.size(); index++) {
                if (promotions.get(index).getOfferId().equalsIgnoreCase(CartUtils.getInAppOfferId(storage, "FreeChipFriday"))) {
                    return DateUtils.reformatDate(promotions.get(index).expirationDate, "yyyy-MM-dd", "dd-MM-yyyy");
                }
            }

        }
        return "";
    }


    public void trackWelcomeClick(String pageName, String trackingLabel) {
        analytics.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addSection("welcome subway rewards").addPageName(pageName)
                .setTrackingLabel(trackingLabel)
                .setActionCTAName(trackingLabel)
                .setActionCTAPageName("welcome subway rewards"), 1);
    }


    /**
     * Gathers every in-app notification that applies and shows them together. Each date or offer
     * value is passed only when its own notification was added, and the rest stay "" or null.
     */
    public final void buildNotifications(ArrayList<AdobePromotion> bonusTimeResult) {
        ArrayList<InAppNotification> notificationArrayList = new ArrayList<>();
        List<PaydiantPromotion> newRewards = new ArrayList<>();

        // A missing preferences record, notifications block or flag counts as false. This means a
        // new user gets the NewRewards notification.
        boolean newRewardsAvailable = storage.getGetPreferencesResponse() != null
                && storage.getGetPreferencesResponse().getNotifications() != null && storage.getGetPreferencesResponse().getNotifications().getNewRewards() != null
                ? storage.getGetPreferencesResponse().getNotifications().getNewRewards() : false;

        if (storage.isNewUser() && !newRewardsAvailable) {
            notificationArrayList.add(CartUtils.findInAppNotification(storage, "NewRewards"));
        }
        if (isEligibleForTierLevelUp(loyaltyWallet)) {
            notificationArrayList.add(CartUtils.findNotificationByType(storage, "TierLevelUp"));
        }

        String birthdayExpDate = "";
        // Any failure in the birthday check is swallowed, and the birthday notice is then skipped.
        if (FeatureFlags2.isBirthdayPopupEnabled()) {
            try {
                String dateOfBirth = storage.getAccountProfile() != null && storage.getAccountProfile().dateOfBirth != null
                        && !storage.getAccountProfile().dateOfBirth.isEmpty() ? storage.getAccountProfile().dateOfBirth : "";


                String birthdayLastSeen = storage.getGetPreferencesResponse() != null && storage.getGetPreferencesResponse().getNotifications() != null
                        ? storage.getGetPreferencesResponse().getNotifications().getBirthdayLastSeen() : "";

                // Today's date is formatted as dd-MMM in the default locale, so
                // DateUtils.isSameDayMonth compares day and month only.
                boolean sameDayMonth = DateUtils.isSameDayMonth(dateOfBirth, new SimpleDateFormat(
                        "dd-MMM", Locale.getDefault()).format(new java.util.Date()));

                boolean pastDate = DateUtils.isPastDate(birthdayLastSeen);

                // The birthday notice shows when it has never been seen, or when the last-seen
                // date is in the past. Its expiry is today as dd-MM-yyyy.
                if (!TextUtils.isEmpty(dateOfBirth) && sameDayMonth) {
                    if (!TextUtils.isEmpty(birthdayLastSeen)) {
                        if (pastDate) {
                            birthdayExpDate = new SimpleDateFormat(
                                    "dd-MM-yyyy", Locale.getDefault()).format(new java.util.Date());
                            notificationArrayList.add(CartUtils.findInAppNotification2(storage, "Birthday"));
                        }
                    } else {
                        birthdayExpDate = new SimpleDateFormat(
                                "dd-MM-yyyy", Locale.getDefault()).format(new java.util.Date());
                        notificationArrayList.add(CartUtils.findInAppNotification2(storage, "Birthday"));
                    }
                }
            } catch (Exception e) {
            }
        }

        String freeChipDate = "";

        try {
            String freeChipFridayExp = !TextUtils.isEmpty(getFreeChipFridayExpirationDate()) ? getFreeChipFridayExpirationDate() : "";
            // This assumes the preferences record exists. If it is null, the try block fails and
            // no free-chip notice is shown.
            String freeChipFridayLastSeen = storage.getGetPreferencesResponse().getNotifications() != null
                    && !TextUtils.isEmpty(storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday())
                    ? storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday() : "";

            boolean freshFreeChipAvailable = DateUtils.isDateRangeInvalid(freeChipFridayExp, freeChipFridayLastSeen);
            // The free-chip notice needs a tier-300 wallet and a matching offer. It then shows if
            // it was never seen, or if DateUtils.isDateRangeInvalid reports a newer offer.
            if (hasTier300(loyaltyWallet) && hasFreeChipFridayOffer()) {
                if (storage.getGetPreferencesResponse().getNotifications() == null || TextUtils.isEmpty(storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday())
                        || freshFreeChipAvailable) {
                    freeChipDate = getFreeChipFridayExpirationDate();
                    notificationArrayList.add(CartUtils.findInAppNotificationForType(storage, "FreeChipFriday"));
                }
            }
        } catch (Exception e) {
        }


        try {
            // If the offer list is null, newRewards is set to null and passed on as null.
            // newRewards also feeds the PLU codes shown below.
            if (hasUnseenOffers()) {
                if (storage.getGuestLookUpResponse().getOffersList() != null) {
                    newRewards = filterAndSortPromotions(storage.getGuestLookUpResponse().getOffersList());
                } else {
                    newRewards = null;
                }
                collectOfferPluCodes(newRewards);
                notificationArrayList.add(CartUtils.findNotificationByType2(storage, "NewRewardsAvailable"));
            }
        } catch (Exception e) {

        }
        String offerExpiringDate = "";
        AdobePromotion promotion = null;
        try {


            // Bonus time uses the first promotion's expiry. bonusTimeResult must not be null, or
            // this whole block is skipped.
            String bonusTimeExp = !TextUtils.isEmpty(getFirstOfferExpirationDate(bonusTimeResult)) ? getFirstOfferExpirationDate(bonusTimeResult) : "";
            String bonusTimeLastSeen = storage.getGetPreferencesResponse().getNotifications() != null
                    && !TextUtils.isEmpty(storage.getGetPreferencesResponse().getNotifications().getBonusTime())
                    ? storage.getGetPreferencesResponse().getNotifications().getBonusTime() : "";

            boolean freshOfferAvailable = DateUtils.isDateRangeInverted(bonusTimeExp, bonusTimeLastSeen);
            // The bonus-time notice shows if it was never seen, or if
            // DateUtils.isDateRangeInverted reports a newer offer. The first promotion is sent
            // along with it.
            if (!bonusTimeResult.isEmpty()) {
                if (storage.getGetPreferencesResponse().getNotifications() == null
                        || TextUtils.isEmpty(storage.getGetPreferencesResponse().getNotifications().getBonusTime())
                        || freshOfferAvailable) {
                    offerExpiringDate = getFirstOfferExpirationDate(bonusTimeResult);
                    promotion = bonusTimeResult.get(0);
                    notificationArrayList.add(CartUtils.findInAppNotificationOfType(storage, "BonusTime"));
                }

            }
        } catch (Exception e) {

        }

        // Nothing is shown when no notification applies.
        if (!notificationArrayList.isEmpty()) {
            // The PLU codes are collected again here. This covers the case where the new-rewards
            // branch did not run.
            showInAppNotification(notificationArrayList, birthdayExpDate, freeChipDate, collectOfferPluCodes(newRewards), offerExpiringDate, promotion);
        }
    }

    public void trackWelcomeView(String pageName) {
        analytics.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .addSection("welcome subway rewards")
                .addPageName(pageName)
                .setTrackingLabel(pageName), 1);
    }

    /**
     * The stored tier is compared with the wallet's tier code. Any exception, including a null
     * context, returns false.
     */
    public final boolean isEligibleForTierLevelUp(LoyaltyWalletResponse loyaltyWallet) {
        try {
            if (loyaltyWallet != null && loyaltyWallet.getCurrentTier() != null &&
                    !StringUtils.isNullOrEmpty(loyaltyWallet.getCurrentTier().getTierCode())) {
                // If no tier has been stored yet (notifications present but tier empty), reaching
                // tier 200 or 300 alone qualifies, through the else branch.
                if ((storage.getGetPreferencesResponse() == null ||
                        storage.getGetPreferencesResponse().getNotifications() != null) &&
                        (storage.getGetPreferencesResponse() == null ||
                                storage.getGetPreferencesResponse().getNotifications() == null ||
                                !StringUtils.isNullOrEmpty(storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel()))) {
                    // A stored recruit tier together with wallet tier code 200 counts as a level
                    // up.
                    if (storage.getGetPreferencesResponse() != null &&
                            storage.getGetPreferencesResponse().getNotifications() != null &&
                            storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel() != null &&
                            storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel().equalsIgnoreCase(context.getString(R.string.recruit_loyalty_tier)) &&
                            loyaltyWallet.getCurrentTier().getTierCode().equalsIgnoreCase("200")) {
                        return true;
                    } else if (storage.getGetPreferencesResponse() != null &&
                            (storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel().equalsIgnoreCase("CAPTAIN") ||
                                    storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel().equalsIgnoreCase(context.getString(R.string.captain_loyalty_tier)))) {
                        return loyaltyWallet.getCurrentTier().getTierCode().equalsIgnoreCase("300");

                    }
                } else {
                    return loyaltyWallet.getCurrentTier().getTierCode().equalsIgnoreCase("200") ||
                            loyaltyWallet.getCurrentTier().getTierCode().equalsIgnoreCase("300");
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

}
