package com.gallavex.mobile.subwayapp03.ui.navigation;

import account.AccountPresenter;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.PopupWindow;
import app.injection.Callback2;
import app.menu.CategoryPresenter;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import common.BaseView;
import app.deals.DealsPresenter;
import app.belladex.BellaDexIntroPresenter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.mvp.ErrorHandler;
import app.ui.common.PromotionPair;
import app.payment3.PaymentMethodsPresenter;
import presenter.BasePresenter2;
import app.deals2.PromotionGroupBuilder;
import prompts.ConsentNavigator;
import prompts.LocationProvider;
import app.rewards.RewardItemAnalytics;
import app.menu2.StoreMenuPresenter;
import ui.transition.TransitionHelper;
import app.util.CartUtils;
import app.util.FeatureFlags2;

public class NavigationPresenter extends BasePresenter2<NavigationPresenter.NavigationView, NavigationPresenter.NavigationRouter> {

    public interface NavigationView extends ErrorHandler, NavigationListener {

        void onOffersRefreshed();

        void hideBottomNav();

        void dismissPromo();

        void dismissTutorial();

        void selectTab(int tabIndex);

        void hideDialog();

        void showLoyaltyOnboarding(LoyaltyOnboarding onBoarding);

        void setUserName(String userName);

        void showLoading();

        void hideLoading();

        void setBottomBarVisible(boolean visible);

        void showPromoModal(NewPromoModalWindow newPromoModalWindow, PopupWindow popupWindow);

        void showCartUpdated();

        void setLoading(boolean b);

        void showInAppNotifications(ArrayList<InAppNotification> inAppNotifications, String header, String body, List<String> storeNums, String rid, AdobePromotion promotion);

        void onCartLoaded();

        void clearNotifications();

        boolean isAttached();

        void hideProgress();

        BaseView getCartView();

        void hideBag();

        Activity getActivity();

        void showCartError(Callback2 callback);

        void openUrl(String name);

        void showPromo(NewPromoModalWindow newPromoModalWindow);

        void onCartUpdated();

        void onRedDotCleared();

        void onDealsRefreshed();

        void showCartQuantity(int quantity);

        void onOrderStarted();

        void setUserEmail(String userEmail);

        void showMessage(String message);

        void closeDialog();
    }

    public LoyaltyWalletResponse loyaltyWallet;
    public ArrayList<PaydiantPromotion> paydiantPromotionList;
    public ArrayList<AdobePromotion> adobePromotions2;
    public CardsConfig cardsConfig;
    public ArrayList<String> selectedIds;
    public ArrayList<AdobePromotion> adobePromotions = new ArrayList<>();
    public boolean bootstrapped = false;
    public boolean hasPendingUpdate = false;
    public RewardItemAnalytics cartUpdater = new RewardItemAnalytics();
    public int currentTabIndex;
    public final DashboardPresenter dashboard;
    public final Session session;
    public final Storage storage;
    public final AnalyticsManager analytics;
    public StoreMenuPresenter fulfillmentHelper;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final MBoxABTestPlatform mboxAbTestPlatform;
    public final CategoryPresenter cartPlatform;
    public AccountPresenter checkoutController;
    public DealsPresenter loadingIndicator;
    public final BellaDexIntroPresenter bellaDexPresenter;
    public final LocationPlatform locationPlatform;
    public PaymentMethodsPresenter cartManager;
    public DarPlatform darPlatform;
    public LocationProvider tooltipController;
    public ConsentNavigator promoModalController;

