// Stand-in for Google Play Games services (Result).
package com.google.android.gms.common.api;

public interface Result {
	Status getStatus();
}
