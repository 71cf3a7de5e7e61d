// Stand-in for StartApp's SDK (StartAppAd): an ad network is not rebuilt; an ad is ready once loaded by a started SDK.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
	private boolean ready;

	public StartAppAd(Context context) {
	}

	public void loadAd(AdEventListener listener) {
		ready = StartAppSDK.appId != null;
		if (ready)
			listener.onReceiveAd(this);
		else
			listener.onFailedToReceiveAd(this);
	}

	public boolean isReady() {
		return ready;
	}

	public void showAd(AdDisplayListener listener) {
		if (!ready) {
			listener.adNotDisplayed(this);
			return;
		}
		ready = false;
		listener.adDisplayed(this);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
