/*
 * Runs one of seventeen small bodies, chosen by kind, on two untyped arguments that each call site
 * casts to the types it expects. The bodies read composition locals, build a rectangle from
 * coordinates, copy item text, pass values to an observer, walk a node chain to fill a semantics
 * configuration, place a node, detach a view holder, open preferences, and format log strings.
 * Kinds that only act return Unit; the rest return the value or text they build.
 */
package app.suspend.tasks

import app.message.model.ActionItem
import actions.ActionPayload
import ads.NodeHelperB

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PointF
import android.webkit.ConsoleMessage

import cache.Params
import click.Distribution
import collection.IdentityHolder
import collection.NodeStack
import conversions.Conversions
import datastore.PreferenceStore
import dialog.ActionWhenMappings
import ui.watermark.BottomSheetDialog
import download.DownloadError
import enums.Ordinals
import events.Callbacks
import events.Event
import focus.Lookup
import geometry.MediaHolder
import geometry.Offsets
import graphics.LayerScope
import hosting.AdElementHost

import java.io.File

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import layout.ContainerLocals
import layout.Placeable
import layout.PlacementScope
import loading.Loader
import modifier.ModifierNode
import node.DrawingModifier
import node.HeadNode
import node.LayoutNode
import node.ModifierNodeBase
import node.NodeChainKt
import node.Placement
import node.PlacementParams
import platform.LayoutHolder
import relocation.FocusState
import semantics.SemanticsConfig
import shapes.RectFactory
import snapshot.ValueObserver
import util.Base64Decoder
import util.Clipboard
import viewinterop.ViewHolder

