/*
 * Coroutine context key per Mutex; data-class equality makes keys for one mutex equal.
 */
package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

internal data class ReentrantMutexContextKey(internal val mutex: Mutex) : CoroutineContext.Key<CoroutineContext.Element>
