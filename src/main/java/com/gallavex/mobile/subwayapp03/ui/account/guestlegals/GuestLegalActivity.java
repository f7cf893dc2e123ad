/*
 * Hosts the GuestLegalPresenter, which the nested GuestLegalComponent creates and injects before
 * the activity's own setup runs. The navigator built in createSupport is the presenter's link back
 * to the activity: it opens links in a browser custom tab, reports whether the legal_view extra
 * was set, closes the screen through onBackPressed and hands an impressum to
 * StoreImpressumActivity as JSON. GuestLegalModule supplies the views for the presenter and its
 * two pages.
 */
package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.accessibility.AccessibilityStatementPresenter;
import app.accessibility.AccessibilityStatementScreen;
import app.legal.LegalFragment;
import app.legal.LegalPresenter;
import app.mvp.BaseUpdateActivity;

import com.google.gson.Gson;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storeImpressum.StoreImpressumActivity;

public class GuestLegalActivity extends BaseUpdateActivity<GuestLegalPresenter,
        GuestLegalPresenter.GuestLegalNavigator> {
    /**
     * Set by injection in onCreate; createPresenter returns it as is, so it is null until
     * createAndInject has run.
     */
    public GuestLegalPresenter presenter3;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GuestLegalActivity.class);
        // Always true when launched through start, so the presenter shows the legal page in
        // onStart.
        intent.putExtra("legal_view", true);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so presenter3 already holds a presenter when the
        // base setup runs.
        GuestLegalComponent.GuestLegalInjector.createAndInject(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public GuestLegalPresenter createPresenter() {
        return presenter3;
    }

    @Override
    public GuestLegalPresenter.GuestLegalNavigator createSupport() {
        return new GuestLegalPresenter.GuestLegalNavigator() {
            @Override
            public Object getActivity() {
                return GuestLegalActivity.this;
            }

            @Override
            public void openUrl(String url) {
                Uri uri = Uri.parse(url);
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();

                // The tab's toolbar and secondary toolbar colors come from the green and darkgreen
                // resources.
                int https_color = androidx.core.content.ContextCompat.getColor(GuestLegalActivity.this, R.color.green);
                int http_color = androidx.core.content.ContextCompat.getColor(GuestLegalActivity.this, R.color.darkgreen);

                int start_enter = R.anim.slide_in_right;
                int start_exit = R.anim.slide_out_right;

                int exit_enter = android.R.anim.slide_in_left;
                int exit_exit = android.R.anim.slide_out_right;

                // assigning params to builder
                builder.setColorSchemeParams(2, new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder().setToolbarColor(https_color).setSecondaryToolbarColor(http_color).build());
                // The tab slides in from the right on open; on exit it uses the platform slide
                // animations.
                builder.setStartAnimations(GuestLegalActivity.this, start_enter, start_exit);
                builder.setExitAnimations(GuestLegalActivity.this, exit_enter, exit_exit);

                builder.build().launchUrl(GuestLegalActivity.this, uri);
            }

            @Override
            public void onRefresh() {
                // The presenter and its statement page use this as their refresh or close signal;
                // it runs the activity's back handling.
                GuestLegalActivity.this.onBackPressed();
            }

            @Override
            public boolean isLegalView() {
                // Defaults to false when the activity is started without the extra.
                return GuestLegalActivity.this.getIntent().getBooleanExtra("legal_view", false);
            }

            @Override
            public void showImpressum(Impressum impressum) {
                // A null impressum is passed on as an empty string, so openWithImpressum always
                // receives a non-null value.
                String impressumJson = "";
                if (impressum != null) {
                    impressumJson = new Gson().toJson(impressum);
                }
                StoreImpressumActivity.openWithImpressum(GuestLegalActivity.this, impressumJson);
            }
        };
    }

    public interface GuestLegalComponent {


        GuestLegalActivity inject(GuestLegalActivity activity);

        class GuestLegalInjector {
            /**
             * Builds the component from the application-wide services and a module over this
             * activity, injects the activity, and returns the component; onCreate discards the
             * returned value.
             */
            public static GuestLegalComponent createAndInject(GuestLegalActivity activity) {
                GuestLegalComponent component = GuestLegalDaggerComponent.builder()
                        .applicationComponent(SubwayApplication.getServices())
                        .activityComponent(new GuestLegalModule(activity))
                        .build();
                component.inject(activity);
                return component;
            }
        }

        class GuestLegalModule {
            public final Activity activity;

            public GuestLegalModule(Activity activity) {
                this.activity = activity;
            }


            /**
             * Each provide method creates a new view over the stored activity on every call.
             */
            public AccessibilityStatementPresenter.AccessibilityStatementView provideAccessibilityStatementView() {
                return new AccessibilityStatementScreen(activity);
            }

            public LegalPresenter.LegalView provideLegalView() {
                return new LegalFragment(activity);
            }

            public GuestLegalPresenter.GuestLegalView provideView() {
                return new GuestLegalScreen(activity);
            }
        }
    }
}
