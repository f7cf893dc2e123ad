package com.gallavex.mobile.subwayapp03.utils.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import java.util.Calendar;
import java.util.Map;

import scheduler.LocalNotificationScheduler;

/**
 * AlarmBootReceiver receiver listens to the boot up of the system, it starts the alarm manger again from resuming those alarm from the preference.
 * This will ensure that the timers are still running even if the system is restarted.
 */

public class AlarmBootReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction can be null, which would throw here. Only boot completion triggers the
        // rescheduling.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            // The stored map of key to trigger time is the source of truth. Every entry is
            // scheduled again because alarms do not survive a reboot.
            Map<String, Calendar> calendarMap = SubwayApplication.getServices().getStorage().getLocalNotificationTimeMapping();
            Log.i("ALARM_NOTIFICATION", "Time map size (after reboot) : " + calendarMap.size());
            for (Map.Entry<String, Calendar> entry : calendarMap.entrySet()) {
                LocalNotificationScheduler.scheduleNotification(context, entry.getValue(), entry.getKey(), true);
            }
        }
    }
}
