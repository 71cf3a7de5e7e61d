/*
 * Robolectric tests of MainPanelActivity outside ads and Play Games: start-up layout, lifecycle
 * bookkeeping in AppStatic and preferences, splash, exit, settings kept across starts, network
 * speed, share, settings and vibration, picture picking, preference defaults, device facts and the
 * permission result. What the game was told is read through GameBase.received(), and the Gallery
 * content provider below supplies picture paths for gallery picks.
 */
package com.games.apps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Collections;

public class GameTest extends GameBase {
	@Test
	public void startLaysTheGameOutAndStartsAds() {
		// After setup the splash shows, the foreground flag is stored as "true", the banner page
		// is loaded from assets, StartApp has the configured id and consent type, and the
		// permission request went out.
		assertEquals(View.VISIBLE, view("splashlayout").getVisibility());
		assertEquals("true", AppStatic.getAppDataFromPrefs(activity, AppStatic._isAppInForground));
		assertEquals("file:///android_asset/selfad_banner.html", shadowOf((WebView) view("activity_webView_lower")).getLastLoadedUrl());
		assertEquals(Ad_Manager.startappid, StartAppSDK.appId);
		assertEquals("ACCESS_FINE_LOCATION", StartAppSDK.consentType);
		assertEquals(MainPanelActivity.PERMISSIONS_MULTIPLE_REQUEST, shadowOf(activity).getLastRequestedPermission().requestCode);
	}

	@Test
	public void lifecycleKeepsBannerVisibilityAndForeground() {
		// Pausing stores the banner visibility "1" under KEY_VB, sets it to "0" and marks the app
		// as in the background with bg "1"; resuming reverses all three.
		AppStatic.visibility = "1";
		controller.pause();
		assertEquals("1", AppStatic.getAppDataFromPrefs(activity, AppStatic.KEY_VB));
		assertEquals("0", AppStatic.visibility);
		assertFalse(AppStatic.appForeground);
		assertEquals("1", AppStatic.bg);
		controller.resume();
		assertEquals("1", AppStatic.visibility);
		assertTrue(AppStatic.appForeground);
		assertEquals("0", AppStatic.bg);
		activity.onWindowFocusChanged(true);
		// Only the sticky-immersive bit is compared; the mask drops any other UI flags.
		assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Full teardown tells the game the engine was destroyed.
		controller.pause().stop().destroy();
		assertTrue(received().contains("Engine.onDestroyCalled(done)"));
	}

	@Test
	public void splashHidesAndShowsItsPage() {
		activity.createGifSplash();
		assertEquals("file:///android_asset/splash.html", shadowOf((WebView) view("webView_internal")).getLastLoadedUrl());
		activity.hideSplashView();
		assertEquals(View.GONE, view("splashlayout").getVisibility());
	}

	@Test
	public void exitGoesToTheHomeScreen() {
		// Exit starts the home screen, stores the foreground flag as "false" and sends the same
		// destroy message as teardown.
		activity.exit_Activity();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertEquals("false", AppStatic.getAppDataFromPrefs(activity, AppStatic._isAppInForground));
		assertTrue(received().contains("Engine.onDestroyCalled(done)"));
	}

	@Test
	public void settingsAreKeptAndTheAdIdRestoredOnTheNextStart() {
		activity.set_AppId("42");
		activity.set_ADID("ad-7");
		activity.setBuildForGplay("1");
		assertEquals("42", AppStatic._APP_ID);
		assertEquals("42", AppStatic.getAppDataFromPrefs(activity, AppStatic.KEY_APPID));
		assertEquals("1", AppStatic.gp);
		assertEquals("1", AppStatic.getAppDataFromPrefs(activity, AppStatic.PARAM_GP));
		// Cleared so the restored value can be seen after a second activity start reads it back
		// from preferences.
		AppStatic._ADID = "";
		Robolectric.buildActivity(MainPanelActivity.class).setup();
		assertEquals("ad-7", AppStatic._ADID);
	}