    public final boolean hasUnseenOffers(){

        List<PaydiantPromotion> offers;
        // Offers come from the guest lookup response; when it lists no offers, offers stays null
        // and nothing counts as unseen.
        if(storage.getGuestLookUpResponse().getOffersList()!=null) {
            offers = filterAndSortPromotions((storage.getGuestLookUpResponse().getOffersList()));
        } else {
            offers = null;
        }

        // When the preferences hold a non-empty list of seen offer ids, an offer is unseen only if
        // its id is not in that list; otherwise any valid offer counts as unseen.
        if (storage.getGetPreferencesResponse().getNotifications() != null && storage.getGetPreferencesResponse().getNotifications().getOffersList() != null && !storage.getGetPreferencesResponse().getNotifications().getOffersList().isEmpty()) {
            if (offers != null && !offers.isEmpty()) {
                for (PaydiantPromotion offer : offers) {
                    if (!storage.getGetPreferencesResponse().getNotifications().getOffersList().contains(offer.getOfferId())) {
                        return true;
                    }
                }
            }
        } else {
            if (offers != null && !offers.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public final void trackPromoPrimaryClick(String promoType,String promoTitle, String description) {
        analytics.track(new AnalyticsDataModelBuilder().setExcelId("007a")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(promoType)
                .addAnalyticsDataPoint("fwhtrk.event.promoPrimaryCTAClick","1")
                .addAnalyticsDataPoint("fwhtrk.offerDesc", description)
                .addSection("dashboard")
                .addAnalyticsDataPoint("fwhtrk.user.promo", String.format("%s|%s", "full screen promo", promoTitle,""))
                .addAnalyticsDataPoint("fwhtrk.user.dealplu", "n/a")
                .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(getCurrentStorage().getFulfillmentType()))
                .setTrackingLabel("promo primary CTA click")
                .addAdobeEvent(".startonlineorder")
                .setActionCTAPageName("dashboard")
                .addPageName("deals & promotion modal"),1);
    }

    public void trackNavigationTap(final String tapName, int tabIndex){
        String trackingLabel = "footer links";
        String pageName = "dashboard";
        String sectionName=pageName;
        if (tapName.equalsIgnoreCase("start order")) {
            trackingLabel = "dashboard";
        }
        // Without a stored store id the menu page name is the national one, e.g. "national
        // menu:overview" versus "menu:overview".
        boolean isNational = (storage == null || storage.getStoreId() == null);
        String orderTab = (isNational?"national menu":"menu")+":overview";

        // The page and section names come from the current tab, not from the tapped one: 0
        // dashboard, 1 deals, 2 menu, 3 rewards, 4 account; any other index sends empty names.
        if (currentTabIndex == 1){
            pageName= "deals and rewards";
            sectionName = "deals and offers";


        }
        else if (currentTabIndex == 3){
            pageName="rewards";
            sectionName =pageName;
        }
        else if (currentTabIndex == 4){
            pageName= "account details";
            sectionName =  "account";

        }
        else if(currentTabIndex == 2){
            pageName = orderTab;
            sectionName="menu";
        }
        else if(currentTabIndex == 0){
            pageName= "dashboard";
            sectionName=pageName;

        }
        else{
            pageName = "";
            sectionName=pageName;
        }
        AnalyticsDataModelBuilder builder= new AnalyticsDataModelBuilder()
                .setExcelId("093")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName(pageName)
                .setTrackingLabel(trackingLabel)
                .setActionCTAPageName("")
                .setActionCTAName(tapName)
                .addSection(sectionName);

        // tabIndex is compared against a view id, so the start order event is added only when the
        // order button is the tapped item.
        if(tabIndex == R.id.fab_order){
            builder.addAdobeEvent(".startOnlineOrder");
        }
        analytics.track(builder, 1);
    }

    /**
     * The tooltip and promo modal switches are applied first, then the app update check runs and
     * notifications are rebuilt from the current Adobe promotions.
     */
    public final void applyPromoToggles(boolean toggleTooltip, boolean togglePromoModal) {
        if(toggleTooltip){
            this.tooltipController.enable();
        }else{
            this.tooltipController.disable();
        }
        if(togglePromoModal){
            // The router host is cast to Activity here, so this needs an Activity host.
            this.promoModalController.enable((Activity)getRouter().getHost(), this.storage);
        }else{
            this.promoModalController.disable((Activity)getRouter().getHost(),this.storage);
        }
        this.checkAppUpdate();
        this.buildNotifications(this.adobePromotions);
    }

    public void trackMvpRewardsClick(String triggerInteraction, String tierLevel){
        AnalyticsDataModelBuilder analyticsDataModelBuilder =
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel(triggerInteraction)
                        .setActionCTAName("mvp rewards:"+triggerInteraction)
                        .setActionCTAPageName("dashboard")
                        .addPageName("dashboard:mvp rewards "+tierLevel)
                        .addSection("dashboard")
                        .addAnalyticsDataPoint("fwhtrk.user.tierLevel", "n/a");
        // "view rewards" in any case records the view rewards event; every other interaction
        // records start online order.
        boolean isTrackViewRewards = triggerInteraction.equalsIgnoreCase("view rewards");
        Integer eventValue = 1;
        if(isTrackViewRewards){
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.viewRewards", eventValue);
        }else{
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.startOnlineOrder", eventValue);
        }
        analytics.track(analyticsDataModelBuilder,1);
    }

    public void trackMvpRewardsView(String tierLevel) {
        analytics.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("007a")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("dashboard:mvp rewards " + tierLevel)
                        .addPageName("dashboard:mvp rewards " + tierLevel)
                        .addSection("dashboard"),
                1);
    }

    /**
     * True only for a wallet whose current tier code equals "300", ignoring case; any null along
     * the chain gives false.
     */
    public final boolean hasTier300(LoyaltyWalletResponse loyaltyWalletResponse){
        return loyaltyWalletResponse !=null && loyaltyWalletResponse.getCurrentTier()!=null
                && loyaltyWalletResponse.getCurrentTier().getTierCode()!=null
                && loyaltyWalletResponse.getCurrentTier().getTierCode().equalsIgnoreCase("300");
    }

    public void trackCtaClickWithOrder(String triggerInteraction) {
        analytics.track(
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName(getScreenName())
                        .setActionCTAPageName("dashboard")
                        .setTrackingLabel(triggerInteraction.toLowerCase())
                        .setActionCTAName(triggerInteraction.toLowerCase())
                        .addAdobeEvent(".startOnlineOrder")
                        .addSection(getAnalyticsPageName()),
                1);
    }

    public void trackCtaClick(String triggerInteraction) {
        analytics.track(
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName(getScreenName())
                        .setActionCTAPageName("dashboard")
                        .setTrackingLabel(triggerInteraction.toLowerCase())
                        .setActionCTAName(triggerInteraction.toLowerCase())
                        .addSection(getAnalyticsPageName()),
                1);
    }

    public void trackRedeemItemModal() {
        analytics.track(
                new AnalyticsDataModelBuilder()
                        .setExcelId("007b")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("rewards:redeem item modal")
                        .addPageName("rewards:redeem item modal")
                        .addSection("rewards"),
                1);
    }

    public void trackFullScreenPromoView(String promoType,String promoTitle) {
        analytics.track(new AnalyticsDataModelBuilder().setExcelId("007a")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setActionCTAName(promoType)
                .addAnalyticsDataPoint("fwhtrk.event.promoView","1")
                .addSection("dashboard")
                .addAnalyticsDataPoint("fwhtrk.user.promo", String.format("%s|%s", "full screen promo", promoTitle,""))
                .addAnalyticsDataPoint("fwhtrk.user.dealplu", "n/a")
                .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(getCurrentStorage().getFulfillmentType()))
                .setTrackingLabel("deals & promotion modal")
                .setActionCTAPageName("menu")
                .addPageName("deals & promotion modal"),1);
    }

