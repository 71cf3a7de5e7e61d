/*
 * Started service that registers the notification receiver for the stored app id and then runs in
 * the foreground under an ongoing notification, keeping the process and its receiver alive;
 * START_STICKY asks the system to restart it after it is killed.
 */
package com.games.apps.main;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

// / <summary>
// / Keeps the notification receiver registered in the foreground while the game is in the background
// / <summary>
public class FGService extends Service {
	private static final String CHANNEL_ID = "game_service";

	@SuppressLint("NewApi")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Game_MainService.registerNotifications(this);
		Notification.Builder builder;
		// From API 26 a notification needs a channel; creating one that already exists leaves it
		// unchanged.
		if (Build.VERSION.SDK_INT >= 26) {
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Game", NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(AppStatic.getIdentifier(this, "small", "drawable")).setContentTitle(getString(AppStatic.getIdentifier(this, "app_name", "string"))).setOngoing(true);
		// Foreground notification id 1, titled with the app_name string.
		startForeground(1, builder.build());
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Not bindable; it runs only when started.
		return null;
	}
}
