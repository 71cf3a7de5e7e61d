/*
 * Keeps ad settings in static fields and drives the ad views of one activity, which it finds by
 * resource name. getAdInstance keeps one instance and builds a new one whenever a different
 * activity is passed, so view lookups follow the latest activity. start_Ads loads banner_url into
 * both banner web views and then places them. loadSelfIntertital fills the internal web view and
 * marks AppStatic.isInterstitalLoad when the page finishes, and showSelfIntertital reveals its
 * frame.
 */
package com.games.apps.main;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Ad_Manager {
	public static int interstital_refresh_time = 0;
	// 0: none, 1: StartApp, 2: self ad
	public static int interstital_id = 0;
	// 1: StartApp, 2: self ads
	public static int int_ads_control = 0;
	/**
	 * While this stays "0", getStartAppID skips StartApp initialisation.
	 */
	public static String startappid = "0";
	public static String banner_url = "";
	public static String interstital_url = "";

	private static Ad_Manager instance;
	private final Activity activity;

	private Ad_Manager(Activity activity) {
		this.activity = activity;
	}

	public static Ad_Manager getAdInstance(Context context) {
		// Compared by identity, so any other activity replaces the instance; a context that is not
		// an Activity fails the cast.
		if (instance == null || instance.activity != context)
			instance = new Ad_Manager((Activity) context);
		return instance;
	}

	private View find(String name) {
		// A name with no matching id resource resolves to 0, which finds no view.
		return activity.findViewById(AppStatic.getIdentifier(activity, name, "id"));
	}

	public void getStartAppID() {
		if (!startappid.equals("0"))
			StartAppSDK.init(activity, startappid);
	}

	public void start_Ads() {
		try {
			for (String name : new String[] { "activity_webView_upper", "activity_webView_lower" }) {
				WebView banner = (WebView) find(name);
				Utility.configure_WebViews(banner);
				banner.loadUrl(banner_url);
			}
			showAdsVB();
		} catch (Exception ex) {
			// A missing or mistyped view ends the loop early and skips showAdsVB; the failure is
			// only logged.
			Utility.logEC("Exception into start_Ads " + ex.getLocalizedMessage());
		}
	}

	public void showAdsNow() {
		showAdsVB();
	}

	// / <summary>
	// / Shows the banner at AD_ALIGN (0 top, 1 bottom) with the horizontal GRAVITY while visibility is "1"
	// / <summary>
	public void showAdsVB() {
		// With AD_ALIGN 1 the upper view goes GONE and the lower one shows; any value besides 0
		// and 1 hides both, as does hide.
		boolean show = AppStatic.visibility.equals("1") && !AppStatic.hide;
		placeBanner(find("activity_webView_upper"), show && AppStatic.AD_ALIGN == 0, Gravity.TOP);
		placeBanner(find("activity_webView_lower"), show && AppStatic.AD_ALIGN == 1, Gravity.BOTTOM);
	}

	private void placeBanner(View banner, boolean visible, int vertical) {
		// The banner's parent must be a FrameLayout for this cast; the result is for example
		// BOTTOM | CENTER_HORIZONTAL.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		params.gravity = vertical | AppStatic.GRAVITY;
		banner.setLayoutParams(params);
		banner.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void loadSelfIntertital(boolean reload) {
		// Without reload, a page already loaded is kept; otherwise the flag is cleared first, so
		// it turns true only when this load finishes.
		if (AppStatic.isInterstitalLoad && !reload)
			return;
		AppStatic.isInterstitalLoad = false;
		final View progress = find("progressBar_1");
		WebView web = (WebView) find("interstital_webView_internal");
		Utility.configure_WebViews(web);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				progress.setVisibility(View.GONE);
				AppStatic.isInterstitalLoad = true;
			}
		});
		progress.setVisibility(View.VISIBLE);
		web.loadUrl(interstital_url);
	}

	public static void showSelfIntertital() {
		final View frame = instance.find("interstital_framelayout");
		// Relies on the instance set by getAdInstance; closing clears the flag, so the next
		// loadSelfIntertital(false) loads the page again.
		instance.find("closebutton").setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				frame.setVisibility(View.GONE);
				AppStatic.isInterstitalLoad = false;
			}
		});
		frame.setVisibility(View.VISIBLE);
	}
}
