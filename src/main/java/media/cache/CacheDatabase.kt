package media.cache

import java.io.File

/**
 * The media cache's metadata records under [baseDir], one per cached file, keyed by file name.
 */
class CacheDatabase(val baseDir: File) {
    /**
     * Guards entries; saveAll and evict each hold it for their whole loop.
     */
    val lock = Any()
    val entries = mutableMapOf<String, MediaFileMetadata>()

    fun saveAll(metadata: List<MediaFileMetadata>) {
        synchronized(lock) {
            for (entry in metadata) {
                // A later record for the same file name replaces the earlier one.
                entries[entry.file.name] = entry
            }
        }
    }

    /** Drops the records and deletes their files. */
    fun evict(metadata: List<MediaFileMetadata>) {
        synchronized(lock) {
            for (entry in metadata) {
                entries.remove(entry.file.name)
                entry.file.delete()
            }
        }
    }
}
