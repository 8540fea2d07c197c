/*
 * Runs one of many small deferred tasks, chosen by a type number fixed at construction, with
 * target and argument holding the objects each branch casts and acts on. Several branches hand a
 * future's outcome to a callback, a continuation or a worker future. Two branches drain a serial
 * task queue on a single worker, guarded by a shared state field and the queue's lock. Other
 * branches start or register measurement sessions, fetch and cache images, report timed
 * impressions, apply list updates, or repost themselves each animation frame during a swipe
 * settle. toString follows the same type switch for the callback and queue-worker cases.
 */
package com.google.common.util.concurrent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.m0_2;
import androidx.work.Worker;

import app.ads6.PlayerAdapter;
import app.callbacks.ViewImpressionTracker;
import app.core5.TypefaceHolder;
import app.dispatch.ForegroundCallback;
import app.dispatch.ForegroundWorker;
import app.dispatch.MainThreadTask;
import app.dispatch.QueueingExecutor;
import app.dispatch.WorkerContext;
import app.imaging.ImageCache;
import app.imaging.CallbackHolder;
import app.view.util.SdkUtils;
import ad.vast.VastLoadCallback;
import bidmachine.model.AdContainer;
import ads.ErrorLogger;
import compat.LifecycleCallbacks;
import compat.RecreateHelper;
import continuations.ContinuationRef;
import conversion.TimeMath;
import dispatch.CountdownTask;
import display.ShowableAd;
import fonts.TypefaceCallback;
import futures.CancellationMarker;
import futures.ResultFuture;
import helpers.ToStringHelper;
import ui.StatefulHolder;
import impressions.ImpressionListener;
import impression.ImpressionTracker;
import internal.InternalFuture;
import loading.ResourceLoader;
import measurement.AdSessionBase;
import measurement.OmidAdTracker;
import cylalix.OmidAdSessionHolder;
import cylalix.OmidManager;
import cylalix.OmidSessionState;
import results.Results;
import serial.SerialExecutor;
import shared.CachedResource;
import shared.SignalsResult;
import shared.ToStringNode;
import signals.SignalsCallback;
import svg.AppodealSvg;
import swipe.SwipeGesture;
import vasterror.AdErrorType;
import vasterror.VastError;

import com.explorestack.protobuf.F2_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.Partner;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.iab.vast.processor.VastAd;

import j$.util.DesugarCollections;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * Runnable whose work is selected by {@code taskType}; each type handles a different task.
 */
public final class L implements Runnable {
    /**
     * Selects the branch in run, drainTasks and toString; values 0 to 28 have their own case, and
     * any other value in run falls to the typeface delivery in the default branch.
     */
    public final int taskType;
    /**
     * Not final because it doubles as scratch: the drain loops keep the runnable now executing
     * here for toString, and the image branch keeps the open connection here so its finally block
     * can disconnect it.
     */
    public Object target;
    /**
     * The object each branch casts to its own type; a mismatch with taskType surfaces as
     * ClassCastException when run executes.
     */
    public final Object argument;
    // Type 28: whether the view is dismissed once the settle ends.
    public boolean dismiss;

