/*
 * Hosts the update prompt. start() serializes the content to JSON in an intent extra, and onCreate
 * injects the presenter and services before the base class runs. The support object handed to the
 * presenter parses that extra back on demand and opens URLs with a view intent. The nested
 * component interface, its module and its injector tie the activity to the screen implementation
 * and to the generated component.
 */
package com.gallavex.mobile.subwayapp03.ui.updateapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.mvp.BaseUpdateActivity;

public class UpdateAppPromptActivity extends BaseUpdateActivity<UpdateAppPresenter, UpdateAppPresenter.UpdateAppView> {

    public UpdateAppPresenter presenter;

    public Session session;

    public Storage storage;

    public AnalyticsManager analyticsManager;

    /**
     * The content travels as a JSON string under the "appversion_response" key, which loadResponse
     * reads back, and the calling activity launches the new one.
     */
    public static void start(Activity parentActivity, AppVersionContentResponse response) {
        Intent i = new Intent(parentActivity, UpdateAppPromptActivity.class);
        i.putExtra("appversion_response", new GsonBuilder().create().toJson(response));
        parentActivity.startActivity(i);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come first, because createPresenter returns the injected field and that
        // field is null until this line runs.
        ActivityComponent.ActivityInjector.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @NonNull
    @Override
    public UpdateAppPresenter createPresenter() {
        return presenter;
    }

    @NonNull
    @Override
    public UpdateAppPresenter.UpdateAppView createSupport() {
        return new UpdateAppPresenter.UpdateAppView() {
            @Override
            public void openUrl(String url) {
                // Any failure to launch, such as no installed app handling the URL, is swallowed,
                // so the tap simply does nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onRefresh() {
            }

            @Nullable
            @Override
            public AppVersionContentResponse loadResponse() {
                // Parses a new object on each call. Gson returns null when the extra is absent,
                // and the presenter's null checks rely on that.
                return new Gson().fromJson(getIntent().getStringExtra("appversion_response"), AppVersionContentResponse.class);
            }

            @Override
            public Object getActivity() {
                return UpdateAppPromptActivity.this;
            }

        };
    }

    /**
     * The Interface ActivityComponent.
     */
    public interface ActivityComponent {

        /**
         * Fills the activity's injectable fields and returns the same instance.
         */
        UpdateAppPromptActivity inject(UpdateAppPromptActivity updateAppActivity);

        /**
         * Module which provides {@link UpdateAppPresenter.UpdateAppScreen}.
         */
        class ActivityModule {

            /**
             * The activity.
             */
            public Activity activity;

            /**
             * Instantiates a new activity module.
             */
            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            /**
             * Provides the update app screen.
             *
             * @return the update app screen
             */
            public UpdateAppPresenter.UpdateAppScreen provideView() {
                // Each call creates a new screen bound to the stored activity.
                return new UpdateAppScreenImpl(activity);
            }
        } // end class ActivityModule

        /**
         * Class ActivityInjector
         */
        class ActivityInjector {
            /**
             * Builds a component from the application's shared component and a module wrapping
             * this activity, injects the activity, and returns the component. The caller in
             * onCreate ignores the returned component.
             */
            public static ActivityComponent inject(UpdateAppPromptActivity s) {
                ActivityComponent component =
                        DaggerUpdateAppComponent.builder()
                                .setAppComponent(SubwayApplication.getServices())
                                .setActivityModule(new ActivityModule(s))
                                .build();
                component.inject(s);
                return component;
            }
        }
    }
}
