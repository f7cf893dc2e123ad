/*
 * Shows an order notification when a scheduled alarm fires. The cart id from the alarm intent is
 * looked up in the stored map of pending notification times, which the boot receiver also reads to
 * reschedule alarms. If the id is there and the stored configuration has notification text, a
 * notification opening the order detail screen is posted under an id derived from the cart id. An
 * error variant replaces it when the payment status matches a failed, voided or cancelled key.
 * Afterwards the cart id is removed from the stored map in every case.
 */
package com.gallavex.mobile.subwayapp03.utils.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;

import java.util.Calendar;
import java.util.Map;

import scheduler.LocalNotificationScheduler;

/**
 * AlarmReceiver displays the notification after the specific time of exp
 */

public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * [METHOD_NAME]: onReceive [DESCRIPTION]: This method is triggered at the exp completing and creates notification to be displayed on status bar
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		String cartId = intent.getStringExtra("cartIdToView");
		// Stays empty when the alarm carries no status, which selects the normal notification
		// below.
		String paymentStatus = "";
		if (intent.hasExtra("isFromCheckout")) {
			paymentStatus = intent.getStringExtra("isFromCheckout");
		}
		Intent notifyIntent = new Intent(context, CurrentOrderDetailActivity.class);
		// direct to order detail page
		notifyIntent.putExtra("cartIdToView", cartId);
		// The detail screen is told that it is not being opened from checkout.
		notifyIntent.putExtra("isCheckout", false);
		// clear activities above an existing order detail screen
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// get the map of next notification timeMapping
		Map<String, Calendar> localNotificationTimeMapping = SubwayApplication.getServices().getStorage().getLocalNotificationTimeMapping();
		// A cart id with no stored time shows nothing and falls through to the cleanup at the end.
		if (localNotificationTimeMapping!= null && localNotificationTimeMapping.containsKey(cartId)) {
			// show notification only if cartID is found
			PendingIntent pendingIntent = null;
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
				// Android 12 and later require the mutability to be stated explicitly. The cart id
				// hash serves as the request code, so each cart gets its own pending intent, and
				// as the notification id, so a later notification for the same cart replaces the
				// earlier one.
				pendingIntent = PendingIntent.getActivity(context, cartId.hashCode(), notifyIntent, PendingIntent.FLAG_MUTABLE);
			} else {
				// Before Android 12, an existing pending intent for the same cart has its extras
				// replaced by this intent's.
				pendingIntent = PendingIntent.getActivity(context, cartId.hashCode(), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			}
			// The whole display step is skipped when any level of the configuration or its
			// notification text is missing, since createNotification dereferences each of these
			// levels.
			if(SubwayApplication.getServices().getStorage().getCurbsideConfig() != null && SubwayApplication.getServices().getStorage().getCurbsideConfig().getCurbsideConfiguration() != null && SubwayApplication.getServices().getStorage().getCurbsideConfig().getCurbsideConfiguration().getLocalNotificationText() !=null) {
				// This first post uses the normal text. The later posts reuse the same id, so they
				// replace it rather than adding a second notification.
				Notification notification = createNotification(context, pendingIntent).build();
				LocalNotificationScheduler.getNotificationManager(context).notify(cartId.hashCode(), notification);

				// remove and update the notification map
				localNotificationTimeMapping.remove(cartId);
				// The updated map is written back at once, so the fired cart no longer counts as
				// pending.
				SubwayApplication.getServices().getStorage().setLocalNotificationTimeMapping(localNotificationTimeMapping);
				// A status matching any of the three resource keys, ignoring case, swaps in the
				// error text. For example, a status equal to the failed key in a different letter
				// case still takes this branch.
				if(!TextUtils.isEmpty(paymentStatus) && (paymentStatus.equalsIgnoreCase(context.getString(R.string.key_status_failed)) || paymentStatus.equalsIgnoreCase(context.getString(R.string.key_status_voided)) || paymentStatus.equalsIgnoreCase(context.getString(R.string.key_status_cancelled)) )){
					LocalNotificationScheduler.getNotificationManager(context).notify(cartId.hashCode(), createErrorNotification(context, pendingIntent).build());
				} else if(SubwayApplication.getServices().getStorage().getCurbsideConfig()!= null && SubwayApplication.getServices().getStorage().getCurbsideConfig().getCurbsideConfiguration() != null &&
						SubwayApplication.getServices().getStorage().getCurbsideConfig().getCurbsideConfiguration().getLocalNotificationText() !=null) {
					// With no error status, the normal notification is posted again under the same
					// id and replaces the one above.
					LocalNotificationScheduler.getNotificationManager(context).notify(cartId.hashCode(), createNotification(context, pendingIntent).build());
				}
			}
		}
		// The map is read fresh from storage, so the cart id is removed even when no notification
		// was shown, for example when the configuration text was missing.
		Map<String, Calendar> localNotificationTimeMapping1 = SubwayApplication.getServices().getStorage().getLocalNotificationTimeMapping();
		localNotificationTimeMapping1.remove(cartId);
		SubwayApplication.getServices().getStorage().setLocalNotificationTimeMapping(localNotificationTimeMapping1);
	}

	/**
	 * [METHOD_NAME]: createNotification [DESCRIPTION]: This method sets the title, message and Icon for notification and returns builder instance
	 * @return builder
	 */
	public NotificationCompat.Builder createNotification(Context context, PendingIntent pendingIntent){
		// Dereferences the whole configuration chain, which onReceive checks before calling.
		CurbsideConfigurationModel.LocalNotificationText localNotification =
				SubwayApplication.getServices().getStorage().getCurbsideConfig().getCurbsideConfiguration().getLocalNotificationText();
		// Channels exist only from Android 8. Creating one again with the same id keeps the user's
		// existing channel settings, so doing it for every notification does not reset them.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("subway_channel_id", "Order Notifications", NotificationManager.IMPORTANCE_DEFAULT);
			channel.setDescription("Order Notifications");
			channel.enableLights(true);
			channel.setLightColor(Color.RED);
			channel.setVibrationPattern(new long[]{0, 200});
			channel.enableVibration(true);
			LocalNotificationScheduler.getNotificationManager(context).createNotificationChannel(channel);
		}
		// Before Android 8 the compat builder ignores the channel id.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "subway_channel_id");

		// The big text style shows the full body when the notification is expanded, while the
		// content text is the collapsed line. setDefaults(-1) turns on every default (sound,
		// vibration and lights), and auto-cancel dismisses the notification once it is tapped.
		builder.setContentTitle(localNotification.getHeader())
				.setStyle(new NotificationCompat.BigTextStyle().bigText(localNotification.getBody()))
				.setContentText(localNotification.getBody())
				.setPriority(NotificationCompat.PRIORITY_MAX) // deprecated in API 26 but still used below 26
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.setDefaults(-1)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher));
		return builder;
	}
	public NotificationCompat.Builder createErrorNotification(Context context, PendingIntent pendingIntent){
		// Built like the normal notification, but titled and worded from the configuration's error
		// text.
		CurbsideConfigurationModel.LocalNotificationErrorText errorText =
				SubwayApplication.getServices().getStorage().getCurbsideConfig().getCurbsideConfiguration().getLocalNotificationErrorText();
		// Creates the same channel as createNotification, so both kinds of notification share one
		// channel and its settings.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel("subway_channel_id", "Order Notifications", NotificationManager.IMPORTANCE_DEFAULT);
			channel.setDescription("Order Notifications");
			channel.enableLights(true);
			channel.setLightColor(Color.RED);
			channel.setVibrationPattern(new long[]{0, 200});
			channel.enableVibration(true);
			LocalNotificationScheduler.getNotificationManager(context).createNotificationChannel(channel);
		}
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "subway_channel_id");

		builder.setContentTitle(errorText.getHeader())
				.setStyle(new NotificationCompat.BigTextStyle().bigText(errorText.getBody()))
				.setContentText(errorText.getBody())
				.setPriority(NotificationCompat.PRIORITY_MAX) // deprecated in API 26 but still used below 26
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.setDefaults(-1)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher));
		return builder;
	}
}
