/*
 * Turns incoming push messages into one notification. Only messages with a non-empty title and
 * body are shown, and the data payload can set the channel name, a link and a no_sound flag. A tap
 * opens the link when it is a store or web address, otherwise the splash screen. Any error while
 * building or posting is swallowed.
 */
package com.rendazo.photocollage.collage.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rendazo.photocollage.collage.R;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public final void onMessageReceived(RemoteMessage message) {
		try {
			RemoteMessage.Notification data = message.getNotification();
			if (data != null && !TextUtils.isEmpty(data.getTitle()) && !TextUtils.isEmpty(data.getBody())) {
				String channelName = "PhotoCollage";
				String link = null;
				boolean noSound = false;
				Map<String, String> data2 = message.getData();
				if (data2 != null && !data2.isEmpty()) {
					if (!TextUtils.isEmpty(data2.get("channel_name"))) {
						channelName = data2.get("channel_name");
					}
					link = data2.get("link");
					// parseBoolean is true only for the text "true" in any letter case, so a
					// missing or different value leaves sound on.
					noSound = Boolean.parseBoolean(data2.get("no_sound"));
				}
				String notificationTitle = data.getTitle();
				String notificationText = data.getBody();
				NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				if (notificationManager == null) return;
				Intent notificationIntent;
				if (!TextUtils.isEmpty(link)
						&& (link.startsWith("market://") || link.startsWith("http://") || link.startsWith("https://"))) {
					notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
				} else {
					notificationIntent = new Intent(this, SplashActivity.class);
				}
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				String notificationChannelId = getString(R.string.default_notification_channel_id);
				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, notificationChannelId)
						.setSmallIcon(R.mipmap.ic_launcher)
						.setContentTitle(notificationTitle)
						.setContentText(notificationText)
						.setAutoCancel(true)
						.setOngoing(true)
						.setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT))
						.setStyle(new NotificationCompat.BigTextStyle()
								.bigText(notificationText));

				Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				if (!noSound) {
					notificationBuilder.setSound(defaultSoundUri);
				}
				// From Android 8.0 on, a notification needs a channel. The channel is created only
				// when missing, so the name from the message that created it stays even if later
				// messages send a different channel_name.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notificationChannelId);
					if (notificationChannel == null) {
						int importance = NotificationManager.IMPORTANCE_DEFAULT;
						notificationChannel = new NotificationChannel(notificationChannelId, channelName, importance);
						notificationChannel.setShowBadge(true);
						notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
						notificationManager.createNotificationChannel(notificationChannel);
					}
				}
				// With the fixed id 1001, each new message replaces the previous notification
				// instead of adding another.
				notificationManager.notify(1001, notificationBuilder.build());
			}
		} catch (Throwable e) {
		}
	}
}
