/*
 * Gathers many callback and provider roles into one class whose instances differ only by type,
 * which toString reads, and most callbacks here do nothing. The working members load a clock
 * offset once under two locks, pass codec queries to MediaCodecList, refuse DRM formats, draw a
 * rectangle outline and tear down expired MisaDex requests. The companion adds list helpers, a
 * binary search over a newline-separated byte list, and a timeout queue. In that queue,
 * scheduleTimeout inserts nodes behind the Timeout.head sentinel in deadline order and wakes the
 * watchdog thread. awaitTimeout waits on the same condition and unlinks expired nodes.
 */
package app.ads2

import ads.ErrorLogger
import analytics.PlayerId
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Looper
import assets.CodecListCompat
import collections.EmptyList
import collections.Iterables
import collections.MutableCollections
import com.explorestack.protobuf.d2_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.B_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.C_2
import drm.DrmManager
import drm.SessionException
import drm.UnsupportedSchemeException
import events.EventDispatcher
import extractor.SeekIndex
import extractor.TrackSink
import extractor.TrackTarget
import geometry.Offsets
import graphics.Outline
import graphics.OutlineShape
import graphics.RectangleOutline
import io.bidmachine.MisaDex
import io.bidmachine.ExpirationListener
import io.bidmachine.MisaDexLogMessage
import io.bidmachine.MisaDexManager
import listeners.EventListener
import listeners.ListenerState
import loader.Loadable
import loader.Placeholder
import ntp.NtpClock
import records.EventRecord
import session.ErrorStateSession
import support.Rects
import timeout.Timeout
import timeout.Watchdog
import unit.Density
import unit.LayoutDirection
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class CompositeCallbacks(@JvmField val type: Int) : CodecListCompat, d2_2,
    OnUserEarnedRewardListener,
    OutlineShape, DrmManager, Loadable, TrackSink, ExpirationListener, EventListener {

    /**
     * The reward hooks ignore the RewardItem they receive, as onUserEarnedReward does further
     * down.
     */
    private fun onRewardStarted(reward: RewardItem) {
    }

    private fun onRewardCompleted(reward: RewardItem) {
    }

    private fun onRewardClaimed(reward: RewardItem) {
    }

    @Throws(IOException::class)
    override fun load() {
        // loaderLock is held for the whole call, so only one caller at a time can run
        // loadTimeOffset. A caller arriving after a finished load returns at the first check.
        synchronized(NtpClock.loaderLock) {
            val valueLock = NtpClock.valueLock
            synchronized(valueLock) {
                if (NtpClock.isInitialized) {
                    return
                }
            }
            // The offset is loaded outside the value lock and stored afterwards.
            val offset = NtpClock.loadTimeOffset()
            // If loadTimeOffset throws IOException, isInitialized stays false and a later load
            // call tries again. The offset is written before the flag, inside one valueLock block.
            synchronized(valueLock) {
                NtpClock.elapsedRealtimeOffset = offset
                NtpClock.isInitialized = true
            }
        }
    }

    override fun isFeatureRequired(p0: String?, codecCapabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun isFeatureSupported(
        p0: String?,
        mimeType: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        // Reports support only for the secure-playback feature with the video/avc MIME type. Every
        // other pair, nulls included, gives false.
        return "secure-playback" == p0 && "video/avc" == mimeType
    }

    override fun onError(p0: Throwable?) {
    }

    override fun cancelLoad() {
    }

    override fun onItemMessage(p0: Any?, p1: String?) {
    }

    override fun acquireSession(p0: EventDispatcher?, p1: TrackFormat): ErrorStateSession? {
        // A format without DRM init data needs no session, so null is returned. Any format
        // carrying DRM init data gets a session built around an UnsupportedSchemeException with
        // code 6001.
        return if (p1.drmInitData == null) {
            null
        } else {
            ErrorStateSession(SessionException(UnsupportedSchemeException(), 6001), 4)
        }
    }

    override fun onMessage(p0: String?) {
    }

    override fun onItemRecordRemoved(p0: Any?, p1: EventRecord?) {
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun onItemError(p0: Any?, p1: Throwable?) {
    }

    override fun onItemRecord(p0: Any?, p1: EventRecord?) {
    }

    override fun getCodecCount(): Int {
        // Passes straight through to the platform codec list. getCodecInfoAt expects an index from
        // 0 until getCodecCount().
        return MediaCodecList.getCodecCount()
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun preacquireSession(p0: EventDispatcher?, p1: TrackFormat?): Placeholder {
        // Returns the same shared placeholder for every format, whatever the dispatcher.
        return Placeholder.INSTANCE
    }

    override fun onRecord(p0: EventRecord?) {
    }

    override fun onRecordUpdated(p0: EventRecord?) {
    }

    override fun setPlayer(p0: Looper?, p1: PlayerId?) {
    }

    override fun onStateChanged(p0: ListenerState?) {
    }

    override fun getCryptoType(p0: TrackFormat): Int {
        // Agrees with acquireSession: gives 1 exactly when the format carries DRM init data, and 0
        // otherwise.
        return if (p0.drmInitData != null) 1 else 0
    }

    override fun onNotice(p0: String?) {
    }

    override fun onDebug(p0: String?) {
    }

    override fun onItemRecordUpdated(p0: Any?, p1: EventRecord?) {
    }

    override fun onSeekIndex(p0: SeekIndex?) {
        throw UnsupportedOperationException()
    }

    override fun prepare() {
    }

    override fun createOutline(p0: Long, p1: LayoutDirection?, p2: Density?): Outline {
        // p0 is the packed size. The outline is a rectangle from the zero offset covering that
        // size, and layout direction and density are ignored.
        return RectangleOutline(Rects.rectOf(Offsets.ZERO, p0))
    }

    override fun release() {
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun onFinished() {
    }

    override fun toString(): String {
        // Only type 18 gets a custom name, which matches the rectangle outline drawn above. Every
        // other type falls back to the default toString.
        return when (type) {
            18 -> "RectangleShape"
            else -> super.toString()
        }
    }

    /**
     * track, endTracks and onSeekIndex all throw, so this instance cannot take extractor output.
     */
    override fun track(id: Int, trackType: Int): TrackTarget {
        throw UnsupportedOperationException()
    }

    override fun onExpired(`object`: Any?) {
        // This cast throws ClassCastException if the expired object is not a MisaDex.
        val misaDex = `object` as MisaDex
        // The log message is built from misaDex before its token is removed by id and its ad
        // request destroyed.
        ErrorLogger.log("MisaDexManager", MisaDexLogMessage(misaDex, 1))
        MisaDexManager.removeToken(misaDex.id)
        misaDex.destroyAdRequest()
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }

    companion object {
        @JvmField
        var instance: CompositeCallbacks? = null

        @JvmStatic
        fun mergeLists(list1: List<Any?>?, list2: List<Any?>?): ArrayList<Any?> {
            // Elements of list1 come first, then those of list2. Duplicates are kept and a null
            // list is skipped, so two nulls give an empty ArrayList.
            return ArrayList<Any?>().also {
                if (list1 != null) {
                    MutableCollections.addAll(list1, it)
                }
                if (list2 != null) {
                    MutableCollections.addAll(list2, it)
                }
            }
        }

        @JvmStatic
        fun collectValues(
            map: LinkedHashMap<C_2, List<B_2>>,
            key: C_2
        ): List<Any?> {
            // A missing key returns the shared EmptyList instance. Otherwise the result holds each
            // B_2's b field in list order, in a list sized from the source list up front.
            val list = map[key] ?: return EmptyList.INSTANCE
            val values = ArrayList<Any?>(Iterables.collectionSizeOrDefault(list, 10))
            for (item in list) {
                values.add(item.b)
            }
            return values
        }

        /** Binary search over newline-separated entries for the labels starting at [indexOf], joined by dots. */
        @JvmStatic
        fun findPublicSuffix(
            publicSuffixListBytes: ByteArray,
            reversedLabel: Array<ByteArray>,
            indexOf: Int
        ): String? {
            var lo = 0
            var hi = publicSuffixListBytes.size
            while (lo < hi) {
                // Move back to the start of the entry around the midpoint, then find its end.
                var mid = (lo + hi) / 2
                // Stepping back stops at the previous newline or at -1, so start is 0 for the
                // first entry.
                while (mid > -1 && publicSuffixListBytes[mid] != '\n'.code.toByte()) mid--
                val start = mid + 1
                var end = start + 1
                while (publicSuffixListBytes[end] != '\n'.code.toByte()) end++

                val publicSuffixLength = end - start

                // The labels from indexOf onward, with a dot emitted between labels, are compared
                // with the entry byte by byte. Masking with 0xff makes both sides compare as
                // unsigned values.
                var compareResult = 0
                var labelIndex = indexOf
                var expectDot = false
                var labelByteOffset = 0
                var publicSuffixBytesOffset = 0
                while (true) {
                    val labelByte = if (expectDot) {
                        expectDot = false
                        '.'.code
                    } else {
                        reversedLabel[labelIndex][labelByteOffset].toInt() and 0xff
                    }
                    val publicSuffixByte =
                        publicSuffixListBytes[start + publicSuffixBytesOffset].toInt() and 0xff
                    compareResult = labelByte - publicSuffixByte
                    if (compareResult != 0) break
                    publicSuffixBytesOffset++
                    labelByteOffset++
                    if (publicSuffixBytesOffset == publicSuffixLength) break
                    if (reversedLabel[labelIndex].size != labelByteOffset) continue
                    if (labelIndex == reversedLabel.size - 1) break
                    // labelByteOffset is set to -1 because the next pass emits the dot without
                    // reading a label byte. The increment after that pass brings it to 0 for the
                    // new label's first byte.
                    labelIndex++
                    labelByteOffset = -1
                    expectDot = true
                }

                // A negative difference means the labels sort before this entry, so the search
                // moves to the bytes before it. A positive difference moves past the entry's
                // newline.
                if (compareResult < 0) {
                    hi = mid
                } else if (compareResult > 0) {
                    lo = end + 1
                } else {
                    // On an equal prefix, the lengths left on each side decide. Labels b and c
                    // against entry b.c leave rest 0 and labelBytesLeft 0, so b.c is returned.
                    // Against b.cd, rest is 1, so the search goes lower. Against b, the labels
                    // still have 1 byte left, so the search goes higher.
                    val rest = publicSuffixLength - publicSuffixBytesOffset
                    var labelBytesLeft = reversedLabel[labelIndex].size - labelByteOffset
                    var nextLabelIndex = labelIndex + 1
                    val labelCount = reversedLabel.size

                    while (nextLabelIndex < labelCount) {
                        labelBytesLeft += reversedLabel[nextLabelIndex].size
                        ++nextLabelIndex
                    }

                    if (labelBytesLeft < rest) {
                        hi = mid
                    } else {
                        if (labelBytesLeft <= rest) {
                            return String(publicSuffixListBytes, start, publicSuffixLength, StandardCharsets.UTF_8)
                        }

                        lo = end + 1
                    }
                }
            }
            // Reached when no entry matches the joined labels exactly.
            return null
        }

        @JvmStatic
        fun scheduleTimeout(node: Timeout, timeoutNanos: Long, hasDeadline: Boolean) {
            val lock = Timeout.lock
            // Start the watchdog thread and create the head node when the first timeout is scheduled.
            if (Timeout.head == null) {
                Timeout.head = Timeout()
                val thread: Thread = Watchdog("Okio Watchdog")
                // As a daemon, the watchdog thread does not keep the process alive.
                thread.isDaemon = true
                thread.start()
            }

            val now = System.nanoTime()
            // With timeoutNanos 5_000_000 and a deadline 2_000_000 ns away, timeoutAt becomes now
            // + 2_000_000. With neither a timeout nor a deadline there is nothing to schedule, and
            // AssertionError is thrown.
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline.
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else {
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.timeoutAt = node.deadlineNanoTime()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.timeoutAt - now
            var prev = Timeout.head!!
            var next: Timeout?
            while (true) {
                next = prev.next
                // Times are compared as differences from now, which stays correct if
                // System.nanoTime wraps. A node whose time equals an existing node's goes after
                // it.
                if (next == null || remainingNanos < next.timeoutAt - now) break
                prev = next
            }
            node.next = next
            prev.next = node
            // Only an insert at the front changes what the watchdog is waiting for, so only then
            // is the condition signalled.
            if (prev === Timeout.head) Timeout.condition.signal()
        }

        /** Removes the node at the head of the linked list, if a node exists and its timeout has expired. */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): Timeout? {
            // Get the next eligible node.
            val node = Timeout.head!!.next

            // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
            if (node == null) {
                val startNanos = System.nanoTime()
                Timeout.condition.await(Timeout.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                // head is returned as a sentinel meaning the queue stayed empty for the whole idle
                // timeout. null tells the caller to look again, which also covers early wakeups.
                return if (Timeout.head!!.next == null && System.nanoTime() - startNanos >= Timeout.idleTimeoutNanos) {
                    Timeout.head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos = node.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0L) {
                // Wait until the head times out. Eventually we will have to wait again.
                Timeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // The caller must call again after this wait to collect the node once it has
                // expired.
                return null
            }

            // The head of the queue has timed out. Remove it.
            Timeout.head!!.next = node.next
            // The node is unlinked from the queue and its state set before the caller receives it.
            node.next = null
            node.state = 2
            return node
        }
    }
}
