/*
 * Adapts one untyped target object to many callback interfaces at once, and each method casts that
 * target to the type it needs, so only the methods that match the target's real type can run
 * without a ClassCastException. The int constructor picks a fresh target, including the state cell
 * that getState and setState share. The bitmap path scales a loaded image, turns it into one
 * PreviewTask per target and tracks them in the loader's pending set. The loader's onComplete then
 * fires once that set empties, unless the load was cancelled.
 */
package app.core3

import accessibility.ViewAction
import action.Action
import ad.renderer.ContentListener
import ad.vast.VastLoadCallback
import android.graphics.Bitmap
import android.graphics.Shader
import android.view.View
import androidx.core.widget.NestedScrollView
import bundle.BundleFactory
import callbacks.LoaderCallback
import files.FileNameUtils
import fling.FlingTarget
import flow.StateCell
import flow.StateCells
import image.BitmapListener
import module.Definition
import mraid.MraidController
import observe.ValueObserver
import pager.PagerAccessibility
import player.PlayerController
import preview.PreviewLoader
import preview.PreviewTask
import progress.ActiveState
import progress.CompletedState
import progress.IdleState
import progress.PendingState
import progress.ProgressState
import result.LoadResult
import shader.ShaderSource
import signal.IllegalStateSignal
import snapshot.SnapshotPolicies
import snapshot.SnapshotStates
import state.StateHolder
import task.TaskExecutor
import timer.CountdownListener
import util.TimeMath

class BoundExecutor(
    val target: Any
) : ShaderSource, TaskExecutor, FlingTarget, ViewAction, CountdownListener, BitmapListener, ValueObserver {

    constructor(callback: ContentListener) : this(callback as Any)

    /**
     * An int of 10 gives a snapshot state holding null and 14 gives a StateHolder. Any other
     * value, such as 3, gives a state cell that starts at IdleState.
     */
    constructor(i: Int) : this(
        when (i) {
            10 -> SnapshotStates.mutableOf(null, SnapshotPolicies.DEFAULT)
            14 -> StateHolder()
            else -> StateCells.create(IdleState)
        }
    )

    fun getState(): ProgressState {
        return (target as StateCell).value as ProgressState
    }

    fun setState(u: ProgressState) {
        val cell = target as StateCell
        // Idle and pending states always take the new state, an active one only a higher level,
        // a completed one is kept.
        do {
            // The value is read once per pass so compareAndSet compares against the same snapshot
            // the decision used. If another thread changed the cell meanwhile, the loop retries
            // with the fresh value. For example, with an ActiveState of level 2 and u at level 1,
            // the current state is written back and the loop ends.
            val currentValue = cell.value
            val current = currentValue as ProgressState
            val pct = when (current) {
                is PendingState, IdleState -> u
                is ActiveState -> if (u.level <= current.level) current else u
                is CompletedState -> current
                else -> throw IllegalStateSignal()
            }
        } while (!cell.compareAndSet(currentValue, pct))
    }

    override fun onDismissed(u: Any?) {
        (target as Action).perform()
    }

    fun addDefinition(definition: Definition) {
        BundleFactory.retain((target as StateHolder).add(definition))
    }

    fun handleResult(u: VastLoadCallback, v: LoadResult) {
        val fb = v
        val host = target as ContentListener
        // A code of 6 completes the player, and any other code fails it with an error built from
        // the whole result.
        if (fb.code != 6) {
            (host as PlayerController).fail(TimeMath.toError(fb))
        } else {
            (host as PlayerController).complete()
        }
    }

    override fun onError(u: Throwable) {
    }

    override fun onBitmapLoaded(u: Bitmap) {
        val vd = target as PreviewLoader

        val p_recycled = vd.pending
        val jVar = vd.cancelled

        // If the load was cancelled before any work, the incoming bitmap is recycled and nothing
        // is dispatched.
        if (jVar.get()) {
            try {
                u.recycle()
            } catch (e: Throwable) {}
            return
        }

        val p_sf = vd.scaleFactor

        val bitmap: Bitmap
        // A factor above 1 shrinks both sides, so 1000x800 with a factor of 2.0 becomes 500x400.
        // If scaling throws, the original bitmap is used unchanged.
        if (p_sf > 1.0) {
            var scaled: Bitmap? = null
            try {
                scaled = Bitmap.createScaledBitmap(u, (u.width / p_sf).toInt(), (u.height / p_sf).toInt(), true)
            } catch (e: Throwable) {}
            bitmap = scaled ?: u
        } else {
            bitmap = u
        }

        // The original is recycled only when a distinct scaled copy replaced it.
        if (bitmap != u) {
            try {
                u.recycle()
            } catch (e: Throwable) {}
        }

        // Cancellation is checked again because it may have been set while scaling ran.
        if (jVar.get()) {
            try {
                bitmap.recycle()
            } catch (e: Throwable) {}
            return
        }

        val eGL10 = vd.targets
        val f2 = eGL10.map { PreviewTask(it, bitmap, LoaderCallback(vd, 7)) }

        // Every task joins the pending set before any is submitted. The emptiness check below
        // therefore passes only after each task has been rejected or removed.
        p_recycled.addAll(f2)

        for (wVar in f2) {
            val cVar = vd.dispatcher
            if (!cVar.submit(wVar)) {
                // A rejected task never runs, so it is dropped here. If that empties the set and
                // the load is not cancelled, onComplete fires from this loop.
                p_recycled.remove(wVar)

                if (p_recycled.isEmpty()) {
                    if (!jVar.get()) {
                        vd.onComplete.invoke(vd.result)
                    }
                }
            }
        }
    }

    override fun notifyCallback() {
        val vd = target as PreviewLoader
        if (!vd.cancelled.get()) {
            vd.onComplete.invoke(vd.result)
        }
    }

    override fun onTick(u: Long) {
        val host = target as MraidController
        val cc = host.countdownView
        if (cc != null) {
            // Progress is countdownDuration minus u, so a duration of 5000 with u at 2000 shows
            // 3000 of 5000.
            cc.setProgress((host.countdownDuration - u).toInt(), host.countdownDuration)
        }
    }

    override fun onFinish() {
        val host = target as MraidController
        val ja = host.mraidListener
        if (ja != null) ja.mraidShowCloseButton()
        val cc = host.countdownView
        if (cc != null) cc.setVisibility(8)
    }

    override fun flingScroll(u: Float): Boolean {
        val scrollY = u
        // A zero velocity returns false without stopping or starting any scroll. Any other value
        // first halts the running animation, then goes to k truncated to Int.
        if (scrollY == 0.0f) return false
        stopScroll()
        (target as androidx.core.widget.NestedScrollView).k(scrollY.toInt())
        return true
    }

    override fun getShader(u: Boolean): android.graphics.Shader {
        return target as android.graphics.Shader
    }

    override fun getVerticalScrollFactor(): Float {
        // The factor is negated before it is returned.
        return -(target as androidx.core.widget.NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun selectPreviousPage(u: View): Boolean {
        val viewPager = u as androidx.viewpager2.widget.b_2
        val adapter = target as PagerAccessibility
        // The target page is one before the current one, so item 3 gives 2. The method returns
        // true even when the flag check skips the move.
        val position = viewPager.getCurrentItem() - 1
        val recyclerView = adapter.pager as androidx.viewpager2.widget.b_2

        if (recyclerView.s) {
            recyclerView.e(position, true)
        }
        return true
    }

    override fun stopScroll() {
        (target as androidx.core.widget.NestedScrollView).e.abortAnimation()
    }

    override fun execute(u: Any?) {
        FileNameUtils.execute(this, u)
    }
}
