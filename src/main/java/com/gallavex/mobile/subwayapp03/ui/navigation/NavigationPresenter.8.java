package com.gallavex.mobile.subwayapp03.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.widget.PopupWindow;
import com.gallavex.mobile.emea.tuki.R;
import app.deals.DealsPresenter;
import app.drinks.DrinksCarouselPresenter;
import app.injection.Callback2;
import app.loyalty.MissingPointsPresenter;
import app.loyalty.rewards.ScanToPayPresenter;
import app.menu2.StoreMenuPresenter;
import app.mvp.ErrorHandler;
import app.payment3.PaymentMethodsPresenter;
import presenter.BasePresenter2;
import app.promo.PromoPresenter;
import app.belladex.BellaDexIntroPresenter;
import app.ui.ProgressDialog;
import app.ui.common.PromotionPair;
import app.util.CartUtils;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import ui.transition.TransitionHelper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Presenter for the main navigation host. It routes between child presenters and handles
 * nearest-location lookup and delivery-address saving for the view.
 */
public class NavigationPresenter extends BasePresenter2<NavigationPresenter.NavigationView, NavigationPresenter.ContextProvider> {

    /** Interface for view to implement. */
    public interface NavigationView extends ErrorHandler, AddonCallback {
        void showMessage(String message);
        void setUserName(String name);
        void showInAppNotifications(ArrayList<InAppNotification> InAppNotifications, String popTitle, String popBody, List<String> urlList, String momAlertId, AdobePromotion secondGlance);
        void onOffersRefreshed();
        void onOrderStarted();
        void onCartLoaded();
        void showLoading();
        void hideLoading();
        boolean isAttached();
        void showCartUpdated();
        void dismissTutorial();
        void setUserEmail(String email);
        void onDealsRefreshed();
        void dismissDialog3();
        void hideDialog();
        android.app.Activity getActivity();
        void showLoyaltyOnboarding(LoyaltyOnboarding loyaltyOnboarding);
        void selectTab(int tab);
        void setBottomBarVisible(boolean show);
        void hideBag();
        void dismissPromo();
        void hideProgress();
        void setLoading(boolean loading);
        void showPromoModal(NewPromoModalWindow newPromoModalWindow, PopupWindow popupWindow);
        void hideBottomNav();
        void showPromo(NewPromoModalWindow data);
        void openUrl(String data);
        void showCartError(Callback2 data);
        void showCartQuantity(int i);
        void clearNotifications();
        void onCartUpdated();
        ProgressDialog getCartView();
        void onRedDotCleared();
    }

    /**
     * This field is static, so it is shared by every instance and outlives any single presenter.
     * getGuestLookUp returns whatever was last stored here, or null if nothing was stored.
     */
    public static GuestLookUpResponse guestLookUpResponse;
    public LoyaltyWalletResponse loyaltyWallet;
    public List<PaydiantPromotion> paydiantPromotions;
    public List<ProductGroup> productGroups;
    public ArrayList<PaydiantPromotion> paydiantPromotionList;
    public ArrayList<AdobePromotion> adobePromotions2;
    public CardsConfig cardsConfig;
    public ArrayList<String> cartItemIds;
    public PromotionPair promotionList;
    public ArrayList<AdobePromotion> adobePromotions = new ArrayList<>();
    public int currentTabIndex;
    public final DashboardPresenter dashboardPresenter;
    public final Storage storage;
    public ScanToPayPresenter navigationPresenter;
    public StoreMenuPresenter fulfillmentHelper;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final MBoxABTestPlatform mboxAbTestPlatform;
    public PaymentMethodsPresenter cartManager;
    public final DrinksCarouselPresenter couponRepo;
    public final BellaDexIntroPresenter bellaDexPresenter;
    public MissingPointsPresenter cartScreen;
    public PromoPresenter menuController;
    public DarPlatform darPlatform;


