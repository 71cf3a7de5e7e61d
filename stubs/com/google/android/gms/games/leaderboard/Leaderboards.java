// Stand-in for Google Play Games services (Leaderboards): each board's best score is kept in memory for this process.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
	public final Map<String, Long> bestScores = new HashMap<String, Long>();

	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		client.checkConnected();
		Long best = bestScores.get(leaderboardId);
		// Keeps the higher score on every board; Play Games keeps the lower one on boards where
		// smaller is better.
		if (best == null || score > best)
			bestScores.put(leaderboardId, score);
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		client.checkConnected();
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return getAllLeaderboardsIntent(client).putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
	}
}
