// Stand-in for Play Games Services v2 (com.google.android.gms.games.SnapshotsClient): the saved games live
// in this process; open hands back what the last commit stored, and the picker is an intent that nothing
// on this device answers.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class SnapshotsClient {
    public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";

    private final Map<String, Snapshot> saved = new HashMap<>();

    /**
     * conflictPolicy is ignored, because no conflict can arise here.
     */
    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound, int conflictPolicy) {
        Snapshot stored = saved.get(fileName);
        if (stored == null) {
            if (!createIfNotFound) {
                return Tasks.forException(new FileNotFoundException("No snapshot named " + fileName));
            }
            // A new snapshot has never been stamped: its times and progress are -1.
            stored = new Snapshot(new SnapshotMetadata(fileName, "", -1, -1, -1), new SnapshotContents(new byte[0]));
        }
        return Tasks.forResult(new DataOrConflict<>(new Snapshot(stored.getMetadata(), stored.getSnapshotContents().copy())));
    }

    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        SnapshotMetadata old = snapshot.getMetadata();
        SnapshotMetadata metadata = new SnapshotMetadata(old.getUniqueName(),
                change.getDescription() != null ? change.getDescription() : old.getDescription(),
                System.currentTimeMillis(),
                change.getPlayedTimeMillis() != null ? change.getPlayedTimeMillis() : old.getPlayedTime(),
                change.getProgressValue() != null ? change.getProgressValue() : old.getProgressValue());
        saved.put(old.getUniqueName(), new Snapshot(metadata, snapshot.getSnapshotContents().copy()));
        return Tasks.forResult(metadata);
    }

    public Task<Intent> getSelectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT");
        intent.putExtra("com.google.android.gms.games.TITLE", title);
        intent.putExtra("com.google.android.gms.games.ALLOW_CREATE_SNAPSHOT", allowAddButton);
        intent.putExtra("com.google.android.gms.games.ALLOW_DELETE_SNAPSHOT", allowDelete);
        intent.putExtra("com.google.android.gms.games.MAX_SNAPSHOTS", maxSnapshots);
        return Tasks.forResult(intent);
    }

    /** One device and one writer: an open never meets a conflict here. */
    public static class DataOrConflict<T> {
        private final T data;

        public DataOrConflict(T data) {
            this.data = data;
        }

        public boolean isConflict() {
            return false;
        }

        public T getData() {
            return data;
        }

        public SnapshotConflict getConflict() {
            return null;
        }
    }

    /** The two copies an open met; never handed out here. */
    public interface SnapshotConflict {
        Snapshot getSnapshot();
    }
}
