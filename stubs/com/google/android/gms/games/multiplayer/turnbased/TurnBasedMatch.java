// Stand-in for Google Play Games services (TurnBasedMatch).
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Parcel;
import android.os.Parcelable;

public class TurnBasedMatch implements Parcelable {
	private final String matchId;
	byte[] data;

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

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(matchId);
		dest.writeByteArray(data);
	}

	public static final Creator<TurnBasedMatch> CREATOR = new Creator<TurnBasedMatch>() {
		public TurnBasedMatch createFromParcel(Parcel source) {
			return new TurnBasedMatch(source.readString(), source.createByteArray());
		}

		public TurnBasedMatch[] newArray(int size) {
			return new TurnBasedMatch[size];
		}
	};
}
