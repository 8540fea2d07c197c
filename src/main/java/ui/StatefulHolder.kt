/*
 * Packs several unrelated holder roles into one class, and the constructor used fixes kind and
 * decides what result, command and running hold. The gradient constructor builds a bitmap-backed
 * shader and, on API 33 and later, a native one, and createShader chooses between them. The
 * receiver constructors keep an application context and a ChangeReceiver, and commitAndConfirmLock
 * unregisters that receiver at most once. Kind 5 keeps a node map and an action list that the
 * companion functions drain and reset, and kind 1 forwards loader results to its callbacks. Every
 * accessor casts the fields to the types its own kind's constructor stored, so each must only be
 * called on a holder of that kind.
 */
package ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.os.Handler

import androidx.lifecycle.F_2

import collection.NodeList
import colors.ColorMath
import events.ChangeListener
import functions.Action
import input.PointerChange
import io.bidmachine.iab.vast.activity.f_2
import loading.LoadCallbacks
import playback.PlaybackConfig
import pointers.PointerIds
import receivers.ChangeReceiver
import receivers.ReceiverListener
import shaders.GradientBitmapShader
import shaders.NativeGradientShader
import shaders.ShaderProvider
import snapshot.StateNode
import snapshot.StateRecord
import touch.PointerState
import transactions.Transactions

/**
 * Holder whose [result], [command] and [running] mean different things depending on [kind].
 */
class StatefulHolder : F_2<Any?>, ShaderProvider {

    /**
     * Holds, by kind: the playback config (0), the loader (1), the application context (2, 4), the
     * pending node map (5), the pointer state (6) or the gradient bitmap shader (7).
     */
    var result: Any? = null
    /**
     * Holds, by kind: the f_2 view (0), the load callbacks (1), the change receiver (2, 4), the
     * action list (5), the lockData argument (6) or the native shader or null (7).
     */
    var command: Any? = null
    /**
     * Flag whose meaning depends on kind: the enabled argument (0), results delivered (1),
     * receiver registered (2, 4) or native shader allowed (7); the unregister and drain paths
     * reset it to false.
     */
    var running: Boolean = false
    /**
     * Fixed by the constructor; the buckets constructor copies its argument, so there it can be
     * any value.
     */
    val kind: Int

    /**
     * Returns the native shader only when running is set, one was built and the caller prefers it;
     * otherwise it returns the bitmap shader, which the gradient constructor always creates.
     */
    override fun createShader(preferMesh: Boolean): Shader {
        if (running) {
            val shader = command as NativeGradientShader?
            if (shader != null && preferMesh) {
                return shader
            }
        }
        return result as GradientBitmapShader
    }

    constructor(vastView: f_2, enabled: Boolean, config: PlaybackConfig) {
        kind = 0
        command = vastView
        running = enabled
        result = config
    }

