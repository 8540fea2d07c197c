package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

/**
 * Represents an ongoing media stream with its current progress.
 *
 * @property file The media file being streamed.
 * @property progress The current progress, represented by [DownloadProgress].
 */
internal class InProgress(val file: File, val progress: DownloadProgress) : StreamState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InProgress) return false

        // Both file and progress must match, so each new progress value for the same file makes a
        // distinct state.
        if (file != other.file) return false
        if (progress != other.progress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = file.hashCode()
        // Standard 31-multiplier combine over the same two fields equals compares, so equal states
        // give equal hashes.
        result = 31 * result + progress.hashCode()
        return result
    }

    override fun toString(): String {
        return "InProgress(file=$file, progress=$progress)"
    }
}
