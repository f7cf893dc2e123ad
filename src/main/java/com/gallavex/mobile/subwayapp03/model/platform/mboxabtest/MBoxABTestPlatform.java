/*
 * Declares one fetch per screen's test payload, each returned as an RxJava 1 Observable, so the
 * implementing class picks the source and callers subscribe to receive the parsed object. Each
 * interaction class in the interaction package calls exactly one of these methods.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest;

import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.CustomizerBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.DashboardBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.DashboardStoreConfirmationBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.ProductDetailBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.StoreLocatorBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.SubwayMerchBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.UpsellModel;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;

import rx.Observable;

import java.util.List;

/**
 * Source of the A/B-test (mbox) payloads. Each method returns an Observable for one
 * screen's test content. Callers reach these through the matching Get...Interaction classes, which
 * add the authenticated-call wrapper around them.
 */
public interface MBoxABTestPlatform {

    /**
     * The deals card payload and the full-screen promo payload use types from the offers package,
     * while every other method returns a type from this package's objects.
     */
    Observable<CardsConfig> getDealsCardConfigJsonForMbox();

    Observable<DashboardStoreConfirmationBox> getDashboardStoreForMbox();

    Observable<NewPromoModalWindow> getFullScreenPromoModalJsonForMBox();

    Observable<ProductDetailBox> getProductDetailJsonForMBox();

    Observable<DashboardBox> getDashboardJsonForMBox();

    Observable<StoreLocatorBox> getStoreLocatorBox();

    Observable<LoyaltyCampaignBox> getLoyaltyCampaignJsonForMBox();

    Observable<CustomizerBox> getCustomizerJsonForMBox();

    /**
     * This method and the merch method below emit a whole list per response, so a subscriber must
     * handle several entries or none.
     */
    Observable<List<UpsellModel>> getUpsellModelMbox();

    Observable<List<SubwayMerchBox>> getSubwayMerchJsonForMBox();

}
