/*
 * Reacts to Bluetooth bond-state broadcasts by sending the list of bonded devices, with the
 * changed device marked by its old and new state, as a networking condition to the injected
 * client. Construction injects the context and ManifestProvider, then takes the default adapter
 * only when the BLUETOOTH permission is held; without it the watcher behaves as if no adapter
 * exists. hook registers for the broadcast and unhook removes the receiver.
 */
package com.norvavo.android.conditions.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.util.Utils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Watches for changes in the Bluetooth state, gathers the new condition, and passes the data on.
 */
public class BluetoothConditionWatcher extends BroadcastReceiver {
  Context context;
  ManifestProvider manifestProvider;

  BluetoothAdapter bluetoothAdapter;

  public BluetoothConditionWatcher() {
    // Injection has to come first because the permission check below uses the injected
    // ManifestProvider.
    DaggerInjector.get().inject(this);
    if (manifestProvider.hasPermission(Manifest.permission.BLUETOOTH)) {
      bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    } else {
      // if the app has no permission to use bluetooth, act as though there is no bluetooth adapter
      bluetoothAdapter = null;
    }
  }

  public Set<BluetoothDevice> getBondedDevices() {
    // With no adapter an empty set is returned, so the loop in onReceive runs zero times.
    if (bluetoothAdapter == null) { return new HashSet<BluetoothDevice>(); }
    return bluetoothAdapter.getBondedDevices();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
      BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

      JSONArray deviceList = new JSONArray();
      for (BluetoothDevice bluetoothDevice : getBondedDevices()) {
        // The changed device is skipped here and appended once below with its transition, so it is
        // not listed twice.
        if (bluetoothDevice.equals(dev)) { continue; }
        deviceList.put(BluetoothNetworkingCondition.describeBluetoothDeviceJson(bluetoothDevice));
      }

      // Missing extras default to -1, which bondStateToString reports as unknown.
      int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
      int prevBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1);
      JSONObject deviceJson = BluetoothNetworkingCondition.describeBluetoothDeviceJson(dev);
      JsonUtils.safePut(deviceJson, "previous-state", bondStateToString(prevBondState));
      // Overwrites the state read from the device itself with the new state from the intent; an
      // unpairing, for example, gives previous-state "bonded" and state "none".
      JsonUtils.safePut(deviceJson, "state", bondStateToString(bondState));
      deviceList.put(deviceJson);

      // The result nests as networking, then interfaces, bluetooth, medium and finally
      // paired-devices, and is sent under the NETWORK filter.
      JSONObject pairedDevices = new JSONObject();
      JsonUtils.safePut(pairedDevices, "paired-devices", deviceList);
      JSONObject medium = new JSONObject();
      JsonUtils.safePut(medium, "medium", pairedDevices);
      JSONObject bluetooth = new JSONObject();
      JsonUtils.safePut(bluetooth, "bluetooth", medium);
      JSONObject interfaces = new JSONObject();
      JsonUtils.safePut(interfaces, "interfaces", bluetooth);
      JSONObject condition = new JSONObject();
      JsonUtils.safePut(condition, "networking", interfaces);

      DaggerInjector.get().getClient().putCondition(condition, BootstrapConfiguration.Filter.NETWORK);
    }
  }

  public static String bondStateToString(int bondState) {
    switch (bondState) {
      case BluetoothDevice.BOND_NONE:
        return "none";
      case BluetoothDevice.BOND_BONDING:
        return "bonding";
      case BluetoothDevice.BOND_BONDED:
        return "bonded";
      default:
        return "unknown";
    }
  }

  public void hook() {
    context.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
  }

  public void unhook() {
    Utils.unregisterReceiverSafely(context, this);
  }
}
