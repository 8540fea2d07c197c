package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

/**
 * Represents a completed media stream with the associated file.
 *
 * @property file The completed media file.
 */
internal class Complete(val file: File) : StreamState() {
    /**
     * Two Complete states are equal exactly when their files are equal, so a repeated completion
     * for the same file compares equal to the previous one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Complete) return false

        // Equality rests on File.equals, which compares abstract paths, not file contents.
        if (file != other.file) return false

        return true
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }

    override fun toString(): String {
        return "Complete(file=$file)"
    }
}
