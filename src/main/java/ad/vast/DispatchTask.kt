/*
 * Runs one of many unrelated small jobs on demand, with an integer kind choosing the job and a
 * shared target that each job casts to the type it needs. Callers build a DispatchTask with a
 * target and a kind, then hand it to a handler, view, executor or thread to run. Kinds 3, 9 (after
 * a failure) and the default scroll job schedule this same instance again. Kind 6 wraps itself in
 * a new kind-5 task. readInvalidatedTableIds is called only from kind 18, which runs it inside a
 * write transaction.
 */
package ad.vast

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.bugly.proguard.ag_2
import com.tencent.bugly.proguard.au

import io.bidmachine.AdProcessCallback
import io.bidmachine.AdRequest
import io.bidmachine.AdResponse
import io.bidmachine.TrackEventType
import io.bidmachine.Y_2
import io.bidmachine.b_2
import io.bidmachine.i0_2
import io.bidmachine.m0_2
import io.bidmachine.n0_2
import io.bidmachine.AdResponseManager
import io.bidmachine.nativead.view.VideoPlayerActivity

import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Lock
import java.util.logging.Level

import kotlin.math.ceil

import app.dispatch.PairedDispatchTask
import app.dispatch.StoreDialogParams
import app.dispatch6.ErrorFactory
import app.imaging.BitmapCache
import app.imaging.BitmapTarget
import app.log.LogHost
import ads.ErrorLogger
import ads.ThreadUtils
import collections.EmptyIdSet
import collections.builders.IdSetBuilder
import common.LoadNotifier
import common.TaskLog
import common.ToolbarMenuHost
import concurrent.CombinedContinuation
import config.ConfigHost
import control.ToggleProxy
import data.InvalidationObserver
import data.ValueHolder
import deferred.DeferredWork
import dispatch.MediaPlayerHost
import drawable.StepDrawable
import identity.IdentityProvider
import ignite.IgniteHost
import ignite.log.IgniteLog
import ignite.report.ErrorCategory
import ignite.report.ErrorCode
import ignite.report.ErrorReporter
import impression.ImpressionTracker
import loading.LoaderHost
import media.reader.MediaReader
import menus.DispatchingMenu
import player.PlayerProxy
import query.SqlQuery
import reporting.DelegatingTask
import scroll.AutoScroller
import sheet.SettleTracker
import tasks.TaskRunner
import ui.VideoFrameThread
import ui.trackselect.SelectionAction
import util.SetUtils

/**
 * The meaning of target depends entirely on kind. A target whose type does not match its kind
 * makes run() throw ClassCastException at the first cast. A kind above 28 falls through to the
 * auto-scroll branch.
 */
class DispatchTask : Runnable {
    /**
     * Holds the object the selected job works on. For kind 23 it is a WeakReference rather than
     * the object itself, and for kind 5 it is another DispatchTask.
     */
    val target: Any?
    val kind: Int

    /**
     * Any kind can be chosen here, so the caller must pair the target with a kind whose branch
     * expects its type.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Produces a kind-0 task whose target is the notifier. Kind 0 later reads the notifier's
     * listener to report a successful load.
     */
    constructor(coordinator: LoadCoordinator?, notifier: LoadNotifier?) {
        target = notifier
        kind = 0
    }

    /**
     * Only a weak reference is stored, so a queued task does not keep h from being collected. If h
     * has been collected by the time the task runs, kind 23 does nothing.
     */
    constructor(h: n0_2?) {
        target = WeakReference(h)
        kind = 23
    }

