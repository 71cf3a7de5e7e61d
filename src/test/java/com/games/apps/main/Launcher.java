/*
 * Resolves the package's launcher activity through the package manager, drives it through
 * Robolectric's setup, then prints its class name, every log line tagged UnityPlayer and an
 * indented tree of the window's views. It asserts nothing, so it fails only when a step throws.
 */
package com.games.apps.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Starts the app as Android does: the manifest's launcher activity, run to resumed.
// mvn -q test -Dtest=Launcher
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// get(0) throws when no activity of this package answers MAIN with LAUNCHER; if several
		// do, the first one listed is used.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, main).setup().get();
		System.out.println("started " + launcher.activityInfo.name);
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			System.out.println("game received: " + item.msg);
		print(activity.getWindow().getDecorView(), "");
	}

	private void print(View view, String indent) {
		// Views with no id report View.NO_ID (-1), so only positive ids are looked up and printed
		// by their resource entry name.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
		System.out.println(indent + view.getClass().getSimpleName() + id + shown);
		// Each level of recursion adds two spaces, so a grandchild of the decor view prints
		// indented by four.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
