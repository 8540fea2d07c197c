/*
 * Implements many small jobs as one Runnable. The kind field picks the job, and target, value and
 * extra carry its arguments, whose types each case casts to. Jobs include reporting VAST load
 * errors, OMID session errors and teardown, dialogs, posting callable results to a handler,
 * WorkManager work and proxy toggling, and click reporting. Some kinds only resubmit this same
 * object wrapped in another task type.
 */
package ad.vast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;

import com.google.common.util.concurrent.ListenableFuture;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;

import common.platform;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

import ad.listener.OmidVideoListener;
import ad.load.LoadError;
import ad.load.LoadMode;
import ad.session.AdSessionBase;
import ads.ErrorLogger;
import ads.ThreadUtils;
import app.core3.CallbackHolder;
import app.dispatch.ComponentEnabler;
import app.startup.DialogClickListener;
import app.suspend.tasks.TouchTracker;
import app.view.util.SdkUtils;
import app.view.util.EventReporter;
import app.view.util.TrackingConfig;
import async.ActivityRunnable;
import async.ResultCallable;
import async.ResultConsumer;
import callbacks.DelegateCallback;
import exec.TaskExecutor;
import observer.ObserverHolder;
import cylalix.OmidAdSession;
import cylalix.OmidSessionHolder;
import cylalix.OmidSessionTask;
import queue.WorkQueue;
import service.ServiceConnectionHandler;
import work.RunnableCallback;
import work.WorkRunId;
import work.extras.WorkExtras;
import work.runtime.WorkProcessor;
import work.runtime.WorkScheduler;
import work.runtime.WorkToken;

