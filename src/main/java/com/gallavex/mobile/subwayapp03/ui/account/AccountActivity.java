/*
 * Hosts the account area and decides which account screen to show from boolean intent extras. The
 * static open methods start the activity with one flag set. The anonymous AccountView built in
 * createSupport reads those flags back and carries out requests: opening URLs, showing store legal
 * info, leaving after account deletion and starting sign-in. onCreate first runs
 * AccountComponentInitializer, which builds a component from the application services and an
 * AccountModule bound to this activity, then injects it; createPresenter hands back the presenter
 * field rather than building one. Results from screens started for a result come back through
 * onActivityResult.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storeImpressum.StoreImpressumActivity;

import app.accessibility.AccessibilityStatementPresenter;
import app.accessibility.AccessibilityStatementScreen;
import app.license.LicenseFragment;
import app.license.LicensePresenter;
import app.legal.LegalFragment;
import app.legal.LegalPresenter;
import app.mvp.BaseUpdateActivity;
import accountmenu.AccountMenuPresenter;
import navigator.NavigatorScreen;
import nutrition.NutritionPdfView;
import nutrition.NutritionPresenter;
import about.AboutPresenter;
import overview.OverviewScreen;
import app.profile.AccountProfilePresenter;
import app.profile.CustomerProfileFragment;

/**
 * Activity hosting the account screens.
 *
 */
public class AccountActivity extends BaseUpdateActivity<AccountPresenter, AccountPresenter.AccountView> {

    public AccountPresenter presenter;

    public AnalyticsManager analyticsManager;

    /**
     * Read in onActivityResult when sign-in succeeds, to route the user onward.
     */
    public Session session;

    /**
     * Each open method sets a different flag; for example openContactInfo sets contact_info, so
     * the view's isProfileStep returns true while every other flag check falls back to false.
     */
    public static void openContactInfo(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("contact_info",true);
        activity.startActivity(intent);
    }


    public static void openDeleteAccountView(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("delete_account_view",true);
        activity.startActivity(intent);
    }

