/*
 * Writes game data into an opened Play Games snapshot and commits it, reporting each outcome to
 * the data source as a SnapshotResult. Unless ignoreErrors is set, a conflict stops the save, and
 * so does a stored timestamp that differs from the expected one or stored progress above the new
 * progress. In those cases the stored snapshot's details are returned instead. Otherwise the new
 * bytes and metadata are committed, and SnapshotSaveCallback reports the commit's outcome.
 */
package app.snapshot;

import android.app.Activity;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.unity3d.ads.core.data.datasource.a_2;

import java.io.IOException;

public abstract class SnapshotSaver {


  public static void saveSnapshot(
    final Activity activity,
    final String snapshotName,
    final Long progress,
    final SnapshotsClient.DataOrConflict<Snapshot> result,
    final byte[] contents,
    final long timestamp,
    final long playedTime,
    final a_2 dataSource,
    final boolean ignoreErrors) {
    SnapshotResult snapshotResult = new SnapshotResult();
    // With ignoreErrors set, a conflict falls through, and the conflict's snapshot is written over.
    if (!ignoreErrors) {
      if (result.isConflict()) {
        snapshotResult.conflict = true;
        snapshotResult.success = false;
        snapshotResult.message = "Snapshot conflict detected.";
        dataSource.a(snapshotResult);
        return;
      }
    }

    final Snapshot data = result.isConflict() ? result.getConflict().getSnapshot() : result.getData();
    if (data != null) {
      // A stored timestamp passes if it equals the expected one or is -1. With 1000 expected, a
      // stored 1000 or -1 passes and a stored 999 fails.
      boolean dateMatches = data.getMetadata().getLastModifiedTimestamp() == timestamp ||
        data.getMetadata().getLastModifiedTimestamp() == -1;

      // Progress may not go backwards: new 5 over stored 5 passes, while new 4 over stored 5
      // fails. A null progress throws when it is unboxed here.
      boolean progressMatches = progress >= data.getMetadata().getProgressValue();
      if (!ignoreErrors) {
        if (!dateMatches || !progressMatches) {
          snapshotResult.success = false;
          snapshotResult.conflict = true;
          snapshotResult.message = "Snapshot last modified time does not match.";
          // The stored metadata and contents are returned so the caller can compare them with its
          // own data.
          snapshotResult.description = result.getData().getMetadata().getDescription();
          snapshotResult.lastModified = result.getData().getMetadata().getLastModifiedTimestamp();
          snapshotResult.playedTime = result.getData().getMetadata().getPlayedTime();
          snapshotResult.progressValue = result.getData().getMetadata().getProgressValue();
          try {
            snapshotResult.contents = result.getData().getSnapshotContents().readFully();
          } catch (IOException e) {
            // A failed read leaves contents null, and the rest of the report is still sent.
            snapshotResult.contents = null;
          }

          dataSource.a(snapshotResult);
          return;
        }
      }
      Snapshot snapshot = data;
      snapshot.getSnapshotContents().writeBytes(contents);
      SnapshotMetadataChange snapshotMetadata =
        new SnapshotMetadataChange.Builder()
          .setPlayedTimeMillis(playedTime)
          .setDescription(snapshotName)
          .setProgressValue(progress)
          .build();

      // The same result object goes to both listeners, and only one of them fires for the commit.
      PlayGames.getSnapshotsClient(activity)
        .commitAndClose(snapshot, snapshotMetadata)
        .addOnSuccessListener(new SnapshotSaveCallback(snapshotResult, dataSource))
        .addOnFailureListener(new SnapshotSaveCallback(snapshotResult, dataSource));

    } else {
      // A null snapshot is reported as a failure without any write.
      snapshotResult.success = false;
      snapshotResult.message = "Failed to create new snapshot.";
      dataSource.a(snapshotResult);
    }
  }
}
