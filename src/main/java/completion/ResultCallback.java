package completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import common.CallNative;

/**
 * Kind 26 ends the remote config fetch and activation: the engine hears that it is over, whether it
 * worked or not.
 */
public final class ResultCallback implements OnCompleteListener {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // The task's outcome is never read: success and failure end in the same native call.
        CallNative.nativeRemoteConfigFetchComplete();
    }
}
