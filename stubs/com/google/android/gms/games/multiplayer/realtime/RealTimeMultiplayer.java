// Stand-in for Google Play Games services (RealTimeMultiplayer): rooms are kept in memory for this process; a test or run delivers what other players do by calling the listeners of the room's config.
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.HashMap;
import java.util.Map;

public class RealTimeMultiplayer {
	public interface ReliableMessageSentCallback {
	}

	public final Map<String, Room> rooms = new HashMap<String, Room>();
	private int nextRoom;
	private int nextToken;

	public void create(GoogleApiClient client, RoomConfig config) {
		client.checkConnected();
		Room room = new Room("room_" + (++nextRoom), config, Games.Players.getCurrentPlayerId(client));
		rooms.put(room.getRoomId(), room);
		// Reports the room before create() returns; Play Games does so later, once its server
		// answers.
		config.listener.onRoomCreated(0, room);
	}

	public void join(GoogleApiClient client, RoomConfig config) {
		client.checkConnected();
		Room room = rooms.get(config.invitationId);
		if (room == null)
			rooms.put(config.invitationId, room = new Room(config.invitationId, config, Games.Players.getCurrentPlayerId(client)));
		config.listener.onJoinedRoom(0, room);
	}

	public void leave(GoogleApiClient client, RoomUpdateListener listener, String roomId) {
		client.checkConnected();
		rooms.remove(roomId);
		listener.onLeftRoom(0, roomId);
	}

	public int sendReliableMessage(GoogleApiClient client, ReliableMessageSentCallback callback, byte[] messageData, String roomId, String recipientParticipantId) {
		client.checkConnected();
		rooms.get(roomId).sent.add(recipientParticipantId + " " + new String(messageData));
		// Returns a new token but never calls back, and the callback interface here is empty; Play
		// Games calls onRealTimeMessageSent once the message is delivered.
		return ++nextToken;
	}

	public int sendUnreliableMessageToOthers(GoogleApiClient client, byte[] messageData, String roomId) {
		client.checkConnected();
		rooms.get(roomId).sent.add("others " + new String(messageData));
		return 0;
	}

	public Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
		client.checkConnected();
		return new Intent("com.google.android.gms.games.SHOW_REAL_TIME_WAITING_ROOM").putExtra("room_id", room.getRoomId());
	}

	public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
		client.checkConnected();
		return new Intent("com.google.android.gms.games.SELECT_OPPONENTS_REAL_TIME").putExtra("min_players", minPlayers).putExtra("max_players", maxPlayers);
	}
}
