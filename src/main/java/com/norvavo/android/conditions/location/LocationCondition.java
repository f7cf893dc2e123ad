/*
 * Combines the GPS and cell conditions under "gps" and "cell" in one JSON object. acquire
 * refreshes both children in turn. toJson builds a new wrapper on each call but embeds the
 * children's own objects.
 */
package com.norvavo.android.conditions.location;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

/**
 * Where the device is: its last known position ("gps") and its current cell ("cell").
 */
public class LocationCondition implements ConditionModel {
  GpsLocationCondition gpsLocationCondition = new GpsLocationCondition();
  CellLocationCondition cellLocationCondition = new CellLocationCondition();

  @Override
  public void acquire() {
    gpsLocationCondition.acquire();
    cellLocationCondition.acquire();
  }

  @Override
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    JsonUtils.safePut(json, "gps", gpsLocationCondition.toJson());
    JsonUtils.safePut(json, "cell", cellLocationCondition.toJson());
    return json;
  }
}
