package com.gallavex.mobile.subwayapp03.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.widget.PopupWindow;
import app.injection.Callback2;
import app.mvp.ErrorHandler;
import presenter.BasePresenter;
import presenter.BasePresenter2;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.FeatureFlags2;
import util.StringUtils;
import app.drinks.DrinksCarouselPresenter;
import app.belladex.BellaDexIntroPresenter;
import account.AccountPresenter;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DealsListRedDot;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GetPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Notifications;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.RewardsListRedDot;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UpdatePreferences;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdatePreferanceBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.updatePreferenceApiInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOffers;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Discounts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import java.util.ArrayList;
import java.util.List;

public class NavigationPresenter extends BasePresenter2<NavigationPresenter.NavigationView, NavigationPresenter.ContextProvider> {

    public interface NavigationView extends ErrorHandler, NavigationListener {
        void showMessage(String message);
        void setUserName(String name);
        void setUserEmail(String email);
        void setBottomBarVisible(boolean visible);
        void selectTab(int tabIndex);
        void onOffersRefreshed();
        void onDealsRefreshed();
        void onCartUpdated();
        void onCartLoaded();
        void onOrderStarted();
        void showCartQuantity(int cartItemsCount);
        void showLoading();
        void hideLoading();
        void hideProgress();
        void showPromoModal(NewPromoModalWindow offer, PopupWindow popupWindow);
        void showLoyaltyOnboarding(LoyaltyOnboarding onboarding);
        void openUrl(String url);
        void showCartUpdated();
        void hideDialog();
        void showInAppNotifications(ArrayList<InAppNotification> notifications, String loyaltyTierLevel, String tierPoints, List<String> freeChipzDate, String nextBonusTime, AdobePromotion promo);
        void clearNotifications();

        ProgressDialog getCartView();

        void dismissDialog3();

        void setLoading(boolean b);

        void showCartError(Callback2 callback2);
        void showPromo(NewPromoModalWindow offer);

        void hideBottomNav();
        void hideBag();

        void onRedDotCleared();

        boolean isAttached();

        Activity getActivity();

        void dismissTutorial();

        void dismissPromo();
    }

    public final Storage storage;
    public final DashboardPresenter dashboard;
    public final DrinksCarouselPresenter couponRepo;
    public DarPlatform darPlatform;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final BellaDexIntroPresenter bellaDexPresenter;
    public final MBoxABTestPlatform mboxAbTestPlatform;
    public AccountPresenter checkoutController;

    public Context context;
    public String fulfillmentType;
    public BasePresenter currentScreen;
    public ArrayList<String> cartItemIds;
    public boolean hasPendingUpdate = false;

