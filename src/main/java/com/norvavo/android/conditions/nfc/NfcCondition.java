/*
 * Builds an NFC status JSON object from the injected adapter wrapper and, when one has been set,
 * the last adapter-state broadcast. acquire writes "state" as "not present" when there is no
 * adapter. Otherwise it writes enabled or disabled for "state" and "ndef_push_state", then lets
 * the broadcast's finer state overwrite "state". The same JSONObject is kept across calls and
 * never cleared, so keys from earlier calls stay in place. setAdapterIntent must come before
 * acquire for the detailed state to apply.
 */
package com.norvavo.android.conditions.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

public class NfcCondition implements ConditionModel {
  Intent adapterIntent = null;
  JSONObject json = new JSONObject();
  NfcAdapterInterface adapter;

  public NfcCondition() {
    adapter = DaggerInjector.get().getNfcAdapterInterface();
  }

  private void fetchDetailedAdapterState() {
    if (adapterIntent == null) {
      return;
    }

    JSONObject nfcJson = json;

    // A missing extra defaults to STATE_OFF and so reads as "off"; values outside the four listed
    // stay "unknown".
    int state = adapterIntent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
    String stateStr = "unknown";
    switch (state) {
      case NfcAdapter.STATE_OFF:
        stateStr = "off";
        break;

      case NfcAdapter.STATE_ON:
        stateStr = "on";
        break;

      case NfcAdapter.STATE_TURNING_ON:
        stateStr = "turning on";
        break;

      case NfcAdapter.STATE_TURNING_OFF:
        stateStr = "turning off";
        break;

      default:
        break;
    }

    JsonUtils.safePut(nfcJson, "state", stateStr);
  }

  @Override
  public void acquire() {
    JSONObject nfcJson = json;

    if (!adapter.isPresent()) {
      JsonUtils.safePut(nfcJson, "state", "not present");
      return;
    }

    fetchAdapterState();
    fetchDetailedAdapterState();
  }

  public void fetchAdapterState() {
    JSONObject nfcJson = json;

    String state = adapter.isEnabled() ? "enabled" : "disabled";
    JsonUtils.safePut(nfcJson, "state", state);

    String ndefPushState = adapter.isNdefPushEnabled() ? "enabled" : "disabled";
    JsonUtils.safePut(nfcJson, "ndef_push_state", ndefPushState);
  }

  public void setAdapterIntent(Intent adapterIntent) {
    this.adapterIntent = adapterIntent;
  }

  @Override
  public JSONObject toJson() {
    return json;
  }
}
