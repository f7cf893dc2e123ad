/*
 * Hosts the pickup status screen and wires it to its presenter. On creation it builds the screen's
 * component, which injects the presenter field, and only then runs the base activity's creation.
 * The base class obtains the presenter through createPresenter and the navigator through
 * createSupport. The navigator is an anonymous class that turns presenter requests into Android
 * actions: reading the cart id extra, dialing, opening maps and starting the order detail screen.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupstatus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;

import app.mvp.BaseUpdateActivity;
import app.util.MapNavigation;

/**
 * Controller for Pickup details flow.
 */

public class OrderPickupStatusActivity extends BaseUpdateActivity<OrderPickupStatusPresenter, OrderPickupStatusPresenter.OrderPickupStatusNavigator> {

    public OrderPickupStatusPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter field is already filled when the
        // base class sets up; createPresenter only returns that field, which stays null until this
        // call has run.
        OrderPickupStatusComponent.OrderPickupStatusComponentFactory.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public OrderPickupStatusPresenter createPresenter() {
        return presenter;
    }

    @Override
    public OrderPickupStatusPresenter.OrderPickupStatusNavigator createSupport() {
        return new OrderPickupStatusPresenter.OrderPickupStatusNavigator() {

            @Override
            public Object getActivity() {
                return OrderPickupStatusActivity.this;
            }

            @Override
            public void goBack() {
                OrderPickupStatusActivity.this.onBackPressed();
            }

            @Override
            public void finish() {
                OrderPickupStatusActivity.this.finish();
            }

            @Override
            public String getCartIdToView() {
                // Reads the cart id the caller put in the launching intent under the key
                // "cartIdToView"; returns null when the extra is absent.
                return getIntent().getStringExtra("cartIdToView");
            }

            @Override
            public void dialPhone(String phoneNumber) {
                // Builds a dial intent with a tel: URI, e.g. "555 0100" becomes "tel:555 0100". It
                // is started only when some installed app resolves it; otherwise the request is
                // silently dropped.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                boolean hasApp = true;
                if (intent.resolveActivityInfo(getPackageManager(), 0) == null) {
                    hasApp = false;
                }
                if (hasApp) {
                    OrderPickupStatusActivity.this.startActivity(intent);

                }

            }

            @Override
            public boolean openDirections(String formattedAddress, Double latitude, Double longitude) {
                // Returns MapNavigation's result so the presenter learns whether navigation was
                // opened.
                return MapNavigation.openNavigation(OrderPickupStatusActivity.this, formattedAddress, latitude, longitude);
            }

            @Override
            public void openOrderDetail(String cartId) {
                // Opens the order detail screen for the given cart, passing false as the third
                // argument.
                CurrentOrderDetailActivity.start(OrderPickupStatusActivity.this, cartId, false);
            }
        };
    }

    /**
     * Component that maps this activity to the application graph and inject dependencies in this class.
     */
    public interface OrderPickupStatusComponent {

        class ActivityModule {

            private Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            public OrderPickupStatusPresenter.OrderPickupStatusView provideView() {
                // Each call creates a new view bound to the activity passed to this module.
                return new OrderPickupStatusViewImpl(activity);
            }

        }

        OrderPickupStatusActivity inject(OrderPickupStatusActivity activity);

        class OrderPickupStatusComponentFactory {

            public static OrderPickupStatusComponent create(final OrderPickupStatusActivity activity) {

                // The application component comes from SubwayApplication.getServices(), and the
                // activity is wrapped in a fresh module so the view it produces belongs to this
                // activity.
                OrderPickupStatusComponent component = DaggerOrderPickupStatusComponent.builder()
                        .appComponent(SubwayApplication.getServices())
                        .activityModule(new ActivityModule(activity))
                        .build();

                component.inject(activity);

                return component;
            }
        }
    }

}
