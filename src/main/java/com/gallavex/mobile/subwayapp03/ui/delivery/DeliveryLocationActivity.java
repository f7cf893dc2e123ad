/*
 * Runs the delivery address screen over DeliveryLocationPresenter. onCreate injects the fields
 * through the component and reads the search text, then lets the base class take the injected
 * presenter from createPresenter. The ParentView from createSupport is the presenter's way back
 * into the activity. It reads start values from the intent extras and storage, and it starts
 * permission requests and the settings resolution. Answers return through
 * onRequestPermissionsResult and onActivityResult, which resume the presenter's location lookup;
 * the pending permission callback is the state shared between a request and its answer.
 */
package com.gallavex.mobile.subwayapp03.ui.delivery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import com.google.android.libraries.places.api.model.Place;

import app.mvp.BaseUpdateActivity;
import exceptions.ServiceException;

/**
 * Screen where the delivery address is chosen: typed with place suggestions or taken from the
 * device's location. Once the nearest store that delivers there is found, it goes back to the
 * store finder with that address.
 */
public class DeliveryLocationActivity extends BaseUpdateActivity<DeliveryLocationPresenter, DeliveryLocationPresenter.ParentView> {

    /**
     * Request code for the location settings resolution started in showError; onActivityResult
     * checks for it.
     */
    public static final int REQUEST_RESOLVE_ERROR = 101;

    /**
     * Request code for the location permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_LOCATION = 100;

    /**
     * Set by the component's inject before super.onCreate; createPresenter returns it, so it is
     * null if injection has not run.
     */
    public DeliveryLocationPresenter presenter;

    public Session session;

    public Storage storage;

    /**
     * The query typed so far; starts from the launching intent's "searchText" extra.
     */
    public String searchQuery;

    /**
     * The presenter's callback waiting for the answer to the location permission request.
     */
    public DeliveryLocationPresenter.PermissionCallback pendingPermissionCallback;

