/*
 * Runnable that builds one placement message on whatever thread runs it and collects the result
 * for a waiting caller. Several tasks can share one results list and one latch. Each task adds its
 * builder under a lock on the list and then counts the latch down, so a thread awaiting the latch
 * sees every finished result. The index is passed through to buildPlacement unchanged.
 */
package io.bidmachine;

import com.explorestack.protobuf.Message;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import ads.ErrorLogger;
import placement.PlacementBuilder;
import ad.renderer.RequestParams;

public final class MessageBuildTask implements Runnable {

    public final ContextProvider contextProvider;
    public final CountDownLatch latch;
    public final List<Message.Builder> results;
    public final PlacementBuilder builder;
    public final AdPlacementConfig placementConfig;
    public final RequestParams requestParams;
    public final List placementConfigs;
    public final AdsType adsType;
    public final int index;
    public final Collection networks;

    public MessageBuildTask(AdsType adsType,
        PlacementBuilder builder,
        ContextProvider contextProvider,
        RequestParams requestParams,
        Collection networks,
        List placementConfigs,
        AdPlacementConfig placementConfig,
        int index,
        List<Message.Builder> results,
        CountDownLatch latch) {
        this.adsType = adsType;
        this.builder = builder;
        this.contextProvider = contextProvider;
        this.requestParams = requestParams;
        this.networks = networks;
        this.placementConfigs = placementConfigs;
        this.placementConfig = placementConfig;
        this.index = index;
        this.results = results;
        this.latch = latch;
    }

    /**
     * The latch is counted down on failure too, so an exception in buildPlacement does not leave a
     * waiter blocked. A failed task adds nothing, so results can hold fewer builders than there
     * were tasks, and they arrive in finish order rather than index order.
     */
    @Override
    public final void run() {
        try {
            final Message.Builder build = builder.buildPlacement(
                contextProvider, requestParams, adsType, networks, placementConfigs, placementConfig, index
            );
            synchronized (results) {
                results.add(build);
            }
            latch.countDown();
        } catch (Exception e) {
            ErrorLogger.logException(e);
            latch.countDown();
        }
    }
}
