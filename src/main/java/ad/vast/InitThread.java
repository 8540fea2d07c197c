/*
 * Runs one of several start-up jobs on a background thread, chosen by kind. Kind 0 starts a VAST
 * load. Kinds 1 and 2 finish initialising a cache and open a condition variable. Any other kind
 * initialises the ad networks and then counts down a latch.
 */
package ad.vast;

import android.content.Context;
import android.os.ConditionVariable;

import io.bidmachine.M_2;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.w0;

import java.util.concurrent.CountDownLatch;

import cache.ListenableTaskHolder;

import media.cache.MediaCache;

public final class InitThread extends Thread {
    public final int kind;
    public final Object owner;
    public final Object target;
    /**
     * Kind 0: the thread calls startLoad on the loader with this context and the loader's own
     * source.
     */
    public InitThread(VastLoadCallback loader, Context context) {
        super();
        kind = 0;
        owner = loader;
        target = context;
    }
    /**
     * The caller's kind picks the cache branch: 1 for a ListenableTaskHolder owner, 2 for a
     * MediaCache owner. The target is the variable to open.
     */
    public InitThread(Object owner, ConditionVariable variable, int kind) {
        super("ExoPlayer:SimpleCacheInit");
        this.kind = kind;
        this.owner = owner;
        this.target = variable;
    }
    /**
     * Kind 3 always falls to the default branch. The marker may be null, and then no latch is
     * counted down.
     */
    public InitThread(Context context, w0 marker) {
        super();
        kind = 3;
        target = context;
        owner = marker;
    }

    /**
     * The cache's monitor is held while the variable is opened and initialisation runs. Code that
     * synchronises on the same cache therefore waits until initialisation and the evictor
     * notification have finished.
     */
    private void finishInit() {
        synchronized ((MediaCache) owner) {
            ((ConditionVariable) target).open();
            MediaCache.initialize((MediaCache) owner);
            ((MediaCache) owner).evictor.onCacheInitialized();
        }
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                VastLoadCallback loader = (VastLoadCallback) owner;
                loader.startLoad((Context) target, loader.source, null);
            }
            case 1 -> {
                synchronized ((ListenableTaskHolder) owner) {
                    ((ConditionVariable) target).open();
                    ListenableTaskHolder.initialize((ListenableTaskHolder) owner);
                    ((ListenableTaskHolder) owner).evictor.getClass();
                }
            }
            case 2 -> {
                finishInit();
            }
            // Thread.run does nothing here because no Runnable was passed to the constructor. The
            // network initialisation then blocks this thread before the latch is released.
            default -> {
                super.run();
                NetworkRegistry.initializeNetworksAwait((Context) target);
                w0 marker = (w0) owner;
                if (marker != null) {
                    ((CountDownLatch) ((M_2) marker).c).countDown();
                }
            }
        }
    }
}
