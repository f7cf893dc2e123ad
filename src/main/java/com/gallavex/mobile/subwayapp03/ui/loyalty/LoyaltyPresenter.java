/*
 * Presenter for a loyalty rewards screen: it loads the guest's history, certificates, points and
 * offers, filters and sorts them for display, and then syncs the user's selected certificates and
 * offers into an order cart before checking the store and moving on to ordering. onCreate builds
 * the loader and loads history. onStart resets cachedLookUp and runs a lookup chain where
 * certificates start points, points start offers, and each stage ends in proceedAfterLookup, which
 * either loads the cart summary or ends the loader work. Each cart request started from
 * prepareCart and addCartItems raises pendingRequests, and each success funnels through
 * cartListener into onRefreshComplete. When that counter reaches zero, checkStoreAndProceed runs.
 * The diff helpers read the cartSummary field, while the counters and messages read the lookup
 * saved in Storage.
 */
package com.gallavex.mobile.subwayapp03.ui.loyalty;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyCertificateInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyHistoryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyOfferInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyPointnteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistory;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificates;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Loyalty;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddCertificatesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCertificatesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCertificateInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.injection.ConfirmCallback;
import app.ui.ProgressDialog;
import app.util.pending.LoadingIndicator;
import app.mvp.BasePresenter;
import app.util.AnalyticsTracker;
import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.LaunchDarklyFlags;
import app.util.LoyaltyUtils;
import app.util.StringUtils;
import app.mvp.BaseDialogView;
import app.mvp.BasePresenter.BaseView;

/**
 * Display calls go to the LoyaltyView through getView, and navigation calls go to the CheckoutView
 * through getNavigator.
 */
