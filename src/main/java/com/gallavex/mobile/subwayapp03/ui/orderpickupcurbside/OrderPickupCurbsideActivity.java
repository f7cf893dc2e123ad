/*
 * Hosts the curbside pickup screen. onCreate builds and injects the Dagger component before the
 * base activity starts, and createPresenter hands back the injected presenter. createSupport gives
 * that presenter a Navigator, through which it reads the cart id from the launch intent, dials a
 * number, opens map directions or the order detail screen, and goes back or finishes. The nested
 * ActivityComponent declares the injection method, a Factory that wires the graph from the
 * application's services, and an ActivityModule that makes the screen's view from the activity.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupcurbside;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;

import app.mvp.BaseUpdateActivity;
import app.util.MapNavigation;

public class OrderPickupCurbsideActivity
    extends BaseUpdateActivity<OrderPickupCurbsidePresenter, OrderPickupCurbsidePresenter.Navigator> {

    public OrderPickupCurbsidePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the presenter field is already filled when createPresenter
        // reads it; the returned component is not kept.
        ActivityComponent.Factory.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public OrderPickupCurbsidePresenter createPresenter() {
        // Returns the field as injected, which is null if injection in onCreate has not run yet.
        return presenter;
    }

    @Override
    public OrderPickupCurbsidePresenter.Navigator createSupport() {
        return new OrderPickupCurbsidePresenter.Navigator() {
            @Override
            public void dial(String phone) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                // Starts the dialer only when some activity can handle ACTION_DIAL; otherwise the
                // request is dropped with no message.
                if (intent.resolveActivityInfo(getPackageManager(), 0) != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void goBack() {
                onBackPressed();
            }

            @Override
            public void finish() {
                OrderPickupCurbsideActivity.this.finish();
            }

            @Override
            public boolean openDirections(String streetAddress, Double latitude, Double longitude) {
                // The result comes straight from MapNavigation, with this activity passed as the
                // context.
                return MapNavigation.openNavigation(OrderPickupCurbsideActivity.this, streetAddress,
                        latitude, longitude);
            }

            @Override
            public void openOrderDetail(String cartId) {
                CurrentOrderDetailActivity.start(OrderPickupCurbsideActivity.this, cartId, false);
            }

            @Override
            public String getCartId() {
                // Reads the "cartIdToView" extra of the launching intent and returns null when the
                // intent lacks it. That value feeds the presenter's order-detail load and stored
                // pickup-time lookup.
                return (getIntent().getStringExtra("cartIdToView"));
            }

            @Override
            public Object getActivity() {
                // Returned as Object; the presenter casts it to Context to load string resources.
                return OrderPickupCurbsideActivity.this;
            }
        };
    }

    public interface ActivityComponent {
        OrderPickupCurbsideActivity inject(OrderPickupCurbsideActivity activity);

        class Factory {
            public static ActivityComponent create(OrderPickupCurbsideActivity activity) {
                // build() requires both setters. The module holds this activity, so the view it
                // provides is bound to it.
                ActivityComponent component = DaggerActivityComponent.builder()
                    .appComponent(SubwayApplication.getServices())
                    .activityModule(new ActivityModule(activity))
                    .build();
                component.inject(activity);
                return component;
            }
        }

        class ActivityModule {
            public Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            public OrderPickupCurbsidePresenter.OrderPickupCurbsideView provideView() {
                // A new view is created on each call.
                return new OrderPickupCurbsideView(activity);
            }
        }
    }
}
