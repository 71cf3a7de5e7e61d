// Stand-in for Google Play Games services (Invitation).
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class Invitation implements Parcelable {
	public static final int INVITATION_TYPE_REAL_TIME = 0;
	public static final int INVITATION_TYPE_TURN_BASED = 1;
	private final String invitationId;
	private final int invitationType;

	public Invitation(String invitationId, int invitationType) {
		this.invitationId = invitationId;
		this.invitationType = invitationType;
	}

	public String getInvitationId() {
		return invitationId;
	}

	public int getInvitationType() {
		return invitationType;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(invitationId);
		dest.writeInt(invitationType);
	}

	public static final Creator<Invitation> CREATOR = new Creator<Invitation>() {
		public Invitation createFromParcel(Parcel source) {
			return new Invitation(source.readString(), source.readInt());
		}

		public Invitation[] newArray(int size) {
			return new Invitation[size];
		}
	};
}
