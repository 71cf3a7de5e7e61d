// Stand-in for Google Play Games services (TurnBasedMultiplayer): matches are kept in memory for this process; a test or run delivers another player's turn by calling the registered match update listener.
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

	public static class UpdateMatchResult extends InitiateMatchResult {
		UpdateMatchResult(TurnBasedMatch match) {
			super(match);
		}
	}

	public static class LeaveMatchResult extends InitiateMatchResult {
		LeaveMatchResult(TurnBasedMatch match) {
			super(match);
		}
	}

	public static class CancelMatchResult extends InitiateMatchResult {
		CancelMatchResult(TurnBasedMatch match) {
			super(match);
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
		TurnBasedMatch match = new TurnBasedMatch("match_" + (matches.size() + 1), null);
		match.participantIds.add(Games.Players.getCurrentPlayerId(client));
		match.participantIds.addAll(config.invitedPlayers);
		matches.put(match.getMatchId(), match);
		return new PendingResult<InitiateMatchResult>(new InitiateMatchResult(match));
	}

	public PendingResult<UpdateMatchResult> takeTurn(GoogleApiClient client, String matchId, byte[] matchData, String pendingParticipantId) {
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
