/*
 * Tests of MainPanelActivity's Google Play Games features: sign-in and sign-out, achievements,
 * leaderboards, real-time rooms, turn-based matches, saved games and the +1 button. Each test
 * checks the messages the game received and the static records the Games classes keep, such as
 * rooms, matches, bestScores, saved and the registered listeners. Most tests first add a Google
 * account and sign in.
 */
package com.games.apps.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.plus.PlusOneButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class GooglePlayTest extends GameBase {
	private void addAccount() {
		// An account of type "com.google" is what lets sign-in succeed.
		shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
	}

	private void signIn() {
		addAccount();
		activity.onSignInButtonClicked();
	}

	private ShadowActivity.IntentForResult screen() {
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void signInWithAnAccountAndThroughTheResolution() {
		// Without an account, sign-in opens a resolution screen under request code 9001.
		activity.onSignInButtonClicked();
		ShadowActivity.IntentForResult resolution = screen();
		assertEquals(9001, resolution.requestCode);
		// A cancelled resolution shows the sign_in_failed toast, tells the game onSignIn(0) and
		// leaves the player signed out.
		shadowOf(activity).receiveResult(resolution.intent, Activity.RESULT_CANCELED, null);
		assertEquals(activity.getString(AppStatic.getIdentifier(activity, "sign_in_failed", "string")), ShadowToast.getTextOfLatestToast());
		assertTrue(received().contains("Engine.onSignIn(0)"));
		assertFalse(activity.isLogin());
		addAccount();
		// With an account added, an OK result signs in and tells the game onSignIn(1).
		shadowOf(activity).receiveResult(resolution.intent, Activity.RESULT_OK, null);
		assertTrue(received().contains("Engine.onSignIn(1)"));
		assertTrue(activity.isLogin());
		activity.onSignOutButtonClicked();
		assertTrue(received().contains("Engine.onSignOut(1)"));
		assertFalse(activity.isLogin());
	}

	@Test
	public void achievementsUnlockedByIdAndIndexReachTheGameList() throws Exception {
		signIn();
		// Unlocks one achievement by id and, through unlockAchievement, one by index: index 1 maps
		// to "achievement_placeholder_2".
		call("CallUnlockAchievements", "by_id");
		activity.unlockAchievement(1, "unused");
		// The incremental calls with 3 steps and with 1 step leave their achievements locked, as
		// the assert below checks.
		activity.unlockIncrementalAchievement(2, 3);
		call("CallUnlockIncrementalAchievements", "steps_only", 1);
		activity.getAllAcheievement();
		// Achievements load off the main thread, so the test polls until the game is told.
		assertTrue(awaitReceived("Engine.onAchievementLoaded(1)"));
		ArrayList<String> unlocked = new ArrayList<String>(Arrays.asList(activity.getAchievementsArray()));
		assertTrue(unlocked.containsAll(Arrays.asList("by_id", "achievement_placeholder_2")));
		assertFalse(unlocked.contains("achievement_placeholder_3") || unlocked.contains("steps_only"));
		activity.onShowAchievementsRequested();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", screen().intent.getAction());
	}

	@Test
	public void signedOutAchievementsShowTheFallbackAndLoadNothing() throws Exception {
		// Signed out, the text argument is shown as a toast instead of unlocking anything.
		activity.unlockAchievement(0, "Sign in to unlock");
		assertEquals("Sign in to unlock", ShadowToast.getTextOfLatestToast());
		activity.getAllAcheievement();
		// Signed out, loading reports 0 to the game.
		assertTrue(awaitReceived("Engine.onAchievementLoaded(0)"));
	}

	@Test
	public void leaderboardScoresAndScreens() throws Exception {
		signIn();
		call("submitScoreOnGBoard", 120, "board");
		call("submitScoreOnGBoard", 90, "board");
		// The lower second score does not replace the best score of 120.
		assertEquals(Long.valueOf(120), Games.Leaderboards.bestScores.get("board"));
		activity.onShowLeaderboardsRequested();
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", screen().intent.getAction());
		activity.onShowLeaderboardsRequested("board");
		// The single-board screen carries the board id as an extra.
		assertEquals("board", screen().intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
	}

	@Test
	public void selectedPlayersAndInvitationsOpenTheWaitingRoom() {
		signIn();
		// Listening must be on before room results arrive.
		activity.startListen();
		Intent picked = new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<String>(Arrays.asList("p2")))
				.putExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 1).putExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 3);
		// A player-pick result builds a room with the picked players and the auto-match bounds,
		// then opens the waiting room under code 10002 with the room id.
		activity.onActivityResult(10000, Activity.RESULT_OK, picked);
		ShadowActivity.IntentForResult waiting = screen();
		assertEquals(10002, waiting.requestCode);
		String room = waiting.intent.getStringExtra("room_id");
		assertTrue(Games.RealTimeMultiplayer.rooms.get(room).getParticipantIds().contains("p2"));
		assertEquals(3, Games.RealTimeMultiplayer.rooms.get(room).getAutoMatchCriteria().getInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS));
		activity.onActivityResult(10002, Activity.RESULT_OK, null);
		// An OK result from the waiting room starts the game.
		assertTrue(received().contains("Engine.onGameStart(1)"));
		// Leaving the room sends the game back to its start screen and removes the room.
		activity.onActivityResult(10002, GamesActivityResultCodes.RESULT_LEFT_ROOM, null);
		assertTrue(received().contains("Engine.onScreenStart(0)"));
		assertFalse(Games.RealTimeMultiplayer.rooms.containsKey(room));

		// An accepted invitation opens the waiting room for the invitation's own id; cancelling
		// that screen removes the room.
		activity.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_INVITATION, new Invitation("invite", Invitation.INVITATION_TYPE_REAL_TIME)));
		assertEquals("invite", screen().intent.getStringExtra("room_id"));
		activity.onActivityResult(10002, Activity.RESULT_CANCELED, null);
		assertFalse(Games.RealTimeMultiplayer.rooms.containsKey("invite"));
	}

	@Test
	public void turnBasedInboxAndPlayerSelectionStartMatches() {
		signIn();
		activity.setTurnBaseListener();
		// A match picked from the inbox starts the game UI with that match's id.
		activity.onActivityResult(100002, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_TURN_BASED_MATCH, new TurnBasedMatch("chosen", "turn 3".getBytes())));
		assertTrue(received().contains("Engine.onStartGameUi(chosen)"));
		activity.onActivityResult(1000001, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<String>(Arrays.asList("p5"))));
		// New matches are named "match_" plus the count of matches, so this is the newest one.
		String match = "match_" + Games.TurnBasedMultiplayer.matches.size();
		assertTrue(received().contains("Engine.onStartGameUi(" + match + ")"));
		// The signed-in account comes first among the participants, then the picked player.
		assertEquals(Arrays.asList("player@example.com", "p5"), Games.TurnBasedMultiplayer.matches.get(match).getParticipantIds());
	}

	@Test
	public void realTimeRoundReachesTheGameThroughItsListener() {
		signIn();
		activity.startListen();
		// Inviting opens player selection under code 10000.
		activity.inviteMultiplayer(1, 3);
		ShadowActivity.IntentForResult select = screen();
		assertEquals(10000, select.requestCode);
		shadowOf(activity).receiveResult(select.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<String>(Arrays.asList("p2"))));
		// Returning a player puts the game on its wait screen and resets its data.
		assertTrue(received().containsAll(Arrays.asList("Engine.onScreenWait(1)", "Engine.onDataReset(1)")));
		// The room is found by the id carried by the waiting-room screen.
		Room room = Games.RealTimeMultiplayer.rooms.get(screen().intent.getStringExtra("room_id"));
		activity.startGame(true, "score:10");
		activity.broadCastScore(false, true, "score:20");
		activity.broadCastScore(true, "score:30");
		// Each sent entry is the target, a space, then the payload with prefix U or F:
		// startGame(true, …) goes to "others" with U, the three-argument broadCastScore to p2 with
		// U, and the two-argument one to p2 with F.
		assertEquals(Arrays.asList("others Uscore:10", "p2 Uscore:20", "p2 Fscore:30"), room.sent);
		// An incoming U message is held until updateScore tells the game onUpdateData(1); getScore
		// then gives the player's last score, "score:30", followed by the peer's, "score:12".
		room.config.getMessageReceivedListener().onRealTimeMessageReceived(new RealTimeMessage("p2", "Uscore:12".getBytes()));
		activity.updateScore();
		assertTrue(received().contains("Engine.onUpdateData(1)"));
		assertArrayEquals(new String[] { "score:30", "score:12" }, activity.getScore());
		room.config.getMessageReceivedListener().onRealTimeMessageReceived(new RealTimeMessage("p2", "Fscore:40".getBytes()));
		// An F message goes to the game at once with its prefix removed.
		assertTrue(received().contains("Engine.onFinalScoreRecieved(score:40)"));
		room.config.getRoomStatusUpdateListener().onPeerLeft(room, Arrays.asList("p2"));
		// A peer leaving is reported with that peer's id.
		assertTrue(received().contains("Engine.onPlayerDisconnected(p2)"));
		// Leaving sends the game to its start screen and removes the room.
		activity.leaveRoom();
		assertTrue(received().contains("Engine.onScreenStart(0)"));
		assertFalse(Games.RealTimeMultiplayer.rooms.containsKey(room.getRoomId()));

		// Invitations reach the game by id; a removal reports 1.
		Games.Invitations.listener.onInvitationReceived(new Invitation("inv_9", Invitation.INVITATION_TYPE_REAL_TIME));
		assertTrue(received().contains("Engine.onInvitationRecieved(inv_9)"));
		Games.Invitations.listener.onInvitationRemoved("inv_9");
		assertTrue(received().contains("Engine.onInvitationRemoved(1)"));
	}

	@Test
	public void turnBasedTurnsReachTheGameThroughItsListenerAndDelegate() {
		signIn();
		activity.setTurnBaseListener();
		// Match data is also sent to the named object and method, as "Board.onMatchData(data)".
		activity.setDelegate("Board", "onMatchData");
		activity.quickTurnBaseGame();
		String match = "match_" + Games.TurnBasedMultiplayer.matches.size();
		// A quick game creates a match, starts the game UI and calls the delegate with the match's
		// empty data.
		assertTrue(received().containsAll(Arrays.asList("Engine.onStartGameUi(" + match + ")", "Board.onMatchData()")));
		// The data taken becomes the match's bytes and the game is told it is waiting for its
		// turn.
		activity.updateDoneData("move:e2e4");
		assertTrue(received().contains("Engine.onTurnWaiting(1)"));
		assertArrayEquals("move:e2e4".getBytes(), Games.TurnBasedMultiplayer.matches.get(match).getData());
		// Data of an incoming match goes to the delegate.
		Games.TurnBasedMultiplayer.matchListener.onTurnBasedMatchReceived(new TurnBasedMatch(match, "move:e7e5".getBytes()));
		assertTrue(received().contains("Board.onMatchData(move:e7e5)"));
		activity.cancelTurnBaseGame();
		// Cancelling hands the turn back to the game's start state.
		assertTrue(received().contains("Engine.onTurnStart(1)"));
		Games.Invitations.listener.onInvitationReceived(new Invitation("turn_inv", Invitation.INVITATION_TYPE_TURN_BASED));
		assertTrue(received().contains("Engine.onInvitationRecieved(turn_inv)"));
		// The log is cleared so only what follows is checked.
		ShadowLog.clear();
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.quickTurnBaseGame();
		// Offline, a quick game creates no match and only tells the game onTurnStart(1).
		assertEquals(Arrays.asList("Engine.onTurnStart(1)"), received());

		activity.onSignOutButtonClicked();
		activity.finishTurnBaseGame();
		// Signed out, finishing a match only shows a toast.
		assertEquals("Sign in required", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameStateSavesWhenSignedInOnlyAndLoadsBack() {
		Bitmap cover = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		activity.saveGameState("slot", "level 2", cover, "state");
		// Signed out, saving reports 0 and stores nothing.
		assertTrue(received().contains("Engine.onGameSaved(0)"));
		signIn();
		activity.saveGameState("slot", "level 2", cover, "state");
		assertTrue(received().contains("Engine.onGameSaved(1)"));
		// Signed in, the snapshot keeps the state bytes and the description under its name.
		assertArrayEquals("state".getBytes(), Games.Snapshots.saved.get("slot").readFully());
		assertEquals("level 2", Games.Snapshots.saved.get("slot").getDescription());
		activity.loadGameState("slot");
		// Loading sends the saved state text to the game; a name never saved reports 0.
		assertTrue(received().contains("Engine.onGameLoaded(state)"));
		activity.loadGameState("never_saved");
		assertTrue(received().contains("Engine.onGameLoaded(0)"));
	}

	@Test
	public void plusOneButtonShownHiddenAndOpensTheGamePage() {
		// The +1 button is added as the first child of pluslayout.
		activity.intailizeGPlusButton(PlusOneButton.SIZE_TALL, 1, 0);
		ViewGroup plus = (ViewGroup) view("pluslayout");
		View button = plus.getChildAt(0);
		assertTrue(button instanceof PlusOneButton);
		activity.hideplusOneButton(true);
		// Hiding and showing toggle the whole layout, not the button.
		assertEquals(View.GONE, plus.getVisibility());
		activity.hideplusOneButton(false);
		assertEquals(View.VISIBLE, plus.getVisibility());
		button.performClick();
		// Clicking the button opens DEF_URL.
		assertEquals(activity.DEF_URL, shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