    /**
     * General constructor; the caller must pair target and argument with the types the chosen
     * branch casts them to.
     */
    public L(int type, Object target, Object argument) {
        this.taskType = type;
        this.target = target;
        this.argument = argument;
    }
    /**
     * The next task is scheduled in finally, under the executor's lock, so a task that throws
     * still frees its slot and the queue keeps moving; the exception itself still propagates.
     */
    private void runThenRelease() {
        try {
            ((Runnable) this.argument).run();
        } finally {
            synchronized (((QueueingExecutor) target).lock) {
                ((QueueingExecutor) target).scheduleNext();
            }
        }
    }
    /**
     * Only Errors can reach this catch, because the drain loop logs RuntimeExceptions and carries
     * on. Resetting the state to 1 (idle) under the queue lock lets a later submission start a new
     * worker instead of finding the state stuck at 4 (running).
     */
    private void runSerialOrReset() {
        try {
            drainTasks();
        } catch (Error error) {
            synchronized (((SerialExecutor) argument).queue) {
                ((SerialExecutor) argument).state = 1;
            }
            throw error;
        }
    }
    /**
     * Same reset-and-rethrow guard as runSerialOrReset, applied to the queue that drainTasks'
     * default branch uses.
     */
    private void runLegacyOrReset() {
        try {
            drainTasks();
        } catch (Error error) {
            synchronized (((a0_2) argument).c) {
                ((a0_2) argument).d = 1;
            }
            throw error;
        }
    }
    /**
     * The call on argument runs only after the target returns normally; if the target throws, it
     * is skipped.
     */
    private void runAndNotify() {
        ((Runnable) target).run();
        synchronized (ai.a((ai) argument)) {
            ai.b((ai) argument);
        }
    }
    /**
     * Any Throwable from the registration is printed and swallowed, so a failure here does not
     * reach the thread running this task.
     */
    private void registerBroadcastReceiver() {
        try {
            al.a(aq.b().getClass(), "Register broadcast receiver of Bugly.");
            synchronized (((aq) target)) {
                aq.b((aq) argument).registerReceiver(aq.b(), aq.a((aq) argument), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    // State values: 1 = idle, 4 = running.
    private void drainQueue() {
        // Lets the running flag be claimed and runCount be bumped once per drain, on the first
        // pass through the loop only.
        boolean hasSetRunning = false;
        // Collects interrupts seen between tasks so the thread's interrupt status can be restored
        // once draining stops.
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                // The state check and each poll happen under the queue lock, so they are atomic
                // with respect to code that enqueues under the same lock.
                synchronized (((SerialExecutor) this.argument).queue) {
                    if (!hasSetRunning) {
                        if (((SerialExecutor) this.argument).state == 4) {
                            // Another worker is already draining the queue.
                            return;
                        }
                        ((SerialExecutor) this.argument).runCount++;
                        ((SerialExecutor) this.argument).state = 4;
                        hasSetRunning = true;
                    }
                    // The task is kept in target while it runs, so toString can report what is
                    // executing.
                    target = ((SerialExecutor) this.argument).queue.poll();
                    // Going back to idle inside the same lock that saw the queue empty means a
                    // task enqueued afterwards finds the worker idle and can start another drain.
                    if (target == null) {
                        ((SerialExecutor) this.argument).state = 1;
                        return;
                    }
                }
                // Thread.interrupted clears the flag, so one task's interrupt does not leak into
                // the next task; the OR keeps a record of it.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable) target).run();
                } catch (RuntimeException e) {
                    // A failing task is logged and the loop goes on to the next one, so one bad
                    // task does not stall the rest of the queue.
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + target, e);
                } finally {
                    // Cleared so that, between tasks, toString reports the state rather than a
                    // stale runnable.
                    target = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                // Restores the interrupt that was cleared earlier, so callers further up the stack
                // still see it.
                Thread.currentThread().interrupt();
            }
        }
    }
    /**
     * Type 13 drains the SerialExecutor queue; every other type, which is how runLegacyOrReset
     * arrives here, drains the queue held in argument's field c using the same claim, poll and
     * idle protocol.
     */
    public void drainTasks() {
        switch (taskType) {
            case 13:
                drainQueue();
                return;
            default:
                boolean hasSetRunning = false;
                boolean interruptedDuringTask = false;
                try {
                    while (true) {
                        synchronized (((a0_2) argument).c) {
                            if (!hasSetRunning) {
                                if (((a0_2) argument).d == 4) {
                                    // Another worker is already draining the queue.
                                    return;
                                }
                                ((a0_2) argument).e++;
                                ((a0_2) argument).d = 4;
                                hasSetRunning = true;
                            }
                            target = ((a0_2) argument).c.poll();
                            if (target == null) {
                                ((a0_2) argument).d = 1;
                                return;
                            }
                        }
                        interruptedDuringTask |= Thread.interrupted();
                        try {
                            ((Runnable) target).run();
                        } catch (Exception e) {
                            // Unlike the SerialExecutor loop, this catch takes checked Exceptions
                            // as well; they are logged and draining continues.
                            a0_2.g.a().log(Level.SEVERE, "Exception while executing runnable " + target, e);
                        } finally {
                            target = null;
                        }
                    }
                } finally {
                    if (interruptedDuringTask) {
                        Thread.currentThread().interrupt();
                    }
                }
        }
    }
    @Override
    public void run() {
        int type = this.taskType;
        switch (type) {
            case 0:
                // Type 0 delivers the outcome of the target future to the callback in argument,
                // which is expected to be done by the time this runs.
                FutureCallback resultCallback = (FutureCallback) this.argument;

                ListenableFuture listenableFuture = (ListenableFuture) this.target;
                // Fast path: an InternalFuture can report its failure directly, without going
                // through result retrieval.
                if (listenableFuture instanceof InternalFuture) {
                    Throwable failure = ((InternalFuture) listenableFuture).tryInternalFastPathGetFailure();
                    if (failure != null) {
                        resultCallback.onFailure(failure);
                        return;
                    }
                }
                Object result;
                try {
                    result = N_2.b(listenableFuture);
                } catch (ExecutionException t) {
                    resultCallback.onFailure(t.getCause());
                    return;
                } catch (Throwable t2) {
                    resultCallback.onFailure(t2);
                    return;
                }
                // This sits outside the try, so an exception thrown by onSuccess propagates rather
                // than being reported again through onFailure.
                resultCallback.onSuccess(result);
                return;
            case 1:
                // Type 1 looks up the resource by the key in target; only a ready resource is
                // recorded, while a missing or unready one is ignored.
                CachedResource cachedResource = ((ResourceLoader) this.argument).loader.store.lookup((String) this.target);
                if (cachedResource != null && cachedResource.isReady()) {
                    // The cache put, the append to loaded and the listener call happen under one
                    // lock, and the listener receives the whole accumulated list each time.
                    synchronized (((ResourceLoader) this.argument).lock) {
                        ((ResourceLoader) this.argument).cache.put(SdkUtils.createFromSpec(cachedResource), cachedResource);
                        ((ResourceLoader) this.argument).loaded.add(cachedResource);
                        ((ResourceLoader) this.argument).listener.onLoaded(((ResourceLoader) this.argument).loaded);
                    }
                    return;
                }
                return;
            case 2:
                // Type 2 forwards a show failure, converted by TimeMath, to the container's
                // process callback; with a null container the error is dropped.
                AdContainer adContainer = (AdContainer) this.target;
                if (adContainer != null) {
                    VastError showError = (VastError) this.argument;
                    ((AdProcessCallback) ((PlayerAdapter) adContainer.callback).processCallback).processShowFail(TimeMath.convertError(showError));
                    return;
                }
                return;
            case 3:
                // Type 3 passes the loaded VAST ad on, but only while the callback still holds its
                // info.
                VastLoadCallback vastCallback = (VastLoadCallback) this.argument;
                StatefulHolder holder = vastCallback.info;
                if (holder != null) {
                    VastAd vastAd = (VastAd) this.target;
                    ((io.bidmachine.iab.vast.activity.f_2) holder.secondary).d(vastCallback, vastAd, holder.registered);
                    return;
                }
                return;
            case 4:
                VastLoadCallback loadCallback = (VastLoadCallback) this.argument;
                StatefulHolder info = loadCallback.info;
                if (info != null) {
                    VastError error = (VastError) this.target;
                    io.bidmachine.iab.vast.activity.f_2 f2 = (io.bidmachine.iab.vast.activity.f_2) info.secondary;
                    // The original error is wrapped in a new VastError whose message names the
                    // holder's primary error type and the original error text.
                    f2.l(f2.w, loadCallback, new VastError(5, "Error loading video after showing with " + (AdErrorType) info.primary + " - " + error));
                    return;
                }
                return;
            case 5:
                runThenRelease();
                return;
            case 6:
                ForegroundWorker worker2 = (ForegroundWorker) this.argument;

                // Nothing happens once the worker's future has been cancelled.
                if (!(worker2.future.value instanceof CancellationMarker)) {
                    try {
                        // Waits for the foreground-info future; a null result is turned into the
                        // IllegalStateException below, and the catch routes it to the worker's
                        // future.
                        androidx.work.g_2 foregroundInfo = (androidx.work.g_2) ((ResultFuture) this.target).get();
                        if (foregroundInfo != null) {
                            androidx.work.o_2 logger = androidx.work.o_2.a();
                            int tag = ForegroundWorker.TAG;
                            String str = ((ForegroundWorker) this.argument).params.workerName;
                            ForegroundWorker worker3 = (ForegroundWorker) this.argument;
                            ResultFuture future = worker3.future;
                            WorkerContext workerContext = worker3.context;
                            UUID id = worker3.request.getId();
                            // A fresh future is completed by a ForegroundCallback handed to the
                            // worker context's executor, and the worker's own future is set to
                            // follow it, so the worker finishes only when that callback does.
                            ResultFuture resultFuture = new ResultFuture();
                            ((ToStringHelper) workerContext.executor).m(new ForegroundCallback(workerContext, resultFuture, id, foregroundInfo, worker3.appContext));
                            future.setFuture(resultFuture);
                        } else {
                            String message = "Worker was marked important (" + ((ForegroundWorker) this.argument).params.workerName
                                    + ") but did not provide ForegroundInfo";
                            throw new IllegalStateException(message);
                        }
                        return;
                    } catch (Throwable t) {
                        ((ForegroundWorker) this.argument).future.setException(t);
                        return;
                    }
                }
                return;
            case 7:
                // Type 7 fetches the image from the holder's URL and decodes it twice: first into
                // a Rect with options built for the first pass, then from a second stream with
                // options for the final decode.
                CallbackHolder imageLoadTask = (CallbackHolder) this.argument;
                try {
                    URL url = new URL(imageLoadTask.url);
                    this.target = (HttpURLConnection) url.openConnection();

                    InputStream opc = url.openConnection().getInputStream();
                    BitmapFactory.decodeStream(opc, new Rect(), CallbackHolder.buildOptions(imageLoadTask, true));
                    opc.close();
                    InputStream cpc = url.openConnection().getInputStream();
                    Bitmap bitmap;
                    // SVG content is rasterised instead of decoded: the parsed Picture is drawn
                    // onto an ARGB_8888 bitmap of the picture's own width and height.
                    if (url.openConnection().getContentType().equals("image/svg+xml")) {
                        Picture picture = AppodealSvg.parse(cpc).toPicture();
                        Bitmap createBitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                        new Canvas(createBitmap).drawPicture(picture);
                        bitmap = createBitmap;
                    } else {
                        Bitmap decodeStream = BitmapFactory.decodeStream(cpc, null, CallbackHolder.buildOptions(imageLoadTask, false));
                        bitmap = decodeStream;
                    }
                    cpc.close();
                    // The bitmap is cached under its URL before delivery, and delivery is posted
                    // to the holder's handler rather than made from the loading thread.
                    ImageCache.put(imageLoadTask.url, bitmap);
                    imageLoadTask.handler.post(new MainThreadTask(6, imageLoadTask, bitmap));
                } catch (RuntimeException e) {
                    imageLoadTask.fail(e);
                } catch (Error err) {
                    imageLoadTask.fail(new Exception(err.toString()));
                } catch (Exception ex) {
                    imageLoadTask.fail(ex);
                } finally {
                    // Disconnects the connection stored in target, if opening it got that far,
                    // whether loading succeeded or failed.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) this.target;
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return;
            case 8:
                // Type 8 is a countdown: each run decrements the shared counter and runs the task
                // once it reaches zero or below; with a count of 3, the third run triggers it.
                if (((AtomicInteger) this.argument).decrementAndGet() <= 0) {
                    ((CountdownTask) this.target).run();
                    return;
                }
                return;
            case 9:
                // Type 9 starts a measurement session for the WebView in target, but only when a
                // partner is configured and no session exists yet; any Throwable is logged rather
                // than thrown.
                OmidAdSessionHolder omidSessionState = (OmidSessionState) this.argument;
                try {
                    Partner partner = OmidManager.partner;
                    if (partner != null && omidSessionState.session == null) {
                        CreativeType creativeType = CreativeType.HTML_DISPLAY;
                        ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
                        Owner owner = Owner.NATIVE;
                        // The session is set up as HTML display with begin-to-render impressions,
                        // and the native owner is passed for both owner arguments.
                        AdSessionConfiguration createAdSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, owner, owner, false);

                        AdSessionContext createHtmlAdSessionContext = AdSessionContext.createHtmlAdSessionContext(partner, (WebView) this.target, "", "");

                        omidSessionState.startSession(createAdSessionConfiguration, createHtmlAdSessionContext);
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                }
                return;
            case 10:
                // Type 10 registers the view at once if a session exists; otherwise it keeps the
                // view through a WeakReference, so a pending registration does not hold the view
                // in memory.
                ViewGroup viewGroup = (ViewGroup) this.target;
                try {
                    OmidAdSessionHolder omidAdSessionHolder = (OmidAdSessionHolder) this.argument;
                    AdSession adSession = omidAdSessionHolder.session;
                    if (adSession != null) {
                        adSession.registerAdView(viewGroup);
                        OmidAdSessionHolder.logEvent("registerAdView");
                    } else {
                        omidAdSessionHolder.view = new WeakReference<>(viewGroup);
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                }
                return;
            case 11:
                // Type 11 reports collected signals as a JSON string if there are any; with no
                // signals, a null error still reports success with an empty string, while a
                // present error reports failure.
                SignalsCallback signalsCallback = (SignalsCallback) this.target;
                SignalsResult signalsResult = (SignalsResult) this.argument;
                if (((HashMap) signalsResult.values).size() > 0) {
                    signalsCallback.onSignalsCollected(new JSONObject((Map) signalsResult.values).toString());
                    return;
                }
                String errorMessage = (String) signalsResult.error;
                if (errorMessage == null) {
                    signalsCallback.onSignalsCollected("");
                    return;
                } else {
                    signalsCallback.onSignalsCollectionFailed(errorMessage);
                    return;
                }
            case 12:
                // Type 12 reports each tracked view whose time since its timestamp has reached the
                // tracker's timeout, then untracks those views after the loop instead of while
                // iterating the map.
                ArrayList arrayList = (ArrayList) this.target;
                ImpressionTracker impressionTracker = (ImpressionTracker) this.argument;
                HashMap hashMap = impressionTracker.viewTimestamps;
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    View view = (View) entry.getKey();
                    // For example, with a timeout of 1000 ms, a view stamped at 5000 is skipped at
                    // uptime 5800 and reported at 6050.
                    if (SystemClock.uptimeMillis() - ((Long) entry.getValue()).longValue() < impressionTracker.sessionTimeout) {
                        continue;
                    }
                    // The impression is reported only while the weak reference still holds a
                    // listener, but an expired view is collected for untracking either way.
                    if (impressionTracker.rootView != null && impressionTracker.rootView.get() != null) {
                        ImpressionListener listener = (ImpressionListener) impressionTracker.rootView.get();
                        listener.onImpression(view);
                    }
                    arrayList.add(view);
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ViewImpressionTracker.getInstance().untrack((View) it.next());
                }
                // The list in target is reused on every run, so it is cleared before the next
                // check.
                arrayList.clear();
                // While views remain, the check is reposted after 250 ms, unless message 0 is
                // already pending on the handler.
                if (!hashMap.isEmpty()) {
                    Handler handler = impressionTracker.handler;
                    if (!handler.hasMessages(0)) {
                        handler.postDelayed(impressionTracker.checkRunnable, 250L);
                    }
                }
                return;
            case 13:
                runSerialOrReset();
                return;
            case 14:
                ((LifecycleCallbacks) this.target).activity = this.argument;
                return;
            case 15:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) this.argument);
                return;
            case 16:
                // Type 16 recreates the target through reflection: the three-argument method,
                // which takes a reason string, is preferred, and the two-argument fallback is used
                // only when it is absent.
                try {
                    Object obj = this.target;
                    Method method = RecreateHelper.recreateMethod;
                    if (method != null) {
                        method.invoke(obj, this.argument, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreateHelper.fallbackMethod.invoke(obj, this.argument, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only an exception of exactly RuntimeException whose message starts with
                    // "Unable to stop" is rethrown; subclasses and every other Throwable are
                    // swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable unused) {
                }
                return;
            case 17:
                // Type 17 follows the same rules as type 9 but starts the session through
                // startHtmlSession on the tracker.
                AdSessionBase omidAdTracker = (OmidAdTracker) this.argument;
                try {
                    Partner partner2 = OmidManager.partner;
                    if (partner2 != null && omidAdTracker.session == null) {
                        CreativeType creativeType2 = CreativeType.HTML_DISPLAY;
                        ImpressionType impressionType2 = ImpressionType.BEGIN_TO_RENDER;
                        Owner owner2 = Owner.NATIVE;
                        AdSessionConfiguration createAdSessionConfiguration2 = AdSessionConfiguration.createAdSessionConfiguration(creativeType2, impressionType2, owner2, owner2, false);

                        AdSessionContext createHtmlAdSessionContext2 = AdSessionContext.createHtmlAdSessionContext(partner2, (WebView) this.target, "", "");

                        omidAdTracker.startHtmlSession(createAdSessionConfiguration2, createHtmlAdSessionContext2);
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                }
                return;
            case 18:
                // Type 18 registers the view only when a session already exists; unlike type 10,
                // nothing is kept for later if it does not.
                AdSessionBase adSessionBase = (AdSessionBase) this.argument;
                try {
                    AdSession adSession2 = adSessionBase.session;
                    if (adSession2 != null) {
                        adSession2.registerAdView((ViewGroup) this.target);
                        adSessionBase.trackEvent("registerView");
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                }
                return;
            case 19:
                // Type 19 applies a computed list update, but only while g's field g still equals
                // d.c; otherwise the update is discarded.
                m0_2 d = (m0_2) this.argument;

                if (((androidx.recyclerview.widget.h_2) d.g).g == d.c) {
                    List newList = d.e;
                    androidx.recyclerview.widget.u_2 listUpdate = (androidx.recyclerview.widget.u_2) this.target;

                    Runnable runnable = (Runnable) d.f;
                    // The previous list is captured before it is replaced, so the final call can
                    // be given both the old list and the completion runnable.
                    List previousList = ((androidx.recyclerview.widget.h_2) d.g).f;
                    androidx.recyclerview.widget.h_2 adapter = (androidx.recyclerview.widget.h_2) d.g;
                    adapter.e = newList;
                    // The mutable list and its unmodifiable view are both replaced before the
                    // update is dispatched, so whatever handles the update sees the new contents.
                    adapter.f = DesugarCollections.unmodifiableList(newList);
                    listUpdate.a(((androidx.recyclerview.widget.h_2) d.g).a);
                    ((androidx.recyclerview.widget.h_2) d.g).a(previousList, runnable);
                }
                return;
            case 20:
                // Type 20 resumes the continuation with the future's value. For a future that
                // failed with an IOException, get throws an ExecutionException whose cause is that
                // IOException, and it is resumed as a failure result.
                ContinuationRef continuationRef = (ContinuationRef) this.argument;
                try {
                    continuationRef.resumeWith(((ListenableFuture) this.target).get());
                    return;
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        cause = t;
                    }
                    // Cancellation is resumed as an exception, not as a failure result; cause
                    // falls back to the throwable itself when it has no cause.
                    if (t instanceof CancellationException) {
                        continuationRef.resumeWithException(cause);
                        return;
                    } else {
                        continuationRef.resumeWith(Results.toFailure(cause));
                        return;
                    }
                }
            case 21:
                // Type 21 completes the target future with the worker's foreground info, or
                // exceptionally if obtaining it throws.
                ResultFuture resultFuture = (ResultFuture) this.target;
                try {
                    resultFuture.set(((Worker) this.argument).getForegroundInfo());
                    return;
                } catch (Throwable t) {
                    resultFuture.setException(t);
                    return;
                }
            case 22:
                runLegacyOrReset();
                return;
            case 23:
                runAndNotify();
                return;
            case 24:
                registerBroadcastReceiver();
                return;
            case 25:
                // Type 25 handles a trace file whose path is in target. The file is read only when
                // the first check on the monitor returns true.
                com.tencent.bugly.proguard.I_2 anrHandler = (com.tencent.bugly.proguard.I_2) this.argument;
                ay monitor = anrHandler.b;
                String str = (String) this.target;
                if (monitor.a(true)) {
                    try {
                        al.c("read trace first dump for create time!");
                        TraceFileHelper.a_2 firstDumpInfo = TraceFileHelper.readFirstDumpInfo(str, false);
                        // Without first-dump info the time is -1, and the current wall-clock time
                        // is used in its place.
                        long j = firstDumpInfo != null ? firstDumpInfo.c : -1L;
                        if (j == -1) {
                            al.d("trace dump fail could not get time!");
                            j = System.currentTimeMillis();
                        }
                        // The two-argument call on the monitor is made only when the check on this
                        // time returns false.
                        if (!monitor.a(j)) {
                            monitor.a(j, str);
                        }
                    } catch (Throwable t) {
                        // Failures are always logged by class name; the stack trace is printed
                        // only when the logger's check returns false.
                        if (!al.a(t)) {
                            t.printStackTrace();
                        }
                        al.e("handle anr error %s", t.getClass().toString());
                    }
                }
                return;
            case 26:
                // Type 26 hands the context and strategy to the static helper.
                com.tencent.bugly.proguard.s_2.b((Context) this.target, (BuglyStrategy) this.argument);
                return;
            case 27:
                ((ShowableAd) ((F2_2) this.argument).c).show((Activity) this.target);
                return;
            case 28:
                // Type 28: while the drag helper reports it can still swipe, the same runnable is
                // reposted for the next animation frame, so this branch repeats until the settle
                // finishes.
                SwipeGesture dragHelper = ((SwipeDismissBehavior) this.argument).a;
                if (dragHelper != null && dragHelper.canSwipe()) {
                    ((View) this.target).postOnAnimation(this);
                    return;
                }
                // The settle has ended: a dismissing swipe tells the behavior's listener.
                SwipeDismissBehavior.OnDismissListener dismissListener = ((SwipeDismissBehavior) this.argument).listener;
                if (this.dismiss && dismissListener != null) {
                    dismissListener.onDismiss((View) this.target);
                }
                return;
            default:
                // Any unlisted type delivers the typeface in argument to the holder's listener, if
                // one is set.
                Object fontHolder = this.target;
                Typeface typeface = (Typeface) this.argument;
                TypefaceCallback fontLoadListener = (TypefaceCallback) ((TypefaceHolder) fontHolder).target;
                if (fontLoadListener != null) {
                    fontLoadListener.onFontLoaded(typeface);
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.taskType) {
            case 0:
                ToStringHelper toStringHelper = new ToStringHelper(L.class.getSimpleName(), 2);
                Object obj = (FutureCallback) this.argument;
                ToStringNode node = new ToStringNode();
                ((ToStringNode) toStringHelper.last).next = node;
                toStringHelper.last = node;
                node.value = obj;
                return toStringHelper.toString();
            case 13:
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                StringBuilder stateBuilder = new StringBuilder("SequentialExecutorWorker{state=");
                int state = ((SerialExecutor) this.argument).state;
                // The states map 1 to IDLE, 2 to QUEUING, 3 to QUEUED and 4 to RUNNING, with any
                // other value shown as "null"; state 2 gives
                // "SequentialExecutorWorker{state=QUEUING}".
                stateBuilder.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE");
                stateBuilder.append("}");
                return stateBuilder.toString();
            case 22:
                Runnable runnable2 = (Runnable) this.target;
                if (runnable2 != null) {
                    return "SequentialExecutorWorker{running=" + runnable2 + "}";
                }
                StringBuilder legacyBuilder = new StringBuilder("SequentialExecutorWorker{state=");
                int legacyState = ((a0_2) this.argument).d;
                legacyBuilder.append(legacyState != 1 ? legacyState != 2 ? legacyState != 3 ? legacyState != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE");
                legacyBuilder.append("}");
                return legacyBuilder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * target starts null; the drain loops fill it with the task being run.
     */
    public L(int type, Executor executor) {
        this.taskType = type;
        this.argument = executor;
    }

    /**
     * Takes argument before target, the reverse of the general constructor's order.
     */
    public L(Object argument, Object target, boolean flag, int type) {
        this.taskType = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * The count is held in an AtomicInteger so that runs on different threads decrement it without
     * losing updates.
     */
    public L(int count, CountdownTask task) {
        this.taskType = 8;
        this.target = task;
        this.argument = new AtomicInteger(count);
    }

    public L(VastLoadCallback callback, AdContainer container, VastError error) {
        this.taskType = 2;
        this.target = container;
        this.argument = error;
    }

    public L(CallbackHolder task) {
        this.taskType = 7;
        this.argument = task;
        this.target = null;
    }

    /**
     * Creates the scratch list that each impression check fills and then clears.
     */
    public L(ImpressionTracker tracker) {
        this.taskType = 12;
        this.argument = tracker;
        this.target = new ArrayList<>();
    }

    public L(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.taskType = 28;
        this.argument = behavior;
        this.target = view;
        this.dismiss = dismiss;
    }
}
