package futures;

/**
 * A callback that a future holds until it may run; DispatchRunnable kind 9 hands one to the
 * future (C_2.h) that runs it.
 */
public interface PendingCallback extends Runnable {
}