    public void updateRedDotPreference(final UpdatePreferanceBody body, final String offersListKey) {

     new updatePreferenceApiInteraction(this, orderPlatform, azurePlatform, body, offersListKey) {
            @Override
            public void onNext(UpdatePreferences response) {
                getView().hideLoading();
                // The stored preferences object is edited in place and then written back at the
                // end. Fields that no branch replaces keep their stored values.
                final GetPreferencesResponse updateSpecificFields = storage.getGetPreferencesResponse();
                DealsListRedDot dealsListRedDot = new DealsListRedDot();
                RewardsListRedDot rewardsListRedDot = new RewardsListRedDot();
                Notifications notifications = new Notifications();

                // offersListKey must be non-null, because equals is called on it directly. Only
                // the two literal keys trigger a view callback. Any other key still updates the
                // stored preferences below.
                if(offersListKey.equals("deals_list_red_dot")){
                    getView().onRedDotCleared();
                }else if (offersListKey.equals("rewards_list_red_dot")){
                    getView().dismissTutorial();
                }
                // The red-dot lists are taken from the server response only when it carries them.
                // Otherwise the stored lists stay untouched.
                if (response.getDealsListRedDot() != null) {
                    dealsListRedDot.setOffersList(response.getDealsListRedDot().getOffersList());
                    updateSpecificFields.setDealsListRedDot(dealsListRedDot);
                }

                if (response.getRewardsListRedDot() != null) {
                    rewardsListRedDot.setOffersList(response.getRewardsListRedDot().getOffersList());
                    updateSpecificFields.setRewardsListRedDot(rewardsListRedDot);
                }

                // Populate notifications except for 'onboarding'
                if (response.getNotifications()!=null) {
                    notifications.setBirthdayLastSeen(storage.getGetPreferencesResponse().getNotifications().getBirthdayLastSeen());
                    notifications.setFreeChipFriday(storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday());
                    notifications.setNewRewards(storage.getGetPreferencesResponse().getNotifications().getNewRewards());
                    notifications.setCurrentTierLevel(storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel());
                    notifications.setBonusTime(storage.getGetPreferencesResponse().getNotifications().getBonusTime());
                    notifications.setOffersList(storage.getGetPreferencesResponse().getNotifications().getOffersList());
                    updateSpecificFields.setNotifications(notifications);
                }

                // This writes back the same object that was read from storage above, now with the
                // replaced sub-objects.
                storage.setGetPrefeenceResponse(updateSpecificFields);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
                getView().showError(basicResponse.title, basicResponse.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
            }
        }.start();
    }

    /**
     * This is the mirror image of updateRedDotPreference. The red-dot lists are rebuilt from
     * storage, and the notifications come from the server response.
     */
    public void updateNotificationPreferences(final UpdatePreferanceBody body) {
        new updatePreferenceApiInteraction(this, orderPlatform, azurePlatform, body, "notifications") {
            @Override
            public void onNext(UpdatePreferences response) {
                getView().hideLoading();
                final GetPreferencesResponse updateSpecificFields = storage.getGetPreferencesResponse();

                DealsListRedDot dealsListRedDot = new DealsListRedDot();
                RewardsListRedDot rewardsListRedDot = new RewardsListRedDot();
                Notifications notifications = new Notifications();

                // Fresh copies are made so that the stored object holds new DealsListRedDot and
                // RewardsListRedDot instances carrying the same lists.
                if (storage.getGetPreferencesResponse().getDealsListRedDot() != null) {
                    dealsListRedDot.setOffersList(storage.getGetPreferencesResponse().getDealsListRedDot().getOffersList());
                    updateSpecificFields.setDealsListRedDot(dealsListRedDot);
                }

                if (storage.getGetPreferencesResponse().getRewardsListRedDot() != null) {
                    rewardsListRedDot.setOffersList(storage.getGetPreferencesResponse().getRewardsListRedDot().getOffersList());
                    updateSpecificFields.setRewardsListRedDot(rewardsListRedDot);
                }

                if (response!=null && response.getNotifications()!=null) {
                    notifications.setBirthdayLastSeen(response.getNotifications().getBirthdayLastSeen());
                    notifications.setFreeChipFriday(response.getNotifications().getFreeChipFriday());
                    notifications.setNewRewards(response.getNotifications().getNewRewards());
                    notifications.setCurrentTierLevel(response.getNotifications().getCurrentTierLevel());
                    notifications.setBonusTime(response.getNotifications().getBonusTime());
                    notifications.setOffersList(response.getNotifications().getOffersList());
                    // A missing onboarding flag in the response is stored as false rather than
                    // null.
                    notifications.setOnboarding((response.getNotifications().getOnboarding() != null) && response.getNotifications().getOnboarding());
                    updateSpecificFields.setNotifications(notifications);
                }
                storage.setGetPrefeenceResponse(updateSpecificFields);
                // Promotions are filtered and sorted again only when this presenter sits under the
                // dashboard. Other parents just get the stored update.
                if(getParentPresenter() instanceof DashboardPresenter){
                    filterAndSortPromotions(getAdobePromotions());
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
                getView().showError(basicResponse.title, basicResponse.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
            }
        }.start();
    }

    /**
     * The body is stored before the request starts, so it is already in storage when the callbacks
     * run.
     */
    public void addPromotionItemToCart(final FreshOrderPickupCartBody body, final PaydiantPromotion promotion) {
        getView().showLoading();
        storage.setUpdateCartRequestBody(body);
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), body, storage, null) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse cartSummary) {
                // The local badge count is bumped by one and capped at 99. For example, 42 becomes
                // 43, while 99 stays 99 instead of becoming 100.
                int itemQuantity = (storage.getCartItemsQuantity() + 1);

                storage.setCartItemsQuantity(Math.min(itemQuantity, 99));

                getView().hideLoading();
                getView().showCartUpdated();

                if (getDgHelper() != null) {
                    getDgHelper().onPromotionAdded(promotion);
                    getDgHelper().refresh();
                }
            }

            // A platform error is handled the same way as success for the UI and the helper:
            // loading ends, the cart-updated view shows, and the promotion is reported as added.
            // The stored item count is not changed here.
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
                getView().showCartUpdated();
                if (getDgHelper() != null) {
                    getDgHelper().onPromotionAdded(promotion);
                    getDgHelper().refresh();
                }
            }

