package com.moloco.sdk.internal.ortb

import kotlinx.serialization.json.Json as c_2

/**
 * @property json JSON instance
 */
internal class JsonHolder internal constructor(val json: c_2)
