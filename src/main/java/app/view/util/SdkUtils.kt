/*
 * Collects static helpers used across view tracking, captions, HTTP, Compose text, icons, vector
 * paths and reflection, exposed to Java through @JvmStatic and @JvmField on the companion object.
 * Several helpers call each other: attachViewTreeListeners posts its tasks through the lazily
 * created Handler from getMainHandler, createPath runs parsePathData, which uses nextStart to cut
 * the string into commands and getFloats to read their numbers, and getNestedFieldValue walks
 * fields through getFieldValue. The shared state is the volatile mainHandler, built once under a
 * lock, and the themed-cache fields, which clearThemedCache fills on its first call and reuses
 * later. Many other helpers stand alone and keep no state between calls.
 */
package app.view.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Base64
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import captions.CueBuilder
import changes.OperationStack
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.moloco.sdk.R
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.model.D_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.v_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2
import com.tiktok.util.JSON
import common.Reporter
import common.WebViewTask
import events.EventTask
import expansion.ExpansionZipFile
import fallback.FallbackChoice
import filechannel.ChannelWriterTask
import filechannel.FileWriteTask
import graphics.DrawableTints
import helpers.DurationUnitConversions
import helpers.TextMasker
import http.HeaderList
import httputil.HttpFormat
import io.bidmachine.protobuf.rendering.Rendering
import io.ktor.utils.io.J_2
import io.ktor.utils.io.N_2
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Vector
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.ViewTreeHierarchyListener
import messages.TaskNameMessage
import modifiers.ModifierBlocks
import org.json.JSONObject
import pathdata.PathNode
import scaling.ImageScales
import spans.LocaleSpans
import tasks.ViewTreeTask
import theme.ThemeLocals
import tracks.TrackGroupSelection
import ui.AlignmentPresets
import webview.WebViewLoader
import work.WorkItem
import work.WorkItemId

/**
 * Subclasses supply resolveValue; everything else lives in the companion object and is reached
 * statically, so no instance is needed to use the helpers.
 */
abstract class SdkUtils {
    /**
     * The only abstract member; nothing in the companion calls it.
     */
    abstract fun resolveValue(value: String): Any

    companion object {
        /**
         * Looks for a single main OBB file at <external
         * storage>/Android/obb/<package>/main.<versionCode>.<package>.obb; for package pkg and
         * version 12 that is main.12.pkg.obb. Returns null when external storage isn't mounted,
         * the obb folder is missing, the version code is zero or negative, or the path isn't a
         * regular file.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun loadExpansionFile(context: Context, aVersionCode: Int): ExpansionZipFile? {
            val apkName = context.packageName

            val productPathsVec: Vector<String> =
                Vector<String>()

            // Only the MEDIA_MOUNTED state allows reading, so a read-only or removed card yields
            // null.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val root = Environment.getExternalStorageDirectory()
                val obbdir = File("" + root + "/Android/obb/" + apkName)
                if (obbdir.exists()) {
                    val versionCode = aVersionCode
                    // A zero or negative version code skips the lookup entirely and leads to a
                    // null result.
                    if (versionCode > 0) {
                        val fcache = "" + obbdir + File.separator + "main." + versionCode + "." + apkName + ".obb"
                        val f = File(fcache)
                        // isFile is false both for a missing path and for a directory with that
                        // name.
                        if (f.isFile()) {
                            productPathsVec.add(fcache)
                        }
                    }
                }
            }

            // The vector holds at most one path here; it is copied to an array for the loop below.
            val result = arrayOfNulls<String>(productPathsVec.size)
            productPathsVec.toArray(result)

            var zip: ExpansionZipFile? = null
            // The first path creates the ExpansionZipFile and gives it a fresh entries map before
            // addFile runs; any later path is added to that same instance.
            for (path in result) {
                val curPath: String = path!!
                if (zip == null) {
                    zip = ExpansionZipFile()
                    zip.entries = HashMap()
                    HashMap<Any, Any>()
                    ByteBuffer.allocate(4)
                    zip.addFile(curPath)
                } else {
                    zip.addFile(curPath)
                }
            }

            // Null when no candidate file was found.
            return zip
        }

        // ===== Ellipsis Offset Calculations =====

        @JvmStatic
        fun getEllipsisLeftOffset(layout: Layout, lineIndex: Int, paint: Paint): Float {
            // For an ellipsized left-to-right line whose left edge sits at a negative x, computes
            // how far to shift right so the ellipsis ends at the layout's right edge, or centred
            // when the paragraph is centre-aligned; returns 0 otherwise. Example: lineLeft -20,
            // ellipsis start drawn at x 80, so ellipsisLeft is 100; with an ellipsis 10 wide
            // ellipsisRight is 110; width 100 gives alignedOffset -10, so the offset is 20 - 10 =
            // 10, or 20 - 5 = 15 when centred.
            var offset = 0.0f

            val lineLeft = layout.getLineLeft(lineIndex)
            val ellipsisCount = layout.getEllipsisCount(lineIndex)
            val paragraphDirection = layout.getParagraphDirection(lineIndex)
            // All three conditions are needed: a truncated line, left-to-right direction, and text
            // starting left of the layout.
            if (ellipsisCount > 0 && paragraphDirection == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0) {
                // getEllipsisStart is relative to the line start, so the line start is added to
                // get the character offset that getPrimaryHorizontal expects.
                val ellipsisOffset = layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)
                // Subtracting lineLeft measures the ellipsis position from the line's own left
                // edge rather than from the layout origin.
                val ellipsisLeft = layout.getPrimaryHorizontal(ellipsisOffset) - lineLeft
                // The ellipsis glyph is measured with the caller's paint so font and size match
                // what is drawn.
                val ellipsisRight = ellipsisLeft + paint.measureText("\u2026")
                val textAlignment = layout.getParagraphAlignment(lineIndex)
                // Centre alignment splits the leftover space in half; other alignments push the
                // ellipsis fully to the right edge.
                offset = if (textAlignment == Layout.Alignment.ALIGN_CENTER) {
                    val alignedOffset = layout.width - ellipsisRight
                    abs(lineLeft) + alignedOffset / 2
                } else {
                    val alignedOffset = layout.width - ellipsisRight
                    abs(lineLeft) + alignedOffset
                }
            }

            return offset
        }

        /**
         * Right-to-left counterpart of getEllipsisLeftOffset: only when the line's right edge runs
         * past the layout width, it returns a shift that is usually negative. Example: width 100,
         * lineRight 120, ellipsis start drawn at x 50 and ellipsis width 10 give ellipsisRight 120
         * - 50 + 10 = 80; alignedOffset is -20, stringOffset 20, so the offset is -40, or -20 - 10
         * = -30 when centred.
         */
        @JvmStatic
        fun getEllipsisRightOffset(layout: Layout, lineIndex: Int, paint: Paint): Float {
            var offset = 0.0f

            val ellipsisCount = layout.getEllipsisCount(lineIndex)
            if (ellipsisCount > 0) {
                val paragraphDirection = layout.getParagraphDirection(lineIndex)
                if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT &&
                    layout.width < layout.getLineRight(lineIndex)
                ) {
                    val ellipsisOffset = layout.getLineStart(lineIndex) + layout.getEllipsisStart(lineIndex)
                    val ellipsisLeft = layout.getPrimaryHorizontal(ellipsisOffset)
                    // Here ellipsisRight is a width measured back from the line's right edge,
                    // including the ellipsis glyph, not an x coordinate.
                    val ellipsisRight = layout.getLineRight(lineIndex) - ellipsisLeft + paint.measureText("\u2026")
                    val textAlignment = layout.getParagraphAlignment(lineIndex)
                    offset = if (textAlignment == Layout.Alignment.ALIGN_CENTER) {
                        val alignedOffset = layout.width - layout.getLineRight(lineIndex)
                        val stringOffset = layout.width - ellipsisRight
                        alignedOffset - stringOffset / 2
                    } else {
                        val alignedOffset = layout.width - layout.getLineRight(lineIndex)
                        val stringOffset = layout.width - ellipsisRight
                        alignedOffset - stringOffset
                    }
                }
            }

            return offset
        }

