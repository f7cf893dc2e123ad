/*
 * Listens for headset plug, audio-becoming-noisy, ringer-mode and HDMI audio broadcasts and
 * forwards each as a system condition to the injected client. Plug and ringer events update a
 * private AudioCondition and send its whole JSON, so keys written by earlier events are sent
 * again. The noisy event sends a standalone flag instead. hook must run before any event can
 * arrive, and unhook removes the receiver.
 */
package com.norvavo.android.conditions.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.util.Utils;

import org.json.JSONObject;

public class AudioConditionWatcher extends BroadcastReceiver {
  Context context;
  AudioCondition audioCondition;

  public AudioConditionWatcher(Context context) {
    this.context = context;
    audioCondition = new AudioCondition();
  }

  public void hook() {
    context.registerReceiver(this, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    context.registerReceiver(this, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    context.registerReceiver(this, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
    context.registerReceiver(this, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // Stays empty for actions not matched below, which makes the length check skip sending.
    JSONObject json = new JSONObject();

    if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
      audioCondition.fetchConditionHeadsetPlug(intent);
      json = audioCondition.toJson();
    } else if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
      // Not stored in audioCondition, so later events do not repeat this flag.
      JsonUtils.safePut(json, "becoming_noisy", true);
    } else if (action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
      audioCondition.fetchRingerMode();
      json = audioCondition.toJson();
    } else if (action.equals("android.media.action.HDMI_AUDIO_PLUG")) {
      audioCondition.fetchConditionHdmiPlug(intent);
      json = audioCondition.toJson();
    }

    if (json.length() > 0) {
      JSONObject audio = new JSONObject();
      JsonUtils.safePut(audio, "audio", json);

      // The sent payload nests as {"system": {"audio": {...}}} under the SYSTEM filter.
      JSONObject system = new JSONObject();
      JsonUtils.safePut(system, "system", audio);
      DaggerInjector.get().getClient().putCondition(system, BootstrapConfiguration.Filter.SYSTEM);
    }
  }

  public void unhook() {
    Utils.unregisterReceiverSafely(context, this);
  }
}