            @Override
            public void onSessionExpiredError() {
                // On session expiry the loading indicator is not hidden here. Only the generic
                // error is shown.
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    /**
     * The request body only sets onboarding to true and sends an empty delete list. All other
     * preferences are left for the server to keep.
     */
    public void setOnboardingSeen() {
        getView().showLoading();
        UpdatePreferanceBody body = new UpdatePreferanceBody();
        UpdatePreferanceBody.Modify modify = body.new Modify();
        UpdatePreferanceBody.Notifications notifications = body.new Notifications();
        notifications.setOnboarding(true);
        modify.setNotifications(notifications);
        body.setModify(modify);
        body.setDelete(new ArrayList<>());
        new updatePreferenceApiInteraction(this, orderPlatform, azurePlatform, body, "notifications") {

            @Override
            public void onNext(UpdatePreferences response) {
                final GetPreferencesResponse updateSpecificFields = storage.getGetPreferencesResponse();

                DealsListRedDot dealsListRedDot = new DealsListRedDot();
                RewardsListRedDot rewardsListRedDot = new RewardsListRedDot();
                Notifications notifications = new Notifications();

                // The deals list is copied only when both the red-dot object and its list are
                // present. The rewards list below is copied even when it is null.
                if(storage.getGetPreferencesResponse().getDealsListRedDot() != null) {
                    if(storage.getGetPreferencesResponse().getDealsListRedDot().getOffersList()!=null){
                        dealsListRedDot.setOffersList(storage.getGetPreferencesResponse().getDealsListRedDot().getOffersList());
                        updateSpecificFields.setDealsListRedDot(dealsListRedDot);
                    }
                }
                if(storage.getGetPreferencesResponse().getRewardsListRedDot() != null) {
                    rewardsListRedDot.setOffersList(storage.getGetPreferencesResponse().getRewardsListRedDot().getOffersList());
                    updateSpecificFields.setRewardsListRedDot(rewardsListRedDot);
                }

                // Stored notification fields are carried over with null-safe defaults. Null or
                // empty strings become "", a null newRewards becomes false, and a null offers list
                // becomes an empty list.
                if (response!=null && response.getNotifications()!=null && storage.getGetPreferencesResponse().getNotifications()!=null) {
                    notifications.setBirthdayLastSeen(!StringUtils.isNullOrEmpty(storage.getGetPreferencesResponse().getNotifications().getBirthdayLastSeen())?storage.getGetPreferencesResponse().getNotifications().getBirthdayLastSeen():"");
                    notifications.setFreeChipFriday(!StringUtils.isNullOrEmpty(storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday())?storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday():"");
                    notifications.setNewRewards(storage.getGetPreferencesResponse().getNotifications().getNewRewards()!=null && storage.getGetPreferencesResponse().getNotifications().getNewRewards());
                    notifications.setCurrentTierLevel(!StringUtils.isNullOrEmpty(storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel())?storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel():"");
                    notifications.setBonusTime(!StringUtils.isNullOrEmpty(storage.getGetPreferencesResponse().getNotifications().getBonusTime())?storage.getGetPreferencesResponse().getNotifications().getBonusTime():"");
                    notifications.setOffersList(storage.getGetPreferencesResponse().getNotifications().getOffersList()!=null?storage.getGetPreferencesResponse().getNotifications().getOffersList(): new ArrayList<>());
                }
                // This runs even when the guard above fails. In that case the stored notifications
                // are replaced by a fresh object that holds only the onboarding flag.
                notifications.setOnboarding((response!=null && response.getNotifications()!=null)&&response.getNotifications().getOnboarding());
                updateSpecificFields.setNotifications(notifications);
                storage.setGetPrefeenceResponse(updateSpecificFields);
                getView().hideLoading();
                getView().clearNotifications();

            }

            // On either failure the notifications are still cleared in the view, so the onboarding
            // prompt is dismissed even though nothing was saved.
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().clearNotifications();
                getView().hideLoading();
            }

            @Override
            public void onSessionExpiredError() {
                getView().clearNotifications();
                getView().hideLoading();
            }

        }.start();
    }

