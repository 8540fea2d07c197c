// Stand-in for BidMachine: one network's set-up, pending until it succeeds or fails.
package io.bidmachine;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import events.EventController;

public class NetworkInitTask {
    public static final Set<NetworkInitTask> pendingTasks = new CopyOnWriteArraySet<>();

    public final EventController eventController;
    public final String networkName;

    public NetworkInitTask(EventController eventController, String networkName) {
        this.eventController = eventController;
        this.networkName = networkName;
    }

    public void fail(String errorMessage) {
        eventController.clearEvent(TrackEventType.HeaderBiddingNetworkInitialize);
        pendingTasks.remove(this);
    }
}
