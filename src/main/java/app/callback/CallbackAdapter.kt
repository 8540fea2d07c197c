/*
 * Routes callbacks from many unrelated sources (ad view events, ad phase loading, media loading,
 * network initialization, billing history, animation specs, drawing transforms, swipe dismissal
 * and track labelling) through one class whose integer kind decides how the untyped target is cast
 * and used. Each constructor fixes a kind and builds or wraps the matching target, so a method
 * only works when the instance was built for the role that method expects. The ad-view callbacks
 * branch on kind 16, which hands events to the target's process callbacks, against every other
 * kind, which forwards them to an AdEventForwarder, mostly by posting tasks to the main thread.
 * The track-label helpers call each other and all format text through the target Resources. Two
 * reflective helpers in the companion look up a named method up a class hierarchy.
 */
package app.callback

import accessibility.ViewCommand
import adcallback.AdProcessBridge
import aderror.AdErrorInfo
import adevents.AdError
import adevents.BrokenCreativeInfo
import adevents.DialogRequest
import adforward.AdEventForwarder
import adforward.ErrorTask
import adforward.EventTask
import adforward.StateTask
import adphase.AdPhaseController
import adphase.AdPhaseTask
import adprocess.AdEventCallback
import adview.AdContainerView
import adview.AdViewListener
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.text.TextUtils
import android.view.View
import animation.AnimVector
import animation.PerComponentAnimations
import animation.VectorSpec
import audio.AudioEventTask
import audio.AudioRenderer
import billingstate.BillingState
import cache.CacheEditor
import clicks.ClickVerifier
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.google.android.material.behavior.SwipeDismissBehavior
import com.ironsource.H_2
import com.moloco.sdk.acm.eventprocessing.c_2
import com.moloco.sdk.internal.publisher.E_2
import concurrency.WorkerThreadFactory
import contexts.ContextFinder
import deferred.DeferredCallback
import dialogstate.DialogTracker
import dialogui.DialogPresenter
import dispatch.DispatchTask
import dispatch.Dispatcher
import disk.CacheEntry
import disk.DiskCache
import disk.SnapshotResult
import execution.ExecutionBridge
import geometry.PackedOffset
import geometry.PackedSize
import io.bidmachine.AdListener
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdView
import io.bidmachine.K0_2
import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkInitializationCallback
import io.bidmachine.ViewAd
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.ui.R
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import loader.LoadScheduler
import loader.LoaderCallback
import loader.ParsingLoadable
import loadevents.LoadEventRecord
import locale.LocaleUtil
import logging.Logger
import marker.CounterMarker
import measurement.MeasurementError
import media.MimeTypeUtil
import mraid.MraidListener
import network.RequestErrorListener
import phases.AdPhase
import phases.AdPhaseListener
import playback.PlaybackSource
import regex.RegexMatcher
import rendering.MraidController
import request.RequestCallback
import retry.RetryAction
import shared.PurchaseSync
import shared.SingleFloatAnimations
import support.FloatVectorSpec
import support.RequestHolder
import tasks.ValueExecutor
import threading.MainThread
import threading.TaskObserver
import tracking.ErrorReporter
import utils.BoundedCache
import utils.LogUtil
import verification.VerificationCallback
import viewability.ViewabilityEvent
import viewsupport.ViewCompatHolder

