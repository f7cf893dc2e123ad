/*
 * Runs the loyalty rewards screen: it loads the member's wallet, offers, merch box and history
 * through platform interactions and passes the results to a RewardsView, and it navigates through
 * a RewardsNavigator. It also edits the open cart from this screen by adding or removing
 * certificates and offers, and starts a cart when one is needed. On a region mismatch it hands the
 * pending change to CartUtils.updateCartForFulfillment. Batch cart edits raise pendingRequests,
 * and their success paths call reloadCallback, which lowers the count and, when it reaches zero,
 * checks the selected store through loadStoreDetails. The wallet and offers requests run side by
 * side; the offers path ends in loadMerchBox, which renders the combined look-up held in the
 * static guestLookUpResponse, while tier figures are worked out from the wallet and the stored
 * tier configuration.
 */
package app.loyalty;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.mvp.BasePresenter;
import app.injection.ConfirmCallback;
import app.util.pending.LoadingIndicator;
import app.mvp.BaseDialogView;
import app.mvp.ErrorView;
import app.ui.ProgressDialog;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.util.LoyaltyUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.TiersStatusData;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyHistoryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyOfferInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyWalletInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.interaction.GetSubwayMarchBoxInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.SubwayMerchBox;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddCertificatesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetPromotionForRewardsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCertificatesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCertificateInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Item;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRule;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierGroupMasterProduct;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.QuickAddonData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.RewardsPromotionData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.RewardsPromotionResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * MVP presenter for the rewards screen.
 */

public class RewardsPresenter extends BasePresenter<RewardsPresenter.RewardsView, RewardsPresenter.RewardsNavigator> {
    /**
     * Static, so every RewardsPresenter instance shares it. loadOffers writes fetched offers into
     * it, loadRewards and loadMerchBox read it for rendering, and both onResume and loadRewards
     * replace it with a new GuestLookUpResponse before reloading.
     */
    public static GuestLookUpResponse guestLookUpResponse;
    /**
     * Set by the wallet and offers error handlers and cleared by their successes; hasLoadErrors is
     * true only when both are set, and walletError goes to the view each time the look-up is
     * rendered.
     */
    public boolean walletError = false;
    public boolean offersError = false;
    /**
     * Set by startRefresh and refreshAll so that the next onResume skips view.reloadData; onResume
     * then clears it, so it suppresses exactly one reload.
     */
    public boolean skipReload = false;
    public int retryCount = 0;
    public Offer matchedOffer;
    public CartItem matchedCartItem;
    public SubwayMerchBox merchBox;
    public SnaplogicPlatform snaplogicPlatform;
    public MBoxABTestPlatform mboxPlatform;

    public final int idleState = 0;
    public final int loadingState = 1;
    public final int doneState = 2;
    /**
     * Number of batch cart edits still in flight. Each batch method raises it before starting; a
     * success path releases the slot through reloadCallback, and a region-mismatch path lowers it
     * directly before handing the change over.
     */
    public int pendingRequests = 0;
    /**
     * Latest cart summary from loadCartSummary or reloadCartAfterOffer; the certificate filters
     * treat null as an empty cart, while findCartItemForPromotion and findOfferForPromotion need
     * it to be set.
     */
    public OrderFreshCartSummaryResponse cartSummary;
    public LoyaltyWalletResponse walletResponse;
    public LoyaltyHistoryResponse historyResponse;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the presenter, and that thread must have a Looper.
     */
    public Handler handler = new Handler();
    /**
     * The single delayed task shared by scheduleRefresh and cancelRefresh; reusing one instance
     * lets removeCallbacks find it.
     */
    public Runnable refreshTask = this::refreshView;

    /**
     * Passed to loadStoreDetails as the showStoreConfirmation flag when the last pending cart edit
     * finishes.
     */
    public boolean initialLoad = true;
    public boolean updating = false;
    /**
     * Created in onStart; loadCartSummary and refreshCartSummary call endWork on it, so their
     * responses must not arrive before onStart has run.
     */
    public LoadingIndicator timer;
    public List<PaydiantPromotion> promotions;
    public ArrayList<AdobePromotion> adobePromotions;
    public List<MasterProductDetailsResponse> masterProducts;
    public List<MasterProductGroupItem> productGroupItems;
    /**
     * Certificates sent by the last addCertificates call; its region-mismatch handler passes this
     * same list on.
     */
    public ArrayList<Certificate> pendingCertificates;
    /**
     * Addon lists rebuilt from scratch on each product-details response in loadFreshProducts:
     * quickAddons holds every built addon, modifierAddons those built from modifier options and
     * simpleAddons those built from products without modifier groups.
     */
    public List<QuickAddonData> quickAddons = new ArrayList<>();
    public List<QuickAddonData> modifierAddons = new ArrayList<>();
    public List<QuickAddonData> simpleAddons = new ArrayList<>();
    /**
     * Group product ids from CartUtils.getProductFilteringList; a modifier addon is offered only
     * when its group product id is in this list.
     */
    public List<String> productFilteringList = new ArrayList<>();
    public List<String> pendingIds = new ArrayList<>();
    /**
     * Applied offers and certificates taken from the last loadCartSummary response.
     */
    public List<Offer> appliedOffers;
    public List<Certificate> appliedCertificates;
    /**
     * Bound to onRequestFinished in the constructor; batch cart edits call onReload on success to
     * release their pending slot.
     */
    public final ReloadCallback reloadCallback;
    public final Storage storage;
    public final AnalyticsManager analyticsManager;
    /**
     * Certificates picked by the last removeCertificates call; its region-mismatch handler passes
     * this list on.
     */
    public ArrayList<Certificate> certificatesToRemove;
    public OrderPlatform orderPlatform;
    public AzurePlatform azurePlatform;

    /**
     * Takes the view and the platforms and storage it calls. Fields that later methods read, such
     * as cartSummary, walletResponse and timer, start out null and are filled by the loads and by
     * onStart.
     */
    public RewardsPresenter(final RewardsView view, Storage storage, AzurePlatform azurePlatform, SnaplogicPlatform snaplogicPlatform, OrderPlatform orderPlatform, AnalyticsManager analyticsManager, MBoxABTestPlatform mBoxABTestPlatform) {
        super(view);
        this.storage = storage;
        this.azurePlatform = azurePlatform;
        this.mboxPlatform = mBoxABTestPlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.orderPlatform = orderPlatform;
        this.analyticsManager = analyticsManager;

        // Method reference, so every onReload from any batch cart interaction runs the shared
        // countdown in onRequestFinished.
        reloadCallback = this::onRequestFinished;
    }

    /**
     * Counts down one finished batch cart edit while holding the presenter's lock. Example:
     * addCertificates and removeOffers both start, so pendingRequests is 2; the first completion
     * leaves 1 and does nothing, and the second reaches 0 and calls loadStoreDetails.
     */
    private void onRequestFinished() {
        synchronized (this) {
            if (--pendingRequests == 0) {
                pendingRequests = 0;
                loadStoreDetails(initialLoad);
                initialLoad = true;
            }
        }
    }

    /**
     * Adds certificates to the cart. Without an explicit pendingCerts list it keeps only
     * certificates not already applied in the current cart summary (see filterNewCertificates),
     * and an empty result sends no request.
     */
    public void addCertificates(ArrayList<Certificate> certificates, ArrayList<Certificate> pendingCerts) {
        if (pendingCerts == null) {
            pendingCertificates = filterNewCertificates(certificates);
        } else {
            pendingCertificates = pendingCerts;
        }
        if (pendingCertificates.size() > 0) {
            getView().showLoadingDialog();
            // Counts this edit; the slot is released only after refreshCartSummary has fetched the
            // cart again and called reloadCallback.
            pendingRequests++;

            AddCertificatesInteraction addCertificateIntraction = new AddCertificatesInteraction(this, orderPlatform,
                    azurePlatform, storage.getCartSession(),
                    pendingCertificates, false) {
                @Override
                public void onNext(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                    // The add response is not read; a fresh summary is fetched so that the
                    // certs-in-cart flag and the pending count are updated from it.
                    refreshCartSummary();
                }

                @Override
                public void onSessionExpiredError() {
                    getView().hideLoadingDialog();
                }

                @Override
                public void onPlatformError(BasicResponse error) {

                    // Region mismatch: this attempt gives up its pending slot and passes the
                    // certificates, this presenter and the progress dialog to
                    // CartUtils.updateCartForFulfillment.
                    if (CartUtils.isRegionMismatch(error, storage)) {
                        pendingRequests--;
                        UpdateCartData data = new UpdateCartData(pendingCertificates, null, false, false,
                                (Activity) getNavigator().getActivity(), storage, orderPlatform,
                                azurePlatform, 62, presenter, getView().getProgressDialog());
                        CartUtils.updateCartForFulfillment(data);

                    } else {
                        getView().hideLoadingDialog();
                        getView().showError(error.title, error.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "rewards", "rewards", error);
                    }
                }
            };
            // Without a cart session the interaction is not started.
            if (CartUtils2.hasCartSession(storage)) {
                addCertificateIntraction.start();
            }
        }
    }

