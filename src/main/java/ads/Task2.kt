/*
 * Runs one of several unrelated jobs chosen by the integer `type`, casting `msg` to the class that
 * job expects. The jobs are: delivering a dispatch task's result to its callback, resetting a
 * state owner, collecting a worker's future result, re-sending a host view's last motion event,
 * closing an MRAID ad view, clicking a text field's end icon, reporting an app launch, tracking a
 * WebView request, fading out a countdown indicator, and ticking a progress timer. Each instance
 * is meant to be posted to a view or executor and run once; only the timer branch reposts itself.
 */
package ads

import tracker.TrackerCore
import android.app.Activity
import android.text.TextUtils
import android.view.MotionEvent
import android.webkit.WebView
import androidx.work.m
import androidx.work.o_2
import com.google.android.material.textfield.TextInputLayout
import com.tiktok.util.JSON
import common.ViewUtils
import hostview.ComposeHostView
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import mraid.MraidController
import ad.mraid.ViewState
import overlay.CountdownIndicator
import overlay.ProgressIndicator
import overlay.ProgressTimer
import overlay.ViewHelpers
import state.StateOwner
import app.view.util.ActivityTracker
import app.view.util.EventReporter
import app.view.util.TrackingConfig
import worker.WorkerWrapper

/**
 * `msg` must be an instance of the class that the branch for `type` casts to, or `run` throws
 * ClassCastException. Any `type` outside 0–8 falls into the progress-timer branch.
 */
class Task2(val msg: Any, val type: Int) : Runnable {
    /**
     * Wraps a WorkerWrapper as a type 2 task, so `run` waits for its future.
     */
    constructor(
        last: WorkerWrapper,
        source: String
    ) : this(last, 2)

    override fun run() {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val msg0 = msg as EventDispatchTask<Any?, Any?, Any?>
                // The task is finished before the callback check. Nothing is delivered when there
                // is no callback or the task was canceled; otherwise success goes to onSuccess
                // with requestResult, and any other state goes to onError with errorResult.
                EventDispatchTask.finish(msg0)
                if (msg0.callback != null) {
                    if (!msg0.isCanceled()) {
                        if (msg0.currentState === TaskState.Success) {
                            msg0.callback.onSuccess(msg0.requestResult)
                        } else {
                            msg0.callback.onError(msg0.errorResult)
                        }
                    }
                }
            }

            1 -> {
                val msg1 = msg as StateOwner
                msg1.setState(0)
            }

            2 -> {
                val wrapper = msg as WorkerWrapper
                // The logger is fetched on every outcome, but nothing is logged.
                try {
                    // get() blocks until the future completes, and cancellation, interruption and
                    // execution failure are all caught. The result is stored only when it is
                    // non-null. The finally block still calls onWorkFinished on every path.
                    val result = wrapper.resultFuture.get() as m?
                    if (result == null) {
                        o_2.a()
                    } else {
                        o_2.a()
                        result.toString()
                        wrapper.result = result
                    }
                } catch (e: CancellationException) {
                    o_2.a()
                } catch (e: InterruptedException) {
                    o_2.a()
                } catch (e: ExecutionException) {
                    o_2.a()
                } finally {
                    wrapper.onWorkFinished()
                }
            }

            3 -> {
                val hostView = msg as ComposeHostView
                // Removing pending posts of this runnable keeps a second queued copy from
                // re-sending the same event.
                hostView.removeCallbacks(this)
                val previousEvent = hostView.previousMotionEvent
                if (previousEvent != null) {
                    val isMouse = previousEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val actionMasked = previousEvent.actionMasked
                    // A touch stream is re-sent unless it ended with ACTION_UP. A mouse stream is
                    // also not re-sent after ACTION_HOVER_EXIT, because the pointer has left the
                    // view.
                    val shouldResend = if (isMouse) {
                        actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP
                    } else {
                        actionMasked != MotionEvent.ACTION_UP
                    }
                    if (shouldResend) {
                        // Hover gestures stay hover gestures, so a mouse HOVER_ENTER is re-sent as
                        // HOVER_MOVE. Everything else, such as a touch DOWN, is re-sent as MOVE,
                        // stamped with relayoutTime.
                        val action = if (actionMasked != MotionEvent.ACTION_HOVER_MOVE && actionMasked != MotionEvent.ACTION_HOVER_ENTER) {
                            MotionEvent.ACTION_MOVE
                        } else {
                            MotionEvent.ACTION_HOVER_MOVE
                        }
                        hostView.sendSimulatedEvent(previousEvent, action, hostView.relayoutTime, false)
                    }
                }
            }

