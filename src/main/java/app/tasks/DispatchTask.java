/*
 * Packs a numeric kind with two untyped objects so that one Runnable class can carry many
 * unrelated deferred actions; run switches on kind, casts target and payload to the types that
 * branch expects, and performs or forwards the action. The branches cover connectivity
 * registration and classification, counting down playback acknowledgements for two player
 * implementations, a once-only deferred value, running a command under thread settings, completing
 * a future from a callable, and posting audio or video events to handlers. The task is immutable
 * after construction, and all state it touches lives in target and payload. Callers must pair each
 * kind with matching object types, because a mismatch shows up only as a ClassCastException when
 * run executes.
 */
package app.tasks;

import analytics.AnalyticsEvent;
import analytics.AnalyticsHub;

import audio.AudioEventDispatcher;
import audio.AudioEventTask;
import audio.AudioRenderer;
import audio.AudioSinkEvent;

import common.ListenableTaskHolder;
import common.NetworkTypeResolver;
import common.StateChecks;
import common.VastAdInfo;

import components.BoundExecutor;
import components.DeferredValue;

import deferred.DeferredHandler;

import events.ActionDispatcher;
import app.core.ActionHandler;
import events.MetricsReporter;

import executors.TaskFuture;
import executors.ThreadSettings;

import futures.ResultFuture;

import images.ImageTarget;

import inject.ValueProvider;

import jobs.Cancellable;

import listeners.IntEvent;

import media.ContentPeriod;
import media.ContentTimeline;

import mediasource.PeriodId;

import app.receiver.NetworkChangeReceiver;

import observe.ObservedValue;

import platform.Guards;
import platform.Platform;

import playback.DecoderStats;
import playback.PlaybackSnapshot;
import playback.PlaybackUpdate;
import playback.PlayerImpl;
import playback.PlayerListener;
import playback.PlaylistTimeline;
import playback.SourceHolder;

import player.ConcatTimeline;
import player.EventDispatchTask;
import player.HolderSnapshot;
import player.PlayerComponentListener;
import player.PlayerCore;
import player.PlayerState;

import render.RendererHolder;

import sink.ResultSink;

import sources.PeriodKey;

import supply.ValueSupplier;

import support.Holder;
import support.ObjectPair;

import timeline.TimelinePeriod;
import timeline.TrackTimeline;

import timer.Ticker;

import tracking.ImpressionTracker;

import video.VideoEventTask;
import video.VideoFrameInfo;
import video.VideoRenderer;

import viewability.ViewabilityStarter;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.StrictMode;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.smaato.sdk.core.om.SmaatoViewabilityManager;

