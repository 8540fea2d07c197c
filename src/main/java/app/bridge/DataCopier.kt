/*
 * Holds one object that implements many unrelated callback interfaces, plus helpers that build
 * file paths and copy files. Each instance keeps a kind number and a target object. Each callback
 * casts target to the one type it expects, so an instance only serves the callbacks that match
 * what it was built with; any other call throws a cast exception. The largest parts read
 * Matroska-style element payloads into an MkvParser, keep a price-ordered response cache under a
 * lock, push system-bar insets onto an action bar, and track pointer histories across batches.
 */
package app.bridge

import ad.mraid.StateStore
import app.ads2.AdSessionEndTask
import app.ads2.MalformedContentException
import app.core3.ContextHolder
import app.display.MkvParser
import app.display.MkvTrack
import app.message.model.AdEventPayload
import app.nativead.NativeAssetView
import app.nativead.install.FitWindowsApi29
import app.nativead.install.FitWindowsCompat
import app.nativead.install.NativeInstallHandler
import ads.ErrorLogger
import ads.dispatch.DispatchTask
import accessibility.AccessibilityCommand
import adsdata.EventData
import collection.LongSparseMap
import collection.LongSparseMapDefaults
import colorinfo.ColorInfoMapper
import compat.ColorCompat
import containers.KeySearch
import errors.ErrorFactory
import events.CompletionListener
import extractor.CryptoData
import extractor.ExtractorInput
import format.FormatChange
import layout.PositionConverter
import loader.LoadException
import logging.AdLogger
import mraid.MraidView
import pointer.PointerChange
import pointer.PointerHistory
import pointer.PointerSample
import sdk.SdkErrorListener
import state.StateGroupController
import tasks.TaskConsumer
import textutil.FileNameUtils
import timer.CountdownListener
import tracker.ViewabilityTracker
import ui.StatefulHolder
import ui.progress2.RefreshTrigger
import viewability.ViewabilityListener
import viewcore.OnApplyInsetsListener
import viewcore.RootInsets
import viewcore.ViewCompat
import viewcore.WindowInsetsData
import viewevents.ViewabilityEvent
import work.PagerController
import io.bidmachine.A0_2
import io.bidmachine.AdResponse
import io.bidmachine.NetworkAdUnitManager
import io.bidmachine.a_2
import io.bidmachine.f_2
import io.bidmachine.AdResponseManager
import io.bidmachine.AdResponseStatus
import io.bidmachine.protobuf.AdCachePlacementControl

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.R
import androidx.profileinstaller.ProfileInstallReceiver

import com.android.installreferrer.api.InstallReferrerStateListener
import com.verve.ng.sdk.contentinfo.AdFeedbackActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Which callbacks work depends on the constructor used. A ViewabilityTracker instance serves the
 * viewability callbacks, an MkvParser target serves the element readers, and a
 * NativeInstallHandler target serves h and f. Only onFinish branches on kind.
 */
class DataCopier : ResultCallback, CountdownListener, ViewabilityListener, A0_2, InstallReferrerStateListener, CompletionListener, OnApplyInsetsListener, TaskConsumer, AccessibilityCommand {
    /**
     * Set by every constructor. onFinish reads it to pick its branch; no other method shown reads
     * it except onTick, which ignores the value.
     */
    val kind: Int
    /**
     * Cast to a different type in each callback. It is a WeakReference only for the
     * ViewabilityTracker constructor, so the tracker can be collected while this listener is still
     * registered.
     */
    var target: Any? = null

    /**
     * Leaves target null, so every callback that casts target fails until target is assigned from
     * outside.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wraps the tracker in a WeakReference. Once the tracker is collected, each viewability
     * callback gets null from get() and does nothing.
     */
    constructor(listener: ViewabilityTracker) {
        kind = 3
        target = WeakReference(listener)
    }

    constructor(stateGroupController: StateGroupController) {
        kind = 22
        target = stateGroupController
    }

    /**
     * Only the activity is kept. getSharedPrefsPath and getDatabasePath need this Activity target;
     * the listener argument is not stored.
     */
    constructor(activity: Activity, sdkErrorListener: SdkErrorListener) {
        kind = 11
        target = activity
    }

