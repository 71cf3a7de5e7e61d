/*
 * Holds process-wide settings shared by the ad, notification and service classes, plus helpers
 * over two private SharedPreferences files and a by-name resource lookup. App-data reads default
 * to "NA" and notification reads to an empty string, so callers detect a missing key by those
 * values. Every write and delete commits synchronously before returning.
 */
package com.games.apps.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;

public class AppStatic {
	private static final String PREFS = "AppDataPrefs";
	private static final String NOTIFICATION_PREFS = "AppNotificationPrefs";

	public static final String _isAppInForground = "isAppInForground";
	public static final String KEY_VB = "key_vb";
	public static final String KEY_APPID = "key_appid";
	public static final String PARAM_ADID = "param_adid";
	public static final String PARAM_GP = "param_gp";
	public static final String NOTIF_IDS = "notif_ids";
	public static final String NOTIF_IDS_1 = "notif_ids_1";
	public static final String NOTIFICATION_REPEAT = "notification_repeat_";

	/**
	 * Ad_Manager shows banners only while this is "1".
	 */
	public static String visibility = "0";
	public static String bg = "0";
	public static boolean appForeground = false;
	public static String _APP_ID = "";
	public static String _ADID = "";
	public static String gp = "";
	// 0: top, 1: bottom
	public static int AD_ALIGN = 1;
	/**
	 * Horizontal part only; Ad_Manager ORs it with TOP or BOTTOM.
	 */
	public static int GRAVITY = Gravity.CENTER_HORIZONTAL;
	public static boolean hide = false;
	/**
	 * True only after the self interstitial page finishes loading; cleared when it is closed or
	 * reloaded.
	 */
	public static boolean isInterstitalLoad = false;

	public static void setAppDataToPrefs(Context context, String key, String value) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static String getAppDataFromPrefs(Context context, String key) {
		// Game_MainService treats "NA" as no app id stored.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "NA");
	}

	public static void deleteAppDataToPrefs(Context context, String key) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(key).commit();
	}

	public static void setAppNotificationDataToPrefs(Context context, String key, String value) {
		context.getSharedPreferences(NOTIFICATION_PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static String getAppNotificationDataFromPrefs(Context context, String key) {
		return context.getSharedPreferences(NOTIFICATION_PREFS, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void deleteAppNotificationDataFromPrefs(Context context, String key) {
		context.getSharedPreferences(NOTIFICATION_PREFS, Context.MODE_PRIVATE).edit().remove(key).commit();
	}

	public static int getIdentifier(Context context, String name, String type) {
		// Returns 0 when no resource of that name and type exists in this package.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