    /**
     * Adds a single offer to the cart and, on success, shows its promotion sheet. It does not
     * touch pendingRequests; applyPromotion shows the progress dialog before calling it, and these
     * handlers hide it.
     */
    public void addOffer(final PaydiantPromotion offer) {
        AddOffersInteraction addOffersInteraction = new AddOffersInteraction(this, orderPlatform,
                azurePlatform, storage.getCartSession(), offer, false) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                getView().hideProgressDialog();
                storage.setHasOffersInCart(true);
                // Tracking and the sheet share one try block, so an exception while tracking, such
                // as a null offer title, also skips showPromotionSheet. Locale.ROOT keeps the
                // lowercased analytics name independent of the device language.
                try {
                    trackRewardItemAdded(offer.offerTitle.toLowerCase(Locale.ROOT));
                    showPromotionSheet(offer);
                } catch (Exception ex) {
                    // Unable to track reward item added
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgressDialog();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // On a region mismatch the dialog stays up and the offer goes to
                // CartUtils.updateCartForFulfillment; any other error only hides the dialog.
                if (CartUtils.isRegionMismatch(error, storage)) {
                    UpdateCartData data = new UpdateCartData(offer, false, null, false,
                            (Activity) getNavigator().getActivity(), storage, orderPlatform,
                            azurePlatform, 47, presenter, getView().getProgressDialog());
                    CartUtils.updateCartForFulfillment(data);
                } else {
                    getView().hideProgressDialog();
                }
            }
        };
        addOffersInteraction.start();

    }

    /**
     * Returns false only when cartCerts holds a certificate with the same serial number (ignoring
     * case) and the candidate itself is flagged applied; the cart certificate's own flag is not
     * read. Example: candidate serial ab12 with applied true against cart serial AB12 gives false,
     * and with applied false gives true.
     */
    public final boolean isNewCertificate(Certificate certificate, List<Certificate> cartCerts) {
        int count = cartCerts.size();
        for (int i = 0; i < count; i++) {
            if (certificate.getSerialNumber().equalsIgnoreCase(cartCerts.get(i).getSerialNumber()) && certificate.applied) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when no certificate in cartCerts shares the serial number, ignoring case and ignoring
     * the applied flag.
     */
    public final boolean isNotInList(Certificate certificate, ArrayList<Certificate> cartCerts) {
        int count = cartCerts.size();
        for (int i = 0; i < count; i++) {
            if (certificate.getSerialNumber().equalsIgnoreCase(cartCerts.get(i).getSerialNumber())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens store selection only when a store id is already saved; without one nothing happens.
     */
    public void showStoreSelection() {
        if (!StringUtils.isNullOrEmpty(storage.getStoreId())) {
            getNavigator().openStoreSelection();
        }
    }

    /**
     * Starts a StoreLookupInteraction for the saved store, passing the promotion, the dialog
     * presenter and the activity context. Only the part of the store id before the first hyphen is
     * sent, so 1234-5 becomes 1234, and the saved id must be non-null here.
     */
    public void openPromotion(final PaydiantPromotion promotion, final RewardsPresenter dialogPresenter) {

        Context context = (Context) getNavigator().getActivity();
        StoreLookupInteraction storeLookupInteraction = new StoreLookupInteraction(this, this, orderPlatform,
                azurePlatform, storage.getStoreId().split("-")[0], null, null, null, promotion,
                dialogPresenter, context);
        storeLookupInteraction.start();
    }

    /**
     * Removes the pending refresh and then every other callback and message on this handler,
     * because a null token matches all of them.
     */
    public void cancelRefresh() {
        handler.removeCallbacks(refreshTask);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Splits the look-up's offers into non-location and location-based lists and hands both to the
     * view, along with the wallet error flag and the current merch box. A null offers list leaves
     * both lists null. Any exception, whether from the filters or the view, is swallowed, and then
     * the view is not updated.
     */
    public final void applyLookUp(GuestLookUpResponse response, boolean hasWalletError) {
        try {
            List<PaydiantPromotion> localOffers = null;
            List<PaydiantPromotion> remoteOffers = null;
            if (response.getOffersList() != null) {
                remoteOffers = filterNonLocalOffers(response.getOffersList());
            }
            if (response.getOffersList() != null) {
                localOffers = filterLocalOffers(response.getOffersList());
            }
            getView().showRewards(response, remoteOffers, localOffers, hasWalletError, merchBox);
        } catch (Exception ex) {
            // Errors while showing the rewards are ignored
        }

    }

    /**
     * Ascending by expirationDate's natural order for Collections.sort; a null expirationDate on
     * the first argument throws. compareExpirationForRemote orders the same way.
     */
    public static int compareExpirationForLocal(PaydiantPromotion o1, PaydiantPromotion o2) {
        return o1.expirationDate.compareTo(o2.expirationDate);
    }

    public static int compareExpirationForRemote(PaydiantPromotion o1, PaydiantPromotion o2) {
        return o1.expirationDate.compareTo(o2.expirationDate);
    }

    /**
     * Sends an action event for a call to action on the history page; the given name serves as
     * both the CTA name and the tracking label.
     */
    public void trackRewardsAction(String ctaEventName) {
        AnalyticsDataModelBuilder builder =
                new AnalyticsDataModelBuilder()
                        .setExcelId("008")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addSection("rewards")
                        .addPageName("history")
                        .setActionCTAName(ctaEventName)
                        .setActionCTAPageName("rewards")
                        .setTrackingLabel(ctaEventName);
        analyticsManager.track(builder, 1);
    }

    /**
     * Loads history without a paging cursor, sending zero days, an empty start date and the
     * profile country or an empty string. The result replaces historyResponse, whose paging data
     * loadMoreHistory reads later.
     */
    public void loadHistory(final String country, final boolean isPaginated) {
        final String currentCountry = storage.getAccountProfileCountry() != null ?
                storage.getAccountProfileCountry() : "";
        GetLoyaltyHistoryInteraction interaction = new GetLoyaltyHistoryInteraction(this, snaplogicPlatform, azurePlatform,
                getGuestId(), 0, "", currentCountry, isPaginated) {

            @Override
            public void onNext(LoyaltyHistoryResponse loyaltyHistoryResponse) {
                getView().hideHistoryLoading();
                // Stored even when null, in which case the empty state is shown; loadMoreHistory
                // needs a non-null value here.
                historyResponse = loyaltyHistoryResponse;
                if(historyResponse != null)
                    getView().showHistory(loyaltyHistoryResponse);
                else
                    getView().showEmptyHistory();
            }

            @Override
            public void onSessionExpiredError() {
                PageLoadTracker.getInstance().finishTimer(ScreenName.MY_HISTORY);
                getView().hideHistoryLoading();
                getView().showHistoryError();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                PageLoadTracker.getInstance().finishTimer(ScreenName.MY_HISTORY);
                getView().hideHistoryLoading();
                // Errors are shown only while the view has no history yet, so a failed reload
                // leaves existing entries on screen without an alert. An empty error code shows
                // the view's error with a blank title and message.
                if (!getView().hasHistory()) {
                    getView().showHistoryError();
                    if (StringUtils.isNullOrEmpty(error.errorCode)) {
                        getView().showError("", "");
                    } else {
                        getView().showError(error.title, error.messageBody);
                    }
                    // Maps the selected tab to its analytics name: 0 is rewards, 1 is my status,
                    // and any other value is history.
                    String tab = getView().getSelectedTab() == 0 ? "rewards" : getView().getSelectedTab() == 1 ? "my status" : "history";
                    CartUtils.trackErrorResponse(analyticsManager, tab, "rewards", error);
                }
            }

        };
        interaction.start();
    }

    /**
     * Sends a navigation action; the CTA name is nav: followed by the target, as in nav:history,
     * while the tracking label is the bare target.
     */
    public void trackNavigation(String pageName, String navTarget) {
        AnalyticsDataModelBuilder builder =
                new AnalyticsDataModelBuilder()
                        .setExcelId("008")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addSection("rewards")
                        .addPageName(pageName)
                        .setActionCTAName("nav:" + navTarget)
                        .setActionCTAPageName("rewards")
                        .setTrackingLabel(navTarget);
        analyticsManager.track(builder, 1);
    }

    /**
     * Requests the next history page from the paging data of the last response, so getHistory()
     * and its paging must be non-null. The new page replaces historyResponse, which moves the
     * cursor on for the next call.
     */
    public void loadMoreHistory() {
        final String currentCountry = storage.getAccountProfileCountry() != null ?
                storage.getAccountProfileCountry() : "";
        GetLoyaltyHistoryInteraction interaction = new GetLoyaltyHistoryInteraction(this, snaplogicPlatform, azurePlatform,
                getGuestId(), getHistory().getPaging().getNextDays(), getHistory().getPaging().getNextStartDate(), currentCountry,true) {
            @Override
            public void onNext(LoyaltyHistoryResponse loyaltyHistoryResponse) {
                getView().hideLoadMoreProgress();
                getView().hideHistoryLoading();
                historyResponse = loyaltyHistoryResponse;
                if (loyaltyHistoryResponse != null)
                    getView().showHistory(loyaltyHistoryResponse);
                else
                    getView().showEmptyHistory();
            }

            @Override
            public void onSessionExpiredError() {
            getView().hideLoadMoreProgress();
                PageLoadTracker.getInstance().finishTimer(ScreenName.MY_HISTORY);
                getView().hideHistoryLoading();
                getView().showHistoryError();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideLoadMoreProgress();
                PageLoadTracker.getInstance().finishTimer(ScreenName.MY_HISTORY);
                getView().hideHistoryLoading();
                // Unlike loadHistory, this handler shows the history error and the alert whether
                // or not history is already on screen.
                getView().showHistoryError();
                if (StringUtils.isNullOrEmpty(error.errorCode)) {
                    getView().showError("", "");
                } else {
                    getView().showError(error.title, error.messageBody);
                }
                CartUtils.trackErrorResponse(analyticsManager, "rewards", "rewards", error);
            }
        };

        interaction.start();
    }

    public void trackHistoryView() {
        AnalyticsDataModelBuilder builder =
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .addSection("rewards")
                        .addPageName("history")
                        .setTrackingLabel("history");

        analyticsManager.track(builder, 1);
    }

    /**
     * Keeps unexpired location-based promotions, passing the string resource api_value_nonsnd_desc
     * as the type to isLocationBased, and sorts them by expiration. Null or empty input returns
     * null, while input whose entries are all filtered out returns an empty list, so callers must
     * handle both.
     */
    public List<PaydiantPromotion> filterLocalOffers(List<PaydiantPromotion> localOffers) {
        if (localOffers == null || localOffers.isEmpty()) {
            return null;
        }
        List<PaydiantPromotion> filtered = new ArrayList<>();

        // The resource is read through the navigator's activity cast to Context, so a navigator
        // must be attached.
        String nonSndOfferType = ((Context) getNavigator().getActivity()).getString(R.string.api_value_nonsnd_desc);
        for (PaydiantPromotion promo : localOffers) {
            if (promo.isOfferExpired(storage)) {
                continue;
            }
            if (promo.isLocationBased(nonSndOfferType)) {
                filtered.add(promo);
            }
        }
        if (!filtered.isEmpty()) {
            Collections.sort(filtered, (promotion1, promotion2) -> compareExpirationForLocal(promotion1, promotion2));
        }
        return filtered;
    }

    public void trackHowItWorks() {
        AnalyticsDataModelBuilder builder =
                new AnalyticsDataModelBuilder()
                        .setExcelId("008")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .addSection("rewards")
                        .addPageName("my status")
                        .setActionCTAName("how it works")
                        .setActionCTAPageName("rewards")
                        .setTrackingLabel("how it works");
        analyticsManager.track(builder, 1);
    }

    /**
     * Mirror of filterLocalOffers: it keeps unexpired promotions that are not location-based and
     * returns null or an empty list in the same cases, sorted by expiration in the same way.
     */
    public List<PaydiantPromotion> filterNonLocalOffers(List<PaydiantPromotion> remoteOffers) {
        if (remoteOffers == null || remoteOffers.isEmpty()) {
            return null;
        }
        List<PaydiantPromotion> filtered = new ArrayList<>();

        String nonSndOfferType = ((Context) getNavigator().getActivity()).getString(R.string.api_value_nonsnd_desc);
        for (PaydiantPromotion promo : remoteOffers) {
            if (promo.isOfferExpired(storage)) {
                continue;
            }
            if (!promo.isLocationBased(nonSndOfferType)) {
                filtered.add(promo);
            }
        }
        if (!filtered.isEmpty()) {
            Collections.sort(filtered, (promotion1, promotion2) -> compareExpirationForRemote(promotion1, promotion2));
        }
        return filtered;
    }

    public void trackRewardsView() {
        AnalyticsDataModelBuilder builder =
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .addSection("rewards")
                        .addPageName("rewards")
                        .setTrackingLabel("rewards");

        analyticsManager.track(builder, 1);
    }

    public void trackMyStatusView() {
        AnalyticsDataModelBuilder builder =
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .addSection("rewards")
                        .addPageName("my status")
                        .setTrackingLabel("my status");

        analyticsManager.track(builder, 1);
    }

    /**
     * Returns the certificates of the current cart summary whose serial numbers are absent from
     * the given list, which are the ones in the cart but no longer selected. A null summary or
     * certificate list gives an empty result, and the given list must be non-null. Example: cart A
     * and B, selection B gives A.
     */
    public final ArrayList<Certificate> getCertificatesNotInList(ArrayList<Certificate> certificates) {
        ArrayList<Certificate> certificateList = new ArrayList<>();
        List<Certificate> cartCertificates = cartSummary == null ? new ArrayList<>() : cartSummary.getCertificates();

        if (cartCertificates != null) {
            int totalCount = cartCertificates.size();
            for (int i = 0; i < totalCount; i++) {
                Certificate cert = cartCertificates.get(i);
                if (isNotInList(cert, certificates)) {
                    certificateList.add(cert);
                }
            }
        }
        return certificateList;
    }

    /**
     * Shows the promotion through the navigator with a null promotion of the other kind and true
     * as the promo flag.
     */
    public void showPromotion(PaydiantPromotion offer) {
        showPromotionOrAdobe(offer, null, true);
    }

    /**
     * Fills the field lazily from storage when it is null or empty and returns null if storage has
     * none either, so callers get null or a non-empty list.
     */
    public ArrayList<AdobePromotion> getAdobePromotions() {
        if (adobePromotions == null || adobePromotions.isEmpty()) {
            adobePromotions = getStorage().getPromotions();
            if (adobePromotions == null || adobePromotions.isEmpty()) {
                return null;
            }
        }
        return adobePromotions;
    }

    /**
     * Maps the tab position to its page name; a position outside 0 to 2 leaves the page name
     * empty. The current fulfillment type is added as a data point.
     */
    public void trackBagIcon(int position) {
        String pageName = "";
        switch (position) {
            case 0:
                pageName = "rewards";
                break;
            case 1:
                pageName = "my status";
                break;
            case 2:
                pageName = "history";
                break;
        }
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName(pageName)
                .setTrackingLabel("header bag icon clicked")
                .setActionCTAPageName("rewards")
                .addSection("rewards")
                .setActionCTAName("bag icon")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics());
        analyticsManager.track(builder, 1);
    }

    /**
     * Sends a reward-added action with a counter of 1 and the reward name; free drink, for
     * example, gives the CTA name reward item:free drink.
     */
    public void trackRewardItemAdded(String reward) {
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("rewards")
                .addSection("rewards")
                .setActionCTAName(String.format("reward item:%s", reward))
                .setTrackingLabel("reward item added")
                .setActionCTAPageName("rewards")
                .addAnalyticsDataPoint("fwhtrk.event.rewardItemAdded", 1)
                .addAnalyticsDataPoint("fwhtrk.rewardName", reward);
        analyticsManager.track(builder, 1);
    }

    /**
     * Scans every cart item for analytics whose offer URI equals the promotion's propositionGuid,
     * ignoring case; an empty guid never matches. The last match is stored in matchedCartItem and
     * returned. The field is not reset at the start, so with no match it returns whatever an
     * earlier call left there. cartSummary and its items must be non-null.
     */
    public final CartItem findCartItemForPromotion(PaydiantPromotion promotion) {
        for (int i = 0; i < cartSummary.getCartItems().size(); i++) {
            CartItem cartItem = cartSummary.getCartItems().get(i);
            boolean cartItemMatched = false;
            if (cartItem.getAnalytics() != null && !StringUtils.isNullOrEmpty(cartItem.getAnalytics().getOfferUri()) && promotion != null) {
                cartItemMatched = promotion.propositionGuid.isEmpty() ? false : promotion.propositionGuid.equalsIgnoreCase(cartItem.getAnalytics().getOfferUri());
                if (cartItemMatched) {
                    matchedCartItem = cartSummary.getCartItems().get(i);
                }
            }
        }
        return matchedCartItem;
    }

    public void trackMyStatusModal() {
        AnalyticsDataModelBuilder builder =
                new AnalyticsDataModelBuilder()
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .addSection("rewards")
                        .addPageName("my status: how it works modal")
                        .setTrackingLabel("my status: how it works modal");
        analyticsManager.track(builder, 1);
    }

    /**
     * Sets the stored certs-in-cart flag when the list is non-empty; an empty list leaves the flag
     * as it was, and only removeCertificates clears it. The list must be non-null.
     */
    public void updateCertsInCart(List<Certificate> cartCertificates) {
        if (cartCertificates.size() > 0) {
            storage.setHasCertsInCart(true);
        }
    }

    /**
     * Fetches the cart summary for the landing view, saves it to storage, keeps it in cartSummary
     * and shows applied certificates and offers. timer.endWork runs when a response arrives and on
     * any error other than a region mismatch.
     */
    public void loadCartSummary() {

        OrderCartSummaryDetailsInteraction orderCartSummaryDetailsInteraction = new OrderCartSummaryDetailsInteraction(RewardsPresenter.this,
                orderPlatform, azurePlatform, storage.getCartSession(), storage, storage.getFulfillmentType()) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                timer.endWork();
                CartUtils.saveCartResponse(storage, freshCartSummaryResponse);
                if (freshCartSummaryResponse != null) {
                    cartSummary = freshCartSummaryResponse;
                    appliedCertificates = cartSummary.getAppliedCertificates();
                    // Applied certificates are shown only while the cart has items; with no items
                    // but the certs-in-cart flag set in storage, every certificate in the summary
                    // is shown instead.
                    if(appliedCertificates.size()>0 && CartUtils2.hasItemInCart(storage) ) {
                        getView().showAppliedCertificates(appliedCertificates, true);
                    }
                    if (storage.getHasCertsInCart() && !CartUtils2.hasItemInCart(storage)) {
                        getView().showAppliedCertificates(cartSummary.getCertificates(), true);
                    }
                    appliedOffers = cartSummary.getAppliedOffers();
                    if (appliedOffers.size() > 0) {
                        getView().showAppliedOffers(appliedOffers, true);
                    }

                }
            }

            @Override
            public void onSessionExpiredError() {
                timer.endWork();
            }

            @Override
            public void onPlatformError(BasicResponse error) {

                // On a region mismatch the timer work is not ended here; the cart update gets this
                // presenter and the progress dialog.
                if (CartUtils.isRegionMismatch(error, storage)) {
                    UpdateCartData data = new UpdateCartData((Activity) getNavigator().getActivity(), storage, orderPlatform,
                            azurePlatform, 74, presenter, getView().getProgressDialog());
                    CartUtils.updateCartForFulfillment(data);
                } else {
                    timer.endWork();
                }
            }
        };
        orderCartSummaryDetailsInteraction.start();
    }

    public void showHowItWorks() {
        getNavigator().showHowItWorks();
        trackMyStatusModal();
    }

    /**
     * Fetches the cart again, finds the cart item and the cart offer that match the promotion, and
     * removes that offer through removeOffer. The caller's progress dialog is hidden once the
     * summary arrives, and removeOffer shows its own.
     */
    public void reloadCartAfterOffer(final PaydiantPromotion offer) {
        OrderCartSummaryDetailsInteraction orderCartSummaryDetailsInteraction = new OrderCartSummaryDetailsInteraction(RewardsPresenter.this,
                orderPlatform, azurePlatform, storage.getCartSession(), storage, storage.getFulfillmentType()) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                CartUtils.saveCartResponse(storage, freshCartSummaryResponse);
                if (freshCartSummaryResponse != null) {
                    getView().hideProgressDialog();
                    cartSummary = freshCartSummaryResponse;
                    matchedCartItem = findCartItemForPromotion(offer);
                    matchedOffer = findOfferForPromotion(offer);
                    removeOffer(matchedOffer, matchedCartItem);

                }
            }


            @Override
            public void onSessionExpiredError() {
                getView().hideProgressDialog();
            }

            @Override
            public void onPlatformError(BasicResponse error) {

                if (CartUtils.isRegionMismatch(error, storage)) {
                    UpdateCartData data = new UpdateCartData(offer, (Activity) getNavigator().getActivity(), storage, orderPlatform,
                            azurePlatform, 73, presenter, getView().getProgressDialog());
                    CartUtils.updateCartForFulfillment(data);
                } else {
                    getView().hideProgressDialog();
                }
            }
        };
        orderCartSummaryDetailsInteraction.start();
    }

    /**
     * Clears the stored guest look-up and loads the merch box in error mode, which shows only the
     * merch box instead of rendering rewards.
     */
    public final void resetLookUp() {
        loadMerchBox(true);
        storage.setGuestLookUpResponse(null);
    }

    /**
     * Returns the given certificates that isNewCertificate accepts against the current cart; a
     * null summary counts as an empty cart and null input gives an empty list. Example: the cart
     * holds serial X; given X flagged applied and Y, the result is Y.
     */
    public final ArrayList<Certificate> filterNewCertificates(ArrayList<Certificate> certificates) {
        ArrayList<Certificate> certificateList = new ArrayList<>();

        List<Certificate> cartCertificates = cartSummary == null ? new ArrayList<>() : cartSummary.getCertificates();

        if (certificates != null) {
            int totalCount = certificates.size();
            for (int i = 0; i < totalCount; i++) {
                Certificate cert = certificates.get(i);
                if (isNewCertificate(cert, cartCertificates)) {
                    certificateList.add(cert);
                }
            }
        }

        return certificateList;
    }

    /**
     * Renders from the cached look-up when it exists, the wallet is loaded and it has at least one
     * offer. Otherwise it starts from a new look-up and runs the wallet and offers requests side
     * by side, each behind its feature flag; with digital offers off, loadMerchBox(false) renders
     * that new look-up at once.
     */
    public void loadRewards() {
        if (guestLookUpResponse != null && getWalletResponse() != null && guestLookUpResponse.getOffersList() != null && guestLookUpResponse.getOffersList().size() > 0) {
            applyLookUp(guestLookUpResponse, walletError);
        } else {

            guestLookUpResponse = new GuestLookUpResponse();

            if (!LaunchDarklyFlags.isLoyaltyDisabled()) {
                loadWallet();
            }
            if (LaunchDarklyFlags.isDigitalOffersEnabled()) {
                loadOffers();
            } else {
                loadMerchBox(false);
            }
        }
    }

    /**
     * Shows the refreshing state and sets skipReload so that the next onResume does not call
     * reloadData again.
     */
    public void startRefresh() {
        skipReload = true;
        getView().showRefreshing();
    }

    public void setAdobePromotions(ArrayList<AdobePromotion> aPromos) {
        adobePromotions = aPromos;
    }

    /**
     * Guest id of the signed-in profile, or an empty string when there is no session or profile;
     * the loyalty requests send it unchanged.
     */
    public final String getGuestId() {
        if(storage.getSession() != null && storage.getSession().getProfile() != null){
            return storage.getSession().getProfile().guestId;
        }

        return "";
    }

    /**
     * Updates and reloads the view now, and sets skipReload so that the next onResume does not
     * reload a second time.
     */
    public void refreshAll() {
        skipReload = true;
        getView().updateView();
        getView().reloadData();
    }

    public String getImageBaseUrl() {
        Context context = (Context) getNavigator().getActivity();
        return context.getString(R.string.imageBaseUrl);
    }

    public void showLoading() {
        getView().showRewardsLoading();
    }


    /**
     * Removes one offer and, on success, drops its URI from the stored offer URI list: the cart
     * item's analytics URI when the item and its analytics exist, otherwise the offer's own URI.
     * The list is read from storage, edited and written back. pendingRequests is not used here.
     */
    public void removeOffer(final Offer offer, CartItem cartItem) {
        getView().showProgressDialog();
        RemoveOffersInteraction removeOffersInteraction = new RemoveOffersInteraction(RewardsPresenter.this, orderPlatform,
                azurePlatform, storage.getCartSession(), offer) {
            @Override
            public void onSessionExpiredError() {
                getView().hideProgressDialog();
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                CartUtils.saveCartResponse(storage, freshCartSummaryResponse);
                getView().hideProgressDialog();
                List<String> offerUriList = new ArrayList<>();
                offerUriList = storage.getOfferUriList();
                if (cartItem != null && cartItem.getAnalytics() != null)
                    offerUriList.remove(cartItem.getAnalytics().getOfferUri());
                else
                    offerUriList.remove(offer.offerUri);
                storage.setOfferUriList(offerUriList);
                getView().onOfferRemoved();
                getView().updateView();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                if (CartUtils.isRegionMismatch(error, storage)) {
                    UpdateCartData data = new UpdateCartData(offer, null, cartItem,
                            (Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform, 37, presenter,
                            getView().getProgressDialog());
                    CartUtils.updateCartForFulfillment(data);
                } else {
                    getView().hideProgressDialog();
                    getView().showAlert(error.title, error.messageBody);
                }
            }
        };
        removeOffersInteraction.start();
    }

    /**
     * Batch removal of offers that takes part in pendingRequests; null or empty input does nothing
     * and sends no request.
     */
    public void removeOffers(final ArrayList<Offer> offers) {
        if (offers != null && !offers.isEmpty()) {
            pendingRequests++;
            getView().showLoadingDialog();
            RemoveOffersInteraction removeOffersInteraction = new RemoveOffersInteraction(RewardsPresenter.this, orderPlatform,
                    azurePlatform, storage.getCartSession(), offers) {
                @Override
                public void onSessionExpiredError() {
                    getView().hideLoadingDialog();
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                    CartUtils.saveCartResponse(storage, freshCartSummaryResponse);
                    getView().hideLoadingDialog();
                    reloadCallback.onReload();
                }

                @Override
                public void onPlatformError(BasicResponse error) {
                    if (CartUtils.isRegionMismatch(error, storage)) {
                        pendingRequests--;
                        UpdateCartData data = new UpdateCartData(offers, (ArrayList) null,
                                (Activity) getNavigator().getActivity(), storage, orderPlatform,
                                azurePlatform, 38, presenter, getView().getProgressDialog());
                        CartUtils.updateCartForFulfillment(data);
                    } else {
                        getView().hideLoadingDialog();
                        getView().showError(error.title, error.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "rewards", "rewards", error);
                    }
                }
            };
            removeOffersInteraction.start();
        }
    }

    /**
     * Caps a list at 15 entries: a longer list comes back as a subList view of its first 15, so 20
     * items give indexes 0 to 14, and a shorter list is returned unchanged.
     */
    public final List<Item> limitItems(List<Item> items) {
        return items.size() > 15 ? items.subList(0, 15) : items;
    }

    /**
     * Returns the cart offer whose offerUri matches the promotion's propositionGuid, ignoring
     * case, keeping the last match. Like findCartItemForPromotion, it returns the field's earlier
     * value when nothing matches, and it needs a non-null cartSummary and guid.
     */
    public final Offer findOfferForPromotion(PaydiantPromotion offer) {
        for (int i = 0; i < cartSummary.getOffers().size(); i++) {
            if (offer.propositionGuid.equalsIgnoreCase(cartSummary.getOffers().get(i).offerUri)) {
                matchedOffer = cartSummary.getOffers().get(i);
            }
        }
        return matchedOffer;
    }

    public void showPromotionDetail(PaydiantPromotion promotion) {
        getView().showPromotionDetail(promotion);
        getView().updateView();
    }

    /**
     * Builds quick-addon choices for an offer from the product details of the listed item ids,
     * then decides what to show. Modifier addons stay only if their group product id is on the
     * filtering list. The view then gets the filtered modifiers, the simple addons, or both with
     * modifiers first; with neither, the promotion is shown directly. With no in-stock addons at
     * all, or an empty response, the offer is opened instead.
     */
    public void loadFreshProducts(final PaydiantPromotion promotion, String items) {
        String storeId;
        // Delivery orders look products up at the nearest location id and other fulfillment types
        // at the selected store; a null id is sent as an empty string, and the fulfillment type
        // must be non-null.
        if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
            storeId = storage.getNearestLocationId();
        } else {
            storeId = storage.getStoreId();
        }
        GetFreshProductDetailsInteraction getFreshProductDetailsInteraction = new GetFreshProductDetailsInteraction(this,
                orderPlatform, azurePlatform, storeId != null ? storeId : "",
                items, storage.getFulfillmentType(), "1,2") {
            @Override
            public void onNext(FreshProductDetailsResponse freshProductDetailsResponse) {
                getView().hideProgressDialog();
                if (freshProductDetailsResponse != null && freshProductDetailsResponse.masterProducts != null && !freshProductDetailsResponse.masterProducts.isEmpty()) {
                    // Every response rebuilds all the addon lists, so results from an earlier
                    // promotion do not carry over into this one.
                    masterProducts = new ArrayList<>(freshProductDetailsResponse.masterProducts.values());
                    productGroupItems = new ArrayList<>();
                    quickAddons = new ArrayList<>();
                    modifierAddons = new ArrayList<>();
                    simpleAddons = new ArrayList<>();
                    for (int k = 0; k < masterProducts.size(); k++) {
                        if (masterProducts.get(k) != null && masterProducts.get(k).products != null && !masterProducts.get(k).products.isEmpty()) {
                            for (Map.Entry<String, MasterProductGroupItem> entry : masterProducts.get(k).products.entrySet()) {
                                // Group items that are not in stock are skipped before either kind
                                // of addon is built.
                                if (entry != null && entry.getValue().getBuild().isInStock()) {
                                    if (entry.getValue().modifierGroupMasterProduct != null && !entry.getValue().modifierGroupMasterProduct.isEmpty()) {
                                        for (Map.Entry<String, ModifierGroupMasterProduct> entry1 : entry.getValue().modifierGroupMasterProduct.entrySet()) {
                                            if (entry1 != null && entry1.getValue().options != null && !entry1.getValue().options.isEmpty()) {
                                                for (ModifierOptions modifierOptions : entry1.getValue().options.values()) {
                                                    // Each in-stock option of each modifier group
                                                    // becomes its own addon tied to the group item's id,
                                                    // and the group item is added to productGroupItems
                                                    // once per such option, so it can appear several
                                                    // times. Example: one group item with two groups of
                                                    // three in-stock options gives six modifier addons.
                                                    if (modifierOptions.isInStock()) {
                                                        productGroupItems.add(entry.getValue());
                                                        QuickAddonData quickAddonData = new QuickAddonData();
                                                        quickAddonData.setMasterProductDetailsResponse(masterProducts.get(k));
                                                        quickAddonData.setItemType(1);
                                                        quickAddonData.setModifierOption(modifierOptions);
                                                        quickAddonData.setGroupProductId(entry.getValue().id);
                                                        quickAddons.add(quickAddonData);
                                                        modifierAddons.add(quickAddonData);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        //for simple addons
                                        for (Map.Entry<String, MasterProductGroupItem> entry1 : masterProducts.get(k).products.entrySet()) {
                                            productGroupItems.add(entry1.getValue());
                                        }
                                        // One simple addon with no modifier option is built for
                                        // each such in-stock group item and points at the whole
                                        // master product; just before, every group item of that
                                        // master product, in stock or not, was appended to
                                        // productGroupItems.
                                        QuickAddonData quickAddonData = new QuickAddonData();
                                        quickAddonData.setMasterProductDetailsResponse(masterProducts.get(k));
                                        quickAddonData.setModifierOption(null);
                                        quickAddonData.setItemType(1);
                                        simpleAddons.add(quickAddonData);
                                        quickAddons.add(quickAddonData);
                                    }
                                }
                            }
                        }
                    }
                    // quickAddons is empty only when nothing in stock was found, and in that case
                    // the offer is opened directly.
                    if (!quickAddons.isEmpty()) {
                        List<QuickAddonData> limitedModifiers = new ArrayList<>();
                        // A fresh copy of the filtering list is taken from storage for each
                        // response.
                        productFilteringList = CartUtils.getProductFilteringList(storage);
                        for (int i = 0; i < modifierAddons.size(); i++) {
                            if (modifierAddons.get(i) != null && modifierAddons.get(i).getGroupProductId() != null) {
                                if (containsId(productFilteringList, modifierAddons.get(i).getGroupProductId())) {
                                    limitedModifiers.add(modifierAddons.get(i));
                                }
                            }
                        }
                        // Four outcomes: no filtered modifiers and no simple addons shows the
                        // promotion; only simple addons; only filtered modifiers; or both, with
                        // the modifiers first and the simple addons after them.
                        if (limitedModifiers.isEmpty()) {
                            if (simpleAddons.isEmpty()) {
                                showPromotion(promotion);
                            } else {
                                getView().showQuickAddons(simpleAddons, promotion, productGroupItems);
                            }
                        } else {
                            if (simpleAddons.isEmpty()) {
                                getView().showQuickAddons(limitedModifiers, promotion, productGroupItems);
                            } else {
                                List<QuickAddonData> shuffleAddOns = new ArrayList<>();
                                shuffleAddOns.addAll(limitedModifiers);
                                shuffleAddOns.addAll(simpleAddons);
                                getView().showQuickAddons(shuffleAddOns, promotion, productGroupItems);
                            }
                        }
                    } else {
                        getView().openOffer(promotion, false);
                    }
                } else {
                    getView().openOffer(promotion, false);
                }
            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgressDialog();
                getView().showError(error.title, error.messageBody);
            }
        };
        getFreshProductDetailsInteraction.start();
    }

    /**
     * Shows progress, requests the promotion data for the offer id at the delivery location or the
     * selected store, and passes the response to handlePromotionResponse; a platform error hides
     * the dialog and shows the platform message.
     */
    public void loadPromotionForRewards(final PaydiantPromotion promotion) {
        getView().showProgressDialog();
        String storeId;
        if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
            storeId = storage.getNearestLocationId();
        } else {
            storeId = storage.getStoreId();
        }
        GetPromotionForRewardsInteraction promotionForRewardsInteraction = new GetPromotionForRewardsInteraction(this,
                orderPlatform, azurePlatform, storeId != null ? storeId : "",
                storage.getFulfillmentType(), promotion.getOfferId()) {
            @Override
            public void onNext(RewardsPromotionResponse response) {

                handlePromotionResponse(response, promotion);
            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgressDialog();
                getView().showError(error.title, error.messageBody);
            }

        };
        promotionForRewardsInteraction.start();
    }

    /**
     * Picks the next step for an offer. With no promotion data, the offer opens with movingToRo
     * true. For offers of type S&D, an entry whose isItemsSizeMoreThanTwo is true shows the
     * promotion and stops; otherwise up to 15 item ids per entry are joined with a trailing comma,
     * so ids 11 and 12 give 11,12, and product details are then loaded. Every other case opens the
     * offer with movingToRo false. Exceptions are swallowed after the dialog has been hidden.
     */
    public final void handlePromotionResponse(RewardsPromotionResponse response, PaydiantPromotion promotion) {
        getView().hideProgressDialog();
        StringBuilder itemsIds = new StringBuilder();
        try {
            if (response == null || response.getPromotions() == null || response.getPromotions().isEmpty()) {
                getView().openOffer(promotion, true);
                return;
            }

            for (Map.Entry<String, RewardsPromotionData> promo : response.getPromotions().entrySet()) {
                if (promotion.offerType.equalsIgnoreCase("S&D") && promo.getValue() != null) {

                    if (promo.getValue().isItemsSizeMoreThanTwo()) {
                        showPromotion(promotion);
                        return;
                    } else if (promo.getValue().getItems() != null) {

                        // The bound comes from limitItems, which only shortens the list, so
                        // indexing the full list with i stays within its first 15 entries.
                        for (int i = 0; i < limitItems(promo.getValue().getItems()).size(); i++) {
                            itemsIds.append(promo.getValue().getItems().get(i).id);
                            itemsIds.append(",");
                        }
                    }
                }
            }


            // The offer type is checked again because itemsIds stays empty for other types;
            // progress is shown again because it was hidden at the top.
            if (itemsIds.length() > 0 && promotion.offerType.equalsIgnoreCase("S&D")) {
                getView().showProgressDialog();
                loadFreshProducts(promotion, itemsIds.toString());
            } else {
                getView().openOffer(promotion, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Debounces refreshes: any queued refresh is removed before a new one is posted 3000 ms ahead,
     * so at most one is pending and repeated calls within 3 s push it back.
     */
    public void scheduleRefresh() {
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 3000L);
    }

    /**
     * Sends only the number of certificates to the cart update and takes part in pendingRequests;
     * an empty list sends nothing, and the list must be non-null because its size is read first.
     */
    public void updateCertificates(ArrayList<Certificate> certificates) {
        final int numberOfCertificates = certificates.size();
        if (!certificates.isEmpty()) {
            pendingRequests++;
            getView().showLoadingDialog();
            UpdateCertificateInteraction updateCertificateInteraction = new UpdateCertificateInteraction(RewardsPresenter.this, orderPlatform, azurePlatform, storage.getCartSession(), numberOfCertificates, false) {
                @Override
                public void onSessionExpiredError() {
                    getView().hideLoadingDialog();
                }

                @Override
                public void onPlatformError(BasicResponse error) {
                    if (CartUtils.isRegionMismatch(error, storage)) {
                        pendingRequests--;
                        UpdateCartData data = new UpdateCartData(certificates, null, false, false,
                                (Activity) getNavigator().getActivity(), storage, orderPlatform,
                                azurePlatform, 70, presenter, getView().getProgressDialog());
                        CartUtils.updateCartForFulfillment(data);
                    } else {
                        getView().showError(error.title, error.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "rewards", "rewards", error);
                    }
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                    CartUtils.saveCartResponse(storage, freshCartSummaryResponse);
                    getView().hideLoadingDialog();
                    reloadCallback.onReload();
                }
            };
            updateCertificateInteraction.start();
        }
    }

    /**
     * Removes certificates from the cart. Without currentCertList, it targets cart certificates
     * missing from cartCertificates (see getCertificatesNotInList). With removeAll, every
     * certificate in the cart summary is sent, or certificatesToRemove when no summary is loaded.
     * A request goes out when removeAll is set or the computed list is non-empty.
     */
    public void removeCertificates(ArrayList<Certificate> cartCertificates, boolean removeAll, ArrayList<Certificate> currentCertList) {
        if (currentCertList == null)
            certificatesToRemove = getCertificatesNotInList(cartCertificates);
        else
            certificatesToRemove = currentCertList;

        if (removeAll || certificatesToRemove.size() > 0) {
            pendingRequests++;
            getView().showLoadingDialog();

            RemoveCertificatesInteraction removeCertificatesInteraction = new RemoveCertificatesInteraction(RewardsPresenter.this, orderPlatform, azurePlatform, storage.getCartSession(), removeAll ? (cartSummary != null ? cartSummary.getCertificates() : certificatesToRemove) : certificatesToRemove) {
                @Override
                public void onSessionExpiredError() {
                    getView().hideLoadingDialog();
                }

                @Override
                public void onPlatformError(BasicResponse error) {
                    if (CartUtils.isRegionMismatch(error, storage)) {
                        pendingRequests--;
                        UpdateCartData data = new UpdateCartData(certificatesToRemove, null, false, removeAll,
                                (Activity) getNavigator().getActivity(), storage, orderPlatform,
                                azurePlatform, 67, presenter, getView().getProgressDialog());
                        CartUtils.updateCartForFulfillment(data);
                    } else {
                        getView().showError(error.title, error.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "rewards", "rewards", error);
                    }
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                    CartUtils.saveCartResponse(storage, freshCartSummaryResponse);
                    getView().hideLoadingDialog();
                    // A successful removal clears the stored certs-in-cart flag, whether all
                    // certificates or only some were removed.
                    storage.setHasCertsInCart(false);
                    reloadCallback.onReload();
                }
            };
            removeCertificatesInteraction.start();
        }
    }

    /**
     * Checks the selected store once cart edits finish. A store that is offline, or whose features
     * report isROEnabled false, brings up the store dialog, and confirming it opens store
     * selection. Otherwise the same dialog appears when store info is saved, the cart has no
     * items, storage allows the confirmation popup and showStoreConfirmation is true; in every
     * other case the navigator is told the store is ready. A null store gives a generic error.
     */
    public void loadStoreDetails(final boolean showStoreConfirmation) {
        final Context context = (Context) getNavigator().getActivity();
        getView().showLoadingDialog();
        StoreDetailInteraction interaction = new StoreDetailInteraction(this,orderPlatform, storage.getStoreId()) {

            @Override
            public void onNext(ROStore roStore) {
                getView().hideLoadingDialog();
                if (roStore != null) {
                    // locationFeatures may be null; a null features object does not by itself
                    // bring up the dialog for a store that is online.
                    if (!roStore.isOnline || (roStore.locationFeatures != null && !roStore.locationFeatures.isROEnabled())) {
                        getView().showStoreDialog(new ConfirmCallback(){
                            @Override
                            public void onConfirm() {
                                showStoreSelection();
                                PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);
                            }
                        });
                    } else {
                        if (!roStore.isOnline) {
                            if (roStore.locationFeatures == null || !roStore.locationFeatures.isROEnabled()) {
                                if (roStore.isStoreClosedRemainderOfToday(context)) {
                                    // Show store closed message for remainder of day
                                    getView().showTimedAlert(roStore.getStoreTimeForToday(context), this::continueAfterClose);
                                }
                                return;
                            }
                        }
                        if (getStoreInfo() != null && !hasStoreCart() && storage.shouldShowStoreConfirmationPopup() && showStoreConfirmation) {
                                getView().showStoreDialog(new ConfirmCallback(){
                                @Override
                                public void onConfirm() {
                                    showStoreSelection();
                                    PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);
                                }
                            });
                        } else {
                            getNavigator().onStoreReady();
                            PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);
                        }
                    }
                } else {
                    getView().showError(
                        context.getString(R.string.alertdialog_default_title),
                        context.getString(R.string.platform_default_message_unexpected_error_title));
                    PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);
                }
            }

            // Private helper of this anonymous interaction that tells the navigator the store is
            // closed.
            private void continueAfterClose() {
                getNavigator().onStoreClosed();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideLoadingDialog();
                getView().showError(error.title, error.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "rewards", "rewards", error);
                PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);

            }
        };
        interaction.start();
    }

    /**
     * Loads the merch box when its flag is on, then either renders the whole look-up when
     * lookUpError is false or shows only the merch box when it is true. With the flag off, the
     * same choice is made at once with the current merchBox. A session expiry only ends the page
     * timer and renders nothing.
     */
    public final void loadMerchBox(final boolean lookUpError) {
        if (LaunchDarklyFlags.isSubwayMerchEnabled()) {
            GetSubwayMarchBoxInteraction interaction = new GetSubwayMarchBoxInteraction(this, mboxPlatform, azurePlatform) {
                @Override
                public void onSessionExpiredError() {
                    PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);
                }

                @Override
                public void onPlatformError(BasicResponse error) {
                    PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);

                    // A platform error still renders, using whatever merchBox was loaded before.
                    if (!lookUpError)
                        applyLookUp(guestLookUpResponse, walletError);
                    else
                        getView().showMerchBox(merchBox);
                }

                @Override
                public void onNext(List<SubwayMerchBox> subwayMerchBox) {
                    // The response is copied into a fresh list so that a null response is handled
                    // as an empty one.
                    List<SubwayMerchBox> subwayMerchBoxes = new ArrayList<>();
                    if (subwayMerchBox != null)
                        subwayMerchBoxes.addAll(subwayMerchBox);
                    if (!CollectionUtils.isNullOrEmpty(subwayMerchBoxes)) {
                        // Each element is assigned in turn, so merchBox ends up as the last
                        // element, or null if that element is null; an empty list keeps the
                        // earlier merchBox.
                        for (int i = 0; i < subwayMerchBoxes.size(); i++) {
                            merchBox = (subwayMerchBoxes.get(i) != null ? subwayMerchBoxes.get(i) : null);
                        }
                    }
                    if (!lookUpError)
                        applyLookUp(guestLookUpResponse, walletError);
                    else {
                        getView().showMerchBox(merchBox);
                    }
                    PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);

                }
            };
            interaction.start();
        } else {
            if (!lookUpError) {
                applyLookUp(guestLookUpResponse, walletError);
            } else {
                getView().showMerchBox(merchBox);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new LoadingIndicator is created on every start, with dismissTask as its callback, so
        // that the loading dialog can be hidden through it.
        this.timer = new LoadingIndicator();
        this.timer.setCallback(dismissTask);
        getView().initViews();
    }

    /**
     * Hides the loading dialog; onStart sets it as the LoadingIndicator's callback.
     */
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            getView().hideLoadingDialog();
        }
    };

    public void setShowBagAnimation(boolean shouldAnimate) {
        storage.setShowBagAnimation(shouldAnimate);
    }

    public boolean shouldShowBagAnimation() {
        return storage.isShowBagAnimation();
    }

    /**
     * Fetches the cart again after certificates were added, saves it, sets the certs-in-cart flag
     * when certificates exist, and releases the pending slot through reloadCallback. A null
     * summary ends the timer work instead.
     */
    public void refreshCartSummary() {
        OrderCartSummaryDetailsInteraction orderCartSummaryDetailsInteraction = new OrderCartSummaryDetailsInteraction(RewardsPresenter.this,
                orderPlatform, azurePlatform, storage.getCartSession(), storage, storage.getFulfillmentType()) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                getView().hideLoadingDialog();
                CartUtils.saveCartResponse(storage, freshCartSummaryResponse);
                if (freshCartSummaryResponse != null) {
                    updateCertsInCart(freshCartSummaryResponse.getCertificates());
                    reloadCallback.onReload();
                } else {
                    timer.endWork();
                }
            }

            @Override
            public void onSessionExpiredError() {
                timer.endWork();
            }

            @Override
            public void onPlatformError(BasicResponse error) {

                if (CartUtils.isRegionMismatch(error, storage)) {
                    UpdateCartData data = new UpdateCartData((Activity) getNavigator().getActivity(), storage, orderPlatform, azurePlatform, 14, presenter, getView().getProgressDialog());
                    CartUtils.updateCartForFulfillment(data);
                } else {
                    timer.endWork();
                }
            }
        };
        orderCartSummaryDetailsInteraction.start();
    }

    /**
     * Does nothing without a cart session or while a sign-in is awaited; otherwise it shows
     * progress and runs reloadCartAfterOffer, which removes the cart offer matching this
     * promotion.
     */
    public void addPromotionToCart(PaydiantPromotion offer) {
        if (CartUtils2.hasCartSession(storage) && !AzureActivity.isAwaitingSignIn()) {
            getView().showProgressDialog();
            reloadCartAfterOffer(offer);
        }
    }

    /**
     * Applies a reward or offer at the store the member has just chosen: into the open cart, else
     * into a cart started at that store for it.
     */
    public void applyPromotion(final PaydiantPromotion offer) {
        // Progress is shown before the branch; addOffer's handlers hide it, and the cart-start
        // error handlers hide it when no cart could be started.
        getView().showProgressDialog();
        if (CartUtils2.hasCartSession(storage)) {
            addOffer(offer);
            return;
        }
        new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(),
                storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
            @Override
            public void onNext(OrderFreshCreateCartResponse response) {
                // The new cart id is saved before addOffer runs, because addOffer reads the cart
                // session from storage.
                storage.setCartSession(response.getCartId());
                addOffer(offer);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgressDialog();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgressDialog();
                getView().showError(error.title, error.messageBody);
            }
        }.start();
    }

    /**
     * Fetches offers into the shared static look-up; the response parameter shadows that field,
     * which is why the class-qualified name is used. It marks the first certificate as earned and
     * caches the look-up in storage unless the response came from cache, then renders through
     * loadMerchBox(false). A null response or an error shows only the merch box, and errors also
     * clear the stored look-up.
     */
    public void loadOffers() {
        GetLoyaltyOfferInteraction getLoyaltyOfferInteraction = new GetLoyaltyOfferInteraction(RewardsPresenter.this, this.snaplogicPlatform, azurePlatform) {
            @Override
            public void onNext(GuestLookUpResponse guestLookUpResponse) {
                if (guestLookUpResponse != null) {
                    offersError = false;
                    promotions = guestLookUpResponse.offersList;
                    RewardsPresenter.guestLookUpResponse.setOffersList(promotions);
                    LoyaltyUtils.markFirstCertificateEarned(RewardsPresenter.guestLookUpResponse, storage);
                    if (!guestLookUpResponse.isCachedResponse()) {
                        storage.setGuestLookUpResponse(RewardsPresenter.guestLookUpResponse);
                    }
                    loadMerchBox(false);
                } else {
                    loadMerchBox(true);
                }
                PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);
            }

            @Override
            public void onSessionExpiredError() {
                storage.setGuestLookUpResponse(null);
                resetLookUp();
                PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                offersError = true;
                storage.setGuestLookUpResponse(null);
                CartUtils.trackErrorResponse(analyticsManager, "rewards", "rewards", error);
                resetLookUp();
                PageLoadTracker.getInstance().finishTimer(ScreenName.MY_REWARDS);
            }
        };
        getLoyaltyOfferInteraction.start();
    }

    /**
     * Loads the wallet using the profile country, falling back to LocaleUtils.getGbOrIeCountryCode
     * when that is null or empty. On success it stores the tier name twice, once localized through
     * the activity context and once for analytics, then tells the view; it does not render the
     * look-up itself. A null response changes nothing.
     */
    public void loadWallet() {
        final String defaultCountry =  LocaleUtils.getGbOrIeCountryCode();
        final String currentCountry = storage.getAccountProfileCountry() != null && !storage.getAccountProfileCountry().isEmpty() ? storage.getAccountProfileCountry() : defaultCountry;
        GetLoyaltyWalletInteraction walletInteraction = new GetLoyaltyWalletInteraction(this, snaplogicPlatform,
                azurePlatform,
                getGuestId(), currentCountry) {

            @Override
            public void onNext(LoyaltyWalletResponse loyaltyWalletResponse) {
                if (loyaltyWalletResponse != null) {
                    walletError = false;
                    walletResponse = loyaltyWalletResponse;
                    // The wallet's current tier must be present, because its code is read without
                    // a null check.
                    storage.setTierLevel(CartUtils.getTierName(storage, walletResponse.getCurrentTier().getTierCode(),(Context) getNavigator().getActivity()));
                    storage.setTierLevelForAnalytics(CartUtils.getTierName(storage, walletResponse.getCurrentTier().getTierCode()));
                    getView().onWalletLoaded();
                }
            }

            @Override
            public void onSessionExpiredError() {
                resetView();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                walletError = true;
                CartUtils.trackErrorResponse(analyticsManager, "rewards", "rewards", error);
                resetView();
                // An empty error code shows the view's error with a blank title and message;
                // otherwise the platform title and body are shown.
                if (StringUtils.isNullOrEmpty(error.errorCode)) {
                    getView().showError("", "");
                } else {
                    getView().showError(error.title, error.messageBody);
                }
            }

        };
        walletInteraction.start();
    }

    public Storage getStorage() {
        return this.storage;
    }

    public final void resetView() {
        getView().onWalletError();
    }

    public AnalyticsManager getAnalyticsManagerInstance() {
        return analyticsManager;
    }

    public List<RoundingRule> getRoundingRules() {
        return getNavigator().getRoundingRules();
    }

    public void loadStore() {
        getNavigator().loadStore();
    }

    /**
     * Returns, as a string, the qualifying spend of the first tier whose code equals the given
     * code, ignoring case, for codes 100, 200 and 300 only. Any other code, missing tier data or
     * an exception such as a null code gives an empty string. Example: code 200 with a tier-200
     * qualifying spend of 100 gives 100.
     */
    public String getTierQualifyingSpend(String code) {
        try {
            if (storage != null && storage.getTiersData() != null) {

                for (TiersStatusData tiersStatusData : storage.getTiersData()) {
                    if (code.equalsIgnoreCase("100") && tiersStatusData.getTierCode().equalsIgnoreCase("100")) {
                        return String.valueOf(tiersStatusData.getQualifyingSpend());
                    } else if (code.equalsIgnoreCase("200") && tiersStatusData.getTierCode().equalsIgnoreCase("200")) {
                        return String.valueOf(tiersStatusData.getQualifyingSpend());
                    } else if (code.equalsIgnoreCase("300") && tiersStatusData.getTierCode().equalsIgnoreCase("300")) {
                        return String.valueOf(tiersStatusData.getQualifyingSpend());
                    }
                }
            }
        } catch (Exception ex) {

        }
        return "";
    }

    public int getCartItemsQuantity() {
        return storage.getCartItemsQuantity();
    }

    /**
     * True only when both the wallet request and the offers request have failed.
     */
    public boolean hasLoadErrors() {
        return walletError && offersError;
    }

    public void showCartDialog(Context context) {
        getNavigator().showCartDialog();
    }

    /**
     * Point balance from the loaded wallet, or 0 when the wallet or its points are missing.
     */
    public int getAvailablePointsBalance() {
        if (getWalletResponse() != null && getWalletResponse().getAvailablePoints() != null) {
            return getWalletResponse().getAvailablePoints().getBalance();
        } else {
            return 0;
        }
    }

    public LoyaltyWalletResponse getWalletResponse() {
        return walletResponse;
    }

    public ROStore getStoreInfo() {
        return storage.getStoreInfo();
    }

    /**
     * Qualifying spend of the first tier with code exactly 200 (case-sensitive, unlike
     * getTierQualifyingSpend) in the stored tier configuration; with no configuration, no tiers or
     * no such tier it returns CartUtils.DEFAULT_MIN_TOTAL.
     */
    public int getTier200Spend() {
        int spendAmount = CartUtils.DEFAULT_MIN_TOTAL;
        if (storage.getTierConfigurtionResponse() == null || storage.getTierConfigurtionResponse().getTiers() == null || storage.getTierConfigurtionResponse().getTiers().isEmpty()) {
            return spendAmount;
        } else {
            for (int i = 0; i < storage.getTierConfigurtionResponse().getTiers().size(); i++) {
                if (storage.getTierConfigurtionResponse().getTiers().get(i) != null &&
                        !TextUtils.isEmpty(storage.getTierConfigurtionResponse().getTiers().get(i).getTierCode()) &&
                        (storage.getTierConfigurtionResponse().getTiers().get(i).getTierCode()).equals("200")) {
                    return storage.getTierConfigurtionResponse().getTiers().get(i).getQualifyingSpend();
                }
            }
        }
        return spendAmount;
    }

    /**
     * Same search for tier 300, but the default is CartUtils.MAX_ORDER_TOTAL.
     */
    public int getTier300SpendOrDefault() {
        int spendAmount = CartUtils.MAX_ORDER_TOTAL;
        if (storage.getTierConfigurtionResponse() == null || storage.getTierConfigurtionResponse().getTiers() == null || storage.getTierConfigurtionResponse().getTiers().isEmpty()) {
            return spendAmount;
        } else {
            for (int i = 0; i < storage.getTierConfigurtionResponse().getTiers().size(); i++) {
                if (storage.getTierConfigurtionResponse().getTiers().get(i) != null &&
                        !TextUtils.isEmpty(storage.getTierConfigurtionResponse().getTiers().get(i).getTierCode()) &&
                        (storage.getTierConfigurtionResponse().getTiers().get(i).getTierCode()).equals("300")) {
                    return storage.getTierConfigurtionResponse().getTiers().get(i).getQualifyingSpend();
                }
            }
        }
        return spendAmount;
    }

    /**
     * Same search for tier 300 as getTier300SpendOrDefault but with CartUtils.DEFAULT_MIN_TOTAL as
     * the default; getAmountToNextTier compares the member's spend against it.
     */
    public int getTier300Spend() {
        int spendAmount = CartUtils.DEFAULT_MIN_TOTAL;
        if (storage.getTierConfigurtionResponse() == null || storage.getTierConfigurtionResponse().getTiers() == null || storage.getTierConfigurtionResponse().getTiers().isEmpty()) {
            return spendAmount;
        } else {
            for (int i = 0; i < storage.getTierConfigurtionResponse().getTiers().size(); i++) {
                if (storage.getTierConfigurtionResponse().getTiers().get(i) != null &&
                        !TextUtils.isEmpty(storage.getTierConfigurtionResponse().getTiers().get(i).getTierCode()) &&
                        (storage.getTierConfigurtionResponse().getTiers().get(i).getTierCode()).equals("300")) {
                    return storage.getTierConfigurtionResponse().getTiers().get(i).getQualifyingSpend();
                }
            }
        }
        return spendAmount;
    }

    /**
     * Spend used for progress: a member in tier 300 gets the tier-300 threshold, anyone else gets
     * the current total spend as an int, or 0 when it is null. walletResponse and its current
     * spend must be loaded.
     */
    public int getTierProgressSpend() {

        if (walletResponse.getCurrentTier() != null && walletResponse.getCurrentTier().getTierCode() != null && walletResponse.getCurrentTier().getTierCode().equalsIgnoreCase("300")) {
            return getTier300SpendOrDefault();
        } else {
            return walletResponse.getCurrentSpend().getTotalSpend() != null ? walletResponse.getCurrentSpend().getTotalSpend().intValue() : 0;
        }

    }

    /**
     * Null-safe total spend; intValue drops any fraction, so 149.99 becomes 149.
     */
    public int getTotalSpendInt() {

        return walletResponse != null && walletResponse.getCurrentSpend() != null && walletResponse.getCurrentSpend().getTotalSpend() != null ? walletResponse.getCurrentSpend().getTotalSpend().intValue() : 0;

    }

    /**
     * Three cases: a tier-300 member enrolled in a different year whose spend is below the
     * tier-300 threshold gets the current spend; any other tier-300 member gets the tier-300
     * threshold; everyone else gets the current spend, or 0 when it is null. Any exception, such
     * as a missing current tier in the first check, returns 0.0.
     */
    public double getAmountToNextTier() {
        double amountToNextTier = 0.0;

        try {

            if (walletResponse.getCurrentTier().getTierCode() != null && walletResponse.getCurrentTier().getTierCode().equalsIgnoreCase("300") && DateUtils.isFromDifferentYear(walletResponse.getEnrollmentDate()) && getTotalSpendInt() < getTier300Spend()) {
                amountToNextTier = walletResponse.getCurrentSpend().getTotalSpend() != null ? walletResponse.getCurrentSpend().getTotalSpend() : 0;
            } else if (walletResponse.getCurrentTier() != null && walletResponse.getCurrentTier().getTierCode() != null && walletResponse.getCurrentTier().getTierCode().equalsIgnoreCase("300")) {
                amountToNextTier = getTier300SpendOrDefault();
            } else {
                amountToNextTier = walletResponse.getCurrentSpend().getTotalSpend() != null ? walletResponse.getCurrentSpend().getTotalSpend() : 0;
            }

        } catch (Exception ex) {

        }

        return amountToNextTier;
    }

    public LoyaltyHistoryResponse getHistory() {
        return historyResponse;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public boolean isRewardsUpdating() {
        return updating;
    }

    /**
     * Sends a state event through CartUtils.trackEvent; the event type is fixed to state, the type
     * string is passed after the section, and the last argument is empty.
     */
    public void trackEvent(String type, String section, String pageName, String trackingLabel) {
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, analyticsManager, section, type, pageName, trackingLabel, "");
    }

    /**
     * Progress in whole percent over two halves split at tierTwoSpend. The first half is the share
     * of tierTwoSpend reached by minSpend, capped at 100 and halved. Code 200 adds half the share
     * of the range from tierTwoSpend to maxSpend, code 300 gives a full 100, code 100 keeps the
     * first half, and any other code gives 0. Example: 150, 300, 100 and code 200 give 100/2 = 50,
     * plus (100*50/200)/2 = 12, for 62.
     */
    public int computeProgressPercent(int minSpend, int maxSpend, int tierTwoSpend, String code) {
        // This first term is worked out before the switch, so tierTwoSpend must be non-zero
        // whatever the code.
        int percent = computePercent(Math.min(minSpend, tierTwoSpend), tierTwoSpend) / 2;
        switch (code) {
            case "200":
                percent += computePercent(minSpend - tierTwoSpend, maxSpend - tierTwoSpend) / 2;
                break;
            case "300":
                percent = computePercent(maxSpend, maxSpend);
                break;
            case "100":
                break;
            default:
                percent = 0;
                break;
        }

        return percent;
    }

    /**
     * Integer percentage that truncates, so 100*7/9 gives 77; max must be non-zero, and 100*value
     * overflows an int once value passes about 21 million.
     */
    public final int computePercent(int value, int max) {
        return 100 * value / max;
    }

    public boolean canCheckout() {
        return getNavigator().canCheckout();
    }

    /**
     * Batch add of offers that takes part in pendingRequests; it needs a cart session and a saved
     * store id, and an empty list sends nothing. On success the stored offers-in-cart flag is set
     * before the slot is released.
     */
    public void addOffersToCart(ArrayList<PaydiantPromotion> offers) {
        if (CartUtils2.hasCartSession(storage) && !StringUtils.isNullOrEmpty(storage.getStoreId())) {
            if (offers.size() > 0) {
                pendingRequests++;
                getView().showLoadingDialog();
                new AddOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), offers) {
                    @Override
                    public void onNext(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                        getView().hideLoadingDialog();
                        storage.setHasOffersInCart(true);
                        reloadCallback.onReload();

                    }

                    @Override
                    public void onSessionExpiredError() {
                        getView().hideLoadingDialog();
                    }

                    @Override
                    public void onPlatformError(BasicResponse error) {

                        if (CartUtils.isRegionMismatch(error, storage)) {
                            pendingRequests--;
                            UpdateCartData data = new UpdateCartData(null, offers, (Activity) getNavigator().getActivity(), storage, orderPlatform,
                                    azurePlatform, 42, presenter, getView().getProgressDialog());
                            CartUtils.updateCartForFulfillment(data);
                        } else {
                            getView().showError(error.title, error.messageBody);
                        }
                    }
                }.start();
            }
        }
    }

    public OrderFreshCartSummaryResponse getCartSummaryInstance() {
        return cartSummary;
    }

    /**
     * True when the stored cart has items, as CartUtils2.hasItemInCart decides.
     */
    public boolean hasStoreCart() {
        return CartUtils2.hasItemInCart(storage);
    }

    /**
     * Run by scheduleRefresh through refreshTask; asks the view to refresh.
     */
    private void refreshView() {
        getView().refresh();
    }

    public void openStoreList() {
        getNavigator().openStoreList();
    }

    /**
     * The bag opens from the rewards screen's bag icon.
     */
    public void closeNavigator() {
        // The navigator's activity is cast to Activity to open the checkout cart from it.
        OrderActivity.openCheckoutCart((Activity) getNavigator().getActivity());
    }

    /**
     * The one route to the navigator's showPromotion; showPromotion calls it with a null second
     * promotion.
     */
    public final void showPromotionOrAdobe(PaydiantPromotion offer, AdobePromotion aPromotion, boolean promo) {
        getNavigator().showPromotion(offer, aPromotion, promo);
    }

    public void openPromotionModal(PaydiantPromotion offer, RewardsPresenter dialogPresenter) {
        getNavigator().openPromotionModal(offer, dialogPresenter);
    }

    /**
     * On each resume the views are set up again and the shared look-up is replaced with a new
     * object, so loadRewards cannot reuse offers cached before the pause. reloadData runs unless
     * startRefresh or refreshAll set skipReload, which is cleared at the end.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().initViews();

        guestLookUpResponse = new GuestLookUpResponse();

        getView().updateView();
        if (!skipReload) {
            getView().reloadData();
        }


        getView().onViewResumed();
        skipReload = false;
    }

    @Override
    public void onPause() {
        // The view pauses first, then any pending refresh is dropped so it does not run after the
        // pause.
        getView().onViewPaused();
        cancelRefresh();
        super.onPause();
    }


    /**
     * Null-safe membership test; a null list or a null id gives false.
     */
    public final boolean containsId(List<String> idList, String masterProductId) {
        if (idList == null || masterProductId == null) {
            return false;
        }
        return idList.contains(masterProductId);
    }

    public void openProductSelection(List<QuickAddonData> quickAddons, String selectedQuickAddOn, List<RoundingRule> roundingRuleList, Storage storage, String actionType, PaydiantPromotion promotion, List<MasterProductGroupItem> groupProductList) {
        getNavigator().openProductSelection(quickAddons, selectedQuickAddOn, roundingRuleList, storage, actionType, promotion, groupProductList);
    }

    public void showPromotionSheet(PaydiantPromotion paydiantPromotion) {
        getView().showPromotionSheet(paydiantPromotion);
    }

    /**
     * Screen contract that the presenter drives from its interaction callbacks and lifecycle
     * methods.
     */
    public interface RewardsView extends ErrorView {
        void updateView();

        void showLoadingDialog();

        void hideLoadingDialog();

        void showEmptyHistory();

        void showAppliedOffers(List<Offer> appliedOffers, boolean landing);

        void showHistory(LoyaltyHistoryResponse history);

        void onWalletLoaded();

        void showHistoryError();

        void onWalletError();

        void reloadData();

        void onViewResumed();

        ProgressDialog getProgressDialog();

        void showRewards(GuestLookUpResponse lookUpResponse, List<PaydiantPromotion> remoteOffers, List<PaydiantPromotion> localOfferResponse,
                boolean walletError, SubwayMerchBox merchBox);

        void showRewardsLoading();

        void showProgressDialog();

        void onOfferRemoved();

        void initViews();

        void onViewPaused();

        void hideProgressDialog();

        void openOffer(PaydiantPromotion offer, boolean movingToRo);

        void showMerchBox(SubwayMerchBox mBox);

        void showQuickAddons(List<QuickAddonData> quickAddons, PaydiantPromotion promotion, List<MasterProductGroupItem> groupProductList);

        void showAppliedCertificates(List<Certificate> certificateList, boolean isLandingScreen);

        void showAlert(String title, String message);

        void showPromotionDetail(PaydiantPromotion promotion);

        void showStoreDialog(ConfirmCallback successCallback);

        void showTimedAlert(String message, BaseDialogView.StoreChangeCallback onPrimaryClicked);

        void showRefreshing();
        void refresh();

        void hideHistoryLoading();

        int getSelectedTab();

        boolean hasHistory();

        void hideLoadMoreProgress();

        void showStoreClosedDialog(boolean success, PurchaseSummary result, ConfirmCallback callback);

        void showPromotionSheet(PaydiantPromotion paydiantPromotion);

        void onHistoryTabSelected();

        void onNextPage();
    }

    /**
     * Implemented by reloadCallback; each onReload marks one batch cart edit as finished.
     */
    public interface ReloadCallback {
        void onReload();
    }

    /**
     * Navigation for the presenter; getActivity comes from BaseView, and several methods cast it
     * to Context or Activity.
     */
    public interface RewardsNavigator extends BasePresenter.BaseView {

        void loadStore();

        boolean canCheckout();

        void openProductSelection(List<QuickAddonData> quickAddons, String selectedQuickAddOn, List<RoundingRule> roundingRuleList, Storage storage, String actionType, PaydiantPromotion promotion, List<MasterProductGroupItem> groupProductList);

        void showCartDialog();

        void showPromotion(PaydiantPromotion promotion, AdobePromotion aPromotion, boolean promo);

        void openPromotionModal(PaydiantPromotion offer, RewardsPresenter presenter);

        void showHowItWorks();

        List<RoundingRule> getRoundingRules();

        void openStoreSelection();

        void onStoreReady();

        void onStoreClosed();

        void openStoreList();
    }
}