    /**
     * Starts a new cart for the selected store, then adds the item to it.
     */
    public void startOrderThenAddItem(int proId, PaydiantPromotion propositionGUID, List<ModifierOptions> dummyMods, MasterProductGroupItem dummyModifier, List<QuickAddonData> quickAddonDataList) {
        getView().showLoading();
        // With no selected store nothing starts, yet the loading state shown above is never hidden
        // on this path.
        if (storage.getStoreId() != null) {
            OrderStartOrderInteraction startOrderInteractionCore =
                    new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, "" + storage.getStoreId(), storage.getPricingScheme(), storage.getFulfillmentType(),storage) {

                        @Override
                        public void onNext(OrderFreshCreateCartResponse createCartResponse) {
                            // A missing cart id is stored as an empty string rather than null, so
                            // later reads of the cart session never see null.
                            NavigationPresenter.getStorage(NavigationPresenter.this).setCartSession(createCartResponse.getCartId()!=null?createCartResponse.getCartId(): "");
                            NavigationPresenter.getStorage(NavigationPresenter.this).isNewCartIdGenerated(true);
                            // A region change is noted only when a preferred region was already
                            // stored and differs, ignoring case, from the region the cart was
                            // created in; the first cart stores the region without raising the
                            // flag.
                            if((NavigationPresenter.getStorage(NavigationPresenter.this).getAWSPreferredRegion() != null && !NavigationPresenter.getStorage(NavigationPresenter.this).getAWSPreferredRegion().equalsIgnoreCase(createCartResponse.getAwsCreatedRegion()))) {
                                NavigationPresenter.getStorage(NavigationPresenter.this).setIsDataUpdatedForRegionLD(true);
                            }
                            NavigationPresenter.getStorage(NavigationPresenter.this).setAWSPreferredRegion(createCartResponse.getAwsCreatedRegion());
                            // Feature flags are refreshed once per region change and the flag is
                            // cleared right after, so later carts in the same region do not
                            // refresh again.
                            if(NavigationPresenter.getStorage(NavigationPresenter.this).getIsDataUpdatedForRegionLD()){
                                FeatureFlags2.refresh();
                                NavigationPresenter.getStorage(NavigationPresenter.this).setIsDataUpdatedForRegionLD(false);
                            }
                            // The item is added only after the cart exists, with a fixed amount of
                            // 1.0, so the add runs against the new cart session.
                            NavigationPresenter.this.addCustomizedItemToCart(1.0, proId, propositionGUID, dummyMods, dummyModifier, quickAddonDataList);
                        }

                        @Override
                        public void onPlatformError(BasicResponse platformError) {
                            ((NavigationView) NavigationPresenter.getLoadingView(NavigationPresenter.this)).hideLoading();
                            // A null platform error only hides loading; no message is shown and
                            // nothing is tracked.
                            if (platformError != null) {
                                ((NavigationView) NavigationPresenter.getMessageView(NavigationPresenter.this)).openUrl(platformError.messageBody);
                                CartUtils.trackErrorResponse(NavigationPresenter.getAnalyticsManager(NavigationPresenter.this),"menu:overview", "menu", platformError);
                            }
                        }

                        @Override
                        public void onSessionExpiredError() {
                            // The router host is cast to Context, so the router must be hosted by
                            // an Activity or other Context.
                            Context context = (Context) ((NavigationRouter) NavigationPresenter.getContextProvider(NavigationPresenter.this)).getHost();
                            ((NavigationView) NavigationPresenter.getErrorView(NavigationPresenter.this)).openUrl(context.getString(R.string.platform_default_message_unexpected_error_title));
                        }
                    };

            startOrderInteractionCore.start();
        }
    }

    /**
     * Adds the item to the cart; when the store charges a bag fee and the cart
     * holds no bag yet, the bag fee item is added as well.
     */
    public void addItemToCart(double amount, String prdName, Integer quantity, FreshOrderPickupCartBody cartRequest, int proGroupId, int mealId, String masterProductId, int productGroupId, PaydiantPromotion propositionGUID, List<QuickAddonData> quickAddonDataList) {
        // The request body is stored before the call starts so the same cart request is available
        // later, whatever the outcome.
        storage.setUpdateCartRequestBody(cartRequest);

        OrderAddItemInteraction orderAddItemInteractionCore =
                new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), cartRequest, storage, new ProductCategoryMapping(proGroupId, mealId, prdName, masterProductId)) {

                    @Override
                    public void onItemAdded(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                        CartUtils.saveCartResponse(NavigationPresenter.getStorage(NavigationPresenter.this), orderFreshCartSummaryResponse);
                        String modifierName = "";
                        if(quickAddonDataList != null && !quickAddonDataList.isEmpty()) {
                            // productGroupId is used as a list index, not as an id lookup; it must
                            // be below the list size or get throws IndexOutOfBoundsException.
                            if (quickAddonDataList.get(productGroupId) != null) {
                                // The product's translated name is preferred only when there is no
                                // modifier option; otherwise the modifier option's name is used,
                                // and that branch throws if both are null.
                                if(quickAddonDataList.get(productGroupId).getModifierOption() ==null && quickAddonDataList.get(productGroupId).getMasterProductDetailsResponse() !=null &&
                                        !TextUtils.isEmpty(quickAddonDataList.get(productGroupId).getMasterProductDetailsResponse().getTranslatedName())) {
                                    modifierName = quickAddonDataList.get(productGroupId).getMasterProductDetailsResponse().getTranslatedName();
                                }else{
                                    modifierName = quickAddonDataList.get(productGroupId).getModifierOption().getTranslatedName();
                                }

                            }
                        }
                        // track reward item added to cart event
                        NavigationPresenter.this.cartUpdater.trackRewardItemAdded(
                                propositionGUID, modifierName.toLowerCase(), amount,
                                NavigationPresenter.getAnalyticsManager(NavigationPresenter.this),
                                NavigationPresenter.getStorage(NavigationPresenter.this), prdName);

                        // The stored offer URI list is cast to ArrayList, so storage must hand
                        // back an ArrayList or this throws ClassCastException.
                        NavigationPresenter.setOfferUris(NavigationPresenter.this, (ArrayList<String>) NavigationPresenter.getStorage(NavigationPresenter.this).getOfferUriList());
                        // propositionGUID is dereferenced here, so a successful add with a null
                        // promotion throws; its id is appended to the selected ids and the whole
                        // list is written back to storage.
                        NavigationPresenter.getSelectedIds(NavigationPresenter.this).add(propositionGUID.propositionGuid);
                        NavigationPresenter.getStorage(NavigationPresenter.this).setOfferUriList(NavigationPresenter.getSelectedIds(NavigationPresenter.this));
                        NavigationPresenter.getStorage(NavigationPresenter.this).setHasItemInCart(true);
                        // The new total is computed from the stored count plus this call's
                        // quantity, not from the server summary; quantity is an Integer and must
                        // not be null here.
                        int qUnty = NavigationPresenter.getStorage(NavigationPresenter.this).getCartItemsQuantity()+ quantity.intValue();

                        // This reads the stored quantity before it is updated, so the bag
                        // animation flag is set only when this add takes the cart from empty.
                        if(NavigationPresenter.getStorage(NavigationPresenter.this).getCartItemsQuantity() == 0) {
                            NavigationPresenter.getStorage(NavigationPresenter.this).setShowBagAnimation(true);
                        }
                        NavigationPresenter.getStorage(NavigationPresenter.this).setProductAdded(true);
                        // The badge count is capped at 99; with 97 items already stored and a
                        // quantity of 5, qUnty is 102 and 99 is saved.
                        NavigationPresenter.getStorage(NavigationPresenter.this).setCartItemsQuantity(Math.min(qUnty,99));

                        if(NavigationPresenter.getStorage(NavigationPresenter.this).getStoreInfo().getLocationFeatures().isHasBagFee() && FeatureFlags2.isBagFeeEnabled()
                                && CartUtils.findCartItem(orderFreshCartSummaryResponse.getCartItems(), NavigationPresenter.getStorage(NavigationPresenter.this), null) == null
                                && CartUtils.getTakeAwayBagFeeConfig(NavigationPresenter.getStorage(NavigationPresenter.this), null) != null) {
                            NavigationPresenter.this.addBagFeeItem(CartUtils.addBagFeeToCart(NavigationPresenter.getStorage(NavigationPresenter.this), new FreshOrderPickupCartBody()), propositionGUID);
                        }
                        else {
                            ((NavigationView) NavigationPresenter.getCartLoadingView(NavigationPresenter.this)).hideLoading();
                            ((NavigationView) NavigationPresenter.getCartUpdatedView(NavigationPresenter.this)).showCartUpdated();
                            if (NavigationPresenter.getDgHelper(NavigationPresenter.this) != null) {
                                NavigationPresenter.getDgHelper(NavigationPresenter.this).onOfferAdded(propositionGUID);
                                NavigationPresenter.getDgHelper(NavigationPresenter.this).refresh();
                            }
                        }
                    }

                    @Override
                    public void onPlatformError(BasicResponse platformError) {
                        // A region mismatch is checked before the null test on platformError, so
                        // the helper receives the error as given and retries the add through the
                        // fulfillment update path with the same item arguments.
                        if (CartUtils.isRegionMismatch(platformError, NavigationPresenter.getStorage(NavigationPresenter.this))) {
                            CartUtils.updateCartForFulfillment(new UpdateCartData(amount,prdName,quantity,proGroupId,mealId,masterProductId,productGroupId,propositionGUID,quickAddonDataList, (Activity) ((NavigationRouter) NavigationPresenter.getActivityProvider(NavigationPresenter.this)).getHost(), NavigationPresenter.getStorage(NavigationPresenter.this), NavigationPresenter.getOrderPlatform(NavigationPresenter.this), NavigationPresenter.getAzurePlatform(NavigationPresenter.this), 22, presenter, ((NavigationView) NavigationPresenter.getCartDialogView(NavigationPresenter.this)).getCartView()));
                        }
                        else if (platformError != null && !TextUtils.isEmpty(platformError.messageBody)) {
                            ((NavigationView) NavigationPresenter.getErrorDialogView(NavigationPresenter.this)).showError(platformError.title, platformError.messageBody);
                            CartUtils.trackErrorResponse(NavigationPresenter.getAnalyticsManager(NavigationPresenter.this) , "Product details page", "product details", platformError);

                        }
                        else {
                            ((NavigationView) NavigationPresenter.getProductErrorView(NavigationPresenter.this)).showCartQuantity(productGroupId);
                        }
                    }

                    @Override
                    public void onSessionExpiredError() {
                        ((NavigationView) NavigationPresenter.getSessionErrorView(NavigationPresenter.this)).showError(NavigationPresenter.getContext(NavigationPresenter.this).getString(R.string.default_error_title), NavigationPresenter.getContext(NavigationPresenter.this).getString(R.string.platform_default_message_unexpected_error_title));
                    }
                };

        orderAddItemInteractionCore.start();
    }

    public void onAccountMenuItemSelected(MenuItem menuItem) {
        // The logged-in account icon is set only when a session is active; navigation to the
        // account screen happens either way.
        if(session.isLoggedIn()){
            menuItem.setIcon(R.drawable.selector_navigation_account);
        }
        navigateTo(this.checkoutController, TransitionHelper.Direction.FORWARD);
    }

    public void navigateToDashboardScreen() {
        // The cart or menu is opened before moving forward to the dashboard.
        openCartOrMenu();
        navigateTo(this.dashboard, TransitionHelper.Direction.FORWARD);
    }

    // Keeps unexpired "S&D" and "Non S&D" offers, sorted by expiration
    public List<PaydiantPromotion> filterAndSortPromotions(List<PaydiantPromotion> offers) {
        if (offers != null && !offers.isEmpty()) {
            List<PaydiantPromotion> filteredList = new ArrayList<>();
            for (PaydiantPromotion offer : offers) {
                // Expired offers are dropped first; offerType must not be null or equalsIgnoreCase
                // throws.
                if (!offer.isOfferExpired(storage)) {
                    if (offer.offerType.equalsIgnoreCase("S&D") || offer.offerType.equalsIgnoreCase("Non S&D")) {
                        filteredList.add(offer);
                    }
                }
            }
            // Sorting is by expiration through compareByExpiration; null or empty input returns an
            // immutable empty list, so callers must not add to it.
            if(!filteredList.isEmpty()) Collections.sort(filteredList, (a, b) -> compareByExpiration(a, b));
            return filteredList;
        }
        return Collections.emptyList();
    }

    public final gl.d_2<PromotionPair> createPromoObservable() {
        return PromotionGroupBuilder.buildPromotionGroups(paydiantPromotionList, adobePromotions2, cardsConfig, (Context) getRouter().getHost(), storage);
    }

    public void loadLoyaltyOnboarding(String walletId) {
        getView().showLoading();
        // The onboarding is fetched off the main thread and delivered on the scheduler given to t,
        // then the view is updated.
        this.darPlatform.getLoyaltyOnboarding(walletId)
                .D(ul.a_2.d())
                .t(jl.a_2.b())
                .z(new gl.j_2<LoyaltyOnboarding>() {
                    @Override
                    public void onCompleted() {
                        ((NavigationView) NavigationPresenter.getCompletedLoadingView(NavigationPresenter.this)).hideLoading();
                    }

                    @Override
                    public void onError(Throwable error) {
                        ((NavigationView) NavigationPresenter.getOnErrorLoadingView(NavigationPresenter.this)).hideLoading();
                        // On failure the dashboard and bottom bar are refreshed and offers are
                        // reported refreshed, so the screen still settles without onboarding.
                        NavigationPresenter.this.refreshIfDashboard();
                        NavigationPresenter.this.refreshBottomBar(false);
                        ((NavigationView) NavigationPresenter.getOnErrorView(NavigationPresenter.this)).onOffersRefreshed();
                    }

                    @Override
                    public void onNext(LoyaltyOnboarding onBoarding) {
                        try {
                            // Loyalty is marked enabled before the onboarding is shown; if showing
                            // it throws, the same fallback as onError runs, but the flag stays set
                            // and loading may stay visible.
                            SubwayApplication.setLoyaltyEnabled(true);
                            ((NavigationView) NavigationPresenter.getOnboardingView(NavigationPresenter.this)).showLoyaltyOnboarding(onBoarding);
                            ((NavigationView) NavigationPresenter.getOnboardingLoadingView(NavigationPresenter.this)).hideLoading();
                        } catch (Exception e) {
                            NavigationPresenter.this.refreshIfDashboard();
                            NavigationPresenter.this.refreshBottomBar(false);
                            ((NavigationView) NavigationPresenter.getOnboardingErrorView(NavigationPresenter.this)).onOffersRefreshed();
                        }
                    }
                });
    }

    public void reverseGeocodeAddress(String address) {
        getView().showLoading();
        new GetAddressByGeocoderInteraction(this, this.locationPlatform, (Context) getRouter().getHost(), address) {
            // Geocoding errors are ignored, so loading shown above stays visible when no address
            // comes back.
            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onNext(Address addr) {
                ((NavigationView) NavigationPresenter.getGeocodeLoadingView(NavigationPresenter.this)).hideLoading();
                // The nearest location search runs only once an address is found.
                NavigationPresenter.this.findNearestLocation(addr);
            }
        }.start();
    }

}
