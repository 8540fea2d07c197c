package ad.vast;

import ad.listener.OmidVideoListener;
import ad.load.LoadMode;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The state of one VAST ad's load: how it loads, whether it was shown and fully loaded, and who
 * measures it.
 */
public final class VastLoadCallback {
    public OmidVideoListener videoListener;
    public LoadMode loadMode;
    /**
     * Atomic flags, so they can be set once with compareAndSet from any thread.
     */
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public final AtomicBoolean fullyLoaded = new AtomicBoolean(false);
}
