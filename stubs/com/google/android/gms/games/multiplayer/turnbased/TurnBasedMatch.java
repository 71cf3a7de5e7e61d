// Stand-in for Google Play Games services (TurnBasedMatch): a new match is active and this player's turn.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TurnBasedMatch implements Parcelable {
	public static final int MATCH_STATUS_ACTIVE = 1;
	public static final int MATCH_STATUS_COMPLETE = 2;
	public static final int MATCH_STATUS_CANCELED = 4;
	public static final int MATCH_TURN_STATUS_MY_TURN = 1;
	public static final int MATCH_TURN_STATUS_THEIR_TURN = 2;
	public static final int MATCH_TURN_STATUS_COMPLETE = 3;

	private final String matchId;
	byte[] data;
	int status = MATCH_STATUS_ACTIVE;
	int turnStatus = MATCH_TURN_STATUS_MY_TURN;
	final ArrayList<String> participantIds = new ArrayList<String>();

	public TurnBasedMatch(String matchId, byte[] data) {
		this.matchId = matchId;
		this.data = data;
	}

	public String getMatchId() {
		return matchId;
	}

	public byte[] getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}

	public int getTurnStatus() {
		return turnStatus;
	}

	public ArrayList<String> getParticipantIds() {
		return participantIds;
	}

	/**
	 * Here a participant id is just the player id, or null when that player is absent, whereas the
	 * real service gives participants ids of their own.
	 */
	public String getParticipantId(String playerId) {
		return participantIds.contains(playerId) ? playerId : null;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(matchId);
		dest.writeByteArray(data);
		dest.writeInt(status);
		dest.writeInt(turnStatus);
		dest.writeStringList(participantIds);
	}

	public static final Creator<TurnBasedMatch> CREATOR = new Creator<TurnBasedMatch>() {
		public TurnBasedMatch createFromParcel(Parcel source) {
			TurnBasedMatch match = new TurnBasedMatch(source.readString(), source.createByteArray());
			match.status = source.readInt();
			match.turnStatus = source.readInt();
			source.readStringList(match.participantIds);
			return match;
		}

		public TurnBasedMatch[] newArray(int size) {
			return new TurnBasedMatch[size];
		}
	};
}