/**
 * Each case assumes particular runtime types in the three argument fields. Passing the wrong types
 * for a kind fails with ClassCastException when the job runs.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public Object target;

    public Object value;
    public Object extra;

    public TaskRunnable(Object target, Object value, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    /**
     * The arguments arrive in a different order from the four-argument constructor: value, extra,
     * then target. The boolean is not stored in any field.
     */
    public TaskRunnable(Object value, boolean flag, Object extra, Object target, int kind) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Only kind is set, so target, value and extra start as null and must be assigned before any
     * case that reads them runs.
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                CallbackHolder callback = (CallbackHolder) extra;
                LoadError resultValue = (LoadError) value;
                VastLoadCallback loader = (VastLoadCallback) target;
                // The video listener hears about the error before the load callback does.
                OmidVideoListener listener = loader.videoListener;
                if (listener != null) {
                    ((OmidAdSession) listener).reportError(resultValue);
                }
                if (callback != null) {
                    // An error in partial-load mode, after the ad was shown but before it fully
                    // loaded, is replaced by a LoadError with code 6. The message names the mode
                    // and the original error. In every other situation the original error passes
                    // through unchanged.
                    if (loader.loadMode == LoadMode.PartialLoad
                            && loader.shown.get()
                            && !loader.fullyLoaded.get()) {
                        String message = loader.loadMode + " load failed after display - " + resultValue;
                        callback.handleResult(loader, new LoadError(6, message));
                    } else {
                        callback.handleResult(loader, resultValue);
                    }
                }
            }
            // Starts the work identified by the token, using extra as the token and target as the
            // WorkExtras.
            case 1 -> ((WorkScheduler) value).processor.startWork((WorkToken) extra, (WorkExtras) target);
            case 2 -> {
                OmidSessionHolder adSession = (OmidSessionHolder) target;
                // The session task is queued on the main thread. The view-destroy runnable runs
                // one second later on the given handler.
                ThreadUtils.runOnMainThread(new OmidSessionTask(adSession, 1));
                Runnable viewDestroy = (Runnable) value;
                ((Handler) extra).postDelayed(viewDestroy, 1000L);
            }
            case 3 -> {
                OmidAdSession session = (OmidAdSession) target;
                // Errors from the OMID call are logged and swallowed so they never reach the
                // thread running this job. Without a session, nothing is reported or logged.
                try {
                    AdSession adSession = session.adSession;
                    if (adSession != null) {
                        adSession.error((ErrorType) value, (String) extra);
                        OmidAdSession.logEvent("error");
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
            }
            // Kinds 4 to 7 do no work themselves. They submit this same object, wrapped, to an
            // executor or work queue held in value.
            case 4 -> ((TaskExecutor) value).submit(new RunnableCallback(this));
            case 5 -> ((TaskExecutor) value).submit(new DelegateCallback(this, 15));
            case 6 -> ((WorkQueue) value).submit(new DelegateCallback(this, 18));
            case 7 -> ((WorkQueue) value).submit(new ObserverHolder(this));
            case 8 -> {
                AdSessionBase session = (AdSessionBase) target;
                try {
                    // The listener and view are cleared before the session finishes, so nothing
                    // from the teardown reaches them.
                    session.eventListener = null;
                    session.adView = null;
                    AdSession adSession = session.adSession;
                    if (adSession != null) {
                        adSession.finish();
                    }
                    session.logEvent("destroy");
                    // The view is destroyed after the session's own delay, and only when a destroy
                    // runnable was supplied.
                    Runnable viewDestroy = (Runnable) value;
                    if (viewDestroy != null) {
                        ((Handler) extra).postDelayed(viewDestroy, session.destroyDelay());
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
            }
            // Works like kind 3, but on an AdSessionBase, which logs the event through its
            // instance method.
            case 9 -> {
                AdSessionBase session = (AdSessionBase) target;
                try {
                    AdSession adSession = session.adSession;
                    if (adSession != null) {
                        adSession.error((ErrorType) value, (String) extra);
                        session.logEvent("error");
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
            }
            case 10 -> {
                // The dialog is built on the activity held in platform.mActivity.
                AlertDialog.Builder builder = new AlertDialog.Builder(platform.mActivity);
                builder.setTitle((String) value);

                builder.setMessage((String) extra);
                String[] buttons = (String[]) target;
                // The number of strings decides which buttons appear. For example, two strings
                // give a positive and a negative button and no neutral one. Listener kinds 2, 3
                // and 4 tell the buttons apart.
                if (buttons.length >= 1) {
                    builder.setPositiveButton(buttons[0], new DialogClickListener(2));
                }
                if (buttons.length >= 2) {
                    builder.setNegativeButton(buttons[1], new DialogClickListener(3));
                }
                if (buttons.length >= 3) {
                    builder.setNeutralButton(buttons[2], new DialogClickListener(4));
                }
                AlertDialog alert = builder.create();
                alert.show();
            }
            case 11 -> {
                Object result = null;
                try {
                    // A failed call is swallowed and leaves the result as null, which is still
                    // delivered to the consumer.
                    result = ((ResultCallable) value).call();
                } catch (Exception ignored) {
                }
                ResultConsumer callback = (ResultConsumer) extra;
                ((Handler) target).post(new ActivityRunnable(0, callback, result));
            }
            case 12 -> ((ServiceConnectionHandler) target).onConnected((ComponentName) value, (IBinder) extra);
            case 13 -> {
                boolean needsReschedule;
                try {
                    // get blocks until the future completes. If the wait is interrupted or the
                    // work failed, the work is treated as needing a reschedule.
                    needsReschedule = ((ListenableFuture<Boolean>) target).get();
                } catch (InterruptedException | ExecutionException unused) {
                    needsReschedule = true;
                }
                ((WorkProcessor) value).onExecuted((WorkRunId) extra, needsReschedule);
            }
            case 14 -> {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) target;
                Context context = (Context) extra;
                Intent intent = (Intent) value;
                try {
                    // A flag missing from the intent reads as false, which disables that proxy
                    // receiver.
                    boolean batteryNotLowProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryChargingProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLowProxyEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkStateProxyEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    androidx.work.o_2 workLogger = androidx.work.o_2.a();
                    workLogger.getClass();
                    ComponentEnabler.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLowProxyEnabled);
                    ComponentEnabler.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryChargingProxyEnabled);
                    ComponentEnabler.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLowProxyEnabled);
                    ComponentEnabler.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkStateProxyEnabled);
                } finally {
                    // The broadcast's pending result is finished even if enabling a component
                    // throws. This releases the broadcast.
                    pendingResult.finish();
                }
            }
            default -> {
                try {
                    // Click reporting is skipped when tracking is off or the activity is finishing
                    // or destroyed. The reporting flag is still cleared.
                    if (!TrackingConfig.enabled || ((Activity) ((TouchTracker) target).activity).isFinishing() || ((Activity) ((TouchTracker) target).activity).isDestroyed()) {
                        EventReporter.clickReporting = false;
                        return;
                    }
                    View decorView = ((Activity) ((TouchTracker) target).activity).getWindow().getDecorView();
                    // The reported duration is the current time minus the tracker's start time.
                    // For example, a start of 1000 and a current time of 1250 give 250 ms. Text is
                    // sent only for a TextView and is empty otherwise.
                    EventReporter.reportClick((String) value, ((MotionEvent) extra).getRawX(), ((MotionEvent) extra).getRawY(), ((View) ((TouchTracker) target).view).getMeasuredWidth(), ((View) ((TouchTracker) target).view).getMeasuredHeight(), ((View) ((TouchTracker) target).view) instanceof TextView ? ((TextView) ((TouchTracker) target).view).getText().toString() : "", ((Activity) ((TouchTracker) target).activity).getClass().getSimpleName(), SdkUtils.viewToJson(new WeakReference<>(decorView), TrackingConfig.jsonOptions), SdkUtils.getViewDepth(new WeakReference<>(decorView)), System.currentTimeMillis() - ((TouchTracker) target).startTime);
                } catch (Throwable ignored) {
                }
                // Any failure while reporting is swallowed. The flag is cleared on this path too,
                // so a failed report does not leave reporting marked active.
                EventReporter.clickReporting = false;
            }
        }
    }
}
