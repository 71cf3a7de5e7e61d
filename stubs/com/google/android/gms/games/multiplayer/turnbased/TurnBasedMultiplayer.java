// Stand-in for Google Play Games services (TurnBasedMultiplayer): matches are kept in memory for this process.
package com.google.android.gms.games.multiplayer.turnbased;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class TurnBasedMultiplayer {
	public static class InitiateMatchResult implements Result {
		private final TurnBasedMatch match;

		InitiateMatchResult(TurnBasedMatch match) {
			this.match = match;
		}

		public TurnBasedMatch getMatch() {
			return match;
		}

		public Status getStatus() {
			return new Status(0);
		}
	}

	public final Map<String, TurnBasedMatchConfig> matches = new HashMap<String, TurnBasedMatchConfig>();

	public PendingResult<InitiateMatchResult> createMatch(GoogleApiClient client, TurnBasedMatchConfig config) {
		client.checkConnected();
		TurnBasedMatch match = new TurnBasedMatch("match_" + (matches.size() + 1), null);
		matches.put(match.getMatchId(), config);
		return new PendingResult<InitiateMatchResult>(new InitiateMatchResult(match));
	}

	public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
		client.checkConnected();
		return new Intent("com.google.android.gms.games.SELECT_OPPONENTS_TURN_BASED").putExtra("min_players", minPlayers).putExtra("max_players", maxPlayers);
	}

	public Intent getInboxIntent(GoogleApiClient client) {
		client.checkConnected();
		return new Intent("com.google.android.gms.games.SHOW_MULTIPLAYER_INBOX");
	}
}
