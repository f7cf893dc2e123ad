/*
 * Runs the ordering flow. The static starters build intents whose extras choose how it opens:
 * menu, category, product, favorites, cart checkout, promo, best seller or a bottom-menu category.
 * The OrderScreen built in createSupport reads those extras back for OrderFlowPresenter and turns
 * its navigation requests into launches of other activities. onCreate builds an OrderComponent
 * around a Module holding this activity and injects the fields before the base class starts. Child
 * results come back through onActivityResult, which passes them on by request code to presenter
 * calls or to the paymentsUpdated flag. The Module's public fields are shared state that the
 * newXPresenter methods overwrite just before asking the component for a presenter.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderCartItemDetailResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.UnSupportCountryActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.customizer.CustomizerActivity;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.AdyenPaypalActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import app.mvp.BaseUpdateActivity;
import app.cart.DrinksCarouselView;
import app.cart.ProductCartPresenter;
import app.checkout.CheckoutFragment;
import app.checkout.CheckoutPresenter;
import app.combo.ComboView;
import app.combo.ProductCustomizerPresenter;
import androidx.core.content.ContextCompat;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import app.elrinex.PromoDetailsPresenter;
import favorites.FavoritesPresenter;
import favorites.FavoritesScreen;
import app.belladex.BellaDexIntroPresenter;
import app.belladex.RewardsIntroFragment;
import app.menu.ProductsView;
import app.menu2.StoreMenuPresenter;
import app.menu2.StoreMenuFragment;
import app.menu.CategoryPresenter;
import navigation.ActivityStarter;
import app.productdetails.ProductDetailPage;
import app.productdetails.ProductDetailsPresenter;
import app.ui.PublicIpReceiver;
import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.browser.BrowserSelector;
import app.rewards2.ManageCertificatesFragment;
import app.rewards2.RewardsPresenter;
import app.storeproducts.StoreProductsMenuPage;
import app.storeproducts.StoreProductsPresenter;
import app.util.DeepLinks;
import app.util.LocaleUtils;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

/**
 * Pairs the injected OrderFlowPresenter with the anonymous OrderScreen from createSupport. The
 * presenter is injected rather than constructed here, so createPresenter only hands back the
 * field.
 */
public class OrderActivity extends BaseUpdateActivity<OrderFlowPresenter, OrderFlowPresenter.OrderScreen> {

    /**
     * Request codes matched in onActivityResult. ORDER_REQUEST is passed to startActivityForResult
     * on the caller by several starters, so those results go to that caller and never reach this
     * class.
     */
    private static final int CUSTOMIZER_RESUME_CART = 888;
    private static final int CUSTOMIZER_REQUEST_CODE = 666;
    private static final int DEAL_DETAIL_REQUEST_CODE = 20;
    private static final int FAVORITES_REQUEST_CODE = 11;
    private static final int STORE_FINDER_REQUEST_CODE = 1;
    private static final int PAYMENTS_REQUEST = 991;
    private static final int ADYEN_PAYPAL_REQUEST_CODE = 1005;
    private static final int ADYEN_CREDIT_CARD_REQUEST_CODE = 1006;
    private static final int PROMOTIONS_REQUEST_CODE = 1001;
    private static final int ORDER_REQUEST = 400;
    /**
     * Intent extra keys. The static starters write them and the OrderScreen getters read them back
     * from getIntent(). If a key changes on only one side, the getter quietly returns its default,
     * such as false, 0, -1 or null.
     */
    private static final String EXTRA_SCREEN_NAVIGATION = "screen_navigation";
    private static final String EXTRA_MASTER_PRODUCT_ID = "master_product_id";
    private static final String EXTRA_START_ORDER = "start_order";
    private static final String EXTRA_PRODUCT_ID = "productId";
    private static final String EXTRA_GO_STRAIGHT_TO_CHECKOUT = "GO_STRAIGHT_TO_CHECKOUT";
    private static final String EXTRA_FAV_ITEM = "favoriteItemId";
    private static final String EXTRA_CART_CHECKOUT = "CART_CHECKOUT";
    private static final String EXTRA_PROMO_CODE = "PROMO_CODE_CHECKOUT";
    private static final String PAYMENT_SELECTED = "PAYMENT_SELECTED";
    private static final String PAYMENT_SELECTED_TYPE = "PAYMENT_SELECTED_TYPE";
    private static final String IS_SHOP_PROMO_APPLIED = "is_shop_promo_applied";
    private static final String EXTRA_SHOW_FAVORITES = "show_favorites";
    private static final String EXTRA_FROM_PDP_UPSELL = "is_from_pdp_upsell";
    private static final String EXTRA_CATEGORY_ID = "category_id";
    /**
     * Same value as ADYEN_PAYPAL_REQUEST_CODE, so the PayPal screen that showPaymentMessage starts
     * with this code is handled by that case in onActivityResult.
     */
    private static final int ADYEN_PAYPAL_REQUEST = 1005;
    private static final String IS_DEEPLINK_FROM_CART_KEY = "extra_is_deeplink_from_cart";
    private static final String SUB_MENU_FROM_BOTTOM_FLAG = "SUB_MENU_FROM_BOTTOM";
    private static final String BOTTOM_MENU_SELECTED_CATEGORY = "bottom_menu_selected_catagory";
    private static final String BOTTOM_MENU_SELECTED_CATEGORY_BASEURL = "bottom_menu_selected_catagory_baseurl";
    private static final String PRODUCT_NAME_ANALYTICS = "productNameAnalytics";
    private static final String IS_BEST_SELLER_SELECTED_KEY = "isBestSellerSelected";
    private static final String BEST_SELLER_SELECTED_PRODUCT_KEY = "bestseller_selected_product";
    /**
     * Carries the productGroupId given to openBestSeller; getDeeplinkCategoryId reads it back with
     * 0 as the default.
     */
    private static final String IS_FROM_SPECIAL_ORDER_KEY = "productGroupId";
    /**
     * Holds the same string as EXTRA_PRODUCT_ID, so both constants name one extra. openBestSeller
     * stores its productId argument here, and getDefaultQuantity returns that value, or 0 when it
     * is missing.
     */
    private static final String SPECIAL_ORDER_PRODUCT_ID_KEY = "productId";
    /**
     * Set by openMenu, openMenuCategory, openMenuProduct, openMenuScreen, openMenuProductFromMenu
     * and openCategory, and reported by isOrderDeeplink. openCategoryForResult and
     * openProductForResult leave it out.
     */
    private static final String MENU_FLAG = "MENU";
    private static final String GUEST_CHECKOUT_GIFT_CARD = "guest_checkout_gift_card";
    private static final String GUEST_CHECKOUT_GIFT_CARD_AMOUNT = "guest_checkout_gift_card_amount";
    private static final String GUEST_CHECKOUT_CARD_REQUEST = "guest_checkout_card_request";
    /**
     * Static, so a single value is shared by all OrderActivity instances and outlives any one of
     * them.
     */
    public static String currentScreen = "";
    /**
     * Promotions travel as Gson JSON strings under these two keys; getAppliedAdobePromotion and
     * getSelectedPromotion parse them back into objects.
     */
    private static final String APPLIED_ADOBE_PROMOTION = "applied_adobe_promotion_object";
    private static final String APPLIED_OFFERS_PROMOTION = "applied_offers_object";
    /**
     * Extra put on the AdyenPaypalActivity intent by showRedirect; it carries that method's
     * resumeFlow int.
     */
    private static final String ADYEN_SAFERPAY_REDIRECTION = "saferpay_redirect_flow";

