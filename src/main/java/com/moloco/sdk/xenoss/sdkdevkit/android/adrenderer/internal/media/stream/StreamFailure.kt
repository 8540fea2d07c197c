/*
 * Wraps a MediaFailure as the failed StreamState. Equality, hashing and text depend only on that
 * failure, so two Failure values holding equal failures compare equal.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFailure

/**
 * Represents a failed media stream state.
 *
 * @property failure The failure reason.
 */
internal class Failure(val failure: MediaFailure) : StreamState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failure) return false

        if (failure != other.failure) return false

        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

    override fun toString(): String {
        return "Failure(failure=$failure)"
    }
}
