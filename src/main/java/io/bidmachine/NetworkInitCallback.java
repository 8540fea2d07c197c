/*
 * Relays a network SDK's init outcome to the NetworkInitTask that started it. The task is held
 * only weakly, so the callback does not keep it alive; once it is collected, both callbacks do
 * nothing. Success logs, finishes or clears the header bidding init event and removes the task
 * from pendingTasks. Failure hands the message to the task's fail method.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import ads.ErrorLogger;
import events.EventController;
import events.EventData;

public final class NetworkInitCallback implements InternalNetworkInitializationCallback {
    public final WeakReference<NetworkInitTask> ref;

    public NetworkInitCallback(NetworkInitTask initHelper) {
        ref = new WeakReference<>(initHelper);
    }

    @Override
    public void onSuccess(@NonNull NetworkAdapter networkAdapter) {
        NetworkInitTask initHelper = ref.get();
        if (initHelper != null) {
            EventController eventController = initHelper.eventController;
            String loggerTag = initHelper.networkName;
            ErrorLogger.logLazy(loggerTag, new NetworkLogMessage(networkAdapter, 4));
            // Only header bidding adapters finish the event, tagged with the network name; for any
            // other adapter the event is cleared instead.
            if (networkAdapter instanceof HeaderBiddingAdapter) {
                EventData eventData = new EventData();
                eventData.networkName = loggerTag;
                eventController.eventFinish(
                    TrackEventType.HeaderBiddingNetworkInitialize,
                    null,
                    eventData,
                    null
                );
            } else {
                eventController.clearEvent(TrackEventType.HeaderBiddingNetworkInitialize);
            }
            NetworkInitTask.pendingTasks.remove(initHelper);
        }
    }

    @Override
    public void onFail(@Nullable NetworkAdapter networkAdapter, @Nullable String errorMessage) {
        NetworkInitTask initHelper = ref.get();
        if (initHelper != null) {
            initHelper.fail(errorMessage);
        }
    }

}