        // ===== Main Handler =====

        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        @JvmStatic
        fun getMainHandler(): Handler {
            if (mainHandler == null) {
                synchronized(SdkUtils::class.java) {
                    // Double check if someone was faster
                    if (mainHandler == null) {
                        // Created once; every later call returns the same instance.
                        mainHandler = Handler(Looper.getMainLooper())
                    }
                }
            }
            // Non-null here because one of the two checks above has assigned it.
            return mainHandler!!
        }

        // ===== Java Object Type (Boxing) =====

        // resolve KotlinClass to JavaClass
        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> =
            (kClass as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass

        /**
         * Returns the boxed wrapper for primitive classes and the class itself otherwise. Example:
         * Int::class resolves to the primitive int class, which is mapped to java.lang.Integer;
         * String::class comes back unchanged.
         */
        @JvmStatic
        fun getJavaObjectType(kotlinClass: KClass<*>): Class<*> {
            val javaClass = getJavaClass(kotlinClass)
            return if (javaClass.isPrimitive) {
                javaPrimitiveToBoxedType(javaClass)
            } else {
                javaClass
            }
        }

        /**
         * Matches on the primitive's Java name; any name not listed, which covers every
         * non-primitive class, returns the input unchanged. The primitive void maps to
         * java.lang.Void.
         */
        private fun javaPrimitiveToBoxedType(javaClass: Class<*>): Class<*> {
            return when (javaClass.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> javaClass
            }
        }

        // ===== View JSON Serialization =====

        @JvmStatic
        fun viewToJson(view: WeakReference<View>, depth: Int): JSONObject {
            // Serialises a view into JSON with its class name, masked text and font size for
            // TextViews, screen position, measured size and scroll offsets, recursing into
            // ViewGroup children with depth reduced by one. depth 0 or less returns an empty
            // object, so with depth 2 the root and its children are filled in while grandchildren
            // appear as empty objects in the children's child_views arrays.
            val result = JSON.build()
            if (depth <= 0) return result

            // Any throwable, including the NullPointerException from a cleared reference, is
            // swallowed and the object built so far is returned.
            try {
                // If the view has been collected, !! throws, the catch below absorbs it and the
                // result stays empty.
                view.get()!!.let {
                    JSON.putObject(result, "class_name", it.javaClass.canonicalName)

                    if (it is TextView) {
                        var text = if (it.text != null) {
                            it.text.toString()
                        } else {
                            ""
                        }

                        // Masking runs only for non-empty text, so empty text is written as an
                        // empty string.
                        if (!TextUtils.isEmpty(text)) {
                            var maskedText = ""
                            // With no regex configured the text is kept unmasked in the else
                            // branch below.
                            val sanitizeRegex = TrackingConfig.textMaskRegex
                            try {
                                if (!TextUtils.isEmpty(sanitizeRegex) && !TextUtils.isEmpty(text)) {
                                    val sb = StringBuffer()
                                    // The pattern is compiled on every call and for every TextView
                                    // visited.
                                    val regex = Pattern.compile(sanitizeRegex)
                                    val matcher = regex.matcher(text)
                                    // appendReplacement copies the text between matches and then
                                    // the masked form of each match; appendTail adds whatever
                                    // follows the last match. Example: a regex for digit runs
                                    // turns "id 42" into "id " followed by TextMasker.mask("42").
                                    while (matcher.find()) {
                                        matcher.appendReplacement(sb, TextMasker.mask(matcher.group()))
                                    }
                                    matcher.appendTail(sb)
                                    maskedText = sb.toString()
                                } else {
                                    maskedText = text
                                }
                            } catch (t: Throwable) {
                                // a failed masking leaves the text empty
                            }
                            text = maskedText
                        }
                        JSON.putObject(result, "text", text)
                        // TextView.getTextSize reports pixels, not sp.
                        JSON.putDouble(result, "font_size", it.textSize.toDouble())
                    }

                    // getLocationOnScreen fills index 0 with x and index 1 with y in screen
                    // coordinates.
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)
                    JSON.putInt(result, "left", location[0])
                    JSON.putInt(result, "top", location[1])
                    // Measured sizes come from the last measure pass and can differ from the
                    // laid-out width and height.
                    JSON.putInt(result, "width", it.measuredWidth)
                    JSON.putInt(result, "height", it.measuredHeight)
                    JSON.putInt(result, "scroll_x", it.scrollX)
                    JSON.putInt(result, "scroll_y", it.scrollY)
                    if (it is ViewGroup) {
                        val childArr = JSON.buildArr()
                        val viewGrp = it
                        // Each child gets its own WeakReference and one less level of depth.
                        for (i in 0 until viewGrp.childCount) {
                            JSON.putArr(
                                childArr,
                                viewToJson(
                                    WeakReference(
                                        viewGrp.getChildAt(i)
                                    ), depth - 1
                                )
                            )
                        }
                        JSON.putObject(result, "child_views", childArr)
                    }
                }
            } catch (t: Throwable) {
                // do nothing
            }
            return result
        }

