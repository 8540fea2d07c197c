// Stand-in for a shrunk callback class (com.unity3d.ads.core.data.datasource.a_2) that holds the game
// bridge's completion callbacks: tag 3 ends the review flow, tags 4, 5 and 6 hand a save, load or forced
// save result to the bridge.
package com.unity3d.ads.core.data.datasource;

import app.snapshot.SnapshotDraft;
import app.snapshot.SnapshotResult;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import common.platform;

public final class a_2 implements OnCompleteListener {
    public final int tag;

    public a_2(int tag) {
        this.tag = tag;
    }

    @Override
    public void onComplete(Task task) {
        platform.onShowEvaluateComplete(task);
    }

    public void a(Object result) {
        switch (tag) {
            case 4:
                platform.handleSaveSnapshotResult((SnapshotResult) result);
                return;
            case 5:
                platform.handleLoadSnapshotResult((SnapshotDraft) result);
                return;
            default:
                platform.handleForceSaveSnapshotResult((SnapshotResult) result);
                return;
        }
    }
}
