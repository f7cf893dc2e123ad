/*
 * A MapView subclass that shows store pins and a user-location dot on a Google map. initMap asks
 * for the map asynchronously. onMapReady then builds the icons and marker sizes, hooks up the
 * listeners and notifies the MapCallback, and most other methods depend on googleMap having been
 * set by then. stores, storeMarkers and markerStores are rebuilt together, so a clicked marker can
 * be traced back to its store and selection can restyle the pins. The view forwards its own attach
 * and detach events to the MapView lifecycle, and selectedStoreId decides which pin gets the
 * selected icon whenever markers are built.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.AttributeSet;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;

public class StoreFinderMapView extends MapView {
    /**
     * Null until onMapReady runs. setMapPadding, setMapPaddingWithAnchors, selectStore and
     * setHighlightLocation return or skip their map work silently before then, but addStores,
     * zoomToBounds, setLocation and resetSelection dereference it directly and must only be called
     * once the map is ready.
     */
    public GoogleMap googleMap;
    /**
     * Kept in the order stores were supplied; getStore and getStoreCount read from this list.
     */
    public final List<ROStore> stores = new ArrayList<>();
    /**
     * Inverse of markerStores: both maps are cleared in setStores and filled with the same pair
     * for each store marker.
     */
    public final Map<ROStore, com.google.android.gms.maps.model.Marker> storeMarkers = new HashMap<>();
    /**
     * Lets onMarkerClick find the store behind a tapped marker; the location and highlight markers
     * are never added here.
     */
    public final Map<com.google.android.gms.maps.model.Marker, ROStore> markerStores = new HashMap<>();

    /* google map drawables */
    public com.google.android.gms.maps.model.BitmapDescriptor userLocationIcon;
    /**
     * All four descriptors are created in onMapReady, so they are null if markers are built before
     * that.
     */
    public com.google.android.gms.maps.model.BitmapDescriptor defaultPinIcon;
    public com.google.android.gms.maps.model.BitmapDescriptor selectedPinIcon;
    public com.google.android.gms.maps.model.BitmapDescriptor highlightPinIcon;

    /* google map marker anchors and sizes (for padding) */
    public float anchorX;
    /**
     * onMapReady sets anchorX 0.5 and anchorY 1, so a pin's bottom-centre sits exactly on the
     * store's coordinate.
     */
    public float anchorY;
    /**
     * Taken as the larger intrinsic size of the default pin and the store drawable, and used only
     * to widen the map padding.
     */
    public int markerWidth;
    public int markerHeight;
    /**
     * The single user-position marker; it is reset to null whenever the whole map is cleared so
     * that setLocationMarker adds it again.
     */
    public com.google.android.gms.maps.model.Marker locationMarker;
    public com.google.android.gms.maps.model.Marker highlightMarker;

    /**
     * Compared against ROStore.locationId to choose the selected icon in setStores, addStores and
     * resetSelection.
     */
    public String selectedStoreId;

    /**
     * windowAttached and mapReady together decide who calls onResume: whichever of attaching or
     * map delivery happens second calls it.
     */
    public boolean windowAttached = false;
    public boolean mapReady = false;

    public Location userLocation = null;
    /**
     * Set only by setStoresAndFitBounds while the map exists; selectStore jumps back to it if the
     * camera is moving.
     */
    public LatLngBounds storeBounds;
    public Point mapFocus;
    public LatLng selectedStoreLatLng;
    /**
     * True from a camera-move-started event until the next camera-idle event, whatever the move's
     * reason.
     */
    public boolean cameraMoving;
    /**
     * Set when the camera centres on the user (first location fix, the my-location button,
     * resetSelection(true)) and cleared only by unlockCamera.
     */
    public boolean cameraFollowing;

    public StoreFinderMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it for use as
     * a marker icon. The drawable needs a positive intrinsic width and height, because
     * Bitmap.createBitmap rejects a zero or negative size.
     */
    public final com.google.android.gms.maps.model.BitmapDescriptor createIconDescriptor(int drawableId) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), drawableId);
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();
        // Without bounds the drawable would draw into an empty rectangle and the bitmap would stay
        // blank.
        drawable.setBounds(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Adds the marker on the first call and only moves it afterwards. Its z-index of 0.5 places it
     * above default pins (0) and below a selected pin (1.0), and its centre anchor puts the dot's
     * middle on the fix.
     */
    private void setLocationMarker(LatLng latLng) {
        if (locationMarker == null) {
            locationMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .icon(userLocationIcon)
                    .zIndex(0.5f)
                    .anchor(0.5f, 0.5f)
                    .position(latLng));
        } else {
            locationMarker.setPosition(latLng);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In a layout preview the map lifecycle is not started at all.
        if(isInEditMode())
            return;
        // MapView needs its lifecycle calls forwarded; a null bundle means no saved map state is
        // restored.
        onCreate(null);
        // onResume is called here only if the map has already arrived; otherwise onMapReady calls
        // it once it sees windowAttached.
        if (googleMap != null) {
            onResume();
        }
        windowAttached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Pause must come before destroy; a later reattach recreates the map view through
        // onAttachedToWindow.
        onPause(); onDestroy();

        windowAttached = false;
        super.onDetachedFromWindow();
    }

    public void initMap(MapCallback callbacks) {
        // Initialising first lets BitmapDescriptorFactory work in onMapReady; the map itself is
        // delivered later through the callback.
        MapsInitializer.initialize(getContext());
        this.getMapAsync(map -> onMapReady(callbacks, map));
    }

    private void onMapReady(MapCallback callbacks, GoogleMap m) {
        this.googleMap = m;
        userLocationIcon = createIconDescriptor(R.drawable.ic_user_location);
        defaultPinIcon = createIconDescriptor(R.drawable.ic_pin_default);
        selectedPinIcon = createIconDescriptor(R.drawable.ic_pin_selected);
        // The highlight pin reuses the selected-pin drawable.
        highlightPinIcon = createIconDescriptor(R.drawable.ic_pin_selected);
        Drawable marker = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_pin_default);
        Drawable store = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_store_2);
        // Example: a 48x64 pin with a 40x40 store icon gives markerWidth 48 and markerHeight 64.
        markerHeight = Math.max(marker.getIntrinsicHeight(), store.getIntrinsicHeight());
        markerWidth = Math.max(marker.getIntrinsicWidth(), store.getIntrinsicWidth());
        anchorX = 0.5f;
        anchorY = 1f;
        // Covers the case where the view was attached before the map arrived, since
        // onAttachedToWindow skipped onResume then.
        if (windowAttached) {
            onResume();
        }
        m.setOnMyLocationButtonClickListener(() -> onMyLocationClick(m, callbacks));
        m.setOnMarkerClickListener(clickedMarker -> onMarkerClick(callbacks, clickedMarker));
        m.setOnCameraMoveStartedListener(this::onCameraMoveStarted);
        m.setOnCameraIdleListener(this::onCameraIdle);
        // Set before the callbacks run, so isMapReady already returns true inside them.
        mapReady = true;
        if (callbacks != null) {
            // onSetupComplete always fires before onMapLoaded.
            callbacks.onSetupComplete();
            callbacks.onMapLoaded(googleMap);
        }
    }

    private boolean onMyLocationClick(GoogleMap mapHandle, MapCallback callbacks) {
        mapHandle.getUiSettings().setMapToolbarEnabled(false);
        cameraFollowing = true;
        callbacks.onLocationButtonClicked();
        // Returning true consumes the click, so the map does not run its own move to the user's
        // location.
        return true;
    }


    private void onCameraIdle() {
        cameraMoving = false;
    }

    /**
     * The reason code is ignored; every kind of move marks the camera as moving.
     */
    private void onCameraMoveStarted(int reason) {
        cameraMoving = true;
    }

    private boolean onMarkerClick(MapCallback callbacks, com.google.android.gms.maps.model.Marker marker) {
        // The location and highlight markers have no entry here, so tapping them does nothing.
        ROStore store = markerStores.get(marker);
        if (store != null) {
            callbacks.onStoreClicked(store);
        }

        return true; // don't move the camera or show marker info window
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        if (googleMap == null) {
            return;
        }
        googleMap.setPadding(left, top, right, bottom);
    }

    /**
     * Widens each padding edge by the part of the marker that lies on that side of its anchor.
     * Example: 48x64 with anchor (0.5, 1) adds 24 left, 64 top, 24 right and 0 bottom, so a pin
     * placed at the padded edge still shows in full.
     */
    public void setMapPaddingWithAnchors(int left, int top, int right, int bottom) {
        if (googleMap == null) {
            return;
        }
        // marker anchor adjustments
        googleMap.setPadding((int) (left + markerWidth * anchorX),
                (int) (top + markerHeight * anchorY),
                (int) (right + markerWidth * (1.0f - anchorX)),
                (int) (bottom + markerHeight * (1.0f - anchorY)));
    }

    public void setLocation(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Only the first fix jumps the camera to zoom 14 and turns following on; later fixes just
        // move the dot.
        if (userLocation == null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            cameraFollowing = true;
        }
        userLocation = location;
        setLocationMarker(latLng);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    /**
     * Set the active set of stores, visually adding them to the map.
     * @param activeStores The stores to show.
     */
    public void setStores(List<ROStore> activeStores) {
        // The caller's list is copied, so later changes to it do not change what getStore returns.
        stores.clear();
        stores.addAll(activeStores);
        storeMarkers.clear();
        markerStores.clear();
        if(googleMap!=null) {
            // clear() removes every marker, including the location dot and any highlight pin,
            // which is why locationMarker is reset below.
            googleMap.clear();
        }
        locationMarker = null; // all markers were cleared
        for (ROStore store : activeStores) {
            // Before the map is ready the stores are only recorded; their pins appear once
            // setStores runs again with a map.
            if (googleMap != null) {
                com.google.android.gms.maps.model.Marker m = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .icon(store.locationId.equals(selectedStoreId) ? selectedPinIcon : defaultPinIcon)
                        .anchor(anchorX, anchorY)
                        .position(store.getLatLng()));
                storeMarkers.put(store, m);
                markerStores.put(m, store);
            }
        }
        // Puts the location dot back after clearing, using the last known fix.
        if (userLocation != null) {
            setLocationMarker(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()));
        }
    }

    /**
     * Add stores to the map without removing the existing ones.
     * @param activeStores The stores to add.
     */
    public void addStores(List<ROStore> activeStores) {
        // Appends to the existing list and markers; stores already shown are not checked for, so
        // passing one again adds a second pin.
        stores.addAll(activeStores);
        for (ROStore store : activeStores) {
            com.google.android.gms.maps.model.Marker m = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .icon(store.locationId.equals(selectedStoreId) ? selectedPinIcon : defaultPinIcon)
                    .zIndex(0)
                    .anchor(anchorX, anchorY)
                    .position(store.getLatLng()));
            storeMarkers.put(store, m);
            markerStores.put(m, store);
        }
    }

    /**
     * Centres the map on the middle of the bounds at a fixed zoom of 14 rather than fitting them;
     * a null argument is ignored.
     */
    public void zoomToBounds(LatLngBounds bounds) {
        if (bounds != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 14));
        }
    }

    /**
     * Moves the focus to the given store and makes it active.
     * @param store The ROStore to which the focus should move.
     */
    public void selectStore(final ROStore store) {
        if (googleMap == null) {
            return;
        }

        // The selection is stored first so that a later setStores or addStores keeps this pin
        // selected.
        selectedStoreId = store.locationId;
        selectedStoreLatLng = store.getLatLng();

        // Non-matching pins go back to the default icon at z 0, and the matching pin gets the
        // selected icon at z 1 so it draws above its neighbours.
        for (com.google.android.gms.maps.model.Marker marker : markerStores.keySet()) {
            if(marker != null) {
                if (markerStores.get(marker) != null && !markerStores.get(marker).locationId.equals(store.locationId)) {
                    marker.setIcon(defaultPinIcon);
                    marker.setZIndex(0.0f);
                } else {
                    marker.setIcon(selectedPinIcon);
                    marker.setZIndex(1.0f);
                }
            }
        }

        // While the camera is moving it first jumps to the last fitted bounds, and only then does
        // the animation to the store start.
        if (cameraMoving && storeBounds != null)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(storeBounds, 0));

        LatLng mOriginLocation = new LatLng(store.getLatLng().latitude, store.getLatLng().longitude);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mOriginLocation, 14));
    }

    /**
     * Clears every marker from the map, store pins included, and leaves only the highlight pin.
     * storeMarkers and markerStores keep referring to the removed markers until setStores rebuilds
     * them.
     */
    public void setHighlightLocation(LatLng latLng) {
        if (locationMarker != null) {
            locationMarker.remove();
            locationMarker = null;
        }
        if (googleMap != null) {
            googleMap.clear();
            highlightMarker = null; // all markers were cleared
            if (highlightMarker == null) {
                highlightMarker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                        .icon(highlightPinIcon)
                        .anchor(0.5f, 0.5f)
                        .position(latLng));
            } else {
                highlightMarker.setPosition(latLng);
            }
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        }
    }

    /**
     * Can be called with no highlight present; the field always ends up null.
     */
    public void clearHighlightMarker() {
        if (highlightMarker != null) {
            highlightMarker.remove();
        }
        highlightMarker = null;
    }

    /**
     * With moveToMyLocation and a known fix, it animates to the user and turns following on. It
     * then returns the first pin of the selected store to the default icon, leaving that pin's
     * z-index unchanged, and clears the selection.
     */
    public void resetSelection(boolean moveToMyLocation) {
        if (moveToMyLocation && userLocation != null) {
            cameraFollowing = true;
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(getMyLocation(), 14));
        }
        for (com.google.android.gms.maps.model.Marker marker : markerStores.keySet()) {
            if (markerStores.get(marker).locationId.equals(selectedStoreId)) {
                marker.setIcon(defaultPinIcon);
                break;
            }
        }
        selectedStoreId = null;
        selectedStoreLatLng = null;
    }

    /**
     * userLocation must be set before this is called.
     */
    public final LatLng getMyLocation() {
        return new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
    }

    public int getStoreCount() {
        return stores.size();
    }

    /**
     * Any index past the last element, including any index into an empty list, returns null
     * instead of throwing.
     */
    public ROStore getStore(int index) {
        if (stores.isEmpty() || index > stores.size()-1) {
            return null;
        } else {
            return stores.get(index);
        }
    }

    /**
     * Rebuilds the pins and, if move is true, animates to a box containing every store with no
     * padding. Example: stores at (1,1) and (3,4) give the bounds (1,1)–(3,4).
     */
    public void setStoresAndFitBounds(List<ROStore> activeStores, boolean move) {
        setStores(activeStores);
        if (!move) {
            return;
        }
        // LatLngBounds.Builder.build throws on an empty builder, so an empty list returns before
        // it.
        if (activeStores.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bb = new LatLngBounds.Builder();
        for (ROStore store : activeStores) {
            bb.include(store.getLatLng());
        }
        if(googleMap != null) {
            // storeBounds stays unchanged when the map is not ready yet.
            storeBounds = bb.build();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(storeBounds, 0));
        }
    }



    /**
     * Receives map events: onSetupComplete and then onMapLoaded once the map is ready, the
     * my-location button, and taps on store pins.
     */
    public interface MapCallback {
        void onLocationButtonClicked();

        void onStoreClicked(ROStore store);

        void onMapLoaded(GoogleMap map);

        void onSetupComplete();
    }

    /**
     * Following stays off until the camera is next centred on the user.
     */
    public void unlockCamera() {
        this.cameraFollowing = false;
    }

    public boolean isMapReady() {
        return mapReady;
    }

    public boolean isCameraFollowing() {
        return cameraFollowing;
    }

    public void setMapFocus(Point focus) {
        this.mapFocus = focus;
    }
}