    /**
     * Paints a four-corner gradient into a bitmap the size of bounds, with colors[0] and colors[1]
     * at the top-left and top-right and colors[2] and colors[3] at the bottom. Any failure inside
     * the try, such as zero-size bounds or fewer than four colors, leaves image null and triggers
     * the 1x1 fallback.
     */
    constructor(bounds: RectF, colors: IntArray) {
        kind = 7

        val config = Bitmap.Config.ARGB_8888
        // The native shader is only attempted on API 33 or later; older devices rely on the bitmap
        // shader alone.
        val shouldUseNative: Boolean = Build.VERSION.SDK_INT >= 33
        running = shouldUseNative

        val image: Bitmap? = try {
            val frame = Bitmap.createBitmap(bounds.width().toInt(), bounds.height().toInt(), config)
            val hasAlpha = frame.hasAlpha()
            val total = bounds.width().toInt() * bounds.height().toInt()
            // Fill the pixels by hand
            val pixels = IntArray(total)
            val bottom = bounds.height().toInt()
            val right = bounds.width().toInt()
            for (from in 0 until bottom) {
                // Vertical lerp factor
                val to = if (bottom == 1) 0F else from.toFloat() / (bottom - 1)
                for (offset in 0 until right) {
                    // Horizontal lerp factor
                    val pivot = if (right == 1) 0F else offset.toFloat() / (right - 1)

                    // Pixels are stored row by row, so for a width of 3 the pixel at row 1, column
                    // 2 lands at index 1 * 3 + 2 = 5.
                    pixels[from * right + offset] = ColorMath.lerp(
                        hasAlpha,
                        ColorMath.lerp(hasAlpha, colors[0], pivot, colors[1]),
                        to,
                        ColorMath.lerp(hasAlpha, colors[2], pivot, colors[3])
                    )
                }
            }
            // A stride equal to the width matches the row-by-row layout of pixels.
            frame.setPixels(pixels, 0, bounds.width().toInt(), 0, 0, bounds.width().toInt(), bottom)
            frame
        } catch (_: Throwable) {
            null
        }

        // The 1x1 fallback keeps the bitmap shader non-null, so createShader still has something
        // to return when painting the gradient failed.
        val result = image ?: Bitmap.createBitmap(1, 1, config)

        // CLAMP extends the edge pixels beyond the bitmap instead of tiling it.
        this.result = GradientBitmapShader(
            result,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        this.command = if (
            shouldUseNative &&
            Build.VERSION.SDK_INT >= 33
        ) {
            NativeGradientShader(bounds, colors)
        } else {
            null
        }
    }

    /**
     * Both receiver constructors keep the application context instead of the given one and pass
     * this holder to ChangeReceiver; they differ in the listener type, the final argument (1 here,
     * 0 below) and the kind.
     */
    constructor(
        context: Context,
        callback: Handler,
        threshold: ChangeListener
    ) {
        kind = 4
        result = context.applicationContext
        command = ChangeReceiver(this, callback, threshold, 1)
    }

    constructor(
        context: Context,
        callback: Handler,
        exposure: ReceiverListener
    ) {
        kind = 2
        result = context.applicationContext
        command = ChangeReceiver(this, callback, exposure, 0)
    }

    constructor(
        activeState: PointerState,
        lockData: com.moloco.sdk.acm.eventprocessing.c_2
    ) {
        kind = 6
        result = activeState
        command = lockData
    }

    /**
     * Only 5 sets up storage: an empty insertion-ordered node map and an action list built on a
     * 16-slot array. Any other value leaves result and command null.
     */
    constructor(buckets: Int) {
        kind = buckets
        when (buckets) {
            5 -> {
                result = LinkedHashMap<StateNode, Any>()
                command = NodeList(arrayOfNulls<Action>(16))
            }
        }
    }

    /**
     * Starts with running false; a sets it once a result has been passed on.
     */
    constructor(
        input: androidx.loader.content.e_2<*>,
        output: LoadCallbacks
    ) {
        kind = 1
        running = false
        result = input
        command = output
    }

    /**
     * Passes the loader stored in result and the new data to onLoadFinished, then sets running.
     */
    override fun a(o: Any?) {
        (command as LoadCallbacks).onLoadFinished(result as androidx.loader.content.e_2<Any?>, o)
        running = true
    }

    /**
     * Scans the changes list taken from lockData for the first pointer change whose id matches
     * through PointerIds.matches, and reports whether it is pressed; no match gives false.
     */
    fun isActive(id: Long): Boolean {
        val changes = (command as com.moloco.sdk.acm.eventprocessing.c_2).c as List<*>
        val change = changes.firstOrNull { PointerIds.matches((it as PointerChange).id, id) } as PointerChange?
        return change?.pressed ?: false
    }

    override fun toString(): String {
        return when (kind) {
            1 -> (command as LoadCallbacks).toString()
            else -> super.toString()
        }
    }

    /**
     * Unregisters the receiver from the stored context only while running is true, then clears
     * running. A second call therefore does nothing, instead of unregistering twice, which Android
     * rejects with IllegalArgumentException.
     */
    fun commitAndConfirmLock() {
        when (kind) {
            2 -> {
                val listener = result as Context
                val callback = command as ChangeReceiver
                if (running) {
                    listener.unregisterReceiver(callback)
                    running = false
                }
            }
            else -> {
                val callback = command as ChangeReceiver
                val listener = result as Context
                if (running) {
                    listener.unregisterReceiver(callback)
                    running = false
                }
            }
        }
    }

    companion object {

        /**
         * For each pending node, looks up the StateRecord that the node's transaction holds in
         * updated and installs it as the node's record. A node with no such entry throws
         * IllegalStateException before the map is cleared, so earlier nodes stay updated and the
         * rest stay pending.
         */
        @JvmStatic
        fun prepareAndCommit(holder: StatefulHolder) {
            val entries = (holder.result as LinkedHashMap<StateNode, *>)
            entries.keys.forEach {
                val recycledKey = Transactions.of(it)
                val value = (recycledKey.updated as LinkedHashMap<*, *>)[it] as StateRecord?
                    ?: error("committing a node that was not updated in the current transaction")

                it.record = value
            }
            // The map is cleared after the loop, not inside it, so the key set is not modified
            // while forEach is iterating over it.
            entries.clear()
            holder.running = false
        }

        /**
         * Runs the queued actions in insertion order, then empties both the action list and the
         * node map and resets running, so the holder can collect a new batch.
         */
        @JvmStatic
        fun dispatchToQueue(container: StatefulHolder) {
            val batch = container.command as NodeList<*>
            // The count is read once, so the loop covers exactly the actions present when draining
            // began.
            val isOne = batch.size

            if (isOne > 0) {
                val paired = batch.content
                var k: Action
                for (index in 0 until isOne) {
                    k = paired[index] as Action
                    k.invoke()
                }
            }

            batch.clear()
            val activeState = container.result as LinkedHashMap<*, *>
            activeState.clear()
            container.running = false
        }
    }
}
