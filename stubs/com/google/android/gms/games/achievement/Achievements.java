// Stand-in for Google Play Games services (Achievements): unlocks and steps are kept in memory for this process.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Achievements {
	public static class LoadAchievementsResult implements Result {
		private final ArrayList<Achievement> achievements;

		LoadAchievementsResult(ArrayList<Achievement> achievements) {
			this.achievements = achievements;
		}

		public ArrayList<Achievement> getAchievements() {
			return achievements;
		}

		public Status getStatus() {
			return new Status(0);
		}
	}

	private final Map<String, Achievement> kept = new LinkedHashMap<String, Achievement>();

	private Achievement get(String id) {
		Achievement a = kept.get(id);
		if (a == null)
			kept.put(id, a = new Achievement(id));
		return a;
	}

	public void unlock(GoogleApiClient client, String id) {
		client.checkConnected();
		get(id).state = Achievement.STATE_UNLOCKED;
	}

	/**
	 * Steps only add up here; Play Games also unlocks an incremental achievement once its total is
	 * reached.
	 */
	public void increment(GoogleApiClient client, String id, int steps) {
		client.checkConnected();
		get(id).currentSteps += steps;
	}

	public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
		client.checkConnected();
		// Lists only achievements unlocked or incremented in this process, not every one the game
		// defines.
		return new PendingResult<LoadAchievementsResult>(new LoadAchievementsResult(new ArrayList<Achievement>(kept.values())));
	}

	public Intent getAchievementsIntent(GoogleApiClient client) {
		client.checkConnected();
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}
}
