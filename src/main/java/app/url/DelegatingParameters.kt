/*
 * A single class that holds one untyped delegate and one boolean flag, and acts in a different
 * role depending on which constructor built it. Its roles are a URL parameter builder that encodes
 * names and values on the way in and decodes them on the way out, a billing event forwarder, a
 * number and text writer, an action bar menu callback, a text direction check, and a source of
 * start and end transforms for message animations. Each method casts delegate to the type its role
 * needs, so calling it on an instance built around another delegate type throws
 * ClassCastException. The ready flag is shared by all roles, with a different meaning in each.
 * markReady wakes threads blocked in awaitReady or awaitReadyUninterruptibly.
 */
package app.url

import androidx.appcompat.widget.ActionMenuView
import android.view.View
import app.actionbar.ActionBarHost
import app.billing.BillingEvent
import app.defaults.Defaults
import app.menu.MenuCallback
import app.menu.PanelMenu
import app.message.animation.TransitionStates
import app.message.animation.ViewTransform
import app.message.model.Alignment
import app.message.model.AnimationType
import app.message.model.Edge
import app.message.model.MessageConfig
import app.message.model.MessageLayout
import app.message.model.MessageSource
import app.message.model.VisibilityState
import app.text.StringSink
import app.text.direction.DirectionAlgorithm
import app.transport.WorkSink
import app.ui.units.toPx
import app.url.parsing.buildValues
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjg
import com.moloco.sdk.internal.c_2

class DelegatingParameters : ParametersBuilder, c_2, MenuCallback, TransitionStates {

    /**
     * Is written both under the monitor (markReady, reset) and without it (clearReady,
     * onMenuClosed, the constructors).
     */
    @JvmField
    var ready: Boolean = false

    /**
     * Is only ever cast at the point of use, never checked first.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(source: MessageSource, ready: Boolean) {
        delegate = source
        this.ready = ready
    }

    /**
     * Copies the wrapped builder's case-insensitivity once, so isCaseInsensitive reports the value
     * it had at construction.
     */
    constructor(encodedParametersBuilder: ParametersBuilder) {
        delegate = encodedParametersBuilder
        ready = encodedParametersBuilder.isCaseInsensitive()
    }

    constructor(delegate: StringSink) {
        this.delegate = delegate
        ready = true
    }

    constructor() {
        ready = false
        delegate = ArrayList<Any?>()
    }

    constructor(marker: Int) {
        delegate = Defaults.instance
    }

    /**
     * Chains to the single-argument constructor and then sets ready, which isRtl returns when no
     * strong character decides the direction.
     */
    constructor(delegate: DirectionAlgorithm, ready: Boolean) : this(delegate as Any?) {
        this.ready = ready
    }

    /**
     * Leaves delegate null and ready false.
     */
    constructor(first: Int, second: Int)

    companion object {
        @JvmField
        var instance: DelegatingParameters? = null
    }

    override fun A() {
    }

    override fun z() {
    }

