package scheduler;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.utils.notification.AlarmReceiver;
import com.gallavex.mobile.subwayapp03.utils.notification.AlarmRefreshReceiver;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Local pickup reminders. A reminder is an alarm that fires AlarmReceiver at the given time with
 * the cart id; the pending reminders are kept in storage (cart id to time), which AlarmReceiver
 * reads before it posts the notification and AlarmBootReceiver reads to set them again after a
 * reboot. Screens that show an order refresh through AlarmRefreshReceiver, set for the next
 * pending reminder.
 */
public final class LocalNotificationScheduler {

    private LocalNotificationScheduler() {
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Sets the reminder for the cart at the calendar's time. When it is set again after a reboot
     * (rescheduled), the stored entry already exists and is left as it is.
     */
    public static void scheduleNotification(Context context, Calendar calendar, String cartId, boolean rescheduled) {
        if (!rescheduled) {
            Storage storage = SubwayApplication.getServices().getStorage();
            Map<String, Calendar> mapping = storage.getLocalNotificationTimeMapping();
            mapping = mapping == null ? new HashMap<>() : new HashMap<>(mapping);
            mapping.put(cartId, calendar);
            storage.setLocalNotificationTimeMapping(mapping);
        }
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("cartIdToView", cartId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cartId.hashCode(), intent, pendingIntentFlags());
        getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Sets the screen refresh for the earliest pending reminder; with none pending, a refresh set
     * earlier is cancelled.
     */
    public static void refresh(Context context) {
        Map<String, Calendar> mapping = SubwayApplication.getServices().getStorage().getLocalNotificationTimeMapping();
        Calendar next = null;
        if (mapping != null) {
            for (Calendar calendar : mapping.values()) {
                if (next == null || calendar.before(next)) {
                    next = calendar;
                }
            }
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmRefreshReceiver.class), pendingIntentFlags());
        if (next == null) {
            getAlarmManager(context).cancel(pendingIntent);
        } else {
            getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), pendingIntent);
        }
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static int pendingIntentFlags() {
        // From API 31 a PendingIntent must say whether it is mutable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
