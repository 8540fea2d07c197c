/*
 * Turns captured values plus one runtime argument into a result, with `kind` choosing the body.
 * `receiver`, `arg0` and `arg1` are fixed at construction, and `invoke`'s argument is cast per
 * kind. Kind 2 adds mediation and app-bundle headers to a header builder. Kind 3, and any kind
 * above it, converts an HttpURLConnection into ResponseData, choosing the status, the body channel
 * and lowercased, non-blank headers. Kinds 0 and 1 only forward their casts.
 */
package ads.dispatch

import android.os.Build

import async.Job
import channel.StreamReadChannel
import collections.ArrayUtils
import collections.MapUtils
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Fa_2
import com.inmobi.media.Pc_2
import com.inmobi.media.je_2
import com.moloco.sdk.internal.services.C_2
import com.moloco.sdk.internal.services.u_2
import com.moloco.sdk.internal.services.init.e_2
import com.moloco.sdk.publisher.MediationInfo
import config.CallOptions
import core.NoResult
import coroutine.CallContext
import functions.Invokable
import headers.MediationHeaders
import http.HeadersBuilder
import http.ProtocolVersion
import http.ResponseHeaders
import http.StatusCode
import request.AdapterAttribute
import request.RequestData
import request.ResponseData
import source.StreamSource
import text.StringUtils
import time.Timestamp

import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.LinkedHashMap
import java.util.Locale

// Function object that runs one of several captured lambdas; [kind] selects which.
class ResponseLambda(
    val receiver: Any?,
    val arg0: Any?,
    val arg1: Any?,
    val kind: Int
) : Invokable {

    /**
     * Builds a kind-3 lambda, whose `invoke` expects an HttpURLConnection.
     */
    constructor(callContext: CallContext, request: RequestData, options: CallOptions, requestTime: Timestamp) :
        this(callContext, request, requestTime, 3)

    /**
     * Builds a kind-2 lambda, whose `invoke` expects a HeadersBuilder and reads `mediationInfo`
     * and `appInfo`.
     */
    constructor(initializer: e_2, provider: C_2, mediationInfo: MediationInfo, appInfo: u_2) :
        this(provider, mediationInfo, appInfo, 2)

    override fun invoke(value: Any?): Any? {
        // Every `kind` other than 0, 1 and 2 takes the `else` branch.
        return when (kind) {
            0 -> Fa_2.a(receiver as Fa_2, arg0 as String, arg1 as Job, value as Throwable)
            1 -> Pc_2.a(receiver as Pc_2, arg0 as je_2, arg1 as AdMetaInfo, value as InMobiNative)
            2 -> {
                val mediationInfo = arg0 as MediationInfo
                val appInfo = arg1 as u_2
                val headers = value as HeadersBuilder
                val release = Build.VERSION.RELEASE
                MediationHeaders.append(headers, mediationInfo)
                val str = appInfo.a
                headers.append(
                    "X-Moloco-App-Bundle",
                    if (str == "com.example.demo2") "com.example.samplegame" else str
                )
                // Header appending has no value, so the shared NoResult marker is returned.
                NoResult.VALUE
            }
            else -> {
                val callContext = receiver as CallContext
                val request = arg0 as RequestData
                val requestTime = arg1 as Timestamp
                val connection = value as HttpURLConnection
                val responseCode = connection.responseCode
                val description = connection.responseMessage
                // Uses the server's reason phrase when there is one; otherwise a known code is
                // looked up, and 299 with no message becomes StatusCode(299, "Unknown Status
                // Code").
                val validateResponseStatus = if (description != null) {
                    StatusCode(responseCode, description)
                } else {
                    StatusCode.byValue.get(responseCode) as StatusCode?
                        ?: StatusCode(responseCode, "Unknown Status Code")
                }
                // For 204 and 304 no stream is opened, and `s_2.b` is used as the channel.
                val responseChannel: io.ktor.utils.io.t_2 = if (ArrayUtils.toSet(
                        arrayOf(
                            StatusCode.NO_CONTENT.value,
                            StatusCode.NOT_MODIFIED.value
                        )
                    ).contains(responseCode)
                ) {
                    io.ktor.utils.io.s_2.b
                } else {
                    var stream: BufferedInputStream? = null
                    try {
                        // HttpURLConnection throws IOException here for error statuses, in which
                        // case the error stream is read instead.
                        val inputStream = connection.inputStream
                        if (inputStream != null) {
                            // An already-buffered stream is reused; any other stream is wrapped
                            // with an 8192-byte buffer.
                            stream = inputStream as? BufferedInputStream ?: BufferedInputStream(inputStream, 8192)
                        }
                    } catch (unused: IOException) {
                        val errorStream = connection.errorStream
                        if (errorStream != null) {
                            stream = errorStream as? BufferedInputStream ?: BufferedInputStream(errorStream, 8192)
                        }
                    }
                    // When neither stream is available, the same channel as for 204/304 is used.
                    if (stream != null) {
                        StreamReadChannel(StreamSource(stream), callContext)
                    } else {
                        io.ktor.utils.io.s_2.b
                    }
                }
                val headerFields = connection.headerFields
                // Header names are lowercased with the default locale, and the null key is stored
                // as "", so names that differ only in case collapse into the last one seen.
                val linkedHashMap = LinkedHashMap<String, List<String>>(MapUtils.capacity(headerFields.size))
                for (mutableEntry in headerFields.entries) {
                    val key = mutableEntry.key
                    linkedHashMap[if (key != null) key.lowercase(Locale.getDefault()) else ""] =
                        mutableEntry.value
                }
                val linkedHashMap2 = LinkedHashMap<String, List<String>>()
                // Drops blank names, which removes the "" entry made from the null key.
                for (next in linkedHashMap.entries) {
                    if (!StringUtils.isBlank(next.key)) {
                        linkedHashMap2[next.key] = next.value
                    }
                }
                val headers = ResponseHeaders(linkedHashMap2, 0)
                if (request.attributes.getOrNull(AdapterAttribute.KEY) != null) {
                    throw ClassCastException()
                }
                // Combines the status, request time, headers, default protocol version, body
                // channel and call context.
                ResponseData(
                    validateResponseStatus,
                    requestTime,
                    headers,
                    ProtocolVersion.DEFAULT,
                    responseChannel,
                    callContext
                )
            }
        }
    }
}