        // ===== View Depth =====

        @JvmStatic
        fun getViewDepth(view: WeakReference<View>): Int {
            // Counts levels in the view tree: a plain view is 1, a ViewGroup is 1 more than its
            // deepest child (1 when it has none), and a cleared reference is 0. Example: a
            // FrameLayout holding a LinearLayout holding a TextView gives TextView 1, LinearLayout
            // 2 and FrameLayout 3.
            try {
                view.get()?.let {
                    if (it is ViewGroup) {
                        var max = 1
                        for (i in 0 until it.childCount) {
                            max =
                                max(getViewDepth(WeakReference(it.getChildAt(i))) + 1, max)
                        }
                        return max
                    } else {
                        return 1
                    }
                } ?: run { return 0 }
            } catch (t: Throwable) {
                // avoid all exceptions
            }
            // Reached only after an exception from inside the walk.
            return 0
        }

        // ===== Attach View Tree Listeners =====

        @JvmStatic
        fun attachViewTreeListeners(iv: WeakReference<View>, activity: WeakReference<Activity>?): Int {
            // Walks the tree under iv, posting tracking tasks for each view on the main Handler
            // and installing a hierarchy-change listener on every ViewGroup, then returns the tree
            // depth with the same counting as getViewDepth. It returns 0 when the activity
            // reference is null or cleared, when the activity is finishing or destroyed, or when
            // the view is gone.
            try {
                activity?.get()?.let { currentActivity ->
                    if (currentActivity.isFinishing || currentActivity.isDestroyed) return 0 // activity closing

                    iv.get()?.let { av ->
                        // drawing
                        if (TrackingConfig.trackDrawing) {
                            // Posting defers the task to the main thread, so it runs after this
                            // walk returns rather than inline.
                            getMainHandler().post(ViewTreeTask(8, iv, activity))
                        }

                        // webviews
                        if (TrackingConfig.trackWebViews && av is WebView) {
                            // WebView tasks are posted only for WebView instances and only when
                            // TrackingConfig.trackWebViews is on.
                            getMainHandler().post(WebViewTask(av, 7))
                        }

                        if (av is ViewGroup) {
                            var max = 1
                            // Each child repeats the activity checks, so a walk started just
                            // before the activity finishes stops at the next view.
                            for (i in 0 until av.childCount) {
                                max =
                                    max(attachViewTreeListeners(WeakReference(av.getChildAt(i)), activity) + 1, max)
                            }
                            // A ViewGroup keeps a single hierarchy-change listener, so this one
                            // takes the place of any set before.
                            av.setOnHierarchyChangeListener(ViewTreeHierarchyListener(activity, 1))
                            return max
                        } else {
                            return 1
                        }
                    } ?: return 0
                } ?: return 0
            } catch (t: Throwable) {
                // avoid all exceptions
            }
            // Reached only after an exception; the caller then sees depth 0.
            return 0
        }

        // ===== Bit Segment Extraction =====

        /**
         * Extracts the 5-bit segment of [pageArray] that starts at bit [bitPos].
         */
        @JvmStatic
        fun extractBits(pageArray: Int, bitPos: Int) = (pageArray shr bitPos) and 0x1f

        // ===== Duration Saturation =====

        @JvmStatic
        fun signedInfiniteDuration(l: Long): Duration = if (l < 0) -Duration.INFINITE else Duration.INFINITE

        /**
         * Returns origin1 - origin2 in the given unit without letting the Long subtraction wrap
         * around. The bit test is negative only when the result's sign differs from origin1 while
         * matching origin2, which is exactly when the true difference doesn't fit a Long. Example:
         * Long.MAX_VALUE - (-1) wraps to Long.MIN_VALUE and is caught.
         */
        @JvmStatic
        fun saturatingDiff(origin1: Long, origin2: Long, unit: DurationUnit): Duration {
            val result = origin1 - origin2
            // the difference overflowed a Long
            if (((result xor origin1) and (result xor origin2).inv()) < 0L) {
                // Units finer than a millisecond, such as nanoseconds, are split into whole
                // milliseconds and a remainder so each partial difference fits, and Duration can
                // hold the larger total at millisecond precision.
                if (unit < DurationUnit.MILLISECONDS) {
                    // The number of the given units in one millisecond, e.g. 1,000,000 for
                    // nanoseconds.
                    val unitsInMilli = DurationUnitConversions.convertDurationUnit(1L, DurationUnit.MILLISECONDS, unit)
                    // Example in nanoseconds: origin1 2,500,000 and origin2 -1,200,000 give 2 -
                    // (-1) = 3 ms here and 500,000 - (-200,000) = 700,000 ns below, a total of 3.7
                    // ms.
                    val resultMs = origin1 / unitsInMilli - origin2 / unitsInMilli
                    val resultUnit = origin1 % unitsInMilli - origin2 % unitsInMilli
                    return resultMs.toDuration(DurationUnit.MILLISECONDS) + resultUnit.toDuration(unit)
                }
                // For milliseconds and coarser units the result saturates: a wrapped negative
                // result means the true difference was positive, so the sign is flipped. Example:
                // Long.MAX_VALUE - (-1) wrapped to a negative number, giving positive infinity.
                return -signedInfiniteDuration(result)
            }
            // No overflow, so the plain difference converts directly.
            return result.toDuration(unit)
        }

        // ===== Sequence Iterator =====

        @JvmStatic
        fun <T> newScopedInstance(sourceInstance: suspend SequenceScope<T>.() -> Unit): Iterator<T> =
            iterator(sourceInstance)

        // ===== Protobuf to Lightweight Entity Mapping =====

