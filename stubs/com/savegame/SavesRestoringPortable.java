// Stand-in for com.savegame.SavesRestoringPortable: restores the portable save shipped in assets/savegame/ on the first start.
package com.savegame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SavesRestoringPortable {
	private static final String DIR = "savegame";

	public static void DoSmth(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("SavesRestoringPortable", Activity.MODE_PRIVATE);
		if (prefs.getBoolean("restored", false))
			return;
		try {
			copy(activity.getAssets(), DIR, new File(activity.getApplicationInfo().dataDir));
			prefs.edit().putBoolean("restored", true).commit();
		} catch (IOException e) {
		}
	}

	private static void copy(AssetManager assets, String path, File target) throws IOException {
		String[] names = assets.list(path);
		if (names == null || names.length == 0) {
			if (path.equals(DIR))
				return;
			target.getParentFile().mkdirs();
			InputStream in = assets.open(path);
			OutputStream out = new FileOutputStream(target);
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) > 0)
				out.write(buffer, 0, length);
			out.close();
			in.close();
			return;
		}
		for (String name : names)
			copy(assets, path + "/" + name, new File(target, name));
	}
}
