/*
 * Presenter for the manage-rewards view: it picks which loyalty certificates to show against an
 * order total, sends the chosen set to the order platform and closes the view when the call ends.
 * The certificate list and the total are public fields set from outside, and every list method
 * reads them, so both must be set before getCertificatesToShow or applyCertificates runs.
 * Certificates from the stored guest lookup fill in missing expiry dates and add entries not yet
 * listed, matched by serial number. applyCertificates chooses between an update call and an add
 * call, and on a region mismatch hands the same list to a cart update for fulfillment.
 */
package app.rewards2;

import android.app.Activity;

import app.ui.ProgressDialog;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificates;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddCertificatesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.UpdateCertificateInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.mvp.ErrorView;
import app.mvp.BasePresenter;
import app.util.CartUtils;
import app.util.StringUtils;

public class RewardsPresenter extends BasePresenter<RewardsPresenter.RewardsView, RewardsPresenter.RewardsNavigator> {

    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final Storage storage;
    public final AnalyticsManager analytics;

    public List<Certificate> certificates;
    public double total;

    /**
     * Sent with each apply call; it changes only through setApplyAll or when applyCertificates
     * gets a removed list.
     */
    public boolean applyAll = false;

    public RewardsPresenter(RewardsView view, OrderPlatform orderPlatform, AzurePlatform azurePlatform, Storage storage, AnalyticsManager analytics) {
        super(view);

        this.azurePlatform = azurePlatform;
        this.orderPlatform = orderPlatform;
        this.storage = storage;
        this.analytics = analytics;
    }

    public ArrayList<Certificate> getAppliedCertificates(){
        ArrayList<Certificate> applied = new ArrayList<>();
        for(final Certificate certificate : getCertificates()){
            if(certificate.applied)
                applied.add(certificate);
        }
        return applied;
    }

    /**
     * Stable split that keeps the original order inside the applied group and inside the unapplied
     * group; for [A unapplied, B applied, C unapplied] it returns [B, A, C].
     */
    public ArrayList<Certificate> sortAppliedFirst(final ArrayList<Certificate> certificates){
        List<Certificate> unapplied = new ArrayList<>();
        List<Certificate> applied = new ArrayList<>();
        for(int i = 0; i < certificates.size(); i++){
            Certificate c = certificates.get(i);
            if(c.isApplied())
                applied.add(c);
            else
                unapplied.add(c);
        }
        applied.addAll(unapplied);
        return (ArrayList<Certificate>) applied;
    }

    /**
     * Returns the expiry date of the lookup certificate with the same serial (trimmed, case
     * ignored), or an empty string when there is no lookup response or no match.
     */
    public final String findExpirationDate(final Certificate certificate){
        GuestLookUpResponse response = getGuestLookUpResponse();
        if(response != null && response.getCertificates() != null){
            for(Certificate cert : response.getCertificates().getCertificatesList()){
                if(certificate.getSerialNumber().trim().equalsIgnoreCase(cert.getSerialNumber()))
                    return cert.expirationDate;
            }
        }
        return "";
    }

    public ArrayList<Certificate> getCertificatesToShow(){
        // Running total of amounts taken so far; each amount is added to an int, so its fraction
        // is dropped.
        int total = 0;
        ArrayList<Certificate> toShow = new ArrayList<>();
        for(Certificate certificate : getCertificates()){
            // Certificates are taken in order while the running total is below the order total;
            // with a total of 10 and amounts 4.5, 4.5, 3, 2 the running value goes 0, 4, 8, 11 and
            // the fourth certificate is left out.
            if(getTotal() > total){
                total += certificate.getAmountAsDouble();
                if(StringUtils.isNullOrEmpty(certificate.expirationDate))
                    certificate.expirationDate = findExpirationDate(certificate);
                toShow.add(certificate);
            } else
                break;
        }

        // Add unused certificates from GuestLookUpResponse (the lookup the offers loads store has none)
        GuestLookUpResponse response = getGuestLookUpResponse();
        if(response != null && response.getCertificates() != null){
            // Passes the running total on, so lookup certificates beyond the order total are
            // marked unused.
            ArrayList<Certificate> unused = collectUnusedCertificates(response.getCertificates(), toShow, total);
            if(!unused.isEmpty())
                toShow.addAll(unused);
        }

        return sortAppliedFirst(toShow);
    }

    public int countApplied(){
        int count = 0;
        for(final Certificate certificate : getCertificates()){
            if(certificate.applied)
                count++;
        }
        return count;
    }

    /**
     * Returns lookup certificates whose serial is not already in the added list, marking each as
     * unused once the running total has reached the order total; with a total of 10, a running
     * value of 8 and extras of 3 and 2, the first is kept as used (10 > 8) and the second is
     * marked unused (10 > 11 is false).
     */
    public final ArrayList<Certificate> collectUnusedCertificates(Certificates source, final ArrayList<Certificate> addedCertificates, int total){
        ArrayList<Certificate> unused = new ArrayList<>();
        ArrayList<Certificate> allGuestCerts = source.getCertificatesList();

        double itemTotal = getTotal();
        for(Certificate certificate : allGuestCerts){
            if(!containsSerial(addedCertificates, certificate)){
                certificate.setIsUnusedCert(!(itemTotal > total));
                unused.add(certificate);
                total += certificate.getAmountAsDouble();
            }
        }

        return unused;
    }

