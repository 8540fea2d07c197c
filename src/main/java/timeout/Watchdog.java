package timeout;

import app.ads2.CompositeCallbacks;

/**
 * Takes each timeout that runs out off the list and tells it, until the list has been empty for
 * the idle timeout.
 */
public final class Watchdog extends Thread {

    public Watchdog(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            try {
                Timeout timedOut;
                // Held across awaitTimeout so that it can wait on Timeout.condition.
                Timeout.lock.lock();
                try {
                    timedOut = CompositeCallbacks.awaitTimeout();
                    // The head itself comes back when the list stayed empty: this watchdog ends.
                    if (timedOut == Timeout.head) {
                        Timeout.head = null;
                        return;
                    }
                } finally {
                    Timeout.lock.unlock();
                }
                // Called after unlocking, so a slow timedOut does not hold up scheduling. A null
                // result is skipped, and an interrupt only starts the loop again.
                if (timedOut != null) {
                    timedOut.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
