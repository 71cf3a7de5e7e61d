/*
 * Robolectric tests of MainPanelActivity's ads: which banner web view shows and with what gravity,
 * the interstitial refresh setting, StartApp and self-hosted interstitials, and a StartApp id of
 * "0". Each test gets a fresh activity from GameBase. Ad settings live in Ad_Manager's static
 * fields, so a test that needs a given value sets it before use.
 */
package com.games.apps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends GameBase {
	private int gravity(String name) {
		// Assumes the view sits in a FrameLayout, since the cast fails otherwise.
		return ((FrameLayout.LayoutParams) view(name).getLayoutParams()).gravity;
	}

	@Test
	public void bannerShowsWhereAskedAndHidesOnRequestAndPause() {
		// Position 0 shows the upper view with TOP and position 1 the lower view with BOTTOM, each
		// combined with the given horizontal gravity, as the asserts check.
		activity.setAdLayout(0, Gravity.LEFT);
		activity.hideAds(false);
		assertEquals(View.VISIBLE, view("activity_webView_upper").getVisibility());
		assertEquals(View.GONE, view("activity_webView_lower").getVisibility());
		assertEquals(Gravity.TOP | Gravity.LEFT, gravity("activity_webView_upper"));
		activity.setAdLayout(1, Gravity.CENTER_HORIZONTAL);
		assertEquals(View.GONE, view("activity_webView_upper").getVisibility());
		assertEquals(View.VISIBLE, view("activity_webView_lower").getVisibility());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity("activity_webView_lower"));
		activity.hideAds(true);
		assertEquals(View.GONE, view("activity_webView_lower").getVisibility());
		activity.hideAds(false);
		// Pausing sets AppStatic.visibility to "0"; resuming shows the lower banner again because
		// it was visible before the pause.
		controller.pause();
		assertEquals("0", AppStatic.visibility);
		controller.resume();
		assertEquals(View.VISIBLE, view("activity_webView_lower").getVisibility());
	}

	@Test
	public void intervalIsTheSetting() {
		assertEquals(activity.getResources().getInteger(AppStatic.getIdentifier(activity, "interstital_refresh_time", "integer")), activity.getInterval());
	}

	private void waitForTheAd() throws InterruptedException {
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Sleeps past the activity's wait before showing the ad, then drains the main looper so
		// the work it posted runs; the dialog seen showing before must then be gone.
		Thread.sleep(3300);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void startAppInterstitialShowsAfterTheWait() throws Exception {
		activity.IntializeIntertital();
		activity.loadInterstital(false);
		Dialog first = ShadowDialog.getLatestDialog();
		// A second load dismisses the dialog of the first one.
		activity.loadInterstital(false);
		assertFalse(first.isShowing());
		assertTrue(activity.startAppAd.isReady());
		waitForTheAd();
		// Showing the ad consumes it, so it is no longer ready.
		assertFalse(activity.startAppAd.isReady());
	}

	@Test
	public void selfInterstitialOpensAndItsCloseButtonClosesIt() throws Exception {
		// With this value, loadInterstital(true) loads the self-hosted page into the interstitial
		// web view.
		Ad_Manager.interstital_id = 2;
		activity.IntializeIntertital();
		activity.loadInterstital(true);
		WebView page = (WebView) view("interstital_webView_internal");
		assertEquals(Ad_Manager.interstital_url, shadowOf(page).getLastLoadedUrl());
		assertEquals(View.VISIBLE, view("progressBar_1").getVisibility());
		// Plays the page finishing its load, which sets the loaded flag and hides the progress
		// bar.
		shadowOf(page).getWebViewClient().onPageFinished(page, Ad_Manager.interstital_url);
		assertTrue(AppStatic.isInterstitalLoad);
		assertEquals(View.GONE, view("progressBar_1").getVisibility());
		waitForTheAd();
		assertEquals(View.VISIBLE, view("interstital_framelayout").getVisibility());
		view("closebutton").performClick();
		assertEquals(View.GONE, view("interstital_framelayout").getVisibility());
		assertFalse(AppStatic.isInterstitalLoad);
	}

	@Test
	public void startAppIdZeroNeverStartsNorShowsStartApp() {
		// With the id "0", getStartAppID leaves the SDK's app id unset.
		StartAppSDK.appId = null;
		Ad_Manager.startappid = "0";
		Ad_Manager.getAdInstance(activity).getStartAppID();
		assertNull(StartAppSDK.appId);
		StartAppSDK.appId = "ready";
		activity.IntializeIntertital();
		activity.startAppAd.loadAd(activity.eventListen);
		// Even with an SDK id set, this call leaves the loaded StartApp ad unshown and still
		// ready.
		activity.showInterstitialAds(false);
		assertTrue(activity.startAppAd.isReady());
	}
}