    public static void openLegalView(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("legal_view",true);
        activity.startActivity(intent);
    }

    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("notification_setting", true);
        activity.startActivity(intent);
    }

    public static void openAboutView(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("about_view",true);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        // Passes a payment update upward: when request code 20 returns PAYMENTS_UPDATED true, this
        // activity's own result becomes RESULT_OK carrying the same extra. A null intent skips the
        // check.
        if(requestCode == 20 && intent != null && intent.getBooleanExtra("PAYMENTS_UPDATED",false)) {
            Intent result = new Intent();
            result.putExtra("PAYMENTS_UPDATED", true);
            setResult(RESULT_OK, result);
        }
        // Checked independently of the block above; only RESULT_OK for request code 200 routes
        // onward, and other result codes are ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            AzureActivity.routeAfterLogin(this, session);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed only when the presenter's current child is an AccountProfilePresenter
        // reporting a promo available. A null presenter or child, or any other child type, falls
        // through to normal back handling.
        if(presenter == null || presenter.getCurrentChild() == null
                || !(presenter.getCurrentChild() instanceof AccountProfilePresenter)
                || !((AccountProfilePresenter)presenter.getCurrentChild()).isPromoAvailable()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the component's inject before super.onCreate, so anything it assigns is already set
        // when the base class's onCreate runs.
        AccountComponent.AccountComponentInitializer.createAndInject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // For the delete-account entry, each resume immediately triggers back handling, so the
        // activity closes unless the profile-promo rule in onBackPressed keeps it open.
        boolean isDeleteAccountPage = getIntent().getBooleanExtra("delete_account_view",false);
        if(isDeleteAccountPage) {
            onBackPressed();
        }
    }

    @Override
    public AccountPresenter createPresenter() {
        // Returns whatever the presenter field holds at the time of the call; it is null if
        // nothing has assigned it.
        return presenter;
    }

    @Override
    public AccountPresenter.AccountView createSupport() {
        return new AccountPresenter.AccountView() {
            @Override
            public void showUrl(String url) {
                // Launches the URL in a browser tab styled with the app colours
                AccountActivity activity = AccountActivity.this;
                Uri uri = Uri.parse(url);
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                // The toolbar uses the app's green colour and the secondary toolbar uses
                // darkgreen.
                builder.setColorSchemeParams(2, new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder().setToolbarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.green)).setSecondaryToolbarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.darkgreen))
                        .build());
                builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_right);
                builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                builder.build().launchUrl(activity, uri);
            }

            @Override
            public void showImpressum(Impressum impressum) {
                // A null impressum is sent as an empty string instead of JSON.
                String jsonImpressum = impressum !=null ? new Gson().toJson(impressum) : "";
                StoreImpressumActivity.openWithImpressum(AccountActivity.this, jsonImpressum);
            }

            @Override
            public void onAccountDeleted() {
                // Both deletion outcomes, this one and onCancelDeletion, relaunch the
                // bottom-navigation screen with first start set to false and close this activity.
                BaseBottomNavActivity.launchWithFirstStart(AccountActivity.this,false);
                AccountActivity.this.finish();
            }

            @Override
            public void onCancelDeletion() {
                BaseBottomNavActivity.launchWithFirstStart(AccountActivity.this,false);
                AccountActivity.this.finish();
            }

             @Override
            public void onRefresh() {
                // Goes through this activity's onBackPressed, so the promo rule there can keep the
                // screen open.
                AccountActivity.this.onBackPressed();
            }

            @Override
            public boolean isSubmitting() {
                // These flag checks read the launching intent on every call and return false when
                // the extra is missing. Method names and extra keys do not always match; for
                // example, this one reads legal_view.
                return getIntent().getBooleanExtra("legal_view",false);
            }

            @Override
            public boolean isCountryStep() {
                return getIntent().getBooleanExtra("ingredients_list",false);
            }

            @Override
            public boolean isProfileStep() {
                return getIntent().getBooleanExtra("contact_info",false);
            }

            @Override
            public boolean isGuestCareStep() {
                return getIntent().getBooleanExtra("help_view",false);
            }

            @Override
            public boolean isContactUsStep() {
                return getIntent().getBooleanExtra("contact_us_view",false);
            }

            @Override
            public void hideProgress() {
                // Starts the sign-in screen for a result, and its answer arrives in
                // onActivityResult.
                AzureActivity.startSignInForResult(AccountActivity.this);
            }

            @Override
            public boolean isAccountEditable() {
                return getIntent().getBooleanExtra("notification_setting",false);
            }

            @Override
            public boolean isDeletionPending() {
                return getIntent().getBooleanExtra("accessibility_view",false);
            }

            @Override
            public boolean isPrivacyStep() {
                return getIntent().getBooleanExtra("delete_account_view",false);
            }

            @Override
            public boolean isConsentStep() {
                return getIntent().getBooleanExtra("about_view",false);
            }

            @Override
            public boolean hasSessionView() {
                return getIntent().getBooleanExtra("from_dashboard",false);
            }

            @Override
            public Object getActivity() {
                return AccountActivity.this;
            }
        };
    }

    public interface AccountComponent {

        /**
         * Injects dependencies into the given activity and returns it.
         */
        public AccountActivity inject(AccountActivity accountActivity);

        /**
         * Creates the account component and injects the activity.
         *
         */
        class AccountComponentInitializer {

            /**
             * Builds the component from SubwayApplication.getServices() and a fresh AccountModule
             * for this activity, injects the activity, and returns the component; onCreate ignores
             * the returned value.
             */
            public static AccountComponent createAndInject(AccountActivity activity) {
                AccountComponent component = com.gallavex.mobile.subwayapp03.ui.account.AccountComponent.builder().applicationComponent(SubwayApplication.getServices())
                        .activityComponent(new AccountModule(activity)).build();
                component.inject(activity);
                return component;
            }

        }

        /**
         * Supplies the account screens' views. Each of the eight provide methods creates a new
         * view bound to the stored activity, so repeated calls return separate instances.
         */
        class AccountModule {

            public Activity activity;

            public AccountModule(Activity activity) {
                this.activity = activity;
            }

            public AboutPresenter.OverviewView provideOverviewView() {
                return new OverviewScreen(activity);
            }

            public AccessibilityStatementPresenter.AccessibilityStatementView provideView() {
                return new AccessibilityStatementScreen(activity);
            }

            public AccountMenuPresenter.NavigatorView provideNavigatorView() {
                return new NavigatorScreen(activity);
            }

            public AccountProfilePresenter.ProfileFormView provideProfileFormView() {
                return new CustomerProfileFragment(activity);
            }

            public NutritionPresenter.NutritionView provideNutritionView() {
                return new NutritionPdfView(activity);
            }

            public LegalPresenter.LegalView provideLegalView() {
                return new LegalFragment(activity);
            }

            public LicensePresenter.LicensesView provideLicensesView() {
                return new LicenseFragment(activity);
            }

            public AccountPresenter.LoadingView provideLoadingView() {
                return new AccountSheetView(activity);
            }

        }

    }

}
