/*
 * Runs one of three coroutine bodies, chosen by caseId. Case 0 writes an SDKInitResponse to shared
 * preferences under a cache key and records a timing span and a metric event. Case 1 saves a
 * string's bytes through a HandlerHolder store. Case 2 restores a VideoPlayer's source, position
 * and play state from two Ref values. Calls run invoke, then create, then invokeSuspend. The four
 * captured fields hold different types in each case, so caseId must match how they were filled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.internal.services.init

import android.util.Base64
import app.url.UrlCallback
import com.moloco.sdk.SDKInitResponse
import com.moloco.sdk.acm.MetricEvent
import com.moloco.sdk.acm.recorder.Recorder
import com.moloco.sdk.acm.recorder.RecorderImpl
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.HandlerHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Ref
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.RenderDefaults
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Several suspend lambdas merged into one class; caseId selects which body runs.
internal class InitSuspendLambda(
    val receiver: Any?,
    val keyProvider: Any?,
    val value: Any?,
    val holder: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The value parameter is ignored, because this.value names the captured field. Each branch
     * copies the fields into a new instance cast to its case's types, so a mismatched field throws
     * ClassCastException here.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                InitSuspendLambda(
                    receiver = receiver as Recorder,
                    keyProvider = keyProvider as CacheKeyProvider,
                    value = this.value as SDKInitResponse,
                    holder = holder as PrefsHolder,
                    completion = completion as Continuation<Any?>,
                    caseId = 0
                )
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                InitSuspendLambda(
                    receiver = receiver as String,
                    keyProvider = keyProvider as HandlerHolder,
                    value = this.value as String,
                    holder = holder as UrlCallback,
                    completion = completion as Continuation<Any?>,
                    caseId = 1
                )
            }

            else -> {
                // This branch takes every caseId other than 0 and 1, and the copy always gets
                // caseId 2.
                @Suppress("UNCHECKED_CAST")
                InitSuspendLambda(
                    receiver = receiver as VideoPlayer,
                    keyProvider = keyProvider as String,
                    value = this.value as Ref<*>,
                    holder = holder as Ref<*>,
                    completion = completion as Continuation<Any?>,
                    caseId = 2
                )
            }
        }
    }

    /**
     * All three branches do the same thing: build a fresh instance and run its body at once with a
     * successful Unit result. No body suspends, so the return value is Unit.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return when (caseId) {
            0 -> (create(value = p1, completion = p2) as InitSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(value = p1, completion = p2) as InitSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(value = p1, completion = p2) as InitSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                // Rethrows a failure handed in as the result before any work starts.
                result.getOrThrow()
                // The span starts before the try so that both the normal path and the catch can
                // end it.
                val elapsedTimeSpan = (receiver as RecorderImpl).startSpan("SDKInitCacheWrite")
                try {
                    MolocoLogger.info("InitCacheImpl", "Updating cache for cacheKey: ${(keyProvider as CacheKeyProvider).key()}")
                    // Base64.DEFAULT inserts line breaks into long output, so the stored string
                    // keeps them.
                    val encoded = Base64.encodeToString(
                        (value as SDKInitResponse).toByteArray(),
                        Base64.DEFAULT
                    )

                    // isSuccessful is false when encoding gave nothing. Otherwise it is the return
                    // value of commit(), which writes synchronously and reports whether the write
                    // succeeded.
                    val isSuccessful = if (encoded.isNullOrEmpty()) {
                        MolocoLogger.warn(
                            "InitCacheImpl",
                            "Failed to encode SDKInitResponse for cacheKey: ${keyProvider.key()}"
                        )
                        false
                    } else {
                        // encoded non-null from here
                        (holder as PrefsHolder).prefs.edit().putString(keyProvider.key(), encoded).commit()
                    }

                    // On success, the span and a separate MetricEvent with the same name both get
                    // Result=success. The span is ended before the event is recorded.
                    if (isSuccessful) {
                        MolocoLogger.info("InitCacheImpl", "Successfully updated cache for cacheKey: ${keyProvider.key()}")
                        elapsedTimeSpan.put("Result", "success")
                        receiver.endSpan(elapsedTimeSpan)
                        val event = MetricEvent("SDKInitCacheWrite")
                        event.put("Result", "success")
                        receiver.record(event)
                    } else {
                        // encoded is checked again to tell the two failure causes apart: an empty
                        // encoding gives encoding_failure, otherwise commit() returned false and
                        // the cause is commit_failure.
                        val errorType = if (encoded.isNullOrEmpty()) "encoding_failure" else "commit_failure"
                        MolocoLogger.warn(
                            "InitCacheImpl",
                            "Failed to update cache for cacheKey: ${keyProvider.key()} with error: $errorType"
                        )
                        elapsedTimeSpan.put("Result", "failure")
                        elapsedTimeSpan.put("Reason", errorType)
                        receiver.endSpan(elapsedTimeSpan)
                        val event = MetricEvent("SDKInitCacheWrite")
                        event.put("Result", "failure")
                        event.put("Reason", errorType)
                        receiver.record(event)
                    }
                } catch (e: Exception) {
                    // Any exception from key(), encoding or the preferences edit lands here. Its
                    // simple class name, for example IllegalStateException, becomes the Reason on
                    // both the span and the event.
                    MolocoLogger.warn("InitCacheImpl", "Failed to update cache for cacheKey: ${(keyProvider as CacheKeyProvider).key()} with exception", e)
                    elapsedTimeSpan.put("Result", "failure")
                    elapsedTimeSpan.put("Reason", e::class.java.simpleName)
                    receiver.endSpan(elapsedTimeSpan)
                    val event = MetricEvent("SDKInitCacheWrite")
                    event.put("Result", "failure")
                    event.put("Reason", e::class.java.simpleName)
                    receiver.record(event)
                }
                return kotlin.Unit
            }

            1 -> {
                result.getOrThrow()
                // Kotlin's toByteArray defaults to UTF-8, so a non-ASCII string gives more bytes
                // than characters.
                val bytes = (receiver as String).toByteArray()
                (keyProvider as HandlerHolder).store.save(
                    value as String,
                    bytes,
                    holder as UrlCallback,
                    null
                )
                return kotlin.Unit
            }

            else -> {
                result.getOrThrow()
                // The values come from different fields than in create's order: keyProvider holds
                // the source, value the position and holder the play flag.
                val source = keyProvider as String
                val time = value as Ref<*>
                val isPlaying = holder as Ref<*>

                ((receiver as VideoPlayer)).apply {
                    setSource(source)
                    // The source is set before seeking so the seek applies to the new source. The
                    // position must be a Number; an Int 1500 becomes 1500L.
                    seekTo((time.value as Number).toLong())
                }

                RenderDefaults.defaults
                // isPlaying.value must be a non-null Boolean, or the cast throws. It decides
                // whether the player resumes or stays paused.
                if (isPlaying.value as Boolean) {
                    (receiver as VideoPlayer).play()
                } else {
                    (receiver as VideoPlayer).pause()
                }

                return kotlin.Unit
            }
        }
    }
}