import io.appmetrica.analytics.billinginterface.internal.ProductInfo;
import io.appmetrica.analytics.idsync.impl.n_2;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch of run: 0 through 28 have their own cases, and every other value,
     * negative ones included, runs the job-finished default.
     */
    public final int kind;

    /**
     * Each branch casts these to its own types, so their runtime classes must match what that kind
     * expects.
     */
    public final Object target;
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind at 2, so run hands the owner and the application context to
     * ViewabilityStarter.start.
     */
    public DispatchTask(SmaatoViewabilityManager owner, Application context, String tag) {
        this.kind = 2;
        this.target = owner;
        this.payload = context;
    }

    @Override
    public final void run() {
        // Cases 0, 1, 2, 3, 7, 15, 16, 17 to 21, 24 and 28 do nothing beyond casting target and
        // payload and passing both to one static method.
        switch (kind) {
            case 0:
                ReportingController.b((ReportingController) target, (ReportingEvent) payload);
                break;
            case 1:
                ReportingController.a((ReportingController)target,(ReportingTracker)payload);
                break;
            case 2:
                ViewabilityStarter.start((SmaatoViewabilityManager) target, (Application) payload);
                break;
            case 3:
                LevelPlayNativeAd.e((LevelPlayNativeAd) target, (IronSourceError) payload);
                break;
            case 4: {
                // The observed value is replaced before the comparison, so the owner already holds
                // the new value while the change is propagated; equals is called on the previous
                // value, which therefore must not be null.
                ObservedValue owner = (ObservedValue) target;
                Object value = payload;
                Object temp = owner.value;
                owner.value = value;
                // Only a real change is propagated: checkThread runs first, then the new Integer
                // goes through sendToRenderers with first arguments 1 and 2, and event 21 carrying
                // an IntEvent is queued on the player's listeners. An equal value ends the case
                // with nothing sent.
                if (!temp.equals(value)) {
                    PlayerCore player = ((EventDispatchTask) owner.source).player;
                    ((Integer) temp).intValue();
                    Integer boxed = (Integer) value;
                    int cas = boxed;
                    player.checkThread();
                    player.sendToRenderers(1, 10, boxed);
                    player.sendToRenderers(2, 10, boxed);
                    player.listeners.queueEvent(21, new IntEvent(cas, 3));
                    return;
                }
            }
            break;
            case 5: {
                VastAdInfo owner = (VastAdInfo) target;
                Context context = (Context) payload;
                // Registers a NetworkChangeReceiver built from the ad info and the constant 2 for
                // connectivity-change broadcasts on the given context; each run registers a
                // further receiver.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new NetworkChangeReceiver(owner, 2), filter);
            }
            break;
            case 6: {
                // Classifies the current connection into an integer class and stores it on the
                // VastAdInfo held as the receiver's target.
                NetworkChangeReceiver owner = (NetworkChangeReceiver) target;
                Context context = (Context) payload;
                final VastAdInfo adInfo = (VastAdInfo) owner.target;
                final ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Stays 0 when there is no connectivity service or when querying the active
                // network throws SecurityException.
                int networkClass = 0;

                // The label lets the SecurityException handler skip all the classification below
                // with a plain break.
                resolve:
                if (connectivityManager != null) {
                    final NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        networkClass = 0;
                        break resolve;
                    }
                    // No active network and an active but disconnected one both give 1.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        networkClass = 1;
                    } else {
                        final int type = networkInfo.getType();
                        switch (type) {
                            case ConnectivityManager.TYPE_WIFI:
                                networkClass = 2;
                                break;
                            case ConnectivityManager.TYPE_WIMAX:
                                networkClass = 5;
                                break;
                            case ConnectivityManager.TYPE_ETHERNET:
                                networkClass = 7;
                                break;
                            case ConnectivityManager.TYPE_MOBILE:
                            case ConnectivityManager.TYPE_MOBILE_DUN:
                            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                // mobile connections are classified by their subtype
                                switch (networkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkClass = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkClass = 4;
                                        break;
                                    // Subtype 13 gives 5, the same class as WiMAX, so it can reach
                                    // the resolver path further down.
                                    case 13:
                                        networkClass = 5;
                                        break;
                                    case 18:
                                        networkClass = 2;
                                        break;
                                    // Subtype 20 gets 9 only when sdkInt is at least 29; on lower
                                    // levels it falls back to 0.
                                    case 20:
                                        networkClass = ListenableTaskHolder.sdkInt >= 29 ? 9 : 0;
                                        break;
                                    // Any subtype not listed, such as 0, 16 or 19, becomes 6.
                                    default:
                                        networkClass = 6;
                                        break;
                                }
                                break;
                            // Connection types other than those listed above become 8.
                            default:
                                networkClass = 8;
                                break;
                        }
                    }
                }

                // Class 5 on sdkInt 31 or later goes to NetworkTypeResolver instead of being set
                // directly: mobile subtype 13 on sdkInt 31 takes the resolver path, while on 30
                // setNetworkType(5) is called.
                if (ListenableTaskHolder.sdkInt >= 31 && networkClass == 5) {
                    NetworkTypeResolver.resolve(context, adInfo);
                } else {
                    adInfo.setNetworkType(networkClass);
                }
            }
            break;
            case 7:
                MRAIDNativeFeatureProvider.b((MRAIDNativeFeatureProvider) target, (String) payload);
                break;
            case 8: {
                // Marks the tracker finished with status 200 and inactive, then tears down
                // scheduled work; the null checks let this run when no pending task or ticker
                // exists, and clearing pendingTask keeps a later run from cancelling the same task
                // again.
                ImpressionTracker owner = (ImpressionTracker) target;
                owner.status = 200;
                owner.active = false;
                Cancellable future = owner.pendingTask;
                if (future != null) {
                    future.cancel();
                    owner.pendingTask = null;
                }
                Ticker ticker = owner.ticker;
                if (ticker != null) {
                    ticker.stop();
                }
            }
            break;
            case 9: {
                DeferredValue owner = (DeferredValue) target;
                ValueProvider promise = (ValueProvider) payload;
                // Until a provider is given, delegate holds the NOT_PROVIDED marker, so any other
                // value means provide already ran and this call throws before touching the owner.
                if (owner.delegate != DeferredValue.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler listener;
                // Taking and clearing the waiting handler and setting the delegate happen in one
                // locked step, so code that reads both under the owner's lock sees them change
                // together.
                synchronized (owner) {
                    listener = owner.pendingHandler;
                    owner.pendingHandler = null;
                    owner.delegate = promise;
                }
                // The handler that was waiting for the value gets the provider.
                listener.handle(promise);
            }
            break;
            case 10:
                queueDeferred();
                break;
            case 11: {
                // Applies a player update only after every outstanding acknowledgement has
                // arrived: pendingAcks is counted down by update.acks, and the snapshot is applied
                // only when the count is exactly zero.
                PlayerImpl owner = (PlayerImpl) target;
                PlaybackUpdate update = (PlaybackUpdate) payload;
                // Example: pendingAcks 3 and an update with acks 2 leaves 1, so nothing is
                // applied; a following update with acks 1 brings the count to 0, and that later
                // update's state is the one applied.
                int pending = owner.pendingAcks - update.acks;
                owner.pendingAcks = pending;

                // Discontinuity details are stored even while acknowledgements are still pending,
                // so they survive until the update that reaches zero; if several arrive, the last
                // reason wins.
                if (update.hasDiscontinuity) {
                    owner.pendingReason = update.discontinuityReason;
                    owner.hasPendingDiscontinuity = true;
                }

                if (pending == 0) {
                    TrackTimeline newTimeline = ((PlaybackSnapshot) update.state).timeline;
                    // Only the change from a non-empty timeline to an empty one resets masking;
                    // empty to empty, or any non-empty new timeline, leaves maskingIndex and
                    // maskingPositionMs as they were.
                    if (!owner.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        owner.maskingIndex = -1;
                        owner.maskingPositionMs = 0L;
                    }
                    // Child timelines are matched to the source holders by index, and checkState
                    // requires equal counts before any holder changes: three children need exactly
                    // three holders.
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).children);
                        Guards.checkState(timelines.size() == owner.holders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((SourceHolder) owner.holders.get(i)).timeline = (TrackTimeline) timelines.get(i);
                        }
                    }

                    boolean updateMetadata = false;
                    long rebasedTime = -9223372036854775807L;
                    // Metadata is refreshed only when a pending discontinuity moved to a different
                    // period or to a start position that differs from the current position;
                    // otherwise rebasedTime keeps its initial sentinel value.
                    if (owner.hasPendingDiscontinuity) {
                        updateMetadata = !((PlaybackSnapshot) update.state).periodId.equals(owner.playbackState.periodId)
                                || ((PlaybackSnapshot) update.state).startPositionUs != owner.playbackState.positionUs;

                        if (updateMetadata) {
                            // For a content period in a non-empty timeline, the start is shifted
                            // by the window offset read into the reusable scratchPeriod: start
                            // 2,000,000 with windowOffsetUs 500,000 gives 2,500,000. Ad periods
                            // and empty timelines use the start position unchanged.
                            if (!newTimeline.isEmpty() && !((PlaybackSnapshot) update.state).periodId.isAd()) {
                                long elapsedAdjusted = ((PlaybackSnapshot) update.state).startPositionUs;
                                TimelinePeriod tempPeriod = owner.scratchPeriod;
                                newTimeline.getPeriod(((PlaybackSnapshot) update.state).periodId.periodUid, tempPeriod);
                                rebasedTime = elapsedAdjusted + tempPeriod.windowOffsetUs;
                            } else {
                                rebasedTime = ((PlaybackSnapshot) update.state).startPositionUs;
                            }
                        }
                    }

                    // The flag is cleared before applying, so the next batch starts with no
                    // discontinuity unless one arrives; pendingReason is left as it is.
                    owner.hasPendingDiscontinuity = false;
                    owner.applyPlaybackUpdate(
                            (PlaybackSnapshot) update.state,
                            1,
                            updateMetadata,
                            owner.pendingReason,
                            rebasedTime,
                            -1,
                            false);
                }
            }
            break;
            case 12: {
                ThreadSettings owner = (ThreadSettings) target;
                Runnable command = (Runnable) payload;

                // Applies the priority and, when set, the StrictMode policy to whichever thread
                // runs this task, before the command, so the command runs under both; a null
                // policy leaves the thread's current policy in place, and nothing here restores
                // the previous settings afterwards.
                android.os.Process.setThreadPriority(owner.priority);
                StrictMode.ThreadPolicy policy = owner.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                command.run();
            }
            break;
            case 13: {
                Callable<?> callable = (Callable<?>) target;
                Holder container = (Holder) payload;
                // The holder must already contain the TaskFuture when this runs; the callable's
                // return value completes it.
                ResultFuture future = (TaskFuture) container.value;
                try {
                    // Only Exception subclasses fail the future; an Error thrown by call
                    // propagates out of run without this code completing or failing the future.
                    future.complete(callable.call());
                } catch (Exception e) {
                    future.fail(e);
                }
            }
            break;
            case 14: {
                // Same acknowledgement countdown, masking reset, holder matching and position
                // rebasing as kind 11, but for PlayerCore with PlayerState, ConcatTimeline and
                // HolderSnapshot; the two copies are separate, so a change to one does not affect
                // the other.
                PlayerCore owner = (PlayerCore) target;
                PlaybackUpdate update = (PlaybackUpdate) payload;
                int pending = owner.pendingAcks - update.acks;
                owner.pendingAcks = pending;

                if (update.hasDiscontinuity) {
                    owner.pendingReason = update.discontinuityReason;
                    owner.hasPendingDiscontinuity = true;
                }

                if (pending == 0) {
                    ContentTimeline newTimeline = ((PlayerState) update.state).timeline;
                    if (!owner.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        owner.maskingIndex = -1;
                        owner.maskingPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((ConcatTimeline) newTimeline).children);
                        StateChecks.checkState(timelines.size() == owner.holders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((HolderSnapshot) owner.holders.get(i)).timeline = (ContentTimeline) timelines.get(i);
                        }
                    }

                    boolean updateMetadata = false;
                    long rebasedTime = -9223372036854775807L;
                    if (owner.hasPendingDiscontinuity) {
                        updateMetadata = !((PlayerState) update.state).periodId.equals(owner.playbackState.periodId)
                                || ((PlayerState) update.state).startPositionUs != owner.playbackState.positionUs;

                        if (updateMetadata) {
                            if (!newTimeline.isEmpty() && !((PlayerState) update.state).periodId.isAd()) {
                                long elapsedAdjusted = ((PlayerState) update.state).startPositionUs;
                                ContentPeriod tempPeriod = owner.scratchPeriod;
                                newTimeline.getPeriod(((PlayerState) update.state).periodId.periodUid, tempPeriod);
                                rebasedTime = elapsedAdjusted + tempPeriod.windowOffsetUs;
                            } else {
                                rebasedTime = ((PlayerState) update.state).startPositionUs;
                            }
                        }
                    }

                    owner.hasPendingDiscontinuity = false;
                    owner.applyPlaybackUpdate(
                            (PlayerState) update.state,
                            1,
                            updateMetadata,
                            owner.pendingReason,
                            rebasedTime,
                            -1,
                            false);
                }
            }
            break;
            case 15:
                ImageTarget.deliver((ImageTarget) target, (Bitmap) payload);
                break;
            case 16:
                com.mbridge.msdk.config.component.pipeline.a_2.c((com.mbridge.msdk.config.component.pipeline.a_2) target,
                        (com.mbridge.msdk.config.component.base.b_2) payload);
                break;
            case 17:
                MetricsReporter.reportNetworkEvent((MetricsReporter) target, (NetworkEvent) payload);
                break;
            case 18:
                MetricsReporter.reportPlaybackMetrics((MetricsReporter) target, (PlaybackMetrics) payload);
                break;
            case 19:
                MetricsReporter.reportTrackChange((MetricsReporter) target, (TrackChangeEvent) payload);
                break;
            case 20:
                MetricsReporter.reportPlaybackState((MetricsReporter) target, (PlaybackStateEvent) payload);
                break;
            case 21:
                MetricsReporter.reportPlaybackError((MetricsReporter) target, (PlaybackErrorEvent) payload);
                break;
            case 22:
                dispatchError();
                break;
            case 23: {
                Holder holder = (Holder) target;
                // The event is posted to run on the dispatcher's handler thread, not run here;
                // with no handler it is dropped.
                AudioSinkEvent audioSinkEvent = (AudioSinkEvent) payload;
                AudioEventDispatcher dispatcher = ((AudioRenderer) holder.value).eventDispatcher;
                Handler handler = dispatcher.handler;
                if (handler != null) {
                    handler.post(
                            new AudioEventTask(
                                    dispatcher, audioSinkEvent, 2));
                    return;
                }
            }
            break;
            case 24:
                io.appmetrica.analytics.billing.impl.j_2.a((io.appmetrica.analytics.billing.impl.j_2) target,
                        (ProductInfo) payload);
                break;
            case 25:
                dispatchUpdate();
                break;
            case 26: {
                RendererHolder owner = (RendererHolder) target;
                VideoFrameInfo metadata = (VideoFrameInfo) payload;
                // The handler is taken from the first slot of the renderer's eventHandlers pair,
                // and the whole pair goes to VideoEventTask; a null handler drops the frame info.
                ObjectPair dispatcher = ((VideoRenderer) owner.renderer).eventHandlers;
                Handler handler = (Handler) dispatcher.first;
                if (handler != null) {
                    handler.post(
                            new VideoEventTask(
                                    dispatcher, metadata, 2));
                }
            }
            break;
            case 27: {
                // Computes the producer's value on the running thread and passes it straight to
                // the sink; if compute throws, accept is not called.
                ValueSupplier producer = (ValueSupplier) target;
                ResultSink sink = (ResultSink) payload;
                sink.accept(producer.compute());
            }
            break;
            case 28:
                n_2.a((n_2) target, (RequestConfig) payload);
                break;
            default: {
                // Reached by every kind not handled above; tells the job scheduler that the job is
                // done and, through the false argument, that it needs no reschedule.
                JobService service = (JobInfoSchedulerService) target;
                final JobParameters params = (JobParameters) payload;
                int i = JobInfoSchedulerService.b;
                service.jobFinished(params, false);
            }
            break;
        }
    }

    /**
     * Before the executor is resolved, providers are queued unevaluated in pending; afterwards
     * each provider is evaluated at once and its value added to resolved. Both paths run under the
     * executor's lock, so each call either queues or evaluates, never both.
     */
    private void queueDeferred() {
        final BoundExecutor executor = (BoundExecutor) target;
        ValueProvider task = (ValueProvider) payload;
        synchronized (executor) {
            if (executor.resolved == null) {
                executor.pending.add(task);
            } else {
                // get() runs while the executor lock is held, so a slow provider blocks every
                // other user of that lock until it returns.
                executor.resolved.add(task.get());
            }
        }
    }

    /**
     * Waits on the DecoderStats monitor, then reports analytics event 1013 for the player reached
     * through the dispatcher's listener; entering and leaving the monitor also makes writes done
     * under that lock by other threads visible here.
     */
    private void dispatchError() {
        final AudioEventDispatcher target = (AudioEventDispatcher) this.target;
        final DecoderStats lock = (DecoderStats) payload;

        // acquiring the lock waits for any pending writer to finish
        synchronized (lock) {
        }

        PlayerListener surface = target.listener;
        int flags = Platform.sdkInt;
        AnalyticsHub callback = surface.player.analytics;
        // The event code 1013 and the AnalyticsEvent(1) payload are fixed, and the event time is
        // built from the tracker's current reading period.
        callback.sendEvent(callback.createEventTime((PeriodId) callback.periodTracker.readingPeriod), 1013, new AnalyticsEvent(1));
    }

    /**
     * Follows the same sequence as dispatchError, but the listener comes from the second slot of
     * the ObjectPair and the event goes through an ActionDispatcher with an ActionHandler(23)
     * payload.
     */
    private void dispatchUpdate() {
        final ObjectPair target = (ObjectPair) this.target;
        final DecoderStats lock = (DecoderStats) payload;

        // acquiring the lock waits for any pending writer to finish
        synchronized (lock) {
        }

        PlayerComponentListener source = (PlayerComponentListener) target.second;
        int flags = ListenableTaskHolder.sdkInt;
        ActionDispatcher callback = source.player.analytics;
        callback.send(callback.createEventTime((PeriodKey) callback.periodTracker.readingPeriod), 1013, new ActionHandler(23));
    }
}
