package com.norvavo.android.conditions.power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.util.Utils;

import org.json.JSONObject;

/**
 * One PowerCondition is reused for every broadcast, so each report carries only the battery values
 * that changed since the last one.
 */
public class PowerConditionWatcher extends BroadcastReceiver {
  PowerCondition powerCondition;
  Context context;

  public PowerConditionWatcher(Context context) {
    this.context = context;
    powerCondition = new PowerCondition(context);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
      powerCondition.setBatteryIntent(intent);
      powerCondition.acquire();

      // Nothing is sent when no value changed.
      JSONObject powerJson = powerCondition.toJson();
      if (powerJson.length() == 0) {
        return;
      }

      // Payload is {"power": {...}}, sent under the POWER filter.
      JSONObject json = new JSONObject();
      JsonUtils.safePut(json, "power", powerJson);

      DaggerInjector.get().getClient().putCondition(json, BootstrapConfiguration.Filter.POWER);
    }
  }

  public void hook() {
    // The battery broadcast is sticky, so registering delivers the current state at once.
    context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
  }

  public void unhook() {
    Utils.unregisterReceiverSafely(context, this);
  }
}