    /**
     * Only the coordinates and the checkout flag are sent. The address, place, search text and
     * product extras are then absent and read back with their defaults: null, 0 or false.
     */
    public static void start(Activity activity, double latitude, double longitude, boolean isFromCheckout) {
        Intent intent = new Intent(activity, DeliveryLocationActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("is_from_checkout", isFromCheckout);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first: the base class asks createPresenter for the injected presenter.
        DeliveryLocationComponent.ComponentFactory.create(this);
        // Null when the extra is missing; the ParentView hands this value to the presenter.
        searchQuery = getIntent().getStringExtra("searchText");
        super.onCreate(savedInstanceState);
    }

    @Override
    public DeliveryLocationPresenter createPresenter() {
        return presenter;
    }

    @Override
    public DeliveryLocationPresenter.ParentView createSupport() {
        return new DeliveryLocationPresenter.ParentView() {
            @Override
            public Object getActivity() {
                return DeliveryLocationActivity.this;
            }

            @Override
            public String getSearchText() {
                return searchQuery;
            }

            @Override
            public Address getLastAddress() {
                // Null unless the launching intent carried an address.
                return getIntent().getParcelableExtra("address");
            }

            @Override
            public Double getLatitude() {
                // A missing coordinate reads as 0.0 and is boxed to a Double, so this never
                // returns null.
                return getIntent().getDoubleExtra("latitude", 0);
            }

            @Override
            public Double getLongitude() {
                return getIntent().getDoubleExtra("longitude", 0);
            }

            @Override
            public String getSavedAddressText() {
                // The delivery address stored earlier, read from storage on each call.
                return storage.getDeliveryAddress();
            }

            @Override
            public Place getSelectedPlace() {
                return getIntent().getParcelableExtra("selectedPlace");
            }

            // The product and favourite-list extras are passed on from this screen's intent, read
            // as 0 or false when absent, together with the checkout flag.
            @Override
            public void showNearestLocation(Activity activity, String currentLocationString, double latitude, double longitude,
                                            NearestLocationResponse nearestLocationResponse, Place place) {
                // Back to the store finder, which shows the store that delivers to this address.
                StoreFinderActivity.startWithDeliveryAddress(activity, currentLocationString, latitude, longitude,
                        nearestLocationResponse, place, true, getIntent().getIntExtra("productGroupId", 0),
                        getIntent().getIntExtra("productId", 0), getIntent().getBooleanExtra("from_favorite_list", false),
                        getIntent().getBooleanExtra("is_from_checkout", false));
            }

            @Override
            public void setSearchQuery(String query) {
                // Keeps the latest query so that getSearchText returns it.
                searchQuery = query;
            }

            @Override
            public void requestPermission(DeliveryLocationPresenter.PermissionCallback callback) {
                // With either permission already granted, the callback runs at once and no prompt
                // is shown.
                if (hasLocationPermission()) {
                    callback.onPermissionGranted();
                    return;
                }
                // Only one callback waits at a time: a second request made before the answer
                // replaces the first, which then never hears back.
                pendingPermissionCallback = callback;
                // Asks for both fine and coarse location; hasLocationPermission accepts either
                // one.
                ActivityCompat.requestPermissions(DeliveryLocationActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_CODE_LOCATION);
            }

            @Override
            public void checkLocationPermission() {
                // Asks again; once granted, the device location is looked up.
                requestPermission(new DeliveryLocationPresenter.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        presenter.requestCurrentLocation();
                    }

                    @Override
                    public void onPermissionDenied() {
                    }

                    @Override
                    public void onPermissionBlocked() {
                    }
                });
            }

            @Override
            public void showError(ServiceException error) {
                try {
                    // The answer comes back to onActivityResult with REQUEST_RESOLVE_ERROR.
                    error.getResolvableException().startResolutionForResult(DeliveryLocationActivity.this, REQUEST_RESOLVE_ERROR);
                } catch (IntentSender.SendIntentException e) {
                    // the settings dialog cannot be shown; the address can still be typed
                }
            }
        };
    }

    public final boolean hasLocationPermission() {
        // True when fine or coarse location is granted; coarse alone is enough.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores other request codes, and answers that arrive with no callback waiting.
        if (requestCode != REQUEST_CODE_LOCATION || pendingPermissionCallback == null) {
            return;
        }
        DeliveryLocationPresenter.PermissionCallback callback = pendingPermissionCallback;
        // Cleared before the callback runs, so the callback can start a new request without that
        // request being wiped afterwards.
        pendingPermissionCallback = null;
        if (hasLocationPermission()) {
            callback.onPermissionGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            callback.onPermissionDenied();
        } else {
            // Denied for good ("don't ask again"): only the settings can turn it on now.
            callback.onPermissionBlocked();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a resolution the user accepted retries the lookup; a cancelled one leaves the
        // screen as it is.
        if (requestCode == REQUEST_RESOLVE_ERROR && resultCode == RESULT_OK) {
            presenter.requestCurrentLocation();
        }
    }

    /**
     * Maps this activity to the application graph and injects its fields.
     */
    public interface DeliveryLocationComponent {

        DeliveryLocationActivity inject(DeliveryLocationActivity activity);

        /**
         * Builds the component from the application's services and a module for this activity,
         * then injects the activity's fields; the activity calls it before super.onCreate.
         */
        class ComponentFactory {
            public static DeliveryLocationComponent create(DeliveryLocationActivity activity) {
                DeliveryLocationComponent component = DaggerDeliveryLocationComponent.builder()
                        .appComponent(SubwayApplication.getServices())
                        .activityModule(new ActivityModule(activity))
                        .build();
                component.inject(activity);
                return component;
            }
        }

        class ActivityModule {
            /**
             * The activity that every view from provideView is bound to.
             */
            public final Activity activity;

            public ActivityModule(Activity activity) {
                this.activity = activity;
            }

            /**
             * Each call builds a new view bound to the activity.
             */
            public DeliveryLocationPresenter.DeliveryView provideView() {
                return new DeliveryView(activity);
            }
        }
    }
}
