package com.games.apps.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.plus.PlusOneButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class GooglePlayTest extends GameBase {
	private void addAccount() {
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
		activity.onSignInButtonClicked();
		ShadowActivity.IntentForResult resolution = screen();
		assertEquals(9001, resolution.requestCode);
		shadowOf(activity).receiveResult(resolution.intent, Activity.RESULT_CANCELED, null);
		assertEquals(activity.getString(AppStatic.getIdentifier(activity, "sign_in_failed", "string")), ShadowToast.getTextOfLatestToast());
		assertTrue(received().contains("Engine.onSignIn(0)"));
		assertFalse(activity.isLogin());
		addAccount();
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
		call("CallUnlockAchievements", "by_id");
		activity.unlockAchievement(1, "unused");
		activity.unlockIncrementalAchievement(2, 3);
		call("CallUnlockIncrementalAchievements", "steps_only", 1);
		activity.getAllAcheievement();
		assertTrue(awaitReceived("Engine.onAchievementLoaded(1)"));
		ArrayList<String> unlocked = new ArrayList<String>(Arrays.asList(activity.getAchievementsArray()));
		assertTrue(unlocked.containsAll(Arrays.asList("by_id", "achievement_placeholder_2")));
		assertFalse(unlocked.contains("achievement_placeholder_3") || unlocked.contains("steps_only"));
		activity.onShowAchievementsRequested();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", screen().intent.getAction());
	}

	@Test
	public void signedOutAchievementsShowTheFallbackAndLoadNothing() throws Exception {
		activity.unlockAchievement(0, "Sign in to unlock");
		assertEquals("Sign in to unlock", ShadowToast.getTextOfLatestToast());
		activity.getAllAcheievement();
		assertTrue(awaitReceived("Engine.onAchievementLoaded(0)"));
	}

	@Test
	public void leaderboardScoresAndScreens() throws Exception {
		signIn();
		call("submitScoreOnGBoard", 120, "board");
		call("submitScoreOnGBoard", 90, "board");
		assertEquals(Long.valueOf(120), Games.Leaderboards.bestScores.get("board"));
		activity.onShowLeaderboardsRequested();
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", screen().intent.getAction());
		activity.onShowLeaderboardsRequested("board");
		assertEquals("board", screen().intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
	}

	@Test
	public void selectedPlayersAndInvitationsOpenTheWaitingRoom() {
		signIn();
		Intent picked = new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<String>(Arrays.asList("p2")))
				.putExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 1).putExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 3);
		activity.onActivityResult(10000, Activity.RESULT_OK, picked);
		ShadowActivity.IntentForResult waiting = screen();
		assertEquals(10002, waiting.requestCode);
		String room = waiting.intent.getStringExtra("room_id");
		assertEquals(Arrays.asList("p2"), Games.RealTimeMultiplayer.rooms.get(room).getInvitedPlayers());
		assertEquals(3, Games.RealTimeMultiplayer.rooms.get(room).getAutoMatchCriteria().getInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS));
		activity.onActivityResult(10002, Activity.RESULT_OK, null);
		assertTrue(received().contains("Engine.onGameStart(1)"));
		activity.onActivityResult(10002, GamesActivityResultCodes.RESULT_LEFT_ROOM, null);
		assertTrue(received().contains("Engine.onLeftRoom(" + room + ")"));

		activity.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_INVITATION, new Invitation("invite")));
		assertEquals("invite", screen().intent.getStringExtra("room_id"));
		activity.onActivityResult(10002, Activity.RESULT_CANCELED, null);
		assertTrue(received().contains("Engine.onLeftRoom(invite)"));
	}

	@Test
	public void turnBasedInboxAndPlayerSelectionStartMatches() {
		signIn();
		activity.onActivityResult(100002, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_TURN_BASED_MATCH, new TurnBasedMatch("chosen", "turn 3".getBytes())));
		assertTrue(received().contains("Engine.onTurnBasedMatch(chosen#turn 3)"));
		int before = Games.TurnBasedMultiplayer.matches.size();
		activity.onActivityResult(1000001, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<String>(Arrays.asList("p5"))));
		String match = "match_" + (before + 1);
		assertTrue(received().contains("Engine.onTurnBasedMatch(" + match + "#)"));
		assertEquals(Arrays.asList("p5"), Games.TurnBasedMultiplayer.matches.get(match).getInvitedPlayerIds());
	}

	@Test
	public void saveGameStateSavesWhenSignedInOnly() {
		Bitmap cover = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		activity.saveGameState("slot", "level 2", cover, "state");
		assertTrue(received().contains("Engine.onGameSaved(0)"));
		signIn();
		activity.saveGameState("slot", "level 2", cover, "state");
		assertTrue(received().contains("Engine.onGameSaved(1)"));
		assertArrayEquals("state".getBytes(), Games.Snapshots.saved.get("slot").readFully());
		assertEquals("level 2", Games.Snapshots.saved.get("slot").getDescription());
	}

	@Test
	public void plusOneButtonShownHiddenAndOpensTheGamePage() {
		activity.intailizeGPlusButton(PlusOneButton.SIZE_TALL, 1, 0);
		ViewGroup plus = (ViewGroup) view("pluslayout");
		View button = plus.getChildAt(0);
		assertTrue(button instanceof PlusOneButton);
		activity.hideplusOneButton(true);
		assertEquals(View.GONE, plus.getVisibility());
		activity.hideplusOneButton(false);
		assertEquals(View.VISIBLE, plus.getVisibility());
		button.performClick();
		assertEquals(activity.DEF_URL, shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
