/*
 * Top-level helpers exposed to Java as the class Helpers. They are independent of one another and
 * share no state. They cover loading a parsed URL, looking up a ModifierLocal value by walking up
 * the node tree, launching a FileWriteBlock coroutine, mapping small integer codes to names, a few
 * StringBuilder and map shortcuts, and short sequences of composer calls.
 */
@file:JvmName("Helpers")

package ui2

import android.content.Context
import android.widget.LinearLayout
import android.widget.Space
import androidx.compose.ui.node.a_2
import collection.NodeList
import collectionutils.CollectionUtils
import com.yandex.div.evaluable.Evaluable
import common.LoadCallback
import coroutines.AsyncScope
import coroutines.CoroutineLauncher
import app.gradient.CoroutineDispatchers
import elements.AdElement
import functions.ValueFactory
import handlers.ResultHandler
import loading.UrlLoader
import modifier.ModifierNode
import modifierlocal.ModifierLocalKey
import modifierlocal.ModifierLocalNode
import node.DelegatingModifierNode
import node.NodeTraversal
import node.NodeUpdater
import node.TailNode
import app.session.AnimationViewRegistry
import runtime.UiComposer
import adtask.FileWriteBlock
import urls.UrlParser
import app.message.model.VisibilityState

fun loadUrl(
        loader: UrlLoader,
        context: Context,
        url: String,
        callback: LoadCallback
) {
    // The URL is parsed with UrlParser before it reaches the loader, and the callback is passed
    // through unchanged.
    loader.load(context, UrlParser.parse(url), callback)
}

/**
 * Returns the value supplied by the nearest ancestor ModifierLocalNode that provides `key`, or the
 * key's default when none does. The receiver must be attached, otherwise IllegalArgumentException
 * is thrown before any search starts.
 */
fun ModifierLocalNode.findModifierLocal(key: ModifierLocalKey): Any? {
    val node = (this as ModifierNode).node
    if (!node.isAttached) throw IllegalArgumentException("ModifierLocal accessed from an unattached node")
    if (!node.isAttached) throw IllegalStateException("visitAncestors called on an unattached node")

    // The search starts at the parent, so a node never reads a value it provides itself.
    var current: ModifierNode? = node.parent
    var layoutNode: a_2? = NodeTraversal.requireLayoutNode(this)
    while (layoutNode != null ) {
        // The aggregate kind set lets a whole layout node be skipped when nothing in it has bit
        // 32. Within a layout node, only nodes with bit 32 in their own kindSet are examined.
        if (((layoutNode!!.x.c as ModifierNode).aggregateChildKindSet and 32) != 0) {
            while (current != null) {
                if ((current!!.kindSet and 32) != 0) {
                    var candidate : ModifierNode? = current
                    var stack : NodeList? = null
                    while (candidate != null) {
                        // Each examined node is searched depth-first through its delegates, using
                        // `stack` for pending branches. The first ModifierLocalNode whose
                        // providedValues contains `key` wins.
                        when (candidate) {
                            is ModifierLocalNode -> {
                                if (candidate.providedValues().contains(key)) {
                                    return candidate.providedValues().get(key)
                                }
                            }
                            else -> {
                                if (candidate is DelegatingModifierNode && candidate.kindSet and 32 != 0) {
                                    // With one matching delegate, the walk descends straight into
                                    // it. From the second match on, both the pending candidate and
                                    // each further delegate go onto a stack, created with room for
                                    // 16. For matches A, B and C, A is the candidate, then A, B
                                    // and C are pushed.
                                    var delegate : ModifierNode? = (candidate as DelegatingModifierNode).delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 32) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeList(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack!!.add(candidate)
                                                    candidate = null
                                                }
                                                stack!!.add(delegate)
                                            }
                                        }
                                        delegate = delegate!!.child
                                    }
                                    // After exactly one match the loop re-examines the new
                                    // candidate without popping. With zero or several matches it
                                    // falls through to take the next node from the stack.
                                    if (count == 1) continue
                                }
                            }
                        }
                        candidate = NodeTraversal.pop(stack)
                    }
                }
                current = current!!.parent
            }
        }

        // Moves `layoutNode` via m() and restarts `current` from x.g. The search ends when m()
        // yields null.
        layoutNode = layoutNode!!.m()
        current = layoutNode?.x?.g as TailNode?
    }
    // The default is built fresh by invoking the key's factory, so each unmatched lookup gets the
    // factory's current result.
    return (key.defaultFactory as ValueFactory).invoke()
}

fun AnimationViewRegistry.launchCoroutine(
        element: AdElement,
        visibilityState: VisibilityState,
        primaryHandler: ResultHandler? = null,
        secondaryHandler: ResultHandler? = null
) {
    // Launches on the registry's store scope and the dispatcher taken from its context. The block
    // carries the registry, the element, the visibility state and both handlers.
    CoroutineLauncher.launch(
            store as AsyncScope,
            (context as CoroutineDispatchers).dispatcher(),
            null,
            FileWriteBlock(this, element, visibilityState, primaryHandler, secondaryHandler, null, 11),
            2
    )
}

