// Stand-in for Google Play Games services (TurnBasedMatchConfig).
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

public class TurnBasedMatchConfig {
	ArrayList<String> invitedPlayers = new ArrayList<String>();
	Bundle autoMatchCriteria;

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Gives the builder's live list, where the real method gives a String array.
	 */
	public ArrayList<String> getInvitedPlayerIds() {
		return invitedPlayers;
	}

	public static class Builder {
		private final TurnBasedMatchConfig config = new TurnBasedMatchConfig();

		public Builder addInvitedPlayers(ArrayList<String> playerIds) {
			if (playerIds != null)
				config.invitedPlayers.addAll(playerIds);
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			config.autoMatchCriteria = criteria;
			return this;
		}

		public TurnBasedMatchConfig build() {
			return config;
		}
	}
}