    public final boolean containsSerial(List<Certificate> certificates,Certificate target){
        for(Certificate cert : certificates){
            // Only the target's serial is trimmed; both sides are compared ignoring case.
            if(target.getSerialNumber().trim().equalsIgnoreCase(cert.getSerialNumber()))
                return true;
        }

        return false;
    }

    public List<Certificate> getCertificates() {
        return certificates;
    }

    public void trackApplyAction(final boolean applied) {
        // Records the done action, with rewardApplied sent as 1 or 0.
        analytics.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("manage rewards")
                .addPageName("manage rewards modal")
                .setActionCTAName("manage rewards:done")
                .setActionCTAPageName("order checkout")
                .addSection("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                .addAnalyticsDataPoint("fwhtrk.event.rewardApplied", (applied ? 1 : 0)), 1);
    }

    public void applyCertificates(final ArrayList<Certificate> applied, ArrayList<Certificate> removed, final boolean applyAll) {
        // This count is sent with the update call, even when a removed list is what gets applied.
        final int amountApplied = applied.size();

        ArrayList<Certificate> toApply = applied;
        // No removed list means applying the selection; the check below then may skip all calls.
        if(removed == null){
            storage.setHasCertsInCart(amountApplied > 0);

            // The same certificates as already applied: nothing to update
            if(amountApplied == countApplied() && getAppliedCertificates().containsAll(applied)){
                getView().setLoading(false);
                getNavigator().goBack();
                return;
            }
        } else {
            this.applyAll = applyAll;
            toApply = removed;
        }

        // The anonymous callbacks below need an effectively final local, and toApply is reassigned
        // above.
        ArrayList<Certificate> finalToApply = toApply;
        // When every certificate to apply is already in the presenter's list (by containsAll), the
        // cart is updated; otherwise the certificates are added.
        if(getCertificates().containsAll(toApply)){
            // Call update cart
            new UpdateCertificateInteraction(this, orderPlatform, azurePlatform,
                    storage.getCartSession(), amountApplied, this.applyAll) {
                @Override
                public void onPlatformError(BasicResponse platformError) {
                    // A region mismatch is handled by updating the cart for fulfillment with the
                    // same certificates, instead of showing the error.
                    if(CartUtils.isRegionMismatch(platformError, storage))
                        CartUtils.updateCartForFulfillment(new UpdateCartData(finalToApply, null, RewardsPresenter.this.applyAll, false, (Activity)getNavigator().getActivity(), storage, orderPlatform, azurePlatform, 51,presenter, getView().getCartData()));
                    else {
                        getView().setLoading(false);
                        getView().showError(platformError.title, platformError.messageBody);
                        CartUtils.trackErrorResponse(analytics, "manage rewards modal", "manage rewards", platformError);
                    }
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse response) {
                    getView().setLoading(false);
                    getNavigator().goBack();
                }

                @Override
                public void onSessionExpiredError() {

                }
            }.start();
        } else {
            // Call add cart
            new AddCertificatesInteraction(this, orderPlatform, azurePlatform,
                    storage.getCartSession(), finalToApply, this.applyAll) {
                @Override
                public void onPlatformError(BasicResponse platformError) {
                    if(CartUtils.isRegionMismatch(platformError, storage))
                        CartUtils.updateCartForFulfillment(new UpdateCartData(finalToApply, null, RewardsPresenter.this.applyAll, false, (Activity)getNavigator().getActivity(), storage, orderPlatform, azurePlatform, 63,presenter, getView().getCartData()));
                    else {
                        getView().setLoading(false);
                        getView().showError(platformError.title, platformError.messageBody);
                        CartUtils.trackErrorResponse(analytics, "manage rewards modal", "manage rewards", platformError);
                    }
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse response) {
                    // The add path stores the new cart summary before closing the view.
                    CartUtils.saveCartResponse(storage, response);
                    getView().setLoading(false);
                    getNavigator().goBack();
                }

                @Override
                public void onSessionExpiredError() {
                    // On an expired session the loading state ends but the view stays open.
                    getView().setLoading(false);
                }
            }.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The country code is set before the rewards are shown.
        getView().setStoreCountry(storage.getStoreCountry());
        getView().showRewards();

        analytics.track(new AnalyticsDataModelBuilder().setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("manage rewards")
                .addPageName("manage rewards modal").addSection("order checkout")
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics()), 1);
    }

    /**
     * The lookup response comes from storage each time, so the latest stored lookup is used.
     */
    public final GuestLookUpResponse getGuestLookUpResponse(){
        return storage.getGuestLookUpResponse();
    }

    public double getTotal() {
        return total;
    }

    public void close() {
        getNavigator().goBack();
    }

    public void setApplyAll(boolean applyAll) {
        this.applyAll = applyAll;
    }

    /**
     * Presentation Layer Methods from this Presenter Implemented in the paired View.
     */
    public interface RewardsView extends ErrorView {
        public void setLoading(boolean loading);
        /**
         * Supplies the cart data passed along when a region mismatch leads to a cart update.
         */
        public ProgressDialog getCartData();
        public void showRewards();
        void setStoreCountry(String countryCode);
    }

    public interface RewardsNavigator extends BasePresenter.BaseView {
        void goBack();
    }
}
