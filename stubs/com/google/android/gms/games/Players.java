// Stand-in for Google Play Games services (Players): the signed-in player is the device's Google account.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {
	public String getCurrentPlayerId(GoogleApiClient client) {
		return client.getPlayerId();
	}
}
