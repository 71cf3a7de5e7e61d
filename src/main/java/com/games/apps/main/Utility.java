/*
 * Static helpers shared by the app: four log wrappers that write under one tag at debug, verbose,
 * error and info level, a WebView setup, and a check of whether the app's notifications are on.
 */
package com.games.apps.main;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Utility {
	/**
	 * One tag for every message, so all of them can be filtered together.
	 */
	public static final String TAG = "GameMain";

	public static void logparam(String msg) {
		Log.d(TAG, msg);
	}

	public static void logV(String msg) {
		Log.v(TAG, msg);
	}

	public static void logEC(String msg) {
		Log.e(TAG, msg);
	}

	public static void logRC(String msg) {
		Log.i(TAG, msg);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public static void configure_WebViews(WebView webView) {
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient makes links load inside this view rather than in a browser app.
		webView.setWebViewClient(new WebViewClient());
		// Transparent so that whatever lies behind the view shows around the page.
		webView.setBackgroundColor(Color.TRANSPARENT);
	}

	public static boolean isNotificationEnabled(Context context) {
		// Before Android 7.0 an app cannot ask: its notifications count as on
		if (Build.VERSION.SDK_INT < 24)
			return true;
		// Returns the user's per-app notification switch.
		return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
	}
}