    /**
     * When ready is true it passes the skip message to zzc.zzo and sends nothing.
     */
    fun log(event: zzjg) {
        if (ready) {
            zzc.zzo("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        // Any Throwable, including a ClassCastException when delegate is not a WorkSink, is caught
        // here and reported instead of thrown.
        try {
            (delegate as WorkSink).send(BillingEvent(event))
        } catch (t: Throwable) {
            zzc.zzo("BillingLogger", "logging failed.")
        }
    }

    @Synchronized
    fun isReadySynchronized(): Boolean {
        return ready
    }

    /**
     * Interrupts do not end the wait; they are remembered and the thread's interrupt status is set
     * again after ready becomes true, so callers can still see it.
     */
    @Synchronized
    fun awaitReadyUninterruptibly() {
        var interrupted = false
        // Loops rather than waiting once, because wait can return before markReady has run.
        while (!ready) {
            try {
                (this as Object).wait()
            } catch (ignored: InterruptedException) {
                interrupted = true
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Unlike awaitReadyUninterruptibly, an interrupt leaves this method with the exception and
     * ready unchanged.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun awaitReady() {
        while (!ready) {
            (this as Object).wait()
        }
    }

    /**
     * Returns true only for the call that flips ready from false to true. notifyAll releases every
     * waiting thread at once.
     */
    @Synchronized
    fun markReady(): Boolean {
        if (ready) {
            return false
        }
        ready = true
        (this as Object).notifyAll()
        return true
    }

    /**
     * Reads without the monitor, unlike isReadySynchronized.
     */
    fun isReady(): Boolean = ready

    /**
     * Neither reset nor clearReady notifies, so threads already waiting keep waiting until the
     * next markReady.
     */
    @Synchronized
    fun reset() {
        ready = false
    }

    fun clearReady() {
        ready = false
    }

    override fun isCaseInsensitive(): Boolean {
        return ready
    }

    override fun clear() {
        (delegate as ParametersBuilder).clear()
    }

    override fun isEmpty(): Boolean = (delegate as ParametersBuilder).isEmpty()

    /**
     * Encodes the name first so the lookup matches keys stored by appendAll in encoded form.
     */
    override fun contains(name: String): Boolean =
        (delegate as ParametersBuilder).contains(name.encodeParameter(false))

    /**
     * A name the delegate does not hold stays null. Found values are decoded non-strictly.
     */
    override fun getAll(name: String): List<String>? {
        return (delegate as ParametersBuilder).getAll(name.encodeParameter(false))
            ?.map { it.decodeComponent(strict = false) }
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> =
        buildValues(delegate as ParametersBuilder).entries()

    /**
     * Names that decode to the same text merge into one entry of the resulting set.
     */
    override fun names(): Set<String> =
        (delegate as ParametersBuilder).names().map { it.decodeComponent() }.toSet()

    /**
     * Names are encoded with false and values with true, so the two are encoded differently.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        (delegate as ParametersBuilder).appendAll(name.encodeParameter(false), values.map { it.encodeParameter(true) })
    }

    /**
     * Here ready guards against re-entry: while one close is running, a nested call returns at
     * once. The cast comes first, so a wrong delegate throws even when the guard would return.
     */
    override fun onMenuClosed(menu: PanelMenu, allMenusClosing: Boolean) {
        val host = delegate as ActionBarHost

        if (ready) return

        ready = true

        val menuView: ActionMenuView? = host.decorToolbar.toolbar.menuView
        if (menuView != null) {
            menuView.dismissPopupMenus()
        }
        host.windowCallback.onPanelClosed(108, menu)
        // Cleared again so the next close is handled.
        ready = false
    }

    override fun onSubMenuOpened(menu: PanelMenu): Boolean {
        (delegate as ActionBarHost).windowCallback.onMenuOpened(108, menu)
        return true
    }

    fun writeLong(value: Long) {
        (delegate as StringSink).writeLong(value)
    }

    /**
     * Byte, Short and Int are widened to Long, so every integer write goes through the sink's
     * writeLong.
     */
    fun writeByte(value: Byte) {
        (delegate as StringSink).writeLong(value.toLong())
    }

    fun writeShort(value: Short) {
        (delegate as StringSink).writeLong(value.toLong())
    }

    fun writeInt(value: Int) {
        (delegate as StringSink).writeLong(value.toLong())
    }

    fun writeString(value: String) {
        (delegate as StringSink).write(value)
    }

    fun writeChar(value: Char) {
        (delegate as StringSink).writeChar(value)
    }

    /**
     * Goes to writeQuoted, whereas writeString goes to plain write.
     */
    fun writeText(value: String) {
        (delegate as StringSink).writeQuoted(value)
    }

    /**
     * Checks the first [length] characters of [text] for the first strong direction.
     * Falls back to [isReady] when no algorithm is set or no strong character is found.
     */
    fun isRtl(text: CharSequence?, length: Int): Boolean {
        // A negative length or one beyond the text throws. A length of 0 skips the scan and falls
        // back to isReady.
        if (text == null || length < 0 || text.length - length < 0) {
            throw IllegalArgumentException()
        }
        // A null delegate falls back to isReady. A non-null delegate of another type throws
        // ClassCastException.
        val algorithm = delegate as DirectionAlgorithm?
        if (algorithm == null) {
            return isReady()
        }
        // 0: right-to-left, 1: left-to-right, 2: not decided yet
        var state = 2
        var index = 0
        // Stops at the first strong character. For "12 abc" the digits and the space give 2, then
        // 'a' gives 1, so the result is false.
        while (index < length && state == 2) {
            state = when (Character.getDirectionality(text[index])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            index++
        }
        return when (state) {
            0 -> true
            1 -> false
            else -> isReady()
        }
    }

    /**
     * With ready true, alpha starts at 0. Otherwise the view's current alpha and translation are
     * kept.
     */
    fun captureViewState(view: View) =
        ViewTransform(if (ready) 0f else view.alpha, view.translationX, view.translationY)

    /**
     * For Appear, an edge is only picked when a timing exists, with Left as the default. With no
     * timing, the type and edge are both null, so computeTransform returns the current view state.
     */
    override fun startState(view: View, eventType: VisibilityState): ViewTransform {
        val messageConfig = delegate as MessageConfig
        return when (eventType) {
            VisibilityState.Appear -> {
                val transition = messageConfig.timings[eventType]
                val edge = if (transition != null) transition.edge ?: Edge.Left else null
                computeTransform(view, messageConfig.layout, transition?.type, edge)
            }
            VisibilityState.Disappear -> captureViewState(view)
        }
    }

    override fun endState(view: View, eventType: VisibilityState): ViewTransform {
        val messageConfig = delegate as MessageConfig
        val layout = messageConfig.layout
        return when (eventType) {
            VisibilityState.Appear -> {
                // The rest position: the style alpha (1 when unset) and the layout offsets
                // converted to pixels.
                val alpha = messageConfig.style.alpha ?: 1f
                val context = view.context
                ViewTransform(alpha, layout.offsetX.toPx(context), layout.offsetY.toPx(context))
            }
            VisibilityState.Disappear -> {
                val transition = messageConfig.timings[eventType]
                // For Disappear, the edge, Left when unset, is passed through rotate before use.
                val edge = if (transition != null) (transition.edge ?: Edge.Left).rotate() else null
                computeTransform(view, layout, transition?.type, edge)
            }
        }
    }

    /**
     * FADE keeps the position and sets alpha 0. SLIDE with an edge places the view beyond that
     * edge. Every other case, including SLIDE with a null edge, returns captureViewState.
     */
    fun computeTransform(view: View, layout: MessageLayout, animationType: AnimationType?, fallbackEdge: Edge?): ViewTransform {
        when (animationType) {
            AnimationType.FADE -> return ViewTransform(0f, view.translationX, view.translationY)
            AnimationType.SLIDE -> if (fallbackEdge != null) {
                val context = view.context
                val parent = view.parent as? View
                val widthOffset = layout.marginStart.toPx(context)
                val widthRelativeToParentOffset = layout.marginEnd.toPx(context)
                val hOffset = layout.marginTop.toPx(context)
                val vRelativeToParentOffset = layout.marginBottom.toPx(context)
                val hPx = layout.width.toPx(context)
                val vPx = layout.height.toPx(context)
                // Without a fixed size the view has to be measured before its size can be used
                if ((hPx <= 0 || vPx <= 0) && (view.measuredWidth == 0 || view.measuredHeight == 0)) {
                    val visibility = view.visibility
                    view.visibility = View.VISIBLE
                    parent?.measure(
                        View.MeasureSpec.makeMeasureSpec(parent.measuredWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(parent.measuredHeight, View.MeasureSpec.EXACTLY),
                    )
                    view.visibility = visibility
                }
                // A fixed positive size wins. Otherwise the measured size is used.
                val viewWidth = hPx.toFloat().takeIf { it > 0f } ?: view.measuredWidth.toFloat()
                val viewHeight = vPx.toFloat().takeIf { it > 0f } ?: view.measuredHeight.toFloat()

                var tx: Float = layout.offsetX.toPx(context)
                var ty: Float = layout.offsetY.toPx(context)

                // With no parent View, the view's own size stands in for the parent's.
                val parentW = parent?.measuredWidth?.toFloat() ?: viewWidth
                val parentH = parent?.measuredHeight?.toFloat() ?: viewHeight

                // The first non-null anchor supplies the alignment. With none, tx and ty stay at
                // the layout offsets.
                val horizontalAlignment: Alignment? =
                    (layout.widthAnchor ?: layout.widthRelativeToParent ?: layout.widthRelativeToInAppMessage)?.alignment
                val verticalAlignment: Alignment? =
                    (layout.heightAnchor ?: layout.heightRelativeToParent ?: layout.heightRelativeToInAppMessage)?.alignment

                // Horizontal alignment
                when (fallbackEdge) {
                    Edge.Right -> {
                        tx = when (horizontalAlignment) {
                            Alignment.HStart -> parentW - widthOffset
                            Alignment.HEnd -> viewWidth - widthRelativeToParentOffset
                            Alignment.HCenter -> (parentW + viewWidth) / 2
                            else -> tx
                        }
                    }
                    Edge.Left -> {
                        tx = when (horizontalAlignment) {
                            Alignment.HStart -> -viewWidth - widthOffset
                            Alignment.HEnd -> -parentW - widthRelativeToParentOffset
                            Alignment.HCenter -> -(parentW + viewWidth) / 2
                            else -> tx
                        }
                    }
                    else -> Unit
                }

                // Vertical alignment
                when (fallbackEdge) {
                    // For example, with viewHeight 200 and a top margin of 24, Top with VTop gives
                    // -224. Left and Right edges leave ty unchanged.
                    Edge.Bottom -> {
                        ty = when (verticalAlignment) {
                            Alignment.VTop -> parentH - hOffset
                            Alignment.VEnd -> viewHeight - vRelativeToParentOffset
                            Alignment.VCenter -> (parentH + viewHeight) / 2f
                            else -> ty
                        }
                    }
                    Edge.Top -> {
                        ty = when (verticalAlignment) {
                            Alignment.VTop -> -viewHeight - hOffset
                            Alignment.VEnd -> -parentH - vRelativeToParentOffset
                            Alignment.VCenter -> -(parentH + viewHeight) / 2f
                            else -> ty
                        }
                    }
                    else -> Unit
                }

                // Only the translation changes. Alpha stays at the view's current value.
                return ViewTransform(view.alpha, tx, ty)
            }
            else -> Unit
        }
        return captureViewState(view)
    }
}
