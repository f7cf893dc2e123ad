/*
 * Hosts the delivery status screen. On creation it builds a dependency graph from the
 * application's shared services, and that graph fills the public presenter field before the base
 * activity starts. It also gives the presenter a Navigator that turns the presenter's requests
 * into finishing, back navigation, reading the cart id from the launching intent, and intents to
 * other apps. Phone and SMS requests start an activity only when some installed app resolves them,
 * and URL requests swallow any failure.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupdelivery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.mvp.BaseUpdateActivity;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;

/**
 * <p>
 * Hosts the delivery order status screen and handles its navigation.
 *
 */
public class DeliveryOrderStatusActivity extends BaseUpdateActivity<DeliveryOrderStatusPresenter,DeliveryOrderStatusPresenter.Navigator> {

    /**
     * Filled by the injector in onCreate. createPresenter returns whatever this field holds, so it
     * gives null if it is called before injection has run.
     */
    public DeliveryOrderStatusPresenter presenter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that presenter is already set when the base
        // class starts. The injector returned here is not kept.
        ActivityInjector.ActivityInjectorFactory.injectActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public DeliveryOrderStatusPresenter createPresenter() {
        return presenter;
    }

    @Override
    public DeliveryOrderStatusPresenter.Navigator createSupport() {
        return new DeliveryOrderStatusPresenter.Navigator() {
            @Override
            public void finish() {
                DeliveryOrderStatusActivity.this.finish();
            }

            @Override
            public void goBack() {
                onBackPressed();
            }

            @Override
            public String getCartId() {
                // Reads the cart id that the launcher put under this key. It is null if the intent
                // carries no such extra.
                return getIntent().getStringExtra("cartIdToView");
            }

            @Override
            public void openOrderDetails(String cartId) {
                CurrentOrderDetailActivity.start(DeliveryOrderStatusActivity.this,
                        cartId, false);
            }

            @Override
            public void dial(String phone) {
                final Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                // resolveActivityInfo returns null when no app can handle the dial intent.
                // Starting the intent anyway would throw ActivityNotFoundException, so in that
                // case the request is silently dropped.
                final boolean canHandle = intent.resolveActivityInfo(getPackageManager(), 0) != null;
                if (canHandle) {
                    startActivity(intent);
                }
            }

            @Override
            public void openUrl(String url) {
                try {
                    // A null or empty URL does nothing. A malformed URL, or one that no app can
                    // handle, is dropped by the catch below.
                    if (!TextUtils.isEmpty(url)) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception ex) {
                    // ignored: the url cannot be opened
                }
            }

            @Override
            public void sendSms(String phone) {
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                smsIntent.setData(Uri.parse("smsto:" + phone));
                // This uses the same guard as dial: if no app handles an smsto: intent, nothing is
                // started and no error is raised.
                final boolean canHandle = smsIntent.resolveActivityInfo(getPackageManager(), 0) != null;
                if (canHandle) {
                    startActivity(smsIntent);
                }
            }

            @Override
            public Object getActivity() {
                // Returned as Object. The presenter casts it to Context in order to load string
                // resources.
                return DeliveryOrderStatusActivity.this;
            }
        };
    }


    public interface ActivityInjector {

        DeliveryOrderStatusActivity inject(DeliveryOrderStatusActivity activity);

        /**
         * Keeps the activity so that the screen's view can be built around it each time
         * provideView is called.
         */
        class ActivityModule {

            public final Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            public DeliveryOrderStatusPresenter.DeliveryOrderStatusView provideView() {
                return new DeliveryOrderStatusView(activity);
            }

        }

        class ActivityInjectorFactory {


            public static ActivityInjector injectActivity(DeliveryOrderStatusActivity activity) {

                // Both setters must be called before build, which throws if either value is
                // missing. The graph pulls its services from the application-wide component.
                ActivityInjector injector = DeliveryOrderStatusComponent.builder()
                        .setAppComponent(SubwayApplication.getServices())
                        .setActivityModule(new ActivityModule(activity))
                        .build();
                injector.inject(activity);
                return injector;

            }
        }
    }

}
