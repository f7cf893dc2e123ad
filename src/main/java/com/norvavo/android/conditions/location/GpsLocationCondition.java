/*
 * Finds the most recent last-known fix across the enabled location providers and writes it as JSON
 * fields into one object that toJson returns. acquire does the search and delegates to
 * setLocation, which LocationConditionWatcher also calls with live fixes. The LocationManager is
 * injected in the constructor and must be set before acquire.
 */
package com.norvavo.android.conditions.location;

import android.location.Location;
import android.location.LocationManager;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

/**
 * The device's last known position, the newest fix among the enabled location providers.
 */
public class GpsLocationCondition implements ConditionModel {
  LocationManager locationManager;

  JSONObject gpsJson = new JSONObject();

  public GpsLocationCondition() {
    DaggerInjector.get().inject(this);
  }

  /**
   * Without location permission only "state" is written.
   */
  @Override
  public void acquire() {
    try {
      Location newest = null;
      // getProviders(true) lists only enabled providers; with none enabled, or none with a fix,
      // newest stays null and state becomes "unknown".
      for (String provider : locationManager.getProviders(true)) {
        Location location = locationManager.getLastKnownLocation(provider);
        // The comparison is strictly greater, so on a tie the provider listed first wins. Example:
        // a network fix at time 1000 and a gps fix at 2000 give the gps fix.
        if (location != null && (newest == null || location.getTime() > newest.getTime())) {
          newest = location;
        }
      }
      if (newest == null) {
        JsonUtils.safePut(gpsJson, "state", "unknown");
      } else {
        setLocation(newest);
      }
    } catch (SecurityException e) {
      JsonUtils.safePut(gpsJson, "state", "permission denied");
    }
  }

  public void setLocation(Location location) {
    JsonUtils.safePut(gpsJson, "provider", location.getProvider());
    JsonUtils.safePut(gpsJson, "latitude", location.getLatitude());
    JsonUtils.safePut(gpsJson, "longitude", location.getLongitude());
    // Accuracy and altitude are optional; when absent, no key is written, so a value from an
    // earlier call on this object stays.
    if (location.hasAccuracy()) {
      JsonUtils.safePut(gpsJson, "accuracy", (double) location.getAccuracy());
    }
    if (location.hasAltitude()) {
      JsonUtils.safePut(gpsJson, "altitude", location.getAltitude());
    }
    JsonUtils.safePut(gpsJson, "timestamp", location.getTime());
  }

  @Override
  public JSONObject toJson() {
    return gpsJson;
  }
}
