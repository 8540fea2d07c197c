package app.session

import adrender.DispatcherHolder
import adrender.IAdRenderBridge
import adrender.RenderContext
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.node.a_2
import androidx.lifecycle.T_2
import androidx.work.o_2
import animation.AnimationViewState
import com.tiktok.util.JSON
import app.ads2.ConfigBuilder
import app.ads2.ImmutableConfig
import constraints.Constraint
import constraints.NetworkConstraint
import constraints.NetworkStateConstraint
import constraints.TrackerConstraint
import content.ContentItem
import emoji.Callback
import emoji.DefaultGlyphChecker
import emoji.EmojiHolder
import emoji.EmojiMetadata
import emoji.GlyphChecker
import emoji.Table
import emojistate.Builder
import events.Payload
import extract.TrackFactory
import extract.TrackSink
import impressions.DatabaseResetListener
import impressions.Impression
import java.util.concurrent.ConcurrentHashMap
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dispatch4.MultiFacetAdapter
import media.Checks
import media.SampleBuffer
import media.TimestampSource
import nodes.NodeList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.vast.render.SuspendingTask
import platform.PlatformOwner
import work.AdRenderScope
import tasks.PayloadTask
import textcompat.GlyphSupport
import tracking.TrackingRequest
import trackers.ConstraintTracker
import trackers.StateTracker
import adtask.ViewSuspendAction
import app.message.model.VisibilityState
import work.ConstraintsCallback

class AnimationViewRegistry : SampleSink {
    @JvmField
    var store: Any? = null

    @JvmField
    var context: Any? = null

    @JvmField
    var state: Any? = null

    constructor(context: Context?) {
        if (context != null) {
            this.context = context
            val sharedPreferences = context.getSharedPreferences("session_prefs_reporting", 0)
            this.store = sharedPreferences
            if (sharedPreferences != null) {
                this.state = sharedPreferences.edit()
            }
        }
    }

    constructor(trackers: AdRenderScope, callback: ConstraintsCallback?) {
        val powerTracker = trackers.powerTracker as ConstraintTracker
        val levelTracker = trackers.levelTracker as StateTracker
        val storageTracker = trackers.storageTracker as ConstraintTracker
        val networkTracker = trackers.networkTracker as ConstraintTracker
        val trackerArray = arrayOf<Constraint>(
            TrackerConstraint(powerTracker, 0),

            TrackerConstraint(levelTracker, 1),

            TrackerConstraint(storageTracker, 4),

            TrackerConstraint(networkTracker, 2),

            TrackerConstraint(networkTracker, 3),

            NetworkConstraint(networkTracker),

            NetworkStateConstraint(networkTracker),
        )
        this.store = callback
        this.context = trackerArray
        this.state = Any()
    }

    constructor(properties: String?, version: Int) {
        when (version) {
            5 -> {
                val jSONObject = JSON.build()
                this.store = jSONObject
                this.context = properties
                this.state = ""
            }
            else -> {
                val builder = ConfigBuilder()
                builder.mimeType = properties
                this.store = ImmutableConfig(builder)
            }
        }
    }

    constructor() {}

    @Synchronized
    fun addOrIncrement(store: ArrayList<Impression?>, impression: Impression) {
        for (i in 0 until store.size) {
            val stored = store[i] ?: continue

            if (!TextUtils.isEmpty(impression.impressionId)
                    && !TextUtils.isEmpty(stored.impressionId)
                    && impression.impressionId.equals(stored.impressionId)
            ) {
                stored.count = (stored.count ?: 0) + 1
                return
            }
        }

        // if no Impression with the same ID, add new Impression with count 1
        impression.count = 1
        store.add(impression)
    }

    override fun attachTracking(
        timestampSource: TimestampSource,
        output: TrackFactory,
        dataBinder: TrackingRequest,
    ) {
        this.context = timestampSource
        dataBinder.generateId()
        dataBinder.checkInitialized()
        val track = output.track(dataBinder.trackId, 5)
        this.state = track
        track.format(this.store as ImmutableConfig)
    }

