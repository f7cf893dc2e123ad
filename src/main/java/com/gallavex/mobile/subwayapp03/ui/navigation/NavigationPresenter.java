package com.gallavex.mobile.subwayapp03.ui.navigation;

import account.AccountPresenter;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.PopupWindow;
import app.injection.ConfirmCallback;
import app.cart.ProductCartPresenter;
import app.checkout.CheckoutPresenter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.InAppNotification;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import app.ui.common.PromotionPair;
import app.analytics.ConsentNavigator;
import consent.LocationProvider;
import app.deals.DealsPresenter;
import app.ui.ProgressDialog;
import app.drinks.DrinksCarouselPresenter;
import app.belladex.BellaDexIntroPresenter;
import java.util.ArrayList;
import java.util.List;
import app.lifecycle.ActivityLifecycleTracker;
import logging.Logger;
import app.menu.CategoryPresenter;
import app.payment3.PaymentMethodsPresenter;
import app.loyalty.MissingPointsPresenter;
import app.loyalty.rewards.ScanToPayPresenter;
import app.mvp.BasePresenter;
import app.mvp.CompositePresenter;
import app.productdetails.ProductDetailsPresenter;
import app.promo.PromoPresenter;
import app.loyalty.rewards.ScanToEarnPresenter;
import app.menu2.StoreMenuPresenter;
import ui.transition.TransitionHelper;
import app.mvp.ErrorHandler;
import android.location.Address;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdatePreferanceBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;
import com.gallavex.mobile.subwayapp03.ui.dashboard.OrderInProgressAdapter;
import app.databinding.DashboardFragmentBinding;
import java.util.HashMap;
import androidx.viewpager.widget.ViewPager;
import com.gallavex.mobile.subwayapp03.ui.howitworks.HowItWorksActivity;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import app.hierarchy.ForwardingWrapper;
import java.util.Iterator;
import app.rewards.RewardItemAnalytics;
import android.text.TextUtils;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.DealsListRedDot;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import app.analytics.ConsentChecker;
import location.LocationHelper;
import app.util.CartUtils;
import app.util.DeepLinks;
import app.util.StringUtils;
import app.util.CartUtils2;
import app.util.LaunchDarklyFlags;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GetPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Notifications;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.RewardsListRedDot;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.UpdatePreferences;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.updatePreferenceApiInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOffers;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Discounts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import androidx.browser.customtabs.CustomTabsIntent;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ScanToPayResponse;
import app.loyalty.RewardsPresenter;
import app.util.DateUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.view.MenuItem;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import java.util.Collections;
import app.deals2.PromotionGroupBuilder;
import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyOfferInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction.GetDashboardBoxInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction.GetFullScreenPromoModalWindowBoxInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.DashboardBox;
import app.util.AnalyticsTracker;
import app.util.LocaleUtils;
import app.util.LoyaltyUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import app.hierarchy.CompositeNode;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import app.storeproducts.StoreProductsPresenter;
import app.mvp.BasePresenter.BaseView;

/**
 * Hosts the bottom-navigation screens and wires each child presenter to a navigator that routes
 * its requests to activities, to the view or to the context provider. The child presenters are
 * fields, and the navigators reach them and the view only through static accessors on this class.
 *
 * Presenter for the main navigation host. It routes between child presenters and handles
 * nearest-location lookup and delivery-address saving for the view.
 *
 * Screen-level presenter that forwards most navigation requests to the dashboard presenter. It
 * keeps per-screen state such as the selected tab, banner and loading flags, and loaded
 * promotions.
 */
