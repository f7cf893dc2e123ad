package app.checkout;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeError;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCertificatesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWith;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentAdyenPaypalResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentRedirectResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;
import com.gallavex.mobile.subwayapp03.ui.payment.saferpay.GenerateGPayTokenPlatform;

import cart.CartContract;
import featureflags.FeatureFlagHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import loading.LoadingIndicator;
import mvp.BasePresenter;
import app.util.CartUtils;
import app.util.CurrencyFormatter;

public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, OrderFlowPresenter.CartCallbacks {

	private static final String ANALYTICS_VALUE_ONE = "1";
	private static final String ORDER_TYPE_ANALYTICS_KEY = "fwhtrk.orderType";

	private static final String CART_CONTINUE_ANALYTICS_KEY = "fwhtrk.event.cartContinue";
	private static final String GUEST_CONTINUE_ANALYTICS_KEY = "fwhtrk.event.guestContinue";
	private static final String CHECKOUT_STARTED_ANALYTICS_KEY = "fwhtrk.event.checkoutstarted";
	private static final String CART_ANALYTICS_EVENTS = "scCheckout,event159,event160,event185,event186,event187";
	private static final String CURRENCY_TRACKING_KEY = "fwhtrk.currency";

	private static final String BAG_TRACKING_SECTION_KEY = "bag";

	public static final int[] DEFAULT_QUANTITIES = {1, 1, 1, 1, 1};

	public boolean cartLoaded;
	public boolean guestSession;
	public boolean cartChanged;

	public boolean isProcessing;
	public int lastStatusCode;

	public final OrderPlatform orderPlatform;
	public final Storage storage;

	public List<Certificate> certificates;
	public List<Offer> offers;
	public List<Offer> availableOffers;
	public Map<String, ComboResponse> comboResponses = new HashMap<>();
	public int selectedIndex;
	public List<String> allowedTenders;

	public OrderFreshCartSummaryResponse cartSummary;
	public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
	public int cartItemCount = 0;
	public int cartItemCount2;

	public int certificateCount;
	public String couponCode;
	public Offer selectedOffer;

	public Offer pendingOffer = null;
	public Offer appliedOffer = null;
	public VanityCodeError vanityCodeError;
	public boolean isRefreshing;
	public HashMap<String, Boolean> itemSelections = new HashMap<>();
	public BankCardAddBody bankCardAddBody;

	public final AzurePlatform azurePlatform;
	public PaymentMethodsResponse paymentMethodsResponse;
	public GenerateGPayTokenPlatform gPayTokenPlatform;
	public boolean hasError;
	public String currentCode;
	public final LocationPlatform locationPlatform;

	public String currentTrackingLabel = "";
	public String fulfillmentNotes = "";
	public FeatureFlagHelper featureFlagHelper;

	public boolean hasUpdateError = false;
	public int selectedIndex2 = -1;
	public int pendingRequests = 0;
	public int retryCount;

	public final AnalyticsManager analyticsManager;
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	public PaymentPayWith selectedPayWith;
	public PaymentRedirectResponse redirectResponse;
	public PaymentAdyenPaypalResponse paypalResponse;

	public static String staticOrderId;

	public boolean hasPendingPayment;
	public boolean isPaymentResumed;

	public LoadingIndicator loadingIndicator;

	/**
	 * Resets the utensil and straw choices to off. Nothing else in the checkout state is touched
	 * here.
	 */
	public void refreshCheckoutState() {
		setUtensilFlag(false);
		setStrawFlag(false);
	}

	public void removeCertificates(List<Certificate> incomingCerts) {
		// Submitting is re-enabled before the request starts; each failure path below turns it off
		// again.
		getView().setAllowSubmit(true);

		// First call takes the certificates applied to the cart; later calls replace them with the given ones
		if (certificates == null) {
			// On the first call the argument is ignored and cartSummary must already be loaded, or
			// this dereference fails.
			certificates = cartSummary.getAppliedCertificates();
		} else {
			if (certificates != null && incomingCerts != null && incomingCerts.size() > 0) {
				// Clearing only happens when a non-empty replacement is coming. If the caller
				// passed back the same list object that certificates already holds, the clear
				// empties the caller's list too, and an empty list would be sent.
				certificates.clear();
			}
			certificates = incomingCerts;
		}

		// Runs with whatever certificates ended up chosen above. On the first call that is the
		// cart's applied certificates; after that it is exactly the list passed in, so a null or
		// empty argument is sent as is.
		new RemoveCertificatesInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), certificates) {
			@Override
			public void onPlatformError(BasicResponse response) {
				// Some platform errors are recovered from by updating the cart for the current
				// fulfilment with the same certificate list, instead of being shown as an error.
				// Submitting stays enabled in that case.
				if (CartUtils.needsCartUpdate(response, storage)) {
					CartUtils.updateCartForFulfillment(new UpdateCartData(null, certificates, false, false,
							(Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform, 68,
							presenter, getView().getPaymentConfig()));
				} else {
					getView().setAllowSubmit(false);
					// The error is tracked before it is handled, so the analytics record exists
					// even if handleCartError navigates away.
					CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", response);
					handleCartError(response, "");
				}
			}

			@Override
			public void onSessionExpiredError() {
				getView().setAllowSubmit(false);
				handleSessionReset();
			}

			@Override
			public void onNext(OrderFreshCartSummaryResponse response) {
				// The new cart is saved and the certificates flag is cleared before the summary is
				// processed, so anything onCartSummaryResponse reads from storage already reflects
				// the removal.
				CartUtils.saveCartResponse(storage, response);
				storage.setHasCertsInCart(false);
				onCartSummaryResponse(response, false, false, false);
			}
		}.start();
	}

	/**
	 * Reports false until a cart summary is loaded, even when the store has dine-in tax.
	 */
	public boolean hasDineInTax() {
		return cartSummary != null && storage.getStoreInfo() != null &&
				storage.getStoreInfo().locationFeatures != null && storage.getStoreInfo().locationFeatures.hasDineInTax;
	}

	/**
	 * Sends one bag-page action event for starting checkout. The product payload is built from the
	 * current cart before the event is assembled.
	 */
	public void trackCheckoutStarted(String actionCTAName) {
		String product = buildCartAnalyticsPayload();

		analyticsManager.track(
				new AnalyticsDataModelBuilder()
						.setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
						.setActionCTAName(actionCTAName)
						.setActionCTAPageName(BAG_TRACKING_SECTION_KEY)
						.setTrackingLabel(actionCTAName)
						.addSection(BAG_TRACKING_SECTION_KEY)
						.addPageName(BAG_TRACKING_SECTION_KEY)
						.addAnalyticsDataPoint(ORDER_TYPE_ANALYTICS_KEY, storage.getFulfillmentTypeForAnalytics())
						.addAnalyticsDataPoint(CHECKOUT_STARTED_ANALYTICS_KEY, ANALYTICS_VALUE_ONE)
						.addProduct(product)
						.addPageName(BAG_TRACKING_SECTION_KEY)
						.addAnalyticsDataPoint(CART_CONTINUE_ANALYTICS_KEY, ANALYTICS_VALUE_ONE)
						.addAnalyticsDataPoint(GUEST_CONTINUE_ANALYTICS_KEY, ANALYTICS_VALUE_ONE)
						.addAnalyticsDataPoint(CHECKOUT_STARTED_ANALYTICS_KEY, ANALYTICS_VALUE_ONE)
						.addAnalyticsDataPoint(CURRENCY_TRACKING_KEY, CurrencyFormatter.currencyCodeForStore())
						.addProductEvent(CART_ANALYTICS_EVENTS),
				1);
	}
}
