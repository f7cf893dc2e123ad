/*
 * Shows the deals screens for one promotion, started through static launchers that store a
 * promotion and flags as intent extras. onCreate runs the component injector, then reads every
 * extra back into fields before the base activity's own onCreate. The anonymous DealsFilter.View
 * from createSupport is how the presenter reaches the activity. It exposes those fields through
 * getters and turns presenter requests into navigation to order, store finder, landing, a browser
 * tab or another deals screen, passing the Storage's cart state to every store-finder launch. A
 * RESULT_OK with request code 20 closes the activity.
 */
package com.gallavex.mobile.subwayapp03.ui.deals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.UnSupportCountryActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.HashMap;

import app.deals.DealsListView;
import app.deals.DealsPresenter;
import app.elrinex.QrCodePromotionFragment;
import app.elrinex.QrCodePromotionPresenter;
import app.elrinex.DealDetailView;
import app.elrinex.PromoDetailsPresenter;
import app.mvp.BaseUpdateActivity;
import app.util.LocaleUtils;

public class DealsActivity extends BaseUpdateActivity<DealsFilter, DealsFilter.View> {

    /**
     * createPresenter returns this field unchanged and creates nothing itself, so whatever
     * injection left here is the presenter the base activity gets.
     */
    public DealsFilter presenter10;

    public Session session;

    public Storage storage;

    public BasePromotion promotion;
    /**
     * Starts as NONE, but onCreate reassigns it from the intent. getSerializableExtra returns null
     * when the extra is absent, so this is null unless the intent carries
     * extra_deal_detail_cta_type, which among the launchers here only startFromCart puts.
     */
    public PromoDetailsPresenter.PendingOfferAction ctaType = PromoDetailsPresenter.PendingOfferAction.NONE;
    public boolean fromCart;
    public HashMap<String, PromoDetailsPresenter.PendingOfferAction> ctaTypeMap;
    public String offerUri;
    public boolean startWithDealsList;
    /**
     * Stays -1 when the intent has no extra_deal_detail_position; of the launchers here, only
     * startWithPosition puts one.
     */
    public int position = -1;
    public boolean scanQrCodePage;

    /**
     * The promotion is serialized through PropertyBasedInterfaceMarshal, so its concrete class
     * name travels in the JSON and onCreate can rebuild the same subclass.
     */
    public static void startScanQrCode(Activity activity, boolean scanQrCodePage, BasePromotion promotion) {
        Intent intent = new Intent(activity, DealsActivity.class);
        intent.putExtra("is_scan_qr_code_page", scanQrCodePage);
        intent.putExtra("extra_deal_detail", PropertyBasedInterfaceMarshal.createGson(BasePromotion.class).toJson(promotion, BasePromotion.class));
        activity.startActivity(intent);
    }

    public static void startWithPosition(Activity activity, BasePromotion promotion, int position) {
        Intent intent = new Intent(activity, DealsActivity.class);
        intent.putExtra("extra_deal_detail", PropertyBasedInterfaceMarshal.createGson(BasePromotion.class).toJson(promotion, BasePromotion.class));
        intent.putExtra("extra_deal_detail_position", position);
        activity.startActivity(intent);
    }