        @JvmStatic
        fun convertTasks(tasksList: List<Rendering.Phase.Event.Task>): ArrayList<EventTask> {
            // Converts protobuf tasks to EventTask objects in a new ArrayList, keeping input order
            // and dropping any task that maps to code 0. Known names map to codes 1 to 22 in the
            // order listed; an unknown name is reported through Reporter and then dropped.
            return tasksList.mapNotNullTo(ArrayList()) { task ->
                when {
                    // The identity check catches only the shared default instance; a separately
                    // built empty task falls through to the name mapping.
                    task === Rendering.Phase.Event.Task.getDefaultInstance() -> null
                    else -> {
                        val name = task.name
                        val taskCode = when (name) {
                            // A null name maps to 0 and is dropped without a report.
                            null -> 0
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_TRACK -> 1
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_OPEN -> 2
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_NOTIFY_OPEN -> 3
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_SKIP -> 4
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_CLOSE -> 5
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_MUTE -> 6
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNMUTE -> 7
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPEAT -> 8
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_SHOW -> 9
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_HIDE -> 10
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_PROGRESS -> 11
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_SCHEDULE -> 12
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_START -> 13
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_LOCK_VISIBILITY -> 14
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNLOCK_VISIBILITY -> 15
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_SIMULATE_CLICK -> 16
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_PRIVACY_SHEET -> 17
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_TOGGLE_STATE_GROUPS -> 18
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_EXPAND -> 19
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_COLLAPSE -> 20
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_REQUEST_PERMISSION -> 21
                            Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPORT_CLICK -> 22
                            else -> {
                                // Any enum value not listed above, including values the generated
                                // code adds for unrecognised numbers, ends up here.
                                Reporter.report(TaskNameMessage(name, 19))
                                0
                            }
                        }
                        if (taskCode != 0) {
                            EventTask(
                                taskCode,
                                task.target,
                                task.stateGroupsList.toList(),
                                task.value
                            )
                        } else {
                            null
                        }
                    }
                }
            }
        }

        // ===== Headers =====

        @JvmStatic
        fun headersOf(vararg inputs: String): HeaderList {
            // Builds a HeaderList from alternating names and values after trimming each and
            // validating each pair. Example: headersOf(" Accept ", "text/html ") stores ["Accept",
            // "text/html"]; an odd number of arguments throws before any checking.
            if (inputs.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            @Suppress("UNCHECKED_CAST")
            val namesAndValues = inputs.clone() as Array<String?>
            for (i in namesAndValues.indices) {
                // A Java caller can pass null elements; those are rejected here.
                val entry = namesAndValues[i] ?: throw IllegalArgumentException("Headers cannot be null")
                // Surrounding whitespace is removed before validation, so a value of only spaces
                // becomes empty and is accepted.
                namesAndValues[i] = entry.trim().toString()
            }
            // Size is even, so i + 1 stays in range for every pair.
            for (i in 0 until namesAndValues.size step 2) {
                val name = namesAndValues[i]!!
                val value = namesAndValues[i + 1]!!
                validateHeaderName(name)
                validateHeaderValue(value, name)
            }
            @Suppress("UNCHECKED_CAST")
            return HeaderList(namesAndValues as Array<String>)
        }

        /**
         * A name must be non-empty and made only of visible ASCII from '!' (0x21) to '~' (0x7E);
         * space and control characters are rejected. Example: "X Id" fails with char 0x20 at index
         * 1.
         */
        @JvmStatic
        fun validateHeaderName(name: String) {
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            for (i in 0 until name.length) {
                val c = name[i]
                if (c < '!' || c >= '\u007f') {
                    throw IllegalArgumentException(
                        HttpFormat.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                    )
                }
            }
        }

        /**
         * Values may be empty and may contain tab and ASCII 0x20 to 0x7E. The error message
         * includes the whole value unless HttpFormat.isSensitiveHeader says the header is
         * sensitive.
         */
        @JvmStatic
        fun validateHeaderValue(value: String, name: String) {
            for (i in 0 until value.length) {
                val c = value[i]
                if (c != '\t' && (c < ' ' || c >= '\u007f')) {
                    throw IllegalArgumentException(
                        HttpFormat.format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                            (if (HttpFormat.isSensitiveHeader(name)) "" else ": $value")
                    )
                }
            }
        }

        // ===== Caption Styling =====

        @JvmStatic
        fun stripSizeSpans(result: CueBuilder) {
            // Clears all size information from a cue: both size fields are reset to their unset
            // markers and every AbsoluteSizeSpan and RelativeSizeSpan is removed. Plain text
            // without spans only has its size fields reset.
            result.textSize = -Float.MAX_VALUE
            result.textSizeType = Int.MIN_VALUE
            val text = result.text
            if (text is Spanned) {
                // Only a Spannable supports removeSpan, so read-only Spanned text is first copied
                // into a SpannableString and stored back on the builder.
                if (text !is Spannable) {
                    result.text = SpannableString.valueOf(text)
                }
                val local = result.text as Spannable
                local.apply {
                    // Asking for Any returns every span over the whole text; only the two size
                    // span types are removed.
                    for (span in getSpans(0, length, Any::class.java)) {
                        if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                            removeSpan(span)
                        }
                    }
                }
            }
        }

        /**
         * Scales a size by its unit type: type 0 multiplies by vh, type 1 by vw, type 2 returns
         * the value unchanged, and any other type gives the unset marker. An unset input passes
         * through as unset. Example: type 0 with value 0.05 and vh 1080 gives 54.
         */
        @JvmStatic
        fun scaleByUnit(type: Int, value: Float, vw: Int, vh: Int): Float {
            if (value == -Float.MAX_VALUE) {
                return -Float.MAX_VALUE
            }
            return when (type) {
                0 -> value * vh
                1 -> value * vw
                2 -> value
                else -> -Float.MAX_VALUE
            }
        }

        // ===== Text Input Icons =====

        /**
         * Tints button image with colors from text input layout
         */
        @JvmStatic
        fun tintEndIcon(
            layout: TextInputLayout,
            iconView: CheckableImageButton,
            colorStateList: ColorStateList?
        ) {
            // Nothing changes unless the icon has a drawable and the colour list is stateful. The
            // layout's drawable state and the icon's own state are joined into one array and the
            // colour for that combined state is picked, falling back to the list's default colour.
            val icon = iconView.drawable
            if (iconView.drawable != null && colorStateList != null && colorStateList.isStateful) {
                val layoutState = layout.drawableState
                val iconViewState = iconView.drawableState
                val layoutStateLength = layoutState.size
                // Example: layout state [focused] and icon state [pressed] become [focused,
                // pressed].
                val iconState = Arrays.copyOf(layoutState, layoutState.size + iconViewState.size)
                System.arraycopy(iconViewState, 0, iconState, layoutStateLength, iconViewState.size)
                val color = colorStateList.getColorForState(
                    iconState,
                    colorStateList.defaultColor
                )
                // mutate gives this drawable its own state, so the tint doesn't spread to other
                // drawables sharing the same resource.
                val iconWrapped = icon.mutate()
                iconWrapped.setTintList(ColorStateList.valueOf(color))
                iconView.setImageDrawable(iconWrapped)
            }
        }

