package app.suspend.tasks

import java.util.LinkedHashMap

import node.LayoutNode
import node.DrawingModifier
import node.ModifierNodeBase
import node.PlacementAwareModifier
import node.TimeAwareModifier
import node.NodeChainKt
import focus.VisibilityAware
import focus.VisibilityState
import interaction.DataSource
import interaction.DataCallbackA
import interaction.DataCallbackB
import layout.Coordinates
import relocation.FocusState
import semantics.SemanticsConfig
import app.cyvevia.Dispatcher
import ui2.findModifierLocal
import kotlinx.coroutines.launch

/**
 * Modifier node that delegates to a [FocusableNode], a [Data] node, an [ObserverNode],
 * a [FocusObserverNode] and a [FocusState] node, and updates them whenever its
 * [VisibilityState] changes.
 *
 * @param source Data source that receives the focus callbacks.
 */
class ComposeNodeHost(
    source: DataSource,
) : ModifierNodeBase(), VisibilityAware, TimeAwareModifier,
    DrawingModifier, PlacementAwareModifier {

    // -- Inner modifier nodes ------------------------------------------------

    /** Delegate that receives the active flag and the semantics configuration. */
    @JvmField
    val drawNode = FocusableNode()

    /** Delegate that emits data callbacks to the source. */
    @JvmField
    val dataNode = Data().apply { this.source = source }

    /** Delegate whose composition local is checked when the state becomes active. */
    @JvmField
    val observerNode = ObserverNode()

    /** Delegate that reports focus changes through [FocusKeys.KEY]. */
    @JvmField
    val measureNode = FocusObserverNode()

    // -- Internal state ------------------------------------------------------

    /** Dispatcher handed to [placementNode]. */
    @JvmField
    val nodePool = Dispatcher(4)

    /** Delegate that keeps the latest coordinates. */
    @JvmField
    val placementNode = FocusState().apply { dispatcher = nodePool }

    /** Last state applied by [setState]; `null` until the first call. */
    @JvmField
    var currentState: VisibilityState? = null

    /**
     * Attach order fixes the delegate order: drawNode first, placementNode last.
     */
    init {
        LinkedHashMap<Any?, Any?>()
        attach(drawNode)
        attach(dataNode)
        attach(observerNode)
        attach(measureNode)
        attach(placementNode)
    }

    override fun onTimeChanged(time: Long) {}

    // -- Lifecycle / state management ----------------------------------------

    /**
     * Applies a new [VisibilityState] and updates the delegates; does nothing when the
     * state equals [currentState].
     *
     * @param state The new state.
     */
    override fun setState(state: VisibilityState) {
        // An equal state returns at once, so a repeated state launches no coroutine, invalidates
        // nothing and emits no callbacks.
        if (currentState == state) return
        val active = state.isActive()

        // Start the background coroutine when the state becomes active.
        if (active) activate()

        // Refresh this node in the chain while it is attached.
        if (isAttached) NodeChainKt.invalidateNode(this)

        // Emit focus or release callbacks to the data source.
        updateDataCallbacks(active)

        // Report focus changes through the focus key.
        if (active != measureNode.focused) {
            // When focus is lost, the callback gets null, and only while measureNode is attached.
            // Otherwise nothing is reported.
            if (!active) {
                val callback = if (measureNode.isAttached) {
                    measureNode.findModifierLocal(FocusKeys.KEY) as ((LayoutNode?) -> Unit)?
                } else null
                callback?.invoke(null)
            } else {
                // When focus is gained, the callback runs only if the layout node exists and its
                // tail is attached.
                val node = measureNode.layoutNode
                if (node != null && node.tail().isAttached) {
                    val callback = if (measureNode.isAttached) {
                        measureNode.findModifierLocal(FocusKeys.KEY) as ((LayoutNode?) -> Unit)?
                    } else null
                    callback?.invoke(measureNode.layoutNode)
                }
            }
            // The flag is set whether or not a callback ran, so a later call with the same active
            // value reports nothing.
            measureNode.focused = active
        }

        // Check the observer node's composition local when becoming active.
        if (active) {
            // onReset throws when the local is non-null. It runs before currentState is stored, so
            // after a throw the same state is not skipped on the next call.
            observerNode.onReset()
        }

        // currentState is assigned last, so the early return only skips states whose whole update
        // finished.
        drawNode.active = active
        currentState = state
    }

    /**
     * With false here, the chain walk in DispatchLambda kind 10 does not start a new config for
     * this node. It writes into the current one.
     */
    override fun isFocusable(): Boolean = false

    // -- DrawingModifier delegation ------------------------------------------

    /**
     * Passes the configuration to [drawNode].
     */
    override fun onDrawInto(config: SemanticsConfig) {
        drawNode.onDrawInto(config)
    }

    // -- PlacementAwareModifier ----------------------------------------------

    /**
     * Forwards the coordinates to [placementNode].
     */
    override fun setPlacementScope(coordinates: Coordinates) {
        placementNode.placementScope = coordinates
    }

    // -- TimeAwareModifier ---------------------------------------------------

    /**
     * Forwards the node to [measureNode].
     */
    override fun onAttach(node: LayoutNode) {
        measureNode.onAttach(node)
    }

    /**
     * False, so this node never sets isClearingDescendants during the chain walk.
     */
    override fun clearsDescendants(): Boolean = false

    // -- Data-callback channel management ------------------------------------

    /**
     * Emits the data callbacks for the given active state.
     *
     * @param active `true` to emit a new focus callback; `false` to release the current one.
     */
    private fun updateDataCallbacks(active: Boolean) {
        // A null source emits nothing and leaves current unchanged.
        val state = dataNode
        val data = state.source ?: return
        if (active) {
            // Any held callback is released with DataCallbackB before a new DataCallbackA is
            // attached, so at most one is current.
            state.current?.let { state.attachTo(data, DataCallbackB(it)); state.current = null }
            val cb = DataCallbackA()
            state.attachTo(data, cb)
            state.current = cb
        } else {
            // Going inactive with no current callback releases nothing.
            val cb = state.current ?: return
            state.attachTo(data, DataCallbackB(cb))
            state.current = null
        }
    }

    // -- Coroutine lifecycle -------------------------------------------------

    /**
     * Launches the background coroutine in the node's scope.
     */
    private fun activate() {
        // Each call launches a new coroutine and cancels none. Two different active states in a
        // row each launch one.
        coroutineScope().launch(block = FocusCoroutineAction(this, null, 0))
    }
}
