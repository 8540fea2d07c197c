// Stand-in for Firebase Remote Config's fetch step that drops the fetch response, under the name the app's
// code uses.
package handlers;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ResultHandler implements SuccessContinuation<Object, Void> {
    public ResultHandler(int kind) {
    }

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
