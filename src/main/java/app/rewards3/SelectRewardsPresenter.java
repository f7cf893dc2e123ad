/*
 * Loads the user's loyalty data and turns it into reward rows for the select-rewards view. onStart
 * resets the static cachedResponse and starts a chain that loads certificates, then loyalty
 * points, then offers, each success filling part of cachedResponse. With loyalty disabled, only
 * offers load. The offers step saves the accumulated response to storage unless the response came
 * from cache, then calls applyResponse, which filters the lists, carries over earlier applied
 * flags and shows the rows. The error paths clear the stored response.
 */
package app.rewards3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyCertificateInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyOfferInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyPointnteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificates;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Loyalty;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BasePresenter;
import app.mvp.ErrorView;
import app.mvp.TitledBasePresenter;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.LaunchDarklyFlags;
import app.util.LoyaltyUtils;

public class SelectRewardsPresenter extends TitledBasePresenter<SelectRewardsPresenter.SelectRewardsView, SelectRewardsPresenter.RewardsNavigator> {

    public final Storage storage;
    public List<PaydiantPromotion> offersList;
    public Certificates certificatesList;
    public List<Certificate> validCertificates;
    public Loyalty loyalty;
    public List<PaydiantPromotion> validOffers;
    public List<RewardOffer> rewardOffers;
    public AzurePlatform azurePlatform;
    public SnaplogicPlatform snaplogicPlatform;
    /**
     * Static and shared across instances; onStart recreates it before any load step writes into
     * it, so the load methods depend on onStart having run.
     */
    public static GuestLookUpResponse cachedResponse;
    public final AnalyticsManager analyticsManager;

    public SelectRewardsPresenter(SelectRewardsView view, Storage storage, AzurePlatform azurePlatform, SnaplogicPlatform snaplogicPlatform, AnalyticsManager analyticsManager) {
        super(view);
        this.storage = storage;
        this.azurePlatform = azurePlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.analyticsManager = analyticsManager;
    }

    public void loadCertificates(){

        String country = storage.getAccountProfileCountry() != null ? storage.getAccountProfileCountry(): "";

        getView().showProgress();

        GetLoyaltyCertificateInteraction getLoyaltyCertificate = new GetLoyaltyCertificateInteraction(this,snaplogicPlatform,azurePlatform, country) {
            @Override
            public void onNext(@NonNull GuestLookUpResponse response) {
                loadLoyalty(country);
                if(response != null) {
                    certificatesList = response.certificates;
                    cachedResponse.setCertificates(certificatesList);
                    cachedResponse.setDateTime(response.getDateTime());
                    cachedResponse.setRequestId(response.getRequestId());
                    cachedResponse.setStatus(response.getStatus());
                }
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                getView().hideProgress();
                getView().showError(response.title, response.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "manage rewards", "manage rewards", response);
                storage.setGuestLookUpResponse(null);
            }

            @Override
            public void onSessionExpiredError() {
                storage.setGuestLookUpResponse(null);
            }
        };
        getLoyaltyCertificate.start();
    }

    public void loadOffers(){

        GetLoyaltyOfferInteraction getLoyaltyOffer = new GetLoyaltyOfferInteraction(this,snaplogicPlatform,azurePlatform) {
            @Override
            public void onNext(@NonNull GuestLookUpResponse response) {
                if(response!=null) {
                    offersList = response.offersList;
                    cachedResponse.setOffersList(offersList);
                    LoyaltyUtils.markFirstCertificateEarned(response, storage);
                    if (!response.isCachedResponse()) {
                        storage.setGuestLookUpResponse(cachedResponse);
                    }
                    getView().hideProgress();
                    applyResponse(cachedResponse);
                }
                else{
                    getView().showEmptyState();
                }
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                storage.setGuestLookUpResponse(null);
                CartUtils.trackErrorResponse(analyticsManager, "manage rewards", "manage rewards", response);
                getView().showEmptyState();
            }

            @Override
            public void onSessionExpiredError() {
                storage.setGuestLookUpResponse(null);
            }
        };
        getLoyaltyOffer.start();
    }

    public void loadLoyalty(String country){

        // Middle step; only a non-null response goes on to loadOffers, so progress stays up until
        // offers finish.
        GetLoyaltyPointnteraction getLoyaltyPointnteraction = new GetLoyaltyPointnteraction(this,snaplogicPlatform,azurePlatform,country) {
            @Override
            public void onNext(@NonNull GuestLookUpResponse response) {
                if(response != null) {
                    loyalty = response.loyalty;
                    cachedResponse.setLoyalty(loyalty);
                    loadOffers();
                }
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                getView().hideProgress();
                getView().showError(response.title, response.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "manage rewards", "manage rewards", response);
                storage.setGuestLookUpResponse(null);
            }

            @Override
            public void onSessionExpiredError() {
                storage.setGuestLookUpResponse(null);
            }
        };
        getLoyaltyPointnteraction.start();
    }

