package timeout;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout that the watchdog thread watches. Scheduled timeouts form a list sorted by the time
 * they run out, starting after head; app.ads2.CompositeCallbacks schedules and takes them.
 */
public class Timeout {
    /** Guards the list; the watchdog waits on condition. */
    public static final ReentrantLock lock = new ReentrantLock();
    /**
     * Awaiting or signalling the condition requires holding lock.
     */
    public static final Condition condition = lock.newCondition();

    /** How long the watchdog waits with an empty list before it exits. */
    public static final long idleTimeoutMillis = 60_000L;
    /**
     * 60 000 ms is 60 000 000 000 ns.
     */
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);

    /** The list's head node; null while no watchdog runs. */
    public static Timeout head;

    public Timeout next;
    /** The System.nanoTime() at which this timeout runs out. */
    public long timeoutAt;
    /** 2 once it has run out and left the list. */
    public int state;
    public long deadlineNanoTime;

    public long deadlineNanoTime() {
        return deadlineNanoTime;
    }

    /** Called on the watchdog thread when this timeout runs out. */
    protected void timedOut() {
    }
}
