/*
 * Hosts the loyalty screen through the MVP base class. onCreate injects the presenter and platform
 * services, createPresenter hands that injected presenter to the base, and createSupport supplies
 * the CheckoutView. Its callbacks turn presenter decisions into navigation: the store finder,
 * ordering, the rewards list or a browser tab. start packs launch options into the intent, and
 * hasPendingNavigation reads the activity-tab flag back. The nested LoyaltyInjector types build a
 * LoyaltyComponent from the application's services and a module holding this activity.
 */
package com.gallavex.mobile.subwayapp03.ui.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.mvp.BaseUpdateActivity;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.RewardOffer;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyActivity extends BaseUpdateActivity<LoyaltyPresenter, LoyaltyPresenter.CheckoutView> {

  /**
   * Extras are keyed by fixed strings. SHOULD_SHOW_ACTIVITY_TAB_AT_START is the key
   * hasPendingNavigation reads back, so the two must stay in sync.
   */
  public static void start(Activity activity, boolean shouldShowActivityTabAtStart, int tokenCount, String message, DashboardView.TokenState tokenState) {
    Intent intent = new Intent(activity, LoyaltyActivity.class);
    intent.putExtra("TOKEN_COUNT", tokenCount);
    intent.putExtra("TOKEN_EARN_MESSAGE", message);
    intent.putExtra("LOYALTY_TOKEN_STATE", tokenState);
    intent.putExtra("SHOULD_SHOW_ACTIVITY_TAB_AT_START",shouldShowActivityTabAtStart);
    activity.startActivity(intent);
  }

  public LoyaltyPresenter presenter13;

  public Storage storage;

  public Session session;
  public AnalyticsManager analyticsManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate so presenter13, storage, session and analyticsManager
    // are set before the base class starts its setup. createPresenter returns presenter13 as is
    // and would hand back null if injection ran later.
    LoyaltyInjector.LoyaltyInjection.inject(this, new LoyaltyInjector.LoyaltyActivityModule(this));
    supportPostponeEnterTransition();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result that carries data reloads the cart. A cancelled result or a missing
    // intent leaves the screen as it is.
    if (resultCode == Activity.RESULT_OK && data != null) {
      presenter13.prepareCart(false);
    }
  }

  @Override
  public void onEnterAnimationComplete() {
    super.onEnterAnimationComplete();
  }

  @Override
  public LoyaltyPresenter createPresenter() {
    return presenter13;
  }

  @Override
  public LoyaltyPresenter.CheckoutView createSupport() {
    return new LoyaltyPresenter.CheckoutView() {

      @Override
      public void onStoreUnavailable() {
        StoreFinderActivity.startWithDeeplinkAndPromotion(LoyaltyActivity.this, storage.getHasItemInCart(), null, null);
      }

      @Override
      public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        // The toolbar colors are registered only for the color scheme given as 2, so they take
        // effect only when that scheme applies.
        builder.setColorSchemeParams(2, new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
                .setToolbarColor(androidx.core.content.ContextCompat.getColor(LoyaltyActivity.this, R.color.green))
                .setSecondaryToolbarColor(androidx.core.content.ContextCompat.getColor(LoyaltyActivity.this, R.color.darkgreen))
                .build()
        );
        builder.setStartAnimations(LoyaltyActivity.this, R.anim.slide_in_right,
                R.anim.slide_out_right);
        builder.setExitAnimations(LoyaltyActivity.this, android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
        // Pins the tab to Chrome first. If launching throws, for example because that package is
        // not installed, the package is cleared and the same intent is launched again so any
        // browser can take it. A second failure propagates to the caller.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
          customTabsIntent.launchUrl(LoyaltyActivity.this, uri);
        } catch (Exception ex) {
          customTabsIntent.intent.setPackage(null);
          customTabsIntent.launchUrl(LoyaltyActivity.this, uri);
        }
      }

      @Override
      public void closeScreen() {
        finish();
      }

      @Override
      public boolean hasPendingNavigation() {
        // Defaults to false when the activity was started without going through start.
        return getIntent().getBooleanExtra("SHOULD_SHOW_ACTIVITY_TAB_AT_START",false);
      }

      @Override
      public void proceedToOrder() {
        OrderActivity.startOrder(LoyaltyActivity.this);
      }

      @Override
      public void showStoreSelection() {
        StoreFinderActivity.startForResultFromCheckout(LoyaltyActivity.this, false, true);
      }

      @Override
      public Object getActivity() {
        return LoyaltyActivity.this;
      }

      @Override
      public void showRewardsList(List<PaydiantPromotion> promotions, ArrayList<Certificate> certificates, List<RewardOffer> rewardOffers, int tokenCount, String tokenEarnMessage, DashboardView.TokenState tokenState) {
        // Only the three reward lists are forwarded to the bottom-navigation screen.
        BaseBottomNavActivity.launchFromLoyalty(LoyaltyActivity.this, promotions, certificates, rewardOffers);
      }
    };
  }

  public interface LoyaltyInjector {
    LoyaltyActivity inject(LoyaltyActivity activity);
    static class LoyaltyInjection {

      /**
       * Builds a fresh component from the application's service graph and the given module,
       * injects the activity at once and returns the injector. The activity's fields are filled
       * before this method returns.
       */
      public static LoyaltyInjector inject(LoyaltyActivity activity, LoyaltyActivityModule activityModule) {
        LoyaltyInjector injector = LoyaltyComponent.builder().setAppModule(SubwayApplication.getServices()).setActivityModule(activityModule).build();
        injector.inject(activity);
        return injector;
      }
    }

    class LoyaltyActivityModule {

      /**
       * Each call creates a new LoyaltyView bound to the stored activity.
       */
      public LoyaltyPresenter.LoyaltyView provideLoyaltyView() {
        return new LoyaltyView(activity);
      }

      /**
       * The activity that each provided LoyaltyView is built around, set once by the constructor.
       */
      public Activity activity;

      public LoyaltyActivityModule(Activity activity) {
        this.activity = activity;
      }
    }
  }
}
