/*
 * Listens for NFC adapter state broadcasts once hook registers it on the stored context. On each
 * one it refreshes a single reused NfcCondition and sends the result to the client as {"system":
 * {"nfc": ...}} under the SYSTEM filter. unhook removes the registration.
 */
package com.norvavo.android.conditions.nfc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.util.Utils;

import org.json.JSONObject;

public class NfcConditionWatcher extends BroadcastReceiver {
  NfcCondition nfcCondition;
  Context context;

  public NfcConditionWatcher(Context context) {
    this.context = context;
    nfcCondition = new NfcCondition();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String intentName = intent.getAction();
    if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(intentName)) {
      // The intent is handed over before acquire so that its detailed adapter state overwrites the
      // plain enabled or disabled value.
      nfcCondition.setAdapterIntent(intent);
      nfcCondition.acquire();

      JSONObject conditionJson = new JSONObject();
      JsonUtils.safePut(conditionJson, "nfc", nfcCondition.toJson());
      JSONObject json = new JSONObject();
      JsonUtils.safePut(json, "system", conditionJson);

      DaggerInjector.get().getClient().putCondition(json, BootstrapConfiguration.Filter.SYSTEM);
    }
  }

  public void hook() {
    IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
    // Registration uses the context given to the constructor, not the one passed to onReceive.
    context.registerReceiver(this, filter);
  }

  public void unhook() {
    Utils.unregisterReceiverSafely(context, this);
  }
}
