package com.gallavex.mobile.subwayapp03.ui.navigation;

import account.AccountPresenter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.PopupWindow;
import app.injection.Callback2;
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
import consent.ConsentNavigator;
import consent.LocationProvider;
import app.deals.DealsPresenter;
import app.ui.ProgressDialog;
import app.drinks.DrinksCarouselPresenter;
import app.belladex.BellaDexIntroPresenter;
import java.util.ArrayList;
import java.util.List;
import app.lifecycle.ActivityLifecycleTracker;
import logging.Logger2;
import loyalty.RewardsPresenter;
import app.menu.CategoryPresenter;
import app.payment3.PaymentMethodsPresenter;
import app.loyalty.MissingPointsPresenter;
import app.loyalty.rewards.ScanToPayPresenter;
import presenter.BasePresenter;
import presenter.BasePresenter2;
import app.productdetails.ProductDetailsPresenter;
import app.promo.PromoPresenter;
import rewards.RewardsFavoritesPresenter;
import scan.ScanDetailsPresenter;
import app.loyalty.rewards.ScanToEarnPresenter;
import app.menu2.StoreMenuPresenter;
import support.PresenterSupport;
import ui.transition.TransitionHelper;
import app.mvp.ErrorHandler;

public class NavigationPresenter extends
		BasePresenter2<NavigationPresenter.NavigationView, NavigationPresenter.ContextProvider> {
	/**
	 * This is static, so the value is shared by every instance of this presenter rather than held
	 * per screen.
	 */
	public static GuestLookUpResponse guestLookUpResponse;

	public final DashboardPresenter dashboard;
	public final Session session;
	public final Storage storage;
	public final AnalyticsManager analytics;
	public BasePresenter currentScreen;
	public ScanToPayPresenter navigationPresenter;
	public String fulfillmentType;
	public DealsPresenter loadingIndicator;
	public List<PaydiantPromotion> paydiantPromotions;
	public List<ProductGroup> productGroups;
	public PromoPresenter menuController;
	public ArrayList<AdobePromotion> adobePromotions2;
	public ArrayList<PaydiantPromotion> paydiantPromotionList;
	public Context context;
	public boolean dealLoading;
	public PromotionPair promotionList;
	public ArrayList<AdobePromotion> adobePromotions = new ArrayList<>();
	public boolean isLoading = false;
	public String searchQuery = "";
	public boolean isBannerShown = false;
	public boolean shouldRefresh = true;
	public boolean bootstrapped = false;
	public boolean hasPendingDeeplink = false;
	public boolean hasPendingUpdate = false;
	public PresenterSupport presenterSupport = new PresenterSupport();
	public final OrderPlatform orderPlatform;
	public ActivityLifecycleTracker orderSession;
	public final SnaplogicPlatform snaplogicPlatform;
	public final AzurePlatform azurePlatform;
	public final MBoxABTestPlatform mboxAbTestPlatform;
	public StoreMenuPresenter fulfillmentHelper;
	public DarPlatform darPlatform;
	public List<PaydiantPromotion> availablePromotions;
	public final CategoryPresenter cartPlatform;
	public final ProductDetailsPresenter deeplinkController;
	public final CheckoutPresenter menuHandler;
	public final RewardsFavoritesPresenter favoritesController;
	public boolean hasLoadedMenu;
	public final RewardsPresenter analyticsPlatform;
	public ScanToEarnPresenter orderScreen;
	public ScanDetailsPresenter cartController;
	public MissingPointsPresenter cartScreen;
	public AccountPresenter checkoutController;
	public final DrinksCarouselPresenter couponRepo;
	public final ProductCartPresenter couponController;
	public final BellaDexIntroPresenter bellaDexIntro;
	public PaymentMethodsPresenter cartManager;

	public final LocationPlatform locationPlatform;
	public CardsConfig cardsConfig;
	public ArrayList<String> cartItemIds;
	public LoyaltyWalletResponse loyaltyWallet;
	public ConsentNavigator promoModalController;
	public LocationProvider tooltipController;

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
							   RewardsFavoritesPresenter rewardsFavoritesPresenter,
							   RewardsPresenter rewardsPresenter,
							   DrinksCarouselPresenter couponRepo,
							   ProductCartPresenter couponController,
							   BellaDexIntroPresenter bellaDexIntroPresenter,
							   ScanToEarnPresenter orderScreen,
							   MissingPointsPresenter cartScreen,
							   LocationPlatform locationPlatform,
							   PaymentMethodsPresenter cartManager,
							   ScanDetailsPresenter cartController,
							   DarPlatform darPlatform,
							   ConsentNavigator promotionController,
							   LocationProvider promotionFetcher) {
		// The view goes to the base presenter. All other dependencies are stored as given, and
		// many are kept in fields whose names differ from the parameter names.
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
		// The AccountPresenter is stored as checkoutController. The CheckoutPresenter is stored as
		// menuHandler.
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
		// The LocationProvider passed as promotionFetcher is kept in tooltipController. The
		// ConsentNavigator passed as promotionController is kept in promoModalController.
		tooltipController = promotionFetcher;
		promoModalController = promotionController;

	}

	/**
	 * Gathers each promotion's analytics PLU in list order. A null list gives a new empty list,
	 * never null. A null entry inside the list is not skipped.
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
			// The format argument is never read here; the barcode is always QR_CODE.
			matrix = new pc.d_2().a(content, BarcodeFormat.QR_CODE, width, height, null);
		} catch (IllegalArgumentException | WriterException e) {
			// Content or arguments the encoder rejects give null instead of an exception, so
			// callers must check the result for null before drawing it.
			return null;
		}
		int matrixWidth = matrix.getWidth();
		int matrixHeight = matrix.getHeight();
		// The buffer is sized from the returned matrix, not from the requested width and height,
		// because the bitmap below uses the matrix size. A 200 by 200 request gives 40,000 ints
		// when the matrix is 200 by 200.
		int[] pixels = new int[matrixWidth * matrixHeight];
		for (int y = 0; y < matrixHeight; y++) {
			// Pixels are stored row by row, so the pixel at column x of row y is at index y times
			// the width plus x. In a 200-wide matrix, (3, 2) lands at 403.
			int offset = y * matrixWidth;
			for (int x = 0; x < matrixWidth; x++) {
				// A set module is written as -16777216, which is 0xFF000000 as an ARGB int: fully
				// opaque black. Unset modules take backgroundColor unchanged, so a colour with
				// zero alpha leaves them transparent.
				pixels[offset + x] = matrix.get(x, y) ? -16777216 : backgroundColor;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
		// The stride equals matrixWidth, so each row in the buffer follows straight on from the
		// previous one with no padding.
		bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
		return bitmap;
	}

	public interface NavigationView
			extends ErrorHandler, NavigationListener {

		void hideLoading();

		void showPromoModal(NewPromoModalWindow promoModal, PopupWindow popupWindow);

		void showInAppNotifications(ArrayList<InAppNotification> inAppNotifications, String adobeScreenName, String adobeActivityName, List<String> adobeBtnUrls, String adobeDeepityImage, AdobePromotion adobePromotion);

		void onRedDotCleared();

		void clearNotifications();

		void dismissTutorial();

		void setLoading(boolean loading);

		void onOffersRefreshed();

		void showLoading();

		void selectTab(int index);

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

		void setBottomBarVisible(boolean bottomBarVisible);

		void hideBag();

		void showCartQuantity(int i);

		void hideBottomNav();

		void showCartError(Callback2 callback);

		void openUrl(String url);

		void onOrderStarted();

		void hideDialog();

		void dismissDialog3();

		/**
		 * onBackPressed relies on this to choose between local handling and the base class
		 * handling.
		 */
		boolean isAttached();

		Activity getActivity();

		void showLoyaltyOnboarding(LoyaltyOnboarding tutorialModel);

		ProgressDialog getCartView();

	}

	private void runPendingAction() {
		// The promo observable is subscribed with scheduler choices taken from jl.a_2 and ul.a_2.
		// The result is handed to setSubscription, and any failure is only logged.
		createPromoObservable()
				.t(jl.a_2.b())
				.D(ul.a_2.d())
				.C(this::setSubscription, NavigationPresenter::logDealsError);
	}

	/**
	 * Only the throwable's message is logged. A throwable with a null message logs the text with
	 * "null" filled in.
	 */
	public static void logDealsError(Throwable throwable) {
		Logger2.error("Error getting deals results: %s", throwable
				.getMessage());
	}

	/**
	 * The lambda defers to runPendingAction, so the promo fetch starts only when this Runnable is
	 * run, not when the presenter is built.
	 */
	public Runnable pendingAction = () -> runPendingAction();
	public int currentTabIndex = 0;

	/**
	 * With modifier options present, the name comes from the build translations. Otherwise it
	 * comes from the recommendation at position. Either way the result starts as an empty string
	 * and is never null.
	 */
	public final String resolveItemName(int position, List<QuickAddonData> recommendationList,
				 MasterProductGroupItem productGroupItem, List<ModifierOptions> modifierOptionsList) {
		String itemName = "";
		if (modifierOptionsList != null && !modifierOptionsList.isEmpty()) {
			// productGroupItem and its build are dereferenced without a null check, so both must
			// be non-null whenever modifier options are supplied.
			if ((productGroupItem.getBuild().getTranslations() != null) && (!productGroupItem
					.getBuild().getTranslations().isEmpty())) {
				// Each pass overwrites itemName, so only the last translation's displayName is
				// kept. Each entry must be a LocationMenuImageTranslation or the cast throws.
				for (int paramName = 0; paramName < productGroupItem.getBuild()
						.getTranslations().size(); paramName++) {
					itemName = ((LocationMenuImageTranslation) productGroupItem.getBuild().getTranslations()
							.get(paramName)).displayName;
				}
			}
		} else {
			// position must be a valid index into recommendationList, and that list must be
			// non-null whenever modifierOptionsList is null or empty. A null translated name
			// becomes an empty string.
			itemName = String.format("%s", (recommendationList.get(position)
					.getMasterProductDetailsResponse().getTranslatedName() != null) ?
					recommendationList.get(position).getMasterProductDetailsResponse()
							.getTranslatedName() : "");
		}
		return itemName;
	}

	@Override
	public boolean onBackPressed() {
		// showCartUpdated is called before the attachment check, so it runs on every back press.
		getView().showCartUpdated();

		// While the view reports itself attached, back is handled here. The selected index is sent
		// and false is returned, so the base handling is skipped.
		if (getView().isAttached()) {
			sendSelectedIndex();
			return false;
		} else {
			// Leaving the scan details screen goes back to orderScreen with no transition
			// direction. The refresh is started and the dialog dismissed before the transition.
			if (getCurrentPresenter() instanceof ScanDetailsPresenter) {
				orderScreen.startRefresh();
				getView().dismissDialog3();
				transitionTo(orderScreen, TransitionHelper.Direction.NONE);
			}
			// Every branch where the view is not attached ends with the base class handling,
			// including the case after the scan details redirect.
			return super.onBackPressed();
		}
	}

}
