/*
 * Sticky started service whose only work is registering the notification receiver;
 * registerNotifications is shared with FGService.
 */
package com.games.apps.main;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

// / <summary>
// / Keeps the notification receiver registered after the game is closed
// / <summary>
public class Game_MainService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		registerNotifications(this);
		return START_STICKY;
	}

	static void registerNotifications(Context context) {
		String appId = AppStatic.getAppDataFromPrefs(context, AppStatic.KEY_APPID);
		// "NA" means no app id was ever stored, so nothing is registered.
		if (!appId.equals("NA"))
			NotificationReceiver.register(context, appId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
