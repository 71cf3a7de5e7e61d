// Stand-in for Google Play Games services (Status).
package com.google.android.gms.common.api;

public class Status implements Result {
	private final int statusCode;

	public Status(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public boolean isSuccess() {
		// Only 0 succeeds here, while Play services also counts negative codes as success.
		return statusCode == 0;
	}

	public Status getStatus() {
		return this;
	}
}