    /**
     * This builds an add-to-cart body for one product that carries a single promotion. The item
     * then goes either into the existing cart session or into a new session started first.
     */
    public void addCustomizedItemToCart(final double quantity, final int itemPos, final PaydiantPromotion promotion,  final List<ModifierOptions> modifiersList, final MasterProductGroupItem menuProductDetailsResponse, final List<QuickAddonData> quickAddonItems) {

        getView().showLoading();
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        body.setClear(false);
        body.setPricingScheme(storage.getPricingScheme());
        body.setFulfillmentType(storage.getFulfillmentType());
        ArrayList<PaydiantPromotion> paydiantPromotionList = new ArrayList<>();
        paydiantPromotionList.add(promotion);
        // The promotion is sent as the only offer in the discounts block, using the flags given to
        // the constructor.
        CartOffers cartOffers = new CartOffers(paydiantPromotionList, true, false);
        Discounts discounts = new Discounts();
        discounts.setOffers(cartOffers);
        body.setDiscounts(discounts);
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> cartItemArrayList = new ArrayList<>();

        String id = menuProductDetailsResponse.getId();
        String productName = buildItemName(itemPos, quickAddonItems, menuProductDetailsResponse, modifiersList);
        String imagePath = masterProductDetailsAt(itemPos, quickAddonItems).getThumbnailImagePath(CartUtils.getMediaChannelId(storage));
        List<CartOption> addedOptions = CartUtils.buildCartOptions(modifiersList, new ArrayList<>(), new ArrayList<>(), menuProductDetailsResponse.getBottleOptionsList(), context, menuProductDetailsResponse.getDefaultOrderedIngredientCategories(), FeatureFlags2.isCoreIngredientEnabled());
        // Each cart line is added with quantity 1. The quantity parameter is passed separately to
        // addItemToCart.
        final Integer quantCartItem = 1;
        OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(id, productName, quantCartItem, imagePath, addedOptions);
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
        // Analytics mark the line as coming from rewards and record the offer's propositionGuid.
        // This means promotion must be non-null.
        analytics.setSourceType("rewards");
        analytics.setOfferUri(promotion.propositionGuid);
        cartItem.setAnalytics(analytics);
        cartItemArrayList.add(cartItem);
        freshItems.setAdd(cartItemArrayList);
        body.setFreshItems(freshItems);

        // Delivery orders are placed against the nearest location, and every other fulfillment
        // type uses the selected store. The fulfillment type must be non-null.
        final String locationId = (storage.getFulfillmentType().equals("delivery")) ? storage.getNearestLocationId() : storage.getStoreId();

        // With an existing session the item is added right away. For delivery, the current
        // address, quote id and nearest location are first attached to the body, so a current
        // delivery address must be stored.
        if (CartUtils2.hasCartSession(storage)) {
            if (storage.getFulfillmentType().equals("delivery")) {
                DeliveryData deliveryData = new DeliveryData();
                String streetName = storage.getCurrentDeliveryAddress().getStreetName();
                String buildingNumber = storage.getCurrentDeliveryAddress().getBuildingNumber();
                String city = storage.getCurrentDeliveryAddress().getCity();
                String line2 = storage.getCurrentDeliveryAddress().getLine2();
                String county = storage.getCurrentDeliveryAddress().getCounty();
                String zip = storage.getCurrentDeliveryAddress().getZip();
                CartDeliveryAddress address = new CartDeliveryAddress(streetName, buildingNumber, city, line2, county, zip);
                deliveryData.setQuoteId(storage.getNearestLocationQuoteId());
                deliveryData.setCartDeliveryAddress(address);
                body.setDelivery(deliveryData);
                body.setLocationId(storage.getNearestLocationId());
            }
            addItemToCart(quantity, menuProductDetailsResponse.getId(), quantCartItem, body, findCategoryId(itemPos, quickAddonItems), quickAddonProductId(itemPos, quickAddonItems), "", itemPos, promotion, quickAddonItems);
        } else {
            // Without a session a cart is created first, and the item is added only after its id
            // is saved as the cart session. The delivery block above is not applied on this path.
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, locationId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse response) {
                    // A null response neither adds the item nor hides the loading indicator.
                    if (response != null) {
                        storage.setCartSession(response.getCartId());
                        // The literal 1 matches quantCartItem in the direct path. The outer method
                        // is named explicitly because this call sits inside the anonymous
                        // interaction.
                        NavigationPresenter.this.addItemToCart(quantity, menuProductDetailsResponse.getId(), 1, body, findCategoryId(itemPos, quickAddonItems), quickAddonProductId(itemPos, quickAddonItems), "", itemPos, promotion, quickAddonItems);
                    }
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // A null platform response is ignored, so neither an error message nor
                    // tracking happens.
                    if (basicResponse != null) {
                        getView().showError(basicResponse.title, basicResponse.messageBody);
                        CartUtils.trackErrorResponse(getAnalyticsManager(), "Product details page", "product details", basicResponse);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    // The context comes from the router here rather than from the context field.
                    Context context = (Context) ((ContextProvider) getRouter()).getValue();
                    getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                }
            }.start();
        }
    }
}
