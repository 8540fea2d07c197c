package com.moloco.sdk.internal.ortb

/**
 * Parse failed
 *
 * @property cause underlying exception
 */
internal data class InvalidJson(val cause: Exception) : DecodeResult()
