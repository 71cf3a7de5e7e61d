// Stand-in for Google Play Games services (Games): a game's server is not rebuilt; what it keeps lives in memory for this process.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.games.snapshot.Snapshots;

public final class Games {
	public static final String EXTRA_PLAYER_IDS = "players";
	public static final Players Players = new Players();
	public static final Achievements Achievements = new Achievements();
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Invitations Invitations = new Invitations();
	public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();
	public static final TurnBasedMultiplayer TurnBasedMultiplayer = new TurnBasedMultiplayer();
	public static final Snapshots Snapshots = new Snapshots();

	public static void signOut(GoogleApiClient client) {
		// Only checks the connection and returns nothing; Play Games returns a
		// PendingResult<Status> and ends the session.
		client.checkConnected();
	}
}
