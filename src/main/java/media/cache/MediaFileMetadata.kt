/*
 * Holds the facts about one cached media file, which the cache manager saves or evicts in lists.
 */
package media.cache

import java.io.File
import java.util.Date
import kotlin.time.Duration

/**
 * As a data class, two entries with equal fields compare equal and hash alike.
 */
data class MediaFileMetadata(
    val file: File,
    val mimeType: String,
    val sizeBytes: Long,
    val usageFrequency: Long,
    val pingTime: Duration,
    val downloadTime: Duration,
    val lastUsedTime: Date,
    val createdAt: Date

)
