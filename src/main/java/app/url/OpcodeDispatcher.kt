/*
 * Runs one of thirteen fixed two-argument behaviours, chosen by opcode, against the object in
 * target. Each branch casts target, p1 and p2 to the types it expects and then appends header
 * values, logs retries, pushes download progress, sizes a renderer, finds delimiters, copies
 * headers, computes a retry delay or checks a coroutine context. No state is kept between calls
 * beyond target itself.
 */
package app.url

import android.content.res.Resources
import channel.EventChannel
import channel.EventSink
import com.inmobi.media.Z5_2
import com.inmobi.media.cb
import com.moloco.sdk.internal.MolocoLogger
import geometry.Size
import headers.SeparateHeaders
import http.ValuesBuilder
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import retry.RetryAttempt
import retry.RetryDelayContext

/** Shared two-argument callback; [opcode] selects which body runs against [target]. */
class OpcodeDispatcher(val target: Any?, val opcode: Int) : (Any?, Any?) -> Any? {
    /**
     * The casts are unchecked at construction, so a target or argument of the wrong type fails
     * here with ClassCastException. Opcodes 0 to 8 and 11 return Unit, except 2 and 3, which
     * return whatever their static call returns; 9 and 10 return an (index, length) pair or null,
     * 12 returns a Long delay and the else branch returns an Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (opcode) {
            0 -> {
                // Opcode 0 appends to the builder held inside the holder, while opcode 1 appends
                // to a builder passed directly as target.
                val holder = target as ValuesBuilderHolder

                val key = p1 as String
                val values = p2 as List<String>
                holder.builder.appendAll(key, values)
                Unit
            }
            1 -> {
                val builder = target as ValuesBuilder
                val name = p1 as String
                val values = p2 as List<String>
                builder.appendAll(name, values)
                Unit
            }
            2 -> {
                val source = target as Z5_2
                val imAdLoad = p1 as String
                val attributes = p2 as Map<String, String>
                Z5_2.a(source, imAdLoad, attributes)
            }
            3 -> {
                val source = target as cb
                val adLoad = p1 as String
                val attributes = p2 as Map<String, String>
                cb.a(source, adLoad, attributes)
            }
            4 -> {
                // Opcodes 4 and 5 ignore target and p2 and differ only in the log tag.
                val request = p1 as RetryAttempt

                MolocoLogger.info("ChunkedMediaDownloader", "Retry attempt #${request.retryCount} for ${request.builder.url}")
                Unit
            }
            5 -> {
                val request = p1 as RetryAttempt

                MolocoLogger.info("LegacyMediaDownloader", "Retry attempt #${request.retryCount} for ${request.builder.url}")
                Unit
            }
            6 -> {
                val events = target as EventSink
                val file = p1 as File
                val onDownloading = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadProgress

                // trySend does not suspend, and its result is discarded, so an update the channel
                // cannot accept is dropped silently.
                val stream = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.InProgress(file, onDownloading)
                (events as EventChannel).trySend(stream)
                Unit
            }
            7 -> {
                val companionRenderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2

                val sizePx = p1 as Size
                // The size is truncated to whole pixels and then divided by the system density,
                // giving density-independent units; 301.6 px at density 2.0 gives 150.5.
                val density = Resources.getSystem().displayMetrics.density
                val width = Size.width(sizePx.packedValue).toInt() / density
                val height = Size.height(sizePx.packedValue).toInt() / density
                companionRenderer.j = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(width, height)
                Unit
            }
            8 -> {
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2

                val component = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val type = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
                renderer.y.j.apply {
                    a(component)
                    a.remove(type)
                }
                Unit
            }
            9 -> {
                val delimiters = target as CharArray

                val charSequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Every delimiter is one character, so a hit is reported as (index, 1); with
                // delimiters ',' and ';', "a;b,c" from 0 gives (1, 1), and no hit gives null.
                charSequence.indexOfAny(delimiters, startIndex, false)
                    .takeIf { it >= 0 }
                    ?.let { Pair(it, 1) }
            }
            10 -> {
                val delimiters = target as List<String>

                val str = p1 as CharSequence
                val offset = p2 as Int
                var pair: Pair<Int, String>? = null
                // One delimiter uses plain indexOf. Several delimiters are tried at each position
                // in turn, and at a given position the first one in list order wins, so ["ab",
                // "a"] on "xab" yields (1, "ab").
                if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = str.indexOf(delimiter, offset, false)
                    if (index >= 0) {
                        pair = Pair(index, delimiter)
                    }
                } else {
                    // A negative offset is clamped to 0, and the range includes str.length, so an
                    // empty delimiter can still match at the very end.
                    val indices = offset.coerceAtLeast(0)..str.length
                    // A String input is matched with the String overload of regionMatches.
                    if (str is String) {
                        for (index in indices) {
                            val match = delimiters.firstOrNull { it.regionMatches(0, str, index, it.length, false) }
                            if (match != null) {
                                pair = Pair(index, match)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val match = delimiters.firstOrNull { it.regionMatches(0, str, index, it.length, false) }
                            if (match != null) {
                                pair = Pair(index, match)
                                break
                            }
                        }
                    }
                }
                // The matched text is reduced to its length, giving callers the same (index,
                // length) shape as opcode 9.
                if (pair == null) null else Pair(pair.first, pair.second.length)
            }
            11 -> {
                val consumer = target as com.moloco.sdk.internal.i_2

                val key = p1 as String
                val value = p2 as List<*>
                // Content-Length and Content-Type are never forwarded. Names in
                // SeparateHeaders.names get one consumer call per value. Any other name is joined
                // into one call: Cookie values with "; ", and all others with ",", so Accept [a,
                // b] becomes "a,b".
                if ("Content-Length" != key && "Content-Type" != key) {
                    if (SeparateHeaders.names.contains(key)) {
                        val i = value.iterator()
                        while (true) {
                            if (!i.hasNext()) {
                                break
                            }
                            consumer.invoke(key, i.next() as String)
                        }
                    } else {
                        val str2 = if ("Cookie" == key) "; " else ","
                        consumer.invoke(key, value.joinToString(str2))
                    }
                }
                Unit
            }
            12 -> {
                val delayBlock = target as (Any?, Any?) -> Any?

                val context = p1 as RetryDelayContext
                val previousWait = p2 as Int
                // Retry-After is honoured only as whole seconds and is converted to milliseconds.
                // A missing or non-numeric value counts as 0, so with a block result of 500 and
                // "Retry-After: 2" the delay is 2000.
                val retryAfter = context.response?.headers?.get("Retry-After")?.toLongOrNull()?.times(1000)
                Math.max((delayBlock(context, previousWait) as Number).toLong(), retryAfter ?: 0L)
            }
            else -> {
                // This branch acts as a fold step over a coroutine context. It adds 1 for each
                // element that is the same instance stored in collector.t under the same key, and
                // it returns Int.MIN_VALUE on the first mismatch.
                val collector = target as wf.s_2

                val accumulator = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.t.get(key)
                // Job is compared by ancestry rather than identity. The emitting job is followed
                // through handle parents while it is an xf.q_2 that is not the collecting job.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emittingJob: Job? = element as Job?
                    var parent: Job? = null
                    // Walk up through scoped coroutines to the job the emission belongs to.
                    while (emittingJob != null) {
                        if (emittingJob === collectJob || emittingJob !is xf.q_2) {
                            parent = emittingJob
                            break
                        }
                        val handle = sf.s0_2.c.get(emittingJob) as sf.n_2?
                        emittingJob = handle?.parent
                    }
                    // Any other resolved job means the emission came from a different coroutine
                    // than the collector's, and that is rejected.
                    if (parent !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $parent, expected child of $collectJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString())
                    }
                    // The Job element counts toward the total only when the collecting context has
                    // a Job of its own.
                    if (collectJob == null) accumulator else accumulator + 1
                } else {
                    if (element !== collectElement) Int.MIN_VALUE else accumulator + 1
                }
            }
        }
    }
}