public class NavigationPresenter extends
		CompositePresenter<NavigationPresenter.NavigationView, NavigationPresenter.ContextProvider> {
    /**
     * This field is static, so it is shared by every instance and outlives any single presenter.
     * getGuestLookUp returns whatever was last stored here, or null if nothing was stored.
     *
     * This is static, so the value is shared by every instance of this presenter rather than held
     * per screen.
     *
     * Static, so the last lookup is shared by every instance and outlives this presenter.
     */
    public static GuestLookUpResponse guestLookUpResponse;

	/**
	 * The first child shown, since onCreate makes it the initial child, and the owner of the
	 * promotion pair that loadPromotions and updateRedDots merge; many navigator callbacks and
	 * public methods below simply delegate to it.
	 */
	public final DashboardPresenter dashboard;
	public final Session session;
	public final Storage storage;
	public final AnalyticsManager analytics;
	/**
	 * Set only in onCreate, to whatever getCurrentChild returns right after
	 * setInitialChild(dashboard); later child switches do not update it.
	 */
	public BasePresenter currentScreen;
	/**
	 * The scan-to-pay child. showPaymentMethod and openPromotions configure it before showing it,
	 * the scan-to-earn navigator sets its payment method on confirmation, and
	 * displayImageFromUrlAsync hands it the finished QR bitmap, or null when the encode or the
	 * stream fails.
	 */
	public ScanToPayPresenter navigationPresenter;
	public String fulfillmentType;
	/**
	 * The deals child: loadPromotions gives it the merged promotion list before showing it,
	 * onResume reloads it when it is current, and loadLoyaltyOffers passes it a rebuilt promotion
	 * pair.
	 */
	public DealsPresenter loadingIndicator;
	/**
	 * Last list handed over by the dashboard's onRewardsPromotionsLoaded. The delayed
	 * loadPreferences reads it when it runs, not when it is scheduled, and getAdobePromotions
	 * returns it.
	 */
	public List<PaydiantPromotion> paydiantPromotions;
	/**
	 * Held for the store menu child, which writes it through setProductGroups and reads it back
	 * through getProductGroups.
	 */
	public List<ProductGroup> productGroups;
	/**
	 * The promo child: loadLaunchPromo hands it the fetched promo window, and onResume calls
	 * onDismissClicked on it whenever it is the current child.
	 */
	public PromoPresenter menuController;
	/**
	 * Together with paydiantPromotionList and cardsConfig, one of the inputs that
	 * createPromoObservable passes to PromotionGroupBuilder each time it is called.
	 */
	public ArrayList<AdobePromotion> adobePromotions2;
	/**
	 * loadLoyaltyOffers replaces this list's contents in place with the guest lookup offers, but
	 * only while the deals child is current and the list is already non-null.
	 */
	public ArrayList<PaydiantPromotion> paydiantPromotionList;
	/**
	 * Host context, read from the navigator's value in onCreate and again at each onResume; the
	 * consent SDK start, onConsentComplete, the tier check and some error callbacks use it, so
	 * they need onCreate to have run.
	 */
	public Context context;
	/**
	 * Passed as screenLoaded to updateDealsRedDot by loadPromotions; while it is false, opening
	 * the deals list sends no deals seen-list update.
	 */
	public boolean dealLoading;
	/**
	 * The promotion pair last delivered to setSubscription by runPendingAction; openPromoDeal
	 * searches it and does nothing while it is still null.
	 */
	public PromotionPair promotionList;
    /**
     * Starts empty and is replaced by the dashboard navigator, filtered by type in onCardsLoaded
     * and unfiltered in onAdobePromotionsLoaded. showRewards hands it to the rewards child, and
     * the consent paths pass it to buildNotifications for the bonus-time check.
     */
    public ArrayList<AdobePromotion> adobePromotions = new ArrayList<>();
	/**
	 * When true at onResume the view gets one onCartUpdated call and the flag flips back to false,
	 * so the notice fires once for each time it is set.
	 */
	public boolean isLoading = false;
	/**
	 * Returned unchanged by the store menu navigator's getImageBaseUrl.
	 */
	public String searchQuery = "";
	/**
	 * While true, loadLaunchPromo does not show a fetched promo and the store menu navigator
	 * answers isMenuSelectionShown with true.
	 */
	public boolean isBannerShown = false;
	public boolean shouldRefresh = true;
	/**
	 * One-shot flag: consumeBackPressed returns it and resets it to false in the same call.
	 */
	public boolean bootstrapped = false;
    public boolean hasPendingDeeplink = false;
	public boolean hasPendingUpdate = false;
	/**
	 * orderPlatform and azurePlatform go to every order, store and preference interaction started
	 * here; snaplogicPlatform serves loadLoyaltyOffers and mboxAbTestPlatform serves
	 * loadLaunchPromo.
	 */
	public final OrderPlatform orderPlatform;
	/**
	 * refreshBottomBar reads isBottomNavStarted and isLaunchScreenCreated from it to decide
	 * whether to load loyalty offers or start the consent SDK.
	 */
	public ActivityLifecycleTracker orderSession;
	public final SnaplogicPlatform snaplogicPlatform;
	public final AzurePlatform azurePlatform;
	public final MBoxABTestPlatform mboxAbTestPlatform;
	/**
	 * The store menu child. findNearestStore and openFulfillmentScreen enable category selection
	 * on it before showing it, and onResume replays the navigator's selected category into it when
	 * it is current.
	 */
	public StoreMenuPresenter fulfillmentHelper;
	public DarPlatform darPlatform;
	/**
	 * Rewards offers last known: updateRedDots stores its offersList argument here and
	 * loadLoyaltyOffers stores the guest lookup offers; showRewards sends them as the rewards seen
	 * list.
	 */
	public List<PaydiantPromotion> availablePromotions;
	public final CategoryPresenter cartPlatform;
	public final ProductDetailsPresenter deeplinkController;
	public final CheckoutPresenter menuHandler;
	public final StoreProductsPresenter favoritesController;
	/**
	 * Passed as showRedDot to sendRewardsRedDot in showRewards, so the rewards seen-list update is
	 * sent only after setHasLoadedMenu(true).
	 */
	public boolean hasLoadedMenu;
	/**
	 * The app.loyalty rewards child, distinct from the app.rewards2 presenter held in
	 * cartController; onChildShown maps this type to tab 3, and onResume calls refreshAll on it
	 * unless the skip flag is set.
	 */
	public final RewardsPresenter analyticsPlatform;
	/**
	 * The scan-to-earn child: shown after a scan-to-pay preference save, and while it is the shown
	 * child onChildShown hides the bottom nav.
	 */
	public ScanToEarnPresenter orderScreen;
	public app.rewards2.RewardsPresenter cartController;
	/**
	 * The missing-points child; its navigator resets it on back and on submit, and the rewards
	 * navigator shows it with the bottom nav hidden.
	 */
	public MissingPointsPresenter cartScreen;
	public AccountPresenter checkoutController;
	/**
	 * couponRepo, couponController and bellaDexIntro get no navigator in refreshChildren; the
	 * store menu navigator's showProductDetail reaches them through the static accessors near the
	 * end of the class.
	 */
	public final DrinksCarouselPresenter couponRepo;
	public final ProductCartPresenter couponController;
	public final BellaDexIntroPresenter bellaDexIntro;
	public PaymentMethodsPresenter cartManager;

	public final LocationPlatform locationPlatform;
	/**
	 * Written and read back by the dashboard navigator through setCardConfig and getCardsConfig,
	 * and passed to createPromoObservable.
	 */
	public CardsConfig cardsConfig;
	/**
	 * Rebuilt from storage's offer URI list on each successful addItemToCart, with the new
	 * proposition guid appended before it is stored back.
	 */
	public ArrayList<String> cartItemIds;
	/**
	 * Set by the dashboard's onCardsLoaded; buildNotifications reads it for the tier level-up and
	 * tier-300 free-chip checks, and a null wallet makes both checks false.
	 */
	public LoyaltyWalletResponse loyaltyWallet;
	/**
	 * applyPromoToggles starts or stops tracking on promoModalController and enables or disables
	 * tooltipController from the two consent checks.
	 */
	public ConsentNavigator promoModalController;
	public LocationProvider tooltipController;

	/**
	 * Only stores the collaborators; several land in fields whose names differ from their
	 * parameters, such as accountPresenter in checkoutController, scanToPayPresenter in
	 * navigationPresenter and promotionFetcher in tooltipController. No child is called here, and
	 * context stays null until onCreate sets it.
	 */
	public NavigationPresenter(NavigationView view,
							   Session session,
							   Storage storage,
							   DashboardPresenter dashboard,
							   ScanToPayPresenter scanToPayPresenter,
							   AccountPresenter accountPresenter,
							   DealsPresenter dealsPresenter,
							   PromoPresenter promoPresenter,
							   AnalyticsManager analytics,
							   OrderPlatform orderPlatform,
							   ActivityLifecycleTracker orderSession,
							   SnaplogicPlatform snaplogicPlatform,
							   AzurePlatform azurePlatform,
							   MBoxABTestPlatform abTestPlatform,
							   ProductDetailsPresenter deeplinkController,
							   StoreMenuPresenter fulfillmentHelper,
							   CategoryPresenter cartPlatform,
							   CheckoutPresenter menuHandler,
							   StoreProductsPresenter rewardsFavoritesPresenter,
							   RewardsPresenter rewardsPresenter,
							   DrinksCarouselPresenter couponRepo,
							   ProductCartPresenter couponController,
							   BellaDexIntroPresenter bellaDexIntroPresenter,
							   ScanToEarnPresenter orderScreen,
							   MissingPointsPresenter cartScreen,
							   LocationPlatform locationPlatform,
							   PaymentMethodsPresenter cartManager,
							   app.rewards2.RewardsPresenter cartController,
							   DarPlatform darPlatform,
							   ConsentNavigator promotionController,
							   LocationProvider promotionFetcher) {
		super(view);
		this.dashboard = dashboard;
		this.session = session;
		this.storage = storage;
		this.analytics = analytics;
		this.loadingIndicator = dealsPresenter;
		this.navigationPresenter = scanToPayPresenter;
		this.menuController = promoPresenter;
		this.orderPlatform = orderPlatform;
		this.orderSession = orderSession;
		this.snaplogicPlatform = snaplogicPlatform;
		this.azurePlatform = azurePlatform;
		this.mboxAbTestPlatform = abTestPlatform;
		this.cartPlatform = cartPlatform;
		this.deeplinkController = deeplinkController;
		this.checkoutController = accountPresenter;
		this.fulfillmentHelper = fulfillmentHelper;
		this.menuHandler = menuHandler;
		this.favoritesController = rewardsFavoritesPresenter;
		this.analyticsPlatform = rewardsPresenter;
		this.couponRepo = couponRepo;
		this.couponController = couponController;
		bellaDexIntro = bellaDexIntroPresenter;
		this.cartController = cartController;
		this.orderScreen = orderScreen;
		this.locationPlatform = locationPlatform;
		this.cartManager = cartManager;
		this.cartScreen = cartScreen;
		this.darPlatform = darPlatform;
		tooltipController = promotionFetcher;
		promoModalController = promotionController;

	}

	/**
	 * Maps each promotion to its getOfferPLUForAnalytics value in list order, keeping nulls as
	 * they come, so two promotions give two entries; a null list gives a fresh empty list.
	 * buildNotifications uses this for the new-rewards list it hands the view.
	 */
	public final List<String> collectOfferPlus(List<PaydiantPromotion> promotionList) {
		List<String> offerList = new ArrayList<>();

		if(promotionList != null) {
			for (PaydiantPromotion offer : promotionList) {
				offerList.add(offer.getOfferPLUForAnalytics());
			}
		} else {
			return new ArrayList<>();
		}
		return offerList;
	}

	// Renders the content as a QR code: black modules on the given background colour.
	public static Bitmap generateQrBitmap(
			String content, int width, int height, int backgroundColor, String format
	) {
		BitMatrix matrix;
		try {
			// An argument the writer rejects or a WriterException returns null instead of
			// throwing; displayImageFromUrlAsync then passes that null on to showQrCode.
			matrix = new com.google.zxing.MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, null);
		} catch (IllegalArgumentException | WriterException e) {
			return null;
		}
		int matrixWidth = matrix.getWidth();
		int matrixHeight = matrix.getHeight();
		// The pixel array follows the matrix's own size, which also sets the bitmap size, and is
		// filled row by row: row y starts at y * matrixWidth, so in a 200-wide matrix the module
		// at x 3, y 2 lands at index 403.
		int[] pixels = new int[matrixWidth * matrixHeight];
		for (int y = 0; y < matrixHeight; y++) {
			int offset = y * matrixWidth;
			for (int x = 0; x < matrixWidth; x++) {
				pixels[offset + x] = matrix.get(x, y) ? -16777216 : backgroundColor;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
		// setPixels copies the whole array with a stride equal to the width, matching the
		// row-major layout filled above.
		bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
		return bitmap;
	}

	/**
	 * The contract the hosting screen fulfils. Several navigators call getActivity() on it and
	 * then read intent extras or launch activities, so it must be attached whenever a navigator
	 * callback can fire.
	 *
	 * Interface for view to implement.
	 *
	 * View contract driven by this presenter. It includes QuickAddonView, so every navigation view
	 * must also render quick add-ons.
	 */
	public interface NavigationView extends ErrorHandler, BaseView, QuickAddonView {

		void hideLoading();

		/**
		 * Called by handlePromoClick before the click is tracked and its link routed.
		 */
		void showPromoModal(NewPromoModalWindow promoModal, PopupWindow popupWindow);

		/**
		 * buildNotifications fills these with the birthday date, the free-chip date, the
		 * new-reward PLU list, the bonus-time expiry date and the first bonus-time promotion, in
		 * that order.
		 */
		void showInAppNotifications(ArrayList<InAppNotification> inAppNotifications, String adobeScreenName, String adobeActivityName, List<String> adobeBtnUrls, String adobeDeepityImage, AdobePromotion adobePromotion);

		/**
		 * Called after a save under the deals_list_red_dot key succeeds.
		 */
		void onRedDotCleared();

		/**
		 * setOnboardingSeen calls this on success and on both error paths.
		 */
		void clearNotifications();

		/**
		 * Called after a save under the rewards_list_red_dot key succeeds.
		 */
		void dismissTutorial();

		/**
		 * updateRedDots drives this for the deals side: it ends true when a loaded offer is
		 * missing from the deals seen list or no seen list exists, false when every offer was
		 * found or none are loaded.
		 */
		void setLoading(boolean loading);

		void onOffersRefreshed();

		void showLoading();

		/**
		 * Receives the index kept in currentTabIndex: 0 dashboard, 1 deals, 2 store menu, 3
		 * rewards, 4 account, as onChildShown assigns them.
		 */
		void selectTab(int index);

		/**
		 * updateProfileHeader passes the upper-cased initials here.
		 */
		void showMessage(String message);

		void hideProgress();

		void dismissPromo();

		void setUserName(String loyaltyName);

		void setUserEmail(String userEmail);

		void onDealsRefreshed();

		void onCartLoaded();

		void onCartUpdated();

		void showCartUpdated();

		void showPromo(NewPromoModalWindow promotionResponse);

		/**
		 * updateRedDots drives this for the rewards side, ending true when a rewards offer is
		 * missing from the rewards seen list and false when there are no rewards offers.
		 */
		void setBottomBarVisible(boolean bottomBarVisible);

		void hideBag();

		/**
		 * addItemToCart's error path passes the item position here when the error carries no
		 * message.
		 */
		void showCartQuantity(int i);

		void hideBottomNav();

		/**
		 * The callback runs when the member confirms the closed-store message.
		 */
		void showCartError(ConfirmCallback callback);

		void openUrl(String url);

		/**
		 * onChildShown calls this for the deals, store menu, rewards and account children, but not
		 * for the dashboard.
		 */
		void onOrderStarted();

		void showBottomNav();

		/**
		 * When true, onBackPressed only reselects the remembered tab and skips the base handling.
		 */
		boolean isAttached();

		Activity getActivity();

		void showLoyaltyOnboarding(LoyaltyOnboarding tutorialModel);

		/**
		 * Passed to the cart update CartUtils runs after a region mismatch in addItemToCart.
		 */
		ProgressDialog getCartView();

        void showBag();

        void showScanCode();

        /**
         * Called when showMenuCategories finds no in-stock product with the requested id.
         */
        void onProductNotFound();
	}

	/**
	 * Builds a fresh promo pair from the current promotion fields and stores it in promotionList
	 * for openPromoDeal; pendingAction is the Runnable form of this call.
	 */
	private void runPendingAction() {
		// The promo observable is subscribed with scheduler choices taken from rx.android.schedulers.AndroidSchedulers and rx.schedulers.Schedulers.
		// The result is handed to setSubscription, and any failure is only logged.
		createPromoObservable()
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.subscribe(this::setSubscription, NavigationPresenter::logDealsError);
	}

	/**
	 * Error sink for the promo streams; only the throwable's message is logged and no view state
	 * changes.
	 */
	public static void logDealsError(Throwable throwable) {
		Logger.error("Error getting deals results: %s", throwable
				.getMessage());
	}

	/**
	 * Each run builds and stores a new promo pair through runPendingAction.
	 */
	public Runnable pendingAction = () -> runPendingAction();
	/**
	 * Remembered tab: onChildShown and some navigator callbacks set it, restoreSelectedTab
	 * reselects it, and trackNavigationTap reads it to name the page a tap came from.
	 */
	public int currentTabIndex = 0;

	/**
	 * With modifier options present, the loop leaves the display name of the build's last
	 * translation (translations en then fr give the fr name) or an empty string if there are none;
	 * the build must be non-null. Otherwise the translated name of the add-on at position is used,
	 * or an empty string when it is null. addCustomizedItemToCart uses the result as the cart item
	 * name.
	 */
	public final String resolveItemName(int position, List<QuickAddonData> recommendationList,
				 MasterProductGroupItem productGroupItem, List<ModifierOptions> modifierOptionsList) {
		String itemName = "";
		if (modifierOptionsList != null && !modifierOptionsList.isEmpty()) {
			if ((productGroupItem.getBuild().getTranslations() != null) && (!productGroupItem
					.getBuild().getTranslations().isEmpty())) {
				for (int paramName = 0; paramName < productGroupItem.getBuild()
						.getTranslations().size(); paramName++) {
					itemName = productGroupItem.getBuild().getTranslations()
							.get(paramName).displayName;
				}
			}
		} else {
			itemName = String.format("%s", (recommendationList.get(position)
					.getMasterProductDetailsResponse().getTranslatedName() != null) ?
					recommendationList.get(position).getMasterProductDetailsResponse()
							.getTranslatedName() : "");
		}
		return itemName;
	}

	/**
	 * showCartUpdated runs on every back press. With the view attached, the remembered tab is
	 * reselected and false is returned without the base handling; otherwise the base handling
	 * decides the result, after the app.rewards2 case below switches the screen.
	 */
	@Override
	public boolean onBackPressed() {
		getView().showCartUpdated();

		if (getView().isAttached()) {
			restoreSelectedTab();
			return false;
		} else {
			// Leaving the scan details screen goes back to orderScreen with no transition
			// direction. The refresh is started and the bottom nav shown before the transition.
			if (getCurrentChild() instanceof app.rewards2.RewardsPresenter) {
				orderScreen.startRefresh();
				getView().showBottomNav();
				showChild(orderScreen, TransitionHelper.Direction.NONE);
			}
			return super.onBackPressed();
		}
	}
    /**
     * Records the reward-item-added analytics event in addItemToCart's success path.
     */
    public RewardItemAnalytics cartUpdater = new RewardItemAnalytics();

    /**
     * Declares one local navigator class per child and attaches a new instance with attachSupport,
     * in order: dashboard, scan to pay, product details, deals, promo, scan to earn, missing
     * points, payment methods, account, store menu, rewards. Each class extends ForwardingWrapper
     * around this presenter's navigator, taken when the instance is built, so getNavigator must
     * already answer; overridden methods reach the view, storage and fields through
     * NavigationPresenter.this.
     */
    @Override
    public void refreshChildren() {
        // Dashboard navigator. Many methods launch screens from the view's activity with storage's
        // has-item-in-cart flag; the rest read intent extras, keep promotion data on this
        // presenter or switch tabs.
        class DashboardCallback extends ForwardingWrapper implements DashboardPresenter.DashboardNavigator {
            public DashboardCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            /**
             * Adobe promotions are filtered by type through storage before being kept, while the
             * wallet is kept as given for the tier checks. The dashboard reloads favourites only
             * when storage's onboarding flag is set and the dashboard is still the current child.
             */
            @Override
            public void onCardsLoaded(ArrayList<AdobePromotion> adobePromotion, LoyaltyWalletResponse loyaltyWallet) {
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.adobePromotions =
                        CartUtils.filterPromotionsByType(presenter.storage, adobePromotion);
                NavigationPresenter.this.loyaltyWallet = loyaltyWallet;
                if (NavigationPresenter.this.storage.isOnBoardingFlag()) {
                    NavigationPresenter.this.refreshDashboardIfVisible();
                }
            }

            /**
             * Reads the deeplink-handling extra without removing it, so every call gives the same
             * answer; a missing extra means false.
             */
            @Override
            public boolean shouldShowBanner() {
                return NavigationPresenter.this.getView().getActivity()
                        .getIntent().getBooleanExtra("should_handle_deeplink", false);
            }

            @Override
            public void openStoreFinderForFavoriteItemWithValue(FreshFavoriteItem.FavoriteItem favoriteItem, String deliveryMode,
                    DashboardPresenter dashboardPresenter) {
                StoreFinderActivity.startWithFavoriteFromDashboard(
                        NavigationPresenter.this.getView().getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), favoriteItem,
                        deliveryMode, dashboardPresenter);
            }

            /**
             * The promotion list is ignored: tab 1 is selected and remembered, then showRewards
             * sends the rewards seen list and shows the rewards child.
             */
            @Override
            public void onPromotionsLoaded(ArrayList<BasePromotion> promo) {
                NavigationPresenter.this.currentTabIndex = 1;
                NavigationPresenter.this.getView().selectTab(1);
                NavigationPresenter.this.showRewards();
            }

            /**
             * Selects and remembers tab 3, then shows the dashboard; navigateToDashboardScreen
             * refreshes the bag button before the switch.
             */
            public void onAccountSelected() {
                NavigationPresenter.this.currentTabIndex = 3;
                NavigationPresenter.this.getView().selectTab(3);
                NavigationPresenter.this.navigateToDashboardScreen();
            }

            @Override
            public void openStoreFinderWithCart(FreshFavoriteItem.FavoriteItem favoriteItem) {
                StoreFinderActivity.startWithCartFlag(
                        NavigationPresenter.this.getView().getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart());
            }

            /**
             * Not removed after reading, unlike the menu and cart-invalid extras; null when the
             * intent has no such extra.
             */
            @Override
            public String getPendingDeeplink() {
                return NavigationPresenter.this.getView().getActivity()
                        .getIntent().getStringExtra("deeplink_uri");
            }

            /**
             * Opens the URL in a custom tab with the green and dark-green toolbar colours for one
             * colour scheme and slide animations both ways; the deals and promo openUrl methods
             * and openUrlInCustomTab repeat the same builder steps.
             */
            @Override
            public void openDeeplink(String url) {
                Activity activity = NavigationPresenter.this.getView()
                        .getActivity();
                Uri uri = Uri.parse(url);
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                builder.setColorSchemeParams(2, new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.green))
                        .setSecondaryToolbarColor(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.darkgreen)).build());
                builder.setStartAnimations(activity, com.gallavex.mobile.emea.tuki.R.anim.slide_in_right,
                        com.gallavex.mobile.emea.tuki.R.anim.slide_out_right);
                builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                builder.build().launchUrl(activity, uri);
            }

            public void openStoreFinderWithTab(String locationName, boolean enableDelivery, int startTabIndex, int location) {
                StoreFinderActivity.startWithProductGroup(
                        NavigationPresenter.this.getView().getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), locationName,
                        enableDelivery, startTabIndex, location);
            }

            public void openStoreFinderWithSearch(String query) {
                StoreFinderActivity.startFromBottomNav(
                        NavigationPresenter.this.getView().getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), query);
            }

            public void openStoreFinderWithPosition(int leftPosition, int categoryIndex, boolean hasCookies, String locationId) {
                StoreFinderActivity.startWithBestSeller(
                        NavigationPresenter.this.getView().getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), leftPosition,
                        categoryIndex, hasCookies, locationId);
            }

            @Override
            public void openStoreFinderWithDeeplink(String locationName, boolean enableDelivery, String locationId) {
                StoreFinderActivity.startWithDeeplinkAndCurbside(
                        NavigationPresenter.this.getView()
                                .getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), locationName,
                        enableDelivery, false, locationId);
            }

            /**
             * Read and then removed, so the extra acts once: an intent started with it set to true
             * answers true on the first call and false on every later one.
             */
            @Override
            public boolean shouldNavigateToMenu() {
                boolean navigateToMenu = NavigationPresenter.this.getView()
                        .getActivity().getIntent().getBooleanExtra("navigate_to_menu", false);
                NavigationPresenter.this.getView().getActivity()
                        .getIntent().removeExtra("navigate_to_menu");
                return navigateToMenu;
            }

            /**
             * A granted permission answers the callback at once. Otherwise a state event is
             * tracked and the callback is parked on the navigator; when a rationale should be
             * shown, the callback is told denied immediately and no system request is made, else
             * the system request goes out with code 100.
             */
            @Override
            public void requestLocationPermission(DashboardPresenter.PresenterCallback callback) {
                if (isLocationPermissionGranted()) {
                    callback.onPermissionGranted("android.permission.ACCESS_FINE_LOCATION");
                } else {
                    NavigationPresenter.this.analytics
                            .track(new AnalyticsDataModelBuilder().setExcelId("009")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .setTrackingLabel("location:find your restaurant")
                            .addPageName("location:find your restaurant:allow location access").addSection("location"), 1);
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            NavigationPresenter.this.getView()
                                    .getActivity(),
                            "android.permission.ACCESS_FINE_LOCATION")) {
                        NavigationPresenter.this.getNavigator()
                                .setPendingPermissionRequest(callback);
                        callback.onPermissionDenied("android.permission.ACCESS_FINE_LOCATION");
                        return;
                    }
                    NavigationPresenter.this.getNavigator()
                            .setPendingPermissionRequest(callback);
                    ActivityCompat.requestPermissions(
                            NavigationPresenter.this.getView()
                                    .getActivity(),
                            new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
                }
            }

            @Override
            public void openStoreFinderWithAdobePromotion(String locationName, boolean enableDelivery, boolean hasCookies,
                    AdobePromotion adobePromotion) {
                StoreFinderActivity.startWithAdobePromotion(
                        NavigationPresenter.this.getView()
                                .getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), locationName,
                        hasCookies, false, adobePromotion);
            }

            @Override
            public void openStoreFinderForFavoriteItem(FreshFavoriteItem.FavoriteItem favoriteItem,
                    DashboardPresenter dashboardPresenter) {
                StoreFinderActivity.startWithFavoriteSummaryFromDashboard(
                        NavigationPresenter.this.getView().getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), favoriteItem,
                        dashboardPresenter);
            }

            /**
             * The replacement launch, with firstStart false, is issued before finish is called on
             * the current activity.
             */
            @Override
            public void restartDashboard() {
                BaseBottomNavActivity.launchWithFirstStart(
                        NavigationPresenter.this.getView().getActivity(), false);
                NavigationPresenter.this.getView().getActivity().finish();
            }

            /**
             * A Paydiant promotion wins when both are given, and the Adobe one opens with an empty
             * location name; with both null nothing opens.
             */
            @Override
            public void openPromotion(PaydiantPromotion paydiantPromotion, AdobePromotion adobePromotion,
                    boolean hasCookies) {
                if (paydiantPromotion != null) {
                    StoreFinderActivity.startWithPaydiantPromotion(
                            NavigationPresenter.this.getView()
                                    .getActivity(),
                            NavigationPresenter.this.storage.getHasItemInCart(), paydiantPromotion,
                            hasCookies, false, NavigationPresenter.this.storage.getFulfillmentType(),
                            false);
                } else if (adobePromotion != null) {
                    StoreFinderActivity.startWithDeeplinkAndPromotion(
                            NavigationPresenter.this.getView()
                                    .getActivity(),
                            NavigationPresenter.this.storage.getHasItemInCart(), "", adobePromotion);
                }
            }

            /**
             * One-shot like shouldNavigateToMenu: the cart-invalid extra is read and removed in
             * the same call.
             */
            @Override
            public boolean shouldShowCartInvalid() {
                boolean cartInvalid = NavigationPresenter.this.getView()
                        .getActivity().getIntent().getBooleanExtra("is_cart_invalid", false);
                NavigationPresenter.this.getView().getActivity()
                        .getIntent().removeExtra("is_cart_invalid");
                return cartInvalid;
            }

            /**
             * The product details child is primed with the tab, position and name before
             * OrderActivity opens the best-seller screen with the same values.
             */
            public void openMenuCategory(int startTabIndex, int leftPosition, String locationName) {
                NavigationPresenter.orderMenuPresenterOf(NavigationPresenter.this).setProduct(startTabIndex, leftPosition,
                        locationName);
                NavigationPresenter.orderMenuPresenterOf(NavigationPresenter.this).setProductName(locationName);
                OrderActivity.openBestSeller(
                        NavigationPresenter.this.getView().getActivity(),
                        startTabIndex, leftPosition, true, locationName);
            }

            /**
             * Applies preferences to paydiantPromotions as it stands when the delayed call runs; a
             * null field sends null offers.
             */
            private void loadPreferences() {
                applyPreferences((ArrayList<PaydiantPromotion>) NavigationPresenter.this.paydiantPromotions);
            }

            public void onBack() {}

            @Override
            public void onRefreshRequested() {
                NavigationPresenter.this.refreshDashboard();
            }

            @Override
            public void openCurrentOrderDetail(String orderNumber, boolean hasCookies, String locationName, boolean isActive) {
                CurrentOrderDetailActivity.startWithInProgressCheck(
                        NavigationPresenter.this.getView().getActivity(),
                        orderNumber, false, isActive);
            }

            /** The home's order status area: a tile for each order in progress, which opens it. */
            @Override
            public void onDataRefreshed() {
                // The dashboard's view must be a DashboardView, since its binding is read directly
                // here.
                DashboardFragmentBinding binding = ((DashboardView) dashboard.getView()).binding;
                // Cart ids are copied once from the summary map's keys, so the adapter's id list
                // stays fixed while getCartSummaries below reads the live map on each call; their
                // order is the map's iteration order.
                List<String> cartIds = new ArrayList<>(dashboard.getOrderSummaries().keySet());
                // the binding's pending first pass (no banner: the card hidden) runs before the card is shown
                binding.executePendingBindings();
                // The order card is hidden when no order is in progress and shown otherwise; each
                // refresh replaces the pager's adapter with a new one.
                binding.menuCard.setVisibility(cartIds.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
                ((ViewPager) binding.getRoot().findViewById(R.id.order_inprogress_recycler)).setAdapter(new OrderInProgressAdapter(
                        dashboard, binding, cartIds, new OrderInProgressAdapter.CartSummaryCallback() {
                    @Override
                    public void onNotificationCleared(boolean b, String cartId, int position) {
                    }

                    @Override
                    public HashMap<String, OrderFreshCartSummaryResponse> getCartSummaries() {
                        return dashboard.getOrderSummaries();
                    }
                }));
            }

            /**
             * Uses the activity passed in rather than the view's activity, unlike the other store
             * finder launches here.
             */
            @Override
            public void openStoreFinderWithAddress(Activity activity, String label, String detail, double latitude,
                    double longitude, Address address) {
                StoreFinderActivity.startWithErrorMessage(activity, latitude, longitude, address, false, false, true, label,
                        detail);
            }

            @Override
            public void openStoreFinder() {
                StoreFinderActivity.startPlain(
                        NavigationPresenter.this.getView().getActivity());
            }

            @Override
            public void onAdobePromotionsLoaded(ArrayList<AdobePromotion> adobePromotionData) {
                NavigationPresenter.this.adobePromotions = adobePromotionData;
            }

            /**
             * Checks fine location only, the same permission requestLocationPermission asks for.
             */
            @Override
            public boolean isLocationPermissionGranted() {
                return ContextCompat.checkSelfPermission(
                        NavigationPresenter.this.getView().getActivity(),
                        "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            }

            /**
             * Not removed after reading, so it answers the same for as long as the intent keeps
             * the extra.
             */
            @Override
            public boolean isFirstStart() {
                return NavigationPresenter.this.getView().getActivity()
                        .getIntent().getBooleanExtra("firstStart", false);
            }

            /**
             * A null list passes null offers to updateRedDots, which then turns the rewards side
             * off through setBottomBarVisible(false); a non-null list is first reduced to
             * unexpired S&D and Non S&D offers sorted by expiration.
             */
            public void applyPreferences(ArrayList<PaydiantPromotion> results) {
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.updateRedDots(
                        presenter.storage.getGetPreferencesResponse(),
                        results != null ? NavigationPresenter.this.filterAndSortPromotions(results) : null);
            }

            @Override
            public void openMenuScreen() {
                OrderActivity.restartOrder(
                        NavigationPresenter.this.getView().getActivity());
            }

            @Override
            public void openOrder() {
                OrderActivity.startOrder(
                        NavigationPresenter.this.getView().getActivity());
            }

            /**
             * The argument is not read: the task posted to the main looper runs half a second
             * later and reads paydiantPromotions then, so only what onRewardsPromotionsLoaded
             * stored by that time is applied.
             */
            @Override
            public void onPaydiantPromotionsLoaded(List<PaydiantPromotion> list) {
                // Give pending promotions time to settle before applying preferences.
                new Handler(Looper.getMainLooper()).postDelayed(() -> loadPreferences(), 500L);
            }

            @Override
            public void openCheckoutCart() {
                OrderActivity.openCheckoutCart(
                        NavigationPresenter.this.getView().getActivity());
            }

            @Override
            public void openLoyalty(boolean hasCookies, boolean enableDelivery, int startTabIndex, String locationName,
                    DashboardView.TokenState tokenState) {
                LoyaltyActivity.start(
                        NavigationPresenter.this.getView().getActivity(),
                        enableDelivery, startTabIndex, locationName, tokenState);
            }

            @Override
            public CardsConfig getCardsConfig() {
                return NavigationPresenter.this.cardsConfig;
            }

            @Override
            public Session getSession() {
                return NavigationPresenter.this.session;
            }

            /**
             * Each call builds a new observable from the current promotion fields and cards config
             * rather than reusing an earlier one.
             */
            @Override
            public rx.Observable<PromotionPair> getOrderFlow() {
                return NavigationPresenter.this.createPromoObservable();
            }

            @Override
            public boolean shouldUpdateDeviceId() {
                return NavigationPresenter.this.getView().getActivity()
                        .getIntent().getBooleanExtra("", false);
            }

            @Override
            public void onRewardsPromotionsLoaded(ArrayList<PaydiantPromotion> models) {
                NavigationPresenter.this.paydiantPromotions = models;
            }

            @Override
            public void setCardConfig(CardsConfig cardsConfig) {
                NavigationPresenter.this.cardsConfig = cardsConfig;
            }

            @Override
            public void openMenu() {
                OrderActivity.restartOrder(
                        NavigationPresenter.this.getView().getActivity());
            }

            @Override
            public void openOrderForResult() {
                OrderActivity.startOrder(
                        NavigationPresenter.this.getView().getActivity());
            }

            @Override
            public Object getActivity() {
                return NavigationPresenter.this.getView().getActivity();
            }

            @Override
            public void openDealDetail(BasePromotion promotion, int itemCode) {
                NavigationPresenter.this.getNavigator()
                        .openDeal(promotion, itemCode);
            }

            /** The deals tab, as when the member picks it. */
            @Override
            public void openDealsList() {
                NavigationPresenter.this.loadPromotions();
            }
        }
        dashboard.attachSupport(new DashboardCallback());
        // Scan-to-pay navigator: certificate, offer and refresh queries go to the ContextProvider
        // navigator, and a payment request becomes a QR bitmap drawn off the main thread.
        class CertificatesCallback extends ForwardingWrapper implements ScanToPayPresenter.CartView {
            public CertificatesCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            @Override
            public void refreshRewards() {
                NavigationPresenter.this.getNavigator()
                        .refreshCertificates();
            }

            @Override
            public void dismissView() {
                NavigationPresenter.this.getNavigator().onBack();
            }

            @Override
            public void showAppliedRewards(List<Certificate> certificates, List<PaydiantPromotion> paydiantPromotions) {
                NavigationPresenter.this.getNavigator()
                        .openRewardSelection(certificates, paydiantPromotions);
            }

            @Override
            public ArrayList<Certificate> getCertificatesInCart() {
                return NavigationPresenter.this.getNavigator()
                        .getSelectedRewards();
            }

            /**
             * The four values become QR content, width, height and background colour in
             * requestPaymentFor, so locationName is the encoded text.
             */
            @Override
            public void sendPaymentRequest(String locationName, int firstValue, int secondValue, int certificatesToApply) {
                NavigationPresenter.requestPaymentFor(NavigationPresenter.this, locationName, firstValue, secondValue,
                        certificatesToApply);
            }

            /**
             * Reports busy while the navigator's skip-rewards-refresh flag is set; the
             * missing-points openUrl sets it and every onResume clears it.
             */
            @Override
            public boolean isBusy() {
                return NavigationPresenter.this.getNavigator()
                        .shouldSkipRewardsRefresh();
            }

            public void clearCertificates() {
                NavigationPresenter.this.getNavigator()
                        .clearLoyaltyFlag();
            }

            @Override
            public ArrayList<RewardOffer> getRewardOffers() {
                return NavigationPresenter.this.getNavigator()
                        .getAllOffersAndRewards();
            }

            @Override
            public List<PaydiantPromotion> getPromotionsInCart() {
                return NavigationPresenter.this.getNavigator()
                        .getSelectedOffers();
            }

            @Override
            public Object getActivity() {
                return NavigationPresenter.this.getView().getActivity();
            }
        }
        navigationPresenter.attachSupport(new CertificatesCallback());
        // Product details navigator: most queries return fixed defaults (not editable, not in edit
        // mode, no rounding rules, category 0) and most actions do nothing; cart, loading,
        // keyboard, checkout and store finder requests are forwarded.
        class ProductDetailsCallback extends ForwardingWrapper implements ProductDetailsPresenter.ProductDetailsView {
            public ProductDetailsCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            @Override
            public boolean isEditMode() {
                return false;
            }

            @Override
            public List<RoundingRule> getRoundingRules() {
                return null;
            }

            @Override
            public void navigateToCart() {
                OrderActivity.startOrder(
                        NavigationPresenter.this.getView()
                                .getActivity());
            }

            @Override
            public String getStoreCountry() {
                return NavigationPresenter.this.storage.getStoreCountry();
            }

            @Override
            public void navigateBack() {}

            @Override
            public int getCategoryId() {
                return 0;
            }

            @Override
            public boolean isEditable() {
                return false;
            }

            @Override
            public void setPrice(double offerPointBalance) {}

            public void openStoreFinder(String fulfillmentType, boolean enableDelivery, String locationId) {}

            public void onAddedToCart() {}

            public void onCustomize() {}

            public void onNutritionShown() {}

            @Override
            public void dismiss() {}

            @Override
            public void addToCart(MasterProductGroupItem item, List<ModifierOptions> selectedOptions,
                    OrderFreshCartSummaryResponse.Combo combo, boolean isKioskUser, Integer storeId, String locationName,
                    String locationId, int quantity) {}

            @Override
            public void showWarnings(ArrayList<String> upsellItemGuids) {}

            @Override
            public boolean isLoggedIn() {
                return NavigationPresenter.this.isLoggedIn();
            }

            @Override
            public void clearSelections() {}

            /**
             * The delivery-tab request, handled as the store menu's showDeliveryTab: the store
             * finder opens with the same three values.
             */
            @Override
            public void showMessage(String locationName, boolean enableDelivery, String locationId) {
                NavigationPresenter.this.getNavigator()
                        .openStoreFinder(locationName, enableDelivery, locationId);
            }

            /**
             * Pops the child stack back to the checkout child held in menuHandler.
             */
            @Override
            public void returnToCheckout() {
                NavigationPresenter.this.popBackTo(NavigationPresenter.this.menuHandler);
            }

            @Override
            public void hideSecondaryLoading() {
                NavigationPresenter.this.getView().hideProgress();
            }

            @Override
            public void showLoading() {
                NavigationPresenter.this.getView().showLoading();
            }

            @Override
            public void hideLoading() {
                NavigationPresenter.this.getView().hideLoading();
            }

            /**
             * Without an input method service or a focused view nothing happens; otherwise the
             * soft keyboard is hidden from the focused view's window.
             */
            @Override
            public void hideKeyboard() {
                Activity activity = NavigationPresenter.this.getView().getActivity();
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public Object getActivity() {
                return NavigationPresenter.this.getView()
                        .getActivity();
            }
        }
        deeplinkController.attachSupport(new ProductDetailsCallback());
        // Deals navigator: store finder, menu and URL launches use the view's activity, while deal
        // selection, promotion handling and dialog closing go to the ContextProvider navigator and
        // the dashboard.
        class DealsCallback extends ForwardingWrapper implements DealsPresenter.DealsNavigator {
            public DealsCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            @Override
            public void openStoreFinderForDeal(String locationName, boolean enableDelivery, boolean hasCookies,
                    AdobePromotion adobePromotion) {
                StoreFinderActivity.startWithAdobePromotion(
                        NavigationPresenter.this.getView().getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), locationName,
                        hasCookies, false, null);
            }

            @Override
            public void openUrl(String url) {
                Activity activity = NavigationPresenter.this.getView()
                        .getActivity();
                Uri uri = Uri.parse(url);
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                builder.setColorSchemeParams(2, new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.green))
                        .setSecondaryToolbarColor(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.darkgreen)).build());
                builder.setStartAnimations(activity, com.gallavex.mobile.emea.tuki.R.anim.slide_in_right,
                        com.gallavex.mobile.emea.tuki.R.anim.slide_out_right);
                builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                builder.build().launchUrl(activity, uri);
            }

            @Override
            public void openStoreFinder(String locationName, boolean enableDelivery, String locationId) {
                StoreFinderActivity.startWithDeeplinkAndCurbside(
                        NavigationPresenter.this.getView()
                                .getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), locationName,
                        enableDelivery, false, locationId);
            }

            @Override
            public void openStoreFinderForPromotion(String locationName, boolean enableDelivery, boolean hasCookies,
                    AdobePromotion adobePromotion) {
                StoreFinderActivity.startWithAdobePromotion(
                        NavigationPresenter.this.getView().getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), locationName,
                        hasCookies, false, adobePromotion);
            }

            @Override
            public void closeDialogs() {
                NavigationPresenter.this.dashboard.closeDialogs();
            }

            @Override
            public void onBack() {}

            @Override
            public void openMenuForPromotion(String adobePromotionId) {
                OrderActivity.openUpsellDeeplink(
                        NavigationPresenter.this.getView().getActivity(),
                        adobePromotionId, false);
            }

            @Override
            public void openPromotion(BasePromotion promotion, app.elrinex.PromoDetailsPresenter.PendingOfferAction second, int promotionId) {
                NavigationPresenter.this.getNavigator()
                        .openDeal(promotion, promotionId);
            }

            /**
             * The URL is not read; refreshDashboard reloads favourites only if the dashboard is
             * the current child, and does nothing otherwise.
             */
            @Override
            public void onDealsReload(String url) {
                NavigationPresenter.this.refreshDashboard();
            }

            @Override
            public boolean isEmbedded() {
                return false;
            }

            @Override
            public void onPromotionSelected(PaydiantPromotion paydiantPromotion, AdobePromotion adobePromotion,
                    boolean hasCookies) {
                NavigationPresenter.this.getNavigator()
                        .handlePromotion(paydiantPromotion, adobePromotion, hasCookies);
            }
        }
        loadingIndicator.attachSupport(new DealsCallback());
        // Promo navigator: closing dismisses the promo in the view, deal links go to the
        // dashboard's deeplink handling, and the promotion stream is a new promo observable.
        class PromoCallback extends ForwardingWrapper implements PromoPresenter.PromoView {
            public PromoCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            @Override
            public void openUrl(String url) {
                Activity activity = NavigationPresenter.this.getView()
                        .getActivity();
                Uri uri = Uri.parse(url);
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                builder.setColorSchemeParams(2, new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.green))
                        .setSecondaryToolbarColor(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.darkgreen)).build());
                builder.setStartAnimations(activity, com.gallavex.mobile.emea.tuki.R.anim.slide_in_right,
                        com.gallavex.mobile.emea.tuki.R.anim.slide_out_right);
                builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                builder.build().launchUrl(activity, uri);
            }

            @Override
            public void onClose() {
                NavigationPresenter.this.dismissPromo();
            }

            @Override
            public void onBack() {}

            @Override
            public void openDeals(String url) {
                NavigationPresenter.openDealsFor(NavigationPresenter.this, url);
            }

            @Override
            public void dismissDialog() {
                NavigationPresenter.this.dashboard.closeDialogs();
            }

            @Override
            public rx.Observable<PromotionPair> getPromotionsStream() {
                return NavigationPresenter.this.createPromoObservable();
            }
        }
        menuController.attachSupport(new PromoCallback());
        // Scan-to-earn navigator: a confirmed payment is set on the scan-to-pay child before it is
        // shown with a forward transition; dismissing returns to the dashboard without a
        // transition.
        class PaymentMethodsCallback extends ForwardingWrapper implements ScanToEarnPresenter.Navigator {
            public PaymentMethodsCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            @Override
            public void onPaymentConfirmed(PaymentMethod selectedPayment) {
                NavigationPresenter.this.navigationPresenter.setSelectedPaymentMethod(selectedPayment);
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showChild(presenter.navigationPresenter, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void dismiss() {
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showChild(presenter.dashboard, TransitionHelper.Direction.NONE);
            }
        }
        orderScreen.attachSupport(new PaymentMethodsCallback());
        // Missing-points navigator: back and submit behave the same, resetting the screen and
        // showing the bottom nav before the switch; reload refreshes the dashboard.
        class MissingPointsCallback extends ForwardingWrapper implements MissingPointsPresenter.MissingPointsNavigator {
            public MissingPointsCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            @Override
            public void onBack() {
                // The bottom nav is shown again before the screen switch.
                NavigationPresenter.this.cartScreen.reset();
                NavigationPresenter.this.getView().showBottomNav();
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showChild(NavigationPresenter.missingPointsScreenOf(presenter), TransitionHelper.Direction.NONE);
            }

            @Override
            public void onSubmitted() {
                NavigationPresenter.this.cartScreen.reset();
                NavigationPresenter.this.getView().showBottomNav();
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showChild(NavigationPresenter.missingPointsScreenOf(presenter), TransitionHelper.Direction.NONE);
            }

            /**
             * Unlike the other URL openers, colours are set directly on the builder and the intent
             * is pinned to one browser package. The skip flag is set before launching, so the
             * onResume after the return skips refreshAll on the rewards child and then clears the
             * flag. If the pinned launch throws, the package is cleared and the launch retried
             * once; a second failure propagates.
             */
            @Override
            public void openUrl(String url) {
                Activity activity = NavigationPresenter.this.getView()
                        .getActivity();
                Uri uri = Uri.parse(url);
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.green));
                builder.setSecondaryToolbarColor(ContextCompat.getColor(activity, com.gallavex.mobile.emea.tuki.R.color.darkgreen));
                builder.setStartAnimations(activity, com.gallavex.mobile.emea.tuki.R.anim.slide_in_right,
                        com.gallavex.mobile.emea.tuki.R.anim.slide_out_right);
                builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                androidx.browser.customtabs.CustomTabsIntent customTab = builder.build();
                // Prefer Chrome; fall back to any browser when it cannot be launched.
                customTab.intent.setPackage("com.android.chrome");
                NavigationPresenter.this.getNavigator()
                        .setSkipRewardsRefresh(true);
                try {
                    customTab.launchUrl(activity, uri);
                } catch (Exception e) {
                    customTab.intent.setPackage(null);
                    customTab.launchUrl(activity, uri);
                }
            }

            @Override
            public void reload() {
                NavigationPresenter.this.refreshDashboard();
            }
        }
        cartScreen.attachSupport(new MissingPointsCallback());
        // Payment-methods navigator used only to choose the scan-to-pay payment: every query
        // answers a fixed default, and only the selection does work.
        class PaymentPreferenceCallback extends ForwardingWrapper implements PaymentMethodsPresenter.PaymentMethodsView {
            public PaymentPreferenceCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            @Override
            public void setSelectedPaymentMethod(PaymentMethod paymentMethod) {
                // The body modifies only the scan-to-pay payment id and deletes nothing;
                // updateScanToPayPreference sends it and opens scan to earn on success and on a
                // platform error, but not on session expiry.
                UpdatePreferanceBody updatePreferenceData = new UpdatePreferanceBody();
                UpdatePreferanceBody.Modify modify = updatePreferenceData.new Modify();
                UpdatePreferanceBody.ScanToPayResponse responseModel = updatePreferenceData.new ScanToPayResponse();
                responseModel.setPaymentId(paymentMethod.getPaymentId());
                updatePreferenceData.setDelete(new ArrayList<>());
                modify.setScanToPayResponse(responseModel);
                updatePreferenceData.setModify(modify);
                NavigationPresenter.this.updateScanToPayPreference(updatePreferenceData, paymentMethod);
            }

            @Override
            public void openPaymentDetails(PaymentMethod paymentMethod) {}

            @Override
            public boolean isSelectingPayment() {
                return false;
            }

            @Override
            public void setHasSelectedPaymentMethod(boolean isEdit) {}

            @Override
            public ArrayList<PaymentType> getAllowedPaymentTypes() {
                return new ArrayList<>();
            }

            @Override
            public boolean hasAllowedPaymentTypes() {
                return false;
            }

            @Override
            public String getClientId() {
                return null;
            }

            @Override
            public String getCountryCode() {
                return NavigationPresenter.this.storage.getAccountProfileCountry();
            }

            @Override
            public void setAddButtonEnabled(boolean isLoading) {}

            @Override
            public void showPaymentMethods(List<PaymentMethod> paymentMethods) {}

            @Override
            public boolean canAddPaymentMethod() {
                return false;
            }

            @Override
            public void showAddPaymentMethod() {}

            @Override
            public void updateHasSelectedPaymentMethod() {}
        }
        cartManager.attachSupport(new PaymentPreferenceCallback());
        // Account navigator: the consent banner request starts the consent SDK with its event
        // listeners, and openAccount selects tab 3 before showing the dashboard.
        class AccountCallback extends ForwardingWrapper implements AccountPresenter.AccountHost {
            public AccountCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            @Override
            public void showConsentBanner() {
                NavigationPresenter.this.initOneTrustWithListeners();
            }

            public void openAccount() {
                NavigationPresenter.this.getView().selectTab(3);
                NavigationPresenter.this.navigateToDashboardScreen();
            }

            public void onBack() {}
        }
        checkoutController.attachSupport(new AccountCallback());
        // Store menu navigator: category and product extras from the ContextProvider select items
        // on the store menu child, and other requests go to the navigator, the view or
        // OrderActivity.
        class StoreMenuCallback extends ForwardingWrapper implements StoreMenuPresenter.StoreMenuActivityView {
            public StoreMenuCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            /**
             * A category id of -1 means none was requested, and nothing is selected. Otherwise the
             * first non-null category with that id is selected: for ids 5 then 12 and a request
             * for 12 the second is chosen, and no match returns silently.
             */
            @Override
            public void showCategoryItems(List<LocationMenuCategoryDefinition> categoryDefs) {
                int categoryId = NavigationPresenter.this.getNavigator()
                        .getCategoryIdExtra(true);
                if (categoryId != -1) {
                    Iterator<LocationMenuCategoryDefinition> iterator = categoryDefs.iterator();
                    LocationMenuCategoryDefinition category;
                    // Find the first category whose id matches the requested one.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        category = iterator.next();
                    } while (category == null || category.getId().intValue() != categoryId);
                    NavigationPresenter.this.fulfillmentHelper.selectCategory(category);
                }
            }

            /**
             * Maps the current child to the screen shown next with no transition: drinks carousel
             * to whatsNewPresenterOf, product cart to activeOrdersPresenterOf, product details to
             * orderMenuPresenterOf, BellaDex intro to orderPresenterOf; any other child, or none,
             * changes nothing.
             */
            @Override
            public void showProductDetail() {
                if (NavigationPresenter.this.getCurrentChild() != null) {
                    if (NavigationPresenter.this.getCurrentChild() instanceof DrinksCarouselPresenter) {
                        NavigationPresenter presenter = NavigationPresenter.this;
                        presenter.showChild(NavigationPresenter.whatsNewPresenterOf(presenter),
                                TransitionHelper.Direction.NONE);
                    } else if (NavigationPresenter.this.getCurrentChild() instanceof ProductCartPresenter) {
                        NavigationPresenter presenter = NavigationPresenter.this;
                        presenter.showChild(NavigationPresenter.activeOrdersPresenterOf(presenter),
                                TransitionHelper.Direction.NONE);
                    } else if (NavigationPresenter.this.getCurrentChild() instanceof ProductDetailsPresenter) {
                        NavigationPresenter presenter = NavigationPresenter.this;
                        presenter.showChild(NavigationPresenter.orderMenuPresenterOf(presenter),
                                TransitionHelper.Direction.NONE);
                    } else if (NavigationPresenter.this.getCurrentChild() instanceof BellaDexIntroPresenter) {
                        NavigationPresenter presenter = NavigationPresenter.this;
                        presenter.showChild(NavigationPresenter.orderPresenterOf(presenter),
                                TransitionHelper.Direction.NONE);
                    }
                }
            }

            /**
             * A non-null location id marks the delivery tab as selected, a null one clears it,
             * before the store finder opens with the same three values.
             */
            @Override
            public void showDeliveryTab(String locationName, boolean enableDelivery, String locationId) {
                NavigationPresenter.this.storage.saveIsDeliveryTabSelected(locationId != null);
                NavigationPresenter.this.getNavigator()
                        .openStoreFinder(locationName, enableDelivery, locationId);
            }

            /**
             * A product id of -1 means none was requested. Otherwise categories are searched in
             * order, skipping null categories, null items, other ids and out-of-stock items; the
             * first match selects its category, records its name and shows it, then returns. If 7
             * is requested and is out of stock in the first category but in stock in the second,
             * the second is used; no match calls onProductNotFound.
             */
            @Override
            public void showMenuCategories(List<LocationMenuCategoryDefinition> categoryDefs) {
                int productId = NavigationPresenter.this.getNavigator()
                        .getMasterProductIdExtra();
                if (productId != -1) {
                    for (LocationMenuCategoryDefinition category : categoryDefs) {
                        if (category == null) {
                            continue;
                        }
                        for (LocationMenuMasterProductSummaryDefinition item : category.masterProducts) {
                            if (item == null || item.id.intValue() != productId || !item.isInStock()) {
                                continue;
                            }
                            NavigationPresenter.this.fulfillmentHelper.selectCategory(category);
                            NavigationPresenter.this.fulfillmentHelper.setSelectedProductName(item.name);
                            NavigationPresenter.this.fulfillmentHelper.showProduct(item, item.id);
                            return;
                        }
                    }
                    NavigationPresenter.this.getView()
                            .onProductNotFound();
                }
            }

            @Override
            public void showCategoryDetail(LocationMenuCategoryDefinition category) {
                NavigationPresenter.this.getNavigator()
                        .openStoreFinderWithCategory(category);
            }

            @Override
            public void hideCategoryDetail() {
                NavigationPresenter.this.getNavigator().clearSelectedCategory();
            }

            @Override
            public String getImageBaseUrl() {
                return NavigationPresenter.this.searchQuery;
            }

            @Override
            public void showCategoryMenu(LocationMenuCategoryDefinition category, String locationId,
                    List<LocationMenuCategoryDefinition> categoryDefs) {
                NavigationPresenter.this.getNavigator()
                        .openBottomMenu(category, locationId, categoryDefs);
            }

            @Override
            public void goBack() {
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showChild(presenter.dashboard, TransitionHelper.Direction.FORWARD);
            }

            @Override
            public List<ProductGroup> getProductGroups() {
                return NavigationPresenter.this.productGroups;
            }

            @Override
            public boolean isMenuSelectionShown() {
                return NavigationPresenter.this.isBannerShown();
            }

            @Override
            public void onMenuShown() {
                NavigationPresenter.this.getNavigator().onMenuLoaded();
            }

            @Override
            public void setProductGroups(List<ProductGroup> productGroups) {
                NavigationPresenter.this.productGroups = productGroups;
            }

            @Override
            public void openCheckout() {
                OrderActivity.startOrder(
                        NavigationPresenter.this.getView().getActivity());
            }

            @Override
            public void showFavorites() {
                NavigationPresenter.this.getNavigator()
                        .onFulfillmentChanged();
            }

            @Override
            public void showBag() {
                NavigationPresenter.this.getNavigator().onProductClosed();
            }

            @Override
            public void closeOrderFlow() {
                NavigationPresenter.this.getNavigator().onCartClicked();
            }

            @Override
            public void showSpinner() {
                NavigationPresenter.this.getNavigator().onAddedToCart();
            }

            @Override
            public void showStoreMessage(String locationId) {
                NavigationPresenter.this.getNavigator()
                        .openStoreFinderForPromo(locationId);
            }

            /**
             * Answers with the navigator's category id extra for the given flag.
             */
            @Override
            public int getMenuCount(boolean showFulfillmentFromCart) {
                return NavigationPresenter.this.getNavigator()
                        .getCategoryIdExtra(showFulfillmentFromCart);
            }

            @Override
            public void updateProductQuantity(int categoryId, int productId, String locationName) {
                OrderActivity.openBestSeller((Activity) getActivity(), categoryId, productId, true, locationName);
            }
        }
        fulfillmentHelper.attachSupport(new StoreMenuCallback());
        // Rewards navigator: store finder, order and how-it-works launches, quick add-on display
        // through the view, and the missing-points screen; canCheckout answers false.
        class QuickAddCallback extends ForwardingWrapper implements RewardsPresenter.RewardsNavigator {
            public QuickAddCallback() {
                super(NavigationPresenter.this.getNavigator());
            }

            @Override
            public void onStoreClosed() {
                StoreFinderActivity.startWithDeeplinkAndPromotion(
                        NavigationPresenter.this.getView()
                                .getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), null, null);
            }

            /**
             * Does nothing for a null promotion; otherwise the promotion is passed twice, together
             * with this rewards presenter, to the store finder launch.
             */
            @Override
            public void openPromotionModal(PaydiantPromotion promotion, RewardsPresenter quickAddPresenter) {
                if (promotion != null) {
                    StoreFinderActivity.startWithRewardsPromotion(
                            NavigationPresenter.this.getView().getActivity(),
                            NavigationPresenter.this.storage.getHasItemInCart(), promotion, false,
                            false, NavigationPresenter.this.storage.getFulfillmentType(), false,
                            true, promotion, quickAddPresenter);
                }
            }

            /**
             * The bottom nav is hidden before the missing-points child is shown with a forward
             * transition.
             */
            public void showAllProducts() {
                NavigationPresenter.this.getView().hideBottomNav();
                NavigationPresenter presenter = NavigationPresenter.this;
                presenter.showChild(NavigationPresenter.productListPresenterOf(presenter),
                        TransitionHelper.Direction.FORWARD);
            }

            @Override
            public void showPromotion(PaydiantPromotion paydiantPromotion, AdobePromotion adobePromotion,
                    boolean hasCookies) {
                StoreFinderActivity.startWithPaydiantPromotion(
                        NavigationPresenter.this.getView()
                                .getActivity(),
                        NavigationPresenter.this.storage.getHasItemInCart(), paydiantPromotion,
                        hasCookies, false, NavigationPresenter.this.storage.getFulfillmentType(),
                        false);
            }

            @Override
            public void openProductSelection(List<QuickAddonData> items, String quickAddItemCode, List<RoundingRule> roundingRules,
                    Storage storage, String productCode, PaydiantPromotion promotion,
                    List<MasterProductGroupItem> subProducts) {
                NavigationPresenter.this.getView().showQuickAddons(items,
                        quickAddItemCode, roundingRules, storage, productCode, promotion, subProducts);
            }

            @Override
            public List<RoundingRule> getRoundingRules() {
                return NavigationPresenter.this.storage.getStoreCaloriesRoundingRules();
            }

            @Override
            public void onStoreReady() {
                OrderActivity.startOrder(
                        NavigationPresenter.this.getView().getActivity());
            }

            @Override
            public boolean canCheckout() {
                return false;
            }

            public void openMenu() {
                OrderActivity.openMenuScreen(
                        NavigationPresenter.this.getView().getActivity());
            }

            @Override
            public void openStoreSelection() {
                StoreFinderActivity.startForResultFromCheckout(
                        NavigationPresenter.this.getView().getActivity(),
                        false, true);
            }

            @Override
            public void showHowItWorks() {
                HowItWorksActivity.start(
                        NavigationPresenter.this.getView().getActivity());
            }

            /**
             * Calls this local class's own openMenu, which opens the menu screen activity, not the
             * presenter's openMenu that delegates to the dashboard.
             */
            @Override
            public void loadStore() {
                openMenu();
            }

            /**
             * The missing-tokens request from the rewards page: the page is shown over the
             * rewards with the bottom navigation hidden.
             */
            @Override
            public void showCartDialog() {
                showAllProducts();
            }

            @Override
            public void openStoreList() {
                StoreFinderActivity.startPlain(
                        NavigationPresenter.this.getView().getActivity());
            }
        }
        analyticsPlatform.attachSupport(new QuickAddCallback());
    }
	public LocationHelper locationHelper;

	// Returns the pending flag and clears it
	public final boolean consumeBackPressed() {
		boolean bootstrapped = this.bootstrapped;
		this.bootstrapped = false;
		return bootstrapped;
	}


	/**
	 * Searches first then second of the loaded pair, matching the id case-insensitively against
	 * offerId for Paydiant promotions and id for Adobe ones, and opens DealsActivity at the
	 * match's index in the merged list: with two in first, a match at the head of second opens
	 * index 2. Only the first match opens; a null pair or no match does nothing.
	 */
	public final void openPromoDeal(String id) {
		if (promotionList != null) {
			List<BasePromotion> promotionArrayList = new ArrayList<>();
			promotionArrayList.addAll(promotionList.getFirst());
			promotionArrayList.addAll(promotionList.getSecond());
			for (BasePromotion listItem : promotionArrayList) {
				if (listItem instanceof PaydiantPromotion) {
					PaydiantPromotion paydiantPromotion = (PaydiantPromotion) listItem;
					if (!TextUtils.isEmpty(paydiantPromotion.offerId) && paydiantPromotion.offerId.equalsIgnoreCase(id)) {
						DealsActivity.startWithPosition((Activity) getNavigator().getValue(), paydiantPromotion, promotionArrayList.indexOf(listItem));
						return;
					}
				}
				if (listItem instanceof AdobePromotion) {
					AdobePromotion adobePromotion = (AdobePromotion) listItem;

					if (!TextUtils.isEmpty(adobePromotion.id) && adobePromotion.id.equalsIgnoreCase(id)) {
						DealsActivity.startWithPosition((Activity) getNavigator().getValue(), adobePromotion, promotionArrayList.indexOf(listItem));
						return;
					}
				}
			}
		}
	}


	/**
	 * The launch promo is loaded only when the application reports that no update is required.
	 */
	public final void checkAppUpdate() {
		if (!SubwayApplication.isAppUpdateRequired()) {
			loadLaunchPromo();
		}
	}

	/**
	 * The dashboard's prompt appears only when the stored biometric setting is -1 and the popup
	 * has not been shown before.
	 */
	public void checkBiometricPrompt() {
		if (storage.isBiometricRequired() == -1) {
			if (!storage.isBiometricPopUpDisplayed()) {
				dashboard.showBiometricPrompt();
			}
		}
	}

	/**
	 * The store id is the pickup location id up to its first hyphen, so 12-3 gives 12 and an id
	 * without a hyphen stays whole. On a hit the first store is saved, the delivery location
	 * stored, and the store menu shown forward with category selection enabled; an empty result
	 * only hides the loading.
	 */
	public final void findNearestStore(final NearestLocationResponse response) {
		getView().showLoading();
		FindStoresInteraction fs = new FindStoresInteraction(this, orderPlatform, azurePlatform, response.getPickupLocationId().split("-")[0], null, null, null) {
			@Override
			public void onPlatformError(BasicResponse error) {
				NavigationPresenter.this.getView().hideLoading();
				NavigationPresenter.this.getView().showError(error.title, error.messageBody);
				CartUtils.trackErrorResponse(NavigationPresenter.this.analytics, "dashboard", "dashboard", error);
			}

			@Override
			public void onSessionExpiredError() {
				NavigationPresenter.this.getView().hideLoading();
				Context context = (Context) ((ContextProvider) ((Context) NavigationPresenter.this.getView().getActivity())).getValue();
				NavigationPresenter.this.getView().showError(context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title), context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
			}


			@Override
			public void onStoresReturned(List<ROStore> results, String query, String reason) {
				NavigationPresenter.this.getView().hideLoading();

				ROStore store = null;
				if (results != null && !results.isEmpty()) {
					store = results.get(0);
				}

				if (store != null) {
					NavigationPresenter.this.storage.setStoreInfo(store);
					NavigationPresenter.this.saveDeliveryLocation(response);
					NavigationPresenter.this.fulfillmentHelper.setCategorySelectionEnabled(true);
					showChild(NavigationPresenter.this.fulfillmentHelper, TransitionHelper.Direction.FORWARD);
				}
			}
		};
		fs.start();
	}

	/**
	 * Merges second before first, the reverse of openPromoDeal and updateRedDots, hands that list
	 * to the deals child and sends the deals seen list only while dealLoading is true. The deals
	 * child is shown even when the pair is null, keeping whatever list it already had.
	 */
	public final void loadPromotions() {
		PromotionPair promos = dashboard.getPromotionPair();
		if (promos != null) {
			ArrayList<BasePromotion> draftPromotions = new ArrayList<>();
			draftPromotions.addAll(promos.getSecond());
			draftPromotions.addAll(promos.getFirst());
			updateDealsRedDot(dealLoading, draftPromotions);
			loadingIndicator.setBasePromotions(draftPromotions);

		}
		showChild(loadingIndicator, TransitionHelper.Direction.FORWARD);
	}

	/**
	 * An absent delivery address is geocoded as an empty string.
	 */
	public final void refreshDeliveryAddress() {
		reverseGeocodeAddress(getStorage().getDeliveryAddress() != null ? getStorage().getDeliveryAddress() : "");
	}

	/**
	 * Lists seven of the held presenters; the deals, promo, store menu, scan to earn, missing
	 * points, payment methods and account children are not in this array, though they still get
	 * navigators in refreshChildren.
	 */
	@Override
	public BasePresenter[] createChildren() {
		return new BasePresenter[]{dashboard, navigationPresenter, cartPlatform, favoritesController, deeplinkController,
				menuHandler, analyticsPlatform};
	}

	/**
	 * Looks up the stored store by its id up to the first hyphen. An open store opens the category
	 * at position; a closed one shows the cart error, whose confirmation launches the store
	 * locator for that position; no store only hides the loading.
	 */
	public void onOrderClicked(final int position) {
		getView().showLoading();
		if (!TextUtils.isEmpty(storage.getStoreId())) {

			FindStoresInteraction findStoresInteraction = new FindStoresInteraction(this, dashboard.getOrderPlatform(), azurePlatform, storage.getStoreId().split("-")[0], null, null, null) {
				@Override
				public void onPlatformError(BasicResponse error) {
					NavigationPresenter.this.getView().hideLoading();
					NavigationPresenter.this.getView().showError(error.title, error.messageBody);
					CartUtils.trackErrorResponse(NavigationPresenter.this.analytics, "dashboard", "dashboard", error);
				}

				@Override
				public void onSessionExpiredError() {
					NavigationPresenter.this.getView().hideLoading();
					Context context = (Context) ((ContextProvider) ((Context) NavigationPresenter.this.getView().getActivity())).getValue();
					NavigationPresenter.this.getView().showError(context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title), context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
				}


				@Override
				public void onStoresReturned(List<ROStore> results, String query, String reason) {
					NavigationPresenter.this.getView().hideLoading();

					ROStore store = null;
					if (results != null && !results.isEmpty()) {
						store = results.get(0);
					}

					if (store != null) {
						if (store.isStoreOpen()) {
							OrderActivity.openCategory(NavigationPresenter.this.getView().getActivity(), position);
						} else {
							NavigationPresenter.this.getView().showCartError(
									new ConfirmCallback() {
										@Override
										public void onConfirm() {
											BaseBottomNavActivity.launchStoreLocatorForCategory(NavigationPresenter.this.getView().getActivity(), position);
										}
									}
							);
						}
					}
				}
			};
			findStoresInteraction.start();
		}
	}

	/**
	 * With isCountryEnabled false both eligibility checks pass; with it true this one follows
	 * targeting consent and checkPickupEligibility follows performance consent. applyPromoToggles
	 * uses the first result for tooltipController and the second for promoModalController.
	 */
	public final boolean checkDeliveryEligibility(Context context) {
		ConsentChecker consentChecker = new ConsentChecker(context, storage);
		if (SubwayApplication.isCountryEnabled()) {
			return consentChecker.isTargetingAllowed();
		} else {
			return true;
		}
	}

	public final boolean checkPickupEligibility(Context context) {
		ConsentChecker consentChecker = new ConsentChecker(context, storage);
		if (SubwayApplication.isCountryEnabled()) {
			return consentChecker.isPerformanceAllowed();
		} else {
			return true;
		}
	}

	/**
	 * An empty pickup id stores nothing; otherwise the response, its id and the delivery address
	 * derived from it are saved in that order.
	 */
	public void saveNearestLocation(NearestLocationResponse response) {
		if (TextUtils.isEmpty(response.getPickupLocationId())) {
			return;
		}
		storage.setNearestLocationInfo(response);
		storage.setNearestLocationId(response.getPickupLocationId());
		storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(response));
	}

	/**
	 * Only when screenLoaded: every promotion's PLU goes into a new deals seen list that replaces
	 * the stored one, and saving under deals_list_red_dot makes the success handler call
	 * onRedDotCleared.
	 */
	public void updateDealsRedDot(boolean screenLoaded, List<BasePromotion> list) {

		if (screenLoaded) {
			DealsListRedDot dealsListRedDot = new DealsListRedDot();

			List<String> mList = new ArrayList<>();
			for (BasePromotion basePromotion : list) {
				mList.add(basePromotion.getOfferPLUForAnalytics());
			}

			dealsListRedDot.setOffersList(mList);

			UpdatePreferanceBody updatePreferanceBody = new UpdatePreferanceBody();

			UpdatePreferanceBody.Modify modify = updatePreferanceBody.new Modify();

			modify.setDealsListRedDot(dealsListRedDot);

			updatePreferanceBody.setModify(modify);

			updatePreferanceBody.setDelete(new ArrayList<>());

			updateRedDotPreference(updatePreferanceBody, "deals_list_red_dot");

		}
	}

	/**
	 * The bottom nav is hidden before the notifications are handed to the view.
	 */
	public final void showInAppNotification(ArrayList<InAppNotification> notificationList, String title, String callToAction, List<String> notificationDates, String url, AdobePromotion activeOffer) {
		getView().hideBottomNav();
		getView().showInAppNotifications(notificationList, title, callToAction, notificationDates, url, activeOffer);
	}

	/**
	 * Starts the consent SDK with the host context's domain values and the language part of the
	 * preferred language, lower-cased: fr-CA gives fr, and no stored language keeps en. On
	 * success, with isCountryEnabled true and the banner due, nothing else happens; otherwise
	 * onConsentComplete applies stored consent. Failures are only logged, and context must already
	 * be set by onCreate.
	 */
	public final void initOneTrustSdk() {
		// Initialize SDK and get instance of SDK
		final OTPublishersHeadlessSDK otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(context);
		final String domainUrl = context.getString(com.gallavex.mobile.emea.tuki.R.string.domainURL);
		final String domainId = context.getString(com.gallavex.mobile.emea.tuki.R.string.domainId);
		String languageCode = "en";

		if (!StringUtils.isNullOrEmpty(storage.getPreferedLanguage())) {
			// All languages should use lowercase letters: e.g. en for English, fr for French etc
			languageCode = storage.getPreferedLanguage().split("-")[0].toLowerCase();
		}

		// Creating OT params with parameters we want to pass to SDK
		final OTSdkParams.SdkParamsBuilder SDK_PARAMS_BUILDER = new OTSdkParams.SdkParamsBuilder();
		final OTSdkParams otSdkParams = SDK_PARAMS_BUILDER.build();

		final OTConfiguration OT_INSTANCE = OTConfiguration.OTConfigurationBuilder.newInstance()
				.shouldEnableDarkMode("true")
				.build();
		OTCallback callback = new OTCallback() {
			@Override
			public void onSuccess(OTResponse otSuccessResponse) {
				final String data = otSuccessResponse.getResponseData();
				// Logic for handling success
				if (SubwayApplication.isCountryEnabled()) {
					if (!otPublishersHeadlessSDK.shouldShowBanner()) {
						onConsentComplete(NavigationPresenter.this);
					}
				} else {
					onConsentComplete(NavigationPresenter.this);
				}
			}

			@Override
			public void onFailure(OTResponse otErrorResponse) {
				final int errorCode = otErrorResponse.getResponseCode();
				String data = otErrorResponse.getResponseMessage();

				Log.i("LOG_TAG", otErrorResponse.toString());
			}
		};

		otPublishersHeadlessSDK.startSDK(domainUrl, domainId, languageCode, otSdkParams, callback);
	}

	/**
	 * Same SDK start as initOneTrustSdk plus an event listener: each accept-all, reject-all or
	 * confirm-choices event in the banner or preference centre reapplies the consent toggles, and
	 * other events do nothing. On success a due banner is shown over the host activity, else
	 * notifications are built; a failure also builds notifications.
	 */
	public final void initOneTrustWithListeners() {
		// Initialize SDK and get instance of SDK
		final OTPublishersHeadlessSDK otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(context);
		final String domainUrl = context.getString(com.gallavex.mobile.emea.tuki.R.string.domainURL);
		final String domainId = context.getString(com.gallavex.mobile.emea.tuki.R.string.domainId);


		String languageCode = "en";
		if (!StringUtils.isNullOrEmpty(storage.getPreferedLanguage())) {
			// All languages should use lowercase letters: e.g. en for English, fr for French etc
			languageCode = storage.getPreferedLanguage().split("-")[0].toLowerCase();

		}


		// Creating OT params with parameters we want to pass to SDK
		final OTSdkParams.SdkParamsBuilder SDK_PARAMS_BUILDER = new OTSdkParams.SdkParamsBuilder();
		final OTSdkParams otSdkParams = SDK_PARAMS_BUILDER.build();

		final OTConfiguration OT_INSTANCE = OTConfiguration.OTConfigurationBuilder.newInstance()
				.shouldEnableDarkMode("true")
				.build();


		// Add event listeners to detect when consent choices are made in the SDK UI
		otPublishersHeadlessSDK.addEventListener(new OTEventListener() {
			@Override
			public void allSDKViewsDismissed(String s) {

			}

			@Override
			public void onBannerClickedAcceptAll() {
				NavigationPresenter.this.applyPromoToggles(NavigationPresenter.this.checkDeliveryEligibility((Context) ((ContextProvider) ((Context) NavigationPresenter.this.getView().getActivity())).getValue()), NavigationPresenter.this.checkPickupEligibility((Context) ((ContextProvider) NavigationPresenter.this.getView()).getValue()));
			}

			@Override
			public void onBannerClickedRejectAll() {
				NavigationPresenter.this.applyPromoToggles(NavigationPresenter.this.checkDeliveryEligibility((Context) ((ContextProvider) ((Context) NavigationPresenter.this.getView().getActivity())).getValue()), NavigationPresenter.this.checkPickupEligibility((Context) ((ContextProvider) NavigationPresenter.this.getView()).getValue()));
			}

			@Override
			public void onHideBanner() {
			}

			@Override
			public void onHidePreferenceCenter() {
			}

			@Override
			public void onHideVendorList() {
			}

			@Override
			public void onPreferenceCenterAcceptAll() {
				NavigationPresenter.this.applyPromoToggles(NavigationPresenter.this.checkDeliveryEligibility((Context) ((ContextProvider) ((Context) NavigationPresenter.this.getView().getActivity())).getValue()), NavigationPresenter.this.checkPickupEligibility((Context) ((ContextProvider) NavigationPresenter.this.getView()).getValue()));
			}

			@Override
			public void onPreferenceCenterConfirmChoices() {
				NavigationPresenter.this.applyPromoToggles(NavigationPresenter.this.checkDeliveryEligibility((Context) ((ContextProvider) ((Context) NavigationPresenter.this.getView().getActivity())).getValue()), NavigationPresenter.this.checkPickupEligibility((Context) ((ContextProvider) NavigationPresenter.this.getView()).getValue()));
			}

			@Override
			public void onPreferenceCenterPurposeConsentChanged(String s, int i) {

			}

			@Override
			public void onPreferenceCenterPurposeLegitimateInterestChanged(String s, int i) {

			}

			@Override
			public void onPreferenceCenterRejectAll() {
				NavigationPresenter.this.applyPromoToggles(NavigationPresenter.this.checkDeliveryEligibility((Context) ((ContextProvider) ((Context) NavigationPresenter.this.getView().getActivity())).getValue()), NavigationPresenter.this.checkPickupEligibility((Context) ((ContextProvider) NavigationPresenter.this.getView()).getValue()));
			}

			@Override
			public void onShowBanner(OTUIDisplayReason otuiDisplayReason) {
			}

			@Override
			public void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason) {
			}

			@Override
			public void onShowVendorList() {
			}

			@Override
			public void onVendorConfirmChoices() {
			}

			@Override
			public void onVendorListVendorConsentChanged(String s, int i) {

			}

			@Override
			public void onVendorListVendorLegitimateInterestChanged(String s, int i) {

			}
		});
		OTCallback callback = new OTCallback() {
			@Override
			public void onSuccess(OTResponse otSuccessResponse) {
				final String data = otSuccessResponse.getResponseData();
				// Logic for handling success
				if (SubwayApplication.isCountryEnabled()) {
					if (otPublishersHeadlessSDK.shouldShowBanner()) {
						// Show banner UI
						otPublishersHeadlessSDK.showBannerUI((AppCompatActivity) ((ContextProvider) NavigationPresenter.this.getView()).getValue());
					} else {
						NavigationPresenter.this.buildNotifications(NavigationPresenter.this.adobePromotions);
					}
				} else {
					NavigationPresenter.this.buildNotifications(NavigationPresenter.this.adobePromotions);
				}
			}

			@Override
			public void onFailure(OTResponse otErrorResponse) {
				final int errorCode = otErrorResponse.getResponseCode();
				NavigationPresenter.this.buildNotifications(NavigationPresenter.this.adobePromotions);
				String data = otErrorResponse.getResponseMessage();

				Log.i("LOG_TAG", otErrorResponse.toString());
			}
		};

		otPublishersHeadlessSDK.startSDK(domainUrl, domainId, languageCode, otSdkParams, callback);
	}

	/**
	 * The view shows the modal, then the click is tracked with the lower-cased CTA, header and
	 * sub-header texts, which must be non-null. The CTA link goes to a custom tab when it has a
	 * link path, to openPromoDeal when it is a deal-details link with a non-empty id, and
	 * otherwise to the dashboard's deeplink handling.
	 */
	public void handlePromoClick(NewPromoModalWindow newPromo, PopupWindow promoWindow) {
		getView().showPromoModal(newPromo, promoWindow);

		trackPromoPrimaryClick(newPromo.getPromoCTAText().toLowerCase(), newPromo.getPromoHeaderText().toLowerCase(), newPromo.getPromoSubHeaderText().toLowerCase());

		final String deeplink = DeepLinks.getLinkPath(newPromo.getPromoCTADeepLink());
		if (!StringUtils.isNullOrEmpty(deeplink)) {
			openUrlInCustomTab(deeplink);

		} else if (DeepLinks.isDealDetailsUri(newPromo.getPromoCTADeepLink())) {
			String dealId = DeepLinks.getDealId(newPromo.getPromoCTADeepLink());
			if (dealId != null && !dealId.isEmpty()) {
				openPromoDeal(dealId);
			}

		} else {
			handleDeeplink(newPromo.getPromoCTADeepLink());
		}


	}

    /**
     * Sends a red-dot seen list. On success the stored preferences object is updated and stored
     * back: deals and rewards lists come from the response when present, and notifications are
     * rebuilt from the stored values whenever the response has any, so stored preferences must
     * exist. A platform error shows its message; session expiry only hides the loading.
     */
    public void updateRedDotPreference(final UpdatePreferanceBody body, final String offersListKey) {

     new updatePreferenceApiInteraction(this, orderPlatform, azurePlatform, body, offersListKey) {
            @Override
            public void onNext(UpdatePreferences response) {
                getView().hideLoading();
                final GetPreferencesResponse updateSpecificFields = storage.getGetPreferencesResponse();
                DealsListRedDot dealsListRedDot = new DealsListRedDot();
                RewardsListRedDot rewardsListRedDot = new RewardsListRedDot();
                Notifications notifications = new Notifications();

                // Only these two keys change the view beyond hiding the loading; any other key
                // just stores the result.
                if(offersListKey.equals("deals_list_red_dot")){
                    getView().onRedDotCleared();
                }else if (offersListKey.equals("rewards_list_red_dot")){
                    getView().dismissTutorial();
                }
                if (response.getDealsListRedDot() != null) {
                    dealsListRedDot.setOffersList(response.getDealsListRedDot().getOffersList());
                    updateSpecificFields.setDealsListRedDot(dealsListRedDot);
                }

                if (response.getRewardsListRedDot() != null) {
                    rewardsListRedDot.setOffersList(response.getRewardsListRedDot().getOffersList());
                    updateSpecificFields.setRewardsListRedDot(rewardsListRedDot);
                }

                // Populate notifications from the stored ones, 'onboarding' too (the member's skip)
                if (response.getNotifications()!=null) {
                    notifications.setOnboarding(storage.getGetPreferencesResponse().getNotifications().getOnboarding());
                    notifications.setBirthdayLastSeen(storage.getGetPreferencesResponse().getNotifications().getBirthdayLastSeen());
                    notifications.setFreeChipFriday(storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday());
                    notifications.setNewRewards(storage.getGetPreferencesResponse().getNotifications().getNewRewards());
                    notifications.setCurrentTierLevel(storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel());
                    notifications.setBonusTime(storage.getGetPreferencesResponse().getNotifications().getBonusTime());
                    notifications.setOffersList(storage.getGetPreferencesResponse().getNotifications().getOffersList());
                    updateSpecificFields.setNotifications(notifications);
                }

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
     * On success the stored red dots are kept and notifications are taken from the response, with
     * a null onboarding stored as false; stored preferences must exist.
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
                    notifications.setOnboarding((response.getNotifications().getOnboarding() != null) && response.getNotifications().getOnboarding());
                    updateSpecificFields.setNotifications(notifications);
                }
                storage.setGetPrefeenceResponse(updateSpecificFields);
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
     * Whether the add succeeds or returns a platform error, loading is hidden, the cart notice
     * shown and any DgHelper told and refreshed; only success raises the stored quantity by one,
     * capped at 99, so 99 stays 99.
     */
    public void addPromotionItemToCart(final FreshOrderPickupCartBody body, final PaydiantPromotion promotion) {
        getView().showLoading();
        storage.setUpdateCartRequestBody(body);
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), body, storage, null) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse cartSummary) {
                int itemQuantity = (storage.getCartItemsQuantity() + 1);

                storage.setCartItemsQuantity(Math.min(itemQuantity, 99));

                getView().hideLoading();
                getView().showCartUpdated();

                if (getDgHelper() != null) {
                    getDgHelper().onPromotionAdded(promotion);
                    getDgHelper().refresh();
                }
            }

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
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }
        }.start();
    }

    /**
     * Sends onboarding true. On success the stored red dots are kept (deals only when its list is
     * non-null), the other notification fields are copied from storage with empty defaults, and
     * onboarding is taken from the response. Success and both errors clear the notifications in
     * the view.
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

                if (response!=null && response.getNotifications()!=null && storage.getGetPreferencesResponse().getNotifications()!=null) {
                    notifications.setBirthdayLastSeen(!StringUtils.isNullOrEmpty(storage.getGetPreferencesResponse().getNotifications().getBirthdayLastSeen())?storage.getGetPreferencesResponse().getNotifications().getBirthdayLastSeen():"");
                    notifications.setFreeChipFriday(!StringUtils.isNullOrEmpty(storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday())?storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday():"");
                    notifications.setNewRewards(storage.getGetPreferencesResponse().getNotifications().getNewRewards()!=null && storage.getGetPreferencesResponse().getNotifications().getNewRewards());
                    notifications.setCurrentTierLevel(!StringUtils.isNullOrEmpty(storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel())?storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel():"");
                    notifications.setBonusTime(!StringUtils.isNullOrEmpty(storage.getGetPreferencesResponse().getNotifications().getBonusTime())?storage.getGetPreferencesResponse().getNotifications().getBonusTime():"");
                    notifications.setOffersList(storage.getGetPreferencesResponse().getNotifications().getOffersList()!=null?storage.getGetPreferencesResponse().getNotifications().getOffersList(): new ArrayList<>());
                }
                // Onboarding comes from the response even when the other fields stayed empty
                // because storage held no notifications.
                notifications.setOnboarding((response!=null && response.getNotifications()!=null)&&response.getNotifications().getOnboarding());
                updateSpecificFields.setNotifications(notifications);
                storage.setGetPrefeenceResponse(updateSpecificFields);
                getView().hideLoading();
                getView().clearNotifications();

            }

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
     * Builds a one-item add with quantity 1, the single promotion as the cart offer and rewards
     * analytics carrying its proposition guid. With a cart session it goes straight to
     * addItemToCart, adding delivery data and the nearest location id for delivery; without one a
     * cart is started first and its id saved. The quantity argument travels only as the analytics
     * amount, itemPos indexes quickAddonItems, and the product's id is sent as the product name
     * argument.
     */
    public void addCustomizedItemToCart(final double quantity, final int itemPos, final PaydiantPromotion promotion,  final List<ModifierOptions> modifiersList, final MasterProductGroupItem menuProductDetailsResponse, final List<QuickAddonData> quickAddonItems) {

        getView().showLoading();
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        body.setClear(false);
        body.setPricingScheme(storage.getPricingScheme());
        body.setFulfillmentType(storage.getFulfillmentType());
        ArrayList<PaydiantPromotion> paydiantPromotionList = new ArrayList<>();
        paydiantPromotionList.add(promotion);
        CartOffers cartOffers = new CartOffers(paydiantPromotionList, true, false);
        Discounts discounts = new Discounts();
        discounts.setOffers(cartOffers);
        body.setDiscounts(discounts);
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> cartItemArrayList = new ArrayList<>();

        String id = menuProductDetailsResponse.getId();
        String productName = resolveItemName(itemPos, quickAddonItems, menuProductDetailsResponse, modifiersList);
        String imagePath = getQuickAddonProductDetails(itemPos, quickAddonItems).getThumbnailImagePath(CartUtils.getMediaChannelId(storage));
        List<CartOption> addedOptions = CartUtils.buildCartOptions(modifiersList, new ArrayList<>(), new ArrayList<>(), menuProductDetailsResponse.getBottleOptionsList(), context, menuProductDetailsResponse.getDefaultOrderedIngredientCategories(), LaunchDarklyFlags.isCoreIngredientEnabled());
        final Integer quantCartItem = 1;
        OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(id, productName, quantCartItem, imagePath, addedOptions);
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
        analytics.setSourceType("rewards");
        analytics.setOfferUri(promotion.propositionGuid);
        cartItem.setAnalytics(analytics);
        cartItemArrayList.add(cartItem);
        freshItems.setAdd(cartItemArrayList);
        body.setFreshItems(freshItems);

        // Delivery starts the cart at the nearest location; any other fulfilment type uses the
        // selected store.
        final String locationId = (storage.getFulfillmentType().equals("delivery")) ? storage.getNearestLocationId() : storage.getStoreId();

        if (CartUtils2.hasCartSession(storage)) {
            if (storage.getFulfillmentType().equals("delivery")) {
                DeliveryData deliveryData = new DeliveryData();
                String streetName = storage.getCurrentDeliveryAddress().getStreetAddress();
                String buildingNumber = storage.getCurrentDeliveryAddress().getOptionalAddress();
                String city = storage.getCurrentDeliveryAddress().getCity();
                String line2 = storage.getCurrentDeliveryAddress().getState();
                String county = storage.getCurrentDeliveryAddress().getPostalCodeAlt();
                String zip = storage.getCurrentDeliveryAddress().getCountry();
                CartDeliveryAddress address = new CartDeliveryAddress(streetName, buildingNumber, city, line2, county, zip);
                deliveryData.setQuoteId(storage.getNearestLocationQuoteId());
                deliveryData.setCartDeliveryAddress(address);
                body.setDelivery(deliveryData);
                body.setLocationId(storage.getNearestLocationId());
            }
            addItemToCart(quantity, menuProductDetailsResponse.getId(), quantCartItem, body, getAddonCategoryId(itemPos, quickAddonItems), getQuickAddonProductId(itemPos, quickAddonItems), "", itemPos, promotion, quickAddonItems);
        } else {
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, locationId, storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse response) {
                    if (response != null) {
                        storage.setCartSession(response.getCartId());
                        NavigationPresenter.this.addItemToCart(quantity, menuProductDetailsResponse.getId(), 1, body, getAddonCategoryId(itemPos, quickAddonItems), getQuickAddonProductId(itemPos, quickAddonItems), "", itemPos, promotion, quickAddonItems);
                    }
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    if (basicResponse != null) {
                        getView().showError(basicResponse.title, basicResponse.messageBody);
                        CartUtils.trackErrorResponse(getAnalyticsManager(), "Product details page", "product details", basicResponse);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    Context context = (Context) getNavigator().getValue();
                    getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                }
            }.start();
        }
    }


    // Saves the chosen scan-to-pay payment, keeps the stored red dots and notifications, then opens scan to earn
    public void updateScanToPayPreference(UpdatePreferanceBody body, PaymentMethod paymentMethod) {
        // Success and a platform error both open scan to earn with the chosen payment; on success
        // the stored preferences get the saved payment id and the response's notifications, and
        // are stored back after the screen switch. Session expiry only hides the loading.
        new updatePreferenceApiInteraction(this, orderPlatform, azurePlatform, body, "scan_to_pay") {
            @Override
            public void onNext(UpdatePreferences preferences) {
                NavigationPresenter.this.getView().hideLoading();
                GetPreferencesResponse getPreferencesResponse = storage.getGetPreferencesResponse();
                DealsListRedDot dealsRedDot = new DealsListRedDot();
                RewardsListRedDot rewardsRedDot = new RewardsListRedDot();
                Notifications notifications = new Notifications();
                ScanToPayResponse scanToPayResponse = new ScanToPayResponse();
                if (preferences != null && preferences.getScanToPayResponse() != null) {
                    scanToPayResponse.setPaymentId(preferences.getScanToPayResponse().getPaymentId());
                    getPreferencesResponse.setScanToPay(scanToPayResponse);
                }
                if (storage.getGetPreferencesResponse() != null
                        && storage.getGetPreferencesResponse().getDealsListRedDot() != null) {
                    dealsRedDot.setOffersList(storage.getGetPreferencesResponse().getDealsListRedDot().getOffersList());
                    getPreferencesResponse.setDealsListRedDot(dealsRedDot);
                }
                if (storage.getGetPreferencesResponse() != null
                        && storage.getGetPreferencesResponse().getRewardsListRedDot() != null) {
                    rewardsRedDot.setOffersList(storage.getGetPreferencesResponse().getRewardsListRedDot()
                            .getOffersList());
                    getPreferencesResponse.setRewardsListRedDot(rewardsRedDot);
                }
                if (preferences != null && preferences.getNotifications() != null) {
                    notifications.setBirthdayLastSeen(preferences.getNotifications().getBirthdayLastSeen());
                    notifications.setFreeChipFriday(preferences.getNotifications().getFreeChipFriday());
                    notifications.setNewRewards(preferences.getNotifications().getNewRewards());
                    notifications.setCurrentTierLevel(preferences.getNotifications().getCurrentTierLevel());
                    notifications.setBonusTime(preferences.getNotifications().getBonusTime());
                    notifications.setOffersList(preferences.getNotifications().getOffersList());
                    getPreferencesResponse.setNotifications(notifications);
                }
                orderScreen.setSelectedPaymentMethod(paymentMethod, true);
                NavigationPresenter.this.showChild(orderScreen, TransitionHelper.Direction.FORWARD);
                storage.setGetPrefeenceResponse(getPreferencesResponse);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                orderScreen.setSelectedPaymentMethod(paymentMethod, true);
                NavigationPresenter.this.showChild(orderScreen, TransitionHelper.Direction.FORWARD);
                NavigationPresenter.this.getView().hideLoading();
                NavigationPresenter.this.getView().showError(response.title, response.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
                NavigationPresenter.this.getView().hideLoading();
            }
        }.start();
    }


    /**
     * Maps the shown child to a tab: dashboard 0 with the bottom nav shown, deals 1, store menu 2,
     * rewards 3, account 4, each selected in the view. Promo and scan to earn hide the bottom nav
     * and leave the tab as it was; any other child changes neither.
     */
    @Override
    public void onChildShown(BasePresenter presenter) {
        super.onChildShown(presenter);

        if (presenter instanceof DashboardPresenter) {
            currentTabIndex = 0;
            // Only the dashboard shows the bottom nav here. Every other tab calls onOrderStarted
            // instead.
            getView().showBottomNav();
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

    /**
     * Missing names and email become empty strings. Initials are the first letters of first and
     * last name, upper-cased, so ana with no last name gives A, and the full name becomes ana
     * followed by a space.
     */
    public final void updateProfileHeader() {
        String firstName = StringUtils.isNullOrEmpty(storage.getAccountProfileFirstName()) ? "" : storage.getAccountProfileFirstName();
        String lastName = StringUtils.isNullOrEmpty(storage.getAccountProfileLastName()) ? "" : storage.getAccountProfileLastName();
        String email = StringUtils.isNullOrEmpty(storage.getAccountProfileEmail()) ? "" : storage.getAccountProfileEmail();
        String initials = (firstName.length() > 0 ? firstName.substring(0, 1) : "")
                .concat(lastName.length() > 0 ? lastName.substring(0, 1) : "");
        String fullName = firstName + " " + lastName;

        getView().setUserName(fullName);
        getView().showMessage(initials.toUpperCase());
        getView().setUserEmail(email);
    }


    /**
     * When showRedDot is true, every promotion's PLU goes into a new rewards seen list saved under
     * rewards_list_red_dot; the list must be non-null then. When false nothing is sent.
     */
    public void sendRewardsRedDot(boolean showRedDot, List<PaydiantPromotion> promosList) {
        if (showRedDot) {
            final RewardsListRedDot redDotModel = new RewardsListRedDot();
            List<String> offersList = new ArrayList<>();

            for (PaydiantPromotion data : promosList) {
               offersList.add(data.getOfferPLUForAnalytics());
            }
            redDotModel.setOffersList(offersList);
            UpdatePreferanceBody preferenceBody = new UpdatePreferanceBody();
            UpdatePreferanceBody.Modify modify = preferenceBody.new Modify();
            modify.setRewardsListRedDot(redDotModel);
            preferenceBody.setModify(modify);
            preferenceBody.setDelete(new ArrayList<>());
            updateRedDotPreference(preferenceBody, "rewards_list_red_dot");
        }

    }

    /**
     * Three independent checks: off the dashboard with the bottom nav started, loyalty offers load
     * behind a loading indicator; on the dashboard with the bottom nav started or the launch
     * screen created, the consent SDK starts; on the dashboard, readySoon unpauses it and trims
     * the phone number, otherwise it is paused.
     */
    public void refreshBottomBar(boolean readySoon) {
        if (!(getCurrentChild() instanceof DashboardPresenter) && orderSession.isBottomNavStarted()) {
            getView().showLoading();
            loadLoyaltyOffers();
        }

        if (getCurrentChild() instanceof DashboardPresenter && (orderSession.isBottomNavStarted() || orderSession.isLaunchScreenCreated())) {
            initOneTrustSdk();
        }

        if (getCurrentChild() instanceof DashboardPresenter) {
            if (readySoon) {
                dashboard.setPaused(false);
                dashboard.trimPhoneNumber();
            } else {
                dashboard.setPaused(true);
            }

        }
    }

    /**
     * Reloads favourites only while the dashboard is the current child; on any other child nothing
     * happens.
     */
    public void refreshDashboard() {
        if (getCurrentChild() instanceof DashboardPresenter) {
            dashboard.loadFavorites();
        }
    }

    /**
     * The bag shows only with an order in progress and at least one stored cart item; any other
     * state hides it.
     */
    public final void updateBagButton() {
        if (dashboard.isOrderInProgress() && storage.getCartItemsQuantity() > 0) {
            getView().showBag();
            return;
        }
        getView().hideBag();
    }

    /**
     * Reformats the first promotion's expiration from yyyy-MM-dd to dd-MM-yyyy; a null or empty
     * list gives an empty string.
     */
    public String getFirstOfferExpirationDate(List<AdobePromotion> list) {
        String orderExpirationDate = "";
        if (list != null && !list.isEmpty()) {
            orderExpirationDate = DateUtils.reformatDate(list.get(0).getExpirationDate(), "yyyy-MM-dd", "dd-MM-yyyy");
        }
        return orderExpirationDate;
    }

    /**
     * Colours are set for the dark colour scheme only, with the same slide animations as the
     * navigator URL openers.
     */
    public final void openUrlInCustomTab(String urlParamVal) {
        Activity activity = getView().getActivity();
        Uri webpage = Uri.parse(urlParamVal);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        final int color1 = ContextCompat.getColor(activity, R.color.green);
        final int color2 = ContextCompat.getColor(activity, R.color.darkgreen);
        androidx.browser.customtabs.CustomTabColorSchemeParams defaultColors = new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
                .setToolbarColor(color1)
                .setSecondaryToolbarColor(color2)
                .build();
        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, defaultColors);
        builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_right);
        builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();

        customTabsIntent.launchUrl(activity, webpage);

    }

    /**
     * The stored guest lookup must be non-null. Its offers are filtered and sorted, then matched
     * case-insensitively against the configured in-app offer id for FreeChipFriday; no offers or
     * no match gives false.
     */
    public final boolean hasFreeChipFridayOffer() {
        List<PaydiantPromotion> promotions = null;
        if (storage.getGuestLookUpResponse().getOffersList() != null) {
            promotions = filterAndSortPromotions(storage.getGuestLookUpResponse().getOffersList());
        }
        if (promotions != null && !promotions.isEmpty()) {
            for (int index = 0; index < promotions.size(); index++) {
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
     * Same match as hasFreeChipFridayOffer, returning the matched offer's expiration as
     * dd-MM-yyyy, or an empty string when none matches.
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
     * Collects notifications in a fixed order: new rewards, tier level-up, birthday, free chip,
     * new rewards available, bonus time. The birthday, free-chip, unseen-offers and bonus-time
     * blocks each run in their own try, so a failure there skips only that notification. The view
     * is called only when at least one was added.
     */
    public final void buildNotifications(ArrayList<AdobePromotion> bonusTimeResult) {
        ArrayList<InAppNotification> notificationArrayList = new ArrayList<>();
        List<PaydiantPromotion> newRewards = new ArrayList<>();

        // A missing preferences object, missing notifications or a null flag all count as false.
        boolean newRewardsAvailable = storage.getGetPreferencesResponse() != null
                && storage.getGetPreferencesResponse().getNotifications() != null && storage.getGetPreferencesResponse().getNotifications().getNewRewards() != null
                ? storage.getGetPreferencesResponse().getNotifications().getNewRewards() : false;

        // New users get the new-rewards notice until the stored new-rewards flag is true.
        if (storage.isNewUser() && !newRewardsAvailable) {
            notificationArrayList.add(CartUtils.findInAppNotification(storage, "NewRewards"));
        }
        if (isEligibleForTierLevelUp(loyaltyWallet)) {
            notificationArrayList.add(CartUtils.findNotificationByType(storage, "TierLevelUp"));
        }

        String birthdayExpDate = "";
        if (LaunchDarklyFlags.isBirthdayPopupEnabled()) {
            try {
                String dateOfBirth = storage.getAccountProfile() != null && storage.getAccountProfile().dateOfBirth != null
                        && !storage.getAccountProfile().dateOfBirth.isEmpty() ? storage.getAccountProfile().dateOfBirth : "";


                String birthdayLastSeen = storage.getGetPreferencesResponse() != null && storage.getGetPreferencesResponse().getNotifications() != null
                        ? storage.getGetPreferencesResponse().getNotifications().getBirthdayLastSeen() : "";

                // Compares the birth date with today's day and month, formatted dd-MMM in the
                // default locale.
                boolean sameDayMonth = DateUtils.isSameDayMonth(dateOfBirth, new SimpleDateFormat(
                        "dd-MMM", Locale.getDefault()).format(new java.util.Date()));

                boolean pastDate = DateUtils.isPastDate(birthdayLastSeen);

                // With a birth date matching today, a never-seen birthday shows the notice, and a
                // seen one shows it only when the last-seen date is past.
                if (!TextUtils.isEmpty(dateOfBirth) && sameDayMonth) {
                    if (!TextUtils.isEmpty(birthdayLastSeen)) {
                        if (pastDate) {
                            birthdayExpDate = new SimpleDateFormat(
                                    "dd-MM-yyyy", Locale.getDefault()).format(new java.util.Date());
                            notificationArrayList.add(CartUtils.findInAppNotification(storage, "Birthday"));
                        }
                    } else {
                        birthdayExpDate = new SimpleDateFormat(
                                "dd-MM-yyyy", Locale.getDefault()).format(new java.util.Date());
                        notificationArrayList.add(CartUtils.findInAppNotification(storage, "Birthday"));
                    }
                }
            } catch (Exception e) {
            }
        }

        String freeChipDate = "";

        try {
            String freeChipFridayExp = !TextUtils.isEmpty(getFreeChipFridayExpirationDate()) ? getFreeChipFridayExpirationDate() : "";
            String freeChipFridayLastSeen = storage.getGetPreferencesResponse().getNotifications() != null
                    && !TextUtils.isEmpty(storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday())
                    ? storage.getGetPreferencesResponse().getNotifications().getFreeChipFriday() : "";

            // Computed with DateUtils.isDateRangeInvalid over the expiration and last-seen values;
            // with tier code 300 and the offer present, the notice also shows when no free-chip
            // date was stored.
            boolean freshFreeChipAvailable = DateUtils.isDateRangeInvalid(freeChipFridayExp, freeChipFridayLastSeen);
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
            // Unseen offers add the new-rewards-available notice; the filtered offers become the
            // PLU list passed to the view, and a null list reaches it as an empty one.
            if (hasUnseenOffers()) {
                if (storage.getGuestLookUpResponse().getOffersList() != null) {
                    newRewards = filterAndSortPromotions(storage.getGuestLookUpResponse().getOffersList());
                } else {
                    newRewards = null;
                }
                collectOfferPlus(newRewards);
                notificationArrayList.add(CartUtils.findNotificationByType(storage, "NewRewardsAvailable"));
            }
        } catch (Exception e) {

        }
        String offerExpiringDate = "";
        AdobePromotion promotion = null;
        try {


            String bonusTimeExp = !TextUtils.isEmpty(getFirstOfferExpirationDate(bonusTimeResult)) ? getFirstOfferExpirationDate(bonusTimeResult) : "";
            String bonusTimeLastSeen = storage.getGetPreferencesResponse().getNotifications() != null
                    && !TextUtils.isEmpty(storage.getGetPreferencesResponse().getNotifications().getBonusTime())
                    ? storage.getGetPreferencesResponse().getNotifications().getBonusTime() : "";

            boolean freshOfferAvailable = DateUtils.isDateRangeInverted(bonusTimeExp, bonusTimeLastSeen);
            // Bonus time shows for the first promotion when there is at least one and no
            // bonus-time date was stored or DateUtils.isDateRangeInverted holds; a null list
            // throws inside the try and adds nothing.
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

        if (!notificationArrayList.isEmpty()) {
            showInAppNotification(notificationArrayList, birthdayExpDate, freeChipDate, collectOfferPlus(newRewards), offerExpiringDate, promotion);
        }
    }

    public void trackWelcomeView(String pageName) {
        analytics.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .addSection("welcome subway rewards")
                .addPageName(pageName)
                .setTrackingLabel(pageName), 1);
    }

    /**
     * Needs a wallet tier code. With stored notifications and a non-empty stored tier: stored
     * recruit tier with code 200 gives true, stored captain tier (CAPTAIN or the localized name)
     * answers whether code is 300, other tiers give false. Stored preferences lacking
     * notifications or tier accept code 200 or 300, so an empty stored tier with code 300 gives
     * true. No stored preferences gives false, as do exceptions.
     */
    public final boolean isEligibleForTierLevelUp(LoyaltyWalletResponse loyaltyWallet) {
        try {
            if (loyaltyWallet != null && loyaltyWallet.getCurrentTier() != null &&
                    !StringUtils.isNullOrEmpty(loyaltyWallet.getCurrentTier().getTierCode())) {
                if ((storage.getGetPreferencesResponse() == null ||
                        storage.getGetPreferencesResponse().getNotifications() != null) &&
                        (storage.getGetPreferencesResponse() == null ||
                                storage.getGetPreferencesResponse().getNotifications() == null ||
                                !StringUtils.isNullOrEmpty(storage.getGetPreferencesResponse().getNotifications().getCurrentTierLevel()))) {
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
    public ArrayList<String> selectedIds;

    /**
     * Needs a stored guest lookup and stored preferences. With a non-empty stored offers seen
     * list, true when any filtered offer's id is missing from it (seen A and B, offers A and C
     * gives true); without one, true when any filtered offer exists.
     */
    public final boolean hasUnseenOffers(){

        List<PaydiantPromotion> offers;
        if(storage.getGuestLookUpResponse().getOffersList()!=null) {
            offers = filterAndSortPromotions((storage.getGuestLookUpResponse().getOffersList()));
        } else {
            offers = null;
        }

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

    /**
     * Tracked from handlePromoClick, with the lower-cased CTA text as the CTA name and the header
     * text in the promo data point.
     */
    public final void trackPromoPrimaryClick(String promoType,String promoTitle, String description) {
        analytics.track(new AnalyticsDataModelBuilder().setExcelId("007a")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(promoType)
                .addAnalyticsDataPoint("fwhtrk.event.promoPrimaryCTAClick","1")
                .addAnalyticsDataPoint("fwhtrk.offerDesc", description)
                .addSection("dashboard")
                .addAnalyticsDataPoint("fwhtrk.user.promo", String.format("%s|%s", "full screen promo", promoTitle,""))
                .addAnalyticsDataPoint("fwhtrk.user.dealplu", "n/a")
                .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(storage.getFulfillmentType()))
                .setTrackingLabel("promo primary CTA click")
                .addAdobeEvent(".startonlineorder")
                .setActionCTAPageName("dashboard")
                .addPageName("deals & promotion modal"),1);
    }

    /**
     * Page and section come from currentTabIndex, the tab shown before the tap, so a tap from tab
     * 2 with no stored store id reports national menu:overview in section menu, and an unknown
     * index reports empty names. A start order tap is labelled dashboard instead of footer links,
     * and the order button's view id adds the start-online-order event.
     */
    public void trackNavigationTap(final String tapName, int tabIndex){
        String trackingLabel = "footer links";
        String pageName = "dashboard";
        String sectionName=pageName;
        if (tapName.equalsIgnoreCase("start order")) {
            trackingLabel = "dashboard";
        }
        boolean isNational = (storage == null || storage.getStoreId() == null);
        String orderTab = (isNational?"national menu":"menu")+":overview";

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

        if(tabIndex == R.id.fab_order){
            builder.addAdobeEvent(".startOnlineOrder");
        }
        analytics.track(builder, 1);
    }

    /**
     * Each call also loads the launch promo when no update is required and rebuilds the in-app
     * notifications, so every consent decision ends with both; the navigator's activity must be
     * available.
     */
    public final void applyPromoToggles(boolean toggleTooltip, boolean togglePromoModal) {
        if(toggleTooltip){
            this.tooltipController.enable();
        }else{
            this.tooltipController.disable();
        }
        if(togglePromoModal){
            this.promoModalController.startTracking((Activity)getNavigator().getActivity(), this.storage);
        }else{
            this.promoModalController.stopTracking((Activity)getNavigator().getActivity(),this.storage);
        }
        this.checkAppUpdate();
        this.buildNotifications(this.adobePromotions);
    }

    /**
     * A view rewards trigger adds the view-rewards event; any other trigger adds the
     * start-online-order event.
     */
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
     * False for a missing wallet, tier or tier code; otherwise true only for code 300, ignoring
     * case.
     */
    public final boolean hasTier300(LoyaltyWalletResponse loyaltyWalletResponse){
        return loyaltyWalletResponse !=null && loyaltyWalletResponse.getCurrentTier()!=null
                && loyaltyWalletResponse.getCurrentTier().getTierCode()!=null
                && loyaltyWalletResponse.getCurrentTier().getTierCode().equalsIgnoreCase("300");
    }

    /**
     * The page name comes from getScreenName and the section from getAnalyticsPageName, both read
     * from the current child; trackCtaClick differs only by lacking the start-online-order event.
     */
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
                .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(storage.getFulfillmentType()))
                .setTrackingLabel("deals & promotion modal")
                .setActionCTAPageName("menu")
                .addPageName("deals & promotion modal"),1);
    }

    /**
     * Starts a new cart for the selected store, then adds the item to it.
     */
    public void startOrderThenAddItem(int proId, PaydiantPromotion propositionGUID, List<ModifierOptions> dummyMods, MasterProductGroupItem dummyModifier, List<QuickAddonData> quickAddonDataList) {
        getView().showLoading();
        // Without a stored store id no cart is started.
        if (storage.getStoreId() != null) {
            OrderStartOrderInteraction startOrderInteractionCore =
                    new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, "" + storage.getStoreId(), storage.getPricingScheme(), storage.getFulfillmentType(),storage) {

                        @Override
                        public void onNext(OrderFreshCreateCartResponse createCartResponse) {
                            // A missing cart id is stored as an empty string, and the new-cart
                            // flag is set.
                            NavigationPresenter.this.storage.setCartSession(createCartResponse.getCartId()!=null?createCartResponse.getCartId(): "");
                            NavigationPresenter.this.storage.isNewCartIdGenerated(true);
                            // A created region that differs from the stored preferred region marks
                            // the flags for update; the region is then stored, and a marked update
                            // refreshes the flag context once and clears the mark.
                            if((NavigationPresenter.this.storage.getAWSPreferredRegion() != null && !NavigationPresenter.this.storage.getAWSPreferredRegion().equalsIgnoreCase(createCartResponse.getAwsCreatedRegion()))) {
                                NavigationPresenter.this.storage.setIsDataUpdatedForRegionLD(true);
                            }
                            NavigationPresenter.this.storage.setAWSPreferredRegion(createCartResponse.getAwsCreatedRegion());
                            if(NavigationPresenter.this.storage.getIsDataUpdatedForRegionLD()){
                                LaunchDarklyFlags.updateContext();
                                NavigationPresenter.this.storage.setIsDataUpdatedForRegionLD(false);
                            }
                            // proId becomes the quick add-on position in addCustomizedItemToCart,
                            // which runs after the new session has been saved.
                            NavigationPresenter.this.addCustomizedItemToCart(1.0, proId, propositionGUID, dummyMods, dummyModifier, quickAddonDataList);
                        }

                        @Override
                        public void onPlatformError(BasicResponse platformError) {
                            NavigationPresenter.this.getView().hideLoading();
                            if (platformError != null) {
                                NavigationPresenter.this.getView().openUrl(platformError.messageBody);
                                CartUtils.trackErrorResponse(NavigationPresenter.this.analytics,"menu:overview", "menu", platformError);
                            }
                        }

                        @Override
                        public void onSessionExpiredError() {
                            Context context = (Context) NavigationPresenter.this.getNavigator().getActivity();
                            NavigationPresenter.this.getView().openUrl(context.getString(R.string.platform_default_message_unexpected_error_title));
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
        // The request body is stored before the interaction starts; the callbacks below update
        // cart state, analytics and the view.
        storage.setUpdateCartRequestBody(cartRequest);

        OrderAddItemInteraction orderAddItemInteractionCore =
                new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), cartRequest, storage, new ProductCategoryMapping(proGroupId, mealId, prdName, masterProductId)) {

                    @Override
                    public void onItemAdded(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                        CartUtils.saveCartResponse(NavigationPresenter.this.storage, orderFreshCartSummaryResponse);
                        String modifierName = "";
                        // productGroupId indexes quickAddonDataList: an add-on with no modifier
                        // option and a translated product name uses that name, otherwise the
                        // modifier option's name is used.
                        if(quickAddonDataList != null && !quickAddonDataList.isEmpty()) {
                            if (quickAddonDataList.get(productGroupId) != null) {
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
                                NavigationPresenter.this.analytics,
                                NavigationPresenter.this.storage, prdName);

                        // The offer URI list from storage is appended with this promotion's guid
                        // and stored back, and the has-item flag is set.
                        NavigationPresenter.this.cartItemIds = (ArrayList<String>) NavigationPresenter.this.storage.getOfferUriList();
                        NavigationPresenter.this.cartItemIds.add(propositionGUID.propositionGuid);
                        NavigationPresenter.this.storage.setOfferUriList(NavigationPresenter.this.cartItemIds);
                        NavigationPresenter.this.storage.setHasItemInCart(true);
                        // The new total is computed before the zero check, which reads the old
                        // quantity, so the bag animation flag is set only for the first item: 0
                        // plus 1 gives 1 with animation, while 98 plus 5 stores 99.
                        int qUnty = NavigationPresenter.this.storage.getCartItemsQuantity()+ quantity.intValue();

                        if(NavigationPresenter.this.storage.getCartItemsQuantity() == 0) {
                            NavigationPresenter.this.storage.setShowBagAnimation(true);
                        }
                        NavigationPresenter.this.storage.setProductAdded(true);
                        NavigationPresenter.this.storage.setCartItemsQuantity(Math.min(qUnty,99));

                        // With a bag-fee store, the bag fee flag on, no bag item in the returned
                        // cart and a bag fee config, a bag fee item is added through
                        // addPromotionItemToCart, whose callbacks then hide the loading and tell
                        // DgHelper; otherwise that happens here.
                        if(NavigationPresenter.this.storage.getStoreInfo().getLocationFeatures().isHasBagFee() && LaunchDarklyFlags.isBagFeeEnabled()
                                && CartUtils.findCartItem(orderFreshCartSummaryResponse.getCartItems(), NavigationPresenter.this.storage, null) == null
                                && CartUtils.getTakeAwayBagFeeConfig(NavigationPresenter.this.storage, null) != null) {
                            NavigationPresenter.this.addPromotionItemToCart(CartUtils.addBagFeeToCart(NavigationPresenter.this.storage, new FreshOrderPickupCartBody()), propositionGUID);
                        }
                        else {
                            NavigationPresenter.this.getView().hideLoading();
                            NavigationPresenter.this.getView().showCartUpdated();
                            if (NavigationPresenter.getDgHelper(NavigationPresenter.this) != null) {
                                NavigationPresenter.getDgHelper(NavigationPresenter.this).onOfferAdded(propositionGUID);
                                NavigationPresenter.getDgHelper(NavigationPresenter.this).refresh();
                            }
                        }
                    }

                    @Override
                    public void onPlatformError(BasicResponse platformError) {
                        // A region mismatch reruns the add through CartUtils with all the original
                        // arguments; an error with a message is shown and tracked; anything else
                        // passes productGroupId to showCartQuantity.
                        if (CartUtils.isRegionMismatch(platformError, NavigationPresenter.this.storage)) {
                            CartUtils.updateCartForFulfillment(new UpdateCartData(amount,prdName,quantity,proGroupId,mealId,masterProductId,productGroupId,propositionGUID,quickAddonDataList, (Activity) NavigationPresenter.this.getNavigator().getActivity(), NavigationPresenter.this.storage, NavigationPresenter.this.orderPlatform, NavigationPresenter.this.azurePlatform, 22, presenter, NavigationPresenter.this.getView().getCartView()));
                        }
                        else if (platformError != null && !TextUtils.isEmpty(platformError.messageBody)) {
                            NavigationPresenter.this.getView().showError(platformError.title, platformError.messageBody);
                            CartUtils.trackErrorResponse(NavigationPresenter.this.analytics , "Product details page", "product details", platformError);

                        }
                        else {
                            NavigationPresenter.this.getView().showCartQuantity(productGroupId);
                        }
                    }

                    @Override
                    public void onSessionExpiredError() {
                        NavigationPresenter.this.getView().showError(((Context) NavigationPresenter.this.getView().getActivity()).getString(R.string.default_error_title), ((Context) NavigationPresenter.this.getView().getActivity()).getString(R.string.platform_default_message_unexpected_error_title));
                    }
                };

        orderAddItemInteractionCore.start();
    }

    /**
     * A logged-in session swaps the account icon before the account child is shown.
     */
    public void onAccountMenuItemSelected(MenuItem menuItem) {
        if(session.isLoggedIn()){
            menuItem.setIcon(R.drawable.selector_navigation_account);
        }
        showChild(this.checkoutController, TransitionHelper.Direction.FORWARD);
    }

    public void navigateToDashboardScreen() {
        updateBagButton();
        showChild(this.dashboard, TransitionHelper.Direction.FORWARD);
    }

    // Keeps unexpired "S&D" and "Non S&D" offers, sorted by expiration
    public List<PaydiantPromotion> filterAndSortPromotions(List<PaydiantPromotion> offers) {
        // Each kept offer's type must be non-null; expiry is judged by the offer against storage,
        // and the sort compares expirationDate strings.
        if (offers != null && !offers.isEmpty()) {
            List<PaydiantPromotion> filteredList = new ArrayList<>();
            for (PaydiantPromotion offer : offers) {
                if (!offer.isOfferExpired(storage)) {
                    if (offer.offerType.equalsIgnoreCase("S&D") || offer.offerType.equalsIgnoreCase("Non S&D")) {
                        filteredList.add(offer);
                    }
                }
            }
            if(!filteredList.isEmpty()) Collections.sort(filteredList, (a, b) -> compareByExpiration(a, b));
            return filteredList;
        }
        // Null or empty input returns the shared immutable empty list, so callers must not add to
        // it.
        return Collections.emptyList();
    }

    /**
     * A new observable per call over paydiantPromotionList, adobePromotions2, cardsConfig and the
     * navigator's activity as context.
     */
    public final rx.Observable<PromotionPair> createPromoObservable() {
        return PromotionGroupBuilder.buildPromotionGroups(paydiantPromotionList, adobePromotions2, cardsConfig, (Context) getNavigator().getActivity(), storage);
    }

    /**
     * Loading stays until the stream ends. A delivered onboarding enables loyalty and is shown; if
     * showing it throws, or the stream fails, the dashboard and bottom bar are refreshed and the
     * view told offers were refreshed. onCreate passes the resolved language tag as the argument.
     */
    public void loadLoyaltyOnboarding(String walletId) {
        getView().showLoading();
        this.darPlatform.getLoyaltyOnboarding(walletId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<LoyaltyOnboarding>() {
                    @Override
                    public void onCompleted() {
                        NavigationPresenter.this.getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable error) {
                        NavigationPresenter.this.getView().hideLoading();
                        NavigationPresenter.this.refreshDashboardIfVisible();
                        NavigationPresenter.this.refreshBottomBar(false);
                        NavigationPresenter.this.getView().onOffersRefreshed();
                    }

                    @Override
                    public void onNext(LoyaltyOnboarding onBoarding) {
                        try {
                            SubwayApplication.setLoyaltyEnabled(true);
                            NavigationPresenter.this.getView().showLoyaltyOnboarding(onBoarding);
                            NavigationPresenter.this.getView().hideLoading();
                        } catch (Exception e) {
                            NavigationPresenter.this.refreshDashboardIfVisible();
                            NavigationPresenter.this.refreshBottomBar(false);
                            NavigationPresenter.this.getView().onOffersRefreshed();
                        }
                    }
                });
    }

    /**
     * Starts the address chain: geocode, then findNearestLocation, then a nearest-location
     * request, then findNearestStore, which saves the delivery location and opens the store menu.
     * Each step shows and hides its own loading.
     */
    public void reverseGeocodeAddress(String address) {
        getView().showLoading();
        new GetAddressByGeocoderInteraction(this, this.locationPlatform, (Context) getNavigator().getActivity(), address) {
            // A geocoding error hides the loading shown above and shows the generic error.
            @Override
            public void onError(Throwable error) {
                NavigationPresenter.this.getView().hideLoading();
                NavigationPresenter.this.getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onNext(Address addr) {
                NavigationPresenter.this.getView().hideLoading();
                NavigationPresenter.this.findNearestLocation(addr);
            }
        }.start();
    }

    /**
     * Bitmap work runs on the io scheduler and delivery on the main thread. The fourth argument
     * reaches generateQrBitmap as the background colour, and the URL is passed again as its
     * format. A null bitmap from a rejected encode and any stream error both reach showQrCode as
     * null.
     */
    public final void displayImageFromUrlAsync(final String imgURL, final int compWidth, final int compHeight, final int screenWidth) {

        rx.Observable.just(imgURL)
                .map(url -> generateQrBitmap(imgURL, compWidth, compHeight,
                        screenWidth, url))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(navigationPresenter::showQrCode, this::onLoadError);
    }

    /**
     * Delivery goes through the address chain starting with refreshDeliveryAddress; any other
     * fulfilment type shows the store menu with category selection enabled.
     */
    public void openFulfillmentScreen() {
        final String fulfillment = storage.getFulfillmentType();
        if(!TextUtils.isEmpty(fulfillment) && fulfillment.equalsIgnoreCase("delivery")){
            refreshDeliveryAddress();
            return;
        }
        fulfillmentHelper.setCategorySelectionEnabled(true);
        showChild(fulfillmentHelper, TransitionHelper.Direction.FORWARD);
    }

    public String getProfileFirstName() {
        if(!StringUtils.isNullOrEmpty(storage.getAccountProfileFirstName())){
            return storage.getAccountProfileFirstName();
        }
        return "";
    }

    /**
     * Shows the red dot on deals and rewards when an offer is not yet in the seen lists of the preferences.
     */
    public final void updateRedDots(final GetPreferencesResponse getPreferencesResponse, List<PaydiantPromotion> offersList){
        availablePromotions=offersList;
        // Both sides start on: setLoading true for deals and setBottomBarVisible true for rewards.
        getView().setLoading(true);
        String astRemoveHyphen;
        getView().setBottomBarVisible(true);
        final PromotionPair second = dashboard.getPromotionPair();
        List<BasePromotion> allOffers =new ArrayList<>();
        if(second!=null) {
            allOffers.addAll(second.getFirst());
            allOffers.addAll(second.getSecond());
        }
        // No loaded offers turn the deals side off. With a non-empty deals seen list, offers are
        // checked in order against its text form: each one found sets false, and the first missing
        // one sets true, dismisses the promo and stops. An absent or empty seen list leaves it
        // true.
        if(allOffers.isEmpty()){
           getView().setLoading(false);

       }
       else if(getPreferencesResponse!=null && getPreferencesResponse.getDealsListRedDot()!=null && getPreferencesResponse.getDealsListRedDot().getOffersList()!=null && !getPreferencesResponse.getDealsListRedDot().getOffersList().isEmpty()){
            for (BasePromotion oddPromo:allOffers) {
                astRemoveHyphen=getPreferencesResponse.getDealsListRedDot().getOffersList().toString();
                if(astRemoveHyphen.contains(oddPromo.getOfferPLUForAnalytics())){
                    getView().setLoading(false);
                } else {
                    getView().setLoading(true);
                    getView().dismissPromo();
                    break;
                }
            }
        }

        // Rewards offers are checked the same way against the rewards seen list; no rewards offers
        // turn the rewards side off, and an absent or empty seen list leaves it on.
        if(availablePromotions!=null && !availablePromotions.isEmpty()) {
            if(getPreferencesResponse!=null && getPreferencesResponse.getRewardsListRedDot()!=null && getPreferencesResponse.getRewardsListRedDot().getOffersList()!=null && !getPreferencesResponse.getRewardsListRedDot().getOffersList().isEmpty()) {
                for (PaydiantPromotion offer : availablePromotions) {
                    astRemoveHyphen = getPreferencesResponse.getRewardsListRedDot().getOffersList().toString();

                    if (astRemoveHyphen.contains(offer.getOfferPLUForAnalytics())) {
                        getView().setBottomBarVisible(false);
                    } else {
                        getView().setBottomBarVisible(true);
                        getView().onDealsRefreshed();
                        break;
                    }

                }
            }
        }else {
           getView().setBottomBarVisible(false);
        }
    }

    /**
     * The rewards child gets the update flag and the Adobe promotions before being shown; the
     * rewards seen list is sent only once the menu has loaded.
     */
    public void showRewards() {
        analyticsPlatform.setUpdating(true);
        analyticsPlatform.setAdobePromotions(adobePromotions);
        sendRewardsRedDot(hasLoadedMenu,availablePromotions);
        showChild(analyticsPlatform, TransitionHelper.Direction.FORWARD);
    }

    /**
     * Cookies are checked before drinks, so with cookies id 7, drinks id 4 and a product in both
     * categories the result is 7; any exception, such as a bad position or missing product data,
     * returns 0.
     */
    public final int getAddonCategoryId(int position, List<QuickAddonData> addons) {
        try {
            int drinksCategoryId = CartUtils.getMenuCategoryId(storage, "drinks");
            int cookiesCategoryId = CartUtils.getMenuCategoryId(storage, "cookies");
            if (addons.get(position).getMasterProductDetailsResponse().getCategoryIds().contains(String.valueOf(cookiesCategoryId))) {
                return cookiesCategoryId;
            }
            if (addons.get(position).getMasterProductDetailsResponse().getCategoryIds().contains(String.valueOf(drinksCategoryId))) {
                return drinksCategoryId;
            }
        } catch (Exception e) {
            // missing product data falls back to no category
        }
        return 0;
    }

    public void startOrder() {
        String fulfillmentType = storage.getFulfillmentType();
        boolean storeSelected = dashboard.hasSelectedStore();
        if (getStorage().getStoreInfo() != null) {
            ROStore storeInfo = getStorage().getStoreInfo();
            if (storeInfo.getLocationHours() != null
                    && storeInfo.getLocationHours().getRestaurantOperatingHours() != null) {
                // Stores not open all day get the warning flag from cut-off plus same-day
                // preparation minutes: cut-off 15 and preparation 10 give 25, so a time difference
                // from 25 to 55 inclusive sets it. Open-all-day stores clear it; missing hours
                // leave it untouched.
                if (!storeInfo.getLocationHours().getRestaurantOperatingHours().isOpen24Hours((Context) getNavigator().getValue())) {
                    Integer orderCutOffTime = storeInfo.orderCutOffTime;
                    int cutOffMinutes = (orderCutOffTime != null ? orderCutOffTime.intValue() : 0)
                            + (storeInfo.getIndividualOrderSettings() != null
                            && storeInfo.getIndividualOrderSettings().getOrderSameDayPreparationTime() != null
                            ? storeInfo.getIndividualOrderSettings().getOrderSameDayPreparationTime().intValue() : 0);
                    long storeTimeDiff = storeInfo.getStoreTimeDiff((Context) getNavigator().getValue(), cutOffMinutes);
                    // warn when the store stops taking orders within the next 30 minutes past the cut-off
                    getStorage().setStoreMenuWarningBannerFlag(storeTimeDiff <= cutOffMinutes + 30 && storeTimeDiff >= cutOffMinutes);
                } else {
                    getStorage().setStoreMenuWarningBannerFlag(false);
                }
            }
        }
        // A selected store is looked up again by its id up to the first hyphen before ordering
        // starts.
        if (storeSelected) {
            Context activityContext = (Context) getNavigator().getValue();
            getView().showLoading();
            new FindStoresInteraction(this, dashboard.getOrderPlatform(), azurePlatform, storage.getStoreId().split("-")[0], null, null, null) {
                @Override
                public void onPlatformError(BasicResponse response) {
                    NavigationPresenter.this.getView().hideLoading();
                    NavigationPresenter.this.getView().showError(response.title, response.messageBody);
                    CartUtils.trackErrorResponse(NavigationPresenter.this.analytics, "dashboard", "dashboard", response);
                }

                @Override
                public void onSessionExpiredError() {
                    NavigationPresenter.this.getView().hideLoading();
                    Context hostContext = (Context) NavigationPresenter.this.getNavigator().getActivity();
                    NavigationPresenter.this.getView()
                            .showError(hostContext.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title),
                            hostContext.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
                }

                @Override
                public void onStoresReturned(List<ROStore> stores, String message, String status) {
                    NavigationPresenter.this.getView().hideLoading();
                    ROStore store;
                    if (stores != null && !stores.isEmpty()) {
                        store = stores.get(0);
                    } else {
                        store = null;
                    }
                    if (store != null) {
                        // A closed store offers the store finder through the cart error; an open
                        // one resumes any pending cart first, otherwise starts delivery or the
                        // store menu by fulfilment type and tracks the start.
                        if (!store.isStoreOpen()) {
                            NavigationPresenter.this.getView().showCartError(new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    dashboard.openStoreFinder();
                                }
                            });
                        } else {
                            if (dashboard.hasPendingCart()) {
                                dashboard.resumePendingCart();
                                return;
                            }
                            boolean selected = dashboard.hasSelectedStore();
                            String currentFulfillmentType = storage.getFulfillmentType();
                            if (selected) {
                                if (!TextUtils.isEmpty(currentFulfillmentType)
                                        && currentFulfillmentType.equalsIgnoreCase("delivery")) {
                                    dashboard.startDeliveryFlow();
                                } else {
                                    dashboard.showStoreMenu(true);
                                }
                                AnalyticsTracker.trackStartOrder(NavigationPresenter.this.analytics, (Context) NavigationPresenter.this.getNavigator().getActivity(), storage);
                                return;
                            }
                        }
                    } else {
                        // No store returned shows the generic error with the activity context
                        // taken before the lookup.
                        NavigationPresenter.this.getView()
                                .showError(activityContext.getString(com.gallavex.mobile.emea.tuki.R.string.alertdialog_default_title),
                                activityContext.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
                    }
                }
            }.start();
        } else {
            // Without a selected store, delivery starts the delivery flow and any other type opens
            // the store finder.
            if (!TextUtils.isEmpty(fulfillmentType) && fulfillmentType.equalsIgnoreCase("delivery")) {
                dashboard.startDeliveryFlow();
                return;
            }
            dashboard.openStoreFinder();
        }
    }

    /**
     * Runs only when the dashboard box asks for the launch promo and the dashboard is current. The
     * fetched window is stored as JSON, handed to the promo child and shown unless the banner is
     * up or its header text equals, ignoring case, the last promo stored. Platform and session
     * errors are ignored at both steps.
     */
    public final void loadLaunchPromo() {
        new GetDashboardBoxInteraction(this, mboxAbTestPlatform, azurePlatform) {
            @Override
            public void onNext(DashboardBox box) {
                if (box != null && NavigationPresenter.this.getCurrentChild() instanceof DashboardPresenter
                        && box.showLaunchPromoScreen) {
                    new GetFullScreenPromoModalWindowBoxInteraction(NavigationPresenter.this, mboxAbTestPlatform, azurePlatform) {
                        @Override
                        public void onNext(NewPromoModalWindow window) {
                            String promoJson = new Gson().toJson(window);
                            if (!StringUtils.isNullOrEmpty(promoJson)) {
                                storage.setFullScreenPromoJsonData(promoJson);
                            }
                            if (window != null && !NavigationPresenter.this.isBannerShown()) {
                                menuController.setPromoWindow(window);
                                if (NavigationPresenter.this.getStorage().getLastPrmomo() == null) {
                                    NavigationPresenter.this.getView().showPromo(window);
                                } else if (NavigationPresenter.this.getStorage().getLastPrmomo() != null
                                        && !NavigationPresenter.this.getStorage().getLastPrmomo().equalsIgnoreCase(window.getPromoHeaderText())) {
                                    NavigationPresenter.this.getView().showPromo(window);
                                }
                            }
                        }

                        @Override
                        public void onPlatformError(BasicResponse response) {}

                        @Override
                        public void onSessionExpiredError() {}
                    }.start();
                }
            }

            @Override
            public void onPlatformError(BasicResponse response) {}

            @Override
            public void onSessionExpiredError() {}
        }.start();
    }

    /**
     * A selected store opens the menu at the category; otherwise the store finder opens for the
     * category, or plainly when it is null.
     */
    public final void openMenuCategory(String categoryId) {
        if (dashboard.hasSelectedStore()) {
            dashboard.openMenu(categoryId, null);
        } else if (categoryId != null) {
            dashboard.openStoreFinderFor(categoryId);
        } else {
            dashboard.openStoreFinder();
        }
    }

    /**
     * Same guard as refreshDashboard, so favourites reload only while the dashboard is current.
     */
    public void refreshDashboardIfVisible() {
        if (getCurrentChild() instanceof DashboardPresenter) {
            refreshDashboard();
        }
    }

    /**
     * Sets context, makes the dashboard the initial child, enables child navigation and starts the
     * dashboard load timer before the onboarding check.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The host context, which the consent SDK's start in the first onStart reads, from the start
        context = (Context) getNavigator().getValue();
        setInitialChild(dashboard);
        setChildNavigationEnabled(true);
        PageLoadTracker.getInstance().startScreenTimer(ScreenName.DASHBOARD);
        currentScreen = getCurrentChild();
        // Onboarding loads when stored preferences exist and have either no notifications or no
        // onboarding value; stored onboarding, or no stored preferences, skips it.
        if (storage.getGetPreferencesResponse() != null && (storage.getGetPreferencesResponse().getNotifications() == null
                || storage.getGetPreferencesResponse().getNotifications() != null
                && storage.getGetPreferencesResponse().getNotifications().getOnboarding() == null)) {
            loadLoyaltyOnboarding(LocaleUtils.resolveLanguageTag(storage));
        }
    }

    /**
     * The static guestLookUpResponse must be non-null when a response arrives; onResume creates
     * it. Its offers are replaced with the response's, the first certificate is marked, and it is
     * persisted unless the response came from cache. With deals current, the promotion list is
     * refilled and a new pair handed to deals; with scan to pay current its offers refresh.
     * Platform error and session expiry clear the stored guest lookup.
     */
    public void loadLoyaltyOffers() {
        new GetLoyaltyOfferInteraction(this, snaplogicPlatform, azurePlatform) {
            private void onDealsLoaded(PromotionPair deals) {
                NavigationPresenter.this.getView().hideLoading();
                ((DealsPresenter) NavigationPresenter.this.getCurrentChild()).setDeals(deals);
            }

            private void onDealsError(Throwable throwable) {
                NavigationPresenter.this.getView().hideLoading();
                logging.Logger.error("Error getting deals results: %s", throwable.getMessage());
            }

            @Override
            public void onNext(GuestLookUpResponse response) {
                if (response != null) {
                    NavigationPresenter.this.availablePromotions = response.offersList;
                    guestLookUpResponse.setOffersList(NavigationPresenter.this.availablePromotions);
                    LoyaltyUtils.markFirstCertificateEarned(guestLookUpResponse, storage);
                    if (!response.isCachedResponse()) {
                        storage.setGuestLookUpResponse(guestLookUpResponse);
                    }
                    if (NavigationPresenter.this.getCurrentChild() instanceof DealsPresenter && response.getOffersList() != null
                            && NavigationPresenter.this.paydiantPromotionList != null) {
                        NavigationPresenter.this.paydiantPromotionList.clear();
                        NavigationPresenter.this.paydiantPromotionList.addAll(guestLookUpResponse.getOffersList());
                        NavigationPresenter.this.createPromoObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                                .subscribe(deals -> onDealsLoaded(deals), error -> onDealsError(error));
                        // Returning here skips the final hideLoading; the deals result and error
                        // handlers hide it instead.
                        return;
                    }
                    if (NavigationPresenter.this.getCurrentChild() instanceof ScanToPayPresenter) {
                        ((ScanToPayPresenter) NavigationPresenter.this.getCurrentChild()).refreshOffers();
                    }
                }
                NavigationPresenter.this.getView().hideLoading();
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                CartUtils.trackErrorResponse(NavigationPresenter.this.analytics, "dashboard", "dashboard", response);
                storage.setGuestLookUpResponse(null);
            }

            @Override
            public void onSessionExpiredError() {
                storage.setGuestLookUpResponse(null);
            }
        }.start();
    }

    /**
     * Code display is set before the payment method, then scan to pay is shown with a forward
     * transition.
     */
    public void showPaymentMethod(PaymentMethod paymentMethod, boolean removeCode) {
        navigationPresenter.setPaymentTokenDisabled(removeCode);
        navigationPresenter.setSelectedPaymentMethod(paymentMethod);
        showChild(navigationPresenter, TransitionHelper.Direction.FORWARD);
    }

    /**
     * Each resume refreshes context, bag, profile header and a new empty static guest lookup, then
     * acts on the current child: from-loyalty makes scan to pay initial, promo dismisses, account
     * prompts, store menu replays a pending category, deals reloads. Returning from checkout to
     * rewards sends the rewards seen list and makes rewards initial. Rewards refreshes unless skip
     * was set, and skip is always cleared at the end, so one skip covers one resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        context = (Context) getNavigator().getValue();
        updateBagButton();
        updateProfileHeader();
        guestLookUpResponse = new GuestLookUpResponse();

        if(isLoading) {
            getView().onCartUpdated();
            isLoading = !isLoading;
        }
        if (getNavigator().isFromLoyalty()) {
            setInitialChild(navigationPresenter);
        }
        if(getCurrentChild() instanceof PromoPresenter){
            menuController.onDismissClicked();
        }
        if(getCurrentChild() instanceof AccountPresenter){
            checkoutController.showAccountPrompt();
        }
        if (getCurrentChild() instanceof StoreMenuPresenter) {
            if(getNavigator().getSelectedCategory() != null && !TextUtils.isEmpty(getNavigator().getSelectedCategory().getIdForMenu())) {
                fulfillmentHelper.showProgress();
                fulfillmentHelper.setPendingCategory(getNavigator().getSelectedCategory());
                fulfillmentHelper.checkMenuAccess();
            }
        }
        if(getCurrentChild() instanceof DealsPresenter ){
            loadingIndicator.reload();
        }
        if(storage.getIsFromCheckoutToRewards()&&storage.getCheckoutRewardsList()!=null) {
            analyticsPlatform.setUpdating(true);
            PageLoadTracker.getInstance().startScreenTimer(ScreenName.MY_REWARDS);
            // the red dot stays on unless every checkout reward is already in the seen list
            boolean showRedDot = true;

            // An empty checkout list or a missing or empty seen list keeps the dot on; otherwise
            // the loop clears it only when it finds no checkout PLU missing from the seen list's
            // text form.
            if(storage.getGetPreferencesResponse() != null && (storage.getGetPreferencesResponse().getRewardsListRedDot() != null && !storage.getGetPreferencesResponse().getRewardsListRedDot().getOffersList().isEmpty())){
                for (BasePromotion oddPromo:storage.getCheckoutRewardsList()) {
                    if (!storage.getGetPreferencesResponse().getRewardsListRedDot().getOffersList().toString().contains(oddPromo.getOfferPLUForAnalytics())) {
                        showRedDot = true;
                        break;
                    }
                    showRedDot = false;
                }
            }

            sendRewardsRedDot(showRedDot, storage.getCheckoutRewardsList());

            setInitialChild(analyticsPlatform);
            getView().hideProgress();
            storage.setIsFromCheckoutToRewards(false);
        }
        if(getCurrentChild() instanceof RewardsPresenter&& !getNavigator().shouldSkipRewardsRefresh()){
            analyticsPlatform.refreshAll();
        }
        getNavigator().setSkipRewardsRefresh(false);
    }


    /**
     * Promotions, certificates and the count override are set on scan to pay before it is shown
     * with a forward transition.
     */
    public void openPromotions(List<PaydiantPromotion> promotions, List<Certificate> certificates,
                               boolean bool, int wallet) {
        navigationPresenter.setPromotions(promotions);
        navigationPresenter.setCertificates(certificates);
        final TransitionHelper.Direction direction = TransitionHelper.Direction.FORWARD;
        navigationPresenter.setCountOverride(bool, wallet);
        showChild(navigationPresenter, direction);
    }

    /**
     * Any child not named here, including none, reports account details; getAnalyticsPageName
     * falls back to account the same way.
     */
    public String getScreenName() {
        if (getCurrentChild() instanceof DashboardPresenter) {
            return "dashboard";
        }
        if (getCurrentChild() instanceof ScanToPayPresenter) {
            return "scan and pay";
        }
        if (getCurrentChild() instanceof DealsPresenter) {
            return "deals and rewards";
        }
        return "account details";
    }

    public String getAnalyticsPageName() {
        if (getCurrentChild() instanceof DashboardPresenter) {
            return "dashboard";
        }
        if (getCurrentChild() instanceof ScanToPayPresenter) {
            return "scan and pay";
        }
        if (getCurrentChild() instanceof DealsPresenter) {
            return "deals and offers";
        }
        return "account";
    }

    /**
     * A null address does nothing. The street is the house number, a space, then the street name
     * (12 and Main St give 12 Main St), or either part alone; the second line is always empty and
     * missing city, state, postal code or country become empty strings. A non-null response is
     * stored and passed to findNearestStore.
     */
    public void findNearestLocation(Address location) {
        if (location == null) {
            return;
        }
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

        DeliveryAddress address = new DeliveryAddress(stName, address2, locality, administrativeArea, postalCode, countryCode);
        NearestLocationBody body = new NearestLocationBody(address);
        getView().showLoading();

        new NearestLocationInteraction(this, orderPlatform, azurePlatform, body) {
            @Override
            public void onNext(NearestLocationResponse nearestLocationResponse) {
                if (nearestLocationResponse != null) {
                    getView().hideLoading();
                    storage.setNearestLocationInfo(nearestLocationResponse);
                    findNearestStore(nearestLocationResponse);
                } else {
                    getView().hideLoading();
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                getView().hideLoading();
                getView().showError(errorResponse.title, errorResponse.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();

                Context context = (Context) getView().getValue();
                String errorTitle = context.getString(R.string.default_error_title);
                String errorMessage = context.getString(R.string.platform_default_message_unexpected_error_title);

                getView().showError(errorTitle, errorMessage);
                CartUtils.trackStateEvent(getAnalyticsManager(), "dashboard", "dashboard", "dashboard", errorTitle + errorMessage, "", "SECU-8000", Boolean.TRUE);
            }
        }.start();
    }


    public final void saveDeliveryLocation(NearestLocationResponse nearestLocationResponse) {
        if (nearestLocationResponse != null && nearestLocationResponse.getDeliveryAddress() != null) {
            DeliveryAddress deliveryAddress = nearestLocationResponse.getDeliveryAddress();
            StringBuilder addressBuilder = new StringBuilder();
            addressBuilder.append(deliveryAddress.getStreetAddressLine1());
            String addressLine2 = deliveryAddress.getStreetAddressLine2();
            if (!TextUtils.isEmpty(addressLine2)) {
                addressBuilder.append("\n").append(addressLine2);
            }
            addressBuilder.append("\n");
            addressBuilder.append(deliveryAddress.getCity() + ", " + deliveryAddress.getState() + " " + deliveryAddress.getZip() + ", " + deliveryAddress.getCountry());

            String fullDeliveryAddress = addressBuilder.toString();
            if (!TextUtils.isEmpty(addressLine2)) {
                DeliveryAddress addressCopy = nearestLocationResponse.getDeliveryAddress();
                addressCopy.setStreetAddressLine2(addressLine2);
                nearestLocationResponse.setDeliveryAddress(addressCopy);
            }
            // Only when a store with an address is already saved
            if (storage.getStoreInfo() != null && storage.getStoreInfo().getAddress() != null) {
                storage.saveFulfillmentType("delivery");
                storage.setDeliveryAddress(fullDeliveryAddress);
                storage.setNearestLocationInfo(nearestLocationResponse);
                storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
                saveNearestLocation(nearestLocationResponse);
            }
        }
    }

    /**
     * Plain string comparison of expiration dates, used as the sort order in
     * filterAndSortPromotions; both dates must be non-null.
     */
    public static int compareByExpiration(PaydiantPromotion bannerProducts, PaydiantPromotion promotion2) {
        return bannerProducts.expirationDate.compareTo(promotion2.expirationDate);
    }

    /**
     * Any error in the QR stream clears the code by passing null to showQrCode.
     */
    private void onLoadError(Throwable error) {
        navigationPresenter.showQrCode(null);
    }

    private void setSubscription(PromotionPair promotionPair) {
        promotionList = promotionPair;
    }

    /**
     * Returns the static lookup shared by all instances, which each onResume replaces with a new
     * empty one.
     */
    public static GuestLookUpResponse getGuestLookUp() {
        return guestLookUpResponse;
    }

    // The child presenters the navigators reach through this class, one accessor per role.
    public static DrinksCarouselPresenter whatsNewPresenterOf(NavigationPresenter presenter) {
        return presenter.couponRepo;
    }

    public static ProductCartPresenter activeOrdersPresenterOf(NavigationPresenter presenter) {
        return presenter.couponController;
    }

    public static ProductDetailsPresenter orderMenuPresenterOf(NavigationPresenter presenter) {
        return presenter.deeplinkController;
    }

    public static BellaDexIntroPresenter orderPresenterOf(NavigationPresenter presenter) {
        return presenter.bellaDexIntro;
    }

    public static MissingPointsPresenter missingPointsScreenOf(NavigationPresenter presenter) {
        return presenter.cartScreen;
    }

    public static MissingPointsPresenter productListPresenterOf(NavigationPresenter presenter) {
        return presenter.cartScreen;
    }

    /**
     * The scan-to-pay code request: the content is drawn as a QR code of the given size and
     * background colour and handed to the scan-to-pay page.
     */
    public static void requestPaymentFor(NavigationPresenter presenter, String content, int width, int height,
            int backgroundColor) {
        // The arguments keep their order: content, width, height, then the colour that
        // displayImageFromUrlAsync passes on as the QR background colour.
        presenter.displayImageFromUrlAsync(content, width, height, backgroundColor);
    }

    // A promo link that is not a deal of the loaded list goes to the dashboard's link handling.
    public static void openDealsFor(NavigationPresenter presenter, String deepLink) {
        presenter.handleDeeplink(deepLink);
    }

    /**
     * Consent is settled without the banner: the choices stored so far are applied, as after the
     * banner's buttons.
     */
    public static void onConsentComplete(NavigationPresenter presenter) {
        // Uses the presenter's context field for both checks, so onCreate must have run.
        presenter.applyPromoToggles(presenter.checkDeliveryEligibility(presenter.context),
                presenter.checkPickupEligibility(presenter.context));
    }

    /**
     * Told when an offer's item has been added to the cart, so that a list showing the offers
     * can mark it and redraw.
     */
    public interface DgHelper {
        /**
         * Called by addPromotionItemToCart on success and on a platform error alike.
         */
        void onPromotionAdded(PaydiantPromotion promotion);

        /**
         * Called by addItemToCart when no bag fee item follows the add.
         */
        void onOfferAdded(PaydiantPromotion promotion);

        void refresh();
    }

    // Stays null unless a list is set here; the cart callbacks skip it then.
    public DgHelper dgHelper;

    public DgHelper getDgHelper() {
        return dgHelper;
    }

    public static DgHelper getDgHelper(NavigationPresenter presenter) {
        return presenter.getDgHelper();
    }

    /**
     * Exposes the parent as a ValueProvider; updateNotificationPreferences checks it against
     * DashboardPresenter.
     */
    public app.hierarchy.ValueProvider getParentPresenter() {
        return getParent();
    }

    // The rewards promotions the dashboard handed over last.
    public List<PaydiantPromotion> getAdobePromotions() {
        return paydiantPromotions;
    }

    // Runs the dashboard's last load again.
    public void retryLoad() {
        dashboard.retryFetch();
    }

    public void dismissDashboard() {
        dashboard.setDashboardHidden();
    }

    public void openCart() {
        dashboard.openCart();
    }

    public void dismissPromo() {
        getView().dismissPromo();
    }

    public void openOffer() {
        dashboard.openOffer();
    }

    public void openLoyalty() {
        dashboard.openLoyalty();
    }

    public void openMenu() {
        dashboard.openMenu();
    }

    public void openProfile() {
        dashboard.openProfile();
    }

    /**
     * These route setters leave the navigation to the dashboard's pending route: DFY with no
     * value, dealdetails with the given id, dealslist with none.
     */
    public void openDfy() {
        dashboard.setPendingRoute("DFY", "");
    }

    public void openDealDetails(String orderId) {
        dashboard.setPendingRoute("dealdetails", orderId);
    }

    public void openDealsList() {
        dashboard.setPendingRoute("dealslist", "");
    }

    public void openCheckout() {
        dashboard.openCheckout();
    }

    public void openCatering() {
        dashboard.openCatering();
    }

    public void openOrder() {
        dashboard.openOrder();
    }

    public void retry() {
        retryLoad();
    }

    public void openPayment() {
        dashboard.openPayment();
    }

    public void showScanCode() {
        getView().showScanCode();
    }

    /**
     * True whenever storage holds a cart session; the product details navigator reports this as
     * its logged-in state.
     */
    public boolean isLoggedIn() {
        return CartUtils2.hasCartSession(storage);
    }

    public void handleDeeplink(String value) {
        dashboard.handleDeeplink(value);
    }

    // Re-selects the remembered tab in the view.
    public void restoreSelectedTab() {
        getView().selectTab(currentTabIndex);
    }

    public void setHasLoadedMenu(boolean hasLoadedMenu) {
        this.hasLoadedMenu = hasLoadedMenu;
    }

    public void setBannerShown(boolean shown) {
        isBannerShown = shown;
    }

    public void setDealLoading(boolean dealLoading) {
        this.dealLoading = dealLoading;
    }

    public Storage getStorage() {
        return storage;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analytics;
    }

    public boolean isBannerShown() {
        return isBannerShown;
    }

    public DashboardPresenter getDashboard() {
        return dashboard;
    }

    /**
     * The add-on at position must exist and carry product details; getQuickAddonProductDetails has
     * the same precondition.
     */
    public final int getQuickAddonProductId(int position, List<QuickAddonData> list) {
        return list.get(position).getMasterProductDetailsResponse().id;
    }

    public final MasterProductDetailsResponse getQuickAddonProductDetails(int position, List<QuickAddonData> list) {
        return list.get(position).getMasterProductDetailsResponse();
    }

    public MasterProductGroupItem getMasterProductGroupItem(int position, List<MasterProductGroupItem> list) {
        return list.get(position);
    }

    public String getProductName(int position, List<MasterProductGroupItem> list) {
        return list.get(position).productName;
    }

    /**
     * Navigator contract the hosting activity supplies: every local navigator wraps it through
     * ForwardingWrapper, and the presenter also reads its value and activity as the host context.
     */
    public interface ContextProvider extends CompositeNode.SupportHost {

        /**
         * -1 means no product was requested, as showMenuCategories reads it.
         */
        int getMasterProductIdExtra();

        LocationMenuCategoryDefinition getSelectedCategory();

        ArrayList<Certificate> getSelectedRewards();

        void onBack();

        /**
         * Set before opening an external page from missing points, read by onResume and the
         * scan-to-pay isBusy, and cleared at the end of each onResume.
         */
        boolean shouldSkipRewardsRefresh();

        void setSkipRewardsRefresh(boolean skip);

        /**
         * Holds the location permission callback while a request or rationale is pending.
         */
        void setPendingPermissionRequest(DashboardPresenter.PresenterCallback callback);

        void openBottomMenu(LocationMenuCategoryDefinition category, String name, List<LocationMenuCategoryDefinition> categories);

        /**
         * -1 means no category was requested, as showCategoryItems reads it.
         */
        int getCategoryIdExtra(boolean rewards);

        void closeScreen();
        void openStoreFinderWithCategory(LocationMenuCategoryDefinition category);
        void clearSelectedCategory();
        void openStoreFinderForPromo(String offerId);
        boolean isFromLoyalty();
        void clearLoyaltyFlag();

        void openDeal(BasePromotion promotion, int position);

        void openStoreFinder(String deeplink, boolean isCurbsideAvailable, String category);

        ArrayList<RewardOffer> getAllOffersAndRewards();

        List<PaydiantPromotion> getSelectedOffers();

        void handlePromotion(PaydiantPromotion paydiantPromotion, AdobePromotion adobePromotion, boolean fromBanner);

        void openRewardSelection(List<Certificate> certificates, List<PaydiantPromotion> promotions);

        void refreshCertificates();

        void onMenuLoaded();

        void onFulfillmentChanged();

        void onProductClosed();

        void onCartClicked();

        void onAddedToCart();

        void openScanToPaySelect();

        void openAzureSignUp();

        void requestNotificationPermission();

        void openStoreFinderAsGuest();

        void onEmptyAction();

        void openStoreFinderForCheckout();

    }

    /**
     * The rewards navigator's openProductSelection passes its arguments through to this unchanged.
     */
    public interface QuickAddonView {
        void showQuickAddons(List<QuickAddonData> quickAddons, String title, List<RoundingRule> roundingRules, Storage storage, String source, PaydiantPromotion promotion,
                List<MasterProductGroupItem> productGroupItems);
    }
}
