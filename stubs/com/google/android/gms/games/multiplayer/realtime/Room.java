// Stand-in for Google Play Games services (Room): its participants are this player and the invited ones; what it sends is recorded here, since no other device is.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Room {
	private final String roomId;
	public final RoomConfig config;
	private final ArrayList<String> participantIds = new ArrayList<String>();
	// "<recipient> <message>" for each reliable message, "others <message>" for each unreliable one
	public final List<String> sent = new ArrayList<String>();

	Room(String roomId, RoomConfig config, String playerId) {
		this.roomId = roomId;
		this.config = config;
		participantIds.add(playerId);
		participantIds.addAll(config.invitedPlayers);
	}

	public String getRoomId() {
		return roomId;
	}

	public ArrayList<String> getParticipantIds() {
		return participantIds;
	}

	/**
	 * Participant id equals player id here; Play Games gives distinct ids.
	 */
	public String getParticipantId(String playerId) {
		return participantIds.contains(playerId) ? playerId : null;
	}

	public Bundle getAutoMatchCriteria() {
		return config.autoMatchCriteria;
	}
}
