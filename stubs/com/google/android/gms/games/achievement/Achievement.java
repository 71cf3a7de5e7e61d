// Stand-in for Google Play Games services (Achievement).
package com.google.android.gms.games.achievement;

public class Achievement {
	public static final int STATE_UNLOCKED = 0;
	public static final int STATE_REVEALED = 1;
	String id;
	int state = STATE_REVEALED;
	int currentSteps;

	Achievement(String id) {
		this.id = id;
	}

	public String getAchievementId() {
		return id;
	}

	public int getState() {
		return state;
	}
}
