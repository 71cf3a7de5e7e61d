// Stand-in for Google Play Games services (RoomConfig).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public class RoomConfig {
	RoomUpdateListener listener;
	RealTimeMessageReceivedListener messageListener;
	RoomStatusUpdateListener statusListener;
	ArrayList<String> invitedPlayers = new ArrayList<String>();
	Bundle autoMatchCriteria;
	String invitationId;

	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt("min_automatch_players", minAutoMatchPlayers);
		criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
		criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
		return criteria;
	}

	public RealTimeMessageReceivedListener getMessageReceivedListener() {
		return messageListener;
	}

	public RoomStatusUpdateListener getRoomStatusUpdateListener() {
		return statusListener;
	}

	public static Builder builder(RoomUpdateListener listener) {
		return new Builder(listener);
	}

	public static class Builder {
		private final RoomConfig config = new RoomConfig();

		/**
		 * A null listener is accepted here, where the real Builder rejects it.
		 */
		Builder(RoomUpdateListener listener) {
			config.listener = listener;
		}

		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
			config.messageListener = listener;
			return this;
		}

		public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
			config.statusListener = listener;
			return this;
		}

		public Builder addPlayersToInvite(ArrayList<String> playerIds) {
			if (playerIds != null)
				config.invitedPlayers.addAll(playerIds);
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			config.autoMatchCriteria = criteria;
			return this;
		}

		public Builder setInvitationIdToAccept(String invitationId) {
			config.invitationId = invitationId;
			return this;
		}

		/**
		 * Every call returns the same config that the builder keeps filling, whereas the real
		 * build makes a new config each time.
		 */
		public RoomConfig build() {
			return config;
		}
	}
}
