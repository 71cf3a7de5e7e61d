// Stand-in for Google Play Games services (PendingResult): the result is known at once and handed to the callback.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
	private final R result;

	public PendingResult(R result) {
		this.result = result;
	}

	public void setResultCallback(ResultCallback<? super R> callback) {
		// The callback runs at once, inside this call; the library delivers the result later on
		// the main thread.
		callback.onResult(result);
	}
}
