// Stand-in for Google Play Games services (Snapshot): a saved game kept in memory for this process.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

public class Snapshot {
	final String name;
	byte[] data = new byte[0];
	String description;
	Bitmap coverImage;

	Snapshot(String name) {
		this.name = name;
	}

	public void writeBytes(byte[] content) {
		data = content;
	}

	public byte[] readFully() {
		return data;
	}

	public String getDescription() {
		return description;
	}
}
