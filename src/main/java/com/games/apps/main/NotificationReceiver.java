/*
 * Shows local game notifications and schedules their repeats. register adds a receiver for two
 * actions named after the package and app id, and skips a repeat call with the same application
 * context and id. onReceive splits the "notifykey" extra into fields and posts the notification
 * through show. When the repeat field is "1", it sets an exact alarm that resends the same
 * broadcast and stores that time in the notification prefs under the id.
 */
package com.games.apps.main;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class NotificationReceiver extends BroadcastReceiver {
	private static final String CHANNEL_ID = "game_notifications";
	private static Context registeredOn;
	private static String registeredId;

	// / <summary>
	// / Registers the receiver for both notification actions of this app id; only this app (its alarms) holds the permission to send them
	// / <summary>
	public static void register(Context context, String appId) {
		// The application context outlives the calling service and is the same object on every
		// call, so the repeat check can compare it.
		context = context.getApplicationContext();
		if (context == registeredOn && appId.equals(registeredId))
			return;
		IntentFilter filter = new IntentFilter(context.getPackageName() + "_NOTIFYME_GAME_" + appId);
		filter.addAction(context.getPackageName() + "_NOTIFYME_GAME_1" + appId);
		context.registerReceiver(new NotificationReceiver(), filter, context.getPackageName() + ".permission.NOTIFY", null);
		registeredOn = context;
		registeredId = appId;
		Utility.logRC("notification receiver registered for " + appId);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String value = intent.getStringExtra("notifykey");
			// id, title, msg, snd, lgt, vib, dls, skey, then the fields of the form
			String[] f = value.split("=\\?\\?=", -1);
			// The -1 limit on the split keeps empty trailing fields, so the field count that picks
			// the layout below is not shortened.
			int id = Integer.parseInt(f[0]);
			long interval;
			String repeat;
			// Past lifeTime, in epoch milliseconds, neither a notification nor a new alarm
			// follows. Example: start_time 1000 and time 61000 give a 60000 ms interval; in the
			// other layout a time of 3600 seconds gives 3600000 ms.
			if (f.length == 12) {
				// start_time, time, lifeTime, repeat
				if (System.currentTimeMillis() > Long.parseLong(f[10]))
					return;
				interval = Long.parseLong(f[9]) - Long.parseLong(f[8]);
				repeat = f[11];
			} else {
				// time, repeat (and lkey, uid, rem_time, times)
				interval = Long.parseLong(f[8]) * 1000;
				repeat = f[9];
			}
			show(context, id, f[1], f[2], Boolean.parseBoolean(f[3]), Boolean.parseBoolean(f[4]), Boolean.parseBoolean(f[5]), Boolean.parseBoolean(f[6]), f[7]);
			if (repeat.equals("1")) {
				long next = System.currentTimeMillis() + interval;
				// Request code id * 7 (35 for id 5) with the same action; FLAG_UPDATE_CURRENT
				// refreshes a matching pending intent instead of adding another.
				PendingIntent alarmIntent = PendingIntent.getBroadcast(context, id * 7, new Intent(intent.getAction()).putExtra("notifykey", value), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, next, alarmIntent);
				// The next firing time in epoch milliseconds, keyed by the id as text.
				AppStatic.setAppNotificationDataToPrefs(context, String.valueOf(id), String.valueOf(next));
			}
		} catch (Exception ex) {
			// A missing extra, too few fields or a non-number is logged and drops this
			// notification and its repeat.
			Utility.logEC("NotificationReceiver :" + ex.getLocalizedMessage());
		}
	}

	@SuppressLint("NewApi")
	private void show(Context context, int id, String title, String msg, boolean snd, boolean lgt, boolean vib, boolean dls, String skey) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The copied sound goes through the app's FileProvider, as the system refuses a file:// sound
		Uri sound = null;
		if (snd && !dls) {
			// The copied file is "not_" + id + skey in the app's files directory, so id 5 with
			// skey "a" reads files/not_5a.
			sound = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(context.getFilesDir(), "not_" + id + skey));
			// System UI plays the sound, so it gets read access to the content URI.
			context.grantUriPermission("com.android.systemui", sound, Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// A channel's sound is set when it is made: each copied sound has a channel of its own
			NotificationChannel channel = new NotificationChannel(sound == null ? CHANNEL_ID : CHANNEL_ID + "_" + id + skey, "Game", NotificationManager.IMPORTANCE_DEFAULT);
			if (sound != null)
				channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
			// With id 5 and skey "a" this makes channel game_notifications_5a; without a copied
			// sound every notification shares game_notifications.
			manager.createNotificationChannel(channel);
			builder = new Notification.Builder(context, channel.getId());
		} else {
			builder = new Notification.Builder(context);
		}
		int defaults = 0;
		// dls picks the system default sound; otherwise the copied sound found above is used.
		if (snd && dls)
			defaults |= Notification.DEFAULT_SOUND;
		else if (snd)
			builder.setSound(sound);
		if (lgt)
			defaults |= Notification.DEFAULT_LIGHTS;
		if (vib)
			defaults |= Notification.DEFAULT_VIBRATE;
		// Tapping opens MainPanelActivity and dismisses the notification; request code id keeps
		// each notification's intent apart.
		PendingIntent open = PendingIntent.getActivity(context, id, new Intent(context, MainPanelActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(AppStatic.getIdentifier(context, "small", "drawable")).setContentTitle(title).setContentText(msg).setDefaults(defaults).setContentIntent(open).setAutoCancel(true);
		// A later notification with the same id replaces this one.
		manager.notify(id, builder.build());
	}
}
