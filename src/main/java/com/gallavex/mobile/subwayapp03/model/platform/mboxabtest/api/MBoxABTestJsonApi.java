/*
 * Retrofit description of the test payload downloads. Each method sends a GET to the URL passed at
 * call time and turns the body into the declared type with the converter configured on the
 * Retrofit instance. Returning rx.Observable needs the RxJava 1 call adapter on that instance, or
 * Retrofit rejects the method when the service is created.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.api;

import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.CheckoutBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.CustomizerBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.DashboardBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.DashboardStoreConfirmationBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.GuestChekoutBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.LoyaltyCampaignBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.ProductDetailBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.StoreLocatorBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.SubwayMerchBox;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.UpsellModel;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface MBoxABTestJsonApi {

  @GET
  Observable<CardsConfig> getDealsCardConfigJson(@Url String url);

  /**
   * The body converts to a List, as it does for the merch call at the end.
   */
  @GET
  Observable<List<UpsellModel>> getUpsellModelJson(@Url String url);

  @GET
  Observable<DashboardStoreConfirmationBox> getDashboardStoreJson(@Url String url);

  @GET
  Observable<GuestChekoutBox> getGuestCheckoutModalJson(@Url String url);

  @GET
  Observable<NewPromoModalWindow> getFullScreenPromoModalJson(@Url String url);

  @GET
  Observable<CheckoutBox> getCheckoutJson(@Url String url);

  @GET
  Observable<ProductDetailBox> getPDPJson(@Url String url);

  @GET
  Observable<DashboardBox> getDashboardJson(@Url String url);

  @GET
  Observable<StoreLocatorBox> getStoreLocatorBoxJson(@Url String url);

  @GET
  Observable<LoyaltyCampaignBox> getLoyaltyJson(@Url String url);

  @GET
  Observable<CustomizerBox> getCustomizerJson(@Url String url);

  @GET
  Observable<List<SubwayMerchBox>> getSubwayMerchJson(@Url String url);
}
