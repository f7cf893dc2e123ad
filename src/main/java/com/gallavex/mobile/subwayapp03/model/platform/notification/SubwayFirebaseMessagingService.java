/*
 * Receives Firebase Cloud Messaging data, turns it into a system notification that opens
 * SplashActivity, and reports receipt to Adobe Campaign Classic. onMessageReceived reads the
 * payload keys, generateNotification optionally loads an image with Glide from the main thread,
 * and displayPushNotification builds the notification and its launch intent. On creation the
 * service injects its PushPlatform through the nested ServiceComponent, which onNewToken needs to
 * re-register the device when the token changes. The key constants are shared with
 * NotificationReceiver and also serve as extra names on the launch intent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.notification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.adobe.marketing.mobile.CampaignClassic;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;

import app.util.StringUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import logging.Logger;

/**
 * Custom messaging service listener that processes Firebase Cloud Messages.
 */
public class SubwayFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TITLE_KEY = "title";
    public static final String DESCRIPTION_KEY = "description";
    public static final String MSG_ID_KEY = "_msg";
    public static final String MESSAGE_KEY = "_msg";
    public static final String MESSAGE_ID_KEY = "_mId";
    public static final String DELIVERY_ID_KEY = "_dId";
    public static final String PUSH_IMAGE_URL = "mediaURL";
    public static final String CTA_URL_KEY = "ctaURL";
    public static final String ORDER_ID_KEY = "orderID";
    public static final String ORDER_STATUS_KEY = "orderStatus";
    public static final String CART_ID_KEY = "cartId";
    public static final String INTENT_FOR_PUSH_NOTIFICATION = "_intent_for_push_notification";
    public static final String BRANCH_KEY = "branch";
    /**
     * Used both by the notification builders and by the channel created on Android O and later, so
     * the two uses must stay equal for notifications to land in that channel.
     */
    public static final String CHANNEL_ID = "fcm_default_channel";
    public static final String NOTIFICATION = "Notifications";
    public static final String DEEPLINK_KEY = "Deeplink";
    /**
     * Set by injection in onCreate; onNewToken dereferences it, so injection must happen before
     * any token callback.
     */
    PushPlatform pushPlatform;
    String tag = "notifications";

    /**
     * Display the default message on the Notification bar
     */

    public void displayPushNotification(Context context, Bitmap bitmap, String ctaURL, String message, String dId, String mId, String orderID, String title, String description, String deeplink) {
        // The payload values travel as extras, but orderID is stored under CART_ID_KEY and
        // deeplink under BRANCH_KEY, so readers of the intent must use those names.
        Intent intent = new Intent(context, SplashActivity.class);
        int flags;
        intent.putExtra(DELIVERY_ID_KEY, dId);
        intent.putExtra(MESSAGE_ID_KEY, mId);
        intent.putExtra(INTENT_FOR_PUSH_NOTIFICATION, true);
        intent.putExtra(CTA_URL_KEY, ctaURL);
        intent.putExtra(CART_ID_KEY, orderID);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(DESCRIPTION_KEY, description);
        intent.putExtra(BRANCH_KEY, deeplink);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A random request code keeps each PendingIntent distinct; the platform matches pending
        // intents by request code and intent but not by extras, so a repeated code could return an
        // earlier notification's extras.
        SecureRandom random = new SecureRandom();
        int secureInt = random.nextInt();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE;
        } else {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, secureInt, intent, flags);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder;

        // With an image, the bitmap serves as both large icon and expanded picture, and the large
        // icon is hidden when expanded; without one, the expanded view shows the message text
        // instead.
        if (bitmap != null) {
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_subwaygift_3)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setLargeIcon(bitmap)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null))
                    .setContentIntent(pendingIntent);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_subwaygift_3)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentIntent(pendingIntent);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // Channels exist only on Android O and later; creating one whose id already exists does
        // not add a duplicate, so this can run on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    NOTIFICATION,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // A fixed id means each new notification replaces the one shown before instead of stacking
        // beside it.
        int notifyId = 0;

        try {
            // A failure while posting is logged and that notification is dropped.
            notificationManager.notify(notifyId, notificationBuilder.build());
        } catch (Exception e) {
            Logger.error("Error: %s", e.getMessage());
        }
    }


    /**
     * Method to generate notification
     */
    public void generateNotification(final Context context, final String message, final String ctaURL, final String imageUrl, final String dId, final String mId, final String title, final String description, final String orderId, final String deeplink) {

        // Work is posted to the main looper, so generateNotification returns at once and the
        // notification appears later; Glide.with(context) is therefore called from the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @SuppressLint("CheckResult")
            @Override
            public void run() {

                // With an image URL, the notification is shown only when Glide reports back, from
                // the success or the failure callback, so the image download delays its
                // appearance.
                if (!StringUtils.isNullOrEmpty(imageUrl)) {

                    com.bumptech.glide.Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {


                                    displayPushNotification(context, resource, ctaURL, message, dId, mId, orderId, title, description, deeplink);
                                    // Returning false leaves Glide's normal handling of the result
                                    // in place; the notification has already been built from the
                                    // bitmap here.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // A failed image load still shows the notification, only
                                    // without a picture.
                                    displayPushNotification(context, null, ctaURL, message, dId, mId, orderId, title, description, deeplink);
                                    return false;
                                }
                            }).submit();
                } else {
                    displayPushNotification(context, null, ctaURL, message, dId, mId, orderId, title, description, deeplink);
                }
            }
        });


    }

    /***
     * Creating dagger component on service creation
     */
    @Override
    public void onCreate() {
        // Injection runs first so pushPlatform is set before the service handles any token or
        // message.
        SubwayFirebaseMessagingService.ServiceComponent.Initializer.initialize(this);
        super.onCreate();
    }

    /**
     * Method to get all the data in the message
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        String mId, ctaURL, mediaURL, messageBody, deliveryID;
        // Each of these values is null when its key is missing from the data payload.
        String title = message.getData().get(TITLE_KEY);
        String description = message.getData().get(DESCRIPTION_KEY);
        messageBody = message.getData().get(MESSAGE_KEY);
        mId = message.getData().get(MESSAGE_ID_KEY);
        deliveryID = message.getData().get(DELIVERY_ID_KEY);
        ctaURL = message.getData().get(CTA_URL_KEY);
        mediaURL = message.getData().get(PUSH_IMAGE_URL);
        String orderID = message.getData().get(ORDER_ID_KEY);
        String orderStatus = message.getData().get(ORDER_STATUS_KEY);
        String deeplink = message.getData().get(DEEPLINK_KEY);

        // When the message also carries a notification part, its title and body replace the data
        // values, and that body is later passed as the description.
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            messageBody = message.getNotification().getBody();
        }
        // A message with no data entries shows nothing here, yet its receipt is still tracked
        // below.
        if (message.getData().size() > 0) {
            // the message body is shown as the notification text
            generateNotification(this, message.getData().get(MESSAGE_KEY), ctaURL, mediaURL, deliveryID, mId, title, messageBody, orderID, deeplink);
        }

       // Tracking runs for every message, whether or not a notification was shown; missing ids are
       // passed on as null values.
       Map<String, String> messageMap = new HashMap<>();
        messageMap.put(MESSAGE_ID_KEY, mId);
        messageMap.put(DELIVERY_ID_KEY, deliveryID);
        CampaignClassic.trackNotificationReceive(messageMap);

    }

    /**
     * When FCM token is refreshed
     */
    @Override
    public void onNewToken(String registrationId) {
        super.onNewToken(registrationId);
        // Uses the injected pushPlatform, which re-registers only when a session with a profile
        // exists, so a token change while signed out is not sent.
        pushPlatform.registerDevice(registrationId);
    }

    /**
     * Dagger component to support injection for Push services
     */
    @ServiceScope
    public interface ServiceComponent {
        SubwayFirebaseMessagingService inject(SubwayFirebaseMessagingService service);

        class ServiceModule {
        }

        class Initializer {
            /**
             * Builds a fresh component from the application's global services and injects the
             * service; onCreate discards the returned component.
             */
            public static ServiceComponent initialize(SubwayFirebaseMessagingService service) {
                ServiceComponent serviceComponent = DaggerSubwayFirebaseMessagingService_ServiceComponent.builder()
                        .globalComponent(SubwayApplication.getServices())
                        .build();
                serviceComponent.inject(service);
                return serviceComponent;

            }
        }
    }

    public @interface ServiceScope {
    }
}
