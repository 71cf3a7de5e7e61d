// Stand-in for Google Play Games services (Invitations): a test or run delivers an invitation by calling the registered listener.
package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Invitations {
	// What the server hands each invitation to
	public OnInvitationReceivedListener listener;

	public void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener listener) {
		client.checkConnected();
		this.listener = listener;
	}

	public Intent getInvitationInboxIntent(GoogleApiClient client) {
		client.checkConnected();
		return new Intent("com.google.android.gms.games.SHOW_INVITATIONS");
	}
}