    /**
     * The promotions, certificates and count override are all set before navigateTo, so the target
     * presenter already holds this data when it becomes current.
     */
    public void openPromotions(List<PaydiantPromotion> promotions, List<Certificate> certificates,
                               boolean bool, int wallet) {
        navigationPresenter.setPromotions(promotions);
        navigationPresenter.setCertificates(certificates);
        final TransitionHelper.Direction direction = TransitionHelper.Direction.FORWARD;
        navigationPresenter.setCountOverride(bool, wallet);
        navigateTo(navigationPresenter, direction);
    }

    /**
     * Screen name for the current child presenter. Any presenter not matched here, including none,
     * falls back to "account details".
     */
    public String getScreenName() {
        if (currentPresenter() instanceof DashboardPresenter) {
            return "dashboard";
        }
        if (currentPresenter() instanceof ScanToPayPresenter) {
            return "scan and pay";
        }
        if (currentPresenter() instanceof DealsPresenter) {
            return "deals and rewards";
        }
        return "account details";
    }

    /**
     * Same checks as getScreenName, but the deals and fallback labels differ ("deals and offers",
     * "account"), so these two methods cannot be merged.
     */
    public String getAnalyticsPageName() {
        if (currentPresenter() instanceof DashboardPresenter) {
            return "dashboard";
        }
        if (currentPresenter() instanceof ScanToPayPresenter) {
            return "scan and pay";
        }
        if (currentPresenter() instanceof DealsPresenter) {
            return "deals and offers";
        }
        return "account";
    }