    fun buildContentsJson(vararg items: ContentItem?) {
        val contentsArr = JSON.buildArr()
        for (p in items) {
            p?.let {
                var content: JSONObject? = null
                try {
                    content = JSON.build()
                    if (it.hasQuantity) {
                        JSON.putInt(content, "quantity", it.quantity)
                    }

                    if (!TextUtils.isEmpty(it.contentId)) {
                        JSON.putObject(content, "content_id", it.contentId)
                    }

                    if (!TextUtils.isEmpty(it.contentCategory)) {
                        JSON.putObject(content, "content_category", it.contentCategory)
                    }

                    if (!TextUtils.isEmpty(it.contentName)) {
                        JSON.putObject(content, "content_name", it.contentName)
                    }

                    if (!TextUtils.isEmpty(it.brand)) {
                        JSON.putObject(content, "brand", it.brand)
                    }

                    if (it.hasPrice && !java.lang.Float.isNaN(it.price)) {
                        JSON.putObject(content, "price", it.price.toString())
                    }
                } catch (ignored: Throwable) {
                }
                JSON.putArr(contentsArr, content)
            }
        }
        putJsonValue(contentsArr, "contents")
    }

    fun clearTrackerLists() {
        synchronized(this.state!!) {
            for (tracker in this.context as Array<Constraint>) {
                val trackerList = tracker.matchingSpecs
                if (!trackerList.isEmpty()) {
                    trackerList.clear()
                    tracker.tracker.removeListener(tracker)
                }
            }
        }
    }

    suspend fun dispatchViewEvent(
        target: View,
        event: VisibilityState,
        animate: Boolean,
        syncImmediately: Boolean,
        onAnimationComplete: Runnable?,
        onStateApplied: Runnable?,
    ) {
        val registry = this.state as ConcurrentHashMap<Int?, AnimationViewState>
        val handler: AnimationViewState? = registry[target.id]
        if (handler == null) {
            // No handler registered — apply callbacks immediately without animation
            onAnimationComplete?.run()
            onStateApplied?.run()
        } else {
            if (syncImmediately) {
                withContext(
                    (this.context as DispatcherHolder).dispatcher(),
                    ViewSuspendAction(target, null, 1)
                )
            }
            handler.animate(target, event, onAnimationComplete, onStateApplied, animate)
        }
    }

    suspend fun dispatchViewRemoved(
        target: View,
        event: VisibilityState,
        syncImmediately: Boolean,
        onAnimationComplete: Runnable?,
        onStateApplied: Runnable?,
    ) {
        val registry = this.state as ConcurrentHashMap<Int?, AnimationViewState>
        val handler: AnimationViewState? = registry[target.id]
        if (handler == null) {
            // Nothing registered — still finish the lifecycle callbacks
            onAnimationComplete?.run()
            onStateApplied?.run()
        } else {
            if (syncImmediately) {
                withContext(
                    (this.context as DispatcherHolder).dispatcher(),
                    ViewSuspendAction(target, null, 1)
                )
            }
            handler.prepare(target, event)
            handler.animate(target, event, onAnimationComplete, onStateApplied, false)
        }
    }

    fun disposeModifier() {
        val r = (this.store as a_2).j
        if (r != null) {
            (r as PlatformOwner).dispose()
        }
    }

    fun getImpressionCount(impressionId: String?): Int? {
        var count: Int? = 0
        val sharedPrefs = this.store as SharedPreferences
        val impressionStringRaw = sharedPrefs.getString("session_impression_key", "")

        val events = ArrayList<Impression>()

        if (!impressionStringRaw!!.isEmpty()) {
            try {
                val impressionArray = JSONArray(impressionStringRaw)
                for (ii in 0 until impressionArray.length()) {
                    events.add(Impression(impressionArray.getJSONObject(ii)))
                }
            } catch (e: JSONException) {
                e.toString()
            }

            var match: Impression? = null
            for (event in events) {
                if (!TextUtils.isEmpty(event.impressionId)
                    && !TextUtils.isEmpty(impressionId)
                    && event.impressionId.equals(impressionId)
                ) {
                    match = event
                    break
                }
            }
            if (match != null) {
                val stored = match.count ?: return count
                count = stored
            }
            return count
        }
        return count
    }