    /**
     * Sets fromCart to true, which makes openDeal take the deal-deeplink route; ctaType can go in
     * as a Serializable extra because Java enums are serializable.
     */
    public static void startFromCart(Activity activity, BasePromotion promotion, PromoDetailsPresenter.PendingOfferAction ctaType, String offerUri) {
        Intent intent = new Intent(activity, DealsActivity.class);
        final String promotionJson = PropertyBasedInterfaceMarshal.createGson(BasePromotion.class).toJson(promotion, BasePromotion.class);
        intent.putExtra("extra_deal_detail", promotionJson);
        intent.putExtra("extra_deal_detail_cta_type", ctaType);
        intent.putExtra("extra_deal_detail_from_cart", true);
        intent.putExtra("extra_deal_detail_offer_uri", offerUri);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and every extra read come before super.onCreate, so presenter10 and the fields
        // returned by the View getters are already set when the base activity's own onCreate runs.
        DealsComponent.Injector.inject(this, new DealsComponent.DealsModule(this));
        String promotionJson = getIntent().getStringExtra("extra_deal_detail");
        // With no extra_deal_detail, promotion stays null and getPromotion hands that null to the
        // presenter.
        if (promotionJson != null)
            this.promotion = PropertyBasedInterfaceMarshal.createGson(BasePromotion.class).fromJson(promotionJson, BasePromotion.class);

        this.ctaType = (PromoDetailsPresenter.PendingOfferAction) getIntent().getSerializableExtra("extra_deal_detail_cta_type");
        this.fromCart = getIntent().getBooleanExtra("extra_deal_detail_from_cart", false);
        this.offerUri = getIntent().getStringExtra("extra_deal_detail_offer_uri");
        this.startWithDealsList = getIntent().getBooleanExtra("extra_start_with_deals_list", false);
        // Null when the intent has no extra_deal_details_offers_cta_map; getCtaTypeMap passes that
        // null on to the caller.
        this.ctaTypeMap = (HashMap<String, PromoDetailsPresenter.PendingOfferAction>) getIntent().getSerializableExtra("extra_deal_details_offers_cta_map");
        this.position = getIntent().getIntExtra("extra_deal_detail_position", -1);
        this.scanQrCodePage = getIntent().getBooleanExtra("is_scan_qr_code_page", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public DealsFilter createPresenter() {
        return this.presenter10;
    }

    @Override
    public DealsFilter.View createSupport() {
        // Each call builds a new callback object, but every instance reads the activity's fields
        // live, so the getters return the values set in onCreate.
        return new DealsFilter.View() {

            @Override
            public void openDeal(String uri) {
                // Coming from the cart, the URI opens as a deal deeplink; otherwise it opens as an
                // upsell deeplink with its flag set to false.
                if (isFromCart())
                    OrderActivity.openDealDeeplink(DealsActivity.this, uri);
                else
                    OrderActivity.openUpsellDeeplink(DealsActivity.this, uri, false);
            }

            @Override
            public void selectStore(String promotionId, boolean useAdobe, boolean curbsideAvailable, AdobePromotion promotion) {
                StoreFinderActivity.startWithAdobePromotion(DealsActivity.this, storage.getHasItemInCart(), promotionId, curbsideAvailable, false, null);
            }

            @Override
            public void openUrl(String url) {
                // Opens the url in a Custom Tab styled with the app's green and dark green toolbar
                // colors and slide animations, instead of inside this activity.
                Uri uri = Uri.parse(url);
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                builder.setColorSchemeParams(2, new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(androidx.core.content.ContextCompat.getColor(DealsActivity.this, R.color.green))
                        .setSecondaryToolbarColor(androidx.core.content.ContextCompat.getColor(DealsActivity.this, R.color.darkgreen))
                        .build());
                builder.setStartAnimations(DealsActivity.this, R.anim.slide_in_right, R.anim.slide_out_right);
                builder.setExitAnimations(DealsActivity.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(DealsActivity.this, uri);
            }

            @Override
            public void findStoreWithDeeplink(String promotionId, boolean useAdobe, String data) {
                StoreFinderActivity.startWithDeeplinkAndCurbside(DealsActivity.this, storage.getHasItemInCart(), promotionId, useAdobe, false, data);
            }

            @Override
            public void findStoreForPromotion(String promotionId, boolean useAdobe, boolean curbsideAvailable, AdobePromotion promotion) {
                StoreFinderActivity.startWithAdobePromotion(DealsActivity.this, storage.getHasItemInCart(), promotionId, curbsideAvailable, false, promotion);
            }

            @Override
            public void openPromotionStore(String storeNumber, AdobePromotion promotion) {
                StoreFinderActivity.startWithDeeplinkAndPromotion(DealsActivity.this, storage.getHasItemInCart(), storeNumber, promotion);
            }

            @Override
            public void handlePromotion(final PaydiantPromotion paydiantPromotion, final AdobePromotion adobePromotion, boolean fromDealsList) {
                // A Paydiant promotion wins when both are given, and nothing happens when both are
                // null. The Adobe route passes an empty store number together with the promotion.
                if (paydiantPromotion != null) {
                    StoreFinderActivity.startWithPaydiantPromotion(DealsActivity.this, storage.getHasItemInCart(), paydiantPromotion, fromDealsList, false, storage.getFulfillmentType(), false);
                } else if (adobePromotion != null) {
                    StoreFinderActivity.startWithDeeplinkAndPromotion(DealsActivity.this, storage.getHasItemInCart(), "", adobePromotion);
                }
            }

            @Override
            public void signUp() {
                int signupPolicyId;
                boolean fromLoyaltyClaim = storage.getLoyaltyClaim();
                if (fromLoyaltyClaim) {
                    // Navigate to loyalty signup
                    signupPolicyId = R.string.azureSignupPolicyLoyaltyClaim;
                } else {
                    // Signup otherwise
                    signupPolicyId = R.string.azureSignupPolicy;
                }

                // An empty getDefaultGbIeTag sends the user to the unsupported-country screen
                // instead of sign-up; only the other branch sets the fresh-launch flag before
                // opening the landing screen.
                if (TextUtils.isEmpty(LocaleUtils.getDefaultGbIeTag())) {
                    // getActivity returns this activity typed as Object, hence the cast.
                    UnSupportCountryActivity.start((Activity) getActivity(), true);
                } else {
                    storage.setIsFreshLaunch(true);
                    LandingActivity.startWithPolicy((Activity) getActivity(), signupPolicyId, null, "msal_sign_up_action", null);
                }
            }

            @Override
            public void goBack() {
                DealsActivity.this.onBackPressed();
            }

            @Override
            public BasePromotion getPromotion() {
                return promotion;
            }

            @Override
            public boolean isFromCart() {
                return fromCart;
            }

            @Override
            public HashMap<String, PromoDetailsPresenter.PendingOfferAction> getCtaTypeMap() {
                return ctaTypeMap;
            }

            @Override
            public void startOrder() {
                OrderActivity.startOrderForResult(DealsActivity.this);
            }

            @Override
            public boolean isScanQrCodePage() {
                return scanQrCodePage;
            }

            @Override
            public PromoDetailsPresenter.PendingOfferAction getCtaType() {
                return ctaType;
            }

            @Override
            public boolean isStartWithDealsList() {
                return startWithDealsList;
            }

            @Override
            public void startScanQrCode(boolean isScanQrCodePage, BasePromotion promotion) {
                // Starts a new DealsActivity on top of this one instead of switching screens
                // inside it.
                DealsActivity.startScanQrCode(DealsActivity.this, isScanQrCodePage, promotion);
            }

            @Override
            public String getOfferUri() {
                return offerUri;
            }

            @Override
            public int getPosition() {
                return position;
            }

            @Override
            public Object getActivity() {
                return DealsActivity.this;
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 20 finishes this screen; every other result or code is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    finish();
                    break;
            }
        }
    }


    public interface DealsComponent {

        DealsActivity inject(DealsActivity dealsActivity);


        /**
         * Holds the activity that every provided view is built around. Each provide method returns
         * a new view on every call.
         */
        class DealsModule {

            public Activity activity;

            public DealsModule(Activity activity) {
                this.activity = activity;
            }

            public PromoDetailsPresenter.PromoDetailsView providePromoDetailsView() {
                return new DealDetailView(this.activity);
            }

            public DealsPresenter.DealsView provideDealsView() {
                return new DealsListView(this.activity);
            }

            public QrCodePromotionPresenter.QrCodePromotionView provideQrCodePromotionView() {
                return new QrCodePromotionFragment(this.activity);
            }

            public DealsFilter.Screen provideView() {
                return new DealsFilterScreen(this.activity);
            }
        }

        class Injector {
            /**
             * Builds the component from SubwayApplication.getServices and the given module, then
             * fills the activity's fields at once and returns the component. The builder throws
             * NullPointerException if getServices yields null.
             */
            public static DealsComponent inject(DealsActivity activity, DealsModule module) {
                DealsComponent component = DaggerDealsComponent.builder()
                        .appComponent(SubwayApplication.getServices())
                        .module(module)
                        .build();
                component.inject(activity);
                return component;
            }
        }


    }
}
