/*
 * Packs many unrelated callback roles into one object: `kind` records which constructor built it,
 * and `target` holds the object that each callback casts to the type it expects. Callbacks
 * therefore work only when `target` was set by the matching constructor or by the `(target, kind)`
 * constructor; otherwise the cast throws `ClassCastException`. The load callbacks `d`, `t` and `m`
 * and `maybeThrowError` share state through a `W1.f_2` or `g_2` target: `d` can store a fatal
 * error in `C` that `maybeThrowError` later throws. `getPrefs` reuses `target` as a lazily filled
 * cache, and `getInstance` hands out one shared instance built with kind 0.
 */
package app.core5

import A.q_2
import A.x_2
import A.y_2
import A.z_2

import E6.o_2

import F6.h0_2
import F6.i0_2
import F6.j0_2
import F6.l0_2
import F6.v_2

import G3.e_2

import H3.l_2

import K1.C_2
import K1.D_2

import Mb.O_2

import N1.A_2

import O3.f_2

import Q1.u_2

import R3.i_2

import Wb.g_2

import X5.n_2

import Zb.k_2

import Zc.j_2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.EditText

import androidx.work.impl.WorkDatabase

import coil.memory.MemoryCache.Key

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.tiktok.util.JSON

import d2.r_2

import app.media.a0_2
import app.media.b0_2
import app.media.g0_2

import h2.h_2

import io.ktor.utils.io.Q_2

import java.util.concurrent.ConcurrentHashMap
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.TreeMap
import java.util.UUID
import java.util.WeakHashMap

import app.log.m

import org.json.JSONArray
import org.json.JSONObject

import vf.d0_2
import vf.o0_2

