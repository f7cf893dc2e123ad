/*
 * Country and language picker shown when sign-up finds no default supported region. Once the user
 * chooses, it stores the language and restarts sign-up through the landing screen. Injection fills
 * the presenter, session and storage before super.onCreate. The callback from createSupport
 * handles the choice. A static regionChanged flag, set by start, makes onResume close the screen
 * once for a logged-in user.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;

import app.account.AccountCreatePresenter;
import app.account.CountryLanguagePage;
import app.mvp.BaseUpdateActivity;

public class UnSupportCountryActivity extends BaseUpdateActivity<AccountCreatePresenter, AccountCreatePresenter.AccountCreateView> {

    public AccountCreatePresenter presenter;
    public Session session;
    public Storage storage;
    public AnalyticsManager analyticsManager;
    /**
     * Static so the value passed to start reaches the new instance; onResume clears it.
     */
    public static boolean regionChanged;

    public static void start(Activity fromActivity, boolean regionChanged) {
        // AzureActivity.handleRedirect passes false here, so that path never triggers the close in
        // onResume.
        UnSupportCountryActivity.regionChanged = regionChanged;

        fromActivity.startActivity(
                new Intent(fromActivity, UnSupportCountryActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UnSupportCountryComponent.ComponentFactory.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions must hold; the flag is cleared before finishing, so the close happens
        // once.
        if (session.isLoggedIn()){
            if (regionChanged){
                regionChanged = false;
                finish();
            }
        }
   }

    @Override
    public AccountCreatePresenter createPresenter() {
        return presenter;
    }

    @Override
    public AccountCreatePresenter.AccountCreateView createSupport() {
        return new AccountCreatePresenter.AccountCreateView() {
            @Override
            public void onRefresh() {
            }

            @Override
            public Object getActivity() {
                return null;
            }

            @Override
            public void showAccountMessage(String langaugeCode) {
                // The chosen code is saved as the changed region language, which AzureActivity
                // reads for later sign-ups. The code is also passed to the landing screen with the
                // sign-up policy.
                presenter.trackAccountCreated();
                storage.setChangedSupportedRegionLang(langaugeCode);
                storage.setIsFreshLaunch(true);
                LandingActivity.startWithPolicy(UnSupportCountryActivity.this, R.string.azureSignupPolicy, null, "msal_sign_up_action", langaugeCode);
                // Guest users keep this screen on the back stack; other users close it.
                if (!UserManager.getInstance().isGuestUser()) {
                    finish();
                }
            }
        };
    }

    /**
     * ComponentFactory builds the generated component from the application component and the
     * module and fills the activity's injected fields.
     */
    public interface UnSupportCountryComponent {

        UnSupportCountryActivity inject(UnSupportCountryActivity activity);

        class ComponentFactory {

            public static UnSupportCountryActivity.UnSupportCountryComponent create(UnSupportCountryActivity activity) {
                UnSupportCountryActivity.UnSupportCountryComponent component = com.gallavex.mobile.subwayapp03.ui.azure.UnSupportCountryComponent.builder()
                        .setApplicationComponent(SubwayApplication.getServices())
                        .setCountryModule(new UnSupportCountryActivity.UnSupportCountryComponent.UnSupportCountryModule(activity))
                        .build();
                component.inject(activity);
                return component;
            }
        }

        class UnSupportCountryModule {

            public Activity activity;

            public UnSupportCountryModule(Activity activity) {
                this.activity = activity;
            }

            /**
             * The screen bound to the presenter is a CountryLanguagePage wrapping this activity.
             */
            public AccountCreatePresenter.AccountCreateScreen provideScreen() {
                return new CountryLanguagePage(activity);
            }
        }

    }
}
