/*
 * Sends one analytics event for a player, chosen by a small integer fixed when the task is built.
 * run resolves the owner's listener as a ComponentListener, reaches its player's
 * AnalyticsCollector and sends a numeric event code with a callback built from a constant. The
 * constructors differ in the task type they store, so the constructor a caller picks decides which
 * event is sent.
 */
package app.display;

import app.dispatch.SourcePeriodId;

import app.media.MediaConstants;

import app.ads2.ComponentListener;

import app.analytics.AnalyticsCallback;
import app.analytics.AnalyticsCollector;

import app.work.EventDispatcher;

public final class DeferredCallRunnable implements Runnable {

    /**
     * Branch selector for run: the (String, long, long) constructor stores 3, (int, long) stores
     * 0, (long, int) stores 5, and (Object, int) stores its id, so only that one can yield 1, 2 or
     * 4.
     */
    public final int taskType;
    public final EventDispatcher owner;

    public DeferredCallRunnable(EventDispatcher owner, String name, long start, long end) {
        this.taskType = 3;

        this.owner = owner;
    }

    public DeferredCallRunnable(EventDispatcher owner, Object payload, int id) {
        this.taskType = id;

        this.owner = owner;
    }

    public DeferredCallRunnable(EventDispatcher owner, int minVer, long accEnd) {
        this.taskType = 0;

        this.owner = owner;
    }

    public DeferredCallRunnable(EventDispatcher owner, long sentBytes, int taskType) {
        this.taskType = 5;

        this.owner = owner;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;

        EventDispatcher owner = this.owner;

        switch (taskType) {
            case 0: {
                // Every branch casts owner.listener to ComponentListener, so any other listener
                // type throws ClassCastException here; branches 0 and default time the event from
                // the period tracker's reading period, the others use readingEventTime().
                ComponentListener listener = (ComponentListener) owner.listener;

                int sdkInt = MediaConstants.SDK_INT;

                AnalyticsCollector analytics = listener.player.analytics;
                analytics.sendEvent(analytics.eventTime((SourcePeriodId) analytics.periodTracker.readingPeriodId),
                        1018, new com.unity3d.ads.core.data.datasource.a_2(26));
                break;
            }

            case 1: {
                ComponentListener listener = (ComponentListener) owner.listener;

                int sdkInt = MediaConstants.SDK_INT;

                AnalyticsCollector analytics = listener.player.analytics;
                analytics.sendEvent(analytics.readingEventTime(), 1019, new AnalyticsCallback(8));
                break;
            }

            case 2: {
                ComponentListener listener = (ComponentListener) owner.listener;

                int sdkInt = MediaConstants.SDK_INT;

                AnalyticsCollector analytics = listener.player.analytics;
                analytics.sendEvent(analytics.readingEventTime(), 1030, new AnalyticsCallback(19));
                break;
            }
            case 3: {
                ComponentListener listener = (ComponentListener) owner.listener;

                int sdkInt = MediaConstants.SDK_INT;

                AnalyticsCollector analytics = listener.player.analytics;
                analytics.sendEvent(analytics.readingEventTime(), 1016,
                        new com.unity3d.ads.core.data.datasource.a_2(20));
                break;
            }
            case 4: {
                ComponentListener listener = (ComponentListener) owner.listener;

                int sdkInt = MediaConstants.SDK_INT;

                AnalyticsCollector analytics = listener.player.analytics;
                analytics.sendEvent(analytics.readingEventTime(), 1015,
                        new com.unity3d.ads.core.data.datasource.a_2(18));
                break;
            }
            // Reached for type 5 from the (long, int) constructor and for any id outside 0 to 4
            // given to the (Object, int) constructor.
            default: {
                ComponentListener listener = (ComponentListener) owner.listener;

                int sdkInt = MediaConstants.SDK_INT;

                AnalyticsCollector analytics = listener.player.analytics;
                analytics.sendEvent(analytics.eventTime((SourcePeriodId) analytics.periodTracker.readingPeriodId),
                        1021, new AnalyticsCallback(0));
                break;
            }
        }
    }
}
