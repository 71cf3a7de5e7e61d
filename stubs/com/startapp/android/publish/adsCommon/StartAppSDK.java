// Stand-in for StartApp's SDK (StartAppSDK): an ad network is not rebuilt; it records the app id and the consent.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
	public static String appId;
	public static String consentType;
	public static boolean consented;

	public static void init(Context context, String id) {
		appId = id;
	}

	public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
		consentType = type;
		consented = enabled;
	}
}
