/*
 * Hosts the gamification screens. It injects its presenter, session and storage through a
 * component built from the application services. It also supplies the navigator the presenters use
 * to close the screen, open ordering, the store finder or loyalty, and read the game info. The
 * game info arrives as a JSON string in the launching intent under GAME_INFO_KEY and is parsed
 * again on each request.
 */
package com.gallavex.mobile.subwayapp03.ui.gamification;

import android.app.Activity;
import android.os.Bundle;

import app.mvp.BaseUpdateActivity;

import com.google.gson.Gson;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.GameInfo;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;
import com.gallavex.mobile.subwayapp03.ui.loyalty.LoyaltyActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

public class GamificationActivity extends BaseUpdateActivity<GamificationPresenter, GamificationPresenter.GamificationNavigator> {

    public static String GAME_INFO_KEY = "game_info";
    public Storage storage;
    public Session session;
    public GamificationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field is already populated
        // whenever createPresenter returns it.
        ActivityComponent.ComponentInjector.inject(this, new ActivityComponent.ActivityModule(this));
        // Postpones the activity's enter transition until startPostponedEnterTransition is called.
        supportPostponeEnterTransition();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }

    @Override
    protected GamificationPresenter createPresenter() {
        // Returns the injected presenter instead of building one; it is null if injection has not
        // happened.
        return presenter;
    }

    public interface ActivityComponent {
        GamificationActivity inject(GamificationActivity activity);

        class ComponentInjector {

            /**
             * Builds a new component from the application services and the given module, injects
             * the activity and returns the component.
             */
            public static ActivityComponent inject(GamificationActivity gamificationActivity, ActivityModule activityModule) {
                ActivityComponent component = GamificationComponent.builder()
                        .applicationComponent(SubwayApplication.getServices())
                        .activityModule(activityModule)
                        .build();
                component.inject(gamificationActivity);
                return component;
            }
        }

        /**
         * Creates the views for the two presenters; each call returns a new instance bound to the
         * stored activity.
         */
        class ActivityModule {
            public Activity activity;
            public ActivityModule(Activity activity) {
                this.activity = activity;
            }
            public GamificationPresenter.CustomizerContract provideCustomizer() {
                return new CustomizerView(activity);
            }
            public ChallengePresenter.ChallengeViewContract provideSummary() {
                return new ChallengeView(activity);
            }
        }
    }

    @Override
    protected GamificationPresenter.GamificationNavigator createSupport() {
        return new GamificationPresenter.GamificationNavigator() {
            @Override
            public void openStoreFinder() {
                // Passes whether storage reports an item in the cart.
                StoreFinderActivity.startWithDeeplinkAndPromotion(GamificationActivity.this, storage.getHasItemInCart(), null, null);
            }

            @Override
            public void closeScreen() {
                finish();
            }

            @Override
            public void openLoyalty(int redeemOptionId, String featureFlag, DashboardView.TokenState loadWebView) {
                LoyaltyActivity.start(GamificationActivity.this, true, redeemOptionId, featureFlag, loadWebView);
            }

            @Override
            public void openOrder() {
                OrderActivity.startOrder(GamificationActivity.this);
            }

            @Override
            public GameInfo getGameInfo() {
                // Parses a new object from the intent extra on each call; a missing extra gives a
                // null string, for which Gson returns null.
                String jsonString = getIntent().getStringExtra(GAME_INFO_KEY);
                return new Gson().fromJson(jsonString, GameInfo.class);
            }

            @Override
            public Object getActivity() {
                return GamificationActivity.this;
            }
        };
    }
}
