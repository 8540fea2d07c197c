package media.cache

import config.CacheFlags
import config.CacheTimeouts
import work.AssetMapping

/** The media cache's settings; MediaFileCacheManager.applyConfig replaces them. */
class CacheConfig(val cleanup: CacheFlags, val download: CacheTimeouts, val mapping: AssetMapping)
