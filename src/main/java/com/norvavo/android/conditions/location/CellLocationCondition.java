/*
 * Reads the phone's serving cell and records it as JSON fields in one object that toJson returns.
 * acquire asks TelephonyManager for the current cell and hands it to setCellLocation.
 * setCellLocation writes one of three things: the GSM cell id and area code, the CDMA base-station
 * ids and coordinates, or a state of "unknown". LocationConditionWatcher also calls
 * setCellLocation directly with cells from its callbacks. The TelephonyManager is injected in the
 * constructor, before any acquire call.
 */
package com.norvavo.android.conditions.location;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

/**
 * The cell the phone is camped on: cell id and area code on GSM, base station on CDMA.
 */
public class CellLocationCondition implements ConditionModel {
  /**
   * Filled by DaggerInjector in the constructor.
   */
  TelephonyManager telephonyManager;

  /**
   * Nothing here removes keys, so fields written by an earlier call stay when a later call writes
   * a different set.
   */
  JSONObject cellJson = new JSONObject();

  public CellLocationCondition() {
    DaggerInjector.get().inject(this);
  }

  /**
   * Without location permission only "state" is written.
   */
  @Override
  @SuppressWarnings("deprecation")
  public void acquire() {
    try {
      // A null result or a cell of another subtype fails both instanceof tests in setCellLocation
      // and ends as state "unknown".
      setCellLocation(telephonyManager.getCellLocation());
    } catch (SecurityException e) {
      JsonUtils.safePut(cellJson, "state", "permission denied");
    }
  }

  public void setCellLocation(CellLocation cellLocation) {
    if (cellLocation instanceof GsmCellLocation) {
      GsmCellLocation gsm = (GsmCellLocation) cellLocation;
      JsonUtils.safePut(cellJson, "type", "gsm");
      JsonUtils.safePut(cellJson, "cid", gsm.getCid());
      JsonUtils.safePut(cellJson, "lac", gsm.getLac());
    } else if (cellLocation instanceof CdmaCellLocation) {
      CdmaCellLocation cdma = (CdmaCellLocation) cellLocation;
      JsonUtils.safePut(cellJson, "type", "cdma");
      JsonUtils.safePut(cellJson, "base-station-id", cdma.getBaseStationId());
      JsonUtils.safePut(cellJson, "network-id", cdma.getNetworkId());
      JsonUtils.safePut(cellJson, "system-id", cdma.getSystemId());
      JsonUtils.safePut(cellJson, "latitude", cdma.getBaseStationLatitude());
      JsonUtils.safePut(cellJson, "longitude", cdma.getBaseStationLongitude());
    } else {
      // Reached for null as well as for any CellLocation that is neither GSM nor CDMA.
      JsonUtils.safePut(cellJson, "state", "unknown");
    }
  }

  @Override
  public JSONObject toJson() {
    return cellJson;
  }
}