// Multi-purpose callback: `kind` selects the role, `target` holds the object that role works on.
class CallbackAdapter(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : VectorSpec, ValueExecutor, PurchaseHistoryResponseListener, AdPhaseListener, RequestErrorListener,
    LoaderCallback<ParsingLoadable>, VerificationCallback<Boolean>, AdViewListener<AdContainerView>, TaskObserver,
    MraidListener, ViewCommand, AdListener<ViewAd>, NetworkInitializationCallback {

    /**
     * The marker argument is not read; the target is a fresh AtomicLong starting at zero with kind
     * 21.
     */
    constructor(marker: CounterMarker) : this(AtomicLong(0L), 21)
    constructor(callback: AdEventCallback) : this(callback, 16)
    constructor(context: Context) : this(WeakReference<Context>(context), 6)
    /**
     * Picks the target from the kind alone: kind 5 gets a null target, 22 a RegexMatcher, 27 a
     * BoundedCache of size 10, and any other kind a HashSet, which is the only target asSet
     * accepts.
     */
    constructor(kind: Int) : this(
        when (kind) {
            5 -> null
            // Accepts lowercase dotted names of at least two segments, each starting with a
            // letter: "com.example" and "a.b2.c" match, while "example", "Com.example" and
            // "com..example" do not.
            22 -> RegexMatcher("^[a-z][a-z0-9]*(\\.[a-z][a-z0-9]*)+$")
            27 -> BoundedCache(10)
            else -> HashSet<Any?>()
        },
        kind,
    )
    constructor(resources: Resources) : this(resources, 15)
    /**
     * With zero core threads, no upper bound and a SynchronousQueue, each submitted task is handed
     * straight to a thread: an idle one is reused if present, otherwise a new one comes from the
     * given factory, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
        14,
    )
    /**
     * With a vector, the spring value is applied per component through PerComponentAnimations;
     * without one, SingleFloatAnimations is used. Either way the result is wrapped in the
     * FloatVectorSpec that the VectorSpec overrides below delegate to.
     */
    constructor(springValue: Float, vector: AnimVector?) : this(
        FloatVectorSpec(if (vector != null) PerComponentAnimations(springValue, vector) else SingleFloatAnimations(springValue)),
        1,
    )

    /**
     * Throws ClassCastException unless the instance was built through the int constructor with a
     * kind other than 5, 22 or 27.
     */
    fun asSet(): Set<Any?> {
        val set = target as HashSet<Any?>
        synchronized(set) {
            // The lock is held only while the wrapper is made. The returned set is a read-only
            // view of the same HashSet, so it shows later changes, and reading it later is not
            // done under this lock.
            return java.util.Collections.unmodifiableSet(set)
        }
    }

    /**
     * Reports a show failure. Kind 16 passes the error to its process callback with
     * internalUnknownError as the fallback. Every other kind posts an ErrorTask with code 0 to the
     * main thread, with no state check.
     */
    override fun dispatchFailure(adView: AdContainerView, error: AdError?) {
        when (kind) {
            // The error and the fallback are passed to E_2.O, and its result becomes the argument
            // of processShowFail.
            16 -> {
                val thisValue = target as AdEventCallback
                val messageRes = AdErrorInfo.internalUnknownError
                val err = E_2.O(error, messageRes)
                val cbOuter = (thisValue as AdProcessBridge).processCallback
                (cbOuter as AdProcessCallback).processShowFail(err)
            }
            else -> {
                // Unlike the load-failure path, this branch posts even after the forwarder's state
                // is finished.
                val thisValue = target as AdEventForwarder
                MainThread.post(ErrorTask(thisValue, error, 0))
            }
        }
    }

    /**
     * Builds a readable label for a media track from its format. The track type is found first,
     * then type-specific parts are joined, and there are language-based fallbacks when the result
     * is empty.
     */
    fun buildTrackLabel(format: Format): String {
        val thisValue = target as Resources
        val sampleMimeType = format.sampleMimeType
        val bitrate = format.bitrate
        val channels = format.channelCount
        val height = format.height
        val width = format.width
        val codecs = format.codecs
        // When the sample MIME type gives no type (-1), it is inferred from the codecs and then
        // from the raw fields. A video codec gives 2 and an audio codec gives 1. Otherwise any
        // known width or height gives 2, any known channel count or sample rate gives 1, and if
        // neither is known the type stays -1.
        var trackType = MimeTypeUtil.trackTypeOf(sampleMimeType)
        if (trackType == -1) {
            trackType = if (MimeTypeUtil.videoMimeTypeOf(codecs) == null) {
                if (MimeTypeUtil.audioMimeTypeOf(codecs) == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channels == -1 && format.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                2
            }
        }
        // Type 2 combines the role label with resolution and bitrate. Type 1 combines the
        // language/role description with channel layout and bitrate. Any other type uses the
        // description alone.
        val label: String = if (trackType == 2) {
            val resolution = if (width != -1 && height != -1) thisValue.getString(R.string.exo_track_resolution, width, height) else ""
            // Bitrate is given in megabits with a fractional part: 2500000 becomes 2.5 before it
            // is formatted into the exo_track_bitrate string.
            val bitrateStr = if (bitrate != -1) thisValue.getString(R.string.exo_track_bitrate, bitrate / 1000000.0f) else ""
            joinNonEmpty(buildRoleLabel(format), resolution, bitrateStr)
        } else if (trackType == 1) {
            val channelLabel: String = when {
                // Channel counts of 1, 2, 6 or 7, and 8 get their own strings. Counts 3 to 5 and 9
                // or more fall back to the generic surround string. A count of -1 or 0 yields no
                // channel part.
                channels != -1 && channels >= 1 -> when (channels) {
                    1 -> thisValue.getString(R.string.exo_track_mono)
                    2 -> thisValue.getString(R.string.exo_track_stereo)
                    6, 7 -> thisValue.getString(R.string.exo_track_surround_5_point_1)
                    8 -> thisValue.getString(R.string.exo_track_surround_7_point_1)
                    else -> thisValue.getString(R.string.exo_track_surround)
                }
                else -> ""
            }
            val bitrateStr = if (bitrate != -1) thisValue.getString(R.string.exo_track_bitrate, bitrate / 1000000.0f) else ""
            joinNonEmpty(buildTrackDescription(format), channelLabel, bitrateStr)
        } else {
            buildTrackDescription(format)
        }
        // Only when every part came out empty does the method fall back, first to the language
        // code itself and then to a generic unknown-track string.
        if (label.length != 0) {
            return label
        }
        val language = format.language
        // A language made only of whitespace or control characters counts as missing, so it gets
        // the generic unknown label instead.
        if (language != null && !language.trim { it <= ' ' }.isEmpty()) {
            return thisValue.getString(R.string.exo_track_unknown_name, language)
        }
        return thisValue.getString(R.string.exo_track_unknown)
    }

    /**
     * Shrinks the drawing area by the given insets and moves the origin to the top-left inset. For
     * example, a 100x50 area with left 10, right 20, top 5 and bottom 5 gives 70x40, translated by
     * (10, 5).
     */
    fun resizeWindow(left: Float, top: Float, right: Float, bottom: Float) {
        val drawScope = target as c_2
        val transform = drawScope.r()
        // The two reduced dimensions are combined by E_2.c into one value, which PackedSize reads
        // back for the check below.
        val containerSize = E_2.c(
            PackedSize.width(drawScope.u()) - (right + left),
            PackedSize.height(drawScope.u()) - (bottom + top),
        )
        // The check happens before anything is changed, so insets larger than the area throw and
        // leave both the size and the transform untouched.
        val xvLegal = PackedSize.width(containerSize) >= 0.0f && PackedSize.height(containerSize) >= 0.0f
        if (xvLegal == false) {
            val err = "Width and height must be greater than or equal to zero"
            throw IllegalArgumentException(err)
        }
        // The new size is stored first, then the transform returned by r() is moved, so later
        // drawing uses both the smaller area and the shifted origin.
        drawScope.y(containerSize)
        transform.translate(left, top)
    }

    /**
     * Folds the non-empty strings into one, left to right, through the exo_item_list template.
     * Empty strings are skipped, so ("English", "", "Stereo") formats only "English" and "Stereo".
     * If all the inputs are empty, or there are none, the result is an empty string.
     */
    fun joinNonEmpty(vararg values: String): String {
        val len: Int = values.size
        var s: String = ""
        var i: Int = 0
        while (i < len) {
            val currentStr = values[i]
            val length = currentStr.length
            if (length > 0) {
                // The first non-empty value is taken as is. Each later one is merged with the text
                // so far through the template, so three values nest as template(template(a, b),
                // c).
                s = if (TextUtils.isEmpty(s)) {
                    currentStr
                } else {
                    val templateId = R.string.exo_item_list
                    (target as Resources).getString(templateId, s, currentStr)
                }
            }
            i = i + 1
        }
        return s
    }

    /**
     * Kind 16 wraps any measurement error as AdErrorInfo code 108 with the error's message, or
     * passes null when there is no error. Other kinds drop the event once the forwarder's finished
     * flag is set, and otherwise post it to the main thread.
     */
    override fun onViewabilityEvent(adView: AdContainerView, event: ViewabilityEvent?, error: MeasurementError?) {
        when (kind) {
            16 -> {
                val thisValue = target as AdEventCallback
                val reason = if (error != null) AdErrorInfo(108, error.message) else null
                ((thisValue as AdProcessBridge).processCallback as AdProcessCallback).onNetworkViewabilityEvent(event, reason)
            }
            else -> {
                val thisValue = target as AdEventForwarder
                if (!(thisValue.state.finished as AtomicBoolean).get()) {
                    MainThread.post(H_2(thisValue, event, error, 16))
                }
            }
        }
    }

    /**
     * Decrements the CountDownLatch held as the target. releaseLatch below does the same.
     */
    fun countDown() {
        (target as CountDownLatch).countDown()
    }

    fun releaseLatch() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Logs the error and, if the renderer's event dispatcher has a handler, reports the error on
     * that handler's thread. With no handler the error is only logged.
     */
    fun onAudioSinkError(e: Exception) {
        LogUtil.error("Audio sink error", e)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.c as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, e, 7))
        }
    }

    /**
     * Scales about the pivot point, not the origin. The transform returned by r() is moved to the
     * pivot, scaled, and moved back, and this order keeps the pivot fixed on screen.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (target as c_2).r()
        // The pivot is a packed offset, unpacked into its x and y parts with PackedOffset.
        transform.translate(PackedOffset.x(pivot), PackedOffset.y(pivot))
        transform.scale(scaleX, scaleY)
        transform.translate(-PackedOffset.x(pivot), -PackedOffset.y(pivot))
    }

    fun translateBy(dx: Float, dy: Float) {
        (target as c_2).r().translate(dx, dy)
    }

    /**
     * Wires a loaded phase to the controller before the controller is notified. The phase is
     * attached with the controller in both roles, its completion callback is set, and only then is
     * AdPhaseTask submitted, so the task sees a fully wired phase.
     */
    override fun onAdPhaseLoaded(phase: AdPhase) {
        val controller = target as AdPhaseController
        val logTag = controller.logTag
        Logger.debug(logTag, "onAdPhaseLoaded (%s)", phase)
        phase.attach(controller, controller)
        phase.onComplete = DeferredCallback(controller, 5)
        Logger.debug(logTag, "notifyPlaceholderLoaded")
        Dispatcher.submit(AdPhaseTask(controller, 0))
    }

    /**
     * Kind 16 ignores this. Other kinds post a StateTask only when tryBegin succeeds on the
     * forwarder's state, so a failed tryBegin posts nothing.
     */
    override fun onStarted(adView: AdContainerView) {
        when (kind) {
            16 -> {}
            else -> {
                val thisValue = target as AdEventForwarder
                if (thisValue.state.tryBegin()) {
                    MainThread.post(StateTask(thisValue))
                }
            }
        }
    }

    /**
     * Returns false and leaves the view unchanged when behavior.r(view) is false. Otherwise the
     * view is shifted by its width and made transparent.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<View>
        val swipeable = behavior.r(view)
        var rtl = 0
        if (swipeable) {
            if (view.layoutDirection == 1) {
                rtl = 1
            }
            val direction = behavior.d
            // The shift is negative when direction 0 meets an RTL layout or direction 1 meets an
            // LTR layout, and positive otherwise. For example, a 300-wide LTR view with direction
            // 0 moves by +300.
            val offset = if (direction == 0 && rtl != 0 || direction == 1 && rtl == 0) -view.width else view.width
            val viewMap = ViewCompatHolder.viewMap
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * Treats the load result as a time value. It reports the load as completed, stores the clock
     * offset, and then processes the manifest.
     */
    override fun onLoadCompleted(loadable: ParsingLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val source = target as PlaybackSource
        val counter = LoadEventRecord.counter
        val taskId = loadable.taskId
        val uri = loadable.dataSource.lastUri
        val eventRecord = LoadEventRecord()
        source.errorPolicy.javaClass
        source.eventDispatcher.loadCompleted(eventRecord, loadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
        // The offset is the loaded value minus the local elapsed time: a result of 10000 with
        // elapsedRealtimeMs 4000 stores 6000. A result that is not a Long throws
        // ClassCastException here.
        source.clockOffsetMs = (loadable.result as Long) - elapsedRealtimeMs
        source.processManifest(true)
    }

    override fun onStart() {}

    /**
     * Hands both this adapter and the value to ExecutionBridge, which decides what to do based on
     * them.
     */
    override fun execute(value: Any?) {
        ExecutionBridge.dispatch(this, value)
    }

    /**
     * Builds the language display name with a capitalised first letter and joins it with the role
     * label. If both are empty, it falls back to the format's own label.
     */
    fun buildTrackDescription(format: Format): String {
        val language = format.language
        val label = format.label
        var displayName: String
        // A missing language, or the code "und", produces no language part.
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val locale = Locale.forLanguageTag(language)
            val displayLocale = LocaleUtil.displayLocale()
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Capitalises by whole code point in the display locale, so a first character
                    // outside the BMP is not split. For example, "english" becomes "English". An
                    // index failure keeps the name unchanged.
                    val offsetByCodePoints = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, offsetByCodePoints).uppercase(displayLocale) +
                        displayName.substring(offsetByCodePoints)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        val joined = joinNonEmpty(displayName, buildRoleLabel(format))
        // The format label is used only when neither language nor role produced text. If the label
        // is also empty, the result is "".
        return if (TextUtils.isEmpty(joined)) (if (TextUtils.isEmpty(label)) "" else label) else joined
    }

    /**
     * Kind 16 ignores this. Other kinds post a StateTask only when trySetState(false) reports
     * success.
     */
    override fun onPaused(adView: AdContainerView) {
        when (kind) {
            16 -> {}
            else -> {
                val thisValue = target as AdEventForwarder
                if (thisValue.state.trySetState(false)) {
                    MainThread.post(StateTask(thisValue))
                }
            }
        }
    }

    /**
     * Maps role bit flags to strings and joins them: bit 2 gives alternate, 4 supplementary and 8
     * commentary. Either bit of 0x440 adds closed captions. For example, flags 6 give the
     * alternate and supplementary labels merged through the list template.
     */
    fun buildRoleLabel(format: Format): String {
        val thisValue = target as Resources
        val roleFlags = format.roleFlags
        var label: String = if ((roleFlags and 2) != 0) {
            thisValue.getString(R.string.exo_track_role_alternate)
        } else {
            ""
        }
        if ((roleFlags and 4) != 0) {
            label = joinNonEmpty(label, thisValue.getString(R.string.exo_track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            label = joinNonEmpty(label, thisValue.getString(R.string.exo_track_role_commentary))
        }
        if ((roleFlags and 0x440) != 0) {
            return joinNonEmpty(label, thisValue.getString(R.string.exo_track_role_closed_captions))
        }
        return label
    }

    override fun onFailure(error: Throwable?) {}

    /**
     * Mirrors onPaused with trySetState(true). Kind 16 ignores it.
     */
    override fun onResumed(adView: AdContainerView) {
        when (kind) {
            16 -> {}
            else -> {
                val thisValue = target as AdEventForwarder
                if (thisValue.state.trySetState(true)) {
                    MainThread.post(StateTask(thisValue))
                }
            }
        }
    }

    /**
     * Kind 16 passes the error, with noFill as the fallback, through E_2.O to handleLoadFailure.
     * Other kinds post ErrorTask code 1 only when tryFinishLoad(false) succeeds. This is the same
     * gate onAdLoaded uses with true.
     */
    override fun onLoadFailure(adView: AdContainerView, error: AdError?) {
        when (kind) {
            16 -> {
                val thisValue = target as AdEventCallback
                val noFill = AdErrorInfo.noFill
                val err = E_2.O(error, noFill)
                (thisValue as AdProcessBridge).handleLoadFailure(err)
            }
            else -> {
                val thisValue = target as AdEventForwarder
                if (thisValue.state.tryFinishLoad(false)) {
                    MainThread.post(ErrorTask(thisValue, error, 1))
                }
            }
        }
    }

    override fun valueAt(timeNanos: Long, start: AnimVector, end: AnimVector, startVelocity: AnimVector): AnimVector {
        return (target as FloatVectorSpec).valueAt(timeNanos, start, end, startVelocity)
    }

    override fun onLoadCanceled(loadable: ParsingLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        (target as PlaybackSource).onLoadCanceled(loadable)
    }

    override fun mraidNativeFeatureOpenBrowser(url: String?) {}

    override fun velocityAt(timeNanos: Long, start: AnimVector, end: AnimVector, startVelocity: AnimVector): AnimVector {
        return (target as FloatVectorSpec).velocityAt(timeNanos, start, end, startVelocity)
    }

    /**
     * Logs the failure and releases the phase. The controller is not notified here.
     */
    override fun onAdPhaseFailToLoad(phase: AdPhase, error: AdError?) {
        Logger.debug((target as AdPhaseController).logTag, "onAdPhaseFailToLoad (%s) - %s", phase, error)
        phase.release()
    }

    /**
     * These ViewAd callbacks re-report each event to the AdView's external listener with the
     * AdView itself as the source, and do nothing when no listener is set.
     */
    override fun onAdClicked(ad: ViewAd) {
        val adView = target as AdView
        adView.externalListener?.onAdClicked(adView)
    }

    /**
     * For non-16 kinds, the compareAndSet lets only the first expiry send event 12 and post
     * EventTask code 3. Later calls do neither.
     */
    override fun onAdExpired(adView: AdContainerView) {
        when (kind) {
            16 -> {
                (target as AdProcessBridge).handleExpired()
            }
            else -> {
                val thisValue = target as AdEventForwarder
                val state = thisValue.state
                val changed = (state.expiredReported as AtomicBoolean).compareAndSet(false, true)
                if (changed) {
                    state.sendEvent(12)
                }
                if (changed) {
                    MainThread.post(EventTask(thisValue, 3))
                }
            }
        }
    }

    override fun onAdImpression(ad: ViewAd) {
        val adView = target as AdView
        adView.externalListener?.onAdImpression(adView)
    }

    override fun onAdLoadFailed(ad: ViewAd, error: AdErrorInfo?) {
        val adView = target as AdView
        adView.externalListener?.onAdLoadFailed(adView, error)
    }

    /**
     * Kind 16 hands the view to K0_2.S. Other kinds post EventTask code 2 only when
     * tryFinishLoad(true) succeeds.
     */
    override fun onAdLoaded(adView: AdContainerView) {
        when (kind) {
            16 -> {
                (target as K0_2).S(adView)
            }
            else -> {
                val thisValue = target as AdEventForwarder
                if (thisValue.state.tryFinishLoad(true)) {
                    MainThread.post(EventTask(thisValue, 2))
                }
            }
        }
    }

    override fun onAdShowFailed(ad: ViewAd, error: AdErrorInfo?) {
        val adView = target as AdView
        adView.externalListener?.onAdShowFailed(adView, error)
    }

    /**
     * Passes the exception to the holder's request callback, if one is set. Otherwise the error is
     * dropped.
     */
    override fun onError(e: Exception) {
        val callback = (target as RequestHolder).listener as RequestCallback?
        if (callback != null) {
            callback.onRequestFail(e)
        }
    }

    /**
     * Clears both flags before notifying, so callbacks see the adapter as neither initialized nor
     * initializing. Each registered callback gets the failure message.
     */
    override fun onFail(message: String?) {
        val adapter = target as NetworkAdapter
        adapter.isInitialized.set(false)
        adapter.isInitializing.set(false)
        for (callback in adapter.initializeCallbackSet) {
            callback.onFail(adapter, message)
        }
        // Clearing after notifying makes each registration one-shot. A later init attempt only
        // reaches callbacks added after this point.
        adapter.initializeCallbackSet.clear()
    }

    override fun onImpression() {
        val listener = (target as MraidController).impressionListener
        if (listener != null) {
            listener.onImpression()
        }
    }

    /**
     * Forwards the history only when the response code is 0 and billing is both enabled and ready.
     * Otherwise the response is ignored, and the list may be null when it is forwarded.
     */
    override fun onPurchaseHistoryResponse(result: BillingResult, list: List<PurchaseHistoryRecord>?) {
        if (result.responseCode == 0 && BillingState.enabled && BillingState.isReady()) {
            PurchaseSync.handleHistory(target as PurchaseSync, true, list)
        }
    }

    /**
     * The success counterpart of onFail: it marks the adapter initialized, notifies each
     * registered callback once, then clears the set.
     */
    override fun onSuccess() {
        val adapter = target as NetworkAdapter
        adapter.isInitialized.set(true)
        adapter.isInitializing.set(false)
        for (callback in adapter.initializeCallbackSet) {
            callback.onSuccess(adapter)
        }
        adapter.initializeCallbackSet.clear()
    }

    override fun durationNanos(start: AnimVector, end: AnimVector, startVelocity: AnimVector): Long {
        return (target as FloatVectorSpec).durationNanos(start, end, startVelocity)
    }

    override fun endVelocity(start: AnimVector, end: AnimVector, startVelocity: AnimVector): AnimVector {
        return (target as FloatVectorSpec).endVelocity(start, end, startVelocity)
    }

    /**
     * Kind 16 shows the dialog itself, using a context found from the view's context and the view.
     * Other kinds post DispatchTask code 3 with the request to the main thread.
     */
    override fun onDialogRequested(adView: AdContainerView, request: DialogRequest?) {
        when (kind) {
            16 -> {
                val view: View = adView
                val reference = DialogTracker.reference
                val context = ContextFinder.findDialogContext(view.context, view)
                DialogPresenter.show(context, request)
            }
            else -> {
                val thisValue = target as AdEventForwarder
                MainThread.post(DispatchTask(3, thisValue, request))
            }
        }
    }

    override fun isInfinite(): Boolean {
        // Only requires the delegate to be present.
        (target as FloatVectorSpec).javaClass
        return false
    }

    /**
     * Reports the load error, hands it to onTimeSyncError, and always returns noRetry, so a failed
     * load here is never retried by the scheduler.
     */
    override fun onLoadError(loadable: ParsingLoadable, error: IOException, errorCount: Int): RetryAction {
        val source = target as PlaybackSource
        val dispatcher = source.eventDispatcher
        val counter = LoadEventRecord.counter
        val taskId = loadable.taskId
        val uri = loadable.dataSource.lastUri
        dispatcher.loadError(LoadEventRecord(), loadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, true)
        source.errorPolicy.javaClass
        source.onTimeSyncError(error)
        return LoadScheduler.noRetry
    }

    override fun onComplete() {}

    /**
     * The compareAndSet limits event 8 to the first show, but EventTask code 1 is posted on every
     * call, including repeats.
     */
    override fun onAdShown(adView: AdContainerView) {
        when (kind) {
            16 -> {
                (target as AdProcessBridge).handleShown()
            }
            else -> {
                val thisValue = target as AdEventForwarder
                val state = thisValue.state
                if ((state.shownReported as AtomicBoolean).compareAndSet(false, true)) {
                    state.sendEvent(8)
                }
                MainThread.post(EventTask(thisValue, 1))
            }
        }
    }

    /**
     * Calls processClickVerified only for a true result. finish runs in both cases, so the
     * verifier is closed out whatever the outcome.
     */
    override fun onResult(value: Boolean) {
        val verifier = target as ClickVerifier
        if (value) {
            verifier.adProcessCallback.processClickVerified()
        }
        ClickVerifier.finish(verifier)
    }

    /**
     * Kind 16 converts the info with E_2.P and reports the result as a broken-creative event.
     * Other kinds post DispatchTask code 2 unless the forwarder's finished flag is already set.
     */
    override fun onBrokenCreative(adView: AdContainerView, info: BrokenCreativeInfo?) {
        when (kind) {
            16 -> {
                val thisValue = target as AdEventCallback
                val map = E_2.P(info)
                ((thisValue as AdProcessBridge).processCallback as AdProcessCallback).onBrokenCreativeEvent(map)
            }
            else -> {
                val thisValue = target as AdEventForwarder
                if (!(thisValue.state.finished as AtomicBoolean).get()) {
                    MainThread.post(DispatchTask(2, thisValue, info))
                }
            }
        }
    }

    /**
     * For non-16 kinds, the steps run in order: the tracker is cancelled first, then a StateTask
     * is posted if trySetState(false) succeeds, then the first completion only sends event 11 and
     * posts EventTask code 0.
     */
    override fun onAdCompleted(adView: AdContainerView) {
        when (kind) {
            16 -> {}
            else -> {
                val thisValue = target as AdEventForwarder
                thisValue.tracker.cancel()
                val state = thisValue.state
                if (state.trySetState(false)) {
                    MainThread.post(StateTask(thisValue))
                }
                val changed = (state.completedReported as AtomicBoolean).compareAndSet(false, true)
                if (changed) {
                    state.sendEvent(11)
                }
                if (changed) {
                    MainThread.post(EventTask(thisValue, 0))
                }
            }
        }
    }

    /**
     * Commits the edit and reads the entry back as one step. Holding the cache's lock across both
     * calls means no other code that synchronizes on the cache can run between the commit and the
     * read.
     */
    fun commitAndGet(): SnapshotResult? {
        val editor = target as CacheEditor
        val cache = editor.cache as DiskCache
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as CacheEntry).key)
        }
        // Returns null when the cache has no snapshot for the key after the commit. Otherwise the
        // snapshot is wrapped in a SnapshotResult.
        if (snapshot != null) {
            return SnapshotResult(snapshot)
        }
        return null
    }

    /**
     * The external listener is told first, and the ad is then shown whether or not a listener
     * exists.
     */
    override fun onAdLoaded(ad: ViewAd) {
        val adView = target as AdView
        adView.externalListener?.onAdLoaded(adView)
        adView.performShow()
    }

    override fun onAdExpired(ad: ViewAd) {
        val adView = target as AdView
        adView.externalListener?.onAdExpired(adView)
    }

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: CallbackAdapter? = null

        /**
         * Looks for a no-argument getId declared on the object's class or any superclass, nearest
         * first, and returns its result as a String. Any failure is reported and returns null: a
         * null argument, no such method anywhere, an error in the call, or a result that is not a
         * String.
         */
        @JvmStatic
        fun invokeGetId(callbackTgt: Any?): String? {
            try {
                val parameterTypes = ArrayList<Class<*>>()
                val arguments = ArrayList<Any?>()
                var tmpClass: Class<*>? = if (callbackTgt != null) callbackTgt.javaClass else null
                val refOtherArrays = parameterTypes.toTypedArray()
                // getDeclaredMethod sees only methods declared directly on one class, so the loop
                // climbs through the superclasses and reports each class that lacks the method.
                while (tmpClass != null) {
                    val method: Method = try {
                        tmpClass.getDeclaredMethod("getId", *refOtherArrays)
                    } catch (e: NoSuchMethodException) {
                        ErrorReporter.report()
                        tmpClass = tmpClass.superclass
                        continue
                    }
                    return method.invoke(callbackTgt, *arguments.toTypedArray()) as String?
                }
                // Reached only when the hierarchy is exhausted, or when the argument was null. The
                // catch below turns this into a reported null.
                throw NoSuchMethodException()
            } catch (e2: Exception) {
                ErrorReporter.report()
                return null
            }
        }

        /**
         * Uses the same hierarchy walk as invokeGetId, for isLimitAdTrackingEnabled. A null
         * result, a missing method or any exception gives false, so tracking is treated as not
         * limited whenever the value cannot be read.
         */
        @JvmStatic
        fun readLimitAdTracking(callbackTmp2: Any?): Boolean {
            try {
                val parameterTypes = ArrayList<Class<*>>()
                val arguments = ArrayList<Any?>()
                var tmpClass: Class<*>? = if (callbackTmp2 != null) callbackTmp2.javaClass else null
                val refOtherArrays = parameterTypes.toTypedArray()
                while (tmpClass != null) {
                    val method: Method = try {
                        tmpClass.getDeclaredMethod("isLimitAdTrackingEnabled", *refOtherArrays)
                    } catch (e: NoSuchMethodException) {
                        ErrorReporter.report()
                        tmpClass = tmpClass.superclass
                        continue
                    }
                    val tmpResult = method.invoke(callbackTmp2, *arguments.toTypedArray()) as Boolean?
                    if (tmpResult != null) {
                        return tmpResult
                    }
                    return false
                }
                throw NoSuchMethodException()
            } catch (e2: Exception) {
                ErrorReporter.report()
                return false
            }
        }
    }
}