        /**
         * Tints the icon either with the single colour picked for the combined layout and icon
         * state, when the list is stateful, or with the list as given; a null list clears the
         * tint. The tint mode is applied only when one is passed.
         */
        @JvmStatic
        fun applyIconTint(
            layout: TextInputLayout,
            iconView: CheckableImageButton,
            colorStateList: ColorStateList?,
            tintMode: PorterDuff.Mode?
        ) {
            var icon: Drawable? = iconView.drawable
            if (icon != null) {
                icon = icon.mutate()
                if (colorStateList != null && colorStateList.isStateful) {
                    val layoutState = layout.drawableState
                    val iconViewState = iconView.drawableState
                    val layoutStateLength = layoutState.size
                    val iconState = Arrays.copyOf(layoutState, layoutState.size + iconViewState.size)
                    System.arraycopy(iconViewState, 0, iconState, layoutStateLength, iconViewState.size)
                    icon.setTintList(
                        ColorStateList.valueOf(
                            colorStateList.getColorForState(iconState, colorStateList.defaultColor)
                        )
                    )
                } else {
                    icon.setTintList(colorStateList)
                }
                if (tintMode != null) {
                    icon.setTintMode(tintMode)
                }
            }
            // mutate can return a different instance, and only then is the drawable set again on
            // the view.
            if (iconView.drawable !== icon) {
                iconView.setImageDrawable(icon)
            }
        }

        /**
         * Focusable when there is a click listener or a long-click listener; clickable and
         * pressable only with a click listener. The click listener must already be set, since it
         * is read through hasOnClickListeners.
         */
        @JvmStatic
        fun setIconClickable(iconView: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            val hasOnClickListeners = iconView.hasOnClickListeners()
            val longClickable = onLongClickListener != null
            val focusable = hasOnClickListeners || longClickable
            iconView.isFocusable = focusable
            iconView.isClickable = hasOnClickListeners
            iconView.setPressable(hasOnClickListeners)
            iconView.isLongClickable = longClickable
            // 1 = important for accessibility, 2 = not important
            iconView.importantForAccessibility = if (focusable) 1 else 2
        }

