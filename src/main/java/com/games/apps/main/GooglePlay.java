/*
 * Bridges the Unity game to Google Play Games through one GoogleApiClient built for
 * MainPanelActivity, covering sign-in, the +1 button, achievements, leaderboards, real-time rooms,
 * turn-based matches and saved games. Results travel back by UnityPlayer.UnitySendMessage to the
 * "Engine" object (or the delegate object for turn data), by MultiplayerListener and
 * TurnBaseListener calls, and through activity results the activity hands to OnSuccessfullySignIn,
 * handleSelectPlayersResult and handleInvitationInboxResult. The room, this player's participant
 * id, the scores map and the match are shared between request methods and service callbacks. Most
 * calls need signIn to have connected first.
 */
package com.games.apps.main;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;
import com.google.android.gms.plus.PlusOneButton;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GooglePlay implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, RoomUpdateListener, RealTimeMessageReceivedListener, RoomStatusUpdateListener, OnInvitationReceivedListener, OnTurnBasedMatchUpdateReceivedListener {
	/**
	 * Request codes passed with each screen started here; RC_SIGN_IN marks the sign-in resolution,
	 * whose outcome comes back through OnSuccessfullySignIn, and RC_UNUSED marks screens whose
	 * result nothing here reads.
	 */
	private static final int RC_SIGN_IN = 9001;
	private static final int RC_UNUSED = 5001;
	static final int RC_SELECT_PLAYERS = 10000;
	static final int RC_INVITATION_INBOX = 10001;
	static final int RC_WAITING_ROOM = 10002;
	static final int RC_LOOK_AT_MATCHES = 100002;
	static final int RC_SELECT_TURN_PLAYERS = 1000001;

	private final MainPanelActivity activity;
	private final GoogleApiClient client;
	/**
	 * Id of the latest real-time invitation; cleared only when that same invitation is removed.
	 */
	public String mIncomingInvitationId = null;
	/**
	 * Set when a room is created, joined or connected with status 0, and cleared on leave or
	 * disconnect; broadcastScore sends nothing while it is null.
	 */
	private Room room = null;
	/**
	 * This player's participant id in the room, the key under which its own prof is stored in
	 * scores.
	 */
	private String myId = null;
	// Each participant's last message of this round (prof), this player's too
	private final Map<String, String> scores = new LinkedHashMap<String, String>();
	private MultiplayerListener multiplayerListener;
	private TurnBaseListener turnBaseListener;
	/**
	 * Unity object and method that receive a turn's match data; nothing is sent until setDelegate
	 * names an object.
	 */
	private String delegateObject, delegateCallback;
	/**
	 * Null once the match ends, is canceled or a request fails, which turns the leave, cancel,
	 * finish and done actions into no-ops.
	 */
	private TurnBasedMatch match = null;

	public interface MultiplayerListener {
		void onScreenWait();

		void onScreenStart(boolean hasStart);

		void onFinalScoreRecieved(String score);

		void onUpdateData(String[] data);

		void onDataReset();

		void onInvitationRecieved(String invitationId);

		void onInvitationRemoved();

		void onPlayerDisconnected(String peerId);
	}

	public interface TurnBaseListener {
		void onStartScreen();

		void onShowWaiting();

		void onStartGameUi(String gameId);

		void onInvitationRecieved(String deviceId);
	}

	public GooglePlay(MainPanelActivity activity) {
		this.activity = activity;
		client = new GoogleApiClient.Builder(activity).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
	}

	// Sign-in

	public void signIn() {
		// Asynchronous: onConnected or onConnectionFailed follows.
		client.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		Utility.logRC("signed in");
		// Listeners are registered on every connection, so invitations and match updates reach
		// this object after each sign-in.
		Games.Invitations.registerInvitationListener(client, this);
		Games.TurnBasedMultiplayer.registerMatchUpdateListener(client, this);
		UnityPlayer.UnitySendMessage("Engine", "onSignIn", "1");
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// A resolution opens the system sign-in screen under RC_SIGN_IN; with none, or if it
		// cannot start, Unity hears "0".
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, RC_SIGN_IN);
			} catch (IntentSender.SendIntentException ex) {
				signInFailed();
			}
		} else {
			signInFailed();
		}
	}

	/**
	 * The result code comes first and the request code second, and the request code is not
	 * checked; only RESULT_OK connects again.
	 */
	public void OnSuccessfullySignIn(int responseCode, int requestCode, Intent intent) {
		if (responseCode == Activity.RESULT_OK) {
			client.connect();
		} else {
			signInFailed();
		}
	}

	private void signInFailed() {
		Toast.makeText(activity, activity.getString(AppStatic.getIdentifier(activity, "sign_in_failed", "string")), Toast.LENGTH_LONG).show();
		UnityPlayer.UnitySendMessage("Engine", "onSignIn", "0");
	}

	public void signOut() {
		// Signs out of the games service while still connected, since the call needs the client;
		// isLogin is false afterwards.
		Games.signOut(client);
		client.disconnect();
		UnityPlayer.UnitySendMessage("Engine", "onSignOut", "1");
	}

	public boolean isLogin() {
		return client.isConnected();
	}

	// +1 button

	private ViewGroup plusLayout() {
		return (ViewGroup) activity.findViewById(AppStatic.getIdentifier(activity, "pluslayout", "id"));
	}

	public void hideGButton(boolean status) {
		plusLayout().setVisibility(status ? View.GONE : View.VISIBLE);
	}

	public void intailizeGPlusButton(final int size, final int create_dynamically, int costomise, final String url) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Only a value of 1 builds a button; it then replaces whatever the pluslayout
				// holds, with activity request code 0.
				if (create_dynamically != 1)
					return;
				PlusOneButton button = new PlusOneButton(activity);
				button.setSize(size);
				button.initialize(url, 0);
				plusLayout().removeAllViews();
				plusLayout().addView(button);
			}
		});
	}

	// Achievements and leaderboards

	public void showAchievements() {
		// Started with RC_UNUSED, like the two leaderboard screens below.
		activity.startActivityForResult(Games.Achievements.getAchievementsIntent(client), RC_UNUSED);
	}

	public void showLeaderboard() {
		activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(client), RC_UNUSED);
	}

	public void showLeaderboard(String id) {
		activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(client, id), RC_UNUSED);
	}

	public void CallUnlockAchievement(String id, Activity activity) {
		// Here and in the next two methods, nothing is sent when signed out, and the caller is not
		// told.
		if (isLogin())
			Games.Achievements.unlock(client, id);
	}

	public void CallUnlockIncrementalAchievements(String id, int steps, Activity activity) {
		if (isLogin())
			Games.Achievements.increment(client, id, steps);
	}

	public void submitScoreOnGBoard(int score, String id, Activity activity) {
		if (isLogin())
			Games.Leaderboards.submitScore(client, id, score);
	}

	private String achievementId(int index) {
		// index picks from the achievement_id_array resource; an index out of range throws
		// ArrayIndexOutOfBoundsException.
		return activity.getResources().getStringArray(AppStatic.getIdentifier(activity, "achievement_id_array", "array"))[index];
	}

	public void unlockAchievement(int index, String fallbackString) {
		// When signed out, the player sees fallbackString in a toast instead.
		if (isLogin())
			Games.Achievements.unlock(client, achievementId(index));
		else
			Toast.makeText(activity, fallbackString, Toast.LENGTH_LONG).show();
	}

	public void unlockIncrementalAchievement(int index, int value) {
		if (isLogin())
			Games.Achievements.increment(client, achievementId(index), value);
	}

	public void loadAchievements(final MainPanelActivity.loadAchievementcallback cb) {
		if (!isLogin()) {
			cb.onFailedback();
			return;
		}
		// false lets the service answer from cached data rather than forcing a reload.
		Games.Achievements.load(client, false).setResultCallback(new ResultCallback<Achievements.LoadAchievementsResult>() {
			@Override
			public void onResult(Achievements.LoadAchievementsResult result) {
				if (!result.getStatus().isSuccess()) {
					cb.onFailedback();
					return;
				}
				ArrayList<String> unlocked = new ArrayList<String>();
				// Only unlocked ids are passed on: with five achievements of which two are
				// unlocked, the callback gets an array of two ids.
				for (Achievement achievement : result.getAchievements()) {
					if (achievement.getState() == Achievement.STATE_UNLOCKED)
						unlocked.add(achievement.getAchievementId());
				}
				cb.onCallback(unlocked.toArray(new String[0]));
			}
		});
	}

	// Real-time multiplayer

	public void handleSelectPlayersResult(int response, Intent intent) {
		// A canceled player picker starts nothing.
		if (response != Activity.RESULT_OK)
			return;
		ArrayList<String> invitees = intent.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);
		int minAutoMatchPlayers = intent.getIntExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
		int maxAutoMatchPlayers = intent.getIntExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);
		Bundle autoMatchCriteria = null;
		// A minimum of 0 means no auto-matching: the criteria stay null and only the invited
		// players are asked; with min 1 and max 3, one to three auto-matched players may join.
		if (minAutoMatchPlayers > 0)
			autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0);
		// roomConfig runs before create, so the wait screen shows and the old scores are gone
		// before any room callback.
		Games.RealTimeMultiplayer.create(client, roomConfig().addPlayersToInvite(invitees).setAutoMatchCriteria(autoMatchCriteria).build());
	}

	// The game waits while the room is built, and the last round's scores are cleared
	private RoomConfig.Builder roomConfig() {
		scores.clear();
		if (multiplayerListener != null) {
			multiplayerListener.onScreenWait();
			multiplayerListener.onDataReset();
		}
		// This object takes room updates, messages and status changes alike.
		return RoomConfig.builder(this).setMessageReceivedListener(this).setRoomStatusUpdateListener(this);
	}

	public void handleInvitationInboxResult(int response, Intent intent) {
		if (response != Activity.RESULT_OK)
			return;
		Invitation invitation = intent.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);
		// The inbox result carries the chosen Invitation, which is joined at once.
		acceptInviteToRoom(invitation.getInvitationId());
	}

	public void acceptInviteToRoom(String invitationId) {
		Games.RealTimeMultiplayer.join(client, roomConfig().setInvitationIdToAccept(invitationId).build());
	}

	public void inviteFriends(Activity activity, int min, int max) {
		activity.startActivityForResult(Games.RealTimeMultiplayer.getSelectOpponentsIntent(client, min, max), RC_SELECT_PLAYERS);
	}

	public void seeInvitation(Activity activity) {
		activity.startActivityForResult(Games.Invitations.getInvitationInboxIntent(client), RC_INVITATION_INBOX);
	}

	public void startQuickGame(Activity activity, int min, int max) {
		// Auto-matches min to max opponents with no role bitmask.
		Games.RealTimeMultiplayer.create(client, roomConfig().setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(min, max, 0)).build());
	}

	public void startQuickGame(Activity activity, int min, int max, int variant) {
		startQuickGame(activity, min, max);
	}

	@Override
	public void onRoomCreated(int statusCode, Room room) {
		showWaitingRoom(statusCode, room);
	}

	@Override
	public void onJoinedRoom(int statusCode, Room room) {
		showWaitingRoom(statusCode, room);
	}

	private void showWaitingRoom(int statusCode, Room room) {
		// Status 0 is success; any other code is logged and sends the game back to the start
		// screen.
		if (statusCode != 0) {
			Utility.logEC("room error " + statusCode);
			showStartScreen();
			return;
		}
		this.room = room;
		myId = room.getParticipantId(Games.Players.getCurrentPlayerId(client));
		// With Integer.MAX_VALUE as the minimum to start, the waiting room never starts the game
		// by player count alone.
		activity.startActivityForResult(Games.RealTimeMultiplayer.getWaitingRoomIntent(client, room, Integer.MAX_VALUE), RC_WAITING_ROOM);
	}

	public void leaveRoom() {
		// Leaving needs both a room and a connection; onLeftRoom then shows the start screen.
		if (room != null && isLogin()) {
			Games.RealTimeMultiplayer.leave(client, this, room.getRoomId());
			room = null;
		}
	}

	// The connected room names the auto-matched participants too
	@Override
	public void onRoomConnected(int statusCode, Room room) {
		// Only a successful status replaces the room, so later broadcasts go to its full
		// participant list.
		if (statusCode == 0)
			this.room = room;
	}

	@Override
	public void onLeftRoom(int statusCode, String roomId) {
		showStartScreen();
	}

	@Override
	public void onDisconnectedFromRoom(Room room) {
		// Cleared first, so broadcasts stop before the start screen is shown.
		this.room = null;
		showStartScreen();
	}

	private void showStartScreen() {
		// The start screen is told whether the player is still signed in.
		if (multiplayerListener != null)
			multiplayerListener.onScreenStart(isLogin());
	}

	@Override
	public void onPeerLeft(Room room, List<String> participantIds) {
		if (multiplayerListener != null) {
			// Each lost peer is reported separately; onPeersDisconnected reuses this path.
			for (String peerId : participantIds)
				multiplayerListener.onPlayerDisconnected(peerId);
		}
	}

	@Override
	public void onPeersDisconnected(Room room, List<String> participantIds) {
		onPeerLeft(room, participantIds);
	}

	// The other steps of the room need nothing of the game

	@Override
	public void onRoomConnecting(Room room) {
	}

	@Override
	public void onRoomAutoMatching(Room room) {
	}

	@Override
	public void onPeerInvitedToRoom(Room room, List<String> participantIds) {
	}

	@Override
	public void onPeerDeclined(Room room, List<String> participantIds) {
	}

	@Override
	public void onPeerJoined(Room room, List<String> participantIds) {
	}

	@Override
	public void onConnectedToRoom(Room room) {
	}

	@Override
	public void onPeersConnected(Room room, List<String> participantIds) {
	}

	@Override
	public void onP2PConnected(String participantId) {
	}

	@Override
	public void onP2PDisconnected(String participantId) {
	}

	@Override
	public void onInvitationReceived(Invitation invitation) {
		// Turn-based invitations go only to the turn listener and leave mIncomingInvitationId
		// unchanged.
		if (invitation.getInvitationType() == Invitation.INVITATION_TYPE_TURN_BASED) {
			if (turnBaseListener != null)
				turnBaseListener.onInvitationRecieved(invitation.getInvitationId());
			return;
		}
		mIncomingInvitationId = invitation.getInvitationId();
		if (multiplayerListener != null)
			multiplayerListener.onInvitationRecieved(mIncomingInvitationId);
	}

	@Override
	public void onInvitationRemoved(String invitationId) {
		// The id is forgotten only if it is the stored one, but the listener hears of every
		// removal.
		if (invitationId.equals(mIncomingInvitationId))
			mIncomingInvitationId = null;
		if (multiplayerListener != null)
			multiplayerListener.onInvitationRemoved();
	}

	public void setMultipartListener(MultiplayerListener listener) {
		multiplayerListener = listener;
	}

	public void setDelegate(String object, String callback) {
		delegateObject = object;
		delegateCallback = callback;
	}

	public String getPlayerName() {
		return activity.getAccount();
	}

	public void startGame(boolean multiplayer, String prof) {
		// Single-player games send nothing; a multiplayer start sends the first prof as an
		// unreliable update.
		if (multiplayer)
			broadcastScore(false, false, prof);
	}

	// / <summary>
	// / Sends this player's prof to the others: the first byte says F (final) or U (update)
	// / <summary>
	public void broadcastScore(boolean final_score, boolean isreliable, String prof) {
		// Without a room, even this player's own prof is not stored.
		if (room == null)
			return;
		scores.put(myId, prof);
		// Example: a final prof of "120" goes out as the bytes of "F120" in the platform's default
		// charset.
		byte[] message = ((final_score ? "F" : "U") + prof).getBytes();
		// Final and reliable messages go to each other participant one at a time; a plain update
		// goes out once, unreliably, and may be lost.
		if (final_score || isreliable) {
			for (String participantId : room.getParticipantIds()) {
				if (!participantId.equals(myId))
					Games.RealTimeMultiplayer.sendReliableMessage(client, null, message, room.getRoomId(), participantId);
			}
		} else {
			Games.RealTimeMultiplayer.sendUnreliableMessageToOthers(client, message, room.getRoomId());
		}
	}

	@Override
	public void onRealTimeMessageReceived(RealTimeMessage message) {
		byte[] data = message.getMessageData();
		// Drops the marker byte, so "U42" stores "42" under the sender.
		String prof = new String(data, 1, data.length - 1);
		scores.put(message.getSenderParticipantId(), prof);
		// Updates are only stored until updatePeerScoresDisplay runs, while final messages are
		// reported at once.
		if (data[0] == 'F' && multiplayerListener != null)
			multiplayerListener.onFinalScoreRecieved(prof);
	}

	public void updatePeerScoresDisplay() {
		// Values keep the order in which each participant first appeared, since replacing a value
		// does not move its key; an empty map sends null rather than an empty array.
		if (multiplayerListener != null)
			multiplayerListener.onUpdateData(scores.isEmpty() ? null : scores.values().toArray(new String[0]));
	}

	// Turn-based multiplayer

	public void setTurnBaseListener(TurnBaseListener listener) {
		turnBaseListener = listener;
	}

	/**
	 * Every match request lands in matchResult through one of these callbacks.
	 */
	private final ResultCallback<TurnBasedMultiplayer.InitiateMatchResult> matchInitiated = new ResultCallback<TurnBasedMultiplayer.InitiateMatchResult>() {
		@Override
		public void onResult(TurnBasedMultiplayer.InitiateMatchResult result) {
			matchResult(result.getStatus(), result.getMatch());
		}
	};

	private final ResultCallback<TurnBasedMultiplayer.UpdateMatchResult> matchUpdated = new ResultCallback<TurnBasedMultiplayer.UpdateMatchResult>() {
		@Override
		public void onResult(TurnBasedMultiplayer.UpdateMatchResult result) {
			matchResult(result.getStatus(), result.getMatch());
		}
	};

	private final ResultCallback<TurnBasedMultiplayer.LeaveMatchResult> matchLeft = new ResultCallback<TurnBasedMultiplayer.LeaveMatchResult>() {
		@Override
		public void onResult(TurnBasedMultiplayer.LeaveMatchResult result) {
			matchResult(result.getStatus(), result.getMatch());
		}
	};

	// A canceled match's result names only its id
	private final ResultCallback<TurnBasedMultiplayer.CancelMatchResult> matchCanceled = new ResultCallback<TurnBasedMultiplayer.CancelMatchResult>() {
		@Override
		public void onResult(TurnBasedMultiplayer.CancelMatchResult result) {
			matchResult(result.getStatus(), null);
		}
	};

	// / <summary>
	// / Hands a match request's result on; a failed request (offline or rejected), like a canceled match, brings the game to the start
	// / <summary>
	private void matchResult(Status status, TurnBasedMatch match) {
		// A success without a match, as after a cancel, goes to the start screen without logging.
		if (status.isSuccess() && match != null) {
			updateMatch(match);
			return;
		}
		if (!status.isSuccess())
			Utility.logEC("match error " + status.getStatusCode());
		this.match = null;
		if (turnBaseListener != null)
			turnBaseListener.onStartScreen();
	}

	public void startGameNow(TurnBasedMatchConfig config) {
		// Asynchronous; the new match reaches updateMatch through matchInitiated.
		Games.TurnBasedMultiplayer.createMatch(client, config).setResultCallback(matchInitiated);
	}

	@Override
	public void onTurnBasedMatchReceived(TurnBasedMatch match) {
		updateMatch(match);
	}

	@Override
	public void onTurnBasedMatchRemoved(String matchId) {
	}

	// / <summary>
	// / Brings the game to the match's screen: its own turn (with the match's data at the delegate), the others' turn, or the start
	// / <summary>
	public void updateMatch(TurnBasedMatch match) {
		// Stored even without a listener, so the leave, cancel, finish and done actions still act
		// on it.
		this.match = match;
		if (turnBaseListener == null)
			return;
		int turnStatus = match.getTurnStatus();
		// An ended or canceled match, or a completed turn, is forgotten and the start screen
		// shown.
		if (match.getStatus() == TurnBasedMatch.MATCH_STATUS_COMPLETE || match.getStatus() == TurnBasedMatch.MATCH_STATUS_CANCELED || turnStatus == TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE) {
			this.match = null;
			turnBaseListener.onStartScreen();
		} else if (turnStatus == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN) {
			turnBaseListener.onStartGameUi(match.getMatchId());
			byte[] data = match.getData();
			// Null data, as on a match's first turn, reaches Unity as an empty string.
			if (delegateObject != null)
				UnityPlayer.UnitySendMessage(delegateObject, delegateCallback, data == null ? "" : new String(data));
		} else {
			turnBaseListener.onShowWaiting();
		}
	}

	public void onStartMatchClicked() {
		// The opponent picker allows one to seven opponents.
		activity.startActivityForResult(Games.TurnBasedMultiplayer.getSelectOpponentsIntent(client, 1, 7), RC_SELECT_TURN_PLAYERS);
	}

	public void onCheckGamesClicked() {
		activity.startActivityForResult(Games.TurnBasedMultiplayer.getInboxIntent(client), RC_LOOK_AT_MATCHES);
	}

	public void onQuickMatchClicked() {
		// A quick match auto-matches exactly one opponent.
		startGameNow(TurnBasedMatchConfig.builder().setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(1, 1, 0)).build());
	}

	public void onLeaveClicked() {
		// Leave, cancel and finish need a current match, and all three results return through
		// matchResult.
		if (match != null)
			Games.TurnBasedMultiplayer.leaveMatch(client, match.getMatchId()).setResultCallback(matchLeft);
	}

	public void onCancelClicked() {
		if (match != null)
			Games.TurnBasedMultiplayer.cancelMatch(client, match.getMatchId()).setResultCallback(matchCanceled);
	}

	public void onFinishClicked() {
		if (match != null)
			Games.TurnBasedMultiplayer.finishMatch(client, match.getMatchId()).setResultCallback(matchUpdated);
	}

	// / <summary>
	// / Takes this player's turn with the data and passes it to the next participant (none yet: an auto-match one)
	// / <summary>
	public void onDoneClicked(String data) {
		if (match == null)
			return;
		ArrayList<String> participantIds = match.getParticipantIds();
		// With participants [a, b, c], a passes to b and c wraps round to a; a lone participant
		// [a] passes null so an auto-matched player can join. If this player is not found, indexOf
		// gives -1 and the turn goes to the first participant.
		int next = participantIds.indexOf(match.getParticipantId(Games.Players.getCurrentPlayerId(client))) + 1;
		String nextId = next < participantIds.size() ? participantIds.get(next) : participantIds.size() > 1 ? participantIds.get(0) : null;
		// The data goes as bytes in the default charset; the updated match returns through
		// matchUpdated.
		Games.TurnBasedMultiplayer.takeTurn(client, match.getMatchId(), data.getBytes(), nextId).setResultCallback(matchUpdated);
	}

	// Saved games

	public void saveGameState(Activity activity, String id, final String desc, final Bitmap image, final String data) {
		try {
			// true creates the snapshot when none has this id; loading passes false.
			Games.Snapshots.open(client, id, true).setResultCallback(new ResultCallback<Snapshots.OpenSnapshotResult>() {
				@Override
				public void onResult(Snapshots.OpenSnapshotResult result) {
					if (!result.getStatus().isSuccess()) {
						UnityPlayer.UnitySendMessage("Engine", "onGameSaved", "0");
						return;
					}
					// Replaces the snapshot's contents, then commits them with the description and
					// cover image.
					result.getSnapshot().writeBytes(data.getBytes());
					SnapshotMetadataChange change = new SnapshotMetadataChange.Builder().setDescription(desc).setCoverImage(image).build();
					Games.Snapshots.commitAndClose(client, result.getSnapshot(), change).setResultCallback(new ResultCallback<Status>() {
						@Override
						public void onResult(Status status) {
							UnityPlayer.UnitySendMessage("Engine", "onGameSaved", status.isSuccess() ? "1" : "0");
						}
					});
				}
			});
		} catch (Exception ex) {
			// Catches only errors raised while starting the request; a failed open or commit
			// reports "0" from its callback instead.
			Utility.logEC("saveGameState :" + ex.getLocalizedMessage());
			UnityPlayer.UnitySendMessage("Engine", "onGameSaved", "0");
		}
	}

	public void loadGameState(Activity activity, String id) {
		try {
			Games.Snapshots.open(client, id, false).setResultCallback(new ResultCallback<Snapshots.OpenSnapshotResult>() {
				@Override
				public void onResult(Snapshots.OpenSnapshotResult result) {
					// The contents go to Unity as a string in the default charset; a failed open
					// sends "0".
					if (result.getStatus().isSuccess())
						UnityPlayer.UnitySendMessage("Engine", "onGameLoaded", new String(result.getSnapshot().readFully()));
					else
						UnityPlayer.UnitySendMessage("Engine", "onGameLoaded", "0");
				}
			});
		} catch (Exception ex) {
			Utility.logEC("loadGameState :" + ex.getLocalizedMessage());
			UnityPlayer.UnitySendMessage("Engine", "onGameLoaded", "0");
		}
	}
}
