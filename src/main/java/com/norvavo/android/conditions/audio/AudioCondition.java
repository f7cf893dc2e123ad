/*
 * Keeps one accumulating JSON object describing audio state: headset, HDMI and ringer mode.
 * acquire polls the AudioManager for the wired headset and the ringer, while the two plug methods
 * read their values from a broadcast Intent. Each fetch replaces only its own top-level key and
 * leaves the others, so toJson returns whatever the latest calls wrote.
 */
package com.norvavo.android.conditions.audio;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AudioCondition implements ConditionModel {
  JSONObject audioJson;
  AudioManager audioManager;

  public AudioCondition() {
    audioJson = new JSONObject();
    audioManager = DaggerInjector.get().getAudioManager();
  }

  /**
   * Maps an AudioFormat encoding code to a short label; a code n with no case keeps its number and
   * yields "unknown (n)".
   */
  private String encodingToString(int encoding) {
    switch (encoding) {
      case AudioFormat.ENCODING_AC3:
        return "ac3";
      case AudioFormat.ENCODING_E_AC3:
        return "e_ac3";
      case AudioFormat.ENCODING_PCM_16BIT:
        return "pcm_16bit";
      case AudioFormat.ENCODING_PCM_8BIT:
        return "pcm_8bit";
      case AudioFormat.ENCODING_PCM_FLOAT:
        return "pcm_float";
      case AudioFormat.ENCODING_DEFAULT:
        return "default";
      case AudioFormat.ENCODING_INVALID:
        return "invalid";
      default:
        return String.format("unknown (%d)", encoding);
    }
  }

  private JSONArray encodingsToArray(int[] encodings) {
    JSONArray array = new JSONArray();
    // A missing extra arrives as null and becomes an empty array, which the HDMI caller then
    // leaves out of the JSON.
    if (encodings == null) { return array; }

    for (int e : encodings) {
      array.put(encodingToString(e));
    }
    return array;
  }

  @Override
  public void acquire() {
    fetchConditions();
    fetchRingerMode();
  }

  public void fetchConditionHdmiPlug(Intent intent) {
    JSONObject hdmiJson = new JSONObject();
    // Plug state 1 means plugged; a missing extra defaults to 0, so such an intent reports
    // unplugged and skips the capability fields.
    boolean plugged = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1;
    JsonUtils.safePut(hdmiJson, "plugged", plugged);

    if (plugged) {
      // -1 is written when the intent carries no channel count.
      int maxChannelCount = intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, -1);
      JsonUtils.safePut(hdmiJson, "max_channel_count", maxChannelCount);

      int[] encodings = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
      JSONArray encodingsJson = encodingsToArray(encodings);
      if (encodingsJson.length() > 0) {
        JsonUtils.safePut(hdmiJson, "encodings", encodingsJson);
      }
    }

    JsonUtils.safePut(audioJson, "hdmi", hdmiJson);
  }

  public void fetchConditionHeadsetPlug(Intent intent) {
    JSONObject headsetJson = new JSONObject();
    // Reads the extras of a headset-plug broadcast; state and microphone count as true only when
    // equal to 1.
    JsonUtils.safePut(headsetJson, "plugged", (intent.getIntExtra("state", 0) == 1));
    JsonUtils.safePut(headsetJson, "name", intent.getStringExtra("name"));
    JsonUtils.safePut(headsetJson, "microphone", (intent.getIntExtra("microphone", 0) == 1));

    JsonUtils.safePut(audioJson, "headset", headsetJson);
  }

  public void fetchConditions() {
    // Replaces any richer headset object written from a plug broadcast with one holding only the
    // plugged flag.
    JSONObject headsetJson = new JSONObject();
    boolean plugged = audioManager.isWiredHeadsetOn();
    JsonUtils.safePut(headsetJson, "plugged", plugged);
    JsonUtils.safePut(audioJson, "headset", headsetJson);
  }

  public void fetchRingerMode() {
    int ringerMode = audioManager.getRingerMode();
    String ringerState;
    switch (ringerMode) {
      case AudioManager.RINGER_MODE_SILENT:
        ringerState = "silent";
        break;
      case AudioManager.RINGER_MODE_VIBRATE:
        ringerState = "vibrate";
        break;
      case AudioManager.RINGER_MODE_NORMAL:
        ringerState = "normal";
        break;
      default:
        // Modes outside the three known constants are reported as unknown rather than dropped.
        ringerState = "unknown";
        break;
    }
    JsonUtils.safePut(audioJson, "ringer", ringerState);
  }

  @Override
  public JSONObject toJson() {
    return audioJson;
  }
}