        // ===== Compose Text Spans =====

        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
            // Color.Unspecified adds no span. Exclusive-exclusive flags keep text typed at either
            // boundary from taking on the colour.
            if (color != Color.Unspecified) {
                spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Sp sizes become an absolute pixel span, rounded, with dip false so the number is read as
         * pixels; Em sizes become a relative multiplier; any other unit adds nothing. Example:
         * 16.sp with density 2 and font scale 1 gives 32 px, and 1.5.em gives
         * RelativeSizeSpan(1.5).
         */
        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
            val type = fontSize.type
            if (type == TextUnitType.Sp) {
                spannable.setSpan(
                    AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return
            }
            if (type == TextUnitType.Em) {
                spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        @JvmStatic
        fun setLocaleSpan(spannable: Spannable, localeList: LocaleList?, start: Int, end: Int) {
            // A null locale list adds no span. API 24 and later get a span for the whole list from
            // LocaleSpans; older versions take only the first locale, or the current locale when
            // the list is empty.
            if (localeList != null) {
                val span: Any = if (Build.VERSION.SDK_INT >= 24) {
                    LocaleSpans.localeSpan(localeList)
                } else {
                    val locale = if (localeList.localeList.isEmpty()) Locale.current else localeList[0]
                    // Older platforms need a java.util.Locale, reached through the AndroidLocale
                    // platform object.
                    LocaleSpan((locale.platformLocale as AndroidLocale).javaLocale)
                }
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Removes spans of the same class that cover exactly start to end with exclusive-exclusive
         * flags, then sets the new span, so applying the same style twice doesn't stack. Spans
         * that only overlap the range, or have other flags, are kept.
         */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start &&
                    builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // ===== Operation Arguments =====

        @JvmStatic
        fun pushIntArgument(stack: OperationStack, parameter: Int, value: Int) {
            // Records an int argument for the operation on top of the stack. A bitmask keeps one
            // bit per parameter index, so pushing the same parameter twice throws; the index must
            // be below 32 for the shift to give a distinct bit. The value goes into the top
            // operation's block at the end of intArgs: with intArgsSize 5, ints 2 and parameter 1
            // it lands at index 4.
            val mask = 1 shl parameter
            val pushedMask = stack.pushedIntMask
            if ((pushedMask and mask) != 0) {
                throw IllegalStateException(
                    "Already pushed argument " + stack.peekOperation().intParamName(parameter)
                )
            }
            stack.pushedIntMask = mask or pushedMask
            stack.intArgs[stack.intArgsSize - stack.peekOperation().ints + parameter] = value
        }

        /**
         * Object counterpart of pushIntArgument, with its own mask and the slot at objectArgsSize
         * minus the top operation's object count plus parameter.
         */
        @JvmStatic
        fun pushObjectArgument(stack: OperationStack, parameter: Int, value: Any?) {
            val mask = 1 shl parameter
            val pushedMask = stack.pushedObjectMask
            if ((pushedMask and mask) != 0) {
                throw IllegalStateException(
                    "Already pushed argument " + stack.peekOperation().objectParamName(parameter)
                )
            }
            stack.pushedObjectMask = mask or pushedMask
            stack.objectArgs[stack.objectArgsSize - stack.peekOperation().objects + parameter] = value
        }

        // ===== Drawables =====

        @JvmStatic
        fun setDrawableTint(drawable: Drawable, tint: Int) {
            DrawableTints.setTint(drawable, tint)
        }

        // ===== Close Button =====

        @Composable
        @JvmStatic
        fun defaultCloseButton(
            alignment: Alignment = AlignmentPresets.closeButtonAlignment,
            padding: PaddingValues = PaddingValues(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.a
            ),
            primaryColor: Color = ThemeLocals.colors.current.accentColor,
            secondaryColor: Color = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.c,
            tertiaryColor: Color = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.b,
            closeIcon: v_2 = closeButtonIcon(),
            ortbModel: D_2? = null
        ): ComposableLambda {
            // Defaults are evaluated during composition, so primaryColor follows the current
            // theme's accent colour and closeIcon is built by closeButtonIcon. The call adds the
            // CLOSE constant to the caller's values and passes ortbModel on unchanged, null by
            // default.
            return com.moloco.sdk.internal.publisher.E_2.d(
                alignment, padding, primaryColor, secondaryColor, tertiaryColor, closeIcon,
                com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2.CLOSE, ortbModel
            )
        }

        /**
         * Packs the close drawable's painter, the literal "Close", the tint and the background
         * colour into a v_2; the painter resource is loaded in composition.
         */
        @Composable
        @JvmStatic
        fun closeButtonIcon(
            painter: Painter = painterResource(R.drawable.ic_round_close_24),
            tint: Color = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.c,
            backgroundColor: Color = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.d
        ): v_2 {
            return v_2(
                painter,
                "Close",
                tint,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.e,
                backgroundColor
            )
        }

        // ===== Images =====

        @Composable
        @JvmStatic
        fun ResourceImage(imageResource: q_2, modifier: Modifier = Modifier) {
            // Reads imageResource.a for the image and passes imageResource.b and imageResource.c
            // with the caller's modifier.
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2.a(
                imageResource.a,
                ImageScales.defaultScale,
                androidx.compose.foundation.layout.b_2.j(modifier, imageResource.b, imageResource.c)
            )
        }

        @Composable
        @JvmStatic
        fun Base64ImageBackground(base64Image: String, content: @Composable () -> Unit) {
            // Decoding is remembered per distinct string, so recomposition with the same base64
            // text doesn't decode again.
            val imageBitmap = remember(base64Image) {
                decodeBase64Bitmap(base64Image)?.asImageBitmap()
            }
            // When decoding fails or the string is empty, the content is shown alone without the
            // Box or image.
            if (imageBitmap == null) {
                content()
                return
            }
            // Built once for the composition and reused on every recomposition.
            val modifierBlock = remember { com.moloco.sdk.acm.http.c_2(7) }
            val fillModifier = Modifier.fillMaxSize()
            Box(ModifierBlocks.withBlock(fillModifier, modifierBlock)) {
                // The canvas is drawn first and the content last, so the image stays behind the
                // content.
                val drawBlock = remember(imageBitmap) {
                    // Rebuilt only when the decoded bitmap changes.
                    com.moloco.sdk.internal.publisher.H_2(imageBitmap, 2)
                }
                Canvas(fillModifier, drawBlock)
                content()
            }
        }

        // ===== Bitmap Decoding =====

        @JvmStatic
        fun decodeBase64Bitmap(base64String: String?): Bitmap? {
            // Turns base64 text into a Bitmap or returns null. An empty or null string is logged
            // at debug level; bytes that BitmapFactory can't read log an error and yield null;
            // invalid base64, which makes Base64.decode throw IllegalArgumentException, is caught
            // and logged with the exception.
            return try {
                if (base64String.isNullOrEmpty()) {
                    MolocoLogger.debug("BitmapCreationError", "Base64 string is null or empty")
                    return null
                }

                val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)

                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)

                if (bitmap == null) {
                    MolocoLogger.error("BitmapCreationError", "BitmapFactory failed to decode the byte array")
                }

                bitmap
            } catch (e: Exception) {
                MolocoLogger.error("BitmapCreationError", "Error creating bitmap from base64", e)
                null
            }
        }

        // ===== File Channel =====

        @OptIn(DelicateCoroutinesApi::class)
        @JvmStatic
        fun openFileWriteChannel(file: File): N_2 {
            // Starts a file-writing coroutine on the IO dispatcher under the name file-writer and
            // returns an N_2 built from the channel and a job wrapper. It runs in GlobalScope, so
            // it isn't tied to any caller's scope and keeps going until its own work ends. A
            // completion handler on the job is registered with the channel.
            val context = CoroutineName("file-writer") + Dispatchers.IO
            val writeBlock = FileWriteTask(file, null, 4)
            val channel = io.ktor.utils.io.m()
            val writerTask = ChannelWriterTask(writeBlock, channel, null)
            val job = GlobalScope.launch(context, block = writerTask)
            job.invokeOnCompletion(J_2(channel, 1))
            val readerJob = io.ktor.utils.io.D_2(job, null, 0)
            return N_2(channel, readerJob)
        }

        // ===== Producer Close =====

        @JvmStatic
        suspend fun awaitProducerClose(scope: ProducerScope<*>, block: () -> Unit) {
            // Must run inside the producer coroutine itself; its Job is the ProducerScope, and any
            // other context throws. It suspends until the channel's close handler resumes it, and
            // block runs in finally, so it runs both on close and on cancellation.
            if (coroutineContext[Job] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        // ===== Persistent Buffer Helpers =====

        @JvmStatic
        fun insertEntryAtIndex(key: Any?, value: Any?, buffer: Array<Any?>, index: Int): Array<Any?> {
            // Inserts a key and value into an array of alternating keys and values, returning a
            // new array two longer. Example: [k0, v0, k1, v1] with index 2 becomes [k0, v0, key,
            // value, k1, v1].
            val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
            buffer.copyInto(newBuffer, endIndex = index)
            // The tail from index onward shifts right by two to open the gap.
            buffer.copyInto(newBuffer, index + 2, index, buffer.size)
            newBuffer[index] = key
            newBuffer[index + 1] = value
            return newBuffer
        }

        @JvmStatic
        fun removeEntryAtIndex(index: Int, buffer: Array<Any?>): Array<Any?> {
            // Removes the key and value starting at index, returning a new array two shorter.
            // Example: [k0, v0, k1, v1] with index 0 becomes [k1, v1]. An array shorter than two
            // gives a negative size and throws NegativeArraySizeException.
            val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
            buffer.copyInto(newBuffer, endIndex = index)
            buffer.copyInto(newBuffer, index, index + 2, buffer.size)
            return newBuffer
        }

        @JvmStatic
        fun removeNodeAtIndex(index: Int, buffer: Array<Any?>): Array<Any?> {
            // Removes a single slot, shifting the tail left by one.
            val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
            buffer.copyInto(newBuffer, endIndex = index)
            buffer.copyInto(newBuffer, index, index + 1, buffer.size)
            return newBuffer
        }

        // ===== Path Data =====

        @JvmStatic
        fun canMorph(nodesFrom: Array<PathNode>?, nodesTo: Array<PathNode>?): Boolean {
            // Two node arrays can be interpolated only when both are non-null, have the same
            // length, and each pair matches in command type and parameter count. Two empty arrays
            // count as morphable.
            if (nodesFrom == null || nodesTo == null) {
                return false
            }
            if (nodesFrom.size != nodesTo.size) {
                return false
            }
            for (i in nodesFrom.indices) {
                if (nodesFrom[i].type != nodesTo[i].type || nodesFrom[i].params.size != nodesTo[i].params.size) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun createPath(pathData: String): Path {
            // Errors from parsePathData escape as they are; only failures while building the Path
            // are wrapped with the full path string.
            val path = Path()
            val nodes: Array<PathNode> = parsePathData(pathData)
            try {
                PathNode.toPath(nodes, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $pathData", e)
            }
            return path
        }

        @JvmStatic
        fun parsePathData(pathData: String): Array<PathNode> {
            // Splits path text at command letters and turns each piece into a PathNode. Example
            // "M10,20L30,40Z": nextStart stops at the 'L' at index 6, giving "M10,20" with [10,
            // 20]; then at the 'Z' at index 12, giving "L30,40"; the loop ends at length 13 and
            // the check after it adds 'Z' with no numbers.
            var start = 0
            var end = 1
            val list: ArrayList<PathNode> = ArrayList<PathNode>()
            while (end < pathData.length) {
                end = nextStart(pathData, end)
                // Trimming drops characters up to and including space, so blank pieces are
                // skipped.
                val s = pathData.substring(start, end).trim { it <= ' ' }
                if (s.isNotEmpty()) {
                    val `val` = getFloats(s)
                    list.add(PathNode(s[0], `val`))
                }

                start = end
                end++
            }
            // Adds a one-character command left at the very end of the string, which the loop
            // exits before handling.
            if ((end - start) == 1 && start < pathData.length) {
                list.add(PathNode(pathData.get(start), FloatArray(0)))
            }

            return list.toTypedArray()
        }

        /**
         * Reads the numbers after a command letter. Numbers end at a space or comma, at a '-' that
         * isn't the first character and doesn't follow an exponent, or at a second '.'. Example
         * "l-1.5.5-2e-3" gives -1.5, 0.5 and -0.002. z and Z commands take no numbers.
         */
        private fun getFloats(s: String): FloatArray {
            if (s.get(0) == 'z' || s.get(0) == 'Z') return FloatArray(0)
            try {
                // No more numbers can exist than characters, so this upper bound never overflows;
                // copyOfFloats trims it to count.
                val results = FloatArray(s.length)
                var count = 0
                var startPosition = 1
                val totalLength = s.length

                while (startPosition < totalLength) {
                    // find the end of the next number
                    var isExponential = false
                    var secondDot = false
                    var foundSeparator = false
                    var endWithNegOrDot = false
                    var currentIndex = startPosition
                    while (currentIndex < s.length) {
                        val isPrevExponential = isExponential
                        isExponential = false
                        when (s[currentIndex]) {
                            ' ' -> foundSeparator = true
                            'E', 'e' -> isExponential = true
                            ',' -> foundSeparator = true
                            '-' -> if (currentIndex != startPosition && !isPrevExponential) {
                                foundSeparator = true
                                endWithNegOrDot = true
                            }
                            '.' -> if (!secondDot) {
                                secondDot = true
                            } else {
                                foundSeparator = true
                                endWithNegOrDot = true
                            }
                        }
                        if (foundSeparator) {
                            break
                        }
                        currentIndex++
                    }
                    val endPosition = currentIndex

                    // Two separators in a row, such as ", ", give an empty slice that adds no
                    // number.
                    if (startPosition < endPosition) {
                        results[count++] = s.substring(startPosition, endPosition).toFloat()
                    }
                    // A space or comma is skipped, but a '-' or '.' that ended a number also
                    // starts the next one, so scanning resumes on it.
                    startPosition = if (endWithNegOrDot) endPosition else endPosition + 1
                }
                return copyOfFloats(results, count)
            } catch (e: NumberFormatException) {
                // Any unreadable number is rethrown with the whole command text in the message.
                throw RuntimeException("error in parsing \"" + s + "\"", e)
            }
        }

        /**
         * Returns the index of the next ASCII letter other than e and E, or the string length. (c
         * - 'A') * (c - 'Z') <= 0 holds exactly when c lies between 'A' and 'Z' inclusive, and
         * likewise for lowercase.
         */
        private fun nextStart(s: String, end: Int): Int {
            var end = end
            var c: Char
            while (end < s.length) {
                c = s.get(end)
                // Note that 'e' or 'E' are not valid path commands, but could be
                // used for floating point numbers' scientific notation.
                // Therefore, when searching for next command, we should ignore 'e'
                // and 'E'.
                if ((((c - 'A') * (c - 'Z') <= 0) || ((c - 'a') * (c - 'z') <= 0)) && c != 'e' && c != 'E') {
                    return end
                }
                end++
            }
            return end
        }

        /**
         * Returns an array of newLength that keeps the first elements of original and pads with
         * zeros. Example: [1, 2, 3] with 5 gives [1, 2, 3, 0, 0], and with 2 gives [1, 2]. A
         * negative length throws IllegalArgumentException.
         */
        @JvmStatic
        fun copyOfFloats(original: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val originalLength = original.size
            if (originalLength < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val copyLength = min(newLength, originalLength)
            val copy = FloatArray(newLength)
            System.arraycopy(original, 0, copy, 0, copyLength)
            return copy
        }

        /**
         * Each node is rebuilt with PathNode's copy constructor; every slot is filled despite the
         * nullable element type.
         */
        @JvmStatic
        fun deepCopyPathNodes(source: Array<PathNode>): Array<PathNode?> {
            val copy = arrayOfNulls<PathNode>(source.size)
            for (i in source.indices) {
                copy[i] = PathNode(source[i])
            }
            return copy
        }

        // ===== Image Scale Types =====

        @JvmStatic
        fun scaleTypeOf(value: Int): ImageView.ScaleType {
            // Maps an int code to a scale type; 4 and any other unlisted value give CENTER.
            return when (value) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        // ===== Track Fallback =====

        @JvmStatic
        fun createFallbackOptions(trackSelection: TrackGroupSelection): FallbackChoice {
            // Counts the tracks excluded at the current elapsedRealtime, a clock that keeps
            // running during sleep, and returns the total and excluded counts with the fixed
            // values 1 and 0.
            val nowMs = SystemClock.elapsedRealtime()
            val numberOfTracks = trackSelection.length()
            var numberOfExcludedTracks = 0
            for (i in 0 until numberOfTracks) {
                if (trackSelection.isExcluded(i, nowMs)) {
                    numberOfExcludedTracks++
                }
            }
            return FallbackChoice(1, 0, numberOfTracks, numberOfExcludedTracks)
        }

        // ===== HTTP Request =====

        @JvmStatic
        fun disconnectQuietly(connection: HttpURLConnection?) {
            // A null connection does nothing, and anything thrown by disconnect is swallowed.
            if (connection == null) {
                return
            }
            try {
                connection.disconnect()
            } catch (ignored: Throwable) {
                // Ignored.
            }
        }

        // ===== WebView Provider Factory =====

        private fun getFactory(): Any? {
            // Calls WebView's non-public static getFactory through reflection, with a null
            // receiver because the method is static. Each reflection failure is rethrown as an
            // unchecked RuntimeException around the cause.
            try {
                val factoryMethod = WebView::class.java.getDeclaredMethod("getFactory")
                factoryMethod.isAccessible = true
                return factoryMethod.invoke(null)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
        }

        private fun getFactoryClassLoader(): ClassLoader? {
            // API 28 and later take the class loader from WebViewLoader; older versions get it
            // from the factory object's class.
            return if (Build.VERSION.SDK_INT >= 28) {
                WebViewLoader.getClassLoader()
            } else {
                getFactory()!!.javaClass.classLoader
            }
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Loads the glue class through the WebView factory's class loader without running its
         * static initialisers, calls its static createWebViewProviderFactory, and casts the result
         * to InvocationHandler. Reflection exceptions reach the caller as declared.
         */
        fun loadWebViewProviderFactory(): InvocationHandler? {
            val supportLibraryReflectionUtil = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
                getFactoryClassLoader()
            )
            val createWebViewProviderFactory = supportLibraryReflectionUtil.getDeclaredMethod(
                "createWebViewProviderFactory"
            )
            return createWebViewProviderFactory.invoke(null) as InvocationHandler?
        }

        // ===== Reflective Field Access =====

        @JvmStatic
        fun getFieldValue(clazz: Class<*>, fieldName: String, target: Any?): Any? {
            // Reads a field by name from clazz, making it accessible first. On any failure it
            // retries in the superclass, returning null once the hierarchy ends, so a missing
            // field and a field holding null look the same.
            return try {
                val field = clazz.getDeclaredField(fieldName)
                field.isAccessible = true
                field[target]
            } catch (ignore: Throwable) {
                val parent: Class<*>? = clazz.superclass
                if (parent == null) null else getFieldValue(parent, fieldName, target)
            }
        }

        @JvmStatic
        fun getNestedFieldValue(fieldNames: Array<String>, rootObject: Any?): Any? {
            // Follows a chain of field names from rootObject; ["a", "b"] reads root.a and then its
            // field b. Any null link returns null, and an empty name array returns null rather
            // than the root. A null rootObject with names throws NullPointerException at the first
            // step.
            var currentObject = rootObject
            if (fieldNames.isNotEmpty()) {
                for (fieldName in fieldNames) {
                    currentObject = getFieldValue(currentObject!!.javaClass, fieldName, currentObject)
                    if (currentObject == null) {
                        return null
                    }
                }
                return currentObject
            }
            return null
        }

        // ===== Themed Resources Cache Flush =====

        @JvmField
        var themedResourceCacheLoaded: Boolean = false

        /**
         * Set once by clearThemedCache; stays null on platforms without ThemedResourceCache.
         */
        @JvmField
        var themedResourceCacheClass: Class<*>? = null

        /**
         * True after the first attempt to find mUnthemedEntries, whether or not it was found.
         */
        @JvmField
        var unthemedEntriesLoaded: Boolean = false

        /**
         * The accessible mUnthemedEntries field, or null when the lookup failed.
         */
        @JvmField
        var unthemedEntriesField: Field? = null

        /**
         * Empties the unthemed entries of a ThemedResourceCache. The class and field are looked up
         * on the first call only and the loaded flags are set even on failure, so a platform
         * without them skips the lookups every time after. resources must be an instance of that
         * class, since Field.get raises for other objects and only IllegalAccessException is
         * caught.
         */
        @JvmStatic
        fun clearThemedCache(resources: Any?) {
            if (!themedResourceCacheLoaded) {
                try {
                    themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache")
                } catch (ignore: ClassNotFoundException) {
                }
                themedResourceCacheLoaded = true
            }

            if (themedResourceCacheClass == null) {
                return
            }

            if (!unthemedEntriesLoaded) {
                try {
                    unthemedEntriesField = themedResourceCacheClass!!.getDeclaredField("mUnthemedEntries")
                    unthemedEntriesField!!.isAccessible = true
                } catch (ignore: NoSuchFieldException) {
                }
                unthemedEntriesLoaded = true
            }

            if (unthemedEntriesField == null) {
                return
            }

            var unthemedEntries: LongSparseArray<*>? = null
            try {
                unthemedEntries = unthemedEntriesField!!.get(resources) as LongSparseArray<*>?
            } catch (ignore: IllegalAccessException) {
            }

            // A failed or null read leaves nothing to clear.
            unthemedEntries?.clear()
        }

        // ===== Work Items =====

        @JvmStatic
        fun generationalIdOf(workItem: WorkItem): WorkItemId {
            // Pairs the item's id with its generation.
            return WorkItemId(workItem.id, workItem.generation)
        }

        // ===== Shared State =====

        @JvmField
        var resourceField: Field? = null

        @JvmField
        var resourceFlag: Boolean = false

        @JvmField
        var stateField: Field? = null

        @JvmField
        var stateFlag: Boolean = false

        @Volatile
        @JvmField
        var appContext: Context? = null
    }
}
