package com.moloco.sdk.internal.ortb

import Kf.c_2

/**
 * @property json JSON instance
 */
internal class JsonHolder internal constructor(val json: c_2)
