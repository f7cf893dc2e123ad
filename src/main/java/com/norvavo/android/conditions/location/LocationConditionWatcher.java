/*
 * Keeps the client's location condition current between full snapshots. hook registers a
 * LocationListener on every enabled provider and a PhoneStateListener for cell changes. Each
 * callback builds a fresh GpsLocationCondition or CellLocationCondition, fills it from the event
 * and sends it through putLocation. The four collaborators are injected in the constructor. hook
 * and unhook use the same two listener objects, so unhook removes exactly what hook added.
 * Location callbacks run on the injected handler's looper.
 */
package com.norvavo.android.conditions.location;

import android.Manifest;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;

import org.json.JSONObject;

/**
 * Pushes position and cell changes to the client as partial "location" conditions while hooked.
 */
public class LocationConditionWatcher {
  private static final String TAG = "LocationConditionWatcher";
  /**
   * At most one position update a minute, and only after a move of 50 m.
   */
  private static final long MIN_UPDATE_TIME = 60 * 1000;
  /**
   * Passed to requestLocationUpdates as the minimum distance in metres.
   */
  private static final float MIN_UPDATE_DISTANCE = 50;

  /**
   * These four fields are filled by injection in the constructor.
   */
  LocationManager locationManager;
  TelephonyManager telephonyManager;
  ManifestProvider manifestProvider;
  Handler handler;

  /**
   * Kept in a field so that unhook can remove the same instance that hook registered.
   */
  private final LocationListener locationListener = new LocationListener() {
    @Override
    public void onLocationChanged(Location location) {
      // A fresh condition per event, so the report carries only this fix and no fields left over
      // from earlier fixes.
      GpsLocationCondition gpsLocationCondition = new GpsLocationCondition();
      gpsLocationCondition.setLocation(location);
      putLocation("gps", gpsLocationCondition.toJson());
    }

    // Status and enable or disable events are ignored, so a provider enabled after hook gets no
    // updates until hook runs again.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
  };

  private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
    @Override
    public void onCellLocationChanged(CellLocation location) {
      // A fresh condition per event for the same reason as the location listener: no GSM keys
      // linger in a CDMA report, and no CDMA keys in a GSM report.
      CellLocationCondition cellLocationCondition = new CellLocationCondition();
      cellLocationCondition.setCellLocation(location);
      putLocation("cell", cellLocationCondition.toJson());
    }
  };

  public LocationConditionWatcher() {
    DaggerInjector.get().inject(this);
  }

  /**
   * Payload is {"location": {key: {...}}}, sent under the LOCATION filter.
   */
  void putLocation(String key, JSONObject value) {
    JSONObject locationJson = new JSONObject();
    JsonUtils.safePut(locationJson, key, value);
    JSONObject json = new JSONObject();
    JsonUtils.safePut(json, "location", locationJson);
    // The client is looked up from the injector on every call rather than held in a field.
    DaggerInjector.get().getClient().putCondition(json, BootstrapConfiguration.Filter.LOCATION);
  }

  /**
   * Without a location permission in the manifest nothing is watched.
   */
  public void hook() {
    // Either the fine or the coarse permission in the manifest is enough to go on. The calls below
    // can still throw SecurityException, so each block catches it on its own.
    if (!manifestProvider.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        && !manifestProvider.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
      LibLog.log(TAG, "No location permission in the manifest; location is not watched");
      return;
    }
    try {
      // Only providers enabled at this moment are registered. A SecurityException on one provider
      // ends the loop, so later providers are skipped, but the cell listener is still attempted.
      for (String provider : locationManager.getProviders(true)) {
        locationManager.requestLocationUpdates(provider, MIN_UPDATE_TIME, MIN_UPDATE_DISTANCE,
            locationListener, handler.getLooper());
      }
    } catch (SecurityException e) {
      LibLog.log(TAG, "Permission denied for requesting location updates");
    }
    try {
      telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CELL_LOCATION);
    } catch (SecurityException e) {
      LibLog.log(TAG, "Permission denied for requesting cell location updates (ACCESS_COARSE_LOCATION)");
    }
  }

  public void unhook() {
    // Removes both listeners without checking whether hook registered them.
    locationManager.removeUpdates(locationListener);
    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
  }
}
