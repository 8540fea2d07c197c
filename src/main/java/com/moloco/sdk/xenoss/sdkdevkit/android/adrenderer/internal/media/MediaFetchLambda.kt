/*
 * Downloads a media asset to a local file and turns the outcome into a MediaResult, walks the
 * children of a VAST icon element to collect its click-through and click-tracking values, and
 * retries an HTTP send for a fixed number of rounds. fetchMedia checks connectivity first, then
 * requests the URL, then writes the response body to the file. It sorts the result by numeric
 * range into client error, server error or success. A timeout is reported in two ways, depending
 * on whether the request call had already returned. The three methods share no state except the
 * file-level constants.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import Ae.h_2
import U9.n
import android.support.v4.media.session.h
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.readTextContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.shouldMoveToNextTag
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import context.applicationContext
import downloader.LegacyMediaDownloader
import errors.reportError
import io.ktor.utils.io.d
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import app.core3.l
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.view.util.a0

private const val TAG = "LegacyMediaDownloader"
private const val CONNECTIVITY_CHECK_TIMEOUT_MILLIS = 5000L
/**
 * retryNonPersistent makes at most 5 rounds with 10000 ms between them, so it can spend about 50
 * seconds in waits before it gives up.
 */
private const val RETRY_COUNT_NON_PERSIST_DEFAULT = 5
private const val DEFAULT_RETRY_DELAY = 10000L

internal class MediaFetchLambda {
    suspend fun fetchMedia(
        client: LegacyMediaDownloader,
        url: String,
        file: File,
    ): MediaResult {
        // This flag lets the timeout handler tell whether the stall came before or after
        // requestMedia returned.
        var isRequestFinished = false
        return try {
            MolocoLogger.info(TAG, "Fetching asset from network: $url")
            val response = client.connectivityService.isNetworkAvailable(CONNECTIVITY_CHECK_TIMEOUT_MILLIS) // Check connectivity
            when {
                response -> {
                    // Any old copy is removed so that a partial earlier file cannot be taken for
                    // the new download.
                    if (file.exists()) {
                        MolocoLogger.info(TAG, "Deleting existing file and re-downloading it")
                        file.delete()
                    }
                    val response = client.requestMedia(url) // Start the request
                    // This is set only after requestMedia returns, so a timeout inside that call
                    // reports the NOT_COMPLETE variant.
                    isRequestFinished = true
                    val contentLength = response.d().b

                    // For example, 404 maps to HTTP_CLIENT_ERROR and 503 to HTTP_SERVER_ERROR. Any
                    // other value, 200 for instance, is treated as success and the body is
                    // written.
                    if (contentLength in 400..499) {
                        MolocoLogger.error(TAG, "Failed to fetch media from url: $url, status: ${response.d()}")
                        DownloadFailure.HTTP_CLIENT_ERROR
                    } else if (contentLength in 500..599) {
                        MolocoLogger.error(TAG, "Failed to fetch media from url: $url, status: ${response.d()}")
                        DownloadFailure.HTTP_SERVER_ERROR
                    } else {
                        // Fetch success
                        val bytes =
                            response
                                .l()
                                .d(file.a0())
                        MolocoLogger.info(
                            TAG,
                            "Downloaded full response: ${response.n()} and saved to disk: $bytes bytes, file size: ${file.length()}",
                        )
                        DownloadSuccess(file)
                    }
                }

                else -> DownloadFailure.NETWORK_UNAVAILABLE
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of Exception, so this handler must come
            // before the general one or the timeout would be turned into an ordinary download
            // error.
            reportError(
                client.errorReporter,
                if (isRequestFinished) "HTTP_REQUEST_COMPLETE_TIMEOUT" else "HTTP_REQUEST_NOT_COMPLETE_TIMEOUT",
            )
            if (isRequestFinished) {
                MolocoLogger.error(TAG, "Timeout occurred after request had completed: $url")
            } else {
                MolocoLogger.error(TAG, "Timeout occurred when still waiting for request to complete: $url")
            }
            // The method rethrows here instead of returning a failure, so callers must handle this
            // exception separately from MediaResult.
            throw DownloadTimeoutException()
        } catch (e: Exception) {
            MolocoLogger.error(TAG, "Failed to fetch media from url: $url", e)
            e.toDownloadError()
        }
    }

    /**
     * The parser must be on a START_TAG, or become one after shouldMoveToNextTag and nextTag,
     * otherwise an XmlPullParserException is thrown. Only direct children are matched. If
     * IconClickThrough appears more than once, the last one wins, while every non-null
     * IconClickTracking value is appended.
     */
    suspend fun CoroutineScope.parseIconTags(
        parser: XmlPullParser,
        vastIcon: Ref.ObjectRef<String?>,
        iconsText: ArrayList<String>,
    ) {
        // This lets a cancelled coroutine stop before any parsing work begins.
        ensureActive()
        if (parser.shouldMoveToNextTag()) {
            parser.nextTag()
        }
        if (parser.eventType == XmlPullParser.END_DOCUMENT) {
            return
        }

        // Only START_TAG is supported
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
        }

        // The start depth is recorded so the loop stays inside this element and ignores deeper
        // descendants.
        val currentTagDepth = parser.depth

        while (parser.depth >= currentTagDepth) {
            val depthDiff = parser.depth - currentTagDepth
            // depthDiff == 1 selects only immediate children; grandchildren at depth 2 or more are
            // skipped.
            if (depthDiff == 1 && parser.eventType == XmlPullParser.START_TAG) {
                // iterate over currentTag children
                val name = parser.name
                when (name) {
                    "IconClickThrough" -> {
                        vastIcon.element = parser.readTextContent()
                    }
                    "IconClickTracking" -> {
                        val urlString = parser.readTextContent()
                        if (urlString != null) {
                            iconsText.add(urlString)
                        }
                    }
                }
            } else if (depthDiff == 0) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    if (parser.eventType == XmlPullParser.TEXT) {
                        // Text directly inside the current tag is read but not used
                        if (parser.text != null && !parser.text.isBlank()) {
                            parser.text.trim()
                        }
                    } else if (parser.eventType == XmlPullParser.END_TAG) {
                        // Exit from tag
                        break
                    }
                }
            }
            // The parser advances on every pass, so the loop ends at this element's END_TAG or
            // once the depth falls below the start depth.
            parser.next()
        }
    }

    private suspend fun retryNonPersistent(
        persistTranport: PersistentTransport,
        url: String,
        payload: ByteArray?,
        headers: h_2,
    ) {
        // Each round checks the network before sending and skips the send if the network is
        // unavailable.
        repeat(RETRY_COUNT_NON_PERSIST_DEFAULT) {
            val isNetworkAvailable = PersistentTransport.isNetworkAvailable(applicationContext(null))
            MolocoLogger.info("NonPersistentRequest", "Network available: $isNetworkAvailable for non persistent request")
            if (isNetworkAvailable) {
                val success =
                    persistTranport.httpClient.h(
                        url = url,
                        payload = payload,
                        headers = headers,
                        requestID = null,
                    )
                // The first send that returns true ends the retries at once, with no further
                // delay.
                if (success) return
            }
            // This delay also runs after the last failed round, before the method returns without
            // signalling failure.
            delay(DEFAULT_RETRY_DELAY)
        }
    }
}
