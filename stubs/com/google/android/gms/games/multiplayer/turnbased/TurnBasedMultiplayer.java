// Stand-in for Google Play Games services (TurnBasedMultiplayer): matches are kept in memory for this process, and made only while the device is online; a test or run delivers another player's turn by calling the registered match update listener.
package com.google.android.gms.games.multiplayer.turnbased;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

import java.util.HashMap;
import java.util.Map;

public class TurnBasedMultiplayer {
	// Each request's answer: its status, and the match it was about (null when none was made)
	static class MatchResult implements Result {
		private final Status status;
		final TurnBasedMatch match;

		MatchResult(Status status, TurnBasedMatch match) {
			this.status = status;
			this.match = match;
		}

		public Status getStatus() {
			return status;
		}
	}

	public static class InitiateMatchResult extends MatchResult {
		InitiateMatchResult(Status status, TurnBasedMatch match) {
			super(status, match);
		}

		public TurnBasedMatch getMatch() {
			return match;
		}
	}

	public static class UpdateMatchResult extends MatchResult {
		UpdateMatchResult(TurnBasedMatch match) {
			// Every update and leave answer carries status code 0, success, whatever happened to
			// the match.
			super(new Status(0), match);
		}

		public TurnBasedMatch getMatch() {
			return match;
		}
	}

	public static class LeaveMatchResult extends MatchResult {
		LeaveMatchResult(TurnBasedMatch match) {
			super(new Status(0), match);
		}

		public TurnBasedMatch getMatch() {
			return match;
		}
	}

	public static class CancelMatchResult extends MatchResult {
		CancelMatchResult(TurnBasedMatch match) {
			super(new Status(0), match);
		}
	}

	public final Map<String, TurnBasedMatch> matches = new HashMap<String, TurnBasedMatch>();
	// What the server hands each match update to
	public OnTurnBasedMatchUpdateReceivedListener matchListener;

	public void registerMatchUpdateListener(GoogleApiClient client, OnTurnBasedMatchUpdateReceivedListener listener) {
		client.checkConnected();
		matchListener = listener;
	}

	public PendingResult<InitiateMatchResult> createMatch(GoogleApiClient client, TurnBasedMatchConfig config) {
		Status status = client.serverStatus();
		if (!status.isSuccess())
			return new PendingResult<InitiateMatchResult>(new InitiateMatchResult(status, null));
		// Ids here are "match_" plus one more than the stored count, so the first is "match_1",
		// whereas the real service hands out its own ids.
		TurnBasedMatch match = new TurnBasedMatch("match_" + (matches.size() + 1), null);
		match.participantIds.add(Games.Players.getCurrentPlayerId(client));
		match.participantIds.addAll(config.invitedPlayers);
		matches.put(match.getMatchId(), match);
		return new PendingResult<InitiateMatchResult>(new InitiateMatchResult(status, match));
	}

	public PendingResult<UpdateMatchResult> takeTurn(GoogleApiClient client, String matchId, byte[] matchData, String pendingParticipantId) {
		// Neither this nor leaveMatch checks the connection, and an unknown id throws
		// NullPointerException where the real service answers with a failed status.
		TurnBasedMatch match = matches.get(matchId);
		match.data = matchData;
		match.turnStatus = Games.Players.getCurrentPlayerId(client).equals(pendingParticipantId) ? TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN : TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN;
		return new PendingResult<UpdateMatchResult>(new UpdateMatchResult(match));
	}

	public PendingResult<LeaveMatchResult> leaveMatch(GoogleApiClient client, String matchId) {
		TurnBasedMatch match = matches.get(matchId);
		match.participantIds.remove(Games.Players.getCurrentPlayerId(client));
		match.turnStatus = TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE;
		return new PendingResult<LeaveMatchResult>(new LeaveMatchResult(match));
	}

	public PendingResult<CancelMatchResult> cancelMatch(GoogleApiClient client, String matchId) {
		return new PendingResult<CancelMatchResult>(new CancelMatchResult(end(client, matchId, TurnBasedMatch.MATCH_STATUS_CANCELED)));
	}

	public PendingResult<UpdateMatchResult> finishMatch(GoogleApiClient client, String matchId) {
		return new PendingResult<UpdateMatchResult>(new UpdateMatchResult(end(client, matchId, TurnBasedMatch.MATCH_STATUS_COMPLETE)));
	}

	private TurnBasedMatch end(GoogleApiClient client, String matchId, int status) {
		client.checkConnected();
		TurnBasedMatch match = matches.get(matchId);
		match.status = status;
		match.turnStatus = TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE;
		return match;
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
