package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GameOptInOptOut;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.VanityCodeError;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyWalletInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetPickupTimesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderFreshPickUpTimesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderStatusDetails;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.BankCardAddBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWith;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithAdyenPaypalBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithCreditBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithMultipleBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithSubwayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPaypalDetailsBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentPayWithGooglePayBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.SelectedPaymentDetails;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.ObleBex;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentAdyenPaypalResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentRedirectResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter.CartSummaryListener;
import com.gallavex.mobile.subwayapp03.ui.payment.saferpay.GenerateGPayTokenPlatform;
import app.auth.AuthTokenSource;
import app.cart.CartContract;
import app.lifecycle.ActivityLifecycleTracker;
import app.util.pending.LoadingIndicator;
import app.mvp.BasePresenter;
import app.saferpay.SaferPayStoredBody;
import app.util.CartUtils;
import app.util.LocaleUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.OrderExtraFeeBannerConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.LegalDisclaimer;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.DineInInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetOrderStatusInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.AdyenPaypalInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.ContactInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.Paypal;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.Cvv;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryResponse;
import app.util.CurrencyFormatter;
import app.util.ErrorReporter;
import app.util.LocaleResolver;
import java.util.Locale;
import java.util.UUID;
import android.location.Address;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderHistoryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderHistoryResponse;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;
import app.util.DateUtils;
import java.util.Collections;
import logging.Logger;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import app.payment.PaymentHelper;
import app.analytics.ApptentiveHelper;
import app.util.CollectionUtils;
import app.util.LaunchDarklyFlags;
import java.math.BigDecimal;
import java.util.Iterator;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import java.util.Arrays;
import java.util.LinkedList;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.TendersResponse;
import app.auth.ClientIdResponse;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import app.util.CartUtils2;
import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GuestInLoyaltyProgramInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.ResponseStatus;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.AdyenPaypalDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.StoredPayment;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentPayWithResponse;
import android.annotation.SuppressLint;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddCertificatesInteraction;
import app.task.ObservableTask;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import app.util.AssetJsonLoader;
import java.util.Date;
import com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.CatalogAPI;
import com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.CatalogClient;
import com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.transfer.response.CatalogToken;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AssignGuestOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetAllProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetBestsellerInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import app.menu2.ProductSortOrderComparator;
import app.util.AuthHeaders;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.interaction.GetAChallengeRewardsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeRequest;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object.ChallengeResponse;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetStorePromosInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetComboInteractionWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.ComboResponseWithMultipleProducts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Account;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import app.util.ValidationUtils;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GuestSplitsPaymentInteraction;
import app.util.ApiError;
import paymentbody.PendingPayment;
import com.google.gson.GsonBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCartItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.RemoveCartItemRequest;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetTendersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.Amount;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.interaction.GetVoucherInquiryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response.VoucherInquiryErrorResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardTypeConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveOffersInteraction;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import app.elrinex.PromoDetailsPresenter;
import app.util.KeyboardUtils;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCertificatesInteraction;
import featureflags.FeatureFlagHelper;
import android.location.Location;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartInStock;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.CartPageConfigurations;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.TiersStatusData;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.body.GuestProfileBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Option;
import com.gallavex.mobile.subwayapp03.ui.account.guestlegals.GuestLegalActivity;
import app.clipboard.ClipboardUtils;
import app.handler.CheckoutHandler;
import app.summary.OrderSummaryHelper;
import app.util.AnalyticsBanners;
import android.content.Intent;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.LegalCopy;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.SaferPayPaymentInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.SubmitPaymentInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.RiskInfo;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.GpayAddressInfo;
import app.ui.AbTestCallback;
import app.ui.ProgressDialog;
import app.mvp.BaseScreenView;

// One section of the checkout presenter; the rest of the class is in other files.
// It removes cart items, sends their analytics and updates the bag views.
/**
 * Presenter for the basket view(s), including the business logic for performing operations on
 * the basket.
 *
 * Checkout presenter. It loads bestseller add-ons, applies promo codes, resolves the cart
 * disclaimer and sends checkout and bag analytics. It receives cart callbacks from the order flow
 * through CartContract and OrderFlowPresenter.CartCallbacks.
 *
 * Presenter for the checkout bag. It turns a cart summary into view state and sends the payment
 * flows (SaferPay, submit, guest splits, Google Pay) through interactions that call back into this
 * presenter.
 *
 * Presenter for the bag and checkout screen. It drives a BagView and a BagNavigator through
 * BasePresenter, and also takes cart callbacks from the order flow.
 */
public class CheckoutPresenter extends BasePresenter<CheckoutPresenter.BagView, CheckoutPresenter.BagNavigator> implements CartContract, CartSummaryListener {
    /**
     * Static, so the value is shared by every presenter instance and outlives any one screen.
     * cacheSummary overwrites it with the result of buildAnalyticsProducts.
     *
     * Static, so one value is shared by every presenter instance rather than kept per checkout
     * screen.
     */
    public static String currentOrderId;
    /**
     * Five entries, each a quantity of 1.
     */
    public static final int[] DEFAULT_QUANTITIES = {1, 1, 1, 1, 1};
   public boolean isAddingItem = false;
    public boolean cartChanged;
    public boolean isCartLocked;

    public boolean checkoutInProgress = false;
    public String couponCode;
    public PaymentMethod selectedPaymentMethod;
    public boolean hasPendingPayment;
    public OrderFreshCartSummaryResponse cartSummary;
    public PaymentMethodsResponse paymentMethodsResponse;
    public int entreeCategory;
    public int cartItemCount = 0;
    /**
     * Whether the last failed removal was the final one of the cart.
     */
    public boolean finalRemoval;
    public boolean bagVisible;
    public boolean cartValid;
    public boolean checkoutPromptShowing;
    public boolean editingLocation;
    /**
     * -1 means no sequential update is in progress. Otherwise it holds the index in cartItems of
     * the item last sent.
     */
    public int selectedIndex = -1;
    /**
     * Starts at zero as an int field. Nothing here bounds it, so any retry limit has to be checked
     * where it is incremented.
     */
    public int retryCount;
    public int itemPosition;
    public List<Offer> offers;


    /**
     * No initializer, so this is null until something assigns it. Readers must check for null
     * before iterating.
     */
    public List<Offer> availableOffers;
    public Offer appliedOffer = null;
    public List<String> allowedTenders;
    public VanityCodeError vanityCodeError;
    public boolean hasError;
    public BankCardAddBody bankCardAddBody;
    public boolean isFetchingMenu;
    public String currentCode;
    public PaymentAdyenPaypalResponse paypalResponse;
    public boolean cartLoaded;
    public boolean isRefreshing;
    public boolean isProcessing;
    public int retryAttempt;
    /**
     * Null until assigned, the same as availableOffers.
     */
    public List<Certificate> certificates;
    public PaymentPayWith selectedPayWith;
    public PaymentRedirectResponse redirectResponse;
    /**
     * The step of the payment redirect last shown: 1 Google Pay, 2 pending card payment, 3 stored
     * SaferPay payment.
     */
    public int redirectStep;
    public PaymentPayWithGooglePayBody googlePayBody;
    public List<Offer> upsellOffers;
    public LoadingIndicator loadingIndicator;
    public boolean hasUpdateError = false;
    public boolean guestSession = false;
    public boolean checkoutPending = false;
    /**
     * -1 means no offer is selected yet, so a valid list index is always 0 or more.
     */
    public int selectedOfferIndex = -1;
    public Map<String, ComboResponse> comboResponses = new HashMap<String, ComboResponse>();
    //Carrinho e dados do carrinho
    /**
     * Created empty, so reads are safe before the first cart summary arrives. Replacing the list
     * instead of clearing it drops any reference other code still holds.
     */
    public List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();
    public int availableCertificateCount = 0;
    public Offer defaultOffer = null;
    public Offer selectedOffer = null;
   public HashMap<String, Boolean> getPaymentMethods = new
       HashMap<>();
    public int couponAttempts = 0;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread. This makes it
     * the route for view calls that follow background work.
     *
     * Bound to the main looper, so anything posted through it runs on the UI thread whatever
     * thread posts it.
     *
     * Bound to the main looper, so any posted work runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public String currentTrackingLabel = "";
    public String fulfillmentNotes = "";
    public boolean isCheckoutPendingFlag = false;
    public String currentFilter = "";
    public String directDeliveryKey = "has_direct_delivery";
    /**
     * Starts as an empty string rather than null, so it can be read before any order is pending.
     *
     * An empty string, not null, means no pending order.
     */
    public String pendingOrderId = "";
    public boolean contactlessEnabled = true;

    //Status da ordem
    public OrderStatusDetails orderStatus = null;
    /**
     * Set to true in the constructor and final, so it cannot change for the life of the presenter.
     */
    public final boolean isCurbside;
    /**
     * Runs resetToCartTab, which refreshes the cart view, shows fresh pickup and stops the cart
     * page-load timer.
     */
    public Runnable pendingAction;
    public int refreshCount;
    public int pollCount;
    public final OrderPlatform orderPlatform;
    public final PaymentPlatform paymentPlatform;
    public final AzurePlatform azurePlatform;
    public final AnalyticsManager analyticsManager;
    public final MBoxABTestPlatform abTestPlatform;
    public final SnaplogicPlatform snaplogicPlatform;
    public final AppConfigPlatform appConfigPlatform;
    /**
     * Final, so it has to be supplied during construction and cannot be swapped afterwards.
     */
    public final LocationPlatform locationPlatform;
    public final AccountPlatform accountPlatform;
    /**
     * Not final and has no initializer, so it stays null until injected or set.
     */
    public AuthTokenSource authTokenSource;
    public GenerateGPayTokenPlatform gPayTokenPlatform;
    public final Storage storage;
    public final Session session;
    public final PushPlatform pushPlatform;
    public ActivityLifecycleTracker cartDataProvider;

    /**
     * @param bagView           bag view
     * @param orderPlatform     order platform
     * @param paymentPlatform   payment platform
     * @param azurePlatform     azure platform
     * @param storage           storage interface
     * @param abTestPlatform    ab test platform
     * @param analyticsManager  analytics manager
     * @param session           session interface
     * @param snaplogicPlatform snaplogic platform
     * @param appConfigPlatform appconfig platform
     * @param locationPlatform  location platform
     * @param accountPlatform   account platform
     * @param authTokenSource   AuthTokenSource object
     * @param gPayTokenPlatform google pay token platform
     * @param pushplatform      push platform
     * @param callback          activity lifecycle tracker
     */
    public CheckoutPresenter(BagView bagView,
                             OrderPlatform orderPlatform,
                             PaymentPlatform paymentPlatform,
                             AzurePlatform azurePlatform,
                             Storage storage,
                             MBoxABTestPlatform abTestPlatform,
                             AnalyticsManager analyticsManager,
                             Session session,
                             SnaplogicPlatform snaplogicPlatform,
                             AppConfigPlatform appConfigPlatform,
                             LocationPlatform locationPlatform,
                             AccountPlatform accountPlatform,
                             AuthTokenSource authTokenSource,
                             GenerateGPayTokenPlatform gPayTokenPlatform,
                             PushPlatform pushplatform,
                             ActivityLifecycleTracker callback
    ) {
        super(bagView);
        // Hard-coded to true; no constructor argument controls it.
        this.isCurbside = true;
        // Stored as a lambda so resetToCartTab runs only when the action is invoked, not during
        // construction.
        this.pendingAction = () -> resetToCartTab();
        this.refreshCount = 0;
        this.pollCount = 0;
        this.orderPlatform = orderPlatform;
        this.paymentPlatform = paymentPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
        this.abTestPlatform = abTestPlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.appConfigPlatform = appConfigPlatform;
        this.locationPlatform = locationPlatform;
        this.accountPlatform = accountPlatform;
        this.authTokenSource = authTokenSource;
        this.gPayTokenPlatform = gPayTokenPlatform;
        this.storage = storage;
        this.session = session;
        this.pushPlatform = pushplatform;
        this.cartDataProvider = callback;
    }

    /**
     * Refreshes the cart view and stops the cart page-load timer.
     */
    private void resetToCartTab() {
        // The view is refreshed before the timer stops, so the measured cart load time includes
        // this update.
        getView().scheduleRefresh();
        getView().showFreshPickup();

        PageLoadTracker.getInstance().finishTimer(ScreenName.CART);
    }

    /**
     * Adds an item to the cart
     */
    public void addItemToCart(String itemId, String quantity, FreshOrderPickupCartBody body,
                              int categoryId, int subCategoryId) {

        // Marks submit as allowed while the request is pending; each error path below sets it back
        // to false.
        getView().setAllowSubmit(true);
        // The request body is saved before the call, so later steps can read it from storage after
        // this method returns.
        storage.setUpdateCartRequestBody(body);

        new OrderAddItemInteraction(this,
                orderPlatform,
                azurePlatform,
                storage.getCartSession(),
                body,
                storage,
                new ProductCategoryMapping(categoryId,
                        subCategoryId,
                        quantity)) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse data) {
                // Runs only after a successful add; a failed add leaves the utensil flag as it
                // was.
                setUtensilRequested(true);

                // The response is persisted before onCartSummaryResponse sees it, so anything
                // reading the cart from storage during that call already gets the new data.
                CartUtils.saveCartResponse(CheckoutPresenter.this.storage, data);
                CheckoutPresenter.this.storage.setHasItemInCart(true);

                // The three false arguments are passed on as they are; their meaning is defined by
                // onCartSummaryResponse.
                onCartLoaded(data, false, false, false);

                // Builds the label from the item id, for example "123" gives
                // "123_quick_add-ons_cart".
                copyText(itemId + "_quick_add-ons_cart");

            }

            /**
             * @param errorResponse basic response
             */
            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // A region mismatch retries the add through CartUtils with the same item, quantity
                // and category ids; any other error is tracked and reported.
                if (CartUtils.isRegionMismatch(errorResponse, CheckoutPresenter.this.storage)) {
                    // The 25 is passed through to UpdateCartData unchanged.
                    CartUtils.updateCartForFulfillment(new UpdateCartData(itemId,
                            quantity, categoryId, subCategoryId,
                            (Activity) CheckoutPresenter.this.getNavigator().getActivity(),
                            CheckoutPresenter.this.storage, CheckoutPresenter.this.orderPlatform,
                            CheckoutPresenter.this.azurePlatform, 25, presenter,
                            CheckoutPresenter.this.getView().getProgressDialog()));

                } else {
                    CheckoutPresenter.this.getView().setAllowSubmit(false);
                    // The page name and section are both "bag" for this error event.
                    CartUtils.trackErrorResponse(CheckoutPresenter.this.analyticsManager, "bag", "bag", errorResponse);
                    // The key "UPDATE_CART_FAILED" is used even though this path adds an item.
                    handleCartError(errorResponse, "UPDATE_CART_FAILED");
                }
            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.this.getView().setAllowSubmit(false);
                // Submit is turned off before the session reset, so a new add cannot start while
                // the session is being rebuilt.
                handleSessionReset();
            }
        }.start();
    }

    /**
     * Loads the loyalty wallet and stores it together with the current tier level.
     */
    public final void checkOrderHistoryGoalLoad() {
        // The locale's GB-or-IE code is the fallback; a non-empty profile country replaces it, and
        // a null or empty one keeps the fallback.
        String country = LocaleUtils.getGbOrIeCountryCode();
        if (storage.getAccountProfileCountry() != null &&
                !storage.getAccountProfileCountry().isEmpty()) {
            country = storage.getAccountProfileCountry();
        }
        new GetLoyaltyWalletInteraction(this,
                snaplogicPlatform,
                azurePlatform,
                getGuestId(),
                country) {
            @Override
            public void onNext(LoyaltyWalletResponse data) {
                // A null wallet is ignored, so the stored wallet and tier keep their previous
                // values.
                if (data != null) {
                    CheckoutPresenter.this.storage.setLoyaltyWalletResponse(data);
                    // The tier is stored only when the current tier exists and has a non-empty
                    // code; otherwise the earlier tier values remain.
                    if (data.getCurrentTier() != null && !StringUtils.isNullOrEmpty(data.getCurrentTier().getTierCode())) {
                        // The display name needs the host activity as a Context, but the analytics
                        // name below does not.
                        CheckoutPresenter.this.storage.setTierLevel(CartUtils.getTierName
                                (CheckoutPresenter.this.storage, data.getCurrentTier().getTierCode(),
                                        (Context) CheckoutPresenter.this.getNavigator().getActivity()));
                        CheckoutPresenter.this.storage.setTierLevelForAnalytics(CartUtils.getTierName
                                (CheckoutPresenter.this.storage, data.getCurrentTier().getTierCode()));
                    }
                }
            }

            // Errors and session expiry are ignored, so a failed load leaves storage unchanged and
            // shows nothing to the user.
            @Override
            public void onPlatformError(BasicResponse errorResponse) {
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Tracks a click in the bag upsell modal.
     *
     * @param index  CTA name
     * @param count  first part of the tracked position
     * @param count2 second part of the tracked position
     */
    public void trackUpsellClick(String index, String count, String count2) {
        // Both the CTA name and the tracking label are lower-cased, so "Add" and "add" are tracked
        // as the same action.
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(index.toLowerCase())
                .setActionCTAPageName("bag:upsell modal")
                .setTrackingLabel(index.toLowerCase())
                .addPageName("bag upsell modal")
                .addSection("bag")
                .addAnalyticsDataPoint("fwhtrk.position", count + "|" + count2);

        analyticsManager.track(builder, 1);
    }

    /**
     * Finishes checkout: stores the current order and its payment details, then continues
     * with the gamification, guest or signed-in follow-up.
     *
     * @param orderId the order id received
     */
    public void finishCheckout(String orderId) {
        int i;
        // Cleared first, so if the order is not in progress or processing, or if any later step
        // throws, no order details from an earlier checkout stay stored.
        storage.setCurrentOrderDetails(null);
        // Any exception in this block, including a null status or null view data, is swallowed so
        // the follow-up navigation below still runs.
        try {
            // Order and payment details are recorded only when the status is in progress or
            // processing.
            if (orderStatus != null && (orderStatus.getStatus().equals(OrderStatusDetails.ORDER_STATUS.ORDER_IN_PROGRESS)
                    || orderStatus.getStatus().equals(OrderStatusDetails.ORDER_STATUS.ORDER_PROCESSING))) {
                OrderFreshCartSummaryResponse cartItemsResponse = getView().getCurrentOrderDetails();
                // Marks the order as "created" and, where there is a delivery, marks the delivery
                // as "received", before the details are stored.
                cartItemsResponse.setOrderStatus("created");

                Map<String, String> fulfilmentOrders = new HashMap<>();
                // An empty or null fulfillment type is stored as "pickup". The map holds only this
                // order, so earlier entries are not carried over.
                fulfilmentOrders.put(orderId, !StringUtils.isNullOrEmpty(cartItemsResponse.getFulfillmentType()) ? cartItemsResponse.getFulfillmentType() : "pickup");
                storage.setCurrentOrdersFulfilmentType(fulfilmentOrders);

                if (cartItemsResponse.getDelivery() != null) {
                    cartItemsResponse.getDelivery().setDeliveryStatus("received");
                }
                // The view's location is given the cart's location id and then attached to the
                // cart response.
                if (getView().getOrderLocation() != null) {
                    getView().getOrderLocation().setLocationId(cartItemsResponse.getLocationId());
                    cartItemsResponse.setLocation(getView().getOrderLocation());
                }
                storage.setCurrentOrderDetails(cartItemsResponse);
                PaymentMethod selectedPaymentMethod = getView().getSelectedPaymentMethod();
                ObleBex obleBex = getView().getSelectedObleBex();
                SelectedPaymentDetails selectedPaymentDetails = new SelectedPaymentDetails(orderId, selectedPaymentMethod, obleBex);
                // Payment type codes: 1 Subway card, 2 stored or SaferPay stored, 3 credit, 4
                // multiple, 5 Google Pay, 6 Adyen PayPal, 7 PayPal details. An unmatched body adds
                // no pay-with body or type.
                if (selectedPayWith instanceof PaymentPayWithSubwayBody) {
                    selectedPaymentDetails.setPayWithSubwayBody((PaymentPayWithSubwayBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(1);
                } else if (selectedPayWith instanceof PaymentPayWithStoredBody) {
                    selectedPaymentDetails.setPayWithStoredBody((PaymentPayWithStoredBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(2);
                } else if (selectedPayWith instanceof SaferPayStoredBody) {
                    selectedPaymentDetails.setPayWithSaferPayStoredBody((SaferPayStoredBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(2);
                } else if (selectedPayWith instanceof PaymentPayWithCreditBody) {
                    selectedPaymentDetails.setPayWithCreditBody((PaymentPayWithCreditBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(3);
                } else if (selectedPayWith instanceof PaymentPayWithMultipleBody) {
                    // stored security codes are not kept with the order's payment details
                    try {
                        // This changes selectedPayWith itself, so the security codes are also gone
                        // from the field kept on the presenter.
                        for (i = 0; i < ((PaymentPayWithMultipleBody) selectedPayWith).paymentMethods.size(); i++) {
                            if (((PaymentPayWithMultipleBody) selectedPayWith).paymentMethods.get(i) instanceof PaymentPayWithMultipleBody.StoredPaymentMethod) {
                                ((PaymentPayWithMultipleBody.StoredPaymentMethod) ((PaymentPayWithMultipleBody) selectedPayWith).paymentMethods.get(i)).encryptedSecurityCode = null;
                            }
                        }
                    } catch (Exception e) {
                    }

                    // The body is recorded even if clearing the security codes failed partway
                    // through.
                    selectedPaymentDetails.setPayWithMultipleBody((PaymentPayWithMultipleBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(4);
                } else if (selectedPayWith instanceof PaymentPayWithGooglePayBody) {
                    selectedPaymentDetails.setPayWithGooglePayBody((PaymentPayWithGooglePayBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(5);
                    // The Google Pay card network and card details come from isPaymentEnabled and
                    // getOrderNote on the view, and are passed on as returned.
                    selectedPaymentDetails.setGooglePayCardNetwork(getView().getCardNetwork());
                    selectedPaymentDetails.setGooglePayCardDetails(getView().getOrderNote());
                } else if (selectedPayWith instanceof PaymentPayWithAdyenPaypalBody) {
                    selectedPaymentDetails.setPayWithAdyenPaypalBody((PaymentPayWithAdyenPaypalBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(6);
                } else if (selectedPayWith instanceof PaymentPaypalDetailsBody) {
                    selectedPaymentDetails.setPayWithPaypalDetailsBody((PaymentPaypalDetailsBody) selectedPayWith);
                    selectedPaymentDetails.setPaymentType(7);
                }
                // Adds to the stored list rather than replacing it, so details from earlier orders
                // stay in it.
                List<SelectedPaymentDetails> orderPaymentDetailsList = storage.getSelectedPaymentDetails();
                orderPaymentDetailsList.add(selectedPaymentDetails);
                storage.setSelectedPaymentDetails(orderPaymentDetailsList);
            }
        } catch (Exception e) {
        }

        // Takes the gamification path only when a game is available for the challenge, its screen
        // has been visited and add-intelligence is on; in that case the guest and signed-in steps
        // below are skipped.
        GameOptInOptOut gameOptInOptOut = storage.getAppConfigObjectForGamification();
        if (gameOptInOptOut != null && gameOptInOptOut.isGameAvailableForChallenge() &&
                storage.getIsGamificationScreenVisited(gameOptInOptOut.getChallengeID()) &&
                gameOptInOptOut.isAddIntelligence()) {
            checkOrderHistoryGoal(orderId);
        } else {
            if (UserManager.getInstance().isGuestUser()) {
                // Guests store the certificate count and a higher place-order count, and have
                // their lookup timestamp reset, before contact info is updated.
                storage.setLastAvailableCertificateCount(availableCertificateCount);
                incrementPlaceOrderCounter();

                resetGuestLookupTimestamp();
                getNavigator().updateContactInfo(orderId, getView().getContactInfo(), getPickupTimeText());

            } else {
                onPurchaseMade(orderId);
            }
        }
    }

    /**
     * edit sandwich screen
     */
    public void editSandwich(OrderFreshCartSummaryResponse.CartItem cartItem) {
        // Allowed while product details load; success and platform errors set it back to false,
        // but session expiry leaves it true.
        getView().setAllowSubmit(true);

        // The "1,2" argument is passed to the interaction unchanged.
        new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform,
                storage.getStoreId(), cartItem.getProductId(), storage.getFulfillmentType(), "1,2") {
            @Override
            public void onNext(FreshProductDetailsResponse freshProductDetailsResponse) {
                ArrayList<MasterProductDetailsResponse> fulfilMaster = null;

                if (freshProductDetailsResponse != null) {
                    // Only the first master product is used; an empty map makes get(0) throw.
                    fulfilMaster = new ArrayList<>(freshProductDetailsResponse.masterProducts.values());

                    ArrayList<MasterProductGroupItem> masterProductGroupItems =
                            new ArrayList<>(fulfilMaster.get(0).products.values());

                    MasterProductGroupItem masterProductGroupItem = CheckoutPresenter.this.findMasterProductGroupItem(masterProductGroupItems, cartItem.getProductId());

                    // The class group id has to be numeric; parseInt throws on anything else.
                    if (CartUtils.isDessertsCategory(CheckoutPresenter.this.storage, Integer.parseInt(cartItem.getProductClassGroupID()))) {
                        boolean isAdded = false;
                        // isAdded turns true if any mapped id is missing from the US shareable
                        // dessert list. A null mapping never sets it, so the add path is taken.
                        for (Map.Entry<String, String> entry : freshProductDetailsResponse.productIdMapping.entrySet()) {
                            if (CheckoutPresenter.this.storage.getShareableDessertIdMapping() != null &&
                                    !CheckoutPresenter.this.storage.getShareableDessertIdMapping().getUsShareableDessertIDs().contains(entry.getValue())) {
                                isAdded = true;
                            }
                        }
                        // Updates the cart item in place when isAdded is true, and otherwise opens
                        // the add flow with the collected modifier options.
                        if (isAdded) {
                            CheckoutPresenter.this.getNavigator().updateCartItem(Integer.valueOf(cartItem.productClassGroupID), "", true, cartItem, CheckoutPresenter.this.cartSummary.getCartId());
                        } else {
                            CheckoutPresenter.this.getNavigator().addCartItem(cartItem, CheckoutPresenter.this.cartSummary.getCartId(), getImageBaseUrl(), "",
                                    masterProductGroupItem, CartUtils.collectModifierOptions(masterProductGroupItem, cartItem.getOptions(), (Context) CheckoutPresenter.this.getNavigator().getActivity(), getStorage()),
                                    fulfilMaster.get(0).id, cartItem.getProductClassGroupID());
                        }
                    } else {
                        CheckoutPresenter.this.getNavigator().addCartItem(cartItem, CheckoutPresenter.this.cartSummary.getCartId(), getImageBaseUrl(), "",
                                masterProductGroupItem, CartUtils.collectModifierOptions(masterProductGroupItem, cartItem.getOptions(), (Context) CheckoutPresenter.this.getNavigator().getActivity(), getStorage()),
                                fulfilMaster.get(0).id, cartItem.getProductClassGroupID());
                    }

                }

                // These edit-flow flags are set even when the response is null and no navigation
                // took place.
                CheckoutPresenter.this.storage.setIsSandwitchEditFlow(true);
                CheckoutPresenter.this.storage.setIsSandwitchCustomized(false);
                CheckoutPresenter.this.storage.isNewCartIdGenerated(false);
                CheckoutPresenter.this.getView().setAllowSubmit(false);
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                CheckoutPresenter.this.getView().setAllowSubmit(false);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Finds the product group item with the given id; the last match wins.
     *
     * @param productGroupItemList product group items to search
     * @param productId            product id
     * @return the matching item, or a new empty item if none matches
     */
    public final MasterProductGroupItem findMasterProductGroupItem(ArrayList<MasterProductGroupItem> productGroupItemList, String productId) {
        // Starts with an empty item, so an unmatched or null productId returns a blank object
        // instead of null.
        MasterProductGroupItem masterProductsgroup = new MasterProductGroupItem();
        for (MasterProductGroupItem masterProductGroupItem : productGroupItemList) {
            // The loop does not break, so with duplicate ids the last match is returned.
            if (productId != null && productId.equals(masterProductGroupItem.id)) {
                masterProductsgroup = masterProductGroupItem;
            }
        }
        return masterProductsgroup;
    }

    /**
     * tracks bag button actions
     *
     * @param trackingData CTA name
     */
    public void trackBagAction(String trackingData) {
        // The CTA name and the tracking label are lower-cased the same way as in trackUpsellClick.
        AnalyticsDataModelBuilder trackingModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(trackingData.toLowerCase())
                .setActionCTAPageName("bag")
                .setTrackingLabel(trackingData.toLowerCase())
                .addPageName("bag")
                .addSection("bag");

        analyticsManager.track(trackingModelBuilder, 1);
    }

    /**
     * Loads the pickup times for the selected store.
     */
    public void loadPickupTimes() {
        // Every callback below hides the indicator, so it cannot stay visible after the request
        // ends.
        loadingIndicator.beginWork();
        new GetPickupTimesInteraction(this, orderPlatform, azurePlatform,
                storage.getStoreId(), "") {
            @Override
            public void onNext(OrderFreshPickUpTimesResponse pickUpTimesResponse) {
                CheckoutPresenter.this.loadingIndicator.endWork();
                // A null response hides the indicator but shows nothing else.
                if (pickUpTimesResponse != null) {
                    CheckoutPresenter.this.getView().showCvvPrompt();
                    CheckoutPresenter.this.onPickUpTimesLoaded(pickUpTimesResponse);
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // The error flag is set before the indicator is hidden and the error is shown.
                CheckoutPresenter.this.hasError = true;
                CheckoutPresenter.this.loadingIndicator.endWork();
                CheckoutPresenter.this.getView().showPaymentResult(errorResponse, errorResponse.title,
                        errorResponse.messageBody, errorResponse.getChildErrorCode(), errorResponse.errorCode, true);

            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.this.loadingIndicator.endWork();
                // The host activity is used as a Context to load the generic error strings, since
                // session expiry has no server error to display.
                Context context = (Context) CheckoutPresenter.this.getNavigator().getActivity();
                CheckoutPresenter.this.getView().showPaymentResult(null,
                        context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title),
                        context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title),
                        "", "", false);

            }
        }.start();
    }

    /**
     * Tracks the payment method selection and opens the payment types.
     */
    public void proceedToPayment(String subTotal, ArrayList<PaymentType> paymentWiseTotal, boolean isRefunded, String refundableAmount) {
        // The selection is tracked before navigating, so the event is sent even if showing the
        // payment types fails.
        trackPaymentMethodSelection();
        getNavigator().showPaymentTypes(subTotal, paymentWiseTotal, isRefunded, refundableAmount);
    }

    public SaferPayStoredBody activePayment;

    public boolean isCartUpdating;
    public int cartItemCount3 = 0;

    //Guest guard
    public boolean isCheckoutPending = false;

    public void submitDineInCheckout(boolean isDineIn) {
        // The dine-in change is sent only when both a cart summary and a stored cart session
        // exist; otherwise nothing happens.
        if (cartSummary != null && storage.getCartSession() != null) {
            new DineInInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), isDineIn, "pickup") {
                @Override
                public void onPlatformError(BasicResponse response) {
                    // A cart-session error triggers a full cart update rather than an error
                    // message; any other error is tracked and reported under the DINE_IN key.
                    if (CartUtils.isRegionMismatch(response, storage)) {
                        CartUtils.updateCartForFulfillment(new UpdateCartData(isDineIn, (Activity) getNavigator().getActivity(), storage,
                                orderPlatform, azurePlatform, 33, presenter, getView().getProgressDialog()));
                    } else {
                        CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", response);
                        CheckoutPresenter.this.handleCartError(response, "DINE_IN");
                    }
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse response) {
                    getView().dismissDialog();
                    // The returned cart is saved before the presenter reacts to it, so the storage
                    // already holds the new cart when listeners run.
                    CartUtils.saveCartResponse(storage, response);
                    CheckoutPresenter.this.onCartLoaded(response, false, false, false);
                }

                @Override
                public void onSessionExpiredError() {
                    CheckoutPresenter.this.onSessionExpired();
                }
            }.start();
        }
    }

    // Falls back to 40 when the tier configuration has no limit
    public int getMaxConversions() {
        // The configured maximum is used as is; 40 applies only when the tier configuration or its
        // maximum is missing.
        return storage.getTierConfigurtionResponse() != null && storage.getTierConfigurtionResponse().getMaxConversions() != null
                ? storage.getTierConfigurtionResponse().getMaxConversions().intValue() * 1 : 40;
    }

    public void trackUpsellAction(String actionName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(actionName.toLowerCase())
                .setActionCTAPageName("bag:upsell modal")
                .setTrackingLabel(actionName.toLowerCase())
                .addPageName("bag upsell modal")
                .addSection("bag"), 1);
    }

    public void payWithPaypal(ContactInfo body, String s, double d){
        ArrayList<String> paymentTypes = new ArrayList<>();
        paymentTypes.add("paypal");
        Paypal p = new Paypal(d, "https://scheme.app.example", false);
        // A fresh id is stored for every PayPal attempt, so a retry never reuses the previous
        // attempt's id.
        storage.setUUIDForAdyenPaypal(UUID.randomUUID().toString());
        List<Paypal> paypalList = new ArrayList<>();
        paypalList.add(p);

        // The contact info can be null, so an empty one is created to carry the device push token.
        if (body == null) {
            body = new ContactInfo();
        }

        body.setDevicePushToken(getDeviceIdOrEmpty());
        PaymentPayWithAdyenPaypalBody adyenPaypalBody = new PaymentPayWithAdyenPaypalBody(storage.getCartSession(), session.getGuestToken(), body, s, paymentTypes, paypalList, true);
        // The request body is kept as the selected pay-with, so later steps can refer to the same
        // payment body.
        selectedPayWith = adyenPaypalBody;
        new AdyenPaypalInteraction(this, paymentPlatform, azurePlatform, adyenPaypalBody , storage ){
            @Override
            public void onPlatformError(PaymentAdyenPaypalResponse paymentAdyenPaypalResponse){
                getView().setPlaceOrderEnabled(false);
                getView().showError(paymentAdyenPaypalResponse.title, paymentAdyenPaypalResponse.messageBody);
            }

            @Override
            public void onNext(PaymentAdyenPaypalResponse response){
                paypalResponse = response;
                // A response carrying an action means the payment needs a redirect; with no URL in
                // it the pay buttons are turned off instead.
                if (response != null && response.getAction() != null ) {
                    if (!TextUtils.isEmpty(response.getAction().getUrl())) {
                        getNavigator().openPaymentRedirect(response.getAction().getUrl());
                    }
                    else {
                        getView().setPlaceOrderEnabled(false);
                    }
                } else if (response != null) {
                    storage.setCurrentPickupTime(response.getCartID(),storage.getSelectedPickUpTime());
                    storage.setHasItemInCart(false);
                    storage.setCartItemsQuantity(0);
                    checkOrderStatus(response.getCartID(), selectedPayWith);
                }
            }

            @Override
            public void onSessionExpiredError(){
                getView().setPlaceOrderEnabled(false);
            }
        }.start();
    }

    public void openPrivacyPolicy(Context context) {
        String currentLocale = LocaleUtils.getCurrentLanguageTag().toLowerCase();
        String url = String.format(context.getString(R.string.guestCheckoutPrivacyUrl), currentLocale);
        getNavigator().openUrl(url);
    }

    @Override
    public boolean onBackPressed() {
        // The checks run in a fixed order and the first matching view state wins; each of these
        // branches consumes the back press by returning false.
        if (getView().isCardValid()) {
            getView().reloadCart();
            return false;
        } else if (getView().isTermsAccepted()) {
            getView().showCheckoutPage();
            return false;
        } else if (getView().isGiftCardApplied()) {
            getView().setRefreshing(false);
            if (isDelivery()) {
                getView().openGuestLegal();
                return false;
            } else if (getView().isOrderReady()) {
                getView().showOrderSummary();
                return false;
            }
            getView().getDriverTipTab();
            return false;
        } else {
            getView().showOrderTypeDialog();
            // A logged-in user with a checkout still pending clears the pending flag here, so the
            // login prompt does not come back after a back press.
            if (session.isLoggedIn() && isCheckoutPending) {
                isCheckoutPending = false;
                getNavigator().hideKeyboard();
            }
        }
        return super.onBackPressed();
    }

    public void resetPendingLogin(){
        if(isCheckoutPending){
            isCheckoutPending = false;
        }
    }

    public void findNearestLocation(String deliveryAddress1, String deliveryAddress2Street, String deliveryAddress3City, String deliveryAddress4Province, String deliveryAddress5Postal, String deliveryAddress6Country) {

        // Missing address parts become empty strings, so the delivery address body never holds a
        // null field.
        if (deliveryAddress1 == null) deliveryAddress1 = "";
        if (deliveryAddress2Street == null) deliveryAddress2Street = "";
        if (deliveryAddress3City == null) deliveryAddress3City = "";
        if (deliveryAddress4Province == null) deliveryAddress4Province = "";
        if (deliveryAddress5Postal == null) deliveryAddress5Postal = "";
        if (deliveryAddress6Country == null) deliveryAddress6Country = "";


        DeliveryAddress deliveryAddress = new DeliveryAddress(deliveryAddress1, deliveryAddress2Street, deliveryAddress3City, deliveryAddress4Province, deliveryAddress5Postal, deliveryAddress6Country);
        NearestLocationBody body = new NearestLocationBody(deliveryAddress);

        NearestLocationInteraction interaction = new NearestLocationInteraction(this, orderPlatform, azurePlatform, body) {

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getNavigator().setPayButtonEnabled(false);
            }

            @Override
            public void onNext(NearestLocationResponse nearestLocationResponse) {
                storage.setNearestLocationInfo(nearestLocationResponse);
                getNavigator().showLoading();
            }

            @Override
            public void onSessionExpiredError() {
                getNavigator().setPayButtonEnabled(false);
            }
        };
        interaction.start();
    }

    /**
     * Returns true as soon as any option of any item is unavailable or out of stock; a null or
     * empty list, or items without options, give false.
     */
    public final boolean hasUnavailableOptions(List<OrderFreshCartSummaryResponse.CartItem> cartItems) {
        if (cartItems != null && !cartItems.isEmpty()) {
            for (OrderFreshCartSummaryResponse.CartItem cartItem : cartItems) {
                if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                    for (CartOption option : cartItem.getOptions()) {
                        if (!option.isAvailable() || !option.isInStock()) {

                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void trackOrderDetailAction(String getOrderDetailsButton) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("34g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(getOrderDetailsButton)
                .setActionCTAPageName("order checkout")
                .setTrackingLabel("order detail")
                .addSection("order checkout")
                .addPageName("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics()), 1);
    }

    public void routeByUserType() {
        if (UserManager.getInstance().isGuestUser()) {
            refreshPaymentView();
        } else {
            suppressPhoneUpdateDialog();
        }
    }

    public void showObleBex(ObleBex obleBex) {
        // The stored card itself is not used; the page is always built from the locale, storage
        // and session.
        String url = LocaleResolver.getPaymentMethodsUrl((Context) getNavigator().getActivity(), storage, session);
        getNavigator().showStoreMessage(url);
    }

    public final String resolveOfferAction(Offer offer) {
        // Offers without a promo code show a formatted price; offers with one show a display name.
        return TextUtils.isEmpty(offer.getPromoCode()) ? getView().formatPrice(offer.offerId) : getView().getDisplayName(offer.offerId);
    }

    /**
     * Unboxes myOrdertotalAmount, so passing null throws a NullPointerException.
     */
    public boolean isOrderAmountSufficient(String amount, Double myOrdertotalAmount, Cvv cvv) {
        Double orderAmount = getCvvAmount(amount, cvv);
        // A zero order total always counts as insufficient, and this check runs before the
        // zero-amount check, so a zero total with a zero CVV amount is still false.
        if (myOrdertotalAmount == 0.0) {return false;}
        // A zero CVV amount means no minimum applies, so any nonzero order total is enough.
        if (orderAmount == 0.0) {return true;}
        if (myOrdertotalAmount >= orderAmount) {return true;}
        return false;
    }

    public void trackBagContinueAction(String trackingConstant) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(trackingConstant)
                .setActionCTAPageName("bag")
                .setTrackingLabel(trackingConstant)
                .addSection("bag")
                .addPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                .addAnalyticsDataPoint("fwhtrk.event.cartContinue", "1"), 1);
    }

    public void updateCartValue(OrderFreshCartSummaryResponse response){
        // A null response leaves the stored value untouched; a response without totals stores
        // "0.0".
        if(response != null){
            if(response.getTotals()!= null ){
                storage.setCartValue(String.valueOf(response.getTotals().getTotal()));
            }else{
                storage.setCartValue(String.valueOf(0.0));
            }
        }
    }

    // The first comma in the configured text takes the fee, the following ",," the total
    public String formatExtraDeliveryFees(double fees, double total ){
        String extraDeliveryFees = "";
        OrderExtraFeeBannerConfiguration orderExtraFeeBannerConfig = storage.getOrderExtraFeeBannerConfig();
        if(orderExtraFeeBannerConfig!=null){
            extraDeliveryFees = storage.getOrderExtraFeeBannerConfig().getExtraDeliveryFees();

            if(!TextUtils.isEmpty(extraDeliveryFees)){

                // Reads the field cartSummary, not the fees argument, so this method expects a
                // cart summary to be loaded before it is called; when there are no delivery
                // charges the raw configured text is returned unchanged.
                if(cartSummary.getTotals()!=null && cartSummary.getTotals().getDeliveryCharges()!=null){

                    if(extraDeliveryFees.contains(",")){
                        // Keeps the text up to and including the first comma; that comma is then
                        // replaced by the formatted fee, so only the first comma in this part is
                        // the fee slot.
                        String deliveryFees = extraDeliveryFees.substring(0, extraDeliveryFees.indexOf(",")+1);
                        // Everything after the first comma; any ",," in it is replaced by the
                        // formatted total. A lone comma left in this part is kept as literal text.
                        String totalFees = extraDeliveryFees.substring(extraDeliveryFees.indexOf(",")+1);
                        String formatFees = "";
                        String formatTotal = "";
                        if(!TextUtils.isEmpty(CurrencyFormatter.formatAmountWithSymbol(fees))){
                            formatFees = CurrencyFormatter.formatAmountWithSymbol(fees);
                        }
                        if(!TextUtils.isEmpty(CurrencyFormatter.formatAmountWithSymbol(total))){
                            formatTotal = CurrencyFormatter.formatAmountWithSymbol(total);
                        }
                        // String.format with a single argument treats the formatted amount as a
                        // pattern, so a '%' produced by the currency formatter would be read as a
                        // format specifier.
                        deliveryFees = deliveryFees.replace(",", String.format(formatFees)+"");
                        totalFees = totalFees.replace(",,", String.format(formatTotal)+"");
                        extraDeliveryFees = deliveryFees + totalFees ;
                    }


                }
            }
        }
        return extraDeliveryFees;
    }

    public boolean hasCurbsideSupport() {
        ROStore storeInfo = storage.getStoreInfo();
        boolean curbSide = false;
        // Returns false when the store info or its location features are missing.
        if (storeInfo != null && storeInfo.getLocationFeatures() != null){
            curbSide = storeInfo.getLocationFeatures().getHasCurbSide();
        }
        return curbSide;
    }

    public final void trackPaymentSelection(PaymentType paymentType, String s , boolean isObleBexSelectionCompleted) {

        String defaultPaymentTypeTrackingLabel;
        // Any payment type not listed here is labelled "none"; a non-empty label passed in s takes
        // precedence over the default.
        switch(PaymentType.valueOf(paymentType.name())){
            case SUBWAYGIFTCARD:
                defaultPaymentTypeTrackingLabel = "gift card";
                break;
            case CUP:
            case AMERICANEXPRESS:
            case VISA:
            case MASTERCARD:
            case DISCOVER:
            case VENMO:
            case JCB:
            case DINERS:
                defaultPaymentTypeTrackingLabel = "credit card";
                break;
            case GOOGLEPAY:
                defaultPaymentTypeTrackingLabel = "google pay";
                break;
            default: defaultPaymentTypeTrackingLabel = "none";
        }

        String trackingLabel = (TextUtils.isEmpty(s)) ? defaultPaymentTypeTrackingLabel : s;

        // Both events are the same except that this one also reports the card selection
        // impression.
        if(isObleBexSelectionCompleted){
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setExcelId("034")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                            .setTrackingLabel("order checkout")
                            .addAnalyticsDataPoint("fwhtrk.event.cscImpression", "1")
                            .addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", trackingLabel)
                            .addPageName("order checkout")
                            .addSection("order checkout"), 1
            );
        }else{
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setExcelId("034")
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                            .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                            .setTrackingLabel("order checkout")
                            .addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", trackingLabel)
                            .addPageName("order checkout")
                            .addSection("order checkout"), 1
            );
        }
    }

    public void showVoucherOffer(VoucherInquiryResponse.OffersList offers, String cvvNumber, boolean isExpired){
        PaydiantPromotion selectedPromotion = new PaydiantPromotion();
        selectedPromotion.offerId = offers.getOfferId();
        selectedPromotion.offerTitle = offers.getOfferTitle();
        selectedPromotion.offerDescription = offers.getOfferDescription();
        selectedPromotion.offerDetailedDescription = offers.getOfferDetailedDescription();
        selectedPromotion.startDate = offers.getStartDate();
        selectedPromotion.expirationDate = offers.getExpirationDate();
        selectedPromotion.offerExpirationDateTime = offers.getOfferExpirationDateTime();
        selectedPromotion.offerStatus = offers.getOfferStatus();
        selectedPromotion.offerCampaignUri = offers.getOfferCampaignUri();
        selectedPromotion.setOfferUri(offers.getOfferCampaignUri());
        selectedPromotion.setOfferType(offers.getOfferType());
        selectedPromotion.setPromoCode(cvvNumber);

        List<LegalDisclaimer> model = new ArrayList<>();
        // The disclaimer list is set only when the offer has disclaimers; null entries and entries
        // without text are skipped, so the list can still end up empty.
        if (offers.getLegalDisclaimersList() != null && offers.getLegalDisclaimersList().size() > 0) {
            for (VoucherInquiryResponse.LegalDisclaimersList data : offers.getLegalDisclaimersList()) {
                if(data != null && data.getLegalDisclaimer() != null) {
                    LegalDisclaimer legalDisclaimer = new LegalDisclaimer();
                    legalDisclaimer.legalText = data.getLegalDisclaimer();
                    model.add(legalDisclaimer);
                }
            }
            selectedPromotion.legalDisclaimersList = model;
        }
        // The voucher code is carried on the promotion as its promo code.
        getNavigator().applyPromotion(selectedPromotion, true, storage.getFulfillmentType(), isExpired);
    }

    public void onRefreshRequested() {
        // The loading indicator must already exist here; it is dismissed before the view starts
        // its own refresh.
        loadingIndicator.endWorkAsync();
        getView().onRefreshRequested();
    }

    public double calculateTipAmount(String selectedTipAmount, double subTotal){
        try {
            Context context = (Context) getNavigator().getActivity();
            // Each preset percentage is rounded to two decimals through a Locale.US string so the
            // decimal point always parses back; for example a 37.45 subtotal at 15% gives 5.6175
            // and returns 5.62.
            if(selectedTipAmount.equalsIgnoreCase(10+"%")){
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*10));
            }else if(selectedTipAmount.equalsIgnoreCase(15+"%")){
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*15));
            }else if(selectedTipAmount.equalsIgnoreCase(20+"%")){
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*20));
            } else if(selectedTipAmount.equalsIgnoreCase(18+"%")){
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*18));
            }else if(selectedTipAmount.equalsIgnoreCase(25+"%")){
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*25));
            }else if(selectedTipAmount.equalsIgnoreCase(context.getString(R.string.other))){
                return subTotal;
            } else {
                // Any other label is parsed as a bare percentage number, so "12" on a 50.00
                // subtotal gives 6.00. A label like "12%" fails to parse and falls through to 0.
                return Double.parseDouble(String.format(Locale.US, "%.2f", (subTotal / 100)*Double.parseDouble(selectedTipAmount)));
            }
        }catch (Exception e){
            return 0;
        }
    }

    public final void checkOrderStatus(String s, PaymentPayWith payWithType) {
        new GetOrderStatusInteraction(this, orderPlatform, azurePlatform, s, storage.getStoreId()) {
            @Override
            public void onPlatformError(BasicResponse response) {
                // Only these three status codes route to the failure handler; every other platform
                // error just shows the timeout message and leaves the cart session as it is.
                if (response.errorCode.equalsIgnoreCase("5020")||
                        response.errorCode.equalsIgnoreCase("5022")||
                        response.errorCode.equalsIgnoreCase("5021")){
                    handleOrderStatusFailure();
                }else{
                    Context context = (Context) getNavigator().getActivity();
                    getView().showContactDialog(context.getString(R.string.order_status_title),
                            context.getString(R.string.order_status_timeout_message),
                            "", "", false);
                }
            }

            @Override
            public void onNext(OrderStatusDetails response) {
                if (response != null) {
                    // Only completed, in-progress and processing statuses continue the order;
                    // error and cancelled statuses clear the cart session, saved total and tip
                    // before telling the user; any other status is ignored.
                    switch (response.getStatus()) {
                        case ORDER_COMPLETE:
                        case ORDER_IN_PROGRESS:
                        case ORDER_PROCESSING:
                            handleOrderSuccess(s,response);
                            break;
                        case ORDER_ERROR:
                        case ORDER_CANCELLED:
                            storage.clearCartSession();
                            getStorage().saveOrderTotalAmount("");
                            getStorage().setDriverTipTab("");
                            Context context = (Context) getNavigator().getActivity();
                            getView().showContactDialog(context.getString(R.string.order_status_title),
                                    TextUtils.isEmpty(response.getMessage()) ? context.getString(R.string.order_status_messagebody) : response.getMessage(),
                                    "", "", false);
                            ErrorReporter.reportEvent(ErrorReporter.ErrorKey.ORDER_STATUS, response.getOrderNumber());
                            break;
                        default: break;
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                // The cart session is cleared before the message is shown, so the next attempt
                // starts from a fresh cart.
                storage.clearCartSession();
                Context context = (Context) getNavigator().getActivity();
                if (getView().isFavoritesVisible()) {
                    trackPaymentError(context.getString(R.string.platform_default_message_unexpected_error_title), "", "SECU-8000", true);
                }
                getView().setPlaceOrderEnabled(false);
                getView().showTaxInfo(
                        context.getString(R.string.default_error_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
            }

        }.start();
    }


    public static String sharedLabel;
    public boolean active;
    public boolean busy;
    public boolean handled;
    public boolean displayed;
    public int getCertificates;
    public int cartItemCount2;
    public int counter = 0;
    public String currentText = "";
    public int lastValue;

    public boolean isDelivery() {
        String fulfillmentType = this.storage.getFulfillmentType();
        // Only the fulfillment type "delivery" matches, ignoring case; null or empty means not
        // delivery.
        return !TextUtils.isEmpty(fulfillmentType) && fulfillmentType.equalsIgnoreCase("delivery");
    }

    public void trackPaymentSelection(String paymentType) {
        this.analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("034").setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE).addAnalyticsDataPoint("fwhtrk.orderType", this.storage.getFulfillmentTypeForAnalytics()).addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", paymentType).setTrackingLabel("order checkout").addPageName("order checkout").addSection("order checkout"), 1);
    }

    public void reloadCart(boolean isLast) {
        setUtensilRequested(true);
        getNavigator().setPayButtonEnabled(isLast);
    }

    public boolean isDineIn() {
        // Dine-in is false until a cart summary has loaded.
        if (this.cartSummary == null) {
            return false;
        }
        return this.cartSummary.getDineIn();
    }

    public void trackPickupTimeSelected(String selectedPickupTime) {
        // "ASAP" is reported as is; other times have " . " swapped for " • " and are lower-cased.
        String actionCTANamePickupTimeSelected = selectedPickupTime.equalsIgnoreCase("ASAP") ? "ASAP" : selectedPickupTime.replace(" . ", " • ").toLowerCase();
        this.analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setActionCTAName(actionCTANamePickupTimeSelected).setActionCTAPageName("pickup time").setTrackingLabel("select pickup time modal").addSection("order checkout").addPageName("select pickup time modal").addAnalyticsDataPoint("fwhtrk.orderType", this.storage.getFulfillmentTypeForAnalytics()), 1);
    }

    public void updateCartFulfillment(CartRequestTag tag, final FreshOrderPickupCartBody cartBody, final boolean pEnable, final boolean isChangeLocation) {
        getView().setAllowSubmit(true);
        CartUtils.storeUpdateCartBody(this.storage, cartBody);
        new UpdateCartItemInteraction(this, this.orderPlatform, this.azurePlatform, storage.getCartSession(), cartBody) {
            @Override
            public void onSessionExpiredError() {
                getView().setAllowSubmit(false);
                //handle cart Session reset
                handleSessionReset();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
                getView().showSplash();
                getView().setAddressVisible(pEnable);
                if (cartBody != null && !TextUtils.isEmpty(cartBody.getFulfillmentType()) && isChangeLocation) {
                    getView().showMessage(cartBody.getFulfillmentType());
                }
                onCartLoaded(orderFreshCartSummaryResponse, false, false, false);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A region mismatch is not shown as an error; the update is handed to
                // CartUtils.updateCartForFulfillment with this call's flags so the cart can be
                // redone for the new fulfillment.
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                    UpdateCartData updateCartData = new UpdateCartData(null, pEnable, isChangeLocation, 5, (Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform, presenter, getView().getProgressDialog());
                    CartUtils.updateCartForFulfillment(updateCartData);
                } else {
                    Logger.log("Error %s", basicResponse.messageBody);
                    handleCartError(basicResponse, "UPDATE_CART_FAILED");
                }
            }
        }.start();

    }

    public final void checkOrderHistoryGoal(final String purchaseId) {
        final String startDate = TextUtils.isEmpty(this.storage.getAppConfigObjectForGamification().getStartDate()) ? "" : DateUtils.toNewYorkTime(this.storage.getAppConfigObjectForGamification().getStartDate());
        // The end date is converted only when the start date is set; without a start date both
        // ends of the filter are empty strings.
        final String endDate = !TextUtils.isEmpty(this.storage.getAppConfigObjectForGamification().getStartDate()) ? DateUtils.toNewYorkTime(this.storage.getAppConfigObjectForGamification().getEndDate()) : "";
        final int goalCount = this.storage.getAppConfigObjectForGamification().getGoalCount();
        final Context context = (Context) getNavigator().getActivity();
        String fetchProgressFilter = String.format(context.getString(R.string.filter_order_date), startDate, endDate);
        new OrderHistoryInteraction(this, this.orderPlatform, this.azurePlatform, fetchProgressFilter) {
            @Override
            public void onNext(OrderHistoryResponse basicResponse) {
                // A missing or empty history counts as not reaching the goal, so the purchase is
                // completed without the challenge, as it is on any platform or session error.
                if (basicResponse == null || basicResponse.results == null || basicResponse.results.isEmpty()) {
                    CheckoutPresenter.this.onPurchaseMade(purchaseId);
                    return;
                }
                int offset = basicResponse.getNonVoidedOrderCount(context, startDate, endDate);
                // A goal count of zero or less disables the challenge, however many orders are
                // counted.
                if (goalCount > 0 && offset >= goalCount) {
                    CheckoutPresenter.this.startGamificationChallenge(purchaseId);
                } else {
                    CheckoutPresenter.this.onPurchaseMade(purchaseId);
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                CheckoutPresenter.this.onPurchaseMade(purchaseId);
            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.this.onPurchaseMade(purchaseId);
            }
        }.start();
    }

    public void handleCartError(BasicResponse basicResponse, String tag) {
        try {
            if (basicResponse != null && basicResponse.errorCode != null) {
                // Both of these codes trigger a full refresh instead of the normal cart error
                // path; the first is compared case-sensitively, the second ignoring case.
                if (basicResponse.errorCode.equals("SECU-8000") || basicResponse.errorCode.equalsIgnoreCase("3003")) {
                    onRefreshRequested();
                } else {
                    onCartError(basicResponse, tag);
                }
            } else {
                onCartError(basicResponse, tag);
            }
        } catch (Exception e) {

        }
    }

    public void editItem(OrderFreshCartSummaryResponse.CartItem cartItem) {
        // The product class group id must be a numeric string, or Integer.valueOf throws.
        getNavigator().updateCartItem(Integer.valueOf(cartItem.productClassGroupID), "", true, cartItem, this.cartSummary.getCartId());
    }

    public final CartSnapshot buildCartSnapshot() {
        String products = "";
        int qty = 0;
        double total = 0.0;
        // The snapshot stays empty (label "", count 0, total 0.0) unless the summary, its item
        // list and its totals are all present; count is the number of cart lines, not the sum of
        // their quantities.
        if (this.cartSummary != null && this.cartSummary.getCartItems() != null && this.cartSummary.getTotals() != null) {
            qty = this.cartSummary.getCartItems().size();
            total = this.cartSummary.getTotals().getTotal();
            StringBuilder builder = new StringBuilder();
            builder.append(";");
            // A separator is added only once the builder holds more than the leading ";", so two
            // items with ids 12 and 34 give ";12,;34" and an empty item list gives ";".
            for (OrderFreshCartSummaryResponse.CartItem cartItem : this.cartSummary.getCartItems()) {
                if (builder.length() > 1) {
                    builder.append(",;");
                }
                builder.append(cartItem.getProductId());
            }
            products = builder.toString();
        }
        return new CartSnapshot(products, qty, total);
    }

    /**
     * Drops the products whose category is one of the excluded categories.
     */
    public List<String> filterAvailableProducts(List<String> freshProducts) {
        List<String> filteredProducts = new ArrayList<>();
        // Read once before the loop, so every product in this call is judged against the same
        // store region.
        boolean sub_pr = CartUtils.isStoreInPuertoRico(getStorage());
        for (String freshItem : freshProducts) {
            int category = CartUtils.getCategoryIdForProduct(freshItem, storage.getProductCategoryMapping());
            // The "&&" binds tighter than the "||" chain, so the Puerto Rico exemption applies
            // only to the personal pizza category; products in the other four categories are
            // dropped everywhere.
            if (personalPizzaCategoryId == category && !sub_pr || sliderCategoryId == category || freshFitCategoryId == category || sidesCategoryId == category || drinksCategoryId == category) {
                //Skip these products
            } else {
                filteredProducts.add(freshItem);
            }
        }
        return filteredProducts;
    }

    public void showGenericError() {
        this.analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE).setTrackingLabel("bag upsell modal").addPageName("bag upsell modal").addSection("bag"), 1);
    }

    public void applyPointsRedemption(final FreshOrderPickupCartBody updateCartRequestBody, final int amountToRedeem, final int amountAfterRedeem) {
        getView().setAllowSubmit(true);
        this.storage.setUpdateCartRequestBody(updateCartRequestBody);
        // Without a loaded cart summary the body is stored but no redemption request is sent.
        if (this.cartSummary != null) {
            new UpdateCartItemInteraction(this, this.orderPlatform, this.azurePlatform, this.storage.getCartSession(), updateCartRequestBody) {
                @Override
                public void onSessionExpiredError() {
                    getView().setAllowSubmit(false);
                    getView().showCartResult(null);
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse summaryResponse) {
                    CartUtils.saveCartResponse(CheckoutPresenter.this.storage, summaryResponse);
                    CheckoutPresenter.this.navigateToCart();
                    if (!(updateCartRequestBody == null || updateCartRequestBody.getDiscounts() == null || updateCartRequestBody.getDiscounts().getPointsToRedeem() == null)) {
                        // Zero points and zero amount on the request mean the redemption was
                        // removed, so it is tracked as a removal rather than a redemption.
                        if (updateCartRequestBody.getDiscounts().getPointsToRedeem().getConvertedPoints().intValue() == 0 && updateCartRequestBody.getDiscounts().getPointsToRedeem().getConvertedAmount().intValue() == 0) {
                            CheckoutAnalyticsTracker.trackRewardRemoved("remove points", CheckoutPresenter.this.analyticsManager, amountToRedeem, amountAfterRedeem);
                        } else {
                            CheckoutAnalyticsTracker.trackRedeemPoints(updateCartRequestBody.getDiscounts().getPointsToRedeem().getConvertedPoints(), updateCartRequestBody.getDiscounts().getPointsToRedeem().getConvertedAmount(), CheckoutPresenter.this.analyticsManager);
                        }
                    }
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                        UpdateCartData updateCartData = new UpdateCartData(amountToRedeem, amountAfterRedeem, 3, (Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform, presenter, getView().getProgressDialog());
                        CartUtils.updateCartForFulfillment(updateCartData);
                    } else {
                        getView().setAllowSubmit(false);
                        getView().showCartResult(basicResponse);
                    }
                }
            }.start();
        }
    }

    public void handleSessionReset() {
        dismissProgress();
        // Only guest users get a refresh after the session expires; progress is dismissed for
        // everyone.
        if (UserManager.getInstance().isGuestUser()) {
            onRefreshRequested();
        }
    }

    public List<String> getPastaProductIds() {
        List<String> pastaIds = new ArrayList<>();
        // Each supported country reads its own list from the pasta mapping; any other country, or
        // a missing mapping or list, gives an empty list.
        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getPrPastaIDs() != null) {
                    pastaIds = storage.getPastaMapping().getPrPastaIDs();
                } else {
                    pastaIds = new ArrayList<>();
                }
            } else {
                pastaIds = new ArrayList<>();
            }
        } else if (storage.getStoreCountry().equalsIgnoreCase("US")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getUsPastaIDs() != null) {
                    pastaIds = storage.getPastaMapping().getUsPastaIDs();
                } else {
                    pastaIds = new ArrayList<>();
                }
            } else {
                pastaIds = new ArrayList<>();
            }
        } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
            if (storage.getPastaMapping() != null) {
                if (storage.getPastaMapping().getCaPastaIDs() != null) {
                    pastaIds = storage.getPastaMapping().getCaPastaIDs();
                } else {
                    pastaIds = new ArrayList<>();
                }
            } else {
                pastaIds = new ArrayList<>();
            }
        }

        return pastaIds;
    }

    public void trackQuickAddOn(String ctaName) {
        this.analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setActionCTAName(ctaName).setActionCTAPageName("order summary").setTrackingLabel("quick add on").addSection("order summary").addPageName("order summary").addAnalyticsDataPoint("fwhtrk.orderType", this.storage.getFulfillmentTypeForAnalytics()), 1);
    }

    public void loadCartItemDetails(OrderFreshCartSummaryResponse.CartItem cartItem, final Integer position, final OrderFreshCartSummaryResponse.Combo comboItem) {
        // The last argument is a fixed filter sent with every details lookup.
        new GetFreshProductDetailsInteraction(this, this.orderPlatform, this.azurePlatform, this.storage.getStoreId(), cartItem.getProductId(), this.storage.getFulfillmentType(), "1,2") {
            @Override
            public void onNext(FreshProductDetailsResponse detailsResponse) {
                if (detailsResponse == null) {
                    getView().setAllowSubmit(false);
                    return;
                }
                // Only the first master product is used; an empty map makes the get(0) call throw.
                List<MasterProductDetailsResponse> masterProductDetailsList = new ArrayList(detailsResponse.masterProducts.values());
                ArrayList<MasterProductGroupItem> products = new ArrayList(masterProductDetailsList.get(0).products.values());
                MasterProductGroupItem masterProductGroupItem = findMasterProductGroupItem(products, cartItem.getProductId());
                List<ModifierOptions> clientOptiongroups = CartUtils.collectModifierOptions(masterProductGroupItem, cartItem.getOptions(), (Context) getNavigator().getActivity(), getStorage());
                getNavigator().updateComboItem(masterProductGroupItem, clientOptiongroups, cartItem, position, comboItem, cartSummary.getCartId());
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().setAllowSubmit(false);
            }

            // Session expiry is ignored here, leaving the submit state as it was.
            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    public void updateCartItemQuantity(final OrderFreshCartSummaryResponse.CartItem cartItem, final int newQty, final CartRequestTag tag, final boolean addItem, final boolean isCartEdit, FreshOrderPickupCartBody updateCartRequest) {
        getView().setAllowSubmit(true);
        FreshOrderPickupCartBody updateCartBody = new FreshOrderPickupCartBody();
        // A caller-supplied body is sent as is and is not stored; a body built here is stored only
        // when a cart item exists, otherwise an empty body is sent.
        if (updateCartRequest == null) {
            FreshItems freshItems = new FreshItems();
            if (cartItem != null) {
                if (!(cartItem.getOptions() == null || cartItem.getOptions().isEmpty())) {
                    // The loop walks the original option list while removing from this copy, which
                    // avoids a ConcurrentModificationException; the copy then replaces the item's
                    // options.
                    List<CartOption> options = new ArrayList(cartItem.getOptions());
                    for (CartOption option : cartItem.getOptions()) {
                        if (!option.isAvailable() || !option.isInStock()) {
                            options.remove(option);
                        }
                    }
                    cartItem.setOptions(options);
                }
                List<OrderFreshCartSummaryResponse.CartItem> updatedCartItems = new ArrayList();
                // The quantity is written onto the caller's cart item before the request is sent,
                // so the shared item already shows the new value while the update is in flight.
                cartItem.setQuantity(newQty);
                updatedCartItems.add(cartItem);
                freshItems.setUpdateItems(updatedCartItems);
                updateCartBody.setFulfillmentType(this.storage.getFulfillmentType());
                updateCartBody.setFreshItems(freshItems);
                CartUtils.storeUpdateCartBody(this.storage, updateCartBody);
            }
        } else {
            updateCartBody = updateCartRequest;
        }
        final FreshOrderPickupCartBody finalUpdateCartBody = updateCartBody;
        new UpdateCartItemInteraction(this, this.orderPlatform, this.azurePlatform, this.storage.getCartSession(), finalUpdateCartBody) {
            @Override
            public void onSessionExpiredError() {
                getView().setAllowSubmit(false);
                // handles the expired session.
                handleSessionReset();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(CheckoutPresenter.this.storage, response);
                if (!isCartEdit) {
                    if (cartItem != null) {
                        if (addItem) {
                            CheckoutPresenter.this.trackAddToCart(cartItem);
                        } else {
                            CheckoutPresenter.this.trackItemRemoved(cartItem, false);
                        }
                    }
                }
                if (cartItem != null) {
                    getView().showEmail(cartItem.getId());
                }
                CheckoutPresenter.this.onCartLoaded(response, false, false, false);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                if (CartUtils.isRegionMismatch(basicResponse, CheckoutPresenter.this.storage)) {
                    UpdateCartData updateCartData = new UpdateCartData(cartItem, newQty, null, addItem, isCartEdit, 6, (Activity) getNavigator().getActivity(), CheckoutPresenter.this.storage, CheckoutPresenter.this.orderPlatform, CheckoutPresenter.this.azurePlatform, presenter, getView().getProgressDialog());
                    CartUtils.updateCartForFulfillment(updateCartData);
                    return;
                }
                getView().setAllowSubmit(false);
                if (cartItem != null) {
                    // On failure the quantity is stepped back by one from the requested value,
                    // which restores the old quantity only when the change was a single increment;
                    // a region mismatch returns earlier and keeps the new quantity.
                    cartItem.setQuantity(newQty - 1);
                }
                Logger.log("Error %s", basicResponse.messageBody);
                CheckoutPresenter.this.handleCartError(basicResponse, "UPDATE_CART_FAILED");
            }
        }.start();
    }

    public void geocodeAddress(String address) {
        new GetAddressByGeocoderInteraction(this, this.locationPlatform, (Context) getNavigator().getActivity(), address) {
            @Override
            public void onNext(Address pAddress) {
                // A null geocoder result is ignored, and geocoding errors are dropped, so no
                // nearest-location search runs.
                if (pAddress != null) {
                    // The second address line is always passed as empty.
                    CheckoutPresenter.this.findNearestLocation(pAddress.getAddressLine(0), "", pAddress.getLocality(), pAddress.getAdminArea(), pAddress.getPostalCode(), pAddress.getCountryCode());
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }.start();
    }

    public void submitCartUpdate(CartRequestTag tag, final FreshOrderPickupCartBody body) {
        // Submission is allowed up front only when the view reports false; the same flag later
        // decides whether a session expiry is tracked as a payment error.
        if (!getView().isFavoritesVisible()) {
            getView().setAllowSubmit(true);
        }
        CartUtils.storeUpdateCartBody(this.storage, body);
        // Without a loaded cart summary the body is stored but no request is sent.
        if (this.cartSummary != null) {
            new UpdateCartItemInteraction(this, this.orderPlatform, this.azurePlatform, this.storage.getCartSession(), body) {
                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    if (CartUtils.isRegionMismatch(basicResponse, CheckoutPresenter.this.storage)) {
                        UpdateCartData updateCartData = new UpdateCartData(null, 2, (Activity) getNavigator().getActivity(), CheckoutPresenter.this.storage, CheckoutPresenter.this.orderPlatform, CheckoutPresenter.this.azurePlatform, presenter, getView().getProgressDialog());
                        CartUtils.updateCartForFulfillment(updateCartData);
                        return;
                    }
                    Logger.log("Error %s", basicResponse.messageBody);
                    // When the error detail has no item, option or combo lists, the error is shown
                    // directly; so it is when every list that is there is empty.
                    if (basicResponse.detail.getItems() == null && basicResponse.detail.getOptions() == null && basicResponse.detail.getCombos() == null) {
                        getView().showCartResult(basicResponse);
                    } else if ((basicResponse.detail.getItems() == null || basicResponse.detail.getItems().isEmpty()) && (basicResponse.detail.getOptions() == null || basicResponse.detail.getOptions().isEmpty()) && (basicResponse.detail.getCombos() == null || basicResponse.detail.getCombos().isEmpty())) {
                        getView().showCartResult(basicResponse);
                    } else {
                        // Errors naming specific items, options or combos are passed to the host
                        // instead of being shown here.
                        getNavigator().setOrderListener(CheckoutPresenter.this);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    getView().setAllowSubmit(false);
                    Context context = (Context) getNavigator().getActivity();
                    if (getView().isFavoritesVisible()) {
                        CheckoutPresenter.this.trackPaymentError(context.getString(R.string.platform_default_message_unexpected_error_title), "", "SECU-8000", Boolean.TRUE);
                    }
                    getView().setProgressVisible(false);
                    // handles the expired session.
                    handleSessionReset();
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                    CartUtils.saveCartResponse(CheckoutPresenter.this.storage, orderFreshCartSummaryResponse);
                    CheckoutPresenter.this.onCartLoaded(orderFreshCartSummaryResponse, false, false, false);
                }
            }.start();
        }
    }

    public List<PaydiantPromotion> filterValidPromotions(List<PaydiantPromotion> promotions) {
        // A null list gives an empty immutable list, so callers must not add to the result.
        if (promotions == null) {
            return Collections.emptyList();
        }
        PaydiantPromotion currentPromotion;
        List<PaydiantPromotion> validPromotions = new ArrayList<>();
        ((Context) getNavigator().getActivity()).getString(R.string.api_value_nonsnd_desc);
        for (int i = 0; i <= promotions.size() - 1; i++) {
            currentPromotion = promotions.get(i);
            if (!currentPromotion.isOfferExpired(this.storage)) {
                //check the offer category first, whether it is S&D or Non S&D. then add to the list.
                if (currentPromotion.offerType.equalsIgnoreCase("S&D") || currentPromotion.offerType.equalsIgnoreCase("Non S&D")) {
                    validPromotions.add(currentPromotion);
                }
            }
        }

        return validPromotions;
    }

    /**
     * Holds the label, item count and amount that go into product analytics events.
     *
     * An immutable-by-convention holder for a cart label, an item count and an amount. Its fields
     * are public and can still be changed.
     */
    public class CartSnapshot {

        public String label;
        public int count;
        public double amount;

        public CartSnapshot(String label, int count, double amount) {
            this.label = label;
            this.count = count;
            this.amount = amount;
        }
    }

    public interface CartRequestTag {

    }
    public int couponIndex = 0;
    public boolean hasPaymentMethodsError;

    @Override
    public void onCartError(BasicResponse errorResponse, String flowBehavior) {
        // Any exception while classifying the error marks it as an update error. The loading
        // indicator is still hidden and the view is still notified afterwards.
        try {
            // Code ORDR-3052 on the first stack entry is shown as a product price error. It skips
            // the flow-specific handling below.
            if (errorResponse.detail != null && errorResponse.detail.getErrorStack() != null && !errorResponse.errorStack.isEmpty() &&
                    errorResponse.detail.getErrorStack().get(0) != null && errorResponse.detail.getErrorStack().get(0).errorCode.equals("ORDR-3052")){
                getView().showPromoError(((Context) getNavigator().getActivity()).getString(R.string.product_price_error_title),((Context) getNavigator().getActivity()).getString(R.string.product_price_error_message));
            } else if(!errorResponse.messageBody.contains(((Context) getNavigator()
                    .getActivity()).getString(R.string.api_value_cart_empty_error)) && !errorResponse.messageBody.contains(((Context) getNavigator()
                    .getActivity()).getString(R.string.api_value_cart_invalid_error))) {

                // ORDR-3000 is deliberately not counted as an update error.
                if(errorResponse.detail != null && errorResponse.detail.getErrorStack() != null && errorResponse.detail.getErrorStack().get(0) != null && errorResponse.detail.getErrorStack().get(0).errorCode.equals("ORDR-3000")){
                 hasUpdateError = false;
                }else{
                    // Flow names are compared without regard to case. Any flow not listed here
                    // marks an update error.
                    if (flowBehavior.equalsIgnoreCase("UPDATE_CART_FAILED")) {
                        getView().showCartResult(errorResponse);
                        // The promo is flagged as applied even though the cart update failed.
                        setPromoApplied(true);
                        CartUtils.trackErrorResponse(analyticsManager, "bag", "bag", errorResponse);
                    }else if (flowBehavior.equalsIgnoreCase("ARTIST_TIP")) {
                        getView().showCouponResult(errorResponse);
                    }else if (flowBehavior.equalsIgnoreCase("DRIVER_TIP_ERROR")) {
                        getView().showAddressResult(errorResponse);
                    } else {
                        hasUpdateError = true;
                    }
                }
            } else {
                hasUpdateError = false;
            }
        } catch (Exception ex) {
            hasUpdateError = true;
        }

        // This runs on every path, including after an exception, so the spinner never stays
        // visible.
        loadingIndicator.endWork();
        getView().onCartError(errorResponse, flowBehavior);
    }

    public final void loadPaymentMethods() {
        // Each callback below hides the indicator again, whether it is success, platform error or
        // expired session.
        loadingIndicator.beginWork();
        new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform, storage) {
            @Override
            public void onNext(PaymentMethodsResponse paymentMethodsResponse) {
                Context context = (Context) getNavigator().getActivity();
                CheckoutPresenter.this.loadingIndicator.endWork();
                List<PaymentMethod> paymentMethods;
                PaymentType selectedPaymentType = null;
                // A null response is treated as an empty wallet, so the no-saved-payment branch
                // runs. The null response itself is still written to storage below.
                if (paymentMethodsResponse == null) {
                    paymentMethods = new ArrayList<>();
                } else {
                    paymentMethods = paymentMethodsResponse.getAllPaymentMethods();
                }

                // The wallet response is stored before PayPal entries are filtered out, so storage
                // keeps the unfiltered list.
                CheckoutPresenter.this.storage.setWalletApiResponse(paymentMethodsResponse);

                if(paymentMethods != null && !LaunchDarklyFlags.isPaypalPaymentEnabled()) {
                    // Removal goes through the iterator so the list can shrink during the loop
                    // without a ConcurrentModificationException. After the loop,
                    // selectedPaymentType holds the type of the last method visited, and it is
                    // read again further down.
                    for (Iterator<PaymentMethod> j = paymentMethods.iterator(); j.hasNext();) {
                        selectedPaymentType = PaymentHelper.getPaymentType(j.next());
                        if (selectedPaymentType == PaymentType.PAYPAL) {
                            j.remove();
                        }
                    }
                }
                // The Google Pay placeholder is added only while the view reports the phone can
                // pay with it and the store takes it. It goes in at index 0 so it is listed first.
                // Its payment id "0" can then match fulfillmentNotes in the search below.
                if(getView().isSubmitting()){
                    if(paymentMethods != null && !CollectionUtils.isNullOrEmpty(allowedTenders) && allowedTenders.contains("GOOGLEPAY")) {
                        // Google Pay entry shown first in the list
                        PaymentMethod GoogleWallet = new PaymentMethod();
                        GoogleWallet.paymentId = "0";
                        GoogleWallet.rank = 0;
                        GoogleWallet.scannable = GoogleWallet.defaultCard = Boolean.FALSE;
                        paymentMethods.add(0, GoogleWallet);
                    }
                }


                // A null list from getAllPaymentMethods is not treated as empty and takes the else
                // branch.
                if (paymentMethods != null && paymentMethods.isEmpty()) {
                    ApptentiveHelper.addBooleanPersonData("has_saved_payment", false, context, CheckoutPresenter.this.storage);
                    selectPaymentType(null, "");
                    getView().isLoyaltyEnabled();
                } else {

                    ApptentiveHelper.addBooleanPersonData("has_saved_payment", true, context, CheckoutPresenter.this.storage);
                    // fulfillmentNotes holds a payment id here, matched against getPaymentId().
                    // When it is empty, the full list is shown with nothing preselected.
                    if (TextUtils.isEmpty(fulfillmentNotes)) {
                        getView().showPaymentMethods(paymentMethodsResponse);
                    } else {
                        // Checks for already selected payment method
                        PaymentMethod selectedPaymentMethod = null;
                        for (PaymentMethod paymentMethod : paymentMethods) {
                            if (paymentMethod.getPaymentId().equals(fulfillmentNotes)) {
                                selectedPaymentMethod = paymentMethod;
                                break;
                            }
                        }

                        if (selectedPaymentMethod != null) {
                            getView().onPaymentMethodsLoaded(paymentMethodsResponse, selectedPaymentMethod);
                        } else {
                            // The stored id matches no current method, so it is cleared.
                            // TextUtils.isEmpty(null) is true, so the next load shows the plain
                            // list.
                            fulfillmentNotes = null;
                            getView().showPaymentMethods(paymentMethodsResponse);
                            // Receives the type of the last method the PayPal filter visited, or
                            // null when that filter did not run.
                            paymentTypeLabel(selectedPaymentType);
                        }

                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                Logger.logError("Error %s", errorResponse.messageBody);
                // The flag stays set; nothing in this class clears it.
                hasPaymentMethodsError = true;
                CheckoutPresenter.this.loadingIndicator.endWork();
                getView().filterValidPromotions(errorResponse.messageBody);

            }

            @Override
            public void onSessionExpiredError() {

                CheckoutPresenter.this.loadingIndicator.endWork();
                Context context = (Context) getNavigator().getActivity();

                // On an expired session, a generic unexpected-error message is passed on instead
                // of a response body.
                getView().filterValidPromotions(context.getString(R.string.platform_default_message_unexpected_error_title));

            }
        }.start();
    }

    public boolean isInvalidSecurityCode(String input) {
        // A logged-in user needs exactly 4 digits and a guest needs exactly 3. For a guest, "123"
        // passes, while "12a" and "1234" are rejected. A null input throws.
        return input.length() != (getView().isLoggedIn() ? 4 : 3) || !TextUtils.isDigitsOnly(input);
    }

    public void trackPromoApplied(String promo) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("069")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("bag")
                .addSection("bag")
                .setActionCTAPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.user.promo", promo)
                .addAnalyticsDataPoint("fwhtrk.event.promoApplied", "1")
                .addAnalyticsDataPoint("fwhtrk.event.promoError", "0")
                .addAnalyticsDataPoint("fwhtrk.event.errormessage", "0")
                .addAnalyticsDataPoint("fwhtrk.offerDesc", "Promo")
                .setTrackingLabel("promo code apply")
                .setActionCTAName("promo code apply"), 1);
    }

    public void trackCartContinue() {
        // The product payload is built before the event, and its string is attached as the product
        // field.
        String prodFamilyList = buildCartAnalyticsPayload();
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("34g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("cart continue")
                .setActionCTAPageName("bag")
                .setTrackingLabel("cart continue")
                .addSection("bag")
                .addPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("bag")
                .addProduct(prodFamilyList)
                .addAnalyticsDataPoint("fwhtrk.event.cartContinue", "1")
                .addAnalyticsDataPoint("fwhtrk.event.checkoutstarted", "1")
                .addAnalyticsDataPoint("fwhtrk.event.checkoutstarted", "1")
                .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                .addProductEvent("scCheckout,event159,event160,event185,event186,event187"), 1);
    }

    public void updateTips(double tipsAmount) {
        // Tip is sent in cents
        BigDecimal tipAmount;
        // Converts to cents. For example, 2.50 becomes 250. intValue() drops any fraction of a
        // cent, so 2.505 gives 250.500 and is sent as 250.
        tipAmount = BigDecimal.valueOf(tipsAmount).multiply(BigDecimal.valueOf(100));
        FreshOrderPickupCartBody freshOrderPickupCartBody = new FreshOrderPickupCartBody();
        // If tips are not supported, the update is still sent, but with a tip of 0. This clears
        // any tip the cart already has instead of leaving it unchanged.
        if (isSaTipSupported()) {
            freshOrderPickupCartBody.setTips(tipAmount.intValue());
        } else {
            freshOrderPickupCartBody.setTips(0);
        }
        submitTipUpdate(null, freshOrderPickupCartBody);
    }

    public void trackPromoError(String promotionCode, String message, String errorCode) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("071")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("bag")
                .addSection("bag")
                .setActionCTAPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.user.promo", promotionCode)
                .addAnalyticsDataPoint("fwhtrk.event.promoApplied", "0")
                .addAnalyticsDataPoint("fwhtrk.event.promoError", "1")
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1")
                .addAnalyticsDataPoint("fwhtrk.parentErrorCode", StringUtils.isNullOrEmpty(errorCode)?"" :errorCode)
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", message)
                .setTrackingLabel("promo code apply")
                .setActionCTAName("promo code apply"), 1);
    }

    public void trackBagAnalytics(OrderFreshCartSummaryResponse cartSummaryResponse, String pageErrorMessage) {
        List<String> productsAnalyticsStr = new LinkedList<>();

        String sourceType = "";
        String secondaryName = "";
        int catId = 0;

        // sourceType and catId are declared outside the loop and only overwritten when the current
        // item supplies a value. An item without analytics data or without a category mapping
        // therefore reuses the source type and category of the previous item.
        for (OrderFreshCartSummaryResponse.CartItem cartItem : cartSummaryResponse.getCartItems()) {
            List<String> convertedBreakfastValue = storage.getBuildTypesName();
            String productName = CartUtils.removeProductNameWithBreakfast(convertedBreakfastValue, cartItem.getProductName());
            String productId = "";
            if (storage.getProductCategoryMapping().containsKey(cartItem.productId)) {
                ProductCategoryMapping pcm = storage.getProductCategoryMapping().get(cartItem.productId);
                if (pcm != null) {
                    catId = pcm.getCategoryId();
                    productId = pcm.getProductId();
                }
            }

            if (productName.contains(",")) {
                productName = productName.replace(",", "/");
            }

            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null)
                sourceType = cartItem.getAnalytics().getSourceType();

            if (!sourceType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards"))
                productName = cartItem.getOptions().get(0).getOptionName();
            if (!productName.contains("Flatizza"))
                productName = CartUtils.removeProductNameWithBreakfast(convertedBreakfastValue, productName);
            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !StringUtils.isNullOrEmpty(cartItem.productClassGroupID) && (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID))))
                productName = cartItem.getOptions().get(0).getOptionName();

            String category = CartUtils.getCategoryName(storage, catId);

            Activity context = (Activity) getView().getActivity();

            if (!StringUtils.isNullOrEmpty(category) && category.contains(",")) {
                category = category.replace(",", "/");
            }

            // The && binds tighter than ||, so an empty category always takes the stored
            // quick-add-on name, which may be null. The "quick add on" branch also needs that
            // stored name to equal the localized resource string.
            if (category.isEmpty() || (category.equalsIgnoreCase("quick add on")) && ((storage.getQuickaddonName() != null) && (context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))))
                category = getStorage().getQuickaddonName();

            int quantity = cartItem.getQuantity();
            ArrayList<String> productOptions = new ArrayList<>(), productDrinks = new ArrayList<>(), productVegetables = new ArrayList<>(), productSauces = new ArrayList<>(), productSeasonings = new ArrayList<>(), productPastas = new ArrayList<>(), productEgg = new ArrayList<>();

            double primaryPrice = 0.0,secondaryPrice = 0.0;
            String drinkName = "n/a", cheeseName = "n/a", bread_type = "n/a";
            StringBuilder comboNames_US = new StringBuilder(), comboNames_PR = new StringBuilder(), extraNames = new StringBuilder();
            List<CartOption> productDrink = cartItem.getOptions();
            double extrachargeAmount = 0.0;

            if (!CollectionUtils.isNullOrEmpty(productDrink)) {
                boolean isGrilled = false;
                boolean isFound = false;

                for (CartOption drinks : productDrink) {
                    String modifierGrpId = drinks.getModifierGrpId();
                    if (drinks.isInStock() && !TextUtils.isEmpty(modifierGrpId)) {
                        if (modifierGrpId.contentEquals("Protein")) {           //protein

                            productDrinks.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Cheese")) {      // cheese

                            cheeseName = drinks.getOptionName().toLowerCase();
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Vegetable")) {     //veggies

                            productVegetables.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Sauce")) {    // sauces

                            productSauces.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Seasonings")) {  // seasoning

                            productSeasonings.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Pasta")) {  // pasta

                            productPastas.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Egg")) {  // egg
                            productEgg.add(drinks.getOptionName().toLowerCase());
                            productOptions.add(drinks.getOptionName());
                        } else if (modifierGrpId.contentEquals("Bread")) {   // bread
                            drinkName = drinks.getOptionName().toLowerCase();
                            secondaryName = drinks.getOptionName().toLowerCase();
                            bread_type = "Regular";
                        }
                        else if (modifierGrpId.contentEquals("Extra")){ // extras
                            String extraName = drinks.getOptionName();
                            if (extraName.contains(",")) {
                                extraName = extraName.replace(",", "/");
                            }
                            extrachargeAmount+=drinks.getUnitPrice();
                            extraNames.append("_").append(extraName);
                        } else {
                            productOptions.add(drinks.getOptionName());
                        }
                    } else {
                        productOptions.add(drinks.getOptionName());
                    }

                    // A toasted option and a grilled option combine into one bread label, in the
                    // order they are met. For example, bread "Italian" then "Toasted" then
                    // "Grilled" gives bread_type "Grilled-Toasted" and drinkName "Grilled-Toasted
                    // italian". The isFound and isGrilled flags keep each kind from being applied
                    // twice.
                    if(context != null && (Arrays.asList(context.getResources().getStringArray(R.array.toasted_array)).contains(drinks.getOptionName().toLowerCase(Locale.ROOT)))) {
                        if( Boolean.TRUE.equals(isGrilled) && Boolean.FALSE.equals(isFound)){
                            bread_type = bread_type+"-"+drinks.getOptionName();
                            drinkName = bread_type + " " + secondaryName;
                            isFound = true;
                        }
                        else if(Boolean.FALSE.equals(isFound))
                        {
                            bread_type = drinks.getOptionName();
                            drinkName = bread_type + " " + drinkName;
                            isFound = true;
                        }
                    }

                    if(context != null && Arrays.asList(context.getResources().getStringArray(R.array.grilled_array)).contains(drinks.getOptionName().toLowerCase(Locale.ROOT))) {

                        if (Boolean.TRUE.equals(isFound) && Boolean.FALSE.equals(isGrilled)) {
                            bread_type = drinks.getOptionName()+"-"+bread_type;
                            drinkName = bread_type+ " " + secondaryName;
                            isGrilled = true;
                        } else if(Boolean.FALSE.equals(isGrilled))
                        {
                            bread_type = drinks.getOptionName();
                            drinkName = bread_type + " " + drinkName;
                            isGrilled = true;
                        }

                    }
                    // Every option, including one already added above in its original case, is
                    // also added in lower case. As a result productOptions holds duplicates.
                    productOptions.add(drinks.getOptionName().toLowerCase());
                }
            }
            String typesofbreads =CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));
            if (drinkName != null && drinkName.contains(",")) {
                drinkName = drinkName.replace(",", "/");
            }
            OrderFreshCartSummaryResponse.Combo combo = cartItem.getCombo();
            if (combo != null) {
                double upCharges = 0.0;
                try {
                    // Up-charges are summed once before naming, so every combo item is reported
                    // with the same bundled price plus the total of all up-charges. This loop
                    // dereferences getComboItems() before the null check in the next loop, and the
                    // catch below absorbs that.
                    for (int i = 0; i < combo.getComboItems().size(); i++) {
                        upCharges = upCharges + combo.getComboItems().get(i).getUpCharge();
                    }

                    for (int i = 0; i < combo.getComboItems().size(); i++) {
                        if(combo.getComboItems() != null && combo.getComboItems().get(i) != null) {
                            String name;
                            if (combo.getComboItems().get(i).getCartOptions() == null || combo.getComboItems().get(i).getCartOptions().isEmpty()) {
                                name = combo.getComboItems().get(i).getProductName();
                            } else {
                                name = combo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                            }

                            // The store country decides whether the combo price goes to
                            // primaryPrice and the PR names, or to secondaryPrice and the US
                            // names. Only secondaryPrice adds to the line total below;
                            // primaryPrice is reported on its own field.
                            if(storage.getStoreCountry().equalsIgnoreCase("PR")) {
                                primaryPrice = combo.getBundledPrice()+upCharges;
                                comboNames_PR.append("_").append(name);
                            }
                            else{
                                secondaryPrice = combo.getBundledPrice()+upCharges;
                                comboNames_US.append("_").append(name);
                            }
                        }
                    }

                } catch (Exception e) {
                    // combo data read before the failure is kept
                }
            }
            if (comboNames_US.toString().contains(",")) {
                comboNames_US = new StringBuilder(comboNames_US.toString().replace(",", "."));
            }

            // A positive line-item price is used as-is. Otherwise the total is built from unit
            // price plus extras plus the non-PR combo price, and then multiplied by quantity. For
            // example, 5.00 + 0.50 extras + 0.00 with quantity 2 gives 11.00.
            double totalPrice = cartItem.getLineItemPrice() > 0 ?  cartItem.getLineItemPrice() : cartItem.getUnitPrice() +extrachargeAmount+ secondaryPrice;
            totalPrice = totalPrice * cartItem.getQuantity();
            String productCategory = CartUtils.getSourceTypeLabel(cartItem, category.toLowerCase());
            String combo_sub_category = cartItem.getAnalytics()!=null && cartItem.getAnalytics().getSubCategoryName()!=null ? cartItem.getAnalytics().getSubCategoryName() : "n/a";
            String combo_source = cartItem.getAnalytics()!=null && cartItem.getAnalytics().getComboSource()!=null ? cartItem.getAnalytics().getComboSource() : "n/a";

            // Quick-add-on and upsell items use a shorter record, with the category string first
            // and nearly every variable set to "n/a". All other items go through the full modifier
            // breakdown.
            if (!category.equalsIgnoreCase(((Activity) getView().getActivity()).getString(R.string.quick_add_on_category_name)) && !productCategory.equalsIgnoreCase("upsell")) {
                // Locale.US keeps "." as the decimal separator in %.2f. Commas inside names were
                // already replaced, because "," separates product records and ";" and "|" separate
                // the fields within a record.
                productsAnalyticsStr.add(String.format(Locale.US,
                        "%s;%d;%.2f;event189=%.2f|event190=%d|event182=%.2f|event183=%.2f|event184=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s"
                        , productCategory + ";" + productName.toLowerCase()
                        , quantity == 0 ? 1 : quantity
                        , totalPrice
                        , totalPrice
                        , quantity == 0 ? 1 : quantity
                        , secondaryPrice * quantity
                        , extrachargeAmount * quantity
                        , primaryPrice * quantity
                        , (productDrinks.isEmpty() ? "n/a" : TextUtils.join("_", productDrinks))
                        , (cheeseName)
                        , (productVegetables.isEmpty() ? "n/a" : TextUtils.join("_", productVegetables))
                        , (productSauces.isEmpty() ? "n/a" : TextUtils.join("_", productSauces))
                        , (productSeasonings.isEmpty() ? "n/a" : TextUtils.join("_", productSeasonings))
                        , (drinkName.toLowerCase())
                        , (typesofbreads.toLowerCase())
                        , (bread_type.toLowerCase())
                        , (productEgg.isEmpty() ? "n/a" : TextUtils.join("_", productEgg))
                        , ("n/a")
                        , (productPastas.isEmpty() ? "n/a" : TextUtils.join("_", productPastas))
                        , (StringUtils.isNullOrEmpty(comboNames_PR.toString()) ? "n/a" : comboNames_PR.substring(1).toLowerCase() + ":" + combo_source)
                        , (sourceType)
                        , (StringUtils.isNullOrEmpty(comboNames_US.toString()) ? "n/a" : comboNames_US.substring(1).toLowerCase())
                        , (StringUtils.isNullOrEmpty(extraNames.toString())? "n/a" : extraNames.substring(1).toLowerCase())
                        , ("n/a")
                        , (combo_sub_category.toLowerCase())
                        , (productId)
                ));
            } else {
                productsAnalyticsStr.add(String.format(Locale.US,
                        "%s;%s;%d;%.2f;event189=%.2f|event190=%d|event182=%.2f|event183=%.2f|event184=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s"
                        , ((Activity) getView().getActivity()).getString(R.string.quick_add_on_category_name)
                        , productName.toLowerCase()
                        , quantity
                        , totalPrice
                        , totalPrice
                        , quantity
                        , 0D
                        , 0D
                        , 0D
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , (sourceType)
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , ("n/a")
                        , (productId)
                ));
            }
        }
        //build and send the analytic
        StringBuilder products = new StringBuilder("");
        for (int i = 0; i < productsAnalyticsStr.size(); i++) {
            String productStr = productsAnalyticsStr.get(i);
            products.append(productStr).append(",");
        }
        // Trims the trailing separator left by the loop above. With an empty cart the builder is
        // empty and deleteCharAt(-1) throws, so this method must only be called with at least one
        // cart item.
        products.deleteCharAt(products.length() - 1);
        StringBuilder offerIds = new StringBuilder("");
        StringBuilder descriptions = new StringBuilder("");
        StringBuilder rewardNames = new StringBuilder("");
        int emptyPromoOffers =0;
        String offerss = "";
        String descs ="";
        String rewards ="";
        if(cartSummary.getOffers() != null && !cartSummary.getOffers().isEmpty()) {
            if(cartSummary.getOffers().size() ==1) {
                // emptyPromoOffers becomes 1 only when there is exactly one offer and it carries a
                // promo code. In that case the reward name is left out of the success event.
                emptyPromoOffers = (TextUtils.isEmpty(cartSummary.getOffers().get(0).getPromoCode())) ? 0 : 1;
            }
            for (Offer offer : cartSummary.getOffers()) {
                offerIds.append(offer.offerId).append("|");
                descriptions.append(offer.description).append("|");
                // Offers without a promo code count as rewards. getPromoCode() is assumed to be
                // non-null in this call, whereas the check above tolerated an empty value through
                // TextUtils.
                if(offer.getPromoCode().isEmpty()) {
                    rewardNames.append(offer.description).append("|");
                }
            }
            // Each joined list loses its trailing "|" separator. This is safe only because the
            // offers list is known to be non-empty at this point.
            offerss  = offerIds.deleteCharAt(offerIds.length() - 1).toString();
            descs  = descriptions.deleteCharAt(descriptions.length() - 1).toString();
            if(!TextUtils.isEmpty(rewardNames.toString())) {
                rewards = rewardNames.deleteCharAt(rewardNames.length() - 1).toString();
            }

        }

        // An empty pageErrorMessage sends the plain bag-view event; any other value adds the
        // warning-message fields. A null message throws here.
        if(pageErrorMessage.isEmpty()){
            if(cartSummary.getOffers() != null && !cartSummary.getOffers().isEmpty())
            {
                AnalyticsDataModelBuilder analyticsDataModelBuilder=new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                        .addPageName("bag")
                        .addSection("bag")
                        .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                        .addProduct(products.toString());
                analyticsDataModelBuilder.addProductEvent("scView,event189,event190,event182,event183,event184");
                analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
                analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.bagviewed",1);

                if(emptyPromoOffers==0) {
                    analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.rewardName", rewards.toLowerCase());
                }
                analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.offerdesc", descs.toLowerCase());
                analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.offerID", offerss);
                analyticsManager.track(analyticsDataModelBuilder,1);
            }
            else
            {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("44f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                        .addPageName("bag")
                        .addSection("bag")
                        .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                        .addProduct(products.toString())
                        .addAnalyticsDataPoint("fwhtrk.event.bagviewed",1)
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addProductEvent("scView,event189,event190,event182,event183,event184"),1);
            }
        }
        else
        {
            if(cartSummary.getOffers()!=null && !cartSummary.getOffers().isEmpty()) {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("44f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                        .addPageName("bag")
                        .addSection("bag")
                        .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                        .addProduct(products.toString())
                        .addAnalyticsDataPoint("fwhtrk.page.warningMessage",!StringUtils.isNullOrEmpty(pageErrorMessage)?pageErrorMessage.toLowerCase():"")
                        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage","1")
                        .addAnalyticsDataPoint("fwhtrk.event.bagviewed", 1)
                        .addAnalyticsDataPoint("fwhtrk.rewardName", !StringUtils.isNullOrEmpty(rewards)?rewards.toLowerCase():"")
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addProductEvent("scView,event189,event190,event182,event183,event184")
                        .addAnalyticsDataPoint("fwhtrk.offerdesc", descs.toLowerCase())
                        .addAnalyticsDataPoint("fwhtrk.offerID", offerss),1);
            }
            else
            {
                analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("44f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel("bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType",storage.getFulfillmentTypeForAnalytics())
                        .addPageName("bag")
                        .addSection("bag")
                        .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                        .addProduct(products.toString())
                        .addAnalyticsDataPoint("fwhtrk.page.warningMessage",!StringUtils.isNullOrEmpty(pageErrorMessage)?pageErrorMessage.toLowerCase():"")
                        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage","1")
                        .addAnalyticsDataPoint("fwhtrk.event.bagviewed", 1)
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addProductEvent("scView,event189,event190,event182,event183,event184"),1);
            }
        }
    }


    /**
     * Apply the driver tip to the cart.
     *
     */
    public void applyDriverTip(double driverTip) {
        // The tip is converted to minor units through BigDecimal to avoid double rounding. For
        // example, 2.35 becomes 235. intValue() drops any fraction below a cent.
        BigDecimal tip = BigDecimal.valueOf(driverTip).multiply(BigDecimal.valueOf(100L));

        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        DeliveryData delivery = new DeliveryData();
        // The contactless flag is taken from the navigator's curbside vehicle selection at the
        // moment the tip is applied.
        delivery.setContactlessDelivery(getView().trackCurbsideVehicleSelection());
        delivery.setDriverTip(tip.intValue());
        body.setDelivery(delivery);
        // Only the delivery section is filled in; the first argument is passed as null.
        submitTipUpdate(null, body);
    }

    @Override
    public void onCartLoaded(OrderFreshCartSummaryResponse cartSummaryResponse, boolean isFulfillmentChange,boolean showLoader,boolean isConfigChange) {
        List<String> productIdList = new ArrayList<>();
            try {
                for (OrderFreshCartSummaryResponse.CartItem cartItem : cartSummaryResponse.getCartItems()) {
                    // Combo items are left out of the availability check, so a cart holding only
                    // combos yields an empty list and takes the early-exit path.
                    if (cartItem.getCombo() == null)
                        productIdList.add(cartItem.productId);
                }

                List<String> validProducts = filterAvailableProducts(productIdList);

                // An empty cart, a cart with no available products, or a configuration change each
                // apply the summary but block submission. Only the remaining path goes on to fetch
                // combos.
                if (cartSummaryResponse.getCartItems().isEmpty() || validProducts.isEmpty()){
                    applyCartSummary(cartSummaryResponse,isFulfillmentChange,showLoader,isConfigChange);
                    getView().setAllowSubmit(false);
                    return;
                }

                if (isConfigChange) {
                    applyCartSummary(cartSummaryResponse,isFulfillmentChange,showLoader,isConfigChange);
                    getView().setAllowSubmit(false);
                    return;
                }

                fetchCombosAndRefresh(validProducts,cartSummaryResponse,isFulfillmentChange,showLoader);

            } catch (Exception e) {
                // Any failure while processing the response disables submission rather than
                // leaving the previous state in place.
                getView().setAllowSubmit(false);
            }
            // The loader is dismissed only on the exception path, because every other path returns
            // earlier or hands off to fetchCombosAndRefresh.
            loadingIndicator.endWorkAsync();
    }
    public int itemCount = 0;
    public Offer promoOffer = null;

    /**
     * Returns whole points for a purchase amount: tier "200" earns one point per unit and tier
     * "300" earns two, so 7.9 gives 7 or 15. Any other tier, missing wallet data or a read failure
     * gives 0.
     */
    public int calculateLoyaltyPoints (double purchasedAmount) {

        int loyaltyPoints = 0;

        try {
            if (storage != null &&
                    storage.getLoyaltyWalletResponse() != null &&
                    storage.getLoyaltyWalletResponse().getCurrentTier() != null &&
                    storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode() != null) {
                if (storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode()
                        .equalsIgnoreCase("200")) {
                    // The cast truncates toward zero, so fractional amounts never round up.
                    loyaltyPoints = (int) (purchasedAmount * 1);
                } else if (storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode()
                        .equalsIgnoreCase("300")) {
                    loyaltyPoints = (int) (purchasedAmount * 2);
                }
            }
        }catch (Exception e) {
            // Points stay 0 when the wallet data can't be read
        }

        return loyaltyPoints;
    }

    public void trackTipAndPlaceOrder(String event, boolean trackEvent, String walletAmount, String walletType, String paymentType) {

        Context context = (Context) getNavigator().getActivity();

        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder();
        boolean isDeliveryFulfillment = "Delivery".equalsIgnoreCase(storage.getFulfillmentTypeForAnalytics());
        // Outside delivery fulfillment, no tip value is recorded here unless this is an in-store
        // order with artist tipping supported; when neither delivery nor artist tipping applies,
        // the artist tip is logged as "n/a".
        if (!isDeliveryFulfillment && (isDelivery() || !isSaTipSupported())) {
            if (!isDelivery() && !isSaTipSupported()) {
                builder.addAnalyticsDataPoint("fwhtrk.sandwichArtistTipPercent", "n/a");
            }
        } else {
            String tipString = "";

            if (walletAmount != null) {
                if (walletAmount.equalsIgnoreCase(context.getString(R.string.other))) {
                    // A custom tip is logged from the cart totals rather than from walletAmount,
                    // with two decimals in US format, so 2.5 becomes "other:2.50"; a missing
                    // totals object logs "other:0.00".
                    tipString = "other:" + String.format(Locale.US, "%.2f", cartSummary.getTotals() != null ? cartSummary.getTotals().getTips() : 0d);
                } else if (walletAmount.equalsIgnoreCase(context.getString(R.string.no_tip))) {
                    tipString = "no tip";
                } else {
                    // The last character of walletAmount is dropped before logging, so "15%"
                    // becomes "default:15"; an empty string here would throw.
                    tipString = "default:" + walletAmount.substring(0, walletAmount.length() - 1);
                }
            }

            if (!isDelivery() && isSaTipSupported()) {
                builder.addAnalyticsDataPoint("fwhtrk.sandwichArtistTipPercent", tipString);
            } else {
                builder.addAnalyticsDataPoint("fwhtrk.driverTipPercent", tipString);
            }
            // The stored tip text is never empty, so it falls back to "n/a" when walletAmount was
            // null.
            storage.setDriverTipTxt(!TextUtils.isEmpty(tipString) ? tipString : "n/a");
        }


        //ADD ANALYTICS EVENT FOR IN STORE PIK UP PLACE ORDER FROM
        if (storage.getFulfillmentTypeForAnalytics().equalsIgnoreCase("In-Store Pickup") && trackEvent) {
            analyticsManager.track(builder.setExcelId("072")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .addPageName("order checkout")
                    .addSection("order checkout")
                    .addAnalyticsDataPoint("fwhtrk.user.promo", promoOffer != null && promoOffer.getPromoCode() != null ? promoOffer.getPromoCode() : "")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.event.placeOrder", "1")
                    .addAnalyticsDataPoint("fwhtrk.paymentMethod", paymentType)
                    .addAnalyticsDataPoint("fwhtrk.walletType", walletType)
                    .addAnalyticsDataPoint("fwhtrk.page.event.contactlessDelivery", event)
                    .addAnalyticsDataPoint("fwhtrk.page.diningOption", isDineIn() ? "dine-in" : "to-go")
                    .setTrackingLabel("place order")
                    .setActionCTAPageName("order checkout")
                    .setActionCTAName("place order"), 1);
        } else {
            analyticsManager.track(builder.setExcelId("072")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .addPageName("order checkout")
                    .addSection("order checkout")
                    .addAnalyticsDataPoint("fwhtrk.user.promo", promoOffer != null && promoOffer.getPromoCode() != null ? promoOffer.getPromoCode() : "")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.paymentMethod", paymentType)
                    .addAnalyticsDataPoint("fwhtrk.walletType", walletType)
                    .addAnalyticsDataPoint("fwhtrk.event.placeOrder", "1")
                    .addAnalyticsDataPoint("fwhtrk.page.event.contactlessDelivery", event)
                    .setTrackingLabel("place order")
                    .setActionCTAPageName("order checkout")
                    .setActionCTAName("place order"), 1);
        }
    }

    public void trackVehicleSelected(boolean addVehicle) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("34g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("continue")
                .setActionCTAPageName("curbside vehicle selection")
                .addSection("bag")
                .setTrackingLabel("vehicle selected")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("curbside vehicle selection")
                .addAnalyticsDataPoint("fwhtrk.page.event.vehicleSelected", addVehicle?"1":"0"), 1);
    }

    /**
     * Shows loading, stores the request body, then sends the tip update; the reply re-enables the
     * matching tip control or disables it and reports an error.
     */
    public void submitTipUpdate(CartRequestTag tag, FreshOrderPickupCartBody body) {

        getView().setProgressVisible(true);

        // The body is stored before the request starts, so it is already saved when any callback
        // runs.
        CartUtils.storeUpdateCartBody(storage, body);

        new UpdateCartItemInteraction(this, orderPlatform,
                azurePlatform,
                storage.getCartSession(),
                body
        ) {
            @Override
            public void onPlatformError(BasicResponse errorBodyResponse) {

                // A region mismatch re-fulfills the cart instead of reporting a tip error, and
                // leaves the tip controls as they are.
                if (CartUtils.isRegionMismatch(errorBodyResponse, CheckoutPresenter.this.storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(null, 4,
                            (Activity) CheckoutPresenter.this.getView().getActivity(),
                            CheckoutPresenter.this.storage,
                            CheckoutPresenter.this.orderPlatform,
                            CheckoutPresenter.this.azurePlatform,
                            presenter,
                            CheckoutPresenter.this.getView().getProgressDialog()));
                } else {
                    Logger.error("Error %s", errorBodyResponse.messageBody);
                    Logger.error("Error %s", errorBodyResponse.getHttpBody());

                    // Artist tip versus driver tip follows the same test as in the success path,
                    // so the control disabled here is the one re-enabled on success.
                    if (!isDelivery() && isSaTipSupported()) {
                        CheckoutPresenter.this.getView().setArtistTipEnabled(false);
                        handleCartError(errorBodyResponse, "ARTIST_TIP");
                    } else {
                        CheckoutPresenter.this.getView().setDriverTipEnabled(false);
                        handleCartError(errorBodyResponse, "DRIVER_TIP_ERROR");
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.this.getView().setProgressVisible(false);
                trackCheckoutErrorModal();
                handleSessionReset();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderCartResponse) {

                // The response is saved first so the order total read next reflects the updated
                // tips.
                CartUtils.saveCartResponse(CheckoutPresenter.this.storage, orderCartResponse);
                //Save order total amount to storage
                CheckoutPresenter.this.storage.saveOrderTotalAmount(String.valueOf(CheckoutPresenter.this.cartSummary.getOrderTotalAmount(CheckoutPresenter.this.storage)));

                if (!isDelivery() && isSaTipSupported()) {
                    //This is artist Tip
                    CheckoutPresenter.this.getView().setArtistTipEnabled(true);
                    onCartLoaded(orderCartResponse, false, false, false);
                } else {
                    CheckoutPresenter.this.getView().setDriverTipEnabled(true);
                    // Only the driver tip path passes true as the last flag to the summary
                    // handler.
                    onCartLoaded(orderCartResponse, false, false, true);
                }
            }
        }.start();
    }

    /**
     * Falls back to the default tender list when no allowed tenders have been set.
     */
    public ArrayList<PaymentType> getPaymentTypes() {
        return allowedTenders != null ? PaymentHelper.getPaymentTypesFromTenders(allowedTenders)
                : PaymentHelper.getPaymentTypesFromTenders(TendersResponse.DEFAULT_TENDERS);
    }

    /**
     * Sends the next cart item, with its combo cleared, as a cart update, or the given body as it
     * is; each successful update moves on to the following item.
     */
    public void updateCartItems(List<OrderFreshCartSummaryResponse.CartItem> cartItems, CartRequestTag tag, FreshOrderPickupCartBody updateBody) {
        // Submission is re-enabled at the start of every update. An error callback turns it off
        // again.
        getView().setAllowSubmit(true);
        FreshOrderPickupCartBody cartBody = new FreshOrderPickupCartBody();

        if (updateBody == null) {
            // The end check uses the parameter's size while the item comes from this.cartItems.
            // When selectedIndex reaches the last index, the sequence is done, so the index resets
            // to -1 and the pending list is emptied.
            if (selectedIndex == cartItems.size() - 1) {
                selectedIndex = -1;
                getView().setItemsVisible(false);
                this.cartItems.clear();
                return;
            }

            // Pre-increment picks the next pending item, so selectedIndex always names the item
            // whose update is in flight. Its combo is cleared before the item is sent. Indexing
            // goes through the field list, not the parameter, and the two are the same list only
            // on recursive calls.
            this.cartItems.get(++selectedIndex).setCombo(null);
            FreshItems freshItem = new FreshItems();
            List<OrderFreshCartSummaryResponse.CartItem> updateItems = new ArrayList<>();
            updateItems.add(this.cartItems.get(selectedIndex));
            freshItem.setUpdateItems(updateItems);
            cartBody.setFreshItems(freshItem);
            // The body is stored before the request is sent, so the stored copy always reflects
            // the last update attempted.
            CartUtils.storeUpdateCartBody(storage, cartBody);
        } else {
            cartBody = updateBody;
        }

        UpdateCartItemInteraction updateCartItemInteraction = new UpdateCartItemInteraction(this, orderPlatform, azurePlatform,
                storage.getCartSession(), cartBody) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // On a region mismatch, the cart is rebuilt for the current fulfillment type with
                // the pending items rather than reporting an error. Submission stays allowed in
                // that case.
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(null,
                            cartItems,
                            1,
                            (Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform,
                            presenter, getView().getProgressDialog()));
                } else {
                    getView().setAllowSubmit(false);
                    Logger.error("Error %s", basicResponse.messageBody);
                    getView().showCartResult(basicResponse);
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().setAllowSubmit(false);
                getView().showCartResult(null);
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse updateResponse) {
                // This check reads the field list, because the anonymous class resolves cartItems
                // to the outer field. Once the last item's update succeeds, the index resets, the
                // list clears and the final response refreshes the summary; any other response
                // only triggers the next item.
                if (selectedIndex == cartItems.size() - 1) {
                    CartUtils.saveCartResponse(storage, updateResponse);
                    selectedIndex = -1;
                    CheckoutPresenter.this.cartItems.clear();
                    getView().setItemsVisible(false);
                    onCartLoaded(updateResponse, false, false, false);
                } else {
                    CartUtils.saveCartResponse(storage, updateResponse);
                    // Passing a null body makes the next call build the body from the following
                    // item. This chains the updates one at a time, and any error stops the chain
                    // where it is.
                    updateCartItems(CheckoutPresenter.this.cartItems, null, null);
                }
            }

        };

        updateCartItemInteraction.start();
    }

    /**
     * Tracks the removal of an item from the cart.
     */
    public void trackRemovedItem(Double cartItemPrice,
                                 int quantity,
                                 OrderFreshCartSummaryResponse.CartItem cartItem,
                                 boolean showCartRemovedMessage,
                                 boolean fromOutOfStockModal, boolean removeOutOfStockItems, Offer offer) {
        List<String> productStringsList = new LinkedList<>();

        String categoryName = "";
        int categoryID = 0;
        String productID = "";
        if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {

            ProductCategoryMapping mapping = storage.getProductCategoryMapping().get(cartItem.getProductId());
            if (mapping != null) {
                categoryID = mapping.getCategoryId();
                productID = mapping.getProductId();
            }
        }

        Context context = (Context) getNavigator().getActivity();
        String productNameBasic = cartItem.getProductName();

        if (productNameBasic.contains(",")) {
            productNameBasic = productNameBasic.replace(",", "/");
        }

        List<String> buildtypes = storage.getBuildTypesName();
        productNameBasic = CartUtils.removeProductNameWithBreakfast(buildtypes, productNameBasic);
        // The breakfast-name stripping runs a second time for every product whose name does not
        // contain "Flatizza".
        if (!productNameBasic.contains("Flatizza")) {
            productNameBasic = CartUtils.removeProductNameWithBreakfast(buildtypes, productNameBasic);
        }

        categoryName = CartUtils.getCategoryName(storage, categoryID);
        if (!StringUtils.isNullOrEmpty(categoryName)
                && categoryName.contains(",")) {
            categoryName = categoryName.replace(",", "/");
        }

        // An empty category, or the generic "quick add on" category when the stored quick add-on
        // name matches the localized label, is replaced by the stored quick add-on name.
        if (categoryName.isEmpty() || (categoryName.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null && ((Context) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
            categoryName = getStorage().getQuickaddonName();
        }
        String sourceType = "";

        if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null)
            sourceType = cartItem.getAnalytics().getSourceType();


        // The first option's name replaces the product name only for items whose source type is
        // "rewards" and that have at least one option.
        if (!(sourceType.isEmpty()
                || cartItem.getOptions() == null
                || cartItem.getOptions().isEmpty()
                || !sourceType.equalsIgnoreCase("rewards"))) {
            productNameBasic = cartItem.getOptions().get(0).getOptionName();
        }

        double bundlePriceDefault = 0;
        double bundlePricePr = 0;

        StringBuilder bundleNameDefault = new StringBuilder();
        StringBuilder bundleNamePr = new StringBuilder();

        String cheeseType;

        ArrayList<String> allproductStringsList = new ArrayList<>();
        ArrayList<String> proteinType = new ArrayList<>();
        ArrayList<String> vegetables = new ArrayList<>();
        ArrayList<String> sauce = new ArrayList<>();
        ArrayList<String> seasoning = new ArrayList<>();
        ArrayList<String> pasta = new ArrayList<>();
        ArrayList<String> egg = new ArrayList<>();

        cheeseType = "n/a";
        String breadName = "n/a";
        String varietyType = "n/a";

        boolean toasted = false, grilled = false;


        double oprionsPrice = 0;
        StringBuilder addOns = new StringBuilder();

        if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
            for (CartOption option : cartItem.getOptions()) {
                String optionGroup = option.getModifierGrpId();
                if (!StringUtils.isNullOrEmpty(optionGroup)) {
                    if (optionGroup.contentEquals("Protein")) {
                        proteinType.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Cheese")) {
                        cheeseType = option.getOptionName().toLowerCase();
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Vegetable")) {
                        vegetables.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Sauce")) {
                        sauce.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Seasonings")) {
                        seasoning.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Pasta")) {
                        pasta.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Egg")) {
                        egg.add(option.getOptionName().toLowerCase());
                        allproductStringsList.add(option.getOptionName());
                    } else if (optionGroup.contentEquals("Extra")) {
                        String optionS = option.getOptionName();
                        if (optionS.contains(",")) {
                            optionS = optionS.replace(",", "/");
                        }

                        oprionsPrice += option.getUnitPrice();
                        addOns.append("_").append(optionS);
                    } else if (optionGroup.contentEquals("Bread")) {
                        breadName = option.getOptionName().toLowerCase();
                        // Extra and Bread options are left out of the per-group product list.
                        // Extras add to the add-on price and name instead.
                        varietyType = "Regular";
                    } else {
                        allproductStringsList.add(option.getOptionName());
                    }
                }
                // Toasted and grilled are detected from option names in any modifier group, so an
                // option can set these flags and still be recorded in its own group list.
                if (!toasted)
                    if (option.getOptionName().equalsIgnoreCase("Toasted"))
                        toasted = true;
                if (!grilled)
                    if (option.getOptionName().equalsIgnoreCase("Grilled"))
                        grilled = true;

                // Every option name is added again in lower case, so options in the named groups
                // appear twice in this list, once as given and once lowered.
                allproductStringsList.add(option.getOptionName().toLowerCase());
            }

            // Example: with both flags set and bread "italian", the bread name becomes "grilled
            // and toasted italian".
            if (grilled && toasted) {
                breadName = "grilled and toasted " + breadName;
                varietyType = "grilled and toasted";
            } else if (toasted) {
                breadName = "Toasted " + breadName;
                varietyType = "Toasted";
            } else if (grilled) {
                breadName = "Grilled " + breadName;
                varietyType = "Grilled";
            }
        }

        String breathTypeFromResponse = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));

        if (cartItem.getOptions() != null
                && !cartItem.getOptions().isEmpty()) {
            if (!StringUtils.isNullOrEmpty(cartItem.productClassGroupID)) {
                // Sides, drinks, desserts and cookies take their first option's name as the
                // product name. Integer.parseInt throws if productClassGroupID is not numeric.
                if (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) ||
                        CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)) ||
                        CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) ||
                        CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID))) {
                    productNameBasic = cartItem.getOptions().get(0).getOptionName();
                }
            }
        }

        if (breadName != null && breadName.contains(",")) {
            breadName = breadName.replace(",", "/");
        }

        OrderFreshCartSummaryResponse.Combo combo = cartItem.getCombo();

        double upCharge = 0d;
        // Combo entries without options, or with an empty option list, can throw inside the loop.
        // The catch keeps whatever was gathered up to that point.
        try {
            if (combo != null) {
                // The upcharge from all combo items is summed first, so every bundle price below
                // already includes the full upcharge. Example: bundled price 3.00 with upcharges
                // 0.50 and 0.25 gives 3.75.
                for (int j = 0; j < combo.getComboItems().size(); j++) {
                    upCharge = upCharge + combo.getComboItems().get(j).getUpCharge();
                }
                for (int i = 0; i < combo.getComboItems().size(); i++) {
                    String comboName = "";

                    if (combo.getComboItems().get(i).getCartOptions() != null)
                        comboName = combo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                    else
                        comboName = combo.getComboItems().get(i).getProductName();

                    // Puerto Rico stores fill the PR bundle fields and all other stores fill the
                    // default ones, so only one set is ever non-zero.
                    if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                        bundlePricePr = combo.getBundledPrice() + upCharge;
                        bundleNamePr.append("_").append(comboName);
                    } else {
                        bundlePriceDefault = combo.getBundledPrice() + upCharge;
                        bundleNameDefault.append("_").append(comboName);
                    }
                }
            }
        } catch (Exception e) {
            // the bundle prices and names gathered before the failure are kept
        }


        // Commas are replaced here with periods, not slashes, unlike the other names.
        if (bundleNameDefault.toString().contains(",")) {
            bundleNameDefault = new StringBuilder(bundleNameDefault.toString().replace(",", "."));
        }

        Double totalProductPrice;

        // A positive line item price wins over the summed parts. Example: line price 6.50 with
        // quantity 2 gives 13.00. Otherwise the total is (item price + extras + default bundle)
        // times quantity, and the PR bundle price is not included.
        if (cartItem.getLineItemPrice() > 0) {
            totalProductPrice = cartItem.getLineItemPrice() * cartItem.getQuantity();
        } else {
            totalProductPrice = (cartItemPrice + oprionsPrice + bundlePriceDefault) * cartItem.getQuantity();
        }


        String source = CartUtils.getSourceTypeLabel(cartItem, categoryName.toLowerCase());

        String variantMaterial = "n/a";

        String subCategory = "n/a";
        if (cartItem.getAnalytics() != null &&
                cartItem.getAnalytics().getSubCategoryName() != null) {
            subCategory = cartItem.getAnalytics().getSubCategoryName();
        }

        String comboSource = "n/a";
        if (cartItem.getAnalytics() != null &&
                cartItem.getAnalytics().getComboSource() != null) {
            comboSource = cartItem.getAnalytics().getComboSource();
        }
        // Quick add-on and upsell items both use the reduced record with the quick add-on label
        // and "n/a" attributes. Everything else uses the full record.
        if (!(source.equalsIgnoreCase(((Context) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name)))) {
            if (!source.equalsIgnoreCase("upsell")) {
                productStringsList.add(String.format(Locale.US,
                        "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        source + ";" + productNameBasic.toLowerCase(), quantity,
                        totalProductPrice,
                        totalProductPrice,
                        quantity == 0 ? 1 : quantity,
                        bundlePriceDefault,
                        oprionsPrice,
                        bundlePricePr,
                        proteinType.isEmpty() ? "n/a" : TextUtils.join("_", proteinType),
                        cheeseType,
                        vegetables.isEmpty() ? "n/a" : TextUtils.join("_", vegetables),
                        sauce.isEmpty() ? "n/a" : TextUtils.join("_", sauce),
                        seasoning.isEmpty() ? "n/a" : TextUtils.join("_", seasoning),
                        breadName.toLowerCase(),
                        breathTypeFromResponse.toLowerCase(),
                        varietyType.toLowerCase(),
                        egg.isEmpty() ? "n/a" : TextUtils.join("_", egg),
                        variantMaterial,
                        pasta.isEmpty() ? "n/a" : TextUtils.join("_", pasta),
                        StringUtils.isNullOrEmpty(bundleNamePr.toString()) ? "n/a" : bundleNamePr.substring(1).toLowerCase() + ":" + comboSource,
                        sourceType,
                        StringUtils.isNullOrEmpty(bundleNameDefault.toString()) ? "n/a" : bundleNameDefault.substring(1).toLowerCase(),
                        StringUtils.isNullOrEmpty(addOns.toString()) ? "n/a" : addOns.substring(1).toLowerCase(),
                        "n/a", subCategory.toLowerCase(), productID));
            } else {
                productStringsList.add(String.format(Locale.US,
                        "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        ((Context) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name),
                        productNameBasic.toLowerCase(),
                        quantity == 0 ? 1 : quantity,
                        cartItemPrice * quantity,
                        cartItemPrice * quantity,
                        quantity == 0 ? 1 : quantity,
                        0.0,
                        0.0,
                        0.0,
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        sourceType,
                        "n/a",
                        "n/a",
                        "n/a", "n/a", productID
                ));
            }
        } else {
            productStringsList.add(String.format(Locale.US,
                    "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                    ((Context) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name),
                    productNameBasic.toLowerCase(),
                    quantity == 0 ? 1 : quantity,
                    cartItemPrice * quantity,
                    cartItemPrice * quantity,
                    quantity == 0 ? 1 : quantity,
                    0.0,
                    0.0,
                    0.0,
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    "n/a",
                    sourceType,
                    "n/a",
                    "n/a",
                    "n/a", "n/a", productID
            ));
        }

        // Each record is followed by a comma. Both tracking branches delete the final character to
        // strip the trailing comma, which assumes at least one record, and the code above always
        // adds one.
        StringBuilder listOfProductsStringBuilder = new StringBuilder("");
        for (int i = 0; i < productStringsList.size(); i++) {
            listOfProductsStringBuilder.append(productStringsList.get(i));
            listOfProductsStringBuilder.append(",");
        }

        AnalyticsDataModelBuilder modelBuilder = new AnalyticsDataModelBuilder();

        if (showCartRemovedMessage) {
            modelBuilder.addAnalyticsDataPoint("fwhtrk.bannerMessage",
                    context.getResources().getString(R.string.cart_item_removed).toLowerCase());
        }

        String removedpageType;
        String removedPageName;
        String removedSection;
        String removedSubSection;

        if (fromOutOfStockModal) {
            removedPageName = "out of stock modal";
            removedSection = "order checkout";
            removedSubSection = "order checkout";
            // The page type depends only on removeOutOfStockItems. The modal flag changes just the
            // page name and the section values.
            removedpageType = removeOutOfStockItems ? "out of stock modal-remove item(s) from bag" : "remove item from cart";
        } else {
            removedPageName = "bag";
            removedpageType = removeOutOfStockItems ? "out of stock modal-remove item(s) from bag" : "remove item from cart";
            removedSection = "bag";
            removedSubSection = "bag";
        }

        // A removed reward item adds the reward flag, name, description and id. The description is
        // lower-cased, so a null description would fail here.
        if (offer != null) {
            String offerTitle = offer.description;
            String offerId = offer.offerId;

            listOfProductsStringBuilder.deleteCharAt(listOfProductsStringBuilder.length() - 1);
            modelBuilder.setExcelId("065")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .addPageName(removedPageName)
                    .setActionCTAName(removedpageType)
                    .setActionCTAPageName(removedSubSection)
                    .addSection(removedSection)
                    .setTrackingLabel("item removed from bag")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAdobeEvent(".itemRemoved")
                    .addAnalyticsDataPoint("fwhtrk.event.rewardItemRemoved", 1)
                    .addAnalyticsDataPoint("fwhtrk.rewardName", offerTitle.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.offerdesc", offerTitle.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.offerID", offerId)
                    .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                    .addProduct(listOfProductsStringBuilder.toString())
                    .addProductEvent("scRemove,event22,event23,event177,event178,event179");

            analyticsManager.track(modelBuilder, 1);
            getView().setRefreshing(false);
        } else {
            listOfProductsStringBuilder.deleteCharAt(listOfProductsStringBuilder.length() - 1);
            modelBuilder.setExcelId("065")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .addPageName(removedPageName)
                    .setActionCTAName(removedpageType)
                    .setActionCTAPageName(removedSubSection)
                    .addSection(removedSection)
                    .setTrackingLabel("item removed from bag")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                    .addAdobeEvent(".itemRemoved")
                    .addProduct(listOfProductsStringBuilder.toString())
                    .addProductEvent("scRemove,event22,event23,event177,event178,event179");

            analyticsManager.track(modelBuilder, 1);
            getView().setRefreshing(false);
        }
    }

    /**
     * Track the selection of a vehicle that customer will be using for Curbside order fulfillment.
     */
    public void trackCurbsideVehicleSelection() {
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setExcelId("34g")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setActionCTAName("curbside vehicle selection")
                .addSection("bag")
                .setTrackingLabel("curbside vehicle selection")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("curbside vehicle selection");
        analyticsManager.track(builder, 1);
    }

    public void startPaypalPayment(String accountName) {
        // The guest token and the stored cart session are sent along with the PayPal account name.
        PaymentPaypalDetailsBody paymentPaypalDetailsBody = new PaymentPaypalDetailsBody(storage.getCartSession(), accountName, session.getGuestToken());
        // selectedPayWith is set before start() so that onNext passes this same body to
        // onOrderPlaced.
        selectedPayWith = paymentPaypalDetailsBody;
        new AdyenPaypalDetailsInteraction(this, paymentPlatform, azurePlatform, paymentPaypalDetailsBody, storage){
            @Override
            public void onNext(PaymentPayWithResponse paymentPayWithResponse) {
                CheckoutPresenter.this.setInstructionText("");
                // The pickup time is stored under the cart ID returned by the payment. The local
                // cart flags are reset before the order is reported as placed.
                storage.setCurrentPickupTime(paymentPayWithResponse.cartId, storage.getSelectedPickUpTime());
                storage.setHasItemInCart(false);
                storage.setCartItemsQuantity(0);
                CheckoutPresenter.this.checkOrderStatus(paymentPayWithResponse.cartId, selectedPayWith);
            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.this.getView().setAllowSubmit(false);
                onUnexpectedError();
                // The payment error is tracked only when isFavoritesVisible() returns true. Turning
                // off progress happens in every case.
                if(CheckoutPresenter.this.getView().isFavoritesVisible()) {
                    Context context = (Context) CheckoutPresenter.this.getView().provideActivity();
                    CheckoutPresenter.this.trackPaymentError(context.getString(R.string.platform_default_message_unexpected_error_title), "", "SECU-8000", true);
                }
                CheckoutPresenter.this.getView().setProgressVisible(false);
            }

            @Override
            public void onPlatformError(PaymentPayWithResponse paymentPayWithResponse) {
                // Submitting stays disabled after a platform error, and the server's title and
                // message are shown.
                CheckoutPresenter.this.getView().setAllowSubmit(false);
                CheckoutPresenter.this.getView().setProgressVisible(false);
                CheckoutPresenter.this.getView().showError(paymentPayWithResponse.title, paymentPayWithResponse.messageBody);
            }
        }.start();
    }
    /**
     * An empty list returns false. The first allowed method ends the scan.
     */
    public boolean hasSupportedPaymentMethod(List<PaymentMethod> paymentMethods){
        for(PaymentMethod paymentMethod: paymentMethods){
            if (isPaymentMethodAllowed(paymentMethod))
                return true;
        }
        return false;
    }
    public void trackPaymentMethodSelection() {
        CartSnapshot snapshot = buildCartSnapshot();
        analyticsManager.track(
                new AnalyticsDataModelBuilder()
                        .addAnalyticsProductsEvent(
                                "Initiated Checkout",
                                "Select Payment Method",
                                snapshot.count,
                                snapshot.amount,
                                snapshot.label
                        ),
                6);
    }
    /**
     * Every exception is swallowed, so a failure partway through leaves the later steps undone. If
     * orderStatus is null, for example, the cart session is never cleared.
     */
    public final void handleOrderSuccess(String pendingOrderId, OrderStatusDetails orderStatus) {
        try {
            Context context = (Context) getView().provideActivity();
            if (UserManager.getInstance().isGuestUser())
                getView().showLoyaltyPrompt();
            ApptentiveHelper.addStringPersonData("last_order_type", getFulfillmentType(), context, storage);
            ErrorReporter.reportEvent(ErrorReporter.ErrorKey.ORDER_STATUS, orderStatus.getOrderNumber());
            // A null fulfillment type throws here and skips all the clean-up below it.
            if(storage.getFulfillmentType().equalsIgnoreCase("delivery")){
                storage.clearQuoteIdandStoreInfo();
                // A null profile country is treated as empty, so the CA-only clear is skipped.
                String country = storage.getAccountProfileCountry() != null ? storage.getAccountProfileCountry() : "";
                if("CA".equalsIgnoreCase(country)){
                    storage.clearCADeliveryStoreInfo();
                }
            }
            if (UserManager.getInstance().isGuestUser())
                registerGuestInLoyalty();
            // The order status is kept on the presenter before the stored cart session is cleared.
            this.orderStatus = orderStatus;
            storage.setDeliveryCountryForToy(storage.getStoreCountry());
            storage.clearCartSession();
            storage.clearLastPickupOrderStoreId();
            getView().trackBagAction(pendingOrderId);
        } catch (Exception ignored) {
        }
    }
    /**
     * Tips are recalculated only when the order total, compared as text, differs from the saved
     * total. The tip source is chosen in this order: the coupon-code field, then the selected tip
     * tab, then 15%.
     */
    public void updateDriverTip() {
        String currentOrderTotal = String.valueOf(cartSummary.getOrderTotalAmount(storage));
        String savedOrderTotal = storage.getSavedOrderTotalAmount();
        Context context = (Context) getView().provideActivity();
        if (!currentOrderTotal.equalsIgnoreCase(savedOrderTotal)) {
            if (!TextUtils.isEmpty(getView().getCouponCode())) {
                // The "other" choice means a custom amount, which is left as entered rather than
                // recalculated.
                if (getView().getCouponCode().equalsIgnoreCase(context.getString(R.string.other))) return;
                double tipAmount = calculateTipAmount(getView().getCouponCode(),  cartSummary.getOrderTotalAmountForDriverTip(storage));
                // For orders that are not delivery, when SA tipping is supported, updateTips is
                // used. All other orders go through applyDriverTip.
                if (!isDelivery() && isSaTipSupported())
                    updateTips(tipAmount);
                else
                    applyDriverTip( tipAmount);
            } else if (!TextUtils.isEmpty(getDriverTipTab())) {
                if (getDriverTipTab().equalsIgnoreCase(context.getString(R.string.other))) return;
                double tipAmount = calculateTipAmount(getDriverTipTab(),  cartSummary.getOrderTotalAmountForDriverTip(storage));
                if (!isDelivery() && isSaTipSupported())
                    updateTips(tipAmount);
                else
                    applyDriverTip( tipAmount);
            } else {
                //default tip 15 % is applied
                double tipAmount = calculateTipAmount("15%",  cartSummary.getOrderTotalAmountForDriverTip(storage));
                if (!isDelivery() && isSaTipSupported())
                    updateTips(tipAmount);
                else
                    applyDriverTip( tipAmount);
            }
        }
    }
    /**
     * Any exception while building the request is ignored, for example a null partner token. That
     * keeps order success from failing because of loyalty registration.
     */
    public void registerGuestInLoyalty(){
        try {
            new GuestInLoyaltyProgramInteraction(this, snaplogicPlatform, azurePlatform, getGuestProfile(),
                    String.format(Locale.US, "Bearer %s", storage.getPartnerToken().getAccessToken())) {
                @Override
                public void onNext(ResponseStatus responseStatus) {

                }
                @Override
                public void onSessionExpiredError() {

                }
                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // Only a "401" error code leads to a catalog token refresh. Success, session
                    // expiry and other errors are ignored.
                    if (basicResponse.errorCode.equalsIgnoreCase("401"))
                        CheckoutPresenter.this.fetchCatalogToken(true);
                }
            }.start();
        }catch (Exception exp){
            //do nothing
        }
    }

    /**
     * Returns null when no promo JSON is stored or the parsed window has no banner configuration.
     * Malformed JSON makes Gson throw.
     */
    public final com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.BannerConfiguration getFullScreenPromoBanner(){
        String promoJson = storage.getFullScreenPromoJsonData();
        if(StringUtils.isNullOrEmpty(promoJson))
            return null;
        NewPromoModalWindow newPromoModalWindow = new Gson().fromJson(promoJson,NewPromoModalWindow.class);
        if (newPromoModalWindow != null && newPromoModalWindow.getBannerConfiguration() != null)
            return newPromoModalWindow.getBannerConfiguration();
        else
            return null;
    }

    public void requestClientIdAndPay(ContactInfo contactInfo, String paymentData, double amount) {
        // The token is fetched on the IO scheduler and handled on the main thread.
        authTokenSource.getToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ClientIdResponse>() {
            @Override
            public void onNext(ClientIdResponse clientIdResponse) {
                storage.setClientID(clientIdResponse.getClientId());
            }

            @Override
            public void onCompleted() {
                // Payment starts only when the token stream completes without error. If no value
                // is emitted, payment still proceeds with the previously stored client ID.
                CheckoutPresenter.this.payWithPaypal(contactInfo, paymentData, amount);
            }

            @Override
            public void onError(Throwable throwable) {
                // On error only the progress indicator is hidden, and no payment is attempted.
                CheckoutPresenter.this.getView().setProgressVisible(false);
            }
        });
    }

    /**
     * Returns false when storage or the store country is null. The match is case-insensitive.
     */
    public boolean isPuertoRicoStore() {
        Storage currentStorage = storage;
        return currentStorage != null && currentStorage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("PR");
    }

    /**
     * When only the first code is present it is kept as the parent code and the child becomes
     * "n/a". In every other case both codes default to "n/a" and are then swapped. For example,
     * ("A", "B") reports parent "B" and child "A", and ("", "B") reports parent "B" and child
     * "n/a".
     */
    public void trackRestaurantUnavailableModal(String firstCode, String secondCode) {
        // The codes are reported swapped unless only the first one is present
        if (StringUtils.isNullOrEmpty(secondCode) && !StringUtils.isNullOrEmpty(firstCode)) {
            if (StringUtils.isNullOrEmpty(secondCode))
                secondCode = "n/a";
            if (StringUtils.isNullOrEmpty(firstCode))
                firstCode = "n/a";
        } else {
            if (StringUtils.isNullOrEmpty(firstCode))
                firstCode = "n/a";
            if (StringUtils.isNullOrEmpty(secondCode))
                secondCode = "n/a";
            // The swap runs after the defaults are filled in, so an empty code is still reported
            // as "n/a", just in the other slot.
            String swapped = secondCode;
            secondCode = firstCode;
            firstCode = swapped;
        }
        analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select a new restaurant modal").addSection("bag")
                .addPageName("select a new restaurant modal")
                .addAnalyticsDataPoint("fwhtrk.errorMessage",
                        "We're sorry, this location is not able to take orders at the moment. Please search for another restaurant.")
                .addAnalyticsDataPoint("fwhtrk.page.event.errorMessage", "1")
                .addAnalyticsDataPoint("fwhtrk.parentErrorCode", firstCode).addAnalyticsDataPoint("fwhtrk.childErrorCode", secondCode)
                .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", 1), 1);
    }

    /**
     * Only StoredPayment and ObleBex supply a payment type. Any other PaymentMethod passes null
     * to isTenderSupported, and a null method is never allowed.
     */
    public boolean isPaymentMethodAllowed(PaymentMethod paymentMethod) {
        return (paymentMethod != null) ? isTenderSupported(paymentMethod instanceof StoredPayment ? ((StoredPayment) paymentMethod).getPaymentType() : paymentMethod instanceof ObleBex
                ? ((ObleBex) paymentMethod).getPaymentType() : null) : false;
    }
    /**
     * -1 marks that no wallet or available-points balance was stored, which keeps it apart from a
     * real balance of 0.
     */
    public void updateLoyaltyPointsBalance(){
        if(getStorage().getLoyaltyWalletResponse()!= null && getStorage().getLoyaltyWalletResponse().getAvailablePoints()!=null)
            this.pendingCount =   getStorage().getLoyaltyWalletResponse().getAvailablePoints().getBalance();
        else
            this.pendingCount = -1;
    }
    public void addQuickAddItemToCart(MasterProductGroupItem masterProductGroupItem, List<ModifierOptions> modifierOptions, MasterProductDetailsResponse productItem) {
        // Submitting is enabled before the cart condition below is checked, so it stays enabled
        // even when no item is sent.
        getView().setAllowSubmit(true);
        FreshOrderPickupCartBody shoppingCartBody = new FreshOrderPickupCartBody();
        // With clear set to false, the item is added to the existing cart rather than replacing
        // it.
        shoppingCartBody.setClear(false);
        shoppingCartBody.setPricingScheme(storage.getPricingScheme());
        shoppingCartBody.setFulfillmentType(storage.getFulfillmentType());
        FreshItems freshItems = new FreshItems();
        List<OrderFreshCartSummaryResponse.CartItem> items = new ArrayList<>();
        // Quick-add items always have quantity 1 and no extra option lists beyond the given
        // modifiers.
        OrderFreshCartSummaryResponse.CartItem cartItem = new OrderFreshCartSummaryResponse.CartItem(masterProductGroupItem.getId(), productItem.getTranslatedName(), 1, productItem.getThumbnailImagePath(CartUtils.getMediaChannelId(storage)), CartUtils.buildCartOptions(modifierOptions, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), (Context) getView().provideActivity(), masterProductGroupItem.getDefaultOrderedIngredientCategories(), LaunchDarklyFlags.isCoreIngredientEnabled()));
        OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
        analytics.setSourceType("quick-add ons");
        cartItem.setAnalytics(analytics);
        items.add(cartItem);
        freshItems.setAdd(items);
        shoppingCartBody.setFreshItems(freshItems);
        // The item is sent only when a cart session exists and an upsell category ID is stored.
        // That ID must be numeric, or parseInt throws.
        if(CartUtils2.hasCartSession(storage) && !TextUtils.isEmpty(CartUtils.getUpsellCategoryId(storage))) {
            int pc = Integer.parseInt(CartUtils.getUpsellCategoryId(storage));
            addItemToCart(productItem.getTranslatedName(), masterProductGroupItem.getId(), shoppingCartBody, pc, productItem.id);
        }
    }

    /**
     * Points are the product of the two arguments, truncated toward zero. For example, 10.5 and
     * 2.0 give 21. Tiers "200" and "300" also add calculateTierBonusPoints(orderTotal).
     */
    public int calculateLoyaltyPoints(double orderTotal, double taxSubTotal){
        int points = 0;
        try {
            // With no wallet, tier or tier code, the result stays 0. Any exception thrown during
            // the calculation also yields 0.
            if(storage != null && storage.getLoyaltyWalletResponse() != null && storage.getLoyaltyWalletResponse().getCurrentTier() != null
                    && storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode() != null) {
                // Tiers 200 and 300 earn bonus points on top of the base amount
                points = !storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode().equalsIgnoreCase("200") &&
                        !storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode().equalsIgnoreCase("300")
                        ? (int) (orderTotal*taxSubTotal) : (int) (taxSubTotal*orderTotal) + calculateTierBonusPoints(orderTotal);
            }
        }catch (Exception ignored){}
        return points;

    }
    public void trackOrderTypeSwitchModal() {
        AnalyticsDataModelBuilder analyticsBuilder = new AnalyticsDataModelBuilder()
                .setExcelId("060")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("switch order type modal")
                .addSection("order checkout");
        analyticsManager.track(analyticsBuilder, 1);
    }

    public final void updateCartCounts(OrderFreshCartSummaryResponse cartSummary) {
        int sidesDrinkCount = 0, cartItemCount = 0;
        // The stored count is reset before the loop. If the loop throws, for example when
        // Integer.parseInt meets a non-numeric productClassGroupID, the stored value stays 0 and
        // the item count is never written.
        storage.setSidesAndDrinksQuantity(0);
        for (OrderFreshCartSummaryResponse.CartItem item : cartSummary.getCartItems()) {
            if(item != null) {
                cartItemCount += item.getQuantity();
                // The null check only guards the parse. A non-null group ID must still be numeric
                // or parseInt throws a NumberFormatException.
                if (item.productClassGroupID != null && (CartUtils.matchesDrinkCount(storage, Integer.parseInt(item.productClassGroupID))
                    || CartUtils.isSidesCategory(storage, Integer.parseInt(item.productClassGroupID))))
                    sidesDrinkCount += item.quantity;
            }
        }
        // The stored item count is capped at 99, so 120 items are saved as 99. The
        // sides-and-drinks count below is not capped.
        storage.setCartItemsQuantity(cartItemCount > 99 ? 99 : cartItemCount);
        storage.setSidesAndDrinksQuantity(sidesDrinkCount);
    }


    private static final String CHEESE_DEFAULT = "n/a";
    private static final String BREAD_DEFAULT = "n/a";

    /**
     * Builds the analytics products string, one comma separated entry per cart item.
     */
    @SuppressLint("DefaultLocale")
    public final String buildAnalyticsProducts() {
        List<String> products = new LinkedList<>();

        String quickAddOnCategoryName = "";
        HashMap<Integer, String> productSubCategoryNameMap = new HashMap<>();
        Context mContext = (Context) getView().provideActivity();

        // cartSummary must be set before this is called. Each cart item adds exactly one entry to
        // products.
        for (OrderFreshCartSummaryResponse.CartItem cartItem : cartSummary.getCartItems()) {

            ProductCategoryMapping productCategoryMapping = null;
            int categoryId = 0;
            String AzureId = "";

            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
                productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.getProductId());
                if (productCategoryMapping != null) {
                    categoryId = productCategoryMapping.getCategoryId();
                    AzureId = productCategoryMapping.getProductId();
                }
            }

            String menuItemName = cartItem.getProductName();

            // Commas are replaced because each product entry is later joined with ",". The same
            // rule applies to the category, bread and extras values.
            if (menuItemName.contains(",")) {
                menuItemName = menuItemName.replace(",", "/");
            }

            menuItemName = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), menuItemName);

            String categoryName = CartUtils.getCategoryName(storage, categoryId);

            if (!StringUtils.isNullOrEmpty(categoryName) && categoryName.contains(",")) {
                categoryName = categoryName.replace(",", "/");
            }

            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !StringUtils.isNullOrEmpty(cartItem.productClassGroupID)) {
                // For sides, drinks, desserts and cookies, the first option name is reported
                // instead of the product name. productClassGroupID must be numeric here, or
                // parseInt throws.
                if (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID))
                        || CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID))
                        || CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID))
                        || CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID))) {
                    menuItemName = cartItem.getOptions().get(0).getOptionName();
                }
            }

            // An empty category name is always replaced by the stored quick add-on name. A "quick
            // add on" category is replaced only when the stored name matches the localized
            // resource string, so that this item takes the quick add-on branch further down.
            if (categoryName.isEmpty() || (categoryName.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null && ((Context) getView().provideActivity()).getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
                quickAddOnCategoryName = getStorage().getQuickaddonName();
                categoryName = quickAddOnCategoryName;
            }

            String sourceType = "";

            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                sourceType = cartItem.getAnalytics().getSourceType();
            }

            // Reward items are also reported under their first option name. This runs after the
            // category override, so it wins when both apply.
            if (!sourceType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards")) {
                menuItemName = cartItem.getOptions().get(0).getOptionName();
            }

            int qty = cartItem.getQuantity();

            // The amount is the line price multiplied by quantity, e.g. 2 x 6.49 = 12.98. The same
            // value fills the price, event27, event163 and event191 slots in the quick add-on
            // format.
            double amount = cartItem.getQuantity() * cartItem.getLineItemPrice();

            ArrayList<String> breadIds = new ArrayList<>();
            ArrayList<String> optionz = new ArrayList<>();

            ArrayList<String> proteinWithBacon = new ArrayList<>();
            ArrayList<String> vegetables = new ArrayList<>();
            ArrayList<String> sauce = new ArrayList<>();
            ArrayList<String> seasoning = new ArrayList<>();
            ArrayList<String> pasta = new ArrayList<>();
            ArrayList<String> egg = new ArrayList<>();

            StringBuilder allExtras = new StringBuilder();

            double extraPrice = 0;
            double chopppedPrice = 0;
            double comboPrice = 0;
            boolean toasted = false;
            boolean grilled = false;


            String cheese = "n/a";
            String bread = "n/a";
            String breadType = "n/a";

            if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
                String breadName = "";
                for (CartOption option : cartItem.getOptions()) {
                    String modifierGrpId = option.getModifierGrpId();
                    if (!TextUtils.isEmpty(modifierGrpId)) {
                        if (modifierGrpId.contentEquals("Protein")) {
                            proteinWithBacon.add(option.getOptionName().toLowerCase());
                            optionz.add(option.getOptionName());
                        } else if (modifierGrpId.contentEquals("Cheese")) {
                            cheese = option.getOptionName().toLowerCase();
                            optionz.add(option.getOptionName());
                        } else if (modifierGrpId.contentEquals("Vegetable")) {
                            vegetables.add(option.getOptionName().toLowerCase());
                            optionz.add(option.getOptionName());
                        } else if (modifierGrpId.contentEquals("Sauce")) {
                            sauce.add(option.getOptionName().toLowerCase());
                            optionz.add(option.getOptionName());
                        } else if (modifierGrpId.equalsIgnoreCase("Pasta")) {
                            pasta.add(option.getOptionName().toLowerCase());
                            breadIds.add(option.getOptionName());
                        } else if (modifierGrpId.equalsIgnoreCase("Egg")) {
                            egg.add(option.getOptionName().toLowerCase());
                            breadIds.add(option.getOptionName());
                        } else if (modifierGrpId.contentEquals("Seasonings")) {
                            seasoning.add(option.getOptionName().toLowerCase());
                            optionz.add(option.getOptionName());
                        } else if (modifierGrpId.contentEquals("Bread")) {

                            // A Bread option with no name yields an empty bread value rather than
                            // "n/a". breadType becomes "Regular" until a toasted or grilled option
                            // changes it.
                            bread = (!StringUtils.isNullOrEmpty(option.getOptionName()) ? option.getOptionName().toLowerCase() : "");
                            breadName = (!StringUtils.isNullOrEmpty(option.getOptionName()) ? option.getOptionName().toLowerCase() : "");

                            breadType = "Regular";

                            if (bread.contains(",")) {
                                bread = bread.replace(",", "/");
                            }

                        } else if (modifierGrpId.contentEquals("Extra")) {

                            String nameCompair = option.getOptionName();

                            if (nameCompair.contains(",")) {
                                nameCompair = nameCompair.replace(",", "/");
                            }

                            // Extras add their unit price to extraPrice, which is multiplied by
                            // quantity for event192. Their names are joined as "_name" pieces, and
                            // the leading underscore is cut with substring(1) when the string is
                            // formatted.
                            extraPrice += option.getUnitPrice();
                            allExtras.append("_");
                            allExtras.append(nameCompair);
                        } else {
                            optionz.add(option.getOptionName());
                        }
                    } else {
                        optionz.add(option.getOptionName());
                    }
                    // Toasted and grilled can both apply. Whichever comes first sets breadType,
                    // and the second is joined with a hyphen, so grilled then toasted gives
                    // "Grilled-Toasted" and toasted then grilled gives "Toasted-Grilled"; bread is
                    // then rebuilt from the untouched breadName so the prefix is not doubled.
                    if (mContext != null && Arrays.asList(mContext.getResources().getStringArray(R.array.toasted_array)).contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                        if (grilled && !toasted) {
                            breadType = breadType + "-" + option.getOptionName();
                            bread = breadType + " " + breadName;
                            toasted = true;
                        } else if (!toasted) {
                            breadType = option.getOptionName();
                            // When only one of toasted or grilled is seen, the method prefixes the
                            // current bread value. If that option comes before the Bread option in
                            // the list, a later Bread option overwrites bread and the prefix is
                            // lost.
                            bread = breadType + " " + bread;
                            toasted = true;
                        }
                    }
                    if (mContext != null && Arrays.asList(mContext.getResources().getStringArray(R.array.grilled_array)).contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                        if (toasted && !grilled) {
                            breadType = option.getOptionName() + "-" + breadType;
                            bread = breadType + " " + breadName;
                            grilled = true;
                        } else if (!grilled) {
                            breadType = option.getOptionName();
                            bread = breadType + " " + bread;
                            grilled = true;
                        }
                    }
                    // Every option is added here a second time, lower-cased, on top of any
                    // group-specific add above. optionSummary therefore holds each option name,
                    // and pasta and egg names appear twice, once as given and once lower-cased.
                    optionz.add(option.getOptionName().toLowerCase());
                    breadIds.add(option.getOptionName().toLowerCase());
                }
            }


            // The lookup uses the upper-cased product name, not the bread option, and the result
            // is lower-cased for eVar82. A null result would throw at toLowerCase.
            String breadId = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));

            String optionSummary;
            if (!CollectionUtils.isNullOrEmpty(breadIds)) {
                StringBuilder breads = new StringBuilder("");

                for (String item : breadIds) {
                    if (breads.length() > 0) {
                        breads.append("_");
                    }
                    breads.append(item);
                }

                optionSummary = breads.toString();
            } else {
                optionSummary = "n/a";
            }

            // Toasted takes precedence over grilled in the summary prefix even when both were
            // seen.
            if (toasted) {
                optionSummary = "Toasted " + optionSummary;
            } else if (grilled) {
                optionSummary = "Grilled " + optionSummary;
            }

            if (optionSummary.contains(",")) {
                optionSummary = optionSummary.replace(",", "/");
            }


            StringBuilder comboOptions = new StringBuilder();
            StringBuilder prCombo = new StringBuilder();
            OrderFreshCartSummaryResponse.Combo combodetails = cartItem.getCombo();

            // A failure while reading combo details leaves what was collected so far.
            try {
                if (combodetails != null) {
                    for (int p = 0; p < combodetails.getComboItems().size(); p++) {
                        // chopppedPrice is the sum of upcharges across all combo items, e.g.
                        // upcharges 0.50 and 0.75 give 1.25. It is added to the bundled price to
                        // form comboPrice.
                        chopppedPrice = chopppedPrice + combodetails.getComboItems().get(p).getUpCharge();
                    }

                    // Stores in "PR" report no combo price in event191. Their combo items go to
                    // prCombo and eVar105 instead of comboOptions and eVar106.
                    if (!storage.getStoreCountry().equalsIgnoreCase("PR")) {
                        comboPrice = combodetails.getBundledPrice() + chopppedPrice;
                    }

                    for (int k = 0; k < combodetails.getComboItems().size(); k++) {
                        if (combodetails.getComboItems() != null && combodetails.getComboItems().get(k) != null) {
                            String options;
                            if (combodetails.getComboItems().get(k).getCartOptions() != null && !combodetails.getComboItems().get(k).getCartOptions().isEmpty()) {
                                options = combodetails.getComboItems().get(k).getCartOptions().get(0).getOptionName();
                            } else {
                                options = combodetails.getComboItems().get(k).getProductName();
                            }

                            if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                                prCombo.append("_");
                                prCombo.append(options);
                            } else {
                                comboOptions.append("_");
                                comboOptions.append(options);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // combo details are optional for analytics
            }

            if (comboOptions.toString().contains(",")) {
                // Commas in combo option names become dots here. Other fields use slashes instead,
                // because commas separate product entries in the final string.
                comboOptions = new StringBuilder(comboOptions.toString().replace(",", "."));
            }

            String loc = LocaleUtils.resolveLanguageTag(storage);

            String subCategoryName = "n/a";

            String parcelSourceTypeId = CartUtils.getSourceTypeLabel(cartItem, categoryName.toLowerCase());
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) {
                subCategoryName = cartItem.getAnalytics().getSubCategoryName();
            }
            // productId must parse as an int, or parseInt throws. The map is rebuilt from scratch
            // for each call and saved on every item, so storage ends up holding only this cart's
            // items.
            if (!TextUtils.isEmpty(subCategoryName) && !TextUtils.isEmpty(cartItem.productId)) {
                productSubCategoryNameMap.put(Integer.parseInt(cartItem.productId), subCategoryName);
                storage.setProductSubCategoryNameMap(productSubCategoryNameMap);
            }

            double ChPriceNew = 0;
            // Locales in this list never get the per-line bundled combo price reported in
            // event193. Any other locale reports bundledPrice times quantity, e.g. 5.50 x 2 =
            // 11.00.
            if (!(loc.equalsIgnoreCase("en-US"))
                    && !(loc.equalsIgnoreCase("en-CA"))
                    && !(loc.equalsIgnoreCase("fr-CA"))
                    && !(loc.equalsIgnoreCase("en-FI"))
                    && !(loc.equalsIgnoreCase("fi-FI"))
                    && !(loc.equalsIgnoreCase("en-GB"))
                    && !(loc.equalsIgnoreCase("en-IE"))
                    && !(loc.equalsIgnoreCase("en-DE"))
                    && !(loc.equalsIgnoreCase("de-DE"))
                    && combodetails != null)
            {
                ChPriceNew = combodetails.getBundledPrice() * qty;
            }


            // Quick add-on items use a layout with one more leading field and the eVar33/eVar34
            // pair. Most other fields are fixed at "n/a", so the argument count must stay in step
            // with formatEN.
            if (categoryName.equalsIgnoreCase(((Context) getView().provideActivity()).getString(R.string.quick_add_on_category_name))) {

                String formatEN = "%s;%s;%d;%.2f;" +
                        "event27=%.2f" + "|" +
                        "event163=%.2f" + "|" +
                        "event191=%.2f" + "|" +
                        "event192=%.2f" + "|" +
                        "event193=%.2f" +
                        ";" +
                        "eVar33=%s" + "|" +
                        "eVar34=%s" + "|" +
                        "eVar75=%s" + "|" +
                        "eVar76=%s" + "|" +
                        "eVar77=%s" + "|" +
                        "eVar78=%s" + "|" +
                        "eVar79=%s" + "|" +
                        "eVar80=%s" + "|" +
                        "eVar82=%s" + "|" +
                        "eVar83=%s" + "|" +
                        "eVar65=%s"  + "|" +
                        "eVar106=%s" + "|" +
                        "eVar107=%s" + "|" +
                        "eVar102=%s" + "|" +
                        "eVar103=%s" + "|" +
                        "eVar104=%s" + "|" +
                        "eVar105=%s" + "|" +
                        "eVar108=%s"+ "|" +
                        "eVar48=%s"+"|"+
                        "eVar47=%s";

                // Locale.US fixes the decimal point in %.2f. A comma decimal would break the
                // comma-separated product list.
                products.add(String.format(
                        Locale.US, formatEN,
                        ((Context) getView().provideActivity()).getString(R.string.quick_add_on_category_name),
                        menuItemName.toLowerCase(),
                        qty,
                        amount,
                        amount,
                        amount,
                        0.d, 0.d,
                        combodetails != null ? combodetails.getBundledPrice() : 0.d,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        sourceType,
                        CHEESE_DEFAULT,
                        CHEESE_DEFAULT,
                        egg.isEmpty() ? BREAD_DEFAULT : TextUtils.join("_", egg.toArray()),
                        CHEESE_DEFAULT,
                        pasta.isEmpty() ? BREAD_DEFAULT : TextUtils.join("_", pasta.toArray()),
                        StringUtils.isNullOrEmpty(comboOptions.toString()) ? BREAD_DEFAULT : comboOptions.substring(1).toLowerCase() + ":" + storage.getsourcePageTypeComboAnalytics(),
                        CHEESE_DEFAULT,
                        subCategoryName.toLowerCase(),
                        AzureId
                ));
            } else {

                String formatOld = "%s;%d;%.2f;" +
                        "event27=%.2f" + "|" +
                        "event163=%.2f" + "|" +
                        "event191=%.2f" + "|" +
                        "event192=%.2f" + "|" +
                        "event193=%.2f" +
                        ";" +
                        "eVar75=%s" + "|" +
                        "eVar76=%s" + "|" +
                        "eVar77=%s" + "|" +
                        "eVar78=%s" + "|" +
                        "eVar79=%s" + "|" +
                        "eVar80=%s" + "|" +
                        "eVar81=%s" + "|" +
                        "eVar82=%s" + "|" +
                        "eVar83=%s" + "|" +
                        "eVar86=%s" + "|" +
                        "eVar65=%s"  + "|" +
                        "eVar106=%s" + "|" +
                        "eVar107=%s" + "|" +
                        "eVar102=%s" + "|" +
                        "eVar103=%s" + "|" +
                        "eVar104=%s" + "|" +
                        "eVar105=%s" + "|" +
                        "eVar108=%s"+ "|" +
                        "eVar48=%s"+"|"+
                        "eVar47=%s";

                // The first %s joins the source type label and the item name with ";", giving the
                // usual category;product pair. The argument order must match formatOld exactly,
                // since String.format maps arguments by position.
                products.add(String.format(
                        Locale.US, formatOld,
                        parcelSourceTypeId + ";" + menuItemName.toLowerCase(),
                        qty,
                        amount,
                        amount,
                        amount,
                        comboPrice * qty,
                        extraPrice * qty,
                        ChPriceNew,
                        proteinWithBacon.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", proteinWithBacon.toArray()),
                        cheese,//cheese
                        vegetables.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", vegetables.toArray()),
                        sauce.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", sauce.toArray()),//sauce
                        seasoning.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", seasoning.toArray()),
                        bread.toLowerCase(),
                        "n/a".toLowerCase(),
                        breadId.toLowerCase(),
                        breadType.toLowerCase(),
                        optionSummary.toLowerCase(Locale.ROOT),
                        sourceType,
                        TextUtils.isEmpty(comboOptions.toString()) ? CHEESE_DEFAULT : comboOptions.substring(1).toLowerCase(),
                        TextUtils.isEmpty(allExtras.toString()) ? CHEESE_DEFAULT : allExtras.substring(1).toLowerCase(),
                        egg.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", egg.toArray()),
                        CHEESE_DEFAULT,
                        pasta.isEmpty() ? CHEESE_DEFAULT : TextUtils.join("_", pasta.toArray()),//pasta
                        StringUtils.isNullOrEmpty(prCombo.toString()) ? CHEESE_DEFAULT : prCombo.substring(1).toLowerCase() + ":" + storage.getsourcePageTypeComboAnalytics(),
                        CHEESE_DEFAULT,
                        subCategoryName.toLowerCase(),
                        AzureId

                ));
            }
        }

        StringBuilder x = new StringBuilder("");

        for (int y = 0; y < products.size(); y++) {
            x.append(products.get(y));
            x.append(",");
        }

        // Drops the trailing comma left after the last entry. With an empty cart the builder is
        // empty and deleteCharAt(-1) throws StringIndexOutOfBoundsException, so callers must only
        // ask for products when the cart has at least one item.
        x.deleteCharAt(x.length() - 1);

        return x.toString();
    }

    /**
     * With no tender list loaded, support is checked against the default tenders.
     */
    public final boolean isTenderSupported(PaymentType paymentType) {
        if (allowedTenders != null) {
            return PaymentHelper.containsPaymentType(allowedTenders, paymentType);
        }
        return PaymentHelper.containsPaymentType(TendersResponse.DEFAULT_TENDERS, paymentType);
    }

    public void trackPickupTimeModal() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("select pickup time modal")
                .addSection("order checkout")
                .addPageName("select pickup time modal")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);

        CartSnapshot cartSnapshot = buildCartSnapshot();

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsProductsEvent("Initiated Checkout", "Schedule", cartSnapshot.count, Double.valueOf(cartSnapshot.amount), cartSnapshot.label), 6);
    }

    public void addCertificates(boolean isCertAvailable) {
        // Submitting is allowed up front and switched off again only on a non-region error or
        // session expiry. A region mismatch rebuilds the cart for the fulfillment type instead.
        getView().setAllowSubmit(true);

        GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();

        // The certificate list is passed as null when there is no guest lookup response.
        // cartSummary must already be loaded for getCartId.
        ObservableTask<OrderFreshCartSummaryResponse> observableTask = new AddCertificatesInteraction(CheckoutPresenter.this, orderPlatform, azurePlatform, cartSummary.getCartId(), guestLookUpResponse != null ? guestLookUpResponse.getValidCertificates() : null, isCertAvailable) {

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                    UpdateCartData cartData = new UpdateCartData(
                            null,
                            null,
                            isCertAvailable,
                            false,
                            CheckoutPresenter.this.getView().provideActivity(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            60,
                            presenter,
                            CheckoutPresenter.this.getView().getProgressDialog()
                    );
                    CartUtils.updateCartForFulfillment(cartData);
                } else {
                    CheckoutPresenter.this.getView().setAllowSubmit(false);
                    CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", basicResponse);
                    CheckoutPresenter.this.handleCartError(basicResponse, "");
                }
            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.this.getView().setAllowSubmit(false);
                CheckoutPresenter.this.handleSessionReset();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
                // The certificate flag is stored before the summary is handed on, so handlers of
                // the new summary already see certificates in the cart.
                storage.setHasCertsInCart(true);
                CheckoutPresenter.this.onCartLoaded(orderFreshCartSummaryResponse, false, false, false);
            }
        };

        observableTask.start();
    }

    public List<String> getBreadIds() {

        // Only the US branch guards against a missing bread mapping. For the other listed
        // countries, a null getBreadMapping throws. Unlisted countries get an empty list.
        if (storage.getStoreCountry().equalsIgnoreCase("US")) {
            if (storage.getBreadMapping() != null) {
                if (storage.getBreadMapping().getUsBreadIDs() != null) {
                    return storage.getBreadMapping().getUsBreadIDs();
                } else {
                    return new ArrayList<String>();
                }
            } else {
                return new ArrayList<String>();
            }
        } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
            // The list is returned directly from the mapping, so changes to it go into the stored
            // mapping.
            return storage.getBreadMapping().getCaBreadIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
            return storage.getBreadMapping().getPrBreadIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
            return storage.getBreadMapping().getFiBreadIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
            return storage.getBreadMapping().getGbBreadIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
            return storage.getBreadMapping().getIeBreadIDs();
        } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
            return storage.getBreadMapping().getDeBreadIDs();
        } else {
            return new ArrayList<String>();
        }

    }


    public boolean statusFlag;

    @SuppressLint("DefaultLocale")
    public final String buildCartAnalyticsPayload() {

        List<String> itemStrings = new LinkedList<>();
        String categoryName;
        String productName;
        Context activity = (Context) getView().getActivity();
        // Lower-cased bread name as selected, without toasted/grilled prefixes
        String plainBreadName = "";
        for (OrderFreshCartSummaryResponse.CartItem cartItem : cartSummary.getCartItems()) {
            int categoryId = 0;
            String productId = "";
            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
                ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.getProductId());
                if (productCategoryMapping != null) {
                    categoryId = productCategoryMapping.getCategoryId();
                    productId = productCategoryMapping.getProductId();
                }
            }
            productName = cartItem.getProductName();

            if (productName.contains(",")) {
                productName = productName.replace(",", "/");
            }
            productName = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), productName);
            categoryName = CartUtils.getCategoryName(storage, categoryId);
            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !StringUtils.isNullOrEmpty(cartItem.productClassGroupID)) {
                // productClassGroupID must be a numeric string here. A non-numeric value throws
                // NumberFormatException and aborts the whole payload.
                int categoryIdForItem = Integer.parseInt(cartItem.productClassGroupID);
                if (CartUtils.isSidesCategory(storage, categoryIdForItem) || CartUtils.matchesDrinkCount(storage, categoryIdForItem) ||
                        CartUtils.isDessertsCategory(storage, categoryIdForItem) || CartUtils.isCookiesCategory(storage, categoryIdForItem))
                    productName = cartItem.getOptions().get(0).getOptionName();
            }
            // Falls back to the stored quick add-on name when no category was resolved. It is also
            // used when the category is "quick add on" and the stored name matches the localized
            // quick add-on category string.
            if (categoryName.isEmpty() || (categoryName.equalsIgnoreCase("quick add on")
                    && storage.getQuickaddonName() != null && ((Context) getView().getActivity())
                    .getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
                categoryName = getStorage().getQuickaddonName();
            }

            // An exact category id match in the name map overrides every earlier choice of
            // categoryName. Id 0 is used when the product has no mapping.
            for (Map.Entry<Integer, String> category : storage.getProductCategoryNameMap().entrySet()) {
                if (category.getKey() == categoryId) {
                    categoryName = category.getValue();
                }
            }
            if (!StringUtils.isNullOrEmpty(categoryName) && categoryName.contains(","))
                categoryName = categoryName.replace(",", "/");

            int quantity = cartItem.getQuantity();
            // Line total: quantity times unit line price. For example, 2 × 4.25 = 8.50.
            double price = cartItem.getQuantity() * cartItem.getLineItemPrice();

            ArrayList<String> optionNames = new ArrayList<>();
            ArrayList<String> protienNames = new ArrayList<>();
            ArrayList<String> vegetableNames = new ArrayList<>();
            ArrayList<String> sauceNames = new ArrayList<>();
            ArrayList<String> seasoningNames = new ArrayList<>();
            ArrayList<String> pastaNames = new ArrayList<>();
            ArrayList<String> eggNames = new ArrayList<>();
            String cheeseName = "n/a";
            String breadType = "n/a";
            String breadStyle = "n/a";
            Boolean isToasted = false;
            Boolean isGrill = false;
            double extraPrice = 0.0d;
            StringBuilder extraIngredientName = new StringBuilder();
            if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
                for (CartOption option : cartItem.getOptions()) {
                    // Out-of-stock options are skipped by the grouping above, but they are still
                    // checked for toast/grill and appended to optionNames below.
                    if (option != null && option.getOptionName() != null) {
                        if (option.isInStock()) {
                            String modifierGroupId = option.getModifierGrpId();
                            if (!TextUtils.isEmpty(modifierGroupId)) {
                                if (modifierGroupId.contentEquals("Protein")) {
                                    protienNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.contentEquals("Cheese")) {
                                    cheeseName = option.getOptionName().toLowerCase();
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.contentEquals("Vegetable")) {
                                    vegetableNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.contentEquals("Sauce")) {
                                    sauceNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.equalsIgnoreCase("Pasta")) {
                                    pastaNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.equalsIgnoreCase("Egg")) {
                                    eggNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.contentEquals("Seasonings")) {
                                    seasoningNames.add(option.getOptionName().toLowerCase());
                                    optionNames.add(option.getOptionName());
                                } else if (modifierGroupId.contentEquals("Bread")) {
                                    if (!StringUtils.isNullOrEmpty(option.getOptionName())) {
                                        breadType = option.getOptionName().toLowerCase();
                                    } else {
                                        breadType = "";
                                    }
                                    if (!StringUtils.isNullOrEmpty(option.getOptionName())) {
                                        plainBreadName = option.getOptionName().toLowerCase();
                                    } else {
                                        plainBreadName = "";
                                    }
                                    breadStyle = "Regular";

                                    if (breadType.contains(",")) {
                                        breadType = breadType.replace(",", "/");
                                    }

                                } else if (modifierGroupId.contentEquals("Extra")) {
                                    String ingredientName = option.getOptionName();
                                    if (ingredientName.contains(",")) {
                                        ingredientName = ingredientName.replace(",", "/");
                                    }
                                    // Extra ingredients are summed per unit. The event186 value is
                                    // this sum multiplied by quantity, and their names are joined
                                    // with a leading "_" that is stripped when formatted.
                                    extraPrice = extraPrice + option.getUnitPrice();
                                    extraIngredientName.append("_");
                                    extraIngredientName.append(ingredientName);
                                } else {
                                    optionNames.add(option.getOptionName());
                                }
                            } else {
                                optionNames.add(option.getOptionName());
                            }
                        }

                        // If toasted option is present in cart
                        if (activity != null) {

                            List<String> strings = Arrays.asList(activity.getResources().getStringArray(R.array.toasted_array));
                            if (strings.contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                                // A toast option seen after a grill option keeps the grill first.
                                // For example, breadStyle "Grilled" becomes "Grilled-Toasted", and
                                // breadType is rebuilt from plainBreadName, so the earlier style
                                // prefix is not repeated.
                                if (Boolean.TRUE.equals(isGrill) && Boolean.FALSE.equals(isToasted)) {
                                    isToasted = true;
                                    breadStyle = breadStyle + "-" + option.getOptionName();
                                    breadType = breadStyle + " " + plainBreadName;
                                } else if (Boolean.FALSE.equals(isToasted)) {
                                    isToasted = true;
                                    breadStyle = option.getOptionName();
                                    breadType = breadStyle + " " + breadType;
                                }
                            }

                            // If grilled option is present in cart

                            List<String> grilledOptions = Arrays.asList(activity.getResources().getStringArray(R.array.grilled_array));
                            if (grilledOptions.contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                                // A grill option seen after a toast option is put in front. For
                                // example, "Toasted" becomes "Grilled-Toasted", and breadType is
                                // rebuilt from plainBreadName. Either order therefore yields the
                                // same "grill-toast" form.
                                if (Boolean.TRUE.equals(isToasted) && Boolean.FALSE.equals(isGrill)) {
                                    isGrill = true;
                                    breadStyle = option.getOptionName() + "-" + breadStyle;
                                    breadType = breadStyle + " " + plainBreadName;
                                } else if (Boolean.FALSE.equals(isGrill)) {
                                    breadStyle = option.getOptionName();
                                    breadType = breadStyle + " " + breadType;
                                    isGrill = true;
                                }
                            }
                        }
                        // Every non-null option is added again here in lower case, so in-stock
                        // grouped options appear twice in optionNames.
                        optionNames.add(option.getOptionName().toLowerCase());
                    }
                }
            }
            String breadStyleReponse = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));

            if (!CollectionUtils.isNullOrEmpty(optionNames)) {
                String newProductName = "";
                StringBuilder finaloptionNames = new StringBuilder(newProductName);
                for (String option : optionNames) {
                    if (finaloptionNames.length() > 0) {
                        finaloptionNames.append("_");
                    }
                    finaloptionNames.append(option); // Append option
                }
            }

            String sourceType = "";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                sourceType = cartItem.getAnalytics().getSourceType();
            }

            if (!sourceType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards")) {
                productName = cartItem.getOptions().get(0).getOptionName();
            }

            if (!sourceType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards")) {
                productName = cartItem.getOptions().get(0).getOptionName();
            }


            double comboCostSt = 0;
            double comboCostPr = 0;
            StringBuilder comboProductName = new StringBuilder();
            StringBuilder comboProductNameSt = new StringBuilder();
            OrderFreshCartSummaryResponse.Combo cmb = cartItem.getCombo();
            if (cmb != null) {
                double totalUpcharge = 0;
                // Combo cost is the bundled price plus every item's upcharge. For example, 6.00 +
                // 0.50 + 1.00 = 7.50. It goes to event187 for store country "PR" and to event185
                // for all others.
                for (int i = 0; i < cmb.getComboItems().size(); i++) {
                    totalUpcharge = totalUpcharge + cmb.getComboItems().get(i).getUpCharge();
                }
                if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                    comboCostPr = cmb.getBundledPrice() + totalUpcharge;
                } else {
                    comboCostSt = cmb.getBundledPrice() + totalUpcharge;
                }
                // The first exception while reading combo items stops collecting names. Names
                // gathered up to that point are kept.
                for (int i = 0; i < cmb.getComboItems().size(); i++) {
                    try {
                        if (cmb.getComboItems() != null && cmb.getComboItems().get(i) != null) {
                            String optionname = cmb.getComboItems().get(i).getProductName();
                            if (cmb.getComboItems().get(i).getCartOptions() != null && !cmb.getComboItems().get(i).getCartOptions().isEmpty())
                                optionname = cmb.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                            if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                                comboProductName.append("_").append(optionname);
                            } else
                                comboProductNameSt.append("_").append(optionname);
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
            }
            // Only the non-PR combo names have commas replaced, and they become ".". The PR names
            // are left unchanged.
            if (comboProductNameSt.toString().contains(",")) {
                comboProductNameSt = new StringBuilder(comboProductNameSt.toString().replace(",", "."));
            }

            String sourceTypeAnalytics = CartUtils.getSourceTypeLabel(cartItem, categoryName.toLowerCase());
            String subCategoryName = "n/a";
            String comboSource = "n/a";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) {
                subCategoryName = cartItem.getAnalytics().getSubCategoryName();
            }

            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null) {
                comboSource = cartItem.getAnalytics().getComboSource();
            }

            // Quick add-on and upsell items use the second format. That format has fixed "n/a"
            // eVars, zero extra and combo-standard cost, and the bare bundled price in event187.
            if (!categoryName.equalsIgnoreCase(((Context) getView().getActivity()).getString(R.string.quick_add_on)) &&
                    !sourceTypeAnalytics.equalsIgnoreCase("upsell")) {

                // Each item is one semicolon-separated entry: category
                // label;name;quantity;price;events;eVars. Any comma inside a field would split the
                // entry in the joined list, which is why commas in names are replaced earlier.
                // Locale.US keeps the decimal separator a dot, so "%.2f" of 3.5 is always "3.50"
                // and never "3,50".
                itemStrings.add(String.format(Locale.US, "%s;%s;%d;%.2f;" +
                                "event159=%.2f|event160=%d|event185=%.2f|event186=%.2f|event187=%.2f;" +
                                "eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s" +
                                "|eVar82=%s|eVar83=%s|eVar65=%s" +
                                "|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s" +
                                "|eVar108=%s|eVar48=%s|eVar47=%s",
                        sourceTypeAnalytics,
                        productName.toLowerCase(),
                        quantity,
                        price,
                        price, quantity, cartItem.getQuantity() * comboCostSt,
                        cartItem.getQuantity() * extraPrice,
                        cartItem.getQuantity() * comboCostPr,
                        (protienNames.isEmpty() ? "n/a" : TextUtils.join("_", protienNames)),
                        cheeseName,
                        (vegetableNames.isEmpty() ? "n/a" : TextUtils.join("_", vegetableNames)),
                        (sauceNames.isEmpty() ? "n/a" : TextUtils.join("_", sauceNames)),
                        (seasoningNames.isEmpty() ? "n/a" : TextUtils.join("_", seasoningNames)),
                        breadType.toLowerCase(),
                        breadStyleReponse.toLowerCase(),
                        breadStyle.toLowerCase(),
                        categoryName.equalsIgnoreCase("bestseller") ? "bestseller" : sourceType,
                        StringUtils.isNullOrEmpty(comboProductNameSt.toString()) ? "n/a" : comboProductNameSt.substring(1).toLowerCase(),
                        StringUtils.isNullOrEmpty(extraIngredientName.toString()) ? "n/a" : extraIngredientName.substring(1).toLowerCase(),
                        (eggNames.isEmpty() ? "n/a" : TextUtils.join("_", eggNames)), "n/a",
                        (pastaNames.isEmpty() ? "n/a" : TextUtils.join("_", pastaNames)),
                        StringUtils.isNullOrEmpty(comboProductName.toString()) ? "n/a" : comboProductName.substring(1).toLowerCase() + ":" + comboSource,
                        "n/a", subCategoryName.toLowerCase(), productId));
            } else {

                itemStrings.add(String.format(Locale.US, "%s;%s;%d;%.2f;" +
                                "event159=%.2f|event160=%d|event185=%.2f|event186=%.2f|event187=%.2f;" +
                                "eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s" +
                                "|eVar82=%s|eVar83=%s|eVar65=%s" +
                                "|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s" +
                                "|eVar108=%s|eVar48=%s|eVar47=%s",
                        ((Context) getView().getActivity()).getString(R.string.quick_add_on_category_name),
                        productName.toLowerCase(),
                        quantity,
                        price,
                        price, quantity,
                        0.00,
                        0.00,
                        (cmb != null ? cmb.getBundledPrice() : 0.00),
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        sourceType,
                        "n/a",
                        "n/a",
                        (eggNames.isEmpty() ? "n/a" : TextUtils.join("_", eggNames)),
                        "n/a",
                        (pastaNames.isEmpty() ? "n/a" : TextUtils.join("_", pastaNames)),
                        StringUtils.isNullOrEmpty(comboProductName.toString()) ? "n/a" : comboProductName.substring(1).toLowerCase() + ":" + comboSource,
                        "n/a", subCategoryName.toLowerCase(), productId));
            }
        }
        // Items are joined with "," to build the product string.
        StringBuilder response = new StringBuilder("");
        for (int i = 0; i < itemStrings.size(); i++) {
            response.append(itemStrings.get(i));
            // The trailing comma is added only when there are two or more items, and the last one
            // is removed below. With one item the result has no separator. With three items
            // "a","b","c", this gives "a,b,c," and then "a,b,c". With an empty cart the result is
            // "".
            if (itemStrings.size() > 1) {
                response.append(",");
            }
        }
        if (itemStrings.size() > 1) {
            response.deleteCharAt(response.length() - 1);
        }
        return response.toString();
    }

    public boolean isWithinTimeWindow(String mealTimes, Date orderTime) {
        boolean isWithinMealTime = false;
        if (mealTimes != null) {
            // Any text containing "24" counts as all day, so the order time is not checked at all.
            if (mealTimes.contains("24")) {
                isWithinMealTime = true;
            }else if(mealTimes.contains("-")) {
                // Only the first two parts are used. Text such as "07:00-11:00" gives a start and
                // an end. A string like "-11:00" yields an empty start, and a trailing "-" alone
                // throws ArrayIndexOutOfBoundsException.
                String[] times = mealTimes.split("-");
                String mealTimeStartStr = times[0];
                String mealTimeEndStr = times[1];
                Date mealTimeStart = TimeFormatUtils.parseTime(mealTimeStartStr);
                Date mealTimeEnd = TimeFormatUtils.parseTime(mealTimeEndStr);
                isWithinMealTime = isWithinRange(orderTime, mealTimeStart, mealTimeEnd);
            }
        }
        // False when mealTimes is null or has neither "24" nor "-".
        return isWithinMealTime;
    }

    /**
     * Records the state shown when the checkout error modal appears for an excessive driver tip.
     */
    public void trackCheckoutErrorModal(){
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("checkout error modal")
                .addPageName("checkout error modal")
                .addSection("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(storage.getFulfillmentType()))
                .addAnalyticsDataPoint("fwhtrk.errorMessage", "error - excessive driver tip amount")
                .addAnalyticsDataPoint("fwhtrk.page.event.errorMessage", "1");
        analyticsManager.track(builder,1);

    }
    /**
     * The later setTrackingLabel call replaces "bag", so the action is tracked as "miam apply".
     */
    public void trackMiamApplyEvent() {
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("bag")
                .addPageName("bag")
                .addSection("bag")
                .setActionCTAName("miam apply")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setTrackingLabel("miam apply")
                .setActionCTAPageName("bag");

        analyticsManager.track(builder, 1);
    }
    /**
     * Returns the stored cards config, or else a bundled default asset chosen by the exact default
     * locale: fr-CA, en-CA, or the generic file for any other locale.
     */
    public final CardsConfig getCardsConfigOrDefault() {
        CardsConfig cardConfig = storage.getCardsConfig();
        if (cardConfig == null) {
            // if cards config is null, read from default cards
            Context activity = (Context) getView().getActivity();
            // Locale.equals compares language and country exactly, so a locale such as "fr" alone
            // or "fr-FR" falls through to the generic file.
            if (java.util.Locale.getDefault().equals(java.util.Locale.CANADA_FRENCH)) {
                cardConfig = AssetJsonLoader.loadJson(activity, "mboxabtest/default_deals_card_config_fr_ca.json",
                        CardsConfig.class);
            } else if (java.util.Locale.getDefault().equals(java.util.Locale.CANADA)) {
                cardConfig = AssetJsonLoader.loadJson(activity, "mboxabtest/default_deals_card_config_en_ca.json",
                        CardsConfig.class);
            } else {
                cardConfig = AssetJsonLoader.loadJson(activity, "mboxabtest/default_deals_card_config.json",
                        CardsConfig.class);
            }
        }
        return cardConfig;
    }
    public Offer pendingOffer = null;
    public List<Offer> notAppliedOffers;

    /**
     * Fetches details for the given products and builds the quick add-on list. The result keeps
     * the order of locationDefList, and only in-stock entries are included. On a platform or
     * session error only hasError is set, and the view is not updated.
     */
    public void loadQuickAddons(List<Integer> productIds, List<LocationMenuMasterProductSummaryDefinition> locationDefList) {
        loadingIndicator.beginWork();
        new GetAllProductDetailsInteraction(this, this.orderPlatform, this.storage.getStoreId(), productIds, this.storage.getFulfillmentType(), "1,2", azurePlatform) {
            @Override
            public void onNext(ProductDetailsResponse response) {
                loadingIndicator.endWork();
                if (response != null) {
                    List<QuickAddonData> addOnList = new ArrayList<>();
                    // masterProducts is copied from the response map into a list so it can be
                    // indexed. Its order does not matter, because the outer loop over
                    // locationDefList decides the output order.
                    ArrayList<MasterProductDetailsResponse> masterProducts = new ArrayList(response.masterProducts.values());
                    for (int i = 0; i < locationDefList.size(); i++) {
                        for (int j = 0; j < masterProducts.size(); j++) {
                            // A product counts only if it appears in both lists and its location
                            // definition is in stock. A product missing from the response is
                            // skipped without any notice.
                            if (locationDefList.get(i).id.equals(masterProducts.get(j).id) && locationDefList.get(i).isInStock()) {
                                // one entry per in-stock modifier option, or a single plain entry if there is none
                                boolean isModifierExist = false;
                                if (masterProducts.get(j) != null
                                        && masterProducts.get(j).products != null
                                        && !masterProducts.get(j).products.isEmpty()) {
                                    for (Map.Entry<String, MasterProductGroupItem> masterProductGroupItemEntry : masterProducts.get(j).products.entrySet()) {
                                        // A null check is done on each entry and on each nested
                                        // collection. An empty or missing level leaves
                                        // isModifierExist false, so that product falls back to one
                                        // plain entry.
                                        if (masterProductGroupItemEntry != null
                                                && masterProductGroupItemEntry.getValue().modifierGroupMasterProduct != null
                                                && !masterProductGroupItemEntry.getValue().modifierGroupMasterProduct.isEmpty()) {
                                            for (Map.Entry<String, ModifierGroupMasterProduct> modifierGroupEntry : masterProductGroupItemEntry.getValue().modifierGroupMasterProduct.entrySet()) {
                                                if (modifierGroupEntry != null
                                                        && modifierGroupEntry.getValue().options != null
                                                        && !modifierGroupEntry.getValue().options.isEmpty()) {
                                                    for (ModifierOptions option : modifierGroupEntry.getValue().options.values()) {
                                                        // Out-of-stock options are dropped. If every option
                                                        // of a product is out of stock, the product still
                                                        // gets one plain entry with a null modifier option.
                                                        if (option.isInStock()) {
                                                            QuickAddonData quickAddonData = new QuickAddonData();
                                                            quickAddonData.setMasterProductDetailsResponse(masterProducts.get(j));
                                                            // Item type 1 is set only on entries that carry a
                                                            // modifier option. Plain entries keep the default
                                                            // item type of QuickAddonData.
                                                            quickAddonData.setItemType(1);
                                                            quickAddonData.setModifierOption(option);
                                                            addOnList.add(quickAddonData);
                                                            isModifierExist = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!isModifierExist) {
                                    QuickAddonData quickAddonData = new QuickAddonData();
                                    quickAddonData.setMasterProductDetailsResponse(masterProducts.get(j));
                                    quickAddonData.setModifierOption(null);
                                    addOnList.add(quickAddonData);
                                }
                            }
                        }
                    }
                    // The view is updated only when the response is not null. A null response
                    // hides the loader and shows nothing.
                    getView().showProductAddons(response, addOnList);

                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                hasError = true;
                loadingIndicator.endWork();
            }

            @Override
            public void onSessionExpiredError() {
                hasError = true;
                loadingIndicator.endWork();
            }
        }.start();

    }

    public void trackTipDriver(String label) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(label)
                .setActionCTAPageName("order checkout")
                .setTrackingLabel("tip your driver")
                .addSection("order checkout")
                .addPageName("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("order checkout"), 1);
    }

    /**
     * Copies the voucher inquiry offer into a PaydiantPromotion and adds it to the cart session. A
     * region mismatch is not treated as a failure; it triggers a cart update for the current
     * fulfillment instead.
     */
    public void applyPromoCode(String promoCodeConf, VoucherInquiryResponse.OffersList offersList) {
        final String promoCode = promoCodeConf;
        PaydiantPromotion promotion = new PaydiantPromotion();
        promotion.offerId = offersList.getOfferId();
        promotion.offerTitle = offersList.getOfferTitle();
        promotion.offerDescription = offersList.getOfferDescription();
        promotion.offerDetailedDescription = offersList.getOfferDetailedDescription();
        promotion.startDate = offersList.getStartDate();
        promotion.expirationDate = offersList.getExpirationDate();
        promotion.offerStartDateTime = offersList.getOfferStartDateTime();
        promotion.offerExpirationDateTime = offersList.getOfferExpirationDateTime();
        promotion.offerStatus = offersList.getOfferStatus();
        promotion.offerCampaignUri = offersList.getOfferCampaignUri();
        promotion.propositionGuid = offersList.getPropositionGuid();
        // offerUri is filled from the proposition GUID, not from the offer URI. The setter below
        // writes the same value again, but only when the GUID is not empty.
        promotion.offerUri = offersList.getPropositionGuid();
        if (!StringUtils.isNullOrEmpty(offersList.getPropositionGuid())) {
            promotion.setOfferUri(offersList.getPropositionGuid());
        }
        promotion.setOfferType(offersList.getOfferType());
        promotion.setPromoCode(promoCode);

        List<LegalDisclaimer> mLegalDisclaimerList = new ArrayList<>();
        if (offersList.getLegalDisclaimersList() != null && !offersList.getLegalDisclaimersList().isEmpty()) {
            for (VoucherInquiryResponse.LegalDisclaimersList legalDisclaimersList : offersList.getLegalDisclaimersList()) {
                if (legalDisclaimersList != null && legalDisclaimersList.getLegalDisclaimer() != null) {
                    LegalDisclaimer legalDisclaimer = new LegalDisclaimer();
                    legalDisclaimer.legalText = legalDisclaimersList.getLegalDisclaimer();
                    mLegalDisclaimerList.add(legalDisclaimer);
                }
            }
            // The disclaimer list is assigned only when the response has disclaimers. If it has
            // none, promotion.legalDisclaimersList keeps its default value and is not set to an
            // empty list. Entries with null text are skipped.
            promotion.legalDisclaimersList = mLegalDisclaimerList;
        }

        new AddOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), promotion, true) {
            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                // When the region does not match, the promo code and offer are passed to
                // CartUtils.updateCartForFulfillment. In that case the dialog stays open and no
                // error is tracked here.
                if (CartUtils.isRegionMismatch(errorResponse, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(null, offersList, null, promoCode, (Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform, 50, presenter, getView().getProgressDialog()));
                } else {
                    getView().dismissDialog();
                    CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", errorResponse);
                    handleCartError(errorResponse, "");
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().dismissDialog();
                // When the session expires, the cart is cleared before the session reset.
                clearCart();
                handleSessionReset();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse cartSummary) {
                // The cart response is saved and the promo flag is set before
                // onCartSummaryResponse runs. cartLoaded becomes true only after the success
                // message and the stored cards are shown.
                CartUtils.saveCartResponse(storage, cartSummary);
                storage.setIsShopPromoAppliedOnCart(true);
                onCartLoaded(cartSummary, false, true, false);
                ApptentiveHelper.engage((Context) getNavigator().getActivity(), "promo_code_applied");
                getView().showInfoMessage(((Context) getNavigator().getActivity()).getString(R.string.promo_applied));
                getNavigator().showStoredCards();
                cartLoaded = true;

            }

        }.start();
    }


    public void trackKeepShopping() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("keep shopping")
                .setActionCTAPageName("bag")
                .setTrackingLabel("keep shopping")
                .addSection("bag")
                .addPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("bag"), 1);
    }

    /**
     * Every outcome leads to navigateToCart, including platform and session errors. A failure to
     * assign the guest order never stops the user from reaching the cart.
     */
    public final void assignGuestOrder() {
        new AssignGuestOrderInteraction(this, orderPlatform,azurePlatform, storage.getCartSession(), "cart") {
            @Override
            public void onNext(ResponseBody responseBody) {
                navigateToCart();
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                navigateToCart();
            }

            @Override
            public void onSessionExpiredError() {
                navigateToCart();
            }

        }.start();
    }

    /**
     * Loads bestsellers for the upsell category and passes the first four to loadQuickAddons. The
     * loader is hidden here and then shown again by loadQuickAddons.
     */
    public void loadBestsellers() {

        loadingIndicator.beginWork();

        final String categoryId = CartUtils.getUpsellCategoryId(storage);

        new GetBestsellerInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType(), categoryId) {
            @Override
            public void onNext(CompleteMenuResponse completeMenuResponse) {
                loadingIndicator.endWork();

                // A null response, an empty category map or a missing category id returns without
                // calling the view. Only the loader is hidden.
                if (completeMenuResponse == null) return;

                Map<String, LocationMenuCategoryDefinition> categories = completeMenuResponse.categories;
                if (categories == null || categories.size() <= 0)
                    return;

                List<Integer> masterProductIdList = new ArrayList<>();
                List<LocationMenuMasterProductSummaryDefinition> locationMenuMasterProductSummaryDefinitionList = new ArrayList<>();

                if (completeMenuResponse.categories.containsKey(categoryId)) {
                    locationMenuMasterProductSummaryDefinitionList = filterInStock(completeMenuResponse.categories.get(categoryId).masterProducts);
                }

                if (!locationMenuMasterProductSummaryDefinitionList.isEmpty()) {
                    // The list is sorted before it is cut to four, so the four kept are the first
                    // by ProductSortOrderComparator and not the first in response order.
                    Collections.sort(locationMenuMasterProductSummaryDefinitionList, new ProductSortOrderComparator());
                    // only the first four bestsellers are offered
                    if (locationMenuMasterProductSummaryDefinitionList.size() > 4) {
                        // subList returns a view backed by the sorted list, not a copy. That view
                        // is passed to loadQuickAddons and read from its callback.
                        locationMenuMasterProductSummaryDefinitionList = locationMenuMasterProductSummaryDefinitionList.subList(0, 4);
                    }

                    for (int i = 0; i < locationMenuMasterProductSummaryDefinitionList.size(); i++) {
                        masterProductIdList.add(locationMenuMasterProductSummaryDefinitionList.get(i).id);
                    }
                    loadQuickAddons(masterProductIdList, locationMenuMasterProductSummaryDefinitionList);
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                hasError = true;
                loadingIndicator.endWork();
            }

            @Override
            public void onSessionExpiredError() {
                hasError = true;
                loadingIndicator.endWork();
            }
        }.start();
    }

    public void trackRemoveDeal(String offerDesc, String offerID) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("bag")
                .addSection("bag")
                .setTrackingLabel("remove deal")
                .setActionCTAPageName("bag")
                .setActionCTAName("remove deal")
                .addAnalyticsDataPoint("fwhtrk.offerdesc", offerDesc.toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.offerID", offerID)
                .addAnalyticsDataPoint("fwhtrk.event.dealRemoved", 1)
                .addAnalyticsDataPoint("fwhtrk.rewardName", offerDesc), 1);

    }

    public void trackPaymentError(String errorMsg, String errorCode, String errorChildMessage, Boolean isPaymentAddedClicked) {
        // The detailed error event is sent only when the payment-add action was clicked and
        // errorChildMessage is not empty. Every other case is logged as a warning message.
        // errorMsg must not be null in either branch, because toLowerCase is called on it.
        if (!isPaymentAddedClicked || TextUtils.isEmpty(errorChildMessage)) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("payment processing")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addPageName("payment processing")
                    .addSection("order checkout")
                    .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMsg.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1"), 1);

        } else {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("payment processing")
                    .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                    .addPageName("payment processing")
                    .addSection("order checkout")
                    .addAnalyticsDataPoint("fwhtrk.errorMessage", errorMsg.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.parentErrorCode", StringUtils.isNullOrEmpty(errorChildMessage) ? "n/a" : errorChildMessage)
                    .addAnalyticsDataPoint("fwhtrk.childErrorCode", StringUtils.isNullOrEmpty(errorCode) ? "n/a" : errorCode)
                    .addAnalyticsDataPoint("fwhtrk.event.errorMessageMW", 1)
                    .addAnalyticsDataPoint("fwhtrk.event.errormessage", 1), 1);

        }
    }

    /**
     * Requires store info, POS capabilities, the feature flag and the store's own SA-tip support.
     * The null checks come first, so the capability call is never made on null.
     */
    public boolean isSaTipSupported() {
        return storage.getStoreInfo() != null && storage.getStoreInfo().getPosCapabilities() != null && LaunchDarklyFlags.isSandwichArtistTipEnabled() && storage.getStoreInfo().getPosCapabilities().isSupportsSATip();
    }
    public void trackSwitchOrderType(String label, String cartOrderType) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("072")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("switch order type modal")
                .addSection("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType", cartOrderType)
                .setTrackingLabel("order checkout")
                .setActionCTAPageName("order checkout")
                .addAnalyticsDataPoint("fwhtrk.event.switchOrderType", "1")
                .setActionCTAName(label), 1);
    }

    public void trackWarning(String message, String section, boolean isOutOfStock, String trackingLabel) {
        // For out-of-stock warnings, the caller's section and tracking label are replaced. The
        // tracking label is also used as the page name.
        if(isOutOfStock) {
            trackingLabel = "out of stock modal";
            section = "order checkout";
        }
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel(trackingLabel)
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName(trackingLabel)
                .addSection(section)
                .addAnalyticsDataPoint("fwhtrk.page.warningMessage", message)
                .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", 1), 1);
    }

    /**
     * Returns an empty string when there is no store country or no cart-screen disclaimer. The
     * supportedLanguage list is built but never read.
     */
    public String getCartDisclaimer() {
        String language = storage.getPreferedLanguage();
        String storeCountry = storage.getStoreCountry();
        if (storeCountry != null && !storeCountry.isEmpty()) {
            List<String> supportedLanguage = new ArrayList<>();
            supportedLanguage.add("en-US");
            supportedLanguage.add("en-CA");
            supportedLanguage.add("fr-CA");
            if (storage.getGoProDisclaimer() != null && storage.getGoProDisclaimer().getDisclaimers() != null && storage.getGoProDisclaimer().getDisclaimers().getCartScreenDisclaimer() != null) {

                GoProDisclamier.GoProDisclamiers goProDisclamiers = storage.getGoProDisclaimer().getDisclaimers().getCartScreenDisclaimer();

                // The language tag comes from LocaleUtils, not from the language variable read
                // above. Any tag not listed falls back to the en-US text.
                switch (LocaleUtils.resolveLanguageTag(storage)) {
                    case "en-US":
                        return goProDisclamiers.getEnUs();

                    case "en-CA":
                        return goProDisclamiers.getEnCa();

                    case "fr-CA":
                        return goProDisclamiers.getFrCa();

                    case "en-PR":
                        return goProDisclamiers.getEnPr();

                    case "es-PR":
                        return goProDisclamiers.getEsPr();

                    case "fi-FI":
                        return goProDisclamiers.getFifi();

                    case "en-FI":
                        return goProDisclamiers.getEnfi();

                    case "de-DE":
                        return goProDisclamiers.getDede();

                    case "en-DE":
                        return goProDisclamiers.getEnde();

                    default:
                        return goProDisclamiers.getEnUs();


                }
            } else {
                return "";
            }

        }
        return "";
    }

    public void trackPaymentProcessing() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("payment processing")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addPageName("payment processing")
                .addSection("order checkout")
                .addAnalyticsDataPoint("fwhtrk.event.paymentProcessing", 1), 1);
    }

    /**
     * Collects the offers that are not applied into notAppliedOffers and into a comma-joined id
     * string. That string keeps a trailing comma; for example, ids 7 and 9 give "7,9,". If at
     * least one offer is not applied, offer promos are tracked; otherwise plain bag analytics are
     * sent.
     */
    public void applyUnappliedOffers(List<Offer> cartOffers, OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
        StringBuilder unAppliedOffers = new StringBuilder();
        // notAppliedOffers is replaced with a new list on every call, so offers from earlier calls
        // are not kept.
        notAppliedOffers = new ArrayList<>();

        for (int i = 0; i < cartOffers.size(); i++) {
            if (!cartOffers.get(i).applied) {
                unAppliedOffers.append(cartOffers.get(i).offerId);
                unAppliedOffers.append(",");
                notAppliedOffers.add(cartOffers.get(i));
            }
        }
        if (!CollectionUtils.isNullOrEmpty(notAppliedOffers)) {
            trackOfferPromos(unAppliedOffers, orderFreshCartSummaryResponse, notAppliedOffers);
        } else {
            trackBagAnalytics(orderFreshCartSummaryResponse, "");
        }
    }

    /**
     * This only shows the loader and registers this presenter as the order listener. Something
     * else has to hide the loader later.
     */
    public void navigateToCart() {
        loadingIndicator.beginWork();
        getNavigator().setOrderListener(this);
    }


    public boolean isStoreInCalifornia() {
        ROStore currentStore = storage.getStoreInfo();
        // The state is matched without regard to case, against either the abbreviation or the full
        // name.
        return currentStore != null && currentStore.getAddress() != null && currentStore.getAddress().getState() != null && (currentStore.getAddress().getState().equalsIgnoreCase("CA") || currentStore.getAddress().getState().equalsIgnoreCase("California"));
    }


    public void trackJoinNow() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAPageName("bag")
                .setActionCTAName("join now")
                .setTrackingLabel("join now")
                .addSection("bag")
                .addPageName("bag"), 1
        );
    }

    /**
     * Requests a client-credentials catalog token and saves the body of any successful response. A
     * guest is registered in loyalty only if isRegisterGuestReq is set.
     */
    public void fetchCatalogToken(boolean isRegisterGuestReq) {
        Call<CatalogToken> call = CatalogClient.getRetrofitInstance().create(CatalogAPI.class).getAccessToken(
                RequestBody.create("grant_type=client_credentials&scope=API://FreshAPI/.default", MediaType.parse("text/plain")),
                "YOUR_CLIENT_ID",
                AuthHeaders.basicAuthHeader(),
                "application/x-www-form-urlencoded");

        call.enqueue(new Callback<CatalogToken>() {
            @Override
            public void onResponse(Call<CatalogToken> call, Response<CatalogToken> response) {
                // A response that is not successful is ignored. There is no retry and nothing is
                // saved.
                if (response.isSuccessful()) {
                    final CatalogToken catalogToken = response.body();
                    storage.savePartnerTokenForCatalog(catalogToken);
                    if (isRegisterGuestReq) {
                        registerGuestInLoyalty();
                    }
                }
            }

            @Override
            public void onFailure(Call<CatalogToken> call, Throwable t) {
                // A network failure is ignored like an unsuccessful response: nothing is saved and
                // the request is not sent again here; the next resume of the bag asks again.
            }
        });

    }

    public boolean isZipCodeRestricted() {
        ROStore currentStore = storage.getStoreInfo();
        // The zip array is read from resources before the store is checked, so the navigator and
        // its activity must be available even when there is no store.
        String zipcodeListString [] = ((Activity) getNavigator().getActivity()).getResources().getStringArray(R.array.zipcodes_array);
        List<String> zipcodeList = Arrays.asList(zipcodeListString);
        // The zip code must match a resource entry exactly. Case and format are not normalised.
        return currentStore != null && currentStore.getAddress() != null && currentStore.getAddress().getZip() != null && zipcodeListString != null && zipcodeList.contains(currentStore.getAddress().getZip());
    }

    public void trackViewRewards() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAPageName("bag")
                .setActionCTAName("yellow sticker:view my rewards")
                .setTrackingLabel("view my rewards")
                .addSection("bag")
                .addPageName("bag")
                .addAnalyticsDataPoint("fwhtrk.event.viewRewards", 1), 1);
    }


    /**
     * Looks up the store's promos, then tracks the bag with a label for each of the given offers.
     *
     * @param builder     the promo query for the store
     * @param cartSummary the bag response to track
     * @param offers      the offers to label
     */
    public final void trackOfferPromos(final StringBuilder builder, final OrderFreshCartSummaryResponse cartSummary, final List<Offer> offers) {
        new GetStorePromosInteraction(this, orderPlatform, storage.getStoreId(), builder.toString()) {
            @Override
            public void onNext(FindLocationsROResponse response) {

                List<String> offerPLUs = new ArrayList<>();
                if (null != response
                        && null != response.getAvailableStorePromos()
                        && !response.getAvailableStorePromos().isEmpty()) {

                    // Only the last promo with a non-empty PLU list is kept, because each match
                    // replaces offerPLUs instead of adding to it.
                    for (int i = 0; i < response.getAvailableStorePromos().size(); i++) {

                        if (!CollectionUtils.isNullOrEmpty(response.getAvailableStorePromos().get(i)
                                .getOfferPLUs())) {
                            offerPLUs = response.getAvailableStorePromos().get(i).getOfferPLUs();
                        }
                    }

                }

                String offerLabels = "";

                // Every branch appends the same label, so the store promo PLUs found above never
                // change what is tracked. Each label gets a "|" after it.
                for (int i = 0; i < offers.size(); i++) {

                    if (!CollectionUtils.isNullOrEmpty(offerPLUs)) {

                        if (offerPLUs.contains(offers.get(i).offerId)) {
                            offerLabels += CheckoutPresenter.this.resolveOfferAction(offers.get(i)) + "|";
                        } else {
                            offerLabels += CheckoutPresenter.this.resolveOfferAction(offers.get(i)) + "|";
                        }
                    } else {
                        offerLabels += CheckoutPresenter.this.resolveOfferAction(offers.get(i)) + "|";
                    }
                }
                // Drops the last two characters, not just the trailing "|", so the last offer
                // label also loses its final character. An empty offers list leaves an empty
                // string here, and substring(0, -2) then throws.
                offerLabels = offerLabels.substring(0, offerLabels.length() - 2);
                trackBagAnalytics(cartSummary, offerLabels);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // When the promo lookup fails, the bag is still tracked, with an empty offer
                // label.
                trackBagAnalytics(cartSummary, "");
            }
        }.start();
    }


    /**
     * Requests the challenge rewards, then goes on with the given flow whether or not the request succeeded.
     *
     * @param req      the challenge request
     * @param flowType the flow to go on with
     */
    public final void fetchChallengeRewards(ChallengeRequest req, String flowType) {

        // Both outcomes call onPurchaseMade with the same flow type, so a failed challenge request
        // never blocks the purchase flow.
        new GetAChallengeRewardsInteraction(CheckoutPresenter.this, appConfigPlatform, req) {

            @Override
            public void onNext(ChallengeResponse response) {
                onPurchaseMade(flowType);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                onPurchaseMade(flowType);
            }
        }.start();
    }

    public void trackYellowStickerTap() {

        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAPageName("bag")
                .setActionCTAName("yellow sticker")
                .setTrackingLabel("yellow sticker")
                .addSection("bag")
                .addPageName("bag");


        analyticsManager.track(builder, 1);
    }

    /**
     * Only these four store countries count as European here.
     */
    public boolean isEuropeanStore() {
        return CartUtils.isStoreCountry("FI") || CartUtils.isStoreCountry("GB") || CartUtils.isStoreCountry("IE") || CartUtils.isStoreCountry("DE");
    }

    public void startGamificationChallenge(String flowType) {

        // The "1" is passed as it stands, next to the guest and challenge IDs taken from the
        // gamification config in storage.
        fetchChallengeRewards(new ChallengeRequest(storage.getAppConfigObjectForGamification().getGuestID(), storage.getAppConfigObjectForGamification().getChallengeID(), "1"), flowType);
    }

    /**
     * Tracks the removal of items from the bag.
     *
     * @param bagResponse             the bag whose items are reported
     * @param isCheckout              whether the removal happens at checkout
     * @param isOutOfstockItemRemoved whether the removal comes from the out of stock modal
     */
    public void trackCartItemRemoved(OrderFreshCartSummaryResponse bagResponse, boolean isCheckout, boolean isOutOfstockItemRemoved) {

        List<String> itemsList = new LinkedList<>();
        String analyticsItemString;
        String itemName;
        // Declared outside the loop, so an item with no category mapping reuses the category id of
        // the item before it. It is 0 only if no earlier item matched.
        int categoryId = 0;

        for (OrderFreshCartSummaryResponse.CartItem cartItem : bagResponse.getCartItems()) {
            List<String> buildTypesName = storage.getBuildTypesName();
            itemName = CartUtils.removeProductNameWithBreakfast(buildTypesName, cartItem.getProductName());

            String productExpressId = "";
            if (storage.getProductCategoryMapping().containsKey(cartItem.productId)) {
                ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.productId);
                categoryId = productCategoryMapping.getCategoryId();
                productExpressId = productCategoryMapping.getProductId();
            }

            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                // Integer.parseInt throws on a productClassGroupID that is not numeric, which
                // aborts the whole removal event. For sides, drinks, desserts and cookies, the
                // item is named by its first option.
                if (!StringUtils.isNullOrEmpty(cartItem.productClassGroupID) &&
                        ((CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))
                                || (CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)))
                                || (CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))
                                || (CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID))))
                ) {

                    itemName = cartItem.getOptions().get(0).getOptionName();
                }
            }
            if (itemName.contains(",")) {
                itemName = itemName.replace(",", "/");
            }

            // Flatizza names skip the second breakfast-prefix strip. Every other name goes through
            // it again after the option-name swap above.
            if (!itemName.contains("Flatizza")) {
                itemName = CartUtils.removeProductNameWithBreakfast(buildTypesName, itemName);
            }
            String sourceeType = "";
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                sourceeType = cartItem.getAnalytics().getSourceType();
            }
            // A reward item is renamed to its first option only when it has options. This runs
            // after the category rename, so it wins over that name.
            if (!sourceeType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                if (sourceeType.equalsIgnoreCase("rewards")) {
                    // reward items are named by their first option
                    itemName = cartItem.getOptions().get(0).getOptionName();
                }

            }

            String category = CartUtils.getCategoryName(storage, categoryId);
            // Needs a live navigator activity. This is read on every loop pass, and a null
            // navigator or activity fails the whole event.
            Context context = (Activity) getNavigator().getActivity();
            // An empty category, or "quick add on" whose stored name matches the localized
            // resource, is replaced by the stored quick add-on name. That name may be null, so
            // category.toLowerCase() further down can throw.
            if (category.isEmpty() || (category.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null && context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
                category = getStorage().getQuickaddonName();
            }

            if (!StringUtils.isNullOrEmpty(category)) {
                // Commas are swapped for "/" in names, categories and breads because the product
                // string uses "," to separate items.
                if (category.contains(",")) {
                    category = category.replace(",", "/");
                }
            }

            int quantity = cartItem.getQuantity();
            List<String> equippedOptions = new ArrayList<>();
            List<String> proteinsType = new ArrayList<>();
            List<String> vegetables = new ArrayList<>();
            List<String> sauces = new ArrayList<>();
            List<String> seasonings = new ArrayList<>();
            List<String> pastas = new ArrayList<>();
            List<String> eggs = new ArrayList<>();
            double extraCharge = 0.0;
            String cheese = "n/a";
            boolean isGrill = false;
            boolean isToasted = false;
            String bread = "n/a";
            String breadType = "n/a";
            StringBuilder extraCategory = new StringBuilder();
            String specialExtra = "n/a";

            if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {
                for (CartOption option : cartItem.getOptions()) {

                    if (option != null) {

                        if (option.getOptionName() != null) {

                            if (!TextUtils.isEmpty(option.getModifierGrpId())) {
                                if (option.getModifierGrpId().contentEquals("Protein")) {
                                    proteinsType.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Cheese")) {
                                    cheese = option.getOptionName().toLowerCase();
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Vegetable")) {
                                    vegetables.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Sauce")) {
                                    sauces.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Seasonings")) {
                                    seasonings.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Pasta")) {
                                    pastas.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Egg")) {
                                    eggs.add(option.getOptionName().toLowerCase());
                                    equippedOptions.add(option.getOptionName());
                                } else if (option.getModifierGrpId().contentEquals("Bread")) {
                                    bread = option.getOptionName().toLowerCase();
                                    breadType = "Regular";
                                } else if (option.getModifierGrpId().contentEquals("Extra")) {
                                    String optionName = option.getOptionName();
                                    if (optionName.contains(",")) {
                                        optionName = optionName.replace(",", "/");
                                    }
                                    // Extra options add their unit price to extraCharge and their
                                    // name to the "_"-joined extra list. They are not added to
                                    // equippedOptions inside this branch.
                                    extraCharge = extraCharge + option.getUnitPrice();
                                    extraCategory.append("_" + optionName);
                                } else {
                                    equippedOptions.add(option.getOptionName());
                                }
                            } else {

                                equippedOptions.add(option.getOptionName());
                            }

                            // The toasted and grilled flags are independent, so one item can be
                            // both. They only change the bread label after all options are read.
                            if (!isToasted && !TextUtils.isEmpty(option.getOptionName()) && option.getOptionName().equalsIgnoreCase("Toasted")) {
                                isToasted = true;
                            }
                            if (!isGrill && !TextUtils.isEmpty(option.getOptionName()) && option.getOptionName().equalsIgnoreCase("Grilled")) {
                                isGrill = true;
                            }

                            String option_name = option.getOptionName().toLowerCase();

                            // The lower-cased name is added for every named option, so grouped
                            // options appear twice in equippedOptions, once in original case and
                            // once lower-cased.
                            equippedOptions.add(option_name);
                        }
                    }
                }
                if (isGrill && isToasted) {
                    bread = "grilled and toasted " + bread;
                    breadType = "grilled and toasted";
                } else if (isToasted) {
                    bread = "Toasted " + bread;
                    breadType = "Toasted";
                } else if (isGrill) {
                    bread = "Grilled " + bread;
                    breadType = "Grilled";
                }
            }

            // Matches the bread type against the upper-cased product name, using Locale.ROOT so
            // the result does not depend on the device language.
            String matchedBreadType = CartUtils.findMatchingId(storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));
            if (bread != null && bread.contains(",")) {
                bread = bread.replace(",", "/");
            }

            double bundleProductPrice = 0.0;
            double bundleProductPricePR = 0.0;
            StringBuilder bundleItem = new StringBuilder();
            StringBuilder bundleItemPR = new StringBuilder();
            double upCharges = 0.0;

            if (cartItem.getCombo() != null) {
                try {
                    // All up-charges are summed first, so every pass of the next loop uses the
                    // full total. For example, a bundle price of 5.00 with up-charges of 0.50 and
                    // 1.00 gives 6.50.
                    for (int i = 0; i < cartItem.getCombo().getComboItems().size(); i++) {
                        upCharges += cartItem.getCombo().getComboItems().get(i).getUpCharge();
                    }
                    for (int i = 0; i < cartItem.getCombo().getComboItems().size(); i++) {
                        // getCartOptions().get(0) throws on an empty option list. That exception
                        // is caught below.
                        String bundleItemName = cartItem.getCombo().getComboItems().get(i).getCartOptions() != null ? cartItem.getCombo().getComboItems().get(i).getCartOptions().get(0).getOptionName() : cartItem.getCombo().getComboItems().get(i).getProductName();
                        // PR stores fill separate bundle fields, which are reported in a different
                        // eVar.
                        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                            bundleProductPricePR = cartItem.getCombo().getBundledPrice() + upCharges;
                            bundleItemPR.append("_" + bundleItemName);
                        } else {
                            bundleProductPrice = cartItem.getCombo().getBundledPrice() + upCharges;
                            bundleItem.append("_" + bundleItemName);
                        }
                    }
                } catch (Exception exception) {
                    // an incomplete combo is tracked with what was read before the failure
                }
            }


            // Bundle names use "." in place of ",", unlike the "/" used elsewhere. Only the non-PR
            // bundle list is cleaned this way.
            if (bundleItem.toString().contains(",")) {
                bundleItem = new StringBuilder(bundleItem.toString().replace(",", "."));
            }

            double itemUnitPrice;

            // A positive line price is multiplied by quantity directly. Otherwise the unit price,
            // extras and bundle price are added first. For example, with unit 4.00, extras 1.00,
            // bundle 0 and quantity 2, the total is 10.00.
            if (cartItem.getLineItemPrice() > 0) {
                itemUnitPrice = (cartItem.getLineItemPrice() * cartItem.getQuantity());
            } else {
                itemUnitPrice = (cartItem.getUnitPrice() + extraCharge + bundleProductPrice);
                itemUnitPrice = (itemUnitPrice * cartItem.getQuantity());
            }

            String analyticsSourceType = CartUtils.getSourceTypeLabel(cartItem, category.toLowerCase());

            String subCategoryName = "n/a";
            String comboSource = "n/a";

            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) {
                subCategoryName = cartItem.getAnalytics().getSubCategoryName();
            }
            if (cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null)
                comboSource = cartItem.getAnalytics().getComboSource();

            // Quick add-on and upsell items report quantity 1 and "n/a" for all detail eVars, and
            // the format carries an extra leading category field.
            if (analyticsSourceType.equalsIgnoreCase(((Activity) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name)) || analyticsSourceType.equalsIgnoreCase("upsell")) {
                // Locale.US keeps "." as the decimal mark, so "," stays free as the separator
                // between items.
                analyticsItemString = String.format(Locale.US, "%s;%s;%d;%.2f;" + "event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;" + "eVar33=%s|" + "eVar34=%s|" + "eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|" + "eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|" + "eVar106=%s|" + "eVar107=%s|" + "eVar108=%s|" + "eVar48=%s|" + "eVar47=%s", ((Activity) (getNavigator().getActivity())).getString(R.string.quick_add_on_category_name), itemName.toLowerCase(), 1, itemUnitPrice, (itemUnitPrice), 1, 0.0, 0.0, 0.0, "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", sourceeType, "n/a", "n/a", "n/a", "n/a", productExpressId);
            } else {
                // A quantity of 0 is reported as 1 in the count fields, but the bundle, extra and
                // PR amounts are still multiplied by the real quantity. With quantity 0, those
                // amounts come out as 0.
                analyticsItemString = String.format(Locale.US, "%s;%d;%.2f;" + "event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;" + "eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|" + "eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|" + "eVar106=%s|" + "eVar107=%s|" + "eVar108=%s|" + "eVar48=%s|" + "eVar47=%s", analyticsSourceType + ";" + itemName.toLowerCase(), quantity == 0 ? 1 : quantity, itemUnitPrice, itemUnitPrice, quantity == 0 ? 1 : quantity, bundleProductPrice * quantity, extraCharge * quantity, bundleProductPricePR * quantity, !proteinsType.isEmpty() ? TextUtils.join("_", proteinsType) : "n/a", cheese, !vegetables.isEmpty() ? TextUtils.join("_", vegetables) : "n/a", !sauces.isEmpty() ? TextUtils.join("_", sauces) : "n/a", !seasonings.isEmpty() ? TextUtils.join("_", seasonings) : "n/a", bread.toLowerCase(), matchedBreadType.toLowerCase(), breadType.toLowerCase(), !eggs.isEmpty() ? TextUtils.join("_", eggs) : "n/a", "n/a", !pastas.isEmpty() ? TextUtils.join("_", pastas) : "n/a", StringUtils.isNullOrEmpty(bundleItemPR.toString()) ? "n/a" : bundleItemPR.substring(1).toLowerCase() + ":" + comboSource, sourceeType, StringUtils.isNullOrEmpty(bundleItem.toString()) ? "n/a" : bundleItem.substring(1).toLowerCase(), StringUtils.isNullOrEmpty(extraCategory.toString()) ? "n/a" : extraCategory.substring(1).toLowerCase(), specialExtra, subCategoryName.toLowerCase(), productExpressId);

            }
            itemsList.add(analyticsItemString);
        }

        // Every item is followed by a comma, and the trailing comma is removed further down.
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < itemsList.size(); i++) {
            sb.append(itemsList.get(i));
            sb.append(",");
        }
        String sourceString;
        String pageName = "out of stock modal";
        String section;
        String actionName = "out of stock modal-order something else";

        // At checkout, the page stays "out of stock modal" even when the action is a normal
        // removal. Only the bag path without out-of-stock changes the page to "bag".
        if (isCheckout) {
            sourceString = "order checkout";
            if (!isOutOfstockItemRemoved) {
                actionName = "remove item from cart";
            }
            section = sourceString;

        } else {
            sourceString = "bag";
            if (!isOutOfstockItemRemoved) {
                actionName = "clear cart";
                pageName = "bag";
                section = "bag";
            } else {
                section = sourceString;
            }

        }


        // With no cart items, sb is empty and deleteCharAt(-1) throws.
        sb.deleteCharAt(sb.length() - 1);

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("44f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("item removed from bag")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setActionCTAPageName(sourceString)
                .setActionCTAName(actionName)
                .addPageName(pageName)
                .addSection(section)
                .addAnalyticsDataPoint("fwhtrk.event.itemremoved", 1)
                .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                .addProductEvent("scRemove,event22,event23,event177,event178,event179")
                .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                .addProduct(String.valueOf(sb)), 1);

    }

    public final void updateLoyaltyCampaign() {
        GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
        // With no guest lookup stored, the banner is shown with a certificate count of 0.
        int certificateCount = guestLookUpResponse != null ? guestLookUpResponse.getCertificateCount() : 0;
        // The returned count is not used.
        storage.getLastAvailableCertificateCount();
        boolean isFirstCertificate = storage.isFirstCertificateEarned();
        LoyaltyCampaignBox loyaltyCampaignBox = storage.getLoyaltyCampaignBox();
        GetTokenResponse.ProfileInfo profileInfo = session.getProfileInfo();
        getView().showCampaignBanner(loyaltyCampaignBox, certificateCount, isFirstCertificate, profileInfo);
    }


    /**
     * Each supported country returns its own mapped list, or an empty list when that list is null.
     * Other countries, or no mapping at all, also get an empty list, so the result is never null.
     */
    public List<String> getCheeseIds() {

        if (storage.getCheeseMapping() != null) {
            if (storage.getStoreCountry().equalsIgnoreCase("US")) {
                return (storage.getCheeseMapping().getUsCheeseIDs() != null ? storage.getCheeseMapping().getUsCheeseIDs() : new ArrayList<>());

            } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
                return (storage.getCheeseMapping().getCaCheeseIDs() != null ? storage.getCheeseMapping().getCaCheeseIDs() : new ArrayList<>());
            } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
                return (storage.getCheeseMapping().getFiCheeseIDs() != null ? storage.getCheeseMapping().getFiCheeseIDs() : new ArrayList<>());
            } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
                return (storage.getCheeseMapping().getGbCheeseIDs() != null ? storage.getCheeseMapping().getGbCheeseIDs() : new ArrayList<>());
            } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
                return (storage.getCheeseMapping().getIeCheeseIDs() != null ? storage.getCheeseMapping().getIeCheeseIDs() : new ArrayList<>());
            } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
                return (storage.getCheeseMapping().getDeCheeseIDs() != null ? storage.getCheeseMapping().getDeCheeseIDs() : new ArrayList<>());
            }

        }
        return new ArrayList<>();
    }

    public void trackRemovedItem(OrderFreshCartSummaryResponse.CartItem item, boolean isEmpty) {
        List<String> event189List = new LinkedList<>();

        List<String> buildTypes = storage.getBuildTypesName();
        int categoryId = 0;
        String category = "";

        String productName = item.getProductName();
        if(storage.getProductCategoryMapping().containsKey(item.productId))
            categoryId = storage.getProductCategoryMapping().get(item.productId).getCategoryId();
        String sku = item.getProductId();

        // Commas separate product entries in the final event string, so they are replaced inside
        // names. The same is done for extras and bread, while combo items use '.' instead.
        if (productName.contains(",")) {
            productName = productName.replace(",", "/");
        }
        // Flatizza names keep their breakfast wording; all other products go through the
        // breakfast-name cleanup.
        if ( !productName.contains("Flatizza"))
            productName = CartUtils.removeProductNameWithBreakfast(buildTypes, productName);


        String sourceType = "";
        if (item.getAnalytics()!=null && item.getAnalytics().getSourceType()!=null) sourceType = item.getAnalytics().getSourceType();

        category = CartUtils.getCategoryName(storage, categoryId);


        // For sides, drinks and cookies, the first option's name is used as the reported product
        // name. productClassGroupID must be numeric, otherwise parseInt throws
        // NumberFormatException.
        if (item.getOptions()!=null && !item.getOptions().isEmpty() && !TextUtils.isEmpty(item.productClassGroupID) && (CartUtils.isSidesCategory(storage, Integer.parseInt(item.productClassGroupID))
                || CartUtils.matchesDrinkCount(storage, Integer.parseInt(item.productClassGroupID)) || CartUtils.isCookiesCategory(storage, Integer.parseInt(item.productClassGroupID)))) {
            productName = item.getOptions().get(0).getOptionName();;
        }

        Activity activity = getView().provideActivity();
        // When no category was resolved, the stored quick add-on name is used only if it equals
        // the localized quick add-on category label, compared case-insensitively.
        if (category.isEmpty() && storage.getQuickaddonName() != null && activity.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName())){
            category = getStorage().getQuickaddonName();
        }

        int qty = item.getQuantity();
        ArrayList<String> ingredients = new ArrayList<String>();
        String cheese = "n/a";
        String extra = "";
        double totalPrice = 0;



        ArrayList<String> fList = new ArrayList<String>();
        ArrayList<String> lList = new ArrayList<String>();
        ArrayList<String> sList = new ArrayList<String>();
        ArrayList<String> cookingpList = new ArrayList<String>();
        ArrayList<String> stList = new ArrayList<String>();
        ArrayList<String> pList = new ArrayList<String>();
        ArrayList<String> eList = new ArrayList<String>();
        Boolean isToasted = false;
        Boolean isGrilled = false;
        double extraUpcharge = 0d;
        String bread = "n/a";
        String breadType = "";
        String breadWithType = "n/a";


        List<CartOption> options = item.getOptions();
            if (!CollectionUtils.isNullOrEmpty(options)) {
                for (Iterator iter = options.iterator(); iter.hasNext();) {
                    CartOption option = (CartOption) iter.next();

                    String group = option.getModifierGrpId();

                    if(group!=null) {

                        if (group.contentEquals("Protein")) {
                            cookingpList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        } else if (group.contentEquals("Cheese")) {
                            cheese = option.getOptionName().toLowerCase();
                            ingredients.add(option.getOptionName());
                        } else if (group.contentEquals("Vegetable")) {
                            fList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        } else if (group.contentEquals("Sauce")) {
                            sList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        } else if (group.contentEquals("Seasonings")) {

                            stList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        }
                        else if (group.contentEquals("Pasta")) {

                            pList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        }
                        else if (group.contentEquals("Egg")) {

                            eList.add(option.getOptionName().toLowerCase());
                            ingredients.add(option.getOptionName());
                        }

                        else if (group.contentEquals("Bread")) {

                            bread = option.getOptionName().toLowerCase();
                            breadType = option.getOptionName().toLowerCase();
                            breadWithType = "Regular";
                        } else if (group.contentEquals("Extra")) {
                            String extraOption = option.getOptionName();
                            if (extraOption.contains(",")) {
                                extraOption = extraOption.replace(",", "/");
                            }
                            extraUpcharge += option.getUnitPrice();
                            extra =  extra.concat("_" + extraOption);
                        }
                        else{
                            ingredients.add(option.getOptionName());
                        }
                    }
                    else{
                        ingredients.add(option.getOptionName());
                    }
                    if(activity!=null ){
                        // toasted and grilled options prefix the bread description, combined when both are chosen
                        List<String> toastedList = Arrays.asList(activity.getResources().getStringArray(R.array.toasted_array));
                        if(toastedList.contains(option.getOptionName().toLowerCase(Locale.ROOT))) {

                            // Here a grilled option was already seen, and its name is joined after
                            // it with a hyphen. Because the earlier branch already prefixed the
                            // bread, it is rebuilt from breadType rather than from bread.
                            if(isToasted.equals(true) && isGrilled.equals(false)) {
                                breadWithType = breadWithType + "-" + option.getOptionName();
                                bread = breadWithType + " " + breadType;
                                isGrilled = true;
                            }
                            else if(isGrilled.equals(false)) {
                                breadWithType = option.getOptionName();
                                bread = breadWithType + " " + bread;
                                isGrilled = true;
                            }
                        }

                        List<String> grilledList = Arrays.asList(activity.getResources().getStringArray(R.array.grilled_array));
                        if((grilledList).contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                            if(isGrilled.equals(true) && isToasted.equals(false)) {
                                breadWithType = option.getOptionName() + "-" + breadWithType;
                                bread = breadWithType + " " + breadType;
                                isToasted = true;
                            }
                            else if(isToasted.equals(false)) {
                                breadWithType = option.getOptionName();
                                bread = breadWithType + " " + bread;
                                isToasted = true;
                            }

                        }
                    }

                    // Every option is added to ingredients again in lower case here, even if it
                    // was already added by the group branches above. ingredients therefore holds
                    // duplicates, but it does not feed the event string.
                    ingredients.add(option.getOptionName().toLowerCase());
                }
            }

        // breadType is overwritten here from the product name, so the bread-group option name set
        // in the loop does not reach eVar81.
        breadType = CartUtils.findMatchingId(storage.getBreadTypesName(), item.getProductName().toUpperCase(Locale.ROOT));

        if(bread!=null && bread.contains(",")) {
            bread = bread.replace(",", "/");
        }
        // Per-unit price is the base unit price plus the summed "Extra" option prices, and the
        // line total multiplies that by the quantity. For example, a 5.00 unit with one 0.75 extra
        // and quantity 2 gives 11.50. totalPrice is still 0 at this point, so it adds nothing.
        double price = item.getUnitPrice() + totalPrice + extraUpcharge;
        totalPrice = price  * qty ;

        OrderFreshCartSummaryResponse.Combo combo = item.getCombo();
        double upsellPriceForPR = 0;
        double upsellPriceOther = 0;
        String comboItems = "";
        String recipeStoryComboItems = "";

        try {
            // The combo upcharge is summed over all combo items first, so each component line
            // reports the bundled price plus the whole upcharge, not a per-item share. "PR" stores
            // fill the recipe-story fields, and all other stores fill the regular combo fields.
            if (combo != null) {
                double upCharge = 0f;
                for (int i = 0; i < combo.getComboItems().size(); i++) {
                    upCharge = combo.getComboItems().get(i).getUpCharge() + upCharge;
                }
                int i;
                for (i = 0; i < combo.getComboItems().size(); i++) {
                    String componentName = "";
                    if(combo.getComboItems().get(i).getCartOptions()!=null) {
                        // Only the first cart option names the component. A combo item that has
                        // options but an empty list would throw here, and the catch below keeps
                        // whatever was already collected.
                        componentName = combo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                    }
                    else {
                        componentName = combo.getComboItems().get(i).getProductName();
                    }
                    if(storage.getStoreCountry().equalsIgnoreCase("PR")){
                        upsellPriceForPR = combo.getBundledPrice() + upCharge;
                        recipeStoryComboItems = recipeStoryComboItems + "_" + componentName ;
                    }
                    else {
                        upsellPriceOther = combo.getBundledPrice() + upCharge;
                        comboItems = comboItems + "_" + componentName;
                    }
                }
            }
        } catch (Exception e) {
            // keep whatever combo details were collected so far
        }

        // A combo component name containing a comma would break the product-list syntax, so the
        // comma is replaced with a dot.
        if(comboItems!=null && comboItems.contains(",")){
            comboItems = comboItems.replace(",", ".");
            comboItems = comboItems + "";
        }

        String source = CartUtils.getSourceTypeLabel(item, category.toLowerCase());

        String subCategory = "n/a";
        if(item.getAnalytics()!=null && item.getAnalytics().getSubCategoryName() != null){
            subCategory = item.getAnalytics().getSubCategoryName();
        }
        String comboSource = "n/a";
        if( item.getAnalytics()!=null && item.getAnalytics().getComboSource() != null ){
            comboSource = item.getAnalytics().getComboSource();
        }

        // Format for a partial removal: the first three slots are "source;product", quantity and
        // line total, followed by the event22/23/177–179 metrics and the eVar fields. The argument
        // order in the String.format below must match this slot order exactly, since a mismatch
        // either shifts the values or throws an IllegalFormatException.
        String event189 = "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;"+
                "eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
        String trackingLabel= "decrease quantity";
        if(isEmpty){
            // When the bag becomes empty, the same layout is reported under event169/170/174–176.
            // The combo upsell values and item lists are then cleared, so a full removal reports
            // zero upsell and "n/a" for the combo lists.
            event189 = "%s;%d;%.2f;event169=%.2f|event170=%d|event174=%.2f|event175=%.2f|event176=%.2f;"+
                    "eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
            trackingLabel = storage.getStoreCountry().equalsIgnoreCase("PR") ? "remove combo" : "remove miam";
            upsellPriceOther = upsellPriceForPR= 0.0;
            comboItems = recipeStoryComboItems = "";

        }

        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder();
        if (isEmpty) {
            analyticsDataModelBuilder.addProductEvent("event169,event170,event174,event175,event176");
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.updateCart", 1);
        } else {
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
            analyticsDataModelBuilder.addProductEvent("scRemove,event22,event23,event177,event178,event179");
            analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.event.itemremoved", 1);

        }


        if (source.equalsIgnoreCase(getView().provideActivity()
                .getString(R.string.quick_add_on_category_name)) || source.equalsIgnoreCase("upsell")) {

            // Quick add-on and upsell items are reported with a fixed quantity of 1, zero upsell
            // and extra metrics, and "n/a" for every recipe field. They keep only the source type
            // and the SKU. Locale.US forces a dot decimal separator, for example 4.5 becomes
            // "4.50", whatever the device locale.
            String eventData = String.format(Locale.US,
                    "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;" +
                            "eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                    getView().provideActivity()
                    .getString(R.string.quick_add_on_category_name),
                    productName.toLowerCase(),
                    1,
                    totalPrice,
                    totalPrice,
                    1,
                    0.0,
                    0.0,
                    0.0,
                    "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a",
                    "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a",
                    sourceType,
                    "n/a", "n/a", "n/a", "n/a",
                    sku
                    );

            event189List.add(eventData);

        } else {
            String eventData = String.format(
                    Locale.US,
                    event189,
                    source+";"+productName.toLowerCase(),
                    qty,
                    totalPrice,
                    totalPrice,
                    qty,
                    upsellPriceOther*qty,
                    extraUpcharge*qty,
                    upsellPriceForPR*qty,
                    (cookingpList.isEmpty() ? "n/a" : TextUtils.join("_", cookingpList)),
                    cheese,
                    (fList.isEmpty() ? "n/a" : TextUtils.join("_", fList)),
                    (sList.isEmpty() ? "n/a" : TextUtils.join("_", sList)),
                    (stList.isEmpty() ? "n/a" : TextUtils.join("_", stList)),
                    bread.toLowerCase(),
                    breadType.toLowerCase(),
                    breadWithType.toLowerCase(),
                    (eList.isEmpty() ? "n/a" : TextUtils.join("_", eList)),
                    "n/a",
                    (pList.isEmpty() ? "n/a" : TextUtils.join("_", pList)),
                    (StringUtils.isNullOrEmpty(recipeStoryComboItems) ? "n/a" : recipeStoryComboItems.substring(1).toLowerCase()+":"+comboSource),
                    sourceType,
                    (StringUtils.isNullOrEmpty(comboItems) ? "n/a" : comboItems.substring(1).toLowerCase()),
                    (StringUtils.isNullOrEmpty(extra) ? "n/a" : extra.substring(1).toLowerCase()),
                    "n/a", subCategory.toLowerCase(), sku
                    );
            event189List.add(eventData);
        }

        StringBuilder sb = new StringBuilder("");

        for (int i = 0; i < event189List.size(); i++) {
            sb.append(event189List.get(i));
            sb.append(",");
        }

        // Every branch above adds exactly one entry, so the list is never empty and the builder
        // always ends with a trailing comma; removing the last character drops that comma. If both
        // branches could be skipped, an empty builder would make this call throw.
        sb.deleteCharAt(sb.length() - 1);

        analyticsDataModelBuilder
                .setExcelId("44f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("item removed from bag")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setActionCTAPageName("bag")
                .setActionCTAName(trackingLabel)
                .addPageName("bag")
                .addSection("bag")
                .addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId())
                .addProduct(sb.toString());
        // cartSummary must already be set before this call; otherwise reading the cart ID throws.
        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    public void setPromoState(final boolean hasError, final String code) {
        this.hasError = hasError;
        this.currentCode = code;
    }

    /**
     * The view is allowed to submit before the lookup starts. Every outcome shows the store info
     * for the promo, and when the vanity text is missing it falls back to an empty string. The
     * promo error is tracked only when the call comes from a recommendation error.
     */
    public void applyPromo(Offer promoApplied , boolean isFromRecommendError) {
        getView().setAllowSubmit(true);
        List<String> removablePromo = new ArrayList<>();
        removablePromo.add(promoApplied.offerId);
        new GetStorePromosInteraction(this, this.orderPlatform,storage.getStoreId(), removablePromo){
            @Override
            public void onPlatformError(BasicResponse error) {
                getView().dismissDialog();
                if(vanityCodeError != null) {
                    getView().showStoreInfo(vanityCodeError.getPromoApplied() != null ? vanityCodeError.getPromoApplied() : "", promoApplied.getPromoCode(), promoApplied.description);
                } else {
                    getView().showStoreInfo("", promoApplied.getPromoCode(), promoApplied.description);
                }
                if (isFromRecommendError) {
                    if (vanityCodeError != null) {
                        trackPromoError(promoApplied.getPromoCode(), vanityCodeError.getPromoApplied() != null ? vanityCodeError.getPromoApplied() : "");
                    } else {
                        trackPromoError(promoApplied.getPromoCode(), "");
                    }
                }

            }

          @Override
          public void onNext(FindLocationsROResponse response) {
              setUtensilRequested(false);
              getView().dismissDialog();

              // If the store returns available promos, the "promo applied" text is shown. If it
              // returns none, the "location not supporting" text is shown instead.
              if(response.getAvailableStorePromos() != null && !response.getAvailableStorePromos().isEmpty()) {
                  if(vanityCodeError != null) {
                      getView().showStoreInfo(vanityCodeError.getPromoApplied() != null ? vanityCodeError.getPromoApplied() : "", promoApplied.getPromoCode(), promoApplied.description);
                  } else {
                      getView().showStoreInfo("", promoApplied.getPromoCode(), promoApplied.description);
                  }
                  if (isFromRecommendError) {
                      if (vanityCodeError != null) {
                          trackPromoError(promoApplied.getPromoCode(), vanityCodeError.getPromoApplied() != null ? vanityCodeError.getPromoApplied() : "");
                      } else {
                          trackPromoError(promoApplied.getPromoCode(), "");
                      }
                  }
              } else {
                  if(vanityCodeError != null) {
                      getView().showStoreInfo(vanityCodeError.getLocationNotSupporting() != null ?
                              vanityCodeError.getLocationNotSupporting() : "", promoApplied.getPromoCode(), promoApplied.description);
                  } else {
                      getView().showStoreInfo("", promoApplied.getPromoCode(), promoApplied.description);
                  }
                  if (isFromRecommendError) {
                      if (vanityCodeError != null) {
                          trackPromoError(promoApplied.getPromoCode(), vanityCodeError.getLocationNotSupporting() != null ? vanityCodeError.getLocationNotSupporting() : "");
                      } else {
                          trackPromoError(promoApplied.getPromoCode(), "");
                      }
                  }
              }
          }
        }.start();
    }

    /**
     * Guest checkout skips the combo lookup and applies the cart summary directly, without showing
     * the loading indicator.
     */
    public void fetchCombosAndRefresh(List<String> comboIds, OrderFreshCartSummaryResponse cartSummary, boolean validateOffers,
                                      boolean isUpdateCard) {
        if(getView().isGuestCheckout()){
            applyCartSummary(cartSummary, validateOffers, isUpdateCard, false);
            return;
        }
        loadingIndicator.beginWork();

        // The combo IDs are joined with commas into a single request parameter, for example
        // ["12","34"] becomes "12,34". An empty list sends an empty string.
        StringBuilder comboIdes = new StringBuilder();
        for(int i=0;i<comboIds.size();i++){
            if(i==0){
                comboIdes = new StringBuilder(comboIds.get(i));
            }
            else{
                comboIdes.append(",");
                comboIdes.append(comboIds.get(i));
            }
        }
        ErrorReporter.reportEvent(ErrorReporter.ErrorKey.COMBO_ID, comboIdes.toString());
        new GetComboInteractionWithMultipleProducts(this, this.orderPlatform, this.azurePlatform , this.storage.getStoreId() , comboIdes.toString(), this.storage.getFulfillmentType()) {
            @Override
            public void onNext(ComboResponseWithMultipleProducts objects) {
                getView().setAllowSubmit(false);
                // A response is cached under its combo ID if any of its master promotions has ID
                // 1. In "PR", "IE" and "GB" stores it is cached whenever it has at least one
                // promotion. Existing entries are overwritten, not cleared.
                for (int i = 0; i < comboIds.size(); i++) {
                    String id = comboIds.get(i);
                    if (objects.getMasterPromotions().containsKey(id)) {
                        ComboResponse response = objects.getMasterPromotions().get(id);

                        if (response != null) {

                            for (MasterPromotion promotion : response.getMasterPromotions().values()) {
                                if (promotion.getMasterPromotionId() == 1) {
                                    comboResponses.put(id, response);
                                } else if (storage.getStoreCountry().equalsIgnoreCase("PR") || storage.getStoreCountry().equalsIgnoreCase("IE") || storage.getStoreCountry().equalsIgnoreCase("GB")) {
                                    comboResponses.put(id, response);
                                }
                            }
                        }
                    }
                }

                // The summary is applied only after the combo responses are stored, so the refresh
                // can see them.
                applyCartSummary(cartSummary, validateOffers, isUpdateCard, false);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // On error the loading indicator is hidden, the error is shown and tracked, and
                // submission is blocked. The cart summary is not applied.
                isRefreshing = true;
                loadingIndicator.endWork();
                getView().showError(error.title, error.messageBody);
                getView().setAllowSubmit(false);
                CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", error);
            }

            @Override
            public void onSessionExpiredError() {
                loadingIndicator.endWork();
            }
        }.start();
    }
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public Offer currentOffer = null;

    public void trackItemRemoved(OrderFreshCartSummaryResponse.CartItem cartItem, boolean isComboRemoval) {
        List<String> products = new LinkedList<>();
        List<String> allProductBreakfastNameList = storage.getBuildTypesName();
        String name = cartItem.getProductName();
        String productName = CartUtils.removeProductNameWithBreakfast(allProductBreakfastNameList, name);
        String productId = "";
        int categoryId = 0;
        if (storage.getProductCategoryMapping().containsKey(cartItem.productId)) {
            ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.productId);
            categoryId = productCategoryMapping.getCategoryId();
            productId = productCategoryMapping.getProductId();
        }
        if (productName.contains(",")) {
            productName = productName.replace(",", "/");
        }
        if (!productName.contains("Flatizza")) {
            productName = CartUtils.removeProductNameWithBreakfast(allProductBreakfastNameList, productName);
        }
        String sourceType;
        // A missing analytics block or missing source type both yield an empty source type, so
        // later checks can call isEmpty and equalsIgnoreCase without a null test.
        if ((cartItem.getAnalytics() == null || cartItem.getAnalytics().getSourceType() == null) ? false : true) {
            sourceType = cartItem.getAnalytics().getSourceType();
        } else {
            sourceType = "";
        }
        // For items sourced from "rewards" the first option's name replaces the product name in
        // analytics, so a reward is reported under what was redeemed rather than its container
        // product.
        if (!sourceType.isEmpty() && cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards")) {
            productName = cartItem.getOptions().get(0).getOptionName();
        }
        String categoryName = CartUtils.getCategoryName(storage, categoryId);
        // Sides, drinks, desserts and cookies are also reported by their first option's name.
        // productClassGroupID must parse as an integer here, otherwise parseInt throws
        // NumberFormatException and the removal is not tracked.
        if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !StringUtils.isNullOrEmpty(cartItem.productClassGroupID)
                && (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))) {
            productName = cartItem.getOptions().get(0).getOptionName();
        }
        Context context = ((Activity) getNavigator().getActivity());
        if (!StringUtils.isNullOrEmpty(categoryName) && categoryName.contains(",")) {
            categoryName = categoryName.replace(",", "/");
        }
        // An empty category, or the quick add on category when the stored name matches the
        // localized one, is replaced by the stored quick add on name.
        if (categoryName.isEmpty() || (categoryName.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null && context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
            categoryName = getStorage().getQuickaddonName();
        }
        int quantity = 1;
        // Removal always reports one unit, so the line item price is multiplied by a quantity of
        // 1; for example a line price of 7.49 is reported as 7.49.
        double lineItemPrice = ((double) 1) * cartItem.getLineItemPrice();
        List<String> optionNames = new ArrayList<>();
        String meat = "";
        List<String> proteinList = new ArrayList<>();
        List<String> vegetableList = new ArrayList<>();
        List<String> sauceList = new ArrayList<>();
        List<String> seasoningList = new ArrayList<>();
        List<String> pastaList = new ArrayList<>();
        List<String> eggList = new ArrayList<>();
        Boolean boolToasted = Boolean.FALSE;
        StringBuilder strBreadExtra = new StringBuilder();
        List<CartOption> cartOptions = cartItem.getOptions();
        double breadUnitPrice = 0.0d;
        String breadDescription = "n/a";
        String breadType = "n/a";
        String cheese = "n/a";
        // Each option is sorted by its modifier group into the per-group lists used for the eVar
        // fields; lists are lowercased, and only the last Cheese option is kept.
        if (!CollectionUtils.isNullOrEmpty(cartOptions)) {
            Boolean boolGrilled = boolToasted;
            for (CartOption cartOption : cartOptions) {
                String productClassGroupId = cartOption.getModifierGrpId();
                if (!StringUtils.isNullOrEmpty(productClassGroupId)) {
                    if (productClassGroupId.contentEquals("Protein")) {
                        proteinList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Cheese")) {
                        cheese = cartOption.getOptionName().toLowerCase();
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Vegetable")) {
                        vegetableList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Sauce")) {
                        sauceList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Seasonings")) {
                        seasoningList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Pasta")) {
                        pastaList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Egg")) {
                        eggList.add(cartOption.getOptionName().toLowerCase());
                        optionNames.add(cartOption.getOptionName());
                    } else if (productClassGroupId.contentEquals("Bread")) {
                        // A bread option also seeds "meat", which is later reused when toasted and
                        // grilled are combined into one description.
                        breadDescription = cartOption.getOptionName().toLowerCase();
                        meat = cartOption.getOptionName().toLowerCase();
                        breadType = "Regular";
                    } else if (productClassGroupId.contentEquals("Extra")) {
                        String optionName = cartOption.getOptionName();
                        if (optionName.contains(",")) {
                            optionName = optionName.replace(",", "/");
                        }
                        // Extras add their unit prices together, for example two extras of 0.50
                        // and 0.75 give 1.25, and are joined with a leading "_" that is stripped
                        // when the field is formatted.
                        breadUnitPrice += cartOption.getUnitPrice();
                        strBreadExtra.append("_");
                        strBreadExtra.append(optionName);
                    } else {
                        optionNames.add(cartOption.getOptionName());
                    }
                }
                // Toasted and grilled are each applied at most once. When both occur, the bread
                // type becomes "grilled-toasted" in either order, for example "Grilled-Toasted",
                // and the description is rebuilt from the bread option name.
                if (context != null) {
                    List<String> toastedArrayList = Arrays.asList(context.getResources().getStringArray(R.array.toasted_array));
                    if (toastedArrayList.contains(cartOption.getOptionName().toLowerCase(Locale.ROOT))) {
                        if (Boolean.TRUE.equals(boolGrilled) && Boolean.FALSE.equals(boolToasted)) {
                            breadType = breadType + "-" + cartOption.getOptionName();
                            breadDescription = breadType + " " + meat;
                            boolToasted = Boolean.TRUE;
                        } else if (Boolean.FALSE.equals(boolToasted)) {
                            breadType = cartOption.getOptionName();
                            breadDescription = breadType + " " + breadDescription;
                            boolToasted = Boolean.TRUE;
                        }
                    }
                }
                if (context != null) {
                    List<String> grilledArrayList = Arrays.asList(context.getResources().getStringArray(R.array.grilled_array));
                    if (grilledArrayList.contains(cartOption.getOptionName().toLowerCase(Locale.ROOT))) {
                        if (Boolean.TRUE.equals(boolToasted) && Boolean.FALSE.equals(boolGrilled)) {
                            breadType = cartOption.getOptionName() + "-" + breadType;
                            breadDescription = breadType + " " + meat;
                            boolGrilled = Boolean.TRUE;
                        } else if (Boolean.FALSE.equals(boolGrilled)) {
                            breadType = cartOption.getOptionName();
                            breadDescription = breadType + " " + breadDescription;
                            boolGrilled = Boolean.TRUE;
                        }
                    }
                }
                // Every option name is also added in lowercase, even when it was already added
                // above in its original case.
                optionNames.add(cartOption.getOptionName().toLowerCase());
            }
        }
        List<String> breadTypes = storage.getBreadTypesName();
        String analyticsName = cartItem.getProductName().toUpperCase(Locale.ROOT);
        String breadTypesId = CartUtils.findMatchingId(breadTypes, analyticsName);
        if (breadDescription != null && breadDescription.contains(",")) {
            breadDescription = breadDescription.replace(",", "/");
        }
        StringBuilder strComboPR = new StringBuilder();
        StringBuilder strCombo = new StringBuilder();
        OrderFreshCartSummaryResponse.Combo combo = cartItem.getCombo();
        double bundledUpcharge = 0.0d;
        double bundledPrice = 0.0d;
        if (combo != null) {
            try {
                double itemEligibleCalculation = 0.0d;
                // Upcharges of all combo items are summed first, so each branch below records
                // bundled price plus the full upcharge total. For example a bundle of 3.00 with
                // upcharges of 0.50 and 0.25 gives 3.75.
                for (int upchargeIndex = 0; upchargeIndex < combo.getComboItems().size(); upchargeIndex++) {
                    itemEligibleCalculation += combo.getComboItems().get(upchargeIndex).getUpCharge();
                }
                for (int comboIndex = 0; comboIndex < combo.getComboItems().size(); comboIndex++) {
                    if (combo.getComboItems() != null && combo.getComboItems().get(comboIndex) != null) {
                        String comboItemName;
                        if (combo.getComboItems().get(comboIndex).getCartOptions() != null && !combo.getComboItems().get(comboIndex).getCartOptions().isEmpty()) {
                            comboItemName = combo.getComboItems().get(comboIndex).getCartOptions().get(0).getOptionName();
                        } else {
                            comboItemName = combo.getComboItems().get(comboIndex).getProductName();
                        }
                        // Puerto Rico stores report the total as an upcharge with the PR combo
                        // string, while all other stores report it as the bundled price.
                        if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                            bundledUpcharge = combo.getBundledPrice() + itemEligibleCalculation;
                            strComboPR.append("_");
                            strComboPR.append(comboItemName);
                        } else {
                            bundledPrice = combo.getBundledPrice() + itemEligibleCalculation;
                            strCombo.append("_");
                            strCombo.append(comboItemName);
                        }
                    }
                }
            } catch (Exception exception) {
                // a failing combo item ends the combo summary with what was collected so far
            }
        }
        // The product string uses commas to separate products, so commas in combo names become
        // dots; in category, product and bread fields they become slashes.
        if (strCombo.toString().contains(",")) {
            strCombo = new StringBuilder(strCombo.toString().replace(",", "."));
        }
        String strCategory = CartUtils.getSourceTypeLabel(cartItem, categoryName.toLowerCase());
        String strSubCategory = (cartItem.getAnalytics() == null || cartItem.getAnalytics().getSubCategoryName() == null) ? "n/a" : cartItem.getAnalytics().getSubCategoryName();
        String strSourceType = (cartItem.getAnalytics() == null || cartItem.getAnalytics().getComboSource() == null) ? "n/a" : cartItem.getAnalytics().getComboSource();
        AnalyticsDataModelBuilder analyticsBuilder = new AnalyticsDataModelBuilder();
        String productFormat;
        String actionName;
        // Removing a whole combo reports combo events with both combo strings and both totals
        // cleared. A single-item removal instead reports scRemove with the combo details kept.
        if (isComboRemoval) {
            strCombo = new StringBuilder();
            strComboPR = new StringBuilder();
            analyticsBuilder.addProductEvent("event169,event170,event174,event175,event176");
            analyticsBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
            analyticsBuilder.addAnalyticsDataPoint("fwhtrk.event.updateCart", quantity);
            analyticsBuilder.addAnalyticsDataPoint("fwhtrk.page.event.MIAMSelected", quantity);
            boolean isPuertoRico = storage.getStoreCountry().equalsIgnoreCase("PR");
            String removeProduct = ";eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
            // Both formats expect the same argument order: name, quantity, price, event values,
            // then eighteen eVars. The format call below must stay in step with that order.
            productFormat = "%s;%d;%.2f;event169=%.2f|event170=%d|event174=%.2f|event175=%.2f|event176=%.2f".concat(removeProduct);
            actionName = isPuertoRico ? "remove combo" : "remove miam";
            bundledPrice = 0.0d;
            bundledUpcharge = 0.0d;
        } else {
            analyticsBuilder.addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore());
            analyticsBuilder.addProductEvent("scRemove,event22,event23,event177,event178,event179");
            analyticsBuilder.addAnalyticsDataPoint("fwhtrk.event.itemremoved", quantity);
            actionName = "decrease quantity";
            productFormat = "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s";
        }
        // Quick add on and upsell items use a fixed format with eVar33/eVar34 and "n/a" for all
        // build details. Note that its extra %s slot takes the category name as a separate field.
        if (!strCategory.equalsIgnoreCase(((Activity) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name)) && !strCategory.equalsIgnoreCase("upsell")) {
            String proteins = proteinList.isEmpty() ? "n/a" : TextUtils.join("_", proteinList);
            String vegetables = vegetableList.isEmpty() ? "n/a" : TextUtils.join("_", vegetableList);
            String sauces = sauceList.isEmpty() ? "n/a" : TextUtils.join("_", sauceList);
            String seasonings = seasoningList.isEmpty() ? "n/a" : TextUtils.join("_", seasoningList);
            String eggs = eggList.isEmpty() ? "n/a" : TextUtils.join("_", eggList);
            String pastas = pastaList.isEmpty() ? "n/a" : TextUtils.join("_", pastaList);
            // substring(1) removes the leading "_" that came from the append pattern; empty
            // builders report "n/a".
            String comboPR = StringUtils.isNullOrEmpty(strComboPR.toString()) ? "n/a" : strComboPR.substring(1).toLowerCase() + ":" + strSourceType;
            String comboItems = StringUtils.isNullOrEmpty(strCombo.toString()) ? "n/a" : strCombo.substring(1).toLowerCase();
            String extras = StringUtils.isNullOrEmpty(strBreadExtra.toString()) ? "n/a" : strBreadExtra.substring(1).toLowerCase();
            // Locale.US keeps a dot as the decimal separator in prices whatever the device locale,
            // because commas already separate products.
            products.add(String.format(Locale.US, productFormat, strCategory + ";" + productName.toLowerCase(), Integer.valueOf(1), Double.valueOf(lineItemPrice), Double.valueOf(lineItemPrice), Integer.valueOf(1), Double.valueOf(bundledPrice), Double.valueOf(breadUnitPrice), Double.valueOf(bundledUpcharge), proteins, cheese, vegetables, sauces, seasonings, breadDescription.toLowerCase(), breadTypesId.toLowerCase(), breadType.toLowerCase(), eggs, "n/a", pastas, comboPR, sourceType, comboItems, extras, "n/a", strSubCategory.toLowerCase(), productId));
        } else {
            products.add(String.format(Locale.US, "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s", ((Activity) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name), productName.toLowerCase(), Integer.valueOf(1), Double.valueOf(lineItemPrice), Double.valueOf(lineItemPrice), Integer.valueOf(1), Double.valueOf(0.0d), Double.valueOf(0.0d), Double.valueOf(0.0d), "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", sourceType, "n/a", "n/a", "n/a", "n/a", productId));
        }
        StringBuilder productStringBuilder = new StringBuilder("");
        for (int productCount = 0; productCount < products.size(); productCount++) {
            productStringBuilder.append(products.get(productCount));
            productStringBuilder.append(",");
        }
        // Drops the trailing comma left by the join loop; products always holds exactly one entry
        // here, so the builder is never empty at this point.
        productStringBuilder.deleteCharAt(productStringBuilder.length() - 1);
        // cartSummary must be loaded before a removal is tracked, since its cart ID is
        // read here.
        analyticsBuilder.setExcelId("44f").setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION).setTrackingLabel("item removed from bag").addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()).setActionCTAPageName("bag").setActionCTAName(actionName).addPageName("bag").addSection("bag").addAnalyticsDataPoint("fwhtrk.cartID", cartSummary.getCartId()).addProduct(productStringBuilder.toString());
        analyticsManager.track(analyticsBuilder, 1);
    }

    /**
     * Validates offers one at a time. Each successful response moves on to the next index until
     * the last offer, and that last one closes the dialog and loader. The chain stops early if no
     * store ID is stored.
     */
    public void validateOfferPromos(int offerIndex, Offer offer) {
        getView().setAllowSubmit(true);
        List<String> promoCodes = new ArrayList<>();
        promoCodes.add(offer.offerId);
        new GetStorePromosInteraction(this, orderPlatform, storage.getStoreId(), promoCodes) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                CheckoutPresenter.this.getView().dismissDialog();
                CheckoutPresenter.this.getView().hideLoader();
            }

            @Override
            public void onNext(FindLocationsROResponse findLocationsROResponse) {
                CheckoutPresenter.this.getView().dismissDialog();
                // A promo the store still offers means the offer failed for another reason, so the
                // missing-item message is shown. Otherwise the vanity code's location message is
                // used, falling back to empty.
                boolean valid = findLocationsROResponse.getAvailableStorePromos() != null && !findLocationsROResponse.getAvailableStorePromos().isEmpty();
                if (valid) {
                    CheckoutPresenter.this.offers.get(offerIndex).setErrorDescriptionText(((Context) CheckoutPresenter.this.getNavigator().getActivity()).getString(R.string.deal_missing_item_error));
                } else {
                    VanityCodeError vanityCodeError = CheckoutPresenter.this.vanityCodeError;
                    if (vanityCodeError != null) {
                        CheckoutPresenter.this.offers.get(offerIndex).setErrorDescriptionText(CheckoutPresenter.this.vanityCodeError.getLocationNotSupporting() != null ? CheckoutPresenter.this.vanityCodeError.getLocationNotSupporting() : "");
                    } else {
                        CheckoutPresenter.this.offers.get(offerIndex).setErrorDescriptionText("");
                    }
                }
                if (offerIndex == CheckoutPresenter.this.offers.size() - 1) {
                    CheckoutPresenter.this.getView().dismissDialog();
                    CheckoutPresenter.this.getView().hideLoader();
                    CheckoutPresenter.this.setUtensilRequested(false);
                } else if (!TextUtils.isEmpty(CheckoutPresenter.this.getStorage().getStoreId())) {
                    CheckoutPresenter.this.validateOfferPromos(offerIndex + 1, CheckoutPresenter.this.offers.get(offerIndex + 1));
                }
            }
        }.start();
    }

    /**
     * Builds a product ID to category mapping from the store's complete menu and stores it. This
     * is the mapping that trackItemRemoved reads its category and product IDs from.
     */
    public final void loadProductCategoryMapping(FreshProductDetailsResponse freshProductDetailsResponse) {
        loadingIndicator.beginWork();
        new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getFulfillmentType()) {
            public Map<String, ProductCategoryMapping> productCategoryMappings = new HashMap<>();

            @Override
            public void onNext(CompleteMenuResponse completeMenuResponse) {
                CheckoutPresenter.this.loadingIndicator.endWork();
                if (completeMenuResponse != null) {
                    ArrayList subCategories = new ArrayList<>(completeMenuResponse.categories.values());
                    // Storage is only replaced when the product ID mapping is non-empty; otherwise
                    // the earlier mapping stays. Each value must parse as an integer product ID.
                    if (!(freshProductDetailsResponse == null || freshProductDetailsResponse.productIdMapping == null || freshProductDetailsResponse.productIdMapping.size() <= 0)) {
                        for (Map.Entry<String, String> entry : freshProductDetailsResponse.productIdMapping.entrySet()) {
                            this.productCategoryMappings.put(entry.getKey(), new ProductCategoryMapping(CartUtils.getCategoryIdForMasterProduct(entry.getValue(), subCategories), Integer.parseInt(entry.getValue()), entry.getKey()));
                        }
                        CheckoutPresenter.this.storage.setProductCategoryMapping(this.productCategoryMappings);
                    }
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A platform error sets the error flag. An expired session only hides the loader.
                CheckoutPresenter.this.hasError = true;
                CheckoutPresenter.this.loadingIndicator.endWork();
            }

            @Override
            public void onSessionExpiredError() {
                CheckoutPresenter.this.loadingIndicator.endWork();
            }
        }.start();
    }

    /**
     * A stored curbside color wins. Otherwise the first non-empty "vehicle color" account
     * preference is used, and if there is none the result is empty.
     */
    public String getVehicleColor() {
        if (storage.getCurbsideVehicleColor() != null) {
            return storage.getCurbsideVehicleColor();
        }
        Account account = getAccountProfile();
        if (account == null || account.preferences == null || account.preferences.isEmpty()) {
            return "";
        }
        for (Preferences preferences : account.preferences) {
            if (!(preferences == null || preferences.prefType == null || !preferences.prefType.equalsIgnoreCase("vehicle color"))) {
                boolean valid = preferences.prefValue != null && !preferences.prefValue.isEmpty();
                if (valid) {
                    return preferences.prefValue;
                }
            }
        }
        return "";
    }

    public boolean isValidPhone(String phoneNumber) {
        // fr-CA and en-CA, compared case-insensitively, validate as Canadian numbers. Any other
        // language, or none, validates as US.
        return ValidationUtils.isValidPhoneNumber(phoneNumber, (storage.getPreferedLanguage() == null || !storage.getPreferedLanguage().equalsIgnoreCase("fr-CA")) ? (storage.getPreferedLanguage() == null || !storage.getPreferedLanguage().equalsIgnoreCase("en-CA")) ? "US" : "CA" : "CA");
    }

    /**
     * Builds one "add to cart" analytics event for an item whose quantity was raised in the bag.
     * getNavigator().getActivity() and cartSummary must be non-null.
     */
    public void trackAddToCart(OrderFreshCartSummaryResponse.CartItem cartItem) {
        List<String> productEvents = new LinkedList<>();
        List<String> breadProduts = storage.getBuildTypesName();
        String productName = CartUtils.removeProductNameWithBreakfast(breadProduts,cartItem.getProductName());
        int productCategoryId = 0;
        String ProductID ="";
        if (storage.getProductCategoryMapping().containsKey(cartItem.productId)) {
            ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.productId);
            productCategoryId = productCategoryMapping.getCategoryId();
            ProductID =  productCategoryMapping.getProductId();
        }
        // A comma here would split this product into two entries in the comma-separated product
        // string, so it becomes "/".
        if(productName.contains(","))
        {
            productName = productName.replace(",","/");
        }
        String sourceType =  cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null ?  cartItem.getAnalytics().getSourceType() : "" ;
        if(!sourceType.isEmpty()) {
            // For reward items the first option's name stands in for the product name.
            if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && sourceType.equalsIgnoreCase("rewards")) {
                productName = cartItem.getOptions().get(0).getOptionName();
            }
        }
        // The breakfast stripping is applied a second time, after a possible reward rename, except
        // for names containing "Flatizza".
        if(!productName.contains("Flatizza")) {
            productName = CartUtils.removeProductNameWithBreakfast(breadProduts,productName);
        }
        String productCategory = CartUtils.getCategoryName(storage, productCategoryId);
        Context context = (Context) getNavigator().getActivity();
        if (!StringUtils.isNullOrEmpty(productCategory) && productCategory.contains(",")) {
            productCategory = productCategory.replace(",", "/");
        }
        // When the category is empty, or is the quick add-on label and the stored quick add-on
        // name matches the localized one, the stored name is reported instead.
        if (productCategory.isEmpty() || (productCategory.equalsIgnoreCase("quick add on") && storage.getQuickaddonName() != null
                && context.getString(R.string.quick_add_on_category_name).equalsIgnoreCase(storage.getQuickaddonName()))) {
            productCategory = getStorage().getQuickaddonName();
        }
        String caliberOption;

        // productClassGroupID must parse as an integer. Any other non-empty text throws
        // NumberFormatException out of this method. For sides, drinks, desserts and cookies, the
        // first option's name is reported in place of the product name.
        if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty() && !StringUtils.isNullOrEmpty(cartItem.productClassGroupID) &&
                (CartUtils.isSidesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.matchesDrinkCount(storage, Integer.parseInt(cartItem.productClassGroupID)) ||
                        CartUtils.isDessertsCategory(storage, Integer.parseInt(cartItem.productClassGroupID)) || CartUtils.isCookiesCategory(storage, Integer.parseInt(cartItem.productClassGroupID)))) {
            caliberOption = cartItem.getOptions().get(0).getOptionName();
        } else {
            caliberOption = productName;
        }
        // Each call tracks a single unit, so productPrice equals the line item price. Example: a
        // line price of 6.49 is reported as 6.49.
        String productCount = "1";

        int productQty = Integer.parseInt(productCount);
        final double productPrice = (double)productQty * cartItem.getLineItemPrice();
        List<String> optionsNamesArray = new ArrayList<>();
        List<String> proteinOptions = new ArrayList<>();
        List<String> veggiesOptions = new ArrayList<>();
        List<String> sauceOptions = new ArrayList<>();
        List<String> seasoningOptions = new ArrayList<>();
        List<String> pastaOptions = new ArrayList<>();
        List<String> eggOptions = new ArrayList<>();
        String breadTypeOther = "n/a";
        String cheese = "n/a";
        String bread = "";
        String breadType = "n/a";
        Boolean isToasted = false;
        Boolean isGrilled = false;
        StringBuilder extraOption = new StringBuilder();

        double extraOptionPrice = 0;


        if (!CollectionUtils.isNullOrEmpty(cartItem.getOptions())) {

            for (CartOption option: cartItem.getOptions()) {
                    String modifierGroupIdAnalytics = option.getModifierGrpId();
                    if(!StringUtils.isNullOrEmpty(modifierGroupIdAnalytics))
                    {
                        if (modifierGroupIdAnalytics.contentEquals("Protein")) {
                            proteinOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Cheese")) {
                            cheese = option.getOptionName().toLowerCase();
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Vegetable")){
                            veggiesOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Sauce")){
                            sauceOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Seasonings")){
                            seasoningOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Pasta")){
                            pastaOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Egg")) {
                            eggOptions.add(option.getOptionName().toLowerCase());
                            optionsNamesArray.add(option.getOptionName());
                        }
                        else if (modifierGroupIdAnalytics.contentEquals("Bread")) {
                            bread = option.getOptionName().toLowerCase();
                            breadType = option.getOptionName().toLowerCase();
                            breadTypeOther = "Regular" ;
                        }

                        else if (modifierGroupIdAnalytics.contentEquals("Extra")) {
                            String modOptName = option.getOptionName();
                            if(modOptName.contains(","))
                            {
                                modOptName = modOptName.replace(",","/");
                            }
                            extraOptionPrice = option.getUnitPrice() + extraOptionPrice;
                            extraOption.append("_").append(modOptName);

                        }
                        else {
                            optionsNamesArray.add(option.getOptionName());
                        }
                    }
                // Toasted and grilled may both appear, in either order, and each is applied at
                // most once. Example: bread "italian" with "Toasted" first gives "Toasted
                // italian"; a later "Grilled" gives "Grilled-Toasted italian".
                if(context!= null && Arrays.asList(context.getResources().getStringArray(R.array.toasted_array)).contains(option.getOptionName().toLowerCase(Locale.ROOT)) ) {
                    if (Boolean.TRUE.equals(isGrilled) && Boolean.FALSE.equals(isToasted)) {
                        isToasted = true;
                        // This joins onto the bread name alone, not breadType, so the first prefix
                        // is not repeated in the result.
                        breadTypeOther = breadTypeOther + "-" + option.getOptionName();
                        breadType =  breadTypeOther + " " + bread ;
                    } else if (Boolean.FALSE.equals(isToasted)) {
                        isToasted = true;
                        breadTypeOther = option.getOptionName();
                        breadType =  breadTypeOther + " " + breadType;
                    }
                }

                if(context!= null && Arrays.asList(context.getResources().getStringArray(R.array.grilled_array)).contains(option.getOptionName().toLowerCase(Locale.ROOT))) {
                    // This mirrors the toasted case with the prefix put first. Example: "Toasted"
                    // then "Grilled" gives breadTypeOther "Grilled-Toasted".
                    if (Boolean.TRUE.equals(isToasted) && Boolean.FALSE.equals(isGrilled)) {
                        isGrilled = true;
                        breadTypeOther = option.getOptionName() + "-" + breadTypeOther;
                        breadType =  breadTypeOther + " " + bread ;
                    } else if (Boolean.FALSE.equals(isGrilled)) {
                        isGrilled = true;
                        breadTypeOther = option.getOptionName();
                        breadType =  breadTypeOther + " " + breadType;

                    }
                }
                // Every option gets a lowercased entry here, so those already added in a modifier
                // branch appear twice: once as given and once lowercased.
                optionsNamesArray.add(option.getOptionName().toLowerCase());

            }
        }
        String breadTypePOGREGS = CartUtils.findMatchingId(storage.getBreadTypesName(),cartItem.getProductName().toUpperCase(Locale.ROOT));

            if(breadType!= null && breadType.contains(","))
            {
                breadType = breadType.replace(",","/");
            }

        StringBuilder bundleProductName = new StringBuilder();
        StringBuilder combo = new StringBuilder();
        OrderFreshCartSummaryResponse.Combo bundle = cartItem.getCombo();
        double productBundlePricePR = 0;
        double productBundlePriceOther = 0;
        try {
                if (bundle != null) {
                    double upCharge = 0;

                    // All up-charges are summed before the name loop. Each item then writes the
                    // same total. Example: bundled price 8.00 with up-charges 0.50 and 1.00 gives
                    // 9.50.
                    for (int i = 0; i < bundle.getComboItems().size(); i++) {
                        upCharge = bundle.getComboItems().get(i).getUpCharge() + upCharge;
                    }

                    for (int x = 0; x < bundle.getComboItems().size(); x++) {
                        // a failing combo item ends the scan but keeps the prices gathered so far
                        try {
                        if (bundle.getComboItems() != null && bundle.getComboItems().get(x) != null) {
                            String bundlePName;
                            if (bundle.getComboItems().get(x).getCartOptions() != null && !bundle.getComboItems().get(x).getCartOptions().isEmpty()) {
                                bundlePName = bundle.getComboItems().get(x).getCartOptions().get(0).getOptionName();
                            } else {
                                bundlePName = bundle.getComboItems().get(x).getProductName();
                            }

                            // Store country "PR" fills the product-name column and its price.
                            // Every other country fills the combo column and its own price. The
                            // unused pair stays empty or 0.
                            if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                                productBundlePricePR = bundle.getBundledPrice() + upCharge;
                                bundleProductName.append("_").append(bundlePName);
                            } else {
                                productBundlePriceOther = bundle.getBundledPrice() + upCharge;
                                combo.append("_").append(bundlePName);
                            }
                        }
                        } catch (Exception e) {
                            // A failing item stops the scan, but the names and price already
                            // gathered are kept.
                            break;
                        }
                    }
                }
            }catch (Exception e) {

                // This is reached when the combo itself cannot be read, for example when
                // getComboItems() returns null and size() fails. Both prices then report 0.
                productBundlePricePR = 0;
                productBundlePriceOther = 0;
            }

        // Combo names get "." in place of commas, not "/" as elsewhere, so that the product string
        // keeps its comma separators.
        if(combo.toString().contains(","))
        {
            combo = new StringBuilder(combo.toString().replace(",","."));
        }

        final String productCategoryName = CartUtils.getSourceTypeLabel(cartItem, productCategory.toLowerCase());
        String productSubCategoryName = cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null ? cartItem.getAnalytics().getSubCategoryName(): "n/a";
        final String comboValue = cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null ? cartItem.getAnalytics().getComboSource() :"n/a";

        // Quick add-on and upsell items report their category as the localized quick add-on label
        // and leave the option columns as "n/a".
        if(productCategoryName.equalsIgnoreCase(((Activity) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name)) || productCategoryName.equalsIgnoreCase("upsell")) {
                productEvents.add(String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        ((Activity) getNavigator().getActivity()).getString(R.string.quick_add_on_category_name),
                        caliberOption.toLowerCase(),
                        productQty,
                        productPrice,
                        productPrice,
                        productQty,
                        0.0,0.0,0.0,
                        "cart quantity increase",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        sourceType,
                        "n/a",
                        "n/a",
                        "n/a",
                        "n/a",
                        ProductID));
            }
            else {

            productEvents.add(String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d|event171=%.2f|event172=%.2f|event173=%.2f;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                        productCategoryName,
                        caliberOption.toLowerCase(),
                        productQty,
                        productPrice,
                        productPrice,
                        productQty,
                        productBundlePriceOther,
                        extraOptionPrice,
                        productBundlePricePR,
                        "cart quantity increase",
                        proteinOptions.isEmpty() ? "n/a" : TextUtils.join("_", proteinOptions),
                        cheese,
                        veggiesOptions.isEmpty() ? "n/a" : TextUtils.join("_", veggiesOptions),
                        sauceOptions.isEmpty() ? "n/a" : TextUtils.join("_", sauceOptions),
                        seasoningOptions.isEmpty() ? "n/a" : TextUtils.join("_", seasoningOptions),
                        breadType.toLowerCase(),
                        breadTypePOGREGS.toLowerCase(),
                        breadTypeOther.toLowerCase(),
                        eggOptions.isEmpty() ? "n/a" : TextUtils.join("_", eggOptions),
                        "n/a",
                        pastaOptions.isEmpty() ? "n/a" : TextUtils.join("_", pastaOptions),
                        StringUtils.isNullOrEmpty(bundleProductName.toString()) ? "n/a" : bundleProductName.substring(1).toLowerCase() + ":" + comboValue,
                        sourceType,
                        StringUtils.isNullOrEmpty(combo.toString()) ? "n/a" : combo.substring(1).toLowerCase(),
                        StringUtils.isNullOrEmpty(extraOption.toString()) ? "n/a" : extraOption.substring(1).toLowerCase(),
                        "n/a",
                        productSubCategoryName.toLowerCase(),
                        ProductID));
        }

        StringBuilder product = new StringBuilder("");
        for (int i = 0; i < productEvents.size(); i++) {
            product.append(productEvents.get(i));
            // Entries in the product string are separated by commas. That is why commas inside
            // names, categories and options are swapped out earlier in this method.
            product.append(",");
        }

        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder();
        // Every entry in productEvents was followed by a comma, so this drops the last one.
        // productEvents always holds exactly one entry here, so the builder is never empty when
        // the character is removed.
        product.deleteCharAt(product.length() - 1);
        builder.setExcelId("44f").setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("add to cart")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .setActionCTAPageName("bag")
                .setActionCTAName("increase quantity")
                .addAdobeEvent(".itemAddedtoBag".toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.orderSourceType","cart")
                .addPageName("bag")
                .addSection("bag")
                .addProductEvent("scAdd,event20,event21,event171,event172,event173")
                .addAnalyticsDataPoint("fwhtrk.currency" , CurrencyFormatter.currencyCodeForStore())
                .addAnalyticsDataPoint("fwhtrk.cartID" ,cartSummary.getCartId())
                .addProduct(product.toString());
        analyticsManager.track(builder,1);

    }

    /**
     * Splits payment across two methods. A null contactInfo is replaced by a fresh one. The device
     * token is always set, and profile details are only added for a logged-in user.
     */
    public final void payWithMultipleMethods(PaymentMethod method1, BigDecimal payment1Amount, PaymentMethod method2, BigDecimal payment2Amount, ContactInfo contactInfo) {
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
        }
        contactInfo.setDevicePushToken(getDeviceIdOrEmpty());
        if (isUserLoggedIn()) {
            // An empty stored email leaves the caller's email in place.
            if (!TextUtils.isEmpty(storage.getAccountProfileEmail())) {
                contactInfo.setEmail(storage.getAccountProfileEmail());
            }
            if (storage.getSession() != null && storage.getSession().getProfile() != null) {
                contactInfo.setGuestId(storage.getSession().getProfile().guestId);
            }
            contactInfo.setFirstName(storage.getAccountProfileFirstName());
            contactInfo.setLastName(storage.getAccountProfileLastName());
        }
        // Initiate PayWithMultiple
        SubmitPaymentListener submitPaymentListener;
        submitPaymentListener = new SubmitPaymentListener(this,
                paymentPlatform,
                azurePlatform,
                new PaymentPayWithMultipleBody(storage.getCartSession(),
                        method1,
                        payment1Amount,
                        method2,
                        payment2Amount,
                        getView().getPromoCode(),
                        contactInfo,
                        getView().buildRiskInfo(cartSummary)),
                storage);
        submitPaymentListener.start();
    }


    /**
     * A stored curbside vehicle type wins. Otherwise the first account preference of type "vehicle
     * type" with a non-empty value is returned, and "" when there is none.
     */
    public String getVehicleType() {
        if(storage.getCurbsideVehicleType() != null)
        {
            return storage.getCurbsideVehicleType();
        }
        else
        {
            Account account = getAccountProfile();
            if(account != null && account.preferences!=null && !account.preferences.isEmpty())
            {
                for (Preferences pref :
                        account.preferences) {
                    if (pref != null ) {
                        if (pref.prefType != null && pref.prefType.equalsIgnoreCase("vehicle type")) {
                            if (pref.prefValue != null && !pref.prefValue.isEmpty())
                                return pref.prefValue;
                        }
                    }

                }
            }
        }
        return "";
    }
    /**
     * For delivery the quote id is cleared before geocoding, so the stored address is quoted
     * again.
     */
    public void recheckDeliveryAddress() {
        if (getFulfillmentType().equalsIgnoreCase("delivery")) {
            storage.clearQuoteId();
            String address = storage.getDeliveryAddress();
            geocodeAddress(address);
        } else {
            getNavigator().showLoading();
        }
    }

    /**
     * Returns the CVV limit for the given fulfillment method. When cvvAmount is null, the method
     * is not matched, or the matching value is null, 99999 is returned. A null fulfillmentMethod
     * throws.
     */
    public Double getCvvAmount(String fulfillmentMethod, Cvv cvvAmount) {
        if (cvvAmount != null) {
            if (fulfillmentMethod.equalsIgnoreCase("pickup") && cvvAmount.getPickup() != null) {
                return cvvAmount.getPickup();
            } else if (fulfillmentMethod.equalsIgnoreCase("curbside") && cvvAmount.getCurbside() != null) {
                return cvvAmount.getCurbside();
            } else if (fulfillmentMethod.equalsIgnoreCase("delivery") && cvvAmount.getDelivery() != null) {
                return cvvAmount.getDelivery();

            }

        }
        return 99999D;}

    /**
     * European stores go through the SaferPay listener and keep the request in activePayment.
     * Other stores send the stored-card body, with the phone number included only when the view
     * has a non-empty one.
     */
    public final void payWithStoredCard(String cardId, String CVV, ContactInfo contactInfo) {
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
        }
        contactInfo.setDevicePushToken(getDeviceIdOrEmpty());
        if (isUserLoggedIn()) {
            if (!TextUtils.isEmpty(storage.getAccountProfileEmail())) {
                contactInfo.setEmail(storage.getAccountProfileEmail());
            }
            if (storage.getSession() != null && storage.getSession().getProfile() != null) {
                contactInfo.setGuestId(storage.getSession().getProfile().guestId);
            }
            contactInfo.setFirstName(storage.getAccountProfileFirstName());
            contactInfo.setLastName(storage.getAccountProfileLastName());
        }

        if (isEuropeanStore()) {
            activePayment = new SaferPayStoredBody(storage.getCartSession(), cardId,
                    cartSummary.getTotals() != null ? BigDecimal.valueOf(cartSummary.getTotals().getTotal()) : BigDecimal.valueOf(0),
                    "https://scheme.example", contactInfo, getView().buildRiskInfo(cartSummary));

            SaferPayListener saferPayListener = new SaferPayListener(this, paymentPlatform, azurePlatform, activePayment, storage, false);
            saferPayListener.start();

        } else if (getView().getPromoCode() != null && !getView().getPromoCode().isEmpty()) {
            PaymentPayWithStoredBody paymentBody = new PaymentPayWithStoredBody(storage.getCartSession(), cardId,
                    cartSummary.getTotals() != null ? BigDecimal.valueOf(cartSummary.getTotals().getTotal()) : BigDecimal.valueOf(0), null, CVV, getView().getPromoCode(), contactInfo, getView().buildRiskInfo(cartSummary));
            SubmitPaymentListener submitPaymentListener;
            submitPaymentListener = new SubmitPaymentListener(this, paymentPlatform, azurePlatform, paymentBody, storage);
            submitPaymentListener.start();
        } else {
            PaymentPayWithStoredBody paymentBody = new PaymentPayWithStoredBody(storage.getCartSession(), cardId,
                    cartSummary.getTotals() != null ? BigDecimal.valueOf(cartSummary.getTotals().getTotal()) : BigDecimal.valueOf(0), null, CVV, contactInfo, getView().buildRiskInfo(cartSummary));
            SubmitPaymentListener submitPaymentListener;
            submitPaymentListener = new SubmitPaymentListener(this, paymentPlatform, azurePlatform, paymentBody, storage);
            submitPaymentListener.start();
        }
    }

    /**
     * Location results and errors are forwarded to onLocationReceived and onLocationError.
     */
    public void observeLatestLocation() {
        locationPlatform.getLatestLocation()
                .subscribe(location -> this.forwardLocation(location),
                        error -> this.onLocationError(error));
    }


    public void finishOrder() {
        getFullScreenPromoBanner();
        getView().showCurbsideDetails();
    }

    /**
     * The tip text is set to "gift card" before the payment request is built. Contact info is
     * filled the same way as for the other payment methods.
     */
    public void payWithGiftCard(String obleBex, ContactInfo contactInfo) {
        getNavigator().setTipText("gift card");
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
        }
        contactInfo.setDevicePushToken(getDeviceIdOrEmpty());
        if (isUserLoggedIn()) {
            if (!TextUtils.isEmpty(storage.getAccountProfileEmail())) {
                contactInfo.setEmail(storage.getAccountProfileEmail());
            }
            if (storage.getSession() != null && storage.getSession().getProfile() != null) {
                contactInfo.setGuestId(storage.getSession().getProfile().guestId);
            }
            contactInfo.setFirstName(storage.getAccountProfileFirstName());
            contactInfo.setLastName(storage.getAccountProfileLastName());
        }
        PaymentPayWithSubwayBody paymentBody = new PaymentPayWithSubwayBody(
                storage.getCartSession(),
                obleBex,
                cartSummary.getTotals() != null ? BigDecimal.valueOf(cartSummary.getTotals().getTotal()) : BigDecimal.valueOf(0),
                contactInfo
        );
        SubmitPaymentListener submitPaymentListener;
        submitPaymentListener = new SubmitPaymentListener(this, paymentPlatform, azurePlatform, paymentBody, storage);
        submitPaymentListener.start();

    }


    private static final String ORDER_CHECKOUT_PAGE_NAME = "order checkout";
    private static final String CART_PAY_STORED_FAILURE = "CART_PAY_STORED_FAILURE";

    /**
     * Applies a freshly fetched cart summary. Any exception thrown inside is swallowed, so one bad
     * field stops the rest of the processing without surfacing, and the loading indicator is
     * hidden afterwards either way. Null input only hides the indicator.
     */
    public void applyCartSummary(OrderFreshCartSummaryResponse aCartSummary, boolean autoApply, boolean setTerms, boolean includeGuideline) {
        try {
            if (aCartSummary != null) {
                // Promotions are shown before cartSummary is replaced. While showPromotions runs,
                // the field still holds the previous summary.
                if (isPaymentEnabled()) {
                    showPromotions(aCartSummary);
                }
                if (!TextUtils.isEmpty(aCartSummary.getFulfillmentType())) {
                    storage.saveFulfillmentType(aCartSummary.getFulfillmentType());
                }
                cartSummary = aCartSummary;
                updateCartValue(aCartSummary);
                // Both offer lists are rebuilt from scratch on every call, so offers from an
                // earlier summary never carry over.
                offers = new ArrayList<>();
                availableOffers = new ArrayList<>();
                // The category mapping is fetched only while none is cached. The product id list
                // ends with a comma, e.g. items 12 and 34 give "12,34,".
                if (storage.getProductCategoryMapping() == null) {
                    StringBuilder pListProductIds = new StringBuilder();
                    for (OrderFreshCartSummaryResponse.CartItem item : aCartSummary.getCartItems()) {
                        pListProductIds.append(item.getProductId()).append(",");
                    }
                    loadingIndicator.beginWork();
                    new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(),
                            pListProductIds.toString(), storage.getFulfillmentType(), "1,2") {
                        @Override
                        public void onNext(FreshProductDetailsResponse aFreshProductDetailsResponse) {
                            // The indicator is hidden only for a non-null response, so a null
                            // onNext leaves it showing until the outer hide runs.
                            if (aFreshProductDetailsResponse != null) {
                                loadProductCategoryMapping(aFreshProductDetailsResponse);
                                loadingIndicator.endWork();
                            }
                        }

                        @Override
                        public void onPlatformError(BasicResponse aBasicResponse) {
                            CheckoutPresenter.this.hasError = true;
                            loadingIndicator.endWork();
                        }

                        @Override
                        public void onSessionExpiredError() {
                            loadingIndicator.endWork();
                        }

                    }.start();
                }


                // The delivery window is shown only for delivery fulfilment, and only when both
                // the min and max bounds are present.
                if (!TextUtils.isEmpty(storage.getFulfillmentType())
                        && storage.getFulfillmentType().equalsIgnoreCase("delivery")
                        && aCartSummary.getDelivery() != null
                        && aCartSummary.getDelivery().getLatestDeliveryTimeRangeMin() != null
                        && aCartSummary.getDelivery().getLatestDeliveryTimeRangeMax() != null) {
                    getView().showItemCount(aCartSummary.getDelivery().getLatestDeliveryTimeRangeMin(),
                            aCartSummary.getDelivery().getLatestDeliveryTimeRangeMax());
                }

                // Both applied-offer slots are cleared first so that an offer removed from the
                // cart does not linger. If several offers fall in the same slot, the last one
                // wins.
                promoOffer = null;
                appliedOffer = null;
                if (cartSummary.getOffers() != null && !cartSummary.getOffers().isEmpty()) {
                    for (Offer offer : cartSummary.getOffers()) {
                        if (!TextUtils.isEmpty(offer.getPromoCode())) {
                            storage.setIsShopPromoAppliedOnCart(true);
                        }
                        // Every offer falls into exactly one bucket, by applied flag and by
                        // whether it is a promo code offer. Promo code offers go to single slots,
                        // all others go to lists.
                        if (offer.applied && !offer.isPromoCodeOffer()) {
                            offers.add(offer);
                        } else if (offer.applied && offer.isPromoCodeOffer()) {
                            promoOffer = offer;
                        } else if ((!offer.applied) && (offer.isPromoCodeOffer())) {
                            appliedOffer = offer;
                        } else if ((!offer.applied) && (!offer.isPromoCodeOffer())) {
                            availableOffers.add(offer);
                        }
                    }
                } else {
                    setUtensilRequested(false);
                    storage.setIsShopPromoAppliedOnCart(false);
                }

                // When loyalty is off but offers exist, applyOffer(null) is called for any offer
                // present.
                if (!isLoyaltyEnabled()
                        && cartSummary.getOffers() != null
                        && !cartSummary.getOffers().isEmpty()) {
                    applyOffer(null);
                }
                // The small-order banner falls back to 0.0 for each amount whenever the totals or
                // delivery charge objects are absent.
                getView().showExtraFeeBanner(storage.getOrderExtraFeeBannerConfig(),
                        aCartSummary.getTotals() != null
                                && aCartSummary.getTotals().getDeliveryCharges() != null
                                ? aCartSummary.getTotals().getDeliveryCharges().getAmountRequiredToAvoidSmallOrderFee() : 0.0,
                        aCartSummary.getTotals() != null
                                && aCartSummary.getTotals().getDeliveryCharges() != null
                                && aCartSummary.getTotals().getDeliveryCharges().getFees() != null
                                ? aCartSummary.getTotals().getDeliveryCharges().getFees().getSmallOrderFee() : 0.0);
                // Certificates still available = last known count minus those applied to this
                // cart, e.g. 5 − 2 = 3. onPurchaseMade stores this value as the new count.
                cartItemCount3 = storage.getLastAvailableCertificateCount() - aCartSummary.getNumAppliedCertificates();

                // An applied promo code takes precedence; its details show when the member has just
                // applied it (setTerms). An unapplied one is re-applied only when
                // the utensil flag is set and a store is selected. With neither, the field error
                // shows the location message, or "" when none exists.
                if (promoOffer != null) {
                    storage.setHasOffersInCart(true);
                    if (setTerms) {
                        trackPromoApplied(promoOffer.getPromoCode());
                        showPromoDetails();
                    }
                } else if (appliedOffer != null) {
                    if (isUtensilRequestedFlag() && !TextUtils.isEmpty(getStorage().getStoreId())) {
                        applyPromo(appliedOffer, setTerms);
                    }
                } else {
                    getView()
                            .updatePromoCodeView(autoApply, vanityCodeError != null
                                    && vanityCodeError.getLocationNotSupporting() != null
                                    ? vanityCodeError.getLocationNotSupporting() : "");
                }

                updateCartCounts(aCartSummary);

                ArrayList<String> pListProducts = new ArrayList<>();
                ArrayList<OrderFreshCartSummaryResponse.CartItem> removedItems = new ArrayList<>();
                ArrayList<OrderFreshCartSummaryResponse.CartItem> availableCombos = new ArrayList<>();
                List<CartOption> availableOptions = new ArrayList<>();

                // isAllAvailable becomes true as soon as any item passes its checks, so it means
                // "at least one item is usable", not "every item is usable".
                boolean isAllAvailable = false;
                if (cartSummary.getCartItems() != null
                        && !cartSummary.getCartItems().isEmpty()) {
                    for (OrderFreshCartSummaryResponse.CartItem item : cartSummary.getCartItems()) {
                        if (item.getInStock() && item.getIsAvailable()) {
                            // productClassGroupID is parsed with Integer.parseInt. A non-numeric
                            // value throws, and the outer catch swallows it.
                            if (CartUtils.isFreshFitKids(storage, Integer.parseInt(item.productClassGroupID))
                                    || CartUtils.isUltimateBreakfastProduct(storage, item.getProductId())) {
                                // For kids or breakfast combos excluded from pricing, the first
                                // unavailable combo item marks the whole cart item removed, and
                                // the loop stops there. Such an item never sets isAllAvailable.
                                if (item.getCombo() != null && item.getCombo().isExcludedFromPricing()) {
                                    for (OrderFreshCartSummaryResponse.ComboItem cartItem : item.getCombo().getComboItems()) {
                                        if (cartItem.isAvailable() && cartItem.isInStock()) {
                                            continue;
                                        }
                                        pListProducts.add(item.getProductName());
                                        removedItems.add(item);
                                        break;
                                    }
                                } else {
                                    isAllAvailable = true;
                                }
                            } else if (CartUtils.isSidesCategory(storage, Integer.parseInt(item.productClassGroupID))
                                    || CartUtils.matchesDrinkCount(storage, Integer.parseInt(item.productClassGroupID))
                                    || CartUtils.isDessertsCategory(storage, Integer.parseInt(item.productClassGroupID))) {
                                if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                                    // In practice only the first option is examined. An available
                                    // first option continues, but the loop falls through to break
                                    // after the first unavailable one. The item is recorded as
                                    // removed together with that option's name.
                                    for (CartOption option : item.getOptions()) {
                                        if (option.isAvailable() && option.isInStock()) {
                                            isAllAvailable = true;
                                            continue;
                                        } else {
                                            availableOptions.add(option);
                                            pListProducts.add(option.getOptionName());
                                            removedItems.add(item);
                                        }
                                        break;
                                    }
                                } else {
                                    isAllAvailable = true;
                                }
                            } else if (item.getCombo() != null && item.getCombo().isExcludedFromPricing()) {
                                // For other priced-out combos, the first unavailable option or
                                // combo item adds the item once to availableCombos with a
                                // localized suffix. The item still counts as available.
                                for (OrderFreshCartSummaryResponse.ComboItem cartItem : item.getCombo().getComboItems()) {
                                    if (cartItem.getCartOptions() != null && !cartItem.getCartOptions().isEmpty()) {
                                        for (CartOption option : cartItem.getCartOptions()) {
                                            if (option.isAvailable() && option.isInStock()) {
                                                continue;
                                            } else {
                                                String optionLabel = item.getProductName().concat(" " + ((Activity) getNavigator().getActivity()).getString(R.string.checkout_unavailable_combo_text));
                                                availableCombos.add(item);
                                                pListProducts.add(optionLabel);
                                                break;
                                            }
                                        }
                                        // A combo item that has options moves on to the next combo
                                        // item even after one of its options was flagged, so one
                                        // cart item can be added to availableCombos more than
                                        // once.
                                        continue;
                                    } else if (cartItem.isAvailable() && cartItem.isInStock()) {
                                        continue;
                                    } else {
                                        String optionLabel = item.getProductName().concat(" " + ((Activity) getNavigator().getActivity()).getString(R.string.checkout_unavailable_combo_text));
                                        availableCombos.add(item);
                                        pListProducts.add(optionLabel);
                                    }
                                    break;
                                }
                                isAllAvailable = true;
                            } else {
                                isAllAvailable = true;
                            }

                        } else {
                            // An item that is out of stock or unavailable is removed outright
                            // under its product name.
                            pListProducts.add(item.getProductName());
                            removedItems.add(item);
                        }
                    }
                    // When no item is usable, the changes dialog is shown in its non-dismissable
                    // variant. Otherwise removals are reported first, then unavailable combos. If
                    // neither exists, visibility depends on hasUnavailableOptions.
                    if (isAllAvailable == false) {
                        getView().showCartChanges(false, removedItems, pListProducts, availableCombos, cartSummary);
                        getView().setItemsVisible(true);
                    } else {
                        if (!removedItems.isEmpty()) {
                            getView().showCartChanges(true, removedItems, pListProducts, availableCombos, cartSummary);
                        } else if (!availableCombos.isEmpty()) {
                            getView().showCartChanges(true, removedItems, pListProducts, availableCombos, cartSummary);
                            getView().setItemsVisible(true);
                        }
                        else
                        {
                            getView().setItemsVisible(CheckoutPresenter.this.hasUnavailableOptions(cartSummary.getCartItems()));
                        }
                    }

                } else {
                    getView().setItemsVisible(false);
                }

                // This runs after the availability checks. The matched item moves to the end of
                // the live list, which showComboItems then renders.
                reorderCartItems(aCartSummary.getCartItems());
                getView().showComboItems(aCartSummary, comboResponses, includeGuideline);

                // isFetchingMenu acts as a one-shot latch. The promo message and stored cards are
                // shown at most once for each presenter instance while a store name is set.
                if (!TextUtils.isEmpty(getNavigator().getStoreName())) {
                    if (!isFetchingMenu) {
                        getView().showInfoMessage(((Activity) getNavigator().getActivity()).getString(R.string.promo_applied));
                        getNavigator().showStoredCards();
                        isFetchingMenu = true;
                    }
                }

                onCartSummary(aCartSummary);
            }
        } catch (Exception ex) {
        }
        loadingIndicator.endWork();
    }

    /**
     * A successful payment carrying a redirect token drops the return URL and risk body and sends
     * the token instead. Otherwise the payment is forwarded unchanged, and it may be null.
     */
    public void submitPayment(PendingPayment newActivePayment, boolean isGood) {
        if (isGood && newActivePayment != null && redirectResponse != null && !StringUtils.isNullOrEmpty(redirectResponse.token)) {
            newActivePayment.setReturnUrl(null);
            newActivePayment.setRisBody(null);
            newActivePayment.setToken(redirectResponse.token);
        }

        SaferPayListener saferPayListener = new SaferPayListener(this, paymentPlatform, azurePlatform, newActivePayment, storage, isGood);
        saferPayListener.start();
    }

    /**
     * Returns "" when no store or address is stored, never null from this method itself.
     */
    public String getStoreAddressCountry() {
        ROStore storeInfo = storage.getStoreInfo();
        if (storeInfo != null && storeInfo.getAddress() != null) {
            return storeInfo.getAddress().getCountry();
        }
        return "";
    }

    /**
     * Empty or null input clears the stored card. Malformed JSON throws from Gson and is not
     * caught here.
     */
    public void restoreBankCard(String cardInfo) {
        if (!TextUtils.isEmpty(cardInfo)) {
            bankCardAddBody = new Gson().fromJson(cardInfo, BankCardAddBody.class);
        } else {
            bankCardAddBody = null;
        }
    }

    /**
     * Pays a guest split. A missing cartId is taken from the current summary. Failing that, the
     * contact dialog is shown, the error is reported and the flow stops before any storage
     * changes.
     */
    public void payWithGuestSplits(PaymentPayWithCreditBody paymentPayWithCreditBody) {
        GuestSplitsPaymentInteraction interaction = new GuestSplitsPaymentInteraction(this,
                paymentPlatform, azurePlatform, paymentPayWithCreditBody, storage) {
            @Override
            public void onNext(PaymentPayWithResponse paymentPayWithResponse) {
                if (TextUtils.isEmpty(paymentPayWithResponse.cartId)) {

                    if (cartSummary != null && !TextUtils.isEmpty(cartSummary.getCartId())) {
                        paymentPayWithResponse.cartId = cartSummary.getCartId();
                    } else {
                        getView()
                                .showContactDialog(paymentPayWithResponse.title,
                                        paymentPayWithResponse.messageBody,
                                        paymentPayWithResponse.getChildErrorCode(),
                                        paymentPayWithResponse.errorCode,
                                        true);
                        ApiError apiError;
                        // Delivery orders report against the nearest location id. Pickup orders
                        // report only when store info exists, so a missing store means nothing is
                        // reported.
                        if (CheckoutPresenter.this.getFulfillmentType().equalsIgnoreCase("delivery")) {
                            apiError = new ApiError(-1010,
                                    CART_PAY_STORED_FAILURE,
                                    storage
                                            .getNearestLocationId(), !TextUtils.isEmpty(paymentPayWithResponse.orderNumber) ? paymentPayWithResponse.orderNumber : "");
                            ErrorReporter.reportErrorMessage(apiError);
                        } else {
                            if (CheckoutPresenter.this.getStoreInfo() != null) {
                                apiError = new ApiError(-1010,
                                        CART_PAY_STORED_FAILURE,
                                        CheckoutPresenter.this.getStoreInfo().getLocationId(), !TextUtils.isEmpty(paymentPayWithResponse.orderNumber) ? paymentPayWithResponse.orderNumber : "");
                                ErrorReporter.reportErrorMessage(apiError);
                            }
                        }
                        return;
                    }
                }
                // The pickup time is bound to the cart id, and the local cart is marked empty
                // before payWithCartId continues the flow.
                storage.setCurrentPickupTime(paymentPayWithResponse.cartId, storage.getSelectedPickUpTime());
                storage.setHasItemInCart(false);
                storage.setCartItemsQuantity(0);
                checkOrderStatus(paymentPayWithResponse.cartId, paymentPayWithCreditBody);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().setAllowSubmit(false);
                // Error codes 5020, 5021 and 5022 take the cart-cleanup path: clearing the quote
                // and store for delivery, guest loyalty registration, and cart session teardown.
                // Submit stays disabled in both branches.
                if ((basicResponse.errorCode.equalsIgnoreCase("5020") || basicResponse.errorCode.equalsIgnoreCase("5022") || basicResponse.errorCode.equalsIgnoreCase("5021"))) {
                    getView().setProgressVisible(false);
                    // getFulfillmentType is dereferenced directly here, so a null value would
                    // throw inside this callback.
                    if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                        storage.clearQuoteIdandStoreInfo();
                    }
                    if (UserManager.getInstance().isGuestUser()) {
                        registerGuestInLoyalty();
                    }
                    storage
                            .setDeliveryCountryForToy(storage.getStoreCountry());
                    getView().trackBagAction(storage.getCartSession());
                    storage.clearCartSession();
                    storage.clearLastPickupOrderStoreId();
                } else {
                    Logger.error("Error %s", basicResponse.messageBody);
                    if (getView().isCardValid()) {
                        // Errors are tracked only while the card is valid. Code 24 is tracked as a
                        // warning, and any other code as a payment error.
                        if (basicResponse.errorCode != null && basicResponse.errorCode.equalsIgnoreCase("24")) {
                            CartUtils.trackWarningEvent(getAnalyticsManager(), "payment processing", "payment processing", ORDER_CHECKOUT_PAGE_NAME, basicResponse.messageBody,
                                    basicResponse.getChildErrorCode(), basicResponse.errorCode);
                        } else {
                            trackPaymentError(basicResponse.messageBody, basicResponse.getChildErrorCode(), basicResponse.errorCode, true);
                        }
                    }
                    getView().setProgressVisible(false);
                    getView().showAddressError(basicResponse.title, basicResponse.messageBody);
                    ApiError apiError;

                    if (CheckoutPresenter.this.getFulfillmentType().equalsIgnoreCase("delivery")) {
                        apiError = new ApiError(-1010,
                                CART_PAY_STORED_FAILURE,
                                storage
                                        .getNearestLocationId(), basicResponse.getSerializedResponse());
                        ErrorReporter.reportErrorMessage(apiError);
                    } else {
                        if (CheckoutPresenter.this.getStoreInfo() != null) {
                            apiError = new ApiError(-1010,
                                    CART_PAY_STORED_FAILURE,
                                    CheckoutPresenter.this.getStoreInfo().getLocationId(), basicResponse.getSerializedResponse());
                            ErrorReporter.reportErrorMessage(apiError);
                        }
                    }

                }
            }

            // Session expiry is tracked under the fixed code SECU-8000 with the generic error
            // title, again only when the card is valid.
            @Override
            public void onSessionExpiredError() {
                onUnexpectedError();
                if (getView().isCardValid()) {
                    Context context = (Context) getNavigator().getActivity();
                    trackPaymentError(context.getString(R.string.platform_default_message_unexpected_error_title),
                            "", "SECU-8000", true);
                }
                getView().setProgressVisible(false);
            }
        };
        interaction.start();
    }

    public void startCheckout() {
        checkoutPending = true;
        getNavigator().clearPaymentInfo();
    }

    /**
     * The tracked value gets a "|gift card" suffix only when the promo is valid, and
     * SubwayGiftCard is relabelled "gift card". An empty paymentValue falls back to the selected
     * method's type. PaymentType.valueOf throws for any name not in the enum.
     */
    public void selectPaymentType(String paymentText, String paymentValue) {
        fulfillmentNotes = paymentText;
        String value = "";
        if (getView().isPromoCodeValid()) {
            value = (paymentValue.equalsIgnoreCase("SubwayGiftCard") ? "gift card" : paymentValue) + "|gift card";
        }

        trackPaymentSelection(TextUtils.isEmpty(paymentValue) ? PaymentHelper.getPaymentType(selectedPaymentMethod) : PaymentType.valueOf(paymentValue), value, getView().isTermsAccepted());
    }

    public void payWithCreditCard(PaymentPayWithCreditBody body) {
        SubmitPaymentListener listener = new SubmitPaymentListener(this, paymentPlatform, azurePlatform, body, storage);
        listener.start();
    }

    /**
     * Only a Canadian store yields CAD. Every other or null country yields USD, e.g. 5.0 →
     * "<formatted> CAD" for "CA".
     */
    public String formatPrice(Double aPrice) {
        String price = "";
        String country = storage.getStoreCountry();
        if (country != null && country.equalsIgnoreCase("CA")) {
            price = String.format("%s CAD", CurrencyFormatter.formatCurrency(aPrice));
        } else {
            price = String.format("%s USD", CurrencyFormatter.formatCurrency(aPrice));
        }
        return price;
    }

    /**
     * Before redeeming, checks that the store offers this voucher. An empty promo list shows the
     * offer with the location-not-supported text and tracks a promo error.
     */
    public final void applyVoucherOffer(String code, final VoucherInquiryResponse.OffersList offer) {
        List<String> couponList = new ArrayList<>();
        couponList.add(offer.getOfferId());
        GetStorePromosInteraction interaction = new GetStorePromosInteraction(this, orderPlatform, storage.getStoreId(), couponList) {
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().dismissDialog();
                getView().showCouponError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "bag", "bag", basicResponse);
            }

            @Override
            public void onNext(FindLocationsROResponse aFindLocationsROResponse) {
                if (aFindLocationsROResponse.getAvailableStorePromos() != null && !aFindLocationsROResponse.getAvailableStorePromos().isEmpty()) {
                    CheckoutPresenter.this.applyPromoCode(code, offer);
                } else {
                    getView().dismissDialog();
                    getView()
                            .showVoucherOffers(vanityCodeError != null && vanityCodeError
                                            .getLocationNotSupporting() != null
                                            ? vanityCodeError.getLocationNotSupporting() : "",
                                    code,
                                    offer.getOfferDetailedDescription(),
                                    offer);
                    trackPromoError(code, vanityCodeError != null && vanityCodeError
                            .getLocationNotSupporting() != null
                            ? vanityCodeError.getLocationNotSupporting() : "", "");
                }
            }

        };
        interaction.start();
    }

    /**
     * Moves at most one matching item, the one findCartItem returns, to the end. The list must be
     * mutable.
     */
    public final void reorderCartItems(List<OrderFreshCartSummaryResponse.CartItem> cartItems) {
        OrderFreshCartSummaryResponse.CartItem cartItem =
                CartUtils.findCartItem(cartItems, storage, null);
        if (cartItem != null) {
            cartItems.remove(cartItem);
            cartItems.add(cartItem);
        }
    }

    /**
     * The same pickup time is written to both the order and loyalty acquisition slots.
     */
    public void setPickupTime(String aPickupTime) {
        storage.setSelectedPickUpTime(aPickupTime);
        storage.setSelectedPickUpTimeInLoyaltyAcquisition(aPickupTime);
    }

    /**
     * Same token substitution as SubmitPayment, but always treated as success. activePayment may
     * still be null when passed on.
     */
    public void submitRedirectPayment() {
        if (activePayment != null
                && redirectResponse != null && !StringUtils.isNullOrEmpty(redirectResponse.token)) {
            activePayment.setReturnUrl(null);
            activePayment.setRisBody(null);
            activePayment.setToken(redirectResponse.token);
        }
        SaferPayListener saferPayListener = new SaferPayListener(this, paymentPlatform,
                azurePlatform, activePayment, storage, true);
        saferPayListener.start();
    }

    public void trackDriverTipAmount(String amount) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("driver tip amount").addPageName(ORDER_CHECKOUT_PAGE_NAME)
                .addSection(ORDER_CHECKOUT_PAGE_NAME).setActionCTAPageName(ORDER_CHECKOUT_PAGE_NAME)
                .setActionCTAName(amount), 1);
    }

    /**
     * The certificate count is committed only once the purchase succeeds, using the value computed
     * during the last applyCartSummary.
     */
    public void onPurchaseMade(String locationName) {
        storage.setLastAvailableCertificateCount(cartItemCount3);
        incrementPlaceOrderCounter();
        resetGuestLookupTimestamp();
        ApptentiveHelper.engage((Context) getNavigator().getActivity(), "madePurchase");
        getNavigator().showLocationName(locationName);
    }

    /**
     * European stores pay Google Pay through SaferPay with the success flag false. Others use the
     * standard submit listener.
     */
    public final void payWithGooglePay(PaymentPayWithGooglePayBody body) {
        getNavigator().setTipText("google pay");
        if (isEuropeanStore()) {
            SaferPayListener saferPayListener = new SaferPayListener(this, paymentPlatform, azurePlatform, body, storage, false);
            saferPayListener.start();
        } else {
            SubmitPaymentListener listener = new SubmitPaymentListener(this, paymentPlatform, azurePlatform, body, storage);
            listener.start();
        }
    }

   public boolean loadTendersError;


   /**
    * Returns the generic toy IDs for the store's country, falling back to the US list.
    *
    * @return list of toy ID
    */
   public List<String> getGenericToyIds() {
      Context context = (Context) getNavigator().getActivity();
      // US and CA are matched against string resources and the other countries against literal
      // codes. Any country with no match falls back to the US toy list.
      if (storage.getStoreCountry().equalsIgnoreCase(context.getString(R.string.preview_cydero_card_amount_currency_us))) {
         return storage.getGenericToyMapping().getUsGenericToyIDs();
      } else if (storage.getStoreCountry().equalsIgnoreCase(context.getString(R.string.preview_cydero_card_amount_currency_ca))) {
         return storage.getGenericToyMapping().getCaGenericToyIDs();
      } else if (storage.getStoreCountry() != null
          && storage.getStoreCountry().equalsIgnoreCase("FI")) {
         return storage.getGenericToyMapping().getFiGenericToyIDs();
      } else if (storage.getStoreCountry() != null
          && storage.getStoreCountry().equalsIgnoreCase("IE")) {
         return storage.getGenericToyMapping().getIeGenericToyIDs();
      } else if (storage.getStoreCountry() != null
          && storage.getStoreCountry().equalsIgnoreCase("GB")) {
         return storage.getGenericToyMapping().getGbGenericToyIDs();
      } else if (storage.getStoreCountry() != null
          && storage.getStoreCountry().equalsIgnoreCase("DE")) {
         return storage.getGenericToyMapping().getDeGenericToyIDs();
      } else {
         return storage.getGenericToyMapping().getUsGenericToyIDs();
      }
   }

   public void trackEmptyBagAction(String bagAction) {

      // The tracking label is lowercased with the default locale, while the CTA name uses
      // Locale.ROOT.
      AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
          .setTrackingLabel(bagAction.toLowerCase())
          .addPageName("empty bag")
          .addSection("bag")
          .setActionCTAPageName("bag")
          .setActionCTAName(bagAction.toLowerCase(Locale.ROOT));

      // Every analytics call in this class passes 1 as the second argument to track.
      analyticsManager.track(builder, 1);

   }

   public void retryGooglePay() {
      if (googlePayBody != null && redirectResponse != null && !StringUtils.isNullOrEmpty(redirectResponse.token)) {
         // Clear the original payment params
         googlePayBody.setReturnUrl(null);
         googlePayBody.setRisBody(null);
         googlePayBody.setPaymentMethod(null);

         // Retry with the redirect token
         googlePayBody.setToken(redirectResponse.token);

         getNavigator().setTipText("google pay");
         new SaferPayListener(this, paymentPlatform, azurePlatform, googlePayBody, storage, true).start();
      }
   }

   public final void loadTenders() {
      loadingIndicator.beginWork();
      new GetTendersInteraction(this, paymentPlatform, azurePlatform) {
         @Override public void onNext(TendersResponse tendersResponse) {
            loadingIndicator.endWork();
            if (tendersResponse != null) {
               // The store id is stamped onto the response before it is stored, which ties the
               // saved tenders to the current store.
               tendersResponse.setStoreIdForTenders(storage.getStoreId());
               allowedTenders = tendersResponse.getTenders();
               storage.setTenderInfo(tendersResponse);

               // The fee is fetched only when paymentMethodsResponse is null or the navigator
               // reports payment methods. The success, platform error and session expiry branches
               // all apply this same rule.
               if (paymentMethodsResponse == null || getNavigator().hasPaymentMethods()) {
                  loadPaymentMethods();
               }
            }
         }

         @Override public void onPlatformError(BasicResponse response) {
            // Only a platform error sets loadTendersError. Session expiry falls back to the
            // default tenders without setting it.
            loadTendersError = true;
            loadingIndicator.endWork();
            // On failure the default tenders are used, so checkout can still show payment options.
            allowedTenders = TendersResponse.DEFAULT_TENDERS;
            if (paymentMethodsResponse == null || getNavigator().hasPaymentMethods()) {
               loadPaymentMethods();
            }
         }

         @Override public void onSessionExpiredError() {
            loadingIndicator.endWork();
            allowedTenders = TendersResponse.DEFAULT_TENDERS;
            if (paymentMethodsResponse == null || getNavigator().hasPaymentMethods()) {
               loadPaymentMethods();
            }
         }
      }.start();
   }

   /**
    * Empty bag Analytics
    */
   public void trackEmptyBagState() {
      analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
          .setTrackingLabel("empty bag")
          .addPageName("empty bag")
          .addSection("bag"), 1);
   }

   public void trackAddGiftCard() {
      analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
          .setTrackingLabel("add gift card")
          .setActionCTAPageName("order checkout")
          .setActionCTAName("add gift card")
          .addAnalyticsDataPoint("fwhtrk.orderType",
              storage.getFulfillmentTypeForAnalytics())
          .addPageName("order checkout")
          .addSection("order checkout"), 1);
   }

   public void addItemToCart(FreshOrderPickupCartBody body) {
      // Submit is enabled before the request starts. Every failure path except a region mismatch
      // turns it off again.
      getView().setAllowSubmit(true);

      // Without a body, clear the cart with an empty item list
      if (body == null) {
         // A null body means "clear the cart": the clear flag is set and the add list is empty.
         // Pricing scheme and fulfillment type come from storage. The body is saved as the update
         // request before it is sent.
         body = new FreshOrderPickupCartBody();
         body.setClear(true);
         body.setPricingScheme(storage.getPricingScheme());
         body.setFulfillmentType(storage.getFulfillmentType());
         FreshItems items = new FreshItems();
         items.setAdd(new ArrayList<>());

         body.setFreshItems(items);
         storage.setUpdateCartRequestBody(body);
      }

      new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), body, storage, null) {
         @Override public void onItemAdded(OrderFreshCartSummaryResponse response) {
            CartUtils.saveCartResponse(storage, response);
            getView().showLoyaltyBanner();
         }

         @Override public void onPlatformError(BasicResponse error) {
            // A region mismatch is resolved by rebuilding the cart for the current fulfillment
            // rather than by showing an error. Each call site passes its own number to
            // UpdateCartData (24 here, 53 and 54 in the removal paths).
            if (CartUtils.isRegionMismatch(error, storage)) {
               CartUtils.updateCartForFulfillment(
                   new UpdateCartData(
                       (Activity) getNavigator().getActivity(),
                       storage, orderPlatform, azurePlatform, 24, presenter,
                       getView().getProgressDialog()));
            } else {
               getView().setAllowSubmit(false);
               // Submit stays disabled either way. The error is shown and tracked only when the
               // message body is non-empty.
               if (error != null && !TextUtils.isEmpty(error.messageBody)) {
                  getView().showError(error.title, error.messageBody);
                  CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", error);
               }
            }
         }

         @Override public void onSessionExpiredError() {
            getView().setAllowSubmit(false);
            Context context = (Context) getNavigator().getActivity();
            getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
         }
      }.start();
   }

   public void submitPayment(PaymentMethod paymentMethod, ContactInfo contactInfo, String phone) {
      String paymentID = paymentMethod.getPaymentId();
      // The gift card check runs first. After that, a payment id of "0" selects the Google Pay
      // path, and any other id is treated as a stored card.
      if (PaymentHelper.isObleBex(paymentMethod)) {
         payWithGiftCard(paymentID, contactInfo);
      } else if (paymentMethod.paymentId.equalsIgnoreCase("0")) { //paywithgoogle
         String currency = CurrencyFormatter.currencyCodeForStore();

         googlePayBody = new PaymentPayWithGooglePayBody();
         Amount amount = new Amount();
         amount.setCurrency(currency);
         // If the cart has no totals, the amount sent is 0.0.
         amount.setValue(cartSummary.getTotals() != null ? cartSummary.getTotals().getTotal() : 0.0);

         com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentMethod googlePayMethod = new com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.googlepay.PaymentMethod();
         googlePayMethod.setType("paywithgoogle");
         googlePayMethod.setGooglePayToken(getView().getPaymentToken());

         ContactInfo body = new ContactInfo();
         body.setDevicePushToken(getDeviceIdOrEmpty());
         if (contactInfo != null) {
            body.setEmail(contactInfo.getEmail());
            body.setFirstName(contactInfo.getFirstName());
            body.setLastName(contactInfo.getLastName());
            body.setPhone(contactInfo.getPhone());
         } else {

            body.setEmail(storage.getAccountProfileEmail());
            body.setFirstName(storage.getAccountProfileFirstName());
            body.setLastName(storage.getAccountProfileLastName());
            // Without an account profile the phone is sent as "". Otherwise the phone passed in is
            // used.
            body.setPhone((storage.getAccountProfile() == null) ? "" : phone);

            // A guest id is attached only when contact info is absent and the session has a
            // profile.
            if (storage.getSession() != null && storage.getSession().getProfile() != null) {
               body.setGuestId(storage.getSession().getProfile().guestId);
            }
         }

         // For a logged-in user at a European store, the profile email and name replace any
         // supplied contact info. The phone is kept.
         if (isEuropeanStore() && isUserLoggedIn()) {
            body.setEmail(storage.getAccountProfileEmail());
            body.setFirstName(storage.getAccountProfileFirstName());
            body.setLastName(storage.getAccountProfileLastName());
         }

         googlePayBody.setAmount(amount);
         googlePayBody.setCartID(storage.getCartSession());
         googlePayBody.setContactInfo(body);
         googlePayBody.setPaymentMethod(googlePayMethod);
         googlePayBody.setRisBody(getView().buildRiskInfo(cartSummary));
         // The address is set only when the view supplies one.
         if (getView().getGpayAddress() != null) {
            googlePayBody.setAddressInfo(getView().getGpayAddress());
         }

         if (isEuropeanStore()) {
            // European stores also get a return URL. A null or empty contact phone is normalised
            // to "" before sending.
            googlePayBody.setReturnUrl("https://scheme.orders.example");
            if (googlePayBody != null && googlePayBody.getContactInfo() != null) {
               String gPayPhoneNo;
               gPayPhoneNo = !StringUtils.isNullOrEmpty(googlePayBody.getContactInfo().getPhone()) ? googlePayBody.getContactInfo().getPhone() : "";
               googlePayBody.getContactInfo().setPhone(gPayPhoneNo);
            }
         }
         payWithGooglePay(googlePayBody);
      } else {
         payWithStoredCard(paymentID, getNavigator().getPaymentLabel(paymentMethod), contactInfo);
      }
   }

   public void removeCartItem(OrderFreshCartSummaryResponse.CartItem cartItem, RemoveCartItemRequest request) {
      getView().setAllowSubmit(true);

      // A fresh request is built to delete only this item's id. A request passed in by the caller
      // replaces it unchanged.
      RemoveCartItemRequest removeRequest = new RemoveCartItemRequest();
      if (request == null) {
         RemoveCartItemRequest.Items items = removeRequest.new Items();
         List<String> deleteItems = new ArrayList<>();
         deleteItems.add(cartItem.getId());
         items.setDeleteItems(deleteItems);
         removeRequest.setItems(items);

      } else {
         removeRequest = request;
      }

      new RemoveCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), removeRequest) {
         @Override public void onNext(OrderFreshCartSummaryResponse cartSummary) {
            // Utensil requested is set before the response is saved, on every successful removal.
            setUtensilRequested(true);
            CartUtils.saveCartResponse(storage, cartSummary);
            // The category mapping is looked up and its category id read, but the result is not
            // kept.
            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
               ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.getProductId());
               if (productCategoryMapping != null) {
                  productCategoryMapping.getCategoryId();
               }
            }

            // Removal is tracked using the unit price and quantity of the item as it was before
            // removal.
            trackRemovedItem(cartItem.getUnitPrice(), cartItem.getQuantity(), cartItem, false, false, false, null);
            // A single remaining item that matches is removed as well
            if (cartSummary.getCartItems().size() == 1 && CartUtils.findCartItem(cartSummary.getCartItems(), storage, null) != null) {
               removeCartItem(cartSummary.getCartItems().get(0), null);
            } else {
               onCartLoaded(cartSummary, false, false, false);
               // Once the cart is empty, the product filtering offer is cleared and the checkout
               // state is refreshed. Leftover items keep both as they are.
               if (cartSummary.getCartItems().isEmpty()) {
                  storage.clearProductFilteringOffer();
                  CheckoutPresenter.this.refreshCheckoutState();
               }
            }
         }

         @Override public void onPlatformError(BasicResponse error) {
            if (CartUtils.isRegionMismatch(error, storage)) {
               CartUtils.updateCartForFulfillment(
                   new UpdateCartData(
                       cartItem, request,
                       (Activity) getNavigator().getActivity(),
                       storage, orderPlatform, azurePlatform, 53, presenter,
                       getView().getProgressDialog()));
            } else {
               Logger.log("Remove fail");
               CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", error);
               handleCartError(error, "ITEM_REMOVE_FAILED");
            }
         }

         @Override public void onSessionExpiredError() {
            // Session expiry during a removal goes through the shared session reset rather than an
            // inline error.
            handleSessionReset();
         }
      }.start();
   }

  /**
   * Unlike resetCartLocally, this clears both cart sessions, resets the view and shows the loading
   * state, but leaves tips untouched.
   */
  public void clearCart() {
    storage.clearCartSessionFromCheckout();
    storage.clearCartSession();
    storage.setHasItemInCart(false);
    storage.setCartItemsQuantity(0);
    getView().resetCart();
    showLoadingState();
  }

   /**
    * This variant sends the caller's request as given, without building a delete list. It does not
    * touch the submit state or repeat the removal of a last matching item.
    */
   public void removeCartItemFromSummary(OrderFreshCartSummaryResponse.CartItem cartItem, RemoveCartItemRequest request) {
      new RemoveCartItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), request) {
         @Override public void onNext(OrderFreshCartSummaryResponse cartSummary) {
            CartUtils.saveCartResponse(storage, cartSummary);
            onCartLoaded(cartSummary, false, false, false);
            if (storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
               ProductCategoryMapping productCategoryMapping = storage.getProductCategoryMapping().get(cartItem.getProductId());
               productCategoryMapping.getCategoryId();
            }
            List<String> pizzaItemsNameList = storage.getBuildTypesName();
            // Breakfast wording is stripped from the product name before tracking, except for
            // Flatizza items. This rewrites cartItem.productName itself.
            if (!cartItem.productName.contains("Flatizza")) {
               cartItem.productName = CartUtils.removeProductNameWithBreakfast(pizzaItemsNameList, cartItem.productName);
            }
            trackRemovedItem(cartItem.getUnitPrice(), cartItem.getQuantity(), cartItem, false, false, false, null);
         }

         @Override public void onPlatformError(BasicResponse error) {
            if (CartUtils.isRegionMismatch(error, storage)) {
               CartUtils.updateCartForFulfillment(
                   new UpdateCartData(cartItem, request,
                       (Activity) getNavigator().getActivity(),
                       storage, orderPlatform, azurePlatform, 54, presenter,
                       getView().getProgressDialog()));
            } else {
               Logger.log("Remove fail");
               CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", error);
               handleCartError(error, "ITEM_REMOVE_FAILED");
            }
         }

         @Override public void onSessionExpiredError() {
            handleSessionReset();
         }
      }.start();
   }

   public void applyVoucher(String voucherCode) {
      setUtensilRequested(true);
      new GetVoucherInquiryInteraction(this, snaplogicPlatform, azurePlatform, voucherCode) {
         @Override public void onNext(VoucherInquiryResponse suggestedVoucher) {
            // The response is ignored silently when there is no offer or the status is not
            // "success". An "active" offer is applied only when both the offer id and the store id
            // are non-empty. An "inactive" offer shows the code-expired message. Any other offer
            // status does nothing.
            if (suggestedVoucher.getOffer() == null || !suggestedVoucher.getStatus().equalsIgnoreCase("success")) {
               return;
            }
            if (suggestedVoucher.getOffer() != null) {
               if (suggestedVoucher.getOffer().getOfferStatus() != null) {
                  if (suggestedVoucher.getOffer().getOfferStatus().equalsIgnoreCase("active")) {
                     VoucherInquiryResponse.OffersList offer = suggestedVoucher.getOffer();
                     String offerId = suggestedVoucher.getOffer().getOfferId();
                     if (!(offerId == null || offerId.isEmpty())) {
                        if (!TextUtils.isEmpty(getStorage().getStoreId())) {
                           applyVoucherOffer(voucherCode, offer);
                        }
                     }
                  } else if (suggestedVoucher.getOffer().getOfferStatus().equalsIgnoreCase("inactive")) {
                     getView().dismissDialog();
                     // A null expired message or a null description is shown as "" instead.
                     getView().showDeliveryError(
                         vanityCodeError != null && vanityCodeError.getCodeExpired() != null ? vanityCodeError
                             .getCodeExpired() : "",
                         suggestedVoucher.getOffer().getOfferDetailedDescription() != null ? suggestedVoucher.getOffer()
                             .getOfferDetailedDescription() : "");
                     trackPromoError(voucherCode,
                         vanityCodeError != null && vanityCodeError.getCodeExpired() != null ? vanityCodeError
                             .getCodeExpired() : "", "");
                  }
               }
            }
         }

         @Override public void onPlatformError(BasicResponse error) {
            // The dialog is dismissed before the null check, so a null error still closes it.
            getView().dismissDialog();
            if (error == null) return;
            // DOFF-3008 and DOFF-3020 show the invalid-code message and track the error code
            // parsed from the HTTP body. Every other error shows the platform title and message.
            if (error.errorCode != null && (error.errorCode.equalsIgnoreCase("DOFF-3008")
                || error.errorCode.equalsIgnoreCase("DOFF-3020"))) {
               VoucherInquiryErrorResponse errorResponse = new GsonBuilder().create().fromJson(error.httpBody, VoucherInquiryErrorResponse.class);
               getView().showPhone(vanityCodeError != null && vanityCodeError.getInvalidCode() != null
                   ? vanityCodeError.getInvalidCode() : "");
               trackPromoError(voucherCode, vanityCodeError != null
                       && vanityCodeError.getInvalidCode() != null
                   ? vanityCodeError.getInvalidCode() : "", errorResponse.getDetail().getMessage().getStatus().getErrorCode());
            } else {
               getView().showCouponError(error.title, error.messageBody);
               CartUtils.trackErrorResponse(analyticsManager, "bag",
                   "bag", error);
            }
         }

         @Override public void onSessionExpiredError() {
            getView().dismissDialog();
            // On session expiry during voucher entry the cart session is cleared and the stored
            // item count is set to 0.
            clearCart();
            Context context = (Context) getNavigator().getActivity();
            getView().showCouponError(context.getString(R.string.default_error_title),
                context.getString(R.string.platform_default_message_unexpected_error_title));
         }
      }.start();
   }

   public void trackMenuOverview() {
      analyticsManager.track(new AnalyticsDataModelBuilder().setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
          .setTrackingLabel("menu:overview")
          .addPageName("menu:overview")
          .addSection("menu"), 1);
   }
    public int selectedIndex2 = -1;

    /**
     * Resets the stored cart session, the has-items flag and the item count together, so nothing
     * later reads a count for a session that is gone.
     */
    public void clearStoredCart() {
        storage.clearCartSession();
        storage.setHasItemInCart(false);
        storage.setCartItemsQuantity(0);
        getNavigator().hideKeyboard();
    }

    /**
     * Removes the given items from the server cart, then updates the stored count, sends removal
     * analytics and refreshes or closes the bag view, depending on the flags.
     */
    public void removeCartItems(final ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems, final boolean isFinalRemoval, final boolean isBannerShown,
                                final boolean isCheckoutFlow, final OrderFreshCartSummaryResponse cartSummary, final boolean outOfStock,
                                final boolean showModal, RemoveCartItemRequest removeCartItemRequest) {
        // A request passed in is sent as it is, and cartItems is then used only for the local
        // count and analytics. With a null request, one is built from the ids of cartItems.
        RemoveCartItemRequest removeCartItemRequest1 = new RemoveCartItemRequest();
        // Submit is allowed again before the call is made. A final removal turns it off once the
        // response arrives.
        getView().setAllowSubmit(true);
        if (removeCartItemRequest == null) {
            final RemoveCartItemRequest.Items items = removeCartItemRequest1.new Items();
            final List<String> removeList = new ArrayList<>();
            for (final OrderFreshCartSummaryResponse.CartItem item : cartItems) {
                removeList.add(item.getId());
            }
            items.setDeleteItems(removeList);
            removeCartItemRequest1.setItems(items);
        } else {
            removeCartItemRequest1 = removeCartItemRequest;
        }
        new RemoveCartItemInteraction(this, orderPlatform, azurePlatform,
                storage.getCartSession(), removeCartItemRequest1) {
            @Override
            public void onNext(final OrderFreshCartSummaryResponse response) {
                for (final OrderFreshCartSummaryResponse.CartItem cartItem : cartItems) {
                    if (CheckoutPresenter.this.storage.getProductCategoryMapping().containsKey(cartItem.getProductId())) {
                        ProductCategoryMapping mapping = CheckoutPresenter.this.storage.getProductCategoryMapping().get(cartItem.getProductId());
                        if (mapping != null) {
                            int categoryId = mapping.getCategoryId();
                        }
                    }
                    // An exception here is ignored, so one bad item does not stop the count update
                    // or analytics for the rest.
                    try {
                        int quantity = cartItem.getQuantity();
                        // Each item's quantity comes off the stored count. For example, a stored
                        // count of 5 less a quantity of 2 leaves 3. The result is capped at 99,
                        // but nothing stops it going below zero.
                        int cartItemsQuantity = CheckoutPresenter.this.storage.getCartItemsQuantity() - quantity;
                        CheckoutPresenter.this.storage.setCartItemsQuantity(Math.min(cartItemsQuantity, 99));
                    } catch (Exception e) {
                    }

                    List<String> breadTypesName = CheckoutPresenter.this.storage.getBuildTypesName();
                    // Names containing "Flatizza" are kept. Other names are rewritten in place on
                    // the item, so every later use of productName, including the analytics below,
                    // sees the shortened name.
                    if (!cartItem.productName.contains("Flatizza")){
                        String removeProductWithoutBreakfast = CartUtils.removeProductNameWithBreakfast(breadTypesName, cartItem.productName);
                        cartItem.productName = removeProductWithoutBreakfast;
                    }
                    // Per-item tracking runs only when the banner is shown for a removal that is
                    // not out of stock. Out-of-stock removals are reported in one batch below.
                    if (isBannerShown && !outOfStock)
                        trackRemovedItem(cartItem.getUnitPrice(), cartItem.getQuantity(), cartItem, isBannerShown, isCheckoutFlow, outOfStock,null);
                }
                // The batch event is sent only when the out-of-stock modal is involved.
                if (outOfStock && showModal) {
                    addRemovedItemAnalytics(cartItems, outOfStock);
                }

                // Without a banner, one summary event covers the whole removal, and the refresh
                // spinner is stopped here.
                if (!isBannerShown) {
                    trackCartItemRemoved(cartSummary, isCheckoutFlow, outOfStock);
                    CheckoutPresenter.this.getView().setRefreshing(false);
                }

                if (isFinalRemoval) {
                    // The cart counts as empty only when the number of removed items equals the
                    // number of items in the stored summary. The ids are not compared.
                    if (CheckoutPresenter.this.cartSummary.getCartItems().size() == cartItems.size()) {
                        storage.setHasItemInCart(false);
                    }
                    CheckoutPresenter.this.getView().setAllowSubmit(false);
                    showLoadingState();
                } else{
                    // A partial removal redraws the bag from the server's new summary.
                    onCartLoaded(response, false, false, false);
                }
            }

            // Builds one product entry per removed item and sends them together as a single remove
            // event.
            public final void addRemovedItemAnalytics(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems, boolean outOfStock) {
                final List<String> products = new LinkedList<>();
                Context context = (Context) CheckoutPresenter.this.getNavigator().getActivity();
                for (final OrderFreshCartSummaryResponse.CartItem cartItem : cartItems) {
                    final int quantity = cartItem.getQuantity();
                    final double extraPrice = cartItem.getUnitPrice();
                    String category = "";
                    int categoryId = 0;
                    if(CheckoutPresenter.this.storage.getProductCategoryMapping().containsKey(cartItem.getProductId())){
                        ProductCategoryMapping mapping = CheckoutPresenter.this.storage.getProductCategoryMapping().get(cartItem.getProductId());
                        if (mapping != null) {
                            categoryId = mapping.getCategoryId();
                        }
                    }
                    String productId = cartItem.getProductId();

                    String rawProductName = cartItem.getProductName();
                    // Commas in names become "/" because the entries are joined with commas below,
                    // and a stray comma would split one product into two.
                    String modifiedProductName = rawProductName.contains(",") ? rawProductName.replace(",", "/") : rawProductName;
                    List<String> breadTypesName = CheckoutPresenter.this.storage.getBuildTypesName();
                    String productName = CartUtils.removeProductNameWithBreakfast(breadTypesName, modifiedProductName);
                    if (!productName.contains("Flatizza")) {
                        productName = CartUtils.removeProductNameWithBreakfast(breadTypesName, productName);
                    }
                    category = CartUtils.getCategoryName(CheckoutPresenter.this.storage, categoryId);
                    if(category.isEmpty() && CheckoutPresenter.this.storage.getQuickaddonName() != null) {
                        if(((Context) CheckoutPresenter.this.getNavigator().getActivity()).getString(R.string.quick_add_on_category_name).equalsIgnoreCase(CheckoutPresenter.this.storage.getQuickaddonName())){
                            category = CheckoutPresenter.this.getStorage().getQuickaddonName();
                        }
                    }

                    String sourceType = "";
                    if(cartItem.getAnalytics() != null && cartItem.getAnalytics().getSourceType() != null) {
                        sourceType = cartItem.getAnalytics().getSourceType();
                    }
                    if (!sourceType.isEmpty()){
                        if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                            // For reward items, the first option's name is reported instead of the
                            // product name.
                            if (sourceType.equalsIgnoreCase("rewards")) {
                                productName = cartItem.getOptions().get(0).getOptionName();
                            }
                        }
                    }
                    ArrayList<String> protein = new ArrayList<>();
                    String cheese = "n/a";
                    ArrayList<String> vegetables = new ArrayList<>();
                    ArrayList<String> sauce = new ArrayList<>();
                    ArrayList<String> seasonings = new ArrayList<>();
                    ArrayList<String> pasta = new ArrayList<>();
                    ArrayList<String> breakfastEgg = new ArrayList<>();
                    ArrayList<String> options = new ArrayList<>();
                    String bread = "n/a";
                    String breadPrepStyle = "n/a";
                    Boolean isToasted = false;
                    Boolean isGrilled = false;
                    double optionPrice = 0.0;
                    StringBuilder prodExtra = new StringBuilder();
                    List<CartOption> optionsList = cartItem.getOptions();
                    if(!CollectionUtils.isNullOrEmpty(optionsList)) {
                        for (CartOption option : optionsList) {
                            String modifierGrpId = option.getModifierGrpId() != null ? option.getModifierGrpId() : "";
                            if (modifierGrpId.contentEquals("Protein")) {
                                protein.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Cheese")) {
                                cheese = option.getOptionName().toLowerCase();
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Vegetable")) {
                                vegetables.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Sauce")) {
                                sauce.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Seasonings")) {
                                seasonings.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Pasta")) {
                                pasta.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Egg")) {
                                breakfastEgg.add(option.getOptionName().toLowerCase());
                                options.add(option.getOptionName());
                            } else if (modifierGrpId.contentEquals("Extra")) {
                                String optionName = option.getOptionName();
                                prodExtra.append("_").append(optionName.contains(",") ? optionName.replace(",", "/") : optionName);
                                optionPrice = optionPrice + option.getUnitPrice();
                            } else if (modifierGrpId.contentEquals("Bread")) {
                                bread = option.getOptionName().toLowerCase();
                                breadPrepStyle = "Regular";
                            } else {
                                options.add(option.getOptionName());
                            }
                            if (!isToasted && option.getOptionName().equalsIgnoreCase("Toasted")) {
                                isToasted = true;
                            }
                            if (!isGrilled && option.getOptionName().equalsIgnoreCase("Grilled")) {
                                isGrilled = true;
                            }
                            // Every option's lowercase name is added here whatever its group, so
                            // options from named groups appear twice.
                            options.add(option.getOptionName().toLowerCase());
                        }
                        // For example, bread "italian" with a Toasted option becomes "Toasted
                        // italian" with style "Toasted". Both are lowercased when written.
                        if (isGrilled && isToasted) {
                            bread = "grilled and toasted " + bread;
                            breadPrepStyle = "grilled and toasted";
                        } else if (isToasted) {
                            bread = "Toasted " + bread;
                            breadPrepStyle = "Toasted";
                        } else if (isGrilled) {
                            bread = "Grilled " + bread;
                            breadPrepStyle = "Grilled";
                        }
                    }
                    String productBreadSize = CartUtils.findMatchingId(CheckoutPresenter.this.storage.getBreadTypesName(), cartItem.getProductName().toUpperCase(Locale.ROOT));
                    if (cartItem.getOptions() != null && !cartItem.getOptions().isEmpty()) {
                        // Integer.parseInt throws on a non-numeric class group id, and nothing
                        // here catches it. Sides, drinks and cookies report their first option's
                        // name.
                        if (!TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.isSidesCategory(CheckoutPresenter.this.storage, Integer.parseInt(cartItem.productClassGroupID))) {
                            productName = cartItem.getOptions().get(0).getOptionName();
                        } else if (!TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.matchesDrinkCount(CheckoutPresenter.this.storage, Integer.parseInt(cartItem.productClassGroupID))) {
                            productName = cartItem.getOptions().get(0).getOptionName();
                        } else if (!TextUtils.isEmpty(cartItem.productClassGroupID) && CartUtils.isCookiesCategory(CheckoutPresenter.this.storage, Integer.parseInt(cartItem.productClassGroupID))) {
                            productName = cartItem.getOptions().get(0).getOptionName();
                        }
                    }
                    bread = bread != null && bread.contains(",") ? bread.replace(",", "/") : bread;

                    StringBuilder comboProduct = new StringBuilder();
                    StringBuilder comboProductPr = new StringBuilder();
                    double comboPricePr = 0.0;
                    double comboPrice = 0.0;
                    OrderFreshCartSummaryResponse.Combo combo = cartItem.getCombo();
                    if (combo != null) {
                        double totalUpCharge = 0.0;
                        try {
                            // The up-charges are summed first, because every combo price below is
                            // the bundled price plus the total. For example, bundled 2.00 with
                            // up-charges 0.50 and 0.25 gives 2.75.
                            for (int index = 0; index < combo.getComboItems().size(); index++) {
                                totalUpCharge += combo.getComboItems().get(index).getUpCharge();
                            }
                            for (int i = 0; i < combo.getComboItems().size(); i++) {
                                // Combo items of PR stores are reported in their own fields
                                String productNameCombo = "";
                                if (combo.getComboItems().get(i).getCartOptions() != null) {
                                    // This reads the first option, so a non-null option list is
                                    // assumed to be non-empty.
                                    productNameCombo = combo.getComboItems().get(i).getCartOptions().get(0).getOptionName();
                                } else {
                                    productNameCombo = combo.getComboItems().get(i).getProductName();
                                }
                                // PR stores fill only the Pr fields, so comboPrice stays 0 for
                                // them. An exception inside the loop is ignored and keeps whatever
                                // was built so far.
                                if (CheckoutPresenter.this.storage.getStoreCountry().equalsIgnoreCase("PR")) {
                                    comboPricePr = combo.getBundledPrice() + totalUpCharge;
                                    comboProductPr.append("_").append(productNameCombo);
                                } else {
                                    comboPrice = combo.getBundledPrice() + totalUpCharge;
                                    comboProduct.append("_").append(productNameCombo);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Combo names have commas replaced with "." for the same reason product names
                    // do: commas separate entries.
                    comboProduct = comboProduct.toString().contains(",") ? new StringBuilder(comboProduct.toString().replace(",", ".")) : comboProduct;

                    // A positive line price is multiplied by the quantity. Otherwise the price is
                    // rebuilt from its parts. For example, unit 5.00, extras 1.00 and combo 2.75
                    // at quantity 2 give 17.50.
                    double lineItemPrice = cartItem.getLineItemPrice() > 0 ? cartItem.getLineItemPrice() * cartItem.getQuantity() : (extraPrice + optionPrice + comboPrice) * cartItem.getQuantity();

                    String analyticsName = CartUtils.getSourceTypeLabel(cartItem, category.toLowerCase());
                    String subCategoryName = (cartItem.getAnalytics() != null && cartItem.getAnalytics().getSubCategoryName() != null) ? cartItem.getAnalytics().getSubCategoryName() : "n/a";
                    String comboSource = (cartItem.getAnalytics() != null && cartItem.getAnalytics().getComboSource() != null) ? cartItem.getAnalytics().getComboSource() : "n/a";
                    // Quick add-on and upsell items use the second format: quantity 1, unit price
                    // only, and "n/a" for every build field.
                    if (!analyticsName.equalsIgnoreCase(((Context) CheckoutPresenter.this.getNavigator().getActivity()).getString(R.string.quick_add_on_category_name)) && !analyticsName.equalsIgnoreCase("upsell")) {
                        // Locale.US keeps a "." decimal separator whatever the device locale. A
                        // quantity of 0 is reported as 1 in event23.
                        products.add(String.format(Locale.US, "%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                                analyticsName + ";" + productName.toLowerCase(), quantity, Double.valueOf(lineItemPrice), Double.valueOf(lineItemPrice),
                                quantity == 0 ? 1 : quantity, Double.valueOf(comboPrice), Double.valueOf(optionPrice), Double.valueOf(comboPricePr),
                                protein.isEmpty() ? "n/a" : TextUtils.join("_", protein), cheese, vegetables.isEmpty() ? "n/a"
                                        : TextUtils.join("_", vegetables), sauce.isEmpty() ? "n/a" : TextUtils.join("_", sauce), seasonings.isEmpty()
                                        ? "n/a" : TextUtils.join("_", seasonings), bread.toLowerCase(), productBreadSize.toLowerCase(),
                                breadPrepStyle.toLowerCase(), breakfastEgg.isEmpty() ? "n/a" : TextUtils.join("_", breakfastEgg), "n/a",
                                pasta.isEmpty() ? "n/a" : TextUtils.join("_", pasta),
                                StringUtils.isNullOrEmpty(comboProductPr.toString()) ? "n/a" : comboProductPr.substring(1).toLowerCase() + ":" + comboSource,
                                sourceType, StringUtils.isNullOrEmpty(comboProduct.toString()) ? "n/a" : comboProduct.substring(1).toLowerCase(),
                                StringUtils.isNullOrEmpty(prodExtra.toString()) ? "n/a" : prodExtra.substring(1).toLowerCase(), "n/a",
                                subCategoryName.toLowerCase(), productId));
                    } else {
                        products.add(String.format(Locale.US, "%s;%s;%d;%.2f;event22=%.2f|event23=%d|event177=%.2f|event178=%.2f|event179=%.2f;eVar33=%s|eVar34=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                                ((Context) CheckoutPresenter.this.getNavigator().getActivity()).getString(R.string.quick_add_on_category_name), productName.toLowerCase(), 1, extraPrice,
                                extraPrice, 1, 0.0, 0.0, 0.0, "n/a", "n/a", "n/a", "n/a",
                                "n/a", "n/a", "n/a", "n/a", "n/a",
                                "n/a", "n/a", "n/a", "n/a", "n/a",
                                sourceType, "n/a", "n/a", "n/a", "n/a", productId));
                    }
                }
                // Each entry is followed by a comma. The last comma is removed before sending.
                StringBuilder productsWithPrice = new StringBuilder("");
                for (int counter = 0; counter < products.size(); counter++) {
                    productsWithPrice.append(products.get(counter));
                    productsWithPrice.append(",");
                }
                final AnalyticsDataModelBuilder adobeCallForCartRemove = new AnalyticsDataModelBuilder();

                if (isBannerShown) {
                    adobeCallForCartRemove.addAnalyticsDataPoint("fwhtrk.bannerMessage", context.getResources().getString(R.string.cart_item_removed).toLowerCase());
                }
                String pageName = "";
                String ctaPageName;
                String sectionName;
                String trackingName = "remove item from cart";
                // In checkout the page is always the out-of-stock modal. In the bag it is the
                // modal only for out-of-stock removals.
                if (isCheckoutFlow) {
                    pageName = "out of stock modal";
                    ctaPageName = "order checkout";
                    sectionName = "order checkout";
                    trackingName = outOfStock ? "out of stock modal-remove item(s) from bag" : "remove item from cart";
                } else {
                    ctaPageName = "bag";
                    sectionName = "bag";
                    trackingName = outOfStock ? "out of stock modal-remove item(s) from bag" : "remove item from cart";
                    pageName =  outOfStock ? "out of stock modal" : "bag";
                }

                // This needs at least one entry. With an empty list the length is 0, and
                // deleteCharAt(-1) throws.
                productsWithPrice.deleteCharAt(productsWithPrice.length() - 1);
                adobeCallForCartRemove.setExcelId("065")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addPageName(pageName)
                        .setActionCTAName(trackingName)
                        .setActionCTAPageName(ctaPageName)
                        .addSection(sectionName)
                        .setTrackingLabel("item removed from bag")
                        .addAnalyticsDataPoint("fwhtrk.orderType", CheckoutPresenter.this.storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addAdobeEvent(".itemRemoved")
                        .addProduct(productsWithPrice.toString())
                        .addProductEvent("scRemove,event22,event23,event177,event178,event179");

                CheckoutPresenter.this.analyticsManager.track(adobeCallForCartRemove, 1);
                CheckoutPresenter.this.getView().setRefreshing(false);
            }

            @Override
            public void onPlatformError(final BasicResponse response) {
                // On a region mismatch, the removal is handed over with all of its original
                // arguments, including the caller's request, which may be null. No error is shown.
                if (CartUtils.isRegionMismatch(response, CheckoutPresenter.this.storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(cartItems, isFinalRemoval, isBannerShown, isCheckoutFlow, cartSummary, outOfStock, showModal, removeCartItemRequest,
                            (Activity) CheckoutPresenter.this.getNavigator().getActivity(), CheckoutPresenter.this.storage, CheckoutPresenter.this.orderPlatform, CheckoutPresenter.this.azurePlatform, 55, presenter, CheckoutPresenter.this.getView().getProgressDialog()));
                } else {
                    // The count and final flag are stored before the error handler runs.
                    CheckoutPresenter.this.cartItemCount = cartItems.size();
                    CheckoutPresenter.this.finalRemoval = isFinalRemoval;
                    Logger.log("Remove fail");
                    CartUtils.trackErrorResponse(CheckoutPresenter.this.analyticsManager, "order checkout", "order checkout", response);
                    CheckoutPresenter.this.handleCartError(response, "MULTIPLE_ITEM_REMOVE_FAILED");
                }
            }

            @Override
            public void onSessionExpiredError() {
                // An expired session goes to the shared reset instead of the cart error path.
                CheckoutPresenter.this.handleSessionReset();
            }
        }.start();
    }
  public int freshFitCategoryId;
  public int personalPizzaCategoryId;
  public int drinksCategoryId;
  public int sliderCategoryId;
  public int sidesCategoryId;

  @Override
  public void onStart() {
    super.onStart();
    personalPizzaCategoryId = CartUtils.getMenuCategoryId(storage, "personalPizza");
    freshFitCategoryId = CartUtils.getMenuCategoryId(storage, "freshFit");
    sliderCategoryId = CartUtils.getMenuCategoryId(storage, "subwaySlider");
    sidesCategoryId = CartUtils.getMenuCategoryId(storage, "sides");
    drinksCategoryId = CartUtils.getMenuCategoryId(storage, "drinks");
    // This is true only for a user who was not signed in when the screen started. On resume it
    // combines with a signed-in session to detect that the user signed in meanwhile.
    cartLoaded = !session.isLoggedIn();
    setUtensilRequested(true);
    orderStatus = null;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Guest sessions in a European store return here, so none of the cart refresh, tender loading
    // or analytics below runs for them.
    if (guestSession == true && isEuropeanStore())
      return;

    if (UserManager.getInstance().isGuestUser()) {
      getView().setContactlessEnabled(false);
    }
    PageLoadTracker.getInstance().startScreenTimer(ScreenName.CART);
    storage.setMakeItMealFlagAnalytics(false);
    storage.setShowBagAnimation(false);
    storage.clearBestSellerResponse();
    storage.clearFreshFavoritesResponse();
    getNavigator().showSummary();
    getView().isEmptyCart();
    getView().hideDetailsSheet();
    // For PR stores the stored combo item prices are replaced with an empty map on every resume.
    if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
      storage.setComboSelectedItemPrice(new HashMap<>());
    }

    // The catalog token is fetched when either the session or storage reports the user as not
    // logged in, so a mismatch between the two also triggers it.
    if (!session.isLoggedIn() || !storage.isLoggin()) {
      fetchCatalogToken(false);
    }
    if (!StringUtils.isNullOrEmpty(getGuestId())) {
      checkOrderHistoryGoalLoad();
    }


    if (!storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
      getView().showRetryPrompt();
    }

    vanityCodeError = storage.getVanityCodeError();
    // A new indicator is created on each resume and shown with whatever action is currently
    // pending, which may be null.
    loadingIndicator = new LoadingIndicator();
    loadingIndicator.setCallback(pendingAction);
    if (vanityCodeError != null) {
      getView().showSlotError(vanityCodeError.getPlaceholderText());
    }
    final boolean isLoggedIn = session.isLoggedIn();
    // The guest flag is rewritten on every resume to mirror the session. A logged-out user is also
    // marked as having an empty cart.
    UserManager.getInstance().setGuestUser(!isLoggedIn);
    if (!isLoggedIn) {
      storage.setIsEmptyCart(true);
    }

    // Nothing in this block runs while a sign-in is still pending, so tenders and payment methods
    // are not loaded yet.
    if (!AzureActivity.isAwaitingSignIn()) {
      getView().showRewardsPrompt();
      loadBestsellers();
      // The guest cart is handed to the account once. The flag is cleared first, so later resumes
      // take the navigateToCart branch instead.
      if (cartLoaded && isLoggedIn) {
        isCheckoutPending = true;
        cartLoaded = false;
        pushPlatform.registerForPush();
        assignGuestOrder();
        getView().showDiscardDialog();
      } else {
        navigateToCart();
      }

      if (isLoggedIn) {
        final TendersResponse tendersResponse = storage.getTenderInfo();
        if (tendersResponse != null) {
          // Cached tenders are reused only when they were fetched for the current store. A
          // different store reloads them. With no store id, nothing is loaded and allowedTenders
          // keeps its earlier value.
          if (tendersResponse.getStoreIdForTenders().equalsIgnoreCase(storage.getStoreId())) {
            allowedTenders = tendersResponse.getTenders();
            // Payment methods load when they have never been fetched, or when the check on getNavigator()
            // returns true.
            if (paymentMethodsResponse == null || getNavigator().hasPaymentMethods()) {
              loadPaymentMethods();
            }
          } else if (!StringUtils.isNullOrEmpty(storage.getStoreId())) {
            loadTenders();
          }
        } else if (!StringUtils.isNullOrEmpty(storage.getStoreId())) {
          loadTenders();
        }
      }
    }
    getView().showTimeSlot(storage.getFulfillmentType());
    getView().finishView();
    updateLoyaltyCampaign();
    // This is a one-shot flag. The payment label is refreshed once after an item was added, then
    // the flag is reset.
    if (isAddingItem) {
      PaymentType paymentType = PaymentHelper.getPaymentType(selectedPaymentMethod);
      updatePaymentMethod(getView().isPickupSelected(), paymentType);
      isAddingItem = false;
    }
    if (checkoutPending) {
      getView().showPromoBanner();
    }
    setUtensilRequested(true);
    if (LaunchDarklyFlags.isLoyaltyDisabled()) {
      getView().updateStorageNotice(storage);
    }
    updateLoyaltyPointsBalance();
  }

  /**
   * This returns an empty string, not null, when there is no session or profile, so callers can
   * test it with isNullOrEmpty.
   */
  public final String getGuestId() {
    if (storage.getSession() != null && storage.getSession().getProfile() != null) {
      return storage.getSession().getProfile().guestId;
    }
    return "";
  }

  /**
   * Input order is kept. An empty list gives an empty list, and a null list throws.
   */
  public final List<LocationMenuMasterProductSummaryDefinition> filterInStock(List<LocationMenuMasterProductSummaryDefinition> items) {
    List<LocationMenuMasterProductSummaryDefinition> inStockProducts = new ArrayList<>();

    for (LocationMenuMasterProductSummaryDefinition productSummaryDefinition : items) {
      if (productSummaryDefinition.isInStock()) {
        inStockProducts.add(productSummaryDefinition);
      }
    }

    return inStockProducts;
  }

  @Override
  public void onPause() {
    // This cast requires the activity context to be an Activity instance.
    KeyboardUtils.hideKeyboard((Activity) getNavigator().getActivity());
    getView().showLocationPrompt();
    getView().goBack();
    getView().setRewardsVisible(false);
    super.onPause();
  }


  /**
   * The bag action is tracked with the cart session before that session is cleared, because
   * clearing it first would lose the session being reported.
   */
  public final void clearCartForExit() {
    // Only delivery orders drop the stored quote and store info.
    if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
      storage.clearQuoteIdandStoreInfo();
    }
    if(UserManager.getInstance().isGuestUser())
    {
      registerGuestInLoyalty();
    }
    storage.setDeliveryCountryForToy(storage.getStoreCountry());
    getView().trackBagAction(storage.getCartSession());
    storage.clearCartSession();
    storage.clearLastPickupOrderStoreId();
  }

  /**
   * Only local storage is reset here. The store tip is zeroed for non-delivery orders where
   * tipping is supported, and the driver tip for delivery orders.
   */
  public void resetCartLocally() {
    storage.clearCartSessionFromCheckout();
    storage.setHasItemInCart(false);
    storage.setCartItemsQuantity(0);
    if (!isDelivery() && isSaTipSupported())
      updateTips(0.0);
    if (isDelivery())
      applyDriverTip(0.0);
  }

  public void updatePaymentMethod(boolean isSelectedToBePresent, PaymentType paymentType) {
    String defaultPaymentText = paymentTypeLabel(paymentType);
    getView().setPaymentState(isSelectedToBePresent, defaultPaymentText, false);
  }

  public void removeCartItem(OrderFreshCartSummaryResponse.CartItem cartItem) {
    // An analytics failure is swallowed so that it cannot block removing the item.
    try {
      trackRemovedItem(cartItem, true);
    } catch (Exception ignored) {
    }
    // The combo is detached before the update call, which receives the item's current quantity.
    cartItem.setCombo(null);
    getView().setRewardsVisible(false);
    updateCartItemQuantity(cartItem, cartItem.getQuantity(), null, false, true, null);
  }

  public void suppressPhoneUpdateDialog() {
    getStorage().setDoNotShowUpdatePhoneNumberDialog(true);
    getNavigator().showProgress();
  }

  public void trackCheckoutEvent(boolean isPickupSelected, String defaultPaymentSelection, PaymentType paymentType,
                                 boolean isCscImpression) {

    // The label is derived from paymentType. The defaultPaymentSelection argument is not used
    // here.
    String paymentTypeLabel = paymentTypeLabel(paymentType);

    // The two events differ only by the cscImpression data point.
    if (isCscImpression) {
      analyticsManager.track(new AnalyticsDataModelBuilder()
          .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
          .setTrackingLabel("order checkout")
          .addPageName("order checkout")
          .addSection("order checkout")
          .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
          .addAnalyticsDataPoint("fwhtrk.event.cscImpression", "1")
          .addAnalyticsDataPoint("fwhtrk.page.curbsideAvailable", !isPickupSelected ? "NO" : "YES")
          .addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", paymentTypeLabel)
          .addAnalyticsDataPoint("fwhtrk.page.event.curbsideSelected", isPickupSelected ? "1" : "0"),
          1
      );
    } else {
      analyticsManager.track(new AnalyticsDataModelBuilder()
          .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
          .setTrackingLabel("order checkout")
          .addPageName("order checkout")
          .addSection("order checkout")
          .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
          .addAnalyticsDataPoint("fwhtrk.page.curbsideAvailable", !isPickupSelected ? "NO" : "YES")
          .addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", paymentTypeLabel)
          .addAnalyticsDataPoint("fwhtrk.page.event.curbsideSelected", isPickupSelected ? "1" : "0"),
          1
      );
    }
  }

  /**
   * The field is replaced by the given list itself, and the view is then updated from it.
   */
  public void setCartItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems) {
    this.cartItems = cartItems;
    updateCartItems(cartItems, null, null);
  }

  /**
   * This differs from clearCart in skipping the checkout session clear and the view reset, and in
   * rechecking the delivery address afterwards.
   */
  public void clearCartAndRecheckAddress() {
    storage.clearCartSession();
    storage.setHasItemInCart(false);
    storage.setCartItemsQuantity(0);
    recheckDeliveryAddress();
  }

  public void showCardConfiguration(String offerId, PromoDetailsPresenter.PendingOfferAction promoOverOvenAction,
                                    String selectedDealName) {
    GuestLookUpResponse guestLookUpResponse = storage.getGuestLookUpResponse();
    if (guestLookUpResponse != null) {
      PaydiantPromotion paydiantPromotion = guestLookUpResponse.getOfferObject(offerId);

      // Card configuration and promotion must both be present. A missing guest lookup response,
      // offer or configuration shows nothing.
      CardsConfig cardsConfig = getCardsConfigOrDefault();
      CardConfiguration cardConfiguration = cardsConfig.getCardConfiguration();

      if (cardConfiguration != null && paydiantPromotion != null) {

        String apiValueNonsndDesc = ((Context) getNavigator().getActivity())
            .getString(com.gallavex.mobile.emea.tuki.R.string.api_value_nonsnd_desc);
        boolean isLocationBased = false;
        // If the location check throws, isLocationBased stays false and the SD card config is
        // used.
        try{
        isLocationBased = paydiantPromotion.isLocationBased(apiValueNonsndDesc);
           }catch(Exception ignored) {
        }
        paydiantPromotion.setCalenderConfiguration(cardsConfig.getCalendarConfiguration());

        // The promotion is shown only when the matching card type config exists. Otherwise the
        // method ends silently.
        if (isLocationBased) {
          CardTypeConfig nonSdConfig = cardConfiguration.getNonSD();
          if (nonSdConfig != null) {
            paydiantPromotion.setDefaultCardConfig(nonSdConfig.getCardConfig());
            paydiantPromotion.setDefaultDetailCardConfig(nonSdConfig.getCardDetailsConfig());
            getNavigator().showPromotionError(paydiantPromotion, promoOverOvenAction, selectedDealName);
          }
        } else {
          CardTypeConfig sdConfig = cardConfiguration.getSD();
          if (sdConfig != null) {
            paydiantPromotion.setDefaultCardConfig(sdConfig.getCardConfig());
            paydiantPromotion.setDefaultDetailCardConfig(sdConfig.getCardDetailsConfig());
            getNavigator().showPromotionError(paydiantPromotion, promoOverOvenAction, selectedDealName);
          }
        }
      }
    }
  }


  /**
   * Here defaultPaymentSelection is sent as given, and curbsideSelected mirrors availability ("1"
   * when available).
   */
  public void trackCurbsideEvent(boolean isCurbsideAvailable, String defaultPaymentSelection) {
    analyticsManager.track(new AnalyticsDataModelBuilder()
        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
        .setTrackingLabel("order checkout")
        .addPageName("order checkout")
        .addSection("order checkout")
        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
        .addAnalyticsDataPoint("fwhtrk.page.curbsideAvailable", isCurbsideAvailable ? "YES" : "NO")
        .addAnalyticsDataPoint("fwhtrk.defaultPaymentSelection", defaultPaymentSelection)
        .addAnalyticsDataPoint("fwhtrk.page.event.curbsideSelected", isCurbsideAvailable ? "1" : "0"),
        1
    );
  }

  public void removeOffer(Offer offer) {
    getView().showCartUpdated();
    new RemoveOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), offer) {

      @Override
      public void onNext(OrderFreshCartSummaryResponse result) {
        CartUtils.saveCartResponse(storage, result);
        // The offer's URI is removed from the stored list only when it is present, so the stored
        // list is left untouched otherwise.
        if (!storage.getOfferUriList().isEmpty() && storage.getOfferUriList().contains(offer.offerUri)) {
          List<String> offerUriList = new ArrayList<String>();
          offerUriList = storage.getOfferUriList();
          offerUriList.remove(offer.offerUri);
          storage.setOfferUriList(offerUriList);
        }
        setUtensilRequested(true);
        // Tracking values are lowercased, and a missing description or id becomes an empty string.
        String offerName = !TextUtils.isEmpty(offer.description) ? offer.description.toLowerCase() : "";
        String offerId = !TextUtils.isEmpty(offer.offerId) ? offer.offerId.toLowerCase() : "";
        trackRemoveDeal(offerName, offerId);
        onCartLoaded(result, false, false, false);
      }

      @Override
      public void onPlatformError(BasicResponse response) {
        // A region mismatch is resolved by re-running the cart update for the current fulfillment
        // instead of showing an error.
        if (CartUtils.isRegionMismatch(response, storage)) {
          CartUtils.updateCartForFulfillment(new UpdateCartData(offer, null, null, (Activity) getNavigator().getActivity(), storage, orderPlatform,
              azurePlatform, 36, presenter, getView().getProgressDialog()));
        } else {
          CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", response);
          handleCartError(response, "");
        }
      }

      @Override
      public void onSessionExpiredError() {
        handleSessionReset();
      }
    }.start();
  }


  public void removeOfferWithUris(Offer offer, List<String> offerUriList, OrderFreshCartSummaryResponse.CartItem cartItem) {
    getView().showCartUpdated();
    new RemoveOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), offer, offerUriList) {

      @Override
      public void onNext(OrderFreshCartSummaryResponse result) {
        CartUtils.saveCartResponse(storage, result);
        setUtensilRequested(true);
        onCartLoaded(result, false, false, false);
        // The offer URI removed from storage comes from the cart item's analytics, not from the
        // offer argument. It is removed after the summary response has been processed.
        List<String> offerUriList = new ArrayList<String>();
        offerUriList = storage.getOfferUriList();
        offerUriList.remove(cartItem.getAnalytics().getOfferUri());
        storage.setOfferUriList(offerUriList);
        trackRemovedItem(cartItem.getUnitPrice(), cartItem.getQuantity(), cartItem, false, false, false, offer);
      }

      @Override
      public void onPlatformError(BasicResponse response) {
        if (CartUtils.isRegionMismatch(response, storage)) {
          CartUtils.updateCartForFulfillment(new UpdateCartData(offer, offerUriList, cartItem, (Activity) getNavigator().getActivity(), storage, orderPlatform,
              azurePlatform, 40, presenter, getView().getProgressDialog()));
        } else {
          // This path shows the error title and body directly, without handleCartError.
          getView().showLinkError(response.title, response.messageBody);
          CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", response);
        }
      }

      @Override
      public void onSessionExpiredError() {
      }
    }.start();
  }


  public void showPromotions(OrderFreshCartSummaryResponse cartSummary) {

    // Without a guest lookup response or its offers list, no promotions are shown at all.
    if (storage.getGuestLookUpResponse() == null || storage.getGuestLookUpResponse().getOffersList() == null)
      return;
    List<PaydiantPromotion> promotions = filterValidPromotions(storage.getGuestLookUpResponse().getOffersList());
    List<PaydiantPromotion> promotionsList = new ArrayList<>();
    List<PaydiantPromotion> promotionsListTemp = new ArrayList<>();
    // Every cart offer is compared with every promotion. A match goes into promotionsList and a
    // non-match into promotionsListTemp, so the same promotion can land in either list more than
    // once. The full filtered list is shown only when there is at least one match and at least one
    // non-match. For example, cart offer X with promotions [X, Y] shows both. Cart offer X with
    // promotions [X] shows nothing, because the temp list stays empty.
    if (cartSummary.getOffers() != null && !cartSummary.getOffers().isEmpty()) {
      for (Offer offer : cartSummary.getOffers()) {
        for (PaydiantPromotion promotion : promotions) {
          if (offer.offerId.equalsIgnoreCase(promotion.getOfferId())) {
            promotionsList.add(promotion);
          } else {
            promotionsListTemp.add(promotion);
          }
        }
      }
      if (!promotionsList.isEmpty() && !CollectionUtils.isNullOrEmpty(promotionsListTemp)) {
        getView().showPromotionsButton(promotions);
      }
    } else {
      // With no offers in the cart, any valid promotion is enough to show the list.
      if (promotions != null && !promotions.isEmpty()) {
        getView().showPromotionsButton(promotions);
      }
    }

  }

  public void trackValidationError(String errorMessage, String actionName) {
    analyticsManager.track(new AnalyticsDataModelBuilder()
        .setExcelId("071")
        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
        .addPageName("order checkout")
        .addSection("order checkout")
        .setActionCTAPageName("order checkout")
        .setTrackingLabel("validation error")
        .setActionCTAName(actionName)
        .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage)
        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1"), 1
    );
  }

  public void trackOrderSummaryEvent(String trackingLabel) {
    analyticsManager.track(new AnalyticsDataModelBuilder()
        .setExcelId("072")
        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
        .addPageName("order summary")
        .addSection("order summary")
        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
        .setTrackingLabel("order summary")
        .setActionCTAPageName("order summary")

        .setActionCTAName(trackingLabel), 1
    );
  }

  public void applyOffer(Offer offer) {
    // A null argument falls back to the default offer, then the applied offer. If neither exists,
    // selectedOffer stays null and that null is passed to the interaction.
    if (offer == null) {
      selectedOffer = null;
      if (defaultOffer != null) {
        selectedOffer = defaultOffer;
      } else if (appliedOffer != null) {
        selectedOffer = appliedOffer;
      }
    } else {
      selectedOffer = offer;
    }
    // Submission is re-enabled before the request completes.
    getView().setAllowSubmit(true);

    new RemoveOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), selectedOffer) {

      @Override
      public void onPlatformError(BasicResponse response) {
        if (CartUtils.isRegionMismatch(response, storage)) {
          CartUtils.updateCartForFulfillment(new UpdateCartData(selectedOffer, null, null, (Activity) getNavigator().getActivity(), storage, orderPlatform,
              azurePlatform, 79, presenter, getView().getProgressDialog()));
        } else {
          getView().dismissDialog();
          CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", response);
          handleCartError(response, "");
        }
      }

      @Override
      public void onSessionExpiredError() {
        // The dialog is dismissed on both failure paths before the session is reset or the error
        // handled.
        getView().dismissDialog();
        handleSessionReset();
      }

      @Override
      public void onNext(OrderFreshCartSummaryResponse result) {
        setUtensilRequested(true);
        // On success the shop-promo flag is cleared before the summary is processed.
        storage.setIsShopPromoAppliedOnCart(false);
        onCartLoaded(result, true, false, false);
      }
    }.start();
  }

  public void trackPromoError(String promoCode, String errorMessage) {
    analyticsManager.track(new AnalyticsDataModelBuilder()
        .setExcelId("070")
        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
        .addPageName("bag")
        .addSection("bag")
        .setActionCTAPageName("bag")
        .addAnalyticsDataPoint("fwhtrk.user.promo", promoCode)
        .addAnalyticsDataPoint("fwhtrk.event.promoApplied", "1")
        .addAnalyticsDataPoint("fwhtrk.event.promoError", "1")
        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", "1")
        .addAnalyticsDataPoint("fwhtrk.page.warningMessage", errorMessage)
        .setTrackingLabel("promo code apply")
        .setActionCTAName("promo code apply"), 1);
  }


	private static final String ANALYTICS_VALUE_ONE = "1";
	private static final String ORDER_TYPE_ANALYTICS_KEY = "fwhtrk.orderType";

	private static final String CART_CONTINUE_ANALYTICS_KEY = "fwhtrk.event.cartContinue";
	private static final String GUEST_CONTINUE_ANALYTICS_KEY = "fwhtrk.event.guestContinue";
	private static final String CHECKOUT_STARTED_ANALYTICS_KEY = "fwhtrk.event.checkoutstarted";
	private static final String CART_ANALYTICS_EVENTS = "scCheckout,event159,event160,event185,event186,event187";
	private static final String CURRENCY_TRACKING_KEY = "fwhtrk.currency";

	private static final String BAG_TRACKING_SECTION_KEY = "bag";
	public int lastStatusCode;

	public int certificateCount;
	public HashMap<String, Boolean> itemSelections = new HashMap<>();
	public FeatureFlagHelper featureFlagHelper;
	public int pendingRequests = 0;

	public static String staticOrderId;
	public boolean isPaymentResumed;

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
				if (CartUtils.isRegionMismatch(response, storage)) {
					CartUtils.updateCartForFulfillment(new UpdateCartData(null, certificates, false, false,
							(Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform, 68,
							presenter, getView().getProgressDialog()));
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
				onCartLoaded(response, false, false, false);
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
    public boolean curbsideEnabled;
    public boolean curbsideOrderPending;
    public boolean guestCheckout;
    public boolean checkoutPaused;
    public boolean promoApplied;
    public boolean deliveryMode;
    public boolean orderSubmitted;
    public OrderSummaryHelper orderSummaryHelper;
    public List<Offer> eligibleOffers;
    public CheckoutHandler checkoutHandler;
    public boolean featureToggle;
    public int pendingCount;

    public void copyText(String promoCode) {
        // The navigator's activity is cast to Context so the clipboard helper can reach the system
        // clipboard service.
        ClipboardUtils.copyToClipboard((Context) getNavigator().getActivity(), promoCode);
    }

    /**
     * Intentionally a no-op: combo additions reported through the callback cause no change here.
     */
    @Override
    public void onComboSelected(Integer comboId, String comboName, Integer comboQty, List<Option> comboOptions, Combo combo) {

    }

    public void cacheSummary() {
        currentOrderId = buildAnalyticsProducts();
    }

    public ROStore getStoreInfo() {
        return this.storage.getStoreInfo();
    }

    public boolean getCurbsideInstructionsToggle() {
        return storage.getCurbsideInstructionsToggle();
    }

    public void setCurbsideInstructionsToggle(boolean isEnabled) {
        storage.setCurbsideInstructionsToggle(isEnabled);
    }

    public String getCurbsideInstructions() {
        return storage.getCurbsideInstructions();
    }

    public void setCurbsideInstructions(String curbsideInstructions) {
        storage.setCurbsideInstructions(curbsideInstructions);
    }

    public int getSidesAndDrinksQuantity() {
        return storage.getSidesAndDrinksQuantity();
    }

    public Storage getStorage() {
        return storage;
    }

    public void setDeliveryMode(boolean isDeliveryMode) {
        this.deliveryMode = isDeliveryMode;
    }

    public void showFeedback() {
        getNavigator().showSubmitting();
    }

    public void setUtensilFlag(boolean utensilFlag) {
        storage.setUtensilFlag(utensilFlag);
    }

    public void setStrawFlag(boolean strawFlag) {
        storage.setStrawFlag(strawFlag);
    }

    public boolean isGooglePayDefault() {
        return storage.getGooglePayDefaultPayment();
    }

    public void setSpecialInstructions(String instructions) {
        storage.setSpecialInstructions(instructions);
    }

    public boolean isBeforeCurbside() {
        return storage.getBeforeCurbside();
    }

    public boolean getStrawFlag() {
        return storage.getStrawFlag();
    }

    public boolean getUtensilFlag() {
        return storage.getUtensilFlag();
    }

    /**
     * The name() / valueOf round trip maps the argument onto a constant of the same name. A null
     * paymentType throws before the try-free switch and is not caught. Any constant not listed
     * below falls through and is labelled "none".
     */
    public String paymentTypeLabel(PaymentType paymentType) {
        String paymentMethodType = "none";
        switch (PaymentType.valueOf(paymentType.name())) {
            case AMERICANEXPRESS:
            case VISA:
            case MASTERCARD:
            case CUP:
            case DISCOVER:
            case VENMO:
            case JCB:
            case DINERS:
                paymentMethodType = "credit card";
                break;
            case GOOGLEPAY:
            case ANDROIDPAY:
                paymentMethodType = "google pay";
                break;
            case GIFTCARD:
            case SUBWAYGIFTCARD:
                paymentMethodType = "gift card";
                break;
        }
        return paymentMethodType;
    }

    public void logBagEvent(String type){
        // Impressions are tagged "bag" in both name slots, with the caller's type as the detail.
        AnalyticsBanners.trackBannerImpression(analyticsManager, "bag", "bag", type);
    }

    public void logCheckoutEvent(String type){
        String eventName = "order checkout";
        // The same event name is used for both the first and second argument of the dismiss
        // tracker.
        AnalyticsBanners.trackBannerDismiss(analyticsManager, eventName, eventName, type);
    }

    public void refreshMenu() {
        getView().showAddItemsPrompt();
    }

    public BankCardAddBody getBankCardBody() {
        return this.bankCardAddBody;
    }

    public void setBankCardBody(BankCardAddBody bankCardAddBody) {
        this.bankCardAddBody = bankCardAddBody;
    }

    public void setCheckoutPaused(boolean status) {
        this.checkoutPaused = status;
    }

    /**
     * The throwable is ignored; every error leads to the same empty state.
     */
    private void onError(Throwable e) {
        getView().isEmptyCart();
    }

    public String getDeliveryNotes() {
        return storage.getDeliveryNotes();
    }

    public String getImageBaseUrl() {
        // The base URL comes from a string resource, so it depends on the navigator's activity
        // being available.
        return ((Context) getNavigator().getActivity()).getString(com.gallavex.mobile.emea.tuki.R.string.imageBaseUrl);
    }

    /**
     * Reads the field written by setUtensilRequested, not the storage flag behind getUtensilFlag.
     */
    public boolean isUtensilRequestedFlag() {
        return checkoutInProgress;
    }

    public String getFulfillmentType() {
        return storage.getFulfillmentType();
    }

    public void showCurbsideForm() {
        getNavigator().openCurbsideForm();
    }

    public void showDrinksMenu() {
        // Drinks passes "" as the second argument where loadSidesMenu passes null. The category id
        // is looked up from storage by the key "drinks".
        getNavigator().updateCartItem(CartUtils.getMenuCategoryId(storage, "drinks"), "", false, null, null);
    }

    public boolean isCurbsideEnabledFlag() {
        return curbsideEnabled;
    }

    public void setCurbsideEnabled(boolean isCurbAvailable) {
        this.curbsideEnabled = isCurbAvailable;
    }

    public boolean isLoyaltyEnabled() {
        return LaunchDarklyFlags.isVanityCodeEnabled();
    }

    public void loadSidesMenu() {
        // The category id is looked up from storage by the key "sides", with null as the second
        // argument.
        getNavigator().updateCartItem(CartUtils.getMenuCategoryId(storage, "sides"), null, false, null, null);
    }

    public void saveFulfillmentType(String orderType) {
        storage.saveFulfillmentTypeForAnalytics(orderType);
    }

    public boolean isDeliveryModeFlag() {
        return deliveryMode;
    }

    public GuestProfileBody getGuestProfile() {
        return getView().buildGuestProfile();
    }

    public void goBack() {
        getNavigator().dismissLoader();
    }

    public void closeScreen() {
        getNavigator().closeScreen();
    }

    public void registerGuestDevice(String deviceToken) {
        pushPlatform.registerDeviceForGuestUser(deviceToken);
    }

    public boolean isUserLoggedIn() {
        return session.isLoggedIn();
    }

    public boolean isGuestCheckoutFlag() {
        return guestCheckout;
    }

    public void setGuestCheckout(boolean isGuestCheckout) {
        this.guestCheckout = isGuestCheckout;
    }

    /**
     * Treats both null and "" as empty.
     */
    public boolean isNotEmptyText(String text) {
        return !StringUtils.isNullOrEmpty(text);
    }

    public boolean isNotBlankText(String text) {
        return ValidationUtils.isMatchingPattern(text);
    }

    public boolean isViewReady() {
        // Returns the navigator's cart-empty state.
        return getNavigator().isCartEmpty();
    }

    public boolean isFeatureEnabled() {
        // Returns whether the tracked activity is in the foreground, so cartDataProvider must be
        // set before this is called.
        return cartDataProvider.isOrderStarted();
    }

    public OrderSummaryHelper getOrderSummaryHelper() {
        return this.orderSummaryHelper;
    }

    public boolean isPaymentPending() {
        return hasPendingPayment;
    }

    public List<Offer> getAppliedOffers() {
        return offers;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show up here.
     */
    public HashMap<String, Boolean> getItemSelections() {
        return this.getPaymentMethods;
    }

    public void setFulfillmentNotes(String notes) {
        this.fulfillmentNotes = notes;
    }

    public String getFulfillmentNotes() {
        return fulfillmentNotes;
    }

    public void openScreen(String screenName) {
        getNavigator().showInfo(screenName);
    }

    @Override
    public void onCartSummary(OrderFreshCartSummaryResponse response) {
        getView().onCartSummary(response);
    }

    public void setLoading(boolean isLoading) {
        this.isAddingItem = isLoading;
    }

    public void setLastCheckoutTab(String currentTab) {
        this.currentTrackingLabel = currentTab;
    }

    public String getLastCheckoutTab() {
        return currentTrackingLabel;
    }

    public void openCart() {
        getNavigator().clearPaymentMethod();
    }

    public void openLink(String url) {
        getNavigator().showCartError(url);
    }

    /**
     * The note is held in currentFilter, which getDirectDeliveryNote reads.
     */
    public void setDirectDeliveryNote(String note) {
        this.currentFilter = note;
    }

    public String getDirectDeliveryNote() {
        // Null and empty both come back as "", so callers never receive null.
        return !TextUtils.isEmpty(currentFilter) ? currentFilter : "";
    }

    /**
     * Read-modify-write through storage: a stored 3 becomes 4. The counter grows by exactly one
     * per call.
     */
    public void incrementPlaceOrderCounter() {
        storage.setPlaceOrderCounterForFeedBack(getPlaceOrderCounter() + 1);
    }

    public int getPlaceOrderCounter() {
        return storage.getPlaceOrderCounterForFeedBack();
    }

    public List<Offer> getAvailableOffers() {
        return availableOffers;
    }

    public boolean hasItemInCart() {
        return storage.getHasItemInCart();
    }

    public void setHasItemInCart(boolean hasItem) {
        this.storage.setHasItemInCart(hasItem);
    }

    public void resetGuestLookupTimestamp() {
        // Stores 0L as the guest lookup fetch timestamp.
        storage.setGuestLookupFetchedTimestamp(0L);
    }

    /**
     * Delegates entirely to resetCartLocally.
     */
    public void reloadData() {
        resetCartLocally();
    }

    public void setGooglePayDefault(boolean googlePayDefault) {
        storage.setGooglePayDefaultPayment(googlePayDefault);
    }

    /**
     * Pickup time text is held in pendingOrderId. getPickupTimeText reads it back from there.
     */
    public void setPickupTimeText(String pickupTimeText) {
        this.pendingOrderId = pickupTimeText;
    }

    public String getPickupTimeText() {
        return pendingOrderId;
    }

    public String getSelectedPickUpTime() {
        return storage.getSelectedPickUpTime();
    }

    /**
     * Instruction text is held in currentCode. getInstructionText reads it back from there.
     */
    public void setInstructionText(String instructionText) {
        this.currentCode = instructionText;
    }

    public String getInstructionText() {
        return this.currentCode;
    }

    public void setContactlessEnabled(boolean contactlessEnabled) {
        this.contactlessEnabled = contactlessEnabled;
    }

    public boolean isContactlessDelivery() {
        return storage.getPrefContactlessDeliveryToggle();
    }

    public void setContactlessDelivery(boolean setContactlessDelivery) {
        storage.setPrefContactlessDeliveryToggle(setContactlessDelivery);
    }

    public void setPaypalAccountName(String paypalAccountName, String orderId) {
        storage.setPaypalAccountNameForOrder(paypalAccountName, orderId);
    }

    public String getSpecialInstructions() {
        return storage.getSpecialInstructions();
    }

    public boolean isDriverTipEnabled() {
        return LaunchDarklyFlags.isDriverTipEnabled();
    }

    public boolean isGooglePayEnabled() {
        return LaunchDarklyFlags.isGooglePayEnabled();
    }

    public void setDriverTipTab(String tab) {
        storage.setDriverTipTab(tab);
    }

    public String getDriverTipTab() {
        return storage.getDriverTipTab();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isCurbsideOrderPendingFlag() {
        return curbsideOrderPending;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    /**
     * Both ends are inclusive. With start at 10, end at 20 and compare at 10, 15 or 20, the result
     * is true; 9 or 21 gives false. If start is after end, only an exact match on either bound
     * returns true. A null date throws inside the try and yields false instead of propagating.
     */
    public final boolean isWithinRange(Date compare, Date startDate, Date endDate) {
        try {
            return (compare.getTime() == startDate.getTime()) || (compare.after(startDate) && compare.before(endDate)) || (compare.getTime() == endDate.getTime());
        } catch (Exception e) {
            return false;
        }
    }

    private void forwardLocation(Location location) {
        getView().onLocationUpdated(location);
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    /**
     * The stored config is returned as is, including null when nothing is stored.
     */
    public CurbsideConfigurationModel getCurbsideConfig() {
        CurbsideConfigurationModel selectedConfig = storage.getCurbsideConfig();
        if (selectedConfig == null) {
            return null;
        } else {
            return selectedConfig;
        }
    }

    public CartInStock getCartInStock() {
        return storage.getCartInStockData();
    }

    public boolean isPromoAppliedFlag() {
        return promoApplied;
    }

    public void setPromoApplied(boolean promoApplied) {
        this.promoApplied = promoApplied;
    }

    public void setAddressValid(boolean isValidated) {
        // The validity flag is kept in hasUpdateError. isAddressValidFlag reads the same field, so
        // the two must stay paired if the field changes.
        this.hasUpdateError = isValidated;
    }

    public boolean isAddressValidFlag() {
        return hasUpdateError;
    }

    /**
     * Null and empty device ids both give "". Storage is read twice, once to test and once to
     * return.
     */
    public String getDeviceIdOrEmpty() {
        if (!TextUtils.isEmpty(storage.getDeviceId())) {
            return storage.getDeviceId();
        } else {
            return "";
        }
    }

    /**
     * The requested state is kept in checkoutInProgress, which isUtensilRequestedFlag returns.
     * Changing one without the other breaks the pairing.
     */
    public void setUtensilRequested(boolean isRequested) {
        this.checkoutInProgress = isRequested;
    }

    public CartPageConfigurations getCartConfig() {
        return storage.getCartConfigData();
    }

    public void dismissProgress() {
        getView().getCardsConfigOrDefault();
    }

    public void dismissDialog() {
        getView().dismissDialog();
    }

    public final void showPromoDetails() {
        // promoOffer starts as null, so it must be assigned before this runs or the call throws.
        getView().showPromoDialog(promoOffer.getPromoCode(), promoOffer.description);
    }

    public String getAccountCountry() {
        return storage.getAccountProfileCountry();
    }

    public Account getAccountProfile() {
        return storage.getAccountProfile();
    }

    /**
     * The stored description is returned as is, including null when nothing is stored.
     */
    public QuickRegistrationDescription getQuickRegistration() {
        final QuickRegistrationDescription registrationDescription = storage.getQuickRegistrationDescription();
        if (registrationDescription == null) {
            return null;
        } else {
            return registrationDescription;
        }
    }

    /**
     * The total is split between a shopper card amount and a gift card amount. Both pairs are
     * forwarded unchanged to payWithMultipleMethods.
     */
    public void applyPaymentDetails(PaymentMethod shopperCreditCard, BigDecimal amountToBePaid, PaymentMethod giftCard, BigDecimal giftCardAmount, ContactInfo aliasAddress) {
        payWithMultipleMethods(shopperCreditCard, amountToBePaid, giftCard, giftCardAmount, aliasAddress);
    }

    public void openGuestLegal() {
        GuestLegalActivity.start(getView().provideActivity());
    }


    public boolean cartRefreshPending;
    public boolean rewardsApplied;
    public String selectedPaymentId;
    public List<String> allowedPaymentTypes;
    public boolean isLoading = false;
    public String pendingCartId = "";
    /**
     * True until the first load has finished. isFirstLoad reads this flag.
     */
    public boolean firstLoad = true;

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        // The last status code is sent along with the activity result so the view can act on the
        // most recent payment response.
        getView().handleActivityResult(requestCode, resultCode, data, lastStatusCode);
    }

    public void clearPickUpTime() {
        storage.clearSelectedPickUpTime();
    }

    /**
     * Refresh the payment view.
     */
    public void refreshPaymentView() {
        getNavigator().refreshPayments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void clearTipsData() {
        storage.clearTipsData();
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public final void onPickUpTimesLoaded(OrderFreshPickUpTimesResponse response) {
        getView().showPickUpTimes(response);
    }

    public void showPromotions(List<PaydiantPromotion> list) {
        getNavigator().showPromotionList(list);
    }

    public void showCertificates() {
        getNavigator().showCertificates(cartSummary.getCertificates(), CartUtils.getCartTotal(cartSummary));
    }

    public LegalCopy getLegalCopy() {
        return storage.getLegalCopyText();
    }

    public void clearCartSummary() {
        // Setting this to null makes the cart id fallback in SubmitPaymentListener.onNext
        // unavailable until a new summary is loaded.
        cartSummary = null;
    }

    public void openStoredCards() {
        getNavigator().showStoredCards();
    }

    /**
     * The cart session expired (the order flow reports it before it tells a guest's listener that
     * the session is invalid): the progress shown for the request goes away.
     */
    public void onSessionExpired() {
        dismissProgress();
    }

    /**
     * A guest's session is no longer valid: the bag is loaded again.
     */
    @Override
    public void onSessionInvalid() {
        onRefreshRequested();
    }

    /**
     * The order was not taken (status 5020, 5021 or 5022): the progress goes away and the order
     * can be submitted again.
     */
    public void handleOrderStatusFailure() {
        dismissProgress();
        getView().setAllowSubmit(true);
    }

    public boolean isPaymentEnabled() {
        return getView().isPaymentEnabled();
    }

    /**
     * The points a tier earns on top of the base points: the order total times the tier's earned
     * points multiplier beyond the base one, for the customer's current tier in the stored tiers
     * data. 0 when the tier or its multiplier is not known.
     */
    public int calculateTierBonusPoints(double orderTotal) {
        String tierCode = storage.getLoyaltyWalletResponse().getCurrentTier().getTierCode();
        if (storage.getTiersData() != null) {
            for (TiersStatusData tiersStatusData : storage.getTiersData()) {
                if (tierCode.equalsIgnoreCase(tiersStatusData.getTierCode()) && tiersStatusData.getEarnedPointsMultiplier() != null) {
                    return (int) (orderTotal * (tiersStatusData.getEarnedPointsMultiplier() - 1));
                }
            }
        }
        return 0;
    }

    /**
     * The latest location could not be read; the bag goes on without it.
     */
    private void onLocationError(Throwable error) {
        Logger.error("Location error %s", error.getMessage());
    }

    public void showLoadingState() {
        loadingIndicator.beginWork();
    }

    public void clearOrderError() {
        hasError = false;
    }

    public void continueCheckout() {
        startCheckout();
    }

    /**
     * The country a gift card's balance is read in: the store's.
     */
    public String getCurrency() {
        return storage.getStoreCountry();
    }

    public boolean getSummaryReady() {
        return cartLoaded;
    }

    public boolean hasNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) getNavigator().getActivity()).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isCurbsideAvailable() {
        return hasCurbsideSupport();
    }

    public boolean isGuestUser() {
        return UserManager.getInstance().isGuestUser();
    }

    /**
     * A retried order is one placed again after an attempt that did not go through.
     */
    public boolean isOrderRetried() {
        return retryAttempt > 0;
    }

    /**
     * Whether the order is placed with a Google Pay wallet at hand.
     */
    public boolean isWalletEnabled() {
        return LaunchDarklyFlags.isGooglePayEnabled();
    }

    public boolean isTipTrackingEnabled() {
        return isDriverTipEnabled();
    }

    public boolean isPromoCodeApplied(String code) {
        return code != null && code.equalsIgnoreCase(currentCode);
    }

    public void saveCartSummary(OrderFreshCartSummaryResponse cartSummary) {
        this.cartSummary = cartSummary;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setBagVisible(boolean bagVisible) {
        this.bagVisible = bagVisible;
    }

    public void setCartValid(boolean cartValid) {
        this.cartValid = cartValid;
    }

    public void setCheckoutPromptShowing(boolean checkoutPromptShowing) {
        this.checkoutPromptShowing = checkoutPromptShowing;
    }

    public void setEditingLocation(boolean editingLocation) {
        this.editingLocation = editingLocation;
    }

    /**
     * Checkout is handed on once the customer chose how to get the order.
     */
    public void submitCheckout() {
        startCheckout();
    }

    public void resetCheckout() {
        checkoutPending = false;
        checkoutInProgress = false;
    }

    /**
     * The bag's view has taken the latest location. It came through observeLatestLocation's own
     * subscription, so observing again here would add a subscriber for every fix.
     */
    public void onLocationChanged() {
    }

    public void showPickupTimePicker() {
        loadPickupTimes();
    }

    public void showSidesMenu() {
        loadSidesMenu();
    }

    public void logStoreClosedError(String childErrorCode, String errorCode) {
        Logger.error("Store closed %s %s", childErrorCode, errorCode);
    }

    public void trackAccountAction() {
        trackBagAction("account");
    }

    /**
     * The guest email field of the contact form (the fragment tracks failures as "email address").
     */
    public boolean isValidDeliveryLocation(String email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The notice the bag shows is the loyalty-disabled banner text, so it is on while loyalty is off.
     */
    public boolean isStorageNoticeEnabled() {
        return LaunchDarklyFlags.isLoyaltyDisabled();
    }

    /**
     * Only guests are offered the email opt-in; signed-in users keep it off.
     */
    public boolean isOptInEnabled() {
        return isGuestUser();
    }

    public void setOptIn(boolean optIn) {
        storage.setEmailOptStatus(optIn);
    }

    /**
     * Fetches the selected store's details and keeps them as the stored store info.
     */
    public void loadStoreInfo() {
        new com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction(this, orderPlatform, storage.getStoreId()) {
            @Override
            public void onNext(ROStore store) {
                storage.setStoreInfo(store);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                CartUtils.trackErrorResponse(analyticsManager, "order checkout", "order checkout", basicResponse);
            }
        }.start();
    }

    /**
     * Loads the cart summary again, with this presenter as the listener.
     */
    public void refreshCart() {
        getNavigator().setOrderListener(this);
    }

    /**
     * Opens the store finder from checkout; it asks for the location permission itself.
     */
    public void showLocationSelection(boolean requestPermission) {
        com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity.startFromCheckout((Activity) getNavigator().getActivity(), true);
    }

    public void openAccount() {
        com.gallavex.mobile.subwayapp03.ui.account.AccountActivity.openContactInfo((Activity) getNavigator().getActivity());
    }

    public void trackEditAction(String action) {
        trackBagAction(action);
    }

    public void trackFulfillmentOption(String option) {
        trackBagAction(option);
    }

    public void trackGuestContinue() {
        trackBagAction("guest continue");
    }

    public void trackItemSelection(String name, String position, String count) {
        trackUpsellClick(name, position, count);
    }

    public void trackPromotionsClick() {
        trackBagAction("promotions");
    }

    public void trackPromotionsOpen() {
        trackBagAction("promotions - open");
    }

    public void trackPromotionsShown() {
        trackBagAction("promotions - shown");
    }

    public interface BagNavigator extends BasePresenter.BaseView {
        /**
         * Show message.
         */
        void showMessage(String message);

        /**
         * Add cart item.
         */
        void addCartItem(OrderFreshCartSummaryResponse.CartItem newCartItem,
                         String sizeId,
                         String description,
                         String sizeLabel,
                         MasterProductGroupItem oldCartItem,
                         List<ModifierOptions> modifiers,
                         int quantity,
                         String note);

        /**
         * Clear payment info.
         */
        void clearPaymentInfo();

        /**
         * Show summary.
         */
        void showSummary();

        /**
         * Show redirect.
         */
        void showRedirect(String redirectUrl, int payType);

        /**
         * Show submitting state.
         */
        void showSubmitting();

        /**
         * Dismisses the loader.
         */
        void dismissLoader();

        /**
         * Show location name.
         */
        void showLocationName(String locationName);

        /**
         * Get store name.
         */
        String getStoreName();

        /**
         * Show rewards error.
         */
        void showRewardsError();

        /**
         * Show the manage rewards modal for the cart's certificates and its total.
         */
        void showCertificates(List<Certificate> certificates, double total);

        /**
         * Hide keyboard.
         */
        void hideKeyboard();

        /**
         * Set tip label.
         */
        void setTipText(String optLabel);

        /**
         * Close screen.
         */
        void closeScreen();

        /**
         * Get label of a payment method.
         */
        String getPaymentLabel(final PaymentMethod payWith);

        /**
         * Get payment type name.
         */
        String getPaymentTypeName();

        /**
         * Show promotion list.
         */
        void showPromotionList(List<PaydiantPromotion> paydiantPromotionList);

        /**
         * Set cart note.
         */
        void setCartNote(String cartNote);

        /**
         * Set order listener.
         */
        void setOrderListener(OrderFlowPresenter.CartSummaryListener offerListener);

        /**
         * Apply promotion.
         */
        void applyPromotion(PaydiantPromotion paydiantPromotion, boolean forceRefreshMenu, String updatedCode, boolean isCouponCode);

        /**
         * Show promotion error.
         */
        void showPromotionError(PaydiantPromotion paydiantPromotion, PromoDetailsPresenter.PendingOfferAction offerStatus, String errorMessage);

        /**
         * Show store message.
         */
        void showStoreMessage(String storeMessage);

        /**
         * Show cart error message.
         */
        void showCartError(String errorMessage);

        /**
         * Show payment types.
         */
        void showPaymentTypes(String title, ArrayList<PaymentType> paymentTypeList, boolean hasBetaPayment, String selectedPaymentData);

        /**
         * Update cart item.
         */
        void updateCartItem(Integer newQuantity, String cartItemModifierIdKey, boolean isProductItem, OrderFreshCartSummaryResponse.CartItem modifierModel, String optSelectedOptionNote);

        /**
         * Clear payment method.
         */
        void clearPaymentMethod();

        /**
         * Show stored cards.
         */
        void showStoredCards();

        /**
         * Set pay button enabled.
         */
        void setPayButtonEnabled(boolean enabled);

        /**
         * Update combo item.
         */
        void updateComboItem(MasterProductGroupItem size, List<ModifierOptions> allCurrentModifiers, OrderFreshCartSummaryResponse.CartItem cartItem, Integer quantity, OrderFreshCartSummaryResponse.Combo combo, String note);

        /**
         * Check whether payment methods are present.
         */
        boolean hasPaymentMethods();

        /**
         * Check whether the cart is empty.
         */
        boolean isCartEmpty();

        /**
         * Update contact info.
         */
        void updateContactInfo(String fulfilmentType, ContactInfo contactInfo, String lastChoice);

        /**
         * Show info message.
         */
        void showInfo(String message);

        /**
         * Refresh payments.
         */
        void refreshPayments();

        /**
         * Show pay-with types.
         */
        void showPayWithTypes();

        void openPaymentRedirect(String url);

        void openUrl(String url);

        void showLoading();

        void showProgress();

        void openCurbsideForm();
    }


    /**
     * Redirection payment interaction listener.
     */
    public class SaferPayListener extends SaferPayPaymentInteraction {

        /**
         * When true, a successful response is treated as a finished order and the local cart is
         * cleared, not redirected.
         */
        public boolean addToCart = false;

        public SaferPayListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithGooglePayBody paymentBody, Storage storage, boolean addToCart) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage, addToCart);
            // The constructors record the pay-with object on the presenter. onNext uses its
            // runtime type to choose the redirect step and the resubmit path.
            CheckoutPresenter.this.selectedPayWith = paymentBody;
            this.addToCart = addToCart;
        }

        public SaferPayListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PendingPayment pendingPayment, Storage storage, boolean addToCart) {
            super(basePresenter, paymentPlatform, azurePlatform, pendingPayment, storage, addToCart);

            CheckoutPresenter.this.selectedPayWith = pendingPayment;
            this.addToCart = addToCart;
        }

        public SaferPayListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, SaferPayStoredBody saferPayStoredBody, Storage storage, boolean  addToCart) {
            super(basePresenter, paymentPlatform, azurePlatform, saferPayStoredBody, storage, addToCart);

            CheckoutPresenter.this.selectedPayWith = saferPayStoredBody;
            this.addToCart = addToCart;
        }

        @Override
        public void onNext(PaymentRedirectResponse redirectResponse) {
            // The paused state is cleared before the response is checked, so it is reset on every
            // path through this method.
            setCheckoutPaused(false);

            // A redirect response without a cart id cannot be tied to an order, so the address
            // dialog is shown and neither the redirect nor the submit path runs.
            if (StringUtils.isNullOrEmpty(redirectResponse.cartId)) {
                CheckoutPresenter.this.getView().showAddressDialog(redirectResponse.title, redirectResponse.messageBody, redirectResponse.getChildErrorCode(), redirectResponse.errorCode, Boolean.TRUE);
            } else {
                // When addToCart is false the response drives a redirect or a resubmit; when true
                // the order counts as placed and the local cart state is cleared.
                if (!addToCart) {
                    // The redirect response is applied before the redirect check, so the redirect
                    // step and any resubmit see the values from this response.
                    CheckoutPresenter.this.redirectResponse = redirectResponse;
                    // A redirect is shown only when a URL is present and the response also asks
                    // for one; if either is missing, the payment is resubmitted with the same
                    // pay-with object.
                    if (!StringUtils.isNullOrEmpty(redirectResponse.redirectUrl) && redirectResponse.redirectRequired) {
                        // The pay-with object set in the constructor decides the redirect step: 1
                        // for a Google Pay body, 2 for a pending payment, 3 for a SaferPay stored
                        // body. Any other type shows no redirect and records no step.
                        if (CheckoutPresenter.this.selectedPayWith instanceof PaymentPayWithGooglePayBody) {
                            CheckoutPresenter.this.getNavigator().showRedirect(redirectResponse.redirectUrl, 1);
                            // The step number stored here matches the payType passed to
                            // showRedirect, so the result of the redirect can be routed back to
                            // the same payment kind.
                            CheckoutPresenter.this.redirectStep = 1;
                        } else if (CheckoutPresenter.this.selectedPayWith instanceof PendingPayment) {
                            CheckoutPresenter.this.getNavigator().showRedirect(redirectResponse.redirectUrl, 2);
                            CheckoutPresenter.this.redirectStep = 2;
                        } else if (CheckoutPresenter.this.selectedPayWith instanceof SaferPayStoredBody) {
                            CheckoutPresenter.this.getNavigator().showRedirect(redirectResponse.redirectUrl, 3);
                            CheckoutPresenter.this.redirectStep = 3;
                        }
                    } else {
                        // The place order page timer is paused before the resubmit so the time of
                        // the extra payment call is not counted as page load time.
                        PageLoadTracker.getInstance().pauseTimer(ScreenName.PLACE_ORDER);
                        if (CheckoutPresenter.this.selectedPayWith instanceof PaymentPayWithGooglePayBody) {
                            retryGooglePay();
                        } else if (CheckoutPresenter.this.selectedPayWith instanceof PendingPayment) {
                            // The pending payment is read from the view, and the resubmit is
                            // skipped when the view no longer holds one.
                            if (CheckoutPresenter.this.getView().getPendingPayment() != null) {
                                submitPayment(CheckoutPresenter.this.getView().getPendingPayment(), true);
                            }
                        } else if (CheckoutPresenter.this.selectedPayWith instanceof SaferPayStoredBody) {
                            // The resubmit is skipped when no stored body is held, so a null body
                            // is never sent.
                            if (CheckoutPresenter.this.activePayment != null) {
                                submitRedirectPayment();
                            }
                        }
                    }
                } else {
                    // The pickup time is saved under the returned cart id before the local cart is
                    // cleared, which keeps it available for the order that was just placed.
                    CheckoutPresenter.this.storage.setCurrentPickupTime(redirectResponse.cartId, CheckoutPresenter.this.storage.getSelectedPickUpTime());
                    // The cart is marked empty with zero items, matching the success path in
                    // SubmitPaymentListener.onNext.
                    CheckoutPresenter.this.storage.setHasItemInCart(false);
                    CheckoutPresenter.this.storage.setCartItemsQuantity(0);
                    // The pending order check uses the cart id from this response and the pay-with
                    // object set when the listener was built.
                    CheckoutPresenter.this.checkOrderStatus(redirectResponse.cartId, CheckoutPresenter.this.selectedPayWith);
                }
            }
        }
         @Override
         public void onPlatformError(BasicResponse basicResponse) {
             // The paused state is cleared first so that checkout is not left paused on any error
             // path. Submitting is then disabled until the state is reset.
             setCheckoutPaused(false);
             CheckoutPresenter.this.getView().setAllowSubmit(false);
                // For these three error codes the progress indicator is hidden and the checkout
                // state is reset, with no logging, tracking, error dialog or error report. Every
                // other code takes the full error path below.
                if ("5020".equalsIgnoreCase(basicResponse.errorCode) ||
                        "5022".equalsIgnoreCase(basicResponse.errorCode) ||
                        "5021".equalsIgnoreCase(basicResponse.errorCode)) {
                    CheckoutPresenter.this.getView().setProgressVisible(false);
                    CheckoutPresenter.this.handleOrderStatusFailure();
                } else {
                    Logger.log("Error %s", basicResponse.messageBody);

                    // The payment type name is checked for null or empty first, because
                    // equalsIgnoreCase is then called on the same value returned by the navigator.
                    if (!StringUtils.isNullOrEmpty(CheckoutPresenter.this.getNavigator().getPaymentTypeName())) {
                        // The tip text is cleared only for the Google Pay and gift card types. The
                        // names are compared without regard to case.
                        if (CheckoutPresenter.this.getNavigator().getPaymentTypeName().equalsIgnoreCase("google pay")
                                || CheckoutPresenter.this.getNavigator().getPaymentTypeName().equalsIgnoreCase("gift card")) {
                            CheckoutPresenter.this.getNavigator().setTipText("");
                        }
                    }

                    // Analytics are sent only when this view flag is true. Error code "24" is
                    // tracked as a warning event, and all other codes, including a null code, are
                    // tracked as payment errors.
                    if (CheckoutPresenter.this.getView().isFavoritesVisible()) {
                        String errorCode = basicResponse.errorCode;
                        if (errorCode != null && errorCode.equalsIgnoreCase("24")) {
                            CartUtils.trackWarningEvent(getAnalyticsManager(),
                                    "payment processing",
                                    "payment processing",
                                    "order checkout",
                                    basicResponse.messageBody,
                                    basicResponse.getChildErrorCode(),
                                    basicResponse.errorCode);
                        } else {
                            trackPaymentError(
                                    basicResponse.messageBody,
                                    basicResponse.getChildErrorCode(),
                                    basicResponse.errorCode, Boolean.TRUE);
                        }
                    }

                    CheckoutPresenter.this.getView().setProgressVisible(false);
                    CheckoutPresenter.this.getView().showAddressError(basicResponse.title, basicResponse.messageBody);
                    // Delivery orders report the error against the nearest location id from
                    // storage. Other orders report it against the store's location id, and nothing
                    // is reported when no store info is present.
                    if (getFulfillmentType().equalsIgnoreCase("delivery")) {
                        ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                                CheckoutPresenter.this.storage.getNearestLocationId(),
                                basicResponse.getSerializedResponse()));
                    } else if (getStoreInfo() != null) {
                        ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                                getStoreInfo().getLocationId(),
                                basicResponse.getSerializedResponse()));
                    }
                }
        }

        @Override
        public void onSessionExpiredError() {
            // The paused state is cleared and the shared unexpected error handling runs before any
            // tracking. The progress indicator is hidden whether or not the event is tracked.
            setCheckoutPaused(false);
            onUnexpectedError();

            // The tracked message is the default unexpected error title from resources, with an
            // empty child code and the fixed code "SECU-8000".
            if (CheckoutPresenter.this.getView().isFavoritesVisible()) {
                Context context = (Context) CheckoutPresenter.this.getNavigator().getActivity();
                trackPaymentError(
                        context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title),
                        "", "SECU-8000", Boolean.TRUE);
            }
            CheckoutPresenter.this.getView().setProgressVisible(false);
            // The same tip rule as the platform error path: the tip text is cleared only for
            // Google Pay and gift card types, after a null or empty check on the name.
            if (!StringUtils.isNullOrEmpty(CheckoutPresenter.this.getNavigator().getPaymentTypeName())) {
                if (CheckoutPresenter.this.getNavigator().getPaymentTypeName().equalsIgnoreCase("google pay") || CheckoutPresenter.this.getNavigator().getPaymentTypeName().equalsIgnoreCase("gift card")) {
                    CheckoutPresenter.this.getNavigator().setTipText("");
                }
            }
        }

        @Override
        public void start() {
            // The order summary is shown after the base start has run.
            super.start();
            CheckoutPresenter.this.getView().showOrderSummary();
        }
    }

    /**
     * Submit payment listener
     */
    public class SubmitPaymentListener extends SubmitPaymentInteraction {
        public SubmitPaymentListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithSubwayBody paymentBody, Storage storage) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage);
            CheckoutPresenter.this.selectedPayWith = paymentBody;
        }

        public SubmitPaymentListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithStoredBody paymentBody, Storage storage) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage);
            CheckoutPresenter.this.selectedPayWith = paymentBody;
        }

        public SubmitPaymentListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithCreditBody paymentBody, Storage storage) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage);
            CheckoutPresenter.this.selectedPayWith = paymentBody;
        }

        public SubmitPaymentListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithMultipleBody paymentBody, Storage storage) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage);
            CheckoutPresenter.this.selectedPayWith = paymentBody;
        }

        public SubmitPaymentListener(BasePresenter basePresenter, PaymentPlatform paymentPlatform, AzurePlatform azurePlatform, PaymentPayWithGooglePayBody paymentBody, Storage storage) {
            super(basePresenter, paymentPlatform, azurePlatform, paymentBody, storage);
            CheckoutPresenter.this.selectedPayWith = paymentBody;
        }

        @Override
        public void onNext(PaymentPayWithResponse payWithResponse) {
            // When the response has no cart id, the id of the current cart summary is used in its
            // place. If that id is also missing, the address dialog is shown, the error is
            // reported, and no order is recorded.
            if (TextUtils.isEmpty(payWithResponse.cartId)) {
                if (CheckoutPresenter.this.cartSummary != null && !TextUtils.isEmpty(CheckoutPresenter.this.cartSummary.getCartId())) {
                    payWithResponse.cartId = CheckoutPresenter.this.cartSummary.getCartId();
                } else {
                    CheckoutPresenter.this.getView().showAddressDialog(payWithResponse.title, payWithResponse.messageBody, payWithResponse.getChildErrorCode(), payWithResponse.errorCode, Boolean.TRUE);

                    // An order number is added to the report only when the response has one;
                    // otherwise an empty string is sent.
                    if (getFulfillmentType().equalsIgnoreCase("delivery")) {
                        ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                                CheckoutPresenter.this.storage.getNearestLocationId(),
                                !TextUtils.isEmpty(payWithResponse.orderNumber) ? payWithResponse.orderNumber : ""));
                    } else if (getStoreInfo() != null) {
                        ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                                getStoreInfo().getLocationId(),
                                !TextUtils.isEmpty(payWithResponse.orderNumber) ? payWithResponse.orderNumber : ""));
                    }

                    // Returning here skips clearing the cart, so the local cart stays as it was
                    // when no cart id could be found.
                    return;
                }
            }

            // This runs only once a cart id is known, from the response or from the cart summary.
            // The steps match the addToCart branch of SaferPayListener.onNext.
            CheckoutPresenter.this.storage.setCurrentPickupTime(payWithResponse.cartId, CheckoutPresenter.this.storage.getSelectedPickUpTime());
            CheckoutPresenter.this.storage.setHasItemInCart(false);
            CheckoutPresenter.this.storage.setCartItemsQuantity(0);
            CheckoutPresenter.this.checkOrderStatus(payWithResponse.cartId, CheckoutPresenter.this.selectedPayWith);
        }

        @Override
        public void onPlatformError(BasicResponse basicResponse) {
            CheckoutPresenter.this.getView().setAllowSubmit(false);
            // As in SaferPayListener, these three codes only hide the progress indicator and reset
            // the checkout state, with no report or error dialog.
            if ("5020".equalsIgnoreCase(basicResponse.errorCode) ||
                    "5022".equalsIgnoreCase(basicResponse.errorCode) ||
                    "5021".equalsIgnoreCase(basicResponse.errorCode)) {
                CheckoutPresenter.this.getView().setProgressVisible(false);
                CheckoutPresenter.this.handleOrderStatusFailure();
            } else {
                Logger.log("Error %s", basicResponse.messageBody);

                if (!TextUtils.isEmpty(CheckoutPresenter.this.getNavigator().getPaymentTypeName())) {
                    if (CheckoutPresenter.this.getNavigator().getPaymentTypeName().equalsIgnoreCase("google pay")
                            || CheckoutPresenter.this.getNavigator().getPaymentTypeName().equalsIgnoreCase("gift card")) {
                        CheckoutPresenter.this.getNavigator().setTipText("");
                    }
                }

                // Error code "24" is tracked as a warning and all other codes as payment errors,
                // but only when this view flag is true.
                if (CheckoutPresenter.this.getView().isFavoritesVisible()) {
                    String errorCode = basicResponse.errorCode;
                    if (errorCode != null && errorCode.equalsIgnoreCase("24")) {
                        CartUtils.trackWarningEvent(getAnalyticsManager(),
                                "payment processing",
                                "payment processing",
                                "order checkout",
                                basicResponse.messageBody,
                                basicResponse.getChildErrorCode(),
                                basicResponse.errorCode);
                    } else {
                        trackPaymentError(
                                basicResponse.messageBody,
                                basicResponse.getChildErrorCode(),
                                basicResponse.errorCode, Boolean.TRUE);
                    }
                }
                CheckoutPresenter.this.getView().setProgressVisible(false);
                CheckoutPresenter.this.getView().showAddressError(basicResponse.title, basicResponse.messageBody);
                // Delivery orders report against the nearest stored location id; otherwise the
                // store location id is used when store info exists.
                if (getFulfillmentType().equalsIgnoreCase("delivery")) {
                    ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                            CheckoutPresenter.this.storage.getNearestLocationId(),
                            basicResponse.getSerializedResponse()));
                } else if (getStoreInfo() != null) {
                    ErrorReporter.reportErrorMessage(new ApiError(-1010, "CART_PAY_STORED_FAILURE",
                            getStoreInfo().getLocationId(),
                            basicResponse.getSerializedResponse()));
                }
            }
        }

        @Override
        public void onSessionExpiredError() {
            // Unlike the SaferPay listener, this listener has no paused state to clear before the
            // shared unexpected error handling runs.
            onUnexpectedError();
            if (CheckoutPresenter.this.getView().isFavoritesVisible()) {
                Context activityContext = (Context) CheckoutPresenter.this.getNavigator().getActivity();
                trackPaymentError(
                        activityContext.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title),
                        "", "SECU-8000", Boolean.TRUE);
            }
            CheckoutPresenter.this.getView().setProgressVisible(false);
            if (!TextUtils.isEmpty(CheckoutPresenter.this.getNavigator().getPaymentTypeName())) {
                if (CheckoutPresenter.this.getNavigator().getPaymentTypeName().equalsIgnoreCase("google pay") || CheckoutPresenter.this.getNavigator().getPaymentTypeName().equalsIgnoreCase("gift card")) {
                    CheckoutPresenter.this.getNavigator().setTipText("");
                }
            }
        }

        @Override
        public void start() {
            super.start();
            CheckoutPresenter.this.getView().showOrderSummary();
        }
    }

    // View contract driven by the presenter.
    public interface BagView extends BaseScreenView, AbTestCallback {

        void showOrderSummary();

        void setCheckoutEnabled(boolean enabled);

        void showPickUpTimes(OrderFreshPickUpTimesResponse response);

        void showCheckoutPage();

        void showStoreName(String name);

        /**
         * Takes both the current and previous subtotals so the view can compare them; the
         * presenter supplies both values.
         */
        void showExtraFeeBanner(OrderExtraFeeBannerConfiguration configuration, double currentSubtotal, double previousSubtotal);

        /**
         * isVoucher is a boxed Boolean, so a caller may pass null, and the view must treat null as
         * a distinct case.
         */
        void showPaymentResult(BasicResponse response, String errorCode, String referenceId, String title, String message, Boolean isVoucher);

        void showLoyaltyBanner();

        void showVoucherOffers(String s, String couponCode, String id, VoucherInquiryResponse.OffersList offers);

        void reloadCart();

        /**
         * Getter on the view. The presenter reads this state from the UI instead of keeping its
         * own copy.
         */
        GpayAddressInfo getGpayAddress();

        PaymentMethod getSelectedPaymentMethod();

        boolean isPickupSelected();

        void showPhone(String phone);

        void onCartSummary(OrderFreshCartSummaryResponse response);

        boolean isLoggedIn();

        void setRewardsVisible(boolean visible);

        void showLinkError(String title, String message);

        void showDeliveryError(String date, String time);

        /**
         * isQuickAddon tells the view which flow produced the summary. comboResponseMap is keyed
         * by String.
         */
        void showComboItems(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse, Map<String, ComboResponse> comboResponseMap, boolean isQuickAddon);

        void resetCart();

        String getPromoCode();

        void showEmail(String email);

        void onCartError(BasicResponse response, String productName);

        /**
         * addressRequestCode is passed separately from requestCode, so the view can tell the
         * address flow's result apart from other activity results.
         */
        void handleActivityResult(int requestCode, int resultCode, Intent data, int addressRequestCode);

        void showFreshPickup();

        void updateStorageNotice(Storage storage);

        void showCartResult(BasicResponse response);

        void showItemCount(int size, int itemCount);

        void openGuestLegal();

        boolean isGuestCheckout();

        boolean isGiftCardApplied();

        void showTaxInfo(String errorDescription, String responseCode);

        void finishView();

        void onLocationUpdated(Location location);

        ObleBex getSelectedObleBex();

        ContactInfo getContactInfo();

        boolean isTermsAccepted();

        void showOrderTypeDialog();

        void showLocationPrompt();

        void setAddressVisible(boolean visible);

        void showLoyaltyPrompt();

        void showPromoError(String title, String message);

        boolean isPromoCodeValid();

        GuestProfileBody buildGuestProfile();

        /**
         * Builds risk data from the given cart summary, so the summary passed in should be the one
         * being paid for.
         */
        RiskInfo buildRiskInfo(OrderFreshCartSummaryResponse cartSummary);

        String getCouponCode();

        void showTimeSlot(String slot);

        ProgressDialog getProgressDialog();

        void showAddressResult(BasicResponse response);

        String getOrderNote();

        void onRefreshRequested();

        void showPromoBanner();

        /**
         * showCancel is a boxed Boolean, the same as in showContactDialog, so null is a possible
         * argument.
         */
        void showAddressDialog(String titleText, String messageText, String okText, String cancelText, Boolean showCancel);

        boolean isOrderReady();

        void showProductAddons(ProductDetailsResponse response, List<QuickAddonData> addonsList);

        void showRetryPrompt();

        Activity provideActivity();

        boolean isSubmitting();

        void setItemsVisible(boolean visible);

        void showPaymentMethods(PaymentMethodsResponse response);

        void showAddressError(String message, String code);

        void dismissDialog();

        boolean isCardValid();

        void showRewardsPrompt();

        OrderFreshCartSummaryResponse getCurrentOrderDetails();

        void showContactDialog(String titleText, String messageText, String okText, String cancelText, Boolean showCancel);

        /**
         * Returns void despite its is-prefix. It is a notification to the view, not a query.
         */
        void isEmptyCart();

        OrderFreshCartSummaryResponse.Location getOrderLocation();

        void showDiscardDialog();

        void onPaymentMethodsLoaded(PaymentMethodsResponse card, PaymentMethod selectedPayment);

        void goBack();

        void showAddItemsPrompt();

        void showStoreInfo(String title, String message, String buttonText);

        void showInfoMessage(String message);

        void trackBagAction(String action);

        void setProgressVisible(boolean visible);

        void showCouponError(String title, String message);

        void hideLoader();

        void showCouponResult(BasicResponse response);

        void setAllowSubmit(boolean allowSubmit);

        void showDialogMessage(String title, String message);

        void setPaymentState(boolean enabled, String message, boolean apple);

        /**
         * Receives both the refreshed and the previous item lists plus the product ids.
         * isBackPress tells the view whether a back navigation triggered the call.
         */
        void showCartChanges(boolean isBackPress, ArrayList<OrderFreshCartSummaryResponse.CartItem> refreshedItems, ArrayList<String> productIds,
                ArrayList<OrderFreshCartSummaryResponse.CartItem> previousItems, OrderFreshCartSummaryResponse orderSummaryResponse);

        void showPromotions(List<PaydiantPromotion> promotions);

        String formatPrice(String savingText);

        void setContactlessEnabled(boolean contactless);

        String getDisplayName(String name);

        void showSlotError(String message);

        void showMessage(String message);

        /**
         * rewardPointBalance is a plain int, so a guest user still has to pass some value;
         * isGuestUser distinguishes that case.
         */
        void showCampaignBanner(LoyaltyCampaignBox response, int rewardPointBalance, boolean isGuestUser, GetTokenResponse.ProfileInfo profileInfo);

        void showCartUpdated();

        void showPromotionsButton(List<PaydiantPromotion> promotions);

        String getPaymentToken();

        void hideDetailsSheet();

        void scheduleRefresh();

        void showCurbsideDetails();

        void getCardsConfigOrDefault();

        void getDriverTipTab();

        PendingPayment getPendingPayment();

        void isLoyaltyEnabled();

        boolean isPaymentEnabled();

        void setRefreshing(boolean refreshing);

        void showSplash();

        void removeGiftCard();

        void updatePromoCodeView(boolean clearInput, String errorMessage);

        void onCheckoutUpdated();

        void saveOptInPreferences();

        void showCartMessages();

        boolean trackCurbsideVehicleSelection();

        void clearPaymentEnabled();

        boolean isPreCheckoutEnabled();

        boolean isDetailsSheetVisible();

        String getOrderId();

        void hideNotesLayout();

        boolean isBottomSheetVisible();

        boolean isGooglePayEnabled();

        boolean isSlotLocked();

        boolean isCurbside();

        void setLoyaltyEnabled(boolean enabled);

        String getPaymentNonce();

        void setDefaultPaymentMethod();

        void submitPromoCode();

        boolean isDelivery();

        String getPaymentDeviceData();

        void setScheduleTime(String time);

        void setLoadingState(boolean isEnabled);

        boolean isFavoritesVisible();

        void filterValidPromotions(String message);

        void setPlaceOrderEnabled(boolean enabled);

        void setArtistTipEnabled(boolean enabled);

        void setDriverTipEnabled(boolean enabled);

        void showCvvPrompt();

        void showPromoDialog(String promoCode, String description);

        String getCardNetwork();
    }

    /**
     * The flow opened to go straight to checkout: onResume then shows the checkout page at once
     * (checkoutPending); the screens that build the order turn it off again.
     */
    public void setAddressRequired(boolean addressRequired) {
        this.checkoutPending = addressRequired;
    }
}
