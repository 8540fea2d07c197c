/*
 * Holds the data for one snapshot save. When the open-snapshot task succeeds, it passes that data
 * to SnapshotSaver.saveSnapshot together with the returned DataOrConflict.
 */
package app.snapshot;

import android.app.Activity;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.unity3d.ads.core.data.datasource.a_2;

public final class SnapshotConflictHandler implements OnSuccessListener {
  public final int mode;
  public final Activity activity;
  public final String snapshotName;
  public final Long progress;
  public final byte[] contents;
  public final long lastModified;
  public final long playedTime;
  public final a_2 dataSource;

  public SnapshotConflictHandler(Activity activity, String snapshotName, Long progress, byte[] contents, long lastModified, long playedTime, a_2 dataSource, int mode) {

    this.mode = mode;
    this.activity = activity;
    this.snapshotName = snapshotName;
    this.progress = progress;
    this.contents = contents;
    this.lastModified = lastModified;
    this.playedTime = playedTime;
    this.dataSource = dataSource;
  }

  @Override
  public final void onSuccess(Object object) {
    // Mode 0 sets ignoreErrors, so a conflict or a mismatched timestamp or progress is written
    // over. Any other mode reports these cases to the data source instead of saving.
    SnapshotSaver.saveSnapshot(activity, snapshotName, progress, (SnapshotsClient.DataOrConflict) object, contents, lastModified, playedTime, dataSource, mode == 0);
  }
}
