/*
 * Relays any broadcast it receives as an in-process local broadcast with the action
 * "custom-action-local-broadcast" and no extras. Only receivers registered with the local
 * broadcast manager for that action get it.
 */
package com.gallavex.mobile.subwayapp03.utils.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AlarmRefreshReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent destIntent=new Intent("custom-action-local-broadcast");
        LocalBroadcastManager localBroadcastManager=LocalBroadcastManager.getInstance(context);
        localBroadcastManager.sendBroadcast(destIntent);
    }
}
