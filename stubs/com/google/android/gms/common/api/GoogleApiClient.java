// Stand-in for Google Play Games services (GoogleApiClient): sign-in is not rebuilt; it connects when the device has a Google account.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final GoogleApiClient client;

		public Builder(Context context) {
			client = new GoogleApiClient(context);
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			client.callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			client.failedListener = listener;
			return this;
		}

		public GoogleApiClient build() {
			return client;
		}
	}

	private final Context context;
	private ConnectionCallbacks callbacks;
	private OnConnectionFailedListener failedListener;
	private boolean connected;
	private String playerId;

	private GoogleApiClient(Context context) {
		this.context = context;
	}

	public void connect() {
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		if (accounts.length == 0) {
			// Fails at once and without a status code, where the real client reports failure
			// asynchronously with one.
			failedListener.onConnectionFailed(new ConnectionResult(new Intent("com.google.android.gms.games.SIGN_IN")));
			return;
		}
		playerId = accounts[0].name;
		connected = true;
		// Calls onConnected before connect() returns; the real client connects asynchronously and
		// calls back later.
		callbacks.onConnected(null);
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	// The signed-in player's id, for Games.Players
	public String getPlayerId() {
		checkConnected();
		return playerId;
	}

	// The game's server is reached only while the device is online; else a network error (7)
	public Status serverStatus() {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return new Status(info != null && info.isConnected() ? 0 : 7);
	}

	public void checkConnected() {
		if (!connected)
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
	}
}
