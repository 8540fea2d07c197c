package app.core5;

/** The controller that app.init.BootTask starts (init) and refreshes. */
public interface PlayerController {
    void init();

    /**
     * Refreshes a controller that init has already started.
     */
    void refresh();
}
