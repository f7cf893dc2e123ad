/*
 * Reports the arrival of a Firebase messaging broadcast to Adobe Campaign Classic, forwarding only
 * its message and delivery identifiers.
 */
package com.gallavex.mobile.subwayapp03.model.platform.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adobe.marketing.mobile.CampaignClassic;

import java.util.HashMap;
import java.util.Map;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.google.firebase.MESSAGING_EVENT")) {
            String mId = intent.getStringExtra(SubwayFirebaseMessagingService.MESSAGE_ID_KEY);
            String dId = intent.getStringExtra(SubwayFirebaseMessagingService.DELIVERY_ID_KEY);
            // Absent extras come back as null and are stored as null values, so the tracking map
            // always carries both keys.
            Map<String, String> messageMap = new HashMap<>();
            messageMap.put(SubwayFirebaseMessagingService.MESSAGE_ID_KEY, mId);
            messageMap.put(SubwayFirebaseMessagingService.DELIVERY_ID_KEY, dId);
            CampaignClassic.trackNotificationReceive(messageMap);
        }
    }
}
