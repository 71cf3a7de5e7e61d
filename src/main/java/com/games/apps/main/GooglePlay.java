package com.games.apps.main;

import android.app.Activity;
import android.content.Intent;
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
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;
import com.google.android.gms.plus.PlusOneButton;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class GooglePlay implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, RoomUpdateListener {
	private static final int RC_SIGN_IN = 9001;
	private static final int RC_UNUSED = 5001;
	private static final int RC_SELECT_PLAYERS = 10000;
	private static final int RC_INVITATION_INBOX = 10001;
	private static final int RC_WAITING_ROOM = 10002;
	private static final int RC_LOOK_AT_MATCHES = 100002;
	private static final int RC_SELECT_TURN_PLAYERS = 1000001;

	private final MainPanelActivity activity;
	private final GoogleApiClient client;
	public String mIncomingInvitationId = null;
	private String roomId = null;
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
		client.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		Utility.logRC("signed in");
		UnityPlayer.UnitySendMessage("Engine", "onSignIn", "1");
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		if (result.hasResolution()) {
			result.startResolutionForResult(activity, RC_SIGN_IN);
		} else {
			signInFailed();
		}
	}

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
		activity.startActivityForResult(Games.Achievements.getAchievementsIntent(client), RC_UNUSED);
	}

	public void showLeaderboard() {
		activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(client), RC_UNUSED);
	}

	public void showLeaderboard(String id) {
		activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(client, id), RC_UNUSED);
	}

	public void CallUnlockAchievement(String id, Activity activity) {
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
		return activity.getResources().getStringArray(AppStatic.getIdentifier(activity, "achievement_id_array", "array"))[index];
	}

	public void unlockAchievement(int index, String fallbackString) {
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
		Games.Achievements.load(client, false).setResultCallback(new ResultCallback<Achievements.LoadAchievementsResult>() {
			@Override
			public void onResult(Achievements.LoadAchievementsResult result) {
				if (!result.getStatus().isSuccess()) {
					cb.onFailedback();
					return;
				}
				ArrayList<String> unlocked = new ArrayList<String>();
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
		if (response != Activity.RESULT_OK)
			return;
		ArrayList<String> invitees = intent.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);
		int minAutoMatchPlayers = intent.getIntExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
		int maxAutoMatchPlayers = intent.getIntExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);
		Bundle autoMatchCriteria = null;
		if (minAutoMatchPlayers > 0)
			autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0);
		Games.RealTimeMultiplayer.create(client, RoomConfig.builder(this).addPlayersToInvite(invitees).setAutoMatchCriteria(autoMatchCriteria).build());
	}

	public void handleInvitationInboxResult(int response, Intent intent) {
		if (response != Activity.RESULT_OK)
			return;
		Invitation invitation = intent.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);
		acceptInviteToRoom(invitation.getInvitationId());
	}

	public void acceptInviteToRoom(String invitationId) {
		Games.RealTimeMultiplayer.join(client, RoomConfig.builder(this).setInvitationIdToAccept(invitationId).build());
	}

	public void inviteFriends(Activity activity, int min, int max) {
		activity.startActivityForResult(Games.RealTimeMultiplayer.getSelectOpponentsIntent(client, min, max), RC_SELECT_PLAYERS);
	}

	public void seeInvitation(Activity activity) {
		activity.startActivityForResult(Games.Invitations.getInvitationInboxIntent(client), RC_INVITATION_INBOX);
	}

	public void startQuickGame(Activity activity, int min, int max) {
		Games.RealTimeMultiplayer.create(client, RoomConfig.builder(this).setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(min, max, 0)).build());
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
		if (statusCode != 0) {
			Utility.logEC("room error " + statusCode);
			return;
		}
		roomId = room.getRoomId();
		activity.startActivityForResult(Games.RealTimeMultiplayer.getWaitingRoomIntent(client, room, Integer.MAX_VALUE), RC_WAITING_ROOM);
	}

	public void leaveRoom() {
		if (roomId != null && isLogin()) {
			Games.RealTimeMultiplayer.leave(client, this, roomId);
			roomId = null;
		}
	}

	@Override
	public void onLeftRoom(int statusCode, String roomId) {
		UnityPlayer.UnitySendMessage("Engine", "onLeftRoom", roomId);
	}

	// Real-time messages between players are not part of the stand-in: these only log

	public void setMultipartListener(MultiplayerListener listener) {
		Utility.logRC("setMultipartListener");
	}

	public void setDelegate(String object, String callback) {
		Utility.logRC("setDelegate " + object + "." + callback);
	}

	public String getPlayerName() {
		return activity.getAccount();
	}

	public void startGame(boolean multiplayer, String prof) {
		Utility.logRC("startGame " + multiplayer + " " + prof);
	}

	public void broadcastScore(boolean final_score, boolean isreliable, String prof) {
		Utility.logRC("broadcastScore " + final_score + " " + prof);
	}

	public void updatePeerScoresDisplay() {
		Utility.logRC("updatePeerScoresDisplay");
	}

	// Turn-based multiplayer

	public void setTurnBaseListener(TurnBaseListener listener) {
		Utility.logRC("setTurnBaseListener");
	}

	public void startGameNow(TurnBasedMatchConfig config) {
		Games.TurnBasedMultiplayer.createMatch(client, config).setResultCallback(new ResultCallback<TurnBasedMultiplayer.InitiateMatchResult>() {
			@Override
			public void onResult(TurnBasedMultiplayer.InitiateMatchResult result) {
				updateMatch(result.getMatch());
			}
		});
	}

	public void updateMatch(TurnBasedMatch match) {
		this.match = match;
		byte[] data = match.getData();
		UnityPlayer.UnitySendMessage("Engine", "onTurnBasedMatch", match.getMatchId() + "#" + (data == null ? "" : new String(data)));
	}

	public void onStartMatchClicked() {
		activity.startActivityForResult(Games.TurnBasedMultiplayer.getSelectOpponentsIntent(client, 1, 7), RC_SELECT_TURN_PLAYERS);
	}

	public void onCheckGamesClicked() {
		activity.startActivityForResult(Games.TurnBasedMultiplayer.getInboxIntent(client), RC_LOOK_AT_MATCHES);
	}

	public void onQuickMatchClicked() {
		startGameNow(TurnBasedMatchConfig.builder().setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(1, 1, 0)).build());
	}

	public void onLeaveClicked() {
		Utility.logRC("onLeaveClicked " + match);
	}

	public void onCancelClicked() {
		Utility.logRC("onCancelClicked " + match);
	}

	public void onFinishClicked() {
		Utility.logRC("onFinishClicked " + match);
	}

	public void onDoneClicked(String data) {
		Utility.logRC("onDoneClicked " + match);
	}

	// Saved games

	public void saveGameState(Activity activity, String id, final String desc, final Bitmap image, final String data) {
		try {
			Games.Snapshots.open(client, id, true).setResultCallback(new ResultCallback<Snapshots.OpenSnapshotResult>() {
				@Override
				public void onResult(Snapshots.OpenSnapshotResult result) {
					if (!result.getStatus().isSuccess()) {
						UnityPlayer.UnitySendMessage("Engine", "onGameSaved", "0");
						return;
					}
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
			Utility.logEC("saveGameState :" + ex.getLocalizedMessage());
			UnityPlayer.UnitySendMessage("Engine", "onGameSaved", "0");
		}
	}

	public void loadGameState(Activity activity, String id) {
		try {
			Games.Snapshots.open(client, id, false).setResultCallback(new ResultCallback<Snapshots.OpenSnapshotResult>() {
				@Override
				public void onResult(Snapshots.OpenSnapshotResult result) {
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
