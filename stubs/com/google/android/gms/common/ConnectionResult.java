// Stand-in for Google Play Games services (ConnectionResult): sign-in is not rebuilt.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult {
	private final Intent resolution;

	public ConnectionResult(Intent resolution) {
		this.resolution = resolution;
	}

	public boolean hasResolution() {
		return resolution != null;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		// Starts a plain Intent, where Play services sends a PendingIntent.
		activity.startActivityForResult(resolution, requestCode);
	}
}
