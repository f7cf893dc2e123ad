/*
 * Once hook registers it, reacts to each configuration change by building a fresh ScreenCondition
 * from the broadcast's context. It fills in only orientation and rotation, then sends {"screen":
 * {...}} to the client under the SCREEN filter. unhook removes the registration.
 */
package com.norvavo.android.conditions.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.util.Utils;

import org.json.JSONObject;

public class ScreenConditionWatcher extends BroadcastReceiver {
  Context context;

  public ScreenConditionWatcher(Context context) {
    this.context = context;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String intentName = intent.getAction();
    if (intentName.equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
      // A new instance starts with an empty screenJson, so the sent object holds only the
      // orientation and rotation keys, with no resolution or colour data.
      ScreenCondition screenCondition = new ScreenCondition(context);
      screenCondition.fetchOrientation();

      JSONObject json = new JSONObject();
      JsonUtils.safePut(json, "screen", screenCondition.toJson());

      DaggerInjector.get().getClient().putCondition(json, BootstrapConfiguration.Filter.SCREEN);
    }
  }

  public void hook() {
    IntentFilter filter = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);
    context.registerReceiver(this, filter);
  }

  public void unhook() {
    Utils.unregisterReceiverSafely(context, this);
  }
}
