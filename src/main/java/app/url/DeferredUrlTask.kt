/*
 * Wraps many unrelated deferred actions behind one Function0 so that a single class can be handed
 * to lazy or callback APIs. The integer kind picks the branch, and the two untyped arguments are
 * cast to whatever that branch needs. Kinds 0 to 14 each have their own branch, and any other
 * value falls through to text matching. Url uses kind 0 as the lazy initializer for its encoded
 * path. The other branches build serialization metadata, attach or remove Android view and
 * lifecycle listeners, and forward SDK callbacks. No state is kept between calls beyond the two
 * constructor arguments, so each call repeats the work, and an argument of the wrong type for the
 * chosen kind throws ClassCastException only when invoke runs.
 */
package app.url

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.p_2
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Jn
import com.inmobi.media.Kn
import com.inmobi.media.Qo
import com.inmobi.media.Ro
import com.inmobi.media.c_2
import com.inmobi.media.k_2
import com.inmobi.media.q_2
import com.inmobi.media.w5_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.b_2
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t_2
import enums.EnumSerialInfo
import enums.ParametersBuilder
import kotlinx.serialization.SerializationException as FormatException
import kotlinx.serialization.json.Json as JsonFormat
import kotlinx.serialization.descriptors.SerialKind as DescriptorKinds
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNames
import state.MutableValue as ValueState
import text.TextMatcher
import validation.DescriptorChecks
import views.AttachListener

/**
 * Deferred computation selected by [kind], working on [arg1] and [arg2].
 *
 * @param kind Which computation to run.
 * @param arg1 First input of the computation.
 * @param arg2 Second input of the computation.
 */
