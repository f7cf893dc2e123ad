/*
 * Turns connectivity and Bluetooth adapter broadcasts into "networking" condition JSON and hands
 * it to the injected client under the NETWORK filter. Call hook to register the single shared
 * receiver for seven actions, and unhook to release it. Only connectivity changes and Bluetooth
 * adapter state changes build a condition. RSSI changes are ignored explicitly, and the ACL and
 * bond-state actions reach onReceive but match no branch, so nothing is produced for them.
 */
package com.norvavo.android.conditions.network;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.norvavo.android.conditions.bluetooth.BluetoothNetworkingCondition;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.util.Utils;

import org.json.JSONObject;

public class NetworkConditionWatcher {
    private static final String TAG = NetworkConditionWatcher.class.getSimpleName();

    Context context;

    public NetworkConditionWatcher(Context context) {
        this.context = context;
    }

    public void hook() {
        // Each action gets its own filter, but every call passes the same receiver object, so
        // onReceive must tell the actions apart by name.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkBroadcastReceiver, intentFilter);

        intentFilter = new IntentFilter(WifiManager.RSSI_CHANGED_ACTION);
        context.registerReceiver(networkBroadcastReceiver, intentFilter);

        intentFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        context.registerReceiver(networkBroadcastReceiver, intentFilter);

        intentFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        context.registerReceiver(networkBroadcastReceiver, intentFilter);

        intentFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(networkBroadcastReceiver, intentFilter);

        intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(networkBroadcastReceiver, intentFilter);

        intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(networkBroadcastReceiver, intentFilter);

    }

    public void unhook() {
        // Only the one shared receiver is passed, the same object registered for all seven actions
        // in hook.
        Utils.unregisterReceiverSafely(context, networkBroadcastReceiver);
    }

    private final BroadcastReceiver networkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            JSONObject condition;

            // A connectivity change always produces a condition, either a "none" marker or a full
            // snapshot, and it is published by the putCondition call at the end of this branch.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                condition = new JSONObject();

                // A missing extra reads as false, so broadcasts without it take the full-snapshot
                // path.
                final boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                if (noConnectivity) {
                    LibLog.log(TAG, "Detected no connectivity.");
                    JSONObject interfaceJSON = new JSONObject();
                    // With no connectivity the payload is just {"networking": {"active-interface":
                    // "none"}}, with no interfaces object.
                    JsonUtils.safePut(interfaceJSON, "active-interface", "none");
                    JsonUtils.safePut(condition, "networking", interfaceJSON);
                } else {
                    // acquire gathers wifi, Bluetooth and active-interface data at this moment and
                    // does not rely on the broadcast's extras.
                    final NetworkingCondition networkingCondition = new NetworkingCondition();
                    networkingCondition.acquire();
                    JsonUtils.safePut(condition, "networking", networkingCondition.toJson());

                    final NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    // The client is told about a new connection only when the broadcast's own
                    // NetworkInfo reports connected, and a null extra skips the notice.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        Runnable task2 = new Runnable() {
                            @Override
                            public void run() {
                                DaggerInjector.get().getClient().onNetworkConnection();
                            }
                        };
                        // The notice goes to the SDK executor rather than being called inline on
                        // the receiver thread.
                        DaggerInjector.get().getSdkExecutor().execute(task2);
                    }
                }

                // Reached from both the no-connectivity and the snapshot paths, so each
                // connectivity broadcast publishes exactly one condition.
                DaggerInjector.get().getClient().putCondition(condition, BootstrapConfiguration.Filter.NETWORK);
            } else if (action.equals(WifiManager.RSSI_CHANGED_ACTION)) {
                // Signal strength changes are ignored.
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // An adapter state change publishes only networking.interfaces.bluetooth, with no
                // wifi entry and no active-interface key.
                BluetoothNetworkingCondition bluetoothConditionWatcher = new BluetoothNetworkingCondition();
                bluetoothConditionWatcher.acquire();

                condition = new JSONObject();
                JSONObject interfaces = new JSONObject();
                JsonUtils.safePut(interfaces, "bluetooth", bluetoothConditionWatcher.toJson());
                JSONObject networkingJSON = new JSONObject();
                JsonUtils.safePut(networkingJSON, "interfaces", interfaces);
                JsonUtils.safePut(condition, "networking", networkingJSON);

                DaggerInjector.get().getClient().putCondition(condition, BootstrapConfiguration.Filter.NETWORK);
            }
        }
    };

}
