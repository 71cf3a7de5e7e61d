// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer: the engine is not rebuilt; it logs what the game receives.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static final String TAG = "UnityPlayer";
	public static Activity currentActivity;

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i(TAG, object + "." + method + "(" + message + ")");
	}
}
