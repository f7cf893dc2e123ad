/*
 * Runs the deals screen as a composite of three child presenters: the list, the details page and
 * the QR code page. refreshChildren gives each child a navigator. Each navigator passes most
 * requests to the host view that getNavigator() returns. Opening a deal from the list, reloading
 * the list and marking an offer added are handled inside this screen instead. onCreate reads the
 * host's start values to choose and prime the first child. showDetails switches to the details
 * page later, and onChildShown copies the shown child's title into the frame.
 */
package com.gallavex.mobile.subwayapp03.ui.deals;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

import java.util.HashMap;

import app.deals.DealsPresenter;
import app.elrinex.PromoDetailsPresenter;
import app.elrinex.QrCodePromotionPresenter;
import app.hierarchy.CompositeNode;
import app.hierarchy.ForwardingWrapper;
import app.mvp.BasePresenter;
import app.mvp.CompositePresenter;
import app.mvp.ErrorHandler;
import app.mvp.TitledBasePresenter;
import ui.transition.TransitionHelper;

/**
 * The deals screen: the deals list, a deal's details and a deal's QR code page, one shown at a
 * time. The page it opens on and the deal it shows come from how the screen was started; the
 * pages' navigation goes to the screen's host.
 */
public class DealsFilter extends CompositePresenter<DealsFilter.Screen, DealsFilter.View> {

    /**
     * The children are kept as fields so the navigators and onCreate can prime them directly;
     * createChildren hands out these same three instances.
     */
    public final PromoDetailsPresenter detailsPresenter;
    public final DealsPresenter dealsPresenter;
    public final QrCodePromotionPresenter qrCodePresenter;

    public DealsFilter(Screen screen, PromoDetailsPresenter detailsPresenter, DealsPresenter dealsPresenter,
                       QrCodePromotionPresenter qrCodePresenter) {
        super(screen);
        this.detailsPresenter = detailsPresenter;
        this.dealsPresenter = dealsPresenter;
        this.qrCodePresenter = qrCodePresenter;
        setChildNavigationEnabled(true);
    }

    @Override
    public BasePresenter[] createChildren() {
        // Builds a new array on each call, in the order list, details, QR code page, always
        // holding the instances given to the constructor.
        return new BasePresenter[]{dealsPresenter, detailsPresenter, qrCodePresenter};
    }

    @Override
    public void refreshChildren() {
        // Turns the list's navigation requests into calls on the host. The wrapper gets the host
        // found at construction, while the methods below ask getNavigator() again on each call.
        class DealsListActions extends ForwardingWrapper implements DealsPresenter.DealsNavigator {
            DealsListActions() {
                super(DealsFilter.this.getNavigator());
            }

            @Override
            public void openMenuForPromotion(String dealsPromosTag) {
                // A null tag means no particular deal, so a plain order starts. A tag such as
                // "summer" opens that deal on the host instead.
                if (dealsPromosTag == null) {
                    DealsFilter.this.getNavigator().startOrder();
                } else {
                    DealsFilter.this.getNavigator().openDeal(dealsPromosTag);
                }
            }

            @Override
            public void openStoreFinderForDeal(String resURL, boolean showCTA, boolean isSelected, AdobePromotion promotion) {
                DealsFilter.this.getNavigator().selectStore(resURL, showCTA, isSelected, promotion);
            }

            @Override
            public void openUrl(String url) {
                DealsFilter.this.getNavigator().openUrl(url);
            }

            @Override
            public void openPromotion(BasePromotion promo, PromoDetailsPresenter.PendingOfferAction offerAction, int position) {
                // Opening a deal stays inside this screen: showDetails primes the details child
                // and slides it forward, and the host is not told.
                showDetails(promo, offerAction, position);
            }

            @Override
            public void onDealsReload(String promoSourceTag) {
                // Returns to the list, sliding backward from whichever page is showing, before
                // asking the list to reload.
                showChild(dealsPresenter, TransitionHelper.Direction.BACKWARD);
                dealsPresenter.reload();
            }

            @Override
            public boolean isEmbedded() {
                return true;
            }

            @Override
            public void openStoreFinder(String navPath, boolean isSelected, String promoSourceTag) {
                DealsFilter.this.getNavigator().findStoreWithDeeplink(navPath, isSelected, promoSourceTag);
            }

            @Override
            public void closeDialogs() {
            }

            @Override
            public void openStoreFinderForPromotion(String link, boolean cta, boolean isOrderTab, AdobePromotion promo) {
                DealsFilter.this.getNavigator().findStoreForPromotion(link, cta, isOrderTab, promo);
            }

            @Override
            public void onPromotionSelected(PaydiantPromotion paydiantPromotion, AdobePromotion offerForAction, boolean showCta) {
                DealsFilter.this.getNavigator().handlePromotion(paydiantPromotion, offerForAction, true);
            }

            @Override
            public void onBack() {
                DealsFilter.this.getNavigator().goBack();
            }
        }
        // Each refresh attaches a new navigator to the list; the previous one is not kept here.
        dealsPresenter.attachSupport(new DealsListActions());

        // Turns the details page's requests into calls on the host, except showOfferAdded, which
        // updates the list's offer states.
        class DealDetailActions extends ForwardingWrapper implements PromoDetailsPresenter.PromoDetailsActions {
            DealDetailActions() {
                super(DealsFilter.this.getNavigator());
            }

            @Override
            public void openMenuScreen() {
                DealsFilter.this.getNavigator().signUp();
            }

            @Override
            public void finishScreen() {
                DealsFilter.this.getNavigator().goBack();
            }

            @Override
            public void showPromotionDetails(boolean hasCta, BasePromotion promotion) {
                // Showing a promotion's details from this page starts the host's QR code flow with
                // the same flag and promotion.
                DealsFilter.this.getNavigator().startScanQrCode(hasCta, promotion);
            }

            @Override
            public void showDealSelectionPrompt() {
                DealsFilter.this.getNavigator().startOrder();
            }

            @Override
            public void openStoreOffer(String offerUri) {
                DealsFilter.this.getNavigator().openDeal(offerUri);
            }

            @Override
            public void showOfferAdded(String offerId) {
                // The list no longer holds an action pending for the deal now in the bag.
                dealsPresenter.removeOfferState(offerId);
            }

            @Override
            public void openUrl(String path) {
                DealsFilter.this.getNavigator().openUrl(path);
            }

            @Override
            public void openOrderWithOffer(String offerUri, AdobePromotion promotion) {
                DealsFilter.this.getNavigator().openPromotionStore(offerUri, promotion);
            }

            @Override
            public void showOfferDetailsView(PaydiantPromotion promotion, boolean isPrimary) {
                // No Adobe promotion is at hand in this callback, so null goes in its place.
                DealsFilter.this.getNavigator().handlePromotion(promotion, null, true);
            }
        }
        detailsPresenter.attachSupport(new DealDetailActions());

        // The QR code page gets a bare forwarding wrapper around the host; with nothing
        // overridden, its requests are handled by ForwardingWrapper alone.
        qrCodePresenter.attachSupport(new ForwardingWrapper(getNavigator()) {
        });
    }