    /**
     * Promotions come first, then certificates, up to clampRewardCount of them. For example, 2
     * promotions and 30 certificates give 2 offer rows followed by 25 reward rows. A null list
     * adds nothing.
     */
    public List<RewardOffer> buildRewardOffers(List<Certificate> rewardOffers, List<PaydiantPromotion> promoCodeOffers){
        List<RewardOffer> rewardOfferList = new ArrayList<>();
        if(promoCodeOffers != null) {
            for(PaydiantPromotion offer : promoCodeOffers)
                rewardOfferList.add(new RewardOffer(offer, null, RewardOffer.ItemType.TYPE_OFFER));
        }
        if(rewardOffers != null) {
            int count = 0;
            final int availableRewardsToDisplay = clampRewardCount(rewardOffers.size());
            for(Certificate certificate : rewardOffers) {
                if(count >= availableRewardsToDisplay) break;
                rewardOfferList.add(new RewardOffer(null, certificate, RewardOffer.ItemType.TYPE_REWARD));
                count++;
            }
        }
        return rewardOfferList;
    }

    public final void applyResponse(GuestLookUpResponse response) {
            // Integer division: 450 tokens gives 2 pending rewards, and 199 gives 0.
            final int pendingRewards = response.getTokenCount() / 200;
            // mergeOfferSelection reads the previous validOffers, so it runs before the field is
            // replaced; the same holds for certificates on the next line.
            validOffers = mergeOfferSelection(response.getValidOffers(((Context) getNavigator().getActivity()).getString(R.string.api_value_nonsnd_desc), LaunchDarklyFlags.isNonSndOffersEnabled(), storage));
            validCertificates = mergeCertificateSelection(response.getValidCertificates());
            rewardOffers = buildRewardOffers(validCertificates, validOffers);

            getView().showRewardOffers(getRewardOffers(), pendingRewards);
    }

    /**
     * Copies the applied flag from a previous entry with the same propositionGuid, ignoring case,
     * onto each new entry, changing the given list in place and returning it. With no previous
     * list, nothing changes.
     */
    public final List<PaydiantPromotion> mergeOfferSelection(List<PaydiantPromotion> itemList){
        if(!CollectionUtils.isNullOrEmpty(itemList) && !CollectionUtils.isNullOrEmpty(validOffers)) {
            for (PaydiantPromotion newVal : itemList) {
                for (PaydiantPromotion prevVal : validOffers) {
                    if (prevVal.propositionGuid.equalsIgnoreCase(newVal.propositionGuid))
                        newVal.setApplied(prevVal.isApplied());
                }
            }
        }
        return itemList;
    }

    /**
     * Same merge keyed by serial number, ignoring case, stopping at the first match for each new
     * certificate.
     */
    public final List<Certificate> mergeCertificateSelection(ArrayList<Certificate> itemList){
        if(!CollectionUtils.isNullOrEmpty(validCertificates) && !CollectionUtils.isNullOrEmpty(itemList)) {
            for (Certificate newCertificate : itemList) {
                for (Certificate prevCertificate : validCertificates) {
                    if (prevCertificate.getSerialNumber().equalsIgnoreCase(newCertificate.getSerialNumber())){
                        newCertificate.setApplied(prevCertificate.isApplied()); break;
                    }
                }
            }
        }
        return itemList;
    }

    public List<PaydiantPromotion> getValidOffers() {
        return validOffers;
    }

    public List<RewardOffer> getRewardOffers() {
        return rewardOffers;
    }

    public List<Certificate> getValidCertificates() {
        return validCertificates;
    }

    /**
     * Caps at 25: 30 becomes 25, while 10 stays 10.
     */
    public int clampRewardCount(final int count){
        return (count > 25) ? 25 : count;
    }

    @Override
    public void onStart() {
        super.onStart();

        cachedResponse = new GuestLookUpResponse();

        if(LaunchDarklyFlags.isLoyaltyDisabled()) {
            getView().showProgress();
            loadOffers();
        }
        else
            loadCertificates();

        analyticsManager.track(new AnalyticsDataModelBuilder().setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("manage rewards")
                .addPageName("manage rewards")
                .addSection("manage rewards"),1);
    }

    public void goBack() {
        getNavigator().navigateBack();
    }

    public void setValidOffers(List<PaydiantPromotion> validOffers) {
        this.validOffers = validOffers;
    }

    public void setRewardOffers(List<RewardOffer> rewardOffers) {
        this.rewardOffers = rewardOffers;
    }

    public void setValidCertificates(List<Certificate> validCertificates) {
        this.validCertificates = validCertificates;
    }

    /**
     * Forwards to the navigator with both support flags true; size goes into the pendingRewards
     * parameter.
     */
    public void openSelectRewards(List<PaydiantPromotion> paydiantPromotions, List<Certificate> certificates, int size) {
        getNavigator().showRewards(paydiantPromotions, certificates, size, true, true);
    }

    /**
     * Navigation contract; applyResponse also casts this navigator's getActivity() to Context to
     * read a string resource.
     */
    public interface RewardsNavigator extends BasePresenter.BaseView {

        void navigateBack();

        void showRewards(List<PaydiantPromotion> paydiantPromotions, List<Certificate> certificates, int pendingRewards, boolean isEReceiptSupported, boolean isTableServiceSupported);
    }

    /**
     * Display contract implemented by SelectRewardsFragment, through which the load callbacks
     * update the screen.
     */
    public interface SelectRewardsView extends ErrorView, TitledBasePresenter.TitledView {

        void showRewardOffers(List<RewardOffer> rewardOffers, int pendingCount);

        void showEmptyState();

        void hideProgress();

        void showProgress();
    }
}
