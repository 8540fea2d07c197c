// Stand-in for Play Core's queued service call, under the name the app's code uses: runs the request once
// the connection is there.
package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewRequestRunnable implements Runnable {
    private final Runnable request;

    public ReviewRequestRunnable(ServiceConnector connector, TaskCompletionSource callSource, TaskCompletionSource resultSource, Runnable request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
