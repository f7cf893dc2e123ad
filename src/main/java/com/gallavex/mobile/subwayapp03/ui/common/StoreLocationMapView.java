/*
 * A map view that reads a marker icon resource and zoom level from its layout attributes and
 * drives the map's lifecycle from window attach and detach. Callers assign the map and markerIcon
 * fields, then call setLocation, which moves the camera and places a single marker there. The
 * marker is created on the first call and moved on later calls.
 */
package com.gallavex.mobile.subwayapp03.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.location.Location;
import android.util.AttributeSet;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.emea.tuki.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

public class StoreLocationMapView extends MapView{
    /**
     * Must be assigned before setLocation is called, which uses it without a null check.
     */
    public GoogleMap map;
    public com.google.android.gms.maps.model.Marker marker;
    public com.google.android.gms.maps.model.BitmapDescriptor markerIcon;
    public int iconResId;
    public int zoomLevel;
    public boolean attached = false;
    public Location currentLocation = null;

    public StoreLocationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void setLocationMarker(LatLng coordinate) {
        if (marker == null) {
            marker = map.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .icon(markerIcon)
                    .zIndex(0.5f)
                    .anchor(0.5f, 0.5f)
                    .position(coordinate));
        } else {
            marker.setPosition(coordinate);
        }
    }



/**
 * Reads the icon resource and zoom level from the view's attributes.
 */
public final void readAttributes(Context context, AttributeSet attrs) {
    TypedArray ta = context.getTheme().obtainStyledAttributes(
            attrs,
            R.styleable.StoreLocationMapView,
            0, 0);
    try {
        // Indexes 0 and 1 follow the attribute order in the styleable, with defaults of the
        // current-location icon and zoom 14.
        iconResId = ta.getResourceId(0, R.drawable.ic_currentlocation);
        zoomLevel = ta.getInteger(1, 14);
    } finally {
        // Recycled in finally so the typed array is returned even if a read throws.
        ta.recycle();
    }
}

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout preview stops here, since it cannot start the map.
        if (isInEditMode())
            return;
        // Created with no saved state, so the map starts fresh on each attach.
        onCreate(null);
        // Resumes only when a map is already assigned, as on a later attach.
        if (map != null)
            onResume();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Pauses and then destroys before the superclass detaches, mirroring the attach order.
        onPause();
        onDestroy();
        attached = false;
        super.onDetachedFromWindow();
    }

/**
 * Update the map to show the given location with a cursor at this location,
 * and center the map at that point.
 */
public void setLocation(LatLng coordinate) {
    // move the map's camera view to the preferred location
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
            coordinate, zoomLevel));

    // place a marker at the preferred location
    setLocationMarker(coordinate);

    // Hides the map toolbar, the navigation buttons that a map shows when a marker is tapped.
    map.getUiSettings().setMapToolbarEnabled(false);
}
}
