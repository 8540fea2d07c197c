package config

import kotlin.time.Duration

/** The media cache's download time limits; [timeout] bounds one download. */
class CacheTimeouts(val timeout: Duration, val second: Duration)