            4 -> {
                val controller = msg as MraidController
                val adView = controller.adView
                val mraidViewState = adView.mraidViewState
                // A resized ad is collapsed by moving its WebView out of any parent and back into
                // adView at the end. Errors from either view operation are swallowed, so the state
                // is still set to DEFAULT.
                if (mraidViewState == ViewState.RESIZED) {
                    val webView = adView.webViewHolder.webView
                    try {
                        adView.removeAllViews()
                    } catch (e: Throwable) {
                    }
                    try {
                        ViewUtils.removeFromParent(webView)
                        adView.addView(webView, -1)
                    } catch (e: Throwable) {
                    }
                    adView.setViewState(ViewState.DEFAULT)
                } else if (mraidViewState == ViewState.EXPANDED) {
                    val container = controller.expandedContainer
                    if (container != null) {
                        container.removeAllViews()
                        ViewHelpers.detach(container)
                    }
                    controller.expandedContainer = null
                    val activity = controller.findActivity()
                    if (activity != null) {
                        val orientation = controller.savedOrientation
                        if (orientation != null) {
                            activity.requestedOrientation = orientation
                            controller.savedOrientation = null
                        }
                    }
                    adView.restoreDefault()
                } else if (adView.canHide()) {
                    adView.setViewState(ViewState.HIDDEN)
                    val listener = controller.listener
                    listener?.onHidden(controller)
                }
            }

            5 -> {
                // jumpDrawablesToCurrentState makes the icon's pressed-state drawables settle at
                // once instead of animating.
                val endIconView = (msg as TextInputLayout).d.h
                endIconView.performClick()
                endIconView.jumpDrawablesToCurrentState()
            }

            6 -> {
                val tracker = msg as ActivityTracker
                if (TrackingConfig.enabled && TrackingConfig.deepLinkTrackingEnabled) {
                    try {
                        // Runs only when tracking and deep-link tracking are both enabled. Intent
                        // data is sent as "" when the intent or its data is null. A null referrer
                        // or a cleared activity reference throws, and the catch then drops the
                        // report silently.
                        EventReporter.reportAppLaunch(
                            (tracker.activityRef.get() as Activity).referrer!!.toString(),
                            if ((tracker.activityRef.get() as Activity).intent != null
                                && (tracker.activityRef.get() as Activity).intent.data != null
                            ) (tracker.activityRef.get() as Activity).intent.data.toString() else ""
                        )
                    } catch (e: Throwable) {
                    }
                }
            }

            7 -> try {
                if (TrackingConfig.webViewTrackingEnabled) {
                    val originalUrl = (msg as WebView).originalUrl
                    if (!TextUtils.isEmpty(originalUrl)) {
                        // For a non-empty original URL, the event payload is {"meta": {"url":
                        // originalUrl}}, tracked as "webview_request". Any failure is swallowed.
                        val urlObject = JSON.build()
                        JSON.putObject(urlObject, "url", originalUrl)
                        val metaObject = JSON.build()
                        JSON.putObject(metaObject, "meta", urlObject)
                        TrackerCore.getInstance().track("webview_request", metaObject)
                    }
                }
            } catch (e: Throwable) {
            }

            8 -> {
                val indicator = msg as CountdownIndicator
                // isShowing is cleared even when there is no view or container to animate. The
                // fade to alpha 0 takes 400 ms and reports to fadeOutListener.
                indicator.isShowing = false
                val view = indicator.view
                if (view != null && indicator.container != null) {
                    view.animate().alpha(0.0f).setDuration(400L).setListener(indicator.fadeOutListener).withLayer()
                }
            }

            else -> {
                val timer = msg as ProgressTimer
                val callbacks = timer.callbacks
                var elapsed = timer.elapsed
                val view = timer.view
                if (view.isShown) {
                    // Each tick adds 16 ms, capped at duration, and only while the view is shown.
                    // With duration 5000 and elapsed 4990, elapsed becomes 5000, percent 100.0,
                    // and seconds 5 of 5. Seconds use integer division, so 1999 ms counts as 1.
                    elapsed = Math.min(timer.duration, elapsed + 16L)
                    timer.elapsed = elapsed
                    val duration = timer.duration
                    val percent = elapsed * 100.0f / duration
                    val totalSeconds = (duration / 1000L).toInt()
                    val elapsedSeconds = (elapsed / 1000L).toInt()
                    val progressIndicator: ProgressIndicator? = (callbacks.target as MraidController).countdownIndicator
                    progressIndicator?.updateProgress(percent, elapsedSeconds, totalSeconds)
                }
                // Completion notifies the countdown indicator. Auto-close runs only when the ad is
                // not already closing, auto-close is enabled, and its delay is positive.
                if (elapsed >= timer.duration) {
                    val controller = callbacks.target as MraidController
                    val countdownIndicator = controller.countdownIndicator
                    countdownIndicator?.onFinished()
                    if (!controller.adView.isClosing.get() && controller.autoCloseEnabled && controller.autoCloseDelay > 0.0f) {
                        controller.autoClose()
                    }
                } else {
                    // Reposting every 16 ms keeps the timer running, including while the view is
                    // hidden and elapsed is frozen.
                    view.postDelayed(this, 16L)
                }
            }
        }
    }

}