    fun getState(): Any? {
        return this.state
    }

    fun isNotConstrained(workSpecId: String): Boolean {
        return synchronized(this.state!!) {
            val constraints = this.context as Array<Constraint>
            var found: Constraint? = null
            for (c in constraints) {
                val trackedValue = c.currentValue
                if (trackedValue != null && c.isConstrained(trackedValue)
                    && c.matchingIds.contains(workSpecId)
                ) {
                    found = c
                    break
                }
            }

            if (found != null) {
                o_2.a()
            }
            found == null
        }
    }

    fun launchAdPhase(
        adPhase: RenderContext,
        startAnimation: VisibilityState?,
        onCompleted: IAdRenderBridge?,
    ) {
        (this.store as CoroutineScope).launch(
            (this.context as DispatcherHolder).dispatcher(),
            block = SuspendingTask(this, adPhase, startAnimation, onCompleted, 16) as suspend CoroutineScope.() -> Unit
        )
    }

    @Synchronized
    fun loadSessionTimestamp() {
        val context = this.context as Context? ?: return
        val prefs = context.getSharedPreferences("nextgen_prefs_reporting", 0)
        if (prefs != null) {
            prefs.edit()
        }
        prefs.getLong("session_timestamp", 0L)
    }

    fun notifyWorkSpecsChanged(workSpecs: ArrayList<*>) {
        synchronized(this.state!!) {
            val callback = this.store as ConstraintsCallback?
            callback?.onConstraintsMet(workSpecs)
        }
    }

    fun pop() {
        val stack = this.context as ArrayList<Any?>
        if (stack.isEmpty()) {
            throw IllegalStateException("empty stack")
        }
        val removed = stack.removeAt(stack.size - 1)
        this.state = removed
    }

    fun push(item: Any?) {
        val stack = this.context as ArrayList<Any?>
        stack.add(this.state)
        this.state = item
    }

    fun putJsonValue(value: Any?, key: String?) {
        try {
            val trackers = this.store as JSONObject
            JSON.putObject(trackers, key, value)
        } catch (e: Throwable) {
        }
    }

    @Synchronized
    fun recordImpression(value: String?) {
        val impression = Impression()
        impression.timestamp = System.currentTimeMillis()
        impression.impressionId = value

        loadSessionTimestamp()

        updateSessionTimestamp(impression.timestamp!!)

        saveImpression(impression)
    }

    fun refreshTrackers(workSpecs: Iterable<*>) {
        synchronized(this.state!!) {
            for (tracker in this.context as Array<Constraint>) {
                if (tracker.callback != null) {
                    tracker.callback = null
                    tracker.updateCallback(
                        null,
                        tracker.currentValue
                    )
                }
            }

            for (tracker in this.context as Array<Constraint>) {
                tracker.replace(workSpecs)
            }

            for (tracker in this.context as Array<Constraint>) {
                if (tracker.callback !== this) {
                    tracker.callback = this
                    tracker.updateCallback(
                        this,
                        tracker.currentValue
                    )
                }
            }
        }
    }

    suspend fun registerHandler(
        target: View,
        handler: AnimationViewState,
        state: VisibilityState,
        syncImmediately: Boolean,
    ) {
        val registry = this.state as ConcurrentHashMap<Int?, AnimationViewState>
        registry[target.id] = handler
        if (syncImmediately) {
            withContext(
                (this.context as DispatcherHolder).dispatcher(),
                ViewSuspendAction(target, null, 1)
            )
        }
        handler.prepare(target, state)
    }