class TaggedHolder : q_2, PurchasesUpdatedListener, i_2, f_2, N8.b_2, T9.d_2, OnUserEarnedRewardListener,
    h2.f_2, m, n_2, Z1.c_2, a0_2, b9.a_2, ad.i_2 {
    /**
     * Tag chosen by each constructor; `onAdLoaded` and `onToggle` switch on it, and the `kind`
     * constructor uses it to pick the initial `target`.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped payload that every callback casts to its own expected type; it is null until a
     * constructor or `getPrefs` fills it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only the tag and leaves `target` null; `getInstance` builds its shared instance through
     * this constructor.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(workDatabase: WorkDatabase) {
        this.kind = 3
        this.target = workDatabase
    }

    constructor(f1: Float) {
        this.kind = 1
        // Wraps the value together with the fixed second argument 0.01f; `get` later returns this
        // same wrapper.
        this.target = y_2(f1, 0.01f)
    }

    constructor(stream: InputStream) {
        this.kind = 12
        this.target = Lf.j_2(stream, of.a_2.a)
    }

    constructor(editText: EditText) {
        this.kind = 2
        // The helper keeps the edit text and its watcher so both stay reachable through `target`.
        val helper = B3.c_2()
        helper.b = editText
        val watcher = B1.i_2(editText)
        helper.c = watcher
        // The watcher is attached before the editable factory is swapped, so it is registered in
        // every case.
        editText.addTextChangedListener(watcher)
        // Double-checked locking builds the shared factory only once across threads; the inner
        // null check stops a second thread from replacing a factory that was published while it
        // waited for the lock.
        if (B1.a_2.b == null) {
            synchronized(B1.a_2.a) {
                if (B1.a_2.b == null) {
                    val factory = B1.a_2()
                    try {
                        // Loads the class by name without initializing it (second argument false);
                        // any failure is ignored, so the factory is still published with `c` left
                        // unset.
                        B1.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            B1.a_2::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    // Publishing `b` only after `c` is set means a thread that sees a non-null `b`
                    // skips the lock with the lookup already done.
                    B1.a_2.b = factory
                }
            }
        }
        val factory = B1.a_2.b
        editText.setEditableFactory(factory)
        this.target = helper
    }

    constructor(context: Context) {
        this.kind = 17
        // Keeps the application context, not the caller's context, so the holder does not pin a
        // shorter-lived one.
        this.target = context.getApplicationContext()
    }

    constructor(kind: Int) {
        this.kind = kind
        // Picks the initial `target` from the tag: 10 gets a weak-keyed map, 11 and 13 get
        // `K1.n_2` built with 0 and 1, 24 gets `Ub.d_2(24)`, and every other tag gets an object
        // chosen by whether the SDK level is at least 28.
        when (kind) {
            10 -> this.target = WeakHashMap<Any, Any>()
            11 -> this.target = K1.n_2(0)
            13 -> this.target = K1.n_2(1)
            24 -> this.target = Ub.d_2(24)
            else -> this.target = if (Build.VERSION.SDK_INT >= 28) G0.n_2() else w9.a_2(6)
        }
    }

    constructor(loader: b9.d_2, config: n9.d_2) {
        // Only the loader is kept; the config argument is not stored.
        this.kind = 27
        this.target = loader
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    fun getSource(): S1.a_2? = null

    override fun onAdLoaded() {
        // Both branches put into the same concurrent map under the key `(request.d as N8.c_2).a`;
        // kind 15 casts the stored value to `R8.f_2` and every other kind casts it to `V8.c_2`.
        when (kind) {
            15 -> {
                val request = target as Ab.j_2
                ((request.e as P8.a_2).b as ConcurrentHashMap<Any, Any>)
                    .put((request.d as N8.c_2).a, request.c as R8.f_2)
            }
            else -> {
                val request = target as Ab.j_2
                ((request.e as P8.a_2).b as ConcurrentHashMap<Any, Any>)
                    .put((request.d as N8.c_2).a, request.c as V8.c_2)
            }
        }
    }

    override fun onFailure(p0: Throwable) {
        // Does nothing once the loader's `k` flag is set; otherwise the failure is handed to the
        // main thread so the runnable runs on the UI looper.
        if (!(target as b9.d_2).k) {
            p0.message
            Handler(Looper.getMainLooper()).post(X5.r_2(10, this, p0))
        }
    }

    override fun onFinish() {
        // Clears the timer's `i` reference and `g` flag and puts `f` back to 200 once the
        // countdown finishes.
        val timer = target as R9.c_2
        timer.i = null
        timer.g = false
        timer.f = 200
    }

    override fun h(i: Int) {
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult?,
        list: List<Purchase?>?
    ) {
        // Reporting runs inside a catch-all, so a failure while building or sending the event
        // cannot stop the purchase handling below; it runs only when `z8.a_2.f` is true.
        try {
            if (billingResult != null && list != null && z8.a_2.f) {
                val jsonArray: JSONArray = JSON.buildArr()
                val it = list.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }

                    // Each purchase's original JSON string is parsed and appended, so `sku_info`
                    // mirrors the list order.
                    JSON.putArr(jsonArray, JSON.build((it.next() as Purchase).getOriginalJson()))
                }
                val responseCode = billingResult.getResponseCode()
                val tracker = z8.d_2.a
                val meta: JSONObject? = JSON.build()
                JSON.putInt(meta, "code", responseCode)
                JSON.putObject(meta, "sku_info", jsonArray)
                val payload: JSONObject? = JSON.build()
                JSON.putObject(payload, "meta", meta)
                // The payload is shaped as {"meta": {"code": response code, "sku_info": [...]}}
                // and sent under the event name "pay_show".
                v8.c_2.a().i("pay_show", payload)
            }
        } catch (ignored: Throwable) {
        }


        val billing = target as d_2

        // Purchases are forwarded only when the response code is 0 and `B8.b_2.c` is set; null
        // purchases and purchases with no SKUs are skipped.
        if (billingResult != null && list != null && billingResult.getResponseCode() == 0) {
            if (B8.b_2.c) {
                for (purchase in list) {
                    if (purchase != null) {
                        val skus = purchase.getSkus()
                        if (skus != null && !skus.isEmpty()) {
                            billing.g(skus, purchase, true)
                        }
                    }
                }
            }
        }

        // Logs the billing result on every call, including when either argument is null.
        d_2.i.d(
            "on billing result: " + billingResult.toString(),
        )

    }

    override fun g() {
    }

    override fun onTick(p0: Long) {
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as V8.e_2).c.onUserEarnedReward()
    }

    override fun D(d_: ad.d_2, uri: Uri) {
        rb.a_2.d("MediaView video is loaded")
        // Stores the loaded URI on the native media data when that data exists, then calls `g()`
        // on the view in both cases.
        val mediaView = target as cd.d_2
        val nativeMediaData: j_2? = mediaView.getNativeMediaData()
        if (nativeMediaData != null) {
            (nativeMediaData as Zc.f_2).m = uri
        }
        mediaView.g()
    }

    override fun p(d_: ad.d_2) {
        rb.a_2.d("MediaView video is not loaded")
        val mediaView = target as cd.d_2
        // On a load failure the view gets `l(1)` and its `t` flag is cleared.
        mediaView.l(1)
        mediaView.t = false
    }

    override fun e(listener: Ub.e_2) {
        listener.f((target as WindowManager).getDefaultDisplay())
    }

    fun getPrefs(): SharedPreferences? {
        try {
            // Lazily fills `target` with the preferences on the first call; while no context is
            // available it stays null and the next call tries again.
            if ((target as SharedPreferences?) == null) {
                val context: Context? = v8.c_2.b()
                if (context != null) {
                    // Mode 0 is `Context.MODE_PRIVATE`.
                    target = context.getSharedPreferences("com.tiktok.sdk.pay", 0)
                }
            }
        } catch (ignored: Throwable) {
        }
        // Any exception above is swallowed, so callers must handle a null result.
        return target as SharedPreferences?
    }

    override fun get(i: Int): x_2 {
        return target as y_2
    }

    override fun a(continuation: e_2): Any? {
        val state: o0_2 = (target as H3.m).h
        return d0_2.o(l_2(state, 0), continuation)
    }

    override fun maybeThrowError() {
        val mediaSource = target as g_2
        // Rethrows loader errors first, then any fatal error that the manifest callback `d` stored
        // in `C` after it ran out of retries.
        mediaSource.A.maybeThrowError()
        val fatalError = mediaSource.C
        if (fatalError != null) {
            throw fatalError
        }
    }

    fun onMetadata(event: Y1.e_2) {
    }

    fun onCueChanged(event: Y1.e_2) {
    }

    fun getMinimumLoadableRetryCount(): Int {
        return 1
    }

    override fun c(key: Key, bitmap: Bitmap, map: Map<String, Any>) {
        (target as z_2).z(key, bitmap, map, Nb.c_2.e(bitmap))
    }

    override fun j(key: Key): O3.a_2? {
        return null
    }

    override fun f(b0_: b0_2) {
        val child = b0_ as Zb.q_2

        val mergingPeriod = target as k_2
        // The finished child is not used; the merging period reports itself to its callback `r_3`.
        mergingPeriod.r_3.f(mergingPeriod)
    }

    override fun m(h_: h_2, elapsedMs: Long, durationMs: Long, released: Boolean) {
        // The loadable is handed straight to the source's `t` method.
        val loadable = h_ as h2.n_2
        (target as W1.f_2).t(loadable)
    }

    override fun d(h_: h_2, elapsedMs: Long, durationMs: Long) {
        val loadable = h_ as h2.n_2
        val source = target as W1.f_2
        val idSource = r_2.a
        val taskId = loadable.b
        val uri = loadable.e.d
        val eventInfo = r_2()
        // The repeated long -9223372036854775807L is the unset marker that the checks below
        // compare against.
        source.q.e(eventInfo, loadable.d, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
        val manifest = loadable.g as X1.c_2
        val oldManifest = source.H
        val size = if (oldManifest == null) 0 else oldManifest.m.size
        val firstPeriodStart = manifest.a(0).b
        // Count the periods of the old manifest that end before the new manifest starts.
        var removedPeriods = 0
        // Example: old periods starting at 0, 10 and 20 with a new first start of 15 give
        // `removedPeriods` = 2, because 0 and 10 are below 15 and 20 is not.
        while (removedPeriods < size && source.H.a(removedPeriods).b < firstPeriodStart) {
            removedPeriods++
        }
        if (manifest.d) {
            var accepted = false
            // A dynamic manifest is rejected when the old periods still kept outnumber the new
            // manifest's periods, or when its `h` value times 1000 is not greater than a set
            // `source.N`.
            if (size - removedPeriods > manifest.m.size) {
                N1.b_2.z("Loaded out of sync manifest")
            } else {
                val l3 = source.N
                if (l3 == -9223372036854775807L || manifest.h * 1000L > l3) {
                    source.M = 0
                    accepted = true
                } else {
                    N1.b_2.z("Loaded stale dynamic manifest: " + manifest.h + ", " + source.N)
                }
            }
            if (!accepted) {
                val attempts = source.M
                source.M = attempts + 1
                // Each rejection bumps the attempt count `M`; while it stays below `source.m.v`
                // for this data type a reload is posted after a delay, and after that a fatal
                // error is stored for `maybeThrowError`.
                if (attempts < source.m.v(loadable.d)) {
                    val min: Long = U.c_2.e(source.M, 1, 1000, 5000).toLong()
                    source.D.postDelayed(source.v, min)
                } else {
                    source.C = Q_2()
                }
                return
            }
        }
        source.H = manifest
        val wasDynamic = source.I
        // `I` stays true only while both the previous state and the new manifest are dynamic; once
        // false it never becomes true again here.
        source.I = manifest.d and wasDynamic
        // `J` holds the moment the request started (elapsed minus duration) and `K` holds the
        // moment it finished.
        source.J = elapsedMs - durationMs
        source.K = elapsedMs
        // The offset `O` grows by the number of old periods dropped, so period numbering continues
        // across reloads.
        source.O += removedPeriods
        // Under the source lock, `F` is replaced with the manifest's `k` location, or else the
        // loaded URI, but only when this load used the URI that is still current.
        synchronized(source.t) {
            if (loadable.c.a === source.F) {
                val location: Uri? = source.H.k
                source.F = location ?: loadable.e.d
            }
        }
        val current = source.H
        // Clock sync is attempted only for a dynamic manifest whose offset `L` is still unset;
        // otherwise `v(true)` runs directly.
        if (current.d && source.L == -9223372036854775807L) {
            val timing = current.i
            if (timing != null) {
                val str = timing.c as String
                if (A_2.a(str, "urn:mpeg:dash:utc:direct:2014") || A_2.a(
                        str,
                        "urn:mpeg:dash:utc:direct:2012"
                    )
                ) {
                    try {
                        // Direct schemes carry the time in the manifest itself, so the offset is
                        // that parsed time minus `K`; a parse failure goes to `source.u`.
                        source.L = A_2.O(timing.d as String) - source.K
                        source.v(true)
                        return
                    } catch (e: D_2) {
                        source.u(e)
                        return
                    }
                } else {
                    if (A_2.a(str, "urn:mpeg:dash:utc:http-iso:2014") || A_2.a(
                            str,
                            "urn:mpeg:dash:utc:http-iso:2012"
                        )
                    ) {
                        // The two HTTP schemes fetch the time from the given URI and differ only
                        // in the parser passed in; both hand the result to `i7.c_2(source, 13)`.
                        source.w(h2.n_2(source.z, Uri.parse(timing.d as String), 5, W1.e_2()), i7.c_2(source, 13), 1)
                        return
                    }
                    if (A_2.a(str, "urn:mpeg:dash:utc:http-xsdate:2014") || A_2.a(
                            str,
                            "urn:mpeg:dash:utc:http-xsdate:2012"
                        )
                    ) {
                        source.w(h2.n_2(source.z, Uri.parse(timing.d as String), 5, w9.a_2(22)), i7.c_2(source, 13), 1)
                        return
                    } else {
                        if (A_2.a(str, "urn:mpeg:dash:utc:ntp:2014") || A_2.a(
                                str,
                                "urn:mpeg:dash:utc:ntp:2012"
                            )
                        ) {
                            source.s()
                            return
                        } else {
                            // Any scheme not listed above is reported to the source as an
                            // IOException.
                            source.u(IOException("Unsupported UTC timing scheme"))
                            return
                        }
                    }
                }
            } else {
                source.s()
                return
            }
        }
        source.v(true)
    }

    override fun t(h_: h_2, error: IOException, errorCount: Int): M9.s_2 {
        val loadable = h_ as h2.n_2
        val source = target as W1.f_2
        val idSource = r_2.a
        val taskId = loadable.b
        val uri = loadable.e.d
        val eventInfo = r_2()
        val dataType = loadable.d
        var retryDelayMs = -9223372036854775807L
        // Errors of these four types are never retried and keep the unset delay; any other error
        // gets a delay computed from `errorCount`.
        if (!(error is D_2 || error is FileNotFoundException || error is u_2 || error is h2.j_2)) {
            val reasonCode = Q1.i_2.c
            var cause: Throwable? = error
            // Retry unless some cause in the chain carries reason 2008.
            while (true) {
                if (cause == null) {
                    retryDelayMs = U.c_2.e(errorCount, 1, 1000, 5000).toLong()
                    break
                }
                // Example: a wrapped error whose cause is a `Q1.i_2` with `b` 2008 stops the walk
                // early and keeps the unset delay, so it is not retried.
                if (cause is Q1.i_2 && cause.b == 2008) {
                    break
                }
                cause = cause.cause
            }
        }
        // The unset delay picks the shared `h2.k_2.f` action; otherwise a new action carries the
        // delay.
        val action = if (retryDelayMs == -9223372036854775807L) h2.k_2.f else M9.s_2(0, retryDelayMs, 0.toByte())
        val type = action.a
        // The error is reported as canceled when the chosen action's type is anything other than 0
        // or 1.
        val wasCanceled = !(type == 0 || type == 1)
        source.q.g(eventInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, wasCanceled)
        return action
    }

    fun findAll(o_: o_2, rawStart: CharSequence): Iterator<*> {
        return E6.m(this, o_, rawStart)
    }

    fun prepareTracks() {
        val mergingPeriod = target as k_2
        // Each call counts down the children still pending; only the call that brings `s` to zero
        // builds the merged groups.
        mergingPeriod.s--
        if (mergingPeriod.s > 0) {
            return
        }
        // Example: children exposing 2 and 3 track groups give an array of 5, where slots 0 to 1
        // come from the first child and slots 2 to 4 from the second, in child order.
        var total = 0
        for (child in mergingPeriod.u) {
            child.c()
            total += child.J.a
        }
        val trackGroups = arrayOfNulls<O_2>(total)
        var index = 0
        for (child in mergingPeriod.u) {
            child.c()
            val count = child.J.a
            var j = 0
            while (j < count) {
                child.c()
                trackGroups[index] = child.J.a(j)
                j++
                index++
            }
        }
        mergingPeriod.t = g0_2(trackGroups)
        // The merged group list is stored in `t` before the callback is told.
        mergingPeriod.r_3.b(mergingPeriod)
    }

    fun getRenderer(): Y1.c_2 {
        return target as Y1.c_2
    }

    fun isSupported(value: String): Boolean {
        return false
    }

    fun getFormatSupport(format: androidx.media3.common.b_2): Int {
        val mimeType = format.m
        // A null MIME type, or one that fails `C_2.j`, returns first argument 0; types that are
        // not handled, or are gated by SDK level, return 1; the rest return 4.
        if (mimeType == null || !C_2.j(mimeType)) {
            return N1.c_2.c(0, 0, 0, 0)
        }
        val imageType = format.m
        val sdkInt = A_2.a
        when (imageType) {
            "image/avif" -> {
                // Example: "image/avif" returns 1 at SDK level 33 and 4 at level 34; HEIC and HEIF
                // need level 26.
                if (sdkInt < 34) {
                    return N1.c_2.c(1, 0, 0, 0)
                }
            }

            "image/heic", "image/heif" -> {
                if (sdkInt < 26) {
                    return N1.c_2.c(1, 0, 0, 0)
                }
            }

            "image/bmp",
            "image/jpeg",
            "image/png", "image/webp" -> {
            }

            else -> return N1.c_2.c(1, 0, 0, 0)
        }
        return N1.c_2.c(4, 0, 0, 0)
    }

    fun onToggle(flag: Int, enabled: Boolean) {
        // Both branches act the same way: an enabled toggle passes the flag to `flags.a`, and a
        // disabled one changes nothing.
        when (kind) {
            11 -> {
                val flags = target as K1.n_2
                if (enabled) {
                    flags.a(flag)
                }
                return
            }

            else -> {
                val flags = target as K1.n_2
                if (enabled) {
                    flags.a(flag)
                }
                return
            }
        }
    }

    fun buildConfig(): j0_2 {
        val map: MutableMap<Any?, Any?>
        val i = (target as h0_2).a
        // A tag of 0 in the `h0_2` target selects `v_2.a(8)`; any other value selects a tree map
        // ordered by `l0_2.b`.
        when (i) {
            0 -> {
                map = v_2.a(8)
            }

            else -> map = TreeMap<Any?, Any?>(l0_2.b)
        }
        val i0_ = i0_2()
        val j0_ = j0_2()
        // The check receives whether the new map is empty before the map and the `i0_2` object are
        // attached.
        T9.a_2.r(map.isEmpty())
        j0_.e = map
        j0_.g = i0_
        return j0_
    }

    fun uuid(): UUID {
        return K1.i_2.a
    }

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: TaggedHolder? = null

        @JvmStatic
        fun getInstance(): TaggedHolder {
            // Double-checked locking on the class together with `@Volatile` creates at most one
            // shared instance; it has kind 0 and a null `target`.
            return INSTANCE ?: synchronized(TaggedHolder::class.java) {
                INSTANCE ?: TaggedHolder(0, false).also { INSTANCE = it }
            }
        }
    }
}
