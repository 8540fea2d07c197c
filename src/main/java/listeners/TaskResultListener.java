/*
 * One class serves as the completion, success and failure listener for Play Games tasks. Which
 * method runs depends on the task it is attached to, while kind only chooses the failure handling.
 * onComplete logs whether sign-in succeeded, onSuccess turns an opened snapshot into a
 * SnapshotDraft, and onFailure either logs or sends a failed draft or SnapshotResult to the
 * callback.
 */
package listeners;

import app.snapshot.SnapshotDraft;
import app.snapshot.SnapshotResult;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.unity3d.ads.core.data.datasource.a_2;

import java.io.IOException;

import logging.Logger2;

/**
 * The Play Games listeners of the game bridge. Kind 17 reads the login status, 18 and 19 log a failed
 * login or picker, 20 and 21 report an opened or failed load, 22 and 23 a save that could not open
 * its snapshot; the results go to the callback.
 */
public final class TaskResultListener implements OnCompleteListener, OnSuccessListener, OnFailureListener {
    public final a_2 callback;
    public final int kind;

    /**
     * Without a callback only the logging paths can run: onComplete and kinds 18 and 19 of
     * onFailure, because every other path calls the callback.
     */
    public TaskResultListener(int kind) {
        this(null, kind);
    }

    public TaskResultListener(a_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // A failed task counts as not authenticated; because of the short-circuit, getResult is
        // read only after isSuccessful is true.
        boolean authenticated = task.isSuccessful() && ((AuthenticationResult) task.getResult()).isAuthenticated();
        Logger2.log("Game service login status: " + authenticated);
    }

    @Override
    public void onSuccess(Object object) {
        SnapshotsClient.DataOrConflict result = (SnapshotsClient.DataOrConflict) object;
        SnapshotDraft draft = new SnapshotDraft();
        // A conflict is reported as a failure without being resolved and without reading either
        // version.
        if (result.isConflict()) {
            draft.success = false;
            draft.message = "Snapshot conflict detected.";
            callback.a(draft);
            return;
        }
        Snapshot snapshot = (Snapshot) result.getData();
        draft.snapshotName = snapshot.getMetadata().getUniqueName();
        draft.description = snapshot.getMetadata().getDescription();
        draft.progress = snapshot.getMetadata().getProgressValue();
        draft.lastModified = snapshot.getMetadata().getLastModifiedTimestamp();
        // The metadata is copied before the contents are read, so a read failure still reports the
        // snapshot's name, description, progress and time.
        try {
            draft.contents = snapshot.getSnapshotContents().readFully();
            draft.message = "Snapshot loaded successfully: " + draft.snapshotName;
        } catch (IOException e) {
            draft.success = false;
            draft.message = "Failed to read snapshot: " + e;
        }
        callback.a(draft);
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 18:
                Logger2.log("Game service login failed: " + e);
                return;
            case 19:
                Logger2.log("Failed to show saved game UI: " + e);
                return;
            case 21: {
                SnapshotDraft draft = new SnapshotDraft();
                draft.success = false;
                draft.message = "Failed to load snapshot: " + e;
                callback.a(draft);
                return;
            }
            // Every kind other than 18, 19 and 21 ends here, including 22 and 23, and reports a
            // SnapshotResult instead of a draft.
            default: {
                SnapshotResult result = new SnapshotResult();
                result.success = false;
                result.message = "Failed to open snapshot: " + e;
                callback.a(result);
                return;
            }
        }
    }
}
