/*
 * Combines two roles: it finds a reusable pooled connection and prunes leaked call references from
 * one, and as a ResponseListener it logs an ad response and reports the outcome to an AdCallback.
 * The four fields are untyped and cast at each use, so connections, url and callback must hold the
 * type a method casts them to before that method runs. startNanos is the shared base time for both
 * leak pruning and response logging.
 */
package network

import ads.AdCallback
import connection.ConnectionRecycler
import connection.RealConnection
import connection.StreamReference
import app.ads.AdException
import http.Address
import listener.ResponseListener
import platform.Platform
import response.AdResponse
import util.Util
import work.AssetMapping
import org.json.JSONObject
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentLinkedQueue

class ConnectionPool : ResponseListener {
    @JvmField
    var connections: Any? = null
    @JvmField
    var url: Any? = null
    @JvmField
    var startNanos: Long = 0
    @JvmField
    var callback: Any? = null

    /**
     * Returns true after handing the first eligible connection to the recycler, or false if none
     * qualifies. Each connection is checked while holding its own lock, and returning from inside
     * synchronized releases that lock.
     */
    fun acquire(address: Address, recycler: ConnectionRecycler, routes: List<*>?, requireMultiplexed: Boolean): Boolean {
        val iterator = (connections as ConcurrentLinkedQueue<*>).iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as RealConnection
            synchronized(connection) {
                // When a multiplexed connection is required, connections without an HTTP/2 link
                // are skipped.
                if (requireMultiplexed && connection.http2Connection == null) return@synchronized
                if (!connection.isEligible(address, routes)) return@synchronized
                recycler.acquireConnectionNoEvents(connection)
                return true
            }
        }
        return false
    }

    /**
     * Drops every cleared call reference, logging each as a leak with the reference's recorded
     * call stack, and returns how many live references remain; for example, [live, cleared, live]
     * returns 2. If the list empties, 0 is returned at once.
     */
    fun pruneLeakedReferences(realConnection: RealConnection, startTime: Long): Int {
        val emptyBytes: ByteArray = Util.EMPTY_BYTE_ARRAY
        val refList = realConnection.calls
        var i = 0
        while (i < refList.size) {
            val referenceList = refList[i] as Reference<*>
            val referenceObject = referenceList.get()
            if (referenceObject != null) {
                i++
                continue
            } else {
                val streamReference = referenceList as StreamReference
                val sb = StringBuilder("A connection to ")
                sb.append(realConnection.route.address.url)
                sb.append(" was leaked. Did you forget to close a response body?")
                val str = sb.toString()
                val platform = Platform.platform
                Platform.platform.logCloseableLeak(str, streamReference.callStackTrace)
                // i is not advanced after removal because the next element shifts into slot i.
                refList.removeAt(i)
                // A connection that leaked a call takes no new exchanges.
                realConnection.noNewExchanges = true
                val bool2 = refList.isEmpty()
                if (bool2) {
                    // Example: startTime 10_000 and startNanos 3_000 give idleAtNs 7_000.
                    val long_new = startTime - this.startNanos
                    realConnection.idleAtNs = long_new
                    return 0
                }
            }
        }
        val size = refList.size
        return size
    }

    override fun onSuccess(data: String?) {
        // The raw body is logged before parsing, so it is recorded even when parsing fails.
        AssetMapping.logResponse(connections as AssetMapping?, url as String?, data, startNanos)
        val adCallback = callback as AdCallback
        var response: AdResponse?
        var error: Exception?
        try {
            response = AdResponse(JSONObject(data))
            error = null
        } catch (e: Exception) {
            error = e
            response = null
        } catch (e: Error) {
            val parseError = AdException("NGSDKApiClient - Parse error", e)
            parseError.errorCode = 2
            error = parseError
            response = null
        }
        if (error != null) {
            val exception = AdException("NGSDKApiClient - Parse error", error)
            exception.errorCode = 2
            adCallback.onFailure(exception)
        } else if (response == null) {
            val exception = AdException("NGSDKApiClient - Parse error")
            exception.errorCode = 2
            adCallback.onFailure(exception)
        } else if ("ok".equals(null)) {
            // The status compared here is always null, so this branch is never taken.
            val exception = AdException("NextGen - No fill")
            exception.errorCode = 1
            adCallback.onFailure(exception)
        } else {
            val exception = AdException("NextGen - Server error: ", Exception(null as String?))
            exception.errorCode = 3
            adCallback.onFailure(exception)
        }
    }

    override fun onFailure(throwable: Throwable) {
        // Failures are logged with the throwable's message and reported with code 3, the same code
        // as a server error.
        AssetMapping.logResponse(connections as AssetMapping?, url as String?, throwable.message, startNanos)
        val adCallback = callback as AdCallback
        throwable.message
        val exception = AdException("NextGen - Server error: ", throwable)
        exception.errorCode = 3
        adCallback.onFailure(exception)
    }

    /**
     * Cancellation neither logs nor notifies the callback.
     */
    override fun onCancel() {
    }
}