    /**
     * Picks a default target from kind. 17 gets a counter starting at 0 and 20 gets a StateStore.
     * Every other kind gets an empty LongSparseMap, which is what updateBidEntries casts target
     * to.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            17 -> AtomicInteger(0)
            20 -> StateStore()
            else -> LongSparseMap(null)
        }
    }

    companion object {
        // Copies the file at sourcePath to destPath if the source exists; errors are only printed
        @JvmStatic
        fun copyFile(sourcePath: String, destPath: String) {
            try {
                if (File(sourcePath).exists()) {
                    val input: InputStream = FileInputStream(sourcePath)
                    val output = FileOutputStream(destPath)
                    // Copies in 1444-byte chunks. read returns the number of bytes filled, so only
                    // that many are written; a short final chunk is not padded.
                    val buffer = ByteArray(1444)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    // The streams are closed only after the loop reaches end of input. If read or
                    // write throws, control goes to the catch block and skips these closes.
                    input.close()
                    output.close()
                    return
                }
                return
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }

        /**
         * Builds an absolute path inside a fixed-named subdirectory of external storage, below
         * baseDir. It creates the directory, including missing parents, before returning. The
         * mkdirs result is not checked, so the returned path can name a directory that does not
         * exist.
         */
        @JvmStatic
        fun getChartboostPath(baseDir: String, fileName: String): String {
            val dirPath = Environment.getExternalStorageDirectory().absolutePath + "/chartboost/" + baseDir
            val fileDir = File(dirPath)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            // Joins dirPath, a slash and fileName. For example, baseDir "videos" and fileName
            // "a.mp4" give the storage root, then the fixed subdirectory, then "videos/a.mp4".
            return FileNameUtils.concat3(dirPath, "/", fileName)
        }
    }

    /**
     * Builds a path in the shared_prefs folder next to the activity's files directory and creates
     * that folder first. For example, "settings" becomes ".../shared_prefs/settings.xml", while
     * "settings.xml" is used as it is and does not become "settings.xml.xml".
     */
    fun getSharedPrefsPath(preferenceName: String): String {
        val sharedPrefsDir = (target as Activity).filesDir.parent + "/shared_prefs/"
        val fileDir = File(sharedPrefsDir)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val fileName = if (preferenceName.endsWith(".xml")) {
            preferenceName
        } else {
            preferenceName + ".xml"
        }
        return FileNameUtils.concat2(sharedPrefsDir, fileName)
    }

    fun getVersion(): Int {
        return 1
    }

    /**
     * Returns a value held in AdSessionEndTask, so every instance returns the same UUID, not a
     * per-object one.
     */
    fun getInstanceId(): UUID {
        return AdSessionEndTask.uuid
    }

    /**
     * Passes an empty vararg array, so the OnComplete event carries no arguments.
     */
    override fun onComplete() {
        (target as NativeAssetView).handler.sendEvent(AdEventPayload.OnComplete, *arrayOfNulls<Any>(0))
    }

    private fun ignoreTimestamp(value: Long) {
    }

    /**
     * Works like getSharedPrefsPath, but uses the databases folder and does not add an extension.
     * The name is joined exactly as given.
     */
    fun getDatabasePath(databaseName: String): String {
        val dbDir = (target as Activity).filesDir.parent + "/databases/"
        val fileDir = File(dbDir)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        return FileNameUtils.concat2(dbDir, databaseName)
    }

    private fun ignoreDuration(value: Long) {
    }

    /**
     * If the weakly held tracker has been collected, the event is dropped. The context is passed
     * through unchanged and may be null.
     */
    override fun dispatchViewabilityEvent(loadError: ViewabilityEvent, context: EventData?) {
        (target as WeakReference<ViewabilityTracker>).get()?.handleEvent(loadError, context)
    }

    /**
     * Hands this object and the params to FileNameUtils.runExecute; the work done is defined
     * there.
     */
    override fun execute(params: Any?) {
        FileNameUtils.runExecute(this, params)
    }

    /**
     * Logs under the tracker's own tag, then forwards the event with a null context, unlike
     * dispatchViewabilityEvent, which passes a context.
     */
    override fun onViewabilityEvent(loadError: ViewabilityEvent) {
        (target as WeakReference<ViewabilityTracker>).get()?.let { tracker ->
            AdLogger.log(tracker.tag, "onViewabilityEvent (%s)", loadError)
            tracker.handleEvent(loadError, null)
        }
    }

    /**
     * Stores the code on the ProfileInstallReceiver target for every value. For codes 6, 7 and 8
     * the second argument is cast to Throwable, so it must be a Throwable or null there, or the
     * cast throws ClassCastException.
     */
    override fun onResultReceived(tabIndex: Int, sdkError: Any?) {
        if (tabIndex == 6 || tabIndex == 7 || tabIndex == 8) {
            val profileVerifier = sdkError as Throwable?
        }
        (target as ProfileInstallReceiver).resultCode = tabIndex
    }

    /**
     * Handles a successful auction response for the NativeInstallHandler target. It first marks
     * the response Busy or Idle and, if the response can be cached, files it in the shared cache
     * with eviction. It then either releases the response or delivers it to the pending request.
     * The handler is released at the end whenever a request was waiting.
     */
    override fun h(value: AdResponse) {
        val adRequestCallback = target as NativeInstallHandler
        // True only when both atomic flags are still false and the weakly held assets are still
        // alive. In that case the response will be handed to a request below; otherwise it is
        // released right after caching.
        val isConsumed =
            !(adRequestCallback.pending as AtomicBoolean).get() && !(adRequestCallback.recorder as AtomicBoolean).get() && (adRequestCallback.assets as WeakReference<*>).get() != null
        // The status is set before caching because the cache logic below reads value.getStatus()
        // to decide whether a Busy entry may be evicted.
        value.status = if (isConsumed) AdResponseStatus.Busy else AdResponseStatus.Idle
        val adResponseManager = AdResponseManager.getInstance()
        if (value.canCache()) {
            ErrorLogger.debug(
                "AdResponseManager",
                a_2(18, value)
            )
            // Everything that reads or changes the cached response list runs under
            // adResponseManager.lock, so the scan and the later remove/add happen as one step.
            synchronized(adResponseManager.lock) {
                var invalidCount: Int
                var idleCount = 0
                val requestParameters = value.adRequestParameters
                val responses = adResponseManager.responses
                var maxAdResponse: AdResponse? = null
                var minAdResponse: AdResponse? = null
                var adResponse: AdResponse
                val size = responses.size
                invalidCount = 0
                var index = 0
                // One pass over the cache counts entries whose request parameters match. It tracks
                // the cheapest Idle match and the first Busy match; entries that do not match are
                // skipped entirely.
                while (index < size) {
                    adResponse = responses[index] as AdResponse
                    if (!requestParameters.isParametersMatched(adResponse.getAdRequestParameters())) {
                        index++
                        continue
                    }
                    // Despite its name, invalidCount counts every matching entry, Idle or Busy. It
                    // is compared with the cache size limit below.
                    ++invalidCount
                    if (adResponse.getStatus() == AdResponseStatus.Idle) {
                        // Keeps the lowest-priced Idle match. On equal prices the earlier entry
                        // wins, because only a strictly cheaper price replaces it. Example: Idle
                        // prices 2.0, 1.5, 1.5 leave the first 1.5 as minAdResponse.
                        if (minAdResponse != null && minAdResponse.getPrice() <= adResponse.getPrice()) {
                            ++index
                            continue
                        }
                        minAdResponse = adResponse
                    } else if (adResponse.getStatus() == AdResponseStatus.Busy) {
                        // Despite its name, idleCount counts Busy matches. maxAdResponse keeps the
                        // first Busy match in list order, not the highest priced one.
                        ++idleCount
                        if (maxAdResponse == null) {
                            maxAdResponse = adResponse
                        }
                    }
                    ++index
                }
                // Busy entries can become eviction candidates only when the new response is itself
                // Busy. Otherwise the candidate is always the cheapest Idle match, which may be
                // null.
                if (value.getStatus() == AdResponseStatus.Busy && maxAdResponse != null) {
                    val retainControl =
                        AdResponseManager.controlsByName.get(requestParameters.getAdsType().getName()) as AdCachePlacementControl?
                    val allowedBusy = retainControl?.getMaxRetainCount() ?: 0
                    // The retain limit is the placement's max retain count, or 2 when no control
                    // exists or it is zero or negative. Example: with no control and two Busy
                    // matches, 2 >= 2, so the first Busy entry is set to Idle and becomes the
                    // candidate.
                    if (idleCount >= (if (allowedBusy <= 0) 2 else allowedBusy)) {
                        maxAdResponse.setStatus(AdResponseStatus.Idle)
                        // Even after demoting the Busy entry, an Idle entry priced at or below it
                        // is preferred as the eviction candidate, so the cheaper of the two is
                        // evicted.
                        if (minAdResponse != null && minAdResponse.getPrice() <= maxAdResponse.getPrice()) {
                            maxAdResponse = minAdResponse
                        }
                    } else {
                        // Fewer Busy matches than the retain limit, so no Busy entry is touched
                        // and the cheapest Idle match is the candidate.
                        maxAdResponse = minAdResponse
                    }
                } else {
                    maxAdResponse = minAdResponse
                }
                val cacheControl =
                    AdResponseManager.controlsByName.get(requestParameters.getAdsType().getName()) as AdCachePlacementControl?
                val maxCacheSize = cacheControl?.getMaxCacheSize() ?: 0
                // The size limit is the placement's max cache size, or 8 when absent or not
                // positive. If the limit is reached but no candidate exists, for example every
                // match is Busy and the retain limit is not hit, the new response is still added
                // and the list grows past the limit.
                if (invalidCount >= (if (maxCacheSize <= 0) 8 else maxCacheSize) && maxAdResponse != null) {
                    // A cheaper response is not cached once the limit is reached
                    if (value.getPrice() >= maxAdResponse.getPrice()) {
                        // The evicted response is told it expired before it is taken out of the
                        // list. Example: limit 8, eight matches, cheapest Idle price 1.0; a new
                        // price of 1.5 or 1.0 replaces it, while 0.5 is not cached at all.
                        maxAdResponse.notifyExpired(true)
                        adResponseManager.responses.remove(maxAdResponse)
                        adResponseManager.responses.add(value)
                    }
                } else {
                    // Below the limit, the response is appended with no eviction.
                    adResponseManager.responses.add(value)
                }
            }
        }
        // A response that will not be delivered is released here. The handler's release below is
        // skipped on this path.
        if (!isConsumed) {
            value.release()
            return
        }
        (adRequestCallback.adUnitManager as NetworkAdUnitManager).notifyNetworkAuctionResult(value.getWinnerNetworkAdUnit())
        // acquireRequest may return null when no request is waiting. In that case the response
        // goes back to Idle so the cache can hand it out again.
        val mRequestCallback = adRequestCallback.acquireRequest()
        if (mRequestCallback != null) {
            val requestCallback = mRequestCallback as f_2
            val adRequest = requestCallback.c
            adRequest.setAuctionUrl(requestCallback.a)
            adRequest.processApiRequestSuccess(value)
        } else {
            // Undoes the Busy status set above, because no request took the response.
            value.status = AdResponseStatus.Idle
        }
        adRequestCallback.release()
    }

    override fun onError(error: Throwable) {
    }

    override fun onViewabilityShown() {
        (target as WeakReference<ViewabilityTracker>).get()?.let { tracker ->
            AdLogger.log(tracker.tag, "onViewabilityShown")
            tracker.updateVisibility(true)
        }
    }

    /**
     * Failure path for the same NativeInstallHandler target as h. It reports a null auction winner
     * and clears the auction before passing the error to any waiting request, then always releases
     * the handler.
     */
    override fun f(e: ErrorFactory) {
        val isBanner = target as NativeInstallHandler
        (isBanner.adUnitManager as NetworkAdUnitManager).notifyNetworkAuctionResult(null)
        (isBanner.adUnitManager as NetworkAdUnitManager).notifyNetworkClearAuction()
        val request = isBanner.acquireRequest()
        if (request != null) {
            val requestCallback = request as f_2
            requestCallback.c.processApiRequestLoadedFail(requestCallback.b, e)
        }
        isBanner.release()
    }

    fun consumeFormat(format: FormatChange?) {
    }

    /**
     * Reads one binary element payload of contentSize bytes into the MkvParser target. Ids 161 and
     * 163 carry blocks of samples and are handled by a state machine in parser.blockState (0 =
     * read header, 1 = read lacing, 2 = write samples). The other ids store raw bytes on the
     * parser or on the current track. An id not listed throws.
     */
    @Throws(MalformedContentException::class)
    fun readElementData(id: Int, contentSize: Int, input: ExtractorInput) {
        val parser = target as MkvParser
        val varintReader = parser.varintReader
        val tracks = parser.tracks
        val scratch = parser.scratch
        val buffer = parser.blockBuffer
        // Steps guarded by blockState run once per block in this method. A block whose track
        // number is unknown resets the state and skips the rest of its bytes.
        if (id == 161 || id == 163) {
            if (parser.blockState == 0) {
                parser.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                parser.blockTrackNumberLength = varintReader.lastLength
                // The block duration is reset to a fixed negative sentinel for each new block.
                // Block duration is set only through getElementLong.
                parser.blockDurationUs = -9223372036854775807L
                parser.blockState = 1
                buffer.reset(0)
            }
            val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
            if (track == null) {
                // The track number's length was already consumed from this element, so only the
                // remaining contentSize minus that length is skipped.
                input.skipFully(contentSize - parser.blockTrackNumberLength)
                parser.blockState = 0
                return
            }
            // The track must already have an output
            track.output!!
            // readScratch(input, 3) brings bytes 0 to 2 of the block header into blockBuffer: two
            // timecode bytes and a flags byte. Bits 1 and 2 of the flags byte select the lacing
            // mode (0 to 3).
            if (parser.blockState == 1) {
                parser.readScratch(input, 3)
                val lacing = (buffer.data[2].toInt() and 6) shr 1
                // No lacing means exactly one sample. Its size is everything after the track
                // number and the 3 header bytes. Example: contentSize 500 with a 1-byte track
                // number gives 496.
                if (lacing == 0) {
                    parser.blockSampleCount = 1
                    var lacingData: IntArray? = parser.blockSampleSizes
                    if (lacingData == null) {
                        lacingData = IntArray(1)
                    } else if (lacingData.size < 1) {
                        // The size array is reused across blocks and replaced only when too small,
                        // growing to at least twice its old length, so its length can exceed
                        // blockSampleCount.
                        lacingData = IntArray(Math.max(lacingData.size * 2, 1))
                    }
                    parser.blockSampleSizes = lacingData
                    lacingData[0] = contentSize - parser.blockTrackNumberLength - 3
                } else {
                    parser.readScratch(input, 4)
                    // Byte 3 holds the sample count minus one, read unsigned, so 0 to 255 gives 1
                    // to 256 samples.
                    val sampleCount = (buffer.data[3].toInt() and 0xff) + 1
                    parser.blockSampleCount = sampleCount
                    var lacingData: IntArray? = parser.blockSampleSizes
                    if (lacingData == null) {
                        lacingData = IntArray(sampleCount)
                    } else if (lacingData.size < sampleCount) {
                        lacingData = IntArray(Math.max(lacingData.size * 2, sampleCount))
                    }
                    parser.blockSampleSizes = lacingData
                    // Lacing 2 is equal-sized samples; 1 and 3 read per-sample sizes; anything
                    // else is rejected below. In every mode the last sample's size is what remains
                    // of the element, not a stored value.
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte
                            var frameIndex = 0
                            var laceSum = 0
                            var position = 4
                            var lastIndex = 0
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                if (frameIndex >= lastIndex) {
                                    break
                                }
                                parser.blockSampleSizes!![frameIndex] = 0
                                while (true) {
                                    val next = position + 1
                                    parser.readScratch(input, next)
                                    val lace = buffer.data[position].toInt() and 0xff
                                    parser.blockSampleSizes!![frameIndex] += lace
                                    val frameSize = parser.blockSampleSizes!![frameIndex]
                                    position = next
                                    if (lace != 255) {
                                        laceSum += frameSize
                                        frameIndex++
                                        break
                                    }
                                }
                            }
                            // Example with 3 samples and lace bytes 255, 10, 20: sample 0 is 265
                            // (bytes at positions 4 and 5), sample 1 is 20 (position 6), so
                            // position ends at 7 and laceSum is 285. The last sample gets
                            // contentSize minus the track number length, minus 7, minus 285.
                            parser.blockSampleSizes!![lastIndex] = contentSize - parser.blockTrackNumberLength - position - laceSum
                        } else {
                            if (lacing != 3) {
                                throw MalformedContentException.create(null, "Unexpected lacing value: " + lacing)
                            }
                            // EBML lacing: sizes after the first are signed varint differences
                            var frameIndex = 0
                            var laceSum = 0
                            var position = 4
                            var lastIndex = 0
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                if (frameIndex >= lastIndex) {
                                    break
                                }
                                parser.blockSampleSizes!![frameIndex] = 0
                                // Each size starts with a varint whose first byte must not be
                                // zero. The leading set bit fixes how many extra bytes follow: the
                                // bit at index maskIndex means maskIndex extra bytes.
                                var readPosition = position + 1
                                parser.readScratch(input, readPosition)
                                if (buffer.data[position].toInt() == 0) {
                                    throw MalformedContentException.create(null, "No valid varint length mask found")
                                }
                                var maskIndex = 0
                                var endPosition = readPosition
                                var laceValue = 0L
                                while (maskIndex < 8) {
                                    // Checks bits from the top down. The first set bit both gives
                                    // the length and is cleared from the value, so only the
                                    // remaining bits and the following bytes form the number.
                                    val laceMask = 1 shl (7 - maskIndex)
                                    if ((buffer.data[position].toInt() and laceMask) == 0) {
                                        maskIndex++
                                        continue
                                    }
                                    endPosition = readPosition + maskIndex
                                    parser.readScratch(input, endPosition)
                                    laceValue = (buffer.data[position].toInt() and 0xff and laceMask.inv()).toLong()
                                    while (readPosition < endPosition) {
                                        laceValue = (laceValue shl 8) or (buffer.data[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    if (frameIndex > 0) {
                                        // Sizes after the first are signed: the bias
                                        // 2^(7*(maskIndex+1)-1) minus 1 is subtracted. Example: a
                                        // one-byte 0xC9 gives 73, the bias is 63, so the delta is
                                        // +10.
                                        laceValue -= (1L shl (maskIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The decoded value must fit in an Int before it is added to the
                                // previous size, or the content is rejected.
                                if (laceValue < -2147483648L || laceValue > 2147483647L) {
                                    throw MalformedContentException.create(
                                        null,
                                        "EBML lacing sample size out of range."
                                    )
                                }
                                var sampleSize = laceValue.toInt()
                                val sizes = parser.blockSampleSizes!!
                                // Example: a first size of 100 (byte 0xE4) and then 0xC9 (delta
                                // +10) give sizes 100 and 110.
                                if (frameIndex != 0) {
                                    sampleSize += sizes[frameIndex - 1]
                                }
                                sizes[frameIndex] = sampleSize
                                laceSum += sampleSize
                                frameIndex++
                                position = endPosition
                            }
                            parser.blockSampleSizes!![lastIndex] = contentSize - parser.blockTrackNumberLength - position - laceSum
                        }
                    } else {
                        // Every sample gets an equal share of what follows the 4 header bytes.
                        // Example: contentSize 1003 with a 1-byte track number gives 998; with 2
                        // samples each is 499. Any remainder from the integer division is dropped.
                        val totalSize = contentSize - parser.blockTrackNumberLength - 4
                        val count = parser.blockSampleCount
                        Arrays.fill(lacingData, 0, count, totalSize / count)
                    }
                }
                val data = buffer.data
                // The high byte is not masked, so the relative timecode is a signed 16-bit value.
                // Example: bytes 0xFF, 0xFE give -2 before scaling.
                val rawTimecode = (data[0].toInt() shl 8) or (data[1].toInt() and 0xff)
                val clusterTimeUs = parser.clusterTimecodeUs
                // The block time is the scaled relative timecode plus the timestamp of the
                // enclosing cluster, both in microseconds.
                parser.blockTimeUs = parser.scaleTimecodeToUs(rawTimecode.toLong()) + clusterTimeUs
                // The flag is 1 when the track type is 2, or for id 163 when the top bit of the
                // flags byte is set; otherwise it is 0.
                parser.blockFlags =
                    if (track.type != 2 && (id != 163 || (buffer.data[2].toInt() and 0x80) != 128)) 0 else 1
                parser.blockState = 2
                parser.blockSampleIndex = 0
            }
            // For id 163, each sample is written and committed right away. Sample i is stamped
            // blockTime plus i times the track's default duration in microseconds. Example: a
            // default of 20,000,000 ns puts the third sample (i = 2) 40,000 µs after the block
            // time.
            if (id == 163) {
                while (parser.blockSampleIndex < parser.blockSampleCount) {
                    val sampleSize = parser.writeSampleData(input, track, parser.blockSampleSizes!![parser.blockSampleIndex], false)
                    val blockTime = parser.blockTimeUs
                    parser.commitSampleToOutput(track, parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTime, parser.blockFlags, sampleSize, 0)
                    parser.blockSampleIndex++
                }
                // The state goes back to 0 only after every sample is committed, so the next 163
                // or 161 element starts a new block header.
                parser.blockState = 0
                return
            }
            // For id 161, samples are written but not committed here. The sizes the writer returns
            // replace the lacing sizes, and blockState stays 2.
            while (parser.blockSampleIndex < parser.blockSampleCount) {
                val sizes = parser.blockSampleSizes!!
                sizes[parser.blockSampleIndex] = parser.writeSampleData(input, track, sizes[parser.blockSampleIndex], true)
                parser.blockSampleIndex++
            }
            return
        }
        when (id) {
            // Used only while a block is open (state 2), with the track number from that block.
            // Data is kept only for additional id 4 on a "V_VP9" track; other payloads are
            // skipped.
            165 -> if (parser.blockState == 2) {
                val track = tracks.get(parser.blockTrackNumber) as MkvTrack
                val additionalId = parser.blockAdditionalId
                val supplemental = parser.supplementalData
                if (additionalId == 4 && "V_VP9" == track.codecId) {
                    supplemental.reset(contentSize)
                    input.readFully(supplemental.data, 0, contentSize)
                    return
                }
                input.skipFully(contentSize)
            }

            16877 -> {
                parser.assertInTrackEntry(id)
                val current = parser.currentTrack
                // Config bytes are stored only for these two blockAddIdType values, which
                // getElementLong sets under id 16871. Any other type's payload is skipped, so the
                // element order within a track entry matters.
                if (current.blockAddIdType == 1685485123 || current.blockAddIdType == 1685480259) {
                    current.dolbyVisionConfigBytes = ByteArray(contentSize)
                    input.readFully(current.dolbyVisionConfigBytes, 0, contentSize)
                } else {
                    input.skipFully(contentSize)
                }
            }

            21419 -> {
                // The scratch buffer is zeroed and the payload is right-aligned in its first 4
                // bytes, so a short value reads as a whole number. Example: payload 0x12 0x34
                // becomes 00 00 12 34, giving 0x1234.
                Arrays.fill(scratch.data, 0.toByte())
                input.readFully(scratch.data, 4 - contentSize, contentSize)
                scratch.setPosition(0)
                parser.seekEntryId = scratch.readUnsignedInt().toInt()
            }

            18402 -> {
                // The key id is read before the track-entry check, so the input advances even if
                // the check throws.
                val contentEncryptionKeyId = ByteArray(contentSize)
                input.readFully(contentEncryptionKeyId, 0, contentSize)
                parser.assertInTrackEntry(id)
                parser.currentTrack.cryptoData = CryptoData(1, contentEncryptionKeyId, 0, 0)
            }

            25506 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.codecPrivate = ByteArray(contentSize)
                input.readFully(parser.currentTrack.codecPrivate, 0, contentSize)
            }

            30322 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.projectionData = ByteArray(contentSize)
                input.readFully(parser.currentTrack.projectionData, 0, contentSize)
            }

            16981 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.sampleStrippedBytes = ByteArray(contentSize)
                input.readFully(parser.currentTrack.sampleStrippedBytes, 0, contentSize)
            }

            else -> throw MalformedContentException.create(null, "Unexpected id: " + id)
        }
    }

    /**
     * Reads the current item index from the given view and, only when the controller's pager has
     * its s flag set, passes that index plus one to the pager's e. It always reports the action as
     * handled.
     */
    override fun perform(view: View): Boolean {
        val viewPager2 = view as androidx.viewpager2.widget.b_2
        val activity = target as PagerController
        val num = viewPager2.currentItem + 1
        val pager = activity.pager as androidx.viewpager2.widget.b_2
        if (pager.s) {
            pager.e(num, true)
        }
        return true
    }

    /**
     * False means the view left the screen and calls onOutOfScreen. True only calls
     * updateVisibility(false), unlike onViewabilityShown, which passes true.
     */
    override fun onViewStateChanged(viewState: Boolean) {
        (target as WeakReference<ViewabilityTracker>).get()?.let { tracker ->
            if (!viewState) {
                AdLogger.log(tracker.tag, "onViewOutOfScreen")
                tracker.onOutOfScreen()
            } else {
                tracker.updateVisibility(false)
            }
        }
    }

    /**
     * Applies one integer element to the MkvParser target. Some ids check a value and throw
     * MalformedContentException when it is unsupported; most store the value, converted or scaled,
     * on the parser or on the current track. An id not listed is ignored.
     */
    @Throws(MalformedContentException::class)
    fun getElementLong(id: Int, value: Long) {
        val parser = target as MkvParser
        // These two checks come before the when, so they also return early. Only order 0 and scope
        // 1 are accepted.
        if (id == 20529) {
            if (value != 0L) {
                throw MalformedContentException.create(null, "ContentEncodingOrder " + value + " not supported")
            }
            return
        }
        if (id == 20530) {
            if (value != 1L) {
                throw MalformedContentException.create(null, "ContentEncodingScope " + value + " not supported")
            }
            return
        }
        when (id) {
            131 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.type = value.toInt()
            }

            136 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagDefault = value == 1L
            }

            // Time values from ids 155, 179 and 231 go through scaleTimecodeToUs, so they depend
            // on the timecodeScale from id 2807729 having been read first.
            155 -> parser.blockDurationUs = parser.scaleTimecodeToUs(value)

            159 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.width = value.toInt()
            }

            179 -> {
                parser.assertInCues(id)
                parser.cueTimesUs.add(parser.scaleTimecodeToUs(value))
            }

            186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.height = value.toInt()
            }

            215 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.number = value.toInt()
            }

            231 -> parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value)

            238 -> parser.blockAdditionalId = value.toInt()

            // Only the first cluster position per cue point is kept. The flag is set here and must
            // be cleared elsewhere for the next cue point to record one.
            241 -> if (!parser.seenClusterPositionForCurrentCuePoint) {
                parser.assertInCues(id)
                parser.cueClusterPositions.add(value)
                parser.seenClusterPositionForCurrentCuePoint = true
            }

            251 -> parser.blockHasReferenceBlock = true

            16871 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> if (value != 3L) {
                throw MalformedContentException.create(null, "ContentCompAlgo " + value + " not supported")
            }

            17029 -> if (value < 1L || value > 2L) {
                throw MalformedContentException.create(null, "DocTypeReadVersion " + value + " not supported")
            }

            17143 -> if (value != 1L) {
                throw MalformedContentException.create(null, "EBMLReadVersion " + value + " not supported")
            }

            18401 -> if (value != 5L) {
                throw MalformedContentException.create(null, "ContentEncAlgo " + value + " not supported")
            }

            18408 -> if (value != 1L) {
                throw MalformedContentException.create(
                    null,
                    "AESSettingsCipherMode " + value + " not supported"
                )
            }

            // The stored value is relative to the segment content, so the segment content position
            // is added to make it absolute.
            21420 -> parser.seekEntryPosition = value + parser.segmentContentPosition

            21432 -> {
                val index = value.toInt()
                parser.assertInTrackEntry(id)
                // Maps source values 0, 1, 3 and 15 to 0, 2, 1 and 3. Any other value leaves
                // stereoMode unchanged.
                when (index) {
                    0 -> {
                        parser.currentTrack.stereoMode = 0
                    }

                    1 -> {
                        parser.currentTrack.stereoMode = 2
                    }

                    3 -> {
                        parser.currentTrack.stereoMode = 1
                    }

                    15 -> {
                        parser.currentTrack.stereoMode = 3
                    }
                }
            }

            21680 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagForced = value == 1L
            }

            21998 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.codecDelayNs = value
            }

            22203 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> parser.discardPaddingNs = value

            30321 -> {
                parser.assertInTrackEntry(id)
                val index = value.toInt()
                // Values outside 0 to 3 are ignored and leave the previous projection type.
                if (index in 0..3) {
                    parser.currentTrack.projectionType = index
                }
            }

            2352003 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> parser.timecodeScale = value

            21945 -> {
                parser.assertInTrackEntry(id)
                val index = value.toInt()
                // Swaps the codes: 1 becomes 2 and 2 becomes 1. Other values, including 0, leave
                // colorRange unchanged.
                when (index) {
                    1 -> {
                        parser.currentTrack.colorRange = 2
                    }

                    2 -> {
                        parser.currentTrack.colorRange = 1
                    }
                }
            }

            21946 -> {
                parser.assertInTrackEntry(id)
                val color = ColorInfoMapper.transferFromIso(value.toInt())
                // The mapper returns -1 for values it does not know, and those leave the field
                // unchanged. hasColorInfo is set only under id 21947.
                if (color != -1) {
                    parser.currentTrack.colorTransfer = color
                }
            }

            21947 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.hasColorInfo = true
                val transfer = ColorInfoMapper.spaceFromIso(value.toInt())
                if (transfer != -1) {
                    parser.currentTrack.colorSpace = transfer
                }
            }

            21948 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Places the action bar below the system bars and keeps a status guard view sized to the top
     * inset. The ContextHolder target holds the views and cached rects. It first computes the
     * fitted insets for the decor view, then copies top, left and right onto the action bar
     * margins. A guard view is created or resized, and the top inset is consumed when a guard
     * exists outside overlay mode. Finally the possibly changed insets are dispatched to the view.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val systemBarStrategy = target as ContextHolder
        val originalTop = insets.systemTop()
        val ctx = systemBarStrategy.context
        // Starts equal to the incoming top and becomes 0 only when a guard is shown outside
        // overlay mode. The insets are rebuilt only if it changed.
        var adjustedTop = insets.systemTop()
        val toolbar = systemBarStrategy.actionBarView
        var showGuard: Boolean
        // Without an action bar that has margin layout params, no margins change and any existing
        // guard is hidden.
        if (toolbar != null && toolbar.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp = systemBarStrategy.actionBarView.layoutParams as ViewGroup.MarginLayoutParams
            var layoutChanged = true
            if (systemBarStrategy.actionBarView.isShown) {
                // Both rects are allocated together on first use and reused on later calls.
                // localRect is only tested here, which relies on both being set at once.
                if (systemBarStrategy.insetsRect == null) {
                    systemBarStrategy.insetsRect = Rect()
                    systemBarStrategy.localRect = Rect()
                }
                val systemBarsInset = systemBarStrategy.insetsRect
                val localInsets = systemBarStrategy.localRect
                systemBarsInset.set(
                    insets.systemLeft(),
                    insets.systemTop(),
                    insets.systemRight(),
                    insets.systemBottom()
                )
                val decor = systemBarStrategy.decorGroup
                // On API 29 and above the fitting call goes through FitWindowsApi29. Below that,
                // the hidden View method is looked up once by reflection and cached in
                // FitWindowsCompat.
                if (Build.VERSION.SDK_INT >= 29) {
                    val lookedUp = FitWindowsCompat.methodLookedUp
                    FitWindowsApi29.computeFitSystemWindows(decor, systemBarsInset, localInsets)
                } else {
                    // The looked-up flag is set before the lookup, so a missing method is never
                    // searched for again and computeMethod stays null. Exceptions thrown when it
                    // is invoked are ignored, and the rect then keeps the raw insets.
                    if (!FitWindowsCompat.methodLookedUp) {
                        FitWindowsCompat.methodLookedUp = true
                        try {
                            FitWindowsCompat.computeMethod = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            if (!FitWindowsCompat.computeMethod.isAccessible) {
                                FitWindowsCompat.computeMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                        }
                    }
                    val computeMethod = FitWindowsCompat.computeMethod
                    if (computeMethod != null) {
                        try {
                            computeMethod.invoke(decor, systemBarsInset, localInsets)
                        } catch (e: Exception) {
                        }
                    }
                }
                // After fitting, systemBarsInset holds what the decor view did not consume. Its
                // top, left and right become the action bar's margins; the bottom is not used.
                val top = systemBarsInset.top
                val left = systemBarsInset.left
                val right = systemBarsInset.right
                val decorGroup = systemBarStrategy.decorGroup
                val viewMap: WeakHashMap<*, *> = ViewCompat.viewMap
                // The guard is inset left and right by the decor view's root insets, or 0 when
                // none are available.
                val rootInsets = RootInsets.get(decorGroup)
                val guardLeft = if (rootInsets == null) 0 else rootInsets.systemLeft()
                val guardRight = if (rootInsets == null) 0 else rootInsets.systemRight()
                val marginsChanged: Boolean
                // Margins are written only when one differs, and marginsChanged decides whether
                // the layout params are reapplied below.
                if (lp.topMargin == top && lp.leftMargin == left && lp.rightMargin == right) {
                    marginsChanged = false
                } else {
                    lp.topMargin = top
                    lp.leftMargin = left
                    lp.rightMargin = right
                    marginsChanged = true
                }
                // A guard is created once, the first time the top margin is positive. It spans the
                // width at the top and starts GONE; its visibility is set at the end of this
                // method.
                if (top > 0 && systemBarStrategy.statusGuard == null) {
                    systemBarStrategy.statusGuard = View(ctx)
                    systemBarStrategy.statusGuard.visibility = 8
                    val guardParams = FrameLayout.LayoutParams(-1, lp.topMargin, 51)
                    guardParams.leftMargin = guardLeft
                    guardParams.rightMargin = guardRight
                    systemBarStrategy.decorGroup.addView(systemBarStrategy.statusGuard, -1, guardParams)
                } else {
                    val guard = systemBarStrategy.statusGuard
                    if (guard != null) {
                        val guardLp = guard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardLp.height
                        val topMargin = lp.topMargin
                        // An existing guard is resized to the current top margin even when that
                        // margin is 0, and is updated only when a value differs.
                        if (height != topMargin || guardLp.leftMargin != guardLeft || guardLp.rightMargin != guardRight) {
                            guardLp.height = topMargin
                            guardLp.leftMargin = guardLeft
                            guardLp.rightMargin = guardRight
                            systemBarStrategy.statusGuard.layoutParams = guardLp
                        }
                    }
                }
                val guardView = systemBarStrategy.statusGuard
                val hasGuard = guardView != null
                // The light color is chosen when bit 0x2000 of the window's system UI flags is
                // set. Only a guard that is not VISIBLE is recolored.
                if (hasGuard && guardView.visibility != 0) {
                    val guard = systemBarStrategy.statusGuard
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and 0x2000) != 0)
                            ColorCompat.getColor(ctx, R.color.abc_decor_view_status_guard_light)
                        else
                            ColorCompat.getColor(ctx, R.color.abc_decor_view_status_guard)
                    )
                }
                // In overlay mode the top inset is passed on unchanged, so content can lie under
                // the bar. Otherwise the guard covers it and the top inset is consumed.
                if (!systemBarStrategy.overlayMode && hasGuard) {
                    adjustedTop = 0
                }
                showGuard = hasGuard
                layoutChanged = marginsChanged
            } else if (lp.topMargin != 0) {
                lp.topMargin = 0
                showGuard = false
            } else {
                // Hidden with a zero margin already, so nothing is reapplied.
                showGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                systemBarStrategy.actionBarView.layoutParams = lp
            }
        } else {
            showGuard = false
        }
        // Runs for every branch, so a guard is visible only when the action bar is shown and the
        // guard exists.
        val statusGuard = systemBarStrategy.statusGuard
        if (statusGuard != null) {
            statusGuard.visibility = if (showGuard) 0 else 8
        }
        // Example: incoming top 63, no overlay mode and a guard present give adjustedTop 0, so the
        // view receives insets with top 0 and the same left, right and bottom.
        return ViewCompat.dispatchApplyInsets(
            view,
            if (originalTop != adjustedTop) insets.replaceSystemInsets(
                insets.systemLeft(),
                adjustedTop,
                insets.systemRight(),
                insets.systemBottom()
            ) else insets
        )
    }

    /**
     * Casts the target; it throws if target holds anything other than a LoadException or null.
     */
    fun getSource(): LoadException? {
        return target as LoadException?
    }

    /**
     * Kind 2 expects an AdFeedbackActivity target and finishes it only when its h flag is set.
     * Every other kind expects an MraidView, so a wrong kind leads to a cast exception.
     */
    override fun onFinish() {
        when (kind) {
            2 -> {
                val activity = target as AdFeedbackActivity
                if (activity.h) {
                    activity.finish()
                }
            }

            else -> {
                val mraidView = target as MraidView
                val direction = mraidView.listener
                // The close button is shown only if a listener is set, but the countdown finish
                // handler runs either way.
                if (direction != null) {
                    direction.mraidShowCloseButton()
                }
                mraidView.handleCountdownFinish()
            }
        }
    }

    /**
     * The value must be a Boolean or the cast throws; its value is not used, and each call fires
     * the trigger.
     */
    override fun onValue(value: Any?) {
        value as Boolean
        (target as RefreshTrigger).trigger()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onTick(millisUntilFinished: Long) {
        val currentKind = kind
    }

    /**
     * Turns one batch of pointer samples into PointerChange records. Each record pairs a sample
     * with that pointer's previous uptime, position and pressed state. The LongSparseMap target
     * keeps the history of pointers that are still down and is updated as the batch is read. It
     * returns the changes together with the original batch.
     */
    fun updateBidEntries(incomingBids: com.moloco.sdk.acm.eventprocessing.c_2, viewConfigData: PositionConverter): StatefulHolder {
        val previous = target as LongSparseMap
        val samples = incomingBids.c as List<*>
        val changes = LongSparseMap(samples.size)
        val size = samples.size
        for (i in 0 until size) {
            val sample = samples[i] as PointerSample
            val key = sample.id
            // Samples are handled in list order, so if one id appears twice, the second sample
            // sees the history written by the first.
            val history = previous.get(key) as PointerHistory?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no history is reported as previously up, at the sample's own time and
            // position. A newly pressed pointer therefore appears as a press with zero movement.
            if (history == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = history.uptime
                previousDown = history.down
                // The history stores screen coordinates, so the old position is converted into the
                // current local space before it is compared with the sample's local position.
                previousPosition = viewConfigData.screenToLocal(history.positionOnScreen)
            }
            val sampleId = sample.id
            changes.put(sampleId, PointerChange(sampleId, sample.uptime, sample.position, sample.down, sample.pressure,
                previousUptime, previousPosition, previousDown, sample.type, sample.historical, sample.scrollDelta,
                sample.originalEventPosition))
            val down = sample.down
            // A pressed pointer's history is replaced by this sample's uptime and screen position.
            if (down) {
                previous.put(key, PointerHistory(sample.uptime, sample.positionOnScreen, down))
            } else {
                // Marks the released pointer's entry as deleted
                val index = KeySearch.binarySearch(previous.keys, previous.size, key)
                // A released pointer's entry is marked deleted in place instead of being removed.
                // The garbage flag records that the map needs compacting. A missing or already
                // deleted entry is left as it is.
                if (index >= 0) {
                    val values = previous.values
                    val current = values[index]
                    val deleted = LongSparseMapDefaults.DELETED
                    if (current !== deleted) {
                        values[index] = deleted
                        previous.garbage = true
                    }
                }
            }
        }
        // The changes map is new on each call, and only the history map persists between batches.
        return StatefulHolder(changes, incomingBids)
    }

    fun discardFormat(format: FormatChange?) {
    }

    /**
     * Starts a new thread for each call, so this callback returns at once and the response code is
     * handled off the calling thread.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Thread(DispatchTask(this, responseCode, 10)).start()
    }
}
