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

import flow.OrderFlowController;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface MBoxABTestJsonApi {

  @GET
  OrderFlowController<CardsConfig> getDealsCardConfigJson(@Url String url);

  /**
   * The body must be a JSON array. A single object will fail deserialization into the list.
   */
  @GET
  OrderFlowController<List<UpsellModel>> getUpsellModelJson(@Url String url);

  @GET
  OrderFlowController<DashboardStoreConfirmationBox> getDashboardStoreJson(@Url String url);

  @GET
  OrderFlowController<GuestChekoutBox> getGuestCheckoutModalJson(@Url String url);

  @GET
  OrderFlowController<NewPromoModalWindow> getFullScreenPromoModalJson(@Url String url);

  @GET
  OrderFlowController<CheckoutBox> getCheckoutJson(@Url String url);

  @GET
  OrderFlowController<ProductDetailBox> getPDPJson(@Url String url);

  @GET
  OrderFlowController<DashboardBox> getDashboardJson(@Url String url);

  @GET
  OrderFlowController<StoreLocatorBox> getStoreLocatorBoxJson(@Url String url);

  @GET
  OrderFlowController<LoyaltyCampaignBox> getLoyaltyJson(@Url String url);

  @GET
  OrderFlowController<CustomizerBox> getCustomizerJson(@Url String url);

  /**
   * This also expects a JSON array of merch boxes, not a single object.
   */
  @GET
  OrderFlowController<List<SubwayMerchBox>> getSubwayMerchJson(@Url String url);
}