	@Test
	public void networkIsFastOnWifiOnlyNotOn2GOrOffline() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity.isNetworkFast());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
		assertFalse(activity.isNetworkFast());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity.isNetworkFast());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(activity.isNetworkFast());
	}

	@Test
	public void shareSettingsAndVibrate() {
		// ShareOption returns its text and starts a chooser whose wrapped intent carries that
		// text.
		assertEquals("hi", activity.ShareOption("hi"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("hi", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		activity._openSettings();
		assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		// Vibrating reports "done" and the vibrator receives the 120 ms duration.
		assertEquals("done", activity._Viberate(120));
		assertEquals(120, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), activity.getSDdir());
	}

	/**
	 * Content provider that answers every query with one row whose DATA column holds the static
	 * path, whatever the uri, projection or selection.
	 */
	public static class Gallery extends ContentProvider {
		/**
		 * Set by the test before each pick.
		 */
		static String path;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		/**
		 * The remaining operations return null or 0 and change nothing.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Starts a pick from the given source, then returns RESULT_OK with data for the intent just
	 * started.
	 */
	private void pick(String from, Intent data) {
		activity.fetchImagePath(from);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
	}

	@Test
	public void galleryAndCameraPicturesReachTheGameAndBadOnesAnError() throws Exception {
		ShadowBitmapFactory.setAllowInvalidImageData(false); // as a device's decoder, which refuses bad pictures
		File picture = new File(activity.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(picture);
		// 1024×512 is wider than MAX_SIZE, so the saved copy is scaled to 512×256.
		Bitmap.createBitmap(1024, 512, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Gallery.path = picture.getAbsolutePath();
		// Registered under the authority "gallery" so the uri below reaches it.
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		Intent picked = new Intent().setData(Uri.parse("content://gallery/1"));
		pick("gallery", picked);
		String saved = new File(activity.getFilesDir(), "photo.png").getAbsolutePath();
		// Both sources report the path of the internal photo.png, not the path of the source
		// picture.
		assertTrue(received().contains("Engine.onLoadPhoto(" + saved + ")"));
		assertTrue(new File(saved).length() > 0);

		// Deleted so the camera round must write the file again.
		new File(saved).delete();
		activity.fetchImagePath("camera"); // the test plays the camera app, which saves where it is told
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Writes the picture through the FileProvider uri the camera intent carries, as a camera
		// app would.
		OutputStream photo = activity.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		Files.copy(picture.toPath(), photo);
		photo.close();
		// No data comes back, since the camera's picture is read from the fixed capture file.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		// Two messages with the same path: one from the gallery round and one from the camera
		// round.
		assertEquals(2, Collections.frequency(received(), "Engine.onLoadPhoto(" + saved + ")"));
		assertTrue(new File(saved).exists());

		File text = new File(activity.getCacheDir(), "notes.txt");
		// An empty file cannot be decoded, so this pick must end in an error message to the game.
		new FileOutputStream(text).close();
		Gallery.path = text.getAbsolutePath();
		pick("gallery", picked);
		assertTrue(received().stream().anyMatch(m -> m.startsWith("Engine.onPhotoError(")));
	}

	@Test
	public void missingPreferencesAnswerTheirDefaults() {
		// A missing key reads as "NA" from the app store and as "" from the notification store.
		assertEquals("NA", AppStatic.getAppDataFromPrefs(activity, "missing"));
		assertEquals("", AppStatic.getAppNotificationDataFromPrefs(activity, "missing"));
	}

	@Test
	public void deviceAndAppFactsAndGrantedPermissionsStartTheAds() {
		assertTrue(activity.isOreo());
		assertEquals(1, activity.getVersionCode());
		assertTrue(Long.parseLong(activity.getAvailableSpaceInBytes()) >= 0);
		shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
		assertEquals("player@example.com", activity.getAccount());
		// Written straight into "AdsDataPrefs" so getDataFromSharedPrefs can read it; once deleted
		// it reads as "0".
		activity.getSharedPreferences("AdsDataPrefs", Context.MODE_PRIVATE).edit().putString("level", "7").commit();
		assertEquals("7", activity.getDataFromSharedPrefs("level"));
		activity.deleteAppDataFromPrefs("level");
		assertEquals("0", activity.getDataFromSharedPrefs("level"));

		WebView banner = (WebView) view("activity_webView_lower");
		// Blanked so that a reload of the banner page can be seen.
		banner.loadUrl("about:blank");
		// A new int array is all zeros, which is PERMISSION_GRANTED; one denied entry leaves the
		// banner as it is, and granting every entry loads the banner page again.
		int[] granted = new int[activity.perms.length];
		granted[5] = PackageManager.PERMISSION_DENIED;
		activity.onRequestPermissionsResult(MainPanelActivity.PERMISSIONS_MULTIPLE_REQUEST, activity.perms, granted);
		assertEquals("about:blank", shadowOf(banner).getLastLoadedUrl());
		granted[5] = PackageManager.PERMISSION_GRANTED;
		activity.onRequestPermissionsResult(MainPanelActivity.PERMISSIONS_MULTIPLE_REQUEST, activity.perms, granted);
		assertEquals("file:///android_asset/selfad_banner.html", shadowOf(banner).getLastLoadedUrl());
	}
}