    fun resetNodeTree() {
        (this.context as ArrayList<Any?>).clear()
        this.state = this.store
        val root = this.store
            as a_2
        val holder = root.f
        val mutableVector = holder.c as NodeList
        for (i in mutableVector.size - 1 downTo 0) {
            root.A(mutableVector.content[i] as a_2)
        }
        mutableVector.clear()
        (holder.d as T_2).invoke()
    }

    // Checks whether the paint can draw the sequence; the answer is cached in the metadata flags.
    fun isEmojiSequence(
        text: CharSequence,
        startIndex: Int,
        endIndex: Int,
        metadata: EmojiMetadata,
    ): Boolean {
        var index = startIndex
        if ((metadata.flags and 3) == 0) {
            val checker = this.state as GlyphChecker
            val table = metadata.table()
            val offset = table.offset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            val glyphChecker = checker as DefaultGlyphChecker
            val builders = DefaultGlyphChecker.builders
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            while (index < endIndex) {
                builder.append(text[index])
                index++
            }
            val paint = glyphChecker.paint
            val sequence = builder.toString()
            val hasGlyph = GlyphSupport.hasGlyph(paint, sequence)
            val kept = metadata.flags and 4
            metadata.flags = if (hasGlyph) kept or 2 else kept or 1
        }
        return (metadata.flags and 3) == 2
    }

    fun segmentEmoji(
        text: CharSequence,
        startIndex: Int,
        endIndex: Int,
        maxEmojiCount: Int,
        onlyEmoji: Boolean,
        result: Callback,
    ): Any? {
        val iterator = Builder((this.context
                as EmojiHolder).root
                as Table)
        var index = startIndex
        var codePoint = Character.codePointAt(text, index)
        var emojiCount = 0
        var sequenceBreak = true

        outer@ while (true) {
            val sequenceStart = index
            while (index < endIndex && emojiCount < maxEmojiCount && sequenceBreak) {
                val map = (iterator.current as Table).children
                val match: Table? = if (map == null) {
                    null
                } else {
                    map.get(codePoint) as Table?
                }

                val status: Int
                if (iterator.state != 2) {
                    if (match == null) {
                        iterator.reset()
                        status = 1
                    } else {
                        iterator.state = 2
                        iterator.current = match
                        iterator.matchCount = 1
                        status = 2
                    }
                } else if (match != null) {
                    iterator.current = match
                    iterator.matchCount++
                    status = 2
                } else if (codePoint == 65038) {
                    iterator.reset()
                    status = 1
                } else if (codePoint != 65039) {
                    val current = iterator.current as Table
                    if (current.data != null) {
                        if (iterator.matchCount == 1) {
                            if (!iterator.shouldFlush()) {
                                iterator.reset()
                                status = 1
                            } else {
                                iterator.flushNode = iterator.current as Table
                                iterator.reset()
                                status = 3
                            }
                        } else {
                            iterator.flushNode = current
                            iterator.reset()
                            status = 3
                        }
                    } else {
                        iterator.reset()
                        status = 1
                    }
                } else {
                    status = 2
                }

                iterator.lastCodePoint = codePoint
                when (status) {
                    1 -> {
                        index = Character.charCount(Character.codePointAt(text, sequenceStart)) + sequenceStart
                        if (index < endIndex) {
                            codePoint = Character.codePointAt(text, index)
                        }
                        continue@outer
                    }
                    2 -> {
                        index += Character.charCount(codePoint)
                        if (index < endIndex) {
                            codePoint = Character.codePointAt(text, index)
                        }
                    }
                    3 -> {
                        if (!onlyEmoji && isEmojiSequence(text, sequenceStart, index, (iterator.flushNode as Table).data!!)) {
                            continue@outer
                        }
                        sequenceBreak = result.handle(text, sequenceStart, index, (iterator.flushNode as Table).data)
                        emojiCount++
                        continue@outer
                    }
                }
            }

            if (iterator.state == 2
                && (iterator.current as Table).data != null
                && (iterator.matchCount > 1 || iterator.shouldFlush())
                && emojiCount < maxEmojiCount
                && sequenceBreak
                && (onlyEmoji || !isEmojiSequence(text, sequenceStart, index, (iterator.current as Table).data!!))
            ) {
                result.handle(text, sequenceStart, index, (iterator.current as Table).data)
            }

            return result.getResult()
        }
    }

