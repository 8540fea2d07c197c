// Stand-in for Firebase's direct executor, under the name the app's code uses: runs each task in place.
package executor;

import java.util.concurrent.Executor;

public enum EventDispatchTask implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