    @Inject
    public AnalyticsManager analyticsManager;
    @Inject
    public PublicIpPlatform publicIpPlatform;

    @Inject
    public Session session;

    @Inject
    public Storage storage;
    /**
     * Filled by component.inject inside OrderComponent.Factory.create during onCreate;
     * createPresenter returns this same instance.
     */
    @Inject
    public OrderFlowPresenter presenter;
    /**
     * Taken from the launch intent's data in onCreate and cleared through setDeepLinkUri by
     * showSummary. All the deep-link getters of the OrderScreen read it.
     */
    public Uri deepLinkUri;
    /**
     * Created and registered in onCreate only for guest users and left null otherwise. onDestroy
     * relies on that null to skip unregistering.
     */
    public PublicIpReceiver networkReceiver;
    /**
     * Becomes true when a deal-detail or store-finder result carries PAYMENTS_UPDATED, and
     * hasPaymentMethods reports it. Only those two result branches assign it, so once true it
     * stays true for this instance.
     */
    public boolean paymentsUpdated = false;
    /**
     * Both are created in onCreate before super.onCreate. The module's public fields are later
     * overwritten by the newXPresenter methods of the OrderScreen before each provide call.
     */
    public OrderComponent.Module module;
    public OrderComponent component;

    /**
     * Sets GO_STRAIGHT_TO_CHECKOUT as well as the cart checkout flag, which the screen reports
     * through isAddressRequired. The launch goes through ActivityStarter instead of a direct
     * startActivity.
     */
    public static void startDirectCheckout(Activity activity) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(EXTRA_CART_CHECKOUT, true);
        i.putExtra(EXTRA_GO_STRAIGHT_TO_CHECKOUT, true);
        ActivityStarter.start(activity, i);
    }

    /**
     * Same as startDirectCheckout without the straight-to-checkout flag, so isCheckoutRequired is
     * true and isAddressRequired is false.
     */
    public static void startCartCheckout(Activity activity) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(EXTRA_CART_CHECKOUT, true);
        ActivityStarter.start(activity, i);
    }

    /**
     * With CLEAR_TOP, activities above an existing OrderActivity in the task are finished; without
     * SINGLE_TOP, that instance is also recreated with this intent. Any exception from building or
     * starting is swallowed, so a failed launch does nothing visible.
     */
    public static void openMenu(Activity activity) {
        try {
            Intent i = new Intent(activity, OrderActivity.class);
            i.putExtra(MENU_FLAG, true);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(i);
        } catch (Exception e) {
        }
    }

    /**
     * getSelectedQuantity later returns the category id, or -1 when it is absent. Unlike openMenu,
     * exceptions from the launch are not caught here.
     */
    public static void openMenuCategory(Activity activity, int category) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(MENU_FLAG, true);
        i.putExtra(EXTRA_CATEGORY_ID, category);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }

    /**
     * getSelectedIndex reads the product id once, then removes the extra from the intent.
     */
    public static void openMenuProduct(Activity activity, int productId) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(MENU_FLAG, true);
        i.putExtra(EXTRA_MASTER_PRODUCT_ID, productId);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }

    /**
     * The caller is finished right after the start call, so leaving checkout does not return to
     * that caller.
     */
    public static void startCheckoutAndFinish(Activity activity) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(EXTRA_CART_CHECKOUT, true);
        activity.startActivity(i);
        activity.finish();
    }

    /**
     * setFlags replaces any flags on the intent instead of adding to them. With SINGLE_TOP, an
     * OrderActivity already on top of the task gets this intent instead of a new instance.
     * getStoreName reads the promo code, and clearPromoCode drops it.
     */
    public static void startPromoCheckout(Activity activity, String promoCode) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(EXTRA_PROMO_CODE, promoCode);
        i.putExtra(EXTRA_CART_CHECKOUT, true);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(i);
    }

    /**
     * Returns true when AppAuth's BrowserSelector finds a browser that the default configuration's
     * matcher accepts; a null selection gives false.
     */
    public static boolean canResolveDeepLink(Activity activity) {
        final Object resolved = BrowserSelector.select(activity,
            new AppAuthConfiguration.Builder().build().getBrowserMatcher());
        return resolved != null;
    }

    /**
     * A plain start with no extras, so every OrderScreen getter returns its default and
     * deepLinkUri is null.
     */
    public static void startOrder(Activity activity) {
        Intent intent = new Intent(activity, OrderActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same as startOrder, plus CLEAR_TOP, which clears the activities above an OrderActivity
     * already in the task.
     */
    public static void restartOrder(Activity activity) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * proceedCheckout is stored under isBestSellerSelected and comes back as isComboDeeplink;
     * bestSellerProduct comes back from getDeeplinkMessage. Example: openBestSeller(a, 7, 31,
     * true, s) makes getDeeplinkCategoryId return 7, getDefaultQuantity return 31 and
     * isComboDeeplink return true.
     */
    public static void openBestSeller(Activity activity, int productGroupId, int productId, boolean proceedCheckout,String bestSellerProduct) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra(IS_BEST_SELLER_SELECTED_KEY, proceedCheckout);
        intent.putExtra(IS_FROM_SPECIAL_ORDER_KEY, productGroupId);
        intent.putExtra(SPECIAL_ORDER_PRODUCT_ID_KEY, productId);
        intent.putExtra(BEST_SELLER_SELECTED_PRODUCT_KEY, bestSellerProduct);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startCartCheckout, but started with startActivity instead of ActivityStarter.
     */
    public static void openCheckoutCart(Activity activity) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra(EXTRA_CART_CHECKOUT, true);
        activity.startActivity(intent);
    }

    /**
     * Sends an implicit VIEW intent rather than one aimed at this class. Links that fail
     * DeepLinks.isValidUri are dropped before parsing. The start happens only when resolveActivity
     * finds a handler, and ActivityNotFoundException is swallowed as well. If the link opens this
     * activity, the upsell flag shows up through isSavedOrderItem.
     */
    public static void openUpsellDeeplink(Activity activity, String deeplink, boolean isFromPdpUpsell) {
        if (!DeepLinks.isValidUri(deeplink)) {
            return;
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.putExtra(EXTRA_FROM_PDP_UPSELL, isFromPdpUpsell);
        i.setData(Uri.parse(deeplink));
        try {
            if (i.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(i);
            }
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Started for result on the DealsActivity, so the DEAL_DETAIL_REQUEST_CODE result goes back to
     * that activity. When the link opens this class, the cart flag makes dismissLoader set
     * RESULT_OK and finish.
     */
    public static void openDealDeeplink(DealsActivity activity, String deeplink) {
        if (!DeepLinks.isValidUri(deeplink)) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(deeplink));
        i.putExtra(IS_DEEPLINK_FROM_CART_KEY, true);
        try {
            if (i.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(i, DEAL_DETAIL_REQUEST_CODE);
            }
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * show_favorites drives isOrderAgainFlag and the favorites branch of onActivityResult;
     * screenNavigation comes back from getFavoritesTitle.
     */
    public static void openFavorites(Activity activity, String screenNavigation) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra(EXTRA_SHOW_FAVORITES, true);
        intent.putExtra(EXTRA_SCREEN_NAVIGATION, screenNavigation);
        activity.startActivity(intent);
    }

    /**
     * Sets the menu flag like openMenu, but without CLEAR_TOP and without catching exceptions.
     */
    public static void openMenuScreen(Activity activity) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(MENU_FLAG, true);
        activity.startActivity(i);
    }

    /**
     * Same as openMenuProduct without CLEAR_TOP; getSelectedIndex still reads the product id only
     * once.
     */
    public static void openMenuProductFromMenu(Activity activity, int productId) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(MENU_FLAG, true);
        i.putExtra(EXTRA_MASTER_PRODUCT_ID, productId);
        activity.startActivity(i);
    }

    /**
     * CLEAR_TOP plus a start for result, so the caller receives the outcome under ORDER_REQUEST.
     */
    public static void startOrderForResult(Activity activity) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, ORDER_REQUEST);
    }

    /**
     * Empty promotion strings are left out of the intent, so the matching getters return null
     * instead of trying to parse nothing. The shop-promo flag is always written and comes back as
     * isSignUpFlow.
     */
    public static void startOrderWithPromos(Activity activity, boolean isShopPromoApplied, String appliedAdobePromotion,
                                            String appliedOffersPromotion) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra(IS_SHOP_PROMO_APPLIED, isShopPromoApplied);
        if (!TextUtils.isEmpty(appliedAdobePromotion)) {
            i.putExtra(APPLIED_ADOBE_PROMOTION, appliedAdobePromotion);
        }
        if (!TextUtils.isEmpty(appliedOffersPromotion)) {
            i.putExtra(APPLIED_OFFERS_PROMOTION, appliedOffersPromotion);
        }
        activity.startActivityForResult(i, ORDER_REQUEST);
    }

    /**
     * Only the selected category goes into the intent, as JSON. The full list is passed through a
     * static on SubwayApplication, which getCategories reads back. Any exception is swallowed, and
     * setCategoryDefinitions may already have run when startActivity fails.
     */
    public static void openBottomMenu(Activity activity, LocationMenuCategoryDefinition definition,
                                      String baseUrl, List<LocationMenuCategoryDefinition> categories) {
        try {
            Intent i = new Intent(activity, OrderActivity.class);
            i.putExtra(SUB_MENU_FROM_BOTTOM_FLAG, true);
            Gson gson = new GsonBuilder().create();
            i.putExtra(BOTTOM_MENU_SELECTED_CATEGORY, gson.toJson(definition));
            i.putExtra(BOTTOM_MENU_SELECTED_CATEGORY_BASEURL, baseUrl);
            SubwayApplication.setCategoryDefinitions(categories);
            activity.startActivity(i);
        } catch (Exception e) {
        }
    }

    /**
     * Same extras as openMenuCategory without CLEAR_TOP.
     */
    public static void openCategory(Activity activity, int category) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(MENU_FLAG, true);
        i.putExtra(EXTRA_CATEGORY_ID, category);
        activity.startActivity(i);
    }

    /**
     * No menu flag here, so isOrderDeeplink is false while getSelectedQuantity still returns the
     * category id to the presenter.
     */
    public static void openCategoryForResult(Activity activity, int category) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(EXTRA_CATEGORY_ID, category);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(i, ORDER_REQUEST);
    }

    /**
     * The product id is read once through getSelectedIndex. As with openCategoryForResult,
     * isOrderDeeplink stays false.
     */
    public static void openProductForResult(Activity activity, int productId) {
        Intent i = new Intent(activity, OrderActivity.class);
        i.putExtra(EXTRA_MASTER_PRODUCT_ID, productId);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(i, ORDER_REQUEST);
    }

    /**
     * The base class sees every result first, then this method chooses a branch by request code.
     * Codes not listed fall to default and are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case FAVORITES_REQUEST_CODE:
                // If this activity was opened as favorites, any favorites result reloads through
                // setStoreOrLoad(true), whatever data holds. Otherwise a null data does nothing, a
                // result naming a favoriteItemId starts the order from the menu, and one without
                // it opens rewards checkout.
                if (getIntent().getBooleanExtra(EXTRA_SHOW_FAVORITES, false)) {
                    presenter.setStoreOrLoad(true);
                } else if (data != null) {
                    if (getIntent().getBooleanExtra(EXTRA_SHOW_FAVORITES, false) &&
                        data.getBooleanExtra(EXTRA_START_ORDER, false)) {
                        presenter.setStoreOrLoad(false);
                    } else if (data.getStringExtra(EXTRA_FAV_ITEM) != null) {
                        presenter.startOrderFromMenu();
                    } else {
                        presenter.openCheckoutRewards();
                    }
                }
                break;
            case CUSTOMIZER_REQUEST_CODE:
                // For a deep-link launch whose customizer returned no data, the flow closes only
                // when the link action is customize (in any letter case) and details are not
                // shown. Other deep-link actions leave the activity open with nothing refreshed.
                if (deepLinkUri != null && data == null) {
                    if (presenter.getDeeplinkAction() != null &&
                        presenter.getDeeplinkAction().equalsIgnoreCase("customize") &&
                        !presenter.isDeeplinkShowDetails()) {
                        finish();
                    }
                } else if (data == null) {
                    // No data and no deep link refreshes the menu if it is on screen.
                    presenter.refreshMenuIfShown();
                } else if (data.getBooleanExtra("CUSTOMIZER_CART_CHECKOUT", false)) {
                    presenter.showCheckout();
                } else if (data.getStringExtra("cartItemId") != null) {
                    // Missing extras fall back to productId -1 and quantity 1;
                    // getParcelableArrayListExtra and getParcelableExtra return null when their
                    // extras are absent.
                    presenter.notifyCart(data.getIntExtra(EXTRA_PRODUCT_ID, -1),
                        data.getStringExtra("cartItemId"),
                        data.getIntExtra("quantity", 1),
                        data.getParcelableArrayListExtra("options"),
                        (Combo) data.getParcelableExtra("combo"));
                } else {
                    // A result that has data but neither the checkout flag nor a cart item id only
                    // re-checks the cart.
                    presenter.maybeRefreshCart();
                }
                break;
            case DEAL_DETAIL_REQUEST_CODE:
                if (data == null) {
                    return;
                }
                // The checks run in order and the first match wins: payments updated, then a
                // selected payment, then a card request, then a gift card. Example: data holding
                // both PAYMENT_SELECTED and GUEST_CHECKOUT_GIFT_CARD only leads to
                // showCheckoutWithOffer.
                if (data.getBooleanExtra("PAYMENTS_UPDATED", false)) {
                    paymentsUpdated = true;
                } else if (!TextUtils.isEmpty(data.getStringExtra(PAYMENT_SELECTED))) {
                    presenter.showCheckoutWithOffer(data.getStringExtra(PAYMENT_SELECTED),
                        data.getStringExtra(PAYMENT_SELECTED_TYPE));
                } else if (data.getStringExtra(GUEST_CHECKOUT_CARD_REQUEST) != null) {
                    // This branch tests only for null, so an empty string still reaches
                    // showCheckoutWithText. The gift-card branch below needs a non-empty value.
                    presenter.showCheckoutWithText(data.getStringExtra(GUEST_CHECKOUT_CARD_REQUEST));
                } else if (!TextUtils.isEmpty(data.getStringExtra(GUEST_CHECKOUT_GIFT_CARD))) {
                    presenter.showCheckoutWithDetails(data.getStringExtra(GUEST_CHECKOUT_GIFT_CARD), data.getStringExtra(GUEST_CHECKOUT_GIFT_CARD_AMOUNT));
                }
                break;
            // showRedirect starts the Adyen card screen with this code. The raw result is
            // forwarded unchanged, so the presenter decides how to read it.
            case ADYEN_CREDIT_CARD_REQUEST_CODE:
                presenter.onActivityResultForward(requestCode, resultCode, data);
                break;
            case PAYMENTS_REQUEST:
                presenter.onActivityResultForward(requestCode, resultCode, data);
                break;
            // Reruns the presenter's start sequence when the resumed cart's customizer returns,
            // whatever the result.
            case CUSTOMIZER_RESUME_CART:
                presenter.onStart();
                break;
            case ADYEN_PAYPAL_REQUEST_CODE:
                final String adyenData;
                // Missing data and an empty payload both become an empty string, so
                // showCheckoutWithFlag never gets null. Success depends only on RESULT_OK, so a
                // cancelled screen that still returned a payload passes false together with that
                // payload.
                if (data == null || TextUtils.isEmpty(data.getStringExtra("adyen_paypal_payload_data"))) {
                    adyenData = "";
                } else {
                    adyenData = data.getStringExtra("adyen_paypal_payload_data");
                }
                presenter.showCheckoutWithFlag(resultCode == Activity.RESULT_OK, adyenData);
                break;
            case PROMOTIONS_REQUEST_CODE:
                // Returning from promotions reloads the menu if it is on screen, with no check of
                // resultCode or data.
                presenter.refreshMenuIfShown();
                break;
            case STORE_FINDER_REQUEST_CODE:
                // Only a PAYMENTS_UPDATED flag matters here; any other store-finder result is
                // ignored.
                if (data != null && data.getBooleanExtra("PAYMENTS_UPDATED", false)) {
                    paymentsUpdated = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The module and component must exist, and inject must fill the @Inject
        // fields, before super.onCreate, so presenter, storage and session are set when the base
        // class runs. The deep link is also taken from the launch intent before that.
        module = new OrderComponent.Module(this);
        component = OrderComponent.Factory.create(this, module);
        if (getIntent() != null) {
            deepLinkUri = getIntent().getData();
        }

        super.onCreate(savedInstanceState);
        // Only guest users get the connectivity receiver. It is built from injected fields, and
        // onDestroy unregisters it only when it is non-null.
        if (UserManager.getInstance().isGuestUser()) {
            networkReceiver = new PublicIpReceiver(presenter, publicIpPlatform, storage);
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only what onCreate registered; unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard every time the screen comes back to the front.
        getWindow().setSoftInputMode(WindowManager.
            LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        LocaleUtils.createLocalizedContext(this.getBaseContext(),
            LocaleUtils.resolveLocale(session, storage));
        // A guest who is logged in reruns the presenter's onStart on every resume, not just the
        // first.
        if (session.isLoggedIn() && UserManager.getInstance().isGuestUser()) {
            this.getPresenter().onStart();
        }
    }

    /**
     * Static accessors over instance fields; the anonymous OrderScreen uses them and passes this
     * activity explicitly.
     */
    public static boolean isPaymentsUpdated(OrderActivity activity) {
        return activity.paymentsUpdated;
    }

    public static void setDeepLinkUri(OrderActivity activity, Uri uri) {
        activity.deepLinkUri = uri;
    }

    /**
     * Same check as canResolveDeepLink; isBrowserEnabled reports it to the presenter.
     */
    public static boolean canOpenCatalog(Activity activity) {
        return canResolveDeepLink(activity);
    }

    public static OrderComponent getComponent(OrderActivity activity) {
        return activity.component;
    }

    public static Uri getDeepLinkUri(OrderActivity activity) {
        return activity.deepLinkUri;
    }

    public static OrderComponent.Module getModule(OrderActivity activity) {
        return activity.module;
    }

    /**
     * Returns the injected instance, so it only gives a usable presenter after the injection in
     * onCreate.
     */
    @Override
    public OrderFlowPresenter createPresenter() {
        return presenter;
    }

    /**
     * Builds the callback interface the presenter drives. Most methods either launch another
     * activity or read one launch extra from getIntent(), returning the extra's default when it is
     * missing.
     */
    @Override
    public OrderFlowPresenter.OrderScreen createSupport() {
        return new OrderFlowPresenter.OrderScreen() {

            @Override
            public void showPromotionMessage(String linkRequested) {
                // When getDefaultGbIeTag is empty, the user goes to the unsupported-country
                // screen. Otherwise a fresh launch is flagged and the guest sign-up policy opens
                // with the requested link and the default locale tag.
                if (TextUtils.isEmpty(LocaleUtils.getDefaultGbIeTag())) {
                    UnSupportCountryActivity.start(OrderActivity.this, true);
                } else {
                    storage.setIsFreshLaunch(true);
                    LandingActivity.startWithPolicy(OrderActivity.this, R.string.azureGuestSignupPolicy, linkRequested,
                                          "msal_sign_up_action", LocaleUtils.getDefaultLocaleTag());
                }
            }

            @Override
            public void editFavorite(String menuRequested, FreshFavoriteItem.FavoriteItem favoriteItem,
                                            String menuSelectedText, FavoritesPresenter presenter) {
                // Opens the store finder with the favourite and whether the cart already holds
                // items.
                StoreFinderActivity.
                    startWithFavoriteSummary(OrderActivity.this, storage.getHasItemInCart(), favoriteItem);
            }

            @Override
            public void showFavorites() {
                presenter.loadFavoritesIfStoreSelected(false);
            }

            @Override
            public void addMasterProduct(MasterProductGroupItem masterProductGroupItem, String menuRequested, int qty,
                                       String placementId, OrderCartItemDetailResponse.CartItemDetail cartItemDetailRec,
                                       String rrUserId, String sId, int index) {
                CustomizerActivity.start(OrderActivity.this, masterProductGroupItem, menuRequested, qty,
                    placementId, cartItemDetailRec, rrUserId, sId, index);
            }

            @Override
            public void openStoreFinderFromCheckout() {
                StoreFinderActivity.startFromCheckout(OrderActivity.this, true);
            }

            @Override
            public void applyPromotion(PaydiantPromotion promotion, boolean captureParams,
                                                             String paymentName, boolean isfree) {
                StoreFinderActivity.startWithPaydiantPromotion(OrderActivity.this, storage.getHasItemInCart(),
                    promotion, true, captureParams, paymentName, isfree);

            }

            @Override
            public void showStoreMessage(String menuRequested) {
                StoreFinderActivity.startWithCartFlag(OrderActivity.this, storage.getHasItemInCart());
            }

            @Override
            public void requestStoreSelection() {
                StoreFinderActivity.startForResult(OrderActivity.this);
            }

            @Override
            public void showBag() {
                StoreFinderActivity.startWithCheckoutResult(OrderActivity.this, storage.getHasItemInCart());
            }

            @Override
            public void setPayButtonEnabled(boolean isDeliveryAddress) {
                // Opens the store finder in edit mode with null and true, and forwards
                // isDeliveryAddress.
                StoreFinderActivity.startWithEdit(OrderActivity.this, storage.getHasItemInCart(), null, true, isDeliveryAddress);
            }

            @Override
            public void showDeliveryTab(String deeplink, boolean isCurbsideFlow, String orderType) {
                StoreFinderActivity.startWithDeeplinkAndCurbside(OrderActivity.this, storage.getHasItemInCart(), deeplink,
                                                                 isCurbsideFlow, false, orderType);
            }

            @Override
            public void closeOrderFlow() {
                // Finishing this activity ends the whole order flow. showRewardsMessage,
                // showOrderConfirmation and dismissLoader come here after starting their next
                // screen or setting their result.
                OrderActivity.this.finish();
            }

            public void openStoreFinderWithPromotion() {
                StoreFinderActivity.startWithDeeplinkAndPromotion(OrderActivity.this, storage.getHasItemInCart(),
                                                       null, null);
            }

            @Override
            public void showCategory(LocationMenuCategoryDefinition category) {
                StoreFinderActivity.startForResultWithMenuCategory(OrderActivity.this, category);
            }

            @Override
            public void deleteFavorite(FreshFavoriteItem.FavoriteItem favoriteItem, String selectedText,
                                                    FavoritesPresenter presenter) {
                StoreFinderActivity.startWithFavoriteResponse(OrderActivity.this, storage.getHasItemInCart(), favoriteItem,
                                                              selectedText, presenter);
            }

            public void openStoreFinder() {
                StoreFinderActivity.startPlain(OrderActivity.this);
            }

            @Override
            public void showPaymentTypes(String actionType, ArrayList<PaymentType> paymentTypes, boolean checkoutPaymentValid, String paymentMethod) {
                // paymentMethod only feeds the analytics label, lower-cased when it is not empty.
                // "PayPal" gives manage payment|paypal, an empty value gives manage payment|, and
                // null gives manage payment|null, because String.format prints null as text.
                PaymentActivity.startCheckout(OrderActivity.this, actionType, paymentTypes, checkoutPaymentValid);
                analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("067")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setTrackingLabel("manage payment")
                    .addPageName("order checkout")
                    .addSection("order checkout")
                    .setActionCTAPageName("order checkout")
                    .setActionCTAName("manage payment"+String.format("|%s",
                        !StringUtils.isNullOrEmpty(paymentMethod)?paymentMethod.toLowerCase():paymentMethod)), 1);

            }

            @Override
            public String getPaymentMethodName(PaymentMethod paymentMethod) {
                return null;
            }

            @Override
            public void openPaymentSettings() {
                PaymentActivity.startAddGiftCard(OrderActivity.this);
            }

            @Override
            public void showCheckoutMessage(String menuRequested) {
                PaymentActivity.startGuestCheckout(OrderActivity.this, menuRequested);
            }

            @Override
            public void showRewardsMessage(String orderId, boolean isFromOrderDetail) {
                // Starts the order detail with the presenter's last selection, then finishes this
                // activity so that back skips the completed order flow.
                CurrentOrderDetailActivity.startWithOrderStatus(OrderActivity.this, orderId, true,
                    isFromOrderDetail, presenter.getLastSelected());
                closeOrderFlow();
            }

            public void signIn() {
                storage.setIsFreshLaunch(true);
                LandingActivity.startWithPolicy(OrderActivity.this, R.string.azureSigninPolicy, null, "msal_sign_in_action", null);
            }

            public void signUp() {
                // Uses the same country check as showPromotionMessage, but with the plain sign-up
                // policy and neither a link nor a locale tag.
                if (TextUtils.isEmpty(LocaleUtils.getDefaultGbIeTag())) {
                    UnSupportCountryActivity.start(OrderActivity.this, true);
                } else {
                    storage.setIsFreshLaunch(true);
                    LandingActivity.startWithPolicy(OrderActivity.this, R.string.azureSignupPolicy, null, "msal_sign_up_action", null);
                }
            }

            @Override
            public String getImageBaseUrl() {
                // Returns the base URL that openBottomMenu stored; for any other launch this is
                // null.
                return getIntent().getStringExtra(BOTTOM_MENU_SELECTED_CATEGORY_BASEURL);
            }

            @Override
            public void dismissLoader() {
                // Only for launches whose intent carries the deal deep-link flag: it reports
                // RESULT_OK to the caller and closes. Any other launch is left open.
                if (getIntent().getBooleanExtra(IS_DEEPLINK_FROM_CART_KEY, false)) {
                    setResult(Activity.RESULT_OK);
                    closeOrderFlow();
                }
            }

            @Override
            public void showPaymentMessage(String url) {
                // The request code equals ADYEN_PAYPAL_REQUEST_CODE, so that case handles the
                // outcome and reads adyen_paypal_payload_data from it.
                Intent intent = new Intent(OrderActivity.this, AdyenPaypalActivity.class);
                intent.putExtra("adyenURLData", url);
                OrderActivity.this.startActivityForResult(intent, ADYEN_PAYPAL_REQUEST);
            }

            @Override
            public boolean isComboDeeplink() {
                return getIntent().getBooleanExtra(IS_BEST_SELLER_SELECTED_KEY, false);
            }

            @Override
            public String getDeeplinkMessage() {
                return getIntent().getStringExtra(BEST_SELLER_SELECTED_PRODUCT_KEY);
            }

            @Override
            public int getDeeplinkCategoryId() {
                // Returns openBestSeller's productGroupId, or 0 when the activity was started
                // another way.
                return getIntent().getIntExtra(IS_FROM_SPECIAL_ORDER_KEY, 0);
            }

            @Override
            public int getDefaultQuantity() {
                // Returns the int stored under productId, which openBestSeller fills from its
                // productId argument; 0 when it is missing.
                return getIntent().getIntExtra(SPECIAL_ORDER_PRODUCT_ID_KEY, 0);
            }

            @Override
            public int getSelectedIndex() {
                // Reads the product id once: the extra is removed after reading, so after
                // openMenuProduct(a, 42) the first call returns 42 and every later call returns
                // -1.
                int intExtra = getIntent().getIntExtra(EXTRA_MASTER_PRODUCT_ID, -1);
                getIntent().removeExtra(EXTRA_MASTER_PRODUCT_ID);
                return intExtra;
            }

            @Override
            public boolean isOrderDeeplink() {
                return getIntent().getBooleanExtra(MENU_FLAG, false);
            }

            @Override
            public LocationMenuCategoryDefinition getDeeplinkCategory() {
                // Falls back to a newly constructed definition when the extra is empty or when
                // Gson throws, and that exception is swallowed.
                String serializedMenuCategory = getIntent().getStringExtra(BOTTOM_MENU_SELECTED_CATEGORY);
                LocationMenuCategoryDefinition definition = new LocationMenuCategoryDefinition();
                if (!TextUtils.isEmpty(serializedMenuCategory)) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        definition = gson.fromJson(serializedMenuCategory, LocationMenuCategoryDefinition.class);
                    } catch (Exception e) {
                    }
                }
                return definition;
            }

            @Override
            public List<LocationMenuCategoryDefinition> getCategories() {
                // Reads the static list that the last openBottomMenu call set on
                // SubwayApplication, which is not necessarily from this intent.
                return SubwayApplication.getCategoryDefinitions();
            }

            @Override
            public boolean isOpenedFromBottomMenu() {
                return getIntent().getBooleanExtra(SUB_MENU_FROM_BOTTOM_FLAG, false);
            }

            @Override
            public int getSelectedQuantity(boolean shouldRemove) {
                // Returns the category id extra, or -1 when it is absent. With shouldRemove true,
                // later calls return -1 as with getSelectedIndex; with false, the value stays for
                // later calls.
                int id = getIntent().getIntExtra(EXTRA_CATEGORY_ID, -1);
                if (shouldRemove) {
                    getIntent().removeExtra(EXTRA_CATEGORY_ID);
                }
                return id;
            }

            @Override
            public void goBack() {
                onBackPressed();
            }

            @Override
            public void clearPromoCode() {
                // After the removal, getStoreName returns null.
                getIntent().removeExtra(EXTRA_PROMO_CODE);
            }

            @Override
            public boolean isAddressRequired() {
                // GO_STRAIGHT_TO_CHECKOUT is set only by startDirectCheckout.
                return getIntent().getBooleanExtra(EXTRA_GO_STRAIGHT_TO_CHECKOUT, false);
            }

            @Override
            public boolean isCheckoutRequired() {
                // True for startDirectCheckout, startCartCheckout, startCheckoutAndFinish,
                // startPromoCheckout and openCheckoutCart.
                return getIntent().getBooleanExtra(EXTRA_CART_CHECKOUT, false);
            }

            @Override
            public boolean isSavedOrderItem() {
                // Reports the flag that only openUpsellDeeplink puts on its view intent.
                return getIntent().getBooleanExtra(EXTRA_FROM_PDP_UPSELL, false);
            }

            @Override
            public boolean isOrderAgainFlag() {
                // Reports show_favorites, which only openFavorites sets.
                return getIntent().getBooleanExtra(EXTRA_SHOW_FAVORITES, false);
            }

            @Override
            public boolean isDeeplinkRequested() {
                // Becomes false once showSummary clears the stored link.
                return OrderActivity.getDeepLinkUri(OrderActivity.this) != null;
            }

            @Override
            public boolean isBrowserEnabled() {
                return OrderActivity.canOpenCatalog(OrderActivity.this);
            }

            @Override
            public boolean isCartItemCountReady() {
                // Dereferences the stored link without a null check, so it needs
                // isDeeplinkRequested to be true. The match ignores case: a link with authority
                // Category returns true.
                return OrderActivity.getDeepLinkUri(OrderActivity.this).getAuthority().equalsIgnoreCase("category");
            }

            @Override
            public boolean isMenuDeeplink() {
                // Same requirement as isCartItemCountReady, with the authority compared to menu,
                // ignoring case.
                return OrderActivity.getDeepLinkUri(OrderActivity.this).getAuthority().equalsIgnoreCase("menu");
            }

            // Path segments of the deep link; an empty string when the segment is absent
            @Override
            public String getDeeplinkCategoryIdText() {
                // Example: a path of /12/345/2/customize has four segments, so this returns 12,
                // getDeeplinkProductId returns 345, getDeeplinkQuantity returns 2 and
                // getDeeplinkActionName returns customize. A path of just /12 leaves the other
                // three as empty strings. Any exception here is swallowed and also gives an empty
                // string.
                try {
                    Uri uri = OrderActivity.getDeepLinkUri(OrderActivity.this);
                    if (uri != null && uri.getPathSegments() != null && !uri.getPathSegments().isEmpty()
                            && uri.getPathSegments().get(0) != null) {
                        return uri.getPathSegments().get(0);
                    }
                } catch (Exception ignored) {
                }
                return "";
            }

            @Override
            public String getDeeplinkProductId() {
                Uri uri = OrderActivity.getDeepLinkUri(OrderActivity.this);
                // The size check guards get(1), so a one-segment path returns an empty string
                // instead of throwing.
                if (uri != null && uri.getPathSegments() != null && uri.getPathSegments().size() > 1
                        && uri.getPathSegments().get(1) != null) {
                    return uri.getPathSegments().get(1);
                }
                return "";
            }

            @Override
            public String getDeeplinkActionName() {
                // the link's action is its fourth segment (add, customize or details), as DeepLinks.isValidUri takes it
                Uri uri = OrderActivity.getDeepLinkUri(OrderActivity.this);
                if (uri != null && uri.getPathSegments() != null && uri.getPathSegments().size() > 3
                        && uri.getPathSegments().get(3) != null) {
                    return uri.getPathSegments().get(3);
                }
                return "";
            }

            @Override
            public String getDeeplinkQuantity() {
                Uri uri = OrderActivity.getDeepLinkUri(OrderActivity.this);
                // The quantity comes back as text, so callers must parse it and treat an empty
                // string as absent.
                if (uri != null && uri.getPathSegments() != null && uri.getPathSegments().size() > 2
                        && uri.getPathSegments().get(2) != null) {
                    return uri.getPathSegments().get(2);
                }
                return "";
            }

            @Override
            public String getAddressQuantityText() {
                return getIntent().getStringExtra(PRODUCT_NAME_ANALYTICS);
            }

            @Override
            public void showSummary() {
                // Clearing the link makes isDeeplinkRequested false and makes the path getters
                // return empty strings from then on.
                OrderActivity.setDeepLinkUri(OrderActivity.this, null);
            }

            @Override
            public void showRedirect(String adyenRedirectUrl, int resumeFlow) {
                // Restarts the place-order load timer before leaving for the Adyen page. The
                // result comes back under ADYEN_CREDIT_CARD_REQUEST_CODE and is forwarded to the
                // presenter.
                PageLoadTracker.getInstance().resumeTimer(ScreenName.PLACE_ORDER);
                Intent intent = new Intent(OrderActivity.this, AdyenPaypalActivity.class);
                intent.putExtra("adyenURLData", adyenRedirectUrl);
                intent.putExtra(ADYEN_SAFERPAY_REDIRECTION, resumeFlow);
                OrderActivity.this.startActivityForResult(intent, ADYEN_CREDIT_CARD_REQUEST_CODE);
            }

            @Override
            public void showPaymentInfo(String url) {
                // Opens the URL in a Custom Tab with the app's green and dark green toolbar
                // colours and slide animations. No result comes back to onActivityResult.
                Uri parsedUrl = Uri.parse(url);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setColorSchemeParams(2,
                    new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(OrderActivity.this,
                            R.color.green))
                        .setSecondaryToolbarColor(
                            ContextCompat.getColor(OrderActivity.this, R.color.darkgreen))
                        .build());
                builder.setStartAnimations(OrderActivity.this, R.anim.slide_in_right, R.anim.slide_out_right);
                builder.setExitAnimations(OrderActivity.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                CustomTabsIntent intent = builder.build();
                intent.launchUrl(OrderActivity.this, parsedUrl);
            }

            @Override
            public ProductCustomizerPresenter newProductCustomizerPresenter(MasterProductGroupItem masterProductGroup,
                                                                        List<ModifierOptions> modifierOptions,
                                                                        OrderFreshCartSummaryResponse.CartItem cartItem,
                                                                        Integer categoryId, String productId) {
                // The fields are set first because the module is the component's parent, and these
                // are the values it holds when the presenter is built. Each call replaces the
                // values from the previous one; productId also becomes what getEntryPoint returns.
                module.masterProductGroup = masterProductGroup;
                module.modifierOptions = modifierOptions;
                module.cartItem = cartItem;
                module.categoryId = categoryId;
                module.itemId = productId;
                return component.provideProductCustomizerPresenter();
            }

            @Override
            public ProductCartPresenter newProductCartPresenter(LocationMenuCategoryDefinition selectedCategory) {
                // Only the selected category changes; the other module fields keep whatever an
                // earlier newXPresenter call left there.
                OrderComponent.Module.setSelectedCategory(module, selectedCategory);
                return component.provideCartPresenter();
            }

            @Override
            public FavoritesPresenter newFavoritesPresenter(FreshFavoriteItem favoriteItem,
                                                               FreshProductDetailsResponse productDetails) {
                // Sets the favourite and its product details on the module before the component
                // builds the favorites presenter.
                OrderComponent.Module.setFavoriteItem(module, favoriteItem);
                module.productDetails = productDetails;
                return component.provideFavoritesPresenter();
            }

            @Override
            public Object getActivity() {
                return OrderActivity.this;
            }

            @Override
            public Set<String> getDeeplinkActions() {
                // Returns the query parameter names of the link; for example ?add=1&size=6 gives
                // add and size. Like isMenuDeeplink, it needs the link to be set.
                return OrderActivity.getDeepLinkUri(OrderActivity.this).getQueryParameterNames();
            }

            @Override
            public void showDialogMessage(String url) {
                // Uses the same Custom Tab setup as showPaymentInfo, through a local reference to
                // the activity.
                final OrderActivity orderActivity = OrderActivity.this;
                Uri parsedUrl = Uri.parse(url);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setColorSchemeParams(2,
                    new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(orderActivity, R.color.green))
                        .setSecondaryToolbarColor(ContextCompat.getColor(orderActivity, R.color.darkgreen))
                        .build());
                builder.setStartAnimations(orderActivity, R.anim.slide_in_right, R.anim.slide_out_right);
                builder.setExitAnimations(orderActivity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                CustomTabsIntent intent = builder.build();
                intent.launchUrl(orderActivity, parsedUrl);
            }

            @Override
            public String getFavoritesTitle() {
                return getIntent().getStringExtra(EXTRA_SCREEN_NAVIGATION);
            }

            @Override
            public boolean hasPaymentMethods() {
                // Reports paymentsUpdated, which deal-detail and store-finder results set.
                return OrderActivity.isPaymentsUpdated(OrderActivity.this);
            }

            @Override
            public AdobePromotion getAppliedAdobePromotion() {
                // Returns null when the extra is missing, empty or not valid JSON for
                // AdobePromotion; parse exceptions are swallowed.
                AdobePromotion promotion = null;
                try {
                    if (!TextUtils.isEmpty(getIntent().getStringExtra(APPLIED_ADOBE_PROMOTION))) {
                        promotion = new Gson().fromJson(getIntent().getStringExtra(APPLIED_ADOBE_PROMOTION), AdobePromotion.class);
                    }
                } catch (Exception ignored) {
                }
                return promotion;
            }

            @Override
            public PaydiantPromotion getSelectedPromotion() {
                // Same handling as getAppliedAdobePromotion, for the offers promotion extra.
                PaydiantPromotion promotion = null;
                try {
                    if (!TextUtils.isEmpty(getIntent().getStringExtra(APPLIED_OFFERS_PROMOTION))) {
                        promotion = new Gson().fromJson(getIntent().getStringExtra(APPLIED_OFFERS_PROMOTION), PaydiantPromotion.class);
                    }
                } catch (Exception ignored) {
                }
                return promotion;
            }

            @Override
            public void showPromotionDetails(PaydiantPromotion paydiantPromo, PromoDetailsPresenter.PendingOfferAction pendingAction,
                                        String applyOfferPayload) {
                DealsActivity.startFromCart(OrderActivity.this, paydiantPromo, pendingAction, applyOfferPayload);
            }

            @Override
            public boolean isSignUpFlow() {
                // Reports the is_shop_promo_applied flag that startOrderWithPromos always writes.
                return getIntent().getBooleanExtra(IS_SHOP_PROMO_APPLIED, false);
            }

            @Override
            public String getStoreName() {
                // Returns the promo code from startPromoCheckout, or null for other launches and
                // after clearPromoCode.
                return getIntent().getStringExtra(EXTRA_PROMO_CODE);
            }

            @Override
            public String getEntryPoint() {
                // Returns an empty string until newProductCustomizerPresenter first stores a
                // productId in the module.
                return OrderActivity.getModule(OrderActivity.this).itemId;
            }

            @Override
            public void showOrderConfirmation(String orderId) {
                // Starts the order detail with the new order id and the last selection, then
                // closes the flow like showRewardsMessage.
                CurrentOrderDetailActivity.startWithPayment(OrderActivity.this, orderId, true,
                    presenter.getLastSelected());
                closeOrderFlow();
            }

            // the payment screen for choosing how to pay; its PAYMENT_SELECTED result comes back
            // in onActivityResult (request 20)
            @Override
            public void showPaymentSelection() {
                PaymentActivity.startForResult(OrderActivity.this);
            }

            @Override
            public void showSpinner() {
                // showSpinner, hideCartSpinner and showSubmitting all set the same loading flag on
                // the presenter's view; showSpinner and showSubmitting do exactly the same thing.
                presenter.getView().setLoading(true);
            }

            @Override
            public void hideCartSpinner() {
                presenter.getView().setLoading(false);
            }

            @Override
            public void showSubmitting() {
                presenter.getView().setLoading(true);
            }

            // closes the store finder that showCategory started for its result (request 555)
            @Override
            public void hideCategory() {
                finishActivity(555);
            }
        };
    }

    public interface OrderComponent {

        OrderActivity inject(OrderActivity activity);

        ProductCustomizerPresenter provideProductCustomizerPresenter();

        ProductCartPresenter provideCartPresenter();

        FavoritesPresenter provideFavoritesPresenter();

        class Factory {

            /**
             * Builds through the builder of the same-named class in this package, with the
             * application services and the module as parent. It injects before returning, so
             * calling create also fills the activity's fields.
             */
            public static OrderComponent create(OrderActivity activity, Module module) {
                OrderComponent component = com.gallavex.mobile.subwayapp03.ui.order.OrderComponent.newBuilderOC()
                    .setApplicationComponent(SubwayApplication.getServices())
                    .setParentComponent(module)
                    .build();
                component.inject(activity);
                return component;
            }
        }

        // Holds the values handed to the presenters built by the component
        class Module {

            /**
             * Mutable holders that the OrderScreen overwrites before each provide call. Values
             * stay until they are replaced: for example, categoryId still holds the last
             * customizer's value when a cart presenter is built.
             */
            public LocationMenuCategoryDefinition selectedCategory;
            public MasterProductGroupItem masterProductGroup;
            public OrderFreshCartSummaryResponse.CartItem cartItem;
            public Integer categoryId;
            public FreshFavoriteItem favoriteItem;
            public FreshProductDetailsResponse productDetails;
            public List<ModifierOptions> modifierOptions;
            /**
             * Starts as an empty string rather than null, so getItemId and getEntryPoint return an
             * empty string before any customizer presenter is requested.
             */
            public String itemId = "";
            /**
             * Every provideX view is constructed on this activity.
             */
            public Activity activity;

            public Module(Activity context) {
                activity = context;
            }

            public static void setFavoriteItem(Module module, FreshFavoriteItem favoriteItem) {
                module.favoriteItem = favoriteItem;
            }

            public static void setSelectedCategory(Module module, LocationMenuCategoryDefinition selectedCategory) {
                module.selectedCategory = selectedCategory;
            }

            public OrderFreshCartSummaryResponse.CartItem getCartItem() {
                return cartItem;
            }

            /**
             * Each provide method constructs a new view on every call; none of them keep or reuse
             * an instance.
             */
            public CheckoutPresenter.BagView provideBagView() {
                return new CheckoutFragment(activity);
            }

            public Integer getCategoryId() {
                return categoryId;
            }

            public ProductCartPresenter.ProductListView provideProductListView() {
                return new DrinksCarouselView(activity);
            }

            public FreshFavoriteItem getFavoriteItem() {
                return favoriteItem;
            }

            public String getItemId() {
                return itemId;
            }

            public StoreProductsPresenter.StoreProductsView provideStoreProductsView() {
                return new StoreProductsMenuPage(activity);
            }

            // the combo (make-it-a-meal) screen of the product customizer
            public ProductCustomizerPresenter.ComboView provideComboView() {
                return new ComboView(activity);
            }

            public FreshProductDetailsResponse getProductDetails() {
                return productDetails;
            }

            // the order flow's own view: progress, alerts and the container its children swap in
            public OrderFlowPresenter.OrderView provideOrderView() {
                return new OrderView(activity);
            }

            public ProductDetailsPresenter.CartUpdateCallback provideCartUpdateCallback() {
                return new ProductDetailPage(activity);
            }

            public LocationMenuCategoryDefinition getSelectedCategory() {
                return selectedCategory;
            }

            public BellaDexIntroPresenter.RewardsIntroView provideRewardsIntroView() {
                return new RewardsIntroFragment(activity);
            }

            // the category page (menu.CategoryPage)
            public CategoryPresenter.ProductsView provideProductsView() {
                return new ProductsView(activity);
            }

            // the store menu page (app.menu2 StoreMenuFragment)
            public StoreMenuPresenter.StoreMenuFragmentView provideStoreMenuFragmentView() {
                return new StoreMenuFragment(activity);
            }

            // the rewards certificates the order can apply
            public RewardsPresenter.RewardsView provideRewardsView() {
                return new ManageCertificatesFragment(activity);
            }

            public FavoritesPresenter.FavoritesScreen provideFavoritesScreen() {
                return new FavoritesScreen(activity);
            }
        }
    }
}