/**
 * Function object shared by several call sites; [kind] selects the body that
 * [invoke] runs on [firstArg] and [secondArg].
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The argument order is swapped here: the ref becomes firstArg and the node secondArg, which
     * is the layout that kind 10 casts to.
     */
    constructor(node: androidx.compose.ui.node.LayoutNode, ref: Ref.ObjectRef<Any?>) : this(10, ref, node)

    /**
     * Any kind not matched below, including negative values or values above 16, falls through to
     * the console-message branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { // Read the container local of an observer node into the ref.
            val ctx = firstArg as Ref.ObjectRef<Any?>
            val peer = secondArg as ObserverNode
            // ObserverNode.onReset runs this body through NodeChainKt.visitLocal and then throws
            // ClassCastException whenever the ref holds a non-null value afterwards.
            ctx.element = NodeChainKt.currentValueOf(peer, ContainerLocals.CURRENT)
            Unit
        }
        1 -> { // Existing rectangle, or one built from the attached coordinates.
            val ctx = firstArg as MediaHolder?
            if (ctx == null) {
                var coordinates = (secondArg as FocusState).placementScope
                if (coordinates == null || !coordinates.isAttached()) {
                    coordinates = null
                }
                if (coordinates != null) {
                    val size = Conversions.toSize(coordinates.size())
                    RectFactory.fromOffsetAndSize(Offsets.ORIGIN, size)
                } else null
            } else ctx
        }
        2 -> { // Run the action picked for the item's type.
            val lhs = firstArg as BottomSheetDialog
            val peer = secondArg as ActionItem
            val text = peer.text
            // The item type's ordinal indexes the switch mapping. Entries other than 1 and 2 do
            // nothing.
            when (ActionWhenMappings.`$EnumSwitchMapping$0`[Ordinals.ordinal(peer.type)]) {
                // runCatching wraps each branch, so any failure while copying is swallowed and the
                // branch still ends with Unit.
                1 -> runCatching {
                    Clipboard.process(lhs.getContext(), text)
                }
                2 -> runCatching {
                    val context = lhs.getContext()
                    // A failed service lookup, or a service that is not a ClipboardManager, gives
                    // null, and then no clip is set.
                    val manager = try {
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    } catch (t: Throwable) {
                        null
                    }
                    manager?.setPrimaryClip(ClipData.newPlainText("", text))
                }
                else -> Unit
            }
            Unit
        }
        3 -> { // Pass every entry of the set to the observer.
            val ctx = firstArg as IdentityHolder
            val peer = secondArg as ValueObserver
            // Only the first size slots of values are passed to the observer, because the backing
            // array can be longer than the count it holds.
            val values = ctx.values
            val size = ctx.size
            var i = 0
            while (i < size) {
                peer.onValue(values[i] as Any)
                i++
            }
            Unit
        }
        4 -> { // Debug text for a held media file.
            val file = firstArg as File
            "Hold media file ${file.getName()}, holder: $secondArg"
        }
        5 -> { // Download failure message.
            val error = firstArg as DownloadError
            val message = secondArg as String?
            "Download failed (${error.exception.message}): $message"
        }
        6 -> { // Deliver the event to the callback.
            val ctx = firstArg as Callbacks
            val peer = secondArg as Event
            ctx.onEvent(peer)
            Unit
        }
        7 -> { // Store the lookup result in the ref.
            val subscriptions = firstArg as Ref.ObjectRef<Any?>
            val newEntry = secondArg as Lookup
            subscriptions.element = newEntry.resolve()
            Unit
        }
        8 -> { // Log text with the collected cache params.
            val ctx = firstArg as io.bidmachine.m
            val peer = secondArg as Params?
            "${ctx.c.getActionValue()}. Collected cache params: ${Base64Decoder.decode(peer)}"
        }
        9 -> { // Build the helper from the host's values.
            val ctx = firstArg as AdElementHost
            val payload = secondArg as ActionPayload?
            NodeHelperB(
                ctx.source, ctx.applicationContext, ctx.loader.value as Loader, payload
            )
        }
        10 -> { // Collect the semantics configuration of the node chain.
            // Nothing is walked unless the 8 bit is set in the aggregate kind set. The walk then
            // follows child links from the head node and only descends into nodes that carry that
            // bit themselves.
            val chain = (secondArg as androidx.compose.ui.node.LayoutNode).x
            val ref = firstArg as Ref.ObjectRef<Any?>
            if (((chain.c as ModifierNode).aggregateKindSet and 8) != 0) {
                var node: ModifierNode? = chain.g as HeadNode
                while (node != null) {
                    if ((node.kindSet and 8) != 0) {
                        var current: ModifierNode? = node
                        var stack: NodeStack? = null
                        // This is a depth-first walk of each node and its delegates, using a
                        // lazily created stack with an initial capacity of 16.
                        while (current != null) {
                            // A focusable drawing node puts a new merging configuration into the
                            // ref. Later drawing nodes, such as ComposeNodeHost, which reports
                            // false for both checks, only write into the configuration already
                            // held there.
                            if (current is DrawingModifier) {
                                if (current.isFocusable()) {
                                    val config = SemanticsConfig()
                                    ref.element = config
                                    config.isMergingDescendants = true
                                }
                                if (current.clearsDescendants()) {
                                    (ref.element as SemanticsConfig).isClearingDescendants = true
                                }
                                current.onDrawInto(ref.element as SemanticsConfig)
                            } else if ((current.kindSet and 8) != 0 && current is ModifierNodeBase) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        // When exactly one delegate matches, the walk moves
                                        // straight to it and skips the pop. When a second one
                                        // matches, the pending current node and every further
                                        // match are pushed instead.
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.push(current)
                                                current = null
                                            }
                                            stack.push(delegate)
                                        }
                                    }
                                    delegate = delegate.next
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // The next node comes from the stack once the current one is handled,
                            // or once its delegates have all been pushed.
                            current = NodeChainKt.pop(stack)
                        }
                    }
                    node = node.child
                }
            }
            Unit
        }
        11 -> { // Place the node, with its layer block when it has one.
            val placement = firstArg as Placement
            val scope = placement.getLayoutNode().placementOwner?.placementScope
                ?: (NodeChainKt.requireOwner(placement.node) as LayoutHolder).placementScope
            val params = secondArg as PlacementParams
            val layerBlock = params.layerBlock
            // Without a layer block, the node is placed directly at the given position and
            // z-index.
            if (layerBlock == null) {
                PlacementScope.place(placement.getLayoutNode(), params.position, params.zIndex)
            } else {
                val placeable: Placeable = placement.getLayoutNode()
                val position = params.position
                val zIndex = params.zIndex
                val offset = placeable.offset
                // Position and offset each pack x in the high 32 bits and y in the low 32 bits.
                // They are added component-wise: x=10, y=20 plus an offset of x=3, y=4 gives 13
                // and 24.
                placeable.placeAt(
                    com.moloco.sdk.internal.publisher.E_2.b(
                        (position shr 32).toInt() + (offset shr 32).toInt(),
                        (position and 0xffffffffL).toInt() + (offset and 0xffffffffL).toInt()
                    ),
                    zIndex,
                    layerBlock
                )
            }
            Unit
        }
        12 -> { // Apply the layer scope to the node.
            val node = firstArg as LayoutNode
            val scope = secondArg as LayerScope
            node.applyLayer(scope)
            Unit
        }
        13 -> { // Remove the view holder from the views handler.
            val this_ = firstArg as LayoutHolder
            val view = secondArg as ViewHolder
            // The view is removed from the layout, and then its entry is removed in both
            // directions: holder to node, then node to holder, using the node that the first
            // removal returned.
            this_.`getAndroidViewsHandler$ui_release`().removeViewInLayout(view)
            val layoutNodeToHolder = this_.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
            val removed = this_.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(view)
            layoutNodeToHolder.remove(removed)
            // Resetting the view to 0 sets importantForAccessibility back to
            // View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
            view.importantForAccessibility = 0
            Unit
        }
        // Mode 0 is Context.MODE_PRIVATE.
        14 -> (firstArg as Context).getSharedPreferences(secondArg as String?, 0)
        15 -> { // File of the named preferences store.
            val context = firstArg as Context
            val name = (secondArg as PreferenceStore).name
            // For example, a store named "settings" resolves to
            // filesDir/datastore/settings.preferences_pb under the application context.
            val fileName = "$name.preferences_pb"
            File(context.applicationContext.filesDir, "datastore/$fileName")
        }
        16 -> "SimulateClick: distribution=${firstArg as Distribution?}, normalized=(${(secondArg as PointF).let { pt -> "${pt.x}, ${pt.y}" }}${')'}"
        else -> { // Debugging console listener.
            val this_ = secondArg as ConsoleMessage
            val peerUrl = firstArg as String?
            val consoleUrl = peerUrl?.takeIf { it.isNotEmpty() }?.let { " at $it" }.orEmpty()
            "${this_.message()}$consoleUrl:${this_.lineNumber()}"
        }
    }
}