public class LoyaltyPresenter
        extends BasePresenter<LoyaltyPresenter.LoyaltyView, LoyaltyPresenter.CheckoutView> {

    /**
     * Static, so it is shared by every presenter instance. onStart replaces it with an empty
     * response, the lookup stages fill in its certificates, loyalty and offers, and
     * loadLoyaltyOffers then saves it into Storage.
     */
    public static GuestLookUpResponse cachedLookUp;
    public final Storage storage;
    public AzurePlatform azurePlatform;
    public SnaplogicPlatform snaplogicPlatform;
    public OrderPlatform orderPlatform;
    public List<PaydiantPromotion> offersList;
    /**
     * Posted by scheduleRefresh after a delay; it asks the view to run its delayed refresh.
     */
    public Runnable refreshTask = this::startRefreshing;
    /**
     * Passed to checkStoreAndProceed once every cart request has finished. prepareCart sets it
     * from its argument, and onRefreshComplete puts it back to true after use.
     */
    public boolean refreshOnComplete = true;
    /**
     * Written by computeTokenRemainder as the number of whole 200-token blocks; refreshLoyaltyView
     * reads it to pick which display method to call.
     */
    public int extraRewards = 0;
    /**
     * Set in the constructor to run onRefreshComplete; the cart success callbacks call it so the
     * pending count goes down.
     */
    public final LoyaltyViewListener cartListener;
    public Certificates certificates;
    public Loyalty loyalty;
    public DashboardView.TokenState tokenState;
    public final AnalyticsManager analytics;
    /**
     * Number of cart requests started and not yet finished. It goes up before each add, remove or
     * update request and goes down in onRefreshComplete or on a region-mismatch handoff.
     * prepareCart sets it back to zero.
     */
    public int pendingRequests = 0;

    /**
     * Last summary kept by loadCartSummary. certificatesNotInCart, certificatesToAdd and
     * removeCertificatesFromCart compare against it, and a null summary counts as an empty cart.
     */
    public OrderFreshCartSummaryResponse cartSummary;

    public List<Certificate> cartCertificates;

    public List<Offer> cartOffers;

    /**
     * Kept in fields so the region-mismatch path can hand the same list to
     * CartUtils.updateCartForFulfillment.
     */
    public ArrayList<Certificate> certsToAdd;
    public ArrayList<Certificate> certsToRemove;

    /**
     * Bound to the main looper, so refreshTask runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created in onCreate. It must exist before loadLoyaltyHistory or onStart call beginWork on
     * it.
     */
    public LoadingIndicator loader;
	/**
	 * Set as the loader's callback; it hides the progress view.
	 */
	public Runnable dismissTask = this::stopRefreshing;

    public LoyaltyPresenter(
            final LoyaltyView view,
            final Storage storage,
            final AzurePlatform azurePlatform,
            final SnaplogicPlatform snaplogicPlatform,
            final OrderPlatform orderPlatform,
            final AnalyticsManager analytics) {
        super(view);
        this.storage = storage;
        this.azurePlatform = azurePlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.orderPlatform = orderPlatform;
        this.analytics = analytics;
        // Every cart success path calls this listener, so all of them feed the single counter in
        // onRefreshComplete.
        this.cartListener = () -> onRefreshComplete();
    }

    private void onRefreshComplete() {
        // Locks on the presenter so the decrement and the zero check happen together. Example:
        // addCartItems starts a certificate add and an offer add, so the count is 2. The first
        // success brings it to 1 and does nothing; the second brings it to 0 and runs
        // checkStoreAndProceed(refreshOnComplete).
        synchronized (this) {
            pendingRequests--;

            if (pendingRequests == 0) {
                pendingRequests = 0;
                checkStoreAndProceed(refreshOnComplete);
                // Setting it back to true means a later completion that was not started through
                // prepareCart still checks the store.
                refreshOnComplete = true;
            }
        }
    }

    private void startRefreshing() {
        getView().onRefreshDelayed();
    }

    private void stopRefreshing() {
        getView().hideProgress();
    }

    public void loadLoyaltyHistory() {
        // History begins its own unit of loader work, and every callback below ends it, separately
        // from the lookup chain's unit.
        loader.beginWork();
        getView().showProgress();
        // A missing profile country is sent as an empty string.
        final String sapCountry = storage.getAccountProfileCountry() != null ? storage.getAccountProfileCountry() : "";

        new GetLoyaltyHistoryInteraction(
                this,
                snaplogicPlatform,
                azurePlatform,
                getGuestId(),
                90,
                DateUtils.getTodayString(),
                sapCountry,
                false) {

            @Override
            public void onNext(LoyaltyHistoryResponse response) {
                loader.endWork();
                if (response != null) {
                    // The remainder comes from the lookup saved in storage, not from this
                    // response; it is 0 when nothing is saved.
                    int modBalance = getTokenRemainder();

                    if (!CollectionUtils.isNullOrEmpty(response.getLoyaltyHistory())) {
                        getView().showLoyaltyHistory(response.getLoyaltyHistory(), modBalance);
                    } else {
                        getView().showEmptyHistory();
                    }
                } else {
                    getView().showEmptyHistory();
                }
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // When the platform returned no error code, the view gets an empty title and
                // message instead of the response text.
                if (StringUtils.isNullOrEmpty(error.errorCode)) {
                    getView().showError("", "");
                } else {
                    getView().showError(error.title, error.messageBody);
                }
                CartUtils.trackErrorResponse(analytics, "subway myway rewards", "account", error);
                loader.endWork();
                // Each failure path also shows the empty state, so the history section does not
                // stay in its loading look.
                getView().showEmptyHistory();
            }

            @Override
            public void onSessionExpiredError() {
                loader.endWork();
                getView().showEmptyHistory();
            }
        }.start();
    }

    /**
     * Sends one request that removes the given applied offers. On success the cart is saved and
     * cartListener counts the request down.
     */
    public void removeOffersFromCart(final ArrayList<Offer> offers) {
        //only try to remove offers when there are offers to remove
        if (offers == null || offers.isEmpty()) {
            return;
        }

        pendingRequests++;

        getView().showProgress();
        new RemoveOffersInteraction(
                this,
                orderPlatform,
                azurePlatform,
                storage.getCartSession(),
                offers) {
            @Override
            public void onPlatformError(BasicResponse error) {
                // On a region mismatch the same offers go to CartUtils.updateCartForFulfillment.
                // The count is lowered here because this callback never reaches cartListener.
                if (CartUtils.isRegionMismatch(error, storage)) {
                    pendingRequests--;
                    CartUtils.updateCartForFulfillment(new UpdateCartData(
                            offers,
                            (PaydiantPromotion) null,
                            (Activity) getNavigator().getActivity(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            34,
                            presenter,
                            getView().getCartUpdateListener()));
                } else {
                    getView().hideProgress();
                    getView().showError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analytics, "subway myway rewards", "subway myway rewards",
                            error);
                }
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                // The response is saved before cartListener runs, so code that reads storage after
                // the count reaches zero sees the updated cart.
                CartUtils.saveCartResponse(storage, response);
                getView().hideProgress();
                cartListener.onRefresh();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        }.start();
    }

    /**
     * Changes the caller's list in place and returns it; a null list gives null. The loop collects
     * null certificates, undated ones and those for which DateUtils.hasExpired is false, and
     * removeAll drops them. What remains has a date and hasExpired true. Example: [A undated, B
     * hasExpired true, C hasExpired false] becomes [B].
     */
    public ArrayList<Certificate> filterAndSortCertificates(ArrayList<Certificate> certificates ) {
        if (certificates == null) {
            return null;
        }

        List<Certificate> expired = new ArrayList<>();
        for (Certificate cert: certificates) {
            if (cert == null || TextUtils.isEmpty(cert.getExpirationDate())
                    || !DateUtils.hasExpired(cert.getExpirationDate())) {
                expired.add(cert);
            }
        }

        //remove from collection
        certificates.removeAll(expired);

        //check that the collection is not empty. If it is not,
        //order by expiration date in ascending order
        if (!certificates.isEmpty()) {
            // Only non-null, dated certificates reach the comparator. Ascending order puts the
            // earliest date first.
            Collections.sort(certificates, (lhs, rhs) ->
                    lhs.getExpirationDate().compareTo(rhs.getExpirationDate()));
        }

        return certificates;
    }

    /**
     * A non-null cachedCertificates is a retry list and is used as it is. Otherwise the list is
     * the cart certificates whose serials are missing from the selection. The result is kept in
     * certsToRemove for the region-mismatch handoff.
     */
    public void removeCertificatesFromCart(final ArrayList<Certificate> certificates,
                                           final boolean shouldRemoveAll,
                                           final ArrayList<Certificate> cachedCertificates) {

        if (cachedCertificates == null) {
            certsToRemove = certificatesNotInCart(certificates);
        } else {
            certsToRemove = cachedCertificates;
        }

        //only try to remove certs when there are certs to remove
        if (!(shouldRemoveAll || !certsToRemove.isEmpty())) {
            return;
        }

        pendingRequests++;

        getView().showProgress();
        // With shouldRemoveAll and a loaded summary, the request removes every certificate in the
        // summary; otherwise it removes certsToRemove.
        new RemoveCertificatesInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(),
                shouldRemoveAll && getCartSummary() != null ?
                        getCartSummary().getCertificates() : certsToRemove) {
            @Override
            public void onPlatformError(BasicResponse error) {
                if (CartUtils.isRegionMismatch(error, storage)) {
                    pendingRequests--;
                    CartUtils.updateCartForFulfillment(new UpdateCartData(
                            certsToRemove,
                            null,
                            false,
                            shouldRemoveAll,
                            (Activity) getNavigator().getActivity(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            66,
                            presenter,
                            getView().getCartUpdateListener()));
                } else {
                    getView().showError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analytics, "subway myway rewards", "subway myway rewards",
                            error);
                }
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(storage, response);
                getView().hideProgress();
                // Success clears the storage flag that addCartItems reads through hasCertsInCart.
                storage.setHasCertsInCart(false);
                cartListener.onRefresh();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        }.start();
    }

    /**
     * Drops offers that isOfferExpired reports as expired and offers that match the localized
     * non-location description, which is read through the navigator's activity. The rest are
     * sorted ascending by expirationDate. Returns a new list, and a null input gives null.
     */
    public List<PaydiantPromotion> filterAndSortPromotions(List<PaydiantPromotion> promotions) {
        if (promotions == null) {
            return null;
        }

        List<PaydiantPromotion> filteredPromotions = new ArrayList<>();
        String nonSndDesc = ((Context) getNavigator().getActivity()).getString(R.string.api_value_nonsnd_desc);
        for (PaydiantPromotion promotion: promotions) {
            if (!promotion.isOfferExpired(storage) && !promotion.isLocationBased(nonSndDesc)) {
                filteredPromotions.add(promotion);
            }
        }


        if (!filteredPromotions.isEmpty()) {
            Collections.sort(filteredPromotions, (promo1, promo2) -> {
                return promo1.expirationDate.compareTo(promo2.expirationDate);
            });
        }

        return filteredPromotions;
    }

    /**
     * Hands the navigator the stored lookup's token remainder and progress message together with
     * the current tokenState.
     */
    public void showRewards(List<PaydiantPromotion> offers, ArrayList<Certificate> certificates,
                            List<RewardOffer> itemList) {
        getNavigator().showRewardsList(
                offers,
                certificates,
                itemList,
                getTokenRemainder(),
                getRewardProgressMessage((Context) getNavigator().getActivity()),
                tokenState);
    }

    /**
     * Returns the certificates in the current cart summary whose serial number, ignoring case,
     * appears nowhere in the given selection. removeCertificatesFromCart removes these. Example:
     * cart [A, B] with selection [B] gives [A]. With no summary the result is empty.
     */
    public final ArrayList<Certificate> certificatesNotInCart(ArrayList<Certificate> certificates) {
        int startingPoint = 0;
        int currentCart;
        Certificate tempCert;
        ArrayList<Certificate> certificatesNotInCart = new ArrayList<>();
        // The summary's certificate list may itself be null, which is checked below.
        List<Certificate> currentCertificates = null != cartSummary ?
                cartSummary.getCertificates() : new ArrayList<>();

        if (currentCertificates != null) {
            currentCart = currentCertificates.size();

            for (; startingPoint < currentCart; startingPoint++) {
                tempCert = currentCertificates.get(startingPoint);

                if (isCertificateNotInList(tempCert, certificates)) {
                    certificatesNotInCart.add(tempCert);
                }
            }
        }

        return certificatesNotInCart;
    }

    /**
     * Start of the cart flow for the CTA. Example: with a store chosen, a cart session and one
     * valid certificate, it goes to addCartItems. With no valid certificates and no offers, it
     * skips the cart and goes straight to checkStoreAndProceed.
     */
    public void prepareCart(final boolean shouldFetchStore) {
        //reset pending requests
        pendingRequests = 0;
        // Kept so that the final checkStoreAndProceed, run after all cart requests finish, uses
        // the same choice.
        refreshOnComplete = shouldFetchStore;
        trackCtaAction(getView().getCtaLabel());

        // Without a chosen store the flow stops at store selection.
        if (StringUtils.isNullOrEmpty(storage.getStoreId())) {
            getNavigator().showStoreSelection();
        } else if (countValidCertificates() == 0 && !hasOffersAvailable()) {
            checkStoreAndProceed(shouldFetchStore);
        } else {
            // Items need a cart. startOrder creates one and then calls addCartItems itself.
            if (!CartUtils2.hasCartSession(storage)) {
                startOrder(shouldFetchStore);
            } else {
                addCartItems(shouldFetchStore);
            }
        }
    }

    /**
     * Returns the applied offers from the last loaded summary whose offerId, ignoring case, is not
     * among the selected promotions. addCartItems removes these. Example: cart [X, Y] with
     * selection [Y] gives [X].
     */
    public final ArrayList<Offer> offersNotInCart(ArrayList<PaydiantPromotion> offers) {
        int startingPoint = 0;
        int currentCart;
        Offer tempOffer;
        ArrayList<Offer> offersNotInCart = new ArrayList<>();
        List<Offer> currentOffers = getOffersOrEmpty();

        if (currentOffers != null) {
            currentCart = currentOffers.size();

            for (; startingPoint < currentCart; startingPoint++) {
                tempOffer = currentOffers.get(startingPoint);

                if (isOfferNotInList(tempOffer, offers)) {
                    offersNotInCart.add(tempOffer);
                }
            }
        }

        return offersNotInCart;
    }

    /**
     * Removing before posting keeps at most one refresh queued, and each call restarts the wait.
     * Example: calls at 0 s and 2 s give a single refresh at 5 s.
     */
    public void scheduleRefresh() {
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 3000L);
    }

    /**
     * Sends the size of the selection as the certificate quantity, so three selected certificates
     * give a quantity of 3. An empty selection returns without a request or a count change.
     */
    public void updateCertificateQuantity(final ArrayList<Certificate> validCertificates) {
        int certQuantity = validCertificates.size();
        if (validCertificates.isEmpty()) {
            return;
        }

        pendingRequests++;

        getView().showProgress();

        new UpdateCertificateInteraction(
                this,
                orderPlatform,
                azurePlatform,
                storage.getCartSession(),
                certQuantity,
                false) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(storage, response);
                getView().hideProgress();
                cartListener.onRefresh();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // A region mismatch hands the selection to CartUtils.updateCartForFulfillment and
                // lowers the count, since this callback never reaches cartListener.
                if (CartUtils.isRegionMismatch(error, storage)) {
                    pendingRequests--;
                    CartUtils.updateCartForFulfillment(new UpdateCartData(
                            validCertificates,
                            null,
                            false,
                            false,
                            (Activity) getNavigator().getActivity(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            69,
                            presenter,
                            getView().getCartUpdateListener()));
                } else {
                    getView().showError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analytics, "subway myway rewards", "subway myway rewards",
                            error);
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }

        }.start();
    }


    /**
     * Fetches the cart and keeps the summary and its applied certificates and offers in fields
     * that the later diffs read. Loader work ends on success, on a non-mismatch error or on
     * session expiry.
     */
    public void loadCartSummary() {
        new OrderCartSummaryDetailsInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), storage, storage.getFulfillmentType()) {
            @Override
            public void onPlatformError(BasicResponse error) {
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(
                            (Activity) getNavigator().getActivity(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            72,
                            presenter,
                            getView().getCartUpdateListener()));
                } else {
                    loader.endWork();
                }
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse cartSummaryResponse) {
                CartUtils.saveCartResponse(storage, cartSummaryResponse);
                loader.endWork();

                if (cartSummaryResponse != null) {
                    cartSummary = cartSummaryResponse;
                    cartCertificates = cartSummary.getAppliedCertificates();
                    // Applied certificates are shown only while the cart holds items.
                    if (!cartCertificates.isEmpty() && CartUtils2.hasItemInCart(storage)) {
                        getView().showCertificates(cartCertificates, true);
                    }
                    // When storage still says certificates are in the cart but the cart has no
                    // items, the summary's full certificate list is shown instead.
                    if( storage.getHasCertsInCart() && !CartUtils2.hasItemInCart(storage))
                        getView().showCertificates(cartSummary.getCertificates(), true);

                    // Applied offers are kept even when empty, so offersNotInCart works from the
                    // latest cart.
                    cartOffers = cartSummary.getAppliedOffers();
                    if (!cartOffers.isEmpty()){
                        getView().showCartOffers(cartOffers, true);
                    }
                }
            }

            @Override
            public void onSessionExpiredError() {
                loader.endWork();
            }
        }.start();

    }

    /**
     * Returns the selected certificates that isCertificateNotApplied accepts against the summary's
     * certificates. Example: cart [A] with selection [A applied, B] gives [B]. A selected A whose
     * applied flag is false would also be returned.
     */
    public final ArrayList<Certificate> certificatesToAdd( ArrayList<Certificate> certificates ) {
        int startingPoint = 0;
        int currentCart;
        Certificate tempCert;
        ArrayList<Certificate> certificatesToAdd = new ArrayList<>();
        List<Certificate> currentCertificates = null != cartSummary ?
                cartSummary.getCertificates() : new ArrayList<>();

        if (certificates != null) {
            currentCart = certificates.size();

            for (; startingPoint < currentCart; startingPoint++) {
                tempCert = certificates.get(startingPoint);

                if (isCertificateNotApplied(tempCert, currentCertificates)) {
                    certificatesToAdd.add(tempCert);
                }
            }
        }
        return certificatesToAdd;
    }

    /**
     * The label is lowercased for both the CTA name and the tracking label, so it must not be
     * null.
     */
    public void trackLoyaltyCardShown(String cartEmpty) {
        analytics.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addSection("account")
                .addPageName("subway myway rewards")
                .setActionCTAName(cartEmpty.toLowerCase())
                .setActionCTAPageName("account")
                .addAdobeEvent(".showedLoyaltyCard")
                .setTrackingLabel(cartEmpty.toLowerCase()),
                1
        );
    }

    /**
     * Returns an empty string when there is no session or no profile.
     */
    public final String getGuestId() {
        return storage.getSession() != null && storage.getSession().getProfile() != null
                ? storage.getSession().getProfile().guestId : "";

    }

    /**
     * First stage of the lookup chain. It sets tokenState to loading and begins loader work. On
     * success it starts the points request and then copies the certificates and response metadata
     * into cachedLookUp.
     */
    public void loadLoyaltyCertificates() {
        final String countryCode;

        if(storage.getAccountProfileCountry() != null) {
            countryCode = storage.getAccountProfileCountry();
        } else {
            countryCode = "";
        }

        tokenState = DashboardView.TokenState.TOKEN_LOADING;
        loader.beginWork();
        getView().showTokenLoading();

        new GetLoyaltyCertificateInteraction(this, snaplogicPlatform, azurePlatform, countryCode) {
            @Override
            public void onNext(GuestLookUpResponse response) {
                // Points are requested even when the response is null; cachedLookUp then keeps
                // whatever certificates it already held.
                loadLoyaltyPoints(countryCode);

                if (response != null) {
                    certificates = response.certificates;
                    cachedLookUp.setCertificates(certificates);
                    cachedLookUp.setDateTime(response.getDateTime());
                    cachedLookUp.setRequestId(response.getRequestId());
                    cachedLookUp.setStatus(response.getStatus());
                }
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // Error paths mark the token error, let proceedAfterLookup load the cart or end
                // the loader work, and leave no stored lookup.
                getView().showError(error.title, error.messageBody);
                CartUtils.trackErrorResponse(analytics, "subway myway rewards", "account", error);
                handleLookupError();
                proceedAfterLookup();
                storage.setGuestLookUpResponse(null);
            }

            @Override
            public void onSessionExpiredError() {
                handleLookupError();
                proceedAfterLookup();
                storage.setGuestLookUpResponse(null);
            }
        }.start();
    }

    /**
     * Last stage of the chain: offers are put into cachedLookUp, which is then saved and rendered.
     * Every outcome ends in proceedAfterLookup, which closes the loader work begun for the lookup.
     */
    public void loadLoyaltyOffers() {
        new GetLoyaltyOfferInteraction(this, snaplogicPlatform, azurePlatform) {
            @Override
            public void onNext(GuestLookUpResponse response) {
                if (response != null) {
                    offersList = response.offersList;
                    cachedLookUp.setOffersList(offersList);

                    // Runs on the fully assembled lookup, after the offers are set.
                    LoyaltyUtils.markFirstCertificateEarned(cachedLookUp, storage);

                    // Stored whether the offers came fresh or from the stored lookup: the screen's
                    // counts read the stored lookup, which then holds the certificates and points
                    // this screen loaded.
                    storage.setGuestLookUpResponse(cachedLookUp);

                    // The view is told before refreshLoyaltyView renders, and tokenState becomes
                    // fetched only for a non-null response.
                    getView().onLookUpLoaded();

                    tokenState = DashboardView.TokenState.TOKEN_FETCHED;
                    refreshLoyaltyView(cachedLookUp);
                } else {
                    // A null response sets the error state directly; this branch does not clear
                    // the stored lookup the way handleLookupError does.
                    tokenState = DashboardView.TokenState.TOKEN_ERROR;
                    getView().showTokenError();
                }

                proceedAfterLookup();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                storage.setGuestLookUpResponse(null);
                CartUtils.trackErrorResponse(analytics, "subway myway rewards", "account", error);
                handleLookupError();
                proceedAfterLookup();
            }

            @Override
            public void onSessionExpiredError() {
                storage.setGuestLookUpResponse(null);
                handleLookupError();
                proceedAfterLookup();
            }
        }.start();
    }

    /**
     * Loads points into cachedLookUp. Offers are requested only after a non-null response. A null
     * response ends the chain as a lookup error and moves on through proceedAfterLookup.
     */
    public void loadLoyaltyPoints(final String countryCode) {
        new GetLoyaltyPointnteraction(this, snaplogicPlatform,
                azurePlatform, countryCode) {
            @Override
            public void onNext(GuestLookUpResponse response) {
                if (response != null) {
                    loyalty = response.loyalty;
                    // Only the loyalty part is copied here; the certificates came from the first
                    // stage, and the offers stage fills the rest.
                    cachedLookUp.setLoyalty(loyalty);
                    //call this to fetch promotions after this
                    //call completes
                    loadLoyaltyOffers();
                } else {
                    handleLookupError();
                    proceedAfterLookup();
                }
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                // A failure here stops the chain before offers are requested, and
                // proceedAfterLookup still ends the lookup's loader work.
                getView().showError(error.title, error.messageBody);
                CartUtils.trackErrorResponse(analytics, "subway myway rewards", "account", error);
                storage.setGuestLookUpResponse(null);
                handleLookupError();
                proceedAfterLookup();
            }

            @Override
            public void onSessionExpiredError() {
                handleLookupError();
                proceedAfterLookup();
                storage.setGuestLookUpResponse(null);
            }
        }.start();
    }

    /**
     * Returns false only when the list has an entry with the same serial (ignoring case) and
     * tempCert itself is flagged applied; the entry's own flag is not read. Example: tempCert A
     * applied with the list holding A gives false; A not applied gives true. An empty list gives
     * true.
     */
    public final boolean isCertificateNotApplied(final Certificate tempCert,
                                            final List<Certificate> currentCertificates) {

        int startingPoint = 0;
        int currentCart = currentCertificates.size();

        for (; startingPoint < currentCart; startingPoint++) {
            if (tempCert.getSerialNumber().equalsIgnoreCase(
                    currentCertificates.get(startingPoint).getSerialNumber()) && tempCert.applied) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true when no entry shares tempCert's serial number, ignoring case; an empty list
     * gives true.
     */
    public final boolean isCertificateNotInList(final Certificate tempCert,
                                           final ArrayList<Certificate> certificates) {

        int startingPoint = 0;
        int currentCart = certificates.size();

        for (; startingPoint < currentCart; startingPoint++) {
            if (tempCert.getSerialNumber().equalsIgnoreCase(
                    certificates.get(startingPoint).getSerialNumber())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Offer items come first in their given order, followed by certificate items up to
     * getMaxCertificateCount. Example: 2 offers and 30 certificates give 27 items (2 + 25). A null
     * list adds nothing.
     */
    public List<RewardOffer> buildRewardOffers(ArrayList<Certificate> certificates,
                                               List<PaydiantPromotion> offers) {
        int maxCertificateSize;
        List<RewardOffer> rewardOffers = new ArrayList<>();

        if (offers != null) {
            for (PaydiantPromotion offer : offers) {
                rewardOffers.add(new RewardOffer(offer, null, RewardOffer.ItemType.TYPE_OFFER));
            }
        }

        if (certificates != null) {
            maxCertificateSize = getMaxCertificateCount(certificates.size());

            int index = 0;

            for (Certificate certificate : certificates) {
                if (index >= maxCertificateSize) {
                    break;
                }

                rewardOffers.add(new RewardOffer(null, certificate, RewardOffer.ItemType.TYPE_REWARD));
                index++;
            }
        }

        return rewardOffers;
    }

    /**
     * Counts the certificates in the stored lookup that are non-null, dated and for which
     * DateUtils.hasExpired is true, which is the same test filterAndSortCertificates keeps.
     * Returns 0 when nothing is stored. prepareCart uses it to decide whether any cart work is
     * needed.
     */
    public int countValidCertificates() {
        GuestLookUpResponse response = getGuestLookUp();
        int numCertificates = 0;

        if (response != null && response.getCertificates() != null &&
                response.getCertificates().getCertificatesList() != null) {
            for (Certificate cert : response.getCertificates().getCertificatesList()) {
                if (cert != null && !TextUtils.isEmpty(cert.getExpirationDate()) &&
                        DateUtils.hasExpired(cert.getExpirationDate())) {
                    numCertificates++;
                }
            }
        }

        return numCertificates;
    }

    /**
     * Returns the token count modulo 200 and also stores the whole 200-token blocks in
     * extraRewards. Example: 450 returns 50 and sets extraRewards to 2; 150 returns 150 and sets
     * 0.
     */
    public int computeTokenRemainder(GuestLookUpResponse response) {
        final int currentTokenCount = response.getTokenCount();
        int mod = currentTokenCount;
        if (currentTokenCount >= 200) {
            mod = currentTokenCount % 200;
        }

        // The division is between ints, so the result is already truncated when Math.floor
        // receives it.
        extraRewards = (int)(Math.floor(currentTokenCount / 200));

        return mod;
    }

    public int getValidCertRewardValue() {
        GuestLookUpResponse response = getGuestLookUp();

        if (response != null) {
            return response.getValidCertRewardValue();
        }

        return 0;
    }

    /**
     * Fetches details for the stored store id and then shows an error, asks the user to change
     * store, or proceeds to ordering. The context is read up front for the error strings and the
     * store-time helpers.
     */
    public void checkStoreAndProceed(final boolean shouldFetchStore) {
        final Context context = (Context) getNavigator().getActivity();
        getView().showProgress();
        new StoreDetailInteraction(this, orderPlatform, storage.getStoreId()) {
            @Override
            public void onNext(final ROStore store) {
                getView().hideProgress();

                // A null store shows the generic default error from resources.
                if (store == null) {
                    getView().showError(context.getString(R.string.alertdialog_default_title),
                            context.getString(R.string.platform_default_message_unexpected_error_title));
                } else if (!store.isOnline || store.locationFeatures != null && !store.locationFeatures.isROEnabled()) {
                    getView().showStoreConfirmDialog(new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            requestStoreSelection();
                        }
                    });
                } else {
                    if (store.isOnline || store.locationFeatures != null && store.locationFeatures.isROEnabled()) {
                        // The confirmation popup appears only when store info is stored, the cart
                        // has no items, the storage flag allows it and the caller asked for a
                        // store check. Otherwise the navigator proceeds to ordering.
                        if (getStoreInfo() != null && !isDeliveryMode() && storage.shouldShowStoreConfirmationPopup() && shouldFetchStore) {
                            getView().showStoreConfirmDialog(new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    requestStoreSelection();
                                }
                            });
                        } else {
                            getNavigator().proceedToOrder();
                        }
                    } else if (store.isStoreClosedRemainderOfToday(context)) {
                        // The alert's callback sends the user to the navigator's store-unavailable
                        // handling.
                        getView().showTimedAlert(store.getStoreTimeForToday(context), () -> notifyStoreUnavailable());
                    }
                }
            }

            private void notifyStoreUnavailable() {
                getNavigator().onStoreUnavailable();
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().hideProgress();

                getView().showError(error.title, error.messageBody);
                CartUtils.trackErrorResponse(analytics, "subway myway rewards", "subway myway rewards",
                        error);
            }
        }.start();

    }

    /**
     * Used after certificates are added. It saves the new cart, marks certificates in storage and
     * fires cartListener, which counts down the add request. Unlike loadCartSummary it leaves the
     * cartSummary field unchanged.
     */
    public void reloadCartSummary() {
        new OrderCartSummaryDetailsInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), storage, storage.getFulfillmentType()) {
            @Override
            public void onPlatformError(BasicResponse error) {
                if (CartUtils.isRegionMismatch(error, storage)) {
                    CartUtils.updateCartForFulfillment(new UpdateCartData(
                            (Activity) getNavigator().getActivity(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            30,
                            presenter,
                            getView().getCartUpdateListener()));
                } else {
                    loader.endWork();
                }
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderCartSummaryResponse) {
                CartUtils.saveCartResponse(storage, orderCartSummaryResponse);
                getView().hideProgress();
                if (orderCartSummaryResponse != null) {
                    // The storage flag is set only when the reloaded summary holds certificates.
                    markCertsInCart(orderCartSummaryResponse.getCertificates());
                    cartListener.onRefresh();
                } else {
                    loader.endWork();
                }

            }

            @Override
            public void onSessionExpiredError() {
                loader.endWork();
            }
        }.start();
    }

    /**
     * Stored lookup's token count modulo 200, so 450 gives 50. Returns 0 when nothing is stored.
     * Unlike computeTokenRemainder it does not touch extraRewards.
     */
    public int getTokenRemainder() {
        GuestLookUpResponse response = getGuestLookUp();
        if (response != null) {
            return response.getTokenCount() % 200;
        }

        return 0;
    }

    /**
     * Falls back to a fixed error-state message when no lookup is stored.
     */
    public String getRewardProgressMessage(final Context context) {
        GuestLookUpResponse response = getGuestLookUp();

        if (response != null) {

            final int tokenRemainder = getTokenRemainder();

            return LoyaltyUtils.getEarnTokenMessage(
                    tokenRemainder,
                    response.getValidCertRewardValue(),
                    context.getResources());
        }

        return context.getString(R.string.loyalty_error_state_token_message);
    }

    /**
     * Uses the same remainder as getRewardProgressMessage but a different LoyaltyUtils message.
     */
    public String getTokenMessage(final Context context) {
        GuestLookUpResponse response = getGuestLookUp();

        if (response != null) {
            final int tokenRemainder = getTokenRemainder();

            return LoyaltyUtils.getAnotherRewardMessage(tokenRemainder, context.getResources());
        }

        return context.getString(R.string.loyalty_error_state_token_message);
    }

    /**
     * Locale.equals compares language, country and variant, so only exact matches pick a regional
     * code; fr_FR, for example, falls back to en-US. The code is put into the resource's format
     * string, and the navigator opens the result.
     */
    public void openMissingTokensUrl(final Context context) {
        //pick the url locale from the device locale
        Locale currentLocale = Locale.getDefault();
        String sapCountry;

        if (currentLocale.equals(Locale.CANADA)) {
            sapCountry = "en-CA";
        } else if (currentLocale.equals(Locale.CANADA_FRENCH)) {
            sapCountry = "fr-CA";
        } else if (currentLocale.equals(getPuertoRicoSpanishLocale())) {
            sapCountry = "es-pr";
        } else if (currentLocale.equals(getPuertoRicoEnglishLocale())) {
            sapCountry = "en-pr";
        } else {
            sapCountry = "en-US";
        }

        String requestMissingTokensUrl = context.getString(R.string.requestMissingTokensUrl);
        requestMissingTokensUrl = String.format(requestMissingTokensUrl, sapCountry);
        getNavigator().openUrl(requestMissingTokensUrl);
    }

    /**
     * Returns false when there is no stored lookup or its offer list is null or empty.
     */
    public boolean hasOffersAvailable() {
        final GuestLookUpResponse lookupResponse = getGuestLookUp();
        return lookupResponse != null && lookupResponse.getOffersList() != null
                && !lookupResponse.getOffersList().isEmpty();
    }

    /**
     * Returns without counting a request when there is no cart session, no store id or an empty
     * selection. Success records in storage that offers are in the cart.
     */
    public void addOffersToCart(final ArrayList<PaydiantPromotion> offers) {

        //if there are no selected offers, do not proceed. or if cart session is not available, do not proceed
        if (!CartUtils2.hasCartSession(storage) || StringUtils.isNullOrEmpty(
                storage.getStoreId()) || offers.isEmpty()) {
            return;
        }

        pendingRequests++;

        getView().showProgress();
        new AddOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), offers) {

            @Override
            public void onPlatformError(BasicResponse error) {
                if (CartUtils.isRegionMismatch(error, storage)) {
                    pendingRequests--;
                    CartUtils.updateCartForFulfillment(new UpdateCartData(
                            null,
                            offers,
                            (Activity) getNavigator().getActivity(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            41,
                            presenter,
                            getView().getCartUpdateListener()));
                } else {
                    getView().showError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analytics, "subway myway rewards", "subway myway rewards",
                            error);
                }
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderCartSummaryResponse) {
                CartUtils.saveCartResponse(storage, orderCartSummaryResponse);
                getView().hideProgress();
                storage.setHasOffersInCart(true);
                cartListener.onRefresh();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        }.start();
    }

    /**
     * Sends a start-order action event with the lowercased label and then a second start-order
     * event through AnalyticsTracker. The label must not be null.
     */
    public final void trackCtaAction(final String tag) {
        AnalyticsDataModelBuilder model = new AnalyticsDataModelBuilder();
        model.setExcelId("008")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addSection("account")
                .addPageName("subway myway rewards")
                .setActionCTAName(tag.toLowerCase())
                .setActionCTAPageName("account")
                .addAdobeEvent(".startOnlineOrder")
                .setTrackingLabel(tag.toLowerCase());

        analytics.track(model, 1);

        AnalyticsTracker.trackStartOrder(analytics, (Context) getNavigator().getActivity(), storage);
    }

    /**
     * A non-null cachedCertificates is a retry list; otherwise the certificates not yet applied
     * are computed. An empty result returns before the count is raised. Success does not call
     * cartListener itself: it reloads the summary, and that reload's success does.
     */
    public void addCertificatesToCart(final ArrayList<Certificate> certificates,
                                      final ArrayList<Certificate> cachedCertificates) {

        if (cachedCertificates == null) {
            certsToAdd = certificatesToAdd(certificates);
        } else {
            certsToAdd = cachedCertificates;
        }

        if (certsToAdd.isEmpty()) {
            return;
        }

        getView().showProgress();
        pendingRequests++;

        AddCertificatesInteraction certificatesInteraction = new
                AddCertificatesInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(),
                certsToAdd, false) {
            @Override
            public void onPlatformError(BasicResponse error) {
                if (CartUtils.isRegionMismatch(error, storage)) {
                    pendingRequests--;
                    CartUtils.updateCartForFulfillment(new UpdateCartData(
                            certsToAdd,
                            null,
                            false,
                            false,
                            (Activity) getNavigator().getActivity(),
                            storage,
                            orderPlatform,
                            azurePlatform,
                            61,
                            presenter,
                            getView().getCartUpdateListener()));
                } else {
                    getView().hideProgress();
                    getView().showError(error.title, error.messageBody);
                    CartUtils.trackErrorResponse(analytics, "subway myway rewards", "subway myway rewards",
                            error);
                }
            }

            @Override
            public void onNext(OrderFreshCartSummaryResponse orderCartSummaryResponse) {
                //reload cart summary to pick up any changes to certificate quantities
                reloadCartSummary();
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        };
        // The request is built in every case but started only while a cart session exists.
        if (CartUtils2.hasCartSession(storage)) {
            certificatesInteraction.start();
        }
    }

    /**
     * Returns true when no selected promotion has the same offerId, ignoring case; an empty
     * selection gives true.
     */
    public final boolean isOfferNotInList(final Offer tempOffer, final ArrayList<PaydiantPromotion> offers) {
        final int startingPoint = 0;
        final int currentCart = offers.size();

        for (int i = startingPoint; i < currentCart; i++) {
            if (tempOffer.offerId.equalsIgnoreCase(offers.get(i).offerId)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Screen-state analytics event, sent from onStart.
     */
    public void trackRewardsState() {
        AnalyticsDataModelBuilder model = new AnalyticsDataModelBuilder();

        model.setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .addSection("account")
                .addPageName("subway myway rewards")
                .setTrackingLabel("subway myway rewards");

        analytics.track(model, 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        loader = new LoadingIndicator();
        loader.setCallback(dismissTask);

        loadLoyaltyHistory();
        shouldDisplayCarousel();
    }

    /**
     * Opens store selection only when a store is already chosen.
     */
    public void requestStoreSelection() {
        if (!StringUtils.isNullOrEmpty(storage.getStoreId())) {
            getNavigator().showStoreSelection();
        }
    }

    /**
     * Compares the view's selection with the cart and starts one request per change. The requests
     * that do start raise pendingRequests, and the last one to finish proceeds through
     * onRefreshComplete.
     */
    public void addCartItems(final boolean shouldFetchStore) {
        ArrayList<Certificate> certificates = getView().getSelectedCertificates();
        boolean shouldCartAdd = false;

        // Applies only with a cart session and the storage flag for certificates in the cart. An
        // empty selection removes every certificate; otherwise the quantity is set to the
        // selection size.
        if (CartUtils2.hasCartSession(storage) && hasCertsInCart()) {
            //if we have no certificates here, all certs are removed from the cart
            if (certificates.isEmpty()) {
                removeCertificatesFromCart(certificates, true, null);
                shouldCartAdd = true;
            } else {
                updateCertificateQuantity(certificates);
                shouldCartAdd = false;
            }
        }

        //if we have certs to add
        if (!certificates.isEmpty()) {
            // Adds the selected certificates not yet applied, then removes cart certificates that
            // are not selected. Either call returns without a request when its list is empty.
            addCertificatesToCart(certificates, null);
            removeCertificatesFromCart(certificates, false, null);
        }

        final ArrayList<PaydiantPromotion> offerList = getView().getSelectedOffers();

        // Adds the selected offers, then removes applied offers that are no longer selected.
        addOffersToCart(offerList);
        final ArrayList<Offer> offersToRemove = offersNotInCart(offerList);
        removeOffersFromCart(offersToRemove);

        //offers being removed without new ones selected always start a cart request
        shouldCartAdd = offersToRemove.isEmpty() || !offerList.isEmpty() ? shouldCartAdd : true;

        //no cart request was started, so proceed directly
        if (!shouldCartAdd && certificates.isEmpty() && offerList.isEmpty()) {
            // Example: no certificates selected, no certificate flag, no offers selected and no
            // applied offers means no request started, so the store check runs here.
            checkStoreAndProceed(shouldFetchStore);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A fresh lookup each start, so the stages below never add to values from an earlier
        // visit.
        cachedLookUp = new GuestLookUpResponse();

        // When LaunchDarklyFlags.isLoyaltyDisabled is true, only the offers stage runs, and the
        // lookup then holds offers but no certificates or points.
        if(LaunchDarklyFlags.isLoyaltyDisabled()){
            tokenState = DashboardView.TokenState.TOKEN_LOADING;
            loader.beginWork();
            getView().showTokenLoading();
            loadLoyaltyOffers();
        } else{
            loadLoyaltyCertificates();
        }

        getView().initViews();
        trackRewardsState();
    }

    /**
     * Also clears every other callback and message queued on this handler.
     */
    public void cancelPendingRefresh() {
        handler.removeCallbacks(refreshTask);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        // View updates are stopped and released, and the queued refresh is dropped before the base
        // class stops.
        getView().stopUpdates();
        getView().release();
        cancelPendingRefresh();
        super.onStop();
    }

    /**
     * Delivery orders use the nearest location id; other fulfillment types use the chosen store
     * id.
     */
    public void startOrder(final boolean shouldFetchStore) {
        getView().showProgress();

        String locationId;

        if( storage.getFulfillmentType().equals("delivery"))
            locationId = storage.getNearestLocationId();
        else
            locationId = storage.getStoreId();

        new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, locationId, storage.getPricingScheme(),
                storage.getFulfillmentType(), storage) {

            @Override
            public void onNext(OrderFreshCreateCartResponse model) {
                getView().hideProgress();

                // The new cart id is saved before addCartItems, so its requests carry the session.
                storage.setCartSession(model.getCartId());
                addCartItems(shouldFetchStore);
            }

            @Override
            public void onPlatformError(BasicResponse error) {
                getView().showError(error.title, error.messageBody);
                CartUtils.trackErrorResponse(analytics, "subway myway rewards", "subway myway rewards",
                        error);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        }.start();
    }

    /**
     * Only ever sets the flag to true; the flag is cleared in removeCertificatesFromCart's success
     * callback.
     */
    public void markCertsInCart(final List<Certificate> certificates) {
        if (!certificates.isEmpty()) {
            storage.setHasCertsInCart(true);
        }
    }

    /**
     * Renders a lookup. Example: 150 tokens and no certificates give extraRewards 0, so
     * showRewardsAndCertificates(150, ...) runs. With 450 tokens, showCertificatesWithRewards(50,
     * ..., 2, ...) runs.
     */
    public final void refreshLoyaltyView(final GuestLookUpResponse response) {
        List<PaydiantPromotion> offerList = response.getOffersList() != null ? filterAndSortPromotions(response.getOffersList()) : null;
        ArrayList<Certificate> certificateList = null;

        //compute the number of tokens to be displayed
        final int modBalance = computeTokenRemainder(response);
        //order the list of certs based on the expiration date
        final ArrayList<Certificate> certificates = response.getCertificates() != null
                ? response.getCertificates().getCertificatesList() : null;
        //sort the list of certs
        if (certificates != null) {
            // filterExpiredCertificates changes the response's list in place, and the sort then
            // orders that same list by date.
            Collections.sort(filterExpiredCertificates(certificates), (lhs, rhs) -> {
                 return lhs.getExpirationDate().compareTo(rhs.getExpirationDate());
            });
        }
        final Certificates com = response.getCertificates();

        if (com != null) {
            // The list passed here is read again from the response and filtered and sorted by
            // filterAndSortCertificates.
            certificateList = filterAndSortCertificates(com.getCertificatesList());
        }

        //build the items to show to the client
        List<RewardOffer> itemList = buildRewardOffers(
                certificateList,
                offerList);

        //zero extra rewards and no certs to show
        if (0 >= extraRewards &&
                (certificateList == null || certificateList.isEmpty())) {
            getView().showRewardsAndCertificates(
                    modBalance, certificateList, itemList);
        } else {
            getView().showCertificatesWithRewards(
                    modBalance, certificateList, extraRewards, itemList);
        }
    }

    /**
     * Shared failure step for the lookup stages; callers then run proceedAfterLookup.
     */
    public final void handleLookupError() {
        tokenState = DashboardView.TokenState.TOKEN_ERROR;
        getView().showTokenError();
        storage.setGuestLookUpResponse(null);
    }

    /**
     * Ends the lookup chain. With a cart session and no pending sign-in, it loads the cart
     * summary, whose callbacks end the loader work; otherwise the work ends here.
     */
    public final void proceedAfterLookup() {
        if (CartUtils2.hasCartSession(storage) && !AzureActivity.isAwaitingSignIn()) {
            loadCartSummary();
        } else {
            loader.endWork();
        }
    }

    /**
     * Removes null or undated certificates and those for which DateUtils.hasExpired is false, and
     * keeps the rest. The same list instance is changed and returned.
     */
    public ArrayList<Certificate> filterExpiredCertificates(ArrayList<Certificate> certificates) {
        List< Certificate > filtered = new ArrayList<>();
        for(Certificate cert : certificates) {
            if (cert == null || TextUtils.isEmpty(cert.getExpirationDate())
                    || !DateUtils.hasExpired(cert.getExpirationDate())) {
                filtered.add(cert);
            }
        }

        // removeAll matches by equals, so every copy of a collected element is dropped.
        certificates.removeAll(filtered);

        return certificates;
    }

    /**
     * Locale compared in openMissingTokensUrl for the en-pr code.
     */
    public static Locale getPuertoRicoEnglishLocale() {
        return new Locale("en", "PR");
    }

    /**
     * Locale compared in openMissingTokensUrl for the es-pr code.
     */
    public static Locale getPuertoRicoSpanishLocale() {
        return new Locale("es", "PR");
    }

    public boolean hasPendingNavigation() {
        return getNavigator().hasPendingNavigation();
    }

    public AnalyticsManager getAnalytics() {
        return analytics;
    }

    /**
     * Returns a new empty list each call when no offers are loaded, so adding to it does not
     * change presenter state.
     */
    public List<Offer> getOffersOrEmpty() {
        List<Offer> offers = this.cartOffers;
        return offers == null ? new ArrayList<>() : offers;
    }

    public OrderFreshCartSummaryResponse getCartSummary() {
        return cartSummary;
    }

    public boolean shouldDisplayCarousel() {
        return storage.getDisplayRewardCarousel();
    }

    public final GuestLookUpResponse getGuestLookUp() {
        return storage.getGuestLookUpResponse();
    }

    public ROStore getStoreInfo() {
        return storage.getStoreInfo();
    }

    //at most 25 certificates are shown
    public int getMaxCertificateCount(int count) {
        // Example: 30 gives 25 and 7 gives 7.
        if (count > 25) {
            return 25;
        }
        return count;
    }

    public void closeScreen() {
        getNavigator().closeScreen();
    }

    /**
     * Reports whether the cart holds items, according to CartUtils2.hasItemInCart.
     */
    public boolean isDeliveryMode() {
        return CartUtils2.hasItemInCart(storage);
    }

    public boolean hasCertsInCart() {
        return storage.getHasCertsInCart();
    }

    /**
     * Forwards a state event; section goes before pageName in the helper's arguments, and the last
     * argument is empty.
     */
    public void trackScreenState(String pageName, String section, String subSection, String label) {
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, analytics, section, pageName,
                subSection, label, "");
    }

    /**
     * Fired after each successful cart request; the presenter's listener lowers pendingRequests.
     */
    public interface LoyaltyViewListener {
        void onRefresh();
    }

    /**
     * Navigation side, reached through getNavigator, covering store selection, ordering, URLs and
     * the rewards list.
     */
    public interface CheckoutView extends BasePresenter.BaseView {
        void onStoreUnavailable();

        void closeScreen();

        void openUrl(String url);

        boolean hasPendingNavigation();

        void proceedToOrder();

        void showStoreSelection();

        void showRewardsList(List<PaydiantPromotion> offers, ArrayList<Certificate> certificates,
                             List<RewardOffer> itemList, int tokenRemainder,
                             String progressMessage, DashboardView.TokenState tokenState);
    }

    /**
     * Screen side, reached through getView; it covers progress, token state, history,
     * certificates, offers and dialogs.
     */
    public interface LoyaltyView
            extends app.mvp.ErrorView {
        void showTokenLoading();

        void onLookUpLoaded();

        void showTokenError();

        void hideProgress();

        void showProgress();

        void showCertificates(List<Certificate> certificates, boolean applied);

        void showCartOffers(List<Offer> offers, boolean applied);

        void showStoreConfirmDialog(ConfirmCallback callback);

        void showLoyaltyHistory(List<LoyaltyHistory> history, int tokenRemainder);

        void showEmptyHistory();

        void showRewardsAndCertificates(int tokenRemainder, ArrayList<Certificate> certificates,
                                        List<RewardOffer> itemList);

        void showCertificatesWithRewards(int tokenRemainder, ArrayList<Certificate> certificates, int extraRewards,
                                         List<RewardOffer> itemList);

        void initViews();

        void showTimedAlert(String storeTime, BaseDialogView.StoreChangeCallback listener);

        void stopUpdates();

        /**
         * Read by addCartItems as the certificates the user wants in the cart.
         */
        ArrayList<Certificate> getSelectedCertificates();

        void release();

        void onRefreshDelayed();

        String getCtaLabel();

        /**
         * The returned listener goes into UpdateCartData when a region mismatch hands a request to
         * CartUtils.
         */
        ProgressDialog getCartUpdateListener();

        /**
         * Read by addCartItems as the offers the user wants in the cart.
         */
        ArrayList<PaydiantPromotion> getSelectedOffers();
    }
}
