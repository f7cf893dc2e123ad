/*
 * Shows a maintenance screen whose content travels in the launching intent. start serializes an
 * LDValue to JSON in the "MAINTENANCE_PAGE" extra and starts this activity for a result. onCreate
 * injects the presenter, session, storage and analytics fields before the base class runs. The
 * Host made by createSupport gives the presenter two things: the response, parsed from that extra
 * on each call, and a way to open a URL in a Custom Tab.
 */
package com.gallavex.mobile.subwayapp03.ui.maintenancepage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.mvp.BaseUpdateActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.launchdarkly.sdk.LDValue;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.MaintenancePageResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public class MaintenancePageActivity extends BaseUpdateActivity<MaintenancePagePresenter, MaintenancePagePresenter.Host> {
    public MaintenancePagePresenter presenter;

    public Session session;

    public Storage storage;

    public AnalyticsManager analyticsManager;

    /**
     * The JSON is parsed back into a MaintenancePageResponse by getResponse, so the LDValue must
     * have the shape of that class; the request code is handed unchanged to
     * startActivityForResult.
     */
    public static void start(Activity fromActivity, LDValue ldContent) {
        String maintenancePageJSON = new GsonBuilder().create().toJson(ldContent);
        Intent startIntent = new Intent(fromActivity, MaintenancePageActivity.class);
        startIntent.putExtra("MAINTENANCE_PAGE", maintenancePageJSON);
        fromActivity.startActivityForResult(startIntent, 1925);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come first: createPresenter only returns the injected field, and that
        // field stays null until this call completes.
        MaintenancePageComponent.Factory.create(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public MaintenancePagePresenter createPresenter() {
        return presenter;
    }

    @Override
    public MaintenancePagePresenter.Host createSupport() {
        return new MaintenancePagePresenter.Host() {
            @Override
            public void openUrl(String url) {
                // The presenter calls this only with a non-null URL; Uri.parse does not validate
                // it, so a malformed string reaches the Custom Tab unchanged.
                Uri uri = Uri.parse(url);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                CustomTabColorSchemeParams colorSchemeParams = new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(MaintenancePageActivity.this, R.color.green))
                        .setSecondaryToolbarColor(ContextCompat.getColor(MaintenancePageActivity.this, R.color.darkgreen))
                        .build();
                // These toolbar colours are registered only for the dark colour scheme, so in
                // light mode the tab keeps its default colours.
                builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, colorSchemeParams);

                // Entry animations use app resources and exit animations use platform resources.
                builder.setStartAnimations(MaintenancePageActivity.this, R.anim.slide_in_right, R.anim.slide_out_right);
                builder.setExitAnimations(MaintenancePageActivity.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                final CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(MaintenancePageActivity.this, uri);
            }

            @Override
            public Object getActivity() {
                return MaintenancePageActivity.this;
            }

            @Override
            public void onRefresh() {

            }

            @Override
            public MaintenancePageResponse getResponse() {
                // Each call parses the extra again and returns a new object; if the extra is
                // absent, getStringExtra gives null and Gson returns null, which the presenter's
                // null checks handle.
                return new Gson().fromJson(getIntent().getStringExtra("MAINTENANCE_PAGE"), MaintenancePageResponse.class);
            }
        };
    }

    public interface MaintenancePageComponent {
        MaintenancePageActivity inject(MaintenancePageActivity activity);

        class Factory {
            /**
             * Builds the component and injects the activity in one step; onCreate discards the
             * returned component, so nothing keeps it after injection.
             */
            public static MaintenancePageComponent create(MaintenancePageActivity activity) {
                MaintenancePageComponent component = DaggerMaintenancePageComponent.builder()
                        .appComponent(SubwayApplication.getServices())
                        .activityModule(new ActivityModule(activity))
                        .build();
                component.inject(activity);
                return component;
            }
        }
        
        /**
         * Holds the activity passed in, and each provideView call wraps it in a new
         * MaintenancePageView.
         */
        class ActivityModule {
            public Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            public MaintenancePagePresenter.ViewContract provideView() {
                return new MaintenancePageView(activity);
            }
        }
    }
}
