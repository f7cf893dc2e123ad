package com.norvavo.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.util.Utils;

/**
 * One status bar notification of the SDK. Its buttons send broadcasts back to this receiver, which
 * is registered while the notification is shown.
 */
public abstract class BaseNotification extends BroadcastReceiver {
    public static final String CHANNEL_ID = "com.norvavo.android.notification.SDK";

    Context context;
    AppInfo appInfo;

    boolean registered = false;
    boolean shown = false;

    public BaseNotification() {
        // Passed as a BaseNotification, so only the base fields are set here; a factory sets the
        // subclass fields afterwards.
        DaggerInjector.get().inject(this);
    }

    /**
     * The id this notification is posted under; each kind has its own.
     */
    public abstract int getNotificationId();

    /**
     * The broadcast actions its buttons send; none by default.
     */
    public String[] getActions() {
        return new String[0];
    }

    /**
     * Fills in what this kind shows; the builder already has the icon and the app name as title.
     */
    public abstract Notification build(Notification.Builder builder);

    public void show() {
        registerIfNeeded();
        getNotificationManager().notify(getNotificationId(), build(newBuilder()));
        shown = true;
    }

    public void cancel() {
        getNotificationManager().cancel(getNotificationId());
        shown = false;
        if (registered) {
            Utils.unregisterReceiverSafely(context, this);
            registered = false;
        }
    }

    public boolean isShown() {
        return shown;
    }

    public void registerIfNeeded() {
        if (registered || getActions().length == 0) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : getActions()) {
            filter.addAction(action);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    /**
     * A broadcast of the action to this app only, for a notification button.
     */
    public PendingIntent getBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, getNotificationId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public Notification.Builder newBuilder() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, appInfo.getName(),
                    NotificationManager.IMPORTANCE_LOW);
            getNotificationManager().createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder
                .setSmallIcon(Utils.getApplicationIconId(context))
                .setContentTitle(appInfo.getName());
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
