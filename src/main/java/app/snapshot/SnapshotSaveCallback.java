/*
 * Completes a SnapshotResult from the outcome of a snapshot commit and hands it to the data
 * source. An instance is registered as either the success or the failure listener.
 */
package app.snapshot;

import androidx.fragment.app.s0_2;

import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.unity3d.ads.core.data.datasource.a_2;

public final class SnapshotSaveCallback implements OnSuccessListener, OnFailureListener {
  public final SnapshotResult result;
  public final a_2 dataSource;

  public SnapshotSaveCallback(SnapshotResult snapshotResult, a_2 dataSource) {
    this.result = snapshotResult;
    this.dataSource = dataSource;
  }

  @Override
  public void onFailure(Exception e) {
    result.success = false;
    result.message = s0_2.t(e, new StringBuilder("Failed to save snapshot: "));
    dataSource.a(result);
  }

  @Override
  public void onSuccess(Object object) {
    SnapshotMetadata snapshotMetadata = (SnapshotMetadata) object;
    result.success = true;
    // A null metadata still counts as success. In that case savedAt keeps its default of 0.
    if (snapshotMetadata != null) {
      result.message = "Snapshot saved successfully: " + snapshotMetadata.getUniqueName();
      result.savedAt = snapshotMetadata.getLastModifiedTimestamp();
    } else {
      result.message = "Snapshot saved successfully, but metadata is null.";
    }
    dataSource.a(result);
  }
}
