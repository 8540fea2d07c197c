// Stand-in for BidMachine: a header-bidding token, known by its id.
package io.bidmachine;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import task.ExpirationTask;

public class MisaDex {
    private final String id = UUID.randomUUID().toString();
    private AdRequest request;
    private long expirationTimeSeconds;
    private ExpirationListener listener;
    private final MisaDexTaskScheduler scheduler = new MisaDexTaskScheduler();
    private final ExpirationTask expirationTask = () -> listener.onExpired(this);

    /** A token with a new random id for the request; it expires expirationTimeSeconds after startExpiration. */
    public MisaDex(AdRequest request, long expirationTimeSeconds, ExpirationListener listener) {
        this.request = request;
        this.expirationTimeSeconds = expirationTimeSeconds;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void startExpiration() {
        scheduler.scheduleTask(expirationTask, TimeUnit.SECONDS.toMillis(expirationTimeSeconds));
    }

    public void stopExpiration() {
        scheduler.cancelTask(expirationTask);
    }

    public void destroyAdRequest() {
        request = null;
    }
}
