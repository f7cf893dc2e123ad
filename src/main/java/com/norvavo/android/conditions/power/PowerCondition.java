/*
 * Reports battery and charging status from an ACTION_BATTERY_CHANGED intent as JSON. acquire
 * starts fresh powerJson and batteryJson objects, runs each fetch step against the intent, and
 * nests batteryJson under "battery" only when it gained keys. The last* fields persist between
 * calls, and each step writes its key only when the value moved from the one last seen. After the
 * first call the output therefore holds just the changes and may be empty. "state" and "plug" go
 * straight into powerJson; the other values go into batteryJson.
 */
package com.norvavo.android.conditions.power;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

public class PowerCondition implements ConditionModel {
  private Intent batteryIntent = null;
  /**
   * Values of -1 and the empty string mean nothing has been seen yet; -1 is also the default read
   * for any missing int extra, so it compares equal to that sentinel.
   */
  int lastPercentage = -1;
  int lastStatus = -1;
  int lastPlugged = -1;
  int lastHealth = -1;
  String lastTechnology = "";
  int lastTemperature = -1;
  int lastVoltage = -1;

  Context context;
  JSONObject powerJson;
  JSONObject batteryJson;

  public PowerCondition(Context context) {
    this.context = context;
    this.powerJson = new JSONObject();
    this.batteryJson = new JSONObject();
  }

  private void fetchBatteryInfo() {
    if (batteryIntent == null) {
      return;
    }

    fetchCharging();
    fetchPlugged();
    fetchLevel();
    fetchHealth();
    fetchTechnology();
    fetchTemperature();
    fetchVoltage();
  }

  private void fetchCharging() {
    JSONObject powerJson = this.powerJson;

    int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING);
    // With a missing status extra on the first call both sides are -1, so no "state" is written.
    if (lastStatus != status) {
      String stateStr = "unknown";
      if (isCharging) {
        stateStr = "charging";
      } else {
        switch (status) {
          case BatteryManager.BATTERY_STATUS_FULL:
            stateStr = "charged";
            break;

          case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
            stateStr = "not charging";
            break;

          case BatteryManager.BATTERY_STATUS_DISCHARGING:
            stateStr = "battery";
            break;

          default:
            break;
        }
      }
      lastStatus = status;
      JsonUtils.safePut(powerJson, "state", stateStr);
    }
  }

  private void fetchHealth() {
    JSONObject batteryJson = this.batteryJson;

    int health = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
    if (lastHealth != health) {
      String healthStr = "unknown";
      switch (health) {
        case BatteryManager.BATTERY_HEALTH_GOOD:
          healthStr = "good";
          break;

        case BatteryManager.BATTERY_HEALTH_OVERHEAT:
          healthStr = "overheat";
          break;

        case BatteryManager.BATTERY_HEALTH_DEAD:
          healthStr = "dead";
          break;

        case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
          healthStr = "over voltage";
          break;

        case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
          healthStr = "unspecified failure";
          break;

        case BatteryManager.BATTERY_HEALTH_COLD:
          healthStr = "cold";
          break;

        default:
          break;
      }
      lastHealth = health;
      JsonUtils.safePut(batteryJson, "health", healthStr);
    }
  }

  private void fetchLevel() {
    JSONObject batteryJson = this.batteryJson;

    int currentLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int maxLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    int level = currentLevel;
    // A positive scale turns the raw level into a percentage, e.g. level 100 at scale 200 gives
    // 50; with a missing or zero scale the raw level is used as is.
    if (maxLevel > 0) {
      level = (int) (((float) currentLevel / maxLevel) * 100);
    }
    if (lastPercentage != level) {
      JsonUtils.safePut(batteryJson, "level", level);
    }
    lastPercentage = level;
  }

  private void fetchPlugged() {
    JSONObject powerJson = this.powerJson;

    int plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    if (lastPlugged != plugged) {
      String plugValue = null;
      switch (plugged) {
        case BatteryManager.BATTERY_PLUGGED_AC:
          plugValue = "ac";
          break;

        case BatteryManager.BATTERY_PLUGGED_USB:
          plugValue = "usb";
          break;

        case BatteryManager.BATTERY_PLUGGED_WIRELESS:
          plugValue = "wireless";
          break;

        default:
          break;
      }
      // Plug values other than the three named types leave no "plug" key, but lastPlugged is still
      // updated so the next real change is detected.
      if (!TextUtils.isEmpty(plugValue)) {
        JsonUtils.safePut(powerJson, "plug", plugValue);
      }
      lastPlugged = plugged;
    }
  }

  private void fetchTechnology() {
    JSONObject batteryJson = this.batteryJson;

    String technology = batteryIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
    // An absent technology leaves lastTechnology unchanged and writes nothing.
    if (TextUtils.isEmpty(technology)) {
      return;
    }

    if (!lastTechnology.equals(technology)) {
      JsonUtils.safePut(batteryJson, "technology", technology);
    }

    lastTechnology = technology;
  }

  private void fetchTemperature() {
    JSONObject batteryJson = this.batteryJson;

    int temp = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
    // The baseline moves only when a change is reported, so small steps are measured against the
    // last reported temperature rather than the previous reading, and more than 5% difference is
    // needed.
    if (isDifferent(temp, lastTemperature, .05f)) {
      JsonUtils.safePut(batteryJson, "temperature", temp);
      lastTemperature = temp;
    }
  }

  private void fetchVoltage() {
    JSONObject batteryJson = this.batteryJson;

    int voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
    // Same rule with a 2.3% threshold: 3900 against a last value of 4000 gives 1 - 0.975 = 0.025,
    // which is above the threshold and is reported.
    if (isDifferent(voltage, lastVoltage, .023f)) {
      JsonUtils.safePut(batteryJson, "voltage", voltage);
      lastVoltage = voltage;
    }
  }

  @Override
  public void acquire() {
    if (batteryIntent == null) {
      // Passing a null receiver only returns the current sticky battery broadcast without
      // registering anything. The result is cached, so later calls reuse it until setBatteryIntent
      // supplies a newer one.
      batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    powerJson = new JSONObject();
    batteryJson = new JSONObject();
    fetchBatteryInfo();

    if (batteryJson.length() > 0) {
      JsonUtils.safePut(powerJson, "battery", batteryJson);
    }
  }

  /**
   * Checks to see if the two ints are different.
   *
   * @param firstValue The first value to compare.
   * @param secondValue The second value to compare.
   * @param percentageDifference The percentage difference that these two values are required to be
   *                             within.
   *
   * @return Whether the values are different.
   */
  private boolean isDifferent(int firstValue, int secondValue, float percentageDifference) {
    if (firstValue == secondValue) {
      return false;
    }
    // -1 marks an unknown value, so any move to or from it counts as a change.
    if ((firstValue == -1) || (secondValue == -1)) {
      return true;
    }
    float percent;
    // A zero baseline would divide by zero, so it is treated as different.
    if (secondValue == 0) {
      return true;
    }
    // The ratio's distance from 1 is the relative change: 110 against 100 gives 0.1, above a 0.05
    // threshold, while 102 against 100 gives 0.02 and is not different.
    percent = (float) firstValue / secondValue;
    if (percent >= 1.0f) {
      percent -= 1.0f;
    } else {
      percent = 1.0f - percent;
    }
    return (percent > percentageDifference);
  }

  public void setBatteryIntent(Intent batteryIntent) {
    this.batteryIntent = batteryIntent;
  }

  @Override
  public JSONObject toJson() {
    return powerJson;
  }
}