    /**
     * A null address returns at once, without showing loading or calling the platform.
     */
    public void findNearestLocation(Address location) {
        if (location == null) {
            return;
        }
        // The street line is joined from the street number and street name. A space goes before
        // the name only when a number came first, so "12" and "Main St" give "12 Main St", and a
        // name alone gives "Main St".
        ArrayList addressList = new ArrayList();
        String stName = "";
        String address2 = "";
        if (!TextUtils.isEmpty(location.getSubThoroughfare())) {
            // Adding street number check.
            addressList.add(location.getSubThoroughfare());
        } else {
            TextUtils.isEmpty(location.getFeatureName());
        }

        if (!TextUtils.isEmpty(location.getThoroughfare())) {
            // Adding street name check.
            if (addressList.isEmpty()) {
                addressList.add(location.getThoroughfare());
            } else {
                String space = " ";
                addressList.add(space.concat(location.getThoroughfare()));
            }
        }
        Iterator it = addressList.iterator();
        while (it.hasNext()) {
            stName = stName.concat((String) it.next());
        }
        // Each null component below becomes an empty string, so DeliveryAddress never receives
        // null for these fields.
        String locality; // City
        String administrativeArea; // State
        String postalCode; // Zip
        String countryCode;

        if (location.getLocality() != null) {
            locality = location.getLocality();
        } else {
            locality = "";
        }

        if (location.getAdminArea() != null) {
            administrativeArea = location.getAdminArea();
        } else {
            administrativeArea = "";
        }

        if (location.getPostalCode() != null) {
            postalCode = location.getPostalCode();
        } else {
            postalCode = "";
        }

        if (location.getCountryCode() != null) {
            countryCode = location.getCountryCode();
        } else {
            countryCode = "";
        }

        // address2 is always empty here, because no Address field is mapped to it.
        DeliveryAddress address = new DeliveryAddress(stName, address2, locality, administrativeArea, postalCode, countryCode);
        NearestLocationBody body = new NearestLocationBody(address);
        // Loading is shown before the interaction starts. Every callback below hides it, so each
        // outcome must keep that call.
        getInteractor().showLoading();

        new NearestLocationInteraction(this, orderPlatform, azurePlatform, body) {
            @Override
            public void onNext(NearestLocationResponse nearestLocationResponse) {
                // A null response only hides loading. Storage is left unchanged and no store
                // lookup runs.
                if (nearestLocationResponse != null) {
                    getInteractor().hideLoading();
                    // The response is stored before findNearestStore runs, so storage already
                    // holds it during that lookup.
                    storage.setNearestLocationInfo(nearestLocationResponse);
                    findNearestStore(nearestLocationResponse);
                } else {
                    getInteractor().hideLoading();
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                getInteractor().hideLoading();
                // This reads title and messageBody straight from errorResponse, so the platform
                // must pass a non-null response.
                getInteractor().showError(errorResponse.title, errorResponse.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
                getInteractor().hideLoading();

                // The view value is cast to Context to load string resources. This assumes the
                // attached view value is a Context.
                Context context = (Context) getView().getValue();
                String errorTitle = context.getString(R.string.default_error_title);
                String errorMessage = context.getString(R.string.platform_default_message_unexpected_error_title);

                getInteractor().showError(errorTitle, errorMessage);
                // Session expiry is tracked as a dashboard state event with the fixed code
                // "SECU-8000" and the joined title and message.
                CartUtils.trackStateEvent(getAnalyticsManager(), "dashboard", "dashboard", "dashboard", errorTitle + errorMessage, "", "SECU-8000", Boolean.TRUE);
            }
        }.start();
    }


    /**
     * Does nothing when the response or its delivery address is null. The formatted address has
     * line 1, an optional line 2, and then "city, state zip, country", with each part on its own
     * line.
     */
    public final void saveDeliveryLocation(NearestLocationResponse nearestLocationResponse) {
        if (nearestLocationResponse != null && nearestLocationResponse.getDeliveryAddress() != null) {
            DeliveryAddress deliveryAddress = nearestLocationResponse.getDeliveryAddress();
            StringBuilder addressBuilder = new StringBuilder();
            addressBuilder.append(deliveryAddress.getStreetAddressLine1());
            String addressLine2 = deliveryAddress.getStreetAddressLine2();
            if (!TextUtils.isEmpty(addressLine2)) {
                addressBuilder.append("\n").append(addressLine2);
            }
            // Example with no line 2: "1 High St\nLeeds, WY LS1, GB".
            addressBuilder.append("\n");
            addressBuilder.append(deliveryAddress.getCity() + ", " + deliveryAddress.getState() + " " + deliveryAddress.getZip() + ", " + deliveryAddress.getCountry());

            String fullDeliveryAddress = addressBuilder.toString();
            // This writes line 2 back onto the same address object it was read from and then sets
            // that object on the response again.
            if (!TextUtils.isEmpty(addressLine2)) {
                DeliveryAddress addressCopy = nearestLocationResponse.getDeliveryAddress();
                addressCopy.setStreetAddressLine2(addressLine2);
                nearestLocationResponse.setDeliveryAddress(addressCopy);
            }
            // Only when a store with an address is already saved
            if (storage.getStoreInfo() != null && storage.getStoreInfo().getAddress() != null) {
                // The fulfillment type, address text, location info and location id are all
                // written before saveNearestLocation, so that call sees a complete delivery state.
                storage.saveFulfillmentType("delivery");
                storage.setDeliveryAddress(fullDeliveryAddress);
                storage.setNearestLocationInfo(nearestLocationResponse);
                storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                saveNearestLocation(nearestLocationResponse);
            }
        }
    }

    /**
     * Orders promotions by expirationDate, earliest first when used to sort. Both promotions and
     * their expirationDate must be non-null, or compareTo throws.
     */
    public static int compareByExpiration(PaydiantPromotion bannerProducts, PaydiantPromotion promotion2) {
        return bannerProducts.expirationDate.compareTo(promotion2.expirationDate);
    }

    /**
     * The error itself is ignored. On any load failure, the QR code is cleared by passing null.
     */
    private void onLoadError(Throwable error) {
        navigationPresenter.showQrCode(null);
    }

    /**
     * Replaces the held promotion pair rather than merging into it.
     */
    private void setSubscription(PromotionPair promotionPair) {
        promotionList = promotionPair;
    }

    public static GuestLookUpResponse getGuestLookUp() {
        return guestLookUpResponse;
    }
}
