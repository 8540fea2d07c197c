// Stand-in for Play Core's service connection, under the name the app's code uses: calls run on the main
// thread's handler, in order.
package playcore;

import android.os.Handler;
import android.os.Looper;

public class ServiceConnector {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