/**
 * Codes 1–5 map to themselves. Any other code throws NullPointerException.
 */
fun ordinalFromCode(i: Int): Int {
    return when (i) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        else -> {throw NullPointerException()}
    }
}

/**
 * Uses integer division, truncating toward zero. Index 10, origin 2, step 4 and offset 1 give
 * 8/4+1 = 3. Index 0 with origin 2 gives -2/4 = 0, so the offset is returned. A step of 0 throws
 * ArithmeticException.
 */
fun scaleIndex(index: Int, origin: Int, step: Int, offset: Int): Int {
    return (index - origin) / step + offset
}

/**
 * i = 1 yields the last element and i = size the first. A value of 0, a negative value, or one
 * above the size throws IndexOutOfBoundsException.
 */
fun getFromEnd(i: Int, list: ArrayList<*>): Any? {
    return list[list.size - i]
}

fun getListItem(evaluable: Evaluable, containerKey: String, list: List<*>, keyName: String, index: Int): Any? {
    return list[index]
}

fun getFirstItem(evaluable: Evaluable, key: String, list: List<*>, keyName: String, items: List<Any>): Any {
    return CollectionUtils.first(items)
}

/**
 * The int is appended after the string, so concatWithInt(5, "id") gives "id5".
 */
fun concatWithInt(prefix: Int, str: String): String {
    return StringBuilder(str).append(prefix).toString()
}

/**
 * The passed builder is modified, and the return value includes any text it already held.
 */
fun appendTwo(builder: StringBuilder, b: String, c: String): String {
    builder.append(b)
    builder.append(c)
    return builder.toString()
}

fun appendThree(builder: StringBuilder, b: String, c: String, d: String): String {
    builder.append(b)
    builder.append(c)
    builder.append(d)
    return builder.toString()
}

fun appendMapAndChar(builder: StringBuilder, map: Map<*, *>, char: Char): String {
    builder.append(map)
    builder.append(char)
    return builder.toString()
}

fun buildWithInt(prefix: Int, middle: String, suffix: String): StringBuilder {
    return StringBuilder(middle).append(prefix).append(suffix)
}

fun buildWithLong(str: String, value: Long, postfix: String): StringBuilder {
    return StringBuilder(str).append(value).append(postfix)
}

/**
 * Codes outside 1–6 throw NullPointerException instead of returning a name.
 */
fun Int.getActionName(): String {
    return when (this) {
        1 -> "THRESHOLD"
        2 -> "TIMER"
        3 -> "START_UP"
        4 -> "FORCE_FLUSH"
        5 -> "IDENTIFY"
        6 -> "LOGOUT"
        else -> {throw NullPointerException()}
    }
}

/**
 * Unknown codes return the four-letter string "null", not a null reference.
 */
fun Int.getLayoutStateName(): String {
    return when (this) {
        1 -> "Measuring"
        2 -> "LookaheadMeasuring"
        3 -> "LayingOut"
        4 -> "LookaheadLayingOut"
        5 -> "Idle"
        else -> "null"
    }
}

fun Int.getBarcodeFormatName(): String {
    return when (this) {
        1 -> "AZTEC"
        2 -> "CODABAR"
        3 -> "CODE_39"
        4 -> "CODE_93"
        5 -> "CODE_128"
        6 -> "DATA_MATRIX"
        7 -> "EAN_8"
        8 -> "EAN_13"
        9 -> "ITF"
        10 -> "MAXICODE"
        11 -> "PDF_417"
        12 -> "QR_CODE"
        13 -> "RSS_14"
        14 -> "RSS_EXPANDED"
        15 -> "UPC_A"
        16 -> "UPC_E"
        17 -> "UPC_EAN_EXTENSION"
        else -> "null"
    }
}

fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int {
    return a + b + c + d
}

fun appendAll(builder: StringBuilder, param1: String, param2: String, param3: String, param4: String) {
    builder.append(param1)
    builder.append(param2)
    builder.append(param3)
    builder.append(param4)
}

fun setFlags(node: UiComposer, param1: Boolean, param2: Boolean, param3: Boolean, param4: Boolean) {
    node.changed(param1)
    node.changed(param2)
    node.changed(param3)
    node.changed(param4)
}

fun addSpacerView(width: Int, height: Int, weight: Float, inner: sg.bigo.ads.p.a_2, spacer: Space) {
    inner.addView(spacer, LinearLayout.LayoutParams(width, height, weight))
}

fun configureNode(x: Int, node: UiComposer, viewId: Int, outModifier: NodeUpdater) {
    node.updateRememberedValue(x)
    node.applyUpdate(viewId, outModifier)
}

fun putEntries(i: Int, s: String, s1: String, s2: String, map: MutableMap<String, String>) {
    // If s and s2 are equal, the second write replaces s1 with the number's text. For example,
    // putEntries(3, "k", "v", "k", map) leaves k = "3".
    map[s] = s1
    map[s2] = i.toString()
}
