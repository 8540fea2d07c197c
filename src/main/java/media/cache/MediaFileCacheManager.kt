package media.cache

import config.CacheFlags
import config.CacheTimeouts
import dispatch.CoroutineDispatchers
import download.DownloadRequest
import download.DownloadedFile
import download.MediaDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger2
import storage.StorageSpaceMonitor
import work.AssetMapping
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class MediaFileCacheManager(
    private val baseDir: File,
    private val downloadManager: MediaDownloader,
    private val storageSpaceMonitor: StorageSpaceMonitor,
    private val dispatchers: CoroutineDispatchers,
    private val log: Logger2
) {

    private val scope: CoroutineScope by lazy { CoroutineScope(dispatchers.io) }
    /**
     * The database opens on first use of db, not when the manager is built.
     */
    private val dbLazy: Lazy<CacheDatabase> = lazy { CacheDatabase(baseDir) }
    @Volatile
    private var config: CacheConfig = DEFAULT_CONFIG
    private val db: CacheDatabase get() = dbLazy.value

    private val configLock = Mutex()

    private val ioDispatcher get() = dispatchers.io
    private val mutex = Any()
    private val holdersMap = mutableMapOf<String, MutableSet<Any>>()

    private suspend fun saveMetadata(entries: List<MediaFileMetadata>): Result<Unit> = withContext(ioDispatcher) {
        runCatching {
            db.saveAll(entries)
        }
    }

    suspend fun downloadFile(
        task: DownloadRequest,
        onProgress: (suspend (DownloadedFile) -> Unit)?
    ): Result<File> {
        val url = task.url
        // Waits for the shared download task; a failure without an exception still becomes a
        // failed Result naming the URL.
        val result = task.deferred.await()
        if (result.isFailure) {
            return Result.failure(
                result.exceptionOrNull() ?: Exception("Unknown error while download $url")
            )
        }
        val downloaded = result.getOrNull()
        // A finished task can still point at a file that no longer exists, so existence is checked
        // before the file is handed back.
        if (downloaded == null || !downloaded.file.exists()) {
            return Result.failure(Exception("Download task ($url) completed, but file not found"))
        }
        // The callback runs once, after success is confirmed, never for a failed or missing
        // download.
        onProgress?.invoke(downloaded)
        return Result.success(downloaded.file)
    }

    suspend fun applyConfig(cfg: CacheConfig) {
        withContext(ioDispatcher) {
            // The lock orders concurrent applyConfig calls; config is @Volatile so readers see the
            // latest value without taking the lock.
            configLock.withLock {
                config = cfg
            }
        }
    }

    suspend fun evict(usage: List<MediaFileMetadata>): Result<Unit> = withContext(ioDispatcher) {
        runCatching {
            db.evict(usage)
        }
    }

    /**
     * Returns the [File] corresponding to the provided [url].
     *
     * This method calculates an MD5 hash of the given URL and formats it as a base-36 string.
     * The resulting string is used as the filename to store or retrieve the file within the [baseDir] folder.
     *
     * @param url The URL used to determine the unique file name.
     * @return The [File] object corresponding to the given URL, or null if the hash could not be computed.
     */
    fun getCacheFile(url: String): File? {
        // Hashing the UTF-8 bytes maps the same URL to the same file name every time, so a later
        // lookup finds the earlier download.
        val bytes = url.toByteArray(charset = Charsets.UTF_8)
        val digest = runCatching {
            MessageDigest.getInstance("MD5").apply {
                update(bytes)
            }.digest()
        }.getOrNull()
        // BigInteger reads the digest as signed two's complement, so abs() keeps the name free of
        // a minus sign; the name has no fixed length and no leading zeros.
        val hash = digest?.let {
            BigInteger(it)
                .abs()
                .toString(36)
        }
        return hash?.let { File(baseDir, it) }
    }


    /**
     * Registers a holder object as a user of the specified media file.
     *
     * @param mediaFile The media file being held.
     * @param holder The holder object to be added.
     */
    fun addHolder(mediaFile: File, holder: Any) {
        log.debug(TAG) { "addHolder: ${mediaFile.path} is now held by $holder" }
        // holdersMap is a plain mutable map, so every change goes through this lock; the size log
        // after it reads the map outside the lock.
        synchronized(mutex) {
            // Holders sit in a set keyed by file path, so adding the same holder twice for one
            // file counts once.
            holdersMap
                .getOrPut(mediaFile.path) { mutableSetOf() }
                .add(holder)
        }
        log.debug(TAG) {
            "Now we have ${holdersMap.size} objects in cache holding ${holdersMap.values.sumOf { it.size }} objects"
        }
    }

    /**
     * Removes a holder from every media file it holds; files left without holders are no longer tracked.
     *
     * @param holder The holder object to be removed.
     */
    fun removeHolder(holder: Any) {
        log.debug(TAG) { "removeHolder: $holder" }
        // Keys are copied before the loop so entries can be removed from holdersMap while
        // iterating without a ConcurrentModificationException.
        synchronized(mutex) {
            val keys = holdersMap.keys.toList()
            for (file in keys) {
                val holders = holdersMap[file]
                holders?.remove(holder)
                // A file whose last holder is gone is dropped from the map, so holdersMap keeps
                // only paths with at least one holder.
                if (holders?.isEmpty() == true) {
                    holdersMap.remove(file)
                }
            }
        }
        log.debug(TAG) {
            "Now we have ${holdersMap.size} objects in cache holding ${holdersMap.values.sumOf { it.size }} objects"
        }
    }

    companion object {
        private const val TAG = "MediaFileCacheManager"

        private val DEFAULT_CONFIG = CacheConfig(
            CacheFlags(true, true, true),
            CacheTimeouts(10.seconds, 10.minutes),
            AssetMapping(
                10,
                CachePolicy(
                    ThresholdWeight(500L, 0.8),
                    ThresholdWeight(5L * 1024 * 1024, 0.4)
                ),
                listOf(
                    EvictionWeights(
                        0.1,
                        0.0,
                        1.0,
                        ThresholdWeight(3.days.inWholeMilliseconds, 1.0),
                        ThresholdWeight(0L, 0.0),
                        ThresholdWeight(0L, 0.0),
                        ThresholdWeight(0L, 0.0)
                    )
                )
            )
        )
    }
}
