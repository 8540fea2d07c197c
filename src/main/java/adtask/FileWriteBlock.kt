/*
 * Implements one suspend function object whose behaviour is picked by the integer id, with up to
 * five captured values read by position and cast to whatever that branch expects. The secondary
 * constructors fill the unused leading slots with null, and the mutex constructor fixes id at 5.
 * Some branches treat the receiver passed to invoke as a coroutine scope or producer, while others
 * ignore it. Every cast happens only when invoke runs, so an id paired with values of the wrong
 * types fails there with ClassCastException. Several branches start child work through async,
 * launch, repeatOnLifecycle or coroutineScope and suspend until it ends.
 */
package adtask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.M_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.N_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import contexts.ContextProvider
import download.ContentDownloader
import download.DownloadKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.session.AnimationViewRegistry
import tasks.LaunchTask
import tasks.ScopeTask
import views.ViewId
import app.message.model.VisibilityState
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf

/**
 * Runs one of several suspend blocks, chosen by [id]; the captured values are read according to that id.
 */
class FileWriteBlock(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val id: Int,
) : suspend (Any?) -> Any? {

    /**
     * Places the mutex in fourth and the block in fifth with id 5, which are exactly the slots and
     * id that the mutex branch reads.
     */
    constructor(mutex: Mutex, block: suspend (CoroutineScope) -> Any?) : this(null, null, null, mutex, block, 5)

    /**
     * Objects built this way have null first and second, so any branch that casts first or second
     * to a non-null type fails for them.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, id: Int) : this(null, null, third, fourth, fifth, id)

    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, id: Int) :
        this(null, second, third, fourth, fifth, id)

    /**
     * Dispatches on id; any id outside 0 to 10 falls to the final branch, which reads the captured
     * values as a view registry and its arguments.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (id) {
            0 -> {
                val scope = receiver as CoroutineScope
                val sampler = second as CornerSampler
                val bounds = third as Rect
                // The spec is read from sampler.settings once per call, so all four regions use
                // the same snapshot.
                val spec = sampler.settings.value as CornerSpec
                // Regions at the four corners of the bounds, inset and sized by the spec.
                val regions: Iterable<Rect> = if (bounds.isEmpty()) {
                    // An empty bounds rectangle yields no regions, so awaitAll below returns an
                    // empty list without starting any task.
                    emptyList()
                } else {
                    (0 until 4).map { corner ->
                        val resolver = spec.resolver
                        // Inset and size are resolved against the whole bounds width and height,
                        // and the inputs are identical for every corner.
                        val inset = resolver.resolve(bounds.width(), bounds.height(), spec.inset)
                        val size = resolver.resolve(bounds.width(), bounds.height(), spec.size)
                        // Corners run top-left, top-right, bottom-left, bottom-right; for bounds
                        // (0,0,100,50) with inset 5 and size 10 they are (5,5,15,15),
                        // (85,5,95,15), (5,35,15,45) and (85,35,95,45).
                        when (corner) {
                            0 -> {
                                val left = bounds.left + inset
                                val top = bounds.top + inset
                                Rect(left, top, left + size, size + top)
                            }
                            1 -> {
                                val right = bounds.right - inset
                                val top = bounds.top + inset
                                Rect(right - size, top, right, size + top)
                            }
                            2 -> {
                                val left = bounds.left + inset
                                val bottom = bounds.bottom - inset
                                Rect(left, bottom - size, size + left, bottom)
                            }
                            else -> {
                                val right = bounds.right - inset
                                val bottom = bounds.bottom - inset
                                Rect(right - size, bottom - size, right, bottom)
                            }
                        }
                    }
                }
                val context = fourth as CoroutineContext
                val bitmap = fifth as Bitmap
                // One async task per region runs in the given context plus the shared provider
                // context; awaitAll keeps corner order and throws as soon as any task fails.
                regions.map { rect ->
                    scope.async(
                        context + ContextProvider.shared.context(),
                        block = CornerSampleTask(sampler, bitmap, rect, null, 0),
                    )
                }.awaitAll()
            }

            1 -> {
                val scope = receiver as CoroutineScope
                val target = second as p0.r_2
                // The task is built from the receiver scope and three captured values before
                // target receives a wrapper that also holds the current coroutine context.
                val pressTask = C.m(scope, third as B.r_2, fourth as B.j_2, fifth as C.g_2, null)
                target.c0(C.c_2(coroutineContext, pressTask, null))
                Unit
            }

            2 -> {
                val producer = receiver as N.d0_2
                val lifecycle = second as Lifecycle
                val minActiveState = third as Lifecycle.State
                // Each time the lifecycle reaches minActiveState a fresh ScopeTask starts, is
                // cancelled when the lifecycle drops below that state, and this call suspends
                // until the lifecycle is destroyed.
                lifecycle.repeatOnLifecycle(
                    minActiveState,
                    ScopeTask(fourth as CoroutineContext, fifth as Flow<*>, producer, null, 5),
                )
                Unit
            }

            3 -> {
                val request = first as Q3.i_2
                // The receiver is ignored, request is passed in two positions, and fifth matters
                // only as a flag that is true when it is non-null.
                L3.j_2(
                    request,
                    (second as G3.g_2).g,
                    0,
                    request,
                    third as R3.h_2,
                    fourth as G3.c_2,
                    fifth != null,
                ).b(request)
            }

            4 -> {
                val scope = receiver as CoroutineScope
                val recomposer = third as N.m0_2
                val callingJob = scope.coroutineContext.job
                // The calling job is registered with the recomposer first, and the finally block
                // below clears it only if it is still this job.
                N.m0_2.t(recomposer, callingJob)
                val applyObserver = X.s_2.e(E.k_2(recomposer, 1))
                val info = recomposer.u
                // Adds the info to the shared running set with a compare-and-set loop.
                while (true) {
                    val running = N.m0_2.v
                    val current = running.value as Q.e_2
                    var updated = current as T.b_2
                    val endOfChain = U.b_2.a
                    val links = updated.d
                    // When info is already present, updated stays the same object as current and
                    // the loop ends without a write.
                    if (!links.containsKey(info)) {
                        // For an empty value info fills both leading arguments; otherwise the
                        // entry for updated.c is rebuilt with info as its second link and info is
                        // added with updated.c and endOfChain as its links.
                        updated = if (updated.isEmpty()) {
                            T.b_2(info, info, links.b(info, T.a_2(endOfChain, endOfChain)))
                        } else {
                            val last = updated.c
                            val lastLinks = links[last]!! as T.a_2
                            T.b_2(
                                updated.b,
                                info,
                                links.b(last, T.a_2(lastLinks.a, info)).b(info, T.a_2(last, endOfChain)),
                            )
                        }
                    }
                    // The identity check skips the write when nothing changed; a false result from
                    // g starts the loop again from a fresh read of running.
                    if (current === updated || running.g(current, updated)) {
                        break
                    }
                }
                try {
                    // The list is taken while holding recomposer.b, but each element is processed
                    // after that lock is released.
                    val compositions = synchronized(recomposer.b) { recomposer.z() }
                    for (index in 0 until compositions.size) {
                        (compositions[index] as N.t_2).n()
                    }
                    // Suspends until the ScopeTask and all its children finish, so the cleanup
                    // below runs on completion, failure and cancellation alike.
                    coroutineScope(ScopeTask(fourth as N.l0_2, fifth as N.Q_2, null, 8))
                } finally {
                    applyObserver.d()
                    synchronized(recomposer.b) {
                        // Compared by identity so that a job registered by a later call is not
                        // cleared by this one.
                        if (recomposer.c === callingJob) {
                            recomposer.c = null
                        }
                        recomposer.w()
                    }
                    N.P_2.b(recomposer.u)
                }
                Unit
            }

            5 -> {
                val scope = receiver as CoroutineScope
                val mutex = fourth as Mutex
                val block = fifth as suspend (CoroutineScope) -> Any?
                mutex.withLock { block(scope) }
            }

            6 -> {
                val downloader = first as ContentDownloader
                val url = second as String
                // No fetch starts until the downloader's ready job has completed.
                downloader.ready.join()
                val result = downloader.fetcher.fetch(url, third as File, fourth as pf.a_2)
                val content = result.getOrNull()
                // The pending key is removed under the downloader lock after every fetch that
                // returns, whether it succeeded or failed.
                synchronized(downloader.lock) {
                    downloader.pending.remove(fifth as DownloadKey)
                }
                // A null content, from either a failed result or a successful null, becomes a
                // failure naming the url, with the fetch exception as cause when there is one.
                if (content == null) {
                    Result.failure(Exception("Failed to download content from url ($url)", result.exceptionOrNull()))
                } else {
                    Result.success(content)
                }
            }

            7 -> {
                val producer = receiver as ProducerScope<Any>
                val remainingRef = fifth as Ref.IntRef
                val currentRef = third as Ref.IntRef
                val jobRef = Ref.ObjectRef<Job?>()
                // The current count is sent before any source is observed or any job is launched.
                producer.send(Pe.t_2(currentRef.element))
                val source = fourth as Flow<*>?
                if (source == null) {
                    // jobRef was just created, so its null check always holds here and the launch
                    // depends only on remainingRef being non-zero.
                    if (remainingRef.element != 0 && jobRef.element == null) {
                        jobRef.element = producer.launch(
                            block = LaunchTask(remainingRef, jobRef, currentRef, producer, null, 10),
                        )
                    }
                    z8.e_2.k(producer, M_2(jobRef, 0))
                } else {
                    // Each collected value goes to N_2 along with the same refs the launch path
                    // uses, and collect suspends until the flow completes.
                    vf.d0_2.m(source).collect(N_2(remainingRef, jobRef, producer, currentRef))
                }
                Unit
            }

            8 -> {
                val url = second as String
                val cache = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j_2
                // The c_2 work runs on Dispatchers.IO; the url leaves both maps only after it
                // returns normally, and an exception skips the removal.
                withContext(
                    Dispatchers.IO,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c_2(
                        cache.b,
                        url,
                        third as File,
                        fifth as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2,
                        fourth as String,
                        null,
                    ),
                )
                cache.f.remove(url)
                cache.g.remove(url)
                Unit
            }

            9 -> {
                try {
                    // Static fields on VastActivity are set before the render scope runs, and the
                    // finally block resets them together with m and p.
                    VastActivity.k = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2
                    val options = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2
                    VastActivity.l = options.h
                    // Suspends until the render block and all its children finish; the block's
                    // result is then cast to Job.
                    coroutineScope(
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.a_2(
                            third as L7.g_2,
                            fourth as Context,
                            options,
                            fifth as String,
                            null,
                        ),
                    ) as Job
                } finally {
                    // Clears the shared VAST state whether or not the block completed normally.
                    (VastActivity.j.get() as VastActivity?)?.finish()
                    VastActivity.m = null
                    VastActivity.k = null
                    VastActivity.p = null
                    VastActivity.l = null
                    app.ads2.H_2.b()
                }
            }

            10 -> {
                val client = first as ne.e_2
                val url = second as String
                val userAgent = third as String?
                val body: Any? = fourth as ByteArray?
                val headers = fifth as Ae.h_2
                val builder = we.c_2()
                builder.c(Ae.w_2.c)
                we.e_2.b(builder, url)
                // A null or blank user agent adds nothing to the request.
                if (userAgent != null && !userAgent.isBlank()) {
                    we.e_2.a(builder, com.moloco.sdk.internal.publisher.H_2(userAgent, 10))
                }
                // A null body is replaced by De.a_2.a with ByteArray type info; a De.c_2 body is
                // set as-is with no type info; any other body is set with ByteArray type info.
                if (body == null) {
                    builder.d = De.a_2.a
                    // A failure while building the type yields null type info rather than an
                    // exception.
                    val bodyType = try {
                        typeOf<ByteArray>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.b(Je.a_2(ByteArray::class, bodyType))
                } else if (body is De.c_2) {
                    builder.d = body
                    builder.b(null)
                } else {
                    builder.d = body
                    val bodyType = try {
                        typeOf<ByteArray>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.b(Je.a_2(ByteArray::class, bodyType))
                }
                U9.a_2.p(builder, headers)
                T9.a_2.f(builder, 5000L)
                builder.c(Ae.w_2.c)
                val response = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.F_2(builder, client).r() as oe.h_2
                val status = response.d()
                MolocoLogger.debugBuildLog("HttpClient", "Response status: $status for url: $url")
                // Returns true only when the status compares at or above Ae.z_2.d and below
                // Ae.z_2.l.
                status.a(Ae.z_2.d) >= 0 && status.a(Ae.z_2.l) < 0
            }

            else -> {
                val registry = first as AnimationViewRegistry
                val viewId = second as ViewId
                val view = registry.resolveView(viewId)
                // A view id that resolves to no view is skipped without error; otherwise removal
                // is dispatched with the id's enabled flag and both runnables.
                if (view != null) {
                    registry.dispatchViewRemoved(
                        view,
                        third as VisibilityState,
                        viewId.enabled,
                        fourth as Runnable,
                        fifth as Runnable,
                    )
                }
                Unit
            }
        }
    }
}
