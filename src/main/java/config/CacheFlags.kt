package config

/** The media cache's cleanup switches; [enabled] turns the cleanup before a download on. */
class CacheFlags(val enabled: Boolean, val second: Boolean, val third: Boolean)
