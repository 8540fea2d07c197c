package app.init;

import app.core5.PlayerController;

/** Holds the current {@link PlayerController} that {@link BootTask} works on; none until one is set. */
public final class ControllerProvider {

    /**
     * Volatile, so a controller set on one thread is seen by the others.
     */
    public static volatile PlayerController current;

    private ControllerProvider() {
    }

    public static PlayerController get() {
        return current;
    }
}
