/*
 * Tests the game activity's local notifications against Robolectric's alarm and notification
 * shadows. Scheduling sets an alarm, fire() delivers the earliest one and drains the main looper,
 * and each test then reads the posted notification, the next alarm or the values kept in
 * preferences. The server-time tests start a local HTTP timestamp server and point the activity's
 * private timestampURL at it by reflection before calling. The activity field and the await
 * helpers come from GameBase.
 */
package com.games.apps.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.timestamp.TimestampServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

public class NotificationTest extends GameBase {
	/**
	 * Gives the shadow of the activity's AlarmManager, through which tests read scheduled alarms
	 * and fire them without waiting.
	 */
	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
	}

	private List<Notification> shown() {
		return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/**
	 * A tolerance of 1000 ms absorbs the gap between reading the clock here and in the code under
	 * test; for example, expecting now + 60000 passes for any trigger from now + 59000 to now +
	 * 61000.
	 */
	private static void assertNear(long expected, long actual) {
		assertTrue(expected + " ~ " + actual, Math.abs(expected - actual) <= 1000);
	}

	/**
	 * Fires only the earliest scheduled alarm, then idles the main looper so the broadcast reaches
	 * its receiver and the notification is posted before the caller checks.
	 */
	private void fire() {
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alarmFiresTheNotificationWithTheCopiedSound() throws Exception {
		activity.set_AppId("3");
		long now = System.currentTimeMillis();
		// The delay is in seconds, since 60 must give an alarm about 60000 ms ahead; id 1 with the
		// ".wav" extension names the copied sound file not_1.wav.
		activity.setupNotification("Come back", "Your reward waits", 60, 1, false, true, false, false, false, ".wav");
		assertNear(now + 60000, alarms().peekNextScheduledAlarm().triggerAtTime);
		File sound = new File(activity.getFilesDir(), "not_1.wav");
		assertTrue(sound.length() > 0);
		fire();
		Notification notification = shown().get(0);
		assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your reward waits", notification.extras.getString(Notification.EXTRA_TEXT));
		// The sound must be set on the notification channel as well as on the notification, and it
		// is read back through the content resolver to prove the URI serves the same bytes as the
		// copied file.
		Uri channelSound = ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId()).getSound();
		assertEquals(notification.sound, channelSound);
		try (InputStream in = activity.getContentResolver().openInputStream(channelSound)) {
			assertArrayEquals(Files.readAllBytes(sound.toPath()), in.readAllBytes());
		}
		assertEquals(MainPanelActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		// A non-repeating notification leaves no alarm once it has fired.
		assertNull(alarms().peekNextScheduledAlarm());
		PackageInfo other = new PackageInfo();
		other.packageName = "com.other.app";
		shadowOf(activity.getPackageManager()).installPackage(other);
		// A broadcast with the same action sent from another installed package must leave the
		// count at one; the notifykey extra packs its fields with the "=??=" separator.
		activity.createPackageContext(other.packageName, 0).sendBroadcast(new Intent(activity.getPackageName() + "_NOTIFYME_GAME_3").putExtra("notifykey", "2=??=Other=??=m=??=false=??=false=??=false=??=true=??==??=0=??=0"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shown().size());
	}

	@Test
	public void repeatSetsTheAlarmAgainWithDefaultSoundLightsAndVibration() {
		activity.set_AppId("3");
		activity.setupNotification("Daily", "Spin", 120, 2, true, true, true, true, true, "", "l", "u", 0, 1);
		fire();
		Notification notification = shown().get(0);
		// With repeat set, the posted notification must carry all three default flags together.
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE, notification.defaults);
		long next = alarms().peekNextScheduledAlarm().triggerAtTime;
		assertNear(System.currentTimeMillis() + 120000, next);
		// The repeat alarm's trigger time in milliseconds is kept in preferences under the
		// notification id "2" as a decimal string.
		assertEquals(String.valueOf(next), AppStatic.getAppNotificationDataFromPrefs(activity, "2"));
	}

	@Test
	public void cancelRemovesTheAlarmOfEitherForm() {
		activity.setupNotification("t", "m", 60, 4, false, false, false, false, true, "");
		activity.cancleNotification("t", "m", 60, 4, false, false, false, false, true, "");
		assertNull(alarms().peekNextScheduledAlarm());
		long now = System.currentTimeMillis();
		// The server form takes absolute millisecond times in place of a delay; cancelling with
		// the same arguments must remove its alarm as well.
		activity.setupNotification("t", "m", now, now + 1000, now + 5000, 5, false, false, false, false, true, "");
		activity.cancleNotification("t", "m", now, now + 1000, now + 5000, 5, false, false, false, false, true, "");
		assertNull(alarms().peekNextScheduledAlarm());
	}

	@Test
	public void callbackCountsDownToZero() {
		activity.setupNotification("t", "m", 100, 6, false, false, false, false, true, "");
		// The callback gives the seconds left as a string, so multiplying by 1000 compares it with
		// the 100 s delay to within a second.
		assertNear(100000, 1000 * Long.parseLong(activity.getCallBackOfNotification(6)));
		activity.setupNotification("t", "m", -2, 6, false, false, false, false, true, "");
		// This first read after a past-due schedule is not checked; the next one must report "0"
		// rather than a negative count.
		activity.getCallBackOfNotification(6);
		assertEquals("0", activity.getCallBackOfNotification(6));
	}

	@Test
	public void idListRecordsEachIdOnce() {
		for (int id : new int[] { 7, 8, 7 })
			activity.setupNotification("t", "m", 60, id, false, false, false, false, true, "", "l", "u", 0, 1);
		// Ids 7, 8, 7 are kept once each, in first-seen order and joined by '#'.
		assertEquals("7#8", AppStatic.getAppNotificationDataFromPrefs(activity, AppStatic.NOTIF_IDS));
	}

	@Test
	public void serverFormShowsOnlyWithinItsLifeTimeAndRepeats() {
		activity.set_AppId("3");
		long now = System.currentTimeMillis();
		// Every time given lies in the past, so the alarm fires outside the lifetime and nothing
		// is posted.
		activity.setupNotification("Late", "m", now - 9000, now - 2000, now - 1000, 9, true, false, false, false, true, "");
		fire();
		assertTrue(shown().isEmpty());
		// With the window still open after firing, the repeat alarm must be set about 30000 ms
		// ahead.
		activity.setupNotification("Event", "m", now, now + 30000, now + 90000, 9, true, false, false, false, true, "");
		fire();
		assertEquals("Event", shown().get(0).extras.getString(Notification.EXTRA_TITLE));
		assertNear(System.currentTimeMillis() + 30000, alarms().peekNextScheduledAlarm().triggerAtTime);
	}

	/**
	 * Reflection sets the private timestampURL so requests go to the local server instead of the
	 * network.
	 */
	private void pointAt(String url) throws Exception {
		Field field = MainPanelActivity.class.getDeclaredField("timestampURL");
		field.setAccessible(true);
		field.set(activity, url);
	}

	@Test
	public void serverTimeEventStartAndIntervalWithTheirFallback() throws Exception {
		// Port 0 lets the system choose a free port, read back through getAddress(); the two
		// numbers are what the server reports as event start time and interval, as the assertions
		// below expect.
		HttpServer server = TimestampServer.start(0, 1700000000, 3600);
		pointAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		activity.getEventInterval();
		assertTrue(awaitReceived("Engine.onEventInterval(3600)"));
		activity.getStartEventTime();
		assertTrue(awaitReceived("Engine.onEventTime(1700000000)"));
		activity.getServerTimestamp();
		assertTrue(await(() -> received().toString().contains("onServerTime")));
		server.stop(0);
		// Pulls the digits out of onServerTime(...) in the received log; that value must lie
		// within 3000 ms of the local clock.
		String time = received().toString().replaceAll(".*onServerTime\\((\\d+)\\).*", "$1");
		assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(time)) < 3000);
		// With the server stopped, both requests must fall back to reporting 0.
		activity.getEventInterval();
		assertTrue(awaitReceived("Engine.onEventInterval(0)"));
		activity.getStartEventTime();
		assertTrue(awaitReceived("Engine.onEventTime(0)"));
	}

	@Test
	public void serverNotificationIsScheduledAtTheGivenTime() throws Exception {
		HttpServer server = TimestampServer.start(0, 0, 0);
		pointAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		// Seconds since the epoch, ten minutes ahead; the alarm's millisecond trigger divided by
		// 1000 must equal it exactly.
		long at = System.currentTimeMillis() / 1000 + 600;
		activity.setNotificationfromserver("Event", "starts", at, 3600, 11, false, false, false, false, true, "");
		// The alarm appears only after the request to the server completes, so the test waits for
		// it before stopping the server.
		assertTrue(await(() -> alarms().peekNextScheduledAlarm() != null));
		server.stop(0);
		assertEquals(at, alarms().peekNextScheduledAlarm().triggerAtTime / 1000);
		// Ids scheduled from the server go to their own list in preferences, under NOTIF_IDS_1.
		assertEquals("11", AppStatic.getAppNotificationDataFromPrefs(activity, AppStatic.NOTIF_IDS_1));
	}

	@Test
	public void foregroundServiceRegistersTheReceiverForTheSavedId() {
		// The app id is saved before the service is built, so id 12 must yield a receiver for the
		// action <package>_NOTIFYME_GAME_12.
		AppStatic.setAppDataToPrefs(activity, AppStatic.KEY_APPID, "12");
		ServiceController<FGService> service = Robolectric.buildService(FGService.class).create();
		// Calls onStartCommand directly with a null intent, as Android does when it restarts a
		// sticky service.
		assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 1));
		assertTrue(shadowOf(service.get()).getLastForegroundNotification() != null);
		Intent alarm = new Intent(activity.getPackageName() + "_NOTIFYME_GAME_12");
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(alarm));
	}

	@Test
	public void notificationSettingsAndRepeatTime() {
		assertTrue(activity.isAppNotificationEnabled());
		// Turning notifications off through the shadow must flip isAppNotificationEnabled to
		// false.
		shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
		assertFalse(activity.isAppNotificationEnabled());
		activity.openNotificationSetting();
		assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals(0, activity.getNotificationRepeatTime(3));
		activity.setNotificationRepeatTime(3, 15);
		// A negative repeat time is ignored, so the 15 set before must still be read back; an
		// unset id reads 0.
		activity.setNotificationRepeatTime(3, -1);
		assertEquals(15, activity.getNotificationRepeatTime(3));
	}
}
