/*
 * Describes the local Bluetooth adapter as JSON and offers a static helper that describes one
 * remote device, which the bond-state watcher also uses. The top-level object holds the adapter
 * state and address, plus a nested medium object inserted at construction that collects the name,
 * scan availability and paired devices. Because both fields refer to that same medium instance,
 * later puts into mediumJson show up in toJson.
 */
package com.norvavo.android.conditions.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.protocol.JsonModel;
import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class BluetoothNetworkingCondition implements ConditionModel {
  JSONObject jsonObject;
  JSONObject mediumJson;

  BluetoothAdapter bluetoothAdapter;

  public static JSONObject describeBluetoothDeviceJson(BluetoothDevice dev) {
    // A missing device or class returns the shared JsonModel.NULL rather than a partial object,
    // which also keeps BluetoothDeviceClassMapper from receiving null.
    if (dev==null || dev.getBluetoothClass()==null) { return JsonModel.NULL; }
    BluetoothClass bluetoothClass = dev.getBluetoothClass();

    JSONObject deviceJson = new JSONObject();
    // This is the device's own current bond state, mapped with the watcher's bondStateToString.
    JsonUtils.safePut(deviceJson, "state", BluetoothConditionWatcher.bondStateToString(dev.getBondState()));
    JsonUtils.safePut(deviceJson, "name", dev.getName());
    JsonUtils.safePut(deviceJson, "mac", dev.getAddress());

    BluetoothDeviceClassMapper classMapper = new BluetoothDeviceClassMapper(bluetoothClass);

    JSONObject deviceClassJson = new JSONObject();
    // The class object is attached before it is filled, which works because both later puts go
    // into the same instance.
    JsonUtils.safePut(deviceJson, "class", deviceClassJson);
    JsonUtils.safePut(deviceClassJson, "major", classMapper.getMajorClass());
    JsonUtils.safePut(deviceClassJson, "minor", classMapper.getMinorClass());

    return deviceJson;
  }

  public BluetoothNetworkingCondition() {
    jsonObject = new JSONObject();
    mediumJson = new JSONObject();

    // Looper.prepare throws if the thread already has a Looper, so it is called only when none
    // exists.
    if (Looper.myLooper() == null) {
      Looper.prepare();
    }
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    JsonUtils.safePut(jsonObject, "medium", mediumJson);
  }

  @Override
  public void acquire() {
    // With no adapter nothing is fetched, leaving only the empty medium object and making
    // isTurnedOn false.
    if (bluetoothAdapter == null) { return; }
    fetchDeviceName();
    fetchMacAddress();
    fetchAdapterState();
    fetchAvailability();
    fetchPairedDevices();
  }

  public void fetchAdapterState() {
    String state;
    switch (bluetoothAdapter.getState()) {
      case BluetoothAdapter.STATE_OFF:
        state = "off";
        break;
      case BluetoothAdapter.STATE_ON:
        state = "on";
        break;
      case BluetoothAdapter.STATE_TURNING_OFF:
        state = "turning off";
        break;
      case BluetoothAdapter.STATE_TURNING_ON:
        state = "turning on";
        break;
      default:
        state = "unknown";
        break;
    }
    JsonUtils.safePut(jsonObject, "state", state);
  }

  public void fetchAvailability() {
    String availability;
    switch (bluetoothAdapter.getScanMode()) {
      case BluetoothAdapter.SCAN_MODE_CONNECTABLE:
        availability = "connectable";
        break;
      case BluetoothAdapter.SCAN_MODE_NONE:
        availability = "none";
        break;
      case BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE:
        // A discoverable adapter is also connectable, but this mode is reported only as
        // discoverable.
        availability = "discoverable";
        break;
      default:
        availability = "unknown";
        break;
    }
    JsonUtils.safePut(mediumJson, "availability", availability);
  }

  public void fetchPairedDevices() {
    JSONArray pairedDevices = new JSONArray();
    // Each bonded device goes through the static helper, so one without a class adds the NULL
    // model to the array.
    for (BluetoothDevice deviceClass : bluetoothAdapter.getBondedDevices()) {
      pairedDevices.put(describeBluetoothDeviceJson(deviceClass));
    }
    JsonUtils.safePut(mediumJson, "paired-devices", pairedDevices);
  }

  public boolean isTurnedOn() {
    // Reads the value stored by fetchAdapterState, so "turning on" counts as not on; before any
    // fetch the fallback "unknown" gives false.
    return jsonObject.optString("state", "unknown").equals("on");
  }

  public void fetchDeviceName() {
    try {
      JsonUtils.safePut(mediumJson, "device-name", bluetoothAdapter.getName());
    } catch (NullPointerException e) {
      // If there is no bluetooth adapter, this will throw a NPE. Do nothing.
    }
  }

  public void fetchMacAddress() {
    JsonUtils.safePut(jsonObject, "mac", bluetoothAdapter.getAddress());
  }

  @Override
  public JSONObject toJson() {
    return jsonObject;
  }
}