    @Synchronized
    fun saveImpression(impression: Impression) {
        // we don't want to start a transaction if there is no preferences
        val state = this.state as SharedPreferences.Editor?
        if (state != null) {
            val sharedPrefs = this.store as SharedPreferences
            val impressionStringRaw = sharedPrefs.getString("session_impression_key", "")

            val events = ArrayList<Impression?>()

            // Parse existing impressions or create new list if first impression
            if (impressionStringRaw!!.isEmpty()) {
                // Ensure new Impression has count initialized
                impression.count = 1
                events.add(impression)
            } else {
                try {
                    val impressionArray = JSONArray(impressionStringRaw)
                    for (ii in 0 until impressionArray.length()) {
                        events.add(Impression(impressionArray.getJSONObject(ii)))
                    }

                    // Increment existing count or add new entry
                    addOrIncrement(events, impression)
                } catch (e: JSONException) {
                    e.toString()
                }
            }

            // Save the updated list to SharedPreferences
            val editor = this.state as SharedPreferences.Editor
            val newImpressionJSON = JSONArray()

            for (i in events) {
                try {
                    newImpressionJSON.put(i!!.toJson())
                } catch (ex: Exception) {
                    ex.toString()
                }
            }
            editor.putString("session_impression_key", newImpressionJSON.toString())
            (this.state as SharedPreferences.Editor).apply()
        }
    }

    override fun trackSample(events: SampleBuffer) {
        Checks.checkStateNotNull(this.context as TimestampSource?)
        val tracker = this.context as TimestampSource
        val startTime: Long = synchronized(tracker) {
            val lastTimestamp = tracker.lastRawTimestamp
            if (lastTimestamp != -9223372036854775807L) {
                lastTimestamp + tracker.offset
            } else {
                tracker.firstTimestamp()
            }
        }

        val elapsedTime = (this.context as TimestampSource).currentOffset()

        if (startTime != -9223372036854775807L
            && elapsedTime != -9223372036854775807L
        ) {
            val config = this.store as ImmutableConfig
            if (elapsedTime != config.subsampleOffset) {
                val builder = config.toBuilder()
                builder.subsampleOffset = elapsedTime
                val updated = ImmutableConfig(builder)
                this.store = updated
                (this.state as TrackSink).format(updated)
            }
            val size = events.bytesLeft()
            (this.state as TrackSink).sampleData(
                size,
                events
            )
            (this.state as TrackSink).sampleMetadata(
                startTime,
                1,
                size,
                0,
                null
            )
        }
    }

    @Synchronized
    fun updateSessionTimestamp(currentTime: Long?) {
        val context = this.context as Context? ?: return
        val prefs = context.getSharedPreferences("nextgen_prefs_reporting", 0)
        if (prefs != null) {
            prefs.edit()
        }
        val now: Long = currentTime!!
        val onDatabaseResetListener: DatabaseResetListener = MultiFacetAdapter(this, 15)
        val millis = prefs.getLong("session_timestamp", 0L)

        if (millis != 0L) {
            val elapsed = (now - millis) / 60000L
            val minutes = elapsed
            if (minutes > 30) {
                onDatabaseResetListener.onDatabaseReset()

                val editor = prefs.edit()
                editor.putLong("session_timestamp", now)
                editor.commit()
            }
        } else {
            val editor = prefs.edit()
            editor.putLong("session_timestamp", now)
            editor.commit()
        }
    }

    companion object {
        @JvmStatic
        suspend fun runPayload(registry: AnimationViewRegistry, payload: Payload): Any? {
            return withContext(
                (registry.context as DispatcherHolder).dispatcher(),
                PayloadTask(payload, null, 19)
            )
        }
    }
}
