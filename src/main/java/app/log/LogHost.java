package app.log;

/** Hears that a loader was released (ad.vast.DispatchTask kind 24). */
public interface LogHost {
    /**
     * Called once a loader has been released.
     */
    void onLoaderReleased();
}