    /**
     * Opens on the QR code page when started for it, on the list when started for the list or
     * with no deal, else on the deal's details.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        View host = getNavigator();
        // When the host has a map of pending actions keyed by offer id, it seeds the list; a null
        // map leaves the list's states untouched.
        HashMap<String, PromoDetailsPresenter.PendingOfferAction> ctaTypeMap = host.getCtaTypeMap();
        if (ctaTypeMap != null) {
            dealsPresenter.setOfferStates(ctaTypeMap);
        }
        BasePromotion promotion = host.getPromotion();
        // The QR page needs a promotion. If the screen is started for it with none, the next
        // test's promotion == null sends it to the list. For example, isScanQrCodePage true with a
        // null promotion opens the list.
        if (host.isScanQrCodePage() && promotion != null) {
            qrCodePresenter.setPromotion(promotion);
            setInitialChild(qrCodePresenter);
        } else if (host.isStartWithDealsList() || promotion == null) {
            setInitialChild(dealsPresenter);
        } else {
            // Details branch: a promotion exists and neither the QR page nor the list was asked
            // for.
            detailsPresenter.setPromotion(promotion);
            PromoDetailsPresenter.PendingOfferAction ctaType = host.getCtaType();
            // A missing action from the host becomes NONE, so the details page never gets null
            // from this path.
            detailsPresenter.setPendingAction(ctaType != null ? ctaType : PromoDetailsPresenter.PendingOfferAction.NONE);
            // The URI is set only when present, so a null leaves any earlier value in place.
            if (host.getOfferUri() != null) {
                detailsPresenter.setOfferUri(host.getOfferUri());
            }
            detailsPresenter.setPromoIndex(host.getPosition());
            setInitialChild(detailsPresenter);
        }
    }

    /**
     * Primes the details child with the deal, its pending action and its list position before
     * showing it, so it opens on that deal. It is reached from the list's openPromotion, and the
     * transition runs forward, the opposite of onDealsReload's return.
     */
    public final void showDetails(BasePromotion promotion, PromoDetailsPresenter.PendingOfferAction offerAction, int position) {
        detailsPresenter.setPromotion(promotion);
        detailsPresenter.setPendingAction(offerAction);
        detailsPresenter.setPromoIndex(position);
        showChild(detailsPresenter, TransitionHelper.Direction.FORWARD);
    }

    @Override
    public void onChildShown(BasePresenter child) {
        super.onChildShown(child);
        // Only titled children set the frame's title; showing any other child leaves the last
        // title in place.
        if (child instanceof TitledBasePresenter) {
            getView().setTitle(((TitledBasePresenter) child).getCurrentTitle());
        }
    }

    /**
     * The screen's toolbar back arrow goes where the system back goes.
     */
    public void onBackClicked() {
        getNavigator().goBack();
    }

    /**
     * The frame this presenter drives, which shows the current page's title; as an ErrorHandler it
     * also receives errors.
     */
    public interface Screen extends ErrorHandler {
        void setTitle(String title);
    }

    /**
     * The host supplies the start values onCreate reads: the promotion, offer URI, position,
     * pending actions and which page to open. It also carries out the navigation requests the
     * children's navigators forward.
     */
    public interface View extends CompositeNode.SupportHost {
        void openDeal(String uri);

        void selectStore(String promotionId, boolean useAdobe, boolean curbsideAvailable, AdobePromotion promotion);

        void openUrl(String url);

        void findStoreWithDeeplink(String promotionId, boolean useAdobe, String data);

        void findStoreForPromotion(String promotionId, boolean useAdobe, boolean curbsideAvailable, AdobePromotion promotion);

        void openPromotionStore(String storeNumber, AdobePromotion promotion);

        void handlePromotion(PaydiantPromotion paydiantPromotion, AdobePromotion adobePromotion, boolean fromDealsList);

        void signUp();

        void goBack();

        BasePromotion getPromotion();

        boolean isFromCart();

        HashMap<String, PromoDetailsPresenter.PendingOfferAction> getCtaTypeMap();

        void startOrder();

        boolean isScanQrCodePage();

        PromoDetailsPresenter.PendingOfferAction getCtaType();

        boolean isStartWithDealsList();

        void startScanQrCode(boolean isScanQrCodePage, BasePromotion promotion);

        String getOfferUri();

        int getPosition();
    }
}
