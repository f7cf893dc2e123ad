/*
 * Shows a screen that completes an app migration once the user continues. start launches it
 * plainly, with no extras and no result requested. onCreate injects the presenter and session
 * before the base class runs. The Host from createSupport lets the presenter move on to
 * AzureActivity using the injected session.
 */
package com.gallavex.mobile.subwayapp03.ui.migrateafterupdate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.mvp.BaseUpdateActivity;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;

public class MigrateAfterUpdateActivity extends BaseUpdateActivity<MigrateAfterUpdatePresenter, MigrateAfterUpdatePresenter.Host> {
    public MigrateAfterUpdatePresenter presenter;
    public Session session;

    public static void start(Activity fromActivity) {
        Intent startIntent = new Intent(fromActivity, MigrateAfterUpdateActivity.class);
        fromActivity.startActivity(startIntent);
    }

    @Override()
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because createPresenter returns the injected field and
        // openAzure uses the injected session.
        MigrateAfterUpdateComponent.Factory.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override()
    public void onResume() {
        super.onResume();
    }

    @Override()
    public MigrateAfterUpdatePresenter createPresenter() {
        return presenter;
    }

    @Override()
    public MigrateAfterUpdatePresenter.Host createSupport() {
        return new MigrateAfterUpdatePresenter.Host() {
            @Override()
            public void openAzure() {
                // Uses the session field, so it depends on the injection done in onCreate having
                // succeeded.
                AzureActivity.routeAfterLogin(MigrateAfterUpdateActivity.this, session);
            }

            @Override()
            public Object getActivity() {
                return MigrateAfterUpdateActivity.this;
            }

            @Override()
            public void onRefresh() {
            }
        };
    }


    public interface MigrateAfterUpdateComponent {
        MigrateAfterUpdateActivity inject(MigrateAfterUpdateActivity activity);

        static class Factory {
            /**
             * Builds the component and injects in one call; onCreate does not keep the returned
             * component.
             */
            public static MigrateAfterUpdateComponent create(MigrateAfterUpdateActivity activity) {
                MigrateAfterUpdateComponent component = DaggerMigrateAfterUpdateComponent.builder()
                        .appComponent(SubwayApplication.getServices())
                        .activityModule(new ActivityModule(activity))
                        .build();
                component.inject(activity);
                return component;
            }
        }


        /**
         * Holds the activity and wraps it in a new MigrateAfterUpdateView on each provideView
         * call.
         */
        static class ActivityModule {
            public Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            public MigrateAfterUpdatePresenter.ViewContract provideView() {
                return new MigrateAfterUpdateView(activity);
            }

        }
    }
}