class DeferredUrlTask(
    val kind: Int,
    val arg1: Any,
    val arg2: Any
) : Function0<Any> {

    /**
     * Branches that compute a value return it directly, while branches that only perform a side
     * effect fall through to the final Unit return, so callers must know from kind which result
     * type to expect.
     */
    override fun invoke(): Any {

        when (kind) {

            // Extract path from URL
            0 -> {
                // Only the emptiness of the segment list is read; the path itself is cut out of
                // the full URL string.
                val segments = arg1 as ArrayList<*>
                val url = arg2 as Url
                val path = url.urlString

                if (segments.isEmpty()) return ""

                val start = path.indexOf(
                    '/',
                    url.protocol.name.length + 3
                )

                if (start == -1) return ""

                // The path ends at whichever of query or fragment comes first, giving "/a/b" in
                // the example; with neither present the rest of the string is returned.
                val end = path.indexOfAny(
                        charArrayOf('?', '#'),
                        start,
                        false
                    )

                return if (end == -1)
                    path.substring(start)
                else
                    path.substring(start, end)
            }

            // Pass the byte payload to the banner
            1 -> {
                return InMobiBanner.a(arg1 as InMobiBanner, arg2 as ByteArray)
            }

            // Use the existing descriptor, or build one from the enum constants
            2 -> {
                val url = arg1 as EnumSerialInfo
                val charset = arg2 as String

                // A descriptor already present is returned as is; otherwise a builder sized to the
                // number of constants is filled with each constant's name in declaration order.
                return url.descriptor
                    ?: ParametersBuilder(
                        charset,
                        url.values.size
                    ).also { builder ->
                        for (entry in url.values) {
                            builder.addElement(entry.name, false)
                        }
                    }
            }

            3 -> {
                val view = arg1 as View
                val data = arg2 as Jn
                return Kn.a(view, data)
            }

            4 -> {
                val view = arg1 as View
                val data = arg2 as Qo
                return Ro.a(view, data)
            }

            5 -> {
                val source = arg1 as c_2
                val segments = arg2 as w5_2
                return c_2.a(source, segments)
            }

            6 -> {
                val context = arg1 as Context
                val segment = arg2 as k_2
                return q_2.a(context, segment)
            }

            // Map each alternative JSON name to its element index
            7 -> {
                val descriptor = arg1 as SerialDescriptor
                val loader = arg2 as JsonFormat
                // Keys follow element index order, then the order in which names are listed in
                // each JsonNames annotation. Elements without that annotation are skipped by the
                // continue. If no element has alternative names, the empty linked map is replaced
                // by emptyMap().
                return linkedMapOf<String, Int>().apply {

                    val strategy = loader.configuration
                    // Runs before any name is collected, so anything it throws stops the map from
                    // being built.
                    DescriptorChecks.check(loader, descriptor)

                    val count = descriptor.elementsCount

                    for (index in 0 until count) {

                        for (name in
                        (descriptor.getElementAnnotations(index)
                            .filterIsInstance<JsonNames>()
                            .firstOrNull()
                                ?.names)
                            ?: continue) {

                            // Chooses wording for the error message only: enum descriptors report
                            // enum values, and every other kind reports properties.
                            val message =
                                if (descriptor.kind == DescriptorKinds.ENUM) "enum value"
                                else "property"

                            // A name may map to one element only: if element 0 lists "a" and
                            // element 1 also lists "a", the second one is refused with a
                            // SerializationException naming both elements.
                            if (containsKey(name)) {
                                throw FormatException(
                                    "The suggested name " +
                                            "'$name' for $message ${descriptor.getElementName(index)} " +
                                            "is already one of the names for " +
                                            "$message ${descriptor.getElementName(getValue(name))}$descriptor"
                                )
                            }

                            put(name, index)
                        }
                    }

                }.ifEmpty { emptyMap() }
            }

            // Act on the layout now if attached, otherwise once it gets attached
            8 -> {
                val host = arg1 as FrameLayout
                val pairEntry = arg2 as b_2

                // If the frame is already attached, the action runs at once; otherwise it is
                // deferred to a listener registered on the frame, which is passed to the
                // listener's constructor twice.
                if (host.isAttachedToWindow) {
                    b_2.a(
                        pairEntry,
                        host
                    )
                } else {
                    val listener = com.moloco.sdk.internal.a_2(
                        host,
                        pairEntry,
                        host
                    )

                    host.addOnAttachStateChangeListener(listener)
                }
            }

            // Report the initialization status
            9 -> {
                val listener = arg1 as MolocoInitializationListener
                val status = arg2 as MolocoInitStatus

                listener.onMolocoInitializationStatus(status)
            }

            // Remove the attach state listener
            10 -> {
                val view = arg1 as View
                val listener = arg2 as AttachListener

                view.removeOnAttachStateChangeListener(listener)
            }

            // Remove the observer
            11 -> {
                val owner = arg1 as p_2
                val observer = arg2 as t_2
                owner.removeObserver(observer)
            }

            // Create the loader for the ad template
            12 -> {
                val templateId = arg1 as String
                val template = arg2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2

                // Only the b and d fields of the template are passed on, together with the
                // identifier, to build the loader.
                val dataLoader = template.b
                val templateRenderer = template.d

                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.a_2(
                    templateId,
                    dataLoader,
                    templateRenderer
                )
            }

            // Cleanup layout listener
            13 -> {
                val layout = arg1 as View
                val listener = arg2 as a0_2

                layout.viewTreeObserver.run {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException on
                    // any call other than isAlive, so the removal is skipped in that case.
                    if (isAlive) {
                        removeOnPreDrawListener(listener)
                    }
                }
            }

            // Countdown finished: show the skip button and notify
            14 -> {
                val isSkipVisible = arg1 as ValueState
                val onVisibilityChanged = arg2 as Function0<*>

                MolocoLogger.info(
                    "AdWebViewRenderer",
                    "Countdown finished - skip " +
                            "button is now available"
                )
                // The flag is set before the callback runs, so the callback already sees the skip
                // button as visible.
                isSkipVisible.setValue(true)
                onVisibilityChanged.invoke()
            }

            else -> {
                // Any kind not matched above, including negative values or values above 14, lands
                // here and returns the matcher's result for the character sequence.
                val configuration = arg1 as TextMatcher
                val delegateUrl = arg2 as CharSequence

                return configuration.match(delegateUrl)
            }
        }

        return Unit
    }

}
