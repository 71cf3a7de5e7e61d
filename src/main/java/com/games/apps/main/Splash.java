/*
 * Start-up steps for ads: getAdid brings back an ad id saved in preferences, and onCreate copies
 * ad settings from resources, looked up by name, into Ad_Manager's static fields.
 */
package com.games.apps.main;

import android.app.Activity;
import android.content.res.Resources;

public class Splash {
	// / <summary>
	// / Restores the ad id that set_ADID saved
	// / <summary>
	public void getAdid(Activity activity) {
		String adid = AppStatic.getAppDataFromPrefs(activity, AppStatic.PARAM_ADID);
		// "NA" is what a missing key reads as, so with nothing saved AppStatic._ADID keeps its
		// current value.
		if (!adid.equals("NA"))
			AppStatic._ADID = adid;
	}

	// / <summary>
	// / Reads the ad settings into Ad_Manager
	// / <summary>
	public void onCreate(Activity activity) {
		Resources res = activity.getResources();
		// Resources are found by name and type at run time, so a name with no matching resource
		// only fails when this runs.
		Ad_Manager.startappid = res.getString(AppStatic.getIdentifier(activity, "startappid", "string"));
		Ad_Manager.interstital_id = res.getInteger(AppStatic.getIdentifier(activity, "interstital_id", "integer"));
		Ad_Manager.int_ads_control = res.getInteger(AppStatic.getIdentifier(activity, "int_ads_control", "integer"));
		Ad_Manager.interstital_refresh_time = res.getInteger(AppStatic.getIdentifier(activity, "interstital_refresh_time", "integer"));
		Ad_Manager.banner_url = res.getString(AppStatic.getIdentifier(activity, "self_banner_url", "string"));
		Ad_Manager.interstital_url = res.getString(AppStatic.getIdentifier(activity, "self_interstital_url", "string"));
	}
}
