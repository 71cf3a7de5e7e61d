// Stand-in for Google Play Games services (Snapshots): saved games are kept in memory for this process.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class Snapshots {
	public static class OpenSnapshotResult implements Result {
		private final Snapshot snapshot;

		OpenSnapshotResult(Snapshot snapshot) {
			this.snapshot = snapshot;
		}

		public Snapshot getSnapshot() {
			return snapshot;
		}

		public Status getStatus() {
			return new Status(snapshot == null ? 4000 : 0);
		}
	}

	public final Map<String, Snapshot> saved = new HashMap<String, Snapshot>();

	public PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name, boolean createIfNotFound) {
		client.checkConnected();
		Snapshot snapshot = saved.get(name);
		if (snapshot == null && createIfNotFound)
			saved.put(name, snapshot = new Snapshot(name));
		return new PendingResult<OpenSnapshotResult>(new OpenSnapshotResult(snapshot));
	}

	/**
	 * Only the metadata is copied here and the snapshot stays usable afterwards, whereas the real
	 * call closes its contents to further use.
	 */
	public PendingResult<Status> commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change) {
		client.checkConnected();
		snapshot.description = change.description;
		snapshot.coverImage = change.coverImage;
		return new PendingResult<Status>(new Status(0));
	}
}
