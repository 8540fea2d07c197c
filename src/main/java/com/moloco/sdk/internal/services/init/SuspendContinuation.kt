@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.internal.services.init

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.I_2

// Continuation of InitService.fetch; keeps the values saved across its suspension points.
internal class SuspendContinuation(
    val owner: InitService,
    completion: ContinuationImpl
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    /**
     * The slots below hold fetch's locals across suspension points; each is read back only at the
     * label that saved it.
     */
    var secondIntSlot: Int = 0
    var thirdIntSlot: Int = 0
    var result: Any? = null
    var label: Int = 0
    var firstSlot: Any? = null
    var buffer: Any? = null
    var thirdSlot: Any? = null
    var fourthSlot: Any? = null
    var location: I_2? = null
    var shouldCompute: I_2? = null
    var immediate: Boolean = false
    var firstIntSlot: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Stores the raw outcome, which can be a failure value, for fetch to inspect when it
        // resumes.
        result = outcome.value
        // Setting the sign bit marks that fetch is being resumed rather than called fresh; fetch
        // is expected to clear the bit before branching on label.
        label = label or Int.MIN_VALUE
        // Re-enters fetch with this continuation; the arguments are restored from the saved state.
        @Suppress("UNCHECKED_CAST")
        val resume = owner::fetch as (Any?, Any?, Any?, Boolean, Continuation<Any?>) -> Any?
        return resume(null, null, null, false, this)
    }
}