    // Reads the ids of the tables flagged as invalidated.
    fun readInvalidatedTableIds(): IdSetBuilder {
        // This query reads tracking rows and must run on the database held by this target. Kind 18
        // guarantees that by calling it inside its own transaction, so the read and the cleanup
        // commit together.
        val holder = target as ValueHolder
        val ids = IdSetBuilder()
        (holder.database.query(
            SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 1)
        ) as Cursor).use { cursor ->
            while (cursor.moveToNext()) {
                // Column 0 of each flagged row is taken as the table id. Duplicate ids collapse in
                // the set that is built next.
                ids.add(cursor.getInt(0))
            }
        }
        val built = SetUtils.build(ids)
        // The cleanup statement runs only when at least one id was found, so an empty result
        // leaves the log untouched. The same built set is returned on both paths.
        if (!built.backing.isEmpty()) {
            checkNotNull((target as ValueHolder).cleanupStatement)
            val statement = requireNotNull((target as ValueHolder).cleanupStatement)
            statement.executeUpdate()
            return built
        }
        return built
    }

    // ******** run() ********
    override fun run() {
        // Every branch works only on target. Most branches end after one action, while kinds 3, 9
        // and the default branch may repost or loop.
        when (kind) {
            0 -> {
                val notifier = target as LoadNotifier
                // The listener's c field must be an AdProcessCallback for this cast to succeed.
                val v = notifier.listener as i0_2
                (v.c as AdProcessCallback).processLoadSuccess()
            }
            1 -> {
                @Suppress("NAME_SHADOWING") val t = target as VideoFrameThread
                t.showFrame(t.frame)
            }
            2 -> {
                @Suppress("NAME_SHADOWING") val s = target as BitmapTarget
                try {
                    // The file path comes from the encoded path of the target's uri. The decoded
                    // bitmap is cached under that same uri string before the result is posted.
                    val bitmap = BitmapFactory.decodeFile(
                        Uri.parse(s.uri).encodedPath,
                        BitmapTarget.buildOptions(s, false)
                    )
                    BitmapCache.put(s.uri, bitmap)
                    // Delivery goes through the target's handler as a kind-6 paired task, so the
                    // caller receives the bitmap on the handler's thread rather than on this one.
                    s.handler.post(PairedDispatchTask(6, s, bitmap))
                } catch (e: RuntimeException) {
                    s.fail(e)
                } catch (e2: Error) {
                    // A thrown Error, such as running out of memory while decoding, is turned into
                    // an Exception carrying its text, because fail takes an exception. Decoding
                    // failures therefore reach the caller instead of ending the thread.
                    s.fail(Exception(e2.toString()))
                } catch (th2: Exception) {
                    s.fail(th2)
                }

            }
            3 -> {
                @Suppress("NAME_SHADOWING") val selAction = target as SelectionAction
                // This branch is a 50 ms ticker that reposts itself until the elapsed time reaches
                // the duration. If the listener is null it stops without reposting.
                val metrics = selAction.state
                if (selAction.listener != null) {
                    var elapsed = metrics.elapsed
                    // Elapsed time advances only while the action is shown, so hidden time does
                    // not count toward completion. The completion check below still runs on every
                    // tick.
                    if (selAction.isShown) {
                        elapsed += 50L
                        metrics.elapsed = elapsed
                        val total = metrics.duration
                        // Worked example: with a duration of 5000 and an elapsed time of 50,
                        // progress is 100*50/5000 = 1 percent. The remaining seconds are
                        // ceil(4950/1000) = 5.
                        selAction.listener!!.updateProgress(
                            (100L * elapsed / total).toInt(),
                            ceil((total - elapsed) / 1000.0).toInt()
                        )
                    }
                    if (elapsed >= metrics.duration) {
                        selAction.finish()
                        // The completion listener is notified only when threshold is positive.
                        // finish() is called either way.
                        if (metrics.threshold > 0.0f) {
                            selAction.completionListener?.onComplete()
                        }
                    } else {
                        selAction.postDelayed(this, 50L)
                    }
                }
            }
            4 -> {
                val mediaPlayerProxy = target as PlayerProxy
                mediaPlayerProxy.complete(null)
            }
            5 -> {
                // Here target is the kind-6 task that created this one, so the tracker is one
                // level further in, at invoker.target.
                @Suppress("NAME_SHADOWING") val invoker = target as DispatchTask
                val tracker = invoker.target as ImpressionTracker
                // State 202 marks the tracker as already handled, so a second run changes nothing.
                // Otherwise finished is set even when the tracker is not ready or has no content.
                if (tracker.state != 202) {
                    if (tracker.isReady && tracker.content != null) {
                        val current = invoker.target as ImpressionTracker
                        current.state = 202
                        val handler = current.handler
                        // Any pending handler is cancelled and dropped before the banner view is
                        // refreshed.
                        if (handler != null) {
                            handler.cancel()
                            current.handler = null
                        }
                        if ((invoker.target as ImpressionTracker).bannerView != null) {
                            TextUtils.isEmpty("getAdController() is null and can not set attributes to banner view ")
                            (invoker.target as ImpressionTracker).bannerView!!.refresh()
                        }
                    }
                    (invoker.target as ImpressionTracker).finished = true
                }
                return
            }
            6 -> {
                (target as ImpressionTracker).runOnUi(DispatchTask(this, 5))
            }
            7 -> {
                val toggleProxy = target as ToggleProxy
                toggleProxy.toggle(null)
            }
            8 -> {
                val mphx = target as MediaPlayerHost
                // Each sample buffer is reset first. Any session it holds is then released with
                // the buffer's owner, and its session and format are cleared so the buffer keeps
                // no stale references.
                for (buffer in mphx.sampleBuffers) {
                    buffer.reset(true)
                    val session = buffer.session
                    if (session != null) {
                        session.release(buffer.owner)
                        buffer.session = null
                        buffer.format = null
                    }
                }
                val holder = mphx.extractorHolder
                // The extractor is released and cleared only if it is present. The holder's input
                // is cleared in every case.
                val reader = holder.extractor as MediaReader?
                if (reader != null) {
                    reader.release()
                    holder.extractor = null
                }
                holder.input = null
                return
            }
            9 -> {
                // Drains the runner, taking one task at a time under the runner's lock. The loop
                // ends when nextTask returns null.
                while (true) {
                    val runner = target as TaskRunner
                    val task = synchronized(runner) {
                        runner.nextTask()
                    } ?: return
                    val queue = task.queue!!
                    // Timing is captured only when FINE logging is enabled. Otherwise startNanos
                    // stays -1 and is never read.
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val startNanos: Long
                    if (loggable) {
                        startNanos = System.nanoTime()
                        TaskLog.log(task, queue, "starting")
                    } else {
                        startNanos = -1L
                    }
                    try {
                        TaskRunner.runTask(runner, task)
                    } catch (e: Throwable) {
                        // Hand this runner back to the executor before rethrowing.
                        try {
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            // The exception is rethrown after resubmitting, so this thread's loop
                            // ends. The "failed a run" line is logged from the finally block
                            // before the exception propagates.
                            throw e
                        } finally {
                            if (loggable) {
                                TaskLog.log(
                                    task, queue,
                                    "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNanos)
                                )
                            }
                        }
                    }
                    if (loggable) {
                        TaskLog.log(
                            task, queue,
                            "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNanos)
                        )
                    }
                }
            }
            10 -> {
                DeferredWork.execute(target as DeferredWork)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val emitterx = target as LiveData<Any?>

                val obj: Any?
                synchronized(emitterx.mDataLock) {
                    // The pending value is swapped for NOT_SET under the data lock. That lets
                    // later posts schedule a fresh dispatch, and this runnable delivers only the
                    // newest posted value.
                    obj = emitterx.mPendingData
                    emitterx.mPendingData = LiveData.NOT_SET
                }
                emitterx.setValue(obj)

            }
            12 -> {
                val viewpager = target as ViewPager
                // The pager is put back to the idle scroll state before populate() lays out its
                // pages again.
                viewpager.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                viewpager.populate()
                return
            }
            13 -> {
                val param = target as StoreDialogParams

                // The view is held weakly and may already have been collected. In that case, or
                // when there is no drawable, the result is logged and dropped.
                val view = (param.targetRef as WeakReference<*>).get() as ImageView?
                val bitmap = param.drawable as BitmapDrawable?
                if (view == null || bitmap == null) {
                    ErrorLogger.logMessage("Target ImageView or Bitmap is invalid")
                    return
                }
                view.setImageDrawable(bitmap)

            }
            14 -> {
                val activity = target as VideoPlayerActivity
                try {
                    // Errors from the window call are logged and swallowed, so this task never
                    // throws from here.
                    activity.getWindow().clearFlags(128)
                } catch (e: Exception) {
                    ErrorLogger.logThrowable(e)
                }

            }
            15 -> {
                @Suppress("NAME_SHADOWING") val f = target as com.loopj.android.http.f_2
                // Sets the flag on f, calls d.abort(), then calls a(), in that order.
                f.f.set(true)
                f.d.abort()
                f.a()
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                ag_2.c(target as List<Nothing>)
            }
            17 -> {
                au.a(target as au)
            }
            18 -> {
                @Suppress("NAME_SHADOWING") val holder = target as ValueHolder
                // The read lock on the database's close lock is held while invalidations are read,
                // so a close taking the write side waits until the finally block unlocks it. Early
                // returns inside the try also pass through that unlock.
                val readLock: Lock = holder.database.closeLock.readLock()
                readLock.lock()

                val invalidatedIds: Set<Int> = try {
                    if (!holder.ensureInitialized()) {
                        return
                    }
                    // The compare-and-set clears the pending flag atomically. Of any runs racing
                    // on one flag, only one goes on to read the log, and the others return.
                    if (!holder.pendingRefresh.compareAndSet(true, false)) {
                        return
                    }
                    // The refresh is skipped when the database is already inside a transaction,
                    // which also keeps the transaction below from being nested.
                    if (holder.database.openHelper().getWritableDatabase().inTransaction()) {
                        return
                    }
                    val writableDatabase =
                        holder.database.openHelper().getWritableDatabase()
                    writableDatabase.beginTransaction()
                    try {
                        val ids = readInvalidatedTableIds()
                        writableDatabase.setTransactionSuccessful()
                        ids
                    } finally {
                        writableDatabase.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    EmptyIdSet.INSTANCE
                } catch (e: SQLiteException) {
                    EmptyIdSet.INSTANCE
                } finally {
                    readLock.unlock()
                }
                if (invalidatedIds.isEmpty()) {
                    return
                }
                // Observers are notified under the observers lock, after the database read lock
                // has been released. Each observer receives the same id set.
                synchronized((target as ValueHolder).observers) {
                    val iterator = (target as ValueHolder).observers.iterator()
                    while (iterator.hasNext()) {
                        ((iterator.next() as Map.Entry<*, *>).value as InvalidationObserver).onInvalidated(invalidatedIds)
                    }
                }
            }
            19 -> {
                val settle = target as SettleTracker
                // The posted flag is cleared first so that a new settle task can be posted,
                // including the one continueSettlingTo may post below.
                settle.posted = false
                val sheet = settle.behavior as BottomSheetBehavior<*>
                val vdh = sheet.O
                // While continueSettling() on sheet.O returns true, settling continues toward the
                // same target state. Otherwise, if sheet.N is still STATE_SETTLING, C is called
                // with that target state.
                if (vdh != null && vdh.continueSettling()) {
                    settle.continueSettlingTo(settle.targetState)
                } else if (sheet.N == BottomSheetBehavior.STATE_SETTLING) {
                    sheet.C(settle.targetState)
                }
            }
            20 -> {
                (target as LoaderHost).onLoaderReleased()

            }
            21 -> {
                (target as DelegatingTask).delegate.execute()

            }
            22 -> {
                val responseSource = AdResponseManager.getInstance()
                val request = target as AdRequest

                val adResponse: AdResponse? =
                    responseSource.takeCachedResponse(request.adRequestParameters)
                if (adResponse != null) {
                    request.processApiRequestSuccess(adResponse)
                } else {
                    // On a cache miss the request fails with NO_RESPONSE, passing false, and is
                    // then cancelled.
                    request.processApiRequestFail(ErrorFactory.NO_RESPONSE, false)
                    request.cancel()
                }
                return
            }
            23 -> {
                @Suppress("NAME_SHADOWING") val wrwf = target as WeakReference<*>
                // A null result means the referent has been collected, and the task then ends
                // silently.
                @Suppress("NAME_SHADOWING") val bmh = wrwf.get() as n0_2?
                if (bmh != null) {
                    // The InitLoading event is started on this thread before m0_2 is handed to
                    // ThreadUtils.runAsync.
                    bmh.c.eventStart(TrackEventType.InitLoading, null)
                    ThreadUtils.runAsync(m0_2(bmh))
                }
                return
            }
            24 -> {
                (target as LogHost).onLoaderReleased()
                return
            }
            25 -> {
                @Suppress("NAME_SHADOWING") val invoker = target as IgniteHost
                @Suppress("NAME_SHADOWING") val serviceIntent = Intent().apply {
                    // The intent names an explicit component in the target package. The binding is
                    // delivered to the invoker, which is passed as the connection.
                    setClassName(invoker.targetPackage, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                }
                val lock: Any = invoker.lock
                // Binding happens under the invoker's lock. A null context skips the bind without
                // any error.
                synchronized(lock) {
                    val context = invoker.context
                    if (context != null) {
                        try {
                            context.bindService(serviceIntent, invoker, Context.BIND_AUTO_CREATE)
                        } catch (exception: Throwable) {
                            val objArr = arrayOf<Any?>(exception)
                            val kVar = IgniteLog.INSTANCE.logger
                            if (kVar != null) {
                                kVar.e("Failed to bind IgniteRemoteService", *objArr)
                            }
                            val msg = exception.message
                            // Every bind failure is logged. It is sent to the error reporter only
                            // when its message is null or lacks "Too many bind requests".
                            if (msg == null || !msg.contains("Too many bind requests")) {
                                ErrorReporter.report(
                                    ErrorCategory.ONE_DT_GENERAL_ERROR,
                                    Y_2.f(
                                        exception,
                                        ErrorCode.IGNITE_SERVICE_UNAVAILABLE
                                    )
                                )
                            }
                        }
                    }
                }
                return
            }
            26 -> {
                val host = target as ConfigHost

                val fetch: Boolean
                // canFetch and setRunning(true) run together under the host's monitor, so only one
                // caller that sees fetch as true marks the host as running.
                synchronized(host) {
                    fetch = host.canFetch()
                    if (fetch) {
                        host.setRunning(true)
                    }
                }
                if (fetch) {
                    val cached = host.metadata.currentBackoff()
                    val now = Date(host.clock.currentTimeMillis())
                    // If the current backoff's until time is still in the future, the fetch is
                    // rescheduled instead of started.
                    if (now.before(cached.until)) {
                        host.scheduleRetry()
                    } else {
                        val invoker = host.identityProvider as IdentityProvider
                        val viaCell = invoker.requestId()
                        val viaScreenStream = invoker.requestToken()
                        // whenAllComplete finishes once both the id task and the token task are
                        // done, whether they succeeded or failed. The combined continuation then
                        // builds the next task on the host executor.
                        val viaMainDomain = Tasks.whenAllComplete(viaCell, viaScreenStream)
                            .continueWithTask(
                                host.executor,
                                CombinedContinuation(host, viaCell, viaScreenStream, 14)
                            )
                        // The final continuation runs on the host executor once the combined task
                        // completes, whether it succeeded or failed.
                        Tasks.whenAllComplete(viaMainDomain).continueWith(
                            host.executor,
                            b_2(12, host, viaMainDomain)
                        )
                        return
                    }
                }
                return
            }
            27 -> {
                @Suppress("NAME_SHADOWING") val invoker = target as ToolbarMenuHost
                @Suppress("NAME_SHADOWING") val wrapped = invoker.windowCallback
                @Suppress("NAME_SHADOWING") val panel = invoker.obtainMenu()
                val stub = panel as? DispatchingMenu
                // Menu updates are suspended while the panel is cleared and rebuilt. The finally
                // block resumes them even if a callback throws. Menus that are not DispatchingMenu
                // skip both calls.
                stub?.suspendUpdates()
                try {
                    panel.clear()
                    // If the callback refuses to create or prepare the panel, the panel is left
                    // empty. onPreparePanel is not called when onCreatePanelMenu returns false.
                    if (!wrapped.onCreatePanelMenu(0, panel) || !wrapped.onPreparePanel(0, null, panel)) {
                        panel.clear()
                    }
                } finally {
                    stub?.resumeUpdates()
                }
                return
            }
            28 -> {
                val animator = target as StepDrawable
                // Advances the drawable one step, then invalidateSelf() asks for a redraw so the
                // new step is drawn.
                animator.step(true)
                animator.invalidateSelf()
                return
            }
            else -> {
                val animation = target as AutoScroller
                val owner = animation.hostView
                val driver = animation.ramp

                // Runs one frame of auto-scrolling and reposts itself on the next animation frame
                // until it stops.
                if (animation.animating) {

                    // A pending reset restarts the ramp at the current time. A stopTime of -1
                    // marks the ramp as not stopping, and deltaTime is seeded so the first frame's
                    // delta is measured from now.
                    if (animation.needsReset) {
                        animation.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        driver.startTime = now
                        driver.stopTime = -1L
                        driver.deltaTime = now
                        driver.stopValue = 0.5f
                    }
                    // Scrolling stops once the ramp has stopped and its ramp-down time has passed
                    // since stopTime, or whenever shouldAnimate() returns false. Either case
                    // clears animating without reposting.
                    if ((driver.stopTime > 0L &&
                                AnimationUtils.currentAnimationTimeMillis() > driver.stopTime + driver.rampDownDuration) ||
                        !animation.shouldAnimate()
                    ) {
                        animation.animating = false
                        return
                    }
                    // A single ACTION_CANCEL event is sent to the host view the first time through
                    // after needsCancel is set. The event is recycled after use.
                    if (animation.needsCancel) {
                        animation.needsCancel = false
                        val time = SystemClock.uptimeMillis()
                        val cancelEvent = MotionEvent.obtain(
                            time,
                            time,
                            MotionEvent.ACTION_CANCEL,
                            0f,
                            0f,
                            0
                        )
                        owner.onTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                    }
                    // A deltaTime of 0 means the ramp was never started, and scrolling would have
                    // no time base.
                    if (driver.deltaTime == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val t = AnimationUtils.currentAnimationTimeMillis()
                    val progress = driver.rampValueAt(t)
                    val delta = t - driver.deltaTime
                    driver.deltaTime = t
                    // The factor 4p - 4p² is largest at 1 when p = 0.5. Worked example: p = 0.25
                    // gives 4*0.25 - 4*0.0625 = 0.75, so a 16 ms frame with a deltaScale of 1
                    // scrolls by int(16*0.75) = 12.
                    val dy = (delta * (progress * 4.0f + -4.0f * progress * progress) * driver.deltaScale).toInt()
                    animation.listView.scrollListBy(dy)
                    // Reposts this same task for the next animation frame. The loop continues only
                    // while animating stays true.
                    owner.postOnAnimation(this)
                }
                return
            }
        }
    }
    // ******** run() ********
}
