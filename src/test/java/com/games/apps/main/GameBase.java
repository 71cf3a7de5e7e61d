/*
 * JUnit base for the activity tests: before each test it resets AppStatic's static flags, then
 * builds MainPanelActivity and drives it through create, start and resume with Robolectric.
 * Helpers read what the game was told from log entries under the tag "UnityPlayer", poll for
 * results posted from background threads, find views by resource name, and call private activity
 * methods by name.
 */
package com.games.apps.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// Starts MainPanelActivity as the launcher does, and reads what the game received.
@RunWith(RobolectricTestRunner.class)
public abstract class GameBase {
	protected ActivityController<MainPanelActivity> controller;
	protected MainPanelActivity activity;

	@Before
	public void startGame() {
		// Static fields outlive a test, so they are reset before each new activity starts.
		AppStatic.visibility = "0";
		AppStatic.hide = false;
		AppStatic.isInterstitalLoad = false;
		controller = Robolectric.buildActivity(MainPanelActivity.class).setup();
		activity = controller.get();
	}

	protected static List<String> received() {
		List<String> messages = new ArrayList<String>();
		// Keeps every entry under that tag, in logged order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			messages.add(item.msg);
		return messages;
	}

	// Waits for a message that a background thread hands to the main thread.
	protected static boolean await(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms, about 5 seconds, draining the main looper each round so
		// posted results run.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checks once more so a condition met in the last round still counts.
		return done.getAsBoolean();
	}

	protected static boolean awaitReceived(final String message) throws InterruptedException {
		return await(() -> received().contains(message));
	}

	protected View view(String name) {
		return activity.findViewById(AppStatic.getIdentifier(activity, name, "id"));
	}

	// The game calls private methods by name, as Unity's bridge does.
	protected Object call(String name, Object... args) throws Exception {
		// The first method with the given name and argument count wins, so overloads of the same
		// arity cannot be told apart. Example: call("submitScoreOnGBoard", 120, "board") passes a
		// boxed 120, which invoke unboxes for an int parameter.
		for (Method method : MainPanelActivity.class.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				method.setAccessible(true);
				return method.invoke(activity, args);
			}
		}
		// No declared method has that name and argument count.
		throw new NoSuchMethodException(name);
	}
}
