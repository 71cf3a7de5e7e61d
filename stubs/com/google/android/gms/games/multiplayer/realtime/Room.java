// Stand-in for Google Play Games services (Room).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public class Room {
	private final String roomId;
	final ArrayList<String> invitedPlayers;
	final Bundle autoMatchCriteria;

	Room(String roomId, ArrayList<String> invitedPlayers, Bundle autoMatchCriteria) {
		this.roomId = roomId;
		this.invitedPlayers = invitedPlayers;
		this.autoMatchCriteria = autoMatchCriteria;
	}

	public String getRoomId() {
		return roomId;
	}

	public ArrayList<String> getInvitedPlayers() {
		return invitedPlayers;
	}

	public Bundle getAutoMatchCriteria() {
		return autoMatchCriteria;
	}
}
