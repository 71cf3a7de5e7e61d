/*
 * Judges whether the active network is fast from its type and, for mobile data, from its radio
 * subtype.
 */
package com.games.apps.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Connectivity {
	// / <summary>
	// / Connected over Wi-Fi, Ethernet, or mobile data of 3G or better
	// / <summary>
	public static boolean isConnectedFast(Context context) {
		// No active network gives null, which counts as not fast.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected() && isConnectionFast(info.getType(), info.getSubtype());
	}

	private static boolean isConnectionFast(int type, int subType) {
		if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET)
			return true;
		// Any other type, such as Bluetooth or VPN, counts as slow.
		if (type != ConnectivityManager.TYPE_MOBILE)
			return false;
		// Only these 2G-era and unknown subtypes are slow; every other mobile subtype, including
		// newer ones, counts as fast.
		switch (subType) {
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return false;
		default:
			return true;
		}
	}
}
