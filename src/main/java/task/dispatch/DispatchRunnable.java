/*
 * Runs a no-argument action in a way chosen by kind.
 */
package task.dispatch;

import com.yandex.div.histogram.DefaultTaskExecutor;
import com.yandex.div.internal.util.UiThreadHandler;

import functions.NoArgFunction;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final NoArgFunction action;
    public DispatchRunnable(int kind, NoArgFunction action) {
        this.kind = kind;
        this.action = action;
    }
    @Override
    public final void run() {
        // Kinds 0 and 1 pass the action to another component instead of running it. Every other
        // kind invokes it directly on the current thread.
        switch (kind) {
            case 0 -> DefaultTaskExecutor.a(action);
            case 1 -> UiThreadHandler.a(action);
            case 2, 3 -> action.invoke();
            default -> action.invoke();
        }
    }
}
