/*
 * Builds the "networking" condition object. Constructing it injects its dependencies and takes the
 * default Bluetooth adapter, and acquire then fills an "interfaces" object with wifi and Bluetooth
 * entries and sets "active-interface" on the outer object. Each part is gated on manifest
 * permissions, so missing permissions leave keys out rather than failing. toJson returns the live
 * object that acquire filled.
 */
package com.norvavo.android.conditions.network;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.net.NetworkInfo;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.conditions.bluetooth.BluetoothNetworkingCondition;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

public class NetworkingCondition implements ConditionModel{
	JSONObject jsonObject;
	JSONObject interfacesJson;

	BluetoothAdapter bluetoothAdapter;

	ManifestProvider manifestProvider;

	public NetworkingCondition() {
		jsonObject = new JSONObject();
		interfacesJson = new JSONObject();
		// Injection must happen here, before acquire, because every fetch method reads
		// manifestProvider.
		DaggerInjector.get().inject(this);
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	@Override
	public void acquire(){
		fetchWifiInterfaceInfo();
		fetchBluetoothInterfaceInfo();
		fetchActiveInterface();

		JsonUtils.safePut(jsonObject, "interfaces", interfacesJson);
	}

	public void fetchActiveInterface() {
		// Without ACCESS_NETWORK_STATE, or with no active network, the "active-interface" key is
		// simply absent.
		if (manifestProvider.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
			NetworkInfo activeNetwork = DaggerInjector.get().getConnectivityManager().getActiveNetworkInfo();
			if (activeNetwork != null) {
				// The type name is lower-cased, so for example "WIFI" becomes "wifi".
				JsonUtils.safePut(jsonObject, "active-interface", activeNetwork.getTypeName().toLowerCase());
			}
		}
	}

	public void fetchBluetoothInterfaceInfo() {
		// Needs both the BLUETOOTH permission and a non-null default adapter; otherwise there is
		// no "bluetooth" key and only a log line.
		if (manifestProvider.hasPermission(Manifest.permission.BLUETOOTH) && bluetoothAdapter != null) {
			BluetoothNetworkingCondition bluetoothConditionWatcher = new BluetoothNetworkingCondition();
			bluetoothConditionWatcher.acquire();
			JsonUtils.safePut(interfacesJson, "bluetooth", bluetoothConditionWatcher.toJson());
		} else {
			LibLog.log("Permission denied for reading Bluetooth (BLUETOOTH)");
		}
	}

	public void fetchWifiInterfaceInfo() {
		if (manifestProvider.hasPermission(Manifest.permission.ACCESS_WIFI_STATE)
				&& manifestProvider.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
			// Only toJson is called here, so the wifi entry holds whatever the injected
			// WifiNetworkingCondition gathered at construction or at its last acquire.
			JsonUtils.safePut(interfacesJson, "wifi", DaggerInjector.get().getWifiNetworkCondition().toJson());
		} else {
			LibLog.log("Permission denied for reading network state (ACCESS_WIFI_STATE)");
		}
	}

	@Override
	public JSONObject toJson() {
		return jsonObject;
	}

}
